package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;

// Builds the port menu and registers its action functions for the 8000GS device family,
// with separate entries for a standalone unit and for stacked units.
public class MenuHelper8000GS extends MenuHelperBase {
	JMenu		menuPort											= new JMenu();
	JMenu		menuItemPortUtilization							= new JMenu();
	JMenuItem	menuItemPortUtilizationUnit						= new JMenuItem();
	JMenuItem	menuItemPortUtilizationAlone						= new JMenuItem();
	JMenu		menuItemPortInterface								= new JMenu();
	JMenu		menuItemPortInterfaceStandard						= new JMenu();
	JMenuItem	menuItemPortInterfaceStandardUnit				= new JMenuItem();
	JMenuItem	menuItemPortInterfaceAdditionalInfo				= new JMenuItem();
	JMenuItem	menuItemPortInterfaceStandardAlone				= new JMenuItem();
	JMenu		menuItemPortInterfaceTestInt						= new JMenu();
	JMenuItem	menuItemPortInterfaceTestIntUnit					= new JMenuItem();
	JMenuItem	menuItemPortInterfaceTestIntAlone				= new JMenuItem();
	JMenu		menuItemPortError									= new JMenu();
	JMenu		menuItemPortErrorStatsStandard					= new JMenu();
	JMenuItem	menuItemPortErrorStatsStandardUnit				= new JMenuItem();
	JMenuItem	menuItemPortErrorStatsStandardAlone				= new JMenuItem();
	JMenuItem	menuItemPortErrorStatsPrivate						= new JMenuItem();
	JMenu		menuItemPortDetailPortConfig						= new JMenu();
	JMenuItem	menuItemPortDetaiPortConfiglUnit					= new JMenuItem();
	JMenuItem	menuItemPortDetaiPortConfiglAlone				= new JMenuItem();
	JMenu		menuItemPortSpanningTree							= new JMenu();
	JMenu		menuItemPortSpanningTreeSTP						= new JMenu();
	JMenu		menuItemPortSpanningTreeSTPStandard				= new JMenu();
	JMenuItem	menuItemPortSpanningTreeSTPStandardUnit			= new JMenuItem();
	JMenuItem	menuItemPortSpanningTreeSTPStandardAlone		= new JMenuItem();
	JMenu		menuItemPortSpanningTreeSTPAdditional			= new JMenu();
	JMenuItem	menuItemPortSpanningTreeSTPAdditionalUnit		= new JMenuItem();
	JMenuItem	menuItemPortSpanningTreeSTPAdditionalAlone		= new JMenuItem();
	JMenu		menuItemPortSpanningTreeMSTP						= new JMenu();
	JMenu		menuItemPortSpanningTreeMSTPMsti					= new JMenu();
	JMenuItem	menuItemPortSpanningTreeMSTPMstiUnit			= new JMenuItem();
	JMenuItem	menuItemPortSpanningTreeMSTPMstiAlone			= new JMenuItem();
	JMenu		menuItemPortSpanningTreeMSTPCist					= new JMenu();
	JMenuItem	menuItemPortSpanningTreeMSTPCistUnit			= new JMenuItem();
	JMenuItem	menuItemPortSpanningTreeMSTPCistAlone			= new JMenuItem();
	JMenu		menuItemPortEnable									= new JMenu();
	JMenuItem	menuItemPortEnableUnit							= new JMenuItem();
	JMenuItem	menuItemPortEnableAlone							= new JMenuItem();
	JMenu		menuItemPortDisable								= new JMenu();
	JMenuItem	menuItemPortDisableUnit							= new JMenuItem();
	JMenuItem	menuItemPortDisableAlone							= new JMenuItem();
	JMenu		menuItemPortLock									= new JMenu();
	JMenuItem	menuItemPortLockBasic								= new JMenuItem();
	JMenuItem	menuItemPortLockInterfaces						= new JMenuItem();
	JMenu		menuItemPortMacControl							= new JMenu();
	JMenu		menuItemPortMacControlSublayer					= new JMenu();
	JMenuItem	menuItemPortMacControlSublayerUnit				= new JMenuItem();
	JMenuItem	menuItemPortMacControlSublayerAlone				= new JMenuItem();
	JMenu		menuItemPortMacControlPause						= new JMenu();
	JMenuItem	menuItemPortMacControlPauseUnit					= new JMenuItem();
	JMenuItem	menuItemPortMacControlPauseAlone				= new JMenuItem();
	JMenu		menuItemPortTrunking								= new JMenu();
	JMenuItem	menuItemPortTrunkingBasicInfo					= new JMenuItem();
	JMenuItem	menuItemPortTrunkingBalanceCriteria				= new JMenuItem();
	JMenuItem	menuItemPortTrunkingAggreInfo					= new JMenuItem();
	JMenuItem	menuItemPortTrunkingAggrePortList				= new JMenuItem();
	JMenu		menuItemPortTrunkingAggrePortInfo				= new JMenu();
	JMenuItem	menuItemPortTrunkingAggrePortInfoUnit			= new JMenuItem();
	JMenuItem	menuItemPortTrunkingAggrePortInfoAlone			= new JMenuItem();
	JMenu		menuItemPortStormControl							= new JMenu();
	JMenuItem	menuItemPortStormControlBasicInfo				= new JMenuItem();
	JMenu		menuItemPortStormControlProtection				= new JMenu();
	JMenuItem	menuItemPortStormControlProtectionUnit			= new JMenuItem();
	private transient SnmpPort  snmpPort			=	null;

	/**
	 * Builds the whole Port menu in three passes: labels, then menu structure, then listeners and
	 * action entries. getStackID() decides between a flat "Alone" item for a standalone unit (0)
	 * and a submenu wrapping a "Unit" item for stacked units (1 and above). Every branch below
	 * tests the ID again, so the two variants never mix in one menu.
	 */
	protected void initPortMenu(){
		setMenuLabel(menuPort,									"Port");

		// Neither branch matches a negative stack ID. For such a value no per-port item is
		// labeled, added or mapped, and only the items shared by both variants appear.
		if(getStackID() == 0){
			setMenuLabel(menuItemPortUtilizationAlone,	"Utilization");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortUtilization,		"Utilization");
			// The Unit item is labeled through setMenuBoxLabel rather than with fixed text. The
			// text the user sees for a stacked unit comes from there.
			setMenuBoxLabel(menuItemPortUtilizationUnit);
		}

		setMenuLabel(menuItemPortInterface, "Interface Info");
		if(getStackID() == 0){
			setMenuLabel(menuItemPortInterfaceStandardAlone, "Standard");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortInterfaceStandard, "Standard");
			setMenuBoxLabel(menuItemPortInterfaceStandardUnit);
		}

		if(getStackID() == 0){
			setMenuLabel(menuItemPortInterfaceTestIntAlone,	"Test Interface");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortInterfaceTestInt,		"Test Interface");
			setMenuBoxLabel(menuItemPortInterfaceTestIntUnit);
		}
		// Additional Info has no Alone/Unit split. It is labeled and mapped the same way whatever
		// the stack ID.
		setMenuLabel(menuItemPortInterfaceAdditionalInfo,	"Additional Info");

		setMenuLabel(menuItemPortError,							"Error Statistics");

		if(getStackID() == 0){
			setMenuLabel(menuItemPortErrorStatsStandardAlone,	"Error Statistics");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortErrorStatsStandard,		"Error Statistics");
			setMenuBoxLabel(menuItemPortErrorStatsStandardUnit);
		}

		setMenuLabel(menuItemPortErrorStatsPrivate, "Additional Info");

		if(getStackID() == 0){
			setMenuLabel(menuItemPortDetaiPortConfiglAlone, "Detail Info");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortDetailPortConfig,		"Detail Info");
			setMenuBoxLabel(menuItemPortDetaiPortConfiglUnit);
		}

		setMenuLabel(menuItemPortSpanningTree,			"Spanning Tree Info");
		setMenuLabel(menuItemPortSpanningTreeSTP,		"STP");

		if(getStackID() == 0){
			setMenuLabel(menuItemPortSpanningTreeSTPStandardAlone,		"Standard");
			setMenuLabel(menuItemPortSpanningTreeSTPAdditionalAlone,	"Additional Info");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortSpanningTreeSTPStandard,			"Standard");
			setMenuBoxLabel(menuItemPortSpanningTreeSTPStandardUnit);
			setMenuLabel(menuItemPortSpanningTreeSTPAdditional,			"Additional Info");
			setMenuBoxLabel(menuItemPortSpanningTreeSTPAdditionalUnit);
		}

		setMenuLabel(menuItemPortSpanningTreeMSTP,		"MSTP");

		if(getStackID() == 0){
			setMenuLabel(menuItemPortSpanningTreeMSTPMstiAlone,		"MSTI");
			setMenuLabel(menuItemPortSpanningTreeMSTPCistAlone,		"CIST");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortSpanningTreeMSTPMsti,			"MSTI");
			setMenuBoxLabel(menuItemPortSpanningTreeMSTPMstiUnit);
			setMenuLabel(menuItemPortSpanningTreeMSTPCist,			"CIST");
			setMenuBoxLabel(menuItemPortSpanningTreeMSTPCistUnit);
		}

		if(getStackID() == 0){
			setMenuLabel(menuItemPortEnableAlone,	"Enable");
			setMenuLabel(menuItemPortDisableAlone,	"Disable");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortEnable, "Enable");
			   setMenuBoxLabel(menuItemPortEnableUnit);
			   setMenuLabel(menuItemPortDisable, "Disable");
			   setMenuBoxLabel(menuItemPortDisableUnit);
		}

		setMenuLabel(menuItemPortLock,						"Port Lock");
		setMenuLabel(menuItemPortLockBasic,				"Basic Info");
		setMenuLabel(menuItemPortLockInterfaces,			"Interfaces Range");

		setMenuLabel(menuItemPortMacControl,				"MAC Control");

		if(getStackID() == 0){
			setMenuLabel(menuItemPortMacControlSublayerAlone,		"MAC Control Sublayer");
			setMenuLabel(menuItemPortMacControlPauseAlone,			"MAC Control PAUSE");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortMacControlSublayer,			"MAC Control Sublayer");
			setMenuBoxLabel(menuItemPortMacControlSublayerUnit);
			setMenuLabel(menuItemPortMacControlPause,				"MAC Control PAUSE");
			setMenuBoxLabel(menuItemPortMacControlPauseUnit);
		}

		setMenuLabel(menuItemPortTrunking,					"Port Trunking");
		setMenuLabel(menuItemPortTrunkingBasicInfo,		"Basic Info");
		setMenuLabel(menuItemPortTrunkingBalanceCriteria,	"Balancing Criteria");
		setMenuLabel(menuItemPortTrunkingAggreInfo,		"Aggregator Info");
		setMenuLabel(menuItemPortTrunkingAggrePortList,	"Aggregator Port List");

		if(getStackID() == 0){
			setMenuLabel(menuItemPortTrunkingAggrePortInfoAlone, "Aggregation Port Info");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortTrunkingAggrePortInfo,	"Aggregation Port Info");
			setMenuBoxLabel(menuItemPortTrunkingAggrePortInfoUnit);
		}

		setMenuLabel(menuItemPortStormControl,			"Storm Control");
		setMenuLabel(menuItemPortStormControlBasicInfo, "Basic Info");
		if(getStackID() == 0){
			setMenuLabel(menuItemPortStormControlProtectionAlone,	"Storm Control Protection");
			setMenuLabel(menuItemPortStormControlGroupAlone,		"Storm Conrtol Group");
		} else if(getStackID() >= 1){
			setMenuLabel(menuItemPortStormControlProtection,			"Storm Control Protection");
			setMenuBoxLabel(menuItemPortStormControlProtectionUnit);
			setMenuLabel(menuItemPortStormControlGroup,				"Storm Conrtol Group");
			setMenuBoxLabel(menuItemPortStormControlGroupUnit);
		}

		// Structure pass. Labels must already be set above, and the order of add calls is the
		// display order in the menu.
		if(getStackID() == 0){
			menuPort.add(menuItemPortUtilizationAlone);
		} else if(getStackID() >= 1){
			menuPort.add(menuItemPortUtilization);
			menuItemPortUtilization.add(menuItemPortUtilizationUnit);
		}

		// Separators split the menu into groups: utilization; read-only info views; the
		// Enable/Disable actions; and the remaining configuration views.
		menuPort.addSeparator();

		menuPort.add(menuItemPortInterface);
		if(getStackID() == 0){
			menuItemPortInterface.add(menuItemPortInterfaceStandardAlone);
		} else if(getStackID() >= 1){
			menuItemPortInterface.add(menuItemPortInterfaceStandard);
			menuItemPortInterfaceStandard.add(menuItemPortInterfaceStandardUnit);
		}
		// Additional Info is added between Standard and Test Interface. The menu order here is
		// independent of the order the labels were set in.
		menuItemPortInterface.add(menuItemPortInterfaceAdditionalInfo);
		if(getStackID() == 0){
			menuItemPortInterface.add(menuItemPortInterfaceTestIntAlone);
		} else if(getStackID() >= 1){
			menuItemPortInterface.add(menuItemPortInterfaceTestInt);
			menuItemPortInterfaceTestInt.add(menuItemPortInterfaceTestIntUnit);
		}

		if(getStackID() == 0){
			menuPort.add(menuItemPortErrorStatsStandardAlone);
		} else if(getStackID() >= 1){
			menuPort.add(menuItemPortErrorStatsStandard);
			menuItemPortErrorStatsStandard.add(menuItemPortErrorStatsStandardUnit);
		}

		if(getStackID() == 0){
			menuPort.add(menuItemPortDetaiPortConfiglAlone);
		} else if(getStackID() >= 1){
			menuPort.add(menuItemPortDetailPortConfig);
			menuItemPortDetailPortConfig.add(menuItemPortDetaiPortConfiglUnit);
		}

		// The spanning tree menu nests two levels deep: STP and MSTP each hold either two Alone
		// items or two submenus that each wrap a Unit item.
		menuPort.add(menuItemPortSpanningTree);
		menuItemPortSpanningTree.add(menuItemPortSpanningTreeSTP);

		if(getStackID() ==0){
			menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPStandardAlone);
			menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPAdditionalAlone);
		} else if(getStackID() >= 1){
			menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPStandard);
			menuItemPortSpanningTreeSTPStandard.add(menuItemPortSpanningTreeSTPStandardUnit);
			menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPAdditional);
			menuItemPortSpanningTreeSTPAdditional.add(menuItemPortSpanningTreeSTPAdditionalUnit);
		}

		menuItemPortSpanningTree.add(menuItemPortSpanningTreeMSTP);

		if(getStackID() == 0){
			menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPMstiAlone);
			menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPCistAlone);
		} else if(getStackID() >= 1){
			menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPMsti);
			menuItemPortSpanningTreeMSTPMsti.add(menuItemPortSpanningTreeMSTPMstiUnit);
			menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPCist);
			menuItemPortSpanningTreeMSTPCist.add(menuItemPortSpanningTreeMSTPCistUnit);
		}

		menuPort.addSeparator();

		// For a standalone unit Enable and Disable are direct items that act at once. For stacked
		// units each sits behind a submenu, so the Unit item has to be reached first.
		if(getStackID() == 0){
			menuPort.add(menuItemPortEnableAlone);
			menuPort.add(menuItemPortDisableAlone);
		} else if(getStackID() >= 1){
			menuPort.add(menuItemPortEnable);
			menuItemPortEnable.add(menuItemPortEnableUnit);
			menuPort.add(menuItemPortDisable);
			menuItemPortDisable.add(menuItemPortDisableUnit);
		}

		menuPort.addSeparator();

		menuPort.add(menuItemPortLock);
		menuItemPortLock.add(menuItemPortLockBasic);
		menuItemPortLock.add(menuItemPortLockInterfaces);

		menuPort.add(menuItemPortMacControl);

		if(getStackID() == 0){
			menuItemPortMacControl.add(menuItemPortMacControlSublayerAlone);
			menuItemPortMacControl.add(menuItemPortMacControlPauseAlone);
		} else if(getStackID() >= 1){
			menuItemPortMacControl.add(menuItemPortMacControlSublayer);
			menuItemPortMacControlSublayer.add(menuItemPortMacControlSublayerUnit);
			menuItemPortMacControl.add(menuItemPortMacControlPause);
			menuItemPortMacControlPause.add(menuItemPortMacControlPauseUnit);
		}

		menuPort.add(menuItemPortTrunking);
		menuItemPortTrunking.add(menuItemPortTrunkingBasicInfo);
		menuItemPortTrunking.add(menuItemPortTrunkingBalanceCriteria);
		menuItemPortTrunking.add(menuItemPortTrunkingAggreInfo);
		menuItemPortTrunking.add(menuItemPortTrunkingAggrePortList);

		if(getStackID() == 0){
			menuItemPortTrunking.add(menuItemPortTrunkingAggrePortInfoAlone);
		} else if(getStackID() >= 1){
			menuItemPortTrunking.add(menuItemPortTrunkingAggrePortInfo);
			menuItemPortTrunkingAggrePortInfo.add(menuItemPortTrunkingAggrePortInfoUnit);
		}


		menuPort.add(menuItemPortStormControl);
		menuItemPortStormControl.add(menuItemPortStormControlBasicInfo);
		if(getStackID() == 0){
			menuItemPortStormControl.add(menuItemPortStormControlProtectionAlone);
			menuItemPortStormControl.add(menuItemPortStormControlGroupAlone);
		} else if(getStackID() >= 1){
			menuItemPortStormControl.add(menuItemPortStormControlProtection);
			menuItemPortStormControlProtection.add(menuItemPortStormControlProtectionUnit);
			menuItemPortStormControl.add(menuItemPortStormControlGroup);
			menuItemPortStormControlGroup.add(menuItemPortStormControlGroupUnit);
		}

		// Listeners go on both the Alone and the Unit variants whatever the stack ID. Only the
		// variant that was added to the menu can be clicked. Any item added to the menu above also
		// needs a listener here, or selecting it does nothing.
		menuItemPortUtilizationAlone.addActionListener(this);
		menuItemPortUtilizationUnit.addActionListener(this);
		menuItemPortInterfaceStandardAlone.addActionListener(this);
		menuItemPortInterfaceStandardUnit.addActionListener(this);
		menuItemPortInterfaceAdditionalInfo.addActionListener(this);
		menuItemPortInterfaceTestIntAlone.addActionListener(this);
		menuItemPortInterfaceTestIntUnit.addActionListener(this);
		menuItemPortErrorStatsStandardAlone.addActionListener(this);
		menuItemPortErrorStatsStandardUnit.addActionListener(this);
		menuItemPortErrorStatsPrivate.addActionListener(this);
		menuItemPortDetaiPortConfiglAlone.addActionListener(this);
		menuItemPortDetaiPortConfiglUnit.addActionListener(this);
		menuItemPortSpanningTreeSTPStandardAlone.addActionListener(this);
		menuItemPortSpanningTreeSTPStandardUnit.addActionListener(this);
		menuItemPortSpanningTreeSTPAdditionalAlone.addActionListener(this);
		menuItemPortSpanningTreeSTPAdditionalUnit.addActionListener(this);
		menuItemPortSpanningTreeMSTPMstiAlone.addActionListener(this);
		menuItemPortSpanningTreeMSTPCistAlone.addActionListener(this);
		menuItemPortSpanningTreeMSTPMstiUnit.addActionListener(this);
		menuItemPortSpanningTreeMSTPCistUnit.addActionListener(this);
		menuItemPortEnableAlone.addActionListener(this);
		menuItemPortDisableAlone.addActionListener(this);
		menuItemPortEnableUnit.addActionListener(this);
		menuItemPortDisableUnit.addActionListener(this);
		menuItemPortLockBasic.addActionListener(this);
		menuItemPortLockInterfaces.addActionListener(this);
		menuItemPortMacControlSublayerAlone.addActionListener(this);
		menuItemPortMacControlSublayerUnit.addActionListener(this);
		menuItemPortMacControlPauseAlone.addActionListener(this);
		menuItemPortMacControlPauseUnit.addActionListener(this);
		menuItemPortTrunkingBasicInfo.addActionListener(this);
		menuItemPortTrunkingBalanceCriteria.addActionListener(this);
		menuItemPortTrunkingAggreInfo.addActionListener(this);
		menuItemPortTrunkingAggrePortList.addActionListener(this);
		menuItemPortTrunkingAggrePortInfoAlone.addActionListener(this);
		menuItemPortTrunkingAggrePortInfoUnit.addActionListener(this);
		menuItemPortStormControlBasicInfo.addActionListener(this);
		menuItemPortStormControlProtectionUnit.addActionListener(this);
		menuItemPortStormControlGroupUnit.addActionListener(this);
		menuItemPortStormControlProtectionAlone.addActionListener(this);
		menuItemPortStormControlGroupAlone.addActionListener(this);

		// One Integer instance is shared by every SNMP entry below as the port argument. Changing
		// the value here changes it for all of them.
		Integer port = new Integer(-1);

		// Each action array is laid out as {target, method name, argument...}. For SNMP entries
		// that means {port object, method, port, object or table name}. The array is built now, so
		// it holds the reference snmpPort has at this moment. A later assignment to the field does
		// not reach these entries.
		if(getStackID() == 0){
			functionManager.put(menuItemPortUtilizationAlone,			new Object[]{snmpPort, "run", port,										"utilization"});
			functionManager.put(menuItemPortInterfaceStandardAlone,	new Object[]{snmpPort, "run", port,										"ifXEntry"});
			functionManager.put(menuItemPortInterfaceTestIntAlone,	new Object[]{snmpPort, "run", port,										"rlPhyTestSetEntry"});
			functionManager.put(menuItemPortErrorStatsStandardAlone,	new Object[]{snmpPort, "run", port,										"dot3StatsEntry"});
			functionManager.put(menuItemPortDetaiPortConfiglAlone,	new Object[]{snmpPort, "run", port,										"swIfEntry"});
			functionManager.put(menuItemPortSpanningTreeSTPStandardAlone,		new Object[]{snmpPort, "run", port,									"dot1dStpExtPortEntry"});
			functionManager.put(menuItemPortSpanningTreeSTPAdditionalAlone,	new Object[]{snmpPort, "run", port,									"rldot1dStpPortEntry"});
			functionManager.put(menuItemPortSpanningTreeMSTPMstiAlone,		new Object[]{snmpPort, "run", port,									"rldot1sMstpInstancePortEntry.1"});
			functionManager.put(menuItemPortSpanningTreeMSTPCistAlone,		new Object[]{snmpPort, "run", port,									"rldot1sMstpExtPortEntry"});
			// Enable and Disable use "snmpSet" and carry a fifth element, the value written to
			// ifAdminStatus. The read-only views pass only four elements. These two must keep
			// PORT_UP and PORT_DOWN in the matching entries.
			functionManager.put(menuItemPortEnableAlone,						new Object[]{snmpPort, "snmpSet", port,								"ifAdminStatus", PORT_UP});
			functionManager.put(menuItemPortDisableAlone,						new Object[]{snmpPort, "snmpSet", port,								"ifAdminStatus", PORT_DOWN});
			functionManager.put(menuItemPortMacControlSublayerAlone,		new Object[]{snmpPort, "run", port,										"dot3ControlEntry"});
			functionManager.put(menuItemPortMacControlPauseAlone,			new Object[]{snmpPort, "run", port,										"dot3PauseEntry"});
			functionManager.put(menuItemPortStormControlProtectionAlone, new Object[]{snmpPort, "run", port,										"rlStormCtrlEntry"});
			// Storm Control Group reuses the same four-element "run" layout as the other views.
			// Only the object name differs from the Protection entry.
			functionManager.put(menuItemPortStormControlGroupAlone,		new Object[]{snmpPort, "run", port,										"rlStormCtrlGroupEntry"});
			functionManager.put(menuItemPortTrunkingAggrePortInfoAlone,	new Object[]{snmpPort, "run", port,										"dot3adAggPortEntry"});
		} else if(getStackID() >= 1){
			// getGroupIndex() is taken as 1-based here. Group 1 maps to snmpPortModules[0], group
			// 3 to snmpPortModules[2]. A group index of 0 gives index -1, and one above the array
			// length also fails, with ArrayIndexOutOfBoundsException while the menu is being
			// built.
			functionManager.put(menuItemPortUtilizationUnit,								new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"utilization"});
			functionManager.put(menuItemPortInterfaceStandardUnit,						new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"ifXEntry"});
			functionManager.put(menuItemPortInterfaceTestIntUnit,							new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"rlPhyTestSetEntry"});
			functionManager.put(menuItemPortErrorStatsStandardUnit,					new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"dot3StatsEntry"});
			functionManager.put(menuItemPortDetaiPortConfiglUnit,						new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"swIfEntry"});
			functionManager.put(menuItemPortSpanningTreeSTPStandardUnit,				new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"dot1dStpExtPortEntry"});
			functionManager.put(menuItemPortSpanningTreeSTPAdditionalUnit,			new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"rldot1dStpPortEntry"});
			// The MSTI entry is the only name that ends in ".1". It is kept identical to the
			// standalone entry so both variants request the same data.
			functionManager.put(menuItemPortSpanningTreeMSTPMstiUnit,						new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"rldot1sMstpInstancePortEntry.1"});
			functionManager.put(menuItemPortSpanningTreeMSTPCistUnit,						new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"rldot1sMstpExtPortEntry"});
			// The stacked variants of Enable and Disable target the same module element as the
			// read-only views. All sixteen Unit entries resolve the module from the group index at
			// the moment this method runs.
			functionManager.put(menuItemPortEnableUnit,										new Object[]{snmpPortModules[getGroupIndex() - 1], "snmpSet", port, "ifAdminStatus", PORT_UP});
			functionManager.put(menuItemPortDisableUnit,										new Object[]{snmpPortModules[getGroupIndex() - 1], "snmpSet", port, "ifAdminStatus", PORT_DOWN});
			functionManager.put(menuItemPortMacControlSublayerUnit,						new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"dot3ControlEntry"});
			functionManager.put(menuItemPortMacControlPauseUnit,							new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"dot3PauseEntry"});
			functionManager.put(menuItemPortStormControlProtectionUnit,					new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"rlStormCtrlEntry"});
			functionManager.put(menuItemPortStormControlGroupUnit,							new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"rlStormCtrlGroupEntry"});
			functionManager.put(menuItemPortTrunkingAggrePortInfoUnit,					new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port,	"dot3adAggPortEntry"});
		}

		// These entries name a dialog class by string instead of holding a port object, and carry
		// no port argument. The last element is the list of objects or tables the dialog shows.
		// They are registered after the stack-dependent ones and are the same for every stack ID.
		functionManager.put(menuItemPortInterfaceAdditionalInfo,			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlIfInterfaces"}});
		functionManager.put(menuItemPortErrorStatsPrivate,						new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot3HCStatsTable"}});
		// Port Lock Basic Info passes three scalar names, each ending in ".0", in one array. All
		// three appear in a single dialog rather than one dialog per name.
		functionManager.put(menuItemPortLockBasic,								new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"swIfPortLockSupport.0", "swIfPortLockActionSupport.0", "swIfPortLockTrapSupport.0"}});
		functionManager.put(menuItemPortLockInterfaces,							new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"swIfPortLockIfRangeEntry"}});
		// The Trunking entries mix scalar names ending in ".0" with table and entry names. Each
		// array holds one name, so each menu item opens a dialog for exactly one object.
		functionManager.put(menuItemPortTrunkingBasicInfo,						new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlDot3adAgg.0"}});
		functionManager.put(menuItemPortTrunkingBalanceCriteria,				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlDot3adAggBalanceEntry"}});
		functionManager.put(menuItemPortTrunkingAggreInfo,						new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot3adAggTable"}});
		functionManager.put(menuItemPortTrunkingAggrePortList,				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot3adAggPortListTable"}});
		functionManager.put(menuItemPortStormControlBasicInfo,					new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlStormCtrl.0"}});

	}

}
