package com.fenvetec.nms.ncl.module;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Adds this helper's "Unit" items under submenus that already exist, finding each one by comparing
 * its label with the label of the matching field here. Swing moves a component that is added a
 * second time, so each unit item has at most one parent. Calling appendSubMenu on two menu trees
 * leaves the units under the last tree handled.
 */
public class MenuHelper8000GSPoe extends MenuHelperBase {

    JMenu menuAgent							= new JMenu();
    JMenu menuItemAgentDeviceInfo			= new JMenu();

    JMenu menuItemAgentDeviceInfoPhyDescription		= new JMenu();
	JMenu menuItemAgentDevicePortAttri		= new JMenu();
	JMenuItem menuItemAgentDevicePortAttriUnit			= new JMenuItem();

    JMenu menuItemAgentDeviceInfoPhyPoE		= new JMenu();
    JMenu menuItemAgentDeviceInfoPoEMCU		= new JMenu();
	JMenuItem menuItemAgentDeviceInfoPoEMCUUnit		= new JMenuItem();
    JMenu menuItemAgentDeviceInfoPoEConfig	= new JMenu();
	JMenuItem menuItemAgentDeviceInfoPoEConfigUnit	= new JMenuItem();

    JMenu menuRouting						= new JMenu();

    JMenu menuBridge 						= new JMenu();
    JMenu menuItemBridgeSpanningTree		= new JMenu();
    JMenu menuItemBridgeMstp 				= new JMenu();
	JMenu menuItemBridgeMstpVLANInfo		= new JMenu();
	JMenuItem menuItemBridgeMstpVLANInfoUnit		= new JMenuItem();

    JMenu menuItemBridgeStatistics 				= new JMenu();
	JMenuItem menuItemBridgeStatisticsUnit		= new JMenuItem();

    JMenu menuIGMP							= new JMenu();

    JMenu menuSecurity						= new JMenu();
    JMenu menuItemSecPortBased		= new JMenu();

    JMenu menuRMON							= new JMenu();

    JMenu menuPort						= new JMenu();
    JMenu menuItemPortUtilization		= new JMenu();
	JMenuItem menuItemPortUtilizationUnit		= new JMenuItem();

    JMenu menuItemPortInterface			= new JMenu();
    JMenu menuItemPortInterfaceStandard	= new JMenu();
	JMenuItem menuItemPortInterfaceStandardUnit	= new JMenuItem();
    JMenu menuItemPortInterfaceTestInt  = new JMenu();
	JMenuItem menuItemPortInterfaceTestIntUnit	= new JMenuItem();

    JMenu menuItemPortError				= new JMenu();
	JMenu menuItemPortErrorStatsStandard = new JMenu();
	JMenuItem menuItemPortErrorStatsStandardUnit	= new JMenuItem();

    JMenu menuItemPortDetailPortConfig					= new JMenu();
	JMenuItem menuItemPortDetaiPortConfiglUnit			= new JMenuItem();
    JMenu menuItemPortPoEPortStats 				= new JMenu();
	JMenuItem menuItemPortPoEPortStatsUnit	= new JMenuItem();

    JMenu menuItemPortSpanningTree					= new JMenu();
    JMenu menuItemPortSpanningTreeSTP				= new JMenu();
	JMenu menuItemPortSpanningTreeSTPStandard		= new JMenu();
	JMenuItem menuItemPortSpanningTreeSTPStandardUnit		= new JMenuItem();
	JMenu menuItemPortSpanningTreeSTPAdditional= new JMenu();
	JMenuItem menuItemPortSpanningTreeSTPAdditionalUnit	= new JMenuItem();

    JMenu menuItemPortSpanningTreeMSTP									= new JMenu();
	JMenu menuItemPortSpanningTreeMSTPMsti 	= new JMenu();
	JMenuItem menuItemPortSpanningTreeMSTPMstiUnit	= new JMenuItem();
	JMenu menuItemPortSpanningTreeMSTPCist	= new JMenu();
	JMenuItem menuItemPortSpanningTreeMSTPCistUnit	= new JMenuItem();

    JMenu menuItemPortEnable				= new JMenu();
	JMenuItem menuItemPortEnableUnit	= new JMenuItem();
    JMenu menuItemPortDisable						= new JMenu();
	JMenuItem menuItemPortDisableUnit	= new JMenuItem();

    JMenu menuItemPortMacControl				= new JMenu();
    JMenu menuItemPortMacControlSublayer= new JMenu();
	JMenuItem menuItemPortMacControlSublayerUnit= new JMenuItem();
    JMenu menuItemPortMacControlPause		= new JMenu();
	JMenuItem menuItemPortMacControlPauseUnit		= new JMenuItem();

    JMenu menuItemPortTrunking				= new JMenu();
    JMenu menuItemPortTrunkingAggrePortInfo			= new JMenu();
	JMenuItem menuItemPortTrunkingAggrePortInfoUnit			= new JMenuItem();

    JMenu menuItemPortStormControl					= new JMenu();
    JMenu menuItemPortStormControlProtection				= new JMenu();
	JMenuItem menuItemPortStormControlProtectionUnit	= new JMenuItem();
    JMenu menuItemPortStormControlGroup									= new JMenu();
	JMenuItem menuItemPortStormControlGroupUnit	= new JMenuItem();

    /**
     * Builds a new array on each call, always holding the same seven menus in this order. Routing,
     * IGMP and RMON receive no unit items from appendSubMenu.
     */
    public synchronized JMenu[] getSubMenu(){
		JMenu results[] = {menuAgent, menuRouting, menuBridge, menuIGMP,
						menuSecurity, menuRMON, menuPort };
		return results;
    }

	/**
	 * 子メニューを登録する。
	 */
	public void appendSubMenu(JMenu menu)
	{
		// Each helper checks the top-level label itself, so only the helpers whose label matches
		// act on a given menu.
		apappendAgentPortSubMenu(menu);
		appendBridgeSubMenu(menu);
		appendSecuritySubMenu(menu);
		appendPortSubMenu(menu);
	}

	private void apappendAgentPortSubMenu(JMenu menu)
	{
		String menuLabel = menu.getText();
		// Returns at once unless this is the Agent menu, so appendSubMenu can pass any top-level
		// menu.
		if( !menuLabel.equals(menuAgent.getText()) ) return;
		// getMenuComponents also returns separators and plain items. The instanceof check skips
		// them before the cast.
		Component[] menuItems = menu.getMenuComponents();
		for(int i=0;i<menuItems.length;i++)
		{
			if(menuItems[i] instanceof JMenu)
			{
				JMenuItem menuItem = (JMenu)menuItems[i];
				String label = menuItem.getText();
				if( label.equals(menuItemAgentDeviceInfo.getText()) )
				{
					appendAgentPort((JMenu)menuItem);
				}
			}
		}
	}

	private void appendAgentPort(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuItemAgentDeviceInfo.getText()) )
			return;
		// The count is read once. Adding units to child menus does not change this menu's own item
		// count.
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			// getItem returns null for a separator, so getText would throw here. The same holds in
			// every getItem loop in this class, so these submenus must hold menu items only.
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			if( label.equals(menuItemAgentDeviceInfoPhyDescription.getText()) )
			{
				// The cast throws ClassCastException if the matched entry is a plain JMenuItem, so
				// every entry matched by label must be a submenu.
				appendAgentDevicePortAttri((JMenu)menuItem);
			} else if( label.equals(menuItemAgentDeviceInfoPhyPoE.getText()))
			{
				// The two helpers each scan the whole PoE submenu: one adds the MCU unit, the
				// other adds the configuration unit.
				appendAgentDevicePoeMcu((JMenu)menuItem);
				appendAgentDevicePoeConfig((JMenu)menuItem);
			}
		}
	}

	/**
	 * There is no label check here; the caller has already matched the physical description entry.
	 */
	private void appendAgentDevicePortAttri(JMenu menu)
	{
		for(int i=0;i<menu.getItemCount();i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			// menuItem is typed as JMenuItem, but when the entry is a JMenu the call runs
			// JMenu.add, which places the unit in that submenu's popup.
			if(menuItem.getText().equals(menuItemAgentDevicePortAttri.getText()))
				menuItem.add(menuItemAgentDevicePortAttriUnit);
		}
	}

	private void appendAgentDevicePoeMcu(JMenu menu)
	{
		for(int i=0;i<menu.getItemCount();i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(menuItemAgentDeviceInfoPoEMCU.getText()))
				menuItem.add(menuItemAgentDeviceInfoPoEMCUUnit);
		}
	}

	private void appendAgentDevicePoeConfig(JMenu menu)
	{
		for(int i=0;i<menu.getItemCount();i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(menuItemAgentDeviceInfoPoEConfig.getText()))
					menuItem.add(menuItemAgentDeviceInfoPoEConfigUnit);
		}
	}

	private void appendPortSubMenu(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuPort.getText()) ) return;
		Component[] menuItems = menu.getMenuComponents();
		for(int i=0;i<menuItems.length;i++)
		{
			if(menuItems[i] instanceof JMenu)
			{
				JMenuItem menuItem = (JMenu)menuItems[i];
				String label = menuItem.getText();
				// The first branch whose field label equals this entry's label wins. An entry
				// whose label matches no field gets no unit.
				if( label.equals(menuItemPortUtilization.getText()) )
				{
					((JMenu)menuItem).add(menuItemPortUtilizationUnit);
				} else if( label.equals(menuItemPortInterface.getText()) )
				{
						appendPortInterface((JMenu)menuItem);
				} else if( label.equals(menuItemPortErrorStatsStandard.getText()) )
				{
					((JMenu)menuItem).add(menuItemPortErrorStatsStandardUnit);
				} else if( label.equals(menuItemPortDetailPortConfig.getText()) )
				{
					((JMenu)menuItem).add(menuItemPortDetaiPortConfiglUnit);
				} else if( label.equals(menuItemPortPoEPortStats.getText()))
				{
					((JMenu)menuItem).add(menuItemPortPoEPortStatsUnit);
				} else if( label.equals(menuItemPortSpanningTree.getText()))
				{
					appendPortSpanningTree((JMenu)menuItem);
				} else if( label.equals(menuItemPortSpanningTree.getText()))
				{
					appendPortSpanningTreeMSTP((JMenu)menuItem);
				} else if( label.equals(menuItemPortMacControl.getText()))
				{
					appendPortMacControl((JMenu)menuItem);
				} else if( label.equals(menuItemPortTrunking.getText()))
				{
					appendPortTrunking((JMenu)menuItem);
				} else if( label.equals(menuItemPortStormControl.getText()))
				{
					appendPortStormControl((JMenu)menuItem);
				} else if( label.equals(menuItemPortEnable.getText()))
				{
					((JMenu)menuItem).add(menuItemPortEnableUnit);
				} else if( label.equals(menuItemPortDisable.getText()))
				{
					((JMenu)menuItem).add(menuItemPortDisableUnit);
				}
			}
		}
	}

	private void appendPortInterface(JMenu menu)
	{
		String menuLabel = menu.getText();
		// Only the standard and test interface entries receive units; any other entries are left
		// unchanged.
		if( !menuLabel.equals(menuItemPortInterface.getText()) ) return;
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			if( label.equals(menuItemPortInterfaceStandard.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortInterfaceStandardUnit);
			} else if( label.equals(menuItemPortInterfaceTestInt.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortInterfaceTestIntUnit);
			}
		}
	}

	/**
	 * 指定スタック番号の製品IDを取得する。取得できない場合は空文字を返す。
	 */
	private String getDeviceType(int stackNumber)
	{
		// Any exception from the SNMP query, including a null result reaching getStringValue, is
		// swallowed, and the initial "" is returned. For example, stackNumber 2 queries
		// "rlPhdStackProductID.2".
		String deviceType = "";
		SnmpVariable var = null;
		SnmpVariable varPoe = null;
		try
		{
			varPoe = SnmpAccess.snmpGet("rlPhdStackProductID"+"."+stackNumber);
			deviceType = varPoe.getStringValue();
		}catch(Exception ep){}
		return deviceType;

	}

	/**
	 * 項目「エラー状態」の下位メニューにユニットメニューを設定する。
	 */
	private void appendPortError(JMenu menu)
	{
		// Does nothing unless the menu is the error-statistics parent. Only the
		// standard-statistics entry under it gets a unit.
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuItemPortError.getText()) ) return;
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			if( label.equals(menuItemPortErrorStatsStandard.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortErrorStatsStandardUnit);
			}
		}
	}

	private void appendPortSpanningTree(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuItemPortSpanningTree.getText()) ) return;
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			if( label.equals(menuItemPortSpanningTreeSTP.getText()) )
			{
				// STP entries receive the Standard and Additional units. MSTP entries receive the
				// MSTI and CIST units.
				appendPortSTPStandardAddtional((JMenu)menuItem);
			} else if( label.equals(menuItemPortSpanningTreeMSTP.getText()) )
			{
				appendPortSpanningTreeMSTP((JMenu)menuItem);
			}
		}
	}

	private void appendPortSTPStandardAddtional(JMenu menu)
	{
		for(int i=0;i<menu.getItemCount();i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(menuItemPortSpanningTreeSTPStandard.getText()))
				menuItem.add(menuItemPortSpanningTreeSTPStandardUnit);
			else if(menuItem.getText().equals(menuItemPortSpanningTreeSTPAdditional.getText()))
				menuItem.add(menuItemPortSpanningTreeSTPAdditionalUnit);
		}
	}

	private void appendPortSpanningTreeMSTP(JMenu menu)
	{
		for(int i=0;i<menu.getItemCount();i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(menuItemPortSpanningTreeMSTPMsti.getText()))
				menuItem.add(menuItemPortSpanningTreeMSTPMstiUnit);
			else if(menuItem.getText().equals(menuItemPortSpanningTreeMSTPCist.getText()))
				menuItem.add(menuItemPortSpanningTreeMSTPCistUnit);
		}
	}

	/**
	 * 項目「MACコントロール」の下位メニューにユニットメニューを設定する。
	 */
	private void appendPortMacControl(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuItemPortMacControl.getText()) ) return;
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			if( label.equals(menuItemPortMacControlSublayer.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortMacControlSublayerUnit);
			} else if( label.equals(menuItemPortMacControlPause.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortMacControlPauseUnit);
			}
		}
	}

	/**
	 * 項目「トランキング」の下位メニューにユニットメニューを設定する。
	 */
	private void appendPortTrunking(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuItemPortTrunking.getText()) ) return;
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			if( label.equals(menuItemPortTrunkingAggrePortInfo.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortTrunkingAggrePortInfoUnit);
			}
		}
	}

	/**
	 * 項目「ストーム制御」の下位メニューにユニットメニューを設定する。
	 */
	private void appendPortStormControl(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuItemPortStormControl.getText()) ) return;
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			if( label.equals(menuItemPortStormControlProtection.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortStormControlProtectionUnit);
			} else if( label.equals(menuItemPortStormControlGroup.getText()) )
			{
				((JMenu)menuItem).add(menuItemPortStormControlGroupUnit);
			}
		}
	}

	/**
	 * 「Bridge」メニューの下位メニューにユニットを追加する。
	 */
	private void appendBridgeSubMenu(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuBridge.getText()) ) return;
		Component[] menuItems = menu.getMenuComponents();
		for(int i=0;i<menuItems.length;i++)
		{
			if(menuItems[i] instanceof JMenu)
			{
				JMenuItem menuItem = (JMenu)menuItems[i];
				String label = menuItem.getText();
				if( label.equals(menuItemBridgeSpanningTree.getText()) )
				{
					// The Spanning Tree entry is searched for its MSTP submenu, and the VLAN info
					// entry inside that submenu receives the unit.
					appendBridgeMSTP((JMenu)menuItem);
				} else if( label.equals(menuItemBridgeStatistics.getText()) )
				{
					((JMenu)menuItem).add(menuItemBridgeStatisticsUnit);
				}
			}
		}
	}

	/**
	 * 「スパニングツリー」メニューの下位メニューにユニットを追加する。
	 */
	private void appendBridgeMSTP(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuItemBridgeSpanningTree.getText()) ) return;
		int count = menu.getItemCount();
		for(int i=0;i<count;i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			String label = menuItem.getText();
			if( label.equals(menuItemBridgeMstp.getText()) )
			{
				appendBridgeMstpVlan((JMenu)menuItem);
			}
		}
	}

	/**
	 * 「MSTP」メニューの下位メニューにユニットを追加する。
	 */
	private void appendBridgeMstpVlan(JMenu menu)
	{
		for(int i=0;i<menu.getItemCount();i++)
		{
			JMenuItem menuItem = menu.getItem(i);
			if(menuItem.getText().equals(menuItemBridgeMstpVLANInfo.getText()))
				menuItem.add(menuItemBridgeMstpVLANInfoUnit);
		}
	}

	/** 「セキュリティ」メニューの下位メニューにユニットメニューを設定する。 */
	private void appendSecuritySubMenu(JMenu menu)
	{
		String menuLabel = menu.getText();
		if( !menuLabel.equals(menuSecurity.getText()) ) return;
		Component[] menuItems = menu.getMenuComponents();
		for(int i=0;i<menuItems.length;i++)
		{
			if(menuItems[i] instanceof JMenu)
			{
				JMenuItem menuItem = (JMenu)menuItems[i];
				String label = menuItem.getText();
				if( label.equals(menuItemSecPortBased.getText())) {
					appendSecurityPortBased((JMenu)menuItem);
				}
			}
		}
	}

}
