/*
 * Builds the Swing menus that a network-management client shows for one family of managed
 * switches, and maps their items to descriptors that name what to run. The constructor first
 * probes the device over SNMP for its bridge port numbers and decides from the port count whether
 * the forwarding-database view gets an enhanced handler. It then runs init, which creates the
 * shared per-port SnmpPort object before eight init methods fill the menu bar. Each clickable item
 * gets this object as listener and a functionManager entry holding a target (a class name or an
 * SnmpPort), a method name and its arguments, mostly MIB object or table names. getSubMenu hands
 * out the finished top-level menus, and the appendContextMenu overloads add fresh per-port, reset
 * or remote-access items to a part's popup menu on request.
 */
package com.fenvetec.nms.ncl.module;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Most of the state is the menu components created in the field initializers below, so every
 * component exists from construction on and the init methods only label, nest and wire them. Part
 * IDs such as PID_SWITCH and PID_CONSOLE, and the values PORT_UP and PORT_DOWN, are used
 * unqualified, so they come from MenuHelperPartsID or the base class.
 */
public class MenuHelperATx90048Series extends MenuHelperBase
	implements MenuHelperPartsID {
    /**
     * Listener for the Enhanced View item of the forwarding-database submenu. It is static, so
     * each constructor that takes the supported branch replaces it for all instances; it stays
     * null until some instance has been built with at least MIN_PORT ports.
     */
    private static FdbActionHandler fdbActionHandler;
    /**
     * Set in the constructor from maxPortCount and read by initBridgeMenu during the same
     * construction. Being static, it holds the value from the most recent construction for every
     * instance afterwards.
     */
    private static boolean fdbIsSupported;
    /**
     * Port-count threshold for the forwarding-database submenu: a device built with 16 or more
     * ports, say 24, gets Standard and Enhanced views, while one with 8 gets a single plain item.
     */
    private static final int MIN_PORT = 16;
    /**
     * MIB table shown by both forwarding-database items and also handed to FdbActionHandler, so
     * the standard and enhanced views work on the same table.
     */
    private static final String FDBTABLE = "dot1dTpFdbTable";
    
    /**
     * Values written to restart.0 by the reset items, both in the Agent menu and in the reset
     * part's popup: 1 for warm, 2 for cold. They are boxed as Long because they travel inside
     * Object[] descriptors.
     */
    public static final Long AT_SWITCH_RESET_WARM = new Long(1);
    public static final Long AT_SWITCH_RESET_COLD = new Long(2);
    
    /**
     * Scalar read once in initAgentMenu; the Total Boards item shows the same object in a dialog.
     */
    public static final String MIB_MAX_BOARD = "arBoardMaxIndex.0";
    /**
     * Column name without an index; initAgentMenu appends .1 to read the position count of board 1
     * and sizes the Physical Interfaces SnmpPort by it.
     */
    public static final String MIB_INT_POS = "arBoardTotalPositions";
    
    /**
     * Menu bar components; the extra indentation mirrors how the init methods nest them, with
     * JMenu fields holding submenus and JMenuItem fields the clickable leaves.
     */
    JMenu menuAgent = new JMenu();
        JMenu menuAgentSysInfo = new JMenu();
            JMenuItem menuItemAgentSysStandard = new JMenuItem();
            JMenu menuAgentSysEnterprise = new JMenu();
                JMenuItem menuItemAgentSysEntCPU = new JMenuItem();
                JMenuItem menuItemAgentSysEntPowerSupplyInfo = new JMenuItem();
                JMenuItem menuItemAgentSysEntFanAndPowerSupply = new JMenuItem();
                JMenuItem menuItemAgentSysEntTemp = new JMenuItem();
        JMenu menuAgentHostResources = new JMenu();
            JMenuItem menuItemAgentHRSysInfo = new JMenuItem();
            JMenuItem menuItemAgentHRStorage = new JMenuItem();
            JMenuItem menuItemAgentHRDevices = new JMenuItem();
        JMenu menuAgentHardwareInfo = new JMenu();
            JMenuItem menuItemAgentHWTotalBoards = new JMenuItem();
            JMenuItem menuItemAgentHWBoardInfo = new JMenuItem();
            JMenuItem menuItemAgentHWSlotInfo = new JMenuItem();
            JMenuItem menuItemAgentHWPhyInt = new JMenuItem();
            JMenu menuAgentHWPhyInt = new JMenu();
                JMenuItem menuItemAgentHWPhyInt1 = new JMenuItem();
                JMenuItem menuItemAgentHWPhyInt2 = new JMenuItem();
                JMenuItem menuItemAgentHWPhyInt3 = new JMenuItem();
                JMenuItem menuItemAgentHWPhyInt4 = new JMenuItem();
                JMenuItem menuItemAgentHWPhyInt5 = new JMenuItem();
                JMenuItem menuItemAgentHWPhyInt6 = new JMenuItem();
        JMenu menuAgentFirmwareInfo = new JMenu();
            JMenuItem menuItemAgentFWInstall = new JMenuItem();
            JMenuItem menuItemAgentFWInstHist = new JMenuItem();
            JMenuItem menuItemAgentFWConfig = new JMenuItem();
            JMenuItem menuItemAgentFWLicense = new JMenuItem();
        JMenu menuAgentFileSys = new JMenu();
            JMenuItem menuItemAgentFileSysTotal = new JMenuItem();
            JMenuItem menuItemAgentFileSysList = new JMenuItem();
        JMenu menuAgentLoader = new JMenu();
            JMenuItem menuItemAgentLoaderStatus = new JMenuItem();
            JMenuItem menuItemAgentLoaderParams = new JMenuItem();
        JMenuItem menuItemAgentDHCPRangeInfo = new JMenuItem();
        JMenuItem menuItemAgentResetCold = new JMenuItem();
        JMenuItem menuItemAgentResetWarm = new JMenuItem();
        JMenuItem menuItemAgentResetInfo = new JMenuItem();
        JMenuItem menuItemAgentTelnet = new JMenuItem();
        JMenuItem menuItemAgentWebBrowser = new JMenuItem();
        
    JMenu menuRouting = new JMenu();
        JMenu menuRoutingIP = new JMenu();
            JMenuItem menuItemRoutingIPARP = new JMenuItem();
            JMenuItem menuItemRoutingIPAddress = new JMenuItem();
            JMenuItem menuItemRoutingIPRouteNum = new JMenuItem();
            JMenuItem menuItemRoutingIPRoute = new JMenuItem();
            JMenuItem menuItemRoutingIPStat = new JMenuItem();
        JMenu menuRoutingUDP = new JMenu();
            JMenuItem menuItemRoutingUDPListen = new JMenuItem();
            JMenuItem menuItemRoutingUDPStat = new JMenuItem();
        JMenu menuRoutingTCP = new JMenu();
            JMenuItem menuItemRoutingTCPConn = new JMenuItem();
            JMenuItem menuItemRoutingTCPStat = new JMenuItem();
        JMenuItem menuItemRoutingICMP = new JMenuItem();
        JMenu menuRoutingBGP = new JMenu();
            JMenuItem menuItemRoutingBGPGen = new JMenuItem();
            JMenuItem menuItemRoutingBGPPeer = new JMenuItem();
            JMenuItem menuItemRoutingBGPPath = new JMenuItem();
		
	JMenu menuBridge = new JMenu();
            /**
             * Despite its item-style name this is a JMenu. It reaches the Bridge menu only when
             * the forwarding-database view is supported; otherwise initBridgeMenu builds a local
             * plain item of the same name instead.
             */
            JMenu menuItemBridgeDatabase = new JMenu();
                JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
                JMenuItem menuItemBridgeDatabaseEnhancedView = new JMenuItem(); 
                //If FDB View is not supported
                //then the menu item is directly added to menuBridge    
            JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
            JMenuItem menuItemBridgeSpanningTreeInfo = new JMenuItem();
            JMenuItem menuItemBridgeStats = new JMenuItem();
            JMenuItem menuItemBridgeBasicInfo = new JMenuItem();
            JMenuItem menuItemBridgePortInfo = new JMenuItem();
	
    JMenu menuLLDP = new JMenu();
        JMenu menuLLDPConfig = new JMenu();
            JMenuItem menuItemLLDPConfigGen = new JMenuItem();
            JMenuItem menuItemLLDPConfigPort = new JMenuItem();
        JMenu menuLLDPStat = new JMenu();
            JMenuItem menuItemLLDPStatRemote = new JMenuItem();
            JMenuItem menuItemLLDPStatPortTx = new JMenuItem();
            JMenuItem menuItemLLDPStatPortRx = new JMenuItem();
        JMenu menuLLDPLocData = new JMenu();
            JMenuItem menuItemLLDPLocDataGen = new JMenuItem();
            JMenuItem menuItemLLDPLocDataPort = new JMenuItem();
            JMenuItem menuItemLLDPLocDataMgmt = new JMenuItem();
	
    JMenu menuAvail = new JMenu();
        JMenu menuAvailLB = new JMenu();
            JMenuItem menuItemAvailLBGenConfig = new JMenuItem();
            JMenuItem menuItemAvailLBResInfo = new JMenuItem();
            JMenuItem menuItemAvailLBResPool = new JMenuItem();
            JMenuItem menuItemAvailLBVirtBalInfo = new JMenuItem();
            JMenuItem menuItemAvailLBAffinity = new JMenuItem();
            JMenuItem menuItemAvailLBConnections = new JMenuItem();
        JMenu menuAvailPingPoll = new JMenu();
            JMenuItem menuItemPingStatus = new JMenuItem();
            JMenuItem menuItemPingParams = new JMenuItem();
            JMenuItem menuItemPingStats = new JMenuItem();
		
	JMenu menuSecurity = new JMenu();
            /**
             * Security components: the PAE Port Info, Authenticator PAE Info and Authenticator PAE
             * Statistics submenus each split into a Standard leaf with a per-port descriptor and
             * an Enterprise leaf that opens a whole table.
             */
            JMenu menuSecPortAuth = new JMenu();
            JMenuItem menuItemSecPAEAuthStatus = new JMenuItem();
            JMenu menuSecPAEPortInfo = new JMenu();
                JMenuItem menuItemSecPAEPortInfoStandard = new JMenuItem();
                JMenuItem menuItemSecPAEPortInfoEnterprise = new JMenuItem();
            JMenu menuSecPAEAuthInfo = new JMenu();
                JMenuItem menuItemSecPAEAuthInfoStandard = new JMenuItem();
                JMenuItem menuItemSecPAEAuthInfoEnterprise = new JMenuItem();
            JMenu menuSecPAEAuthStat = new JMenu();
                JMenuItem menuItemSecPAEAuthStatStandard = new JMenuItem();
                JMenuItem menuItemSecPAEAuthStatEnterprise = new JMenuItem();
            JMenuItem menuItemSecPAESuppConfig = new JMenuItem();
            JMenuItem menuItemSecPAESuppStat = new JMenuItem();
            JMenu menuSecMacAuth = new JMenu();
                JMenuItem menuItemSecMacPortInfo = new JMenuItem();
                JMenuItem menuItemSecMacPortAuth = new JMenuItem();
            JMenuItem menuItemSecFirewall = new JMenuItem();
		
	JMenu menuRMON = new JMenu();
            JMenuItem menuItemRMONStat = new JMenuItem();
            JMenuItem menuItemRMONHist = new JMenuItem();
            JMenuItem menuItemRMONAlarm = new JMenuItem();
            JMenuItem menuItemRMONEventTable = new JMenuItem();
            JMenuItem menuItemRMONEventLog = new JMenuItem();
	
	/**
	 * Port menu components; Enable and Disable are the only Port leaves whose descriptors call
	 * snmpSet instead of run.
	 */
	JMenu menuPort = new JMenu();
            JMenuItem menuItemPortUtilization = new JMenuItem();
            JMenuItem menuItemPortIntInfo = new JMenuItem();
            JMenu menuPortDetailInfo = new JMenu();
                JMenuItem menuItemPortDetDuplex = new JMenuItem();
                JMenuItem menuItemPortDetBWLimits = new JMenuItem();
            JMenuItem menuItemPortError = new JMenuItem();
            JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
            JMenuItem menuItemPortMauInfo = new JMenuItem();
            JMenuItem menuItemPortMauAutoNegInfo = new JMenuItem();
            JMenu menuPortTrunking = new JMenu();
                JMenuItem menuItemPortTrunkAggPort = new JMenuItem();
                JMenuItem menuItemPortTrunkLACPStat = new JMenuItem();
                JMenuItem menuItemPortTrunkLACPPort = new JMenuItem();
            JMenuItem menuItemPortEnable = new JMenuItem();
            JMenuItem menuItemPortDisable = new JMenuItem();
		
	private int portIfIndex = 0;
	/**
	 * Prefix for the per-port probe in getExistingPorts, which appends a dot and an index from 1
	 * to 52.
	 */
	private static final String MIB_PORT_COUNT = "dot1dTpPort";
                        
	private transient int maxBoardCount;
    /**
     * Bridge port numbers found on the device, filled once by getExistingPorts during
     * construction; this same Vector object is handed to FdbActionHandler.
     */
    private Vector portNumbers = new Vector();
        /**
         * Order matters here. Java runs this class's field initializers after super returns, so
         * the menu components and the empty Vector exist when getExistingPorts runs. portNumbers
         * must be filled before FdbActionHandler receives it, and the FDB decision must come
         * before init, because initBridgeMenu reads fdbIsSupported and fdbActionHandler.
         */
        public MenuHelperATx90048Series(SnmpStack snmpStack, int maxPortCount) {
		super(snmpStack, maxPortCount);
                getExistingPorts();
		
		// A maxPortCount of 16 or more, e.g. 24, takes this branch; 15 or fewer takes the other.
		if(maxPortCount >= MIN_PORT){
			fdbIsSupported = true;
			// The Vector passed here already holds the probed ports, since getExistingPorts ran
			// above.
			fdbActionHandler = new FdbActionHandler(FDBTABLE,portNumbers);
		} else {
			// Only the flag is cleared: fdbActionHandler keeps any handler an earlier instance
			// set, and initBridgeMenu does not touch it in this case.
			fdbIsSupported = false;
		}
		init();
	}
	
	/**
	 * Every per-port descriptor in the Security, Port and LLDP menus and in the port context menus
	 * holds this one object, so they all share it.
	 */
	private transient SnmpPort snmpPortIfIndex = null;
	private transient SnmpPort snmpPorts = null;

	/**
	 * Creates the SnmpPort objects first, because initSecurityMenu, initPortMenu and initLLDPMenu
	 * copy snmpPortIfIndex into their descriptors at the moment they run; built any later, those
	 * descriptors would hold null. The menus are then built in a fixed order that differs from the
	 * order getSubMenu returns them.
	 */
	protected void init() {
            // Sized to the device's port count; snmpPorts is one smaller, e.g. 26 and 25 for a
            // 26-port device.
            snmpPortIfIndex = new SnmpPort(getMaxPortCount());
            snmpPorts = new SnmpPort(getMaxPortCount()-1);
            
            initAgentMenu();
            initRoutingMenu();
            initBridgeMenu();
            initSecurityMenu();
            initRMONMenu();
            initPortMenu();
            initLLDPMenu();
            initAvailability();
	}
	
	// Collects the bridge port numbers that exist on the device
	private void getExistingPorts() {
		// Probes bridge port indexes 1 through 52 with one SNMP get each, e.g. dot1dTpPort.3 on
		// the third pass. The bound is fixed and does not depend on maxPortCount. The value read,
		// not the loop index, is stored, and only when positive; a zero or negative value, or any
		// exception from the get or the conversion, just skips that index, so the Vector may end
		// up shorter than 52 or empty.
		for(int j = 1; j <= 52; j++){
			try {
                                StringBuffer strBuf = new StringBuffer();
				SnmpVariable ports = SnmpAccess.snmpGet(strBuf.
                                        append(MIB_PORT_COUNT).
                                        append(".").
                                        append(j).toString());
				// The long from the device is narrowed to int before the sign test.
				int existingPorts = (int)(ports.getLongValue());
				if (existingPorts > 0) {
					portNumbers.add(new Integer(existingPorts));
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Builds the Agent menu in three passes: labels, layout, then listeners and functionManager
	 * descriptors. Most descriptors name the TabDialog class with run and a String array listing
	 * what that dialog shows. Telnet and WEB Browser call SnmpAccess methods with no arguments,
	 * and the reset items call SnmpAccess.snmpSet on restart.0. The method ends by reading board
	 * data from the device to build the Physical Interfaces item.
	 */
	protected void initAgentMenu() {
            setMenuLabel(menuAgent, "Agent");
            
            setMenuLabel(menuAgentSysInfo, "System Info");
            setMenuLabel(menuItemAgentSysStandard, "Standard");
            setMenuLabel(menuAgentSysEnterprise, "Enterprise");
            setMenuLabel(menuItemAgentSysEntCPU, "CPU Utilization");
            setMenuLabel(menuItemAgentSysEntPowerSupplyInfo, "Power Supply Info");
            setMenuLabel(menuItemAgentSysEntFanAndPowerSupply, "Fan and Power Supply ");
            setMenuLabel(menuItemAgentSysEntTemp, "Temperature");
            
            setMenuLabel(menuAgentHostResources, "Host Resources");
            setMenuLabel(menuItemAgentHRSysInfo, "General System Info");
            setMenuLabel(menuItemAgentHRStorage, "Logical Storage Areas");
            setMenuLabel(menuItemAgentHRDevices, "Devices");
            
            setMenuLabel(menuAgentHardwareInfo, "Hardware Info");
            setMenuLabel(menuItemAgentHWTotalBoards, "Total Boards");
            setMenuLabel(menuItemAgentHWBoardInfo, "Board Info");
            setMenuLabel(menuItemAgentHWSlotInfo, "Slot Info");
            
            setMenuLabel(menuAgentFirmwareInfo, "Firmware Info");
            setMenuLabel(menuItemAgentFWInstall, "Install Configurations");
            setMenuLabel(menuItemAgentFWInstHist, "Install History");
            setMenuLabel(menuItemAgentFWConfig, "Configuration File");
            setMenuLabel(menuItemAgentFWLicense, "Release Licenses");
            
            setMenuLabel(menuAgentFileSys, "File System");
            setMenuLabel(menuItemAgentFileSysTotal, "Total Files");
            setMenuLabel(menuItemAgentFileSysList, "File List");
            
            setMenuLabel(menuAgentLoader, "Loader");
            setMenuLabel(menuItemAgentLoaderStatus, "Load Status");
            setMenuLabel(menuItemAgentLoaderParams, "Load Parameters");
            
            setMenuLabel(menuItemAgentDHCPRangeInfo, "DHCP Ranges");
            setMenuLabel(menuItemAgentResetCold, "Reset Cold");
            setMenuLabel(menuItemAgentResetWarm, "Reset Warm");
            setMenuLabel(menuItemAgentResetInfo, "Reset Info");
            setMenuLabel(menuItemAgentTelnet, "Telnet");
            setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");
            
            // Layout Menu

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
            // Separators set the submenus apart from DHCP, from the three reset items, and from
            // the remote-access items.
            menuAgent.addSeparator();
            menuAgent.add(menuItemAgentDHCPRangeInfo);
            menuAgent.addSeparator();
            menuAgent.add(menuItemAgentResetCold);
            menuAgent.add(menuItemAgentResetWarm);
            menuAgent.add(menuItemAgentResetInfo);
            menuAgent.addSeparator();
            menuAgent.add(menuItemAgentTelnet);
            menuAgent.add(menuItemAgentWebBrowser);

            // Each leaf added above gets this object as listener; the submenus do not, as they
            // only open their children.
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
            menuItemAgentDHCPRangeInfo.addActionListener(this);
            menuItemAgentTelnet.addActionListener(this);
            menuItemAgentWebBrowser.addActionListener(this);
            menuItemAgentResetCold.addActionListener(this);
            menuItemAgentResetWarm.addActionListener(this);
            menuItemAgentResetInfo.addActionListener(this);

            // The first element names the class and the second the method; the String array is the
            // argument, here the single object system.0.
            functionManager.put(menuItemAgentSysStandard, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "system.0" }});
            functionManager.put(menuItemAgentSysEntCPU, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "cpu" }});
            functionManager.put(menuItemAgentSysEntPowerSupplyInfo, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "fanAndPs.0" }});
            functionManager.put(menuItemAgentSysEntFanAndPowerSupply, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "fanAndPsPsuStatusTable" }});
            functionManager.put(menuItemAgentSysEntTemp, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "generalTemperature.0" }});
            // One array can hold several names: the hrSystem group and the hrMemorySize.0 scalar
            // appear together in one dialog.
            functionManager.put(menuItemAgentHRSysInfo, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"hrSystem", "hrMemorySize.0" }});
            functionManager.put(menuItemAgentHRStorage, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "hrStorageTable" }});
            functionManager.put(menuItemAgentHRDevices, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "hrDeviceTable" }});
            functionManager.put(menuItemAgentHWTotalBoards, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "arBoardMaxIndex.0" }});
            functionManager.put(menuItemAgentHWBoardInfo, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "arBoardTable" }});
            functionManager.put(menuItemAgentHWSlotInfo, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "arSlotTable" }});
            functionManager.put(menuItemAgentFWInstall, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "installTable" }});
            functionManager.put(menuItemAgentFWInstHist, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "installHistoryTable" }});
            // Configuration File lists three scalars, so one dialog covers all of them.
            functionManager.put(menuItemAgentFWConfig, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "configFile.0", "createConfigFile.0", 
                    "currentConfigFile.0" }});
            functionManager.put(menuItemAgentFWLicense, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "licenceTable" }});
            functionManager.put(menuItemAgentFileSysTotal, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "fileNumbers.0" }});
            functionManager.put(menuItemAgentFileSysList, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "fileTable" }});
            functionManager.put(menuItemAgentLoaderStatus, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "loadStatus.0" }});
            functionManager.put(menuItemAgentLoaderParams, 
                    new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "loadTable" }});
            new Integer(-1);
             functionManager.put(menuItemAgentDHCPRangeInfo, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "dhcpRangeTable" }});
             
             // These two descriptors hold only a class and a method name, with no argument array,
             // unlike the TabDialog ones.
             functionManager.put(menuItemAgentTelnet, new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
             functionManager.put(menuItemAgentWebBrowser, new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
			
             // Reset Cold and Reset Warm share the target object restart.0 and differ only in the
             // Long written: AT_SWITCH_RESET_COLD (2) here, AT_SWITCH_RESET_WARM (1) below. The
             // same two descriptors are rebuilt for the reset part's popup in
             // appendContextMenu(PartsControl).
             functionManager.put(menuItemAgentResetCold, new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0",
                 AT_SWITCH_RESET_COLD});
             functionManager.put(menuItemAgentResetWarm, new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0",
                 AT_SWITCH_RESET_WARM});
             // Reset Info only shows restartCause.0 and restartLog.0 in one dialog; it writes
             // nothing.
             functionManager.put(menuItemAgentResetInfo, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog","run",
                new String[] {"restartCause.0", "restartLog.0"}});
                
            // Create the new instance of physical interface menu display
            
            /* The max board count is read from the device with
	        * snmpget arBoardMaxIndex.0
	        */
            SnmpVariable var = SnmpAccess.snmpGet(MIB_MAX_BOARD);
            final int MAX_BOARDS = (int)var.getLongValue();
            SnmpPort slotPos1=null;
            final int BOARD_POS  = 1;
            // port1 fills the port slot of the Physical Interfaces descriptor with -1, as in the
            // other bar-menu per-port descriptors.
            Integer port1 = new Integer(-1);
            SnmpVariable pos1 = null;
            int maxPositions1 = 0; 
            // Reads arBoardTotalPositions.1, the position count of board 1 (BOARD_POS), and builds
            // slotPos1 from it; if the device reports 4, slotPos1 is new SnmpPort(4). These gets
            // sit outside any try block, so an exception from them leaves initAgentMenu, init and
            // the constructor, unlike the probes in getExistingPorts.
            pos1  = SnmpAccess.snmpGet(MIB_INT_POS + "." + BOARD_POS);
            maxPositions1 = (int)pos1.getLongValue(); 
            slotPos1 = new SnmpPort(maxPositions1);
            
            // Physical Interfaces is added to Hardware Info only here, after Slot Info, because it
            // needs slotPos1. Its descriptor names the slotPos1 object rather than a class,
            // followed by run, port -1 and arInterfaceEntry.1.
            setMenuLabel(menuItemAgentHWPhyInt,"Physical Interfaces");
            menuAgentHardwareInfo.add(menuItemAgentHWPhyInt);
            menuItemAgentHWPhyInt.addActionListener(this);
            functionManager.put(menuItemAgentHWPhyInt,new Object[]{slotPos1, 
                    "run", port1,"arInterfaceEntry.1"});
	}

	/**
	 * Builds the Routing menu: IP, UDP and TCP submenus plus ICMP, then a separator and BGP. Each
	 * item here uses a TabDialog descriptor with one MIB name, and none uses snmpPortIfIndex.
	 */
	protected void initRoutingMenu() {
		setMenuLabel(menuRouting, "Routing");
		
		setMenuLabel(menuRoutingIP, "IP");
		setMenuLabel(menuItemRoutingIPARP, "ARP Table");
		setMenuLabel(menuItemRoutingIPAddress, "Address Table");
		setMenuLabel(menuItemRoutingIPRouteNum, "Route Number");
		setMenuLabel(menuItemRoutingIPRoute, "Route Table");
		setMenuLabel(menuItemRoutingIPStat, "IP Statistics");
		
		setMenuLabel(menuRoutingUDP, "UDP");
		setMenuLabel(menuItemRoutingUDPListen, "Listener Info");
		setMenuLabel(menuItemRoutingUDPStat, "UDP Statistics");
		
		setMenuLabel(menuRoutingTCP, "TCP");
		setMenuLabel(menuItemRoutingTCPConn, "Connection Info");
		setMenuLabel(menuItemRoutingTCPStat, "TCP Statistics");
		
		setMenuLabel(menuItemRoutingICMP, "ICMP Statistics");
		
		setMenuLabel(menuRoutingBGP, "BGP");
		setMenuLabel(menuItemRoutingBGPGen, "General Info");
		setMenuLabel(menuItemRoutingBGPPeer, "Peer Info");
		setMenuLabel(menuItemRoutingBGPPath, "Path Attributes");
		
		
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

		// BGP sits below a separator, apart from the IP-stack entries above.
		menuRouting.addSeparator();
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
		
		menuItemRoutingBGPGen.addActionListener(this);
		menuItemRoutingBGPPeer.addActionListener(this);
		menuItemRoutingBGPPath.addActionListener(this);
		

		functionManager.put(menuItemRoutingIPARP,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
						new String[]{ "ipNetToMediaTable" }});
		functionManager.put(menuItemRoutingIPAddress,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
						new String[]{ "ipAddrTable" }});
		functionManager.put(menuItemRoutingIPRouteNum,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
						new String[]{ "ipCidrRouteNumber.0" }});
		functionManager.put(menuItemRoutingIPRoute,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
						new String[]{ "ipCidrRouteTable" }});
		functionManager.put(menuItemRoutingIPStat,	
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
							new String[]{ "ip.0" }});
		
		functionManager.put(menuItemRoutingUDPListen,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
							new String[]{ "udpTable" }});
		functionManager.put(menuItemRoutingUDPStat,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
							new String[]{ "udp.0" }});
					
		functionManager.put(menuItemRoutingTCPConn,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
							new String[]{ "tcpConnTable" }});
		functionManager.put(menuItemRoutingTCPStat,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
							new String[]{ "tcp.0" }});		

		functionManager.put(menuItemRoutingICMP,
                            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                    new String[]{ "icmp.0" }});			

		functionManager.put(menuItemRoutingBGPGen,
            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                new String[]{ "bgp.0" }});			
		functionManager.put(menuItemRoutingBGPPeer,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                        new String[]{ "bgpPeerTable" }});			
		functionManager.put(menuItemRoutingBGPPath,
            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                new String[]{ "bgp4PathAttrTable" }});					
	}

	/**
	 * Chooses the forwarding-database layout from fdbIsSupported, which the constructor sets
	 * before init calls this, then adds the five fixed bridge items. Only the forwarding-database
	 * entry varies; Discard/Aging Time, Spanning Tree, Statistics, Basic Info and Port Info are
	 * the same in both cases.
	 */
	protected void	initBridgeMenu() {
		setMenuLabel(menuBridge, "Bridge");
		
		// Supported case: Standard View goes through this object and a TabDialog on
		// dot1dTpFdbTable, while Enhanced View has only fdbActionHandler as listener and gets no
		// functionManager entry, so that handler alone is notified when it is chosen.
		if(fdbIsSupported){  
			setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
			setMenuLabel(menuItemBridgeDatabaseStandardView, "Standard View");
			setMenuLabel(menuItemBridgeDatabaseEnhancedView, "Enhanced View");
			menuBridge.add(menuItemBridgeDatabase);
			menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
			menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);     
			menuItemBridgeDatabaseStandardView.addActionListener(this);
			menuItemBridgeDatabaseEnhancedView.addActionListener(
				fdbActionHandler);
			functionManager.put(menuItemBridgeDatabaseStandardView,
						new Object[]{
							"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
							new String[]{FDBTABLE }});
		} else {
			// This local JMenuItem hides the JMenu field of the same name, so the field's submenu
			// stays off the menu and the Bridge menu gets one plain item showing the same table
			// through TabDialog.
			JMenuItem menuItemBridgeDatabase = new JMenuItem();
			setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
			menuBridge.add(menuItemBridgeDatabase);
			menuItemBridgeDatabase.addActionListener(this);
			functionManager.put(menuItemBridgeDatabase,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
							new String[]{ FDBTABLE }});
		}
		
		setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
		setMenuLabel(menuItemBridgeSpanningTreeInfo, "Spanning Tree Info");
		setMenuLabel(menuItemBridgeStats, "Statistics");
		setMenuLabel(menuItemBridgeBasicInfo, "Basic Bridge Info");
		setMenuLabel(menuItemBridgePortInfo, "Bridge Port Info");
		
		menuBridge.add(menuItemBridgeTimeInfo);
			
		menuBridge.add(menuItemBridgeSpanningTreeInfo);

		menuBridge.add(menuItemBridgeStats);
			
		// The separator sets the transparent-bridge and spanning-tree views apart from the base
		// bridge info.
		menuBridge.addSeparator();
		menuBridge.add(menuItemBridgeBasicInfo);	
			
		menuBridge.add(menuItemBridgePortInfo);
			
		menuItemBridgeTimeInfo.addActionListener(this);
			
		menuItemBridgeSpanningTreeInfo.addActionListener(this);

		menuItemBridgeStats.addActionListener(this);
			
		menuItemBridgeBasicInfo.addActionListener(this);
			
		menuItemBridgePortInfo.addActionListener(this);
		
		functionManager.put(menuItemBridgeTimeInfo,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "dot1dTp.0" }});
					
		functionManager.put(menuItemBridgeSpanningTreeInfo,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "dot1dStp.0" }});

		functionManager.put(menuItemBridgeStats,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "dot1dTpPortTable" }});
					
			
		functionManager.put(menuItemBridgeBasicInfo,
			new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "dot1dBase.0" }});
		functionManager.put(menuItemBridgePortInfo,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "dot1dBasePortTable" }});
    }

	/**
	 * Builds the Security menu with port-based and MAC-based authentication submenus and a
	 * firewall item. Standard leaves and the supplicant items run on snmpPortIfIndex with port -1
	 * and a dot1x entry name, so they rely on init having created that object first. Enterprise
	 * leaves, the status item, the MAC items and the firewall item open whole tables through
	 * TabDialog.
	 */
	protected void initSecurityMenu() {
		// The same -1 as in the other bar menus; the port context menus put the selected port
		// number in this slot instead.
		Integer port = new Integer(-1);
		setMenuLabel(menuSecurity, "Security");
		setMenuLabel(menuSecPortAuth, "Port-based Authentication");
		setMenuLabel(menuItemSecPAEAuthStatus, "Authentication Status");
		setMenuLabel(menuSecPAEPortInfo, "PAE Port Info");
			setMenuLabel(menuItemSecPAEPortInfoStandard, "Standard");
			setMenuLabel(menuItemSecPAEPortInfoEnterprise, "Enterprise");
		setMenuLabel(menuSecPAEAuthInfo, "Authenticator PAE Info");
			setMenuLabel(menuItemSecPAEAuthInfoStandard, "Standard");
			setMenuLabel(menuItemSecPAEAuthInfoEnterprise, "Enterprise");
		setMenuLabel(menuSecPAEAuthStat, "Authenticator PAE Statistics");
			setMenuLabel(menuItemSecPAEAuthStatStandard, "Standard");
			setMenuLabel(menuItemSecPAEAuthStatEnterprise, "Enterprise");
		setMenuLabel(menuItemSecPAESuppConfig, "Supplicant PAE Info");
		setMenuLabel(menuItemSecPAESuppStat, "Supplicant PAE Statistics");
		setMenuLabel(menuSecMacAuth, "MAC-based Authentication");
		setMenuLabel(menuItemSecMacPortInfo, "PAE Port Info");
		setMenuLabel(menuItemSecMacPortAuth, "Authenticator PAE Info");
		setMenuLabel(menuItemSecFirewall, "Firewall Session Statistics");
		
		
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
			
		functionManager.put(menuItemSecPAEAuthStatus,						
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "dot1xPaeSystemAuthControl.0" }});
		// Per-port descriptor layout: the SnmpPort object, the method run, the boxed port, then
		// the entry name.
		functionManager.put(menuItemSecPAEPortInfoStandard,						
			new Object[]{snmpPortIfIndex, "run", port, "dot1xPaePortEntry" });
		functionManager.put(menuItemSecPAEPortInfoEnterprise,						
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "atrDot1xPaePortTable" }});					
		functionManager.put(menuItemSecPAEAuthInfoStandard,						
			new Object[]{snmpPortIfIndex, "run", port, "dot1xAuthConfigEntry" });
		functionManager.put(menuItemSecPAEAuthInfoEnterprise,						
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "atrDot1xAuthConfigTable" }});				
		functionManager.put(menuItemSecPAEAuthStatStandard,						
			new Object[]{snmpPortIfIndex, "run", port, "dot1xAuthStatsEntry" });
		functionManager.put(menuItemSecPAEAuthStatEnterprise,						
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "atrDot1xAuthStatsTable" }});			
		functionManager.put(menuItemSecPAESuppConfig,						
			new Object[]{snmpPortIfIndex, "run", port, "dot1xSuppConfigEntry" });				
		functionManager.put(menuItemSecPAESuppStat,						
			new Object[]{snmpPortIfIndex, "run", port, "dot1xSuppStatsEntry" });
		functionManager.put(menuItemSecMacPortInfo,						
			new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run", new String[]{
                                "atrMacBasedAuthPaePortEntry" }});
			
		functionManager.put(menuItemSecMacPortAuth,						
			new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "atrMacBasedAuthConfigEntry" }});					
		functionManager.put(menuItemSecFirewall,			
			new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "firewallSessionsStatistics" }});			
	}

	/**
	 * Flat RMON menu of five leaves, each a TabDialog on one RMON table, with no per-port
	 * descriptors.
	 */
	protected void initRMONMenu() {
		setMenuLabel(menuRMON, "RMON");
		setMenuLabel(menuItemRMONStat, "Statistics");
		setMenuLabel(menuItemRMONHist, "History Control Table");
		setMenuLabel(menuItemRMONAlarm, "Alarm Table");
		setMenuLabel(menuItemRMONEventTable, "Event Table");
		setMenuLabel(menuItemRMONEventLog, "Event Log");
		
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
			
		functionManager.put(menuItemRMONStat,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "etherStatsTable" }});
		functionManager.put(menuItemRMONHist,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "historyControlTable" }});
		functionManager.put(menuItemRMONAlarm,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "alarmTable" }});			
		functionManager.put(menuItemRMONEventTable,						
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "eventTable" }});			
		functionManager.put(menuItemRMONEventLog,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "logTable" }});			
		
	}

	/**
	 * Builds the Port menu in groups split by separators: utilization, interface details,
	 * trunking, and enable/disable. Descriptors mix per-port ones on snmpPortIfIndex with port -1
	 * and table views through TabDialog for duplex, bandwidth limits and spanning-tree ports.
	 */
	protected void initPortMenu() {
		Integer port = new Integer(-1);
		setMenuLabel(menuPort, "Port");
		setMenuLabel(menuItemPortUtilization, "Utilization");
		setMenuLabel(menuItemPortIntInfo, "Interface Info");
		setMenuLabel(menuPortDetailInfo, "Detail Info");
		setMenuLabel(menuItemPortDetDuplex, "Duplex Mode");
		setMenuLabel(menuItemPortDetBWLimits, "Bandwidth Limits");
		setMenuLabel(menuItemPortError, "Error Statistics");
		setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
		setMenuLabel(menuItemPortMauInfo, "MAU Info");
		setMenuLabel(menuItemPortMauAutoNegInfo, "MAU Negotiation Info");
		setMenuLabel(menuPortTrunking, "Port Trunking");
		setMenuLabel(menuItemPortTrunkAggPort, "Aggregator Port List");
		setMenuLabel(menuItemPortTrunkLACPStat, "LACP Statistics");
		setMenuLabel(menuItemPortTrunkLACPPort, "LACP Debug");
		setMenuLabel(menuItemPortEnable, "Enable");
		setMenuLabel(menuItemPortDisable, "Disable");
		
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
		
		functionManager.put(menuItemPortUtilization,
			new Object[]{snmpPortIfIndex, "run", port, "utilization"});
		
		functionManager.put(menuItemPortIntInfo,
			new Object[]{snmpPortIfIndex, "run", port, "ifXEntry"});
		
		functionManager.put(menuItemPortDetDuplex,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "ethIntTable" }});
			
		functionManager.put(menuItemPortDetBWLimits,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "swiPortTable" }});
			
		functionManager.put(menuItemPortError,
			new Object[]{snmpPortIfIndex, "run", port, "dot3StatsEntry"});
			
		functionManager.put(menuItemPortSpanningTreeInfo,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "dot1dStpPortEntry" }});			
		
		// MAU descriptors carry a fifth element, the suffix .1, after the entry name; the other
		// per-port descriptors end at the entry name.
		functionManager.put(menuItemPortMauInfo,						
			new Object[]{snmpPortIfIndex, "run", port, "ifMauEntry", ".1"});
			
		functionManager.put(menuItemPortMauAutoNegInfo,
			new Object[]{snmpPortIfIndex, "run", port, "ifMauAutoNegEntry", ".1"});
		
		functionManager.put(menuItemPortTrunkAggPort,						
			new Object[]{ snmpPortIfIndex, "run", port, "dot3adAggPortEntry"  });
					
		functionManager.put(menuItemPortTrunkLACPStat,
			new Object[]{snmpPortIfIndex, "run", port, "dot3adAggPortStatsEntry" });	
			
		functionManager.put(menuItemPortTrunkLACPPort,
			new Object[]{snmpPortIfIndex, "run", port, "dot3adAggPortDebugEntry" });
	
		// Enable and Disable use snmpSet instead of run and add the value to write to
		// ifAdminStatus, PORT_UP or PORT_DOWN.
		functionManager.put(menuItemPortEnable,
			new Object[]{snmpPortIfIndex, "snmpSet", port, "ifAdminStatus",
					PORT_UP});
		functionManager.put(menuItemPortDisable,
			new Object[]{snmpPortIfIndex, "snmpSet", port, "ifAdminStatus",
					PORT_DOWN});
	}

	/**
	 * Builds the LLDP menu from three submenus: configuration, statistics and local system data.
	 * Port Config, Port Tx, Port Rx and Port Info are per-port descriptors on snmpPortIfIndex; the
	 * rest show scalars or tables through TabDialog.
	 */
	protected void initLLDPMenu() {
		setMenuLabel(menuLLDP, "LLDP");
		setMenuLabel(menuLLDPConfig, "LLDP Configuration");
		setMenuLabel(menuItemLLDPConfigGen, "General Config");
		setMenuLabel(menuItemLLDPConfigPort, "Port Config");
		setMenuLabel(menuLLDPStat, "LLDP Statistics");
		setMenuLabel(menuItemLLDPStatRemote, "Remote Tables");
		setMenuLabel(menuItemLLDPStatPortTx, "Port Tx");
		setMenuLabel(menuItemLLDPStatPortRx, "Port Rx");
		setMenuLabel(menuLLDPLocData, "Local System Data");
		setMenuLabel(menuItemLLDPLocDataGen, "General Info");
		setMenuLabel(menuItemLLDPLocDataPort, "Port Info");
		setMenuLabel(menuItemLLDPLocDataMgmt, "Management Addresses");
	
		menuLLDP.add(menuLLDPConfig);
			menuLLDPConfig.add(menuItemLLDPConfigGen);
			menuLLDPConfig.add(menuItemLLDPConfigPort);
		menuLLDP.add(menuLLDPStat);
			menuLLDPStat.add(menuItemLLDPStatRemote);
			menuLLDPStat.add(menuItemLLDPStatPortTx);
			menuLLDPStat.add(menuItemLLDPStatPortRx);
		menuLLDP.add(menuLLDPLocData);
			menuLLDPLocData.add(menuItemLLDPLocDataGen);
			menuLLDPLocData.add(menuItemLLDPLocDataPort);
			menuLLDPLocData.add(menuItemLLDPLocDataMgmt);
			
		menuItemLLDPConfigGen.addActionListener(this);
		menuItemLLDPConfigPort.addActionListener(this);
		menuItemLLDPStatRemote.addActionListener(this);
		menuItemLLDPStatPortTx.addActionListener(this);
		menuItemLLDPStatPortRx.addActionListener(this);
		menuItemLLDPLocDataGen.addActionListener(this);
		menuItemLLDPLocDataPort.addActionListener(this);
		menuItemLLDPLocDataMgmt.addActionListener(this);
			
		// Declared after the listener wiring but before the first descriptor that needs it; its -1
		// matches the other bar menus.
		Integer port = new Integer(-1);
		functionManager.put(menuItemLLDPConfigGen,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "lldpConfiguration.0" }});
		functionManager.put(menuItemLLDPConfigPort,						
			new Object[]{snmpPortIfIndex, "run", port, "lldpPortConfigEntry"});
		functionManager.put(menuItemLLDPStatRemote,			
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", 
			"run", new String[]{ "lldpStatistics.0" }});
		functionManager.put(menuItemLLDPStatPortTx,			
			new Object[]{ snmpPortIfIndex, "run", port,"lldpStatsTxPortEntry"});
		functionManager.put(menuItemLLDPStatPortRx,			
			new Object[]{ snmpPortIfIndex, "run", port,"lldpStatsRxPortEntry"});
		functionManager.put(menuItemLLDPLocDataGen,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "lldpLocalSystemData.0"}});		
		functionManager.put(menuItemLLDPLocDataPort,						
			new Object[]{snmpPortIfIndex, "run", port, "lldpLocPortEntry"});
		functionManager.put(menuItemLLDPLocDataMgmt,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "lldpConfigManAddrTable"}});
	}

	/**
	 * Builds the Availability menu from a Server Load Balancing submenu of six table views and a
	 * Ping Polling submenu of three; each descriptor is a TabDialog with one name, and none is
	 * per-port.
	 */
	protected void	initAvailability() {
		setMenuLabel(menuAvail, "Availability");
		setMenuLabel(menuAvailLB, "Server Load Balancing");
		setMenuLabel(menuItemAvailLBGenConfig, "General Info");
		setMenuLabel(menuItemAvailLBResInfo, "Resources");
		setMenuLabel(menuItemAvailLBResPool, "Resource Pools");
		setMenuLabel(menuItemAvailLBVirtBalInfo, "Virtual Balancers");
		setMenuLabel(menuItemAvailLBAffinity, "Affinity Tables");
		setMenuLabel(menuItemAvailLBConnections, "Open TCP Connections");
		setMenuLabel(menuAvailPingPoll, "Ping Polling");
		setMenuLabel(menuItemPingStatus, "Ping Status");
		setMenuLabel(menuItemPingParams, "Ping Parameters");
		setMenuLabel(menuItemPingStats, "Ping Statistics");
		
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
		
		functionManager.put(menuItemAvailLBGenConfig,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "lbShowGlobalTable" }});
		functionManager.put(menuItemAvailLBResInfo,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "lbShowResTable" }});
		functionManager.put(menuItemAvailLBResPool,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "lbShowResPoolTable" }});
		functionManager.put(menuItemAvailLBVirtBalInfo,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "lbShowVirtBalTable" }});
		functionManager.put(menuItemAvailLBAffinity,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "lbShowAffTable" }});
		functionManager.put(menuItemAvailLBConnections,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "lbShowConTable" }});
		functionManager.put(menuItemPingStatus,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "pingStatus.0" }});
		functionManager.put(menuItemPingParams,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "pingTable" }});
                functionManager.put(menuItemPingStats,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[]{ "pingStatistics" }});
	}

	/**
	 * Returns a new array on each call holding the same eight menu objects built by init, in the
	 * order Agent, Routing, Bridge, LLDP, Availability, Security, RMON, Port. The array is fresh
	 * but the menus inside are shared, so a change to one is seen by every caller.
	 */
	public synchronized JMenu[] getSubMenu() {
		return new JMenu[] { 
			menuAgent,
			menuRouting,
			menuBridge
			, menuLLDP
			, menuAvail
			, menuSecurity
			, menuRMON
			, menuPort
		};
	}

	/**
	 * Adds per-port items only to PartsRJ45, PartsFoil and PartsMTRJ parts; any other part gets
	 * nothing from this overload. A part whose ID equals PID_SWITCH gets the Eth0 set, which lacks
	 * Enable and Disable, while any other such part gets the Switch set with them.
	 */
	public void appendContextMenu(PartsControl control, int selectPort) {
		int id = control.getPartsID();
		
		if (control instanceof PartsRJ45
			|| control instanceof PartsFoil
			|| control instanceof PartsMTRJ) {
			if (id == PID_SWITCH) {
				appendContextMenuEth0(control, selectPort);
			} else {
				appendContextMenuSwitch(control, selectPort);
			}
		}
	}
	
	/**
	 * @param control
	 * @param selectPort
	 */
	public void appendContextMenuSwitch(PartsControl control, int selectPort) {
		// Creates seven fresh items on each call and appends them, with separators, to the part's
		// popup, so calling it twice for the same part adds the set twice. Each descriptor carries
		// selectPort boxed as Integer in place of the -1 used by the bar Port menu; with
		// selectPort 5, all seven items act on port 5.
		Integer port = new Integer(selectPort);
		
		// The popup belongs to the part; this method only adds to it and never clears it.
		JPopupMenu popupMenu = control.getPopupMenu();
		JMenuItem contextMenuItemPortUtilization = new JMenuItem();
		JMenuItem contextMenuItemPortIntInfo = new JMenuItem();
		JMenuItem contextMenuItemPortPhyError = new JMenuItem();
		JMenuItem contextMenuItemPortMauInfo = new JMenuItem();
		JMenuItem contextMenuItemPortMauAutoNegInfo = new JMenuItem();
		JMenuItem contextMenuItemPortEnable = new JMenuItem();
		JMenuItem contextMenuItemPortDisable = new JMenuItem();
		
		setMenuLabel(contextMenuItemPortUtilization, "Utilization");
		setMenuLabel(contextMenuItemPortIntInfo, "Interface Info");
		setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
		setMenuLabel(contextMenuItemPortMauInfo, "MAU Info");
		setMenuLabel(contextMenuItemPortMauAutoNegInfo, 
			"MAU Negotiation Info");
		setMenuLabel(contextMenuItemPortEnable, "Enable");
		setMenuLabel(contextMenuItemPortDisable, "Disable");
		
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

		// The descriptor shapes match the bar Port menu except for the port value, so the same
		// SnmpPort object serves both.
		functionManager.put(contextMenuItemPortUtilization,
                        new Object[]{
                            snmpPortIfIndex, "run", port, "utilization"});
        	
		functionManager.put(contextMenuItemPortIntInfo,						
			new Object[]{snmpPortIfIndex, "run", port, "ifXEntry"});
		functionManager.put(contextMenuItemPortPhyError,
                        new Object[]{
                            snmpPortIfIndex, "run", port, "dot3StatsEntry"});
			
		functionManager.put(contextMenuItemPortMauInfo,
                        new Object[]{
                            snmpPortIfIndex, "run", port, "ifMauEntry", ".1"});
			
		functionManager.put(contextMenuItemPortMauAutoNegInfo,
			new Object[]{snmpPortIfIndex, "run", port, "ifMauAutoNegEntry", ".1"});
		
		// Enable and Disable write PORT_UP or PORT_DOWN to ifAdminStatus for the selected port
		// only.
		functionManager.put(contextMenuItemPortEnable,
                        new Object[]{snmpPortIfIndex, "snmpSet", port, "ifAdminStatus", PORT_UP});
		functionManager.put(contextMenuItemPortDisable,
                        new Object[]{snmpPortIfIndex, "snmpSet", port, "ifAdminStatus", PORT_DOWN});		
	}
	
	/**
	 * @param control
	 * @param selectPort
	 */
	public void appendContextMenuEth0(PartsControl control, int selectPort) {
		// Works like appendContextMenuSwitch without Enable and Disable: five new items per call,
		// appended after what the popup already holds, each bound to selectPort. With selectPort
		// 1, for example, the MAU items carry port 1 and the suffix .1.
		Integer port = new Integer(selectPort);
		
		JPopupMenu popupMenu = control.getPopupMenu();
		JMenuItem contextMenuItemPortUtilization = new JMenuItem();
		JMenuItem contextMenuItemPortIntInfo = new JMenuItem();
		JMenuItem contextMenuItemPortPhyError = new JMenuItem();
		JMenuItem contextMenuItemPortMauInfo = new JMenuItem();
		JMenuItem contextMenuItemPortMauAutoNegInfo = new JMenuItem();
		
		setMenuLabel(contextMenuItemPortUtilization, "Utilization");
		setMenuLabel(contextMenuItemPortIntInfo, "Interface Info");
		setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
		setMenuLabel(contextMenuItemPortMauInfo, "MAU Info");
		setMenuLabel(contextMenuItemPortMauAutoNegInfo, 
			"MAU Negotiation Info");
		
		popupMenu.add(contextMenuItemPortUtilization);
		
        	popupMenu.addSeparator();
        	popupMenu.add(contextMenuItemPortIntInfo);
        	popupMenu.add(contextMenuItemPortPhyError);
        	popupMenu.add(contextMenuItemPortMauInfo);
        	popupMenu.add(contextMenuItemPortMauAutoNegInfo);
       
		contextMenuItemPortUtilization.addActionListener(this);
		contextMenuItemPortIntInfo.addActionListener(this);
		contextMenuItemPortPhyError.addActionListener(this);
		contextMenuItemPortMauInfo.addActionListener(this);
		contextMenuItemPortMauAutoNegInfo.addActionListener(this);
		
		functionManager.put(contextMenuItemPortUtilization,
			new Object[]{snmpPortIfIndex, "run", port, "utilization"});
        	
		functionManager.put(contextMenuItemPortIntInfo,						
			new Object[]{snmpPortIfIndex, "run", port, "ifXEntry"});
		functionManager.put(contextMenuItemPortPhyError,
			new Object[]{snmpPortIfIndex, "run", port, "dot3StatsEntry"});
			
		functionManager.put(contextMenuItemPortMauInfo,
			new Object[]{snmpPortIfIndex, "run", port, "ifMauEntry", ".1"});
			
		functionManager.put(contextMenuItemPortMauAutoNegInfo,
			new Object[]{snmpPortIfIndex, "run", port, "ifMauAutoNegEntry", ".1"});
	}

        /**
         * Adds items that are not per-port: a reset part gets Reset Cold and Reset Warm with the
         * same snmpSet descriptors as the Agent menu, and a PartsRJ45 part or any part with ID
         * PID_CONSOLE gets Telnet and WEB Browser. The branches are exclusive and checked in that
         * order, so a PartsReset never gets the remote-access items, and parts matching neither
         * get nothing. A PartsRJ45 part passed to both overloads ends up with port items and
         * remote-access items in one popup.
         */
        public void appendContextMenu(PartsControl control) {
            // id is consulted only in the second branch.
            int id = control.getPartsID();
            if (control instanceof PartsReset) {
                JPopupMenu popupMenu = control.getPopupMenu();
                JMenuItem contextMenuItemAgentResetCold = new JMenuItem();
                JMenuItem contextMenuItemAgentResetWarm = new JMenuItem();
			
                setMenuLabel(contextMenuItemAgentResetCold, "Reset Cold");
                setMenuLabel(contextMenuItemAgentResetWarm, "Reset Warm");
			
                popupMenu.add(contextMenuItemAgentResetCold);
                popupMenu.add(contextMenuItemAgentResetWarm);

                contextMenuItemAgentResetCold.addActionListener(this);
                contextMenuItemAgentResetWarm.addActionListener(this);

                // New items on each call, but their descriptors equal the Agent menu reset ones:
                // restart.0 set to 2 for cold and 1 for warm.
                functionManager.put(contextMenuItemAgentResetCold, new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0",
                        AT_SWITCH_RESET_COLD});
                functionManager.put(contextMenuItemAgentResetWarm, new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0",
                        AT_SWITCH_RESET_WARM});
	    } else if (control instanceof PartsRJ45 ||
                    id == PID_CONSOLE) {
		JPopupMenu popupMenu = control.getPopupMenu();
                JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
		JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

                setMenuLabel(contextMenuItemAgentTelnet,"Telnet");
                setMenuLabel(contextMenuItemAgentWebBrowser,"WEB Browser");
			
        	popupMenu.add(contextMenuItemAgentTelnet);
        	popupMenu.add(contextMenuItemAgentWebBrowser);

        	contextMenuItemAgentTelnet.addActionListener(this);
        	contextMenuItemAgentWebBrowser.addActionListener(this);
        	
        	// Like their Agent menu counterparts, these descriptors hold only a class and a method
        	// name, with no arguments.
        	functionManager.put(contextMenuItemAgentTelnet, new Object[] {
        		"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
        	functionManager.put(contextMenuItemAgentWebBrowser, new Object[] {
        		"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
	    }
        }		
}
