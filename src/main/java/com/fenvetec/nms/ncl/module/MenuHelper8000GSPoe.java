package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.FdbActionHandlerStack;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;

/**
 * This class holds the full Swing menu tree for this model family: Agent, Routing, Bridge, IGMP,
 * Security, RMON and Port. Each field is one JMenu submenu or one JMenuItem leaf, and the comment
 * above each one gives its menu path.
 */
public class MenuHelper8000GSPoe extends MenuHelperBase
{

    //MIB操作用
    private static final String MIB_STACKNUM = "rlPhdModuleIndex.1";
    /**
     * This is the standard BRIDGE-MIB transparent forwarding table name. The spelling and case
     * must match the MIB exactly for any lookup by name.
     */
    private static final String FDBTABLE = "dot1dTpFdbTable";
    /**
     * This is the IEEE 802.3ad LACP MIB column for the port actor's administrative key. It is a
     * column name, not a full instance OID.
     */
    private static final String AGGPORTACTORCOLUMN = "dot3adAggPortActorAdminKey";

    /**
     * This is static, so one handler stack is shared by every instance of this class. It stays
     * null until something assigns it, so callers must check for null before use.
     */
    private static FdbActionHandlerStack fdbActionHandlerStack = null;
    /**
     * This is a static primitive, so it starts as false and stays false until something assigns
     * it. A value set through one instance is seen by all instances.
     */
    private static boolean fdbIsSupported;
    /**
     * This is static but not final, so a change made here affects every instance at once. Its
     * sibling maxPortCountStack is 50; the two should not be swapped.
     */
    private static int maxPortCountNotStack = 24;
    /**
     * This is the stacked counterpart of maxPortCountNotStack (24). It is not final, so nothing
     * stops it from changing at runtime.
     */
    private static int maxPortCountStack = 50;

    /**
     * new Long makes a distinct object, so == against an autoboxed 1L or Long.valueOf(1L) is
     * false. Compare by value with equals or longValue, never by reference.
     */
    public static final Long RESET = new Long(1L);
    /**
     * This is an instance field rather than static, so each object holds its own copy of 6. Static
     * members of this class cannot read it.
     */
    private final int MAX_STACK_NUM = 6;
    //機種ごとの sysObjectID
    private final String SYSOID_8000GS24 = ".1.3.6.1.4.1.207.1.4.143";
    /**
     * Each sysObjectID here starts with a leading dot. A value written without the dot holds the
     * same digits but is not equal under String.equals, so compared values must use the same form.
     */
    private final String SYSOID_8000GS24POE = ".1.3.6.1.4.1.207.1.4.144";
    /**
     * This follows the same dotted format as the two IDs above. Each model ID must stay distinct,
     * or models would be told apart wrongly.
     */
    private final String SYSOID_8000GS48 = ".1.3.6.1.4.1.207.1.4.145";
    /**
     * This is a compile-time constant. Unlike the two static port maximums above, it cannot change
     * at runtime.
     */
    private static final int MIN_PORT = 16;

    /**
     * These components are assigned after MenuHelperBase's constructor returns, so they are still
     * null in any code that constructor runs. Like all Swing components, they should be created
     * and changed on the event dispatch thread, so this object should be built there too.
     */
    JMenu menuAgent = new JMenu();
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();

    //Agent 情報、Device 情報
    JMenu menuItemAgentDeviceInfo = new JMenu();

    //Agent 情報、Device 情報　>　 概略情報
    JMenuItem menuItemAgentDeviceInfoGeneralInfo = new JMenuItem();

    //Agent 情報、Device 情報　>　 Active Software
    JMenuItem menuItemAgentDeviceInfoActiveSoftware = new JMenuItem();

    //Agent 情報、Device 情報　>　 Physical Description
    JMenu menuItemAgentDeviceInfoPhyDescription = new JMenu();

    //Agent 情報、Device 情報　>　 Physical Description>基本
    JMenuItem menuItemAgentDeviceInfoPhyBasicInfo = new JMenuItem();

    //Agent 情報、Device 情報　>　 Physical Description>モジュール情報
    JMenuItem menuItemAgentDeviceInfoPhyModuleInfo = new JMenuItem();

    //Agent 情報、Device 情報　>　 Port属性
    JMenu menuItemAgentDevicePortAttri = new JMenu();
    /**
     * This item and the one below are the Unit and Alone entries of the Port属性 submenu just above.
     * The same Unit/Alone pair pattern repeats for the PoE and port-based security submenus, so a
     * new pair should be added in the same way.
     */
    JMenuItem menuItemAgentDevicePortAttriUnit = new JMenuItem();
    /**
     * This is the Alone counterpart of the item above, under the same Port属性 submenu.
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
     * This is the Unit entry of the PoE MCU submenu above. It pairs with the Alone entry on the
     * next line.
     */
    JMenuItem menuItemAgentDeviceInfoPoEMCUUnit = new JMenuItem();
    /**
     * This is the Alone entry of the PoE MCU submenu.
     */
    JMenuItem menuItemAgentDeviceInfoPoEMCUAlone = new JMenuItem();

    //Agent 情報、Device 情報、Physical Description、PoE設定、Config
    JMenu menuItemAgentDeviceInfoPoEConfig = new JMenu();
    /**
     * This is the Unit entry of the PoE Config submenu above. It pairs with the Alone entry on the
     * next line.
     */
    JMenuItem menuItemAgentDeviceInfoPoEConfigUnit = new JMenuItem();
    /**
     * This is the Alone entry of the PoE Config submenu.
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
    JMenu menuItemAgentManagementInfo = new JMenu();

    //Agent 情報、Management 情報 > 一般管理
    JMenuItem menuItemAgentMgmtInfoGenMgmt = new JMenuItem();

    //Agent 情報、Management 情報 > Flashファイル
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
    JMenuItem menuItemBridgeStatisticsUnit = new JMenuItem();

    //Bridge Audit、統計、独立
    JMenuItem menuItemBridgeStatisticsAlone = new JMenuItem();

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
     * This AAA item for password verification has no submenu of its own and sits with the other
     * AAA leaves above.
     */
    JMenuItem menuItemSecurityAAAPasswordVerification = new JMenuItem();

    //Security、ポートBased
    JMenu menuItemSecPortBased = new JMenu();

    //Security 、ポートBased 、PAE Info
    JMenu menuItemSecPortBasedPAEInfo = new JMenu();
    /**
     * This is the Unit entry of the PAE Info submenu above. It pairs with the Alone entry on the
     * next line.
     */
    JMenuItem menuItemSecPortBasedPAEInfoUnit = new JMenuItem();
    /**
     * This is the Alone entry of the PAE Info submenu.
     */
    JMenuItem menuItemSecPortBasedPAEInfoAlone = new JMenuItem();


    //Security 、ポートBased 、 Authenticator PAE Info
    JMenu menuItemSecPortBasedAuthenticatorPAEInfo = new JMenu();
    /**
     * This is the Unit entry of the Authenticator PAE Info submenu. It pairs with the Alone entry
     * on the next line.
     */
    JMenuItem menuItemSecPortBasedAuthenticatorPAEInfoUnit = new JMenuItem();
    /**
     * This is the Alone entry of the Authenticator PAE Info submenu.
     */
    JMenuItem menuItemSecPortBasedAuthenticatorPAEInfoAlone = new JMenuItem();


    //Security 、ポートBased 、 Authenticator PAE Stat
    JMenu menuItemSecPortBasedAuthenticatorPAEStat = new JMenu();
    /**
     * This is the Unit entry of the Authenticator PAE Stat submenu. It pairs with the Alone entry
     * on the next line.
     */
    JMenuItem menuItemSecPortBasedAuthenticatorPAEStatUnit = new JMenuItem();
    /**
     * This is the Alone entry of the Authenticator PAE Stat submenu.
     */
    JMenuItem menuItemSecPortBasedAuthenticatorPAEStatAlone = new JMenuItem();

    //Security 、ポートBased 、 PAE Diag
    JMenu menuItemSecPortBasedPAEDiag = new JMenu();
    /**
     * This is the Unit entry of the PAE Diag submenu. It pairs with the Alone entry on the next
     * line.
     */
    JMenuItem menuItemSecPortBasedPAEDiagUnit = new JMenuItem();
    /**
     * This is the Alone entry of the PAE Diag submenu.
     */
    JMenuItem menuItemSecPortBasedPAEDiagAlone = new JMenuItem();

    //Security 、ポートBased 、 PAESession Stats
    JMenu menuItemSecurityPortBasedPAESessionStats = new JMenu();
    /**
     * This is the Unit entry of the PAESession Stats submenu. Its field names start with
     * menuItemSecurity, not menuItemSec like the pairs above.
     */
    JMenuItem menuItemSecurityPortBasedPAESessionStatsUnit = new JMenuItem();
    /**
     * This is the Alone entry of the PAESession Stats submenu.
     */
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

}
