/*
 * Builds the Swing menus for an AR44xS device view: six fixed menu-bar submenus, plus popup
 * entries added to each front-panel part on request. The constructor stores the bridge-port, ATM
 * and dot3 values and then calls init(). init() creates the two SnmpPort objects before it builds
 * the submenus, because the Port menu entries capture those objects. Every item that is added to a
 * menu gets this object as its action listener and a functionManager entry. That entry names
 * either a TabDialog class with a table name, an SnmpAccess action, or an SnmpPort with a port
 * number and table. A count of zero disables the items that depend on it, and dot3MibsAvailable
 * decides whether error-statistics items are added at all.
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
 * Parts Helper for AR44xS
 */
public class MenuHelperAR44xS extends MenuHelperBase implements MenuHelperPartsID {
	/**
	 * Agent submenu and its items; the menu is returned first by getSubMenu and built by
	 * initAgentMenu.
	 */
	JMenu menuAgent;
	JMenuItem menuItemAgentSystemInfo;
	JMenuItem menuItemAgentFileList;
	JMenuItem menuItemAgentConfigFile;
	JMenuItem menuItemAgentTelnet;
	JMenuItem menuItemAgentWebBrowser;
	
	/**
	 * Routing submenu; its first three items open address-related tables and the two below open IP
	 * and ICMP statistics, split by a separator.
	 */
	JMenu menuRouting;
	JMenuItem menuItemRoutingArp;
	JMenuItem menuItemRoutingAddress;
	JMenuItem menuItemRoutingRoute;
	
	/**
	 * Statistics items of the Routing submenu, placed after its separator.
	 */
	JMenuItem menuItemRoutingInfo;
	JMenuItem menuItemRoutingICMP;
	
	/**
	 * Bridge submenu; both items are disabled when bridgePortCount is zero.
	 */
	JMenu menuBridge;
	JMenuItem menuItemBridgeTimeInfo;
	JMenuItem menuItemBridgeAgentSpanningTreeInfo;

	/**
	 * ATM submenu; the instance item depends on atmInstanceCount and the two channel items on
	 * atmChannelCount.
	 */
	JMenu     menuATM;
	JMenuItem menuItemATMInstanceConfiguration;
	JMenuItem menuItemATMChannelConfiguration;
	JMenuItem menuItemATMChannelErrorStatistics;
	
	/**
	 * ADSL submenu; the same four tables are also offered in the ADSL popup built by
	 * appendContextMenuAdsl.
	 */
	JMenu     menuADSL;
	JMenuItem menuItemADSLLineInfo;
	JMenuItem menuItemADSLPhysicalInfo;
	JMenuItem menuItemADSLPerformanceStatistics;
	JMenuItem menuItemADSLIntervalStatistics;

	/**
	 * Port submenu; menuItemPortPhyError is only attached when dot3MibsAvailable is true,
	 * otherwise it is created but never shown or registered.
	 */
	JMenu     menuPort;
	JMenuItem menuItemPortUtilization;
	JMenuItem menuItemPortInterfaceInfo;
	JMenuItem menuItemPortPhyError;
	JMenuItem menuItemPortSpanningTreeInfo;

	/**
	 * Upper bound for the 1-based port numbers accepted by setBridgePortIfIndex and the size of
	 * bridgePortIfIndexes.
	 */
	private static final int MAX_BRIDGE_PORTS = 32;
	/**
	 * Allocated in init(), so it is null until the constructor has called init().
	 */
	private int[] bridgePortIfIndexes;

	/**
	 * Size passed to snmpPortBridge; zero disables the Bridge items and the Port spanning-tree
	 * item.
	 */
	private int bridgePortCount;

	private int atmChannelCount;
	private int atmInstanceCount;

	/**
	 * When false, no error-statistics (dot3StatsEntry) item is added to the Port menu or to the
	 * RJ45 and switch popups.
	 */
	private boolean dot3MibsAvailable;

	/**
	 * Marked transient, so Java serialization skips these SnmpPort objects; they are created in
	 * init() and captured by the Port menu and port popup entries.
	 */
	private transient SnmpPort snmpPortBase;
	private transient SnmpPort snmpPortBridge;

	public MenuHelperAR44xS(SnmpStack snmpStack, int maxPortCount,
		int bridgePortCount,
		int atmChannelCount,
		int atmInstanceCount,
		boolean dot3MibsAvailable) {
		// The port count given to the base class is read back in init() through getMaxPortCount()
		// to size snmpPortBase.
		super(snmpStack, maxPortCount);

		menuAgent=new JMenu();
		menuItemAgentSystemInfo=new JMenuItem();
		menuItemAgentFileList=new JMenuItem();
		menuItemAgentConfigFile=new JMenuItem();
		menuItemAgentTelnet=new JMenuItem();
		menuItemAgentWebBrowser=new JMenuItem();
	
		menuRouting=new JMenu();
		menuItemRoutingArp=new JMenuItem();
		menuItemRoutingAddress=new JMenuItem();
		menuItemRoutingRoute=new JMenuItem();
	
		menuItemRoutingInfo=new JMenuItem();
		menuItemRoutingICMP=new JMenuItem();
	
		menuBridge=new JMenu();
		menuItemBridgeTimeInfo=new JMenuItem();
		menuItemBridgeAgentSpanningTreeInfo=new JMenuItem();

		menuATM=new JMenu();
		menuItemATMInstanceConfiguration=new JMenuItem();
		menuItemATMChannelConfiguration=new JMenuItem();
		menuItemATMChannelErrorStatistics=new JMenuItem();

		menuADSL=new JMenu();
		menuItemADSLLineInfo=new JMenuItem();
		menuItemADSLPhysicalInfo=new JMenuItem();
		menuItemADSLPerformanceStatistics=new JMenuItem();
		menuItemADSLIntervalStatistics=new JMenuItem();

		menuPort=new JMenu();
		menuItemPortUtilization=new JMenuItem();
		menuItemPortInterfaceInfo=new JMenuItem();
		menuItemPortPhyError=new JMenuItem();
		menuItemPortSpanningTreeInfo=new JMenuItem();

		// These defaults are overwritten a few lines below; only the constructor arguments are in
		// place when init() runs.
		this.bridgePortCount=0;
		this.atmChannelCount=0;
		this.atmInstanceCount=0;
		this.dot3MibsAvailable=false;

		snmpPortBase=null;
		snmpPortBridge=null;


		// Must be assigned before init(), because the init*Menu methods read these values to
		// decide which items are enabled or added.
		this.bridgePortCount=bridgePortCount;
		this.atmChannelCount=atmChannelCount;
		this.atmInstanceCount=atmInstanceCount;
		this.dot3MibsAvailable=dot3MibsAvailable;
		init();
		}

	/**
	 * Builds all state in dependency order; calling it again creates new SnmpPort objects and
	 * appends a second set of items to the same menus.
	 */
	protected void init() 
	{
		// Created before initPortMenu, whose functionManager entries store these references;
		// building the menus first would leave those entries holding null.
		snmpPortBase=new SnmpPort(getMaxPortCount());
		snmpPortBridge=new SnmpPort(bridgePortCount);
		bridgePortIfIndexes=new int[MAX_BRIDGE_PORTS];
		// Submenu build order does not affect getSubMenu, which lists the menus in its own fixed
		// order.
		initAgentMenu();
		initRoutingMenu();
		initBridgeMenu();
		initATMMenu();
		initADSLMenu();
		initPortMenu();
	}

	// extension menu

	protected void initAgentMenu() 
	{
		setMenuLabel(menuAgent, "Agent");
		setMenuLabel(menuItemAgentSystemInfo, "System Info");
		setMenuLabel(menuItemAgentFileList,  "File List");
		setMenuLabel(menuItemAgentConfigFile,  "Config File Name");
		setMenuLabel(menuItemAgentConfigFile,  "Config File Name");
		setMenuLabel(menuItemAgentConfigFile,  "Config File Name");
		setMenuLabel(menuItemAgentTelnet,  "Telnet");
		setMenuLabel(menuItemAgentWebBrowser,  "WEB Browser");

		menuAgent.add(menuItemAgentSystemInfo);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentFileList);
		menuAgent.add(menuItemAgentConfigFile);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentTelnet);
		menuAgent.add(menuItemAgentWebBrowser);

		// Each item shares this object as listener; the matching functionManager entry keyed by
		// the item tells which action applies.
		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentFileList.addActionListener(this);
		menuItemAgentConfigFile.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		menuItemAgentWebBrowser.addActionListener(this);

		// TabDialog entries hold the class name, the method name "run" and a one-element array
		// with the table or group to show.
		functionManager.put(menuItemAgentSystemInfo, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"system.0" }});
		functionManager.put(menuItemAgentFileList, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"fileEntry" }});
		functionManager.put(menuItemAgentConfigFile, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"configFile.0" }});
		// Telnet and browser entries hold only a class name and method name, with no table
		// argument.
		functionManager.put(menuItemAgentTelnet, 
			new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
		functionManager.put(menuItemAgentWebBrowser, 
			new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });

	}
	protected void initRoutingMenu() 
	{
		setMenuLabel(menuRouting, "Routing");
		setMenuLabel(menuItemRoutingArp, "ARP Table");
		setMenuLabel(menuItemRoutingAddress,  "Address Table");
		setMenuLabel(menuItemRoutingRoute,  "Route Table");

		setMenuLabel(menuItemRoutingInfo,  "IP Statistics");
		setMenuLabel(menuItemRoutingICMP,  "ICMP Statistics");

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

			// Each routing item maps to one table or group name, so adding an item means adding
			// both the listener and this entry.
			functionManager.put(menuItemRoutingArp, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atEntry" }});
			functionManager.put(menuItemRoutingAddress, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"ipAddrTable"}});
			functionManager.put(menuItemRoutingRoute, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipRouteTable"}});
			functionManager.put(menuItemRoutingInfo, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"ip.0"}});
			functionManager.put(menuItemRoutingICMP, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"icmp.0"}});

	}
	protected void initBridgeMenu() 
	{
		setMenuLabel(menuBridge, "Bridge");
		setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
		setMenuLabel(menuItemBridgeAgentSpanningTreeInfo,  "Spanning Tree Info");

		menuBridge.add(menuItemBridgeTimeInfo);
		menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);

		menuItemBridgeTimeInfo.addActionListener(this);
		menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);

		Integer port;
		port=new Integer(-1);
		functionManager.put(menuItemBridgeTimeInfo, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot1dTp.0" }});
		functionManager.put(menuItemBridgeAgentSpanningTreeInfo, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot1dStp.0" }});

		// The items stay registered but are greyed out when the device reports no bridge ports, so
		// no empty bridge table is requested.
		if (bridgePortCount==0) {
			menuItemBridgeTimeInfo.setEnabled(false);
			menuItemBridgeAgentSpanningTreeInfo.setEnabled(false);
		}

	}
	protected void initATMMenu() 
	{
		setMenuLabel(menuATM, "ATM");
		setMenuLabel(menuItemATMInstanceConfiguration,  "Instance Configuration");
		setMenuLabel(menuItemATMChannelConfiguration,  "Channel Configuration");
		setMenuLabel(menuItemATMChannelErrorStatistics,  "Channel Error Statistics");

		menuATM.add(menuItemATMInstanceConfiguration);
		menuATM.addSeparator();
		menuATM.add(menuItemATMChannelConfiguration);
		menuATM.add(menuItemATMChannelErrorStatistics);

		menuItemATMInstanceConfiguration.addActionListener(this);
		menuItemATMChannelConfiguration.addActionListener(this);
		menuItemATMChannelErrorStatistics.addActionListener(this);

		functionManager.put(menuItemATMInstanceConfiguration, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atmInterfaceConfEntry" }});
		functionManager.put(menuItemATMChannelConfiguration, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atmVclEntry" }});
		functionManager.put(menuItemATMChannelErrorStatistics, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"aal5VccEntry" }});

		// Instance and channel items are gated separately; for example, one instance with zero
		// channels leaves only Instance Configuration enabled.
		if (atmInstanceCount==0) {
			menuItemATMInstanceConfiguration.setEnabled(false);
		}
		if (atmChannelCount==0) {
			menuItemATMChannelConfiguration.setEnabled(false);
			menuItemATMChannelErrorStatistics.setEnabled(false);
		}

	}
	protected void initADSLMenu() 
	{
		setMenuLabel(menuADSL, "ADSL");
		setMenuLabel(menuItemADSLLineInfo,  "Line Info");
		setMenuLabel(menuItemADSLPhysicalInfo,  "Physical Info");
		setMenuLabel(menuItemADSLPerformanceStatistics,  "Performance Statistics");
		setMenuLabel(menuItemADSLIntervalStatistics,  "Interval Statistics");

		menuADSL.add(menuItemADSLLineInfo);
		menuADSL.add(menuItemADSLPhysicalInfo);
		menuADSL.addSeparator();
		menuADSL.add(menuItemADSLPerformanceStatistics);
		menuADSL.add(menuItemADSLIntervalStatistics);

		menuItemADSLLineInfo.addActionListener(this);
		menuItemADSLPhysicalInfo.addActionListener(this);
		menuItemADSLPerformanceStatistics.addActionListener(this);
		menuItemADSLIntervalStatistics.addActionListener(this);

		// Same table names as the ADSL popup entries, but these carry no port number.
		functionManager.put(menuItemADSLLineInfo, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"adslLineEntry" }});
		functionManager.put(menuItemADSLPhysicalInfo, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"adslAturPhysEntry" }});
		functionManager.put(menuItemADSLPerformanceStatistics, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"adslAturPerfDataEntry" }});
		functionManager.put(menuItemADSLIntervalStatistics, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"adslAturIntervalEntry" }});


	}
	protected void initPortMenu() 
	{
		setMenuLabel(menuPort, "Port");
		setMenuLabel(menuItemPortUtilization, "Utilization");
		setMenuLabel(menuItemPortInterfaceInfo,  "Interface Info");
		setMenuLabel(menuItemPortPhyError,  "Error Statistics");
		setMenuLabel(menuItemPortSpanningTreeInfo,  "Spanning Tree Info");

		menuPort.add(menuItemPortUtilization);
		menuPort.addSeparator();
		menuPort.add(menuItemPortInterfaceInfo);
		// Without dot3 support the item is neither added, listened to nor registered, so it cannot
		// be triggered.
		if (dot3MibsAvailable) {
			menuPort.add(menuItemPortPhyError);
			menuItemPortPhyError.addActionListener(this);
			functionManager.put(menuItemPortPhyError, 
				new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot3StatsEntry" }});
		}
		// Spanning Tree Info follows Interface Info (or Error Statistics), without a separator.
		menuPort.add(menuItemPortSpanningTreeInfo);

		menuItemPortUtilization.addActionListener(this);
		menuItemPortInterfaceInfo.addActionListener(this);
		menuItemPortSpanningTreeInfo.addActionListener(this);

		Integer port;
		// Menu-bar port entries carry -1 instead of a real port number; the popup entries carry
		// the port the popup belongs to.
		port=new Integer(-1);
		functionManager.put(menuItemPortUtilization, 
			new Object[] { snmpPortBase, "run", port, "utilization" });
		functionManager.put(menuItemPortInterfaceInfo, 
			new Object[] { snmpPortBase, "run", port, "ifEntry" });
		// Uses snmpPortBridge, sized by bridgePortCount, rather than snmpPortBase, which is sized
		// by the maximum port count.
		functionManager.put(menuItemPortSpanningTreeInfo, 
			new Object[] { snmpPortBridge, "run", port, "dot1dStpPortEntry" });

		if (bridgePortCount==0) {
			menuItemPortSpanningTreeInfo.setEnabled(false);
		}
	}

	/**
	 * Ports are 1-based: port 1 goes to index 0 and port 32 to index 31; port 0, negative ports
	 * and ports above 32 are ignored without error.
	 */
	protected void setBridgePortIfIndex(int port, int ifIndex) {
		if (port>0 && port<=MAX_BRIDGE_PORTS) {
			bridgePortIfIndexes[port - 1]=ifIndex;
		}
	}

	/**
	 * Returns a new array on each call, but always the same six JMenu instances, in the order
	 * Agent, Routing, Bridge, ATM, ADSL, Port.
	 */
	public synchronized JMenu[] getSubMenu() {
		return new JMenu[] { menuAgent, menuRouting, menuBridge, menuATM, menuADSL, menuPort };
	}

	// Context Menu --

	private void appendContextMenuAdsl(final PartsControl controlPanel, int port) {

	// Items are appended to the part's existing popup, so each call adds a fresh set; calling
	// twice for one part duplicates the entries.
	JPopupMenu contextPopupMenu;
	contextPopupMenu=controlPanel.getPopupMenu();

	JMenuItem contextMenuItemADSLLineInfo=new JMenuItem();
	JMenuItem contextMenuItemADSLPhysicalInfo=new JMenuItem();
	JMenuItem contextMenuItemADSLPerformanceStatistics=new JMenuItem();
	JMenuItem contextMenuItemADSLIntervalStatistics=new JMenuItem();

	setMenuLabel(contextMenuItemADSLLineInfo,  "Line Info");
	setMenuLabel(contextMenuItemADSLPhysicalInfo,  "Physical Info");
	setMenuLabel(contextMenuItemADSLPerformanceStatistics,  "Performance Statistics");
	setMenuLabel(contextMenuItemADSLIntervalStatistics,  "Interval Statistics");

	contextPopupMenu.add(contextMenuItemADSLLineInfo);
	contextPopupMenu.add(contextMenuItemADSLPhysicalInfo);
	contextPopupMenu.addSeparator();
	contextPopupMenu.add(contextMenuItemADSLPerformanceStatistics);
	contextPopupMenu.add(contextMenuItemADSLIntervalStatistics);

	contextMenuItemADSLLineInfo.addActionListener(this);
	contextMenuItemADSLPhysicalInfo.addActionListener(this);
	contextMenuItemADSLPerformanceStatistics.addActionListener(this);
	contextMenuItemADSLIntervalStatistics.addActionListener(this);

	// The port argument is not used here; these entries are the same TabDialog requests as in the
	// ADSL menu-bar submenu.
	functionManager.put(contextMenuItemADSLLineInfo, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"adslLineEntry" }});
	functionManager.put(contextMenuItemADSLPhysicalInfo, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"adslAturPhysEntry" }});
	functionManager.put(contextMenuItemADSLPerformanceStatistics, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"adslAturPerfDataEntry" }});
	functionManager.put(contextMenuItemADSLIntervalStatistics, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"adslAturIntervalEntry" }});

	}
	private void appendContextMenuRJ45(final PartsControl controlPanel, int port) {

		JPopupMenu contextPopupMenu;
		contextPopupMenu=controlPanel.getPopupMenu();

		JMenuItem contextMenuItemPortUtilization=new JMenuItem();
		JMenuItem contextMenuItemPortInterfaceInfo=new JMenuItem();
		JMenuItem contextMenuItemPortPhyError=new JMenuItem();

		setMenuLabel(contextMenuItemPortUtilization, "Utilization");
		setMenuLabel(contextMenuItemPortInterfaceInfo,  "Interface Info");
		setMenuLabel(contextMenuItemPortPhyError,  "Error Statistics");

		contextPopupMenu.add(contextMenuItemPortUtilization);
		contextPopupMenu.addSeparator();
		contextPopupMenu.add(contextMenuItemPortInterfaceInfo);

		// The port is boxed once and shared by every entry of this popup, so each action targets
		// this part's port on snmpPortBase.
		Integer portNo;
		portNo=new Integer(port);

		// Same dot3 gate as the Port menu; the error item is placed after Interface Info when
		// present.
		if (dot3MibsAvailable) {
			contextPopupMenu.add(contextMenuItemPortPhyError);
			contextMenuItemPortPhyError.addActionListener(this);
			functionManager.put(contextMenuItemPortPhyError, 
				new Object[] { snmpPortBase, "run", portNo, "dot3StatsEntry" });
		}

		contextMenuItemPortUtilization.addActionListener(this);
		contextMenuItemPortInterfaceInfo.addActionListener(this);

		functionManager.put(contextMenuItemPortUtilization, 
			new Object[] { snmpPortBase, "run", portNo, "utilization" });
		functionManager.put(contextMenuItemPortInterfaceInfo, 
			new Object[] { snmpPortBase, "run", portNo, "ifEntry" });

	}

	/**
	 * Extends the RJ45 popup with Enable and Disable, which call snmpSet on ifAdminStatus for this
	 * port with PORT_UP or PORT_DOWN.
	 */
	public void appendContextMenuSwitch(final PartsControl controlPanel, int port) {

		JPopupMenu contextPopupMenu;
		contextPopupMenu=controlPanel.getPopupMenu();

		JMenuItem contextMenuItemPortUtilization=new JMenuItem();
		JMenuItem contextMenuItemPortInterfaceInfo=new JMenuItem();
		JMenuItem contextMenuItemPortPhyError=new JMenuItem();
		JMenuItem contextMenuItemPortEnable=new JMenuItem();
		JMenuItem contextMenuItemPortDisable=new JMenuItem();

		setMenuLabel(contextMenuItemPortUtilization, "Utilization");
		setMenuLabel(contextMenuItemPortInterfaceInfo,  "Interface Info");
		setMenuLabel(contextMenuItemPortPhyError,  "Error Statistics");
		setMenuLabel(contextMenuItemPortEnable,  "Enable");
		setMenuLabel(contextMenuItemPortDisable,  "Disable");

		Integer portNo;
		portNo=new Integer(port);
		contextPopupMenu.add(contextMenuItemPortUtilization);
		contextPopupMenu.addSeparator();
		contextPopupMenu.add(contextMenuItemPortInterfaceInfo);

		if (dot3MibsAvailable) {
			contextPopupMenu.add(contextMenuItemPortPhyError);
			contextMenuItemPortPhyError.addActionListener(this);
			functionManager.put(contextMenuItemPortPhyError, 
				new Object[] { snmpPortBase, "run", portNo, "dot3StatsEntry" });
		}

		// This separator is added whether or not the error item was, so Enable and Disable are
		// always set apart from the read-only items.
		contextPopupMenu.addSeparator();
		contextPopupMenu.add(contextMenuItemPortEnable);
		contextPopupMenu.add(contextMenuItemPortDisable);

		contextMenuItemPortUtilization.addActionListener(this);
		contextMenuItemPortInterfaceInfo.addActionListener(this);
		contextMenuItemPortEnable.addActionListener(this);
		contextMenuItemPortDisable.addActionListener(this);

		functionManager.put(contextMenuItemPortUtilization, 
			new Object[] { snmpPortBase, "run", portNo, "utilization" });
		functionManager.put(contextMenuItemPortInterfaceInfo, 
			new Object[] { snmpPortBase, "run", portNo, "ifEntry" });
		// Entries for snmpSet carry a fifth element, the value to write, after the port and object
		// name.
		functionManager.put(contextMenuItemPortEnable, 
			new Object[] { snmpPortBase, "snmpSet", portNo, "ifAdminStatus", PORT_UP });
		functionManager.put(contextMenuItemPortDisable, 
			new Object[] { snmpPortBase, "snmpSet", portNo, "ifAdminStatus", PORT_DOWN });

	}

	/**
	 * Smallest port popup: only Utilization and Interface Info, with no dot3 or admin-status
	 * items.
	 */
	private void appendContextMenuPIC(final PartsControl controlPanel, int port) {

		JPopupMenu contextPopupMenu;
		contextPopupMenu=controlPanel.getPopupMenu();

		JMenuItem contextMenuItemPortUtilization=new JMenuItem();
		JMenuItem contextMenuItemPortInterfaceInfo=new JMenuItem();

		setMenuLabel(contextMenuItemPortUtilization, "Utilization");
		setMenuLabel(contextMenuItemPortInterfaceInfo,  "Interface Info");

		contextPopupMenu.add(contextMenuItemPortUtilization);
		contextPopupMenu.addSeparator();
		contextPopupMenu.add(contextMenuItemPortInterfaceInfo);

		contextMenuItemPortUtilization.addActionListener(this);
		contextMenuItemPortInterfaceInfo.addActionListener(this);

		Integer portNo;
		portNo=new Integer(port);

		functionManager.put(contextMenuItemPortUtilization, 
			new Object[] { snmpPortBase, "run", portNo, "utilization" });
		functionManager.put(contextMenuItemPortInterfaceInfo, 
			new Object[] { snmpPortBase, "run", portNo, "ifEntry" });

	}


	/**
	 * The class checks run before the ID checks. For example, a PartsAUI with ID 101 gets the RJ45
	 * popup, while a part of another class with ID 101 gets the PIC popup.
	 */
	public void appendContextMenu(final PartsControl controlPanel, int port) {

		int id;
		id=controlPanel.getPartsID();

		// choose the context menu by parts class and parts ID
		if (controlPanel instanceof PartsRJ45) {
			// Inside PartsRJ45 the parts ID picks the popup; any ID other than the four listed
			// falls back to the plain RJ45 popup.
			if (id==PID_SWITCH) {
				appendContextMenuSwitch(controlPanel, port);
			} else if (id==PID_ADSL) {
				appendContextMenuAdsl(controlPanel, port);
			} else if (id==PID_SHDSL) {
				appendContextMenuShdsl(controlPanel, port);
			} else if (id==101) {
				appendContextMenuPIC(controlPanel,port);
			} else {
				appendContextMenuRJ45(controlPanel, port);
			}
		} else if (controlPanel instanceof PartsAUI) {
			appendContextMenuRJ45(controlPanel, port);
		} else if (controlPanel instanceof PartsSYNC) {
			appendContextMenuPIC(controlPanel, port);
		} else if (id==101) {
			appendContextMenuPIC(controlPanel, port);
		} else if (controlPanel instanceof PartsRS232C || 
				   id==PID_CONSOLE) {
			appendContextMenu(controlPanel);
		}
	}

	// Telnet/WEB Browser entries for RS232C parts
	public void appendContextMenu(final PartsControl controlPanel) {

		int id;
		id=controlPanel.getPartsID();
		if (controlPanel instanceof PartsRS232C || 
			id==PID_CONSOLE) {
			JPopupMenu contextPopupMenu;
			contextPopupMenu=controlPanel.getPopupMenu();
	
			JMenuItem contextMenuItemAgentTelnet=new JMenuItem();
			JMenuItem contextMenuItemAgentWebBrowser=new JMenuItem();

		setMenuLabel(contextMenuItemAgentTelnet,  "Telnet");
		setMenuLabel(contextMenuItemAgentWebBrowser,  "WEB Browser");

		// Telnet and WEB Browser are appended with no separator before them.
		contextPopupMenu.add(contextMenuItemAgentTelnet);
		contextPopupMenu.add(contextMenuItemAgentWebBrowser);

		contextMenuItemAgentTelnet.addActionListener(this);
		contextMenuItemAgentWebBrowser.addActionListener(this);

		// Same SnmpAccess actions as the Agent submenu entries, registered again for these new
		// popup items.
		functionManager.put(contextMenuItemAgentTelnet, 
			new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
		functionManager.put(contextMenuItemAgentWebBrowser, 
			new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });

		}
	}

	/**
	 * The port argument is not used; all four entries open TabDialog tables for SHDSL status,
	 * performance and configuration profiles.
	 */
	protected void appendContextMenuShdsl(final PartsControl controlPanel, int port) {
			JPopupMenu contextPopupMenu;
			contextPopupMenu=controlPanel.getPopupMenu();
			JMenuItem contextMenuItemSHDSLStatus = new JMenuItem();
			JMenuItem contextMenuItemSHDSLPerformance = new JMenuItem();
			JMenuItem contextMenuItemSHDSLConfig = new JMenuItem();
			JMenuItem contextMenuItemSHDSLAlarms = new JMenuItem();
	
			setMenuLabel(contextMenuItemSHDSLStatus,  "Status");
			setMenuLabel(contextMenuItemSHDSLPerformance,  "Performance");
			setMenuLabel(contextMenuItemSHDSLConfig,  "Line Configuration");
			setMenuLabel(contextMenuItemSHDSLAlarms,  "Alarm Configuration");
	
			contextPopupMenu.add(contextMenuItemSHDSLStatus);
			contextPopupMenu.add(contextMenuItemSHDSLPerformance);
			// Separates the two read entries (status and performance) from the two
			// profile-configuration entries.
			contextPopupMenu.addSeparator();
			contextPopupMenu.add(contextMenuItemSHDSLConfig);
			contextPopupMenu.add(contextMenuItemSHDSLAlarms);
	
			contextMenuItemSHDSLStatus.addActionListener(this);
			contextMenuItemSHDSLPerformance.addActionListener(this);
			contextMenuItemSHDSLConfig.addActionListener(this);
			contextMenuItemSHDSLAlarms.addActionListener(this);
	
			functionManager.put(contextMenuItemSHDSLStatus, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"hdsl2ShdslSpanStatusEntry" }});
			functionManager.put(contextMenuItemSHDSLPerformance, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"hdsl2ShdslEndpointCurrTable" }});
			functionManager.put(contextMenuItemSHDSLConfig, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"hdsl2ShdslSpanConfProfileTable" }});
			functionManager.put(contextMenuItemSHDSLAlarms, 
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"hdsl2ShdslEndpointAlarmConfProfileEntry" }});
	
	}
}
