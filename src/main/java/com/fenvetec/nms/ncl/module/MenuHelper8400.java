/*
 * Builds the Swing menus and popup-menu entries for one stacked switch unit: top-level Agent,
 * Bridge, RMON, Port and Stacking menus, plus extra items grafted onto other menus or onto a
 * part's popup. Every clickable item gets this object as its action listener and an entry in
 * functionManager that maps the item to an Object array. The array holds the target (a class-name
 * string or one of this object's SnmpPort instances), the method name, and its arguments. The
 * constructors store the ifIndex and call init, which creates the three SnmpPort instances before
 * any menu builder runs, because the builders put those references into the arrays. appendSubMenu
 * and both appendContextMenu overloads are called afterwards, and they reuse or create items in
 * the same way.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsFoilSt;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * 8400 依存メニューを生成するクラス。<br>
 */
public class  MenuHelper8400 extends MenuHelperBase {
    /**
     * RS232C の PartsID。
     */
    public static final int PID_RS232C = 100;

    /**
     * Reset処理でsetするvalue
     */
    public static final Long AT_SWITCH_RESET = new Long(2);

    // Agent 関連
    JMenu menuAgent =new JMenu();                      // Agent
    /**
     * Each Agent item below is a leaf that initAgentMenu labels, adds to menuAgent, and registers
     * with functionManager; the field instances are the ones getSubMenu returns.
     */
    JMenuItem menuItemAgentSystemInfo =new JMenuItem();     // System Info
    JMenuItem menuItemAgentNetworkInfo =new JMenuItem();    // Network Info
    JMenuItem menuItemAgentChassisInfo =new JMenuItem();    // Chassis Info
    JMenuItem menuItemAgentLineCardInfo =new JMenuItem();   // Line Card Info
    JMenuItem menuItemAgentMacAddress =new JMenuItem();     // MAC Address Table
    JMenuItem menuItemAgentReset =new JMenuItem();          // Reset
    JMenuItem menuItemAgentTelnet =new JMenuItem();         // Telnet
    JMenuItem menuItemAgentWebBrowser =new JMenuItem();     // WEB Browser

    // Bridge関連
    JMenu menuBridge =new JMenu();                      // Bridge
    JMenuItem menuItemBridgeDatabase =new JMenuItem();      // Forwarding Database
    JMenuItem menuItemBridgeAgingTime =new JMenuItem();     // Discard/Aging Time Info
    JMenuItem menuItemBridgeSpanningTree =new JMenuItem();  // Spanning Tree Info
    JMenuItem menuItemBridgeStatistics =new JMenuItem();    // Statistics

    // RMON 関連
    JMenu menuRMON =new JMenu();                 // RMON
    JMenu menuRMONStatistics =new JMenu();             // Statistics
    JMenuItem menuItemRMONStandardStat =new JMenuItem();        // Standard
    JMenu menuRMONAdditionalStatistics =new JMenu();   // Additional Statistics
    JMenuItem menuItemRMONChassisStat =new JMenuItem();         // Chassis
    JMenuItem menuItemRMONLineCardStat =new JMenuItem();        // Line Card
    JMenuItem menuItemRMONHistory =new JMenuItem();             // History Control Table
    JMenuItem menuItemRMONAlarmTable =new JMenuItem();          // Alarm Table
    JMenuItem menuItemRMONEventTable =new JMenuItem();          // Event Table
    JMenuItem menuItemRMONEventLog =new JMenuItem();            // Event Log

    // Port 関連
    JMenu menuPort =new JMenu();                           // Port
    JMenuItem menuItemPortUtilization =new JMenuItem();         // Utilization
    JMenu menuPortInterfaceInfo =new JMenu();          // Interface Info
    JMenuItem menuItemPortInterfaceStandard =new JMenuItem();   // Standard
    /**
     * Declared as a JMenu so it can hold the slot item; appendPortInterfaceSubMenu relies on the
     * item with this label being a JMenu when it casts.
     */
    JMenu menuItemPortInterfaceAdditional =new JMenu();         // Additional Info
    /**
     * Each "Line Card x" slot item gets its label from getLineCardLabel and a slot-suffixed OID,
     * and appendPortSubMenu can re-add these same instances into another menu.
     */
    JMenuItem menuItemPortInterfaceAdditionalSlot =new JMenuItem();    // Line Card x
    JMenu menuPortErrorStatistics =new JMenu();        // Error Statistics
    JMenuItem menuItemPortErrorStatisticsStandard =new JMenuItem();     // Standard
    JMenu menuItemPortErrorStatisticsAdditional =new JMenu();           // Additional Info
    JMenuItem menuItemPortErrorStatisticsAdditionalSlot =new JMenuItem();    // Line Card x
    JMenu menuPortDetailInfo =new JMenu();             // Detail Info
    JMenuItem menuItemPortDetailInfoSlot =new JMenuItem();    // Line Card x
    JMenuItem menuItemPortSpanningTree =new JMenuItem();        // Spanning Tree Info
    JMenu menuPortSecurity =new JMenu();               // Port Security
    JMenuItem menuItemPortSecuritySlot =new JMenuItem();      // Line Card x
    JMenu menuPortEnable =new JMenu();                 // Enable
    JMenuItem menuItemPortEnableSlot =new JMenuItem();        // Line Card x
    JMenu menuPortDisable =new JMenu();                // Disable
    JMenuItem menuItemPortDisableSlot =new JMenuItem();       // Line Card x
    JMenuItem menuItemPortMirroring =new JMenuItem();           // Port Mirroring

    // Stack 関連
    JMenu menuStack =new JMenu();                 // Stacking
    JMenuItem menuItemStackInfo =new JMenuItem();             // Stacking Info

    /**
     * Stored by both constructors before init runs, because init passes it to two SnmpPort
     * constructors.
     */
    private int portIfIndex;                               // Ifindex
    /**
     * Set only by the four-argument constructor; the three-argument one leaves it false.
     */
    private boolean isSwitchController = false;            // スイッチコントローラとして作成されたか
    /**
     * Built from getMaxPortCount alone; slot-specific Port entries ("...Entry." + slot) and the
     * Enable/Disable snmpSet entries target this instance.
     */
    private transient SnmpPort snmpPort = null;
    /**
     * Built from getMaxPortCount and portIfIndex; only the per-port popup entries from
     * appendContextMenu(control, portid) use it for the standard tables.
     */
    private transient SnmpPort snmpPortIfIndex = null;
    /**
     * Built from the stack-wide port count and portIfIndex; the main Bridge and Port menus use it
     * for standard tables. All three SnmpPort fields are transient, so Java serialization skips
     * them.
     */
    private transient SnmpPort snmpPortBridgeIndex = null;

    /**
     * スイッチコントローラ指定無しのコンストラクタ。
     * @param snmpStack このインスタンスを所有するSnmpStackオブジェクト。
     * @param maxPortCount 表示する Port 数 (表示しない場合は 0)。
     * @param index Ifindex
     */
    public MenuHelper8400(SnmpStack snmpStack, int maxPortCount, int index) {
        // The base constructor runs first; the stack and port count it receives feed
        // getStackNumber and getMaxPortCount, which init relies on.
        super(snmpStack, maxPortCount);
        // portIfIndex must be assigned before init, or the SnmpPort instances would be built with
        // 0.
        portIfIndex = index;
        init();
    }

    /**
     * スイッチコントローラ指定有りのコンストラクタ。
     * @param snmpStack この Control を所有するSnmpStackオブジェクト。
     * @param maxPortCount 表示する Port 数 (表示しない場合は 0)。
     * @param index Ifindex
     * @param isSwitchController スイッチコントローラとして作成されたか
     */
    public MenuHelper8400(SnmpStack snmpStack, int maxPortCount, int index, boolean isSwitchController) {
        // Same sequence as the three-argument constructor, except the switch-controller flag is
        // recorded before init.
        super(snmpStack, maxPortCount);
        portIfIndex = index;
        this.isSwitchController = isSwitchController;
        init();
    }

    /**
     * Menu 部品を初期化する。
     */
    protected void init() {
        getStackNumber();

        // The SnmpPort instances are created before the init*Menu calls, because those calls copy
        // the field references into functionManager arrays; building them afterwards would leave
        // null targets in those arrays.
        snmpPortIfIndex = new SnmpPort(getMaxPortCount(), portIfIndex);

        // snmpPortBridgeIndex はスタック全体のポート数を見て生成する
        snmpPortBridgeIndex = new SnmpPort(getTotalNumberofPorts(), portIfIndex);

        snmpPort = new SnmpPort(getMaxPortCount());

        // 各項目初期化
        initAgentMenu();
        initBridgeMenu();
        initRMONMenu();
        initPortMenu();
        initStackMenu();
    }

    /**
     * Agent メニューを初期化する。
     */
    protected void initAgentMenu() {
        // Labels go through setMenuLabel rather than setText, so every visible string passes
        // through the base class's handling.
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo,        "System Info");
        setMenuLabel(menuItemAgentNetworkInfo,       "Network Info");
        setMenuLabel(menuItemAgentChassisInfo,       "Chassis Info");
        setMenuLabel(menuItemAgentLineCardInfo,      "Line Card Info");
        setMenuLabel(menuItemAgentMacAddress,        "MAC Address Table");
        setMenuLabel(menuItemAgentReset,             "Reset");
        setMenuLabel(menuItemAgentTelnet,            "Telnet");
        setMenuLabel(menuItemAgentWebBrowser,        "WEB Browser");
        
        // Two separators isolate Reset from the information items above and from the Telnet and
        // Web Browser items below.
        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentNetworkInfo);
        menuAgent.add(menuItemAgentChassisInfo);
        menuAgent.add(menuItemAgentLineCardInfo);
        menuAgent.add(menuItemAgentMacAddress);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentReset);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);
        // Every item shares this object as its listener, so the handler must tell items apart
        // through their functionManager entries, not through separate listeners.
        menuItemAgentSystemInfo.addActionListener(this);
        menuItemAgentNetworkInfo.addActionListener(this);
        menuItemAgentChassisInfo.addActionListener(this);
        menuItemAgentLineCardInfo.addActionListener(this);
        menuItemAgentMacAddress.addActionListener(this);
        menuItemAgentReset.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);
        // A TabDialog entry has the form {class name, "run", String[] of MIB names}; each name
        // here ends in ".0" (scalar) or "Entry" (table row).
        functionManager.put(menuItemAgentSystemInfo, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", 
                "run", new String[] { "system.0" }} );
        // One dialog receives six scalar variables in this order, so the order of the array
        // decides the order in which the values are passed.
        functionManager.put(menuItemAgentNetworkInfo, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", 
                "run", new String[] { "sysIpAddress.0", "sysSubnetMask.0", 
                "sysGateway.0", "sysIpAddressStatus.0", 
                "sysDnsServer.0", "sysDefaultDomainName.0"} } );
        functionManager.put(menuItemAgentChassisInfo, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", 
                "run", new String[] { "sysChassisInfo.0" }} );
        functionManager.put(menuItemAgentLineCardInfo, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", 
                "run", new String[] { "sysLineCardEntry" }} );
        functionManager.put(menuItemAgentMacAddress, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", 
                "run", new String[] { "staticMacAddrEntry" }} );
        // SnmpAccess -> snmpSet(String oidString, Long value)
        // SnmpAccess -> processTelnet()
        // SnmpAccess -> processWebBrowser()
        functionManager.put(menuItemAgentReset, 
                new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                "sysReset.0", AT_SWITCH_RESET} );        
        // Telnet and WEB Browser entries carry only a class name and a method name, with no
        // arguments; the same pair is registered again for RS-232C popups in appendContextMenu.
        functionManager.put(menuItemAgentTelnet, 
                new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"} );
        functionManager.put(menuItemAgentWebBrowser, 
                new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"} );
    }

    /**
     * Bridge メニューを初期化する。
     */
    protected void initBridgeMenu() {
        // Bridge is a flat menu with four leaf items and no separators.
        setMenuLabel(menuBridge, "Bridge");
        setMenuLabel(menuItemBridgeDatabase,         "Forwarding Database");
        setMenuLabel(menuItemBridgeAgingTime,        "Discard/Aging Time Info");
        setMenuLabel(menuItemBridgeSpanningTree,   	 "Spanning Tree Info");
        setMenuLabel(menuItemBridgeStatistics,       "Statistics");
        menuBridge.add(menuItemBridgeDatabase);
        menuBridge.add(menuItemBridgeAgingTime);
        menuBridge.add(menuItemBridgeSpanningTree);
        menuBridge.add(menuItemBridgeStatistics);
        menuItemBridgeDatabase.addActionListener(this);
        menuItemBridgeAgingTime.addActionListener(this);
        menuItemBridgeSpanningTree.addActionListener(this);
        menuItemBridgeStatistics.addActionListener(this);
        Integer  port = new Integer(-1); // -1: ポート選択無し
        // The first three Bridge items open TabDialog views. Only Statistics is routed through an
        // SnmpPort.
        functionManager.put(menuItemBridgeDatabase, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "dot1dTpFdbEntry"} } );
        functionManager.put(menuItemBridgeAgingTime, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "dot1dTp.0"} } );
        functionManager.put(menuItemBridgeSpanningTree, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "sysSpanningTreeStatus.0", 
                "sysSpanningTreeVersion.0"} } );
        // Unlike the other entries, this array starts with a live SnmpPort object instead of a
        // class-name string, followed by the method, the port (-1) and the table name.
        functionManager.put(menuItemBridgeStatistics,
                new Object[] {this.snmpPortBridgeIndex, "run", port, "dot1dTpPortEntry"}
        		);
    }

    /**
     * RMON メニューを初期化する。
     */
    protected void initRMONMenu() {
        // "Statistics" and "Additional Info" are JMenus that only nest other items, so they get
        // labels but no listeners or functionManager entries.
        setMenuLabel(menuRMON,                        "RMON");
        setMenuLabel(menuRMONStatistics,              "Statistics");
        setMenuLabel(menuItemRMONStandardStat,        "Standard");
        setMenuLabel(menuRMONAdditionalStatistics,    "Additional Info");
        setMenuLabel(menuItemRMONChassisStat,         "Chassis");
        setMenuLabel(menuItemRMONLineCardStat,        "Line Card");
        setMenuLabel(menuItemRMONHistory,             "History Control Table");
        setMenuLabel(menuItemRMONAlarmTable,          "Alarm Table");
        setMenuLabel(menuItemRMONEventTable,          "Event Table");
        setMenuLabel(menuItemRMONEventLog,            "Event Log");
        // Resulting tree: RMON > Statistics > {Standard, Additional Info > {Chassis, Line Card}},
        // then History, Alarm, Event and Log items at the top level.
        menuRMON.add(menuRMONStatistics);
        menuRMONStatistics.add(menuItemRMONStandardStat);
        menuRMONStatistics.add(menuRMONAdditionalStatistics);
        menuRMONAdditionalStatistics.add(menuItemRMONChassisStat);
        menuRMONAdditionalStatistics.add(menuItemRMONLineCardStat);
        menuRMON.add(menuItemRMONHistory);
        menuRMON.add(menuItemRMONAlarmTable);
        menuRMON.add(menuItemRMONEventTable);
        menuRMON.add(menuItemRMONEventLog);
        // Only the seven leaf items get listeners; the two submenu containers do not.
        menuItemRMONStandardStat.addActionListener(this);
        menuItemRMONChassisStat.addActionListener(this);
        menuItemRMONLineCardStat.addActionListener(this);
        menuItemRMONHistory.addActionListener(this);
        menuItemRMONAlarmTable.addActionListener(this);
        menuItemRMONEventTable.addActionListener(this);
        menuItemRMONEventLog.addActionListener(this);
        String slotNumber = String.valueOf(getStackNumber() + 1);
        Integer  port = new Integer(-1); // -1: ポート選択無し
        // None of the RMON entries depend on the slot or the port; all of them open TabDialog
        // views by name.
        functionManager.put(menuItemRMONStandardStat, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "etherStatsTable"} } );
        functionManager.put(menuItemRMONChassisStat, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "ethStatsGroup.0"} } );
        // The Line Card statistics dialog receives two table entries, monitoring and error, in
        // that order.
        functionManager.put(menuItemRMONLineCardStat, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "ethLineCardMonEntry", 
                "ethLineCardErrEntry"} } );
        functionManager.put(menuItemRMONHistory, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "historyControlTable"} } );
        functionManager.put(menuItemRMONAlarmTable, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "alarmTable"} } );
        functionManager.put(menuItemRMONEventTable, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
        		new String[] { "eventTable"} } );
        functionManager.put(menuItemRMONEventLog, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "logTable"} } );
    }

    /**
     * Port メニューを初期化する。
     */
    protected void initPortMenu() {
        // Slot-specific leaves share a single label from getLineCardLabel, so with stack number 2
        // each of them reads "Line Card 3" (after getString).
        setMenuLabel(menuPort,                        "Port");
        setMenuLabel(menuItemPortUtilization,         "Utilization");
        setMenuLabel(menuPortInterfaceInfo,           "Interface Info");
        setMenuLabel(menuItemPortInterfaceStandard,   "Standard");
        setMenuLabel(menuItemPortInterfaceAdditional, "Additional Info");
        // getLineCardLabel is called once per slot item, so each of the six slot items gets its
        // own label string.
        setMenuLabel(menuItemPortInterfaceAdditionalSlot,
                getLineCardLabel());
        setMenuLabel(menuPortErrorStatistics,              "Error Statistics");
        setMenuLabel(menuItemPortErrorStatisticsStandard,  "Standard");
        setMenuLabel(menuItemPortErrorStatisticsAdditional,"Additional Info");
        setMenuLabel(menuItemPortErrorStatisticsAdditionalSlot,
                getLineCardLabel());
        setMenuLabel(menuPortDetailInfo,                "Detail Info");
        setMenuLabel(menuItemPortDetailInfoSlot,        getLineCardLabel());
        setMenuLabel(menuItemPortSpanningTree,          "Spanning Tree Info");
        setMenuLabel(menuPortSecurity,                  "Port Security");
        setMenuLabel(menuItemPortSecuritySlot,          getLineCardLabel());
        setMenuLabel(menuPortEnable,                    "Enable");
        setMenuLabel(menuItemPortEnableSlot,            getLineCardLabel());
        setMenuLabel(menuPortDisable,                   "Disable");
        setMenuLabel(menuItemPortDisableSlot,           getLineCardLabel());
        setMenuLabel(menuItemPortMirroring,             "Port Mirroring");

        // Resulting tree: Port > Utilization, Interface Info > {Standard, Additional Info > slot},
        // Error Statistics > {Standard, Additional Info > slot}, Detail Info > slot, Spanning Tree
        // Info, Port Security > slot, then Enable > slot, Disable > slot, then Port Mirroring.
        menuPort.add(menuItemPortUtilization);
        menuPort.add(menuPortInterfaceInfo);
        menuPortInterfaceInfo.add(menuItemPortInterfaceStandard);
        menuPortInterfaceInfo.add(menuItemPortInterfaceAdditional);
        menuItemPortInterfaceAdditional.add(menuItemPortInterfaceAdditionalSlot);
        menuPort.add(menuPortErrorStatistics);
        menuPortErrorStatistics.add(menuItemPortErrorStatisticsStandard);
        menuPortErrorStatistics.add(menuItemPortErrorStatisticsAdditional);
        menuItemPortErrorStatisticsAdditional.add(menuItemPortErrorStatisticsAdditionalSlot);
        menuPort.add(menuPortDetailInfo);
        menuPortDetailInfo.add(menuItemPortDetailInfoSlot);
        menuPort.add(menuItemPortSpanningTree);
        menuPort.add(menuPortSecurity);
        menuPortSecurity.add(menuItemPortSecuritySlot);
        // The separators set Enable/Disable apart, because those two entries write with snmpSet,
        // while the items above only read.
        menuPort.addSeparator();
        menuPort.add(menuPortEnable);
        menuPortEnable.add(menuItemPortEnableSlot);
        menuPort.add(menuPortDisable);
        menuPortDisable.add(menuItemPortDisableSlot);
        menuPort.addSeparator();
        menuPort.add(menuItemPortMirroring);
        // Listeners go only on leaves; intermediate JMenus such as Interface Info receive none.
        menuItemPortUtilization.addActionListener(this);
        menuItemPortInterfaceStandard.addActionListener(this);
        menuItemPortInterfaceAdditionalSlot.addActionListener(this);
        menuItemPortErrorStatisticsStandard.addActionListener(this);
        menuItemPortErrorStatisticsAdditionalSlot.addActionListener(this);
        menuItemPortDetailInfoSlot.addActionListener(this);
        menuItemPortSpanningTree.addActionListener(this);
        menuItemPortSecuritySlot.addActionListener(this);
        menuItemPortEnableSlot.addActionListener(this);
        menuItemPortDisableSlot.addActionListener(this);
        menuItemPortMirroring.addActionListener(this);
        // The slot number is one-based: stack number 0 gives "1", so the Detail Info slot entry
        // reads "portConfigEntry.1".
        String slotNumber = String.valueOf(getStackNumber() + 1);
        Integer  port = new Integer(-1); // -1: ポート選択無し
        // Standard per-port tables pass -1 (no port chosen) to the stack-wide snmpPortBridgeIndex.
        functionManager.put(menuItemPortUtilization, 
        		new Object[] {this.snmpPortBridgeIndex, "run", port, "utilization"} );
        
        functionManager.put(menuItemPortInterfaceStandard, 
                new Object[] {this.snmpPortBridgeIndex, "run", port, "ifEntry"} );
        // Slot-specific tables go to snmpPort instead, with the slot number added to the table
        // name, e.g. "ethPortMonEntry.2" for stack number 1.
        functionManager.put(menuItemPortInterfaceAdditionalSlot, 
                new Object[] {this.snmpPort, "run", port, "ethPortMonEntry." + slotNumber} );
        functionManager.put(menuItemPortErrorStatisticsStandard, 
        		new Object[] {this.snmpPortBridgeIndex, "run", port, "dot3StatsEntry"} );
        functionManager.put(menuItemPortErrorStatisticsAdditionalSlot, 
                new Object[] {this.snmpPort, "run", port, "ethPortErrEntry." + slotNumber} );
        functionManager.put(menuItemPortDetailInfoSlot, 
                new Object[] {this.snmpPort, "run", port, "portConfigEntry." + slotNumber} );
        functionManager.put(menuItemPortSpanningTree, 
        		new Object[] {this.snmpPortBridgeIndex, "run", port, "dot1dStpPortEntry"} );
        functionManager.put(menuItemPortSecuritySlot, 
                new Object[] {this.snmpPort, "run", port, "portSecurityConfigEntry." + slotNumber} );
        // Enable and Disable share the same OID, "portState." + slot, and differ only in the value
        // passed: PORT_UP or PORT_DOWN from the base class.
        functionManager.put(menuItemPortEnableSlot, 
                new Object[] {this.snmpPort, "snmpSet", port, 
                "portState." + slotNumber, PORT_UP} );
        functionManager.put(menuItemPortDisableSlot, 
                new Object[] {this.snmpPort, "snmpSet", port, 
                "portState." + slotNumber, PORT_DOWN} );
        // Port Mirroring is the only Port item that opens a TabDialog, so it carries no port or
        // slot.
        functionManager.put(menuItemPortMirroring, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "portMirroringConfigEntry"} } );
    }

    /**
     * Stack メニューを初期化する。
     */
    protected void initStackMenu() {
        // Stacking holds a single item that opens one TabDialog view.
        setMenuLabel(menuStack,           "Stacking");
        setMenuLabel(menuItemStackInfo,   "Stacking Info");
        menuStack.add(menuItemStackInfo);
        menuItemStackInfo.addActionListener(this);
        Integer  port = new Integer(-1); // -1: ポート選択無し
        // The entry takes no slot or port, so every instance registers the same request.
        functionManager.put(menuItemStackInfo, 
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "atiswitchEnhancedStacking"} } );
    }

    /**
     * Line Card. <slot_number> というラベル名を作成する。
     * @return 生成したラベル
     */
    protected String getLineCardLabel() {
        // The number shown is one-based, matching the slot suffix used in the OIDs: stack number 0
        // gives "Line Card 1" before getString is applied.
        return getString("Line Card " + String.valueOf(getStackNumber() + 1));
    }

    /**
     * サブメニューを取得する。<br>
     * 本メソッドが呼ばれる時点で、親クラス内部の各メニューは初期化済みである
     * ことを前提とし、その初期化済みの各メニューを配列に格納して返す。<br>
     * ここでは 8400依存メニュー を返す。
     * @return 生成したメニューの配列
     */
    public synchronized JMenu[] getSubMenu() {
        // Each call returns a new array holding the same five JMenu instances, in the order Agent,
        // Bridge, RMON, Port, Stacking, so callers share the menus themselves.
        return new JMenu[] {menuAgent, menuBridge, menuRMON, menuPort, menuStack};
    }

    /**
     * サブメニューに拡張メニューを追加する。<br>
     * 本メソッドで追加する拡張メニューは、このクラスによって生成した
     * メニューの内部に追加する。
     * @param menu 追加先のメニュー
     */
    public void appendSubMenu(JMenu menu) {
        // A port count of 0 means ports are not shown, so no slot items are grafted anywhere.
        if (getMaxPortCount() > 0) {
            appendPortSubMenu(menu);
        }
    }

    /**
     * Port 依存メニューをサブメニューとして追加する。
     * @param menu 各種スイッチに依存したメニュー
     */
    private void appendPortSubMenu(JMenu menu) {
        // Menus are matched by their visible text, not by identity, so this works on another
        // object's Port menu whose label equals this one's.
        String label = menu.getText();
        if (label.equals(menuPort.getText())) {
            // Port メニューに Slot x メニューを追加
            Component[] items = menu.getMenuComponents();
            for (int i = 0; i < items.length; i++) {
                if (items[i] instanceof JMenu) {
                    JMenu mu = (JMenu) items[i];
                    String text = mu.getText();
                    // Each slot item is a single component instance, and a Swing component has
                    // only one parent, so adding it here removes it from this object's own
                    // submenu.
                    if (text.equals(menuPortDetailInfo.getText())) {
                        mu.add(menuItemPortDetailInfoSlot);
                    }
                    else if (text.equals(menuPortSecurity.getText())) {
                        mu.add(menuItemPortSecuritySlot);
                    }
                    else if (text.equals(menuPortEnable.getText())) {
                        mu.add(menuItemPortEnableSlot);
                    }
                    else if (text.equals(menuPortDisable.getText())) {
                        mu.add(menuItemPortDisableSlot);
                    }
                    else if (text.equals(menuPortInterfaceInfo.getText())) {
                        // Interface Info and Error Statistics nest one level deeper, so helper
                        // methods descend into their Additional Info submenus.
                        appendPortInterfaceSubMenu(mu);
                    }
                    else if (text.equals(menuPortErrorStatistics.getText())) {
                        appendPortErrorStatisticsSubMenu(mu);
                    }
                }
            }
        }
    }

    /**
     * Port Interface menu の サブメニューとして追加する。
     * @param menu 8400依存メニュー
     */
    private void appendPortInterfaceSubMenu(JMenu menu) {
        // The label is checked again here, so calling this method with any other menu does
        // nothing.
        String label = menu.getText();
        if (label.equals(menuPortInterfaceInfo.getText())) {
            // Interface Info メニューの Additional メニューに Slot x メニューを追加
            int count = menu.getItemCount();
            for (int i = 0; i < count; i++) {
                JMenuItem mi = menu.getItem(i);
                String text = mi.getText();
                // The cast below requires the matching item to be a JMenu; a plain JMenuItem with
                // that label would throw ClassCastException.
                if (text.equals(menuItemPortInterfaceAdditional.getText())) {
                    // Additional Info メニューに Slot x メニューを追加
                    ((JMenu)mi).add(menuItemPortInterfaceAdditionalSlot);
                }
            }
        }
    }

    /**
     * Port Error Statistics menu の サブメニューとして追加する。
     * @param menu 8400依存メニュー
     */
    private void appendPortErrorStatisticsSubMenu(JMenu menu) {
        // Mirrors appendPortInterfaceSubMenu but looks for the Error Statistics submenu and adds
        // the error-statistics slot item.
        String label = menu.getText();
        if (label.equals(menuPortErrorStatistics.getText())) {
            // Error Statistics メニューの Additional メニューに Slot x メニューを追加
            int count = menu.getItemCount();
            for (int i = 0; i < count; i++) {
                JMenuItem mi = menu.getItem(i);
                String text = mi.getText();
                // If several items match, the one slot instance ends up only under the last match,
                // since each add moves it to a new parent.
                if (text.equals(menuItemPortErrorStatisticsAdditional.getText())) {
                    // Additional Info メニューに Slot x メニューを追加
                    ((JMenu)mi).add(menuItemPortErrorStatisticsAdditionalSlot);
                }
            }
        }
    }

    /**
     * ポップアップメニューを追加する。<br>
     * 8400依存の拡張ポップアップメニューを追加する。
     * @param control このポップアップメニューを設定する PartsControl オブジェクト。
     */
    public void appendContextMenu(PartsControl control) {
        // The PartsReset type check comes first, so a reset part whose ID also equals PID_RS232C
        // gets only the Reset item.
        if (control instanceof PartsReset) {
            // The popup belongs to the control. Items are appended after whatever is already
            // there.
            JPopupMenu pomenu = control.getPopupMenu();

            // A new item is created on every call, so calling twice for the same control adds two
            // Reset items.
            JMenuItem contextMenuItemAgentReset =new JMenuItem();
            setMenuLabel(contextMenuItemAgentReset, "Reset");

            pomenu.add(contextMenuItemAgentReset);

            contextMenuItemAgentReset.addActionListener(this);
            
            // The entry uses the same OID and value as the Agent menu's Reset, so both trigger the
            // same write.
            functionManager.put(contextMenuItemAgentReset, 
                    new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                    "sysReset.0", AT_SWITCH_RESET} );
        }
        else if (control.getPartsID() == PID_RS232C) {
            // RS-232C
            JPopupMenu pomenu = control.getPopupMenu();

            // RS-232C parts get fresh Telnet and WEB Browser items on each call, registered like
            // the Agent menu entries.
            JMenuItem contextMenuItemAgentTelnet =new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser =new JMenuItem();
            setMenuLabel(contextMenuItemAgentTelnet,     "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

            pomenu.add(contextMenuItemAgentTelnet);
            pomenu.add(contextMenuItemAgentWebBrowser);

            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);

            functionManager.put(contextMenuItemAgentTelnet, 
                    new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"} );
            functionManager.put(contextMenuItemAgentWebBrowser, 
                    new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"} );
        }
    }

    /**
     * ポップアップメニューを追加する。<br>
     * 8400依存の拡張ポップアップメニューを追加する。
     * @param control このポップアップメニューを設定する PartsControl オブジェクト。
     * @param portid 選択ポート(-1:選択無し)
     */
    public void appendContextMenu(PartsControl control, int portid) {
        // Only these four port part types get port items; any other control leaves the popup
        // unchanged.
        if (control instanceof PartsRJ45 ||
                control instanceof PartsFoil ||
                control instanceof PartsMTRJ ||
                control instanceof PartsFoilSt) {
            JPopupMenu pomenu = control.getPopupMenu();

            // All items are local and new on each call, unlike the shared fields used by the main
            // Port menu; this avoids moving items between popups.
            JMenuItem contextMenuItemPortUtilization =new JMenuItem();
            JMenu contextMenuPortInterfaceInfo =new JMenu();
            JMenuItem contextMenuItemPortInterfaceInfoStandard =new JMenuItem();
            JMenuItem contextMenuItemPortInterfaceInfoAdditional =new JMenuItem();
            JMenu contextMenuPortErrorStatistics =new JMenu();
            JMenuItem contextMenuItemPortErrorStatisticsStandard =new JMenuItem();
            JMenuItem contextMenuItemPortErrorStatisticsAdditional =new JMenuItem();
            JMenuItem contextMenuItemPortDetailInfo =new JMenuItem();
            JMenuItem contextMenuItemPortSpanningTree =new JMenuItem();
            JMenuItem contextMenuItemPortSecurity =new JMenuItem();
            JMenuItem contextMenuItemPortEnable =new JMenuItem();
            JMenuItem contextMenuItemPortDisable =new JMenuItem();

            setMenuLabel(contextMenuItemPortUtilization,
                    "Utilization");
            setMenuLabel(contextMenuPortInterfaceInfo,
                    "Interface Info");
            setMenuLabel(contextMenuItemPortInterfaceInfoStandard,
                    "Standard");
            setMenuLabel(contextMenuItemPortInterfaceInfoAdditional,
                    "Additional Info");
            setMenuLabel(contextMenuPortErrorStatistics,
                    "Error Statistics");
            setMenuLabel(contextMenuItemPortErrorStatisticsStandard,
                    "Standard");
            setMenuLabel(contextMenuItemPortErrorStatisticsAdditional,
                    "Additional Info");
            setMenuLabel(contextMenuItemPortDetailInfo,
                    "Detail Info");
            setMenuLabel(contextMenuItemPortSpanningTree,
                    "Spanning Tree Info");
            setMenuLabel(contextMenuItemPortSecurity,
                    "Port Security");
            setMenuLabel(contextMenuItemPortEnable,
                    "Enable");
            setMenuLabel(contextMenuItemPortDisable,
                    "Disable");

            // The popup mirrors the main Port menu, except that the Additional Info entries are
            // direct leaves, not slot submenus, and Port Mirroring is left out.
            pomenu.add(contextMenuItemPortUtilization);
            pomenu.add(contextMenuPortInterfaceInfo);
            contextMenuPortInterfaceInfo.add(contextMenuItemPortInterfaceInfoStandard);
            contextMenuPortInterfaceInfo.add(contextMenuItemPortInterfaceInfoAdditional);
            pomenu.add(contextMenuPortErrorStatistics);
            contextMenuPortErrorStatistics.add(contextMenuItemPortErrorStatisticsStandard);
            contextMenuPortErrorStatistics.add(contextMenuItemPortErrorStatisticsAdditional);
            pomenu.add(contextMenuItemPortDetailInfo);
            pomenu.add(contextMenuItemPortSpanningTree);
            pomenu.add(contextMenuItemPortSecurity);
            // As in the main menu, the separator sets the two write items apart from the read
            // items.
            pomenu.addSeparator();
            pomenu.add(contextMenuItemPortEnable);
            pomenu.add(contextMenuItemPortDisable);

            // Every leaf, including both Additional Info items, gets a listener, because here they
            // are actions rather than containers.
            contextMenuItemPortUtilization.addActionListener(this);
            contextMenuItemPortInterfaceInfoStandard.addActionListener(this);
            contextMenuItemPortInterfaceInfoAdditional.addActionListener(this);
            contextMenuItemPortErrorStatisticsStandard.addActionListener(this);
            contextMenuItemPortErrorStatisticsAdditional.addActionListener(this);
            contextMenuItemPortDetailInfo.addActionListener(this);
            contextMenuItemPortSpanningTree.addActionListener(this);
            contextMenuItemPortSecurity.addActionListener(this);
            contextMenuItemPortEnable.addActionListener(this);
            contextMenuItemPortDisable.addActionListener(this);

            // The chosen port goes into every entry. A portid of -1 is passed through unchanged.
            Integer  port = new Integer(portid);

            // Same one-based slot rule as the main menu: stack number 2 gives "3".
            String slotNumber = String.valueOf(this.getStackNumber() + 1);

            // Standard tables use snmpPortIfIndex here, where the main menu uses
            // snmpPortBridgeIndex; so portid 5 gives {snmpPortIfIndex, "run", 5, "utilization"}.
            functionManager.put(contextMenuItemPortUtilization, 
            		new Object[] {this.snmpPortIfIndex, "run", port, "utilization"} );

            functionManager.put(contextMenuItemPortInterfaceInfoStandard, 
                    new Object[] {this.snmpPortIfIndex, "run", port, "ifEntry"} );

            // Slot tables still use snmpPort, with the port and slot together; e.g. portid 4 on
            // stack number 0 gives {snmpPort, "run", 4, "ethPortMonEntry.1"}.
            functionManager.put(contextMenuItemPortInterfaceInfoAdditional, 
                    new Object[] {this.snmpPort, "run", port, "ethPortMonEntry." + slotNumber} );
            functionManager.put(contextMenuItemPortErrorStatisticsStandard, 
            		new Object[] {this.snmpPortIfIndex, "run", port, "dot3StatsEntry"} );
            
            functionManager.put(contextMenuItemPortErrorStatisticsAdditional, 
                    new Object[] {this.snmpPort, "run", port, "ethPortErrEntry." + slotNumber} );
            functionManager.put(contextMenuItemPortDetailInfo, 
                    new Object[] {this.snmpPort, "run", port, "portConfigEntry." + slotNumber} );
            functionManager.put(contextMenuItemPortSpanningTree, 
            		new Object[] {this.snmpPortIfIndex, "run", port, "dot1dStpPortEntry"} );
            
            functionManager.put(contextMenuItemPortSecurity, 
                    new Object[] {this.snmpPort, "run", port, "portSecurityConfigEntry." + slotNumber} );
            // This writes PORT_UP to "portState." + slot for the given port; Disable below differs
            // only in passing PORT_DOWN.
            functionManager.put(contextMenuItemPortEnable, 
                    new Object[] {this.snmpPort, "snmpSet", port, 
                    "portState." + slotNumber, PORT_UP} );
            functionManager.put(contextMenuItemPortDisable, 
                    new Object[] {this.snmpPort, "snmpSet", port, 
                    "portState." + slotNumber, PORT_DOWN} );
        }
    }

    /**
     * スタック全体のポート数を取得する。
     * @return ポート数 (取得できない場合は 0)
     */
    private int getTotalNumberofPorts()
    {
    	// Any failure leaves the default 0, which init then passes to the SnmpPort constructor.
    	int ret = 0;
    	try {
    		// The read happens synchronously through a static SnmpAccess call during construction,
    		// so building the menus waits for the SNMP reply.
    		SnmpVariable var = SnmpAccess.snmpGet("sysChassisTotalNumPorts.0");
    		// Any exception from the read or from getLongValue, including a null var, is caught
    		// below. The long is narrowed to int by the cast.
    		ret = (int)var.getLongValue();
    	} catch (Exception e) {
    		// 取得失敗時は 0 を返す
    	}
	    // Returns either the value read or 0; a failed read cannot be told apart from a real
	    // reading of 0.
	    return ret;
    }

}
