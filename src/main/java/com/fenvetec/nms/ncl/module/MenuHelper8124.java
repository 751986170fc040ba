/*
 * Builds the Swing menus and part context menus for a switch agent, and records an entry in
 * functionManager for every item it creates. Each entry pairs the item with a target, a method
 * name and any arguments. The target is a class name string, or the single SnmpPort instance this
 * helper holds. The constructor runs init, which creates that SnmpPort and then fills the Agent,
 * Bridge, RMON and Port submenus in turn; getSubMenu hands those four menus out. The two
 * appendContextMenu overloads add items to a part's existing popup according to the part's type,
 * binding port items to the selected port number.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * support get AT8124 submenu and context menu
 */
public class MenuHelper8124 extends MenuHelperBase
{
	// reset mibs value
	public static final Long WARM_BOOT = new Long(3);
	/**
	 * Together with WARM_BOOT, the value written to atknSysRestart.0 by the reset entries; each
	 * reset item, in the submenu or a context menu, carries one of these two Longs as the last
	 * element of its entry.
	 */
	public static final Long COLD_BOOT = new Long(2);

	// submenu
	JMenu menuAgent = new JMenu();
		/**
		 * The indentation mirrors the menu tree: each item below a JMenu is added to that menu by
		 * its init method, and menuAgentReset is itself a submenu nested inside menuAgent.
		 */
		JMenuItem menuItemAgentSystemInfo = new JMenuItem();
		JMenuItem menuItemAgentIPConfig = new JMenuItem();
		JMenuItem menuItemAgentFirmwareInfo = new JMenuItem();
		JMenuItem menuItemAgentManagerAddr = new JMenuItem();
		JMenu menuAgentReset = new JMenu();
			JMenuItem menuItemAgentWarmReset = new JMenuItem();
			JMenuItem menuItemAgentColdReset = new JMenuItem();
		JMenuItem menuItemAgentTelnet = new JMenuItem();
	JMenu menuBridge = new JMenu();
		JMenuItem menuItemBridgeDatabase = new JMenuItem();
		JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
		JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
		JMenuItem menuItemBridgePortInputOutput = new JMenuItem();
	JMenu menuRMON = new JMenu();
		JMenuItem menuItemRMONStatis = new JMenuItem();
		JMenuItem menuItemRMONHistCtrl = new JMenuItem();
		JMenuItem menuItemRMONAlarm = new JMenuItem();
		JMenuItem menuItemRMONEventCtrl = new JMenuItem();
		JMenuItem menuItemRMONEventLog = new JMenuItem();
	/**
	 * The Port submenu items carry port -1 in their entries; the context-menu copies built in
	 * appendContextMenu carry the selected port instead.
	 */
	JMenu menuPort = new JMenu();
		JMenuItem menuItemPortUtilization = new JMenuItem();
		JMenuItem menuItemPortInterfaceInfo = new JMenuItem();
		JMenuItem menuItemPortMultiBcastInfo = new JMenuItem();
		JMenuItem menuItemPortPhyError = new JMenuItem();
		JMenuItem menuItemPortPhysicalInfo = new JMenuItem();
		JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
		JMenuItem menuItemPortEnable = new JMenuItem();
		JMenuItem menuItemPortDisable = new JMenuItem();

	/**
	 * constructor
	 * @param snmpStack SNMP stack
	 * @param maxPortCount maximum port count
	 */
	public MenuHelper8124(SnmpStack snmpStack, int maxPortCount)
	{
		// The base class receives the stack and the port count; the count is read back through
		// getMaxPortCount when init sizes the SnmpPort.
		super(snmpStack, maxPortCount);
		 // init runs here, after super() has returned and the field initializers have run,
		 // including snmpPort = null and every new JMenu/JMenuItem. The SnmpPort that init assigns
		 // is therefore kept, and all the menu objects exist before they are labelled and filled.
		 init();
	}

	// snmp port process
	private transient SnmpPort snmpPort = null;	

	/**
	 * initialize menu
	 */
	protected void init()
	{
		// Must come before the init* calls, because the Bridge and Port entries store this
		// reference when they are built; creating it afterwards would leave null targets in those
		// entries.
		snmpPort = new SnmpPort(getMaxPortCount());		
		initAgentMenu();
		initBridgeMenu();
		initRMONMenu();
		initPortMenu();
	}

	/**
	 * initialize Agent menu
	 */
	protected void initAgentMenu()
	{
		// Labels are set through the inherited setMenuLabel; the submenu and its items are
		// labelled before they are added.
		setMenuLabel(menuAgent, "Agent");
		setMenuLabel(menuItemAgentSystemInfo, "System Info");
		setMenuLabel(menuItemAgentIPConfig, "Network Info");
		setMenuLabel(menuItemAgentFirmwareInfo, "Firmware Info");
		setMenuLabel(menuItemAgentManagerAddr, "Manager Address Info");
		setMenuLabel(menuAgentReset, "Reset");
		setMenuLabel(menuItemAgentWarmReset, "Hot Reset");
		setMenuLabel(menuItemAgentColdReset, "Cold Reset");
		setMenuLabel(menuItemAgentTelnet, "Telnet");
				
		// add menu item
		menuAgent.add(menuItemAgentSystemInfo);
		menuAgent.add(menuItemAgentIPConfig);
		menuAgent.add(menuItemAgentFirmwareInfo);
		menuAgent.add(menuItemAgentManagerAddr);
		// The separators set the Reset submenu apart, between the four info items and Telnet.
		menuAgent.addSeparator();
		// menuAgentReset is added as a nested JMenu; only its two leaf items get listeners and
		// entries, since the submenu itself is never an action source here.
		menuAgent.add(menuAgentReset);
		menuAgentReset.add(menuItemAgentWarmReset);
		menuAgentReset.add(menuItemAgentColdReset);	
		menuAgent.addSeparator();	
		menuAgent.add(menuItemAgentTelnet);	
		
		// add action listener
		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentIPConfig.addActionListener(this);
		menuItemAgentFirmwareInfo.addActionListener(this);
		menuItemAgentManagerAddr.addActionListener(this);
		menuItemAgentWarmReset.addActionListener(this);
		menuItemAgentColdReset.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		
		// add function manager
		functionManager.put(menuItemAgentSystemInfo, 
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
									  "run",
									  new String[] {"system.0"}});
		functionManager.put(menuItemAgentIPConfig, 
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
									  "run",
									  new String[] {"atknSysSnmpCfg.0"}});
		functionManager.put(menuItemAgentFirmwareInfo, 
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
									  "run",
									  new String[] {"atknSys.0"}});
		functionManager.put(menuItemAgentManagerAddr, 
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
									  "run",
									  new String[] {"atknSysTrapTable"}});
		// Both reset entries call snmpSet on the same variable, atknSysRestart.0, and differ only
		// in the Long written: WARM_BOOT (3) or COLD_BOOT (2).
		functionManager.put(menuItemAgentWarmReset, 
						new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
									  "snmpSet",
									  "atknSysRestart.0",
									  WARM_BOOT});
		functionManager.put(menuItemAgentColdReset, 
						new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
									  "snmpSet",
									  "atknSysRestart.0", 		
									  COLD_BOOT});
		// The Telnet entry has only a class name and a method name, with no argument elements
		// after them.
		functionManager.put(menuItemAgentTelnet, 
						new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
									  "processTelnet"});	
	}

	/**
	 * initialize bridge menu
	 */
	protected void initBridgeMenu()
	{
		setMenuLabel(menuBridge, "Bridge");
		setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
		setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
		setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
		setMenuLabel(menuItemBridgePortInputOutput, "Statistics");

		// add menu item
		menuBridge.add(menuItemBridgeDatabase);
		menuBridge.add(menuItemBridgeTimeInfo);
		menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
		menuBridge.add(menuItemBridgePortInputOutput);
		// Every item registers this helper as its ActionListener; an item added without this call
		// would never raise an action to this helper.
		menuItemBridgeDatabase.addActionListener(this);
		menuItemBridgeTimeInfo.addActionListener(this);
		menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
		menuItemBridgePortInputOutput.addActionListener(this);

		// add function manager
		Integer port = new Integer(-1);
		functionManager.put(menuItemBridgeDatabase, 
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
									  "run",
									  new String[] {"atknMACAddrEntry"}});
		// Info entries use a one-element String array naming the MIB object, here dot1dTp.0, as
		// the argument to run.
		functionManager.put(menuItemBridgeTimeInfo, 
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
									  "run",
									  new String[] {"dot1dTp.0"}});						
		functionManager.put(menuItemBridgeAgentSpanningTreeInfo, 
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
									  "run",
									  new String[] {"dot1dStp.0"}});
		// Unlike the other Bridge entries, Statistics targets the snmpPort instance rather than a
		// class name. The port -1 sits before the table name dot1dTpPortEntry, the same shape the
		// Port entries use.
		functionManager.put(menuItemBridgePortInputOutput, 
						new Object[] {snmpPort, "run", 
									  port,
									  "dot1dTpPortEntry"});
	}

	/**
	 * initialize RMON menu
	 */
	protected void initRMONMenu()
	{
		setMenuLabel(menuRMON, "RMON");
		setMenuLabel(menuItemRMONStatis, "Statistics");
		setMenuLabel(menuItemRMONHistCtrl, "History Control Table");
		setMenuLabel(menuItemRMONAlarm, "Alarm Table");
		setMenuLabel(menuItemRMONEventCtrl, "Event Table");
		setMenuLabel(menuItemRMONEventLog, "Event Log");
		
		// add menu item
		menuRMON.add(menuItemRMONStatis);
		menuRMON.add(menuItemRMONHistCtrl);
		menuRMON.add(menuItemRMONAlarm);
		menuRMON.add(menuItemRMONEventCtrl);
		menuRMON.add(menuItemRMONEventLog);
		// The RMON items are wired the same way as the other groups: listener first, then one
		// functionManager entry per item.
		menuItemRMONStatis.addActionListener(this);
		menuItemRMONHistCtrl.addActionListener(this);
		menuItemRMONAlarm.addActionListener(this);
		menuItemRMONEventCtrl.addActionListener(this);
		menuItemRMONEventLog.addActionListener(this);
		
		// add function manager
		functionManager.put(menuItemRMONStatis, 
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
									  "run",
									  new String[] {"etherStatsTable"}});
		// The RMON entries all follow one shape: the TabDialog class name, run, and a String array
		// holding a single table name.
		functionManager.put(menuItemRMONHistCtrl, 
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
									  "run",
									  new String[] {"historyControlTable"}});
		functionManager.put(menuItemRMONAlarm, 
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
									  "run",
									  new String[] {"alarmTable"}});
		functionManager.put(menuItemRMONEventCtrl, 
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
									  "run",
									  new String[] {"eventTable"}});
		functionManager.put(menuItemRMONEventLog, 
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",
									  "run",
									  new String[] {"logTable"}});
 	}

	/**
	 * initialize port menu
	 */
	protected void initPortMenu()
	{
		setMenuLabel(menuPort, "Port");
		setMenuLabel(menuItemPortUtilization, "Utilization");
		setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
		setMenuLabel(menuItemPortMultiBcastInfo, "Detail Info");
		setMenuLabel(menuItemPortPhyError, "Error Statistics");
		setMenuLabel(menuItemPortPhysicalInfo, "Detail Status");
		setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
		setMenuLabel(menuItemPortEnable, "Enable");
		setMenuLabel(menuItemPortDisable, "Disable");
		
		// add menu item
		menuPort.add(menuItemPortUtilization);
		// Two separators split the Port submenu into three groups: Utilization, the five info
		// items, and Enable/Disable.
		menuPort.addSeparator();
		menuPort.add(menuItemPortInterfaceInfo);
		menuPort.add(menuItemPortMultiBcastInfo);
		menuPort.add(menuItemPortPhyError);
		menuPort.add(menuItemPortPhysicalInfo);
		menuPort.add(menuItemPortSpanningTreeInfo);
		menuPort.addSeparator();
		menuPort.add(menuItemPortEnable);	
		menuPort.add(menuItemPortDisable);
		menuItemPortUtilization.addActionListener(this);
		menuItemPortInterfaceInfo.addActionListener(this);
		menuItemPortMultiBcastInfo.addActionListener(this);
		menuItemPortPhyError.addActionListener(this);
		menuItemPortPhysicalInfo.addActionListener(this);
		menuItemPortSpanningTreeInfo.addActionListener(this);
		menuItemPortEnable.addActionListener(this);
		menuItemPortDisable.addActionListener(this);
		
		// add function manager
		Integer port = new Integer(-1);
		// One Integer(-1) instance is shared by all eight Port entries; each entry's last element
		// names the table or, for utilization, the view passed to snmpPort.
		functionManager.put(menuItemPortUtilization, 
						new Object[] {snmpPort, "run",
									  port,
									  "utilization"});
		functionManager.put(menuItemPortInterfaceInfo, 
						new Object[] {snmpPort, "run",
									  port,
									  "ifEntry"});
		functionManager.put(menuItemPortMultiBcastInfo, 
						new Object[] {snmpPort, "run",
									  port,
									  "atknPortsCountEntry"});
		functionManager.put(menuItemPortPhyError, 
						new Object[] {snmpPort, "run",
									  port,
									  "dot3StatsEntry"});
		functionManager.put(menuItemPortPhysicalInfo, 
						new Object[] {snmpPort, "run",
									  port,
									  "atknPortsContEntry"});
		functionManager.put(menuItemPortSpanningTreeInfo, 
						new Object[] {snmpPort, "run",
									  port,
									  "dot1dStpPortEntry"});
		// Enable and Disable both call snmpSet on snmpPort for atknPortEnable with the same port.
		// They differ only in the inherited constant PORT_ENABLE or PORT_DISABLE.
		functionManager.put(menuItemPortEnable,
						new Object[] {snmpPort, "snmpSet",
									  port,
									  "atknPortEnable",
									  PORT_ENABLE});
		functionManager.put(menuItemPortDisable,
						new Object[] {snmpPort, "snmpSet",
									  port,
									  "atknPortEnable",
									  PORT_DISABLE});
	}

	/**
	 * get submenu
	 * @return submenu of MenuHelper8124
	 */
	public synchronized JMenu[] getSubMenu()
	{			
		// Each call returns a new array holding the same four JMenu instances. Replacing an array
		// slot affects only that caller, but changing a menu changes it everywhere it is shown.
		return new JMenu[] {menuAgent, menuBridge, menuRMON, menuPort};
	}

	/**
	 * change port context menu
	 * @param object port model object
	 * @param selectPort port number
	 */
	public void appendContextMenu(PartsControl object, int selectPort)
	{
		// check parts model type
			if (object instanceof PartsRJ45 || object instanceof PartsFoil)
		{
			// get now popup menu
			JPopupMenu contextMenu = object.getPopupMenu();
			// Only RJ45 and Foil parts get port items; any other type, or a null object
			// (instanceof is false for null), leaves the popup untouched. Fresh items are built on
			// every call, so calling twice for one part appends a second set and adds a second set
			// of entries.
			JMenuItem contextMenuItemPortUtilization = new JMenuItem();
			JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
			JMenuItem contextMenuItemPortMultiBcastInfo = new JMenuItem();
			JMenuItem contextMenuItemPortPhyError = new JMenuItem();
			JMenuItem contextMenuItemPortPhysicalInfo = new JMenuItem();
			JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
			JMenuItem contextMenuItemPortEnable = new JMenuItem();
			JMenuItem contextMenuItemPortDisable = new JMenuItem();

			// set menu lable
			setMenuLabel(contextMenuItemPortUtilization, "Utilization");
			setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
			setMenuLabel(contextMenuItemPortMultiBcastInfo, "Detail Info");
			setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
			setMenuLabel(contextMenuItemPortPhysicalInfo, "Detail Status");
			setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
			setMenuLabel(contextMenuItemPortEnable, "Enable");
			setMenuLabel(contextMenuItemPortDisable, "Disable");
			
			// add menu item
			contextMenu.add(contextMenuItemPortUtilization);
			contextMenu.addSeparator();
			contextMenu.add(contextMenuItemPortInterfaceInfo);
			contextMenu.add(contextMenuItemPortMultiBcastInfo);
			contextMenu.add(contextMenuItemPortPhyError);
			contextMenu.add(contextMenuItemPortPhysicalInfo);
			contextMenu.add(contextMenuItemPortSpanningTreeInfo);
			contextMenu.addSeparator();
			contextMenu.add(contextMenuItemPortEnable);	
			contextMenu.add(contextMenuItemPortDisable);
	
			// add action listener 
			contextMenuItemPortUtilization.addActionListener(this);
			contextMenuItemPortInterfaceInfo.addActionListener(this);
			contextMenuItemPortMultiBcastInfo.addActionListener(this);
			contextMenuItemPortPhyError.addActionListener(this);
			contextMenuItemPortPhysicalInfo.addActionListener(this);
			contextMenuItemPortSpanningTreeInfo.addActionListener(this);
			contextMenuItemPortEnable.addActionListener(this);
			contextMenuItemPortDisable.addActionListener(this);
	
			// add function manager
			Integer port = new Integer(selectPort);
			// port is boxed from selectPort with no range check here. The table names repeat those
			// in initPortMenu, so changing one list means changing the other to keep the submenu
			// and the popup in step.
			functionManager.put(contextMenuItemPortUtilization, 
							new Object[] {snmpPort, "run",
										  port,
										  "utilization"});
			functionManager.put(contextMenuItemPortInterfaceInfo, 
							new Object[] {snmpPort, "run",
										  port,
										  "ifEntry"});
			functionManager.put(contextMenuItemPortMultiBcastInfo, 
							new Object[] {snmpPort, "run",
										  port,
										  "atknPortsCountEntry"});
			functionManager.put(contextMenuItemPortPhyError, 
							new Object[] {snmpPort, "run",
										  port,
										  "dot3StatsEntry"});
			functionManager.put(contextMenuItemPortPhysicalInfo, 
							new Object[] {snmpPort, "run",
										  port,
										  "atknPortsContEntry"});
			functionManager.put(contextMenuItemPortSpanningTreeInfo, 
							new Object[] {snmpPort, "run",
										  port,
										  "dot1dStpPortEntry"});
			// Binds enable and disable to the chosen port: for selectPort 5, the entry is
			// snmpPort, snmpSet, 5, atknPortEnable, PORT_ENABLE.
			functionManager.put(contextMenuItemPortEnable,
							new Object[] {snmpPort, "snmpSet",
										  port,
										  "atknPortEnable",
										  PORT_ENABLE});
			functionManager.put(contextMenuItemPortDisable,
							new Object[] {snmpPort, "snmpSet",
										  port,
										  "atknPortEnable",
										  PORT_DISABLE});
		} // end if
	}

	/**
	 * change context menu of other parts
	 * @param object part model object
	 */
	public void appendContextMenu(PartsControl object)
	{
		// check parts model type
		if (object instanceof PartsReset)
		{
			// get now popup menu
			JPopupMenu contextMenu = object.getPopupMenu();
			// A Reset part gets two new items appended to its popup. Their entries duplicate the
			// Agent submenu's reset entries but are keyed by these new items.
			JMenuItem contextMenuItemWarmReset = new JMenuItem();
			JMenuItem contextMenuItemColdReset = new JMenuItem();
			
			// set menu lable
			setMenuLabel(contextMenuItemWarmReset, "Warm Reset");
			setMenuLabel(contextMenuItemColdReset, "Cold Reset");
		
			// add menu item
			contextMenu.add(contextMenuItemWarmReset);
			contextMenu.add(contextMenuItemColdReset);
			
			// add action listener 
			contextMenuItemWarmReset.addActionListener(this);
			contextMenuItemColdReset.addActionListener(this);
		
			// add function manager
			functionManager.put(contextMenuItemWarmReset, 
							new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
										  "snmpSet",
										  "atknSysRestart.0",
										  WARM_BOOT});
			// Same target, method and variable as the warm reset; only COLD_BOOT differs.
			functionManager.put(contextMenuItemColdReset, 
							new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
										  "snmpSet",
										  "atknSysRestart.0",
										  COLD_BOOT});	

		}
		
		// check parts model type
		if (object instanceof PartsRS232C)
		{
			// get now popup menu
			JPopupMenu contextMenu = object.getPopupMenu();
			// The Reset and RS232C checks are independent ifs, so a part matching both types gets
			// both the reset items and Telnet. A null or unmatched part gets nothing.
			JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
			
			// set menu lable
			setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
		
			// add menu item
			contextMenu.add(contextMenuItemAgentTelnet);
			
			// add action listener 
			contextMenuItemAgentTelnet.addActionListener(this);
		
			// add function manager
			functionManager.put(contextMenuItemAgentTelnet, 
							new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
										  "processTelnet"});	
		}
	}	
}
