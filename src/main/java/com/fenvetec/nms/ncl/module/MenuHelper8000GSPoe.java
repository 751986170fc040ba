/*
 * Builds, for one unit of a stacked device reached over SNMP, the Swing menus whose leaves open
 * MIB views or issue SNMP sets, plus popup menus for port, reset and serial parts. The constructor
 * settles FDB support and the shared static FDB handler. init() then probes the module table into
 * SnmpPort arrays and runs seven menu builders, each labelling, assembling, attaching listeners
 * and filling functionManager. Every standalone-or-unit choice re-asks getStackID(): 0 picks
 * leaves bound to snmpPort, while 1 or more picks 'Unit n' leaves bound to the module SnmpPort at
 * getGroupIndex() - 1. appendSubMenu grafts those unit leaves into matching menus by label.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.FdbActionHandlerStack;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

// Menu helper for AT-8000GS stack units, including the PoE model.
/**
 * This class holds the full Swing menu tree for this model family: Agent, Routing, Bridge, IGMP,
 * Security, RMON and Port. Each field is one JMenu submenu or one JMenuItem leaf, and the comment
 * above each one gives its menu path.
 *
 * Builds the Agent menu for this device type in four passes inside initAgentMenu: labels, menu
 * tree, action listeners, then the functionManager entries that say what each leaf runs. Port
 * Attributes, MCU Info and POE Config each come in a standalone form and a per-unit form, chosen
 * by getStackID().
 *
 * Builds the Bridge and IGMP menus. Each item is mapped in functionManager to an Object[]: the
 * first element is the class name or SnmpPort to call, the second is the method name "run", and
 * the rest are its arguments.
 *
 * Builds the Security menu tree for this switch model and maps each leaf item to the handler that
 * opens for it.
 *
 * Builds the RMON and Port menus for this device type. Every clickable item gets this helper as
 * its action listener and a functionManager entry, keyed by the item, that describes what to run
 * when it is picked.
 *
 * Adds this helper's "Unit" items under submenus that already exist, finding each one by comparing
 * its label with the label of the matching field here. Swing moves a component that is added a
 * second time, so each unit item has at most one parent. Calling appendSubMenu on two menu trees
 * leaves the units under the last tree handled.
 */
public class MenuHelper8000GSPoe extends MenuHelperBase
{

    //MIB操作用
    private static final String MIB_STACKNUM = "rlPhdModuleIndex.1";
    /**
     * Carries the same table name that the constructor and initBridgeMenu write out as the literal
     * 'dot1dTpFdbTable' when they build the FDB handler and the Standard View entry.
     */
    private static final String FDBTABLE = "dot1dTpFdbTable";
    private static final String AGGPORTACTORCOLUMN = "dot3adAggPortActorAdminKey";

    /**
     * Static, so every instance of this helper shares one handler, and each construction with
     * enough ports replaces it. initBridgeMenu attaches it as the listener of Enhanced View, which
     * is why the constructor assigns it before calling init().
     */
    private static FdbActionHandlerStack fdbActionHandlerStack = null;
    /**
     * Static flag rewritten by every construction from maxPortCount >= MIN_PORT. initBridgeMenu
     * reads it twice, once to choose the FDB submenu or a plain leaf and once to decide whether
     * that submenu is attached again before the other Bridge items.
     */
    private static boolean fdbIsSupported;
    /**
     * Port count handed to FdbActionHandlerStack when getStackID() answers 0. maxPortCountStack on
     * the next line is handed over instead when the answer is 1 or more, together with the stack
     * ID itself.
     */
    private static int maxPortCountNotStack = 24;
    private static int maxPortCountStack = 50;

    /**
     * Value written to rndAction.0 by the Agent menu's Reset entry and by the standalone 'Unit
     * Reset' popup item. It is boxed as a Long so it can sit in the Object[] entry as the value
     * argument after the object name.
     */
    public static final Long RESET = new Long(1L);
    /**
     * Bound shared by every probe: the module-table loops run over positions 1 to 6, the unit-ID
     * loops over positions 0 to 6 inclusive, and a value read back above 6 is never counted or
     * kept.
     */
    private final int MAX_STACK_NUM = 6;
    //機種ごとの sysObjectID
    private final String SYSOID_8000GS24 = ".1.3.6.1.4.1.207.1.4.143";
    /**
     * getProductType returns these same three strings written out as literals, so changing a
     * constant here alone does not change what getProductType hands to FdbActionHandlerStack.
     */
    private final String SYSOID_8000GS24POE = ".1.3.6.1.4.1.207.1.4.144";
    private final String SYSOID_8000GS48 = ".1.3.6.1.4.1.207.1.4.145";
    /**
     * Port-count threshold for FDB support: a device built with 24 ports passes and gets the
     * Forwarding Database submenu with Standard and Enhanced views, while one built with 8 ports
     * leaves fdbIsSupported false and gets a single plain Forwarding Database leaf.
     */
    private static final int MIN_PORT = 16;

    /**
     * Root of the Agent tree. getSubMenu returns it first, and appendAgentPortSubMenu compares a
     * passed-in menu's text with this menu's text before grafting anything.
     */
    JMenu menuAgent = new JMenu();
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();

    //Agent 情報、Device 情報
  //---- Device Info
    JMenu menuItemAgentDeviceInfo = new JMenu();

    //Agent 情報、Device 情報　>　 概略情報
    JMenuItem menuItemAgentDeviceInfoGeneralInfo = new JMenuItem();

    //Agent 情報、Device 情報　>　 Active Software
    JMenuItem menuItemAgentDeviceInfoActiveSoftware = new JMenuItem();

    //Agent 情報、Device 情報　>　 Physical Description
      //---- Physical Description
    JMenu menuItemAgentDeviceInfoPhyDescription = new JMenu();

    //Agent 情報、Device 情報　>　 Physical Description>基本
    JMenuItem menuItemAgentDeviceInfoPhyBasicInfo = new JMenuItem();

    //Agent 情報、Device 情報　>　 Physical Description>モジュール情報
    JMenuItem menuItemAgentDeviceInfoPhyModuleInfo = new JMenuItem();

    //Agent 情報、Device 情報　>　 Port属性
        // --- Port Attributes
    JMenu menuItemAgentDevicePortAttri = new JMenu();
    /**
     * Stacked-form leaf, given the text 'Unit n' by setMenuBoxLabel and bound to the module
     * SnmpPort of the current group. It enters the tree under menuItemAgentDevicePortAttri only
     * when getStackID() is 1 or more, and it is the leaf appendAgentDevicePortAttri grafts into
     * another tree.
     */
    JMenuItem menuItemAgentDevicePortAttriUnit = new JMenuItem();
    /**
     * Standalone-form leaf used instead when getStackID() is 0. It carries the 'Port Attributes'
     * label itself, hangs directly under Physical Description and is bound to the whole-device
     * snmpPort.
     */
    JMenuItem menuItemAgentDevicePortAttriAlone = new JMenuItem();

    //Agent 情報、Device 情報　>　 Physical Description> スタックText
    JMenuItem menuItemAgentDeviceInfoPhyStackInfo = new JMenuItem();

    //Agent 情報、Device 情報　>　 Physical Description> スタックStatus
    JMenuItem menuItemAgentDeviceInfoPhyStackStatus = new JMenuItem();

    //Agent 情報、Device 情報　>　 Physical Description> 電源情報
    JMenuItem menuItemAgentDeviceInfoPhyPowerSupply = new JMenuItem();

    //Agent 情報、Device 情報、Physical Description、PoE設定
    JMenu menuItemAgentDeviceInfoPhyPoE = new JMenu();

    //Agent 情報、Device 情報、Physical Description、PoE設定、MCU
    JMenu menuItemAgentDeviceInfoPoEMCU = new JMenu();
    /**
     * Labelled by setMenuBoxLabelPoe, not by setMenuBoxLabel, so its n is the stack ID itself and
     * it comes out disabled when that ID is not among the PoE module positions. Its entry reads
     * rlPethMainPseEntry with the unit number found in initAgentMenu appended.
     */
    JMenuItem menuItemAgentDeviceInfoPoEMCUUnit = new JMenuItem();
    /**
     * Standalone MCU leaf, whose entry asks TabDialog for the whole rlPethMainPseEntry with no
     * unit suffix.
     */
    JMenuItem menuItemAgentDeviceInfoPoEMCUAlone = new JMenuItem();

    //Agent 情報、Device 情報、Physical Description、PoE設定、Config
    JMenu menuItemAgentDeviceInfoPoEConfig = new JMenu();
    /**
     * Gets the same label and enabled state rule as the MCU unit leaf. Its entry appends the same
     * unit number to rlPethPowerPseEntry.
     */
    JMenuItem menuItemAgentDeviceInfoPoEConfigUnit = new JMenuItem();
    /**
     * Standalone Config leaf, whose entry reads rlPethPowerPseEntry without a unit suffix.
     */
    JMenuItem menuItemAgentDeviceInfoPoEConfigAlone = new JMenuItem();

    //Agent 情報、Device 情報　>　 Physical Description>ユニット基本
    JMenuItem menuItemAgentDeviceInfoPhyUnitGenInfo = new JMenuItem();

    //Agent 情報、Device 情報　>　 Physical Description>ユニット環境
    JMenuItem menuItemAgentDeviceInfoPhyUnitEnvInfo = new JMenuItem();

    //Agent 情報、Device 情報　>　 Physical Description>ソフト済ユニット
    JMenuItem menuItemAgentDeviceInfoPhyUnitSftPackage = new JMenuItem();

    //Agent 情報、Device 情報　>　 Physical Description>センサ
    JMenuItem menuItemAgentDeviceInfoPhySensors = new JMenuItem();

    //Agent 情報、Device 情報　>　 Physical Description>エンティティ
    JMenuItem menuItemAgentDeviceInfoPhyEntity = new JMenuItem();

    //Agent 情報、Management 情報
  //---- Management Info
    JMenu menuItemAgentManagementInfo = new JMenu();

    //Agent 情報、Management 情報 > 一般管理
    JMenuItem menuItemAgentMgmtInfoGenMgmt = new JMenuItem();

    //Agent 情報、Management 情報 > Flashファイル
      //---- Flash File System
    JMenu menuItemAgentMgmtInfoFlashFile = new JMenu();

    //Agent 情報、Management 情報 > Flashファイル > 基本
    JMenuItem menuItemAgentMgmtInfoFlashFileBasicInfo = new JMenuItem();

    //Agent 情報、Management 情報 > Flashファイル > Fileリスト
    JMenuItem menuItemAgentMgmtInfoFlashFileFileList = new JMenuItem();

    //Agent 情報、Management 情報 > Flashファイル > ファイルコピー
    JMenuItem menuItemAgentMgmtInfoFlashFileFileCopy = new JMenuItem();

    //Agent 情報、Management 情報 > パーケット処理
    JMenuItem menuItemAgentMgmtInfoJumboFrames = new JMenuItem();

    //Agent 情報、Management 情報 > 管理ACL
    JMenu menuItemAgentMgmtInfoMgmtACL = new JMenu();

    //Agent 情報、Management 情報 > 管理ACL > 基本
    JMenuItem menuItemAgentMgmtInfoMgmtACLBasicInfo = new JMenuItem();

    //Agent 情報、Management 情報 > 管理 ACL > Access リスト
    JMenuItem menuItemAgentMgmtInfoMgmtACLAccessList = new JMenuItem();

    //Agent 情報、Management 情報 > MDレベル管理
    JMenu menuItemAgentMgmtInfoMgmtMdLevelMgmt = new JMenu();

    //Agent 情報、Management 情報 > MDレベル管理 > アラームオプション
    JMenuItem menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt = new JMenuItem();

    //Agent 情報、Management 情報 > MDレベル管理 > MIBツリー
    JMenuItem menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree = new JMenuItem();

    //Agent 情報、Management 情報 > Tuning
      // --- Tuning
    JMenu menuItemAgentMgmtInfoTuning = new JMenu();

    //Agent 情報、Management 情報 > Tuning > 代理診断
    JMenuItem menuItemAgentMgmtInfoTuningAgentDiag = new JMenuItem();

    //Agent 情報、Management 情報 > Tuning > 概略
    JMenuItem menuItemAgentMgmtInfoTuningGeneral = new JMenuItem();

    //Agent 情報、Management 情報 > Tuning > Maxエントリ
    JMenuItem menuItemAgentMgmtInfoTuningMaxEntry = new JMenuItem();

    //Agent 情報、Management 情報 > Tuning > TCPチューニング
    JMenuItem menuItemAgentMgmtInfoTuningTcpTuning = new JMenuItem();

    //Agent 情報、Management 情報 > Tuning > RADIUSチューニング
    JMenuItem menuItemAgentMgmtInfoTuningRadiusTuning = new JMenuItem();

    //Agent 情報、Management 情報 > Tuning > Syslogチューニング
    JMenuItem menuItemAgentMgmtInfoTuningSyslogTuning = new JMenuItem();

    //Agent 情報、Management 情報 > Tuning > 管理情報チューニング
    JMenuItem menuItemAgentMgmtInfoTuningMgmtInfoTuning = new JMenuItem();

    //Agent 情報、Management 情報 > Tuning > SSHチューニング
    JMenuItem menuItemAgentMgmtInfoTuningSshTuning = new JMenuItem();

    //Agent 情報、Management 情報 > Tuning > 端末セッション
    JMenuItem menuItemAgentMgmtInfoTuningTerminalSession = new JMenuItem();

    //Agent 情報、Management 情報 > Tuning > DNSクライアントチューニング
    JMenuItem menuItemAgentMgmtInfoTuningDnsClientTuning = new JMenuItem();

    //Agent 情報、Management 情報 > Tuning > チューニングパラメータ
    JMenuItem menuItemAgentMgmtInfoTuningTuningParam = new JMenuItem();

    //Agent 情報、Management 情報 > Tuning > ホストパラメータ
    JMenuItem menuItemAgentMgmtInfoTuningHostParam = new JMenuItem();

    //Agent 情報、Management 情報 > 端末デバッグ
    JMenuItem menuItemAgentMgmtInfoTeminalDebug = new JMenuItem();

    //Agent 情報、Management 情報 > Telnet制御サブメニュー
    JMenu menuItemAgentMgmtInfoTelnet = new JMenu();

    //Agent 情報、Management 情報 > Telnet 制御サブメニュー > 基本
    JMenuItem menuItemAgentMgmtInfoTelnetBasic = new JMenuItem();

    //Agent 情報、Management 情報 > Telnet制御サブメニュー > セッション
    JMenuItem menuItemAgentMgmtInfoTelnetSession = new JMenuItem();

    //Agent 情報、Management 情報 > Telnet制御サブメニュー > CLI
    JMenuItem menuItemAgentMgmtInfoTelnetCli = new JMenuItem();
    //Agent 情報、Management 情報 > Telnet制御サブメニュー > L-CLI
    JMenuItem menuItemAgentMgmtInfoTelnetLCli = new JMenuItem();

    //Agent 情報、Management 情報 > RS232
    JMenuItem menuItemAgentMgmtInfoRs232 = new JMenuItem();

    //Agent 情報、Management 情報 > Webインタフェース
    JMenuItem menuItemAgentMgmtInfoWebInfo = new JMenuItem();

    //Agent 情報、日付と時刻
    JMenu menuItemAgentDateAndTime = new JMenu();

    //Agent 情報、日付と時刻、時刻同期
    JMenuItem menuItemAgentDteNTimeTimeSync = new JMenuItem();

    //Agent 情報、日付と時刻、SNTP、NTPConfig
    JMenuItem menuItemAgentDteNTimeSNTPNTPConfig = new JMenuItem();

    //Agent 情報、日付と時刻、SNTP、SNTPConfig
    JMenuItem menuItemAgentDteNTimeSNTPConfig = new JMenuItem();

    //Agent 情報、日付と時刻、SNTP、ブロードキャスト
    JMenuItem menuItemAgentDteNTimeSNTPBroadCast = new JMenuItem();

    //Agent 情報、日付と時刻、SNTP、サーバ
    JMenuItem menuItemAgentDteNTimeSNTPServer = new JMenuItem();

    //Agent 情報、日付と時刻、SNTP、認証
    JMenuItem menuItemAgentDteNTimeSNTPAuth = new JMenuItem();

    //Agent 情報、SysLogサーバ
    JMenu menuItemAgentSysLogServer = new JMenu();

    //Agent 情報、SysLogサーバ > 基本
    JMenuItem menuItemAgentSysLogBasicInfo = new JMenuItem();

    //Agent 情報、SysLogサーバ > イベントログ
    JMenuItem menuItemAgentSysLogEventLog = new JMenuItem();

    //Agent 情報、SysLogサーバ > エラーログ
    JMenuItem menuItemAgentSysLogErrorsLog = new JMenuItem();

    //Agent 情報、SysLogサーバ > Syslogデバイス
    JMenuItem menuItemAgentSysLogSyslogDevice = new JMenuItem();

    //Agent 情報、SysLogサーバ > Syslogコレクタ
    JMenuItem menuItemAgentSysLogSyslogCollect = new JMenuItem();
    //Agent 情報、SysLogサーバ > Syslog応用
    JMenuItem menuItemAgentSysLogSyslogApps = new JMenuItem();

    //Agent 情報、リセット
    JMenuItem menuItemAgentReset = new JMenuItem();

    //Agent 情報、Telnet
    JMenuItem menuItemAgentTelnet = new JMenuItem();

    //Agent 情報、ブラウザを使用
    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    //Routing
    JMenu menuRouting = new JMenu();

    //Routing、IP
    JMenu menuItemRoutingIP = new JMenu();

    //Routing、IP、ARPテーブル
    JMenuItem menuItemRoutingIpArpTable = new JMenuItem();

    //Routing、IP、アドレス表
    JMenu menuItemRoutingIpAddressTable = new JMenu();

    //Routing、IP、アドレス表、標準
    JMenuItem menuItemRoutingIpAddressTableStandard = new JMenuItem();

    //Routing、IP、アドレス表、補足
    JMenuItem menuItemRoutingIpAddressTableAdditional = new JMenuItem();

    //Routing、IP、静的ルート
    JMenuItem menuItemRoutingIpStaticRoute = new JMenuItem();

    //Routing、IP、IP統計
    JMenuItem menuItemRoutingIpIPStatistics = new JMenuItem();

    //Routing、IP、ARP テーブル Config
    JMenuItem menuItemRoutingIpIPArpTableConfig = new JMenuItem();

    //Routing、IP、IFName Add
    JMenuItem menuItemRoutingIpIPIFNameAdd = new JMenuItem();

    //Routing、IP、IP Tftp
    JMenuItem menuItemRoutingIpIPTftp = new JMenuItem();

    //Routing、UDP
    JMenu menuItemRoutingUDP = new JMenu();

    //Routing、UDP、リスナ
    JMenuItem menuItemRoutingUdpListener = new JMenuItem();

    //Routing、UDP、統計
    JMenuItem menuItemRoutingUdpStatistics = new JMenuItem();

    //Routing、TCP
    JMenu menuItemRoutingTCP = new JMenu();

    //Routing、TCP、接続
    JMenuItem menuItemRoutingTcpConnection = new JMenuItem();

    //Routing、TCP、統計
    JMenuItem menuItemRoutingTcpStatistics = new JMenuItem();

    //Routing、CIDR
    JMenu menuItemRoutingCIDR = new JMenu();

    //Routing、CIDR、ルート合計
    JMenuItem menuItemRoutingCIDRRouteNumber = new JMenuItem();

    //Routing、CIDR、ルートT表
    JMenuItem menuItemRoutingCIDRRouteTable = new JMenuItem();

    //Routing、ICMP
    JMenu menuItemRoutingICMP = new JMenu();

    //Routing、ICMP、統計
    JMenuItem menuItemRoutingICMPStatistics = new JMenuItem();

    //Routing、ICMP、エラー生成
    JMenuItem menuItemRoutingICMPGeneratError = new JMenuItem();

    //Routing、DHCP
    JMenu menuItemRoutingDHCP = new JMenu();

    //Routing、DHCP、基本
    JMenuItem menuItemRoutingDHCPBasicInfo = new JMenuItem();

    //Routing、DHCP、Snooping
    JMenuItem menuItemRoutingDHCPSnooping = new JMenuItem();

    //Routing、DNS
    JMenu menuItemRoutingDNS = new JMenu();

    //Routing、DNS、Resolver Config
    JMenuItem menuItemRoutingDnsResolverConfig = new JMenuItem();

    //Routing、DNS、基本カウンタ
    JMenuItem menuItemRoutingDnsBasicCounters = new JMenuItem();

    //Routing、DNS、OpCodeカウンタ
    JMenuItem menuItemRoutingDnsCountersbyOpCode = new JMenuItem();

    //Routing、DNS、ResCodeカウンタ
    JMenuItem menuItemRoutingDnsCountersbyResCode = new JMenuItem();

    //Routing、DNS、Lameデリゲート
    JMenuItem menuItemRoutingDnsLameDelegate = new JMenuItem();

    //Routing、DNS、キャッシュ情報
    JMenuItem menuItemRoutingDnsCacheInfo = new JMenuItem();

    //Routing、DNS、Neg.キャッシュ情報
    JMenuItem menuItemRoutingDnsNegCacheInfo = new JMenuItem();

    //Routing、DNS、追加カウンタ
    JMenuItem menuItemRoutingDnsAdditionalCounters = new JMenuItem();

    //Bridge Audit
    JMenu menuBridge = new JMenu();

    //Bridge Audit、転送ＤＢ
    JMenu menuItemBridgeForwardingDatabase = new JMenu();

    //Bridge Audit、転送ＤＢ標準表示
    JMenuItem menuItemBridgeForwardingDatabaseStandardView = new JMenuItem();

    //Bridge Audit、転送ＤＢ拡張表示
    JMenuItem menuItemBridgeForwardingDatabaseEnhancedView = new JMenuItem();

    //Bridge Audit、破棄AgingTime
    JMenuItem menuItemBridgeDiscardAgingTime = new JMenuItem();

    //Bridge Audit、スパン木
    JMenu menuItemBridgeSpanningTree = new JMenu();

    //Bridge Audit、スパン木、STP
    JMenu menuItemBridgeSpanningTreeStp = new JMenu();

    //Bridge Audit、スパン木、STP、標準表示
    JMenuItem menuItemBridgeStpStandard = new JMenuItem();

    //Bridge Audit、スパン木、STP、補足表示
    JMenuItem menuItemBridgeStpAdditional = new JMenuItem();

    //Bridge Audit、スパン木、MSTP
    JMenu menuItemBridgeMstp = new JMenu();

    //Bridge Audit、スパン木、MSTP、基本
    JMenuItem menuItemBridgeMstpBasicInfo = new JMenuItem();

    //Bridge Audit、スパン木、MSTP、インスタント
    JMenuItem menuItemBridgeMstpInstanceInfo = new JMenuItem();

    //Bridge Audit、スパン木、MSTP、VLAN(instance)
    JMenu menuItemBridgeMstpVLANInfo = new JMenu();

    //Bridge Audit、スパン木、MSTP、VLAN(instance)、ユニット
    JMenuItem menuItemBridgeMstpVLANInfoUnit = new JMenuItem();

    //Bridge Audit、統計
    JMenu menuItemBridgeStatistics = new JMenu();

    //Bridge Audit、統計、ユニット
    JMenuItem menuItemBridgeStatisticsUnit = new JMenuItem();   // stack ID 1 or more

    //Bridge Audit、統計、独立
    JMenuItem menuItemBridgeStatisticsAlone = new JMenuItem();  // stack ID 0

    //Bridge Audit、基本ブリッジ
    JMenuItem menuItemBridgeBasicBridge = new JMenuItem();

    //Bridge Audit、ブリッヂPort
    JMenuItem menuItemBridgeBridgePort = new JMenuItem();

    //Bridge Audit、8021p
    JMenu menuItemBridge8021p = new JMenu();

    //Bridge Audit、8021p、デバイス能力
    JMenuItem menuItemBridge8021pDeviceCap = new JMenuItem();

    //Bridge Audit、8021p、ポートGroup
    JMenuItem menuItemBridge8021pPortGroup = new JMenuItem();

    //Bridge Audit、8021p、トラヒッククラス
    JMenuItem menuItemBridge8021pTrafficClass = new JMenuItem();

    //Bridge Audit、8021p、MAC表
    JMenuItem menuItemBridge8021pMacTable = new JMenuItem();

    //Bridge Audit、8021p、MAC基本優先
    JMenuItem menuItemBridge8021pMacBasePriority = new JMenuItem();

    //IGMP
    JMenu menuIGMP = new JMenu();

    //IGMPマルチキャストキャストエントリ
    JMenuItem menuItemIgmpMulticast = new JMenuItem();

    //IGMP情報
    JMenuItem menuItemIgmpIgmpInfo = new JMenuItem();

    //Security 
    JMenu menuSecurity = new JMenu();

    //Security、AAA
    JMenu menuItemSecurityAAA = new JMenu();

    //AAA、基本
    JMenuItem menuItemSecurityAAABasicInfo = new JMenuItem();

    //AAA、機種
    JMenuItem menuItemSecurityAAAMethodList = new JMenuItem();

    //AAA、回線
    JMenuItem menuItemSecurityAAALine = new JMenuItem();

    //AAA、ローカルユーザ
    JMenuItem menuItemSecurityAAALocalUser = new JMenuItem();

    //AAA、AUTHユーザ
    JMenuItem menuItemSecurityAAAAuthUser = new JMenuItem();

    //AAA、EAP機種
    JMenuItem menuItemSecurityAAAEAPMethodLists = new JMenuItem();

    /**
     * Security > AAA > Password Verification leaf. It is placed last in the AAA submenu and opens
     * the rlAAASystemPasswordVerificationAndSettingEntry table through TabDialog.
     */
    JMenuItem menuItemSecurityAAAPasswordVerification = new JMenuItem();

    //Security、ポートBased
    JMenu menuItemSecPortBased = new JMenu();

    //Security 、ポートBased 、PAE Info
    /**
     * 「Security」メニューのサブメニュー「Port Based」
     */
    JMenu menuItemSecPortBasedPAEInfo = new JMenu();
    /**
     * Unit leaf for PAE Port Info. Like the other four port-based views, its JMenu parent and this
     * leaf are used only when getStackID() is 1 or more.
     */
    JMenuItem menuItemSecPortBasedPAEInfoUnit = new JMenuItem();
    /**
     * Standalone counterpart. It hangs directly under Port-based Authentication and is bound to
     * snmpPort with dot1xPaePortEntry.
     */
    JMenuItem menuItemSecPortBasedPAEInfoAlone = new JMenuItem();


    //Security 、ポートBased 、 Authenticator PAE Info
    JMenu menuItemSecPortBasedAuthenticatorPAEInfo = new JMenu();
    /**
     * Authenticator PAE Info pair, which reads dot1xAuthConfigEntry in both forms.
     */
    JMenuItem menuItemSecPortBasedAuthenticatorPAEInfoUnit = new JMenuItem();
    JMenuItem menuItemSecPortBasedAuthenticatorPAEInfoAlone = new JMenuItem();


    //Security 、ポートBased 、 Authenticator PAE Stat
    JMenu menuItemSecPortBasedAuthenticatorPAEStat = new JMenu();
    /**
     * Authenticator PAE Statistics pair, which reads dot1xAuthStatsEntry in both forms.
     */
    JMenuItem menuItemSecPortBasedAuthenticatorPAEStatUnit = new JMenuItem();
    JMenuItem menuItemSecPortBasedAuthenticatorPAEStatAlone = new JMenuItem();

    //Security 、ポートBased 、 PAE Diag
    JMenu menuItemSecPortBasedPAEDiag = new JMenu();
    /**
     * Diagnostics pair, which reads dot1xAuthDiagEntry in both forms.
     */
    JMenuItem menuItemSecPortBasedPAEDiagUnit = new JMenuItem();
    JMenuItem menuItemSecPortBasedPAEDiagAlone = new JMenuItem();

    //Security 、ポートBased 、 PAESession Stats
    JMenu menuItemSecurityPortBasedPAESessionStats = new JMenu();
    /**
     * Session statistics pair, which reads dot1xAuthSessionStatsEntry. appendSecurityPortBased
     * finds the parent of the unit leaf by comparing texts with
     * menuItemSecurityPortBasedPAESessionStats.
     */
    JMenuItem menuItemSecurityPortBasedPAESessionStatsUnit = new JMenuItem();
    JMenuItem menuItemSecurityPortBasedPAESessionStatsAlone = new JMenuItem();

    //Security 、RADIUS
    JMenu menuItemSecurityRadius = new JMenu();

    //Security 、RADIUS、　RADIUSBasic Info
    JMenuItem menuItemSecurityRadiusBasicInfo = new JMenuItem();

    //Security 、RADIUS、　ServerInfo
    JMenuItem menuItemSecurityRadiusServerInfo = new JMenuItem();

    //Security 、RADIUS、　AuthenticClient
    JMenuItem menuItemSecurityRadiusAuthenticClient = new JMenuItem();

    //Security 、RADIUS、　AuthenticServer
    JMenuItem menuItemSecurityRadiusAuthenticServer = new JMenuItem();

    //Security 、RADIUS、　 AccountClient
    JMenuItem menuItemSecurityRadiusAccountClient = new JMenuItem();

    //Security 、RADIUS、　 AccountServer
    JMenuItem menuItemSecurityRadiusAccountServer = new JMenuItem();

    //Security 、Tacacs
    JMenu menuItemSecurityTacacs = new JMenu();

    //Security 、Tacacs、Basic Info
    JMenuItem menuItemSecurityTacacsBasicInfo = new JMenuItem();

    //Security 、Tacacs、Server Info
    JMenuItem menuItemSecurityTacacsServerInfo = new JMenuItem();

    //Security 、Secure Shell
    JMenu menuItemSecuritySecureShell = new JMenu();

    //Security 、Secure Shell、SshServer
    JMenuItem menuItemSecuritySecShllSSHServer = new JMenuItem();

    //Security 、Secure Shell、SSH Client
    JMenuItem menuItemSecuritySecShllSSHClient = new JMenuItem();

    //Security 、ソケットLayer
    JMenu menuItemSecuritySocketLayer = new JMenu();

    //Security 、ソケットLayer、基本
    JMenuItem menuItemSecuritySocketLyrBasicInfo = new JMenuItem();

    //Security 、ソケットLayer、Cert Generation
    JMenuItem menuItemSecurityScktLyrCertGeneration = new JMenuItem();

    //Security 、ソケットLayer、Export Cert
    JMenuItem menuItemSecurityScktLyrExportCert = new JMenuItem();

    //Security 、ソケットLayer、ImportCert
    JMenuItem menuItemSecurityScktLyrImportCert = new JMenuItem();

    //RMON
    JMenu menuRMON = new JMenu();

    //RMON、統計
    JMenuItem menuItemRMONStatistics = new JMenuItem();

    //RMON 、履歴 Ctrl
    JMenuItem menuItemRMONHistCtrl = new JMenuItem();

    //RMON 、アラーム
    JMenuItem menuItemRMONAlarm = new JMenuItem();

    //RMON 、Event Ctrl
    JMenuItem menuItemRMONEventCtrl = new JMenuItem();

    //RMON 、Event 履歴
    JMenuItem menuItemRMONEventLog = new JMenuItem();

    //MENU Port
    // Port
    JMenu menuPort = new JMenu();

    //MENU Port、Utilization
    JMenu menuItemPortUtilization = new JMenu();

    //MENU Port、Utilization、ユニット
    JMenuItem menuItemPortUtilizationUnit = new JMenuItem();

    //MENU Port、Utilization、Alone
    JMenuItem menuItemPortUtilizationAlone = new JMenuItem();

    //MENU Port、インタフェース
    JMenu menuItemPortInterface = new JMenu();

    //MENU Port、インタフェース、標準
    JMenu menuItemPortInterfaceStandard = new JMenu();

    //MENU Port、インタフェース、標準、ユニット
    JMenuItem menuItemPortInterfaceStandardUnit = new JMenuItem();

    //MENU Port、インタフェース、補足情報
    JMenuItem menuItemPortInterfaceAdditionalInfo = new JMenuItem();

    //MENU Port、インタフェース、標準、Alone
    JMenuItem menuItemPortInterfaceStandardAlone = new JMenuItem();

    //MENU Port、インタフェース、テスト
    JMenu menuItemPortInterfaceTestInt = new JMenu();


	/**
	 * Port > Interface Info > Test Interface leaves. The Unit form goes under
	 * menuItemPortInterfaceTestInt, the Alone form straight under Interface Info, and both read
	 * rlPhyTestSetEntry.
	 */
	JMenuItem menuItemPortInterfaceTestIntUnit = new JMenuItem();
	JMenuItem menuItemPortInterfaceTestIntAlone = new JMenuItem();
	JMenu menuItemPortError = new JMenu();
	/**
	 * Port > Error Statistics in stacked form. It is a JMenu holding the Unit leaf below, which
	 * reads dot3StatsEntry for the group's ports, while the Alone leaf replaces the whole JMenu
	 * when the stack ID is 0.
	 */
	JMenu menuItemPortErrorStatsStandard = new JMenu();
	JMenuItem menuItemPortErrorStatsStandardUnit = new JMenuItem();
	JMenuItem menuItemPortErrorStatsStandardAlone = new JMenuItem();
	JMenuItem menuItemPortErrorStatsPrivate = new JMenuItem();
	/**
	 * Port > Detail Info JMenu for the stacked form. Both the Unit and Alone leaves that follow
	 * read swIfEntry.
	 */
	JMenu menuItemPortDetailPortConfig = new JMenu();
	JMenuItem menuItemPortDetaiPortConfiglUnit = new JMenuItem();
	JMenuItem menuItemPortDetaiPortConfiglAlone = new JMenuItem();
	/**
	 * POE Port Status. The Unit leaf is labelled by setMenuBoxLabelPoe and reads
	 * rlPethPsePortEntry with the unit found by the scan in initPortMenu appended; the Alone leaf
	 * always reads rlPethPsePortEntry.1.
	 */
	JMenu menuItemPortPoEPortStats = new JMenu();
	JMenuItem menuItemPortPoEPortStatsUnit = new JMenuItem();
	JMenuItem menuItemPortPoEPortStatsAlone = new JMenuItem();
	/**
	 * Port > Spanning Tree Info holds the STP and MSTP submenus in both forms. Only the leaves
	 * under them change with the stack ID.
	 */
	JMenu menuItemPortSpanningTree = new JMenu();
	JMenu menuItemPortSpanningTreeSTP = new JMenu();
	/**
	 * STP Standard and Additional Info are JMenus with a Unit leaf in stacked form; the Alone
	 * leaves read dot1dStpExtPortEntry and rldot1dStpPortEntry.
	 */
	JMenu menuItemPortSpanningTreeSTPStandard = new JMenu();
	JMenuItem menuItemPortSpanningTreeSTPStandardUnit = new JMenuItem();
	JMenuItem menuItemPortSpanningTreeSTPStandardAlone = new JMenuItem();
	JMenu menuItemPortSpanningTreeSTPAdditional = new JMenu();
	JMenuItem menuItemPortSpanningTreeSTPAdditionalUnit = new JMenuItem();
	JMenuItem menuItemPortSpanningTreeSTPAdditionalAlone = new JMenuItem();
	/**
	 * MSTP submenu. MSTI reads rldot1sMstpInstancePortEntry.1 in every form, and CIST reads
	 * rldot1sMstpExtPortEntry.
	 */
	JMenu menuItemPortSpanningTreeMSTP = new JMenu();
	JMenu menuItemPortSpanningTreeMSTPMsti = new JMenu();
	JMenuItem menuItemPortSpanningTreeMSTPMstiUnit = new JMenuItem();
	JMenuItem menuItemPortSpanningTreeMSTPMstiAlone = new JMenuItem();
	JMenu menuItemPortSpanningTreeMSTPCist = new JMenu();
	JMenuItem menuItemPortSpanningTreeMSTPCistUnit = new JMenuItem();
	JMenuItem menuItemPortSpanningTreeMSTPCistAlone = new JMenuItem();
	/**
	 * Enable and Disable do not open a view: their entries name snmpSet on ifAdminStatus with
	 * PORT_UP or PORT_DOWN from MenuHelperBase as the value.
	 */
	JMenu menuItemPortEnable = new JMenu();
	JMenuItem menuItemPortEnableUnit = new JMenuItem();
	JMenuItem menuItemPortEnableAlone = new JMenuItem();
	JMenu menuItemPortDisable = new JMenu();
	JMenuItem menuItemPortDisableUnit = new JMenuItem();
	JMenuItem menuItemPortDisableAlone = new JMenuItem();
	/**
	 * Port Lock has no unit form. Both of its leaves open device-wide TabDialog views.
	 */
	JMenu menuItemPortLock = new JMenu();
	JMenuItem menuItemPortLockBasic = new JMenuItem();
	JMenuItem menuItemPortLockInterfaces = new JMenuItem();
	/**
	 * MAC Control holds the Sublayer and PAUSE views, which read dot3ControlEntry and
	 * dot3PauseEntry in both forms.
	 */
	JMenu menuItemPortMacControl = new JMenu();
	JMenu menuItemPortMacControlSublayer = new JMenu();
	JMenuItem menuItemPortMacControlSublayerUnit = new JMenuItem();
	JMenuItem menuItemPortMacControlSublayerAlone = new JMenuItem();
	JMenu menuItemPortMacControlPause = new JMenu();
	JMenuItem menuItemPortMacControlPauseUnit = new JMenuItem();
	JMenuItem menuItemPortMacControlPauseAlone = new JMenuItem();
	/**
	 * Of the five trunking items, only Aggregation Port Info has Unit and Alone forms; the other
	 * four are device-wide TabDialog leaves.
	 */
	JMenu menuItemPortTrunking = new JMenu();
	JMenuItem menuItemPortTrunkingBasicInfo = new JMenuItem();
	JMenuItem menuItemPortTrunkingBalanceCriteria = new JMenuItem();
	JMenuItem menuItemPortTrunkingAggreInfo = new JMenuItem();
	JMenuItem menuItemPortTrunkingAggrePortList = new JMenuItem();
	JMenu menuItemPortTrunkingAggrePortInfo = new JMenu();
	JMenuItem menuItemPortTrunkingAggrePortInfoUnit = new JMenuItem();
	JMenuItem menuItemPortTrunkingAggrePortInfoAlone = new JMenuItem();
	/**
	 * Storm Control holds a device-wide Basic Info leaf plus Protection and Group views, which
	 * read rlStormCtrlEntry and rlStormCtrlGroupEntry per port.
	 */
	JMenu menuItemPortStormControl = new JMenu();
	JMenuItem menuItemPortStormControlBasicInfo = new JMenuItem();
	JMenu menuItemPortStormControlProtection = new JMenu();
	JMenuItem menuItemPortStormControlProtectionUnit = new JMenuItem();
	JMenuItem menuItemPortStormControlProtectionAlone = new JMenuItem();
	JMenu menuItemPortStormControlGroup = new JMenu();
	JMenuItem menuItemPortStormControlGroupUnit = new JMenuItem();
	JMenuItem menuItemPortStormControlGroupAlone = new JMenuItem();

	public MenuHelper8000GSPoe(SnmpStack snmpStack, int maxPortCount) {
		// The base constructor runs first, so getStackID(), getGroupIndex() and getProductType()
		// below can already be used while the FDB handler is chosen.
		super(snmpStack, maxPortCount);
		
		// getStackID() is asked twice below, and each call re-reads the unit table. A negative
		// answer matches neither branch, which leaves fdbIsSupported true while the static handler
		// keeps whatever an earlier construction stored.
		if (maxPortCount >= MIN_PORT) {
			fdbIsSupported = true;
			if (getStackID() == 0) {
				// Standalone handler: it gets the FDB table name, the aggregation-key column name,
				// maxPortCountNotStack and the product type. getProductType() itself calls
				// getStackID() once more.
				fdbActionHandlerStack =
					new FdbActionHandlerStack("dot1dTpFdbTable", "dot3adAggPortActorAdminKey", maxPortCountNotStack,getProductType());
			} else if (getStackID() >= 1) {
				// Stacked handler: it is built with maxPortCountStack and also receives the stack
				// ID, so it is tied to the unit this helper was built for.
				fdbActionHandlerStack =
					new FdbActionHandlerStack(
						"dot1dTpFdbTable",
						"dot3adAggPortActorAdminKey",
						maxPortCountStack,
						getStackID(),getProductType());
			}
		} else {
			// Below MIN_PORT no handler is built. initBridgeMenu then takes the plain-leaf path
			// and never touches fdbActionHandlerStack.
			fdbIsSupported = false;
		}

		// init() is called only after the FDB decision, so initBridgeMenu sees this construction's
		// flag and handler rather than those of an earlier instance.
		init();
	}

    // transient変数
	/** SNMP 802.1x Unit */
	private transient SnmpPort[] snmpPortModules = null;
	/**
	 * Second array parallel to snmpPortModules, built from the same module list but holding
	 * separate SnmpPort objects. Only the port popup built by appendContextMenu(PartsControl, int)
	 * reads it, always at getGroupIndex() - 1.
	 */
	private transient SnmpPort[] snmpPorts = null;
	/**
	 * Whole-device SnmpPort sized by getMaxPortCount(). Every standalone (stack ID 0) per-port
	 * view and port enable or disable set in the main menus is bound to it.
	 */
	private transient SnmpPort snmpPort = null;
	private transient SnmpPort[] snmpPortModulesPoe = null;
	private transient SnmpPort[] snmpPortsPoe = null;
	private transient SnmpPort snmpPortPoe = null;
	int[] module;
	
	protected void init() {
		snmpPort = new SnmpPort(getMaxPortCount());
		// One probe of the module table serves both arrays, so they have the same length and
		// order. Element k is built for the k-th position that was accepted, and later code picks
		// element getGroupIndex() - 1, so the group index must lie between 1 and that length.
		ArrayList moduleIndex = getModuleIndex();
		snmpPortModules = new SnmpPort[moduleIndex.size()];
		for(int i = 0; i < snmpPortModules.length ; i++){
			// The list holds the positions as Strings, hence the toString and parseInt round trip
			// before the per-module queries.
			int mIndex = Integer.parseInt(moduleIndex.get(i).toString());
			// Each module's SnmpPort gets the module's port count and its starting port minus one.
			// For example, 24 ports starting at port 25 give SnmpPort(24, 24), and a module whose
			// queries fail gets SnmpPort(24, 0) from the fallbacks.
			snmpPortModules[i] = new SnmpPort(getPortCounts(mIndex), getPortIndex(mIndex) - 1);
		}
		
		snmpPorts = new SnmpPort[moduleIndex.size()];
		for(int intCounter = 0; intCounter < snmpPorts.length ; intCounter++){
			int mIndex = Integer.parseInt(moduleIndex.get(intCounter).toString());
			// getPortCounts and getPortIndex are queried again here, not reused from the loop
			// above, so this second array costs two more SNMP gets per module.
			snmpPorts[intCounter] = new SnmpPort(getPortCounts(mIndex), getPortIndex(mIndex) - 1);
		}

		getStackNumber();

		// The builders run in this fixed order, each on its own tree. They share only
		// functionManager, and none reads a menu built by another.
		initAgentMenu();
		initRoutingMenu();
		initBridgeMenu();
		initIGMPMenu();
		initSecurityMenu();
		initRMONMenu();
		initPortMenu();
	}

	private ArrayList getModuleIndex(){
		SnmpVariable snmpVar = null;

		ArrayList moduleIndex = new ArrayList();
		// Positions 1 to 6 are probed one at a time. A position is kept when
		// rlPhdModuleIndex.1.<pos> parses to 6 or less; a failed get, a null variable or
		// non-numeric text falls into the catch and only skips that position. Example: positions 1
		// and 2 answer 1 and 2 and the rest fail, giving ["1", "2"].
		for(int i = 1; i<= MAX_STACK_NUM ; i++){
			try{
	
				snmpVar = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + i);
				if(Integer.parseInt(snmpVar.getStringValue()) <= MAX_STACK_NUM){
					// What is stored is the loop position, not the value read back. The per-module
					// queries and setMenuBoxLabel treat that position as the module number.
					moduleIndex.add(Integer.toString(i));
	
				}
			} catch (Exception e) {

			}
		}
		
		return moduleIndex;
	}
	
	private ArrayList getModuleIndexPoe(){
		ArrayList moduleIndexPoe = new ArrayList();
		SnmpVariable snmpVarProduct = null;
		SnmpVariable snmpVariable = null;
		
		for(int i = 1; i<= MAX_STACK_NUM ; i++){
			try{				
				// Both gets must succeed for a position to be considered. The product ID is read
				// from rlPhdStackProductID.<pos>, without the '.1' that the module index query
				// carries.
				snmpVariable = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + i);
				snmpVarProduct = SnmpAccess.snmpGet("rlPhdStackProductID." + i);
					
				// The product text must equal the PoE product literal exactly, and the module
				// value must still be 6 or less. As in getModuleIndex, the stored entry is the
				// position.
				if(snmpVarProduct.getStringValue().equals("AT-8000GS/24POE") && Integer.parseInt(snmpVariable.getStringValue()) <= MAX_STACK_NUM){
					moduleIndexPoe.add(Integer.toString(i));	
				}
			} catch (Exception e) {
			}
		}
		
		return moduleIndexPoe;	
	}

	private int getPortCounts(int i){
		// 24 is both the starting value and the fallback when the get or the parse fails, so a
		// module that cannot be read is sized as 24 ports.
		int iReturn = 24;

		try {
			SnmpVariable snmpVar = SnmpAccess.snmpGet("rlPhdModuleNumberOfPorts.1." + i);
			iReturn = Integer.parseInt(snmpVar.getStringValue());

		} catch (Exception e) {
			iReturn = 24;
		}
		return iReturn;

	}

	private int getPortIndex(int i){
		// The fallback of 1 is turned by init() into an offset of 0, the same as a module that
		// really starts at port 1.
		int iReturn = 1;

		try {
			SnmpVariable snmpVar = SnmpAccess.snmpGet("rlPhdModuleStartingPort.1." + i);
			iReturn = Integer.parseInt(snmpVar.getStringValue());

		} catch (Exception e) {
			iReturn = 1;
		}
		return iReturn;

	}
	
	// Returns the module index of the first PoE unit found while the PoE count is below the group index
	private int getPoeGroupIndex(){
		SnmpVariable snmpVariable = null;
		SnmpVariable snmpVarProduct = null;
		int nCount = 0;
		int mValue = 0;
		int model = 0;
		
		// The try wraps the whole loop, so the first failed get or parse ends the scan and returns
		// the value found so far, 0 if nothing matched yet. The other probes in this class skip
		// only the failing position.
		try {
			// This scan starts at position 0, while getModuleIndex and getModuleIndexPoe start at
			// position 1.
			for(int i = 0; i <= MAX_STACK_NUM ; i++){
				
				snmpVariable = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + i);
				snmpVarProduct = SnmpAccess.snmpGet("rlPhdStackProductID." + i);
				mValue = Integer.parseInt(snmpVariable.getStringValue());
				
				if(snmpVarProduct.getStringValue().equals("AT-8000GS/24POE")){
					
					if(mValue <= MAX_STACK_NUM){
						nCount ++;
					}
					
					// Trace with getGroupIndex() 2: the first PoE position reads module value 3,
					// nCount becomes 1, 1 < 2 holds, and 3 is returned. With getGroupIndex() 1,
					// nCount is already 1 at the first PoE position, the test fails, and the scan
					// goes on.
					if(nCount < getGroupIndex()){
						model = mValue;
						return model;
					}
				} 			
			}
			return model;
		} catch (Exception e) {
		}
		
		return model;
	} 

    
  protected void initAgentMenu()
  {
    // First of four passes: labels. Each stack-dependent item is labelled only in the form that
    // will be placed, and the other form keeps its empty text.
    this.setMenuLabel(menuAgent, "Agent");
    this.setMenuLabel(menuItemAgentSystemInfo, "System Info");
    //---- Device Info
    this.setMenuLabel(menuItemAgentDeviceInfo, "Device Info");
    this.setMenuLabel(menuItemAgentDeviceInfoGeneralInfo, "General Info");
    this.setMenuLabel(menuItemAgentDeviceInfoActiveSoftware, "Active Software File");
        //---- Physical Description
        this.setMenuLabel(menuItemAgentDeviceInfoPhyDescription, "Physical Description");  
            this.setMenuLabel(menuItemAgentDeviceInfoPhyBasicInfo, "Basic Info");
            // For stack ID 0 the Alone leaf carries 'Port Attributes'. In stacked form the JMenu
            // takes that label and its single child becomes the 'Unit n' leaf.
            if(this.getStackID() == 0) {
              this.setMenuLabel(menuItemAgentDevicePortAttriAlone, "Port Attributes");                
            } else if(this.getStackID() >= 1) {
              this.setMenuLabel(menuItemAgentDevicePortAttri, "Port Attributes");
              
              // setMenuBoxLabel works out n from the module positions and the group index. For
              // example, positions [1, 3] with group index 2 give 'Unit 3'.
              this.setMenuBoxLabel(menuItemAgentDevicePortAttriUnit);
            }
            this.setMenuLabel(menuItemAgentDeviceInfoPhyModuleInfo, "Module Info");
            this.setMenuLabel(menuItemAgentDeviceInfoPhyStackInfo, "Stack Info");
            this.setMenuLabel(menuItemAgentDeviceInfoPhyStackStatus, "Stack Status");
            this.setMenuLabel(menuItemAgentDeviceInfoPhyPowerSupply, "Power Supply Info");
            
            // POE Info is labelled the same way in both forms; only its children differ.
            this.setMenuLabel(menuItemAgentDeviceInfoPhyPoE, "POE Info");
            if(this.getStackID() == 0) {            	
				this.setMenuLabel(menuItemAgentDeviceInfoPoEMCUAlone, "MCU Info");
            } else if(this.getStackID() >= 1) {
            	this.setMenuLabel(menuItemAgentDeviceInfoPoEMCU, "MCU Info");
            	// PoE unit leaves go through setMenuBoxLabelPoe with the stack ID as n. On a unit
            	// that is not among the PoE module positions they show 'Unit n' but disabled.
            	this.setMenuBoxLabelPoe(menuItemAgentDeviceInfoPoEMCUUnit, getStackID());
            }           
            if(this.getStackID() == 0) {
            	this.setMenuLabel(menuItemAgentDeviceInfoPoEConfigAlone, "POE Config");
			} else if (this.getStackID() >= 1) {
				this.setMenuLabel(menuItemAgentDeviceInfoPoEConfig, "POE Config");
				this.setMenuBoxLabelPoe(menuItemAgentDeviceInfoPoEConfigUnit, getStackID());
			}

            this.setMenuLabel(menuItemAgentDeviceInfoPhyUnitGenInfo, "Unit General Info");
            this.setMenuLabel(menuItemAgentDeviceInfoPhyUnitEnvInfo, "Unit Environment Info");
            this.setMenuLabel(menuItemAgentDeviceInfoPhyUnitSftPackage, "Software Packages");
            
            this.setMenuLabel(menuItemAgentDeviceInfoPhySensors, "Physical Sensors Info");
            this.setMenuLabel(menuItemAgentDeviceInfoPhyEntity, "Physical Entity");
        
    //---- Management Info
    this.setMenuLabel(menuItemAgentManagementInfo, "Management Info");
    this.setMenuLabel(menuItemAgentMgmtInfoGenMgmt, "General Management");
    //---- Flash File System
    this.setMenuLabel(menuItemAgentMgmtInfoFlashFile, "Flash File System");
      this.setMenuLabel(menuItemAgentMgmtInfoFlashFileBasicInfo, "Basic Info");    
      this.setMenuLabel(menuItemAgentMgmtInfoFlashFileFileList, "File List");
      this.setMenuLabel(menuItemAgentMgmtInfoFlashFileFileCopy, "File Copy Info");
    this.setMenuLabel(menuItemAgentMgmtInfoJumboFrames, "Jumbo Frames");
    this.setMenuLabel(menuItemAgentMgmtInfoMgmtACL, "Management ACL");    
      this.setMenuLabel(menuItemAgentMgmtInfoMgmtACLBasicInfo, "Basic Info");
      this.setMenuLabel(menuItemAgentMgmtInfoMgmtACLAccessList, "Access Lists");             
            
      this.setMenuLabel(menuItemAgentMgmtInfoMgmtMdLevelMgmt, "Mid-level Management");
          this.setMenuLabel(menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt, "Alarm Options");
          this.setMenuLabel(menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree, "MIB Tree");                  
   // --- Tuning
      this.setMenuLabel(menuItemAgentMgmtInfoTuning, "Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningAgentDiag, "Agent Diagnostics");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningGeneral, "General Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningMaxEntry, "Max Entries Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningTcpTuning, "TCP Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningRadiusTuning, "Radius Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningSyslogTuning, "Syslog Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningMgmtInfoTuning, "Management ACL Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningSshTuning, "SSH Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningTerminalSession, "Terminal Sessions");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningDnsClientTuning, "DNS Client Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningTuningParam, "Tuning Parameters");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningHostParam, "Host Parameters");          
    // Terminal Debug Mode
      this.setMenuLabel(menuItemAgentMgmtInfoTeminalDebug, "Terminal Debug Mode");
    // Telnet 
      this.setMenuLabel(menuItemAgentMgmtInfoTelnet, "Telnet");
        this.setMenuLabel(menuItemAgentMgmtInfoTelnetBasic, "Basic Info");
        this.setMenuLabel(menuItemAgentMgmtInfoTelnetSession, "Telnet Sessions");
        this.setMenuLabel(menuItemAgentMgmtInfoTelnetCli, "CLI Info");
        this.setMenuLabel(menuItemAgentMgmtInfoTelnetLCli, "LCLI Info");    
    // RS-232
      this.setMenuLabel(menuItemAgentMgmtInfoRs232, "RS-232");
    // Web Info
      this.setMenuLabel(menuItemAgentMgmtInfoWebInfo, "Web");    
    //---- Date & Time
    this.setMenuLabel(menuItemAgentDateAndTime, "Date and Time");
    this.setMenuLabel(menuItemAgentDteNTimeTimeSync, "Time Synchronization");
    this.setMenuLabel(menuItemAgentDteNTimeSNTPNTPConfig, "SNTP/NTP Client Config");
    this.setMenuLabel(menuItemAgentDteNTimeSNTPConfig, "SNTP Config");
    this.setMenuLabel(menuItemAgentDteNTimeSNTPBroadCast, "Broadcast Mode");
    this.setMenuLabel(menuItemAgentDteNTimeSNTPServer, "SNTP Server Info");
    this.setMenuLabel(menuItemAgentDteNTimeSNTPAuth, "Authentication Keys");
    //---- Sys Log 
    this.setMenuLabel(menuItemAgentSysLogServer, "System Log");
    this.setMenuLabel(menuItemAgentSysLogBasicInfo, "Basic Info");
    this.setMenuLabel(menuItemAgentSysLogEventLog, "Event Log");
    this.setMenuLabel(menuItemAgentSysLogErrorsLog, "Error Log");
    this.setMenuLabel(menuItemAgentSysLogSyslogDevice, "Syslog Device");
    this.setMenuLabel(menuItemAgentSysLogSyslogCollect, "Syslog Collector");
    this.setMenuLabel(menuItemAgentSysLogSyslogApps, "Syslog Application");
    // Reset
    this.setMenuLabel(menuItemAgentReset, "Reset");
    // Telnet
    this.setMenuLabel(menuItemAgentTelnet, "Telnet");
    // WEB Browser
    this.setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");
    
    // Second pass: menu tree. The order of the add calls is the order in which the items appear.
    menuAgent.add(menuItemAgentSystemInfo);
    //---- Device Info
    menuAgent.add(menuItemAgentDeviceInfo);
    menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoGeneralInfo);
    menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoActiveSoftware);
    menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoPhyDescription);
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyBasicInfo);
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyModuleInfo);
      //--- Port Attributes
      if(this.getStackID() == 0) {
        // Standalone form: the Port Attributes leaf sits among the Physical Description items. In
        // stacked form a JMenu takes the same place and holds the unit leaf.
        menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDevicePortAttriAlone);
      } else if(this.getStackID() >= 1) {
        menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDevicePortAttri);
        menuItemAgentDevicePortAttri.add(menuItemAgentDevicePortAttriUnit);
      }
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyStackInfo);
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyStackStatus);
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyPowerSupply);
  
       
      // POE Info is attached to Device Info itself, after Physical Description, not under Physical
      // Description. appendAgentPort looks for it at that level.
      menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoPhyPoE);
            if(this.getStackID() == 0) {
				menuItemAgentDeviceInfoPhyPoE.add(menuItemAgentDeviceInfoPoEMCUAlone);
            } else if(this.getStackID() >= 1) {
            	menuItemAgentDeviceInfoPhyPoE.add(menuItemAgentDeviceInfoPoEMCU);
                menuItemAgentDeviceInfoPoEMCU.add(menuItemAgentDeviceInfoPoEMCUUnit);
            }           
            if(this.getStackID() == 0) {
				menuItemAgentDeviceInfoPhyPoE.add(menuItemAgentDeviceInfoPoEConfigAlone);
            } else if(this.getStackID() >= 1) {
				menuItemAgentDeviceInfoPhyPoE.add(menuItemAgentDeviceInfoPoEConfig);
				menuItemAgentDeviceInfoPoEConfig.add(menuItemAgentDeviceInfoPoEConfigUnit);
            }

      //--- Physical Description
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyUnitGenInfo);
      // Unit, sensor and entity leaves are appended to Physical Description after the
      // stack-dependent Port Attributes and the stack and power items, so they follow them in the
      // menu.
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyUnitEnvInfo);
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhySensors);
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyEntity);
      // Software Packages hangs from Device Info, after POE Info, not under Physical Description.
      menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoPhyUnitSftPackage);
    
    //---- Management Info
    menuAgent.add(menuItemAgentManagementInfo);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoGenMgmt);
    //---- Flash File System
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoFlashFile);
      menuItemAgentMgmtInfoFlashFile.add(menuItemAgentMgmtInfoFlashFileBasicInfo);
      menuItemAgentMgmtInfoFlashFile.add(menuItemAgentMgmtInfoFlashFileFileList);
      menuItemAgentMgmtInfoFlashFile.add(menuItemAgentMgmtInfoFlashFileFileCopy);
      
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoJumboFrames);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoMgmtACL);
        menuItemAgentMgmtInfoMgmtACL.add(menuItemAgentMgmtInfoMgmtACLBasicInfo);
        menuItemAgentMgmtInfoMgmtACL.add(menuItemAgentMgmtInfoMgmtACLAccessList);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoMgmtMdLevelMgmt);
          menuItemAgentMgmtInfoMgmtMdLevelMgmt.add(menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt);
          menuItemAgentMgmtInfoMgmtMdLevelMgmt.add(menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoTuning);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningAgentDiag);    
        // Separators split Agent Diagnostics from the per-feature tuning leaves, and those from
        // Tuning Parameters and Host Parameters.
        menuItemAgentMgmtInfoTuning.addSeparator();
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningGeneral);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningMaxEntry);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningTcpTuning);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningRadiusTuning);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningSyslogTuning);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningMgmtInfoTuning);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningSshTuning);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningTerminalSession);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningDnsClientTuning);
        menuItemAgentMgmtInfoTuning.addSeparator();
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningTuningParam);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningHostParam);  
    // Management Info contains separators, so getItem would return null at those positions. None
    // of the append helpers walk this menu.
    menuItemAgentManagementInfo.addSeparator();
    // Terminal Debug Mode
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoTeminalDebug);
    // Telnet 
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoTelnet);
        menuItemAgentMgmtInfoTelnet.add(menuItemAgentMgmtInfoTelnetBasic);
        menuItemAgentMgmtInfoTelnet.add(menuItemAgentMgmtInfoTelnetSession);
        menuItemAgentMgmtInfoTelnet.add(menuItemAgentMgmtInfoTelnetCli);
        menuItemAgentMgmtInfoTelnet.add(menuItemAgentMgmtInfoTelnetLCli);
    // RS-232
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoRs232);
    // Web Info
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoWebInfo);

    //---- Date & Time
    menuAgent.add(menuItemAgentDateAndTime);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeTimeSync);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPNTPConfig);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPConfig);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPBroadCast);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPServer);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPAuth);
    //---- Sys Log 
    menuAgent.add(menuItemAgentSysLogServer);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogBasicInfo);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogEventLog);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogErrorsLog);
    menuItemAgentSysLogServer.addSeparator();
    menuItemAgentSysLogServer.add(menuItemAgentSysLogSyslogDevice);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogSyslogCollect);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogSyslogApps);
    // Separators set Reset apart from the information submenus above and from Telnet and WEB
    // Browser below.
    menuAgent.addSeparator();
    // Reset
    menuAgent.add(menuItemAgentReset);        
    menuAgent.addSeparator();
    // Telnet
    menuAgent.add(menuItemAgentTelnet);
    // WEB Browser
    menuAgent.add(menuItemAgentWebBrowser);

    // Third pass: listeners. Only leaves get this helper as listener; the JMenu parents just open
    // their submenus and have no functionManager entry.
    menuItemAgentSystemInfo.addActionListener(this);
    //---- Device Info
    menuItemAgentDeviceInfoGeneralInfo.addActionListener(this);
    menuItemAgentDeviceInfoActiveSoftware.addActionListener(this);
    menuItemAgentDeviceInfoPhyBasicInfo.addActionListener(this);
    menuItemAgentDeviceInfoPhyModuleInfo.addActionListener(this);
    //--- Port Attributes
    if(this.getStackID() == 0) {
      // The listener goes only on the form placed in the tree, mirroring the branch in the second
      // pass.
      menuItemAgentDevicePortAttriAlone.addActionListener(this);
    } else if(this.getStackID() >= 1) {
      menuItemAgentDevicePortAttriUnit.addActionListener(this);
    }
    menuItemAgentDeviceInfoPhyStackInfo.addActionListener(this);
    menuItemAgentDeviceInfoPhyStackStatus.addActionListener(this);
    menuItemAgentDeviceInfoPhyPowerSupply.addActionListener(this);
    
    // MCU and Config are handled together here because their standalone and unit forms are chosen
    // by the same test.
    if(this.getStackID() == 0) {
        menuItemAgentDeviceInfoPoEMCUAlone.addActionListener(this);
        menuItemAgentDeviceInfoPoEConfigAlone.addActionListener(this);
    } else if(this.getStackID() >= 1) {
        menuItemAgentDeviceInfoPoEMCUUnit.addActionListener(this);
        menuItemAgentDeviceInfoPoEConfigUnit.addActionListener(this);
    }    
    
    menuItemAgentDeviceInfoPhyUnitGenInfo.addActionListener(this);
    menuItemAgentDeviceInfoPhyUnitEnvInfo.addActionListener(this);
    menuItemAgentDeviceInfoPhyUnitSftPackage.addActionListener(this);
    menuItemAgentDeviceInfoPhySensors.addActionListener(this);
    menuItemAgentDeviceInfoPhyEntity.addActionListener(this);
    //---- Management Info
    menuItemAgentMgmtInfoGenMgmt.addActionListener(this);
    //---- Flash File System
      menuItemAgentMgmtInfoFlashFileBasicInfo.addActionListener(this);
      menuItemAgentMgmtInfoFlashFileFileList.addActionListener(this);
      menuItemAgentMgmtInfoFlashFileFileCopy.addActionListener(this);
      
    menuItemAgentMgmtInfoJumboFrames.addActionListener(this);
    menuItemAgentMgmtInfoMgmtACLBasicInfo.addActionListener(this);
    menuItemAgentMgmtInfoMgmtACLAccessList.addActionListener(this);
          menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt.addActionListener(this);
          menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree.addActionListener(this);
        menuItemAgentMgmtInfoTuningAgentDiag.addActionListener(this);
        menuItemAgentMgmtInfoTuningGeneral.addActionListener(this);
        menuItemAgentMgmtInfoTuningMaxEntry.addActionListener(this);
        menuItemAgentMgmtInfoTuningTcpTuning.addActionListener(this);
        menuItemAgentMgmtInfoTuningRadiusTuning.addActionListener(this);
        menuItemAgentMgmtInfoTuningSyslogTuning.addActionListener(this);
        menuItemAgentMgmtInfoTuningMgmtInfoTuning.addActionListener(this);
        menuItemAgentMgmtInfoTuningSshTuning.addActionListener(this);
        menuItemAgentMgmtInfoTuningTerminalSession.addActionListener(this);
        menuItemAgentMgmtInfoTuningDnsClientTuning.addActionListener(this);
        menuItemAgentMgmtInfoTuningTuningParam.addActionListener(this);
        menuItemAgentMgmtInfoTuningHostParam.addActionListener(this);
    // Terminal Debug Mode
    menuItemAgentMgmtInfoTeminalDebug.addActionListener(this);
    menuItemAgentMgmtInfoTelnetBasic.addActionListener(this);
    menuItemAgentMgmtInfoTelnetSession.addActionListener(this);
    menuItemAgentMgmtInfoTelnetCli.addActionListener(this);
    menuItemAgentMgmtInfoTelnetLCli.addActionListener(this);
    // RS-232
    menuItemAgentMgmtInfoRs232.addActionListener(this);
    // Web Info
    menuItemAgentMgmtInfoWebInfo.addActionListener(this);
    //---- Date & Time
    menuItemAgentDteNTimeTimeSync.addActionListener(this);
    menuItemAgentDteNTimeSNTPNTPConfig.addActionListener(this);
    menuItemAgentDteNTimeSNTPConfig.addActionListener(this);
    menuItemAgentDteNTimeSNTPBroadCast.addActionListener(this);
    menuItemAgentDteNTimeSNTPServer.addActionListener(this);
    menuItemAgentDteNTimeSNTPAuth.addActionListener(this);
    //---- Sys Log 
    menuItemAgentSysLogBasicInfo.addActionListener(this);
    menuItemAgentSysLogEventLog.addActionListener(this);
    menuItemAgentSysLogErrorsLog.addActionListener(this);
    menuItemAgentSysLogSyslogDevice.addActionListener(this);
    menuItemAgentSysLogSyslogCollect.addActionListener(this);
    menuItemAgentSysLogSyslogApps.addActionListener(this);
    // Reset
    menuItemAgentReset.addActionListener(this);
    // Telnet
    menuItemAgentTelnet.addActionListener(this);
    // WEB Browser
    menuItemAgentWebBrowser.addActionListener(this);
 
    // -1 is the port passed in every SnmpPort entry of the main menus. appendContextMenu passes
    // the clicked port in its place.
    Integer port = new Integer(-1);
    
    // Fourth pass: functionManager entries. Each entry is {class name, method name, argument};
    // TabDialog entries pass an array of MIB names, where a name ending in .0 is a scalar instance
    // and the others name tables, entries or groups.
    functionManager.put(menuItemAgentSystemInfo,
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"system.0"}});
    //---- Device Info
    functionManager.put(menuItemAgentDeviceInfoGeneralInfo,
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
    				new String[]{"rndBrgVersion.0", "rndBrgFeatures.0", "rndIpHostManagementSupported.0"
    						, "rndManagedTime.0", "rndManagedDate.0", "rndBaseBootVersion.0", "genGroupHWVersion.0"
    						, "rndBasePhysicalAddress.0"}});
    // Active Software, Module Info, Stack Info and similar leaves hand over a single table or
    // entry name, not a list of scalars.
    functionManager.put(menuItemAgentDeviceInfoActiveSoftware, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rndActiveSoftwareFileTable"}});
    functionManager.put(menuItemAgentDeviceInfoPhyBasicInfo, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdMibVersion.0", "rlPhdNumberOfUnits.0"}});
    functionManager.put(menuItemAgentDeviceInfoPhyModuleInfo, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdModuleEntry"}});
    //--- Port Attributes
    if(this.getStackID() == 0) {
      // Stacked Port Attributes picks snmpPortModules[getGroupIndex() - 1], which needs the group
      // index to lie between 1 and the number of modules found by init(). Both forms read
      // rlPhdPortsEntry.
      functionManager.put(menuItemAgentDevicePortAttriAlone,
      		new Object[]{snmpPort, "run", port, "rlPhdPortsEntry"});
    } else if(this.getStackID() >= 1) {
      functionManager.put(menuItemAgentDevicePortAttriUnit,
      		new Object[]{snmpPortModules[this.getGroupIndex() - 1], "run", port, "rlPhdPortsEntry"});
    }
  
    // Stack Info, Stack Status and Power Supply are device-wide in both forms and ignore the group
    // index.
    functionManager.put(menuItemAgentDeviceInfoPhyStackInfo, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdStackTable"}});
    functionManager.put(menuItemAgentDeviceInfoPhyStackStatus, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlStack"}});
    functionManager.put(menuItemAgentDeviceInfoPhyPowerSupply, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlEnvMonSupplyStatusTable"}});
    
    if(this.getStackID() == 0) {    	
        // Standalone PoE views read the whole MCU and Config tables with no unit suffix.
        functionManager.put(menuItemAgentDeviceInfoPoEMCUAlone, 
        		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPethMainPseEntry"}});
        functionManager.put(menuItemAgentDeviceInfoPoEConfigAlone,
        		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPethPowerPseEntry"}});
    } else if(this.getStackID() >= 1) {
    	// Stacked form: the following scan finds the unit number of this group, which is appended
    	// to the PoE table names below.
    	SnmpVariable sv = null;
        SnmpVariable sv1 = null;
        String model = null;
        int count_module = 0;
        int unit = 0;
        int currentUnit = 0;
        // Find the stack unit id of the unit selected by the group index
        for(int i = 0; i <= MAX_STACK_NUM; i++) {
            try {
                // Positions 0 to 6 of rlStackCurrentUnitId and rlPhdStackProductID are read
                // together. If either get or the parse fails, the position is skipped, so a
                // missing product ID can make this count differ from getStackID(), which reads
                // only the unit ID.
                sv = SnmpAccess.snmpGet("rlStackCurrentUnitId." + i);
                sv1 = SnmpAccess.snmpGet("rlPhdStackProductID." + i);
                model = sv1.getStringValue();        
                currentUnit = Integer.parseInt(sv.getStringValue());
                // Every unit value of 6 or less is counted, 0 and negatives included, which is the
                // same rule getStackID() applies.
                if(currentUnit <= MAX_STACK_NUM){
                    count_module = count_module + 1;
                }
                
                
                // Example: group index 2, positions 0 and 1 read units 1 and 2. The count reaches
                // 2 at position 1, unit becomes 2, and the entries read rlPethMainPseEntry.2 and
                // rlPethPowerPseEntry.2. With no match, unit stays 0 and both names end in .0.
                if(count_module == getGroupIndex()) {
                    unit = currentUnit;
                    break;
                }
            } catch (Exception e) {
            	
            }
        }
        
        functionManager.put(menuItemAgentDeviceInfoPoEMCUUnit, 
        		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPethMainPseEntry." + unit}});
        functionManager.put(menuItemAgentDeviceInfoPoEConfigUnit,
        		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPethPowerPseEntry." + unit}});    	
    }
    
    
    // From here on the Agent entries do not depend on the stack ID and read device-wide objects.
    functionManager.put(menuItemAgentDeviceInfoPhyUnitGenInfo, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdUnitGenParamTable"}});
    functionManager.put(menuItemAgentDeviceInfoPhyUnitEnvInfo, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdUnitEnvParamEntry"}});
    functionManager.put(menuItemAgentDeviceInfoPhySensors, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlEntPhySensorTable"}});
    functionManager.put(menuItemAgentDeviceInfoPhyEntity, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"entPhysicalTable"}});
    functionManager.put(menuItemAgentDeviceInfoPhyUnitSftPackage, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSwPackageVersionEntry"}});
    //---- Management Info
    functionManager.put(menuItemAgentMgmtInfoGenMgmt, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rndMng"}});
    //---- Flash File System
    functionManager.put(menuItemAgentMgmtInfoFlashFileBasicInfo,     		
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlFileMibVersion.0", "rlFileTotalSizeOfFlash.0", "rlFileFreeSizeOfFlash.0"
    				, "rlFileAuditingEnable.0"}});
    // File List and File Copy hand TabDialog a single table or group name each, unlike Basic Info,
    // which lists four scalars.
    functionManager.put(menuItemAgentMgmtInfoFlashFileFileList, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlFileEntry"}});
    functionManager.put(menuItemAgentMgmtInfoFlashFileFileCopy, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlCopy"}});
    
    functionManager.put(menuItemAgentMgmtInfoJumboFrames, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlJumboFrames"}});
    // Management ACL Basic Info lists three scalars; Access Lists reads the list entry table.
    functionManager.put(menuItemAgentMgmtInfoMgmtACLBasicInfo , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMngInfEnable.0", "rlMngInfActiveListName.0", "rlMngInfAuditingEnable.0"}});
    functionManager.put(menuItemAgentMgmtInfoMgmtACLAccessList , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMngInfListEntry"}});
    functionManager.put(menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rndAlarmOptions"}});
    functionManager.put(menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMibTreeEntry"}});
    functionManager.put(menuItemAgentMgmtInfoTuningAgentDiag , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsDiagnosticsEntry"}});
    functionManager.put(menuItemAgentMgmtInfoTuningGeneral , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsHighPriority.0", "rsLowPriority.0", "rsDbgLevel.0", "rsDiagnosticTextSource.0"}});
    // Max Entries lists each current limit next to its AfterReset counterpart, all as scalars read
    // in one TabDialog.
    functionManager.put(menuItemAgentMgmtInfoTuningMaxEntry , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
    				new String[]{"rsMaxBrgFrwEntries.0", "rsMaxBrgFrwEntriesAfterReset.0", "rsMaxArpEntries.0"
    						, "rsMaxArpEntriesAfterReset.0", "rsMaxIpNextHopEntries.0"
    						, "rsMaxIpNextHopEntriesAfterReset.0", "rsMaxRmonLogEntries.0"
    						, "rsMaxRmonLogEntriesAfterReset.0", "rsMaxRmonEtherHistoryEntries.0"
    						, "rsMaxRmonEtherHistoryEntriesAfterReset.0", "rsMaxIgmpSnoopGroupEntries.0"
    						, "rsMaxIgmpSnoopGroupEntriesAfterReset.0", "rsMaxPolicyMaxRulesEntries.0"
    						, "rsMaxPolicyMaxRulesEntriesAfterReset.0", "rsMaxTraceRouteControlEntries.0"
    						, "rsMaxTraceRouteControEntriesAfterReset.0", "rsMaxTraceRouteProbeHistoryEntries.0"
    						, "rsMaxTraceRouteProbeHistoryEntriesAfterReset.0", "rsMaxNumberOfSockets.0"
    						, "rsMaxNumberOfSocketsAfterReset.0", "rsMaxSizeOfSocketDataPool.0", "rsMaxSizeOfSocketDataPoolAfterReset.0"
    						, "rsMaxIpPrefixes.0", "rsMaxIpPrefixesAfterReset.0", "rsMaxIpNextHopSetEntries.0"
    						, "rsMaxIpNextHopSetEntriesAfterReset.0", "rsMaxIpEcmpEntrySize.0", "rsMaxIpEcmpEntrySizeAfterReset.0"
    						, "rsMaxdot1xEapRequestEntries.0", "rsMaxdot1xEapRequestEntriesAfterReset.0", "rsMaxIpInterfaces.0", "rsMaxIpInterfacesAfterReset.0"}});
    functionManager.put(menuItemAgentMgmtInfoTuningTcpTuning , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsTcpTuning"}});
    functionManager.put(menuItemAgentMgmtInfoTuningRadiusTuning , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsRadiusTuning"}});
    functionManager.put(menuItemAgentMgmtInfoTuningSyslogTuning , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSyslogTuning"}});
    functionManager.put(menuItemAgentMgmtInfoTuningMgmtInfoTuning , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMngInfTuning"}});
    functionManager.put(menuItemAgentMgmtInfoTuningSshTuning , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSshTuning"}});
    functionManager.put(menuItemAgentMgmtInfoTuningTerminalSession , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsMultiSession"}});
    functionManager.put(menuItemAgentMgmtInfoTuningDnsClientTuning , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlDnsClTuning"}});
    functionManager.put(menuItemAgentMgmtInfoTuningTuningParam , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlTuningParamsEntry"}});
    functionManager.put(menuItemAgentMgmtInfoTuningHostParam , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlHostParamEntry"}});
    
    // Terminal Debug Mode
    functionManager.put(menuItemAgentMgmtInfoTeminalDebug , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMultiSessionTerminal"}});
    
    // Telnet Basic and Session list scalar instances; CLI and LCLI below pass group names.
    functionManager.put(menuItemAgentMgmtInfoTelnetBasic , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlTelnetPassword.0"
    				, "rlTelnetTimeout.0", "rlTelnetLoginBanner.0", "rlTelnetSecondLoginBanner.0"}});
    functionManager.put(menuItemAgentMgmtInfoTelnetSession , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
    				new String[]{"rlTelnetSessionId.0", "rlTelnetSessionClientAddress.0"
    						, "rlTelnetSessionLoginTime.0", "rlTelnetSessionStatus.0"}});
    functionManager.put(menuItemAgentMgmtInfoTelnetCli , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlCli"}});
    functionManager.put(menuItemAgentMgmtInfoTelnetLCli , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlLCli"}});
    // RS-232
    functionManager.put(menuItemAgentMgmtInfoRs232, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlRs232"}});
    // Web Info
    functionManager.put(menuItemAgentMgmtInfoWebInfo , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlEmbWeb"}});
    
    //---- Date & Time
    functionManager.put(menuItemAgentDteNTimeTimeSync , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlTimeSyncMethodMode.0"}});
    // SNTP/NTP Client Config passes a group name, while SNTP Config lists seven scalars.
    functionManager.put(menuItemAgentDteNTimeSNTPNTPConfig , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSntpNtpConfig"}});
    functionManager.put(menuItemAgentDteNTimeSNTPConfig , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
    				new String[]{"rlSntpClientMode.0", "rlSntpUnicastAdminState.0"
    						, "rlSntpBroadcastAdminState.0", "rlSntpAnycastAdminState.0"
    						, "rlSntpUnicastPollState.0", "rlSntpAuthenticationState.0"
    						, "rlTimeValidFlag.0"}});
    functionManager.put(menuItemAgentDteNTimeSNTPBroadCast , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSntpBroadcastEntry"}});
    functionManager.put(menuItemAgentDteNTimeSNTPServer , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSntpServerEntry"}});
    functionManager.put(menuItemAgentDteNTimeSNTPAuth , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSntpAuthenticationEntry"}});
    //---- Sys Log 
    functionManager.put(menuItemAgentSysLogBasicInfo , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
    				new String[]{"rlSyslogGlobalEnable.0", "rlSyslogMinLogToConsoleSeverity.0"
    						, "rlSyslogMinLogToFileSeverity.0", "rlSyslogMinLogToCacheSeverity.0"
    						, "rlSyslogClearLogfile.0", "rlSyslogClearCache.0"
    						, "rlSyslogConsoleMessagesIgnored.0", "rlSyslogFileMessagesIgnored.0"
    						, "rlSyslogFileMessagesLogged.0", "rlSyslogCacheTotalMessages.0"}});
    // Event Log and Error Log read two different log tables, the second being the cache table.
    functionManager.put(menuItemAgentSysLogEventLog , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSyslogLogEntry"}});
    functionManager.put(menuItemAgentSysLogErrorsLog , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSyslogLogCacheEntry"}});
    functionManager.put(menuItemAgentSysLogSyslogDevice , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"snmpSyslogDevice.0"}});
    functionManager.put(menuItemAgentSysLogSyslogCollect , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"snmpSyslogCollector.0"}});
    functionManager.put(menuItemAgentSysLogSyslogApps , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"snmpSyslogApplication"}});
    // Reset
    functionManager.put(menuItemAgentReset , 
    		new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rndAction.0", RESET});
    // Telnet
    functionManager.put(menuItemAgentTelnet , 
    		new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
    // WEB Browser
    functionManager.put(menuItemAgentWebBrowser, 
    		new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
  }

    protected void initBridgeMenu() {
        Integer port = new Integer(-1);
        String targetName = "";

        setMenuLabel(menuBridge, "Bridge");

        // The table name is set before the branch because both the Standard View and the plain
        // leaf open the same table.
        targetName = "dot1dTpFdbTable";
        // With FDB support, Standard View goes through this helper and TabDialog, while Enhanced
        // View goes only to the shared fdbActionHandlerStack and gets no functionManager entry.
        if (fdbIsSupported) {
            setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
            setMenuLabel(menuItemBridgeForwardingDatabaseStandardView, "Standard View");
            setMenuLabel(menuItemBridgeForwardingDatabaseEnhancedView, "Enhanced View");

            menuBridge.add(menuItemBridgeForwardingDatabase);
            menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseStandardView);
            menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseEnhancedView);

            menuItemBridgeForwardingDatabaseStandardView.addActionListener(this);
            // Because this helper is not registered on Enhanced View, clicks there reach only the
            // static handler built in the constructor.
            menuItemBridgeForwardingDatabaseEnhancedView.addActionListener(fdbActionHandlerStack);
            functionManager.put(menuItemBridgeForwardingDatabaseStandardView,
                    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{targetName}});
        } else {
            // FDB views not supported: a single plain menu item is used instead
            JMenuItem menuItemBridgeForwardingDatabase = new JMenuItem();
            // This local leaf shadows the field of the same name for the rest of the branch. The
            // field JMenu stays outside the tree, and the later fdbIsSupported check keeps it out.
            setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
            menuBridge.add(menuItemBridgeForwardingDatabase);
            menuItemBridgeForwardingDatabase.addActionListener(this);
            functionManager.put(menuItemBridgeForwardingDatabase,
                    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{targetName}});
        }

        setMenuLabel(menuItemBridgeDiscardAgingTime, "Aging Time Info");
        setMenuLabel(menuItemBridgeSpanningTree, "Spanning Tree Info");
        setMenuLabel(menuItemBridgeSpanningTreeStp, "STP");
        setMenuLabel(menuItemBridgeStpStandard, "Standard");
        setMenuLabel(menuItemBridgeStpAdditional, "Additional Info");
        setMenuLabel(menuItemBridgeMstp, "MSTP");
        setMenuLabel(menuItemBridgeMstpBasicInfo, "Basic Info");
        setMenuLabel(menuItemBridgeMstpInstanceInfo, "Instance Info");
        // Statistics and MSTP VLAN Info are the stack-dependent Bridge items, and VLAN Info exists
        // only in stacked form.
        if (this.getStackID() == 0) {
            setMenuLabel(menuItemBridgeStatisticsAlone, "Statistics");
        } else if (this.getStackID() >= 1) {
            setMenuLabel(menuItemBridgeStatistics, "Statistics");
            setMenuBoxLabel(menuItemBridgeStatisticsUnit);
            setMenuLabel(menuItemBridgeMstpVLANInfo, "VLAN Info");
            setMenuBoxLabel(menuItemBridgeMstpVLANInfoUnit);
        }

        setMenuLabel(menuItemBridge8021p, "802.1p");
        setMenuLabel(menuItemBridgeBasicBridge, "Basic Bridge Info");
        setMenuLabel(menuItemBridgeBridgePort, "Bridge Port Info");
        setMenuLabel(menuItemBridge8021pDeviceCap, "Device Capabilities");
        setMenuLabel(menuItemBridge8021pPortGroup, "Port Priority Group");
        setMenuLabel(menuItemBridge8021pTrafficClass, "Traffic Class");
        setMenuLabel(menuItemBridge8021pMacTable, "MAC Table Info");
        setMenuLabel(menuItemBridge8021pMacBasePriority, "MAC Base Priority Support");

        if (fdbIsSupported) {
            menuBridge.add(menuItemBridgeForwardingDatabase);
            menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseStandardView);
            menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseEnhancedView);
        }
        menuBridge.add(menuItemBridgeDiscardAgingTime);
        menuBridge.add(menuItemBridgeDiscardAgingTime);
        menuBridge.add(menuItemBridgeSpanningTree);
        menuItemBridgeSpanningTree.add(menuItemBridgeSpanningTreeStp);
        menuItemBridgeSpanningTreeStp.add(menuItemBridgeStpStandard);
        menuItemBridgeSpanningTreeStp.add(menuItemBridgeStpAdditional);
        menuItemBridgeSpanningTree.add(menuItemBridgeMstp);
        menuItemBridgeMstp.add(menuItemBridgeMstpBasicInfo);
        menuItemBridgeMstp.add(menuItemBridgeMstpInstanceInfo);
        // Stacked form: Statistics becomes a JMenu holding the Unit leaf, and VLAN Info is added
        // under MSTP after Instance Info.
        if (this.getStackID() == 0) {
            menuBridge.add(menuItemBridgeStatisticsAlone);
        } else if (this.getStackID() >= 1) {
            menuBridge.add(menuItemBridgeStatistics);
            menuItemBridgeStatistics.add(menuItemBridgeStatisticsUnit);
            menuItemBridgeMstp.add(menuItemBridgeMstpVLANInfo);
            menuItemBridgeMstpVLANInfo.add(menuItemBridgeMstpVLANInfoUnit);
        }
        // Separators group the FDB, aging and spanning-tree items, then basic bridge and port
        // info, then 802.1p.
        menuBridge.addSeparator();
        menuBridge.add(menuItemBridgeBasicBridge);
        menuBridge.add(menuItemBridgeBridgePort);
        menuBridge.addSeparator();
        menuBridge.add(menuItemBridge8021p);
        menuItemBridge8021p.add(menuItemBridge8021pDeviceCap);
        menuItemBridge8021p.add(menuItemBridge8021pPortGroup);
        menuItemBridge8021p.add(menuItemBridge8021pTrafficClass);
        // Within 802.1p a separator splits the port and traffic-class items from the MAC table
        // items.
        menuItemBridge8021p.addSeparator();
        menuItemBridge8021p.add(menuItemBridge8021pMacTable);
        menuItemBridge8021p.add(menuItemBridge8021pMacBasePriority);

        menuItemBridgeDiscardAgingTime.addActionListener(this);
        menuItemBridgeStpStandard.addActionListener(this);
        menuItemBridgeStpAdditional.addActionListener(this);
        menuItemBridgeMstpBasicInfo.addActionListener(this);
        menuItemBridgeMstpInstanceInfo.addActionListener(this);
        if (this.getStackID() == 0) {
            menuItemBridgeStatisticsAlone.addActionListener(this);
        } else if (this.getStackID() >= 1) {
            menuItemBridgeStatisticsUnit.addActionListener(this);
            menuItemBridgeMstpVLANInfoUnit.addActionListener(this);
        }
        menuItemBridgeBasicBridge.addActionListener(this);
        menuItemBridgeBridgePort.addActionListener(this);
        menuItemBridge8021pDeviceCap.addActionListener(this);
        menuItemBridge8021pPortGroup.addActionListener(this);
        menuItemBridge8021pTrafficClass.addActionListener(this);
        menuItemBridge8021pMacTable.addActionListener(this);
        menuItemBridge8021pMacBasePriority.addActionListener(this);

        // for標準
        functionManager.put(menuItemBridgeDiscardAgingTime,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[]{"dot1dTpAgingTime.0", "rldot1dTpAgingTime.0"}});
        // STP Standard lists sixteen dot1dStp scalars in one TabDialog, and Additional Info lists
        // thirteen rldot1dStp scalars.
        functionManager.put(menuItemBridgeStpStandard,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[]{
                "dot1dStpProtocolSpecification.0",
                "dot1dStpPriority.0",
                "dot1dStpTimeSinceTopologyChange.0",
                "dot1dStpTopChanges.0",
                "dot1dStpDesignatedRoot.0",
                "dot1dStpRootCost.0",
                "dot1dStpRootPort.0",
                "dot1dStpMaxAge.0",
                "dot1dStpHelloTime.0",
                "dot1dStpHoldTime.0",
                "dot1dStpForwardDelay.0",
                "dot1dStpBridgeMaxAge.0",
                "dot1dStpBridgeHelloTime.0",
                "dot1dStpBridgeForwardDelay.0",
                "dot1dStpVersion.0",
                "dot1dStpPathCostDefault.0"
            }});
        functionManager.put(menuItemBridgeStpAdditional,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[]{
                "rldot1dStpMibVersion.0",
                "rldot1dStpEnable.0",
                "rldot1dStpMonitorTime.0",
                "rldot1dStpBpduCount.0",
                "rldot1dStpLastChanged.0",
                "rldot1dStpPortsEnable.0",
                "rldot1dStpTaggedFlooding.0",
                "rldot1dStpPortBelongToVlanDefault.0",
                "rldot1dStpEnableByDefault.0",
                "rldot1dStpSupportedType.0",
                "rldot1dStpEdgeportSupportInStp.0",
                "rldot1dStpFilterBpdu.0",
                "rldot1dStpFloodBpduMethod.0"}});
        functionManager.put(menuItemBridgeMstpBasicInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[]{
                "rldot1sMstpMaxHopes.0",
                "rldot1sMstpConfigurationName.0",
                "rldot1sMstpRevisionLevel.0",
                "rldot1sMstpDesignatedMaxHopes.0",
                "rldot1sMstpRegionalRoot.0",
                "rldot1sMstpRegionalRootCost.0",
                "rldot1sMstpPendingConfigurationName.0",
                "rldot1sMstpPendingRevisionLevel.0",
                "rldot1sMstpPendingAction.0",
                "rldot1sMstpRemainingHops.0"
            }});
        functionManager.put(menuItemBridgeMstpInstanceInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rldot1sMstpInstanceEntry"}});

        // for機器
        if (this.getStackID() == 0) {
            // Bridge per-port views go through SnmpPort with port -1: dot1dTpPortEntry for
            // statistics, and rldot1sMstpVlanEntry for the stacked VLAN view on the module
            // SnmpPort.
            functionManager.put(menuItemBridgeStatisticsAlone,
                    new Object[]{snmpPort, "run", port, "dot1dTpPortEntry"});
        } else if (this.getStackID() >= 1) {
            functionManager.put(menuItemBridgeMstpVLANInfoUnit,
                    new Object[]{snmpPortModules[this.getGroupIndex() - 1], "run", port, "rldot1sMstpVlanEntry"});
            functionManager.put(menuItemBridgeStatisticsUnit,
                    new Object[]{snmpPortModules[this.getGroupIndex() - 1], "run", port, "dot1dTpPortEntry"});
        }

        // Basic Bridge passes the group name dot1dBase.0 as one entry.
        functionManager.put(menuItemBridgeBasicBridge,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dBase.0"}});
        // Bridge Port Info hands TabDialog one entry name followed by five more names in a single
        // array.
        functionManager.put(menuItemBridgeBridgePort,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{
                "dot1dBasePortEntry",
                "dot1dPortDefaultUserPriority",
                "dot1dPortNumTrafficClasses",
                "dot1dPortGarpJoinTime",
                "dot1dPortGarpLeaveTime",
                "dot1dPortGarpLeaveAllTime"}});
        functionManager.put(menuItemBridge8021pDeviceCap,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dDeviceCapabilities.0", "rldot1dDeviceCapabilities.0"}});
        functionManager.put(menuItemBridge8021pPortGroup,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rldot1dPriorityPortGroupEntry"}});
        functionManager.put(menuItemBridge8021pTrafficClass,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTrafficClassEntry"}});
        functionManager.put(menuItemBridge8021pMacTable,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlBrgMacSwitch"}});
        functionManager.put(menuItemBridge8021pMacBasePriority,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMacBasePrio"}});
    }

    protected void initIGMPMenu() {
        setMenuLabel(menuIGMP, "IGMP");
        setMenuLabel(menuItemIgmpMulticast, "MAC Multicast Info");
        setMenuLabel(menuItemIgmpIgmpInfo, "IGMP Config");

        menuIGMP.add(menuItemIgmpMulticast);
        menuIGMP.add(menuItemIgmpIgmpInfo);

        menuItemIgmpMulticast.addActionListener(this);
        menuItemIgmpIgmpInfo.addActionListener(this);

        // Both IGMP leaves are device-wide. IGMP Config lists four scalars and one name without an
        // instance suffix.
        functionManager.put(menuItemIgmpMulticast,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMacMulticastEnable.0"}});
        functionManager.put(menuItemIgmpIgmpInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{
                "rlIgmpSnoopMibVersion.0",
                "rlIgmpSnoopEnable.0",
                "rlIgmpSnoopHostAgingTime.0",
                "rlIgmpSnoopRouterAgingTime.0",
                "rlIgmpSnoopIGMP224ReportsHandle"}});

    }

	/**
	 * init Fuction For security
	 *
	 */
	protected void initSecurityMenu() {

		// Security Menu Label
		setMenuLabel(menuSecurity,"Security");

		// AAA and the other non-port submenus are labelled the same way in both forms.
		setMenuLabel(menuItemSecurityAAA,"Authentication/Authorization/Accounting");
		setMenuLabel(menuItemSecurityAAABasicInfo,"Basic Info");
		setMenuLabel(menuItemSecurityAAAMethodList,"Method Lists");
		setMenuLabel(menuItemSecurityAAALine,"Lines");
		setMenuLabel(menuItemSecurityAAALocalUser,"Local Users");
		setMenuLabel(menuItemSecurityAAAAuthUser,"Authenticated Users");
		setMenuLabel(menuItemSecurityAAAEAPMethodLists,"EAP Method Lists");
		setMenuLabel(menuItemSecurityAAAPasswordVerification,"Password Verification");


		setMenuLabel(menuItemSecPortBased,"Port-based Authentication");
		// Port-based views are labelled in the form chosen by the stack ID. In stacked form each
		// Unit leaf gets 'Unit n' from setMenuBoxLabel, which re-probes the module table on every
		// call.
		if (getStackID() == 0) {
			setMenuLabel(menuItemSecPortBasedPAEInfoAlone,
					"PAE Port Info");
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEInfoAlone,
					"Authenticator PAE Info");
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEStatAlone,
					"Authenticator PAE Statistics");
			setMenuLabel(menuItemSecPortBasedPAEDiagAlone,
					"Authenticator PAE Diagnostics");
			setMenuLabel(menuItemSecurityPortBasedPAESessionStatsAlone,
					"Authenticator PAE Session Statistics");
		} else if (getStackID() >= 1) {
			setMenuLabel(menuItemSecPortBasedPAEInfo,"PAE Port Info");
			setMenuBoxLabel(menuItemSecPortBasedPAEInfoUnit);
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEInfo,"Authenticator PAE Info");
			setMenuBoxLabel(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEStat,"Authenticator PAE Statistics");
			setMenuBoxLabel(menuItemSecPortBasedAuthenticatorPAEStatUnit);
			setMenuLabel(menuItemSecPortBasedPAEDiag,"Authenticator PAE Diagnostics");
			setMenuBoxLabel(menuItemSecPortBasedPAEDiagUnit);
			setMenuLabel(menuItemSecurityPortBasedPAESessionStats,"Authenticator PAE Session Statistics");
			setMenuBoxLabel(menuItemSecurityPortBasedPAESessionStatsUnit);
		}

		setMenuLabel(menuItemSecurityRadius,"RADIUS");
		setMenuLabel(menuItemSecurityRadiusBasicInfo,"Basic Info");
		setMenuLabel(menuItemSecurityRadiusServerInfo,"RADIUS Server Info");
		setMenuLabel(menuItemSecurityRadiusAuthenticClient,"Authentication Client Info");
		setMenuLabel(menuItemSecurityRadiusAuthenticServer,"Authentication Server Info");
		setMenuLabel(menuItemSecurityRadiusAccountClient,"Accounting Client Info");
		setMenuLabel(menuItemSecurityRadiusAccountServer,"Accounting Server Info");

		setMenuLabel(menuItemSecurityTacacs,"TACACS+");
		setMenuLabel(menuItemSecurityTacacsBasicInfo,"Basic Info");
		setMenuLabel(menuItemSecurityTacacsServerInfo,"TACACS+ Server Info");

		// SSH
		setMenuLabel(menuItemSecuritySecureShell,"Secure Shell");
		setMenuLabel(menuItemSecuritySecShllSSHServer,"SSH Server");
		setMenuLabel(menuItemSecuritySecShllSSHClient,"SSH Client");

		// Secure Socket Layer
		setMenuLabel( menuItemSecuritySocketLayer,"Secure Socket Layer");
		setMenuLabel(menuItemSecuritySocketLyrBasicInfo,"Basic Info");
		setMenuLabel(menuItemSecurityScktLyrCertGeneration,"Certificate Generation");
		setMenuLabel(menuItemSecurityScktLyrExportCert,"Export Certificate");
		setMenuLabel(menuItemSecurityScktLyrImportCert,"Import Certificate");

		//set Security Menu Tree
		menuSecurity.add(menuItemSecurityAAA);
		menuItemSecurityAAA.add(menuItemSecurityAAABasicInfo);
		menuItemSecurityAAA.add(menuItemSecurityAAAMethodList);
		menuItemSecurityAAA.add(menuItemSecurityAAALine);
		menuItemSecurityAAA.add(menuItemSecurityAAALocalUser);
		menuItemSecurityAAA.add(menuItemSecurityAAAAuthUser);
		menuItemSecurityAAA.add(menuItemSecurityAAAEAPMethodLists);
		menuItemSecurityAAA.add(menuItemSecurityAAAPasswordVerification);

		// Standalone form: the five port-based leaves go directly under Port-based Authentication.
		if (getStackID() == 0) {
			menuSecurity.add(menuItemSecPortBased);
			menuItemSecPortBased.add(menuItemSecPortBasedPAEInfoAlone);
			menuItemSecPortBased
					.add(menuItemSecPortBasedAuthenticatorPAEInfoAlone);
			menuItemSecPortBased
					.add(menuItemSecPortBasedAuthenticatorPAEStatAlone);
			menuItemSecPortBased
					.add(menuItemSecPortBasedPAEDiagAlone);
			menuItemSecPortBased.add(
					menuItemSecurityPortBasedPAESessionStatsAlone);
		} else if (getStackID() >= 1) {
			// Stacked form: each of the five views becomes a JMenu under Port-based Authentication
			// holding its own Unit leaf.
			menuSecurity.add(menuItemSecPortBased);
			menuItemSecPortBased.add(menuItemSecPortBasedPAEInfo);
			menuItemSecPortBasedPAEInfo.add(menuItemSecPortBasedPAEInfoUnit);
			menuSecurity.add(menuItemSecPortBased);
			menuItemSecPortBased.add(menuItemSecPortBasedAuthenticatorPAEInfo);
			menuItemSecPortBasedAuthenticatorPAEInfo.add(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
			menuSecurity.add(menuItemSecPortBased);
			menuItemSecPortBased
					.add(menuItemSecPortBasedAuthenticatorPAEStat);
			menuItemSecPortBasedAuthenticatorPAEStat.add(menuItemSecPortBasedAuthenticatorPAEStatUnit);

			menuSecurity.add(menuItemSecPortBased);
			menuItemSecPortBased
					.add(menuItemSecPortBasedPAEDiag);
			menuItemSecPortBasedPAEDiag.add(menuItemSecPortBasedPAEDiagUnit);

			menuSecurity.add(menuItemSecPortBased);
			menuItemSecPortBased.add(
					menuItemSecurityPortBasedPAESessionStats);
			menuItemSecurityPortBasedPAESessionStats.add(menuItemSecurityPortBasedPAESessionStatsUnit);

		}

		menuSecurity.add(menuItemSecurityRadius);
		menuItemSecurityRadius.add(menuItemSecurityRadiusBasicInfo);
		menuItemSecurityRadius.add(menuItemSecurityRadiusServerInfo);
		menuItemSecurityRadius.add(menuItemSecurityRadiusAuthenticClient);
		menuItemSecurityRadius.add(menuItemSecurityRadiusAuthenticServer);
		menuItemSecurityRadius.add(menuItemSecurityRadiusAccountClient);
		menuItemSecurityRadius.add(menuItemSecurityRadiusAccountServer);

		//set TACACS+ tree
		menuSecurity.add(menuItemSecurityTacacs);
		menuItemSecurityTacacs.add(menuItemSecurityTacacsBasicInfo);
		menuItemSecurityTacacs.add(menuItemSecurityTacacsServerInfo);

		/*** SSH **/
		menuSecurity.add(menuItemSecuritySecureShell);
		menuItemSecuritySecureShell.add(menuItemSecuritySecShllSSHServer);
		menuItemSecuritySecureShell.add(menuItemSecuritySecShllSSHClient);
		/** Secure Socket Layer **/
		menuSecurity.add(menuItemSecuritySocketLayer);
		menuItemSecuritySocketLayer.add(menuItemSecuritySocketLyrBasicInfo);
		menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrCertGeneration);
		menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrExportCert);
		menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrImportCert);

		//Add Action Listener
		menuItemSecurityAAABasicInfo.addActionListener(this);
		// The remaining AAA leaves and the RADIUS, TACACS+, SSH and SSL leaves get this helper as
		// listener in both forms.
		menuItemSecurityAAAMethodList.addActionListener(this);
		menuItemSecurityAAALine.addActionListener(this);
		menuItemSecurityAAALocalUser.addActionListener(this);
		menuItemSecurityAAAAuthUser.addActionListener(this);
		menuItemSecurityAAAEAPMethodLists.addActionListener(this);
		menuItemSecurityAAAPasswordVerification.addActionListener(this);
		// Only the placed form of the port-based views gets a listener, as in the tree pass above.
		if (getStackID() == 0) {
			menuItemSecPortBasedPAEInfoAlone.addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEInfoAlone.addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEStatAlone.addActionListener(this);
			menuItemSecPortBasedPAEDiagAlone.addActionListener(this);
			menuItemSecurityPortBasedPAESessionStatsAlone.addActionListener(this);
		} else if (getStackID() >= 1) {
			menuItemSecPortBasedPAEInfoUnit.addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEInfoUnit.addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEStatUnit.addActionListener(this);
			menuItemSecPortBasedPAEDiagUnit.addActionListener(this);
			menuItemSecurityPortBasedPAESessionStatsUnit.addActionListener(this);
		}
		menuItemSecurityRadiusBasicInfo.addActionListener(this);
		menuItemSecurityRadiusServerInfo.addActionListener(this);
		menuItemSecurityRadiusAuthenticClient.addActionListener(this);
		menuItemSecurityRadiusAuthenticServer.addActionListener(this);
		menuItemSecurityRadiusAccountClient.addActionListener(this);
		menuItemSecurityRadiusAccountServer.addActionListener(this);

		menuItemSecurityTacacsBasicInfo.addActionListener(this);
		menuItemSecurityTacacsServerInfo.addActionListener(this);
		// SSH
		menuItemSecuritySecShllSSHServer.addActionListener(this);
		menuItemSecuritySecShllSSHClient.addActionListener(this);

		// Secure Socket Layer
		menuItemSecuritySocketLyrBasicInfo.addActionListener(this);

		menuItemSecurityScktLyrCertGeneration.addActionListener(this);
		menuItemSecurityScktLyrExportCert.addActionListener(this);
		menuItemSecurityScktLyrImportCert.addActionListener(this);

		//Tag functions to the corresponding menuItems
		final Integer port = new Integer(-1);
		// AAA Basic Info reads seventeen scalars in one TabDialog, starting with
		// dot1xPaeSystemAuthControl.0.
		functionManager.put(menuItemSecurityAAABasicInfo,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"dot1xPaeSystemAuthControl.0","rlAAARetries.0","rlAAARadiusEnabled.0","rlAAATacacsEnabled.0","rlAAALocalUserEnabled.0","rlAAASystemPasswordEnabled.0","rlAAALinePasswordEnabled.0","rlAAAAlwaysSuccessEnabled.0","rlAAARadiusSupported.0","rlAAATacacsSupported.0","rlAAALocalUserSupported.0","rlAAASystemPasswordSupported.0","rlAAALineAlwaysSuccessSupported.0","rlAAAEapCurrentMethodList.0","rlAAAAuditingEnable.0","rlAAAAccountingMngMethod.0","rlAAAAccountingDot1xMethod.0" }});
		functionManager.put(menuItemSecurityAAAMethodList,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlAAAMethodListTable"}});
		functionManager.put(menuItemSecurityAAALine,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlAAALineEntry"}});
		functionManager.put(menuItemSecurityAAALocalUser,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlAAALocalUserEntry"}});
		functionManager.put(menuItemSecurityAAAAuthUser,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlAAAUserEntry"}});
		functionManager.put(menuItemSecurityAAAEAPMethodLists,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlAAAEapMethodListEntry"}});
    functionManager.put(menuItemSecurityAAAPasswordVerification,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlAAASystemPasswordVerificationAndSettingEntry"}});

		// Standalone 802.1X views bind snmpPort with the five tables dot1xPaePortEntry,
		// dot1xAuthConfigEntry, dot1xAuthStatsEntry, dot1xAuthDiagEntry and
		// dot1xAuthSessionStatsEntry.
		if (getStackID() == 0) {
			functionManager.put(menuItemSecPortBasedPAEInfoAlone,
					new Object[] { snmpPort, "run", port,
							"dot1xPaePortEntry" });
			functionManager.put(
					menuItemSecPortBasedAuthenticatorPAEInfoAlone,
					new Object[] { snmpPort, "run", port,
							"dot1xAuthConfigEntry" });
			functionManager.put(
					menuItemSecPortBasedAuthenticatorPAEStatAlone,
					new Object[] { snmpPort, "run", port,
							"dot1xAuthStatsEntry" });
			functionManager.put(menuItemSecPortBasedPAEDiagAlone,
					new Object[] { snmpPort, "run", port,
							"dot1xAuthDiagEntry" });
			functionManager
					.put(
							menuItemSecurityPortBasedPAESessionStatsAlone,
							new Object[] { snmpPort, "run", port,
									"dot1xAuthSessionStatsEntry" });
		} else if (getStackID() >= 1) {
			// Stacked form binds the same five tables to snmpPortModules[getGroupIndex() - 1],
			// which requires a group index from 1 to the module count.
			functionManager.put(menuItemSecPortBasedPAEInfoUnit,
					new Object[] { snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xPaePortEntry" });
			functionManager.put(menuItemSecPortBasedAuthenticatorPAEInfoUnit,
					new Object[] { snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xAuthConfigEntry" });
			functionManager.put(menuItemSecPortBasedAuthenticatorPAEStatUnit,
					new Object[] { snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xAuthStatsEntry" });
			functionManager.put(menuItemSecPortBasedPAEDiagUnit,
					new Object[] { snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xAuthDiagEntry" });
			functionManager.put(menuItemSecurityPortBasedPAESessionStatsUnit,
					new Object[] { snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xAuthSessionStatsEntry" });
		}

		functionManager.put(menuItemSecurityRadiusBasicInfo,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlRadius.0"}});
		functionManager.put(menuItemSecurityRadiusServerInfo,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlRadiusServerEntry"}});
		// The authentication and accounting client leaves each list two scalars, while the server
		// leaves read whole tables.
		functionManager.put(menuItemSecurityRadiusAuthenticClient,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"radiusAuthClientInvalidServerAddresses.0","radiusAuthClientIdentifier.0"}});
		functionManager.put(menuItemSecurityRadiusAuthenticServer,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"radiusAuthServerTable"}});
		functionManager.put(menuItemSecurityRadiusAccountClient,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"radiusAccClientInvalidServerAddresses.0","radiusAccClientIdentifier.0"}});
		functionManager.put(menuItemSecurityRadiusAccountServer,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"radiusAccServerTable"}});

		functionManager.put(menuItemSecurityTacacsBasicInfo,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlTacacsMibVersion.0","rlTacacsGlobalDefaultTimeout.0","rlTacacsGlobalDefaultKey.0","rlTacacsGlobalDefaultSourceIpInterface.0"}});
		functionManager.put(menuItemSecurityTacacsServerInfo,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlTacacsServerEntry"}});
		// SSH
		functionManager.put(menuItemSecuritySecShllSSHServer,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlSshServer"}});
		functionManager.put(menuItemSecuritySecShllSSHClient,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlSshClient"}});

		// Secure Socket Layer
		functionManager.put(menuItemSecuritySocketLyrBasicInfo,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlSslCertificateSave.0","rlSslCertificateSaveFormat.0","rlSslImportedPKCS12CertificatePassphrase.0"}});
		functionManager.put(menuItemSecurityScktLyrCertGeneration,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlSslCertificateGenerationTable"}});
		functionManager.put(menuItemSecurityScktLyrExportCert,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlSslCertificateExportTable"}});
		// Import Certificate names one fully indexed instance, rlSslCertificateImportEntry.1.1.0,
		// not the whole table.
		functionManager.put(menuItemSecurityScktLyrImportCert,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlSslCertificateImportEntry.1.1.0"}});

	}

    protected void initRMONMenu() {

        // RMON
        setMenuLabel(menuRMON, "RMON");
        // RMON has no unit form: five flat leaves, each opening a single RMON table through
        // TabDialog.
        setMenuLabel(menuItemRMONStatistics, "Statistics");
        setMenuLabel(menuItemRMONHistCtrl, "History Control Table");
        setMenuLabel(menuItemRMONAlarm, "Alarm Table");
        setMenuLabel(menuItemRMONEventCtrl, "Event Table");
        setMenuLabel(menuItemRMONEventLog, "Event Log");

        // addObject
        menuRMON.add(menuItemRMONStatistics);
        menuRMON.add(menuItemRMONHistCtrl);
        menuRMON.add(menuItemRMONAlarm);
        menuRMON.add(menuItemRMONEventCtrl);
        menuRMON.add(menuItemRMONEventLog);

        // addListener
        menuItemRMONStatistics.addActionListener(this);
        menuItemRMONHistCtrl.addActionListener(this);
        menuItemRMONAlarm.addActionListener(this);
        menuItemRMONEventCtrl.addActionListener(this);
        menuItemRMONEventLog.addActionListener(this);

        // addFunctionManager
        functionManager.put(menuItemRMONStatistics,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"etherStatsTable"}});
        functionManager.put(menuItemRMONHistCtrl,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"historyControlTable"}});
        functionManager.put(menuItemRMONAlarm,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"alarmTable"}});
        functionManager.put(menuItemRMONEventCtrl,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"eventTable"}});
        functionManager.put(menuItemRMONEventLog,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"logTable"}});

    }

    protected void initPortMenu() {

        // Port
        setMenuLabel(menuPort, "Port");

        // Labelling pass for Port. Every per-port view labels either its Alone leaf or its JMenu
        // plus Unit leaf, and getStackID() is queried again for each block.
        if (getStackID() == 0) {
            setMenuLabel(menuItemPortUtilizationAlone, "Utilization");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortUtilization, "Utilization");
            setMenuBoxLabel(menuItemPortUtilizationUnit);
        }

        // Interface Info is a JMenu in both forms; only Standard and Test Interface below it
        // change form.
        setMenuLabel(menuItemPortInterface, "Interface Info");

        if (getStackID() == 0) {
            setMenuLabel(menuItemPortInterfaceStandardAlone, "Standard");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortInterfaceStandard, "Standard");
            setMenuBoxLabel(menuItemPortInterfaceStandardUnit);
        }

        if (getStackID() == 0) {
            setMenuLabel(menuItemPortInterfaceTestIntAlone, "Test Interface");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortInterfaceTestInt, "Test Interface");
            setMenuBoxLabel(menuItemPortInterfaceTestIntUnit);
        }

        setMenuLabel(menuItemPortInterfaceAdditionalInfo, "Additional Info");

        if (getStackID() == 0) {
            setMenuLabel(menuItemPortErrorStatsStandardAlone, "Error Statistics");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortErrorStatsStandard, "Error Statistics");
            setMenuBoxLabel(menuItemPortErrorStatsStandardUnit);
        }

        if (getStackID() == 0) {
            setMenuLabel(menuItemPortDetaiPortConfiglAlone, "Detail Info");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortDetailPortConfig, "Detail Info");
            setMenuBoxLabel(menuItemPortDetaiPortConfiglUnit);
        }

        if (getStackID() == 0) {
            setMenuLabel(menuItemPortPoEPortStatsAlone, "POE Port Status");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortPoEPortStats, "POE Port Status");
            // POE Port Status uses setMenuBoxLabelPoe with the stack ID, so on a unit that is not
            // among the PoE module positions the Unit leaf shows 'Unit n' but disabled.
            setMenuBoxLabelPoe(menuItemPortPoEPortStatsUnit, getStackID());
        }

        setMenuLabel(menuItemPortSpanningTree, "Spanning Tree Info");

        setMenuLabel(menuItemPortSpanningTreeSTP, "STP");
        if (getStackID() == 0) {
            setMenuLabel(menuItemPortSpanningTreeSTPStandardAlone, "Standard");
            setMenuLabel(menuItemPortSpanningTreeSTPAdditionalAlone, "Additional Info");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortSpanningTreeSTPStandard, "Standard");
            setMenuBoxLabel(menuItemPortSpanningTreeSTPStandardUnit);
            setMenuLabel(menuItemPortSpanningTreeSTPAdditional, "Additional Info");
            setMenuBoxLabel(menuItemPortSpanningTreeSTPAdditionalUnit);
        }

        setMenuLabel(menuItemPortSpanningTreeMSTP, "MSTP");
        if (getStackID() == 0) {
            setMenuLabel(menuItemPortSpanningTreeMSTPMstiAlone, "MSTI");
            setMenuLabel(menuItemPortSpanningTreeMSTPCistAlone, "CIST");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortSpanningTreeMSTPMsti, "MSTI");
            setMenuBoxLabel(menuItemPortSpanningTreeMSTPMstiUnit);
            setMenuLabel(menuItemPortSpanningTreeMSTPCist, "CIST");
            setMenuBoxLabel(menuItemPortSpanningTreeMSTPCistUnit);
        }

        if (getStackID() == 0) {
            setMenuLabel(menuItemPortEnableAlone, "Enable");
            setMenuLabel(menuItemPortDisableAlone, "Disable");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortEnable, "Enable");
            setMenuBoxLabel(menuItemPortEnableUnit);
            setMenuLabel(menuItemPortDisable, "Disable");
            setMenuBoxLabel(menuItemPortDisableUnit);
        }

        // Port Lock and its two leaves have no unit form and are labelled unconditionally.
        setMenuLabel(menuItemPortLock, "Port Lock");
        setMenuLabel(menuItemPortLockBasic, "Basic Info");

        setMenuLabel(menuItemPortLockInterfaces, "Interfaces Range");

        setMenuLabel(menuItemPortMacControl, "MAC Control");
        if (getStackID() == 0) {
            setMenuLabel(menuItemPortMacControlSublayerAlone, "MAC Control Sublayer");
            setMenuLabel(menuItemPortMacControlPauseAlone, "MAC Control PAUSE");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortMacControlSublayer, "MAC Control Sublayer");
            setMenuBoxLabel(menuItemPortMacControlSublayerUnit);
            setMenuLabel(menuItemPortMacControlPause, "MAC Control PAUSE");
            setMenuBoxLabel(menuItemPortMacControlPauseUnit);
        }

        // Four trunking leaves are labelled unconditionally; only Aggregation Port Info depends on
        // the stack ID.
        setMenuLabel(menuItemPortTrunking, "Port Trunking");
        setMenuLabel(menuItemPortTrunkingBasicInfo, "Basic Info");
        setMenuLabel(menuItemPortTrunkingBalanceCriteria, "Balancing Criteria");
        setMenuLabel(menuItemPortTrunkingAggreInfo, "Aggregator Info");

        setMenuLabel(menuItemPortTrunkingAggrePortList, "Aggregator Port List");
        if (getStackID() == 0) {
            setMenuLabel(menuItemPortTrunkingAggrePortInfoAlone, "Aggregation Port Info");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortTrunkingAggrePortInfo, "Aggregation Port Info");
            setMenuBoxLabel(menuItemPortTrunkingAggrePortInfoUnit);
        }

        setMenuLabel(menuItemPortStormControl, "Storm Control");
        setMenuLabel(menuItemPortStormControlBasicInfo, "Basic Info");

        if (getStackID() == 0) {
            setMenuLabel(menuItemPortStormControlProtectionAlone, "Storm Control Protection");
            setMenuLabel(menuItemPortStormControlGroupAlone, "Storm Conrtol Group");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortStormControlProtection, "Storm Control Protection");
            setMenuBoxLabel(menuItemPortStormControlProtectionUnit);
            setMenuLabel(menuItemPortStormControlGroup, "Storm Conrtol Group");
            setMenuBoxLabel(menuItemPortStormControlGroupUnit);
        }

        // addObject
        if (getStackID() == 0) {
            // Tree pass: standalone leaves go straight into Port or its submenus, and stacked
            // forms add a JMenu with one Unit leaf.
            menuPort.add(menuItemPortUtilizationAlone);
        } else if (getStackID() >= 1) {
            menuPort.add(menuItemPortUtilization);
            menuItemPortUtilization.add(menuItemPortUtilizationUnit);
        }

        // Separators split Utilization from the information views, those from Enable and Disable,
        // and those from Port Lock, MAC Control, Trunking and Storm Control.
        menuPort.addSeparator();

        menuPort.add(menuItemPortInterface);

        if (getStackID() == 0) {
            menuItemPortInterface.add(menuItemPortInterfaceStandardAlone);
        } else if (getStackID() >= 1) {
            menuItemPortInterface.add(menuItemPortInterfaceStandard);
            menuItemPortInterfaceStandard.add(menuItemPortInterfaceStandardUnit);
        }

        // Additional Info sits between Standard and Test Interface in both forms.
        menuItemPortInterface.add(menuItemPortInterfaceAdditionalInfo);

        if (getStackID() == 0) {
            menuItemPortInterface.add(menuItemPortInterfaceTestIntAlone);
        } else if (getStackID() >= 1) {
            menuItemPortInterface.add(menuItemPortInterfaceTestInt);
            menuItemPortInterfaceTestInt.add(menuItemPortInterfaceTestIntUnit);
        }

        if (getStackID() == 0) {
            menuPort.add(menuItemPortErrorStatsStandardAlone);
        } else if (getStackID() >= 1) {
            menuPort.add(menuItemPortErrorStatsStandard);
            menuItemPortErrorStatsStandard.add(menuItemPortErrorStatsStandardUnit);
        }

        if (getStackID() == 0) {
            menuPort.add(menuItemPortDetaiPortConfiglAlone);
        } else if (getStackID() >= 1) {
            menuPort.add(menuItemPortDetailPortConfig);
            menuItemPortDetailPortConfig.add(menuItemPortDetaiPortConfiglUnit);
        }

        if (getStackID() == 0) {
            menuPort.add(menuItemPortPoEPortStatsAlone);
        } else if (getStackID() >= 1) {
            menuPort.add(menuItemPortPoEPortStats);
            menuItemPortPoEPortStats.add(menuItemPortPoEPortStatsUnit);
        }

        menuPort.add(menuItemPortSpanningTree);

        menuItemPortSpanningTree.add(menuItemPortSpanningTreeSTP);
        if (getStackID() == 0) {
            menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPStandardAlone);
            menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPAdditionalAlone);
        } else if (getStackID() >= 1) {
            menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPStandard);
            menuItemPortSpanningTreeSTPStandard.add(menuItemPortSpanningTreeSTPStandardUnit);
            menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPAdditional);
            menuItemPortSpanningTreeSTPAdditional.add(menuItemPortSpanningTreeSTPAdditionalUnit);
        }

        menuItemPortSpanningTree.add(menuItemPortSpanningTreeMSTP);
        if (getStackID() == 0) {
            menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPMstiAlone);
            menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPCistAlone);
        } else if (getStackID() >= 1) {
            menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPMsti);
            menuItemPortSpanningTreeMSTPMsti.add(menuItemPortSpanningTreeMSTPMstiUnit);
            menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPCist);
            menuItemPortSpanningTreeMSTPCist.add(menuItemPortSpanningTreeMSTPCistUnit);
        }

        menuPort.addSeparator();

        if (getStackID() == 0) {
            menuPort.add(menuItemPortEnableAlone);
            menuPort.add(menuItemPortDisableAlone);
        } else if (getStackID() >= 1) {
            menuPort.add(menuItemPortEnable);
            menuItemPortEnable.add(menuItemPortEnableUnit);
            menuPort.add(menuItemPortDisable);
            menuItemPortDisable.add(menuItemPortDisableUnit);
        }

        menuPort.addSeparator();

        menuPort.add(menuItemPortLock);
        menuItemPortLock.add(menuItemPortLockBasic);
        menuItemPortLock.add(menuItemPortLockInterfaces);

        menuPort.add(menuItemPortMacControl);
        if (getStackID() == 0) {
            menuItemPortMacControl.add(menuItemPortMacControlSublayerAlone);
            menuItemPortMacControl.add(menuItemPortMacControlPauseAlone);
        } else if (getStackID() >= 1) {
            menuItemPortMacControl.add(menuItemPortMacControlSublayer);
            menuItemPortMacControlSublayer.add(menuItemPortMacControlSublayerUnit);
            menuItemPortMacControl.add(menuItemPortMacControlPause);
            menuItemPortMacControlPause.add(menuItemPortMacControlPauseUnit);
        }

        menuPort.add(menuItemPortTrunking);
        menuItemPortTrunking.add(menuItemPortTrunkingBasicInfo);
        menuItemPortTrunking.add(menuItemPortTrunkingBalanceCriteria);
        menuItemPortTrunking.add(menuItemPortTrunkingAggreInfo);

        menuItemPortTrunking.add(menuItemPortTrunkingAggrePortList);
        if (getStackID() == 0) {
            menuItemPortTrunking.add(menuItemPortTrunkingAggrePortInfoAlone);
        } else if (getStackID() >= 1) {
            menuItemPortTrunking.add(menuItemPortTrunkingAggrePortInfo);
            menuItemPortTrunkingAggrePortInfo.add(menuItemPortTrunkingAggrePortInfoUnit);
        }

        menuPort.add(menuItemPortStormControl);
        menuItemPortStormControl.add(menuItemPortStormControlBasicInfo);

        if (getStackID() == 0) {
            menuItemPortStormControl.add(menuItemPortStormControlProtectionAlone);
            menuItemPortStormControl.add(menuItemPortStormControlGroupAlone);
        } else if (getStackID() >= 1) {
            menuItemPortStormControl.add(menuItemPortStormControlProtection);
            menuItemPortStormControlProtection.add(menuItemPortStormControlProtectionUnit);
            menuItemPortStormControl.add(menuItemPortStormControlGroup);
            menuItemPortStormControlGroup.add(menuItemPortStormControlGroupUnit);
        }

        // addListener
        menuItemPortUtilizationAlone.addActionListener(this);
        // Listeners go on both forms of every pair whatever the stack ID. The form left out of the
        // tree cannot be clicked, and only the placed form gets a functionManager entry below.
        menuItemPortUtilizationUnit.addActionListener(this);
        menuItemPortInterfaceStandardAlone.addActionListener(this);
        menuItemPortInterfaceStandardUnit.addActionListener(this);
        menuItemPortInterfaceAdditionalInfo.addActionListener(this);
        menuItemPortInterfaceTestIntAlone.addActionListener(this);
        menuItemPortInterfaceTestIntUnit.addActionListener(this);
        menuItemPortErrorStatsStandardAlone.addActionListener(this);
        menuItemPortErrorStatsStandardUnit.addActionListener(this);
        menuItemPortErrorStatsPrivate.addActionListener(this);
        menuItemPortDetaiPortConfiglAlone.addActionListener(this);
        menuItemPortDetaiPortConfiglUnit.addActionListener(this);
        menuItemPortPoEPortStatsAlone.addActionListener(this);
        menuItemPortPoEPortStatsUnit.addActionListener(this);
        menuItemPortSpanningTreeSTPStandardAlone.addActionListener(this);
        menuItemPortSpanningTreeSTPStandardUnit.addActionListener(this);
        menuItemPortSpanningTreeSTPAdditionalAlone.addActionListener(this);
        menuItemPortSpanningTreeSTPAdditionalUnit.addActionListener(this);
        menuItemPortSpanningTreeMSTPMstiAlone.addActionListener(this);
        menuItemPortSpanningTreeMSTPCistAlone.addActionListener(this);
        menuItemPortSpanningTreeMSTPMstiUnit.addActionListener(this);
        menuItemPortSpanningTreeMSTPCistUnit.addActionListener(this);
        menuItemPortEnableAlone.addActionListener(this);
        menuItemPortDisableAlone.addActionListener(this);
        menuItemPortEnableUnit.addActionListener(this);
        menuItemPortDisableUnit.addActionListener(this);
        menuItemPortLockBasic.addActionListener(this);
        menuItemPortLockInterfaces.addActionListener(this);
        menuItemPortMacControlSublayerAlone.addActionListener(this);
        menuItemPortMacControlSublayerUnit.addActionListener(this);
        menuItemPortMacControlPauseAlone.addActionListener(this);
        menuItemPortMacControlPauseUnit.addActionListener(this);
        menuItemPortTrunkingBasicInfo.addActionListener(this);
        menuItemPortTrunkingBalanceCriteria.addActionListener(this);
        menuItemPortTrunkingAggreInfo.addActionListener(this);
        menuItemPortTrunkingAggrePortList.addActionListener(this);
        menuItemPortTrunkingAggrePortInfoAlone.addActionListener(this);
        menuItemPortTrunkingAggrePortInfoUnit.addActionListener(this);
        menuItemPortStormControlBasicInfo.addActionListener(this);
        menuItemPortStormControlProtectionUnit.addActionListener(this);
        menuItemPortStormControlGroupUnit.addActionListener(this);
        menuItemPortStormControlProtectionAlone.addActionListener(this);
        menuItemPortStormControlGroupAlone.addActionListener(this);

        Integer port = new Integer(-1);

        // addFunctionManager
        if (getStackID() == 0) {
            // Standalone form: each per-port view is bound to snmpPort with port -1. Enable and
            // Disable name snmpSet on ifAdminStatus with PORT_UP or PORT_DOWN as the value.
            functionManager.put(menuItemPortUtilizationAlone, new Object[] {snmpPort, "run", port, "utilization"});
            functionManager.put(menuItemPortInterfaceStandardAlone,
                                new Object[] {snmpPort, "run", port, "ifXEntry"});
            functionManager.put(menuItemPortInterfaceTestIntAlone,
                                new Object[] {snmpPort, "run", port, "rlPhyTestSetEntry"});
            functionManager.put(menuItemPortErrorStatsStandardAlone,
                                new Object[] {snmpPort, "run", port, "dot3StatsEntry"});
            functionManager.put(menuItemPortDetaiPortConfiglAlone,
                                new Object[] {snmpPort, "run", port, "swIfEntry"});
            // The standalone PoE view always reads rlPethPsePortEntry with suffix 1.
            functionManager.put(menuItemPortPoEPortStatsAlone,
                                new Object[] {snmpPort, "run", port, "rlPethPsePortEntry.1"});
            functionManager.put(menuItemPortSpanningTreeSTPStandardAlone,
                                new Object[] {snmpPort, "run", port, "dot1dStpExtPortEntry"});
            functionManager.put(menuItemPortSpanningTreeSTPAdditionalAlone,
                                new Object[] {snmpPort, "run", port, "rldot1dStpPortEntry"});
            functionManager.put(menuItemPortSpanningTreeMSTPMstiAlone,
                                new Object[] {snmpPort, "run", port, "rldot1sMstpInstancePortEntry.1"});
            functionManager.put(menuItemPortSpanningTreeMSTPCistAlone,
                                new Object[] {snmpPort, "run", port, "rldot1sMstpExtPortEntry"});
            functionManager.put(menuItemPortEnableAlone,
                                new Object[] {snmpPort, "snmpSet", port, "ifAdminStatus", MenuHelperBase.PORT_UP});
            functionManager.put(menuItemPortDisableAlone,
                                new Object[] {snmpPort, "snmpSet", port, "ifAdminStatus", MenuHelperBase.PORT_DOWN});
            functionManager.put(menuItemPortMacControlSublayerAlone,
                                new Object[] {snmpPort, "run", port, "dot3ControlEntry"});
            functionManager.put(menuItemPortMacControlPauseAlone,
                                new Object[] {snmpPort, "run", port, "dot3PauseEntry"});
            functionManager.put(menuItemPortStormControlProtectionAlone,
                                new Object[] {snmpPort, "run", port, "rlStormCtrlEntry"});
            functionManager.put(menuItemPortStormControlGroupAlone,
                                new Object[] {snmpPort, "run", port, "rlStormCtrlGroupEntry"});
            functionManager.put(menuItemPortTrunkingAggrePortInfoAlone,
                                new Object[] {snmpPort, "run", port, "dot3adAggPortEntry"});
        } else if (getStackID() >= 1) {
            // Stacked form binds the module SnmpPort at getGroupIndex() - 1, so the group index
            // must lie between 1 and the number of modules found by init().
            functionManager.put(menuItemPortUtilizationUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "utilization"});
            functionManager.put(menuItemPortInterfaceStandardUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "ifXEntry"});
            functionManager.put(menuItemPortInterfaceTestIntUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "rlPhyTestSetEntry"});
            functionManager.put(menuItemPortErrorStatsStandardUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "dot3StatsEntry"});
            functionManager.put(menuItemPortDetaiPortConfiglUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "swIfEntry"});

            // PoE: find the stack unit ID that belongs to the selected group (units 0-6)

            SnmpVariable snmpVariable = null;
            // The scan below repeats the one in initAgentMenu: positions 0 to 6, skipping any
            // where a get or the parse fails, counting unit values of 6 or less until the count
            // equals the group index.
            SnmpVariable snmpVariable2 = null;
            String productID = null;

            int no = 0;
            int currentStackId = 0;
            int realCurrentStackId = 0;

            for (int i = 0; i <= MAX_STACK_NUM; i++) {
                try {
                    snmpVariable = SnmpAccess.snmpGet("rlStackCurrentUnitId." + i);
                    snmpVariable2 = SnmpAccess.snmpGet("rlPhdStackProductID." + i);

                    productID = snmpVariable2.getStringValue();
                    currentStackId = Integer.parseInt(snmpVariable.getStringValue());

                    if (currentStackId <= MAX_STACK_NUM) {
                        no++;
                    }

                    // Example: group index 1 and position 0 reads unit 3. no becomes 1,
                    // realCurrentStackId becomes 3, and the PoE view reads rlPethPsePortEntry.3;
                    // with no match the suffix is .0.
                    if (no == getGroupIndex()) {
                        realCurrentStackId = currentStackId;
                        break;
                    }
                } catch (Exception e) {
                }
            }
            // PoE
            functionManager.put(menuItemPortPoEPortStatsUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "rlPethPsePortEntry." + realCurrentStackId});
            // STP
            functionManager.put(menuItemPortSpanningTreeSTPStandardUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "dot1dStpExtPortEntry"});
            // STP, MSTP, Enable, Disable, MAC Control, Storm Control and Trunking unit entries all
            // use the same module SnmpPort as the views above.
            functionManager.put(menuItemPortSpanningTreeSTPAdditionalUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "rldot1dStpPortEntry"});
            // MSTP
            functionManager.put(menuItemPortSpanningTreeMSTPMstiUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "rldot1sMstpInstancePortEntry.1"});
            functionManager.put(menuItemPortSpanningTreeMSTPCistUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "rldot1sMstpExtPortEntry"});
            // Enable / Disable
            functionManager.put(menuItemPortEnableUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "snmpSet", port, "ifAdminStatus", MenuHelperBase.PORT_UP});
            functionManager.put(menuItemPortDisableUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "snmpSet", port, "ifAdminStatus", MenuHelperBase.PORT_DOWN});

            // MAC Control
            functionManager.put(menuItemPortMacControlSublayerUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "dot3ControlEntry"});
            functionManager.put(menuItemPortMacControlPauseUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "dot3PauseEntry"});

            // Storm Control
            functionManager.put(menuItemPortStormControlProtectionUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "rlStormCtrlEntry"});
            functionManager.put(menuItemPortStormControlGroupUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "rlStormCtrlGroupEntry"});
            // Trunking
            functionManager.put(menuItemPortTrunkingAggrePortInfoUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "dot3adAggPortEntry"});
        }

        // Device-wide Port views are mapped the same way in both forms, after the stack-dependent
        // ones.
        functionManager.put(menuItemPortInterfaceAdditionalInfo,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"rlIfInterfaces"}});
        functionManager.put(menuItemPortErrorStatsPrivate,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot3HCStatsEntry"}});

        functionManager.put(menuItemPortLockBasic,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"swIfPortLockSupport.0", "swIfPortLockActionSupport.0", "swIfPortLockTrapSupport.0"}});
        functionManager.put(menuItemPortLockInterfaces,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"swIfPortLockIfRangeEntry"}});
        // Port Trunking
        functionManager.put(menuItemPortTrunkingBasicInfo,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"rlDot3adAgg.0"}});
        functionManager.put(menuItemPortTrunkingBalanceCriteria,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"rlDot3adAggBalanceEntry"}});
        functionManager.put(menuItemPortTrunkingAggreInfo,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot3adAggTable"}});
        functionManager.put(menuItemPortTrunkingAggrePortList,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot3adAggPortListTable"}});
        // Storm Control
        functionManager.put(menuItemPortStormControlBasicInfo,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"rlStormCtrl.0"}});

    }

    /**
     * Routing menu, which init() calls but no piece declared; built as in
     * MenuHelper8000S48.initRoutingMenu. The DHCP fields stay out of the
     * menu: no sibling maps them to MIB objects.
     */
    protected void initRoutingMenu() {
        // Routing has no stack-dependent items, so labels, tree, listeners and entries are built
        // unconditionally.
        setMenuLabel(menuRouting, "Routing");
        setMenuLabel(menuItemRoutingIP, "IP");
        setMenuLabel(menuItemRoutingIpArpTable, "ARP Table");
        setMenuLabel(menuItemRoutingIpAddressTable, "Address Table");
        setMenuLabel(menuItemRoutingIpAddressTableStandard, "Standard");
        setMenuLabel(menuItemRoutingIpAddressTableAdditional, "Additional Info");
        setMenuLabel(menuItemRoutingIpStaticRoute, "Static Route Table");
        setMenuLabel(menuItemRoutingIpIPStatistics, "IP Statistics");
        setMenuLabel(menuItemRoutingIpIPArpTableConfig, "ARP Table Config");
        setMenuLabel(menuItemRoutingIpIPIFNameAdd, "I/F Name-Address Translation");
        setMenuLabel(menuItemRoutingIpIPTftp, "TFTP");
        setMenuLabel(menuItemRoutingUDP, "UDP");
        setMenuLabel(menuItemRoutingUdpListener, "Listener Info");
        setMenuLabel(menuItemRoutingUdpStatistics, "UDP Statistics");
        setMenuLabel(menuItemRoutingTCP, "TCP");
        setMenuLabel(menuItemRoutingTcpConnection, "Connection Info");
        setMenuLabel(menuItemRoutingTcpStatistics, "TCP Statistics");
        setMenuLabel(menuItemRoutingCIDR, "CIDR");
        setMenuLabel(menuItemRoutingCIDRRouteNumber, "Route Number");
        setMenuLabel(menuItemRoutingCIDRRouteTable, "Route Table");
        setMenuLabel(menuItemRoutingICMP, "ICMP");
        setMenuLabel(menuItemRoutingICMPStatistics, "ICMP Statistics");
        setMenuLabel(menuItemRoutingICMPGeneratError, "Error Messages");
        setMenuLabel(menuItemRoutingDNS, "DNS Resolver");
        setMenuLabel(menuItemRoutingDnsResolverConfig, "Resolver Config");
        setMenuLabel(menuItemRoutingDnsBasicCounters, "Basic Counters");
        setMenuLabel(menuItemRoutingDnsCountersbyOpCode, "Counters by OpCode");
        setMenuLabel(menuItemRoutingDnsCountersbyResCode, "Counters by Response Code");
        setMenuLabel(menuItemRoutingDnsLameDelegate, "Lame Delegation Overflows");
        setMenuLabel(menuItemRoutingDnsCacheInfo, "Cache Info");
        setMenuLabel(menuItemRoutingDnsNegCacheInfo, "Negative Cache Info");
        setMenuLabel(menuItemRoutingDnsAdditionalCounters, "Additional Counters");

        // IP holds ARP, the Address Table submenu with two leaves, Static Route and Statistics,
        // then a separator and the configuration leaves.
        menuRouting.add(menuItemRoutingIP);
        menuItemRoutingIP.add(menuItemRoutingIpArpTable);
        menuItemRoutingIP.add(menuItemRoutingIpAddressTable);
        menuItemRoutingIpAddressTable.add(menuItemRoutingIpAddressTableStandard);
        menuItemRoutingIpAddressTable.add(menuItemRoutingIpAddressTableAdditional);
        menuItemRoutingIP.add(menuItemRoutingIpStaticRoute);
        menuItemRoutingIP.add(menuItemRoutingIpIPStatistics);
        menuItemRoutingIP.addSeparator();
        menuItemRoutingIP.add(menuItemRoutingIpIPArpTableConfig);
        menuItemRoutingIP.add(menuItemRoutingIpIPIFNameAdd);
        menuItemRoutingIP.add(menuItemRoutingIpIPTftp);
        menuRouting.add(menuItemRoutingUDP);
        menuItemRoutingUDP.add(menuItemRoutingUdpListener);
        menuItemRoutingUDP.add(menuItemRoutingUdpStatistics);
        menuRouting.add(menuItemRoutingTCP);
        menuItemRoutingTCP.add(menuItemRoutingTcpConnection);
        menuItemRoutingTCP.add(menuItemRoutingTcpStatistics);
        menuRouting.add(menuItemRoutingCIDR);
        menuItemRoutingCIDR.add(menuItemRoutingCIDRRouteNumber);
        menuItemRoutingCIDR.add(menuItemRoutingCIDRRouteTable);
        menuRouting.add(menuItemRoutingICMP);
        menuItemRoutingICMP.add(menuItemRoutingICMPStatistics);
        menuItemRoutingICMP.add(menuItemRoutingICMPGeneratError);
        // A separator splits the IP, UDP, TCP, CIDR and ICMP submenus from DNS Resolver.
        menuRouting.addSeparator();
        menuRouting.add(menuItemRoutingDNS);
        menuItemRoutingDNS.add(menuItemRoutingDnsResolverConfig);
        menuItemRoutingDNS.add(menuItemRoutingDnsBasicCounters);
        menuItemRoutingDNS.add(menuItemRoutingDnsCountersbyOpCode);
        menuItemRoutingDNS.add(menuItemRoutingDnsCountersbyResCode);
        menuItemRoutingDNS.add(menuItemRoutingDnsLameDelegate);
        menuItemRoutingDNS.add(menuItemRoutingDnsCacheInfo);
        menuItemRoutingDNS.add(menuItemRoutingDnsNegCacheInfo);
        menuItemRoutingDNS.add(menuItemRoutingDnsAdditionalCounters);

        // Every Routing leaf gets this helper as listener; the JMenu parents do not.
        menuItemRoutingIpArpTable.addActionListener(this);
        menuItemRoutingIpAddressTableStandard.addActionListener(this);
        menuItemRoutingIpAddressTableAdditional.addActionListener(this);
        menuItemRoutingIpStaticRoute.addActionListener(this);
        menuItemRoutingIpIPStatistics.addActionListener(this);
        menuItemRoutingIpIPArpTableConfig.addActionListener(this);
        menuItemRoutingIpIPIFNameAdd.addActionListener(this);
        menuItemRoutingIpIPTftp.addActionListener(this);
        menuItemRoutingUdpListener.addActionListener(this);
        menuItemRoutingUdpStatistics.addActionListener(this);
        menuItemRoutingTcpConnection.addActionListener(this);
        menuItemRoutingTcpStatistics.addActionListener(this);
        menuItemRoutingCIDRRouteNumber.addActionListener(this);
        menuItemRoutingCIDRRouteTable.addActionListener(this);
        menuItemRoutingICMPStatistics.addActionListener(this);
        menuItemRoutingICMPGeneratError.addActionListener(this);
        menuItemRoutingDnsResolverConfig.addActionListener(this);
        menuItemRoutingDnsBasicCounters.addActionListener(this);
        menuItemRoutingDnsCountersbyOpCode.addActionListener(this);
        menuItemRoutingDnsCountersbyResCode.addActionListener(this);
        menuItemRoutingDnsLameDelegate.addActionListener(this);
        menuItemRoutingDnsCacheInfo.addActionListener(this);
        menuItemRoutingDnsNegCacheInfo.addActionListener(this);
        menuItemRoutingDnsAdditionalCounters.addActionListener(this);

        // Each Routing entry asks TabDialog for one table, entry or group name, except the CIDR
        // route table and DNS resolver config, which pass two names each, and the DNS basic
        // counters, which pass six scalars.
        functionManager.put(menuItemRoutingIpArpTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipNetToMediaEntry"}});
        functionManager.put(menuItemRoutingIpAddressTableStandard, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipAddrEntry"}});
        functionManager.put(menuItemRoutingIpAddressTableAdditional, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsIpAddrEntry"}});
        functionManager.put(menuItemRoutingIpStaticRoute, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlIpStaticRouteEntry"}});
        functionManager.put(menuItemRoutingIpIPStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ip.0"}});
        functionManager.put(menuItemRoutingIpIPArpTableConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"arpSpec"}});
        functionManager.put(menuItemRoutingIpIPIFNameAdd, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlTranslationNameToIpEntry"}});
        functionManager.put(menuItemRoutingIpIPTftp, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"tftp"}});
        functionManager.put(menuItemRoutingUdpListener, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"udpEntry"}});
        functionManager.put(menuItemRoutingUdpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"udp.0"}});
        functionManager.put(menuItemRoutingTcpConnection, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"tcpConnTable"}});
        functionManager.put(menuItemRoutingTcpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"tcp.0"}});
        functionManager.put(menuItemRoutingCIDRRouteNumber, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipCidrRouteNumber.0"}});
        functionManager.put(menuItemRoutingCIDRRouteTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipCidrRouteEntry", "rlIpCidrRouteProto"}});
        functionManager.put(menuItemRoutingICMPStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"icmp.0"}});
        functionManager.put(menuItemRoutingICMPGeneratError, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"icmpSpec.0"}});
        functionManager.put(menuItemRoutingDnsResolverConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResConfig.0", "rlDnsCl.0"}});
        functionManager.put(menuItemRoutingDnsBasicCounters, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResCounterNonAuthDataResps.0", "dnsResCounterNonAuthNoDataResps.0", "dnsResCounterMartians.0", "dnsResCounterRecdResponses.0", "dnsResCounterUnparseResps.0", "dnsResCounterFallbacks.0"}});
        functionManager.put(menuItemRoutingDnsCountersbyOpCode, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResCounterByOpcodeEntry"}});
        functionManager.put(menuItemRoutingDnsCountersbyResCode, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResCounterByRcodeEntry"}});
        functionManager.put(menuItemRoutingDnsLameDelegate, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResLameDelegationOverflows.0"}});
        functionManager.put(menuItemRoutingDnsCacheInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResCache"}});
        functionManager.put(menuItemRoutingDnsNegCacheInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResNCache"}});
        functionManager.put(menuItemRoutingDnsAdditionalCounters, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResOptCounter"}});
    }

    public synchronized JMenu[] getSubMenu(){
		// Returns a fresh array on each call with the seven top menus in the order Agent, Routing,
		// Bridge, IGMP, Security, RMON, Port; the menus in it are the same instances every time.
		return new JMenu[] {menuAgent, menuRouting, menuBridge, menuIGMP,
						menuSecurity, menuRMON, menuPort };
    }

	/**
	 * 子メニューを登録する。
	 */
	public void appendSubMenu(JMenu menu)
	{
		// Each append method first compares the passed menu's text with one of this helper's top
		// menus and returns at once on a mismatch, so a menu labelled like menuBridge only gets
		// past appendBridgeSubMenu. Routing, IGMP and RMON have no unit leaves and no append step.
		appendAgentPortSubMenu(menu);
		appendBridgeSubMenu(menu);
		appendSecuritySubMenu(menu);
		appendPortSubMenu(menu);
	}

	private void appendAgentPortSubMenu(JMenu menu)
	{
		// Matching compares with this helper's own field text, so it works whatever text
		// setMenuLabel produced, as long as both trees were labelled the same way.
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuAgent.getText()) ) return;
		// getMenuComponents together with the instanceof test skips separators and plain leaves,
		// so only submenus are compared.
		Component[] menuItems = menu.getMenuComponents();
		for(int i=0;i<menuItems.length;i++)
		{
			if(menuItems[i] instanceof JMenu)
			{
				// The JMenu is held as a JMenuItem for its text and cast back when handed on.
				JMenuItem menuItem = (JMenu)menuItems[i];
				String label = menuItem.getText();
				if( label.equals(menuItemAgentDeviceInfo.getText()) )
				{
					appendAgentPort((JMenu)menuItem);
				}
			}
		}
	}

	private void appendAgentPort(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuItemAgentDeviceInfo.getText()) )
			return;
		// Device Info is walked by index with getItem, which returns null at a separator position.
		// getText() would then throw, so the target Device Info must stay free of separators, as
		// initAgentMenu builds it.
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			// Physical Description receives the Port Attributes unit, and POE Info receives both
			// the MCU and the Config units.
			if( label.equals(menuItemAgentDeviceInfoPhyDescription.getText()) )
			{
				// The casts hold for a tree built by initAgentMenu, where Physical Description and
				// POE Info are JMenus in both forms.
				appendAgentDevicePortAttri((JMenu)menuItem);
			} else if( label.equals(menuItemAgentDeviceInfoPhyPoE.getText()))
			{
				appendAgentDevicePoeMcu((JMenu)menuItem);
				appendAgentDevicePoeConfig((JMenu)menuItem);
			}
		}
	}

	private void appendAgentDevicePortAttri(JMenu menu)
	{
		for(int i=0;i<menu.getItemCount();i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			// menuItem is typed JMenuItem, but the call dispatches to JMenu's add(Component)
			// override when the matched item is a JMenu, which puts the unit leaf into that
			// submenu's popup. getItemCount() is re-read on each pass and is unaffected, since the
			// leaf goes one level down.
			if(menuItem.getText().equals(menuItemAgentDevicePortAttri.getText()))
				menuItem.add(menuItemAgentDevicePortAttriUnit);
		}
	}

	private void appendAgentDevicePoeMcu(JMenu menu)
	{
		for(int i=0;i<menu.getItemCount();i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			// Same text match for MCU Info. The grafted leaf keeps the text and enabled state that
			// setMenuBoxLabelPoe gave it.
			if(menuItem.getText().equals(menuItemAgentDeviceInfoPoEMCU.getText()))
				menuItem.add(menuItemAgentDeviceInfoPoEMCUUnit);
		}
	}

	private void appendAgentDevicePoeConfig(JMenu menu)
	{
		for(int i=0;i<menu.getItemCount();i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			// Same text match for POE Config, grafting the Config unit leaf with its PoE label and
			// enabled state.
			if(menuItem.getText().equals(menuItemAgentDeviceInfoPoEConfig.getText()))
					menuItem.add(menuItemAgentDeviceInfoPoEConfigUnit);
		}
	}

	private void appendPortSubMenu(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuPort.getText()) ) return;
		// Because of the instanceof JMenu filter, standalone leaves in the target, such as an
		// Alone Utilization leaf, are never matched, so the JMenu casts below always succeed.
		Component[] menuItems = menu.getMenuComponents();
		for(int i=0;i<menuItems.length;i++)
		{
			if(menuItems[i] instanceof JMenu)
			{
				JMenuItem menuItem = (JMenu)menuItems[i];
				String label = menuItem.getText();
				// Utilization, Error Statistics, Detail Info, POE Port Status, Enable and Disable
				// take their unit leaf directly. Interface Info, Spanning Tree Info, MAC Control,
				// Port Trunking and Storm Control are walked one level deeper.
				if( label.equals(menuItemPortUtilization.getText()) )
				{
					((JMenu)menuItem).add(menuItemPortUtilizationUnit);
				} else if( label.equals(menuItemPortInterface.getText()) )
				{
						appendPortInterface((JMenu)menuItem);
				} else if( label.equals(menuItemPortErrorStatsStandard.getText()) )
				{
					((JMenu)menuItem).add(menuItemPortErrorStatsStandardUnit);
				} else if( label.equals(menuItemPortDetailPortConfig.getText()) )
				{
					((JMenu)menuItem).add(menuItemPortDetaiPortConfiglUnit);
				} else if( label.equals(menuItemPortPoEPortStats.getText()))
				{
					((JMenu)menuItem).add(menuItemPortPoEPortStatsUnit);
				} else if( label.equals(menuItemPortSpanningTree.getText()))
				{
					appendPortSpanningTree((JMenu)menuItem);
				} else if( label.equals(menuItemPortSpanningTree.getText()))
				{
					appendPortSpanningTreeMSTP((JMenu)menuItem);
				} else if( label.equals(menuItemPortMacControl.getText()))
				{
					appendPortMacControl((JMenu)menuItem);
				} else if( label.equals(menuItemPortTrunking.getText()))
				{
					appendPortTrunking((JMenu)menuItem);
				} else if( label.equals(menuItemPortStormControl.getText()))
				{
					appendPortStormControl((JMenu)menuItem);
				} else if( label.equals(menuItemPortEnable.getText()))
				{
					((JMenu)menuItem).add(menuItemPortEnableUnit);
				} else if( label.equals(menuItemPortDisable.getText()))
				{
					((JMenu)menuItem).add(menuItemPortDisableUnit);
				}
			}
		}
	}

	private void appendPortInterface(JMenu menu)
	{
		String menuLabel = menu.getText();
		// Same text guard as the caller, so the method can also be handed any submenu and will
		// ignore all but Interface Info.
		if( !menuLabel.equals(menuItemPortInterface.getText()) ) return;
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			// The casts on a match hold when the target Interface Info was built in stacked form,
			// where Standard and Test Interface are JMenus. The Additional Info leaf matches
			// neither text.
			if( label.equals(menuItemPortInterfaceStandard.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortInterfaceStandardUnit);
			} else if( label.equals(menuItemPortInterfaceTestInt.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortInterfaceTestIntUnit);
			}
		}
	}

	/**
	 * 指定スタック番号の製品IDを取得する。取得できない場合は空文字を返す。
	 */
	private String getDeviceType(int stackNumber)
	{
		String deviceType = "";
		SnmpVariable var = null;
		SnmpVariable varPoe = null;
		try
		{
			// The key is built as rlPhdStackProductID.<n>, the same form getProductType uses with
			// getStackID(); for example, stack number 2 reads rlPhdStackProductID.2.
			varPoe = SnmpAccess.snmpGet("rlPhdStackProductID"+"."+stackNumber);
			deviceType = varPoe.getStringValue();
		}catch(Exception ep){}
		return deviceType;

	}

	/**
	 * 項目「エラー状態」の下位メニューにユニットメニューを設定する。
	 */
	private void appendPortError(JMenu menu)
	{
		// Same text guard pattern as the other append helpers; a match on the Error Statistics
		// text adds the standard unit leaf after casting the item to JMenu.
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuItemPortError.getText()) ) return;
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			if( label.equals(menuItemPortErrorStatsStandard.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortErrorStatsStandardUnit);
			}
		}
	}

	private void appendPortSpanningTree(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuItemPortSpanningTree.getText()) ) return;
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			// STP and MSTP are each walked one level further down, to reach Standard and
			// Additional Info or MSTI and CIST.
			if( label.equals(menuItemPortSpanningTreeSTP.getText()) )
			{
				appendPortSTPStandardAddtional((JMenu)menuItem);
			} else if( label.equals(menuItemPortSpanningTreeMSTP.getText()) )
			{
				appendPortSpanningTreeMSTP((JMenu)menuItem);
			}
		}
	}

	private void appendPortSTPStandardAddtional(JMenu menu)
	{
		for(int i=0;i<menu.getItemCount();i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			// Standard and Additional Info are told apart by text, and each receives its own unit
			// leaf through the same JMenu dispatch as in appendAgentDevicePortAttri.
			if(menuItem.getText().equals(menuItemPortSpanningTreeSTPStandard.getText()))
				menuItem.add(menuItemPortSpanningTreeSTPStandardUnit);
			else if(menuItem.getText().equals(menuItemPortSpanningTreeSTPAdditional.getText()))
				menuItem.add(menuItemPortSpanningTreeSTPAdditionalUnit);
		}
	}

	private void appendPortSpanningTreeMSTP(JMenu menu)
	{
		for(int i=0;i<menu.getItemCount();i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			// MSTI and CIST are told apart by text; each gets the unit leaf whose entry reads the
			// matching MSTP port table.
			if(menuItem.getText().equals(menuItemPortSpanningTreeMSTPMsti.getText()))
				menuItem.add(menuItemPortSpanningTreeMSTPMstiUnit);
			else if(menuItem.getText().equals(menuItemPortSpanningTreeMSTPCist.getText()))
				menuItem.add(menuItemPortSpanningTreeMSTPCistUnit);
		}
	}

	/**
	 * 項目「MACコントロール」の下位メニューにユニットメニューを設定する。
	 */
	private void appendPortMacControl(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuItemPortMacControl.getText()) ) return;
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			// Sublayer and PAUSE receive their own unit leaves after casting the matched item to
			// JMenu, which holds for a tree built in stacked form.
			if( label.equals(menuItemPortMacControlSublayer.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortMacControlSublayerUnit);
			} else if( label.equals(menuItemPortMacControlPause.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortMacControlPauseUnit);
			}
		}
	}

	/**
	 * 項目「トランキング」の下位メニューにユニットメニューを設定する。
	 */
	private void appendPortTrunking(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuItemPortTrunking.getText()) ) return;
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			// Only Aggregation Port Info has a unit form among the trunking items, so it is the
			// only text compared.
			if( label.equals(menuItemPortTrunkingAggrePortInfo.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortTrunkingAggrePortInfoUnit);
			}
		}
	}

	/**
	 * 項目「ストーム制御」の下位メニューにユニットメニューを設定する。
	 */
	private void appendPortStormControl(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuItemPortStormControl.getText()) ) return;
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			// Protection and Group are matched by text and each receives its own unit leaf.
			if( label.equals(menuItemPortStormControlProtection.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortStormControlProtectionUnit);
			} else if( label.equals(menuItemPortStormControlGroup.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortStormControlGroupUnit);
			}
		}
	}

	/**
	 * 「Bridge」メニューの下位メニューにユニットを追加する。
	 */
	private void appendBridgeSubMenu(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuBridge.getText()) ) return;
		Component[] menuItems = menu.getMenuComponents();
		for(int i=0;i<menuItems.length;i++)
		{
			if(menuItems[i] instanceof JMenu)
			{
				JMenuItem menuItem = (JMenu)menuItems[i];
				String label = menuItem.getText();
				// Spanning Tree Info is walked down to MSTP and then VLAN Info, while Statistics
				// receives its unit directly. A standalone Bridge tree holds a Statistics leaf,
				// which the instanceof test skips.
				if( label.equals(menuItemBridgeSpanningTree.getText()) )
				{
					appendBridgeMSTP((JMenu)menuItem);
				} else if( label.equals(menuItemBridgeStatistics.getText()) )
				{
					((JMenu)menuItem).add(menuItemBridgeStatisticsUnit);
				}
			}
		}
	}

	/**
	 * 「スパニングツリー」メニューの下位メニューにユニットを追加する。
	 */
	private void appendBridgeMSTP(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuItemBridgeSpanningTree.getText()) ) return;
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			// Within Spanning Tree Info only MSTP holds a unit-form child; the STP submenu is
			// passed over.
			if( label.equals(menuItemBridgeMstp.getText()) )
			{
				appendBridgeMstpVlan((JMenu)menuItem);
			}
		}
	}

	/**
	 * 「MSTP」メニューの下位メニューにユニットを追加する。
	 */
	private void appendBridgeMstpVlan(JMenu menu)
	{
		for(int i=0;i<menu.getItemCount();i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			// A match on the VLAN Info text receives the unit leaf that reads rldot1sMstpVlanEntry
			// on the group's module SnmpPort.
			if(menuItem.getText().equals(menuItemBridgeMstpVLANInfo.getText()))
				menuItem.add(menuItemBridgeMstpVLANInfoUnit);
		}
	}

	/** 「セキュリティ」メニューの下位メニューにユニットメニューを設定する。 */
	private void appendSecuritySubMenu(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuSecurity.getText()) ) return;
		Component[] menuItems = menu.getMenuComponents();
		for(int i=0;i<menuItems.length;i++)
		{
			if(menuItems[i] instanceof JMenu)
			{
				JMenuItem menuItem = (JMenu)menuItems[i];
				String label = menuItem.getText();
				// Port-based Authentication is the only Security submenu with unit leaves.
				if( label.equals(menuItemSecPortBased.getText())) {
					appendSecurityPortBased((JMenu)menuItem);
				}
			}
		}
	}

    private void appendSecurityPortBased(JMenu menu) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem menuItem = menu.getItem(i);
            // One pass over Port-based Authentication matches each of the five views by text, and
            // each match receives its own unit leaf.
            if (menuItem.getText().equals(menuItemSecPortBasedPAEInfo.getText())) {
                menuItem.add(menuItemSecPortBasedPAEInfoUnit);
            } else if (menuItem.getText().equals(menuItemSecPortBasedAuthenticatorPAEInfo.getText())) {
                menuItem.add(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
            } else if (menuItem.getText().equals(menuItemSecPortBasedAuthenticatorPAEStat.getText())) {
                menuItem.add(menuItemSecPortBasedAuthenticatorPAEStatUnit);
            } else if (menuItem.getText().equals(menuItemSecPortBasedPAEDiag.getText())) {
                menuItem.add(menuItemSecPortBasedPAEDiagUnit);
            } else if (menuItem.getText().equals(menuItemSecurityPortBasedPAESessionStats.getText())) {
                menuItem.add(menuItemSecurityPortBasedPAESessionStatsUnit);
            }
        }
    }

    private void setMenuBoxLabel(JMenuItem menuItem) {
        // stackID is only used once the group index is found among positions 1 to the list size;
        // when it is not found, the item's text is left as it was.
        int stackID = 1;
        // The module table is probed again on every call, six SNMP gets each time, and
        // getGroupIndex() is asked on every loop pass.
        ArrayList moduleIndex = getModuleIndex();
        for (int index = 1; index <= moduleIndex.size(); index++) {
            if (index == getGroupIndex()) {
                // Example: module list ["1", "3"] and group index 2 give 'Unit 3'; group index 3
                // leaves the text unchanged.
                stackID = Integer.parseInt(moduleIndex.get(index - 1).toString());
                menuItem.setText("Unit " + stackID);
                break;
            }
        }
    }

    private void setMenuBoxLabelPoe(JMenuItem menuItem, int stackID) {
        ArrayList moduleIndex = getModuleIndexPoe();
        // Every pass sets the same 'Unit <stackID>' text; only the enabled state depends on the
        // match. The item is enabled and the loop stops at the first position equal to stackID;
        // otherwise it is disabled and the loop goes on.
        for (int index = 0; index < moduleIndex.size(); index++) {
            int idx = Integer.parseInt(moduleIndex.get(index).toString());
            // This compares module-table positions with a unit ID read from rlStackCurrentUnitId.
            // Example: PoE positions ["2", "4"] with stackID 4 end enabled, and with stackID 3 end
            // disabled. An empty list leaves both text and enabled state untouched.
            if (idx == stackID) {
                menuItem.setText("Unit " + stackID);
                menuItem.setEnabled(true);
                break;
            } else {
                menuItem.setText("Unit " + stackID);
                menuItem.setEnabled(false);
            }
        }
    }

    public void appendContextMenu(PartsControl control, int selectPort) {
        // Only RJ45 and foil parts get the port popup; other part types are left unchanged.
        if ((control instanceof PartsRJ45) || (control instanceof PartsFoil)) {
            // The clicked port is boxed once and placed in every entry, where the main menus put
            // -1.
            Integer port = new Integer(selectPort);
            getSuffix();
            // Items are appended to the part's existing popup, and new functionManager entries are
            // keyed by the new items on each call, so calling this twice for the same part lists
            // every item twice.
            JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemPortUtilization = new JMenuItem();
            JMenu contextMenuPortInterfaceInfo = new JMenu();
            JMenuItem contextMenuPortInterfaceInfoStandard = new JMenuItem();
            JMenu contextMenuPortErrorStatistics = new JMenu();
            JMenuItem contextMenuPortErrorStatisticsStandard = new JMenuItem();
            JMenuItem contextMenuItemPortDetail = new JMenuItem();
            JMenuItem contextMenuItemPortPoe = new JMenuItem();
            JMenu contextMenuPortSTP = new JMenu();
            JMenuItem contextMenuPortSTPStandard = new JMenuItem();
            JMenuItem contextMenuPortSTPAdditional = new JMenuItem();
            JMenu contextMenuPortMSTP = new JMenu();
            JMenuItem contextMenuPortMSTPMsti = new JMenuItem();
            JMenuItem contextMenuPortMSTPCist = new JMenuItem();
            JMenuItem contextMenuItemPortEnable = new JMenuItem();
            JMenuItem contextMenuItemPortDisable = new JMenuItem();
            JMenu contextMenuPortMAC = new JMenu();
            JMenuItem contextMenuPortMACSublayer = new JMenuItem();
            JMenuItem contextMenuPortMACPause = new JMenuItem();
            JMenu contextMenuPortTrunk = new JMenu();
            JMenuItem contextMenuPortTrunkAggregate = new JMenuItem();
            JMenu contextMenuPortStorm = new JMenu();
            JMenuItem contextMenuPortStormProtection = new JMenuItem();
            JMenuItem contextMenuPortStormGroup = new JMenuItem();

            setMenuLabel(contextMenuItemPortUtilization, "Utilization");
            setMenuLabel(contextMenuPortInterfaceInfo, "Interface Info");
            setMenuLabel(contextMenuPortInterfaceInfoStandard, "Standard");
            setMenuLabel(contextMenuPortErrorStatisticsStandard, "Error Statistics");
            setMenuLabel(contextMenuItemPortDetail, "Detail Info");
            setMenuLabel(contextMenuItemPortPoe, "POE Port Status");
            setMenuLabel(contextMenuPortSTP, "STP");
            setMenuLabel(contextMenuPortSTPStandard, "Standard");
            setMenuLabel(contextMenuPortSTPAdditional, "Additional Info");
            setMenuLabel(contextMenuPortMSTP,"MSTP");
            setMenuLabel(contextMenuPortMSTPMsti,"MSTI");
            setMenuLabel(contextMenuPortMSTPCist,"CIST");
            setMenuLabel(contextMenuItemPortEnable, "Enable");
            setMenuLabel(contextMenuItemPortDisable, "Disable");
            setMenuLabel(contextMenuPortMAC, "MAC Control");
            setMenuLabel(contextMenuPortMACSublayer, "MAC Control Sublayer");
            setMenuLabel(contextMenuPortMACPause, "MAC Control PAUSE");
            setMenuLabel(contextMenuPortTrunk, "Port Trunking");
            setMenuLabel(contextMenuPortTrunkAggregate, "Aggregation Port Info");
            setMenuLabel(contextMenuPortStorm, "Storm Control");
            setMenuLabel(contextMenuPortStormProtection, "Storm Control Protection");
            setMenuLabel(contextMenuPortStormGroup, "Storm Control Group");

            // Popup layout: Utilization, a separator, then Interface Info, Error Statistics,
            // Detail Info and POE Port Status, then the STP and MSTP submenus, Enable and Disable,
            // and the MAC, trunking and storm submenus.
            popupMenu.add(contextMenuItemPortUtilization);
            popupMenu.addSeparator();
            popupMenu.add(contextMenuPortInterfaceInfo);
            contextMenuPortInterfaceInfo.add(contextMenuPortInterfaceInfoStandard);
            popupMenu.add(contextMenuPortErrorStatisticsStandard);
            popupMenu.add(contextMenuItemPortDetail);
            //click menu Poe
            popupMenu.add(contextMenuItemPortPoe);

            SnmpVariable var = null;
            SnmpVariable context = null;
            SnmpVariable contextPoe = null;
            int count = 0;
            int value = 0;
            int stackID = 0;

            // Find the stack unit of this group; the PoE item is enabled only for a PoE model
            for (int index =  0; index <= MAX_STACK_NUM; index++) {
                // One scan both finds the unit for the PoE suffix and sets the PoE item's enabled
                // state from each position's product ID. A position counts only when all three
                // gets, rlPhdModuleIndex.1.<index> included, and the parse succeed.
                try {
                    var = SnmpAccess.snmpGet("rlStackCurrentUnitId." + index);
                    context = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + index);
                    contextPoe = SnmpAccess.snmpGet("rlPhdStackProductID." + index);

                    value = Integer.parseInt(var.getStringValue());

                    // The state left is that of the last position read before the match or the
                    // end. Example: group index 2, position 0 is a PoE unit reading 1, position 1
                    // another product reading 2: the item ends disabled and the suffix is .2.
                    if (contextPoe.getStringValue().equals("AT-8000GS/24POE")) {
                        contextMenuItemPortPoe.setEnabled(true);
                    } else {
                        contextMenuItemPortPoe.setEnabled(false);
                    }

                    if (value <= MAX_STACK_NUM) {
                        count++;
                    }
                    // Same counting rule as getStackID(): unit values of 6 or less, 0 included,
                    // are counted until the count equals the group index.
                    if (count == getGroupIndex()) {
                        stackID = value;
                        break;
                    }
                } catch (Exception ex) {
                }
            }
            // The STP and MSTP submenus each hold two port views in every case; the popup has no
            // standalone-or-unit split.
            popupMenu.add(contextMenuPortSTP);
            contextMenuPortSTP.add(contextMenuPortSTPStandard);
            contextMenuPortSTP.add(contextMenuPortSTPAdditional);

            popupMenu.add(contextMenuPortMSTP);
            contextMenuPortMSTP.add(contextMenuPortMSTPMsti);
            contextMenuPortMSTP.add(contextMenuPortMSTPCist);

            popupMenu.addSeparator();
            popupMenu.add(contextMenuItemPortEnable);
            popupMenu.add(contextMenuItemPortDisable);

            popupMenu.addSeparator();
            popupMenu.add(contextMenuPortMAC);
            contextMenuPortMAC.add(contextMenuPortMACSublayer);
            contextMenuPortMAC.add(contextMenuPortMACPause);

            popupMenu.add(contextMenuPortTrunk);
            contextMenuPortTrunk.add(contextMenuPortTrunkAggregate);

            popupMenu.add(contextMenuPortStorm);
            contextMenuPortStorm.add(contextMenuPortStormProtection);
            contextMenuPortStorm.add(contextMenuPortStormGroup);

            // リスナ登録
            contextMenuItemPortUtilization.addActionListener(this);
            // Only leaves get this helper as listener; the submenus holding them do not.
            contextMenuPortInterfaceInfoStandard.addActionListener(this);
            contextMenuPortErrorStatisticsStandard.addActionListener(this);
            contextMenuItemPortDetail.addActionListener(this);
            contextMenuItemPortPoe.addActionListener(this);
            contextMenuPortSTPStandard.addActionListener(this);
            contextMenuPortSTPAdditional.addActionListener(this);
            contextMenuPortMSTPMsti.addActionListener(this);
            contextMenuPortMSTPCist.addActionListener(this);
            contextMenuItemPortEnable.addActionListener(this);
            contextMenuItemPortDisable.addActionListener(this);
            contextMenuPortMACSublayer.addActionListener(this);
            contextMenuPortMACPause.addActionListener(this);
            contextMenuPortTrunkAggregate.addActionListener(this);
            contextMenuPortStormProtection.addActionListener(this);
            contextMenuPortStormGroup.addActionListener(this);

            // 処理登録
            functionManager.put(contextMenuItemPortUtilization,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "utilization"});
            // Context entries use snmpPorts rather than snmpPortModules, at the same
            // getGroupIndex() - 1 index, so the group index must lie between 1 and the module
            // count even when the stack ID is 0.
            functionManager.put(contextMenuPortInterfaceInfoStandard,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "ifXEntry"});
            functionManager.put(contextMenuPortErrorStatisticsStandard,
                    new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "dot3StatsEntry"});
            functionManager.put(contextMenuItemPortDetail,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "swIfEntry"});
            //Poe
            functionManager.put(contextMenuItemPortPoe,
                                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "rlPethPsePortEntry." + stackID});
            // The PoE entry just above appends the unit found by the scan, or 0 when none matched.
            // The STP and MSTP entries that follow read the same tables as the Port menu, with the
            // clicked port.
            functionManager.put(contextMenuPortSTPStandard,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "dot1dStpExtPortEntry"});
            functionManager.put(contextMenuPortSTPAdditional,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "rldot1dStpPortEntry"});
            functionManager.put(contextMenuPortMSTPMsti,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "rldot1sMstpInstancePortEntry.1"});
            functionManager.put(contextMenuPortMSTPCist,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "rldot1sMstpExtPortEntry"});
            // Enable and Disable set ifAdminStatus on the clicked port only, using the PORT_UP and
            // PORT_DOWN values inherited from MenuHelperBase.
            functionManager.put(contextMenuItemPortEnable,
                new Object[] {
                snmpPorts[getGroupIndex() - 1], "snmpSet", port, "ifAdminStatus", PORT_UP});
            functionManager.put(contextMenuItemPortDisable,
                new Object[] {
                snmpPorts[getGroupIndex() - 1], "snmpSet", port, "ifAdminStatus", PORT_DOWN});
            functionManager.put(contextMenuPortMACSublayer,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "dot3ControlEntry"});
            functionManager.put(contextMenuPortMACPause,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "dot3PauseEntry"});
            functionManager.put(contextMenuPortTrunkAggregate,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "dot3adAggPortEntry"});
            functionManager.put(contextMenuPortStormProtection,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "rlStormCtrlEntry"});
            functionManager.put(contextMenuPortStormGroup,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "rlStormCtrlGroupEntry"});
        }
    }

    // Returns the stack unit ID of the current group, or 0 if none is found
    private int getStackID() {
        SnmpVariable var = null;
        int count = 0;
        int value = 0;
        int stackID = 0;

        // rlStackCurrentUnitId is read for positions 0 to 6, skipping failed reads. Each value of
        // 6 or less, 0 included, is counted, and the value at which the count reaches
        // getGroupIndex() is returned. Example: group index 2 with positions reading 1 and then 3
        // returns 3.
        for (int index =  0; index <= MAX_STACK_NUM; index++) {
            try {
                // Every call repeats these SNMP gets, and the menu builders call this many times.
                // All calls must see the same answers for labels, tree, listeners and entries to
                // agree.
                var = SnmpAccess.snmpGet("rlStackCurrentUnitId." + index);
                value = Integer.parseInt(var.getStringValue());
                if (value <= MAX_STACK_NUM) {
                    count++;
                }
                if (count == getGroupIndex()) {
                    stackID = value;
                    break;
                }
            } catch (Exception ex) {
            }
        }
        return stackID;
    }

    public String getProductType() {
        SnmpVariable var = null;
        String deviceType = "";
        // The three tests run in order, and a later match overwrites an earlier one. The first
        // literal is a prefix of the second, so an ID matching the second sets the first string
        // and then the second. No match, or a failed get, returns the empty string.
        try {
            // The unit comes from getStackID(), so the product type follows the same group-index
            // lookup; for stack ID 0 it reads rlPhdStackProductID.0.
            var = SnmpAccess.snmpGet("rlPhdStackProductID." + getStackID());
            if (var.getStringValue().indexOf("AT-8000GS/24") >= 0) {
                // The returned strings have the same text as the SYSOID constants. The constructor
                // passes the result to FdbActionHandlerStack.
                deviceType = ".1.3.6.1.4.1.207.1.4.143";
            }
            if (var.getStringValue().indexOf("AT-8000GS/24POE") >= 0) {
                deviceType = ".1.3.6.1.4.1.207.1.4.144";
            }
            if (var.getStringValue().indexOf("AT-8000GS/48") >= 0) {
                deviceType = ".1.3.6.1.4.1.207.1.4.145";
            }
        } catch (Exception ex) {
        }
        return deviceType;
    }

    public void appendContextMenu(PartsControl control) {
        // Reset parts get one 'Unit Reset' item, RS-232C parts get Telnet and WEB Browser, and
        // other part types are left unchanged.
        if (control instanceof PartsReset) {
            JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemAgentReset = new JMenuItem();

            setMenuLabel(contextMenuItemAgentReset, "Unit Reset");
            popupMenu.add(contextMenuItemAgentReset);
            contextMenuItemAgentReset.addActionListener(this);

            // Stack ID 0 resets through rndAction.0 with RESET, as the Agent menu does. Otherwise
            // rlPhdStackReloadUnit.0 is set to the unit number read by a second getStackID() call,
            // for example 3 for unit 3.
            if (getStackID() == 0) {
                functionManager.put(contextMenuItemAgentReset,
                    new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rndAction.0", RESET});
            } else {
                functionManager.put(contextMenuItemAgentReset,
                    new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                                        "snmpSet",
                                        "rlPhdStackReloadUnit.0",
                                        new Long(getStackID())});
            }
        } else if (control instanceof PartsRS232C) {
            // Like the reset branch, this appends to the part's existing popup on each call, so
            // repeated calls add the items again.
            JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
            popupMenu.add(contextMenuItemAgentTelnet);
            popupMenu.add(contextMenuItemAgentWebBrowser);
            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);
            // These entries name SnmpAccess methods with no arguments, the same as the Agent
            // menu's Telnet and browser items.
            functionManager.put(contextMenuItemAgentTelnet,
                new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
            functionManager.put(contextMenuItemAgentWebBrowser,
                new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
        }
    }
}
