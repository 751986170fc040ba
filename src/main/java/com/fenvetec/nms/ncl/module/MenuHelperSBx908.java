/*
 * Builds the Swing menus of SNMP views for a stacked switch and connects each menu item to an
 * action descriptor. The constructor runs init, which builds the Agent, Routing, Bridge, RMON,
 * Port and Stacking menus in that order. getSubMenu hands out those menus, and the two
 * appendContextMenu methods add items to a part's popup menu. Each plain item registers this
 * helper as its action listener, and the inherited functionManager maps the item to a descriptor
 * array: a class name or SnmpPort, a method name, then MIB names or values. Menus whose contents
 * depend on the stack layout are rebuilt by MenuListeners each time they open, by walking SNMP
 * columns with getnext. Those listeners share scratch fields such as stackID, ctr and portCtr,
 * which the init walks fill first.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsPower;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsStack;
import jp.co.cydelix.nms.ncl.module.FdbActionHandlerStack;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVarInstObject;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Helpers used below but not declared here, such as functionManager, setMenuLabel, getString,
 * getStackNumber, isMasterStack, isNoStack, PORT_UP and PORT_DOWN, come from MenuHelperBase or its
 * ancestors.
 */
public class MenuHelperSBx908 extends MenuHelperBase {
	/**
	 * These two fields belong to each instance. The received-address index is fetched once per
	 * instance, by whichever menu needs it first.
	 */
	private String addressIndex = "";
	private boolean isAddressIndexSet = false;
	/**
	 * Table name passed to every FdbActionHandlerStack created here, both for the all-modules item
	 * and for each per-module item.
	 */
	private static final String FDBTABLE = "dot1dTpFdbTable";
	/**
	 * These three are static, so every instance sees the values set by the most recent
	 * three-argument constructor. The two-argument constructor leaves them as they were.
	 */
	private static FdbActionHandlerStack fdbActionHandlerStack;
	private static int slotMaxPortCount;
	private static int slotNumber;
	/**
	 * PID_CONSOLE and PID_POWER are compared with control.getPartsID() in both appendContextMenu
	 * methods to choose between the Telnet item and the Restart item.
	 */
	public static final int PID_CONSOLE = 102;
	public static final int PID_RS232C = 100;
	public static final int PID_POWER = 101;
	/**
	 * The context-menu Restart items set AT_SWITCH_RESET_WARM on restartDevice.0. The Agent menu's
	 * Restart Device item sets the string "1" instead.
	 */
	public static final Long AT_SWITCH_RESET_WARM = new Long(1);
	public static final Long AT_SWITCH_RESET_COLD = new Long(2);
	/**
	 * Counters shared between the init walks and the menu listeners. stackCtr and ctr come from
	 * the Bridge walk, and portStackCtr and portCtr from the Port walk. ctr and portCtr count
	 * every getnext step, including the last one that leaves the column, and they size the module
	 * arrays in the listeners. portCtr2 counts the modules found by the latest portCall or
	 * portStackCall.
	 */
	private int stackCtr = 0, portStackCtr = 0, ctr = 0, portCtr = 0, portCtr2 = 0;
	private String varBindtoString = "", varBindString = "";
	/**
	 * Member IDs in the order the xemInfoMemberId walk first meets them; there are four slots, one
	 * for each Stack submenu. initBridgeMenu fills it for two to four members and stackCall
	 * refills it on each open. bridgeCall and portStackCall then read it by slot.
	 */
	private String[] stackID = new String[4];
	/**
	 * Write position into stackID or vcStackID; each method that fills one of those arrays resets
	 * it to 0 first.
	 */
	private int index = 0;
	private String memIdString = "", memIdtoString = "", bayIdtoString = "", boardNameString = "", boardNametoString = "";
	/**
	 * index2 and ctr2 count the modules collected by the bridge listeners. sID holds the member ID
	 * parsed from a stackID slot. portIndex is the interface-index base computed in portCall and
	 * portStackCall.
	 */
	private int index2 = 0, ctr2 = 0, sID = 0, portCount = 12, portIndex = 0;
	private String idStr = "";
	/**
	 * Starts at 24 and is overwritten on every open: first from the member's product type, then
	 * per module with 1 or 12.
	 */
	private int portMaxCount = 24;

	/**
	 * Remembers which Port submenu last opened through stackCall. portStackCall reads its label to
	 * choose the MIB for the module items it builds.
	 */
	private JMenu portSelectedMenu = new JMenu();
	/**
	 * Member IDs collected by stackCounter, four slots at most.
	 */
	private String[] vcStackID = new String[4];

	/**
	 * Agent menu tree. initAgentMenu labels, nests and binds these items, and getSubMenu returns
	 * menuAgent as the first top-level menu.
	 */
	JMenu menuAgent = new JMenu();
	JMenu menuAgentSysInfo = new JMenu();
	JMenuItem menuItemAgentSysStandard = new JMenuItem();
	JMenu menuAgentSysEnterprise = new JMenu();
	JMenuItem menuItemAgentSysContactDetails = new JMenuItem();
	JMenuItem menuItemAgentSysEntCPU = new JMenuItem();
	JMenuItem menuItemAgentSysEntFan = new JMenuItem();
	JMenuItem menuItemAgentSysEntVolt = new JMenuItem();
	JMenuItem menuItemAgentSysEntTemp = new JMenuItem();
	JMenuItem menuItemAgentSysEntPSB = new JMenuItem();
	JMenuItem menuItemAgentSysEntPSBS = new JMenuItem();
	JMenu menuAgentHostResources = new JMenu();
	JMenuItem menuItemAgentHRSysInfo = new JMenuItem();
	JMenuItem menuItemAgentHRStorage = new JMenuItem();
	JMenuItem menuItemAgentHRDevices = new JMenuItem();
	JMenuItem menuItemAgentHRProcs = new JMenuItem();
	JMenuItem menuItemAgentHRFileSys = new JMenuItem();
	JMenuItem menuItemAgentHRRun = new JMenuItem();
	JMenuItem menuItemAgentHRPerf = new JMenuItem();
	JMenu menuAgentHardwareInfo = new JMenu();
	JMenuItem menuItemAgentHWTotalXEM = new JMenuItem();
	JMenuItem menuItemAgentHWXEMInfo = new JMenuItem();
	JMenu menuAgentFirmwareInfo = new JMenu();
	JMenuItem menuItemAgentFWCurrent = new JMenuItem();
	JMenuItem menuItemAgentFWNextBoot = new JMenuItem();
	JMenuItem menuItemAgentFWBackUp = new JMenuItem();
	JMenu menuAgentConfigFileInfo = new JMenu();
	JMenu menuAgentCFDeviceCon = new JMenu();
	JMenuItem menuItemAgentCFDevConCurrent = new JMenuItem();
	JMenuItem menuItemAgentCFDevConNext = new JMenuItem();
	JMenuItem menuItemAgentCFDevConDefault = new JMenuItem();
	JMenuItem menuItemAgentCFFileCopy = new JMenuItem();
	JMenu menuAgentTrigger = new JMenu();
	JMenuItem menuItemAgentTriggerInfo = new JMenuItem();
	JMenuItem menuItemAgentTriggerCounters = new JMenuItem();
	JMenu menuAgentPing = new JMenu();
	JMenuItem menuItemAgentPingObjects = new JMenuItem();
	JMenuItem menuItemAgentPingCotrol = new JMenuItem();
	JMenuItem menuItemAgentPingResults = new JMenuItem();
	JMenuItem menuItemAgentPingProbe = new JMenuItem();
	JMenuItem menuAgentRestart = new JMenuItem();
	JMenuItem menuItemAgentTelnet = new JMenuItem();

	/**
	 * Routing tree; only the leaf items get descriptors, and the IP, UDP and TCP JMenus just group
	 * them.
	 */
	JMenu menuRouting = new JMenu();
	JMenu menuItemRoutingIP = new JMenu();
	JMenuItem menuItemRoutingIPAddressTable = new JMenuItem();
	JMenuItem menuItemRoutingIPRouteNum = new JMenuItem();
	JMenuItem menuItemRoutingIPRouteTable = new JMenuItem();
	JMenuItem menuItemRoutingIPStat = new JMenuItem();
	JMenu menuItemRoutingUDP = new JMenu();
	JMenuItem menuItemRoutingUDPListenerInfo = new JMenuItem();
	JMenuItem menuItemRoutingUDPStat = new JMenuItem();
	JMenu menuItemRoutingTCP = new JMenu();
	JMenuItem menuItemRoutingTCPConnInfo = new JMenuItem();
	JMenuItem menuItemRoutingTCPStat = new JMenuItem();
	JMenuItem menuItemRoutingICMPStat = new JMenuItem();

	/**
	 * Bridge tree. The S1 to S4 submenus are the per-member Stack menus under Enhanced View, and
	 * initBridgeMenu adds only as many as it counted members.
	 */
	JMenu menuBridge = new JMenu();
	JMenu menuItemBridgeDatabase = new JMenu();
	JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
	JMenu menuItemBridgeDatabaseEnhancedView = new JMenu();
	JMenuItem menuItemBridgeDatabaseEnhancedViewAll = new JMenuItem();
	JMenu menuItemBridgeDatabaseEnhancedViewS1 = new JMenu();
	JMenu menuItemBridgeDatabaseEnhancedViewS2 = new JMenu();
	JMenu menuItemBridgeDatabaseEnhancedViewS3 = new JMenu();
	JMenu menuItemBridgeDatabaseEnhancedViewS4 = new JMenu();
	JMenuItem menuItemBridgeDatabaseEnhancedViewStackModule = new JMenuItem();

	/**
	 * Stack submenus shared by the nine Port submenus. stackCall moves them into whichever Port
	 * submenu is opening, because a Swing component has only one parent.
	 */
	JMenu menuItemPortS1 = new JMenu();
	JMenu menuItemPortS2 = new JMenu();
	JMenu menuItemPortS3 = new JMenu();
	JMenu menuItemPortS4 = new JMenu();
	JMenuItem menuItemPortStackModule = new JMenuItem();

	JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
	JMenuItem menuItemBridgeSpanningTreeInfo = new JMenuItem();
	JMenuItem menuItemBridgeStatistics = new JMenuItem();
	JMenuItem menuItemBridgeBasicBridgeInfo = new JMenuItem();
	JMenuItem menuItemBridgePortInfo = new JMenuItem();
	JMenu menuItemBridge8021p = new JMenu();
	JMenuItem menuItemBridge8021pDeviceCapabilities = new JMenuItem();
	JMenuItem menuItemBridge8021pTrafficClass = new JMenuItem();

	JMenu menuRMON = new JMenu();
	JMenuItem menuRMONStat = new JMenuItem();
	JMenuItem menuRMONHistory = new JMenuItem();
	JMenuItem menuRMONAlarm = new JMenuItem();
	JMenuItem menuRMONEventTable = new JMenuItem();
	JMenuItem menuRMONEventLog = new JMenuItem();

	/**
	 * The Port entries are JMenus so their MenuListeners can fill them with module items on open.
	 * Spanning Tree Info is a plain item bound to a table at init.
	 */
	JMenu menuPort = new JMenu();
	JMenu menuItemPortUtilization = new JMenu();
	JMenu menuItemPortInterfaceInfo = new JMenu();
	JMenu menuItemPortErrorStat = new JMenu();
	JMenu menuItemPortReceivedAddress = new JMenu();
	JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
	JMenu menuItemPortMacPause = new JMenu();
	JMenu menuItemPortMAUInfo = new JMenu();
	JMenu menuItemPortMAUNeg = new JMenu();
	JMenu menuItemPortDisable = new JMenu();
	JMenu menuItemPortEnable = new JMenu();

	/**
	 * portCall and portStackCall store a descriptor under this item for the member's base ports.
	 * The descriptor is replaced on each call.
	 */
	JMenuItem menuItemPortBasePorts = new JMenuItem();

	JMenu menuStacking = new JMenu();
	JMenu menuItemStackingInfo = new JMenu();
	JMenuItem menuItemStackingStatus = new JMenuItem();

	private boolean isControl = false;

	/**
	 * Stores the stack number and port count in the static fields and builds the shared FDB
	 * handler from them before init runs. init sends SNMP requests while it builds the menus.
	 */
	public MenuHelperSBx908(SnmpStack snmpStack, int maxPortCount, int portIfIndex) {
		super(snmpStack, maxPortCount);
		slotNumber = snmpStack.getStackNumber();
		slotMaxPortCount = maxPortCount;
		fdbActionHandlerStack = new FdbActionHandlerStack(FDBTABLE, slotNumber, slotMaxPortCount);
		init();
	}

	/**
	 * Builds the same menus but leaves the static slot fields and the FDB handler as an earlier
	 * instance set them.
	 */
	public MenuHelperSBx908(SnmpStack snmpStack, int maxPortCount) {
		super(snmpStack, maxPortCount);
		init();
	}

	/**
	 * Looks up a message key that is one-based while the stack number is zero-based. For example,
	 * stack number 0 looks up "Slot.1".
	 */
	protected String getSlotLabel() {
		return getString("Slot." + String.valueOf(getStackNumber() + 1));
	}

	private transient SnmpPort snmpPortIfIndex = null;
	private transient SnmpPort snmpPortBridgeIndex = null;
	private transient SnmpPort snmpPortIfIndexContext = null;;

	/**
	 * The context-menu SnmpPort is created before the menus so that appendContextMenu, called
	 * later, can bind port items to it. initBridgeMenu, initPortMenu and initStackingMenu each
	 * query the agent during construction.
	 */
	protected void init() {
		getStackNumber();
		snmpPortIfIndexContext = new SnmpPort(12212);
		initAgentMenu();
		initRoutingMenu();
		initBridgeMenu();
		initRmonMenu();
		initPortMenu();
		initStackingMenu();
	}

	/**
	 * Labels and nests the Agent tree, registers this helper on every leaf, then stores one
	 * descriptor per leaf. Most descriptors name TabDialog.run with the MIB objects or tables to
	 * show. Telnet names SnmpAccess.processTelnet, and Restart Device names SnmpAccess.snmpSet
	 * with restartDevice.0 and the value to set.
	 */
	protected void initAgentMenu() {
		setMenuLabel(menuAgent, "Agent");
		setMenuLabel(menuAgentSysInfo, "System Info");
		setMenuLabel(menuItemAgentSysStandard, "Standard");
		setMenuLabel(menuAgentSysEnterprise, "Enterprise");
		setMenuLabel(menuItemAgentSysContactDetails, "Contact Details/Memory");
		setMenuLabel(menuItemAgentSysEntCPU, "CPU Utilization");
		setMenuLabel(menuItemAgentSysEntFan, "Fan Speeds");
		setMenuLabel(menuItemAgentSysEntVolt, "Voltage Rails");
		setMenuLabel(menuItemAgentSysEntTemp, "Temperature Sensors");
		setMenuLabel(menuItemAgentSysEntPSB, "Power Supply Bays");
		setMenuLabel(menuItemAgentSysEntPSBS, "Power Supply Bays Sensors");
		setMenuLabel(menuAgentHostResources, "Host Resources");
		setMenuLabel(menuItemAgentHRSysInfo, "General System Info");
		setMenuLabel(menuItemAgentHRStorage, "Logical Storage Areas");
		setMenuLabel(menuItemAgentHRDevices, "Devices");
		setMenuLabel(menuItemAgentHRProcs, "Processors");
		setMenuLabel(menuItemAgentHRFileSys, "File System");
		setMenuLabel(menuItemAgentHRRun, "Running Software");
		setMenuLabel(menuItemAgentHRPerf, "Software Performance");
		setMenuLabel(menuAgentHardwareInfo, "Hardware Info");
		setMenuLabel(menuItemAgentHWTotalXEM, "Total Expansion Modules Installed");
		setMenuLabel(menuItemAgentHWXEMInfo, "Expansion Modules Info");
		setMenuLabel(menuAgentFirmwareInfo, "Firmware Info");
		setMenuLabel(menuItemAgentFWCurrent, "Current Firmware");
		setMenuLabel(menuItemAgentFWNextBoot, "Next Boot Firmware");
		setMenuLabel(menuItemAgentFWBackUp, "Backup Firmware");
		setMenuLabel(menuAgentConfigFileInfo, "Config File Info");
		setMenuLabel(menuAgentCFDeviceCon, "Device Configurations");
		setMenuLabel(menuItemAgentCFDevConCurrent, "Current Config");
		setMenuLabel(menuItemAgentCFDevConNext, "Next Boot Config");
		setMenuLabel(menuItemAgentCFDevConDefault, "Default Config");
		setMenuLabel(menuItemAgentCFFileCopy, "File Copy");
		setMenuLabel(menuAgentTrigger, "Trigger");
		setMenuLabel(menuItemAgentTriggerInfo, "Trigger Info");
		setMenuLabel(menuItemAgentTriggerCounters, "Trigger Counters");
		setMenuLabel(menuAgentPing, "Remote Ping");
		setMenuLabel(menuItemAgentPingObjects, "Ping Objects");
		setMenuLabel(menuItemAgentPingCotrol, "Ping Control");
		setMenuLabel(menuItemAgentPingResults, "Ping Results");
		setMenuLabel(menuItemAgentPingProbe, "Ping Probe History Table");
		setMenuLabel(menuAgentRestart, "Restart Device");
		setMenuLabel(menuItemAgentTelnet, "Telnet");

		// The add order is the display order. The two separators set Restart Device apart from the
		// information views and from Telnet.
		menuAgent.add(menuAgentSysInfo);
		menuAgentSysInfo.add(menuItemAgentSysStandard);
		menuAgentSysInfo.add(menuAgentSysEnterprise);
		menuAgentSysInfo.add(menuItemAgentSysContactDetails);
		menuAgentSysEnterprise.add(menuItemAgentSysEntCPU);
		menuAgentSysEnterprise.add(menuItemAgentSysEntFan);
		menuAgentSysEnterprise.add(menuItemAgentSysEntVolt);
		menuAgentSysEnterprise.add(menuItemAgentSysEntTemp);
		menuAgentSysEnterprise.add(menuItemAgentSysEntPSB);
		menuAgentSysEnterprise.add(menuItemAgentSysEntPSBS);
		menuAgent.add(menuAgentHostResources);
		menuAgentHostResources.add(menuItemAgentHRSysInfo);
		menuAgentHostResources.add(menuItemAgentHRStorage);
		menuAgentHostResources.add(menuItemAgentHRDevices);
		menuAgentHostResources.add(menuItemAgentHRProcs);
		menuAgentHostResources.add(menuItemAgentHRFileSys);
		menuAgentHostResources.add(menuItemAgentHRRun);
		menuAgentHostResources.add(menuItemAgentHRPerf);
		menuAgent.add(menuAgentHardwareInfo);
		menuAgentHardwareInfo.add(menuItemAgentHWTotalXEM);
		menuAgentHardwareInfo.add(menuItemAgentHWXEMInfo);
		menuAgent.add(menuAgentFirmwareInfo);
		menuAgentFirmwareInfo.add(menuItemAgentFWCurrent);
		menuAgentFirmwareInfo.add(menuItemAgentFWNextBoot);
		menuAgentFirmwareInfo.add(menuItemAgentFWBackUp);
		menuAgent.add(menuAgentConfigFileInfo);
		menuAgentConfigFileInfo.add(menuAgentCFDeviceCon);
		menuAgentCFDeviceCon.add(menuItemAgentCFDevConCurrent);
		menuAgentCFDeviceCon.add(menuItemAgentCFDevConNext);
		menuAgentCFDeviceCon.add(menuItemAgentCFDevConDefault);
		menuAgentConfigFileInfo.add(menuItemAgentCFFileCopy);
		menuAgent.add(menuAgentTrigger);
		menuAgentTrigger.add(menuItemAgentTriggerInfo);
		menuAgentTrigger.add(menuItemAgentTriggerCounters);
		menuAgent.add(menuAgentPing);
		menuAgentPing.add(menuItemAgentPingObjects);
		menuAgentPing.add(menuItemAgentPingCotrol);
		menuAgentPing.add(menuItemAgentPingResults);
		menuAgentPing.add(menuItemAgentPingProbe);
		menuAgent.addSeparator();
		menuAgent.add(menuAgentRestart);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentTelnet);

		// Only leaf items get an action listener, since a JMenu parent opens its submenu rather
		// than firing an action.
		menuItemAgentSysStandard.addActionListener(this);
		menuItemAgentSysContactDetails.addActionListener(this);
		menuItemAgentSysEntCPU.addActionListener(this);
		menuItemAgentSysEntFan.addActionListener(this);
		menuItemAgentSysEntVolt.addActionListener(this);
		menuItemAgentSysEntTemp.addActionListener(this);
		menuItemAgentSysEntPSB.addActionListener(this);
		menuItemAgentSysEntPSBS.addActionListener(this);
		menuItemAgentHRSysInfo.addActionListener(this);
		menuItemAgentHRStorage.addActionListener(this);
		menuItemAgentHRDevices.addActionListener(this);
		menuItemAgentHRProcs.addActionListener(this);
		menuItemAgentHRFileSys.addActionListener(this);
		menuItemAgentHRRun.addActionListener(this);
		menuItemAgentHRPerf.addActionListener(this);
		menuItemAgentHWTotalXEM.addActionListener(this);
		menuItemAgentHWXEMInfo.addActionListener(this);
		menuItemAgentFWCurrent.addActionListener(this);
		menuItemAgentFWNextBoot.addActionListener(this);
		menuItemAgentFWBackUp.addActionListener(this);
		menuItemAgentCFDevConCurrent.addActionListener(this);
		menuItemAgentCFDevConNext.addActionListener(this);
		menuItemAgentCFDevConDefault.addActionListener(this);
		menuItemAgentCFFileCopy.addActionListener(this);
		menuItemAgentTriggerInfo.addActionListener(this);
		menuItemAgentTriggerCounters.addActionListener(this);
		menuAgentRestart.addActionListener(this);
		menuItemAgentPingObjects.addActionListener(this);
		menuItemAgentPingCotrol.addActionListener(this);
		menuItemAgentPingResults.addActionListener(this);
		menuItemAgentPingProbe.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);

		// Descriptor layout: class name, method name, then an array of MIB names. In SNMP, names
		// ending in .0 are scalar instances, and the others are tables or groups.
		functionManager.put(menuItemAgentSysStandard, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "system.0" } });

		functionManager.put(menuItemAgentSysContactDetails, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "atContactDetails.0", "memory" } });

		functionManager.put(menuItemAgentSysEntCPU, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "cpu" } });

		functionManager.put(menuItemAgentSysEntFan, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "awpEnvMonFanTable" } });

		functionManager.put(menuItemAgentSysEntVolt, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "awpEnvMonVoltageTable" } });

		functionManager.put(menuItemAgentSysEntTemp, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "awpEnvMonTemperatureTable" } });

		functionManager.put(menuItemAgentSysEntPSB, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "awpEnvMonPsbTable" } });

		functionManager.put(menuItemAgentSysEntPSBS, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "awpEnvMonPsbSensorTable" } });

		functionManager.put(menuItemAgentHRSysInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "hrSystem", "hrMemorySize.0" } });

		functionManager.put(menuItemAgentHRStorage, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "hrStorageTable" } });

		functionManager.put(menuItemAgentHRDevices, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "hrDeviceTable" } });

		functionManager.put(menuItemAgentHRProcs, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "hrProcessorTable" } });

		functionManager.put(menuItemAgentHRFileSys, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "hrFSTable" } });

		functionManager.put(menuItemAgentHRRun, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "hrSWRunTable" } });

		functionManager.put(menuItemAgentHRPerf, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "hrSWRunPerfCPU", "hrSWRunPerfMem" } });

		functionManager.put(menuItemAgentHWTotalXEM, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "xemNumOfXem.0" } });

		functionManager.put(menuItemAgentHWXEMInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "xemInfoTable" } });

		functionManager.put(menuItemAgentFWCurrent, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "currentFirmware.0" } });

		functionManager.put(menuItemAgentFWNextBoot, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "nextBootFirmware.0" } });

		functionManager.put(menuItemAgentFWBackUp, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "backupFirmware.0" } });

		functionManager.put(menuItemAgentCFDevConCurrent, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "runningConfig.0" } });

		functionManager.put(menuItemAgentCFDevConNext, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "nextBootConfig.0" } });

		functionManager.put(menuItemAgentCFDevConDefault, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "defaultConfig.0" } });

		functionManager.put(menuItemAgentCFFileCopy, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "fileCopy.0", "tftpIPAddr.0" } });

		functionManager.put(menuItemAgentTriggerInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "triggerConfigInfoTable" } });

		functionManager.put(menuItemAgentTriggerCounters, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "triggerCounters" } });

		functionManager.put(menuItemAgentPingObjects, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "pingMaxConcurrentRequests.0" } });

		functionManager.put(menuItemAgentPingCotrol, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "pingCtlTable" } });

		functionManager.put(menuItemAgentPingResults, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "pingResultsTable" } });

		functionManager.put(menuItemAgentPingProbe, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "pingProbeHistoryTable" } });

		// Telnet carries no arguments after the method name.
		functionManager.put(menuItemAgentTelnet, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });

		// Restart sets restartDevice.0 directly, with no confirmation step in this code.
		functionManager.put(menuAgentRestart, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restartDevice.0", "1" });
	}

	/**
	 * Same pattern as the Agent menu: label, nest, register this helper on the leaves, then map
	 * each leaf to a TabDialog.run descriptor.
	 */
	protected void initRoutingMenu() {
		setMenuLabel(menuRouting, "Routing");
		setMenuLabel(menuItemRoutingIP, "IP");
		setMenuLabel(menuItemRoutingIPAddressTable, "Address Table");
		setMenuLabel(menuItemRoutingIPRouteNum, "Route Number");
		setMenuLabel(menuItemRoutingIPRouteTable, "Route Table");
		setMenuLabel(menuItemRoutingIPStat, "IP Statistics");
		setMenuLabel(menuItemRoutingUDP, "UDP");
		setMenuLabel(menuItemRoutingUDPListenerInfo, "Listener Info");
		setMenuLabel(menuItemRoutingUDPStat, "UDP Statistics");
		setMenuLabel(menuItemRoutingTCP, "TCP");
		setMenuLabel(menuItemRoutingTCPConnInfo, "Connection Info");
		setMenuLabel(menuItemRoutingTCPStat, "TCP Statistics");
		setMenuLabel(menuItemRoutingICMPStat, "ICMP Statistics");

		menuRouting.add(menuItemRoutingIP);
		menuItemRoutingIP.add(menuItemRoutingIPAddressTable);
		menuItemRoutingIP.add(menuItemRoutingIPRouteNum);
		menuItemRoutingIP.add(menuItemRoutingIPRouteTable);
		menuItemRoutingIP.add(menuItemRoutingIPStat);
		menuRouting.add(menuItemRoutingUDP);
		menuItemRoutingUDP.add(menuItemRoutingUDPListenerInfo);
		menuItemRoutingUDP.add(menuItemRoutingUDPStat);
		menuRouting.add(menuItemRoutingTCP);
		menuItemRoutingTCP.add(menuItemRoutingTCPConnInfo);
		menuItemRoutingTCP.add(menuItemRoutingTCPStat);
		menuRouting.add(menuItemRoutingICMPStat);

		menuItemRoutingIPAddressTable.addActionListener(this);
		menuItemRoutingIPRouteNum.addActionListener(this);
		menuItemRoutingIPRouteTable.addActionListener(this);
		menuItemRoutingIPStat.addActionListener(this);
		menuItemRoutingUDPListenerInfo.addActionListener(this);
		menuItemRoutingUDPStat.addActionListener(this);
		menuItemRoutingTCPConnInfo.addActionListener(this);
		menuItemRoutingTCPStat.addActionListener(this);
		menuItemRoutingICMPStat.addActionListener(this);

		functionManager.put(menuItemRoutingIPRouteNum, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipCidrRouteNumber.0" } });
		functionManager.put(menuItemRoutingIPAddressTable, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipAddrTable" } });
		functionManager.put(menuItemRoutingIPRouteTable, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipCidrRouteTable" } });
		functionManager.put(menuItemRoutingIPStat, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipForwarding", "ipDefaultTTL" } });
		functionManager.put(menuItemRoutingUDPListenerInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "udpTable" } });
		functionManager.put(menuItemRoutingUDPStat, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "udp.0" } });
		functionManager.put(menuItemRoutingTCPConnInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "tcpConnTable" } });
		functionManager.put(menuItemRoutingTCPStat, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "tcp.0" } });
		functionManager.put(menuItemRoutingICMPStat, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "icmp.0" } });
	}

	/**
	 * Builds the Forwarding Database submenu according to the number of stack members, then adds
	 * the fixed Bridge items. It counts members by walking xemInfoMemberId. With one member, a
	 * listener rebuilds Enhanced View from the module list on each open. With two to four members,
	 * it adds an All Ports item and one Stack submenu per member, each filled by bridgeCall on
	 * open. With no members or more than four, Enhanced View gets no entries here.
	 */
	protected void initBridgeMenu() {
		new Integer(-1);

		// Reset so the walk below counts from zero for this instance.
		stackCtr = 0;
		ctr = 0;
		setMenuLabel(menuBridge, "Bridge");
		setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
		setMenuLabel(menuItemBridgeDatabaseStandardView, "Standard View");
		setMenuLabel(menuItemBridgeDatabaseEnhancedView, "Enhanced View");

		menuBridge.add(menuItemBridgeDatabase);
		menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
		// Removing before adding means the item holds this helper as a listener only once, even if
		// it already held it.
		menuItemBridgeDatabaseStandardView.removeActionListener(this);
		menuItemBridgeDatabaseStandardView.addActionListener(this);
		functionManager.put(menuItemBridgeDatabaseStandardView, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dTpFdbTable" } });

		// With no XEMs the Enhanced View submenu is shown but disabled. Otherwise the switch below
		// decides how it is added.
		int numOfXem = 0;
		SnmpVariable xemCount = null;
		xemCount = SnmpAccess.snmpGet("xemNumOfXem.0");
		numOfXem = (int) xemCount.getLongValue();
		if (numOfXem == 0) {
			menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
			menuItemBridgeDatabaseEnhancedView.setEnabled(false);
		}

		// Counts changes between consecutive member IDs in the xemInfoMemberId column. For
		// example, the values 1,1,2,2 give stackCtr 2. ctr ends at 5, one more than the four rows,
		// because the last getnext lands outside the column and is counted before the loop ends.
		varBindString = "";
		SnmpVariable varBind = new SnmpVariable("xemInfoMemberId");
		do {
			varBind = SnmpAccess.getSnmpSession().getnext(varBind);
			varBindtoString = varBind.toString();
			if (!varBind.getStringValue().equals(varBindString) && varBindtoString.indexOf("xemInfoMemberId") != -1) // check for repeats
			{
				stackCtr++;
			}
			varBindString = varBind.getStringValue();
			ctr++;
		} while (varBindtoString.indexOf("xemInfoMemberId") > -1);

		// The cases run from 1 to 4. Any other count matches no case, so Enhanced View gets no
		// Stack entries.
		final int MAX_STACK = stackCtr;

		switch (MAX_STACK) {

		case 1: {
			// For a single member the module list is read again every time Forwarding Database
			// opens, so the menu follows the modules present at that moment.
			menuItemBridgeDatabase.addMenuListener(new MenuListener() {
				public void menuSelected(MenuEvent e) {
					index2 = 0;
					ctr2 = 0;
					// Sized by ctr, which exceeds the row count by one, so the array cannot
					// overflow even if every row qualifies.
					String[] moduleID = new String[ctr];
					String[] moduleName = new String[ctr];
					int numOfXem = 0;
					SnmpVariable bayIdS0 = new SnmpVariable("xemInfoBayId");
					SnmpVariable boardNameS0 = new SnmpVariable("xemInfoBoardName");
					menuItemBridgeDatabaseEnhancedView.removeAll();
					SnmpVariable vcStack = new SnmpVariable("vcstackTable");
					String stackIdString = "";
					// Takes the first value under vcstackTable as the member's stack ID.
					// Integer.parseInt throws if that value is not numeric.
					vcStack = SnmpAccess.getSnmpSession().getnext(vcStack);
					stackIdString = vcStack.getStringValue();
					int stackIdInt = Integer.parseInt(stackIdString);

					// Walks the bay-ID and board-name columns in step, so row x of one lines up
					// with row x of the other. It stops early if getnext returns null.
					for (int x = 0; x < ctr; x++) {
						bayIdS0 = SnmpAccess.getSnmpSession().getnext(bayIdS0);
						if (bayIdS0 == null)
							break;
						boardNameS0 = SnmpAccess.getSnmpSession().getnext(boardNameS0);
						bayIdtoString = bayIdS0.toString();
						boardNameString = boardNameS0.getStringValue();
						// Keeps rows that are still in the bay-ID column and whose board name is
						// not the stacking board name tested here.
						if (bayIdtoString.indexOf("xemInfoBayId") != -1 && !boardNameString.equals("XEM-STK")) {
							moduleID[index2] = bayIdS0.getStringValue();
							moduleName[index2] = boardNameS0.getStringValue();
							index2++;
							ctr2++;
						}
					}
					// Rebuilds the submenu with Standard View first and Enhanced View second, so
					// repeated opens don't pile up duplicates.
					menuItemBridgeDatabase.removeAll();
					menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
					menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);

					SnmpVariable var = SnmpAccess.snmpGet("xemNumOfXem.0");
					numOfXem = (int) var.getLongValue();

					// With no data modules and one XEM, Enhanced View is disabled. With no modules
					// and any other XEM count, it is left empty and keeps its enabled state.
					if (ctr2 == 0 && numOfXem == 1) {
						menuItemBridgeDatabaseEnhancedView.setEnabled(false);
					} else if (ctr2 != 0) {
						for (int x = 0; x < ctr2; x++) {
							JMenuItem menuItemBridgeDatabaseEnhancedViewStackModule = new JMenuItem("Module " + moduleID[x]);
							menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewStackModule);
							// The board name checked here gets a single-port FDB handler, and
							// every other board gets 12. Each handler also receives the stack ID
							// and the module's bay ID.
							if (moduleName[x].equals("XEM-1XP")) {
								removeListeners(menuItemBridgeDatabaseEnhancedViewStackModule);
								menuItemBridgeDatabaseEnhancedViewStackModule.addActionListener(new FdbActionHandlerStack(FDBTABLE, 1, stackIdInt, Integer.parseInt(moduleID[x])));
							} else {
								removeListeners(menuItemBridgeDatabaseEnhancedViewStackModule);
								menuItemBridgeDatabaseEnhancedViewStackModule.addActionListener(new FdbActionHandlerStack(FDBTABLE, 12, stackIdInt, Integer.parseInt(moduleID[x])));
							}
						}
					}
				}

				public void menuDeselected(MenuEvent e) {
				}

				public void menuCanceled(MenuEvent e) {
				}
			});

			break;
		}

		case 2: {
			// For two members: an All Ports item with the table-only handler, then a walk that
			// records each distinct member ID in stackID and labels one Stack submenu per member.
			// Cases 3 and 4 are identical apart from the number of submenus.
			setMenuLabel(menuItemBridgeDatabaseEnhancedViewAll, "All Ports of All Modules");
			menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
			menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewAll);
			removeListeners(menuItemBridgeDatabaseEnhancedViewAll);
			menuItemBridgeDatabaseEnhancedViewAll.addActionListener(new FdbActionHandlerStack(FDBTABLE));
			SnmpVariable memId2 = new SnmpVariable("xemInfoMemberId");

			memIdString = "";
			index = 0;
			// Runs ctr + 1 getnext steps, enough to reach and pass the end of the column, so every
			// member ID is recorded before the loop stops.
			for (int x = 0; x < ctr + 1; x++) {

				memId2 = SnmpAccess.getSnmpSession().getnext(memId2);
				memIdtoString = memId2.toString();
				if (!memId2.getStringValue().equals(memIdString) && memIdtoString.indexOf("xemInfoMemberId") != -1) {
					stackID[index] = memId2.getStringValue();
					index++;
				}
				memIdString = memId2.getStringValue();
			}
			setMenuLabel(menuItemBridgeDatabaseEnhancedViewS1, "Stack " + stackID[0]);
			setMenuLabel(menuItemBridgeDatabaseEnhancedViewS2, "Stack " + stackID[1]);

			menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS1);
			menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS2);
			break;
		}

		case 3: {
			setMenuLabel(menuItemBridgeDatabaseEnhancedViewAll, "All Ports of All Modules");
			menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
			menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewAll);
			removeListeners(menuItemBridgeDatabaseEnhancedViewAll);
			menuItemBridgeDatabaseEnhancedViewAll.addActionListener(new FdbActionHandlerStack(FDBTABLE));
			index = 0;
			memIdString = "";
			SnmpVariable memId3 = new SnmpVariable("xemInfoMemberId");
			for (int x = 0; x < ctr + 1; x++) {

				memId3 = SnmpAccess.getSnmpSession().getnext(memId3);
				memIdtoString = memId3.toString();
				if (!memId3.getStringValue().equals(memIdString) && memIdtoString.indexOf("xemInfoMemberId") != -1) {
					stackID[index] = memId3.getStringValue();
					index++;
				}
				memIdString = memId3.getStringValue();
			}
			setMenuLabel(menuItemBridgeDatabaseEnhancedViewS1, "Stack " + stackID[0]);
			setMenuLabel(menuItemBridgeDatabaseEnhancedViewS2, "Stack " + stackID[1]);
			setMenuLabel(menuItemBridgeDatabaseEnhancedViewS3, "Stack " + stackID[2]);
			menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS1);
			menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS2);
			menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS3);
			break;
		}

		case 4: {
			setMenuLabel(menuItemBridgeDatabaseEnhancedViewAll, "All Ports of All Modules");
			menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
			menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewAll);
			removeListeners(menuItemBridgeDatabaseEnhancedViewAll);
			menuItemBridgeDatabaseEnhancedViewAll.addActionListener(new FdbActionHandlerStack(FDBTABLE));
			index = 0;
			memIdString = "";
			SnmpVariable memId4 = new SnmpVariable("xemInfoMemberId");
			for (int x = 0; x < ctr + 1; x++) {

				memId4 = SnmpAccess.getSnmpSession().getnext(memId4);
				memIdtoString = memId4.toString();
				if (!memId4.getStringValue().equals(memIdString) && memIdtoString.indexOf("xemInfoMemberId") != -1) {
					stackID[index] = memId4.getStringValue();
					index++;
				}
				memIdString = memId4.getStringValue();
			}
			setMenuLabel(menuItemBridgeDatabaseEnhancedViewS1, "Stack " + stackID[0]);
			setMenuLabel(menuItemBridgeDatabaseEnhancedViewS2, "Stack " + stackID[1]);
			setMenuLabel(menuItemBridgeDatabaseEnhancedViewS3, "Stack " + stackID[2]);
			setMenuLabel(menuItemBridgeDatabaseEnhancedViewS4, "Stack " + stackID[3]);
			menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS1);
			menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS2);
			menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS3);
			menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS4);
			break;
		}

		}

		// These listeners are attached to all four Stack submenus in every case, but a submenu
		// only shows when the case above added it. Each one passes its stackID slot index to
		// bridgeCall.
		menuItemBridgeDatabaseEnhancedViewS1.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				bridgeCall(menuItemBridgeDatabaseEnhancedViewS1, 0);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		menuItemBridgeDatabaseEnhancedViewS2.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				bridgeCall(menuItemBridgeDatabaseEnhancedViewS2, 1);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		menuItemBridgeDatabaseEnhancedViewS3.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				bridgeCall(menuItemBridgeDatabaseEnhancedViewS3, 2);

			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		menuItemBridgeDatabaseEnhancedViewS4.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				bridgeCall(menuItemBridgeDatabaseEnhancedViewS4, 3);

			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		// Fixed Bridge items that follow Forwarding Database, separated into time and STP views,
		// base info, and 802.1p.
		setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
		setMenuLabel(menuItemBridgeSpanningTreeInfo, "Spanning Tree Info");
		setMenuLabel(menuItemBridgeStatistics, "Statistics");
		setMenuLabel(menuItemBridgeBasicBridgeInfo, "Basic Bridge Info");
		setMenuLabel(menuItemBridgePortInfo, "Bridge Port Info");
		setMenuLabel(menuItemBridge8021p, "802.1p");
		setMenuLabel(menuItemBridge8021pDeviceCapabilities, "Device Capabilities");
		setMenuLabel(menuItemBridge8021pTrafficClass, "Traffic Class");

		menuBridge.add(menuItemBridgeTimeInfo);
		menuBridge.add(menuItemBridgeSpanningTreeInfo);
		menuBridge.add(menuItemBridgeStatistics);
		menuBridge.addSeparator();
		menuBridge.add(menuItemBridgeBasicBridgeInfo);
		menuBridge.add(menuItemBridgePortInfo);
		menuBridge.addSeparator();
		menuBridge.add(menuItemBridge8021p);
		menuItemBridge8021p.add(menuItemBridge8021pDeviceCapabilities);
		menuItemBridge8021p.add(menuItemBridge8021pTrafficClass);

		menuItemBridgeTimeInfo.addActionListener(this);
		menuItemBridgeSpanningTreeInfo.addActionListener(this);
		menuItemBridgeStatistics.addActionListener(this);
		menuItemBridgeBasicBridgeInfo.addActionListener(this);
		menuItemBridgePortInfo.addActionListener(this);
		menuItemBridge8021pDeviceCapabilities.addActionListener(this);
		menuItemBridge8021pTrafficClass.addActionListener(this);

		functionManager.put(menuItemBridgeTimeInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dTp.0" } });
		functionManager.put(menuItemBridgeSpanningTreeInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dStp.0" } });
		functionManager.put(menuItemBridgeStatistics, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dTpPortEntry" } });
		functionManager.put(menuItemBridgeBasicBridgeInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dBase.0" } });
		functionManager.put(menuItemBridgePortInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dBasePortEntry" } });
		functionManager.put(menuItemBridge8021pDeviceCapabilities, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dDeviceCapabilities.0" } });
		functionManager.put(menuItemBridge8021pTrafficClass, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dTrafficClassEntry" } });

	}

	/**
	 * Fills a Stack submenu with one item per data module of the member in stackID[id] and gives
	 * each item its own FDB handler. It reuses ctr from init as the number of rows to walk. It
	 * also sets the shared portMaxCount from the member's product type.
	 */
	private void bridgeCall(JMenu selectedMenu, int id) {
		index2 = 0;
		ctr2 = 0;
		String[] moduleID = new String[ctr];
		String[] moduleName = new String[ctr];
		sID = Integer.parseInt(stackID[id]);
		SnmpVariable bayIdS1 = new SnmpVariable("xemInfoBayId");
		SnmpVariable boardNameS1 = new SnmpVariable("xemInfoBoardName");

		for (int x = 0; x < ctr; x++) {
			bayIdS1 = SnmpAccess.getSnmpSession().getnext(bayIdS1);
			boardNameS1 = SnmpAccess.getSnmpSession().getnext(boardNameS1);
			bayIdtoString = bayIdS1.toString();
			boardNameString = boardNameS1.getStringValue();
			// Only instances indexed by this member match. For example, stackID[id] = "2" selects
			// OIDs containing "xemInfoBayId.2".
			if (bayIdtoString.indexOf("xemInfoBayId." + stackID[id]) != -1 && !boardNameString.equals("XEM-STK")) {
				moduleID[index2] = bayIdS1.getStringValue();
				moduleName[index2] = boardNameS1.getStringValue();
				index2++;
				ctr2++;
			}
		}
		// Clears the items from the previous open before adding new ones.
		selectedMenu.removeAll();

		idStr = "";
		// For example, sID 2 queries vcstackProductType.2. The product type tested here sets 12
		// and any other type sets 24.
		idStr = "vcstackProductType." + String.valueOf(sID);
		SnmpVariable productType = SnmpAccess.snmpGet(idStr);
		if (productType.getStringValue().equals("x900-12XT/S"))
			portMaxCount = 12;
		else
			portMaxCount = 24;

		if (ctr2 != 0) {
			for (int x = 0; x < ctr2; x++) {
				// A new item is created on each open, so its only action listener is the FDB
				// handler added below.
				JMenuItem menuItemBridgeDatabaseEnhancedViewStackModule = new JMenuItem("Module " + moduleID[x]);
				selectedMenu.add(menuItemBridgeDatabaseEnhancedViewStackModule);
				if (moduleName[x].equals("XEM-1XP")) {
					removeListeners(menuItemBridgeDatabaseEnhancedViewStackModule);
					menuItemBridgeDatabaseEnhancedViewStackModule.addActionListener(new FdbActionHandlerStack(FDBTABLE, 1, sID, Integer.parseInt(moduleID[x])));
				} else {
					removeListeners(menuItemBridgeDatabaseEnhancedViewStackModule);
					menuItemBridgeDatabaseEnhancedViewStackModule.addActionListener(new FdbActionHandlerStack(FDBTABLE, 12, sID, Integer.parseInt(moduleID[x])));

				}
			}
		}
	}

	/**
	 * Five RMON table views, each bound to TabDialog.run with its table name.
	 */
	protected void initRmonMenu() {
		setMenuLabel(menuRMON, "RMON");
		setMenuLabel(menuRMONStat, "Statistics");
		setMenuLabel(menuRMONHistory, "History Control Table");
		setMenuLabel(menuRMONAlarm, "Alarm Table");
		setMenuLabel(menuRMONEventTable, "Event Table");
		setMenuLabel(menuRMONEventLog, "Event Log");

		menuRMON.add(menuRMONStat);
		menuRMON.add(menuRMONHistory);
		menuRMON.add(menuRMONAlarm);
		menuRMON.add(menuRMONEventTable);
		menuRMON.add(menuRMONEventLog);

		menuRMONStat.addActionListener(this);
		menuRMONHistory.addActionListener(this);
		menuRMONAlarm.addActionListener(this);
		menuRMONEventTable.addActionListener(this);
		menuRMONEventLog.addActionListener(this);

		functionManager.put(menuRMONStat, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "etherStatsTable" } });
		functionManager.put(menuRMONHistory, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "historyControlTable" } });
		functionManager.put(menuRMONAlarm, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "alarmTable" } });
		functionManager.put(menuRMONEventTable, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "eventTable" } });
		functionManager.put(menuRMONEventLog, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "logTable" } });
	}

	/**
	 * Returns the instance suffix of the first cell in the given entry, keeping everything from
	 * the second dot of the cell's OID name on. For example, "a.b.c.d" becomes ".c.d", leading dot
	 * included. An empty table gives "".
	 */
	private String getIndex2(String MibIndex) {
		String index2 = "";
		SnmpVarInstObject snmpVarInstObject = SnmpAccess.getSnmpVarInstObject(MibIndex);
		if (!snmpVarInstObject.isEmpty()) {
			index2 = snmpVarInstObject.getCell(1, 1).getVariable().getOid().getName(); // get index2
			int start = index2.indexOf(".", index2.indexOf(".") + 1);
			index2 = index2.substring(start, index2.length());
		}
		return index2;
	}

	/**
	 * Builds the Port submenus and decides how they are filled. With one member, each submenu
	 * lists modules through portCall. With two to four members, caseCall makes each submenu list
	 * Stack entries whose own listeners call portStackCall. The member count comes from a walk
	 * like the one in initBridgeMenu, stored in portStackCtr and portCtr.
	 */
	protected void initPortMenu() {
		setMenuLabel(menuPort, "Port");
		setMenuLabel(menuItemPortUtilization, "Utilization");
		setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
		setMenuLabel(menuItemPortErrorStat, "Error Statistics");
		setMenuLabel(menuItemPortReceivedAddress, "Received Address");
		setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
		setMenuLabel(menuItemPortMacPause, "MAC Control Pause");
		setMenuLabel(menuItemPortMAUInfo, "MAU Info");
		setMenuLabel(menuItemPortMAUNeg, "MAU Negotiation Info");
		setMenuLabel(menuItemPortEnable, "Enable");
		setMenuLabel(menuItemPortDisable, "Disable");

		// With no XEMs every Port entry is disabled, though the listeners below are still
		// attached.
		SnmpVariable var = SnmpAccess.snmpGet("xemNumOfXem.0");
		int numOfXem = (int) var.getLongValue();
		if (numOfXem == 0) {
			menuItemPortUtilization.setEnabled(false);
			menuItemPortInterfaceInfo.setEnabled(false);
			menuItemPortErrorStat.setEnabled(false);
			menuItemPortErrorStat.setEnabled(false);
			menuItemPortReceivedAddress.setEnabled(false);
			menuItemPortSpanningTreeInfo.setEnabled(false);
			menuItemPortMacPause.setEnabled(false);
			menuItemPortMAUInfo.setEnabled(false);
			menuItemPortMAUNeg.setEnabled(false);
			menuItemPortDisable.setEnabled(false);
			menuItemPortEnable.setEnabled(false);
		}
		menuPort.add(menuItemPortUtilization);
		menuPort.addSeparator();
		menuPort.add(menuItemPortInterfaceInfo);
		menuPort.add(menuItemPortErrorStat);
		menuPort.add(menuItemPortReceivedAddress);
		menuPort.add(menuItemPortSpanningTreeInfo);
		menuPort.add(menuItemPortMacPause);
		menuPort.add(menuItemPortMAUInfo);
		menuPort.add(menuItemPortMAUNeg);
		menuPort.addSeparator();
		menuPort.add(menuItemPortEnable);
		menuPort.add(menuItemPortDisable);
		SnmpVariable portMemberID = new SnmpVariable("xemInfoMemberId");
		String portMemberIDString = "";
		String portMemberIDtoString = "";

		// Same member walk as in initBridgeMenu. portStackCtr counts value changes, and portCtr
		// counts every step including the one past the column.
		do {
			portMemberID = SnmpAccess.getSnmpSession().getnext(portMemberID);
			portMemberIDtoString = portMemberID.toString();
			if (!portMemberID.getStringValue().equals(portMemberIDString) && portMemberIDtoString.indexOf("xemInfoMemberId") != -1) // check for repeats
			{
				portStackCtr++;
			}
			portMemberIDString = portMemberID.getStringValue();
			portCtr++;
		} while (portMemberIDtoString.indexOf("xemInfoMemberId") > -1);

		final int MAX_STACK = portStackCtr;
		switch (MAX_STACK) {
		// Single member: Spanning Tree Info becomes a direct table view, and each other Port
		// submenu calls portCall with its MIB name when it opens.
		case 1: {
			menuItemPortSpanningTreeInfo.removeActionListener(this);
			menuItemPortSpanningTreeInfo.addActionListener(this);
			functionManager.put(menuItemPortSpanningTreeInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dStpExtPortEntry" } });

			// With exactly one XEM, the member ID is read from vcstackId, then the first
			// xemInfoXemId under that member. If that ID equals 285, every Port entry is disabled.
			if (numOfXem == 1) {
				SnmpVariable execMib = SnmpAccess.snmpGet("vcstackId");
				int stackID = (int) execMib.getLongValue();
				SnmpVariable xemID = new SnmpVariable("xemInfoXemId." + stackID);
				xemID = SnmpAccess.getSnmpSession().getnext(xemID);
				int expansionID = (int) xemID.getLongValue();
				if (expansionID == 285) {
					menuItemPortUtilization.setEnabled(false);
					menuItemPortInterfaceInfo.setEnabled(false);
					menuItemPortErrorStat.setEnabled(false);
					menuItemPortReceivedAddress.setEnabled(false);
					menuItemPortMacPause.setEnabled(false);
					menuItemPortSpanningTreeInfo.setEnabled(false);
					menuItemPortMAUInfo.setEnabled(false);
					menuItemPortMAUNeg.setEnabled(false);
					menuItemPortEnable.setEnabled(false);
					menuItemPortDisable.setEnabled(false);
				}
			}

			menuItemPortUtilization.addMenuListener(new MenuListener() {
				public void menuSelected(MenuEvent e) {
					portCall(menuItemPortUtilization, "utilization");
				}

				public void menuDeselected(MenuEvent e) {
				}

				public void menuCanceled(MenuEvent e) {
				}
			});

			menuItemPortInterfaceInfo.addMenuListener(new MenuListener() {
				public void menuSelected(MenuEvent e) {
					portCall(menuItemPortInterfaceInfo, "ifXEntry");
				}

				public void menuDeselected(MenuEvent e) {
				}

				public void menuCanceled(MenuEvent e) {
				}
			});

			menuItemPortErrorStat.addMenuListener(new MenuListener() {
				public void menuSelected(MenuEvent e) {
					portCall(menuItemPortErrorStat, "dot3StatsEntry");
				}

				public void menuDeselected(MenuEvent e) {
				}

				public void menuCanceled(MenuEvent e) {
				}
			});

			menuItemPortReceivedAddress.addMenuListener(new MenuListener() {
				public void menuSelected(MenuEvent e) {
					portCall(menuItemPortReceivedAddress, "ifRcvAddressEntry");
				}

				public void menuDeselected(MenuEvent e) {
				}

				public void menuCanceled(MenuEvent e) {
				}
			});

			menuItemPortMacPause.addMenuListener(new MenuListener() {
				public void menuSelected(MenuEvent e) {
					portCall(menuItemPortMacPause, "dot3PauseEntry");
				}

				public void menuDeselected(MenuEvent e) {
				}

				public void menuCanceled(MenuEvent e) {
				}
			});

			menuItemPortMAUInfo.addMenuListener(new MenuListener() {
				public void menuSelected(MenuEvent e) {
					portCall(menuItemPortMAUInfo, "ifMauEntry");
				}

				public void menuDeselected(MenuEvent e) {
				}

				public void menuCanceled(MenuEvent e) {
				}
			});

			menuItemPortMAUNeg.addMenuListener(new MenuListener() {
				public void menuSelected(MenuEvent e) {
					portCall(menuItemPortMAUNeg, "ifMauAutoNegEntry");
				}

				public void menuDeselected(MenuEvent e) {
				}

				public void menuCanceled(MenuEvent e) {
				}
			});

			// Enable and Disable both pass ifAdminStatus. portCall tells them apart by the menu
			// text and sets PORT_UP or PORT_DOWN.
			menuItemPortEnable.addMenuListener(new MenuListener() {
				public void menuSelected(MenuEvent e) {
					portCall(menuItemPortEnable, "ifAdminStatus");
				}

				public void menuDeselected(MenuEvent e) {
				}

				public void menuCanceled(MenuEvent e) {
				}
			});

			menuItemPortDisable.addMenuListener(new MenuListener() {
				public void menuSelected(MenuEvent e) {
					portCall(menuItemPortDisable, "ifAdminStatus");
				}

				public void menuDeselected(MenuEvent e) {
				}

				public void menuCanceled(MenuEvent e) {
				}
			});

			break;
		}

		// Two to four members: caseCall attaches the Stack-list listeners, and Spanning Tree Info
		// stays a direct table view. Cases 3 and 4 do the same, because stackCall reads the member
		// count from portStackCtr.
		case 2: {
			caseCall();
			menuItemPortSpanningTreeInfo.removeActionListener(this);
			menuItemPortSpanningTreeInfo.addActionListener(this);
			functionManager.put(menuItemPortSpanningTreeInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dStpExtPortEntry" } });
			break;
		}
		case 3: {
			caseCall();
			menuItemPortSpanningTreeInfo.removeActionListener(this);
			menuItemPortSpanningTreeInfo.addActionListener(this);
			functionManager.put(menuItemPortSpanningTreeInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dStpExtPortEntry" } });
			break;
		}
		case 4: {
			caseCall();
			menuItemPortSpanningTreeInfo.removeActionListener(this);
			menuItemPortSpanningTreeInfo.addActionListener(this);
			functionManager.put(menuItemPortSpanningTreeInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dStpExtPortEntry" } });
			break;
		}
		}

		// Each shared Stack submenu passes its stackID slot to portStackCall. That slot must
		// already have been filled by stackCall, which runs when the parent Port submenu opens.
		menuItemPortS1.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				portStackCall(menuItemPortS1, 0);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		menuItemPortS2.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				portStackCall(menuItemPortS2, 1);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		menuItemPortS3.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				portStackCall(menuItemPortS3, 2);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		menuItemPortS4.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				portStackCall(menuItemPortS4, 3);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});
	}

	/**
	 * Fills a Port submenu, for the single-member layout, with one item per data module. The
	 * member comes from the first vcstackTable value and the port base from that member ID. Each
	 * module item gets an SnmpPort built from its own port count and index, plus a descriptor
	 * chosen by the MIB name and the menu text.
	 */
	private void portCall(JMenu selectedMenu, String executeMib) {
		index2 = 0;
		portCtr2 = 0;
		selectedMenu.toString();
		String[] moduleID = new String[portCtr];
		String[] moduleName = new String[portCtr];
		// -1 is passed as the port argument of every module descriptor here; the context menus
		// pass a real port number instead.
		final Integer port = new Integer(-1);
		SnmpVariable vcStack = new SnmpVariable("vcstackTable");
		String stackIdString = "";
		vcStack = SnmpAccess.getSnmpSession().getnext(vcStack);
		stackIdString = vcStack.getStringValue();
		portIndex = Integer.parseInt(stackIdString);
		// The member base index is (member + 4) * 1000. For example, member 1 gives 5000.
		portIndex = (portIndex + 4) * 1000;
		idStr = "";
		idStr = "vcstackProductType." + stackIdString;
		SnmpVariable var = SnmpAccess.snmpGet(idStr);
		if (var.getStringValue().equals("x900-12XT/S"))
			portMaxCount = 12;
		else
			portMaxCount = 24;

		SnmpVariable bayIdS0 = new SnmpVariable("xemInfoBayId");
		SnmpVariable boardNameS0 = new SnmpVariable("xemInfoBoardName");

		// Same paired walk of bay IDs and board names as the bridge listener, bounded by portCtr
		// from init.
		for (int x = 0; x < portCtr; x++) {
			bayIdS0 = SnmpAccess.getSnmpSession().getnext(bayIdS0);
			boardNameS0 = SnmpAccess.getSnmpSession().getnext(boardNameS0);

			bayIdtoString = bayIdS0.toString();
			boardNameString = boardNameS0.getStringValue();
			if (bayIdtoString.indexOf("xemInfoBayId") != -1 && !boardNameString.equals("XEM-STK")) {
				moduleID[index2] = bayIdS0.getStringValue();
				moduleName[index2] = boardNameS0.getStringValue();
				index2++;
				portCtr2++;
			}
		}
		// Removes the previous module items so reopening shows the current list only once.
		selectedMenu.removeAll();
		snmpPortIfIndex = new SnmpPort(portMaxCount, portIndex);
		functionManager.put(menuItemPortBasePorts, new Object[] { snmpPortIfIndex, "run", port, executeMib });

		if (portCtr2 != 0) {
			// Keeps the member base so each module is offset from it rather than from the previous
			// module's index.
			int portIndexTemp = portIndex;
			for (int x = 0; x < portCtr2; x++) {
				JMenuItem menuItemPortModules = new JMenuItem("Module " + moduleID[x]);
				if (moduleName[x].equals("XEM-1XP")) {
					portMaxCount = 1; // XEM-1XP module has a single port
				} else {
					portMaxCount = 12;
				}

				int moduleIdInt = Integer.parseInt(moduleID[x]);
				// For example, base 5000 and module 1 give 5100, and module 2 gives 5200.
				portIndex = portIndexTemp + (moduleIdInt * 100);
				snmpPortIfIndex = new SnmpPort(portMaxCount, portIndex);
				selectedMenu.add(menuItemPortModules); // "Module #" menu contains ports from selected module
				removeListeners(menuItemPortModules);
				menuItemPortModules.addActionListener(this);

				// The first value this instance fetched is reused by its later menus, also one
				// fetched while the table was empty.
				if (!isAddressIndexSet) {
					addressIndex = getIndex2("ifRcvAddressEntry"); // only get address index one time
					isAddressIndexSet = true;
				}

				// MAU views get the ".1" suffix, Received Address gets the cached address index,
				// and Enable or Disable become snmpSet calls on ifAdminStatus. Matching
				// "text=Disable" and "text=Enable" relies on the label set by setMenuLabel
				// appearing in the JMenu's toString.
				if (executeMib.equals("ifMauAutoNegEntry") || executeMib.equals("ifMauEntry")) {
					functionManager.put(menuItemPortModules, new Object[] { snmpPortIfIndex, "run", port, executeMib, ".1" });
				} else if (executeMib.equals("ifRcvAddressEntry")) {
					functionManager.put(menuItemPortModules, new Object[] { snmpPortIfIndex, "run", port, "ifRcvAddressEntry", addressIndex });
				} else if (selectedMenu.toString().indexOf("text=Disable") != -1) {
					functionManager.put(menuItemPortModules, new Object[] { snmpPortIfIndex, "snmpSet", port, "ifAdminStatus", PORT_DOWN });
				} else if (selectedMenu.toString().indexOf("text=Enable") != -1) {
					functionManager.put(menuItemPortModules, new Object[] { snmpPortIfIndex, "snmpSet", port, "ifAdminStatus", PORT_UP });
				} else {
					functionManager.put(menuItemPortModules, new Object[] { snmpPortIfIndex, "run", port, executeMib });
				}
			}
		}
	}

	/**
	 * Attaches, to each of the nine Port submenus, a listener that lists the Stack submenus when
	 * it opens, passing the member count found at init.
	 */
	private void caseCall() {

		menuItemPortUtilization.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				stackCall(menuItemPortUtilization, portStackCtr);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		menuItemPortInterfaceInfo.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				stackCall(menuItemPortInterfaceInfo, portStackCtr);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		menuItemPortErrorStat.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				stackCall(menuItemPortErrorStat, portStackCtr);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		menuItemPortReceivedAddress.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				stackCall(menuItemPortReceivedAddress, portStackCtr);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		menuItemPortMacPause.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				stackCall(menuItemPortMacPause, portStackCtr);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		menuItemPortMAUInfo.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				stackCall(menuItemPortMAUInfo, portStackCtr);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		menuItemPortMAUNeg.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				stackCall(menuItemPortMAUNeg, portStackCtr);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		menuItemPortEnable.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				stackCall(menuItemPortEnable, portStackCtr);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});

		menuItemPortDisable.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				stackCall(menuItemPortDisable, portStackCtr);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});
	}

	/**
	 * Re-reads the member IDs into stackID and labels and adds the Stack submenus to the opening
	 * Port submenu. It always adds two, a third when the count is 3, and a third and fourth when
	 * it is 4. It also records the opening submenu in portSelectedMenu for portStackCall.
	 */
	private void stackCall(JMenu selectedMenu, int stackCount) {
		index = 0;
		String portMemIdString = "";
		SnmpVariable portMemId = new SnmpVariable("xemInfoMemberId");
		// Bounded by portCtr from init, which is enough steps to record every distinct member
		// once.
		for (int x = 0; x < portCtr; x++) {
			portMemId = SnmpAccess.getSnmpSession().getnext(portMemId);
			String portMemIdtoString = portMemId.toString();
			if (!portMemId.getStringValue().equals(portMemIdString) && portMemIdtoString.indexOf("xemInfoMemberId") != -1) {
				stackID[index] = portMemId.getStringValue();
				index++;
			}
			portMemIdString = portMemId.getStringValue();
		}
		setMenuLabel(menuItemPortS1, "Stack " + stackID[0]);
		setMenuLabel(menuItemPortS2, "Stack " + stackID[1]);
		portSelectedMenu = selectedMenu;
		// Adding the shared Stack submenus here moves them out of whichever Port submenu held them
		// before, so each Port submenu shows them only while it is the one open.
		selectedMenu.add(menuItemPortS1);
		selectedMenu.add(menuItemPortS2);
		if (stackCount == 3) {
			setMenuLabel(menuItemPortS3, "Stack " + stackID[2]);
			selectedMenu.add(menuItemPortS3);
		} else if (stackCount == 4) {
			setMenuLabel(menuItemPortS3, "Stack " + stackID[2]);
			setMenuLabel(menuItemPortS4, "Stack " + stackID[3]);
			selectedMenu.add(menuItemPortS3);
			selectedMenu.add(menuItemPortS4);
		}
	}

	/**
	 * Fills a Stack submenu with module items for the member in stackID[stackIndex]. The MIB comes
	 * from the label of the Port submenu recorded by stackCall, and the steps after that match
	 * portCall. The member ID is taken from stackID here, not from vcstackTable.
	 */
	private void portStackCall(JMenu selectedMenu, int stackIndex) {
		index2 = 0;
		portCtr2 = 0;
		String[] moduleID = new String[portCtr];
		String[] moduleName = new String[portCtr];
		sID = Integer.parseInt(stackID[stackIndex]);
		final Integer port = new Integer(-1);
		String executeMib = "";
		if (!isAddressIndexSet) {
			addressIndex = getIndex2("ifRcvAddressEntry"); // only get address index one time
			isAddressIndexSet = true;
		}

		// Chooses the MIB by the label found in the recorded submenu's toString. If no label
		// matches, executeMib stays empty. The Enable and Disable items are decided further down
		// by the menu text, not by executeMib.
		if (portSelectedMenu.toString().indexOf("Utilization") != -1)
			executeMib = "utilization";
		else if (portSelectedMenu.toString().indexOf("Interface Info") != -1)
			executeMib = "ifXEntry";
		else if (portSelectedMenu.toString().indexOf("Error Statistics") != -1)
			executeMib = "dot3StatsEntry";
		else if (portSelectedMenu.toString().indexOf("Received Address") != -1)
			executeMib = "ifRcvAddressEntry";
		else if (portSelectedMenu.toString().indexOf("MAC Control Pause") != -1)
			executeMib = "dot3PauseEntry";
		else if (portSelectedMenu.toString().indexOf("MAU Info") != -1)
			executeMib = "ifMauEntry";
		else if (portSelectedMenu.toString().indexOf("MAU Negotiation Info") != -1)
			executeMib = "ifMauAutoNegEntry";
		else if (portSelectedMenu.toString().indexOf("menuItemPortDisable") != -1 || portSelectedMenu.toString().indexOf("menuItemPortEnable") != -1)
			executeMib = "ifAdminStatus";

		SnmpVariable portBayIdS2 = new SnmpVariable("xemInfoBayId");
		SnmpVariable portBoardNameS2 = new SnmpVariable("xemInfoBoardName");

		for (int x = 0; x < portCtr; x++) {
			portBayIdS2 = SnmpAccess.getSnmpSession().getnext(portBayIdS2);
			portBoardNameS2 = SnmpAccess.getSnmpSession().getnext(portBoardNameS2);
			String portBayIdtoString = portBayIdS2.toString();
			boardNameString = portBoardNameS2.getStringValue();
			// Keeps only this member's rows. For example, member "3" matches OIDs containing
			// "xemInfoBayId.3", and rows with the stacking board name are skipped.
			if (portBayIdtoString.indexOf("xemInfoBayId." + stackID[stackIndex]) != -1 && !boardNameString.equals("XEM-STK")) {
				moduleID[index2] = portBayIdS2.getStringValue();
				moduleName[index2] = boardNameString;
				index2++;
				portCtr2++;
			}
		}
		selectedMenu.removeAll(); // clear all menu items

		// For example, sID 3 gives a base of (3 + 4) * 1000 = 7000, and module 1 of that member
		// gets 7100.
		portIndex = (sID + 4) * 1000;
		String stackIdString = String.valueOf(sID);
		idStr = "";
		idStr = "vcstackProductType." + stackIdString;
		SnmpVariable var = SnmpAccess.snmpGet(idStr);
		if (var.getStringValue().equals("x900-12XT/S"))
			portMaxCount = 12;
		else
			portMaxCount = 24;

		// Stores the member-wide SnmpPort under the base-ports item before the per-module
		// SnmpPorts replace snmpPortIfIndex in the loop.
		snmpPortIfIndex = new SnmpPort(portMaxCount, portIndex);
		functionManager.put(menuItemPortBasePorts, new Object[] { snmpPortIfIndex, "run", port, executeMib });

		if (portCtr2 != 0) {
			int portIndexTemp = portIndex;
			for (int x = 0; x < portCtr2; x++) {
				JMenuItem menuItemPortStackModule = new JMenuItem("Module " + moduleID[x]);
				if (moduleName[x].equals("XEM-1XP")) {
					portMaxCount = 1; // XEM-1XP module has a single port
				} else {
					portMaxCount = 12;
				}

				int moduleIdInt = Integer.parseInt(moduleID[x]);
				portIndex = portIndexTemp + (moduleIdInt * 100);
				snmpPortIfIndex = new SnmpPort(portMaxCount, portIndex);
				selectedMenu.add(menuItemPortStackModule); // "Module #" menu contains ports from selected module
				removeListeners(menuItemPortStackModule);
				menuItemPortStackModule.addActionListener(this);
				if (executeMib.equals("ifMauAutoNegEntry") || executeMib.equals("ifMauEntry")) {
					functionManager.put(menuItemPortStackModule, new Object[] { snmpPortIfIndex, "run", port, executeMib, ".1" });
				} else if (executeMib.equals("ifRcvAddressEntry")) {
					functionManager.put(menuItemPortStackModule, new Object[] { snmpPortIfIndex, "run", port, "ifRcvAddressEntry", addressIndex });
				} else if (portSelectedMenu.toString().indexOf("text=Disable") != -1) {
					functionManager.put(menuItemPortStackModule, new Object[] { snmpPortIfIndex, "snmpSet", port, "ifAdminStatus", PORT_DOWN });
				} else if (portSelectedMenu.toString().indexOf("text=Enable") != -1) {
					functionManager.put(menuItemPortStackModule, new Object[] { snmpPortIfIndex, "snmpSet", port, "ifAdminStatus", PORT_UP });
				} else {
					functionManager.put(menuItemPortStackModule, new Object[] { snmpPortIfIndex, "run", port, executeMib });
				}
			}
		}
	}

	/**
	 * Builds Stack Status as a fixed view of four vcstack scalars. Stack Info is disabled when
	 * there are no XEMs, or when a single XEM reports expansion ID 285. Otherwise Stack Info is
	 * rebuilt on each open with one item per member, each showing that member's vcstackEntry.
	 */
	protected void initStackingMenu() {
		setMenuLabel(menuStacking, "Stacking");
		setMenuLabel(menuItemStackingStatus, "Stack Status");
		setMenuLabel(menuItemStackingInfo, "Stack Info");
		setMenuLabel(menuRMONAlarm, "Alarm Table");
		setMenuLabel(menuRMONEventTable, "Event Table");
		setMenuLabel(menuRMONEventLog, "Event Log");

		menuStacking.add(menuItemStackingStatus);
		menuStacking.add(menuItemStackingInfo);

		SnmpVariable xemCount = null;

		xemCount = SnmpAccess.snmpGet("xemNumOfXem.0");
		int numOfXem = (int) xemCount.getLongValue();

		// Inside the anonymous listeners, this would mean the listener itself, so the helper is
		// captured here to register it on the new items.
		final MenuHelperBase base = this;
		// When exactly one XEM is present, the listener is still attached after the 285 check;
		// that check only changes the enabled state.
		if (numOfXem == 1) {
			SnmpVariable execMib = SnmpAccess.snmpGet("vcstackId");
			int stackID = (int) execMib.getLongValue();
			SnmpVariable xemID = new SnmpVariable("xemInfoXemId." + stackID);
			xemID = SnmpAccess.getSnmpSession().getnext(xemID);
			int expansionID = (int) xemID.getLongValue();
			if (expansionID == 285) {
				menuItemStackingInfo.setEnabled(false);

			}
			menuItemStackingInfo.addMenuListener(new MenuListener() {
				public void menuSelected(MenuEvent e) {
					// stackCounter gives the number of members. The loop then walks vcstackId that
					// many times, one getnext per member, and turns each value into a "Stack n"
					// item bound to vcstackEntry.n.
					int counter = stackCounter();
					menuItemStackingInfo.removeAll();
					SnmpVariable vcstackId = new SnmpVariable("vcstackId");

					for (int x = 1; x <= counter; x++) {
						vcstackId = SnmpAccess.getSnmpSession().getnext(vcstackId);
						int stackIndex = (int) vcstackId.getLongValue();
						JMenuItem menuItemvcStackId = new JMenuItem("Stack " + stackIndex);
						menuItemStackingInfo.add(menuItemvcStackId);
						menuItemvcStackId.addActionListener(base);
						String mib = "vcstackEntry." + stackIndex;
						functionManager.put(menuItemvcStackId, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { mib } });
					}
				}

				public void menuDeselected(MenuEvent e) {
				}

				public void menuCanceled(MenuEvent e) {
				}
			});
		} else if (numOfXem == 0) {
			menuItemStackingInfo.setEnabled(false);
		} else {
			menuItemStackingInfo.addMenuListener(new MenuListener() {
				public void menuSelected(MenuEvent e) {
					int counter = stackCounter();
					menuItemStackingInfo.removeAll();
					SnmpVariable vcstackId = new SnmpVariable("vcstackId");
					for (int x = 1; x <= counter; x++) {
						vcstackId = SnmpAccess.getSnmpSession().getnext(vcstackId);
						int stackIndex = (int) vcstackId.getLongValue();
						JMenuItem menuItemvcStackId = new JMenuItem("Stack " + stackIndex);
						menuItemStackingInfo.add(menuItemvcStackId);
						menuItemvcStackId.addActionListener(base);
						String mib = "vcstackEntry." + stackIndex;
						functionManager.put(menuItemvcStackId, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { mib } });
					}
				}

				public void menuDeselected(MenuEvent e) {
				}

				public void menuCanceled(MenuEvent e) {
				}
			});

		}

		menuItemStackingStatus.addActionListener(this);
		functionManager.put(menuItemStackingStatus, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "vcstackStatus.0", "vcstackOperationalStatus.0", "vcstackMgmtVlanId.0", "vcstackMgmtVlanSubnetAddr.0" } });
	}

	/**
	 * Counts changes between consecutive xemInfoMemberId values and stores each new value in
	 * vcStackID. For example, the values 1,1,2 return 2 with vcStackID {"1","2",...}. It also
	 * resets the shared index field.
	 */
	protected int stackCounter() {
		String stackMemIdString = "";
		String stackMemIdtoString = "";
		index = 0;
		int stackCounter = 0;
		SnmpVariable stackMemId = new SnmpVariable("xemInfoMemberId");

		do {
			stackMemId = SnmpAccess.getSnmpSession().getnext(stackMemId);
			stackMemIdtoString = stackMemId.toString();
			if (!stackMemId.getStringValue().equals(stackMemIdString) && stackMemIdtoString.indexOf("xemInfoMemberId") != -1) // check for repeats
			{
				stackCounter++;
				vcStackID[index] = stackMemId.getStringValue();
				index++;
			}
			stackMemIdString = stackMemId.getStringValue();
		} while (stackMemIdtoString.indexOf("xemInfoMemberId") > -1);
		return stackCounter;
	}

	/**
	 * Detaches action listeners from the item before its caller adds the new handler. Each pass
	 * calls getActionListeners again, so it works on the current list.
	 */
	protected void removeListeners(JMenuItem menuItem) {
		for (int x = 0; x < menuItem.getActionListeners().length; x++) {
			menuItem.removeActionListener(menuItem.getActionListeners()[x]);
		}
	}

	/**
	 * Returns null unless the maximum port count is positive and this is the master stack or there
	 * is no stack; the && binds before the ||. For example, a positive port count on a non-master
	 * member of a stack gives null.
	 */
	public synchronized JMenu[] getSubMenu() {

		if (getMaxPortCount() <= 0 || !isMasterStack() && !isNoStack()) {
			return null;
		}
		return new JMenu[] { menuAgent, menuRouting, menuBridge, menuRMON, menuPort, menuStacking };
	}

	/**
	 * Adds items to a part's popup menu according to the kind of part. Stack parts get Telnet,
	 * Restart or Stack Info and Status. Any other part is treated as a port, numbered by
	 * selectPort, and gets port views bound to the context SnmpPort.
	 */
	public void appendContextMenu(PartsControl control, int selectPort) {
		// The first test is on the control's toString text, not its type. Inside that branch
		// selectPort is used as the stack index in vcstackEntry.
		if (control.toString().indexOf("PartsStack") != -1) {
			String STACK_ENTRY = "vcstackEntry." + selectPort;
			// The tests run in this order, so a part that is both RJ45 and a stack part gets only
			// Telnet.
			if (control instanceof PartsRJ45 || control.getPartsID() == PID_CONSOLE) {
				final JPopupMenu popupMenu = control.getPopupMenu();
				final JMenuItem contextMenuItemAgentTelnet = new JMenuItem();

				setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
				popupMenu.add(contextMenuItemAgentTelnet);

				contextMenuItemAgentTelnet.addActionListener(this);

				functionManager.put(contextMenuItemAgentTelnet, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
			} else if (control instanceof PartsPower || control.getPartsID() == PID_POWER || control instanceof PartsReset) {
				final JPopupMenu popupMenu = control.getPopupMenu();
				final JMenuItem contextMenuItemAgentReset = new JMenuItem();

				setMenuLabel(contextMenuItemAgentReset, "Restart");
				popupMenu.add(contextMenuItemAgentReset);

				contextMenuItemAgentReset.addActionListener(this);

				// Restart here sets the warm-reset value, not the string used by the Agent menu.
				functionManager.put(contextMenuItemAgentReset, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restartDevice.0", AT_SWITCH_RESET_WARM });
			} else if (control instanceof PartsStack) {
				final JPopupMenu popupMenu = control.getPopupMenu();
				final JMenuItem contextMenuItemStackingInfo = new JMenuItem();
				final JMenuItem contextMenuItemStackingStatus = new JMenuItem();

				setMenuLabel(contextMenuItemStackingInfo, "Stack Info");
				setMenuLabel(contextMenuItemStackingStatus, "Stack Status");
				popupMenu.add(contextMenuItemStackingInfo);
				popupMenu.add(contextMenuItemStackingStatus);

				contextMenuItemStackingInfo.addActionListener(this);
				contextMenuItemStackingStatus.addActionListener(this);

				// Stack Info shows this member's vcstackEntry, and Stack Status shows the same
				// four scalars as the Stacking menu.
				functionManager.put(contextMenuItemStackingInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { STACK_ENTRY } });
				functionManager.put(contextMenuItemStackingStatus, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "vcstackStatus.0", "vcstackOperationalStatus.0", "vcstackMgmtVlanId.0", "vcstackMgmtVlanSubnetAddr.0" } });
			}
		} else {
			// Port branch: the port number goes into every descriptor, so these items act on that
			// port through snmpPortIfIndexContext.
			final Integer port = new Integer(selectPort);
			final JPopupMenu popupMenu = control.getPopupMenu();

			final JMenuItem contextMenuItemPortUtilization = new JMenuItem();
			final JMenuItem contextMenuItemPortIntInfo = new JMenuItem();
			final JMenuItem contextMenuItemPortPhyError = new JMenuItem();
			final JMenuItem contextMenuItemPortReceivedAddress = new JMenuItem();
			final JMenuItem contextMenuItemPortMacPause = new JMenuItem();
			final JMenuItem contextMenuItemPortMauInfo = new JMenuItem();
			final JMenuItem contextMenuItemPortMauAutoNegInfo = new JMenuItem();
			final JMenuItem contextMenuItemPortEnable = new JMenuItem();
			final JMenuItem contextMenuItemPortDisable = new JMenuItem();

			setMenuLabel(contextMenuItemPortUtilization, "Utilization");
			setMenuLabel(contextMenuItemPortIntInfo, "Interface Info");
			setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
			setMenuLabel(contextMenuItemPortReceivedAddress, "Received Address");
			setMenuLabel(contextMenuItemPortMacPause, "MAC Control Pause");
			setMenuLabel(contextMenuItemPortMauInfo, "MAU Info");
			setMenuLabel(contextMenuItemPortMauAutoNegInfo, "MAU Negotiation Info");
			// Port 1 gets no Enable or Disable labels, items or descriptors; all other ports get
			// both.
			if (selectPort != 1) {
				setMenuLabel(contextMenuItemPortEnable, "Enable");
				setMenuLabel(contextMenuItemPortDisable, "Disable");
			}

			popupMenu.add(contextMenuItemPortUtilization);
			popupMenu.addSeparator();
			popupMenu.add(contextMenuItemPortIntInfo);
			popupMenu.add(contextMenuItemPortPhyError);
			popupMenu.add(contextMenuItemPortReceivedAddress);
			popupMenu.add(contextMenuItemPortMacPause);
			popupMenu.add(contextMenuItemPortMauInfo);
			popupMenu.add(contextMenuItemPortMauAutoNegInfo);

			if (selectPort != 1) {
				popupMenu.addSeparator();
				popupMenu.add(contextMenuItemPortEnable);
				popupMenu.add(contextMenuItemPortDisable);

				contextMenuItemPortEnable.addActionListener(this);
				contextMenuItemPortDisable.addActionListener(this);

				functionManager.put(contextMenuItemPortEnable, new Object[] { snmpPortIfIndexContext, "snmpSet", port, "ifAdminStatus", PORT_UP });

				functionManager.put(contextMenuItemPortDisable, new Object[] { snmpPortIfIndexContext, "snmpSet", port, "ifAdminStatus", PORT_DOWN });
			}

			contextMenuItemPortUtilization.addActionListener(this);
			contextMenuItemPortIntInfo.addActionListener(this);
			contextMenuItemPortPhyError.addActionListener(this);
			contextMenuItemPortReceivedAddress.addActionListener(this);
			contextMenuItemPortMacPause.addActionListener(this);
			contextMenuItemPortMauInfo.addActionListener(this);
			contextMenuItemPortMauAutoNegInfo.addActionListener(this);
			// Any exception while storing these descriptors, including one from the address-index
			// lookup, is printed, and the descriptors not yet stored are skipped.
			try {
				functionManager.put(contextMenuItemPortUtilization, new Object[] { snmpPortIfIndexContext, "run", port, "utilization" });

				functionManager.put(contextMenuItemPortIntInfo, new Object[] { snmpPortIfIndexContext, "run", port, "ifXEntry" });

				functionManager.put(contextMenuItemPortPhyError, new Object[] { snmpPortIfIndexContext, "run", port, "dot3StatsEntry" });

				// Shares the once-fetched address index with portCall and portStackCall, so
				// whichever of them runs first decides the value.
				if (!isAddressIndexSet) {
					addressIndex = getIndex2("ifRcvAddressEntry"); // only get address index one time
					isAddressIndexSet = true;
				}
				functionManager.put(contextMenuItemPortReceivedAddress, new Object[] { snmpPortIfIndexContext, "run", port, "ifRcvAddressEntry", addressIndex });

				functionManager.put(contextMenuItemPortMacPause, new Object[] { snmpPortIfIndexContext, "run", port, "dot3PauseEntry" });

				// The MAU views pass ".1" as an extra instance suffix, the same as the module
				// items in portCall.
				functionManager.put(contextMenuItemPortMauInfo, new Object[] { snmpPortIfIndexContext, "run", port, "ifMauEntry", ".1" });

				functionManager.put(contextMenuItemPortMauAutoNegInfo, new Object[] { snmpPortIfIndexContext, "run", port, "ifMauAutoNegEntry", ".1" });

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Version without a port: only the Telnet and Restart cases, with the same tests and
	 * descriptors as in the stack branch above.
	 */
	public void appendContextMenu(PartsControl control) {

		if (control instanceof PartsRJ45 || control.getPartsID() == PID_CONSOLE) {
			final JPopupMenu popupMenu = control.getPopupMenu();
			final JMenuItem contextMenuItemAgentTelnet = new JMenuItem();

			setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
			popupMenu.add(contextMenuItemAgentTelnet);

			contextMenuItemAgentTelnet.addActionListener(this);

			functionManager.put(contextMenuItemAgentTelnet, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
		} else if (control instanceof PartsPower || control.getPartsID() == PID_POWER || control instanceof PartsReset) {
			final JPopupMenu popupMenu = control.getPopupMenu();
			final JMenuItem contextMenuItemAgentReset = new JMenuItem();

			setMenuLabel(contextMenuItemAgentReset, "Restart");
			popupMenu.add(contextMenuItemAgentReset);

			contextMenuItemAgentReset.addActionListener(this);

			functionManager.put(contextMenuItemAgentReset, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restartDevice.0", AT_SWITCH_RESET_WARM });
		}
	}

}
