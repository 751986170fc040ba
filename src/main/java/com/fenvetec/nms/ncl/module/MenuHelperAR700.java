/*
 * Builds the Swing menu bar and the per-part context menus for one device. The constructor stores
 * the hardware flags and then calls init(). init() creates two SnmpPort helpers and an empty
 * bridge-index table, then builds six submenus. Each item gets this object as its ActionListener
 * and a descriptor in functionManager, keyed by the item. A descriptor is either a class name, a
 * method name and String arguments, or an SnmpPort instance, a method name, a port number and a
 * table name. Items the hardware cannot serve stay in the menu but are disabled.
 * setBridgePortIfIndex must fill the bridge-index table before appendContextMenu builds Ethernet
 * popups, or their Spanning Tree item is disabled.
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

public class MenuHelperAR700 extends MenuHelperBase
	implements MenuHelperPartsID {
	/** エージェントメニュー */
	JMenu  menuAgent = new JMenu();
	    /** メニューアイテム：システムインファメーション */
	    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
	    /** メニューアイテム：電源/ファンインフォメーション */
	    JMenuItem menuItemAgentPowerSupplyInfo = new JMenuItem();
	    /** メニューアイテム：ファイルリスト */
	    JMenuItem menuItemAgentFileList = new JMenuItem();
	    /** メニューアイテム：コンフィグファイル */
	    JMenuItem menuItemAgentConfigFile = new JMenuItem();
	    /** メニューアイテム：Telnet */
	    JMenuItem menuItemAgentTelnet = new JMenuItem();
	    /** メニューアイテム：WEBブラウザ */
	    JMenuItem menuItemAgentWebBrowser = new JMenuItem();
	/** ルーティングメニュー */
	JMenu  menuRouting = new JMenu();
	    /** メニューアイテム：ARPテーブル */
	    JMenuItem menuItemRoutingArp = new JMenuItem();
	    /** メニューアイテム：アドレステーブル */
	    JMenuItem menuItemRoutingAddress = new JMenuItem();
	    /** メニューアイテム：ルートテーブル */
	    JMenuItem menuItemRoutingRoute = new JMenuItem();
	    /** メニューアイテム：IPインフォメーション */
	    JMenuItem menuItemRoutingInfo = new JMenuItem();
	    /** メニューアイテム：ICMPインフォメーション */
	    JMenuItem menuItemRoutingICMP = new JMenuItem();
	/** ブリッジメニュー */
	JMenu  menuBridge = new JMenu();
	    /** メニューアイテム：フォワーディングデータベース */
	    JMenuItem menuItemBridgeDatabase = new JMenuItem();
	    /** メニューアイテム：ディスカードエイジング */
	    JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
	    /** メニューアイテム：スパニングツリー */
	    JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
	    /** メニューアイテム：統計 */
	    JMenuItem menuItemBridgePortInputOutput = new JMenuItem();
	/** フレームリレーメニュー */
	JMenu  menuFr = new JMenu();
	    /** メニューアイテム：DLCMIインフォメーション */
	    JMenuItem menuItemFrDlcmi = new JMenuItem();
	    /** メニューアイテム：サーキットインフォメーション */
	    JMenuItem menuItemFrCircuit = new JMenuItem();
	    /** メニューアイテム：エラーインフォメーション */
	    JMenuItem menuItemFrError = new JMenuItem();
	/** ISDNコールリストメニュー */
	JMenu  menuCall = new JMenu();
	    /** メニューアイテム：詳細インフォメーション */
	    JMenuItem menuItemCallDetailInfo = new JMenuItem();
	    /** メニューアイテム：アクティブコールインフォメーション */
	    JMenuItem menuItemCallActiveCall = new JMenuItem();
	/** Portメニュー */
	JMenu  menuPort = new JMenu();
	    /** メニューアイテム：インタフェースインフォメーション */
	    JMenuItem menuItemPortInterfaceInfo = new JMenuItem();
	    /** メニューアイテム：エラー統計インフォメーション */
	    JMenuItem menuItemPortPhyError = new JMenuItem();
	    /** メニューアイテム：スパニングツリー */
	    JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();


    /** ポート番号ごとのブリッジポートインデックス（ポート1がbridgePortIfIndexes[0]となる） */
    private int[] bridgePortIfIndexes;
    /** ブリッジポート数 */
    private int bridgePortCount = 0;
    /** フレームリレーRJ45ポートを装備しているか？ */
    private boolean isFrameRelay = false;
    /** フレームリレーをサポートしているか？ */
    private boolean frameRelaySupported;
    /** ISDNポートを装備しているか？ */
    private boolean hasISDN;
    /** 電力／FAN監視ポートを装備しているか？ */
    private boolean hasRps;


    /** コンストラクタ */
    public MenuHelperAR700(SnmpStack snmpStack, int maxPortCount, int bridgePortCount, boolean hasRps, boolean isFrameRelay, boolean frameRelaySupported, boolean hasISDN) {
        // 設定値を取得
        super(snmpStack, maxPortCount);
        // The flags are assigned before init() runs because init() sizes the bridge SnmpPort from
        // bridgePortCount and decides which items to disable from these values.
        this.bridgePortCount = bridgePortCount;
        this.isFrameRelay    = isFrameRelay;
        this.frameRelaySupported = frameRelaySupported;
        this.hasISDN         = hasISDN;
        this.hasRps          = hasRps;
        
        // init() is called last, so every flag it reads has already been set.
        init();
    }


    /** SnmpPort：SNMP入出力専用クラス 基本MIB */
    private transient SnmpPort snmpPortBase = null;
    /** SnmpPort：SNMP入出力専用クラス ブリッジMIB */
    private transient SnmpPort snmpPortBridge = null;

    protected void init() {
        // SNMP入出力クラスの設定
        snmpPortBase = new SnmpPort(getMaxPortCount());
        // A bridgePortCount of 0 still creates the helper, but the bridge and port-menu builders
        // then disable every item that uses it.
        snmpPortBridge = new SnmpPort(bridgePortCount);

        // ブリッジ用Ifindex保存域の準備
        bridgePortIfIndexes = new int[getMaxPortCount()];

        // 各サブメニューの生成
        initAgentMenu();
        // The submenus are built only after both SnmpPort helpers exist, because the bridge and
        // port descriptors capture those references at build time; building them earlier would
        // store null.
        initRoutingMenu();
        initBridgeMenu();
        initFrMenu();
        initCallMenu();
        initPortMenu();
    }

	/** エージェントメニューの生成 */
    protected void initAgentMenu() {
    	// メニュー ラベル
    	setMenuLabel(menuAgent, "Agent");

    	// メニューアイテム ラベル
    	setMenuLabel(menuItemAgentSystemInfo, "System Info");
    	// All six labels are set even when an item is not added to the menu, so the power supply
    	// item is fully set up either way.
    	setMenuLabel(menuItemAgentPowerSupplyInfo, "Power Supply Info");
    	setMenuLabel(menuItemAgentFileList, "File List");
    	setMenuLabel(menuItemAgentConfigFile, "Config File Name");
    	setMenuLabel(menuItemAgentTelnet, "Telnet");
    	setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

    	// メニュー 組立
    	menuAgent.add(menuItemAgentSystemInfo);
    	// The power supply item is added to the menu only on hardware with power/fan monitoring;
    	// its listener and descriptor are likewise registered only in that case.
    	if(hasRps)
	        menuAgent.add(menuItemAgentPowerSupplyInfo);
	    // The separators split the Agent menu into three groups: device info, files, and remote
	    // access.
	    menuAgent.addSeparator();
	    menuAgent.add(menuItemAgentFileList);
    	menuAgent.add(menuItemAgentConfigFile);
	    menuAgent.addSeparator();
    	menuAgent.add(menuItemAgentTelnet);
    	menuAgent.add(menuItemAgentWebBrowser);

    	// メニューリスナの登録
    	menuItemAgentSystemInfo.addActionListener(this);
    	menuItemAgentFileList.addActionListener(this);
    	menuItemAgentConfigFile.addActionListener(this);
    	menuItemAgentTelnet.addActionListener(this);
    	menuItemAgentWebBrowser.addActionListener(this);
	    // メニューリスナの登録
	    if(hasRps) {
	        menuItemAgentPowerSupplyInfo.addActionListener(this);
    	    functionManager.put(menuItemAgentPowerSupplyInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"fanAndPs"}});
    	}
    	// Descriptor form: target class name, method name, then a String array, here naming the
    	// SNMP group or table to show, such as "system.0".
    	functionManager.put(menuItemAgentSystemInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"system.0"}});
    	functionManager.put(menuItemAgentFileList, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"fileEntry"}});
    	functionManager.put(menuItemAgentConfigFile, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"configFile.0"}});
    	// Telnet and WEB Browser descriptors carry only a class name and a method name, with no
    	// argument array.
    	functionManager.put(menuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess","processTelnet"});
    	functionManager.put(menuItemAgentWebBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess","processWebBrowser"});
    }

	/** ルーティングメニューの生成 */
    protected void initRoutingMenu() {
    	// メニュー ラベル
    	setMenuLabel(menuRouting,           "Routing");

    	// メニューアイテム ラベル
    	setMenuLabel(menuItemRoutingArp,    "ARP Table");
    	setMenuLabel(menuItemRoutingAddress, "Address Table");
    	setMenuLabel(menuItemRoutingRoute,   "Route Table");
    	setMenuLabel(menuItemRoutingInfo,    "IP Statistics");
    	setMenuLabel(menuItemRoutingICMP,    "ICMP Statistics");

    	// メニュー 組立
    	menuRouting.add(menuItemRoutingArp);
    	menuRouting.add(menuItemRoutingAddress);
    	menuRouting.add(menuItemRoutingRoute);
    	menuRouting.addSeparator();
    	menuRouting.add(menuItemRoutingInfo);
    	menuRouting.add(menuItemRoutingICMP);

    	// メニューリスナの登録
    	menuItemRoutingArp.addActionListener(this);
    	menuItemRoutingAddress.addActionListener(this);
    	menuItemRoutingRoute.addActionListener(this);
    	menuItemRoutingInfo.addActionListener(this);
    	menuItemRoutingICMP.addActionListener(this);
    	// Each routing item opens the dialog on its own table or group, for example "atEntry" for
    	// ARP and "icmp.0" for ICMP.
    	functionManager.put(menuItemRoutingArp, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"atEntry"}});
    	functionManager.put(menuItemRoutingAddress, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"ipAddrTable"}});
    	functionManager.put(menuItemRoutingRoute, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"ipRouteTable"}});
    	functionManager.put(menuItemRoutingInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"ip.0"}});
    	functionManager.put(menuItemRoutingICMP, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"icmp.0"}});
    }

	/** ブリッジメニュの生成 */
    protected void initBridgeMenu() {
    	// メニュー ラベル
    	setMenuLabel(menuBridge, "Bridge");

    	// メニューアイテム ラベル
    	setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
    	setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
    	setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
    	setMenuLabel(menuItemBridgePortInputOutput, "Statistics");

    	// メニュー 組立
    	menuBridge.add(menuItemBridgeDatabase);
    	menuBridge.add(menuItemBridgeTimeInfo);
    	menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
    	menuBridge.add(menuItemBridgePortInputOutput);

    	// メニューリスナの登録とタブダイアログの呼び出し処理の登録
    	menuItemBridgeDatabase.addActionListener(this);
    	menuItemBridgeTimeInfo.addActionListener(this);
    	menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
    	menuItemBridgePortInputOutput.addActionListener(this);
		// Menu-bar entries pass -1 as the port, whereas context menus pass the selected 1-based
		// port number or a bridge index.
		Integer port = new Integer(-1);
    	functionManager.put(menuItemBridgeDatabase,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"dot1dTpFdbTable"}});
    	functionManager.put(menuItemBridgeTimeInfo,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"dot1dTp.0"}});
    	functionManager.put(menuItemBridgeAgentSpanningTreeInfo,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"dot1dStp.0"}});
    	// Unlike the other bridge items, Statistics is dispatched straight to the snmpPortBridge
    	// instance with the port number and the table name "dot1dTpPortEntry".
    	functionManager.put(menuItemBridgePortInputOutput,
			new Object[]{snmpPortBridge, "run", port, "dot1dTpPortEntry"});

    	// ブリッジポートがなければ全部無効にしてしまう
   		if(bridgePortCount != 0)
    		return;

		// Reached only when bridgePortCount is 0. All four bridge items stay in the menu, with
		// their descriptors registered, but are greyed out.
		menuItemBridgeDatabase.setEnabled(false);
		menuItemBridgeTimeInfo.setEnabled(false);
		menuItemBridgeAgentSpanningTreeInfo.setEnabled(false);
		menuItemBridgePortInputOutput.setEnabled(false);
    }

	/** フレームリレーメニュの生成 */
    protected void initFrMenu() {
    	// メニュー ラベル
    	setMenuLabel(menuFr, "Frame Relay");

    	// メニューアイテム ラベル
    	setMenuLabel(menuItemFrDlcmi, "DLCMI Info");
    	setMenuLabel(menuItemFrCircuit, "Circuit Info");
    	setMenuLabel(menuItemFrError, "Error Info");

    	// メニュー 組立
    	menuFr.add(menuItemFrDlcmi);
    	menuFr.add(menuItemFrCircuit);
    	menuFr.add(menuItemFrError);

    	// メニューリスナの登録とタブダイアログの呼び出し処理の登録
    	menuItemFrDlcmi.addActionListener(this);
    	menuItemFrCircuit.addActionListener(this);
    	menuItemFrError.addActionListener(this);
    	functionManager.put(menuItemFrDlcmi,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"frDlcmiEntry"}});
    	functionManager.put(menuItemFrCircuit,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"frCircuitEntry"}});
    	functionManager.put(menuItemFrError,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"frErrEntry"}});

    	// Frame relay items stay enabled only when both flags are true. For example, isFrameRelay
    	// true and frameRelaySupported false disables all three.
    	if(    (isFrameRelay == true)
    		&& (frameRelaySupported == true)
    	)
    		return;

		menuItemFrDlcmi.setEnabled(false);
		menuItemFrCircuit.setEnabled(false);
		menuItemFrError.setEnabled(false);
	}

	/** ISDNコールリストメニュの生成 */
    protected void initCallMenu() {
    	// メニュー ラベル
    	setMenuLabel(menuCall, "Call List");

    	// メニューアイテム ラベル
    	setMenuLabel(menuItemCallDetailInfo, "Detail Info");
    	setMenuLabel(menuItemCallActiveCall, "Active Call");

    	// メニュー 組立
    	menuCall.add(menuItemCallDetailInfo);
    	menuCall.add(menuItemCallActiveCall);

    	// メニューリスナの登録とタブダイアログの呼び出し処理の登録
    	menuItemCallDetailInfo.addActionListener(this);
    	menuItemCallActiveCall.addActionListener(this);
    	functionManager.put(menuItemCallDetailInfo,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"ccDetailsTable"}});
    	functionManager.put(menuItemCallActiveCall,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"ccActiveCallTable"}});

    	// Without ISDN both call-list items are disabled; their descriptors are still registered.
    	if(hasISDN != true) {
    	    menuItemCallDetailInfo.setEnabled(false);
    	    menuItemCallActiveCall.setEnabled(false);
    	}
    }

	/** ポートメニュの生成 */
    protected void initPortMenu() {
    	// メニュー ラベル
    	setMenuLabel(menuPort, "Port");

    	// メニューアイテム ラベル
    	setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
    	setMenuLabel(menuItemPortPhyError, "Error Statistics");
    	setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");

    	// メニュー 組立
    	menuPort.add(menuItemPortInterfaceInfo);
    	menuPort.add(menuItemPortPhyError);
    	menuPort.add(menuItemPortSpanningTreeInfo);

    	// メニューリスナの登録とSNMP処理の登録
    	menuItemPortInterfaceInfo.addActionListener(this);
    	menuItemPortPhyError.addActionListener(this);
    	menuItemPortSpanningTreeInfo.addActionListener(this);
		Integer port = new Integer(-1);
    	// Interface Info goes directly to the base SnmpPort with port -1.
    	functionManager.put(menuItemPortInterfaceInfo,
			new Object[]{snmpPortBase, "run", port, "ifEntry"});
    	// In the menu bar, Error Statistics goes through the tab dialog, while the context menus
    	// send "dot3StatsEntry" to the base SnmpPort for a single port.
    	functionManager.put(menuItemPortPhyError,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"dot3StatsEntry"}});
    	// Spanning Tree uses the bridge SnmpPort, so it depends on bridgePortCount.
    	functionManager.put(menuItemPortSpanningTreeInfo,
			new Object[]{snmpPortBridge, "run", port, "dot1dStpPortEntry"});

		// スパニングツリーのチェック
		if(bridgePortCount != 0)
    		return;

		// Only the Spanning Tree item is disabled when there are no bridge ports; the other two
		// port items stay usable.
		menuItemPortSpanningTreeInfo.setEnabled(false);
    }

    /**
     * Bridgeテーブルのインデックスを設定する
     */
    protected void setBridgePortIfIndex(int portIfIndex, int index) {
        // portIfIndex is 1-based, and values outside 1..getMaxPortCount() are silently ignored.
        // For example, with 8 ports, 8 stores into slot 7 and 9 is dropped.
        if(portIfIndex <= 0) return;
        if(portIfIndex > getMaxPortCount()) return;
        
        // Storing 0 makes the slot look unset to appendContextMenuRJ45, so that port's Spanning
        // Tree item will be disabled.
        bridgePortIfIndexes[portIfIndex - 1] = index;
    }

	/** サブメニュー配列の取得 */
	public synchronized JMenu[] getSubMenu() {
    	// A new array is returned on each call, but it holds the same six JMenu instances, in a
    	// fixed order.
    	JMenu[] menuTemp = {menuAgent, menuRouting, menuBridge, menuFr, menuCall, menuPort};
		return menuTemp;
	}



    /**
     * Ethernetポートのコンテキストメニューを生成する。
     * @param control PartsControl派生クラスのインスタンス。(this参照)
     * @param selectPort ポート番号（１～）
     */
	private void appendContextMenuRJ45(PartsControl control, int selectPort) {
		// コンテキストメニューを構築する
		JPopupMenu popupMenu = control.getPopupMenu();
		// New items are created on each call and appended to the popup the control returns, each
		// registered with its own descriptor.
		JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
		JMenuItem contextMenuItemPortPhyError = new JMenuItem();
		JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();

		setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
		setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
		setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");

		popupMenu.add(contextMenuItemPortInterfaceInfo);
		popupMenu.add(contextMenuItemPortPhyError);
		popupMenu.add(contextMenuItemPortSpanningTreeInfo);

		// メニューリスナの登録とSNMP処理の登録
		contextMenuItemPortInterfaceInfo.addActionListener(this);
		contextMenuItemPortPhyError.addActionListener(this);
		contextMenuItemPortSpanningTreeInfo.addActionListener(this);
		// Interface and error queries use the front-panel port number directly with the base
		// SnmpPort.
		Integer port = new Integer(selectPort);
		functionManager.put(contextMenuItemPortInterfaceInfo,
			new Object[]{snmpPortBase, "run", port, "ifEntry"});
		functionManager.put(contextMenuItemPortPhyError,
			new Object[]{snmpPortBase, "run", port, "dot3StatsEntry"});
		// Spanning Tree uses the mapped bridge index instead of the port number. selectPort must
		// lie in 1..getMaxPortCount(), or the array access throws. For example, selectPort 3 with
		// slot 2 holding 5 queries bridge port 5.
		functionManager.put(contextMenuItemPortSpanningTreeInfo,
			new Object[]{snmpPortBridge, "run", new Integer(bridgePortIfIndexes[selectPort -1]), "dot1dStpPortEntry"});

		// スパニングツリーがサポートできてなければ使用不可
		if(bridgePortIfIndexes[selectPort - 1] != 0)
    		return;

		// A slot still at its default 0 means no bridge index was recorded for this port, so the
		// item is shown disabled.
		contextMenuItemPortSpanningTreeInfo.setEnabled(false);

	}

    /**
     * スイッチポートのコンテキストメニューを生成する。
     * @param control PartsControl派生クラスのインスタンス。(this参照)
     * @param selectPort ポート番号（１～）
     */
	public void appendContextMenuSwitch(PartsControl control, int selectPort) {
		// コンテキストメニューを構築する
		JPopupMenu popupMenu = control.getPopupMenu();
		// Switch ports get utilization, interface and error entries, followed by administrative
		// Enable/Disable commands.
		JMenuItem contextMenuItemPortUtilization = new JMenuItem();
		JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
		JMenuItem contextMenuItemPortPhyError = new JMenuItem();
		JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
		JMenuItem contextMenuItemPortEnable = new JMenuItem();
		JMenuItem contextMenuItemPortDisable = new JMenuItem();

		setMenuLabel(contextMenuItemPortUtilization, "Utilization");
		setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
		setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
		setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
		setMenuLabel(contextMenuItemPortEnable, "Enable");
		setMenuLabel(contextMenuItemPortDisable, "Disable");

		Integer port = new Integer(selectPort);

		popupMenu.add(contextMenuItemPortUtilization);
		popupMenu.addSeparator();

		popupMenu.add(contextMenuItemPortInterfaceInfo);
		popupMenu.add(contextMenuItemPortPhyError);
		// Registration order does not affect the result; each item's listener and descriptor only
		// need to be in place before the user can click it.
		contextMenuItemPortPhyError.addActionListener(this);
		functionManager.put(contextMenuItemPortPhyError,
			new Object[]{snmpPortBase, "run", port, "dot3StatsEntry"});

		popupMenu.addSeparator();

		popupMenu.add(contextMenuItemPortEnable);
		popupMenu.add(contextMenuItemPortDisable);

		// メニューリスナの登録とSNMP処理の登録
		contextMenuItemPortUtilization.addActionListener(this);
		contextMenuItemPortInterfaceInfo.addActionListener(this);
		contextMenuItemPortEnable.addActionListener(this);
		contextMenuItemPortDisable.addActionListener(this);
		// The "utilization" descriptor uses the same SnmpPort "run" path as the table queries,
		// with "utilization" in place of a table name.
		functionManager.put(contextMenuItemPortUtilization,
			new Object[]{snmpPortBase, "run", port, "utilization"});
		functionManager.put(contextMenuItemPortInterfaceInfo,
			new Object[]{snmpPortBase, "run", port, "ifEntry"});
		// Enable and Disable use the "snmpSet" method instead of "run", writing
		// MenuHelperBase.PORT_UP or PORT_DOWN to ifAdminStatus for this port.
		functionManager.put(contextMenuItemPortEnable,
			new Object[]{snmpPortBase, "snmpSet", port, "ifAdminStatus", MenuHelperBase.PORT_UP});
		functionManager.put(contextMenuItemPortDisable,
			new Object[]{snmpPortBase, "snmpSet", port, "ifAdminStatus", MenuHelperBase.PORT_DOWN});
	}

    /**
     * ISDNポートのコンテキストメニューを生成する。
     * @param control PartsControl派生クラスのインスタンス。(this参照)
     * @param selectPort ポート番号（１～）
     */
	private void appendContextMenuISDN(PartsControl control, int selectPort) {
		// コンテキストメニューを構築する
		JPopupMenu popupMenu = control.getPopupMenu();
		// ISDN-style ports get a single Interface Info item.
		JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();

		setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
		popupMenu.add(contextMenuItemPortInterfaceInfo);

		// メニューリスナの登録とSNMP処理の登録
		contextMenuItemPortInterfaceInfo.addActionListener(this);
		Integer port = new Integer(selectPort);
		functionManager.put(contextMenuItemPortInterfaceInfo,
			new Object[]{snmpPortBase, "run", port, "ifEntry"});
	}

    /**
     * ポートのコンテキストメニューを生成する。
     * @param control PartsControl派生クラスのインスタンス。(this参照)
     * @param selectPort ポート番号（１～）
     */
	public void appendContextMenu(PartsControl control, int selectPort) {
		// 引数のインスタンスから形状を取り出す
		int id = control.getPartsID();


		// Dispatch checks the control's class first. A PartsRJ45 is then split by parts ID:
		// PID_ISDN gets the ISDN menu, PID_SWITCH the switch menu, and any other ID the Ethernet
		// menu.
		if(control instanceof PartsRJ45) {
            // パーツIDに応じたメニューを生成する
    		if(id == PID_ISDN)
                appendContextMenuISDN(control, selectPort);
    		else if(id == PID_SWITCH)
    		    appendContextMenuSwitch(control, selectPort);
		    else
			    appendContextMenuRJ45(control, selectPort);

		} else if (control instanceof PartsAUI) {
    		// AUI ports get the Ethernet menu, including the bridge-index Spanning Tree item.
    		appendContextMenuRJ45(control, selectPort);

		} else if (control instanceof PartsSYNC) {
    		// SYNC ports reuse the one-item ISDN menu.
    		appendContextMenuISDN(control, selectPort);

		} else if(id == PID_ISDN) {
            // Controls of any other class fall back to their parts ID. An ID other than PID_ISDN
            // or PID_SWITCH adds nothing to the popup.
            appendContextMenuISDN(control, selectPort);
        } else if(id == PID_SWITCH) {
		    appendContextMenuSwitch(control, selectPort);
		}
	}

    /**
     * シャーシのコンテキストメニューを生成する。
     * @param control PartsControl派生クラスのインスタンス。(this参照)
     */
	public void appendContextMenu(PartsControl control) {
		// 引数のインスタンスから形状を取り出す
		int id = control.getPartsID();
        // RS232Cあるいはコントロールパネルのみ
		if(control instanceof PartsRS232C || id == PID_CONSOLE) {
			// コンテキストメニューを構築する
			JPopupMenu popupMenu = control.getPopupMenu();
			// Only RS232C parts or controls with the PID_CONSOLE ID get Telnet and WEB Browser;
			// other chassis parts get no items.
			JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
			JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
			setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
			setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
			popupMenu.add(contextMenuItemAgentTelnet);
			popupMenu.add(contextMenuItemAgentWebBrowser);

			// メニューリスナの登録とSNMP処理の登録
			contextMenuItemAgentTelnet.addActionListener(this);
			contextMenuItemAgentWebBrowser.addActionListener(this);
			// These descriptors match those of the Agent menu's Telnet and WEB Browser items, so
			// both paths reach the same handler.
			functionManager.put(contextMenuItemAgentTelnet,
				new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess","processTelnet"});
			functionManager.put(contextMenuItemAgentWebBrowser,
				new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess","processWebBrowser"});
		}
	}

}
