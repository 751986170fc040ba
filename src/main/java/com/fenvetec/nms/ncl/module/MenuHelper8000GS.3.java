package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.FdbActionHandlerStack;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;

/**
 * Builds the Bridge and IGMP menus. Each item is registered with this helper (or a dedicated
 * handler) as its listener, and functionManager maps the item to an Object[] of target, method
 * name and arguments.
 */
public class MenuHelper8000GS extends MenuHelperBase {
    /**
     * Static, so it is shared by every instance. This handler, not this helper, receives clicks on
     * the Enhanced View item.
     */
    private static FdbActionHandlerStack fdbActionHandlerStack;
    /**
     * Static and shared. When true, Forwarding Database is a submenu with two views; when false,
     * it is a single item.
     */
    private static boolean fdbIsSupported;
	
	//Bridge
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

	//IGMP
	JMenu menuIGMP = new JMenu();
		JMenuItem menuItemIgmpMulticast = new JMenuItem();
		JMenuItem menuItemIgmpIgmpInfo = new JMenuItem();
	
	//Modules
	private transient SnmpPort[] snmpPortModules	= null;
	private transient SnmpPort   snmpPort			= null;
	/**
	 * Labels, nests, wires and maps every Bridge item. Labels must be set before items are added
	 * so each entry shows its text.
	 */
	protected void initBridgeMenu() {
        // Passed unchanged as the port argument of each SnmpPort entry in functionManager below.
        Integer port = new Integer(-1);
      

		setMenuLabel(menuBridge, "Bridge");
	    if (fdbIsSupported) {
	        setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");	        
	        setMenuLabel(menuItemBridgeForwardingDatabaseStandardView, "Standard View");
	        setMenuLabel(menuItemBridgeForwardingDatabaseEnhancedView, "Enhanced View");
            menuBridge.add( menuItemBridgeForwardingDatabase );            
            menuItemBridgeForwardingDatabase.add( menuItemBridgeForwardingDatabaseStandardView);


	        menuItemBridgeForwardingDatabase.add( menuItemBridgeForwardingDatabaseEnhancedView );
            menuItemBridgeForwardingDatabaseStandardView.addActionListener(this);
	        // Enhanced View goes to the stack handler, so only Standard View gets a
	        // functionManager entry.
	        menuItemBridgeForwardingDatabaseEnhancedView.addActionListener(fdbActionHandlerStack);
	        functionManager.put(
	                menuItemBridgeForwardingDatabaseStandardView, new Object[] {
	                        "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
	                                "dot1dTpFdbTable"
	                        } });
	    }
	    else {
	        // This local item hides the JMenu field only inside this block. After the if/else, the
	        // name refers to the field again.
	        JMenuItem menuItemBridgeForwardingDatabase = new JMenuItem();

	        setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
	        menuBridge.add(menuItemBridgeForwardingDatabase);
	        menuItemBridgeForwardingDatabase.addActionListener(this);
	        functionManager.put(
	                menuItemBridgeForwardingDatabase, new Object[] {
	                        "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
	                                "dot1dTpFdbTable"
	                        } });
	    }
		setMenuLabel(menuItemBridgeDiscardAgingTime, "Aging Time Info");
		setMenuLabel(menuItemBridgeSpanningTree, "Spanning Tree Info");
			setMenuLabel(menuItemBridgeSpanningTreeStp, "STP");
				setMenuLabel(menuItemBridgeStpStandard ,   "Standard");
				setMenuLabel(menuItemBridgeStpAdditional,  "Additional Info");
			setMenuLabel(menuItemBridgeMstp, "MSTP");
				setMenuLabel(menuItemBridgeMstpBasicInfo,    "Basic Info");
				setMenuLabel(menuItemBridgeMstpInstanceInfo, "Instance Info");
		// Stack ID 0 gives a single Statistics item. An ID of 1 or more gives a Statistics submenu
		// with one unit item. A negative ID gets neither, and the same test recurs when adding,
		// wiring and mapping, so all four places must change together.
		if (getStackID() == 0)
			setMenuLabel(menuItemBridgeStatisticsAlone, "Statistics");
		else if (getStackID() >= 1) {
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
			
		// This runs in both branches of the fdbIsSupported test. A Swing component re-added to a
		// container is first removed from its old parent, so it still appears once in the menu.
		menuBridge.add( menuItemBridgeForwardingDatabase );
		menuItemBridgeForwardingDatabase.add( menuItemBridgeForwardingDatabaseStandardView);
		menuItemBridgeForwardingDatabase.add( menuItemBridgeForwardingDatabaseEnhancedView );
		menuBridge.add( menuItemBridgeDiscardAgingTime );
		menuBridge.add( menuItemBridgeDiscardAgingTime );
		menuBridge.add( menuItemBridgeSpanningTree );
		menuItemBridgeSpanningTree.add( menuItemBridgeSpanningTreeStp );
			menuItemBridgeSpanningTreeStp.add(menuItemBridgeStpStandard);
			menuItemBridgeSpanningTreeStp.add(menuItemBridgeStpAdditional);
		menuItemBridgeSpanningTree.add( menuItemBridgeMstp );
			menuItemBridgeMstp.add(menuItemBridgeMstpBasicInfo);
			menuItemBridgeMstp.add(menuItemBridgeMstpInstanceInfo);

		if (getStackID() == 0)
			menuBridge.add( menuItemBridgeStatisticsAlone );
		else if (getStackID() >= 1) {
			menuBridge.add( menuItemBridgeStatistics );
				menuItemBridgeStatistics.add( menuItemBridgeStatisticsUnit );
		}
		// Separators split the menu into three groups: forwarding and spanning tree, basic and
		// port info, then 802.1p.
		menuBridge.addSeparator();
		menuBridge.add( menuItemBridgeBasicBridge );
		menuBridge.add( menuItemBridgeBridgePort );
		menuBridge.addSeparator();
		menuBridge.add( menuItemBridge8021p );
		menuItemBridge8021p.add( menuItemBridge8021pDeviceCap );
			menuItemBridge8021p.add( menuItemBridge8021pPortGroup );
			menuItemBridge8021p.add( menuItemBridge8021pTrafficClass );
			menuItemBridge8021p.addSeparator();
			menuItemBridge8021p.add( menuItemBridge8021pMacTable );
			menuItemBridge8021p.add( menuItemBridge8021pMacBasePriority );
			
		// Items routed here are dispatched through their functionManager entry. Submenus get no
		// listener because they only open.
		menuItemBridgeDiscardAgingTime.addActionListener(this);
		menuItemBridgeStpStandard.addActionListener(this);
		menuItemBridgeStpAdditional.addActionListener(this);
		menuItemBridgeMstpBasicInfo.addActionListener(this);
		menuItemBridgeMstpInstanceInfo.addActionListener(this);
		if (getStackID() == 0)
			menuItemBridgeStatisticsAlone.addActionListener(this);
		else if (getStackID() >= 1)
			menuItemBridgeStatisticsUnit.addActionListener(this);
		menuItemBridgeBasicBridge.addActionListener(this);
		menuItemBridgeBridgePort.addActionListener(this);
		menuItemBridge8021pDeviceCap.addActionListener(this);
		menuItemBridge8021pPortGroup.addActionListener(this);
		menuItemBridge8021pTrafficClass.addActionListener(this);
		menuItemBridge8021pMacTable.addActionListener(this);
		menuItemBridge8021pMacBasePriority.addActionListener(this);


		// TabDialog entries list MIB object names. A ".0" suffix names the single instance of a
		// scalar, and "Entry" names a table row.
		functionManager.put(
				menuItemBridgeDiscardAgingTime, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"dot1dTpAgingTime.0",
						"rldot1dTpAgingTime.0"
		}});

		functionManager.put(
				menuItemBridgeStpStandard, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"dot1dStpProtocolSpecification.0",
						"dot1dStpPriority.0",
						"dot1dStpTimeSinceTopologyChange.0",
						"dot1dStpTopChanges.0",
						"dot1dStpDesignatedRoot.0",
						"dot1dStpRootCost.0",
						"dot1dStpRootPort.0" ,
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

		functionManager.put(
				menuItemBridgeStpAdditional, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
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
                        "rldot1dStpFloodBpduMethod.0"
		}});

		functionManager.put(
				menuItemBridgeMstpBasicInfo, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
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

		functionManager.put(
				menuItemBridgeMstpInstanceInfo, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"rldot1sMstpInstanceEntry"
		}});

		if (getStackID() == 0){
			// Unlike the TabDialog entries, this holds the SnmpPort instance itself, followed by
			// the port and the table entry name.
			functionManager.put(
					menuItemBridgeStatisticsAlone, new Object[] {
						snmpPort, "run", port, "dot1dTpPortEntry"
				});
		} else if (getStackID() >= 1){
			// getGroupIndex() is used 1-based, so group 1 reads element 0. It must lie between 1
			// and snmpPortModules.length, or the lookup throws before the entry is stored.
			functionManager.put(
				menuItemBridgeMstpVLANInfoUnit, new Object[] {
				 snmpPortModules[getGroupIndex() - 1], "run",
					port, "rldot1sMstpVlanEntry"
			});
			functionManager.put(
				menuItemBridgeStatisticsUnit, new Object[] {
				 snmpPortModules[getGroupIndex() - 1], "run",
					port, "dot1dTpPortEntry"
			});
		}

		functionManager.put(
				menuItemBridgeBasicBridge, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"dot1dBase.0"
		}});

		functionManager.put(
				menuItemBridgeBridgePort, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"dot1dBasePortEntry",
						"dot1dPortDefaultUserPriority",
						"dot1dPortNumTrafficClasses",
						"dot1dPortGarpJoinTime",
						"dot1dPortGarpLeaveTime",
						"dot1dPortGarpLeaveAllTime"
		}});

		functionManager.put(
				menuItemBridge8021pDeviceCap, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"dot1dDeviceCapabilities.0",
						"rldot1dDeviceCapabilities.0"
		}});
		functionManager.put(
				menuItemBridge8021pPortGroup, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"rldot1dPriorityPortGroupEntry"
		}});
		functionManager.put(
				menuItemBridge8021pTrafficClass, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"dot1dTrafficClassEntry"
		}});
		functionManager.put(
				menuItemBridge8021pMacTable, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"rlBrgMacSwitch"
		}});
		functionManager.put(
				menuItemBridge8021pMacBasePriority, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"rlMacBasePrio"
		}});


	}

	/**
	 * Same pattern for IGMP: two items, both routed to this helper and opened through TabDialog.
	 */
	protected void initIGMPMenu() {
		setMenuLabel(menuIGMP, "IGMP");
		setMenuLabel(menuItemIgmpMulticast, "MAC Multicast Info");
		setMenuLabel(menuItemIgmpIgmpInfo, "IGMP Config");

		menuIGMP.add( menuItemIgmpMulticast );
		menuIGMP.add( menuItemIgmpIgmpInfo );

		menuItemIgmpMulticast.addActionListener(this);
		menuItemIgmpIgmpInfo.addActionListener(this);

		functionManager.put(
				menuItemIgmpMulticast, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"rlMacMulticastEnable.0"
		}});

		functionManager.put(
				menuItemIgmpIgmpInfo, new Object[] {
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
						"rlIgmpSnoopMibVersion.0",
						"rlIgmpSnoopEnable.0",
						"rlIgmpSnoopHostAgingTime.0",
						"rlIgmpSnoopRouterAgingTime.0",
						"rlIgmpSnoopIGMP224ReportsHandle"
		}});
	}
}
