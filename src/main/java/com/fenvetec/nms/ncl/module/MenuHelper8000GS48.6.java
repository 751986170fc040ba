package com.fenvetec.nms.ncl.module;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;

/*
 * Builds the submenu tree for the agent, bridge, security and port menus by
 * attaching unit menu items to the matching nested submenus.
 */
public class MenuHelper8000GS48 extends MenuHelperBase {

	/* Agent */
	JMenu menuAgent = new JMenu();
	// Agent Information
	JMenu menuItemAgentDeviceInfo = new JMenu();
	// Agent  Physical Description
	JMenu menuItemAgentDeviceInfoPhyDescription = new JMenu();
	//  Agent  Device Port Attributes 
	JMenu menuItemAgentDevicePortAttri = new JMenu();
	/**
	 * Each unit item is a single component, so adding it under a second submenu moves it there
	 * rather than copying it.
	 */
	JMenuItem menuItemAgentDevicePortAttriUnit = new JMenuItem();

	/* Routing */
	JMenu menuRouting = new JMenu();

	/*Bridge*/
	JMenu menuBridge = new JMenu();
	//Spanning Tree
	JMenu menuItemBridgeSpanningTree = new JMenu();
	//  MSTP 
	JMenu menuItemBridgeMstp = new JMenu();
	// MSTP  VLAN Info
	JMenu menuItemBridgeMstpVLANInfo = new JMenu();
	JMenuItem menuItemBridgeMstpVLANInfoUnit = new JMenuItem();
	/* statistic */
	JMenu menuItemBridgeStatistics = new JMenu();
	JMenuItem menuItemBridgeStatisticsUnit = new JMenuItem();

	/* IGMP */
	JMenu menuIGMP = new JMenu();

	/*Security*/
	JMenu menuSecurity = new JMenu();

	//Port Based
	JMenu menuItemSecPortBased = new JMenu();

	/*RMON*/
	JMenu menuRMON = new JMenu();

	/*Port*/
	JMenu menuPort = new JMenu();
	// Port  Utilization
	JMenu menuItemPortUtilization = new JMenu();
	JMenuItem menuItemPortUtilizationUnit = new JMenuItem();

	//  Port  Interface
	JMenu menuItemPortInterface = new JMenu();
	// Port  Interface  Standard
	JMenu menuItemPortInterfaceStandard = new JMenu();
	JMenuItem menuItemPortInterfaceStandardUnit = new JMenuItem();
	// Port  Interface  Testing
	JMenu menuItemPortInterfaceTestInt = new JMenu();
	JMenuItem menuItemPortInterfaceTestIntUnit = new JMenuItem();

	//  Port  Error
	JMenu menuItemPortError = new JMenu();
	// Port  Error  Standard
	JMenu menuItemPortErrorStatsStandard = new JMenu();
	JMenuItem menuItemPortErrorStatsStandardUnit = new JMenuItem();

	//  Port  Detailed Port Configuration
	JMenu menuItemPortDetailPortConfig = new JMenu();
	JMenuItem menuItemPortDetaiPortConfiglUnit = new JMenuItem();

	//  Port  Spanning Tree
	JMenu menuItemPortSpanningTree = new JMenu();
	// Port  Spanning Tree STP
	JMenu menuItemPortSpanningTreeSTP = new JMenu();
	// Port  Spanning Tree STP Standard
	JMenu menuItemPortSpanningTreeSTPStandard = new JMenu();
	JMenuItem menuItemPortSpanningTreeSTPStandardUnit = new JMenuItem();
	// Port  Spanning Tree STP Addtional
	JMenu menuItemPortSpanningTreeSTPAdditional = new JMenu();
	JMenuItem menuItemPortSpanningTreeSTPAdditionalUnit = new JMenuItem();
	// Port  Spanning Tree MSTP
	JMenu menuItemPortSpanningTreeMSTP = new JMenu();
	// Port  Spanning Tree MSTP  MSTI
	JMenu menuItemPortSpanningTreeMSTPMsti = new JMenu();
	JMenuItem menuItemPortSpanningTreeMSTPMstiUnit = new JMenuItem();
	// Port  Spanning Tree MSTP  CIST
	JMenu menuItemPortSpanningTreeMSTPCist = new JMenu();
	JMenuItem menuItemPortSpanningTreeMSTPCistUnit = new JMenuItem();

	//  Port  Enable
	JMenu menuItemPortEnable = new JMenu();
	JMenuItem menuItemPortEnableUnit = new JMenuItem();

	//  Port  Disable
	JMenu menuItemPortDisable = new JMenu();
	JMenuItem menuItemPortDisableUnit = new JMenuItem();

	// Port  MAC Control
	JMenu menuItemPortMacControl = new JMenu();
	//Port  MAC Control sublayer 
	JMenu menuItemPortMacControlSublayer = new JMenu();
	JMenuItem menuItemPortMacControlSublayerUnit = new JMenuItem();
	//Port  MAC Control Pause 
	JMenu menuItemPortMacControlPause = new JMenu();
	JMenuItem menuItemPortMacControlPauseUnit = new JMenuItem();

	//Port  Trunking
	JMenu menuItemPortTrunking = new JMenu();
	//Port  Trunking Aggregation Port Info
	JMenu menuItemPortTrunkingAggrePortInfo = new JMenu();
	JMenuItem menuItemPortTrunkingAggrePortInfoUnit = new JMenuItem();

	//Port  Storm Control
	JMenu menuItemPortStormControl = new JMenu();
	//Port  Storm Control Protection
	JMenu menuItemPortStormControlProtection = new JMenu();
	JMenuItem menuItemPortStormControlProtectionUnit = new JMenuItem();
	//Port  Storm Control Group 
	JMenu menuItemPortStormControlGroup = new JMenu();
	JMenuItem menuItemPortStormControlGroupUnit = new JMenuItem();

	/**
	 * Returns a fresh array on each call, in the fixed order Agent, Routing, Bridge, IGMP,
	 * Security, RMON, Port. Routing, IGMP and RMON get no units from appendSubMenu.
	 */
	public synchronized JMenu[] getSubMenu(){
		return new JMenu[]{
			menuAgent,
			menuRouting,
			menuBridge,
			menuIGMP,
			menuSecurity,
			menuRMON,
			menuPort,
	};
}


	/**
	 * Each helper first compares the passed menu's text with its own top-level menu, so a call
	 * normally changes only one branch. Calling it again on the same tree adds no duplicates:
	 * re-adding a unit to its current parent moves it to the end.
	 */
	public void appendSubMenu(JMenu menu) {
		// Append units to the Agent menu
		apappendAgentPortSubMenu(menu);
		// Append units to the Bridge menu
		appendBridgeSubMenu(menu);
		// Append units to the Security menu
		appendSecuritySubMenu(menu);
		// Append units to the Port menu
		appendPortSubMenu(menu);
	}
	private void apappendAgentPortSubMenu(JMenu menu) {
		String menustring = menu.getText();
		// A menu whose text is null throws NullPointerException here, because equals is called on
		// the passed menu's text.
		if(menustring.equals(menuAgent.getText())){
			// getMenuComponents with the instanceof check skips separators and plain items, so
			// only nested submenus are searched.
			Component[] items = menu.getMenuComponents();
			for(int i=0;i<items.length;i++){
				if(items[i] instanceof JMenu){
					JMenu item = (JMenu)items[i];
					String menuItemstring = item.getText();
					if(menuItemstring.equals(menuItemAgentDeviceInfo.getText())){						
						// Matching is by display text alone, so the Agent Information submenu must
						// carry the same text as menuItemAgentDeviceInfo.
						appendAgentPort((JMenu)item);
					}
				}
			}
		}
	}


	private void appendAgentPort(JMenu menu) {
		String menuitemstring = menu.getText();
		// Repeats the caller's text check, so this method acts only when handed the Agent
		// Information submenu.
		if(menuitemstring.equals(menuItemAgentDeviceInfo.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				// getItem returns null for a separator, so submenus scanned this way must hold
				// none, or getText throws NullPointerException.
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemAgentDeviceInfoPhyDescription.getText())){
					// The matched entry must be a JMenu; a plain JMenuItem with that text throws
					// ClassCastException.
					appendAgentDevicePortAttri((JMenu) anitem);
				}
			}
		}
	}
	private void appendAgentDevicePortAttri(JMenu menu) {
		for(int i=0;i<menu.getItemCount();i++){
			JMenuItem anitem = menu.getItem(i);
			if(anitem.getText().equals(menuItemAgentDevicePortAttri.getText())){
				// The unit goes under every entry whose text matches, but a Swing component has
				// only one parent, so with several matches it stays under the last one.
				anitem.add(menuItemAgentDevicePortAttriUnit);
			}
		}

	}


	/**
	 * Uses the same text matching as the Agent branch. Direct leaves such as Utilization, Enable
	 * and Disable get their unit at once, while grouped entries go to a helper that searches one
	 * level deeper.
	 */
	private void appendPortSubMenu(JMenu menu) {
		String menustring = menu.getText();
		if(menustring.equals(menuPort.getText())){
			Component[] items = menu.getMenuComponents();
			for(int i=0;i<items.length;i++){
				if(items[i] instanceof JMenu){
					JMenu item = (JMenu)items[i];
					String menuItemstring = item.getText();
					//<Port Utilization>
					if(menuItemstring.equals(menuItemPortUtilization.getText())){
						item.add(menuItemPortUtilizationUnit);
					}
					//<Port Interface>
					else if(menuItemstring.equals(menuItemPortInterface.getText())){
						appendPortInterface((JMenu)item);
					}
					//<Port Error>
					else if(menuItemstring.equals(menuItemPortErrorStatsStandard.getText())){
						item.add(menuItemPortErrorStatsStandardUnit);
					}
					//<Detailed Port Configuration>
					else if(menuItemstring.equals(menuItemPortDetailPortConfig.getText())){
						item.add(menuItemPortDetaiPortConfiglUnit);
					}
					//<Port Spanning Tree>
					else if(menuItemstring.equals(menuItemPortSpanningTree.getText())){
						// Both the STP and MSTP children of Port Spanning Tree are handled inside
						// appendPortSpanningTree.
						appendPortSpanningTree((JMenu)item);
					}
					//<Port Spanning Tree MSTP>
					else if(menuItemstring.equals(menuItemPortSpanningTree.getText())){
						appendPortSpanningTreeMSTP((JMenu)item);
					}

					//<Port MAC Control>
					else if(menuItemstring.equals(menuItemPortMacControl.getText())){
						appendPortMacControl((JMenu)item);
					}
					//<Port Trunking>
					else if(menuItemstring.equals(menuItemPortTrunking.getText())){
						appendPortTrunking((JMenu)item);
					}
					//<Port Storm Control>
					else if(menuItemstring.equals(menuItemPortStormControl.getText())){
						appendPortStormControl((JMenu)item);
					}
					//<Port Enable>
					else if(menuItemstring.equals(menuItemPortEnable.getText())){
						item.add(menuItemPortEnableUnit);
					}
					//<Port Disable>
					else if(menuItemstring.equals(menuItemPortDisable.getText())){
						item.add(menuItemPortDisableUnit);
					}
				}
			}
		}
	}
	/**
	 * Adds the Standard and Testing units under the matching children of Port Interface.
	 */
	private void appendPortInterface(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemPortInterface.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemPortInterfaceStandard.getText())){
					((JMenu)anitem).add(menuItemPortInterfaceStandardUnit);
				}
				else if(menuitemTitleString.equals(menuItemPortInterfaceTestInt.getText())){
					((JMenu)anitem).add(menuItemPortInterfaceTestIntUnit);
				}
			}
		}

	}
	private void appendPortError(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemPortError.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemPortErrorStatsStandard.getText())){
					((JMenu)anitem).add(menuItemPortErrorStatsStandardUnit);
				}
			}
		}

	}
	/**
	 * Sends the STP child to appendPortSTPStandardAddtional and the MSTP child to
	 * appendPortSpanningTreeMSTP, so units land two levels below this submenu.
	 */
	private void appendPortSpanningTree(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemPortSpanningTree.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemPortSpanningTreeSTP.getText())){
					appendPortSTPStandardAddtional((JMenu)anitem);
				}
				else if(menuitemTitleString.equals(menuItemPortSpanningTreeMSTP.getText())){
					appendPortSpanningTreeMSTP((JMenu)anitem);
				}
			}
		}
	}
	/**
	 * No text check on the passed menu, so callers must pass the STP submenu. The item count is
	 * reread on each pass, but adding to a child leaves this menu's count unchanged.
	 */
	private void appendPortSTPStandardAddtional(JMenu menu) {
		for(int i=0;i<menu.getItemCount();i++){
			JMenuItem anitem = menu.getItem(i);
			if(anitem.getText().equals(menuItemPortSpanningTreeSTPStandard.getText())){
				anitem.add(menuItemPortSpanningTreeSTPStandardUnit);
			}
			else if(anitem.getText().equals(menuItemPortSpanningTreeSTPAdditional.getText())){
				anitem.add(menuItemPortSpanningTreeSTPAdditionalUnit);
			}
		}
	}

	/**
	 * Like appendPortSTPStandardAddtional, this relies on the caller to pass the MSTP submenu, and
	 * adds the MSTI and CIST units under their matching children.
	 */
	private void appendPortSpanningTreeMSTP(JMenu menu) {
		for(int i=0;i<menu.getItemCount();i++){
			JMenuItem anitem = menu.getItem(i);
			if(anitem.getText().equals(menuItemPortSpanningTreeMSTPMsti.getText())){
				anitem.add(menuItemPortSpanningTreeMSTPMstiUnit);
			}
			else if(anitem.getText().equals(menuItemPortSpanningTreeMSTPCist.getText())){
				anitem.add(menuItemPortSpanningTreeMSTPCistUnit);
			}
		}
	}

	private void appendPortMacControl(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemPortMacControl.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemPortMacControlSublayer.getText())){
					((JMenu)anitem).add(menuItemPortMacControlSublayerUnit);
				}
				else if(menuitemTitleString.equals(menuItemPortMacControlPause.getText())){
					((JMenu)anitem).add(menuItemPortMacControlPauseUnit);
				}
			}
		}
	}
	private void appendPortTrunking(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemPortTrunking.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemPortTrunkingAggrePortInfo.getText())){
					((JMenu)anitem).add(menuItemPortTrunkingAggrePortInfoUnit);
				}
			}
		}
	}
	/**
	 * Adds the Protection and Group units, and leaves a storm-control child that matches neither
	 * untouched.
	 */
	private void appendPortStormControl(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemPortStormControl.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemPortStormControlProtection.getText())){
					((JMenu)anitem).add(menuItemPortStormControlProtectionUnit);
				}
				else if(menuitemTitleString.equals(menuItemPortStormControlGroup.getText())){
					((JMenu)anitem).add(menuItemPortStormControlGroupUnit);
				}
			}
		}
	}
	/**
	 * In the Bridge branch, Spanning Tree is searched for its MSTP child, while Statistics gets
	 * its unit directly.
	 */
	private void appendBridgeSubMenu(JMenu menu) {
		String menustring = menu.getText();
		if(menustring.equals(menuBridge.getText())){
			Component[] items = menu.getMenuComponents();
			for(int i=0;i<items.length;i++){
				if(items[i] instanceof JMenu){
					JMenu item = (JMenu)items[i];
					String menuItemstring = item.getText();
					if(menuItemstring.equals(menuItemBridgeSpanningTree.getText())){
						appendBridgeMSTP((JMenu)item);
					}
					else if(menuItemstring.equals(menuItemBridgeStatistics.getText())){
						item.add(menuItemBridgeStatisticsUnit);
					}
				}
			}
		}
	}

	private void appendBridgeMSTP(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemBridgeSpanningTree.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemBridgeMstp.getText())){
					appendBridgeMstpVlan((JMenu)anitem);
				}
			}
		}

	}
	/**
	 * Places the VLAN Info unit at the bottom of the path Bridge, Spanning Tree, MSTP, VLAN Info.
	 */
	private void appendBridgeMstpVlan(JMenu menu) {
		for(int i=0;i<menu.getItemCount();i++){
			JMenuItem anitem = menu.getItem(i);
			if(anitem.getText().equals(menuItemBridgeMstpVLANInfo.getText())){
				anitem.add(menuItemBridgeMstpVLANInfoUnit);
			}
		}
	}

	/**
	 * In the Security branch, only the Port Based submenu is searched, and it is passed to
	 * appendSecurityPortBased.
	 */
	private void appendSecuritySubMenu(JMenu menu) {
		String menustring = menu.getText();
		if(menustring.equals(menuSecurity.getText())){
			Component[] items = menu.getMenuComponents();
			for(int i=0;i<items.length;i++){
				if(items[i] instanceof JMenu){
					JMenu item = (JMenu)items[i];
					String menuItemstring = item.getText();
					if(menuItemstring.equals(menuItemSecPortBased.getText())){
						appendSecurityPortBased((JMenu) item);
					}
				}
			}
		}
	}

	}
