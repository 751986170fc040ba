/*
 * Builds the Swing menus of a network-management client for one family of stacked switches: a bar
 * of six top-level menus, plus pop-up entries added to individual parts on request. The
 * constructor decides from the port count whether the forwarding database gets a two-view submenu.
 * init then creates the shared SnmpPort and runs the six section builders in a fixed order. Each
 * leaf item gets an action listener and is stored in the inherited functionManager, keyed by the
 * item, with a descriptor array naming a target, a method and its arguments. The target is either
 * a class name with MIB objects to show or set, or the SnmpPort instance with a port number and an
 * object name.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * 本クラスは85XXスタックシリーズ用メニューのヘルパークラスです。
 * 85XXスタックシリーズにおけるメニューの生成を実装しています。
 *
 */
public class MenuHelper85xxSeries extends MenuHelperBase {

	/** 製品リセット */
	public static final Long AT_SWITCH_RESET = new Long(2);

	/**FDBテーブルがサポートされている最小のポート数です。*/
	private static final int MIN_PORT = 16;
	/**本クラスが使用するSNMPテーブルです*/
	private static final String FDBTABLE = "dot1dTpFdbTable";
	/**FDB ハンドラ*/
	private static FdbActionHandler fdbActionHandler;
	/**本シャーシがFDBテーブルをサポートしているかどうか*/
	private static boolean fdbIsSupported;

	/**
	 * The menu bar components are created once per instance when fields initialize; the init
	 * methods only give them labels, children and listeners. They are reused for the life of the
	 * helper, whereas pop-up entries are created afresh on every appendContextMenu call.
	 */
	JMenu menuAgent = new JMenu();
	JMenuItem menuItemAgentSystemInfo = new JMenuItem();
	JMenuItem menuItemAgentNetworkInfo = new JMenuItem();
	JMenuItem menuItemAgentDeviceInfo = new JMenuItem();
	JMenuItem menuItemAgentUplinkInfo = new JMenuItem();
	JMenuItem menuItemAgentDateTime = new JMenuItem();
	JMenuItem menuItemAgentMACTable = new JMenuItem();
	JMenuItem menuItemAgentReset = new JMenuItem();
	JMenuItem menuItemAgentTelnet = new JMenuItem();
	JMenuItem menuItemAgentWebBrowser = new JMenuItem();
	JMenu menuRouting = new JMenu();
	JMenu menuItemRoutingIP = new JMenu();
	JMenuItem menuItemARPTable = new JMenuItem();
	JMenuItem menuItemAddressTable = new JMenuItem();
	JMenuItem menuItemRouteTable = new JMenuItem();
	JMenuItem menuItemIPStatistics = new JMenuItem();
	JMenu menuItemRoutingUDP = new JMenu();
	JMenuItem menuItemListenerInfo = new JMenuItem();
	JMenuItem menuItemUDPStatistics = new JMenuItem();
	JMenu menuItemRoutingTCP = new JMenu();
	JMenuItem menuItemConnectionInfo = new JMenuItem();
	JMenuItem menuItemTCPStatistics = new JMenuItem();
	JMenuItem menuItemRoutingICMPStatistics = new JMenuItem();
	JMenu menuBridge = new JMenu();
	JMenu menuItemBridgeDatabase = new JMenu();
	JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
	JMenuItem menuItemBridgeDatabaseEnhancedView = new JMenuItem();
	JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
	JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
	JMenuItem menuItemBridgeStatistics = new JMenuItem();
	JMenuItem menuItemBridgeBasicBridgeInfo = new JMenuItem();
	JMenuItem menuItemBridgeBridgePortInfo = new JMenuItem();
	JMenu menuRMON = new JMenu();
	JMenu menuRMONStatis = new JMenu();
	JMenuItem menuItemStatisStandard = new JMenuItem();
	JMenuItem menuItemStatisAddInfo = new JMenuItem();
	JMenuItem menuItemStatisError = new JMenuItem();
	JMenuItem menuItemRMONHistCtrl = new JMenuItem();
	JMenuItem menuItemRMONAlarm = new JMenuItem();
	JMenuItem menuItemRMONEventCtrl = new JMenuItem();
	JMenuItem menuItemRMONEventLog = new JMenuItem();
	JMenu menuPort = new JMenu();
	JMenuItem menuItemPortUtilization = new JMenuItem();
	JMenu menuPortInterfaceInfo = new JMenu();
	JMenuItem menuItemPortStandard = new JMenuItem();
	JMenuItem menuItemPortAddInfo = new JMenuItem();
	JMenu menuPortPhyError = new JMenu();
	JMenuItem menuItemErrorStatStandard = new JMenuItem();
	JMenuItem menuItemErrorStatAddInfo = new JMenuItem();
	JMenuItem menuItemPortPhysicalInfo = new JMenuItem();
	JMenuItem menuItemPortEnable = new JMenuItem();
	JMenuItem menuItemPortDisable = new JMenuItem();
	JMenuItem menuItemPortCoS = new JMenuItem();
	JMenu menuItemPortQos = new JMenu();
	JMenuItem menuItemPortQosFlowGroups = new JMenuItem();
	JMenuItem menuItemPortQosTrafficClasses = new JMenuItem();
	JMenuItem menuItemPortQosPolicies = new JMenuItem();
	JMenuItem menuItemPortMirroring = new JMenuItem();
	JMenuItem menuItemPortMacSecurity = new JMenuItem();
	JMenu menuPortSecDOS = new JMenu();
	JMenuItem menuItemPortSecDosLan = new JMenuItem();
	JMenuItem menuItemPortSecDosAttack = new JMenuItem();
	JMenuItem menuItemPortSecDosAttackSynFlood = new JMenuItem();
	JMenuItem menuItemPortSecDosAttackSmurf = new JMenuItem();
	JMenuItem menuItemPortSecDosAttackLand = new JMenuItem();
	JMenuItem menuItemPortSecDosAttackIpOption = new JMenuItem();
	JMenuItem menuItemPortSecDosAttackTearDrop = new JMenuItem();
	JMenuItem menuItemPortSecDosAttackPingDeath = new JMenuItem();
	JMenuItem menuItemPortSecConfiguration = new JMenuItem();
	JMenu menuStack = new JMenu();
	JMenuItem menuItemStackMode = new JMenuItem();

	/**
	 * 本クラスのコンストラクタです。
	 * 本クラスが使用するFDBハンドラを生成します。
	 */
	public MenuHelper85xxSeries(SnmpStack snmpStack, int maxPortCount) {
		// The base class is set up with the stack and port count before any menu is built here.
		super(snmpStack, maxPortCount);
		// check maxPortCount;
		if (maxPortCount >= MIN_PORT) {
			// fdbIsSupported and fdbActionHandler are static, so each new helper overwrites the
			// values every other instance sees. With 16 or more ports, for example 24, the flag
			// becomes true.
			fdbIsSupported = true;
			// The handler gets the table name dot1dTpFdbTable and the port count. It is built
			// before init so that it exists when initBridgeMenu registers it as a listener.
			fdbActionHandler = new FdbActionHandler(FDBTABLE, maxPortCount);
		} else {
			// Below 16 ports, for example 8, only the flag is cleared; fdbActionHandler keeps
			// whatever an earlier instance stored, and initBridgeMenu does not use it on this
			// path.
			fdbIsSupported = false;
		}
		// init must come after the flag is set, because initBridgeMenu reads fdbIsSupported to
		// choose between the submenu and the single item.
		init();
	}
	/**SNMPポートハンドラです*/	
	private transient SnmpPort snmpPort = null;


	/**
	 * 
	 * @see jp.co.cydelix.nms.ncl.module.MenuHelperBase#init()
	 */
	protected void init() {
		// SnmpPort is created, with the helper's port count, before the section builders run.
		// initPortMenu copies this reference into its descriptors, so if it were built later those
		// descriptors would hold null.
		snmpPort = new SnmpPort(getMaxPortCount());
		// Sections are built in the same order getSubMenu returns them, Agent through Stacking.
		// The builders share nothing but functionManager, snmpPort and the FDB flag, and the first
		// two are already set at this point.
		initAgentMenu();
		initRoutingMenu();
		initBridgeMenu();
		initRMONMenu();
		initPortMenu();
		initStackMenu();
	}

	/**
	 * Fills the Agent menu: six information dialogs, then Reset, then Telnet and WEB Browser, with
	 * a separator between groups. Every item listens to this helper and has one functionManager
	 * descriptor.
	 */
	protected void initAgentMenu() {
		setMenuLabel(menuAgent, "Agent");
		setMenuLabel(menuItemAgentSystemInfo, "System Info");
		setMenuLabel(menuItemAgentNetworkInfo, "Network Info");
		setMenuLabel(menuItemAgentDeviceInfo, "Device Info");
		setMenuLabel(menuItemAgentUplinkInfo, "Uplink Info");
		setMenuLabel(menuItemAgentDateTime, "Date and Time");
		setMenuLabel(menuItemAgentMACTable, "MAC Address Table");
		setMenuLabel(menuItemAgentReset, "Reset");
		setMenuLabel(menuItemAgentTelnet, "Telnet");
		setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

		menuAgent.add(menuItemAgentSystemInfo);
		menuAgent.add(menuItemAgentNetworkInfo);
		menuAgent.add(menuItemAgentDeviceInfo);
		menuAgent.add(menuItemAgentUplinkInfo);
		menuAgent.add(menuItemAgentDateTime);
		menuAgent.add(menuItemAgentMACTable);

		// The separators fence off Reset, the only entry in this menu that issues an SNMP set.
		menuAgent.addSeparator();

		menuAgent.add(menuItemAgentReset);

		menuAgent.addSeparator();
		
		menuAgent.add(menuItemAgentTelnet);
		menuAgent.add(menuItemAgentWebBrowser);

		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentNetworkInfo.addActionListener(this);
		menuItemAgentDeviceInfo.addActionListener(this);
		menuItemAgentUplinkInfo.addActionListener(this);
		menuItemAgentDateTime.addActionListener(this);
		menuItemAgentMACTable.addActionListener(this);
		menuItemAgentReset.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		menuItemAgentWebBrowser.addActionListener(this);

		// Each TabDialog descriptor holds the class name as a string, the method name run, and a
		// String array of the MIB objects the dialog is given.
		functionManager.put(menuItemAgentSystemInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "system.0" }});
		// Network Info passes seven objects in one array, so a single dialog receives the module
		// id together with the address, mask, gateway, status, module count and action fields.
		functionManager.put(menuItemAgentNetworkInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",  new String[] { "atiStkSwSysModuleId.1",  "atiStkSwSysIpAddress.0",  "atiStkSwSysSubnetMask.0",  "atiStkSwSysGateway.0",  "atiStkSwSysIpAddressStatus.0",  "atiStkSwSysNumberOfModules.0",  "atiStkSwSysAction.0"  }});
		functionManager.put(menuItemAgentDeviceInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "atiStkSwSysProductInfoEntry.1" }});
		functionManager.put(menuItemAgentUplinkInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "atiStkSwSysUplinkInfoEntry" }});
		functionManager.put(menuItemAgentDateTime, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "atiStkSwSysSystemTimeConfig" }});
		functionManager.put(menuItemAgentMACTable, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "atiStkSwMacAddrGroup" }});
		// Reset is a direct SNMP set rather than a dialog. The descriptor carries the object
		// atiStkSwSysReset.0 and the Long AT_SWITCH_RESET, 2, as the value to write.
		functionManager.put(menuItemAgentReset, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "atiStkSwSysReset.0", AT_SWITCH_RESET });
		// The Telnet and WEB Browser descriptors carry only a class name and a method name, with
		// no arguments.
		functionManager.put(menuItemAgentTelnet, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
		functionManager.put(menuItemAgentWebBrowser, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
	}

	/**
	 * Builds Routing as three submenus, IP, UDP and TCP, plus a direct ICMP Statistics item. Only
	 * the leaf items get listeners and descriptors; the submenus merely open.
	 */
	protected void initRoutingMenu() {
		setMenuLabel(menuRouting, "Routing");
		setMenuLabel(menuItemRoutingIP, "IP");
		setMenuLabel(menuItemARPTable, "ARP Table");
		setMenuLabel(menuItemAddressTable, "Address Table");
		setMenuLabel(menuItemRouteTable, "Route Table");
		setMenuLabel(menuItemIPStatistics, "IP Statistics");
		setMenuLabel(menuItemRoutingUDP, "UDP");
		setMenuLabel(menuItemListenerInfo, "Listener Info");
		setMenuLabel(menuItemUDPStatistics, "UDP Statistics");
		setMenuLabel(menuItemRoutingTCP, "TCP");
		setMenuLabel(menuItemConnectionInfo, "Connection Info");
		setMenuLabel(menuItemTCPStatistics, "TCP Statistics");
		setMenuLabel(menuItemRoutingICMPStatistics, "ICMP Statistics");

		// The submenus are attached to Routing before their own children are added. Swing accepts
		// either order, so this order only fixes the visible sequence IP, UDP, TCP, ICMP.
		menuRouting.add(menuItemRoutingIP);
		menuRouting.add(menuItemRoutingUDP);
		menuRouting.add(menuItemRoutingTCP);
		menuRouting.add(menuItemRoutingICMPStatistics);

		menuItemRoutingIP.add(menuItemARPTable);
		menuItemRoutingIP.add(menuItemAddressTable);
		menuItemRoutingIP.add(menuItemRouteTable);
		menuItemRoutingIP.add(menuItemIPStatistics);
		menuItemRoutingUDP.add(menuItemListenerInfo);
		menuItemRoutingUDP.add(menuItemUDPStatistics);
		menuItemRoutingTCP.add(menuItemConnectionInfo);
		menuItemRoutingTCP.add(menuItemTCPStatistics);

		menuItemARPTable.addActionListener(this);
		menuItemAddressTable.addActionListener(this);
		menuItemRouteTable.addActionListener(this);
		menuItemIPStatistics.addActionListener(this);
		menuItemListenerInfo.addActionListener(this);
		menuItemUDPStatistics.addActionListener(this);
		menuItemConnectionInfo.addActionListener(this);
		menuItemTCPStatistics.addActionListener(this);
		menuItemRoutingICMPStatistics.addActionListener(this);

		// All nine routing entries open a TabDialog on MIB-II tables or groups, and none of them
		// takes a port number.
		functionManager.put(menuItemARPTable, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipNetToMediaTable" }});		
		functionManager.put(menuItemAddressTable, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipAddrTable" }});
		functionManager.put(menuItemRouteTable, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipRouteEntry" }});
		functionManager.put(menuItemIPStatistics, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ip.0" }});
		functionManager.put(menuItemListenerInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "udpTable" }});
		functionManager.put(menuItemUDPStatistics, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "udp.0" }});
		functionManager.put(menuItemConnectionInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "tcpConnTable" }});
		functionManager.put(menuItemTCPStatistics, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "tcp.0" }});
		functionManager.put(menuItemRoutingICMPStatistics, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "icmp.0" }});
	}

	/**
	 * Builds Bridge: a Forwarding Database entry whose form depends on fdbIsSupported, then three
	 * information items, a separator and two port-related items.
	 */
	protected void initBridgeMenu() {
		Integer ifaceNo = new Integer(-1);
		setMenuLabel(menuBridge, "Bridge");
		// With FDB support the entry is a submenu. Standard View opens a TabDialog on
		// dot1dTpFdbTable, like the other items, while Enhanced View goes to fdbActionHandler.
		if (fdbIsSupported) {
			setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
			setMenuLabel(menuItemBridgeDatabaseStandardView, "Standard View");
			setMenuLabel(menuItemBridgeDatabaseEnhancedView, "Enhanced View");
			menuBridge.add(menuItemBridgeDatabase);
			menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
			menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);

			menuItemBridgeDatabaseStandardView.addActionListener(this);
			// Enhanced View is the only menu bar item whose listener is fdbActionHandler instead
			// of this helper. It also has no functionManager entry, so its behaviour lies wholly
			// in that handler.
			menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);

			functionManager.put(menuItemBridgeDatabaseStandardView, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpFdbTable"}});
		} else {
			// Without FDB support, a local JMenuItem of the same name hides the JMenu field. The
			// field stays empty and unattached, and Forwarding Database becomes a single item that
			// opens the standard table directly.
			JMenuItem menuItemBridgeDatabase = new JMenuItem();
			
			setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
			menuBridge.add(menuItemBridgeDatabase);

			menuItemBridgeDatabase.addActionListener(this);

			functionManager.put(menuItemBridgeDatabase, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpFdbTable"}});
		}
		setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
		setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
		setMenuLabel(menuItemBridgeStatistics, "Statistics");
		setMenuLabel(menuItemBridgeBasicBridgeInfo, "Basic Bridge Info");
		setMenuLabel(menuItemBridgeBridgePortInfo, "Bridge Port Info");

		menuBridge.add(menuItemBridgeTimeInfo);
		menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
		menuBridge.add(menuItemBridgeStatistics);
		// The separator sets Basic Bridge Info and Bridge Port Info apart from the time,
		// spanning-tree and statistics entries above it.
		menuBridge.addSeparator();
		menuBridge.add(menuItemBridgeBasicBridgeInfo);
		menuBridge.add(menuItemBridgeBridgePortInfo);

		menuItemBridgeTimeInfo.addActionListener(this);
		menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
		menuItemBridgeStatistics.addActionListener(this);
		menuItemBridgeBasicBridgeInfo.addActionListener(this);
		menuItemBridgeBridgePortInfo.addActionListener(this);

		functionManager.put(menuItemBridgeTimeInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTp.0"}});
		// Spanning Tree Info, like Network Info, combines the module id with two system-level
		// objects in one dialog.
		functionManager.put(menuItemBridgeAgentSpanningTreeInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atiStkSwSysModuleId.1", "atiStkSwSysSpanningTreeStatus.0", "atiStkSwSysSpanningTreeVersion.0"}});
		functionManager.put(menuItemBridgeStatistics, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpPortEntry"}});
		functionManager.put(menuItemBridgeBasicBridgeInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dBase.0"}});
		functionManager.put(menuItemBridgeBridgePortInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dBasePortEntry"}});
	}

	/**
	 * Builds RMON: a Statistics submenu with three views, then four direct items, each opening a
	 * TabDialog on one table or entry.
	 */
	protected void initRMONMenu() {
		setMenuLabel(menuRMON, "RMON");
		setMenuLabel(menuRMONStatis, "Statistics");
		setMenuLabel(menuItemStatisStandard, "Standard");
		setMenuLabel(menuItemStatisAddInfo, "Additional Info");
		setMenuLabel(menuItemStatisError, "Error");
		setMenuLabel(menuItemRMONHistCtrl, "History Control Table");
		setMenuLabel(menuItemRMONAlarm, "Alarm Table");
		setMenuLabel(menuItemRMONEventCtrl, "Event Table");
		setMenuLabel(menuItemRMONEventLog, "Event Log");

		menuRMON.add(menuRMONStatis);
		menuRMONStatis.add(menuItemStatisStandard);
		menuRMONStatis.add(menuItemStatisAddInfo);
		menuRMONStatis.add(menuItemStatisError);
		menuRMON.add(menuItemRMONHistCtrl);
		menuRMON.add(menuItemRMONAlarm);
		menuRMON.add(menuItemRMONEventCtrl);
		menuRMON.add(menuItemRMONEventLog);

		menuItemStatisStandard.addActionListener(this);
		menuItemStatisAddInfo.addActionListener(this);
		menuItemStatisError.addActionListener(this);
		menuItemRMONHistCtrl.addActionListener(this);
		menuItemRMONAlarm.addActionListener(this);
		menuItemRMONEventCtrl.addActionListener(this);
		menuItemRMONEventLog.addActionListener(this);

		functionManager.put(menuItemStatisStandard, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"etherStatsTable"}});
		// Additional Info and Error read switch-specific module entries instead of the
		// etherStatsTable used by Standard.
		functionManager.put(menuItemStatisAddInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atiStkSwEthModuleMonEntry"}});
		functionManager.put(menuItemStatisError, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atiStkSwEthModuleErrEntry"}});
		functionManager.put(menuItemRMONHistCtrl, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"historyControlTable"}});
		functionManager.put(menuItemRMONAlarm, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"alarmTable"}});
		functionManager.put(menuItemRMONEventCtrl, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"eventTable"}});
		functionManager.put(menuItemRMONEventLog, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"logTable"}});
	}

	/**
	 * Builds the Port menu, which mixes two kinds of descriptor. Per-port ones hold the snmpPort
	 * instance, the method run or snmpSet, the port number and an object name; switch-wide ones
	 * open a TabDialog. Separators split the information entries, Enable/Disable, and the
	 * configuration entries.
	 */
	protected void initPortMenu() {
		// Every per-port entry in the menu bar shares this Integer -1 as its port number, whereas
		// appendContextMenu passes the clicked port's number with the same object names.
		Integer ifaceNo = new Integer(-1);
		setMenuLabel(menuPort, "Port");

		setMenuLabel(menuItemPortUtilization, "Utilization");
		menuPort.add(menuItemPortUtilization);

		menuItemPortUtilization.addActionListener(this);

		// Utilization passes the word utilization rather than a MIB object name as its last
		// argument.
		functionManager.put(menuItemPortUtilization, new Object[] { snmpPort, "run", ifaceNo, "utilization" });

		setMenuLabel(menuPortInterfaceInfo, "Interface Info");
		menuPort.add(menuPortInterfaceInfo);

		setMenuLabel(menuItemPortStandard, "Standard");
		menuPortInterfaceInfo.add(menuItemPortStandard);

		menuItemPortStandard.addActionListener(this);

		functionManager.put(menuItemPortStandard, new Object[] { snmpPort, "run", ifaceNo, "ifXEntry" });

		setMenuLabel(menuItemPortAddInfo, "Additional Info");
		menuPortInterfaceInfo.add(menuItemPortAddInfo);
		menuItemPortAddInfo.addActionListener(this);

		// Object names such as atiStkSwEthPortMonEntry.1 are stored unchanged beside the port
		// number. The pop-up builds identical descriptors, so a name changed here must also be
		// changed there.
		functionManager.put(menuItemPortAddInfo, new Object[] { snmpPort, "run", ifaceNo, "atiStkSwEthPortMonEntry.1"});


		setMenuLabel(menuPortPhyError, "Error Statistics");
		menuPort.add(menuPortPhyError);

		setMenuLabel(menuItemErrorStatStandard, "Standard");
		menuPortPhyError.add(menuItemErrorStatStandard);
		menuItemErrorStatStandard.addActionListener(this);

		// Error Statistics splits into the standard dot3StatsEntry and a switch-specific error
		// entry, and both are per-port.
		functionManager.put(menuItemErrorStatStandard, new Object[] { snmpPort, "run", ifaceNo, "dot3StatsEntry" });
		
		setMenuLabel(menuItemErrorStatAddInfo, "Additional Info");
		menuPortPhyError.add(menuItemErrorStatAddInfo);
		menuItemErrorStatAddInfo.addActionListener(this);

		functionManager.put(menuItemErrorStatAddInfo, new Object[] { snmpPort, "run", ifaceNo, "atiStkSwEthPortErrEntry.1"});
		


		setMenuLabel(menuItemPortPhysicalInfo, "Detail Info");
		menuPort.add(menuItemPortPhysicalInfo);

		menuItemPortPhysicalInfo.addActionListener(this);

		// Detail Info reads the port configuration entry for the given port number.
		functionManager.put(menuItemPortPhysicalInfo, new Object[] { snmpPort, "run", ifaceNo, "atiStkSwPortConfigEntry.1" });

		menuPort.addSeparator();

		setMenuLabel(menuItemPortEnable, "Enable");
		menuPort.add(menuItemPortEnable);

		menuItemPortEnable.addActionListener(this);

		// Enable and Disable call snmpSet on snmpPort with the same object, atiStkSwPortState.1.
		// They differ only in the inherited value written, PORT_UP or PORT_DOWN.
		functionManager.put(menuItemPortEnable, new Object[] { snmpPort, "snmpSet", ifaceNo, "atiStkSwPortState.1", PORT_UP });

		setMenuLabel(menuItemPortDisable, "Disable");
		menuPort.add(menuItemPortDisable);

		menuItemPortDisable.addActionListener(this);

		functionManager.put(menuItemPortDisable, new Object[] { snmpPort, "snmpSet", ifaceNo, "atiStkSwPortState.1", PORT_DOWN });

		menuPort.addSeparator();

		setMenuLabel(menuItemPortCoS, "CoS");
		menuPort.add(menuItemPortCoS);

		menuItemPortCoS.addActionListener(this);

		// CoS is switch-wide: one dialog gets 26 objects. These are the queue count and scheduling
		// mode, eight CoS priority entries, eight CoS queue entries, four queue entries and four
		// queue-weight entries.
		functionManager.put(menuItemPortCoS, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{
				  "atiStkSwQoSGroupNumberOfQueues.0",  "atiStkSwQoSGroupSchedulingMode.0",  "atiStkSwQoSGroupCoSPriority.1",  "atiStkSwQoSGroupCoSPriority.2",
				  "atiStkSwQoSGroupCoSPriority.3",  "atiStkSwQoSGroupCoSPriority.4",  "atiStkSwQoSGroupCoSPriority.5",  "atiStkSwQoSGroupCoSPriority.6",
				  "atiStkSwQoSGroupCoSPriority.7",  "atiStkSwQoSGroupCoSPriority.8",  "atiStkSwQoSGroupCoSQueue.1",  "atiStkSwQoSGroupCoSQueue.2",
				  "atiStkSwQoSGroupCoSQueue.3",  "atiStkSwQoSGroupCoSQueue.4",  "atiStkSwQoSGroupCoSQueue.5",  "atiStkSwQoSGroupCoSQueue.6",
				  "atiStkSwQoSGroupCoSQueue.7",  "atiStkSwQoSGroupCoSQueue.8",  "atiStkSwQoSGroupQueue.1",  "atiStkSwQoSGroupQueue.2",
				  "atiStkSwQoSGroupQueue.3",  "atiStkSwQoSGroupQueue.4",  "atiStkSwQoSGroupQueueWeight.1",  "atiStkSwQoSGroupQueueWeight.2",
				  "atiStkSwQoSGroupQueueWeight.3",  "atiStkSwQoSGroupQueueWeight.4"	
		} });

	
		//QoS Menu
		setMenuLabel(menuItemPortQos, "QoS");
		// QoS is a submenu of three TabDialog tables, flow groups, traffic classes and policies,
		// none of which takes a port number.
		menuPort.add(menuItemPortQos);

		setMenuLabel(menuItemPortQosFlowGroups, "Flow Groups");
		menuItemPortQos.add(menuItemPortQosFlowGroups);

		menuItemPortQosFlowGroups.addActionListener(this);
		functionManager.put(menuItemPortQosFlowGroups, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atiStkSwQosFlowGrpTable"}});


		setMenuLabel(menuItemPortQosTrafficClasses, "Traffic Classes");
		menuItemPortQos.add(menuItemPortQosTrafficClasses);

		menuItemPortQosTrafficClasses.addActionListener(this);
		functionManager.put(menuItemPortQosTrafficClasses, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atiStkSwQosTrafficClassTable"}});


		setMenuLabel(menuItemPortQosPolicies, "Policies");
		menuItemPortQos.add(menuItemPortQosPolicies);

		menuItemPortQosPolicies.addActionListener(this);
		functionManager.put(menuItemPortQosPolicies, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atiStkSwQosPolicyTable"}});


		//パケットミラーリング設定メニュー
		setMenuLabel(menuItemPortMirroring, "Port Mirroring");
		menuPort.add(menuItemPortMirroring);

		menuItemPortMirroring.addActionListener(this);
		// Port Mirroring opens one switch-wide configuration object, so it appears only here and
		// not in the per-port pop-up.
		functionManager.put(menuItemPortMirroring, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atiStkSwPortMirroringConfig"}});


		//Port Security Menu
		setMenuLabel(menuItemPortMacSecurity, "MAC Address Security");
		menuPort.add(menuItemPortMacSecurity);

		menuItemPortMacSecurity.addActionListener(this);
		// MAC Address Security, unlike the QoS and mirroring entries, is per-port and goes through
		// snmpPort with the port number.
		functionManager.put(menuItemPortMacSecurity, new Object[] { snmpPort, "run", ifaceNo, "atiStkPortSecurityConfigEntry.1" });

		// DOS Defense Menu
		setMenuLabel(menuPortSecDOS, "DoS Defense");
		// DoS Defense holds one switch-wide LAN IP Subnet dialog, a separator, then six per-port
		// attack entries.
		menuPort.add(menuPortSecDOS);

		setMenuLabel(menuItemPortSecDosLan, "LAN IP Subnet");
		menuPortSecDOS.add(menuItemPortSecDosLan);
		menuItemPortSecDosLan.addActionListener(this);
		// LAN IP Subnet passes the LAN address and subnet mask objects together to one dialog.
		functionManager.put(menuItemPortSecDosLan, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "atiStkDOSConfigLANIpAddress.0","atiStkDOSConfigLANSubnetMask.0" }});
		
		menuPortSecDOS.addSeparator();
		setMenuLabel(menuItemPortSecDosAttackSynFlood, "SYN Flood Config");
		menuPortSecDOS.add(menuItemPortSecDosAttackSynFlood);
		menuItemPortSecDosAttackSynFlood.addActionListener(this);
		// The six attack entries share the object atiStkPortDOSAttackConfigEntry.1 and differ only
		// in a fifth element, .1 to .6. The order is SYN Flood, Smurf, Land, IP Option, Teardrop,
		// Ping of Death, and the pop-up uses the same mapping.
		functionManager.put(menuItemPortSecDosAttackSynFlood, new Object[] { snmpPort, "run", ifaceNo, "atiStkPortDOSAttackConfigEntry.1", ".1"});

		setMenuLabel(menuItemPortSecDosAttackSmurf, "Smurf Config");
		menuPortSecDOS.add(menuItemPortSecDosAttackSmurf);
		menuItemPortSecDosAttackSmurf.addActionListener(this);
		functionManager.put(menuItemPortSecDosAttackSmurf, new Object[] { snmpPort, "run", ifaceNo, "atiStkPortDOSAttackConfigEntry.1", ".2"});

		setMenuLabel(menuItemPortSecDosAttackLand, "Land Config");
		menuPortSecDOS.add(menuItemPortSecDosAttackLand);
		menuItemPortSecDosAttackLand.addActionListener(this);
		functionManager.put(menuItemPortSecDosAttackLand, new Object[] { snmpPort, "run", ifaceNo, "atiStkPortDOSAttackConfigEntry.1", ".3"});

		setMenuLabel(menuItemPortSecDosAttackIpOption, "IP Option Config");
		menuPortSecDOS.add(menuItemPortSecDosAttackIpOption);
		menuItemPortSecDosAttackIpOption.addActionListener(this);
		functionManager.put(menuItemPortSecDosAttackIpOption, new Object[] { snmpPort, "run", ifaceNo, "atiStkPortDOSAttackConfigEntry.1", ".4"});

		setMenuLabel(menuItemPortSecDosAttackTearDrop, "Teardrop Config");
		menuPortSecDOS.add(menuItemPortSecDosAttackTearDrop);
		menuItemPortSecDosAttackTearDrop.addActionListener(this);
		functionManager.put(menuItemPortSecDosAttackTearDrop, new Object[] { snmpPort, "run", ifaceNo, "atiStkPortDOSAttackConfigEntry.1", ".5"});

		setMenuLabel(menuItemPortSecDosAttackPingDeath, "Ping of Death Config");
		menuPortSecDOS.add(menuItemPortSecDosAttackPingDeath);
		menuItemPortSecDosAttackPingDeath.addActionListener(this);
		// Ping of Death ends the list with .6. Adding an attack kind means adding its suffix entry
		// here and in appendContextMenu so the two lists stay aligned.
		functionManager.put(menuItemPortSecDosAttackPingDeath, new Object[] { snmpPort, "run", ifaceNo, "atiStkPortDOSAttackConfigEntry.1", ".6"});
	}

	/**
	 * Builds Stacking with one item that opens a TabDialog on atiswitchEnhancedStacking.
	 */
	protected void initStackMenu() {
		setMenuLabel(menuStack, "Stacking");
		setMenuLabel(menuItemStackMode, "Stacking Info");

		menuStack.add(menuItemStackMode);

		menuItemStackMode.addActionListener(this);

		Integer ifaceNo = new Integer(-1);
		functionManager.put(menuItemStackMode, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiswitchEnhancedStacking"} });
	}
	/**
	 * Returns a new array on each call, holding the six shared menu instances in fixed order:
	 * Agent, Routing, Bridge, RMON, Port, Stacking. Callers get the same JMenu objects every time,
	 * so anything added to them appears on every later use.
	 */
	public synchronized JMenu[] getSubMenu() {
		return new JMenu[] {
					menuAgent, menuRouting, menuBridge, menuRMON, menuPort, menuStack };
	}

	/**
	 * Adds per-port entries to the pop-up of an RJ45, Foil, MTRJ or Rect part, using rpt_port in
	 * every snmpPort descriptor; parts of other types are left unchanged. Each call creates new
	 * items and new functionManager entries, so calling it twice for one part appends a second
	 * copy of every entry.
	 */
	public void appendContextMenu(PartsControl pc, int rpt_port) {
		if (pc instanceof PartsRJ45 || pc instanceof PartsFoil || pc instanceof PartsMTRJ || pc instanceof PartsRect) {

			// This Integer wraps rpt_port once and is shared by every descriptor built below. For
			// port 5, each per-port call here receives 5 where the menu bar passes -1.
			Integer ifaceNo = new Integer(rpt_port);
			String suffix = getSuffix();
			// Entries are appended after whatever the part's pop-up already holds.
			JPopupMenu popupMenu = pc.getPopupMenu();
			
			//Add Port Utilization pop-up menu item
			final JMenuItem contextMenuItemPortUtilization = new JMenuItem();
			setMenuLabel(contextMenuItemPortUtilization, "Utilization");
			popupMenu.add(contextMenuItemPortUtilization);

			contextMenuItemPortUtilization.addActionListener(this);

			// The pop-up repeats the Port menu's per-port entries with the same labels and object
			// names. It leaves out the switch-wide CoS, QoS, Port Mirroring and LAN IP Subnet
			// dialogs.
			functionManager.put(contextMenuItemPortUtilization, new Object[] { snmpPort, "run", ifaceNo, "utilization" });
			
			//Add Interface Info pop-up menu
			JMenu contextMenuPortInterfaceInfo = new JMenu();
			setMenuLabel(contextMenuPortInterfaceInfo, "Interface Info");
			popupMenu.add(contextMenuPortInterfaceInfo);

			JMenuItem contextMenuItemInterfaceStandard = new JMenuItem();
			setMenuLabel(contextMenuItemInterfaceStandard, "Standard");
			contextMenuPortInterfaceInfo.add(contextMenuItemInterfaceStandard);

			contextMenuItemInterfaceStandard.addActionListener(this);

			functionManager.put(contextMenuItemInterfaceStandard, new Object[] { snmpPort, "run", ifaceNo, "ifXEntry" });

			JMenuItem contextMenuItemInterfaceAddInfo = new JMenuItem();
			setMenuLabel(contextMenuItemInterfaceAddInfo, "Additional Info");
			contextMenuPortInterfaceInfo.add(contextMenuItemInterfaceAddInfo);

			contextMenuItemInterfaceAddInfo.addActionListener(this);

			functionManager.put(contextMenuItemInterfaceAddInfo, new Object[] { snmpPort, "run", ifaceNo, "atiStkSwEthPortMonEntry.1"});


			JMenu contextMenuPortPhyError = new JMenu();
			setMenuLabel(contextMenuPortPhyError, "Error Statistics");
			popupMenu.add(contextMenuPortPhyError);

			JMenuItem contextMenuItemPhyErrorStandard = new JMenuItem();
			setMenuLabel(contextMenuItemPhyErrorStandard, "Standard");
			contextMenuPortPhyError.add(contextMenuItemPhyErrorStandard);

			contextMenuItemPhyErrorStandard.addActionListener(this);

			functionManager.put(contextMenuItemPhyErrorStandard, new Object[] { snmpPort, "run", ifaceNo, "dot3StatsEntry" });

			JMenuItem contextMenuItemPhyErrorAddInfo = new JMenuItem();
			setMenuLabel(contextMenuItemPhyErrorAddInfo, "Additional Info");
			contextMenuPortPhyError.add(contextMenuItemPhyErrorAddInfo);

			contextMenuItemPhyErrorAddInfo.addActionListener(this);

			functionManager.put(contextMenuItemPhyErrorAddInfo, new Object[] { snmpPort, "run", ifaceNo, "atiStkSwEthPortErrEntry.1"});

			JMenuItem contextMenuItemPortPhysicalInfo = new JMenuItem();
			setMenuLabel(contextMenuItemPortPhysicalInfo, "Detail Info");
			popupMenu.add(contextMenuItemPortPhysicalInfo);

			contextMenuItemPortPhysicalInfo.addActionListener(this);

			functionManager.put(contextMenuItemPortPhysicalInfo, new Object[] { snmpPort, "run", ifaceNo, "atiStkSwPortConfigEntry.1" });

			// The separators keep the Port menu's grouping: information first, then
			// Enable/Disable, then security.
			popupMenu.addSeparator();
			
			//Add Port State change pop-up menu
			final JMenuItem contextMenuItemPortEnable = new JMenuItem();
			setMenuLabel(contextMenuItemPortEnable, "Enable");
			popupMenu.add(contextMenuItemPortEnable);

			contextMenuItemPortEnable.addActionListener(this);

			// Enable and Disable here act on rpt_port only, through the same atiStkSwPortState.1
			// object as the menu bar items.
			functionManager.put(contextMenuItemPortEnable, new Object[] { snmpPort, "snmpSet", ifaceNo, "atiStkSwPortState.1", PORT_UP });

			final JMenuItem contextMenuItemPortDisable = new JMenuItem();
			setMenuLabel(contextMenuItemPortDisable, "Disable");
			popupMenu.add(contextMenuItemPortDisable);

			contextMenuItemPortDisable.addActionListener(this);
			functionManager.put(contextMenuItemPortDisable, new Object[] { snmpPort, "snmpSet", ifaceNo, "atiStkSwPortState.1", PORT_DOWN });

			popupMenu.addSeparator();

			JMenuItem contextMenuItemPortMacSec = new JMenuItem();
			setMenuLabel(contextMenuItemPortMacSec, "MAC Address Security");
			popupMenu.add(contextMenuItemPortMacSec);

			contextMenuItemPortMacSec.addActionListener(this);

			functionManager.put(contextMenuItemPortMacSec, new Object[] { snmpPort, "run", ifaceNo, "atiStkPortSecurityConfigEntry.1" });
			
			// DOS Defense Menu
			final JMenu contextMenuDenialOfService = new JMenu();
			setMenuLabel(contextMenuDenialOfService, "DoS Defense");
			popupMenu.add(contextMenuDenialOfService);

			final JMenuItem contextMenuItemSynFlood = new JMenuItem();
			setMenuLabel(contextMenuItemSynFlood, "SYN Flood Config");
			contextMenuDenialOfService.add(contextMenuItemSynFlood);

			contextMenuItemSynFlood.addActionListener(this);

			functionManager.put(contextMenuItemSynFlood, new Object[] { snmpPort, "run", ifaceNo, "atiStkPortDOSAttackConfigEntry.1", ".1"});

			final JMenuItem contextMenuItemSmurf = new JMenuItem();
			setMenuLabel(contextMenuItemSmurf, "Smurf Config");
			contextMenuDenialOfService.add(contextMenuItemSmurf);

			contextMenuItemSmurf.addActionListener(this);

			functionManager.put(contextMenuItemSmurf, new Object[] { snmpPort, "run", ifaceNo, "atiStkPortDOSAttackConfigEntry.1", ".2"});

			final JMenuItem contextMenuItemLand = new JMenuItem();
			setMenuLabel(contextMenuItemLand, "Land Config");
			contextMenuDenialOfService.add(contextMenuItemLand);

			contextMenuItemLand.addActionListener(this);

			functionManager.put(contextMenuItemLand, new Object[] { snmpPort, "run", ifaceNo, "atiStkPortDOSAttackConfigEntry.1", ".3"});

			final JMenuItem contextMenuItemIpOption = new JMenuItem();
			setMenuLabel(contextMenuItemIpOption, "IP Option Config");
			contextMenuDenialOfService.add(contextMenuItemIpOption);

			contextMenuItemIpOption.addActionListener(this);

			functionManager.put(contextMenuItemIpOption, new Object[] { snmpPort, "run", ifaceNo, "atiStkPortDOSAttackConfigEntry.1", ".4"});

			final JMenuItem contextMenuItemTearDrop = new JMenuItem();
			setMenuLabel(contextMenuItemTearDrop, "Teardrop Config");
			contextMenuDenialOfService.add(contextMenuItemTearDrop);

			contextMenuItemTearDrop.addActionListener(this);

			functionManager.put(contextMenuItemTearDrop, new Object[] { snmpPort, "run", ifaceNo, "atiStkPortDOSAttackConfigEntry.1", ".5"});

			final JMenuItem contextMenuItemPingDeath = new JMenuItem();
			setMenuLabel(contextMenuItemPingDeath, "Ping of Death Config");
			contextMenuDenialOfService.add(contextMenuItemPingDeath);

			contextMenuItemPingDeath.addActionListener(this);


			functionManager.put(contextMenuItemPingDeath, new Object[] { snmpPort, "run", ifaceNo, "atiStkPortDOSAttackConfigEntry.1", ".6"});
		}
	}

	/**
	 * Adds device-level entries to non-port parts: a Reset part gets Reset, an RS232C part gets
	 * Telnet and WEB Browser, and any other part is left unchanged. Like the port overload, each
	 * call appends new items and new descriptors.
	 */
	public void appendContextMenu(PartsControl pc) {
		if (pc instanceof PartsReset) {
			JPopupMenu popupMenu = pc.getPopupMenu();
			final JMenuItem contextMenuItemAgentReset = new JMenuItem();
			setMenuLabel(contextMenuItemAgentReset, "Reset");
			popupMenu.add(contextMenuItemAgentReset);

			contextMenuItemAgentReset.addActionListener(this);

			// The descriptor matches the menu bar Reset item: an SNMP set of atiStkSwSysReset.0 to
			// AT_SWITCH_RESET.
			functionManager.put(contextMenuItemAgentReset, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "atiStkSwSysReset.0", AT_SWITCH_RESET });
		} else if (pc instanceof PartsRS232C) {
			// The RS232C part offers Telnet and then WEB Browser, both handled by this helper with
			// argument-free descriptors.
			JPopupMenu popupMenu = pc.getPopupMenu();
			final JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
			final JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
			setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
			setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
			popupMenu.add(contextMenuItemAgentTelnet);
			popupMenu.add(contextMenuItemAgentWebBrowser);

			contextMenuItemAgentTelnet.addActionListener(this);
			contextMenuItemAgentWebBrowser.addActionListener(this);

			functionManager.put(contextMenuItemAgentTelnet, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
			functionManager.put(contextMenuItemAgentWebBrowser, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
		}
	}
}
