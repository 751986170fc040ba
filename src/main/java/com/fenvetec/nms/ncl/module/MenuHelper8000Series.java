/*
 * Builds the Swing menus used to manage an 8000 Series switch over SNMP. There are five top menus
 * (Agent, Bridge, RMON, Port, Stacking), plus popup items added to clicked device parts. Each
 * clickable item is given this object, or the FDB handler, as its action listener, and is
 * registered in the inherited functionManager map under an Object array. That array names a target
 * (a class name or the shared SnmpPort instance), a method name, and the arguments for that
 * method. The constructor must run first: it decides FDB support from the port count, then init()
 * creates the SnmpPort and fills every menu. getSubMenu hands out the built menus, and the two
 * appendContextMenu overloads add per-part items whenever they are called.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsFoilSt;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * The processing of a menu and the dialog corresponding to 8000Series
 * is performed.
 * The attestation group specific to ATI-Switch and the generally
 * used MIB are processed as a target.
 */
public class MenuHelper8000Series extends MenuHelperBase {
    /** Minimum port number that FDB display is possible. */
    private static final int MIN_PORT = 16;
    /** FDB table name. */
    private static final String FDBTABLE = "dot1dTpFdbTable";
    /** Processing handler of FDB menu. */
    private static FdbActionHandler fdbActionHandler;
    /**
     * Written by the constructor just before init(), so initBridgeMenu reads the value that this
     * instance's port count produced. Being static, it is overwritten again by every later
     * construction.
     */
    private static boolean fdbIsSupported;
    /** Value written to atiswitchReset to reset the switch. */
    public static final Long AT_SWITCH_RESET = new Long(2);
    
    // ---------------- agent menu
    /** Agent menu */
    JMenu menuAgent = new JMenu();
    /**
     * Agent menu items; each is labelled, attached, listened to and mapped in initAgentMenu.
     */
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    JMenuItem menuItemAgentFirmware = new JMenuItem();
    JMenuItem menuItemAgentIPConfig = new JMenuItem();
    JMenuItem menuItemAgentManagerAddr = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfo = new JMenuItem();
    JMenuItem menuItemAgentMACTable = new JMenuItem();
    JMenuItem menuItemAgentReset = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();
    JMenuItem menuItemAgentWebBrowser = new JMenuItem();
    
    // ----------------- bridge menu
    /** Bridge menu */
    JMenu menuBridge = new JMenu();
    /**
     * Declared as a JMenu so it can hold the Standard and Enhanced views. It is filled and
     * attached only when FDB is supported; otherwise initBridgeMenu uses a local plain item of the
     * same name, and this field stays empty and unattached.
     */
    JMenu  menuItemBridgeDatabase = new JMenu();
    JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
    JMenuItem menuItemBridgeDatabaseEnhancedView = new JMenuItem();
    JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
    JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemBridgePortInputOutput = new JMenuItem();
    
    // ------------------ RMON menu
    /** RMON menu */
    JMenu menuRMON = new JMenu();
    /**
     * Submenu grouping the three RMON statistics views (Standard, Additional Info, Error), filled
     * in initRMONMenu.
     */
    JMenu menuRMONStatis = new JMenu();
    JMenuItem menuItemStatisStandard = new JMenuItem();
    JMenuItem menuItemStatisAddInfo = new JMenuItem();
    JMenuItem menuItemStatisError = new JMenuItem();
    JMenuItem menuItemRMONHistCtrl = new JMenuItem();
    JMenuItem menuItemRMONAlarm = new JMenuItem();
    JMenuItem menuItemRMONEventCtrl = new JMenuItem();
    JMenuItem menuItemRMONEventLog = new JMenuItem();
    
    //----------------- port menu
    /** Port menu */
    JMenu menuPort = new JMenu();
    JMenuItem menuItemPortUtilization = new JMenuItem();
    /**
     * Submenu holding the standard and additional interface views; menuPortPhyError does the same
     * for error statistics.
     */
    JMenu menuPortInterfaceInfo = new JMenu();
    JMenuItem menuItemPortStandard = new JMenuItem();
    JMenuItem menuItemPortAddInfo = new JMenuItem();
    JMenu menuPortPhyError = new JMenu();
    JMenuItem menuItemErrorStatStandard = new JMenuItem();
    JMenuItem menuItemErrorStatAddInfo = new JMenuItem();
    JMenuItem menuItemPortPhysicalInfo = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemPortEnable = new JMenuItem();
    JMenuItem menuItemPortDisable = new JMenuItem();
    JMenuItem menuItemPortMirroring = new JMenuItem();
    
    // --------------------- stack menu
    /** Stack menu */
    JMenu menuStack = new JMenu();
    /**
     * Single item of the Stacking menu, mapped in initStackMenu.
     */
    JMenuItem menuItemStackMode = new JMenuItem();
    
    /**
     * Initialize the generating object.
     * @param stackMgr atiStackMngr
     * @param maxPortCount maximum port number
     */
    public MenuHelper8000Series(SnmpStack stackMgr, int maxPortCount) {
        super(stackMgr, maxPortCount);
        // Example: maxPortCount 24 sets the flag true and builds a handler for dot1dTpFdbTable
        // with 24 ports. maxPortCount 8 sets it false and creates no handler; this instance then
        // never wires the static handler, because the Enhanced View item is not built.
        if (maxPortCount >= MIN_PORT) {
            fdbIsSupported = true;
            fdbActionHandler = new FdbActionHandler(FDBTABLE, maxPortCount);
        } else {
            fdbIsSupported = false;
        }
        // Must follow the flag assignment, since initBridgeMenu reads fdbIsSupported and
        // fdbActionHandler to choose its layout.
        init();
    }

    /** SnmpAccess object (only Port) */
    private transient SnmpPort snmpPort = null;
    
    /** {@inheritDoc} */
    protected void init() {
        // Created before any menu is built because the port entries store this reference at put
        // time. If it were created after the init calls, those entries would hold null.
        snmpPort = new SnmpPort(getMaxPortCount());
        // Each init method fills only its own menu, so their relative order does not matter;
        // getSubMenu fixes the order in which the menus are returned.
        initAgentMenu();
        initBridgeMenu();
        initRMONMenu();
        initPortMenu();
        initStackMenu();
    }
    
    /**
     * Generates the main menu of Agent.
     */
    protected void initAgentMenu() {

        // Top-level label only; the menu itself has no action listener or functionManager entry,
        // only its items do.
        setMenuLabel(menuAgent,
                "Agent");

        // System Info
        setMenuLabel(menuItemAgentSystemInfo,
                "System Info");
        // Every item follows the same three steps: add it to the menu, listen with this object,
        // and put a {class name, method, String[] of MIB names} entry keyed by the item itself.
        menuAgent.add(menuItemAgentSystemInfo);
        menuItemAgentSystemInfo.addActionListener(this);
        // The class name which executes processing
        functionManager.put(
                menuItemAgentSystemInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"system.0"}}
        );

        // Firmware Info
        setMenuLabel(menuItemAgentFirmware,
                "Firmware Info");
        // Firmware Info passes a group name, with no ".0" suffix, as the single element of the
        // array.
        menuAgent.add(menuItemAgentFirmware);
        menuItemAgentFirmware.addActionListener(this);
        functionManager.put(
                menuItemAgentFirmware,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"atiswitchSwGroup"}}
        );

        // Network Info
        setMenuLabel(menuItemAgentIPConfig,
                "Network Info");
        // Network Info passes the group name with a ".0" suffix, unlike the Firmware entry above.
        menuAgent.add(menuItemAgentIPConfig);
        menuItemAgentIPConfig.addActionListener(this);
        functionManager.put(
                menuItemAgentIPConfig,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"atiswitchIpGroup.0"}}
        );

        // Manger Address Info
        setMenuLabel(menuItemAgentManagerAddr,
                "Manager Address Info");
        menuAgent.add(menuItemAgentManagerAddr);
        menuItemAgentManagerAddr.addActionListener(this);
        functionManager.put(
                menuItemAgentManagerAddr,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"atiswitchNwMgrTable"}}
        );

        // Devise Info
        setMenuLabel(menuItemAgentDeviceInfo,
                "Device Info");
        menuAgent.add(menuItemAgentDeviceInfo);
        menuItemAgentDeviceInfo.addActionListener(this);
        // Device Info gathers five separate scalar objects into one array, so one dialog shows
        // product type, port counts and both uplink types together.
        functionManager.put(
                menuItemAgentDeviceInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"atiswitchProductType.0",
                     "atiswitchBasePortCount.0",
                     "atiswitchUplinkPortCount.0",
                     "atiswitchUplink1Type.0",
                     "atiswitchUplink2Type.0"}}
        );

        // MAC Address Table info atiswitchStaticMACEntry
        setMenuLabel(menuItemAgentMACTable,
                "MAC Address Table");
        // Maps to a single table name, in the same shape as the other TabDialog entries.
        menuAgent.add(menuItemAgentMACTable);
        menuItemAgentMACTable.addActionListener(this);
        functionManager.put(menuItemAgentMACTable,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"atiswitchStaticMACEntry"}}
        );

        // ---
        menuAgent.addSeparator();

        // reset
        setMenuLabel(menuItemAgentReset, "Reset");
        // Reset is set apart from the view items by separators on both sides.
        menuAgent.add(menuItemAgentReset);
        menuItemAgentReset.addActionListener(this);
        // This entry's shape differs from the view entries: after the class and method names come
        // the object name "atiswitchReset.0" and the value AT_SWITCH_RESET (2) as plain arguments,
        // not a String[].
        functionManager.put(
                menuItemAgentReset,
                new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "snmpSet",
                "atiswitchReset.0",
                AT_SWITCH_RESET}
        );

        // ---
        menuAgent.addSeparator();

        // telnet
        setMenuLabel(menuItemAgentTelnet, "Telnet");
        // The Telnet and WEB Browser entries carry only a class name and a method name, with no
        // arguments.
        menuAgent.add(menuItemAgentTelnet);
        menuItemAgentTelnet.addActionListener(this);
        functionManager.put(
                menuItemAgentTelnet,
                new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "processTelnet"}
        );

        // web browser
        setMenuLabel(menuItemAgentWebBrowser,
                "WEB Browser");
        menuAgent.add(menuItemAgentWebBrowser);
        menuItemAgentWebBrowser.addActionListener(this);
        functionManager.put(
                menuItemAgentWebBrowser,
                new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "processWebBrowser"}
        );

    }


    /**
     * Generates the main menu of a bridge.
     */
    protected void initBridgeMenu() {
        // Placeholder port -1, stored in the Statistics entry because the main menu has no clicked
        // port; appendContextMenu stores the selected port instead.
        Integer port = new Integer(-1);

        setMenuLabel(menuBridge, "Bridge");

        // MIB name "dot1dTpFdbTable" Forwarding Database
        if (fdbIsSupported) {
            // Two-view layout: a Forwarding Database submenu holding Standard View and Enhanced
            // View.
            setMenuLabel(menuItemBridgeDatabase,
                    "Forwarding Database");
            setMenuLabel(menuItemBridgeDatabaseStandardView,
                    "Standard View");
            setMenuLabel(menuItemBridgeDatabaseEnhancedView,
                    "Enhanced View");
            menuBridge.add(menuItemBridgeDatabase);
            menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
            menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
            menuItemBridgeDatabaseStandardView.addActionListener(this);

            // Enhanced View is wired to fdbActionHandler instead of this, and it gets no
            // functionManager entry, so everything it does comes from FdbActionHandler, built with
            // the same table name and port count.
            menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);

            // Standard View maps to the same FDBTABLE dialog that the single flat item uses in the
            // else branch.
            functionManager.put(
                    menuItemBridgeDatabaseStandardView,
                    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                    "run",
                    new String[]{FDBTABLE}}
            );
        } else {
            // This local JMenuItem shadows the JMenu field of the same name, so devices with fewer
            // than 16 ports get one flat item that opens the standard table dialog.
            JMenuItem menuItemBridgeDatabase = new JMenuItem();
            setMenuLabel(menuItemBridgeDatabase,
                    "Forwarding Database");
            menuBridge.add(menuItemBridgeDatabase);
            menuItemBridgeDatabase.addActionListener(this);
            functionManager.put(
                    menuItemBridgeDatabase,
                    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                    "run",
                    new String[]{FDBTABLE}}
            );
        }

        // Discard-Aging Time Info
        setMenuLabel(menuItemBridgeTimeInfo,
                "Discard/Aging Time Info");
        // Discard/Aging Time Info maps to the dot1dTp.0 object, shown through the same TabDialog
        // entry shape.
        menuBridge.add(menuItemBridgeTimeInfo);
        menuItemBridgeTimeInfo.addActionListener(this);
        functionManager.put(
                menuItemBridgeTimeInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"dot1dTp.0"}}
        );

        // Spanning Tree Info
        setMenuLabel(menuItemBridgeAgentSpanningTreeInfo,
                "Spanning Tree Info");
        menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
        menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
        functionManager.put(
                menuItemBridgeAgentSpanningTreeInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"dot1dStp.0"}}
        );

        // Statistics
        setMenuLabel(menuItemBridgePortInputOutput,
                "Statistics");
        menuBridge.add(menuItemBridgePortInputOutput);
        menuItemBridgePortInputOutput.addActionListener(this);
        // The target here is the snmpPort instance itself, not a class name, followed by the port
        // (-1) and the table name dot1dTpPortEntry.
        functionManager.put(
                menuItemBridgePortInputOutput,
                new Object[]{snmpPort, "run", port, "dot1dTpPortEntry"}
        );

    }

    /**
     * Generate the main menu of RMON.
     */
    protected void initRMONMenu() {
        // RMON holds a Statistics submenu first, then four table items attached directly to
        // menuRMON.
        setMenuLabel(menuRMON, "RMON");

        setMenuLabel(menuRMONStatis, "Statistics");
        menuRMON.add(menuRMONStatis);

        // Standard (Standard)
        setMenuLabel(menuItemStatisStandard,
                "Standard");
        // The standard view uses etherStatsTable; the next two items show ATI-specific monitor and
        // error statistics in the same submenu.
        menuRMONStatis.add(menuItemStatisStandard);
        menuItemStatisStandard.addActionListener(this);
        functionManager.put(
                menuItemStatisStandard,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"etherStatsTable"}}
        );

        // Additional Info (Additional information)
        setMenuLabel(menuItemStatisAddInfo,
                "Additional Info");
        menuRMONStatis.add(menuItemStatisAddInfo);
        menuItemStatisAddInfo.addActionListener(this);
        functionManager.put(
                menuItemStatisAddInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"atiswitchEthMonStats"}}
        );

        // Error (Error)
        setMenuLabel(menuItemStatisError,
                "Error");
        menuRMONStatis.add(menuItemStatisError);
        menuItemStatisError.addActionListener(this);
        functionManager.put(
                menuItemStatisError,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"atiswitchEthErrorStats"}}
        );

        // History Control Table
        setMenuLabel(menuItemRMONHistCtrl,
                "History Control Table");
        // History, alarm and event tables each open a TabDialog on a single table name.
        menuRMON.add(menuItemRMONHistCtrl);
        menuItemRMONHistCtrl.addActionListener(this);
        functionManager.put(
                menuItemRMONHistCtrl,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"historyControlTable"}}
        );

        // Alarm Table
        setMenuLabel(menuItemRMONAlarm,
                "Alarm Table");
        menuRMON.add(menuItemRMONAlarm);
        menuItemRMONAlarm.addActionListener(this);
        functionManager.put(
                menuItemRMONAlarm,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"alarmTable"}}
        );

        // Event Table
        setMenuLabel(menuItemRMONEventCtrl,
                "Event Table");
        menuRMON.add(menuItemRMONEventCtrl);
        menuItemRMONEventCtrl.addActionListener(this);
        functionManager.put(
                menuItemRMONEventCtrl,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"eventTable"}}
        );

        // Event Log
        setMenuLabel(menuItemRMONEventLog,
                "Event Log");
        menuRMON.add(menuItemRMONEventLog);
        menuItemRMONEventLog.addActionListener(this);
        functionManager.put(
                menuItemRMONEventLog,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"logTable"}}
        );

    }


    /**
     * Generates the main menu of port.
     */
    protected void initPortMenu() {
        // Placeholder port -1, shared by every snmpPort entry in this menu because no port is
        // selected from the menu bar.
        Integer port = new Integer(-1);
        setMenuLabel(menuPort, "Port");
        
        // Utillization
        setMenuLabel(menuItemPortUtilization, "Utilization");
        menuPort.add(menuItemPortUtilization);
        // Same entry shape as the bridge Statistics item: {snmpPort, "run", port, table or view
        // name}; here the name is "utilization".
        menuItemPortUtilization.addActionListener(this);
        //scriptName, methodName, arguments, serials
        functionManager.put(
                menuItemPortUtilization,
                new Object[]{snmpPort, "run", port, "utilization"}
        );

        // Interface Info
        setMenuLabel(menuPortInterfaceInfo, "Interface Info");
        menuPort.add(menuPortInterfaceInfo);
        // ifEntry - A specification
        setMenuLabel(menuItemPortStandard, "Standard");
        menuPortInterfaceInfo.add(menuItemPortStandard);
        menuItemPortStandard.addActionListener(this);
        // The interface and error items differ only in the table name they pass: standard MIB
        // tables (ifEntry, dot3StatsEntry) versus ATI additional tables.
        functionManager.put(
                menuItemPortStandard,
                new Object[]{snmpPort, "run", port, "ifEntry"}
        );

        // atiswitchEthPortMonEntry Additional Info
        setMenuLabel(menuItemPortAddInfo, "Additional Info");
        menuPortInterfaceInfo.add(menuItemPortAddInfo);
        menuItemPortAddInfo.addActionListener(this);
        functionManager.put(
                menuItemPortAddInfo,
                new Object[]{snmpPort, "run", port, "atiswitchEthPortMonEntry"}
        );

        // Error Statistics
        setMenuLabel(menuPortPhyError, "Error Statistics");
        menuPort.add(menuPortPhyError);
        // dot3StatsEntry Standard
        setMenuLabel(menuItemErrorStatStandard, "Standard");
        menuPortPhyError.add(menuItemErrorStatStandard);
        menuItemErrorStatStandard.addActionListener(this);
        functionManager.put(
                menuItemErrorStatStandard,
                new Object[]{snmpPort, "run", port, "dot3StatsEntry"}
        );

        // atiswitchEthPortErrorEntry Additional Info
        setMenuLabel(menuItemErrorStatAddInfo, "Additional Info");
        menuPortPhyError.add(menuItemErrorStatAddInfo);
        menuItemErrorStatAddInfo.addActionListener(this);
        functionManager.put(
                menuItemErrorStatAddInfo,
                new Object[]{snmpPort, "run", port, "atiswitchEthPortErrorEntry"}
        );

        // Detail Info atiswitchPortEntry
        setMenuLabel(menuItemPortPhysicalInfo, "Detail Info");
        menuPort.add(menuItemPortPhysicalInfo);
        menuItemPortPhysicalInfo.addActionListener(this);
        // Detail Info passes atiswitchPortEntry in the same {snmpPort, "run", port, name} shape as
        // the items above.
        functionManager.put(
                menuItemPortPhysicalInfo,
                new Object[]{snmpPort, "run", port, "atiswitchPortEntry"}
        );

        // Spaning Tree Info dot1dStpPortEntry
        setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
        menuPort.add(menuItemPortSpanningTreeInfo);
        menuItemPortSpanningTreeInfo.addActionListener(this);
        // Spanning Tree Info passes dot1dStpPortEntry in the same shape.
        functionManager.put(
                menuItemPortSpanningTreeInfo,
                new Object[]{snmpPort, "run", port, "dot1dStpPortEntry"}
        );

        // Separates the read-only views above from the Enable and Disable items, which change the
        // port state.
        menuPort.addSeparator();

        // Enable
        setMenuLabel(menuItemPortEnable, "Enable");
        menuPort.add(menuItemPortEnable);
        menuItemPortEnable.addActionListener(this);
        // Uses "snmpSet" instead of "run", and adds a value after the object name: PORT_UP,
        // inherited from the base class, written to atiswitchPortState. Disable is identical
        // except for PORT_DOWN.
        functionManager.put(
                menuItemPortEnable,
                new Object[]{snmpPort, "snmpSet", port, "atiswitchPortState", PORT_UP}
        );

        // Disable
        setMenuLabel(menuItemPortDisable, "Disable");
        menuPort.add(menuItemPortDisable);
        menuItemPortDisable.addActionListener(this);
        functionManager.put(
                menuItemPortDisable,
                new Object[]{snmpPort, "snmpSet", port, "atiswitchPortState", PORT_DOWN}
        );

        // Separates Enable and Disable from Port Mirroring.
        menuPort.addSeparator();

        // Mirroring
        setMenuLabel(menuItemPortMirroring, "Port Mirroring");
        menuPort.add(menuItemPortMirroring);
        menuItemPortMirroring.addActionListener(this);
        // Mirroring opens a TabDialog on three scalar objects and carries no port argument. It is
        // the only port-menu item not repeated in the port popup.
        functionManager.put(
                menuItemPortMirroring,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"atiswitchMirrorState.0",
                    "atiswitchMirroringSourcePorts.0",
                    "atiswitchMirroringDestinationPort.0"}}
        );
    }

    /**
     * Generate the Stacking main menu.
     */
    protected void initStackMenu() {
        // Stacking holds a single item that opens a TabDialog on the atiswitchEnhancedStacking
        // group.
        setMenuLabel(menuStack, "Stacking");

        // Stacking Info
        setMenuLabel(menuItemStackMode, "Stacking Info");
        menuStack.add(menuItemStackMode);
        menuItemStackMode.addActionListener(this);
        Integer port = new Integer(-1);
        functionManager.put(
                menuItemStackMode,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[]{"atiswitchEnhancedStacking"}}
        );
    }

    /**
     * It returns the attached main menu.
     * @return main menu
     */
    public synchronized JMenu[] getSubMenu() {
        // Returns a new array on each call, holding the same five menu objects in a fixed order.
        // Reordering the array does not affect this object, but changes made to the menus
        // themselves are shared.
        return new JMenu[] {menuAgent, menuBridge, menuRMON, menuPort, menuStack};
    }

    /**
     * Appends the port items to the popup menu of the parts
     * when the parts are a port.
     */
    public void appendContextMenu(PartsControl parts, int selectPort) {
        // Only these four port part types get port items; any other part, including PartsReset and
        // PartsRS232C, returns unchanged here and is handled by the one-argument overload.
        if (parts instanceof PartsRJ45
                || parts instanceof PartsFoil
                || parts instanceof PartsMTRJ
                || parts instanceof PartsFoilSt) {
            // The clicked port number, boxed once and stored in every entry below; this is what
            // distinguishes these entries from the main menu's -1 entries.
            Integer port = new Integer(selectPort);
            // Items are appended to whatever the part's popup already holds; nothing here clears
            // it first.
            JPopupMenu pu = parts.getPopupMenu();

            // Utillization
            JMenuItem contextMenuItemPortUtilization = new JMenuItem();
            // New item objects are built on every call. Calling this twice for the same part
            // therefore appends a second copy of each item and registers a second set of
            // functionManager entries.
            setMenuLabel(contextMenuItemPortUtilization,
                    "Utilization");
            pu.add(contextMenuItemPortUtilization);
            contextMenuItemPortUtilization.addActionListener(this);
            //scriptName, methodName,arguments
            functionManager.put(
                    contextMenuItemPortUtilization,
                    new Object[]{snmpPort, "run", port, "utilization"}
            );

            // Interface Info
            JMenu contextMenuPortInterfaceInfo = new JMenu();
            // Interface Info is a nested submenu, mirroring the main Port menu layout: Standard
            // (ifEntry) and Additional Info.
            setMenuLabel(contextMenuPortInterfaceInfo, "Interface Info");
            pu.add(contextMenuPortInterfaceInfo);
            // ifEntry - Standard
            JMenuItem contextMenuItemInterfaceStandard = new JMenuItem();
            setMenuLabel(contextMenuItemInterfaceStandard, "Standard");
            contextMenuPortInterfaceInfo.add(contextMenuItemInterfaceStandard);
            contextMenuItemInterfaceStandard.addActionListener(this);
            functionManager.put(
                    contextMenuItemInterfaceStandard,
                    new Object[]{snmpPort, "run", port, "ifEntry"}
            );

            // atiswitchEthPortMonEntry Additional Info
            JMenuItem contextMenuItemInterfaceAddInfo = new JMenuItem();
            setMenuLabel(contextMenuItemInterfaceAddInfo, "Additional Info");
            contextMenuPortInterfaceInfo.add(contextMenuItemInterfaceAddInfo);
            contextMenuItemInterfaceAddInfo.addActionListener(this);
            functionManager.put(
                    contextMenuItemInterfaceAddInfo,
                    new Object[]{snmpPort, "run", port, "atiswitchEthPortMonEntry"}
            );

            // Error Statistics
            JMenu contextMenuPortPhyError = new JMenu();
            // Error Statistics is likewise nested, with Standard (dot3StatsEntry) and Additional
            // Info entries for the selected port.
            setMenuLabel(contextMenuPortPhyError, "Error Statistics");
            pu.add(contextMenuPortPhyError);
            // dot3StatsEntry Standard
            JMenuItem contextMenuItemPhyErrorStandard = new JMenuItem();
            setMenuLabel(contextMenuItemPhyErrorStandard, "Standard");
            contextMenuPortPhyError.add(contextMenuItemPhyErrorStandard);
            contextMenuItemPhyErrorStandard.addActionListener(this);
            functionManager.put(
                    contextMenuItemPhyErrorStandard,
                    new Object[]{snmpPort, "run", port, "dot3StatsEntry"}
            );

            // atiswitchEthPortErrorEntry Additional Info
            JMenuItem contextMenuItemPhyErrorAddInfo = new JMenuItem();
            setMenuLabel(contextMenuItemPhyErrorAddInfo, "Additional Info");
            contextMenuPortPhyError.add(contextMenuItemPhyErrorAddInfo);
            contextMenuItemPhyErrorAddInfo.addActionListener(this);
            functionManager.put(
                    contextMenuItemPhyErrorAddInfo,
                    new Object[]{snmpPort, "run", port, "atiswitchEthPortErrorEntry"}
            );

            // atiswitchPortEntry Details info
            JMenuItem contextMenuItemPortPhysicalInfo = new JMenuItem();
            setMenuLabel(contextMenuItemPortPhysicalInfo, "Detail Info");
            // Detail Info and Spanning Tree Info sit directly on the popup, as in the main Port
            // menu.
            pu.add(contextMenuItemPortPhysicalInfo);
            contextMenuItemPortPhysicalInfo.addActionListener(this);
            functionManager.put(
                    contextMenuItemPortPhysicalInfo,
                    new Object[]{snmpPort, "run", port, "atiswitchPortEntry"}
            );

            // dot1dStpPortEntry Spanning Tree Info
            JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
            setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
            pu.add(contextMenuItemPortSpanningTreeInfo);
            contextMenuItemPortSpanningTreeInfo.addActionListener(this);
            functionManager.put(
                    contextMenuItemPortSpanningTreeInfo,
                    new Object[]{snmpPort, "run", port, "dot1dStpPortEntry"}
            );

            // Separates the per-port views from the state-changing Enable and Disable items.
            pu.addSeparator();

            // Enable
            JMenuItem contextMenuItemPortEnable = new JMenuItem();
            setMenuLabel(contextMenuItemPortEnable, "Enable");
            pu.add(contextMenuItemPortEnable);
            contextMenuItemPortEnable.addActionListener(this);
            // Same snmpSet shape as the main Port menu, but aimed at the clicked port, so PORT_UP
            // and PORT_DOWN apply to one specific port.
            functionManager.put(
                    contextMenuItemPortEnable,
                    new Object[]{snmpPort, "snmpSet", port, "atiswitchPortState", PORT_UP}
            );

            // Disable
            JMenuItem contextMenuItemPortDisable = new JMenuItem();
            setMenuLabel(contextMenuItemPortDisable, "Disable");
            pu.add(contextMenuItemPortDisable);
            contextMenuItemPortDisable.addActionListener(this);
            functionManager.put(
                    contextMenuItemPortDisable,
                    new Object[]{snmpPort, "snmpSet", port, "atiswitchPortState", PORT_DOWN}
            );
        }
    }

    /**
     * Appends the reset or telnet/web browser items to the popup menu of the parts.
     */
    public void appendContextMenu(PartsControl parts) {
        // Reset parts get only the Reset item; RS232C parts get Telnet and WEB Browser; any other
        // part type is left unchanged.
        if (parts instanceof PartsReset) {
            JPopupMenu pu = parts.getPopupMenu();

            // reset
            JMenuItem contextMenuItemAgentReset = new JMenuItem();
            setMenuLabel(contextMenuItemAgentReset, "Reset");
            pu.add(contextMenuItemAgentReset);
            contextMenuItemAgentReset.addActionListener(this);
            // Same entry as the Agent menu Reset: atiswitchReset.0 set to AT_SWITCH_RESET (2).
            functionManager.put(
                    contextMenuItemAgentReset,
                    new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                    "snmpSet",
                    "atiswitchReset.0",
                    AT_SWITCH_RESET}
            );
        } else if (parts instanceof PartsRS232C) {
            // Both items are created together, with labels set, then added to the popup, given
            // listeners and mapped; as in the port overload, each call appends fresh copies.
            JPopupMenu pu = parts.getPopupMenu();

            // telnet
            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            // web browser
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
            pu.add(contextMenuItemAgentTelnet);
            pu.add(contextMenuItemAgentWebBrowser);
            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);

            // telnet
            functionManager.put(
                    contextMenuItemAgentTelnet,
                    new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                    "processTelnet"}
            );

            // web browser
            functionManager.put(
                    contextMenuItemAgentWebBrowser,
                    new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                    "processWebBrowser"}
            );
        }
    }
}
