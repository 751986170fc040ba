package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.FdbActionHandlerStack;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;

/**
 * Builds the Bridge and IGMP menus for this device model. Most leaf items listen on this object
 * and get a functionManager entry of {target, method name, arguments}. The target is either a
 * dialog class name with a list of MIB object names, or an SnmpPort with a port number and a table
 * name.
 */
public class MenuHelper8000GS48 extends MenuHelperBase {
    /**
     * Static, so one handler and one support flag are shared by every instance of this helper.
     */
    private static FdbActionHandlerStack fdbActionHandlerStack;
    /**
     * Decides whether Forwarding Database is a two-view submenu or a single item. If nothing sets
     * it, it is false by Java default, and the single-item form is built.
     */
    private static boolean fdbIsSupported;
    

    //********************************************************************************
    // * Bridge メニュー
    //********************************************************************************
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
            JMenuItem menuItemBridgeStatisticsUnit = new JMenuItem();
            JMenuItem menuItemBridgeStatisticsAlone = new JMenuItem();
        JMenuItem menuItemBridgeBasicBridge = new JMenuItem();
        JMenuItem menuItemBridgeBridgePort = new JMenuItem();
        JMenu menuItemBridge8021p = new JMenu();
            JMenuItem menuItemBridge8021pDeviceCap = new JMenuItem();
            JMenuItem menuItemBridge8021pPortGroup = new JMenuItem();
            JMenuItem menuItemBridge8021pTrafficClass = new JMenuItem();
            JMenuItem menuItemBridge8021pMacTable = new JMenuItem();
            JMenuItem menuItemBridge8021pMacBasePriority = new JMenuItem();
    //********************************************************************************
    // * IGMP メニュー
    //********************************************************************************
    JMenu menuIGMP = new JMenu();
        JMenuItem menuItemIgmpMulticast = new JMenuItem();
        JMenuItem menuItemIgmpIgmpInfo = new JMenuItem();

    /**
     * Indexed by getGroupIndex() - 1, so group indexes start at 1. A group index of 1 reads
     * element 0, and a group index of 0 would throw ArrayIndexOutOfBoundsException.
     */
    private transient SnmpPort[] snmpPortModules = null;
    private transient SnmpPort snmpPort = null;
    
    /**
     * Labels, attaches and wires the Bridge menu. The order of the add calls is the order the user
     * sees.
     */
    protected void initBridgeMenu(){
        // The same Integer is passed as the port argument to every SnmpPort entry in this method.
        Integer port = new Integer(-1);

        setMenuLabel(menuBridge, "Bridge");
            
        if (fdbIsSupported) {
            setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
                setMenuLabel(menuItemBridgeForwardingDatabaseStandardView, "Standard View");
                setMenuLabel(menuItemBridgeForwardingDatabaseEnhancedView, "Enhanced View");
        
            menuBridge.add(menuItemBridgeForwardingDatabase);
                menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseStandardView);
                menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseEnhancedView);

            // Only the Standard View goes through this object and functionManager. The Enhanced
            // View is handed to the shared handler and has no functionManager entry.
            menuItemBridgeForwardingDatabaseStandardView.addActionListener(this);
            menuItemBridgeForwardingDatabaseEnhancedView.addActionListener(fdbActionHandlerStack);

            functionManager.put(menuItemBridgeForwardingDatabaseStandardView, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpFdbTable"}});
        } else {
            // Without FDB support a plain item replaces the submenu
            JMenuItem menuItemBridgeForwardingDatabase = new JMenuItem();
            setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
            menuBridge.add(menuItemBridgeForwardingDatabase);
            menuItemBridgeForwardingDatabase.addActionListener(this);
            functionManager.put(menuItemBridgeForwardingDatabase, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpFdbTable"}});
        }

        setMenuLabel(menuItemBridgeDiscardAgingTime, "Aging Time Info");
        setMenuLabel(menuItemBridgeSpanningTree, "Spanning Tree Info");
            setMenuLabel(menuItemBridgeSpanningTreeStp, "STP");
                setMenuLabel(menuItemBridgeStpStandard, "Standard");
                setMenuLabel(menuItemBridgeStpAdditional, "Additional Info");
            setMenuLabel(menuItemBridgeMstp, "MSTP");
                setMenuLabel(menuItemBridgeMstpBasicInfo, "Basic Info");
                setMenuLabel(menuItemBridgeMstpInstanceInfo, "Instance Info");
        // Stack ID 0 gets a single Statistics item, and 1 or more gets a Statistics submenu with a
        // per-unit item. A negative ID sets up neither.
        if(getStackID() == 0){
            setMenuLabel(menuItemBridgeStatisticsAlone, "Statistics");
        }else if(getStackID() >= 1){
            setMenuLabel(menuItemBridgeStatistics, "Statistics");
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

        // This must use the same three-way split on getStackID() as the labels above, so the item
        // that is labelled is the one that gets added.
        if(getStackID() == 0){
            menuBridge.add(menuItemBridgeStatisticsAlone);
        }else if(getStackID() >= 1){
            menuBridge.add(menuItemBridgeStatistics);
                menuItemBridgeStatistics.add(menuItemBridgeStatisticsUnit);
        }

        // The separators split the menu into three groups: the views and protocol info, the basic
        // bridge and port info, and 802.1p.
        menuBridge.addSeparator();

        menuBridge.add(menuItemBridgeBasicBridge);
        menuBridge.add(menuItemBridgeBridgePort);

        menuBridge.addSeparator();

        menuBridge.add(menuItemBridge8021p);
            menuItemBridge8021p.add(menuItemBridge8021pDeviceCap);
            menuItemBridge8021p.add(menuItemBridge8021pPortGroup);
            menuItemBridge8021p.add(menuItemBridge8021pTrafficClass);
            // Separates the priority and traffic class items from the MAC-based items inside the
            // 802.1p submenu.
            menuItemBridge8021p.addSeparator();
            menuItemBridge8021p.add(menuItemBridge8021pMacTable);
            menuItemBridge8021p.add(menuItemBridge8021pMacBasePriority);

        // 実行
        menuItemBridgeDiscardAgingTime.addActionListener(this);
        // Each item given this object as a listener also gets a functionManager entry further
        // down. Keep the two lists in step when adding or removing an item.
        menuItemBridgeStpStandard.addActionListener(this);
        menuItemBridgeStpAdditional.addActionListener(this);
        menuItemBridgeMstpBasicInfo.addActionListener(this);
        menuItemBridgeMstpInstanceInfo.addActionListener(this);
        // Same stack ID split again. Only the Statistics item that was added to the menu gets a
        // listener.
        if(getStackID() == 0){
            menuItemBridgeStatisticsAlone.addActionListener(this);
        }else if(getStackID() >= 1){
            menuItemBridgeStatisticsUnit.addActionListener(this);
        }
        menuItemBridgeBasicBridge.addActionListener(this);
        menuItemBridgeBridgePort.addActionListener(this);
        menuItemBridge8021pDeviceCap.addActionListener(this);
        menuItemBridge8021pPortGroup.addActionListener(this);
        menuItemBridge8021pTrafficClass.addActionListener(this);
        menuItemBridge8021pMacTable.addActionListener(this);
        menuItemBridge8021pMacBasePriority.addActionListener(this);

        // 実行Handling

        functionManager.put(menuItemBridgeDiscardAgingTime, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpAgingTime.0", "rldot1dTpAgingTime.0"}});
        // Names ending in ".0" are scalar instances read once. Names without a suffix, such as the
        // Entry tables, are tables.
        functionManager.put(menuItemBridgeStpStandard, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dStpProtocolSpecification.0", "dot1dStpPriority.0", "dot1dStpTimeSinceTopologyChange.0", "dot1dStpTopChanges.0", "dot1dStpDesignatedRoot.0", "dot1dStpRootCost.0", "dot1dStpRootPort.0", "dot1dStpMaxAge.0", "dot1dStpHelloTime.0", "dot1dStpHoldTime.0", "dot1dStpForwardDelay.0", "dot1dStpBridgeMaxAge.0", "dot1dStpBridgeHelloTime.0", "dot1dStpBridgeForwardDelay.0", "dot1dStpVersion.0", "dot1dStpPathCostDefault.0"}});
        functionManager.put(menuItemBridgeStpAdditional, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rldot1dStpMibVersion.0", "rldot1dStpEnable.0", "rldot1dStpMonitorTime.0", "rldot1dStpBpduCount.0", "rldot1dStpLastChanged.0", "rldot1dStpPortsEnable.0", "rldot1dStpTaggedFlooding.0", "rldot1dStpPortBelongToVlanDefault.0", "rldot1dStpEnableByDefault.0", "rldot1dStpSupportedType.0", "rldot1dStpEdgeportSupportInStp.0", "rldot1dStpFilterBpdu.0", "rldot1dStpFloodBpduMethod.0"}});
        functionManager.put(menuItemBridgeMstpBasicInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rldot1sMstpMaxHopes.0", "rldot1sMstpConfigurationName.0", "rldot1sMstpRevisionLevel.0", "rldot1sMstpDesignatedMaxHopes.0", "rldot1sMstpRegionalRoot.0", "rldot1sMstpRegionalRootCost.0", "rldot1sMstpPendingConfigurationName.0", "rldot1sMstpPendingRevisionLevel.0", "rldot1sMstpPendingAction.0", "rldot1sMstpRemainingHops.0"}});
        functionManager.put(menuItemBridgeMstpInstanceInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rldot1sMstpInstanceEntry"}});
        // Single-unit devices use the one SnmpPort; stacked devices pick the module for the
        // current group.
        if(getStackID() == 0){
            functionManager.put(menuItemBridgeStatisticsAlone, new Object[]{snmpPort, "run", port, "dot1dTpPortEntry"});
        }else if(getStackID() >= 1){
            // For group index 2 this uses snmpPortModules[1]. The array must hold at least
            // getGroupIndex() elements when the stack ID is 1 or more.
            functionManager.put(menuItemBridgeMstpVLANInfoUnit, new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port, "rldot1sMstpVlanEntry"});
            functionManager.put(menuItemBridgeStatisticsUnit, new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port, "dot1dTpPortEntry"});
        }
        functionManager.put(menuItemBridgeBasicBridge, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dBase.0"}});
        // The first name is the bridge port table. The names after it are column names with no
        // ".0" suffix.
        functionManager.put(menuItemBridgeBridgePort, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dBasePortEntry", 
                                                                                                               "dot1dPortDefaultUserPriority", 
                                                                                                               "dot1dPortNumTrafficClasses", 
                                                                                                               "dot1dPortGarpJoinTime", 
                                                                                                               "dot1dPortGarpLeaveTime", 
                                                                                                               "dot1dPortGarpLeaveAllTime"}});
        functionManager.put(menuItemBridge8021pDeviceCap, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dDeviceCapabilities.0", "rldot1dDeviceCapabilities.0"}});
        functionManager.put(menuItemBridge8021pPortGroup, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rldot1dPriorityPortGroupEntry"}});
        functionManager.put(menuItemBridge8021pTrafficClass, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTrafficClassEntry"}});
        functionManager.put(menuItemBridge8021pMacTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlBrgMacSwitch"}});
        functionManager.put(menuItemBridge8021pMacBasePriority, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMacBasePrio"}});
    }
    
    /**
     * Builds the IGMP menu. It uses the same pattern as the Bridge menu but has no stack ID or FDB
     * branches.
     */
    protected void initIGMPMenu(){
        setMenuLabel(menuIGMP, "IGMP");
        setMenuLabel(menuItemIgmpMulticast, "MAC Multicast Info");
        setMenuLabel(menuItemIgmpIgmpInfo, "IGMP Config");

        menuIGMP.add(menuItemIgmpMulticast);
        menuIGMP.add(menuItemIgmpIgmpInfo);
        
        menuItemIgmpMulticast.addActionListener(this);
        menuItemIgmpIgmpInfo.addActionListener(this);

        functionManager.put(menuItemIgmpMulticast, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMacMulticastEnable.0"}});
        // Every name here except the last carries a ".0" suffix.
        functionManager.put(menuItemIgmpIgmpInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlIgmpSnoopMibVersion.0",
                                                                                                          "rlIgmpSnoopEnable.0",
                                                                                                          "rlIgmpSnoopHostAgingTime.0",
                                                                                                          "rlIgmpSnoopRouterAgingTime.0",
                                                                                                          "rlIgmpSnoopIGMP224ReportsHandle"}});
    }
}
