/*
 * Builds the Swing menus for a switch: four sub-menus (Agent, Routing, Bridge, Port) that
 * getSubMenu returns, plus items added to the popup menu of a clicked part. Each item gets this
 * helper, or for the enhanced forwarding view the shared FdbActionHandler, as its action listener.
 * Each item also gets an entry in the inherited functionManager map naming a target (a class name
 * or one of the two SnmpPort objects), a method name and its arguments. The constructor sets the
 * static forwarding-database state first, and init then creates the port handlers before any menu
 * captures them. Main-menu port entries pass -1 where context-menu entries pass the clicked port
 * number.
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
 * Menu helper for Rapier switches.
 */
public class MenuHelperRapierSwitch extends MenuHelperBase
{
    /**
     * Written to restart.0 by the Reset context item.
     */
    public static final Long AT_SWITCH_RESET = new Long(2);
    /**
     * Table name given to FdbActionHandler; the standard view entries use the same name as a
     * literal.
     */
    private static final String FDBTABLE = "dot1dTpFdbTable";
    /**
     * Static, so shared by all instances; it is replaced only when a helper with at least MIN_PORT
     * ports is built, and otherwise the previous handler stays.
     */
    private static FdbActionHandler fdbActionHandler;
    /**
     * Static and rewritten by every constructor; initBridgeMenu reads it right after, so it
     * decides the layout of the helper being built.
     */
    private static boolean fdbIsSupported;
    /**
     * Port-count threshold for the enhanced view: maxPortCount 24 gets a Forwarding Database
     * sub-menu, while 8 gets a single plain item.
     */
    private static final int MIN_PORT = 16;
    
    /**
     * Main-menu items are built once and shared through getSubMenu; the appendContextMenu methods
     * create fresh items instead.
     */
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
     * A JMenu so it can hold the Standard and Enhanced views; it is used only when fdbIsSupported
     * is true.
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
    JMenuItem menuItemPortEnable = new JMenuItem();
    JMenuItem menuItemPortDisable = new JMenuItem();
    
    /**
     * Sizes snmpPortBridge and decides, in appendContextMenu, whether spanning-tree info for the
     * last port is shifted by one.
     */
    private int bridgePortCount;
   
    /**
     * Constructor.
     * 
     * @param snmpStack SNMP stack
     * @param maxPortCount number of ports
     * @param bridgePortCount number of bridge ports
     */
    public MenuHelperRapierSwitch(SnmpStack snmpStack, int maxPortCount, int bridgePortCount)
    {
        // The base keeps maxPortCount; this class reads it back through getMaxPortCount.
        super(snmpStack, maxPortCount);
        this.bridgePortCount = bridgePortCount;
        
        // The enhanced forwarding database view is offered only from MIN_PORT ports upward
        if (maxPortCount >= MIN_PORT)
        {
            fdbIsSupported = true;
            // The handler gets the table name and the total port count.
            fdbActionHandler = new FdbActionHandler(FDBTABLE, maxPortCount);
        }
        else
        {
            fdbIsSupported = false;
        }
        // Must follow the flag assignment, because initBridgeMenu picks its layout from
        // fdbIsSupported.
        init();
    }
    /**
     * Transient, so skipped by Java serialization; init creates both handlers.
     */
    private transient SnmpPort snmpPort = null;
    private transient SnmpPort snmpPortBridge = null;
    /*
     * Creates the port handlers and builds all menus.
     */
    protected void init()
    {
        // Created before any menu is built, because functionManager entries store these references
        // when put; built the other way round, they would store null.
        snmpPort = new SnmpPort(getMaxPortCount());
        // A separate handler sized by the bridge port count, used for bridge statistics and
        // spanning-tree port entries.
        snmpPortBridge = new SnmpPort(bridgePortCount);
        initAgentMenu();
        initRoutingMenu();
        initBridgeMenu();
        initPortMenu();
    }

    /**
     * Builds the "Agent" menu.
     */
    protected void initAgentMenu()
    {
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentPowerSupplyInfo,"Power Supply Info");
        setMenuLabel(menuItemAgentFileList, "File List");
        setMenuLabel(menuItemAgentConfigFile, "Config File Name");
        setMenuLabel(menuItemAgentTelnet, "Telnet");
        setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");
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
        // Each TabDialog entry holds the class name, the method "run" and a one-element array
        // naming the SNMP object or table to show; the Telnet and browser entries carry no
        // arguments.
        functionManager.put(menuItemAgentSystemInfo,        new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"system.0"}});
        functionManager.put(menuItemAgentPowerSupplyInfo,   new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"fanAndPs.0"}});
        functionManager.put(menuItemAgentFileList,          new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"fileEntry"}});
        functionManager.put(menuItemAgentConfigFile,        new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"configFile.0"}});
        functionManager.put(menuItemAgentTelnet,            new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
        functionManager.put(menuItemAgentWebBrowser,        new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
    }
    /**
     * Builds the "Routing" menu.
     */
    protected void initRoutingMenu()
    {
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
        functionManager.put(menuItemRoutingArp,         new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipNetToMediaTable"}});
        functionManager.put(menuItemRoutingAddress,     new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipAddrTable"}});
        functionManager.put(menuItemRoutingRoute,       new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipRouteTable"}});
        functionManager.put(menuItemRoutingInfo,        new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ip.0"}});
        functionManager.put(menuItemRoutingICMP,        new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"icmp.0"}});
    }
    /**
     * Builds the "Bridge" menu.
     */
    protected void initBridgeMenu()
    {
        // -1 fills the port slot here, where the context menus pass the clicked port number.
        Integer port = new Integer(-1);
        setMenuLabel(menuBridge, "Bridge");
        if (fdbIsSupported)
        {
            setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
            setMenuLabel(menuItemBridgeDatabaseStandardView, "Standard View");
            setMenuLabel(menuItemBridgeDatabaseEnhancedView, "Enhanced View");
            menuBridge.add(menuItemBridgeDatabase);
            menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
            menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
            // The standard view goes through this helper and its functionManager entry, unlike the
            // enhanced view.
            menuItemBridgeDatabaseStandardView.addActionListener(this);
            // The enhanced view is handled by the FDB action handler
            menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);
            functionManager.put(menuItemBridgeDatabaseStandardView, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpFdbTable"}});
        }
        else
        {
            // This local item shadows the JMenu field and opens the forwarding table directly.
            JMenuItem menuItemBridgeDatabase = new JMenuItem();
            setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
            menuBridge.add(menuItemBridgeDatabase);
            menuItemBridgeDatabase.addActionListener(this);
            functionManager.put(menuItemBridgeDatabase, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpFdbTable"}});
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
        functionManager.put(menuItemBridgeTimeInfo,                 new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTp.0"}});
        functionManager.put(menuItemBridgeAgentSpanningTreeInfo,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dStp.0"}});
        // Bridge statistics use the bridge-port handler, with the table name as the last argument.
        functionManager.put(menuItemBridgePortInputOutput,          new Object[]{snmpPortBridge , "run", port, "dot1dTpPortEntry"});
    }
    /**
     * Builds the "Port" menu.
     */
    protected void initPortMenu()
    {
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
        // -1 fills the port slot, as in initBridgeMenu.
        Integer port = new Integer(-1);
        functionManager.put(menuItemPortUtilization,         new Object[]{snmpPort, "run", port, "utilization"});
        functionManager.put(menuItemPortInterfaceInfo,       new Object[]{snmpPort, "run", port, "ifEntry"});
        functionManager.put(menuItemPortPhyError,            new Object[]{snmpPort, "run", port, "dot3StatsEntry"});
        // Spanning-tree info goes to the bridge-port handler, unlike the other port entries.
        functionManager.put(menuItemPortSpanningTreeInfo,    new Object[]{snmpPortBridge, "run", port, "dot1dStpPortEntry"});
        // Enable and Disable call snmpSet on ifAdminStatus with the inherited PORT_UP or PORT_DOWN
        // value.
        functionManager.put(menuItemPortEnable,              new Object[]{snmpPort, "snmpSet", port, "ifAdminStatus", PORT_UP});
        functionManager.put(menuItemPortDisable,             new Object[]{snmpPort, "snmpSet", port, "ifAdminStatus", PORT_DOWN});
    }
    
    /**
     * Returns the Agent, Routing, Bridge and Port menus.
     * @return JMenu[] the sub menus
     */
    public synchronized JMenu[] getSubMenu()
    {
        // A new array on each call, but it holds the same menu objects, so every caller shares the
        // menus built in init.
        return new JMenu[]{menuAgent, menuRouting, menuBridge, menuPort};
    }

    /**
     * Appends the port items to the context menu of a port part.
     * @param component clicked part
     * @param selectPort selected port
     */
    public void appendContextMenu(PartsControl component, int selectPort)
    {
        // Only these four port part types get port items; any other part leaves the popup
        // unchanged.
        if (component instanceof PartsRJ45
            || component instanceof PartsFoil
            || component instanceof PartsGBIC
            || component instanceof PartsMTRJ)
        {
            JPopupMenu popupMenu = component.getPopupMenu();
            // New items on each call, each with its own functionManager entry, so calling this
            // twice for one popup adds a second set.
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
            
            // One boxed port number is shared by every entry below except the shifted
            // spanning-tree case.
            Integer port = new Integer(selectPort);
            functionManager.put(contextMenuItemPortUtilization,         new Object[]{snmpPort, "run", port, "utilization"});
            functionManager.put(contextMenuItemPortInterfaceInfo,       new Object[]{snmpPort, "run", port, "ifEntry"});
            functionManager.put(contextMenuItemPortPhyError,            new Object[]{snmpPort, "run", port, "dot3StatsEntry"});
            // Shifts only when there are more bridge ports than ports and the click is on the last
            // bridge index: with maxPortCount 24 and bridgePortCount 26, selectPort 25 passes 26,
            // while selectPort 10 passes 10.
            if((bridgePortCount > getMaxPortCount()) && (bridgePortCount == selectPort + 1))
            {
                functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[]{snmpPortBridge, "run", new Integer(selectPort + 1), "dot1dStpPortEntry"});
            }
            else
            {
                functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[]{snmpPortBridge, "run", port, "dot1dStpPortEntry"});
            }
            functionManager.put(contextMenuItemPortEnable,              new Object[]{snmpPort, "snmpSet", port, "ifAdminStatus", PORT_UP});
            functionManager.put(contextMenuItemPortDisable,             new Object[]{snmpPort, "snmpSet", port, "ifAdminStatus", PORT_DOWN});
        }
    }

    /**
     * Appends the reset or telnet/browser items to the context menu of a part.
     * @param component clicked part
     */
    public void appendContextMenu(PartsControl component)
    {
        // A Reset part gets a Reset item and an RS232C part gets Telnet and browser items; any
        // other part is left unchanged.
        if (component instanceof PartsReset)
        {
            JPopupMenu popupMenu = component.getPopupMenu();
            JMenuItem contextMenuItemAgentReset = new JMenuItem();
            setMenuLabel(contextMenuItemAgentReset, "Reset");
            popupMenu.add(contextMenuItemAgentReset);
            contextMenuItemAgentReset.addActionListener(this);
            // Calls snmpSet on SnmpAccess, writing AT_SWITCH_RESET (2) to restart.0.
            functionManager.put(contextMenuItemAgentReset, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET});
        }
        else if (component instanceof PartsRS232C)
        {
            // Same targets as the Agent menu's Telnet and browser items, on new items for this
            // popup.
            JPopupMenu popupMenu = component.getPopupMenu();
            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
            popupMenu.add(contextMenuItemAgentTelnet);
            popupMenu.add(contextMenuItemAgentWebBrowser);
            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);
            functionManager.put(contextMenuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
            functionManager.put(contextMenuItemAgentWebBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
        }
    }
}
