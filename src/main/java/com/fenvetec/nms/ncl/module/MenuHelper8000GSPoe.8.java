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

// Menu helper for AT-8000GS stack units, including the PoE model.
public class MenuHelper8000GSPoe extends MenuHelperBase {
    /**
     * This value is written to rndAction.0 for a whole-agent reset.
     */
    public static final Long RESET = new Long(1l);

    /**
     * 「Security」メニューのサブメニュー「Port Based」
     */
    JMenu menuItemSecPortBasedPAEInfo = new JMenu();
    /**
     * appendSecurityPortBased attaches each Unit item under the submenu whose text matches its
     * paired JMenu.
     */
    JMenuItem menuItemSecPortBasedPAEInfoUnit = new JMenuItem();

    JMenu menuItemSecPortBasedAuthenticatorPAEInfo = new JMenu();
    JMenuItem menuItemSecPortBasedAuthenticatorPAEInfoUnit = new JMenuItem();

    JMenu menuItemSecPortBasedAuthenticatorPAEStat = new JMenu();
    JMenuItem menuItemSecPortBasedAuthenticatorPAEStatUnit = new JMenuItem();

    JMenu menuItemSecPortBasedPAEDiag = new JMenu();
    JMenuItem menuItemSecPortBasedPAEDiagUnit = new JMenuItem();

    JMenu menuItemSecurityPortBasedPAESessionStats = new JMenu();
    JMenuItem menuItemSecurityPortBasedPAESessionStatsUnit = new JMenuItem();

    /**
     * This holds one entry per group, indexed by group index minus one. It is transient, so it is
     * left out of serialization.
     */
    private transient SnmpPort[] snmpPorts = null;

    private void appendSecurityPortBased(JMenu menu) {
        // Submenus are matched by their text against the labels of the fields above, so those
        // labels must be set before this runs. A JMenuItem has only one parent, so each Unit item
        // ends up under the last matching submenu only.
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem menuItem = menu.getItem(i);
            if (menuItem.getText().equals(menuItemSecPortBasedPAEInfo.getText())) {
                menuItem.add(menuItemSecPortBasedPAEInfoUnit);
            } else if (menuItem.getText().equals(menuItemSecPortBasedAuthenticatorPAEInfo.getText())) {
                menuItem.add(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
            } else if (menuItem.getText().equals(menuItemSecPortBasedAuthenticatorPAEStat.getText())) {
                menuItem.add(menuItemSecPortBasedAuthenticatorPAEStatUnit);
            } else if (menuItem.getText().equals(menuItemSecPortBasedPAEDiag.getText())) {
                menuItem.add(menuItemSecPortBasedPAEDiagUnit);
            } else if (menuItem.getText().equals(menuItemSecurityPortBasedPAESessionStats.getText())) {
                menuItem.add(menuItemSecurityPortBasedPAESessionStatsUnit);
            }
        }
    }

    private void setMenuBoxLabel(JMenuItem menuItem) {
        int stackID = 1;
        ArrayList moduleIndex = getModuleIndex();
        // This picks the entry at position getGroupIndex(), counted from 1. For example, entries
        // "3" and "5" with group index 2 label the item "Unit 5". If the group index is outside
        // the list, the text is left unchanged. Entries must parse as integers.
        for (int index = 1; index <= moduleIndex.size(); index++) {
            if (index == getGroupIndex()) {
                stackID = Integer.parseInt(moduleIndex.get(index - 1).toString());
                menuItem.setText("Unit " + stackID);
                break;
            }
        }
    }

    private void setMenuBoxLabelPoe(JMenuItem menuItem, int stackID) {
        ArrayList moduleIndex = getModuleIndexPoe();
        // Each non-matching entry disables the item, and the first match enables it and stops the
        // loop. The item therefore ends enabled only if stackID is in the list. With an empty list
        // the item is left unchanged.
        for (int index = 0; index < moduleIndex.size(); index++) {
            int idx = Integer.parseInt(moduleIndex.get(index).toString());
            if (idx == stackID) {
                menuItem.setText("Unit " + stackID);
                menuItem.setEnabled(true);
                break;
            } else {
                menuItem.setText("Unit " + stackID);
                menuItem.setEnabled(false);
            }
        }
    }

    public void appendContextMenu(PartsControl control, int selectPort) {
        // Only PartsRJ45 and PartsFoil controls get this menu; any other control is left as it is.
        if ((control instanceof PartsRJ45) || (control instanceof PartsFoil)) {
            Integer port = new Integer(selectPort);
            getSuffix();
            JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemPortUtilization = new JMenuItem();
            JMenu contextMenuPortInterfaceInfo = new JMenu();
            JMenuItem contextMenuPortInterfaceInfoStandard = new JMenuItem();
            JMenu contextMenuPortErrorStatistics = new JMenu();
            JMenuItem contextMenuPortErrorStatisticsStandard = new JMenuItem();
            JMenuItem contextMenuItemPortDetail = new JMenuItem();
            JMenuItem contextMenuItemPortPoe = new JMenuItem();
            JMenu contextMenuPortSTP = new JMenu();
            JMenuItem contextMenuPortSTPStandard = new JMenuItem();
            JMenuItem contextMenuPortSTPAdditional = new JMenuItem();
            JMenu contextMenuPortMSTP = new JMenu();
            JMenuItem contextMenuPortMSTPMsti = new JMenuItem();
            JMenuItem contextMenuPortMSTPCist = new JMenuItem();
            JMenuItem contextMenuItemPortEnable = new JMenuItem();
            JMenuItem contextMenuItemPortDisable = new JMenuItem();
            JMenu contextMenuPortMAC = new JMenu();
            JMenuItem contextMenuPortMACSublayer = new JMenuItem();
            JMenuItem contextMenuPortMACPause = new JMenuItem();
            JMenu contextMenuPortTrunk = new JMenu();
            JMenuItem contextMenuPortTrunkAggregate = new JMenuItem();
            JMenu contextMenuPortStorm = new JMenu();
            JMenuItem contextMenuPortStormProtection = new JMenuItem();
            JMenuItem contextMenuPortStormGroup = new JMenuItem();

            setMenuLabel(contextMenuItemPortUtilization, "Utilization");
            setMenuLabel(contextMenuPortInterfaceInfo, "Interface Info");
            setMenuLabel(contextMenuPortInterfaceInfoStandard, "Standard");
            setMenuLabel(contextMenuPortErrorStatisticsStandard, "Error Statistics");
            setMenuLabel(contextMenuItemPortDetail, "Detail Info");
            setMenuLabel(contextMenuItemPortPoe, "POE Port Status");
            setMenuLabel(contextMenuPortSTP, "STP");
            setMenuLabel(contextMenuPortSTPStandard, "Standard");
            setMenuLabel(contextMenuPortSTPAdditional, "Additional Info");
            setMenuLabel(contextMenuPortMSTP,"MSTP");
            setMenuLabel(contextMenuPortMSTPMsti,"MSTI");
            setMenuLabel(contextMenuPortMSTPCist,"CIST");
            setMenuLabel(contextMenuItemPortEnable, "Enable");
            setMenuLabel(contextMenuItemPortDisable, "Disable");
            setMenuLabel(contextMenuPortMAC, "MAC Control");
            setMenuLabel(contextMenuPortMACSublayer, "MAC Control Sublayer");
            setMenuLabel(contextMenuPortMACPause, "MAC Control PAUSE");
            setMenuLabel(contextMenuPortTrunk, "Port Trunking");
            setMenuLabel(contextMenuPortTrunkAggregate, "Aggregation Port Info");
            setMenuLabel(contextMenuPortStorm, "Storm Control");
            setMenuLabel(contextMenuPortStormProtection, "Storm Control Protection");
            setMenuLabel(contextMenuPortStormGroup, "Storm Control Group");

            popupMenu.add(contextMenuItemPortUtilization);
            popupMenu.addSeparator();
            popupMenu.add(contextMenuPortInterfaceInfo);
            contextMenuPortInterfaceInfo.add(contextMenuPortInterfaceInfoStandard);
            popupMenu.add(contextMenuPortErrorStatisticsStandard);
            popupMenu.add(contextMenuItemPortDetail);
            //click menu Poe
            popupMenu.add(contextMenuItemPortPoe);

            SnmpVariable var = null;
            SnmpVariable context = null;
            SnmpVariable contextPoe = null;
            int count = 0;
            int value = 0;
            int stackID = 0;

            // Find the stack unit of this group; the PoE item is enabled only for a PoE model
            for (int index =  0; index <= 6; index++) {
                try {
                    var = SnmpAccess.snmpGet("rlStackCurrentUnitId." + index);
                    context = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + index);
                    contextPoe = SnmpAccess.snmpGet("rlPhdStackProductID." + index);

                    value = Integer.parseInt(var.getStringValue());

                    if (contextPoe.getStringValue().equals("AT-8000GS/24POE")) {
                        contextMenuItemPortPoe.setEnabled(true);
                    } else {
                        contextMenuItemPortPoe.setEnabled(false);
                    }

                    if (value <= 6) {
                        count++;
                    }
                    if (count == getGroupIndex()) {
                        stackID = value;
                        break;
                    }
                } catch (Exception ex) {
                }
            }
            popupMenu.add(contextMenuPortSTP);
            contextMenuPortSTP.add(contextMenuPortSTPStandard);
            contextMenuPortSTP.add(contextMenuPortSTPAdditional);

            popupMenu.add(contextMenuPortMSTP);
            contextMenuPortMSTP.add(contextMenuPortMSTPMsti);
            contextMenuPortMSTP.add(contextMenuPortMSTPCist);

            popupMenu.addSeparator();
            popupMenu.add(contextMenuItemPortEnable);
            popupMenu.add(contextMenuItemPortDisable);

            popupMenu.addSeparator();
            popupMenu.add(contextMenuPortMAC);
            contextMenuPortMAC.add(contextMenuPortMACSublayer);
            contextMenuPortMAC.add(contextMenuPortMACPause);

            popupMenu.add(contextMenuPortTrunk);
            contextMenuPortTrunk.add(contextMenuPortTrunkAggregate);

            popupMenu.add(contextMenuPortStorm);
            contextMenuPortStorm.add(contextMenuPortStormProtection);
            contextMenuPortStorm.add(contextMenuPortStormGroup);

            // リスナ登録
            contextMenuItemPortUtilization.addActionListener(this);
            contextMenuPortInterfaceInfoStandard.addActionListener(this);
            contextMenuPortErrorStatisticsStandard.addActionListener(this);
            contextMenuItemPortDetail.addActionListener(this);
            contextMenuItemPortPoe.addActionListener(this);
            contextMenuPortSTPStandard.addActionListener(this);
            contextMenuPortSTPAdditional.addActionListener(this);
            contextMenuPortMSTPMsti.addActionListener(this);
            contextMenuPortMSTPCist.addActionListener(this);
            contextMenuItemPortEnable.addActionListener(this);
            contextMenuItemPortDisable.addActionListener(this);
            contextMenuPortMACSublayer.addActionListener(this);
            contextMenuPortMACPause.addActionListener(this);
            contextMenuPortTrunkAggregate.addActionListener(this);
            contextMenuPortStormProtection.addActionListener(this);
            contextMenuPortStormGroup.addActionListener(this);

            // 処理登録
            functionManager.put(contextMenuItemPortUtilization,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "utilization"});
            functionManager.put(contextMenuPortInterfaceInfoStandard,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "ifXEntry"});
            functionManager.put(contextMenuPortErrorStatisticsStandard,
                    new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "dot3StatsEntry"});
            functionManager.put(contextMenuItemPortDetail,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "swIfEntry"});
            //Poe
            functionManager.put(contextMenuItemPortPoe,
                                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "rlPethPsePortEntry." + stackID});
            functionManager.put(contextMenuPortSTPStandard,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "dot1dStpExtPortEntry"});
            functionManager.put(contextMenuPortSTPAdditional,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "rldot1dStpPortEntry"});
            functionManager.put(contextMenuPortMSTPMsti,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "rldot1sMstpInstancePortEntry.1"});
            functionManager.put(contextMenuPortMSTPCist,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "rldot1sMstpExtPortEntry"});
            functionManager.put(contextMenuItemPortEnable,
                new Object[] {
                snmpPorts[getGroupIndex() - 1], "snmpSet", port, "ifAdminStatus", PORT_UP});
            functionManager.put(contextMenuItemPortDisable,
                new Object[] {
                snmpPorts[getGroupIndex() - 1], "snmpSet", port, "ifAdminStatus", PORT_DOWN});
            functionManager.put(contextMenuPortMACSublayer,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "dot3ControlEntry"});
            functionManager.put(contextMenuPortMACPause,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "dot3PauseEntry"});
            functionManager.put(contextMenuPortTrunkAggregate,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "dot3adAggPortEntry"});
            functionManager.put(contextMenuPortStormProtection,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "rlStormCtrlEntry"});
            functionManager.put(contextMenuPortStormGroup,
                new Object[] {snmpPorts[getGroupIndex() - 1], "run", port, "rlStormCtrlGroupEntry"});
        }
    }

    // Returns the stack unit ID of the current group, or 0 if none is found
    private int getStackID() {
        SnmpVariable var = null;
        int count = 0;
        int value = 0;
        int stackID = 0;

        // Only unit IDs of 6 or less are counted, and the unit where the count reaches
        // getGroupIndex() wins. For example, IDs 1, 7 and 2 at indexes 0 to 2 with group index 2
        // give 2, because 7 is not counted. Failed reads are skipped, and 0 is returned if no unit
        // matches.
        for (int index =  0; index <= 6; index++) {
            try {
                var = SnmpAccess.snmpGet("rlStackCurrentUnitId." + index);
                value = Integer.parseInt(var.getStringValue());
                if (value <= 6) {
                    count++;
                }
                if (count == getGroupIndex()) {
                    stackID = value;
                    break;
                }
            } catch (Exception ex) {
            }
        }
        return stackID;
    }

    public String getProductType() {
        SnmpVariable var = null;
        String deviceType = "";
        try {
            var = SnmpAccess.snmpGet("rlPhdStackProductID." + getStackID());
            // "AT-8000GS/24POE" also contains "AT-8000GS/24", so the POE check must come after
            // this one to override it. Reordering the checks would report a PoE unit as the plain
            // 24-port model. The result is "" when no ID matches or the SNMP read throws.
            if (var.getStringValue().indexOf("AT-8000GS/24") >= 0) {
                deviceType = ".1.3.6.1.4.1.207.1.4.143";
            }
            if (var.getStringValue().indexOf("AT-8000GS/24POE") >= 0) {
                deviceType = ".1.3.6.1.4.1.207.1.4.144";
            }
            if (var.getStringValue().indexOf("AT-8000GS/48") >= 0) {
                deviceType = ".1.3.6.1.4.1.207.1.4.145";
            }
        } catch (Exception ex) {
        }
        return deviceType;
    }

    public void appendContextMenu(PartsControl control) {
        // Reset controls get a reset item and PartsRS232C controls get Telnet and web browser
        // items. Other controls get nothing.
        if (control instanceof PartsReset) {
            JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemAgentReset = new JMenuItem();

            setMenuLabel(contextMenuItemAgentReset, "Unit Reset");
            popupMenu.add(contextMenuItemAgentReset);
            contextMenuItemAgentReset.addActionListener(this);

            // A stack ID of 0 means no unit was found, so the whole agent is reset through
            // rndAction.0. Otherwise only that unit is reloaded. getStackID() is called again
            // below and repeats its SNMP reads.
            if (getStackID() == 0) {
                functionManager.put(contextMenuItemAgentReset,
                    new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rndAction.0", RESET});
            } else {
                functionManager.put(contextMenuItemAgentReset,
                    new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                                        "snmpSet",
                                        "rlPhdStackReloadUnit.0",
                                        new Long(getStackID())});
            }
        } else if (control instanceof PartsRS232C) {
            JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
            popupMenu.add(contextMenuItemAgentTelnet);
            popupMenu.add(contextMenuItemAgentWebBrowser);
            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);
            functionManager.put(contextMenuItemAgentTelnet,
                new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
            functionManager.put(contextMenuItemAgentWebBrowser,
                new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
        }
    }
}
