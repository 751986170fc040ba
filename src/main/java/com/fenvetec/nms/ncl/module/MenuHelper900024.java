/*
 * Builds the Swing menus for one device model's management console: four top-level menus (Agent,
 * Bridge, RMON, Port) and popup items added to clicked parts of the device picture. The
 * constructor runs init(), which creates the shared SnmpPort and then fills each menu. Each leaf
 * item gets this object as its action listener and an Object[] action descriptor in the inherited
 * functionManager map, keyed by the item itself. A descriptor names either a class, as a string,
 * or the shared snmpPort, followed by a method name and its arguments. getSubMenu hands out the
 * built menus, and the two appendContextMenu overloads add fresh items to a part's popup according
 * to the part's type.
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
 * メニュー生成モジュールクラス
 */
public class MenuHelper900024 extends MenuHelperBase {

    /**
     * Agentリセット
     */
    public static final Long AT_SWITCH_RESET = new Long(2);

    /**
     * Agentメニュー
     */
    transient JMenu menuAgent = new JMenu();

    // subメニューAgent詳細メニュー項目の対応表
    /**
     * Agent詳細（System情報）メニュー
     */
    transient JMenuItem menuItemAgentSystemInfo = new JMenuItem();

    /**
     * Agent詳細（Firmware情報）メニュー
     */
    transient JMenuItem menuItemAgentFirmware = new JMenuItem();

    /**
     * Agent詳細（Network情報）メニュー
     */
    transient JMenuItem menuItemAgentNetworkInfo = new JMenuItem();

    /**
     * Agent詳細（Manager Address情報）メニュー
     */
    transient JMenuItem menuItemAgentManagerAddr = new JMenuItem();

    /**
     * Agent詳細（DHCP情報）メニュー
     */
    transient JMenuItem menuItemAgentDHCPInfo = new JMenuItem();

    /**
     * Agent詳細リセット
     */
    transient JMenuItem menuItemAgentReset = new JMenuItem();

    /**
     * Telnet
     */
    transient JMenuItem menuItemAgentTelnet = new JMenuItem();

    /**
     * WebBrowser
     */
    transient JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    /**
     * Bridgeメニュー
     */
    transient JMenu menuBridge = new JMenu();

    /**
     * Bridge詳細（Bridge情報）メニュー
     */
    transient JMenu menuBridgeInfo = new JMenu();

    // subメニューBridge詳細サブメニュー項目の対応表
    // Bridge詳細（Bridge情報一般情報）メニュー
    transient JMenuItem menuItemBridgeInfoGeneral = new JMenuItem();

    // Bridge詳細（Bridge情報ポート情報）メニュー
    transient JMenuItem menuItemBridgeInfoPort = new JMenuItem();

    // Bridge詳細（Spanning Tree情報）メニュー
    transient JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();

    // Bridge詳細（InputOutput情報）
    transient JMenuItem menuItemBridgePortInputOutput = new JMenuItem();

    /**
     * RMONメニュー
     */
    transient JMenu menuRMON = new JMenu();

    /**
     * RMON詳細（Statistics）メニュー
     */
    transient JMenu menuItemRMONStatis = new JMenu();

    // subメニューRMON詳細サブメニュー項目の対応表
    // Standard
    transient JMenuItem menuItemRMONStatisStandard = new JMenuItem();

    // AdditionalInfo
    transient JMenuItem menuItemRMONStatisAdditionalInfo = new JMenuItem();

    // Error
    transient JMenuItem menuItemRMONStatisError = new JMenuItem();

    /**
     * HistoryControlTable
     */
    transient JMenuItem menuItemRMONHistCtrl = new JMenuItem();

    /**
     * AlarmTable
     */
    transient JMenuItem menuItemRMONAlarm = new JMenuItem();

    /**
     * EventControlTable
     */
    transient JMenuItem menuItemRMONEventCtrl = new JMenuItem();

    /**
     * EventLog
     */
    transient JMenuItem menuItemRMONEventLog = new JMenuItem();

    /**
     * Portメニュー
     */
    transient JMenu menuPort = new JMenu();

    /**
     * Port （Utilization）メニュー項目
     */
    transient JMenuItem menuItemPortUtilization = new JMenuItem();

    /**
     * Port （InterfaceInfo）詳細メニュー
     */
    transient JMenu menuItemPortInterfaceInfo = new JMenu();

    // subメニューPort詳細メニュー詳細メニュー項目の対応表
    // Standard
    transient JMenuItem menuItemPortInterfaceInfoStandard = new JMenuItem();

    // AdditionalInfo
    transient JMenuItem menuItemPortInterfaceInfoAdditionalInfo = new JMenuItem();

    /**
     * Port　詳細（PhysicalErrorStatistics）メニュー
     */
    transient JMenuItem menuItemPortPhyError = new JMenuItem();

    /**
     * Port　詳細（DetailInfo）メニュー
     */
    transient JMenuItem menuItemPortDetailInfo = new JMenuItem();

    /**
     * Port　詳細（SpanningTreeInfo）メニュー
     */
    transient JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();

    /**
     * Port　詳細（Enable）メニュー
     */
    transient JMenuItem menuItemPortEnable = new JMenuItem();

    /**
     * Port　詳細（Disable）メニュー
     */
    transient JMenuItem menuItemPortDisable = new JMenuItem();

    /**
     * Port　詳細（サブメニューPortMirror）メニュー
     */
    transient JMenuItem menuItemPortPortMirrorInfo = new JMenuItem();

    /**
     * Port　詳細（サブメニューIGMPSnooping）メニュー
     */
    transient JMenuItem menuItemPortIGMPInfo = new JMenuItem();

    /**
     * Constructor
     * 
     * @param mgrSnmpAccess
     *            SnmpStack
     * @param portNumber
     *            最大ポート数
     */
    public MenuHelper900024(final SnmpStack mgrSnmpAccess, final int portNumber) {

        // The base constructor runs first and receives portNumber; only after it returns do this
        // class's field initializers create the menu objects and set snmpPort to null, so init()
        // has to come after this call.
        super(mgrSnmpAccess, portNumber);
        // Because the constructor calls init(), a subclass that overrides init or any initXxxMenu
        // method has that override run before the subclass's own field initializers.
        init();
    }

    /**
     * ポート情報処理用SnmpPort
     */
    private transient SnmpPort snmpPort = null;

    /**
     * Init
     */
    protected void init() {

        // snmpPort must exist before the Bridge and Port menus are built, because their
        // descriptors store this reference directly; created any later, those descriptors would
        // hold null. Its size comes from the maximum port count kept by the base class.
        snmpPort = new SnmpPort(this.getMaxPortCount());

        // Agentメニュー作成
        initAgentMenu();

        // Bridgeメニュー作成
        initBridgeMenu();

        // RMONメニュー作成
        initRMONMenu();

        // Portメニュー作成
        initPortMenu();
    }

    /**
     * 
     * Agentメニュー作成
     */
    protected void initAgentMenu() {

        // サブメニューAgentメニュー設定
        setMenuLabel(menuAgent, "Agent");

        // サブメニューAgentメニュー項目ラベル設定
        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        // Labels go through the inherited setMenuLabel, unlike the popup Reset item further down,
        // which gets its text from the JMenuItem constructor.
        setMenuLabel(menuItemAgentFirmware, "Firmware Info");
        setMenuLabel(menuItemAgentNetworkInfo, "Network Info");
        setMenuLabel(menuItemAgentManagerAddr, "Manager Address Info");
        // The Firmware and DHCP Info descriptors below each pass two object names; System, Network
        // and Manager Address pass one.
        setMenuLabel(menuItemAgentDHCPInfo, "DHCP Info");
        setMenuLabel(menuItemAgentReset, "Reset");
        setMenuLabel(menuItemAgentTelnet, "Telnet");
        setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

        // サブメニューAgentメニュー変更管理対象追加
        menuAgent.add(menuItemAgentSystemInfo);
        // Items appear in the order they are added: five information views, then Reset, then
        // Telnet and WEB Browser.
        menuAgent.add(menuItemAgentFirmware);
        menuAgent.add(menuItemAgentNetworkInfo);
        menuAgent.add(menuItemAgentManagerAddr);
        menuAgent.add(menuItemAgentDHCPInfo);
        // One separator on each side fences the Reset item off from its neighbours.
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentReset);
        menuAgent.addSeparator();
        // Telnet and WEB Browser have descriptors with no arguments, only the class name and the
        // method name.
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);

        // サブメニューAgentメニュー項目アクションリスナー登録
        menuItemAgentSystemInfo.addActionListener(this);
        // Passing this compiles only because the base type is an ActionListener; the item object
        // is also the key of its descriptor below, so the same instance must be both listened to
        // and put into functionManager.
        menuItemAgentFirmware.addActionListener(this);
        menuItemAgentNetworkInfo.addActionListener(this);
        menuItemAgentManagerAddr.addActionListener(this);
        menuItemAgentDHCPInfo.addActionListener(this);
        // Reset is wired like the views; its descriptor names snmpSet with atiL2Reset.0 and
        // AT_SWITCH_RESET, a Long of 2, instead of a TabDialog run.
        menuItemAgentReset.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);

        // サブメニューAgentメニュー項目とアクション関連を登録
        // sysGroup（SystemInformation情報)
        functionManager.put(menuItemAgentSystemInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] {"system.0"}});

        // atiL2Product
        functionManager.put(menuItemAgentFirmware, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] {"atiL2SwProduct.0", "atiL2SwVersion.0"}});

        // atiL2IpGroup
        functionManager.put(menuItemAgentNetworkInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] {"atiL2IpGroup"}});

        // atiL2NwMgrTable
        functionManager.put(menuItemAgentManagerAddr, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] {"atiL2NwMgrTable"}});

        // atiL2DHCPSysGroup
        functionManager.put(menuItemAgentDHCPInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] {"atiL2DHCPSysGroup", "atiL2DHCPTimerGroup"}});

        // atiL2Reset
        functionManager.put(menuItemAgentReset,
            new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "atiL2Reset.0", AT_SWITCH_RESET});

        // Telnetメニュー項目とアクション関連を登録
        functionManager.put(menuItemAgentTelnet, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});

        // WebBrowserメニュー項目とアクション関連を登録
        functionManager.put(menuItemAgentWebBrowser, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
            "processWebBrowser"});
    }

    /**
     * 
     * Bridgeメニュー作成
     */
    protected void initBridgeMenu() {

        // サブメニューBridgeメニュー設定
        setMenuLabel(menuBridge, "Bridge");

        // サブメニューBridge詳細（Bridge情報）メニュー設定
        setMenuLabel(menuBridgeInfo, "Bridge Info");

        // Bridge詳細（Bridge情報一般情報）メニュー項目ラベル設定
        setMenuLabel(menuItemBridgeInfoGeneral, "General");

        // Bridge詳細（Bridge情報ポート情報）メニュー項目ラベル設定
        setMenuLabel(menuItemBridgeInfoPort, "Port");

        // Bridge詳細（Spanning Tree情報）メニュー項目ラベル設定
        setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");

        // Bridge詳細（InputOutputStatus情報）メニュー項目ラベル設定
        setMenuLabel(menuItemBridgePortInputOutput, "Statistics");

        // サブメニューBridge詳細（Bridge情報）メニュー変更管理対象追加
        menuBridgeInfo.add(menuItemBridgeInfoGeneral);
        // General and Port sit one level deeper, inside the Bridge Info submenu, which is a JMenu
        // and gets neither a listener nor a descriptor.
        menuBridgeInfo.add(menuItemBridgeInfoPort);

        // サブメニューBridgeメニュー変更管理対象追加
        menuBridge.add(menuBridgeInfo);
        // Spanning Tree Info and Statistics are direct items of the Bridge menu and follow the
        // Bridge Info submenu.
        menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
        // The item labelled Statistics is the one whose descriptor reads atiL2BrTpPortEntry.1
        // through snmpPort, not a TabDialog view.
        menuBridge.add(menuItemBridgePortInputOutput);

        // Bridge詳細（Bridge情報一般情報）メニュー項目アクションリスナー登録
        menuItemBridgeInfoGeneral.addActionListener(this);

        // Bridge詳細（Bridge情報ポート情報）メニュー項目アクションリスナー登録
        menuItemBridgeInfoPort.addActionListener(this);

        // Bridge詳細（Spanning Tree情報）メニュー項目アクションリスナー登録
        menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);

        // Bridge詳細（InputOutputStatus情報）メニュー項目アクションリスナー登録
        menuItemBridgePortInputOutput.addActionListener(this);

        // Bridge詳細（Bridge情報一般情報）メニュー項目とアクション関連を登録
        // atiL2BrBaseEntry（ATI-L2-Bridge Base Entry）
        functionManager.put(menuItemBridgeInfoGeneral, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] {"atiL2BrBaseEntry"}});

        // One Integer of -1 is shared by both port-based Bridge descriptors. The menu-bar items
        // always carry this fixed value, while appendContextMenu stores the clicked port number in
        // its place.
        Integer port = new Integer(-1);
        // atiL2Bridge Base Port Entry
        functionManager.put(menuItemBridgeInfoPort,
            new Object[] {this.snmpPort, "run", port, "atiL2BrBasePortEntry.1"});

        // atiL2BrStpEntry（ATI-L2-Bridge STP Entry）
        functionManager.put(menuItemBridgeAgentSpanningTreeInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
            "run", new String[] {"atiL2BrStpEntry"}});

        // InputOutput-ATI-L2-Bridge Tp Port Entry
        functionManager.put(menuItemBridgePortInputOutput, new Object[] {this.snmpPort, "run", port,
            "atiL2BrTpPortEntry.1"});

    }

    /**
     * 
     * RMONメニュー作成
     */
    protected void initRMONMenu() {

        // サブメニューRMONメニュー設定
        setMenuLabel(menuRMON, "RMON");

        // サブメニューRMON詳細（Statistics）メニュー設定
        setMenuLabel(menuItemRMONStatis, "Statistics");

        // RMON詳細サブメニュー項目ラベル設定
        setMenuLabel(menuItemRMONStatisStandard, "Standard");
        setMenuLabel(menuItemRMONStatisAdditionalInfo, "Additional Info");
        // Error's descriptor names atiL2EthErrorStatsEntry.1 with a .1 suffix, while Standard and
        // Additional Info use names without a suffix.
        setMenuLabel(menuItemRMONStatisError, "Error");

        // サブメニューRMONメニュー項目ラベル設定
        setMenuLabel(menuItemRMONHistCtrl, "History Control Table");
        // Labels do not always match field names; for example, menuItemRMONEventCtrl shows Event
        // Table and maps to eventTable.
        setMenuLabel(menuItemRMONAlarm, "Alarm Table");
        setMenuLabel(menuItemRMONEventCtrl, "Event Table");
        setMenuLabel(menuItemRMONEventLog, "Event Log");

        // RMON詳細（Statistics）メニュー変更管理対象追加
        menuItemRMONStatis.add(menuItemRMONStatisStandard);
        // Standard, Additional Info and Error are grouped under the Statistics submenu, which then
        // becomes the first entry of the RMON menu.
        menuItemRMONStatis.add(menuItemRMONStatisAdditionalInfo);
        menuItemRMONStatis.add(menuItemRMONStatisError);

        // サブメニューRMONメニュー変更管理対象追加
        menuRMON.add(menuItemRMONStatis);
        // The four table views follow as direct RMON items, in the order History Control, Alarm,
        // Event and Event Log.
        menuRMON.add(menuItemRMONHistCtrl);
        menuRMON.add(menuItemRMONAlarm);
        menuRMON.add(menuItemRMONEventCtrl);
        menuRMON.add(menuItemRMONEventLog);

        // RMONサブメニュー項目アクションリスナー登録
        menuItemRMONStatisStandard.addActionListener(this);
        // Every RMON leaf, both inside the Statistics submenu and at the top level, gets this
        // object as its listener and a descriptor below.
        menuItemRMONStatisAdditionalInfo.addActionListener(this);
        menuItemRMONStatisError.addActionListener(this);
        menuItemRMONStatis.addActionListener(this);

        // サブメニューRMONメニュー項目アクションリスナー登録
        menuItemRMONHistCtrl.addActionListener(this);
        menuItemRMONAlarm.addActionListener(this);
        menuItemRMONEventCtrl.addActionListener(this);
        menuItemRMONEventLog.addActionListener(this);

        // RMONサブメニュー項目とアクション関連を登録
        // Standard
        functionManager.put(menuItemRMONStatisStandard, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] {"etherStatsTable"}});

        // AdditionalInfo
        functionManager.put(menuItemRMONStatisAdditionalInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
            "run", new String[] {"atiL2EthMonStatsEntry"}});

        // Error
        functionManager.put(menuItemRMONStatisError, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] {"atiL2EthErrorStatsEntry.1"}});

        // サブメニューRMONメニュー項目とアクション関連を登録
        // historyControlTable
        functionManager.put(menuItemRMONHistCtrl, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] {"historyControlTable"}});

        // alarmTable
        functionManager.put(menuItemRMONAlarm, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] {"alarmTable"}});

        // eventTable
        functionManager.put(menuItemRMONEventCtrl, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] {"eventTable"}});

        // logTable
        functionManager.put(menuItemRMONEventLog, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] {"logTable"}});
    }

    /**
     * 
     * Portメニュー作成
     */
    protected void initPortMenu() {

        // サブメニューPortメニュー設定
        setMenuLabel(menuPort, "Port");

        // Portメニュー項目ラベル設定
        setMenuLabel(menuItemPortUtilization, "Utilization");
        // menuItemPortInterfaceInfo is a JMenu, so it opens the Standard and Additional Info items
        // rather than acting itself, and no descriptor is stored for it.
        setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(menuItemPortInterfaceInfoStandard, "Standard");
        setMenuLabel(menuItemPortInterfaceInfoAdditionalInfo, "Additional Info");
        setMenuLabel(menuItemPortPhyError, "Error Statistics");
        setMenuLabel(menuItemPortDetailInfo, "Detail Info");
        setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemPortEnable, "Enable");
        setMenuLabel(menuItemPortDisable, "Disable");
        // Port Mirroring and IGMP Snooping exist only in the menu-bar Port menu; the per-port
        // popup built in appendContextMenu leaves them out.
        setMenuLabel(menuItemPortPortMirrorInfo, "Port Mirroring");
        setMenuLabel(menuItemPortIGMPInfo, "IGMP Snooping");

        // サブメニューPort（Interface Info）メニュー項目追加
        menuItemPortInterfaceInfo.add(menuItemPortInterfaceInfoStandard);
        // The submenu is filled before it is placed in menuPort; Swing accepts either order, and
        // only the grouping matters.
        menuItemPortInterfaceInfo.add(menuItemPortInterfaceInfoAdditionalInfo);

        // Portメニュー変更管理対象追加
        menuPort.add(menuItemPortUtilization);
        // Final layout: five per-port views, a separator, Enable and Disable, another separator,
        // then the two TabDialog views.
        menuPort.add(menuItemPortInterfaceInfo);
        menuPort.add(menuItemPortPhyError);
        menuPort.add(menuItemPortDetailInfo);
        menuPort.add(menuItemPortSpanningTreeInfo);
        menuPort.addSeparator();
        menuPort.add(menuItemPortEnable);
        menuPort.add(menuItemPortDisable);
        menuPort.addSeparator();
        menuPort.add(menuItemPortPortMirrorInfo);
        menuPort.add(menuItemPortIGMPInfo);

        // Portサブメニュー項目アクションリスナー登録
        menuItemPortUtilization.addActionListener(this);
        // Every leaf of the Port menu gets a listener; the Interface Info submenu does not,
        // matching its lack of a descriptor.
        menuItemPortInterfaceInfoStandard.addActionListener(this);
        menuItemPortInterfaceInfoAdditionalInfo.addActionListener(this);
        menuItemPortPhyError.addActionListener(this);
        menuItemPortDetailInfo.addActionListener(this);
        menuItemPortSpanningTreeInfo.addActionListener(this);
        menuItemPortEnable.addActionListener(this);
        menuItemPortDisable.addActionListener(this);
        menuItemPortPortMirrorInfo.addActionListener(this);
        menuItemPortIGMPInfo.addActionListener(this);

        // PortメニューProperty/Maintenance項目とアクション関連を登録
        // Utilization
        Integer port = new Integer(-1);

        // Port-based descriptors share one shape: snmpPort, a method name, the port Integer (here
        // the -1 above) and an object name, here utilization. The Enable and Disable entries below
        // call snmpSet instead of run and add a fifth element, PORT_UP or PORT_DOWN from the base
        // class.
        functionManager.put(menuItemPortUtilization, new Object[] {this.snmpPort, "run", port, "utilization"});

        // Standard
        functionManager.put(menuItemPortInterfaceInfoStandard, new Object[] {this.snmpPort, "run", port, "ifEntry"});

        // AdditionalInfo
        functionManager.put(menuItemPortInterfaceInfoAdditionalInfo, new Object[] {this.snmpPort, "run", port,
            "atiL2EthPortMonStatsEntry.1"});

        // atiL2EthPortErrorStatsEntry.1(ATI-L2-Ethernet Port Error)
        functionManager.put(menuItemPortPhyError, new Object[] {this.snmpPort, "run", port,
            "atiL2EthPortErrorStatsEntry.1"});

        // atiL2DevicePortEntry.1(ATI-L2-Device Port)
        functionManager.put(menuItemPortDetailInfo, new Object[] {this.snmpPort, "run", port,
            "atiL2DevicePortEntry.1"});

        // atiL2BrStpPortEntry.1(ATI-L2-Bridge STP Port Entry)
        functionManager.put(menuItemPortSpanningTreeInfo, new Object[] {this.snmpPort, "run", port,
            "atiL2BrStpPortEntry.1"});

        // atiL2DevicePortState.1(ATI-L2-Port Status)Enable
        functionManager.put(menuItemPortEnable, new Object[] {this.snmpPort, "snmpSet", port,
            "atiL2DevicePortState.1", PORT_UP});

        // atiL2DevicePortState.1(ATI-L2-Port Status)Disable
        functionManager.put(menuItemPortDisable, new Object[] {this.snmpPort, "snmpSet", port,
            "atiL2DevicePortState.1", PORT_DOWN});

        // PortMirror
        functionManager.put(
            menuItemPortPortMirrorInfo, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] {"atiL2MirrorState.0", "atiL2MirroringSourceModule.0", "atiL2MirroringSourcePort.0",
                    "atiL2MirroringDestinationModule.0", "atiL2MirroringDestinationPort.0"}});

        // IGMPSnooping
        functionManager.put(menuItemPortIGMPInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[] {"atiL2IGMPState.0"}});

    }

    /**
     * 
     * サブメニュー一覧を取得する
     * 
     * @return menuList メニュー一覧
     */
    public synchronized JMenu[] getSubMenu() {

        // A new array is built on each call, in the order Agent, Bridge, RMON, Port; the menus
        // inside it are the same instances that init filled, so a change to one shows wherever it
        // is attached.
        return new JMenu[] {this.menuAgent, this.menuBridge, this.menuRMON, this.menuPort,};
    }

    /**
     * 
     * スタックビットマップのポートコンテキストメニュー追加
     * 
     * @param mgrPartsControl
     *            部品コントロール
     * @param selectPort
     *            選択PORT
     */
    public void appendContextMenu(final PartsControl mgrPartsControl, final int selectPort) {

        // Only RJ45 and Foil parts get the port popup; any other part returns with its popup
        // unchanged. Each call creates fresh items and appends them, so a second call for the same
        // part adds the entries again and stores a second set of descriptors.
        if (mgrPartsControl instanceof PartsRJ45 || mgrPartsControl instanceof PartsFoil) {
            // PartsRJ45、PartsFoilの場合じゃない場合、処理を実行しない。
            JPopupMenu contextMenuPort = mgrPartsControl.getPopupMenu();

            // ポップアップポートメニュー項目生成
            JMenuItem contextMenuItemPortUtilization = new JMenuItem();
            // These items are locals rather than fields, so each popup has its own set, reachable
            // afterwards only through the popup and functionManager.
            JMenu contextMenuItemPortInterfaceInfo = new JMenu();
            JMenuItem contextMenuItemPortInterfaceInfoStandard = new JMenuItem();
            JMenuItem contextMenuItemPortInterfaceInfoAdditionalInfo = new JMenuItem();
            JMenuItem contextMenuItemPortPhyError = new JMenuItem();
            JMenuItem contextMenuItemPortDetailInfo = new JMenuItem();
            JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
            JMenuItem contextMenuItemPortEnable = new JMenuItem();
            JMenuItem contextMenuItemPortDisable = new JMenuItem();

            // ポップアップポートメニューラベル設定
            setMenuLabel(contextMenuItemPortInterfaceInfoStandard, "Standard");
            setMenuLabel(contextMenuItemPortInterfaceInfoAdditionalInfo, "Additional Info");
            setMenuLabel(contextMenuItemPortUtilization, "Utilization");
            setMenuLabel(contextMenuItemPortInterfaceInfoStandard, "Standard");
            setMenuLabel(contextMenuItemPortInterfaceInfoAdditionalInfo, "Additional Info");
            setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
            // The labels repeat the menu-bar Port texts, so the popup and the menu read the same.
            setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
            setMenuLabel(contextMenuItemPortDetailInfo, "Detail Info");
            setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
            setMenuLabel(contextMenuItemPortEnable, "Enable");
            setMenuLabel(contextMenuItemPortDisable, "Disable");

            // ポップアップポートメニュー変更管理対象追加
            contextMenuItemPortInterfaceInfo.add(contextMenuItemPortInterfaceInfoStandard);
            // The popup copies the main Port menu down to Enable and Disable; Port Mirroring and
            // IGMP Snooping are not added here.
            contextMenuItemPortInterfaceInfo.add(contextMenuItemPortInterfaceInfoAdditionalInfo);
            contextMenuPort.add(contextMenuItemPortUtilization);
            contextMenuPort.add(contextMenuItemPortInterfaceInfo);
            contextMenuPort.add(contextMenuItemPortPhyError);
            contextMenuPort.add(contextMenuItemPortDetailInfo);
            contextMenuPort.add(contextMenuItemPortSpanningTreeInfo);
            // A single separator splits the read-out views from the Enable and Disable actions.
            contextMenuPort.addSeparator();
            contextMenuPort.add(contextMenuItemPortEnable);
            contextMenuPort.add(contextMenuItemPortDisable);

            // ポップアップポートサブメニュー項目アクションリスナー登録
            contextMenuItemPortUtilization.addActionListener(this);
            // Each leaf is wired to this object; the Interface Info submenu is not.
            contextMenuItemPortInterfaceInfoStandard.addActionListener(this);
            contextMenuItemPortInterfaceInfoAdditionalInfo.addActionListener(this);
            contextMenuItemPortPhyError.addActionListener(this);
            contextMenuItemPortDetailInfo.addActionListener(this);
            contextMenuItemPortSpanningTreeInfo.addActionListener(this);
            contextMenuItemPortEnable.addActionListener(this);
            // The descriptors below carry selectPort boxed as an Integer. For example, a click on
            // port 5 stores 5 in the position where the menu-bar items store -1, while the method
            // and object names stay the same.
            contextMenuItemPortDisable.addActionListener(this);

            // ポップアップポートメニュー項目とアクション関連を登録
            Integer port = new Integer(selectPort);
            // Utilization
            functionManager.put(contextMenuItemPortUtilization, new Object[] {this.snmpPort, "run", port,
                "utilization"});

            // InterfaceInfoStandard
            functionManager.put(contextMenuItemPortInterfaceInfoStandard, new Object[] {this.snmpPort, "run", port,
                "ifEntry"});

            // InterfaceInfoAdditionalInfo
            functionManager.put(contextMenuItemPortInterfaceInfoAdditionalInfo, new Object[] {this.snmpPort, "run",
                port, "atiL2EthPortMonStatsEntry.1"});

            // PhyError ErrorStatistics
            functionManager.put(contextMenuItemPortPhyError, new Object[] {this.snmpPort, "run", port,
                "atiL2EthPortErrorStatsEntry.1"});

            // DetailInfo
            functionManager.put(contextMenuItemPortDetailInfo, new Object[] {this.snmpPort, "run", port,
                "atiL2DevicePortEntry.1"});

            // SpanningTreeInfo
            functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[] {this.snmpPort, "run", port,
                "atiL2BrStpPortEntry.1"});

            // Enable
            functionManager.put(contextMenuItemPortEnable, new Object[] {this.snmpPort, "snmpSet", port,
                "atiL2DevicePortState.1", PORT_UP});

            // Disable
            functionManager.put(contextMenuItemPortDisable, new Object[] {this.snmpPort, "snmpSet", port,
                "atiL2DevicePortState.1", PORT_DOWN});
        }
    }

    /**
     * 
     * スタックビットマップのコンテキストメニュー追加
     * 
     * @param mgrPartsControl
     *            部品コントロール
     */
    public void appendContextMenu(final PartsControl mgrPartsControl) {

        // The part's type is checked in this order: an RS232C part gets Telnet and WEB Browser,
        // otherwise a Reset part gets Reset, and any other part, RJ45 and Foil included, is left
        // unchanged by this overload.
        if (mgrPartsControl instanceof PartsRS232C) {
            // PartsRS232Cの場合い以外の場合、処理を実行しない。
            JPopupMenu contextMenuAgent = mgrPartsControl.getPopupMenu();

            // ポップアップメニューポートTelnet項目生成
            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();

            // ポップアップメニューポートWebBrowser項目生成
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

            // ポップアップメニューポートTelnet、WebBrowserメニューラベル設定
            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            // Labels and descriptors match the Agent menu's Telnet and WEB Browser items, so both
            // paths name the same class and methods.
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

            // ポップアップAgentメニュー変更管理対象追加
            contextMenuAgent.add(contextMenuItemAgentTelnet);
            // The pair is appended after whatever the part's popup already holds, and each
            // repeated call adds it again.
            contextMenuAgent.add(contextMenuItemAgentWebBrowser);

            // ポップアップAgentサブメニュー項目アクションリスナー登録
            contextMenuItemAgentTelnet.addActionListener(this);
            // These items share the listener used by the menu-bar items; only their own descriptor
            // entries in functionManager tell them apart.
            contextMenuItemAgentWebBrowser.addActionListener(this);

            // ポップアップコンテキストメニューAgentメニュー項目とアクション関連を登録
            // TelnetAgent
            functionManager.put(contextMenuItemAgentTelnet, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "processTelnet"});

            // WebBrowserAgent
            functionManager.put(contextMenuItemAgentWebBrowser, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "processWebBrowser"});
        }

        else if (mgrPartsControl instanceof PartsReset) {

            // PartsReset以外の場合、処理を実行しない。
            JPopupMenu contextMenuReset = mgrPartsControl.getPopupMenu();

            // ポップアップメニューリセット項目生成
            JMenuItem contextMenuItemAgentReset = new JMenuItem("Reset");

            // ポップアップリセットメニュー変更管理対象追加
            contextMenuReset.add(contextMenuItemAgentReset);

            // ポップアップPartsResetメニュー項目アクションリスナー登録
            contextMenuItemAgentReset.addActionListener(this);

            // ポップアップコンテキストメニューリセットメニュー項目とアクション関連を登録
            // リセット
            functionManager.put(contextMenuItemAgentReset, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "snmpSet", "atiL2Reset.0", AT_SWITCH_RESET});
        }
    }

}
