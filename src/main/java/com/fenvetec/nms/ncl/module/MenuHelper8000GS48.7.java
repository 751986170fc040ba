package com.fenvetec.nms.ncl.module;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Fills the popup menus of port, reset and RS-232C parts and maps each item to its action in
 * functionManager.
 */
public class MenuHelper8000GS48
    extends MenuHelperBase {

  /** Value written to rndAction.0 to reset the agent */
  public static final Long RESET = new Long(1L);

  // Port-based PAE info
  JMenu menuItemSecPortBasedPAEInfo = new JMenu();
  JMenuItem menuItemSecPortBasedPAEInfoUnit = new JMenuItem();

  // Port-based authenticator PAE info
  JMenu menuItemSecPortBasedAuthenticatorPAEInfo = new JMenu();
  JMenuItem menuItemSecPortBasedAuthenticatorPAEInfoUnit = new JMenuItem();

  // Port-based authenticator PAE statistics
  JMenu menuItemSecPortBasedAuthenticatorPAEStat = new JMenu();
  JMenuItem menuItemSecPortBasedAuthenticatorPAEStatUnit = new JMenuItem();

  // Port-based PAE diagnostics
  JMenu menuItemSecPortBasedPAEDiag = new JMenu();
  JMenuItem menuItemSecPortBasedPAEDiagUnit = new JMenuItem();

  // Port-based PAE session statistics
  JMenu menuItemSecurityPortBasedPAESessionStats = new JMenu();
  JMenuItem menuItemSecurityPortBasedPAESessionStatsUnit = new JMenuItem();

  // Current port state of each module
  private transient SnmpPort[] snmpPorts = null;

  /**
   * Attaches each per-unit item to the submenu of portMenu whose text equals the label of the
   * matching field menu. Those labels must be set before this runs. A Swing component has only one
   * parent, so adding a Unit item to a second menu moves it there.
   */
  private void appendSecurityPortBased(JMenu portMenu) {
    for (int i = 0; i < portMenu.getItemCount(); i++) {
      JMenuItem anotherMenu = portMenu.getItem(i);

      if (anotherMenu.getText().equals(menuItemSecPortBasedPAEInfo.getText())) {
        anotherMenu.add(menuItemSecPortBasedPAEInfoUnit);
      }
      else if (anotherMenu.getText().equals(menuItemSecPortBasedAuthenticatorPAEInfo.getText())) {
        anotherMenu.add(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
      }
      else if (anotherMenu.getText().equals(menuItemSecPortBasedAuthenticatorPAEStat.getText())) {
        anotherMenu.add(menuItemSecPortBasedAuthenticatorPAEStatUnit);
      }
      else if (anotherMenu.getText().equals(menuItemSecPortBasedPAEDiag.getText())) {
        anotherMenu.add(menuItemSecPortBasedPAEDiagUnit);
      }
      else if (anotherMenu.getText().equals(menuItemSecurityPortBasedPAESessionStats.getText())) {
        anotherMenu.add(menuItemSecurityPortBasedPAESessionStatsUnit);
      }
    }
  }

  /**
   * Sets the label to "Unit N", where N is the module index entry at the 1-based group position.
   * For example, group 2 with entries "3" and "5" gives "Unit 5". When the group is out of range
   * the label is left unchanged, and a non-numeric entry throws NumberFormatException.
   */
  private void setMenuBoxLabel(JMenuItem menu) {
    int stackID = 1;
    ArrayList index = getModuleIndex();
    // Label the menu with the unit ID of the current group
    for (int i = 1; i <= index.size(); i++) {
      if (i == getGroupIndex()) {
        stackID = Integer.parseInt(index.get(i - 1).toString());
        menu.setText("Unit " + stackID);
        break;
      }
    }
  }

  /**
   * Builds the port popup menu: utilization, interface info, STP/MSTP,
   * enable/disable, MAC control, trunking and storm control.
   *
   * @param port PartsControl
   * @param id selected port
   */
  public void appendContextMenu(PartsControl port, int id) {

    // Port
    if ( (port instanceof PartsRJ45) || (port instanceof PartsFoil)) {
      // Every functionManager entry below pairs this port number with snmpPorts[getGroupIndex() -
      // 1]. The group index is 1-based, so group 1 uses snmpPorts[0], and snmpPorts must hold an
      // element for the current group before this runs.
      Integer portId = new Integer(id);
      getSuffix();

      // Items are appended to the part's existing popup, so each call adds another full set.
      JPopupMenu popup = port.getPopupMenu();

      JMenuItem contextMenuItemPortUtilization = new JMenuItem();// Utilization
      JMenu contextMenuPortInterfaceInfo = new JMenu(); // Interface Info
      JMenuItem contextMenuPortInterfaceInfoStandard = new JMenuItem(); // Standard

      JMenu contextMenuPortPortErrorStatistics = new JMenu(); // Error Statistics
      JMenuItem
          contextMenuPortErrorStatisticsStandard = new JMenuItem(); // Standard
      JMenuItem contextMenuItemPortDetail = new JMenuItem(); // Detail Info

      JMenu contextMenuPortSTP = new JMenu(); // STP(Spanning Tree)
      JMenuItem
          contextMenuPortSTPStandard = new JMenuItem(); // Standard
      JMenuItem
          contextMenuPortSTPAdditional = new JMenuItem(); // Additional Info

      JMenu contextMenuPortMSTP = new JMenu(); // MSTP(Multiple Spanning Tree)
      JMenuItem
          contextMenuPortMSTPMsti = new JMenuItem(); // MSTI(Multiple Spanning Tree Instance)
      JMenuItem
          contextMenuPortMSTPCist = new JMenuItem(); //CIST(Common and Internal Spanning Tree)

      JMenuItem
          contextMenuItemPortEnable = new JMenuItem(); // Enable
      JMenuItem
          contextMenuItemPortDisable = new JMenuItem(); // Disable

      JMenu contextMenuPortMAC = new JMenu(); // MAC Control
      JMenuItem
          contextMenuPortMACSublayer = new JMenuItem(); //Sublayer(MAC Control Sublayer)
      JMenuItem
          contextMenuPortMACPause = new JMenuItem(); //Pause(MAC Control PAUSE)

      JMenu contextMenuPortTrunk = new JMenu(); // Port Trunking
      JMenuItem
          contextMenuPortTrunkAggregate = new JMenuItem(); //Aggregate(Aggregation Port Info)

      JMenu contextMenuPortStorm = new JMenu(); // Storm Control
      JMenuItem
          contextMenuPortStormProtection = new JMenuItem(); // Protection(Storm Control Protection)
      JMenuItem
          contextMenuPortStormGroup = new JMenuItem(); // Group(Storm Control Group)

      // Utilization menu
      setMenuLabel(contextMenuItemPortUtilization, "Utilization");
      // Interface info menu with Standard
      setMenuLabel(contextMenuPortInterfaceInfo, "Interface Info");
      setMenuLabel(contextMenuPortInterfaceInfoStandard, "Standard");

      // Error statistics menu
      setMenuLabel(contextMenuPortErrorStatisticsStandard, "Error Statistics");

      setMenuLabel(contextMenuItemPortDetail, "Detail Info");

      // STP and MSTP menus
      setMenuLabel(contextMenuPortSTP, "STP");
      setMenuLabel(contextMenuPortSTPStandard, "Standard");
      setMenuLabel(contextMenuPortSTPAdditional, "Additional Info");

      setMenuLabel(contextMenuPortMSTP, "MSTP");
      setMenuLabel(contextMenuPortMSTPMsti, "MSTI");
      setMenuLabel(contextMenuPortMSTPCist, "CIST");

      // Port state menus
      setMenuLabel(contextMenuItemPortEnable, "Enable");
      setMenuLabel(contextMenuItemPortDisable, "Disable");

      // MAC control menu
      setMenuLabel(contextMenuPortMAC, "MAC Control");
      setMenuLabel(contextMenuPortMACSublayer, "MAC Control Sublayer");
      setMenuLabel(contextMenuPortMACPause, "MAC Control PAUSE");
      // Trunk menu
      setMenuLabel(contextMenuPortTrunk, "Port Trunking");
      setMenuLabel(contextMenuPortTrunkAggregate, "Aggregation Port Info");

      // Storm control menu
      setMenuLabel(contextMenuPortStorm, "Storm Control");
      setMenuLabel(contextMenuPortStormProtection, "Storm Control Protection");
      setMenuLabel(contextMenuPortStormGroup, "Storm Control Group");

      // Assemble the popup menu
      popup.add(contextMenuItemPortUtilization);
      popup.addSeparator();
      popup.add(contextMenuPortInterfaceInfo);
      contextMenuPortInterfaceInfo.add(contextMenuPortInterfaceInfoStandard);
      popup.add(contextMenuPortErrorStatisticsStandard);
      popup.add(contextMenuItemPortDetail);

      popup.add(contextMenuPortSTP);
      contextMenuPortSTP.add(contextMenuPortSTPStandard);
      contextMenuPortSTP.add(contextMenuPortSTPAdditional);
      popup.add(contextMenuPortMSTP);
      contextMenuPortMSTP.add(contextMenuPortMSTPMsti);
      contextMenuPortMSTP.add(contextMenuPortMSTPCist);
      popup.addSeparator();

      popup.add(contextMenuItemPortEnable);
      popup.add(contextMenuItemPortDisable);
      popup.addSeparator();
      // MAC control
      popup.add(contextMenuPortMAC);
      contextMenuPortMAC.add(contextMenuPortMACSublayer);
      contextMenuPortMAC.add(contextMenuPortMACPause);
      // Port trunking
      popup.add(contextMenuPortTrunk);
      contextMenuPortTrunk.add(contextMenuPortTrunkAggregate);
      // Storm control
      popup.add(contextMenuPortStorm);
      contextMenuPortStorm.add(contextMenuPortStormProtection);
      contextMenuPortStorm.add(contextMenuPortStormGroup);

      // Register action listeners
      contextMenuItemPortUtilization.addActionListener(this);
      contextMenuPortInterfaceInfoStandard.addActionListener(this);
      contextMenuPortErrorStatisticsStandard.addActionListener(this);
      contextMenuItemPortDetail.addActionListener(this);
      contextMenuPortSTPStandard.addActionListener(this);
      contextMenuPortSTPAdditional.addActionListener(this);
      contextMenuPortMSTPMsti.addActionListener(this);
      contextMenuPortMSTPCist.addActionListener(this);
      // Enable and Disable are the only port items mapped to snmpSet. They write ifAdminStatus
      // with PORT_UP or PORT_DOWN. The other items map to run with a table entry name.
      contextMenuItemPortEnable.addActionListener(this);
      contextMenuItemPortDisable.addActionListener(this);

      contextMenuPortMACSublayer.addActionListener(this);
      contextMenuPortMACPause.addActionListener(this);
      contextMenuPortTrunkAggregate.addActionListener(this);
      contextMenuPortStormProtection.addActionListener(this);
      contextMenuPortStormGroup.addActionListener(this);

      // Utilization
      functionManager.put(contextMenuItemPortUtilization
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "utilization"});

      // ifXTable
      functionManager.put(contextMenuPortInterfaceInfoStandard
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "ifXEntry"});
      // dot3StatsTable
      functionManager.put(contextMenuPortErrorStatisticsStandard
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "dot3StatsEntry"});
      // PortDetailInfo
      functionManager.put(contextMenuItemPortDetail
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "swIfEntry"});
      // Standard STP
      functionManager.put(contextMenuPortSTPStandard
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "dot1dStpExtPortEntry"});
      // Additional STP
      functionManager.put(contextMenuPortSTPAdditional
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "rldot1dStpPortEntry"});
      // MSTI
      functionManager.put(contextMenuPortMSTPMsti
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "rldot1sMstpInstancePortEntry.1"});
      // CIST
      functionManager.put(contextMenuPortMSTPCist
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "rldot1sMstpExtPortEntry"});
      // PortEnabling
      functionManager.put(contextMenuItemPortEnable
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "snmpSet", portId, "ifAdminStatus", PORT_UP});
      // Port Disabling
      functionManager.put(contextMenuItemPortDisable
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "snmpSet", portId, "ifAdminStatus", PORT_DOWN});
      // MAC - Sublayer
      functionManager.put(contextMenuPortMACSublayer
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "dot3ControlEntry"});
      // MAC - PAUSE
      functionManager.put(contextMenuPortMACPause
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "dot3PauseEntry"});
      // Aggregation Port
      functionManager.put(contextMenuPortTrunkAggregate
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "dot3adAggPortEntry"});
      // Storm Protection
      functionManager.put(contextMenuPortStormProtection
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "rlStormCtrlEntry"});
      // Storm Group
      functionManager.put(contextMenuPortStormGroup
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "rlStormCtrlGroupEntry"});

    }

  }

  /**
   * Returns the unit ID of the current group in stack mode, or 0 if none is found.
   *
   * @return int
   */
  private int getStackID() {

    // Returns 0 when no counted unit matches the group. appendContextMenu(PartsControl) takes 0 to
    // mean no stack unit.
    SnmpVariable rsSnmpVar = null;

    int mibCount = 0;
    int unitId = 0;
    int ret = 0;

    // Indices 0 through 6 are read, so each call costs up to seven SNMP gets. An index whose get
    // or parse throws is skipped silently. Only unit IDs up to 6 are counted, and the running
    // count is compared with the 1-based group index. For example, IDs 1, 9 and 3 at indices 0 to
    // 2 with group 2 give 3.
    for (int i = 0; i <= 6; i++) {
      try {
        rsSnmpVar = SnmpAccess.snmpGet("rlStackCurrentUnitId." + i);

        unitId = Integer.parseInt(rsSnmpVar.getStringValue());

        if (unitId <= 6) {
          mibCount++;
        }

        if (mibCount == getGroupIndex()) {
          ret = unitId;
          break;
        }

      }
      catch (Exception ex) {
      }

    }

    return ret;
  }

  /**
   * Returns an OID string chosen from the product ID of the unit found by getStackID(). It returns
   * an empty string when no name matches or when any SNMP or parse step throws. Each call repeats
   * the full stack lookup.
   */
  public String getProductType() {
    String productType = "";

    try {
      SnmpVariable pro = SnmpAccess.
          snmpGet("rlPhdStackProductID." + getStackID());

      if (pro.getStringValue().indexOf("AT-8000GS/24") >= 0) {
        productType = ".1.3.6.1.4.1.207.1.4.143";
      }

      // "AT-8000GS/24POE" also contains "AT-8000GS/24", so this check must come after the /24 one
      // to overwrite its result. In general a later match always wins over an earlier one.
      if (pro.getStringValue().indexOf("AT-8000GS/24POE") >= 0) {
        productType = ".1.3.6.1.4.1.207.1.4.144";
      }

      if (pro.getStringValue().indexOf("AT-8000GS/48") >= 0) {
        productType = ".1.3.6.1.4.1.207.1.4.145";
      }
    } catch (Exception ex) {
    }

    return productType;
  }

  /**
   * Builds the popup menu for the reset button and the RS-232C port.
   *
   * @param port PartsControl
   */
  public void appendContextMenu(PartsControl port) {

    // Only reset and RS-232C parts get menu items; any other part type is left untouched.
    if (port instanceof PartsReset) {
      JPopupMenu popup = port.getPopupMenu();

      JMenuItem contextMenuItemAgentReset = new JMenuItem();// Reset

      setMenuLabel(contextMenuItemAgentReset, "Unit Reset");

      popup.add(contextMenuItemAgentReset);

      contextMenuItemAgentReset.addActionListener(this);

      // Reset the whole agent when no stack unit is found, otherwise reload the unit
      if (getStackID() == 0) {
        functionManager.put(contextMenuItemAgentReset,
            new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rndAction.0",
                          RESET});
      }
      else {
        // getStackID() runs a second time here. The unit number written comes from this second
        // lookup and costs another round of up to seven gets.
        functionManager.put(contextMenuItemAgentReset,
            new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rlPhdStackReloadUnit.0", new Long(getStackID())});
      }

    }
    else if (port instanceof PartsRS232C) {
      JPopupMenu popup = port.getPopupMenu();

      JMenuItem contextMenuItemAgentTelnet = new JMenuItem();// Telnet
      JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();//WEB Browser

      setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
      setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

      popup.add(contextMenuItemAgentTelnet);
      popup.add(contextMenuItemAgentWebBrowser);

      contextMenuItemAgentTelnet.addActionListener(this);
      contextMenuItemAgentWebBrowser.addActionListener(this);

      // These entries name the target class as a string and carry nothing beyond the method name.
      functionManager.put(contextMenuItemAgentTelnet, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
      functionManager.put(contextMenuItemAgentWebBrowser, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                          "processWebBrowser"});
    }

  }

}
