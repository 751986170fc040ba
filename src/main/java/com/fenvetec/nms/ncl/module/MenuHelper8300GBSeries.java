/*
 * Builds the Swing menus and the popup menus for a stack of switches that is managed over SNMP.
 * The constructor decides whether the forwarding database gets an enhanced view. init then reads
 * the device count and per-device port counts from the switch, creates the port objects and builds
 * the Agent, Bridge, RMON, Port and Stacking menus. Each item is registered with this object as
 * its listener and mapped in functionManager to a target, a method name and arguments. The port
 * popup uses static counters across calls to turn device-local port numbers into stack-wide ones.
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
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * <p>
 * Title: MenuHelper8300GBSeries <br>
 * <i> This class provides the requested information by menu on the structure
 * tree for 8300GB series.</i>
 * </p>
 */
public class MenuHelper8300GBSeries extends MenuHelperBase
{
    //** Forwarding Database **//
    /** MIB definitions */
    private static final String FDBTABLE = "atiL2BrTpFdbTable";
    /** Port limit for not require enhanced view */
    private static final int MIN_PORT = 16;

    /** Forwarding Database support state */
    private static boolean fdbIsSupported;
    /** Forwarding Database action listener */
    private static FdbActionHandler fdbActionHandler;

    //** Agent menu */
    /** Variable for AT-8300G series reset **/
    public static final Long AT_SWITCH_RESET = new Long(2);

    /** Agent menu item */
    JMenu menuAgent = new JMenu();
    /**
     * Leaf items of the Agent menu. initAgentMenu labels them, adds them in declaration order with
     * separators on both sides of Reset, and maps each one to its action.
     */
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    JMenuItem menuItemAgentFirmware = new JMenuItem();
    JMenuItem menuItemAgentIPConfig = new JMenuItem();
    JMenuItem menuItemAgentDHCP = new JMenuItem();
    JMenuItem menuItemAgentManagerAddr = new JMenuItem();
    JMenuItem menuItemAgentReset = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();
    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    //** Bridge menu */
    /** Bridge menu item */
    JMenu menuBridge = new JMenu();
    /**
     * Submenu that holds the standard and enhanced forwarding-database views. It is used only when
     * the enhanced view is supported; otherwise initBridgeMenu adds a plain item in its place and
     * leaves this field unattached.
     */
    JMenu menuItemBridgeDatabase = new JMenu();
    JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
    JMenuItem menuItemBridgeDatabaseEnhancedView = new JMenuItem();
    JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
    JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemBridgeStats = new JMenuItem();

    //** RMON menu */
    /** RMON menu item **/
    JMenu menuRMON = new JMenu();
    JMenuItem menuItemRMONStatis = new JMenuItem();
    JMenuItem menuItemRMONHistCtrl = new JMenuItem();
    JMenuItem menuItemRMONAlarm = new JMenuItem();
    JMenuItem menuItemRMONEventCtrl = new JMenuItem();
    JMenuItem menuItemRMONEventLog = new JMenuItem();

    //** Port menu */
    /** Port menu item **/
    JMenu menuPort = new JMenu();
    JMenuItem menuItemPortUtilization = new JMenuItem();
    JMenuItem menuItemPortInterfaceInfo = new JMenuItem();
    JMenuItem menuItemPortPhysicalInfo = new JMenuItem();
    JMenuItem menuItemPortSTPInfo = new JMenuItem();
    JMenuItem menuItemPortQoS = new JMenuItem();
    JMenuItem menuItemPortMirroring = new JMenuItem();
    JMenuItem menuItemPortIGMP = new JMenuItem();
    /**
     * When the switch belongs to a stack, Detail Info, Enable and Disable wrap the matching
     * ...Stack items as submenus. With no stack, the ...Stack items go straight into the Port
     * menu.
     */
    JMenu menuItemPortDetailInfo = new JMenu();
    JMenuItem menuItemPortDetailInfoStack = new JMenuItem();
    JMenu menuItemPortEnable = new JMenu();
    JMenuItem menuItemPortEnableStack = new JMenuItem();
    JMenu menuItemPortDisable = new JMenu();
    JMenuItem menuItemPortDisableStack = new JMenuItem();

    //** Stacking Info menu */
    JMenu menuStackingInfo = new JMenu();
    /**
     * Only entry of the Stacking menu; it opens a dialog on the device table.
     */
    JMenuItem StackInfoSubmenu = new JMenuItem();

    /**
     * Constructor of this Class
     *
     * @param   snmpStack Reference of SnmpStack
     * @param   maxPortCount Number of ports
     */
    public MenuHelper8300GBSeries(SnmpStack snmpStack, int maxPortCount) {
        // The base class is set up first because init relies on inherited members such as
        // functionManager, getGroupIndex and getMaxPortCount.
        super(snmpStack, maxPortCount);

        // Example: 24 ports gives the enhanced view backed by an FdbActionHandler, while 8 ports
        // gives a plain item. Both fields are static, so each new instance overwrites them for all
        // instances. They must be set before init, because initBridgeMenu reads them.
        if (maxPortCount >= MIN_PORT) {
            fdbIsSupported = true;
            fdbActionHandler = new FdbActionHandler(FDBTABLE, maxPortCount);
        } else {
            fdbIsSupported = false;
        }

        // init runs last, so the forwarding-database state above is already in place when the
        // Bridge menu is built.
        init();
    }

    /** Port objects for the whole stack and for each stacked device */
    private transient SnmpPort snmpPort = null;
    /**
     * snmpPorts holds one entry per stacked device, indexed from 0, while device numbers on the
     * switch start at 1. The device count stays at 1 until init reads the real value.
     */
    private transient SnmpPort[] snmpPorts = null;
    private int intNumberOfStackSwitch = 1;

    /**
     * Set up the port objects and all menus.
     */
    protected void init()
    {
        // Reads the number of stacked devices over SNMP; this sets the length of snmpPorts.
        intNumberOfStackSwitch = getNumDevice();

        int intCounter;
        snmpPort = new SnmpPort(getDevicePortCount(getGroupIndex()));

	snmpPorts = new SnmpPort[intNumberOfStackSwitch];
	int intOffset = 0;
	// Slot i is built from the port count of device i + 1. Example: two 24-port devices give
	// snmpPorts[0] and snmpPorts[1], each sized 24.
	for (intCounter = 0; intCounter < intNumberOfStackSwitch; intCounter++) {
		snmpPorts[intCounter] = new SnmpPort(getDevicePortCount(intCounter + 1), intOffset);
	}

        // The final snmpPort is sized by the whole-stack port count given to the constructor. It
        // serves the stack-wide entries: bridge statistics, utilization, interface info and
        // spanning tree.
        snmpPort = new SnmpPort(getMaxPortCount());

        // The menus are built only after the port objects exist, because the Bridge and Port
        // entries store references to snmpPort and snmpPorts when they are created.
        initAgentMenu();
        initBridgeMenu();
        initRMONMenu();
        initPortMenu();
        initStackingInfoMenu();
    }

    /**
     * Initialize Agent Menu
     *
     */
    protected void initAgentMenu()
    {
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentFirmware, "Firmware Info");
        setMenuLabel(menuItemAgentIPConfig, "Network Info");
        setMenuLabel(menuItemAgentDHCP, "DHCP Info");
        setMenuLabel(menuItemAgentManagerAddr, "Manager Address Info");
        setMenuLabel(menuItemAgentReset, "Reset");
        setMenuLabel(menuItemAgentTelnet, "Telnet");
        setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");
        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentFirmware);
        menuAgent.add(menuItemAgentIPConfig);
        menuAgent.add(menuItemAgentDHCP);
        menuAgent.add(menuItemAgentManagerAddr);
        // The separators set Reset apart from the informational items above it and the
        // remote-access items below it.
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentReset);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);
        // Every item reports to this object. The matching functionManager entry then names what to
        // run.
        menuItemAgentSystemInfo.addActionListener(this);
        menuItemAgentFirmware.addActionListener(this);
        menuItemAgentIPConfig.addActionListener(this);
        menuItemAgentDHCP.addActionListener(this);
        menuItemAgentManagerAddr.addActionListener(this);
        menuItemAgentReset.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);
        // Each TabDialog entry holds the class name, the method "run" and the MIB objects that the
        // dialog shows.
        functionManager.put(
                menuItemAgentSystemInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "system.0" }
                });
        functionManager.put(
                menuItemAgentFirmware,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "atiL2SwProduct.0", "atiL2SwVersion.0" }
                });
        functionManager.put(
                menuItemAgentIPConfig,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "atiL2IpGroup" }
                });
        functionManager.put(
                menuItemAgentDHCP,
                new Object[] {
                        "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {"atiL2DHCPSysGroup", "atiL2DHCPTimerGroup" }
                });
        functionManager.put(
                menuItemAgentManagerAddr,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "atiL2NwMgrEntry" }
                });
        // Reset calls SnmpAccess.snmpSet on atiL2deviceReset.1 with AT_SWITCH_RESET. The Reset
        // popup item built in appendContextMenu uses the same mapping.
        functionManager.put(
                menuItemAgentReset,
                new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                        "atiL2deviceReset.1", AT_SWITCH_RESET
                });
        functionManager.put(
                menuItemAgentTelnet,
                new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"
                });
        functionManager.put(
                menuItemAgentWebBrowser,
                new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"
                });
    }

    /**
     * Initialize Bridge Menu
     *
     */
    protected void initBridgeMenu()
    {
        // -1 is passed where the port argument goes for menu-bar entries. The port popup passes an
        // actual port number instead.
        Integer port = new Integer(-1);

        setMenuLabel(menuBridge, "Bridge");

        if (fdbIsSupported) {
            setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
            setMenuLabel(menuItemBridgeDatabaseStandardView, "Standard View");
            setMenuLabel(menuItemBridgeDatabaseEnhancedView, "Enhanced View");
            menuBridge.add(menuItemBridgeDatabase);
            menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
            menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
            menuItemBridgeDatabaseStandardView.addActionListener(this);
            // The enhanced view listens through fdbActionHandler and gets no functionManager
            // entry. Only the standard view goes through this object's action path.
            menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);
            functionManager.put(
                    menuItemBridgeDatabaseStandardView,
                    new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                            new String[] { "atiL2BrTpFdbEntry" }
                    });
        } else {
            // This local item shadows the field of the same name, so the field submenu stays empty
            // and is never added to the Bridge menu.
            JMenuItem menuItemBridgeDatabase = new JMenuItem();
            setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
            menuBridge.add(menuItemBridgeDatabase);
            menuItemBridgeDatabase.addActionListener(this);
            functionManager.put(
                    menuItemBridgeDatabase,
                    new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                            new String[] { "atiL2BrTpFdbEntry" }
                    });
        }

        setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
        setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemBridgeStats, "Statistics");
        menuBridge.add(menuItemBridgeTimeInfo);
        menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
        menuBridge.add(menuItemBridgeStats);
        menuItemBridgeTimeInfo.addActionListener(this);
        menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
        menuItemBridgeStats.addActionListener(this);
        functionManager.put(
                menuItemBridgeTimeInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "atiL2BrTpEntry" }
                });
        functionManager.put(
                menuItemBridgeAgentSpanningTreeInfo,
                new Object[] {
                        "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "atiL2BrStpEntry" }
                });
        // Statistics maps to the stack-wide snmpPort object, its "run" method, port -1 and
        // dot1dTpPortEntry.
        functionManager.put(
                menuItemBridgeStats,
                new Object[] { snmpPort, "run", port, "dot1dTpPortEntry" });
    }

    /**
     * Initialize RMON Menu
     *
     */
    protected void initRMONMenu()
    {
        // Each RMON item opens a TabDialog on a single RMON table.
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
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "etherStatsTable" }
                });
        functionManager.put(
                menuItemRMONHistCtrl,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "historyControlTable" }
                });
        functionManager.put(
                menuItemRMONAlarm,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "alarmTable" }
                });
        functionManager.put(
                menuItemRMONEventCtrl,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "eventTable" }
                });
        functionManager.put(
                menuItemRMONEventLog,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "logTable" }
                });
    }

    /**
     * Initialize Port Menu
     *
     */
    protected void initPortMenu()
    {
        Integer port = new Integer(-1);

        getNumDevice();

	// The suffix is appended to the per-device port OIDs registered further down.
	String suffix = getSuffix();

        setMenuLabel(menuPort, "Port");
        setMenuLabel(menuItemPortUtilization, "Utilization");
        menuPort.add(menuItemPortUtilization);
        menuItemPortUtilization.addActionListener(this);
        // Utilization, Interface Info and Spanning Tree Info are added in every stack layout and
        // use the stack-wide snmpPort.
        functionManager.put(
                menuItemPortUtilization,
                new Object[] { snmpPort, "run", port, "utilization" });
        setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
        menuPort.add(menuItemPortInterfaceInfo);
        menuItemPortInterfaceInfo.addActionListener(this);
        functionManager.put(
                menuItemPortInterfaceInfo,
                new Object[] { snmpPort, "run", port, "ifEntry" });
        setMenuLabel(menuItemPortSTPInfo, "Spanning Tree Info");
        menuPort.add(menuItemPortSTPInfo);
        menuItemPortSTPInfo.addActionListener(this);
        functionManager.put(
                menuItemPortSTPInfo,
                new Object[] { snmpPort, "run", port, "atiL2BrStpPortEntry.1" });

        // Three layouts are handled here: no stack, master, and any other stacked role. In the
        // last case nothing is added here, and appendPortSubMenu places the items later.
        if (isNoStack()) {
            // Detail Info
            setMenuLabel(menuItemPortDetailInfoStack, "Detail Info");
            setMenuLabel(menuItemPortEnableStack, "Enable");
            setMenuLabel(menuItemPortDisableStack, "Disable");
            menuPort.add(menuItemPortDetailInfoStack);
            menuPort.add(menuItemPortSTPInfo);
            menuPort.addSeparator();
            menuPort.add(menuItemPortEnableStack);
            menuPort.add(menuItemPortDisableStack);
        } else {
            setMenuLabel(menuItemPortDetailInfo, "Detail Info");
            setMenuModuleLabel(menuItemPortDetailInfoStack, false);
            setMenuLabel(menuItemPortEnable, "Enable");
            setMenuModuleLabel(menuItemPortEnableStack, false);
            setMenuLabel(menuItemPortDisable, "Disable");
            setMenuModuleLabel(menuItemPortDisableStack, false);
            // Only the master attaches the wrapper submenus to menuPort. Other stacked roles leave
            // them detached, and appendPortSubMenu finds their counterparts by label.
            if (isMasterStack()) {
                menuPort.add(menuItemPortDetailInfo);
                menuItemPortDetailInfo.add(menuItemPortDetailInfoStack);
                menuPort.add(menuItemPortSTPInfo);
                menuPort.addSeparator();
                menuPort.add(menuItemPortEnable);
                menuItemPortEnable.add(menuItemPortEnableStack);
                menuPort.add(menuItemPortDisable);
                menuItemPortDisable.add(menuItemPortDisableStack);
            }
        }

        // Listeners are attached in every layout, so these items work wherever they end up,
        // including inside another menu on a slave.
        menuItemPortDetailInfoStack.addActionListener(this);
        menuItemPortEnableStack.addActionListener(this);
        menuItemPortDisableStack.addActionListener(this);

        // getGroupIndex is 1-based, so group 1 uses snmpPorts[0]. The index must lie between 1 and
        // the device count read in init.
        functionManager.put(
                menuItemPortDetailInfoStack,
                new Object[] {
                        snmpPorts[getGroupIndex() - 1], "run", port,
                        "atiL2DevicePortEntry" + suffix
                });
        // Enable and Disable both write atiL2DevicePortState plus the suffix. They differ only in
        // the value sent, PORT_ENABLED or PORT_DISABLED, both inherited.
        functionManager.put(
                menuItemPortEnableStack,
                new Object[] {
                        snmpPorts[getGroupIndex() - 1],
                        "snmpSet", port,
                        "atiL2DevicePortState"+suffix,
                        PORT_ENABLED
                });
        functionManager.put(
                menuItemPortDisableStack,
                new Object[] {
                        snmpPorts[getGroupIndex() - 1], "snmpSet", port,
                        "atiL2DevicePortState"+suffix,
                        PORT_DISABLED
                });

        // A separator and then three stack-wide configuration dialogs follow the per-port items.
        menuPort.addSeparator();
        setMenuLabel(menuItemPortQoS, "QoS");
        menuPort.add(menuItemPortQoS);
        menuItemPortQoS.addActionListener(this);
        functionManager.put(
                menuItemPortQoS,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "atiL2QOSConfigGroup" }
                });
        setMenuLabel(menuItemPortMirroring, "Port Mirroring");
        menuPort.add(menuItemPortMirroring);
        menuItemPortMirroring.addActionListener(this);
        // Port Mirroring reads five scalar objects in one dialog: source and destination module
        // and port, plus the mirror state.
        functionManager.put(
                menuItemPortMirroring,
                new Object[] {
                        "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {
                                "atiL2MirroringSourceModule.0",
                                "atiL2MirroringSourcePort.0",
                                "atiL2MirroringDestinationModule.0",
                                "atiL2MirroringDestinationPort.0",
                                "atiL2MirrorState.0"
                        }
                });
        setMenuLabel(menuItemPortIGMP, "IGMP Snooping");
        menuPort.add(menuItemPortIGMP);
        menuItemPortIGMP.addActionListener(this);
        functionManager.put(
                menuItemPortIGMP,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "atiL2IGMPState.0" }
                });

    }

    /**
     * Initialize Stacking Info Menu
     *
     */
    protected void initStackingInfoMenu()
    {
        // The Stacking menu has a single item that opens atiL2deviceEntry.
        setMenuLabel(menuStackingInfo, "Stacking");
        setMenuLabel(StackInfoSubmenu, "Stacking Info");
        menuStackingInfo.add(StackInfoSubmenu);
        StackInfoSubmenu.addActionListener(this);
        functionManager.put(
                StackInfoSubmenu,
                new Object[] {
                        "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "atiL2deviceEntry" }
                });
    }

    /**
     * Get submenu
     *
     * @return  JMenu array
     */
    public synchronized JMenu[] getSubMenu()
    {
        // A new array is returned on each call, always in the order Agent, Bridge, RMON, Port,
        // Stacking. The JMenu objects in it are the same instances every time.
        return new JMenu[] {
                menuAgent,
                menuBridge,
                menuRMON,
                menuPort,
                menuStackingInfo
        };
    }

    /**
     * Append to original menu submenu
     *
     *  @param  menu JMenu
     */
    public void appendSubMenu(JMenu menu)
    {
        // Only a slave stack adds anything. In every other role the given menu is left unchanged.
        if (isSlaveStack()) {
            appendPortSubMenu(menu);
        }
    }

    /**
     * Add  port menu for slave
     *
     * @param  menu JMenu
     */
    protected void appendPortSubMenu(JMenu menu)
    {
        // The menu passed in is not menuPort itself, so it is matched by its label text rather
        // than by identity.
        String strMenuText = menu.getText();

        JMenuItem menuItemChild;
        String strChildText;
        int intMenuCount;
        int intCounter;

        // Any menu whose text differs from the Port label is ignored.
        if (strMenuText.equals(menuPort.getText())) {
            intMenuCount = menu.getItemCount();
            for (intCounter = 0; intCounter < intMenuCount; intCounter++) {
                strChildText = "";
                // JMenu.getItem returns null for separators and other non-item children. Calling
                // getText on null then throws, and that entry is skipped.
                try {
                    menuItemChild = menu.getItem(intCounter);
                    strChildText = menuItemChild.getText();
                } catch (Exception exc) {
                    continue;
                }

                // A child is matched by the Detail Info, Enable or Disable label set in
                // initPortMenu's stacked branch. The match is assumed to be a JMenu, which
                // receives the corresponding per-device item.
                if (strChildText.equals(menuItemPortDetailInfo.getText())) {
                    ((JMenu) menuItemChild).add(menuItemPortDetailInfoStack);
                } else if (strChildText.equals(menuItemPortEnable.getText())) {
                    ((JMenu) menuItemChild).add(menuItemPortEnableStack);
                } else if (strChildText.equals(menuItemPortDisable.getText())) {
                    ((JMenu) menuItemChild).add(menuItemPortDisableStack);
                }
            }
        }
    }

    /** Variable for getting device port count */
    private static int deviceIndex = 0;
    /**
     * These static counters are shared by all instances. deviceIndex is the 1-based device whose
     * ports are being processed, and totalPort is the sum of the port counts of all earlier
     * devices.
     */
    private static int totalPort = 0;

    private int getDevicePortCount(int intSwitchIndex)
    {
        // Reads atiL2devicePortCount for one 1-based device index and narrows the long value to
        // int.
        SnmpVariable objRVar = SnmpAccess.snmpGet("atiL2devicePortCount." + intSwitchIndex);

        return (int) objRVar.getLongValue();
    }

    private int getNumDevice()
    {
        // Reads the number of devices in the stack as an int.
        SnmpVariable objRVar = SnmpAccess.snmpGet("atiL2DeviceNumber.0");
        return (int) objRVar.getLongValue();
    }

    /**
     * Add port popup menu
     *
     * @param  control PartsControl
     * @param  i port index within the device
     */
    public void appendContextMenu(PartsControl control, int i)
    {
        // Only RJ45 and Foil parts get a port popup. Other parts return before the counters are
        // touched.
        if (!(control instanceof PartsRJ45)
                && !(control instanceof PartsFoil))
            return;

	// port 1 marks the start of the next device's ports
	if (i == 1) {
		// The counters depend on calls arriving device by device, with each device's port 1 coming
		// first.
		deviceIndex++;
	}

	// After the last device the count wraps around. Example with 2 devices: the third port-1 call
	// makes deviceIndex 3, which exceeds 2, so deviceIndex resets to 1 and totalPort to 0.
	if (deviceIndex > getNumDevice()) {
		deviceIndex = 1;
		totalPort = 0;
	}

	// Example: device 1 has 24 ports. On device 2's port 1, totalPort becomes 24, so port 5 of
	// device 2 gets public_port 29. Device 1 adds nothing, so its ports keep their own numbers.
	if (i == 1 && deviceIndex != 1) {
		totalPort += getDevicePortCount(deviceIndex - 1);
	}

        // port is the number within the device; public_port is the number across the whole stack.
        Integer port = new Integer(i);
        Integer public_port = new Integer(i + totalPort);

        // The new items are appended to whatever the part's popup already holds.
        JPopupMenu popup = control.getPopupMenu();

        JMenuItem contextMenuItemPortUtilization = new JMenuItem();
        JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
        JMenuItem contextMenuItemPortPhysicalInfo = new JMenuItem();
        JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
        JMenuItem contextMenuItemPortEnable = new JMenuItem();
        JMenuItem contextMenuItemPortDisable = new JMenuItem();

        setMenuLabel(contextMenuItemPortUtilization, "Utilization");
        setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(contextMenuItemPortPhysicalInfo, "Detail Info");
        setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(contextMenuItemPortEnable, "Enable");
        setMenuLabel(contextMenuItemPortDisable, "Disable");

        popup.add(contextMenuItemPortUtilization);
        popup.add(contextMenuItemPortInterfaceInfo);
        popup.add(contextMenuItemPortPhysicalInfo);
        popup.add(contextMenuItemPortSpanningTreeInfo);
        popup.addSeparator();
        popup.add(contextMenuItemPortEnable);
        popup.add(contextMenuItemPortDisable);

        contextMenuItemPortUtilization.addActionListener(this);
        contextMenuItemPortInterfaceInfo.addActionListener(this);
        contextMenuItemPortPhysicalInfo.addActionListener(this);
        contextMenuItemPortSpanningTreeInfo.addActionListener(this);
        contextMenuItemPortEnable.addActionListener(this);
        contextMenuItemPortDisable.addActionListener(this);

        // Utilization, Interface Info and Spanning Tree Info use the stack-wide public_port.
        functionManager.put(
                contextMenuItemPortUtilization,
                new Object[] { snmpPort, "run", public_port, "utilization" });
        functionManager.put(
                contextMenuItemPortInterfaceInfo,
                new Object[] { snmpPort, "run", public_port, "ifEntry" });

	// Detail Info, Enable and Disable use the device-local port together with OIDs suffixed by
	// deviceIndex. Example: port 3 of device 2 uses atiL2DevicePortEntry.2. Enable and Disable
	// send the inherited PORT_UP and PORT_DOWN values.
	Object devicePortEntry = "atiL2DevicePortEntry." + deviceIndex;
        functionManager.put(contextMenuItemPortPhysicalInfo,
                new Object[] { snmpPort, "run", port, devicePortEntry });
        functionManager.put(contextMenuItemPortSpanningTreeInfo,
                new Object[] { snmpPort, "run", public_port, "atiL2BrStpPortEntry.1" });
        functionManager.put(contextMenuItemPortEnable,
                new Object[] {
                        snmpPort, "snmpSet", port,
                        "atiL2DevicePortState." + deviceIndex,
                        PORT_UP
                });
        functionManager.put(contextMenuItemPortDisable,
                new Object[] {
                        snmpPort, "snmpSet", port,
                        "atiL2DevicePortState." + deviceIndex,
                        PORT_DOWN
                });
    }

    /**
     * Add system popup menu
     *
     * @param   control PartsControl
     */
    public void appendContextMenu(PartsControl control)
    {
        JPopupMenu popup;

        // Reset parts get a Reset item and RS232C parts get Telnet and WEB Browser. Any other part
        // gets nothing.
        if (control instanceof PartsReset) {
            popup = control.getPopupMenu();
            JMenuItem contextMenuItemAgentReset = new JMenuItem();
            setMenuLabel(contextMenuItemAgentReset, "Reset");
            popup.add(contextMenuItemAgentReset);

            contextMenuItemAgentReset.addActionListener(this);
            // This is the same reset mapping as the Agent menu's Reset item.
            functionManager.put(contextMenuItemAgentReset,
                    new Object[] {
                            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
                            "atiL2deviceReset.1", AT_SWITCH_RESET
                    });
        } else if (control instanceof PartsRS232C) {
            popup = control.getPopupMenu();
            // These labels are passed to the JMenuItem constructor instead of going through
            // setMenuLabel like the other items.
            JMenuItem contextMenuItemAgentTelnet = new JMenuItem("Telnet");
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem(
                    "WEB Browser");
            popup.add(contextMenuItemAgentTelnet);
            popup.add(contextMenuItemAgentWebBrowser);

            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);
            functionManager.put(
                    contextMenuItemAgentTelnet,
                    new Object[] {
                            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"
                    });
            functionManager.put(
                    contextMenuItemAgentWebBrowser,
                    new Object[] {
                            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                            "processWebBrowser"
                    });
        }
    }
}
