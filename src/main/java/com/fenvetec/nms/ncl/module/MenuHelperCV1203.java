/*
 * Builds Swing menus and popup items, each paired through functionManager with a descriptor naming
 * a class or object, a method, and SNMP object names or values to use when the item fires.
 * Construction runs init, which fills the Agent, Status and OAM menus that getSubMenu hands out.
 * appendSubMenu later moves per-module items into another menu, matched by label. The two
 * appendContextMenu overloads add items to a control's popup according to the control's kind.
 * Which items appear depends on slot types read live through getSlotType, one SNMP get per call.
 * The agent Reset item and the Reset CPM popup item share the slot recorded in cpmSlot.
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
 * Menu Helper(CV1203 module)
 */
public class MenuHelperCV1203 extends MenuHelperBase {
    /** PID RS-232C */
    public static final int PID_RS232C = 100;

    /** AT_SWITCH_RESET */
    public static final Long AT_SWITCH_RESET = new Long(1);

    /** SMART_MISSING_LINK */
    public static final Long SMART_MISSING_LINK = new Long(1);

    /** MISSING_LINK */
    public static final Long MISSING_LINK = new Long(2);

    /** OAM_BYPASS */
    public static final Long OAM_BYPASS = new Long(3);

    /** OAM_VISIBLE */
    public static final Long OAM_VISIBLE = new Long(4);

    /** LINK_TEST */
    public static final Long LINK_TEST = new Long(5);

    /** LINE_CARD_MANAGEMENT */
    public static final Long LINE_CARD_MANAGEMENT = new Long(6);

    	// Menu Bar
	JMenu menuAgent = new JMenu();
	/**
	 * Children of menuAgent. initAgentMenu labels them and nests the four System Config items
	 * under menuAgentSystemConfig. It adds menuItemAgentReset only when slot 1 or 2 reports type
	 * 2.
	 */
	JMenuItem menuItemAgentSystemInfo = new JMenuItem();
	JMenuItem menuItemAgentNetworkInfo = new JMenuItem();
	JMenu menuAgentSystemConfig = new JMenu();
	JMenuItem menuItemSystemConfigGenConfig = new JMenuItem();
	JMenuItem menuItemSystemConfigDateTime = new JMenuItem();
	JMenuItem menuItemSystemConfigFirmwareInfo = new JMenuItem();
	JMenuItem menuItemSystemConfigSysLog = new JMenuItem();
	JMenuItem menuItemAgentDiagnosticsInfo = new JMenuItem();
	JMenuItem menuItemAgentReset = new JMenuItem();
	JMenuItem menuItemAgentTelnet = new JMenuItem();
	JMenuItem menuItemAgentWebBrowser = new JMenuItem();

	/**
	 * The OAM menu and its four items are added by initOAMMenu without any slot-type check.
	 */
	JMenu menuOAM = new JMenu();
	
	JMenuItem menuItemOAMConfig = new JMenuItem();
	JMenuItem menuItemOAMStatistics = new JMenuItem();
	JMenuItem menuItemPeerInfo = new JMenuItem();
	JMenuItem menuItemLoopBack = new JMenuItem();
	
	JMenu menuStatus = new JMenu();

	/**
	 * Module Info, Port Info and Port Statistics each hold an All Modules item and a Per Module
	 * submenu. The slot item inside each Per Module submenu is labelled by getLineCardLabel. For
	 * the two port menus, that slot item is added only when the current slot is not type 2.
	 */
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
	 * Remote Line Card Info always holds these four submenus. Each PerMod item below is added only
	 * when the current slot type is none of 0, 2, 80, 81, 82, 83 or 106.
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
         * Passed as the second argument to the SnmpPort built in init. Nothing here changes it, so
         * that SnmpPort always receives 0.
         */
        private int portIfIndex = 0;
        /**
         * Builds the two row suffixes used by the per-module port, statistics and remote-entry
         * items. It stays at its default 0 when the two-argument constructor is used, giving
         * suffixes 0.1 and 0.2.
         */
        private int lineCardNumber;
        /**
         * Shared by every port context item added by the two-argument appendContextMenu, which
         * puts this object, not a class name, first in its descriptors. It is transient, so Java
         * serialization skips it.
         */
        private transient SnmpPort snmpPortIfIndex = null;
        /**
         * Column read by getSlotType, with the slot number appended as the instance, for example
         * cvModuleType.2.
         */
        private static final String MIB_CARDTYPE = "cvModuleType";

        /**
         * Slot number, as text, whose cvModuleReset instance the agent Reset item and the Reset
         * CPM popup item write. It stays null until initAgentMenu or appendContextMenu finds a
         * type-2 slot.
         */
        private String cpmSlot;
        /**
         * Starts true and is cleared once initAgentMenu adds the Reset item. As a result, only the
         * first type-2 slot among slots 1 and 2 gets the item, and a later initAgentMenu call on
         * the same instance adds none.
         */
        boolean  flag = true;

        /**
         * constructor
         *
         * @param snmpStack SNMP
         * @param maxPortCount number of ports
         */
        public MenuHelperCV1203(SnmpStack snmpStack, int maxPortCount) {
            // Instance field initialisers run after super returns, so every menu object exists
            // before init uses it. lineCardNumber keeps its default 0 with this constructor.
            super(snmpStack, maxPortCount);
            init();
        }

        /**
         * constructor
         *
         * @param snmpStack SNMP
         * @param maxPortCount number of ports
         * @param lineCardNumber line card number
         */
        public MenuHelperCV1203(SnmpStack snmpStack, int maxPortCount, int lineCardNumber) {
            super(snmpStack, maxPortCount);
            // Assigned before init because initStatusMenu builds the channel suffixes from it. If
            // it were set after init, the menus would already carry 0.1 and 0.2.
            this.lineCardNumber = lineCardNumber;
            init();
        }

	/**
	 * Initialize MenuHelper
	 */
	protected void init() {
            // Built before the menus. Only the two-argument appendContextMenu uses it, sharing
            // this one instance across every port item.
            snmpPortIfIndex = new SnmpPort(getMaxPortCount(), portIfIndex);
            // Each initializer issues its own SNMP gets through getSlotType, so the menus built
            // depend on the agent's answers at construction time. Any slot whose get fails reads
            // as type 0.
            initAgentMenu();
            initStatusMenu();
            initOAMMenu();
	}

	/**
	 * Initialize Agent menu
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

		// Resulting menu order: System Info, Network Info, the System Config submenu, Diagnostics,
		// a separator, the optional Reset item, another separator, then Telnet and WEB Browser.
		menuAgent.add(menuItemAgentSystemInfo);
		menuAgent.add(menuItemAgentNetworkInfo);
		menuAgent.add(menuAgentSystemConfig);
		menuAgentSystemConfig.add(menuItemSystemConfigGenConfig);
		menuAgentSystemConfig.add(menuItemSystemConfigDateTime);
		menuAgentSystemConfig.add(menuItemSystemConfigFirmwareInfo);
		menuAgentSystemConfig.add(menuItemSystemConfigSysLog);
		menuAgent.add(menuItemAgentDiagnosticsInfo);
		menuAgent.addSeparator();
		
                  // Only slots 1 and 2 are checked. getSlotType runs before flag is tested, so
                  // both slots are queried even after a match. Example: slot 1 of type 5 and slot
                  // 2 of type 2 give cpmSlot "2" and a Reset item writing AT_SWITCH_RESET to
                  // cvModuleReset.2.
                  for (int i=0; i<2; i++) {
                     if (getSlotType( i+1 ) == 2 && flag) {
                         cpmSlot = String.valueOf( i+1 );
                         menuAgent.add(menuItemAgentReset);
                         
                         // Wired inside the loop, so when neither slot 1 nor slot 2 is type 2, the
                         // Reset item gets no listener and no descriptor, and is never added to
                         // the menu.
                         menuItemAgentReset.addActionListener(this);
                         functionManager.put(menuItemAgentReset,
	                        new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
                               "cvModuleReset." + cpmSlot , AT_SWITCH_RESET });
                        flag = false;	
                     } 
                }
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentTelnet);
		menuAgent.add(menuItemAgentWebBrowser);
		
		// The Reset item is absent from this list because the loop above wires it only when it is
		// added.
		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentNetworkInfo.addActionListener(this);
		menuItemSystemConfigGenConfig.addActionListener(this);
		menuItemSystemConfigDateTime.addActionListener(this);
		menuItemSystemConfigFirmwareInfo.addActionListener(this);
		menuItemSystemConfigSysLog.addActionListener(this);
		menuItemAgentDiagnosticsInfo.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		menuItemAgentWebBrowser.addActionListener(this);

		// TabDialog descriptors carry the object names to show. System Info uses the MIB-II system
		// group scalars, each with instance .0. Network Info and Diagnostics below pass whole
		// group names with no instance.
		functionManager.put(menuItemAgentSystemInfo,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] {
					"sysDescr.0",
					"sysObjectID.0",
					"sysUpTime.0",
					"sysContact.0",
					"sysName.0",
					"sysLocation.0" } });
					
	/** cvSysIPGroup */
            functionManager.put(menuItemAgentNetworkInfo,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] {"cvSysIPGroup"} });
					
	/** cvSystemName, cvSysTermDataRate, cvSysDHCPMode, cvSysTemperatureThreshold, cvAdminResetChassisLinecard,
	cvAdminCpmSwitchOver */	
		functionManager.put(menuItemSystemConfigGenConfig,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] {
					"cvSystemName.0",
					"cvSysTermDataRate.0",
					"cvSysDHCPMode.0",
					"cvSysTemperatureThreshold.0",
					"cvAdminResetChassisLinecard.0",
					"cvAdminCpmSwitchOver.0" } });
					
	/** cvSysDate, cvSysTime, cvSysNtpServer, cvSysNtpOffset, cvSysNtpMode */	
		functionManager.put(menuItemSystemConfigDateTime,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] {
					"cvSysDate.0",
					"cvSysTime.0",
					"cvSysNtpServer.0",
					"cvSysNtpOffset.0",
					"cvSysNtpMode.0" } });
				
	/** cvTftpServer, cvManagementImageName, cvAtCM2x2ImageName, cvAtCM2KxImageName, cvAtCM70xImageName,
	cvLinecardBootImageName */
		functionManager.put(menuItemSystemConfigFirmwareInfo,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] {
					"cvTftpServer.0",
					"cvManagementImageName.0",
					"cvAtCM2x2ImageName.0",
					"cvAtCM2KxImageName.0",
					"cvAtCM70xImageName.0",
					"cvLinecardBootImageName.0" } });		 
					 
	/** cvAdminSystemLog, cvAdminSyslogServerIpAddress, cvAdminSyslogFacilityCode */
		functionManager.put(menuItemSystemConfigSysLog,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] {
					"cvAdminSystemLog.0",
					"cvAdminSyslogServerIpAddress.0",
					"cvAdminSyslogFacilityCode.0" } });
					
	/** cvDiagGroup */		
		functionManager.put(menuItemAgentDiagnosticsInfo,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "cvDiagGroup" } });			
				
	/** Process Telnet */		
		functionManager.put(menuItemAgentTelnet,
			new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });	
	
	/** Process WebBrowser */				
		functionManager.put(menuItemAgentWebBrowser,
			new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
	}
	
	/**
	  * Initialize Status menu
	  */
         protected void initStatusMenu() {
		// Builds Module Info, Port Info, Port Statistics and Remote Line Card Info under
		// menuStatus, in that order. Every per-module entry depends on the slot at
		// getStackNumber() + 1.
		setMenuLabel(menuStatus, "Status");
		setMenuLabel(menuItemModuleInfo, "Module Info");
		setMenuLabel(menuItemModuleAllMod, "All Modules");
		setMenuLabel(menuItemModulePerMod, "Per Module");
		// getLineCardLabel is derived from getStackNumber, so the slot item's label follows the
		// stack number, not lineCardNumber.
		setMenuLabel(menuItemModulePerModuleSlot, getLineCardLabel());

		menuStatus.add(menuItemModuleInfo);
		menuItemModuleInfo.add(menuItemModuleAllMod);
		menuItemModuleInfo.add(menuItemModulePerMod);
		menuItemModulePerMod.add(menuItemModulePerModuleSlot);

		menuItemModuleAllMod.addActionListener(this);
		menuItemModulePerModuleSlot.addActionListener(this);

	        // Row suffixes for the two-row port tables. For example, lineCardNumber 3 gives 3.1
	        // and 3.2, so Per Module port info asks for cvPortEntry.3.1 and cvPortEntry.3.2.
	        String channelNumber1 = String.valueOf( lineCardNumber ) + ".1";
        	String channelNumber2 = String.valueOf( lineCardNumber ) + ".2";

	        functionManager.put(menuItemModuleAllMod,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] {"cvModuleEntry"} });
				
                 // Module rows are indexed by getStackNumber() + 1, unlike the port rows built
                 // from lineCardNumber. Stack number 0 gives cvModuleEntry.1.
                 functionManager.put(menuItemModulePerModuleSlot,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "cvModuleEntry." + String.valueOf( getStackNumber() + 1 ) } });
				
				setMenuLabel(menuItemPortInfo, "Port Info");
		setMenuLabel(menuItemPortAllMod, "All Modules");
		setMenuLabel(menuItemPortPerMod, "Per Module");
				
		// A slot reporting type 2 gets no per-module port item, leaving this Per Module submenu
		// empty. The All Modules item below is added regardless of slot type.
		if( getSlotType( getStackNumber() + 1) != 2 ) {
		    setMenuLabel(menuItemPortPerModuleSlot, getLineCardLabel());
                    menuItemPortPerMod.add(menuItemPortPerModuleSlot);
                    menuItemPortPerModuleSlot.addActionListener(this);
                    functionManager.put(menuItemPortPerModuleSlot,
			                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "cvPortEntry." + channelNumber1 , "cvPortEntry." + channelNumber2 } });
		}
		
		menuStatus.add(menuItemPortInfo);
		menuItemPortInfo.add(menuItemPortAllMod);
		menuItemPortInfo.add(menuItemPortPerMod);

		menuItemPortAllMod.addActionListener(this);
		
                functionManager.put(menuItemPortAllMod,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] {"cvPortEntry"} });
				
		setMenuLabel(menuItemPortStat, "Port Statistics");
		setMenuLabel(menuItemPortStatAllMod, "All Modules");
		setMenuLabel(menuItemPortStatPerMod, "Per Module");
		
		// Same type-2 exclusion as for Port Info, here for the cvPortStatEntry rows with the same
		// two suffixes.
		if( getSlotType( getStackNumber() + 1) != 2 ) {
		    setMenuLabel(menuItemPortStatPerModuleSlot, getLineCardLabel());
		    menuItemPortStatPerMod.add(menuItemPortStatPerModuleSlot);
		    menuItemPortStatPerModuleSlot.addActionListener(this);
		    functionManager.put(menuItemPortStatPerModuleSlot,
			                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "cvPortStatEntry." + channelNumber1 ,  "cvPortStatEntry." + channelNumber2 } });
	    }
						
		menuStatus.add(menuItemPortStat);
		menuItemPortStat.add(menuItemPortStatAllMod);
		menuItemPortStat.add(menuItemPortStatPerMod);
		
		menuItemPortStatAllMod.addActionListener(this);
		functionManager.put(menuItemPortStatAllMod,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] {"cvPortStatEntry"} });
				
		// The four remote submenus are always added; only their PerMod items are conditional. An
		// excluded slot type therefore leaves all four submenus empty.
		menuStatus.add(menuRemoteLineCardInfo);
		menuRemoteLineCardInfo.add(menuRemoteModuleInfo);
		setMenuLabel(menuRemoteLineCardInfo, "Remote Line Card Info");
		setMenuLabel(menuRemoteModuleInfo, "Remote Module Info");
		
	        // Labelled before the slot check, so the item carries its label whether it is added
	        // here or later by appendRemoteModuleInfoSubMenu.
	        setMenuLabel(menuItemRemoteModuleInfoPerMod, getLineCardLabel());
	        
		// Excludes slot types 0 (which includes a failed read), 2, 80, 81, 82, 83 and 106. Each
		// getSlotType call is a separate SNMP get, and the && chain stops at the first excluded
		// type, so up to seven gets run. Remote module rows use getStackNumber() + 1 as their
		// index.
		if( getSlotType( getStackNumber() + 1) != 0 && getSlotType( getStackNumber() + 1) != 2 &&
		( getSlotType( getStackNumber() + 1) != 80 &&  getSlotType( getStackNumber() + 1) != 81  &&
		 getSlotType( getStackNumber() + 1) != 82 && getSlotType( getStackNumber() + 1) != 83 &&
		 getSlotType( getStackNumber() + 1) != 106))
		{ 
                    menuRemoteModuleInfo.add(menuItemRemoteModuleInfoPerMod);
		    menuItemRemoteModuleInfoPerMod.addActionListener(this);
		    functionManager.put(menuItemRemoteModuleInfoPerMod,
			                    new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				    new String[] { "cvRemoteModuleEntry." + String.valueOf( getStackNumber() + 1 ) } });
		 }


		menuRemoteLineCardInfo.add(menuRemotePortInfo);
		setMenuLabel(menuRemotePortInfo, "Remote Port Info");
		
		setMenuLabel(menuItemRemotePortInfoPerMod, getLineCardLabel());
		// Same exclusion list as above. Remote port rows use the lineCardNumber suffixes, for
		// example cvRemotePortEntry.3.1 and cvRemotePortEntry.3.2.
		if( getSlotType( getStackNumber() + 1) != 0 && getSlotType( getStackNumber() + 1) != 2 &&
		( getSlotType( getStackNumber() + 1) != 80 &&  getSlotType( getStackNumber() + 1) != 81  &&
		 getSlotType( getStackNumber() + 1) != 82 && getSlotType( getStackNumber() + 1) != 83 &&
		 getSlotType( getStackNumber() + 1) != 106))
		{
		    setMenuLabel(menuItemRemotePortInfoPerMod, getLineCardLabel());
                    menuRemotePortInfo.add(menuItemRemotePortInfoPerMod);
		    menuItemRemotePortInfoPerMod.addActionListener(this);
		    functionManager.put(menuItemRemotePortInfoPerMod,
		                            new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				    new String[] { "cvRemotePortEntry." + channelNumber1 , "cvRemotePortEntry." + channelNumber2 } });
		}
		
		menuRemoteLineCardInfo.add(menuRemoteSFPInfo);
		setMenuLabel(menuRemoteSFPInfo, "Remote SFP Info");
		
		setMenuLabel(menuItemRemoteSFPInfoPerMod, getLineCardLabel());
		// Same slot-type test, here for the remote SFP rows: cvRemoteSfpEntry with both channel
		// suffixes.
		if( getSlotType( getStackNumber() + 1) != 0 && getSlotType( getStackNumber() + 1) != 2 &&
		( getSlotType( getStackNumber() + 1) != 80 &&  getSlotType( getStackNumber() + 1) != 81  &&
		 getSlotType( getStackNumber() + 1) != 82 && getSlotType( getStackNumber() + 1) != 83 &&
		 getSlotType( getStackNumber() + 1) != 106))
		{
		    setMenuLabel(menuItemRemoteSFPInfoPerMod, getLineCardLabel());
                    menuRemoteSFPInfo.add(menuItemRemoteSFPInfoPerMod);
		    menuItemRemoteSFPInfoPerMod.addActionListener(this);
		    functionManager.put(menuItemRemoteSFPInfoPerMod,
		                            new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				    new String[] { "cvRemoteSfpEntry." + channelNumber1 , "cvRemoteSfpEntry." + channelNumber2 } });
		}
		
		menuRemoteLineCardInfo.add(menuRemotePortStatInfo);
		setMenuLabel(menuRemotePortStatInfo, "Remote Port Statistics");
		
		setMenuLabel(menuItemRemotePortStatInfoPerMod, getLineCardLabel());
		// Same slot-type test again, here for the remote statistics rows: cvRemotePortStatEntry
		// with both channel suffixes.
		if( getSlotType( getStackNumber() + 1) != 0 && getSlotType( getStackNumber() + 1) != 2 &&
		( getSlotType( getStackNumber() + 1) != 80 &&  getSlotType( getStackNumber() + 1) != 81  &&
		 getSlotType( getStackNumber() + 1) != 82 && getSlotType( getStackNumber() + 1) != 83 &&
		 getSlotType( getStackNumber() + 1) != 106))
		{
		    setMenuLabel(menuItemRemotePortStatInfoPerMod, getLineCardLabel());
                    menuRemotePortStatInfo.add(menuItemRemotePortStatInfoPerMod);
		    menuItemRemotePortStatInfoPerMod.addActionListener(this);
		    functionManager.put(menuItemRemotePortStatInfoPerMod,
		                            new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				    new String[] { "cvRemotePortStatEntry." + channelNumber1 , "cvRemotePortStatEntry." + channelNumber2 } });
		}
		
	}
	

     /**
	  * Initialize OAM Menu
	  */
	      protected void initOAMMenu() {
		// Unlike the Status items, every OAM item is added unconditionally. Each names a whole
		// cvOam table or entry with no instance suffix.
		setMenuLabel(menuOAM, "OAM");
		setMenuLabel(menuItemOAMConfig, "OAM Config");

		menuOAM.add(menuItemOAMConfig);
		menuItemOAMConfig.addActionListener(this);
		functionManager.put(menuItemOAMConfig,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "cvOamConfigEntry" } });
				
		setMenuLabel(menuItemOAMStatistics, "OAM Statistics");
		menuOAM.add(menuItemOAMStatistics);
		menuItemOAMStatistics.addActionListener(this);
		functionManager.put(menuItemOAMStatistics,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "cvOamStatsTable" } });
				
		setMenuLabel(menuItemPeerInfo, "OAM Peer Info");
		menuOAM.add(menuItemPeerInfo);
		menuItemPeerInfo.addActionListener(this);
		functionManager.put(menuItemPeerInfo,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "cvOamPeerEntry" } });
				
		setMenuLabel(menuItemLoopBack, "Loopback");
		menuOAM.add(menuItemLoopBack);
		menuItemLoopBack.addActionListener(this);
		functionManager.put(menuItemLoopBack,
			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "cvOamLoopbackEntry" } });
				
	}
	
  	/**
	 * Get Line card label
	 *
	 * @return line card label
	 */
	protected String getLineCardLabel() {
		// Builds the key from the stack number, so stack 0 gives "Module 1". The returned text is
		// whatever getString yields for that key.
		return getString("Module " + String.valueOf(getStackNumber() + 1));
	}

   	/**
	 * Get sub menu
	 *
	 * @return menu
	 */
	public synchronized JMenu[] getSubMenu() {
	        // Returns a new array on each call but holding the same three menu objects, so every
	        // caller shares them. The method is synchronized on this instance.
	        return new JMenu[] {menuAgent, menuStatus, menuOAM};
	}
	
	/**
	 * Gets the slot type of the given slot from the cvModuleType MIB.
	 * Returns 0 for slot numbers below 1 or when the SNMP request fails.
	 */
	private int getSlotType( int slotNumber ) {
		int ret = 0;
        
        int slotType;
		SnmpVariable var;
        
		try {
			
		   if ( slotNumber > 0 ) {
				
			// Example: slot 1 queries cvModuleType.1.
			var = SnmpAccess.snmpGet( MIB_CARDTYPE + "." + slotNumber);                      
			// The long value is narrowed to int. If var is null, getLongValue throws, and the
			// catch below turns that into 0 like any other failure.
			slotType   = (int) var.getLongValue();
		   } else {
		   	return ret;
		   }
			
		} catch ( Exception e ) {
                  return ret;                    
        	}

		return slotType;
        }
        
        /**
         * Only a helper with a positive port count moves items. With 0 or fewer ports, the target
         * menu is left unchanged.
         */
        public void appendSubMenu(JMenu menu) {
            if (getMaxPortCount() > 0) {
                appendModuleSubMenu(menu);
            }
        }
        
        /**
         * Scans the target menu's direct children and considers only JMenu ones. It dispatches by
         * comparing each child's text with this helper's own submenu labels, so matching works
         * only when both menus use the same labels.
         */
        private void appendModuleSubMenu(JMenu menu) {
            String menuLabel = menuStatus.getText();
            Component[] menuItems = menu.getMenuComponents();
            
            for (int i=0; i<menuItems.length; i++) {
                if (menuLabel.equals(menuStatus.getText()) && menuItems[i] instanceof JMenu) {
                    JMenu menuItem = (JMenu)menuItems[i];
                    String label = menuItem.getText();
                    if (label.equals(menuItemModuleInfo.getText())) {
                        appendModuleInfoSubMenu(menuItem);
                    } else if (label.equals(menuItemPortInfo.getText())) {
                        appendPortInfoSubMenu(menuItem);
                    } else if (label.equals(menuItemPortStat.getText())) {
                        appendPortStatSubMenu(menuItem);
                    } else if (label.equals(menuRemoteLineCardInfo.getText())) {
                    	// This branch walks this helper's own Remote Line Card Info children, not
                    	// the target's, casting each to JMenu; the cast holds because
                    	// initStatusMenu adds only JMenus there. Each append call receives the
                    	// target's matched Remote Line Card Info menu.
                    	Component[] menuRemoteItems = menuRemoteLineCardInfo.getMenuComponents();
                    	for ( int j=0 ; j < menuRemoteItems.length ; j++) {
                    	    JMenu menuRemoteItem = (JMenu) menuRemoteItems[j];
                    	    String remoteLabel = menuRemoteItem.getText();
                    	    if (remoteLabel.equals(menuRemoteModuleInfo.getText())) {
                              appendRemoteModuleInfoSubMenu( menuItem);
                            } else if (remoteLabel.equals(menuRemotePortInfo.getText())) {
                              appendRemotePortInfoSubMenu( menuItem);
                            } else if (remoteLabel.equals(menuRemoteSFPInfo.getText())) {
                              appendRemoteSFPInfoSubMenu( menuItem);
                            } else if (remoteLabel.equals(menuRemotePortStatInfo.getText())) {
                              appendRemotePortStatInfoSubMenu( menuItem);
                            }
                    	}
                    }
                }
            }
        }
        
        /**
         * Finds the target's Per Module child by its text and adds this helper's slot item to it.
         * A Swing component has only one parent, so the add also removes the item from this
         * helper's own Per Module submenu.
         */
        private void appendModuleInfoSubMenu(JMenu menu) {
            String menuLabel = menu.getText();
            if (menuLabel.equals(menuItemModuleInfo.getText())) {
                int count = menu.getItemCount();
                for (int i=0; i<count; i++) {
                    JMenuItem menuItem = menu.getItem(i);
                    String label = menuItem.getText();
                    // The matching child is cast to JMenu on the next line. A plain JMenuItem with
                    // the same text would throw ClassCastException there.
                    if (label.equals(menuItemModulePerMod.getText())) {
                        ((JMenu)menuItem).add(menuItemModulePerModuleSlot);
                    }
                }
            }
        }

	/**
	 * Re-reads the slot type over SNMP and applies the same exclusions as initStatusMenu. If the
	 * test passes, it moves the remote module item into the target's Remote Module Info child.
	 */
	private void appendRemoteModuleInfoSubMenu(JMenu menu) {
            String menuLabel = menu.getText();
            if( getSlotType( getStackNumber() + 1) != 0 && getSlotType( getStackNumber() + 1) != 2 &&
		        ( getSlotType( getStackNumber() + 1) != 80 &&  getSlotType( getStackNumber() + 1) != 81  &&
		         getSlotType( getStackNumber() + 1) != 82 && getSlotType( getStackNumber() + 1) != 83 &&
		         getSlotType( getStackNumber() + 1) != 106))
	    { 
                // The passed menu must itself carry the Remote Line Card Info label. Its children
                // are then searched for the Remote Module Info label.
                if (menuLabel.equals(menuRemoteLineCardInfo.getText())) {
                    int count = menu.getItemCount();
                    for (int i=0; i<count; i++) {
                        JMenuItem menuItem = menu.getItem(i);
                        String label = menuItem.getText();
                        if (label.equals(menuRemoteModuleInfo.getText())) {
                            ((JMenu)menuItem).add(menuItemRemoteModuleInfoPerMod);
                        }
                    }
                }
            }
        }    

	/**
	 * Works like appendRemoteModuleInfoSubMenu, but targets the Remote Port Info child and the
	 * remote port item.
	 */
	private void appendRemotePortInfoSubMenu(JMenu menu) {
            String menuLabel = menu.getText();
            if( getSlotType( getStackNumber() + 1) != 0 && getSlotType( getStackNumber() + 1) != 2 &&
		        ( getSlotType( getStackNumber() + 1) != 80 &&  getSlotType( getStackNumber() + 1) != 81  &&
		         getSlotType( getStackNumber() + 1) != 82 && getSlotType( getStackNumber() + 1) != 83 &&
		         getSlotType( getStackNumber() + 1) != 106))
	    { 
                if (menuLabel.equals(menuRemoteLineCardInfo.getText())) {
                    int count = menu.getItemCount();
                    for (int i=0; i<count; i++) {
                        JMenuItem menuItem = menu.getItem(i);
                        String label = menuItem.getText();
                        if (label.equals(menuRemotePortInfo.getText())) {
                            ((JMenu)menuItem).add(menuItemRemotePortInfoPerMod);
                        }
                    }
                }
            }
        }    

	/**
	 * Works like appendRemoteModuleInfoSubMenu, but targets the Remote SFP Info child and the
	 * remote SFP item.
	 */
	private void appendRemoteSFPInfoSubMenu(JMenu menu) {
            String menuLabel = menu.getText();
            if( getSlotType( getStackNumber() + 1) != 0 && getSlotType( getStackNumber() + 1) != 2 &&
		        ( getSlotType( getStackNumber() + 1) != 80 &&  getSlotType( getStackNumber() + 1) != 81  &&
		         getSlotType( getStackNumber() + 1) != 82 && getSlotType( getStackNumber() + 1) != 83 &&
		         getSlotType( getStackNumber() + 1) != 106))
	    { 
                if (menuLabel.equals(menuRemoteLineCardInfo.getText())) {
                    int count = menu.getItemCount();
                    for (int i=0; i<count; i++) {
                        JMenuItem menuItem = menu.getItem(i);
                        String label = menuItem.getText();
                        if (label.equals(menuRemoteSFPInfo.getText())) {
                            ((JMenu)menuItem).add(menuItemRemoteSFPInfoPerMod);
                        }
                    }
                }
            }
        }    

	/**
	 * Works like appendRemoteModuleInfoSubMenu, but targets the Remote Port Statistics child and
	 * the remote statistics item.
	 */
	private void appendRemotePortStatInfoSubMenu(JMenu menu) {
            String menuLabel = menu.getText();
            if( getSlotType( getStackNumber() + 1) != 0 && getSlotType( getStackNumber() + 1) != 2 &&
		        ( getSlotType( getStackNumber() + 1) != 80 &&  getSlotType( getStackNumber() + 1) != 81 &&
		         getSlotType( getStackNumber() + 1) != 82 && getSlotType( getStackNumber() + 1) != 83 &&
		         getSlotType( getStackNumber() + 1) != 106))
	    { 
                if (menuLabel.equals(menuRemoteLineCardInfo.getText())) {
                    int count = menu.getItemCount();
                    for (int i=0; i<count; i++) {
                        JMenuItem menuItem = menu.getItem(i);
                        String label = menuItem.getText();
                        if (label.equals(menuRemotePortStatInfo.getText())) {
                            ((JMenu)menuItem).add(menuItemRemotePortStatInfoPerMod);
                        }
                    }
                }
            }
        }    

        
        /**
         * Moves the per-module port item into the target's Per Module child, except for a type-2
         * slot, matching initStatusMenu. The type test runs first, so an SNMP get happens even
         * when the label does not match.
         */
        private void appendPortInfoSubMenu(JMenu menu) {
            String menuLabel = menu.getText();
            if (getSlotType(getStackNumber() + 1) != 2 && menuLabel.equals(menuItemPortInfo.getText())) {
                int count = menu.getItemCount();
                for (int i=0; i<count; i++) {
                    JMenuItem menuItem = menu.getItem(i);
                    String label = menuItem.getText();
                    if (label.equals(menuItemPortPerMod.getText())) {
                        ((JMenu)menuItem).add(menuItemPortPerModuleSlot);
                    }
                }
            }
        }
        
        /**
         * Same as appendPortInfoSubMenu, but for the Port Statistics menu and its per-module item.
         */
        private void appendPortStatSubMenu(JMenu menu) {
            String menuLabel = menu.getText();
            if (getSlotType(getStackNumber() + 1) != 2 && menuLabel.equals(menuItemPortStat.getText())) {
                int count = menu.getItemCount();
                for (int i=0; i<count; i++) {
                    JMenuItem menuItem = menu.getItem(i);
                    String label = menuItem.getText();
                    if (label.equals(menuItemPortStatPerMod.getText())) {
                        ((JMenu)menuItem).add(menuItemPortStatPerModuleSlot);
                    }
                }
            }
        }
        
        /**
         * Adds items to the control's popup according to its kind, tested in this order: parts ID
         * PID_RS232C, then PartsTransparent, PartsReset, PartsRect and PartsRJ45. A control that
         * matches an earlier test never gets a later branch's items. Each call creates new items,
         * so calling it twice for one control adds duplicates.
         */
        public void appendContextMenu(PartsControl control) {
	            if (control.getPartsID() == PID_RS232C) {
	                JPopupMenu popupMenu = control.getPopupMenu();
	                // These Telnet and WEB Browser items use the same descriptors as the agent
	                // menu's items. They are separate objects, each with its own entry.
	                JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
	                JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
					
			setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
			setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

			popupMenu.add(contextMenuItemAgentTelnet);
			popupMenu.add(contextMenuItemAgentWebBrowser);

			contextMenuItemAgentTelnet.addActionListener(this);
			contextMenuItemAgentWebBrowser.addActionListener(this);

			functionManager.put(contextMenuItemAgentTelnet,
				new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
			functionManager.put(contextMenuItemAgentWebBrowser,
				new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });		
			}
			
			else if( control instanceof PartsTransparent ) {
			    JPopupMenu popupMenu = control.getPopupMenu();
			    JMenuItem contextMenuItemResetCPM = new JMenuItem();
			    setMenuLabel(contextMenuItemResetCPM, "Reset CPM");
			    
			    popupMenu.add(contextMenuItemResetCPM);
			    contextMenuItemResetCPM.addActionListener(this);
	        	    // The OID uses cpmSlot as recorded by initAgentMenu, or the first type-2 slot
	        	    // found here when none was, so the same entry is put once or twice. If neither
	        	    // slot reports type 2, the item is still shown but gets no function entry here.
	        	    for (int i=0; i<2; i++) {
	            		if (getSlotType( i+1 ) == 2) {
	            		    if (cpmSlot == null) cpmSlot = String.valueOf( i+1 );
            		    	    functionManager.put(contextMenuItemResetCPM,
                		    			new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
                    				       "cvModuleReset." + cpmSlot , AT_SWITCH_RESET });
			    	}
			    }		
			    
			 }
			 
			 else if (control instanceof PartsReset) {
			     // Reset Line Card writes AT_SWITCH_RESET to the scalar
			     // cvAdminResetChassisLinecard.0, with no slot suffix. Unlike the other reset
			     // items, it therefore does not depend on getStackNumber or cpmSlot.
			     JPopupMenu popupMenu = control.getPopupMenu();
			     JMenuItem contextMenuItemReset = new JMenuItem();
			     setMenuLabel(contextMenuItemReset, "Reset Line Card");
			     
			     popupMenu.add(contextMenuItemReset);
			     contextMenuItemReset.addActionListener(this);
			     functionManager.put(contextMenuItemReset, 
			         new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
			         "cvAdminResetChassisLinecard.0", AT_SWITCH_RESET });
	            } 
	            
	            else if( control instanceof PartsRect ) {
			    // All six operating-mode items are created. Only the ones the slot type allows are
			    // labelled, added and registered; the rest are discarded.
			    JPopupMenu popupMenu = control.getPopupMenu();
			    JMenuItem contextMenuItemLinkTest = new JMenuItem();
			    JMenuItem contextMenuItemSmartMissingLink = new JMenuItem();
	        	    JMenuItem contextMenuItemMissingLink = new JMenuItem();
			    JMenuItem contextMenuItemOamByPass = new JMenuItem();
			    JMenuItem contextMenuItemOamVisible = new JMenuItem();
			    JMenuItem contextMenuItemLineCardManagement = new JMenuItem();
			    // Slot suffix for cvModuleOperModeConfig. For example, stack number 2 gives "3",
			    // so Link Test writes LINK_TEST, the value 5, to cvModuleOperModeConfig.3.
			    String slotNumber = String.valueOf(getStackNumber() + 1);

			    // Slot types 21 to 26 and 46 get all six modes. Each comparison calls getSlotType
			    // again, so a fresh SNMP get runs for each test until one matches.
			    if( (getSlotType( getStackNumber() + 1) == 21) || (getSlotType( getStackNumber() + 1) == 22) || 
			        (getSlotType( getStackNumber() + 1) == 23) || (getSlotType( getStackNumber() + 1) == 24) ||
			        (getSlotType( getStackNumber() + 1) == 25) || (getSlotType( getStackNumber() + 1) == 26) || 
			        (getSlotType( getStackNumber() + 1) == 46) ) {
	
			        setMenuLabel(contextMenuItemLinkTest, "Link Test");
				setMenuLabel(contextMenuItemSmartMissingLink, "Smart Missing Link");
				setMenuLabel(contextMenuItemMissingLink, "Missing Link");
				setMenuLabel(contextMenuItemOamByPass, "OAM Bypass");
				setMenuLabel(contextMenuItemOamVisible, "OAM Visible");
				setMenuLabel(contextMenuItemLineCardManagement, "Line Card Dip Switch Mode");
				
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

				functionManager.put(contextMenuItemLinkTest,
				   new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
				                  "cvModuleOperModeConfig." + slotNumber, LINK_TEST });
				functionManager.put(contextMenuItemSmartMissingLink,
				   new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
				                  "cvModuleOperModeConfig." + slotNumber, SMART_MISSING_LINK });
				functionManager.put(contextMenuItemMissingLink,
				   new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
				                  "cvModuleOperModeConfig." + slotNumber, MISSING_LINK });
				functionManager.put(contextMenuItemOamByPass,
                   		 	new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
                             		"cvModuleOperModeConfig." + slotNumber, OAM_BYPASS });  
	           	functionManager.put(contextMenuItemOamVisible,
                  	         new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
                                   "cvModuleOperModeConfig." + slotNumber, OAM_VISIBLE });                            
	           	functionManager.put(contextMenuItemLineCardManagement,
                  	         new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
                                   "cvModuleOperModeConfig." + slotNumber, LINE_CARD_MANAGEMENT });   
                           
			    }
			    
			    else if( (getSlotType( getStackNumber() + 1) == 106) || (getSlotType( getStackNumber() + 1) == 80) ||
			             (getSlotType( getStackNumber() + 1) == 82) || (getSlotType( getStackNumber() + 1) == 83) || 
			             (getSlotType( getStackNumber() + 1) == 81) ) {
	
			        // Slot types 106, 80, 81, 82 and 83 reach this branch. They get every mode
			        // except OAM Bypass and OAM Visible.
			        setMenuLabel(contextMenuItemLinkTest, "Link Test");
				setMenuLabel(contextMenuItemSmartMissingLink, "Smart Missing Link");
				setMenuLabel(contextMenuItemMissingLink, "Missing Link");
				setMenuLabel(contextMenuItemLineCardManagement, "Line Card Dip Switch Mode");
				
				popupMenu.add(contextMenuItemLinkTest);
				popupMenu.add(contextMenuItemSmartMissingLink);
				popupMenu.add(contextMenuItemMissingLink);
				popupMenu.add(contextMenuItemLineCardManagement);
	        
	        	        contextMenuItemLinkTest.addActionListener(this);
				contextMenuItemSmartMissingLink.addActionListener(this);
				contextMenuItemMissingLink.addActionListener(this);
				contextMenuItemLineCardManagement.addActionListener(this);

				functionManager.put(contextMenuItemLinkTest,
				   new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
				                  "cvModuleOperModeConfig." + slotNumber, LINK_TEST });
				functionManager.put(contextMenuItemSmartMissingLink,
				   new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
				                  "cvModuleOperModeConfig." + slotNumber, SMART_MISSING_LINK });
				functionManager.put(contextMenuItemMissingLink,
				   new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
				                  "cvModuleOperModeConfig." + slotNumber, MISSING_LINK });
	           	functionManager.put(contextMenuItemLineCardManagement,
                  	         new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
                                   "cvModuleOperModeConfig." + slotNumber, LINE_CARD_MANAGEMENT });                            
			    }
			    
			    else if( getSlotType( getStackNumber() + 1) == 52) {
	
			        // Slot type 52 gets Link Test, OAM Bypass, OAM Visible and Line Card Dip
			        // Switch Mode, without the two missing-link modes. Any slot type outside all
			        // three branches adds nothing to the popup.
			        setMenuLabel(contextMenuItemLinkTest, "Link Test");
				setMenuLabel(contextMenuItemOamByPass, "OAM Bypass");
				setMenuLabel(contextMenuItemOamVisible, "OAM Visible");
				setMenuLabel(contextMenuItemLineCardManagement, "Line Card Dip Switch Mode");
				
				popupMenu.add(contextMenuItemLinkTest);
				popupMenu.add(contextMenuItemOamByPass);
				popupMenu.add(contextMenuItemOamVisible);
				popupMenu.add(contextMenuItemLineCardManagement);
	        
	        	        contextMenuItemLinkTest.addActionListener(this);
				contextMenuItemOamByPass.addActionListener(this);
				contextMenuItemOamVisible.addActionListener(this);
				contextMenuItemLineCardManagement.addActionListener(this);

				functionManager.put(contextMenuItemLinkTest,
				   new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
				                  "cvModuleOperModeConfig." + slotNumber, LINK_TEST });
				functionManager.put(contextMenuItemOamByPass,
                   		 	new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
                             		"cvModuleOperModeConfig." + slotNumber , OAM_BYPASS });  
	           	functionManager.put(contextMenuItemOamVisible,
                  	         new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
                                   "cvModuleOperModeConfig." + slotNumber, OAM_VISIBLE });                            
	           	functionManager.put(contextMenuItemLineCardManagement,
                  	         new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
                                   "cvModuleOperModeConfig." + slotNumber, LINE_CARD_MANAGEMENT });   
			    }
	            } 
	            else if (control instanceof PartsRJ45) {
	            	// Adds System Date and Time above Firmware Info, because popup order follows
	            	// add order, not creation order. Both descriptors list the same objects as the
	            	// matching agent menu items.
	            	JPopupMenu popupMenuMgmt = control.getPopupMenu();
	        	JMenuItem contextMenuItemFirmwareInfo = new JMenuItem();
	        	JMenuItem contextMenuItemNTPConfig = new JMenuItem();
	        	
	        	setMenuLabel(contextMenuItemFirmwareInfo, "Firmware Info");
	        	setMenuLabel(contextMenuItemNTPConfig, "System Date and Time");
	        	
	        	popupMenuMgmt.add(contextMenuItemNTPConfig);
        		popupMenuMgmt.add(contextMenuItemFirmwareInfo);
        		
        		contextMenuItemFirmwareInfo.addActionListener(this);
        		contextMenuItemNTPConfig.addActionListener(this);
        	
        		functionManager.put(contextMenuItemFirmwareInfo, 
        			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
        				new String[] { "cvTftpServer.0", "cvManagementImageName.0", "cvAtCM2x2ImageName.0",
        					"cvAtCM2KxImageName.0", "cvAtCM70xImageName.0", "cvLinecardBootImageName.0" } });
        		functionManager.put(contextMenuItemNTPConfig, 
        			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
        				new String[] { "cvSysDate.0", "cvSysTime.0", "cvSysNtpServer.0", "cvSysNtpOffset.0", "cvSysNtpMode.0" } });
			}
        }
	    	    		
	/**
	 * popup contextmenu Event
	 *
	 * @param control parts
	 * @param selectPort port
	 */
	 public void appendContextMenu(PartsControl control, int selectPort) {
	        // PartsRJ45, PartsFoil and PartsFoilSt controls get Port Info, Port Statistics, a
	        // separator, then Enable and Disable. Any other control gets nothing from this
	        // overload.
	        if (control instanceof PartsRJ45 || control instanceof PartsFoil|| control instanceof PartsFoilSt) {
	            JPopupMenu popupMenu = control.getPopupMenu();
	            // Boxed once and shared by all four descriptors. Each descriptor pairs it with a
	            // name suffixed only by the slot; for example, port 4 on stack 0 gives port 4 with
	            // cvPortEntry.1.
	            Integer port = new Integer(selectPort);
		    String slotNumber = String.valueOf(getStackNumber() + 1);

		    JMenuItem contextMenuItemDetailInfo = new JMenuItem();
		    setMenuLabel(contextMenuItemDetailInfo, "Port Info");
		    popupMenu.add(contextMenuItemDetailInfo);
		    contextMenuItemDetailInfo.addActionListener(this);
		    // These descriptors put the shared SnmpPort object in place of a class name. They name
		    // run for the two info items and snmpSet for the two status items.
		    functionManager.put(contextMenuItemDetailInfo,
			new Object[] { snmpPortIfIndex, "run", port, "cvPortEntry." + slotNumber });

                    JMenuItem contextMenuItemDetailStatInfo = new JMenuItem();
		    setMenuLabel(contextMenuItemDetailStatInfo, "Port Statistics");
		    popupMenu.add(contextMenuItemDetailStatInfo);
		    contextMenuItemDetailStatInfo.addActionListener(this);
		    functionManager.put(contextMenuItemDetailStatInfo,
			new Object[] { snmpPortIfIndex, "run", port, "cvPortStatEntry." + slotNumber });			
		    
		    popupMenu.addSeparator();
		    JMenuItem contextMenuItemEnable = new JMenuItem();
		    setMenuLabel(contextMenuItemEnable, "Enable");
		    
		    popupMenu.add(contextMenuItemEnable);
		    contextMenuItemEnable.addActionListener(this);
		    // Enable and Disable each write a MenuHelperBase port constant to cvPortStatus for
		    // this slot, through the same SnmpPort.
		    functionManager.put(contextMenuItemEnable, 
		        new Object[] { snmpPortIfIndex, "snmpSet", port, 
		        "cvPortStatus." + slotNumber, MenuHelperBase.PORT_DOWN });

		    JMenuItem contextMenuItemDisable = new JMenuItem();
		    setMenuLabel(contextMenuItemDisable, "Disable");
		    
		    popupMenu.add(contextMenuItemDisable);
		    contextMenuItemDisable.addActionListener(this);
		    functionManager.put(contextMenuItemDisable, 
		        new Object[] { snmpPortIfIndex, "snmpSet", port, 
		        "cvPortStatus." + slotNumber, MenuHelperBase.PORT_UP });
	        }
	    }
}
