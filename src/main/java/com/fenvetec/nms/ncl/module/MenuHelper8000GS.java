/*
 * Builds the seven top-level Swing menus (Agent, Routing, Bridge, IGMP, Security, RMON and Port)
 * for a stackable switch, and stores in functionManager an Object[] action for every clickable
 * leaf. Construction reads module and stack-unit data over SNMP and decides from the port count
 * whether forwarding-database support is on. init() then creates the port objects before it runs
 * each menu builder in turn. Nearly every per-port view exists twice: as a direct item for a
 * standalone unit and as a "Unit N" submenu for a stacked unit. getStackID(), which rescans the
 * stack unit IDs over SNMP on every call, decides which of the two is labeled, added and bound.
 * appendSubMenu grafts the unit leaves into a caller's menu tree by matching labels, and the two
 * appendContextMenu overloads fill a device part's popup with port, reset or remote-access items;
 * the FDB flag and handler are static and so shared by all instances.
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

// Builds the port menu and registers its action functions for the 8000GS device family,
// with separate entries for a standalone unit and for stacked units.
/**
 * Menu helper for the 8000GS device family. Declares the constants, static settings,
 * and the menu components used to build the menus for this device family.
 *
 * Sets up the port list and the menu tree for the 8000GS switch, and reads
 * module details over SNMP.
 *
 * Builds the Bridge and IGMP menus. Each item is registered with this helper (or a dedicated
 * handler) as its listener, and functionManager maps the item to an Object[] of target, method
 * name and arguments.
 *
 * Builds the Security menu of the 8000GS device view. Its layout, listeners and actions depend on
 * getStackID(), which splits the port-based authentication items into standalone and per-unit
 * variants.
 *
 * Holds the menu fields and the methods that attach unit items to the agent,
 * bridge, security and port submenus.
 *
 * 8000GS装置の物理ポップアップメニュー（コンテキストメニュー）ヘルパークラス
 */
public class MenuHelper8000GS extends MenuHelperBase {
  
  /**
   * Upper bound on the unit IDs that getStackID() counts. A unit ID read over SNMP that is above 6
   * does not advance that method's position counter, so such a unit can never be picked for a
   * group index of 1 or more.
   */
  private final int MAX_STACK_NUM = 6;
  
  private static final String MIB_STACKNUM              = "rlPhdModuleIndex.1";
  private static final String FDBTABLE                  = "dot1dTpFdbTable";
  private static final String AGGPORTACTORCOLUMN        = "dot3adAggPortActorAdminKey";
  
  /**
   * Port-count threshold used by the constructor. A helper built for 16 or more ports gets the
   * Forwarding Database submenu with Standard and Enhanced views. A helper built for fewer ports
   * gets one plain Forwarding Database item bound to the table dialog.
   */
  private static final int MIN_PORT                     = 16;
  
  /**
   * Static, so it is shared by every instance and replaced by each constructor that passes the
   * port threshold. initBridgeMenu passes its current value to addActionListener, so an Enhanced
   * View item that is already built keeps the handler it received even after a later constructor
   * replaces this field.
   */
  private static FdbActionHandlerStack fdbActionHandlerStack;
  /**
   * Static flag written by every constructor before init() runs. initBridgeMenu reads it to choose
   * between the FDB submenu and the single item. While several helpers exist, the most recent
   * constructor's port count decides what any later bridge menu build sees.
   */
  private static boolean fdbIsSupported;
  /**
   * Port count passed to the FDB handler when getStackID() returns 0, the value this class treats
   * as a standalone unit.
   */
  private static int maxPortCountNotStack = 24;
  /**
   * Port count passed to the FDB handler, together with the stack ID itself, when getStackID()
   * returns 1 or more.
   */
  private static int maxPortCountStack = 50;
  private final String SYSOID_8000GS24                  = ".1.3.6.1.4.1.207.1.4.143";
  private final String SYSOID_8000GS24POE               = ".1.3.6.1.4.1.207.1.4.144";
  private final String SYSOID_8000GS48                  = ".1.3.6.1.4.1.207.1.4.145";
  
  /**
   * Value written to rndAction.0 by the Agent menu's Reset item, and by the popup's Unit Reset
   * item when the stack ID is 0. It is a Long object because every functionManager entry is an
   * Object array.
   */
  public static final Long RESET = new Long(1L);
  
  // agent management
  JMenu menuAgent = new JMenu();
  /**
   * Agent fields follow the menu tree: each JMenu field is a container, and each JMenuItem field
   * is a leaf that initAgentMenu binds to a table dialog or an SnmpAccess call.
   */
  JMenuItem menuItemAgentSystemInfo = new JMenuItem();
  JMenu menuItemAgentDeviceInfo = new JMenu();
  JMenuItem menuItemAgentDeviceInfoGeneralInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoActiveSoftware = new JMenuItem();
  JMenu menuItemAgentDeviceInfoPhyDescription = new JMenu();
  JMenuItem menuItemAgentDeviceInfoPhyBasicInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyModuleInfo = new JMenuItem();
  JMenu menuItemAgentDevicePortAttri = new JMenu();
  /**
   * The fields named Unit and Alone form pairs. The Alone item is a direct leaf used when
   * getStackID() is 0. The Unit item is the only leaf inside a same-named JMenu and is used when
   * the stack ID is 1 or more. Each builder adds, and gives a functionManager entry to, only the
   * member of the pair that fits the current mode.
   */
  JMenuItem menuItemAgentDevicePortAttriUnit = new JMenuItem();
  JMenuItem menuItemAgentDevicePortAttriAlone = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyStackInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyStackStatus = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyPowerSupply = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyUnitGenInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyUnitEnvInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyUnitSftPackage = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhySensors = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyEntity = new JMenuItem();
  
  
  JMenu menuItemAgentManagementInfo = new JMenu();
  JMenuItem menuItemAgentMgmtInfoGenMgmt = new JMenuItem();
  JMenu menuItemAgentMgmtInfoFlashFile = new JMenu();
  JMenuItem menuItemAgentMgmtInfoFlashFileBasicInfo = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoFlashFileFileList = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoFlashFileFileCopy = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoJumboFrames = new JMenuItem();
  JMenu menuItemAgentMgmtInfoMgmtACL = new JMenu();
  JMenuItem menuItemAgentMgmtInfoMgmtACLBasicInfo = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoMgmtACLAccessList = new JMenuItem();
  JMenu menuItemAgentMgmtInfoMgmtMdLevelMgmt = new JMenu();
  JMenuItem menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree = new JMenuItem();
  JMenu menuItemAgentMgmtInfoTuning = new JMenu();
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
  JMenuItem menuItemAgentMgmtInfoTeminalDebug = new JMenuItem();
  JMenu menuItemAgentMgmtInfoTelnet = new JMenu();
  JMenuItem menuItemAgentMgmtInfoTelnetBasic = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTelnetSession = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTelnetCli = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoTelnetLCli = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoRs232 = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoWebInfo = new JMenuItem();
  JMenu menuItemAgentDateAndTime = new JMenu();
  JMenuItem menuItemAgentDteNTimeTimeSync = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPNTPConfig = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPConfig = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPBroadCast = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPServer = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPAuth = new JMenuItem();
  JMenu menuItemAgentSysLogServer = new JMenu();
  JMenuItem menuItemAgentSysLogBasicInfo = new JMenuItem();
  JMenuItem menuItemAgentSysLogEventLog = new JMenuItem();
  JMenuItem menuItemAgentSysLogErrorsLog = new JMenuItem();
  JMenuItem menuItemAgentSysLogSyslogDevice = new JMenuItem();
  JMenuItem menuItemAgentSysLogSyslogCollect = new JMenuItem();
  JMenuItem menuItemAgentSysLogSyslogApps = new JMenuItem();
  JMenuItem menuItemAgentReset = new JMenuItem();
  JMenuItem menuItemAgentTelnet = new JMenuItem();
  JMenuItem menuItemAgentWebBrowser = new JMenuItem();


  // routing
  JMenu menuRouting = new JMenu();
  // ip
  JMenu menuItemRoutingIP = new JMenu();
  /**
   * Routing fields have no stack-dependent variant, so initRoutingMenu builds the same tree
   * whatever the stack ID.
   */
  JMenuItem menuItemRoutingIpArpTable = new JMenuItem();
  JMenu menuItemRoutingIpAddressTable = new JMenu();
  JMenuItem menuItemRoutingIpAddressTableStandard = new JMenuItem();
  JMenuItem menuItemRoutingIpAddressTableAdditional = new JMenuItem();
  JMenuItem menuItemRoutingIpStaticRoute = new JMenuItem();
  JMenuItem menuItemRoutingIpIPStatistics = new JMenuItem();
  JMenuItem menuItemRoutingIpIPArpTableConfig = new JMenuItem();
  JMenuItem menuItemRoutingIpIPIFNameAdd = new JMenuItem();
  JMenuItem menuItemRoutingIpIPTftp = new JMenuItem();
  
  //udp
  JMenu menuItemRoutingUDP = new JMenu();
  JMenuItem menuItemRoutingUdpListener = new JMenuItem();
  JMenuItem menuItemRoutingUdpStatistics = new JMenuItem();
  // tcp
  JMenu menuItemRoutingTCP = new JMenu();
  JMenuItem menuItemRoutingTcpConnection = new JMenuItem();
  JMenuItem menuItemRoutingTcpStatistics = new JMenuItem();
  // CIDR
  JMenu menuItemRoutingCIDR = new JMenu();
  JMenuItem menuItemRoutingCIDRRouteNumber = new JMenuItem();
  JMenuItem menuItemRoutingCIDRRouteTable = new JMenuItem();
  // ICMP
  JMenu menuItemRoutingICMP = new JMenu();
  JMenuItem menuItemRoutingICMPStatistics = new JMenuItem();
  JMenuItem menuItemRoutingICMPGeneratError = new JMenuItem();
// DHCP
  JMenu menuItemRoutingDHCP = new JMenu();
  JMenuItem menuItemRoutingDHCPBasicInfo = new JMenuItem();
  JMenuItem menuItemRoutingDHCPSnooping = new JMenuItem();
// DNS
  JMenu menuItemRoutingDNS = new JMenu();
  JMenuItem menuItemRoutingDnsResolverConfig = new JMenuItem();
  JMenuItem menuItemRoutingDnsBasicCounters = new JMenuItem();
  JMenuItem menuItemRoutingDnsCountersbyOpCode = new JMenuItem();
  JMenuItem menuItemRoutingDnsCountersbyResCode = new JMenuItem();
  JMenuItem menuItemRoutingDnsLameDelegate = new JMenuItem();
  JMenuItem menuItemRoutingDnsCacheInfo = new JMenuItem();
  JMenuItem menuItemRoutingDnsNegCacheInfo = new JMenuItem();
  JMenuItem menuItemRoutingDnsAdditionalCounters = new JMenuItem();
  
  
  // bridge
  JMenu menuBridge = new JMenu();
  // forwarding data base
  JMenu menuItemBridgeForwardingDatabase = new JMenu();
  JMenuItem menuItemBridgeForwardingDatabaseStandardView = new JMenuItem();
  JMenuItem menuItemBridgeForwardingDatabaseEnhancedView = new JMenuItem();
  JMenuItem menuItemBridgeDiscardAgingTime = new JMenuItem();
  // spanning tree
  JMenu menuItemBridgeSpanningTree = new JMenu();
  JMenu menuItemBridgeSpanningTreeStp = new JMenu();
  JMenuItem menuItemBridgeStpStandard = new JMenuItem();
  JMenuItem menuItemBridgeStpAdditional = new JMenuItem();
  // mstp
  JMenu menuItemBridgeMstp = new JMenu();
  JMenuItem menuItemBridgeMstpBasicInfo = new JMenuItem();
  JMenuItem menuItemBridgeMstpInstanceInfo = new JMenuItem();
  JMenu menuItemBridgeMstpVLANInfo = new JMenu();
  /**
   * Used only in stack mode. initBridgeMenu captions it "Unit N" through setMenuBoxLabel and hangs
   * it under MSTP through the VLAN Info JMenu. A standalone build leaves VLAN Info out of the
   * Bridge menu entirely.
   */
  JMenuItem menuItemBridgeMstpVLANInfoUnit = new JMenuItem();
  
  // bridge statistics
  JMenu menuItemBridgeStatistics = new JMenu();
  /**
   * In stack mode, menuItemBridgeStatistics is a JMenu whose only child is this Unit leaf. In
   * standalone mode, the Alone leaf sits directly under Bridge with the same "Statistics" text.
   */
  JMenuItem menuItemBridgeStatisticsUnit = new JMenuItem();
  JMenuItem menuItemBridgeStatisticsAlone = new JMenuItem();
  
  JMenuItem menuItemBridgeBasicBridge = new JMenuItem();
  JMenuItem menuItemBridgeBridgePort = new JMenuItem();
  
  // 802.1p
  JMenu menuItemBridge8021p = new JMenu();
  JMenuItem menuItemBridge8021pDeviceCap = new JMenuItem();
  JMenuItem menuItemBridge8021pPortGroup = new JMenuItem();
  JMenuItem menuItemBridge8021pTrafficClass = new JMenuItem();
  JMenuItem menuItemBridge8021pMacTable = new JMenuItem();
  JMenuItem menuItemBridge8021pMacBasePriority = new JMenuItem();
  
  
  // IGMP
  JMenu menuIGMP = new JMenu();
  JMenuItem menuItemIgmpMulticast = new JMenuItem();
  JMenuItem menuItemIgmpIgmpInfo = new JMenuItem();

  // security
	// MenuItem(s) for Security
  JMenu menuSecurity = new JMenu();
  // AAA
  JMenu menuItemSecurityAAA = new JMenu();
  JMenuItem menuItemSecurityAAABasicInfo = new JMenuItem();
  JMenuItem menuItemSecurityAAAMethodList = new JMenuItem();
  JMenuItem menuItemSecurityAAALine = new JMenuItem();
  JMenuItem menuItemSecurityAAALocalUser = new JMenuItem();
  JMenuItem menuItemSecurityAAAAuthUser = new JMenuItem();
  JMenuItem menuItemSecurityAAAEAPMethodLists = new JMenuItem();
  JMenuItem menuItemSecurityAAAPasswordVerification = new JMenuItem();
// port based
  JMenu menuItemSecPortBased = new JMenu();
  JMenu menuItemSecPortBasedPAEInfo = new JMenu();
  /**
   * Port-based authentication pairs. The Alone leaves are bound to the whole-device port object
   * and the Unit leaves to the module port object. Both leaves of a pair read the same dot1x
   * table.
   */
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
	//Session statistics
  JMenu menuItemSecurityPortBasedPAESessionStats = new JMenu();
  JMenuItem menuItemSecurityPortBasedPAESessionStatsUnit = new JMenuItem();
  JMenuItem menuItemSecurityPortBasedPAESessionStatsAlone = new JMenuItem();
// radius
  JMenu menuItemSecurityRadius = new JMenu();
  JMenuItem menuItemSecurityRadiusBasicInfo = new JMenuItem();
  JMenuItem menuItemSecurityRadiusServerInfo = new JMenuItem();
  JMenuItem menuItemSecurityRadiusAuthenticClient = new JMenuItem();
  JMenuItem menuItemSecurityRadiusAuthenticServer = new JMenuItem();
  JMenuItem menuItemSecurityRadiusAccountClient = new JMenuItem();
  JMenuItem menuItemSecurityRadiusAccountServer = new JMenuItem();
// tacacs
  JMenu menuItemSecurityTacacs = new JMenu();
  JMenuItem menuItemSecurityTacacsBasicInfo = new JMenuItem();
  JMenuItem menuItemSecurityTacacsServerInfo = new JMenuItem();
// secure shell
  JMenu menuItemSecuritySecureShell = new JMenu();
	JMenuItem menuItemSecuritySecShllSSHServer = new JMenuItem();
	JMenuItem menuItemSecuritySecShllSSHClient = new JMenuItem();
	JMenu menuItemSecuritySocketLayer = new JMenu();
	JMenuItem menuItemSecuritySocketLyrBasicInfo = new JMenuItem();
	JMenuItem menuItemSecurityScktLyrCertGeneration = new JMenuItem();
	JMenuItem menuItemSecurityScktLyrExportCert = new JMenuItem();
	JMenuItem menuItemSecurityScktLyrImportCert = new JMenuItem();

	JMenu menuRMON = new JMenu();
	JMenuItem menuItemRMONStatistics = new JMenuItem();
	JMenuItem menuItemRMONHistCtrl = new JMenuItem();
	JMenuItem menuItemRMONAlarm = new JMenuItem();
	JMenuItem menuItemRMONEventCtrl = new JMenuItem();
	JMenuItem menuItemRMONEventLog = new JMenuItem();

	JMenu menuPort = new JMenu();
	JMenu menuItemPortUtilization = new JMenu();
	/**
	 * The Port menu uses the pair scheme for nearly every per-port view. Items with no pair, such
	 * as Additional Info, Port Lock, the trunking basics and Storm Control Basic Info, open
	 * device-wide table dialogs and appear in both modes.
	 */
	JMenuItem menuItemPortUtilizationUnit = new JMenuItem();
	JMenuItem menuItemPortUtilizationAlone = new JMenuItem();
	JMenu menuItemPortInterface = new JMenu();
	JMenu menuItemPortInterfaceStandard = new JMenu();
	JMenuItem menuItemPortInterfaceStandardUnit = new JMenuItem();
	JMenuItem menuItemPortInterfaceAdditionalInfo = new JMenuItem();
	JMenuItem menuItemPortInterfaceStandardAlone = new JMenuItem();
	JMenu menuItemPortInterfaceTestInt = new JMenu();
	JMenuItem menuItemPortInterfaceTestIntUnit = new JMenuItem();
	JMenuItem menuItemPortInterfaceTestIntAlone = new JMenuItem();
	JMenu menuItemPortError = new JMenu();
	JMenu menuItemPortErrorStatsStandard = new JMenu();
	JMenuItem menuItemPortErrorStatsStandardUnit = new JMenuItem();
	JMenuItem menuItemPortErrorStatsStandardAlone = new JMenuItem();
	JMenuItem menuItemPortErrorStatsPrivate = new JMenuItem();

	JMenu menuItemPortDetailPortConfig = new JMenu();
	JMenuItem menuItemPortDetaiPortConfiglUnit = new JMenuItem();
	JMenuItem menuItemPortDetaiPortConfiglAlone = new JMenuItem();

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
	JMenu menuItemPortTrunking = new JMenu();
	JMenuItem menuItemPortTrunkingBasicInfo = new JMenuItem();
	JMenuItem menuItemPortTrunkingBalanceCriteria = new JMenuItem();
	JMenuItem menuItemPortTrunkingAggreInfo = new JMenuItem();
	JMenuItem menuItemPortTrunkingAggrePortList = new JMenuItem();
	JMenu menuItemPortTrunkingAggrePortInfo = new JMenu();
	JMenuItem menuItemPortTrunkingAggrePortInfoUnit = new JMenuItem();
	JMenuItem menuItemPortTrunkingAggrePortInfoAlone = new JMenuItem();

	JMenu menuItemPortStormControl = new JMenu();
	JMenuItem menuItemPortStormControlBasicInfo = new JMenuItem();
	JMenu menuItemPortStormControlProtection = new JMenu();
	JMenuItem menuItemPortStormControlProtectionUnit = new JMenuItem();
	JMenuItem menuItemPortStormControlProtectionAlone = new JMenuItem();
	JMenu menuItemPortStormControlGroup = new JMenu();
	JMenuItem menuItemPortStormControlGroupUnit = new JMenuItem();
	JMenuItem menuItemPortStormControlGroupAlone = new JMenuItem();

	/**
	 * The superclass receives the SNMP stack and port count first. Java then runs the field
	 * initializers above, and only after that does this body execute. As a result, init() at the
	 * end finds every JMenu and JMenuItem already allocated.
	 */
	public MenuHelper8000GS(SnmpStack xSnmpStack, int xMaxPortCount) {
		super(xSnmpStack, xMaxPortCount);
		int portCount = xMaxPortCount;
		// Example: an xMaxPortCount of 24 passes the check and sets fdbIsSupported. A value of 8
		// fails it, clears the flag and leaves fdbActionHandlerStack as the last passing
		// constructor left it.
		if (portCount >= MIN_PORT) {
			fdbIsSupported = true;
			// getStackID() scans up to seven SNMP objects on each call, and each branch test calls
			// it again. A result of 0 builds the handler with the 24-port standalone count. A
			// result of 1 or more builds it with the 50-port stack count. getProductType() adds a
			// further SNMP read keyed by the same stack ID.
			if (getStackID() == 0) {
				fdbActionHandlerStack = new FdbActionHandlerStack("dot1dTpFdbTable", "dot3adAggPortActorAdminKey",
						maxPortCountNotStack, getProductType());
			} else if (getStackID() >= 1) {
				// This variant also passes the stack ID, so the handler receives the unit ID that
				// getStackID() found for this helper's group index.
				fdbActionHandlerStack = new FdbActionHandlerStack("dot1dTpFdbTable", "dot3adAggPortActorAdminKey",
						maxPortCountStack, getStackID(), getProductType());
			}

		} else {
			fdbIsSupported = false;
		}
		// init() must stay last, because initBridgeMenu reads fdbIsSupported and
		// fdbActionHandlerStack, which are only settled above. Since init() is protected and
		// called from the constructor, a subclass override would run before that subclass's own
		// field initializers.
		init();
	}

	//Modules
	private transient SnmpPort[] snmpPortModules = null;

	/**
	 * Per-module port objects used only by appendContextMenu. init() builds them the same way as
	 * snmpPortModules but as separate instances, so popup entries and main-menu entries never hold
	 * the same SnmpPort object.
	 */
	private transient SnmpPort[] snmpPorts = null;

	/**
	 * Whole-device port object built from getMaxPortCount(). Every Alone entry that the builders
	 * put into functionManager uses it, and no Unit entry does.
	 */
	private transient SnmpPort snmpPort = null;

	int[] module;

	/**
	 * Port objects must exist before the menus are built. initAgentMenu, initBridgeMenu,
	 * initSecurityMenu and initPortMenu store snmpPort or elements of snmpPortModules inside their
	 * functionManager entries. If the menus were built first, they would store null or fail on the
	 * still-null array.
	 */
	protected void init() {
		snmpPort = new SnmpPort(getMaxPortCount());
		// The module list comes from six SNMP reads, and its size sets both array lengths. An
		// empty list gives zero-length arrays, so any later snmpPortModules[getGroupIndex() - 1]
		// or snmpPorts[getGroupIndex() - 1] lookup would be out of bounds.
		ArrayList moduleIndex = getModuleIndex();
		snmpPortModules = new SnmpPort[moduleIndex.size()];
		for (int index = 0; index < snmpPortModules.length; index++) {
			int moduleNumber = Integer.parseInt(moduleIndex.get(index).toString());
			// Creates one SnmpPort per module from its port count and its starting port minus one.
			// Example: a module with 24 ports starting at port 25 yields new SnmpPort(24, 24). An
			// unreadable module falls back to 26 ports starting at port 1, which yields new
			// SnmpPort(26, 0). Each module costs two SNMP reads here.
			snmpPortModules[index] = new SnmpPort(getPortCounts(moduleNumber),
					getPortIndex(moduleNumber) - 1);
		}

		// The second pass repeats the same two SNMP reads per module. It builds independent
		// objects whose only user is the port popup in appendContextMenu.
		snmpPorts = new SnmpPort[moduleIndex.size()];
		for (int intCounter = 0; intCounter < snmpPorts.length; intCounter++) {
			int moduleNumber = Integer.parseInt(moduleIndex.get(intCounter).toString());
			snmpPorts[intCounter] = new SnmpPort(getPortCounts(moduleNumber),
					getPortIndex(moduleNumber) - 1);
		}

		getStackNumber();

		// The builders run in the same order in which getSubMenu() returns their top-level menus.
		// Each builder labels, nests and binds only its own fields, and all of them add to the one
		// shared functionManager.
		initAgentMenu();
		
		initRoutingMenu();

		initBridgeMenu();

		initIGMPMenu();

		initSecurityMenu();

		initRMONMenu();

		initPortMenu();
		
	}

	// Collects the numbers (1 to 6) of the modules that answer with a module index of at most 6.
	private ArrayList getModuleIndex() {
		SnmpVariable var = null;
		ArrayList moduleIndex = new ArrayList();
		// Probes module numbers 1 to 6 one at a time. A read that throws, or a reply that does not
		// parse as an integer, is swallowed; that number is left out and the scan goes on.
		// Example: replies 1, 2 and 9 for modules 1 to 3 and errors for 4 to 6 give ["1", "2"].
		for (int index = 1; index <= 6; index++) {
			try {
				var = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + index);
				// The module number is stored as a String. That is why init() and setMenuBoxLabel
				// turn it back into an int with Integer.parseInt(get(i).toString()).
				if ((Integer.parseInt(var.getStringValue())) <= 6) {
					moduleIndex.add(Integer.toString(index));
				}
			} catch (Exception e) {
			}
		}
		// Numbers are added in ascending order, so list position k (counting from 1) is the k-th
		// module that answered. setMenuBoxLabel relies on this order to turn a group index into a
		// unit caption.
		return moduleIndex;
	}

	// Falls back to 26 ports when the module cannot be read.
	private int getPortCounts(int xModuleId) {
		try {
			SnmpVariable var = SnmpAccess.snmpGet("rlPhdModuleNumberOfPorts.1." + xModuleId);
			// Any failure lands in the catch below and yields the fallback. This covers a reply
			// that does not parse as an integer and a null variable returned by the SNMP read.
			return Integer.parseInt(var.getStringValue());
		} catch (Exception eX) {
			return 26;
		}
	}

	// Falls back to port 1 when the module cannot be read.
	private int getPortIndex(int moduleId) {
		try {
			SnmpVariable var = SnmpAccess.snmpGet("rlPhdModuleStartingPort.1." + moduleId);
			// The result is one-based. init() subtracts one before handing it to SnmpPort, so the
			// fallback 1 becomes 0 there.
			return Integer.parseInt(var.getStringValue());
		} catch (Exception eX) {
			return 1;
		}
	}
	/**
	 * The Bridge menu holds Forwarding Database, Aging Time, Spanning Tree (STP and MSTP),
	 * Statistics, Basic Bridge and Bridge Port, and then the 802.1p group. The stack ID decides
	 * whether Statistics is a direct leaf or a unit submenu, and whether MSTP gains a VLAN Info
	 * submenu.
	 */
	protected void initBridgeMenu() {
        // Port argument shared by every per-port entry in this menu. appendContextMenu puts the
        // clicked port number in the same position instead.
        Integer port = new Integer(-1);
      

		setMenuLabel(menuBridge, "Bridge");
	    // Standard View is routed through this helper and its functionManager entry. Enhanced View
	    // gets fdbActionHandlerStack as its listener and no entry here, so its action depends
	    // entirely on that handler.
	    if (fdbIsSupported) {
	        setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");	        
	        setMenuLabel(menuItemBridgeForwardingDatabaseStandardView, "Standard View");
	        setMenuLabel(menuItemBridgeForwardingDatabaseEnhancedView, "Enhanced View");
            menuBridge.add( menuItemBridgeForwardingDatabase );            
            menuItemBridgeForwardingDatabase.add( menuItemBridgeForwardingDatabaseStandardView);


	        menuItemBridgeForwardingDatabase.add( menuItemBridgeForwardingDatabaseEnhancedView );
            menuItemBridgeForwardingDatabaseStandardView.addActionListener(this);
	        menuItemBridgeForwardingDatabaseEnhancedView.addActionListener(fdbActionHandlerStack);
	        // Standard View opens a table dialog on dot1dTpFdbTable, the same table name that the
	        // constructor passes to the FDB handler.
	        functionManager.put(
	                menuItemBridgeForwardingDatabaseStandardView, new Object[] {
	                        "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
	                                "dot1dTpFdbTable"
	                        } });
	    }
	    else {
	        // This local variable shadows the JMenu field of the same name. Below the port
	        // threshold, Forwarding Database is one clickable JMenuItem bound to the table dialog,
	        // and the field's JMenu is never added to the Bridge menu.
	        JMenuItem menuItemBridgeForwardingDatabase = new JMenuItem();

	        setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
	        menuBridge.add(menuItemBridgeForwardingDatabase);
	        menuItemBridgeForwardingDatabase.addActionListener(this);
	        functionManager.put(
	                menuItemBridgeForwardingDatabase, new Object[] {
	                        "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
	                                "dot1dTpFdbTable"
	                        } });
	    }
		setMenuLabel(menuItemBridgeDiscardAgingTime, "Aging Time Info");
		setMenuLabel(menuItemBridgeSpanningTree, "Spanning Tree Info");
			setMenuLabel(menuItemBridgeSpanningTreeStp, "STP");
				setMenuLabel(menuItemBridgeStpStandard ,   "Standard");
				setMenuLabel(menuItemBridgeStpAdditional,  "Additional Info");
			setMenuLabel(menuItemBridgeMstp, "MSTP");
				setMenuLabel(menuItemBridgeMstpBasicInfo,    "Basic Info");
				setMenuLabel(menuItemBridgeMstpInstanceInfo, "Instance Info");
		// Labels only the variant that will be added: the Alone leaf in standalone mode, or the
		// Statistics and VLAN Info submenus plus their "Unit N" leaves in stack mode. Each
		// setMenuBoxLabel call repeats the module scan over SNMP.
		if (getStackID() == 0)
			setMenuLabel(menuItemBridgeStatisticsAlone, "Statistics");
		else if (getStackID() >= 1) {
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
			
		// This runs only when fdbIsSupported is true. A Swing component re-added to a
		// container is first removed from its old parent, so it still appears once in the menu.
		if (fdbIsSupported) {
		menuBridge.add( menuItemBridgeForwardingDatabase );
		menuItemBridgeForwardingDatabase.add( menuItemBridgeForwardingDatabaseStandardView);
		menuItemBridgeForwardingDatabase.add( menuItemBridgeForwardingDatabaseEnhancedView );
		}
		menuBridge.add( menuItemBridgeDiscardAgingTime );
		menuBridge.add( menuItemBridgeDiscardAgingTime );
		menuBridge.add( menuItemBridgeSpanningTree );
		menuItemBridgeSpanningTree.add( menuItemBridgeSpanningTreeStp );
			menuItemBridgeSpanningTreeStp.add(menuItemBridgeStpStandard);
			menuItemBridgeSpanningTreeStp.add(menuItemBridgeStpAdditional);
		menuItemBridgeSpanningTree.add( menuItemBridgeMstp );
			menuItemBridgeMstp.add(menuItemBridgeMstpBasicInfo);
			menuItemBridgeMstp.add(menuItemBridgeMstpInstanceInfo);

		// In stack mode, Statistics becomes a submenu at the same position. VLAN Info is appended
		// under MSTP after Basic Info and Instance Info, so it appears only in the stack build.
		if (getStackID() == 0)
			menuBridge.add( menuItemBridgeStatisticsAlone );
		else if (getStackID() >= 1) {
			menuBridge.add( menuItemBridgeStatistics );
				menuItemBridgeStatistics.add( menuItemBridgeStatisticsUnit );
			menuItemBridgeMstp.add( menuItemBridgeMstpVLANInfo );
				menuItemBridgeMstpVLANInfo.add( menuItemBridgeMstpVLANInfoUnit );
		}
		menuBridge.addSeparator();
		menuBridge.add( menuItemBridgeBasicBridge );
		menuBridge.add( menuItemBridgeBridgePort );
		menuBridge.addSeparator();
		menuBridge.add( menuItemBridge8021p );
		menuItemBridge8021p.add( menuItemBridge8021pDeviceCap );
			menuItemBridge8021p.add( menuItemBridge8021pPortGroup );
			menuItemBridge8021p.add( menuItemBridge8021pTrafficClass );
			menuItemBridge8021p.addSeparator();
			menuItemBridge8021p.add( menuItemBridge8021pMacTable );
			menuItemBridge8021p.add( menuItemBridge8021pMacBasePriority );
			
		// Only leaves get listeners. Containers such as Spanning Tree and 802.1p open their own
		// submenus and have no functionManager entry.
		menuItemBridgeDiscardAgingTime.addActionListener(this);
		menuItemBridgeStpStandard.addActionListener(this);
		menuItemBridgeStpAdditional.addActionListener(this);
		menuItemBridgeMstpBasicInfo.addActionListener(this);
		menuItemBridgeMstpInstanceInfo.addActionListener(this);
		// The listener goes only on the variant placed in the tree, following the same stack-ID
		// split as the label and tree phases.
		if (getStackID() == 0)
			menuItemBridgeStatisticsAlone.addActionListener(this);
		else if (getStackID() >= 1) {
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


		functionManager.put(
				menuItemBridgeDiscardAgingTime, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"dot1dTpAgingTime.0",
						"rldot1dTpAgingTime.0"
		}});

		functionManager.put(
				menuItemBridgeStpStandard, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"dot1dStpProtocolSpecification.0",
						"dot1dStpPriority.0",
						"dot1dStpTimeSinceTopologyChange.0",
						"dot1dStpTopChanges.0",
						"dot1dStpDesignatedRoot.0",
						"dot1dStpRootCost.0",
						"dot1dStpRootPort.0" ,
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

		functionManager.put(
				menuItemBridgeStpAdditional, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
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
                        "rldot1dStpFloodBpduMethod.0"
		}});

		functionManager.put(
				menuItemBridgeMstpBasicInfo, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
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

		functionManager.put(
				menuItemBridgeMstpInstanceInfo, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"rldot1sMstpInstanceEntry"
		}});

		// Standalone Statistics reads dot1dTpPortEntry through the whole-device port object,
		// passing the shared port value -1.
		if (getStackID() == 0){
			functionManager.put(
					menuItemBridgeStatisticsAlone, new Object[] {
						snmpPort, "run", port, "dot1dTpPortEntry"
				});
		} else if (getStackID() >= 1){
			// Unit entries take the module port object at getGroupIndex() - 1, so a group index of
			// 1 selects the first module found by getModuleIndex(). The group index must lie
			// between 1 and the number of modules, or the array lookup throws while the menu is
			// being built.
			functionManager.put(
				menuItemBridgeMstpVLANInfoUnit, new Object[] {
				 snmpPortModules[getGroupIndex() - 1], "run",
					port, "rldot1sMstpVlanEntry"
			});
			functionManager.put(
				menuItemBridgeStatisticsUnit, new Object[] {
				 snmpPortModules[getGroupIndex() - 1], "run",
					port, "dot1dTpPortEntry"
			});
		}

		// Device-wide groups go to the TabDialog class by name, with an array of MIB object names
		// as the argument. Names ending in .0 are scalar instances; the others name whole tables
		// or table entries.
		functionManager.put(
				menuItemBridgeBasicBridge, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"dot1dBase.0"
		}});

		functionManager.put(
				menuItemBridgeBridgePort, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"dot1dBasePortEntry",
						"dot1dPortDefaultUserPriority",
						"dot1dPortNumTrafficClasses",
						"dot1dPortGarpJoinTime",
						"dot1dPortGarpLeaveTime",
						"dot1dPortGarpLeaveAllTime"
		}});

		functionManager.put(
				menuItemBridge8021pDeviceCap, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"dot1dDeviceCapabilities.0",
						"rldot1dDeviceCapabilities.0"
		}});
		functionManager.put(
				menuItemBridge8021pPortGroup, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"rldot1dPriorityPortGroupEntry"
		}});
		functionManager.put(
				menuItemBridge8021pTrafficClass, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"dot1dTrafficClassEntry"
		}});
		functionManager.put(
				menuItemBridge8021pMacTable, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"rlBrgMacSwitch"
		}});
		functionManager.put(
				menuItemBridge8021pMacBasePriority, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"rlMacBasePrio"
		}});


	}

	/**
	 * The IGMP menu has two leaves, both table dialogs, with no stack-dependent variant and no
	 * port object.
	 */
	protected void initIGMPMenu() {
		setMenuLabel(menuIGMP, "IGMP");
		setMenuLabel(menuItemIgmpMulticast, "MAC Multicast Info");
		setMenuLabel(menuItemIgmpIgmpInfo, "IGMP Config");

		menuIGMP.add( menuItemIgmpMulticast );
		menuIGMP.add( menuItemIgmpIgmpInfo );

		menuItemIgmpMulticast.addActionListener(this);
		menuItemIgmpIgmpInfo.addActionListener(this);

		functionManager.put(
				menuItemIgmpMulticast, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"rlMacMulticastEnable.0"
		}});

		functionManager.put(
				menuItemIgmpIgmpInfo, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"rlIgmpSnoopMibVersion.0",
						"rlIgmpSnoopEnable.0",
						"rlIgmpSnoopHostAgingTime.0",
						"rlIgmpSnoopRouterAgingTime.0",
						"rlIgmpSnoopIGMP224ReportsHandle"
		}});
	}
	
	/**
	 * The Security menu holds AAA, Port-based Authentication, RADIUS, TACACS+, Secure Shell and
	 * Secure Socket Layer. Only the Port-based Authentication group depends on the stack ID.
	 */
	protected void initSecurityMenu()
	{
		setMenuLabel(menuSecurity,                                "Security"                          );
		setMenuLabel(menuItemSecurityAAA,                         "Authentication/Authorization/Accounting");
		setMenuLabel(menuItemSecurityAAABasicInfo,                "Basic Info"                        );
		setMenuLabel(menuItemSecurityAAAMethodList,               "Method Lists"                      );
		setMenuLabel(menuItemSecurityAAALine,                     "Lines"                             );
		setMenuLabel(menuItemSecurityAAALocalUser,                "Local Users"                       );
		setMenuLabel(menuItemSecurityAAAAuthUser,                 "Authenticated Users"               );
		setMenuLabel(menuItemSecurityAAAEAPMethodLists,           "EAP Method Lists"                  );
		setMenuLabel(menuItemSecurityAAAPasswordVerification,     "Password Verification"             );
		setMenuLabel(menuItemSecPortBased,                        "Port-based Authentication"         );
		// stack ID 0: standalone items; stack ID >= 1: per-unit submenus
		if(getStackID() == 0){
			setMenuLabel(menuItemSecPortBasedPAEInfoAlone,               "PAE Port Info" );
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEInfoAlone,      "Authenticator PAE Info");
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEStatAlone,      "Authenticator PAE Statistics");
			setMenuLabel(menuItemSecPortBasedPAEDiagAlone,               "Authenticator PAE Diagnostics");
			//Session statistics
			setMenuLabel(menuItemSecurityPortBasedPAESessionStatsAlone,      "Authenticator PAE Session Statistics");
		}else if(getStackID() >= 1){
			// In stack mode, each port-based view is a JMenu titled with the view name whose only
			// child setMenuBoxLabel captions "Unit N". Each of these five calls repeats the
			// six-read module scan.
			setMenuLabel(menuItemSecPortBasedPAEInfo,                                                        "PAE Port Info"                     );
			setMenuBoxLabel(menuItemSecPortBasedPAEInfoUnit);
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEInfo,    "Authenticator PAE Info"            );
			setMenuBoxLabel(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEStat,    "Authenticator PAE Statistics"      );
			setMenuBoxLabel(menuItemSecPortBasedAuthenticatorPAEStatUnit);
			setMenuLabel(menuItemSecPortBasedPAEDiag,                                                 "Authenticator PAE Diagnostics"     );
			setMenuBoxLabel(menuItemSecPortBasedPAEDiagUnit);
			//Session statistics
			setMenuLabel(menuItemSecurityPortBasedPAESessionStats,                         "Authenticator PAE Session Statistics"     );
			setMenuBoxLabel(menuItemSecurityPortBasedPAESessionStatsUnit);
		}
		setMenuLabel(menuItemSecurityRadius,                      "RADIUS"                            );
		setMenuLabel(menuItemSecurityRadiusBasicInfo,             "Basic Info"                        );
		setMenuLabel(menuItemSecurityRadiusServerInfo,            "RADIUS Server Info"                );
		setMenuLabel(menuItemSecurityRadiusAuthenticClient,       "Authentication Client Info"        );
		setMenuLabel(menuItemSecurityRadiusAuthenticServer,       "Authentication Server Info"        );
		setMenuLabel(menuItemSecurityRadiusAccountClient,         "Accounting Client Info"            );
		setMenuLabel(menuItemSecurityRadiusAccountServer,         "Accounting Server Info"            );
		setMenuLabel(menuItemSecurityTacacs,                      "TACACS+"                           );
		setMenuLabel(menuItemSecurityTacacsBasicInfo,             "Basic Info"                        );
		setMenuLabel(menuItemSecurityTacacsServerInfo,            "TACACS+ Server Info"               );
		setMenuLabel(menuItemSecuritySecureShell,                 "Secure Shell"                      );
		setMenuLabel(menuItemSecuritySecShllSSHServer,            "SSH Server"                        );
		setMenuLabel(menuItemSecuritySecShllSSHClient,            "SSH Client"                        );
		setMenuLabel(menuItemSecuritySocketLayer,                 "Secure Socket Layer"               );
		setMenuLabel(menuItemSecuritySocketLyrBasicInfo,          "Basic Info"                        );
		setMenuLabel(menuItemSecurityScktLyrCertGeneration,       "Certificate Generation"            );
		setMenuLabel(menuItemSecurityScktLyrExportCert,           "Export Certificate"                );
		setMenuLabel(menuItemSecurityScktLyrImportCert,           "Import Certificate"                );

		menuSecurity.             add(menuItemSecurityAAA                      );
		menuItemSecurityAAA.      add(menuItemSecurityAAABasicInfo             );
		menuItemSecurityAAA.      add(menuItemSecurityAAAMethodList            );
		menuItemSecurityAAA.      add(menuItemSecurityAAALine                  );
		menuItemSecurityAAA.      add(menuItemSecurityAAALocalUser             );
		menuItemSecurityAAA.      add(menuItemSecurityAAAAuthUser              );
		menuItemSecurityAAA.      add(menuItemSecurityAAAEAPMethodLists        );
		menuItemSecurityAAA.      add(menuItemSecurityAAAPasswordVerification  );
		// In both modes, Port-based Authentication comes right after AAA. In standalone mode it
		// holds five direct leaves.
		if(getStackID() == 0){
			menuSecurity.             add(menuItemSecPortBased                 );
			menuItemSecPortBased.     add(menuItemSecPortBasedPAEInfoAlone               );
			menuItemSecPortBased.     add(menuItemSecPortBasedAuthenticatorPAEInfoAlone      );
			menuItemSecPortBased.     add(menuItemSecPortBasedAuthenticatorPAEStatAlone      );
			menuItemSecPortBased.     add(menuItemSecPortBasedPAEDiagAlone                   );
			//Session statistics
			menuItemSecPortBased.     add(menuItemSecurityPortBasedPAESessionStatsAlone   );
		}else if(getStackID() >= 1){
			// In stack mode, the same submenu is filled with five unit submenus, in the same order
			// as the standalone leaves, so appendSecurityPortBased can match them by label.
			menuSecurity.             add(menuItemSecPortBased                       );
			menuItemSecPortBased.     add(menuItemSecPortBasedPAEInfo                );
			menuItemSecPortBasedPAEInfo.add(menuItemSecPortBasedPAEInfoUnit               );
			menuSecurity.             add(menuItemSecPortBased                             );
			menuItemSecPortBased.     add(menuItemSecPortBasedAuthenticatorPAEInfo         );
			menuItemSecPortBasedAuthenticatorPAEInfo.add(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
			menuSecurity.             add(menuItemSecPortBased                             );
			menuItemSecPortBased.add(menuItemSecPortBasedAuthenticatorPAEStat   );
			menuItemSecPortBasedAuthenticatorPAEStat.add(menuItemSecPortBasedAuthenticatorPAEStatUnit);
			menuSecurity.             add(menuItemSecPortBased                    );
			menuItemSecPortBased.     add(menuItemSecPortBasedPAEDiag );
			menuItemSecPortBasedPAEDiag.add(menuItemSecPortBasedPAEDiagUnit);
			//Session statistics
			menuSecurity.add(menuItemSecPortBased);
			menuItemSecPortBased.add(menuItemSecurityPortBasedPAESessionStats);
			menuItemSecurityPortBasedPAESessionStats.add(menuItemSecurityPortBasedPAESessionStatsUnit);
		}
		menuSecurity.             add(menuItemSecurityRadius                   );
		menuItemSecurityRadius.   add(menuItemSecurityRadiusBasicInfo          );
		menuItemSecurityRadius.   add(menuItemSecurityRadiusServerInfo         );
		menuItemSecurityRadius.   add(menuItemSecurityRadiusAuthenticClient    );
		menuItemSecurityRadius.   add(menuItemSecurityRadiusAuthenticServer    );
		menuItemSecurityRadius.   add(menuItemSecurityRadiusAccountClient      );
		menuItemSecurityRadius.   add(menuItemSecurityRadiusAccountServer      );
				
		menuSecurity.             add(menuItemSecurityTacacs                        );
		menuItemSecurityTacacs.   add(menuItemSecurityTacacsBasicInfo               );
		menuItemSecurityTacacs.   add(menuItemSecurityTacacsServerInfo              );
		
		menuSecurity.             add(menuItemSecuritySecureShell               );
		menuItemSecuritySecureShell.   add(menuItemSecuritySecShllSSHServer     );
		menuItemSecuritySecureShell.   add(menuItemSecuritySecShllSSHClient     );
		menuSecurity.             add(menuItemSecuritySocketLayer               );
		menuItemSecuritySocketLayer.   add(menuItemSecuritySocketLyrBasicInfo   );
		menuItemSecuritySocketLayer.   add(menuItemSecurityScktLyrCertGeneration);
		menuItemSecuritySocketLayer.   add(menuItemSecurityScktLyrExportCert    );
		menuItemSecuritySocketLayer.   add(menuItemSecurityScktLyrImportCert    );
		
		menuItemSecurityAAABasicInfo.                      addActionListener(this);
		menuItemSecurityAAAMethodList.                     addActionListener(this);
		menuItemSecurityAAALine.                           addActionListener(this);
		menuItemSecurityAAALocalUser.                      addActionListener(this);
		menuItemSecurityAAAAuthUser.                       addActionListener(this);
		menuItemSecurityAAAEAPMethodLists.                 addActionListener(this);
		menuItemSecurityAAAPasswordVerification.           addActionListener(this);
		
		if(getStackID() == 0){
			menuItemSecPortBasedPAEInfoAlone.                     addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEInfoAlone.            addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEStatAlone.            addActionListener(this);
			menuItemSecPortBasedPAEDiagAlone.                     addActionListener(this);
			//Session statistics
			menuItemSecurityPortBasedPAESessionStatsAlone.addActionListener(this);
		}else if(getStackID() >= 1){
			menuItemSecPortBasedPAEInfoUnit.                      addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEInfoUnit.             addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEStatUnit.             addActionListener(this);
			menuItemSecPortBasedPAEDiagUnit.                      addActionListener(this);
			//Session statistics
			menuItemSecurityPortBasedPAESessionStatsUnit.addActionListener(this);
		}
		menuItemSecurityRadiusBasicInfo.                   addActionListener(this);
		menuItemSecurityRadiusServerInfo.                  addActionListener(this);
		menuItemSecurityRadiusAuthenticClient.             addActionListener(this);
		menuItemSecurityRadiusAuthenticServer.             addActionListener(this);
		menuItemSecurityRadiusAccountClient.               addActionListener(this);
		menuItemSecurityRadiusAccountServer.               addActionListener(this);

		menuItemSecurityTacacsBasicInfo.                   addActionListener(this);
		menuItemSecurityTacacsServerInfo.                  addActionListener(this);

		menuItemSecuritySecShllSSHServer.                   addActionListener(this);
		menuItemSecuritySecShllSSHClient.                   addActionListener(this);
		menuItemSecuritySocketLyrBasicInfo.                 addActionListener(this);
		menuItemSecurityScktLyrCertGeneration.              addActionListener(this);
		menuItemSecurityScktLyrExportCert.                  addActionListener(this);
		menuItemSecurityScktLyrImportCert.                  addActionListener(this);

		Integer port = new Integer(-1);
		// AAA Basic Info shows one dot1x scalar alongside the rlAAA enable and support scalars in
		// a single dialog.
		functionManager.put(menuItemSecurityAAABasicInfo, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{"dot1xPaeSystemAuthControl.0",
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
			    "rlAAAAuditingEnable.0",
			    "rlAAAAccountingMngMethod.0",
			    "rlAAAAccountingDot1xMethod.0",
			}
		});	
		functionManager.put(menuItemSecurityAAAMethodList, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{
			"rlAAAMethodListTable",
			}
		});	
		functionManager.put(menuItemSecurityAAALine, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{
			"rlAAALineEntry",
			}
		});	
		functionManager.put(menuItemSecurityAAALocalUser, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{
			"rlAAALocalUserEntry",
			}
		});	
		functionManager.put(menuItemSecurityAAAAuthUser, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{
			"rlAAAUserEntry",
			}
		});
		functionManager.put(menuItemSecurityAAAEAPMethodLists, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{
				"rlAAAEapMethodListEntry",
				}
		});
		functionManager.put(menuItemSecurityAAAPasswordVerification, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{
			"rlAAASystemPasswordVerificationAndSettingEntry",
			}
		});
		// Standalone entries read each dot1x table through the whole-device port object, with the
		// shared port value -1.
		if(getStackID() == 0){
			functionManager.put(menuItemSecPortBasedPAEInfoAlone, 
					new Object[]{snmpPort, "run", port, "dot1xPaePortEntry"});
			
			functionManager.put(menuItemSecPortBasedAuthenticatorPAEInfoAlone,
					new Object[]{snmpPort, "run", port, "dot1xAuthConfigEntry"});
			
			functionManager.put(menuItemSecPortBasedAuthenticatorPAEStatAlone,
					new Object[]{snmpPort, "run", port, "dot1xAuthStatsEntry"});

			functionManager.put(menuItemSecPortBasedPAEDiagAlone, 
					new Object[]{snmpPort, "run", port, "dot1xAuthDiagEntry"});
			//Session statistics
			functionManager.put(menuItemSecurityPortBasedPAESessionStatsAlone, 
                    new Object[]{snmpPort, "run", port, "dot1xAuthSessionStatsEntry"});
		}else if(getStackID() >= 1){			
			// Unit entries read the same dot1x tables through the module at getGroupIndex() - 1.
			// This is the same lookup the Agent, Bridge and Port unit entries use.
			functionManager.put(menuItemSecPortBasedPAEInfoUnit, 
					new Object[]{snmpPortModules[getGroupIndex()-1], "run", port, "dot1xPaePortEntry"});
	
			functionManager.put(menuItemSecPortBasedAuthenticatorPAEInfoUnit, 
					new Object[]{snmpPortModules[getGroupIndex()-1], "run", port, "dot1xAuthConfigEntry"});
			
			functionManager.put(menuItemSecPortBasedAuthenticatorPAEStatUnit, 
					new Object[]{snmpPortModules[getGroupIndex()-1], "run", port, "dot1xAuthStatsEntry"});
			
			functionManager.put(menuItemSecPortBasedPAEDiagUnit, 
					new Object[]{snmpPortModules[getGroupIndex()-1], "run", port, "dot1xAuthDiagEntry"});
			//Session statistics
			functionManager.put(menuItemSecurityPortBasedPAESessionStatsUnit, 
                    new Object[]{snmpPortModules[getGroupIndex()-1], "run", port, "dot1xAuthSessionStatsEntry"});		
		}
		// The RADIUS, TACACS+, SSH and SSL entries are device-wide table dialogs and are bound the
		// same way in both modes.
		functionManager.put(menuItemSecurityRadiusBasicInfo, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{"rlRadius.0"
			}
		});	
		functionManager.put(menuItemSecurityRadiusServerInfo, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{"rlRadiusServerEntry",
			}
		});	
		functionManager.put(menuItemSecurityRadiusAuthenticClient, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{"radiusAuthClientInvalidServerAddresses.0",
			    "radiusAuthClientIdentifier.0",
			}
		});	
		functionManager.put(menuItemSecurityRadiusAuthenticServer, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{
			"radiusAuthServerTable"
			}
		});	
		functionManager.put(menuItemSecurityRadiusAccountClient, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{
			"radiusAccClientInvalidServerAddresses.0",
			"radiusAccClientIdentifier.0"
			}
		});	
		functionManager.put(menuItemSecurityRadiusAccountServer, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{"radiusAccServerTable"
			}
		});		

		functionManager.put(menuItemSecurityTacacsBasicInfo, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{
				 "rlTacacsMibVersion.0",
				 "rlTacacsGlobalDefaultTimeout.0",
				 "rlTacacsGlobalDefaultKey.0",
				 "rlTacacsGlobalDefaultSourceIpInterface.0"
				}
			});	
		functionManager.put(menuItemSecurityTacacsServerInfo, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{"rlTacacsServerEntry",
				}
			});	
		functionManager.put(menuItemSecuritySecShllSSHServer, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{"rlSshServer",
				}
			});	
		functionManager.put(menuItemSecuritySecShllSSHClient, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{"rlSshClient",
				}
			});	
		functionManager.put(menuItemSecuritySocketLyrBasicInfo, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{"rlSslCertificateSave.0",
				    "rlSslCertificateSaveFormat.0",
				    "rlSslImportedPKCS12CertificatePassphrase.0",
				}
			});	
		functionManager.put(menuItemSecurityScktLyrCertGeneration, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{"rlSslCertificateGenerationTable",
				}
			});	
		functionManager.put(menuItemSecurityScktLyrExportCert, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{
				"rlSslCertificateExportTable",
				}
			});	
		functionManager.put(menuItemSecurityScktLyrImportCert, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{
				"rlSslCertificateImportEntry.1.1.0",
				}
			});	

	}

	/**
	 * The Port menu holds Utilization, Interface Info, Error Statistics, Detail Info, Spanning
	 * Tree, Enable, Disable, Port Lock, MAC Control, Port Trunking and Storm Control. Nearly every
	 * per-port view exists both as an Alone leaf and as a Unit submenu.
	 */
	protected void initPortMenu(){
		setMenuLabel(menuPort,									"Port");

		// Label phase: each if/else sets text only on the variant that the stack ID selects. The
		// other variant keeps its initial text and is never placed in the tree.
		if(getStackID() == 0){
			setMenuLabel(menuItemPortUtilizationAlone,	"Utilization");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortUtilization,		"Utilization");
			setMenuBoxLabel(menuItemPortUtilizationUnit);
		}

		setMenuLabel(menuItemPortInterface, "Interface Info");
		if(getStackID() == 0){
			setMenuLabel(menuItemPortInterfaceStandardAlone, "Standard");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortInterfaceStandard, "Standard");
			setMenuBoxLabel(menuItemPortInterfaceStandardUnit);
		}

		if(getStackID() == 0){
			setMenuLabel(menuItemPortInterfaceTestIntAlone,	"Test Interface");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortInterfaceTestInt,		"Test Interface");
			setMenuBoxLabel(menuItemPortInterfaceTestIntUnit);
		}
		setMenuLabel(menuItemPortInterfaceAdditionalInfo,	"Additional Info");

		setMenuLabel(menuItemPortError,							"Error Statistics");

		if(getStackID() == 0){
			setMenuLabel(menuItemPortErrorStatsStandardAlone,	"Error Statistics");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortErrorStatsStandard,		"Error Statistics");
			setMenuBoxLabel(menuItemPortErrorStatsStandardUnit);
		}

		setMenuLabel(menuItemPortErrorStatsPrivate, "Additional Info");

		if(getStackID() == 0){
			setMenuLabel(menuItemPortDetaiPortConfiglAlone, "Detail Info");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortDetailPortConfig,		"Detail Info");
			setMenuBoxLabel(menuItemPortDetaiPortConfiglUnit);
		}

		setMenuLabel(menuItemPortSpanningTree,			"Spanning Tree Info");
		setMenuLabel(menuItemPortSpanningTreeSTP,		"STP");

		if(getStackID() == 0){
			setMenuLabel(menuItemPortSpanningTreeSTPStandardAlone,		"Standard");
			setMenuLabel(menuItemPortSpanningTreeSTPAdditionalAlone,	"Additional Info");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortSpanningTreeSTPStandard,			"Standard");
			setMenuBoxLabel(menuItemPortSpanningTreeSTPStandardUnit);
			setMenuLabel(menuItemPortSpanningTreeSTPAdditional,			"Additional Info");
			setMenuBoxLabel(menuItemPortSpanningTreeSTPAdditionalUnit);
		}

		setMenuLabel(menuItemPortSpanningTreeMSTP,		"MSTP");

		if(getStackID() == 0){
			setMenuLabel(menuItemPortSpanningTreeMSTPMstiAlone,		"MSTI");
			setMenuLabel(menuItemPortSpanningTreeMSTPCistAlone,		"CIST");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortSpanningTreeMSTPMsti,			"MSTI");
			setMenuBoxLabel(menuItemPortSpanningTreeMSTPMstiUnit);
			setMenuLabel(menuItemPortSpanningTreeMSTPCist,			"CIST");
			setMenuBoxLabel(menuItemPortSpanningTreeMSTPCistUnit);
		}

		if(getStackID() == 0){
			setMenuLabel(menuItemPortEnableAlone,	"Enable");
			setMenuLabel(menuItemPortDisableAlone,	"Disable");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortEnable, "Enable");
			   setMenuBoxLabel(menuItemPortEnableUnit);
			   setMenuLabel(menuItemPortDisable, "Disable");
			   setMenuBoxLabel(menuItemPortDisableUnit);
		}

		setMenuLabel(menuItemPortLock,						"Port Lock");
		setMenuLabel(menuItemPortLockBasic,				"Basic Info");
		setMenuLabel(menuItemPortLockInterfaces,			"Interfaces Range");

		setMenuLabel(menuItemPortMacControl,				"MAC Control");

		if(getStackID() == 0){
			setMenuLabel(menuItemPortMacControlSublayerAlone,		"MAC Control Sublayer");
			setMenuLabel(menuItemPortMacControlPauseAlone,			"MAC Control PAUSE");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortMacControlSublayer,			"MAC Control Sublayer");
			setMenuBoxLabel(menuItemPortMacControlSublayerUnit);
			setMenuLabel(menuItemPortMacControlPause,				"MAC Control PAUSE");
			setMenuBoxLabel(menuItemPortMacControlPauseUnit);
		}

		setMenuLabel(menuItemPortTrunking,					"Port Trunking");
		setMenuLabel(menuItemPortTrunkingBasicInfo,		"Basic Info");
		setMenuLabel(menuItemPortTrunkingBalanceCriteria,	"Balancing Criteria");
		setMenuLabel(menuItemPortTrunkingAggreInfo,		"Aggregator Info");
		setMenuLabel(menuItemPortTrunkingAggrePortList,	"Aggregator Port List");

		if(getStackID() == 0){
			setMenuLabel(menuItemPortTrunkingAggrePortInfoAlone, "Aggregation Port Info");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortTrunkingAggrePortInfo,	"Aggregation Port Info");
			setMenuBoxLabel(menuItemPortTrunkingAggrePortInfoUnit);
		}

		setMenuLabel(menuItemPortStormControl,			"Storm Control");
		setMenuLabel(menuItemPortStormControlBasicInfo, "Basic Info");
		if(getStackID() == 0){
			setMenuLabel(menuItemPortStormControlProtectionAlone,	"Storm Control Protection");
			setMenuLabel(menuItemPortStormControlGroupAlone,		"Storm Conrtol Group");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortStormControlProtection,			"Storm Control Protection");
			setMenuBoxLabel(menuItemPortStormControlProtectionUnit);
			setMenuLabel(menuItemPortStormControlGroup,				"Storm Conrtol Group");
			setMenuBoxLabel(menuItemPortStormControlGroupUnit);
		}

		// The tree phase mirrors the label phase. Alone leaves go straight into their parent. In
		// stack mode, the JMenu is added first and then its single Unit leaf.
		if(getStackID() == 0){
			menuPort.add(menuItemPortUtilizationAlone);
		} else if(getStackID() >= 1){
			menuPort.add(menuItemPortUtilization);
			menuItemPortUtilization.add(menuItemPortUtilizationUnit);
		}

		menuPort.addSeparator();

		menuPort.add(menuItemPortInterface);
		if(getStackID() == 0){
			menuItemPortInterface.add(menuItemPortInterfaceStandardAlone);
		} else if(getStackID() >= 1){
			menuItemPortInterface.add(menuItemPortInterfaceStandard);
			menuItemPortInterfaceStandard.add(menuItemPortInterfaceStandardUnit);
		}
		menuItemPortInterface.add(menuItemPortInterfaceAdditionalInfo);
		if(getStackID() == 0){
			menuItemPortInterface.add(menuItemPortInterfaceTestIntAlone);
		} else if(getStackID() >= 1){
			menuItemPortInterface.add(menuItemPortInterfaceTestInt);
			menuItemPortInterfaceTestInt.add(menuItemPortInterfaceTestIntUnit);
		}

		// Error Statistics and Detail Info are top-level entries of Port in both modes, either as
		// a leaf or as a submenu holding one unit.
		if(getStackID() == 0){
			menuPort.add(menuItemPortErrorStatsStandardAlone);
		} else if(getStackID() >= 1){
			menuPort.add(menuItemPortErrorStatsStandard);
			menuItemPortErrorStatsStandard.add(menuItemPortErrorStatsStandardUnit);
		}

		if(getStackID() == 0){
			menuPort.add(menuItemPortDetaiPortConfiglAlone);
		} else if(getStackID() >= 1){
			menuPort.add(menuItemPortDetailPortConfig);
			menuItemPortDetailPortConfig.add(menuItemPortDetaiPortConfiglUnit);
		}

		menuPort.add(menuItemPortSpanningTree);
		menuItemPortSpanningTree.add(menuItemPortSpanningTreeSTP);

		if(getStackID() ==0){
			menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPStandardAlone);
			menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPAdditionalAlone);
		} else if(getStackID() >= 1){
			menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPStandard);
			menuItemPortSpanningTreeSTPStandard.add(menuItemPortSpanningTreeSTPStandardUnit);
			menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPAdditional);
			menuItemPortSpanningTreeSTPAdditional.add(menuItemPortSpanningTreeSTPAdditionalUnit);
		}

		menuItemPortSpanningTree.add(menuItemPortSpanningTreeMSTP);

		if(getStackID() == 0){
			menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPMstiAlone);
			menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPCistAlone);
		} else if(getStackID() >= 1){
			menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPMsti);
			menuItemPortSpanningTreeMSTPMsti.add(menuItemPortSpanningTreeMSTPMstiUnit);
			menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPCist);
			menuItemPortSpanningTreeMSTPCist.add(menuItemPortSpanningTreeMSTPCistUnit);
		}

		menuPort.addSeparator();

		// Enable and Disable sit between two separators. In stack mode, each becomes a submenu
		// whose Unit leaf carries the set operation.
		if(getStackID() == 0){
			menuPort.add(menuItemPortEnableAlone);
			menuPort.add(menuItemPortDisableAlone);
		} else if(getStackID() >= 1){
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

		if(getStackID() == 0){
			menuItemPortMacControl.add(menuItemPortMacControlSublayerAlone);
			menuItemPortMacControl.add(menuItemPortMacControlPauseAlone);
		} else if(getStackID() >= 1){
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

		if(getStackID() == 0){
			menuItemPortTrunking.add(menuItemPortTrunkingAggrePortInfoAlone);
		} else if(getStackID() >= 1){
			menuItemPortTrunking.add(menuItemPortTrunkingAggrePortInfo);
			menuItemPortTrunkingAggrePortInfo.add(menuItemPortTrunkingAggrePortInfoUnit);
		}


		menuPort.add(menuItemPortStormControl);
		menuItemPortStormControl.add(menuItemPortStormControlBasicInfo);
		if(getStackID() == 0){
			menuItemPortStormControl.add(menuItemPortStormControlProtectionAlone);
			menuItemPortStormControl.add(menuItemPortStormControlGroupAlone);
		} else if(getStackID() >= 1){
			menuItemPortStormControl.add(menuItemPortStormControlProtection);
			menuItemPortStormControlProtection.add(menuItemPortStormControlProtectionUnit);
			menuItemPortStormControl.add(menuItemPortStormControlGroup);
			menuItemPortStormControlGroup.add(menuItemPortStormControlGroupUnit);
		}

		// Listeners go on both variants whatever the stack ID. However, only the variant in the
		// tree can be clicked, and only that variant receives a functionManager entry below.
		menuItemPortUtilizationAlone.addActionListener(this);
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

		// Shared port value for every per-port entry of this menu, as in the other builders.
		Integer port = new Integer(-1);

		// Enable and Disable call snmpSet on ifAdminStatus, with the base class's PORT_UP or
		// PORT_DOWN as a fifth element. Every other per-port view calls run with one table name.
		if(getStackID() == 0){
			functionManager.put(menuItemPortUtilizationAlone,			new Object[]{snmpPort, "run", port,										"utilization"});
			functionManager.put(menuItemPortInterfaceStandardAlone,	new Object[]{snmpPort, "run", port,										"ifXEntry"});
			functionManager.put(menuItemPortInterfaceTestIntAlone,	new Object[]{snmpPort, "run", port,										"rlPhyTestSetEntry"});
			functionManager.put(menuItemPortErrorStatsStandardAlone,	new Object[]{snmpPort, "run", port,										"dot3StatsEntry"});
			functionManager.put(menuItemPortDetaiPortConfiglAlone,	new Object[]{snmpPort, "run", port,										"swIfEntry"});
			functionManager.put(menuItemPortSpanningTreeSTPStandardAlone,		new Object[]{snmpPort, "run", port,									"dot1dStpExtPortEntry"});
			functionManager.put(menuItemPortSpanningTreeSTPAdditionalAlone,	new Object[]{snmpPort, "run", port,									"rldot1dStpPortEntry"});
			// The MSTI entries append ".1" to the table name, while the CIST entry uses its table
			// name alone. The Unit and context-menu variants follow the same rule.
			functionManager.put(menuItemPortSpanningTreeMSTPMstiAlone,		new Object[]{snmpPort, "run", port,									"rldot1sMstpInstancePortEntry.1"});
			functionManager.put(menuItemPortSpanningTreeMSTPCistAlone,		new Object[]{snmpPort, "run", port,									"rldot1sMstpExtPortEntry"});
			functionManager.put(menuItemPortEnableAlone,						new Object[]{snmpPort, "snmpSet", port,								"ifAdminStatus", PORT_UP});
			functionManager.put(menuItemPortDisableAlone,						new Object[]{snmpPort, "snmpSet", port,								"ifAdminStatus", PORT_DOWN});
			functionManager.put(menuItemPortMacControlSublayerAlone,		new Object[]{snmpPort, "run", port,										"dot3ControlEntry"});
			functionManager.put(menuItemPortMacControlPauseAlone,			new Object[]{snmpPort, "run", port,										"dot3PauseEntry"});
			functionManager.put(menuItemPortStormControlProtectionAlone, new Object[]{snmpPort, "run", port,										"rlStormCtrlEntry"});
			functionManager.put(menuItemPortStormControlGroupAlone,		new Object[]{snmpPort, "run", port,										"rlStormCtrlGroupEntry"});
			functionManager.put(menuItemPortTrunkingAggrePortInfoAlone,	new Object[]{snmpPort, "run", port,										"dot3adAggPortEntry"});
		} else if(getStackID() >= 1){
			// Unit entries repeat the standalone table names and set values one for one, but
			// target snmpPortModules[getGroupIndex() - 1].
			functionManager.put(menuItemPortUtilizationUnit,								new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"utilization"});
			functionManager.put(menuItemPortInterfaceStandardUnit,						new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"ifXEntry"});
			functionManager.put(menuItemPortInterfaceTestIntUnit,							new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"rlPhyTestSetEntry"});
			functionManager.put(menuItemPortErrorStatsStandardUnit,					new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"dot3StatsEntry"});
			functionManager.put(menuItemPortDetaiPortConfiglUnit,						new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"swIfEntry"});
			functionManager.put(menuItemPortSpanningTreeSTPStandardUnit,				new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"dot1dStpExtPortEntry"});
			functionManager.put(menuItemPortSpanningTreeSTPAdditionalUnit,			new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"rldot1dStpPortEntry"});
			functionManager.put(menuItemPortSpanningTreeMSTPMstiUnit,						new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"rldot1sMstpInstancePortEntry.1"});
			functionManager.put(menuItemPortSpanningTreeMSTPCistUnit,						new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"rldot1sMstpExtPortEntry"});
			functionManager.put(menuItemPortEnableUnit,										new Object[]{snmpPortModules[getGroupIndex() - 1], "snmpSet", port, "ifAdminStatus", PORT_UP});
			functionManager.put(menuItemPortDisableUnit,										new Object[]{snmpPortModules[getGroupIndex() - 1], "snmpSet", port, "ifAdminStatus", PORT_DOWN});
			functionManager.put(menuItemPortMacControlSublayerUnit,						new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"dot3ControlEntry"});
			functionManager.put(menuItemPortMacControlPauseUnit,							new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"dot3PauseEntry"});
			functionManager.put(menuItemPortStormControlProtectionUnit,					new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"rlStormCtrlEntry"});
			functionManager.put(menuItemPortStormControlGroupUnit,							new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"rlStormCtrlGroupEntry"});
			functionManager.put(menuItemPortTrunkingAggrePortInfoUnit,					new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"dot3adAggPortEntry"});
		}

		// Items without a variant open device-wide table dialogs and are bound once for both
		// modes.
		functionManager.put(menuItemPortInterfaceAdditionalInfo,			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlIfInterfaces"}});
		functionManager.put(menuItemPortErrorStatsPrivate,						new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot3HCStatsTable"}});
		functionManager.put(menuItemPortLockBasic,								new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"swIfPortLockSupport.0", "swIfPortLockActionSupport.0", "swIfPortLockTrapSupport.0"}});
		functionManager.put(menuItemPortLockInterfaces,							new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"swIfPortLockIfRangeEntry"}});
		functionManager.put(menuItemPortTrunkingBasicInfo,						new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlDot3adAgg.0"}});
		functionManager.put(menuItemPortTrunkingBalanceCriteria,				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlDot3adAggBalanceEntry"}});
		functionManager.put(menuItemPortTrunkingAggreInfo,						new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot3adAggTable"}});
		functionManager.put(menuItemPortTrunkingAggrePortList,				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot3adAggPortListTable"}});
		functionManager.put(menuItemPortStormControlBasicInfo,					new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlStormCtrl.0"}});

	}

	// Menus the merged pieces called but none declared, built like the same methods of the
	// sibling 8000 helpers.

	/**
	 * Agent menu, as in MenuHelper8000GS48.initAgentMenu: Port Attributes is one item for stack ID
	 * 0 and a unit submenu for 1 or more.
	 */
	protected void initAgentMenu() {
		// Labels come first. Port Attributes is the only Agent item whose variant depends on the
		// stack ID.
		setMenuLabel(menuAgent, "Agent");
		setMenuLabel(menuItemAgentSystemInfo, "System Info");
		setMenuLabel(menuItemAgentDeviceInfo, "Device Info");

		setMenuLabel(menuItemAgentDeviceInfoGeneralInfo, "General Info");
		setMenuLabel(menuItemAgentDeviceInfoActiveSoftware, "Active Software File");

		setMenuLabel(menuItemAgentDeviceInfoPhyDescription, "Physical Description");
		setMenuLabel(menuItemAgentDeviceInfoPhyBasicInfo, "Basic Info");
		if(getStackID() == 0)
			setMenuLabel(menuItemAgentDevicePortAttriAlone, "Port Attributes");
		else if(getStackID() >= 1){
			setMenuLabel(menuItemAgentDevicePortAttri, "Port Attributes");
			setMenuBoxLabel(menuItemAgentDevicePortAttriUnit);
		}
		setMenuLabel(menuItemAgentDeviceInfoPhyModuleInfo, "Module Info");

		setMenuLabel(menuItemAgentDeviceInfoPhyStackInfo, "Stack Info");
		setMenuLabel(menuItemAgentDeviceInfoPhyStackStatus, "Stack Status");
		setMenuLabel(menuItemAgentDeviceInfoPhyPowerSupply, "Power Supply Info");
		setMenuLabel(menuItemAgentDeviceInfoPhyUnitGenInfo, "Unit General Info");
		setMenuLabel(menuItemAgentDeviceInfoPhyUnitEnvInfo, "Unit Environment Info");
		setMenuLabel(menuItemAgentDeviceInfoPhyUnitSftPackage, "Software Packages");
		setMenuLabel(menuItemAgentDeviceInfoPhySensors, "Physical Sensors Info");
		setMenuLabel(menuItemAgentDeviceInfoPhyEntity, "Physical Entity");

		setMenuLabel(menuItemAgentManagementInfo, "Management Info");
		setMenuLabel(menuItemAgentMgmtInfoGenMgmt, "General Management");
		setMenuLabel(menuItemAgentMgmtInfoFlashFile, "Flash File System");
		setMenuLabel(menuItemAgentMgmtInfoFlashFileBasicInfo, "Basic Info");
		setMenuLabel(menuItemAgentMgmtInfoFlashFileFileList, "File List");
		setMenuLabel(menuItemAgentMgmtInfoFlashFileFileCopy, "File Copy Info");
		setMenuLabel(menuItemAgentMgmtInfoJumboFrames, "Jumbo Frames");
		setMenuLabel(menuItemAgentMgmtInfoMgmtACL, "Management ACL");
		setMenuLabel(menuItemAgentMgmtInfoMgmtACLBasicInfo, "Basic Info");
		setMenuLabel(menuItemAgentMgmtInfoMgmtACLAccessList, "Access Lists");
		setMenuLabel(menuItemAgentMgmtInfoMgmtMdLevelMgmt, "Mid-level Management");
		setMenuLabel(menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt, "Alarm Options");
		setMenuLabel(menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree, "MIB Tree");
		setMenuLabel(menuItemAgentMgmtInfoTuning, "Tuning");
		setMenuLabel(menuItemAgentMgmtInfoTuningAgentDiag, "Agent Diagnostics");
		setMenuLabel(menuItemAgentMgmtInfoTuningGeneral, "General Tuning");
		setMenuLabel(menuItemAgentMgmtInfoTuningMaxEntry, "Max Entries Tuning");
		setMenuLabel(menuItemAgentMgmtInfoTuningTcpTuning, "TCP Tuning");
		setMenuLabel(menuItemAgentMgmtInfoTuningRadiusTuning, "Radius Tuning");
		setMenuLabel(menuItemAgentMgmtInfoTuningSyslogTuning, "Syslog Tuning");
		setMenuLabel(menuItemAgentMgmtInfoTuningMgmtInfoTuning, "Management ACL Tuning");
		setMenuLabel(menuItemAgentMgmtInfoTuningSshTuning, "SSH Tuning");
		setMenuLabel(menuItemAgentMgmtInfoTuningTerminalSession, "Terminal Sessions");
		setMenuLabel(menuItemAgentMgmtInfoTuningDnsClientTuning, "DNS Client Tuning");
		setMenuLabel(menuItemAgentMgmtInfoTuningTuningParam, "Tuning Parameters");
		setMenuLabel(menuItemAgentMgmtInfoTuningHostParam, "Host Parameters");
		setMenuLabel(menuItemAgentMgmtInfoTeminalDebug, "Terminal Debug Mode");
		setMenuLabel(menuItemAgentMgmtInfoTelnet, "Telnet");
		setMenuLabel(menuItemAgentMgmtInfoTelnetBasic, "Basic Info");
		setMenuLabel(menuItemAgentMgmtInfoTelnetSession, "Telnet Sessions");
		setMenuLabel(menuItemAgentMgmtInfoTelnetCli, "CLI Info");
		setMenuLabel(menuItemAgentMgmtInfoTelnetLCli, "LCLI Info");
		setMenuLabel(menuItemAgentMgmtInfoRs232, "RS-232");
		setMenuLabel(menuItemAgentMgmtInfoWebInfo, "Web");

		setMenuLabel(menuItemAgentDateAndTime, "Date and Time");
		setMenuLabel(menuItemAgentDteNTimeTimeSync, "Time Synchronization");
		setMenuLabel(menuItemAgentDteNTimeSNTPNTPConfig, "SNTP/NTP Client Config");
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

		// The tree runs System Info, Device Info, Management Info, Date and Time, System Log, then
		// Reset and, after another separator, Telnet and WEB Browser.
		menuAgent.add(menuItemAgentSystemInfo);

		menuAgent.add(menuItemAgentDeviceInfo);
		menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoGeneralInfo);
		menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoActiveSoftware);
		menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoPhyDescription);

		menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyBasicInfo);
		menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyModuleInfo);
		// Port Attributes sits under Physical Description, between Module Info and Stack Info, in
		// both modes.
		if(getStackID() == 0)
			menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDevicePortAttriAlone);
		else if(getStackID() >= 1) {
			menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDevicePortAttri);
			menuItemAgentDevicePortAttri.add(menuItemAgentDevicePortAttriUnit);
		}
		menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyStackInfo);
		menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyStackStatus);
		menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyPowerSupply);
		menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyUnitGenInfo);
		menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyUnitEnvInfo);
		menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhySensors);
		menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyEntity);
		// Software Packages goes under Device Info itself, after Physical Description, although
		// its field name groups it with the physical items.
		menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoPhyUnitSftPackage);

		menuAgent.add(menuItemAgentManagementInfo);
		menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoGenMgmt);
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
		menuItemAgentSysLogServer.addSeparator();
		menuItemAgentSysLogServer.add(menuItemAgentSysLogSyslogDevice);
		menuItemAgentSysLogServer.add(menuItemAgentSysLogSyslogCollect);
		menuItemAgentSysLogServer.add(menuItemAgentSysLogSyslogApps);

		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentReset);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentTelnet);
		menuAgent.add(menuItemAgentWebBrowser);

		// Only leaves receive listeners. Port Attributes follows the same stack-ID split as its
		// label and tree placement.
		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentDeviceInfoGeneralInfo.addActionListener(this);
		menuItemAgentDeviceInfoActiveSoftware.addActionListener(this);
		menuItemAgentDeviceInfoPhyBasicInfo.addActionListener(this);
		menuItemAgentDeviceInfoPhyModuleInfo.addActionListener(this);
		if(getStackID() == 0)
			menuItemAgentDevicePortAttriAlone.addActionListener(this);
		else if(getStackID() >= 1)
			menuItemAgentDevicePortAttriUnit.addActionListener(this);

		menuItemAgentDeviceInfoPhyStackInfo.addActionListener(this);
		menuItemAgentDeviceInfoPhyStackStatus.addActionListener(this);
		menuItemAgentDeviceInfoPhyPowerSupply.addActionListener(this);
		menuItemAgentDeviceInfoPhyUnitGenInfo.addActionListener(this);
		menuItemAgentDeviceInfoPhyUnitEnvInfo.addActionListener(this);
		menuItemAgentDeviceInfoPhyUnitSftPackage.addActionListener(this);
		menuItemAgentDeviceInfoPhySensors.addActionListener(this);
		menuItemAgentDeviceInfoPhyEntity.addActionListener(this);

		menuItemAgentMgmtInfoGenMgmt.addActionListener(this);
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

		// Used only by the Port Attributes entry, the one per-port view in the Agent menu.
		Integer port = new Integer(-1);
		functionManager.put(menuItemAgentSystemInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"system.0"}});
		functionManager.put(menuItemAgentDeviceInfoGeneralInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rndBrgVersion.0", "rndBrgFeatures.0", "rndIpHostManagementSupported.0", "rndManagedTime.0", "rndManagedDate.0", "rndBaseBootVersion.0", "genGroupHWVersion.0", "rndBasePhysicalAddress.0"}});
		functionManager.put(menuItemAgentDeviceInfoActiveSoftware, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rndActiveSoftwareFileTable"}});
		functionManager.put(menuItemAgentDeviceInfoPhyBasicInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdMibVersion.0", "rlPhdNumberOfUnits.0"}});

		functionManager.put(menuItemAgentDeviceInfoPhyModuleInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdModuleEntry"}});

		// Port Attributes reads rlPhdPortsEntry through the whole-device object in standalone
		// mode, and through the module object at getGroupIndex() - 1 in stack mode.
		if(getStackID() == 0)
			functionManager.put(menuItemAgentDevicePortAttriAlone, new Object[]{snmpPort, "run", port, "rlPhdPortsEntry"});
		else if(getStackID() >= 1)
			functionManager.put(menuItemAgentDevicePortAttriUnit, new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port, "rlPhdPortsEntry"});
		functionManager.put(menuItemAgentDeviceInfoPhyStackInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdStackTable"}});
		functionManager.put(menuItemAgentDeviceInfoPhyStackStatus, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlStack"}});
		functionManager.put(menuItemAgentDeviceInfoPhyPowerSupply, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlEnvMonSupplyStatusTable"}});
		functionManager.put(menuItemAgentDeviceInfoPhyUnitGenInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdUnitGenParamTable"}});
		functionManager.put(menuItemAgentDeviceInfoPhyUnitEnvInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdUnitEnvParamEntry"}});
		functionManager.put(menuItemAgentDeviceInfoPhySensors, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlEntPhySensorTable"}});
		functionManager.put(menuItemAgentDeviceInfoPhyEntity, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"entPhysicalTable"}});
		functionManager.put(menuItemAgentDeviceInfoPhyUnitSftPackage, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSwPackageVersionEntry"}});

		functionManager.put(menuItemAgentMgmtInfoGenMgmt, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rndMng"}});
		functionManager.put(menuItemAgentMgmtInfoFlashFileBasicInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlFileMibVersion.0", "rlFileTotalSizeOfFlash.0", "rlFileFreeSizeOfFlash.0", "rlFileAuditingEnable.0"}});
		functionManager.put(menuItemAgentMgmtInfoFlashFileFileList, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlFileEntry"}});
		functionManager.put(menuItemAgentMgmtInfoFlashFileFileCopy, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlCopy"}});
		functionManager.put(menuItemAgentMgmtInfoJumboFrames, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlJumboFrames"}});
		functionManager.put(menuItemAgentMgmtInfoMgmtACLBasicInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMngInfEnable.0", "rlMngInfActiveListName.0", "rlMngInfAuditingEnable.0"}});
		functionManager.put(menuItemAgentMgmtInfoMgmtACLAccessList, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMngInfListEntry"}});
		functionManager.put(menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rndAlarmOptions"}});
		functionManager.put(menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMibTreeEntry"}});

		functionManager.put(menuItemAgentMgmtInfoTuningAgentDiag, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsDiagnosticsEntry"}});
		functionManager.put(menuItemAgentMgmtInfoTuningGeneral, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsHighPriority.0", "rsLowPriority.0", "rsDbgLevel.0", "rsDiagnosticTextSource.0"}});
		// Max Entries Tuning lists a current value and an after-reset value for each resource, all
		// in one dialog.
		functionManager.put(menuItemAgentMgmtInfoTuningMaxEntry, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsMaxBrgFrwEntries.0", "rsMaxBrgFrwEntriesAfterReset.0", "rsMaxArpEntries.0", "rsMaxArpEntriesAfterReset.0", "rsMaxIpNextHopEntries.0", "rsMaxIpNextHopEntriesAfterReset.0", "rsMaxRmonLogEntries.0", "rsMaxRmonLogEntriesAfterReset.0", "rsMaxRmonEtherHistoryEntries.0", "rsMaxRmonEtherHistoryEntriesAfterReset.0", "rsMaxIgmpSnoopGroupEntries.0", "rsMaxIgmpSnoopGroupEntriesAfterReset.0", "rsMaxPolicyMaxRulesEntries.0", "rsMaxPolicyMaxRulesEntriesAfterReset.0", "rsMaxTraceRouteControlEntries.0", "rsMaxTraceRouteControEntriesAfterReset.0", "rsMaxTraceRouteProbeHistoryEntries.0", "rsMaxTraceRouteProbeHistoryEntriesAfterReset.0", "rsMaxNumberOfSockets.0", "rsMaxNumberOfSocketsAfterReset.0", "rsMaxSizeOfSocketDataPool.0", "rsMaxSizeOfSocketDataPoolAfterReset.0", "rsMaxIpPrefixes.0", "rsMaxIpPrefixesAfterReset.0", "rsMaxIpNextHopSetEntries.0", "rsMaxIpNextHopSetEntriesAfterReset.0", "rsMaxIpEcmpEntrySize.0", "rsMaxIpEcmpEntrySizeAfterReset.0", "rsMaxdot1xEapRequestEntries.0", "rsMaxdot1xEapRequestEntriesAfterReset.0", "rsMaxIpInterfaces.0", "rsMaxIpInterfacesAfterReset.0"}});
		functionManager.put(menuItemAgentMgmtInfoTuningTcpTuning, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsTcpTuning"}});
		functionManager.put(menuItemAgentMgmtInfoTuningRadiusTuning, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsRadiusTuning"}});
		functionManager.put(menuItemAgentMgmtInfoTuningSyslogTuning, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSyslogTuning"}});
		functionManager.put(menuItemAgentMgmtInfoTuningMgmtInfoTuning, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMngInfTuning"}});
		functionManager.put(menuItemAgentMgmtInfoTuningSshTuning, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSshTuning"}});
		functionManager.put(menuItemAgentMgmtInfoTuningTerminalSession, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsMultiSession"}});
		functionManager.put(menuItemAgentMgmtInfoTuningDnsClientTuning, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlDnsClTuning"}});
		functionManager.put(menuItemAgentMgmtInfoTuningTuningParam, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlTuningParamsEntry"}});
		functionManager.put(menuItemAgentMgmtInfoTuningHostParam, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlHostParamEntry"}});
		functionManager.put(menuItemAgentMgmtInfoTeminalDebug, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMultiSessionTerminal"}});
		functionManager.put(menuItemAgentMgmtInfoTelnetBasic, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlTelnetPassword.0", "rlTelnetTimeout.0", "rlTelnetLoginBanner.0", "rlTelnetSecondLoginBanner.0"}});
		functionManager.put(menuItemAgentMgmtInfoTelnetSession, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlTelnetSessionId.0", "rlTelnetSessionClientAddress.0", "rlTelnetSessionLoginTime.0", "rlTelnetSessionStatus.0"}});
		functionManager.put(menuItemAgentMgmtInfoTelnetCli, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlCli"}});
		functionManager.put(menuItemAgentMgmtInfoTelnetLCli, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlLCli"}});
		functionManager.put(menuItemAgentMgmtInfoRs232, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlRs232"}});
		functionManager.put(menuItemAgentMgmtInfoWebInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlEmbWeb"}});

		functionManager.put(menuItemAgentDteNTimeTimeSync, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlTimeSyncMethodMode.0"}});
		functionManager.put(menuItemAgentDteNTimeSNTPNTPConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSntpNtpConfig"}});
		functionManager.put(menuItemAgentDteNTimeSNTPConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSntpClientMode.0", "rlSntpUnicastAdminState.0", "rlSntpBroadcastAdminState.0", "rlSntpAnycastAdminState.0", "rlSntpUnicastPollState.0", "rlSntpAuthenticationState.0", "rlTimeValidFlag.0"}});
		functionManager.put(menuItemAgentDteNTimeSNTPBroadCast, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSntpBroadcastEntry"}});
		functionManager.put(menuItemAgentDteNTimeSNTPServer, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSntpServerEntry"}});
		functionManager.put(menuItemAgentDteNTimeSNTPAuth, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSntpAuthenticationEntry"}});

		functionManager.put(menuItemAgentSysLogBasicInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSyslogGlobalEnable.0", "rlSyslogMinLogToConsoleSeverity.0", "rlSyslogMinLogToFileSeverity.0", "rlSyslogMinLogToCacheSeverity.0", "rlSyslogClearLogfile.0", "rlSyslogClearCache.0", "rlSyslogConsoleMessagesIgnored.0", "rlSyslogFileMessagesIgnored.0", "rlSyslogFileMessagesLogged.0", "rlSyslogCacheTotalMessages.0"}});
		functionManager.put(menuItemAgentSysLogEventLog, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSyslogLogEntry"}});
		functionManager.put(menuItemAgentSysLogErrorsLog, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSyslogLogCacheEntry"}});
		functionManager.put(menuItemAgentSysLogSyslogDevice, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"snmpSyslogDevice.0"}});
		functionManager.put(menuItemAgentSysLogSyslogCollect, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"snmpSyslogCollector.0"}});
		functionManager.put(menuItemAgentSysLogSyslogApps, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"snmpSyslogApplication"}});

		// Reset targets SnmpAccess by class name, with method snmpSet, the instance name
		// rndAction.0 and RESET. No port object is involved.
		functionManager.put(menuItemAgentReset, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rndAction.0", RESET});
		// Telnet and WEB Browser entries hold only a class name and a method name, with no
		// arguments after them.
		functionManager.put(menuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
		functionManager.put(menuItemAgentWebBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
	}

	/**
	 * Routing menu, as in MenuHelper8000S48.initRoutingMenu. The DHCP fields stay out of the
	 * menu: no sibling maps them to MIB objects.
	 */
	protected void initRoutingMenu() {
		// The Routing menu has a fixed layout in both modes. It uses neither snmpPort nor the
		// module arrays.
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

		// IP, UDP, TCP, CIDR and ICMP come before a separator, and DNS Resolver comes after it.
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
		// Route Table shows the standard CIDR route entry together with one additional column in a
		// single dialog.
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

	/** RMON menu, as in MenuHelper8000GSPoe.initRMONMenu. */
	protected void initRMONMenu() {
		// The RMON menu has five device-wide tables, each bound to a table dialog, with no
		// stack-dependent variant.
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

		functionManager.put(menuItemRMONStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"etherStatsTable"}});
		functionManager.put(menuItemRMONHistCtrl, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"historyControlTable"}});
		functionManager.put(menuItemRMONAlarm, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"alarmTable"}});
		functionManager.put(menuItemRMONEventCtrl, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"eventTable"}});
		functionManager.put(menuItemRMONEventLog, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"logTable"}});
	}

	/**
	 * Returns a new array on each call, but the JMenu objects inside are this helper's own fields.
	 * A Swing component has one parent, so adding them to another container moves them out of any
	 * earlier one.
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
	 * The caller's menu is checked against the Agent, Bridge, Security and Port labels in turn.
	 * These four labels differ, so at most one walker acts. That walker adds this helper's Unit
	 * leaves into the caller's submenus with the same labels.
	 */
	public void appendSubMenu(JMenu menu) {
		appendAgentPortSubMenu(menu);
		appendBridgeSubMenu(menu);
		appendSecuritySubMenu(menu);
		appendPortSubMenu(menu);
	}
	
	/**
	 * Matching uses label text only. The caller's tree must carry the same text as this helper's
	 * fields; a submenu whose text differs is skipped without notice.
	 */
	private void appendAgentPortSubMenu(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuAgent.getText())) {
			// getMenuComponents also returns separators and plain items, so the instanceof JMenu
			// test filters them out before the cast.
			Component [] menuItems = menu.getMenuComponents();
			for(int i=0; i<menuItems.length; i++) {
				if(menuItems[i] instanceof JMenu) {
					JMenuItem menuItem = (JMenu)menuItems[i];
					String label = menuItem.getText();
					if(label.equals(menuItemAgentDeviceInfo.getText())) {
						appendAgentPort((JMenu)menuItem);
					} 
				}
			}
		}
	}
	
	private void appendAgentPort(JMenu menu) {
		String menuLabel = menu.getText();
		// Rechecks the label passed in, so any menu other than Device Info is ignored even when
		// this method is called directly.
		if(menuLabel.equals(menuItemAgentDeviceInfo.getText())){
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				if( label.equals(
						menuItemAgentDeviceInfoPhyDescription.getText()
						)
				 ){
					// The cast expects the matching child to be a JMenu, as Physical Description
					// is in the tree that initAgentMenu builds.
					appendAgentDevicePortAttri((JMenu)menuItem);
				}
			}
		}
	}

	private void appendAgentDevicePortAttri(JMenu menu) {
		int menuItemCount = menu.getItemCount();
		for(int i=0; i<menuItemCount; i++){
			JMenuItem menuItem = menu.getItem(i);
			// Only the child whose text equals Port Attributes receives the Unit leaf. The other
			// physical items are left unchanged.
			if(menuItem.getText().equals(menuItemAgentDevicePortAttri.getText())){
				// The call dispatches to JMenu.add when the child is a JMenu. A Swing component
				// has one parent, so the Unit leaf leaves any submenu that held it before,
				// including this helper's own Port Attributes submenu.
				menuItem.add(menuItemAgentDevicePortAttriUnit);
			}
		}
	}
	
	/**
	 * Each top-level submenu of the caller's Port menu is matched against this helper's labels.
	 * Utilization, Error Statistics, Detail Info, Enable and Disable receive their Unit leaf
	 * directly; the deeper groups are handed to a walker method.
	 */
	private void appendPortSubMenu(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuPort.getText())) {
			Component [] menuItems = menu.getMenuComponents();
			for(int i=0; i<menuItems.length; i++) {
				if(menuItems[i] instanceof JMenu) {
					JMenuItem menuItem = (JMenu)menuItems[i];
					String label = menuItem.getText();
					// The cast is repeated in each branch because menuItem is declared as
					// JMenuItem, which has no JMenu-only members.
					if(label.equals(menuItemPortUtilization.getText())) {
						((JMenu)menuItem).add(menuItemPortUtilizationUnit);
					} else if(label.equals(menuItemPortInterface.getText())) {
						appendPortInterface((JMenu)menuItem);
					} else if(label.equals(menuItemPortErrorStatsStandard.getText())) {
						((JMenu)menuItem).add(menuItemPortErrorStatsStandardUnit);
					} else if(label.equals(
							menuItemPortDetailPortConfig.getText())
							) {
						((JMenu)menuItem).add(menuItemPortDetaiPortConfiglUnit);
					} else if(label.equals(menuItemPortSpanningTree.getText())) {
						appendPortSpanningTree((JMenu)menuItem);
					} else if(label.equals(menuItemPortSpanningTree.getText())) {
						appendPortSpanningTreeMSTP((JMenu)menuItem);
					} else if(label.equals(menuItemPortMacControl.getText())) {
						appendPortMacControl((JMenu)menuItem);
					} else if(label.equals(menuItemPortTrunking.getText())) {
						appendPortTrunking((JMenu)menuItem);
					} else if(label.equals(
							menuItemPortStormControl.getText())){
						appendPortStormControl((JMenu)menuItem);
					} else if(label.equals(menuItemPortEnable.getText())){
						((JMenu)menuItem).add(menuItemPortEnableUnit);
					} else if(label.equals(menuItemPortDisable.getText())) {
						((JMenu)menuItem).add(menuItemPortDisableUnit);
					}
				}
			}
		}
	}

	/**
	 * Adds the Standard and Test Interface Unit leaves. Additional Info, which has no unit
	 * variant, matches neither label and is left alone.
	 */
	private void appendPortInterface(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemPortInterface.getText())) {
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				if(label.equals(menuItemPortInterfaceStandard.getText())) {
					((JMenu)menuItem).add(menuItemPortInterfaceStandardUnit);
				} else if(label.equals(
						menuItemPortInterfaceTestInt.getText())) {
					((JMenu)menuItem).add(menuItemPortInterfaceTestIntUnit);
				}
			}
		}
	}

	private void appendPortError(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemPortError.getText())) {
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				if(label.equals(menuItemPortErrorStatsStandard.getText())) {
					((JMenu)menuItem).add(menuItemPortErrorStatsStandardUnit);
				}
			}
		}
	}

	/**
	 * Spanning Tree holds an STP and an MSTP submenu, and each is handed to its own walker.
	 */
	private void appendPortSpanningTree(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemPortSpanningTree.getText())) {
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				 if(label.equals(menuItemPortSpanningTreeSTP.getText())){
					appendPortSTPStandardAddtional((JMenu)menuItem);
				} else if(label.equals(
						menuItemPortSpanningTreeMSTP.getText())) {
					appendPortSpanningTreeMSTP((JMenu)menuItem);
				}
			}
		}
	}

	/**
	 * The item count is reread on every pass. Adding a leaf to a child submenu does not change
	 * this menu's own count.
	 */
	private void appendPortSTPStandardAddtional(JMenu menu) {
		for(int i=0; i<menu.getItemCount(); i++) {
			JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(
					menuItemPortSpanningTreeSTPStandard.getText())
					){
				// Standard and Additional Info each receive their own Unit leaf. Dynamic dispatch
				// sends this add to JMenu, which puts the leaf in the child's popup.
				menuItem.add(menuItemPortSpanningTreeSTPStandardUnit);
			} else if(menuItem.getText().equals(
					menuItemPortSpanningTreeSTPAdditional.getText())
					) {
				menuItem.add(menuItemPortSpanningTreeSTPAdditionalUnit);
			} 
		}
	}

	/**
	 * MSTI and CIST each receive their own Unit leaf. Other children of MSTP are skipped.
	 */
	private void appendPortSpanningTreeMSTP(JMenu menu) {
		for(int i=0; i<menu.getItemCount(); i++) {
			JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(
					menuItemPortSpanningTreeMSTPMsti.getText())) {
				menuItem.add(menuItemPortSpanningTreeMSTPMstiUnit);
			}  else if(menuItem.getText().equals(
					menuItemPortSpanningTreeMSTPCist.getText())) {
				menuItem.add(menuItemPortSpanningTreeMSTPCistUnit);
			}
		}
	}

	/**
	 * In stack mode, MAC Control holds the Sublayer and PAUSE submenus, and each takes one Unit
	 * leaf.
	 */
	private void appendPortMacControl(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemPortMacControl.getText())) {
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				if(label.equals(
						menuItemPortMacControlSublayer.getText())) {
					((JMenu)menuItem).add(
							menuItemPortMacControlSublayerUnit);
				} else if(label.equals(
						menuItemPortMacControlPause.getText())) {
					((JMenu)menuItem).add(
							menuItemPortMacControlPauseUnit);
				} 
			}
		}
	}

	/**
	 * Only Aggregation Port Info has a unit variant. Basic Info, Balancing Criteria, Aggregator
	 * Info and Aggregator Port List are device-wide and never match.
	 */
	private void appendPortTrunking(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemPortTrunking.getText())) {
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				if(label.equals(
						menuItemPortTrunkingAggrePortInfo.getText())) {
					((JMenu)menuItem).add(
							menuItemPortTrunkingAggrePortInfoUnit);
				}
			}
		}
	}

	/**
	 * Storm Control Protection and Storm Control Group take Unit leaves. Basic Info is device-wide
	 * and is skipped.
	 */
	private void appendPortStormControl(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemPortStormControl.getText())) {
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				if(label.equals(
						menuItemPortStormControlProtection.getText())) {
					((JMenu)menuItem).add(
							menuItemPortStormControlProtectionUnit);
				} else if(label.equals(
						menuItemPortStormControlGroup.getText())) {
					((JMenu)menuItem).add(
							menuItemPortStormControlGroupUnit);
				}
			}
		}
	}

	/**
	 * Bridge walker: Spanning Tree leads down to MSTP's VLAN Info, while Statistics takes its Unit
	 * leaf directly.
	 */
	private void appendBridgeSubMenu(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuBridge.getText())) {
			Component [] menuItems = menu.getMenuComponents();
			for(int i=0; i<menuItems.length; i++) {
				if(menuItems[i] instanceof JMenu) {
					JMenuItem menuItem = (JMenu)menuItems[i];
					String label = menuItem.getText();
					if(label.equals(menuItemBridgeSpanningTree.getText())) {
						appendBridgeMSTP((JMenu)menuItem);
					} else if(label.equals(menuItemBridgeStatistics.getText())) {
						((JMenu)menuItem).add(menuItemBridgeStatisticsUnit);
					}
				}
			}
		}
	}

	/**
	 * Descends from Spanning Tree into MSTP, the only child here that can hold a unit submenu.
	 */
	private void appendBridgeMSTP(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemBridgeSpanningTree.getText())) {
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				if(label.equals(menuItemBridgeMstp.getText())) {
					appendBridgeMstpVlan((JMenu)menuItem);
				} 
			}
		}
	}

	/**
	 * Within MSTP, only VLAN Info matches. Basic Info and Instance Info are plain leaves.
	 */
	private void appendBridgeMstpVlan(JMenu menu) {
		for(int i=0; i<menu.getItemCount(); i++) {
			JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(
					menuItemBridgeMstpVLANInfo.getText())) {
				menuItem.add(menuItemBridgeMstpVLANInfoUnit);
			} 
		}
	}

	/**
	 * Security walker: only Port-based Authentication holds unit submenus.
	 */
	private void appendSecuritySubMenu(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuSecurity.getText())) {
			Component [] menuItems = menu.getMenuComponents();
			for(int i=0; i<menuItems.length; i++) {
				if(menuItems[i] instanceof JMenu) {
					JMenuItem menuItem = (JMenu)menuItems[i];
					String label = menuItem.getText();
					if(label.equals(menuItemSecPortBased.getText())) {
						appendSecurityPortBased((JMenu)menuItem);
					} 
				}
			}
		}
	}

    /**
     * セキュリティポートベースメニューを追加処理
     */
    private void appendSecurityPortBased(JMenu menu) {

        // Each of the five port-based submenus receives its matching Unit leaf. The labels tested
        // are the ones initSecurityMenu gave the stack-mode containers.
        for( int i = 0 ; i < menu.getItemCount() ; i++ ) {

            JMenuItem item = menu.getItem(i);

            if( item.getText().equals(menuItemSecPortBasedPAEInfo.getText()) ) {
                // Dynamic dispatch sends this add to JMenu, and the Unit leaf moves out of any
                // submenu that held it before.
                item.add(menuItemSecPortBasedPAEInfoUnit);
            }
            else if( item.getText().equals(menuItemSecPortBasedAuthenticatorPAEInfo.getText()) ) {
                item.add(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
            }
            else if( item.getText().equals(menuItemSecPortBasedAuthenticatorPAEStat.getText()) ) {
                item.add(menuItemSecPortBasedAuthenticatorPAEStatUnit);
            }
            else if( item.getText().equals(menuItemSecPortBasedPAEDiag.getText()) ) {
                item.add(menuItemSecPortBasedPAEDiagUnit);
            }
            else if( item.getText().equals(menuItemSecurityPortBasedPAESessionStats.getText()) ) {
                item.add(menuItemSecurityPortBasedPAESessionStatsUnit);
            }
        }
    }

    /**
     * 制御ラベルのタイトル設定
     */
    private void setMenuBoxLabel(JMenuItem menuItem) {
        // The default 1 is never written as a caption, because the text is set only inside the
        // matching iteration.
        int unitID = 1;
        // Each call makes six SNMP reads. This method runs once for every unit leaf that is
        // labeled in stack mode.
        ArrayList indexArray = getModuleIndex();

        // Example: with the module list ["1", "3"] and a group index of 2, iteration 2 matches,
        // "3" is parsed and the caption becomes "Unit 3". A group index of 0, or one above the
        // list size, matches nothing and leaves the text as it was.
        for( int unitIndex = 1 ; unitIndex <= indexArray.size() ; unitIndex++ ) {

            if( unitIndex == getGroupIndex() ) {
                unitID = Integer.parseInt(indexArray.get(unitIndex - 1).toString());
                menuItem.setText("Unit " + unitID);
                break;
            }
        }
    }

    /**
     * ラインポートポップアップメニュー追加
     *
     * @param parts コントロールパーツ
     * @param port ポート番号
     */
    public void appendContextMenu(PartsControl parts,  int port) {

        // Only RJ45 and foil parts receive port entries. For any other part, the popup is left
        // untouched.
        if( parts instanceof PartsRJ45 || parts instanceof PartsFoil ) {

            // The clicked port is boxed here and fills the slot that the builders fill with -1, so
            // every entry below carries this port number.
            Integer  snmpPort		= new Integer(port);
            getSuffix();
            // Items are appended to the part's own popup. New item objects are created on every
            // call, so each popup gets its own keys in functionManager.
            JPopupMenu  popUp		= parts.getPopupMenu();

            JMenuItem contextMenuItemPortUtilization				= new JMenuItem();
            JMenu     contextMenuPortInterfaceInfo					= new JMenu();
            JMenuItem contextMenuPortInterfaceInfoStandard			= new JMenuItem();
            JMenu     contextMenuPortErrorInfo						= new JMenu();
            JMenuItem contextMenuPortErrorStatisticsStandard		= new JMenuItem();
            JMenuItem contextMenuItemPortDetail						= new JMenuItem();
            JMenu     contextMenuPortSTP							= new JMenu();
            JMenuItem contextMenuPortSTPStandard					= new JMenuItem();
            JMenuItem contextMenuPortSTPAdditional					= new JMenuItem();
            JMenu     contextMenuPortMSTP							= new JMenu();
            JMenuItem contextMenuPortMSTPMsti						= new JMenuItem();
            JMenuItem contextMenuPortMSTPCist						= new JMenuItem();
            JMenuItem contextMenuItemPortEnable						= new JMenuItem();
            JMenuItem contextMenuItemPortDisable					= new JMenuItem();
            JMenu     contextMenuPortMAC							= new JMenu();
            JMenuItem contextMenuPortMACSublayer					= new JMenuItem();
            JMenuItem contextMenuPortMACPause						= new JMenuItem();
            JMenu     contextMenuPortTrunk							= new JMenu();
            JMenuItem contextMenuPortTrunkAggregate					= new JMenuItem();
            JMenu     contextMenuPortStorm							= new JMenu();
            JMenuItem contextMenuPortStormProtection				= new JMenuItem();
            JMenuItem contextMenuPortStormGroup						= new JMenuItem();

            setMenuLabel(contextMenuItemPortUtilization,				"Utilization");
            setMenuLabel(contextMenuPortInterfaceInfo,				"Interface Info");
            setMenuLabel(contextMenuPortInterfaceInfoStandard,		"Standard");
            setMenuLabel(contextMenuPortErrorStatisticsStandard,		"Error Statistics");
            setMenuLabel(contextMenuItemPortDetail,					"Detail Info");
            setMenuLabel(contextMenuPortSTP,							"STP");
            setMenuLabel(contextMenuPortSTPStandard,					"Standard");
            setMenuLabel(contextMenuPortSTPAdditional,				"Additional Info");
            setMenuLabel(contextMenuPortMSTP,							"MSTP");
            setMenuLabel(contextMenuPortMSTPMsti,						"MSTI");
            setMenuLabel(contextMenuPortMSTPCist,						"CIST");
            setMenuLabel(contextMenuItemPortEnable,					"Enable");
            setMenuLabel(contextMenuItemPortDisable,					"Disable");
            setMenuLabel(contextMenuPortMAC,							"MAC Control");
            setMenuLabel(contextMenuPortMACSublayer,					"MAC Control Sublayer");
            setMenuLabel(contextMenuPortMACPause,						"MAC Control PAUSE");
            setMenuLabel(contextMenuPortTrunk,						"Port Trunking");
            setMenuLabel(contextMenuPortTrunkAggregate,				"Aggregation Port Info");
            setMenuLabel(contextMenuPortStorm,						"Storm Control");
            setMenuLabel(contextMenuPortStormProtection,				"Storm Control Protection");
            setMenuLabel(contextMenuPortStormGroup,					"Storm Control Group");

            /* 階層メニュー */
            popUp.add(contextMenuItemPortUtilization);	popUp.addSeparator();
            // The layout follows the Port menu's order but has no unit level. Interface Info, STP,
            // MSTP, MAC Control, Port Trunking and Storm Control are submenus; the rest are
            // leaves.
            popUp.add(contextMenuPortInterfaceInfo); contextMenuPortInterfaceInfo.add(contextMenuPortInterfaceInfoStandard);
            popUp.add(contextMenuPortErrorStatisticsStandard);
            popUp.add(contextMenuItemPortDetail);
            popUp.add(contextMenuPortSTP); contextMenuPortSTP.add(contextMenuPortSTPStandard); contextMenuPortSTP.add(contextMenuPortSTPAdditional);
            popUp.add(contextMenuPortMSTP); contextMenuPortMSTP.add(contextMenuPortMSTPMsti); contextMenuPortMSTP.add(contextMenuPortMSTPCist);
            popUp.addSeparator();
            popUp.add(contextMenuItemPortEnable);
            popUp.add(contextMenuItemPortDisable);
            popUp.addSeparator();
            popUp.add(contextMenuPortMAC); contextMenuPortMAC.add(contextMenuPortMACSublayer); contextMenuPortMAC.add(contextMenuPortMACPause);
            popUp.add(contextMenuPortTrunk); contextMenuPortTrunk.add(contextMenuPortTrunkAggregate);
            popUp.add(contextMenuPortStorm); contextMenuPortStorm.add(contextMenuPortStormProtection); contextMenuPortStorm.add(contextMenuPortStormGroup);

            /* リスナー登録 */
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

            /* コールバック先登録 */
            functionManager.put(contextMenuItemPortUtilization, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "utilization"});
            // This entry, like every entry in this block, uses snmpPorts rather than
            // snmpPortModules at getGroupIndex() - 1. There is no stack-ID check, so the same
            // lookup also runs for a standalone helper.
            functionManager.put(contextMenuPortInterfaceInfoStandard, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "ifXEntry"});
            functionManager.put(contextMenuPortErrorStatisticsStandard, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "dot3StatsEntry"});
            functionManager.put(contextMenuItemPortDetail, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "swIfEntry"});
            functionManager.put(contextMenuPortSTPStandard,	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "dot1dStpExtPortEntry"});
            functionManager.put(contextMenuPortSTPAdditional,	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "rldot1dStpPortEntry"});
            functionManager.put(contextMenuPortMSTPMsti, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "rldot1sMstpInstancePortEntry.1"});
            functionManager.put(contextMenuPortMSTPCist, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "rldot1sMstpExtPortEntry"});
            // Enable and Disable write ifAdminStatus for this one port, using the base class's
            // PORT_UP and PORT_DOWN values.
            functionManager.put(contextMenuItemPortEnable, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "snmpSet", snmpPort, "ifAdminStatus", MenuHelperBase.PORT_UP});
            functionManager.put(contextMenuItemPortDisable, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "snmpSet", snmpPort, "ifAdminStatus", MenuHelperBase.PORT_DOWN});
            functionManager.put(contextMenuPortMACSublayer, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "dot3ControlEntry"});
            functionManager.put(contextMenuPortMACPause, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "dot3PauseEntry"});
            functionManager.put(contextMenuPortTrunkAggregate, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "dot3adAggPortEntry"});
            functionManager.put(contextMenuPortStormProtection, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "rlStormCtrlEntry"});
            functionManager.put(contextMenuPortStormGroup, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "rlStormCtrlGroupEntry"});
        }
    }

    /**
     * ユニットIDの取得処理
     */
    private int getStackID() {

        SnmpVariable snmpVar = null;
        // stackIndex counts the slots whose unit ID is within range. stackID stays 0 unless a slot
        // matches, and every caller treats 0 as the standalone case.
        int stackIndex = 0;
        int stackID = 0;
        int currentID = 0;

        // スタック上のユニットIDリストから該当のユニットを取得
        for( int loopID = 0 ; loopID <= 6 ; loopID++ ) {

            // A failed read or an unparsable reply is skipped without advancing stackIndex, so a
            // later slot can still reach the group index.
            try {
                snmpVar = SnmpAccess.snmpGet("rlStackCurrentUnitId." + loopID);
                currentID = Integer.parseInt(snmpVar.getStringValue());

                if( currentID <= MAX_STACK_NUM )
                    stackIndex++;       // ユニットIDが6以内の値ならば数上げ

                // Example: unit IDs 1, 2 and 3 in slots 0 to 2 with a group index of 2 make
                // stackIndex reach 2 at slot 1, and the method returns 2.
                if( stackIndex == getGroupIndex() ) {
                    stackID = currentID;
                    break;
                }
            }
            catch(Exception exp) {
            }
        }

        // Called throughout menu building, and again by getProductType and
        // appendContextMenu(PartsControl). Each call repeats the scan of up to seven SNMP reads,
        // because no result is cached.
        return stackID;
    }

    /**
     * 装置種別の設定
     * 装置コントロールの種別設定
     */
    public String getProductType() {

        // deviceType keeps its initial value unless one of the substring tests below matches.
        String deviceType = "";
        SnmpVariable snmpVar = null;

        try {

            // Keyed by getStackID(), so a standalone helper reads the instance with suffix 0.
            snmpVar = SnmpAccess.snmpGet("rlPhdStackProductID." + getStackID());

            // All three tests run, and a later match overwrites an earlier one. A product ID that
            // matches the second test also contains the first test's string, so the first test
            // sets the value ending in 143 and the second replaces it with the one ending in 144.
            // The order of the tests must therefore be kept.
            if( snmpVar.getStringValue().indexOf("AT-8000GS/24") >= 0 ) {
                deviceType = ".1.3.6.1.4.1.207.1.4.143";
            }

            if( snmpVar.getStringValue().indexOf("AT-8000GS/24POE") >= 0 ) {
                deviceType = ".1.3.6.1.4.1.207.1.4.144";
            }

            // This test is independent of the first two, and a match here sets the last of the
            // three values.
            if( snmpVar.getStringValue().indexOf("AT-8000GS/48") >= 0 ) {
                deviceType = ".1.3.6.1.4.1.207.1.4.145";
            }
        }
        catch( Exception execp ) {
        }

        // An exception, including one from a null variable, falls into the empty catch. The method
        // then returns whatever deviceType held at that point.
        return deviceType;
    }

    /**
     * 装置メニュー追加
     *
     * @param parts コントロールパーツ
     */
    public void appendContextMenu(PartsControl parts) {

        // Only reset parts and serial-port parts receive entries. Any other part leaves its popup
        // unchanged.
        if( parts instanceof PartsReset ) {

            JPopupMenu popUp = parts.getPopupMenu();

            // A new "Unit Reset" item is created on each call and bound for that popup only.
            JMenuItem contextMenuItemAgentReset		= new JMenuItem();
            setMenuLabel(contextMenuItemAgentReset, "Unit Reset");

            popUp.add(contextMenuItemAgentReset);

            contextMenuItemAgentReset.addActionListener(this);

            /* 対象ユニットによってリセット処理を切り替え */
            if(this.getStackID() == 0 ) {
                // Stack ID 0 writes RESET to rndAction.0, the same target as the Agent menu's
                // Reset item.
                functionManager.put(contextMenuItemAgentReset, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rndAction.0", RESET});
            }
            else {
                // Example: a stack ID of 3 sets rlPhdStackReloadUnit.0 to the Long 3. getStackID()
                // is evaluated twice here, once for the test and once for the value, and each call
                // rescans the stack.
                functionManager.put(contextMenuItemAgentReset, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rlPhdStackReloadUnit.0", new Long(this.getStackID())});
            }
        }
        else if( parts instanceof PartsRS232C ) {

            // Serial-port parts get Telnet and WEB Browser items bound to the same SnmpAccess
            // methods as the Agent menu, with no arguments.
            JPopupMenu popUp = parts.getPopupMenu();

            JMenuItem contextMenuItemAgentTelnet		= new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser	= new JMenuItem();

            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

            popUp.add(contextMenuItemAgentTelnet);
            popUp.add(contextMenuItemAgentWebBrowser);

            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);

            /* SNMP 呼び出し対象クラス、関数名の登録 */
            functionManager.put(contextMenuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
            // Each new item becomes its own functionManager key, so repeated calls add separate
            // entries rather than replacing earlier ones.
            functionManager.put(contextMenuItemAgentWebBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
        }
    }
}
