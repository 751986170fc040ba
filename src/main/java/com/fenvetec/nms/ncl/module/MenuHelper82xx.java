/*
 * Builds the Swing menus for a switch model, grouped as Agent, Bridge, RMON and Port, and binds
 * each clickable item to an action description. The constructor calls init, which creates one
 * SnmpPort sized from the base class's port count and then fills the four top-level menus;
 * getSubMenu hands those menus out. Each item gets this object as its ActionListener and an entry
 * in functionManager keyed by the item. The entry is an Object array holding a target (a
 * class-name string or the shared SnmpPort), a method-name string and arguments. The two
 * appendContextMenu overloads repeat parts of this setup on a device part's popup menu, choosing
 * items by the part's class.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * Holds every menu and item as a field, so init can wire them once and getSubMenu can return the
 * same menu objects on each call.
 */
public class MenuHelper82xx extends MenuHelperBase {

	/**
	 * Value written to fstswitchReset.0 by both the Agent > Reset item and the Reset context item;
	 * sharing the constant keeps the two entries identical.
	 */
	public static final Long AT_SWITCH_RESET = new Long(2);

	/**
	 * Agent group: the top-level menu and its items, labelled and ordered in initAgentMenu.
	 */
	JMenu menuAgent = new JMenu();
	JMenuItem menuItemAgentSystemInfo = new JMenuItem();
	JMenuItem menuItemAgentFirmware = new JMenuItem();
	JMenuItem menuItemAgentIPConfig = new JMenuItem();
	JMenuItem menuItemAgentManagerAddr = new JMenuItem();
	JMenuItem menuItemAgentDeviceInfo = new JMenuItem();
	JMenuItem menuItemAgentDHCPInfo = new JMenuItem();
	JMenuItem menuItemAgentDiagnostics = new JMenuItem();
	JMenuItem menuItemAgentReset = new JMenuItem();
	JMenuItem menuItemAgentConsoleSettings = new JMenuItem();
	JMenuItem menuItemAgentTelnet = new JMenuItem();
	JMenuItem menuItemAgentWebBrowser = new JMenuItem();

	/**
	 * Bridge group; menuBridgeInfo is a nested submenu holding the General and Port items.
	 */
	JMenu menuBridge = new JMenu();
	JMenu menuBridgeInfo = new JMenu();
	JMenuItem menuItemBridgeInfoGeneral = new JMenuItem();
	JMenuItem menuItemBridgeInfoPort = new JMenuItem();
	JMenuItem menuItemBridgeDatabase = new JMenuItem();
	JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
	JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
	JMenuItem menuItemBridgePortInputOutput = new JMenuItem();

	/**
	 * RMON group; menuItemRMONStatis is a JMenu, not a plain item, and nests the three statistics
	 * items.
	 */
	JMenu menuRMON = new JMenu();
	JMenu menuItemRMONStatis = new JMenu();
	JMenuItem menuItemRMONStatisStandard = new JMenuItem();
	JMenuItem menuItemRMONStatisAdditionalInfo = new JMenuItem();
	JMenuItem menuItemRMONStatisError = new JMenuItem();
	JMenuItem menuItemRMONHistCtrl = new JMenuItem();
	JMenuItem menuItemRMONAlarm = new JMenuItem();
	JMenuItem menuItemRMONEventCtrl = new JMenuItem();
	JMenuItem menuItemRMONEventLog = new JMenuItem();

	/**
	 * Port group; the Interface Info and Error Statistics entries are JMenu submenus, each holding
	 * a Standard and an Additional Info item.
	 */
	JMenu menuPort = new JMenu();
	JMenuItem menuItemPortUtilization = new JMenuItem();
	JMenu menuItemPortInterfaceInfo = new JMenu();
	JMenuItem menuItemPortInterfaceInfoStandard = new JMenuItem();
	JMenuItem menuItemPortInterfaceInfoAdditionalInfo = new JMenuItem();
	JMenu menuItemPortPhyError = new JMenu();
	JMenuItem menuItemPortPhyErrorStandard = new JMenuItem();
	JMenuItem menuItemPortPhyErrorAdditionalInfo = new JMenuItem();
	JMenuItem menuItemPortPhysicalInfo = new JMenuItem();
	JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
	JMenuItem menuItemPortEnable = new JMenuItem();
	JMenuItem menuItemPortDisable = new JMenuItem();
	JMenuItem menuItemPortMirroring = new JMenuItem();

	/**
	 * Passes the stack and port count to the base class, then builds all menus; the menu fields
	 * already exist here because field initializers run after super returns and before this body.
	 */
	public MenuHelper82xx(SnmpStack snmpStack, int maxPortCount) {
		super(snmpStack, maxPortCount);
		init();
	}

	/**
	 * Shared by every port-related entry in the main and context menus, so those actions all go
	 * through one SnmpPort; transient keeps it out of Java serialization of this object.
	 */
	private transient SnmpPort snmpPort = null;

	/**
	 * Order matters: snmpPort is created, sized from the base class's maximum port count, before
	 * initBridgeMenu and initPortMenu copy the reference into their entry arrays, which would
	 * otherwise hold null.
	 */
	protected void init() {
		snmpPort = new SnmpPort(getMaxPortCount());
		initAgentMenu();
		initBridgeMenu();
		initRMONMenu();
		initPortMenu();
	}

	/**
	 * Labels and orders the Agent items, attaches this object as listener to each of them, and
	 * registers one functionManager entry per item.
	 */
	protected void initAgentMenu() {
		setMenuLabel(menuAgent, "Agent");
		setMenuLabel(menuItemAgentSystemInfo, "System Info");
		setMenuLabel(menuItemAgentFirmware, "Firmware Info");
		setMenuLabel(menuItemAgentIPConfig, "Network Info");
		setMenuLabel(menuItemAgentManagerAddr, "Manager Address Info");
		setMenuLabel(menuItemAgentDeviceInfo, "Device Info");
		setMenuLabel(menuItemAgentDHCPInfo, "DHCP Info");
		setMenuLabel(menuItemAgentDiagnostics, "Diagnostics");
		setMenuLabel(menuItemAgentReset, "Reset");
		setMenuLabel(menuItemAgentConsoleSettings, "Console Settings");
		setMenuLabel(menuItemAgentTelnet, "Telnet");
		setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

		menuAgent.add(menuItemAgentSystemInfo);
		menuAgent.add(menuItemAgentFirmware);
		menuAgent.add(menuItemAgentIPConfig);
		menuAgent.add(menuItemAgentManagerAddr);
		menuAgent.add(menuItemAgentDeviceInfo);
		menuAgent.add(menuItemAgentDHCPInfo);
		menuAgent.add(menuItemAgentDiagnostics);
		// Separators split the menu into the TabDialog views, the Reset and Console Settings pair,
		// and the Telnet and WEB Browser pair.
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentReset);
		menuAgent.add(menuItemAgentConsoleSettings);
		menuAgent.addSeparator();

		menuAgent.add(menuItemAgentTelnet);
		menuAgent.add(menuItemAgentWebBrowser);

		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentDeviceInfo.addActionListener(this);
		menuItemAgentFirmware.addActionListener(this);
		menuItemAgentIPConfig.addActionListener(this);
		menuItemAgentManagerAddr.addActionListener(this);
		menuItemAgentDHCPInfo.addActionListener(this);
		menuItemAgentDiagnostics.addActionListener(this);
		menuItemAgentConsoleSettings.addActionListener(this);
		menuItemAgentReset.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		menuItemAgentWebBrowser.addActionListener(this);

		// TabDialog entries carry a class name, the method name run and a String array of MIB
		// object or table names; Firmware Info below passes two names in one array.
		functionManager.put(menuItemAgentSystemInfo, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "system.0" } });

		functionManager.put(menuItemAgentDeviceInfo, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fstswitchdeviceEntry" } });

		functionManager.put(menuItemAgentFirmware, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fstswitchSwProduct.0",
						"fstswitchSwVersion.0" } });

		functionManager.put(menuItemAgentIPConfig, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fstswitchIpGroup.0" } });

		functionManager.put(menuItemAgentManagerAddr, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fstswitchNwMgrTable" } });

		functionManager.put(menuItemAgentDHCPInfo, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fstswitchDHCPGroup" } });

		functionManager.put(menuItemAgentDiagnostics, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fstswitchDiagGroup.0" } });

		functionManager.put(menuItemAgentConsoleSettings, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fstswitchTtyGroup.0" } });

		// Unlike the dialog entries, Reset targets snmpSet on SnmpAccess and passes the object
		// name and value as separate elements instead of a String array.
		functionManager.put(menuItemAgentReset, new Object[] {
				"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
				"fstswitchReset.0", AT_SWITCH_RESET });

		// Telnet and WEB Browser entries carry only a class name and a method name, with no
		// arguments.
		functionManager.put(menuItemAgentTelnet, new Object[] {
				"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });

		functionManager.put(menuItemAgentWebBrowser, new Object[] {
				"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
	}

	/**
	 * Builds the Bridge menu with a nested Bridge Info submenu; only the leaf items get listeners
	 * and entries, not the submenu itself.
	 */
	protected void initBridgeMenu() {
		setMenuLabel(menuBridge, "Bridge");
		setMenuLabel(menuBridgeInfo, "Bridge Info");
		setMenuLabel(menuItemBridgeInfoGeneral, "General");
		setMenuLabel(menuItemBridgeInfoPort, "Port");
		setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
		setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
		setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
		setMenuLabel(menuItemBridgePortInputOutput, "Statistics");

		menuBridgeInfo.add(menuItemBridgeInfoGeneral);
		menuBridgeInfo.add(menuItemBridgeInfoPort);

		menuBridge.add(menuBridgeInfo);
		menuBridge.add(menuItemBridgeDatabase);
		menuBridge.add(menuItemBridgeTimeInfo);
		menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
		menuBridge.add(menuItemBridgePortInputOutput);

		menuItemBridgeInfoGeneral.addActionListener(this);
		menuItemBridgeInfoPort.addActionListener(this);
		menuItemBridgeDatabase.addActionListener(this);
		menuItemBridgeTimeInfo.addActionListener(this);
		menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
		menuItemBridgePortInputOutput.addActionListener(this);

		// One boxed -1 is shared by the port entries built here in place of a specific port; the
		// context menu supplies the clicked port instead.
		Integer port = new Integer(-1);
		functionManager.put(menuItemBridgeInfoGeneral, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fstswitchBrBaseEntry.1" } });

		// Port-scoped entries use the SnmpPort instance itself as target, followed by the method
		// name, the port value and the object name, so their layout differs from the TabDialog
		// entries.
		functionManager.put(menuItemBridgeInfoPort, new Object[] { snmpPort,
				"run", port, "fstswitchBrBasePortEntry.1" });

		functionManager.put(menuItemBridgeDatabase, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fstswitchBrTpFdbEntry.1" } });

		functionManager.put(menuItemBridgeTimeInfo, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fstswitchBrTpEntry.1" } });

		functionManager.put(menuItemBridgeAgentSpanningTreeInfo, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fstswitchBrStpEntry.1" } });

		functionManager.put(menuItemBridgePortInputOutput, new Object[] {
				snmpPort, "run", port, "fstswitchBrTpPortEntry.1" });
	}

	/**
	 * RMON entries all open TabDialog views, each naming one table; none of them uses snmpPort.
	 */
	protected void initRMONMenu() {
		setMenuLabel(menuRMON, "RMON");
		setMenuLabel(menuItemRMONStatis, "Statistics");
		setMenuLabel(menuItemRMONStatisStandard, "Standard");
		setMenuLabel(menuItemRMONStatisAdditionalInfo, "Additional Info");
		setMenuLabel(menuItemRMONStatisError, "Error");
		setMenuLabel(menuItemRMONHistCtrl, "History Control Table");
		setMenuLabel(menuItemRMONAlarm, "Alarm Table");
		setMenuLabel(menuItemRMONEventCtrl, "Event Table");
		setMenuLabel(menuItemRMONEventLog, "Event Log");

		// The three statistics items go into the nested submenu first, and that submenu is then
		// added to menuRMON ahead of the table items.
		menuItemRMONStatis.add(menuItemRMONStatisStandard);
		menuItemRMONStatis.add(menuItemRMONStatisAdditionalInfo);
		menuItemRMONStatis.add(menuItemRMONStatisError);

		menuRMON.add(menuItemRMONStatis);
		menuRMON.add(menuItemRMONHistCtrl);
		menuRMON.add(menuItemRMONAlarm);
		menuRMON.add(menuItemRMONEventCtrl);
		menuRMON.add(menuItemRMONEventLog);

		menuItemRMONStatisStandard.addActionListener(this);
		menuItemRMONStatisAdditionalInfo.addActionListener(this);
		menuItemRMONStatisError.addActionListener(this);
		menuItemRMONHistCtrl.addActionListener(this);
		menuItemRMONAlarm.addActionListener(this);
		menuItemRMONEventCtrl.addActionListener(this);
		menuItemRMONEventLog.addActionListener(this);

		functionManager.put(menuItemRMONStatisStandard, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "etherStatsTable" } });

		functionManager.put(menuItemRMONStatisAdditionalInfo, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fstswitchEthMonStatsEntry" } });

		functionManager.put(menuItemRMONStatisError, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fstswitchEthErrorStatsEntry" } });

		functionManager.put(menuItemRMONHistCtrl, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "historyControlTable" } });

		functionManager.put(menuItemRMONAlarm, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "alarmTable" } });

		functionManager.put(menuItemRMONEventCtrl, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "eventTable" } });

		functionManager.put(menuItemRMONEventLog, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "logTable" } });
	}

	/**
	 * Builds the Port menu, wiring the same port-scoped actions that appendContextMenu later
	 * rebuilds for a single port, plus Port Mirroring.
	 */
	protected void initPortMenu() {
		setMenuLabel(menuPort, "Port");
		setMenuLabel(menuItemPortUtilization, "Utilization");
		setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
		setMenuLabel(menuItemPortInterfaceInfoStandard, "Standard");
		setMenuLabel(menuItemPortInterfaceInfoAdditionalInfo,
				"Additional Info");
		setMenuLabel(menuItemPortPhyError, "Error Statistics");
		setMenuLabel(menuItemPortPhyErrorStandard, "Standard");
		setMenuLabel(menuItemPortPhyErrorAdditionalInfo, "Additional Info");
		setMenuLabel(menuItemPortPhysicalInfo, "Detail Info");
		setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
		setMenuLabel(menuItemPortEnable, "Enable");
		setMenuLabel(menuItemPortDisable, "Disable");
		setMenuLabel(menuItemPortMirroring, "Port Mirroring");

		menuItemPortInterfaceInfo.add(menuItemPortInterfaceInfoStandard);
		menuItemPortInterfaceInfo
				.add(menuItemPortInterfaceInfoAdditionalInfo);
		menuItemPortPhyError.add(menuItemPortPhyErrorStandard);
		menuItemPortPhyError.add(menuItemPortPhyErrorAdditionalInfo);

		menuPort.add(menuItemPortUtilization);
		menuPort.add(menuItemPortInterfaceInfo);
		menuPort.add(menuItemPortPhyError);
		menuPort.add(menuItemPortPhysicalInfo);
		menuPort.add(menuItemPortSpanningTreeInfo);
		// Separators set the Enable and Disable pair apart from the view items and from Port
		// Mirroring.
		menuPort.addSeparator();
		menuPort.add(menuItemPortEnable);
		menuPort.add(menuItemPortDisable);
		menuPort.addSeparator();
		menuPort.add(menuItemPortMirroring);

		menuItemPortUtilization.addActionListener(this);
		menuItemPortInterfaceInfoStandard.addActionListener(this);
		menuItemPortInterfaceInfoAdditionalInfo.addActionListener(this);
		menuItemPortPhyErrorStandard.addActionListener(this);
		menuItemPortPhyErrorAdditionalInfo.addActionListener(this);
		menuItemPortPhysicalInfo.addActionListener(this);
		menuItemPortSpanningTreeInfo.addActionListener(this);
		menuItemPortEnable.addActionListener(this);
		menuItemPortDisable.addActionListener(this);
		menuItemPortMirroring.addActionListener(this);

		// A separate -1 value is boxed here; it plays the same role as in initBridgeMenu.
		Integer port = new Integer(-1);
		functionManager.put(menuItemPortUtilization, new Object[] { snmpPort,
				"run", port, "utilization" });

		functionManager.put(menuItemPortInterfaceInfoStandard, new Object[] {
				snmpPort, "run", port, "ifEntry" });

		functionManager.put(menuItemPortInterfaceInfoAdditionalInfo,
				new Object[] { snmpPort, "run", port,
						"fstswitchEthPortMonStatsEntry.1" });

		functionManager.put(menuItemPortPhyErrorStandard, new Object[] {
				snmpPort, "run", port, "dot3StatsEntry" });

		functionManager.put(menuItemPortPhyErrorAdditionalInfo, new Object[] {
				snmpPort, "run", port, "fstswitchEthPortErrorStatsEntry.1" });

		functionManager.put(menuItemPortPhysicalInfo, new Object[] { snmpPort,
				"run", port, "fstswitchDevicePortEntry.1" });

		functionManager.put(menuItemPortSpanningTreeInfo, new Object[] {
				snmpPort, "run", port, "fstswitchBrStpPortEntry.1" });

		// Enable and Disable both call snmpSet on ifAdminStatus and differ only in the PORT_UP or
		// PORT_DOWN value inherited from the base class.
		functionManager.put(menuItemPortEnable, new Object[] { snmpPort,
				"snmpSet", port, "ifAdminStatus", PORT_UP });

		functionManager.put(menuItemPortDisable, new Object[] { snmpPort,
				"snmpSet", port, "ifAdminStatus", PORT_DOWN });

		// Port Mirroring is not port-scoped: it opens one TabDialog on three scalar objects, so it
		// has no snmpPort entry.
		functionManager.put(menuItemPortMirroring, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fstswitchMirrorState.0",
						"fstswitchMirroringSourcePort.0",
						"fstswitchMirroringDestinationPort.0" } });
	}

	/**
	 * Returns a new array on each call but the same four menu objects, in the order Agent, Bridge,
	 * RMON, Port; in Swing a menu added to a new parent leaves its previous one, so callers share
	 * these instances.
	 */
	public synchronized JMenu[] getSubMenu() {
		return new JMenu[] { menuAgent, menuBridge, menuRMON, menuPort };
	}

	/**
	 * Adds port items to the popup menu of a PartsRJ45 or PartsFoil part for port selectPort; any
	 * other part type is left untouched. Each call creates new items and new functionManager
	 * entries, so calling it twice on the same part appends a second set.
	 */
	public void appendContextMenu(PartsControl parts, int selectPort) {

		if (parts instanceof PartsRJ45 || parts instanceof PartsFoil) {
			JPopupMenu popupMenu = parts.getPopupMenu();

			//-- ポートのコンテキストメニューは全ポート同一
			JMenuItem contextMenuItemPortUtilization = new JMenuItem();
			// These items mirror the Port menu's fields but are local, because a Swing component
			// can have only one parent and the field items already sit in menuPort.
			JMenu contextMenuItemPortInterfaceInfo = new JMenu();
			JMenuItem contextMenuItemPortInterfaceInfoStandard = new JMenuItem();
			JMenuItem contextMenuItemPortInterfaceInfoAdditionalInfo = new JMenuItem();
			JMenu contextMenuItemPortPhyError = new JMenu();
			JMenuItem contextMenuItemPortPhyErrorStandard = new JMenuItem();
			JMenuItem contextMenuItemPortPhyErrorAdditionalInfo = new JMenuItem();
			JMenuItem contextMenuItemPortPhysicalInfo = new JMenuItem();
			JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
			JMenuItem contextMenuItemPortEnable = new JMenuItem();
			JMenuItem contextMenuItemPortDisable = new JMenuItem();

			setMenuLabel(contextMenuItemPortInterfaceInfoStandard, "Standard");
			setMenuLabel(contextMenuItemPortInterfaceInfoAdditionalInfo,
					"Additional Info");
			setMenuLabel(contextMenuItemPortPhyErrorStandard, "Standard");
			setMenuLabel(contextMenuItemPortPhyErrorAdditionalInfo,
					"Additional Info");
			setMenuLabel(contextMenuItemPortUtilization, "Utilization");
			setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
			setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
			setMenuLabel(contextMenuItemPortPhysicalInfo, "Detail Info");
			setMenuLabel(contextMenuItemPortSpanningTreeInfo,
					"Spanning Tree Info");
			setMenuLabel(contextMenuItemPortEnable, "Enable");
			setMenuLabel(contextMenuItemPortDisable, "Disable");

			contextMenuItemPortInterfaceInfo
					.add(contextMenuItemPortInterfaceInfoStandard);
			contextMenuItemPortInterfaceInfo
					.add(contextMenuItemPortInterfaceInfoAdditionalInfo);
			contextMenuItemPortPhyError
					.add(contextMenuItemPortPhyErrorStandard);
			contextMenuItemPortPhyError
					.add(contextMenuItemPortPhyErrorAdditionalInfo);

			// The popup omits Port Mirroring and the second separator that the main Port menu has.
			popupMenu.add(contextMenuItemPortUtilization);
			popupMenu.add(contextMenuItemPortInterfaceInfo);
			popupMenu.add(contextMenuItemPortPhyError);
			popupMenu.add(contextMenuItemPortPhysicalInfo);
			popupMenu.add(contextMenuItemPortSpanningTreeInfo);
			popupMenu.addSeparator();
			popupMenu.add(contextMenuItemPortEnable);
			popupMenu.add(contextMenuItemPortDisable);

			contextMenuItemPortUtilization.addActionListener(this);
			contextMenuItemPortInterfaceInfoStandard
					.addActionListener(this);
			contextMenuItemPortInterfaceInfoAdditionalInfo
					.addActionListener(this);
			contextMenuItemPortPhyErrorStandard
					.addActionListener(this);
			contextMenuItemPortPhyErrorAdditionalInfo
					.addActionListener(this);
			contextMenuItemPortPhysicalInfo
					.addActionListener(this);
			contextMenuItemPortSpanningTreeInfo
					.addActionListener(this);
			contextMenuItemPortEnable
					.addActionListener(this);
			contextMenuItemPortDisable
					.addActionListener(this);

			// Boxes the clicked port so every entry below targets that port; for example
			// selectPort 3 gives Utilization the entry {snmpPort, "run", 3, "utilization"}.
			Integer port = new Integer(selectPort);
			functionManager.put(contextMenuItemPortUtilization,
					new Object[] { snmpPort, "run", port, "utilization" });

			functionManager.put(contextMenuItemPortInterfaceInfoStandard,
					new Object[] { snmpPort, "run", port, "ifEntry" });

			functionManager.put(
					contextMenuItemPortInterfaceInfoAdditionalInfo,
					new Object[] { snmpPort, "run", port,
							"fstswitchEthPortMonStatsEntry.1" });

			functionManager.put(contextMenuItemPortPhyErrorStandard,
					new Object[] { snmpPort, "run", port, "dot3StatsEntry" });

			functionManager
					.put(contextMenuItemPortPhyErrorAdditionalInfo,
							new Object[] { snmpPort, "run", port,
									"fstswitchEthPortErrorStatsEntry.1" });

			functionManager.put(contextMenuItemPortPhysicalInfo,
					new Object[] { snmpPort, "run", port,
							"fstswitchDevicePortEntry.1" });

			functionManager.put(contextMenuItemPortSpanningTreeInfo,
					new Object[] { snmpPort, "run", port,
							"fstswitchBrStpPortEntry.1" });

			// Same PORT_UP and PORT_DOWN writes as the main menu, but tied to the selected port
			// rather than -1.
			functionManager.put(contextMenuItemPortEnable,
					new Object[] { snmpPort, "snmpSet", port,
							"ifAdminStatus", PORT_UP });

			functionManager.put(contextMenuItemPortDisable,
					new Object[] { snmpPort, "snmpSet", port,
							"ifAdminStatus", PORT_DOWN });

		}

	}

	/**
	 * Adds agent-level items to a PartsReset or PartsRS232C popup; other part types get nothing.
	 * As in the port overload, items and entries are created anew on each call.
	 */
	public void appendContextMenu(PartsControl parts) {

		if (parts instanceof PartsReset) {
			JPopupMenu popupMenu = parts.getPopupMenu();

			JMenuItem contextMenuItemAgentReset = new JMenuItem();
			setMenuLabel(contextMenuItemAgentReset, "Reset");

			popupMenu.add(contextMenuItemAgentReset);

			contextMenuItemAgentReset.addActionListener(this);

			// Same action entry as the Agent menu's Reset, built on a new item because
			// menuItemAgentReset already sits in menuAgent.
			functionManager.put(contextMenuItemAgentReset, new Object[] {
					"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
					"fstswitchReset.0", AT_SWITCH_RESET });
		} else if (parts instanceof PartsRS232C) {
			// A PartsRS232C part gets Telnet and WEB Browser, matching the last two items of the
			// Agent menu.
			JPopupMenu popupMenu = parts.getPopupMenu();

			JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
			JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

			setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
			setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

			popupMenu.add(contextMenuItemAgentTelnet);
			popupMenu.add(contextMenuItemAgentWebBrowser);

			contextMenuItemAgentTelnet.addActionListener(this);
			contextMenuItemAgentWebBrowser.addActionListener(this);

			// These entries, like their Agent menu twins, name only the SnmpAccess class and a
			// method, with no arguments.
			functionManager.put(contextMenuItemAgentTelnet, new Object[] {
					"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });

			functionManager.put(contextMenuItemAgentWebBrowser, new Object[] {
					"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
		}

	}

}
