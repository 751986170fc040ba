/*
 * Builds the Swing menus through which a user queries and controls a managed device over SNMP:
 * four top-level menus (Agent, Routing, Bridge, Port) and extra items for the popup menus of
 * individual parts. Each item gets this object as its action listener and an entry in the
 * inherited functionManager map, keyed by the item, holding an Object array of target (a class
 * name string or the snmpPort instance), method name and arguments. The constructor first decides
 * from the port count whether the two-view forwarding database submenu applies, then init creates
 * snmpPort and builds the menus. getSubMenu hands out the four menus; the appendContextMenu
 * overloads add items to a part's popup.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * Menu management class.
 */
public class MenuHelperAT9900
    extends MenuHelperBase implements MenuHelperPartsID {

  /** Value set to restart.0 for a warm reset. */
  public static final Long AT_SWITCH_RESET_WARM = new Long(1);
  /** Value set to restart.0 for a cold reset. */
  public static final Long AT_SWITCH_RESET_COLD = new Long(2);

  public static final int PID_PRIMARY = -1;

  /**
   * Table name shared by the standard forwarding database entry in both layouts and by the
   * FdbActionHandler created for the enhanced view.
   */
  private static final String FDBTABLE = "dot1dTpFdbTable";
  /**
   * Port-count threshold for the two-view forwarding database submenu: a 24-port device gets it,
   * an 8-port device gets the single plain item.
   */
  private static final int MIN_PORT = 16;
  /**
   * Static, so each qualifying construction replaces it; menus already built keep the handler
   * reference they registered as a listener.
   */
  private static FdbActionHandler fdbActionHandler;
  /**
   * Static and written by every constructor before init, then read only by initBridgeMenu during
   * that same init call.
   */
  private static boolean fdbIsSupported = false;

  // Local menu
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
   * Declared as a JMenu, not a JMenuItem, because with forwarding database support it holds the
   * Standard View and Enhanced View items as a submenu.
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
 * The constructor.
 * @param snmpStack the SNMP access class.
 * @param portCnt the number of port.
 */
public MenuHelperAT9900(SnmpStack snmpStack, int portCnt) {
  // Runs the base constructor; the field initializers of this class, including snmpPort, run only
  // after it returns.
  super(snmpStack, portCnt);

  // Boundary is inclusive: exactly 16 ports already enables the submenu and creates the handler.
  if (portCnt >= MIN_PORT) {
    fdbIsSupported = true;
    fdbActionHandler = new FdbActionHandler(FDBTABLE, portCnt);
  }
  else {
    fdbIsSupported = false;
  }

  // Must come after the flag and handler are set, since initBridgeMenu reads both to choose the
  // Bridge layout.
  init();
}

/**
 * The explicit null initializer runs after super() returns and before the constructor body reaches
 * init(), so snmpPort is set only by the init call made from this constructor. Transient keeps it
 * out of Java serialization.
 */
private transient SnmpPort snmpPort = null;

/**
 * Creates the port handler and builds all menus.
 */
protected void init() {

  // Created before any menu is built, because the Bridge Statistics entry and every Port entry
  // store this instance as their target.
  snmpPort = new SnmpPort(getMaxPortCount());

  // Apart from all needing snmpPort, the four builders are independent; their order does not
  // affect the menu order, which getSubMenu fixes.
  initAgentMenu();
  initRoutingMenu();
  initBridgeMenu();
  initPortMenu();
}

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

  // for "Agent" menu
  menuAgent.add(menuItemAgentSystemInfo);
  menuAgent.add(menuItemAgentFirmware);
  menuAgent.add(menuItemAgentPowerSupplyInfo);
  // Separators split the menu into information items, file and temperature items, the Reset
  // submenu, and the remote access items.
  menuAgent.addSeparator();
  menuAgent.add(menuItemAgentFileList);
  menuAgent.add(menuItemAgentConfigFile);
  menuAgent.add(menuItemAgentTemperatureInfo);
  menuAgent.addSeparator();
  menuAgent.add(menuAgentReset);
  // Reset is a nested submenu; only its two leaf items get listeners and map entries, not
  // menuAgentReset itself.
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

  // Each TabDialog entry has the form {class name, "run", array of SNMP object names}; the array
  // is the whole argument list for that item.
  String className = "jp.co.cydelix.nms.ncl.control.TabDialog";
  functionManager.put(menuItemAgentSystemInfo, new Object[] { className, "run", new String[] { "system.0" } });
  functionManager.put(menuItemAgentFirmware, new Object[] { className, "run", new String[] { "installTable" } });
  functionManager.put(menuItemAgentPowerSupplyInfo, new Object[] { className, "run", new String[] { "fanAndPs" } });
  functionManager.put(menuItemAgentFileList, new Object[] { className, "run", new String[] { "fileEntry" } });
  functionManager.put(menuItemAgentConfigFile, new Object[] { className, "run", new String[] { "configFile.0" } });
  // All four temperature object names go in one array, so a single entry covers both temperature
  // readings and their statuses.
  functionManager.put(menuItemAgentTemperatureInfo, new Object[] { className, "run", new String[] { "generalTemperatureActualTemp.0", "generalTemperatureStatus.0", "acceleratorTemperatureActualTemp.0", "acceleratorTemperatureStatus.0" } });
  // Telnet and browser entries carry only class and method name, with no argument array.
  functionManager.put(menuItemAgentTelnet, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
  functionManager.put(menuItemAgentWebBrowser, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
  // Reset entries have the form {class name, "snmpSet", object name, value}: the same restart.0
  // object with 2 for cold and 1 for warm.
  functionManager.put(menuItemAgentResetCold, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET_COLD } );
  functionManager.put(menuItemAgentResetWarm, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET_WARM } );
}

protected void initRoutingMenu() {
  setMenuLabel(menuRouting, "Routing");
  setMenuLabel(menuItemRoutingArp, "ARP Table");
  setMenuLabel(menuItemRoutingAddress, "Address Table");
  setMenuLabel(menuItemRoutingRoute, "Route Table");
  setMenuLabel(menuItemRoutingInfo, "IP Statistics");
  setMenuLabel(menuItemRoutingICMP, "ICMP Statistics");

  // for "Routing" menu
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

  // Same {class name, "run", names} layout as the Agent menu: three tables, then the IP and ICMP
  // groups after the separator.
  String className = "jp.co.cydelix.nms.ncl.control.TabDialog";
  functionManager.put(menuItemRoutingArp, new Object[] { className, "run", new String[] { "ipNetToMediaTable" } });
  functionManager.put(menuItemRoutingAddress, new Object[] { className, "run", new String[] { "ipAddrTable" } });
  functionManager.put(menuItemRoutingRoute, new Object[] { className, "run", new String[] { "ipRouteTable" } });
  functionManager.put(menuItemRoutingInfo, new Object[] { className, "run", new String[] { "ip.0" } });
  functionManager.put(menuItemRoutingICMP, new Object[] { className, "run", new String[] { "icmp.0" } });
}

protected void initBridgeMenu() {
  // Port argument for the Statistics entry; -1 is passed here where the context menu overload
  // passes the selected port number.
  Integer numPort = new Integer(-1);

  setMenuLabel(menuBridge, "Bridge");

  // With support, Forwarding Database becomes a submenu of two views; without it, a single item
  // bound to the standard view.
  if (fdbIsSupported) {
    setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
    setMenuLabel(menuItemBridgeDatabaseStandardView, "Standard View");
    setMenuLabel(menuItemBridgeDatabaseEnhancedView, "Enhanced View");

    // for "Bridge" menu
    menuBridge.add(menuItemBridgeDatabase);
    menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
    menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);

    menuItemBridgeDatabaseStandardView.addActionListener(this);
    // The enhanced view is handled by fdbActionHandler instead of this object, so it deliberately
    // gets no functionManager entry.
    menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);

    String className = "jp.co.cydelix.nms.ncl.control.TabDialog";
    functionManager.put(menuItemBridgeDatabaseStandardView, new Object[] { className, "run", new String[] { FDBTABLE } });
  }
  else {
    // This local shadows the JMenu field, so in this branch a plain leaf item is added to the
    // Bridge menu and the field stays unattached.
    final JMenuItem menuItemBridgeDatabase = new JMenuItem();
    setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");

    // for "Bridge" menu
    menuBridge.add(menuItemBridgeDatabase);

    menuItemBridgeDatabase.addActionListener(this);

    String className = "jp.co.cydelix.nms.ncl.control.TabDialog";
    // Same target as the Standard View entry, so both layouts show the same table through
    // TabDialog.
    functionManager.put(menuItemBridgeDatabase, new Object[] { className, "run", new String[] { FDBTABLE } });
  }

  setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
  setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
  setMenuLabel(menuItemBridgePortInputOutput, "Statistics");

  // for "Bridge" menu
  menuBridge.add(menuItemBridgeTimeInfo);
  menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
  menuBridge.add(menuItemBridgePortInputOutput);

  menuItemBridgeTimeInfo.addActionListener(this);
  menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
  menuItemBridgePortInputOutput.addActionListener(this);

  String className = "jp.co.cydelix.nms.ncl.control.TabDialog";
  functionManager.put(menuItemBridgeTimeInfo, new Object[] { className, "run", new String[] { "dot1dTp.0" } });
  functionManager.put(menuItemBridgeAgentSpanningTreeInfo, new Object[] { className, "run", new String[] { "dot1dStp.0" } });
  // Unlike the entries above, the target is the snmpPort instance itself; the layout is {target,
  // method, port, entry name}.
  functionManager.put(menuItemBridgePortInputOutput, new Object[] { snmpPort, "run", numPort, "dot1dTpPortEntry" });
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

  // for "Port" menu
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

  // -1 is stored in every Port menu entry; appendContextMenu builds the same eight entries but
  // with the selected port.
  Integer numPort = new Integer(-1);
  functionManager.put(menuItemPortUtilization, new Object[] { snmpPort, "run", numPort, "utilization" });
  functionManager.put(menuItemPortInterfaceInfo, new Object[] { snmpPort, "run", numPort, "ifEntry" });
  functionManager.put(menuItemPortPhyError, new Object[] { snmpPort, "run", numPort, "dot3StatsEntry" });
  functionManager.put(menuItemPortSpanningTreeInfo, new Object[] { snmpPort, "run", numPort, "dot1dStpPortEntry" });
  // The MAU entries carry one more argument, the ".1" string, after the entry name.
  functionManager.put(menuItemPortMauInfo, new Object[] { snmpPort, "run", numPort, "ifMauEntry", ".1" });
  functionManager.put(menuItemPortMauAutoNegInfo, new Object[] { snmpPort, "run", numPort, "ifMauAutoNegEntry", ".1" });
  // Enable and Disable call snmpSet on ifAdminStatus with the inherited PORT_UP and PORT_DOWN
  // values.
  functionManager.put(menuItemPortEnable, new Object[] { snmpPort, "snmpSet", numPort, "ifAdminStatus", PORT_UP });
  functionManager.put(menuItemPortDisable, new Object[] { snmpPort, "snmpSet", numPort, "ifAdminStatus", PORT_DOWN });
}

/**
 * Returns a fresh array on each call, always in the order Agent, Routing, Bridge, Port.
 */
public synchronized JMenu[] getSubMenu() {
  return new JMenu[] { menuAgent, menuRouting, menuBridge, menuPort };
}

// The following method is used to append menu items to the context menu.
public void appendContextMenu(PartsControl parts, int selectedPort) {
  // Only the three port part kinds get items; for any other part the popup is left as it was.
  if (parts instanceof PartsRJ45
      || parts instanceof PartsFoil
      || parts instanceof PartsMTRJ) {
    // for port parts
    JPopupMenu popup = parts.getPopupMenu();
    // New items are created on every call, so calling twice for the same part adds a second set to
    // its popup and new map keys for them.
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

    // Context Menu
    popup.add(contextMenuItemPortUtilization);
    popup.addSeparator();
    popup.add(contextMenuItemPortInterfaceInfo);
    popup.add(contextMenuItemPortPhyError);
    popup.add(contextMenuItemPortSpanningTreeInfo);
    popup.add(contextMenuItemPortMauInfo);
    popup.add(contextMenuItemPortMauAutoNegInfo);
    popup.addSeparator();
    popup.add(contextMenuItemPortEnable);
    popup.add(contextMenuItemPortDisable);

    contextMenuItemPortUtilization.addActionListener(this);
    contextMenuItemPortInterfaceInfo.addActionListener(this);
    contextMenuItemPortPhyError.addActionListener(this);
    contextMenuItemPortSpanningTreeInfo.addActionListener(this);
    contextMenuItemPortMauInfo.addActionListener(this);
    contextMenuItemPortMauAutoNegInfo.addActionListener(this);
    contextMenuItemPortEnable.addActionListener(this);
    contextMenuItemPortDisable.addActionListener(this);

    // Boxing the selected port into each entry makes these items act on that one port, where the
    // Port menu entries pass -1.
    Integer port = new Integer(selectedPort);
    functionManager.put(contextMenuItemPortUtilization, new Object[] { snmpPort, "run", port, "utilization" });
    functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] { snmpPort, "run", port, "ifEntry" });
    functionManager.put(contextMenuItemPortPhyError, new Object[] { snmpPort, "run", port, "dot3StatsEntry" });
    functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[] { snmpPort, "run", port, "dot1dStpPortEntry" });
    functionManager.put(contextMenuItemPortMauInfo, new Object[] { snmpPort, "run", port, "ifMauEntry", ".1" });
    functionManager.put(contextMenuItemPortMauAutoNegInfo, new Object[] { snmpPort, "run", port, "ifMauAutoNegEntry", ".1" });
    functionManager.put(contextMenuItemPortEnable, new Object[] { snmpPort, "snmpSet", port, "ifAdminStatus", PORT_UP });
    functionManager.put(contextMenuItemPortDisable, new Object[] { snmpPort, "snmpSet", port, "ifAdminStatus", PORT_DOWN });
  }
}

// The following method is used to append menu items to the context menu.
public void appendContextMenu(PartsControl parts) {
  // The ID is read up front because the second branch matches on it as well as on the part's
  // class.
  int partsID = parts.getPartsID();

  // The context menu can only be used in a limited number of places.
  if (parts instanceof PartsReset) {
    // Agent Reset
    JPopupMenu popup = parts.getPopupMenu();
    // Reset parts get only the two reset items, with the same restart.0 entries and values as the
    // Agent menu.
    JMenuItem contextMenuItemAgentResetCold = new JMenuItem();
    JMenuItem contextMenuItemAgentResetWarm = new JMenuItem();

    setMenuLabel(contextMenuItemAgentResetCold, "Reset Cold");
    setMenuLabel(contextMenuItemAgentResetWarm, "Reset Warm");

    popup.add(contextMenuItemAgentResetCold);
    popup.add(contextMenuItemAgentResetWarm);

    contextMenuItemAgentResetCold.addActionListener(this);
    contextMenuItemAgentResetWarm.addActionListener(this);
    functionManager.put(contextMenuItemAgentResetCold, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET_COLD } );
    functionManager.put(contextMenuItemAgentResetWarm, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET_WARM } );
  }
  else if (parts instanceof PartsRS232C
      || partsID == PID_CONSOLE) {
    // Agent Telnet & Web Browser
    JPopupMenu popup = parts.getPopupMenu();
    // Reached for RS232C parts or any part whose ID equals PID_CONSOLE; a reset part is caught by
    // the earlier branch first, so it never gets these items. Parts matching neither get nothing.
    JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
    JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
    setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
    setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

    popup.add(contextMenuItemAgentTelnet);
    popup.add(contextMenuItemAgentWebBrowser);

    contextMenuItemAgentTelnet.addActionListener(this);
    contextMenuItemAgentWebBrowser.addActionListener(this);

    functionManager.put(contextMenuItemAgentTelnet, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
    functionManager.put(contextMenuItemAgentWebBrowser, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
  }
}

}
