/*
 * Builds the device's main-window submenus and the popup items for parts clicked on its picture,
 * and binds each item to an action. Each item is wired the same way: this helper becomes its
 * action listener, and functionManager gets an Object[] entry keyed by that item. The entry's
 * first element is a class name string or one of the two SnmpPort objects, the second a method
 * name, and the rest the arguments. The constructor stores capability flags and calls init, which
 * creates the SnmpPort objects and the ifIndex map before any entry captures them; the flags then
 * decide which items are added or enabled.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsAUI;
import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsSYNC;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * メニューヘルパー(AR500)
 */
public class MenuHelperAR500 extends MenuHelperBase implements MenuHelperPartsID
{
	/**
	 * アプリケーションサブメニュー
	 */
	JMenu menuAgent = new JMenu();
	JMenuItem menuItemAgentSystemInfo = new JMenuItem();
	/**
	 * Added to the Agent menu, given a listener and given a functionManager entry only when hasRps
	 * is true; otherwise the item is labelled but never shown.
	 */
	JMenuItem menuItemAgentPowerSupplyInfo = new JMenuItem();
	JMenuItem menuItemAgentFileList = new JMenuItem();
	JMenuItem menuItemAgentConfigFile = new JMenuItem();
	JMenuItem menuItemAgentTelnet = new JMenuItem();
	JMenuItem menuItemAgentWebBrowser = new JMenuItem();

	/**
	 * The Routing, Bridge, Frame Relay, Call List and Port submenus below are always added to the
	 * array from getSubMenu; missing device features disable their items instead of removing them.
	 */
	JMenu menuRouting = new JMenu();
	JMenuItem menuItemRoutingArp = new JMenuItem();
	JMenuItem menuItemRoutingAddress = new JMenuItem();
	JMenuItem menuItemRoutingRoute = new JMenuItem();
	JMenuItem menuItemRoutingInfo = new JMenuItem();
	JMenuItem menuItemRoutingICMP = new JMenuItem();

	JMenu menuBridge = new JMenu();
	JMenuItem menuItemBridgeDatabase = new JMenuItem();
	JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
	JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
	JMenuItem menuItemBridgePortInputOutput = new JMenuItem();

	JMenu menuFr = new JMenu();
	JMenuItem menuItemFrDlcmi = new JMenuItem();
	JMenuItem menuItemFrCircuit = new JMenuItem();
	JMenuItem menuItemFrError = new JMenuItem();

	JMenu menuCall = new JMenu();
	JMenuItem menuItemCallDetailInfo = new JMenuItem();
	JMenuItem menuItemCallActiveCall = new JMenuItem();

	JMenu menuPort = new JMenu();
	JMenuItem menuItemPortInterfaceInfo = new JMenuItem();
	JMenuItem menuItemPortPhyError = new JMenuItem();
	JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();

	// デバイス情報
	private int[] bridgePortIfIndexes;
	/**
	 * Sizes snmpPortBridge, and a value of 0 disables every bridge-dependent item: all four Bridge
	 * items and the Port menu's Spanning Tree Info.
	 */
	private int bridgePortCount = 0;
	/**
	 * The Frame Relay items stay enabled only when this and frameRelaySupported are both true.
	 */
	private boolean isFrameRelay = false;
	private boolean frameRelaySupported;
	/**
	 * When false, both Call List items are disabled.
	 */
	private boolean hasISDN;
	private boolean hasRps;

	/**
	 * メニューヘルパー(AR500)
	 * @param stack SnmpStack
	 * @param maxPortCount 最大ポート数
	 * @param bridgePortCount ブリッジポート数
	 * @param isFrameRelay フレームリレー稼動状態
	 * @param frameRelaySupported フレームリレーサポート状態
	 * @param hasISDN ISDNサポート状態
	 */
	public MenuHelperAR500(SnmpStack stack, int maxPortCount,
			int bridgePortCount, boolean hasRps, boolean isFrameRelay,
			boolean frameRelaySupported, boolean hasISDN)
	{
		super(stack, maxPortCount);

		// These flags must be stored before init runs, because the menu builders read them once
		// and the enabled state is never recomputed later.
		this.bridgePortCount = bridgePortCount;
		this.isFrameRelay = isFrameRelay;
		this.frameRelaySupported = frameRelaySupported;
		this.hasISDN = hasISDN;
		this.hasRps = hasRps;
		init();
	}

	// Snmpポートイベントファンクタ
	private transient SnmpPort snmpPortBase = null;
	/**
	 * The field initializers run before the constructor body, so the objects init assigns here are
	 * not reset to null afterwards.
	 */
	private transient SnmpPort snmpPortBridge = null;

	/**
	 * 初期化
	 */
	protected void init()
	{
		// Snmpポートイベントファンクタ初期化
		this.snmpPortBase = new SnmpPort(this.getMaxPortCount());
		// A bridge count of 0 still creates this object, because Bridge Statistics and both
		// Spanning Tree entries hold a reference to it even while disabled.
		this.snmpPortBridge = new SnmpPort(this.bridgePortCount);
		// One slot per physical port, all 0 until setBridgePortIfIndex fills them; a 0 slot means
		// the port has no bridge index.
		this.bridgePortIfIndexes = new int[this.getMaxPortCount()];

		// Must follow the three assignments above, since the Bridge and Port builders store
		// snmpPortBridge and snmpPortBase inside their functionManager entries.
		initAgentMenu();
		initRoutingMenu();
		initBridgeMenu();
		initFrMenu();
		initCallMenu();
		initPortMenu();
	}

	/**
	 * アプリケーションメニュー初期化
	 */
	protected void initAgentMenu()
	{
		this.setMenuLabel(this.menuAgent, "Agent");
		this.setMenuLabel(this.menuItemAgentSystemInfo, "System Info");
		this.setMenuLabel(this.menuItemAgentPowerSupplyInfo, "Power Supply Info");
		this.setMenuLabel(this.menuItemAgentFileList, "File List");
		this.setMenuLabel(this.menuItemAgentConfigFile, "Config File Name");
		this.setMenuLabel(this.menuItemAgentTelnet, "Telnet");
		this.setMenuLabel(this.menuItemAgentWebBrowser, "WEB Browser");

		this.menuAgent.add(this.menuItemAgentSystemInfo);
		if (hasRps)
		{
			this.menuAgent.add(this.menuItemAgentPowerSupplyInfo);
		}
		// The separators group the items as status, files, then remote access; with hasRps false
		// the first group holds only System Info.
		this.menuAgent.addSeparator();
		this.menuAgent.add(this.menuItemAgentFileList);
		this.menuAgent.add(this.menuItemAgentConfigFile);
		this.menuAgent.addSeparator();
		this.menuAgent.add(this.menuItemAgentTelnet);
		this.menuAgent.add(this.menuItemAgentWebBrowser);

		this.menuItemAgentSystemInfo.addActionListener(this);
		this.menuItemAgentFileList.addActionListener(this);
		this.menuItemAgentConfigFile.addActionListener(this);
		this.menuItemAgentTelnet.addActionListener(this);
		this.menuItemAgentWebBrowser.addActionListener(this);

		if (hasRps)
		{
			this.menuItemAgentPowerSupplyInfo.addActionListener(this);
			// TabDialog entries pass a one-element String array naming the MIB object or table to
			// show, for example fanAndPs here or system.0 below.
			functionManager.put(this.menuItemAgentPowerSupplyInfo, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[] { "fanAndPs" } });
		}

		functionManager.put(this.menuItemAgentSystemInfo, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "system.0" } });
		functionManager.put(this.menuItemAgentFileList, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "fileEntry" } });
		functionManager.put(this.menuItemAgentConfigFile, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "configFile.0" } });
		// Telnet and WEB Browser entries carry only a class name and a method name, with no
		// argument element.
		functionManager.put(this.menuItemAgentTelnet, new Object[] {
				"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
				"processTelnet" });
		functionManager.put(this.menuItemAgentWebBrowser, new Object[] {
				"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
				"processWebBrowser" });
	}

	/**
	 * ルーティングメニュー初期化
	 */
	protected void initRoutingMenu()
	{
		this.setMenuLabel(this.menuRouting, "Routing");
		this.setMenuLabel(this.menuItemRoutingArp, "ARP Table");
		this.setMenuLabel(this.menuItemRoutingAddress, "Address Table");
		this.setMenuLabel(this.menuItemRoutingRoute, "Route Table");
		this.setMenuLabel(this.menuItemRoutingInfo, "IP Statistics");
		this.setMenuLabel(this.menuItemRoutingICMP, "ICMP Statistics");

		this.menuRouting.add(this.menuItemRoutingArp);
		this.menuRouting.add(this.menuItemRoutingAddress);
		this.menuRouting.add(this.menuItemRoutingRoute);
		// Splits the three table views from the two statistics views.
		this.menuRouting.addSeparator();
		this.menuRouting.add(this.menuItemRoutingInfo);
		this.menuRouting.add(this.menuItemRoutingICMP);

		this.menuItemRoutingArp.addActionListener(this);
		this.menuItemRoutingAddress.addActionListener(this);
		this.menuItemRoutingRoute.addActionListener(this);
		this.menuItemRoutingInfo.addActionListener(this);
		this.menuItemRoutingICMP.addActionListener(this);

		functionManager.put(this.menuItemRoutingArp, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "atEntry" } });
		functionManager.put(this.menuItemRoutingAddress, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ipAddrTable" } });
		functionManager.put(this.menuItemRoutingRoute, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ipRouteTable" } });
		functionManager.put(this.menuItemRoutingInfo, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ip.0" } });
		functionManager.put(this.menuItemRoutingICMP, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "icmp.0" } });
	}

	/**
	 * ブリッジメニュー初期化
	 */
	protected void initBridgeMenu()
	{
		this.setMenuLabel(this.menuBridge, "Bridge");
		this.setMenuLabel(this.menuItemBridgeDatabase, "Forwarding Database");
		this.setMenuLabel(this.menuItemBridgeTimeInfo, "Discard/Aging Time Info");
		this.setMenuLabel(this.menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
		this.setMenuLabel(this.menuItemBridgePortInputOutput, "Statistics");

		this.menuBridge.add(this.menuItemBridgeDatabase);
		this.menuBridge.add(this.menuItemBridgeTimeInfo);
		this.menuBridge.add(this.menuItemBridgeAgentSpanningTreeInfo);
		this.menuBridge.add(this.menuItemBridgePortInputOutput);

		this.menuItemBridgeDatabase.addActionListener(this);
		this.menuItemBridgeTimeInfo.addActionListener(this);
		this.menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
		this.menuItemBridgePortInputOutput.addActionListener(this);

		// The -1 stands in the port slot of an SnmpPort entry, unlike the popup menus, which pass
		// the port the user selected.
		Integer port = new Integer(-1);

		functionManager.put(this.menuItemBridgeDatabase, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dot1dTpFdbTable" } });
		functionManager.put(this.menuItemBridgeTimeInfo, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dot1dTp.0" } });
		functionManager.put(this.menuItemBridgeAgentSpanningTreeInfo, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dot1dStp.0" } });
		// Unlike the other Bridge items, this one goes through snmpPortBridge with a port argument
		// and a table name, not through TabDialog.
		functionManager.put(this.menuItemBridgePortInputOutput, new Object[] {
				this.snmpPortBridge, "run", port, "dot1dTpPortEntry" });

		// The items are still added and have entries; they are only greyed out so they cannot
		// fire.
		if (0 == this.bridgePortCount)
		{
			this.menuItemBridgeDatabase.setEnabled(false);
			this.menuItemBridgeTimeInfo.setEnabled(false);
			this.menuItemBridgeAgentSpanningTreeInfo.setEnabled(false);
			this.menuItemBridgePortInputOutput.setEnabled(false);
		}
	}

	/**
	 * フレームリレーメニュー初期化
	 */
	protected void initFrMenu()
	{
		this.setMenuLabel(this.menuFr, "Frame Relay");
		this.setMenuLabel(this.menuItemFrDlcmi, "DLCMI Info");
		this.setMenuLabel(this.menuItemFrCircuit, "Circuit Info");
		this.setMenuLabel(this.menuItemFrError, "Error Info");

		this.menuFr.add(this.menuItemFrDlcmi);
		this.menuFr.add(this.menuItemFrCircuit);
		this.menuFr.add(this.menuItemFrError);

		this.menuItemFrDlcmi.addActionListener(this);
		this.menuItemFrCircuit.addActionListener(this);
		this.menuItemFrError.addActionListener(this);

		functionManager.put(this.menuItemFrDlcmi, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "frDlcmiEntry" } });
		functionManager.put(this.menuItemFrCircuit, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "frCircuitEntry" } });
		functionManager.put(this.menuItemFrError, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "frErrEntry" } });

		// Either flag false disables all three items; for example isFrameRelay true with
		// frameRelaySupported false still disables them.
		if (!this.isFrameRelay || !this.frameRelaySupported)
		{
			this.menuItemFrDlcmi.setEnabled(false);
			this.menuItemFrCircuit.setEnabled(false);
			this.menuItemFrError.setEnabled(false);
		}
	}

	/**
	 * コールリストメニュー初期化
	 */
	protected void initCallMenu()
	{
		this.setMenuLabel(this.menuCall, "Call List");
		this.setMenuLabel(this.menuItemCallDetailInfo, "Detail Info");
		this.setMenuLabel(this.menuItemCallActiveCall, "Active Call");

		this.menuCall.add(this.menuItemCallDetailInfo);
		this.menuCall.add(this.menuItemCallActiveCall);

		this.menuItemCallDetailInfo.addActionListener(this);
		this.menuItemCallActiveCall.addActionListener(this);

		functionManager.put(this.menuItemCallDetailInfo, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ccDetailsTable" } });
		functionManager.put(this.menuItemCallActiveCall, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ccActiveCallTable" } });

		// The Call List items read the call tables, so they are disabled when the device reports
		// no ISDN.
		if (!hasISDN)
		{
			this.menuItemCallDetailInfo.setEnabled(false);
			this.menuItemCallActiveCall.setEnabled(false);
		}
	}

	/**
	 * ポートメニュー初期化
	 */
	protected void initPortMenu()
	{
		this.setMenuLabel(this.menuPort, "Port");
		this.setMenuLabel(this.menuItemPortInterfaceInfo, "Interface Info");
		this.setMenuLabel(this.menuItemPortPhyError, "Error Statistics");
		this.setMenuLabel(this.menuItemPortSpanningTreeInfo, "Spanning Tree Info");

		this.menuPort.add(this.menuItemPortInterfaceInfo);
		this.menuPort.add(this.menuItemPortPhyError);
		this.menuPort.add(this.menuItemPortSpanningTreeInfo);

		this.menuItemPortInterfaceInfo.addActionListener(this);
		this.menuItemPortPhyError.addActionListener(this);
		this.menuItemPortSpanningTreeInfo.addActionListener(this);

		Integer port = new Integer(-1);

		// Interface Info goes through snmpPortBase with -1, while Error Statistics goes through
		// TabDialog with no port argument.
		functionManager.put(this.menuItemPortInterfaceInfo, new Object[] {
				this.snmpPortBase, "run", port, "ifEntry" });
		functionManager.put(this.menuItemPortPhyError, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dot3StatsEntry" } });
		// Spanning Tree Info uses snmpPortBridge, so it depends on bridgePortCount exactly like
		// the Bridge menu.
		functionManager.put(this.menuItemPortSpanningTreeInfo, new Object[] {
				this.snmpPortBridge, "run", port, "dot1dStpPortEntry" });

		if (0 == this.bridgePortCount)
		{
			this.menuItemPortSpanningTreeInfo.setEnabled(false);
		}
	}

	/**
	 * ブリッジポートインデックス設定
	 * @param portIfIndex
	 * @param index
	 */
	protected void setBridgePortIfIndex(int portIfIndex, int index)
	{
		// portIfIndex is 1-based and must lie in 1..maxPortCount; any other value is ignored
		// silently and leaves the map unchanged.
		if (portIfIndex > 0 && portIfIndex <= this.getMaxPortCount())
		{
			// Stored at portIfIndex - 1; for example with maxPortCount 4, portIfIndex 4 writes
			// slot 3 and portIfIndex 5 writes nothing.
			this.bridgePortIfIndexes[portIfIndex - 1] = index;
		}
	}

	/*
	 * メニュー取得
	 */
	@Override
	public synchronized JMenu[] getSubMenu()
	{
		// A new array on each call, but it holds the same six menu objects in a fixed order:
		// Agent, Routing, Bridge, Frame Relay, Call List, Port.
		return new JMenu[] { this.menuAgent, this.menuRouting,
				this.menuBridge, this.menuFr, this.menuCall, this.menuPort };
	}

	/**
	 * Builds the port popup for RJ45 and AUI parts; selectPort is 1-based and must lie in
	 * 1..maxPortCount, or the bridgePortIfIndexes lookup throws ArrayIndexOutOfBoundsException.
	 */
	private void appendContextMenuRJ45(PartsControl parts, int selectPort)
	{
		// Items are appended, not replaced, so each call adds a fresh set to the part's popup and
		// new functionManager entries.
		JPopupMenu popupMenu = parts.getPopupMenu();
		JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
		JMenuItem contextMenuItemPortPhyError = new JMenuItem();
		JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();

		this.setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
		this.setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
		this.setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");

		popupMenu.add(contextMenuItemPortInterfaceInfo);
		popupMenu.add(contextMenuItemPortPhyError);
		popupMenu.add(contextMenuItemPortSpanningTreeInfo);

		contextMenuItemPortInterfaceInfo.addActionListener(this);
		contextMenuItemPortPhyError.addActionListener(this);
		contextMenuItemPortSpanningTreeInfo.addActionListener(this);

		Integer port = new Integer(selectPort);

		functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] {
				this.snmpPortBase, "run", port, "ifEntry" });
		// Unlike the main Port menu, error statistics here run through snmpPortBase for the
		// selected port rather than through TabDialog.
		functionManager.put(contextMenuItemPortPhyError, new Object[] {
				this.snmpPortBase, "run", port, "dot3StatsEntry" });
		// The spanning-tree entry uses the port's mapped bridge index, not selectPort; for example
		// after setBridgePortIfIndex(3, 2), selectPort 3 passes 2 to snmpPortBridge.
		functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[] {
				this.snmpPortBridge, "run",
				new Integer(this.bridgePortIfIndexes[selectPort - 1]),
				"dot1dStpPortEntry" });

		// A slot still 0 means no bridge index was mapped for this port, so the item is disabled.
		if (0 == this.bridgePortIfIndexes[selectPort - 1])
		{
			contextMenuItemPortSpanningTreeInfo.setEnabled(false);
		}
	}

	/**
	 * Builds the popup for switch-type parts: Utilization, then Interface Info and Error
	 * Statistics, then Enable and Disable, each group split by a separator.
	 */
	public void appendContextMenuSwitch(PartsControl parts, int selectPort)
	{
		JPopupMenu popupMenu = parts.getPopupMenu();
		JMenuItem contextMenuItemPortUtilization = new JMenuItem();
		JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
		JMenuItem contextMenuItemPortPhyError = new JMenuItem();
		JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
		JMenuItem contextMenuItemPortEnable = new JMenuItem();
		JMenuItem contextMenuItemPortDisable = new JMenuItem();

		this.setMenuLabel(contextMenuItemPortUtilization, "Utilization");
		this.setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
		this.setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
		this.setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
		this.setMenuLabel(contextMenuItemPortEnable, "Enable");
		this.setMenuLabel(contextMenuItemPortDisable, "Disable");

		// One boxed port number shared by every entry in this popup.
		Integer port = new Integer(selectPort);

		popupMenu.add(contextMenuItemPortUtilization);
		popupMenu.addSeparator();
		popupMenu.add(contextMenuItemPortInterfaceInfo);
		popupMenu.add(contextMenuItemPortPhyError);
		contextMenuItemPortPhyError.addActionListener(this);
		functionManager.put(contextMenuItemPortPhyError, new Object[] {
				this.snmpPortBase, "run", port, "dot3StatsEntry" });
		popupMenu.addSeparator();
		popupMenu.add(contextMenuItemPortEnable);
		popupMenu.add(contextMenuItemPortDisable);

		contextMenuItemPortUtilization.addActionListener(this);
		contextMenuItemPortInterfaceInfo.addActionListener(this);
		contextMenuItemPortEnable.addActionListener(this);
		contextMenuItemPortDisable.addActionListener(this);

		functionManager.put(contextMenuItemPortUtilization, new Object[] {
				this.snmpPortBase, "run", port, "utilization" });
		functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] {
				this.snmpPortBase, "run", port, "ifEntry" });
		// Enable and Disable call snmpSet and write PORT_UP or PORT_DOWN to ifAdminStatus of the
		// selected port, so they change the device, not just read it.
		functionManager.put(contextMenuItemPortEnable, new Object[] {
				this.snmpPortBase, "snmpSet", port, "ifAdminStatus",
				PORT_UP});
		functionManager.put(contextMenuItemPortDisable, new Object[] {
				this.snmpPortBase, "snmpSet", port, "ifAdminStatus",
				PORT_DOWN });
	}

	/**
	 * ISDN and SYNC ports get only Interface Info, read through snmpPortBase for the selected
	 * port.
	 */
	private void appendContextMenuISDN(PartsControl parts, int selectPort)
	{
		JPopupMenu popupMenu = parts.getPopupMenu();
		JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();

		this.setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
		popupMenu.add(contextMenuItemPortInterfaceInfo);

		contextMenuItemPortInterfaceInfo.addActionListener(this);

		Integer port = new Integer(selectPort);

		functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] {
				this.snmpPortBase, "run", port, "ifEntry" });
	}

	/*
	 * コンテキストメニュー(Port)
	 */
	@Override
	public void appendContextMenu(PartsControl parts, int selectPort)
	{
		// Read once; the class checks come first and the ID is consulted only inside the RJ45
		// branch or after every class check has failed.
		int id = parts.getPartsID();

		// An RJ45 part with ISDN or switch ID gets that layout; any other RJ45 ID gets the
		// standard port popup with spanning tree.
		if (parts instanceof PartsRJ45)
		{
			if (id == PID_ISDN)
			{
				appendContextMenuISDN(parts, selectPort);
			}
			else if (id == PID_SWITCH)
			{
				appendContextMenuSwitch(parts, selectPort);
			}
			else
			{
				appendContextMenuRJ45(parts, selectPort);
			}
		}
		else if (parts instanceof PartsAUI)
		{
			// AUI parts reuse the RJ45 popup, so they also need a valid 1-based selectPort for the
			// bridge map lookup.
			this.appendContextMenuRJ45(parts, selectPort);
		}
		else if (parts instanceof PartsSYNC)
		{
			// SYNC parts get the single-item ISDN popup whatever their ID.
			appendContextMenuISDN(parts, selectPort);
		}
		else if (id == PID_ISDN)
		{
			// The ID-only branches let parts of other classes pick an ISDN or switch popup; a part
			// matching no class and neither ID gets nothing added.
			appendContextMenuISDN(parts, selectPort);
		}
		else if (id == PID_SWITCH)
		{
			appendContextMenuSwitch(parts, selectPort);
		}
	}

	/*
	 * コンテキストメニュー
	 */
	@Override
	public void appendContextMenu(PartsControl parts)
	{
		// The other appendContextMenu overload, for parts with no port number, where only console
		// parts get any items.
		int id = parts.getPartsID();

		// A part qualifies by being an RS232C part or by carrying the console ID; every other part
		// returns with its popup untouched.
		if (parts instanceof PartsRS232C || id == PID_CONSOLE)
		{
			JPopupMenu popupMenu = parts.getPopupMenu();
			JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
			JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

			this.setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
			this.setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

			popupMenu.add(contextMenuItemAgentTelnet);
			popupMenu.add(contextMenuItemAgentWebBrowser);

			contextMenuItemAgentTelnet.addActionListener(this);
			contextMenuItemAgentWebBrowser.addActionListener(this);

			// The same Telnet and WEB Browser actions as the Agent menu, but bound to new popup
			// items, so each call adds another pair.
			functionManager.put(contextMenuItemAgentTelnet, new Object[] {
					"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
					"processTelnet" });
			functionManager.put(contextMenuItemAgentWebBrowser, new Object[] {
					"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
					"processWebBrowser" });
		}
	}
}
