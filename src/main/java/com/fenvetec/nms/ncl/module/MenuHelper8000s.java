/*
 * Builds the Swing menus, pop-up menus and action table used to view and set a device over SNMP.
 * The constructor sets the shared forwarding-database flag and handler. init() then reads the
 * module layout from the device to size SnmpPort helpers. After that, the seven init*Menu methods
 * label items, nest them, make this object their listener and store a target, method name and
 * arguments for each item in functionManager. Most per-port views take one of two forms chosen by
 * getStackID(): a single item bound to the whole-device SnmpPort when the ID is 0, or a submenu
 * holding a "Unit N" item bound to the selected module's SnmpPort when it is 1 or more.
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
 *  8000s用のメニューのHelperクラス.
 *
 */
public class MenuHelper8000s extends MenuHelperBase {
	private static final String MIB_STACKNUM = "rlPhdModuleIndex.1";
	/**
	 * Table name passed to FdbActionHandlerStack in the constructor; the standard
	 * forwarding-database entry in initBridgeMenu repeats the same name as a literal string.
	 */
	private static final String FDBTABLE = "dot1dTpFdbTable";
	/**
	 * Column name passed to FdbActionHandlerStack together with FDBTABLE whenever the constructor
	 * builds the shared handler.
	 */
	private static final String AGGPORTACTORCOLUMN =  "dot3adAggPortActorAdminKey";
	/**
	 * Smallest maxPortCount for which the constructor enables the forwarding-database submenu with
	 * its enhanced view. For example, 16 or 24 ports enable it, while 12 ports leave the single
	 * standard item.
	 */
	private static final int MIN_PORT = 16;
	/**
	 * Static, so every instance shares one handler. Each construction with at least MIN_PORT ports
	 * replaces it, and initBridgeMenu attaches whichever handler is current to the enhanced-view
	 * item. When the port count is below MIN_PORT, or getStackID() returns a negative value, the
	 * constructor leaves it as it was, which is null if no earlier construction set it.
	 */
	private static FdbActionHandlerStack fdbActionHandlerStack; 
	/**
	 * Static flag that initBridgeMenu reads to choose between the forwarding-database submenu and
	 * a single item. Because it is shared, the value written by the latest constructor is the one
	 * any later initBridgeMenu call sees.
	 */
	private static boolean fdbIsSupported;
	/**
	 * Port count given to the forwarding-database handler when getStackID() returns 0.
	 */
	private static int maxPortCountNotStack = 24;
	/**
	 * Port count given to the forwarding-database handler, together with the stack ID, when
	 * getStackID() returns 1 or more.
	 */
	private static int maxPortCountStack = 50;
	
	/**
	 * Value written to rndAction.0 by the Agent Reset item, and by the Unit Reset pop-up entry
	 * when the stack ID is 0. It is a Long object because it travels inside an Object[] argument
	 * array.
	 */
	public static final Long RESET = new Long(1);
	/**
	 * Upper bound for both scans. getModuleIndex probes module indexes 1 to 6 and getStackID
	 * probes unit IDs 0 to 6, and both count only replies whose value is at most 6.
	 */
	private final int MAX_STACK_NUM = 6;

    /**
     * Every menu node is a field, so init*Menu, appendSubMenu and the append* helpers all work on
     * the same instances. Per-port views usually come as a trio: a JMenu holder, a *Unit item that
     * setMenuBoxLabel names "Unit N", and an *Alone item used directly on a stand-alone device.
     * For any given stack ID, only one of the two forms is placed in this helper's tree.
     */
    JMenu menuAgent = new JMenu();
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    /**
     * appendAgentPortSubMenu and appendAgentPort compare a foreign menu's labels with this node's
     * text to find where the unit port-attribute item belongs.
     */
    JMenu menuItemAgentDeviceInfo = new JMenu();
    JMenuItem menuItemAgentDeviceInfoGeneralInfo = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoActiveSoftware = new JMenuItem();
    JMenu menuItemAgentDeviceInfoPhyDescription = new JMenu();
    JMenuItem menuItemAgentDeviceInfoPhyBasicInfo = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyModuleInfo = new JMenuItem();
    JMenu menuItemAgentDevicePortAttri = new JMenu();
    JMenuItem menuItemAgentDevicePortAttriUnit = new JMenuItem();
    JMenuItem menuItemAgentDevicePortAttriAlone = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyStackInfo = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyStackActive = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyPowerSupply = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyFanInfo = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyUnitGenInfo = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyUnitEnvInfo = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyUnitSftPackage = new JMenuItem();
    JMenu menuItemAgentManagementInfo = new JMenu();
    JMenuItem menuItemAgentMgmtInfoGenMgmt = new JMenuItem();
    JMenu menuItemAgentMgmtInfoFlashFile = new JMenu();
    JMenuItem menuItemAgentMgmtInfoFlashFileBasicInfo = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoFlashFileFileList = new JMenuItem();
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
    JMenu menuRouting = new JMenu();
    JMenu menuItemRoutingIP = new JMenu();
    JMenuItem menuItemRoutingIpArpTable = new JMenuItem();
    JMenu menuItemRoutingIpAddressTable = new JMenu();
    JMenuItem menuItemRoutingIpAddressTableStandard = new JMenuItem();
    JMenuItem menuItemRoutingIpAddressTableAdditional = new JMenuItem();
    JMenuItem menuItemRoutingIpStaticRoute = new JMenuItem();
    JMenuItem menuItemRoutingIpIPStatistics = new JMenuItem();
    JMenuItem menuItemRoutingIpIPArpTableConfig = new JMenuItem();
    JMenuItem menuItemRoutingIpIPIFNameAdd = new JMenuItem();
    JMenuItem menuItemRoutingIpIPTftp = new JMenuItem();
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
    JMenu menuItemRoutingDNS = new JMenu();
    JMenuItem menuItemRoutingDnsResolverConfig = new JMenuItem();
    JMenuItem menuItemRoutingDnsBasicCounters = new JMenuItem();
    JMenuItem menuItemRoutingDnsCountersbyOpCode = new JMenuItem();
    JMenuItem menuItemRoutingDnsCountersbyResCode = new JMenuItem();
    JMenuItem menuItemRoutingDnsLameDelegate = new JMenuItem();
    JMenuItem menuItemRoutingDnsCacheInfo = new JMenuItem();
    JMenuItem menuItemRoutingDnsNegCacheInfo = new JMenuItem();
    JMenuItem menuItemRoutingDnsAdditionalCounters = new JMenuItem();
    JMenu menuBridge = new JMenu();
    /**
     * Used only when fdbIsSupported is true; otherwise initBridgeMenu builds a local plain item
     * with the same label, and this field stays out of the tree.
     */
    JMenu menuItemBridgeForwardingDatabase = new JMenu();
    JMenuItem menuItemBridgeForwardingDatabaseStandardView = new JMenuItem();
    JMenuItem menuItemBridgeForwardingDatabaseEnhancedView = new JMenuItem();
    JMenuItem menuItemBridgeDiscardAgingTime = new JMenuItem();
    JMenu menuItemBridgeSpanningTree = new JMenu();
    JMenu menuItemBridgeSpanningTreeStp = new JMenu();
    JMenuItem menuItemBridgeStpStandard = new JMenuItem();
    JMenuItem menuItemBridgeStpAdditional = new JMenuItem();
    JMenu menuItemBridgeMstp = new JMenu();
    JMenuItem menuItemBridgeMstpBasicInfo = new JMenuItem();
    JMenuItem menuItemBridgeMstpInstanceInfo = new JMenuItem();
    JMenu menuItemBridgeMstpVLANInfo = new JMenu();
    JMenuItem menuItemBridgeMstpVLANInfoUnit = new JMenuItem();
    JMenuItem menuItemBridgeMstpVLANInfoAlone = new JMenuItem();
    JMenu menuItemBridgeStatistics = new JMenu();
    JMenuItem menuItemBridgeStatisticsUnit = new JMenuItem();
    JMenuItem menuItemBridgeStatisticsAlone = new JMenuItem();
    JMenuItem menuItemBridgeBasicBridge = new JMenuItem();
    JMenuItem menuItemBridgeBridgePort = new JMenuItem();
    JMenu menuItemBridge8021p = new JMenu();
    JMenuItem menuItemBridge8021pDeviceCap = new JMenuItem();
    JMenuItem menuItemBridge8021pPortGroup = new JMenuItem();
    JMenuItem menuItemBridge8021pTrafficClass = new JMenuItem();
    JMenuItem menuItemBridge8021pMacTable = new JMenuItem();
    JMenu menuIGMP = new JMenu();
    JMenuItem menuItemIgmpMulticast = new JMenuItem();
    JMenuItem menuItemIgmpIgmpInfo = new JMenuItem();
    JMenuItem menuItemIgmpVlanInfo = new JMenuItem();
    JMenu menuSecurity = new JMenu();
    JMenu menuItemSecurityAAA = new JMenu();
    JMenuItem menuItemSecurityAAABasicInfo = new JMenuItem();
    JMenuItem menuItemSecurityAAAMethodList = new JMenuItem();
    JMenuItem menuItemSecurityAAALine = new JMenuItem();
    JMenuItem menuItemSecurityAAALocalUser = new JMenuItem();
    JMenuItem menuItemSecurityAAAAuthUser = new JMenuItem();
    JMenuItem menuItemSecurityAAAEAPMethodLists = new JMenuItem();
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
    JMenu menuRMON = new JMenu();
    JMenuItem menuItemRMONStatistics = new JMenuItem();
    JMenuItem menuItemRMONHistCtrl = new JMenuItem();
    JMenuItem menuItemRMONAlarm = new JMenuItem();
    JMenuItem menuItemRMONEventCtrl = new JMenuItem();
    JMenuItem menuItemRMONEventLog = new JMenuItem();
    JMenu menuPort = new JMenu();
    /**
     * Holder used in stack mode; appendPortSubMenu also matches foreign submenus against this
     * node's label.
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
     * コンストラクタ.
     * 
     * @param snmpStack
     * @param maxPortCount
     */
    public MenuHelper8000s(SnmpStack snmpStack, int maxPortCount) {
        // The base constructor runs first. This class's field initialisers, including every menu
        // node and the null SnmpPort fields declared below, run after it returns and before the
        // checks that follow.
        super(snmpStack, maxPortCount);
		// Devices with at least MIN_PORT (16) ports get the forwarding-database submenu. For
		// example, maxPortCount 24 takes this branch and 8 does not.
		if (maxPortCount >= MIN_PORT) {
			fdbIsSupported = true;
		  // getStackID() runs its SNMP scan here, before init(). ID 0 builds the handler with 24
		  // ports; 1 or more builds it with 50 ports plus that ID. A negative ID matches neither
		  // branch and leaves the static handler unchanged.
		  if(getStackID() == 0) {
			  fdbActionHandlerStack = new FdbActionHandlerStack (FDBTABLE, AGGPORTACTORCOLUMN, maxPortCountNotStack);
		  } else if(getStackID() >= 1){  
			  fdbActionHandlerStack = new FdbActionHandlerStack (FDBTABLE, AGGPORTACTORCOLUMN, maxPortCountStack, getStackID()); 
		  }
	    } else {
			// Below MIN_PORT the bridge menu gets one plain forwarding-database item, and the
			// shared handler is left untouched.
			fdbIsSupported = false;
		}
		// init() has to follow the flag and handler assignments because initBridgeMenu reads both
		// while it builds the Bridge menu.
		init();
    }
    /**
     * Per-module SnmpPort objects for the menu-bar port views in stack mode, indexed by position
     * in getModuleIndex(). Entries are chosen with getGroupIndex()-1, so the group index must lie
     * between 1 and the module count, or the array access throws. transient keeps them out of Java
     * serialisation.
     */
    private transient SnmpPort[] snmpPortModules = null;
	/**
	 * Per-module SnmpPort objects used only by the per-port context menu. They are built like
	 * snmpPortModules but with 25 extra slots instead of 24.
	 */
	private transient SnmpPort[] snmpPorts = null;
	/**
	 * Whole-device SnmpPort behind every stand-alone (stack ID 0) per-port entry in the menu bar,
	 * sized from getMaxPortCount() plus 24.
	 */
	private transient SnmpPort   snmpPort  = null;
	int[] module;

    
    /**
     * 初期化.
     */
    protected void init() {
    // Sized from the base class's port count plus 24. For example, a count of 26 gives new
    // SnmpPort(50).
    snmpPort  = new SnmpPort(getMaxPortCount()+24);
    // Each getModuleIndex call makes six SNMP read attempts. The list holds index strings, e.g.
    // ["1", "2"] when only indexes 1 and 2 reply with a value of 6 or less. An empty list leaves
    // both arrays below empty.
    ArrayList moduleIndex = getModuleIndex();
    snmpPortModules = new SnmpPort[moduleIndex.size()];
	// One SnmpPort per answering module, in list order, so array position 0 is the first answering
	// module rather than module number 1.
	for(int index=0; index<snmpPortModules.length; index++) {
	    // The list holds strings, so each entry is parsed back into the module number used in the
	    // two SNMP reads below.
	    int moduleNumber = Integer.parseInt((moduleIndex.get(index)).toString());
			
		// Two more SNMP reads per module: room for its port count plus 24, and its starting port
		// minus one as a zero-based offset. For example, 26 ports starting at port 27 give new
		// SnmpPort(50, 26). Failed reads fall back to 26 ports from port 1, giving new
		// SnmpPort(50, 0).
		snmpPortModules[index] = new SnmpPort(getPortCounts(moduleNumber)+24, getPortIndex(moduleNumber)-1);			// from 0 to use
	}

	// Second array for the context menu, the same length and order as snmpPortModules, so one
	// group index selects matching entries in both.
	snmpPorts = new SnmpPort[moduleIndex.size()];
	
	for(int intCounter=0; intCounter<snmpPorts.length; intCounter++) {
		int moduleNumber = Integer.parseInt((moduleIndex.get(intCounter)).toString());
		// Repeats the same two SNMP reads per module with 25 extra slots instead of 24. For
		// example, 26 ports starting at 27 give new SnmpPort(51, 26).
		snmpPorts[intCounter] = new SnmpPort(getPortCounts(moduleNumber)+25,
											 getPortIndex(moduleNumber)-1);			// from 0 to use
	}
	// Base-class call made after both SnmpPort arrays exist and before any menu is built.
	getStackNumber();

        // The builders run last because their functionManager entries capture the current snmpPort
        // and snmpPortModules objects when they are stored. Running them before the arrays exist
        // would store null targets or index an array that is still null.
        initAgentMenu();
        initRoutingMenu();
        initBridgeMenu();
        initIGMPMenu();
        initSecurityMenu();
        initRMONMenu();
        initPortMenu();
    }
    
	/**
	 * Probes rlPhdModuleIndex.1.1 to .1.6 and returns, as strings, the probe indexes whose reply
	 * parses to 6 or less. The list records the loop index, not the reply, so a reply of 3 for
	 * index 2 still adds "2". Any failure, such as no reply or a non-numeric value, silently skips
	 * that index.
	 */
	private ArrayList getModuleIndex() {
		SnmpVariable var = null;
		ArrayList moduleIndex = new ArrayList();
		
		// Runs from 1 to MAX_STACK_NUM inclusive, six read attempts in all, in ascending order, so
		// the list is always sorted.
		for (int index=1; index<=MAX_STACK_NUM; index++) {
			try {
				var = SnmpAccess.snmpGet("rlPhdModuleIndex.1."+index);
				// Replies above MAX_STACK_NUM are ignored; a reply of 7 drops the index while 6
				// keeps it.
				if (Integer.parseInt(var.getStringValue()) <= MAX_STACK_NUM) {
					moduleIndex.add(Integer.toString(index));
				} 
			} catch (Exception e) {
			}
		}
		return  moduleIndex;
	}
	/**
	 * Reads rlPhdModuleNumberOfPorts.1.<num> for the module's port count. Any failure, including a
	 * reply that does not parse as an integer, returns 26 instead.
	 */
	private int getPortCounts (int num) {
		// can get port num from modulenum
		int returnNum = 0;
		try {
			SnmpVariable var = SnmpAccess.snmpGet("rlPhdModuleNumberOfPorts.1."+ num);
			returnNum = Integer.parseInt(var.getStringValue());
		} catch (Exception eX) {
			returnNum = 26;
		}
		return returnNum;

	}
	/**
	 * Reads rlPhdModuleStartingPort.1.<num>, the module's first port number. On any failure it
	 * returns 1, which init() turns into offset 0.
	 */
	private int getPortIndex(int num) {
		// starting port of the module
		int returnNum = 0;
		try {
			SnmpVariable var = SnmpAccess.snmpGet("rlPhdModuleStartingPort.1." + num );
			returnNum = Integer.parseInt(var.getStringValue());
		} catch (Exception eX) {
			returnNum = 1;
		}
		return returnNum;

	}
    
   /**
 	*	Agentのメニュー初期化.
 	*/
    protected void initAgentMenu() {
        // Labels are set first, then the tree is nested, then listeners and functionManager
        // entries follow. Each phase branches on getStackID() separately, and each call repeats
        // the SNMP scan. The phases therefore pick the same variant only while the device keeps
        // reporting the same ID.
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo, "System Info");

        // Labels for the Device Info subtree. Port Attributes is labelled only in the branch that
        // matches the stack ID, so the other variant keeps whatever text it had.
        setMenuLabel(menuItemAgentDeviceInfo, "Device Info");
        setMenuLabel(menuItemAgentDeviceInfoGeneralInfo, "General Info");
        setMenuLabel(menuItemAgentDeviceInfoActiveSoftware, "Active Software File");
        setMenuLabel(menuItemAgentDeviceInfoPhyDescription, "Physical Description");
        setMenuLabel(menuItemAgentDeviceInfoPhyBasicInfo, "Basic Info");
	    // Stand alone cannot initalize unit version
	    if(getStackID() == 0) {
	        setMenuLabel(menuItemAgentDevicePortAttriAlone, "Port Attributes");
	    } else if(getStackID() >= 1) {
	        setMenuLabel(menuItemAgentDevicePortAttri, "Port Attributes");
			// setMenuBoxLabel runs its own getModuleIndex scan, six more SNMP read attempts, each
			// time it is called.
			setMenuBoxLabel(menuItemAgentDevicePortAttriUnit);
	    }
        setMenuLabel(menuItemAgentDeviceInfoPhyModuleInfo, "Module Info");
        setMenuLabel(menuItemAgentDeviceInfoPhyStackInfo, "Stack Info");
        setMenuLabel(menuItemAgentDeviceInfoPhyStackActive, "Stack Active Unit ID");
        setMenuLabel(menuItemAgentDeviceInfoPhyPowerSupply, "Power Supply Info");
        setMenuLabel(menuItemAgentDeviceInfoPhyFanInfo, "Fan Info");
        setMenuLabel(menuItemAgentDeviceInfoPhyUnitGenInfo, "Unit General Info");
        setMenuLabel(menuItemAgentDeviceInfoPhyUnitEnvInfo, "Unit Environment Info");
        setMenuLabel(menuItemAgentDeviceInfoPhyUnitSftPackage, "Software Packages");

		// Management Info, Date and Time and System Log labels do not depend on the stack ID, so
		// they are set the same way on every device.
		setMenuLabel(menuItemAgentManagementInfo, "Management Info");
		setMenuLabel(menuItemAgentMgmtInfoGenMgmt, "General Management");
		setMenuLabel(menuItemAgentMgmtInfoFlashFile, "Flash File System");
		setMenuLabel(menuItemAgentMgmtInfoFlashFileBasicInfo, "Basic Info");
		setMenuLabel(menuItemAgentMgmtInfoFlashFileFileList, "File List");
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
		// Reset, Telnet and WEB Browser are leaves placed directly on menuAgent, not inside a
		// submenu.
		setMenuLabel(menuItemAgentReset, "Reset");
		setMenuLabel(menuItemAgentTelnet, "Telnet");
		setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentDeviceInfo);
        // Device Info holds General Info, Active Software File, the Physical Description submenu
        // and finally Software Packages.
        menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoGeneralInfo);
        menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoActiveSoftware);
        menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoPhyDescription);
        menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyBasicInfo);
        menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyModuleInfo);
	    // Stand alone cannot initalize unit version
	    if(getStackID() == 0) {
	        menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDevicePortAttriAlone);
	    } else if(getStackID() >= 1) {
	        // In stack mode the holder goes under Physical Description and the unit item goes
	        // inside it. appendAgentDevicePortAttri recreates this shape in a foreign menu.
	        menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDevicePortAttri);
			menuItemAgentDevicePortAttri.add(menuItemAgentDevicePortAttriUnit);
	    }
        menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyStackInfo);
        menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyStackActive);
        menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyPowerSupply);
        menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyFanInfo);
        menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyUnitGenInfo);
        menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyUnitEnvInfo);
        // Software Packages is added to Device Info itself, after Physical Description, not inside
        // it.
        menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoPhyUnitSftPackage);
		menuAgent.add(menuItemAgentManagementInfo);
		menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoGenMgmt);
		menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoFlashFile);
    	menuItemAgentMgmtInfoFlashFile.add(menuItemAgentMgmtInfoFlashFileBasicInfo);
    	menuItemAgentMgmtInfoFlashFile.add(menuItemAgentMgmtInfoFlashFileFileList);
		menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoJumboFrames);
		menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoMgmtACL);			// Mgmt ACL
    	menuItemAgentMgmtInfoMgmtACL.add(menuItemAgentMgmtInfoMgmtACLBasicInfo);
    	menuItemAgentMgmtInfoMgmtACL.add(menuItemAgentMgmtInfoMgmtACLAccessList);
    	menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoMgmtMdLevelMgmt);	// Mid-level Mgmt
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

		// This separator splits the tuning and configuration group from the terminal and
		// remote-access items that follow.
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

		// These two separators fence Reset off from the information submenus above and from Telnet
		// and WEB Browser below.
		menuAgent.addSeparator();

        menuAgent.add(menuItemAgentReset);
		menuAgent.addSeparator();

        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);
        
        // action listener の登録
        menuItemAgentSystemInfo.addActionListener(this);
        // Only leaves get a listener; holder submenus such as Device Info just open their children
        // and have no functionManager entry.
        menuItemAgentDeviceInfoGeneralInfo.addActionListener(this);
        menuItemAgentDeviceInfoActiveSoftware.addActionListener(this);
        menuItemAgentDeviceInfoPhyBasicInfo.addActionListener(this);
        menuItemAgentDeviceInfoPhyModuleInfo.addActionListener(this);
	    // Stand alone cannot initalize unit version
	    if(getStackID() == 0) {
        	// Only the variant placed in the tree gets this object as listener. The other variant
        	// reacts to nothing through this helper, even if appendSubMenu moves it into another
        	// menu.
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

	    // Port argument shared by every SnmpPort entry this menu builds; menu-bar entries carry
	    // -1, while the per-port context menu carries the clicked port.
	    Integer port = new Integer(-1);

        // アクション時の処理
        functionManager.put(menuItemAgentSystemInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "system.0" } });
    	// 詳細情報ダイアログを開くようにする.
        functionManager.put(menuItemAgentDeviceInfoGeneralInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
            new String[] { "rndBrgVersion.0", "rndBrgFeatures.0", "rndIpHostManagementSupported.0",
            "rndManagedTime.0", "rndManagedDate.0", "rndBaseBootVersion.0",
            "genGroupHWVersion.0", "rndBasePhysicalAddress.0" } });
    	// 以下３つとも詳細情報ダイアログを開くようにする.
        functionManager.put(menuItemAgentDeviceInfoActiveSoftware,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] { "rndActiveSoftwareFileTable"} });
        // Each entry is an Object[] of target, method name and arguments. Here the target is the
        // TabDialog class given as a string, the method is run, and the String[] lists MIB names
        // to show. Names ending in .0 are SNMP scalar instances; the others name a group, table or
        // entry.
        functionManager.put(menuItemAgentDeviceInfoPhyBasicInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] { "rlPhdNumberOfUnits.0", "rlPhdForceMasterUnit.0", "rlPhdStackReloadUnit.0"} });
        // Module Info passes a single entry name; TabDialog gets no per-module index from this
        // class.
        functionManager.put(menuItemAgentDeviceInfoPhyModuleInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlPhdModuleEntry"} });
	    // Stand alone cannot initalize unit version
	    if(getStackID() == 0) {
        	// The stand-alone entry targets the whole-device snmpPort. The stack entry targets the
        	// selected module's SnmpPort, so getGroupIndex() must be at least 1 and no more than
        	// the number of modules getModuleIndex found.
        	functionManager.put(menuItemAgentDevicePortAttriAlone,
            	new Object[] {snmpPort, "run", port, "rlPhdPortsEntry" } );
	    } else if(getStackID() >= 1) {
    		// For example, with modules ["1", "3"] and group index 2, this picks
    		// snmpPortModules[1], the SnmpPort built for module 3.
    		functionManager.put(menuItemAgentDevicePortAttriUnit,
            	new Object[] {snmpPortModules[getGroupIndex()-1], "run", port, "rlPhdPortsEntry" } );
    	}
        functionManager.put(menuItemAgentDeviceInfoPhyStackInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlPhdStackTable"} });
        functionManager.put(menuItemAgentDeviceInfoPhyStackActive,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlStackActiveUnitIdTable" } });

        functionManager.put(menuItemAgentDeviceInfoPhyPowerSupply,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlEnvMonSupplyStatusTable" } });
        functionManager.put(menuItemAgentDeviceInfoPhyFanInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlEnvMonFanStatusTable" } });

        functionManager.put(menuItemAgentDeviceInfoPhyUnitGenInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlPhdUnitGenParamTable" } });
        functionManager.put(menuItemAgentDeviceInfoPhyUnitEnvInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlPhdUnitEnvParamEntry" } });
        functionManager.put(menuItemAgentDeviceInfoPhyUnitSftPackage,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSwPackageVersionEntry" } });

        functionManager.put(menuItemAgentMgmtInfoGenMgmt,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rndMng" } });
        // Flash Basic Info asks for three scalars in one array, each with the .0 instance suffix.
        functionManager.put(menuItemAgentMgmtInfoFlashFileBasicInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
            new String[] { "rlFileTotalSizeOfFlash.0", "rlFileFreeSizeOfFlash.0", "rlFileAuditingEnable.0" } });
        functionManager.put(menuItemAgentMgmtInfoFlashFileFileList,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlFileEntry" } });
        functionManager.put(menuItemAgentMgmtInfoJumboFrames,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlJumboFrames" } });
        functionManager.put(menuItemAgentMgmtInfoMgmtACLBasicInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
            new String[] { "rlMngInfEnable.0", "rlMngInfActiveListName.0", "rlMngInfAuditingEnable.0" } });
        functionManager.put(menuItemAgentMgmtInfoMgmtACLAccessList,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlMngInfListEntry" } });
        functionManager.put(menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rndAlarmOptions" } });
        functionManager.put(menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlMibTreeEntry" } });
        functionManager.put(menuItemAgentMgmtInfoTuningAgentDiag,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rsDiagnosticsTable" } });
        functionManager.put(menuItemAgentMgmtInfoTuningGeneral,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
            new String[] { "rsHighPriority.0", "rsLowPriority.0", "rsDbgLevel.0", "rsDiagnosticTextSource.0" } });
        // Each tuning scalar is followed in the array by its AfterReset counterpart, so the names
        // arrive as adjacent pairs, sixteen pairs in all.
        functionManager.put(menuItemAgentMgmtInfoTuningMaxEntry,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
            new String[] { "rsMaxBrgFrwEntries.0", "rsMaxBrgFrwEntriesAfterReset.0",
            "rsMaxArpEntries.0", "rsMaxArpEntriesAfterReset.0",
            "rsMaxIpNextHopEntries.0", "rsMaxIpNextHopEntriesAfterReset.0",
            "rsMaxRmonLogEntries.0", "rsMaxRmonLogEntriesAfterReset.0",
            "rsMaxRmonEtherHistoryEntries.0", "rsMaxRmonEtherHistoryEntriesAfterReset.0",
            "rsMaxIgmpSnoopGroupEntries.0", "rsMaxIgmpSnoopGroupEntriesAfterReset.0",
            "rsMaxPolicyMaxRulesEntries.0", "rsMaxPolicyMaxRulesEntriesAfterReset.0",
            "rsMaxTraceRouteControlEntries.0", "rsMaxTraceRouteControEntriesAfterReset.0",
            "rsMaxTraceRouteProbeHistoryEntries.0", "rsMaxTraceRouteProbeHistoryEntriesAfterReset.0",
            "rsMaxNumberOfSockets.0", "rsMaxNumberOfSocketsAfterReset.0",
            "rsMaxSizeOfSocketDataPool.0", "rsMaxSizeOfSocketDataPoolAfterReset.0",
            "rsMaxIpPrefixes.0", "rsMaxIpPrefixesAfterReset.0",
            "rsMaxIpNextHopSetEntries.0", "rsMaxIpNextHopSetEntriesAfterReset.0",
            "rsMaxIpEcmpEntrySize.0", "rsMaxIpEcmpEntrySizeAfterReset.0",
            "rsMaxdot1xEapRequestEntries.0", "rsMaxdot1xEapRequestEntriesAfterReset.0",
            "rsMaxIpInterfaces.0", "rsMaxIpInterfacesAfterReset.0" } });
        functionManager.put(menuItemAgentMgmtInfoTuningTcpTuning,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rsTcpTuning" } });
        functionManager.put(menuItemAgentMgmtInfoTuningRadiusTuning,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rsRadiusTuning" } });
        functionManager.put(menuItemAgentMgmtInfoTuningSyslogTuning,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSyslogTuning" } });
        functionManager.put(menuItemAgentMgmtInfoTuningMgmtInfoTuning,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlMngInfTuning" } });
        functionManager.put(menuItemAgentMgmtInfoTuningSshTuning,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSshTuning" } });
        functionManager.put(menuItemAgentMgmtInfoTuningTerminalSession,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rsMultiSession" } });
        functionManager.put(menuItemAgentMgmtInfoTuningDnsClientTuning,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlDnsClTuning" } });
        functionManager.put(menuItemAgentMgmtInfoTuningTuningParam,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlTuningParamsEntry" } });
        functionManager.put(menuItemAgentMgmtInfoTuningHostParam,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlHostParamEntry" } });
        functionManager.put(menuItemAgentMgmtInfoTeminalDebug,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlMultiSessionTerminal" } });
        // Telnet Basic Info bundles four scalars; the other Telnet items each pass one table or
        // group name.
        functionManager.put(menuItemAgentMgmtInfoTelnetBasic,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
            new String[] { "rlTelnetPassword.0", "rlTelnetTimeout.0", "rlTelnetLoginBanner.0", "rlTelnetSecondLoginBanner.0" } });
        functionManager.put(menuItemAgentMgmtInfoTelnetSession,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlTelnetUsersTable" } });
        functionManager.put(menuItemAgentMgmtInfoTelnetCli,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlCli" } });
        functionManager.put(menuItemAgentMgmtInfoTelnetLCli,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlLCli" } });
        functionManager.put(menuItemAgentMgmtInfoRs232,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlRs232" } });
        functionManager.put(menuItemAgentMgmtInfoWebInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlEmbWeb" } });
		functionManager.put(menuItemAgentDteNTimeTimeSync,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlTimeSyncMethodMode"} });
		functionManager.put(menuItemAgentDteNTimeSNTPNTPConfig,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSntpNtpConfig"} });
		// SNTP Config asks for rlSntpConfig.0 with a .0 suffix, while SNTP/NTP Client Config above
		// passes rlSntpNtpConfig without one.
		functionManager.put(menuItemAgentDteNTimeSNTPConfig,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSntpConfig.0" } });
		functionManager.put(menuItemAgentDteNTimeSNTPBroadCast,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSntpBroadcastEntry"} });
		functionManager.put(menuItemAgentDteNTimeSNTPServer,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSntpServerEntry" } });
		functionManager.put(menuItemAgentDteNTimeSNTPAuth,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSntpAuthenticationEntry"} });

        // System Log Basic Info bundles ten syslog scalars into one request.
        functionManager.put(menuItemAgentSysLogBasicInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
            new String[] { "rlSyslogGlobalEnable.0", "rlSyslogMinLogToConsoleSeverity.0",
            "rlSyslogMinLogToFileSeverity.0", "rlSyslogMinLogToCacheSeverity.0", "rlSyslogClearLogfile.0",
            "rlSyslogClearCache.0", "rlSyslogConsoleMessagesIgnored.0", "rlSyslogFileMessagesIgnored.0",
            "rlSyslogFileMessagesLogged.0", "rlSyslogCacheTotalMessages.0" } });
        functionManager.put(menuItemAgentSysLogEventLog,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run", new String[] { "rlSyslogLogEntry" } });
        functionManager.put(menuItemAgentSysLogErrorsLog,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run", new String[] { "rlSyslogLogCacheEntry" } });
        functionManager.put(menuItemAgentSysLogSyslogDevice,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run", new String[] { "snmpSyslogDevice.0" } });
        functionManager.put(menuItemAgentSysLogSyslogCollect,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run", new String[] { "snmpSyslogCollector.0" } });
        functionManager.put(menuItemAgentSysLogSyslogApps,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run", new String[] { "snmpSyslogApplication" } });

        // Reset calls SnmpAccess.snmpSet, named by class-name string, with the OID and RESET (1)
        // as arguments. The port entries differ: they hold an SnmpPort instance as target.
        functionManager.put(menuItemAgentReset,
            new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rndAction.0", RESET} );
	    // Telnet and WEB Browser entries carry only a class name and method name, with no
	    // arguments.
	    functionManager.put(menuItemAgentTelnet,
            new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" } );
        functionManager.put(menuItemAgentWebBrowser,
            new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" } );
    }
    
    /**
     * Routingのメニュー初期化.
     */
    protected void initRoutingMenu() {
        // Routing items never depend on the stack ID, so this menu is identical on stand-alone and
        // stacked devices, and every action opens TabDialog.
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
       
        // The IP submenu holds ARP Table, the Address Table submenu, Static Route Table and IP
        // Statistics, then three configuration items after a separator.
        menuRouting.add(menuItemRoutingIP);
        menuItemRoutingIP.add(menuItemRoutingIpArpTable);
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

        // action listener の登録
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
       
        // アクション時の処理
    	// 詳細情報ダイアログを開くようにする.
        functionManager.put(menuItemRoutingIpArpTable,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipNetToMediaEntry"} });
        // Standard opens the standard ipAddrEntry and Additional Info opens the private
        // rsIpAddrEntry, both under Address Table.
        functionManager.put(menuItemRoutingIpAddressTableStandard, 
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipAddrEntry"} });
        functionManager.put(menuItemRoutingIpAddressTableAdditional, 
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rsIpAddrEntry" } });
        functionManager.put(menuItemRoutingIpStaticRoute, 
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlIpStaticRouteEntry"} });
        // Protocol statistics items pass a group name with .0, such as ip.0 here and udp.0, tcp.0
        // and icmp.0 below.
        functionManager.put(menuItemRoutingIpIPStatistics, 
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ip.0" } });
        functionManager.put(menuItemRoutingIpIPArpTableConfig,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "arpSpec"} });
        functionManager.put(menuItemRoutingIpIPIFNameAdd, 
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlTranslationNameToIpEntry" } });
        functionManager.put(menuItemRoutingIpIPTftp, 
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "tftp"} });
        functionManager.put(menuItemRoutingUdpListener,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "udpEntry"} });
        functionManager.put(menuItemRoutingUdpStatistics, 
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "udp.0" } });
        functionManager.put(menuItemRoutingTcpConnection,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "tcpConnTable"} });
        functionManager.put(menuItemRoutingTcpStatistics, 
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "tcp.0" } });
        functionManager.put(menuItemRoutingCIDRRouteNumber,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipCidrRouteNumber.0" } });
        // CIDR Route Table passes the route entry and the rlIpCidrRouteProto column together in
        // one array.
        functionManager.put(menuItemRoutingCIDRRouteTable,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipCidrRouteEntry", "rlIpCidrRouteProto"} });
        functionManager.put(menuItemRoutingICMPStatistics, 
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "icmp.0" } });
        functionManager.put(menuItemRoutingICMPGeneratError,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "icmpSpec.0" } });
	    functionManager.put(menuItemRoutingDnsResolverConfig,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run", new String[] { "dnsResConfig.0" , "rlDnsCl.0" } } );
        // Basic Counters lists six resolver counters one by one instead of naming a group.
        functionManager.put(menuItemRoutingDnsBasicCounters,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
            new String[] { "dnsResCounterNonAuthDataResps.0", "dnsResCounterNonAuthNoDataResps.0",
            "dnsResCounterMartians.0", "dnsResCounterRecdResponses.0", "dnsResCounterUnparseResps.0",
            "dnsResCounterFallbacks.0" } });
        functionManager.put(menuItemRoutingDnsCountersbyOpCode,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run", new String[] { "dnsResCounterByOpcodeEntry" } });
        functionManager.put(menuItemRoutingDnsCountersbyResCode,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run", new String[] { "dnsResCounterByRcodeEntry" } });
	    functionManager.put(menuItemRoutingDnsLameDelegate, 
	    	new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run", new String[] { "dnsResLameDelegationOverflows.0" } });
        functionManager.put(menuItemRoutingDnsCacheInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run", new String[] { "dnsResCache" } });
        functionManager.put(menuItemRoutingDnsNegCacheInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run", new String[] { "dnsResNCache" } });
        functionManager.put(menuItemRoutingDnsAdditionalCounters,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run", new String[] { "dnsResOptCounter" } });
    }

    /**
     * Bridgeのメニュー初期化.
     */
    protected void initBridgeMenu() {

        // Port -1 for every SnmpPort entry in this method, as in the Agent menu.
        Integer port = new Integer(-1);

        setMenuLabel(menuBridge, "Bridge");
		// FDBの拡張表示はポート数が多い機種のみ
		if(fdbIsSupported) {
			// With at least MIN_PORT ports, the FDB node is a submenu. Standard View opens
			// TabDialog on dot1dTpFdbTable through this object. Enhanced View's listener is the
			// shared fdbActionHandlerStack, so it has no functionManager entry and its action is
			// handled there.
			setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
        	setMenuLabel(menuItemBridgeForwardingDatabaseStandardView, "Standard View");
			setMenuLabel(menuItemBridgeForwardingDatabaseEnhancedView, "Enhanced View");
			menuBridge.add(menuItemBridgeForwardingDatabase);			
			menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseStandardView);
			menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseEnhancedView);
			
			menuItemBridgeForwardingDatabaseStandardView.addActionListener(this);
			// Registers whichever handler the static field holds when this runs, i.e. the one
			// stored by the most recent construction.
			menuItemBridgeForwardingDatabaseEnhancedView.addActionListener(fdbActionHandlerStack);
			functionManager.put(menuItemBridgeForwardingDatabaseStandardView,
            	new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dTpFdbTable" } });		
		}else {
			// Local variable with the field's name. The field JMenu stays out of the tree, and a
			// plain item opening dot1dTpFdbTable is added instead. Afterwards only menuBridge and
			// functionManager refer to it.
			JMenuItem menuItemBridgeForwardingDatabase = new JMenuItem();
			setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
			menuBridge.add(menuItemBridgeForwardingDatabase);
			menuItemBridgeForwardingDatabase.addActionListener(this);
			functionManager.put(menuItemBridgeForwardingDatabase,
            	new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dTpFdbTable" } });
		}
        setMenuLabel(menuItemBridgeDiscardAgingTime, "Aging Time Info");
        setMenuLabel(menuItemBridgeSpanningTree, "Spanning Tree Info");
        setMenuLabel(menuItemBridgeSpanningTreeStp, "STP");
        setMenuLabel(menuItemBridgeStpStandard, "Standard");
        setMenuLabel(menuItemBridgeStpAdditional, "Additional Info");
        setMenuLabel(menuItemBridgeMstp, "MSTP");
        setMenuLabel(menuItemBridgeMstpBasicInfo, "Basic Info");
        setMenuLabel(menuItemBridgeMstpInstanceInfo, "Instance Info");
	    // Stand alone cannot initalize unit version
	    if(getStackID() == 0) {
        	// Stand-alone devices get plain VLAN Info and Statistics items; stack units get two
        	// holders, each with one "Unit N" item. The two setMenuBoxLabel calls mean two more
        	// module scans.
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
        setMenuLabel(menuItemBridge8021pDeviceCap, "Device Capabilities");
        setMenuLabel(menuItemBridge8021pPortGroup, "Port Priority Group");
        setMenuLabel(menuItemBridge8021pTrafficClass, "Traffic Class");
        setMenuLabel(menuItemBridge8021pMacTable, "MAC Table Info");

		// Aging Time and Spanning Tree Info are added after the forwarding-database node, so the
		// FDB entry is always first on menuBridge.
		menuBridge.add(menuItemBridgeDiscardAgingTime);
		menuBridge.add(menuItemBridgeSpanningTree);
		menuItemBridgeSpanningTree.add(menuItemBridgeSpanningTreeStp);
		menuItemBridgeSpanningTreeStp.add(menuItemBridgeStpStandard);
		menuItemBridgeSpanningTreeStp.add(menuItemBridgeStpAdditional);
		menuItemBridgeSpanningTree.add(menuItemBridgeMstp);
		menuItemBridgeMstp.add(menuItemBridgeMstpBasicInfo);
		menuItemBridgeMstp.add(menuItemBridgeMstpInstanceInfo);
	    // Stand alone cannot initalize unit version
	    if(getStackID() == 0) {
			menuItemBridgeMstp.add(menuItemBridgeMstpVLANInfoAlone);
	    } else if(getStackID() >= 1) {
			menuItemBridgeMstp.add(menuItemBridgeMstpVLANInfo);
			menuItemBridgeMstpVLANInfo.add(menuItemBridgeMstpVLANInfoUnit);
	    }
		
		// Stand alone cannot initalize unit version
	    if(getStackID() == 0) {
			// Statistics sits directly on menuBridge, not under Spanning Tree Info, which is why
			// appendBridgeSubMenu looks for it at the top level.
			menuBridge.add(menuItemBridgeStatisticsAlone);
	    } else if(getStackID() >= 1) {
		  	menuBridge.add(menuItemBridgeStatistics);
			menuItemBridgeStatistics.add(menuItemBridgeStatisticsUnit);
  		}
		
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

		// action listener の登録
		menuItemBridgeDiscardAgingTime.addActionListener(this);
		menuItemBridgeStpStandard.addActionListener(this);
		menuItemBridgeStpAdditional.addActionListener(this);
		menuItemBridgeMstpBasicInfo.addActionListener(this);
		menuItemBridgeMstpInstanceInfo.addActionListener(this);
		
		// Stand alone cannot initalize unit version
	    if(getStackID() == 0) {
			// Listeners follow the same split, so only the variant placed in the tree reacts
			// through this object.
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
		
		// アクション時の処理
		functionManager.put(menuItemBridgeDiscardAgingTime,
			new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
			new String[] {"dot1dTpAgingTime.0", "rldot1dTpAgingTime.0" } });
		// STP Standard lists three dot1d scalars; Additional Info below lists thirteen private
		// ones.
		functionManager.put(menuItemBridgeStpStandard,
			new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[] { "dot1dStp.0", "dot1dStpVersion.0", "dot1dStpPathCostDefault.0" } });
		functionManager.put(menuItemBridgeStpAdditional,
			new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[] { "rldot1dStpMibVersion.0", "rldot1dStpEnable.0", "rldot1dStpMonitorTime.0",
			"rldot1dStpBpduCount.0", "rldot1dStpLastChanged.0", "rldot1dStpPortsEnable.0",
			"rldot1dStpTaggedFlooding.0", "rldot1dStpPortBelongToVlanDefault.0", "rldot1dStpEnableByDefault.0",
			"rldot1dStpSupportedType.0", "rldot1dStpEdgeportSupportInStp.0", "rldot1dStpFilterBpdu.0",
			"rldot1dStpFloodBpduMethod.0" } });

		// MSTP Basic Info bundles ten scalars; Instance Info passes one entry name.
		functionManager.put(menuItemBridgeMstpBasicInfo,
			new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[] { "rldot1sMstpMaxHopes.0", "rldot1sMstpConfigurationName.0", "rldot1sMstpRevisionLevel.0",
			"rldot1sMstpDesignatedMaxHopes.0", "rldot1sMstpRegionalRoot.0", "rldot1sMstpRegionalRootCost.0",
			"rldot1sMstpPendingConfigurationName.0", "rldot1sMstpPendingRevisionLevel.0", "rldot1sMstpPendingAction.0",
			"rldot1sMstpRemainingHops.0" } });
			
		functionManager.put(menuItemBridgeMstpInstanceInfo,
			new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[] { "rldot1sMstpInstanceEntry" } });
		
		// Stand alone cannot initalize unit version
	    if(getStackID() == 0) {
			// Stand-alone: VLAN Info and Statistics run rldot1sMstpVlanEntry and dot1dTpPortEntry
			// through the whole-device snmpPort with port -1.
			functionManager.put(menuItemBridgeMstpVLANInfoAlone,
				new Object[] {snmpPort, "run",
				port, "rldot1sMstpVlanEntry" } );
			functionManager.put(menuItemBridgeStatisticsAlone,
				new Object[] {snmpPort, "run", port, "dot1dTpPortEntry" } );
	    } else if(getStackID() >= 1) {
		  // Stack: the same two views through snmpPortModules[getGroupIndex()-1]; for example,
		  // group index 1 picks the first answering module's SnmpPort.
		  functionManager.put(menuItemBridgeMstpVLANInfoUnit,
				new Object[] {snmpPortModules[getGroupIndex()-1], "run",
				port, "rldot1sMstpVlanEntry" } );
			functionManager.put(menuItemBridgeStatisticsUnit,
				new Object[] {snmpPortModules[getGroupIndex()-1], "run", port, "dot1dTpPortEntry" } );
  		}
		
	    functionManager.put(menuItemBridgeBasicBridge,
			new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dBase.0" } });
		// Bridge Port Info passes the port entry plus five column names in one array.
		functionManager.put(menuItemBridgeBridgePort,
			new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot1dBasePortEntry",
			"dot1dPortDefaultUserPriority", "dot1dPortNumTrafficClasses", "dot1dPortGarpJoinTime",
			"dot1dPortGarpLeaveTime", "dot1dPortGarpLeaveAllTime" } });
		functionManager.put(menuItemBridge8021pDeviceCap,
			new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[] { "dot1dDeviceCapabilities.0", "rldot1dDeviceCapabilities.0" } });
		functionManager.put(menuItemBridge8021pPortGroup,
			new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[] {"rldot1dPriorityPortGroupEntry" } });
		functionManager.put(menuItemBridge8021pTrafficClass,
			new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[] { "dot1dTrafficClassEntry" } });
		functionManager.put(menuItemBridge8021pMacTable,
			new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[] { "rlBrgMacSwitch" } });
			
    }

    /**
     * IGMPのメニュー初期化.
     */
    
	protected void initIGMPMenu() {
		// Three fixed items, all TabDialog views; nothing here depends on the stack ID.
		setMenuLabel(menuIGMP, "IGMP");
		setMenuLabel(menuItemIgmpMulticast, "MAC Multicast Info");
		setMenuLabel(menuItemIgmpIgmpInfo, "IGMP Config");
		setMenuLabel(menuItemIgmpVlanInfo, "VLAN Info");

		menuIGMP.add(menuItemIgmpMulticast);
		menuIGMP.add(menuItemIgmpIgmpInfo);
		menuIGMP.add(menuItemIgmpVlanInfo);
		
		// action listener の登録	
		menuItemIgmpMulticast.addActionListener(this);
		menuItemIgmpIgmpInfo.addActionListener(this);
		menuItemIgmpVlanInfo.addActionListener(this);
		
		// function manager
		functionManager.put(menuItemIgmpMulticast , 
			new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlMacMulticast.0" } });
		functionManager.put(menuItemIgmpIgmpInfo , 
			new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlIgmpSnoop.0" } });
		functionManager.put(menuItemIgmpVlanInfo , 
			new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlIgmpSnoopVlanEntry" } });
	}

    /**
     * Securityのメニュー初期化.
     */
    protected void initSecurityMenu() {
        // Follows the same label, attach, listener and entry phases as the other menus. Only the
        // five port-based authentication views branch on the stack ID.
        setMenuLabel(menuSecurity, "Security");
        setMenuLabel(menuItemSecurityAAA, "Authentication/Authorization/Accounting");
        setMenuLabel(menuItemSecurityAAABasicInfo, "Basic Info");
        setMenuLabel(menuItemSecurityAAAMethodList, "Method Lists");
        setMenuLabel(menuItemSecurityAAALine, "Lines");
        setMenuLabel(menuItemSecurityAAALocalUser, "Local Users");
        setMenuLabel(menuItemSecurityAAAAuthUser, "Authenticated Users");
        setMenuLabel(menuItemSecurityAAAEAPMethodLists, "EAP Method Lists");
        setMenuLabel(menuItemSecPortBased, "Port-based Authentication");
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
	        // Each of the five port-based views is a plain item in stand-alone mode, or a holder
	        // with a "Unit N" item in stack mode. In stack mode setMenuBoxLabel runs five times,
	        // each time with its own six SNMP read attempts.
	        setMenuLabel(menuItemSecPortBasedPAEInfoAlone, "PAE Port Info");
	        setMenuLabel(menuItemSecPortBasedAuthenticatorPAEInfoAlone, "Authenticator PAE Info");
	        setMenuLabel(menuItemSecPortBasedAuthenticatorPAEStatAlone, "Authenticator PAE Statistics");
        	setMenuLabel(menuItemSecPortBasedPAEDiagAlone, "Authenticator PAE Diagnostics");
        	setMenuLabel(menuItemSecurityPortBasedPAESessionStatsAlone, "Authenticator PAE Session Statistics");
	} else if(getStackID() >= 1) {
		setMenuLabel(menuItemSecPortBasedPAEInfo, "PAE Port Info");
	        setMenuBoxLabel(menuItemSecPortBasedPAEInfoUnit);
	        setMenuLabel(menuItemSecPortBasedAuthenticatorPAEInfo, "Authenticator PAE Info");
	        setMenuBoxLabel(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
	        setMenuLabel(menuItemSecPortBasedAuthenticatorPAEStat, "Authenticator PAE Statistics");
        	setMenuBoxLabel(menuItemSecPortBasedAuthenticatorPAEStatUnit);
        	setMenuLabel(menuItemSecPortBasedPAEDiag, "Authenticator PAE Diagnostics");
        	setMenuBoxLabel(menuItemSecPortBasedPAEDiagUnit);
        	setMenuLabel(menuItemSecurityPortBasedPAESessionStats, "Authenticator PAE Session Statistics");
        	setMenuBoxLabel(menuItemSecurityPortBasedPAESessionStatsUnit);
	}
        setMenuLabel(menuItemSecurityRadius, "RADIUS");
        setMenuLabel(menuItemSecurityRadiusBasicInfo, "Basic Info");
        setMenuLabel(menuItemSecurityRadiusServerInfo, "RADIUS Server Info");
        setMenuLabel(menuItemSecurityRadiusAuthenticClient, "Authentication Client Info");
        setMenuLabel(menuItemSecurityRadiusAuthenticServer, "Authentication Server Info");
        setMenuLabel(menuItemSecurityRadiusAccountClient, "Accounting Client Info");
        setMenuLabel(menuItemSecurityRadiusAccountServer, "Accounting Server Info");
        setMenuLabel(menuItemSecurityTacacs, "TACACS+");
        setMenuLabel(menuItemSecurityTacacsBasicInfo, "Basic Info");
        setMenuLabel(menuItemSecurityTacacsServerInfo, "TACACS+ Server Info");
        setMenuLabel(menuItemSecuritySecureShell, "Secure Shell");
        setMenuLabel(menuItemSecuritySecShllSSHServer, "SSH Server");
        setMenuLabel(menuItemSecuritySecShllSSHClient, "SSH Client");
        setMenuLabel(menuItemSecuritySocketLayer, "Secure Socket Layer");
        setMenuLabel(menuItemSecuritySocketLyrBasicInfo, "Basic Info");
        setMenuLabel(menuItemSecurityScktLyrCertGeneration, "Certificate Generation");
        setMenuLabel(menuItemSecurityScktLyrExportCert, "Export Certificate");
        setMenuLabel(menuItemSecurityScktLyrImportCert, "Import Certificate");


      // AAA
        menuSecurity.add(menuItemSecurityAAA);
        menuItemSecurityAAA.add(menuItemSecurityAAABasicInfo);
        menuItemSecurityAAA.add(menuItemSecurityAAAMethodList);
        menuItemSecurityAAA.add(menuItemSecurityAAALine);
        menuItemSecurityAAA.add(menuItemSecurityAAALocalUser);
        menuItemSecurityAAA.add(menuItemSecurityAAAAuthUser);
        menuItemSecurityAAA.add(menuItemSecurityAAAEAPMethodLists);

      // Port-based Authentication
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
	        // Port-based Authentication is placed on menuSecurity after AAA and before RADIUS in
	        // both branches.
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
      // RADIUS
        menuSecurity.add(menuItemSecurityRadius);
        menuItemSecurityRadius.add(menuItemSecurityRadiusBasicInfo);
        menuItemSecurityRadius.add(menuItemSecurityRadiusServerInfo);
        menuItemSecurityRadius.add(menuItemSecurityRadiusAuthenticClient);
        menuItemSecurityRadius.add(menuItemSecurityRadiusAuthenticServer);
        menuItemSecurityRadius.add(menuItemSecurityRadiusAccountClient);
        menuItemSecurityRadius.add(menuItemSecurityRadiusAccountServer);

      // TACACS
        menuSecurity.add(menuItemSecurityTacacs);
        menuItemSecurityTacacs.add(menuItemSecurityTacacsBasicInfo);
        menuItemSecurityTacacs.add(menuItemSecurityTacacsServerInfo);

      // Secure Shell
        menuSecurity.add(menuItemSecuritySecureShell);
        menuItemSecuritySecureShell.add(menuItemSecuritySecShllSSHServer);
        menuItemSecuritySecureShell.add(menuItemSecuritySecShllSSHClient);

      // Secure Socket Layer
        menuSecurity.add(menuItemSecuritySocketLayer);
        menuItemSecuritySocketLayer.add(menuItemSecuritySocketLyrBasicInfo);
        menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrCertGeneration);
        menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrExportCert);
        menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrImportCert);

      // action listener の登録
        menuItemSecurityAAABasicInfo.addActionListener(this);
        menuItemSecurityAAAMethodList.addActionListener(this);
        menuItemSecurityAAALine.addActionListener(this);
        menuItemSecurityAAALocalUser.addActionListener(this);
        menuItemSecurityAAAAuthUser.addActionListener(this);
        menuItemSecurityAAAEAPMethodLists.addActionListener(this);
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
        	// Listeners go only to the variant placed in the tree for the current stack ID.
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

	// Port -1 for the port-based entries below.
	Integer port = new Integer(-1);
      // AAA
        functionManager.put(menuItemSecurityAAABasicInfo, 
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
            new String[] { "dot1xPaeSystemAuthControl.0", "rlAAARetries.0", "rlAAARadiusEnabled.0", "rlAAATacacsEnabled.0",
            "rlAAALocalUserEnabled.0", "rlAAASystemPasswordEnabled.0", "rlAAALinePasswordEnabled.0", 
            "rlAAAAlwaysSuccessEnabled.0", "rlAAARadiusSupported.0", "rlAAATacacsSupported.0", 
            "rlAAALocalUserSupported.0", "rlAAASystemPasswordSupported.0", "rlAAALineAlwaysSuccessSupported.0", 
            "rlAAAEapCurrentMethodList.0", "rlAAAAuditingEnable.0" } });
        // The AAA items are TabDialog views that do not depend on the stack ID.
        functionManager.put(menuItemSecurityAAAMethodList,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlAAAMethodListTable"} });
        functionManager.put(menuItemSecurityAAALine, 
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlAAALineEntry" } });
        functionManager.put(menuItemSecurityAAALocalUser,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlAAALocalUserEntry"} });
        functionManager.put(menuItemSecurityAAAAuthUser,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlAAAUserEntry"} });
        functionManager.put(menuItemSecurityAAAEAPMethodLists,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlAAAEapMethodListEntry"} });
      // Port-based Authentication

// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
	        // Stand-alone: the five dot1x tables open through the whole-device snmpPort.
	        functionManager.put(menuItemSecPortBasedPAEInfoAlone,
	            new Object[] {snmpPort, "run",
	            port, "dot1xPaePortEntry"} );
	        functionManager.put(menuItemSecPortBasedAuthenticatorPAEInfoAlone,
	            new Object[] {snmpPort, "run",
	            port, "dot1xAuthConfigEntry"} );
	        functionManager.put(menuItemSecPortBasedAuthenticatorPAEStatAlone,
	            new Object[] {snmpPort, "run",
	            port, "dot1xAuthStatsEntry"} );
	        functionManager.put(menuItemSecPortBasedPAEDiagAlone,
	            new Object[] {snmpPort, "run",
	            port, "dot1xAuthDiagEntry"} );
	        functionManager.put(menuItemSecurityPortBasedPAESessionStatsAlone,
	            new Object[] {snmpPort, "run",
	            port, "dot1xAuthSessionStatsEntry"} );
	} else if(getStackID() >= 1) {
		// Stack: the same dot1x tables through the selected module's SnmpPort, so getGroupIndex()
		// must lie between 1 and the module count.
		functionManager.put(menuItemSecPortBasedPAEInfoUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "dot1xPaePortEntry"} );
	        functionManager.put(menuItemSecPortBasedAuthenticatorPAEInfoUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "dot1xAuthConfigEntry"} );
	        functionManager.put(menuItemSecPortBasedAuthenticatorPAEStatUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "dot1xAuthStatsEntry"} );
	        functionManager.put(menuItemSecPortBasedPAEDiagUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "dot1xAuthDiagEntry"} );
	        functionManager.put(menuItemSecurityPortBasedPAESessionStatsUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "dot1xAuthSessionStatsEntry"} );
	}
      // RADIUS
        functionManager.put(menuItemSecurityRadiusBasicInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlRadius.0" } });
        functionManager.put(menuItemSecurityRadiusServerInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlRadiusServerEntry"} });
        // RADIUS client items pass two scalars each, while the server items name whole tables.
        functionManager.put(menuItemSecurityRadiusAuthenticClient,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] { "radiusAuthClientInvalidServerAddresses.0", "radiusAuthClientIdentifier.0" } });
        functionManager.put(menuItemSecurityRadiusAuthenticServer,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "radiusAuthServerTable"} });
        functionManager.put(menuItemSecurityRadiusAccountClient,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] { "radiusAccClientInvalidServerAddresses.0", "radiusAccClientIdentifier.0" } });
        functionManager.put(menuItemSecurityRadiusAccountServer,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "radiusAccServerTable"} });
      // TACACS
        functionManager.put(menuItemSecurityTacacsBasicInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
            new String[] { "rlTacacsMibVersion.0", "rlTacacsGlobalDefaultTimeout.0", 
            "rlTacacsGlobalDefaultKey.0", "rlTacacsGlobalDefaultSourceIpInterface.0" } });
        functionManager.put(menuItemSecurityTacacsServerInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlTacacsServerEntry"} });
      // Secure Shell
        functionManager.put(menuItemSecuritySecShllSSHServer,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] { "rlSshServerPort.0", "rlSshServerEnable.0", "rlSshServerEnablePublicKeyAuthentication.0",
            "rlSshServerRegenerateHostKey.0" } });
        functionManager.put(menuItemSecuritySecShllSSHClient,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSshClient"} });
      // Secure Socket Layer
        functionManager.put(menuItemSecuritySocketLyrBasicInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] { "rlSslCertificateSave.0", "rlSslCertificateSaveFormat.0",
            "rlSslImportedPKCS12CertificatePassphrase.0" } });
        functionManager.put(menuItemSecurityScktLyrCertGeneration,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSslCertificateGenerationTable"} });
        functionManager.put(menuItemSecurityScktLyrExportCert,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSslCertificateExportTable"} });
        // Import Certificate names a fully indexed instance rather than a table or a .0 scalar.
        functionManager.put(menuItemSecurityScktLyrImportCert,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSslCertificateImportEntry.1.1.0" } });
    }

    /**
    * RMONのメニュー初期化.
    */
    protected void initRMONMenu() {
        // Five fixed RMON tables, each opened with TabDialog; no stack branching.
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

    	// action listener の登録
        menuItemRMONStatistics.addActionListener(this);
        menuItemRMONHistCtrl.addActionListener(this);
        menuItemRMONAlarm.addActionListener(this);
        menuItemRMONEventCtrl.addActionListener(this);
        menuItemRMONEventLog.addActionListener(this);

    	// function manager
        functionManager.put(menuItemRMONStatistics,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "etherStatsTable"} });
        functionManager.put(menuItemRMONHistCtrl, 
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "historyControlTable"} });
        functionManager.put(menuItemRMONAlarm,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "alarmTable"} });
        functionManager.put(menuItemRMONEventCtrl, 
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "eventTable"} });
        functionManager.put(menuItemRMONEventLog,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "logTable"} });
    }

    /**
     * Portのメニュー初期化.
     */
	protected void initPortMenu() {
        // Holds the most stand-alone/stack pairs. In stack mode fifteen unit items are each named
        // by their own setMenuBoxLabel scan, and every branch repeats getStackID().
        setMenuLabel(menuPort, "Port");
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
	        setMenuLabel(menuItemPortUtilizationAlone, "Utilization");
	} else if(getStackID() >= 1) {
		setMenuLabel(menuItemPortUtilization, "Utilization");
    	setMenuBoxLabel(menuItemPortUtilizationUnit);
	}
        // Interface Info and Error Statistics each keep a port-independent Additional Info child
        // next to the per-port Standard view.
        setMenuLabel(menuItemPortInterface, "Interface Info");
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
	        setMenuLabel(menuItemPortInterfaceStandardAlone, "Standard");
	} else if(getStackID() >= 1) {
		setMenuLabel(menuItemPortInterfaceStandard, "Standard");
		setMenuBoxLabel(menuItemPortInterfaceStandardUnit);
    	}
        setMenuLabel(menuItemPortInterfaceAdditionalInfo, "Additional Info");
        setMenuLabel(menuItemPortError, "Error Statistics");
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
	        setMenuLabel(menuItemPortErrorStatsStandardAlone, "Standard");
	} else if(getStackID() >= 1) {
		setMenuLabel(menuItemPortErrorStatsStandard, "Standard");
		setMenuBoxLabel(menuItemPortErrorStatsStandardUnit);
	}
        setMenuLabel(menuItemPortErrorStatsPrivate, "Additional Info");
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
	        setMenuLabel(menuItemPortDetaiPortConfiglAlone, "Detail Info");
	} else if(getStackID() >= 1) {
		setMenuLabel(menuItemPortDetailPortConfig, "Detail Info");
		setMenuBoxLabel(menuItemPortDetaiPortConfiglUnit);
	}
        setMenuLabel(menuItemPortSpanningTree, "Spanning Tree Info");
        setMenuLabel(menuItemPortSpanningTreeSTP, "STP");
// Stand alone cannot initalize unit version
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
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
	        setMenuLabel(menuItemPortSpanningTreeMSTPMstiAlone, "MSTI");
    	        setMenuLabel(menuItemPortSpanningTreeMSTPCistAlone, "CIST");
	} else if(getStackID() >= 1) {
		setMenuLabel(menuItemPortSpanningTreeMSTPMsti, "MSTI");
		setMenuBoxLabel(menuItemPortSpanningTreeMSTPMstiUnit);
		setMenuLabel(menuItemPortSpanningTreeMSTPCist, "CIST");
		setMenuBoxLabel(menuItemPortSpanningTreeMSTPCistUnit);
	}
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
    		setMenuLabel(menuItemPortEnableAlone, "Enable");
	        setMenuLabel(menuItemPortDisableAlone, "Disable");
	} else if(getStackID() >= 1) {
		setMenuLabel(menuItemPortEnable, "Enable");
		setMenuBoxLabel(menuItemPortEnableUnit);
		setMenuLabel(menuItemPortDisable, "Disable");
		setMenuBoxLabel(menuItemPortDisableUnit);
	}
        // Port Lock has no per-port variant; both its items open TabDialog.
        setMenuLabel(menuItemPortLock, "Port Lock");
        setMenuLabel(menuItemPortLockBasic, "Basic Info");
        setMenuLabel(menuItemPortLockInterfaces, "Interfaces Range");

        setMenuLabel(menuItemPortMacControl, "MAC Control");
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
	        setMenuLabel(menuItemPortMacControlSublayerAlone, "MAC Control Sublayer");
	        setMenuLabel(menuItemPortMacControlPauseAlone, "MAC Control PAUSE");
	} else if(getStackID() >= 1) {
		setMenuLabel(menuItemPortMacControlSublayer, "MAC Control Sublayer");
		setMenuBoxLabel(menuItemPortMacControlSublayerUnit);
		setMenuLabel(menuItemPortMacControlPause, "MAC Control PAUSE");
		setMenuBoxLabel(menuItemPortMacControlPauseUnit);
	}
        
        // Port Trunking mixes four device-wide items with one per-port Aggregation Port Info view.
        setMenuLabel(menuItemPortTrunking, "Port Trunking");
        setMenuLabel(menuItemPortTrunkingBasicInfo, "Basic Info");
        setMenuLabel(menuItemPortTrunkingBalanceCriteria, "Balancing Criteria");
        setMenuLabel(menuItemPortTrunkingAggreInfo, "Aggregator Info");
        setMenuLabel(menuItemPortTrunkingAggrePortList, "Aggregator Port List");
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
        	setMenuLabel(menuItemPortTrunkingAggrePortInfoAlone, "Aggregation Port Info");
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
        
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
        // The attach phase mirrors the labels above: a plain item on stand-alone devices, or a
        // holder containing the unit item otherwise.
        menuPort.add(menuItemPortUtilizationAlone);
	} else if(getStackID() >= 1) {
        menuPort.add(menuItemPortUtilization);
        menuItemPortUtilization.add(menuItemPortUtilizationUnit);
        
	}
		menuPort.addSeparator();
        menuPort.add(menuItemPortInterface);
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
		menuItemPortInterface.add(menuItemPortInterfaceStandardAlone);
	} else if(getStackID() >= 1) {
		menuItemPortInterface.add(menuItemPortInterfaceStandard);
		menuItemPortInterfaceStandard.add(menuItemPortInterfaceStandardUnit);
	}
        menuItemPortInterface.add(menuItemPortInterfaceAdditionalInfo);
        menuPort.add(menuItemPortError);
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
	        menuItemPortError.add(menuItemPortErrorStatsStandardAlone);
	} else if(getStackID() >= 1) {
		menuItemPortError.add(menuItemPortErrorStatsStandard);
		menuItemPortErrorStatsStandard.add(menuItemPortErrorStatsStandardUnit);
	}
        menuItemPortError.add(menuItemPortErrorStatsPrivate);

// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
	        menuPort.add(menuItemPortDetaiPortConfiglAlone);
	} else if(getStackID() >= 1) {
		menuPort.add(menuItemPortDetailPortConfig);
		menuItemPortDetailPortConfig.add(menuItemPortDetaiPortConfiglUnit);
	}

        // Spanning Tree Info nests STP and MSTP submenus, and their per-port children follow the
        // stack split.
        menuPort.add(menuItemPortSpanningTree);
        menuItemPortSpanningTree.add(menuItemPortSpanningTreeSTP);
// Stand alone cannot initalize unit version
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
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
        	menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPMstiAlone);
    	        menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPCistAlone);
	} else if(getStackID() >= 1) {
		menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPMsti);
		menuItemPortSpanningTreeMSTPMsti.add(menuItemPortSpanningTreeMSTPMstiUnit);
		menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPCist);
		menuItemPortSpanningTreeMSTPCist.add(menuItemPortSpanningTreeMSTPCistUnit);
	}
        // Separators fence the Enable and Disable actions off from the information views around
        // them.
        menuPort.addSeparator();
// Stand alone cannot initalize unit version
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
// Stand alone cannot initalize unit version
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
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
	        menuItemPortTrunking.add(menuItemPortTrunkingAggrePortInfoAlone);
	} else if(getStackID() >= 1) {
		menuItemPortTrunking.add(menuItemPortTrunkingAggrePortInfo);
		menuItemPortTrunkingAggrePortInfo.add(menuItemPortTrunkingAggrePortInfoUnit);
	}
        
        
        menuPort.add(menuItemPortStormControl);
        menuItemPortStormControl.add(menuItemPortStormControlBasicInfo);
// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
	        menuItemPortStormControl.add(menuItemPortStormControlProtectionAlone);
	        menuItemPortStormControl.add(menuItemPortStormControlGroupAlone);
	} else if(getStackID() >= 1) {
		menuItemPortStormControl.add(menuItemPortStormControlProtection);
		menuItemPortStormControlProtection.add(menuItemPortStormControlProtectionUnit);
		menuItemPortStormControl.add(menuItemPortStormControlGroup);
		menuItemPortStormControlGroup.add(menuItemPortStormControlGroupUnit);
	}
        
        // action listener の登録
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
        
        // Port -1 for every per-port entry below.
        Integer port = new Integer(-1);
      // アクション時の処理

// Stand alone cannot initalize unit version
	if(getStackID() == 0) {
	        // Stand-alone: each per-port view goes through the whole-device snmpPort with method
	        // run and one MIB entry name.
	        functionManager.put(menuItemPortUtilizationAlone,
	            new Object[] {snmpPort, "run", port, "utilization"} );
	        functionManager.put(menuItemPortInterfaceStandardAlone,
	            new Object[] {snmpPort, "run", port, "ifXEntry"});
	        functionManager.put(menuItemPortErrorStatsStandardAlone,
	            new Object[] {snmpPort, "run", port, "dot3StatsEntry"});
	        functionManager.put(menuItemPortDetaiPortConfiglAlone, 
	            new Object[] {snmpPort, "run", port, "swIfEntry"});
	        functionManager.put(menuItemPortSpanningTreeSTPStandardAlone,
	            new Object[] {snmpPort, "run", port, "dot1dStpExtPortEntry" } );
	        functionManager.put(menuItemPortSpanningTreeSTPAdditionalAlone, 
	            new Object[] {snmpPort, "run", port, "rldot1dStpPortEntry" } );
	        // The MSTI view names rldot1sMstpInstancePortEntry with a .1 suffix, the same string
	        // used by the stack and context-menu entries.
	        functionManager.put(menuItemPortSpanningTreeMSTPMstiAlone,
	            new Object[] {snmpPort, "run", port, "rldot1sMstpInstancePortEntry.1" } );
	        functionManager.put(menuItemPortSpanningTreeMSTPCistAlone,
	            new Object[] {snmpPort, "run",
	            port, "rldot1sMstpExtPortEntry" } );
	        // Enable and Disable call snmpSet instead of run, passing ifAdminStatus and the base
	        // class's PORT_UP or PORT_DOWN value. From the menu bar they carry port -1.
	        functionManager.put(menuItemPortEnableAlone,
	            new Object[] {snmpPort, "snmpSet",
	            port, "ifAdminStatus", PORT_UP} );
	        functionManager.put(menuItemPortDisableAlone, 
	            new Object[] {snmpPort, "snmpSet",
	            port, "ifAdminStatus", PORT_DOWN} );
	        functionManager.put(menuItemPortMacControlSublayerAlone,
	            new Object[] {snmpPort, "run",
	            port, "dot3ControlEntry"} );
	        functionManager.put(menuItemPortMacControlPauseAlone, 
	            new Object[] {snmpPort, "run",
	            port, "dot3PauseEntry"} );
	        functionManager.put(menuItemPortStormControlProtectionAlone,
	            new Object[] {snmpPort, "run",
	            port, "rlStormCtrlEntry"} );
	        functionManager.put(menuItemPortStormControlGroupAlone,
	            new Object[] {snmpPort, "run",
	            port, "rlStormCtrlGroupEntry"} );
		    functionManager.put(menuItemPortTrunkingAggrePortInfoAlone, 
				new Object[] {snmpPort, "run",
				port, "dot3adAggPortEntry"} );
	        
	} else if(getStackID() >= 1) {
		// Stack: the same fifteen entries as the stand-alone branch, but each targets
		// snmpPortModules[getGroupIndex()-1].
		functionManager.put(menuItemPortUtilizationUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "utilization"} );
	        functionManager.put(menuItemPortInterfaceStandardUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "ifXEntry"});
	        functionManager.put(menuItemPortErrorStatsStandardUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "dot3StatsEntry"});
	        functionManager.put(menuItemPortDetaiPortConfiglUnit, 
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "swIfEntry"});
	        functionManager.put(menuItemPortSpanningTreeSTPStandardUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "dot1dStpExtPortEntry" } );
	        functionManager.put(menuItemPortSpanningTreeSTPAdditionalUnit, 
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "rldot1dStpPortEntry" } );
	        functionManager.put(menuItemPortSpanningTreeMSTPMstiUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "rldot1sMstpInstancePortEntry.1" } );
	        functionManager.put(menuItemPortSpanningTreeMSTPCistUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "rldot1sMstpExtPortEntry" } );
	        functionManager.put(menuItemPortEnableUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "snmpSet",
	            port, "ifAdminStatus", PORT_UP} );
	        functionManager.put(menuItemPortDisableUnit, 
	            new Object[] {snmpPortModules[getGroupIndex()-1], "snmpSet",
	            port, "ifAdminStatus", PORT_DOWN} );
	        functionManager.put(menuItemPortMacControlSublayerUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "dot3ControlEntry"} );
	        functionManager.put(menuItemPortMacControlPauseUnit, 
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "dot3PauseEntry"} );
	        functionManager.put(menuItemPortStormControlProtectionUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "rlStormCtrlEntry"} );
	        functionManager.put(menuItemPortStormControlGroupUnit,
	            new Object[] {snmpPortModules[getGroupIndex()-1], "run",
	            port, "rlStormCtrlGroupEntry"} );
		    functionManager.put(menuItemPortTrunkingAggrePortInfoUnit, 
				new Object[] {snmpPortModules[getGroupIndex()-1], "run",
				port, "dot3adAggPortEntry"} );
	}
		    
        // Port-independent views go to TabDialog in both modes.
        functionManager.put(menuItemPortInterfaceAdditionalInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlIfInterfaces"} });
        functionManager.put(menuItemPortErrorStatsPrivate,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot3HCStatsTable"} });
        functionManager.put(menuItemPortLockBasic,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] { "swIfPortLockSupport.0", "swIfPortLockActionSupport.0",
                "swIfPortLockTrapSupport.0" } });
        functionManager.put(menuItemPortLockInterfaces,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "swIfPortLockIfRangeEntry"} });
        functionManager.put(menuItemPortTrunkingBasicInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlDot3adAgg.0"} });
        functionManager.put(menuItemPortTrunkingBalanceCriteria,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlDot3adAggBalanceEntry"} });
        functionManager.put(menuItemPortTrunkingAggreInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot3adAggTable"} });
        functionManager.put(menuItemPortTrunkingAggrePortList,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot3adAggPortListTable"} });
        functionManager.put(menuItemPortStormControlBasicInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlStormCtrl.0" } });
    }

    /**
     * メニューのサブメニューを取得する.
     *
     * @return メニューのサブメニュー
     */
    public synchronized JMenu[] getSubMenu() {
		// Returns a new array on each call, but its elements are this helper's own menu fields, so
		// changes made through them change this helper's menus. The order is Agent, Routing,
		// Bridge, IGMP, Security, RMON, Port.
		return new JMenu[] { menuAgent, menuRouting, menuBridge, menuIGMP, menuSecurity, menuRMON, menuPort };
    }
        
    /**
     * 指定したメニューにサブメニューを追加する.
     * @param menu メニュー
     */
    public void appendSubMenu(JMenu menu) {    
    
	    // Each helper compares menu's label with one top-level label and does nothing when they
	    // differ, so any menu can be passed here.
	    appendAgentPortSubMenu(menu);
	    appendBridgeSubMenu(menu);
	    appendSecuritySubMenu(menu);
	    appendPortSubMenu(menu);
	}
    	
	/**
	 * In a menu labelled like Agent, finds a direct submenu labelled like Device Info and hands it
	 * to appendAgentPort. The instanceof check skips plain items and separators among the
	 * components.
	 */
	private void appendAgentPortSubMenu(JMenu menu) {
		String menuLabel = menu.getText();
        if (menuLabel.equals(menuAgent.getText())) {
            Component[] menuItems = menu.getMenuComponents();
            for(int i=0; i<menuItems.length; i++) {
                if (menuItems[i] instanceof JMenu) {
                    // The later cast back to JMenu cannot fail, because of the instanceof test
                    // above.
                    JMenuItem menuItem = (JMenu)menuItems[i];
                    String label = menuItem.getText();
                    if(label.equals(menuItemAgentDeviceInfo.getText())) {
                        appendAgentPort((JMenu)menuItem);
            		}
        		}
	    	}
        }
	}
    /**
     * Rechecks the Device Info label, then walks its items to the one labelled like Physical
     * Description.
     */
    private void appendAgentPort(JMenu menu) {
    	String menuLabel = menu.getText();
        if (menuLabel.equals(menuItemAgentDeviceInfo.getText())) {
		    int count = menu.getItemCount();
		    for (int i=0; i<count; i++) {
		        JMenuItem menuItem = menu.getItem(i);
		        String label = menuItem.getText();
	        	if (label.equals(menuItemAgentDeviceInfoPhyDescription.getText())) {
	            	// The cast assumes the matching item is a JMenu; a plain item with that label
	            	// would throw ClassCastException.
	            	appendAgentDevicePortAttri((JMenu)menuItem);
        		}       
	    	}
    	}
    
	}
    
    /**
     * Adds the shared unit port-attribute item to every item labelled like Port Attributes. A
     * Swing component has at most one parent, so each add removes the item from any menu it was in
     * before, including this helper's own tree.
     */
    private void appendAgentDevicePortAttri(JMenu menu) {
		for (int i=0; i<menu.getItemCount(); i++) {
	    	JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(menuItemAgentDevicePortAttri.getText())) {
		    	// menuItem is typed JMenuItem, so this compiles as Container.add(Component). When
		    	// the item is a JMenu at run time, JMenu's override places the component in its
		    	// pop-up menu.
		    	menuItem.add(menuItemAgentDevicePortAttriUnit);
			}
		}    
    
	}

    /**
     * Portのサブメニュー追加.
     * @param menu メニュー
     */
    private void appendPortSubMenu(JMenu menu) {
        // Dispatches on the label of each direct JMenu child of a menu labelled like Port. Simple
        // holders receive their unit item directly; compound holders go to a helper that looks one
        // level deeper. Labels are compared with equals, so the foreign menu needs exactly the
        // texts setMenuLabel gave this helper's nodes.
        String menuLabel = menu.getText();
        if (menuLabel.equals(menuPort.getText())) {
            Component[] menuItems = menu.getMenuComponents();
            for(int i=0; i<menuItems.length; i++) {
                if (menuItems[i] instanceof JMenu) {
                    JMenuItem menuItem = (JMenu)menuItems[i];
                    String label = menuItem.getText();
                    // Utilization, Detail Info, Enable and Disable holders contain only their unit
                    // item, so it is added without a helper.
                    if(label.equals(menuItemPortUtilization.getText())) {
                        ((JMenu)menuItem).add(menuItemPortUtilizationUnit);
            	    } else if(label.equals(menuItemPortInterface.getText())) {
                        appendPortInterface((JMenu)menuItem);
            	    } else if(label.equals(menuItemPortError.getText())) {
                        appendPortError((JMenu)menuItem);
            	    } else if(label.equals(menuItemPortDetailPortConfig.getText())) {
                        ((JMenu)menuItem).add(menuItemPortDetaiPortConfiglUnit);
            	    } else if(label.equals(menuItemPortSpanningTree.getText())) {
                        // Spanning Tree Info nests STP and MSTP, and appendPortSpanningTree
                        // handles both of those children.
                        appendPortSpanningTree((JMenu)menuItem);
            	    } else if(label.equals(menuItemPortSpanningTree.getText())) {
                        appendPortSpanningTreeMSTP((JMenu)menuItem);
            	    } else if(label.equals(menuItemPortMacControl.getText())) {
                        appendPortMacControl((JMenu)menuItem);
				    } else if(label.equals(menuItemPortTrunking.getText())) {
				        appendPortTrunking((JMenu)menuItem);
            	    } else if(label.equals(menuItemPortStormControl.getText())) {
                        appendPortStormControl((JMenu)menuItem);
            	    } else if(label.equals(menuItemPortEnable.getText())) {
                        ((JMenu)menuItem).add(menuItemPortEnableUnit);
            	    } else if(label.equals(menuItemPortDisable.getText())) {
                        ((JMenu)menuItem).add(menuItemPortDisableUnit);
            		}
        	    }
			}
		}
	}
	
    /**
     * Inside Interface Info only the Standard holder gets a unit item; Additional Info does not
     * depend on a port and is left alone.
     */
    private void appendPortInterface(JMenu menu) {
        String menuLabel = menu.getText();
        if (menuLabel.equals(menuItemPortInterface.getText())) {
            int count = menu.getItemCount();
            for (int i=0; i<count; i++) {
                JMenuItem menuItem = menu.getItem(i);
	    		String label = menuItem.getText();
	            if (label.equals(menuItemPortInterfaceStandard.getText())) {
					((JMenu)menuItem).add(menuItemPortInterfaceStandardUnit);
        		}
    		}
		}
	}

    /**
     * Inside Error Statistics only the Standard holder gets its unit item; the Additional Info
     * item is left alone.
     */
    private void appendPortError(JMenu menu) {
        String menuLabel = menu.getText();
        if (menuLabel.equals(menuItemPortError.getText())) {
            int count = menu.getItemCount();
            for (int i=0; i<count; i++) {
                JMenuItem menuItem = menu.getItem(i);
	    		String label = menuItem.getText();
	            if (label.equals(menuItemPortErrorStatsStandard.getText())) {
					((JMenu)menuItem).add(menuItemPortErrorStatsStandardUnit);
				}
    		}
		}
	}
    
    /**
     * Sends the STP child of Spanning Tree Info to appendPortSTPStandardAddtional and the MSTP
     * child to appendPortSpanningTreeMSTP.
     */
    private void appendPortSpanningTree(JMenu menu) {
        String menuLabel = menu.getText();
        if (menuLabel.equals(menuItemPortSpanningTree.getText())) {
            int count = menu.getItemCount();
            for (int i=0; i<count; i++) {
                JMenuItem menuItem = menu.getItem(i);
	    		String label = menuItem.getText();
                if (label.equals(menuItemPortSpanningTreeSTP.getText())) {
					appendPortSTPStandardAddtional((JMenu)menuItem);
				} else if (label.equals(menuItemPortSpanningTreeMSTP.getText())) {
					appendPortSpanningTreeMSTP((JMenu)menuItem);
				}
    		}
		}
	}
    /**
     * Moves the Standard and Additional Info unit items under the matching STP children; each
     * shared item leaves whichever menu held it.
     */
    private void appendPortSTPStandardAddtional(JMenu menu) {
		for (int i=0; i<menu.getItemCount(); i++) {
	    	JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(menuItemPortSpanningTreeSTPStandard.getText())) {
		    	menuItem.add(menuItemPortSpanningTreeSTPStandardUnit);
			} else if(menuItem.getText().equals(menuItemPortSpanningTreeSTPAdditional.getText())) {
			 	menuItem.add(menuItemPortSpanningTreeSTPAdditionalUnit);
			}
		}    
    
	}
	    
    /**
     * Moves the MSTI and CIST unit items under the matching MSTP children, matched by label.
     */
    private void appendPortSpanningTreeMSTP(JMenu menu) {
		for (int i=0; i<menu.getItemCount(); i++) {
	    	JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(menuItemPortSpanningTreeMSTPMsti.getText())) {
		    	menuItem.add(menuItemPortSpanningTreeMSTPMstiUnit);
			} else if(menuItem.getText().equals(menuItemPortSpanningTreeMSTPCist.getText())) {
			 	menuItem.add(menuItemPortSpanningTreeMSTPCistUnit);
			}
		}    
    
	}
	
	/**
	 * Under MAC Control, the Sublayer and PAUSE holders each receive their own unit item.
	 */
	private void appendPortMacControl(JMenu menu) {
		String menuLabel = menu.getText();
		if (menuLabel.equals(menuItemPortMacControl.getText())) {
		    int count = menu.getItemCount();
		    for (int i=0; i<count; i++) {
		        JMenuItem menuItem = menu.getItem(i);
		        String label = menuItem.getText();
		        if (label.equals(menuItemPortMacControlSublayer.getText())) {
					((JMenu)menuItem).add(menuItemPortMacControlSublayerUnit);
				} else if (label.equals(menuItemPortMacControlPause.getText())) {
					((JMenu)menuItem).add(menuItemPortMacControlPauseUnit);
				}
	    	}
		}
	}
	
	/**
	 * Under Port Trunking only Aggregation Port Info has a per-port variant; the four device-wide
	 * items are skipped.
	 */
	private void appendPortTrunking(JMenu menu) {
		String menuLabel = menu.getText();
		if (menuLabel.equals(menuItemPortTrunking.getText())) {
		    int count = menu.getItemCount();
		    for (int i=0; i<count; i++) {
		        JMenuItem menuItem = menu.getItem(i);
		        String label = menuItem.getText();
		        if (label.equals(menuItemPortTrunkingAggrePortInfo.getText())) {
					((JMenu)menuItem).add(menuItemPortTrunkingAggrePortInfoUnit);
				}
	    	}
		}
	}
	
	/**
	 * Under Storm Control, Protection and Group get their unit items; Basic Info does not depend
	 * on a port and is skipped.
	 */
	private void appendPortStormControl(JMenu menu) {
		String menuLabel = menu.getText();
		if (menuLabel.equals(menuItemPortStormControl.getText())) {
		    int count = menu.getItemCount();
		    for (int i=0; i<count; i++) {
		        JMenuItem menuItem = menu.getItem(i);
		        String label = menuItem.getText();
		        if (label.equals(menuItemPortStormControlProtection.getText())) {
					((JMenu)menuItem).add(menuItemPortStormControlProtectionUnit);
		        } else if (label.equals(menuItemPortStormControlGroup.getText())) {
					((JMenu)menuItem).add(menuItemPortStormControlGroupUnit);
	        	}
	    	}
		}
	}
    
    /**
     * Bridgeのサブメニュー追加.
     * @param menu メニュー
     */
    private void  appendBridgeSubMenu(JMenu menu) {
        // In a menu labelled like Bridge, sends the Spanning Tree Info submenu on towards its MSTP
        // VLAN Info holder, and gives the top-level Statistics holder its unit item directly.
        String menuLabel = menu.getText();
        if (menuLabel.equals(menuBridge.getText())) {
            Component[] menuItems = menu.getMenuComponents();
            for(int i=0; i<menuItems.length; i++) {
                if (menuItems[i] instanceof JMenu) {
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
     * Rechecks the Spanning Tree Info label, then passes its MSTP child on to
     * appendBridgeMstpVlan.
     */
    private void appendBridgeMSTP(JMenu menu) {
        String menuLabel = menu.getText();
        if (menuLabel.equals(menuItemBridgeSpanningTree.getText())) {
            int count = menu.getItemCount();
            for (int i=0; i<count; i++) {
                JMenuItem menuItem = menu.getItem(i);
                String label = menuItem.getText();
                if (label.equals(menuItemBridgeMstp.getText())) {
                    appendBridgeMstpVlan((JMenu)menuItem);
                }
            }
        }
    }

    /**
     * Moves the unit VLAN Info item under every child labelled like VLAN Info.
     */
    private void appendBridgeMstpVlan(JMenu menu) {
        for (int i=0; i<menu.getItemCount(); i++) {
            JMenuItem menuItem = menu.getItem(i);
            if (menuItem.getText().equals(menuItemBridgeMstpVLANInfo.getText())) {
                menuItem.add(menuItemBridgeMstpVLANInfoUnit);
            }
        }
    }
    
    /**
     * Securityのサブメニュー追加.
     * @param menu メニュー
     */
    private void  appendSecuritySubMenu(JMenu menu) {
        // In a menu labelled like Security, finds the Port-based Authentication submenu and passes
        // it to appendSecurityPortBased.
        String menuLabel = menu.getText();
        if (menuLabel.equals(menuSecurity.getText())) {
            Component[] menuItems = menu.getMenuComponents();
            for(int i=0; i<menuItems.length; i++) {
                if (menuItems[i] instanceof JMenu) {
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
     * Matches each of the five port-based holders by label and moves the corresponding unit item
     * into it.
     */
    private void appendSecurityPortBased(JMenu menu) {
        for (int i=0; i<menu.getItemCount(); i++) {
            JMenuItem menuItem = menu.getItem(i);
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
    
	/**
	 * Names a unit item after the module selected by getGroupIndex(). It rereads the module list,
	 * and when the 1-based position equals the group index it takes the module number stored
	 * there. For example, modules ["1", "3", "4"] with group index 2 give "Unit 3". A group index
	 * of 0 or beyond the list leaves the text unchanged.
	 */
	private void setMenuBoxLabel(JMenuItem menuItem) {
		int i = 1;

		ArrayList moduleIndex = getModuleIndex();
    	for ( i=1; i<=moduleIndex.size() ; i++) {
	    	if ( i == getGroupIndex()) {
				// The loop variable is overwritten with the module number and the loop is left
				// immediately, so the reassignment never affects the iteration.
				i = Integer.parseInt(((moduleIndex.get(i-1)).toString()));
		    	menuItem.setText("Unit " + i);
		    	break;
	    	}
		}
	}

	/**
	 * Adds per-port views for the clicked port to a PartsRJ45 or PartsFoil control's pop-up; any
	 * other control returns at once. Each call builds new items and new functionManager entries.
	 * All are bound to snmpPorts[getGroupIndex()-1] and the selected port instead of -1.
	 */
	public void appendContextMenu(PartsControl control, int selectPort) {
		if(!((control instanceof PartsRJ45) || (control instanceof PartsFoil))) { 
			return;
		}
		// The selected port is boxed once and shared by every entry below; for example, selectPort
		// 5 makes every entry carry Integer 5.
		Integer port = new Integer(selectPort);
	    getSuffix();
        // Items are appended to the control's existing pop-up, after whatever it already holds.
        JPopupMenu popupMenu = control.getPopupMenu();
        
	    // メニューアイテムの製作
	   	JMenuItem contextMenuItemPortUtilization = new JMenuItem();
	    // Local items, not fields, so the append* helpers never match or move them; only the
	    // pop-up and functionManager hold them.
	    JMenu contextMenuPortInterfaceInfo = new JMenu();
	  	JMenuItem contextMenuPortInterfaceInfoStandard  = new JMenuItem();
	  	JMenu contextMenuPortErrorStatistics = new JMenu(); 
	    JMenuItem contextMenuPortErrorStatisticsStandard = new JMenuItem(); 
	    JMenuItem contextMenuItemPortDetail =  new JMenuItem();	    
	   	JMenu contextMenuPortSTP = new JMenu();
        JMenuItem contextMenuPortSTPStandard = new JMenuItem();
        JMenuItem contextMenuPortSTPAdditional = new JMenuItem();  
	    JMenu contextMenuPortMSTP = new JMenu();
        JMenuItem contextMenuPortMSTPMsti = new JMenuItem();
        JMenuItem contextMenuPortMSTPCist = new JMenuItem();
		JMenuItem contextMenuItemPortEnable =  new JMenuItem();	    
	    JMenuItem contextMenuItemPortDisable = new JMenuItem();
        JMenu contextMenuPortMAC = new JMenu();  
        JMenuItem contextMenuPortMACSublayer = new JMenuItem();
        JMenuItem contextMenuPortMACPause = new JMenuItem();
        JMenu contextMenuPortTrunk = new JMenu();
        JMenuItem contextMenuPortTrunkAggregate = new JMenuItem();
        JMenu contextMenuPortStorm = new JMenu();
        JMenuItem contextMenuPortStormProtection = new JMenuItem();
        JMenuItem contextMenuPortStormGroup = new JMenuItem();

        
	    // メニューの名前
	    setMenuLabel(contextMenuItemPortUtilization, "Utilization");
	    setMenuLabel(contextMenuPortInterfaceInfo, "Interface Info");	    
	    setMenuLabel(contextMenuPortInterfaceInfoStandard, "Standard");
	    setMenuLabel(contextMenuPortErrorStatistics, "Error Statistics");
	    setMenuLabel(contextMenuPortErrorStatisticsStandard, "Standard");
	    setMenuLabel(contextMenuItemPortDetail, "Detail Info");	    
        setMenuLabel(contextMenuPortSTP, "STP");
        setMenuLabel(contextMenuPortSTPStandard, "Standard");     
        setMenuLabel(contextMenuPortSTPAdditional, "Additional Info"); 
        setMenuLabel(contextMenuPortMSTP, "MSTP");
        setMenuLabel(contextMenuPortMSTPMsti, "MSTI");
        setMenuLabel(contextMenuPortMSTPCist, "CIST");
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
        
	    // アイテムをメニューに貼り付け
        popupMenu.add(contextMenuItemPortUtilization);
        popupMenu.addSeparator(); 
        popupMenu.add(contextMenuPortInterfaceInfo);
      	contextMenuPortInterfaceInfo.add(contextMenuPortInterfaceInfoStandard);

        
      	popupMenu.add(contextMenuPortErrorStatistics);
      	contextMenuPortErrorStatistics.add(contextMenuPortErrorStatisticsStandard);
        
        popupMenu.add(contextMenuItemPortDetail);
        
        // Unlike the menu bar, STP and MSTP sit directly on the pop-up rather than under a
        // Spanning Tree node.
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

		
 		// action listener の登録 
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
        
 		// アクション時の処理  
        functionManager.put(contextMenuItemPortUtilization,
            new Object[] {snmpPorts[getGroupIndex()-1], "run", port, "utilization"} );
	  // These entries index snmpPorts, the array built with 25 extra slots, not snmpPortModules. A
	  // group index outside 1 to the module count throws here, after the items are already in the
	  // pop-up.
	  functionManager.put(contextMenuPortInterfaceInfoStandard,
            new Object[] {snmpPorts[getGroupIndex()-1], "run", port, "ifXEntry"} );                
	  functionManager.put(contextMenuPortErrorStatisticsStandard,
            new Object[] {snmpPorts[getGroupIndex()-1], "run", port, "dot3StatsEntry"} );                
	  functionManager.put(contextMenuItemPortDetail, 
            new Object[] {snmpPorts[getGroupIndex()-1], "run", port, "swIfEntry"} );
	  functionManager.put(contextMenuPortSTPStandard,
            new Object[] {snmpPorts[getGroupIndex()-1], "run", port, "dot1dStpExtPortEntry"} );                
	  functionManager.put(contextMenuPortSTPAdditional, 
            new Object[] {snmpPorts[getGroupIndex()-1], "run", port, "rldot1dStpPortEntry"} );                   
	  functionManager.put(contextMenuPortMSTPMsti,
            new Object[] {snmpPorts[getGroupIndex()-1], "run", port, "rldot1sMstpInstancePortEntry.1"} );                
	  functionManager.put(contextMenuPortMSTPCist,
            new Object[] {snmpPorts[getGroupIndex()-1], "run", port, "rldot1sMstpExtPortEntry"} );     
	  // Enable and Disable write ifAdminStatus for the clicked port through snmpSet with PORT_UP
	  // or PORT_DOWN.
	  functionManager.put(contextMenuItemPortEnable, 
            new Object[] {snmpPorts[getGroupIndex()-1], "snmpSet", port, "ifAdminStatus", PORT_UP });                
	  functionManager.put(contextMenuItemPortDisable,
            new Object[] {snmpPorts[getGroupIndex()-1], "snmpSet", port, "ifAdminStatus", PORT_DOWN });                   
	  functionManager.put(contextMenuPortMACSublayer,
            new Object[] {snmpPorts[getGroupIndex()-1], "run", port, "dot3ControlEntry"} );                
	  functionManager.put(contextMenuPortMACPause,
            new Object[] {snmpPorts[getGroupIndex()-1], "run", port, "dot3PauseEntry"} );     
	  functionManager.put(contextMenuPortTrunkAggregate,
            new Object[] {snmpPorts[getGroupIndex()-1], "run", port, "dot3adAggPortEntry"} );                                 
	  functionManager.put(contextMenuPortStormProtection,
            new Object[] {snmpPorts[getGroupIndex()-1], "run", port, "rlStormCtrlEntry"} );                
	  functionManager.put(contextMenuPortStormGroup,
            new Object[] {snmpPorts[getGroupIndex()-1], "run", port, "rlStormCtrlGroupEntry" } );     

	  
    }
    
	/**
	 * Scans rlStackCurrentUnitId.0 to .6 and counts replies of 6 or less; when the count reaches
	 * getGroupIndex(), it returns that reply. For example, with group index 2, a failed read at 0,
	 * reply 1 at 1 and reply 3 at 2 return 3. If the count never reaches the group index, it
	 * returns 0, which callers in this class treat as stand-alone.
	 */
	private int getStackID() {
		SnmpVariable var = null;
		int count = 0;
		int value = 0;
		int stackID = 0;
		
		// Runs from 0 to MAX_STACK_NUM inclusive, seven read attempts, unlike getModuleIndex,
		// which starts at 1.
		for (int i=0; i<= MAX_STACK_NUM; i++) {
			try {
				var = SnmpAccess.snmpGet("rlStackCurrentUnitId." + i);
				// A missing or non-numeric reply throws and is skipped by the empty catch without
				// being counted.
				value = Integer.parseInt(var.getStringValue());
				if (value <= MAX_STACK_NUM) {
					count++;
				} 
				// Checked after every successful read, counted or not. With a group index of 0,
				// the first reply above 6 that comes before any counted reply is returned.
				if(count == getGroupIndex()) {
					stackID = value;
					break;
				}
			} catch (Exception e) {
			}
		}
		return stackID;
	}
 
	/**
	 * Adds unit-level actions to a PartsReset or PartsRS232C control's pop-up; any other control
	 * returns at once.
	 */
	public void appendContextMenu(PartsControl control) {
		if(!((control instanceof PartsReset) || (control instanceof PartsRS232C))) { 
			return;
		}
		
        JPopupMenu popupMenu = control.getPopupMenu();
        
	    // メニューアイテムの製作
	    if(control instanceof PartsReset) {
	    	// オブジェクトの生成
		    JMenuItem contextMenuItemAgentReset = new JMenuItem();
	        // メニューの名前
	        setMenuLabel(contextMenuItemAgentReset, "Unit Reset");
	        // アイテムをメニューに貼り付け
	        popupMenu.add(contextMenuItemAgentReset);
			// action listener の登録 
			contextMenuItemAgentReset.addActionListener(this);
			// アクション時の処理 
			if(getStackID() == 0) {
		        // Stand-alone devices reset through rndAction.0 with RESET, the same call as the
		        // Agent menu's Reset item.
		        functionManager.put(contextMenuItemAgentReset,
		            new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rndAction.0", RESET});
            } else {
		        // A stack unit writes its stack ID to rlPhdStackReloadUnit.0, e.g. Long 3 for unit
		        // 3. The value comes from a second getStackID() scan, separate from the one in the
		        // condition.
		        functionManager.put(contextMenuItemAgentReset,
		            new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rlPhdStackReloadUnit.0", new Long(getStackID())});
			}
        } 
        // A separate if rather than else, so this test runs even after the reset items were added.
        if(control instanceof PartsRS232C) {
	    	// オブジェクトの生成
		    JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
           	// New item objects are needed because a Swing item has only one parent; reusing the
           	// Agent menu's Telnet and WEB Browser items would pull them out of that menu.
           	JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
	        // メニューの名前
	        setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
    	    setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
	        // アイテムをメニューに貼り付け
	        popupMenu.add(contextMenuItemAgentTelnet);
        	popupMenu.add(contextMenuItemAgentWebBrowser);
			// action listener の登録 
			contextMenuItemAgentTelnet.addActionListener(this);
			contextMenuItemAgentWebBrowser.addActionListener(this);
	
			// アクション時の処理 
	        functionManager.put(contextMenuItemAgentTelnet, 
    	        new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" } );
        	functionManager.put(contextMenuItemAgentWebBrowser,
            	new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" } );
    	}
    }
}
