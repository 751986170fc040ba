/*
 * Builds the Swing menus and part popup menus for one stack member (slot) of a switch and ties
 * each menu item to an SNMP dialog, an SNMP set or a telnet/browser action by storing an entry in
 * functionManager keyed by that item. Each constructor stores the per-instance interface index and
 * control flag, then overwrites the static FDB fields. It then calls init, which creates the two
 * SnmpPort targets before building the Agent, Routing, Bridge and Port menus. A master or
 * non-stacked instance hands out its four top-level menus through getSubMenu. A slave instance
 * keeps its slot-specific items detached and grafts them into the master's Bridge and Port menus
 * through appendSubMenu, finding the right submenus by comparing label text. The appendContextMenu
 * overloads add items to a switch part's own popup, using the selected port number where the menus
 * use -1.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsGBIC;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsPower;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.FdbActionHandlerStack;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class MenuHelperSwitchBlade extends MenuHelperBase {
    /**
     * Used as the argument of the Standard View dialog and as the table name for both
     * FdbActionHandlerStack handlers, so all three FDB views read the same table.
     */
    private static final String FDBTABLE = "dot1dTpFdbTable";
    /**
     * Static, so every constructor replaces it with a handler for its own slot. The All Ports item
     * wired in initBridgeMenu keeps a reference to the object current at that moment, so each
     * instance's item holds the handler built by its own constructor.
     */
    private static FdbActionHandlerStack fdbActionHandlerStack; // スタック全体のＦＤＢ表
    /**
     * These two statics are shared by all instances and hold the values of the most recently
     * constructed one; they are read only while that constructor builds the handler and runs
     * initBridgeMenu.
     */
    private static int slotMaxPortCount; // スロット毎の最大ポート数
    private static int slotNumber; // スロット番号 ... snmpStack.getStackNumber()

    /**
     * Compared with getPartsID in appendContextMenu(PartsControl), so a part is matched by its ID
     * even when its class is not PartsRS232C or PartsPower.
     */
    public static final int PID_RS232C = 100;
    public static final int PID_POWER = 101;
    // SNMP Value

    public static final Long AT_SWITCH_RESET_WARM =
        new Long(1);
    public static final Long AT_SWITCH_RESET_COLD =
        new Long(2);
    /**
     * Each instance builds its own set of these in init. Fields ending in Stack are the
     * slot-specific leaf items, which a slave grafts into a master's submenus. The plain JMenu
     * containers are attached only by a master or non-stacked instance.
     */
    JMenu menuAgent = new JMenu();
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    JMenuItem menuItemAgentFileList = new JMenuItem();
    JMenuItem menuItemAgentConfigFile = new JMenuItem();
    JMenuItem menuItemAgentBoardsInfo = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();
    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    JMenu menuRouting = new JMenu();
    JMenuItem menuItemRoutingArp = new JMenuItem();
    JMenuItem menuItemRoutingAddress = new JMenuItem();
    JMenuItem menuItemRoutingRoute = new JMenuItem();
    JMenuItem menuItemRoutingInfo = new JMenuItem();
    JMenuItem menuItemRoutingICMP = new JMenuItem();

    JMenu menuBridge = new JMenu();
    JMenu menuItemBridgeDatabase = new JMenu();
    JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
    JMenu menuItemBridgeDatabaseEnhancedView = new JMenu();
    JMenuItem menuItemBridgeDatabaseEnhancedViewStack = new JMenuItem();
    JMenuItem menuItemBridgeDatabaseEnhancedViewAll = new JMenuItem();
    JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
    JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
    JMenu menuBridgePortInputOutput = new JMenu();
    JMenuItem menuItemBridgePortInputOutputStack = new JMenuItem();

    JMenu menuPort = new JMenu();
    JMenu menuPortUtilization = new JMenu();
    JMenuItem menuItemPortUtilizationStack = new JMenuItem();
    JMenu menuPortInterfaceInfo = new JMenu();
    JMenuItem menuItemPortInterfaceInfoStack = new JMenuItem();
    JMenu menuPortMultiBcastInfo = new JMenu();
    JMenuItem menuItemPortMultiBcastInfoStack = new JMenuItem();
    JMenu menuPortPhyErrorInfo = new JMenu();
    JMenuItem menuItemPortPhyErrorInfoStack = new JMenuItem();
    JMenu menuPortSpanningTreeInfo = new JMenu();
    JMenuItem menuItemPortSpanningTreeInfoStack = new JMenuItem();
    JMenu menuPortEnable = new JMenu();
    JMenuItem menuItemPortEnableStack = new JMenuItem();
    JMenu menuPortDisable = new JMenu();
    JMenuItem menuItemPortDisableStack = new JMenuItem();

    /**
     * Base index for the interface-side SnmpPort created in init; the Bridge and Port entries that
     * use that target are bound to it.
     */
    private int portIfIndex;
    /**
     * Read by initPortMenu during init and later by the append methods. A constructor must
     * therefore assign it before calling init, and changing it afterwards does not rebuild menus
     * that have already been built.
     */
    private boolean isControl = false;
    // ----------------------------------------------------------------------
    // コンストラクタ
    // ----------------------------------------------------------------------
    public MenuHelperSwitchBlade(SnmpStack snmpStack,
        int maxPortCount, int portIfIndex) {
        super(snmpStack, maxPortCount);
        this.portIfIndex = portIfIndex;
        // The slot number and port count must be stored before the FDB handler is built from them.
        // The handler must exist before init, because initBridgeMenu registers it as a listener.
        slotNumber = snmpStack.getStackNumber();
        slotMaxPortCount = maxPortCount;
        fdbActionHandlerStack = new FdbActionHandlerStack(FDBTABLE, slotNumber, slotMaxPortCount);
        init();
    } // MenuHelperSwitchBlade

    // ----------------------------------------------------------------------
    // コンストラクタ
    // ----------------------------------------------------------------------
    public MenuHelperSwitchBlade(SnmpStack snmpStack,
        int maxPortCount, int portIfIndex, boolean isControl) {
        // This constructor sets the static FDB fields for this slot, as the three-argument one
        // does. It also passes isControl, which removes the Spanning Tree, Enable and Disable
        // entries and the whole bridge append.
        super(snmpStack, maxPortCount);
        this.portIfIndex = portIfIndex;
        // Assigned before init, unlike in the three-argument constructor, where the field
        // initializer leaves it false and every port item is built.
        this.isControl = isControl;
        slotNumber = snmpStack.getStackNumber();
        slotMaxPortCount = maxPortCount;
        fdbActionHandlerStack = new FdbActionHandlerStack(FDBTABLE, slotNumber, slotMaxPortCount);
        init();
    } // MenuHelperSwitchBlade
    // ----------------------------------------------------------------------
    // スタック番号を指定して対応スロット情報を取り出す。
    // ----------------------------------------------------------------------
    protected String getSlotLabel() {
        // The key is one-based: stack number 0 gives the resource key Slot.1, and stack number 3
        // gives Slot.4.
        return getString("Slot." + String.valueOf(getStackNumber() + 1));
    } // getSlotLabel

    // ----------------------------------------------------------------------
    // 変数定義
    // ----------------------------------------------------------------------
    transient private SnmpPort snmpPortIfIndex = null;
    /**
     * Both are null until init runs. initBridgeMenu and initPortMenu store these objects inside
     * functionManager entries, so they have to exist before those methods run. transient keeps
     * them out of Java serialization.
     */
    transient private SnmpPort snmpPortBridgeIndex = null;

    // ----------------------------------------------------------------------
    // 初期化処理
    // ----------------------------------------------------------------------
    protected void init() {
        // The bridge-side base is 0x100 times (stack number + 1): stack 0 gives 256 and stack 2
        // gives 768. The interface side uses the portIfIndex passed to the constructor unchanged.
        int stackNumber = getStackNumber();
        // if Index用
        snmpPortIfIndex = new SnmpPort(getMaxPortCount(), portIfIndex);
        // bridge Index用
        snmpPortBridgeIndex = new SnmpPort(getMaxPortCount(), 0x100 * (stackNumber + 1));

        // The four builders are independent of one another, but the Bridge and Port builders must
        // come after the SnmpPort fields above are set.
        initAgentMenu();
        initRoutingMenu();
        initBridgeMenu();
        initPortMenu();
    } // init

    // ----------------------------------------------------------------------
    // エージェントメニュー初期化処理
    // ----------------------------------------------------------------------
    protected void initAgentMenu() {
        // ラベル作成
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentFileList, "File List");
        setMenuLabel(menuItemAgentConfigFile, "Config File Name");
        setMenuLabel(menuItemAgentBoardsInfo, "Boards Info");
        setMenuLabel(menuItemAgentTelnet, "Telnet");
        setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

        // メニュー階層組込
        menuAgent.add(menuItemAgentSystemInfo);
        // Separators only group the items visually; the order here sets the order the user sees.
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentFileList);
        menuAgent.add(menuItemAgentConfigFile);
        menuAgent.add(menuItemAgentBoardsInfo);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);

        // イベント処理組込
        menuItemAgentSystemInfo.addActionListener(this);
        // Each item registered with this as listener also gets a functionManager entry keyed by
        // the same item object. An entry holds a target class name, a method name and a String
        // array naming the SNMP object or table to show, such as system.0 for System Info.
        menuItemAgentFileList.addActionListener(this);
        menuItemAgentConfigFile.addActionListener(this);
        menuItemAgentBoardsInfo.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);

        // イベントコマンドチェーン登録
        functionManager.put(
            menuItemAgentSystemInfo,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] { "system.0" }
            }
        );
        functionManager.put(
            menuItemAgentFileList,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] { "fileEntry" }
            }
        );
        functionManager.put(
            menuItemAgentConfigFile,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] { "configFile.0" }
            }
        );
        functionManager.put(
            menuItemAgentBoardsInfo,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] { "arBoardEntry" }
            }
        );
        // The Telnet and WEB Browser entries carry no argument array, only the SnmpAccess class
        // name and method name. The RS232C popup in appendContextMenu registers the same pair.
        functionManager.put(
            menuItemAgentTelnet,
            new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "processTelnet"
            }
        );
        functionManager.put(
            menuItemAgentWebBrowser,
            new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "processWebBrowser"
            }
        );
    } // initAgentMenu

    // ----------------------------------------------------------------------
    // ルーティングテーブルメニュー初期化処理
    // ----------------------------------------------------------------------
    protected void initRoutingMenu() {
        // ラベル作成
        setMenuLabel(menuRouting, "Routing");
        setMenuLabel(menuItemRoutingArp, "ARP Table");
        setMenuLabel(menuItemRoutingAddress, "Address Table");
        setMenuLabel(menuItemRoutingRoute, "Route Table");
        setMenuLabel(menuItemRoutingInfo, "IP Statistics");
        setMenuLabel(menuItemRoutingICMP, "ICMP Statistics");

        // メニュー階層組込
        menuRouting.add(menuItemRoutingArp);
        menuRouting.add(menuItemRoutingAddress);
        menuRouting.add(menuItemRoutingRoute);
        menuRouting.addSeparator();
        menuRouting.add(menuItemRoutingInfo);
        menuRouting.add(menuItemRoutingICMP);

        // イベント処理組込
        menuItemRoutingArp.addActionListener(this);
        // Same pattern as the Agent menu. The ARP, address and route items name MIB-II tables, and
        // the two statistics items name the ip and icmp scalar groups with instance suffix .0.
        menuItemRoutingAddress.addActionListener(this);
        menuItemRoutingRoute.addActionListener(this);
        menuItemRoutingInfo.addActionListener(this);
        menuItemRoutingICMP.addActionListener(this);

        // イベントコマンドチェーン登録
        functionManager.put(
            menuItemRoutingArp,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] { "ipNetToMediaTable" }
            }
        );
        functionManager.put(
            menuItemRoutingAddress,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] { "ipAddrTable" }
            }
        );
        functionManager.put(
            menuItemRoutingRoute,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] { "ipRouteTable" }
            }
        );
        functionManager.put(
            menuItemRoutingInfo,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] { "ip.0" }
            }
        );
        functionManager.put(
            menuItemRoutingICMP,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] { "icmp.0" }
            }
        );
    } // initRoutingMenu

    // ----------------------------------------------------------------------
    // ブリッジメニュー初期化処理
    // ----------------------------------------------------------------------
    protected void initBridgeMenu() {
        // -1 marks a whole-stack dialog rather than a single port; appendContextMenu passes the
        // clicked port number in this position instead.
        Integer port = new Integer(-1);

        // FDBメニュー ラベル作成
        setMenuLabel(menuBridge, "Bridge");
        // The append methods later find the Bridge menu and its Forwarding Database, Enhanced View
        // and Statistics submenus by comparing this text. The labels must therefore come out
        // identical in every instance.
        setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
        setMenuLabel(menuItemBridgeDatabaseStandardView, "Standard View");

        // メニュー階層 組込
        menuBridge.add(menuItemBridgeDatabase);
        menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
        // Without stacking, Enhanced View is a single leaf item. In stacked mode it becomes a
        // submenu that holds All Ports of All Slots and this slot's item, and the item gets a
        // per-slot label from setMenuSlotLabel instead of a fixed one.
        if (isNoStack()) {
            setMenuLabel(menuItemBridgeDatabaseEnhancedViewStack, "Enhanced View");
            menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedViewStack);
        } else {
            setMenuLabel(menuItemBridgeDatabaseEnhancedView, "Enhanced View");
            setMenuLabel(menuItemBridgeDatabaseEnhancedViewAll, "All Ports of All Slots");
            setMenuSlotLabel(menuItemBridgeDatabaseEnhancedViewStack, false);
            menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
            menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewAll);
            menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewStack);
        }

        // イベント処理組込
        menuItemBridgeDatabaseStandardView.addActionListener(this);
        // The All item listens to the static handler built with this slot's number. The slot item
        // below gets a fresh handler built without a slot number, and neither item has a
        // functionManager entry.
        menuItemBridgeDatabaseEnhancedViewAll.addActionListener(fdbActionHandlerStack);
        menuItemBridgeDatabaseEnhancedViewStack.addActionListener(
            new FdbActionHandlerStack(FDBTABLE, slotMaxPortCount));

        // イベントコマンドチェーン登録
        functionManager.put(
            menuItemBridgeDatabaseStandardView,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] { FDBTABLE }
            }
        );

        // Aging Time メニュー ラベル作成
        // Spanning Tree メニュー ラベル作成
        setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
        setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
        // Statistics follows the same split as Enhanced View: a flat leaf without stacking, or a
        // Statistics submenu holding a slot-labelled item in stacked mode.
        if (isNoStack()) {
            setMenuLabel(menuItemBridgePortInputOutputStack, "Statistics");
        } else {
            setMenuLabel(menuBridgePortInputOutput, "Statistics");
            setMenuSlotLabel(menuItemBridgePortInputOutputStack, false);
        }

        // メニュー階層 組込
        menuBridge.add(menuItemBridgeTimeInfo);
        menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
        // A slave attaches neither the Statistics submenu nor its item here; appendBridgeSubMenu
        // later moves the slave's item into the master's Statistics submenu.
        if (isNoStack()) {
            menuBridge.add(menuItemBridgePortInputOutputStack);
        } else if (isMasterStack()) {
            menuBridge.add(menuBridgePortInputOutput);
            menuBridgePortInputOutput.add(menuItemBridgePortInputOutputStack);
        }

        // イベント処理組込
        menuItemBridgeTimeInfo.addActionListener(this);
        menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
        // Registered whether or not the item is attached yet, so a slave's item already works once
        // it is grafted into the master's menu. Its entry targets the bridge-side SnmpPort object
        // rather than a class name, and passes port -1 and the dot1dTpPortEntry table.
        menuItemBridgePortInputOutputStack.addActionListener(this);
        // イベントコマンドチェーン登録
        functionManager.put(
            menuItemBridgeTimeInfo,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] { "dot1dTp.0" }
            }
        );
        functionManager.put(
            menuItemBridgeAgentSpanningTreeInfo,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] { "dot1dStp.0" }
            }
        );

        // ポートの入出力統計ダイアログ表示
        functionManager.put(
            menuItemBridgePortInputOutputStack,
            new Object[] {
                snmpPortBridgeIndex,
                "run",
                port,
                "dot1dTpPortEntry"
            }
        );
    } // initBridgeMenu

    // ----------------------------------------------------------------------
    // ポートメニュー初期化処理
    // ----------------------------------------------------------------------
    protected void initPortMenu() {
        // The text is resolved through setMenuLabel, and appendPortSubMenu compares against the
        // resulting menuPort text.
        String label = "Port";

        // ラベル作成
        setMenuLabel(menuPort, label);

        // Without stacking, every port action is a flat leaf of the Port menu. With isControl,
        // Spanning Tree Info, Enable and Disable are neither labelled nor added.
        if (isNoStack()) {
            setMenuLabel(menuItemPortUtilizationStack, "Utilization");
            setMenuLabel(menuItemPortInterfaceInfoStack, "Interface Info");
            setMenuLabel(menuItemPortMultiBcastInfoStack, "Detail Info");
            setMenuLabel(menuItemPortPhyErrorInfoStack, "Error Statistics");
            if (! isControl) {
                setMenuLabel(menuItemPortSpanningTreeInfoStack, "Spanning Tree Info");
            }
            if (! isControl) {
                setMenuLabel(menuItemPortEnableStack, "Enable");
                setMenuLabel(menuItemPortDisableStack, "Disable");
            }
            // メニュー階層組込
            menuPort.add(menuItemPortUtilizationStack);
            menuPort.addSeparator();
            menuPort.add(menuItemPortInterfaceInfoStack);
            menuPort.add(menuItemPortMultiBcastInfoStack);
            menuPort.add(menuItemPortPhyErrorInfoStack);
            if (! isControl) {
                menuPort.add(menuItemPortSpanningTreeInfoStack);
            }
            if (! isControl) {
                menuPort.addSeparator();
                menuPort.add(menuItemPortEnableStack);
                menuPort.add(menuItemPortDisableStack);
            }
        } else {
            // In stacked mode each action becomes a submenu holding this slot's item. Labels are
            // set on every instance, including slaves, because appendPortSubMenu matches the
            // master's submenus against this instance's own submenu text.
            setMenuLabel(menuPortUtilization, "Utilization");
            setMenuSlotLabel(menuItemPortUtilizationStack, false);
            setMenuLabel(menuPortInterfaceInfo, "Interface Info");
            setMenuSlotLabel(menuItemPortInterfaceInfoStack, false);
            setMenuLabel(menuPortMultiBcastInfo, "Detail Info");
            setMenuSlotLabel(menuItemPortMultiBcastInfoStack, false);
            setMenuLabel(menuPortPhyErrorInfo, "Error Statistics");
            setMenuSlotLabel(menuItemPortPhyErrorInfoStack, false);
            if (! isControl) {
                setMenuLabel(menuPortSpanningTreeInfo, "Spanning Tree Info");
                setMenuSlotLabel(menuItemPortSpanningTreeInfoStack, false);
            }
            if (! isControl) {
                setMenuLabel(menuPortEnable, "Enable");
                setMenuSlotLabel(menuItemPortEnableStack, false);
                setMenuLabel(menuPortDisable, "Disable");
                setMenuSlotLabel(menuItemPortDisableStack, false);
            }
            // メニュー階層組込
            if (isMasterStack()) {
                // Only a master attaches the submenus and its own slot items beneath them. A slave
                // leaves its Stack items detached until appendPortSubMenu inserts them into the
                // master's submenus with the same labels.
                menuPort.add(menuPortUtilization);
                menuPort.addSeparator();
                menuPort.add(menuPortInterfaceInfo);
                menuPort.add(menuPortMultiBcastInfo);
                menuPort.add(menuPortPhyErrorInfo);
                if (! isControl) {
                    menuPort.add(menuPortSpanningTreeInfo);
                }
                if (! isControl) {
                    menuPort.addSeparator();
                    menuPort.add(menuPortEnable);
                    menuPort.add(menuPortDisable);
                }
                menuPortUtilization.add(menuItemPortUtilizationStack);
                menuPortInterfaceInfo.add(menuItemPortInterfaceInfoStack);
                menuPortMultiBcastInfo.add(menuItemPortMultiBcastInfoStack);
                menuPortPhyErrorInfo.add(menuItemPortPhyErrorInfoStack);
                if (! isControl) {
                    menuPortSpanningTreeInfo.add(menuItemPortSpanningTreeInfoStack);
                }
                if (! isControl) {
                    menuPortEnable.add(menuItemPortEnableStack);
                    menuPortDisable.add(menuItemPortDisableStack);
                }
            }
        }
        // イベント処理組込
        menuItemPortUtilizationStack.addActionListener(this);
        // Listeners and entries are registered for master and slave alike. The isControl checks
        // match the ones above, so no entry is created for an item that was never built.
        menuItemPortInterfaceInfoStack.addActionListener(this);
        menuItemPortMultiBcastInfoStack.addActionListener(this);
        menuItemPortPhyErrorInfoStack.addActionListener(this);
        if (! isControl) {
            menuItemPortSpanningTreeInfoStack.addActionListener(this);
        }
        if (! isControl) {
            menuItemPortEnableStack.addActionListener(this);
            menuItemPortDisableStack.addActionListener(this);
        }

        // スタックダイアログの場合はPortIndex=-1
        Integer port = new Integer(-1);
        // イベントコマンドチェーン登録
        functionManager.put(
            menuItemPortUtilizationStack,
            new Object[] {
                snmpPortIfIndex,
                "run",
                port,
                "utilization"
            }
        );
        // Port entries call run on the interface-side SnmpPort with port -1 and a table name:
        // ifEntry here, ifXEntry and dot3StatsEntry next. The Spanning Tree entry below switches
        // to the bridge-side SnmpPort built from the stack number.
        functionManager.put(
            menuItemPortInterfaceInfoStack,
            new Object[] {
                snmpPortIfIndex,
                "run",
                port,
                "ifEntry"
            }
        );
        functionManager.put(
            menuItemPortMultiBcastInfoStack,
            new Object[] {
                snmpPortIfIndex,
                "run",
                port,
                "ifXEntry"
            }
        );
        functionManager.put(
            menuItemPortPhyErrorInfoStack,
            new Object[] {
                snmpPortIfIndex,
                "run",
                port,
                "dot3StatsEntry"
            }
        );
        if (! isControl) {
            functionManager.put(
                menuItemPortSpanningTreeInfoStack,
                new Object[] {
                    snmpPortBridgeIndex,
                    "run",
                    port,
                    "dot1dStpPortEntry"
                }
            );
        }
        if (! isControl) {
            // Enable and Disable call snmpSet on ifAdminStatus with the PORT_UP or PORT_DOWN value
            // from the base class, again with port -1 for the whole stack.
            functionManager.put(
                menuItemPortEnableStack,
                new Object[] {
                    snmpPortIfIndex,
                    "snmpSet",
                    port,
                    "ifAdminStatus",
                    PORT_UP
                }
            );
            functionManager.put(
                menuItemPortDisableStack,
                new Object[] {
                    snmpPortIfIndex,
                    "snmpSet",
                    port,
                    "ifAdminStatus",
                    PORT_DOWN
                }
            );
        }
    } // initPortMenu

    // ----------------------------------------------------------------------
    // メニューにスロットサブメニューを追加
    // ----------------------------------------------------------------------
    public synchronized JMenu[] getSubMenu() {
        // Returns the four top-level menus only when the slot has ports and is a master or
        // non-stacked instance. A slave, or any instance with a port count of 0 or less, gets null
        // and contributes only through appendSubMenu.
        if ((getMaxPortCount() > 0) &&
            (isMasterStack() || isNoStack())
            ) {
            return new JMenu[] { menuAgent, menuRouting, menuBridge, menuPort };
        }
        return null;
    } // getSubMenu

    // ----------------------------------------------------------------------
    // メニューにサブメニューを追加
    // ----------------------------------------------------------------------
    public void appendSubMenu(JMenu menu) {
        // Acts only for a slave with ports. The caller can pass every menu of the master in turn,
        // because each appender returns at once unless the menu's text equals its own Bridge or
        // Port label.
        if (getMaxPortCount() > 0 && isSlaveStack()) {
            appendBridgeSubMenu(menu);
            appendPortSubMenu(menu);
        }
    } // appendSubMenu

    protected void appendBridgeSubMenu(JMenu menu) {
        if (isControl) { return; }
        // Matching is by displayed text alone. A Bridge menu built with a different resource text
        // would be skipped without error.
        String menuLabel = menu.getText();
        if (! menuLabel.equals(menuBridge.getText())) { return; }
        // Only direct children that are JMenu are examined; plain items and separators are passed
        // over.
        Component[] menuItems = menu.getMenuComponents();
        for (int i = 0; i < menuItems.length; i++) {
            if  (menuItems[i] instanceof JMenu) {
                JMenuItem menuItem = (JMenu)menuItems[i];
                String label = menuItem.getText();
                // Puts this slave's Statistics item under the master's Statistics submenu, next to
                // the master's own slot item.
                if (label.equals(menuBridgePortInputOutput.getText())) {
                    menuItem.add(menuItemBridgePortInputOutputStack);
                }
                // The Enhanced View submenu sits one level deeper, under Forwarding Database, so
                // its children are searched in a second loop.
                if (label.equals(menuItemBridgeDatabase.getText())) {
                    JMenu menuItemMenu = (JMenu)menuItems[i];
                    Component[] menuItemsOfMenuItem = menuItemMenu.getMenuComponents();
                    for (int j = 0; j < menuItemsOfMenuItem.length; j++) {
                        if (menuItemsOfMenuItem[j] instanceof JMenu) {
                            JMenuItem menuItemOfMenuItem = (JMenu)menuItemsOfMenuItem[j];
                            String labelOfMenuItem = menuItemOfMenuItem.getText();
                            // Adds this slave's Enhanced View slot item beside the master's All
                            // Ports and slot items.
                            if (labelOfMenuItem.equals(menuItemBridgeDatabaseEnhancedView.getText())) {
                                menuItemOfMenuItem.add(menuItemBridgeDatabaseEnhancedViewStack);
                            }
                        }
                    }
                }
            }
        }
    } // appendBridgeSubMenu

    protected void appendPortSubMenu(JMenu menu) {
        String menuLabel = menu.getText();
        // Returns unless the menu is the master's Port menu, matched by text as in
        // appendBridgeSubMenu.
        if (! menuLabel.equals(menuPort.getText())) { return; }
        Component[] menuItems = menu.getMenuComponents();
        for (int i = 0; i < menuItems.length; i++) {
            if  (menuItems[i] instanceof JMenu) {
                JMenuItem menuItem = (JMenu)menuItems[i];
                String label = menuItem.getText();
                // Each submenu label selects exactly one of this slave's items. A label that
                // matches none leaves that submenu unchanged.
                if (label.equals(menuPortUtilization.getText())) {
                    menuItem.add(menuItemPortUtilizationStack);
                } else if (label.equals(menuPortInterfaceInfo.getText())) {
                    menuItem.add(menuItemPortInterfaceInfoStack);
                } else if (label.equals(menuPortMultiBcastInfo.getText())) {
                    menuItem.add(menuItemPortMultiBcastInfoStack);
                } else if (label.equals(menuPortPhyErrorInfo.getText())) {
                    menuItem.add(menuItemPortPhyErrorInfoStack);
                } else if (label.equals(menuPortSpanningTreeInfo.getText())) {
                    menuItem.add(menuItemPortSpanningTreeInfoStack);
                } else if (label.equals(menuPortEnable.getText())) {
                    menuItem.add(menuItemPortEnableStack);
                } else if (label.equals(menuPortDisable.getText())) {
                    menuItem.add(menuItemPortDisableStack);
                }
            }
        }
    } // appendPortSubMenu

    // ----------------------------------------------------------------------
    // スイッチ上パーツからポップアップメニュー項目を追加
    // ----------------------------------------------------------------------
    public void appendContextMenu(PartsControl control, int selectPort) {
        // Only the four port connector part types get port actions. Any other part, including
        // null, leaves the popup untouched.
        if ((control instanceof PartsRJ45) ||
            (control instanceof PartsFoil) ||
            (control instanceof PartsGBIC) ||
            (control instanceof PartsMTRJ)
            ) {
            // The items are added to the part's own popup, and every call creates fresh items, so
            // calling this twice for one part appends a second set.
            JPopupMenu popupMenu = control.getPopupMenu();

            // メニュー作成
            // Utilization
            // Interface Info
            // Detail Info
            // Error Statistics
            // Spanning Tree Info
            // Enable
            // Disable
            JMenuItem contextMenuItemPortUtilization = new JMenuItem();
            JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
            JMenuItem contextMenuItemPortMultiBcastInfo = new JMenuItem();
            JMenuItem contextMenuItemPortPhyErrorInfo = new JMenuItem();
            JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
            JMenuItem contextMenuItemPortEnable = new JMenuItem();
            JMenuItem contextMenuItemPortDisable = new JMenuItem();

            // ラベル作成
            setMenuLabel(contextMenuItemPortUtilization, "Utilization");
            setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
            setMenuLabel(contextMenuItemPortMultiBcastInfo, "Detail Info");
            setMenuLabel(contextMenuItemPortPhyErrorInfo, "Error Statistics");
            setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
            setMenuLabel(contextMenuItemPortEnable,"Enable");
            setMenuLabel(contextMenuItemPortDisable,"Disable");

            // メニュー階層組込
            popupMenu.add(contextMenuItemPortUtilization);
            popupMenu.addSeparator();
            popupMenu.add(contextMenuItemPortInterfaceInfo);
            popupMenu.add(contextMenuItemPortMultiBcastInfo);
            popupMenu.add(contextMenuItemPortPhyErrorInfo);
            // With isControl, the Spanning Tree, Enable and Disable items are still created and
            // labelled, but they are never added, wired or given entries.
            if (! isControl) {
                popupMenu.add(contextMenuItemPortSpanningTreeInfo);
            }
            if (! isControl) {
                popupMenu.addSeparator();
                popupMenu.add(contextMenuItemPortEnable);
                popupMenu.add(contextMenuItemPortDisable);
            }

            // イベント処理組込
            contextMenuItemPortUtilization.addActionListener(this);
            contextMenuItemPortInterfaceInfo.addActionListener(this);
            contextMenuItemPortMultiBcastInfo.addActionListener(this);
            contextMenuItemPortPhyErrorInfo.addActionListener(this);
            if (! isControl) {
                contextMenuItemPortSpanningTreeInfo.addActionListener(this);
                contextMenuItemPortEnable.addActionListener(this);
                contextMenuItemPortDisable.addActionListener(this);
            }

            // イベントコマンドチェーン登録
            Integer port = new Integer(selectPort);
            // The entries match those of initPortMenu, except that the clicked port number
            // replaces -1. For example, selectPort 5 makes Utilization call run on the
            // interface-side SnmpPort with 5 and utilization.
            functionManager.put(
                contextMenuItemPortUtilization,
                new Object[] {
                    snmpPortIfIndex,
                    "run",
                    port,
                    "utilization"
                }
            );
            functionManager.put(
                contextMenuItemPortInterfaceInfo,
                new Object[] {
                    snmpPortIfIndex,
                    "run",
                    port,
                    "ifEntry"
                }
            );
            functionManager.put(
                contextMenuItemPortMultiBcastInfo,
                new Object[] {
                    snmpPortIfIndex,
                    "run",
                    port,
                    "ifXEntry"
                }
            );
            functionManager.put(
                contextMenuItemPortPhyErrorInfo,
                new Object[] {
                    snmpPortIfIndex,
                    "run",
                    port,
                    "dot3StatsEntry"
                }
            );
            if (! isControl) {
                functionManager.put(
                    contextMenuItemPortSpanningTreeInfo,
                    new Object[] {
                        snmpPortBridgeIndex,
                        "run",
                        port, // portnumber & base index
                        "dot1dStpPortEntry"
                    }
                );
                functionManager.put(
                    contextMenuItemPortEnable,
                    new Object[] {
                        snmpPortIfIndex,
                        "snmpSet",
                        port,
                        "ifAdminStatus",
                        PORT_UP
                    }
                );
                functionManager.put(
                    contextMenuItemPortDisable,
                    new Object[] {
                        snmpPortIfIndex,
                        "snmpSet",
                        port,
                        "ifAdminStatus",
                        PORT_DOWN
                    }
                );
            }
        }
    } // appendContextMenu

    public void appendContextMenu(PartsControl control) {
        // The RS232C test is made first, so a part matching both branches gets only Telnet and WEB
        // Browser. control must not be null, because getPartsID is called on it whenever the
        // instanceof test fails.
        if ((control instanceof PartsRS232C) ||
            (control.getPartsID() == PID_RS232C)
            ) {
            // メニュー作成
            // telnet, www ブラウザからの接続
            JPopupMenu popupMenu = control.getPopupMenu();

            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

            // ラベル作成
            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

            // メニュー階層組込
            popupMenu.add(contextMenuItemAgentTelnet);
            popupMenu.add(contextMenuItemAgentWebBrowser);

            // イベント処理組込
            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);

            // イベントコマンドチェーン登録
            functionManager.put(
                contextMenuItemAgentTelnet,
                new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                    "processTelnet"
                }
            );
            functionManager.put(
                contextMenuItemAgentWebBrowser,
                new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                    "processWebBrowser"
                }
            );
        } else if
                ((control instanceof PartsPower) ||
                 (control.getPartsID() == PID_POWER) ||
                 (control instanceof PartsReset)
                 ) {
            // リセットコマンド
            JPopupMenu popupMenu = control.getPopupMenu();

            // Reset maps to SnmpAccess.snmpSet on restart.0 with AT_SWITCH_RESET_WARM, which is 1.
            // Parts matching neither branch get no items.
            JMenuItem contextMenuItemAgentReset = new JMenuItem();
            // ラベル作成
            setMenuLabel(contextMenuItemAgentReset, "Reset");
            // メニュー階層組込
            popupMenu.add(contextMenuItemAgentReset);
            // イベント処理組込
            contextMenuItemAgentReset.addActionListener(this);
            // イベントコマンドチェーン登録
            functionManager.put(
                    contextMenuItemAgentReset,
                    new Object[] {
                            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                            "snmpSet",
                            "restart.0",
                            AT_SWITCH_RESET_WARM
                    }
            );
        }
    } // appendContextMenu

} // MenuHelperSwitchBlade
