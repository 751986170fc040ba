/*
 * Builds the Swing menus a network-management client shows for one kind of managed switch, and
 * adds per-part items to the popup menus of device parts. The constructor decides from the port
 * count whether the forwarding-database entry is a plain item or a submenu with two views, then
 * init() creates the shared SnmpPort and fills the Agent, Routing, Bridge and Port menus. Each
 * leaf item gets this object as its action listener and an entry in the inherited functionManager
 * map, keyed by the item. That entry is an Object[] naming a target (a class name string or the
 * snmpPort instance), then a method name, then arguments such as SNMP object names and set values.
 * getSubMenu hands out the four top menus, and the two appendContextMenu overloads add fresh items
 * to a part's existing popup on every call.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsGBIC;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class MenuHelperAT8800 extends MenuHelperBase {
    ////////////////////////
    // public field
    ////////////////////////
	public static final Long AT_SWITCH_RESET_WARM = new Long(1l);
	/**
	 * Values written to "restart.0" by the Reset Cold and Reset Warm entries, both in the Agent
	 * menu and in the reset part's popup: 2 for cold and, from the constant above, 1 for warm.
	 */
	public static final Long AT_SWITCH_RESET_COLD = new Long(2l);
    /**
     * Port argument stored in every main-menu snmpPort entry, where no particular port has been
     * chosen; the context-menu entries store the clicked part's portID instead.
     */
    public static final int PID_PRIMARY = -1;
	
    ////////////////////////
    // private field
    ////////////////////////
	private static final String FDBTABLE = "dot1dTpFdbTable";
	
	/**
	 * Inclusive port-count threshold: 16 or more ports gives the two-view forwarding-database
	 * submenu, fewer gives a single item. For example, 24 ports builds the submenu and 8 ports
	 * builds one item.
	 */
	private static final int MIN_PORT = 16;
    /**
     * Receives the Enhanced View click directly rather than through functionManager; it is created
     * only when the threshold is met, from FDBTABLE and the port count.
     */
    private static FdbActionHandler fdbActionHandler;
	/**
	 * Static, so it is shared by all instances and rewritten by each constructor; initBridgeMenu
	 * reads it during init(), just after this instance's constructor has set it.
	 */
	private static boolean fdbIsSupported;
	
    
    ////////////////////////
    // Constructor
    ////////////////////////
    public MenuHelperAT8800(final SnmpStack aStack,int portCount) {
        // The superclass gets the stack and port count first; the instance field initializers that
        // create the menu objects run after this call returns, so the menus exist before init()
        // below fills them.
        super(aStack,portCount);
		// Worked example: portCount 16 gives 16 >= 16, so the flag is set and the handler is
		// built; portCount 15 takes the else path and clears the flag.
		if (portCount>=MIN_PORT){
			fdbIsSupported = true;
			fdbActionHandler = new FdbActionHandler(FDBTABLE,portCount);
		}
		else
			fdbIsSupported = false;
		
        // Must follow the flag assignment, because initBridgeMenu branches on it; calling init()
        // earlier would build the bridge menu from whatever value the static flag held before.
        init();
    }

    ////////////////////////
    // Main Menu
    ////////////////////////
    // Agent Menu
    JMenu menuAgent = new JMenu();
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    JMenuItem menuItemAgentFirmware =  new JMenuItem();
    JMenuItem menuItemAgentPowerSupplyInfo = new JMenuItem();
    JMenuItem menuItemAgentFileList = new JMenuItem();
    JMenuItem menuItemAgentConfigFile = new JMenuItem();
    JMenuItem menuItemAgentTemperatureInfo = new JMenuItem();
    JMenu menuAgentReset = new JMenu();
    JMenuItem menuItemAgentResetCold = new JMenuItem();
    JMenuItem menuItemAgentResetWarm = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();
    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    // Routing Menu
    JMenu menuRouting = new JMenu();
    JMenuItem menuItemRoutingArp = new JMenuItem();
    JMenuItem menuItemRoutingAddress = new JMenuItem();
    JMenuItem menuItemRoutingRoute = new JMenuItem();
    JMenuItem menuItemRoutingInfo = new JMenuItem();
    JMenuItem menuItemRoutingICMP = new JMenuItem();

    // Bridge Menu
    JMenu menuBridge = new JMenu();
    JMenu menuItemBridgeDatabase = new JMenu();
    JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
    JMenuItem menuItemBridgeDatabaseEnhancedView = new JMenuItem();
    JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
    JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemBridgePortInputOutput = new JMenuItem();

    // Port Menu
    JMenu menuPort = new JMenu();
    JMenuItem menuItemPortUtilization = new JMenuItem();
    JMenuItem menuItemPortInterfaceInfo = new JMenuItem();
    JMenuItem menuItemPortPhyError = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemPortMauInfo = new JMenuItem();
    JMenuItem menuItemPortMauAutoNegInfo = new JMenuItem();
    JMenuItem menuItemPortEnable = new JMenuItem();
    JMenuItem menuItemPortDisable = new JMenuItem();

    ////////////////////////
    // Initialization
    ////////////////////////
	private transient SnmpPort snmpPort = null;
    /**
     * Order matters: snmpPort is created first because the Bridge and Port menus store
     * this.snmpPort itself inside their functionManager arrays, so creating it afterwards would
     * leave null targets in those entries.
     */
    protected void init() {
		// Built from the base class's getMaxPortCount() value rather than from the constructor's
		// portCount argument.
		snmpPort = new SnmpPort(getMaxPortCount());
        initAgentMenu();
        initRoutingMenu();
        initBridgeMenu();
        initPortMenu();
    }

    ////////////////////////
    // Sub Menu
    ////////////////////////
    // agent submenu
    protected void initAgentMenu() {
        // label
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentFirmware, "Firmware Info");
        setMenuLabel(menuItemAgentPowerSupplyInfo, "Power Supply Info");
        setMenuLabel(menuItemAgentFileList , "File List");
        setMenuLabel(menuItemAgentConfigFile , "Config File Name");
        setMenuLabel(menuItemAgentTemperatureInfo, "Chassis Temperature Info");
        setMenuLabel(menuAgentReset, "Reset");
        setMenuLabel(menuItemAgentResetCold, "Reset Cold");
        setMenuLabel(menuItemAgentResetWarm, "Reset Warm");
        setMenuLabel(menuItemAgentTelnet , "Telnet");
        setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

        // add item
        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentFirmware);
        menuAgent.add(menuItemAgentPowerSupplyInfo);
        // Separators split the Agent menu into four groups: status info, files and temperature,
        // the reset submenu, and remote access.
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentFileList);
        menuAgent.add(menuItemAgentConfigFile);
        menuAgent.add(menuItemAgentTemperatureInfo);
        menuAgent.addSeparator();
        // Reset is a nested submenu; only its two leaf items get listeners and functionManager
        // entries, while the submenu itself gets neither.
        menuAgent.add(menuAgentReset);
            menuAgentReset.add(menuItemAgentResetCold);
            menuAgentReset.add(menuItemAgentResetWarm);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);

        // set actionListener
        menuItemAgentSystemInfo.addActionListener(this);
        // Each leaf item uses this object as its listener; the action it maps to is the
        // functionManager entry put below under the same item object, so an item registered here
        // without a matching put has no entry.
        menuItemAgentFirmware.addActionListener(this);
        menuItemAgentPowerSupplyInfo.addActionListener(this);
        menuItemAgentFileList.addActionListener(this);
        menuItemAgentConfigFile.addActionListener(this);
        menuItemAgentTemperatureInfo.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);
        menuItemAgentResetCold.addActionListener(this);
        menuItemAgentResetWarm.addActionListener(this);

        // set actionCommand
        functionManager.put(menuItemAgentSystemInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog",
            "run",
            new String[] {"system.0"} });
        // TabDialog entries share one shape: class name, method "run", and a String[] of SNMP
        // object names; names ending in ".0" are scalar instances, and the others are table names.
        functionManager.put(menuItemAgentFirmware, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog",
            "run",
            new String[] {"installTable"} });
        functionManager.put(menuItemAgentPowerSupplyInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog",
            "run",
            new String[] {"fanAndPs.0"} });
        functionManager.put(menuItemAgentFileList, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog",
            "run",
            new String[] {"fileEntry"} });
        functionManager.put(menuItemAgentConfigFile, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog",
            "run",
            new String[] {"configFile.0"} });
        // The only Agent entry whose array holds two object names, the actual temperature and its
        // status, both scalar instances.
        functionManager.put(menuItemAgentTemperatureInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog",
            "run",
            new String[] {"generalTemperatureActualTemp.0", "generalTemperatureStatus.0" }});
        // Telnet and WEB Browser entries carry just a class name and a method name, with no
        // further arguments.
        functionManager.put(menuItemAgentTelnet, new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
            "processTelnet"});
        functionManager.put(menuItemAgentWebBrowser, new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
            "processWebBrowser"});
        // Reset entries target snmpSet with the object name and then the value to write; cold and
        // warm differ only in the Long constant.
        functionManager.put(menuItemAgentResetCold, new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
            "snmpSet",
            "restart.0",
			AT_SWITCH_RESET_COLD});
        functionManager.put(menuItemAgentResetWarm, new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
            "snmpSet",
            "restart.0",
			AT_SWITCH_RESET_WARM});

    }

    // routing submenu
    protected void initRoutingMenu() {
        // label
        setMenuLabel(menuRouting, "Routing");
        setMenuLabel(menuItemRoutingArp, "ARP Table");
        setMenuLabel(menuItemRoutingAddress, "Address Table");
        setMenuLabel(menuItemRoutingRoute, "Route Table");
        setMenuLabel(menuItemRoutingInfo, "IP Statistics");
        setMenuLabel(menuItemRoutingICMP , "ICMP Statistics");

        // add
        menuRouting.add(menuItemRoutingArp);
        menuRouting.add(menuItemRoutingAddress);
        menuRouting.add(menuItemRoutingRoute);
        // The separator keeps the three routing tables apart from the two statistics scalars below
        // it.
        menuRouting.addSeparator();
        menuRouting.add(menuItemRoutingInfo);
        menuRouting.add(menuItemRoutingICMP);

        // set actionListener
        menuItemRoutingArp.addActionListener(this);
        menuItemRoutingAddress.addActionListener(this);
        menuItemRoutingRoute.addActionListener(this);
        menuItemRoutingInfo.addActionListener(this);
        menuItemRoutingICMP.addActionListener(this);

        // set actionCommand
        functionManager.put(menuItemRoutingArp, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog",
            "run",
            new String[] {"ipNetToMediaTable"} });
        functionManager.put(menuItemRoutingAddress, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog",
            "run",
            new String[] {"ipAddrTable"} });
        functionManager.put(menuItemRoutingRoute, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog",
            "run",
            new String[] {"ipRouteTable"} });
        functionManager.put(menuItemRoutingInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog",
            "run",
            new String[] {"ip.0"} });
        functionManager.put(menuItemRoutingICMP, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog",
            "run",
            new String[] {"icmp.0"} });
    }

    // bridge submenu
    protected void initBridgeMenu() {
		// Used only by the Statistics entry at the end of this method, which, like the Port menu
		// entries, stores PID_PRIMARY as its port.
		Integer port = new Integer(PID_PRIMARY);
        // label
        setMenuLabel(menuBridge, "Bridge");
		// Submenu path: the Forwarding Database JMenu field holds Standard View, which this object
		// handles through functionManager, and Enhanced View, which goes straight to
		// fdbActionHandler.
		if (fdbIsSupported){
			setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
			setMenuLabel(menuItemBridgeDatabaseStandardView, "Standard View");
			setMenuLabel(menuItemBridgeDatabaseEnhancedView, "Enhanced View");
			// add
			menuBridge.add(menuItemBridgeDatabase);
				menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
				menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
			// set actionListener
			menuItemBridgeDatabaseStandardView.addActionListener(this);
			// Enhanced View gets no functionManager entry; its click is handled by
			// fdbActionHandler, not by this object.
			menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);
			// Spells out "dot1dTpFdbTable", the same text as FDBTABLE, as a separate literal;
			// changing one does not change the other.
			functionManager.put(menuItemBridgeDatabaseStandardView, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog",
				"run",
				new String[] {"dot1dTpFdbTable"} });
		}
		else {
			// 16 ポート未満の場合
			JMenuItem menuItemBridgeDatabase = new JMenuItem();
			// The local menuItemBridgeDatabase here is a plain JMenuItem that hides the JMenu
			// field of the same name, so in this branch the field is never added to the bridge
			// menu.
			setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
			menuBridge.add(menuItemBridgeDatabase);

			menuItemBridgeDatabase.addActionListener(this);
			functionManager.put(menuItemBridgeDatabase, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog",
				"run",
				new String[] {"dot1dTpFdbTable"} });
		}

		// These three items are added in both branches, after the forwarding-database entry.
		setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
        setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemBridgePortInputOutput, "Statistics");
        menuBridge.add(menuItemBridgeTimeInfo);
        menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
        menuBridge.add(menuItemBridgePortInputOutput);

        // actoinListener
        menuItemBridgeTimeInfo.addActionListener(this);
        menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
        menuItemBridgePortInputOutput.addActionListener(this);

        functionManager.put(menuItemBridgeTimeInfo, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog",
				"run",
				new String[] {"dot1dTp.0"} });
        functionManager.put(menuItemBridgeAgentSpanningTreeInfo, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog",
				"run",
				new String[] {"dot1dStp.0"} });
        // Unlike the TabDialog entries, this one targets the snmpPort object itself, followed by
        // method "run", the port argument and the entry name.
        functionManager.put(menuItemBridgePortInputOutput, new Object[] {
				this.snmpPort,
				"run",
				port, "dot1dTpPortEntry" });
    }

    // port submenu
    protected void initPortMenu() {
        // label
        setMenuLabel(menuPort, "Port");
        setMenuLabel(menuItemPortUtilization, "Utilization");
        setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(menuItemPortPhyError, "Error Statistics");
        setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemPortMauInfo, "MAU Info");
        setMenuLabel(menuItemPortMauAutoNegInfo, "MAU Negotiation Info");
        setMenuLabel(menuItemPortEnable, "Enable");
        setMenuLabel(menuItemPortDisable ,"Disable");

        // setMenu
        menuPort.add(menuItemPortUtilization);
        menuPort.addSeparator();
        menuPort.add(menuItemPortInterfaceInfo);
        menuPort.add(menuItemPortPhyError);
        menuPort.add(menuItemPortSpanningTreeInfo);
        menuPort.add(menuItemPortMauInfo);
        menuPort.add(menuItemPortMauAutoNegInfo);
        menuPort.addSeparator();
        menuPort.add(menuItemPortEnable);
        menuPort.add(menuItemPortDisable);

        // actionListener
        menuItemPortUtilization.addActionListener(this);
        menuItemPortInterfaceInfo.addActionListener(this);
        menuItemPortPhyError.addActionListener(this);
        menuItemPortSpanningTreeInfo.addActionListener(this);
        menuItemPortMauInfo.addActionListener(this);
        menuItemPortMauAutoNegInfo.addActionListener(this);
        menuItemPortEnable.addActionListener(this);
        menuItemPortDisable.addActionListener(this);

        // Boxed once and shared by all eight entries below.
        Integer port = new Integer(PID_PRIMARY);
        // functionManager
        functionManager.put(menuItemPortUtilization, new Object[] {
            this.snmpPort,
            "run",
            port, "utilization" });
        functionManager.put(menuItemPortInterfaceInfo, new Object[] {
            this.snmpPort,
            "run",
            port, "ifEntry" });
        functionManager.put(menuItemPortPhyError, new Object[] {
            this.snmpPort,
            "run",
            port, "dot3StatsEntry" });
        functionManager.put(menuItemPortSpanningTreeInfo, new Object[] {
            this.snmpPort,
            "run",
            port, "dot1dStpPortEntry" });
        // The two MAU entries carry an extra ".1" argument after the entry name, which the other
        // port entries lack.
        functionManager.put(menuItemPortMauInfo, new Object[] {
            this.snmpPort,
            "run",
            port, "ifMauEntry", ".1"});
        functionManager.put(menuItemPortMauAutoNegInfo, new Object[] {
            this.snmpPort,
            "run",
            port, "ifMauAutoNegEntry", ".1" });
          // Enable and Disable call snmpSet on snmpPort to write ifAdminStatus, using the base
          // class's PORT_UP or PORT_DOWN value.
          functionManager.put(menuItemPortEnable, new Object[] {
            this.snmpPort,
            "snmpSet",
            port,
            "ifAdminStatus",
            MenuHelperBase.PORT_UP
        });
        functionManager.put(menuItemPortDisable, new Object[] {
            this.snmpPort,
            "snmpSet",
            port,
            "ifAdminStatus",
            MenuHelperBase.PORT_DOWN
        });

        
        
    }

    /**
     * Returns a new array on every call, but it always holds the same four JMenu objects, in the
     * order Agent, Routing, Bridge, Port.
     */
    public synchronized JMenu[] getSubMenu() {
        JMenu ret[] = new JMenu[] {
            menuAgent,
            menuRouting,
            menuBridge,
            menuPort
        };
        return ret;
    }

    ////////////////////////
    // Context Menu
    ////////////////////////
    public void appendContextMenu(PartsControl pc, int portID) {

        // Only PartsRJ45, PartsFoil and PartsGBIC parts get the port items; for any other part
        // type this method leaves the popup unchanged.
        if ( (pc instanceof PartsRJ45)
          || (pc instanceof PartsFoil)
          || (pc instanceof PartsGBIC) ) {

            // The items are appended to the part's existing popup and are new objects on each
            // call, so calling this twice for one part adds the eight items twice and leaves two
            // sets of functionManager entries.
            JPopupMenu pop = pc.getPopupMenu();
            JMenuItem contextMenuItemPortUtilization  = new JMenuItem();
            JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
            JMenuItem contextMenuItemPortPhyError = new JMenuItem();
            JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
            JMenuItem contextMenuItemPortMauInfo = new JMenuItem();
            JMenuItem contextMenuItemPortMauAutoNegInfo = new JMenuItem();
            JMenuItem contextMenuItemPortEnable = new JMenuItem();
            JMenuItem contextMenuItemPortDisable = new JMenuItem();

            // label
            setMenuLabel(contextMenuItemPortUtilization, "Utilization");
            setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
            setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
            setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
            setMenuLabel(contextMenuItemPortMauInfo, "MAU Info");
            setMenuLabel(contextMenuItemPortMauAutoNegInfo, "MAU Negotiation Info");
            setMenuLabel(contextMenuItemPortEnable, "Enable");
            setMenuLabel(contextMenuItemPortDisable ,"Disable");

            // setMenu
            pop.add(contextMenuItemPortUtilization );
            pop.addSeparator();
            pop.add(contextMenuItemPortInterfaceInfo);
            pop.add(contextMenuItemPortPhyError);
            pop.add(contextMenuItemPortSpanningTreeInfo);
            pop.add(contextMenuItemPortMauInfo);
            pop.add(contextMenuItemPortMauAutoNegInfo);
            pop.addSeparator();
            pop.add(contextMenuItemPortEnable);
            pop.add(contextMenuItemPortDisable);

            // actionListener
            contextMenuItemPortUtilization.addActionListener(this);
            contextMenuItemPortInterfaceInfo.addActionListener(this);
            contextMenuItemPortPhyError.addActionListener(this);
            contextMenuItemPortSpanningTreeInfo.addActionListener(this);
            contextMenuItemPortMauInfo.addActionListener(this);
            contextMenuItemPortMauAutoNegInfo.addActionListener(this);
            contextMenuItemPortEnable.addActionListener(this);
            contextMenuItemPortDisable.addActionListener(this);

            // Unlike the main Port menu, which stores PID_PRIMARY, these entries store the given
            // portID, so each popup acts on its own port; otherwise the entries mirror
            // initPortMenu.
            Integer port = new Integer(portID);
            // functionManager
            functionManager.put(contextMenuItemPortUtilization, new Object[] {
                this.snmpPort,
                "run",
                port, "utilization" });
            functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] {
                this.snmpPort,
                "run",
                port, "ifEntry" });
            functionManager.put(contextMenuItemPortPhyError, new Object[] {
                this.snmpPort,
                "run",
                port, "dot3StatsEntry" });
            functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[] {
                this.snmpPort,
                "run",
                port, "dot1dStpPortEntry" });
            functionManager.put(contextMenuItemPortMauInfo, new Object[] {
                this.snmpPort,
                "run",
                port, "ifMauEntry", ".1"});
            functionManager.put(contextMenuItemPortMauAutoNegInfo, new Object[] {
                this.snmpPort,
                "run",
                port, "ifMauAutoNegEntry", ".1" });
            functionManager.put(contextMenuItemPortEnable, new Object[] {
                this.snmpPort,
                "snmpSet",
                port,
                "ifAdminStatus",
                MenuHelperBase.PORT_UP
            });
            functionManager.put(contextMenuItemPortDisable, new Object[] {
                this.snmpPort,
                "snmpSet",
                port,
                "ifAdminStatus",
                MenuHelperBase.PORT_DOWN
            });
        }
    }

    public void appendContextMenu(PartsControl pc) {
        pc.getPartsID();
        // PartsReset parts get the two reset items and PartsRJ45 parts get Telnet and WEB Browser;
        // because of the else-if, a part gets at most one of these sets from this overload, and
        // any other part type gets none.
        if (pc instanceof PartsReset) {
            JPopupMenu pop = pc.getPopupMenu();
            JMenuItem contextMenuItemAgentResetCold = new JMenuItem();
            JMenuItem contextMenuItemAgentResetWarm = new JMenuItem();
            setMenuLabel(contextMenuItemAgentResetCold, "Reset Cold");
            setMenuLabel(contextMenuItemAgentResetWarm, "Reset Warm");
            pop.add(contextMenuItemAgentResetCold);
            pop.add(contextMenuItemAgentResetWarm);

            contextMenuItemAgentResetCold.addActionListener(this);
            contextMenuItemAgentResetWarm.addActionListener(this);

            // Same target, method, object name and values as the Agent menu's reset entries, but
            // keyed by these new popup items.
            functionManager.put(contextMenuItemAgentResetCold, new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "snmpSet",
                "restart.0",
                AT_SWITCH_RESET_COLD});
            functionManager.put(contextMenuItemAgentResetWarm, new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "snmpSet",
                "restart.0",
                AT_SWITCH_RESET_WARM});
        }

        else if (pc instanceof PartsRJ45){
            // An RJ45 part can also get the port items from the two-argument overload; this
            // overload adds only the remote-access pair.
            JPopupMenu pop = pc.getPopupMenu();
            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

            pop.add(contextMenuItemAgentTelnet);
            pop.add(contextMenuItemAgentWebBrowser);

            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);

            functionManager.put(contextMenuItemAgentTelnet, new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "processTelnet"});
            functionManager.put(contextMenuItemAgentWebBrowser, new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "processWebBrowser"});

        }
    }

}
