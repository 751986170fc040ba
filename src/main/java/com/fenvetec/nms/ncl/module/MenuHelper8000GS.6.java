package com.fenvetec.nms.ncl.module;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;

/**
 * Holds the menu fields and the methods that attach unit items to the agent,
 * bridge, security and port submenus.
 */
public class MenuHelper8000GS extends MenuHelperBase {

	JMenu menuAgent = new JMenu();
	JMenu menuItemAgentDeviceInfo = new JMenu();
	JMenu menuItemAgentDeviceInfoPhyDescription = new JMenu();
	JMenu menuItemAgentDevicePortAttri = new JMenu();
	JMenuItem menuItemAgentDevicePortAttriUnit = new JMenuItem();

	JMenu menuRouting = new JMenu();
	
	JMenu menuBridge = new JMenu(); 
	JMenu menuItemBridgeSpanningTree = new JMenu();
	JMenu menuItemBridgeMstp = new JMenu();
	JMenu menuItemBridgeMstpVLANInfo = new JMenu();
	JMenuItem menuItemBridgeMstpVLANInfoUnit = new JMenuItem();
	JMenu menuItemBridgeStatistics = new JMenu();
	JMenuItem menuItemBridgeStatisticsUnit = new JMenuItem();
	
	JMenu menuIGMP = new JMenu();
	
	JMenu menuSecurity = new JMenu();
	JMenu menuItemSecPortBased = new JMenu();
	
	JMenu menuRMON = new JMenu();
	
	JMenu menuPort = new JMenu();
	JMenu menuItemPortUtilization = new JMenu();
	JMenuItem menuItemPortUtilizationUnit = new JMenuItem();
	JMenu menuItemPortInterface = new JMenu();
	JMenu menuItemPortInterfaceStandard = new JMenu();
	JMenuItem menuItemPortInterfaceStandardUnit = new JMenuItem();
	JMenu menuItemPortInterfaceTestInt = new JMenu();
	JMenuItem menuItemPortInterfaceTestIntUnit = new JMenuItem();
	JMenu menuItemPortError = new JMenu();
	JMenu menuItemPortErrorStatsStandard = new JMenu();
	JMenuItem menuItemPortErrorStatsStandardUnit = new JMenuItem();
	JMenu menuItemPortDetailPortConfig = new JMenu();
	JMenuItem menuItemPortDetaiPortConfiglUnit = new JMenuItem();
	JMenu menuItemPortSpanningTree = new JMenu();
	JMenu menuItemPortSpanningTreeSTP = new JMenu();
	JMenu menuItemPortSpanningTreeSTPStandard = new JMenu();
	JMenuItem menuItemPortSpanningTreeSTPStandardUnit = new JMenuItem();
	JMenu menuItemPortSpanningTreeSTPAdditional = new JMenu();
	JMenuItem menuItemPortSpanningTreeSTPAdditionalUnit = new JMenuItem();
	JMenu menuItemPortSpanningTreeMSTP = new JMenu();
	JMenu menuItemPortSpanningTreeMSTPMsti = new JMenu();
	JMenuItem menuItemPortSpanningTreeMSTPMstiUnit = new JMenuItem();
	JMenu menuItemPortSpanningTreeMSTPCist = new JMenu();
	JMenuItem menuItemPortSpanningTreeMSTPCistUnit = new JMenuItem();
	JMenu menuItemPortEnable = new JMenu();
	JMenuItem menuItemPortEnableUnit = new JMenuItem();
	JMenu menuItemPortDisable = new JMenu();
	JMenuItem menuItemPortDisableUnit = new JMenuItem();
	JMenu menuItemPortMacControl = new JMenu();
	JMenu menuItemPortMacControlSublayer = new JMenu();
	JMenuItem menuItemPortMacControlSublayerUnit = new JMenuItem();
	JMenu menuItemPortMacControlPause = new JMenu();
	JMenuItem menuItemPortMacControlPauseUnit = new JMenuItem();
	JMenu menuItemPortTrunking = new JMenu();
	JMenu menuItemPortTrunkingAggrePortInfo = new JMenu();
	JMenuItem menuItemPortTrunkingAggrePortInfoUnit = new JMenuItem();
	JMenu menuItemPortStormControl = new JMenu();
	JMenu menuItemPortStormControlProtection = new JMenu();
	JMenuItem menuItemPortStormControlProtectionUnit = new JMenuItem();
	JMenu menuItemPortStormControlGroup = new JMenu();
	JMenuItem menuItemPortStormControlGroupUnit = new JMenuItem();

	public synchronized JMenu[] getSubMenu() {
		return new JMenu[] {
				menuAgent,
				menuRouting,
				menuBridge,
				menuIGMP,
				menuSecurity,
				menuRMON,
				menuPort
			};
	}
	
	public void appendSubMenu(JMenu menu) {
		apappendAgentPortSubMenu(menu);
		appendBridgeSubMenu(menu);
		appendSecuritySubMenu(menu);
		appendPortSubMenu(menu);
	}
	
	private void apappendAgentPortSubMenu(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuAgent.getText())) {
			Component [] menuItems = menu.getMenuComponents();
			for(int i=0; i<menuItems.length; i++) {
				if(menuItems[i] instanceof JMenu) {
					JMenuItem menuItem = (JMenu)menuItems[i];
					String label = menuItem.getText();
					if(label.equals(menuItemAgentDeviceInfo.getText())) {
						appendAgentPort((JMenu)menuItem);
					} 
				}
			}
		}
	}
	
	private void appendAgentPort(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemAgentDeviceInfo.getText())){
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				if( label.equals(
						menuItemAgentDeviceInfoPhyDescription.getText()
						)
				 ){
					appendAgentDevicePortAttri((JMenu)menuItem);
				}
			}
		}
	}

	private void appendAgentDevicePortAttri(JMenu menu) {
		int menuItemCount = menu.getItemCount();
		for(int i=0; i<menuItemCount; i++){
			JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(menuItemAgentDevicePortAttri.getText())){
				menuItem.add(menuItemAgentDevicePortAttriUnit);
			}
		}
	}
	
	private void appendPortSubMenu(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuPort.getText())) {
			Component [] menuItems = menu.getMenuComponents();
			for(int i=0; i<menuItems.length; i++) {
				if(menuItems[i] instanceof JMenu) {
					JMenuItem menuItem = (JMenu)menuItems[i];
					String label = menuItem.getText();
					if(label.equals(menuItemPortUtilization.getText())) {
						((JMenu)menuItem).add(menuItemPortUtilizationUnit);
					} else if(label.equals(menuItemPortInterface.getText())) {
						appendPortInterface((JMenu)menuItem);
					} else if(label.equals(menuItemPortErrorStatsStandard.getText())) {
						((JMenu)menuItem).add(menuItemPortErrorStatsStandardUnit);
					} else if(label.equals(
							menuItemPortDetailPortConfig.getText())
							) {
						((JMenu)menuItem).add(menuItemPortDetaiPortConfiglUnit);
					} else if(label.equals(menuItemPortSpanningTree.getText())) {
						appendPortSpanningTree((JMenu)menuItem);
					} else if(label.equals(menuItemPortSpanningTree.getText())) {
						appendPortSpanningTreeMSTP((JMenu)menuItem);
					} else if(label.equals(menuItemPortMacControl.getText())) {
						appendPortMacControl((JMenu)menuItem);
					} else if(label.equals(menuItemPortTrunking.getText())) {
						appendPortTrunking((JMenu)menuItem);
					} else if(label.equals(
							menuItemPortStormControl.getText())){
						appendPortStormControl((JMenu)menuItem);
					} else if(label.equals(menuItemPortEnable.getText())){
						((JMenu)menuItem).add(menuItemPortEnableUnit);
					} else if(label.equals(menuItemPortDisable.getText())) {
						((JMenu)menuItem).add(menuItemPortDisableUnit);
					}
				}
			}
		}
	}

	private void appendPortInterface(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemPortInterface.getText())) {
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				if(label.equals(menuItemPortInterfaceStandard.getText())) {
					((JMenu)menuItem).add(menuItemPortInterfaceStandardUnit);
				} else if(label.equals(
						menuItemPortInterfaceTestInt.getText())) {
					((JMenu)menuItem).add(menuItemPortInterfaceTestIntUnit);
				}
			}
		}
	}

	private void appendPortError(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemPortError.getText())) {
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				if(label.equals(menuItemPortErrorStatsStandard.getText())) {
					((JMenu)menuItem).add(menuItemPortErrorStatsStandardUnit);
				}
			}
		}
	}

	private void appendPortSpanningTree(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemPortSpanningTree.getText())) {
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				 if(label.equals(menuItemPortSpanningTreeSTP.getText())){
					appendPortSTPStandardAddtional((JMenu)menuItem);
				} else if(label.equals(
						menuItemPortSpanningTreeMSTP.getText())) {
					appendPortSpanningTreeMSTP((JMenu)menuItem);
				}
			}
		}
	}

	private void appendPortSTPStandardAddtional(JMenu menu) {
		for(int i=0; i<menu.getItemCount(); i++) {
			JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(
					menuItemPortSpanningTreeSTPStandard.getText())
					){
				menuItem.add(menuItemPortSpanningTreeSTPStandardUnit);
			} else if(menuItem.getText().equals(
					menuItemPortSpanningTreeSTPAdditional.getText())
					) {
				menuItem.add(menuItemPortSpanningTreeSTPAdditionalUnit);
			} 
		}
	}

	private void appendPortSpanningTreeMSTP(JMenu menu) {
		for(int i=0; i<menu.getItemCount(); i++) {
			JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(
					menuItemPortSpanningTreeMSTPMsti.getText())) {
				menuItem.add(menuItemPortSpanningTreeMSTPMstiUnit);
			}  else if(menuItem.getText().equals(
					menuItemPortSpanningTreeMSTPCist.getText())) {
				menuItem.add(menuItemPortSpanningTreeMSTPCistUnit);
			}
		}
	}

	private void appendPortMacControl(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemPortMacControl.getText())) {
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				if(label.equals(
						menuItemPortMacControlSublayer.getText())) {
					((JMenu)menuItem).add(
							menuItemPortMacControlSublayerUnit);
				} else if(label.equals(
						menuItemPortMacControlPause.getText())) {
					((JMenu)menuItem).add(
							menuItemPortMacControlPauseUnit);
				} 
			}
		}
	}

	private void appendPortTrunking(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemPortTrunking.getText())) {
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				if(label.equals(
						menuItemPortTrunkingAggrePortInfo.getText())) {
					((JMenu)menuItem).add(
							menuItemPortTrunkingAggrePortInfoUnit);
				}
			}
		}
	}

	private void appendPortStormControl(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemPortStormControl.getText())) {
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				if(label.equals(
						menuItemPortStormControlProtection.getText())) {
					((JMenu)menuItem).add(
							menuItemPortStormControlProtectionUnit);
				} else if(label.equals(
						menuItemPortStormControlGroup.getText())) {
					((JMenu)menuItem).add(
							menuItemPortStormControlGroupUnit);
				}
			}
		}
	}

	private void appendBridgeSubMenu(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuBridge.getText())) {
			Component [] menuItems = menu.getMenuComponents();
			for(int i=0; i<menuItems.length; i++) {
				if(menuItems[i] instanceof JMenu) {
					JMenuItem menuItem = (JMenu)menuItems[i];
					String label = menuItem.getText();
					if(label.equals(menuItemBridgeSpanningTree.getText())) {
						appendBridgeMSTP((JMenu)menuItem);
					} else if(label.equals(menuItemBridgeStatistics.getText())) {
						((JMenu)menuItem).add(menuItemBridgeStatisticsUnit);
					}
				}
			}
		}
	}

	private void appendBridgeMSTP(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuItemBridgeSpanningTree.getText())) {
			int count = menu.getItemCount();
			for(int i=0; i<count; i++) {
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				if(label.equals(menuItemBridgeMstp.getText())) {
					appendBridgeMstpVlan((JMenu)menuItem);
				} 
			}
		}
	}

	private void appendBridgeMstpVlan(JMenu menu) {
		for(int i=0; i<menu.getItemCount(); i++) {
			JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(
					menuItemBridgeMstpVLANInfo.getText())) {
				menuItem.add(menuItemBridgeMstpVLANInfoUnit);
			} 
		}
	}

	private void appendSecuritySubMenu(JMenu menu) {
		String menuLabel = menu.getText();
		if(menuLabel.equals(menuSecurity.getText())) {
			Component [] menuItems = menu.getMenuComponents();
			for(int i=0; i<menuItems.length; i++) {
				if(menuItems[i] instanceof JMenu) {
					JMenuItem menuItem = (JMenu)menuItems[i];
					String label = menuItem.getText();
					if(label.equals(menuItemSecPortBased.getText())) {
						appendSecurityPortBased((JMenu)menuItem);
					} 
				}
			}
		}
	}

}
