package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Builds the RMON and Port menus for this device type. Every clickable item gets this helper as
 * its action listener and a functionManager entry, keyed by the item, that describes what to run
 * when it is picked.
 */
public class MenuHelper8000GSPoe extends MenuHelperBase {

    // RMON
    JMenu menuRMON = new JMenu();
    JMenuItem menuItemRMONStatistics = new JMenuItem();
    JMenuItem menuItemRMONHistCtrl = new JMenuItem();
    JMenuItem menuItemRMONAlarm = new JMenuItem();
    JMenuItem menuItemRMONEventCtrl = new JMenuItem();
    JMenuItem menuItemRMONEventLog = new JMenuItem();

    // Port
    JMenu menuPort = new JMenu();

    /**
     * When stacked, this submenu holds the Unit item. When standalone, the matching Alone item is
     * added directly instead.
     */
    JMenu menuItemPortUtilization = new JMenu();
    JMenuItem menuItemPortUtilizationUnit = new JMenuItem();
    JMenuItem menuItemPortUtilizationAlone = new JMenuItem();

    JMenu menuItemPortInterface = new JMenu();
    JMenu menuItemPortInterfaceStandard = new JMenu();
    JMenuItem menuItemPortInterfaceStandardUnit = new JMenuItem();
    JMenuItem menuItemPortInterfaceAdditionalInfo = new JMenuItem();
    JMenuItem menuItemPortInterfaceStandardAlone = new JMenuItem();

    JMenu menuItemPortInterfaceTestInt = new JMenu();
    JMenuItem menuItemPortInterfaceTestIntUnit = new JMenuItem();
    JMenuItem menuItemPortInterfaceTestIntAlone = new JMenuItem();

    JMenu menuItemPortErrorStatsStandard = new JMenu();
    JMenuItem menuItemPortErrorStatsStandardUnit = new JMenuItem();
    JMenuItem menuItemPortErrorStatsStandardAlone = new JMenuItem();
    JMenuItem menuItemPortErrorStatsPrivate = new JMenuItem();

    JMenu menuItemPortDetailPortConfig = new JMenu();
    JMenuItem menuItemPortDetaiPortConfiglUnit = new JMenuItem();
    JMenuItem menuItemPortDetaiPortConfiglAlone = new JMenuItem();

    JMenu menuItemPortPoEPortStats = new JMenu();
    JMenuItem menuItemPortPoEPortStatsUnit = new JMenuItem();
    JMenuItem menuItemPortPoEPortStatsAlone = new JMenuItem();

    JMenu menuItemPortSpanningTree = new JMenu();

    JMenu menuItemPortSpanningTreeSTP = new JMenu();
    JMenu menuItemPortSpanningTreeSTPStandard = new JMenu();
    JMenuItem menuItemPortSpanningTreeSTPStandardUnit = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeSTPStandardAlone = new JMenuItem();
    JMenu menuItemPortSpanningTreeSTPAdditional = new JMenu();
    JMenuItem menuItemPortSpanningTreeSTPAdditionalUnit = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeSTPAdditionalAlone = new JMenuItem();

    JMenu menuItemPortSpanningTreeMSTP = new JMenu();
    JMenu menuItemPortSpanningTreeMSTPMsti = new JMenu();
    JMenuItem menuItemPortSpanningTreeMSTPMstiUnit = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeMSTPMstiAlone = new JMenuItem();
    JMenu menuItemPortSpanningTreeMSTPCist = new JMenu();
    JMenuItem menuItemPortSpanningTreeMSTPCistUnit = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeMSTPCistAlone = new JMenuItem();

    JMenu menuItemPortEnable = new JMenu();
    JMenuItem menuItemPortEnableUnit = new JMenuItem();
    JMenuItem menuItemPortEnableAlone = new JMenuItem();
    JMenu menuItemPortDisable = new JMenu();
    JMenuItem menuItemPortDisableUnit = new JMenuItem();
    JMenuItem menuItemPortDisableAlone = new JMenuItem();

    JMenu menuItemPortLock = new JMenu();
    JMenuItem menuItemPortLockBasic = new JMenuItem();
    JMenuItem menuItemPortLockInterfaces = new JMenuItem();

    JMenu menuItemPortMacControl = new JMenu();
    JMenu menuItemPortMacControlSublayer = new JMenu();
    JMenuItem menuItemPortMacControlSublayerUnit = new JMenuItem();
    JMenuItem menuItemPortMacControlSublayerAlone = new JMenuItem();
    JMenu menuItemPortMacControlPause = new JMenu();
    JMenuItem menuItemPortMacControlPauseUnit = new JMenuItem();
    JMenuItem menuItemPortMacControlPauseAlone = new JMenuItem();

    JMenu menuItemPortTrunking = new JMenu();
    JMenuItem menuItemPortTrunkingBasicInfo = new JMenuItem();
    JMenuItem menuItemPortTrunkingBalanceCriteria = new JMenuItem();
    JMenuItem menuItemPortTrunkingAggreInfo = new JMenuItem();
    JMenuItem menuItemPortTrunkingAggrePortList = new JMenuItem();
    JMenu menuItemPortTrunkingAggrePortInfo = new JMenu();
    JMenuItem menuItemPortTrunkingAggrePortInfoUnit = new JMenuItem();
    JMenuItem menuItemPortTrunkingAggrePortInfoAlone = new JMenuItem();

    JMenu menuItemPortStormControl = new JMenu();
    JMenuItem menuItemPortStormControlBasicInfo = new JMenuItem();

    /**
     * Every RMON item opens TabDialog on one table. None of them depends on the stack ID, so this
     * menu is the same for standalone and stacked units.
     */
    protected void initRMONMenu() {

        // RMON
        setMenuLabel(menuRMON, "RMON");
        setMenuLabel(menuItemRMONStatistics, "Statistics");
        setMenuLabel(menuItemRMONHistCtrl, "History Control Table");
        setMenuLabel(menuItemRMONAlarm, "Alarm Table");
        setMenuLabel(menuItemRMONEventCtrl, "Event Table");
        setMenuLabel(menuItemRMONEventLog, "Event Log");

        // addObject
        menuRMON.add(menuItemRMONStatistics);
        menuRMON.add(menuItemRMONHistCtrl);
        menuRMON.add(menuItemRMONAlarm);
        menuRMON.add(menuItemRMONEventCtrl);
        menuRMON.add(menuItemRMONEventLog);

        // addListener
        menuItemRMONStatistics.addActionListener(this);
        menuItemRMONHistCtrl.addActionListener(this);
        menuItemRMONAlarm.addActionListener(this);
        menuItemRMONEventCtrl.addActionListener(this);
        menuItemRMONEventLog.addActionListener(this);

        // addFunctionManager
        functionManager.put(menuItemRMONStatistics,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"etherStatsTable"}});
        // The String array names the tables the dialog opens; each RMON item passes exactly one.
        functionManager.put(menuItemRMONHistCtrl,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"historyControlTable"}});
        functionManager.put(menuItemRMONAlarm,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"alarmTable"}});
        functionManager.put(menuItemRMONEventCtrl,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"eventTable"}});
        functionManager.put(menuItemRMONEventLog,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"logTable"}});

    }

    /**
     * Labels, attaches, wires and maps the Port menu. The label section and the add section must
     * pick the same variant for each feature, because a variant that is labelled but not added is
     * never shown.
     */
    protected void initPortMenu() {

        // Port
        setMenuLabel(menuPort, "Port");

        // Stack ID 0 builds flat "Alone" items. An ID of 1 or more builds a submenu per feature,
        // holding a "Unit" item labelled by setMenuBoxLabel. A negative ID matches neither branch,
        // so every stack-dependent item is left unlabelled, unattached and unmapped throughout
        // this method.
        if (getStackID() == 0) {
            setMenuLabel(menuItemPortUtilizationAlone, "Utilization");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortUtilization, "Utilization");
            setMenuBoxLabel(menuItemPortUtilizationUnit);
        }

        setMenuLabel(menuItemPortInterface, "Interface Info");

        if (getStackID() == 0) {
            setMenuLabel(menuItemPortInterfaceStandardAlone, "Standard");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortInterfaceStandard, "Standard");
            setMenuBoxLabel(menuItemPortInterfaceStandardUnit);
        }

        if (getStackID() == 0) {
            setMenuLabel(menuItemPortInterfaceTestIntAlone, "Test Interface");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortInterfaceTestInt, "Test Interface");
            setMenuBoxLabel(menuItemPortInterfaceTestIntUnit);
        }

        setMenuLabel(menuItemPortInterfaceAdditionalInfo, "Additional Info");

        if (getStackID() == 0) {
            setMenuLabel(menuItemPortErrorStatsStandardAlone, "Error Statistics");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortErrorStatsStandard, "Error Statistics");
            setMenuBoxLabel(menuItemPortErrorStatsStandardUnit);
        }

        if (getStackID() == 0) {
            setMenuLabel(menuItemPortDetaiPortConfiglAlone, "Detail Info");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortDetailPortConfig, "Detail Info");
            setMenuBoxLabel(menuItemPortDetaiPortConfiglUnit);
        }

        if (getStackID() == 0) {
            setMenuLabel(menuItemPortPoEPortStatsAlone, "POE Port Status");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortPoEPortStats, "POE Port Status");
            // Unlike the other unit items, the PoE unit item is labelled using the stack ID passed
            // in.
            setMenuBoxLabelPoe(menuItemPortPoEPortStatsUnit, getStackID());
        }

        setMenuLabel(menuItemPortSpanningTree, "Spanning Tree Info");

        // The STP and MSTP submenus are labelled in both modes; only their children differ by
        // stack ID.
        setMenuLabel(menuItemPortSpanningTreeSTP, "STP");
        if (getStackID() == 0) {
            setMenuLabel(menuItemPortSpanningTreeSTPStandardAlone, "Standard");
            setMenuLabel(menuItemPortSpanningTreeSTPAdditionalAlone, "Additional Info");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortSpanningTreeSTPStandard, "Standard");
            setMenuBoxLabel(menuItemPortSpanningTreeSTPStandardUnit);
            setMenuLabel(menuItemPortSpanningTreeSTPAdditional, "Additional Info");
            setMenuBoxLabel(menuItemPortSpanningTreeSTPAdditionalUnit);
        }

        setMenuLabel(menuItemPortSpanningTreeMSTP, "MSTP");
        if (getStackID() == 0) {
            setMenuLabel(menuItemPortSpanningTreeMSTPMstiAlone, "MSTI");
            setMenuLabel(menuItemPortSpanningTreeMSTPCistAlone, "CIST");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortSpanningTreeMSTPMsti, "MSTI");
            setMenuBoxLabel(menuItemPortSpanningTreeMSTPMstiUnit);
            setMenuLabel(menuItemPortSpanningTreeMSTPCist, "CIST");
            setMenuBoxLabel(menuItemPortSpanningTreeMSTPCistUnit);
        }

        if (getStackID() == 0) {
            setMenuLabel(menuItemPortEnableAlone, "Enable");
            setMenuLabel(menuItemPortDisableAlone, "Disable");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortEnable, "Enable");
            setMenuBoxLabel(menuItemPortEnableUnit);
            setMenuLabel(menuItemPortDisable, "Disable");
            setMenuBoxLabel(menuItemPortDisableUnit);
        }

        // Port Lock, Trunking and Storm Control Basic Info have a single variant, shared by both
        // stack modes.
        setMenuLabel(menuItemPortLock, "Port Lock");
        setMenuLabel(menuItemPortLockBasic, "Basic Info");

        setMenuLabel(menuItemPortLockInterfaces, "Interfaces Range");

        setMenuLabel(menuItemPortMacControl, "MAC Control");
        if (getStackID() == 0) {
            setMenuLabel(menuItemPortMacControlSublayerAlone, "MAC Control Sublayer");
            setMenuLabel(menuItemPortMacControlPauseAlone, "MAC Control PAUSE");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortMacControlSublayer, "MAC Control Sublayer");
            setMenuBoxLabel(menuItemPortMacControlSublayerUnit);
            setMenuLabel(menuItemPortMacControlPause, "MAC Control PAUSE");
            setMenuBoxLabel(menuItemPortMacControlPauseUnit);
        }

        setMenuLabel(menuItemPortTrunking, "Port Trunking");
        setMenuLabel(menuItemPortTrunkingBasicInfo, "Basic Info");
        setMenuLabel(menuItemPortTrunkingBalanceCriteria, "Balancing Criteria");
        setMenuLabel(menuItemPortTrunkingAggreInfo, "Aggregator Info");

        // Aggregation Port Info is the only trunking item that differs by stack ID.
        setMenuLabel(menuItemPortTrunkingAggrePortList, "Aggregator Port List");
        if (getStackID() == 0) {
            setMenuLabel(menuItemPortTrunkingAggrePortInfoAlone, "Aggregation Port Info");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortTrunkingAggrePortInfo, "Aggregation Port Info");
            setMenuBoxLabel(menuItemPortTrunkingAggrePortInfoUnit);
        }

        setMenuLabel(menuItemPortStormControl, "Storm Control");
        setMenuLabel(menuItemPortStormControlBasicInfo, "Basic Info");

        if (getStackID() == 0) {
            setMenuLabel(menuItemPortStormControlProtectionAlone, "Storm Control Protection");
            setMenuLabel(menuItemPortStormControlGroupAlone, "Storm Conrtol Group");
        } else if (getStackID() >= 1) {
            setMenuLabel(menuItemPortStormControlProtection, "Storm Control Protection");
            setMenuBoxLabel(menuItemPortStormControlProtectionUnit);
            setMenuLabel(menuItemPortStormControlGroup, "Storm Conrtol Group");
            setMenuBoxLabel(menuItemPortStormControlGroupUnit);
        }

        // addObject
        if (getStackID() == 0) {
            menuPort.add(menuItemPortUtilizationAlone);
        } else if (getStackID() >= 1) {
            menuPort.add(menuItemPortUtilization);
            menuItemPortUtilization.add(menuItemPortUtilizationUnit);
        }

        // Items appear in the order they are added. The separators split the menu into
        // utilization, information views, Enable/Disable and configuration groups.
        menuPort.addSeparator();

        menuPort.add(menuItemPortInterface);

        if (getStackID() == 0) {
            menuItemPortInterface.add(menuItemPortInterfaceStandardAlone);
        } else if (getStackID() >= 1) {
            menuItemPortInterface.add(menuItemPortInterfaceStandard);
            menuItemPortInterfaceStandard.add(menuItemPortInterfaceStandardUnit);
        }

        menuItemPortInterface.add(menuItemPortInterfaceAdditionalInfo);

        if (getStackID() == 0) {
            menuItemPortInterface.add(menuItemPortInterfaceTestIntAlone);
        } else if (getStackID() >= 1) {
            menuItemPortInterface.add(menuItemPortInterfaceTestInt);
            menuItemPortInterfaceTestInt.add(menuItemPortInterfaceTestIntUnit);
        }

        if (getStackID() == 0) {
            menuPort.add(menuItemPortErrorStatsStandardAlone);
        } else if (getStackID() >= 1) {
            menuPort.add(menuItemPortErrorStatsStandard);
            menuItemPortErrorStatsStandard.add(menuItemPortErrorStatsStandardUnit);
        }

        if (getStackID() == 0) {
            menuPort.add(menuItemPortDetaiPortConfiglAlone);
        } else if (getStackID() >= 1) {
            menuPort.add(menuItemPortDetailPortConfig);
            menuItemPortDetailPortConfig.add(menuItemPortDetaiPortConfiglUnit);
        }

        if (getStackID() == 0) {
            menuPort.add(menuItemPortPoEPortStatsAlone);
        } else if (getStackID() >= 1) {
            menuPort.add(menuItemPortPoEPortStats);
            menuItemPortPoEPortStats.add(menuItemPortPoEPortStatsUnit);
        }

        // Spanning Tree holds two levels of submenus when stacked: STP or MSTP, then the feature,
        // then the Unit item.
        menuPort.add(menuItemPortSpanningTree);

        menuItemPortSpanningTree.add(menuItemPortSpanningTreeSTP);
        if (getStackID() == 0) {
            menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPStandardAlone);
            menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPAdditionalAlone);
        } else if (getStackID() >= 1) {
            menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPStandard);
            menuItemPortSpanningTreeSTPStandard.add(menuItemPortSpanningTreeSTPStandardUnit);
            menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPAdditional);
            menuItemPortSpanningTreeSTPAdditional.add(menuItemPortSpanningTreeSTPAdditionalUnit);
        }

        menuItemPortSpanningTree.add(menuItemPortSpanningTreeMSTP);
        if (getStackID() == 0) {
            menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPMstiAlone);
            menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPCistAlone);
        } else if (getStackID() >= 1) {
            menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPMsti);
            menuItemPortSpanningTreeMSTPMsti.add(menuItemPortSpanningTreeMSTPMstiUnit);
            menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPCist);
            menuItemPortSpanningTreeMSTPCist.add(menuItemPortSpanningTreeMSTPCistUnit);
        }

        menuPort.addSeparator();

        // Standalone Enable and Disable sit directly in the Port menu. Stacked, each opens its own
        // unit submenu.
        if (getStackID() == 0) {
            menuPort.add(menuItemPortEnableAlone);
            menuPort.add(menuItemPortDisableAlone);
        } else if (getStackID() >= 1) {
            menuPort.add(menuItemPortEnable);
            menuItemPortEnable.add(menuItemPortEnableUnit);
            menuPort.add(menuItemPortDisable);
            menuItemPortDisable.add(menuItemPortDisableUnit);
        }

        menuPort.addSeparator();

        menuPort.add(menuItemPortLock);
        menuItemPortLock.add(menuItemPortLockBasic);
        menuItemPortLock.add(menuItemPortLockInterfaces);

        menuPort.add(menuItemPortMacControl);
        if (getStackID() == 0) {
            menuItemPortMacControl.add(menuItemPortMacControlSublayerAlone);
            menuItemPortMacControl.add(menuItemPortMacControlPauseAlone);
        } else if (getStackID() >= 1) {
            menuItemPortMacControl.add(menuItemPortMacControlSublayer);
            menuItemPortMacControlSublayer.add(menuItemPortMacControlSublayerUnit);
            menuItemPortMacControl.add(menuItemPortMacControlPause);
            menuItemPortMacControlPause.add(menuItemPortMacControlPauseUnit);
        }

        menuPort.add(menuItemPortTrunking);
        menuItemPortTrunking.add(menuItemPortTrunkingBasicInfo);
        menuItemPortTrunking.add(menuItemPortTrunkingBalanceCriteria);
        menuItemPortTrunking.add(menuItemPortTrunkingAggreInfo);

        menuItemPortTrunking.add(menuItemPortTrunkingAggrePortList);
        if (getStackID() == 0) {
            menuItemPortTrunking.add(menuItemPortTrunkingAggrePortInfoAlone);
        } else if (getStackID() >= 1) {
            menuItemPortTrunking.add(menuItemPortTrunkingAggrePortInfo);
            menuItemPortTrunkingAggrePortInfo.add(menuItemPortTrunkingAggrePortInfoUnit);
        }

        menuPort.add(menuItemPortStormControl);
        menuItemPortStormControl.add(menuItemPortStormControlBasicInfo);

        if (getStackID() == 0) {
            menuItemPortStormControl.add(menuItemPortStormControlProtectionAlone);
            menuItemPortStormControl.add(menuItemPortStormControlGroupAlone);
        } else if (getStackID() >= 1) {
            menuItemPortStormControl.add(menuItemPortStormControlProtection);
            menuItemPortStormControlProtection.add(menuItemPortStormControlProtectionUnit);
            menuItemPortStormControl.add(menuItemPortStormControlGroup);
            menuItemPortStormControlGroup.add(menuItemPortStormControlGroupUnit);
        }

        // addListener
        menuItemPortUtilizationAlone.addActionListener(this);
        menuItemPortUtilizationUnit.addActionListener(this);
        menuItemPortInterfaceStandardAlone.addActionListener(this);
        menuItemPortInterfaceStandardUnit.addActionListener(this);
        menuItemPortInterfaceAdditionalInfo.addActionListener(this);
        menuItemPortInterfaceTestIntAlone.addActionListener(this);
        menuItemPortInterfaceTestIntUnit.addActionListener(this);
        menuItemPortErrorStatsStandardAlone.addActionListener(this);
        menuItemPortErrorStatsStandardUnit.addActionListener(this);
        menuItemPortErrorStatsPrivate.addActionListener(this);
        menuItemPortDetaiPortConfiglAlone.addActionListener(this);
        menuItemPortDetaiPortConfiglUnit.addActionListener(this);
        menuItemPortPoEPortStatsAlone.addActionListener(this);
        menuItemPortPoEPortStatsUnit.addActionListener(this);
        menuItemPortSpanningTreeSTPStandardAlone.addActionListener(this);
        menuItemPortSpanningTreeSTPStandardUnit.addActionListener(this);
        menuItemPortSpanningTreeSTPAdditionalAlone.addActionListener(this);
        menuItemPortSpanningTreeSTPAdditionalUnit.addActionListener(this);
        menuItemPortSpanningTreeMSTPMstiAlone.addActionListener(this);
        menuItemPortSpanningTreeMSTPCistAlone.addActionListener(this);
        menuItemPortSpanningTreeMSTPMstiUnit.addActionListener(this);
        menuItemPortSpanningTreeMSTPCistUnit.addActionListener(this);
        menuItemPortEnableAlone.addActionListener(this);
        menuItemPortDisableAlone.addActionListener(this);
        menuItemPortEnableUnit.addActionListener(this);
        menuItemPortDisableUnit.addActionListener(this);
        menuItemPortLockBasic.addActionListener(this);
        menuItemPortLockInterfaces.addActionListener(this);
        menuItemPortMacControlSublayerAlone.addActionListener(this);
        menuItemPortMacControlSublayerUnit.addActionListener(this);
        menuItemPortMacControlPauseAlone.addActionListener(this);
        menuItemPortMacControlPauseUnit.addActionListener(this);
        menuItemPortTrunkingBasicInfo.addActionListener(this);
        menuItemPortTrunkingBalanceCriteria.addActionListener(this);
        menuItemPortTrunkingAggreInfo.addActionListener(this);
        menuItemPortTrunkingAggrePortList.addActionListener(this);
        menuItemPortTrunkingAggrePortInfoAlone.addActionListener(this);
        menuItemPortTrunkingAggrePortInfoUnit.addActionListener(this);
        menuItemPortStormControlBasicInfo.addActionListener(this);
        menuItemPortStormControlProtectionUnit.addActionListener(this);
        menuItemPortStormControlGroupUnit.addActionListener(this);
        menuItemPortStormControlProtectionAlone.addActionListener(this);
        menuItemPortStormControlGroupAlone.addActionListener(this);

        // Every per-port entry below passes this same instance as its port argument.
        Integer port = new Integer(-1);

        // addFunctionManager
        if (getStackID() == 0) {
            // Entries here have the form {target, method name, port, table or object name}.
            // snmpSet entries add the value to write as a fifth element.
            functionManager.put(menuItemPortUtilizationAlone, new Object[] {snmpPort, "run", port, "utilization"});
            functionManager.put(menuItemPortInterfaceStandardAlone,
                                new Object[] {snmpPort, "run", port, "ifXEntry"});
            functionManager.put(menuItemPortInterfaceTestIntAlone,
                                new Object[] {snmpPort, "run", port, "rlPhyTestSetEntry"});
            functionManager.put(menuItemPortErrorStatsStandardAlone,
                                new Object[] {snmpPort, "run", port, "dot3StatsEntry"});
            functionManager.put(menuItemPortDetaiPortConfiglAlone,
                                new Object[] {snmpPort, "run", port, "swIfEntry"});
            // Standalone always reads PoE instance ".1". The stacked branch works out the suffix
            // from the stack unit lookup further down.
            functionManager.put(menuItemPortPoEPortStatsAlone,
                                new Object[] {snmpPort, "run", port, "rlPethPsePortEntry.1"});
            functionManager.put(menuItemPortSpanningTreeSTPStandardAlone,
                                new Object[] {snmpPort, "run", port, "dot1dStpExtPortEntry"});
            functionManager.put(menuItemPortSpanningTreeSTPAdditionalAlone,
                                new Object[] {snmpPort, "run", port, "rldot1dStpPortEntry"});
            functionManager.put(menuItemPortSpanningTreeMSTPMstiAlone,
                                new Object[] {snmpPort, "run", port, "rldot1sMstpInstancePortEntry.1"});
            functionManager.put(menuItemPortSpanningTreeMSTPCistAlone,
                                new Object[] {snmpPort, "run", port, "rldot1sMstpExtPortEntry"});
            // Enable and Disable write ifAdminStatus through snmpSet, using the base class's
            // PORT_UP and PORT_DOWN values, instead of opening a view.
            functionManager.put(menuItemPortEnableAlone,
                                new Object[] {snmpPort, "snmpSet", port, "ifAdminStatus", MenuHelperBase.PORT_UP});
            functionManager.put(menuItemPortDisableAlone,
                                new Object[] {snmpPort, "snmpSet", port, "ifAdminStatus", MenuHelperBase.PORT_DOWN});
            functionManager.put(menuItemPortMacControlSublayerAlone,
                                new Object[] {snmpPort, "run", port, "dot3ControlEntry"});
            functionManager.put(menuItemPortMacControlPauseAlone,
                                new Object[] {snmpPort, "run", port, "dot3PauseEntry"});
            functionManager.put(menuItemPortStormControlProtectionAlone,
                                new Object[] {snmpPort, "run", port, "rlStormCtrlEntry"});
            functionManager.put(menuItemPortStormControlGroupAlone,
                                new Object[] {snmpPort, "run", port, "rlStormCtrlGroupEntry"});
            functionManager.put(menuItemPortTrunkingAggrePortInfoAlone,
                                new Object[] {snmpPort, "run", port, "dot3adAggPortEntry"});
        } else if (getStackID() >= 1) {
            // The group index is 1-based: group 1 uses snmpPortModules[0]. A group index of 0, or
            // one past the array length, throws ArrayIndexOutOfBoundsException here, before any
            // later entry is registered.
            functionManager.put(menuItemPortUtilizationUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "utilization"});
            functionManager.put(menuItemPortInterfaceStandardUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "ifXEntry"});
            functionManager.put(menuItemPortInterfaceTestIntUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "rlPhyTestSetEntry"});
            functionManager.put(menuItemPortErrorStatsStandardUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "dot3StatsEntry"});
            functionManager.put(menuItemPortDetaiPortConfiglUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "swIfEntry"});

            // PoE: find the stack unit ID that belongs to the selected group (units 0-6)

            SnmpVariable snmpVariable = null;
            SnmpVariable snmpVariable2 = null;
            String productID = null;

            int no = 0;
            int currentStackId = 0;
            // Stays 0 when no slot matches, which gives the stacked PoE entry the suffix ".0".
            int realCurrentStackId = 0;

            // Walks stack slots 0 to 6 (seven slots) to find the unit ID of the group-th unit
            // whose reported ID is at most 6. For example, if the slots report 1, 9 and 2 and the
            // group index is 2, then 1 and 2 are counted and 9 is passed over. realCurrentStackId
            // becomes 2, and the PoE entry below uses "rlPethPsePortEntry.2".
            for (int i = 0; i <= 6; i++) {
                try {
                    snmpVariable = SnmpAccess.snmpGet("rlStackCurrentUnitId." + i);
                    snmpVariable2 = SnmpAccess.snmpGet("rlPhdStackProductID." + i);

                    productID = snmpVariable2.getStringValue();
                    currentStackId = Integer.parseInt(snmpVariable.getStringValue());

                    // Any ID up to 6 is counted, including zero and negative values. Larger IDs
                    // are neither counted nor matched.
                    if (currentStackId <= 6) {
                        no++;
                    }

                    // This is checked after the increment in the same pass, so the match is the
                    // slot that brought the count up to the group index.
                    if (no == getGroupIndex()) {
                        realCurrentStackId = currentStackId;
                        break;
                    }
                } catch (Exception e) {
                }
            }
            // PoE
            functionManager.put(menuItemPortPoEPortStatsUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "rlPethPsePortEntry." + realCurrentStackId});
            // STP
            functionManager.put(menuItemPortSpanningTreeSTPStandardUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "dot1dStpExtPortEntry"});
            // The stacked STP and MSTP entries use the same table names as standalone, but target
            // the selected group's module.
            functionManager.put(menuItemPortSpanningTreeSTPAdditionalUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "rldot1dStpPortEntry"});
            // MSTP
            functionManager.put(menuItemPortSpanningTreeMSTPMstiUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "rldot1sMstpInstancePortEntry.1"});
            // MSTI always reads instance ".1" in both modes. Unlike PoE, it is not derived from
            // the stack lookup.
            functionManager.put(menuItemPortSpanningTreeMSTPCistUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "rldot1sMstpExtPortEntry"});
            // Enable / Disable
            functionManager.put(menuItemPortEnableUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "snmpSet", port, "ifAdminStatus", MenuHelperBase.PORT_UP});
            functionManager.put(menuItemPortDisableUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "snmpSet", port, "ifAdminStatus", MenuHelperBase.PORT_DOWN});

            // MAC Control
            functionManager.put(menuItemPortMacControlSublayerUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "dot3ControlEntry"});
            functionManager.put(menuItemPortMacControlPauseUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "dot3PauseEntry"});

            // Storm Control
            functionManager.put(menuItemPortStormControlProtectionUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "rlStormCtrlEntry"});
            functionManager.put(menuItemPortStormControlGroupUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "rlStormCtrlGroupEntry"});
            // Trunking
            functionManager.put(menuItemPortTrunkingAggrePortInfoUnit,
                                new Object[] {snmpPortModules[getGroupIndex() - 1], "run", port, "dot3adAggPortEntry"});
        }

        // These TabDialog entries are registered in both stack modes. The key is the menu item
        // object itself, so it must be the same instance that was added to the menu and given a
        // listener.
        functionManager.put(menuItemPortInterfaceAdditionalInfo,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"rlIfInterfaces"}});
        functionManager.put(menuItemPortErrorStatsPrivate,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot3HCStatsEntry"}});

        // Basic Info shows three scalar objects, each at instance .0, together in one dialog.
        functionManager.put(menuItemPortLockBasic,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"swIfPortLockSupport.0", "swIfPortLockActionSupport.0", "swIfPortLockTrapSupport.0"}});
        functionManager.put(menuItemPortLockInterfaces,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"swIfPortLockIfRangeEntry"}});
        // Port Trunking
        functionManager.put(menuItemPortTrunkingBasicInfo,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"rlDot3adAgg.0"}});
        functionManager.put(menuItemPortTrunkingBalanceCriteria,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"rlDot3adAggBalanceEntry"}});
        functionManager.put(menuItemPortTrunkingAggreInfo,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot3adAggTable"}});
        functionManager.put(menuItemPortTrunkingAggrePortList,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot3adAggPortListTable"}});
        // Storm Control
        functionManager.put(menuItemPortStormControlBasicInfo,
                            new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"rlStormCtrl.0"}});

    }

}
