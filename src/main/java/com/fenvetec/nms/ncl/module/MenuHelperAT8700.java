/*
 * Builds the Swing menus for one switch model and ties each menu item to an action descriptor in
 * the inherited functionManager map. The constructor records the port counts and the power-supply
 * flag and decides whether the forwarding database gets a two-view submenu. It then calls init(),
 * which creates two SnmpPort objects and fills the Agent, Routing, Bridge and Port menus in that
 * order. Each descriptor is an Object array: a class name or an SnmpPort, a method name, then
 * arguments such as a port number, a table or object name, or a value to set. getSubMenu hands the
 * four menus to a menu bar, and the appendContextMenu overloads add popup items, built the same
 * way, for the clicked part.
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
 * Fills the menus and descriptors that MenuHelperBase holds; every item except Enhanced View uses
 * this object as its action listener.
 */
public class MenuHelperAT8700 extends MenuHelperBase
{

  /**
   * Value that the Reset popup item writes to restart.0.
   */
  public static final Long AT_SWITCH_RESET         = new Long(2);
  /**
   * Table name passed to the FdbActionHandler and to the Standard View or single Forwarding
   * Database item, so both paths use the same table.
   */
  private static final String FDBTABLE = "dot1dTpFdbTable";

  /**
   * A device with at least this many ports gets the Standard/Enhanced forwarding database submenu;
   * fewer ports get one plain item. For example, 24 ports gives the submenu and 8 ports does not.
   */
  private static final int MIN_PORT = 16;
  /**
   * Static, so all instances share it: each constructor call overwrites it, and initBridgeMenu
   * reads the value left by the latest constructor.
   */
  private static boolean fdbIsSupported;
  /**
   * Static listener for the Enhanced View item; it is replaced only when the port count reaches
   * MIN_PORT, the same case in which it is used.
   */
  private static FdbActionHandler fdbActionHandler;

  // Agent menu label
  JMenu menuAgent                      = new JMenu();
  JMenuItem menuItemAgentSystemInfo    = new JMenuItem();
  /**
   * Added to the Agent menu and given an action only when hasRps is true.
   */
  JMenuItem menuItemAgentPowerSupplyInfo = new JMenuItem();
  JMenuItem menuItemAgentFileList      = new JMenuItem();
  JMenuItem menuItemAgentConfigFile   = new JMenuItem();
  JMenuItem menuItemAgentTelnet        = new JMenuItem();
  JMenuItem menuItemAgentWebBrowser    = new JMenuItem();

  // Routing menu label
  JMenu menuRouting                    = new JMenu();
  JMenuItem menuItemRoutingArp         = new JMenuItem();
  JMenuItem menuItemRoutingAddress     = new JMenuItem();
  JMenuItem menuItemRoutingRoute       = new JMenuItem();
  JMenuItem menuItemRoutingInfo        = new JMenuItem();
  JMenuItem menuItemRoutingICMP        = new JMenuItem();

  // Bridge menu label
  JMenu menuBridge                     = new JMenu();
  /**
   * A JMenu rather than a JMenuItem so that it can hold the two view items as a submenu; it is
   * used only when fdbIsSupported is set.
   */
  JMenu menuItemBridgeDatabase         = new JMenu();
  JMenuItem menuItemBridgeDatabaseStandardView =    new JMenuItem();
  JMenuItem menuItemBridgeDatabaseEnhancedView =    new JMenuItem();
  JMenuItem menuItemBridgeTimeInfo               = new JMenuItem();
  JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
  JMenuItem menuItemBridgePortInputOutput       = new JMenuItem();

  // Port menu label
  JMenu menuPort                       = new JMenu();

  JMenuItem menuItemPortUtilization    = new JMenuItem();
  JMenuItem menuItemPortInterfaceInfo  = new JMenuItem();
  JMenuItem menuItemPortPhyError       = new JMenuItem();
  JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
  JMenuItem menuItemPortEnable         = new JMenuItem();
  JMenuItem menuItemPortDisable        = new JMenuItem();

  /**
   * Copied from the constructor's rps argument; it decides whether the Power Supply Info item
   * exists at all.
   */
  private boolean hasRps;
  /**
   * Sizes snmpPortBridge and, in appendContextMenu, decides which port number the spanning tree
   * popup item passes.
   */
  private int bridgePortCount;

  /**
   * Takes the interface port count for the base class, the bridge port count and the rps flag, and
   * builds every menu before returning.
   */
  public MenuHelperAT8700(final SnmpStack snmpStack, final int portCount, final int brPortCount, final boolean rps)
  {
    super(snmpStack, portCount);
    bridgePortCount = brPortCount;
    hasRps = rps;
    // This must run before init(), because initBridgeMenu branches on the static flag set here.
    if(portCount >= MIN_PORT){
      fdbIsSupported = true;
      fdbActionHandler =  new FdbActionHandler(FDBTABLE, portCount);
    } else fdbIsSupported = false;
    init();
  }

  /**
   * Sized by getMaxPortCount(); every Port menu item and every port popup item except spanning
   * tree puts this same instance into its descriptor.
   */
  private transient SnmpPort snmpPort       = null;
  /**
   * Sized by bridgePortCount and used for the bridge port tables dot1dTpPortEntry and
   * dot1dStpPortEntry.
   */
  private transient SnmpPort snmpPortBridge = null;

  /**
   * The two SnmpPort objects are created first because initBridgeMenu and initPortMenu store them
   * in descriptors; building the menus earlier would store nulls.
   */
  protected void init()
  {
    snmpPort = new SnmpPort(getMaxPortCount());
    snmpPortBridge = new SnmpPort(bridgePortCount);
    initAgentMenu();
    initRoutingMenu();
    initBridgeMenu();
    initPortMenu();
  }

  /**
   * Builds the Agent menu, in which table dialogs open through TabDialog.run and Telnet and the
   * web browser go through SnmpAccess methods that take no arguments.
   */
  protected void initAgentMenu()
  {
    setMenuLabel(menuAgent, "Agent");

    setMenuLabel(menuItemAgentSystemInfo, "System Info");
    setMenuLabel(menuItemAgentPowerSupplyInfo, "Power Supply Info");

    setMenuLabel(menuItemAgentFileList, "File List");
    setMenuLabel(menuItemAgentConfigFile, "Config File Name");

    setMenuLabel(menuItemAgentTelnet, "Telnet");
    setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

    // The separators split the menu into three groups: device info, files, and remote access.
    menuAgent.add(menuItemAgentSystemInfo);
    if (hasRps)
      menuAgent.add(menuItemAgentPowerSupplyInfo);
    menuAgent.addSeparator();
    menuAgent.add(menuItemAgentFileList);
    menuAgent.add(menuItemAgentConfigFile);
    menuAgent.addSeparator();
    menuAgent.add(menuItemAgentTelnet);
    menuAgent.add(menuItemAgentWebBrowser);

    // The Power Supply Info listener is not added here; it is added below inside the same hasRps
    // check that put the item in the menu.
    menuItemAgentSystemInfo.addActionListener(this);
    menuItemAgentFileList.addActionListener(this);
    menuItemAgentConfigFile.addActionListener(this);
    menuItemAgentTelnet.addActionListener(this);
    menuItemAgentWebBrowser.addActionListener(this);

    // Descriptor layout: the class name, then the method name, then a String array of object or
    // table names for the dialog to show.
    functionManager.put(
      menuItemAgentSystemInfo,
      new Object[]
      {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run",
        new String[]
        {
          "system.0"
        }
      }
    );
    if (hasRps)
    {
      menuItemAgentPowerSupplyInfo.addActionListener(this);
      functionManager.put(
        menuItemAgentPowerSupplyInfo,
        new Object[]
        {
          "jp.co.cydelix.nms.ncl.control.TabDialog",
          "run",
          new String[]
          {
            "fanAndPs.0"
          }
        }
      );
    }
    functionManager.put(
      menuItemAgentFileList,
      new Object[]
      {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run",
        new String[]
        {
          "fileEntry"
        }
      }
    );
    functionManager.put(
      menuItemAgentConfigFile,
      new Object[]
      {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run",
        new String[]
        {
          "configFile.0"
        }
      }
    );
    // These two descriptors have only a class and a method name, with no argument array.
    functionManager.put(
      menuItemAgentTelnet,
      new Object[]
      {
        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
        "processTelnet"
      }
    );
    functionManager.put(
      menuItemAgentWebBrowser,
      new Object[]
      {
        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
        "processWebBrowser"
      }
    );
  }

  /**
   * Builds the Routing menu; every item opens TabDialog.run on one IP or ICMP table or group, and
   * a separator splits the tables from the statistics.
   */
  protected void initRoutingMenu()
  {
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

    functionManager.put(
      menuItemRoutingArp,
      new Object[]
      {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run",
        new String[]
        {
          "ipNetToMediaTable"
        }
      }
    );
    functionManager.put(
      menuItemRoutingAddress,
      new Object[]
      {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run",
        new String[]
        {
          "ipAddrTable"
        }
      }
    );
    functionManager.put(
      menuItemRoutingRoute,
      new Object[]
      {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run",
        new String[]
        {
          "ipRouteTable"
        }
      }
    );
    functionManager.put(
      menuItemRoutingInfo,
      new Object[]
      {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run",
        new String[]
        {
          "ip.0"
        }
      }
    );
    functionManager.put(
      menuItemRoutingICMP,
      new Object[]
      {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run",
        new String[]
        {
          "icmp.0"
        }
      }
    );
  }

  /**
   * Builds the Bridge menu, whose first entry is either a submenu with two views or one plain
   * item, depending on fdbIsSupported.
   */
  protected void initBridgeMenu()
  {
    // -1 is the all-ports value, passed to the Statistics item.
    final Integer port = new Integer(-1);
    setMenuLabel(menuBridge, "Bridge");
    if(fdbIsSupported){
	setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
	setMenuLabel(menuItemBridgeDatabaseStandardView, "Standard View");
	setMenuLabel(menuItemBridgeDatabaseEnhancedView, "Enhanced View");
	menuBridge.add(menuItemBridgeDatabase);
	menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
	menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
	menuItemBridgeDatabaseStandardView.addActionListener(this);
	// Enhanced View is the only item whose listener is fdbActionHandler instead of this, so it
	// registers no functionManager descriptor.
	menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);
	functionManager.put(
	  menuItemBridgeDatabaseStandardView,
	  new Object[]
	  {
	    "jp.co.cydelix.nms.ncl.control.TabDialog",
	    "run",
	    new String[]
	    {
	      FDBTABLE
	    }
	  }
	);
    }
    else
    {
	// This local JMenuItem hides the JMenu field of the same name, so without FDB support the menu
	// gets a plain item and the field stays empty and unused.
	JMenuItem menuItemBridgeDatabase = new JMenuItem();
	setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
	menuBridge.add(menuItemBridgeDatabase);
	menuItemBridgeDatabase.addActionListener(this);
	functionManager.put(
	  menuItemBridgeDatabase,
	  new Object[]
	  {
	    "jp.co.cydelix.nms.ncl.control.TabDialog",
	    "run",
	    new String[]
	    {
	      FDBTABLE
	    }
	  }
	);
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

    functionManager.put(
      menuItemBridgeTimeInfo,
      new Object[]
      {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run",
        new String[]
        {
          "dot1dTp.0"
        }
      }
    );
    functionManager.put(
      menuItemBridgeAgentSpanningTreeInfo,
      new Object[]
      {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run",
        new String[]
        {
          "dot1dStp.0"
        }
      }
    );
    // Descriptors that start with an SnmpPort hold the object itself instead of a class name,
    // followed by the method name, the port and the table name.
    functionManager.put(
      menuItemBridgePortInputOutput,
      new Object[]
      {
        snmpPortBridge,
        "run",
        port,
        "dot1dTpPortEntry"
      }
    );
  }

  /**
   * Builds the Port menu for all ports at once; the context-menu overload builds the same six
   * items for a single clicked port.
   */
  protected void initPortMenu()
  {
    setMenuLabel(menuPort, "Port");

    setMenuLabel(menuItemPortUtilization, "Utilization");
    setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
    setMenuLabel(menuItemPortPhyError, "Error Statistics");
    setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
    setMenuLabel(menuItemPortEnable, "Enable");
    setMenuLabel(menuItemPortDisable, "Disable");

    menuPort.add(menuItemPortUtilization);
    menuPort.addSeparator();
    menuPort.add(menuItemPortInterfaceInfo);
    menuPort.add(menuItemPortPhyError);
    menuPort.add(menuItemPortSpanningTreeInfo);
    menuPort.addSeparator();
    menuPort.add(menuItemPortEnable);
    menuPort.add(menuItemPortDisable);

    menuItemPortUtilization.addActionListener(this);
    menuItemPortInterfaceInfo.addActionListener(this);
    menuItemPortPhyError.addActionListener(this);
    menuItemPortSpanningTreeInfo.addActionListener(this);
    menuItemPortEnable.addActionListener(this);
    menuItemPortDisable.addActionListener(this);

    // The same Integer is shared by all six descriptors below.
    Integer port = new Integer(-1);//all ports
    functionManager.put(
      menuItemPortUtilization,
      new Object[]
      {
        snmpPort,
        "run",
        port,
        "utilization"
       }
    );
    functionManager.put(
      menuItemPortInterfaceInfo,
      new Object[]
      {
        snmpPort,
        "run",
        port,
        "ifEntry"
      }
    );
    functionManager.put(
      menuItemPortPhyError,
      new Object[]
      {
        snmpPort,
        "run",
        port,
        "dot3StatsEntry"
      }
    );
    // Spanning tree info uses snmpPortBridge because it reads a bridge port table, while the other
    // port items use snmpPort.
    functionManager.put(
      menuItemPortSpanningTreeInfo,
      new Object[]
      {
        snmpPortBridge,
        "run",
        port,
        "dot1dStpPortEntry"
      }
    );
    // Enable and Disable call snmpSet on ifAdminStatus with the PORT_UP or PORT_DOWN value
    // inherited from the base class.
    functionManager.put(
      menuItemPortEnable,
      new Object[]
      {
        snmpPort,
        "snmpSet",
        port,
        "ifAdminStatus",
        PORT_UP
      }
    );
    functionManager.put(
      menuItemPortDisable,
      new Object[]
      {
        snmpPort,
        "snmpSet",
        port,
        "ifAdminStatus",
        PORT_DOWN
      }
    );
  }

  /*
   * return the menus of this module for the JMenuBar
   */
  public synchronized JMenu[] getSubMenu()
  {
    // Returns a new array on every call, always in the order Agent, Routing, Bridge, Port, holding
    // the menu objects built once in init().
    return
      new JMenu[]
      {
        menuAgent,
        menuRouting,
        menuBridge,
        menuPort
      };
  }

  /**
   * append PartsRJ45 & PartsFoil & PartsGBIC & PartsMTRJ function to JPopupMenu
   */
  public void appendContextMenu(PartsControl partsControl, int selectPort)
  {
    // Other part types leave the popup unchanged.
    if (
         !(partsControl instanceof PartsRJ45)
      && !(partsControl instanceof PartsFoil)
      && !(partsControl instanceof PartsGBIC)
      && !(partsControl instanceof PartsMTRJ)
    )
      return;

    // Each call creates and appends a fresh set of six items, so calling it twice on the same part
    // adds them twice.
    JPopupMenu popupMenu = partsControl.getPopupMenu();
    JMenuItem contextMenuItemPortUtilization    = new JMenuItem();
    JMenuItem contextMenuItemPortInterfaceInfo  = new JMenuItem();
    JMenuItem contextMenuItemPortPhyError       = new JMenuItem();
    JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
    JMenuItem contextMenuItemPortEnable         = new JMenuItem();
    JMenuItem contextMenuItemPortDisable        = new JMenuItem();

    setMenuLabel(contextMenuItemPortUtilization, "Utilization");
    setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
    setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
    setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
    setMenuLabel(contextMenuItemPortEnable, "Enable");
    setMenuLabel(contextMenuItemPortDisable, "Disable");

    popupMenu.add(contextMenuItemPortUtilization);
    popupMenu.addSeparator();
    popupMenu.add(contextMenuItemPortInterfaceInfo);
    popupMenu.add(contextMenuItemPortPhyError);
    popupMenu.add(contextMenuItemPortSpanningTreeInfo);
    popupMenu.addSeparator();
    popupMenu.add(contextMenuItemPortEnable);
    popupMenu.add(contextMenuItemPortDisable);

    contextMenuItemPortUtilization.addActionListener(this);
    contextMenuItemPortInterfaceInfo.addActionListener(this);
    contextMenuItemPortPhyError.addActionListener(this);
    contextMenuItemPortSpanningTreeInfo.addActionListener(this);
    contextMenuItemPortEnable.addActionListener(this);
    contextMenuItemPortDisable.addActionListener(this);

    // The clicked port replaces the -1 all-ports value that the main Port menu uses.
    Integer port = new Integer(selectPort);
    functionManager.put(
      contextMenuItemPortUtilization,
      new Object[]
      {
        snmpPort,
        "run",
        port,
        "utilization"
       }
    );
    functionManager.put(
      contextMenuItemPortInterfaceInfo,
      new Object[]
      {
        snmpPort,
        "run",
        port,
        "ifEntry"
      }
    );
    functionManager.put(
      contextMenuItemPortPhyError,
      new Object[]
      {
        snmpPort,
        "run",
        port,
        "dot3StatsEntry"
      }
    );
    // When there are more bridge ports than interface ports and the click is on the port just
    // below bridgePortCount, selectPort+1 is passed instead. For example, with 24 interface ports
    // and 25 bridge ports, selectPort 24 passes 25, while selectPort 10 passes 10.
    if ((bridgePortCount > getMaxPortCount()) && (bridgePortCount == (selectPort+1)))
      functionManager.put(
        contextMenuItemPortSpanningTreeInfo,
        new Object[]
        {
          snmpPortBridge,
          "run",
          new Integer(selectPort+1),
          "dot1dStpPortEntry"
        }
      );
    else
      functionManager.put(
        contextMenuItemPortSpanningTreeInfo,
        new Object[]
        {
          snmpPortBridge,
          "run",
          port,
          "dot1dStpPortEntry"
        }
      );
    functionManager.put(
      contextMenuItemPortEnable,
      new Object[]
      {
        snmpPort,
        "snmpSet",
        port,
        "ifAdminStatus",
        PORT_UP
      }
    );
    functionManager.put(
      contextMenuItemPortDisable,
      new Object[]
      {
        snmpPort,
        "snmpSet",
        port,
        "ifAdminStatus",
        PORT_DOWN
      }
    );
  }

  /**
   * append PartsReset & PartsRS232C function to JPopupMenu
   */
  public void appendContextMenu(PartsControl partsControl)
  {
    // Reset parts get a single Reset item; RS232C parts get Telnet and WEB Browser; any other part
    // gets nothing.
    if (partsControl instanceof PartsReset)
    {
      JPopupMenu popupMenu = partsControl.getPopupMenu();
      JMenuItem contextMenuItemAgentReset = new JMenuItem();

      setMenuLabel(contextMenuItemAgentReset, "Reset");

      popupMenu.add(contextMenuItemAgentReset);

      contextMenuItemAgentReset.addActionListener(this);

      // The descriptor names SnmpAccess.snmpSet with the object restart.0 and the value
      // AT_SWITCH_RESET.
      functionManager.put(
        contextMenuItemAgentReset,
        new Object[]
        {
          "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
          "snmpSet",
          "restart.0",
          AT_SWITCH_RESET
        }
      );
    }
    else if (partsControl instanceof PartsRS232C)
    {
      // Same Telnet and web browser actions as the Agent menu, but on fresh items added to this
      // part's popup.
      JPopupMenu popupMenu = partsControl.getPopupMenu();
      JMenuItem contextMenuItemAgentTelnet    = new JMenuItem();
      JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

      setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
      setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

      popupMenu.add(contextMenuItemAgentTelnet);
      popupMenu.add(contextMenuItemAgentWebBrowser);

      contextMenuItemAgentTelnet.addActionListener(this);
      contextMenuItemAgentWebBrowser.addActionListener(this);

      functionManager.put(
        contextMenuItemAgentTelnet,
        new Object[]
        {
          "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
          "processTelnet"
        }
      );
      functionManager.put(
        contextMenuItemAgentWebBrowser,
        new Object[]
        {
          "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
          "processWebBrowser"
        }
      );
    }
  }
}
