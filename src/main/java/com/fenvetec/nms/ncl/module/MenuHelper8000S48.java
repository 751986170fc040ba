/*
 * Builds the Swing menus for one managed switch unit: seven top-level menus (Agent, Routing,
 * Bridge, IGMP, Security, RMON, Port), with each leaf item registered in the inherited
 * functionManager against an entry that names a target, a method name and arguments, most of them
 * opening a TabDialog on SNMP object names. The constructor first sets shared forwarding-database
 * state from the port count. init then reads the module list over SNMP, builds SnmpPort objects
 * for the whole device and for each module, and runs the seven initXxxMenu builders in order.
 * Throughout, getStackID, queried afresh at every branch, chooses between flat "Alone" leaves
 * bound to the all-ports SnmpPort (ID 0) and a submenu holding one "Unit N" leaf bound to this
 * module's SnmpPort (ID 1 or more). appendSubMenu grafts those Unit leaves into another menu tree
 * by matching labels, and the two appendContextMenu overloads add per-port, reset and
 * remote-access items to a part's popup.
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

/**
 * Every addActionListener(this) in this class compiles only because MenuHelperBase is an
 * ActionListener, so clicks on the leaves built here reach the base class. Each instance owns its
 * own menu items, but fdbActionHandlerStack, fdbIsSupported and maxPortCountStack are static and
 * therefore shared by every instance, with the most recently constructed helper's values visible
 * to all.
 */
public class MenuHelper8000S48
     extends MenuHelperBase {

  /**
   * Prefix to which getModuleIndex appends "." and a slot number from 1 to MAX_STACK_NUM, so slot
   * 3 is read as rlPhdModuleIndex.1.3. getPortCounts and getPortIndex build their per-module names
   * in the same shape, but from their own literal prefixes rather than from this constant.
   */
  private final static String MIB_STACKNUM = "rlPhdModuleIndex.1";
  /**
   * Table name handed only to the FdbActionHandlerStack constructors. The Standard View item and
   * the single Forwarding Database item in initBridgeMenu spell the same table as a separate
   * literal, so changing this constant does not change what those items open.
   */
  private final static String FDBTABLE = "dot1dTpFdbTable";
  /**
   * Column name passed, together with FDBTABLE, only to the FdbActionHandlerStack constructors; no
   * other code in this class reads it.
   */
  private final static String AGGPORTACTORCOLUMN = "dot3adAggPortActorAdminKey";
  /**
   * Port-count threshold tested once in the constructor. An nport of 16 or more gives the two-view
   * Forwarding Database submenu; anything below gives a single leaf. Example: nport 48 sets
   * fdbIsSupported to true, nport 8 sets it to false.
   */
  private final static int MIN_PORT = 16;

  /**
   * Static, so each qualifying construction replaces the handler for every instance. It becomes
   * the sole listener of the Enhanced View item instead of this helper, which is why that item
   * never gets a functionManager entry.
   */
  private static FdbActionHandlerStack fdbActionHandlerStack;
  /**
   * Static flag written by every constructor before init runs; initBridgeMenu reads it to decide
   * between the FDB submenu and the single FDB leaf, so it must be set before init is called.
   */
  private static boolean fdbIsSupported;
  /**
   * Port-count argument for both FdbActionHandlerStack constructors; nothing in this class changes
   * it after its initializer.
   */
  private static int maxPortCountStack = 50;

  /**
   * Value written to rndAction.0 by the Agent menu's Reset item and by the Unit Reset context item
   * when the stack ID is 0. It is public, so other code can refer to the same value.
   */
  public final static Long RESET = new Long(1);

  /**
   * Upper bound for both SNMP sweeps: getModuleIndex tries slots 1 to 6 and getStackID tries
   * indices 0 to 6, and each counts only values that parse to 6 or less.
   */
  private final int MAX_STACK_NUM = 6;

  /**
   * The instance fields holding menu items are initialized after super returns and before the rest
   * of this body runs, so they already exist when init is called at the end. nport goes to the
   * base class and also decides whether the forwarding database gets an Enhanced View.
   */
  public MenuHelper8000S48(SnmpStack snmp, int nport) {
    super(snmp, nport);

    // Only this branch assigns fdbActionHandlerStack. With fewer than 16 ports the shared handler
    // keeps whatever an earlier instance stored, and initBridgeMenu does not attach it because the
    // flag is false.
    if (nport >= MIN_PORT) {
      fdbIsSupported = true;

      // getStackID runs a full SNMP sweep each time it is called, so this test and the one below
      // can issue up to fourteen reads between them. An ID of 0 builds the handler without any
      // unit number.
      if(getStackID() == 0) {
        fdbActionHandlerStack = new FdbActionHandlerStack(FDBTABLE, AGGPORTACTORCOLUMN,maxPortCountStack);
      } else if(getStackID() >= 1) {
        // A stack ID of 1 or more is passed as a fourth argument. A negative value, which parseInt
        // can return, matches neither branch, so the shared handler is left as it was even though
        // fdbIsSupported is set to true.
        fdbActionHandlerStack = new FdbActionHandlerStack(FDBTABLE, AGGPORTACTORCOLUMN,maxPortCountStack,getStackID());
      }
    } else {
      // Recorded for every instance because the flag is static; the next initBridgeMenu, in this
      // or any other helper, will see false until another qualifying construction sets it back.
      fdbIsSupported = false;
    }

    // Called last because initBridgeMenu depends on fdbIsSupported, and the menu builders depend
    // on the field initializers that have run by this point.
    init();
  }

  //Agent
  JMenu menuAgent = new JMenu();
  /**
   * Agent menu items, assembled into a tree by initAgentMenu. Items created as JMenu act only as
   * containers and never receive listeners; plain JMenuItem fields become the clickable leaves.
   */
  JMenuItem menuItemAgentSystemInfo = new JMenuItem();        //System Info
  /**
   * Device Info holds General Info, Active Software File, the Physical Description submenu and, at
   * its end, Software Packages.
   */
  JMenu menuItemAgentDeviceInfo = new JMenu();                //Device Info
  JMenuItem menuItemAgentDeviceInfoGeneralInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoActiveSoftware = new JMenuItem(); //Active Software File
  /**
   * Physical Description gathers the unit hardware views; its Port Attributes entry is the only
   * one in the Agent menu whose form depends on the stack ID.
   */
  JMenu menuItemAgentDeviceInfoPhyDescription = new JMenu(); //Physical Description
  JMenuItem menuItemAgentDeviceInfoPhyBasicInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyModuleInfo = new JMenuItem();
  /**
   * First of the Alone/Unit pairs used across this class. With stack ID 0 the Alone leaf goes into
   * the tree; with 1 or more this same-labeled JMenu goes in, holding the Unit leaf whose text
   * setMenuBoxLabel sets to "Unit N".
   */
  JMenu menuItemAgentDevicePortAttri = new JMenu();
  JMenuItem menuItemAgentDevicePortAttriUnit = new JMenuItem();
  JMenuItem menuItemAgentDevicePortAttriAlone = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyStackInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyStackActive = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyPowerSupply = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyFanInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyUnitGenInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyUnitEnvInfo = new JMenuItem();
  /**
   * Labeled Software Packages, but initAgentMenu adds it directly to Device Info rather than to
   * Physical Description, the submenu that holds the items declared just above it.
   */
  JMenuItem menuItemAgentDeviceInfoPhyUnitSftPackage = new JMenuItem();
  /**
   * Management Info and every submenu nested in it are built the same way on every device; their
   * leaves all open TabDialogs.
   */
  JMenu menuItemAgentManagementInfo = new JMenu();            //Management Info
  JMenuItem menuItemAgentMgmtInfoGenMgmt = new JMenuItem();   //General Management
  JMenu menuItemAgentMgmtInfoFlashFile = new JMenu();         //Flash File system
  JMenuItem menuItemAgentMgmtInfoFlashFileBasicInfo = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoFlashFileFileList = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoJumboFrames = new JMenuItem(); //Jumbo Frames
  JMenu menuItemAgentMgmtInfoMgmtACL = new JMenu();           //Management ACL
  JMenuItem menuItemAgentMgmtInfoMgmtACLBasicInfo = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoMgmtACLAccessList = new JMenuItem();
  JMenu menuItemAgentMgmtInfoMgmtMdLevelMgmt = new JMenu();   //Mid-level Management
  JMenuItem menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree = new JMenuItem();
  /**
   * Tuning holds twelve leaves that initAgentMenu splits into three groups with two separators:
   * Agent Diagnostics alone, nine tuning views, then the two parameter tables.
   */
  JMenu menuItemAgentMgmtInfoTuning = new JMenu();            //Tuning
  JMenuItem menuItemAgentMgmtInfoTuningAgentDiag = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTuningGeneral = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTuningMaxEntry = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTuningTcpTuning = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTuningRadiusTuning = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTuningSyslogTuning = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTuningMgmtInfoTuning = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTuningSshTuning = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTuningTerminalSession = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTuningDnsClientTuning = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTuningTuningParam = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTuningHostParam = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTeminalDebug = new JMenuItem(); //Terminal Debug Mode
  JMenu menuItemAgentMgmtInfoTelnet = new JMenu();            //Telnet
  JMenuItem menuItemAgentMgmtInfoTelnetBasic = new JMenuItem();   //Basic
  JMenuItem menuItemAgentMgmtInfoTelnetSession = new JMenuItem(); //Telnet Session
  JMenuItem menuItemAgentMgmtInfoTelnetCli = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTelnetLCli = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoRs232 = new JMenuItem();     //RS-232
  JMenuItem menuItemAgentMgmtInfoWebInfo = new JMenuItem();   //WEB
  /**
   * Date and Time holds six leaves with no separators between them.
   */
  JMenu menuItemAgentDateAndTime = new JMenu();               //DateAndTime
  JMenuItem menuItemAgentDteNTimeTimeSync = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPNTPConfig = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPConfig = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPBroadCast = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPServer = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPAuth = new JMenuItem();
  /**
   * System Log lists three log views, a separator, then the three syslog device, collector and
   * application items.
   */
  JMenu menuItemAgentSysLogServer = new JMenu();              //SystemLog
  JMenuItem menuItemAgentSysLogBasicInfo = new JMenuItem();
  JMenuItem menuItemAgentSysLogEventLog = new JMenuItem();
  JMenuItem menuItemAgentSysLogErrorsLog = new JMenuItem();
  JMenuItem menuItemAgentSysLogSyslogDevice = new JMenuItem(); //Syslog Device
  JMenuItem menuItemAgentSysLogSyslogCollect = new JMenuItem();
  JMenuItem menuItemAgentSysLogSyslogApps = new JMenuItem();
  /**
   * Reset leaf; its entry writes RESET to rndAction.0 through SnmpAccess.snmpSet for the whole
   * device, with no stack-ID choice, unlike the Unit Reset context item.
   */
  JMenuItem menuItemAgentReset = new JMenuItem();

    /**
     * Telnet and WEB Browser leaves map to SnmpAccess.processTelnet and processWebBrowser with no
     * arguments; appendContextMenu builds matching copies for PartsRS232C controls.
     */
    JMenuItem menuItemAgentTelnet = new JMenuItem();

    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    //Routing

    JMenu menuRouting = new JMenu();
    /**
     * Routing menu items. None depends on the stack ID, so initRoutingMenu builds the same tree on
     * every device.
     */
    JMenu menuItemRoutingIP = new JMenu();
    JMenuItem menuItemRoutingIpArpTable = new JMenuItem();
    JMenu menuItemRoutingIpAddressTable = new JMenu();
    JMenuItem menuItemRoutingIpAddressTableStandard = new JMenuItem();
    JMenuItem menuItemRoutingIpAddressTableAdditional = new JMenuItem();
    JMenuItem menuItemRoutingIpStaticRoute = new JMenuItem(); //Static Route Table
    JMenuItem menuItemRoutingIpIPStatistics = new JMenuItem();
    JMenuItem menuItemRoutingIpIPArpTableConfig = new JMenuItem(); //ARP Table Config
    JMenuItem menuItemRoutingIpIPIFNameAdd = new JMenuItem();
    JMenuItem menuItemRoutingIpIPTftp = new JMenuItem();

    /**
     * UDP, TCP, CIDR and ICMP submenus each hold two leaves that open TabDialogs.
     */
    JMenu menuItemRoutingUDP = new JMenu();
    JMenuItem menuItemRoutingUdpListener = new JMenuItem();
    JMenuItem menuItemRoutingUdpStatistics = new JMenuItem();

    JMenu menuItemRoutingTCP = new JMenu();
    JMenuItem menuItemRoutingTcpConnection = new JMenuItem();
    JMenuItem menuItemRoutingTcpStatistics = new JMenuItem();

    JMenu menuItemRoutingCIDR = new JMenu();
    JMenuItem menuItemRoutingCIDRRouteNumber = new JMenuItem();
    JMenuItem menuItemRoutingCIDRRouteTable = new JMenuItem();

    JMenu menuItemRoutingICMP = new JMenu();
    JMenuItem menuItemRoutingICMPStatistics = new JMenuItem();
    JMenuItem menuItemRoutingICMPGeneratError = new JMenuItem();

    /**
     * DNS Resolver holds eight leaves and is placed after a separator at the bottom of Routing.
     */
    JMenu menuItemRoutingDNS = new JMenu();
    JMenuItem menuItemRoutingDnsResolverConfig = new JMenuItem();
    JMenuItem menuItemRoutingDnsBasicCounters = new JMenuItem();
    JMenuItem menuItemRoutingDnsCountersbyOpCode = new JMenuItem();
    JMenuItem menuItemRoutingDnsCountersbyResCode = new JMenuItem();
    JMenuItem menuItemRoutingDnsLameDelegate = new JMenuItem(); //Lame Delegation Overflows
    JMenuItem menuItemRoutingDnsCacheInfo = new JMenuItem();
    JMenuItem menuItemRoutingDnsNegCacheInfo = new JMenuItem();
    JMenuItem menuItemRoutingDnsAdditionalCounters = new JMenuItem();

    //BRIDGE

    JMenu menuBridge = new JMenu();
    /**
     * The Forwarding Database submenu and its two views enter the tree only when fdbIsSupported is
     * true; otherwise initBridgeMenu adds a locally created leaf with the same label, and these
     * three fields stay out of the tree.
     */
    JMenu menuItemBridgeForwardingDatabase = new JMenu();
    JMenuItem menuItemBridgeForwardingDatabaseStandardView = new JMenuItem();
    /**
     * Enhanced View is the one leaf in this class whose listener is fdbActionHandlerStack rather
     * than this helper.
     */
    JMenuItem menuItemBridgeForwardingDatabaseEnhancedView = new JMenuItem();
    JMenuItem menuItemBridgeDiscardAgingTime = new JMenuItem(); //Aging Time Info
    /**
     * Spanning Tree Info nests STP and MSTP submenus; within them only MSTP's VLAN Info varies
     * with the stack ID.
     */
    JMenu menuItemBridgeSpanningTree = new JMenu();
    JMenu menuItemBridgeSpanningTreeStp = new JMenu();
    JMenuItem menuItemBridgeStpStandard = new JMenuItem();
    JMenuItem menuItemBridgeStpAdditional = new JMenuItem();
    JMenu menuItemBridgeMstp = new JMenu();
    JMenuItem menuItemBridgeMstpBasicInfo = new JMenuItem();
    JMenuItem menuItemBridgeMstpInstanceInfo = new JMenuItem();
    /**
     * VLAN Info and Statistics follow the Alone/Unit pattern; their Unit leaves are the ones
     * appendBridgeSubMenu grafts into another Bridge tree.
     */
    JMenu menuItemBridgeMstpVLANInfo = new JMenu();
    JMenuItem menuItemBridgeMstpVLANInfoUnit = new JMenuItem();
    JMenuItem menuItemBridgeMstpVLANInfoAlone = new JMenuItem();
    JMenu menuItemBridgeStatistics = new JMenu();
    JMenuItem menuItemBridgeStatisticsUnit = new JMenuItem();
    JMenuItem menuItemBridgeStatisticsAlone = new JMenuItem();
    JMenuItem menuItemBridgeBasicBridge = new JMenuItem(); //Basic Bridge Info
    JMenuItem menuItemBridgeBridgePort = new JMenuItem(); //Bridge Port Info
    /**
     * 802.1p holds three capability and class views, a separator, then MAC Table Info.
     */
    JMenu menuItemBridge8021p = new JMenu();
    JMenuItem menuItemBridge8021pDeviceCap = new JMenuItem();
    JMenuItem menuItemBridge8021pPortGroup = new JMenuItem();
    JMenuItem menuItemBridge8021pTrafficClass = new JMenuItem();
    JMenuItem menuItemBridge8021pMacTable = new JMenuItem();
    //IGMP
    JMenu menuIGMP = new JMenu();
    /**
     * IGMP leaves map to one scalar or one table entry each, with no per-port target.
     */
    JMenuItem menuItemIgmpMulticast = new JMenuItem();
    JMenuItem menuItemIgmpIgmpInfo = new JMenuItem();
    JMenuItem menuItemIgmpVlanInfo = new JMenuItem();
    //Security
    JMenu menuSecurity = new JMenu();
    /**
     * AAA leaves are built the same way whatever the stack ID.
     */
    JMenu menuItemSecurityAAA = new JMenu();
    JMenuItem menuItemSecurityAAABasicInfo = new JMenuItem();
    JMenuItem menuItemSecurityAAAMethodList = new JMenuItem();
    JMenuItem menuItemSecurityAAALine = new JMenuItem();
    JMenuItem menuItemSecurityAAALocalUser = new JMenuItem();
    JMenuItem menuItemSecurityAAAAuthUser = new JMenuItem();
    JMenuItem menuItemSecurityAAAEAPMethodLists = new JMenuItem();
    /**
     * Port-based Authentication holds five Alone/Unit pairs; each Unit leaf is labeled "Unit N"
     * and bound to this module's SnmpPort.
     */
    JMenu menuItemSecPortBased = new JMenu();
    JMenu menuItemSecPortBasedPAEInfo = new JMenu();
    JMenuItem menuItemSecPortBasedPAEInfoUnit = new JMenuItem();
    JMenuItem menuItemSecPortBasedPAEInfoAlone = new JMenuItem();
    JMenu menuItemSecPortBasedAuthenticatorPAEInfo = new JMenu();
    JMenuItem menuItemSecPortBasedAuthenticatorPAEInfoUnit = new JMenuItem();
    JMenuItem menuItemSecPortBasedAuthenticatorPAEInfoAlone = new JMenuItem();
    JMenu menuItemSecPortBasedAuthenticatorPAEStat = new JMenu();
    JMenuItem menuItemSecPortBasedAuthenticatorPAEStatUnit = new JMenuItem();
    JMenuItem menuItemSecPortBasedAuthenticatorPAEStatAlone = new JMenuItem();
    JMenu menuItemSecPortBasedPAEDiag = new JMenu();
    JMenuItem menuItemSecPortBasedPAEDiagUnit = new JMenuItem();
    JMenuItem menuItemSecPortBasedPAEDiagAlone = new JMenuItem();
    JMenu menuItemSecurityPortBasedPAESessionStats = new JMenu();
    JMenuItem menuItemSecurityPortBasedPAESessionStatsUnit = new JMenuItem();
    JMenuItem menuItemSecurityPortBasedPAESessionStatsAlone = new JMenuItem();
    /**
     * RADIUS, TACACS+, Secure Shell and Secure Socket Layer submenus are fixed and open TabDialogs
     * only.
     */
    JMenu menuItemSecurityRadius = new JMenu();
    JMenuItem menuItemSecurityRadiusBasicInfo = new JMenuItem();
    JMenuItem menuItemSecurityRadiusServerInfo = new JMenuItem();
    JMenuItem menuItemSecurityRadiusAuthenticClient = new JMenuItem();
    JMenuItem menuItemSecurityRadiusAuthenticServer = new JMenuItem();
    JMenuItem menuItemSecurityRadiusAccountClient = new JMenuItem();
    JMenuItem menuItemSecurityRadiusAccountServer = new JMenuItem();
    JMenu menuItemSecurityTacacs = new JMenu();
    JMenuItem menuItemSecurityTacacsBasicInfo = new JMenuItem();
    JMenuItem menuItemSecurityTacacsServerInfo = new JMenuItem();
    JMenu menuItemSecuritySecureShell = new JMenu();
    JMenuItem menuItemSecuritySecShllSSHServer = new JMenuItem();
    JMenuItem menuItemSecuritySecShllSSHClient = new JMenuItem();
    JMenu menuItemSecuritySocketLayer = new JMenu();
    JMenuItem menuItemSecuritySocketLyrBasicInfo = new JMenuItem();
    JMenuItem menuItemSecurityScktLyrCertGeneration = new JMenuItem();
    JMenuItem menuItemSecurityScktLyrExportCert = new JMenuItem();
    JMenuItem menuItemSecurityScktLyrImportCert = new JMenuItem();

    //RMON
    JMenu menuRMON = new JMenu();
    /**
     * RMON leaves each open a TabDialog on one table and do not depend on the stack ID.
     */
    JMenuItem menuItemRMONStatistics = new JMenuItem();
    JMenuItem menuItemRMONHistCtrl = new JMenuItem();
    JMenuItem menuItemRMONAlarm = new JMenuItem();
    JMenuItem menuItemRMONEventCtrl = new JMenuItem();
    JMenuItem menuItemRMONEventLog = new JMenuItem();

    //PORT
    JMenu menuPort = new JMenu();
    /**
     * Port menu: most leaves come in Alone/Unit pairs, while the Additional Info items, Port Lock
     * and the Trunking and Storm Control basic items are shared by both layouts.
     */
    JMenu menuItemPortUtilization = new JMenu();
    JMenuItem menuItemPortUtilizationUnit = new JMenuItem();
    JMenuItem menuItemPortUtilizationAlone = new JMenuItem();
    JMenu menuItemPortInterface = new JMenu();
    JMenu menuItemPortInterfaceStandard = new JMenu();
    JMenuItem menuItemPortInterfaceStandardUnit = new JMenuItem();
    JMenuItem menuItemPortInterfaceAdditionalInfo = new JMenuItem();
    JMenuItem menuItemPortInterfaceStandardAlone = new JMenuItem();
    JMenu menuItemPortError = new JMenu();
    JMenu menuItemPortErrorStatsStandard = new JMenu();
    JMenuItem menuItemPortErrorStatsStandardUnit = new JMenuItem();
    JMenuItem menuItemPortErrorStatsStandardAlone = new JMenuItem();
    JMenuItem menuItemPortErrorStatsPrivate = new JMenuItem();
    JMenu menuItemPortDetailPortConfig = new JMenu();
    JMenuItem menuItemPortDetaiPortConfiglUnit = new JMenuItem();
    JMenuItem menuItemPortDetaiPortConfiglAlone = new JMenuItem();
    /**
     * Port Spanning Tree nests STP and MSTP submenus, and every leaf under them is an Alone/Unit
     * pair.
     */
    JMenu menuItemPortSpanningTree = new JMenu();
    JMenu menuItemPortSpanningTreeSTP = new JMenu();
    JMenu menuItemPortSpanningTreeSTPStandard = new JMenu();
    JMenuItem menuItemPortSpanningTreeSTPStandardUnit = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeSTPStandardAlone = new JMenuItem();
    JMenu menuItemPortSpanningTreeSTPAdditional = new JMenu();
    JMenuItem menuItemPortSpanningTreeSTPAdditionalUnit = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeSTPAdditionalAlone = new JMenuItem();
    JMenu menuItemPortSpanningTreeMSTP = new JMenu();
    JMenu menuItemPortSpanningTreeMSTPMsti = new JMenu();
    JMenuItem menuItemPortSpanningTreeMSTPMstiUnit = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeMSTPMstiAlone = new JMenuItem();
    JMenu menuItemPortSpanningTreeMSTPCist = new JMenu();
    JMenuItem menuItemPortSpanningTreeMSTPCistUnit = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeMSTPCistAlone = new JMenuItem();
    JMenu menuItemPortEnable = new JMenu();
    JMenuItem menuItemPortEnableUnit = new JMenuItem();
    JMenuItem menuItemPortEnableAlone = new JMenuItem();
    JMenu menuItemPortDisable = new JMenu();
    JMenuItem menuItemPortDisableUnit = new JMenuItem();
    JMenuItem menuItemPortDisableAlone = new JMenuItem();
    /**
     * Port Lock holds two leaves used in both layouts.
     */
    JMenu menuItemPortLock = new JMenu();
    JMenuItem menuItemPortLockBasic = new JMenuItem();
    JMenuItem menuItemPortLockInterfaces = new JMenuItem();
    JMenu menuItemPortMacControl = new JMenu();
    JMenu menuItemPortMacControlSublayer = new JMenu();
    JMenuItem menuItemPortMacControlSublayerUnit = new JMenuItem();
    JMenuItem menuItemPortMacControlSublayerAlone = new JMenuItem();
    JMenu menuItemPortMacControlPause = new JMenu();
    JMenuItem menuItemPortMacControlPauseUnit = new JMenuItem();
    JMenuItem menuItemPortMacControlPauseAlone = new JMenuItem();
    /**
     * Port Trunking has four fixed leaves plus the Aggregation Port Info pair, the only Alone/Unit
     * pair in that submenu.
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
     * Storm Control has one fixed Basic Info leaf plus two Alone/Unit pairs.
     */
    JMenu menuItemPortStormControl = new JMenu();
    JMenuItem menuItemPortStormControlBasicInfo = new JMenuItem();
    JMenu menuItemPortStormControlProtection = new JMenu();
    JMenuItem menuItemPortStormControlProtectionUnit = new JMenuItem();
    JMenuItem menuItemPortStormControlProtectionAlone = new JMenuItem();
    JMenu menuItemPortStormControlGroup = new JMenu();
    JMenuItem menuItemPortStormControlGroupUnit = new JMenuItem();
    JMenuItem menuItemPortStormControlGroupAlone = new JMenuItem();


    /**
     * Three groups of port objects built in init: snmpPort covers getMaxPortCount ports and backs
     * the Alone entries, snmpPortModules holds one object per module for the Unit entries, and
     * snmpPorts holds a second set, built separately per module, used only by appendContextMenu.
     * All three are transient, so Java serialization skips them.
     */
    private transient SnmpPort snmpPortModules[] = null;
    private transient SnmpPort snmpPorts[] = null;
    private transient SnmpPort snmpPort = null;

    int module[];

    /**
     * Builds the port objects before any initXxxMenu runs, because those methods store snmpPort
     * and elements of snmpPortModules inside functionManager entries at the moment they are
     * called.
     */
    protected void init() {

      // Sized by the base class's port count; every Alone entry pairs this object with port -1.
      snmpPort = new SnmpPort(getMaxPortCount());

      // List position, not module number, indexes both arrays built below. If slots 1, 2 and 4
      // answer, they land at positions 0, 1 and 2, so a later getGroupIndex() of 3 selects module
      // 4.
      ArrayList moduleIndex = getModuleIndex();
      snmpPortModules = new SnmpPort[moduleIndex.size()];
      for (int i = 0; i < snmpPortModules.length; i++) {
        // getModuleIndex stores strings, so each entry is parsed back into an int module number
        // before the per-module queries.
        int moduleNumber = Integer.parseInt(moduleIndex.get(i).toString());
        // The starting port is shifted down by one before being passed. Example: a module
        // reporting 24 ports starting at port 25 gives SnmpPort(24, 24); if both reads fail the
        // defaults give SnmpPort(26, 0).
        snmpPortModules[i] = new SnmpPort(getPortCounts(moduleNumber),getPortIndex(moduleNumber)-1);
      }

      // Built from the same per-module queries but as separate objects, so context-menu entries
      // and Unit menu entries never share an SnmpPort; this repeats both SNMP reads for every
      // module.
      snmpPorts = new SnmpPort[moduleIndex.size()];
      for (int i = 0; i < snmpPorts.length; i++) {
        int moduleNumber = Integer.parseInt(moduleIndex.get(i).toString());
        snmpPorts[i] = new SnmpPort(getPortCounts(moduleNumber),getPortIndex(moduleNumber)-1);
      }

      // Runs after the port objects are built and before the menu builders, each of which tests
      // getStackID and uses getGroupIndex many times.
      getStackNumber();

      // Builders run in the order of the menus returned by getSubMenu. Each labels its items,
      // nests them, registers listeners and finally fills functionManager.
      initAgentMenu();
      initRoutingMenu();
      initBridgeMenu();
      initIGMPMenu();
      initSecurityMenu();
      initRMONMenu();
      initPortMenu();

    }

  /**
   * Sweeps slots 1 to MAX_STACK_NUM and returns, as strings, the slot numbers whose
   * rlPhdModuleIndex value parses to 6 or less. Example: slot 1 reads 1, slot 2 reads 2, slot 3
   * fails, slots 4 to 6 fail, so the result is ["1", "2"].
   */
  private ArrayList getModuleIndex(){
      SnmpVariable var = null;
      ArrayList moduleIndex = new ArrayList();

      for(int i=1; i<=MAX_STACK_NUM; i++ ) {
        // Any failure, such as a failed read or a non-numeric value, is swallowed, so that slot is
        // simply left out. If no slot answers, the list is empty and init builds zero-length port
        // arrays.
        try{
          var = SnmpAccess.snmpGet(MIB_STACKNUM+"."+i);
          // The comparison uses the value read from the device, but the entry added is the loop
          // index i; the value itself is never kept.
          if ( Integer.parseInt(var.getStringValue()) <= MAX_STACK_NUM) {
            moduleIndex.add(Integer.toString(i));
          }
        }catch(Exception e) {
        }
      }
      // Called both from init and from every setMenuBoxLabel call, so each of those call sites
      // repeats up to six SNMP reads.
      return moduleIndex;
    }

  /**
   * 指定したモジュールインデックスに対するポートカウントを取得する
   * @param moduleId int モジュールインデックス
   * @return int ポートカウント
   */
  private int getPortCounts(int moduleId) {
    // Reads rlPhdModuleNumberOfPorts.1.<moduleId>; for example, module 2 is read as
    // rlPhdModuleNumberOfPorts.1.2.
    try {
      SnmpVariable var = SnmpAccess.snmpGet("rlPhdModuleNumberOfPorts.1." + moduleId);
      return Integer.parseInt(var.getStringValue());
    } catch(Exception eX) {
      // Any exception, from the read or from the parse, yields the fixed count 26, so a module
      // whose count cannot be read still gets an SnmpPort.
      return 26; //取得できない場合の既定値
    }
  }
  /**
   * 指定したモジュールインデックスに対するポートインデックス
   * @param moduleId int モジュールインデックス
   * @return int ポートリファレンス
   */
  private int getPortIndex(int moduleId) {
    // Reads rlPhdModuleStartingPort.1.<moduleId>, the first port number of the module; init
    // subtracts one before passing it to SnmpPort.
    try {
      SnmpVariable var = SnmpAccess.snmpGet("rlPhdModuleStartingPort.1." + moduleId);
      return Integer.parseInt(var.getStringValue());
    } catch(Exception eX) {
      // Falls back to 1 on any exception, which init turns into offset 0.
      return 1; //取得できない場合の既定値
    }
  }

  /**
   * Builds the Agent menu in four passes over the same fields: labels, nesting with separators,
   * listeners, then functionManager entries. The Port Attributes choice appears in three of the
   * passes, and each of them runs its own getStackID sweep.
   */
  protected void initAgentMenu() {

    setMenuLabel(menuAgent, "Agent");

    setMenuLabel(menuItemAgentSystemInfo, "System Info");

    setMenuLabel(menuItemAgentDeviceInfo, "Device Info");
    setMenuLabel(menuItemAgentDeviceInfoGeneralInfo, "General Info");
    setMenuLabel(menuItemAgentDeviceInfoActiveSoftware,
                 "Active Software File");
    setMenuLabel(menuItemAgentDeviceInfoPhyDescription,
                 "Physical Description");
    setMenuLabel(menuItemAgentDeviceInfoPhyBasicInfo, "Basic Info");

    // Stack ID 0 labels only the flat Alone leaf; 1 or more labels the Port Attributes submenu and
    // names its single child through setMenuBoxLabel.
    if(getStackID() == 0) {
      setMenuLabel(menuItemAgentDevicePortAttriAlone,"Port Attributes");
    } else if(getStackID() >= 1) {
      setMenuLabel(menuItemAgentDevicePortAttri, "Port Attributes");
      // setMenuBoxLabel reads the module list again over SNMP to find which module number this
      // helper's group index points at.
      setMenuBoxLabel(menuItemAgentDevicePortAttriUnit);
    }

    setMenuLabel(menuItemAgentDeviceInfoPhyModuleInfo, "Module Info");
    setMenuLabel(menuItemAgentDeviceInfoPhyStackInfo, "Stack Info");
    setMenuLabel(menuItemAgentDeviceInfoPhyStackActive,
                 "Stack Active Unit ID");
    setMenuLabel(menuItemAgentDeviceInfoPhyPowerSupply, "Power Supply Info");
    setMenuLabel(menuItemAgentDeviceInfoPhyFanInfo, "Fan Info");
    setMenuLabel(menuItemAgentDeviceInfoPhyUnitGenInfo,
                 "Unit General Info");
    setMenuLabel(menuItemAgentDeviceInfoPhyUnitEnvInfo,
                 "Unit Environment Info");
    setMenuLabel(menuItemAgentDeviceInfoPhyUnitSftPackage,
                 "Software Packages");

    setMenuLabel(menuItemAgentManagementInfo, "Management Info");
    setMenuLabel(menuItemAgentMgmtInfoGenMgmt, "General Management");
    setMenuLabel(menuItemAgentMgmtInfoFlashFile, "Flash File System");
    setMenuLabel(menuItemAgentMgmtInfoFlashFileBasicInfo, "Basic Info");
    setMenuLabel(menuItemAgentMgmtInfoFlashFileFileList, "File List");
    setMenuLabel(menuItemAgentMgmtInfoJumboFrames, "Jumbo Frames");
    setMenuLabel(menuItemAgentMgmtInfoMgmtACL, "Management ACL");
    setMenuLabel(menuItemAgentMgmtInfoMgmtACLBasicInfo, "Basic Info");
    setMenuLabel(menuItemAgentMgmtInfoMgmtACLAccessList,
                 "Access Lists");
    setMenuLabel(menuItemAgentMgmtInfoMgmtMdLevelMgmt,
                 "Mid-level Management");
    setMenuLabel(menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt,
                 "Alarm Options");
    setMenuLabel(menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree, "MIB Tree");
    setMenuLabel(menuItemAgentMgmtInfoTuning, "Tuning");
    setMenuLabel(menuItemAgentMgmtInfoTuningAgentDiag,
                 "Agent Diagnostics");
    setMenuLabel(menuItemAgentMgmtInfoTuningGeneral, "General Tuning");
    setMenuLabel(menuItemAgentMgmtInfoTuningMaxEntry,
                 "Max Entries Tuning");
    setMenuLabel(menuItemAgentMgmtInfoTuningTcpTuning, "TCP Tuning");
    setMenuLabel(menuItemAgentMgmtInfoTuningRadiusTuning, "Radius Tuning");
    setMenuLabel(menuItemAgentMgmtInfoTuningSyslogTuning,
                 "Syslog Tuning");
    setMenuLabel(menuItemAgentMgmtInfoTuningMgmtInfoTuning,
                 "Management ACL Tuning");
    setMenuLabel(menuItemAgentMgmtInfoTuningSshTuning, "SSH Tuning");
    setMenuLabel(menuItemAgentMgmtInfoTuningTerminalSession,
                 "Terminal Sessions");
    setMenuLabel(menuItemAgentMgmtInfoTuningDnsClientTuning,
                 "DNS Client Tuning");
    setMenuLabel(menuItemAgentMgmtInfoTuningTuningParam,
                 "Tuning Parameters");
    setMenuLabel(menuItemAgentMgmtInfoTuningHostParam,
                 "Host Parameters");
    setMenuLabel(menuItemAgentMgmtInfoTeminalDebug,
                 "Terminal Debug Mode");
    setMenuLabel(menuItemAgentMgmtInfoTelnet, "Telnet");
    setMenuLabel(menuItemAgentMgmtInfoTelnetBasic, "Basic Info");
    setMenuLabel(menuItemAgentMgmtInfoTelnetSession,
                 "Telnet Sessions");
    setMenuLabel(menuItemAgentMgmtInfoTelnetCli, "CLI Info");
    setMenuLabel(menuItemAgentMgmtInfoTelnetLCli, "LCLI Info");
    setMenuLabel(menuItemAgentMgmtInfoRs232, "RS-232");
    setMenuLabel(menuItemAgentMgmtInfoWebInfo, "Web");

    setMenuLabel(menuItemAgentDateAndTime, "Date and Time");
    setMenuLabel(menuItemAgentDteNTimeTimeSync,
                 "Time Synchronization");
    setMenuLabel(menuItemAgentDteNTimeSNTPNTPConfig,
                 "SNTP/NTP Client Config");
    setMenuLabel(menuItemAgentDteNTimeSNTPConfig, "SNTP Config");
    setMenuLabel(menuItemAgentDteNTimeSNTPBroadCast, "Broadcast Mode");
    setMenuLabel(menuItemAgentDteNTimeSNTPServer, "SNTP Server Info");
    setMenuLabel(menuItemAgentDteNTimeSNTPAuth, "Authentication Keys");
    setMenuLabel(menuItemAgentSysLogServer, "System Log");
    setMenuLabel(menuItemAgentSysLogBasicInfo, "Basic Info");
    setMenuLabel(menuItemAgentSysLogEventLog, "Event Log");
    setMenuLabel(menuItemAgentSysLogErrorsLog, "Error Log");
    setMenuLabel(menuItemAgentSysLogSyslogDevice, "Syslog Device");
    setMenuLabel(menuItemAgentSysLogSyslogCollect, "Syslog Collector");
    setMenuLabel(menuItemAgentSysLogSyslogApps, "Syslog Application");

    setMenuLabel(menuItemAgentReset, "Reset");

    setMenuLabel(menuItemAgentTelnet, "Telnet");
    setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

    //メニュー・サブメニューの設定
    menuAgent.add(menuItemAgentSystemInfo);
    // Nesting follows the label order above; each addSeparator call splits the current menu into
    // visual groups.
    menuAgent.add(menuItemAgentDeviceInfo);
    menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoGeneralInfo);
    menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoActiveSoftware);
    menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoPhyDescription);
    menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyBasicInfo);
    menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyModuleInfo);
    // The same stack-ID test picks which Port Attributes variant enters the tree, which matches
    // the labels set earlier only while getStackID keeps returning the same value.
    if(getStackID() == 0) {
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDevicePortAttriAlone);
    } else if(getStackID() >= 1) {
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDevicePortAttri);
      menuItemAgentDevicePortAttri.add(menuItemAgentDevicePortAttriUnit);
    }
    menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyStackInfo);
    menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyStackActive);
    menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyPowerSupply);
    menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyFanInfo);
    menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyUnitGenInfo);
    menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyUnitEnvInfo);
    // Added to Device Info, after the Physical Description submenu, rather than inside it.
    menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoPhyUnitSftPackage);
    menuAgent.add(menuItemAgentManagementInfo);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoGenMgmt);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoFlashFile);
    menuItemAgentMgmtInfoFlashFile.add(menuItemAgentMgmtInfoFlashFileBasicInfo);
    menuItemAgentMgmtInfoFlashFile.add(menuItemAgentMgmtInfoFlashFileFileList);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoJumboFrames);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoMgmtACL);
    menuItemAgentMgmtInfoMgmtACL.add(menuItemAgentMgmtInfoMgmtACLBasicInfo);
    menuItemAgentMgmtInfoMgmtACL.add(menuItemAgentMgmtInfoMgmtACLAccessList);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoMgmtMdLevelMgmt);
    menuItemAgentMgmtInfoMgmtMdLevelMgmt.add(menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt);
    menuItemAgentMgmtInfoMgmtMdLevelMgmt.add(menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoTuning);
    menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningAgentDiag);
    // This separator and the one at the end set Agent Diagnostics apart at the top of Tuning and
    // the two parameter tables at its bottom.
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
    // Splits Management Info into the system views above and the terminal, Telnet, RS-232 and Web
    // items below.
    menuItemAgentManagementInfo.addSeparator();
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoTeminalDebug);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoTelnet);
    menuItemAgentMgmtInfoTelnet.add(menuItemAgentMgmtInfoTelnetBasic);
    menuItemAgentMgmtInfoTelnet.add(menuItemAgentMgmtInfoTelnetSession);
    menuItemAgentMgmtInfoTelnet.add(menuItemAgentMgmtInfoTelnetCli);
    menuItemAgentMgmtInfoTelnet.add(menuItemAgentMgmtInfoTelnetLCli);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoRs232);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoWebInfo);
    menuAgent.add(menuItemAgentDateAndTime);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeTimeSync);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPNTPConfig);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPConfig);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPBroadCast);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPServer);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPAuth);
    menuAgent.add(menuItemAgentSysLogServer);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogBasicInfo);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogEventLog);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogErrorsLog);
    // Splits the three log views from the three syslog items.
    menuItemAgentSysLogServer.addSeparator();
    menuItemAgentSysLogServer.add(menuItemAgentSysLogSyslogDevice);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogSyslogCollect);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogSyslogApps);
    // Reset sits between two separators, apart from the information submenus and from the Telnet
    // and WEB Browser leaves.
    menuAgent.addSeparator();
    menuAgent.add(menuItemAgentReset);
    menuAgent.addSeparator();
    menuAgent.add(menuItemAgentTelnet);
    menuAgent.add(menuItemAgentWebBrowser);

    //Listenerの設定
    menuItemAgentSystemInfo.addActionListener(this);
      // Only leaf items receive this helper as listener; JMenu containers such as Device Info only
      // open their children.
      menuItemAgentDeviceInfoGeneralInfo.addActionListener(this);
      menuItemAgentDeviceInfoActiveSoftware.addActionListener(this);
        menuItemAgentDeviceInfoPhyBasicInfo.addActionListener(this);
        menuItemAgentDeviceInfoPhyModuleInfo.addActionListener(this);
    // Only the Port Attributes variant that is in the tree is registered here, unlike
    // initPortMenu, which registers both variants.
    if(getStackID() == 0) {
      menuItemAgentDevicePortAttriAlone.addActionListener(this);
    } else if(getStackID() >= 1) {
      menuItemAgentDevicePortAttriUnit.addActionListener(this);
    }
        menuItemAgentDeviceInfoPhyStackInfo.addActionListener(this);
        menuItemAgentDeviceInfoPhyStackActive.addActionListener(this);
        menuItemAgentDeviceInfoPhyPowerSupply.addActionListener(this);
        menuItemAgentDeviceInfoPhyFanInfo.addActionListener(this);
        menuItemAgentDeviceInfoPhyUnitGenInfo.addActionListener(this);
        menuItemAgentDeviceInfoPhyUnitEnvInfo.addActionListener(this);
      menuItemAgentDeviceInfoPhyUnitSftPackage.addActionListener(this);
      menuItemAgentMgmtInfoGenMgmt.addActionListener(this);
        menuItemAgentMgmtInfoFlashFileBasicInfo.addActionListener(this);
        menuItemAgentMgmtInfoFlashFileFileList.addActionListener(this);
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
      menuItemAgentMgmtInfoTeminalDebug.addActionListener(this);
        menuItemAgentMgmtInfoTelnetBasic.addActionListener(this);
        menuItemAgentMgmtInfoTelnetSession.addActionListener(this);
        menuItemAgentMgmtInfoTelnetCli.addActionListener(this);
        menuItemAgentMgmtInfoTelnetLCli.addActionListener(this);
    menuItemAgentMgmtInfoRs232.addActionListener(this);
    menuItemAgentMgmtInfoWebInfo.addActionListener(this);
        menuItemAgentDteNTimeTimeSync.addActionListener(this);
        menuItemAgentDteNTimeSNTPNTPConfig.addActionListener(this);
        menuItemAgentDteNTimeSNTPConfig.addActionListener(this);
        menuItemAgentDteNTimeSNTPBroadCast.addActionListener(this);
        menuItemAgentDteNTimeSNTPServer.addActionListener(this);
        menuItemAgentDteNTimeSNTPAuth.addActionListener(this);
        menuItemAgentSysLogBasicInfo.addActionListener(this);
        menuItemAgentSysLogEventLog.addActionListener(this);
        menuItemAgentSysLogErrorsLog.addActionListener(this);
        menuItemAgentSysLogSyslogDevice.addActionListener(this);
        menuItemAgentSysLogSyslogCollect.addActionListener(this);
        menuItemAgentSysLogSyslogApps.addActionListener(this);
      menuItemAgentReset.addActionListener(this);
    menuItemAgentTelnet.addActionListener(this);
    menuItemAgentWebBrowser.addActionListener(this);

        // Port argument -1 used in the main-menu per-port entries; appendContextMenu puts the
        // clicked port's index in the same position.
        Integer port = new Integer(-1);

    //メニューと機能の対応付け
    functionManager.put(menuItemAgentSystemInfo,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {"system.0"}});
      // TabDialog entries share the shape {class name, "run", names}. A name ending in .0 is the
      // scalar instance of an SNMP object; a name without it stands for a table, entry or group.
      // General Info lists eight scalars.
      functionManager.put(menuItemAgentDeviceInfoGeneralInfo,
                          new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                          "run",
                          new String[] {"rndBrgVersion.0",
                          "rndBrgFeatures.0",
                          "rndIpHostManagementSupported.0",
                          "rndManagedTime.0",
                          "rndManagedDate.0",
                          "rndBaseBootVersion.0",
                          "genGroupHWVersion.0",
                          "rndBasePhysicalAddress.0"
                          }});
      functionManager.put(menuItemAgentDeviceInfoActiveSoftware,
                          new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                          "run",
                          new String[] {"rndActiveSoftwareFileTable"}});
      // The Physical Description Basic Info tab reads three scalars.
      functionManager.put(menuItemAgentDeviceInfoPhyBasicInfo,
                          new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                          "run",
                          new String[] {"rlPhdNumberOfUnits.0",
                          "rlPhdForceMasterUnit.0",
                          "rlPhdStackReloadUnit.0"
                          }});
      // The trailing comma inside this array initializer is legal Java; the array still has a
      // single element.
      functionManager.put(menuItemAgentDeviceInfoPhyModuleInfo,
                          new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                          "run",
                          new String[] {
                          "rlPhdModuleEntry",
                          }});

      // Per-port entries use a different shape, {SnmpPort, "run", port, name}: stack ID 0 binds
      // the all-ports snmpPort, 1 or more binds this module's element of snmpPortModules.
      if(getStackID() == 0) {
        functionManager.put(menuItemAgentDevicePortAttriAlone,
                            new Object[] {snmpPort,"run",port,"rlPhdPortsEntry"});
      } else if(getStackID() >= 1) {
        // getGroupIndex() must lie between 1 and the number of modules getModuleIndex found, or
        // this array access throws. The expression is evaluated when the entry is stored, so the
        // binding is fixed at init time.
        functionManager.put(menuItemAgentDevicePortAttriUnit,
                            new Object[] {snmpPortModules[getGroupIndex()-1], "run", port, "rlPhdPortsEntry"});
      }

        functionManager.put(menuItemAgentDeviceInfoPhyStackInfo,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlPhdStackTable"}});
        // Shows the active-unit table, which is a different object from the rlStackCurrentUnitId
        // values that getStackID reads.
        functionManager.put(menuItemAgentDeviceInfoPhyStackActive,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {"rlStackActiveUnitIdTable"}});
        functionManager.put(menuItemAgentDeviceInfoPhyPowerSupply,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlEnvMonSupplyStatusTable"}});
        functionManager.put(menuItemAgentDeviceInfoPhyFanInfo,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlEnvMonFanStatusTable"}});
        functionManager.put(menuItemAgentDeviceInfoPhyUnitGenInfo,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlPhdUnitGenParamTable"}});
        functionManager.put(menuItemAgentDeviceInfoPhyUnitEnvInfo,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlPhdUnitEnvParamEntry"}});
        // Mapped like the Physical Description leaves, even though its item sits one level up
        // under Device Info.
        functionManager.put(menuItemAgentDeviceInfoPhyUnitSftPackage,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlSwPackageVersionEntry"}});
        // General Management names the whole rndMng group rather than individual scalars.
        functionManager.put(menuItemAgentMgmtInfoGenMgmt,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rndMng"}});
          // Flash File Basic Info reads three scalars; File List below reads the file entry table.
          functionManager.put(menuItemAgentMgmtInfoFlashFileBasicInfo,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlFileTotalSizeOfFlash.0",
                              "rlFileFreeSizeOfFlash.0",
                              "rlFileAuditingEnable.0"}});
          functionManager.put(menuItemAgentMgmtInfoFlashFileFileList,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlFileEntry"}});
          functionManager.put(menuItemAgentMgmtInfoJumboFrames,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlJumboFrames"}});
          // Management ACL Basic Info reads three scalars; Access Lists below reads the list entry
          // table.
          functionManager.put(menuItemAgentMgmtInfoMgmtACLBasicInfo,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlMngInfEnable.0",
                              "rlMngInfActiveListName.0",
                              "rlMngInfAuditingEnable.0"}});
          functionManager.put(menuItemAgentMgmtInfoMgmtACLAccessList,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlMngInfListEntry"}});
          functionManager.put(menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rndAlarmOptions"}});
          functionManager.put(menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlMibTreeEntry"}});
          functionManager.put(menuItemAgentMgmtInfoTuningAgentDiag,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rsDiagnosticsTable"}});
          // General Tuning reads four scalars.
          functionManager.put(menuItemAgentMgmtInfoTuningGeneral,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rsHighPriority.0",
                              "rsLowPriority.0",
                              "rsDbgLevel.0",
                              "rsDiagnosticTextSource.0"}});
          // The longest mapping: 32 scalar names arranged in 16 pairs, each current value followed
          // by its AfterReset partner.
          functionManager.put(menuItemAgentMgmtInfoTuningMaxEntry,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rsMaxBrgFrwEntries.0",
                              "rsMaxBrgFrwEntriesAfterReset.0",
                              "rsMaxArpEntries.0",
                              "rsMaxArpEntriesAfterReset.0",
                              "rsMaxIpNextHopEntries.0",
                              "rsMaxIpNextHopEntriesAfterReset.0",
                              "rsMaxRmonLogEntries.0",
                              "rsMaxRmonLogEntriesAfterReset.0",
                              "rsMaxRmonEtherHistoryEntries.0",
                              "rsMaxRmonEtherHistoryEntriesAfterReset.0",
                              "rsMaxIgmpSnoopGroupEntries.0",
                              "rsMaxIgmpSnoopGroupEntriesAfterReset.0",
                              "rsMaxPolicyMaxRulesEntries.0",
                              "rsMaxPolicyMaxRulesEntriesAfterReset.0",
                              "rsMaxTraceRouteControlEntries.0",
                              "rsMaxTraceRouteControEntriesAfterReset.0",
                              "rsMaxTraceRouteProbeHistoryEntries.0",
                              "rsMaxTraceRouteProbeHistoryEntriesAfterReset.0",
                              "rsMaxNumberOfSockets.0",
                              "rsMaxNumberOfSocketsAfterReset.0",
                              "rsMaxSizeOfSocketDataPool.0",
                              "rsMaxSizeOfSocketDataPoolAfterReset.0",
                              "rsMaxIpPrefixes.0",
                              "rsMaxIpPrefixesAfterReset.0",
                              "rsMaxIpNextHopSetEntries.0",
                              "rsMaxIpNextHopSetEntriesAfterReset.0",
                              "rsMaxIpEcmpEntrySize.0",
                              "rsMaxIpEcmpEntrySizeAfterReset.0",
                              "rsMaxdot1xEapRequestEntries.0",
                              "rsMaxdot1xEapRequestEntriesAfterReset.0",
                              "rsMaxIpInterfaces.0",
                              "rsMaxIpInterfacesAfterReset.0"}});
          // The tuning leaves from here down to Host Parameters each name exactly one group or
          // entry.
          functionManager.put(menuItemAgentMgmtInfoTuningTcpTuning,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rsTcpTuning"}});
          functionManager.put(menuItemAgentMgmtInfoTuningRadiusTuning,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rsRadiusTuning"}});
          functionManager.put(menuItemAgentMgmtInfoTuningSyslogTuning,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlSyslogTuning"}});
          functionManager.put(menuItemAgentMgmtInfoTuningMgmtInfoTuning,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlMngInfTuning"}});
          functionManager.put(menuItemAgentMgmtInfoTuningSshTuning,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlSshTuning"}});
          functionManager.put(menuItemAgentMgmtInfoTuningTerminalSession,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rsMultiSession"}});
          functionManager.put(menuItemAgentMgmtInfoTuningDnsClientTuning,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlDnsClTuning"}});
          functionManager.put(menuItemAgentMgmtInfoTuningTuningParam,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlTuningParamsEntry"}});
          functionManager.put(menuItemAgentMgmtInfoTuningHostParam,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlHostParamEntry"}});
        // Terminal Debug Mode is a direct child of Management Info and names one group.
        functionManager.put(menuItemAgentMgmtInfoTeminalDebug,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlMultiSessionTerminal"}});
          // Telnet Basic Info reads four scalars; the other three Telnet leaves each name a single
          // table or group.
          functionManager.put(menuItemAgentMgmtInfoTelnetBasic,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlTelnetPassword.0",
                              "rlTelnetTimeout.0",
                              "rlTelnetLoginBanner.0",
                              "rlTelnetSecondLoginBanner.0"}});
          functionManager.put(menuItemAgentMgmtInfoTelnetSession,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlTelnetUsersTable"}});
          functionManager.put(menuItemAgentMgmtInfoTelnetCli,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlCli"}});
          functionManager.put(menuItemAgentMgmtInfoTelnetLCli,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                              "rlLCli"}});
        functionManager.put(menuItemAgentMgmtInfoRs232,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlRs232"}});
        functionManager.put(menuItemAgentMgmtInfoWebInfo,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlEmbWeb"}});
        // The six Date and Time leaves each name one object; only SNTP Config uses a .0 scalar.
        functionManager.put(menuItemAgentDteNTimeTimeSync,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlTimeSyncMethodMode"}});
        functionManager.put(menuItemAgentDteNTimeSNTPNTPConfig,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlSntpNtpConfig"}});
        functionManager.put(menuItemAgentDteNTimeSNTPConfig,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlSntpConfig.0"}});
        functionManager.put(menuItemAgentDteNTimeSNTPBroadCast,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlSntpBroadcastEntry"}});
        functionManager.put(menuItemAgentDteNTimeSNTPServer,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlSntpServerEntry"}});
        functionManager.put(menuItemAgentDteNTimeSNTPAuth,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlSntpAuthenticationEntry"}});
        // System Log Basic Info reads ten scalars in one tab.
        functionManager.put(menuItemAgentSysLogBasicInfo,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlSyslogGlobalEnable.0",
                            "rlSyslogMinLogToConsoleSeverity.0",
                            "rlSyslogMinLogToFileSeverity.0",
                            "rlSyslogMinLogToCacheSeverity.0",
                            "rlSyslogClearLogfile.0",
                            "rlSyslogClearCache.0",
                            "rlSyslogConsoleMessagesIgnored.0",
                            "rlSyslogFileMessagesIgnored.0",
                            "rlSyslogFileMessagesLogged.0",
                            "rlSyslogCacheTotalMessages.0"}});
        // Event Log and Error Log read two different entry tables.
        functionManager.put(menuItemAgentSysLogEventLog,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlSyslogLogEntry"}});
        functionManager.put(menuItemAgentSysLogErrorsLog,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlSyslogLogCacheEntry"}});
        // Syslog Device and Syslog Collector read single scalars; Syslog Application below names a
        // group.
        functionManager.put(menuItemAgentSysLogSyslogDevice,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "snmpSyslogDevice.0"}});
        functionManager.put(menuItemAgentSysLogSyslogCollect,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "snmpSyslogCollector.0"}});
        functionManager.put(menuItemAgentSysLogSyslogApps,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "snmpSyslogApplication"}});

      // The Reset entry has a third shape, {SnmpAccess class name, "snmpSet", object name, value},
      // and writes RESET to rndAction.0 for the whole device.
      functionManager.put(menuItemAgentReset,
                          new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                          "snmpSet",
                          "rndAction.0",
                          RESET});

      //WebBrowser + telnet
      functionManager.put(menuItemAgentTelnet,
                          new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                          "processTelnet"});

      // Two-element entries carry only a class name and a method name, with no object names or
      // values attached.
      functionManager.put(menuItemAgentWebBrowser,
                          new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                          "processWebBrowser"});

  }

  //Routing
  protected void initRoutingMenu() {
    // Builds Routing in the same passes as initAgentMenu but with no stack-ID branches: IP, UDP,
    // TCP, CIDR and ICMP submenus, then, after a separator, DNS Resolver. Every leaf maps to a
    // TabDialog entry.
    setMenuLabel(menuRouting, "Routing");
    setMenuLabel(menuItemRoutingIP, "IP");
    setMenuLabel(menuItemRoutingIpArpTable, "ARP Table");
    setMenuLabel(menuItemRoutingIpAddressTable, "Address Table");
    setMenuLabel(menuItemRoutingIpAddressTableStandard, "Standard");
    setMenuLabel(menuItemRoutingIpAddressTableAdditional,
                 "Additional Info");
    setMenuLabel(menuItemRoutingIpStaticRoute, "Static Route Table");
    setMenuLabel(menuItemRoutingIpIPStatistics, "IP Statistics");
    setMenuLabel(menuItemRoutingIpIPArpTableConfig, "ARP Table Config");
    setMenuLabel(menuItemRoutingIpIPIFNameAdd,
                 "I/F Name-Address Translation");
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
    setMenuLabel(menuItemRoutingDnsCountersbyOpCode,
                 "Counters by OpCode");
    setMenuLabel(menuItemRoutingDnsCountersbyResCode,
                 "Counters by Response Code");
    setMenuLabel(menuItemRoutingDnsLameDelegate,
                 "Lame Delegation Overflows");
    setMenuLabel(menuItemRoutingDnsCacheInfo, "Cache Info");
    setMenuLabel(menuItemRoutingDnsNegCacheInfo, "Negative Cache Info");
    setMenuLabel(menuItemRoutingDnsAdditionalCounters,
                 "Additional Counters");

    menuRouting.add(menuItemRoutingIP);
    menuItemRoutingIP.add(menuItemRoutingIpArpTable);
    menuItemRoutingIP.add(menuItemRoutingIpArpTable);
    menuItemRoutingIP.add(menuItemRoutingIpAddressTable);
    menuItemRoutingIpAddressTable.add(menuItemRoutingIpAddressTableStandard);
    menuItemRoutingIpAddressTable.add(menuItemRoutingIpAddressTableAdditional);
    menuItemRoutingIP.add(menuItemRoutingIpStaticRoute);
    menuItemRoutingIP.add(menuItemRoutingIpIPStatistics);
    // Splits the four IP table and statistics views from the ARP Table Config, name-address
    // translation and TFTP items.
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
    // Sets DNS Resolver apart from the protocol submenus above it.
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

    // Only leaves are registered; the six Routing containers receive no listener.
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

    // The ARP Table leaf opens the standard ipNetToMediaEntry table.
    functionManager.put(menuItemRoutingIpArpTable,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "ipNetToMediaEntry"}});
    // Address Table's Standard and Additional Info leaves open the standard and private address
    // entry tables in turn.
    functionManager.put(menuItemRoutingIpAddressTableStandard,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "ipAddrEntry"}});
    functionManager.put(menuItemRoutingIpAddressTableAdditional,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rsIpAddrEntry"}});
    functionManager.put(menuItemRoutingIpStaticRoute,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlIpStaticRouteEntry"}});
    // ip.0 here and udp.0, tcp.0 and icmp.0 below are group names with a .0 suffix, each filling
    // one statistics tab.
    functionManager.put(menuItemRoutingIpIPStatistics,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "ip.0"}});
    functionManager.put(menuItemRoutingIpIPArpTableConfig,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "arpSpec"}});
    functionManager.put(menuItemRoutingIpIPIFNameAdd,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlTranslationNameToIpEntry"}});
    functionManager.put(menuItemRoutingIpIPTftp,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "tftp"}});
    functionManager.put(menuItemRoutingUdpListener,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "udpEntry"}});
    functionManager.put(menuItemRoutingUdpStatistics,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "udp.0"}});
    functionManager.put(menuItemRoutingTcpConnection,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "tcpConnTable"}});
    functionManager.put(menuItemRoutingTcpStatistics,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "tcp.0"}});
    functionManager.put(menuItemRoutingCIDRRouteNumber,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "ipCidrRouteNumber.0"}});
    // Route Table puts a table entry and a second column name into one dialog.
    functionManager.put(menuItemRoutingCIDRRouteTable,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "ipCidrRouteEntry",
                        "rlIpCidrRouteProto"}});
    functionManager.put(menuItemRoutingICMPStatistics,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "icmp.0"}});
    functionManager.put(menuItemRoutingICMPGeneratError,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "icmpSpec.0"}});
    // Resolver Config pairs the standard resolver configuration with the rlDnsCl scalar.
    functionManager.put(menuItemRoutingDnsResolverConfig,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "dnsResConfig.0",
                        "rlDnsCl.0"}});
    // Basic Counters reads six resolver counter scalars.
    functionManager.put(menuItemRoutingDnsBasicCounters,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "dnsResCounterNonAuthDataResps.0",
                        "dnsResCounterNonAuthNoDataResps.0",
                        "dnsResCounterMartians.0",
                        "dnsResCounterRecdResponses.0",
                        "dnsResCounterUnparseResps.0",
                        "dnsResCounterFallbacks.0"}});
    functionManager.put(menuItemRoutingDnsCountersbyOpCode,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "dnsResCounterByOpcodeEntry"}});
    functionManager.put(menuItemRoutingDnsCountersbyResCode,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "dnsResCounterByRcodeEntry"}});
    // Lame Delegation Overflows reads one scalar.
    functionManager.put(menuItemRoutingDnsLameDelegate,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "dnsResLameDelegationOverflows.0"}});
    functionManager.put(menuItemRoutingDnsCacheInfo,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "dnsResCache"}});
    functionManager.put(menuItemRoutingDnsNegCacheInfo,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "dnsResNCache"}});
    functionManager.put(menuItemRoutingDnsAdditionalCounters,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "dnsResOptCounter"}});
  }

    //BRIDGE
  protected void initBridgeMenu() {
    // Port -1 is used by the VLAN Info and Statistics per-port entries near the end of this
    // method.
    Integer port = new Integer(-1);

    setMenuLabel(menuBridge, "Bridge");

    // fdbIsSupported was set in the constructor from nport. True gives a Forwarding Database
    // submenu with Standard and Enhanced views; false gives one leaf with the same label and the
    // Standard mapping.
    if(fdbIsSupported)
    {
        setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
        setMenuLabel(menuItemBridgeForwardingDatabaseStandardView, "Standard View");
        setMenuLabel(menuItemBridgeForwardingDatabaseEnhancedView, "Enhanced View");
        menuBridge.add(menuItemBridgeForwardingDatabase);
        menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseStandardView);
        menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseEnhancedView);
        menuItemBridgeForwardingDatabaseStandardView.addActionListener(this);
        // Enhanced View gets the shared fdbActionHandlerStack as its only listener and no
        // functionManager entry, so its click is handled entirely by that handler.
        menuItemBridgeForwardingDatabaseEnhancedView.addActionListener(fdbActionHandlerStack);

        // Standard View opens the same TabDialog as the single-leaf variant below.
        functionManager.put(menuItemBridgeForwardingDatabaseStandardView,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {"dot1dTpFdbTable"}});
    }
    else
    {
      //Enhanced Viewが使えない場合はForwarding Databaseを単独のメニュー項目にする
      JMenuItem menuItemBridgeForwardingDatabase;
      // A new local item hides the field of the same name; it is reachable only through menuBridge
      // and its functionManager entry, never through the field.
      menuItemBridgeForwardingDatabase = new JMenuItem();
      setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
      menuBridge.add(menuItemBridgeForwardingDatabase);
      menuItemBridgeForwardingDatabase.addActionListener(this);
      functionManager.put(menuItemBridgeForwardingDatabase,
                          new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                          "run",
                          new String[] {"dot1dTpFdbTable"}});
    }

    // The rest of the Bridge menu is built the same way in both FDB layouts.
    setMenuLabel(menuItemBridgeDiscardAgingTime, "Aging Time Info");
    setMenuLabel(menuItemBridgeSpanningTree, "Spanning Tree Info");
    setMenuLabel(menuItemBridgeSpanningTreeStp, "STP");
    setMenuLabel(menuItemBridgeStpStandard, "Standard");
    setMenuLabel(menuItemBridgeStpAdditional, "Additional Info");
    setMenuLabel(menuItemBridgeMstp, "MSTP");
    setMenuLabel(menuItemBridgeMstpBasicInfo, "Basic Info");
    setMenuLabel(menuItemBridgeMstpInstanceInfo, "Instance Info");

    // Labels follow the Alone/Unit split; each Unit leaf is named through setMenuBoxLabel, and
    // each such call reads the module list again.
    if(getStackID() == 0) {
      setMenuLabel(menuItemBridgeMstpVLANInfoAlone, "VLAN Info");
      setMenuLabel(menuItemBridgeStatisticsAlone, "Statistics");
    } else if(getStackID() >= 1) {
      setMenuLabel(menuItemBridgeMstpVLANInfo, "VLAN Info");
      setMenuBoxLabel(menuItemBridgeMstpVLANInfoUnit);
      setMenuLabel(menuItemBridgeStatistics, "Statistics");
      setMenuBoxLabel(menuItemBridgeStatisticsUnit);
    }

    setMenuLabel(menuItemBridge8021p, "802.1p");
    setMenuLabel(menuItemBridgeBasicBridge, "Basic Bridge Info");
    setMenuLabel(menuItemBridgeBridgePort, "Bridge Port Info");
    setMenuLabel(menuItemBridge8021pDeviceCap,
                 "Device Capabilities");
    setMenuLabel(menuItemBridge8021pPortGroup, "Port Priority Group");
    setMenuLabel(menuItemBridge8021pTrafficClass, "Traffic Class");
    setMenuLabel(menuItemBridge8021pMacTable, "MAC Table Info");

    // Aging Time Info follows the Forwarding Database entry that was already added above.
    menuBridge.add(menuItemBridgeDiscardAgingTime);

    menuBridge.add(menuItemBridgeSpanningTree);
    menuItemBridgeSpanningTree.add(menuItemBridgeSpanningTreeStp);
    menuItemBridgeSpanningTreeStp.add(menuItemBridgeStpStandard);
    menuItemBridgeSpanningTreeStp.add(menuItemBridgeStpAdditional);
    menuItemBridgeSpanningTree.add(menuItemBridgeMstp);
    menuItemBridgeMstp.add(menuItemBridgeMstpBasicInfo);
    menuItemBridgeMstp.add(menuItemBridgeMstpInstanceInfo);
    // VLAN Info sits inside the MSTP submenu in both layouts.
    if(getStackID() == 0) {
      menuItemBridgeMstp.add(menuItemBridgeMstpVLANInfoAlone);
    } else if(getStackID() >= 1) {
      menuItemBridgeMstp.add(menuItemBridgeMstpVLANInfo);
      menuItemBridgeMstpVLANInfo.add(menuItemBridgeMstpVLANInfoUnit);
    }

    // Statistics is a direct child of Bridge, not of Spanning Tree Info, in both layouts.
    if(getStackID() == 0) {
      menuBridge.add(menuItemBridgeStatisticsAlone);
    } else if(getStackID() >= 1) {
      menuBridge.add(menuItemBridgeStatistics);
      menuItemBridgeStatistics.add(menuItemBridgeStatisticsUnit);
    }
    // Separators set Basic Bridge Info and Bridge Port Info apart, and then the 802.1p submenu.
    menuBridge.addSeparator();
    menuBridge.add(menuItemBridgeBasicBridge);
    menuBridge.add(menuItemBridgeBridgePort);
    menuBridge.addSeparator();
    menuBridge.add(menuItemBridge8021p);
    menuItemBridge8021p.add(menuItemBridge8021pDeviceCap);
    menuItemBridge8021p.add(menuItemBridge8021pPortGroup);
    menuItemBridge8021p.add(menuItemBridge8021pTrafficClass);
    menuItemBridge8021p.addSeparator();
    menuItemBridge8021p.add(menuItemBridge8021pMacTable);

    // Aging Time, the STP and MSTP leaves, Basic Bridge, Bridge Port and 802.1p leaves are
    // registered in both layouts; only the chosen VLAN Info and Statistics variants are
    // registered.
    menuItemBridgeDiscardAgingTime.addActionListener(this);
    menuItemBridgeStpStandard.addActionListener(this);
    menuItemBridgeStpAdditional.addActionListener(this);
    menuItemBridgeMstpBasicInfo.addActionListener(this);
    menuItemBridgeMstpInstanceInfo.addActionListener(this);
    if(getStackID() == 0) {
      menuItemBridgeMstpVLANInfoAlone.addActionListener(this);
      menuItemBridgeStatisticsAlone.addActionListener(this);
    } else if(getStackID() >= 1) {
      menuItemBridgeMstpVLANInfoUnit.addActionListener(this);
      menuItemBridgeStatisticsUnit.addActionListener(this);
    }
    menuItemBridgeBasicBridge.addActionListener(this);
    menuItemBridgeBridgePort.addActionListener(this);
    menuItemBridge8021pDeviceCap.addActionListener(this);
    menuItemBridge8021pPortGroup.addActionListener(this);
    menuItemBridge8021pTrafficClass.addActionListener(this);
    menuItemBridge8021pMacTable.addActionListener(this);

    // Aging Time Info pairs the standard aging scalar with its private counterpart.
    functionManager.put(menuItemBridgeDiscardAgingTime,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "dot1dTpAgingTime.0",
                        "rldot1dTpAgingTime.0"}});
    // STP Standard reads three scalars.
    functionManager.put(menuItemBridgeStpStandard,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "dot1dStp.0",
                        "dot1dStpVersion.0",
                        "dot1dStpPathCostDefault.0"}});
    // STP Additional Info reads thirteen scalars.
    functionManager.put(menuItemBridgeStpAdditional,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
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
    // MSTP Basic Info reads ten scalars; Instance Info below reads the instance entry table.
    functionManager.put(menuItemBridgeMstpBasicInfo,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rldot1sMstpMaxHopes.0",
                        "rldot1sMstpConfigurationName.0",
                        "rldot1sMstpRevisionLevel.0",
                        "rldot1sMstpDesignatedMaxHopes.0",
                        "rldot1sMstpRegionalRoot.0",
                        "rldot1sMstpRegionalRootCost.0",
                        "rldot1sMstpPendingConfigurationName.0",
                        "rldot1sMstpPendingRevisionLevel.0",
                        "rldot1sMstpPendingAction.0",
                        "rldot1sMstpRemainingHops.0"}});
    functionManager.put(menuItemBridgeMstpInstanceInfo,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rldot1sMstpInstanceEntry"}});
    // Alone entries read the whole device through snmpPort; Unit entries read this module's
    // SnmpPort at position getGroupIndex()-1 of snmpPortModules.
    if(getStackID() == 0) {
      functionManager.put(menuItemBridgeMstpVLANInfoAlone,
                        new Object[] {snmpPort,"run",port,
                        "rldot1sMstpVlanEntry"});
      functionManager.put(menuItemBridgeStatisticsAlone,
                        new Object[] { snmpPort, "run", port, "dot1dTpPortEntry"});
    } else if(getStackID() >= 1) {
      functionManager.put(menuItemBridgeMstpVLANInfoUnit,
                        new Object[] {snmpPortModules[getGroupIndex()-1], "run", port,
                        "rldot1sMstpVlanEntry"});
      functionManager.put(menuItemBridgeStatisticsUnit,
                        new Object[] { snmpPortModules[getGroupIndex()-1], "run", port, "dot1dTpPortEntry"});
    }
    // Basic Bridge Info names a single group with a .0 suffix.
    functionManager.put(menuItemBridgeBasicBridge,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {"dot1dBase.0"}});
    // Bridge Port Info lists a port entry table followed by five per-port column names in one
    // dialog.
    functionManager.put(menuItemBridgeBridgePort,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "dot1dBasePortEntry",
                        "dot1dPortDefaultUserPriority",
                        "dot1dPortNumTrafficClasses",
                        "dot1dPortGarpJoinTime",
                        "dot1dPortGarpLeaveTime",
                        "dot1dPortGarpLeaveAllTime"}});
    // Device Capabilities pairs a standard scalar with its private counterpart.
    functionManager.put(menuItemBridge8021pDeviceCap,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "dot1dDeviceCapabilities.0",
                        "rldot1dDeviceCapabilities.0"}});
    functionManager.put(menuItemBridge8021pPortGroup,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rldot1dPriorityPortGroupEntry"}});
    functionManager.put(menuItemBridge8021pTrafficClass,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "dot1dTrafficClassEntry"}});
    functionManager.put(menuItemBridge8021pMacTable,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlBrgMacSwitch"}});
  }

    //IGMP
  protected void initIGMPMenu() {

    // IGMP has three leaves and no stack-ID handling; each maps to a TabDialog on one scalar or
    // one VLAN entry table.
    setMenuLabel(menuIGMP, "IGMP");
    setMenuLabel(menuItemIgmpMulticast, "MAC Multicast Info");
    setMenuLabel(menuItemIgmpIgmpInfo, "IGMP Config");
    setMenuLabel(menuItemIgmpVlanInfo, "VLAN Info");

    menuIGMP.add(menuItemIgmpMulticast);
    menuIGMP.add(menuItemIgmpIgmpInfo);
    menuIGMP.add(menuItemIgmpVlanInfo);

    menuItemIgmpMulticast.addActionListener(this);
    menuItemIgmpIgmpInfo.addActionListener(this);
    menuItemIgmpVlanInfo.addActionListener(this);

    functionManager.put(menuItemIgmpMulticast,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlMacMulticast.0"}});
    functionManager.put(menuItemIgmpIgmpInfo,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlIgmpSnoop.0"}});
    functionManager.put(menuItemIgmpVlanInfo,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlIgmpSnoopVlanEntry"}});

  }

    // Security
  protected void initSecurityMenu() {
    // Builds AAA, Port-based Authentication, RADIUS, TACACS+, Secure Shell and Secure Socket Layer
    // submenus; only Port-based Authentication varies with the stack ID.
    setMenuLabel(menuSecurity, "Security");
    setMenuLabel(menuItemSecurityAAA,
                 "Authentication/Authorization/Accounting");
    setMenuLabel(menuItemSecurityAAABasicInfo, "Basic Info");
    setMenuLabel(menuItemSecurityAAAMethodList, "Method Lists");
    setMenuLabel(menuItemSecurityAAALine, "Lines");
    setMenuLabel(menuItemSecurityAAALocalUser, "Local Users");
    setMenuLabel(menuItemSecurityAAAAuthUser, "Authenticated Users");
    setMenuLabel(menuItemSecurityAAAEAPMethodLists,
                 "EAP Method Lists");
    setMenuLabel(menuItemSecPortBased, "Port-based Authentication");

    // Stack ID 0 labels five flat leaves; 1 or more labels five submenus with the same texts and
    // names one "Unit N" child under each.
    if(getStackID() == 0) {
      setMenuLabel(menuItemSecPortBasedPAEInfoAlone, "PAE Port Info");
      setMenuLabel(menuItemSecPortBasedAuthenticatorPAEInfoAlone,
                 "Authenticator PAE Info");
      setMenuLabel(menuItemSecPortBasedAuthenticatorPAEStatAlone,
                 "Authenticator PAE Statistics");
      setMenuLabel(menuItemSecPortBasedPAEDiagAlone,
                 "Authenticator PAE Diagnostics");
      setMenuLabel(menuItemSecurityPortBasedPAESessionStatsAlone,
                 "Authenticator PAE Session Statistics");
    } else if(getStackID() >= 1) {
      setMenuLabel(menuItemSecPortBasedPAEInfo,
                   "PAE Port Info");
      setMenuBoxLabel(menuItemSecPortBasedPAEInfoUnit);
      setMenuLabel(menuItemSecPortBasedAuthenticatorPAEInfo,
                   "Authenticator PAE Info");
      setMenuBoxLabel(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
      setMenuLabel(menuItemSecPortBasedAuthenticatorPAEStat,
                   "Authenticator PAE Statistics");
      setMenuBoxLabel(menuItemSecPortBasedAuthenticatorPAEStatUnit);
      setMenuLabel(menuItemSecPortBasedPAEDiag,
                   "Authenticator PAE Diagnostics");
      setMenuBoxLabel(menuItemSecPortBasedPAEDiagUnit);
      setMenuLabel(menuItemSecurityPortBasedPAESessionStats,
                   "Authenticator PAE Session Statistics");
      setMenuBoxLabel(menuItemSecurityPortBasedPAESessionStatsUnit);
    }

    setMenuLabel(menuItemSecurityRadius, "RADIUS");
    setMenuLabel(menuItemSecurityRadiusBasicInfo, "Basic Info");
    setMenuLabel(menuItemSecurityRadiusServerInfo, "RADIUS Server Info");
    setMenuLabel(menuItemSecurityRadiusAuthenticClient,
                 "Authentication Client Info");
    setMenuLabel(menuItemSecurityRadiusAuthenticServer,
                 "Authentication Server Info");
    setMenuLabel(menuItemSecurityRadiusAccountClient,
                 "Accounting Client Info");
    setMenuLabel(menuItemSecurityRadiusAccountServer,
                 "Accounting Server Info");
    setMenuLabel(menuItemSecurityTacacs, "TACACS+");
    setMenuLabel(menuItemSecurityTacacsBasicInfo, "Basic Info");
    setMenuLabel(menuItemSecurityTacacsServerInfo,
                 "TACACS+ Server Info");
    setMenuLabel(menuItemSecuritySecureShell, "Secure Shell");
    setMenuLabel(menuItemSecuritySecShllSSHServer, "SSH Server");
    setMenuLabel(menuItemSecuritySecShllSSHClient, "SSH Client");
    setMenuLabel(menuItemSecuritySocketLayer, "Secure Socket Layer");
    setMenuLabel(menuItemSecuritySocketLyrBasicInfo, "Basic Info");
    setMenuLabel(menuItemSecurityScktLyrCertGeneration,
                 "Certificate Generation");
    setMenuLabel(menuItemSecurityScktLyrExportCert,
                 "Export Certificate");
    setMenuLabel(menuItemSecurityScktLyrImportCert,
                 "Import Certificate");

    menuSecurity.add(menuItemSecurityAAA);
    menuItemSecurityAAA.add(menuItemSecurityAAABasicInfo);
    menuItemSecurityAAA.add(menuItemSecurityAAAMethodList);
    menuItemSecurityAAA.add(menuItemSecurityAAALine);
    menuItemSecurityAAA.add(menuItemSecurityAAALocalUser);
    menuItemSecurityAAA.add(menuItemSecurityAAAAuthUser);
    menuItemSecurityAAA.add(menuItemSecurityAAAEAPMethodLists);

    // Both branches add menuItemSecPortBased to Security; in the unit layout each of its five
    // children is a submenu holding a single Unit leaf.
    if(getStackID() == 0) {
      menuSecurity.add(menuItemSecPortBased);
      menuItemSecPortBased.add(menuItemSecPortBasedPAEInfoAlone);
      menuItemSecPortBased.add(menuItemSecPortBasedAuthenticatorPAEInfoAlone);
      menuItemSecPortBased.add(menuItemSecPortBasedAuthenticatorPAEStatAlone);
      menuItemSecPortBased.add(menuItemSecPortBasedPAEDiagAlone);
      menuItemSecPortBased.add(menuItemSecurityPortBasedPAESessionStatsAlone);
    } else if(getStackID() >= 1) {
      menuSecurity.add(menuItemSecPortBased);
      menuItemSecPortBased.add(menuItemSecPortBasedPAEInfo);
      menuItemSecPortBasedPAEInfo.add(menuItemSecPortBasedPAEInfoUnit);
      menuSecurity.add(menuItemSecPortBased);
      menuItemSecPortBased.add(menuItemSecPortBasedAuthenticatorPAEInfo);
      menuItemSecPortBasedAuthenticatorPAEInfo.add(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
      menuSecurity.add(menuItemSecPortBased);
      menuItemSecPortBased.add(menuItemSecPortBasedAuthenticatorPAEStat);
      menuItemSecPortBasedAuthenticatorPAEStat.add(menuItemSecPortBasedAuthenticatorPAEStatUnit);
      menuSecurity.add(menuItemSecPortBased);
      menuItemSecPortBased.add(menuItemSecPortBasedPAEDiag);
      menuItemSecPortBasedPAEDiag.add(menuItemSecPortBasedPAEDiagUnit);
      menuSecurity.add(menuItemSecPortBased);
      menuItemSecPortBased.add(menuItemSecurityPortBasedPAESessionStats);
      menuItemSecurityPortBasedPAESessionStats.add(menuItemSecurityPortBasedPAESessionStatsUnit);
    }
    menuSecurity.add(menuItemSecurityRadius);
    menuItemSecurityRadius.add(menuItemSecurityRadiusBasicInfo);
    menuItemSecurityRadius.add(menuItemSecurityRadiusServerInfo);
    menuItemSecurityRadius.add(menuItemSecurityRadiusAuthenticClient);
    menuItemSecurityRadius.add(menuItemSecurityRadiusAuthenticServer);
    menuItemSecurityRadius.add(menuItemSecurityRadiusAccountClient);
    menuItemSecurityRadius.add(menuItemSecurityRadiusAccountServer);
    menuSecurity.add(menuItemSecurityTacacs);
    menuItemSecurityTacacs.add(menuItemSecurityTacacsBasicInfo);
    menuItemSecurityTacacs.add(menuItemSecurityTacacsServerInfo);
    menuSecurity.add(menuItemSecuritySecureShell);
    menuItemSecuritySecureShell.add(menuItemSecuritySecShllSSHServer);
    menuItemSecuritySecureShell.add(menuItemSecuritySecShllSSHClient);
    menuSecurity.add(menuItemSecuritySocketLayer);
    menuItemSecuritySocketLayer.add(menuItemSecuritySocketLyrBasicInfo);
    menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrCertGeneration);
    menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrExportCert);
    menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrImportCert);

    // AAA, RADIUS, TACACS+, SSH and SSL leaves are registered in both layouts; the port-based ones
    // only for the variant that is in the tree.
    menuItemSecurityAAABasicInfo.addActionListener(this);
    menuItemSecurityAAAMethodList.addActionListener(this);
    menuItemSecurityAAALine.addActionListener(this);
    menuItemSecurityAAALocalUser.addActionListener(this);
    menuItemSecurityAAAAuthUser.addActionListener(this);
    menuItemSecurityAAAEAPMethodLists.addActionListener(this);
    if(getStackID() == 0) {
      menuItemSecPortBasedPAEInfoAlone.addActionListener(this);
      menuItemSecPortBasedAuthenticatorPAEInfoAlone.addActionListener(this);
      menuItemSecPortBasedAuthenticatorPAEStatAlone.addActionListener(this);
      menuItemSecPortBasedPAEDiagAlone.addActionListener(this);
      menuItemSecurityPortBasedPAESessionStatsAlone.addActionListener(this);
    } else if(getStackID() >= 1) {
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
    menuItemSecuritySecShllSSHServer.addActionListener(this);
    menuItemSecuritySecShllSSHClient.addActionListener(this);
    menuItemSecuritySocketLyrBasicInfo.addActionListener(this);
    menuItemSecurityScktLyrCertGeneration.addActionListener(this);
    menuItemSecurityScktLyrExportCert.addActionListener(this);
    menuItemSecurityScktLyrImportCert.addActionListener(this);

    // Port -1 again for the main-menu per-port entries.
    Integer port = new Integer(-1);

    // AAA Basic Info reads fifteen scalars, the first from the dot1x PAE group and the rest from
    // the AAA group.
    functionManager.put(menuItemSecurityAAABasicInfo,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "dot1xPaeSystemAuthControl.0",
                        "rlAAARetries.0",
                        "rlAAARadiusEnabled.0",
                        "rlAAATacacsEnabled.0",
                        "rlAAALocalUserEnabled.0",
                        "rlAAASystemPasswordEnabled.0",
                        "rlAAALinePasswordEnabled.0",
                        "rlAAAAlwaysSuccessEnabled.0",
                        "rlAAARadiusSupported.0",
                        "rlAAATacacsSupported.0",
                        "rlAAALocalUserSupported.0",
                        "rlAAASystemPasswordSupported.0",
                        "rlAAALineAlwaysSuccessSupported.0",
                        "rlAAAEapCurrentMethodList.0",
                        "rlAAAAuditingEnable.0"
                        }});
    functionManager.put(menuItemSecurityAAAMethodList,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlAAAMethodListTable"}});
    functionManager.put(menuItemSecurityAAALine,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlAAALineEntry"}});
    functionManager.put(menuItemSecurityAAALocalUser,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlAAALocalUserEntry"}});
    functionManager.put(menuItemSecurityAAAAuthUser,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlAAAUserEntry"}});
    functionManager.put(menuItemSecurityAAAEAPMethodLists,
              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlAAAEapMethodListEntry"}});
    // Both layouts map the same five dot1x entry tables; only the SnmpPort target differs.
    if(getStackID() == 0) {
      functionManager.put(menuItemSecPortBasedPAEInfoAlone,
                            new Object[] {snmpPort,"run",port,
                            "dot1xPaePortEntry"});
      functionManager.put(menuItemSecPortBasedAuthenticatorPAEInfoAlone,
                            new Object[] {snmpPort,"run",port,
                            "dot1xAuthConfigEntry"});
      functionManager.put(menuItemSecPortBasedAuthenticatorPAEStatAlone,
                           new Object[] {snmpPort,"run",port,
                           "dot1xAuthStatsEntry"});
      functionManager.put(menuItemSecPortBasedPAEDiagAlone,
                          new Object[] {snmpPort,"run",port,
                          "dot1xAuthDiagEntry"});
      functionManager.put(menuItemSecurityPortBasedPAESessionStatsAlone,
                          new Object[] {snmpPort,"run",port,
                          "dot1xAuthSessionStatsEntry"});
    } else if(getStackID() >= 1) {
      // Each Unit entry evaluates snmpPortModules[getGroupIndex()-1] at the moment it is stored,
      // so a group index outside the module list throws during init.
      functionManager.put(menuItemSecPortBasedPAEInfoUnit,
                            new Object[] {snmpPortModules[getGroupIndex()-1],"run",port,
                            "dot1xPaePortEntry"});
      functionManager.put(menuItemSecPortBasedAuthenticatorPAEInfoUnit,
                            new Object[] {snmpPortModules[getGroupIndex()-1],"run",port,
                            "dot1xAuthConfigEntry"});
      functionManager.put(menuItemSecPortBasedAuthenticatorPAEStatUnit,
                           new Object[] {snmpPortModules[getGroupIndex()-1],"run",port,
                           "dot1xAuthStatsEntry"});
      functionManager.put(menuItemSecPortBasedPAEDiagUnit,
                          new Object[] {snmpPortModules[getGroupIndex()-1],"run",port,
                          "dot1xAuthDiagEntry"});
      functionManager.put(menuItemSecurityPortBasedPAESessionStatsUnit,
                          new Object[] {snmpPortModules[getGroupIndex()-1],"run",port,
                          "dot1xAuthSessionStatsEntry"});
    }
    // RADIUS Basic Info names one group with a .0 suffix; Server Info below reads the server entry
    // table.
    functionManager.put(menuItemSecurityRadiusBasicInfo,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlRadius.0"}});
    functionManager.put(menuItemSecurityRadiusServerInfo,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlRadiusServerEntry"}});
    // The authentication and accounting client leaves each read two scalars, while the matching
    // server leaves read whole tables.
    functionManager.put(menuItemSecurityRadiusAuthenticClient,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "radiusAuthClientInvalidServerAddresses.0",
                        "radiusAuthClientIdentifier.0"}});
    functionManager.put(menuItemSecurityRadiusAuthenticServer,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "radiusAuthServerTable"}});
    functionManager.put(menuItemSecurityRadiusAccountClient,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "radiusAccClientInvalidServerAddresses.0",
                        "radiusAccClientIdentifier.0"}});
    functionManager.put(menuItemSecurityRadiusAccountServer,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "radiusAccServerTable"}});
    // TACACS+ Basic Info reads four scalars.
    functionManager.put(menuItemSecurityTacacsBasicInfo,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlTacacsMibVersion.0",
                        "rlTacacsGlobalDefaultTimeout.0",
                        "rlTacacsGlobalDefaultKey.0",
                        "rlTacacsGlobalDefaultSourceIpInterface.0"}});
    functionManager.put(menuItemSecurityTacacsServerInfo,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlTacacsServerEntry"}});
    // SSH Server reads four scalars; SSH Client names one group.
    functionManager.put(menuItemSecuritySecShllSSHServer,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlSshServerPort.0",
                        "rlSshServerEnable.0",
                        "rlSshServerEnablePublicKeyAuthentication.0",
                        "rlSshServerRegenerateHostKey.0"}});
    functionManager.put(menuItemSecuritySecShllSSHClient,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlSshClient"}});
    // SSL Basic Info reads three scalars; certificate generation and export read whole tables.
    functionManager.put(menuItemSecuritySocketLyrBasicInfo,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlSslCertificateSave.0",
                        "rlSslCertificateSaveFormat.0",
                        "rlSslImportedPKCS12CertificatePassphrase.0"}});
    functionManager.put(menuItemSecurityScktLyrCertGeneration,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlSslCertificateGenerationTable"}});
    functionManager.put(menuItemSecurityScktLyrExportCert,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlSslCertificateExportTable"}});
    // Import Certificate names one fixed instance within the import entry, not the whole table.
    functionManager.put(menuItemSecurityScktLyrImportCert,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "rlSslCertificateImportEntry.1.1.0"}});
  }

    //RMON
  protected void initRMONMenu() {
    // RMON has five leaves and no stack-ID handling; each opens a TabDialog on one table.
    setMenuLabel(menuRMON, "RMON");
    setMenuLabel(menuItemRMONStatistics, "Statistics");
    setMenuLabel(menuItemRMONHistCtrl, "History Control Table");
    setMenuLabel(menuItemRMONAlarm, "Alarm Table");
    setMenuLabel(menuItemRMONEventCtrl, "Event Table");
    setMenuLabel(menuItemRMONEventLog, "Event Log");

    menuRMON.add(menuItemRMONStatistics);
    menuRMON.add(menuItemRMONHistCtrl);
    menuRMON.add(menuItemRMONAlarm);
    menuRMON.add(menuItemRMONEventCtrl);
    menuRMON.add(menuItemRMONEventLog);

    menuItemRMONStatistics.addActionListener(this);
    menuItemRMONHistCtrl.addActionListener(this);
    menuItemRMONAlarm.addActionListener(this);
    menuItemRMONEventCtrl.addActionListener(this);
    menuItemRMONEventLog.addActionListener(this);

    functionManager.put(menuItemRMONStatistics,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "etherStatsTable"}});
    functionManager.put(menuItemRMONHistCtrl,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "historyControlTable"}});
    functionManager.put(menuItemRMONAlarm,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "alarmTable"}});
    functionManager.put(menuItemRMONEventCtrl,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "eventTable"}});
    functionManager.put(menuItemRMONEventLog,
                        new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                        "logTable"}});
  }

    // Port
  protected void initPortMenu() {
    // Builds the Port menu, where most items follow the Alone/Unit split. The labeling pass alone
    // makes ten stack-ID tests, each with up to two getStackID sweeps, and the nesting and mapping
    // passes repeat the tests.
    setMenuLabel(menuPort, "Port");

      if(getStackID() == 0) {
        setMenuLabel(menuItemPortUtilizationAlone, "Utilization");
      } else if(getStackID() >= 1) {
        setMenuLabel(menuItemPortUtilization, "Utilization");
        setMenuBoxLabel(menuItemPortUtilizationUnit);
      }

    setMenuLabel(menuItemPortInterface, "Interface Info");

      if(getStackID() == 0) {
        setMenuLabel(menuItemPortInterfaceStandardAlone, "Standard");
      } else if(getStackID() >= 1) {
        setMenuLabel(menuItemPortInterfaceStandard, "Standard");
        setMenuBoxLabel(menuItemPortInterfaceStandardUnit);
      }

    // Additional Info sits beside Standard under Interface Info in both layouts and maps to a
    // single TabDialog.
    setMenuLabel(menuItemPortInterfaceAdditionalInfo,"Additional Info");

    setMenuLabel(menuItemPortError, "Error Statistics");

      if(getStackID() == 0) {
        setMenuLabel(menuItemPortErrorStatsStandardAlone, "Standard");
      } else if(getStackID() >= 1) {
        setMenuLabel(menuItemPortErrorStatsStandard, "Standard");
        setMenuBoxLabel(menuItemPortErrorStatsStandardUnit);
      }

    // Error Statistics' Additional Info is likewise shared by both layouts.
    setMenuLabel(menuItemPortErrorStatsPrivate, "Additional Info");

    if(getStackID() == 0) {
      setMenuLabel(menuItemPortDetaiPortConfiglAlone,"Detail Info");
    } else if(getStackID() >= 1) {
      setMenuLabel(menuItemPortDetailPortConfig, "Detail Info");
      setMenuBoxLabel(menuItemPortDetaiPortConfiglUnit);
    }

    setMenuLabel(menuItemPortSpanningTree, "Spanning Tree Info");
    setMenuLabel(menuItemPortSpanningTreeSTP, "STP");

      if(getStackID() == 0) {
        setMenuLabel(menuItemPortSpanningTreeSTPStandardAlone, "Standard");
        setMenuLabel(menuItemPortSpanningTreeSTPAdditionalAlone, "Additional Info");
      } else if(getStackID() >= 1) {
        setMenuLabel(menuItemPortSpanningTreeSTPStandard, "Standard");
        setMenuBoxLabel(menuItemPortSpanningTreeSTPStandardUnit);
        setMenuLabel(menuItemPortSpanningTreeSTPAdditional, "Additional Info");
        setMenuBoxLabel(menuItemPortSpanningTreeSTPAdditionalUnit);
      }

    setMenuLabel(menuItemPortSpanningTreeMSTP, "MSTP");

      if(getStackID() == 0) {
        setMenuLabel(menuItemPortSpanningTreeMSTPMstiAlone, "MSTI");
        setMenuLabel(menuItemPortSpanningTreeMSTPCistAlone, "CIST");
      } else if(getStackID() >= 1) {
        setMenuLabel(menuItemPortSpanningTreeMSTPMsti, "MSTI");
        setMenuBoxLabel(menuItemPortSpanningTreeMSTPMstiUnit);
        setMenuLabel(menuItemPortSpanningTreeMSTPCist, "CIST");
        setMenuBoxLabel(menuItemPortSpanningTreeMSTPCistUnit);
      }

      // Enable and Disable are direct leaves of Port with stack ID 0; with 1 or more they are
      // submenus, each holding one Unit leaf.
      if(getStackID() == 0) {
        setMenuLabel(menuItemPortEnableAlone, "Enable");
        setMenuLabel(menuItemPortDisableAlone, "Disable");
      } else if(getStackID() >= 1) {
        setMenuLabel(menuItemPortEnable, "Enable");
        setMenuBoxLabel(menuItemPortEnableUnit);
        setMenuLabel(menuItemPortDisable, "Disable");
        setMenuBoxLabel(menuItemPortDisableUnit);
      }

    // Port Lock and MAC Control container labels are the same in both layouts.
    setMenuLabel(menuItemPortLock, "Port Lock");
    setMenuLabel(menuItemPortLockBasic, "Basic Info");
    setMenuLabel(menuItemPortLockInterfaces, "Interfaces Range");
    setMenuLabel(menuItemPortMacControl, "MAC Control");

      if(getStackID() == 0) {
        setMenuLabel(menuItemPortMacControlSublayerAlone, "MAC Control Sublayer");
        setMenuLabel(menuItemPortMacControlPauseAlone, "MAC Control PAUSE");
      } else if(getStackID() >= 1) {
        setMenuLabel(menuItemPortMacControlSublayer, "MAC Control Sublayer");
        setMenuBoxLabel(menuItemPortMacControlSublayerUnit);
        setMenuLabel(menuItemPortMacControlPause, "MAC Control PAUSE");
        setMenuBoxLabel(menuItemPortMacControlPauseUnit);
      }

    setMenuLabel(menuItemPortTrunking, "Port Trunking");
    setMenuLabel(menuItemPortTrunkingBasicInfo, "Basic Info");
    setMenuLabel(menuItemPortTrunkingBalanceCriteria,"Balancing Criteria");
    setMenuLabel(menuItemPortTrunkingAggreInfo, "Aggregator Info");
    setMenuLabel(menuItemPortTrunkingAggrePortList, "Aggregator Port List");

    if(getStackID() == 0) {
      setMenuLabel(menuItemPortTrunkingAggrePortInfoAlone,"Aggregation Port Info");
    } else if(getStackID() >= 1) {
      setMenuLabel(menuItemPortTrunkingAggrePortInfo, "Aggregation Port Info");
      setMenuBoxLabel(menuItemPortTrunkingAggrePortInfoUnit);
    }

    setMenuLabel(menuItemPortStormControl, "Storm Control");
    setMenuLabel(menuItemPortStormControlBasicInfo, "Basic Info");

    if(getStackID() == 0) {
      setMenuLabel(menuItemPortStormControlProtectionAlone, "Storm Control Protection");
      setMenuLabel(menuItemPortStormControlGroupAlone, "Storm Conrtol Group");
    } else if(getStackID() >= 1) {
      setMenuLabel(menuItemPortStormControlProtection, "Storm Control Protection");
      setMenuBoxLabel(menuItemPortStormControlProtectionUnit);
      setMenuLabel(menuItemPortStormControlGroup, "Storm Conrtol Group");
      setMenuBoxLabel(menuItemPortStormControlGroupUnit);
    }

    // Nesting repeats every stack-ID test from the labeling pass so that each labeled variant is
    // the one placed in the tree.
    if(getStackID() == 0) {
      menuPort.add(menuItemPortUtilizationAlone);
    } else if(getStackID() >= 1) {
      menuPort.add(menuItemPortUtilization);
      menuItemPortUtilization.add(menuItemPortUtilizationUnit);
    }
    // Separators group Utilization, then the information submenus, then Enable and Disable, then
    // Port Lock, MAC Control, Trunking and Storm Control.
    menuPort.addSeparator();
    menuPort.add(menuItemPortInterface);
    if(getStackID() == 0) {
      menuItemPortInterface.add(menuItemPortInterfaceStandardAlone);
    } else if(getStackID() >= 1) {
      menuItemPortInterface.add(menuItemPortInterfaceStandard);
      menuItemPortInterfaceStandard.add(menuItemPortInterfaceStandardUnit);
    }
    menuItemPortInterface.add(menuItemPortInterfaceAdditionalInfo);
    menuPort.add(menuItemPortError);
    if(getStackID() == 0) {
      menuItemPortError.add(menuItemPortErrorStatsStandardAlone);
    } else if(getStackID() >= 1) {
      menuItemPortError.add(menuItemPortErrorStatsStandard);
      menuItemPortErrorStatsStandard.add(menuItemPortErrorStatsStandardUnit);
    }
    menuItemPortError.add(menuItemPortErrorStatsPrivate);
    if(getStackID() == 0) {
      menuPort.add(menuItemPortDetaiPortConfiglAlone);
    } else if(getStackID() >= 1) {
      menuPort.add(menuItemPortDetailPortConfig);
      menuItemPortDetailPortConfig.add(menuItemPortDetaiPortConfiglUnit);
    }
    menuPort.add(menuItemPortSpanningTree);
    menuItemPortSpanningTree.add(menuItemPortSpanningTreeSTP);
    if(getStackID() == 0) {
      menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPStandardAlone);
      menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPAdditionalAlone);
    } else if(getStackID() >= 1) {
      menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPStandard);
      menuItemPortSpanningTreeSTPStandard.add(menuItemPortSpanningTreeSTPStandardUnit);
      menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPAdditional);
      menuItemPortSpanningTreeSTPAdditional.add(menuItemPortSpanningTreeSTPAdditionalUnit);
    }
    menuItemPortSpanningTree.add(menuItemPortSpanningTreeMSTP);
    if(getStackID() == 0) {
      menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPMstiAlone);
      menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPCistAlone);
    } else if(getStackID() >= 1) {
      menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPMsti);
      menuItemPortSpanningTreeMSTPMsti.add(menuItemPortSpanningTreeMSTPMstiUnit);
      menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPCist);
      menuItemPortSpanningTreeMSTPCist.add(menuItemPortSpanningTreeMSTPCistUnit);
    }
    menuPort.addSeparator();
    if(getStackID() == 0) {
      menuPort.add(menuItemPortEnableAlone);
      menuPort.add(menuItemPortDisableAlone);
    } else if(getStackID() >= 1) {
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
    if(getStackID() == 0) {
      menuItemPortMacControl.add(menuItemPortMacControlSublayerAlone);
      menuItemPortMacControl.add(menuItemPortMacControlPauseAlone);
    } else if(getStackID() >= 1) {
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
    if(getStackID() == 0) {
      menuItemPortTrunking.add(menuItemPortTrunkingAggrePortInfoAlone);
    } else if(getStackID() >= 1) {
      menuItemPortTrunking.add(menuItemPortTrunkingAggrePortInfo);
      menuItemPortTrunkingAggrePortInfo.add(menuItemPortTrunkingAggrePortInfoUnit);
    }
    menuPort.add(menuItemPortStormControl);
    menuItemPortStormControl.add(menuItemPortStormControlBasicInfo);
    if(getStackID() == 0) {
      menuItemPortStormControl.add(menuItemPortStormControlProtectionAlone);
      menuItemPortStormControl.add(menuItemPortStormControlGroupAlone);
    } else if(getStackID() >= 1) {
      menuItemPortStormControl.add(menuItemPortStormControlProtection);
      menuItemPortStormControlProtection.add(menuItemPortStormControlProtectionUnit);
      menuItemPortStormControl.add(menuItemPortStormControlGroup);
      menuItemPortStormControlGroup.add(menuItemPortStormControlGroupUnit);
    }

    // Listeners go onto both the Alone and the Unit variants whatever the stack ID. Only one
    // variant is in this tree, but Unit leaves can later be moved into another tree by
    // appendSubMenu and keep their registration.
    menuItemPortUtilizationAlone.addActionListener(this);
    menuItemPortUtilizationUnit.addActionListener(this);
    menuItemPortInterfaceStandardAlone.addActionListener(this);
    menuItemPortInterfaceStandardUnit.addActionListener(this);
    menuItemPortInterfaceAdditionalInfo.addActionListener(this);
    menuItemPortErrorStatsStandardAlone.addActionListener(this);
    menuItemPortErrorStatsStandardUnit.addActionListener(this);
    menuItemPortErrorStatsPrivate.addActionListener(this);
    menuItemPortDetaiPortConfiglAlone.addActionListener(this);
    menuItemPortDetaiPortConfiglUnit.addActionListener(this);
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

    // Both layouts store fifteen entries: thirteen "run" views and two snmpSet writes, with the
    // same names in each and only the SnmpPort target differing.
    Integer port = new Integer(-1);
    if(getStackID() == 0) {
      functionManager.put(menuItemPortUtilizationAlone,
                          new Object[] { snmpPort, "run", port, "utilization"});
      functionManager.put(menuItemPortInterfaceStandardAlone,
                          new Object[] { snmpPort, "run", port, "ifXEntry"});
      functionManager.put(menuItemPortErrorStatsStandardAlone,
                          new Object[] { snmpPort, "run", port, "dot3StatsEntry"});
      functionManager.put(menuItemPortDetaiPortConfiglAlone,
                          new Object[] { snmpPort, "run", port, "swIfEntry"});
      functionManager.put(menuItemPortSpanningTreeSTPStandardAlone,
                          new Object[] { snmpPort, "run", port, "dot1dStpExtPortEntry"});
      functionManager.put(menuItemPortSpanningTreeSTPAdditionalAlone,
                          new Object[] { snmpPort, "run", port, "rldot1dStpPortEntry"});
      // The name carries a fixed .1 suffix, used the same way in the Unit and context-menu MSTI
      // entries.
      functionManager.put(menuItemPortSpanningTreeMSTPMstiAlone, // MSTI
                          new Object[] {snmpPort,"run",port,
                          "rldot1sMstpInstancePortEntry.1"});
      functionManager.put(menuItemPortSpanningTreeMSTPCistAlone,
                          new Object[] {snmpPort,"run",port,
                          "rldot1sMstpExtPortEntry"});
      // Enable names snmpSet on snmpPort with ifAdminStatus and MenuHelperBase.PORT_UP for port
      // -1; Disable below does the same with PORT_DOWN.
      functionManager.put(menuItemPortEnableAlone,
                          new Object[] {snmpPort,
                          "snmpSet",
                          port,
                          "ifAdminStatus",
                          MenuHelperBase.PORT_UP});
      functionManager.put(menuItemPortDisableAlone,
                          new Object[] {snmpPort,
                          "snmpSet",
                          port,
                          "ifAdminStatus",
                          MenuHelperBase.PORT_DOWN});
      functionManager.put(menuItemPortMacControlSublayerAlone,
                          new Object[] {snmpPort,"run",port,
                          "dot3ControlEntry"});
      functionManager.put(menuItemPortMacControlPauseAlone,
                          new Object[] {snmpPort,"run",port,
                          "dot3PauseEntry"});
      functionManager.put(menuItemPortStormControlProtectionAlone,
                          new Object[] {snmpPort,"run",port,
                          "rlStormCtrlEntry"});
      functionManager.put(menuItemPortStormControlGroupAlone,
                         new Object[] {snmpPort,"run",port,
                         "rlStormCtrlGroupEntry"});
      functionManager.put(menuItemPortTrunkingAggrePortInfoAlone,
                          new Object[] { snmpPort, "run", port, "dot3adAggPortEntry"});
    } else if(getStackID() >= 1) {
    // Every Unit entry is bound to the same element, snmpPortModules[getGroupIndex()-1], which is
    // evaluated as each entry is stored.
    functionManager.put(menuItemPortUtilizationUnit,
                        new Object[] { snmpPortModules[getGroupIndex()-1], "run", port, "utilization"});
    functionManager.put(menuItemPortInterfaceStandardUnit,
                        new Object[] { snmpPortModules[getGroupIndex()-1], "run", port, "ifXEntry"});
    functionManager.put(menuItemPortErrorStatsStandardUnit,
                        new Object[] { snmpPortModules[getGroupIndex()-1], "run", port, "dot3StatsEntry"});
    functionManager.put(menuItemPortDetaiPortConfiglUnit,
                        new Object[] { snmpPortModules[getGroupIndex()-1], "run", port, "swIfEntry"});
    functionManager.put(menuItemPortSpanningTreeSTPStandardUnit,
                        new Object[] { snmpPortModules[getGroupIndex()-1], "run", port, "dot1dStpExtPortEntry"});
    functionManager.put(menuItemPortSpanningTreeSTPAdditionalUnit,
                        new Object[] { snmpPortModules[getGroupIndex()-1], "run", port, "rldot1dStpPortEntry"});
    functionManager.put(menuItemPortSpanningTreeMSTPMstiUnit, // MSTI
                        new Object[] {snmpPortModules[getGroupIndex()-1],"run",port,
                        "rldot1sMstpInstancePortEntry.1"});
    functionManager.put(menuItemPortSpanningTreeMSTPCistUnit,
                        new Object[] {snmpPortModules[getGroupIndex()-1],"run",port,
                        "rldot1sMstpExtPortEntry"});
    functionManager.put(menuItemPortEnableUnit,
                        new Object[] {snmpPortModules[getGroupIndex()-1],
                        "snmpSet",
                        port,
                        "ifAdminStatus",
                        MenuHelperBase.PORT_UP});
    functionManager.put(menuItemPortDisableUnit,
                         new Object[] {snmpPortModules[getGroupIndex()-1],
                         "snmpSet",
                         port,
                         "ifAdminStatus",
                         MenuHelperBase.PORT_DOWN});
    functionManager.put(menuItemPortMacControlSublayerUnit,
                        new Object[] {snmpPortModules[getGroupIndex()-1],"run",port,
                        "dot3ControlEntry"});
    functionManager.put(menuItemPortMacControlPauseUnit,
                        new Object[] {snmpPortModules[getGroupIndex()-1],"run",port,
                        "dot3PauseEntry"});
    functionManager.put(menuItemPortStormControlProtectionUnit,
                        new Object[] {snmpPortModules[getGroupIndex()-1],"run",port,
                        "rlStormCtrlEntry"});
    functionManager.put(menuItemPortStormControlGroupUnit,
                        new Object[] {snmpPortModules[getGroupIndex()-1],"run",port,
                        "rlStormCtrlGroupEntry"});
    functionManager.put(menuItemPortTrunkingAggrePortInfoUnit,
                        new Object[] { snmpPortModules[getGroupIndex()-1], "run", port, "dot3adAggPortEntry"});
    }
    // These TabDialog entries serve both layouts, so they are stored after the stack-ID branch.
    functionManager.put(menuItemPortInterfaceAdditionalInfo,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                                  "rlIfInterfaces"}});
    functionManager.put(menuItemPortErrorStatsPrivate,
                              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                              "run",
                              new String[] {
                                "dot3HCStatsTable"}});
    // Port Lock Basic Info reads three scalars; Interfaces Range reads the range entry table.
    functionManager.put(menuItemPortLockBasic,
              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "swIfPortLockSupport.0",
                            "swIfPortLockActionSupport.0",
                            "swIfPortLockTrapSupport.0" }});
    functionManager.put(menuItemPortLockInterfaces,
              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "swIfPortLockIfRangeEntry" }});
    // Trunking Basic Info names one group with a .0 suffix; the three Aggregator leaves below read
    // whole tables.
    functionManager.put(menuItemPortTrunkingBasicInfo,
              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlDot3adAgg.0"}});
    functionManager.put(menuItemPortTrunkingBalanceCriteria,
              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlDot3adAggBalanceEntry"}});
    functionManager.put(menuItemPortTrunkingAggreInfo,
              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "dot3adAggTable"}});
    functionManager.put(menuItemPortTrunkingAggrePortList,
              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "dot3adAggPortListTable"}});
    functionManager.put(menuItemPortStormControlBasicInfo,
              new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run",
                            new String[] {
                            "rlStormCtrl.0"}});
  }

  /**
   * Returns a new array on each call, holding the same seven JMenu objects in the order Agent,
   * Routing, Bridge, IGMP, Security, RMON, Port; synchronized on this helper.
   */
  public synchronized JMenu[] getSubMenu() {
    return new JMenu[] {
        menuAgent,
        menuRouting,
        menuBridge,
        menuIGMP,
        menuSecurity,
        menuRMON,
        menuPort
        };
  }

  /**
   * Offers the given menu to four grafting routines. Each compares the menu's text with one of
   * this helper's top-level labels and does nothing on a mismatch; since the four labels differ,
   * at most one acts. Because a Swing component has only one parent, every graft moves this
   * helper's Unit leaf out of its previous container.
   */
  public void appendSubMenu(JMenu sub) {
    appendAgentPortSubMenu(sub);
    appendBridgeSubMenu(sub);
    appendSecuritySubMenu(sub);
    appendPortSubMenu(sub);
  }

  /**
   * Scans the Agent menu's direct JMenu children and hands the one labeled Device Info to
   * appendAgentPort; plain items and separators fail the instanceof test and are skipped.
   */
  private void appendAgentPortSubMenu(JMenu item) {
    String name = item.getText();
    if (name.equals(menuAgent.getText())) {
      Component[] items = item.getMenuComponents();
      for (int i = 0; i < items.length; i++) {
        if (items[i] instanceof JMenu) {
          JMenuItem it = (JMenu) items[i];
          String title = it.getText();
          if (title.equals(menuItemAgentDeviceInfo.getText())) {
            appendAgentPort( (JMenu) it);
          }
        }
      }

    }
  }


  /**
   * Agent->Device Info->PhysicalDiscription
  */
  private void appendAgentPort(JMenu item) {
    // Rechecks that it was given Device Info, then finds Physical Description among its items by
    // text and casts it to JMenu, so that item must be a submenu.
    String name = item.getText();
    if (name.equals(menuItemAgentDeviceInfo.getText())) {
      int count = item.getItemCount();
      for (int i = 0; i < count; i++) {
        JMenuItem it = item.getItem(i);
        String title = it.getText();
        if (title.equals(menuItemAgentDeviceInfoPhyDescription.getText())) {
          appendAgentDevicePortAttri((JMenu)it);
        }
      }
    }

  }

  /**
   * Agent->Device Info->PhysicalDiscription->Port Attributes
  */
  private void appendAgentDevicePortAttri(JMenu item) {
    // Adds this helper's Port Attributes Unit leaf under every child whose text equals the Port
    // Attributes submenu's label, a label set in initAgentMenu only when the stack ID was 1 or
    // more.
    for (int i = 0; i < item.getItemCount(); i++) {
      JMenuItem it = item.getItem(i);
      if (it.getText().equals(menuItemAgentDevicePortAttri.getText())) {
        it.add(menuItemAgentDevicePortAttriUnit);
        continue;
      }
    }
  }

  /**
   * 各モジュールごとのポートメニューを追加
   * @param item JMenu
   */
  private void appendPortSubMenu(JMenu item) {
    // Dispatches on the text of each JMenu child of the Port menu: containers that directly hold a
    // Unit leaf receive it here, and deeper ones go to a helper for that submenu. Leaf items of
    // the target menu are skipped.
    String name = item.getText();
    if (name.equals(menuPort.getText())) {
      Component[] items = item.getMenuComponents();
      for (int i = 0; i < items.length; i++) {
        if (items[i] instanceof JMenu) {
          JMenuItem it = (JMenu) items[i];
          String title = it.getText();
          if (title.equals(menuItemPortUtilization.getText())) {
            JMenu sub = (JMenu) it;
            // Adds the Unit leaf straight into the matched Utilization submenu; Detail Info,
            // Enable and Disable below are handled the same way.
            sub.add(menuItemPortUtilizationUnit);
          }
          else if (title.equals(menuItemPortInterface.getText())) {
            appendPortInterface( (JMenu) it);
          }
          else if (title.equals(menuItemPortError.getText())) {
            appendPortError( (JMenu) it);
          }
          else if (title.equals(menuItemPortDetailPortConfig.getText())) {
            JMenu sub = (JMenu) it;
            sub.add(menuItemPortDetaiPortConfiglUnit);
          }
          else if (title.equals(menuItemPortSpanningTree.getText())) {
            appendPortSpanningTree( (JMenu) it);
          }
          else if (title.equals(menuItemPortSpanningTree.getText())) {
            appendPortSpanningTreeMSTP( (JMenu) it);
          }
          else if (title.equals(menuItemPortMacControl.getText())) {
            appendPortMacControl( (JMenu) it);
          }
          else if (title.equals(menuItemPortTrunking.getText())) {
            appendPortTrunking( (JMenu) it);
          }
          else if (title.equals(menuItemPortStormControl.getText())) {
            appendPortStormControl( (JMenu) it);
          }
          else if (title.equals(menuItemPortEnable.getText())) {
            JMenu sub = (JMenu) it;
            sub.add(menuItemPortEnableUnit);
          }
          else if (title.equals(menuItemPortDisable.getText())) {
            JMenu sub = (JMenu) it;
            sub.add(menuItemPortDisableUnit);
          }
        }
      }
    }
  }

      /**
       * Rechecks the Interface Info label, then adds the Standard Unit leaf to each child whose
       * text matches the Standard submenu; the cast requires that child to be a JMenu.
       */
      private void appendPortInterface(JMenu item) {
        String name = item.getText();
        if (name.equals(menuItemPortInterface.getText())) {
          int count = item.getItemCount();
          for (int i = 0; i < count; i++) {
            JMenuItem it = item.getItem(i);
            String title = it.getText();
            if (title.equals(menuItemPortInterfaceStandard.getText())) {
              JMenu sub = (JMenu) it;
              sub.add(menuItemPortInterfaceStandardUnit);
            }
          }
        }
      }

      /**
       * Same as appendPortInterface, but under Error Statistics with the error Standard Unit leaf.
       */
      private void appendPortError(JMenu item) {
        String name = item.getText();
        if (name.equals(menuItemPortError.getText())) {
          int count = item.getItemCount();
          for (int i = 0; i < count; i++) {
            JMenuItem it = item.getItem(i);
            String title = it.getText();
            if (title.equals(menuItemPortErrorStatsStandard.getText())) {
              JMenu sub = (JMenu) it;
              sub.add(menuItemPortErrorStatsStandardUnit);
            }
          }
        }
      }

      /**
       * Passes the STP child to appendPortSTPStandardAddtional and the MSTP child to
       * appendPortSpanningTreeMSTP, matching each by label.
       */
      private void appendPortSpanningTree(JMenu item) {
        String name = item.getText();
        if (name.equals(menuItemPortSpanningTree.getText())) {
          int count = item.getItemCount();
          for (int i = 0; i < count; i++) {
            JMenuItem it = item.getItem(i);
            String title = it.getText();
            if (title.equals(menuItemPortSpanningTreeSTP.getText())) {
              appendPortSTPStandardAddtional((JMenu)it);
            } else if (title.equals(menuItemPortSpanningTreeMSTP.getText())) {
              appendPortSpanningTreeMSTP((JMenu)it);
            }
          }
        }
      }

      /**
       * Adds the STP Standard and Additional Info Unit leaves under the children whose texts match
       * those two submenus' labels.
       */
      private void appendPortSTPStandardAddtional(JMenu item) {
        for (int i = 0; i < item.getItemCount(); i++) {
          JMenuItem it = item.getItem(i);
          if (it.getText().equals(menuItemPortSpanningTreeSTPStandard.getText())) {
            it.add(menuItemPortSpanningTreeSTPStandardUnit);
          } else if (it.getText().equals(menuItemPortSpanningTreeSTPAdditional.getText())) {
            it.add(menuItemPortSpanningTreeSTPAdditionalUnit);
          }
        }
      }

      /**
       * Adds the MSTI and CIST Unit leaves under the children whose texts match those two
       * submenus' labels.
       */
      private void appendPortSpanningTreeMSTP(JMenu item) {
        for (int i = 0; i < item.getItemCount(); i++) {
          JMenuItem it = item.getItem(i);
          if (it.getText().equals(menuItemPortSpanningTreeMSTPMsti.getText())) {
            it.add(menuItemPortSpanningTreeMSTPMstiUnit);
          } else if (it.getText().equals(menuItemPortSpanningTreeMSTPCist.getText())) {
            it.add(menuItemPortSpanningTreeMSTPCistUnit);
          }
        }
      }

      /**
       * Rechecks the MAC Control label, then adds the Sublayer and PAUSE Unit leaves under their
       * matching children.
       */
      private void appendPortMacControl(JMenu item) {
        String name = item.getText();
        if (name.equals(menuItemPortMacControl.getText())) {
          int count = item.getItemCount();
          for (int i = 0; i < count; i++) {
            JMenuItem it = item.getItem(i);
            String title = it.getText();
            if (title.equals(menuItemPortMacControlSublayer.getText())) {
              JMenu sub = (JMenu) it;
              sub.add(menuItemPortMacControlSublayerUnit);
            } else if (title.equals(menuItemPortMacControlPause.getText())) {
              JMenu sub = (JMenu) it;
              sub.add(menuItemPortMacControlPauseUnit);
            }
          }
        }
      }

      /**
       * Rechecks the Port Trunking label, then adds the Aggregation Port Info Unit leaf under its
       * matching child.
       */
      private void appendPortTrunking(JMenu item) {
        String name = item.getText();
        if (name.equals(menuItemPortTrunking.getText())) {
          int count = item.getItemCount();
          for (int i = 0; i < count; i++) {
            JMenuItem it = item.getItem(i);
            String title = it.getText();
            if (title.equals(menuItemPortTrunkingAggrePortInfo.getText())) {
              JMenu sub = (JMenu) it;
              sub.add(menuItemPortTrunkingAggrePortInfoUnit);
            }
          }
        }
      }

      /**
       * Rechecks the Storm Control label, then adds the Protection and Group Unit leaves under
       * their matching children.
       */
      private void appendPortStormControl(JMenu item) {
        String name = item.getText();
        if (name.equals(menuItemPortStormControl.getText())) {
          int count = item.getItemCount();
          for (int i = 0; i < count; i++) {
            JMenuItem it = item.getItem(i);
            String title = it.getText();
            if (title.equals(menuItemPortStormControlProtection.getText())) {
              JMenu sub = (JMenu) it;
              sub.add(menuItemPortStormControlProtectionUnit);
            } else if (title.equals(menuItemPortStormControlGroup.getText())) {
              JMenu sub = (JMenu) it;
              sub.add(menuItemPortStormControlGroupUnit);
            }
          }
        }
      }


  /**
   * 各モジュールごとのブリッジツールメニューを追加
   * @param item JMenu
   */
  private void appendBridgeSubMenu(JMenu item) {
    // For the Bridge menu, sends Spanning Tree Info to appendBridgeMSTP and adds the Statistics
    // Unit leaf directly to a child labeled like the Statistics submenu.
    String name = item.getText();
    if (name.equals(menuBridge.getText())) {
      Component[] items = item.getMenuComponents();
      for (int i = 0; i < items.length; i++) {
        if (items[i] instanceof JMenu) {
          JMenuItem it = (JMenu) items[i];
          String title = it.getText();
          if (title.equals(menuItemBridgeSpanningTree.getText())) {
            appendBridgeMSTP((JMenu)it);
          }
          else if (title.equals(menuItemBridgeStatistics.getText())) {
            JMenu sub = (JMenu) it;
            sub.add(menuItemBridgeStatisticsUnit);
          }
        }
      }
    }
  }

      /**
       * Finds MSTP under Spanning Tree Info by label and passes it on for the VLAN Info graft.
       */
      private void appendBridgeMSTP(JMenu item) {
        String name = item.getText();
        if (name.equals(menuItemBridgeSpanningTree.getText())) {
          int count = item.getItemCount();
          for (int i = 0; i < count; i++) {
            JMenuItem it = item.getItem(i);
            String title = it.getText();
            if (title.equals(menuItemBridgeMstp.getText())) {
              appendBridgeMstpVlan( (JMenu) it);
            }
          }
        }
      }

        /**
         * Adds the VLAN Info Unit leaf under each child whose text matches the VLAN Info submenu's
         * label.
         */
        private void appendBridgeMstpVlan(JMenu item) {
          for (int i = 0; i < item.getItemCount(); i++) {
            JMenuItem it = item.getItem(i);
            if (it.getText().equals(menuItemBridgeMstpVLANInfo.getText())) {
              it.add(menuItemBridgeMstpVLANInfoUnit);
              continue;
            }
          }
        }

  /**
   * 各モジュールごとのセキュリティメニューを追加
   * @param item JMenu
   */
  private void appendSecuritySubMenu(JMenu item) {
    // For the Security menu, passes the Port-based Authentication submenu to
    // appendSecurityPortBased.
    String name = item.getText();
    if (name.equals(menuSecurity.getText())) {
      Component[] items = item.getMenuComponents();
      for (int i = 0; i < items.length; i++) {
        if (items[i] instanceof JMenu) {
          JMenuItem it = (JMenu) items[i];
          String title = it.getText();
          if (title.equals(menuItemSecPortBased.getText())) {
            appendSecurityPortBased( (JMenu) it);
          }
        }
      }
    }
  }

      /**
       * Compares each child with the five unit-layout submenu labels and adds the matching Unit
       * leaf.
       */
      private void appendSecurityPortBased(JMenu item) {
        for (int i = 0; i < item.getItemCount(); i++) {
          JMenuItem it = item.getItem(i);
          if (it.getText().equals(menuItemSecPortBasedPAEInfo.getText())) {
            it.add(menuItemSecPortBasedPAEInfoUnit);
            continue;
          } else if (it.getText().equals(menuItemSecPortBasedAuthenticatorPAEInfo.getText())) {
            it.add(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
            continue;
          } else if (it.getText().equals(menuItemSecPortBasedAuthenticatorPAEStat.getText())) {
            it.add(menuItemSecPortBasedAuthenticatorPAEStatUnit);
            continue;
          } else if (it.getText().equals(menuItemSecPortBasedPAEDiag.getText())) {
            it.add(menuItemSecPortBasedPAEDiagUnit);
            continue;
          } else if (it.getText().equals(menuItemSecurityPortBasedPAESessionStats.getText())) {
            it.add(menuItemSecurityPortBasedPAESessionStatsUnit);
            continue;
          }
        }
      }


  /**
   * モジュールメニューを設定
   * @param target JMenuItem
   */
  private void setMenuBoxLabel(JMenuItem target) {
    // Text is set only when getGroupIndex() lies between 1 and the number of modules found;
    // otherwise the target keeps its text, and the initial moduleNumber of 1 never reaches a
    // label. Example: modules ["1", "3"] with group index 2 give "Unit 3".
    int moduleNumber = 1;
    // Each call repeats the module sweep over SNMP, up to six reads.
    ArrayList moduleIndex = getModuleIndex();

    for(int i = 1; i <= moduleIndex.size(); i++ ){
      if(i==this.getGroupIndex()){
        moduleNumber = Integer.parseInt(moduleIndex.get(i-1).toString());
        target.setText("Unit " + moduleNumber);
        break;
      }
    }
  }

  /**
   * Only PartsRJ45 and PartsFoil controls get items; any other part returns unchanged. Each call
   * builds a new set of items and appends it to the part's popup, so calling it twice for one part
   * lists every entry twice.
   */
  public void appendContextMenu(PartsControl ctrl, int index) {
    if (ctrl instanceof PartsRJ45 || ctrl instanceof PartsFoil) {
      // The clicked port index takes the place of the -1 used by the main-menu entries, so these
      // entries address a single port.
      Integer port = new Integer(index);

      getSuffix();

      JPopupMenu menu = ctrl.getPopupMenu();

      // Local items, not fields, so appendSubMenu never reaches them and each popup owns its own
      // set.
      JMenuItem contextMenuItemPortUtilization = new JMenuItem();
      JMenu contextMenuPortInterfaceInfo = new JMenu();
      JMenuItem contextMenuPortInterfaceInfoStandard = new JMenuItem();
      JMenu contextMenuPortErrorStatistics = new JMenu();
      JMenuItem contextMenuPortErrorStatisticsStandard = new JMenuItem();
      JMenuItem contextMenuItemPortDetail = new JMenuItem();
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


      // No Alone/Unit split here: the popup already belongs to one port, so every leaf is flat or
      // sits in a small submenu.
      setMenuLabel(contextMenuItemPortUtilization, "Utilization");
      setMenuLabel(contextMenuPortInterfaceInfo, "Interface Info");
      setMenuLabel(contextMenuPortInterfaceInfoStandard, "Standard");
      setMenuLabel(contextMenuPortErrorStatistics, "Error Statistics");
      setMenuLabel(contextMenuPortErrorStatisticsStandard, "Standard");
      setMenuLabel(contextMenuItemPortDetail, "Detail Info");
      setMenuLabel(contextMenuPortSTP,"STP");
      setMenuLabel(contextMenuPortSTPStandard, "Standard");
      setMenuLabel(contextMenuPortSTPAdditional, "Additional Info");
      setMenuLabel(contextMenuPortMSTP,"MSTP");
      setMenuLabel(contextMenuPortMSTPMsti, "MSTI");
      setMenuLabel(contextMenuPortMSTPCist, "CIST");
      setMenuLabel(contextMenuItemPortEnable,"Enable");
      setMenuLabel(contextMenuItemPortDisable,"Disable");
      setMenuLabel(contextMenuPortMAC,"MAC Control");
      setMenuLabel(contextMenuPortMACSublayer,"MAC Control Sublayer");
      setMenuLabel(contextMenuPortMACPause,"MAC Control PAUSE");
      setMenuLabel(contextMenuPortTrunk,"Port Trunking");
      setMenuLabel(contextMenuPortTrunkAggregate,"Aggregation Port Info");
      setMenuLabel(contextMenuPortStorm,"Storm Control");
      setMenuLabel(contextMenuPortStormProtection,"Storm Control Protection");
      setMenuLabel(contextMenuPortStormGroup,"Storm Control Group");
      // Layout follows the Port menu: Utilization, a separator, the information submenus, Enable
      // and Disable between separators, then MAC Control, Trunking and Storm Control.
      menu.add(contextMenuItemPortUtilization);
      menu.addSeparator();
      menu.add(contextMenuPortInterfaceInfo);
      contextMenuPortInterfaceInfo.add(contextMenuPortInterfaceInfoStandard);
      menu.add(contextMenuPortErrorStatistics);
      contextMenuPortErrorStatistics.add(contextMenuPortErrorStatisticsStandard);
      menu.add(contextMenuItemPortDetail);
      menu.add(contextMenuPortSTP);
      contextMenuPortSTP.add(contextMenuPortSTPStandard);
      contextMenuPortSTP.add(contextMenuPortSTPAdditional);
      menu.add(contextMenuPortMSTP);
      contextMenuPortMSTP.add(contextMenuPortMSTPMsti);
      contextMenuPortMSTP.add(contextMenuPortMSTPCist);
      menu.addSeparator();
      menu.add(contextMenuItemPortEnable);
      menu.add(contextMenuItemPortDisable);
      menu.addSeparator();
      menu.add(contextMenuPortMAC);
      contextMenuPortMAC.add(contextMenuPortMACSublayer);
      contextMenuPortMAC.add(contextMenuPortMACPause);
      menu.add(contextMenuPortTrunk);
      contextMenuPortTrunk.add(contextMenuPortTrunkAggregate);
      menu.add(contextMenuPortStorm);
      contextMenuPortStorm.add(contextMenuPortStormProtection);
      contextMenuPortStorm.add(contextMenuPortStormGroup);

      // Every leaf gets this helper as listener; the container submenus do not.
      contextMenuItemPortUtilization.addActionListener(this);
      contextMenuPortInterfaceInfoStandard.addActionListener(this);
      contextMenuPortErrorStatisticsStandard.addActionListener(this);
      contextMenuItemPortDetail.addActionListener(this);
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


      // Targets come from snmpPorts, the second per-module array, at position getGroupIndex()-1,
      // which must lie within the modules found; the stack ID plays no part in this overload.
      functionManager.put(contextMenuItemPortUtilization,
                          new Object[] { snmpPorts[getGroupIndex()-1], "run", port, "utilization"});
      functionManager.put(contextMenuPortInterfaceInfoStandard,
                          new Object[] { snmpPorts[getGroupIndex()-1], "run", port, "ifXEntry"});
      functionManager.put(contextMenuPortErrorStatisticsStandard,
                          new Object[] { snmpPorts[getGroupIndex()-1], "run", port, "dot3StatsEntry"});
      functionManager.put(contextMenuItemPortDetail,
                          new Object[] { snmpPorts[getGroupIndex()-1], "run", port, "swIfEntry"});
      functionManager.put(contextMenuPortSTPStandard,
                          new Object[] { snmpPorts[getGroupIndex()-1], "run", port, "dot1dStpExtPortEntry"});
      functionManager.put(contextMenuPortSTPAdditional,
                          new Object[] { snmpPorts[getGroupIndex()-1], "run", port, "rldot1dStpPortEntry"});
      functionManager.put(contextMenuPortMSTPMsti,
                          new Object[] {snmpPorts[getGroupIndex()-1],"run",port,
                          "rldot1sMstpInstancePortEntry.1"});
      functionManager.put(contextMenuPortMSTPCist,
                          new Object[] {snmpPorts[getGroupIndex()-1],"run",port,
                          "rldot1sMstpExtPortEntry"});
      // Enable and Disable name snmpSet with ifAdminStatus and PORT_UP or PORT_DOWN for the
      // clicked port index instead of -1.
      functionManager.put(contextMenuItemPortEnable,
                          new Object[] {snmpPorts[getGroupIndex()-1],
                          "snmpSet",
                          port,
                          "ifAdminStatus",
                          MenuHelperBase.PORT_UP});
      functionManager.put(contextMenuItemPortDisable,
                          new Object[] {snmpPorts[getGroupIndex()-1],
                          "snmpSet",
                          port,
                          "ifAdminStatus",
                          MenuHelperBase.PORT_DOWN});
      functionManager.put(contextMenuPortMACSublayer,
                          new Object[] {snmpPorts[getGroupIndex()-1],"run",port,
                          "dot3ControlEntry"});
      functionManager.put(contextMenuPortMACPause,
                          new Object[] {snmpPorts[getGroupIndex()-1],"run",port,
                          "dot3PauseEntry"});
      functionManager.put(contextMenuPortTrunkAggregate,
                          new Object[] { snmpPorts[getGroupIndex()-1], "run", port, "dot3adAggPortEntry"});
      functionManager.put(contextMenuPortStormProtection,
                          new Object[] {snmpPorts[getGroupIndex()-1],"run",port,
                          "rlStormCtrlEntry"});
      functionManager.put(contextMenuPortStormGroup,
                          new Object[] {snmpPorts[getGroupIndex()-1],"run",port,
                         "rlStormCtrlGroupEntry"});
    }
  }

  /**
   * Reads rlStackCurrentUnitId.0 through .6, counting values of 6 or less, and returns the value
   * read when the count reaches getGroupIndex(), or 0 if it never does. Example: group index 2
   * with reads 1, a failure, then 4 counts 1 and 2 and returns 4.
   */
  private int getStackID(){
      SnmpVariable var = null;
      int unitNum=0;
      int num = 0;
      int stack = 0;

      for(int i = 0; i <= MAX_STACK_NUM; i++ ) {
      // Failed reads are skipped without counting. A value above 6 is not counted, but the
      // equality check still runs, so a group index of 0 matches the first such value read before
      // any counted one.
      try{
          var = SnmpAccess.snmpGet("rlStackCurrentUnitId."+i);
          stack = Integer.parseInt(var.getStringValue());
          if ( stack <= MAX_STACK_NUM) {
            unitNum++;
          }
          if(unitNum == getGroupIndex()) {
            num = stack;
            break;
          }
        }catch(Exception e) {
        }
      }
      // Callers treat 0 as the standalone layout and 1 or more as the unit layout; a negative
      // value read from the device matches neither branch anywhere in this class.
      return num;
    }

  /**
   * PartsReset controls get a Unit Reset item and PartsRS232C controls get Telnet and WEB Browser;
   * any other part is left unchanged. Like the port overload, each call appends new items.
   */
  public void appendContextMenu(PartsControl ctrl) {
    if (ctrl instanceof PartsReset) {
      JPopupMenu menu = ctrl.getPopupMenu();
      JMenuItem contextMenuItemAgentReset = new JMenuItem();

      setMenuLabel(contextMenuItemAgentReset,"Unit Reset");

      menu.add(contextMenuItemAgentReset);

      contextMenuItemAgentReset.addActionListener(this);

      // Stack ID 0 resets through rndAction.0 with RESET, the same write as the Agent menu's Reset
      // item.
      if(getStackID() == 0) {
        functionManager.put(contextMenuItemAgentReset,
                        new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                        "snmpSet",
                        "rndAction.0",
                        RESET});
      }else {

        // Otherwise the stack ID itself is written to rlPhdStackReloadUnit.0; for example, stack
        // ID 3 stores 3L. getStackID is called again for the value, which repeats the SNMP sweep.
        functionManager.put(contextMenuItemAgentReset,
                        new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                        "snmpSet",
                        "rlPhdStackReloadUnit.0",
                        new Long(getStackID())});
      }


    } else if (ctrl instanceof PartsRS232C) {

      // The Telnet and WEB Browser copies carry the same argument-free mappings as the Agent
      // menu's items.
      JPopupMenu menu = ctrl.getPopupMenu();
      JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
      JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

      setMenuLabel(contextMenuItemAgentTelnet,"Telnet");
      setMenuLabel(contextMenuItemAgentWebBrowser,"WEB Browser");

      menu.add(contextMenuItemAgentTelnet);
      menu.add(contextMenuItemAgentWebBrowser);

      contextMenuItemAgentTelnet.addActionListener(this);
      contextMenuItemAgentWebBrowser.addActionListener(this);

      functionManager.put(contextMenuItemAgentTelnet,
                        new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                        "processTelnet"});
      functionManager.put(contextMenuItemAgentWebBrowser,
                        new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                        "processWebBrowser"});
    }
  }

}
