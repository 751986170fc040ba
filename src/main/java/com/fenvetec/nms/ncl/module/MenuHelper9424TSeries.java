/*
 * Builds the Swing menus of an SNMP management client for a stackable switch: seven top-level
 * menus (Agent, Routing, Bridge, Security, RMON, Port, Stacking) and the popup menus of single
 * ports and of the device. Each leaf item gets an action listener, mostly this object, and an
 * entry in the inherited functionManager, keyed by the item, whose array names a target (a class
 * name or an SnmpPort object), a method name and the values given to it. The constructor sets the
 * shared forwarding-database flag before init() builds the menus in a fixed order, and several
 * builders query the agent over SNMP while building by walking the module ID and port count
 * columns. The port popup keeps cursor state in fields between calls (flag, varContext,
 * var2Context, idCompare, index, index2) so it can turn a device-wide port number into a port
 * number local to one module. On a stacked device the per-module submenus are rebuilt from the
 * agent each time they are opened.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Menu tree for menuhelper is being defined here.
 */

public class MenuHelper9424TSeries extends MenuHelperBase {

    /**
     * Table name handed to FdbActionHandler for the enhanced forwarding database view; the
     * standard view entries spell out the same table name literally.
     */
    private static final String FDBTABLE = "dot1dTpFdbTable";
    // Minimum port count for which the enhanced forwarding database view is offered
    private static final int MIN_PORT = 16;
    /**
     * Static, so every instance shares it: each constructor call overwrites it, and when the port
     * count is below MIN_PORT the handler is not replaced and keeps what an earlier instance
     * created, or null.
     */
    private static FdbActionHandler fdbActionHandler;
    /**
     * Read by initBridgeMenu to choose between a two-view submenu and a single item, so it has to
     * be set before init() runs.
     */
    private static boolean fdbIsSupported;

    /**
     * Next module-local copper port number that appendContextMenu(PartsControl, int) expects; it
     * starts at 1 and is only ever incremented, so a translation matches only when ports arrive
     * one after another in ascending order.
     */
    private int index = 1;
    /**
     * Same counter for fiber (PartsFoil) ports, which are numbered after the module's base ports.
     */
    private int index2 = 1;
    /**
     * 0 means the context-menu cursors and master module data are loaded again on the next
     * appendContextMenu call; it becomes 1 after loading and drops back to 0 whenever the stack
     * search loop moves the cursors.
     */
    private int flag = 0;

    public MenuHelper9424TSeries(SnmpStack snmpStack, int maxPortCount) {
	// Java runs this class's field initializers as soon as super returns, so every menu object,
	// the counters and snmpPort = null are in place before init() below.
	super(snmpStack, maxPortCount);
	// With maxPortCount 24 the Bridge menu later gets a Forwarding Database submenu with Standard
	// and Enhanced views; with 12 it gets one plain item.
	if (maxPortCount >= MIN_PORT) {
	    fdbIsSupported = true;
	    fdbActionHandler = new FdbActionHandler(FDBTABLE, maxPortCount);
	} else {
	    fdbIsSupported = false;
	}
	// Must follow the flag assignment because initBridgeMenu reads fdbIsSupported.
	init();
    }

    /**
     * Creates the first SnmpPort and then builds the top-level menus in the same order getSubMenu
     * returns them.
     */
    protected void init() {

	// Sized from the sum of all modules' port counts; initPortMenu registers its first items
	// against this object before it replaces the field, and those entries keep this instance.
	snmpPort = new SnmpPort(getMaxPortCount());

	initAgentMenu();
	initRoutingMenu();
	initBridgeMenu();
	initSecurityMenu();
	initRMONMenu();
	// initPortMenu queries the agent while it builds (stack check, master module ID and its port
	// count), unlike the menus before it.
	initPortMenu();
	initStackMenu();
    }
    
    /**
     * Walks the atiStkSwSysTotalPortCount column with getnext and sums one value per row; the walk
     * stops as soon as getnext returns a variable whose string form no longer contains the column
     * name. With rows of 24 and 26 ports the result is 50; if the first getnext already lands
     * outside the column the result is 0.
     */
    public int getMaxPortCount() {		
        int portMaxCount = 0;
	
        // Enumerate the first MIB in the table
        SnmpVariable var = new SnmpVariable("atiStkSwSysTotalPortCount");

        // Retrieve the next successive value
        var = SnmpAccess.getSnmpSession().getnext (var);

        // Enumerate to all the instances in the MIB table
        while (var.toString().indexOf("atiStkSwSysTotalPortCount") != -1)
        {
            // Each row's long value is cast to int before it is added.
            portMaxCount += (int)var.getLongValue();
            // Keep retrieving the next MIB and keep traversing until the end of the MIB table
            var = SnmpAccess.getSnmpSession().getnext (var);
        }		

        return portMaxCount;
    }

    
    // ---------------------------------------------------------------------
    // Agent
    // ---------------------------------------------------------------------
    
    JMenu     menuAgent                           = new JMenu();
    JMenuItem menuItemAgentSystemInfo             = new JMenuItem();
    JMenuItem menuItemAgentFirmware               = new JMenuItem();
    JMenuItem menuItemAgentIPConfig               = new JMenuItem();
    /**
     * Device Info and Management Info are submenus; only their child items have functionManager
     * entries.
     */
    JMenu     menuItemAgentDeviceInfo             = new JMenu();
    JMenuItem menuItemAgentDeviceInfoGeneralInfo  = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoTempInfo     = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoFanInfo      = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoVoltageInfo  = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoUplinkInfo   = new JMenuItem();
    JMenu     menuItemAgentMgmtACL                = new JMenu();
    JMenuItem menuItemAgentMgmtACLAccessList      = new JMenuItem();
    JMenuItem menuItemAgentMgmtACLBasicInfo       = new JMenuItem();
    JMenuItem menuItemAgentDateTime               = new JMenuItem();
    JMenuItem menuItemAgentMACTable               = new JMenuItem();
    JMenuItem menuItemAgentReset                  = new JMenuItem();
    JMenuItem menuItemAgentTelnet                 = new JMenuItem();
    JMenuItem menuItemAgentWebBrowser             = new JMenuItem();
    
    /**
     * Labels, nests and registers the Agent items. The entries take three forms: TabDialog with
     * "run" and an array of MIB names, SnmpAccess "snmpSet" with one object instance and the value
     * to write, and an SnmpAccess method with no further values.
     */
    protected void initAgentMenu() {
        setMenuLabel(menuAgent,                            "Agent");
        setMenuLabel(menuItemAgentSystemInfo,              "System Info");
        setMenuLabel(menuItemAgentIPConfig,                "Network Info");
        setMenuLabel(menuItemAgentDeviceInfo,              "Device Info");
        setMenuLabel(menuItemAgentMgmtACL,           	   "Management Info");
        setMenuLabel(menuItemAgentDateTime,                "Date and Time");
        setMenuLabel(menuItemAgentMACTable,                "MAC Address Table");
        setMenuLabel(menuItemAgentReset,                   "Reset");
        setMenuLabel(menuItemAgentTelnet,                  "Telnet");
        setMenuLabel(menuItemAgentWebBrowser,              "WEB Browser");
        setMenuLabel(menuItemAgentDeviceInfoGeneralInfo,   "General Info");
        setMenuLabel(menuItemAgentDeviceInfoUplinkInfo,    "Uplink Info");
        setMenuLabel(menuItemAgentDeviceInfoTempInfo,      "Temperature Info");
        setMenuLabel(menuItemAgentDeviceInfoFanInfo,       "Fan Info");
        setMenuLabel(menuItemAgentDeviceInfoVoltageInfo,   "Voltage Info");
        setMenuLabel(menuItemAgentMgmtACLBasicInfo,        "General Config");
        setMenuLabel(menuItemAgentMgmtACLAccessList,       "Access Lists");

        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentIPConfig);
        menuAgent.add(menuItemAgentDeviceInfo);
        menuAgent.add(menuItemAgentMgmtACL);
        menuAgent.add(menuItemAgentDateTime);
        menuAgent.add(menuItemAgentMACTable);
        // Separators set Reset apart from the information items above and from Telnet and Web
        // Browser below.
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentReset);
        menuAgent.addSeparator(); 
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);

        menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoGeneralInfo);
        menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoUplinkInfo);
        menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoTempInfo);
        menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoFanInfo);
        menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoVoltageInfo);
        menuItemAgentMgmtACL.add(menuItemAgentMgmtACLBasicInfo);
        menuItemAgentMgmtACL.add(menuItemAgentMgmtACLAccessList);
        menuItemAgentSystemInfo.addActionListener(this);
        menuItemAgentIPConfig.addActionListener(this);
        menuItemAgentDeviceInfo.addActionListener(this);
	menuItemAgentMgmtACL.addActionListener(this);
        menuItemAgentDateTime.addActionListener(this);
        menuItemAgentMACTable.addActionListener(this);
        menuItemAgentReset.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);
        menuItemAgentDeviceInfoGeneralInfo.addActionListener(this);
        menuItemAgentDeviceInfoUplinkInfo.addActionListener(this);
        menuItemAgentDeviceInfoTempInfo.addActionListener(this);
        menuItemAgentDeviceInfoFanInfo.addActionListener(this);
        menuItemAgentDeviceInfoVoltageInfo.addActionListener(this);
        menuItemAgentMgmtACLAccessList.addActionListener(this);
        menuItemAgentMgmtACLBasicInfo.addActionListener(this);

        // The array holds the target class name, the method name, then the values for that method;
        // the base class reads it back for this item.
        functionManager.put (menuItemAgentSystemInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"system.0"} 
        } );

        // Names ending in .0 address a scalar and names ending in .1 address instance 1 of a
        // per-module column, here the first module's ID row.
        functionManager.put (menuItemAgentIPConfig, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"atiStkSwSysModuleId.1", 
                               "atiStkSwSysIpAddress.0" , 
			       "atiStkSwSysSubnetMask.0", 
                               "atiStkSwSysGateway.0",
			       "atiStkSwSysIpAddressStatus.0",
			       "atiStkSwSysNumberOfModules.0"} 

        } );
        // Given as bare column names with no instance suffix, unlike Network Info.
        functionManager.put (menuItemAgentDeviceInfoGeneralInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"atiStkSwSysModuleId",
			       "atiStkSwSysProductType",
			       "atiStkSwSysMacAddress",
			       "atiStkSwSysSwName",
			       "atiStkSwSysSwVersion",
				"atiStkSwSysHwName",
			       "atiStkSwSysHwRevision",
			       "atiStkSwSysSerialNumber",
			       "atiStkSwSysTotalPortCount",
			       "atiStkSwSysBasePortType",
			       "atiStkSwSysBasePortCount",
			       "atiStkSwSysRPSPresent",
			       "atiStkSwSysRPSState",
			       "atiStkSwSysDCState",
			       "atiStkSwSysTemperatureLimitValue"
			}

        } );
        functionManager.put (menuItemAgentDeviceInfoTempInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"atiStkSwTemperatureInfoTable"}
        } );
        functionManager.put (menuItemAgentDeviceInfoFanInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"atiStkSwFanInfoTable"}
        } );
        functionManager.put (menuItemAgentDeviceInfoVoltageInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"atiStkSwVoltageInfoTable"}
        } );
        functionManager.put (menuItemAgentDeviceInfoUplinkInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",

		new String [] { "atiStkSwSysUplinkInfoEntry"}

	 } );
        functionManager.put (menuItemAgentMgmtACLBasicInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] { "atiStkSwSysMgmtACLStatus.0", "atiStkSwSysAction.0" }
        } );
        functionManager.put (menuItemAgentMgmtACLAccessList, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] { "atiStkSwSysMgmtACLConfigTable" }
        } );
        functionManager.put (menuItemAgentDateTime, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] { "atiStkSwSysSystemTimeConfig" }
        } );
        functionManager.put (menuItemAgentMACTable, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
	        new String [] {"atiStkSwMacAddrGroup"}
        } );
        // Writes AT_SWITCH_RESET (2) to atiStkSwSysReset.0; the constant is static, so using it
        // here, before its declaration further down, is legal.
        functionManager.put (menuItemAgentReset, new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
		"atiStkSwSysReset.0", 
		AT_SWITCH_RESET
	});
        // Telnet and Web Browser entries carry nothing after the method name.
        functionManager.put (menuItemAgentTelnet, new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"
        } );
        functionManager.put (menuItemAgentWebBrowser, new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"
        } );
    }       
    
    
    // ---------------------------------------------------------------------
    // Routing
    // ---------------------------------------------------------------------
    
    JMenu     menuRouting                   = new JMenu();
    JMenu     menuItemRoutingIP             = new JMenu();
    JMenuItem menuItemARPTable              = new JMenuItem();
    JMenuItem menuItemAddressTable          = new JMenuItem();
    JMenuItem menuItemRouteTable            = new JMenuItem();
    JMenuItem menuItemIPStatistics          = new JMenuItem();
    JMenu     menuItemRoutingUDP            = new JMenu();
    JMenuItem menuItemListenerInfo          = new JMenuItem();
    JMenuItem menuItemUDPStatistics         = new JMenuItem();
    JMenu     menuItemRoutingTCP            = new JMenu();
    JMenuItem menuItemConnectionInfo        = new JMenuItem();
    JMenuItem menuItemTCPStatistics         = new JMenuItem();
    JMenuItem menuItemRoutingICMPStatistics = new JMenuItem();
    
    /**
     * IP, UDP and TCP are submenus and ICMP Statistics is a direct item; only leaf items get a
     * listener and an entry, each opening TabDialog on a standard MIB-II table or group.
     */
    protected void initRoutingMenu() {
        setMenuLabel(menuRouting,                   "Routing");
        setMenuLabel(menuItemRoutingIP,             "IP");
        setMenuLabel(menuItemARPTable,              "ARP Table");
        setMenuLabel(menuItemAddressTable,          "Address Table");
        setMenuLabel(menuItemRouteTable,            "Route Table");
        setMenuLabel(menuItemIPStatistics,          "IP Statistics");
        setMenuLabel(menuItemRoutingUDP,            "UDP");
        setMenuLabel(menuItemListenerInfo,          "Listener Info");
        setMenuLabel(menuItemUDPStatistics,         "UDP Statistics");
        setMenuLabel(menuItemRoutingTCP,            "TCP");
        setMenuLabel(menuItemConnectionInfo,        "Connection Info");
        setMenuLabel(menuItemTCPStatistics,         "TCP Statistics");
        setMenuLabel(menuItemRoutingICMPStatistics, "ICMP Statistics");

        menuRouting.add(menuItemRoutingIP);
        menuRouting.add(menuItemRoutingUDP);
        menuRouting.add(menuItemRoutingTCP);
        menuRouting.add(menuItemRoutingICMPStatistics);
        menuItemRoutingIP.add(menuItemARPTable);
        menuItemRoutingIP.add(menuItemAddressTable);
        menuItemRoutingIP.add(menuItemRouteTable);
        menuItemRoutingIP.add(menuItemIPStatistics);
        menuItemRoutingUDP.add(menuItemListenerInfo);
        menuItemRoutingUDP.add(menuItemUDPStatistics);
        menuItemRoutingTCP.add(menuItemConnectionInfo);
        menuItemRoutingTCP.add(menuItemTCPStatistics);


        menuItemARPTable.addActionListener(this);
        menuItemAddressTable.addActionListener(this);
        menuItemRouteTable.addActionListener(this);
        menuItemIPStatistics.addActionListener(this);
        menuItemListenerInfo.addActionListener(this);
        menuItemUDPStatistics.addActionListener(this);
        menuItemConnectionInfo.addActionListener(this);
        menuItemTCPStatistics.addActionListener(this);
        menuItemRoutingICMPStatistics.addActionListener(this);

        functionManager.put (menuItemARPTable, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] { "ipNetToMediaTable" } 
        } );
        functionManager.put (menuItemAddressTable, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"ipAddrTable"} 
        } );
        functionManager.put (menuItemRouteTable, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"ipRouteEntry"} 
        } );
        functionManager.put (menuItemIPStatistics, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"ip.0"}
        } );
        functionManager.put (menuItemListenerInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"udpTable"} 
        } );
        functionManager.put (menuItemUDPStatistics, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"udp.0"}
        } );
        functionManager.put (menuItemConnectionInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"tcpConnTable"} 
        } );
        functionManager.put (menuItemTCPStatistics, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"tcp.0"}
        } );
        functionManager.put (menuItemRoutingICMPStatistics, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] { "icmp.0" }
        } );
    }
    

    // ---------------------------------------------------------------------
    // Bridge
    // ---------------------------------------------------------------------
    
    JMenu     menuBridge                        = new JMenu();
    /**
     * Used as a submenu only when fdbIsSupported is true; in the other case this field is never
     * labelled or added.
     */
    JMenu    menuItemBridgeDatabase            = new JMenu();
    JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
    JMenuItem menuItemBridgeDatabaseEnhancedView = new JMenuItem();
    
    JMenuItem menuItemBridgeTimeInfo                = new JMenuItem();
    JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemBridgeStatistics            = new JMenuItem();
    
    JMenuItem menuItemBridgeBasicBridgeInfo       = new JMenuItem();
    JMenuItem menuItemBridgeBridgePortInfo        = new JMenuItem();

    /**
     * Value written to atiStkSwSysReset.0 by both the Agent menu Reset and the PartsReset popup
     * Reset.
     */
    public static final Long AT_SWITCH_RESET = new Long(2L);

    /**
     * Builds the Bridge menu; its first entry depends on fdbIsSupported, and the remaining items
     * are the same in both cases.
     */
    protected void initBridgeMenu() {
        new Integer( -1 );
        setMenuLabel(menuBridge,   "Bridge");
	if (fdbIsSupported) {
	    setMenuLabel(menuItemBridgeDatabase,              "Forwarding Database");
	    setMenuLabel(menuItemBridgeDatabaseStandardView,  "Standard View");
	    setMenuLabel(menuItemBridgeDatabaseEnhancedView,  "Enhanced View");
	    menuBridge.add(menuItemBridgeDatabase);
	    menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
	    menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
	    menuItemBridgeDatabaseStandardView.addActionListener(this);
	    // Enhanced View is handled by fdbActionHandler instead of this object, so it gets no
	    // functionManager entry.
	    menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);
	    // Both branches open the same dot1dTpFdbTable view; only the supported case adds the
	    // enhanced alternative.
	    functionManager.put (menuItemBridgeDatabaseStandardView, new Object[] {
		"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] { "dot1dTpFdbTable" }
	    } );
	} else { 
	    // there is no need for the enhanced view, so skip it
	    JMenuItem menuItemBridgeDatabase = new JMenuItem();
	    // The local JMenuItem declared just above shadows the field of the same name, so here
	    // Forwarding Database is a plain item and the field JMenu is not touched.
	    setMenuLabel(menuItemBridgeDatabase,  "Forwarding Database");
	    menuBridge.add(menuItemBridgeDatabase);
	    menuItemBridgeDatabase.addActionListener(this);
	    functionManager.put (menuItemBridgeDatabase, new Object[] {
		"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		    new String [] { "dot1dTpFdbTable" }
	    } );
	}
        setMenuLabel(menuItemBridgeTimeInfo,                "Discard/Aging Time Info");
        setMenuLabel(menuItemBridgeAgentSpanningTreeInfo,   "Spanning Tree Info");
        setMenuLabel(menuItemBridgeStatistics,              "Statistics");
        setMenuLabel(menuItemBridgeBasicBridgeInfo,         "Basic Bridge Info");
        setMenuLabel(menuItemBridgeBridgePortInfo,          "Bridge Port Info");

        menuBridge.add(menuItemBridgeTimeInfo);
        menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
        menuBridge.add(menuItemBridgeStatistics);
        // Separates the forwarding and spanning-tree items from the basic bridge and bridge port
        // tables.
        menuBridge.addSeparator();
        menuBridge.add(menuItemBridgeBasicBridgeInfo);
        menuBridge.add(menuItemBridgeBridgePortInfo);

        menuItemBridgeTimeInfo.addActionListener(this);
        menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
        menuItemBridgeStatistics.addActionListener(this);
        menuItemBridgeBasicBridgeInfo.addActionListener(this);
        menuItemBridgeBridgePortInfo.addActionListener(this);

        functionManager.put (menuItemBridgeTimeInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"dot1dTp.0"}
	 } );
        // Reads module 1's ID row together with the scalar spanning-tree status and version, in
        // the same way as Network Info.
        functionManager.put (menuItemBridgeAgentSpanningTreeInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		    new String [] {"atiStkSwSysModuleId.1", "atiStkSwSysSpanningTreeStatus.0" , "atiStkSwSysSpanningTreeVersion.0"  } 
        } );
        functionManager.put (menuItemBridgeStatistics, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"dot1dTpPortEntry"} 
        } );
        functionManager.put (menuItemBridgeBasicBridgeInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"dot1dBase.0"}
	} );
        functionManager.put (menuItemBridgeBridgePortInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"dot1dBasePortEntry"} 
	} );
    }
    

    // ---------------------------------------------------------------------
    // Security
    // ---------------------------------------------------------------------
    
    JMenu     menuSecurity         = new JMenu();
    JMenuItem menuItemSecurityACL  = new JMenuItem();
    
    /**
     * Adds a single Access Control List item that opens TabDialog on atiStkSwACLConfigTable.
     */
    protected void initSecurityMenu() {
        setMenuLabel(menuSecurity,        "Security");
        setMenuLabel(menuItemSecurityACL, "Access Control List");

        menuSecurity.add(menuItemSecurityACL);
        
        menuItemSecurityACL.addActionListener(this);

        functionManager.put (menuItemSecurityACL, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] { "atiStkSwACLConfigTable" } 
	} );
    }
    
    
    // ---------------------------------------------------------------------
    // RMON
    // ---------------------------------------------------------------------
    
    JMenu     menuRMON               = new JMenu();
    JMenu     menuRMONStatis         = new JMenu();
    JMenuItem menuItemStatisStandard = new JMenuItem();
    JMenuItem menuItemStatisAddInfo  = new JMenuItem();
    JMenuItem menuItemStatisError    = new JMenuItem();
    JMenuItem menuItemRMONHistCtrl   = new JMenuItem();

    JMenuItem menuItemRMONAlarm         = new JMenuItem();
    JMenuItem menuItemRMONEventCtrl     = new JMenuItem();
    JMenuItem menuItemRMONEventLog     = new JMenuItem();


    /**
     * Standard statistics come from the RMON etherStatsTable, Additional Info and Error from
     * per-module atiStkSw entries, and the four remaining items from the RMON control, alarm,
     * event and log tables.
     */
    protected void initRMONMenu() {
        setMenuLabel(menuRMON,               "RMON");
        setMenuLabel(menuRMONStatis,         "Statistics");
        setMenuLabel(menuItemStatisStandard, "Standard");
        setMenuLabel(menuItemStatisAddInfo,  "Additional Info");
        setMenuLabel(menuItemStatisError,    "Error");
        setMenuLabel(menuItemRMONHistCtrl,         "History Control Table"); 
        setMenuLabel(menuItemRMONAlarm,            "Alarm Table"); 
        setMenuLabel(menuItemRMONEventCtrl,        "Event Table");
        setMenuLabel(menuItemRMONEventLog,         "Event Log");
        menuRMON.add(menuRMONStatis);
        menuRMONStatis.add(menuItemStatisStandard);
        menuRMONStatis.add(menuItemStatisAddInfo);
        menuRMONStatis.add(menuItemStatisError);
        menuRMON.add(menuItemRMONHistCtrl);
        menuRMON.add(menuItemRMONAlarm);
        menuRMON.add(menuItemRMONEventCtrl);
        menuRMON.add(menuItemRMONEventLog);
	
        menuItemStatisStandard.addActionListener(this);
        menuItemStatisAddInfo.addActionListener(this);
        menuItemStatisError.addActionListener(this);
	menuItemRMONHistCtrl.addActionListener(this);
	menuItemRMONAlarm.addActionListener(this);
	menuItemRMONEventCtrl.addActionListener(this);
	menuItemRMONEventLog.addActionListener(this);
	
        functionManager.put (menuItemStatisStandard, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"etherStatsTable"} 
	} );
        functionManager.put (menuItemStatisAddInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"atiStkSwEthModuleMonEntry"}
	} );
        functionManager.put (menuItemStatisError, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"atiStkSwEthModuleErrEntry"}
	} );
	functionManager.put (menuItemRMONHistCtrl, new Object[] {
	    "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		    new String [] {"historyControlTable"}
	} );
	functionManager.put (menuItemRMONAlarm, new Object[] {
	    "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"alarmTable"}
	} );	
	functionManager.put (menuItemRMONEventCtrl, new Object[] {
	    "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"eventTable"}
	} );
	functionManager.put (menuItemRMONEventLog, new Object[] {
	    "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"logTable"}
	} );
    }
    
    
    // ---------------------------------------------------------------------
    // Port
    // ---------------------------------------------------------------------
    
    JMenu     menuPort                 = new JMenu();
    /**
     * Most per-port actions exist twice: a JMenuItem for a single-module device and a JMenu with
     * Stack in its name that is filled per module on a stacked device; initPortMenu attaches only
     * one of each pair to menuPort.
     */
    JMenuItem menuItemPortPhysicalInfo = new JMenuItem();
    JMenuItem menuItemPortUtilization  = new JMenuItem();
    
    JMenu     menuPortInterfaceInfo        = new JMenu();
    JMenuItem menuItemPortStandard         = new JMenuItem();
    JMenuItem menuItemPortAddInfo          = new JMenuItem();
    JMenu     menuItemPortStackAddInfo     = new JMenu();
    
    JMenu      menuPortPhyError            = new JMenu();
    JMenuItem  menuItemErrorStatStandard   = new JMenuItem();
    JMenuItem  menuItemErrorStatAddInfo    = new JMenuItem();
    JMenu      menuItemErrorStatStackAddInfo = new JMenu();
    
    JMenu     menuItemPortStackPhysicalInfo = new JMenu();
    JMenuItem menuItemPortEnable           = new JMenuItem();
    
    JMenu     menuItemPortStackEnable    = new JMenu();
    
    JMenuItem menuItemPortDisable          = new JMenuItem();
    JMenu     menuItemPortStackDisable   = new JMenu();
    JMenuItem menuItemPortTrunking         = new JMenuItem();
    JMenuItem menuItemPortMirroring        = new JMenuItem();
    JMenuItem menuItemPortMacSecurity      = new JMenuItem();
    JMenu     menuItemPortStackMacSecurity = new JMenu();
    
    /**
     * DoS Defense submenu: one LAN subnet item, a separator, then six attack configuration items
     * tied to the master module.
     */
    JMenu     menuPortSecDOS                    = new JMenu();

    JMenuItem menuItemPortSecDosLan             = new JMenuItem(); 
    JMenuItem menuItemPortSecDosAttack          = new JMenuItem(); 
    JMenuItem menuItemPortSecDosAttackSynFlood  = new JMenuItem(); 
    JMenuItem menuItemPortSecDosAttackSmurf     = new JMenuItem(); 
    JMenuItem menuItemPortSecDosAttackLand      = new JMenuItem(); 
    JMenuItem menuItemPortSecDosAttackIpOption  = new JMenuItem(); 
    JMenuItem menuItemPortSecDosAttackTearDrop  = new JMenuItem(); 
    JMenuItem menuItemPortSecDosAttackPingDeath = new JMenuItem(); 

    JMenuItem menuItemPortSecConfiguration      = new JMenuItem();

    /**
     * Target object stored in many functionManager entries. The field is reassigned in init,
     * initPortMenu, createModule and appendContextMenu, and each entry keeps the instance that was
     * current when it was put, not the latest one; transient excludes it from Java serialization.
     */
    private transient SnmpPort snmpPort = null;

    /**
     * Builds the Port menu. It checks isDeviceStacked twice to pick single-module or per-module
     * variants, then replaces snmpPort with a master-sized instance before adding the DoS items,
     * and finally attaches the menu listeners that fill the per-module submenus on demand.
     */
    protected void initPortMenu() {
        // -1 is the port value stored in every main-menu port entry, whereas the popup stores the
        // selected port.
        Integer port = new Integer( -1 );

        setMenuLabel(menuPort, "Port");
        
        setMenuLabel(menuItemPortUtilization, "Utilization");
        menuPort.add(menuItemPortUtilization);
        menuItemPortUtilization.addActionListener(this);
        // Captures the SnmpPort built in init(), sized to all modules' ports together.
        functionManager.put (menuItemPortUtilization, new Object[] {
            snmpPort, "run",
		port, 
		"utilization"
        } );
        
        setMenuLabel(menuPortInterfaceInfo, "Interface Info");
        menuPort.add(menuPortInterfaceInfo);
        
        setMenuLabel(menuItemPortStandard, "Standard");
        menuPortInterfaceInfo.add(menuItemPortStandard);
        menuItemPortStandard.addActionListener(this);
        functionManager.put (menuItemPortStandard, new Object[] {
            snmpPort, "run",
		port, "ifXEntry" 
        } );
        
        setMenuLabel(menuPortPhyError, "Error Statistics");
        menuPort.add(menuPortPhyError);
        
        setMenuLabel(menuItemErrorStatStandard, "Standard");
        menuPortPhyError.add(menuItemErrorStatStandard);
        menuItemErrorStatStandard.addActionListener(this);
        functionManager.put (menuItemErrorStatStandard, new Object[] {
            snmpPort, "run",
		port, "dot3StatsEntry" 
        } );
        
        // Each isDeviceStacked call makes two getnext requests; it runs here and again for MAC
        // Address Security. The stacked variants added here are empty JMenus whose Module items
        // createModule adds when the user opens them.
        if (isDeviceStacked()) {
            setMenuLabel(menuItemPortStackAddInfo, "Additional Info");
            menuPortInterfaceInfo.add(menuItemPortStackAddInfo);
            setMenuLabel(menuItemErrorStatStackAddInfo, "Additional Info");
            menuPortPhyError.add(menuItemErrorStatStackAddInfo);
            
            setMenuLabel(menuItemPortStackPhysicalInfo, "Detail Info");
            menuPort.add(menuItemPortStackPhysicalInfo);
            menuPort.addSeparator();
            
            setMenuLabel(menuItemPortStackEnable, "Enable");
            menuPort.add(menuItemPortStackEnable);
            
            setMenuLabel(menuItemPortStackDisable, "Disable");
            menuPort.add(menuItemPortStackDisable);
        } else {
            // A single-module device addresses module 1 directly through the .1 instance.
            setMenuLabel(menuItemPortAddInfo, "Additional Info");
            menuPortInterfaceInfo.add(menuItemPortAddInfo);
            menuItemPortAddInfo.addActionListener(this);
            functionManager.put (menuItemPortAddInfo, new Object[] {
                snmpPort, "run",
		    port, "atiStkSwEthPortMonEntry.1" 
            } );
            
            setMenuLabel(menuItemErrorStatAddInfo, "Additional Info");
            menuPortPhyError.add(menuItemErrorStatAddInfo);
            menuItemErrorStatAddInfo.addActionListener(this);
            functionManager.put (menuItemErrorStatAddInfo, new Object[] {
                snmpPort, "run",
		    port, "atiStkSwEthPortErrEntry.1" 
            } );
            
            setMenuLabel(menuItemPortPhysicalInfo, "Detail Info");
            menuPort.add(menuItemPortPhysicalInfo);
            menuItemPortPhysicalInfo.addActionListener(this);
            functionManager.put (menuItemPortPhysicalInfo, new Object[] {
                snmpPort, "run",
		    port, "atiStkSwPortConfigEntry.1" 
            } );
            
            menuPort.addSeparator();
            setMenuLabel(menuItemPortEnable, "Enable");
            menuPort.add(menuItemPortEnable);
            menuItemPortEnable.addActionListener(this);
            // Enable and Disable write to the same state object and differ only in the value,
            // PORT_UP or PORT_DOWN.
            functionManager.put (menuItemPortEnable, new Object[] {
                snmpPort, "snmpSet",
		    port, "atiStkSwPortState.1", PORT_UP 
            } );
            
            setMenuLabel(menuItemPortDisable, "Disable");
            menuPort.add(menuItemPortDisable);
            menuItemPortDisable.addActionListener(this);
            functionManager.put (menuItemPortDisable, new Object[] {
                snmpPort, "snmpSet",
		    port, "atiStkSwPortState.1", PORT_DOWN 
            } );
        }
        
        // Port Trunking and Port Mirroring are device-wide tables, so they are the same whether
        // the device is stacked or not.
        menuPort.addSeparator();
        setMenuLabel(menuItemPortTrunking, "Port Trunking");
        menuPort.add(menuItemPortTrunking);
        menuItemPortTrunking.addActionListener(this);
        functionManager.put (menuItemPortTrunking, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"atiStkSwStaticTrunkTable"}
	} );
        
        setMenuLabel(menuItemPortMirroring, "Port Mirroring");
        menuPort.add(menuItemPortMirroring);
        menuItemPortMirroring.addActionListener(this);
        functionManager.put (menuItemPortMirroring, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"atiStkSwPortMirroringConfig"}
        } );
        
        if (isDeviceStacked()) {
            setMenuLabel(menuItemPortStackMacSecurity, "MAC Address Security");
            menuPort.add(menuItemPortStackMacSecurity);
            
        } else {
            setMenuLabel(menuItemPortMacSecurity, "MAC Address Security");
            menuPort.add(menuItemPortMacSecurity);
            menuItemPortMacSecurity.addActionListener(this);
            
            functionManager.put (menuItemPortMacSecurity, new Object[] {
                snmpPort, "run",
		    port, "atiStkPortSecurityConfigEntry.1" 
            } );
        }
        
        // The LAN IP Subnet item reads two scalars and does not depend on a port.
        setMenuLabel(menuPortSecDOS, "DoS Defense");
        menuPort.add(menuPortSecDOS);
        setMenuLabel(menuItemPortSecDosLan, "LAN IP Subnet");
        menuPortSecDOS.add(menuItemPortSecDosLan);
        menuItemPortSecDosLan.addActionListener(this);
        functionManager.put (menuItemPortSecDosLan, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {
		    "atiStkDOSConfigLANIpAddress.0", 
			"atiStkDOSConfigLANSubnetMask.0" 
			} 
        } );
        menuPortSecDOS.addSeparator();
        
        // The first row of the module ID column is taken as the master module; its value becomes
        // the instance suffix of both names built below, so master ID 1 gives
        // atiStkSwSysTotalPortCount.1.
        SnmpVariable var = new SnmpVariable("atiStkSwSysModuleId"); 
        var = SnmpAccess.getSnmpSession().getnext (var);
        String masterId = var.getStringValue(); 

	String atiStkSwSysTotalPortCount = new StringBuffer().append(
			"atiStkSwSysTotalPortCount.").append(masterId).toString();
        String atiStkPortDOSAttackConfigEntry = new StringBuffer().append(
			"atiStkPortDOSAttackConfigEntry.").append(masterId).toString();

        SnmpVariable portCountOfMaster = null;
        portCountOfMaster = SnmpAccess.snmpGet(atiStkSwSysTotalPortCount);
        // From here on the field holds an SnmpPort sized to the master's ports only; the DoS
        // entries below capture this instance, while the entries above keep the all-module one.
        snmpPort = new SnmpPort((int)portCountOfMaster.getLongValue());
        
        setMenuLabel(menuItemPortSecDosAttackSynFlood, "SYN Flood Config");
        menuPortSecDOS.add(menuItemPortSecDosAttackSynFlood);
        menuItemPortSecDosAttackSynFlood.addActionListener(this);
        // The six attack entries share one table entry name and differ only in the last value, .1
        // to .6.
        functionManager.put (menuItemPortSecDosAttackSynFlood, new Object[] {
            snmpPort, "run",
		port, atiStkPortDOSAttackConfigEntry, ".1" 
        } );
        
        setMenuLabel(menuItemPortSecDosAttackSmurf, "Smurf Config");
        menuPortSecDOS.add(menuItemPortSecDosAttackSmurf);
        menuItemPortSecDosAttackSmurf.addActionListener(this);
        functionManager.put (menuItemPortSecDosAttackSmurf, new Object[] {
            snmpPort, "run",
		port, atiStkPortDOSAttackConfigEntry, ".2" 
        } );
        
        setMenuLabel(menuItemPortSecDosAttackLand, "Land Config");
        menuPortSecDOS.add(menuItemPortSecDosAttackLand);
        menuItemPortSecDosAttackLand.addActionListener(this);
        functionManager.put (menuItemPortSecDosAttackLand, new Object[] {
            snmpPort, "run",
		port, atiStkPortDOSAttackConfigEntry, ".3" 
        } );
        
        setMenuLabel(menuItemPortSecDosAttackIpOption, "IP Option Config");
        menuPortSecDOS.add(menuItemPortSecDosAttackIpOption);
        menuItemPortSecDosAttackIpOption.addActionListener(this);
        functionManager.put (menuItemPortSecDosAttackIpOption, new Object[] {
            snmpPort, "run",
		port, atiStkPortDOSAttackConfigEntry, ".4" 
        } );
        
        setMenuLabel(menuItemPortSecDosAttackTearDrop, "Teardrop Config");
        menuPortSecDOS.add(menuItemPortSecDosAttackTearDrop);
        menuItemPortSecDosAttackTearDrop.addActionListener(this);
        functionManager.put (menuItemPortSecDosAttackTearDrop, new Object[] {
            snmpPort, "run",
		port, atiStkPortDOSAttackConfigEntry, ".5" 
        } );
        
        setMenuLabel(menuItemPortSecDosAttackPingDeath, "Ping of Death Config");
        menuPortSecDOS.add(menuItemPortSecDosAttackPingDeath);
        menuItemPortSecDosAttackPingDeath.addActionListener(this);
        functionManager.put (menuItemPortSecDosAttackPingDeath, new Object[] {
            snmpPort, "run",
		port, atiStkPortDOSAttackConfigEntry, ".6" 
        } );
        
        // These listeners are attached whether or not the device is stacked; on a single-module
        // device the JMenus are never added to menuPort, so they are never opened.
        menuItemPortStackAddInfo.addMenuListener( new MenuListener() {
            public void menuSelected(MenuEvent e) {
                // Each opening rebuilds the submenu from the agent's current module list.
                createModule("atiStkSwEthPortMonEntry.", menuItemPortStackAddInfo);
            }
            
            /**
             * Required by the MenuListener interface.
             * @param e
             */
            public void menuDeselected(MenuEvent e) {};
            public void menuCanceled(MenuEvent e) {};
        } );
        
        menuItemErrorStatStackAddInfo.addMenuListener( new MenuListener() {
            public void menuSelected(MenuEvent e) {
                createModule("atiStkSwEthPortErrEntry.", menuItemErrorStatStackAddInfo);
            }
            
            /**
             * Required by the MenuListener interface.
             * @param e
             */
            public void menuDeselected(MenuEvent e) {};
            public void menuCanceled(MenuEvent e) {};
        } );
        
        menuItemPortStackPhysicalInfo.addMenuListener( new MenuListener() {
            public void menuSelected(MenuEvent e) {
                createModule("atiStkSwPortConfigEntry.", menuItemPortStackPhysicalInfo);
            }
            
            /**
             * Required by the MenuListener interface.
             * @param e
             */
            public void menuDeselected(MenuEvent e) {};
            public void menuCanceled(MenuEvent e) {};
        } );
        
        menuItemPortStackEnable.addMenuListener( new MenuListener() {
            public void menuSelected(MenuEvent e) {
                // Enable and Disable pass the same prefix; createModule tells them apart by the
                // menu's label.
                createModule("atiStkSwPortState.", menuItemPortStackEnable);
            }
            
            /**
             * Required by the MenuListener interface.
             * @param e
             */
            public void menuDeselected(MenuEvent e) {};
            public void menuCanceled(MenuEvent e) {};
        } );
        
        menuItemPortStackDisable.addMenuListener( new MenuListener() {
            public void menuSelected(MenuEvent e) {
                createModule("atiStkSwPortState.", menuItemPortStackDisable);
            }
            
            /**
             * Required by the MenuListener interface.
             * @param e
             */
            public void menuDeselected(MenuEvent e) {};
            public void menuCanceled(MenuEvent e) {};
        } );
        
        menuItemPortStackMacSecurity.addMenuListener( new MenuListener() {
            public void menuSelected(MenuEvent e) {
                createModule("atiStkPortSecurityConfigEntry.", menuItemPortStackMacSecurity);
            }
            
            /**
             * Required by the MenuListener interface.
             * @param e
             */
            public void menuDeselected(MenuEvent e) {};
            public void menuCanceled(MenuEvent e) {};
        } );
    }
    
    
    /**
     * Fills a per-module submenu: one "Module <id>" item for each row of the module ID column,
     * each tied to a new SnmpPort sized to that module and to the given prefix followed by the
     * module ID.
     */
    protected void createModule(String mib, JMenu menu) {
        Integer port = new Integer( -1 );
        
        SnmpVariable var = new SnmpVariable("atiStkSwSysModuleId"); 
        var = SnmpAccess.getSnmpSession().getnext (var);
        
        // Clearing first keeps repeated openings from piling up duplicate Module items.
        menu.removeAll();
        
        // The walk stops when getnext returns a variable whose string form no longer names the
        // module ID column; zero rows leave the submenu empty.
        while (var.toString().indexOf("atiStkSwSysModuleId") != -1) {
            
            // The module ID value, not the row position, names both the item and the instance:
            // prefix atiStkSwPortState. with module 2 gives atiStkSwPortState.2, which is why
            // every caller's prefix ends in a dot.
            String modId = var.getStringValue();
            JMenuItem menuItemPortModule = new JMenuItem("Module " + modId);
            menu.add(menuItemPortModule);
            menuItemPortModule.addActionListener(this);
            
            String execMib = mib + modId;
            SnmpVariable modPortCount = null;
            modPortCount = SnmpAccess.snmpGet(
                    "atiStkSwSysTotalPortCount."+modId);
            // Each module gets its own SnmpPort sized to its port count; after the loop the field
            // holds the last module's instance.
            snmpPort = new SnmpPort((int)modPortCount.getLongValue());
            
            // The choice depends on the label appearing in the JMenu's toString output, which for
            // a Swing button includes text=<label>; Enable writes PORT_UP, Disable writes
            // PORT_DOWN, and any other label opens the view with run.
            if (menu.toString().indexOf("text=Enable") != -1) {
                functionManager.put (menuItemPortModule, new Object[] {
                    snmpPort, "snmpSet",
			port, execMib, PORT_UP 
		} );
            } else if (menu.toString().indexOf("text=Disable") != -1) {
                functionManager.put (menuItemPortModule, new Object[] {
                    snmpPort, "snmpSet",
			port, execMib, PORT_DOWN 
		} );
            } else {
                functionManager.put (menuItemPortModule, new Object[] {
                    snmpPort, "run",
			port, execMib
		} );
            }
            
            // Advances to the next module row, or past the column, which ends the loop.
            var = SnmpAccess.getSnmpSession().getnext (var);
        }
    }
    
    
    // ---------------------------------------------------------------------
    // Stack
    // ---------------------------------------------------------------------
    
    JMenu     menuStack         = new JMenu();
    JMenuItem menuItemStackMode = new JMenuItem();
    
    
    /**
     * Adds a single Stacking Info item that opens TabDialog on the atiswitchEnhancedStacking
     * group.
     */
    protected void initStackMenu() {

        setMenuLabel(menuStack,     "Stacking");
        setMenuLabel(menuItemStackMode, "Stacking Info");
        menuStack.add(menuItemStackMode);
        menuItemStackMode.addActionListener(this);
        new Integer( -1 );

        functionManager.put (menuItemStackMode, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		new String [] {"atiswitchEnhancedStacking"}
        } );
        
   
    }      

    /**
     * Reads the first two rows of the module ID column: the first getnext lands on the first row,
     * the second on the next row or past the column. With two or more modules the second result
     * still names the column and the method returns true; with one module it names another object
     * and the method returns false.
     */
    private boolean isDeviceStacked() {
        
        SnmpVariable var = new SnmpVariable("atiStkSwSysModuleId"); 
        var = SnmpAccess.getSnmpSession().getnext (var);
        var = SnmpAccess.getSnmpSession().getnext (var);
        
        if (var.toString().indexOf("atiStkSwSysModuleId") != -1) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns a new array on each call, in the order init builds the menus; the array holds the
     * menu fields themselves, so changes made to them later show up in the returned menus.
     */
    public synchronized javax.swing.JMenu[] getSubMenu() {

        return new JMenu[] {
            menuAgent,
            menuRouting,
            menuBridge,
            menuSecurity,
            menuRMON,
            menuPort,
            menuStack            
        };
    }
    
    // ---------------------------------------------------------------------
    // Context Menu Items
    // ---------------------------------------------------------------------
    
    private SnmpVariable varContext = null;
    /**
     * Together with varContext, cursors into the base and total port count columns; they persist
     * between appendContextMenu calls and advance in lockstep.
     */
    private SnmpVariable var2Context = null;
    /**
     * Loaded only when flag is 0: the first module ID row, which is taken as the master module.
     */
    private SnmpVariable moduleIdVar = null;
    private String masterId = "";
    /**
     * DoS table entry name with the master ID appended, built in the same flag-0 load.
     */
    private String atiStkPortDOSAttackConfigEntry = "";
    /**
     * Stack ID reached by the last pass of the search loop in appendContextMenu; it keeps its
     * value after the call returns.
     */
    private int idCompare = 0;
    /**
     * Stack slot of the device the current popup is for, set by setStackID at the start of each
     * appendContextMenu call.
     */
    private int stackID;
    /**
     * Builds the popup of one copper (PartsRJ45) or fiber (PartsFoil) port. It first finds where
     * the selected module starts in device-wide port numbering, then adds the items; entries that
     * need a module-local port get a translated port number, an SnmpPort sized to that module and
     * an instance suffix equal to stackID.
     */
    public void appendContextMenu(PartsControl control, int selectPort) {

	// Has to run before the search below, which builds its target name from stackID.
	setStackID();
	int startCount = 0;
	int startOfRedundant = 0;
	int portCount = 0;
	
	// Rewinds both cursors to the first row and reloads master data; the SnmpPort created here is
	// sized to all modules and is the one captured by the Utilization, Standard and DoS entries on
	// this call.
	if (flag == 0) {
	    snmpPort = new SnmpPort(getMaxPortCount());	
	    varContext = new SnmpVariable("atiStkSwSysTotalPortCount");
	    var2Context = new SnmpVariable("atiStkSwSysBasePortCount");
	    varContext = SnmpAccess.getSnmpSession().getnext (varContext);
	    var2Context = SnmpAccess.getSnmpSession().getnext (var2Context);
	    
	    moduleIdVar = new SnmpVariable("atiStkSwSysModuleId"); 
	    moduleIdVar = SnmpAccess.getSnmpSession().getnext (moduleIdVar);		
	    masterId = moduleIdVar.getStringValue(); 		
	    atiStkPortDOSAttackConfigEntry = new StringBuffer().append(
		"atiStkPortDOSAttackConfigEntry.").append(masterId).toString();

	    System.out.println("########## inside flag 0");
	    flag = 1;
	}
	//Assumed that at max stack is limited to 8 atiswitch devices
	String mib = new StringBuffer().append(
	    "atiStkSwSysTotalPortCount.").append(String.valueOf(stackID)).toString();
	// Adds up the port counts of the modules in front of the selected one. The loop ends when the
	// cursor's string form contains this module's name and instance, when stackID is 1 (startCount
	// stays 0), or when idCompare, left over from earlier, equals stackID - 1. Example: cursor on
	// module 1's row with 24 ports and stackID 2; one pass adds 24, moves both cursors to module
	// 2's row and stops.
	while((varContext.toString().indexOf(mib) == -1) && (stackID != 1) && (idCompare != (stackID-1))) {
	    // Retrieve the next successive value
	    startCount += (int)varContext.getLongValue();
	    System.out.println("****************** startCount: " + startCount);
	    varContext = SnmpAccess.getSnmpSession().getnext (varContext);
	    var2Context = SnmpAccess.getSnmpSession().getnext (var2Context);
	    // Offset 26 is the first character after the 26-character prefix
	    // atiStkSwSysTotalPortCount., so this reads the stack ID back as a single digit, which is
	    // consistent with MAX_STACK_NUM being 8.
	    idCompare = Integer.parseInt(mib.substring(26,27));
	    // Clearing flag makes the next call rewind both cursors to the first row.
	    flag = 0;
	}
	
	// Fiber ports follow the base ports of the selected module: with startCount 24 and a base
	// count of 24 the fiber numbering starts after 48.
	startOfRedundant = startCount + (int)var2Context.getLongValue();

	System.out.println("^^^^^^^^^^ startCount: " + startCount);

	// Controls other than these two still go through the cursor bookkeeping above before
	// returning.
	if(!(control instanceof PartsRJ45) && !(control instanceof PartsFoil)) {					
	    return;
				
	}
	// Holds the unmapped selectPort; Utilization, both Standard views and the DoS items are
	// registered with this value and with the SnmpPort current before it is replaced below.
	Integer port = new Integer( selectPort );
	getSuffix();
	
	JPopupMenu popupMenu = control.getPopupMenu();
	
	JMenuItem contextMenuItemPortUtilization = new JMenuItem();
	setMenuLabel(contextMenuItemPortUtilization, "Utilization");
	popupMenu.add(contextMenuItemPortUtilization);
	contextMenuItemPortUtilization.addActionListener(this);
	functionManager.put (contextMenuItemPortUtilization, 
			     new Object[] {
				 snmpPort, "run",
				     port, "utilization"
				     } );
	JMenu contextMenuPortInterfaceInfo = new JMenu();
	setMenuLabel(contextMenuPortInterfaceInfo, "Interface Info");
	popupMenu.add(contextMenuPortInterfaceInfo);

			JMenuItem contextMenuItemInterfaceStandard = new JMenuItem();
			setMenuLabel(contextMenuItemInterfaceStandard, "Standard");
			contextMenuPortInterfaceInfo.add(contextMenuItemInterfaceStandard);
			contextMenuItemInterfaceStandard.addActionListener(this);
			functionManager.put (contextMenuItemInterfaceStandard, new Object[] {
			    snmpPort, "run",
				port, "ifXEntry"
				} );

			// This and the other module-specific items (error Additional Info, Detail Info,
			// Enable, Disable, MAC Address Security) get their functionManager entries further
			// down, after the port has been translated.
			JMenuItem contextMenuItemInterfaceAddInfo = new JMenuItem();
			setMenuLabel(contextMenuItemInterfaceAddInfo, "Additional Info");
			contextMenuPortInterfaceInfo.add(contextMenuItemInterfaceAddInfo);
			contextMenuItemInterfaceAddInfo.addActionListener(this);
		JMenu contextMenuPortPhyError = new JMenu();
		setMenuLabel(contextMenuPortPhyError, "Error Statistics");
		popupMenu.add(contextMenuPortPhyError);
			JMenuItem contextMenuItemPhyErrorStandard = new JMenuItem();
			setMenuLabel(contextMenuItemPhyErrorStandard, "Standard");
			contextMenuPortPhyError.add(contextMenuItemPhyErrorStandard);
			contextMenuItemPhyErrorStandard.addActionListener(this);
			functionManager.put (contextMenuItemPhyErrorStandard, new Object[] {
			    snmpPort, "run",
				port, "dot3StatsEntry"
				} );
			JMenuItem contextMenuItemPhyErrorAddInfo = new JMenuItem();
			setMenuLabel(contextMenuItemPhyErrorAddInfo, "Additional Info");
			contextMenuPortPhyError.add(contextMenuItemPhyErrorAddInfo);
			contextMenuItemPhyErrorAddInfo.addActionListener(this);
		JMenuItem contextMenuItemPortPhysicalInfo = new JMenuItem();
		setMenuLabel(contextMenuItemPortPhysicalInfo, "Detail Info");
		popupMenu.add(contextMenuItemPortPhysicalInfo);
		contextMenuItemPortPhysicalInfo.addActionListener(this);

		popupMenu.addSeparator();

		JMenuItem contextMenuItemPortEnable = new JMenuItem();
		setMenuLabel(contextMenuItemPortEnable, "Enable");
		popupMenu.add(contextMenuItemPortEnable);
		contextMenuItemPortEnable.addActionListener(this);

		JMenuItem contextMenuItemPortDisable = new JMenuItem();
		setMenuLabel(contextMenuItemPortDisable, "Disable");
		popupMenu.add(contextMenuItemPortDisable);
		contextMenuItemPortDisable.addActionListener(this);
		popupMenu.addSeparator();
			JMenuItem contextMenuItemPortMacSec = new JMenuItem();
			setMenuLabel(contextMenuItemPortMacSec, "MAC Address Security");
			popupMenu.add(contextMenuItemPortMacSec);
			contextMenuItemPortMacSec.addActionListener(this);

		// DoS defense is only offered for ports of the master module
		if (stackID == Integer.parseInt(masterId)) {
			// stackID is compared with masterId from the most recent flag-0 load; Integer.parseInt
			// throws NumberFormatException if that value is not a decimal integer.
			JMenu contextMenuDenialOfService = new JMenu();
			setMenuLabel(contextMenuDenialOfService, "DoS Defense");
			popupMenu.add(contextMenuDenialOfService);

			JMenuItem contextMenuItemSynFlood = new JMenuItem();
			setMenuLabel(contextMenuItemSynFlood, "SYN Flood Config");
			contextMenuDenialOfService.add(contextMenuItemSynFlood);
			contextMenuItemSynFlood.addActionListener(this);
			functionManager.put (contextMenuItemSynFlood, new Object[] {
			    snmpPort, "run",
				port, atiStkPortDOSAttackConfigEntry, ".1"
				} );
			JMenuItem contextMenuItemSmurf = new JMenuItem();
			setMenuLabel(contextMenuItemSmurf, "Smurf Config");
			contextMenuDenialOfService.add(contextMenuItemSmurf);
			contextMenuItemSmurf.addActionListener(this);
			functionManager.put (contextMenuItemSmurf, new Object[] {
			    snmpPort, "run",
				port, atiStkPortDOSAttackConfigEntry, ".2"
				} );
			JMenuItem contextMenuItemLand = new JMenuItem();
			setMenuLabel(contextMenuItemLand, "Land Config");
			contextMenuDenialOfService.add(contextMenuItemLand);
			contextMenuItemLand.addActionListener(this);
			functionManager.put (contextMenuItemLand, new Object[] {
			    snmpPort, "run",
				port, atiStkPortDOSAttackConfigEntry, ".3"
				} );
			JMenuItem contextMenuItemIpOption = new JMenuItem();
			setMenuLabel(contextMenuItemIpOption, "IP Option Config");
			contextMenuDenialOfService.add(contextMenuItemIpOption);
			contextMenuItemIpOption.addActionListener(this);
			functionManager.put (contextMenuItemIpOption, new Object[] {
			    snmpPort, "run",
				port, atiStkPortDOSAttackConfigEntry, ".4"
				} );
			JMenuItem contextMenuItemTearDrop = new JMenuItem();
			setMenuLabel(contextMenuItemTearDrop, "Teardrop Config");
			contextMenuDenialOfService.add(contextMenuItemTearDrop);
			contextMenuItemTearDrop.addActionListener(this);
			functionManager.put (contextMenuItemTearDrop, new Object[] {
			    snmpPort, "run",
				port, atiStkPortDOSAttackConfigEntry, ".5"
				} );
			JMenuItem contextMenuItemPingDeath= new JMenuItem();
			setMenuLabel(contextMenuItemPingDeath, "Ping of Death Config");
			contextMenuDenialOfService.add(contextMenuItemPingDeath);	
			contextMenuItemPingDeath.addActionListener(this);
			functionManager.put (contextMenuItemPingDeath, new Object[] {
			    snmpPort, "run",
				port, atiStkPortDOSAttackConfigEntry, ".6"
				} );					
		}
		System.out.println("^^^^^^^^^^ startCount: " + startCount);
		// The selected module's base port count, used as the offset for its fiber ports.
		SnmpVariable basePortCount = SnmpAccess.snmpGet(
				    new StringBuffer().append(
					"atiStkSwSysBasePortCount.").append(String.valueOf(stackID)).toString());
		// varContext now sits where the search loop stopped, normally the selected module's row,
		// so this is that module's total port count.
		portCount = (int)varContext.getLongValue();
		snmpPort = new SnmpPort(portCount);
		// Map the global port number to a port number local to the module
		if ((selectPort == (startCount+index))) {
		    selectPort = index;
		    index++;
		} else if(control.toString().indexOf("PartsFoil") != -1) {
			// Example: startOfRedundant 48, base count 24 and index2 1; device-wide port 49
			// becomes local port 25 and index2 moves to 2.
			if ((selectPort == (startOfRedundant + index2))) {					
			    selectPort = (int)basePortCount.getLongValue() + index2;
			    index2 ++;
			}
		}	
		
		port = new Integer( selectPort );
		// The suffix picks the module row: stackID 2 gives atiStkSwEthPortMonEntry.2, paired with
		// the module-sized SnmpPort and the translated port.
		functionManager.put (contextMenuItemInterfaceAddInfo, new Object[] {
		    snmpPort, "run",
			port, new StringBuffer().append(
				"atiStkSwEthPortMonEntry.").append(stackID).toString()
			} );
		
		functionManager.put (contextMenuItemPhyErrorAddInfo, new Object[] {
		    snmpPort, "run",
			port, new StringBuffer().append(
			    "atiStkSwEthPortErrEntry.").append(stackID).toString()
				} );
		functionManager.put (contextMenuItemPortPhysicalInfo, new Object[] {
		    snmpPort, "run",
			port, new StringBuffer().append(
			    "atiStkSwPortConfigEntry.").append(stackID).toString()
				} );
				// Enable and Disable write to the same per-module state entry and differ only in
				// PORT_UP and PORT_DOWN.
				functionManager.put (contextMenuItemPortEnable, new Object[] {
				    snmpPort, "snmpSet",
					port, new StringBuffer().append("atiStkSwPortState.").append(stackID).toString(), PORT_UP
				} );
				functionManager.put (contextMenuItemPortDisable, new Object[] {
				    snmpPort, "snmpSet",
					 port, new StringBuffer().append("atiStkSwPortState.").append(stackID).toString(), PORT_DOWN
				} );
				functionManager.put (contextMenuItemPortMacSec, new Object[] {
				    snmpPort, "run",
					port, new StringBuffer().append(
					    "atiStkPortSecurityConfigEntry.").append(stackID).toString()
				} );						
				functionManager.put (contextMenuItemPortMacSec, new Object[] {
				    snmpPort, "run",
					port, new StringBuffer().append(
					    "atiStkPortSecurityConfigEntry.").append(stackID).toString()
				} );						
	
    }
    
    /**
     * Adds device-level popup items: Reset for a PartsReset control, Telnet and Web Browser for a
     * PartsRJ45 control; any other control is left unchanged. The entries match the Agent menu
     * ones, so a popup action and its menu counterpart call the same target.
     */
    public void appendContextMenu(PartsControl control) {

        if (control instanceof PartsReset) {
            JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemAgentReset = new JMenuItem();
            setMenuLabel(contextMenuItemAgentReset, "Reset");
            popupMenu.add(contextMenuItemAgentReset);
            contextMenuItemAgentReset.addActionListener(this);
            functionManager.put (contextMenuItemAgentReset, new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
		    "atiStkSwSysReset.0", 
		    AT_SWITCH_RESET
            } ); 
        } else 
            if (control instanceof PartsRJ45) {
                JPopupMenu popupMenu = control.getPopupMenu();
                JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
		JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
                setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
		setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
                popupMenu.add(contextMenuItemAgentTelnet);
		popupMenu.add(contextMenuItemAgentWebBrowser);
                contextMenuItemAgentTelnet.addActionListener(this);
		contextMenuItemAgentWebBrowser.addActionListener(this);
                functionManager.put (contextMenuItemAgentTelnet, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"
                } ); 
                functionManager.put (contextMenuItemAgentWebBrowser, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"
                } ); 
            }
    }

    /**
     * Upper bound both for the slots setStackID probes and for the module ID values it counts.
     */
    private final int MAX_STACK_NUM = 8;
    /**
     * Probes module ID instances 1 to 8 and counts the readable rows whose value is at most 8; the
     * slot at which the count reaches getGroupIndex() from MenuHelperBase becomes stackID.
     * Example: rows 1, 2 and 3 readable and getGroupIndex() returning 2 gives stackID 2. If the
     * count never reaches it, stackID stays 1.
     */
    private void setStackID() {
	SnmpVariable var = null;
	long value = 0;
	// This local index and the local stackID shadow the fields: the field index used for port
	// translation is not touched, and the field stackID is set only by the last line.
	int index = 1;
	int count = 0;
	int stackID = 1;
	while(index <= MAX_STACK_NUM) {
	    try {
		var = SnmpAccess.snmpGet("atiStkSwSysModuleId." + index);
		value = Integer.parseInt(var.getStringValue());
		// Rows whose value exceeds 8 are read but not counted.
		if (value <= MAX_STACK_NUM) {
		    count++;
		}
		if (count == getGroupIndex()) {
		    stackID = index;
		    break;
		}
		index++;
	    } catch (Exception e) {
		index++;
	    }
	}
	this.stackID = stackID;
    }
}
