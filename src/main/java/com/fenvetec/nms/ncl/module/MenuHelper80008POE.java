/*
 * Builds the Swing menus for an 8-port switch and ties each menu item to an SNMP action. The
 * constructor passes the SNMP stack and port count to MenuHelperBase, then init creates one shared
 * SnmpPort and fills the Agent, Bridge, RMON and Port menus. Each item gets this helper as its
 * action listener and an entry in the inherited functionManager. The entry is an Object array
 * giving a target (a class name string or the SnmpPort instance), a method name, and that method's
 * arguments. getSubMenu hands the four finished menus out. The two appendContextMenu overloads add
 * similar items to a device part's popup menu: for a port part the entries are bound to the
 * clicked port, and other parts get Telnet, web browser or Reset.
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
 * This class provides the menus for the 8000 8port POE switch.
 */
public class MenuHelper80008POE extends MenuHelperBase{


    /**
     * Value written to atiL2Reset.0 to reset the switch.
     */
    public static final Long AT_SWITCH_RESET = new Long(2);

    /**
     * The Agent menu and its items. They are built when the object is created, then labeled,
     * filled and wired in initAgentMenu. They are transient, so Java serialization skips them.
     */
    transient JMenu menuAgent = new JMenu();
    transient JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    transient JMenuItem menuItemAgentFirmware = new JMenuItem();
    transient JMenuItem menuItemAgentNetworkInfo = new JMenuItem();
    transient JMenuItem menuItemAgentManagerAddr = new JMenuItem();
    transient JMenuItem menuItemAgentDHCPInfo = new JMenuItem();
    transient JMenuItem menuItemAgentReset = new JMenuItem();
    transient JMenuItem menuItemAgentTelnet = new JMenuItem();
    transient JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    /**
     * The Bridge menu and its items. initBridgeMenu fills the menu with six of these items.
     */
    transient JMenu menuBridge = new JMenu();
    transient JMenuItem menuItemBridgeBasicBridge = new JMenuItem();
    transient JMenuItem menuItemBridgeBridgePort = new JMenuItem();
    transient JMenuItem menuItemBridgeForwardingDatabase = new JMenuItem();
    transient JMenuItem menuItemBridgeForwardingDatabaseStandardView = new JMenuItem();
    transient JMenuItem menuItemBridgeForwardingDatabaseEnhancedView = new JMenuItem();
    transient JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
    transient JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
    transient JMenuItem menuItemBridgePortInputOutput = new JMenuItem();

    /**
     * The RMON menu. menuItemRMONStatis is a JMenu rather than a JMenuItem, so it cascades into
     * the three statistics views declared after it.
     */
    transient JMenu menuRMON = new JMenu();
    transient JMenu menuItemRMONStatis = new JMenu();
    transient JMenuItem menuItemRMONStatisStandard = new JMenuItem();
    transient JMenuItem menuItemRMONStatisAdditionalInfo = new JMenuItem();
    transient JMenuItem menuItemRMONStatisError = new JMenuItem();
    transient JMenuItem menuItemRMONHistCtrl = new JMenuItem();
    transient JMenuItem menuItemRMONAlarm = new JMenuItem();
    transient JMenuItem menuItemRMONEventCtrl = new JMenuItem();
    transient JMenuItem menuItemRMONEventLog = new JMenuItem();

    /**
     * The Port menu. menuItemPortInterfaceInfo is a JMenu that cascades into the Standard and
     * Additional Info views. The Enable and Disable items write port state instead of opening a
     * view.
     */
    transient JMenu menuPort = new JMenu();
    transient JMenuItem menuItemPortUtilization = new JMenuItem();
    transient JMenu menuItemPortInterfaceInfo = new JMenu();
    transient JMenuItem menuItemPortInterfaceInfoStandard = new JMenuItem();
    transient JMenuItem menuItemPortInterfaceInfoAdditionalInfo = new JMenuItem();
    transient JMenuItem menuItemPortPhyError = new JMenuItem();
    transient JMenuItem menuItemPortDetailInfo = new JMenuItem();
    transient JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
    transient JMenuItem menuItemPortEnable = new JMenuItem();
    transient JMenuItem menuItemPortDisable = new JMenuItem();
    transient JMenuItem menuItemPortPortMirrorInfo = new JMenuItem();
    transient JMenuItem menuItemPortIGMPInfo = new JMenuItem();

    /**
     * Creates a new MenuHelper80008POE object.
     *
     * @param snmpStack snmpstack object.
     * @param portCount maximum port count.
     */
    public MenuHelper80008POE (SnmpStack snmpStack , int portCount){
        // The base constructor must run first because init reads getMaxPortCount from it. Java
        // runs the field initializers above after super returns and before init, so every menu
        // object already exists when init labels it.
        super(snmpStack,portCount);
        init();
    }
    /**
     * One SnmpPort is shared by every port-scoped entry in the main menus and in all popup menus
     * built by appendContextMenu. It is null until init replaces it.
     */
    private transient SnmpPort snmpPort = null;

    /**
     * This method creates and sets of menu items.
     */
    protected void init() {
        // This must come before initBridgeMenu and initPortMenu. Those methods copy the snmpPort
        // reference into functionManager arrays at the moment they run, so creating it later would
        // leave null targets in their entries.
        snmpPort = new SnmpPort(getMaxPortCount());
        initAgentMenu();
        initBridgeMenu();
        initRMONMenu();
        initPortMenu();
    }

    /**
     * Follows the same four steps as the other init methods. It labels each item, adds the items
     * to the menu in display order, registers this helper as each item's listener, and records in
     * functionManager what each item invokes.
     */
    protected void initAgentMenu(){
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo,
                     "System Info");
        setMenuLabel(menuItemAgentFirmware,
                     "Firmware Info");
        setMenuLabel(menuItemAgentNetworkInfo,
                     "Network Info");
        setMenuLabel(menuItemAgentManagerAddr,
                     "Manager Address Info");
        setMenuLabel(menuItemAgentDHCPInfo,
                     "DHCP Info");
        setMenuLabel(menuItemAgentReset,
                     "Reset");
        setMenuLabel(menuItemAgentTelnet,
                     "Telnet");
        setMenuLabel(menuItemAgentWebBrowser,
                     "WEB Browser");

        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentFirmware);
        menuAgent.add(menuItemAgentNetworkInfo);
        menuAgent.add(menuItemAgentManagerAddr);
        menuAgent.add(menuItemAgentDHCPInfo);
        // The two separators set Reset apart from the read-only info items above it and the
        // remote-access items below it.
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentReset);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);

        // Passing this works because the helper is an ActionListener, so a click on any of these
        // items comes back to this object.
        menuItemAgentSystemInfo.addActionListener(this);
        menuItemAgentFirmware.addActionListener(this);
        menuItemAgentNetworkInfo.addActionListener(this);
        menuItemAgentManagerAddr.addActionListener(this);
        menuItemAgentDHCPInfo.addActionListener(this);
        menuItemAgentReset.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);

        // Entry layout for dialog items: a fully qualified class name, the method name "run", then
        // a String[] of SNMP object names to show. A ".0" suffix is the SNMP instance of a scalar
        // object, while bare names such as groups or tables carry none.
        functionManager.put(menuItemAgentSystemInfo, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"system.0"}});
        // One dialog here shows two scalars together, the product and version objects.
        functionManager.put(menuItemAgentFirmware, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"atiL2SwProduct.0",
                            "atiL2SwVersion.0"}});
        functionManager.put(menuItemAgentNetworkInfo, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"atiL2IpGroup"}});
        functionManager.put(menuItemAgentManagerAddr, new Object[] {
                           "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"atiL2NwMgrTable"}});
        // Both DHCP groups are passed in one array, so a single dialog covers the system and timer
        // groups.
        functionManager.put(menuItemAgentDHCPInfo, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"atiL2DHCPSysGroup",
                            "atiL2DHCPTimerGroup"}});
        // The reset entry needs no dialog. It names SnmpAccess.snmpSet with the object
        // atiL2Reset.0 and the value AT_SWITCH_RESET, which is 2, so one click sends one SNMP set.
        functionManager.put(menuItemAgentReset, new Object[] {
                            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                            "snmpSet", "atiL2Reset.0",AT_SWITCH_RESET});
        // The Telnet and web browser entries hold only a class and a method name, with no
        // arguments after them.
        functionManager.put(menuItemAgentTelnet, new Object[] {
                            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                            "processTelnet"});
        functionManager.put(menuItemAgentWebBrowser, new Object[] {
                            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                            "processWebBrowser"});
    }
    /**
     * Same four steps as initAgentMenu. The display order differs from the labeling order:
     * Forwarding Database, Discard/Aging Time, Spanning Tree and Statistics come first, then a
     * separator, then Basic Bridge and Bridge Port.
     */
    protected void initBridgeMenu(){
        setMenuLabel(menuBridge, "Bridge");
        setMenuLabel(menuItemBridgeBasicBridge,
                     "Basic Bridge Info");
        setMenuLabel(menuItemBridgeBridgePort,
                     "Bridge Port Info");
        setMenuLabel(menuItemBridgeForwardingDatabase,
                     "Forwarding Database");
        setMenuLabel(menuItemBridgeTimeInfo,
                     "Discard/Aging Time Info");
        setMenuLabel(menuItemBridgeAgentSpanningTreeInfo,
                     "Spanning Tree Info");
        setMenuLabel(menuItemBridgePortInputOutput,
                     "Statistics");
        menuBridge.add(menuItemBridgeForwardingDatabase);
        menuBridge.add(menuItemBridgeTimeInfo);
        menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
        menuBridge.add(menuItemBridgePortInputOutput);
        menuBridge.addSeparator();
        menuBridge.add(menuItemBridgeBasicBridge);
        menuBridge.add(menuItemBridgeBridgePort);
        menuItemBridgeForwardingDatabase.addActionListener(this);
        menuItemBridgeBasicBridge.addActionListener(this);
        menuItemBridgeBridgePort.addActionListener(this);
        menuItemBridgeTimeInfo.addActionListener(this);
        menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
        menuItemBridgePortInputOutput.addActionListener(this);

        // Both port-scoped bridge entries use -1 as their port argument. appendContextMenu passes
        // the index of the clicked port instead.
        Integer port = new Integer(-1);
        functionManager.put(menuItemBridgeBasicBridge, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"atiL2BrBaseEntry"}});
        // Entry layout for port-scoped items: the SnmpPort instance itself (not a class name), the
        // method name, the Integer port, then the SNMP object name.
        functionManager.put(menuItemBridgeBridgePort, new Object[] {
                            snmpPort, "run", port, "atiL2BrBasePortEntry.1"});
        functionManager.put(menuItemBridgeForwardingDatabase, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"dot1dTpFdbTable"}});
        functionManager.put(menuItemBridgeTimeInfo, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"dot1dTp.0"}});
        functionManager.put(menuItemBridgeAgentSpanningTreeInfo, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"atiL2BrStpEntry"}});
        // The Statistics item goes through the shared SnmpPort, like Bridge Port Info. The other
        // four bridge items open TabDialog.
        functionManager.put(menuItemBridgePortInputOutput, new Object[] {
                            snmpPort, "run", port, "atiL2BrTpPortEntry.1"});
    }
    /**
     * Same four steps as the other init methods. It also fills the Statistics submenu before
     * attaching it to the RMON menu.
     */
    protected void initRMONMenu(){

        setMenuLabel(menuRMON, "RMON");
        setMenuLabel(menuItemRMONStatis,
                     "Statistics");
        setMenuLabel(menuItemRMONStatisStandard,
                     "Standard");
        setMenuLabel(menuItemRMONStatisAdditionalInfo,
                     "Additional Info");
        setMenuLabel(menuItemRMONStatisError,
                     "Error");
        setMenuLabel(menuItemRMONHistCtrl,
                     "History Control Table");
        setMenuLabel(menuItemRMONAlarm,
                     "Alarm Table");
        setMenuLabel(menuItemRMONEventCtrl,
                     "Event Table");
        setMenuLabel(menuItemRMONEventLog,
                     "Event Log");
        // The three statistics views go into the cascading submenu, not directly into menuRMON.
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
        // The Statistics submenu is registered as a listener too, but it gets no functionManager
        // entry here. Only its three children below carry actions.
        menuItemRMONStatis.addActionListener(this);
        menuItemRMONHistCtrl.addActionListener(this);
        menuItemRMONAlarm.addActionListener(this);
        menuItemRMONEventCtrl.addActionListener(this);
        menuItemRMONEventLog.addActionListener(this);

        // Standard views use the RMON table etherStatsTable, while Additional Info and Error read
        // the atiL2 entries. Each entry sends one name to TabDialog.run.
        functionManager.put(menuItemRMONStatisStandard, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"etherStatsTable"}});
        functionManager.put(menuItemRMONStatisAdditionalInfo, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"atiL2EthMonStatsEntry"}});
        functionManager.put(menuItemRMONStatisError, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"atiL2EthErrorStatsEntry.1"}});
        // The history control, alarm, event and event log items each show one standard RMON table
        // in a dialog.
        functionManager.put(menuItemRMONHistCtrl, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"historyControlTable"}});
        functionManager.put(menuItemRMONAlarm, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"alarmTable"}});
        functionManager.put(menuItemRMONEventCtrl , new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"eventTable"}});
        functionManager.put(menuItemRMONEventLog, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog",
                            "run", new String[] {"logTable"}});
    }
    /**
     * Same four steps as the other init methods. Every per-port item goes through the shared
     * SnmpPort with port -1. Port Mirroring and IGMP Snooping are switch-wide, so they use
     * TabDialog with scalar names.
     */
    protected void initPortMenu(){
        setMenuLabel(menuPort,"Port");
        setMenuLabel(menuItemPortUtilization,
                     "Utilization");
        setMenuLabel(menuItemPortInterfaceInfo,
                     "Interface Info");
        setMenuLabel(menuItemPortInterfaceInfoStandard,
                     "Standard");
        setMenuLabel(menuItemPortInterfaceInfoAdditionalInfo,
                     "Additional Info");
        setMenuLabel(menuItemPortPhyError,
                     "Error Statistics");
        setMenuLabel(menuItemPortDetailInfo,
                     "Detail Info");
        setMenuLabel(menuItemPortSpanningTreeInfo,
                     "Spanning Tree Info");
        setMenuLabel(menuItemPortEnable,
                     "Enable");
        setMenuLabel(menuItemPortDisable,
                     "Disable");
        setMenuLabel(menuItemPortPortMirrorInfo,
                     "Port Mirroring");
        setMenuLabel(menuItemPortIGMPInfo,
                     "IGMP Snooping");
        // The Interface Info submenu must hold its two views before it is added to menuPort, so it
        // appears as one cascading entry.
        menuItemPortInterfaceInfo.add(menuItemPortInterfaceInfoStandard);
        menuItemPortInterfaceInfo.add(menuItemPortInterfaceInfoAdditionalInfo);
        menuPort.add(menuItemPortUtilization);
        menuPort.add(menuItemPortInterfaceInfo);
        menuPort.add(menuItemPortPhyError);
        menuPort.add(menuItemPortDetailInfo);
        menuPort.add(menuItemPortSpanningTreeInfo);
        // The separators group the items into per-port views, then the Enable/Disable state
        // change, then the switch-wide mirroring and IGMP items.
        menuPort.addSeparator();
        menuPort.add(menuItemPortEnable);
        menuPort.add(menuItemPortDisable);
        menuPort.addSeparator();
        menuPort.add(menuItemPortPortMirrorInfo);
        menuPort.add(menuItemPortIGMPInfo);
        menuItemPortUtilization.addActionListener(this);
        menuItemPortInterfaceInfoStandard.addActionListener(this);
        menuItemPortInterfaceInfoAdditionalInfo.addActionListener(this);
        menuItemPortPhyError.addActionListener(this);
        menuItemPortDetailInfo.addActionListener(this);
        menuItemPortSpanningTreeInfo.addActionListener(this);
        menuItemPortEnable.addActionListener(this);
        menuItemPortDisable.addActionListener(this);
        menuItemPortPortMirrorInfo.addActionListener(this);
        menuItemPortIGMPInfo.addActionListener(this);

        // The main-menu port entries share this -1. In the popup built by appendContextMenu the
        // same entries carry the index of the clicked port.
        Integer port = new Integer(-1);
        functionManager.put(menuItemPortUtilization, new Object[] {
                            snmpPort, "run", port, "utilization"});
        functionManager.put(menuItemPortInterfaceInfoStandard , new Object[] {
                            snmpPort, "run", port, "ifEntry"});
        functionManager.put(menuItemPortInterfaceInfoAdditionalInfo , new Object[] {
                            snmpPort, "run", port, "atiL2EthPortMonStatsEntry.1"});
        functionManager.put(menuItemPortPhyError , new Object[] {
                            snmpPort, "run", port, "atiL2EthPortErrorStatsEntry.1"});
        functionManager.put(menuItemPortDetailInfo , new Object[] {
                            snmpPort, "run", port, "atiL2DevicePortEntry.1"});
        functionManager.put(menuItemPortSpanningTreeInfo, new Object[] {
                            snmpPort, "run", port, "atiL2BrStpPortEntry.1"});
        // Enable and Disable write the same object, atiL2DevicePortState.1, through
        // SnmpPort.snmpSet. They differ only in the trailing value: PORT_UP or PORT_DOWN, both
        // inherited from MenuHelperBase.
        functionManager.put(menuItemPortEnable, new Object[] {
                            snmpPort, "snmpSet", port,
                            "atiL2DevicePortState.1", PORT_UP});
        functionManager.put(menuItemPortDisable, new Object[] {
                            snmpPort, "snmpSet", port,
                            "atiL2DevicePortState.1", PORT_DOWN});
        // The five mirroring scalars (state, plus source and destination module and port) appear
        // together in a single dialog.
        functionManager.put(menuItemPortPortMirrorInfo, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                            new String[] {"atiL2MirrorState.0",
                                          "atiL2MirroringSourceModule.0",
                                          "atiL2MirroringSourcePort.0",
                                          "atiL2MirroringDestinationModule.0",
                                          "atiL2MirroringDestinationPort.0"}});
        functionManager.put(menuItemPortIGMPInfo, new Object[] {
                            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                            new String[] {"atiL2IGMPState.0"}});

    }
    /**
     * Returns a new array each call, but the four JMenu objects inside are always the same
     * instances built in init, in the order Agent, Bridge, RMON, Port.
     */
    public synchronized JMenu[] getSubMenu() {
        return new JMenu[] {menuAgent, menuBridge, menuRMON, menuPort};
    }

    /**
     * This method appends items to port-context-menu.
     * @param partsControl parts Control object.
     * @param selectPort port index.
     */
    public void appendContextMenu(PartsControl partsControl, int selectPort) {
        // Only RJ45 and Foil port parts get items. Any other part type leaves its popup unchanged.
        if (partsControl instanceof PartsRJ45 || partsControl instanceof PartsFoil) {
            JPopupMenu menu = partsControl.getPopupMenu();

            // New items are made on each call, so each port part's popup owns items bound to its
            // own port. Calling this twice for the same part appends a second set to its popup.
            JMenuItem contextMenuItemPortUtilization = new JMenuItem();
            JMenu contextMenuItemPortInterfaceInfo = new JMenu();
            JMenuItem contextMenuItemPortInterfaceInfoStandard = new JMenuItem();
            JMenuItem contextMenuItemPortInterfaceInfoAdditionalInfo = new JMenuItem();
            JMenuItem contextMenuItemPortPhyError = new JMenuItem();
            JMenuItem contextMenuItemPortDetailInfo = new JMenuItem();
            JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
            JMenuItem contextMenuItemPortEnable = new JMenuItem();
            JMenuItem contextMenuItemPortDisable = new JMenuItem();


            // The popup gets the same labels as the main Port menu. Port Mirroring and IGMP
            // Snooping are left out because they do not depend on a port.
            setMenuLabel(contextMenuItemPortInterfaceInfoStandard,"Standard");
            setMenuLabel(contextMenuItemPortInterfaceInfoAdditionalInfo,"Additional Info");
            setMenuLabel(contextMenuItemPortUtilization, "Utilization");
            setMenuLabel(contextMenuItemPortInterfaceInfoStandard, "Standard");
            setMenuLabel(contextMenuItemPortInterfaceInfoAdditionalInfo,"Additional Info");
            setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
            setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
            setMenuLabel(contextMenuItemPortDetailInfo, "Detail Info");
            setMenuLabel(contextMenuItemPortSpanningTreeInfo,"Spanning Tree Info");
            setMenuLabel(contextMenuItemPortEnable,"Enable");
            setMenuLabel(contextMenuItemPortDisable,"Disable");
            // The Interface Info submenu is filled first so it joins the popup as one cascading
            // entry.
            contextMenuItemPortInterfaceInfo.add(contextMenuItemPortInterfaceInfoStandard);
            contextMenuItemPortInterfaceInfo.add(contextMenuItemPortInterfaceInfoAdditionalInfo);
            menu.add(contextMenuItemPortUtilization);
            menu.add(contextMenuItemPortInterfaceInfo);
            menu.add(contextMenuItemPortPhyError);
            menu.add(contextMenuItemPortDetailInfo);
            menu.add(contextMenuItemPortSpanningTreeInfo);
            // The separator keeps the state-changing Enable and Disable items apart from the
            // read-only views.
            menu.addSeparator();
            menu.add(contextMenuItemPortEnable);
            menu.add(contextMenuItemPortDisable);
            contextMenuItemPortUtilization.addActionListener(this);
            contextMenuItemPortInterfaceInfoStandard.addActionListener(this);
            contextMenuItemPortInterfaceInfoAdditionalInfo.addActionListener(this);
            contextMenuItemPortPhyError.addActionListener(this);
            contextMenuItemPortDetailInfo.addActionListener(this);
            contextMenuItemPortSpanningTreeInfo.addActionListener(this);
            contextMenuItemPortEnable.addActionListener(this);
            contextMenuItemPortDisable.addActionListener(this);

            // Here the port comes from the clicked part, not from -1. For selectPort 3, the Enable
            // entry becomes {snmpPort, "snmpSet", 3, "atiL2DevicePortState.1", PORT_UP}, which the
            // shared SnmpPort receives when the item is clicked.
            Integer port = new Integer(selectPort);
            // These entries have the same layout and object names as their counterparts in
            // initPortMenu; only the port argument differs.
            functionManager.put(contextMenuItemPortUtilization, new Object[] {
                                snmpPort, "run", port, "utilization"});
            functionManager.put(contextMenuItemPortInterfaceInfoStandard, new Object[] {
                                snmpPort, "run", port, "ifEntry"});
            functionManager.put(contextMenuItemPortInterfaceInfoAdditionalInfo , new Object[] {
                                snmpPort, "run", port, "atiL2EthPortMonStatsEntry.1"});
            functionManager.put(contextMenuItemPortPhyError, new Object[] {
                                snmpPort, "run", port, "atiL2EthPortErrorStatsEntry.1"});
            functionManager.put(contextMenuItemPortDetailInfo, new Object[] {
                                snmpPort, "run", port, "atiL2DevicePortEntry.1"});
            functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[] {
                                snmpPort, "run", port, "atiL2BrStpPortEntry.1"});
            // Enable and Disable again differ only in the trailing value, PORT_UP or PORT_DOWN.
            functionManager.put(contextMenuItemPortEnable, new Object[] {
                                snmpPort, "snmpSet", port,
                                "atiL2DevicePortState.1", PORT_UP});
            functionManager.put(contextMenuItemPortDisable, new Object[] {
                                snmpPort, "snmpSet", port,
                                "atiL2DevicePortState.1", PORT_DOWN});

        }
    }

    /**
     * This method appends items to rs232c-context-menu and reset-context-menu.
     * @param partsControl Parts Control object.
     */
    public void appendContextMenu(PartsControl partsControl) {

        // A serial-port part gets the Telnet and web browser items, with the same argument-free
        // SnmpAccess entries as the Agent menu. A PartsReset part gets only Reset, and any other
        // part gets nothing.
        if (partsControl instanceof PartsRS232C) {
            JPopupMenu menu = partsControl.getPopupMenu();

            // As with the port popup, each call makes fresh items and appends them, so repeated
            // calls add duplicates to the same popup.
            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser,"WEB Browser");
            menu.add(contextMenuItemAgentTelnet);
            menu.add(contextMenuItemAgentWebBrowser);
            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);
            functionManager.put(contextMenuItemAgentTelnet, new Object[] {
                                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
            functionManager.put(contextMenuItemAgentWebBrowser, new Object[] {
                                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});

        }else if (partsControl instanceof PartsReset ) {
            // The reset part's popup gets one item that sends the same SNMP set as the Agent
            // menu's Reset.
            JPopupMenu menu = partsControl.getPopupMenu();

            // This item takes its label from the JMenuItem constructor instead of from
            // setMenuLabel, unlike the other items.
            JMenuItem contextMenuItemAgentReset = new JMenuItem("Reset");
            menu.add(contextMenuItemAgentReset);
            contextMenuItemAgentReset.addActionListener(this);
            // The entry matches the Agent menu's Reset: it writes AT_SWITCH_RESET (2) to
            // atiL2Reset.0 through SnmpAccess.snmpSet, with no port argument.
            functionManager.put(contextMenuItemAgentReset, new Object[] {
                                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                                "snmpSet", "atiL2Reset.0",AT_SWITCH_RESET});
            }
    }
}
