/*
 * Builds the Swing menus and per-port popup menus for one managed device and binds each menu item
 * to an action description. Each item gets a label, goes into its menu, takes this helper as its
 * action listener, and is put into functionManager under the item itself with an Object[]. That
 * array holds either a class name, a method name and table names, or an SnmpPort object, a method,
 * a port number and a table name. Constructor flags decide which items are shown, left out or
 * disabled. Two SnmpPort objects made in init are shared by the main menus and the popups, and
 * bridge port mappings must be set before a port's popup is appended.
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
 * メニュー生成クラス
 */

public class MenuHelperAR400 extends MenuHelperBase implements MenuHelperPartsID {
    /**
     * Agent メニュー
     */
    JMenu menuAgent = new JMenu();

    /**
     * Agent horizontalRule システム情報
     */
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();

    /**
     * Agent horizontalRuleファイルリスト
     */
    JMenuItem menuItemAgentFileList = new JMenuItem();

    /**
     * Agent horizontalRuleコンフィグファイル名
     */
    JMenuItem menuItemAgentConfigFile = new JMenuItem();

    /**
     * Agent horizontalRuleTelnet
     */
    JMenuItem menuItemAgentTelnet = new JMenuItem();

    /**
     * Agent horizontalRuleWEB Browser
     */
    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    /**
     * Routing メニュー
     */
    JMenu menuRouting = new JMenu();

    /**
     * Routing horizontalRule ARPテーブル
     */
    JMenuItem menuItemRoutingArp = new JMenuItem();

    /**
     * Routing horizontalRuleアドレステーブル
     */
    JMenuItem menuItemRoutingAddress = new JMenuItem();

    /**
     * Routing horizontalRuleルートテーブル
     */
    JMenuItem menuItemRoutingRoute = new JMenuItem();

    /**
     * Routing horizontalRuleIP 統計情報
     */
    JMenuItem menuItemRoutingInfo = new JMenuItem();

    /**
     * Routing horizontalRuleICMP 統計情報
     */
    JMenuItem menuItemRoutingICMP = new JMenuItem();

    /**
     * Bridge メニュー
     */
    JMenu menuBridge = new JMenu();

    /**
     * Bridge horizontalRule フォワーディングデータベース
     */
    JMenuItem menuItemBridgeDatabase = new JMenuItem();

    /**
     * Bridge horizontalRule Discard/Agingタイム情報
     */
    JMenuItem menuItemBridgeTimeInfo = new JMenuItem();

    /**
     * Bridge horizontalRule Spannning Tree 情報
     */
    JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();

    /**
     * Bridge horizontalRule 統計情報
     */
    JMenuItem menuItemBridgePortInputOutput = new JMenuItem();

    /**
     * Fr メニュー
     */
    JMenu menuFr = new JMenu();

    /**
     * Fr horizontalRule DLCMI 情報
     */
    JMenuItem menuItemFrDlcmi = new JMenuItem();

    /**
     * Fr horizontalRule 回線情報
     */
    JMenuItem menuItemFrCircuit = new JMenuItem();

    /**
     * Fr horizontalRule エラー情報
     */
    JMenuItem menuItemFrError = new JMenuItem();

    /**
     * Call メニュー
     */
    JMenu menuCall = new JMenu();

    /**
     * Call horizontalRule 詳細情報
     */
    JMenuItem menuItemCallDetailInfo = new JMenuItem();

    /**
     * Call horizontalRule 接続中の回線
     */
    JMenuItem menuItemCallActiveCall = new JMenuItem();

    /**
     * Port メニュー
     */
    JMenu menuPort = new JMenu();

    /**
     * Port horizontalRule インターフェース 情報
     */
    JMenuItem menuItemPortInterfaceInfo = new JMenuItem();

    /**
     * Port horizontalRule エラー統計
     */
    JMenuItem menuItemPortPhyError = new JMenuItem();

    /**
     * Port horizontalRule スパニングツリー 情報
     */
    JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();

    /**
     * Maps each port number to its bridge port number, stored at index port - 1; a 0 entry means
     * the port has no bridge port, and its popup Spanning Tree Info item is then disabled.
     */
    private int[] brigePortIfIndexes;
    /**
     * Number of bridge ports; 0 disables every bridge-related item in initBridgeMenu and
     * initPortMenu, and updateBridgePortCount changes it later.
     */
    private int bridgePortCount = 0;
    /**
     * Both this and frameRelaySupported must be true for the Frame Relay items to be enabled.
     */
    private boolean isFrameRelay = false;
    private boolean frameRelaySupported;
    /**
     * When false, both Call List items are disabled.
     */
    private boolean hasISDN;
    /**
     * Chooses between six and four top-level menus in getSubMenu; only the seven-argument
     * constructor sets it, so the three-argument form leaves it false.
     */
    private boolean hasPICBay;
    /**
     * When false, Error Statistics is left out of the Port menu and of every RJ45 and switch
     * popup.
     */
    private boolean dot3MibsAvailable;

    /**
     * All flags are set from the arguments before init runs, because the init methods read them to
     * disable or leave out items.
     */
    public MenuHelperAR400(SnmpStack stack, int maxPortCount, int stapPortCount, boolean frState,
            boolean frSupported, boolean isdnInstalled, boolean dot3Available) {
        super(stack, maxPortCount);

        bridgePortCount = stapPortCount;
        isFrameRelay = frState;
        frameRelaySupported = frSupported;
        hasISDN = isdnInstalled;
        dot3MibsAvailable = dot3Available;
        hasPICBay = true;

        init();
    }

    /**
     * Frame Relay flags, hasISDN and hasPICBay keep their default false here, so Frame Relay and
     * Call items are disabled and getSubMenu returns only Agent, Routing, Bridge and Port.
     */
    public MenuHelperAR400(SnmpStack stack, int maxPortCount, int stapPortCount) {
        super(stack, maxPortCount);

        bridgePortCount = stapPortCount;
        // Unlike a false dot3Available in the full constructor, this form always includes Error
        // Statistics.
        dot3MibsAvailable = true;

        init();
    }

    /**
     * Sized by the base class's maximum port count; main Port menu entries and all popup entries
     * point to this object, which is not replaced after init.
     */
    private transient SnmpPort snmpPortBase = null;
    /**
     * Sized by the bridge port count and replaced by updateBridgePortCount, so entries registered
     * before a replacement keep pointing at the older object.
     */
    private transient SnmpPort snmpPortBridge = null;

    /**
     * 初期化処理を実行する。
     */

    protected void init() {
        // Both SnmpPort objects must exist before initBridgeMenu and initPortMenu run, because
        // those methods store the current references in functionManager; swapping the order would
        // store null.
        snmpPortBase = new SnmpPort(getMaxPortCount());
        snmpPortBridge = new SnmpPort(bridgePortCount);

        // Zero-filled, so every port starts with no bridge port until setBridgePortIfIndex is
        // called for it.
        brigePortIfIndexes = new int[getMaxPortCount()];

        initAgentMenu();
        initRoutingMenu();
        initBridgeMenu();
        initFrMenu();
        initCallMenu();
        initPortMenu();
    }

    /**
     * Agentメニューを初期化する。
     */
    protected void initAgentMenu() {
        setMenuLabel(menuAgent, "Agent");

        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentFileList, "File List");
        setMenuLabel(menuItemAgentConfigFile, "Config File Name");
        setMenuLabel(menuItemAgentTelnet, "Telnet");
        setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

        // Separators group System Info alone, then File List with Config File Name, then Telnet
        // with WEB Browser.
        menuAgent.add(menuItemAgentSystemInfo);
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

        // Dialog entries hold a class name, the method name "run" and an array of table or group
        // names; the Telnet and WEB Browser entries hold only a class name and method name, with
        // no arguments.
        functionManager.put(menuItemAgentSystemInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run", new String[] { "system.0" } });
        functionManager.put(menuItemAgentFileList, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "fileEntry" } });
        functionManager.put(menuItemAgentConfigFile, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run", new String[] { "configFile.0" } });
        functionManager.put(menuItemAgentTelnet, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "processTelnet" });
        functionManager.put(menuItemAgentWebBrowser, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "processWebBrowser" });
    }

    /**
     * Routingメニューを初期化する。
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

        // Each Routing item opens the same dialog class with one table or group name; no flag
        // disables any of them.
        functionManager.put(menuItemRoutingArp, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "atEntry" } });
        functionManager.put(menuItemRoutingAddress, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run", new String[] { "ipAddrTable" } });
        functionManager.put(menuItemRoutingRoute, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "ipRouteTable" } });
        functionManager.put(menuItemRoutingInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "ip.0" } });
        functionManager.put(menuItemRoutingICMP, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "icmp.0" } });
    }

    /**
     * Bridgeメニューを初期化する。
     */
    protected void initBridgeMenu() {
        setMenuLabel(menuBridge, "Bridge");

        setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
        setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
        setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemBridgePortInputOutput, "Statistics");

        menuBridge.add(menuItemBridgeDatabase);
        menuBridge.add(menuItemBridgeTimeInfo);
        menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
        menuBridge.add(menuItemBridgePortInputOutput);

        menuItemBridgeDatabase.addActionListener(this);
        menuItemBridgeTimeInfo.addActionListener(this);
        menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
        menuItemBridgePortInputOutput.addActionListener(this);

        // -1 stands in the port slot for main-menu entries, while popup entries built in
        // appendContextMenu carry the real port number.
        Integer port = new Integer(-1);

        // Items are registered even when they are disabled below, so enabling them later needs no
        // new registration except for the Statistics entry.
        functionManager.put(menuItemBridgeDatabase, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run", new String[] { "dot1dTpFdbTable" } });
        functionManager.put(menuItemBridgeTimeInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run", new String[] { "dot1dTp.0" } });
        functionManager.put(menuItemBridgeAgentSpanningTreeInfo, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dStp.0" } });
        // The entry holds the SnmpPort object that exists now. updateBridgePortCount replaces
        // this entry when it replaces snmpPortBridge.
        functionManager.put(menuItemBridgePortInputOutput, new Object[] { snmpPortBridge, "run", port,
                "dot1dTpPortEntry" });

        // With no bridge ports all four Bridge items are disabled but stay in the menu; only
        // updateBridgePortCount turns them on again.
        if (bridgePortCount == 0) {
            menuItemBridgeDatabase.setEnabled(false);
            menuItemBridgeTimeInfo.setEnabled(false);
            menuItemBridgeAgentSpanningTreeInfo.setEnabled(false);
            menuItemBridgePortInputOutput.setEnabled(false);
        }
    }

    /**
     * Frame Relayメニューを初期化する。
     */
    protected void initFrMenu() {
        setMenuLabel(menuFr, "Frame Relay");

        setMenuLabel(menuItemFrDlcmi, "DLCMI Info");
        setMenuLabel(menuItemFrCircuit, "Circuit Info");
        setMenuLabel(menuItemFrError, "Error Info");

        menuFr.add(menuItemFrDlcmi);
        menuFr.add(menuItemFrCircuit);
        menuFr.add(menuItemFrError);

        menuItemFrDlcmi.addActionListener(this);
        menuItemFrCircuit.addActionListener(this);
        menuItemFrError.addActionListener(this);

        functionManager.put(menuItemFrDlcmi, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "frDlcmiEntry" } });
        functionManager.put(menuItemFrCircuit, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "frCircuitEntry" } });
        functionManager.put(menuItemFrError, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "frErrEntry" } });

        // Example: frState true and frSupported false gives false || true, so all three items are
        // disabled; the menu is still shown when hasPICBay is true.
        if (!isFrameRelay || !frameRelaySupported) {
            menuItemFrDlcmi.setEnabled(false);
            menuItemFrCircuit.setEnabled(false);
            menuItemFrError.setEnabled(false);
        }
    }

    /**
     * Callメニューを初期化する。
     */
    protected void initCallMenu() {
        setMenuLabel(menuCall, "Call List");

        setMenuLabel(menuItemCallDetailInfo, "Detail Info");
        setMenuLabel(menuItemCallActiveCall, "Active Call");

        menuCall.add(menuItemCallDetailInfo);
        menuCall.add(menuItemCallActiveCall);

        menuItemCallDetailInfo.addActionListener(this);
        menuItemCallActiveCall.addActionListener(this);

        functionManager.put(menuItemCallDetailInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run", new String[] { "ccDetailsTable" } });
        functionManager.put(menuItemCallActiveCall, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run", new String[] { "ccActiveCallTable" } });

        // The three-argument constructor leaves hasISDN false, so both items are disabled in that
        // case.
        if (!hasISDN) {
            menuItemCallDetailInfo.setEnabled(false);
            menuItemCallActiveCall.setEnabled(false);
        }
    }

    /**
     * Portメニューを初期化する。
     */
    protected void initPortMenu() {
        setMenuLabel(menuPort, "Port");

        setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(menuItemPortPhyError, "Error Statistics");
        setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");

        // Order is Interface Info, then Error Statistics if dot3 MIBs are available, then Spanning
        // Tree Info, with no separators.
        menuPort.add(menuItemPortInterfaceInfo);

        // Without dot3 MIBs the item is neither added, listened to nor registered, although its
        // label is set above.
        if (dot3MibsAvailable) {
            menuPort.add(menuItemPortPhyError);
            menuItemPortPhyError.addActionListener(this);
            functionManager.put(menuItemPortPhyError, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                    "run", new String[] { "dot3StatsEntry" } });
        }

        menuPort.add(menuItemPortSpanningTreeInfo);

        menuItemPortInterfaceInfo.addActionListener(this);
        menuItemPortSpanningTreeInfo.addActionListener(this);

        Integer port = new Integer(-1);
        // Interface Info uses the all-port SnmpPort and Spanning Tree Info the bridge one; both
        // carry -1 as the port.
        functionManager.put(menuItemPortInterfaceInfo, new Object[] { snmpPortBase, "run", port, "ifEntry" });
        functionManager.put(menuItemPortSpanningTreeInfo, new Object[] { snmpPortBridge, "run", port,
                "dot1dStpPortEntry" });

        // Only Spanning Tree Info depends on bridge ports; Interface Info stays enabled.
        if (bridgePortCount == 0) {
            menuItemPortSpanningTreeInfo.setEnabled(false);
        }
    }

    /**
     * Bridge内ポート数を変更する。
     *
     * @param stapPortCount
     *            STAP Port Count
     */
    protected void updateBridgePortCount(int stapPortCount) {
        // Items are re-enabled only when the count goes from zero to nonzero; for example 0 to 4
        // re-enables them, while 4 to 6 or 4 to 0 leaves enabled states as they were.
        if ((bridgePortCount == 0) && (stapPortCount != 0)) {
            enableBridgeMenuItems();
        }

        // A new SnmpPort is created for the new count. The Bridge Statistics and Port Spanning Tree
        // entries are registered again with it; context menu entries keep the earlier object.
        snmpPortBridge = new SnmpPort(stapPortCount);
        // The new entries go under the same two main-menu item keys as before; popups appended
        // earlier still hold the older SnmpPort and their own bridge port numbers.
        Integer port = new Integer(-1);
        functionManager.put(menuItemBridgePortInputOutput, new Object[] { snmpPortBridge, "run", port,
                "dot1dTpPortEntry" });
        functionManager.put(menuItemPortSpanningTreeInfo, new Object[] { snmpPortBridge, "run", port,
                "dot1dStpPortEntry" });

        // Stored last, because the zero check above must read the previous count.
        bridgePortCount = stapPortCount;
    }

    /**
     * Bridge関連メニューを再有効化する
     */
    protected void enableBridgeMenuItems() {
        // These are the same five items that initBridgeMenu and initPortMenu disable when the
        // bridge port count is zero.
        menuItemBridgeDatabase.setEnabled(true);
        menuItemBridgeTimeInfo.setEnabled(true);
        menuItemBridgeAgentSpanningTreeInfo.setEnabled(true);
        menuItemBridgePortInputOutput.setEnabled(true);
        menuItemPortSpanningTreeInfo.setEnabled(true);
    }

    /**
     * ポート番号とブリッジの対応付けを設定する。
     *
     * @param port
     *            ポート番号
     * @param stapPort
     *            ブリッジポート番号
     */
    protected void setBridgePortIfIndex(int port, int stapPort) {
        // port is 1-based; 0, negative values and values above getMaxPortCount are ignored without
        // error. Example: port 3 with stapPort 2 stores 2 at index 2.
        if ((port > 0) && (port <= getMaxPortCount())) {
            // Must be called before appendContextMenu for this port, because the RJ45 popup copies
            // the value when it is built.
            brigePortIfIndexes[port - 1] = stapPort;
        }
    }

    /**
     * 表示可能なメニュー配列を返す。
     *
     * @return 表示可能なメニュー配列
     */
    public synchronized JMenu[] getSubMenu() {
        // A new array is built on each call, but the menus in it are the same shared instances.
        if (hasPICBay) {
            return new JMenu[] { menuAgent, menuRouting, menuBridge, menuFr, menuCall, menuPort };
        }

        return new JMenu[] { menuAgent, menuRouting, menuBridge, menuPort };
    }

    /**
     * RJ45ポート用コンテキストメニューを追加する。
     *
     * @param parts
     *            ポート
     * @param port
     *            ポート番号
     */
    private void appendContextMenuRJ45(PartsControl parts, int port) {
        // Items are appended to the popup that the parts object returns, after whatever it already
        // holds.
        final JPopupMenu pum = parts.getPopupMenu();

        final JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
        final JMenuItem contextMenuItemPortPhyError = new JMenuItem();
        final JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();

        setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
        setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");

        pum.add(contextMenuItemPortInterfaceInfo);
        // Error Statistics is added and registered only with dot3 MIBs, matching the Port menu.
        if (dot3MibsAvailable) {
            pum.add(contextMenuItemPortPhyError);
            contextMenuItemPortPhyError.addActionListener(this);
        }
        pum.add(contextMenuItemPortSpanningTreeInfo);

        contextMenuItemPortInterfaceInfo.addActionListener(this);
        contextMenuItemPortSpanningTreeInfo.addActionListener(this);

        // Unlike the main menu's -1, these entries carry the actual port number.
        Integer portInteger = new Integer(port);
        functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] { snmpPortBase, "run", portInteger,
                "ifEntry" });
        if (dot3MibsAvailable) {
            functionManager.put(contextMenuItemPortPhyError, new Object[] { snmpPortBase, "run", portInteger,
                    "dot3StatsEntry" });
        }
        // The bridge port number and the current snmpPortBridge are captured now, so later
        // setBridgePortIfIndex or updateBridgePortCount calls do not change this entry; port
        // outside 1 to the maximum port count makes this array lookup throw.
        functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[] { snmpPortBridge, "run",
                new Integer(brigePortIfIndexes[port - 1]), "dot1dStpPortEntry" });

        // Example: port 5 never mapped keeps 0 at index 4, so its Spanning Tree Info item is
        // disabled.
        if (brigePortIfIndexes[port - 1] == 0) {
            contextMenuItemPortSpanningTreeInfo.setEnabled(false);
        }
    }

    /**
     * Switchポート用コンテキストメニューを追加する。
     *
     * @param parts
     *            ポート
     * @param port
     *            ポート番号
     */
    public void appendContextMenuSwitch(PartsControl parts, int port) {
        // Switch popups get Utilization, a separator, Interface Info, optional Error Statistics,
        // another separator, then Enable and Disable; every entry uses the all-port SnmpPort with
        // the real port number.
        final JPopupMenu pum = parts.getPopupMenu();

        final JMenuItem contextMenuItemPortUtilization = new JMenuItem();
        final JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
        final JMenuItem contextMenuItemPortPhyError = new JMenuItem();
        final JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
        final JMenuItem contextMenuItemPortEnable = new JMenuItem();
        final JMenuItem contextMenuItemPortDisable = new JMenuItem();

        setMenuLabel(contextMenuItemPortUtilization, "Utilization");
        setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
        setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(contextMenuItemPortEnable, "Enable");
        setMenuLabel(contextMenuItemPortDisable, "Disable");

        // Boxed once and shared by every entry registered in this popup.
        Integer portInteger = new Integer(port);

        pum.add(contextMenuItemPortUtilization);
        pum.addSeparator();
        pum.add(contextMenuItemPortInterfaceInfo);

        if (dot3MibsAvailable) {
            pum.add(contextMenuItemPortPhyError);
            contextMenuItemPortPhyError.addActionListener(this);
            functionManager.put(contextMenuItemPortPhyError, new Object[] { snmpPortBase, "run", portInteger,
                    "dot3StatsEntry" });
        }

        pum.addSeparator();
        pum.add(contextMenuItemPortEnable);
        pum.add(contextMenuItemPortDisable);

        contextMenuItemPortUtilization.addActionListener(this);
        contextMenuItemPortInterfaceInfo.addActionListener(this);
        contextMenuItemPortEnable.addActionListener(this);
        contextMenuItemPortDisable.addActionListener(this);

        functionManager.put(contextMenuItemPortUtilization, new Object[] { snmpPortBase, "run", portInteger,
                "utilization" });
        functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] { snmpPortBase, "run", portInteger,
                "ifEntry" });
        // Enable and Disable call "snmpSet" on ifAdminStatus with the base class's PORT_UP and
        // PORT_DOWN values, where the viewing items call "run".
        functionManager.put(contextMenuItemPortEnable, new Object[] { snmpPortBase, "snmpSet", portInteger,
                "ifAdminStatus", MenuHelperBase.PORT_UP });
        functionManager.put(contextMenuItemPortDisable, new Object[] { snmpPortBase, "snmpSet", portInteger,
                "ifAdminStatus", MenuHelperBase.PORT_DOWN });
    }

    /**
     * ISDNポート用コンテキストメニューを追加する。
     *
     * @param parts
     *            ポート
     * @param port
     *            ポート番号
     */
    private void appendContextMenuISDN(PartsControl parts, int port) {
        // ISDN and SYNC ports get only Interface Info, read through the all-port SnmpPort with the
        // real port number.
        final JPopupMenu pum = parts.getPopupMenu();
        final JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();

        setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");

        pum.add(contextMenuItemPortInterfaceInfo);

        contextMenuItemPortInterfaceInfo.addActionListener(this);

        Integer portInteger = new Integer(port);
        functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] { snmpPortBase, "run", portInteger,
                "ifEntry" });
    }

    /**
     * コンテキストメニューを追加する。
     *
     * @param parts
     *            見た目クラス
     * @param port
     *            ポート番号
     */
    public void appendContextMenu(PartsControl parts, int port) {
        // The part's type is checked first and its ID only inside or after the type checks, so an
        // RJ45, AUI or SYNC part never reaches the ID-only branches at the end.
        int id = parts.getPartsID();

        // パーツの種類とパーツIDでメニューの種類を決める
        if ((parts instanceof PartsRJ45)) {
            // An RJ45 part with PID_ISDN or PID_SWITCH gets that popup; any other RJ45 ID gets the
            // RJ45 popup.
            if (id == PID_ISDN) {
                appendContextMenuISDN(parts, port);
            } else if (id == PID_SWITCH) {
                appendContextMenuSwitch(parts, port);
            } else {
                appendContextMenuRJ45(parts, port);
            }
        } else if ((parts instanceof PartsAUI)) {
            // AUI parts share the RJ45 popup, so they also need a port between 1 and the maximum
            // port count and any bridge mapping set beforehand.
            appendContextMenuRJ45(parts, port);
        } else if ((parts instanceof PartsSYNC)) {
            // SYNC parts get only Interface Info, whatever their ID.
            appendContextMenuISDN(parts, port);
        } else if (id == PID_ISDN) {
            // Parts of other types fall back to their ID; if it is neither PID_ISDN nor
            // PID_SWITCH, nothing is added.
            appendContextMenuISDN(parts, port);
        } else if (id == PID_SWITCH) {
            appendContextMenuSwitch(parts, port);
        }
    }

    /**
     * コンテキストメニューを追加する。
     *
     * @param parts
     *            見た目クラス
     */
    public void appendContextMenu(PartsControl parts) {
        // Handles parts with no port number; only RS232C parts or parts with PID_CONSOLE get
        // items, and others are left unchanged.
        int id = parts.getPartsID();

        if ((parts instanceof PartsRS232C) || id == PID_CONSOLE) {
            final JPopupMenu pum = parts.getPopupMenu();
            final JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            final JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

            pum.add(contextMenuItemAgentTelnet);
            pum.add(contextMenuItemAgentWebBrowser);

            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);

            // These entries name the same class and methods as the Agent menu's Telnet and WEB
            // Browser items, so both routes lead to the same actions.
            functionManager.put(contextMenuItemAgentTelnet, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
            functionManager.put(contextMenuItemAgentWebBrowser, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
        }
    }
}
