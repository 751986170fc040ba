/*
 * Builds Swing menus for one module slot of an SNMP-managed device and, for each clickable item,
 * records a functionManager entry that pairs a target and a method name with its arguments. The
 * constructors call init, which builds the Agent, Status and OAM menus once. getSlotType reads a
 * slot's module type over SNMP, and that type decides which items are added, both at build time
 * and later in the append methods. appendSubMenu merges this helper's per-slot items into another
 * menu tree by matching labels. The two appendContextMenu overloads add items to a part's popup
 * according to the part's class or ID and, for module parts, the slot type. Most slot OIDs use
 * getStackNumber() plus one as the index, while the per-port Status entries use lineCardNumber.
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
 * functionManager, PORT_UP, PORT_DOWN, setMenuLabel, getString, getStackNumber and getMaxPortCount
 * are not declared here and come from MenuHelperBase or its supertypes; every listener registered
 * in this class is the helper itself.
 */
public class MenuHelperCV5000 extends MenuHelperBase {

    /**
     * Compared with PartsControl.getPartsID() in appendContextMenu. A part with this ID gets only
     * a Telnet item, and because the ID test runs before any instanceof test, it wins even for a
     * PartsTransparent, PartsReset or PartsRect carrying this ID.
     */
    public static final int PID_RS232C = 100;
    /**
     * Value written with snmpSet both for the CPM reset (cvModuleReset.<slot>) and for the
     * line-card reset (cvAdminResetChassisLinecard.0).
     */
    public static final Long AT_SWITCH_RESET = new Long(1);
    /**
     * These six values are written to cvModuleOperModeConfig.<slot> by the PartsRect popup items;
     * SMART_MISSING_LINK shares the value 1 with AT_SWITCH_RESET but is written to a different
     * object.
     */
    public static final Long SMART_MISSING_LINK = new Long(1);
    public static final Long MISSING_LINK = new Long(2);
    public static final Long OAM_BYPASS = new Long(3);
    public static final Long OAM_VISIBLE = new Long(4);
    public static final Long LINK_TEST = new Long(5);
    public static final Long LINE_CARD_MANAGEMENT = new Long(6);

    // menuAgent
    JMenu menuAgent = new JMenu();
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    JMenuItem menuItemAgentSystemConfig = new JMenuItem();
    JMenuItem menuItemAgentNetworkInfo = new JMenuItem();
    JMenuItem menuItemAgentDiagnosticsInfo = new JMenuItem();
    JMenuItem menuItemAgentReset = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();

    // menuOAM
    JMenu menuOAM = new JMenu();
    /**
     * OAM items, filled by initOAMMenu and never touched by the append methods.
     */
    JMenuItem menuItemOAMConfig = new JMenuItem();
    JMenuItem menuItemOAMStatistics = new JMenuItem();
    JMenuItem menuItemPeerInfo = new JMenuItem();
    JMenuItem menuItemLoopBack = new JMenuItem();

    /**
     * Top-level Status menu; the labels of its sub-menus are the keys that appendModuleSubMenu
     * matches in another tree.
     */
    JMenu menuStatus = new JMenu();

    // MenuItem-ModuleInfo-PerMod
    JMenu menuItemModuleInfo = new JMenu();
    JMenuItem menuItemModuleAllMod = new JMenuItem();
    /**
     * Per Module entries are JMenus rather than plain items, so the append methods can cast the
     * child that matches by label to JMenu and add the slot leaf into it.
     */
    JMenu menuItemModulePerMod = new JMenu();
    /**
     * The single per-slot leaf under Module Info; appendModuleInfoSubMenu moves this same object
     * into another helper's menu.
     */
    JMenuItem menuItemModulePerModuleSlot = new JMenuItem();

    // MenuItem-PortInfo-PerMod
    JMenu menuItemPortInfo = new JMenu();
    JMenuItem menuItemPortAllMod = new JMenuItem();
    JMenu menuItemPortPerMod = new JMenu();
    JMenuItem menuItemPortPerModuleSlot = new JMenuItem();

    // MenuItem-PortStatInfo-PerMod
    JMenu menuItemPortStat = new JMenu();
    JMenuItem menuItemPortStatAllMod = new JMenuItem();
    JMenu menuItemPortStatPerMod = new JMenu();
    JMenuItem menuItemPortStatPerModuleSlot = new JMenuItem();

    /**
     * Holds four remote sub-menus, any of which stays empty when the slot type falls in the
     * excluded set.
     */
    JMenu menuRemoteLineCardInfo = new JMenu();

    JMenu menuRemoteModuleInfo = new JMenu();
    JMenu menuRemotePortInfo = new JMenu();
    JMenu menuRemoteSFPInfo = new JMenu();
    JMenu menuRemotePortStatInfo = new JMenu();

    /**
     * Per-slot leaves for the remote sub-menus; each is added locally only when the slot type
     * passes the remote-type check.
     */
    JMenuItem menuItemRemoteModuleInfoPerMod = new JMenuItem();
    JMenuItem menuItemRemotePortInfoPerMod = new JMenuItem();
    JMenuItem menuItemRemoteSFPInfoPerMod = new JMenuItem();
    JMenuItem menuItemRemotePortStatInfoPerMod = new JMenuItem();

    /**
     * Stays 0; its only use is as the second argument when snmpPortIfIndex is built in init.
     */
    private int portIfIndex = 0;

    /**
     * Line card number used for the per-port OID suffixes <n>.1 and <n>.2; the two-argument
     * constructor leaves it at 0.
     */
    private int lineCardNumber;

    /**
     * One SnmpPort that serves as the target of every port context-menu entry; init creates it, so
     * it exists before any appendContextMenu call.
     */
    private transient SnmpPort snmpPortIfIndex = null;

    /**
     * MIB object that getSlotType reads per slot, as cvModuleType.<slot>.
     */
    private static final String MIB_CARDTYPE = "cvModuleType";

    /**
     * Slot number, as text, of the first slot reporting card type 1. It stays null until
     * initAgentMenu or the Reset CPM popup finds one.
     */
    private String cpmSlot;

    /**
     * One-shot guard for the slot loop in initAgentMenu. It is set false after the first type-1
     * slot, so only one Reset item and one entry are added. Nothing sets it back to true, so a
     * later initAgentMenu call on the same instance adds no Reset item.
     */
    boolean flag =true;

    /**
     * コンストラクタ
     * 
     * @param stack
     *            SnmpStack
     */
    public MenuHelperCV5000(SnmpStack stack, int portCount) {
        super(stack, portCount);

        // Runs after the field initializers, so every menu object already exists; building the
        // menus performs SNMP reads of slot types.
        init();
    }

    /**
     * 
     * @param stack
     *            SnmpStack
     * @param portCount
     *            int
     * @param lineCardNumber
     *            int
     */
    public MenuHelperCV5000(SnmpStack stack, int portCount, int lineCardNumber) {
        super(stack, portCount);
        // Assigned before init because initStatusMenu builds the per-port OIDs from
        // lineCardNumber; if the order were swapped, those OIDs would use 0.
        this.lineCardNumber = lineCardNumber;

        init();
    }

    /**
     * 初期化
     */
    protected void init() {
        // Built before the menus so that the port context-menu entries have a target.
        snmpPortIfIndex = new SnmpPort(getMaxPortCount(), portIfIndex);

        // Each builder fills its own top menu. initAgentMenu also sets cpmSlot, which the Reset
        // CPM popup reuses later.
        initAgentMenu();
        initStatusMenu();
        initOAMMenu();
    }

    /**
     * Agentメニュー初期化
     */
    protected void initAgentMenu() {
        setMenuLabel(menuAgent, "Agent");

        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentNetworkInfo, "Network Info");
        setMenuLabel(menuItemAgentSystemConfig, "System Config");
        setMenuLabel(menuItemAgentDiagnosticsInfo, "Diagnostics");
        setMenuLabel(menuItemAgentReset, "Reset");
        setMenuLabel(menuItemAgentTelnet, "Telnet");

        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentNetworkInfo);
        menuAgent.add(menuItemAgentSystemConfig);
        menuAgent.add(menuItemAgentDiagnosticsInfo);
        menuAgent.addSeparator();
		// Slots 1 to 19 are probed in order, and the first slot whose type is 1 sets cpmSlot and
		// gets the Reset item. For example, type 1 at slots 3 and 5 gives cpmSlot "3" and the OID
		// cvModuleReset.3. If no slot reports 1, the item is not added and cpmSlot stays null.
		for (int i=0;i<19;i++){
        	if (getSlotType (i + 1) == 1){
            if (flag ==true){
        	cpmSlot = String.valueOf(i+1);
            menuAgent.add(menuItemAgentReset);
            menuItemAgentReset.addActionListener(this);
            // The OID suffix is fixed from cpmSlot at this moment, so a later change to cpmSlot
            // does not alter this entry.
            functionManager.put(menuItemAgentReset, new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                "cvModuleReset."+cpmSlot,AT_SWITCH_RESET});
            flag = false;
            } } }

        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);

        menuItemAgentSystemInfo.addActionListener(this);
        menuItemAgentNetworkInfo.addActionListener(this);
        menuItemAgentSystemConfig.addActionListener(this);
        menuItemAgentDiagnosticsInfo.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);

        // System Info reads six scalar objects at instance 0; the other TabDialog entries pass MIB
        // group or table names instead.
        functionManager.put(menuItemAgentSystemInfo, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "sysDescr.0", "sysObjectID.0",
                "sysUpTime.0", "sysContact.0", "sysName.0",
                "sysLocation.0" } });
        functionManager.put(menuItemAgentNetworkInfo, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "cvSysIPGroup" } });
        functionManager.put(menuItemAgentSystemConfig, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "cvSystemName", "cvSysDate", "cvSysTime",
                "cvSysTermDataRate", "cvSysDHCPMode",
                "cvSysTemperatureThreshold", "cvAdminSystemLog",
                "cvAdminSyslogServerIpAddress",
                "cvAdminSyslogFacilityCode" } });
        functionManager.put(menuItemAgentDiagnosticsInfo, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "cvDiagGroup" } });
        // The Telnet entry carries only the class and method names, with no further arguments.
        functionManager.put(menuItemAgentTelnet, new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
    }

    /**
     * statusメニュー初期化
     */
    protected void initStatusMenu() {
        setMenuLabel(menuStatus, "Status");

        // ModuleInfo-PERMODULE
        setMenuLabel(menuItemModuleInfo, "Module Info");
        setMenuLabel(menuItemModuleAllMod, "All Modules");
        setMenuLabel(menuItemModulePerMod, "Per Module");
        // The Module Info Per Module leaf is added for every slot type, with no type check.
        setMenuLabel(menuItemModulePerModuleSlot, getLineCardLabel());

        menuStatus.add(menuItemModuleInfo);
        menuItemModuleInfo.add(menuItemModuleAllMod);
        menuItemModuleInfo.add(menuItemModulePerMod);
        menuItemModulePerMod.add(menuItemModulePerModuleSlot);

        menuItemModuleAllMod.addActionListener(this);
        menuItemModulePerModuleSlot.addActionListener(this);

        // Per-port suffixes for the two ports of the line card; for example, lineCardNumber 4
        // gives "4.1" and "4.2". The Module Info entry below indexes by stack number instead.
        String mod1 = String.valueOf(lineCardNumber) + ".1";
        String mod2 = String.valueOf(lineCardNumber) + ".2";

        functionManager.put(menuItemModuleAllMod, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "cvModuleEntry" } });
        // Indexed by getStackNumber() plus one, so stack 2 reads cvModuleEntry.3.
        functionManager.put(menuItemModulePerModuleSlot, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "cvModuleEntry." + String.valueOf(getStackNumber() + 1) } });

        // PortInfo-PERMODULE
        setMenuLabel(menuItemPortInfo, "Port Info");
        setMenuLabel(menuItemPortAllMod, "All Modules");
        setMenuLabel(menuItemPortPerMod, "Per Module");
        // A type-1 slot skips this block; each check calls getSlotType again, so each one performs
        // a new SNMP get.
        if( getSlotType(getStackNumber()+1)  != 1 ){
		    setMenuLabel(menuItemPortPerModuleSlot, getLineCardLabel());
		    menuItemPortPerMod.add(menuItemPortPerModuleSlot);

		    menuItemPortPerModuleSlot.addActionListener(this);

		    functionManager.put(menuItemPortPerModuleSlot, new Object[] {
		            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		            new String[] { "cvPortEntry." + mod1, "cvPortEntry." + mod2 } });

        }
	    // Together with the previous check, every slot type enters at least one of the two blocks.
	    // Type 1 enters only this one, type 2 only the first, and any other type enters both,
	    // which repeat the same steps on the same item.
	    if( getSlotType(getStackNumber()+1)  != 2 ){
		    setMenuLabel(menuItemPortPerModuleSlot, getLineCardLabel());
		    menuItemPortPerMod.add(menuItemPortPerModuleSlot);

		    menuItemPortPerModuleSlot.addActionListener(this);

		    functionManager.put(menuItemPortPerModuleSlot, new Object[] {
		            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		            new String[] { "cvPortEntry." + mod1, "cvPortEntry." + mod2 } });

        }

        // The All Modules item is added for every slot type and reads the whole cvPortEntry table.
        menuStatus.add(menuItemPortInfo);
        menuItemPortInfo.add(menuItemPortAllMod);
        menuItemPortInfo.add(menuItemPortPerMod);
        menuItemPortAllMod.addActionListener(this);

        functionManager.put(menuItemPortAllMod, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "cvPortEntry" } });

        // PortStat-PERMODULE
        setMenuLabel(menuItemPortStat, "Port Statistics");
        setMenuLabel(menuItemPortStatAllMod, "All Modules");
        setMenuLabel(menuItemPortStatPerMod, "Per Module");
		// The per-slot Port Statistics leaf is skipped only for type 1; unlike Port Info, there is
		// no second check.
		if( getSlotType(getStackNumber()+1)  != 1 ){
		    setMenuLabel(menuItemPortStatPerModuleSlot, getLineCardLabel());

		    menuItemPortStatPerMod.add(menuItemPortStatPerModuleSlot);
		    menuItemPortStatPerModuleSlot.addActionListener(this);

		    functionManager.put(menuItemPortStatPerModuleSlot, new Object[] {
		            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		            new String[] { "cvPortStatEntry." + mod1, "cvPortStatEntry." + mod2 } });

        }
        menuStatus.add(menuItemPortStat);
        menuItemPortStat.add(menuItemPortStatAllMod);
        menuItemPortStat.add(menuItemPortStatPerMod);
        menuItemPortStatAllMod.addActionListener(this);

        functionManager.put(menuItemPortStatAllMod, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "cvPortStatEntry" } });

        // Remote Line Card Info
        menuStatus.add(menuRemoteLineCardInfo);
        menuRemoteLineCardInfo.add(menuRemoteModuleInfo);
        setMenuLabel(menuRemoteLineCardInfo, "Remote Line Card Info");

        // RemoteModuleInfo-PERMODULE
        setMenuLabel(menuRemoteModuleInfo, "Remote Module Info");
        setMenuLabel(menuItemRemoteModuleInfoPerMod, getLineCardLabel());
		// Excludes types 0, 1, 80, 81, 82, 83 and 106. Because getSlotType returns 0 when the read
		// fails, a slot that cannot be read is excluded too. The same list appears in the three
		// blocks below and in the four appendRemote methods, so a change must be made in all eight
		// places.
		if( ( getSlotType(getStackNumber()+1)  != 0 ) && ( getSlotType(getStackNumber()+1)  != 1 ) && 
			( getSlotType(getStackNumber()+1)  != 80 ) && ( getSlotType(getStackNumber()+1)  != 81 )&& 
			( getSlotType(getStackNumber()+1)  != 82 )&& ( getSlotType(getStackNumber()+1)  != 83 )
			&& ( getSlotType(getStackNumber()+1)  != 106 ) ){
		    menuRemoteModuleInfo.add(menuItemRemoteModuleInfoPerMod);
	
		    menuItemRemoteModuleInfoPerMod.addActionListener(this);
	
		    // Remote Module Info is indexed by stack number plus one, while the other three remote
		    // entries list the two lineCardNumber instances <n>.1 and <n>.2.
		    functionManager.put(menuItemRemoteModuleInfoPerMod, new Object[] {
		            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		            new String[] { "cvRemoteModuleEntry." + String.valueOf(getStackNumber() + 1) } });
        }

        // RemotePortInfo-PERMODULE
        menuRemoteLineCardInfo.add(menuRemotePortInfo);
        setMenuLabel(menuRemotePortInfo, "Remote Port Info");
        setMenuLabel(menuItemRemotePortInfoPerMod, getLineCardLabel());
		if( ( getSlotType(getStackNumber()+1)  != 0 ) && ( getSlotType(getStackNumber()+1)  != 1 ) && 
			( getSlotType(getStackNumber()+1)  != 80 ) && ( getSlotType(getStackNumber()+1)  != 81 )&& 
			( getSlotType(getStackNumber()+1)  != 82 )&& ( getSlotType(getStackNumber()+1)  != 83 )
			&& ( getSlotType(getStackNumber()+1)  != 106 ) ){
			setMenuLabel(menuItemRemotePortInfoPerMod, getLineCardLabel());
		    menuRemotePortInfo.add(menuItemRemotePortInfoPerMod);
	
		    menuItemRemotePortInfoPerMod.addActionListener(this);
	
		    functionManager.put(menuItemRemotePortInfoPerMod, new Object[] {
		            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		            new String[] { "cvRemotePortEntry." + mod1, "cvRemotePortEntry." + mod2 } });
		      }
        // RemoteSFPInfo-PERMODULE
        menuRemoteLineCardInfo.add(menuRemoteSFPInfo);
        setMenuLabel(menuRemoteSFPInfo, "Remote SFP Info");
        setMenuLabel(menuItemRemoteSFPInfoPerMod, getLineCardLabel());

		if( ( getSlotType(getStackNumber()+1)  != 0 ) && ( getSlotType(getStackNumber()+1)  != 1 ) && 
			( getSlotType(getStackNumber()+1)  != 80 ) && ( getSlotType(getStackNumber()+1)  != 81 )&& 
			( getSlotType(getStackNumber()+1)  != 82 )&& ( getSlotType(getStackNumber()+1)  != 83 )
			&& ( getSlotType(getStackNumber()+1)  != 106 ) ){
			setMenuLabel(menuItemRemoteSFPInfoPerMod, getLineCardLabel());
		    menuRemoteSFPInfo.add(menuItemRemoteSFPInfoPerMod);
	
		    menuItemRemoteSFPInfoPerMod.addActionListener(this);
	
		    functionManager.put(menuItemRemoteSFPInfoPerMod, new Object[] {
		            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		            new String[] { "cvRemoteSfpEntry." + mod1, "cvRemoteSfpEntry." + mod2 } });
		 }
        // RemotePortStatInfo-PERMODULE
        menuRemoteLineCardInfo.add(menuRemotePortStatInfo);
        setMenuLabel(menuRemotePortStatInfo, "Remote Port Statistics");
        setMenuLabel(menuItemRemotePortStatInfoPerMod, getLineCardLabel());

		if( ( getSlotType(getStackNumber()+1)  != 0 ) && ( getSlotType(getStackNumber()+1)  != 1 ) && 
			( getSlotType(getStackNumber()+1)  != 80 ) && ( getSlotType(getStackNumber()+1)  != 81 )&& 
			( getSlotType(getStackNumber()+1)  != 82 )&& ( getSlotType(getStackNumber()+1)  != 83 )
			&& ( getSlotType(getStackNumber()+1)  != 106 ) ){
			setMenuLabel(menuItemRemotePortStatInfoPerMod, getLineCardLabel());
		    menuRemotePortStatInfo.add(menuItemRemotePortStatInfoPerMod);
	
		    menuItemRemotePortStatInfoPerMod.addActionListener(this);
	
		    functionManager.put(menuItemRemotePortStatInfoPerMod, new Object[] {
		            "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		            new String[] { "cvRemotePortStatEntry." + mod1, "cvRemotePortStatEntry." + mod2 } });
		      }
    }

    /**
     * OAMメニュー初期化
     */
    protected void initOAMMenu() {
        // OAM
        setMenuLabel(menuOAM, "OAM");
        // All four OAM items are added without any slot-type check and open whole tables rather
        // than per-slot rows.
        setMenuLabel(menuItemOAMConfig, "OAM Config");
        menuOAM.add(menuItemOAMConfig);
        menuItemOAMConfig.addActionListener(this);
        functionManager.put(menuItemOAMConfig, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "cvOamConfigEntry" } });

        setMenuLabel(menuItemOAMStatistics, "OAM Statistics");
        menuOAM.add(menuItemOAMStatistics);
        menuItemOAMStatistics.addActionListener(this);
        functionManager.put(menuItemOAMStatistics, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "cvOamStatsTable" } });

        setMenuLabel(menuItemPeerInfo, "OAM Peer Info");
        menuOAM.add(menuItemPeerInfo);
        menuItemPeerInfo.addActionListener(this);
        functionManager.put(menuItemPeerInfo, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "cvOamPeerEntry" } });

        setMenuLabel(menuItemLoopBack, "Loopback");
        menuOAM.add(menuItemLoopBack);
        menuItemLoopBack.addActionListener(this);
        functionManager.put(menuItemLoopBack, new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                new String[] { "cvOamLoopbackEntry" } });
    }

    /**
     * 
     * @return String
     */
    protected String getLineCardLabel() {
        // The text is built from the 1-based slot (stack 0 gives "Module 1") and passed through
        // getString; every per-slot leaf uses this label.
        return getString("Module " + String.valueOf(getStackNumber() + 1));
    }

    /**
     * サブメニュー取得
     * 
     * @return JMenu[]
     */
    public synchronized JMenu[] getSubMenu() {
        // Each call returns a new array that holds the same menu objects, so a caller that adds to
        // them changes this helper's menus.
        return new JMenu[] { menuAgent, menuStatus, menuOAM };
    }

	private int getSlotType(int slot) {
		// Returns the module type of a 1-based slot read from cvModuleType.<slot>. It returns 0
		// when the slot is 0 or negative, and also when the get throws, including when
		// getLongValue is called on a null result. The long is cast to int, so bits above 32 are
		// dropped. Each call performs its own get, and nothing is cached.
		int cardType = 0;

		try {
			// Slot 0 or below is not queried; callers pass getStackNumber() plus one or a loop
			// index plus one.
			if (slot <= 0) {
				return cardType;
			} else {
				SnmpVariable var = SnmpAccess.snmpGet(
						MIB_CARDTYPE + "." + slot);
				cardType = (int) var.getLongValue();
				return cardType;
			}
		} catch (Exception e) {
			return cardType;
		}
	}

    /**
     * サブメニュー追加
     * 
     * @param menu
     *            JMenu
     */
    public void appendSubMenu(JMenu menu) {
        // When the helper has no ports, the other menu tree is left untouched.
        if (getMaxPortCount() > 0) {
            appendModuleSubMenu(menu);
        }
    }

    /**
     * サブメニュー（モジュール）追加
     * 
     * @param menu
     *            JMenu
     */
    private void appendModuleSubMenu(JMenu menu) {
        // STATUSメニュー取得
        String statusMenuStr = menuStatus.getText();

        // TOPメニュー取得
        Component[] comp = menu.getMenuComponents();

        // Each top-level JMenu of the given menu is matched by label against this helper's
        // sub-menu labels and handed to the matching append method. Components that are not JMenus
        // are skipped.
        for (int i = 0; i < comp.length; i++) {
            // STATUSメニュー1階層目のみ
            if (statusMenuStr.equals(menuStatus.getText())) {
                if (comp[i] instanceof JMenu) {
                    JMenu chMenu = (JMenu) comp[i];
                    String text = chMenu.getText();
                    // Labels are compared with equals, so a sub-menu whose label differs in the
                    // other tree is not merged.
                    if (text.equals(menuItemModuleInfo.getText())) {
                        appendModuleInfoSubMenu(chMenu);
                    } else if (text.equals(menuItemPortInfo.getText())) {
                        appendPortInfoSubMenu(chMenu);
                    } else if (text.equals(menuItemPortStat.getText())) {
                        appendPortStatSubMenu(chMenu);
                    } 
					else if (text.equals(menuRemoteLineCardInfo.getText())) {
						// This loop walks this helper's own Remote Line Card Info children, not
						// chMenu's, and casts each one to JMenu; the cast holds because only the
						// four remote sub-menus are added there. Each match passes chMenu, the
						// other tree's Remote Line Card Info menu, to its append method.
						Component[] comps = menuRemoteLineCardInfo.getMenuComponents();
						for (int j = 0; j < comps.length; j++) {
							JMenu chMenus = (JMenu) comps[j];
							String texts = chMenus.getText();
	
							if (texts.equals(menuRemoteModuleInfo.getText())) {
								appendRemoteModuleInfoSubMenu(chMenu);
							} else if (texts.equals(menuRemotePortInfo.getText())) {
								appendRemotePortInfoSubMenu(chMenu);
							} else if (texts.equals(menuRemoteSFPInfo.getText())) {
								appendRemoteSFPInfoSubMenu(chMenu);
							} else if (texts.equals(menuRemotePortStatInfo.getText())) {
								appendRemotePortStatInfoSubMenu(chMenu);
							}
						}
					}
				}
			}
		}
	}

    /**
     * ModuleInfoサブメニュー追加
     * 
     * @param menu
     *            JMenu
     */
    private void appendModuleInfoSubMenu(JMenu menu) {
        String text = menu.getText();
        if (text.equals(menuItemModuleInfo.getText())) {
            // The item count is read once, and items are scanned by index; the cast below assumes
            // that the child labelled Per Module is a JMenu.
            int itemCount = menu.getItemCount();

            for (int i = 0; i < itemCount; i++) {
                JMenuItem item = menu.getItem(i);
                String itemStr = item.getText();

                // A Swing component has only one parent, so adding this helper's leaf to the other
                // menu moves it there and removes it from this helper's own Per Module menu.
                if (itemStr.equals(menuItemModulePerMod.getText())) {
                    ((JMenu) item).add(menuItemModulePerModuleSlot);

                }
            }
        }
    }

    /**
     * Remote ModuleInfoサブメニュー追加
     * 
     * @param menu
     *            JMenu
     */
    private void appendRemoteModuleInfoSubMenu(JMenu menu) {
        String text = menu.getText();
        // Same excluded type list as in initStatusMenu, plus a label check that menu is a Remote
        // Line Card Info menu. The child labelled Remote Module Info then receives this helper's
        // leaf, which moves it out of this helper's menu.
        if (( getSlotType(getStackNumber()+1)  != 0 ) && ( getSlotType(getStackNumber()+1)  != 1 ) && 
			( getSlotType(getStackNumber()+1)  != 80 ) && ( getSlotType(getStackNumber()+1)  != 81 )&& 
			( getSlotType(getStackNumber()+1)  != 82 )&& ( getSlotType(getStackNumber()+1)  != 83 )
			&& ( getSlotType(getStackNumber()+1)  != 106 ) && text.equals(menuRemoteLineCardInfo.getText())) {

            int itemCount = menu.getItemCount();

            for (int i = 0; i < itemCount; i++) {
                JMenuItem item = menu.getItem(i);
                String itemStr = item.getText();

                if (itemStr.equals(menuRemoteModuleInfo.getText())) {
                    ((JMenu) item).add(menuItemRemoteModuleInfoPerMod);
                }
            }
        }
    }

    /**
     * Remote PortInfoサブメニュー追加
     * 
     * @param menu
     *            JMenu
     */
    private void appendRemotePortInfoSubMenu(JMenu menu) {
        String text = menu.getText();

        // Same type and label checks as in appendRemoteModuleInfoSubMenu; here the Remote Port
        // Info child receives the leaf.
        if (( getSlotType(getStackNumber()+1)  != 0 ) && ( getSlotType(getStackNumber()+1)  != 1 ) && 
			( getSlotType(getStackNumber()+1)  != 80 ) && ( getSlotType(getStackNumber()+1)  != 81 )&& 
			( getSlotType(getStackNumber()+1)  != 82 )&& ( getSlotType(getStackNumber()+1)  != 83 )
			&& ( getSlotType(getStackNumber()+1)  != 106 ) && text.equals(menuRemoteLineCardInfo.getText())) {
            int itemCount = menu.getItemCount();

            for (int i = 0; i < itemCount; i++) {
                JMenuItem item = menu.getItem(i);
                String itemStr = item.getText();

                if (itemStr.equals(menuRemotePortInfo.getText())) {
                    ((JMenu) item).add(menuItemRemotePortInfoPerMod);
                }
            }
        }
    }


    /**
     * Remote SFPInfoサブメニュー追加
     * 
     * @param menu
     *            JMenu
     */
    private void appendRemoteSFPInfoSubMenu(JMenu menu) {
        String text = menu.getText();
       	// Same type and label checks as in appendRemoteModuleInfoSubMenu; here the Remote SFP Info
       	// child receives the leaf.
       	if (( getSlotType(getStackNumber()+1)  != 0 ) && ( getSlotType(getStackNumber()+1)  != 1 ) && 
			( getSlotType(getStackNumber()+1)  != 80 ) && ( getSlotType(getStackNumber()+1)  != 81 )&& 
			( getSlotType(getStackNumber()+1)  != 82 )&& ( getSlotType(getStackNumber()+1)  != 83 )
			&& ( getSlotType(getStackNumber()+1)  != 106 ) && text.equals(menuRemoteLineCardInfo.getText())) {
            int itemCount = menu.getItemCount();

            for (int i = 0; i < itemCount; i++) {
                JMenuItem item = menu.getItem(i);
                String itemStr = item.getText();

                if (itemStr.equals(menuRemoteSFPInfo.getText())) {
                    ((JMenu) item).add(menuItemRemoteSFPInfoPerMod);
                }
            }
        }
    }

    /**
     * Remote PortStatInfoサブメニュー追加
     * 
     * @param menu
     *            JMenu
     */
    private void appendRemotePortStatInfoSubMenu(JMenu menu) {
        String text = menu.getText();

        // Same type and label checks as in appendRemoteModuleInfoSubMenu; here the Remote Port
        // Statistics child receives the leaf.
        if (( getSlotType(getStackNumber()+1)  != 0 ) && ( getSlotType(getStackNumber()+1)  != 1 ) && 
			( getSlotType(getStackNumber()+1)  != 80 ) && ( getSlotType(getStackNumber()+1)  != 81 )&& 
			( getSlotType(getStackNumber()+1)  != 82 )&& ( getSlotType(getStackNumber()+1)  != 83 )
			&& ( getSlotType(getStackNumber()+1)  != 106 ) && text.equals(menuRemoteLineCardInfo.getText())) {
            int itemCount = menu.getItemCount();

            for (int i = 0; i < itemCount; i++) {
                JMenuItem item = menu.getItem(i);
                String itemStr = item.getText();

                if (itemStr.equals(menuRemotePortStatInfo.getText())) {
                    ((JMenu) item).add(menuItemRemotePortStatInfoPerMod);
                }
            }
        }
    }

    /**
     * PortInfoサブメニュー追加
     * 
     * @param menu
     *            JMenu
     */
    private void appendPortInfoSubMenu(JMenu menu) {
	    String text = menu.getText();
	
	    // Skipped only for type 1, which matches the first of the two type checks for Port Info in
	    // initStatusMenu.
	    if( getSlotType(getStackNumber()+1)  != 1 ){
		    if (text.equals(menuItemPortInfo.getText())) {
		        int itemCount = menu.getItemCount();
		
		        for (int i = 0; i < itemCount; i++) {
		            JMenuItem item = menu.getItem(i);
		            String menuStr = item.getText();
		
		            if (menuStr.equals(menuItemPortPerMod.getText())) {
		                ((JMenu) item).add(menuItemPortPerModuleSlot);
		            }
		        }
		    }
	    }
	}
    /**
     * PortStatInfo 追加
     * 
     * @param menu
     *            JMenu
     */
    private void appendPortStatSubMenu(JMenu menu) {
	    String text = menu.getText();
	    // Skipped for type 1, which matches the single check for Port Statistics in
	    // initStatusMenu.
	    if( getSlotType(getStackNumber()+1)  != 1 ){
		    if (text.equals(menuItemPortStat.getText())) {
		        int itemCount = menu.getItemCount();
		
		        for (int i = 0; i < itemCount; i++) {
		            JMenuItem item = menu.getItem(i);
		            String menuStr = item.getText();
		
		            if (menuStr.equals(menuItemPortStatPerMod.getText())) {
		                ((JMenu) item).add(menuItemPortStatPerModuleSlot);
		            }
		        }
		    }
	    }
    }


    /**
     * コンテキストメニュー派生
     * 
     * @param parts
     *            PartsControl
     */
    public void appendContextMenu(PartsControl parts) {
        // The branches are exclusive and tested in order, so a part is handled only by the first
        // branch it matches; each call creates new menu items.
        if (parts.getPartsID() == PID_RS232C) {
            JPopupMenu popup = parts.getPopupMenu();

            JMenuItem subItemAgentTelnet = new JMenuItem();

            setMenuLabel(subItemAgentTelnet, "Telnet");

            popup.add(subItemAgentTelnet);

            subItemAgentTelnet.addActionListener(this);
            functionManager.put(subItemAgentTelnet, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});

        } else if (parts instanceof PartsTransparent) {
            JPopupMenu popup = parts.getPopupMenu();
            
            JMenuItem subItemResetCPM = new JMenuItem();
            
            setMenuLabel(subItemResetCPM, "Reset CPM");
            
            popup.add(subItemResetCPM);
            
            subItemResetCPM.addActionListener(this);
            // Uses the cpmSlot chosen in initAgentMenu, or the first type-1 slot found here when
            // none was chosen then. The entry is put only when some slot
            // reports type 1 at this moment, and each further type-1 slot puts the same arguments
            // again under the same item. The Reset CPM item is added to the popup either way.
            for (int i=0;i<19;i++){
	        	// For example, with cpmSlot null and type 1 at slots 2 and 7, cpmSlot becomes "2",
	        	// and both passes put cvModuleReset.2 under the Reset CPM item.
	        	if (getSlotType (i + 1) == 1){
	            if (cpmSlot == null) cpmSlot = String.valueOf(i+1);
	            functionManager.put(subItemResetCPM, new Object[] {
	            		"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleReset."+cpmSlot, AT_SWITCH_RESET });
			}}
            
        } else if (parts instanceof PartsReset) {
            JPopupMenu popup = parts.getPopupMenu();

            JMenuItem subItemReset = new JMenuItem();

            setMenuLabel(subItemReset, "Reset Line Cards");

            popup.add(subItemReset);

            subItemReset.addActionListener(this);
            // Writes one chassis-wide scalar, cvAdminResetChassisLinecard.0, with no slot index.
            functionManager.put(subItemReset, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                    "cvAdminResetChassisLinecard.0", AT_SWITCH_RESET });
        } else if (parts instanceof PartsRect) {
            JPopupMenu popup = parts.getPopupMenu();

            JMenuItem subItemLinkTest = new JMenuItem();
            JMenuItem subItemSmartMissingLink = new JMenuItem();
            JMenuItem subItemMissingLink = new JMenuItem();
            JMenuItem subItemOAMByPass = new JMenuItem();
            JMenuItem subItemOAMVisible = new JMenuItem();
            JMenuItem subItemLineCardMGT = new JMenuItem();

            // The 1-based slot of this helper; for example, stack 4 gives
            // cvModuleOperModeConfig.5.
            String mod = String.valueOf(getStackNumber() + 1);
            
			// Types 21 to 26 and 46 get all six operating-mode items. Types 80 to 83 and 106 get
			// four, without the two OAM items. Types 52 and 53 get four, without the two
			// missing-link items. Any other type adds nothing to the popup.
			if( ( getSlotType(getStackNumber()+1)  == 21) || ( getSlotType(getStackNumber()+1)  == 22) || 
				( getSlotType(getStackNumber()+1)  == 23) || ( getSlotType(getStackNumber()+1)  == 24)|| 
				( getSlotType(getStackNumber()+1)  == 25)|| ( getSlotType(getStackNumber()+1)  == 26) 
				|| ( getSlotType(getStackNumber()+1)  == 46) ){

            setMenuLabel(subItemLinkTest, "Link Test");
            setMenuLabel(subItemSmartMissingLink, "Smart Missing Link");
            setMenuLabel(subItemMissingLink, "Missing Link");
            setMenuLabel(subItemOAMByPass, "OAM Bypass");
            setMenuLabel(subItemOAMVisible, "OAM Visible");
            setMenuLabel(subItemLineCardMGT, "Line Card Dip Switch Mode");

            popup.add(subItemLinkTest);
            popup.add(subItemSmartMissingLink);
            popup.add(subItemMissingLink);
            popup.add(subItemOAMByPass);
            popup.add(subItemOAMVisible);
            popup.add(subItemLineCardMGT);

            subItemLinkTest.addActionListener(this);
            subItemSmartMissingLink.addActionListener(this);
            subItemMissingLink.addActionListener(this);
            subItemOAMByPass.addActionListener(this);
            subItemOAMVisible.addActionListener(this);
            subItemLineCardMGT.addActionListener(this);

            // Each item writes a different value to the same object; for example, OAM Bypass on
            // slot 5 sets cvModuleOperModeConfig.5 to 3.
            functionManager.put(subItemLinkTest, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                    "cvModuleOperModeConfig." + mod, LINK_TEST });
            functionManager.put(subItemSmartMissingLink, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                    "cvModuleOperModeConfig." + mod, SMART_MISSING_LINK });
            functionManager.put(subItemMissingLink, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                    "cvModuleOperModeConfig." + mod, MISSING_LINK });
            functionManager.put(subItemOAMByPass, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                    "cvModuleOperModeConfig." + mod, OAM_BYPASS });
            functionManager.put(subItemOAMVisible, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                    "cvModuleOperModeConfig." + mod, OAM_VISIBLE });
            functionManager.put(subItemLineCardMGT, new Object[] {
                    "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                    "cvModuleOperModeConfig." + mod, LINE_CARD_MANAGEMENT });
            
            } 
            else if((getSlotType(getStackNumber()+1)  == 106) || (getSlotType(getStackNumber()+1)  == 80) || 
            		  (getSlotType(getStackNumber()+1)  == 82) || (getSlotType(getStackNumber()+1)  == 83) || (getSlotType(getStackNumber()+1)  == 81)
            		   ) {            	
                // In this branch the OAM Bypass and OAM Visible items are created but never
                // labelled, added or registered.
                setMenuLabel(subItemLinkTest, "Link Test");
                setMenuLabel(subItemSmartMissingLink, "Smart Missing Link");
                setMenuLabel(subItemMissingLink, "Missing Link");

                setMenuLabel(subItemLineCardMGT, "Line Card Dip Switch Mode");

                popup.add(subItemLinkTest);
                popup.add(subItemSmartMissingLink);
                popup.add(subItemMissingLink);

                popup.add(subItemLineCardMGT);

                subItemLinkTest.addActionListener(this);
                subItemSmartMissingLink.addActionListener(this);
                subItemMissingLink.addActionListener(this);

                subItemLineCardMGT.addActionListener(this);

                functionManager.put(subItemLinkTest, new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                        "cvModuleOperModeConfig." + mod, LINK_TEST });
                functionManager.put(subItemSmartMissingLink, new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                        "cvModuleOperModeConfig." + mod, SMART_MISSING_LINK });
                functionManager.put(subItemMissingLink, new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                        "cvModuleOperModeConfig." + mod, MISSING_LINK });
                functionManager.put(subItemLineCardMGT, new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                        "cvModuleOperModeConfig." + mod, LINE_CARD_MANAGEMENT });
            }
            
            else if ((getSlotType(getStackNumber()+1)  == 52) || (getSlotType(getStackNumber()+1)  == 53)) {
                // For types 52 and 53, the Smart Missing Link and Missing Link items are created
                // but left out.
                setMenuLabel(subItemLinkTest, "Link Test");
                setMenuLabel(subItemOAMByPass, "OAM Bypass");
                setMenuLabel(subItemOAMVisible, "OAM Visible");
                setMenuLabel(subItemLineCardMGT, "Line Card Dip Switch Mode");

                popup.add(subItemLinkTest);
                popup.add(subItemOAMByPass);
                popup.add(subItemOAMVisible);
                popup.add(subItemLineCardMGT);

                subItemLinkTest.addActionListener(this);
                subItemOAMByPass.addActionListener(this);
                subItemOAMVisible.addActionListener(this);
                subItemLineCardMGT.addActionListener(this);

                functionManager.put(subItemLinkTest, new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                        "cvModuleOperModeConfig." + mod, LINK_TEST });
                functionManager.put(subItemOAMByPass, new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                        "cvModuleOperModeConfig." + mod, OAM_BYPASS });
                functionManager.put(subItemOAMVisible, new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                        "cvModuleOperModeConfig." + mod, OAM_VISIBLE });
                functionManager.put(subItemLineCardMGT, new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                        "cvModuleOperModeConfig." + mod, LINE_CARD_MANAGEMENT });
            }
        }
	}
    /**
     * コンテキストメニュー派生
     * 
     * @param parts
     *            PartsControl
     * @param selectPort
     *            int
     */
    public void appendContextMenu(PartsControl parts, int selectPort) {
        // Only RJ45, Foil and FoilSt parts get port items; for any other part the popup is left as
        // it is.
        if (parts instanceof PartsRJ45 || parts instanceof PartsFoil
                || parts instanceof PartsFoilSt) {

            JPopupMenu popup = parts.getPopupMenu();

            // selectPort is passed as the ifIndex argument to snmpPortIfIndex, so every entry here
            // names that shared object as its target rather than a class name.
            Integer ifIndex = new Integer(selectPort);
            // Port OIDs here use the stack number plus one (stack 0 gives cvPortEntry.1), unlike
            // the Status menu entries, which use lineCardNumber.
            String mod = String.valueOf(getStackNumber() + 1);

            JMenuItem subItemPortInfo = new JMenuItem();
            setMenuLabel(subItemPortInfo, "Port Info");
            popup.add(subItemPortInfo);
            subItemPortInfo.addActionListener(this);

            functionManager.put(subItemPortInfo, new Object[] {
                    snmpPortIfIndex, "run", ifIndex, "cvPortEntry." + mod });

            JMenuItem subItemPortStatInfo = new JMenuItem();
            setMenuLabel(subItemPortStatInfo, "Port Statistics");
            popup.add(subItemPortStatInfo);
            subItemPortStatInfo.addActionListener(this);
            functionManager.put(subItemPortStatInfo, new Object[] {
                    snmpPortIfIndex, "run", ifIndex, "cvPortStatEntry." + mod });

            // Separates the two read items above from the two write items below.
            popup.addSeparator();

            JMenuItem subItemEnable = new JMenuItem();
            setMenuLabel(subItemEnable, "Enable");
            popup.add(subItemEnable);
            subItemEnable.addActionListener(this);
            // Enable and Disable both write cvPortStatus.<mod> for the selected port, each with an
            // inherited constant, and they use snmpSet where the read items use run.
            functionManager.put(subItemEnable, new Object[] { snmpPortIfIndex,
                    "snmpSet", ifIndex, "cvPortStatus." + mod,
                    PORT_DOWN });

            JMenuItem subItemDisable = new JMenuItem();
            setMenuLabel(subItemDisable, "Disable");
            popup.add(subItemDisable);
            subItemDisable.addActionListener(this);
            functionManager.put(subItemDisable, new Object[] { snmpPortIfIndex,
                    "snmpSet", ifIndex, "cvPortStatus." + mod,
                    PORT_UP });
        }
    }
}
