/*
 * Builds the Swing menus for an SNMP-managed device: four top-level submenus (Agent, Routing,
 * Bridge, Port), plus popup items added to port, reset and serial-port controls. The constructor
 * first decides whether the forwarding database gets a two-view submenu. It then calls init(),
 * which labels each item, adds it to its menu, registers this helper as its action listener, and
 * stores an action descriptor in functionManager keyed by the item. A descriptor is an Object[]
 * that holds a target (a class-name string or the shared snmpPort object), a method name and that
 * method's arguments. The FDB flag and handler are static, so the most recently constructed
 * instance sets them for all instances.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsGBIC;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class MenuHelperClaymore extends MenuHelperBase {
    /**
     * Table name used by the forwarding-database item in both branches of initBridgeMenu, and also
     * handed to the FdbActionHandler constructor.
     */
    final private static String FDBTABLE = "dot1dTpFdbTable";
    /**
     * Listener for the Enhanced View item. It is only created when the port count reaches
     * MIN_PORT; otherwise it keeps whatever an earlier instance stored, or null.
     */
    private static FdbActionHandler fdbActionHandler;
    /**
     * Read by initBridgeMenu, so the constructor must set it before calling init(). Being static,
     * each new instance overwrites it for every other instance.
     */
    private static boolean fdbIsSupported = false;
    /**
     * Threshold for the FDB submenu. With 24 ports, 24 >= 16 gives a submenu with Standard and
     * Enhanced views; with 8 ports the Bridge menu gets a single Forwarding Database item.
     */
    final private static int MIN_PORT = 16;
    /**
     * Values that the reset items write to restart.0: 1 for warm and 2 for cold, passed as Long in
     * the descriptor.
     */
    public final static Long AT_SWITCH_RESET_WARM = new Long(1);
    public final static Long AT_SWITCH_RESET_COLD = new Long(2);
    /**
     * Port argument for the main Bridge and Port menu descriptors, where the context menus pass
     * the clicked port number instead.
     */
    public final static int PID_PRIMARY = -1;

    public MenuHelperClaymore(SnmpStack snmpStack, int maxPortCount) {
        super(snmpStack, maxPortCount);

        // Picks the FDB layout and sets the shared flag for both outcomes, so a smaller device
        // built after a larger one turns the submenu off again.
        if (maxPortCount >= MIN_PORT) {
            fdbIsSupported = true;
            fdbActionHandler = new FdbActionHandler(FDBTABLE, maxPortCount);
        } else {
            fdbIsSupported = false;
        }
        // Java runs the field initializers below right after super returns, so every menu object
        // exists by the time init() uses them. The flag above is already set at this point.
        init();
    }

    /**
     * Top-level menus and their items, created once per instance and then filled in by the init*
     * methods. getSubMenu hands the four JMenu objects out.
     */
    JMenu menuAgent = new JMenu();
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    JMenuItem menuItemAgentFirmware = new JMenuItem();
    JMenuItem menuItemAgentPowerSupplyInfo = new JMenuItem();
    JMenuItem menuItemAgentFileList = new JMenuItem();
    JMenuItem menuItemAgentConfigFile = new JMenuItem();
    JMenuItem menuItemAgentTemperatureInfo = new JMenuItem();

    JMenu menuAgentReset = new JMenu();
    JMenuItem menuItemAgentResetCold = new JMenuItem();
    JMenuItem menuItemAgentResetWarm = new JMenuItem();

    JMenuItem menuItemAgentTelnet = new JMenuItem();
    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    JMenu menuRouting = new JMenu();
    JMenuItem menuItemRoutingArp = new JMenuItem();
    JMenuItem menuItemRoutingAddress = new JMenuItem();
    JMenuItem menuItemRoutingRoute = new JMenuItem();

    JMenuItem menuItemRoutingInfo = new JMenuItem();
    JMenuItem menuItemRoutingICMP = new JMenuItem();

    JMenu menuBridge = new JMenu();
    /**
     * Declared as a JMenu so it can hold the two view items. When FDB is unsupported,
     * initBridgeMenu uses a local JMenuItem of the same name instead, and this field is never
     * labelled or added.
     */
    JMenu menuItemBridgeDatabase = new JMenu();
    JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
    JMenuItem menuItemBridgeDatabaseEnhancedView = new JMenuItem();

    JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
    JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemBridgePortInputOutput = new JMenuItem();

    // Port
    JMenu menuPort = new JMenu();

    JMenuItem menuItemPortUtilization = new JMenuItem();
    JMenuItem menuItemPortInterfaceInfo = new JMenuItem();
    JMenuItem menuItemPortPhyError = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemPortMauInfo = new JMenuItem();
    JMenuItem menuItemPortMauAutoNegInfo = new JMenuItem();
    JMenuItem menuItemPortEnable = new JMenuItem();
    JMenuItem menuItemPortDisable = new JMenuItem();

    /**
     * Target object shared by every port-related descriptor in both the main and context menus.
     * init() creates it from the maximum port count.
     */
    private transient SnmpPort snmpPort = null;

    /**
     * Creates snmpPort before the menus because initBridgeMenu and initPortMenu store it in their
     * descriptors; if it were created later, those descriptors would hold null.
     */
    protected void init() {
        snmpPort = new SnmpPort(getMaxPortCount());
        initAgentMenu();
        initRoutingMenu();
        initBridgeMenu();
        initPortMenu();
    }

    /**
     * Separators split the Agent menu into info items, file and temperature items, the Reset
     * submenu, and remote-access items. Info items map to TabDialog.run with an array of object
     * names. Telnet and Web Browser map to SnmpAccess methods with no further arguments. The two
     * reset items map to SnmpAccess.snmpSet on restart.0 with the cold or warm value.
     */
    protected void initAgentMenu() {

        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentFirmware, "Firmware Info");
        setMenuLabel(menuItemAgentPowerSupplyInfo, "Power Supply Info");
        setMenuLabel(menuItemAgentFileList, "File List");
        setMenuLabel(menuItemAgentConfigFile, "Config File Name");
        setMenuLabel(menuItemAgentTemperatureInfo, "Chassis Temperature Info");
        setMenuLabel(menuAgentReset, "Reset");
        setMenuLabel(menuItemAgentResetCold, "Reset Cold");
        setMenuLabel(menuItemAgentResetWarm, "Reset Warm");
        setMenuLabel(menuItemAgentTelnet, "Telnet");
        setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentFirmware);
        menuAgent.add(menuItemAgentPowerSupplyInfo);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentFileList);
        menuAgent.add(menuItemAgentConfigFile);
        menuAgent.add(menuItemAgentTemperatureInfo);
        menuAgent.addSeparator();
        // The Reset submenu is added to Agent before its children; Swing menus accept items in
        // either order.
        menuAgent.add(menuAgentReset);
        menuAgentReset.add(menuItemAgentResetCold);
        menuAgentReset.add(menuItemAgentResetWarm);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);

        menuItemAgentSystemInfo.addActionListener(this);
        menuItemAgentFirmware.addActionListener(this);
        menuItemAgentPowerSupplyInfo.addActionListener(this);
        menuItemAgentFileList.addActionListener(this);
        menuItemAgentConfigFile.addActionListener(this);
        menuItemAgentTemperatureInfo.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);
        menuItemAgentResetCold.addActionListener(this);
        menuItemAgentResetWarm.addActionListener(this);

        functionManager.put(menuItemAgentSystemInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "system.0" } });
        functionManager.put(menuItemAgentFirmware,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "installTable" } });
        functionManager.put(menuItemAgentPowerSupplyInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "fanAndPs" } });
        functionManager.put(menuItemAgentFileList,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "fileEntry" } });
        functionManager.put(menuItemAgentConfigFile,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "configFile.0" } });
        // Unlike the other TabDialog descriptors in this file, this one passes two object names in
        // its array.
        functionManager.put(menuItemAgentTemperatureInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "generalTemperatureActualTemp.0", "generalTemperatureStatus.0" } });
        functionManager.put(menuItemAgentTelnet, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
        functionManager.put(menuItemAgentWebBrowser,
                new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
        // Reset descriptors hold the object name and the value directly after the method name,
        // with no port argument, unlike the snmpPort set descriptors.
        functionManager.put(menuItemAgentResetCold, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                "restart.0", AT_SWITCH_RESET_COLD });
        functionManager.put(menuItemAgentResetWarm, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                "restart.0", AT_SWITCH_RESET_WARM });
    }

    /**
     * Builds the Routing menu: three table views, then a separator, then IP and ICMP statistics.
     * Each item maps to TabDialog.run with a single object name.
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

        functionManager.put(menuItemRoutingArp,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipNetToMediaTable" } });
        functionManager.put(menuItemRoutingAddress,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipAddrTable" } });
        functionManager.put(menuItemRoutingRoute,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipRouteTable" } });
        functionManager.put(menuItemRoutingInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ip.0" } });
        functionManager.put(menuItemRoutingICMP,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "icmp.0" } });
    }

    protected void initBridgeMenu() {
        // Boxed once and placed in the Statistics descriptor at the end of this method.
        Integer port = new Integer(PID_PRIMARY);

        setMenuLabel(menuBridge, "Bridge");

        // Chooses between a two-level Forwarding Database submenu and a single item, based on the
        // flag the constructor set from the port count.
        if (fdbIsSupported) {
            setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
            setMenuLabel(menuItemBridgeDatabaseStandardView, "Standard View");
            setMenuLabel(menuItemBridgeDatabaseEnhancedView, "Enhanced View");

            menuBridge.add(menuItemBridgeDatabase);
            menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
            menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
            menuItemBridgeDatabaseStandardView.addActionListener(this);
            // Enhanced View is handled by the shared fdbActionHandler instead of this helper, so
            // it gets no functionManager entry. Only Standard View is dispatched through a
            // descriptor.
            menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);

            functionManager.put(menuItemBridgeDatabaseStandardView,
                    new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { FDBTABLE } });
        } else {
            // This local shadows the JMenu field of the same name, giving a plain clickable item
            // that opens the same FDB table as Standard View.
            JMenuItem menuItemBridgeDatabase = new JMenuItem();

            setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");

            menuBridge.add(menuItemBridgeDatabase);
            menuItemBridgeDatabase.addActionListener(this);

            functionManager.put(menuItemBridgeDatabase,
                    new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { FDBTABLE } });
        }

        // The remaining Bridge items are added after the FDB entry in both branches, so the menu
        // order is the same either way.
        setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
        setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemBridgePortInputOutput, "Statistics");

        menuBridge.add(menuItemBridgeTimeInfo);
        menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
        menuBridge.add(menuItemBridgePortInputOutput);

        menuItemBridgeTimeInfo.addActionListener(this);
        menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
        menuItemBridgePortInputOutput.addActionListener(this);

        functionManager.put(menuItemBridgeTimeInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dTp.0" } });
        functionManager.put(menuItemBridgeAgentSpanningTreeInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dStp.0" } });
        // Statistics targets snmpPort with PID_PRIMARY instead of TabDialog, matching the Port
        // menu descriptors rather than the other Bridge items.
        functionManager.put(menuItemBridgePortInputOutput,
                new Object[] { snmpPort, "run", port, "dot1dTpPortEntry" });
    }

    /**
     * Builds the Port menu: utilization, a separator, five per-port info views, a separator, then
     * Enable and Disable. Every descriptor targets snmpPort with PID_PRIMARY as its port argument.
     */
    protected void initPortMenu() {

        setMenuLabel(menuPort, "Port");
        setMenuLabel(menuItemPortUtilization, "Utilization");
        setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(menuItemPortPhyError, "Error Statistics");
        setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemPortMauInfo, "MAU Info");
        setMenuLabel(menuItemPortMauAutoNegInfo, "MAU Negotiation Info");
        setMenuLabel(menuItemPortEnable, "Enable");
        setMenuLabel(menuItemPortDisable, "Disable");

        menuPort.add(menuItemPortUtilization);
        menuPort.addSeparator();
        menuPort.add(menuItemPortInterfaceInfo);
        menuPort.add(menuItemPortPhyError);
        menuPort.add(menuItemPortSpanningTreeInfo);
        menuPort.add(menuItemPortMauInfo);
        menuPort.add(menuItemPortMauAutoNegInfo);
        menuPort.addSeparator();
        menuPort.add(menuItemPortEnable);
        menuPort.add(menuItemPortDisable);

        menuItemPortUtilization.addActionListener(this);
        menuItemPortInterfaceInfo.addActionListener(this);
        menuItemPortPhyError.addActionListener(this);
        menuItemPortSpanningTreeInfo.addActionListener(this);
        menuItemPortMauInfo.addActionListener(this);
        menuItemPortMauAutoNegInfo.addActionListener(this);
        menuItemPortEnable.addActionListener(this);
        menuItemPortDisable.addActionListener(this);

        // A single boxed port value shared by all eight descriptors below.
        Integer port = new Integer(PID_PRIMARY);
        functionManager.put(menuItemPortUtilization,
                new Object[] { snmpPort, "run", port, "utilization" });
        functionManager.put(menuItemPortInterfaceInfo,
                new Object[] { snmpPort, "run", port, "ifEntry" });
        functionManager.put(menuItemPortPhyError,
                new Object[] { snmpPort, "run", port, "dot3StatsEntry" });
        functionManager.put(menuItemPortSpanningTreeInfo,
                new Object[] { snmpPort, "run", port, "dot1dStpPortEntry" });
        // The two MAU descriptors carry an extra ".1" string after the entry name, which the other
        // port descriptors do not.
        functionManager.put(menuItemPortMauInfo,
                new Object[] { snmpPort, "run", port, "ifMauEntry", ".1" });
        functionManager
                .put(menuItemPortMauAutoNegInfo,
                        new Object[] { snmpPort, "run", port, "ifMauAutoNegEntry", ".1" });
        // Enable and Disable call snmpSet on ifAdminStatus with PORT_UP or PORT_DOWN, which come
        // from MenuHelperBase.
        functionManager
                .put(menuItemPortEnable,
                        new Object[] { snmpPort, "snmpSet", port, "ifAdminStatus", PORT_UP });
        functionManager
                .put(menuItemPortDisable,
                        new Object[] { snmpPort, "snmpSet", port, "ifAdminStatus", PORT_DOWN });
    }

    /**
     * Returns a new array on each call, in the fixed order Agent, Routing, Bridge, Port. The menus
     * inside it are the instance's own objects, so changes made by a caller show up in this
     * helper's menus.
     */
    public synchronized JMenu[] getSubMenu() {
        JMenu[] tmpSubMenu = {
                menuAgent, menuRouting, menuBridge, menuPort
        };

        return tmpSubMenu;
    }

    /**
     * Appends the same eight port items as the main Port menu to a port control's popup, bound to
     * the clicked port instead of PID_PRIMARY. Each call creates fresh items and adds more
     * functionManager entries; nothing checks whether the popup already holds them, so calling it
     * twice on one control doubles the items.
     */
    public void appendContextMenu(PartsControl control, int selectPort) {
        // Only these three control types get port items; any other control is left untouched.
        if (control instanceof PartsRJ45
                || control instanceof PartsFoil
                || control instanceof PartsGBIC) {

            // The items go onto the control's own popup, so its existing entries stay above them.
            JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemPortUtilization = new JMenuItem();
            JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
            JMenuItem contextMenuItemPortPhyError = new JMenuItem();
            JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
            JMenuItem contextMenuItemPortMauInfo = new JMenuItem();
            JMenuItem contextMenuItemPortMauAutoNegInfo = new JMenuItem();
            JMenuItem contextMenuItemPortEnable = new JMenuItem();
            JMenuItem contextMenuItemPortDisable = new JMenuItem();

            setMenuLabel(contextMenuItemPortUtilization, "Utilization");
            setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
            setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
            setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
            setMenuLabel(contextMenuItemPortMauInfo, "MAU Info");
            setMenuLabel(contextMenuItemPortMauAutoNegInfo, "MAU Negotiation Info");
            setMenuLabel(contextMenuItemPortEnable, "Enable");
            setMenuLabel(contextMenuItemPortDisable, "Disable");

            popupMenu.add(contextMenuItemPortUtilization);
            popupMenu.addSeparator();
            popupMenu.add(contextMenuItemPortInterfaceInfo);
            popupMenu.add(contextMenuItemPortPhyError);
            popupMenu.add(contextMenuItemPortSpanningTreeInfo);
            popupMenu.add(contextMenuItemPortMauInfo);
            popupMenu.add(contextMenuItemPortMauAutoNegInfo);
            popupMenu.addSeparator();
            popupMenu.add(contextMenuItemPortEnable);
            popupMenu.add(contextMenuItemPortDisable);

            contextMenuItemPortUtilization.addActionListener(this);
            contextMenuItemPortInterfaceInfo.addActionListener(this);
            contextMenuItemPortPhyError.addActionListener(this);
            contextMenuItemPortSpanningTreeInfo.addActionListener(this);
            contextMenuItemPortMauInfo.addActionListener(this);
            contextMenuItemPortMauAutoNegInfo.addActionListener(this);
            contextMenuItemPortEnable.addActionListener(this);
            contextMenuItemPortDisable.addActionListener(this);

            // Boxes selectPort once for all eight descriptors. For example, selecting port 5 makes
            // Enable call snmpSet with 5, ifAdminStatus and PORT_UP.
            Integer port = new Integer(selectPort);
            functionManager.put(contextMenuItemPortUtilization,
                    new Object[] { snmpPort, "run", port, "utilization" });
            functionManager.put(contextMenuItemPortInterfaceInfo,
                    new Object[] { snmpPort, "run", port, "ifEntry" });
            functionManager.put(contextMenuItemPortPhyError,
                    new Object[] { snmpPort, "run", port, "dot3StatsEntry" });
            functionManager.put(contextMenuItemPortSpanningTreeInfo,
                    new Object[] { snmpPort, "run", port, "dot1dStpPortEntry" });
            functionManager.put(contextMenuItemPortMauInfo,
                    new Object[] { snmpPort, "run", port, "ifMauEntry", ".1" });
            functionManager
                    .put(contextMenuItemPortMauAutoNegInfo,
                            new Object[] { snmpPort, "run", port, "ifMauAutoNegEntry", ".1" });
            functionManager
                    .put(contextMenuItemPortEnable, new Object[] { snmpPort, "snmpSet", port, "ifAdminStatus",
                            PORT_UP });
            functionManager
                    .put(contextMenuItemPortDisable, new Object[] { snmpPort, "snmpSet", port, "ifAdminStatus",
                            PORT_DOWN });
        }
    }

    /**
     * Appends agent items to a control's popup based on its type. Reset controls get the cold and
     * warm reset items, and RS232C controls get Telnet and Web Browser. Other controls are left
     * unchanged.
     */
    public void appendContextMenu(PartsControl control) {
        if (control instanceof PartsReset) {
            JPopupMenu popupMenu = control.getPopupMenu();

            JMenuItem contextMenuItemAgentResetCold = new JMenuItem();
            JMenuItem contextMenuItemAgentResetWarm = new JMenuItem();
            setMenuLabel(contextMenuItemAgentResetCold, "Reset Cold");
            setMenuLabel(contextMenuItemAgentResetWarm, "Reset Warm");

            popupMenu.add(contextMenuItemAgentResetCold);
            popupMenu.add(contextMenuItemAgentResetWarm);
            contextMenuItemAgentResetCold.addActionListener(this);
            contextMenuItemAgentResetWarm.addActionListener(this);
            // These are the same descriptors as the Agent menu's reset items, so a popup reset
            // writes the same restart.0 values.
            functionManager.put(contextMenuItemAgentResetCold, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET_COLD
            });
            functionManager.put(contextMenuItemAgentResetWarm, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET_WARM
            });
        } else if (control instanceof PartsRS232C) {
            // Reached only for RS232C controls that are not PartsReset, because the reset check
            // comes first.
            JPopupMenu popupMenu = control.getPopupMenu();

            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

            popupMenu.add(contextMenuItemAgentTelnet);
            popupMenu.add(contextMenuItemAgentWebBrowser);
            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);
            // Telnet and Web Browser descriptors carry only a class name and a method name, as in
            // the Agent menu, so these popup items behave the same as the main-menu ones.
            functionManager.put(contextMenuItemAgentTelnet, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"
            });
            functionManager
                    .put(contextMenuItemAgentWebBrowser, new Object[] {
                            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"
                    });
        }
    }
}
