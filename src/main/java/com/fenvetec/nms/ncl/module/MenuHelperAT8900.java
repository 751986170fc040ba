/*
 * Builds the Swing menus for one switch model: four top-level menus (agent, routing, bridge and
 * port) plus context-menu entries attached to individual chassis parts. Each menu item registers
 * this object as its action listener and is mapped in functionManager to an Object[] descriptor. A
 * descriptor is either a class name string followed by a method name and arguments, or the shared
 * snmpPort instance followed by a method name, a port number and an SNMP object name. The
 * constructor runs init(), which creates snmpPort before any builder stores it in a descriptor.
 * The appendContextMenu overloads add fresh items to a part's popup each time they are called.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class MenuHelperAT8900 extends MenuHelperBase implements MenuHelperPartsID
{

	//プライマリエージェントを示す専用値
	public static final int       PID_PRIMARY = -1;

	/**
	 * These menus and items are created once per helper and reused. getSubMenu hands out these
	 * same instances rather than copies.
	 */
	JMenu         menuAgent                    = new JMenu();
	JMenuItem     menuItemAgentSystemInfo      = new JMenuItem();
	JMenuItem     menuItemAgentFirmware        = new JMenuItem();
	JMenuItem     menuItemAgentPowerSupplyInfo = new JMenuItem();
	JMenuItem     menuItemAgentFileList        = new JMenuItem();
	JMenuItem     menuItemAgentConfigFile      = new JMenuItem();
	JMenuItem     menuItemAgentTemperatureInfo = new JMenuItem();
	JMenu         menuAgentReset               = new JMenu();
	JMenuItem     menuItemAgentResetCold       = new JMenuItem();
	JMenuItem     menuItemAgentResetWarm       = new JMenuItem();
	JMenuItem     menuItemAgentTelnet          = new JMenuItem();
	JMenuItem     menuItemAgentWebBrowser      = new JMenuItem();
	JMenu         menuRouting                  = new JMenu();
	JMenuItem     menuItemRoutingArp           = new JMenuItem();
	JMenuItem     menuItemRoutingAddress       = new JMenuItem();
	JMenuItem     menuItemRoutingRoute         = new JMenuItem();
	JMenuItem     menuItemRoutingInfo          = new JMenuItem();
	JMenuItem     menuItemRoutingICMP          = new JMenuItem();
	JMenu         menuBridge                     = new JMenu();
	JMenuItem     menuItemBridgeDatabase                  = new JMenuItem();
	JMenuItem     menuItemBridgeTimeInfo                  = new JMenuItem();
	JMenuItem     menuItemBridgeAgentSpanningTreeInfo     = new JMenuItem();
	JMenuItem     menuItemBridgePortInputOutput           = new JMenuItem();
	JMenu         menuPort                     = new JMenu();
	JMenuItem     menuItemPortUtilization         = new JMenuItem();
	JMenuItem     menuItemPortInterfaceInfo       = new JMenuItem();
	JMenuItem     menuItemPortPhyError            = new JMenuItem();
	JMenuItem     menuItemPortSpanningTreeInfo    = new JMenuItem();
	JMenuItem     menuItemPortMauInfo             = new JMenuItem();
	JMenuItem     menuItemPortMauAutoNegInfo      = new JMenuItem();
	JMenuItem     menuItemPortEnable              = new JMenuItem();
	JMenuItem     menuItemPortDisable             = new JMenuItem();

	/**
	 * super() runs first, so getMaxPortCount() is already available when init() sizes the
	 * SnmpPort.
	 */
	public MenuHelperAT8900(SnmpStack pSnmpStack, int pMaxPortCount)
	{
		super(pSnmpStack, pMaxPortCount);
		init();
	}

	//SNMPアクセス機能実装クラスのインスタンス
	private transient SnmpPort snmpPort = null;

	/**
	 * Order matters here. snmpPort must exist before initBridgeMenu and initPortMenu run, because
	 * their descriptors capture the reference at put time. If it were created afterwards, those
	 * descriptors would hold null.
	 */
	protected void init()
	{
		snmpPort = new SnmpPort(getMaxPortCount());

		initAgentMenu();
		initRoutingMenu();
		initBridgeMenu();
		initPortMenu();
	}

	/**
	 * Fills the Agent menu in display order, with separators between groups and a nested Reset
	 * submenu. Only leaf items get listeners; the Reset JMenu itself gets none, so only its Cold
	 * and Warm items act.
	 */
	protected void initAgentMenu()
	{
		setMenuLabel(menuAgent,                     "Agent");
		setMenuLabel(menuItemAgentSystemInfo,       "System Info");
		setMenuLabel(menuItemAgentFirmware,         "Firmware Info");
		setMenuLabel(menuItemAgentPowerSupplyInfo,  "Power Supply Info");
		setMenuLabel(menuItemAgentFileList,         "File List");
		setMenuLabel(menuItemAgentConfigFile,       "Config File Name");
		setMenuLabel(menuItemAgentTemperatureInfo,  "Chassis Temperature Info");
		setMenuLabel(menuAgentReset,                "Reset");
		setMenuLabel(menuItemAgentResetCold,        "Reset Cold");
		setMenuLabel(menuItemAgentResetWarm,        "Reset Warm");
		setMenuLabel(menuItemAgentTelnet,           "Telnet");
		setMenuLabel(menuItemAgentWebBrowser,       "WEB Browser");

		menuAgent.add(menuItemAgentSystemInfo);
		menuAgent.add(menuItemAgentFirmware);
		menuAgent.add(menuItemAgentPowerSupplyInfo);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentFileList);
		menuAgent.add(menuItemAgentConfigFile);
		menuAgent.add(menuItemAgentTemperatureInfo);
		menuAgent.addSeparator();
		menuAgent.add(menuAgentReset);
		menuAgentReset.add(menuItemAgentResetCold);
		menuAgentReset.add(menuItemAgentResetWarm);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentTelnet);
		menuAgent.add(menuItemAgentWebBrowser);

		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentFirmware.addActionListener(this);
		menuItemAgentPowerSupplyInfo.addActionListener(this);
		menuItemAgentFileList.addActionListener(this);
		menuItemAgentConfigFile.addActionListener(this);
		menuItemAgentTemperatureInfo.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		menuItemAgentWebBrowser.addActionListener(this);
		menuItemAgentResetCold.addActionListener(this);
		menuItemAgentResetWarm.addActionListener(this);

		// TabDialog descriptors have three slots: class name, method name, and an array of SNMP
		// object names. Scalar names end in ".0", while table names such as installTable do not.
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
					"installTable"
				}
			}
		);
		functionManager.put(
			menuItemAgentPowerSupplyInfo,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog",
				"run",
				new String[] {
					"fanAndPs"
				}
			}
		);
		functionManager.put(
			menuItemAgentFileList,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog",
				"run",
				new String[] {
					"fileEntry"
				}
			}
		);
		functionManager.put(
			menuItemAgentConfigFile,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog",
				"run",
				new String[] {
					"configFile.0"
				}
			}
		);
		// One dialog receives four scalar names, covering the actual temperature and the status of
		// both the general and the accelerator sensors.
		functionManager.put(
			menuItemAgentTemperatureInfo,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog",
				"run",
				new String[] {
					"generalTemperatureActualTemp.0",
					"generalTemperatureStatus.0",
					"acceleratorTemperatureActualTemp.0",
					"acceleratorTemperatureStatus.0"
				}
			}
		);
		// The Telnet and web browser descriptors name only a class and a method, with no extra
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
		// A set descriptor carries the object name and the value to write. Cold writes
		// AT_SWITCH_RESET_COLD (2) to restart.0, and Warm writes AT_SWITCH_RESET_WARM (1). Both
		// constants are static, so they are initialized before any instance exists.
		functionManager.put(
			menuItemAgentResetCold,
			new Object[] {
				"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
				"snmpSet",
				"restart.0",
				AT_SWITCH_RESET_COLD
			}
		);
		functionManager.put(
			menuItemAgentResetWarm,
			new Object[] {
				"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
				"snmpSet",
				"restart.0",
				AT_SWITCH_RESET_WARM
			}
		);
	}

	/**
	 * Every Routing item opens TabDialog on a single IP, ICMP or ARP object. A separator divides
	 * the three tables from the two statistics groups.
	 */
	protected void initRoutingMenu()
	{
		setMenuLabel(menuRouting,          "Routing");
		setMenuLabel(menuItemRoutingArp,     "ARP Table");
		setMenuLabel(menuItemRoutingAddress, "Address Table");
		setMenuLabel(menuItemRoutingRoute,   "Route Table");
		setMenuLabel(menuItemRoutingInfo,    "IP Statistics");
		setMenuLabel(menuItemRoutingICMP,    "ICMP Statistics");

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

		//ルーティング系メニューアクション
		functionManager.put(
			menuItemRoutingArp,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog",
				"run",
				new String[] {
					"ipNetToMediaTable"
				}
			}
		);
		functionManager.put(
			menuItemRoutingAddress,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog",
				"run",
				new String[] {
					"ipAddrTable"
				}
			}
		);
		functionManager.put(
			menuItemRoutingRoute,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog",
				"run",
				new String[] {
					"ipRouteTable"
				}
			}
		);
		functionManager.put(
			menuItemRoutingInfo,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog",
				"run",
				new String[] {
					"ip.0"
				}
			}
		);
		functionManager.put(
			menuItemRoutingICMP,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog",
				"run",
				new String[] {
					"icmp.0"
				}
			}
		);

	}

	/**
	 * Three Bridge items open TabDialog. The Statistics item is instead routed to snmpPort for the
	 * primary agent.
	 */
	protected void initBridgeMenu()
	{
		setMenuLabel(menuBridge,                        "Bridge");
		setMenuLabel(menuItemBridgeDatabase,                     "Forwarding Database");
		setMenuLabel(menuItemBridgeTimeInfo,                     "Discard/Aging Time Info");
		setMenuLabel(menuItemBridgeAgentSpanningTreeInfo,        "Spanning Tree Info");
		setMenuLabel(menuItemBridgePortInputOutput,              "Statistics");

		menuBridge.add(menuItemBridgeDatabase);
		menuBridge.add(menuItemBridgeTimeInfo);
		menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
		menuBridge.add(menuItemBridgePortInputOutput);

		menuItemBridgeDatabase.addActionListener(this);
		menuItemBridgeTimeInfo.addActionListener(this);
		menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
		menuItemBridgePortInputOutput.addActionListener(this);

		// The PID_PRIMARY sentinel (-1) is wrapped in an Integer so it fits in the Object[]
		// descriptor. Only the Statistics entry below uses it.
		Integer port = new Integer(PID_PRIMARY);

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
		functionManager.put(
			menuItemBridgeAgentSpanningTreeInfo,
			new Object[] {
				"jp.co.cydelix.nms.ncl.control.TabDialog",
				"run",
				new String[] {
					"dot1dStp.0"
				}
			}
		);
		// snmpPort descriptors have the shape {snmpPort, method name, port, object name, optional
		// extra}. Here that is {snmpPort, "run", -1, "dot1dTpPortEntry"}.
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
	 * Builds the main Port menu. All eight items target snmpPort with PID_PRIMARY rather than a
	 * chosen port, unlike the per-port context menu built by appendContextMenu.
	 */
	protected void initPortMenu()
	{			
		setMenuLabel(menuPort,   "Port");
		setMenuLabel(menuItemPortUtilization,    "Utilization");
		setMenuLabel(menuItemPortInterfaceInfo,  "Interface Info");
		setMenuLabel(menuItemPortPhyError,       "Error Statistics");
		setMenuLabel(menuItemPortSpanningTreeInfo,        "Spanning Tree Info");
		setMenuLabel(menuItemPortMauInfo,        "MAU Info");
		setMenuLabel(menuItemPortMauAutoNegInfo, "MAU Negotiation Info");
		setMenuLabel(menuItemPortEnable,         "Enable");
		setMenuLabel(menuItemPortDisable,        "Disable");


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

		// A single Integer instance is shared by all eight descriptors, which is harmless because
		// Integer is immutable.
		Integer port = new Integer(PID_PRIMARY);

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
			menuItemPortSpanningTreeInfo,
			new Object[] {
			snmpPort,
			"run",
			port,
			"dot1dStpPortEntry"
		}
	);
		// The two MAU descriptors carry a fifth element ".1", which the other port descriptors
		// lack.
		functionManager.put(
			menuItemPortMauInfo,
			new Object[] {
			snmpPort,
			"run",
			port,
			"ifMauEntry",
			".1"
		}
	);
		functionManager.put(
			menuItemPortMauAutoNegInfo,
			new Object[] {
			snmpPort,
			"run",
			port,
			"ifMauAutoNegEntry",
			".1"
		}
	);
		// Enable and Disable call snmpSet on ifAdminStatus with PORT_UP or PORT_DOWN, so a slot
		// that the read items fill with a suffix holds a value here.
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
	 * Returns a new array on each call, but the same four JMenu objects every time. A Swing
	 * component can have only one parent, so adding these menus to a second container moves them
	 * out of the first.
	 */
	public synchronized JMenu[] getSubMenu()
	{
		return new JMenu[]
	{
		menuAgent,
		menuRouting,
		menuBridge,
		menuPort
	};
	}

	/**
	 * Acts only on RJ45, Foil and MTRJ parts; any other part type is left unchanged. New items are
	 * appended to the part's existing popup on every call, so calling this twice for the same part
	 * shows each entry twice and adds more functionManager entries.
	 */
	public void appendContextMenu(PartsControl pParts, int pSelectPort)
	{
		//ここでコンテキストメニューを追加する ************************************************************
		if (   (pParts instanceof PartsRJ45)
			|| (pParts instanceof PartsFoil)
			|| (pParts instanceof PartsMTRJ)
		   )
		{
			// Items are appended after whatever the popup already contains, so the part's own
			// entries stay above these.
			JPopupMenu menuContext = pParts.getPopupMenu();

			// Each call makes new JMenuItem objects because a component can sit in only one popup.
			// The Port menu fields cannot be reused here.
			JMenuItem contextMenuItemPortUtilization         = new JMenuItem();
			JMenuItem contextMenuItemPortInterfaceInfo       = new JMenuItem();
			JMenuItem contextMenuItemPortPhyError            = new JMenuItem();
			JMenuItem contextMenuItemPortSpanningTreeInfo    = new JMenuItem();
			JMenuItem contextMenuItemPortMauInfo             = new JMenuItem();
			JMenuItem contextMenuItemPortMauAutoNegInfo      = new JMenuItem();
			JMenuItem contextMenuItemPortEnable              = new JMenuItem();
			JMenuItem contextMenuItemPortDisable             = new JMenuItem();

			setMenuLabel(contextMenuItemPortUtilization,    "Utilization");
			setMenuLabel(contextMenuItemPortInterfaceInfo,  "Interface Info");
			setMenuLabel(contextMenuItemPortPhyError,       "Error Statistics");
			setMenuLabel(contextMenuItemPortSpanningTreeInfo,        "Spanning Tree Info");
			setMenuLabel(contextMenuItemPortMauInfo,        "MAU Info");
			setMenuLabel(contextMenuItemPortMauAutoNegInfo, "MAU Negotiation Info");
			setMenuLabel(contextMenuItemPortEnable,         "Enable");
			setMenuLabel(contextMenuItemPortDisable,        "Disable");

			menuContext.add(contextMenuItemPortUtilization);
			menuContext.addSeparator();
			menuContext.add(contextMenuItemPortInterfaceInfo);
			menuContext.add(contextMenuItemPortPhyError);
			menuContext.add(contextMenuItemPortSpanningTreeInfo);
			menuContext.add(contextMenuItemPortMauInfo);
			menuContext.add(contextMenuItemPortMauAutoNegInfo);
			menuContext.addSeparator();
			menuContext.add(contextMenuItemPortEnable);
			menuContext.add(contextMenuItemPortDisable);

			contextMenuItemPortUtilization.addActionListener(this);
			contextMenuItemPortInterfaceInfo.addActionListener(this);
			contextMenuItemPortPhyError.addActionListener(this);
			contextMenuItemPortSpanningTreeInfo.addActionListener(this);
			contextMenuItemPortMauInfo.addActionListener(this);
			contextMenuItemPortMauAutoNegInfo.addActionListener(this);
			contextMenuItemPortEnable.addActionListener(this);
			contextMenuItemPortDisable.addActionListener(this);

			// The selected port replaces PID_PRIMARY. For example, pSelectPort 3 makes every
			// descriptor below carry Integer 3, so the actions address that port instead of the
			// primary agent.
			Integer port = new Integer(pSelectPort);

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
				contextMenuItemPortSpanningTreeInfo,
				new Object[] {
					snmpPort,
					"run",
					port,
					"dot1dStpPortEntry"
				}
			);
			// The same ".1" extra element as in the main MAU descriptors, keeping both menus' MAU
			// calls identical apart from the port.
			functionManager.put(
				contextMenuItemPortMauInfo,
				new Object[] {
					snmpPort,
					"run",
					port,
					"ifMauEntry",
					".1"
				}
			);
			functionManager.put(
				contextMenuItemPortMauAutoNegInfo,
				new Object[] {
					snmpPort,
					"run",
					port,
					"ifMauAutoNegEntry",
					".1"
				}
			);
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
			// Disable uses the same ifAdminStatus set as Enable with PORT_DOWN, scoped to the
			// selected port.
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
	}

	/**
	 * Chooses items by part type. A reset part gets Reset Cold and Reset Warm, and an RS232C part
	 * or a part whose ID equals PID_CONSOLE gets Telnet and web browser. The reset test comes
	 * first, so a PartsReset whose ID is PID_CONSOLE receives only the reset items. Any other part
	 * is left unchanged. As in the port overload, repeated calls append duplicates.
	 */
	public void appendContextMenu(PartsControl pParts)
	{
		// The ID is read up front but consulted only by the console branch.
		int id = pParts.getPartsID();

		if (pParts instanceof PartsReset)
		{
			JPopupMenu menuContext = pParts.getPopupMenu();
			// ここでコンテキストメニューを追加する ************************************************************

			JMenuItem contextMenuItemAgentResetCold = new JMenuItem();
			// The reset context items reuse the descriptor shape of the Agent menu, writing 2
			// (cold) or 1 (warm) to restart.0.
			JMenuItem contextMenuItemAgentResetWarm = new JMenuItem();

			setMenuLabel(contextMenuItemAgentResetCold,        "Reset Cold");
			setMenuLabel(contextMenuItemAgentResetWarm,        "Reset Warm");

			menuContext.add(contextMenuItemAgentResetCold);
			menuContext.add(contextMenuItemAgentResetWarm);

			contextMenuItemAgentResetCold.addActionListener(this);
			contextMenuItemAgentResetWarm.addActionListener(this);

			functionManager.put(
				contextMenuItemAgentResetCold,
				new Object[] {
					"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
					"snmpSet",
					"restart.0",
					AT_SWITCH_RESET_COLD
				}
			);
			functionManager.put(
				contextMenuItemAgentResetWarm,
				new Object[] {
					"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
					"snmpSet",
					"restart.0",
					AT_SWITCH_RESET_WARM
				}
			);

		}
		else if (
			(pParts instanceof PartsRS232C)
		    || (id == PID_CONSOLE)
		)
		{
			// Console-type parts get the same two connection actions as the Agent menu, built as
			// new items for this popup.
			JPopupMenu menuContext = pParts.getPopupMenu();

			// ここでコンテキストメニューを追加する ************************************************************

			//追加メニューアイテム
			JMenuItem contextMenuItemAgentTelnet     = new JMenuItem();
			// Both descriptors name only SnmpAccess and a method, with no port, so they do not
			// depend on which console part was clicked.
			JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

			//MenuItemLabelの設定

			setMenuLabel(contextMenuItemAgentTelnet,     "Telnet");
			setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

			//JMenuへの追加
			menuContext.add(contextMenuItemAgentTelnet);
			menuContext.add(contextMenuItemAgentWebBrowser);

			//リスナーの設定
			contextMenuItemAgentTelnet.addActionListener(this);
			contextMenuItemAgentWebBrowser.addActionListener(this);

			//ファンクションマネージャへの追加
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

	//////////////////////////////////////////

	//AT固有の設定値
	public static final Long AT_SWITCH_RESET_WARM   = new Long(1);
	/**
	 * Values are boxed as Long so they can sit directly in the Object[] descriptors: warm is 1 and
	 * cold is 2.
	 */
	public static final Long AT_SWITCH_RESET_COLD   = new Long(2);
}
