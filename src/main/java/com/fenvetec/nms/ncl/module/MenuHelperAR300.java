/*
 * Builds the Swing submenus and per-port popup menus for one router model and binds each menu item
 * to an action descriptor in the inherited functionManager map. The constructor stores device
 * capability flags and then calls init. init creates two SnmpPort objects and builds six submenus.
 * The flags decide which items are disabled and which submenus getSubMenu returns. A descriptor is
 * an Object array: either a class name, a method name and a String array of table names, or an
 * SnmpPort, "run", an Integer port and a table name. Context-menu items are added to a
 * PartsControl's popup, chosen by its runtime type and parts ID.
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
 * Each menu item registers this object as its ActionListener and is also keyed in functionManager.
 * The field menus are built once, from the flags fixed at construction.
 */
public class MenuHelperAR300 extends MenuHelperBase implements MenuHelperPartsID
{
	/**
	 * Agent submenu and its items, filled by initAgentMenu. The JMenu fields below follow the same
	 * pattern for each submenu.
	 */
	JMenu						menuAgent						= new JMenu();
	JMenuItem					menuItemAgentSystemInfo			= new JMenuItem();
	JMenuItem					menuItemAgentFileList			= new JMenuItem();
	JMenuItem					menuItemAgentConfigFile			= new JMenuItem();
	JMenuItem					menuItemAgentTelnet				= new JMenuItem();

	JMenu						menuRouting						= new JMenu();
	JMenuItem					menuItemRoutingArp				= new JMenuItem();
	JMenuItem					menuItemRoutingAddress			= new JMenuItem();
	JMenuItem					menuItemRoutingRoute			= new JMenuItem();
	JMenuItem					menuItemRoutingInfo				= new JMenuItem();
	JMenuItem					menuItemRoutingICMP				= new JMenuItem();

	JMenu						menuBridge						= new JMenu();
	JMenuItem					menuItemBridgeDatabase			= new JMenuItem();
	JMenuItem					menuItemBridgeTimeInfo			= new JMenuItem();
	JMenuItem					menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
	JMenuItem					menuItemBridgePortInputOutput	= new JMenuItem();

	JMenu						menuFr							= new JMenu();
	JMenuItem					menuItemFrDlcmi					= new JMenuItem();
	JMenuItem					menuItemFrCircuit				= new JMenuItem();
	JMenuItem					menuItemFrError					= new JMenuItem();
	
	JMenu                       menuCall                        = new JMenu();
    JMenuItem                   menuItemCallDetailInfo          = new JMenuItem();
    JMenuItem                   menuItemCallActiveCall          = new JMenuItem();
	
	JMenu						menuPort						= new JMenu();
	JMenuItem					menuItemPortInterfaceInfo		= new JMenuItem();
	JMenuItem					menuItemPortPhyError			= new JMenuItem();
	JMenuItem					menuItemPortSpanningTreeInfo	= new JMenuItem();

	/**
	 * Slot i-1 holds the bridge port index recorded for port interface i. A value of zero means
	 * none was recorded, because int arrays start zeroed and appendContextMenuRJ45 treats zero as
	 * no bridge port. The array is sized to maxPortCount in init.
	 */
	private int[]				brigePortIfIndexes;
	/**
	 * Sizes snmpPortBridge. A value of zero disables every Bridge item and the Port spanning-tree
	 * item.
	 */
	private int					bridgePortCount					= 0;

	/**
	 * Frame Relay items stay enabled only when both isFrameRelay and frameRelaySupported are true.
	 * frameRelaySupported alone decides whether getSubMenu includes the Frame Relay submenu when
	 * hasISDN is false.
	 */
	private boolean				isFrameRelay					= false;
	private boolean				frameRelaySupported;
	/**
	 * Enables the Call List items and makes getSubMenu return all six submenus, Frame Relay
	 * included.
	 */
	private boolean				hasISDN;

	public MenuHelperAR300(SnmpStack snmpStack, int maxPortCount,
			int bridgePortCount, boolean isFrameRelay, boolean frameRelaySupported,
			boolean hasISDN)
	{
		super(snmpStack, maxPortCount);

		this.bridgePortCount = bridgePortCount;

		this.isFrameRelay = isFrameRelay;

		this.frameRelaySupported = frameRelaySupported;
		this.hasISDN = hasISDN;

		// init runs last because it reads bridgePortCount and the flags set above; before those
		// assignments it would see 0 and false.
		init();
	}

	/**
	 * These SnmpPort objects are shared by the menu-bar descriptors and by every context-menu
	 * descriptor built later. They are created in init, not here.
	 */
	private transient SnmpPort	snmpPortBase				= null;
	private transient SnmpPort	snmpPortBridge				= null;

	/**
	 * アプリケーション初期化メソッド(イベントアダプタ登録)
	 */
	protected void init()
	{
		// The base object covers every physical port, while the bridge object covers only the
		// bridge ports.
		snmpPortBase = new SnmpPort(getMaxPortCount());
		snmpPortBridge = new SnmpPort(this.bridgePortCount);

		// Allocated before any call to setBridgePortIfIndex or appendContextMenuRJ45, both of
		// which index this array.
		brigePortIfIndexes = new int[getMaxPortCount()];

		// The SnmpPort objects must exist before initBridgeMenu and initPortMenu put them into
		// descriptors; otherwise those descriptors would hold null.
		initAgentMenu();
		initRoutingMenu();
		initBridgeMenu();
		initFrMenu();
		initCallMenu();
		initPortMenu();
	}

	protected void initAgentMenu()
	{
		//AGENTサブメニュー初期化
		//ラベル設定----------------------
		setMenuLabel(menuAgent, "Agent");
		// Labels are applied through the inherited setMenuLabel rather than set directly on the
		// items.
		setMenuLabel(menuItemAgentSystemInfo, "System Info");
		setMenuLabel(menuItemAgentFileList, "File List");
		setMenuLabel(menuItemAgentConfigFile, "Config File Name");
		setMenuLabel(menuItemAgentTelnet, "Telnet");
		//メニュー順設定------------------
		menuAgent.add(menuItemAgentSystemInfo);
		// Separators split the Agent menu into three groups: system info, files and Telnet.
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentFileList);
		menuAgent.add(menuItemAgentConfigFile);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentTelnet);
		//メニューイベント設定------------
		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentFileList.addActionListener(this);
		menuItemAgentConfigFile.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		//イベントURL設定-----------------
		functionManager.put(menuItemAgentSystemInfo, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "system.0" } });
		// Each TabDialog descriptor names the class, the method "run" and the table or scalar
		// group to show.
		functionManager.put(menuItemAgentFileList, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "fileEntry" } });
		functionManager.put(menuItemAgentConfigFile, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "configFile.0" } });
		// The Telnet descriptor carries no argument array, only the class name and the method
		// name.
		functionManager.put(menuItemAgentTelnet, new Object[]
		{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
	}

	protected void initRoutingMenu()
	{
		//ROUTINGサブメニュー初期化
		//ラベル設定----------------------
		setMenuLabel(menuRouting, "Routing");
		setMenuLabel(menuItemRoutingArp, "ARP Table");
		setMenuLabel(menuItemRoutingAddress, "Address Table");
		setMenuLabel(menuItemRoutingRoute, "Route Table");
		setMenuLabel(menuItemRoutingInfo, "IP Statistics");
		setMenuLabel(menuItemRoutingICMP, "ICMP Statistics");
		//メニュー順設定------------------
		menuRouting.add(menuItemRoutingArp);
		menuRouting.add(menuItemRoutingAddress);
		menuRouting.add(menuItemRoutingRoute);
		menuRouting.addSeparator();
		menuRouting.add(menuItemRoutingInfo);
		menuRouting.add(menuItemRoutingICMP);
		//メニューイベント設定------------
		menuItemRoutingArp.addActionListener(this);
		menuItemRoutingAddress.addActionListener(this);
		menuItemRoutingRoute.addActionListener(this);
		menuItemRoutingInfo.addActionListener(this);
		menuItemRoutingICMP.addActionListener(this);
		//イベントURL設定-----------------
		functionManager.put(menuItemRoutingArp, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "atEntry" } });
		functionManager.put(menuItemRoutingAddress, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "ipAddrTable" } });
		functionManager.put(menuItemRoutingRoute, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "ipRouteTable" } });
		// Names ending in ".0" here refer to scalar groups, such as IP statistics, while the other
		// names are tables.
		functionManager.put(menuItemRoutingInfo, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "ip.0" } });
		functionManager.put(menuItemRoutingICMP, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "icmp.0" } });
	}

	protected void initBridgeMenu()
	{
		//BRIDGEサブメニュー初期化
		//ラベル設定----------------------
		setMenuLabel(menuBridge, "Bridge");
		setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
		setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
		setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
		setMenuLabel(menuItemBridgePortInputOutput, "Statistics");
		//メニュー順設定------------------
		menuBridge.add(menuItemBridgeDatabase);
		menuBridge.add(menuItemBridgeTimeInfo);
		menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
		menuBridge.add(menuItemBridgePortInputOutput);
		//メニューイベント設定------------
		menuItemBridgeDatabase.addActionListener(this);
		menuItemBridgeTimeInfo.addActionListener(this);
		menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
		menuItemBridgePortInputOutput.addActionListener(this);
		//イベントURL設定-----------------
		Integer port = new Integer(-1);
		// The forwarding database, time info and spanning-tree info open through TabDialog. Only
		// the Statistics item goes through snmpPortBridge.
		functionManager.put(menuItemBridgeDatabase, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "dot1dTpFdbTable" } });
		functionManager.put(menuItemBridgeTimeInfo, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "dot1dTp.0" } });
		functionManager.put(menuItemBridgeAgentSpanningTreeInfo, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "dot1dStp.0" } });
		// The menu-bar entry passes -1 as its port, whereas context-menu entries pass the selected
		// port or its bridge index.
		functionManager.put(menuItemBridgePortInputOutput, new Object[]
		{ this.snmpPortBridge, "run", port, "dot1dTpPortEntry" });

		//ブリッジポート数が0の機種ではBRIDGEメニューを無効に
		if (this.bridgePortCount == 0)
		{
			// The items stay in the submenu but are greyed out. getSubMenu still returns the
			// Bridge submenu.
			menuItemBridgeDatabase.setEnabled(false);
			menuItemBridgeTimeInfo.setEnabled(false);
			menuItemBridgeAgentSpanningTreeInfo.setEnabled(false);
			menuItemBridgePortInputOutput.setEnabled(false);
		}

	}

	protected void initFrMenu()
	{
		//FRAME RELAYサブメニュー初期化
		//ラベル設定----------------------
		setMenuLabel(menuFr, "Frame Relay");
		setMenuLabel(menuItemFrDlcmi, "DLCMI Info");
		setMenuLabel(menuItemFrCircuit, "Circuit Info");
		setMenuLabel(menuItemFrError, "Error Info");
		//メニュー順設定------------------
		menuFr.add(menuItemFrDlcmi);
		menuFr.add(menuItemFrCircuit);
		menuFr.add(menuItemFrError);
		//メニューイベント設定------------
		menuItemFrDlcmi.addActionListener(this);
		menuItemFrCircuit.addActionListener(this);
		menuItemFrError.addActionListener(this);
		//イベントURL設定-----------------
		functionManager.put(menuItemFrDlcmi, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "frDlcmiEntry" } });
		functionManager.put(menuItemFrCircuit, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "frCircuitEntry" } });
		functionManager.put(menuItemFrError, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "frErrEntry" } });

		//isFrameRelayとフレームリレー対応をチェック
		if (!isFrameRelay || !this.frameRelaySupported)
		{
			// Example: isFrameRelay true with frameRelaySupported false disables all three items.
			// The submenu is then also left out unless hasISDN is true.
			menuItemFrDlcmi.setEnabled(false);
			menuItemFrCircuit.setEnabled(false);
			menuItemFrError.setEnabled(false);
		}

	}

	protected void initCallMenu()
    {
        //CALL LISTサブメニュー初期化
        //ラベル設定----------------------
        setMenuLabel(menuCall, "Call List");
        setMenuLabel(menuItemCallDetailInfo, "Detail Info");
        setMenuLabel(menuItemCallActiveCall, "Active Call");
        //メニュー順設定------------------
        menuCall.add(menuItemCallDetailInfo);
        menuCall.add(menuItemCallActiveCall);
        //メニューイベント設定------------
        menuItemCallDetailInfo.addActionListener(this);
        menuItemCallActiveCall.addActionListener(this);
        //イベントURL設定-----------------
        functionManager.put(menuItemCallDetailInfo, new Object[]
        { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
        { "ccDetailsTable" } });
        functionManager.put(menuItemCallActiveCall, new Object[]
        { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
        { "ccActiveCallTable" } });

        //ISDN非装着時にメニュー無効化
        if (!this.hasISDN)
        {
            // The submenu is still built without ISDN, but getSubMenu returns it only when hasISDN
            // is true, so these items are disabled only where they are never shown.
            menuItemCallDetailInfo.setEnabled(false);
            menuItemCallActiveCall.setEnabled(false);
        }

    }

	protected void initPortMenu()
	{
		//PORTサブメニュー初期化
		//ラベル設定----------------------
		setMenuLabel(menuPort, "Port");
		setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
		setMenuLabel(menuItemPortPhyError, "Error Statistics");
		setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
		//メニュー順設定------------------
		menuPort.add(menuItemPortInterfaceInfo);
		menuPort.add(menuItemPortPhyError);
		menuPort.add(menuItemPortSpanningTreeInfo);
		//メニューイベント設定------------
		menuItemPortInterfaceInfo.addActionListener(this);
		menuItemPortPhyError.addActionListener(this);
		menuItemPortSpanningTreeInfo.addActionListener(this);
		//イベントURL設定-----------------
		Integer port = new Integer(-1);
		// Interface info uses snmpPortBase with port -1. Error statistics opens through TabDialog
		// here, but through snmpPortBase in the RJ45 context menu.
		functionManager.put(menuItemPortInterfaceInfo, new Object[]
		{ this.snmpPortBase, "run", port, "ifEntry" });
		functionManager.put(menuItemPortPhyError, new Object[]
		{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]
		{ "dot3StatsEntry" } });
		// Spanning-tree info queries snmpPortBridge, so a device with no bridge ports has it
		// disabled below.
		functionManager.put(menuItemPortSpanningTreeInfo, new Object[]
		{ this.snmpPortBridge, "run", port, "dot1dStpPortEntry" });

		//ブリッジポート数が0の機種ではPORTのスパニングツリーメニューを無効に
		if (this.bridgePortCount == 0)
		{
			// Only the spanning-tree item depends on bridge ports; interface and error statistics
			// stay enabled.
			menuItemPortSpanningTreeInfo.setEnabled(false);
		}

	}

	/**
	 * portIfIndex is 1-based. With maxPortCount 4, portIfIndex 3 writes slot 2, while 0 or 5 are
	 * silently ignored. This must be called before appendContextMenuRJ45 for that port, because
	 * the popup reads the mapping when it is built.
	 */
	protected void setBridgePortIfIndex(int portIfIndex, int index)
	{
		if (portIfIndex > 0 && portIfIndex <= getMaxPortCount())
		{
			brigePortIfIndexes[portIfIndex - 1] = index;
		}
	}

	/*
	 * 表示サブメニューを取得
	 * 
	 * @see jp.co.cydelix.nms.ncl.module.MenuHelperBase#getSubMenu()
	 */
	public synchronized JMenu[] getSubMenu()
	{

		// hasISDN is tested first, so an ISDN device gets the Frame Relay submenu even when
		// frameRelaySupported is false. Each call returns a new array that holds the same JMenu
		// objects.
		if (hasISDN)
		{
			return new JMenu[]
			{ menuAgent, menuRouting, menuBridge, menuFr, menuCall, menuPort };
		}

		if (frameRelaySupported)
		{
			return new JMenu[]
			{ menuAgent, menuRouting, menuBridge, menuFr, menuPort };
		}
		else
		{
			return new JMenu[]
			{ menuAgent, menuRouting, menuBridge, menuPort };
		}
	}

	/**
	 * Creates new items on every call and appends them to the control's existing popup, so
	 * repeated calls add duplicates. selectPort must lie between 1 and maxPortCount, since it
	 * indexes brigePortIfIndexes.
	 */
	private void appendContextMenuRJ45(PartsControl control, int selectPort)
	{
		JPopupMenu popupMenu = control.getPopupMenu();

		JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
		JMenuItem contextMenuItemPortPhyError = new JMenuItem();
		JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();

		setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
		setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
		setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");

		popupMenu.add(contextMenuItemPortInterfaceInfo);
		popupMenu.add(contextMenuItemPortPhyError);
		popupMenu.add(contextMenuItemPortSpanningTreeInfo);

		contextMenuItemPortInterfaceInfo.addActionListener(this);
		contextMenuItemPortPhyError.addActionListener(this);
		contextMenuItemPortSpanningTreeInfo.addActionListener(this);

		// The selected physical port number is passed to the interface and error descriptors.
		Integer port = new Integer(selectPort);

		functionManager.put(contextMenuItemPortInterfaceInfo, new Object[]
		{ this.snmpPortBase, "run", port, "ifEntry" });
		functionManager.put(contextMenuItemPortPhyError, new Object[]
		{ this.snmpPortBase, "run", port, "dot3StatsEntry" });
		// Spanning tree uses the mapped bridge port index, not selectPort. Example: with
		// selectPort 2 and slot 1 holding 5, the descriptor carries 5.
		functionManager.put(
				contextMenuItemPortSpanningTreeInfo,
				new Object[]
				{ this.snmpPortBridge,
						"run",
						new Integer(brigePortIfIndexes[selectPort - 1]),
						"dot1dStpPortEntry" });

		// Zero means setBridgePortIfIndex never recorded a bridge port for this interface, so the
		// item is shown but disabled.
		if (brigePortIfIndexes[selectPort - 1] == 0)
		{
			contextMenuItemPortSpanningTreeInfo.setEnabled(false);
		}
	}

	/**
	 * ISDN and SYNC ports get only Interface Info, queried through snmpPortBase with the selected
	 * port.
	 */
	private void appendContextMenuISDN(PartsControl control, int selectPort)
	{
		JPopupMenu popupMenu = control.getPopupMenu();

		JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();

		setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");

		popupMenu.add(contextMenuItemPortInterfaceInfo);

		contextMenuItemPortInterfaceInfo.addActionListener(this);

		Integer port = new Integer(selectPort);

		functionManager.put(contextMenuItemPortInterfaceInfo, new Object[]
		{ this.snmpPortBase, "run", port, "ifEntry" });
	}

	/**
	 * RJ45 parts with ID PID_ISDN get the short menu, and other RJ45 and AUI parts get the full
	 * menu. SYNC parts get the short menu, and any other type gets nothing added.
	 */
	public void appendContextMenu(PartsControl control, int selectPort)
	{
		int id = control.getPartsID();
		if (control instanceof PartsRJ45)
		{
			if (id == PID_ISDN)
			{
				this.appendContextMenuISDN(control, selectPort);
			}
			else
			{
				this.appendContextMenuRJ45(control, selectPort);
			}
		}
		else if (control instanceof PartsAUI)
		{
			this.appendContextMenuRJ45(control, selectPort);
		}
		else if (control instanceof PartsSYNC)
		{
			this.appendContextMenuISDN(control, selectPort);
		}
	}

	public void appendContextMenu(PartsControl control)
	{

		int id = control.getPartsID();
		// Matches either by type or by parts ID, so a console part that is not a PartsRS232C still
		// gets the menu. Other controls are left unchanged.
		if (control instanceof PartsRS232C || id == PID_CONSOLE)
		{
			JPopupMenu popupMenu = control.getPopupMenu();

			JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
			JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

			setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
			setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

			popupMenu.add(contextMenuItemAgentTelnet);
			popupMenu.add(contextMenuItemAgentWebBrowser);

			contextMenuItemAgentTelnet.addActionListener(this);
			contextMenuItemAgentWebBrowser.addActionListener(this);

			// These reuse the Agent menu's Telnet descriptor shape. Each call adds a fresh pair of
			// items to the popup.
			functionManager.put(contextMenuItemAgentTelnet, new Object[]
			{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });

			functionManager.put(contextMenuItemAgentWebBrowser, new Object[]
			{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
		}
	}
}
