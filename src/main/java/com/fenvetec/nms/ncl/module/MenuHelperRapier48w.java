/*
 * Builds the pull-down menus and per-part popup menus of an SNMP console for one device, and
 * records what each clickable item runs. The constructor probes bridge port numbers, picks the
 * forwarding-database layout, then calls init(), which creates the SnmpPort objects and fills
 * seven top-level menus. Leaf items take this object as ActionListener, except the enhanced
 * forwarding-database view, and get an Object[] descriptor in the inherited functionManager map: a
 * target (class name or SnmpPort), a method name, and arguments such as MIB names or a port.
 * getSubMenu returns the top-level menus, and the appendContextMenu overloads add items to a
 * part's popup on demand.
 */
package com.fenvetec.nms.ncl.module;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsAUI;
import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsSYNC;
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Menu helper for one device model. getMaxPortCount comes from MenuHelperBase, and setMenuLabel,
 * functionManager, PORT_UP and PORT_DOWN are inherited as well. The JMenu and JMenuItem fields
 * below are created by field initializers, which run after super() returns and before the rest of
 * the constructor body, so they already exist when init() wires them together. The two static FDB
 * fields are shared by every instance, so the values written by the most recent constructor are
 * the ones any instance sees.
 */
public class MenuHelperRapier48w extends MenuHelperBase implements MenuHelperPartsID {
	 
	/**
	 * Table name passed to FdbActionHandler; the standard forwarding-database view names the same
	 * table through its own string literal, so a rename has to be made in both places.
	 */
	private static final String FDBTABLE = "dot1dTpFdbTable";
	/**
	 * Serves two roles: the upper bound of the dot1dTpPort probe in getExistingPorts (indexes 1 to
	 * 50) and the maxPortCount threshold at or above which the forwarding database gets the
	 * enhanced handler.
	 */
	private static final int MIN_PORT = 50;
	/**
	 * Static, so shared by every instance; assigned only by a constructor whose maxPortCount
	 * reaches MIN_PORT, and then used as the listener of the Enhanced View item.
	 */
	private static FdbActionHandler fdbActionHandler;
	/**
	 * Static flag written by each constructor before init() runs and read by initLANWANMenu to
	 * choose between the two-view submenu and a single plain item.
	 */
	private static boolean fdbIsSupported;
	/**
	 * Target of the RJ45/AUI popup descriptors; created in init() with getMaxPortCount() entries
	 * and kept as a separate object from snmpPortIfIndex even though both are sized the same.
	 */
	private transient SnmpPort snmpPort = null;

	/**
	 * Values written to restart.0 by the reset items: warm sends 1 and cold sends 2, boxed as Long
	 * so they can sit in an Object[] descriptor next to strings.
	 */
	public static final Long AT_SWITCH_RESET_WARM = new Long(1);
	public static final Long AT_SWITCH_RESET_COLD = new Long(2);
	/**
	 * Same object name that initAgentMenu builds from MAX_BOARD_NUMBER plus ".0"; the Total Boards
	 * item also names it through a literal.
	 */
	public static final String MIB_MAX_BOARD = "arBoardMaxIndex.0";
	/**
	 * Prefix for the per-board position count; initAgentMenu appends ".1" through ".6" to read
	 * board 1 through board 6.
	 */
	public static final String MIB_INT_POS = "arBoardTotalPositions";
	private int portIfIndex = 0;
	/**
	 * Joined with ".0" when initAgentMenu reads the board count that selects the
	 * physical-interface layout.
	 */
	private static final String MAX_BOARD_NUMBER = "arBoardMaxIndex";
	/**
	 * Prefix for the probe in getExistingPorts, which appends the loop index to form dot1dTpPort.1
	 * through dot1dTpPort.50.
	 */
	private static final String MIB_PORT_COUNT = "dot1dTpPort";
	private transient int maxBoardCount;
	/**
	 * Raw Vector of Integer port numbers, filled once by getExistingPorts in probe order and then
	 * passed to the FdbActionHandler constructor.
	 */
	private Vector portNumbers = new Vector();
	private int switchPorts;
	private int bridgePorts;
	private int statsIndex;
	/**
	 * Allocated in init() with one slot per port reported by getMaxPortCount().
	 */
	private int[] bridgePortIfIndexes;

	private int bridgePortCount = 0;
	private int swiPortCount = 0;
	private boolean isFrameRelay = false;
	private boolean frameRelaySupported,hasISDN,hasRps;
	
	/**
	 * The declarations below are indented to mirror the menu tree the init methods assemble; the
	 * indentation only documents the intent, and the real nesting comes solely from the add calls
	 * in each init method.
	 */
	JMenu menuAgent                                 = new JMenu();
		JMenu menuAgentSysInfo                          = new JMenu();
			JMenuItem menuItemAgentSysStandard              = new JMenuItem();
			JMenu menuAgentSysEnterprise                    = new JMenu(); 
				JMenuItem menuItemAgentSysEntCPU                = new JMenuItem(); 
				JMenuItem menuItemAgentSysEntPowerSupplyInfo    = new JMenuItem(); 
				JMenuItem menuItemAgentSysEntFanAndPowerSupply  = new JMenuItem(); 
				JMenuItem menuItemAgentSysEntTemp               = new JMenuItem(); 
		JMenu menuAgentHostResources                    = new JMenu();
			JMenuItem menuItemAgentHRSysInfo                = new JMenuItem();
			JMenuItem menuItemAgentHRStorage                = new JMenuItem();
			JMenuItem menuItemAgentHRDevices                = new JMenuItem();
		JMenu menuAgentHardwareInfo                     = new JMenu();
			JMenuItem menuItemAgentHWTotalBoards            = new JMenuItem();
			JMenuItem menuItemAgentHWBoardInfo              = new JMenuItem();
			JMenuItem menuItemAgentHWSlotInfo               = new JMenuItem();
			JMenuItem menuItemAgentHWPhyInt                 = new JMenuItem();
			/**
			 * Two alternative forms for physical interfaces: the single menuItemAgentHWPhyInt is
			 * used when the device reports one or two boards, and this submenu with per-board
			 * items is used for three to six boards.
			 */
			JMenu menuAgentHWPhyInt                         = new JMenu();
				JMenuItem menuItemAgentHWPhyInt1                = new JMenuItem();
				JMenuItem menuItemAgentHWPhyInt2                = new JMenuItem();
				JMenuItem menuItemAgentHWPhyInt3                = new JMenuItem();
				JMenuItem menuItemAgentHWPhyInt4                = new JMenuItem();
				JMenuItem menuItemAgentHWPhyInt5                = new JMenuItem();
				JMenuItem menuItemAgentHWPhyInt6                = new JMenuItem();
		JMenu menuAgentFirmwareInfo                     = new JMenu();
			JMenuItem menuItemAgentFWInstall                = new JMenuItem();
			JMenuItem menuItemAgentFWInstHist               = new JMenuItem();
			JMenuItem menuItemAgentFWConfig                 = new JMenuItem();
			JMenuItem menuItemAgentFWLicense                = new JMenuItem();
		JMenu menuAgentFileSys                          = new JMenu();
			JMenuItem menuItemAgentFileSysTotal             = new JMenuItem();
			JMenuItem menuItemAgentFileSysList              = new JMenuItem();
		JMenu menuAgentLoader                           = new JMenu();
			JMenuItem menuItemAgentLoaderStatus             = new JMenuItem();
			JMenuItem menuItemAgentLoaderParams             = new JMenuItem();
		JMenu menuAgentLLDP                             = new JMenu();
			JMenu menuAgentLLDPConfig                       = new JMenu();
				JMenuItem menuItemAgentLLDPConfigGen            = new JMenuItem();
				JMenuItem menuItemAgentLLDPConfigPort           = new JMenuItem();
			JMenu menuAgentLLDPStat                         = new JMenu(); 
				JMenuItem menuItemAgentLLDPStatRemote           = new JMenuItem();
				JMenuItem menuItemAgentLLDPStatPortTx           = new JMenuItem();
				JMenuItem menuItemAgentLLDPStatPortRx           = new JMenuItem();
			JMenu menuAgentLLDPLocData                      = new JMenu();
				JMenuItem menuItemAgentLLDPLocDataGen           = new JMenuItem();
				JMenuItem menuItemAgentLLDPLocDataPort          = new JMenuItem();
				JMenuItem menuItemAgentLLDPLocDataMgmt          = new JMenuItem();
		JMenuItem menuItemAgentResetCold                = new JMenuItem();
		JMenuItem menuItemAgentResetWarm                = new JMenuItem();
		JMenuItem menuItemAgentResetInfo                = new JMenuItem();
		JMenuItem menuItemAgentTelnet                   = new JMenuItem();
		JMenuItem menuItemAgentWebBrowser               = new JMenuItem();
	JMenu menuRouting                               = new JMenu();
		JMenu menuRoutingIP                             = new JMenu();
			JMenuItem menuItemRoutingIPARP                  = new JMenuItem();
			JMenuItem menuItemRoutingIPAddress              = new JMenuItem();
			JMenuItem menuItemRoutingIPRouteNum             = new JMenuItem();
			JMenuItem menuItemRoutingIPRoute                = new JMenuItem();
			JMenuItem menuItemRoutingIPStat                 = new JMenuItem();
		JMenu menuRoutingUDP                            = new JMenu();
			JMenuItem menuItemRoutingUDPListen              = new JMenuItem();
			JMenuItem menuItemRoutingUDPStat                = new JMenuItem();
		JMenu menuRoutingTCP                            = new JMenu();
			JMenuItem menuItemRoutingTCPConn                = new JMenuItem();
			JMenuItem menuItemRoutingTCPStat                = new JMenuItem();
		JMenuItem menuItemRoutingICMP                   = new JMenuItem();
		JMenuItem menuItemRoutingDHCPRangeInfo          = new JMenuItem();
		JMenu menuRoutingBGP                            = new JMenu(); 
			JMenuItem menuItemRoutingBGPGen                 = new JMenuItem(); 
			JMenuItem menuItemRoutingBGPPeer                = new JMenuItem(); 
			JMenuItem menuItemRoutingBGPPath                = new JMenuItem(); 	  
	JMenu menuLANWAN                                = new JMenu();
		JMenu menuLANWANBridge                          = new JMenu();
		/**
		 * Declared as a JMenu despite the menuItem prefix, because in the FDB-supported layout it
		 * holds the Standard View and Enhanced View items.
		 */
		JMenu menuItemBridgeDatabase                    = new JMenu();
			JMenuItem menuItemBridgeDatabaseStandardView    = new JMenuItem();
			JMenuItem menuItemBridgeDatabaseEnhancedView    = new JMenuItem();
		JMenuItem menuItemBridgeTimeInfo                = new JMenuItem();
		JMenuItem menuItemBridgeSpanningTreeInfo        = new JMenuItem();
		JMenuItem menuItemBridgeStats                   = new JMenuItem();
		JMenuItem menuItemBridgeBasicInfo               = new JMenuItem();
		JMenuItem menuItemBridgePortInfo                = new JMenuItem();
		JMenu menuLANWANISDN                            = new JMenu();
			JMenuItem menuItemISDNDetailInfo                = new JMenuItem();
			JMenuItem menuItemISDNCLIList                   = new JMenuItem();
			JMenuItem menuItemISDNActiveCall                = new JMenuItem();
			JMenuItem menuItemISDNLog                       = new JMenuItem();
			JMenuItem menuItemISDNAttachInfo                = new JMenuItem();
			JMenuItem menuItemISDNBChann                    = new JMenuItem();
			JMenuItem menuItemISDNBRIIntInfo                = new JMenuItem();
			JMenuItem menuItemISDNBRIChanInfo               = new JMenuItem();
			JMenuItem menuItemISDNPRIIntInfo                = new JMenuItem();
			JMenuItem menuItemISDNPRIChanInfo               = new JMenuItem();
		JMenu menuLANWANFr                              = new JMenu();
			JMenuItem menuItemFrDlcmi                       = new JMenuItem();
			JMenuItem menuItemFrCircuit                     = new JMenuItem();
			JMenuItem menuItemFrError                       = new JMenuItem();
		JMenu menuLANWANDS1                             = new JMenu();
			JMenuItem menuItemDS1Config                     = new JMenuItem();
			JMenu menuDS1NearEnd                            = new JMenu();
				JMenuItem menuItemNearEndStats                  = new JMenuItem();
				JMenuItem menuItemNearEndInterval               = new JMenuItem();
				JMenuItem menuItemNearEndTotal                  = new JMenuItem();
			JMenu menuDS1FarEnd                             = new JMenu();
				JMenuItem menuItemFarEndStats                   = new JMenuItem();
				JMenuItem menuItemFarEndInterval                = new JMenuItem();
				JMenuItem menuItemFarEndTotal                   = new JMenuItem();		 	  	 
	JMenu menuAvail                                 = new JMenu();
		JMenu menuAvailLB                               = new JMenu();
			JMenuItem menuItemAvailLBGenConfig              = new JMenuItem();
			JMenuItem menuItemAvailLBResInfo                = new JMenuItem();
			JMenuItem menuItemAvailLBResPool                = new JMenuItem();
			JMenuItem menuItemAvailLBVirtBalInfo            = new JMenuItem();
			JMenuItem menuItemAvailLBAffinity               = new JMenuItem();
			JMenuItem menuItemAvailLBConnections            = new JMenuItem();
		JMenu menuAvailPingPoll                         = new JMenu();
			JMenuItem menuItemPingStatus                    = new JMenuItem();
			JMenuItem menuItemPingParams                    = new JMenuItem();
			JMenuItem menuItemPingStats                     = new JMenuItem();
	JMenu menuSecurity                              = new JMenu();
		JMenu menuSecPortAuth                           = new JMenu();
			JMenuItem menuItemSecPAEAuthStatus              = new JMenuItem();
			JMenu menuSecPAEPortInfo                        = new JMenu();
				JMenuItem menuItemSecPAEPortInfoStandard        = new JMenuItem();
				JMenuItem menuItemSecPAEPortInfoEnterprise      = new JMenuItem();
			JMenu menuSecPAEAuthInfo                        = new JMenu();
				JMenuItem menuItemSecPAEAuthInfoStandard        = new JMenuItem();
				JMenuItem menuItemSecPAEAuthInfoEnterprise      = new JMenuItem();		
			JMenu menuSecPAEAuthStat                        = new JMenu();
				JMenuItem menuItemSecPAEAuthStatStandard        = new JMenuItem();
				JMenuItem menuItemSecPAEAuthStatEnterprise      = new JMenuItem();
			JMenuItem menuItemSecPAESuppConfig              = new JMenuItem();
			JMenuItem menuItemSecPAESuppStat                = new JMenuItem();
		JMenu menuSecMacAuth                            = new JMenu();
			JMenuItem menuItemSecMacPortInfo                = new JMenuItem();
			JMenuItem menuItemSecMacPortAuth                = new JMenuItem();
		JMenuItem menuItemSecFirewall                   = new JMenuItem();
	JMenu menuRMON                                  = new JMenu();
		JMenuItem menuItemRMONStat                      = new JMenuItem();
		JMenuItem menuItemRMONHist                      = new JMenuItem();
		JMenuItem menuItemRMONAlarm                     = new JMenuItem();
		JMenuItem menuItemRMONEventTable                = new JMenuItem();
		JMenuItem menuItemRMONEventLog                  = new JMenuItem();
	JMenu menuPort                                  = new JMenu();
		JMenuItem menuItemPortUtilization               = new JMenuItem();
		JMenuItem menuItemPortIntInfo                   = new JMenuItem();
		JMenu menuPortDetailInfo                        = new JMenu();
			JMenuItem menuItemPortDetDuplex                 = new JMenuItem();
			JMenuItem menuItemPortDetBWLimits               = new JMenuItem();
		JMenuItem menuItemPortError                     = new JMenuItem();
		JMenuItem menuItemPortSpanningTreeInfo          = new JMenuItem();
		JMenuItem menuItemPortMauInfo                   = new JMenuItem();
		JMenuItem menuItemPortMauAutoNegInfo            = new JMenuItem();
		JMenu menuPortTrunking                          = new JMenu();
			JMenuItem menuItemPortTrunkAggPort              = new JMenuItem();
			JMenuItem menuItemPortTrunkLACPStat             = new JMenuItem();
			JMenuItem menuItemPortTrunkLACPPort             = new JMenuItem();
		JMenuItem menuItemPortEnable                    = new JMenuItem();
		JMenuItem menuItemPortDisable                   = new JMenuItem();

    /**
     * Probes dot1dTpPort.1 through dot1dTpPort.50 with one SNMP get each and collects every
     * positive answer into portNumbers. Any exception thrown while reading an index, including a
     * NullPointerException if a get yields null, is swallowed, so that index is skipped and the
     * loop moves on. Values are not de-duplicated and keep probe order: if indexes 1, 2 and 5
     * answer 1, 2 and 5 and the rest fail, portNumbers becomes [1, 2, 5]. The fifty gets run one
     * after another inside the constructor, so construction time grows with SNMP latency.
     */
    private void getExistingPorts() {
        for (int j=1;j<=MIN_PORT;j++) {
            try {
                SnmpVariable ports=SnmpAccess.snmpGet(MIB_PORT_COUNT + "." + j);
                // getLongValue is narrowed with a plain int cast, so a value above
                // Integer.MAX_VALUE would wrap; ordinary port numbers pass through exactly.
                int existingPorts=(int)ports.getLongValue();
                // Zero and negative answers are dropped here, so only positive port numbers reach
                // portNumbers.
                if (existingPorts > 0) portNumbers.add(new Integer(existingPorts));
            } catch (Exception e) {}
        }
    }
      
    
	/**
	 * Runs the port probe, decides FDB support and builds all menus, so SnmpAccess must be able to
	 * reach the agent when this is constructed; initAgentMenu issues further gets for the board
	 * layout, and exceptions from those are not caught anywhere in this constructor.
	 */
	public MenuHelperRapier48w(SnmpStack snmpStack,int maxPortCount,
			int bridgePortCount,int swiPortCount, boolean hasRps,boolean isFrameRelay,
	 		boolean frameRelaySupported,boolean hasISDN) {
		// The base class receives the stack and port count first; init() later reads the count
		// back through getMaxPortCount() to size the SnmpPort objects and bridgePortIfIndexes.
		super(snmpStack, maxPortCount);
		this.switchPorts = switchPorts;
		this.bridgePorts = bridgePorts;
		this.statsIndex = statsIndex;
		// hasISDN is read later by initLANWANMenu, so it has to be stored before init() is called
		// at the end of the constructor.
		this.hasISDN=hasISDN;
		this.frameRelaySupported=frameRelaySupported;
		this.isFrameRelay=isFrameRelay;
        
		 // Runs before the FDB branch because FdbActionHandler is constructed with portNumbers and
		 // is meant to receive the probed ports.
		 getExistingPorts();
		 
		// if FDB table is supported, create FdbActionHandler object
		if (maxPortCount >= MIN_PORT) {
			// Example: maxPortCount 52 is at least MIN_PORT 50, so the enhanced view is wired to a
			// newly created FdbActionHandler; maxPortCount 26 takes the else branch. A qualifying
			// instance always replaces the static handler rather than reusing an earlier one.
			fdbIsSupported=true;
				fdbActionHandler= new FdbActionHandler(FDBTABLE,
				    portNumbers);
			
		} else {
			// Here fdbActionHandler keeps whatever value it already had; initLANWANMenu does not
			// touch it because it checks fdbIsSupported first.
			fdbIsSupported=false;
		}
		// Must come last: it reads fdbIsSupported and hasISDN, which the lines above set.
		init();
	}
	
	
	/**
	 * SnmpPort targets copied into descriptors by the menu methods; they stay null until init()
	 * creates them, and a descriptor keeps whatever reference the field held at the moment of the
	 * put. Marked transient, so Java serialization leaves them out.
	 */
	private transient SnmpPort snmpPortBase = null;
	private transient SnmpPort snmpPortBridge = null;
	private transient SnmpPort snmpSwitchPort = null;
	private transient SnmpPort snmpPortIfIndex = null;
	private transient SnmpPort snmpPorts = null;

		
	/**
	 * Creates every SnmpPort before any menu method runs, because those methods copy the field
	 * references into functionManager descriptors; building menus first would store null targets.
	 * It then fills the seven top-level menus in the same order getSubMenu returns them. Since
	 * this is protected and called from the constructor, an override in a subclass would run
	 * before that subclass's own field initializers.
	 */
	protected void init() {
                                
		 snmpPortIfIndex = new SnmpPort(super.getMaxPortCount());
		 // One entry fewer than the other port objects: with getMaxPortCount() of 52, snmpPorts is
		 // sized 51; it is the target of the three port-trunking items.
		 snmpPorts = new SnmpPort(super.getMaxPortCount() - 1);
		 snmpPortBase = new SnmpPort(super.getMaxPortCount());
		 snmpPort = new SnmpPort(super.getMaxPortCount());
		 // These two are sized from the bridgePortCount and swiPortCount fields rather than from
		 // getMaxPortCount().
		 snmpPortBridge = new SnmpPort(bridgePortCount);
		 snmpSwitchPort = new SnmpPort(swiPortCount);
		 // Length equals getMaxPortCount(); for 52 the valid indexes run 0 to 51.
		 bridgePortIfIndexes = new int[super.getMaxPortCount()];	
			
		initAgentMenu();
		initRoutingMenu();
		initLANWANMenu();
		initAvailability();
		initSecurityMenu();
		initRMONMenu();
		initPortMenu();
		
	}

	/**
	 * Agent menu: system, host-resource, hardware, firmware, file-system, loader and LLDP
	 * submenus, then reset and remote-access items. Labels are set first, then the tree is
	 * assembled, listeners attached and descriptors recorded. The final block queries the device
	 * for its board count and per-board position counts and adds the physical-interface entries,
	 * so this method performs SNMP gets, and any exception they throw propagates out of init() and
	 * the constructor.
	 */
	protected void initAgentMenu() {
    
		setMenuLabel(menuAgent,                 "Agent");
		setMenuLabel(menuAgentSysInfo,          "System Info");
		setMenuLabel(menuItemAgentSysStandard,        "Standard");
		setMenuLabel(menuAgentSysEnterprise,    "Enterprise");
		setMenuLabel(menuItemAgentSysEntCPU,          "CPU Utilization");
		setMenuLabel(menuItemAgentSysEntPowerSupplyInfo,        "Power Supply Info");
		setMenuLabel(menuItemAgentSysEntFanAndPowerSupply,      "Fan and Power Supply ");
		setMenuLabel(menuItemAgentSysEntTemp,         "Temperature");
		setMenuLabel(menuAgentHostResources,    "Host Resources");
		setMenuLabel(menuItemAgentHRSysInfo,          "General System Info");
		setMenuLabel(menuItemAgentHRStorage,          "Logical Storage Areas");
		setMenuLabel(menuItemAgentHRDevices,          "Devices");
		setMenuLabel(menuAgentHardwareInfo,     "Hardware Info");
		setMenuLabel(menuItemAgentHWTotalBoards,      "Total Boards");
		setMenuLabel(menuItemAgentHWBoardInfo,        "Board Info");
		setMenuLabel(menuItemAgentHWSlotInfo,         "Slot Info");
		setMenuLabel(menuAgentFirmwareInfo,     "Firmware Info");
		setMenuLabel(menuItemAgentFWInstall,          "Install Configurations");
		setMenuLabel(menuItemAgentFWInstHist,         "Install History");
		setMenuLabel(menuItemAgentFWConfig,           "Configuration File");
		setMenuLabel(menuItemAgentFWLicense,          "Release Licenses");
		setMenuLabel(menuAgentFileSys,          "File System");
		setMenuLabel(menuItemAgentFileSysTotal,       "Total Files");
		setMenuLabel(menuItemAgentFileSysList,        "File List");
		setMenuLabel(menuAgentLoader,           "Loader");
		setMenuLabel(menuItemAgentLoaderStatus,       "Load Status");
		setMenuLabel(menuItemAgentLoaderParams,       "Load Parameters");
		setMenuLabel(menuAgentLLDP,             "LLDP");
		setMenuLabel(menuAgentLLDPConfig,       "LLDP Configuration");
		setMenuLabel(menuItemAgentLLDPConfigGen,      "General Config");
		setMenuLabel(menuItemAgentLLDPConfigPort,     "Port Config");
		setMenuLabel(menuAgentLLDPStat,         "LLDP Statistics");
		setMenuLabel(menuItemAgentLLDPStatRemote,     "Remote Tables");
		setMenuLabel(menuItemAgentLLDPStatPortTx,     "Port Tx");
		setMenuLabel(menuItemAgentLLDPStatPortRx,     "Port Rx");
		setMenuLabel(menuAgentLLDPLocData,      "Local System Data");
		setMenuLabel(menuItemAgentLLDPLocDataGen,     "General Info");
		setMenuLabel(menuItemAgentLLDPLocDataPort,    "Port Info");
		setMenuLabel(menuItemAgentLLDPLocDataMgmt,    "Management Addresses");
		setMenuLabel(menuItemAgentResetCold,    "Reset Cold");
		setMenuLabel(menuItemAgentResetWarm,    "Reset Warm");
		setMenuLabel(menuItemAgentResetInfo,    "Reset Info");
		setMenuLabel(menuItemAgentTelnet,       "Telnet");
		setMenuLabel(menuItemAgentWebBrowser,   "WEB Browser");
		menuAgent.add(menuAgentSysInfo);
			menuAgentSysInfo.add(menuItemAgentSysStandard);
			menuAgentSysInfo.add(menuAgentSysEnterprise);
				menuAgentSysEnterprise.add(menuItemAgentSysEntCPU);
				menuAgentSysEnterprise.add(menuItemAgentSysEntPowerSupplyInfo);
				menuAgentSysEnterprise.add(menuItemAgentSysEntFanAndPowerSupply);
				menuAgentSysEnterprise.add(menuItemAgentSysEntTemp);
		menuAgent.add(menuAgentHostResources);
			menuAgentHostResources.add(menuItemAgentHRSysInfo);
			menuAgentHostResources.add(menuItemAgentHRStorage);
			menuAgentHostResources.add(menuItemAgentHRDevices);
		menuAgent.add(menuAgentHardwareInfo);
			menuAgentHardwareInfo.add(menuItemAgentHWTotalBoards);
			menuAgentHardwareInfo.add(menuItemAgentHWBoardInfo);
			menuAgentHardwareInfo.add(menuItemAgentHWSlotInfo);
		menuAgent.add(menuAgentFirmwareInfo);
			menuAgentFirmwareInfo.add(menuItemAgentFWInstall);
			menuAgentFirmwareInfo.add(menuItemAgentFWInstHist);
			menuAgentFirmwareInfo.add(menuItemAgentFWConfig);
			menuAgentFirmwareInfo.add(menuItemAgentFWLicense);
		menuAgent.add(menuAgentFileSys);
			menuAgentFileSys.add(menuItemAgentFileSysTotal);
			menuAgentFileSys.add(menuItemAgentFileSysList);
		menuAgent.add(menuAgentLoader);
			menuAgentLoader.add(menuItemAgentLoaderStatus);
			menuAgentLoader.add(menuItemAgentLoaderParams);
		// Separators split the Agent menu into four groups: information submenus, LLDP, the reset
		// items, and Telnet/web access.
		menuAgent.addSeparator();
		menuAgent.add(menuAgentLLDP);
		menuAgentLLDP.add(menuAgentLLDPConfig);
			menuAgentLLDPConfig.add(menuItemAgentLLDPConfigGen);
			menuAgentLLDPConfig.add(menuItemAgentLLDPConfigPort);
		menuAgentLLDP.add(menuAgentLLDPStat);
			menuAgentLLDPStat.add(menuItemAgentLLDPStatRemote);
			menuAgentLLDPStat.add(menuItemAgentLLDPStatPortTx);
			menuAgentLLDPStat.add(menuItemAgentLLDPStatPortRx);
		menuAgentLLDP.add(menuAgentLLDPLocData);
			menuAgentLLDPLocData.add(menuItemAgentLLDPLocDataGen);
			menuAgentLLDPLocData.add(menuItemAgentLLDPLocDataPort);
			menuAgentLLDPLocData.add(menuItemAgentLLDPLocDataMgmt);
   		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentResetCold);
		menuAgent.add(menuItemAgentResetWarm);
		menuAgent.add(menuItemAgentResetInfo);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentTelnet);
		menuAgent.add(menuItemAgentWebBrowser);
	
		// Every Agent leaf item gets the same listener, this object; the descriptors below are
		// keyed by the same item objects, so the item instance is what distinguishes one action
		// from another.
		menuItemAgentSysStandard.addActionListener(this);
		menuItemAgentSysEntCPU.addActionListener(this);
		menuItemAgentSysEntPowerSupplyInfo.addActionListener(this);
		menuItemAgentSysEntFanAndPowerSupply.addActionListener(this);
		menuItemAgentSysEntTemp.addActionListener(this);
		menuItemAgentHRSysInfo.addActionListener(this);
		menuItemAgentHRStorage.addActionListener(this);
		menuItemAgentHRDevices.addActionListener(this);
		menuItemAgentHWTotalBoards.addActionListener(this);
		menuItemAgentHWBoardInfo.addActionListener(this);
		menuItemAgentHWSlotInfo.addActionListener(this);
		menuItemAgentFWInstall.addActionListener(this);
		menuItemAgentFWInstHist.addActionListener(this);
		menuItemAgentFWConfig.addActionListener(this);
		menuItemAgentFWLicense.addActionListener(this);
		menuItemAgentFileSysTotal.addActionListener(this);
		menuItemAgentFileSysList.addActionListener(this);
		menuItemAgentLoaderStatus.addActionListener(this);
		menuItemAgentLoaderParams.addActionListener(this);
		menuItemAgentLLDPConfigGen.addActionListener(this);
		menuItemAgentLLDPConfigPort.addActionListener(this);
		menuItemAgentLLDPStatRemote.addActionListener(this);
		menuItemAgentLLDPStatPortTx.addActionListener(this);
		menuItemAgentLLDPStatPortRx.addActionListener(this);
		menuItemAgentLLDPLocDataGen.addActionListener(this);
		menuItemAgentLLDPLocDataPort.addActionListener(this);
		menuItemAgentLLDPLocDataMgmt.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		menuItemAgentWebBrowser.addActionListener(this);
  		menuItemAgentResetCold.addActionListener(this);
		menuItemAgentResetWarm.addActionListener(this);
		menuItemAgentResetInfo.addActionListener(this);
	  
		// Descriptor shape used for table and scalar views: a class name, the method name "run",
		// and a String[] of MIB object names. Names ending in ".0" are scalar instances such as
		// system.0, while names without it, like cpu or hrStorageTable, name groups or tables.
		functionManager.put(menuItemAgentSysStandard, 
		    new Object[] {
		    "jp.co.cydelix.nms.ncl.control.TabDialog", 
		    "run",
			new String[] {"system.0"}
		    });
		functionManager.put(menuItemAgentSysEntCPU, 				 
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"cpu"}
			});
			functionManager.put(menuItemAgentSysEntPowerSupplyInfo, 				 
			    new Object[] {
			    "jp.co.cydelix.nms.ncl.control.TabDialog", 
			    "run",
			    new String[]{"fanAndPs.0"}
			});
		functionManager.put(menuItemAgentSysEntFanAndPowerSupply,
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"fanAndPsPsuStatusTable"}
			});
		functionManager.put(menuItemAgentSysEntTemp,
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"generalTemperature.0"}
			});
		// A descriptor may list several objects; this one combines the hrSystem group with the
		// scalar hrMemorySize.0 in one view.
		functionManager.put(menuItemAgentHRSysInfo,  
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"hrSystem", 
				   "hrMemorySize.0"}
			});
		functionManager.put(menuItemAgentHRStorage,  
    		new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"hrStorageTable"}
			});
		functionManager.put(menuItemAgentHRDevices,  
    		new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"hrDeviceTable"}
			});
		// Total Boards shows the same arBoardMaxIndex.0 object that the block at the end of this
		// method reads to choose the physical-interface layout.
		functionManager.put(menuItemAgentHWTotalBoards,  
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run", 
			new String[]{"arBoardMaxIndex.0"}
			});
		// Board and slot tables are opened whole; per-board interface entries are added later from
		// arInterfaceEntry.<board>.
		functionManager.put(
			menuItemAgentHWBoardInfo,
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog",
			"run",
			new String[]{"arBoardTable"}
			});
		functionManager.put(
			menuItemAgentHWSlotInfo,
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog",
			"run",
			new String[]{"arSlotTable"}
			});
		functionManager.put(
			menuItemAgentFWInstall, 
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog",
			"run",
			new String[]{"installTable"}
			});
		functionManager.put(
			menuItemAgentFWInstHist, 
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"installHistoryTable"}
			});
		// Three scalar objects in one descriptor: configFile.0, createConfigFile.0 and
		// currentConfigFile.0.
		functionManager.put(
			menuItemAgentFWConfig, 
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"configFile.0", 
				"createConfigFile.0", 
				"currentConfigFile.0"}
			});  
		functionManager.put(
			menuItemAgentFWLicense, 
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"licenceTable"}
			});
		functionManager.put(
			menuItemAgentFileSysTotal,
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"fileNumbers.0"}
			});
		functionManager.put(
			menuItemAgentFileSysList,
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"fileTable"}
			});
		functionManager.put(
			menuItemAgentLoaderStatus,
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"loadStatus.0"}
			});
		functionManager.put(
			menuItemAgentLoaderParams,
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"loadTable"}
			});
		// One shared Integer -1 fills the port slot of every per-port descriptor in this menu; the
		// context-menu methods put the selected port number in that same slot instead.
		final Integer port = new Integer(-1);
		functionManager.put(
			menuItemAgentLLDPConfigGen,
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"lldpConfiguration.0"}
			});
		// Per-port descriptor shape: an SnmpPort object as target instead of a class name, the
		// method "run", the port Integer, and the MIB entry name for that port.
		functionManager.put(
			menuItemAgentLLDPConfigPort, 
			new Object[] { 
			snmpPortIfIndex,
			"run",
			port,
			"lldpPortConfigEntry"
			});                                  
		functionManager.put(
			menuItemAgentLLDPStatRemote,
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"lldpStatistics.0"}
			});
		functionManager.put(
			menuItemAgentLLDPStatPortTx, 
			new Object[] {
			snmpPortIfIndex,
			"run",
			port,
			"lldpStatsTxPortEntry"
			});
		functionManager.put(
			menuItemAgentLLDPStatPortRx,
			new Object[] {
			snmpPortIfIndex,
			"run",
			port,
			"lldpStatsRxPortEntry"
			});  
		functionManager.put(
			menuItemAgentLLDPLocDataGen, 
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"lldpLocalSystemData.0"}
			});
		functionManager.put(
			menuItemAgentLLDPLocDataPort,
			new Object[] { 
			snmpPortIfIndex,
			"run",
			port,
			"lldpLocPortEntry"
			});
		functionManager.put(
			menuItemAgentLLDPLocDataMgmt, 
			new Object[] {                                   
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"lldpConfigManAddrTable"}
			});
		// Two-element descriptor: class and method only, with no arguments.
		functionManager.put(menuItemAgentTelnet, new Object[] {
			"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
			"processTelnet"
			});
		functionManager.put(menuItemAgentWebBrowser, new Object[] {
			"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
			"processWebBrowser"
			});
		// Set descriptor: SnmpAccess.snmpSet with the object restart.0 and the Long value 2 for
		// cold; the warm item below differs only in sending 1.
		functionManager.put(
			menuItemAgentResetCold,
			new Object[] {
			"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
			"snmpSet",
			"restart.0",
			AT_SWITCH_RESET_COLD
			});
		functionManager.put(
			menuItemAgentResetWarm,
			new Object[] {
			"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
			"snmpSet",
			"restart.0",
			AT_SWITCH_RESET_WARM
			});
		// Reads both restartCause.0 and restartLog.0 into one view.
		functionManager.put(
			menuItemAgentResetInfo, 
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"restartCause.0", "restartLog.0"}
			});
                      
		/* Platform specific */ 
				   
		SnmpVariable var=SnmpAccess.snmpGet(MAX_BOARD_NUMBER + "." + "0");
		// The long board count is narrowed to int with a plain cast and then selects which switch
		// case builds the physical-interface entries.
		int MAX_BOARDS=(int)var.getLongValue();
		// Per-board SnmpPort targets, each sized to that board's position count; slots not used by
		// the chosen case stay null.
		SnmpPort slotPos1=null;
		SnmpPort slotPos2=null;
		SnmpPort slotPos3=null;
		SnmpPort slotPos4=null;
		SnmpPort slotPos5=null;
		SnmpPort slotPos6=null;

		// A separate Integer -1 for each board's descriptor, filling the port slot just as the
		// shared port Integer does above.
		Integer port1=new Integer(-1);
		Integer port2=new Integer(-1);
		Integer port3=new Integer(-1);
		Integer port4=new Integer(-1);
		Integer port5=new Integer(-1);
		Integer port6=new Integer(-1); 

		SnmpVariable pos1=null;
		SnmpVariable pos2=null;
		SnmpVariable pos3=null;
		SnmpVariable pos4=null;
    		SnmpVariable pos5=null;
              	SnmpVariable pos6=null;
     		// Position counts per board, read as arBoardTotalPositions.<board> and used as the
     		// SnmpPort sizes.
     		int maxPositions1=0;
		int maxPositions2=0;
		int maxPositions3=0;
		int maxPositions4=0;
		int maxPositions5=0;
		int maxPositions6=0;
    
    		// Any count outside 1 to 6, including 0, matches no case, so Hardware Info keeps only
    		// its three fixed items and no physical-interface entry is added.
    		switch(MAX_BOARDS) {
 		
		// One board: a single Physical Interfaces item goes straight into Hardware Info and reads
		// arInterfaceEntry.1 through an SnmpPort sized to board 1's positions; for example, 26
		// positions gives new SnmpPort(26).
		case 1:
  			pos1=SnmpAccess.snmpGet(MIB_INT_POS + ".1");
			maxPositions1=(int)pos1.getLongValue();
			slotPos1=new SnmpPort(maxPositions1); 
			// In the one- and two-board layouts, label, listener and descriptor all attach to
			// menuItemAgentHWPhyInt itself rather than to the submenu.
			setMenuLabel(menuItemAgentHWPhyInt, "Physical Interfaces");
			menuAgentHardwareInfo.add(menuItemAgentHWPhyInt);
			menuItemAgentHWPhyInt.addActionListener(this);
			functionManager.put(
	    			menuItemAgentHWPhyInt,
	    			new Object[] {
	    			slotPos1,
	    			"run",
	    			port1,
				"arInterfaceEntry.1"
				});
			break;
 
		// Two boards: the same single Physical Interfaces item and board-1 target as the one-board
		// case, bound to arInterfaceEntry.1.
		case 2:
			pos1=SnmpAccess.snmpGet(MIB_INT_POS + ".1");
			maxPositions1=(int)pos1.getLongValue();
			slotPos1=new SnmpPort(maxPositions1); 	
			pos2=SnmpAccess.snmpGet(MIB_INT_POS + ".2");
			maxPositions2=(int)pos2.getLongValue();
	    		setMenuLabel(menuItemAgentHWPhyInt, "Physical Interfaces");
			menuAgentHardwareInfo.add(menuItemAgentHWPhyInt);
			menuItemAgentHWPhyInt.addActionListener(this);
			functionManager.put(
	    			menuItemAgentHWPhyInt,
	    			new Object[] {
	    			slotPos1,
	    			"run",
	    			port1,
	    			"arInterfaceEntry.1"
	    			});
			break;
      
		// Three boards: Physical Interfaces becomes a submenu under Hardware Info holding Board 1
		// and Board 3 items, which read arInterfaceEntry.1 and arInterfaceEntry.3 through their
		// own SnmpPort objects.
		case 3:
	    		pos1=SnmpAccess.snmpGet(MIB_INT_POS + ".1");
			maxPositions1=(int)pos1.getLongValue();
			pos2=SnmpAccess.snmpGet(MIB_INT_POS + ".2");
			maxPositions2=(int)pos2.getLongValue();
			pos3=SnmpAccess.snmpGet(MIB_INT_POS + ".3");
			maxPositions3=(int)pos3.getLongValue();

			slotPos1=new SnmpPort(maxPositions1); 
			slotPos2=new SnmpPort(maxPositions2); 
			slotPos3=new SnmpPort(maxPositions3); 
			// The submenu layout uses menuAgentHWPhyInt, not menuItemAgentHWPhyInt, so the two
			// layouts never appear together in one menu.
			setMenuLabel(menuAgentHWPhyInt, "Physical Interfaces");
			setMenuLabel(menuItemAgentHWPhyInt1, "Board 1");
			setMenuLabel(menuItemAgentHWPhyInt3, "Board 3");
			menuAgentHardwareInfo.add(menuAgentHWPhyInt);
	    		menuAgentHWPhyInt.add(menuItemAgentHWPhyInt1);
			menuAgentHWPhyInt.add(menuItemAgentHWPhyInt3);
			menuItemAgentHWPhyInt1.addActionListener(this);
			menuItemAgentHWPhyInt3.addActionListener(this);
	   
	    		// The board number appears twice in each of these descriptors and must agree: in
	    		// the SnmpPort chosen (slotPos1) and in the entry suffix (.1).
	    		functionManager.put(
	    			menuItemAgentHWPhyInt1,
	    			new Object[] {
	    			slotPos1,
	    			"run",
	    			port1,
	    			"arInterfaceEntry.1"
	    			});
	   
	    		functionManager.put(
	    			menuItemAgentHWPhyInt3,
	    			new Object[] {
	    			slotPos3,
	    			"run",
	    			port3,
	    			"arInterfaceEntry.3"
	    			});
			break;

		// Four boards: the three-board layout plus a Board 4 item for arInterfaceEntry.4, with all
		// four position counts read before any SnmpPort is built.
		case 4:
	    		pos1=SnmpAccess.snmpGet(MIB_INT_POS + ".1");
			maxPositions1=(int)pos1.getLongValue();
			pos2=SnmpAccess.snmpGet(MIB_INT_POS + ".2");
			maxPositions2=(int)pos2.getLongValue();
			pos3=SnmpAccess.snmpGet(MIB_INT_POS + ".3");
			maxPositions3=(int)pos3.getLongValue();
                    	pos4=SnmpAccess.snmpGet(MIB_INT_POS + ".4");
			maxPositions4=(int)pos4.getLongValue();

			slotPos1=new SnmpPort(maxPositions1); 
			slotPos2=new SnmpPort(maxPositions2); 
			slotPos3=new SnmpPort(maxPositions3); 
			slotPos4=new SnmpPort(maxPositions4); 
			setMenuLabel(menuAgentHWPhyInt, "Physical Interfaces");
			setMenuLabel(menuItemAgentHWPhyInt1, "Board 1");
			setMenuLabel(menuItemAgentHWPhyInt3, "Board 3");
			setMenuLabel(menuItemAgentHWPhyInt4, "Board 4");
			menuAgentHardwareInfo.add(menuAgentHWPhyInt);
	    		menuAgentHWPhyInt.add(menuItemAgentHWPhyInt1);
			menuAgentHWPhyInt.add(menuItemAgentHWPhyInt3);
			menuAgentHWPhyInt.add(menuItemAgentHWPhyInt4);
			menuItemAgentHWPhyInt1.addActionListener(this);
			menuItemAgentHWPhyInt3.addActionListener(this);
			menuItemAgentHWPhyInt4.addActionListener(this);
	   
	    		functionManager.put(
	    			menuItemAgentHWPhyInt1,
	    			new Object[] {
	    			slotPos1,
	    			"run",
	    			port1,
	    			"arInterfaceEntry.1"
	    			});
	   
	    		functionManager.put(
	    			menuItemAgentHWPhyInt3,
	    			new Object[] {
	    			slotPos3,
	    			"run",
	    			port3,
	    			"arInterfaceEntry.3"
	    			});
	    		functionManager.put(
	    			menuItemAgentHWPhyInt4,
	    			new Object[] {
	    			slotPos4,
	    			"run",
	    			port4,
	    			"arInterfaceEntry.4"
	    			});	
			break;
                          
		// Five boards: the four-board layout plus a Board 5 item for arInterfaceEntry.5.
		case 5:
	    		pos1=SnmpAccess.snmpGet(MIB_INT_POS + ".1");
			maxPositions1=(int)pos1.getLongValue();
			pos2=SnmpAccess.snmpGet(MIB_INT_POS + ".2");
			maxPositions2=(int)pos2.getLongValue();
			pos3=SnmpAccess.snmpGet(MIB_INT_POS + ".3");
			maxPositions3=(int)pos3.getLongValue();
                    	pos4=SnmpAccess.snmpGet(MIB_INT_POS + ".4");
			maxPositions4=(int)pos4.getLongValue();
                     	pos5=SnmpAccess.snmpGet(MIB_INT_POS + ".5");
			maxPositions5=(int)pos5.getLongValue();

			slotPos1=new SnmpPort(maxPositions1); 
			slotPos2=new SnmpPort(maxPositions2); 
			slotPos3=new SnmpPort(maxPositions3); 
			slotPos4=new SnmpPort(maxPositions4); 
			slotPos5=new SnmpPort(maxPositions5); 
			setMenuLabel(menuAgentHWPhyInt, "Physical Interfaces");
			setMenuLabel(menuItemAgentHWPhyInt1, "Board 1");
			setMenuLabel(menuItemAgentHWPhyInt3, "Board 3");
			setMenuLabel(menuItemAgentHWPhyInt4, "Board 4");
			setMenuLabel(menuItemAgentHWPhyInt5, "Board 5");
			menuAgentHardwareInfo.add(menuAgentHWPhyInt);
	    		menuAgentHWPhyInt.add(menuItemAgentHWPhyInt1);
			menuAgentHWPhyInt.add(menuItemAgentHWPhyInt3);
			menuAgentHWPhyInt.add(menuItemAgentHWPhyInt4);
			menuAgentHWPhyInt.add(menuItemAgentHWPhyInt5);
			menuItemAgentHWPhyInt1.addActionListener(this);
			menuItemAgentHWPhyInt3.addActionListener(this);
			menuItemAgentHWPhyInt4.addActionListener(this);
			menuItemAgentHWPhyInt5.addActionListener(this);
	   
	    		functionManager.put(
		    		menuItemAgentHWPhyInt1,
		    		new Object[] {
		    		slotPos1,
		    		"run",
		  		port1,
		    		"arInterfaceEntry.1"
		    		});
	   
	    		functionManager.put(
		    		menuItemAgentHWPhyInt3,
	    	 		new Object[] {
		    		slotPos3,
		    		"run",
	   		 	port3,
		    		"arInterfaceEntry.3"
		    		});
	    		functionManager.put(
		    		menuItemAgentHWPhyInt4,
		    		new Object[] {
		    		slotPos4,
		    		"run",
		  		port4,
		    		"arInterfaceEntry.4"
		    		});
	    		functionManager.put(
		    		menuItemAgentHWPhyInt5,
		    		new Object[] {
		    		slotPos5,
		    		"run",
		    		port5,
		    		"arInterfaceEntry.5"
				});
			break;

		 // Six boards: the five-board layout plus a Board 6 item for arInterfaceEntry.6; all six
		 // position counts are read first, each as its own SNMP get.
		 case 6:
	    		pos1=SnmpAccess.snmpGet(MIB_INT_POS + ".1");
			maxPositions1=(int)pos1.getLongValue();
			pos2=SnmpAccess.snmpGet(MIB_INT_POS + ".2");
			maxPositions2=(int)pos2.getLongValue();
			pos3=SnmpAccess.snmpGet(MIB_INT_POS + ".3");
			maxPositions3=(int)pos3.getLongValue();
                     	pos4=SnmpAccess.snmpGet(MIB_INT_POS + ".4");
			maxPositions4=(int)pos4.getLongValue();
                        pos5=SnmpAccess.snmpGet(MIB_INT_POS + ".5");
			maxPositions5=(int)pos5.getLongValue();
                    	pos6=SnmpAccess.snmpGet(MIB_INT_POS + ".6");
			maxPositions6=(int)pos6.getLongValue();

			slotPos1=new SnmpPort(maxPositions1); 
			slotPos3=new SnmpPort(maxPositions3); 
			slotPos4=new SnmpPort(maxPositions4); 
			slotPos5=new SnmpPort(maxPositions5); 
			slotPos6=new SnmpPort(maxPositions6); 
			setMenuLabel(menuAgentHWPhyInt, "Physical Interfaces");
			setMenuLabel(menuItemAgentHWPhyInt1, "Board 1");
			setMenuLabel(menuItemAgentHWPhyInt3, "Board 3");
			setMenuLabel(menuItemAgentHWPhyInt4, "Board 4");
			setMenuLabel(menuItemAgentHWPhyInt5, "Board 5");
			setMenuLabel(menuItemAgentHWPhyInt6, "Board 6");
			menuAgentHardwareInfo.add(menuAgentHWPhyInt);
	    		menuAgentHWPhyInt.add(menuItemAgentHWPhyInt1);
			menuAgentHWPhyInt.add(menuItemAgentHWPhyInt3);
			menuAgentHWPhyInt.add(menuItemAgentHWPhyInt4);
			menuAgentHWPhyInt.add(menuItemAgentHWPhyInt5);
			menuAgentHWPhyInt.add(menuItemAgentHWPhyInt6);
			menuItemAgentHWPhyInt1.addActionListener(this);
			menuItemAgentHWPhyInt3.addActionListener(this);
			menuItemAgentHWPhyInt4.addActionListener(this);
			menuItemAgentHWPhyInt5.addActionListener(this);
			menuItemAgentHWPhyInt6.addActionListener(this);
	   
	    		functionManager.put(
		    		menuItemAgentHWPhyInt1,
		    		new Object[] {
		    		slotPos1,
		    		"run",
		  		port1,
		    		"arInterfaceEntry.1"
		    		});
	   
	    		functionManager.put(
		    		menuItemAgentHWPhyInt3,
	    	 		new Object[] {
		    		slotPos3,
		    		"run",
	   		 	port3,
		    		"arInterfaceEntry.3"
		    		});
	    		functionManager.put(
		    		menuItemAgentHWPhyInt4,
		    		new Object[] {
		    		slotPos4,
		    		"run",
		  		port4,
		    		"arInterfaceEntry.4"
		    		});
	    		functionManager.put(
		    		menuItemAgentHWPhyInt5,
		    		new Object[] {
		    		slotPos5,
		    		"run",
		    		port5,
		    		"arInterfaceEntry.5"
				});
	    		functionManager.put(
		    		menuItemAgentHWPhyInt6,
		    		new Object[] {
		    		slotPos6,
		    		"run",
		    		port6,
		    		"arInterfaceEntry.6"
				});
			break;
    			}  
	}

	/**
	 * Routing menu: IP, UDP and TCP submenus plus ICMP, then, after a separator, DHCP ranges and a
	 * BGP submenu. Every item here uses the class-name descriptor form, so none depends on a port
	 * number or an SnmpPort object, and the method makes no SnmpAccess call of its own.
	 */
	protected void initRoutingMenu() {  
	
		setMenuLabel(menuRouting,                      "Routing");
		setMenuLabel(menuRoutingIP,                    "IP");
		setMenuLabel(menuItemRoutingIPARP,             "ARP Table");
		setMenuLabel(menuItemRoutingIPAddress,         "Address Table");
		setMenuLabel(menuItemRoutingIPRouteNum,        "Route Number");
		setMenuLabel(menuItemRoutingIPRoute,           "Route Table");
		setMenuLabel(menuItemRoutingIPStat,            "IP Statistics");
		setMenuLabel(menuRoutingUDP,                   "UDP");
		setMenuLabel(menuItemRoutingUDPListen,         "Listener Info");
		setMenuLabel(menuItemRoutingUDPStat,           "UDP Statistics");
		setMenuLabel(menuRoutingTCP,                   "TCP");
		setMenuLabel(menuItemRoutingTCPConn,           "Connection Info");
		setMenuLabel(menuItemRoutingTCPStat,           "TCP Statistics");
		setMenuLabel(menuItemRoutingICMP,              "ICMP Statistics");
		setMenuLabel(menuItemRoutingDHCPRangeInfo,     "DHCP Ranges");
		setMenuLabel(menuRoutingBGP,                   "BGP");
		setMenuLabel(menuItemRoutingBGPGen,            "General Info");
		setMenuLabel(menuItemRoutingBGPPeer,           "Peer Info");
		setMenuLabel(menuItemRoutingBGPPath,           "Path Attributes");
      
		menuRouting.add(menuRoutingIP);
			menuRoutingIP.add(menuItemRoutingIPARP);
			menuRoutingIP.add(menuItemRoutingIPAddress);
			menuRoutingIP.add(menuItemRoutingIPRouteNum);
			menuRoutingIP.add(menuItemRoutingIPRoute);
			menuRoutingIP.add(menuItemRoutingIPStat);
		menuRouting.add(menuRoutingUDP);
			menuRoutingUDP.add(menuItemRoutingUDPListen);
			menuRoutingUDP.add(menuItemRoutingUDPStat);
		menuRouting.add(menuRoutingTCP);
			menuRoutingTCP.add(menuItemRoutingTCPConn);
			menuRoutingTCP.add(menuItemRoutingTCPStat);
		menuRouting.add(menuItemRoutingICMP);
		// Separator between the per-protocol statistics and the DHCP/BGP items.
		menuRouting.addSeparator();
		menuRouting.add(menuItemRoutingDHCPRangeInfo);
		menuRouting.add(menuRoutingBGP);
			menuRoutingBGP.add(menuItemRoutingBGPGen);
			menuRoutingBGP.add(menuItemRoutingBGPPeer);
			menuRoutingBGP.add(menuItemRoutingBGPPath);
 
		menuItemRoutingIPARP.addActionListener(this);
		menuItemRoutingIPAddress.addActionListener(this);
		menuItemRoutingIPRouteNum.addActionListener(this);
		menuItemRoutingIPRoute.addActionListener(this);
		menuItemRoutingIPStat.addActionListener(this);
		menuItemRoutingUDPListen.addActionListener(this);
		menuItemRoutingUDPStat.addActionListener(this);
		menuItemRoutingTCPConn.addActionListener(this);
		menuItemRoutingTCPStat.addActionListener(this);
		menuItemRoutingICMP.addActionListener(this);
		menuItemRoutingDHCPRangeInfo.addActionListener(this);
		menuItemRoutingBGPGen.addActionListener(this);
		menuItemRoutingBGPPeer.addActionListener(this);
		menuItemRoutingBGPPath.addActionListener(this);
    
		functionManager.put(
			menuItemRoutingIPARP,	
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"ipNetToMediaTable"}
			});
		functionManager.put(
	    		menuItemRoutingIPAddress, 
	    		new Object[] {
	    		"jp.co.cydelix.nms.ncl.control.TabDialog", 
	    		"run",
	    		new String[]{"ipAddrTable"}
			});
		// ipCidrRouteNumber.0 is a scalar count shown on its own; the route rows come from
		// ipCidrRouteTable in the next descriptor.
		functionManager.put(
	    		menuItemRoutingIPRouteNum,
	    		new Object[] {
	    		"jp.co.cydelix.nms.ncl.control.TabDialog", 
	    		"run",
	    		new String[]{"ipCidrRouteNumber.0"}
			});
		functionManager.put(
	    		menuItemRoutingIPRoute,
	    		new Object[] { 
	    		"jp.co.cydelix.nms.ncl.control.TabDialog", 
	    		"run",
	    		new String[]{"ipCidrRouteTable"}
			});
		functionManager.put(
	    		menuItemRoutingIPStat,
	    		new Object[] {
	    		"jp.co.cydelix.nms.ncl.control.TabDialog", 
	    		"run",
	    		new String[]{"ip.0"}
			});
		functionManager.put(
	    		menuItemRoutingUDPListen,
	    		new Object[] { 
	    		"jp.co.cydelix.nms.ncl.control.TabDialog", 
	    		"run",
	    		new String[]{"udpTable"}
			});
		functionManager.put(
	    		menuItemRoutingUDPStat, 
	    		new Object[] { 
	    		"jp.co.cydelix.nms.ncl.control.TabDialog", 
	    		"run",
	    		new String[]{"udp.0"}
			});
		functionManager.put(
	    		menuItemRoutingTCPConn,
	    		new Object[] { 
	    		"jp.co.cydelix.nms.ncl.control.TabDialog", 
	    		"run",
	    		new String[]{"tcpConnTable"}
			});
		functionManager.put(
			menuItemRoutingTCPStat,	
			new Object[] { 
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"tcp.0"}
			});
		functionManager.put(
			menuItemRoutingICMP,	
			new Object[] { 
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"icmp.0"}
			});
		functionManager.put(
			menuItemRoutingDHCPRangeInfo,
			new Object[] { 
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"dhcpRangeTable"}
			});             
		functionManager.put(
			menuItemRoutingBGPGen, 	
			new Object[] { 
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"bgp.0"}
			});
		functionManager.put(
			menuItemRoutingBGPPeer, 	
			new Object[] { 
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"bgpPeerTable"}
			});
		functionManager.put(
			menuItemRoutingBGPPath,
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"bgp4PathAttrTable"}
			});
	}
              
       /**
        * LAN/WAN menu: bridging, ISDN, Frame Relay and DS1 submenus. The forwarding-database entry
        * is built first so it sits at the top of Bridging, and its form depends on the static
        * fdbIsSupported set by the constructor. The ISDN submenu is always built; hasISDN only
        * disables some of its items.
        */
       protected void initLANWANMenu() {
    
               Integer port = new Integer(-1);
      
               setMenuLabel(menuLANWAN,                  "LAN/WAN");
               setMenuLabel(menuLANWANBridge,            "Bridging");
        	// Supported layout: a Forwarding Database submenu with a Standard View handled by this
        	// object through a descriptor and an Enhanced View handled by fdbActionHandler.
        	if(fdbIsSupported) {
		    setMenuLabel(menuItemBridgeDatabase,      "Forwarding Database");
		    setMenuLabel(menuItemBridgeDatabaseStandardView, "Standard View");
		    setMenuLabel(menuItemBridgeDatabaseEnhancedView, "Enhanced View");
		    menuLANWANBridge.add(menuItemBridgeDatabase);
		    menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
		    menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
		    menuItemBridgeDatabaseStandardView.addActionListener(this);
		    // Clicks on the enhanced view go to fdbActionHandler instead of this object, and no
		    // functionManager descriptor is recorded for that item.
		    menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);
		    functionManager.put(
		    	menuItemBridgeDatabaseStandardView, 
			new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run",
			new String[]{"dot1dTpFdbTable"}
			});
	    	} else {
			// This local JMenuItem shadows the menuItemBridgeDatabase field, so in this layout the
			// field submenu and its two view items are never added to any menu; the local item
			// reads dot1dTpFdbTable directly through its own descriptor.
			JMenuItem menuItemBridgeDatabase = new JMenuItem();
			setMenuLabel(menuItemBridgeDatabase,      "Forwarding Database");
			menuLANWANBridge.add(menuItemBridgeDatabase);
                        menuItemBridgeDatabase.addActionListener(this);
                        functionManager.put(
		        	menuItemBridgeDatabase, 
			 	new Object[] {
			    	"jp.co.cydelix.nms.ncl.control.TabDialog", 
			    	"run",
			    	new String[]{"dot1dTpFdbTable"}
			});
    		} 
               // Labels for the remaining bridging, ISDN, Frame Relay and DS1 items are set the
               // same way whichever FDB layout was chosen above.
               setMenuLabel(menuItemBridgeTimeInfo,              "Discard/Aging Time Info");
               setMenuLabel(menuItemBridgeSpanningTreeInfo,      "Spanning Tree Info");
               setMenuLabel(menuItemBridgeStats,                 "Statistics");
               setMenuLabel(menuItemBridgeBasicInfo,             "Basic Bridge Info");
               setMenuLabel(menuItemBridgePortInfo,              "Bridge Port Info");
               setMenuLabel(menuLANWANISDN,                      "ISDN");
               setMenuLabel(menuItemISDNDetailInfo,              "Call Details");
               setMenuLabel(menuItemISDNCLIList,                 "CLI List");
               setMenuLabel(menuItemISDNActiveCall,              "Active Calls");
               setMenuLabel(menuItemISDNLog,                     "Call Log");
               setMenuLabel(menuItemISDNAttachInfo,              "Call Detail Attachments");
               setMenuLabel(menuItemISDNBChann,                  "B Channel Attachments");
               setMenuLabel(menuItemISDNBRIIntInfo,              "BRI Interfaces");
               setMenuLabel(menuItemISDNBRIChanInfo,             "BRI Channels");
               setMenuLabel(menuItemISDNPRIIntInfo,              "PRI Interfaces");
               setMenuLabel(menuItemISDNPRIChanInfo,             "PRI Channels");
               setMenuLabel(menuLANWANFr,                        "Frame Relay");
                       setMenuLabel(menuItemFrDlcmi,    		         "DLC Management Interfaces");
               setMenuLabel(menuItemFrCircuit,             "Virtual Circuits");
               setMenuLabel(menuItemFrError,               "Errors");
                   setMenuLabel(menuLANWANDS1,                    "DS1");
                   setMenuLabel(menuItemDS1Config,                "DS1 Config");
           setMenuLabel(menuDS1NearEnd,                   "Near-End");
           setMenuLabel(menuItemNearEndStats,             "Current 15-Min Interval Statistics");
           setMenuLabel(menuItemNearEndInterval,          "Statistics for Past 24 Hours");
           setMenuLabel(menuItemNearEndTotal,             "Cumulative Statistics");
           setMenuLabel(menuDS1FarEnd,                    "Far-End");
           setMenuLabel(menuItemFarEndStats,              "Current 15-Min Interval Statistics");
           setMenuLabel(menuItemFarEndInterval,           "Statistics for Past 24 Hours");
           setMenuLabel(menuItemFarEndTotal,              "Cumulative Statistics");
      
           // Bridging gets its fixed items after the database entry; a separator divides the time,
           // spanning-tree and statistics group from basic and per-port bridge info.
           menuLANWAN.add(menuLANWANBridge);
        	   menuLANWANBridge.add(menuItemBridgeTimeInfo);
        	   menuLANWANBridge.add(menuItemBridgeSpanningTreeInfo);
			   menuLANWANBridge.add(menuItemBridgeStats);
           menuLANWANBridge.addSeparator();
        	   menuLANWANBridge.add(menuItemBridgeBasicInfo);
         	   menuLANWANBridge.add(menuItemBridgePortInfo);
           menuLANWAN.add(menuLANWANISDN);
         	   menuLANWANISDN.add(menuItemISDNDetailInfo);
         	   menuLANWANISDN.add(menuItemISDNCLIList);
         	   menuLANWANISDN.add(menuItemISDNActiveCall);
         	   menuLANWANISDN.add(menuItemISDNLog);
         	   menuLANWANISDN.add(menuItemISDNAttachInfo);
         	   menuLANWANISDN.add(menuItemISDNBChann);
         	   // Separators group the ISDN submenu into call information, BRI items and PRI items.
         	   menuLANWANISDN.addSeparator();
     			 menuLANWANISDN.add(menuItemISDNBRIIntInfo);
         	   menuLANWANISDN.add(menuItemISDNBRIChanInfo);
         	  menuLANWANISDN.addSeparator();
         	   menuLANWANISDN.add(menuItemISDNPRIIntInfo);
	         menuLANWANISDN.add(menuItemISDNPRIChanInfo);
	    menuLANWAN.add(menuLANWANFr);
	        menuLANWANFr.add(menuItemFrDlcmi);
	        menuLANWANFr.add(menuItemFrCircuit);
	        menuLANWANFr.add(menuItemFrError);
	    	 menuLANWAN.add(menuLANWANDS1);
   		  	menuLANWANDS1.add(menuItemDS1Config);
   		  	menuLANWANDS1.add(menuDS1NearEnd);
   		  	  menuDS1NearEnd.add(menuItemNearEndStats);
   			  menuDS1NearEnd.add(menuItemNearEndInterval);
   			  menuDS1NearEnd.add(menuItemNearEndTotal);
   			menuLANWANDS1.add(menuDS1FarEnd);
   	 			menuDS1FarEnd.add(menuItemFarEndStats);
   	 			menuDS1FarEnd.add(menuItemFarEndInterval);
   	 			menuDS1FarEnd.add(menuItemFarEndTotal);
   	         	
           // Listeners for the bridging, ISDN, Frame Relay and DS1 items; the database items were
           // wired inside the FDB branch above.
           menuItemBridgeTimeInfo.addActionListener(this);
           menuItemBridgeSpanningTreeInfo.addActionListener(this);
           menuItemBridgeStats.addActionListener(this);
           menuItemBridgeBasicInfo.addActionListener(this);
           menuItemBridgePortInfo.addActionListener(this);
           menuItemISDNDetailInfo.addActionListener(this);
           menuItemISDNCLIList.addActionListener(this);
           menuItemISDNActiveCall.addActionListener(this);
           menuItemISDNLog.addActionListener(this);
           menuItemISDNAttachInfo.addActionListener(this);
           menuItemISDNBChann.addActionListener(this);
           menuItemISDNBRIIntInfo.addActionListener(this);
           menuItemISDNBRIChanInfo.addActionListener(this);
           menuItemISDNPRIIntInfo.addActionListener(this);
           menuItemISDNPRIChanInfo.addActionListener(this);
           menuItemFrDlcmi.addActionListener(this);
           menuItemFrCircuit.addActionListener(this);
           menuItemFrError.addActionListener(this);
           menuItemDS1Config.addActionListener(this);
           menuItemNearEndStats.addActionListener(this);
           menuItemNearEndInterval.addActionListener(this);
           menuItemNearEndTotal.addActionListener(this);
           menuItemFarEndStats.addActionListener(this);
           menuItemFarEndInterval.addActionListener(this);
           menuItemFarEndTotal.addActionListener(this);
           
           functionManager.put(
              menuItemBridgeDatabaseStandardView, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"dot1dTpFdbTable"}
              });
           functionManager.put(
              menuItemBridgeTimeInfo, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"dot1dTp.0"}
              });
           functionManager.put(
              menuItemBridgeSpanningTreeInfo, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"dot1dStp.0"}
              });
           functionManager.put(
              menuItemBridgeStats, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"dot1dTpPortTable"}
              });
           functionManager.put(
              menuItemBridgeBasicInfo, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"dot1dBase.0"}
              });
           functionManager.put(
              menuItemBridgePortInfo, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"dot1dBasePortTable"}
              });
           // The ISDN items read the cc, bri and pri tables through the class-name form and are
           // registered whether or not hasISDN is set.
           functionManager.put(
              menuItemISDNDetailInfo, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"ccDetailsTable"}
              });
           functionManager.put(
              menuItemISDNCLIList, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"ccCliListTable"}
              });
           functionManager.put(
              menuItemISDNActiveCall, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"ccActiveCallTable"}
              });
           functionManager.put(
              menuItemISDNLog, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"ccCallLogTable"}
              });
           functionManager.put(
              menuItemISDNAttachInfo, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"ccAttachmentTable"}
              });
           functionManager.put(
              menuItemISDNBChann, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"ccBchannelTable"}
              });
           functionManager.put(
              menuItemISDNBRIIntInfo,
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"briIntTable"}
              });
           functionManager.put(
              menuItemISDNBRIChanInfo, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"briChanTable"}
              });
           functionManager.put(
              menuItemISDNPRIIntInfo,
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"priIntTable"}
              });
           functionManager.put(
              menuItemISDNPRIChanInfo,
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"priChanTable"}
              });
	   // disable these items if there isn't a PRI/BRI interface on the box
	   if(!hasISDN) {
		// Only Call Details and Active Calls are disabled; the other ISDN items stay enabled and
		// keep their descriptors.
		menuItemISDNDetailInfo.setEnabled(false);
            	menuItemISDNActiveCall.setEnabled(false);
			}
            functionManager.put(
              menuItemFrDlcmi, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"frDlcmiTable"}
              });
           functionManager.put(
              menuItemFrCircuit, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"frCircuitTable"}
              });
           functionManager.put(
              menuItemFrError, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"frErrTable"}
              });
           // DS1 items map onto the dsx1 tables: configuration first, then near-end current,
           // interval and total tables, then the far-end equivalents.
           functionManager.put(
              menuItemDS1Config, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"dsx1ConfigTable"}
              });
           functionManager.put(
              menuItemNearEndStats, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"dsx1CurrentTable"}
              });
           functionManager.put(
              menuItemNearEndInterval, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"dsx1IntervalTable"}
              });
           functionManager.put(
              menuItemNearEndTotal, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"dsx1TotalTable"}
              });
           functionManager.put(
              menuItemFarEndStats, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"dsx1FarEndCurrentTable"}
              });
           functionManager.put(
              menuItemFarEndInterval, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"dsx1FarEndIntervalTable"}
              });
           functionManager.put(
              menuItemFarEndTotal, 
              new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", 
                  "run",
                  new String[]{"dsx1FarEndTotalTable"}
              });
        
     } 
     
	/**
	 * Availability menu: server load-balancing and ping-polling submenus, each item using the
	 * class-name form for one table or scalar; no per-port targets are involved.
	 */
	protected void initAvailability() {
      
     setMenuLabel(menuAvail,                           "Availability");
     setMenuLabel(menuAvailLB,                         "Server Load Balancing");
     setMenuLabel(menuItemAvailLBGenConfig,                  "General Info");
     setMenuLabel(menuItemAvailLBResInfo,                    "Resources");
     setMenuLabel(menuItemAvailLBResPool,                    "Resource Pools");
     setMenuLabel(menuItemAvailLBVirtBalInfo,                "Virtual Balancers");
     setMenuLabel(menuItemAvailLBAffinity,                   "Affinity Tables");
     setMenuLabel(menuItemAvailLBConnections,                "Open TCP Connections");
     setMenuLabel(menuAvailPingPoll,                   "Ping Polling");
     setMenuLabel(menuItemPingStatus,                        "Ping Status");
     setMenuLabel(menuItemPingParams,                        "Ping Parameters");
     setMenuLabel(menuItemPingStats,                         "Ping Statistics");
      
     menuAvail.add(menuAvailLB);
        menuAvailLB.add(menuItemAvailLBGenConfig);
        menuAvailLB.add(menuItemAvailLBResInfo);
        menuAvailLB.add(menuItemAvailLBResPool);
        menuAvailLB.add(menuItemAvailLBVirtBalInfo);
        menuAvailLB.add(menuItemAvailLBAffinity);
        menuAvailLB.add(menuItemAvailLBConnections);
     menuAvail.add(menuAvailPingPoll);
        menuAvailPingPoll.add(menuItemPingStatus);
        menuAvailPingPoll.add(menuItemPingParams);
        menuAvailPingPoll.add(menuItemPingStats);
         	
     menuItemAvailLBGenConfig.addActionListener(this);
     menuItemAvailLBResInfo.addActionListener(this);
     menuItemAvailLBResPool.addActionListener(this);
     menuItemAvailLBVirtBalInfo.addActionListener(this);
     menuItemAvailLBAffinity.addActionListener(this);
     menuItemAvailLBConnections.addActionListener(this);
     menuItemPingStatus.addActionListener(this);
     menuItemPingParams.addActionListener(this);
     menuItemPingStats.addActionListener(this);
     
     // Each load-balancing item opens one lbShow table: global settings, resources, resource
     // pools, virtual balancers, affinity and open connections.
     functionManager.put(
        menuItemAvailLBGenConfig, 
        new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", 
            "run",
            new String[]{"lbShowGlobalTable"}
        }); 
     functionManager.put(
        menuItemAvailLBResInfo, 
        new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", 
            "run",
            new String[]{"lbShowResTable"}
        }); 
     functionManager.put(
        menuItemAvailLBResPool, 
        new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", 
            "run",
            new String[]{"lbShowResPoolTable"}
        }); 
     functionManager.put(
        menuItemAvailLBVirtBalInfo, 
        new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", 
            "run",
            new String[]{"lbShowVirtBalTable"}
        }); 
     functionManager.put(
        menuItemAvailLBAffinity, 
        new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", 
            "run",
            new String[]{"lbShowAffTable"}
        }); 
     functionManager.put(
        menuItemAvailLBConnections, 
        new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", 
            "run",
            new String[]{"lbShowConTable"}
        });
     // pingStatus.0 is a scalar instance, while pingTable and pingStatistics are opened as tables
     // or groups.
     functionManager.put(
        menuItemPingStatus, 
        new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", 
            "run",
            new String[]{"pingStatus.0"}
        }); 
     functionManager.put(
        menuItemPingParams, 
        new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", 
            "run",
            new String[]{"pingTable"}
        });      
     functionManager.put(
        menuItemPingStats, 
        new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", 
            "run",
            new String[]{"pingStatistics"}
        });
                                    
	}  

	/**
	 * Security menu for port-based 802.1X and MAC-based authentication plus firewall sessions.
	 * Standard-MIB items use the per-port form on snmpPortIfIndex with the -1 Integer, while the
	 * Enterprise counterparts and the MAC-based items open whole tables through the class-name
	 * form.
	 */
	protected void initSecurityMenu() {
    
              Integer port = new Integer(-1);
 
              setMenuLabel(menuSecurity,                   "Security");
              setMenuLabel(menuSecPortAuth,                "Port-based Authentication");
              setMenuLabel(menuItemSecPAEAuthStatus,             "Authentication Status");
              setMenuLabel(menuSecPAEPortInfo,             "PAE Port Info");
              setMenuLabel(menuItemSecPAEPortInfoStandard,       "Standard");
              setMenuLabel(menuItemSecPAEPortInfoEnterprise,     "Enterprise");
              setMenuLabel(menuSecPAEAuthInfo,             "Authenticator PAE Info");
              setMenuLabel(menuItemSecPAEAuthInfoStandard,       "Standard");
              setMenuLabel(menuItemSecPAEAuthInfoEnterprise,     "Enterprise");
              setMenuLabel(menuSecPAEAuthStat,             "Authenticator PAE Statistics");
              setMenuLabel(menuItemSecPAEAuthStatStandard,       "Standard");
              setMenuLabel(menuItemSecPAEAuthStatEnterprise,     "Enterprise");
              setMenuLabel(menuItemSecPAESuppConfig,             "Supplicant PAE Info");
              setMenuLabel(menuItemSecPAESuppStat,               "Supplicant PAE Statistics");
              setMenuLabel(menuSecMacAuth,                 "MAC-based Authentication");
              setMenuLabel(menuItemSecMacPortInfo,               "PAE Port Info");
              setMenuLabel(menuItemSecMacPortAuth,               "Authenticator PAE Info");
              setMenuLabel(menuItemSecFirewall,                  "Firewall Session Statistics");
    
              menuSecurity.add(menuSecPortAuth);
                 menuSecPortAuth.add(menuItemSecPAEAuthStatus);
                 menuSecPortAuth.add(menuSecPAEPortInfo);
                    menuSecPAEPortInfo.add(menuItemSecPAEPortInfoStandard);
                    menuSecPAEPortInfo.add(menuItemSecPAEPortInfoEnterprise);
                 menuSecPortAuth.add(menuSecPAEAuthInfo);
                    menuSecPAEAuthInfo.add(menuItemSecPAEAuthInfoStandard);
                    menuSecPAEAuthInfo.add(menuItemSecPAEAuthInfoEnterprise);
                 menuSecPortAuth.add(menuSecPAEAuthStat);
                    menuSecPAEAuthStat.add(menuItemSecPAEAuthStatStandard);
                    menuSecPAEAuthStat.add(menuItemSecPAEAuthStatEnterprise);
                 menuSecPortAuth.add(menuItemSecPAESuppConfig);
                 menuSecPortAuth.add(menuItemSecPAESuppStat);
              menuSecurity.add(menuSecMacAuth);
                 menuSecMacAuth.add(menuItemSecMacPortInfo);
                 menuSecMacAuth.add(menuItemSecMacPortAuth);
              // The firewall statistics item is set apart from the two authentication submenus.
              menuSecurity.addSeparator();
              menuSecurity.add(menuItemSecFirewall);
    
              menuItemSecPAEAuthStatus.addActionListener(this);
              menuItemSecPAEPortInfoStandard.addActionListener(this);
              menuItemSecPAEPortInfoEnterprise.addActionListener(this);
              menuItemSecPAEAuthInfoStandard.addActionListener(this);
              menuItemSecPAEAuthInfoEnterprise.addActionListener(this);
              menuItemSecPAEAuthStatStandard.addActionListener(this);
              menuItemSecPAEAuthStatEnterprise.addActionListener(this);
              menuItemSecPAESuppConfig.addActionListener(this);
              menuItemSecPAESuppStat.addActionListener(this);
              menuItemSecMacPortInfo.addActionListener(this);
              menuItemSecMacPortAuth.addActionListener(this);
              menuItemSecFirewall.addActionListener(this);
     
              functionManager.put(
              	menuItemSecPAEAuthStatus, 
                 new Object[] {
                    "jp.co.cydelix.nms.ncl.control.TabDialog", 
                    "run",
                 	new String[]{"dot1xPaeSystemAuthControl.0"}
                 });
              // Standard PAE port info is fetched per port as dot1xPaePortEntry, whereas the
              // Enterprise item below shows the whole atrDot1xPaePortTable.
              functionManager.put(
                 menuItemSecPAEPortInfoStandard, 
                 new Object[] {
                    snmpPortIfIndex,
                    "run",
                    port,
                    "dot1xPaePortEntry"
                 });
              functionManager.put(
                 menuItemSecPAEPortInfoEnterprise, 
                 new Object[] {
                    "jp.co.cydelix.nms.ncl.control.TabDialog", 
                    "run",
                    new String[]{"atrDot1xPaePortTable"}
                 });
              functionManager.put(
                 menuItemSecPAEAuthInfoStandard, 
                 new Object[] {
                    snmpPortIfIndex,
                    "run",
                    port,
                    "dot1xAuthConfigEntry"
                 });
              functionManager.put(
                 menuItemSecPAEAuthInfoEnterprise, 
                 new Object[] {
                    "jp.co.cydelix.nms.ncl.control.TabDialog", 
                    "run",
                    new String[]{"atrDot1xAuthConfigTable"}
                 });
              functionManager.put(
                 menuItemSecPAEAuthStatStandard, 
                 new Object[] {
                    snmpPortIfIndex,
                    "run",
                    port,
                    "dot1xAuthStatsEntry"
                 });
              functionManager.put(
                 menuItemSecPAEAuthStatEnterprise, 
                 new Object[] {
                    "jp.co.cydelix.nms.ncl.control.TabDialog", 
                    "run",
                    new String[]{"atrDot1xAuthStatsTable"}
                 });
              functionManager.put(
                 menuItemSecPAESuppConfig, 
                 new Object[] {
                    snmpPortIfIndex,
                    "run",
                    port,
                    "dot1xSuppConfigEntry"
                 });
              functionManager.put(
                 menuItemSecPAESuppStat, 
                 new Object[] {
                    snmpPortIfIndex,
                    "run",
                    port,
                    "dot1xSuppStatsEntry"
                 });
              functionManager.put(
                 menuItemSecFirewall, 
                 new Object[] {
                    "jp.co.cydelix.nms.ncl.control.TabDialog", 
                    "run",
                    new String[]{"firewallSessionsStatistics"}
                 });
              // The MAC-based items pass entry names through the class-name form rather than
              // through the per-port form used by the standard PAE items.
              functionManager.put(
                 menuItemSecMacPortInfo, 
                 new Object[] {
                    "jp.co.cydelix.nms.ncl.control.TabDialog", 
                    "run",
                    new String[]{"atrMacBasedAuthPaePortEntry"}
                 });
              functionManager.put(
                 menuItemSecMacPortAuth, 
                 new Object[] {
                    "jp.co.cydelix.nms.ncl.control.TabDialog", 
                    "run",
                    new String[]{"atrMacBasedAuthConfigEntry"}
                 });
     
	}

	/**
	 * RMON menu: five flat items, each opening one RMON table (statistics, history control,
	 * alarms, events, event log) through the class-name form.
	 */
	protected void initRMONMenu() {

              setMenuLabel(menuRMON,                      "RMON");
                       setMenuLabel(menuItemRMONStat,                    "Statistics");
                       setMenuLabel(menuItemRMONHist,                    "History Control Table");
                       setMenuLabel(menuItemRMONAlarm,                   "Alarm Table");
                       setMenuLabel(menuItemRMONEventTable,              "Event Table");
                       setMenuLabel(menuItemRMONEventLog,                "Event Log");
    
                          menuRMON.add(menuItemRMONStat);
                          menuRMON.add(menuItemRMONHist);
                          menuRMON.add(menuItemRMONAlarm);
                          menuRMON.add(menuItemRMONEventTable);
                          menuRMON.add(menuItemRMONEventLog);
         
                    menuItemRMONStat.addActionListener(this);
                    menuItemRMONHist.addActionListener(this);
                    menuItemRMONAlarm.addActionListener(this);
                    menuItemRMONEventTable.addActionListener(this);
                    menuItemRMONEventLog.addActionListener(this);
     
                       functionManager.put(
                          menuItemRMONStat,
                          new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog", 
                            "run",
                            new String[]{"etherStatsTable"}
                          });
                       functionManager.put(
                          menuItemRMONHist,
                          new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog", 
                            "run",
                            new String[]{"historyControlTable"}
                          });
                       functionManager.put(
                          menuItemRMONAlarm,
                          new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog", 
                            "run",
                            new String[]{"alarmTable"}
                          });
                       functionManager.put(
                          menuItemRMONEventTable,
                          new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog", 
                            "run",
                            new String[]{"eventTable"}
                          });
                       functionManager.put(
                          menuItemRMONEventLog,
                          new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog", 
                            "run",
                            new String[]{"logTable"}
                          });
     
	}

	/**
	 * Port menu: utilization, interface and detail info, error, spanning-tree and MAU views, a
	 * trunking submenu, and Enable/Disable. Per-port items target snmpPortIfIndex, trunking items
	 * target the one-smaller snmpPorts, and the two detail items and spanning-tree info open whole
	 * tables instead.
	 */
	protected void initPortMenu() {
         
              Integer port = new Integer(-1);

              setMenuLabel(menuPort, "Port");
              setMenuLabel(menuItemPortUtilization,            		"Utilization");
              setMenuLabel(menuItemPortIntInfo,                    	"Interface Info");
              setMenuLabel(menuPortDetailInfo,                     	"Detail Info");
              setMenuLabel(menuItemPortDetDuplex,            		"Duplex Mode");
              setMenuLabel(menuItemPortDetBWLimits,          		"Bandwidth Limits");
              setMenuLabel(menuItemPortError,                     	"Error Statistics");
              setMenuLabel(menuItemPortSpanningTreeInfo,         	"Spanning Tree Info");
              setMenuLabel(menuItemPortMauInfo,                    	"MAU Info");
              setMenuLabel(menuItemPortMauAutoNegInfo,             	"MAU Negotiation Info");
              setMenuLabel(menuPortTrunking,                       	"Port Trunking");
              setMenuLabel(menuItemPortTrunkAggPort,             	"Aggregator Port List");
              setMenuLabel(menuItemPortTrunkLACPStat,              	"LACP Statistics");
              setMenuLabel(menuItemPortTrunkLACPPort,            	"LACP Debug");
              setMenuLabel(menuItemPortEnable,                    	"Enable");
              setMenuLabel(menuItemPortDisable,  	 		        "Disable");
     
              // Separators put utilization alone on top, then the information views, then
              // trunking, then the enable and disable actions.
              menuPort.add(menuItemPortUtilization);
              menuPort.addSeparator();
              menuPort.add(menuItemPortIntInfo);
              menuPort.add(menuPortDetailInfo);
                 menuPortDetailInfo.add(menuItemPortDetDuplex);
                 menuPortDetailInfo.add(menuItemPortDetBWLimits);
              menuPort.add(menuItemPortError);
     	menuPort.add(menuItemPortSpanningTreeInfo);
              menuPort.add(menuItemPortMauInfo); 
     	menuPort.add(menuItemPortMauAutoNegInfo); 
              menuPort.addSeparator();
              menuPort.add(menuPortTrunking);
                 menuPortTrunking.add(menuItemPortTrunkAggPort);
     	     menuPortTrunking.add(menuItemPortTrunkLACPStat);
                 menuPortTrunking.add(menuItemPortTrunkLACPPort);
              menuPort.addSeparator();	      
                       menuPort.add(menuItemPortEnable);
              menuPort.add(menuItemPortDisable);
		
              menuItemPortUtilization.addActionListener(this);
              menuItemPortIntInfo.addActionListener(this);
              menuItemPortDetDuplex.addActionListener(this);
              menuItemPortDetBWLimits.addActionListener(this);
              menuItemPortError.addActionListener(this); 
              menuItemPortSpanningTreeInfo.addActionListener(this);
              menuItemPortMauInfo.addActionListener(this); 
              menuItemPortMauAutoNegInfo.addActionListener(this); 
              menuItemPortTrunkAggPort.addActionListener(this);
              menuItemPortTrunkLACPStat.addActionListener(this);
              menuItemPortTrunkLACPPort.addActionListener(this);
              menuItemPortEnable.addActionListener(this);
              menuItemPortDisable.addActionListener(this);
     
              functionManager.put(
                 menuItemPortUtilization, 
                 new Object[] {
                    snmpPortIfIndex,
                    "run",
                    port,
                    "utilization"
                 });
              functionManager.put(
                 menuItemPortIntInfo, 
                 new Object[] {
                    snmpPortIfIndex,
                    "run",
                    port,
                    "ifXEntry"
                 });
              functionManager.put(
                 menuItemPortDetDuplex, 
                 new Object[] {
                    "jp.co.cydelix.nms.ncl.control.TabDialog", 
                    "run",
                    new String[]{"ethIntTable"}
                 });
    		functionManager.put(
                 menuItemPortDetBWLimits, 
                 new Object[] {
                    "jp.co.cydelix.nms.ncl.control.TabDialog", 
                    "run",
                    new String[]{"swiPortTable"}
                 });
              functionManager.put(
                 menuItemPortError,
                 new Object[] {
                    snmpPortIfIndex,
                    "run",
                    port,
                    "dot3StatsEntry"
                 });
             functionManager.put(
                 menuItemPortSpanningTreeInfo, 
                 new Object[] {
                    "jp.co.cydelix.nms.ncl.control.TabDialog", 
                    "run",
                    new String[]{"dot1dStpPortEntry"}
                 });
            // MAU descriptors carry a fifth element, ".1", after the entry name; the other
            // per-port descriptors stop at the entry name.
            functionManager.put(
                 menuItemPortMauInfo, 
                 new Object[] {
                    snmpPortIfIndex,
                    "run",
                    port,
                    "ifMauEntry",
                    ".1"
                 });
             functionManager.put(
                 menuItemPortMauAutoNegInfo, 
                 new Object[] {
                    snmpPortIfIndex,
                    "run",
                    port,
                    "ifMauAutoNegEntry",
                    ".1"
                 });
              // Trunking entries use snmpPorts, sized one less than the port count, rather than
              // snmpPortIfIndex.
              functionManager.put(
                 menuItemPortTrunkAggPort, 
                 new Object[] {
                    snmpPorts,
                    "run",
                    port,
                    "dot3adAggPortEntry"
                 });
              functionManager.put(
                 menuItemPortTrunkLACPStat, 
                 new Object[] {
                    snmpPorts,
                    "run",
                    port,
                    "dot3adAggPortStatsEntry"
                 });
              functionManager.put(
                 menuItemPortTrunkLACPPort, 
                 new Object[] {
                    snmpPorts,
                    "run",
                    port,
                    "dot3adAggPortDebugEntry"
                 });
                       // Set form of the per-port descriptor: method "snmpSet", the port Integer,
                       // the column ifAdminStatus and the value PORT_UP; the Disable item below
                       // sends PORT_DOWN instead.
                       functionManager.put(
                          menuItemPortEnable,
                          new Object[] {
                            snmpPortIfIndex,
                            "snmpSet",
                            port,
                            "ifAdminStatus",
                            PORT_UP
                          });
                       functionManager.put(
                          menuItemPortDisable,
                          new Object[] {
                            snmpPortIfIndex,
                            "snmpSet",
                            port,
                            "ifAdminStatus",
                            PORT_DOWN
                          });
     
	}
                   
	/**
	 * Returns a new array on every call, holding the same seven JMenu objects in the order init()
	 * built them: Agent, Routing, LAN/WAN, Availability, Security, RMON, Port. Callers get the
	 * live menus, not copies.
	 */
	public synchronized JMenu[] getSubMenu() {
	  return new JMenu[] {
		    menuAgent,
		    menuRouting,
		    menuLANWAN,
		    menuAvail,
		    menuSecurity,
		    menuRMON,
		    menuPort
	  };
	}

     /**
      * Adds port-level items to the part's popup menu, choosing the set by part class and parts
      * ID. The tests are checked in order, so an RJ45 part is routed by its own ID checks before
      * the general id==103 test; a part matching no branch gets nothing. Each call creates new
      * items and new functionManager entries and nothing here removes earlier ones, so calling it
      * twice for one part lists every item twice.
      */
     public void appendContextMenu(PartsControl control,int selectPort) {

		int id=control.getPartsID();
		if(control instanceof PartsRJ45) {
			// RJ45 parts: ID 101 gets the ISDN set, 107 the PRI set, 106 the BRI set, and 103 or
			// any other ID the switch set.
			if(id==101)
				appendContextMenuISDN(control,selectPort);
			else if(id==103)
				appendContextMenuSwitch(control,selectPort);
			else if(id==107)
				appendContextMenuPRI(control,selectPort);
			else if(id==106)
				appendContextMenuBRI(control,selectPort);
			else 
				appendContextMenuSwitch(control,selectPort);		
		}
        else if(control instanceof PartsAUI) {
        		// AUI parts get the RJ45 set, which reads ifEntry rather than ifXEntry.
        		appendContextMenuRJ45(control,selectPort);
        }
		else if(control instanceof PartsSYNC)
				appendContextMenuISDN(control,selectPort);
		else if(id==103) {
			// A part that is not RJ45, AUI or SYNC but has ID 103 gets the switch set, whatever
			// its class.
			appendContextMenuSwitch(control,selectPort);
		}
		else if(control instanceof PartsFoil) {
			// Foil parts with any other ID also get the switch set.
			appendContextMenuSwitch(control,selectPort);
        } 
 
	}
                 
	/**
	 * Two-item popup: interface info from ifEntry and error statistics from dot3StatsEntry, both
	 * for selectPort. Unlike the switch set, the target here is the snmpPort field rather than
	 * snmpPortIfIndex. It is public, so callers can use it directly without going through the
	 * dispatch above.
	 */
	public void appendContextMenuRJ45(PartsControl control,int selectPort) {

          JPopupMenu popupMenu = control.getPopupMenu();
          JMenuItem contextMenuItemPortInterfaceInfo  = new JMenuItem();
          JMenuItem contextMenuItemPortPhyError       = new JMenuItem();
     
          setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
          setMenuLabel(contextMenuItemPortPhyError,      "Error Statistics");
     
          popupMenu.add(contextMenuItemPortInterfaceInfo);
          popupMenu.add(contextMenuItemPortPhyError);
     
          contextMenuItemPortInterfaceInfo.addActionListener(this);
          contextMenuItemPortPhyError.addActionListener(this);
		  
          // selectPort is boxed once and stored in both descriptors, so each popup item keeps the
          // port it was built for; selectPort 5, for example, puts Integer 5 in both.
          Integer port = new Integer(selectPort); 
        
          functionManager.put(
                              contextMenuItemPortInterfaceInfo, 
                              new Object[] { 
                              snmpPort, "run", port, 
                              "ifEntry"});
          functionManager.put(
                              contextMenuItemPortPhyError, 
                              new Object[] { 
                              snmpPort, "run", port, 
                              "dot3StatsEntry"});
     
        }

	/**
	 * Full switch-port popup: utilization, interface info, error and MAU views, then Enable and
	 * Disable. It mirrors the Port menu's per-port descriptors on snmpPortIfIndex but places the
	 * selected port where the Port menu has the -1 Integer, and leaves out the trunking, detail
	 * and spanning-tree views.
	 */
	public void appendContextMenuSwitch(PartsControl control,int selectPort) { 

		 Integer port = new Integer(selectPort); 
         JPopupMenu popupMenu = control.getPopupMenu();
         JMenuItem contextMenuItemPortUtilization    = new JMenuItem();
         JMenuItem contextMenuItemPortIntInfo        = new JMenuItem(); 
         JMenuItem contextMenuItemPortPhyError       = new JMenuItem();
         JMenuItem contextMenuItemPortMauInfo        = new JMenuItem();
         JMenuItem contextMenuItemPortMauAutoNegInfo = new JMenuItem();
         JMenuItem contextMenuItemPortEnable         = new JMenuItem();
         JMenuItem contextMenuItemPortDisable        = new JMenuItem();
     
         setMenuLabel(contextMenuItemPortUtilization,      "Utilization");
         setMenuLabel(contextMenuItemPortIntInfo,          "Interface Info"); 
         setMenuLabel(contextMenuItemPortPhyError,         "Error Statistics");
         setMenuLabel(contextMenuItemPortMauInfo,          "MAU Info");
         setMenuLabel(contextMenuItemPortMauAutoNegInfo,   "MAU Negotiation Info");
         setMenuLabel(contextMenuItemPortEnable,           "Enable");
         setMenuLabel(contextMenuItemPortDisable,          "Disable");
     
         popupMenu.add(contextMenuItemPortUtilization);
         popupMenu.addSeparator();
         popupMenu.add(contextMenuItemPortIntInfo);
         popupMenu.add(contextMenuItemPortPhyError);
         popupMenu.add(contextMenuItemPortMauInfo);
         popupMenu.add(contextMenuItemPortMauAutoNegInfo);
         popupMenu.addSeparator();
         popupMenu.add(contextMenuItemPortEnable);
         popupMenu.add(contextMenuItemPortDisable);
     
         contextMenuItemPortUtilization.addActionListener(this);
         contextMenuItemPortIntInfo.addActionListener(this);
         contextMenuItemPortPhyError.addActionListener(this);
         contextMenuItemPortMauInfo.addActionListener(this);
         contextMenuItemPortMauAutoNegInfo.addActionListener(this);
         contextMenuItemPortEnable.addActionListener(this);
           contextMenuItemPortDisable.addActionListener(this);
     
         // These descriptors have the same shapes as the Port menu entries, including the extra
         // ".1" element on the two MAU items.
         functionManager.put(
            contextMenuItemPortUtilization, 
            new Object[] {
               snmpPortIfIndex,
               "run",
               port,
               "utilization"
             });
         functionManager.put(
            contextMenuItemPortIntInfo, 
            new Object[] {
               snmpPortIfIndex,
               "run",
               port,
               "ifXEntry"
             });
         functionManager.put(
            contextMenuItemPortPhyError, 
            new Object[] {
               snmpPortIfIndex,
               "run",
               port,
               "dot3StatsEntry"
             });
         functionManager.put(
            contextMenuItemPortMauInfo, 
            new Object[] {
               snmpPortIfIndex,
               "run",
               port,
               "ifMauEntry",
               ".1"
             });
         functionManager.put(
            contextMenuItemPortMauAutoNegInfo, 
            new Object[] {
               snmpPortIfIndex,
               "run",
               port,
               "ifMauAutoNegEntry",
               ".1"
             });
           // Enable and Disable write ifAdminStatus for the selected port with PORT_UP and
           // PORT_DOWN respectively.
           functionManager.put(
              contextMenuItemPortEnable, 
              new Object[] {
                 snmpPortIfIndex,
                 "snmpSet",
                 port,
                 "ifAdminStatus",
                 PORT_UP
              });
           functionManager.put(
              contextMenuItemPortDisable, 
              new Object[] {
                 snmpPortIfIndex,
                 "snmpSet",
                 port,
                 "ifAdminStatus",
                 PORT_DOWN
              });
     
	}

	/**
	 * Popup items for parts that carry no port: reset actions for PartsReset, Telnet and web
	 * access for PartsRS232C or any part with ID 102. The descriptors match the Agent menu's reset
	 * and access items but hang off new JMenuItem objects, so each call adds fresh entries to
	 * functionManager. Parts matching neither test get nothing.
	 */
	public void appendContextMenu(PartsControl control) {
     
		int id=control.getPartsID();
	        
	        // The reset test comes first, so a PartsReset with ID 102 still gets only the reset
	        // items.
	        if(control instanceof PartsReset) {
            	        JPopupMenu popupMenu = control.getPopupMenu();
        		    
            	        JMenuItem contextMenuItemAgentResetCold = new JMenuItem();
            	        JMenuItem contextMenuItemAgentResetWarm = new JMenuItem();
            	        setMenuLabel(contextMenuItemAgentResetCold, "Reset Cold");
            	        setMenuLabel(contextMenuItemAgentResetWarm, "Reset Warm");
            	        popupMenu.add(contextMenuItemAgentResetCold);
            	        popupMenu.add(contextMenuItemAgentResetWarm);
	        
	                contextMenuItemAgentResetCold.addActionListener(this);
	                contextMenuItemAgentResetWarm.addActionListener(this);
	                functionManager.put(
	                   contextMenuItemAgentResetCold,
	                   new Object[] {
	                      "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
	                      "snmpSet",
	                	 	"restart.0",
	                	 	AT_SWITCH_RESET_COLD
	                   });
	                functionManager.put(
	                   contextMenuItemAgentResetWarm,
	                   new Object[] {
	                      "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
	                      "snmpSet",
	                	 	"restart.0",
	                	 	AT_SWITCH_RESET_WARM
	                   });
	        } 
	        else if(control instanceof PartsRS232C||id==102) {
                        // Telnet and web access use two-element descriptors naming SnmpAccess
                        // methods with no arguments, so they do not depend on the part.
                        JPopupMenu popupMenu = control.getPopupMenu();
            
                        JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
                        JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
                        setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
                        setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
                        popupMenu.add(contextMenuItemAgentTelnet);
                        popupMenu.add(contextMenuItemAgentWebBrowser);
                
                contextMenuItemAgentTelnet.addActionListener(this);
                contextMenuItemAgentWebBrowser.addActionListener(this);
                functionManager.put(
                   contextMenuItemAgentTelnet, 
                   new Object[] {
                      "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                      "processTelnet"
                   });
                functionManager.put(
                   contextMenuItemAgentWebBrowser, 
                   new Object[] {
                      "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                      "processWebBrowser"
                   });
                }
	}
        
    /**
     * ISDN/SYNC popup: interface info from ifXEntry plus Enable and Disable for selectPort. Every
     * target here is snmpPortBase rather than snmpPortIfIndex, although both are sized to
     * getMaxPortCount().
     */
    private void appendContextMenuISDN(PartsControl control,int selectPort) {
    
          JPopupMenu popupMenu = control.getPopupMenu();
          JMenuItem contextMenuItemPortInterfaceInfo  = new JMenuItem();
          JMenuItem contextMenuItemPortEnable         = new JMenuItem();
          JMenuItem contextMenuItemPortDisable        = new JMenuItem();
         
          
          setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
          setMenuLabel(contextMenuItemPortEnable,        "Enable");
          setMenuLabel(contextMenuItemPortDisable,       "Disable");
          
          popupMenu.add(contextMenuItemPortInterfaceInfo);
          popupMenu.addSeparator();    
          popupMenu.add(contextMenuItemPortEnable);
          popupMenu.add(contextMenuItemPortDisable);
          
          contextMenuItemPortInterfaceInfo.addActionListener(this);
          contextMenuItemPortEnable.addActionListener(this);
          contextMenuItemPortDisable.addActionListener(this);

          // The boxed selectPort is shared by all three descriptors below, so info, enable and
          // disable all act on the same port.
          Integer port = new Integer(selectPort); 
         
          functionManager.put(
                              contextMenuItemPortInterfaceInfo, 
                              new Object[] { 
                              snmpPortBase, "run", port, 
                              "ifXEntry"});
          
          functionManager.put(
              contextMenuItemPortEnable,
              new Object[] {
                 snmpPortBase,
                 "snmpSet",
                 port,
                 "ifAdminStatus",
                 PORT_UP
              });
           functionManager.put(
              contextMenuItemPortDisable,
              new Object[] {
                 snmpPortBase,
                 "snmpSet",
                 port,
                 "ifAdminStatus",
                 PORT_DOWN
              });
          
        }
        
        /**
         * PRI popup: standard ifXEntry info and priIntTable for the selected port, both on
         * snmpPortBase; no enable or disable items are offered.
         */
        private void appendContextMenuPRI(PartsControl control,int selectPort) {

          JPopupMenu popupMenu = control.getPopupMenu();
          JMenuItem contextMenuItemPortInterfaceInfo  = new JMenuItem();
          JMenuItem contextMenuItemISDNIntInfo        = new JMenuItem();
         
         
          setMenuLabel(contextMenuItemPortInterfaceInfo, "Standard Interface Info");
          setMenuLabel(contextMenuItemISDNIntInfo,        "PRI Interface Info"); 
          
          popupMenu.add(contextMenuItemPortInterfaceInfo);
          popupMenu.add(contextMenuItemISDNIntInfo);
          
          contextMenuItemPortInterfaceInfo.addActionListener(this);
          contextMenuItemISDNIntInfo.addActionListener(this);
         

          Integer port = new Integer(selectPort); 
         
          functionManager.put(
                              contextMenuItemPortInterfaceInfo, 
                              new Object[] { 
                              snmpPortBase, "run", port, 
                              "ifXEntry"});
          // Unlike the menu-bar PRI item, which opens priIntTable through the class-name form,
          // this one passes the table name through the per-port form with the selected port.
          functionManager.put(
              contextMenuItemISDNIntInfo,
              new Object[] {
                 snmpPortBase,
                 "run",
                 port,
                 "priIntTable"
              });
           
        }
               
    /**
     * BRI popup: the same layout as the PRI popup, with briIntTable as the second view and
     * snmpPortBase as the target.
     */
    private void appendContextMenuBRI(PartsControl control,int selectPort) {

          JPopupMenu popupMenu = control.getPopupMenu();
          JMenuItem contextMenuItemPortInterfaceInfo  = new JMenuItem();
          JMenuItem contextMenuItemISDNIntInfo        = new JMenuItem();
         
         
          setMenuLabel(contextMenuItemPortInterfaceInfo, "Standard Interface Info");
          setMenuLabel(contextMenuItemISDNIntInfo,        "BRI Interface Info"); 
          
          popupMenu.add(contextMenuItemPortInterfaceInfo);
          popupMenu.add(contextMenuItemISDNIntInfo);
          
          contextMenuItemPortInterfaceInfo.addActionListener(this);
          contextMenuItemISDNIntInfo.addActionListener(this);
         

          Integer port = new Integer(selectPort); 
         
          functionManager.put(
                              contextMenuItemPortInterfaceInfo, 
                              new Object[] { 
                              snmpPortBase, "run", port, 
                              "ifXEntry"});
          // Like the PRI case, the BRI table goes through the per-port form here, while the
          // menu-bar BRI item uses the class-name form.
          functionManager.put(
              contextMenuItemISDNIntInfo,
              new Object[] {
                 snmpPortBase,
                 "run",
                 port,
                 "briIntTable"
              });
           
        }

          
}
