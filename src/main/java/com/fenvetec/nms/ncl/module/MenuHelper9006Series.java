/*
 * Builds the Swing menus for managing a switch over SNMP and binds each menu item to an action
 * descriptor stored in functionManager, which comes from MenuHelperBase. The constructor passes
 * the stack and port count to the base class, then init creates the shared SnmpPort and fills five
 * menu-bar submenus. A descriptor has one of two shapes: a class name, a method name and optional
 * arguments such as MIB object names or a value to set; or the shared snmpPort object, a method
 * name, a port number and an object name. Every item registers this helper as its action listener.
 * The appendContextMenu overloads add matching items to a part's popup, keyed to the clicked port.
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
 * Holds no dispatch logic of its own: it only creates items, registers itself as their listener
 * and records a descriptor per item in the inherited functionManager.
 */
public class MenuHelper9006Series extends MenuHelperBase
{
	/**
	 * Value paired with fstswitchReset.0 in both the Agent menu and the reset part's popup, so
	 * both paths set the same value. It is a boxed Long because it is stored inside an Object[]
	 * descriptor.
	 */
	public static final Long        AT_SWITCH_RESET        = new Long(2);

    /**
     * Menu fields are created once per helper and returned by every getSubMenu call. A Swing
     * component has only one parent at a time, so these menus can sit in only one menu bar at
     * once.
     */
    JMenu                           menuAgent              = new JMenu();
    JMenuItem                       menuItemAgentSystemInfo = new JMenuItem();
    JMenuItem                       menuItemAgentFirmware  = new JMenuItem();
    JMenuItem                       menuItemAgentIPConfig  = new JMenuItem();
    JMenuItem                       menuItemAgentManagerAddr = new JMenuItem();
    JMenuItem                       menuItemAgentReset     = new JMenuItem();
    JMenuItem                       menuItemAgentTelnet    = new JMenuItem();
    JMenuItem                       menuItemAgentWebBrowser = new JMenuItem();

    JMenu                           menuBridge             = new JMenu();
    JMenuItem                       menuItemBridgeDatabase = new JMenuItem();
    JMenuItem                       menuItemBridgeTimeInfo = new JMenuItem();
    JMenuItem                       menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
    JMenuItem                       menuItemBridgePortInputOutput = new JMenuItem();

    JMenu                           menuRMON               = new JMenu();
    JMenuItem                       menuItemRMONStatis     = new JMenuItem();
    JMenuItem                       menuItemRMONHistCtrl   = new JMenuItem();
    JMenuItem                       menuItemRMONAlarm      = new JMenuItem();
    JMenuItem                       menuItemRMONEventCtrl  = new JMenuItem();
    JMenuItem                       menuItemRMONEventLog   = new JMenuItem();

    JMenu                           menuVlan               = new JMenu();
    JMenuItem                       menuItemVlanBeVlan     = new JMenuItem();
    JMenuItem                       menuItemVlanPort2Vlan  = new JMenuItem();

    JMenu                           menuPort               = new JMenu();
    JMenuItem                       menuItemPortUtilization = new JMenuItem();
    JMenuItem                       menuItemPortInterfaceInfo = new JMenuItem();
    JMenuItem                       menuItemPortPhyError   = new JMenuItem();
    JMenuItem                       menuItemPortPhysicalInfo = new JMenuItem();
    JMenuItem                       menuItemPortSpanningTreeInfo = new JMenuItem();
    JMenuItem                       menuItemPortEnable     = new JMenuItem();
    JMenuItem                       menuItemPortDisable    = new JMenuItem();

    /**
     * The base class keeps the stack and port count; init reads the count back through
     * getMaxPortCount.
     */
    public MenuHelper9006Series(SnmpStack stack, int maxPortCount)
    {
        // Field initializers of this class, including every JMenu and JMenuItem above, run after
        // super returns and before init, so init sees fully created menu objects.
        super(stack, maxPortCount);
        init();
    }

	/** 選択ポート情報保持 */
	private transient SnmpPort snmpPort = null;  // 初期化は init() で行う

	/**
	 * Creates the shared port object first and then builds the submenus in the order getSubMenu
	 * returns them.
	 */
	protected void init()
	{
		// Must come before the init*Menu calls: the Bridge, VLAN and Port descriptors capture this
		// reference when they are built, and creating it later would leave null in those arrays.
		// Its size comes from the port count given to the constructor.
		snmpPort = new SnmpPort(getMaxPortCount());

        initAgentMenu();
        initBridgeMenu();
        initRMONMenu();
        initVlanMenu();
        initPortMenu();
    }

    /**
     * Each init*Menu method follows the same four steps: set labels, add the items to the submenu,
     * register this helper as listener, then store one descriptor per item. An item without a
     * descriptor would still fire an action, but nothing would be recorded for it.
     */
    protected void initAgentMenu()
    {
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentFirmware, "Firmware Info");
        setMenuLabel(menuItemAgentIPConfig, "Network Info");
        setMenuLabel(menuItemAgentManagerAddr, "Manager Address Info");
        setMenuLabel(menuItemAgentReset, "Reset");
        setMenuLabel(menuItemAgentTelnet, "Telnet");
        setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentFirmware);
        menuAgent.add(menuItemAgentIPConfig);
        menuAgent.add(menuItemAgentManagerAddr);
        // The separators on either side of Reset keep the only state-changing agent action apart
        // from the read-only info items and the remote-access items.
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentReset);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);

        menuItemAgentSystemInfo.addActionListener(this);
        menuItemAgentFirmware.addActionListener(this);
        menuItemAgentIPConfig.addActionListener(this);
        menuItemAgentManagerAddr.addActionListener(this);
        menuItemAgentReset.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);

        // Descriptor shape for read-only views: the TabDialog class name, the method "run", and a
        // String[] of MIB object names, here just one. A ".0" suffix is the SNMP scalar instance;
        // table names such as fstswitchNwMgrTable carry no suffix.
        functionManager.put(
            menuItemAgentSystemInfo,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {
                    "system.0"
                }
            }
        );

        functionManager.put(
            menuItemAgentFirmware,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {
                    "fstswitchGlobalGroup.0"
                }
            }
        );

        functionManager.put(
            menuItemAgentIPConfig,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {
                	"fstswitchIpGroup.0"
                }
            }
        );

        functionManager.put(
            menuItemAgentManagerAddr,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {
                    "fstswitchNwMgrTable"
                }
            }
        );

        // The reset descriptor passes the object name and the value directly, not wrapped in a
        // String[], unlike the TabDialog entries. The same array is built again for the reset part
        // in appendContextMenu.
        functionManager.put(
            menuItemAgentReset,
            new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "snmpSet",
                "fstswitchReset.0",
                AT_SWITCH_RESET
            }
        );

        // Telnet and browser descriptors carry only a class name and a method name, with no
        // arguments.
        functionManager.put(
            menuItemAgentTelnet,
            new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "processTelnet"
            }
        );

        functionManager.put(
            menuItemAgentWebBrowser,
            new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "processWebBrowser"
            }
        );
    }

    /**
     * Three bridge items open TabDialog views; the Statistics item is instead bound to the shared
     * snmpPort object with a port number.
     */
    protected void initBridgeMenu()
    {
        setMenuLabel(menuBridge, "Bridge");
        setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
        setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
        setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemBridgePortInputOutput, "Statistics");

        menuBridge.add(menuItemBridgeDatabase);
        menuBridge.add(menuItemBridgeTimeInfo);
        menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
        menuBridge.add(menuItemBridgePortInputOutput);

        menuItemBridgeDatabase.addActionListener(this);
        menuItemBridgeTimeInfo.addActionListener(this);
        menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
        menuItemBridgePortInputOutput.addActionListener(this);

        // One Integer holding -1 is shared by the port-based descriptors built here. Menu-bar
        // items pass -1, whereas appendContextMenu passes the port the user clicked.
        Integer port = new Integer(-1);

        functionManager.put(
            menuItemBridgeDatabase,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {
                    "dot1dTpFdbTable"
                }
            }
        );

        functionManager.put(
            menuItemBridgeTimeInfo,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {
                    "dot1dTp.0"
                }
            }
        );

        // The ".1" suffix selects instance 1 of the entry, not the scalar ".0" used elsewhere.
        functionManager.put(
            menuItemBridgeAgentSpanningTreeInfo,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {
                    "fstswitchBrStpEntry.1"
                }
            }
        );

        // Second descriptor shape: the first element is the snmpPort object itself rather than a
        // class-name string, followed by the method name, the port and the object name.
        functionManager.put(
            menuItemBridgePortInputOutput,
            new Object[] {
	        	snmpPort,
                "run",
                port,
                "dot1dTpPortEntry"
            }
        );
    }

    /**
     * All five RMON items use the TabDialog shape with one table name each; these are the standard
     * RMON statistics, history, alarm, event and log tables.
     */
    protected void initRMONMenu()
    {
        setMenuLabel(menuRMON, "RMON");
        setMenuLabel(menuItemRMONStatis, "Statistics");
        setMenuLabel(menuItemRMONHistCtrl, "History Control Table");
        setMenuLabel(menuItemRMONAlarm, "Alarm Table");
        setMenuLabel(menuItemRMONEventCtrl, "Event Table");
        setMenuLabel(menuItemRMONEventLog, "Event Log");

        menuRMON.add(menuItemRMONStatis);
        menuRMON.add(menuItemRMONHistCtrl);
        menuRMON.add(menuItemRMONAlarm);
        menuRMON.add(menuItemRMONEventCtrl);
        menuRMON.add(menuItemRMONEventLog);

        menuItemRMONStatis.addActionListener(this);
        menuItemRMONHistCtrl.addActionListener(this);
        menuItemRMONAlarm.addActionListener(this);
        menuItemRMONEventCtrl.addActionListener(this);
        menuItemRMONEventLog.addActionListener(this);

        functionManager.put(
            menuItemRMONStatis,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {
                    "etherStatsTable"
                }
            }
        );

        functionManager.put(
            menuItemRMONHistCtrl,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {
                    "historyControlTable"
                }
            }
        );

        functionManager.put(
            menuItemRMONAlarm,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {
                    "alarmTable"
                }
            }
        );

        functionManager.put(
            menuItemRMONEventCtrl,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {
                    "eventTable"
                }
            }
        );

        functionManager.put(
            menuItemRMONEventLog,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {
                    "logTable"
                }
            }
        );
    }

    /**
     * The name list is a plain table view, while Port Info goes through snmpPort with the port
     * number, like the other per-port views.
     */
    protected void initVlanMenu()
    {
        setMenuLabel(menuVlan, "VLAN");
        setMenuLabel(menuItemVlanBeVlan, "Name List");
        setMenuLabel(menuItemVlanPort2Vlan, "Port Info");

        menuVlan.add(menuItemVlanBeVlan);
        menuVlan.add(menuItemVlanPort2Vlan);

        menuItemVlanBeVlan.addActionListener(this);
        menuItemVlanPort2Vlan.addActionListener(this);

        // Same -1 port value as in the bridge and port menus; each method builds its own Integer.
        Integer port = new Integer(-1);

        functionManager.put(
            menuItemVlanBeVlan,
            new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {
                    "fstswitchBasicVlanTable"
                }
            }
        );

        functionManager.put(
            menuItemVlanPort2Vlan,
            new Object[] {
	        	snmpPort,
                "run",
                port,
                "fstswitchPort2VlanEntry.1"
            }
        );
    }

    /**
     * Builds the Port submenu with the same labels, object names and order as the first
     * appendContextMenu overload. The two differ only in the port number, so a change to one
     * should be copied to the other to keep the menu bar and popup alike.
     */
    protected void initPortMenu()
    {
        setMenuLabel(menuPort, "Port");
        setMenuLabel(menuItemPortUtilization, "Utilization");
        setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(menuItemPortPhyError, "Error Statistics");
        setMenuLabel(menuItemPortPhysicalInfo, "Detail Info");
        setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemPortEnable, "Enable");
        setMenuLabel(menuItemPortDisable, "Disable");

        menuPort.add(menuItemPortUtilization);
        menuPort.add(menuItemPortInterfaceInfo);
        menuPort.add(menuItemPortPhyError);
        menuPort.add(menuItemPortPhysicalInfo);
        menuPort.add(menuItemPortSpanningTreeInfo);
        // The separator keeps Enable and Disable, which write to the device, apart from the five
        // read-only views.
        menuPort.addSeparator();
        menuPort.add(menuItemPortEnable);
        menuPort.add(menuItemPortDisable);

        menuItemPortUtilization.addActionListener(this);
        menuItemPortInterfaceInfo.addActionListener(this);
        menuItemPortPhyError.addActionListener(this);
        menuItemPortPhysicalInfo.addActionListener(this);
        menuItemPortSpanningTreeInfo.addActionListener(this);
        menuItemPortEnable.addActionListener(this);
        menuItemPortDisable.addActionListener(this);

        Integer port = new Integer(-1);

        functionManager.put(
            menuItemPortUtilization,
            new Object[] {
	        	snmpPort,
                "run",
                port,
                "utilization"
            }
        );

        functionManager.put(
            menuItemPortInterfaceInfo,
            new Object[] {
	        	snmpPort,
                "run",
                port,
                "ifEntry"
            }
        );

        functionManager.put(
            menuItemPortPhyError,
            new Object[] {
	        	snmpPort,
                "run",
                port,
                "dot3StatsEntry"
            }
        );

        functionManager.put(
            menuItemPortPhysicalInfo,
            new Object[] {
	        	snmpPort,
                "run",
                port,
                "fstswitchDevicePortEntry.1"
            }
        );

        functionManager.put(
            menuItemPortSpanningTreeInfo,
            new Object[] {
	        	snmpPort,
                "run",
                port,
                "fstswitchBrStpPortEntry.1"
            }
        );

        // Enable and Disable use the snmpPort shape with a fifth element: the value written to the
        // standard IF-MIB ifAdminStatus object. PORT_UP and PORT_DOWN come from the base class.
        functionManager.put(
            menuItemPortEnable,
            new Object[] {
	        	snmpPort,
                "snmpSet",
                port,
                "ifAdminStatus",
                PORT_UP
            }
        );

        functionManager.put(
            menuItemPortDisable,
            new Object[] {
	        	snmpPort, 
                "snmpSet",
                port,
                "ifAdminStatus",
                PORT_DOWN
            }
        );
    }

    /**
     * Returns a new array on each call, but it always holds the same five menu objects in the
     * order Agent, Bridge, RMON, VLAN, Port.
     */
    public synchronized JMenu[] getSubMenu()
    {
		return new JMenu[] {
            menuAgent,
            menuBridge,
            menuRMON,
            menuVlan,
            menuPort
        };
    }

    /**
     * Adds the per-port actions to the popup of a clicked port part and binds them to the given
     * port number.
     */
    public void appendContextMenu(PartsControl partsControl, int selectPort)
    {
        // Only RJ45 and fibre-style port parts get port items; any other part returns with its
        // popup unchanged.
        if( ! (partsControl instanceof PartsRJ45) &&
            ! (partsControl instanceof PartsFoil) )
        {
            return;
        }

        JPopupMenu popup = partsControl.getPopupMenu();

        // Fresh items are created on every call, so each call adds another full set to the popup
        // and seven more entries to functionManager. Calling it twice on the same part shows every
        // item twice.
        JMenuItem contextMenuItemPortUtilization = new JMenuItem();
        JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
        JMenuItem contextMenuItemPortPhyError = new JMenuItem();
        JMenuItem contextMenuItemPortPhysicalInfo = new JMenuItem();
        JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
        JMenuItem contextMenuItemPortEnable = new JMenuItem();
        JMenuItem contextMenuItemPortDisable = new JMenuItem();

        setMenuLabel(contextMenuItemPortUtilization, "Utilization");
        setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
        setMenuLabel(contextMenuItemPortPhysicalInfo, "Detail Info");
        setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(contextMenuItemPortEnable, "Enable");
        setMenuLabel(contextMenuItemPortDisable, "Disable");

        popup.add(contextMenuItemPortUtilization);
        popup.add(contextMenuItemPortInterfaceInfo);
        popup.add(contextMenuItemPortPhyError);
        popup.add(contextMenuItemPortPhysicalInfo);
        popup.add(contextMenuItemPortSpanningTreeInfo);
        // Same separator position as the menu-bar Port submenu, so the write actions sit apart
        // from the views.
        popup.addSeparator();
        popup.add(contextMenuItemPortEnable);
        popup.add(contextMenuItemPortDisable);

        contextMenuItemPortUtilization.addActionListener(this);
        contextMenuItemPortInterfaceInfo.addActionListener(this);
        contextMenuItemPortPhyError.addActionListener(this);
        contextMenuItemPortPhysicalInfo.addActionListener(this);
        contextMenuItemPortSpanningTreeInfo.addActionListener(this);
        contextMenuItemPortEnable.addActionListener(this);
        contextMenuItemPortDisable.addActionListener(this);

        // Boxes the clicked port once for all seven descriptors. For example, selectPort 3 puts 3
        // in every array below, where the menu-bar versions hold -1.
        Integer port = new Integer(selectPort);

        functionManager.put(
            contextMenuItemPortUtilization,
            new Object[] {
	        	snmpPort,
                "run",
                port,
                "utilization"
            }
        );

        functionManager.put(
            contextMenuItemPortInterfaceInfo,
            new Object[] {
	        	snmpPort,
                "run",
                port,
                "ifEntry"
            }
        );

        functionManager.put(
            contextMenuItemPortPhyError,
            new Object[] {
	        	snmpPort,
                "run",
                port,
                "dot3StatsEntry"
            }
        );

        functionManager.put(
            contextMenuItemPortPhysicalInfo,
            new Object[] {
	        	snmpPort,
                "run",
                port,
                "fstswitchDevicePortEntry.1"
            }
        );

        functionManager.put(
            contextMenuItemPortSpanningTreeInfo,
            new Object[] {
	        	snmpPort,
                "run",
                port,
                "fstswitchBrStpPortEntry.1"
            }
        );

        // Enable and Disable write to the clicked port only, because port carries selectPort
        // rather than -1.
        functionManager.put(
            contextMenuItemPortEnable,
            new Object[] {
	        	snmpPort, 
                "snmpSet",
                port,
                "ifAdminStatus",
                PORT_UP
            }
        );

        functionManager.put(
            contextMenuItemPortDisable,
            new Object[] {
	        	snmpPort,
                "snmpSet",
                port,
                "ifAdminStatus",
                PORT_DOWN
            }
        );
    }

    /**
     * Adds agent-level actions to the popup of a reset or serial-console part; no port number is
     * involved.
     */
    public void appendContextMenu(PartsControl partsControl)
    {
        // PartsReset is checked first, and the else-if means a part matching both types only gets
        // the Reset item. Any other part type adds nothing.
        if (partsControl instanceof PartsReset)
        {
            JPopupMenu popup = partsControl.getPopupMenu();

            JMenuItem contextMenuItemAgentReset = new JMenuItem();

            setMenuLabel(contextMenuItemAgentReset, "Reset");

            popup.add(contextMenuItemAgentReset);

            contextMenuItemAgentReset.addActionListener(this);

            // Same class, method, object name and AT_SWITCH_RESET value as the menu-bar Reset
            // entry, so both routes issue the same set.
            functionManager.put(
                contextMenuItemAgentReset,
                new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                    "snmpSet",
                    "fstswitchReset.0",
                    AT_SWITCH_RESET
                }
            );
        }
        else if (partsControl instanceof PartsRS232C)
        {
            // The RS232C part gets the remote-access actions; their descriptors match the Agent
            // menu's Telnet and WEB Browser entries.
            JPopupMenu popup = partsControl.getPopupMenu();

            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

            popup.add(contextMenuItemAgentTelnet);
            popup.add(contextMenuItemAgentWebBrowser);

            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);

            // Like every call of this overload, this adds new items and functionManager entries,
            // so repeated calls on the same part add duplicates.
            functionManager.put(
                contextMenuItemAgentTelnet,
                new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                    "processTelnet"
                }
            );

            functionManager.put(
                contextMenuItemAgentWebBrowser,
                new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                    "processWebBrowser"
                }
            );
        }
    }
}
