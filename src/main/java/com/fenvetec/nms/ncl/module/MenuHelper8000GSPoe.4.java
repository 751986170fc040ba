package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.FdbActionHandlerStack;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;

/**
 * Builds the Bridge and IGMP menus. Each item is mapped in functionManager to an Object[]: the
 * first element is the class name or SnmpPort to call, the second is the method name "run", and
 * the rest are its arguments.
 */
public class MenuHelper8000GSPoe extends MenuHelperBase {

    private static FdbActionHandlerStack fdbActionHandlerStack;
    private static boolean fdbIsSupported;

    JMenu menuBridge = new JMenu();

    JMenu menuItemBridgeForwardingDatabase = new JMenu();

    JMenuItem menuItemBridgeForwardingDatabaseStandardView = new JMenuItem();
    JMenuItem menuItemBridgeForwardingDatabaseEnhancedView = new JMenuItem();

    JMenuItem menuItemBridgeDiscardAgingTime = new JMenuItem();

    JMenu menuItemBridgeSpanningTree = new JMenu();
    JMenu menuItemBridgeSpanningTreeStp = new JMenu();
    JMenuItem menuItemBridgeStpStandard = new JMenuItem();
    JMenuItem menuItemBridgeStpAdditional = new JMenuItem();
    JMenu menuItemBridgeMstp = new JMenu();
    JMenuItem menuItemBridgeMstpBasicInfo = new JMenuItem();
    JMenuItem menuItemBridgeMstpInstanceInfo = new JMenuItem();
    JMenuItem menuItemBridgeMstpVLANInfoUnit = new JMenuItem();

    JMenu menuItemBridgeStatistics = new JMenu();
    JMenuItem menuItemBridgeStatisticsUnit = new JMenuItem();   // stack ID 1 or more
    JMenuItem menuItemBridgeStatisticsAlone = new JMenuItem();  // stack ID 0

    JMenuItem menuItemBridgeBasicBridge = new JMenuItem();
    JMenuItem menuItemBridgeBridgePort = new JMenuItem();

    JMenu menuItemBridge8021p = new JMenu();
    JMenuItem menuItemBridge8021pDeviceCap = new JMenuItem();
    JMenuItem menuItemBridge8021pPortGroup = new JMenuItem();
    JMenuItem menuItemBridge8021pTrafficClass = new JMenuItem();
    JMenuItem menuItemBridge8021pMacTable = new JMenuItem();
    JMenuItem menuItemBridge8021pMacBasePriority = new JMenuItem();

    JMenu menuIGMP = new JMenu();
    JMenuItem menuItemIgmpMulticast = new JMenuItem();
    JMenuItem menuItemIgmpIgmpInfo = new JMenuItem();

    // transient変数
    private transient SnmpPort[] snmpPortModules = null;

    /**
     * Target of the standalone (stack ID 0) Statistics entry; stacked units use snmpPortModules
     * instead.
     */
    private transient SnmpPort snmpPort = null;

    /**
     * Builds the Bridge menu in four passes: labels, structure, listeners, then functionManager
     * mappings. Structure and mappings depend on fdbIsSupported and on the stack ID.
     */
    protected void initBridgeMenu() {
        // This same -1 is passed as the port argument of every SnmpPort entry below.
        Integer port = new Integer(-1);
        String targetName = "";

        setMenuLabel(menuBridge, "Bridge");

        // Both Forwarding Database layouts open the same table, so the name is set once before the
        // branch.
        targetName = "dot1dTpFdbTable";
        // fdbIsSupported is static and is read only while the menu is built. It must hold its
        // final value before initBridgeMenu runs, because a later change does not rebuild the
        // menu.
        if (fdbIsSupported) {
            setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
            setMenuLabel(menuItemBridgeForwardingDatabaseStandardView, "Standard View");
            setMenuLabel(menuItemBridgeForwardingDatabaseEnhancedView, "Enhanced View");

            menuBridge.add(menuItemBridgeForwardingDatabase);
            menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseStandardView);
            menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseEnhancedView);

            menuItemBridgeForwardingDatabaseStandardView.addActionListener(this);
            // Enhanced View goes to the shared static fdbActionHandlerStack rather than to this
            // helper, and it gets no functionManager entry here.
            menuItemBridgeForwardingDatabaseEnhancedView.addActionListener(fdbActionHandlerStack);
            functionManager.put(menuItemBridgeForwardingDatabaseStandardView,
                    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{targetName}});
        } else {
            // FDB views not supported: a single plain menu item is used instead
            JMenuItem menuItemBridgeForwardingDatabase = new JMenuItem();
            setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
            menuBridge.add(menuItemBridgeForwardingDatabase);
            menuItemBridgeForwardingDatabase.addActionListener(this);
            functionManager.put(menuItemBridgeForwardingDatabase,
                    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{targetName}});
        }

        setMenuLabel(menuItemBridgeDiscardAgingTime, "Aging Time Info");
        setMenuLabel(menuItemBridgeSpanningTree, "Spanning Tree Info");
        setMenuLabel(menuItemBridgeSpanningTreeStp, "STP");
        setMenuLabel(menuItemBridgeStpStandard, "Standard");
        setMenuLabel(menuItemBridgeStpAdditional, "Additional Info");
        setMenuLabel(menuItemBridgeMstp, "MSTP");
        setMenuLabel(menuItemBridgeMstpBasicInfo, "Basic Info");
        setMenuLabel(menuItemBridgeMstpInstanceInfo, "Instance Info");
        // The stack ID is split the same way four times: 0 for a standalone unit, 1 or more for a
        // stacked unit. A negative ID matches neither branch, so no Statistics item is labeled,
        // added, listened to or mapped. Keep all four splits in step, or an item is shown without
        // a mapping or mapped without being shown.
        if (this.getStackID() == 0) {
            setMenuLabel(menuItemBridgeStatisticsAlone, "Statistics");
        } else if (this.getStackID() >= 1) {
            setMenuLabel(menuItemBridgeStatistics, "Statistics");
            // The per-unit item's label comes from setMenuBoxLabel rather than a fixed string.
            setMenuBoxLabel(menuItemBridgeStatisticsUnit);
        }

        setMenuLabel(menuItemBridge8021p, "802.1p");
        setMenuLabel(menuItemBridgeBasicBridge, "Basic Bridge Info");
        setMenuLabel(menuItemBridgeBridgePort, "Bridge Port Info");
        setMenuLabel(menuItemBridge8021pDeviceCap, "Device Capabilities");
        setMenuLabel(menuItemBridge8021pPortGroup, "Port Priority Group");
        setMenuLabel(menuItemBridge8021pTrafficClass, "Traffic Class");
        setMenuLabel(menuItemBridge8021pMacTable, "MAC Table Info");
        setMenuLabel(menuItemBridge8021pMacBasePriority, "MAC Base Priority Support");

        menuBridge.add(menuItemBridgeForwardingDatabase);
        menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseStandardView);
        menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseEnhancedView);
        menuBridge.add(menuItemBridgeDiscardAgingTime);
        menuBridge.add(menuItemBridgeDiscardAgingTime);
        menuBridge.add(menuItemBridgeSpanningTree);
        menuItemBridgeSpanningTree.add(menuItemBridgeSpanningTreeStp);
        menuItemBridgeSpanningTreeStp.add(menuItemBridgeStpStandard);
        menuItemBridgeSpanningTreeStp.add(menuItemBridgeStpAdditional);
        menuItemBridgeSpanningTree.add(menuItemBridgeMstp);
        menuItemBridgeMstp.add(menuItemBridgeMstpBasicInfo);
        menuItemBridgeMstp.add(menuItemBridgeMstpInstanceInfo);
        if (this.getStackID() == 0) {
            menuBridge.add(menuItemBridgeStatisticsAlone);
        } else if (this.getStackID() >= 1) {
            menuBridge.add(menuItemBridgeStatistics);
            menuItemBridgeStatistics.add(menuItemBridgeStatisticsUnit);
        }
        // Separators group the menu into FDB, aging, spanning tree and statistics, then base
        // bridge info, then 802.1p.
        menuBridge.addSeparator();
        menuBridge.add(menuItemBridgeBasicBridge);
        menuBridge.add(menuItemBridgeBridgePort);
        menuBridge.addSeparator();
        menuBridge.add(menuItemBridge8021p);
        menuItemBridge8021p.add(menuItemBridge8021pDeviceCap);
        menuItemBridge8021p.add(menuItemBridge8021pPortGroup);
        menuItemBridge8021p.add(menuItemBridge8021pTrafficClass);
        menuItemBridge8021p.addSeparator();
        menuItemBridge8021p.add(menuItemBridge8021pMacTable);
        menuItemBridge8021p.add(menuItemBridge8021pMacBasePriority);

        // Every item that gets this helper as listener is also mapped in functionManager further
        // down. Add both when adding an item.
        menuItemBridgeDiscardAgingTime.addActionListener(this);
        menuItemBridgeStpStandard.addActionListener(this);
        menuItemBridgeStpAdditional.addActionListener(this);
        menuItemBridgeMstpBasicInfo.addActionListener(this);
        menuItemBridgeMstpInstanceInfo.addActionListener(this);
        if (this.getStackID() == 0) {
            menuItemBridgeStatisticsAlone.addActionListener(this);
        } else if (this.getStackID() >= 1) {
            menuItemBridgeStatisticsUnit.addActionListener(this);
        }
        menuItemBridgeBasicBridge.addActionListener(this);
        menuItemBridgeBridgePort.addActionListener(this);
        menuItemBridge8021pDeviceCap.addActionListener(this);
        menuItemBridge8021pPortGroup.addActionListener(this);
        menuItemBridge8021pTrafficClass.addActionListener(this);
        menuItemBridge8021pMacTable.addActionListener(this);
        menuItemBridge8021pMacBasePriority.addActionListener(this);

        // for標準
        functionManager.put(menuItemBridgeDiscardAgingTime,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[]{"dot1dTpAgingTime.0", "rldot1dTpAgingTime.0"}});
        // Names ending in .0 are scalar instances. Names without the suffix, such as the ...Entry
        // ones, name table rows.
        functionManager.put(menuItemBridgeStpStandard,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[]{
                "dot1dStpProtocolSpecification.0",
                "dot1dStpPriority.0",
                "dot1dStpTimeSinceTopologyChange.0",
                "dot1dStpTopChanges.0",
                "dot1dStpDesignatedRoot.0",
                "dot1dStpRootCost.0",
                "dot1dStpRootPort.0",
                "dot1dStpMaxAge.0",
                "dot1dStpHelloTime.0",
                "dot1dStpHoldTime.0",
                "dot1dStpForwardDelay.0",
                "dot1dStpBridgeMaxAge.0",
                "dot1dStpBridgeHelloTime.0",
                "dot1dStpBridgeForwardDelay.0",
                "dot1dStpVersion.0",
                "dot1dStpPathCostDefault.0"
            }});
        functionManager.put(menuItemBridgeStpAdditional,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[]{
                "rldot1dStpMibVersion.0",
                "rldot1dStpEnable.0",
                "rldot1dStpMonitorTime.0",
                "rldot1dStpBpduCount.0",
                "rldot1dStpLastChanged.0",
                "rldot1dStpPortsEnable.0",
                "rldot1dStpTaggedFlooding.0",
                "rldot1dStpPortBelongToVlanDefault.0",
                "rldot1dStpEnableByDefault.0",
                "rldot1dStpSupportedType.0",
                "rldot1dStpEdgeportSupportInStp.0",
                "rldot1dStpFilterBpdu.0",
                "rldot1dStpFloodBpduMethod.0"}});
        functionManager.put(menuItemBridgeMstpBasicInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
            new String[]{
                "rldot1sMstpMaxHopes.0",
                "rldot1sMstpConfigurationName.0",
                "rldot1sMstpRevisionLevel.0",
                "rldot1sMstpDesignatedMaxHopes.0",
                "rldot1sMstpRegionalRoot.0",
                "rldot1sMstpRegionalRootCost.0",
                "rldot1sMstpPendingConfigurationName.0",
                "rldot1sMstpPendingRevisionLevel.0",
                "rldot1sMstpPendingAction.0",
                "rldot1sMstpRemainingHops.0"
            }});
        functionManager.put(menuItemBridgeMstpInstanceInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rldot1sMstpInstanceEntry"}});

        // for機器
        if (this.getStackID() == 0) {
            // The entry keeps the snmpPort reference as it is at this moment, so assigning the
            // field later does not change what the item calls. Unlike the class-name entries, this
            // entry has the shape {SnmpPort instance, method, port, table entry name}.
            functionManager.put(menuItemBridgeStatisticsAlone,
                    new Object[]{snmpPort, "run", port, "dot1dTpPortEntry"});
        } else if (this.getStackID() >= 1) {
            // snmpPortModules is indexed by getGroupIndex() - 1, so group index 1 selects element
            // 0 and group 3 selects element 2. When the stack ID is 1 or more, the array must be
            // non-null and the group index must lie in 1..length. Otherwise this line throws
            // before any entry is stored.
            functionManager.put(menuItemBridgeMstpVLANInfoUnit,
                    new Object[]{snmpPortModules[this.getGroupIndex() - 1], "run", port, "rldot1sMstpVlanEntry"});
            functionManager.put(menuItemBridgeStatisticsUnit,
                    new Object[]{snmpPortModules[this.getGroupIndex() - 1], "run", port, "dot1dTpPortEntry"});
        }

        functionManager.put(menuItemBridgeBasicBridge,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dBase.0"}});
        functionManager.put(menuItemBridgeBridgePort,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{
                "dot1dBasePortEntry",
                "dot1dPortDefaultUserPriority",
                "dot1dPortNumTrafficClasses",
                "dot1dPortGarpJoinTime",
                "dot1dPortGarpLeaveTime",
                "dot1dPortGarpLeaveAllTime"}});
        functionManager.put(menuItemBridge8021pDeviceCap,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dDeviceCapabilities.0", "rldot1dDeviceCapabilities.0"}});
        functionManager.put(menuItemBridge8021pPortGroup,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rldot1dPriorityPortGroupEntry"}});
        functionManager.put(menuItemBridge8021pTrafficClass,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTrafficClassEntry"}});
        functionManager.put(menuItemBridge8021pMacTable,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlBrgMacSwitch"}});
        functionManager.put(menuItemBridge8021pMacBasePriority,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMacBasePrio"}});
    }

    /**
     * Builds the IGMP menu. Each item is labeled, added, given this helper as listener and mapped
     * to TabDialog.run with its MIB names.
     */
    protected void initIGMPMenu() {
        setMenuLabel(menuIGMP, "IGMP");
        setMenuLabel(menuItemIgmpMulticast, "MAC Multicast Info");
        setMenuLabel(menuItemIgmpIgmpInfo, "IGMP Config");

        menuIGMP.add(menuItemIgmpMulticast);
        menuIGMP.add(menuItemIgmpIgmpInfo);

        menuItemIgmpMulticast.addActionListener(this);
        menuItemIgmpIgmpInfo.addActionListener(this);

        functionManager.put(menuItemIgmpMulticast,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMacMulticastEnable.0"}});
        functionManager.put(menuItemIgmpIgmpInfo,
                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{
                "rlIgmpSnoopMibVersion.0",
                "rlIgmpSnoopEnable.0",
                "rlIgmpSnoopHostAgingTime.0",
                "rlIgmpSnoopRouterAgingTime.0",
                "rlIgmpSnoopIGMP224ReportsHandle"}});

    }
}
