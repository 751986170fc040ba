/*
 * Builds the Agent, Status and OAM menus and the part context menus for a chassis whose slots are
 * described over SNMP. Every item gets this helper as its action listener and a functionManager
 * entry, keyed by the item, holding an array that names a target class or object, a method name
 * and its arguments. Which items appear depends on slot types read one at a time through
 * getSlotType, so the menus reflect the chassis as it reads when they are built. The constructors
 * run init, which creates the port helper and then the three menus in order; appendSubMenu later
 * moves the per-module items into another menu tree, matched by label. The first type-2 slot found
 * is kept in cpmSlot and shared by the Agent reset item and the context menu reset item.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsFoilSt;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Relies on MenuHelperBase for getStackNumber, getMaxPortCount, setMenuLabel, getString and
 * functionManager; getStackNumber() + 1 is used throughout as the one-based slot number of the
 * module this helper serves.
 */
public class MenuHelperCV5000M02 extends MenuHelperBase {
	
	/**
	 * Part ID that appendContextMenu(PartsControl) tests before any type check, so a part
	 * reporting 100 gets the Telnet and Web Browser items whatever its class.
	 */
	public static final int PID_RS232C = 100;
	
	/**
	 * Value written by both reset items, to cvModuleReset.<slot> for Reset and Reset CPM, and to
	 * cvAdminResetChassisLinecard.0 for Reset Line Card.
	 */
	public static final Long AT_SWITCH_RESET = new Long(1);
	/**
	 * Operating-mode values, 1 to 6, that the PartsRect context items write to
	 * cvModuleOperModeConfig.<slot>; SMART_MISSING_LINK and AT_SWITCH_RESET hold equal values but
	 * are separate Long instances.
	 */
	public static final Long SMART_MISSING_LINK = new Long(1);
	public static final Long MISSING_LINK = new Long(2);
	public static final Long OAM_BYPASS = new Long(3);
	public static final Long OAM_VISIBLE = new Long(4);
	public static final Long LINK_TEST = new Long(5);
	public static final Long LINE_CARD_MANAGEMENT = new Long(6);
	
	/**
	 * Top-level Agent menu; getSubMenu returns it first, ahead of Status and OAM.
	 */
	JMenu menuAgent = new JMenu();
	JMenuItem menuItemAgentSystemInfo = new JMenuItem();
	JMenuItem menuItemAgentNetworkInfo = new JMenuItem();

	JMenu menuAgentSystemConfig = new JMenu();
	JMenuItem menuItemSystemConfigGenConfig = new JMenuItem();
	JMenuItem menuItemSystemConfigDateTime = new JMenuItem();
	JMenuItem menuItemSystemConfigFirmwareInfo = new JMenuItem();
	JMenuItem menuItemSystemConfigSysLog = new JMenuItem();
	JMenuItem menuItemAgentDiagnosticsInfo = new JMenuItem();
	JMenuItem menuItemAgentReset = new JMenuItem();
	JMenuItem menuItemAgentTelnet = new JMenuItem();		// Telnet
	JMenuItem menuItemAgentWebBrowser = new JMenuItem();	// Web Browser

	JMenu menuOAM = new JMenu();					// OAM
	JMenuItem menuItemOAMConfig = new JMenuItem();			// OAM Config
	JMenuItem menuItemOAMStatistics = new JMenuItem();		// OAM Statistics
	JMenuItem menuItemPeerInfo = new JMenuItem();			// Peer Info
	JMenuItem menuItemLoopBack = new JMenuItem();			// Loopback

	/**
	 * Status menu; Module Info, Port Info and Port Statistics each hold an All Modules item and a
	 * Per Module submenu that holds at most one item, for this helper's slot.
	 */
	JMenu menuStatus = new JMenu();
	JMenu menuItemModuleInfo = new JMenu();
	JMenuItem menuItemModuleAllMod = new JMenuItem();
	JMenu menuItemModulePerMod = new JMenu();
	JMenuItem menuItemModulePerModuleSlot = new JMenuItem();

	JMenu menuItemPortInfo = new JMenu();
	JMenuItem menuItemPortAllMod = new JMenuItem();
	JMenu menuItemPortPerMod = new JMenu();
	JMenuItem menuItemPortPerModuleSlot = new JMenuItem();

	JMenu menuItemPortStat = new JMenu();
	JMenuItem menuItemPortStatAllMod = new JMenuItem();
	JMenu menuItemPortStatPerMod = new JMenu();
	JMenuItem menuItemPortStatPerModuleSlot = new JMenuItem();

	/**
	 * Remote Line Card Info and its four submenus; their per-module items are added only for slot
	 * types outside the excluded set tested in initStatusMenu.
	 */
	JMenu menuRemoteLineCardInfo = new JMenu();
	JMenu menuRemoteModuleInfo = new JMenu();
	JMenu menuRemotePortInfo = new JMenu();
	JMenu menuRemoteSFPInfo = new JMenu();
	JMenu menuRemotePortStatInfo = new JMenu();
	JMenuItem menuItemRemoteModuleInfoPerMod = new JMenuItem();
	JMenuItem menuItemRemotePortInfoPerMod = new JMenuItem();
	JMenuItem menuItemRemoteSFPInfoPerMod = new JMenuItem();
	JMenuItem menuItemRemotePortStatInfoPerMod = new JMenuItem();
	
	/**
	 * Passed to SnmpPort in init; nothing here assigns it, so it stays 0.
	 */
	private int portIfIndex = 0;
	/**
	 * Card number that initStatusMenu uses to build the two-part port indexes N.1 and N.2; it is 0
	 * when the two-argument constructor is used.
	 */
	private int lineCardNumber;
	/**
	 * Port helper created in init and placed as the target object in the per-port context entries;
	 * transient keeps it out of Java serialization.
	 */
	private transient SnmpPort snmpPortIfIndex = null;
	/**
	 * Object name prefix that getSlotType extends with the slot number, so slot 3 is read as
	 * cvModuleType.3.
	 */
	private static final String MIB_CARDTYPE = "cvModuleType";
	/**
	 * Slot number, as text, of the first slot that reported type 2; set in initAgentMenu, or in
	 * appendContextMenu if still null, and used to build cvModuleReset.<slot>. Stays null while no
	 * slot has reported type 2.
	 */
	private String cpmSlot;
	/**
	 * True until initAgentMenu finds its first type-2 slot; clearing it stops the reset item from
	 * being added and mapped again for later matching slots.
	 */
	boolean flag = true; 
	/**
	 * Constructor.
	 * @param snmpStack SNMP stack
	 * @param maxPortCount maximum port count
	 */
	public MenuHelperCV5000M02(SnmpStack snmpStack, int maxPortCount){
		super(snmpStack, maxPortCount);
		// Builds all menus at once; with this constructor lineCardNumber is still 0, so the
		// per-module port indexes become 0.1 and 0.2.
		init();
	}
	public MenuHelperCV5000M02(SnmpStack snmpStack, int maxPortCount, int lineCardNumber){
		super(snmpStack, maxPortCount);
		// Must be set before init, because initStatusMenu reads it when building the port indexes;
		// a value of 3 gives cvPortEntry.3.1 and cvPortEntry.3.2.
		this.lineCardNumber = lineCardNumber;
		init();
	}
	/**
	 * Initializes the menus.
	 */
	protected void init() {
		// Created before the menus, though only the per-port context entries use it; it takes the
		// maximum port count and portIfIndex.
		snmpPortIfIndex = new SnmpPort(getMaxPortCount(), portIfIndex);
		// Agent menu is built first because it sets cpmSlot and clears flag, which the reset
		// entries depend on.
		initAgentMenu();
		initStatusMenu();
		initOAMMenu();
	}
	/**
	 * Initializes the Agent menu.
	 */
	protected void initAgentMenu() {
		setMenuLabel(menuAgent, "Agent");

		setMenuLabel(menuItemAgentSystemInfo, "System Info");
		setMenuLabel(menuItemAgentNetworkInfo, "Network Info");
		setMenuLabel(menuAgentSystemConfig, "System Config");
		setMenuLabel(menuItemSystemConfigGenConfig, "General Config");
		setMenuLabel(menuItemSystemConfigDateTime, "System Date and Time");
		setMenuLabel(menuItemSystemConfigFirmwareInfo, "Firmware Info");
		setMenuLabel(menuItemSystemConfigSysLog, "System Log");
		setMenuLabel(menuItemAgentDiagnosticsInfo, "Diagnostics");	
		setMenuLabel(menuItemAgentReset, "Reset");
		setMenuLabel(menuItemAgentTelnet, "Telnet");
		setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

		menuAgent.add(menuItemAgentSystemInfo);
		menuAgent.add(menuItemAgentNetworkInfo);
		menuAgent.add(menuAgentSystemConfig);
		menuAgentSystemConfig.add(menuItemSystemConfigGenConfig);
		menuAgentSystemConfig.add(menuItemSystemConfigDateTime);
		menuAgentSystemConfig.add(menuItemSystemConfigFirmwareInfo);
		menuAgentSystemConfig.add(menuItemSystemConfigSysLog);
		menuAgent.add(menuItemAgentDiagnosticsInfo);
		// The two separators bracket the Reset item, which is added only when some slot reports
		// type 2; without one the separators sit next to each other.
		menuAgent.addSeparator();
		// The reset item targets the first slot holding a CPM (slot type 2)
		for (int i = 0; i < 19; ++i) {
			// Slots 1 to 19 are checked. getSlotType is called before flag is tested, so all 19
			// slots are read over SNMP even after the first match.
			if (getSlotType(i+1) == 2 && flag) {
				// Loop index 0 is slot 1, so a type-2 module in slot 2 gives cpmSlot "2" and the
				// object name cvModuleReset.2.
				cpmSlot = String.valueOf(i + 1);
				menuAgent.add(menuItemAgentReset);
				menuItemAgentReset.addActionListener(this);
				// Entry names SnmpAccess.snmpSet with the object cvModuleReset.<slot> and the
				// value AT_SWITCH_RESET.
				functionManager.put(menuItemAgentReset,
				new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
								"cvModuleReset." + cpmSlot, AT_SWITCH_RESET});
				flag=false;
			}
		}
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentTelnet);
		menuAgent.add(menuItemAgentWebBrowser);


		// The Reset item already got its listener inside the loop, so it is left out of this list.
		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentNetworkInfo.addActionListener(this);
		menuItemSystemConfigGenConfig.addActionListener(this);
		menuItemSystemConfigDateTime.addActionListener(this);
		menuItemSystemConfigFirmwareInfo.addActionListener(this);
		menuItemSystemConfigSysLog.addActionListener(this);
		menuItemAgentDiagnosticsInfo.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		menuItemAgentWebBrowser.addActionListener(this);

		// Each TabDialog entry carries the object names to show. These are scalar names ending in
		// .0, while others below carry a group or table name.
		functionManager.put(menuItemAgentSystemInfo,
		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
			new String[]{
				"sysDescr.0",			//sysDescr
				"sysObjectID.0",		//sysObjectID
				"sysUpTime.0",			//sysUpTime
				"sysContact.0",			//sysContact
				"sysName.0",			//sysName
				"sysLocation.0", 		//sysLocation
			}
		});

		// Network Info passes the whole cvSysIPGroup group name rather than single scalars.
		functionManager.put(menuItemAgentNetworkInfo,
		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"cvSysIPGroup"}});
		// General Config lists six scalars, including the chassis line card reset and CPM
		// switch-over objects.
		functionManager.put(menuItemSystemConfigGenConfig,
		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
			new String[]{
			"cvSystemName.0",
			"cvSysTermDataRate.0",
			"cvSysDHCPMode.0",
			"cvSysTemperatureThreshold.0",
			"cvAdminResetChassisLinecard.0",
			"cvAdminCpmSwitchOver.0",
				}
		});

		functionManager.put(menuItemSystemConfigDateTime,
		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[] {
				"cvSysDate.0",
				"cvSysTime.0",
				"cvSysNtpServer.0",
				"cvSysNtpOffset.0",
				"cvSysNtpMode.0"
			}
		});

		// Same object list as the RJ45 context menu's Firmware Info item, so a change here belongs
		// there too.
		functionManager.put(menuItemSystemConfigFirmwareInfo,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{
				"cvTftpServer.0",
				"cvManagementImageName.0",
				"cvAtCM2x2ImageName.0",
				"cvAtCM2KxImageName.0",
				"cvAtCM70xImageName.0",
				"cvLinecardBootImageName.0"
			}});

		functionManager.put(menuItemSystemConfigSysLog,
		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[] {
				"cvAdminSystemLog.0",
				"cvAdminSyslogServerIpAddress.0",
				"cvAdminSyslogFacilityCode.0"
			}
		});

		// Diagnostics passes only the cvDiagGroup group name.
		functionManager.put(menuItemAgentDiagnosticsInfo,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{"cvDiagGroup"}});

		// Telnet and Web Browser entries name a class and method with no arguments.
		functionManager.put(menuItemAgentTelnet,
		new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
		functionManager.put(menuItemAgentWebBrowser,
		new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
	}
	/**
	 * Initializes the Status menu.
	 */
	protected void initStatusMenu() {
		setMenuLabel(menuStatus, "Status");

		setMenuLabel(menuItemModuleInfo, "Module Info");
		setMenuLabel(menuItemModuleAllMod, "All Modules");
		setMenuLabel(menuItemModulePerMod, "Per Module");
		// Label is Module N for this helper's slot, built by getLineCardLabel.
		setMenuLabel(menuItemModulePerModuleSlot, getLineCardLabel());
		menuStatus.add(menuItemModuleInfo);
		menuItemModuleInfo.add(menuItemModuleAllMod);
		menuItemModuleInfo.add(menuItemModulePerMod);
		// The per-module item here is added for every slot type, unlike the port items below,
		// which skip type-2 slots.
		menuItemModulePerMod.add(menuItemModulePerModuleSlot);
		menuItemModuleAllMod.addActionListener(this);
		menuItemModulePerModuleSlot.addActionListener(this);
		
		// Port tables use a two-part index, card then channel; with lineCardNumber 3 these are 3.1
		// and 3.2, so each per-module port entry names two indexed rows.
		String channelNumber1 = String.valueOf(lineCardNumber) + ".1";
		String channelNumber2 = String.valueOf(lineCardNumber) + ".2";
		
		functionManager.put(menuItemModuleAllMod,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{ "cvModuleEntry" }
		});
		// Module table index is the one-based slot: stack number 0 gives cvModuleEntry.1. The port
		// tables are indexed by lineCardNumber instead.
		functionManager.put(menuItemModulePerModuleSlot,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] {"cvModuleEntry." + (getStackNumber() + 1) }
		});

		setMenuLabel(menuItemPortInfo, "Port Info");
		setMenuLabel(menuItemPortAllMod, "All Modules");
		setMenuLabel(menuItemPortPerMod, "Per Module");
		// A type-2 slot gets no per-module port item, leaving its Per Module submenu empty.
		// getSlotType reads over SNMP again here; the type is not cached between checks.
		if (getSlotType(getStackNumber() + 1) != 2) {
			setMenuLabel(menuItemPortPerModuleSlot, getLineCardLabel());
			menuItemPortPerMod.add(menuItemPortPerModuleSlot);
			menuItemPortPerModuleSlot.addActionListener(this);
			functionManager.put(menuItemPortPerModuleSlot,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[] { "cvPortEntry." + channelNumber1, "cvPortEntry." + channelNumber2}
			});
		}
		// Submenus are added in display order: Module Info, Port Info, Port Statistics, then
		// Remote Line Card Info.
		menuStatus.add(menuItemPortInfo);
		menuItemPortInfo.add(menuItemPortAllMod);
		menuItemPortInfo.add(menuItemPortPerMod);
		menuItemPortAllMod.addActionListener(this);
		// All Modules entries carry the bare table name with no index.
		functionManager.put(menuItemPortAllMod,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"cvPortEntry"}});

		setMenuLabel(menuItemPortStat, "Port Statistics");
		setMenuLabel(menuItemPortStatAllMod, "All Modules");
		setMenuLabel(menuItemPortStatPerMod, "Per Module");
		// Same type-2 exclusion as Port Info, with another SNMP read.
		if (getSlotType(getStackNumber() + 1) != 2) {
			setMenuLabel(menuItemPortStatPerModuleSlot, getLineCardLabel());
			menuItemPortStatPerMod.add(menuItemPortStatPerModuleSlot);
			menuItemPortStatPerModuleSlot.addActionListener(this);
			functionManager.put(menuItemPortStatPerModuleSlot,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[] { "cvPortStatEntry." + channelNumber1, "cvPortStatEntry." + channelNumber2}
			});
		}

		menuStatus.add(menuItemPortStat);
		menuItemPortStat.add(menuItemPortStatAllMod);
		menuItemPortStat.add(menuItemPortStatPerMod);
		menuItemPortStatAllMod.addActionListener(this);
		functionManager.put(menuItemPortStatAllMod,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"cvPortStatEntry"}});
			
		// The remote menus are always present; only their per-module items are conditional.
		menuStatus.add(menuRemoteLineCardInfo);
		menuRemoteLineCardInfo.add(menuRemoteModuleInfo);
		setMenuLabel(menuRemoteLineCardInfo, "Remote Line Card Info");
		setMenuLabel(menuRemoteModuleInfo, "Remote Module Info");
		setMenuLabel(menuItemRemoteModuleInfoPerMod, getLineCardLabel());
		// Remote items are added only when the slot type is none of 0, 2, 80, 81, 82, 83 and 106.
		// Because getSlotType returns 0 on a failed read, an unreadable slot gets none. Each
		// comparison calls getSlotType again, so one test can issue up to seven SNMP reads.
		if (getSlotType(getStackNumber() + 1) != 0
				&& getSlotType(getStackNumber() + 1) != 2
				&& getSlotType(getStackNumber() + 1) != 80
				&& getSlotType(getStackNumber() + 1) != 81
				&& getSlotType(getStackNumber() + 1) != 82
				&& getSlotType(getStackNumber() + 1) != 83
				&& getSlotType(getStackNumber() + 1) != 106){
			menuRemoteModuleInfo.add(menuItemRemoteModuleInfoPerMod);
			menuItemRemoteModuleInfoPerMod.addActionListener(this);
			// Remote module entry is indexed by slot, giving cvRemoteModuleEntry.1 for stack
			// number 0.
			functionManager.put(menuItemRemoteModuleInfoPerMod,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[] { "cvRemoteModuleEntry." + (getStackNumber() + 1)}
			});
		}

		menuRemoteLineCardInfo.add(menuRemotePortInfo);
		setMenuLabel(menuRemotePortInfo, "Remote Port Info");
		setMenuLabel(menuItemRemotePortInfoPerMod, getLineCardLabel());
		// Same exclusion set as Remote Module Info. The set is repeated in every remote block here
		// and in each appendRemote method, so a change must be made in all of them.
		if (getSlotType(getStackNumber() + 1) != 0
				&& getSlotType(getStackNumber() + 1) != 2
				&& getSlotType(getStackNumber() + 1) != 80
				&& getSlotType(getStackNumber() + 1) != 81
				&& getSlotType(getStackNumber() + 1) != 82
				&& getSlotType(getStackNumber() + 1) != 83
				&& getSlotType(getStackNumber() + 1) != 106){
			setMenuLabel(menuItemRemotePortInfoPerMod, getLineCardLabel());
			menuRemotePortInfo.add(menuItemRemotePortInfoPerMod);
			menuItemRemotePortInfoPerMod.addActionListener(this);
			// Remote port entries use the same card.channel pair as the local port tables.
			functionManager.put(menuItemRemotePortInfoPerMod,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[] { "cvRemotePortEntry." + channelNumber1, "cvRemotePortEntry." + channelNumber2 }
			});
		}
		

		menuRemoteLineCardInfo.add(menuRemoteSFPInfo);
		setMenuLabel(menuRemoteSFPInfo, "Remote SFP Info");
		setMenuLabel(menuItemRemoteSFPInfoPerMod, getLineCardLabel());
		// Same exclusion set again, for the SFP item.
		if (getSlotType(getStackNumber() + 1) != 0
				&& getSlotType(getStackNumber() + 1) != 2
				&& getSlotType(getStackNumber() + 1) != 80
				&& getSlotType(getStackNumber() + 1) != 81
				&& getSlotType(getStackNumber() + 1) != 82
				&& getSlotType(getStackNumber() + 1) != 83
				&& getSlotType(getStackNumber() + 1) != 106){
			setMenuLabel(menuItemRemoteSFPInfoPerMod, getLineCardLabel());
			menuRemoteSFPInfo.add(menuItemRemoteSFPInfoPerMod);
			menuItemRemoteSFPInfoPerMod.addActionListener(this);
			// SFP entries are indexed by the card.channel pair too.
			functionManager.put(menuItemRemoteSFPInfoPerMod,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[] { "cvRemoteSfpEntry." + channelNumber1, "cvRemoteSfpEntry." + channelNumber2}
			});
		}
		
		menuRemoteLineCardInfo.add(menuRemotePortStatInfo);
		setMenuLabel(menuRemotePortStatInfo, "Remote Port Statistics");
		setMenuLabel(menuItemRemotePortStatInfoPerMod, getLineCardLabel());
		// Same exclusion set again, for the remote statistics item.
		if (getSlotType(getStackNumber() + 1) != 0
				&& getSlotType(getStackNumber() + 1) != 2
				&& getSlotType(getStackNumber() + 1) != 80
				&& getSlotType(getStackNumber() + 1) != 81
				&& getSlotType(getStackNumber() + 1) != 82
				&& getSlotType(getStackNumber() + 1) != 83
				&& getSlotType(getStackNumber() + 1) != 106){
			setMenuLabel(menuItemRemotePortStatInfoPerMod, getLineCardLabel());
			menuRemotePortStatInfo.add(menuItemRemotePortStatInfoPerMod);
			menuItemRemotePortStatInfoPerMod.addActionListener(this);
			functionManager.put(menuItemRemotePortStatInfoPerMod,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[] { "cvRemotePortStatEntry." + channelNumber1, "cvRemotePortStatEntry." + channelNumber2}
			});
		}
	}

	/**
	 * Initializes the OAM menu.
	 */
	protected void initOAMMenu(){
		// Each of the four OAM items opens one OAM table or entry name with no slot index, so they
		// are the same for every slot.
		setMenuLabel(menuOAM, "OAM");
		
		setMenuLabel(menuItemOAMConfig, "OAM Config");
		menuOAM.add(menuItemOAMConfig);
		menuItemOAMConfig.addActionListener(this);
		functionManager.put(menuItemOAMConfig,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"cvOamConfigEntry"}});
		
		setMenuLabel(menuItemOAMStatistics, "OAM Statistics");
		menuOAM.add(menuItemOAMStatistics);
		menuItemOAMStatistics.addActionListener(this);
		functionManager.put(menuItemOAMStatistics,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"cvOamStatsTable"}});
			
		setMenuLabel(menuItemPeerInfo, "OAM Peer Info");
		menuOAM.add(menuItemPeerInfo);
		menuItemPeerInfo.addActionListener(this);
		functionManager.put(menuItemPeerInfo,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"cvOamPeerEntry"}});
		
		setMenuLabel(menuItemLoopBack, "Loopback");
		menuOAM.add(menuItemLoopBack);
		menuItemLoopBack.addActionListener(this);
		functionManager.put(menuItemLoopBack,
			new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"cvOamLoopbackEntry"}});
	
		
	}
	/**
	 * Builds the menu label for the line card.
	 * @return menu label for the line card
	 */
	protected String getLineCardLabel() {

		// Builds Module N with N the one-based slot, so stack number 2 gives Module 3, and passes
		// the text through the base class's getString.
		return getString("Module " + (getStackNumber() + 1));
	}

	
	/**
	 * Returns the list of sub menus.
	 * @return sub menus
	 */
	public synchronized JMenu[] getSubMenu() {
		// Fixed order Agent, Status, OAM; each call returns a new array holding the same menu
		// instances.
		return new JMenu[]{menuAgent, menuStatus, menuOAM};
	}
	
	
	/**
	 * Returns the module type of the given slot, or 0 if the slot is invalid or cannot be read.
	 */
	private int getSlotType(int index) {
		// 0 is also the result for index 0 or below and for any exception, including a null result
		// that makes getLongValue throw, so callers cannot tell an empty or unreadable slot from
		// one that reports type 0.
		int ret = 0;
		try {
			if (index <= 0) {
				return ret;
			}
			SnmpVariable var = SnmpAccess.snmpGet(MIB_CARDTYPE + "." + index);
			// The long value is narrowed to int, so a value outside the int range would wrap.
			return (int) var.getLongValue();
		} catch (Exception e) {
			return ret;
		}
	}
	
	/**
	 * Appends the per-module items to the given sub menu.
	 * @param menu sub menu
	 */
	public void appendSubMenu(JMenu menu) {
		
		// Nothing is appended when the maximum port count is 0 or below.
		if(getMaxPortCount() > 0) {
			appendModuleSubMenu(menu);
		}
	}

	/**
	 * Walks the sub menu and appends the per-module items to each matching child menu.
	 * @param menu sub menu
	 */
	private void appendModuleSubMenu(JMenu menu){
		
		// Scans the given menu's direct children and dispatches by label to the append method
		// whose submenu text matches this helper's own menus; matching is by text, so the labels
		// must stay equal to those set in initStatusMenu.
		String menuLabel = menuStatus.getText();
		Component[] menuItems = menu.getMenuComponents();
		
		for(int i = 0; i < menuItems.length; i ++) {
			
			if(menuLabel.equals(menuStatus.getText())) {
				
				// Plain items and separators among the children are skipped.
				if(menuItems[i] instanceof JMenu) {
					JMenuItem menuItem = (JMenu)menuItems[i];
					
					String label = menuItem.getText();
					
					if(label.equals(menuItemModuleInfo.getText())) {
						appendModuleInfoSubMenu((JMenu)menuItem);
					}else if(label.equals(menuItemPortInfo.getText())) {
						appendPortInfoSubMenu((JMenu)menuItem);
					}else if(label.equals(menuItemPortStat.getText())) {
						appendPortStatSubMenu((JMenu)menuItem);
					}else if(label.equals(menuRemoteLineCardInfo.getText())){
						// The remote labels come from this helper's own Remote Line Card Info
						// menu, whose four children are all JMenus as the cast requires. Each of
						// them calls the matching append method once, always passing the given
						// menu's Remote Line Card Info child.
						Component[] menuRemoteItems = menuRemoteLineCardInfo.getMenuComponents();
						for(int j = 0; j < menuRemoteItems.length; j ++){
							JMenuItem menuRemoteItem = (JMenu)menuRemoteItems[j];
							String remoteLabel = menuRemoteItem.getText();
							if(remoteLabel.equals(menuRemoteModuleInfo.getText())){
								appendRemoteModuleInfoSubMenu((JMenu) menuItem);
							}else if(remoteLabel.equals(menuRemotePortInfo.getText())){
								appendRemotePortInfoSubMenu((JMenu) menuItem);
							}else if(remoteLabel.equals(menuRemoteSFPInfo.getText())) {
								appendRemoteSFPInfoSubMenu((JMenu) menuItem);
							}else if(remoteLabel.equals(menuRemotePortStatInfo.getText())){
								appendRemotePortStatInfoSubMenu((JMenu) menuItem);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Appends the per-module item to the module info sub menu.
	 * @param menu
	 */
	private void appendModuleInfoSubMenu(JMenu menu){
		
		String menuLabel = menu.getText();
		

		// Rechecks that the menu is Module Info, then adds the per-module item to its Per Module
		// child.
		if(menuLabel.equals(menuItemModuleInfo.getText())) {
			
			// Count is read once; the loop adds only to a child, never to this menu, so the count
			// stays valid.
			int count = menu.getItemCount();
			for(int i = 0; i < count; i ++) {
				
				JMenuItem menuItem = menu.getItem(i);
				String label = menuItem.getText();
				
				// Adding moves the shared item, because a Swing component has one parent; it
				// leaves this helper's own Per Module submenu or whatever menu held it before, so
				// repeat calls do not duplicate it.
				if(label.equals(menuItemModulePerMod.getText())) {
					((JMenu)menuItem).add(menuItemModulePerModuleSlot);
				}
			}
		}
	}
	/**
	 * Appends the per-module item to the remote module info sub menu.
	 * @param menu
	 */
	private void appendRemoteModuleInfoSubMenu(JMenu menu){
		
		String menuLabel = menu.getText();
		
		// Keeps the append in step with initStatusMenu, which maps this item only for slot types
		// outside the excluded set.
		if(getSlotType(getStackNumber() + 1) != 0
				&& getSlotType(getStackNumber() + 1) != 2
				&& getSlotType(getStackNumber() + 1) != 80
				&& getSlotType(getStackNumber() + 1) != 81
				&& getSlotType(getStackNumber() + 1) != 82
				&& getSlotType(getStackNumber() + 1) != 83
				&& getSlotType(getStackNumber() + 1) != 106){
			// The given menu must be Remote Line Card Info itself; the Remote Module Info target
			// is found among its children by label.
			if(menuLabel.equals(menuRemoteLineCardInfo.getText())) {

				int count = menu.getItemCount();
				for (int i = 0; i < count; i++) {

					JMenuItem menuItem = menu.getItem(i);
					String label = menuItem.getText();

					if (label.equals(menuRemoteModuleInfo.getText())) {
						((JMenu) menuItem).add(menuItemRemoteModuleInfoPerMod);
					}
				}
			}
		}
	}
	/**
	 * Appends the per-module item to the remote port info sub menu.
	 * @param menu
	 */
	private void appendRemotePortInfoSubMenu(JMenu menu){
		
		String menuLabel = menu.getText();
		
		// Same exclusion set as initStatusMenu, so only a mapped item is moved.
		if(getSlotType(getStackNumber() + 1) != 0
				&& getSlotType(getStackNumber() + 1) != 2
				&& getSlotType(getStackNumber() + 1) != 80
				&& getSlotType(getStackNumber() + 1) != 81
				&& getSlotType(getStackNumber() + 1) != 82
				&& getSlotType(getStackNumber() + 1) != 83
				&& getSlotType(getStackNumber() + 1) != 106){
			// Target is the Remote Port Info child of the given Remote Line Card Info menu.
			if(menuLabel.equals(menuRemoteLineCardInfo.getText())) {

				int count = menu.getItemCount();
				for (int i = 0; i < count; i++) {

					JMenuItem menuItem = menu.getItem(i);
					String label = menuItem.getText();

					if (label.equals(menuRemotePortInfo.getText())) {
						((JMenu) menuItem).add(menuItemRemotePortInfoPerMod);
					}
				}
			}
		}
	}
	/**
	 * Appends the per-module item to the remote SFP info sub menu.
	 * @param menu
	 */
	private void appendRemoteSFPInfoSubMenu(JMenu menu){
		
		String menuLabel = menu.getText();
		
		// Same exclusion set, for the SFP item.
		if(getSlotType(getStackNumber() + 1) != 0
				&& getSlotType(getStackNumber() + 1) != 2
				&& getSlotType(getStackNumber() + 1) != 80
				&& getSlotType(getStackNumber() + 1) != 81
				&& getSlotType(getStackNumber() + 1) != 82
				&& getSlotType(getStackNumber() + 1) != 83
				&& getSlotType(getStackNumber() + 1) != 106){
			if(menuLabel.equals(menuRemoteLineCardInfo.getText())) {

				int count = menu.getItemCount();
				for (int i = 0; i < count; i++) {

					JMenuItem menuItem = menu.getItem(i);
					String label = menuItem.getText();

					if (label.equals(menuRemoteSFPInfo.getText())) {
						((JMenu) menuItem).add(menuItemRemoteSFPInfoPerMod);
					}
				}
			}
		}
	}
	/**
	 * Appends the per-module item to the remote port statistics sub menu.
	 * @param menu
	 */
	private void appendRemotePortStatInfoSubMenu(JMenu menu){
		
		String menuLabel = menu.getText();
		
		// Same exclusion set, for the remote statistics item.
		if(getSlotType(getStackNumber() + 1) != 0
				&& getSlotType(getStackNumber() + 1) != 2
				&& getSlotType(getStackNumber() + 1) != 80
				&& getSlotType(getStackNumber() + 1) != 81
				&& getSlotType(getStackNumber() + 1) != 82
				&& getSlotType(getStackNumber() + 1) != 83
				&& getSlotType(getStackNumber() + 1) != 106){
			if(menuLabel.equals(menuRemoteLineCardInfo.getText())) {

				int count = menu.getItemCount();
				for (int i = 0; i < count; i++) {

					JMenuItem menuItem = menu.getItem(i);
					String label = menuItem.getText();

					if (label.equals(menuRemotePortStatInfo.getText())) {
						((JMenu) menuItem).add(menuItemRemotePortStatInfoPerMod);
					}
				}
			}
		}
	}
	
	/**
	 * Appends the per-module item to the port info sub menu.
	 * @param menu
	 */
	private void appendPortInfoSubMenu(JMenu menu){
		
		String menuLabel = menu.getText();
		
		// Type-2 slots get no per-module port item, matching initStatusMenu.
		if(getSlotType(getStackNumber() + 1) != 2){
			if(menuLabel.equals(menuItemPortInfo.getText())) {

				int count = menu.getItemCount();
				for (int i = 0; i < count; i++) {

					JMenuItem menuItem = menu.getItem(i);
					String label = menuItem.getText();

					if (label.equals(menuItemPortPerMod.getText())) {
						((JMenu) menuItem).add(menuItemPortPerModuleSlot);
					}
				}
			}
		}
	}
	/*
	 * Appends the per-module item to the port statistics sub menu.
	 */
	 
	private void appendPortStatSubMenu(JMenu menu){
		
		String menuLabel = menu.getText();
		
		// Same type-2 exclusion as appendPortInfoSubMenu.
		if(getSlotType(getStackNumber() + 1) != 2){
			if(menuLabel.equals(menuItemPortStat.getText())) {
					
				int count = menu.getItemCount();
				for (int i = 0; i < count; i++) {

					JMenuItem menuItem = menu.getItem(i);
					String label = menuItem.getText();

					if (label.equals(menuItemPortStatPerMod.getText())) {
						((JMenu) menuItem).add(menuItemPortStatPerModuleSlot);
					}
				}
			}
		}
	}
	
	
	/**
	 * Appends the context menu items for the given part.
	 */
	public void appendContextMenu(PartsControl control) {
		// The part ID test comes before the type tests, and the chain is else-if, so each part
		// gets items from the first matching branch only.
		if (control.getPartsID() == PID_RS232C) {
			JPopupMenu popupMenu = control.getPopupMenu();
			// Context items are created fresh on each call, unlike the menu bar items, so each
			// call adds a new set to the part's popup.
			JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
			JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
			setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
			setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
			popupMenu.add(contextMenuItemAgentTelnet);
			popupMenu.add(contextMenuItemAgentWebBrowser);
			contextMenuItemAgentTelnet.addActionListener(this);
			contextMenuItemAgentWebBrowser.addActionListener(this);
			functionManager.put(contextMenuItemAgentTelnet,
				new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
			functionManager.put(contextMenuItemAgentWebBrowser,
				new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
		} 
		else if (control instanceof PartsTransparent) {
			JPopupMenu popupMenu = control.getPopupMenu();
			JMenuItem contextMenuItemResetCPM = new JMenuItem();
			setMenuLabel(contextMenuItemResetCPM, "Reset CPM");
			popupMenu.add(contextMenuItemResetCPM);
			contextMenuItemResetCPM.addActionListener(this);
			// Slots 1 to 19 are read over SNMP again on each call.
			for (int i = 0; i < 19; ++i) {
				if (getSlotType(i+1) == 2) {
					if (cpmSlot == null) cpmSlot = String.valueOf(i + 1);
					// The mapping uses cpmSlot from initAgentMenu, the first CPM slot found there,
					// or else the first found here. This loop decides whether any slot reports 2.
					// Repeated puts with the same key leave one identical entry. If no slot
					// reports type 2, the item is added with no functionManager entry.
					functionManager.put(contextMenuItemResetCPM,
					new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
									"cvModuleReset." + cpmSlot, AT_SWITCH_RESET});
				}
			}
		} 
		else if (control instanceof PartsReset) {
			JPopupMenu popupMenu = control.getPopupMenu();
			JMenuItem contextMenuItemReset = new JMenuItem();
			// Resets through the scalar cvAdminResetChassisLinecard.0, which carries no slot
			// index.
			setMenuLabel(contextMenuItemReset, "Reset Line Card");
			popupMenu.add(contextMenuItemReset);
			contextMenuItemReset.addActionListener(this);
			functionManager.put(contextMenuItemReset,
				new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
					 "cvAdminResetChassisLinecard.0", AT_SWITCH_RESET});
		} 
		else if (control instanceof PartsRect) {
			JPopupMenu popupMenu = control.getPopupMenu();
			JMenuItem contextMenuItemLinkTest = new JMenuItem();
			JMenuItem contextMenuItemSmartMissingLink = new JMenuItem();
			JMenuItem contextMenuItemMissingLink = new JMenuItem();
			JMenuItem contextMenuItemOamByPass = new JMenuItem();
			JMenuItem contextMenuItemOamVisible = new JMenuItem();
			JMenuItem contextMenuItemLineCardManagement = new JMenuItem();
			// One-based slot for the operating-mode object, so stack number 4 gives
			// cvModuleOperModeConfig.5.
			String slotNumber = String.valueOf(getStackNumber() + 1);

			// Slot types pick one of three item sets: 21 to 26 and 46 get all six modes, 80 to 83
			// and 106 get all but the two OAM modes, and 52 and 53 get all but the two
			// missing-link modes. Any other type adds nothing, leaving the six items above unused.
			if ((getSlotType(getStackNumber() + 1) == 21)
					|| (getSlotType(getStackNumber() + 1) == 22)
					|| (getSlotType(getStackNumber() + 1) == 23)
					|| (getSlotType(getStackNumber() + 1) == 24)
					|| (getSlotType(getStackNumber() + 1) == 25)
					|| (getSlotType(getStackNumber() + 1) == 26)
					|| (getSlotType(getStackNumber() + 1) == 46)) {

				setMenuLabel(contextMenuItemLinkTest, "Link Test");
				setMenuLabel(contextMenuItemSmartMissingLink, "Smart Missing Link");
				setMenuLabel(contextMenuItemMissingLink, "Missing Link");
				setMenuLabel(contextMenuItemOamByPass, "OAM Bypass");
				setMenuLabel(contextMenuItemOamVisible, "OAM Visible");
				setMenuLabel(contextMenuItemLineCardManagement,
						"Line Card Dip Switch Mode");
				popupMenu.add(contextMenuItemLinkTest);
				popupMenu.add(contextMenuItemSmartMissingLink);
				popupMenu.add(contextMenuItemMissingLink);
				popupMenu.add(contextMenuItemOamByPass);
				popupMenu.add(contextMenuItemOamVisible);
				popupMenu.add(contextMenuItemLineCardManagement);
				contextMenuItemLinkTest.addActionListener(this);
				contextMenuItemSmartMissingLink.addActionListener(this);
				contextMenuItemMissingLink.addActionListener(this);
				contextMenuItemOamByPass.addActionListener(this);
				contextMenuItemOamVisible.addActionListener(this);
				contextMenuItemLineCardManagement.addActionListener(this);
				// Every item writes its mode constant to the same per-slot object; Link Test
				// writes 5 and Line Card Dip Switch Mode writes 6.
				functionManager.put(contextMenuItemLinkTest, new Object[] {
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"cvModuleOperModeConfig." + slotNumber, LINK_TEST });
				functionManager.put(contextMenuItemSmartMissingLink, new Object[] {
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"cvModuleOperModeConfig." + slotNumber, SMART_MISSING_LINK });
				functionManager.put(contextMenuItemMissingLink, new Object[] {
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"cvModuleOperModeConfig." + slotNumber, MISSING_LINK });
				functionManager.put(contextMenuItemOamByPass, new Object[] {
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"cvModuleOperModeConfig." + slotNumber, OAM_BYPASS });
				functionManager.put(contextMenuItemOamVisible, new Object[] {
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"cvModuleOperModeConfig." + slotNumber, OAM_VISIBLE });
				functionManager.put(contextMenuItemLineCardManagement, new Object[] {
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"cvModuleOperModeConfig." + slotNumber, LINE_CARD_MANAGEMENT});

			} else if ((getSlotType(getStackNumber() + 1) == 106)
					|| (getSlotType(getStackNumber() + 1) == 80)
					|| (getSlotType(getStackNumber() + 1) == 82)
					|| (getSlotType(getStackNumber() + 1) == 83)
					|| (getSlotType(getStackNumber() + 1) == 81)) {
				// This set leaves out OAM Bypass and OAM Visible.
				setMenuLabel(contextMenuItemLinkTest, "Link Test");
				setMenuLabel(contextMenuItemSmartMissingLink, "Smart Missing Link");
				setMenuLabel(contextMenuItemMissingLink, "Missing Link");
				setMenuLabel(contextMenuItemLineCardManagement,
						"Line Card Dip Switch Mode");
				popupMenu.add(contextMenuItemLinkTest);
				popupMenu.add(contextMenuItemSmartMissingLink);
				popupMenu.add(contextMenuItemMissingLink);
				popupMenu.add(contextMenuItemLineCardManagement);
				contextMenuItemLinkTest.addActionListener(this);
				contextMenuItemSmartMissingLink.addActionListener(this);
				contextMenuItemMissingLink.addActionListener(this);
				contextMenuItemLineCardManagement.addActionListener(this);
				functionManager.put(contextMenuItemLinkTest, new Object[] {
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"cvModuleOperModeConfig." + slotNumber, LINK_TEST });
				functionManager.put(contextMenuItemSmartMissingLink, new Object[] {
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"cvModuleOperModeConfig." + slotNumber, SMART_MISSING_LINK });
				functionManager.put(contextMenuItemMissingLink, new Object[] {
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"cvModuleOperModeConfig." + slotNumber, MISSING_LINK });
				functionManager.put(contextMenuItemLineCardManagement, new Object[] {
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"cvModuleOperModeConfig." + slotNumber,LINE_CARD_MANAGEMENT });

			} else if ((getSlotType(getStackNumber() + 1) == 52)
					|| (getSlotType(getStackNumber() + 1) == 53)) {

				// This set leaves out Smart Missing Link and Missing Link.
				setMenuLabel(contextMenuItemLinkTest, "Link Test");
				setMenuLabel(contextMenuItemOamByPass, "OAM Bypass");
				setMenuLabel(contextMenuItemOamVisible, "OAM Visible");
				setMenuLabel(contextMenuItemLineCardManagement,
						"Line Card Dip Switch Mode");
				popupMenu.add(contextMenuItemLinkTest);
				popupMenu.add(contextMenuItemOamByPass);
				popupMenu.add(contextMenuItemOamVisible);
				popupMenu.add(contextMenuItemLineCardManagement);
				contextMenuItemLinkTest.addActionListener(this);
				contextMenuItemOamByPass.addActionListener(this);
				contextMenuItemOamVisible.addActionListener(this);
				contextMenuItemLineCardManagement.addActionListener(this);
				functionManager.put(contextMenuItemLinkTest, new Object[] {
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"cvModuleOperModeConfig." + slotNumber, LINK_TEST });
				functionManager.put(contextMenuItemOamByPass, new Object[] {
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"cvModuleOperModeConfig." + slotNumber, OAM_BYPASS });
				functionManager.put(contextMenuItemOamVisible, new Object[] {
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"cvModuleOperModeConfig." + slotNumber, OAM_VISIBLE });
				functionManager.put(contextMenuItemLineCardManagement, new Object[] {
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"cvModuleOperModeConfig." + slotNumber, LINE_CARD_MANAGEMENT});
			}

			} else if (control instanceof PartsRJ45) {
			// RJ45 parts get shortcuts to the Firmware Info and System Date and Time dialogs, with
			// the same object lists as the Agent menu entries.
			JPopupMenu popupMenuMgmt = control.getPopupMenu();

			JMenuItem contextMenuItemFirmwareInfo = new JMenuItem();
			JMenuItem contextMenuItemNTPConfig = new JMenuItem();

			setMenuLabel(contextMenuItemFirmwareInfo, "Firmware Info");
			setMenuLabel(contextMenuItemNTPConfig, "System Date and Time");

			// Date and time is added before firmware, so it appears first in the popup.
			popupMenuMgmt.add(contextMenuItemNTPConfig);
			popupMenuMgmt.add(contextMenuItemFirmwareInfo);

			contextMenuItemFirmwareInfo.addActionListener(this);
			contextMenuItemNTPConfig.addActionListener(this);

			functionManager.put(contextMenuItemFirmwareInfo,
			                    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				                         new String[]{"cvTftpServer.0", "cvManagementImageName.0", "cvAtCM2x2ImageName.0", "cvAtCM2KxImageName.0", "cvAtCM70xImageName.0", "cvLinecardBootImageName.0"}});

			functionManager.put(contextMenuItemNTPConfig,
			                    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				                         new String[]{"cvSysDate.0", "cvSysTime.0", "cvSysNtpServer.0", "cvSysNtpOffset.0", "cvSysNtpMode.0"}});

		}
	}
	
	/**
	 * Appends the context menu items for the selected port of the given part.
	 */
	public void appendContextMenu(PartsControl control, int selectPort){
		// Only RJ45 and the two foil part types get per-port items; any other part gets nothing
		// from this overload.
		if (control instanceof PartsRJ45 
		|| control instanceof PartsFoil 
		|| control instanceof PartsFoilSt) {
			JPopupMenu popupMenu = control.getPopupMenu();
		
			// The selected port is boxed and placed in each entry between the method name and the
			// object name.
			Integer port = new Integer(selectPort);
			String slotNumber = String.valueOf(getStackNumber() + 1);
			
			JMenuItem contextMenuItemDetailInfo = new JMenuItem();
			setMenuLabel(contextMenuItemDetailInfo, "Port Info");
			popupMenu.add(contextMenuItemDetailInfo);
			contextMenuItemDetailInfo.addActionListener(this);
				// Entries target the shared snmpPortIfIndex object instead of a class name, with
				// the port and a slot-indexed table, such as cvPortEntry.2 for stack number 1.
				functionManager.put(contextMenuItemDetailInfo,new Object[]{
				 snmpPortIfIndex, "run", port, "cvPortEntry." + slotNumber});			
			JMenuItem contextMenuItemDetailStatInfo = new JMenuItem();
			setMenuLabel(contextMenuItemDetailStatInfo, "Port Statistics");
			popupMenu.add(contextMenuItemDetailStatInfo);
			contextMenuItemDetailStatInfo.addActionListener(this);
			functionManager.put(contextMenuItemDetailStatInfo,new Object[]{
			 snmpPortIfIndex, "run", port, "cvPortStatEntry." + slotNumber});
			// Separator divides the two info items from Enable and Disable.
			popupMenu.addSeparator();
			JMenuItem contextMenuItemEnable = new JMenuItem();
			setMenuLabel(contextMenuItemEnable, "Enable");
			popupMenu.add(contextMenuItemEnable);
			contextMenuItemEnable.addActionListener(this);
			// Enable and Disable both write cvPortStatus.<slot> for the selected port; the value
			// written is the base class constant that ends each entry.
			functionManager.put(contextMenuItemEnable,new Object[]{
				snmpPortIfIndex, "snmpSet", port, "cvPortStatus." + slotNumber, MenuHelperBase.PORT_DOWN});
			JMenuItem contextMenuItemDisable = new JMenuItem();
			setMenuLabel(contextMenuItemDisable, "Disable");
			popupMenu.add(contextMenuItemDisable);
			contextMenuItemDisable.addActionListener(this);
			functionManager.put(contextMenuItemDisable,new Object[]{
				snmpPortIfIndex , "snmpSet", port, "cvPortStatus." + slotNumber, MenuHelperBase.PORT_UP});
		}
	}
}
