/*
 * Builds the Swing menus and right-click popups for one device model and binds each menu item to
 * an action entry in the inherited functionManager map. The constructor stores the bridge, ATM and
 * dot3 capability values, then calls init, which creates two SnmpPort objects before building the
 * Agent, Routing, Bridge, ATM and Port menus. The capability values decide which items are added
 * and which are disabled. Dialog entries name a class, a method and SNMP MIB names, while port
 * entries carry an SnmpPort object, a method name, a port number and a MIB name. getSubMenu hands
 * out the top-level menus, and appendContextMenu picks a popup layout from a part's runtime type
 * and ID.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsAUI;
import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsSYNC;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * The unqualified constants PID_SWITCH, PID_CONSOLE, PORT_UP and PORT_DOWN come from the
 * implemented interface or the base class.
 */
public class MenuHelperAR415S extends MenuHelperBase implements MenuHelperPartsID {

	/**
	 * Top-level menus and their items are created once per helper and kept for its lifetime; each
	 * item is also the key of its functionManager entry, so replacing an item object detaches it
	 * from its action.
	 */
	JMenu		menuAgent = new JMenu();
	JMenuItem	menuItemAgentSystemInfo = new JMenuItem();
	JMenuItem	menuItemAgentFileList = new JMenuItem();
	JMenuItem	menuItemAgentConfigFile = new JMenuItem();
	JMenuItem	menuItemAgentTelnet = new JMenuItem();
	JMenuItem	menuItemAgentWebBrowser = new JMenuItem();
	JMenu		menuRouting = new JMenu();
	JMenuItem	menuItemRoutingArp = new JMenuItem();
	JMenuItem	menuItemRoutingAddress = new JMenuItem();
	JMenuItem	menuItemRoutingRoute = new JMenuItem();
	JMenuItem	menuItemRoutingInfo = new JMenuItem();
	JMenuItem	menuItemRoutingICMP = new JMenuItem();
	JMenu		menuBridge = new JMenu();
	JMenuItem	menuItemBridgeTimeInfo = new JMenuItem();
	JMenuItem	menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
	JMenu		menuATM = new JMenu();
	JMenuItem	menuItemATMInstanceConfiguration = new JMenuItem();
	JMenuItem	menuItemATMChannelConfiguration = new JMenuItem();
	JMenuItem	menuItemATMChannelErrorStatistics = new JMenuItem();
	JMenu		menuPort = new JMenu();
	JMenuItem	menuItemPortUtilization = new JMenuItem();
	JMenuItem	menuItemPortInterfaceInfo = new JMenuItem();
	JMenuItem	menuItemPortPhyError = new JMenuItem();
	JMenuItem	menuItemPortSpanningTreeInfo = new JMenuItem();
	/**
	 * Fixed capacity of bridgePortIfIndexes, independent of bridgePortCount; setBridgePortIfIndex
	 * ignores interface indexes above it.
	 */
	private static final int MAX_BRIDGE_PORTS = 32;
	/**
	 * Holds, at position ifIndex-1, the value passed to setBridgePortIfIndex; allocated in init,
	 * so it is null before then.
	 */
	private int[] bridgePortIfIndexes;
	/**
	 * Sizes snmpPortBridge; a value of 0 disables both Bridge menu items and the Port menu's
	 * Spanning Tree Info item.
	 */
	private int   bridgePortCount = 0;
	/**
	 * A value of 0 disables the two ATM channel items.
	 */
	private int   atmChannelCount = 0;
	/**
	 * A value of 0 disables ATM Instance Configuration.
	 */
	private int   atmInstanceCount = 0;
	/**
	 * When false, no Error Statistics (dot3StatsEntry) item is added to the Port menu or to the
	 * RJ45 and switch popups.
	 */
	private boolean dot3MibsAvailable = false;
	
	/**
	 * SnmpPort covering all getMaxPortCount() ports, referenced by the Port menu and popup
	 * entries; marked transient, so Java serialization skips it.
	 */
	private transient SnmpPort snmpPortBase = null;
	/**
	 * SnmpPort sized by bridgePortCount, used only by the Port menu's Spanning Tree Info entry.
	 */
	private transient SnmpPort snmpPortBridge = null;
	/**
	 * The capability values are stored before init() because the menu builders read them to decide
	 * which items to add or disable.
	 */
	public MenuHelperAR415S(SnmpStack snmpStack,
							int maxPortCount,
							int bridgePortCount,
							int atmChannelCount,
							int atmInstanceCount,
							boolean dot3MibsAvailable) {
		super(snmpStack, maxPortCount);
		
		this.bridgePortCount = bridgePortCount;
		this.atmChannelCount = atmChannelCount;
		this.atmInstanceCount = atmInstanceCount;
		this.dot3MibsAvailable = dot3MibsAvailable;
		
		init();
	}
	
	/**
	 * The SnmpPort objects must exist before initPortMenu runs, because its entries store the
	 * references themselves; building them afterwards would leave null in those entries.
	 */
	protected void init() {
		snmpPortBase = new SnmpPort(getMaxPortCount());
		snmpPortBridge = new SnmpPort(bridgePortCount);		 
		
		// Always 32 slots, whatever bridgePortCount is.
		bridgePortIfIndexes = new int[MAX_BRIDGE_PORTS];

		initAgentMenu();
		initRoutingMenu();
		initBridgeMenu();
		initATMMenu();		
		initPortMenu();
	}
	
	/**
	 * Separators split the Agent menu into a system-info group, a file group and a remote-access
	 * group; Telnet and WEB Browser are always enabled.
	 */
	protected void initAgentMenu() {
		setMenuLabel(menuAgent, "Agent");
		setMenuLabel(menuItemAgentSystemInfo, "System Info");
		setMenuLabel(menuItemAgentFileList, "File List");
		setMenuLabel(menuItemAgentConfigFile, "Config File Name");
		setMenuLabel(menuItemAgentConfigFile, "Config File Name");
		setMenuLabel(menuItemAgentConfigFile, "Config File Name");
		setMenuLabel(menuItemAgentTelnet, "Telnet");
		setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");
		menuAgent.add(menuItemAgentSystemInfo);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentFileList);
		menuAgent.add(menuItemAgentConfigFile);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentTelnet);
		menuAgent.add(menuItemAgentWebBrowser);
		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentFileList.addActionListener(this);
		menuItemAgentConfigFile.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		menuItemAgentWebBrowser.addActionListener(this);
		
		// Dialog entry layout: class name, method name, then a String[] of MIB object or table
		// names; a ".0" suffix names a scalar instance.
		functionManager.put(menuItemAgentSystemInfo,
							new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String []{"system.0"}});
		functionManager.put(menuItemAgentFileList,
							new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String []{"fileEntry"}});
		functionManager.put(menuItemAgentConfigFile,
							new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String []{"configFile.0"}});
		// Telnet and browser entries hold only a class name and a method name, with no argument
		// array.
		functionManager.put(menuItemAgentTelnet,
				            new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
		functionManager.put(menuItemAgentWebBrowser,
				            new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});

	}
	
	/**
	 * ARP, address and route tables come first, then a separator, then the IP and ICMP counter
	 * groups; every item opens TabDialog and none is disabled.
	 */
	protected void initRoutingMenu() {
		setMenuLabel(menuRouting, "Routing");
		setMenuLabel(menuItemRoutingArp, "ARP Table");
		setMenuLabel(menuItemRoutingAddress, "Address Table");
		setMenuLabel(menuItemRoutingRoute, "Route Table");
		setMenuLabel(menuItemRoutingInfo, "IP Statistics");
		setMenuLabel(menuItemRoutingICMP, "ICMP Statistics");
		menuRouting.add(menuItemRoutingArp);
		menuRouting.add(menuItemRoutingAddress);
		menuRouting.add(menuItemRoutingRoute);
		menuRouting.addSeparator();
		menuRouting.add(menuItemRoutingInfo);
		menuRouting.add(menuItemRoutingICMP);
		menuItemRoutingArp.addActionListener(this);
		menuItemRoutingAddress.addActionListener(this);
		menuItemRoutingRoute.addActionListener(this);
		menuItemRoutingInfo.addActionListener(this);
		menuItemRoutingICMP.addActionListener(this);
		
		functionManager.put(menuItemRoutingArp,
							new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String []{"atEntry"}});
		functionManager.put(menuItemRoutingAddress,
							new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String []{"ipAddrTable"}});
		functionManager.put(menuItemRoutingRoute,
							new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String []{"ipRouteTable"}});
		functionManager.put(menuItemRoutingInfo,
							new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String []{"ip.0"}});
		functionManager.put(menuItemRoutingICMP,
							new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String []{"icmp.0"}});
	}
	
	/**
	 * Both items open bridge MIB groups in TabDialog and are registered even when no bridge ports
	 * exist.
	 */
	protected void initBridgeMenu() {
		setMenuLabel(menuBridge, "Bridge");
		setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
		setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
		menuBridge.add(menuItemBridgeTimeInfo);
		menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
		menuItemBridgeTimeInfo.addActionListener(this);
		menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
		
		Integer	instance = new Integer(-1);
		functionManager.put(menuItemBridgeTimeInfo, 
							new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String [] {"dot1dTp.0"}});
		functionManager.put(menuItemBridgeAgentSpanningTreeInfo, 
							new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String []{"dot1dStp.0"}});

		// With a zero count the Bridge menu is still returned by getSubMenu, but both of its items
		// cannot be selected.
		if(bridgePortCount==0) {
			menuItemBridgeTimeInfo.setEnabled(false);
			menuItemBridgeAgentSpanningTreeInfo.setEnabled(false);
		}
	}
	/**
	 * Instance Configuration depends on atmInstanceCount, and the two channel items depend on
	 * atmChannelCount, so each zero count disables only its own items.
	 */
	protected void initATMMenu() {
		setMenuLabel(menuATM, "ATM");
		setMenuLabel(menuItemATMInstanceConfiguration, "Instance Configuration");
		setMenuLabel(menuItemATMChannelConfiguration, "Channel Configuration");
		setMenuLabel(menuItemATMChannelErrorStatistics, "Channel Error Statistics");
		menuATM.add(menuItemATMInstanceConfiguration);
		menuATM.addSeparator();
		menuATM.add(menuItemATMChannelConfiguration);
		menuATM.add(menuItemATMChannelErrorStatistics);
		menuItemATMInstanceConfiguration.addActionListener(this);
		menuItemATMChannelConfiguration.addActionListener(this);
		menuItemATMChannelErrorStatistics.addActionListener(this);
		
		functionManager.put(menuItemATMInstanceConfiguration, 
							new Object [] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String []{"atmInterfaceConfEntry"}});
		functionManager.put(menuItemATMChannelConfiguration, 
							new Object [] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String []{"atmVclEntry"}});
		functionManager.put(menuItemATMChannelErrorStatistics, 
							new Object [] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String []{"aal5VccEntry"}});				
		
		if(atmInstanceCount==0) {
			menuItemATMInstanceConfiguration.setEnabled(false);
		}
		if(atmChannelCount==0) {
			menuItemATMChannelConfiguration.setEnabled(false);
			menuItemATMChannelErrorStatistics.setEnabled(false);
		}
	}
	
	/**
	 * Menu-bar port entries carry port value -1, whereas the popup entries built later carry the
	 * clicked port number.
	 */
	protected void initPortMenu() {
		setMenuLabel(menuPort, "Port");
		setMenuLabel(menuItemPortUtilization, "Utilization");
		setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
		setMenuLabel(menuItemPortPhyError, "Error Statistics");
		setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
		menuPort.add(menuItemPortUtilization);
		menuPort.addSeparator();
		menuPort.add(menuItemPortInterfaceInfo);
		// Error Statistics is added, listened to and registered only when dot3 MIBs exist; unlike
		// the popup versions, this entry opens TabDialog rather than going through snmpPortBase.
		if(dot3MibsAvailable) {
			menuPort.add(menuItemPortPhyError);
			menuItemPortPhyError.addActionListener(this);
			functionManager.put(menuItemPortPhyError, 
								new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String [] {"dot3StatsEntry"}});
		}
		menuPort.add(menuItemPortSpanningTreeInfo);
		menuPort.addSeparator();
		
		menuItemPortUtilization.addActionListener(this);
		menuItemPortInterfaceInfo.addActionListener(this);
		menuItemPortSpanningTreeInfo.addActionListener(this);
		// A single Integer instance is shared by all three port entries below.
		Integer port = new Integer(-1);		
		functionManager.put(menuItemPortUtilization, 
							new Object[] {snmpPortBase, "run", port, "utilization"});
		functionManager.put(menuItemPortInterfaceInfo, 
							new Object[] {snmpPortBase, "run", port, "ifEntry"});
		// Per-port spanning tree data goes through the bridge-sized snmpPortBridge, not
		// snmpPortBase.
		functionManager.put(menuItemPortSpanningTreeInfo, 
							new Object[] {snmpPortBridge, "run", port, "dot1dStpPortEntry"});
		if(bridgePortCount==0) {
			menuItemPortSpanningTreeInfo.setEnabled(false);
		}
		
	}

	/**
	 * Input of 0, a negative number or more than 32 is dropped without error. Example: portIfIndex
	 * 1 with index 5 stores 5 in slot 0, and portIfIndex 33 stores nothing.
	 */
	protected void setBridgePortIfIndex(int portIfIndex, int index) {
		// portIfIndex is 1 based.
		if(portIfIndex>0 && portIfIndex<=MAX_BRIDGE_PORTS) {
			bridgePortIfIndexes[portIfIndex-1] = index;
		}
	}
	

	/**
	 * Each call returns a new array holding the same JMenu objects, so enabled states and
	 * listeners are shared with this helper.
	 */
	public synchronized JMenu[] getSubMenu() {
		// Agent, Routing, Bridge, ATM, Port
		return new JMenu[] { menuAgent, menuRouting, menuBridge, menuATM, menuPort };
	}

	/**
	 * Appends to the part's existing popup instead of replacing it; each call creates new items
	 * and new functionManager entries, so repeated calls for one part add the items again.
	 */
	private void appendContextMenuRJ45(PartsControl parts, int selectPort) {
		JPopupMenu popup = parts.getPopupMenu();
		JMenuItem contextMenuItemPortUtilization = new JMenuItem();
		JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
		JMenuItem contextMenuItemPortPhyError = new JMenuItem();
		setMenuLabel(contextMenuItemPortUtilization, "Utilization");
		setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
		setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
		popup.add(contextMenuItemPortUtilization);
		popup.addSeparator();
		popup.add(contextMenuItemPortInterfaceInfo);
		// The selected port is boxed into every entry, so the action targets that port on
		// snmpPortBase.
		Integer port = new Integer(selectPort);
		if(dot3MibsAvailable) {
			popup.add(contextMenuItemPortPhyError);
			contextMenuItemPortPhyError.addActionListener(this);
			functionManager.put(contextMenuItemPortPhyError, 
								new Object[] {snmpPortBase, "run", port, "dot3StatsEntry"});
		}
		contextMenuItemPortUtilization.addActionListener(this);
		contextMenuItemPortInterfaceInfo.addActionListener(this);
		functionManager.put(contextMenuItemPortUtilization, 
							new Object[] {snmpPortBase, "run", port, "utilization"});
		functionManager.put(contextMenuItemPortInterfaceInfo, 
							new Object[] {snmpPortBase, "run", port, "ifEntry"});
	}
	
	/**
	 * Same layout as the RJ45 popup plus Enable and Disable, which write ifAdminStatus through
	 * snmpPortBase.snmpSet with PORT_UP or PORT_DOWN instead of opening a view.
	 */
	public void appendContextMenuSwitch(PartsControl parts, int selectPort) {
		JPopupMenu popup = parts.getPopupMenu();
		JMenuItem contextMenuItemPortUtilization = new JMenuItem();
		JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
		JMenuItem contextMenuItemPortPhyError = new JMenuItem();
		JMenuItem contextMenuItemPortEnable = new JMenuItem();
		JMenuItem contextMenuItemPortDisable = new JMenuItem();
		setMenuLabel(contextMenuItemPortUtilization, "Utilization");
		setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
		setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
		setMenuLabel(contextMenuItemPortEnable, "Enable");
		setMenuLabel(contextMenuItemPortDisable, "Disable");
		Integer port = new Integer(selectPort);
		popup.add(contextMenuItemPortUtilization);
		popup.addSeparator();
		popup.add(contextMenuItemPortInterfaceInfo);
		if(dot3MibsAvailable) {
			popup.add(contextMenuItemPortPhyError);
			contextMenuItemPortPhyError.addActionListener(this);
			functionManager.put(contextMenuItemPortPhyError, 
								new Object[] {snmpPortBase, "run", port, "dot3StatsEntry"});
		}
		// The separator is always added, even when Error Statistics is left out.
		popup.addSeparator();
		popup.add(contextMenuItemPortEnable);
		popup.add(contextMenuItemPortDisable);
		contextMenuItemPortUtilization.addActionListener(this);
		contextMenuItemPortInterfaceInfo.addActionListener(this);
		contextMenuItemPortEnable.addActionListener(this);
		contextMenuItemPortDisable.addActionListener(this);
		functionManager.put(contextMenuItemPortUtilization, 
							new Object[] {snmpPortBase, "run", port, "utilization"});
		functionManager.put(contextMenuItemPortInterfaceInfo, 
							new Object[] {snmpPortBase, "run", port, "ifEntry"});		
		functionManager.put(contextMenuItemPortEnable, 
							new Object[] {snmpPortBase, "snmpSet", port, "ifAdminStatus", PORT_UP});
		functionManager.put(contextMenuItemPortDisable, 
							new Object[] {snmpPortBase, "snmpSet", port, "ifAdminStatus", PORT_DOWN});
	}
	
	/**
	 * Smallest port popup: only Utilization and Interface Info, with no dot3 check.
	 */
	private void appendContextMenuPIC(PartsControl parts, int selectPort) {
		JPopupMenu popup = parts.getPopupMenu();
		JMenuItem contextMenuItemPortUtilization = new JMenuItem();
		JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
		setMenuLabel(contextMenuItemPortUtilization, "Utilization");
		setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
		popup.add(contextMenuItemPortUtilization);
		popup.addSeparator();
		popup.add(contextMenuItemPortInterfaceInfo);
		contextMenuItemPortUtilization.addActionListener(this);
		contextMenuItemPortInterfaceInfo.addActionListener(this);

		Integer port = new Integer(selectPort);
		functionManager.put(contextMenuItemPortUtilization,
							new Object[] {snmpPortBase, "run", port, "utilization"});
		functionManager.put(contextMenuItemPortInterfaceInfo,
							new Object[] {snmpPortBase, "run", port, "ifEntry"});
	}
	
	/**
	 * The checks run in order, so the PID_SWITCH test applies only inside the PartsRJ45 branch.
	 * Example: a PartsAUI whose ID equals PID_SWITCH still gets the RJ45 layout. ID 101 picks the
	 * PIC layout for an RJ45 part and for any part not caught by the AUI or SYNC checks. Serial
	 * and console parts get the port-less Telnet and browser popup, and any other part gets
	 * nothing added.
	 */
	public void appendContextMenu(PartsControl parts, int selectPort) {
		int id = parts.getPartsID();
		if(parts instanceof PartsRJ45) {
			if(id==PID_SWITCH) {
				appendContextMenuSwitch(parts, selectPort);
			} else if(id==101) {
				appendContextMenuPIC(parts, selectPort);
			} else {
			 	appendContextMenuRJ45(parts, selectPort);
			}
		} else if(parts instanceof PartsAUI) {
			appendContextMenuRJ45(parts, selectPort);
		} else if(parts instanceof PartsSYNC) {
			appendContextMenuPIC(parts, selectPort);
		} else if(id==101) {
			// not PartsPIC
			appendContextMenuPIC(parts, selectPort);
        } else if(parts instanceof PartsRS232C || id==PID_CONSOLE) {
        	// for PortIf Console Port
        	appendContextMenu(parts);
		}
	}

	/**
	 * Repeats the RS232C or console test so it can also be called directly; for any other part it
	 * adds nothing. The items get the same SnmpAccess entries as the Agent menu.
	 */
	public void appendContextMenu(PartsControl parts) {
		int id = parts.getPartsID();
		// Telnet、Webブラウザ 
		// RS-232C でスタックの場合も同様にTelnet、Webブラウザ が必要  
		if(parts instanceof PartsRS232C || id==PID_CONSOLE) {
			JPopupMenu popup = parts.getPopupMenu();
			JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
			JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
			setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
			setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
			popup.add(contextMenuItemAgentTelnet);
			popup.add(contextMenuItemAgentWebBrowser);
			contextMenuItemAgentTelnet.addActionListener(this);
			contextMenuItemAgentWebBrowser.addActionListener(this);
			functionManager.put(contextMenuItemAgentTelnet,
								new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
			functionManager.put(contextMenuItemAgentWebBrowser,
								new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
		}
	}
	
	/*******************************************************
	 * protected void setBridgePortIfIndex(int portIfIndex, int index)
	 * 
	 * Bridge Port用のIfIndexを登録する
	 * （テーブルとインスタンスの番号の対応を取るため） 
	 * 
	 * 引数
	 * 		int portIfIndex: ポートのIfIndex( 1 始まり) 
	 * 		int index: bridgePortIfIndexes[] に設定するインデックス値  
	 * 
	 * 戻り値 なし
	 *******************************************************/

	/*******************************************************
	 * public JMenu[] getSubMenu()
	 * 
	 * アプリケーションのメニュー要素を作成します。
	 * 　　　　　　　　
	 * 引数 なし
	 * 
	 * 戻り値 JMenu:１段目の各メニュー
	 *******************************************************/
	
	
	/*******************************************************
	 * private void appendContextMenuRJ45(PartsControl parts, int selectPort)}
	 * 
	 * RJ45 Port の右クリック用の命令を追加します。
	 * 
	 * 引数 
	 * 		PartsControl parts : 右クリックが実行されたオブジェクト
	 * 		int selectPort	   : 選択された Port 番号			
	 * 
	 * 戻り値 なし
	 * 			
	 *******************************************************/

	/*******************************************************
	 * public void appendContextMenuSwitch(PartsControl parts, int selectPort)}
	 * 
	 * Switch の右クリック用の命令を追加します。
	 * 
	 * 引数 
	 * 		PartsControl parts : 右クリックが実行されたオブジェクト
	 * 		int selectPort	   : 選択された Port 番号			
	 * 
	 * 戻り値 なし
	 * 			
	 *******************************************************/

	/*******************************************************
	 * private void appendContextMenuPIC(PartsControl parts, int selectPort); }
	 * 
	 * PIC の右クリック用命令を追加します。
	 * 
	 * 引数 
	 * 		PartsControl parts : 右クリックが実行されたオブジェクト
	 * 		int selectPort	   : 選択された Port 番号			
	 * 
	 * 戻り値 なし
	 * 			
	 *******************************************************/

	/*******************************************************
	 * public void appendContextMenu(PartsControl parts, int selectPort)
	 * 
	 * 各 Parts に対する、右クリック用の命令を追加します。
	 * 
	 * Port を指定しない場合は、appendContextMenu(parts) を
	 * 呼出します。
	 * 
	 * 引数
	 * 		PartsControl parts : 右クリック対象パーツ
	 * 		int selectPort : 選択された Port 番号 の場合
	 * 
	 * 戻り値 なし
	 * 			
	 * 			PartsRJ45	  	: RJ45コネクタに対するメニュー
	 * 			PartsAUI	  	: AUIコネクタに対するメニュー ＜－ RJ45 と同じ 
	 * 			PartsSYNC	  	: SYNCコネクタに対するメニュー
	 * 			PartsRS232C   	: RS232Cコネクタに対するメニュー
	 * 			
	 * 			ID = 101: Port Interface PIC
	 * 			ID = 102: Port Interface Port
	 * 			ID = 103: Port Interface Switch
	 * 			
	 *******************************************************/
}
