/*
 * Builds the Swing menus for one switch model: four top-level submenus (Agent, Routing, Bridge,
 * Port), plus popup items added to individual front-panel parts. Each item is registered with this
 * object as its action listener (one Bridge item instead uses fdbActionHandler). Each also gets an
 * entry in the inherited functionManager: an Object array holding a target (a class name string or
 * an SnmpPort instance), a method name, and arguments such as a port number and a MIB name. The
 * constructor must set bridgePortCount, hasRps and the FDB flag before it calls init. init then
 * creates both SnmpPort objects, which the menu-building methods store in their entries.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsGBIC;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * AT-iMAP8624の単体機能メニューを処理する.
 */
public class MenuHelper8624 extends MenuHelperBase {

	/**
	 * AT-SWITCHリセット時に指定する値
	 */
	public static final Long AT_SWITCH_RESET = new Long(2);

    /**
     * These menus and items are created once per instance, filled in by init and handed out by
     * getSubMenu; the appendContextMenu methods build fresh items on every call instead of reusing
     * these.
     */
    JMenu menuAgent            = new JMenu();
	JMenuItem menuItemAgentSystemInfo    = new JMenuItem();
	JMenuItem menuItemAgentPowerSupplyInfo = new JMenuItem();
	JMenuItem menuItemAgentFileList = new JMenuItem();
	JMenuItem menuItemAgentConfigFile = new JMenuItem();
	JMenuItem menuItemAgentTelnet = new JMenuItem();
	JMenuItem menuItemAgentWebBrowser = new JMenuItem();
    
	JMenu menuRouting = new JMenu();
	JMenuItem menuItemRoutingArp = new JMenuItem();
	JMenuItem menuItemRoutingAddress = new JMenuItem();
	JMenuItem menuItemRoutingRoute = new JMenuItem();
	JMenuItem menuItemRoutingInfo = new JMenuItem();
	JMenuItem menuItemRoutingICMP = new JMenuItem();

	JMenu menuBridge = new JMenu();
	/**
	 * A JMenu rather than an item so it can hold the Standard and Enhanced views as a nested
	 * submenu; when FDB is unsupported, initBridgeMenu builds a separate local item and this field
	 * is never attached to any menu.
	 */
	JMenu menuItemBridgeDatabase = new JMenu();
	JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
	JMenuItem menuItemBridgeDatabaseEnhancedView = new JMenuItem();
	
	JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
	JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
	JMenuItem menuItemBridgePortInputOutput = new JMenuItem();
	
	JMenu menuPort = new JMenu();
	JMenuItem menuItemPortUtilization = new JMenuItem();
	JMenuItem menuItemPortInterfaceInfo = new JMenuItem();
	JMenuItem menuItemPortPhyError = new JMenuItem();
	JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
	JMenuItem menuItemPortMauInfo = new JMenuItem();
	JMenuItem menuItemPortMauAutoNegInfo = new JMenuItem();
	JMenuItem menuItemPortEnable = new JMenuItem();
	JMenuItem menuItemPortDisable = new JMenuItem();

	/**
	 * The same table name goes to FdbActionHandler and to the TabDialog entries for the plain and
	 * Standard View database items.
	 */
	private final static String FDBTABLE = "dot1dTpFdbTable";
	/**
	 * Both fdbIsSupported and fdbActionHandler are static, so every constructor call overwrites
	 * them for all instances; initBridgeMenu reads the values set moments earlier by the same
	 * constructor.
	 */
	private static boolean fdbIsSupported;
	/**
	 * Threshold on maxPortCount: 24 gives 24 >= 16, so the Forwarding Database submenu with two
	 * views is built; 8 gives the single plain item.
	 */
	private static final int MIN_PORT = 16; /* サポート機種のポート数. */
	private static FdbActionHandler fdbActionHandler;
	
	/**
	 * Decides whether the Power Supply Info item is added to the Agent menu and registered at all.
	 */
	private boolean hasRps;

	/**
	 * Sizes snmpPortBridge and drives the spanning-tree port special case in appendContextMenu.
	 */
	private int bridgePortCount;
	
	/**
	 * コンストラクタ.
	 * @param stack SnmpStack.
	 * @param maxPortCount マックスポート数.
	 * @param bridgePortCount ブリッジポート数.
	 */
	public MenuHelper8624(
			SnmpStack stack, int maxPortCount, 
			int bridgePortCount, boolean hasRps) {
		super(stack, maxPortCount);		
		this.bridgePortCount = bridgePortCount;
		this.hasRps = hasRps;
		// A count of exactly 16 counts as supported.
		if (maxPortCount >= MIN_PORT) {
			fdbIsSupported = true;
			// The handler is created only on this branch; initBridgeMenu touches it only when
			// fdbIsSupported is true.
			fdbActionHandler = new FdbActionHandler(FDBTABLE, maxPortCount);
		}
		else {
			fdbIsSupported = false;
		}
		// Must run last: init reads getMaxPortCount, bridgePortCount, hasRps and fdbIsSupported,
		// all of which are set above.
		init();
	}

	/**
	 * transient keeps these out of Java serialization. The "= null" initializers run right after
	 * super() returns and before the constructor body, so the objects that init assigns from the
	 * constructor body are kept.
	 */
	private transient SnmpPort snmpPort = null;
	private transient SnmpPort snmpPortBridge = null;
	
	/**
	 * メニュー初期化.
	 */
	protected void init() {
		// Port-level queries use a SnmpPort sized by the physical port count; bridge-level queries
		// use one sized by the bridge port count. Both must exist before the init*Menu calls,
		// because those calls store these references in their functionManager entries.
		snmpPort = new SnmpPort(getMaxPortCount());
		snmpPortBridge = new SnmpPort(bridgePortCount);
		initAgentMenu();
		initRoutingMenu();
		initBridgeMenu();
		initPortMenu();
	}

	/**
	 * エージェントメニュー初期化.
	 */
	protected void initAgentMenu() {
		// Labels are applied through the base-class setMenuLabel before the items are attached.
		setMenuLabel(menuAgent          , "Agent");
		setMenuLabel(menuItemAgentSystemInfo   , "System Info");
		setMenuLabel(menuItemAgentPowerSupplyInfo, "Power Supply Info");
		setMenuLabel(menuItemAgentFileList , "File List");
		setMenuLabel(menuItemAgentConfigFile , "Config File Name");
		setMenuLabel(menuItemAgentTelnet, "Telnet");
		setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");
        
		menuAgent.add(menuItemAgentSystemInfo);
		// Without RPS the item is neither added here nor given a listener or an entry further
		// down.
		if (hasRps) {
			menuAgent.add(menuItemAgentPowerSupplyInfo);
		}
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentFileList);
		menuAgent.add(menuItemAgentConfigFile);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentTelnet);
		menuAgent.add(menuItemAgentWebBrowser);
        
		// The power supply listener is missing here on purpose; it is registered only inside the
		// hasRps block below.
		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentFileList.addActionListener(this);
		menuItemAgentConfigFile.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		menuItemAgentWebBrowser.addActionListener(this);
		
		// TabDialog entries take the form class name, "run", and a String array of MIB names to
		// show; scalar groups carry a ".0" suffix, while tables such as fileEntry have none.
		functionManager.put(menuItemAgentSystemInfo, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
			new String[]{"system.0"}
		});
		
		if(hasRps) {
			menuItemAgentPowerSupplyInfo.addActionListener(this);
			functionManager.put(menuItemAgentPowerSupplyInfo, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"fanAndPs.0"}
			});
		}
		
		functionManager.put(menuItemAgentFileList, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
            new String[]{"fileEntry"}
		});
		functionManager.put(menuItemAgentConfigFile, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
            new String[]{"createConfigFile.0"}
		});
		// Telnet and WEB Browser entries carry only a class and a method, with no argument array.
		functionManager.put(menuItemAgentTelnet, new Object[] {
			"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"
		});
		functionManager.put(menuItemAgentWebBrowser, new Object[] {
			"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"
		});
	}

	/**
	 * ルーティングメニュー初期化.
	 */
	protected void initRoutingMenu() {
		setMenuLabel(menuRouting        , "Routing");
		setMenuLabel(menuItemRoutingArp        , "ARP Table");
		setMenuLabel(menuItemRoutingAddress        , "Address Table");
		setMenuLabel(menuItemRoutingRoute        , "Route Table");
		setMenuLabel(menuItemRoutingInfo        , "IP Statistics");
		setMenuLabel(menuItemRoutingICMP        , "ICMP Statistics");
        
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

		// Same TabDialog form as the Agent entries, each naming one IP-related table or statistics
		// group.
		functionManager.put(menuItemRoutingArp, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
			new String[]{"ipNetToMediaTable"}
		});
		functionManager.put(menuItemRoutingAddress, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
			new String[]{"ipAddrTable"}
		});
		functionManager.put(menuItemRoutingRoute, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
			new String[]{"ipRouteTable"}
		});
		functionManager.put(menuItemRoutingInfo, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
			new String[]{"ip.0"}
		});
		functionManager.put(menuItemRoutingICMP, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
			new String[]{"icmp.0"}
		});
	}
        
	/**
	 * ブリッジメニュー初期化.
	 */
	protected void initBridgeMenu() {
		// -1 stands in for "no port selected" in the main menu; the context menus pass the port
		// that was clicked instead.
		Integer port = new Integer(-1);
		setMenuLabel(menuBridge        , "Bridge");
		if (fdbIsSupported) {
			setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
			setMenuLabel(menuItemBridgeDatabaseStandardView, "Standard View");
			setMenuLabel(menuItemBridgeDatabaseEnhancedView, "Enhanced View");
			menuBridge.add(menuItemBridgeDatabase);
			menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
			menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
			
	        menuItemBridgeDatabaseStandardView.addActionListener(this);
	        // Enhanced View is handled directly by fdbActionHandler, so it gets no functionManager
	        // entry; Standard View goes through this object like any other item.
	        menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);
	        
	        
	        /* Standard Viewの動作は従来通りのメニューアイテムと同じ.
	         */
			functionManager.put(menuItemBridgeDatabaseStandardView, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{FDBTABLE}
			});	
		} else {
			// A local plain item that shadows the field of the same name, so the unsupported case
			// shows one clickable entry with no submenu.
			JMenuItem menuItemBridgeDatabase = new JMenuItem();
			setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
			menuBridge.add(menuItemBridgeDatabase);
		    menuItemBridgeDatabase.addActionListener(this);
			functionManager.put(menuItemBridgeDatabase, new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{FDBTABLE}
			});
		}
		setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
		setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
		setMenuLabel(menuItemBridgePortInputOutput, "Statistics");
		menuBridge.add(menuItemBridgeTimeInfo);
		menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
		menuBridge.add(menuItemBridgePortInputOutput);

		menuItemBridgeTimeInfo.addActionListener(this);
		menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
		menuItemBridgePortInputOutput.addActionListener(this);

		functionManager.put(menuItemBridgeTimeInfo, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
			new String[]{"dot1dTp.0"}
		});
		functionManager.put(menuItemBridgeAgentSpanningTreeInfo, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
			new String[]{"dot1dStp.0"}
		});
		// SnmpPort entries take the form instance, method name, port Integer, MIB entry name;
		// Statistics queries bridge ports, so it uses snmpPortBridge.
		functionManager.put(menuItemBridgePortInputOutput, new Object[] {
				snmpPortBridge, "run", port,
			"dot1dTpPortEntry"
		});
	}

	/**
	 * ポートメニュー初期化.
	 */
	protected void initPortMenu() {
		setMenuLabel(menuPort        , "Port");
		setMenuLabel(menuItemPortUtilization        , "Utilization");
		setMenuLabel(menuItemPortInterfaceInfo        , "Interface Info");
		setMenuLabel(menuItemPortPhyError        , "Error Statistics");
		setMenuLabel(menuItemPortSpanningTreeInfo        , "Spanning Tree Info");
		setMenuLabel(menuItemPortMauInfo        , "MAU Info");
		setMenuLabel(menuItemPortMauAutoNegInfo        , "MAU Negotiation Info");
		setMenuLabel(menuItemPortEnable        , "Enable");
		setMenuLabel(menuItemPortDisable        , "Disable");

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

		menuItemPortUtilization.addActionListener(this);
		menuItemPortInterfaceInfo.addActionListener(this);
		menuItemPortPhyError.addActionListener(this);
		menuItemPortSpanningTreeInfo.addActionListener(this);
		menuItemPortMauInfo.addActionListener(this);
		menuItemPortMauAutoNegInfo.addActionListener(this);
		menuItemPortEnable.addActionListener(this);
		menuItemPortDisable.addActionListener(this);

		// One shared -1 Integer is passed to every Port menu entry; each entry targets all ports
		// rather than one.
		Integer port = new Integer(-1);
		functionManager.put(menuItemPortUtilization, new Object[] {
			snmpPort, "run", port,
			"utilization"
		});
		functionManager.put(menuItemPortInterfaceInfo, new Object[] {
				snmpPort, "run", port,
			"ifEntry"
		});
		functionManager.put(menuItemPortPhyError, new Object[] {
				snmpPort, "run", port,
			"dot3StatsEntry"
		});
		// Spanning tree data is indexed by bridge port, so this entry alone uses snmpPortBridge.
		functionManager.put(menuItemPortSpanningTreeInfo, new Object[] {
				snmpPortBridge, "run", port,
			"dot1dStpPortEntry"
		});
		// The MAU entries pass an extra ".1" string after the MIB name as a further argument to
		// run.
		functionManager.put(menuItemPortMauInfo, new Object[] {
				snmpPort, "run", port,
			"ifMauEntry", ".1"
		});
		functionManager.put(menuItemPortMauAutoNegInfo, new Object[] {
				snmpPort, "run", port,
			"ifMauAutoNegEntry", ".1"
		});
		// Enable and Disable call snmpSet on ifAdminStatus with the base-class PORT_UP and
		// PORT_DOWN values.
		functionManager.put(menuItemPortEnable, new Object[] {
				snmpPort, "snmpSet", port,
			"ifAdminStatus", PORT_UP
		});
		functionManager.put(menuItemPortDisable, new Object[] {
				snmpPort, "snmpSet", port,
			"ifAdminStatus", PORT_DOWN
		});

	}
    
    
	/**
	 * エージェントのサブメニューを返す.
	 * @return メニュー.
	 */
	public synchronized JMenu[] getSubMenu() {
		// Each call returns a new array in a fixed order that holds the same four menu objects.
		return new JMenu[] {
			menuAgent,
			menuRouting,
			menuBridge,
			menuPort	
		};
	}
    
	/**
	 * ポートのコンテキストメニューを生成する.
	 * @param control PartsControl
	 * @param selectPort ポート番号
	 */
	public void appendContextMenu(PartsControl control, int selectPort) {
    		
		// Only these four connector part types get port items; any other PartsControl is left
		// untouched.
		if ( (control instanceof PartsRJ45) 
				|| (control instanceof PartsFoil) 
				|| (control instanceof PartsMTRJ) 
				|| (control instanceof PartsGBIC) ) {
    			// Items are appended to the part's existing popup, so calling this twice for the
    			// same part adds a second set.
    			JPopupMenu popupMenu = control.getPopupMenu();

			JMenuItem contextMenuItemPortUtilization = new JMenuItem();
			JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
			JMenuItem contextMenuItemPortPhyError = new JMenuItem();
			JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
			JMenuItem contextMenuItemPortMauInfo = new JMenuItem();
			JMenuItem contextMenuItemPortMauAutoNegInfo = new JMenuItem();
			JMenuItem contextMenuItemPortEnable = new JMenuItem();
			JMenuItem contextMenuItemPortDisable = new JMenuItem();
	        	
			setMenuLabel(contextMenuItemPortUtilization, "Utilization");
			setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
			setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
			setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
			setMenuLabel(contextMenuItemPortMauInfo, "MAU Info");
			setMenuLabel(contextMenuItemPortMauAutoNegInfo, "MAU Negotiation Info");
			setMenuLabel(contextMenuItemPortEnable, "Enable");
			setMenuLabel(contextMenuItemPortDisable, "Disable");

			popupMenu.add(contextMenuItemPortUtilization);
			popupMenu.addSeparator();
			popupMenu.add(contextMenuItemPortInterfaceInfo);
			popupMenu.add(contextMenuItemPortPhyError);
			popupMenu.add(contextMenuItemPortSpanningTreeInfo);
			popupMenu.add(contextMenuItemPortMauInfo);
			popupMenu.add(contextMenuItemPortMauAutoNegInfo);
			popupMenu.addSeparator();
			popupMenu.add(contextMenuItemPortEnable);
			popupMenu.add(contextMenuItemPortDisable);

			contextMenuItemPortUtilization.addActionListener(this);
			contextMenuItemPortInterfaceInfo.addActionListener(this);
			contextMenuItemPortPhyError.addActionListener(this);
			contextMenuItemPortSpanningTreeInfo.addActionListener(this);
			contextMenuItemPortMauInfo.addActionListener(this);
			contextMenuItemPortMauAutoNegInfo.addActionListener(this);
			contextMenuItemPortEnable.addActionListener(this);
			contextMenuItemPortDisable.addActionListener(this);

			// ポート番号を指定する
			Integer port = new Integer(selectPort);

			functionManager.put(contextMenuItemPortUtilization, new Object[] {
				snmpPort, "run", port,
				"utilization"
			});
			functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] {
					snmpPort, "run", port,
				"ifEntry"
			});
			functionManager.put(contextMenuItemPortPhyError, new Object[] {
					snmpPort, "run", port,
				"dot3StatsEntry"
			});
			// Applies only when the bridge has more ports than the physical count and the clicked
			// port is the last bridge index. For example, with maxPortCount 24, bridgePortCount 25
			// and selectPort 24, the check 25 == 24+1 holds and 25 is passed. With selectPort 5
			// the plain port 5 is used.
			if (bridgePortCount > getMaxPortCount()
					&& bridgePortCount == selectPort + 1) {
				functionManager.put(contextMenuItemPortSpanningTreeInfo, 
						new Object[] {
						snmpPortBridge, "run", 
						new Integer(selectPort+1), "dot1dStpPortEntry"});
			} else {
				functionManager.put(contextMenuItemPortSpanningTreeInfo, 
						new Object[] {
						snmpPortBridge, "run", port, "dot1dStpPortEntry"});
			}
			functionManager.put(contextMenuItemPortMauInfo, new Object[] {
					snmpPort, "run", port,
				"ifMauEntry", ".1"
			});
			functionManager.put(contextMenuItemPortMauAutoNegInfo, new Object[] {
					snmpPort, "run", port,
				"ifMauAutoNegEntry", ".1"
			});
			functionManager.put(contextMenuItemPortEnable, new Object[] {
					snmpPort, "snmpSet", port,
				"ifAdminStatus", PORT_UP
			});
			functionManager.put(contextMenuItemPortDisable, new Object[] {
					snmpPort, "snmpSet", port,
				"ifAdminStatus", PORT_DOWN
			});

		}
	}

	/**
	 * Reset parts get a Reset item that calls SnmpAccess.snmpSet on restart.0 with
	 * AT_SWITCH_RESET. RS232C parts get Telnet and WEB Browser items matching the Agent menu, and
	 * any other part type is ignored.
	 */
	public void appendContextMenu(PartsControl control) {
		if ( control instanceof PartsReset ) {
			JPopupMenu popupMenu = control.getPopupMenu();
            
			JMenuItem contextMenuItemAgentReset = new JMenuItem();
			setMenuLabel(contextMenuItemAgentReset, "Reset");
			popupMenu.add(contextMenuItemAgentReset);
			contextMenuItemAgentReset.addActionListener(this);
			functionManager.put(contextMenuItemAgentReset, new Object[] {
					"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
					"restart.0", AT_SWITCH_RESET
			});

		} else if ( control instanceof PartsRS232C ) {
			// As with the port popup, each call appends new items, so repeated calls add
			// duplicates.
			JPopupMenu popupMenu = control.getPopupMenu();
			JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
			JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
			setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
			setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
			popupMenu.add(contextMenuItemAgentTelnet);
			popupMenu.add(contextMenuItemAgentWebBrowser);
			contextMenuItemAgentTelnet.addActionListener(this);
			contextMenuItemAgentWebBrowser.addActionListener(this);
			functionManager.put(contextMenuItemAgentTelnet, new Object[] {
					"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"
			});
			functionManager.put(contextMenuItemAgentWebBrowser, new Object[] {
					"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"
			});
		}
	}
        
}
