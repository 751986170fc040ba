/*
 * Builds the Swing menus for one device series and records, for each menu item, the action to run
 * when it is chosen. The constructor calls init(), which creates the shared SnmpPort and then
 * fills the Agent, Bridge, RMON and Port menus in that order. getSubMenu hands those four menus to
 * the caller. Each item gets this object as its ActionListener and an entry in the inherited
 * functionManager map, keyed by the item: an Object[] holding a class name or the snmpPort object,
 * a method name, and arguments. The appendContextMenu overloads add items of the same kind to a
 * part's popup, using the clicked port instead of the -1 the main menus carry.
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

public class MenuHelper82xxSeries
extends MenuHelperBase {

    /**
     * Value sent with fstswitchReset.0 by both the Agent menu's Reset item and the reset panel's
     * context item, so changing it changes what both write.
     */
    public static final Long AT_SWITCH_RESET = new Long(2);

    /**
     * Agent menu and its items; their entries open device-wide dialogs, perform the reset set, or
     * call the Telnet and web browser handlers, and none of them carries a port.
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
     * Bridge menu; menuBridgeInfo is a JMenu nested inside it, so only its two leaf items get
     * listeners and entries.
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
     * RMON menu; menuItemRMONStatis is a JMenu submenu holding the three statistics items, not a
     * clickable item.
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
     * Port menu; menuItemPortInterfaceInfo and menuItemPortPhyError are JMenu submenus, and every
     * leaf item except Port Mirroring acts on a port through snmpPort.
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
     * maxPortCount goes to the base class and comes back through getMaxPortCount() when init()
     * sizes the SnmpPort. Java runs the field initializers after super() returns and before this
     * body, so every menu component already exists when init() labels and nests it.
     */
    public MenuHelper82xxSeries(SnmpStack stack, int maxPortCount) {
        super(stack, maxPortCount);
        init();
    }

    /**
     * One SnmpPort serves every port-related entry in both the main menus and the context menus.
     * transient leaves it out of Java serialization. The explicit null initializer runs after
     * super() returns, so the value this field ends up holding is the one set by the init() call
     * in the constructor body.
     */
    private transient SnmpPort snmpPort = null;

    /**
     * 初期化処理
     */
    protected void init() {
        // Must come before the menu builders, because initBridgeMenu and initPortMenu copy the
        // snmpPort reference into their entries at that moment; if it were built afterwards, those
        // entries would hold null.
        snmpPort = new SnmpPort(getMaxPortCount());
        initAgentMenu();
        initBridgeMenu();
        initRMONMenu();
        initPortMenu();
    }

    /**
     * メニューの初期化処理
     */
    protected void initAgentMenu() {
        // Labels go through the inherited setMenuLabel; the order of the add calls below, not of
        // these calls, sets the on-screen order.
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
        // Separators split the menu into three groups: the information dialogs, the Reset and
        // Console Settings pair, and the Telnet and web browser actions.
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentReset);
        menuAgent.add(menuItemAgentConsoleSettings);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);

        // Listener registration and the functionManager entry go together: each item wired here
        // also gets an entry below, keyed by the same item object.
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

        // TabDialog entries take the form {class name, "run", String[] of object names}; the array
        // may hold one name, or several, as with Firmware Info's product and version names.
        functionManager.put(menuItemAgentSystemInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"system.0"}});
        functionManager.put(menuItemAgentDeviceInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fstswitchdeviceEntry"}});
        functionManager.put(menuItemAgentFirmware,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fstswitchSwProduct.0", "fstswitchSwVersion.0"}});
        functionManager.put(menuItemAgentIPConfig,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fstswitchIpGroup.0"}});
        functionManager.put(menuItemAgentManagerAddr,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fstswitchNwMgrTable"}});
        functionManager.put(menuItemAgentDHCPInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fstswitchDHCPGroup"}});
        functionManager.put(menuItemAgentDiagnostics,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fstswitchDiagGroup.0"}});
        functionManager.put(menuItemAgentConsoleSettings,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fstswitchTtyGroup.0"}});
        // Unlike the dialog entries, this one lists the object name and the value as two separate
        // elements after SnmpAccess and snmpSet, not as a String[].
        functionManager.put(menuItemAgentReset,
            new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "fstswitchReset.0", AT_SWITCH_RESET});
        // Telnet and web browser entries hold only a class name and a method name, with no
        // arguments.
        functionManager.put(menuItemAgentTelnet,
            new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
        functionManager.put(menuItemAgentWebBrowser,
            new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
    }
    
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
        // menuBridgeInfo is added before the flat items, so Bridge Info appears first with General
        // and Port beneath it.
        menuBridge.add(menuBridgeInfo);
        menuBridge.add(menuItemBridgeDatabase);
        menuBridge.add(menuItemBridgeTimeInfo);
        menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
        menuBridge.add(menuItemBridgePortInputOutput);
        
        // Only the six leaf items get listeners; the two JMenu containers just open their
        // submenus.
        menuItemBridgeInfoGeneral.addActionListener(this);
        menuItemBridgeInfoPort.addActionListener(this);
        menuItemBridgeDatabase.addActionListener(this);
        menuItemBridgeTimeInfo.addActionListener(this);
        menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
        menuItemBridgePortInputOutput.addActionListener(this);

        // One Integer of -1 is shared by the two snmpPort entries in this menu; main-menu entries
        // carry -1 where the context-menu entries carry the selected port.
        Integer port = new Integer(-1);
        functionManager.put(menuItemBridgeInfoGeneral,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fstswitchBrBaseEntry.1"}});
        // snmpPort entries use the shape {snmpPort object, method name, port, object name}: the
        // target is the live SnmpPort rather than a class name, and the port comes before a single
        // name string.
        functionManager.put(menuItemBridgeInfoPort,
            new Object[] {snmpPort, "run", port, "fstswitchBrBasePortEntry.1"});
        functionManager.put(menuItemBridgeDatabase,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fstswitchBrTpFdbEntry.1"}});
        functionManager.put(menuItemBridgeTimeInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fstswitchBrTpEntry.1"}});
        functionManager.put(menuItemBridgeAgentSpanningTreeInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fstswitchBrStpEntry.1"}});
        functionManager.put(menuItemBridgePortInputOutput,
            new Object[] {snmpPort, "run", port, "fstswitchBrTpPortEntry.1"});
    }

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

        // The three statistics items are placed in the submenu, and the submenu is then added
        // first in menuRMON.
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

        // Every RMON entry opens TabDialog with one table or entry name and takes no port, so none
        // of them uses snmpPort.
        functionManager.put(menuItemRMONStatisStandard,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"etherStatsTable"}});
        functionManager.put(menuItemRMONStatisAdditionalInfo,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fstswitchEthMonStatsEntry"}});
        functionManager.put(menuItemRMONStatisError,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fstswitchEthErrorStatsEntry"}});
        functionManager.put(menuItemRMONHistCtrl,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"historyControlTable"}});
        functionManager.put(menuItemRMONAlarm,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"alarmTable"}});
        functionManager.put(menuItemRMONEventCtrl,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"eventTable"}});
        functionManager.put(menuItemRMONEventLog,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"logTable"}});
    }
    
    protected void initPortMenu() {
        setMenuLabel(menuPort, "Port");
        setMenuLabel(menuItemPortUtilization, "Utilization");
        setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(menuItemPortInterfaceInfoStandard, "Standard");
        setMenuLabel(menuItemPortInterfaceInfoAdditionalInfo, "Additional Info");
        setMenuLabel(menuItemPortPhyError, "Error Statistics");
        setMenuLabel(menuItemPortPhyErrorStandard, "Standard");
        setMenuLabel(menuItemPortPhyErrorAdditionalInfo, "Additional Info");
        setMenuLabel(menuItemPortPhysicalInfo, "Detail Info");
        setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemPortEnable, "Enable");
        setMenuLabel(menuItemPortDisable, "Disable");
        setMenuLabel(menuItemPortMirroring, "Port Mirroring");
        
        // Both submenus are filled before being added to menuPort, so each appears with its two
        // items.
        menuItemPortInterfaceInfo.add(menuItemPortInterfaceInfoStandard);
        menuItemPortInterfaceInfo.add(menuItemPortInterfaceInfoAdditionalInfo);
        menuItemPortPhyError.add(menuItemPortPhyErrorStandard);
        menuItemPortPhyError.add(menuItemPortPhyErrorAdditionalInfo);
        menuPort.add(menuItemPortUtilization);
        menuPort.add(menuItemPortInterfaceInfo);
        menuPort.add(menuItemPortPhyError);
        menuPort.add(menuItemPortPhysicalInfo);
        menuPort.add(menuItemPortSpanningTreeInfo);
        // Separators set Enable and Disable, the two snmpSet entries, apart from the views above
        // them and the mirroring dialog below.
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
        
        // A separate -1 Integer for this menu; every snmpPort entry here shares it.
        Integer port = new Integer(-1);
        functionManager.put(menuItemPortUtilization,
            new Object[] {snmpPort, "run", port, "utilization"});
        functionManager.put(menuItemPortInterfaceInfoStandard,
            new Object[] {snmpPort, "run", port, "ifEntry"});
        functionManager.put(menuItemPortInterfaceInfoAdditionalInfo,
            new Object[] {snmpPort, "run", port, "fstswitchEthPortMonStatsEntry.1"});
        functionManager.put(menuItemPortPhyErrorStandard,
            new Object[] {snmpPort, "run", port, "dot3StatsEntry"});
        functionManager.put(menuItemPortPhyErrorAdditionalInfo,
            new Object[] {snmpPort, "run", port, "fstswitchEthPortErrorStatsEntry.1"});
        functionManager.put(menuItemPortPhysicalInfo,
            new Object[] {snmpPort, "run", port, "fstswitchDevicePortEntry.1"});
        functionManager.put(menuItemPortSpanningTreeInfo,
            new Object[] {snmpPort, "run", port, "fstswitchBrStpPortEntry.1"});
        // Enable and Disable reuse the same snmpPort and port but call snmpSet on ifAdminStatus
        // with the inherited PORT_UP or PORT_DOWN, so the two entries differ only in that last
        // element.
        functionManager.put(menuItemPortEnable,
            new Object[] {snmpPort, "snmpSet", port, "ifAdminStatus", PORT_UP});
        functionManager.put(menuItemPortDisable,
            new Object[] {snmpPort, "snmpSet", port, "ifAdminStatus", PORT_DOWN});
        // Mirroring passes three .0 names to TabDialog and no port, unlike the other Port menu
        // entries.
        functionManager.put(menuItemPortMirroring,
            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
                "fstswitchMirrorState.0", "fstswitchMirroringSourcePort.0", "fstswitchMirroringDestinationPort.0"}});
    }

    /**
     * Returns a new array on each call, but it holds the same four JMenu instances every time, in
     * the order Agent, Bridge, RMON, Port. Adding them to another container moves them there,
     * since a Swing component has only one parent.
     */
    public synchronized JMenu[] getSubMenu() {
        return new JMenu[] {menuAgent, menuBridge, menuRMON, menuPort};
    }

    /**
     * Only RJ45 and foil panels get items; any other PartsControl leaves its popup unchanged. Each
     * call creates new items, appends them to the target's existing popup and adds new
     * functionManager entries, so calling it twice for the same panel adds the whole block twice.
     */
    public void appendContextMenu(PartsControl target, int selectPort) {
        if ((target instanceof PartsRJ45) || (target instanceof PartsFoil)) {
            // RJ45、FOILパネルについては、
            // PORTメニューと同じ内容（ミラーリングを除く）をコンテキストメニューに追加する
            JPopupMenu popup = target.getPopupMenu();

            // New items are built on each call because a Swing component can sit in only one
            // container; reusing the main Port menu items would pull them out of menuPort.
            JMenuItem contextMenuItemPortUtilization = new JMenuItem();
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
            setMenuLabel(contextMenuItemPortInterfaceInfoAdditionalInfo, "Additional Info");
            setMenuLabel(contextMenuItemPortPhyErrorStandard, "Standard");
            setMenuLabel(contextMenuItemPortPhyErrorAdditionalInfo, "Additional Info");
            setMenuLabel(contextMenuItemPortUtilization, "Utilization");
            setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
            setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
            setMenuLabel(contextMenuItemPortPhysicalInfo, "Detail Info");
            setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
            setMenuLabel(contextMenuItemPortEnable, "Enable");
            setMenuLabel(contextMenuItemPortDisable, "Disable");

            contextMenuItemPortInterfaceInfo.add(contextMenuItemPortInterfaceInfoStandard);
            contextMenuItemPortInterfaceInfo.add(contextMenuItemPortInterfaceInfoAdditionalInfo);
            contextMenuItemPortPhyError.add(contextMenuItemPortPhyErrorStandard);
            contextMenuItemPortPhyError.add(contextMenuItemPortPhyErrorAdditionalInfo);
            popup.add(contextMenuItemPortUtilization);
            popup.add(contextMenuItemPortInterfaceInfo);
            popup.add(contextMenuItemPortPhyError);
            popup.add(contextMenuItemPortPhysicalInfo);
            popup.add(contextMenuItemPortSpanningTreeInfo);
            popup.addSeparator();
            popup.add(contextMenuItemPortEnable);
            popup.add(contextMenuItemPortDisable);

            contextMenuItemPortUtilization.addActionListener(this);
            contextMenuItemPortInterfaceInfoStandard.addActionListener(this);
            contextMenuItemPortInterfaceInfoAdditionalInfo.addActionListener(this);
            contextMenuItemPortPhyErrorStandard.addActionListener(this);
            contextMenuItemPortPhyErrorAdditionalInfo.addActionListener(this);
            contextMenuItemPortPhysicalInfo.addActionListener(this);
            contextMenuItemPortSpanningTreeInfo.addActionListener(this);
            contextMenuItemPortEnable.addActionListener(this);
            contextMenuItemPortDisable.addActionListener(this);

            // selectPort is boxed once and shared by all nine entries, so each action in this
            // popup targets that port. For example, selectPort 3 makes Enable an snmpSet of
            // ifAdminStatus with PORT_UP on port 3, while the main menu's Enable carries -1.
            Integer port = new Integer(selectPort);
            functionManager.put(contextMenuItemPortUtilization,
                new Object[] {snmpPort, "run", port, "utilization"});
            functionManager.put(contextMenuItemPortInterfaceInfoStandard,
                new Object[] {snmpPort, "run", port, "ifEntry"});
            functionManager.put(contextMenuItemPortInterfaceInfoAdditionalInfo,
                new Object[] {snmpPort, "run", port, "fstswitchEthPortMonStatsEntry.1"});
            functionManager.put(contextMenuItemPortPhyErrorStandard,
                new Object[] {snmpPort, "run", port, "dot3StatsEntry"});
            functionManager.put(contextMenuItemPortPhyErrorAdditionalInfo,
                new Object[] {snmpPort, "run", port, "fstswitchEthPortErrorStatsEntry.1"});
            functionManager.put(contextMenuItemPortPhysicalInfo,
                new Object[] {snmpPort, "run", port, "fstswitchDevicePortEntry.1"});
            functionManager.put(contextMenuItemPortSpanningTreeInfo,
                new Object[] {snmpPort, "run", port, "fstswitchBrStpPortEntry.1"});
            functionManager.put(contextMenuItemPortEnable,
                new Object[] {snmpPort, "snmpSet", port, "ifAdminStatus", PORT_UP});
            functionManager.put(contextMenuItemPortDisable,
                new Object[] {snmpPort, "snmpSet", port, "ifAdminStatus", PORT_DOWN});
        }
    }

    /**
     * Reset panels get one Reset item, and RS-232C panels get Telnet and WEB Browser; any other
     * part is left unchanged. As with the port overload, each call appends new items and new
     * entries.
     */
    public void appendContextMenu(PartsControl target) {
        if (target instanceof PartsReset) {
            JPopupMenu popup = target.getPopupMenu();
            JMenuItem contextMenuItemAgentReset = new JMenuItem();
            setMenuLabel(contextMenuItemAgentReset, "Reset");
            popup.add(contextMenuItemAgentReset);
            contextMenuItemAgentReset.addActionListener(this);
            // Same entry contents as the Agent menu's Reset, so both write AT_SWITCH_RESET to
            // fstswitchReset.0 through SnmpAccess.snmpSet.
            functionManager.put(contextMenuItemAgentReset,
                new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                        "fstswitchReset.0", AT_SWITCH_RESET});
        } else if (target instanceof PartsRS232C) {
            JPopupMenu popup = target.getPopupMenu();
            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
            popup.add(contextMenuItemAgentTelnet);
            popup.add(contextMenuItemAgentWebBrowser);
            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);
            // These match the Agent menu's Telnet and web browser entries and carry no port or
            // other arguments.
            functionManager.put(contextMenuItemAgentTelnet,
                new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
            functionManager.put(contextMenuItemAgentWebBrowser,
                new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
        }
    }

}
