/*
 * Builds the seven top-level SNMP management menus (Agent, Routing, Bridge, IGMP, Security, RMON,
 * Port) for one device type, plus extra items for the popup menus of clicked device parts. The
 * constructor uses the port count to decide whether Bridge gets a two-view forwarding-database
 * submenu, then init() creates the shared SnmpPort and runs one builder per menu. Each builder
 * labels its items, nests them, registers this helper as their ActionListener, and stores in
 * functionManager, keyed by the item itself, an Object[] descriptor naming what to open or set.
 * getSubMenu hands out the finished menus, and the appendContextMenu overloads fill part popups.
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
import jp.co.cydelix.nms.ncl.module.FdbActionHandlerStack;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * Subclass of MenuHelperBase whose instance state is the whole set of menu components. Every menu
 * field is created by its own initializer, so all of them exist before the constructor body calls
 * init(); init() and its builders only set their labels, nesting, listeners and descriptors. The
 * two static fields below are shared by every instance of this class, while the menu fields belong
 * to each instance.
 */
public class MenuHelper8000S16 extends MenuHelperBase{

    /**
     * Name of the standard bridge forwarding table (BRIDGE-MIB dot1dTpFdbTable). It is the
     * TabDialog target for the plain forwarding-database view in both layouts and also the first
     * argument to FdbActionHandlerStack, so the Standard View and the Enhanced View both refer to
     * the same table.
     */
    private static final String FDBTABLE = "dot1dTpFdbTable";

    /**
     * Column of the 802.3ad link-aggregation port table. It is passed only to
     * FdbActionHandlerStack when the Enhanced View is built; nothing else in this class reads it.
     */
    private static final String AGGPORTACTORCOLUMN = "dot3adAggPortActorAdminKey";

    /**
     * Port-count threshold for the forwarding-database layout. A device reporting fewer ports than
     * this gets one plain Forwarding Database item; one with this many or more gets the Standard
     * View / Enhanced View submenu. For example maxPort 8 or 12 fails the test, while maxPort 16
     * or 24 passes it.
     */
    private static final int MIN_PORT = 16;

    /**
     * Listener for the Enhanced View item, created only on the supported branch of the
     * constructor. Being static, it is shared by every instance, and a later construction with
     * enough ports replaces it for all of them. On the unsupported branch it is left as it was, so
     * it may still be null or hold a handler from an earlier construction.
     */
    private static FdbActionHandlerStack fdbActionHandlerStack;

    /**
     * Static flag written by each constructor before init() runs and read by initBridgeMenu to
     * pick the Bridge layout. Because it is static, it reflects the most recent construction, not
     * necessarily the one that built a given instance's menus. Menus already built keep the layout
     * chosen when they were built.
     */
    private static boolean fdbIsSupported;


    /**
     * Value written to rndAction.0 by both the Agent menu's Reset item and the Unit Reset popup
     * item built for a reset part. It is public, so other code can pass the same constant.
     */
    public static final Long RESET = new Long( 1 );

    /**
     * Root of the Agent menu, returned first by getSubMenu. initAgentMenu fills it with the Device
     * Info, Management Info, Date and Time and System Log submenus, followed by the Reset, Telnet
     * and WEB Browser items.
     */
    JMenu menuAgent = new JMenu();

    JMenuItem menuItemAgentSystemInfo = new JMenuItem();

    /**
     * Device Info submenu. It holds General Info, Active Software File, the Physical Description
     * submenu and, as its last entry, Software Packages.
     */
    JMenu menuItemAgentDeviceInfo = new JMenu();

    JMenuItem menuItemAgentDeviceInfoGeneralInfo = new JMenuItem();

    JMenuItem menuItemAgentDeviceInfoActiveSoftware = new JMenuItem();

    /**
     * Physical Description submenu nested inside Device Info. It collects the basic, module, port,
     * stack, power supply, fan and per-unit views.
     */
    JMenu menuItemAgentDeviceInfoPhyDescription = new JMenu();

    JMenuItem menuItemAgentDeviceInfoPhyBasicInfo = new JMenuItem();

    JMenuItem menuItemAgentDeviceInfoPhyModuleInfo = new JMenuItem();

    /**
     * Port Attributes is the only Agent item whose descriptor goes through snmpPort rather than
     * TabDialog, because it reads the per-port rlPhdPortsEntry.
     */
    JMenuItem menuItemAgentDevicePortAttri = new JMenuItem();

    JMenuItem menuItemAgentDeviceInfoPhyStackInfo = new JMenuItem();

    JMenuItem menuItemAgentDeviceInfoPhyStackActive = new JMenuItem();

    JMenuItem menuItemAgentDeviceInfoPhyPowerSupply = new JMenuItem();

    JMenuItem menuItemAgentDeviceInfoPhyFanInfo = new JMenuItem();

    JMenuItem menuItemAgentDeviceInfoPhyUnitGenInfo = new JMenuItem();

    JMenuItem menuItemAgentDeviceInfoPhyUnitEnvInfo = new JMenuItem();

    /**
     * Software Packages is declared among the physical-description items, but initAgentMenu
     * attaches it directly to Device Info, after the Physical Description submenu rather than
     * inside it.
     */
    JMenuItem menuItemAgentDeviceInfoPhyUnitSftPackage = new JMenuItem();

    /**
     * Management Info submenu. It holds general management, flash, jumbo frames, management ACL,
     * mid-level management and tuning, then after a separator the terminal debug, Telnet, RS-232
     * and web views.
     */
    JMenu menuItemAgentManagementInfo = new JMenu();

    JMenuItem menuItemAgentMgmtInfoGenMgmt = new JMenuItem();

    JMenu menuItemAgentMgmtInfoFlashFile = new JMenu();

    JMenuItem menuItemAgentMgmtInfoFlashFileBasicInfo = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoFlashFileFileList = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoJumboFrames = new JMenuItem();

    JMenu menuItemAgentMgmtInfoMgmtACL = new JMenu();

    JMenuItem menuItemAgentMgmtInfoMgmtACLBasicInfo = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoMgmtACLAccessList = new JMenuItem();

    JMenu menuItemAgentMgmtInfoMgmtMdLevelMgmt = new JMenu();

    JMenuItem menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree = new JMenuItem();

    /**
     * Tuning submenu, split into three groups by separators: Agent Diagnostics alone, then the ten
     * per-feature tuning views, then the tuning and host parameter tables.
     */
    JMenu menuItemAgentMgmtInfoTuning = new JMenu();

    JMenuItem menuItemAgentMgmtInfoTuningAgentDiag = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoTuningGeneral = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoTuningMaxEntry = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoTuningTcpTuning = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoTuningRadiusTuning = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoTuningSyslogTuning = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoTuningMgmtInfoTuning = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoTuningSshTuning = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoTuningTerminalSession = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoTuningDnsClientTuning = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoTuningTuningParam = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoTuningHostParam = new JMenuItem();

    /**
     * Terminal Debug Mode item, the first entry below the separator in Management Info.
     */
    JMenuItem menuItemAgentMgmtInfoTeminalDebug = new JMenuItem();

    JMenu menuItemAgentMgmtInfoTelnet = new JMenu();

    JMenuItem menuItemAgentMgmtInfoTelnetBasic = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoTelnetSession = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoTelnetCli = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoTelnetLCli = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoRs232 = new JMenuItem();

    JMenuItem menuItemAgentMgmtInfoWebInfo = new JMenuItem();

    /**
     * Date and Time submenu with six items, each shown through TabDialog over one SNTP/NTP object
     * or table.
     */
    JMenu menuItemAgentDateAndTime = new JMenu();

    JMenuItem menuItemAgentDteNTimeTimeSync = new JMenuItem();

    JMenuItem menuItemAgentDteNTimeSNTPNTPConfig = new JMenuItem();

    JMenuItem menuItemAgentDteNTimeSNTPConfig = new JMenuItem();

    JMenuItem menuItemAgentDteNTimeSNTPBroadCast = new JMenuItem();

    JMenuItem menuItemAgentDteNTimeSNTPServer = new JMenuItem();

    JMenuItem menuItemAgentDteNTimeSNTPAuth = new JMenuItem();

    /**
     * System Log submenu: basic info and the event and error logs, a separator, then the syslog
     * device, collector and application views.
     */
    JMenu menuItemAgentSysLogServer = new JMenu();

    JMenuItem menuItemAgentSysLogBasicInfo = new JMenuItem();

    JMenuItem menuItemAgentSysLogEventLog = new JMenuItem();

    JMenuItem menuItemAgentSysLogErrorsLog = new JMenuItem();

    JMenuItem menuItemAgentSysLogSyslogDevice = new JMenuItem();

    JMenuItem menuItemAgentSysLogSyslogCollect = new JMenuItem();

    JMenuItem menuItemAgentSysLogSyslogApps = new JMenuItem();

    /**
     * Reset item. Unlike the view items, its descriptor names the SnmpAccess class and snmpSet on
     * rndAction.0 with RESET instead of a dialog, so choosing it writes to the device.
     */
    JMenuItem menuItemAgentReset = new JMenuItem();

    /**
     * The Telnet and WEB Browser descriptors carry only the SnmpAccess class name and a method
     * name, with no MIB names. The RS-232 part popup creates its own items with the same
     * descriptors.
     */
    JMenuItem menuItemAgentTelnet = new JMenuItem();

    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    /**
     * Routing Menu
     *
     */
    JMenu menuRouting = new JMenu();

    /**
     * IP submenu of Routing. A separator splits the monitoring views (ARP table, addresses, static
     * routes, statistics) from the configuration views (ARP config, name-address translation,
     * TFTP).
     */
    JMenu menuItemRoutingIP = new JMenu();

    /**
     * ARP Table item, the first entry of the IP submenu, shown through TabDialog over
     * ipNetToMediaEntry.
     */
    JMenuItem menuItemRoutingIpArpTable = new JMenuItem();

    /**
     * Address Table submenu with a Standard view over ipAddrEntry and an Additional Info view over
     * rsIpAddrEntry.
     */
    JMenu menuItemRoutingIpAddressTable = new JMenu();

    JMenuItem menuItemRoutingIpAddressTableStandard = new JMenuItem();

    JMenuItem menuItemRoutingIpAddressTableAdditional = new JMenuItem();

    JMenuItem menuItemRoutingIpStaticRoute = new JMenuItem();

    JMenuItem menuItemRoutingIpIPStatistics = new JMenuItem();

    JMenuItem menuItemRoutingIpIPArpTableConfig = new JMenuItem();

    JMenuItem menuItemRoutingIpIPIFNameAdd = new JMenuItem();

    JMenuItem menuItemRoutingIpIPTftp = new JMenuItem();

    JMenu menuItemRoutingUDP = new JMenu();

    JMenuItem menuItemRoutingUdpListener = new JMenuItem();

    JMenuItem menuItemRoutingUdpStatistics = new JMenuItem();

    JMenu menuItemRoutingTCP = new JMenu();

    JMenuItem menuItemRoutingTcpConnection = new JMenuItem();

    JMenuItem menuItemRoutingTcpStatistics = new JMenuItem();

    /**
     * CIDR submenu: the ipCidrRouteNumber.0 scalar and the route table view.
     */
    JMenu menuItemRoutingCIDR = new JMenu();

    JMenuItem menuItemRoutingCIDRRouteNumber = new JMenuItem();

    JMenuItem menuItemRoutingCIDRRouteTable = new JMenuItem();

    JMenu menuItemRoutingICMP = new JMenu();

    JMenuItem menuItemRoutingICMPStatistics = new JMenuItem();

    JMenuItem menuItemRoutingICMPGeneratError = new JMenuItem();

    /**
     * DNS Resolver submenu with eight items. It sits after a separator at the bottom of Routing.
     */
    JMenu menuItemRoutingDNS = new JMenu();

    JMenuItem menuItemRoutingDnsResolverConfig = new JMenuItem();

    JMenuItem menuItemRoutingDnsBasicCounters = new JMenuItem();

    JMenuItem menuItemRoutingDnsCountersbyOpCode = new JMenuItem();

    JMenuItem menuItemRoutingDnsCountersbyResCode = new JMenuItem();

    JMenuItem menuItemRoutingDnsLameDelegate = new JMenuItem();

    JMenuItem menuItemRoutingDnsCacheInfo = new JMenuItem();

    JMenuItem menuItemRoutingDnsNegCacheInfo = new JMenuItem();

    JMenuItem menuItemRoutingDnsAdditionalCounters = new JMenuItem();

    /**
     * Bridge Menu
     *
     */
    JMenu menuBridge = new JMenu();

    /**
     * Forwarding Database submenu, used only when fdbIsSupported is true. In the other case
     * initBridgeMenu adds a plain local JMenuItem with the same label, and this field stays empty
     * and never joins the menu tree.
     */
    JMenu menuItemBridgeForwardingDatabase = new JMenu();

    JMenuItem menuItemBridgeForwardingDatabaseStandardView = new JMenuItem();

    /**
     * Enhanced View is the only item in this class whose listener is fdbActionHandlerStack instead
     * of this helper, and it gets no functionManager entry.
     */
    JMenuItem menuItemBridgeForwardingDatabaseEnhancedView = new JMenuItem();

    JMenuItem menuItemBridgeDiscardAgingTime = new JMenuItem();

    /**
     * Spanning Tree Info submenu. It holds an STP submenu (Standard and Additional Info) and an
     * MSTP submenu (Basic, Instance and VLAN Info).
     */
    JMenu menuItemBridgeSpanningTree = new JMenu();

    JMenu menuItemBridgeSpanningTreeStp = new JMenu();

    JMenuItem menuItemBridgeStpStandard = new JMenuItem();

    JMenuItem menuItemBridgeStpAdditional = new JMenuItem();

    /**
     * MSTP submenu. Its VLAN Info item is per-port through snmpPort, while its Basic Info and
     * Instance Info items are TabDialog views.
     */
    JMenu menuItemBridgeMstp = new JMenu();

    JMenuItem menuItemBridgeMstpBasicInfo = new JMenuItem();

    JMenuItem menuItemBridgeMstpInstanceInfo = new JMenuItem();

    JMenuItem menuItemBridgeMstpVLANInfo = new JMenuItem();

    /**
     * Bridge Statistics reads dot1dTpPortEntry through snmpPort, taking the per-port route like
     * most Port menu items.
     */
    JMenuItem menuItemBridgeStatistics = new JMenuItem();

    JMenuItem menuItemBridgeBasicBridge = new JMenuItem();

    JMenuItem menuItemBridgeBridgePort = new JMenuItem();

    /**
     * 802.1p submenu. A separator sets the MAC table view apart from the device capability, port
     * priority group and traffic class views.
     */
    JMenu menuItemBridge8021p = new JMenu();

    JMenuItem menuItemBridge8021pDeviceCap = new JMenuItem();

    JMenuItem menuItemBridge8021pPortGroup = new JMenuItem();

    JMenuItem menuItemBridge8021pTrafficClass = new JMenuItem();

    JMenuItem menuItemBridge8021pMacTable = new JMenuItem();

    /**
     * IGMP Menu
     *
     */
    JMenu menuIGMP = new JMenu();

    /**
     * The three IGMP items are plain TabDialog views placed directly in the IGMP menu, with no
     * submenus.
     */
    JMenuItem menuItemIgmpMulticast = new JMenuItem();

    JMenuItem menuItemIgmpIgmpInfo = new JMenuItem();

    JMenuItem menuItemIgmpVlanInfo = new JMenuItem();

    /**
     * Security Menu
     *
     */
    JMenu menuSecurity = new JMenu();

    /**
     * AAA submenu, the first entry under Security, with six TabDialog views.
     */
    JMenu menuItemSecurityAAA = new JMenu();

    JMenuItem menuItemSecurityAAABasicInfo = new JMenuItem();

    JMenuItem menuItemSecurityAAAMethodList = new JMenuItem();

    JMenuItem menuItemSecurityAAALine = new JMenuItem();

    JMenuItem menuItemSecurityAAALocalUser = new JMenuItem();

    JMenuItem menuItemSecurityAAAAuthUser = new JMenuItem();

    JMenuItem menuItemSecurityAAAEAPMethodLists = new JMenuItem();

    /**
     * Port-based Authentication submenu. Its five items go through snmpPort because each reads a
     * per-port dot1x entry.
     */
    JMenu menuItemSecPortBased = new JMenu();

    JMenuItem menuItemSecPortBasedPAEInfo = new JMenuItem();

    JMenuItem menuItemSecPortBasedAuthenticatorPAEInfo = new JMenuItem();

    JMenuItem menuItemSecPortBasedAuthenticatorPAEStat = new JMenuItem();

    JMenuItem menuItemSecPortBasedPAEDiag = new JMenuItem();

    JMenuItem menuItemSecurityPortBasedPAESessionStats = new JMenuItem();

    /**
     * RADIUS submenu: basic info, server table, and client and server views for both
     * authentication and accounting.
     */
    JMenu menuItemSecurityRadius = new JMenu();

    JMenuItem menuItemSecurityRadiusBasicInfo = new JMenuItem();

    JMenuItem menuItemSecurityRadiusServerInfo = new JMenuItem();

    JMenuItem menuItemSecurityRadiusAuthenticClient = new JMenuItem();

    JMenuItem menuItemSecurityRadiusAuthenticServer = new JMenuItem();

    JMenuItem menuItemSecurityRadiusAccountClient = new JMenuItem();

    JMenuItem menuItemSecurityRadiusAccountServer = new JMenuItem();

    JMenu menuItemSecurityTacacs = new JMenu();

    JMenuItem menuItemSecurityTacacsBasicInfo = new JMenuItem();

    JMenuItem menuItemSecurityTacacsServerInfo = new JMenuItem();

    /**
     * Secure Shell submenu with separate SSH server and SSH client views.
     */
    JMenu menuItemSecuritySecureShell = new JMenu();

    JMenuItem menuItemSecuritySecShllSSHServer = new JMenuItem();

    JMenuItem menuItemSecuritySecShllSSHClient = new JMenuItem();

    /**
     * Secure Socket Layer submenu with basic info, certificate generation, export and import
     * views.
     */
    JMenu menuItemSecuritySocketLayer = new JMenu();

    JMenuItem menuItemSecuritySocketLyrBasicInfo = new JMenuItem();

    JMenuItem menuItemSecurityScktLyrCertGeneration = new JMenuItem();

    JMenuItem menuItemSecurityScktLyrExportCert = new JMenuItem();

    JMenuItem menuItemSecurityScktLyrImportCert = new JMenuItem();

    /**
     * RMON Menu
     *
     */
    JMenu menuRMON = new JMenu();

    /**
     * RMON items, five flat TabDialog views over the RMON statistics, history control, alarm,
     * event and log tables.
     */
    JMenuItem menuItemRMONStatistics = new JMenuItem();

    JMenuItem menuItemRMONHistCtrl = new JMenuItem();

    JMenuItem menuItemRMONAlarm = new JMenuItem();

    JMenuItem menuItemRMONEventCtrl = new JMenuItem();

    JMenuItem menuItemRMONEventLog = new JMenuItem();

    /**
     * Port Menu
     *
     */
    JMenu menuPort = new JMenu();

    /**
     * Utilization item. Its per-port descriptor passes "utilization" as the name, the only
     * per-port name in this class that is not a MIB entry or table name.
     */
    JMenuItem menuItemPortUtilization = new JMenuItem();

    /**
     * Interface Info submenu: the Standard view is per-port over ifXEntry, and the Additional Info
     * view is device-wide over rlIfInterfaces.
     */
    JMenu menuItemPortInterface = new JMenu();

    JMenuItem menuItemPortInterfaceStandard = new JMenuItem();

    JMenuItem menuItemPortInterfaceAdditionalInfo = new JMenuItem();

    /**
     * Error Statistics submenu: the Standard view is per-port over dot3StatsEntry, and the
     * Additional Info view is a TabDialog over dot3HCStatsTable.
     */
    JMenu menuItemPortError = new JMenu();

    JMenuItem menuItemPortErrorStatsStandard = new JMenuItem();

    JMenuItem menuItemPortErrorStatsPrivate = new JMenuItem();

    /**
     * Detail Info, a per-port view over swIfEntry.
     */
    JMenuItem menuItemPortDetailPortConfig = new JMenuItem();

    /**
     * Port-level Spanning Tree Info submenu. Every one of its four leaves is per-port through
     * snmpPort.
     */
    JMenu menuItemPortSpanningTree = new JMenu();

    JMenu menuItemPortSpanningTreeSTP = new JMenu();

    JMenuItem menuItemPortSpanningTreeSTPStandard = new JMenuItem();

    JMenuItem menuItemPortSpanningTreeSTPAdditional = new JMenuItem();

    JMenu menuItemPortSpanningTreeMSTP = new JMenu();

    JMenuItem menuItemPortSpanningTreeMSTPMsti = new JMenuItem();

    JMenuItem menuItemPortSpanningTreeMSTPCist = new JMenuItem();

    /**
     * Enable and Disable are the only port actions; each is an snmpSet of ifAdminStatus through
     * snmpPort, with PORT_UP or PORT_DOWN as the value.
     */
    JMenuItem menuItemPortEnable = new JMenuItem();

    JMenuItem menuItemPortDisable = new JMenuItem();

    /**
     * Port Lock submenu with two device-wide TabDialog views.
     */
    JMenu menuItemPortLock = new JMenu();

    JMenuItem menuItemPortLockBasic = new JMenuItem();

    JMenuItem menuItemPortLockInterfaces = new JMenuItem();

    /**
     * MAC Control submenu; the sublayer and PAUSE views are both per-port.
     */
    JMenu menuItemPortMacControl = new JMenu();

    JMenuItem menuItemPortMacControlSublayer = new JMenuItem();

    JMenuItem menuItemPortMacControlPause = new JMenuItem();

    /**
     * Port Trunking submenu. Four items are device-wide TabDialog views, and Aggregation Port Info
     * is per-port over dot3adAggPortEntry.
     */
    JMenu menuItemPortTrunking = new JMenu();

    JMenuItem menuItemPortTrunkingBasicInfo = new JMenuItem();

    JMenuItem menuItemPortTrunkingBalanceCriteria = new JMenuItem();

    JMenuItem menuItemPortTrunkingAggreInfo = new JMenuItem();

    JMenuItem menuItemPortTrunkingAggrePortList = new JMenuItem();

    JMenuItem menuItemPortTrunkingAggrePortInfo = new JMenuItem();

    /**
     * Storm Control submenu: a device-wide basic view, then per-port protection and group views.
     */
    JMenu menuItemPortStormControl = new JMenu();

    JMenuItem menuItemPortStormControlBasicInfo = new JMenuItem();

    JMenuItem menuItemPortStormControlProtection = new JMenuItem();

    JMenuItem menuItemPortStormControlGroup = new JMenuItem();


    /**
     * Passes the SNMP stack and port count to the base constructor, records forwarding-database
     * support in the static fields, then builds every menu. The flag has to be set before init(),
     * because initBridgeMenu reads it to choose between the submenu and the plain item.
     */
    public MenuHelper8000S16( SnmpStack stack, int maxPort )
    {
        super( stack, maxPort );
        // Example: maxPort 12 takes this branch, so no handler is created and Bridge gets one
        // plain Forwarding Database item; maxPort 16 or more takes the else branch and gets the
        // two-view submenu.
        if( maxPort < MIN_PORT ){
            fdbIsSupported = false;
        }else{
            fdbIsSupported = true;
            // The handler is built on each supported construction with this device's maxPort,
            // together with the forwarding table name and the aggregation column.
            fdbActionHandlerStack = new FdbActionHandlerStack( FDBTABLE,
                    AGGPORTACTORCOLUMN, maxPort );
        }
        // Called last, so the flag and handler above are already set. The menu fields were already
        // created by their initializers when super() returned.
        init();
    }

    /**
     * Per-port SNMP helper that becomes the first element of every per-port descriptor. Its null
     * initializer runs as soon as super() returns, before the constructor body, so the assignment
     * made later in init() is kept. Being transient, it is left out of Java serialization.
     */
    private transient SnmpPort snmpPort = null;


    /**
     * Creates snmpPort first, because the builders copy this.snmpPort into their per-port
     * descriptors; a builder run before that line would store null in each of them. The order of
     * the builders after that does not change the result, since each fills its own top-level menu
     * and uses its own items as functionManager keys.
     */
    protected void init()
    {
        snmpPort = new SnmpPort( getMaxPortCount() );

        initAgentMenu();
        initRoutingMenu();
        initBridgeMenu();
        initIGMPMenu();
        initSecurityMenu();
        initRMONMenu();
        initPortMenu();

    }


    /**
     * Builds the Agent menu in four passes that every builder in this class repeats: set labels,
     * nest items into submenus in display order, register this helper as listener on each leaf,
     * and store one descriptor per leaf in functionManager. Submenu containers get a label but no
     * listener or descriptor.
     */
    protected void initAgentMenu()
    {
        // Labels come first. Several leaves share a text such as "Basic Info" or "Telnet", so an
        // item is identified by its object, not by its label.
        setMenuLabel( this.menuAgent, "Agent" );
        setMenuLabel( this.menuItemAgentSystemInfo, "System Info" );
        setMenuLabel( this.menuItemAgentDeviceInfo, "Device Info" );
        setMenuLabel( this.menuItemAgentDeviceInfoGeneralInfo, "General Info" );
        setMenuLabel( this.menuItemAgentDeviceInfoActiveSoftware,
                "Active Software File" );
        setMenuLabel( this.menuItemAgentDeviceInfoPhyDescription,
                "Physical Description" );
        setMenuLabel( this.menuItemAgentDeviceInfoPhyBasicInfo, "Basic Info" );
        setMenuLabel( this.menuItemAgentDevicePortAttri, "Port Attributes" );
        setMenuLabel( this.menuItemAgentDeviceInfoPhyModuleInfo, "Module Info" );
        setMenuLabel( this.menuItemAgentDeviceInfoPhyStackInfo, "Stack Info" );
        setMenuLabel( this.menuItemAgentDeviceInfoPhyStackActive,
                "Stack Active Unit ID" );
        setMenuLabel( this.menuItemAgentDeviceInfoPhyPowerSupply,
                "Power Supply Info" );
        setMenuLabel( this.menuItemAgentDeviceInfoPhyFanInfo, "Fan Info" );
        setMenuLabel( this.menuItemAgentDeviceInfoPhyUnitGenInfo,
                "Unit General Info" );
        setMenuLabel( this.menuItemAgentDeviceInfoPhyUnitEnvInfo,
                "Unit Environment Info" );
        setMenuLabel( this.menuItemAgentDeviceInfoPhyUnitSftPackage,
                "Software Packages" );

        setMenuLabel( this.menuItemAgentManagementInfo, "Management Info" );
        setMenuLabel( this.menuItemAgentMgmtInfoGenMgmt, "General Management" );
        setMenuLabel( this.menuItemAgentMgmtInfoFlashFile, "Flash File System" );
        setMenuLabel( this.menuItemAgentMgmtInfoFlashFileBasicInfo,
                "Basic Info" );
        setMenuLabel( this.menuItemAgentMgmtInfoFlashFileFileList, "File List" );
        setMenuLabel( this.menuItemAgentMgmtInfoJumboFrames, "Jumbo Frames" );
        setMenuLabel( this.menuItemAgentMgmtInfoMgmtACL, "Management ACL" );
        setMenuLabel( this.menuItemAgentMgmtInfoMgmtACLBasicInfo,
                "Basic Info" );
        setMenuLabel( this.menuItemAgentMgmtInfoMgmtACLAccessList,
                "Access Lists" );
        setMenuLabel( this.menuItemAgentMgmtInfoMgmtMdLevelMgmt,
                "Mid-level Management" );
        setMenuLabel( this.menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt,
                "Alarm Options" );
        setMenuLabel( this.menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree,
                "MIB Tree" );
        setMenuLabel( this.menuItemAgentMgmtInfoTuning, "Tuning" );
        setMenuLabel( this.menuItemAgentMgmtInfoTuningAgentDiag,
                "Agent Diagnostics" );
        setMenuLabel( this.menuItemAgentMgmtInfoTuningGeneral, "General Tuning" );
        setMenuLabel( this.menuItemAgentMgmtInfoTuningMaxEntry,
                "Max Entries Tuning" );
        setMenuLabel( this.menuItemAgentMgmtInfoTuningTcpTuning, "TCP Tuning" );
        setMenuLabel( this.menuItemAgentMgmtInfoTuningRadiusTuning,
                "Radius Tuning" );
        setMenuLabel( this.menuItemAgentMgmtInfoTuningSyslogTuning,
                "Syslog Tuning" );
        setMenuLabel( this.menuItemAgentMgmtInfoTuningMgmtInfoTuning,
                "Management ACL Tuning" );
        setMenuLabel( this.menuItemAgentMgmtInfoTuningSshTuning, "SSH Tuning" );
        setMenuLabel( this.menuItemAgentMgmtInfoTuningTerminalSession,
                "Terminal Sessions" );
        setMenuLabel( this.menuItemAgentMgmtInfoTuningDnsClientTuning,
                "DNS Client Tuning" );
        setMenuLabel( this.menuItemAgentMgmtInfoTuningTuningParam,
                "Tuning Parameters" );
        setMenuLabel( this.menuItemAgentMgmtInfoTuningHostParam, "Host Parameters" );
        setMenuLabel( this.menuItemAgentMgmtInfoTeminalDebug,
                "Terminal Debug Mode" );
        setMenuLabel( this.menuItemAgentMgmtInfoTelnet, "Telnet" );
        setMenuLabel( this.menuItemAgentMgmtInfoTelnetBasic, "Basic Info" );
        setMenuLabel( this.menuItemAgentMgmtInfoTelnetSession,
                "Telnet Sessions" );
        setMenuLabel( this.menuItemAgentMgmtInfoTelnetCli, "CLI Info" );
        setMenuLabel( this.menuItemAgentMgmtInfoTelnetLCli, "LCLI Info" );
        setMenuLabel( this.menuItemAgentMgmtInfoRs232, "RS-232" );
        setMenuLabel( this.menuItemAgentMgmtInfoWebInfo, "Web" );

        setMenuLabel( this.menuItemAgentDateAndTime, "Date and Time" );
        setMenuLabel( this.menuItemAgentDteNTimeTimeSync, "Time Synchronization" );
        setMenuLabel( this.menuItemAgentDteNTimeSNTPNTPConfig,
                "SNTP/NTP Client Config" );
        setMenuLabel( this.menuItemAgentDteNTimeSNTPConfig, "SNTP Config" );
        setMenuLabel( this.menuItemAgentDteNTimeSNTPBroadCast, "Broadcast Mode" );
        setMenuLabel( this.menuItemAgentDteNTimeSNTPServer, "SNTP Server Info" );
        setMenuLabel( this.menuItemAgentDteNTimeSNTPAuth, "Authentication Keys" );
        setMenuLabel( this.menuItemAgentSysLogServer, "System Log" );
        setMenuLabel( this.menuItemAgentSysLogBasicInfo, "Basic Info" );
        setMenuLabel( this.menuItemAgentSysLogEventLog, "Event Log" );
        setMenuLabel( this.menuItemAgentSysLogErrorsLog, "Error Log" );
        setMenuLabel( this.menuItemAgentSysLogSyslogDevice, "Syslog Device" );
        setMenuLabel( this.menuItemAgentSysLogSyslogCollect, "Syslog Collector" );
        setMenuLabel( this.menuItemAgentSysLogSyslogApps, "Syslog Application" );
        setMenuLabel( this.menuItemAgentReset, "Reset" );
        setMenuLabel( this.menuItemAgentTelnet, "Telnet" );
        setMenuLabel( this.menuItemAgentWebBrowser, "WEB Browser" );

        // Nesting order here is display order: each add appends the item to the end of its parent.
        this.menuAgent.add( this.menuItemAgentSystemInfo );
        this.menuAgent.add( this.menuItemAgentDeviceInfo );
        this.menuItemAgentDeviceInfo
                .add( this.menuItemAgentDeviceInfoGeneralInfo );
        this.menuItemAgentDeviceInfo
                .add( this.menuItemAgentDeviceInfoActiveSoftware );
        this.menuItemAgentDeviceInfo
                .add( this.menuItemAgentDeviceInfoPhyDescription );
        this.menuItemAgentDeviceInfoPhyDescription
                .add( this.menuItemAgentDeviceInfoPhyBasicInfo );
        this.menuItemAgentDeviceInfoPhyDescription
                .add( this.menuItemAgentDeviceInfoPhyModuleInfo );
        this.menuItemAgentDeviceInfoPhyDescription
                .add( this.menuItemAgentDevicePortAttri );
        this.menuItemAgentDeviceInfoPhyDescription
                .add( this.menuItemAgentDeviceInfoPhyStackInfo );
        this.menuItemAgentDeviceInfoPhyDescription
                .add( this.menuItemAgentDeviceInfoPhyStackActive );
        this.menuItemAgentDeviceInfoPhyDescription
                .add( this.menuItemAgentDeviceInfoPhyPowerSupply );
        this.menuItemAgentDeviceInfoPhyDescription
                .add( this.menuItemAgentDeviceInfoPhyFanInfo );
        this.menuItemAgentDeviceInfoPhyDescription
                .add( this.menuItemAgentDeviceInfoPhyUnitGenInfo );
        this.menuItemAgentDeviceInfoPhyDescription
                .add( this.menuItemAgentDeviceInfoPhyUnitEnvInfo );
        this.menuItemAgentDeviceInfo
                .add( this.menuItemAgentDeviceInfoPhyUnitSftPackage );

        this.menuAgent.add( this.menuItemAgentManagementInfo );
        this.menuItemAgentManagementInfo
                .add( this.menuItemAgentMgmtInfoGenMgmt );
        this.menuItemAgentManagementInfo
                .add( this.menuItemAgentMgmtInfoFlashFile );
        this.menuItemAgentMgmtInfoFlashFile
                .add( this.menuItemAgentMgmtInfoFlashFileBasicInfo );
        this.menuItemAgentMgmtInfoFlashFile
                .add( this.menuItemAgentMgmtInfoFlashFileFileList );
        this.menuItemAgentManagementInfo
                .add( this.menuItemAgentMgmtInfoJumboFrames );
        this.menuItemAgentManagementInfo
                .add( this.menuItemAgentMgmtInfoMgmtACL );
        this.menuItemAgentMgmtInfoMgmtACL
                .add( this.menuItemAgentMgmtInfoMgmtACLBasicInfo );
        this.menuItemAgentMgmtInfoMgmtACL
                .add( this.menuItemAgentMgmtInfoMgmtACLAccessList );
        this.menuItemAgentManagementInfo
                .add( this.menuItemAgentMgmtInfoMgmtMdLevelMgmt );
        this.menuItemAgentMgmtInfoMgmtMdLevelMgmt
                .add( this.menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt );
        this.menuItemAgentMgmtInfoMgmtMdLevelMgmt
                .add( this.menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree );
        this.menuItemAgentManagementInfo
                .add( this.menuItemAgentMgmtInfoTuning );
        this.menuItemAgentMgmtInfoTuning
                .add( this.menuItemAgentMgmtInfoTuningAgentDiag );
        // This separator leaves Agent Diagnostics alone at the top of Tuning.
        this.menuItemAgentMgmtInfoTuning.addSeparator();
        this.menuItemAgentMgmtInfoTuning
                .add( this.menuItemAgentMgmtInfoTuningGeneral );
        this.menuItemAgentMgmtInfoTuning
                .add( this.menuItemAgentMgmtInfoTuningMaxEntry );
        this.menuItemAgentMgmtInfoTuning
                .add( this.menuItemAgentMgmtInfoTuningTcpTuning );
        this.menuItemAgentMgmtInfoTuning
                .add( this.menuItemAgentMgmtInfoTuningRadiusTuning );
        this.menuItemAgentMgmtInfoTuning
                .add( this.menuItemAgentMgmtInfoTuningSyslogTuning );
        this.menuItemAgentMgmtInfoTuning
                .add( this.menuItemAgentMgmtInfoTuningMgmtInfoTuning );
        this.menuItemAgentMgmtInfoTuning
                .add( this.menuItemAgentMgmtInfoTuningSshTuning );
        this.menuItemAgentMgmtInfoTuning
                .add( this.menuItemAgentMgmtInfoTuningTerminalSession );
        this.menuItemAgentMgmtInfoTuning
                .add( this.menuItemAgentMgmtInfoTuningDnsClientTuning );
        // The second Tuning separator sets the tuning parameter and host parameter tables apart
        // from the per-feature views.
        this.menuItemAgentMgmtInfoTuning.addSeparator();
        this.menuItemAgentMgmtInfoTuning
                .add( this.menuItemAgentMgmtInfoTuningTuningParam );
        this.menuItemAgentMgmtInfoTuning
                .add( this.menuItemAgentMgmtInfoTuningHostParam );
        // Separator in Management Info between the configuration and storage views above and the
        // terminal and access-method views below.
        this.menuItemAgentManagementInfo.addSeparator();
        this.menuItemAgentManagementInfo
                .add( this.menuItemAgentMgmtInfoTeminalDebug );
        this.menuItemAgentManagementInfo
                .add( this.menuItemAgentMgmtInfoTelnet );
        this.menuItemAgentMgmtInfoTelnet
                .add( this.menuItemAgentMgmtInfoTelnetBasic );
        this.menuItemAgentMgmtInfoTelnet
                .add( this.menuItemAgentMgmtInfoTelnetSession );
        this.menuItemAgentMgmtInfoTelnet
                .add( this.menuItemAgentMgmtInfoTelnetCli );
        this.menuItemAgentMgmtInfoTelnet
                .add( this.menuItemAgentMgmtInfoTelnetLCli );
        this.menuItemAgentManagementInfo.add( this.menuItemAgentMgmtInfoRs232 );
        this.menuItemAgentManagementInfo.add( this.menuItemAgentMgmtInfoWebInfo );

        this.menuAgent.add( this.menuItemAgentDateAndTime );
        this.menuItemAgentDateAndTime.add( this.menuItemAgentDteNTimeTimeSync );
        this.menuItemAgentDateAndTime
                .add( this.menuItemAgentDteNTimeSNTPNTPConfig );
        this.menuItemAgentDateAndTime.add( this.menuItemAgentDteNTimeSNTPConfig );
        this.menuItemAgentDateAndTime.add( this.menuItemAgentDteNTimeSNTPBroadCast );
        this.menuItemAgentDateAndTime.add( this.menuItemAgentDteNTimeSNTPServer );
        this.menuItemAgentDateAndTime.add( this.menuItemAgentDteNTimeSNTPAuth );

        this.menuAgent.add( this.menuItemAgentSysLogServer );
        this.menuItemAgentSysLogServer.add( this.menuItemAgentSysLogBasicInfo );
        this.menuItemAgentSysLogServer.add( this.menuItemAgentSysLogEventLog );
        this.menuItemAgentSysLogServer.add( this.menuItemAgentSysLogErrorsLog );
        // Separator in System Log between the local log views and the syslog device, collector and
        // application views.
        this.menuItemAgentSysLogServer.addSeparator();
        this.menuItemAgentSysLogServer.add( this.menuItemAgentSysLogSyslogDevice );
        this.menuItemAgentSysLogServer.add( this.menuItemAgentSysLogSyslogCollect );
        this.menuItemAgentSysLogServer.add( this.menuItemAgentSysLogSyslogApps );

        // Reset sits between two separators, apart from both the submenus above and the Telnet and
        // web launchers below.
        this.menuAgent.addSeparator();
        this.menuAgent.add( this.menuItemAgentReset );
        this.menuAgent.addSeparator();
        this.menuAgent.add( this.menuItemAgentTelnet );
        this.menuAgent.add( this.menuItemAgentWebBrowser );

        // Each leaf added above gets this helper as its ActionListener. A leaf added to the tree
        // without both this registration and a functionManager entry would appear in the menu
        // without notifying this helper.
        this.menuItemAgentSystemInfo.addActionListener( this );
        this.menuItemAgentDeviceInfoGeneralInfo.addActionListener( this );
        this.menuItemAgentDeviceInfoActiveSoftware.addActionListener( this );
        this.menuItemAgentDeviceInfoPhyBasicInfo.addActionListener( this );
        this.menuItemAgentDeviceInfoPhyModuleInfo.addActionListener( this );
        this.menuItemAgentDevicePortAttri.addActionListener( this );
        this.menuItemAgentDeviceInfoPhyStackInfo.addActionListener( this );
        this.menuItemAgentDeviceInfoPhyStackActive.addActionListener( this );
        this.menuItemAgentDeviceInfoPhyPowerSupply.addActionListener( this );
        this.menuItemAgentDeviceInfoPhyFanInfo.addActionListener( this );
        this.menuItemAgentDeviceInfoPhyUnitGenInfo.addActionListener( this );
        this.menuItemAgentDeviceInfoPhyUnitEnvInfo.addActionListener( this );
        this.menuItemAgentDeviceInfoPhyUnitSftPackage.addActionListener( this );
        this.menuItemAgentMgmtInfoGenMgmt.addActionListener( this );
        this.menuItemAgentMgmtInfoFlashFileBasicInfo.addActionListener( this );
        this.menuItemAgentMgmtInfoFlashFileFileList.addActionListener( this );
        this.menuItemAgentMgmtInfoJumboFrames.addActionListener( this );
        this.menuItemAgentMgmtInfoMgmtACLBasicInfo.addActionListener( this );
        this.menuItemAgentMgmtInfoMgmtACLAccessList.addActionListener( this );
        this.menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt
                .addActionListener( this );
        this.menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree.addActionListener( this );
        this.menuItemAgentMgmtInfoTuningAgentDiag.addActionListener( this );
        this.menuItemAgentMgmtInfoTuningGeneral.addActionListener( this );
        this.menuItemAgentMgmtInfoTuningMaxEntry.addActionListener( this );
        this.menuItemAgentMgmtInfoTuningTcpTuning.addActionListener( this );
        this.menuItemAgentMgmtInfoTuningRadiusTuning.addActionListener( this );
        this.menuItemAgentMgmtInfoTuningSyslogTuning.addActionListener( this );
        this.menuItemAgentMgmtInfoTuningMgmtInfoTuning.addActionListener( this );
        this.menuItemAgentMgmtInfoTuningSshTuning.addActionListener( this );
        this.menuItemAgentMgmtInfoTuningTerminalSession.addActionListener( this );
        this.menuItemAgentMgmtInfoTuningDnsClientTuning.addActionListener( this );
        this.menuItemAgentMgmtInfoTuningTuningParam.addActionListener( this );
        this.menuItemAgentMgmtInfoTuningHostParam.addActionListener( this );
        this.menuItemAgentMgmtInfoTeminalDebug.addActionListener( this );
        this.menuItemAgentMgmtInfoTelnetBasic.addActionListener( this );
        this.menuItemAgentMgmtInfoTelnetSession.addActionListener( this );
        this.menuItemAgentMgmtInfoTelnetCli.addActionListener( this );
        this.menuItemAgentMgmtInfoTelnetLCli.addActionListener( this );
        this.menuItemAgentMgmtInfoRs232.addActionListener( this );
        this.menuItemAgentMgmtInfoWebInfo.addActionListener( this );
        this.menuItemAgentDteNTimeTimeSync.addActionListener( this );
        this.menuItemAgentDteNTimeSNTPNTPConfig.addActionListener( this );
        this.menuItemAgentDteNTimeSNTPConfig.addActionListener( this );
        this.menuItemAgentDteNTimeSNTPBroadCast.addActionListener( this );
        this.menuItemAgentDteNTimeSNTPServer.addActionListener( this );
        this.menuItemAgentDteNTimeSNTPAuth.addActionListener( this );
        this.menuItemAgentSysLogBasicInfo.addActionListener( this );
        this.menuItemAgentSysLogEventLog.addActionListener( this );
        this.menuItemAgentSysLogErrorsLog.addActionListener( this );
        this.menuItemAgentSysLogSyslogDevice.addActionListener( this );
        this.menuItemAgentSysLogSyslogCollect.addActionListener( this );
        this.menuItemAgentSysLogSyslogApps.addActionListener( this );
        this.menuItemAgentReset.addActionListener( this );
        this.menuItemAgentTelnet.addActionListener( this );
        this.menuItemAgentWebBrowser.addActionListener( this );

        // Port slot for the single per-port Agent item below. Every main-menu descriptor in this
        // class passes -1 here, while appendContextMenu passes the clicked port.
        Integer port = new Integer( -1 );

        // View descriptor shape: the TabDialog class name, the method name "run", and a String[]
        // of MIB names. In SNMP a ".0" suffix marks a scalar instance; names here without it refer
        // to tables, entries or groups. "system.0" puts that suffix on the whole system group.
        this.functionManager.put( this.menuItemAgentSystemInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "system.0" } } );
        // One view can list several scalars; this array gathers eight device and version scalars
        // into a single descriptor.
        this.functionManager.put( this.menuItemAgentDeviceInfoGeneralInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rndBrgVersion.0", "rndBrgFeatures.0",
                                "rndIpHostManagementSupported.0",
                                "rndManagedTime.0", "rndManagedDate.0",
                                "rndBaseBootVersion.0", "genGroupHWVersion.0",
                                "rndBasePhysicalAddress.0" } } );
        this.functionManager
                .put( this.menuItemAgentDeviceInfoActiveSoftware,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                                "run",
                                new String[] { "rndActiveSoftwareFileTable" } } );
        this.functionManager.put( this.menuItemAgentDeviceInfoPhyBasicInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlPhdNumberOfUnits.0",
                                "rlPhdForceMasterUnit.0",
                                "rlPhdStackReloadUnit.0" } } );
        this.functionManager.put( this.menuItemAgentDeviceInfoPhyModuleInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlPhdModuleEntry" } } );
        // Per-port descriptor shape: the snmpPort instance itself rather than a class name, the
        // method name, the Integer port and one MIB entry name. Both shapes share functionManager,
        // so the type of the first element varies from item to item.
        this.functionManager.put( this.menuItemAgentDevicePortAttri,
                new Object[] { this.snmpPort, "run", port, "rlPhdPortsEntry" } );
        this.functionManager.put( this.menuItemAgentDeviceInfoPhyStackInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlPhdStackTable" } } );
        this.functionManager.put( this.menuItemAgentDeviceInfoPhyStackActive,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlStackActiveUnitIdTable" } } );
        this.functionManager.put( this.menuItemAgentDeviceInfoPhyPowerSupply,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlEnvMonSupplyStatusTable" } } );
        this.functionManager.put( this.menuItemAgentDeviceInfoPhyFanInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlEnvMonFanStatusTable" } } );
        this.functionManager.put( this.menuItemAgentDeviceInfoPhyUnitGenInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlPhdUnitGenParamTable" } } );
        this.functionManager.put( this.menuItemAgentDeviceInfoPhyUnitEnvInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlPhdUnitEnvParamEntry" } } );
        this.functionManager.put( this.menuItemAgentDeviceInfoPhyUnitSftPackage,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] {
                            "rlSwPackageVersionEntry" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoGenMgmt,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rndMng" } } );
        this.functionManager.put(
                this.menuItemAgentMgmtInfoFlashFileBasicInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlFileTotalSizeOfFlash.0",
                                "rlFileFreeSizeOfFlash.0",
                                "rlFileAuditingEnable.0" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoFlashFileFileList,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlFileEntry" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoJumboFrames,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlJumboFrames" } } );
        this.functionManager.put(
                this.menuItemAgentMgmtInfoMgmtACLBasicInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlMngInfEnable.0",
                                "rlMngInfActiveListName.0",
                                "rlMngInfAuditingEnable.0" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoMgmtACLAccessList,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlMngInfListEntry" } } );
        this.functionManager
                .put( this.menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                                "run",
                                new String[] { "rndAlarmOptions" } } );
        this.functionManager
                .put( this.menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                                "run",
                                new String[] { "rlMibTreeEntry" } } );
        this.functionManager.put(
                this.menuItemAgentMgmtInfoTuningAgentDiag,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rsDiagnosticsTable" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoTuningGeneral,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rsHighPriority.0", "rsLowPriority.0",
                                "rsDbgLevel.0", "rsDiagnosticTextSource.0" } } );
        // Each limit appears as a pair, the current value and its AfterReset value, giving 32
        // names in 16 pairs in one array.
        this.functionManager.put( this.menuItemAgentMgmtInfoTuningMaxEntry,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rsMaxBrgFrwEntries.0",
                                "rsMaxBrgFrwEntriesAfterReset.0",
                                "rsMaxArpEntries.0",
                                "rsMaxArpEntriesAfterReset.0",
                                "rsMaxIpNextHopEntries.0",
                                "rsMaxIpNextHopEntriesAfterReset.0",
                                "rsMaxRmonLogEntries.0",
                                "rsMaxRmonLogEntriesAfterReset.0",
                                "rsMaxRmonEtherHistoryEntries.0",
                                "rsMaxRmonEtherHistoryEntriesAfterReset.0",
                                "rsMaxIgmpSnoopGroupEntries.0",
                                "rsMaxIgmpSnoopGroupEntriesAfterReset.0",
                                "rsMaxPolicyMaxRulesEntries.0",
                                "rsMaxPolicyMaxRulesEntriesAfterReset.0",
                                "rsMaxTraceRouteControlEntries.0",
                                "rsMaxTraceRouteControEntriesAfterReset.0",
                                "rsMaxTraceRouteProbeHistoryEntries.0",
                                "rsMaxTraceRouteProbeHistoryEntriesAfterReset.0",
                                "rsMaxNumberOfSockets.0",
                                "rsMaxNumberOfSocketsAfterReset.0",
                                "rsMaxSizeOfSocketDataPool.0",
                                "rsMaxSizeOfSocketDataPoolAfterReset.0",
                                "rsMaxIpPrefixes.0",
                                "rsMaxIpPrefixesAfterReset.0",
                                "rsMaxIpNextHopSetEntries.0",
                                "rsMaxIpNextHopSetEntriesAfterReset.0",
                                "rsMaxIpEcmpEntrySize.0",
                                "rsMaxIpEcmpEntrySizeAfterReset.0",
                                "rsMaxdot1xEapRequestEntries.0",
                                "rsMaxdot1xEapRequestEntriesAfterReset.0",
                                "rsMaxIpInterfaces.0",
                                "rsMaxIpInterfacesAfterReset.0" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoTuningTcpTuning,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rsTcpTuning" } } );
        this.functionManager.put(
                this.menuItemAgentMgmtInfoTuningRadiusTuning,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rsRadiusTuning" } } );
        this.functionManager.put(
                this.menuItemAgentMgmtInfoTuningSyslogTuning,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlSyslogTuning" } } );
        this.functionManager
                .put( this.menuItemAgentMgmtInfoTuningMgmtInfoTuning,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                                "run",
                                new String[] { "rlMngInfTuning" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoTuningSshTuning,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlSshTuning" } } );
        this.functionManager
                .put( this.menuItemAgentMgmtInfoTuningTerminalSession,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                                "run",
                                new String[] { "rsMultiSession" } } );
        this.functionManager
                .put( this.menuItemAgentMgmtInfoTuningDnsClientTuning,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                                "run",
                                new String[] { "rlDnsClTuning" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoTuningTuningParam,
                new Object[] {
                        "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlTuningParamsEntry" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoTuningHostParam,
                new Object[] {
                        "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlHostParamEntry" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoTeminalDebug,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlMultiSessionTerminal" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoTelnetBasic,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlTelnetPassword.0",
                                "rlTelnetTimeout.0", "rlTelnetLoginBanner.0",
                                "rlTelnetSecondLoginBanner.0" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoTelnetSession,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlTelnetUsersTable" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoTelnetCli,
                new Object[] {
                        "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlCli" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoTelnetLCli,
                new Object[] {
                        "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlLCli" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoRs232,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlRs232" } } );
        this.functionManager.put( this.menuItemAgentMgmtInfoWebInfo,
                new Object[] {
                        "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlEmbWeb" } } );
        this.functionManager.put( this.menuItemAgentDteNTimeTimeSync,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlTimeSyncMethodMode" } } );
        this.functionManager.put(
                this.menuItemAgentDteNTimeSNTPNTPConfig,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlSntpNtpConfig" } } );
        this.functionManager.put( this.menuItemAgentDteNTimeSNTPConfig,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlSntpConfig.0" } } );
        this.functionManager.put( this.menuItemAgentDteNTimeSNTPBroadCast,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlSntpBroadcastEntry" } } );
        this.functionManager.put( this.menuItemAgentDteNTimeSNTPServer,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlSntpServerEntry" } } );
        this.functionManager.put( this.menuItemAgentDteNTimeSNTPAuth,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlSntpAuthenticationEntry" } } );

        // Ten syslog scalars in one view, mixing settings (global enable, minimum severities,
        // clear actions) with message counters.
        this.functionManager.put( this.menuItemAgentSysLogBasicInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlSyslogGlobalEnable.0",
                                "rlSyslogMinLogToConsoleSeverity.0",
                                "rlSyslogMinLogToFileSeverity.0",
                                "rlSyslogMinLogToCacheSeverity.0",
                                "rlSyslogClearLogfile.0",
                                "rlSyslogClearCache.0",
                                "rlSyslogConsoleMessagesIgnored.0",
                                "rlSyslogFileMessagesIgnored.0",
                                "rlSyslogFileMessagesLogged.0",
                                "rlSyslogCacheTotalMessages.0" } } );
        this.functionManager.put( this.menuItemAgentSysLogEventLog,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlSyslogLogEntry" } } );
        this.functionManager.put( this.menuItemAgentSysLogErrorsLog,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlSyslogLogCacheEntry" } } );
        this.functionManager.put( this.menuItemAgentSysLogSyslogDevice,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "snmpSyslogDevice.0" } } );
        this.functionManager.put( this.menuItemAgentSysLogSyslogCollect,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "snmpSyslogCollector.0" } } );
        this.functionManager.put(
                this.menuItemAgentSysLogSyslogApps,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "snmpSyslogApplication" } } );

        // Action descriptor: the SnmpAccess class name, the method snmpSet, the object to write
        // and the value. Choosing Reset writes RESET to rndAction.0. The Unit Reset popup item
        // uses an identical descriptor.
        this.functionManager.put( this.menuItemAgentReset,
                new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                        "snmpSet", "rndAction.0", RESET } );
        // Launcher descriptors carry only a class name and a method name, with no object or value.
        this.functionManager.put( this.menuItemAgentTelnet,
                new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                        "processTelnet" } );
        this.functionManager.put( this.menuItemAgentWebBrowser,
                new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                        "processWebBrowser" } );
    }


    /**
     * Builds the Routing menu with the same four passes as initAgentMenu. Every leaf here is a
     * TabDialog view, so no port slot is needed and none is declared.
     */
    protected void initRoutingMenu()
    {
        setMenuLabel( this.menuRouting, "Routing" );
        setMenuLabel( this.menuItemRoutingIP, "IP" );
        setMenuLabel( this.menuItemRoutingIpArpTable, "ARP Table" );
        setMenuLabel( this.menuItemRoutingIpAddressTable, "Address Table" );
        setMenuLabel( this.menuItemRoutingIpAddressTableStandard, "Standard" );
        setMenuLabel( this.menuItemRoutingIpAddressTableAdditional,
                "Additional Info" );
        setMenuLabel( this.menuItemRoutingIpStaticRoute, "Static Route Table" );
        setMenuLabel( this.menuItemRoutingIpIPStatistics, "IP Statistics" );
        setMenuLabel( this.menuItemRoutingIpIPArpTableConfig, "ARP Table Config" );
        setMenuLabel( this.menuItemRoutingIpIPIFNameAdd,
                "I/F Name-Address Translation" );
        setMenuLabel( this.menuItemRoutingIpIPTftp, "TFTP" );
        setMenuLabel( this.menuItemRoutingUDP, "UDP" );
        setMenuLabel( this.menuItemRoutingUdpListener, "Listener Info" );
        setMenuLabel( this.menuItemRoutingUdpStatistics, "UDP Statistics" );
        setMenuLabel( this.menuItemRoutingTCP, "TCP" );
        setMenuLabel( this.menuItemRoutingTcpConnection, "Connection Info" );
        setMenuLabel( this.menuItemRoutingTcpStatistics, "TCP Statistics" );
        setMenuLabel( this.menuItemRoutingCIDR, "CIDR" );
        setMenuLabel( this.menuItemRoutingCIDRRouteNumber, "Route Number" );
        setMenuLabel( this.menuItemRoutingCIDRRouteTable, "Route Table" );
        setMenuLabel( this.menuItemRoutingICMP, "ICMP" );
        setMenuLabel( this.menuItemRoutingICMPStatistics, "ICMP Statistics" );
        setMenuLabel( this.menuItemRoutingICMPGeneratError, "Error Messages" );
        setMenuLabel( this.menuItemRoutingDNS, "DNS Resolver" );
        setMenuLabel( this.menuItemRoutingDnsResolverConfig, "Resolver Config" );
        setMenuLabel( this.menuItemRoutingDnsBasicCounters, "Basic Counters" );
        setMenuLabel( this.menuItemRoutingDnsCountersbyOpCode,
                "Counters by OpCode" );
        setMenuLabel( this.menuItemRoutingDnsCountersbyResCode,
                "Counters by Response Code" );
        setMenuLabel( this.menuItemRoutingDnsLameDelegate,
                "Lame Delegation Overflows" );
        setMenuLabel( this.menuItemRoutingDnsCacheInfo, "Cache Info" );
        setMenuLabel( this.menuItemRoutingDnsNegCacheInfo,
                "Negative Cache Info" );
        setMenuLabel( this.menuItemRoutingDnsAdditionalCounters,
                "Additional Counters" );

        this.menuRouting.add( this.menuItemRoutingIP );
        // Adding ArpTable twice in a row leaves it in the menu once. A Swing component has a
        // single parent, and adding it again first removes it and then re-appends it at the same
        // place.
        this.menuItemRoutingIP.add( this.menuItemRoutingIpArpTable );
        this.menuItemRoutingIP.add( this.menuItemRoutingIpArpTable );
        this.menuItemRoutingIP.add( this.menuItemRoutingIpAddressTable );
        this.menuItemRoutingIpAddressTable
                .add( this.menuItemRoutingIpAddressTableStandard );
        this.menuItemRoutingIpAddressTable
                .add( this.menuItemRoutingIpAddressTableAdditional );
        this.menuItemRoutingIP.add( this.menuItemRoutingIpStaticRoute );
        this.menuItemRoutingIP.add( this.menuItemRoutingIpIPStatistics );
        // Separator between the IP monitoring views and the IP configuration views.
        this.menuItemRoutingIP.addSeparator();
        this.menuItemRoutingIP.add( this.menuItemRoutingIpIPArpTableConfig );
        this.menuItemRoutingIP.add( this.menuItemRoutingIpIPIFNameAdd );
        this.menuItemRoutingIP.add( this.menuItemRoutingIpIPTftp );

        this.menuRouting.add( this.menuItemRoutingUDP );
        this.menuItemRoutingUDP.add( this.menuItemRoutingUdpListener );
        this.menuItemRoutingUDP.add( this.menuItemRoutingUdpStatistics );

        this.menuRouting.add( this.menuItemRoutingTCP );
        this.menuItemRoutingTCP.add( this.menuItemRoutingTcpConnection );
        this.menuItemRoutingTCP.add( this.menuItemRoutingTcpStatistics );

        this.menuRouting.add( this.menuItemRoutingCIDR );
        this.menuItemRoutingCIDR.add( this.menuItemRoutingCIDRRouteNumber );
        this.menuItemRoutingCIDR.add( this.menuItemRoutingCIDRRouteTable );

        this.menuRouting.add( this.menuItemRoutingICMP );
        this.menuItemRoutingICMP.add( this.menuItemRoutingICMPStatistics );
        this.menuItemRoutingICMP.add( this.menuItemRoutingICMPGeneratError );

        // Separator that sets the DNS Resolver submenu apart at the bottom of Routing.
        this.menuRouting.addSeparator();
        this.menuRouting.add( this.menuItemRoutingDNS );
        this.menuItemRoutingDNS.add( this.menuItemRoutingDnsResolverConfig );
        this.menuItemRoutingDNS.add( this.menuItemRoutingDnsBasicCounters );
        this.menuItemRoutingDNS.add( this.menuItemRoutingDnsCountersbyOpCode );
        this.menuItemRoutingDNS.add( this.menuItemRoutingDnsCountersbyResCode );
        this.menuItemRoutingDNS.add( this.menuItemRoutingDnsLameDelegate );
        this.menuItemRoutingDNS.add( this.menuItemRoutingDnsCacheInfo );
        this.menuItemRoutingDNS.add( this.menuItemRoutingDnsNegCacheInfo );
        this.menuItemRoutingDNS.add( this.menuItemRoutingDnsAdditionalCounters );

        // Listeners on the 24 Routing leaves only; the IP, Address Table, UDP, TCP, CIDR, ICMP and
        // DNS containers get none.
        this.menuItemRoutingIpArpTable.addActionListener( this );
        this.menuItemRoutingIpAddressTableStandard.addActionListener( this );
        this.menuItemRoutingIpAddressTableAdditional.addActionListener( this );
        this.menuItemRoutingIpStaticRoute.addActionListener( this );
        this.menuItemRoutingIpIPStatistics.addActionListener( this );
        this.menuItemRoutingIpIPArpTableConfig.addActionListener( this );
        this.menuItemRoutingIpIPIFNameAdd.addActionListener( this );
        this.menuItemRoutingIpIPTftp.addActionListener( this );
        this.menuItemRoutingUdpListener.addActionListener( this );
        this.menuItemRoutingUdpStatistics.addActionListener( this );
        this.menuItemRoutingTcpConnection.addActionListener( this );
        this.menuItemRoutingTcpStatistics.addActionListener( this );
        this.menuItemRoutingCIDRRouteNumber.addActionListener( this );
        this.menuItemRoutingCIDRRouteTable.addActionListener( this );
        this.menuItemRoutingICMPStatistics.addActionListener( this );
        this.menuItemRoutingICMPGeneratError.addActionListener( this );
        this.menuItemRoutingDnsResolverConfig.addActionListener( this );
        this.menuItemRoutingDnsBasicCounters.addActionListener( this );
        this.menuItemRoutingDnsCountersbyOpCode.addActionListener( this );
        this.menuItemRoutingDnsCountersbyResCode.addActionListener( this );
        this.menuItemRoutingDnsLameDelegate.addActionListener( this );
        this.menuItemRoutingDnsCacheInfo.addActionListener( this );
        this.menuItemRoutingDnsNegCacheInfo.addActionListener( this );
        this.menuItemRoutingDnsAdditionalCounters.addActionListener( this );

        // Each Routing descriptor names TabDialog and "run" with one or two MIB names; none uses
        // snmpPort.
        this.functionManager.put( this.menuItemRoutingIpArpTable,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "ipNetToMediaEntry" } } );
        this.functionManager.put(
                this.menuItemRoutingIpAddressTableStandard,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "ipAddrEntry" } } );
        this.functionManager.put(
                this.menuItemRoutingIpAddressTableAdditional,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "rsIpAddrEntry" } } );
        this.functionManager.put( this.menuItemRoutingIpStaticRoute,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "rlIpStaticRouteEntry" } } );
        // ip.0, udp.0, tcp.0 and icmp.0 put the scalar suffix on whole MIB-II groups, in the same
        // way as system.0 in the Agent menu.
        this.functionManager.put( this.menuItemRoutingIpIPStatistics,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "ip.0" } } );
        this.functionManager.put( this.menuItemRoutingIpIPArpTableConfig,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "arpSpec" } } );
        this.functionManager.put( this.menuItemRoutingIpIPIFNameAdd,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] { "rlTranslationNameToIpEntry" } } );
        this.functionManager.put( this.menuItemRoutingIpIPTftp,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "tftp" } } );
        this.functionManager.put( this.menuItemRoutingUdpListener,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "udpEntry" } } );
        this.functionManager.put( this.menuItemRoutingUdpStatistics,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "udp.0" } } );
        this.functionManager.put( this.menuItemRoutingTcpConnection,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "tcpConnTable" } } );
        this.functionManager.put( this.menuItemRoutingTcpStatistics,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "tcp.0" } } );
        this.functionManager.put(
                this.menuItemRoutingCIDRRouteNumber,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "ipCidrRouteNumber.0" } } );
        // Two names in one descriptor: the standard CIDR route entry plus rlIpCidrRouteProto, both
        // passed to one TabDialog.
        this.functionManager.put( this.menuItemRoutingCIDRRouteTable,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] {
                                "ipCidrRouteEntry",
                                "rlIpCidrRouteProto" } } );
        this.functionManager.put( this.menuItemRoutingICMPStatistics,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "icmp.0" } } );
        this.functionManager.put( this.menuItemRoutingICMPGeneratError,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "icmpSpec.0" } } );
        // The resolver configuration view pairs the standard dnsResConfig.0 with rlDnsCl.0.
        this.functionManager.put(
                this.menuItemRoutingDnsResolverConfig,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] { "dnsResConfig.0", "rlDnsCl.0" } } );
        // Six basic resolver counters listed as scalars in one array.
        this.functionManager.put( this.menuItemRoutingDnsBasicCounters,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] { "dnsResCounterNonAuthDataResps.0",
                                "dnsResCounterNonAuthNoDataResps.0",
                                "dnsResCounterMartians.0",
                                "dnsResCounterRecdResponses.0",
                                "dnsResCounterUnparseResps.0",
                                "dnsResCounterFallbacks.0" } } );
        this.functionManager.put( this.menuItemRoutingDnsCountersbyOpCode,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] { "dnsResCounterByOpcodeEntry" } } );
        this.functionManager
                .put( this.menuItemRoutingDnsCountersbyResCode,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                                "run",
                                new String[] { "dnsResCounterByRcodeEntry" } } );
        this.functionManager.put( this.menuItemRoutingDnsLameDelegate,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] {
                                "dnsResLameDelegationOverflows.0" } } );
        this.functionManager.put( this.menuItemRoutingDnsCacheInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "dnsResCache" } } );
        this.functionManager.put( this.menuItemRoutingDnsNegCacheInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run", new String[] { "dnsResNCache" } } );
        this.functionManager.put(
                this.menuItemRoutingDnsAdditionalCounters,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                        "run",
                        new String[] { "dnsResOptCounter" } } );
    }


    /**
     * Builds the Bridge menu. Its forwarding-database part depends on fdbIsSupported, so it must
     * run after the constructor has set that flag. The rest uses the common four passes, with MSTP
     * VLAN Info and Statistics going through snmpPort.
     */
    protected void initBridgeMenu()
    {
        // Port slot (-1) for the two per-port Bridge items below.
        Integer port = new Integer( -1 );

        setMenuLabel( this.menuBridge, "Bridge" );
        // Supported case: a Forwarding Database submenu with Standard View (this helper, TabDialog
        // on FDBTABLE) and Enhanced View (fdbActionHandlerStack).
        if( fdbIsSupported ){
            setMenuLabel( this.menuItemBridgeForwardingDatabase,
                    "Forwarding Database" );
            setMenuLabel( this.menuItemBridgeForwardingDatabaseStandardView,
                    "Standard View" );
            setMenuLabel( this.menuItemBridgeForwardingDatabaseEnhancedView,
                    "Enhanced View" );
            this.menuBridge.add( this.menuItemBridgeForwardingDatabase );
            this.menuItemBridgeForwardingDatabase
                    .add( this.menuItemBridgeForwardingDatabaseStandardView );
            this.menuItemBridgeForwardingDatabase
                    .add( this.menuItemBridgeForwardingDatabaseEnhancedView );
            this.menuItemBridgeForwardingDatabaseStandardView
                    .addActionListener( this );
            // Enhanced View does not go through this helper: its listener is the shared static
            // handler and no descriptor is stored for it, so its behavior lives entirely in
            // FdbActionHandlerStack.
            this.menuItemBridgeForwardingDatabaseEnhancedView
                    .addActionListener( fdbActionHandlerStack );
            // Standard View opens a TabDialog over FDBTABLE, the same view the plain item opens in
            // the other case.
            this.functionManager.put(
                    this.menuItemBridgeForwardingDatabaseStandardView,
                    new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { FDBTABLE } } );
        }else{
            // Unsupported case: a new local item shadows the field of the same name, which stays
            // unused. This single item opens the same TabDialog view of FDBTABLE.
            JMenuItem menuItemBridgeForwardingDatabase = new JMenuItem();

            setMenuLabel( menuItemBridgeForwardingDatabase,
                    "Forwarding Database" );
            this.menuBridge.add( menuItemBridgeForwardingDatabase );
            menuItemBridgeForwardingDatabase.addActionListener( this );
            this.functionManager.put( menuItemBridgeForwardingDatabase,
                    new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { FDBTABLE } } );
        }

        // From here on the layout is the same in both cases, and the forwarding-database entry
        // stays first in Bridge.
        setMenuLabel( this.menuItemBridgeDiscardAgingTime,
                "Aging Time Info" );
        setMenuLabel( this.menuItemBridgeSpanningTree,
                "Spanning Tree Info" );
        setMenuLabel( this.menuItemBridgeSpanningTreeStp, "STP" );
        setMenuLabel( this.menuItemBridgeStpStandard, "Standard" );
        setMenuLabel( this.menuItemBridgeStpAdditional,
                "Additional Info" );
        setMenuLabel( this.menuItemBridgeMstp, "MSTP" );
        setMenuLabel( this.menuItemBridgeMstpBasicInfo, "Basic Info" );
        setMenuLabel( this.menuItemBridgeMstpInstanceInfo, "Instance Info" );
        setMenuLabel( this.menuItemBridgeMstpVLANInfo, "VLAN Info" );
        setMenuLabel( this.menuItemBridgeStatistics, "Statistics" );
        setMenuLabel( this.menuItemBridge8021p, "802.1p" );
        setMenuLabel( this.menuItemBridgeBasicBridge, "Basic Bridge Info" );
        setMenuLabel( this.menuItemBridgeBridgePort, "Bridge Port Info" );
        setMenuLabel( this.menuItemBridge8021pDeviceCap,
                "Device Capabilities" );
        setMenuLabel( this.menuItemBridge8021pPortGroup,
                "Port Priority Group" );
        setMenuLabel( this.menuItemBridge8021pTrafficClass, "Traffic Class" );
        setMenuLabel( this.menuItemBridge8021pMacTable, "MAC Table Info" );

        // Aging Time Info, Spanning Tree Info and Statistics come next, then Basic Bridge and
        // Bridge Port Info between two separators, then the 802.1p submenu.
        this.menuBridge.add( this.menuItemBridgeDiscardAgingTime );
        this.menuBridge.add( this.menuItemBridgeSpanningTree );
        this.menuItemBridgeSpanningTree.add( this.menuItemBridgeSpanningTreeStp );
        this.menuItemBridgeSpanningTreeStp.add( this.menuItemBridgeStpStandard );
        this.menuItemBridgeSpanningTreeStp.add( this.menuItemBridgeStpAdditional );
        this.menuItemBridgeSpanningTree.add( this.menuItemBridgeMstp );
        this.menuItemBridgeMstp.add( this.menuItemBridgeMstpBasicInfo );
        this.menuItemBridgeMstp.add( this.menuItemBridgeMstpInstanceInfo );
        this.menuItemBridgeMstp.add( this.menuItemBridgeMstpVLANInfo );
        this.menuBridge.add( this.menuItemBridgeStatistics );
        this.menuBridge.addSeparator();
        this.menuBridge.add( this.menuItemBridgeBasicBridge );
        this.menuBridge.add( this.menuItemBridgeBridgePort );
        this.menuBridge.addSeparator();
        this.menuBridge.add( this.menuItemBridge8021p );
        this.menuItemBridge8021p.add( this.menuItemBridge8021pDeviceCap );
        this.menuItemBridge8021p.add( this.menuItemBridge8021pPortGroup );
        this.menuItemBridge8021p.add( this.menuItemBridge8021pTrafficClass );
        this.menuItemBridge8021p.addSeparator();
        this.menuItemBridge8021p.add( this.menuItemBridge8021pMacTable );

        // Listeners for the remaining Bridge leaves; the forwarding-database items got theirs in
        // the branch above.
        this.menuItemBridgeDiscardAgingTime.addActionListener( this );
        this.menuItemBridgeStpStandard.addActionListener( this );
        this.menuItemBridgeStpAdditional.addActionListener( this );
        this.menuItemBridgeMstpBasicInfo.addActionListener( this );
        this.menuItemBridgeMstpInstanceInfo.addActionListener( this );
        this.menuItemBridgeMstpVLANInfo.addActionListener( this );
        this.menuItemBridgeStatistics.addActionListener( this );
        this.menuItemBridgeBasicBridge.addActionListener( this );
        this.menuItemBridgeBridgePort.addActionListener( this );
        this.menuItemBridge8021pDeviceCap.addActionListener( this );
        this.menuItemBridge8021pPortGroup.addActionListener( this );
        this.menuItemBridge8021pTrafficClass.addActionListener( this );
        this.menuItemBridge8021pMacTable.addActionListener( this );

        // Pairs the standard dot1dTpAgingTime.0 with rldot1dTpAgingTime.0 in one view.
        this.functionManager.put(
                this.menuItemBridgeDiscardAgingTime,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "dot1dTpAgingTime.0",
                                "rldot1dTpAgingTime.0" } } );
        this.functionManager.put( this.menuItemBridgeStpStandard,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "dot1dStp.0", "dot1dStpVersion.0",
                                "dot1dStpPathCostDefault.0" } } );
        // Thirteen STP scalars in one additional-info view.
        this.functionManager.put(
                this.menuItemBridgeStpAdditional,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rldot1dStpMibVersion.0",
                                "rldot1dStpEnable.0",
                                "rldot1dStpMonitorTime.0",
                                "rldot1dStpBpduCount.0",
                                "rldot1dStpLastChanged.0",
                                "rldot1dStpPortsEnable.0",
                                "rldot1dStpTaggedFlooding.0",
                                "rldot1dStpPortBelongToVlanDefault.0",
                                "rldot1dStpEnableByDefault.0",
                                "rldot1dStpSupportedType.0",
                                "rldot1dStpEdgeportSupportInStp.0",
                                "rldot1dStpFilterBpdu.0",
                                "rldot1dStpFloodBpduMethod.0" } } );
        this.functionManager.put(
                this.menuItemBridgeMstpBasicInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rldot1sMstpMaxHopes.0",
                                "rldot1sMstpConfigurationName.0",
                                "rldot1sMstpRevisionLevel.0",
                                "rldot1sMstpDesignatedMaxHopes.0",
                                "rldot1sMstpRegionalRoot.0",
                                "rldot1sMstpRegionalRootCost.0",
                                "rldot1sMstpPendingConfigurationName.0",
                                "rldot1sMstpPendingRevisionLevel.0",
                                "rldot1sMstpPendingAction.0",
                                "rldot1sMstpRemainingHops.0" } } );
        this.functionManager.put(
                this.menuItemBridgeMstpInstanceInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rldot1sMstpInstanceEntry" } } );
        // MSTP VLAN Info and Statistics use the per-port shape with -1; the other Bridge views are
        // TabDialog.
        this.functionManager.put( this.menuItemBridgeMstpVLANInfo,
                new Object[] { this.snmpPort, "run", port,
                        "rldot1sMstpVlanEntry" } );
        this.functionManager.put( this.menuItemBridgeStatistics,
                new Object[] { this.snmpPort, "run", port,
                        "dot1dTpPortEntry" } );
        this.functionManager.put( this.menuItemBridgeBasicBridge,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "dot1dBase.0" } } );
        // Bridge Port Info passes dot1dBasePortEntry plus five port column names in a single
        // array.
        this.functionManager.put( this.menuItemBridgeBridgePort,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "dot1dBasePortEntry",
                                "dot1dPortDefaultUserPriority",
                                "dot1dPortNumTrafficClasses",
                                "dot1dPortGarpJoinTime",
                                "dot1dPortGarpLeaveTime",
                                "dot1dPortGarpLeaveAllTime" } } );

        this.functionManager.put(
                this.menuItemBridge8021pDeviceCap,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "dot1dDeviceCapabilities.0",
                                "rldot1dDeviceCapabilities.0" } } );
        this.functionManager.put( this.menuItemBridge8021pPortGroup,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rldot1dPriorityPortGroupEntry" } } );
        this.functionManager.put( this.menuItemBridge8021pTrafficClass,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "dot1dTrafficClassEntry" } } );
        this.functionManager.put( this.menuItemBridge8021pMacTable,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlBrgMacSwitch" } } );
    }

    protected void initIGMPMenu()
    {
        // Builds the IGMP menu: three flat items, each a TabDialog over one IGMP snooping or MAC
        // multicast object.
        setMenuLabel( this.menuIGMP, "IGMP" );
        setMenuLabel( this.menuItemIgmpMulticast, "MAC Multicast Info" );
        setMenuLabel( this.menuItemIgmpIgmpInfo, "IGMP Config" );
        setMenuLabel( this.menuItemIgmpVlanInfo, "VLAN Info" );

        this.menuIGMP.add( this.menuItemIgmpMulticast );
        this.menuIGMP.add( this.menuItemIgmpIgmpInfo );
        this.menuIGMP.add( this.menuItemIgmpVlanInfo );

        this.menuItemIgmpMulticast.addActionListener( this );
        this.menuItemIgmpIgmpInfo.addActionListener( this );
        this.menuItemIgmpVlanInfo.addActionListener( this );

        this.functionManager.put( this.menuItemIgmpMulticast,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlMacMulticast.0" } } );
        this.functionManager.put( this.menuItemIgmpIgmpInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlIgmpSnoop.0" } } );
        this.functionManager.put(
                this.menuItemIgmpVlanInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlIgmpSnoopVlanEntry" } } );
    }

    protected void initSecurityMenu()
    {
        // Builds Security: the AAA, port-based authentication, RADIUS, TACACS+, SSH and SSL
        // submenus. Only the port-based items are per-port; all the rest are TabDialog views.
        setMenuLabel( this.menuSecurity, "Security" );
        setMenuLabel( this.menuItemSecurityAAA,
                "Authentication/Authorization/Accounting" );
        setMenuLabel( this.menuItemSecurityAAABasicInfo, "Basic Info" );
        setMenuLabel( this.menuItemSecurityAAAMethodList, "Method Lists" );
        setMenuLabel( this.menuItemSecurityAAALine, "Lines" );
        setMenuLabel( this.menuItemSecurityAAALocalUser, "Local Users" );
        setMenuLabel( this.menuItemSecurityAAAAuthUser, "Authenticated Users" );
        setMenuLabel( this.menuItemSecurityAAAEAPMethodLists,
                "EAP Method Lists" );

        setMenuLabel( this.menuItemSecPortBased,
                "Port-based Authentication" );
        setMenuLabel( this.menuItemSecPortBasedPAEInfo, "PAE Port Info" );
        setMenuLabel( this.menuItemSecPortBasedAuthenticatorPAEInfo,
                "Authenticator PAE Info" );
        setMenuLabel( this.menuItemSecPortBasedAuthenticatorPAEStat,
                "Authenticator PAE Statistics" );
        setMenuLabel( this.menuItemSecPortBasedPAEDiag,
                "Authenticator PAE Diagnostics" );
        setMenuLabel( this.menuItemSecurityPortBasedPAESessionStats,
                "Authenticator PAE Session Statistics" );

        setMenuLabel( this.menuItemSecurityRadius, "RADIUS" );
        setMenuLabel( this.menuItemSecurityRadiusBasicInfo, "Basic Info" );
        setMenuLabel( this.menuItemSecurityRadiusServerInfo,
                "RADIUS Server Info" );
        setMenuLabel( this.menuItemSecurityRadiusAuthenticClient,
                "Authentication Client Info" );
        setMenuLabel( this.menuItemSecurityRadiusAuthenticServer,
                "Authentication Server Info" );
        setMenuLabel( this.menuItemSecurityRadiusAccountClient,
                "Accounting Client Info" );
        setMenuLabel( this.menuItemSecurityRadiusAccountServer,
                "Accounting Server Info" );
        setMenuLabel( this.menuItemSecurityTacacs, "TACACS+" );
        setMenuLabel( this.menuItemSecurityTacacsBasicInfo, "Basic Info" );
        setMenuLabel( this.menuItemSecurityTacacsServerInfo,
                "TACACS+ Server Info" );
        setMenuLabel( this.menuItemSecuritySecureShell, "Secure Shell" );
        setMenuLabel( this.menuItemSecuritySecShllSSHServer, "SSH Server" );
        setMenuLabel( this.menuItemSecuritySecShllSSHClient, "SSH Client" );
        setMenuLabel( this.menuItemSecuritySocketLayer,
                "Secure Socket Layer" );
        setMenuLabel( this.menuItemSecuritySocketLyrBasicInfo, "Basic Info" );
        setMenuLabel( this.menuItemSecurityScktLyrCertGeneration,
                "Certificate Generation" );
        setMenuLabel( this.menuItemSecurityScktLyrExportCert,
                "Export Certificate" );
        setMenuLabel( this.menuItemSecurityScktLyrImportCert,
                "Import Certificate" );

        this.menuSecurity.add( this.menuItemSecurityAAA );
        this.menuItemSecurityAAA
                .add( this.menuItemSecurityAAABasicInfo );
        this.menuItemSecurityAAA
                .add( this.menuItemSecurityAAAMethodList );
        this.menuItemSecurityAAA.add( this.menuItemSecurityAAALine );
        this.menuItemSecurityAAA
                .add( this.menuItemSecurityAAALocalUser );
        this.menuItemSecurityAAA.add( this.menuItemSecurityAAAAuthUser );
        this.menuItemSecurityAAA
                .add( this.menuItemSecurityAAAEAPMethodLists );

        // menuItemSecPortBased is added to menuSecurity five times, once before each of its items.
        // Since a Swing component has one parent, each re-add moves it to the end; nothing else is
        // added in between, so it shows once, right after AAA, holding all five items.
        this.menuSecurity.add( this.menuItemSecPortBased );
        this.menuItemSecPortBased
                .add( this.menuItemSecPortBasedPAEInfo );

        this.menuSecurity.add( this.menuItemSecPortBased );
        this.menuItemSecPortBased
                .add( this.menuItemSecPortBasedAuthenticatorPAEInfo );

        this.menuSecurity.add( this.menuItemSecPortBased );
        this.menuItemSecPortBased
                .add( this.menuItemSecPortBasedAuthenticatorPAEStat );

        this.menuSecurity.add( this.menuItemSecPortBased );
        this.menuItemSecPortBased
                .add( this.menuItemSecPortBasedPAEDiag );

        this.menuSecurity.add( this.menuItemSecPortBased );
        this.menuItemSecPortBased
                .add( this.menuItemSecurityPortBasedPAESessionStats );

        this.menuSecurity.add( this.menuItemSecurityRadius );
        this.menuItemSecurityRadius
                .add( this.menuItemSecurityRadiusBasicInfo );
        this.menuItemSecurityRadius
                .add( this.menuItemSecurityRadiusServerInfo );
        this.menuItemSecurityRadius
                .add( this.menuItemSecurityRadiusAuthenticClient );
        this.menuItemSecurityRadius
                .add( this.menuItemSecurityRadiusAuthenticServer );
        this.menuItemSecurityRadius
                .add( this.menuItemSecurityRadiusAccountClient );
        this.menuItemSecurityRadius
                .add( this.menuItemSecurityRadiusAccountServer );

        this.menuSecurity.add( this.menuItemSecurityTacacs );
        this.menuItemSecurityTacacs
                .add( this.menuItemSecurityTacacsBasicInfo );
        this.menuItemSecurityTacacs
                .add( this.menuItemSecurityTacacsServerInfo );

        this.menuSecurity.add( this.menuItemSecuritySecureShell );
        this.menuItemSecuritySecureShell
                .add( this.menuItemSecuritySecShllSSHServer );
        this.menuItemSecuritySecureShell
                .add( this.menuItemSecuritySecShllSSHClient );

        this.menuSecurity.add( this.menuItemSecuritySocketLayer );
        this.menuItemSecuritySocketLayer
                .add( this.menuItemSecuritySocketLyrBasicInfo );
        this.menuItemSecuritySocketLayer
                .add( this.menuItemSecurityScktLyrCertGeneration );
        this.menuItemSecuritySocketLayer
                .add( this.menuItemSecurityScktLyrExportCert );
        this.menuItemSecuritySocketLayer
                .add( this.menuItemSecurityScktLyrImportCert );

        // Each Security leaf gets this helper as its listener; the six submenu containers do not.
        this.menuItemSecurityAAABasicInfo.addActionListener( this );
        this.menuItemSecurityAAAMethodList.addActionListener( this );
        this.menuItemSecurityAAALine.addActionListener( this );
        this.menuItemSecurityAAALocalUser.addActionListener( this );
        this.menuItemSecurityAAAAuthUser.addActionListener( this );
        this.menuItemSecurityAAAEAPMethodLists.addActionListener( this );
        this.menuItemSecPortBasedPAEInfo.addActionListener( this );
        this.menuItemSecPortBasedAuthenticatorPAEInfo
                .addActionListener( this );
        this.menuItemSecPortBasedAuthenticatorPAEStat
                .addActionListener( this );
        this.menuItemSecPortBasedPAEDiag.addActionListener( this );
        this.menuItemSecurityPortBasedPAESessionStats
                .addActionListener( this );
        this.menuItemSecurityRadiusBasicInfo.addActionListener( this );
        this.menuItemSecurityRadiusServerInfo.addActionListener( this );
        this.menuItemSecurityRadiusAuthenticClient
                .addActionListener( this );
        this.menuItemSecurityRadiusAuthenticServer
                .addActionListener( this );
        this.menuItemSecurityRadiusAccountClient
                .addActionListener( this );
        this.menuItemSecurityRadiusAccountServer
                .addActionListener( this );
        this.menuItemSecurityTacacsBasicInfo.addActionListener( this );
        this.menuItemSecurityTacacsServerInfo.addActionListener( this );
        this.menuItemSecuritySecShllSSHServer.addActionListener( this );
        this.menuItemSecuritySecShllSSHClient.addActionListener( this );
        this.menuItemSecuritySocketLyrBasicInfo.addActionListener( this );
        this.menuItemSecurityScktLyrCertGeneration
                .addActionListener( this );
        this.menuItemSecurityScktLyrExportCert.addActionListener( this );
        this.menuItemSecurityScktLyrImportCert.addActionListener( this );

        // Port slot (-1) for the five per-port items in the Port-based Authentication submenu.
        Integer port = new Integer( -1 );

        // Fifteen scalars: the 802.1X system control, retries, the enabled and supported flags for
        // each AAA method, the current EAP method list and auditing.
        this.functionManager.put(
                this.menuItemSecurityAAABasicInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "dot1xPaeSystemAuthControl.0",
                                "rlAAARetries.0", "rlAAARadiusEnabled.0",
                                "rlAAATacacsEnabled.0",
                                "rlAAALocalUserEnabled.0",
                                "rlAAASystemPasswordEnabled.0",
                                "rlAAALinePasswordEnabled.0",
                                "rlAAAAlwaysSuccessEnabled.0",
                                "rlAAARadiusSupported.0",
                                "rlAAATacacsSupported.0",
                                "rlAAALocalUserSupported.0",
                                "rlAAASystemPasswordSupported.0",
                                "rlAAALineAlwaysSuccessSupported.0",
                                "rlAAAEapCurrentMethodList.0",
                                "rlAAAAuditingEnable.0" } } );
        this.functionManager.put(
                this.menuItemSecurityAAAMethodList,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlAAAMethodListTable" } } );
        this.functionManager.put( this.menuItemSecurityAAALine,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlAAALineEntry" } } );
        this.functionManager.put( this.menuItemSecurityAAALocalUser,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlAAALocalUserEntry" } } );
        this.functionManager.put( this.menuItemSecurityAAAAuthUser,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlAAAUserEntry" } } );
        this.functionManager.put(
                this.menuItemSecurityAAAEAPMethodLists,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlAAAEapMethodListEntry" } } );

        // The five port-based items all use the per-port shape with -1, each naming a different
        // per-port dot1x entry.
        this.functionManager.put( this.menuItemSecPortBasedPAEInfo,
                new Object[] { this.snmpPort, "run", port,
                        "dot1xPaePortEntry" } );
        this.functionManager.put(
                this.menuItemSecPortBasedAuthenticatorPAEInfo,
                new Object[] { this.snmpPort, "run", port,
                        "dot1xAuthConfigEntry" } );
        this.functionManager
                .put( this.menuItemSecPortBasedAuthenticatorPAEStat,
                        new Object[] { this.snmpPort, "run", port,
                                "dot1xAuthStatsEntry" } );
        this.functionManager.put( this.menuItemSecPortBasedPAEDiag,
                new Object[] { this.snmpPort, "run", port,
                        "dot1xAuthDiagEntry" } );
        this.functionManager.put(
                this.menuItemSecurityPortBasedPAESessionStats,
                new Object[] { this.snmpPort, "run", port,
                        "dot1xAuthSessionStatsEntry" } );

        this.functionManager.put(
                this.menuItemSecurityRadiusBasicInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlRadius.0" } } );
        this.functionManager.put(
                this.menuItemSecurityRadiusServerInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlRadiusServerEntry" } } );
        // Client views list two scalars each, the invalid server address count and the client
        // identifier.
        this.functionManager
                .put( this.menuItemSecurityRadiusAuthenticClient,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                                "run",
                                new String[] { "radiusAuthClientInvalidServerAddresses.0",
                                        "radiusAuthClientIdentifier.0" } } );
        this.functionManager.put(
                this.menuItemSecurityRadiusAuthenticServer,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "radiusAuthServerTable" } } );
        this.functionManager.put(
                this.menuItemSecurityRadiusAccountClient,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "radiusAccClientInvalidServerAddresses.0",
                                "radiusAccClientIdentifier.0" } } );
        this.functionManager.put(
                this.menuItemSecurityRadiusAccountServer,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "radiusAccServerTable" } } );
        // Four TACACS+ global default scalars in one view.
        this.functionManager
                .put( this.menuItemSecurityTacacsBasicInfo,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                                "run",
                                new String[] { "rlTacacsMibVersion.0",
                                        "rlTacacsGlobalDefaultTimeout.0",
                                        "rlTacacsGlobalDefaultKey.0",
                                        "rlTacacsGlobalDefaultSourceIpInterface.0" } } );
        this.functionManager
                .put( this.menuItemSecurityTacacsServerInfo,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                                "run",
                                new String[] { "rlTacacsServerEntry" } } );
        // Four SSH server scalars (port, enable, public-key authentication, host key regeneration)
        // in one view.
        this.functionManager.put(
                this.menuItemSecuritySecShllSSHServer,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlSshServerPort.0",
                                "rlSshServerEnable.0",
                                "rlSshServerEnablePublicKeyAuthentication.0",
                                "rlSshServerRegenerateHostKey.0" } } );
        this.functionManager.put(
                this.menuItemSecuritySecShllSSHClient,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlSshClient" } } );
        this.functionManager
                .put( this.menuItemSecuritySocketLyrBasicInfo,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                                "run",
                                new String[] { "rlSslCertificateSave.0",
                                        "rlSslCertificateSaveFormat.0",
                                        "rlSslImportedPKCS12CertificatePassphrase.0" } } );
        this.functionManager.put(
                this.menuItemSecurityScktLyrCertGeneration,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlSslCertificateGenerationTable" } } );
        this.functionManager
                .put( this.menuItemSecurityScktLyrExportCert,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                                "run",
                                new String[] { "rlSslCertificateExportTable" } } );
        // Unlike the other views, this name carries a fixed instance suffix after the entry name,
        // so it names one instance rather than the whole entry.
        this.functionManager
                .put( this.menuItemSecurityScktLyrImportCert,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
                                "run",
                                new String[] { "rlSslCertificateImportEntry.1.1.0" } } );
    }

    protected void initRMONMenu()
    {
        // Builds the RMON menu: five flat items, each a TabDialog over one table, with no
        // separators or submenus.
        setMenuLabel( this.menuRMON, "RMON" );
        setMenuLabel( this.menuItemRMONStatistics, "Statistics" );
        setMenuLabel( this.menuItemRMONHistCtrl, "History Control Table" );
        setMenuLabel( this.menuItemRMONAlarm, "Alarm Table" );
        setMenuLabel( this.menuItemRMONEventCtrl, "Event Table" );
        setMenuLabel( this.menuItemRMONEventLog, "Event Log" );

        this.menuRMON.add( this.menuItemRMONStatistics );
        this.menuRMON.add( this.menuItemRMONHistCtrl );
        this.menuRMON.add( this.menuItemRMONAlarm );
        this.menuRMON.add( this.menuItemRMONEventCtrl );
        this.menuRMON.add( this.menuItemRMONEventLog );

        this.menuItemRMONStatistics.addActionListener( this );
        this.menuItemRMONHistCtrl.addActionListener( this );
        this.menuItemRMONAlarm.addActionListener( this );
        this.menuItemRMONEventCtrl.addActionListener( this );
        this.menuItemRMONEventLog.addActionListener( this );

        this.functionManager.put( this.menuItemRMONStatistics,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "etherStatsTable" } } );
        this.functionManager.put( this.menuItemRMONHistCtrl,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "historyControlTable" } } );
        this.functionManager.put( this.menuItemRMONAlarm,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "alarmTable" } } );
        this.functionManager.put( this.menuItemRMONEventCtrl,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "eventTable" } } );
        this.functionManager.put( this.menuItemRMONEventLog,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "logTable" } } );
    }

    protected void initPortMenu()
    {
        // Builds the Port menu, which mixes three descriptor kinds: per-port snmpPort views, two
        // snmpSet actions, and TabDialog views of device-wide tables. appendContextMenu(parts,
        // selectPort) repeats the per-port part of this menu for a single clicked port.
        setMenuLabel( this.menuPort, "Port" );
        setMenuLabel( this.menuItemPortUtilization, "Utilization" );
        setMenuLabel( this.menuItemPortInterface, "Interface Info" );
        setMenuLabel( this.menuItemPortInterfaceStandard, "Standard" );
        setMenuLabel( this.menuItemPortInterfaceAdditionalInfo,
                "Additional Info" );
        setMenuLabel( this.menuItemPortError, "Error Statistics" );
        setMenuLabel( this.menuItemPortErrorStatsStandard, "Standard" );
        setMenuLabel( this.menuItemPortErrorStatsPrivate, "Additional Info" );
        setMenuLabel( this.menuItemPortDetailPortConfig, "Detail Info" );
        setMenuLabel( this.menuItemPortSpanningTree, "Spanning Tree Info" );
        setMenuLabel( this.menuItemPortSpanningTreeSTP, "STP" );
        setMenuLabel( this.menuItemPortSpanningTreeSTPStandard, "Standard" );
        setMenuLabel( this.menuItemPortSpanningTreeSTPAdditional,
                "Additional Info" );
        setMenuLabel( this.menuItemPortSpanningTreeMSTP, "MSTP" );
        setMenuLabel( this.menuItemPortSpanningTreeMSTPMsti, "MSTI" );
        setMenuLabel( this.menuItemPortSpanningTreeMSTPCist, "CIST" );
        setMenuLabel( this.menuItemPortEnable, "Enable" );
        setMenuLabel( this.menuItemPortDisable, "Disable" );
        setMenuLabel( this.menuItemPortLock, "Port Lock" );
        setMenuLabel( this.menuItemPortLockBasic, "Basic Info" );
        setMenuLabel( this.menuItemPortLockInterfaces, "Interfaces Range" );
        setMenuLabel( this.menuItemPortMacControl, "MAC Control" );
        setMenuLabel( this.menuItemPortMacControlSublayer,
                "MAC Control Sublayer" );
        setMenuLabel( this.menuItemPortMacControlPause, "MAC Control PAUSE" );
        setMenuLabel( this.menuItemPortTrunking, "Port Trunking" );
        setMenuLabel( this.menuItemPortTrunkingBasicInfo, "Basic Info" );
        setMenuLabel( this.menuItemPortTrunkingBalanceCriteria,
                "Balancing Criteria" );
        setMenuLabel( this.menuItemPortTrunkingAggreInfo, "Aggregator Info" );
        setMenuLabel( this.menuItemPortTrunkingAggrePortList,
                "Aggregator Port List" );
        setMenuLabel( this.menuItemPortTrunkingAggrePortInfo,
                "Aggregation Port Info" );
        setMenuLabel( this.menuItemPortStormControl, "Storm Control" );
        setMenuLabel( this.menuItemPortStormControlBasicInfo, "Basic Info" );
        setMenuLabel( this.menuItemPortStormControlProtection,
                "Storm Control Protection" );
        setMenuLabel( this.menuItemPortStormControlGroup,
                "Storm Control Group" );

        // Separator that leaves Utilization alone at the top of Port.
        this.menuPort.add( this.menuItemPortUtilization );
        this.menuPort.addSeparator();
        this.menuPort.add( this.menuItemPortInterface );
        this.menuItemPortInterface.add( this.menuItemPortInterfaceStandard );
        this.menuItemPortInterface
                .add( this.menuItemPortInterfaceAdditionalInfo );
        this.menuPort.add( this.menuItemPortError );
        this.menuItemPortError.add( this.menuItemPortErrorStatsStandard );
        this.menuItemPortError.add( this.menuItemPortErrorStatsPrivate );
        this.menuPort.add( this.menuItemPortDetailPortConfig );
        this.menuPort.add( this.menuItemPortSpanningTree );
        this.menuItemPortSpanningTree.add( this.menuItemPortSpanningTreeSTP );
        this.menuItemPortSpanningTreeSTP
                .add( this.menuItemPortSpanningTreeSTPStandard );
        this.menuItemPortSpanningTreeSTP
                .add( this.menuItemPortSpanningTreeSTPAdditional );
        this.menuItemPortSpanningTree.add( this.menuItemPortSpanningTreeMSTP );
        this.menuItemPortSpanningTreeMSTP
                .add( this.menuItemPortSpanningTreeMSTPMsti );
        this.menuItemPortSpanningTreeMSTP
                .add( this.menuItemPortSpanningTreeMSTPCist );

        // Enable and Disable sit between separators, apart from the views above and the feature
        // submenus below.
        this.menuPort.addSeparator();
        this.menuPort.add( this.menuItemPortEnable );
        this.menuPort.add( this.menuItemPortDisable );
        this.menuPort.addSeparator();
        this.menuPort.add( this.menuItemPortLock );
        this.menuItemPortLock.add( this.menuItemPortLockBasic );
        this.menuItemPortLock.add( this.menuItemPortLockInterfaces );
        this.menuPort.add( this.menuItemPortMacControl );
        this.menuItemPortMacControl
                .add( this.menuItemPortMacControlSublayer );
        this.menuItemPortMacControl
                .add( this.menuItemPortMacControlPause );
        this.menuPort.add( this.menuItemPortTrunking );
        this.menuItemPortTrunking
                .add( this.menuItemPortTrunkingBasicInfo );
        this.menuItemPortTrunking
                .add( this.menuItemPortTrunkingBalanceCriteria );
        this.menuItemPortTrunking
                .add( this.menuItemPortTrunkingAggreInfo );
        this.menuItemPortTrunking
                .add( this.menuItemPortTrunkingAggrePortList );
        this.menuItemPortTrunking
                .add( this.menuItemPortTrunkingAggrePortInfo );
        this.menuPort.add( this.menuItemPortStormControl );
        this.menuItemPortStormControl
                .add( this.menuItemPortStormControlBasicInfo );
        this.menuItemPortStormControl
                .add( this.menuItemPortStormControlProtection );
        this.menuItemPortStormControl
                .add( this.menuItemPortStormControlGroup );

        // Listeners on the 24 Port leaves; the eight submenu containers get none.
        this.menuItemPortUtilization.addActionListener( this );
        this.menuItemPortInterfaceStandard.addActionListener( this );
        this.menuItemPortInterfaceAdditionalInfo.addActionListener( this );
        this.menuItemPortErrorStatsStandard.addActionListener( this );
        this.menuItemPortErrorStatsPrivate.addActionListener( this );
        this.menuItemPortDetailPortConfig.addActionListener( this );
        this.menuItemPortSpanningTreeSTPStandard.addActionListener( this );
        this.menuItemPortSpanningTreeSTPAdditional.addActionListener( this );
        this.menuItemPortSpanningTreeMSTPMsti.addActionListener( this );
        this.menuItemPortSpanningTreeMSTPCist.addActionListener( this );
        this.menuItemPortEnable.addActionListener( this );
        this.menuItemPortDisable.addActionListener( this );
        this.menuItemPortLockBasic.addActionListener( this );
        this.menuItemPortLockInterfaces.addActionListener( this );
        this.menuItemPortMacControlSublayer.addActionListener( this );
        this.menuItemPortMacControlPause.addActionListener( this );
        this.menuItemPortTrunkingBasicInfo.addActionListener( this );
        this.menuItemPortTrunkingBalanceCriteria.addActionListener( this );
        this.menuItemPortTrunkingAggreInfo.addActionListener( this );
        this.menuItemPortTrunkingAggrePortList.addActionListener( this );
        this.menuItemPortTrunkingAggrePortInfo.addActionListener( this );
        this.menuItemPortStormControlBasicInfo.addActionListener( this );
        this.menuItemPortStormControlProtection.addActionListener( this );
        this.menuItemPortStormControlGroup.addActionListener( this );

        // Port slot (-1) shared by every per-port descriptor of this menu; the popup version puts
        // the selected port here instead.
        Integer port = new Integer( -1 );

        this.functionManager.put( this.menuItemPortUtilization,
                new Object[] { this.snmpPort, "run", port,
                        "utilization" } );
        this.functionManager.put( this.menuItemPortInterfaceStandard,
                new Object[] { this.snmpPort, "run", port,
                        "ifXEntry" } );
        // Additional Info is a device-wide TabDialog view, so the popup has no per-port copy of
        // it.
        this.functionManager.put(
                this.menuItemPortInterfaceAdditionalInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlIfInterfaces" } } );
        this.functionManager.put(
                this.menuItemPortErrorStatsStandard,
                new Object[] { this.snmpPort, "run", port,
                        "dot3StatsEntry" } );
        // Error statistics Additional Info is also a TabDialog view, of dot3HCStatsTable, and
        // likewise has no popup copy.
        this.functionManager.put( this.menuItemPortErrorStatsPrivate,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "dot3HCStatsTable" } } );
        this.functionManager.put( this.menuItemPortDetailPortConfig,
                new Object[] { this.snmpPort, "run", port, "swIfEntry" } );
        this.functionManager.put(
                this.menuItemPortSpanningTreeSTPStandard,
                new Object[] { this.snmpPort, "run", port,
                        "dot1dStpExtPortEntry" } );
        this.functionManager.put(
                this.menuItemPortSpanningTreeSTPAdditional,
                new Object[] { this.snmpPort, "run", port,
                        "rldot1dStpPortEntry" }
                );
        // The MSTI view names the instance-port entry with a fixed ".1" suffix; the popup's MSTI
        // item uses the same string.
        this.functionManager.put(
                this.menuItemPortSpanningTreeMSTPMsti,
                new Object[] { this.snmpPort, "run", port,
                        "rldot1sMstpInstancePortEntry.1" } );
        this.functionManager.put(
                this.menuItemPortSpanningTreeMSTPCist,
                new Object[] { this.snmpPort, "run", port,
                        "rldot1sMstpExtPortEntry" }
                );
        // Enable writes PORT_UP to ifAdminStatus through snmpPort.snmpSet with -1 in the port
        // slot; Disable does the same with PORT_DOWN. The popup versions pass the chosen port.
        this.functionManager.put( this.menuItemPortEnable,
                new Object[] { this.snmpPort, "snmpSet", port,
                        "ifAdminStatus", PORT_UP } );
        this.functionManager.put( this.menuItemPortDisable,
                new Object[] { this.snmpPort, "snmpSet", port,
                        "ifAdminStatus", PORT_DOWN } );
        // Three port-lock support scalars in one view.
        this.functionManager.put(
                this.menuItemPortLockBasic,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "swIfPortLockSupport.0",
                                "swIfPortLockActionSupport.0",
                                "swIfPortLockTrapSupport.0" } } );
        this.functionManager.put(
                this.menuItemPortLockInterfaces,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "swIfPortLockIfRangeEntry" } } );
        this.functionManager.put( this.menuItemPortMacControlSublayer,
                new Object[] { this.snmpPort, "run", port,
                        "dot3ControlEntry" } );
        this.functionManager.put( this.menuItemPortMacControlPause,
                new Object[] { this.snmpPort, "run", port,
                        "dot3PauseEntry" } );
        // The trunking basic info, balance criteria, aggregator and port list views are TabDialog;
        // only Aggregation Port Info below is per-port.
        this.functionManager.put(
                this.menuItemPortTrunkingBasicInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlDot3adAgg.0" } } );
        this.functionManager.put(
                this.menuItemPortTrunkingBalanceCriteria,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlDot3adAggBalanceEntry" } } );
        this.functionManager.put(
                this.menuItemPortTrunkingAggreInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "dot3adAggTable" } } );
        this.functionManager.put(
                this.menuItemPortTrunkingAggrePortList,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "dot3adAggPortListTable" } } );
        this.functionManager.put( this.menuItemPortTrunkingAggrePortInfo,
                new Object[] { this.snmpPort, "run", port,
                        "dot3adAggPortEntry" } );
        this.functionManager.put(
                this.menuItemPortStormControlBasicInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[] { "rlStormCtrl.0" } } );
        // Storm Control Protection and Group are per-port; Basic Info above is a TabDialog scalar
        // view.
        this.functionManager.put( this.menuItemPortStormControlProtection,
                new Object[] { this.snmpPort, "run", port,
                        "rlStormCtrlEntry" } );
        this.functionManager.put( this.menuItemPortStormControlGroup,
                new Object[] { this.snmpPort, "run", port,
                        "rlStormCtrlGroupEntry" } );
    }

    public synchronized JMenu[] getSubMenu()
    {
        // Returns the seven top-level menus in display order: Agent, Routing, Bridge, IGMP,
        // Security, RMON, Port. A new array is built on each call, but it holds the same JMenu
        // instances, so every caller shares the live menus.
        return( new JMenu[] { this.menuAgent, this.menuRouting,
                this.menuBridge, this.menuIGMP, this.menuSecurity,
                this.menuRMON, this.menuPort } );
    }

    /**
     * Adds port items to the popup of a clicked RJ45 or Foil part; any other part type is left
     * untouched. Each call creates new items and new functionManager entries bound to selectPort
     * and appends them to whatever the popup already holds, so two calls for one part give two
     * sets.
     */
    public void appendContextMenu( final PartsControl parts, final int selectPort )
    {
        JPopupMenu popupmenu = null;

        if( ( parts instanceof PartsRJ45 )
                || ( parts instanceof PartsFoil ) ) {
            // One boxed port shared by every descriptor below, so all items act on the same
            // clicked port; selectPort 5 puts Integer 5 where the main Port menu holds -1.
            Integer port = new Integer( selectPort );

            getSuffix();
            // The popup belongs to the part, and items are appended after anything already in it.
            popupmenu = parts.getPopupMenu();

            // Fifteen leaves copied from the Port menu's per-port items only. Device-wide views
            // such as Additional Info, Port Lock, Storm Control Basic Info and the trunking tables
            // are left out, and STP and MSTP sit directly in the popup instead of under a Spanning
            // Tree Info submenu.
            JMenuItem contextMenuItemPortUtilization = new JMenuItem();
            JMenu contextMenuPortInterfaceInfo = new JMenu();

            JMenuItem contextMenuPortInterfaceInfoStandard = new JMenuItem();
            JMenu contextMenuPortErrorStatistics = new JMenu();
            JMenuItem contextMenuPortErrorStatisticsStandard = new JMenuItem();
            JMenuItem contextMenuItemPortDetail = new JMenuItem();
            JMenu contextMenuPortSTP = new JMenu();
            JMenuItem contextMenuPortSTPStandard = new JMenuItem();
            JMenuItem contextMenuPortSTPAdditional = new JMenuItem();
            JMenu contextMenuPortMSTP = new JMenu();
            JMenuItem contextMenuPortMSTPMsti = new JMenuItem();
            JMenuItem contextMenuPortMSTPCist = new JMenuItem();
            JMenuItem contextMenuItemPortEnable = new JMenuItem();
            JMenuItem contextMenuItemPortDisable = new JMenuItem();
            JMenu contextMenuPortMAC = new JMenu();
            JMenuItem contextMenuPortMACSublayer = new JMenuItem();
            JMenuItem contextMenuPortMACPause = new JMenuItem();
            JMenu contextMenuPortTrunk = new JMenu();
            JMenuItem contextMenuPortTrunkAggregate = new JMenuItem();
            JMenu contextMenuPortStorm = new JMenu();
            JMenuItem contextMenuPortStormProtection = new JMenuItem();
            JMenuItem contextMenuPortStormGroup = new JMenuItem();

            setMenuLabel( contextMenuItemPortUtilization, "Utilization" );
            setMenuLabel( contextMenuPortInterfaceInfo, "Interface Info" );
            setMenuLabel( contextMenuPortInterfaceInfoStandard, "Standard" );
            setMenuLabel( contextMenuPortErrorStatistics, "Error Statistics" );
            setMenuLabel( contextMenuPortErrorStatisticsStandard, "Standard" );
            setMenuLabel( contextMenuItemPortDetail, "Detail Info" );
            setMenuLabel( contextMenuPortSTP, "STP" );
            setMenuLabel( contextMenuPortSTPStandard, "Standard" );
            setMenuLabel( contextMenuPortSTPAdditional, "Additional Info" );
            setMenuLabel( contextMenuPortMSTP, "MSTP" );
            setMenuLabel( contextMenuPortMSTPMsti, "MSTI" );
            setMenuLabel( contextMenuPortMSTPCist, "CIST" );
            setMenuLabel( contextMenuItemPortEnable, "Enable" );
            setMenuLabel( contextMenuItemPortDisable, "Disable" );
            setMenuLabel( contextMenuPortMAC, "MAC Control" );
            setMenuLabel( contextMenuPortMACSublayer, "MAC Control Sublayer" );
            setMenuLabel( contextMenuPortMACPause, "MAC Control PAUSE" );
            setMenuLabel( contextMenuPortTrunk, "Port Trunking" );
            setMenuLabel( contextMenuPortTrunkAggregate,
                    "Aggregation Port Info" );
            setMenuLabel( contextMenuPortStorm, "Storm Control" );
            setMenuLabel( contextMenuPortStormProtection,
                    "Storm Control Protection" );
            setMenuLabel( contextMenuPortStormGroup, "Storm Control Group" );

            // Separators follow the Port menu: after Utilization, and around Enable and Disable.
            popupmenu.add( contextMenuItemPortUtilization );
            popupmenu.addSeparator();
            popupmenu.add( contextMenuPortInterfaceInfo );
            contextMenuPortInterfaceInfo
                    .add( contextMenuPortInterfaceInfoStandard );
            popupmenu.add( contextMenuPortErrorStatistics );
            contextMenuPortErrorStatistics
                    .add( contextMenuPortErrorStatisticsStandard );
            popupmenu.add( contextMenuItemPortDetail );
            popupmenu.add( contextMenuPortSTP );
            contextMenuPortSTP.add( contextMenuPortSTPStandard );
            contextMenuPortSTP.add( contextMenuPortSTPAdditional );
            popupmenu.add( contextMenuPortMSTP );
            contextMenuPortMSTP.add( contextMenuPortMSTPMsti );
            contextMenuPortMSTP.add( contextMenuPortMSTPCist );
            popupmenu.addSeparator();
            popupmenu.add( contextMenuItemPortEnable );

            popupmenu.add( contextMenuItemPortDisable );
            popupmenu.addSeparator();
            popupmenu.add( contextMenuPortMAC );
            contextMenuPortMAC.add( contextMenuPortMACSublayer );
            contextMenuPortMAC.add( contextMenuPortMACPause );
            popupmenu.add( contextMenuPortTrunk );
            contextMenuPortTrunk.add( contextMenuPortTrunkAggregate );
            popupmenu.add( contextMenuPortStorm );
            contextMenuPortStorm.add( contextMenuPortStormProtection );
            contextMenuPortStorm.add( contextMenuPortStormGroup );

            // These local items register this helper, so they report through the same listener as
            // the main menus, each with its own functionManager key.
            contextMenuItemPortUtilization.addActionListener( this );
            contextMenuPortInterfaceInfoStandard.addActionListener( this );
            contextMenuPortErrorStatisticsStandard.addActionListener( this );
            contextMenuItemPortDetail.addActionListener( this );
            contextMenuPortSTPStandard.addActionListener( this );
            contextMenuPortSTPAdditional.addActionListener( this );
            contextMenuPortMSTPMsti.addActionListener( this );
            contextMenuPortMSTPCist.addActionListener( this );
            contextMenuItemPortEnable.addActionListener( this );
            contextMenuItemPortDisable.addActionListener( this );
            contextMenuPortMACSublayer.addActionListener( this );
            contextMenuPortMACPause.addActionListener( this );
            contextMenuPortTrunkAggregate.addActionListener( this );
            contextMenuPortStormProtection.addActionListener( this );
            contextMenuPortStormGroup.addActionListener( this );

            // Each descriptor matches its Port menu counterpart exactly except for the port slot,
            // which holds the selected port instead of -1.
            this.functionManager.put( contextMenuItemPortUtilization,
                    new Object[] { this.snmpPort, "run", port,
                            "utilization" } );
            this.functionManager.put( contextMenuPortInterfaceInfoStandard,
                    new Object[] { this.snmpPort, "run", port,
                            "ifXEntry" } );
            this.functionManager.put(
                    contextMenuPortErrorStatisticsStandard,
                    new Object[] { this.snmpPort, "run", port,
                            "dot3StatsEntry" } );
            this.functionManager.put( contextMenuItemPortDetail,
                    new Object[] { this.snmpPort, "run", port,
                            "swIfEntry" } );
            this.functionManager.put( contextMenuPortSTPStandard,
                    new Object[] { this.snmpPort, "run", port,
                            "dot1dStpExtPortEntry" } );
            this.functionManager.put( contextMenuPortSTPAdditional,
                    new Object[] { this.snmpPort, "run", port,
                            "rldot1dStpPortEntry" } );
            this.functionManager.put( contextMenuPortMSTPMsti,
                    new Object[] { this.snmpPort, "run", port,
                            "rldot1sMstpInstancePortEntry.1" } );
            this.functionManager.put( contextMenuPortMSTPCist,
                    new Object[] { this.snmpPort, "run", port,
                            "rldot1sMstpExtPortEntry" } );
            // Enable and Disable write ifAdminStatus for the clicked port only.
            this.functionManager.put( contextMenuItemPortEnable,
                    new Object[] { this.snmpPort, "snmpSet", port,
                            "ifAdminStatus", PORT_UP } );
            this.functionManager.put( contextMenuItemPortDisable,
                    new Object[] { this.snmpPort, "snmpSet", port,
                            "ifAdminStatus", PORT_DOWN } );
            this.functionManager.put( contextMenuPortMACSublayer,
                    new Object[] { this.snmpPort, "run", port,
                            "dot3ControlEntry" } );
            this.functionManager.put( contextMenuPortMACPause,
                    new Object[] { this.snmpPort, "run", port,
                            "dot3PauseEntry" } );
            this.functionManager.put( contextMenuPortTrunkAggregate,
                    new Object[] { this.snmpPort, "run", port,
                            "dot3adAggPortEntry" } );
            this.functionManager.put( contextMenuPortStormProtection,
                    new Object[] { this.snmpPort, "run", port,
                            "rlStormCtrlEntry" } );
            this.functionManager.put( contextMenuPortStormGroup,
                    new Object[] { this.snmpPort, "run", port,
                            "rlStormCtrlGroupEntry" } );
        }
    }

    /**
     * Adds items for parts that are not ports: Unit Reset for a PartsReset, and Telnet and WEB
     * Browser for a PartsRS232C. The two tests are independent ifs, and any other part type gets
     * nothing. As with the port overload, each call appends new items and new entries.
     */
    public void appendContextMenu( final PartsControl parts )
    {
        JPopupMenu popupmenu = null;

        if( parts instanceof PartsReset ) {
            popupmenu = parts.getPopupMenu();

            // A separate item from menuItemAgentReset, with its own label "Unit Reset" but the
            // same descriptor.
            JMenuItem contextMenuItemAgentReset = new JMenuItem();

            setMenuLabel( contextMenuItemAgentReset, "Unit Reset" );
            popupmenu.add( contextMenuItemAgentReset );
            contextMenuItemAgentReset.addActionListener( this );
            // Same SnmpAccess snmpSet descriptor as the Agent menu's Reset, so choosing it writes
            // RESET to rndAction.0.
            this.functionManager.put( contextMenuItemAgentReset,
                    new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                            "snmpSet", "rndAction.0", RESET } );
        }

        // The RS-232 part gets both launchers, in the same order as at the bottom of the Agent
        // menu.
        if( parts instanceof PartsRS232C ) {
            popupmenu = parts.getPopupMenu();
            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

            setMenuLabel( contextMenuItemAgentTelnet, "Telnet" );
            setMenuLabel( contextMenuItemAgentWebBrowser, "WEB Browser" );
            popupmenu.add( contextMenuItemAgentTelnet );
            popupmenu.add( contextMenuItemAgentWebBrowser );
            contextMenuItemAgentTelnet.addActionListener( this );
            contextMenuItemAgentWebBrowser.addActionListener( this );
            // Launcher descriptors identical to the Agent menu's Telnet and WEB Browser entries.
            this.functionManager.put( contextMenuItemAgentTelnet,
                    new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                            "processTelnet" } );
            this.functionManager.put( contextMenuItemAgentWebBrowser,
                    new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                            "processWebBrowser" } );
        }
    }

}
