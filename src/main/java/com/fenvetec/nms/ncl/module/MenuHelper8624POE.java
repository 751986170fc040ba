/*
 * Builds the Swing menus for this switch model: four menu-bar menus (Agent, Routing, Bridge, Port)
 * plus items added to the popup menus of individual device parts. Most items register this object
 * as their action listener and store in the inherited functionManager an Object array that names
 * what to run: a class name or an SnmpPort instance, a method name, and arguments such as a port
 * index and an SNMP table or variable name. The constructor records the bridge port count and RPS
 * presence and decides how the forwarding database is offered. It then calls init, which creates
 * both SnmpPort objects before the menu builders put them into bindings. appendContextMenu repeats
 * the port bindings with a concrete port index instead of -1.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsGBIC;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * 8624POE 用のメインメニュー実装
 */
public class MenuHelper8624POE extends MenuHelperBase {

	/**
	 * リセットを表す値
	 */
	public static final Long AT_SWITCH_RESET = new Long(2);

	/**
	 * Used both as the table name given to FdbActionHandler and as the argument of the Standard
	 * View binding, so the two views read the same table.
	 */
	private static final String FDBTABLE = "dot1dTpFdbTable";
	/**
	 * Port-count threshold for the two-view forwarding database: with maxPortNum 24 the Bridge
	 * menu gets a Standard/Enhanced submenu, with 8 it gets a single item.
	 */
	private static final int MIN_PORT = 16;

	/**
	 * Static, and reassigned by every constructor call just before init reads it, so each
	 * instance's Bridge menu follows its own port count at build time.
	 */
	private static boolean fdbIsSupported;
	/**
	 * Created only when fdbIsSupported is set; it receives Enhanced View clicks directly rather
	 * than through functionManager.
	 */
	private static FdbActionHandler fdbActionHandler;

	/* Agent Menu */
	JMenu menuAgent = new JMenu();
	JMenuItem menuItemAgentSystemInfo = new JMenuItem();
	JMenuItem menuItemAgentPowerSupplyInfo = new JMenuItem();
	JMenuItem menuItemAgentFileList = new JMenuItem();
	JMenuItem menuItemAgentConfigFile = new JMenuItem();
	JMenuItem menuItemAgentTelnet = new JMenuItem();
	JMenuItem menuItemAgentWebBrowser = new JMenuItem();

	/* Routing Menu */
	JMenu menuRouting = new JMenu();
	JMenuItem menuItemRoutingArp = new JMenuItem();
	JMenuItem menuItemRoutingAddress = new JMenuItem();
	JMenuItem menuItemRoutingRoute = new JMenuItem();
	JMenuItem menuItemRoutingInfo = new JMenuItem();
	JMenuItem menuItemRoutingICMP = new JMenuItem();

	/* Bridge Menu */
	JMenu menuBridge = new JMenu();
	/**
	 * A JMenu rather than a JMenuItem because it holds the Standard and Enhanced views; when those
	 * views are not offered, initBridgeMenu adds a local item of the same name and this field is
	 * not added to any menu.
	 */
	JMenu menuItemBridgeDatabase = new JMenu();
	JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
	JMenuItem menuItemBridgeDatabaseEnhancedView = new JMenuItem();
	JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
	JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
	JMenuItem menuItemBridgePortInputOutput = new JMenuItem();

	/* Port Menu */
	JMenu menuPort = new JMenu();
	JMenuItem menuItemPortUtilization = new JMenuItem();
	JMenuItem menuItemPortInterfaceInfo = new JMenuItem();
	JMenuItem menuItemPortPhyError = new JMenuItem();
	JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
	JMenuItem menuItemPortMauInfo = new JMenuItem();
	JMenuItem menuItemPortMauAutoNegInfo = new JMenuItem();
	JMenuItem menuItemPortEnable = new JMenuItem();
	JMenuItem menuItemPortDisable = new JMenuItem();

	/**
	 * Sizes snmpPortBridge and is compared with getMaxPortCount in appendContextMenu to pick the
	 * spanning tree port index.
	 */
	private int bridgePortCount;
	/**
	 * Decides whether Power Supply Info is added to the Agent menu and bound.
	 */
	private boolean hasRps;

	/**
	 * コンストラクタ
	 * @param stack スタック
	 * @param maxPortNum スタック内のポート数
	 * @param bridgePortNum スタック内のブリッジポート数
	 * @param hasRps Rps 装備の有無
	 */
	public MenuHelper8624POE(SnmpStack stack, int maxPortNum, int bridgePortNum, boolean hasRps) {
		super(stack, maxPortNum);
		// Both fields must be set before init below, since init sizes snmpPortBridge from
		// bridgePortCount and initAgentMenu reads hasRps.
		bridgePortCount = bridgePortNum;
		this.hasRps = hasRps;
		if (maxPortNum >= MIN_PORT) {
			fdbIsSupported = true;
			fdbActionHandler = new FdbActionHandler(FDBTABLE, maxPortNum);
		} else {
			fdbIsSupported = false;
		}
		// Runs last because it depends on the fields and static FDB state set above.
		init();
	}

	/**
	 * Marked transient, so Java serialization skips them; snmpPort is sized by getMaxPortCount and
	 * snmpPortBridge by bridgePortCount.
	 */
	private transient SnmpPort snmpPort = null;
	private transient SnmpPort snmpPortBridge = null;

	protected void init() {
		// The SnmpPort objects must exist before the menu builders run, because initBridgeMenu and
		// initPortMenu place these references into their bindings; built afterwards, those
		// bindings would hold null.
		snmpPort = new SnmpPort(getMaxPortCount());
		snmpPortBridge = new SnmpPort(bridgePortCount);
		initAgentMenu();
		initRoutingMenu();
		initBridgeMenu();
		initPortMenu();
	}

	protected void initAgentMenu() {
		setMenuLabel(menuAgent, "Agent");
		setMenuLabel(menuItemAgentSystemInfo, "System Info");
		setMenuLabel(menuItemAgentPowerSupplyInfo, "Power Supply Info");
		setMenuLabel(menuItemAgentFileList, "File List");
		setMenuLabel(menuItemAgentConfigFile, "Config File Name");
		setMenuLabel(menuItemAgentTelnet, "Telnet");
		setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");
		menuAgent.add(menuItemAgentSystemInfo);
		// The Power Supply item is added only with RPS, and its listener and binding at the hasRps
		// block below are conditional too, so without RPS the item is never shown or bound.
		if (hasRps)
			menuAgent.add(menuItemAgentPowerSupplyInfo);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentFileList);
		menuAgent.add(menuItemAgentConfigFile);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentTelnet);
		menuAgent.add(menuItemAgentWebBrowser);

		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentFileList.addActionListener(this);
		menuItemAgentConfigFile.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		menuItemAgentWebBrowser.addActionListener(this);
		// Each TabDialog binding holds a class name, the method name "run" and a String array
		// whose single entry names the SNMP object to show.
		functionManager.put(
			menuItemAgentSystemInfo,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "system.0" }});
		if (hasRps) {
			menuItemAgentPowerSupplyInfo.addActionListener(this);
			functionManager.put(
				menuItemAgentPowerSupplyInfo,
				new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[] { "fanAndPs.0" }});
		}
		functionManager.put(
			menuItemAgentFileList,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fileEntry" }});
		functionManager.put(
			menuItemAgentConfigFile,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "createConfigFile.0" }});
		// The Telnet and WEB Browser bindings carry only a class and method name, with no argument
		// array.
		functionManager.put(
			menuItemAgentTelnet,
			new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
		functionManager.put(
			menuItemAgentWebBrowser,
			new Object[] {
				"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
	}

	/**
	 * Builds the Routing menu: three table views, a separator, then the IP and ICMP statistics
	 * items, each bound to TabDialog.run.
	 */
	protected void initRoutingMenu() {
		setMenuLabel(menuRouting, "Routing");

		setMenuLabel(menuItemRoutingArp, "ARP Table");
		setMenuLabel(menuItemRoutingAddress, "Address Table");
		setMenuLabel(menuItemRoutingRoute, "Route Table");
		setMenuLabel(menuItemRoutingInfo, "IP Statistics");
		setMenuLabel(menuItemRoutingICMP, "ICMP Statistics");
		menuRouting.add(menuItemRoutingArp);
		menuRouting.add(menuItemRoutingAddress);
		menuRouting.add(menuItemRoutingRoute);
		menuRouting.addSeparator();
		menuRouting.add(menuItemRoutingInfo);
		menuRouting.add(menuItemRoutingICMP);

		menuItemRoutingArp.addActionListener(this);
		menuItemRoutingAddress.addActionListener(this);
		menuItemRoutingRoute.addActionListener(this);
		menuItemRoutingInfo.addActionListener(this);
		menuItemRoutingICMP.addActionListener(this);
		functionManager.put(
			menuItemRoutingArp,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ipNetToMediaTable" }});
		functionManager.put(
			menuItemRoutingAddress,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ipAddrTable" }});
		functionManager.put(
			menuItemRoutingRoute,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ipRouteTable" }});
		functionManager.put(
			menuItemRoutingInfo,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ip.0" }});
		functionManager.put(
			menuItemRoutingICMP,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "icmp.0" }});
	}

	protected void initBridgeMenu() {

		// -1 is the port index every menu-bar binding uses; appendContextMenu uses the clicked
		// port instead, e.g. 5 for a popup on port 5.
		Integer port = new Integer(-1);
		setMenuLabel(menuBridge, "Bridge");
		// With enough ports the Forwarding Database entry becomes a submenu; otherwise it is a
		// plain item bound to the same table.
		if (fdbIsSupported) {
			setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
			setMenuLabel(
				menuItemBridgeDatabaseStandardView,
				"Standard View");
			setMenuLabel(
				menuItemBridgeDatabaseEnhancedView,
				"Enhanced View");
			menuBridge.add(menuItemBridgeDatabase);
			menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
			menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);

			menuItemBridgeDatabaseStandardView.addActionListener(this);
			// Enhanced View is handled by fdbActionHandler alone, which is why it gets no
			// functionManager entry.
			menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);
			functionManager.put(
				menuItemBridgeDatabaseStandardView,
				new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[] { FDBTABLE }});
		} else {
			// This local item shadows the menuItemBridgeDatabase field, so the JMenu field stays
			// outside the Bridge menu in this branch.
			JMenuItem menuItemBridgeDatabase = new JMenuItem();
			setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
			menuBridge.add(menuItemBridgeDatabase);
			menuItemBridgeDatabase.addActionListener(this);
			functionManager.put(
				menuItemBridgeDatabase,
				new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[] { "dot1dTpFdbTable" }});
		}
		setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
		setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
		setMenuLabel(menuItemBridgePortInputOutput, "Statistics");
		menuBridge.add(menuItemBridgeTimeInfo);
		menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
		menuBridge.add(menuItemBridgePortInputOutput);

		menuItemBridgeTimeInfo.addActionListener(this);
		menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
		menuItemBridgePortInputOutput.addActionListener(this);
		functionManager.put(
			menuItemBridgeTimeInfo,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dot1dTp.0" }});
		functionManager.put(
			menuItemBridgeAgentSpanningTreeInfo,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dot1dStp.0" }});

		// Port-level bindings hold an SnmpPort instance, the method name, the port index and the
		// table name; Statistics uses snmpPortBridge, sized by bridge ports rather than physical
		// ports.
		functionManager.put(
			menuItemBridgePortInputOutput,
			new Object[] { snmpPortBridge, "run", port, "dot1dTpPortEntry" });
	}

	/**
	 * Builds the Port menu with the same eight items and order that appendContextMenu puts in each
	 * port popup, but bound to port -1.
	 */
	protected void initPortMenu() {
		setMenuLabel(menuPort, "Port");
		setMenuLabel(menuItemPortUtilization, "Utilization");
		setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
		setMenuLabel(menuItemPortPhyError, "Error Statistics");
		setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
		setMenuLabel(menuItemPortMauInfo, "MAU Info");
		setMenuLabel(menuItemPortMauAutoNegInfo, "MAU Negotiation Info");
		setMenuLabel(menuItemPortEnable, "Enable");
		setMenuLabel(menuItemPortDisable, "Disable");
		menuPort.add(menuItemPortUtilization);
		menuPort.addSeparator();
		menuPort.add(menuItemPortInterfaceInfo);
		menuPort.add(menuItemPortPhyError);
		menuPort.add(menuItemPortSpanningTreeInfo);
		menuPort.add(menuItemPortMauInfo);
		menuPort.add(menuItemPortMauAutoNegInfo);
		menuPort.addSeparator();
		menuPort.add(menuItemPortEnable);
		menuPort.add(menuItemPortDisable);

		menuItemPortUtilization.addActionListener(this);
		menuItemPortInterfaceInfo.addActionListener(this);
		menuItemPortPhyError.addActionListener(this);
		menuItemPortSpanningTreeInfo.addActionListener(this);
		menuItemPortMauInfo.addActionListener(this);
		menuItemPortMauAutoNegInfo.addActionListener(this);
		menuItemPortEnable.addActionListener(this);
		menuItemPortDisable.addActionListener(this);

		Integer port = new Integer(-1);

		functionManager.put(
			menuItemPortUtilization,
			new Object[] { snmpPort, "run", port, "utilization" });
		functionManager.put(
			menuItemPortInterfaceInfo,
			new Object[] { snmpPort, "run", port, "ifEntry" });
		functionManager.put(
			menuItemPortPhyError,
			new Object[] { snmpPort, "run", port, "dot3StatsEntry" });
		// Spanning tree data goes through snmpPortBridge, unlike the other port items, which use
		// snmpPort.
		functionManager.put(
			menuItemPortSpanningTreeInfo,
			new Object[] { snmpPortBridge, "run", port, "dot1dStpPortEntry" });
		// The MAU bindings carry a fifth element, ".1", after the table name.
		functionManager.put(
			menuItemPortMauInfo,
			new Object[] { snmpPort, "run", port, "ifMauEntry", ".1" });
		functionManager.put(
			menuItemPortMauAutoNegInfo,
			new Object[] { snmpPort, "run", port, "ifMauAutoNegEntry", ".1" });
		// Enable and Disable call snmpSet on ifAdminStatus with the PORT_UP or PORT_DOWN value
		// inherited from the base class.
		functionManager.put(
			menuItemPortEnable,
			new Object[] {
				snmpPort, "snmpSet", port, "ifAdminStatus", PORT_UP });
		functionManager.put(
			menuItemPortDisable,
			new Object[] {
				snmpPort, "snmpSet", port, "ifAdminStatus", PORT_DOWN });
	}

	/**
	 * Returns a new array on each call, always in the order Agent, Routing, Bridge, Port.
	 */
	public synchronized JMenu[] getSubMenu() {
		return new JMenu[] { menuAgent, menuRouting, menuBridge, menuPort };
	}

	/**
	 * Only RJ45, Foil, MTRJ and GBIC parts get port items; any other part's popup is left
	 * untouched. Each call creates and adds fresh items, so calling it twice for one part adds the
	 * set twice.
	 */
	public void appendContextMenu(PartsControl parts, int portIndex) {
		if (parts instanceof PartsRJ45
			|| parts instanceof PartsFoil
			|| parts instanceof PartsMTRJ
			|| parts instanceof PartsGBIC) {
			// The items are local, so each popup owns its own items and bindings instead of
			// sharing the menu-bar fields.
			JPopupMenu ctxMenu = parts.getPopupMenu();
			JMenuItem menuItemPortUtilization = new JMenuItem();
			JMenuItem menuItemPortInterfaceInfo = new JMenuItem();
			JMenuItem menuItemPortPhyError = new JMenuItem();
			JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
			JMenuItem menuItemPortMauInfo = new JMenuItem();
			JMenuItem menuItemPortMauAutoNegInfo = new JMenuItem();
			JMenuItem menuItemPortEnable = new JMenuItem();
			JMenuItem menuItemPortDisable = new JMenuItem();
			setMenuLabel(menuItemPortUtilization, "Utilization");
			setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
			setMenuLabel(menuItemPortPhyError, "Error Statistics");
			setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
			setMenuLabel(menuItemPortMauInfo, "MAU Info");
			setMenuLabel(menuItemPortMauAutoNegInfo, "MAU Negotiation Info");
			setMenuLabel(menuItemPortEnable, "Enable");
			setMenuLabel(menuItemPortDisable, "Disable");
			ctxMenu.add(menuItemPortUtilization);
			ctxMenu.addSeparator();
			ctxMenu.add(menuItemPortInterfaceInfo);
			ctxMenu.add(menuItemPortPhyError);
			ctxMenu.add(menuItemPortSpanningTreeInfo);
			ctxMenu.add(menuItemPortMauInfo);
			ctxMenu.add(menuItemPortMauAutoNegInfo);
			ctxMenu.addSeparator();
			ctxMenu.add(menuItemPortEnable);
			ctxMenu.add(menuItemPortDisable);

			menuItemPortUtilization.addActionListener(this);
			menuItemPortInterfaceInfo.addActionListener(this);
			menuItemPortPhyError.addActionListener(this);
			menuItemPortSpanningTreeInfo.addActionListener(this);
			menuItemPortMauInfo.addActionListener(this);
			menuItemPortMauAutoNegInfo.addActionListener(this);
			menuItemPortEnable.addActionListener(this);
			menuItemPortDisable.addActionListener(this);

			// The clicked port index replaces the -1 used in the menu-bar bindings.
			Integer port = new Integer(portIndex);

			functionManager.put(
				menuItemPortUtilization,
				new Object[] { snmpPort, "run", port, "utilization" });
			functionManager.put(
				menuItemPortInterfaceInfo,
				new Object[] { snmpPort, "run", port, "ifEntry" });
			functionManager.put(
				menuItemPortPhyError,
				new Object[] { snmpPort, "run", port, "dot3StatsEntry" });
			// ブリッジポート数がポート数より多い場合、最後のブリッジポートは portIndex+1 を使う
			if (bridgePortCount > getMaxPortCount()
				&& bridgePortCount == (portIndex+1)) {
				// Example: bridgePortCount 25, getMaxPortCount 24 and portIndex 24 give 25 ==
				// 24+1, so the spanning tree query uses index 25; any other port, or equal counts,
				// uses portIndex unchanged.
				functionManager.put(
					menuItemPortSpanningTreeInfo,
					new Object[] { snmpPortBridge, "run", new Integer(portIndex+1), "dot1dStpPortEntry" });
			} else {
				functionManager.put(
					menuItemPortSpanningTreeInfo,
					new Object[] { snmpPortBridge, "run", port, "dot1dStpPortEntry" });
			}
			functionManager.put(
				menuItemPortMauInfo,
				new Object[] { snmpPort, "run", port, "ifMauEntry", ".1" });
			functionManager.put(
				menuItemPortMauAutoNegInfo,
				new Object[] { snmpPort, "run", port, "ifMauAutoNegEntry", ".1" });
			functionManager.put(
				menuItemPortEnable,
				new Object[] {
					snmpPort, "snmpSet", port, "ifAdminStatus", PORT_UP });
			functionManager.put(
				menuItemPortDisable,
				new Object[] {
					snmpPort, "snmpSet", port, "ifAdminStatus", PORT_DOWN });
		}
	}

	/**
	 * Reset parts get a single Reset item and RS232C parts get Telnet and WEB Browser; any other
	 * part adds nothing.
	 */
	public void appendContextMenu(PartsControl parts) {
		if (parts instanceof PartsReset) {
			JPopupMenu ctxMenu = parts.getPopupMenu();
			JMenuItem menuItemAgentReset = new JMenuItem();
			setMenuLabel(menuItemAgentReset, "Reset");
			ctxMenu.add(menuItemAgentReset);

			menuItemAgentReset.addActionListener(this);

			// This binding holds a class name, the method snmpSet, the variable restart.0 and the
			// value AT_SWITCH_RESET (2), not a String array.
			functionManager.put(
				menuItemAgentReset,
				new Object[] {
					"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET });
		} else if (parts instanceof PartsRS232C) {
			JPopupMenu ctxMenu = parts.getPopupMenu();
			JMenuItem menuItemAgentTelnet = new JMenuItem();
			JMenuItem menuItemAgentWebBrowser = new JMenuItem();
			setMenuLabel(menuItemAgentTelnet, "Telnet");
			setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");
			ctxMenu.add(menuItemAgentTelnet);
			ctxMenu.add(menuItemAgentWebBrowser);
			menuItemAgentTelnet.addActionListener(this);
			menuItemAgentWebBrowser.addActionListener(this);

			// Same Telnet and WEB Browser bindings as the Agent menu, bound to new items in this
			// part's popup.
			functionManager.put(
			menuItemAgentTelnet, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
			functionManager.put(
			menuItemAgentWebBrowser,
			new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
		}
	}
}
