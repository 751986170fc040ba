/*
 * Builds the Swing menu-bar menus (Agent, Routing, Bridge, Port) and right-click popup entries for
 * an SNMP-managed switch. Each item is given an action listener, and an Object[] is stored for it
 * in the inherited functionManager: a target (a class name or an SnmpPort), the method name to
 * call, and its arguments. The constructor records the bridge port count and the RPS flag, decides
 * from maxPortCount whether the forwarding database is supported, and then calls init(). init()
 * creates the two SnmpPort objects before the four init*Menu methods, so their entries can refer
 * to them. getSubMenu returns the built menus, and each call to appendContextMenu adds entries to
 * the popup a control already owns.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsGBIC;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * setMenuLabel, functionManager, getMaxPortCount, PORT_UP and PORT_DOWN are not declared here and
 * come from MenuHelperBase.
 */
public class MenuHelper8648 extends MenuHelperBase {

    /**
     * This is the smallest maxPortCount that gets the Standard/Enhanced View submenu. For example,
     * 16 or 24 gets the submenu, while 12 gets a single plain Forwarding Database item.
     */
    private static final int MIN_PORT = 16;
    /**
     * These two fields are static, so every instance shares them. Each constructor call overwrites
     * fdbIsSupported, but fdbActionHandler is replaced only when support is found; otherwise it
     * keeps whatever an earlier instance stored.
     */
    private static boolean fdbIsSupported;
    private static FdbActionHandler fdbActionHandler;
    /**
     * The table name is used both as the dialog argument for the Standard View or plain item and
     * as the first argument to FdbActionHandler.
     */
    private static final String FDBTABLE = "dot1dTpFdbTable";

    /**
     * This is the value passed with "restart.0" by the Reset popup entry that
     * appendContextMenu(PartsControl) builds.
     */
    public static final Long AT_SWITCH_RESET = new Long(2L); //snmpSet用定数変数

    // Menu
    JMenu menuAgent = new JMenu();
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    JMenuItem menuItemAgentPowerSupplyInfo = new JMenuItem();
    JMenuItem menuItemAgentFileList = new JMenuItem();
    JMenuItem menuItemAgentConfigFile = new JMenuItem();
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
     * It is a JMenu because it holds the two view items. It is attached only when the FDB is
     * supported; the else branch of initBridgeMenu uses a local JMenuItem with the same name
     * instead.
     */
    JMenu menuItemBridgeDatabase = new JMenu();
    JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
    JMenuItem menuItemBridgeDatabaseEnhancedView = new JMenuItem();
    JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
    JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemBridgePortInputOutput = new JMenuItem();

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
     * When false, the Power Supply Info item is never added, listened to or registered, so the
     * Agent menu starts System Info, separator, File List.
     */
    private boolean hasRps;
    /**
     * This sizes snmpPortBridge, and appendContextMenu compares it with maxPortCount to choose the
     * spanning-tree port argument.
     */
    private int bridgePortCount;

    /**
     * maxPortCount decides FDB support and is passed to the FDB handler.
     */
    public MenuHelper8648(SnmpStack snmpStack,
            int maxPortCount,
            int bridgePortCount,
            boolean hasRps) {
        super(snmpStack, maxPortCount);
        this.bridgePortCount = bridgePortCount;
        this.hasRps = hasRps;

        // Example: maxPortCount 16 sets fdbIsSupported true and builds a handler for 16 ports;
        // maxPortCount 15 only clears the flag.
        if (maxPortCount >= MIN_PORT) {
            fdbIsSupported = true;
            fdbActionHandler = new FdbActionHandler(FDBTABLE, maxPortCount);
        } else {
            fdbIsSupported = false;
        }

        // init() must come last because it reads bridgePortCount and hasRps, which are assigned
        // above. If it were called earlier, it would see 0 and false.
        init();
    }

    /**
     * snmpPort is sized by maxPortCount and serves most port entries. snmpPortBridge, sized by
     * bridgePortCount, serves the bridge statistics and spanning-tree entries. Being transient,
     * both are skipped by Java serialization.
     */
    private transient SnmpPort snmpPort = null;
    private transient SnmpPort snmpPortBridge = null;

    protected void init() {
        // Both SnmpPort objects are built before any menu because the functionManager arrays store
        // these references; building menus first would store null.
        snmpPort = new SnmpPort(getMaxPortCount());
        snmpPortBridge = new SnmpPort(bridgePortCount);
        initAgentMenu();
        initRoutingMenu();
        initBridgeMenu();
        initPortMenu();
    }

    protected void initAgentMenu() {
        // In the Agent menu, each item except the optional power-supply one is listened to and
        // registered unconditionally. Separators group the info, file and remote-access items.
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentPowerSupplyInfo, "Power Supply Info");
        setMenuLabel(menuItemAgentFileList, "File List");
        setMenuLabel(menuItemAgentConfigFile, "Config File Name");
        setMenuLabel(menuItemAgentTelnet, "Telnet");
        setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

        menuAgent.add(menuItemAgentSystemInfo);
        if (hasRps) {
            menuAgent.add(menuItemAgentPowerSupplyInfo);
        }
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

        // Each dialog entry holds a class name, the method "run", and a one-element String[]
        // naming the table or object to show.
        functionManager.put(menuItemAgentSystemInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"system.0"}});
        if (hasRps) {
            menuItemAgentPowerSupplyInfo.addActionListener(this);
            functionManager.put(menuItemAgentPowerSupplyInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"fanAndPs.0"}});
        }
        functionManager.put(menuItemAgentFileList, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"fileEntry"}});
        functionManager.put(menuItemAgentConfigFile, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"createConfigFile.0"}});
        // The Telnet and WEB Browser entries carry only a class name and a method name, with no
        // arguments.
        functionManager.put(menuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
        functionManager.put(menuItemAgentWebBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
    }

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

        // All five Routing items open the same dialog class and differ only in the table or object
        // name passed.
        functionManager.put(menuItemRoutingArp, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipNetToMediaTable"}});
        functionManager.put(menuItemRoutingAddress, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipAddrTable"}});
        functionManager.put(menuItemRoutingRoute, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipRouteTable"}});
        functionManager.put(menuItemRoutingInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ip.0"}});
        functionManager.put(menuItemRoutingICMP, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"icmp.0"}});
    }

    protected void initBridgeMenu() {
        // Menu-bar entries pass -1 in the port slot, whereas context entries pass the clicked port
        // number.
        Integer port = new Integer(-1);
        setMenuLabel(menuBridge, "Bridge");

        // The order of steps is fixed: the label is set, the submenu is attached to Bridge, and
        // then the two views are added to the submenu.
        if (fdbIsSupported) {
            setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
            setMenuLabel(menuItemBridgeDatabaseStandardView, "Standard View");
            setMenuLabel(menuItemBridgeDatabaseEnhancedView, "Enhanced View");

            menuBridge.add(menuItemBridgeDatabase);
            menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
            menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);

            menuItemBridgeDatabaseStandardView.addActionListener(this);
            // Enhanced View is handled directly by the shared fdbActionHandler and gets no
            // functionManager entry, unlike Standard View.
            menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);

            functionManager.put(menuItemBridgeDatabaseStandardView, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{FDBTABLE}});
        } else {
            // This local variable shadows the JMenu field, and a plain item is used here, so in
            // this case clicking opens the standard table dialog directly with no submenu.
            JMenuItem menuItemBridgeDatabase = new JMenuItem();
            setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
            menuBridge.add(menuItemBridgeDatabase);
            menuItemBridgeDatabase.addActionListener(this);
            functionManager.put(menuItemBridgeDatabase, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{FDBTABLE}});
        }

        setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
        setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemBridgePortInputOutput, "Statistics");

        menuBridge.add(menuItemBridgeTimeInfo);
        menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
        menuBridge.add(menuItemBridgePortInputOutput);

        menuItemBridgeTimeInfo.addActionListener(this);
        menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
        menuItemBridgePortInputOutput.addActionListener(this);

        functionManager.put(menuItemBridgeTimeInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTp.0"}});
        functionManager.put(menuItemBridgeAgentSpanningTreeInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dStp.0"}});
        // The Statistics entry uses snmpPortBridge, so it covers bridgePortCount ports rather than
        // maxPortCount.
        functionManager.put(menuItemBridgePortInputOutput, new Object[]{snmpPortBridge, "run", port, "dot1dTpPortEntry"});
    }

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

        // As in the Bridge menu, -1 fills the port slot for every menu-bar port entry.
        Integer port = new Integer(-1);
        functionManager.put(menuItemPortUtilization, new Object[]{snmpPort, "run", port, "utilization"});
        functionManager.put(menuItemPortInterfaceInfo, new Object[]{snmpPort, "run", port, "ifEntry"});
        functionManager.put(menuItemPortPhyError, new Object[]{snmpPort, "run", port, "dot3StatsEntry"});
        // Spanning Tree Info is the only Port entry that uses snmpPortBridge; all the others use
        // snmpPort.
        functionManager.put(menuItemPortSpanningTreeInfo, new Object[]{snmpPortBridge, "run", port, "dot1dStpPortEntry"});
        // The two MAU entries carry an extra ".1" argument after the table name, which the other
        // run entries lack.
        functionManager.put(menuItemPortMauInfo, new Object[]{snmpPort, "run", port, "ifMauEntry", ".1"});
        functionManager.put(menuItemPortMauAutoNegInfo, new Object[]{snmpPort, "run", port, "ifMauAutoNegEntry", ".1"});
        // Enable and Disable call snmpSet on ifAdminStatus with the inherited PORT_UP or PORT_DOWN
        // value instead of opening a view.
        functionManager.put(menuItemPortEnable, new Object[]{snmpPort, "snmpSet", port, "ifAdminStatus", PORT_UP});
        functionManager.put(menuItemPortDisable, new Object[]{snmpPort, "snmpSet", port, "ifAdminStatus", PORT_DOWN});
    }

    /**
     * The method returns a new array on each call, but the same four menu objects every time, in
     * the order Agent, Routing, Bridge, Port.
     */
    public synchronized JMenu[] getSubMenu() {
        return new JMenu[]{menuAgent, menuRouting, menuBridge, menuPort};
    }

    /**
     * Only RJ45, fiber, MT-RJ and GBIC parts are handled, and any other control is left untouched.
     * Each call creates and appends a fresh set of eight items, so calling it twice for one
     * control adds the set twice.
     */
    public void appendContextMenu(PartsControl control, int port) {
        if (control instanceof PartsRJ45 || control instanceof PartsFoil
                || control instanceof PartsMTRJ || control instanceof PartsGBIC) {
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

            // This boxed port number is shared by every entry except the spanning-tree case chosen
            // below.
            Integer intVal = new Integer(port);
            functionManager.put(contextMenuItemPortUtilization, new Object[]{snmpPort, "run", intVal, "utilization"});
            functionManager.put(contextMenuItemPortInterfaceInfo, new Object[]{snmpPort, "run", intVal, "ifEntry"});
            functionManager.put(contextMenuItemPortPhyError, new Object[]{snmpPort, "run", intVal, "dot3StatsEntry"});

            // Example: with maxPortCount 16 and bridgePortCount 17, port 16 gives 16+1 == 17, so
            // 17 is passed; port 15 gives 16 != 17, so 15 is passed. If bridgePortCount is not
            // larger than maxPortCount, the port is always passed unchanged.
            if (bridgePortCount > getMaxPortCount() && bridgePortCount == port + 1) {
                functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[]{snmpPortBridge, "run", new Integer(port + 1), "dot1dStpPortEntry"});
            } else {
                functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[]{snmpPortBridge, "run", intVal, "dot1dStpPortEntry"});
            }

            // The remaining entries mirror those in initPortMenu, with the clicked port in place
            // of -1.
            functionManager.put(contextMenuItemPortMauInfo, new Object[]{snmpPort, "run", intVal, "ifMauEntry", ".1"});
            functionManager.put(contextMenuItemPortMauAutoNegInfo, new Object[]{snmpPort, "run", intVal, "ifMauAutoNegEntry", ".1"});
            functionManager.put(contextMenuItemPortEnable, new Object[]{snmpPort, "snmpSet", intVal, "ifAdminStatus", PORT_UP});
            functionManager.put(contextMenuItemPortDisable, new Object[]{snmpPort, "snmpSet", intVal, "ifAdminStatus", PORT_DOWN});
        }
    }

    public void appendContextMenu(PartsControl control) {

        // A reset part gets one Reset item, and an RS232C part gets Telnet and WEB Browser. Any
        // other control is left unchanged.
        if (control instanceof PartsReset) {
            JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemAgentReset = new JMenuItem();
            setMenuLabel(contextMenuItemAgentReset, "Reset");
            popupMenu.add(contextMenuItemAgentReset);
            contextMenuItemAgentReset.addActionListener(this);
            // The Reset entry calls SnmpAccess.snmpSet with the object name "restart.0" and
            // AT_SWITCH_RESET as the value.
            functionManager.put(contextMenuItemAgentReset, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET});
        } else if (control instanceof PartsRS232C) {
            // These items copy the Agent menu's Telnet and WEB Browser entries, but they are new
            // items on this control's popup, each with its own functionManager key.
            JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

            popupMenu.add(contextMenuItemAgentTelnet);
            popupMenu.add(contextMenuItemAgentWebBrowser);

            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);

            //snmpAccessクラスのprocessTelnetメソッドをキーとする
            functionManager.put(contextMenuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
            //snmpAccessクラスのprocessWebBrowserメソッドをキーとする
            functionManager.put(contextMenuItemAgentWebBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});

        }
    }

}
