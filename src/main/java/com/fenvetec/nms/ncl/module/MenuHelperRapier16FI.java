/*
 * Builds the Swing menu bar and per-part popup menus for this device and records, for each item,
 * an action descriptor in functionManager, with this object as the action listener of every item.
 * The constructor stores port counts and feature flags and then calls init. init creates four
 * SnmpPort helpers before the six menu builders run, because the Bridge and Port descriptors hold
 * references to them. getSubMenu hands out the six top-level menus, while the appendContextMenu
 * overloads pick an item set from the part's type and ID and append it to that part's popup.
 * setBridgeIndex must run before a switch popup is built for port 16 or below.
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
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class MenuHelperRapier16FI
   extends MenuHelperBase
   implements MenuHelperPartsID  {

    /**
     * Value written to "restart.0" by the Reset popup item that appendContextMenu(PartsControl)
     * adds for a reset part.
     */
    public static final Long AT_SWITCH_RESET = new Long(2); 

    // Agent menu components
    JMenu menuAgent = new JMenu(); 
    /**
     * Agent items; initAgentMenu labels, groups and maps them. Each menu group below is filled the
     * same way by its own init method.
     */
    JMenuItem menuItemAgentSystemInfo = new JMenuItem(); 
    JMenuItem menuItemAgentPowerSupplyInfo = new JMenuItem(); 
    JMenuItem menuItemAgentFileList = new JMenuItem(); 
    JMenuItem menuItemAgentConfigFile = new JMenuItem(); 
    JMenuItem menuItemAgentTelnet = new JMenuItem(); 
    JMenuItem menuItemAgentWebBrowser = new JMenuItem(); 

    // Routing menu components
    JMenu menuRouting = new JMenu(); 
    JMenuItem menuItemRoutingArp = new JMenuItem(); 
    JMenuItem menuItemRoutingAddress = new JMenuItem(); 
    JMenuItem menuItemRoutingRoute = new JMenuItem(); 
    JMenuItem menuItemRoutingInfo = new JMenuItem(); 
    JMenuItem menuItemRoutingICMP = new JMenuItem(); 

    // Bridge menu components
    JMenu menuBridge = new JMenu(); 
    JMenuItem menuItemBridgeDatabase = new JMenuItem(); 
    JMenuItem menuItemBridgeTimeInfo = new JMenuItem(); 
    JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem(); 
    JMenuItem menuItemBridgePortInputOutput = new JMenuItem(); 

    // FR menu components
    JMenu menuFr = new JMenu(); 
    JMenuItem menuItemFrDlcmi = new JMenuItem(); 
    JMenuItem menuItemFrCircuit = new JMenuItem(); 
    JMenuItem menuItemFrError = new JMenuItem(); 
  
    // Call menu components
    JMenu menuCall = new JMenu(); 
    JMenuItem menuItemCallDetailInfo = new JMenuItem(); 
    JMenuItem menuItemCallActiveCall = new JMenuItem(); 

    // Port menu components
    JMenu menuPort = new JMenu(); 
    JMenuItem menuItemPortUtilization = new JMenuItem(); 
    JMenuItem menuItemPortInterfaceInfo = new JMenuItem(); 
    JMenuItem menuItemPortPhyError = new JMenuItem(); 
    JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem(); 
    JMenuItem menuItemPortEnable = new JMenuItem(); 
    JMenuItem menuItemPortDisable = new JMenuItem(); 
 
    /**
     * With isFrameRelay, decides whether the Frame Relay items are enabled; both must be true.
     */
    private boolean frameRelaySupported;
    /**
     * When false, the Call List items are built but disabled.
     */
    private boolean hasISDN;
    /**
     * Sizes snmpPortSwitch, and is compared with bridgePorts when choosing a spanning tree port in
     * the switch popup.
     */
    private int switchPorts;
    /**
     * Sizes snmpPortBridge; also read in appendContextMenuSwitch to detect an extra bridge port
     * beyond the switch ports.
     */
    private int bridgePorts;
    private boolean isFrameRelay;
    /**
     * Sizes snmpPortStats, the helper behind the menu bar's Error Statistics item.
     */
    private int statsIndex;
    /**
     * Maps a 1-based port number to the value passed for spanning tree lookups: port n reads
     * element n-1. Filled only by setBridgeIndex.
     */
    private int[] bridgeIndex;

    /**
     * Fields are assigned before init is called, because init sizes the SNMP helpers from the
     * counts and the FR and Call builders read the flags.
     */
    public MenuHelperRapier16FI(SnmpStack ss, int maxPortCount, int switchPorts, int bridgePorts, int statsIndex, boolean hasISDN, boolean frameRelaySupported, boolean isFrameRelay) {
        super(ss, maxPortCount);
        this.switchPorts       = switchPorts;
        this.bridgePorts       = bridgePorts;
        this.statsIndex        = statsIndex;

        this.hasISDN           = hasISDN;
        this.frameRelaySupported    = frameRelaySupported;
        this.isFrameRelay      = isFrameRelay;

        init();
    }

    /**
     * Sized by getMaxPortCount; used by the menu bar's Interface Info and by every popup item
     * except spanning tree. transient keeps it out of Java serialization, as with the three
     * helpers below.
     */
    private transient SnmpPort snmpPort = null;

    /**
     * Helper for the dot1d bridge tables, in both the Bridge menu and spanning tree items.
     */
    private transient SnmpPort snmpPortBridge = null;

    /**
     * Helper behind the menu bar's Utilization, Enable and Disable items.
     */
    private transient SnmpPort snmpPortSwitch = null;

    private transient SnmpPort snmpPortStats = null;

    /**
     * Creates the SNMP port helpers and builds all menus
     */
    protected void init() {
        // The helpers must exist before the builders run: the descriptors store the helper
        // reference itself, so building menus first would store null.
        snmpPort = new SnmpPort(getMaxPortCount());
        snmpPortBridge = new SnmpPort(bridgePorts);
        snmpPortSwitch = new SnmpPort(switchPorts);
        snmpPortStats = new SnmpPort(statsIndex);

        // Build order matches the order getSubMenu returns, but the builders are independent of
        // one another apart from the helpers above.
        initAgentMenu();
        initRoutingMenu();
        initBridgeMenu();
        initFrMenu();
        initCallMenu();
        initPortMenu();
    }

    /**
     * Agent Menu Initial
     */
    protected void initAgentMenu() {
        // setMenuLabel is applied to the menu and each item before they are added; separators
        // split info, file and remote-access items.
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentPowerSupplyInfo, "Power Supply Info");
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

        // Descriptor layout for dialogs: target class name, method name, then a String array
        // naming the SNMP object or table to show. Telnet and WEB Browser carry only class and
        // method names.
        functionManager.put(menuItemAgentSystemInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"system.0"}});
        functionManager.put(menuItemAgentPowerSupplyInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fanAndPs.0"}});
        functionManager.put(menuItemAgentFileList, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fileEntry"}});
        functionManager.put(menuItemAgentConfigFile, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"configFile.0"}});
        functionManager.put(menuItemAgentTelnet, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
        functionManager.put(menuItemAgentWebBrowser, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
    }

    /**
     * Routing Menu Initial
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

        // Same dialog descriptor form as the Agent menu; tables end in Table, while scalar groups
        // carry the ".0" instance suffix.
        functionManager.put(menuItemRoutingArp, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"ipNetToMediaTable"}});
        functionManager.put(menuItemRoutingAddress, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"ipAddrTable"}});
        functionManager.put(menuItemRoutingRoute, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"ipRouteTable"}});
        functionManager.put(menuItemRoutingInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"ip.0"}});
        functionManager.put(menuItemRoutingICMP, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"icmp.0"}});
    }

    /**
     * Bridge Menu Initial
     */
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
        
        // The menu bar has no selected port, so these descriptors carry -1 in the port slot where
        // popup descriptors carry selectPort.
        Integer port = new Integer(-1);
        functionManager.put(menuItemBridgeDatabase, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot1dTpFdbTable"}});
        functionManager.put(menuItemBridgeTimeInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot1dTp.0"}});
        functionManager.put(menuItemBridgeAgentSpanningTreeInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot1dStp.0"}});
        // Unlike the dialog entries, this descriptor starts with a helper instance, then method
        // name, port and table name.
        functionManager.put(menuItemBridgePortInputOutput, new Object[] {snmpPortBridge, "run", port, "dot1dTpPortEntry"});
    }

    /**
     * FR Menu Initial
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

        // Descriptors are registered even when the items end up disabled below.
        functionManager.put(menuItemFrDlcmi, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"frDlcmiEntry"}});
        functionManager.put(menuItemFrCircuit, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"frCircuitEntry"}});
        functionManager.put(menuItemFrError, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"frErrEntry"}});

        // Items stay in the menu but greyed out unless both flags hold; for example isFrameRelay
        // true with frameRelaySupported false disables all three.
        if (!isFrameRelay || !frameRelaySupported) {
            menuItemFrDlcmi.setEnabled(false);
            menuItemFrCircuit.setEnabled(false);
            menuItemFrError.setEnabled(false);
        }
    }

    /**
     * Call Menu Initial
     */ 
    protected void initCallMenu() {
       setMenuLabel(menuCall, "Call List");
       setMenuLabel(menuItemCallDetailInfo, "Detail Info");
       setMenuLabel(menuItemCallActiveCall, "Active Call");

       menuCall.add(menuItemCallDetailInfo);
       menuCall.add(menuItemCallActiveCall);

       menuItemCallDetailInfo.addActionListener(this);
       menuItemCallActiveCall.addActionListener(this);

        functionManager.put(menuItemCallDetailInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"ccDetailsTable"}});
        functionManager.put(menuItemCallActiveCall, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"ccActiveCallTable"}});

        // As with Frame Relay, the items remain visible and mapped but cannot be chosen without
        // ISDN.
        if (!hasISDN) {
            menuItemCallDetailInfo.setEnabled(false);
            menuItemCallActiveCall.setEnabled(false);
        }
    }

    /**
     * Port Menu Initial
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

       // Each Port item goes through the helper sized for its table: switch ports for utilization
       // and admin status, bridge ports for spanning tree, statsIndex for dot3 statistics.
       Integer port = new Integer(-1);
       functionManager.put(menuItemPortUtilization, new Object[] {snmpPortSwitch, "run", port, "utilization"});
       functionManager.put(menuItemPortInterfaceInfo, new Object[] {snmpPort, "run", port, "ifEntry"});
       functionManager.put(menuItemPortPhyError, new Object[] {snmpPortStats, "run", port, "dot3StatsEntry"});
       functionManager.put(menuItemPortSpanningTreeInfo, new Object[] {snmpPortBridge, "run", port, "dot1dStpPortEntry"});
       // Enable and Disable call snmpSet on ifAdminStatus with PORT_UP or PORT_DOWN instead of
       // opening a view.
       functionManager.put(menuItemPortEnable, new Object[] {snmpPortSwitch, "snmpSet", port, "ifAdminStatus", PORT_UP});
       functionManager.put(menuItemPortDisable, new Object[] {snmpPortSwitch, "snmpSet", port, "ifAdminStatus", PORT_DOWN});
    }

    /**
     * return sub menu
     * @return JMenu[]
     */
    public synchronized JMenu[] getSubMenu() {
        // A new array on each call, but always the same six menu objects in the same order.
        return new JMenu[] {menuAgent,
                            menuRouting,
                            menuBridge,
                            menuFr,
                            menuCall,
                            menuPort};
    }

    /**
     * Stores the caller's array reference as is, so later changes made by the caller are seen by
     * appendContextMenuSwitch.
     */
    protected void setBridgeIndex(int[] index) {
        bridgeIndex = index;
    }

    /**
     * Class checks come first and IDs decide only within them: an RJ45 or MTRJ part with ID 101
     * gets the ISDN set, ID 100 the RJ45 set, any other ID the switch set. An AUI part with ID 101
     * still gets the RJ45 set, and a part of no listed class gets a menu only when its ID is 101.
     */
    public void appendContextMenu(PartsControl pc, int selectPort) {
        int id = pc.getPartsID();
        if ((pc instanceof PartsRJ45) || (pc instanceof PartsMTRJ)) {
            if (id == 101) { // ISDN
                appendContextMenuISDN(pc, selectPort);
            }
            else if (id == 100) {// RJ45
                appendContextMenuRJ45(pc, selectPort);
            }
            else {
                appendContextMenuSwitch(pc, selectPort);
            }
        } else if (pc instanceof PartsAUI) {
            appendContextMenuRJ45(pc, selectPort);
        }
        else if (pc instanceof PartsSYNC) {
            appendContextMenuISDN(pc, selectPort);
        }
        else if ((pc instanceof PartsFoil) || (pc instanceof PartsGBIC)) {
            appendContextMenuSwitch(pc, selectPort);
        }
        else {
            if (id == 101) { // ISDN
                appendContextMenuISDN(pc, selectPort);
            }
        }
    }

    /**
     * Creates fresh items on every call and appends them to the part's popup, so calling twice for
     * one part doubles the items. Each new item becomes its own key in functionManager.
     */
    public void appendContextMenuSwitch(PartsControl pc, int selectPort) {
        JPopupMenu menu = pc.getPopupMenu();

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

        menu.add(contextMenuItemPortUtilization);
        menu.addSeparator();
        menu.add(contextMenuItemPortInterfaceInfo);
        menu.add(contextMenuItemPortPhyError);
        menu.add(contextMenuItemPortSpanningTreeInfo);
        menu.addSeparator();
        menu.add(contextMenuItemPortEnable);
        menu.add(contextMenuItemPortDisable);

        contextMenuItemPortUtilization.addActionListener(this);
        contextMenuItemPortInterfaceInfo.addActionListener(this);
        contextMenuItemPortPhyError.addActionListener(this);
        contextMenuItemPortSpanningTreeInfo.addActionListener(this);
        contextMenuItemPortEnable.addActionListener(this);
        contextMenuItemPortDisable.addActionListener(this);

        // All popup items except spanning tree go through snmpPort with the selected port, not
        // through the per-table helpers the menu bar uses.
        Integer port = new Integer(selectPort);
        functionManager.put(contextMenuItemPortUtilization, new Object[] {snmpPort, "run", port, "utilization"});
        functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] {snmpPort, "run", port, "ifEntry"});
        functionManager.put(contextMenuItemPortPhyError, new Object[] {snmpPort, "run", port, "dot3StatsEntry"});

        // The first test wins. With bridgePorts 17, switchPorts 16 and selectPort 16, the lookup
        // uses 17 even though 16 also meets the next test. With selectPort 3 and no extra bridge
        // port it uses bridgeIndex[2], which needs setBridgeIndex called first. Ports above 16
        // pass selectPort unchanged.
        if ((bridgePorts > switchPorts) &&
            (bridgePorts == selectPort + 1)) {
            functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[] {snmpPortBridge, "run", new Integer(selectPort+1), "dot1dStpPortEntry"});
        }
        else if (selectPort <= 16) {
            functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[] {snmpPortBridge, "run", new Integer(bridgeIndex[selectPort-1]), "dot1dStpPortEntry"});
        }
        else {
            functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[] {snmpPortBridge, "run", port, "dot1dStpPortEntry"});
        }
        // Enable and Disable write ifAdminStatus for this port only, through snmpPort rather than
        // snmpPortSwitch.
        functionManager.put(contextMenuItemPortEnable, new Object[] {snmpPort, "snmpSet", port, "ifAdminStatus", PORT_UP});
        functionManager.put(contextMenuItemPortDisable, new Object[] {snmpPort, "snmpSet", port, "ifAdminStatus", PORT_DOWN});
    }

    /**
     * Used for RJ45 (ID 100) and AUI parts: interface info and error statistics only, with no
     * utilization, spanning tree or admin status items.
     */
    public void appendContextMenuRJ45(PartsControl pc, int selectPort) {

        JPopupMenu menu = pc.getPopupMenu();

        JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
        JMenuItem contextMenuItemPortPhyError = new JMenuItem();

        setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");

        menu.add(contextMenuItemPortInterfaceInfo);
        menu.add(contextMenuItemPortPhyError);

        contextMenuItemPortInterfaceInfo.addActionListener(this);
        contextMenuItemPortPhyError.addActionListener(this);

        // Both items are keyed to the selected port through snmpPort.
        Integer port = new Integer(selectPort);
        functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] {snmpPort, "run", port, "ifEntry"});
        functionManager.put(contextMenuItemPortPhyError, new Object[] {snmpPort, "run", port, "dot3StatsEntry"});
    }

    /**
     * Used for ISDN IDs and SYNC parts: adds a single Interface Info item for the selected port.
     */
    private void appendContextMenuISDN(PartsControl pc, int selectPort) {
        JPopupMenu menu = pc.getPopupMenu();

        JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();

        setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");

        menu.add(contextMenuItemPortInterfaceInfo);

        contextMenuItemPortInterfaceInfo.addActionListener(this);

        Integer port = new Integer(selectPort);
        functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] {snmpPort, "run", port, "ifEntry"});
    }

    /**
     * Handles parts with no port. A reset part gets Reset; otherwise an RS232C part or ID 102 gets
     * Telnet and WEB Browser; anything else gets nothing. The reset check comes first, so a reset
     * part with ID 102 gets only Reset.
     */
    public void appendContextMenu(PartsControl pc) {
        int id = pc.getPartsID();
        if (pc instanceof PartsReset) {
            JPopupMenu menu = pc.getPopupMenu();

            JMenuItem contextMenuItemAgentReset = new JMenuItem();
            setMenuLabel(contextMenuItemAgentReset, "Reset");
            menu.add(contextMenuItemAgentReset);
            contextMenuItemAgentReset.addActionListener(this);
            // Descriptor: class name, method name, the object to set, and the value
            // AT_SWITCH_RESET.
            functionManager.put(contextMenuItemAgentReset, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET});
        }
        else if ((pc instanceof PartsRS232C) ||
                 (id == 102)) {
            JPopupMenu menu = pc.getPopupMenu();

            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
            menu.add(contextMenuItemAgentTelnet);
            menu.add(contextMenuItemAgentWebBrowser);
            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);
            // Same remote-access descriptors as the Agent menu items, keyed to these new popup
            // items.
            functionManager.put(contextMenuItemAgentTelnet, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
            functionManager.put(contextMenuItemAgentWebBrowser, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
        }
    }
}
