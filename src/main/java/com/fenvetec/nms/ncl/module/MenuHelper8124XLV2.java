/*
 * Builds the Swing menus for one switch model and ties each menu item to an action descriptor. The
 * constructor calls init, which creates one SnmpPort sized by the port count and then fills four
 * submenus: Agent, Bridge, RMON and Port. getSubMenu hands these shared menus out. Every item
 * registers this object as its ActionListener and stores an Object array in the inherited
 * functionManager, keyed by the item. The array holds a target (a class name or the shared
 * SnmpPort), a method name and that method's arguments. The appendContextMenu overloads add fresh
 * items to a part's popup menu the same way, with the port number taken from the clicked part.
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
 * ATI-8124XL-V2のメニュー定義クラス
 */
public class MenuHelper8124XLV2 extends MenuHelperBase {

    /** AT-SwitchをReset */
    public static final Long AT_SWITCH_RESET = new Long(2L);

    /**
     * Menu and item fields are created by their initializers, which run after the superclass
     * constructor returns and before init, so init finds them non-null; their labels, order and
     * descriptors are set only in the init methods below.
     */
    JMenu menuAgent = new JMenu();
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    JMenuItem menuItemAgentFirmware = new JMenuItem();
    JMenuItem menuItemAgentIPConfig = new JMenuItem();
    JMenuItem menuItemAgentDHCPInfo = new JMenuItem();
    JMenuItem menuItemAgentManagerAddr = new JMenuItem();
    JMenuItem menuItemAgentReset = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();
    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    JMenu menuBridge = new JMenu();
    JMenuItem menuItemBridgeDatabase = new JMenuItem();
    JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
    JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemBridgePortInputOutput = new JMenuItem();

    JMenu menuRMON = new JMenu();
    JMenuItem menuItemRMONStatis = new JMenuItem();
    JMenuItem menuItemRMONHistCtrl = new JMenuItem();
    JMenuItem menuItemRMONAlarm = new JMenuItem();
    JMenuItem menuItemRMONEventCtrl = new JMenuItem();
    JMenuItem menuItemRMONEventLog = new JMenuItem();

    JMenu menuPort = new JMenu();
    JMenuItem menuItemPortUtilization = new JMenuItem();
    JMenuItem menuItemPortInterfaceInfo = new JMenuItem();
    JMenuItem menuItemPortPhysicalInfo = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();

    /**
     * Enable and Disable sit between separators in the Port menu and write a port state instead of
     * opening a view.
     */
    JMenuItem menuItemPortEnable = new JMenuItem();
    JMenuItem menuItemPortDisable = new JMenuItem();

    JMenuItem menuItemPortPortMirrorInfo = new JMenuItem();
    JMenuItem menuItemPortIGMPInfo = new JMenuItem();

    /**
     * コンストラクタ
     * @param snmpStack
     * @param maxPortCount
     */
    public MenuHelper8124XLV2(SnmpStack snmpStack, int maxPortCount) {
        // The base constructor receives the port count that init later reads back through
        // getMaxPortCount.
        super(snmpStack, maxPortCount);
        // init must come after super because it reads getMaxPortCount and writes into the
        // inherited functionManager.
        init();
    }

    /**
     * One SnmpPort is shared by every port-related descriptor, in the menu bar and in all context
     * menus; transient marks it to be skipped if this object is serialized.
     */
    private transient SnmpPort snmpPort = null;

    /** 初期化 */
    protected void init() {
        // Created before the submenu methods because initBridgeMenu and initPortMenu put this
        // reference into their descriptors; building it later would leave those descriptors
        // holding null.
        snmpPort = new SnmpPort(getMaxPortCount());

        // This call order only fixes when each submenu is built; getSubMenu decides the order in
        // which they are handed out.
        initAgentMenu();
        initBridgeMenu();
        initRMONMenu();
        initPortMenu();
    }

    /** Agentサブメニューを初期化 */
    protected void initAgentMenu() {
        // setMenuLabel is inherited; labels are given here as plain English text.
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentFirmware, "Firmware Info");
        setMenuLabel(menuItemAgentIPConfig, "Network Info");
        setMenuLabel(menuItemAgentDHCPInfo, "DHCP Info");
        setMenuLabel(menuItemAgentManagerAddr, "Manager Address Info");
        setMenuLabel(menuItemAgentReset, "Reset");
        setMenuLabel(menuItemAgentTelnet, "Telnet");
        setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentFirmware);
        menuAgent.add(menuItemAgentIPConfig);
        menuAgent.add(menuItemAgentDHCPInfo);
        menuAgent.add(menuItemAgentManagerAddr);
        // Separators set Reset apart from the read-only info items and from the Telnet and browser
        // launchers.
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentReset);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);

        // Every item reports its clicks to this same object; the item itself is the key under
        // which its descriptor is stored below.
        menuItemAgentSystemInfo.addActionListener(this);
        menuItemAgentFirmware.addActionListener(this);
        menuItemAgentIPConfig.addActionListener(this);
        menuItemAgentDHCPInfo.addActionListener(this);
        menuItemAgentManagerAddr.addActionListener(this);
        menuItemAgentReset.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);

        // Dialog descriptors hold the TabDialog class name, the method name run, and a String
        // array of MIB object or group names to show; for example, the Firmware item passes the
        // two names atiL2SwProduct.0 and atiL2SwVersion.0.
        functionManager.put(menuItemAgentSystemInfo,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"system.0"}});
        functionManager.put(menuItemAgentFirmware,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"atiL2SwProduct.0", "atiL2SwVersion.0"}});
        functionManager.put(menuItemAgentIPConfig,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"atiL2IpGroup"}});
        functionManager.put(menuItemAgentDHCPInfo,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"atiL2DHCPSysGroup", "atiL2DHCPTimerGroup"}});
        functionManager.put(menuItemAgentManagerAddr,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"atiL2NwMgrTable"}});
        // Unlike the dialogs, Reset names SnmpAccess.snmpSet and passes the object name and the
        // value as separate entries, not in an array: atiL2Reset.0 is set to AT_SWITCH_RESET,
        // which is 2.
        functionManager.put(menuItemAgentReset,
                new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                        "atiL2Reset.0", AT_SWITCH_RESET});
        // The Telnet and WEB Browser descriptors carry only a class and a method name, with no
        // arguments.
        functionManager.put(menuItemAgentTelnet,
                new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
        functionManager.put(menuItemAgentWebBrowser,
                new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
    }

    /** Bridgeサブメニューを初期化 */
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

        // Menu-bar port descriptors hold -1 in the port slot, whereas the port context menu puts
        // the clicked port number there.
        Integer port = new Integer(-1);
        functionManager.put(menuItemBridgeDatabase,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"atiL2BrTpFdbEntry"}});
        functionManager.put(menuItemBridgeTimeInfo,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"atiL2BrTpEntry"}});
        functionManager.put(menuItemBridgeAgentSpanningTreeInfo,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"atiL2BrStpEntry"}});
        // Here the target is the SnmpPort instance itself rather than a class name, followed by
        // the method name run, the port and the table name dot1dTpPortEntry.
        functionManager.put(menuItemBridgePortInputOutput,
                new Object[] {snmpPort, "run", port, "dot1dTpPortEntry"});
    }

    /** RMONサブメニューを初期化 */
    protected void initRMONMenu() {
        setMenuLabel(menuRMON, "RMON");
        setMenuLabel(menuItemRMONStatis, "Statistics");
        setMenuLabel(menuItemRMONHistCtrl, "History Control Table");
        setMenuLabel(menuItemRMONAlarm, "Alarm Table");
        setMenuLabel(menuItemRMONEventCtrl, "Event Table");
        setMenuLabel(menuItemRMONEventLog, "Event Log");

        menuRMON.add(menuItemRMONStatis);
        menuRMON.add(menuItemRMONHistCtrl);
        menuRMON.add(menuItemRMONAlarm);
        menuRMON.add(menuItemRMONEventCtrl);
        menuRMON.add(menuItemRMONEventLog);

        menuItemRMONStatis.addActionListener(this);
        menuItemRMONHistCtrl.addActionListener(this);
        menuItemRMONAlarm.addActionListener(this);
        menuItemRMONEventCtrl.addActionListener(this);
        menuItemRMONEventLog.addActionListener(this);

        // All five RMON items open TabDialog, each on a single RMON table name.
        functionManager.put(menuItemRMONStatis,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"etherStatsTable"}});
        functionManager.put(menuItemRMONHistCtrl,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"historyControlTable"}});
        functionManager.put(menuItemRMONAlarm,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"alarmTable"}});
        functionManager.put(menuItemRMONEventCtrl,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"eventTable"}});
        functionManager.put(menuItemRMONEventLog,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"logTable"}});
    }

    /** Portサブメニューを初期化 */
    protected void initPortMenu() {
        setMenuLabel(menuPort, "Port");
        setMenuLabel(menuItemPortUtilization, "Utilization");
        setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(menuItemPortPhysicalInfo, "Detail Info");
        setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemPortEnable, "Enable");
        setMenuLabel(menuItemPortDisable, "Disable");
        setMenuLabel(menuItemPortPortMirrorInfo, "Port Mirroring");
        setMenuLabel(menuItemPortIGMPInfo, "IGMP Snooping");

        menuPort.add(menuItemPortUtilization);
        menuPort.add(menuItemPortInterfaceInfo);
        menuPort.add(menuItemPortPhysicalInfo);
        menuPort.add(menuItemPortSpanningTreeInfo);
        menuPort.addSeparator();
        menuPort.add(menuItemPortEnable);
        menuPort.add(menuItemPortDisable);
        menuPort.addSeparator();
        menuPort.add(menuItemPortPortMirrorInfo);
        menuPort.add(menuItemPortIGMPInfo);

        menuItemPortUtilization.addActionListener(this);
        menuItemPortInterfaceInfo.addActionListener(this);
        menuItemPortPhysicalInfo.addActionListener(this);
        menuItemPortSpanningTreeInfo.addActionListener(this);
        menuItemPortEnable.addActionListener(this);
        menuItemPortDisable.addActionListener(this);
        menuItemPortPortMirrorInfo.addActionListener(this);
        menuItemPortIGMPInfo.addActionListener(this);

        // One Integer holding -1 is shared by all six port descriptors built on the shared
        // SnmpPort in this menu.
        Integer port = new Integer(-1);
        // Four items call run on the shared SnmpPort with a port and a name; utilization is passed
        // in the same slot as the MIB entry names.
        functionManager.put(menuItemPortUtilization,
                new Object[] {snmpPort, "run", port, "utilization"});
        functionManager.put(menuItemPortInterfaceInfo,
                new Object[] {snmpPort, "run", port, "ifEntry"});
        functionManager.put(menuItemPortPhysicalInfo,
                new Object[] {snmpPort, "run", port, "atiL2DevicePortEntry.1"});
        functionManager.put(menuItemPortSpanningTreeInfo,
                new Object[] {snmpPort, "run", port, "atiL2BrStpPortEntry.1"});
        // Enable and Disable differ only in the value: both call snmpSet on
        // atiL2DevicePortState.1, with the inherited constant PORT_UP or PORT_DOWN.
        functionManager.put(menuItemPortEnable,
                new Object[] {snmpPort, "snmpSet", port, "atiL2DevicePortState.1", PORT_UP});
        functionManager.put(menuItemPortDisable,
                new Object[] {snmpPort, "snmpSet", port, "atiL2DevicePortState.1", PORT_DOWN});
        // Port Mirroring shows five scalar objects in one dialog: the mirror state and the source
        // and destination module and port.
        functionManager.put(menuItemPortPortMirrorInfo,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {
                                "atiL2MirrorState.0",
                                "atiL2MirroringSourceModule.0",
                                "atiL2MirroringSourcePort.0",
                                "atiL2MirroringDestinationModule.0",
                                "atiL2MirroringDestinationPort.0" }});
        // IGMP Snooping and Port Mirroring exist only in the menu bar; the port context menu does
        // not add them.
        functionManager.put(menuItemPortIGMPInfo,
                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"atiL2IGMPState.0"}});
    }

    /** 各メニューを返す */
    public synchronized JMenu[] getSubMenu() {
        // A new array is built on each call, but it holds the same four JMenu instances every
        // time, so a change one caller makes to a menu is seen by all callers.
        return new JMenu[] {
                menuAgent,
                menuBridge,
                menuRMON,
                menuPort
        };
    }

    /**
     * コンテキストメニュー(Port)を追加
     * @param control
     * @param selectPort
     */
    public void appendContextMenu(PartsControl control, int selectPort) {
        // Only RJ45 and Foil parts get port items; any other control leaves its popup unchanged.
        if ((control instanceof PartsRJ45 ) || (control instanceof PartsFoil)) {
            // メニューを作成
            JPopupMenu popupMenu = control.getPopupMenu();

            // New items are built on each call. Calling this twice for the same control adds a
            // second set to its popup and a second set of functionManager entries, each keyed by
            // its own item.
            JMenuItem contextMenuItemPortUtilization = new JMenuItem();
            JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
            JMenuItem contextMenuItemPortPhysicalInfo = new JMenuItem();
            JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
            JMenuItem contextMenuItemPortEnable = new JMenuItem();
            JMenuItem contextMenuItemPortDisable = new JMenuItem();

            setMenuLabel(contextMenuItemPortUtilization, "Utilization");
            setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
            setMenuLabel(contextMenuItemPortPhysicalInfo, "Detail Info");
            setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
            setMenuLabel(contextMenuItemPortEnable, "Enable");
            setMenuLabel(contextMenuItemPortDisable, "Disable");

            popupMenu.add(contextMenuItemPortUtilization);
            popupMenu.add(contextMenuItemPortInterfaceInfo);
            popupMenu.add(contextMenuItemPortPhysicalInfo);
            popupMenu.add(contextMenuItemPortSpanningTreeInfo);
            popupMenu.addSeparator();
            popupMenu.add(contextMenuItemPortEnable);
            popupMenu.add(contextMenuItemPortDisable);

            contextMenuItemPortUtilization.addActionListener(this);
            contextMenuItemPortInterfaceInfo.addActionListener(this);
            contextMenuItemPortPhysicalInfo.addActionListener(this);
            contextMenuItemPortSpanningTreeInfo.addActionListener(this);
            contextMenuItemPortEnable.addActionListener(this);
            contextMenuItemPortDisable.addActionListener(this);

            // The clicked port number is boxed once and shared by the six descriptors; for
            // example, selectPort 5 makes every item act on port 5 instead of the -1 used in the
            // menu bar.
            Integer port = new Integer(selectPort);
            functionManager.put(contextMenuItemPortUtilization,
                    new Object[] { snmpPort, "run", port, "utilization" });
            functionManager.put(contextMenuItemPortInterfaceInfo,
                    new Object[] { snmpPort, "run", port, "ifEntry" });
            functionManager.put(contextMenuItemPortPhysicalInfo,
                    new Object[] { snmpPort, "run", port, "atiL2DevicePortEntry.1" });
            functionManager.put(contextMenuItemPortSpanningTreeInfo,
                            new Object[] { snmpPort, "run",  port, "atiL2BrStpPortEntry.1" });
            functionManager.put(contextMenuItemPortEnable,
                    new Object[] {snmpPort, "snmpSet", port, "atiL2DevicePortState.1", PORT_UP});
            functionManager.put(contextMenuItemPortDisable,
                    new Object[] {snmpPort, "snmpSet", port, "atiL2DevicePortState.1", PORT_DOWN});
        }
    }

    /**
     * コンテキストメニュー(AT-Switch)を追加
     * @param control
     */
    public void appendContextMenu(PartsControl control) {
        // The two checks are independent ifs, not else-if, so a control matching both types would
        // receive Reset as well as Telnet and WEB Browser; a control matching neither gets
        // nothing.
        if (control instanceof PartsReset) {
            // メニューを作成
            JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemAgentReset = new JMenuItem();
            setMenuLabel(contextMenuItemAgentReset, "Reset");
            popupMenu.add(contextMenuItemAgentReset);
            contextMenuItemAgentReset.addActionListener(this);

            // Same descriptor as the menu-bar Reset item, so both write AT_SWITCH_RESET to
            // atiL2Reset.0.
            functionManager.put(contextMenuItemAgentReset,
                    new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                            "atiL2Reset.0", AT_SWITCH_RESET});
        }

        if (control instanceof PartsRS232C ) {
            // メニューを作成
            JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
            popupMenu.add(contextMenuItemAgentTelnet);
            popupMenu.add(contextMenuItemAgentWebBrowser);
            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);

            // These descriptors match the menu-bar Telnet and browser entries and take no port or
            // other arguments.
            functionManager.put(contextMenuItemAgentTelnet,
                    new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
            functionManager.put(contextMenuItemAgentWebBrowser,
                    new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
        }
    }
}
