/*
 * Builds the Swing menus for one chassis module, reached over SNMP: three top-level submenus
 * (Agent, Status, OAM) and context popups for device parts and ports. Each item gets this helper
 * as its action listener and an entry in the inherited functionManager map. The entry is an
 * Object[] of a target (a class name or an object), a method name, then the arguments. Which
 * per-module items appear depends on slot types read live through getSlotType, so building the
 * menus issues SNMP gets. appendSubMenu later moves this helper's per-module leaves into another
 * Status menu, matching submenus by their displayed text.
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
 * Menu helper for one module slot. Construction runs init, which builds every fixed menu once; the
 * two appendContextMenu overloads add popup items each time they are called.
 */
public class MenuHelperCV1200 extends MenuHelperBase {
    /**
     * Compared with parts.getPartsID() in appendContextMenu. A part with this ID gets only the
     * Telnet item, even if it is also one of the instanceof types, because this test comes first.
     */
    public final static int PID_RS232C = 100;

    // AT-SWITCH Reset
    public final static Long AT_SWITCH_RESET = new Long(1);

    /**
     * With the constants below, these values are written by snmpSet from the PartsRect popup
     * items. It shares the value 1 with AT_SWITCH_RESET, which is written to different objects.
     */
    public final static Long SMART_MISSING_LINK = new Long(1); //cvModuleOperModeConfig

    public final static Long MISSING_LINK = new Long(2);
    public final static Long OAM_BYPASS = new Long(3);
    public final static Long OAM_VISIBLE = new Long(4);
    
    public final static Long LINK_TEST = new Long(5);
    public final static Long LINE_CARD_MANAGEMENT  = new Long(6);

    /**
     * Agent menu and its items; getSubMenu returns menuAgent as its first entry.
     */
    JMenu  menuAgent                    = new JMenu();
    JMenuItem  menuItemAgentSystemInfo       = new JMenuItem();
    JMenuItem  menuItemAgentSystemConfig       = new JMenuItem();
    JMenuItem  menuItemAgentNetworkInfo        = new JMenuItem();
    JMenuItem  menuItemAgentDiagnosticsInfo = new JMenuItem();
    JMenuItem  menuItemAgentReset              = new JMenuItem();
    JMenuItem  menuItemAgentTelnet      = new JMenuItem();

    //OAM
    JMenu      menuOAM                 = new JMenu();
    JMenuItem  menuItemOAMConfig      = new JMenuItem();
    JMenuItem  menuItemOAMStatistics  = new JMenuItem();
    JMenuItem  menuItemPeerInfo      = new JMenuItem();
    JMenuItem  menuItemLoopBack         = new JMenuItem();

    /**
     * Status tree: menuStatus holds the Module Info, Port Info, Port Statistics and Remote Line
     * Card Info submenus. The first three each hold an All Modules item and a Per Module submenu.
     * The per-module leaf items are the ones appendSubMenu moves into other menus.
     */
    JMenu      menuStatus                    = new JMenu();
    JMenu      menuItemModuleInfo                     = new JMenu();
    JMenuItem  menuItemModuleAllMod               = new JMenuItem();
    JMenu      menuItemModulePerMod                  = new JMenu();
    JMenuItem  menuItemModulePerModuleSlot        = new JMenuItem();
    JMenu      menuItemPortInfo                  = new JMenu();
    JMenuItem  menuItemPortAllMod                  = new JMenuItem();
    JMenu      menuItemPortPerMod                     = new JMenu();
    JMenuItem  menuItemPortPerModuleSlot           = new JMenuItem();
    //add status menu
    JMenu      menuItemPortStat               = new JMenu();
    JMenuItem  menuItemPortStatAllMod               = new JMenuItem();
    JMenu      menuItemPortStatPerMod               = new JMenu();
    JMenuItem  menuItemPortStatPerModuleSlot               = new JMenuItem();
 
    /**
     * Remote submenus and their per-module leaves. A leaf is attached only when the slot type is
     * outside the seven-value exclusion list used in initStatusMenu.
     */
    JMenu      menuRemoteLineCardInfo         = new JMenu();
    JMenu      menuRemoteModuleInfo           = new JMenu();
    JMenu      menuRemotePortInfo             = new JMenu();
    JMenu      menuRemoteSFPInfo              = new JMenu();
    JMenu      menuRemotePortStatInfo              = new JMenu();
    JMenuItem  menuItemRemoteModuleInfoPerMod = new JMenuItem();
    JMenuItem  menuItemRemotePortInfoPerMod   = new JMenuItem();
    JMenuItem  menuItemRemoteSFPInfoPerMod    = new JMenuItem();
    JMenuItem  menuItemRemotePortStatInfoPerMod    = new JMenuItem();

    /**
     * Passed to SnmpPort in init and never changed in this class, so it stays 0.
     */
    private int portIfIndex = 0;
    /**
     * Stays 0 when the two-argument constructor is used; initStatusMenu turns it into instance
     * suffixes such as "3.1".
     */
    private int lineCardNumber;
    /**
     * Shared target object for every port popup entry. It is created in init from
     * getMaxPortCount(), so it reflects the port count at construction.
     */
    private transient SnmpPort snmpPortIfIndex = null;

    /**
     * Object name prefix; getSlotType appends ".<slot>", so slot 2 is read as "cvModuleType.2".
     */
    private static final String MIB_CARDTYPE = "cvModuleType";
    /**
     * Slot number as text, taken from the first of slots 1 and 2 that reads type 0x01. It stays
     * null until such a slot is found and is read again by the PartsTransparent branch of
     * appendContextMenu.
     */
    private String cpmSlot;

    /**
     * Lets the loop in initAgentMenu add the reset item at most once. Once it is false it stays
     * false for this instance.
     */
    boolean flag = true;

    /**
     * lineCardNumber keeps its default of 0 here, so the per-module port entries use the suffixes
     * "0.1" and "0.2".
     */
    public MenuHelperCV1200(SnmpStack stk, int port) {
        super (stk, port);
        init();
    }

    public MenuHelperCV1200( SnmpStack stk, int port, int lineCardNumber) {
        super (stk, port);
        // Must be assigned before init(), because initStatusMenu reads it to build the channel
        // suffixes.
        this.lineCardNumber = lineCardNumber;
        init();
    }

    /**
     * Runs once from each constructor. The Agent and Status steps call getSlotType, and each call
     * is one SNMP get, so construction depends on the agent answering or failing.
     */
    protected void init()
    {
        snmpPortIfIndex = new SnmpPort(getMaxPortCount(), portIfIndex);
        initAgentMenu();
        initStatusMenu();
        initOAMMenu();
    }

    /**
     * Builds the Agent menu: four info items that open TabDialog, a reset item only when slot 1 or
     * 2 reads type 0x01, and Telnet. The separators at both ends of the reset position are added
     * even when no reset item is added.
     */
    protected void initAgentMenu()
    {
        setMenuLabel( menuAgent,               "Agent");
        setMenuLabel( menuItemAgentSystemInfo, "System Info");
        setMenuLabel( menuItemAgentNetworkInfo,   "Network Info");
        setMenuLabel( menuItemAgentSystemConfig,   "System Config");
        setMenuLabel( menuItemAgentDiagnosticsInfo,   "Diagnostics");
        setMenuLabel( menuItemAgentReset,     "Reset");
        setMenuLabel( menuItemAgentTelnet,    "Telnet");

        // Agent
        menuAgent.add( menuItemAgentSystemInfo);
        menuAgent.add( menuItemAgentNetworkInfo);
        menuAgent.add( menuItemAgentSystemConfig);
        menuAgent.add( menuItemAgentDiagnosticsInfo);

        menuAgent.addSeparator();

	// Only slots 1 and 2 are probed. Example: slot 1 reads 0x00 and slot 2 reads 0x01, so cpmSlot
	// becomes "2" and the item writes AT_SWITCH_RESET to "cvModuleReset.2". If both read 0x01,
	// slot 1 wins. Slot 2 is still read in that case, because getSlotType comes first in the
	// condition.
	for (int i = 0; i < 2; i++) {
	    if (getSlotType(i + 1) == 0x01 && (flag == true)) {
		cpmSlot = String.valueOf(i+1);
		menuAgent.add( menuItemAgentReset);
		menuItemAgentReset.addActionListener( this);
		// The entry holds the class name, the method name, then the object instance and the value
		// to write.
		functionManager.put( menuItemAgentReset, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleReset." + cpmSlot, AT_SWITCH_RESET});
		flag = false;
	    }
	}

        menuAgent.addSeparator();
        menuAgent.add( menuItemAgentTelnet);

        menuItemAgentSystemInfo.addActionListener( this);
        menuItemAgentNetworkInfo.addActionListener( this);
        menuItemAgentSystemConfig.addActionListener( this);
        menuItemAgentDiagnosticsInfo.addActionListener( this);
        menuItemAgentTelnet.addActionListener( this);

        // TabDialog receives the list of object names to show. The ".0" suffix selects the scalar
        // instances of the standard system group.
        functionManager.put( menuItemAgentSystemInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
            "sysDescr.0", "sysObjectID.0", "sysUpTime.0", "sysContact.0", "sysName.0", "sysLocation.0"
        }});
        functionManager.put( menuItemAgentNetworkInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
            "cvSysIPGroup"
        }});
        functionManager.put( menuItemAgentSystemConfig, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
            "cvSystemName", "cvSysDate", "cvSysTime", "cvSysTermDataRate", "cvSysDHCPMode", "cvSysTemperatureThreshold", "cvAdminSystemLog", "cvAdminSyslogServerIpAddress", "cvAdminSyslogFacilityCode"
        }});
        functionManager.put( menuItemAgentDiagnosticsInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
            "cvDiagGroup"
        }});

        // Only a class and a method, with no arguments; the same pair is reused by the RS232C
        // popup item.
        functionManager.put( menuItemAgentTelnet, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
  }


    /**
     * Builds the Status tree. The All Modules items use table-level names. The per-module items
     * use the stack slot (getStackNumber()+1) for module entries and lineCardNumber for port
     * entries.
     */
    protected void initStatusMenu()
    {
        // Status
        setMenuLabel( menuStatus,    "Status");
        setMenuLabel( menuItemModuleInfo,  "Module Info");
        setMenuLabel( menuItemModuleAllMod,    "All Modules");
        setMenuLabel( menuItemModulePerMod,    "Per Module");
        // The label is computed once here. A later change of stack number does not relabel the
        // item.
        setMenuLabel( menuItemModulePerModuleSlot,    getLineCardLabel());

        menuStatus.add( menuItemModuleInfo);
        menuItemModuleInfo.add( menuItemModuleAllMod);
        menuItemModuleInfo.add( menuItemModulePerMod);
        menuItemModulePerMod.add( menuItemModulePerModuleSlot);

        menuItemModuleAllMod.addActionListener( this);
        menuItemModulePerModuleSlot.addActionListener( this);

        // Example: lineCardNumber 3 gives "3.1" and "3.2", so the port item shows
        // "cvPortEntry.3.1" and "cvPortEntry.3.2". With the two-argument constructor these become
        // "0.1" and "0.2".
        String channelNumber1 = lineCardNumber + ".1";
        String channelNumber2 = lineCardNumber + ".2";

        functionManager.put( menuItemModuleAllMod, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
            "cvModuleEntry"
        }});
        // Stack number 0 gives "cvModuleEntry.1". This item is always attached, unlike the port
        // leaves below.
        functionManager.put( menuItemModulePerModuleSlot, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
            "cvModuleEntry." + String.valueOf(getStackNumber() + 1)
        }});

        setMenuLabel( menuItemPortInfo,    "Port Info");
        setMenuLabel( menuItemPortAllMod,     "All Modules");
        setMenuLabel( menuItemPortPerMod,     "Per Module");
        // The per-module port leaf is added only when the slot type is not 0x01. A failed read
        // returns 0, so the leaf is still added in that case. The Per Module submenu is attached
        // below either way, so it can be empty.
        if (getSlotType(getStackNumber() + 1) != 0x01) {
            setMenuLabel( menuItemPortPerModuleSlot,   getLineCardLabel());
            menuItemPortPerMod.add( menuItemPortPerModuleSlot);
            menuItemPortPerModuleSlot.addActionListener( this);
            functionManager.put( menuItemPortPerModuleSlot, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
                "cvPortEntry." + channelNumber1,
                "cvPortEntry." + channelNumber2
            }});
        }

        menuStatus.add( menuItemPortInfo);
        menuItemPortInfo.add( menuItemPortAllMod);
        menuItemPortInfo.add( menuItemPortPerMod);
        menuItemPortAllMod.addActionListener( this);

        functionManager.put( menuItemPortAllMod, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
            "cvPortEntry"
        }});

        setMenuLabel( menuItemPortStat,    "Port Statistics");
        setMenuLabel( menuItemPortStatAllMod,     "All Modules");
        setMenuLabel( menuItemPortStatPerMod,     "Per Module");
        // Same test as for Port Info, but a separate SNMP get. The two reads can therefore differ
        // if the card changes between them.
        if (getSlotType(getStackNumber() + 1) != 0x01) {
            setMenuLabel( menuItemPortStatPerModuleSlot,   getLineCardLabel());
            menuItemPortStatPerMod.add( menuItemPortStatPerModuleSlot);
            menuItemPortStatPerModuleSlot.addActionListener( this);
            functionManager.put( menuItemPortStatPerModuleSlot, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
                "cvPortStatEntry." + channelNumber1,
                "cvPortStatEntry." + channelNumber2
            }});
        }

        menuStatus.add( menuItemPortStat);
        menuItemPortStat.add( menuItemPortStatAllMod);
        menuItemPortStat.add( menuItemPortStatPerMod);
        menuItemPortStatAllMod.addActionListener( this);
        functionManager.put( menuItemPortStatAllMod, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
            "cvPortStatEntry"
        }});

        // Remote Line Card Info
        menuStatus.add( menuRemoteLineCardInfo);
        // The Remote parent submenus are always attached and labelled; only their leaves are
        // conditional, so a parent can show empty.
        menuRemoteLineCardInfo.add( menuRemoteModuleInfo);

        setMenuLabel( menuRemoteLineCardInfo,      "Remote Line Card Info");
        setMenuLabel( menuRemoteModuleInfo,        "Remote Module Info");
        setMenuLabel( menuItemRemoteModuleInfoPerMod, getLineCardLabel());
        // A type of 0x0 is excluded, so a failed read also hides the leaf. Each comparison is a
        // fresh SNMP get, and && stops at the first equal value. A type-0x0 slot therefore costs
        // one get, while any type outside the list costs seven.
        if ((getSlotType(getStackNumber() + 1) != 0x0) &&
            (getSlotType(getStackNumber() + 1) != 0x1) &&
            (getSlotType(getStackNumber() + 1) != 0x50) &&
            (getSlotType(getStackNumber() + 1) != 0x51) &&
            (getSlotType(getStackNumber() + 1) != 0x52) &&
	    (getSlotType(getStackNumber() + 1) != 0x53) &&
            (getSlotType(getStackNumber() + 1) != 0x6a)) {
            menuRemoteModuleInfo.add( menuItemRemoteModuleInfoPerMod);
            menuItemRemoteModuleInfoPerMod.addActionListener( this);
            functionManager.put( menuItemRemoteModuleInfoPerMod, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
                "cvRemoteModuleEntry." + String.valueOf(getStackNumber() + 1)
            }});
        }

        // Same pattern as Remote Module Info, but with the channel suffixes built from
        // lineCardNumber rather than the stack slot.
        menuRemoteLineCardInfo.add( menuRemotePortInfo);
        setMenuLabel( menuRemotePortInfo,          "Remote Port Info");
        setMenuLabel( menuItemRemotePortInfoPerMod,   getLineCardLabel());
        if ((getSlotType(getStackNumber() + 1) != 0x0) &&
            (getSlotType(getStackNumber() + 1) != 0x1) &&
            (getSlotType(getStackNumber() + 1) != 0x50) &&
            (getSlotType(getStackNumber() + 1) != 0x51) &&
            (getSlotType(getStackNumber() + 1) != 0x52) &&
	    (getSlotType(getStackNumber() + 1) != 0x53) &&
            (getSlotType(getStackNumber() + 1) != 0x6a)) {
            // This repeats the label already set just above with the same value, so the leaf keeps
            // "Module N".
            setMenuLabel( menuItemRemotePortInfoPerMod,   getLineCardLabel());
            menuRemotePortInfo.add( menuItemRemotePortInfoPerMod);
            menuItemRemotePortInfoPerMod.addActionListener( this);
            functionManager.put( menuItemRemotePortInfoPerMod, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
                "cvRemotePortEntry." + channelNumber1,
                "cvRemotePortEntry." + channelNumber2
            }});
        }

        // Same pattern again for SFP entries, using the same seven-value exclusion and the same
        // channel suffixes.
        menuRemoteLineCardInfo.add( menuRemoteSFPInfo);
        setMenuLabel( menuRemoteSFPInfo,           "Remote SFP Info");
        setMenuLabel( menuItemRemoteSFPInfoPerMod,    getLineCardLabel());
        if ((getSlotType(getStackNumber() + 1) != 0x0) &&
            (getSlotType(getStackNumber() + 1) != 0x1) &&
            (getSlotType(getStackNumber() + 1) != 0x50) &&
            (getSlotType(getStackNumber() + 1) != 0x51) &&
            (getSlotType(getStackNumber() + 1) != 0x52) &&
	    (getSlotType(getStackNumber() + 1) != 0x53) &&
            (getSlotType(getStackNumber() + 1) != 0x6a)) {
            setMenuLabel( menuItemRemoteSFPInfoPerMod,   getLineCardLabel());
            menuRemoteSFPInfo.add( menuItemRemoteSFPInfoPerMod);
            menuItemRemoteSFPInfoPerMod.addActionListener( this);
            functionManager.put( menuItemRemoteSFPInfoPerMod, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
                "cvRemoteSfpEntry." + channelNumber1,
                "cvRemoteSfpEntry." + channelNumber2
            }});
        }

        // Last Remote submenu, for port statistics; guarded by the same seven-value exclusion.
        menuRemoteLineCardInfo.add( menuRemotePortStatInfo);
        setMenuLabel( menuRemotePortStatInfo,      "Remote Port Statistics");
        setMenuLabel( menuItemRemotePortStatInfoPerMod,   getLineCardLabel());
        if ((getSlotType(getStackNumber() + 1) != 0x0) &&
            (getSlotType(getStackNumber() + 1) != 0x1) &&
            (getSlotType(getStackNumber() + 1) != 0x50) &&
            (getSlotType(getStackNumber() + 1) != 0x51) &&
            (getSlotType(getStackNumber() + 1) != 0x52) &&
	    (getSlotType(getStackNumber() + 1) != 0x53) &&
            (getSlotType(getStackNumber() + 1) != 0x6a)) {
            setMenuLabel( menuItemRemotePortStatInfoPerMod,   getLineCardLabel());
            menuRemotePortStatInfo.add( menuItemRemotePortStatInfoPerMod);
            menuItemRemotePortStatInfoPerMod.addActionListener( this);
            functionManager.put( menuItemRemotePortStatInfoPerMod, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
                "cvRemotePortStatEntry." + channelNumber1,
                "cvRemotePortStatEntry." + channelNumber2
            }});
        }
    }

    /**
     * OAM menu: four items that always appear, each opening TabDialog on a whole table or entry
     * with no slot suffix and no SNMP read at build time.
     */
    protected void initOAMMenu()
    {
        setMenuLabel( menuOAM,    "OAM");
        setMenuLabel( menuItemOAMConfig,  "OAM Config");

        menuOAM.add ( menuItemOAMConfig);
        menuItemOAMConfig.addActionListener( this);
        functionManager.put( menuItemOAMConfig, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
            "cvOamConfigEntry"
        }});

        setMenuLabel( menuItemOAMStatistics,  "OAM Statistics");
        menuOAM.add ( menuItemOAMStatistics);
        menuItemOAMStatistics.addActionListener( this);
        functionManager.put( menuItemOAMStatistics, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
            "cvOamStatsTable"
        }});

        setMenuLabel( menuItemPeerInfo,  "OAM Peer Info");
        menuOAM.add ( menuItemPeerInfo);
        menuItemPeerInfo.addActionListener( this);
        functionManager.put( menuItemPeerInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
            "cvOamPeerEntry"
        }});

        setMenuLabel( menuItemLoopBack,  "Loopback");
        menuOAM.add ( menuItemLoopBack);
        menuItemLoopBack.addActionListener( this);
        functionManager.put( menuItemLoopBack, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {
            "cvOamLoopbackEntry"
        }});

    }

    /**
     * Builds "Module " plus the 1-based slot and passes it through getString; stack number 0 gives
     * the key "Module 1".
     */
    protected String getLineCardLabel()
    {
        return getString("Module " + String.valueOf(getStackNumber() + 1));
    }

    /**
     * Returns a new array on each call, always in the order Agent, Status, OAM, holding the same
     * menu instances each time.
     */
    public synchronized JMenu[] getSubMenu()
    {
        return new JMenu[] {
            menuAgent,
            menuStatus,
            menuOAM
        };
    }

    /**
     * Grafts this helper's per-module leaves into the given menu, but only when getMaxPortCount()
     * is above 0; for zero or a negative count, nothing is changed.
     */
    public void appendSubMenu( JMenu menu)
    {
        if( 0 < getMaxPortCount())
        {
            appendModuleSubMenu( menu);
        }
    }

    /**
     * Reads "cvModuleType.<slot>" and returns the value as an int. It returns 0 for a slot of 0 or
     * below and whenever the read throws. Callers cannot tell a real type 0 from a failure.
     */
    private int getSlotType(int slotNumber) {
	long slotType = 0x0;
	SnmpVariable value = null;
	try {
	    // Non-positive slots return before any SNMP traffic.
	    if (slotNumber <= 0) {
		return (int)slotType;
	    }
	    value = SnmpAccess.snmpGet(MIB_CARDTYPE + "." + slotNumber);
	    // Any exception, including one from a null value, is caught below and gives 0. The
	    // long-to-int cast keeps only the low 32 bits.
	    slotType = value.getLongValue();
	} catch (Exception e) {
	    return (int)slotType;
	}
	return (int)slotType;
    }

    /**
     * Walks the submenus of the given menu and sends each one, by its text, to the matching append
     * helper. Matching uses the displayed text, not object identity, so the labels here must equal
     * those set in initStatusMenu.
     */
    private void appendModuleSubMenu( JMenu menu)
    {
        String menuLabel = menuStatus.getText();

        // These are the components of the passed menu, not of this helper's menuStatus.
        Component[] menuItems = menu.getMenuComponents();

        for( int i=0; i<menuItems.length; i++)
        {
            // Module Menu
            if(( menuLabel.equals( menuStatus.getText())) &&
               ( menuItems[ i] instanceof JMenu))
            {
                JMenu menuItem = (JMenu)menuItems[ i];
                String label = menuItem.getText();

                if( label.equals( menuItemModuleInfo.getText()))
                {
                    appendModuleInfoSubMenu( menuItem);
                }
                else if( label.equals( menuItemPortInfo.getText()))
                {
                    appendPortInfoSubMenu( menuItem);
                }
                else if( label.equals( menuItemPortStat.getText()))
                {
                    appendPortStatSubMenu( menuItem);
                }
                else if( label.equals( menuRemoteLineCardInfo.getText()))
                {
                    // Iterates this helper's own Remote Line Card Info children to decide which
                    // remote helpers to run. The menu passed on to them is the one found in the
                    // given menu.
                    Component[] menuRemoteItems = menuRemoteLineCardInfo.getMenuComponents();
                    String remoteLabel;

                    for( int j=0; j<menuRemoteItems.length; j++)
                    {
                        // The cast holds because all four children added to menuRemoteLineCardInfo
                        // in initStatusMenu are JMenu instances.
                        JMenuItem menuRemoteItem = (JMenu)menuRemoteItems[ j];
                        remoteLabel = menuRemoteItem.getText();

                        // the remote helpers are given the Remote Line Card Info menu itself
                        if( remoteLabel.equals( menuRemoteModuleInfo.getText()))
                        {
                            appendRemoteModuleInfoSubMenu( menuItem);
                        }
                        else if( remoteLabel.equals( menuRemotePortInfo.getText()))
                        {
                            appendRemotePortInfoSubMenu( menuItem);
                        }
                        else if( remoteLabel.equals( menuRemoteSFPInfo.getText()))
                        {
                            appendRemoteSFPInfoSubMenu( menuItem);
                        }
                        else if( remoteLabel.equals( menuRemotePortStatInfo.getText()))
                        {
                            appendRemotePortStatInfoSubMenu( menuItem);
                        }

                    }
                }
            }
        }
    }

    /**
     * Adds menuItemModulePerModuleSlot under the matching Per Module submenu, with no slot-type
     * check. In Swing, adding a component to a new parent removes it from its old one, so the leaf
     * leaves this helper's own tree.
     */
    private void appendModuleInfoSubMenu( JMenu menu)
    {
        String label = menu.getText();

        // The label check repeats the routing test in appendModuleSubMenu, so the method does
        // nothing if it is called with another menu.
        if( label.equals( menuItemModuleInfo.getText()))
        {
            int count = menu.getItemCount();
            JMenuItem menuItem;

            for( int i=0; i<count; i++)
            {
                menuItem = menu.getItem( i);
                label = menuItem.getText();

                // Only an item whose text matches Per Module is cast to JMenu, and in
                // initStatusMenu that item is a JMenu.
                if( label.equals( menuItemModulePerMod.getText()))
                {
                    ((JMenu)menuItem).add( menuItemModulePerModuleSlot);
                }
            }
        }
    }

    /**
     * Attaches the remote module leaf under Remote Module Info, guarded by the same seven-value
     * exclusion as in initStatusMenu. Each call repeats the SNMP reads, up to seven gets.
     */
    private void appendRemoteModuleInfoSubMenu( JMenu menu)
    {
        String label = menu.getText();

        if ((getSlotType(getStackNumber() + 1) != 0x0) &&
            (getSlotType(getStackNumber() + 1) != 0x1) &&
            (getSlotType(getStackNumber() + 1) != 0x50) &&
            (getSlotType(getStackNumber() + 1) != 0x51) &&
            (getSlotType(getStackNumber() + 1) != 0x52) &&
	    (getSlotType(getStackNumber() + 1) != 0x53) &&
            (getSlotType(getStackNumber() + 1) != 0x6a)) {
            // Holds when the caller passes the Remote Line Card Info submenu itself. The loop then
            // finds the Remote Module Info child among its items.
            if( label.equals( menuRemoteLineCardInfo.getText()))
            {
                int count = menu.getItemCount();
                JMenuItem menuItem;

                for( int i=0; i<count; i++)
                {
                    menuItem = menu.getItem( i);
                    label    = menuItem.getText();

                    if( label.equals( menuRemoteModuleInfo.getText()))
                    {
                        ((JMenu)menuItem).add( menuItemRemoteModuleInfoPerMod);
                    }
                }
            }
        }
    }

    /**
     * Same structure as appendRemoteModuleInfoSubMenu, attaching the remote port leaf under the
     * child whose text matches Remote Port Info.
     */
    private void appendRemotePortInfoSubMenu( JMenu menu)
    {
        String label = menu.getText();

        if ((getSlotType(getStackNumber() + 1) != 0x0) &&
            (getSlotType(getStackNumber() + 1) != 0x1) &&
            (getSlotType(getStackNumber() + 1) != 0x50) &&
            (getSlotType(getStackNumber() + 1) != 0x51) &&
            (getSlotType(getStackNumber() + 1) != 0x52) &&
	    (getSlotType(getStackNumber() + 1) != 0x53) &&
            (getSlotType(getStackNumber() + 1) != 0x6a)) {
            if( label.equals( menuRemoteLineCardInfo.getText()))
            {
                int count = menu.getItemCount();
                JMenuItem menuItem;

                for( int i=0; i<count; i++)
                {
                    menuItem = menu.getItem( i);
                    label    = menuItem.getText();

                    if( label.equals( menuRemotePortInfo.getText()))
                    {
                        ((JMenu)menuItem).add( menuItemRemotePortInfoPerMod);
                    }
                }
            }
        }
    }

    /**
     * Same structure, attaching the remote SFP leaf under the child labelled Remote SFP Info.
     */
    private void appendRemoteSFPInfoSubMenu( JMenu menu)
    {
        String label = menu.getText();

        if ((getSlotType(getStackNumber() + 1) != 0x0) &&
            (getSlotType(getStackNumber() + 1) != 0x1) &&
            (getSlotType(getStackNumber() + 1) != 0x50) &&
            (getSlotType(getStackNumber() + 1) != 0x51) &&
            (getSlotType(getStackNumber() + 1) != 0x52) &&
	    (getSlotType(getStackNumber() + 1) != 0x53) &&
            (getSlotType(getStackNumber() + 1) != 0x6a)) {
            if( label.equals( menuRemoteLineCardInfo.getText()))
            {
                int count = menu.getItemCount();
                JMenuItem menuItem;

                for( int i=0; i<count; i++)
                {
                    menuItem = menu.getItem( i);
                    label    = menuItem.getText();

                    if( label.equals( menuRemoteSFPInfo.getText()))
                    {
                        ((JMenu)menuItem).add( menuItemRemoteSFPInfoPerMod);
                    }
                }
            }
        }
    }

    /**
     * Same structure, attaching the remote port-statistics leaf under the child labelled Remote
     * Port Statistics.
     */
    private void appendRemotePortStatInfoSubMenu( JMenu menu)
    {
        String label = menu.getText();

        if ((getSlotType(getStackNumber() + 1) != 0x0) &&
            (getSlotType(getStackNumber() + 1) != 0x1) &&
            (getSlotType(getStackNumber() + 1) != 0x50) &&
            (getSlotType(getStackNumber() + 1) != 0x51) &&
            (getSlotType(getStackNumber() + 1) != 0x52) &&
	    (getSlotType(getStackNumber() + 1) != 0x53) &&
            (getSlotType(getStackNumber() + 1) != 0x6a)) {
            if( label.equals( menuRemoteLineCardInfo.getText()))
            {
                int count = menu.getItemCount();
                JMenuItem menuItem;

                for( int i=0; i<count; i++)
                {
                    menuItem = menu.getItem( i);
                    label    = menuItem.getText();

                    if( label.equals( menuRemotePortStatInfo.getText()))
                    {
                        ((JMenu)menuItem).add( menuItemRemotePortStatInfoPerMod);
                    }
                }
            }
        }
    }

    /**
     * Attaches the per-module port leaf under Per Module when the slot type is not 0x01, matching
     * the condition in initStatusMenu. The SNMP read comes first in the condition, so it runs even
     * when the label does not match.
     */
    private void appendPortInfoSubMenu( JMenu menu)
    {
        String label = menu.getText();

        if ((getSlotType(getStackNumber() + 1) != 0x1) &&
            (label.equals( menuItemPortInfo.getText()))) {
            int count = menu.getItemCount();
            JMenuItem menuItem;

            for( int i=0; i<count; i++)
            {
                menuItem = menu.getItem( i);
                label    = menuItem.getText();

                if( label.equals( menuItemPortPerMod.getText()))
                {
                    ((JMenu)menuItem).add( menuItemPortPerModuleSlot);
                }
            }
        }
    }

    /**
     * Same as appendPortInfoSubMenu, for the Port Statistics tree and its per-module leaf.
     */
    private void appendPortStatSubMenu( JMenu menu)
    {
        String label = menu.getText();

	if ((getSlotType(getStackNumber() + 1) != 0x1) &&
	    (label.equals( menuItemPortStat.getText()))) {
            int count = menu.getItemCount();
            JMenuItem menuItem;

            for( int i=0; i<count; i++)
            {
                menuItem = menu.getItem( i);
                label    = menuItem.getText();

                if( label.equals( menuItemPortStatPerMod.getText()))
                {
                    ((JMenu)menuItem).add( menuItemPortStatPerModuleSlot);
                }
            }
        }
    }

    /**
     * Adds items to the part's popup by part kind, checked in order: RS232C ID, PartsTransparent,
     * PartsReset, PartsRect; only the first match applies. Every call creates fresh items and map
     * entries, and items added earlier stay in the popup.
     */
    public void appendContextMenu( PartsControl parts)
    {
        // Checked by ID before any instanceof test.
        if( parts.getPartsID() == PID_RS232C)
        {
            JPopupMenu popupMenu = parts.getPopupMenu();
            JMenuItem  contextMenuItemAgentTelnet        = new JMenuItem();

            setMenuLabel( contextMenuItemAgentTelnet, "Telnet");
            popupMenu.add( contextMenuItemAgentTelnet);
            contextMenuItemAgentTelnet.addActionListener( this);
            functionManager.put( contextMenuItemAgentTelnet, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
        }
        else if(parts instanceof PartsTransparent)
        {
            // Builds the reset item for the module whose slot reads type 0x01.
            JPopupMenu popupMenu = parts.getPopupMenu();
            JMenuItem  contextMenuItemResetCPM = new JMenuItem();

            setMenuLabel( contextMenuItemResetCPM, "Reset CPM");
            popupMenu.add( contextMenuItemResetCPM);

            contextMenuItemResetCPM.addActionListener( this);
	    // The entry uses cpmSlot as chosen in initAgentMenu, or the first slot reading 0x01 here
	    // when none was chosen then. When both slots read 0x01, the second put replaces the first.
	    for (int i = 0; i < 2; i++) {
		if (getSlotType(i + 1) == 0x01) {
		    if (cpmSlot == null) cpmSlot = String.valueOf(i+1);
		    functionManager.put( contextMenuItemResetCPM, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleReset." + cpmSlot, AT_SWITCH_RESET });
		}
	    }
        }
        else if( parts instanceof PartsReset)
        {
            // The reset target is the fixed object "cvAdminResetChassisLinecard.0"; no slot type
            // is read for this part.
            JPopupMenu popupMenu = parts.getPopupMenu();
            JMenuItem  contextMenuItemReset = new JMenuItem();

            setMenuLabel( contextMenuItemReset, "Reset Line Card");
            popupMenu.add( contextMenuItemReset);

            contextMenuItemReset.addActionListener( this);
            functionManager.put( contextMenuItemReset, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvAdminResetChassisLinecard.0", AT_SWITCH_RESET });
        }
        else if( parts instanceof PartsRect)
        {

            // Six items are created, but only those placed in a branch below are added to the
            // popup.
            JPopupMenu popupMenu = parts.getPopupMenu();
            JMenuItem contextMenuItemLinkTest     = new JMenuItem();
            JMenuItem contextMenuItemSmartMissingLink = new JMenuItem();
            JMenuItem contextMenuItemMissingLink      = new JMenuItem();
            JMenuItem contextMenuItemOamByPass        = new JMenuItem();
            JMenuItem contextMenuItemOamVisible       = new JMenuItem();
            JMenuItem contextMenuItemLineCardManagement  = new JMenuItem();
							

            // Stack number 0 gives "1", so the items write to "cvModuleOperModeConfig.1".
            String slotNumber = String.valueOf(getStackNumber() + 1);
            // Types 0x15 to 0x1a and 0x2e take the final else, which has all six items. Every
            // other type goes to the inner test. A failed read returns 0, reaches the inner test,
            // and ends with no items.
            if ((getSlotType(getStackNumber() + 1) != 0x15) &&
                (getSlotType(getStackNumber() + 1) != 0x16) &&
                (getSlotType(getStackNumber() + 1) != 0x17) &&
                (getSlotType(getStackNumber() + 1) != 0x18) &&
                (getSlotType(getStackNumber() + 1) != 0x19) &&
                (getSlotType(getStackNumber() + 1) != 0x1a) &&
                (getSlotType(getStackNumber() + 1) != 0x2e)) {
	        // Inside the outer test, types 0x6a and 0x50 to 0x53 take the else with four items.
	        // Every other type adds items only when it equals 0x34.
	        if((getSlotType(getStackNumber() + 1) != 0x6a) &&
                (getSlotType(getStackNumber() + 1) != 0x50) &&
                (getSlotType(getStackNumber() + 1) != 0x51) &&
		(getSlotType(getStackNumber() + 1) != 0x52) &&
                (getSlotType(getStackNumber() + 1) != 0x53)) {
                    // For type 0x34 the items are Link Test, OAM Bypass, OAM Visible and Dip
                    // Switch Mode, with no Missing Link choices.
                    if(getSlotType(getStackNumber() + 1) == 0x34)
                    {
                        setMenuLabel( contextMenuItemLinkTest,     "Link Test");
                        setMenuLabel( contextMenuItemOamByPass,        "OAM Bypass");
                        setMenuLabel( contextMenuItemOamVisible,        "OAM Visible");
                        setMenuLabel( contextMenuItemLineCardManagement, "Line Card Dip Switch Mode");

                        popupMenu.add( contextMenuItemLinkTest);
                        popupMenu.add( contextMenuItemOamByPass);
                        popupMenu.add( contextMenuItemOamVisible);
                        popupMenu.add( contextMenuItemLineCardManagement);

                        contextMenuItemLinkTest.addActionListener( this);
                        contextMenuItemOamByPass.addActionListener( this);
                        contextMenuItemOamVisible.addActionListener( this);
                        contextMenuItemLineCardManagement.addActionListener( this);

                        functionManager.put( contextMenuItemLinkTest, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleOperModeConfig." + slotNumber, LINK_TEST });
                        functionManager.put( contextMenuItemOamByPass, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleOperModeConfig." + slotNumber, OAM_BYPASS });
                        functionManager.put( contextMenuItemOamVisible, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleOperModeConfig." + slotNumber, OAM_VISIBLE });
                        functionManager.put( contextMenuItemLineCardManagement, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleOperModeConfig." + slotNumber, LINE_CARD_MANAGEMENT });
                    }
                }
                else
                {
                    // Types 0x6a and 0x50 to 0x53 get Link Test, both Missing Link modes and Dip
                    // Switch Mode, but no OAM items.
                    setMenuLabel( contextMenuItemLinkTest,     "Link Test");
                    setMenuLabel( contextMenuItemSmartMissingLink, "Smart Missing Link");
                    setMenuLabel( contextMenuItemMissingLink,      "Missing Link");
                    setMenuLabel( contextMenuItemLineCardManagement, "Line Card Dip Switch Mode");

                    popupMenu.add( contextMenuItemLinkTest);
                    popupMenu.add( contextMenuItemSmartMissingLink);
                    popupMenu.add( contextMenuItemMissingLink);
                    popupMenu.add( contextMenuItemLineCardManagement);

                    contextMenuItemLinkTest.addActionListener( this);
                    contextMenuItemSmartMissingLink.addActionListener( this);
                    contextMenuItemMissingLink.addActionListener( this);
                    contextMenuItemLineCardManagement.addActionListener( this);

                    functionManager.put( contextMenuItemLinkTest, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleOperModeConfig." + slotNumber, LINK_TEST });
                    functionManager.put( contextMenuItemSmartMissingLink, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleOperModeConfig." + slotNumber, SMART_MISSING_LINK });
                    functionManager.put( contextMenuItemMissingLink, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleOperModeConfig." + slotNumber, MISSING_LINK });
                    functionManager.put( contextMenuItemLineCardManagement, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleOperModeConfig." + slotNumber, LINE_CARD_MANAGEMENT });												
                }				
            }
            else
            {
                // Types 0x15 to 0x1a and 0x2e get all six modes, each writing its constant to the
                // same slot object.
                setMenuLabel( contextMenuItemLinkTest,     "Link Test");
                setMenuLabel( contextMenuItemSmartMissingLink, "Smart Missing Link");
                setMenuLabel( contextMenuItemMissingLink,      "Missing Link");
                setMenuLabel( contextMenuItemOamByPass,        "OAM Bypass");
                setMenuLabel( contextMenuItemOamVisible,        "OAM Visible");
                setMenuLabel( contextMenuItemLineCardManagement, "Line Card Dip Switch Mode");

                popupMenu.add( contextMenuItemLinkTest);
                popupMenu.add( contextMenuItemSmartMissingLink);
                popupMenu.add( contextMenuItemMissingLink);
                popupMenu.add( contextMenuItemOamByPass);
                popupMenu.add( contextMenuItemOamVisible);
                popupMenu.add( contextMenuItemLineCardManagement);

                contextMenuItemLinkTest.addActionListener( this);
                contextMenuItemSmartMissingLink.addActionListener( this);
                contextMenuItemMissingLink.addActionListener( this);
                contextMenuItemOamByPass.addActionListener( this);
                contextMenuItemOamVisible.addActionListener( this);
                contextMenuItemLineCardManagement.addActionListener( this);

                functionManager.put( contextMenuItemLinkTest, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleOperModeConfig." + slotNumber, LINK_TEST });
                functionManager.put( contextMenuItemSmartMissingLink, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleOperModeConfig." + slotNumber, SMART_MISSING_LINK });
                functionManager.put( contextMenuItemMissingLink, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleOperModeConfig." + slotNumber, MISSING_LINK });
                functionManager.put( contextMenuItemOamByPass, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleOperModeConfig." + slotNumber, OAM_BYPASS });
                functionManager.put( contextMenuItemOamVisible, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleOperModeConfig." + slotNumber, OAM_VISIBLE });
                functionManager.put( contextMenuItemLineCardManagement, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "cvModuleOperModeConfig." + slotNumber, LINE_CARD_MANAGEMENT });
            }
        }
    }

    /**
     * For RJ45 and foil parts, adds Port Info, Port Statistics, Enable and Disable for the chosen
     * port. Other part types are ignored, and each call appends four new items.
     */
    public void appendContextMenu( PartsControl parts, int selectPort)
    {
        if(( parts instanceof PartsRJ45) ||
           ( parts instanceof PartsFoil) ||
           ( parts instanceof PartsFoilSt))
        {
            JPopupMenu popupMenu = parts.getPopupMenu();

            // Boxed so the port can travel in the Object[] entry.
            Integer port        = new Integer( selectPort);
            String slotNumber = String.valueOf(getStackNumber() + 1);

            // Detail Info
            JMenuItem contextMenuItemDetailInfo = new JMenuItem();

            setMenuLabel( contextMenuItemDetailInfo, "Port Info");
            popupMenu.add( contextMenuItemDetailInfo);

            contextMenuItemDetailInfo.addActionListener( this);
            // Here the target is the shared SnmpPort object rather than a class name. The entry
            // holds the port and the "cvPortEntry.<slot>" prefix.
            functionManager.put( contextMenuItemDetailInfo, new Object[] { snmpPortIfIndex, "run", port, "cvPortEntry." + slotNumber });

            // Detail Stat Info
            JMenuItem contextMenuItemDetailStatInfo = new JMenuItem();

            setMenuLabel( contextMenuItemDetailStatInfo, "Port Statistics");
            popupMenu.add( contextMenuItemDetailStatInfo);

            contextMenuItemDetailStatInfo.addActionListener( this);
            // Same layout as Port Info, with the statistics entry prefix "cvPortStatEntry.<slot>".
            functionManager.put( contextMenuItemDetailStatInfo, new Object[] { snmpPortIfIndex, "run", port, "cvPortStatEntry." + slotNumber });

            // Enable
            popupMenu.addSeparator();
            JMenuItem contextMenuItemEnable = new JMenuItem();

            setMenuLabel( contextMenuItemEnable, "Enable");
            popupMenu.add( contextMenuItemEnable);

            contextMenuItemEnable.addActionListener( this);
            // Writes an inherited port-state constant to "cvPortStatus.<slot>" for the chosen port
            // through snmpPortIfIndex.
            functionManager.put( contextMenuItemEnable, new Object[] { snmpPortIfIndex, "snmpSet", port, "cvPortStatus." + slotNumber, PORT_DOWN });

            // Disable
            JMenuItem contextMenuItemDisable = new JMenuItem();

            setMenuLabel( contextMenuItemDisable, "Disable");
            popupMenu.add( contextMenuItemDisable);

            contextMenuItemDisable.addActionListener( this);
            // Mirrors the Enable entry with the other inherited port-state constant.
            functionManager.put( contextMenuItemDisable, new Object[] { snmpPortIfIndex, "snmpSet", port, "cvPortStatus." + slotNumber, PORT_UP });
        }
    }
}
