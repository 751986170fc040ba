/*
 * Builds the Swing menus and right-click popup items for one managed network unit, and ties each
 * item to the SNMP view or action it should start. The constructor stores port counts and feature
 * flags, decides whether the forwarding database gets a two-view submenu, and then calls init.
 * init creates four SnmpPort objects of different sizes and builds the six main submenus, which
 * getSubMenu returns in a fixed order. Each item gets this object as its action listener and an
 * entry in the inherited functionManager map. The entry is an Object[] holding a target (a class
 * name string or an SnmpPort), a method name and its arguments. The appendContextMenu overloads
 * add items to a part's popup on demand, keyed by the part's type and parts ID.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsAUI;
import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsGBIC;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsSYNC;
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * The many addActionListener(this) calls need this class to be an ActionListener through its
 * supertypes, since no actionPerformed method is declared here.
 */
public class MenuHelperRapier24 extends MenuHelperBase implements MenuHelperPartsID {

    /////////////////////////////////////////////////////////////////////////
    // Constants
    /////////////////////////////////////////////////////////////////////////

    private static final String FDBTABLE = "dot1dTpFdbTable";           // Fdb Table 
    /**
     * Threshold on the maxPort constructor argument. At 16 or more, the forwarding database
     * becomes a submenu with a standard view and an enhanced view; below 16 it is a single plain
     * item.
     */
    private static final int MIN_PORT = 16;

    /////////////////////////////////////////////////////////////////////////
    // Variables
    /////////////////////////////////////////////////////////////////////////

    private static FdbActionHandler fdbActionHandler;
    /**
     * Both fields are static, so they are shared by every instance and rewritten by each
     * constructor call. initBridgeMenu reads them during the same constructor call, through init.
     */
    private static boolean fdbIsSupported;

    /////////////////////////////////////////////////////////////////////////
    // Pre-defined objects
    /////////////////////////////////////////////////////////////////////////

    public static final Long AT_SWITCH_RESET = new Long(2);

    /////////////////////////////////////////////////////////////////////////
    // JMenus
    /////////////////////////////////////////////////////////////////////////

    // Agent Menu
    JMenu menuAgent = new JMenu();
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    JMenuItem menuItemAgentPowerSupplyInfo = new JMenuItem();
    JMenuItem menuItemAgentFileList = new JMenuItem();
    JMenuItem menuItemAgentConfigFile = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();
    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    // Routing Menu
    JMenu menuRouting = new JMenu();
    JMenuItem menuItemRoutingArp = new JMenuItem();
    JMenuItem menuItemRoutingAddress = new JMenuItem();
    JMenuItem menuItemRoutingRoute = new JMenuItem();
    JMenuItem menuItemRoutingInfo = new JMenuItem();
    JMenuItem menuItemRoutingICMP = new JMenuItem();

    // Bridge
    JMenu menuBridge = new JMenu();
    /**
     * Declared as a JMenu rather than a JMenuItem so that it can hold the standard and enhanced
     * view items as a cascading submenu. It is added to menuBridge only when fdbIsSupported is
     * true.
     */
    JMenu menuItemBridgeDatabase = new JMenu();
    JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
    JMenuItem menuItemBridgeDatabaseEnhancedView = new JMenuItem();
    JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
    JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemBridgePortInputOutput = new JMenuItem();

    // Frame Relay
    JMenu menuFr = new JMenu();
    JMenuItem menuItemFrDlcmi = new JMenuItem();
    JMenuItem menuItemFrCircuit = new JMenuItem();
    JMenuItem menuItemFrError = new JMenuItem();

    // Call
    JMenu menuCall = new JMenu();
    JMenuItem menuItemCallDetailInfo = new JMenuItem();
    JMenuItem menuItemCallActiveCall = new JMenuItem();

    // Port List
    JMenu menuPort = new JMenu();
    JMenuItem menuItemPortUtilization = new JMenuItem();
    JMenuItem menuItemPortInterfaceInfo = new JMenuItem();
    JMenuItem menuItemPortPhyError = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemPortEnable = new JMenuItem();
    JMenuItem menuItemPortDisable = new JMenuItem();

    /////////////////////////////////////////////////////////////////////////
    // Private Member Variables
    /////////////////////////////////////////////////////////////////////////

    private boolean frameRelaySupported,
            hasISDN;

    /**
     * switchPorts holds the constructor's minPort and bridgePorts holds portCount. They size
     * snmpPortSwitch and snmpPortBridge, and appendContextMenuSwitch compares them to pick the
     * spanning tree port argument.
     */
    private int switchPorts,
            bridgePorts;

    /**
     * The Frame Relay items are enabled only when both this flag and frameRelaySupported are true.
     */
    private boolean isFrameRelay;

    /**
     * Holds dot3StatsIndex, which sizes snmpPortStats. That object serves the Error Statistics
     * item in the main Port menu.
     */
    private int statsIndex;

    /**
     * Creates new MenuHelper
     * @param snmpStack SnmpStack object
     * @param maxPort maximum port count
     * @param minPort switch port count
     * @param portCount bridge port count
     * @param dot3StatsIndex statistics port count
     * @param hasISDN Whether this unit has any ISDN cards or not
     * @param frSupported True if this device supports Frame Relay
     * @param isFr Is this unit being used as a FR device
     */
    public MenuHelperRapier24(SnmpStack snmpStack, int maxPort, int minPort,
            int portCount, int dot3StatsIndex, boolean hasISDN, 
            boolean frSupported, boolean isFr ) {
        // maxPort goes to the base class, and the test below also uses it to decide forwarding
        // database support.
        super(snmpStack, maxPort);
        
        switchPorts = minPort;
        bridgePorts = portCount;
        statsIndex = dot3StatsIndex;

        this.hasISDN = hasISDN;
        this.frameRelaySupported = frSupported;
        this.isFrameRelay = isFr;
        
        // For example, maxPort 26 sets fdbIsSupported to true and builds a handler for
        // dot1dTpFdbTable sized 26. maxPort 12 sets it to false and leaves the static handler as
        // it was.
        if (maxPort >= MIN_PORT) {
            fdbIsSupported = true;
            fdbActionHandler = new FdbActionHandler(FDBTABLE, maxPort);
        } else {
            fdbIsSupported = false;
        }

        // Must run last: init reads the port counts and flags assigned above, and initBridgeMenu
        // reads fdbIsSupported.
        init();
    }

    /* Variables used or rather shared all over the initialization process */
    transient private SnmpPort snmpPort = null;
    /**
     * Java runs these null initializers before the constructor body, whatever their position in
     * the source. So they do not overwrite the values that init assigns.
     */
    transient private SnmpPort snmpPortBridge = null;
    transient private SnmpPort snmpPortSwitch = null;
    transient private SnmpPort snmpPortStats = null;

    /**
     * Method to initialize menu
     */
    protected void init() {
        // Each table gets its own SnmpPort, sized by a different count: the base class port count,
        // bridge ports, switch ports and the statistics index. The Port and Bridge menus choose
        // among them according to the table each item queries.
        snmpPort = new SnmpPort(getMaxPortCount());
        snmpPortBridge = new SnmpPort(this.bridgePorts);
        snmpPortSwitch = new SnmpPort(this.switchPorts);
        snmpPortStats = new SnmpPort(statsIndex);

        /* Initialize the menus */
        initAgentMenu();
        // The order of these calls does not affect where the menus appear. getSubMenu alone fixes
        // the display order.
        initRoutingMenu();
        initBridgeMenu();
        initFrMenu();
        initCallMenu();
        initPortMenu();
    }

    /**
     * Method to initialize Agent menu
     */
    protected void initAgentMenu() {
        // Each item follows four steps: set its label, add it to the menu, register this as
        // listener, and map it in functionManager. The table items map to TabDialog.run with a
        // one-element String[] naming the SNMP object. The Telnet and web browser entries carry
        // only a class name and a method name.
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentPowerSupplyInfo, "Power Supply Info");
        setMenuLabel(menuItemAgentFileList, "File List");
        setMenuLabel(menuItemAgentConfigFile, "Config File Name");
        setMenuLabel(menuItemAgentTelnet, "Telnet");
        setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

        // The separators split the menu into three groups: unit status, files, and remote access.
        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentPowerSupplyInfo);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentFileList);
        menuAgent.add(menuItemAgentConfigFile);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);

        menuItemAgentSystemInfo.addActionListener(this);
        menuItemAgentPowerSupplyInfo.addActionListener(this);
        menuItemAgentFileList.addActionListener(this);
        menuItemAgentConfigFile.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);

        // Function Manager
        functionManager.put(menuItemAgentSystemInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"system.0"}});
        functionManager.put(menuItemAgentPowerSupplyInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"fanAndPs.0"}});
        functionManager.put(menuItemAgentFileList,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"fileEntry"}});
        functionManager.put(menuItemAgentConfigFile,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"configFile.0"}});
        functionManager.put(menuItemAgentTelnet,
                new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
        functionManager.put(menuItemAgentWebBrowser,
                new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
    }

    /**
     * Method to initialize Routing menu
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

        // Every Routing item opens TabDialog.run on a single IP or ICMP object. None of them takes
        // a port argument.
        functionManager.put(menuItemRoutingArp,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipNetToMediaTable"}});
        functionManager.put(menuItemRoutingAddress,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipAddrTable"}});
        functionManager.put(menuItemRoutingRoute,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipRouteTable"}});
        functionManager.put(menuItemRoutingInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ip.0"}});
        functionManager.put(menuItemRoutingICMP,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"icmp.0"}});
    }

    /**
     * Method to initialize Bridge menu
     */
    protected void initBridgeMenu() {
        // The boxed -1 is stored as the port argument in the Statistics entry. The main-menu
        // entries carry -1, while context-menu entries carry the clicked port.
        Integer port = new Integer(-1);

        setMenuLabel(menuBridge, "Bridge");

        // With FDB support, the field JMenu becomes a submenu. The standard view opens TabDialog
        // on FDBTABLE through functionManager.
        if (fdbIsSupported == true) {
            setMenuLabel(this.menuItemBridgeDatabase, "Forwarding Database");
            setMenuLabel(menuItemBridgeDatabaseStandardView, "Standard View");
            setMenuLabel(menuItemBridgeDatabaseEnhancedView, "Enhanced View");

            menuBridge.add(this.menuItemBridgeDatabase);
            this.menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
            this.menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);

            menuItemBridgeDatabaseStandardView.addActionListener(this);
            // The enhanced view listens to fdbActionHandler instead of this and gets no
            // functionManager entry. Its action therefore goes only to the handler built in the
            // constructor from FDBTABLE and maxPort.
            menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);

            functionManager.put(menuItemBridgeDatabaseStandardView,
                    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{FDBTABLE}});
        } else {
            // This local JMenuItem shadows the field of the same name. In this branch the field
            // submenu is never added, and the single item opens the standard FDBTABLE view
            // directly.
            JMenuItem menuItemBridgeDatabase = new JMenuItem();

            setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");

            menuBridge.add(menuItemBridgeDatabase);
            menuItemBridgeDatabase.addActionListener(this);

            functionManager.put(menuItemBridgeDatabase,
                    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{FDBTABLE}});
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

        // Function Manager
        functionManager.put(menuItemBridgeTimeInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTp.0"}});
        functionManager.put(menuItemBridgeAgentSpanningTreeInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dStp.0"}});
        // Unlike the other Bridge items, this entry targets the snmpPortBridge object itself
        // rather than a class name. It passes port -1 and the dot1dTpPortEntry table.
        functionManager.put(menuItemBridgePortInputOutput,
                new Object[]{snmpPortBridge, "run", port, "dot1dTpPortEntry"});
    }

    /**
     * Method to initialize Frame Relay menu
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

        // Function Manager
        functionManager.put(menuItemFrDlcmi,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"frDlcmiEntry"}});
        functionManager.put(menuItemFrCircuit,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"frCircuitEntry"}});
        functionManager.put(menuItemFrError,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"frErrEntry"}});

        // The items are still built and mapped, so the menu keeps the same shape; they are only
        // greyed out. For example, frSupported true with isFr false disables all three.
        if (!(isFrameRelay && frameRelaySupported)) {
            menuItemFrDlcmi.setEnabled(false);
            menuItemFrCircuit.setEnabled(false);
            menuItemFrError.setEnabled(false);
        }
    }

    /**
     * Method to initialize Call menu
     */
    protected void initCallMenu() {
        setMenuLabel(menuCall, "Call List");
        setMenuLabel(menuItemCallDetailInfo, "Detail Info");
        setMenuLabel(menuItemCallActiveCall, "Active Call");

        menuCall.add(menuItemCallDetailInfo);
        menuCall.add(menuItemCallActiveCall);

        menuItemCallDetailInfo.addActionListener(this);
        menuItemCallActiveCall.addActionListener(this);

        // Function Manager
        functionManager.put(menuItemCallDetailInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ccDetailsTable"}});
        functionManager.put(menuItemCallActiveCall,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ccActiveCallTable"}});

        // Same pattern as the Frame Relay menu: both call items stay in the menu but are disabled
        // when the unit has no ISDN cards.
        if (hasISDN == false) {
            menuItemCallDetailInfo.setEnabled(false);
            menuItemCallActiveCall.setEnabled(false);
        }
    }

    /**
     * Method to initialize Port List menu
     */
    protected void initPortMenu() {
        setMenuLabel(menuPort, "Port");
        setMenuLabel(menuItemPortUtilization, "Utilization");
        setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(menuItemPortPhyError, "Error Statistics");
        setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemPortEnable, "Enable");
        setMenuLabel(menuItemPortDisable, "Disable");

        menuPort.add(menuItemPortUtilization);
        menuPort.addSeparator();
        menuPort.add(menuItemPortInterfaceInfo);
        menuPort.add(menuItemPortPhyError);
        menuPort.add(menuItemPortSpanningTreeInfo);
        menuPort.addSeparator();
        menuPort.add(menuItemPortEnable);
        menuPort.add(menuItemPortDisable);

        menuItemPortUtilization.addActionListener(this);
        menuItemPortInterfaceInfo.addActionListener(this);
        menuItemPortPhyError.addActionListener(this);
        menuItemPortSpanningTreeInfo.addActionListener(this);
        menuItemPortEnable.addActionListener(this);
        menuItemPortDisable.addActionListener(this);

        Integer port = new Integer(-1);

        // Each table uses the SnmpPort sized for it. Utilization and enable/disable use the
        // switch-port count, ifEntry the full count, dot3StatsEntry the statistics index, and
        // dot1dStpPortEntry the bridge-port count. Enable and Disable call snmpSet on
        // ifAdminStatus with PORT_UP or PORT_DOWN instead of run.
        functionManager.put(menuItemPortUtilization, new Object[]{snmpPortSwitch, "run", port, "utilization"});
        functionManager.put(menuItemPortInterfaceInfo, new Object[]{snmpPort, "run", port, "ifEntry"});
        functionManager.put(menuItemPortPhyError, new Object[]{snmpPortStats, "run", port, "dot3StatsEntry"});
        functionManager.put(menuItemPortSpanningTreeInfo, new Object[]{snmpPortBridge, "run", port, "dot1dStpPortEntry"});
        functionManager.put(menuItemPortEnable, new Object[]{snmpPortSwitch, "snmpSet", port, "ifAdminStatus", PORT_UP});
        functionManager.put(menuItemPortDisable, new Object[]{snmpPortSwitch, "snmpSet", port, "ifAdminStatus", PORT_DOWN});
    }

    /**
     * Get submenu.
     * subMenu of object
     */
    @Override
    public synchronized JMenu[] getSubMenu() {
        // A new array is built on each call, but it holds the same six menu objects every time.
        // Their order here is the left-to-right order in which they appear.
        return new JMenu[]{menuAgent, menuRouting, menuBridge, menuFr, menuCall, menuPort};
    }

    /**
     * Append Context Menu
     *
     * @param partsControl Javabean of submenu to display on demand
     * @param selectPort Select port
     */
    @Override
    public void appendContextMenu(PartsControl partsControl, int selectPort) {
        // Dispatches on part type, then parts ID. For RJ45 or MTRJ parts, ID 101 gives the
        // single-item ISDN popup, ID 100 gives the two-item RJ45 popup, and any other ID gives the
        // full switch popup. AUI goes to RJ45, SYNC to ISDN, and Foil or GBIC to switch. Any other
        // part type gets the ISDN popup only if its ID is 101, and otherwise nothing.
        int id = partsControl.getPartsID();
        if ((partsControl instanceof PartsRJ45) || (partsControl instanceof PartsMTRJ)) {
            if (id == 101) {
                appendContextMenuISDN(partsControl, selectPort);
            } else if (id == 100) {
                appendContextMenuRJ45(partsControl, selectPort);
            } else {
                appendContextMenuSwitch(partsControl, selectPort);
            }
        } else if (partsControl instanceof PartsAUI) {
            appendContextMenuRJ45(partsControl, selectPort);
        } else if (partsControl instanceof PartsSYNC) {
            appendContextMenuISDN(partsControl, selectPort);
        } else if ((partsControl instanceof PartsFoil) || (partsControl instanceof PartsGBIC)) {
            appendContextMenuSwitch(partsControl, selectPort);
        } else if (id == 101) {
            appendContextMenuISDN(partsControl, selectPort);
        }
    }

    /**
     * Append Context Menu
     *
     * @param partsControl Javabean of submenu to display on demand
     * @param selectPort Select port
     */
    public void appendContextMenuSwitch(PartsControl partsControl, int selectPort) {
        // Items are appended to the part's existing popup, not replaced. Each call therefore adds
        // another full set of six items and two separators.
        JPopupMenu popupMenu = partsControl.getPopupMenu();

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

        popupMenu.add(contextMenuItemPortUtilization);
        popupMenu.addSeparator();
        popupMenu.add(contextMenuItemPortInterfaceInfo);
        popupMenu.add(contextMenuItemPortPhyError);
        popupMenu.add(contextMenuItemPortSpanningTreeInfo);
        popupMenu.addSeparator();
        popupMenu.add(contextMenuItemPortEnable);
        popupMenu.add(contextMenuItemPortDisable);

        contextMenuItemPortUtilization.addActionListener(this);
        contextMenuItemPortInterfaceInfo.addActionListener(this);
        contextMenuItemPortPhyError.addActionListener(this);
        contextMenuItemPortSpanningTreeInfo.addActionListener(this);
        contextMenuItemPortEnable.addActionListener(this);
        contextMenuItemPortDisable.addActionListener(this);

        // Unlike the main Port menu, these entries all use snmpPort, sized by the base class port
        // count, and pass the clicked port. The one exception is spanning tree, which uses
        // snmpPortBridge.
        Integer port = new Integer(selectPort);
        functionManager.put(contextMenuItemPortUtilization, new Object[]{snmpPort, "run", port, "utilization"});
        functionManager.put(contextMenuItemPortInterfaceInfo, new Object[]{snmpPort, "run", port, "ifEntry"});
        functionManager.put(contextMenuItemPortPhyError, new Object[]{snmpPort, "run", port, "dot3StatsEntry"});

        // Handles the case where the bridge has more ports than the switch and the clicked port is
        // the last bridge port. For example, with bridgePorts 26 and switchPorts 24, selectPort 25
        // passes 26. selectPort 10 fails the test and passes 10 unchanged.
        if (this.bridgePorts > switchPorts
                && this.bridgePorts == selectPort + 1) {
            functionManager.put(contextMenuItemPortSpanningTreeInfo,
                    new Object[]{snmpPortBridge, "run", new Integer(selectPort + 1), "dot1dStpPortEntry"});
        } else {
            functionManager.put(contextMenuItemPortSpanningTreeInfo,
                    new Object[]{snmpPortBridge, "run", port, "dot1dStpPortEntry"});
        }
        // Enable and Disable write ifAdminStatus on the clicked port only. The main Port menu
        // sends the same write through snmpPortSwitch with -1.
        functionManager.put(contextMenuItemPortEnable, new Object[]{snmpPort, "snmpSet", port, "ifAdminStatus", PORT_UP});
        functionManager.put(contextMenuItemPortDisable, new Object[]{snmpPort, "snmpSet", port, "ifAdminStatus", PORT_DOWN});
    }

    /**
     * Append Context Menu
     *
     * @param partsControl Javabean of submenu to display on demand
     * @param selectPort Select port
     */
    public void appendContextMenuRJ45(PartsControl partsControl, int selectPort) {
        // A reduced popup with no utilization, spanning tree or enable/disable items. Only the two
        // read-only port tables are offered, both through snmpPort with the clicked port.
        JPopupMenu popupMenu = partsControl.getPopupMenu();

        JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
        JMenuItem contextMenuItemPortPhyError = new JMenuItem();

        setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");

        popupMenu.add(contextMenuItemPortInterfaceInfo);
        popupMenu.add(contextMenuItemPortPhyError);

        contextMenuItemPortInterfaceInfo.addActionListener(this);
        contextMenuItemPortPhyError.addActionListener(this);

        Integer port = new Integer(selectPort);
        functionManager.put(contextMenuItemPortInterfaceInfo, new Object[]{snmpPort, "run", port, "ifEntry"});
        functionManager.put(contextMenuItemPortPhyError, new Object[]{snmpPort, "run", port, "dot3StatsEntry"});
    }

    /**
     * Append Context Menu
     *
     * @param partsControl Javabean of submenu to display on demand
     * @param selectPort Select port
     */
    private void appendContextMenuISDN(PartsControl partsControl, int selectPort) {
        // The smallest popup: a single Interface Info item that reads ifEntry for the clicked
        // port. It is private because only the dispatching appendContextMenu calls it.
        JPopupMenu popupMenu = partsControl.getPopupMenu();

        JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();

        setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");

        popupMenu.add(contextMenuItemPortInterfaceInfo);

        contextMenuItemPortInterfaceInfo.addActionListener(this);

        Integer port = new Integer(selectPort);
        functionManager.put(contextMenuItemPortInterfaceInfo, new Object[]{snmpPort, "run", port, "ifEntry"});
    }

    /**
     * Append Context Menu
     *
     * @param partsControl Javabean of submenu to display on demand
     */
    public void appendContextMenu(PartsControl partsControl) {
        // Overload for parts with no port number. A Reset part gets one item that calls
        // SnmpAccess.snmpSet to write AT_SWITCH_RESET to restart.0. An RS232C part, or any part
        // with ID 102, gets Telnet and web browser items mapped like those in the Agent menu.
        // Other parts get nothing.
        int id = partsControl.getPartsID();

        if (partsControl instanceof PartsReset) {
            JPopupMenu popupMenu = partsControl.getPopupMenu();

            JMenuItem contextMenuItemAgentReset = new JMenuItem();

            setMenuLabel(contextMenuItemAgentReset, "Reset");

            popupMenu.add(contextMenuItemAgentReset);

            contextMenuItemAgentReset.addActionListener(this);

            functionManager.put(contextMenuItemAgentReset,
                    new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET});
        } else if ((partsControl instanceof PartsRS232C)
                || (id == 102)) {
            // The ID test lets a part of another type still receive the remote access items, as
            // long as its parts ID is 102.
            JPopupMenu popupMenu = partsControl.getPopupMenu();

            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

            popupMenu.add(contextMenuItemAgentTelnet);
            popupMenu.add(contextMenuItemAgentWebBrowser);

            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);

            functionManager.put(contextMenuItemAgentTelnet,
                    new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
            functionManager.put(contextMenuItemAgentWebBrowser,
                    new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
        }
    }
}
