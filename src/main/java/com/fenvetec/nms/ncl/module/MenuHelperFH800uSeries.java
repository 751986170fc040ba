/*
 * Builds the Swing menus for one managed device: Agent, HUB, Module, RMON and Port menus, plus
 * right-click items for individual device parts. The constructor calls init(), which creates the
 * SnmpPort object and then fills each menu in turn. Every item registers this helper as its
 * ActionListener and gets an entry in the inherited functionManager: an Object array holding a
 * target (a class name string or the snmpPort object), a method name and the arguments for that
 * item. The stack role from the base class (no stack, master or slave) decides which items are
 * attached; a slave's per-unit items are not attached by the init methods and are instead grafted
 * onto the master's menus through appendSubMenu, which matches menus by label text.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * Each top menu and item is a package-visible field so that init and the appendSubMenu methods can
 * find the same objects later, for example when a slave grafts its items onto a master's menus.
 */
public class MenuHelperFH800uSeries extends MenuHelperBase {
	/**********************************************************
	 * コンストラクタ
	 * 
	 * @param snmpStack SnmpStackオブジェクト
	 * @param maxPortCount 最大ポート数
	 **********************************************************/
	public MenuHelperFH800uSeries(SnmpStack snmpStack, int maxPortCount) {
		// The base constructor runs first, so stack role, max port count, suffix and
		// functionManager are available to the init methods.
		super(snmpStack, maxPortCount);
		
		// Java runs the field initializers below after super() returns and before this call, so
		// every menu object already exists when init() fills it.
		init();
	}
	
	// Agent Menu
	JMenu menuAgent = new JMenu();
	JMenuItem menuItemAgentSystemInfo = new JMenuItem();
	JMenuItem menuItemAgentIPConfig = new JMenuItem();
	JMenuItem menuItemAgentFirmwareInfo = new JMenuItem();
	JMenuItem menuItemAgentManagerAddr = new JMenuItem();
	JMenuItem menuItemAgentWarmReset = new JMenuItem();
	JMenuItem menuItemAgentTelnet = new JMenuItem();
	JMenuItem menuItemAgentWebBrowser = new JMenuItem();
	
	// HUB Menu
	JMenu menuHUB = new JMenu();
	JMenuItem menuItemHUBStatusInfo = new JMenuItem();
	
	// Module Menu
	JMenu menuGroup = new JMenu();
	/**
	 * Status submenu used only in stacked mode; its label is also the key appendModuleSubMenu
	 * looks for in a master's Module menu.
	 */
	JMenu menuGroupOID = new JMenu();
	JMenuItem menuItemGroupOIDAll = new JMenuItem();
	JMenuItem menuItemGroupOIDStack = new JMenuItem();
	
	// RMON Menu
	JMenu menuRMON = new JMenu();
	JMenuItem menuItemRMONStatis = new JMenuItem();
	JMenuItem menuItemRMONHistCtrl = new JMenuItem();
	JMenuItem menuItemRMONAlarm = new JMenuItem();
	JMenuItem menuItemRMONEventCtrl = new JMenuItem();
	JMenuItem menuItemRMONEventLog = new JMenuItem();
	JMenuItem menuItemRMONConfig1 = new JMenuItem();
	JMenuItem menuItemRMONConfig2 = new JMenuItem();
	
	// Port Menu
	JMenu menuPort = new JMenu();
	/**
	 * Category submenus are used only in stacked mode; in no-stack mode the matching Stack items
	 * are added straight to the Port menu.
	 */
	JMenu menuPortInfo = new JMenu();
	JMenuItem menuItemPortInfoStack = new JMenuItem();
	JMenu menuPortStatus = new JMenu();
	JMenuItem menuItemPortStatusStack = new JMenuItem();
	JMenu menuPortName = new JMenu();
	JMenuItem menuItemPortNameStack = new JMenuItem();
	JMenu menuPortSecurity = new JMenu();
	JMenuItem menuItemPortSecurityStack = new JMenuItem();
	JMenu menuPortEnable = new JMenu();
	JMenuItem menuItemPortEnableStack = new JMenuItem();
	JMenu menuPortDisable = new JMenu();
	JMenuItem menuItemPortDisableStack = new JMenuItem();
	
	// Snmp Port Object
	private transient SnmpPort snmpPort = null;
	
	/**
	 * snmpPort must be created before initPortMenu, because the port entries store the snmpPort
	 * reference itself; if the order were swapped they would hold null.
	 */
	protected void init() {
		// Snmp Port Object
		snmpPort = new SnmpPort(getMaxPortCount());		// Snmp経由でポートの情報をアクセスするためのクラス
		
		// Agent Menu
		initAgentMenu();
		
		// HUB Menu
		initHUBMenu();
		
		// Module Menu
		initModuleMenu();
		
		// RMON Menu
		initRMONMenu();
		
		// Port Menu
		initPortMenu();
		
	}
	
	protected void initAgentMenu() {
		// Agent Menu
		setMenuLabel(menuAgent, "Agent");
		setMenuLabel(menuItemAgentSystemInfo, "System Info");
		setMenuLabel(menuItemAgentIPConfig, "Network Info");
		setMenuLabel(menuItemAgentFirmwareInfo, "Firmware Info");
		setMenuLabel(menuItemAgentManagerAddr, "Manager Address Info");
		setMenuLabel(menuItemAgentWarmReset, "Reset");
		setMenuLabel(menuItemAgentTelnet, "Telnet");
		setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");
		
		menuAgent.add(menuItemAgentSystemInfo);
		menuAgent.add(menuItemAgentIPConfig);
		menuAgent.add(menuItemAgentFirmwareInfo);
		menuAgent.add(menuItemAgentManagerAddr);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentWarmReset);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentTelnet);
		menuAgent.add(menuItemAgentWebBrowser);
		
		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentIPConfig.addActionListener(this);
		menuItemAgentFirmwareInfo.addActionListener(this);
		menuItemAgentManagerAddr.addActionListener(this);
		menuItemAgentWarmReset.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		menuItemAgentWebBrowser.addActionListener(this);
		
		// Each entry is {target class name, method name, arguments}; the String array lists the
		// object names handed to the dialog's run method.
		functionManager.put(menuItemAgentSystemInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"system.0"}});
		functionManager.put(menuItemAgentIPConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"fh800uStackInfo.0"}});
		functionManager.put(menuItemAgentFirmwareInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"accsystem.0"}});
		functionManager.put(menuItemAgentManagerAddr, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"trapManagerTable"}});
		// Reset is a set on "restart.0" with the HUB_RESET value from the base class, the same
		// mapping the PartsReset context item uses.
		functionManager.put(menuItemAgentWarmReset, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess","snmpSet", "restart.0", HUB_RESET});
		functionManager.put(menuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess","processTelnet"});
		functionManager.put(menuItemAgentWebBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess","processWebBrowser"});
	}
	
	protected void initHUBMenu() {
		// HUB Menu
		setMenuLabel(menuHUB, "HUB");
		setMenuLabel(menuItemHUBStatusInfo, "Status");
		// A slave unit never attaches the Status item to any menu, but its listener and function
		// entry are still registered below.
		if( isNoStack() || isMasterStack() ){
			menuHUB.add(menuItemHUBStatusInfo);		// メニュー追加
		}
		
		menuItemHUBStatusInfo.addActionListener(this);
		
		functionManager.put(menuItemHUBStatusInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"rptrInfoTable"}});
	}
	
	protected void initModuleMenu() {
		// Module Menu
		setMenuLabel(menuGroup, "Module");
		// Without a stack there is one plain Status item; with a stack, Status becomes a submenu
		// holding an "all" item and this unit's own item, labeled through setMenuStackLabel with
		// true and false.
		if( isNoStack() ){
			setMenuLabel(menuItemGroupOIDStack, "Status");
			menuGroup.add(menuItemGroupOIDStack);	// メニュー追加
		} else {
			setMenuLabel(menuGroupOID, "Status");
			setMenuStackLabel(menuItemGroupOIDAll, true);
			setMenuStackLabel(menuItemGroupOIDStack, false);
			// Only the master attaches the submenu; a slave keeps its unit item unattached so
			// appendModuleSubMenu can add it to the master's Status submenu.
			if( isMasterStack() ){
				menuGroup.add(menuGroupOID);			// メニュー追加
				menuGroupOID.add(menuItemGroupOIDAll);	// メニュー追加
				menuGroupOID.addSeparator();
				menuGroupOID.add(menuItemGroupOIDStack);// メニュー追加
			}
		}
		
		menuItemGroupOIDAll.addActionListener(this);
		menuItemGroupOIDStack.addActionListener(this);
		
		// The suffix is appended to the entry name so the per-unit item addresses this unit's
		// entry, while the "all" item uses the whole table name.
		String suffix = getSuffix();			// Suffixを取得する。
		functionManager.put(menuItemGroupOIDAll, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"rptrGroupTable"}});
		functionManager.put(menuItemGroupOIDStack, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"rptrGroupEntry" + suffix}});
	}
	
	protected void initRMONMenu() {
		// RMON Menu
		setMenuLabel(menuRMON, "RMON");
		setMenuLabel(menuItemRMONStatis, "Statistics");
		setMenuLabel(menuItemRMONHistCtrl, "History Control Table");
		setMenuLabel(menuItemRMONAlarm, "Alarm Table");
		setMenuLabel(menuItemRMONEventCtrl, "Event Table");
		setMenuLabel(menuItemRMONEventLog, "Event Log");
		setMenuLabel(menuItemRMONConfig1, "Segment Info");
		setMenuLabel(menuItemRMONConfig2, "Segment Status");
		
		menuRMON.add(menuItemRMONStatis);
		menuRMON.add(menuItemRMONHistCtrl);
		menuRMON.add(menuItemRMONAlarm);
		menuRMON.add(menuItemRMONEventCtrl);
		menuRMON.add(menuItemRMONEventLog);
		menuRMON.add(menuItemRMONConfig1);
		menuRMON.add(menuItemRMONConfig2);
		
		menuItemRMONStatis.addActionListener(this);
		menuItemRMONHistCtrl.addActionListener(this);
		menuItemRMONAlarm.addActionListener(this);
		menuItemRMONEventCtrl.addActionListener(this);
		menuItemRMONEventLog.addActionListener(this);
		menuItemRMONConfig1.addActionListener(this);
		menuItemRMONConfig2.addActionListener(this);
		
		functionManager.put(menuItemRMONStatis, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"etherStatsTable"}});
		functionManager.put(menuItemRMONHistCtrl, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"historyControlTable"}});
		functionManager.put(menuItemRMONAlarm, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"alarmTable"}});
		functionManager.put(menuItemRMONEventCtrl, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"eventTable"}});
		functionManager.put(menuItemRMONEventLog, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"logTable"}});
		// Segment Info passes two object names, so the dialog is given both values at once.
		functionManager.put(menuItemRMONConfig1, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"nicAttachSegment.0", "fullRmonSegment.0"}});
		functionManager.put(menuItemRMONConfig2, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog","run", new String[]{"rmonConfigTable"}});
	}
	
	protected void initPortMenu() {
		// Port Menu
		setMenuLabel(menuPort, "Port");
		// The port layout mirrors the Module menu: flat items without a stack, one submenu per
		// category with a per-unit item inside when stacked.
		if( isNoStack() ){
			setMenuLabel(menuItemPortInfoStack, "Statistics");
			setMenuLabel(menuItemPortStatusStack, "Status");
			setMenuLabel(menuItemPortNameStack, "Detail Status");
			setMenuLabel(menuItemPortSecurityStack, "Security Info");
			setMenuLabel(menuItemPortEnableStack, "Enable");
			setMenuLabel(menuItemPortDisableStack, "Disable");
			
			menuPort.add(menuItemPortInfoStack);				// メニュー追加
			menuPort.add(menuItemPortStatusStack);			// メニュー追加
			menuPort.add(menuItemPortNameStack);				// メニュー追加
			menuPort.add(menuItemPortSecurityStack);			// メニュー追加
			menuPort.addSeparator();
			menuPort.add(menuItemPortEnableStack);			// メニュー追加
			menuPort.add(menuItemPortDisableStack);			// メニュー追加
		} else {
			setMenuLabel(menuPortInfo, "Statistics");
			// The submenu carries the category label and the item inside gets the per-unit label,
			// since several units' items may end up in the same submenu.
			setMenuStackLabel(menuItemPortInfoStack, false);
			setMenuLabel(menuPortStatus, "Status");
			setMenuStackLabel(menuItemPortStatusStack, false);
			setMenuLabel(menuPortName, "Detail Status");
			setMenuStackLabel(menuItemPortNameStack, false);
			setMenuLabel(menuPortSecurity, "Security Info");
			setMenuStackLabel(menuItemPortSecurityStack, false);
			setMenuLabel(menuPortEnable, "Enable");
			setMenuStackLabel(menuItemPortEnableStack, false);
			setMenuLabel(menuPortDisable, "Disable");
			setMenuStackLabel(menuItemPortDisableStack, false);
			
			// A slave sets the submenu labels but leaves them unattached; appendPortSubMenu
			// compares these labels with the master's submenus to decide where each item goes.
			if( isMasterStack() ){
				menuPort.add(menuPortInfo);
				menuPort.add(menuPortStatus);
				menuPort.add(menuPortName);
				menuPort.add(menuPortSecurity);
				menuPort.addSeparator();
				menuPort.add(menuPortEnable);
				menuPort.add(menuPortDisable);
				
				menuPortInfo.add(menuItemPortInfoStack);
				menuPortStatus.add(menuItemPortStatusStack);
				menuPortName.add(menuItemPortNameStack);
				menuPortSecurity.add(menuItemPortSecurityStack);
				menuPortEnable.add(menuItemPortEnableStack);
				menuPortDisable.add(menuItemPortDisableStack);
			}
		}
		// ActionListener 登録
		menuItemPortInfoStack.addActionListener(this);
		menuItemPortStatusStack.addActionListener(this);
		menuItemPortNameStack.addActionListener(this);
		menuItemPortSecurityStack.addActionListener(this);
		menuItemPortEnableStack.addActionListener(this);
		menuItemPortDisableStack.addActionListener(this);
		
		// 実行メソッドの登録
		Integer port = new Integer(-1);			// ポート番号の初期値として-1を設定
		String suffix = getSuffix();			// Suffixを取得する。
		// The target here is the snmpPort object rather than a class name, so the call goes to
		// this helper's own port accessor.
		functionManager.put(menuItemPortInfoStack, new Object[]{snmpPort,"run", port, "rptrMonitorPortEntry" + suffix});
		functionManager.put(menuItemPortStatusStack, new Object[]{snmpPort,"run", port, "rptrPortEntry" + suffix});
		functionManager.put(menuItemPortNameStack, new Object[]{snmpPort,"run", port, "portEntry" + suffix});
		functionManager.put(menuItemPortSecurityStack, new Object[]{snmpPort,"run", port, "securityPortEntry" + suffix});
		// Enable and Disable set the same admin status attribute and differ only in the value,
		// PORT_ENABLED versus PORT_DISABLED.
		functionManager.put(menuItemPortEnableStack, new Object[]{snmpPort,"snmpSet", port, "rptrPortAdminStatus" + suffix, PORT_ENABLED});
		functionManager.put(menuItemPortDisableStack, new Object[]{snmpPort,"snmpSet", port, "rptrPortAdminStatus" + suffix, PORT_DISABLED});
	}
	
	/**********************************************************
	 * サブメニューを取得するためのメソッド
	 * 
	 * @return サブメニューオブジェクトの配列（nullの場合有り）
	 **********************************************************/
	public synchronized JMenu[] getSubMenu() {
		// A slave returns null, so callers must check for null before using the array; its items
		// reach the menu bar only through appendSubMenu.
		if( isMasterStack() || isNoStack() ){
			return (new JMenu[]{
				menuAgent,
				menuHUB,
				menuGroup,
				menuRMON,
				menuPort,
			});
		}
		return null;
	}
	
	/**********************************************************
	 * サブメニュー（module、port）を追加するためのメソッド
	 * <br><br>
	 * スレーブモードの際のみメニューが追加される。
	 * 
	 * @param subMenu サブメニューオブジェクト
	 **********************************************************/
	public void appendSubMenu(JMenu subMenu) {
		// Only a slave grafts items; for a master or no-stack unit this does nothing, because
		// their items are already in their own menus.
		if( isSlaveStack() ){
			appendModuleSubMenu(subMenu);
			appendPortSubMenu(subMenu);
		}
	}
	
	/**********************************************************
	 * サブメニュー（module）を追加するためのメソッド
	 * 
	 * @param subMenu サブメニューオブジェクト
	 **********************************************************/
	protected void appendModuleSubMenu(JMenu subMenu) {
		// The passed menu is recognized by its label, for example a master's menu labeled "Module"
		// matches this helper's menuGroup label and the Port menu does not.
		String menuLabel = subMenu.getText();
		if( menuLabel.equals(menuGroup.getText()) ){
			int count = subMenu.getItemCount();
			for( int i = 0 ; i < count ; i++ ) {
				JMenuItem subMenuItem = subMenu.getItem(i);
				String subMenuItemLabel = subMenuItem.getText();
				// In a master's Module menu the "Status" entry is the menuGroupOID submenu, so the
				// cast holds and this unit's item is appended after the master's own items.
				if( subMenuItemLabel.equals(menuGroupOID.getText()) ){
					((JMenu)subMenuItem).add(menuItemGroupOIDStack);
				}
			}
			// Return as soon as the Module menu has been handled, so the other menus passed in are
			// left untouched.
			return;
		}
	}
	
	/**********************************************************
	 * サブメニュー（port）を追加するためのメソッド
	 * 
	 * @param subMenu サブメニューオブジェクト
	 **********************************************************/
	protected void appendPortSubMenu(JMenu subMenu) {
		if( subMenu.getText().equals(menuPort.getText()) ){
			// getMenuComponents also returns separators and plain items; the instanceof test keeps
			// only the category submenus.
			Component subMenuComponent[] = subMenu.getMenuComponents();
			for( int i = 0 ; i < subMenuComponent.length ; i++ ){
				if( subMenuComponent[i] instanceof JMenu ){
					JMenu portSubMenu = (JMenu)subMenuComponent[i];
					String portSubMenuLabel = portSubMenu.getText();
					// Each category submenu receives the matching per-unit item of this slave.
					// Because a Swing component has a single parent, adding an item that is
					// already in a menu moves it rather than copying it.
					if( portSubMenuLabel.equals(menuPortInfo.getText()) ){
						portSubMenu.add(menuItemPortInfoStack);
					} else if( portSubMenuLabel.equals(menuPortStatus.getText()) ){
						portSubMenu.add(menuItemPortStatusStack);
					} else if( portSubMenuLabel.equals(menuPortName.getText()) ){
						portSubMenu.add(menuItemPortNameStack);
					} else if( portSubMenuLabel.equals(menuPortSecurity.getText()) ){
						portSubMenu.add(menuItemPortSecurityStack);
					} else if( portSubMenuLabel.equals(menuPortEnable.getText()) ){
						portSubMenu.add(menuItemPortEnableStack);
					} else if( portSubMenuLabel.equals(menuPortDisable.getText()) ){
						portSubMenu.add(menuItemPortDisableStack);
					}
				}
			}
			// Only the Port menu is changed; any other menu passed in falls through untouched.
			return;
		}
	}
	
	/**********************************************************
	 * ベースとなるコンテキストメニュー（PartsControlの右クリックメニュー）に追加するメソッド
	 * 
	 * @param partsControl PartsControlオブジェクト
	 * @param comp コンポーネントID（ポート等の番号）
	 **********************************************************/
	public void appendContextMenu(PartsControl partsControl, int comp) {
		// Only RJ45 parts get port items; any other part type leaves the popup unchanged.
		if( partsControl instanceof PartsRJ45 ){
			// PartsControlのコンテキストメニュー用メソッド
			JPopupMenu partsCtrlPopupMenu = partsControl.getPopupMenu();
			
			// 各ポート用の右クリックメニュー作成
			JMenuItem partsCtrlPortInfoStack = new JMenuItem();
			// New items are built on each call, so every port's popup has its own items and its
			// own function entries keyed by those item objects.
			JMenuItem partsCtrlPortStatusStack = new JMenuItem();
			JMenuItem partsCtrlPortNameStack = new JMenuItem();
			JMenuItem partsCtrlPortSecurityStack = new JMenuItem();
			JMenuItem partsCtrlPortEnableStack = new JMenuItem();
			JMenuItem partsCtrlPortDisableStack = new JMenuItem();
			
			setMenuLabel(partsCtrlPortInfoStack, "Statistics");
			setMenuLabel(partsCtrlPortStatusStack, "Status");
			setMenuLabel(partsCtrlPortNameStack, "Detail Status");
			setMenuLabel(partsCtrlPortSecurityStack, "Security Info");
			setMenuLabel(partsCtrlPortEnableStack, "Enable");
			setMenuLabel(partsCtrlPortDisableStack, "Disable");
			
			// The order matches the Port menu, with the separator dividing the view items from the
			// enable and disable actions.
			partsCtrlPopupMenu.add(partsCtrlPortInfoStack);
			partsCtrlPopupMenu.add(partsCtrlPortStatusStack);
			partsCtrlPopupMenu.add(partsCtrlPortNameStack);
			partsCtrlPopupMenu.add(partsCtrlPortSecurityStack);
			partsCtrlPopupMenu.addSeparator();
			partsCtrlPopupMenu.add(partsCtrlPortEnableStack);
			partsCtrlPopupMenu.add(partsCtrlPortDisableStack);
			
			// ActionListener 登録
			partsCtrlPortInfoStack.addActionListener(this);
			partsCtrlPortStatusStack.addActionListener(this);
			partsCtrlPortNameStack.addActionListener(this);
			partsCtrlPortSecurityStack.addActionListener(this);
			partsCtrlPortEnableStack.addActionListener(this);
			partsCtrlPortDisableStack.addActionListener(this);
			
			// The component ID becomes the port argument. For example, comp 3 makes each entry
			// below call snmpPort with Integer 3 instead of the -1 used by the menu-bar items.
			Integer port = new Integer(comp);		// コンポーネントIDを取得
			String suffix = getSuffix();			// Suffixを取得する。
			functionManager.put(partsCtrlPortInfoStack, new Object[]{snmpPort,"run", port, "rptrMonitorPortEntry" + suffix});
			functionManager.put(partsCtrlPortStatusStack, new Object[]{snmpPort,"run", port, "rptrPortEntry" + suffix});
			functionManager.put(partsCtrlPortNameStack, new Object[]{snmpPort,"run", port, "portEntry" + suffix});
			functionManager.put(partsCtrlPortSecurityStack, new Object[]{snmpPort,"run", port, "securityPortEntry" + suffix});
			// Enable and Disable here act on this one port, using the same attribute name plus
			// suffix as the Port menu.
			functionManager.put(partsCtrlPortEnableStack, new Object[]{snmpPort,"snmpSet", port, "rptrPortAdminStatus" + suffix, PORT_ENABLED});
			functionManager.put(partsCtrlPortDisableStack, new Object[]{snmpPort,"snmpSet", port, "rptrPortAdminStatus" + suffix, PORT_DISABLED});
		}
	}
	
	/**********************************************************
	 * ベースとなるコンテキストメニュー（PartsControlの右クリックメニュー）に追加するメソッド
	 * 
	 * @param partsControl PartsControlオブジェクト
	 **********************************************************/
	public void appendContextMenu(PartsControl partsControl) {
		// A reset part gets only a Reset item, with the same function entry as the Agent menu's
		// Reset.
		if( partsControl instanceof PartsReset ){
			// PartsControlのコンテキストメニュー用メソッド
			JPopupMenu partsCtrlPopupMenu = partsControl.getPopupMenu();
			
			// "Agent Reset"用の右クリックメニュー作成
			JMenuItem partsCtrlAgentReset = new JMenuItem();
			
			setMenuLabel(partsCtrlAgentReset, "Reset");
			
			partsCtrlPopupMenu.add(partsCtrlAgentReset);
			
			// ActionListener 登録
			partsCtrlAgentReset.addActionListener(this);
			
			// Each call adds another Reset item, so calling this twice for the same part adds it
			// to the popup twice.
			functionManager.put(partsCtrlAgentReset, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess","snmpSet", "restart.0", HUB_RESET});
		} else if( partsControl instanceof PartsRS232C ){
			// PartsControlのコンテキストメニュー用メソッド
			JPopupMenu partsCtrlPopupMenu = partsControl.getPopupMenu();
			
			// "Telnet"、"WEB Browser"用の右クリックメニュー作成
			JMenuItem partsCtrlAgentTelnet = new JMenuItem();
			// An RS232C part gets Telnet and Web Browser items; any other part type adds nothing.
			JMenuItem partsCtrlAgentWebBrowser = new JMenuItem();
			
			setMenuLabel(partsCtrlAgentTelnet, "Telnet");
			setMenuLabel(partsCtrlAgentWebBrowser, "WEB Browser");
			
			partsCtrlPopupMenu.add(partsCtrlAgentTelnet);
			partsCtrlPopupMenu.add(partsCtrlAgentWebBrowser);
			
			// ActionListener 登録
			partsCtrlAgentTelnet.addActionListener(this);
			partsCtrlAgentWebBrowser.addActionListener(this);
			
			// These entries pass no arguments beyond the class and method names, the same as the
			// Agent menu's Telnet and WEB Browser items.
			functionManager.put(partsCtrlAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess","processTelnet"});
			functionManager.put(partsCtrlAgentWebBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess","processWebBrowser"});
		}
	}
}
