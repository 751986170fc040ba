/*
 * Builds the Swing menus for one device type: six top-level menus for the main menu bar, plus port
 * or console entries added to a device part's popup on request. The constructor runs init(), which
 * creates the shared SnmpPort and then fills each menu group in turn; each group method labels,
 * nests and wires its own items. For each leaf item it places, a group method registers this
 * helper as ActionListener and records in the inherited functionManager an Object array of target,
 * method name and optional arguments. getSubMenu() hands out the top-level menus, and
 * appendContextMenu picks popup items by the part's type.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * AT-WA7500のモジュール用ヘルパークラス
 */
public class MenuHelperWA7500 extends MenuHelperBase{
    /**
     * Passes the stack and port count to MenuHelperBase, then calls init(). By the time init()
     * runs here, the field initializers have already run, so every JMenu and JMenuItem field holds
     * a fresh, empty object for init() to label and fill. Calling init() a second time would
     * register this helper again on each item, so one click would notify it twice, and snmpPort
     * would be replaced by a new object.
     */
    public MenuHelperWA7500(SnmpStack stack, int maxPortCount) {
        super(stack, maxPortCount);
        init();
    }

    /*************** メニュー項目 ***************/

    //Agent
    JMenu menuAgent            = new JMenu();
    /**
     * Leaf items of the Agent menu. The two JMenu fields among them, menuAgentFile and
     * menuAgentCriticalErrors, become submenus. Every JMenuItem here is labelled, placed and wired
     * in initAgentMenu().
     */
    JMenuItem menuItemAgentSystemInfo                    = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfo                    = new JMenuItem();
    JMenu menuAgentFile                                  = new JMenu();
    JMenuItem menuItemAgentFileInfo                      = new JMenuItem();
    JMenuItem menuItemAgentFileSegment                   = new JMenuItem();
    JMenuItem menuItemAgentFileDirectory                 = new JMenuItem();
    JMenu menuAgentCriticalErrors                        = new JMenu();
    JMenuItem menuItemAgentCriticalInfo                  = new JMenuItem();
    JMenuItem menuItemAgentCriticalLog                   = new JMenuItem();
    JMenuItem menuItemAgentCommunity                     = new JMenuItem();
    JMenuItem menuItemAgentSNMPTrap                      = new JMenuItem();
    JMenuItem menuItemAgentControlPowerUp                = new JMenuItem();
    JMenuItem menuItemAgentControlSoftwareDownload       = new JMenuItem();
    JMenuItem menuItemAgentDHCPServer                    = new JMenuItem();
    JMenuItem menuItemAgentEventsLog                     = new JMenuItem();
    JMenuItem menuItemAgentTelnet                        = new JMenuItem();
    JMenuItem menuItemAgentWEBBrowser                    = new JMenuItem();
    //Routing
    JMenu menuRouting            = new JMenu();
    /**
     * Routing group. Despite their menuItem prefix, menuItemRoutingIP and menuItemRoutingUDP are
     * JMenu submenus, and the other fields are the leaf items filled in by initRoutingMenu().
     */
    JMenu menuItemRoutingIP      = new JMenu();
    JMenuItem menuItemRoutingIpAddressTable              = new JMenuItem();
    JMenuItem menuItemRoutingIpRouteTable                = new JMenuItem();
    JMenuItem menuItemRoutingIpAddressTranslation        = new JMenuItem();
    JMenuItem menuItemRoutingIpStatistics                = new JMenuItem();
    JMenu menuItemRoutingUDP                             = new JMenu();
    JMenuItem menuItemRoutingUdpListener = new JMenuItem();
    JMenuItem menuItemRoutingUdpStatistics = new JMenuItem();
    JMenuItem menuItemRoutingTcpStatistics = new JMenuItem();
    JMenuItem menuItemRoutingIcmpStatistics = new JMenuItem();
    //Bridge
    JMenu menuBridge                                     = new JMenu();
    JMenuItem menuItemBridgeDatabase                     = new JMenuItem();
    JMenuItem menuItemBridgeTimeInfo                     = new JMenuItem();
    JMenuItem menuItemBridgeSTP                          = new JMenuItem();
    JMenu menuBridgeStatistics                    = new JMenu();
    JMenuItem menuItemBridgeStatisticsStandard           = new JMenuItem();
    JMenuItem menuItemBridgeStatisticsAddInfo            = new JMenuItem();
    JMenuItem menuItemBridgeRouteTable                   = new JMenuItem();
    JMenuItem menuItemBridgeInfo                         = new JMenuItem();
    JMenuItem menuItemBridgeAddress                      = new JMenuItem();
    JMenuItem menuItemBridgeState                        = new JMenuItem();
    JMenuItem menuItemBridgeARPBasicInfo                 = new JMenuItem();
    JMenuItem menuItemBridgeARPServerInfo                = new JMenuItem();
    JMenu menuItemBridgeARP                               = new JMenu();
    //Security
    JMenu menuSecurity                            = new JMenu();
    /**
     * Security group. Every field here is a leaf item placed directly in menuSecurity, so this
     * group has no submenu.
     */
    JMenuItem menuItemSecurityAuthenticationTrap   = new JMenuItem();
    JMenuItem menuItemSecurityEvent                      = new JMenuItem();
    JMenuItem menuItemSecurityIAPP   = new JMenuItem();
    JMenuItem menuItemSecurityAuthentication   = new JMenuItem();
    JMenuItem menuItemSecurityPortBasedPortInfoUnit      = new JMenuItem();
    JMenuItem menuItemSecurityPortBasedPaeInfo           = new JMenuItem();
    JMenuItem menuItemSecurityPortBasedStat              = new JMenuItem();
    JMenuItem menuItemSecurityPortBasedDiag = new JMenuItem();
    JMenuItem menuItemSecurityPortBasedSession = new JMenuItem();
    JMenuItem menuItemSecurityPortBasedSupp     = new JMenuItem();
    JMenuItem menuItemSecurityPortBasedSuppStat = new JMenuItem();
    //Port
    JMenu menuPort                        = new JMenu();
    /**
     * Port group. menuPortInterfaceInfo is the only submenu and holds six entries, while
     * Utilization and Error Statistics sit directly in menuPort.
     */
    JMenuItem menuItemPortUtilization  = new JMenuItem();
    JMenu menuPortInterfaceInfo      = new JMenu();
    JMenuItem menuItemPortStandard     = new JMenuItem();
    JMenuItem menuItemPortAddInfo      = new JMenuItem();
    JMenuItem menuItemPortState        = new JMenuItem();
    JMenuItem menuItemPortStatistics   = new JMenuItem();
    JMenuItem menuItemPortTXQue        = new JMenuItem();
    JMenuItem menuItemPortPendingMsg   = new JMenuItem();
    JMenuItem menuItemErrorStat        = new JMenuItem();
    JMenuItem menuItemSNMPTrap         = new JMenuItem();
    //WirelessLAN
    JMenu menuWirelessLAN = new JMenu();
    /**
     * Wi-Fi group. It has four submenus, each with its own leaf items, and all four hang under
     * menuWirelessLAN in initWirelessLANMenu().
     */
    JMenu menuWirelessLANStnManage = new JMenu();
    JMenuItem menuWirelessLANStnManageConfigEntry = new JMenuItem();
    JMenuItem menuWirelessLANStnManageAuthAlgoEntry = new JMenuItem();
    JMenu menuWirelessLANMAC = new JMenu();
    JMenuItem menuWirelessLANMACOperationEntry = new JMenuItem();
    JMenuItem menuWirelessLANMACCountersEntry = new JMenuItem();
    JMenu menuWirelessLANResource = new JMenu();
    JMenuItem menuWirelessLANResourceTypeID = new JMenuItem();
    JMenuItem menuWirelessLANResourceInfo = new JMenuItem();
    JMenu menuWirelessLANPHYAttribute = new JMenu();
    JMenuItem menuWirelessLANPHYAttributeOperation = new JMenuItem();
    JMenuItem menuWirelessLANPHYAttributeDSSSEntry = new JMenuItem();
    JMenuItem menuWirelessLANPHYAttributeRegSupDomain = new JMenuItem();
    JMenuItem menuWirelessLANPHYAttributeSupTXRates = new JMenuItem();
    JMenuItem menuWirelessLANPHYAttributeSupRXRates = new JMenuItem();
    JMenuItem menuWirelessLANPHYAttributeOFDM = new JMenuItem();


    /**
     * Media設定
     */
    private transient SnmpPort snmpPort = null;

    //GUI設定
    protected void init(){
        // snmpPort must be created before the menus because initPortMenu() and appendContextMenu
        // store this very object inside their functionManager entries. Building the menus before
        // this assignment would leave those entries holding null. The object is sized from the
        // port count the base class reports. Its field is transient, so Java serialization would
        // not write it.
        snmpPort = new SnmpPort(getMaxPortCount());
        //メニュー初期化
        initAgentMenu();
        // The group methods touch disjoint fields and use different functionManager keys, so their
        // order here does not decide the order of the menus. getSubMenu() decides that order.
        initRoutingMenu();
        initBridgeMenu();
        initSecurityMenu();
        initPortMenu();
        initWirelessLANMenu();
    }

    /*
     * Agentメニュー初期化
     */
    protected void initAgentMenu(){
        // Follows the three steps every group method uses. First it labels each menu and item,
        // then nests items into menus, then registers this helper as listener and records one
        // functionManager entry per leaf item. The JMenu containers are labelled too, since those
        // labels are the submenu titles, but they get no listener.
        setMenuLabel(menuAgent,       "Agent");
        setMenuLabel(menuItemAgentSystemInfo,       "System Info");
        setMenuLabel(menuItemAgentDeviceInfo,       "Device Info");
        setMenuLabel(menuAgentFile,                         "File System");
        setMenuLabel(menuItemAgentFileInfo,          "File System Info");
        setMenuLabel(menuItemAgentFileSegment,       "File Segment Info");
        setMenuLabel(menuItemAgentFileDirectory,     "File Directory Info");
        setMenuLabel(menuAgentCriticalErrors,               "Critical Errors");
        setMenuLabel(menuItemAgentCriticalInfo,      "Critical Error Log");
        setMenuLabel(menuItemAgentCriticalLog,       "Log Entries");
        setMenuLabel(menuItemAgentCommunity,         "SNMP Community Config");
        setMenuLabel(menuItemAgentSNMPTrap,          "SNMP Trap Target Config");
        setMenuLabel(menuItemAgentControlPowerUp,    "Power Up Info");
        setMenuLabel(menuItemAgentControlSoftwareDownload,    "Software Download");
        setMenuLabel(menuItemAgentDHCPServer,        "DHCP Info");
        setMenuLabel(menuItemAgentEventsLog,         "Event Log");
        setMenuLabel(menuItemAgentTelnet,            "Telnet");
        setMenuLabel(menuItemAgentWEBBrowser,        "WEB Browser");
        //メニュー配置
        menuAgent.add(menuItemAgentSystemInfo);
        // Display order equals add order. System Info and Device Info come first, then a
        // separator, then the File System and Critical Errors submenus, each filled with its own
        // items before being attached to menuAgent.
        menuAgent.add(menuItemAgentDeviceInfo);
        menuAgent.addSeparator();
        menuAgentFile.add(menuItemAgentFileInfo);
        menuAgentFile.add(menuItemAgentFileSegment);
        menuAgentFile.add(menuItemAgentFileDirectory);
        menuAgent.add(menuAgentFile);
        menuAgentCriticalErrors.add(menuItemAgentCriticalInfo);
        menuAgentCriticalErrors.add(menuItemAgentCriticalLog);
        menuAgent.add(menuAgentCriticalErrors);
        // The separators split the remaining items into pairs: the SNMP community and trap
        // settings, power-up and software download, DHCP and event log, and finally Telnet and WEB
        // Browser.
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentCommunity);
        menuAgent.add(menuItemAgentSNMPTrap);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentControlPowerUp);
        menuAgent.add(menuItemAgentControlSoftwareDownload);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentDHCPServer);
        menuAgent.add(menuItemAgentEventsLog);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWEBBrowser);
        //イベントリスナー登録
        menuItemAgentSystemInfo.addActionListener(this);
        // Every leaf item of this menu reports its clicks to this same helper. The source item is
        // the only thing telling one click from another, and it is the same object used as the
        // functionManager key below.
        menuItemAgentDeviceInfo.addActionListener(this);
        menuItemAgentFileInfo.addActionListener(this);
        menuItemAgentFileSegment.addActionListener(this);
        menuItemAgentFileDirectory.addActionListener(this);
        menuItemAgentCriticalInfo.addActionListener(this);
        menuItemAgentCriticalLog.addActionListener(this);
        menuItemAgentCommunity.addActionListener(this);
        menuItemAgentSNMPTrap.addActionListener(this);
        menuItemAgentControlPowerUp.addActionListener(this);
        menuItemAgentControlSoftwareDownload.addActionListener(this);
        menuItemAgentDHCPServer.addActionListener(this);
        menuItemAgentEventsLog.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWEBBrowser.addActionListener(this);
        // Each entry pairs an item with an Object array. For these items, the target is the fully
        // qualified TabDialog class name as a string, the method is run, and the single argument
        // is a String array holding one name. For example, System Info carries {"system.0"} and
        // File Segment Info carries {"segment"}. Because the class is named by a string, this file
        // does not import TabDialog.
        functionManager.put(menuItemAgentSystemInfo,       new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"system.0"}});
        functionManager.put(menuItemAgentDeviceInfo,       new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"hw.0"}});
        functionManager.put(menuItemAgentFileInfo,          new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"fsinfo.0"}});
        functionManager.put(menuItemAgentFileSegment,       new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"segment"}});
        functionManager.put(menuItemAgentFileDirectory,     new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dir"}});
        functionManager.put(menuItemAgentCriticalInfo,      new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"criticalErrors.0"}});
        functionManager.put(menuItemAgentCriticalLog,       new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ceLogEntry"}});
        functionManager.put(menuItemAgentCommunity,         new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"communityEntry"}});
        functionManager.put(menuItemAgentSNMPTrap,          new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"trapTargetEntry"}});
        functionManager.put(menuItemAgentControlPowerUp,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"powerUp.0"}});
        functionManager.put(menuItemAgentControlSoftwareDownload,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"softwareDownLoad.0"}});
        functionManager.put(menuItemAgentDHCPServer,        new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dhcpServer"}});
        functionManager.put(menuItemAgentEventsLog,         new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"eventLogTable"}});
        // Telnet and WEB Browser carry only a class name and a method name, with no argument
        // array, unlike every TabDialog entry above. The RS232C popup in
        // appendContextMenu(PartsControl) records the same two pairs for its own items.
        functionManager.put(menuItemAgentTelnet,            new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
        functionManager.put(menuItemAgentWEBBrowser,        new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
    }

    /*
     * Rountingメニュー初期化
     */
    protected void initRoutingMenu(){
        // Builds the Routing menu as two submenus, IP and UDP, followed by the TCP and ICMP
        // statistics items placed directly in menuRouting, with no separators anywhere.
        setMenuLabel(menuRouting,      "Routing");
        setMenuLabel(menuItemRoutingIP,                       "IP");
        setMenuLabel(menuItemRoutingIpAddressTable,          "Address Table");
        setMenuLabel(menuItemRoutingIpRouteTable,             "Route Table");
        setMenuLabel(menuItemRoutingIpAddressTranslation,     "ARP Table");
        setMenuLabel(menuItemRoutingIpStatistics,             "IP Statistics");
        setMenuLabel(menuItemRoutingUDP,                      "UDP");
        setMenuLabel(menuItemRoutingUdpListener, "Listener Info");
        setMenuLabel(menuItemRoutingUdpStatistics, "UDP Statistics");
        setMenuLabel(menuItemRoutingTcpStatistics, "TCP Statistics");
        setMenuLabel(menuItemRoutingIcmpStatistics, "ICMP Statistics");
        //メニュー配置

        menuItemRoutingIP.add(menuItemRoutingIpAddressTranslation);
        menuItemRoutingIP.add(menuItemRoutingIpAddressTable);
        menuItemRoutingIP.add(menuItemRoutingIpRouteTable);
        menuItemRoutingIP.add(menuItemRoutingIpStatistics);
        menuRouting.add(menuItemRoutingIP);

        menuItemRoutingUDP.add(menuItemRoutingUdpListener);
        menuItemRoutingUDP.add(menuItemRoutingUdpStatistics);
        menuRouting.add(menuItemRoutingUDP);

        menuRouting.add(menuItemRoutingTcpStatistics);
        menuRouting.add(menuItemRoutingIcmpStatistics);
        //イベントリスナー登録
        menuItemRoutingIpAddressTable.addActionListener(this);
        // Together with the line above, all eight routing leaf items get this helper as listener.
        // The IP and UDP JMenus get none because they only open submenus.
        menuItemRoutingIpRouteTable.addActionListener(this);
        menuItemRoutingIpAddressTranslation.addActionListener(this);
        menuItemRoutingIpStatistics.addActionListener(this);
        menuItemRoutingUdpListener.addActionListener(this);
        menuItemRoutingUdpStatistics.addActionListener(this);
        menuItemRoutingTcpStatistics.addActionListener(this);
        menuItemRoutingIcmpStatistics.addActionListener(this);
        Integer portUnit = new Integer(-1);
        // Each Routing entry sends TabDialog.run a one-element name array. Names ending in .0,
        // such as ip.0, udp.0, tcp.0 and icmp.0, sit beside names without that suffix, such as
        // ipRouteEntry and udpTable, and both kinds are passed in the same way.
        functionManager.put(menuItemRoutingIpAddressTable,       new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipAddrEntry"}});
        functionManager.put(menuItemRoutingIpRouteTable,         new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipRouteEntry"}});
        functionManager.put(menuItemRoutingIpAddressTranslation, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipNetToMediaEntry"}});
        functionManager.put(menuItemRoutingIpStatistics,         new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ip.0"}});
        functionManager.put(menuItemRoutingUdpListener, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"udpTable"}});
        functionManager.put(menuItemRoutingUdpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"udp.0"}});
        functionManager.put(menuItemRoutingTcpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"tcp.0"}});
        functionManager.put(menuItemRoutingIcmpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"icmp.0"}});
    }

    /*
     * Bridgeメニュー初期化
     */
    protected void initBridgeMenu(){
        // Lays out the Bridge menu in this order: three plain items, the Statistics submenu, one
        // separator, four more plain items, and the ARP submenu last.
        setMenuLabel(menuBridge,       "Bridge");
        setMenuLabel(menuItemBridgeDatabase,                   "Forwarding Database");
        setMenuLabel(menuItemBridgeTimeInfo,             "Discard/Aging Time Info");
        setMenuLabel(menuItemBridgeSTP,                        "Spanning Tree Info");
        setMenuLabel(menuBridgeStatistics,        "Statistics");
        setMenuLabel(menuItemBridgeStatisticsStandard,       "Standard");
        setMenuLabel(menuItemBridgeStatisticsAddInfo,        "Additional Info");
        setMenuLabel(menuItemBridgeRouteTable,                 "Route Table");
        setMenuLabel(menuItemBridgeInfo,                       "Child Nodes");
        setMenuLabel(menuItemBridgeAddress,                    "Address Table");
        setMenuLabel(menuItemBridgeState,                      "Bridge State");
        setMenuLabel(menuItemBridgeARP,                         "ARP");
        setMenuLabel(menuItemBridgeARPBasicInfo,              "Basic Info");
        setMenuLabel(menuItemBridgeARPServerInfo,             "Server Info");
        //メニュー配置
        menuBridge.add(menuItemBridgeDatabase);
        menuBridge.add(menuItemBridgeTimeInfo);
        menuBridge.add(menuItemBridgeSTP);

        menuBridgeStatistics.add(menuItemBridgeStatisticsStandard);
        menuBridgeStatistics.add(menuItemBridgeStatisticsAddInfo);
        menuBridge.add(menuBridgeStatistics);

        menuBridge.addSeparator();
        menuBridge.add(menuItemBridgeRouteTable);
        menuBridge.add(menuItemBridgeInfo);
        menuBridge.add(menuItemBridgeAddress);
        menuBridge.add(menuItemBridgeState);
        // The ARP submenu is filled and attached after the other items, so it appears at the
        // bottom of menuBridge.
        menuItemBridgeARP.add(menuItemBridgeARPBasicInfo);
        menuItemBridgeARP.add(menuItemBridgeARPServerInfo);
        menuBridge.add(menuItemBridgeARP);
        // Eleven leaf items get this helper as listener. The two submenu containers,
        // menuBridgeStatistics and menuItemBridgeARP, get none.
        menuItemBridgeDatabase.addActionListener(this);
        menuItemBridgeTimeInfo.addActionListener(this);
        menuItemBridgeSTP.addActionListener(this);
        menuItemBridgeStatisticsStandard.addActionListener(this);
        menuItemBridgeStatisticsAddInfo.addActionListener(this);
        menuItemBridgeRouteTable.addActionListener(this);
        menuItemBridgeInfo.addActionListener(this);
        menuItemBridgeAddress.addActionListener(this);
        menuItemBridgeState.addActionListener(this);
        menuItemBridgeARPBasicInfo.addActionListener(this);
        menuItemBridgeARPServerInfo.addActionListener(this);
        Integer portUnit = new Integer(-1);
        // The puts list Spanning Tree Info before Discard/Aging Time Info, although the menu shows
        // the time item first. Each put names its own item, so the entries are matched to items by
        // key, not by position.
        functionManager.put(menuItemBridgeDatabase,             new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpFdbTable"}});
        functionManager.put(menuItemBridgeSTP,                  new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dStp.0"}});
        functionManager.put(menuItemBridgeTimeInfo,             new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTp.0"}});
        functionManager.put(menuItemBridgeStatisticsStandard,   new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpPortEntry"}});
        functionManager.put(menuItemBridgeStatisticsAddInfo,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"bridgeStats"}});
        functionManager.put(menuItemBridgeRouteTable,           new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rtEntry"}});
        functionManager.put(menuItemBridgeInfo,                 new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"brg"}});
        functionManager.put(menuItemBridgeAddress,              new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"addrEntry"}});
        functionManager.put(menuItemBridgeState,                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"brgState.0"}});
        functionManager.put(menuItemBridgeARPBasicInfo,         new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"arpt.0"}});
        functionManager.put(menuItemBridgeARPServerInfo,        new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"arpEntry"}});
    }

    /*
     * Securityメニュー初期化
     */
    protected void initSecurityMenu(){
        // Builds a flat Security menu with no submenus. Three event-related items come first, then
        // one separator, then eight authentication items.
        setMenuLabel(menuSecurity,       "Security");
        setMenuLabel(menuItemSecurityAuthenticationTrap,                "Authentication Failure");
        setMenuLabel(menuItemSecurityEvent,                   "Security Events");
        setMenuLabel(menuItemSecurityIAPP,                   "IAPP Security");
        setMenuLabel(menuItemSecurityAuthentication,               "Authentication Status");
        setMenuLabel(menuItemSecurityPortBasedPortInfoUnit,    "PAE Port Info");
        setMenuLabel(menuItemSecurityPortBasedPaeInfo,         "Authenticator PAE Info");
        setMenuLabel(menuItemSecurityPortBasedStat,            "Authenticator PAE Statistics");
        setMenuLabel(menuItemSecurityPortBasedDiag,            "Authenticator PAE Diagnostics");
        setMenuLabel(menuItemSecurityPortBasedSession,            "Authenticator PAE Session Statistics");
        setMenuLabel(menuItemSecurityPortBasedSupp,            "Supplicant PAE Info");
        setMenuLabel(menuItemSecurityPortBasedSuppStat,            "Supplicant PAE Statistics");
        //メニュー配置
        menuSecurity.add(menuItemSecurityAuthenticationTrap);
        menuSecurity.add(menuItemSecurityEvent);
        menuSecurity.add(menuItemSecurityIAPP);
        menuSecurity.addSeparator();
        menuSecurity.add(menuItemSecurityAuthentication);
        menuSecurity.add(menuItemSecurityPortBasedPortInfoUnit);
        menuSecurity.add(menuItemSecurityPortBasedPaeInfo);
        menuSecurity.add(menuItemSecurityPortBasedStat);
        menuSecurity.add(menuItemSecurityPortBasedDiag);
        menuSecurity.add(menuItemSecurityPortBasedSession);
        menuSecurity.add(menuItemSecurityPortBasedSupp);
        menuSecurity.add(menuItemSecurityPortBasedSuppStat);
        // All eleven security items are wired to this helper, and each also gets its own
        // functionManager entry below.
        menuItemSecurityAuthenticationTrap.addActionListener(this);
        menuItemSecurityEvent.addActionListener(this);
        menuItemSecurityIAPP.addActionListener(this);
        menuItemSecurityAuthentication.addActionListener(this);
        menuItemSecurityPortBasedPortInfoUnit.addActionListener(this);
        menuItemSecurityPortBasedPaeInfo.addActionListener(this);
        menuItemSecurityPortBasedStat.addActionListener(this);
        menuItemSecurityPortBasedDiag.addActionListener(this);
        menuItemSecurityPortBasedSession.addActionListener(this);
        menuItemSecurityPortBasedSupp.addActionListener(this);
        menuItemSecurityPortBasedSuppStat.addActionListener(this);
        Integer portUnit = new Integer(-1);

        // Most Security items pass one name to TabDialog.run. Security Events, on the next line,
        // passes nine names, so TabDialog.run receives a longer array for that item.
        functionManager.put(menuItemSecurityAuthenticationTrap, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"aTrapAuthFail.0"}});
        // The nine names share the secEvent prefix and are passed in exactly this order, so
        // reordering or dropping one changes the array TabDialog.run receives for Security Events.
        functionManager.put(menuItemSecurityEvent,                    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"secEventIndex", "secEventEthernetAddr", "secEventIPAddr", "secEventPriority", "secEventType", "secEventTime", "secEventCount", "secEventData", "secEventID"}});
        functionManager.put(menuItemSecurityIAPP,       new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"iappSecurity.0"}});
        functionManager.put(menuItemSecurityAuthentication,                new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1xPaeSystemAuthControl.0"}});
        functionManager.put(menuItemSecurityPortBasedPortInfoUnit,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1xPaePortEntry"}});
        functionManager.put(menuItemSecurityPortBasedPaeInfo,         new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1xAuthConfigEntry"}});
        functionManager.put(menuItemSecurityPortBasedStat,            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1xAuthStatsEntry"}});
        functionManager.put(menuItemSecurityPortBasedDiag,            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1xAuthDiagEntry"}});
        functionManager.put(menuItemSecurityPortBasedSession,         new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1xAuthSessionStatsEntry"}});
        functionManager.put(menuItemSecurityPortBasedSupp,            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1xSuppConfigEntry"}});
        functionManager.put(menuItemSecurityPortBasedSuppStat,        new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1xSuppStatsEntry"}});
    }

    /*
     * Portメニュー初期化
     */
    protected void initPortMenu(){
        // Builds the Port menu in this order: Utilization, a separator, the Interface Info submenu
        // with six items, then Error Statistics directly under menuPort. This is the only group in
        // init() whose entries target snmpPort rather than a class name, so it relies on init()
        // having created snmpPort beforehand.
        setMenuLabel(menuPort,       "Port");
        setMenuLabel(menuItemPortUtilization,    "Utilization");
        setMenuLabel(menuPortInterfaceInfo,       "Interface Info");
        setMenuLabel(menuItemPortStandard,       "Standard");
        setMenuLabel(menuItemPortAddInfo,        "Extended Interface Info");
        setMenuLabel(menuItemPortState,          "Port State Info");
        setMenuLabel(menuItemPortStatistics,     "Port Statistics");
        setMenuLabel(menuItemPortTXQue,          "Port Transmit Queue Info");
        setMenuLabel(menuItemPortPendingMsg,     "Pending Message Info");
        setMenuLabel(menuItemErrorStat,          "Error Statistics");
        //メニュー配置
        menuPort.add(menuItemPortUtilization);
        menuPort.addSeparator();
        menuPortInterfaceInfo.add(menuItemPortStandard);
        menuPortInterfaceInfo.add(menuItemPortAddInfo);
        menuPortInterfaceInfo.add(menuItemPortState);
        menuPortInterfaceInfo.add(menuItemPortStatistics);
        menuPortInterfaceInfo.add(menuItemPortTXQue);
        menuPortInterfaceInfo.add(menuItemPortPendingMsg);
        menuPort.add(menuPortInterfaceInfo);
        menuPort.add(menuItemErrorStat);
        //イベントリスナー登録
        menuItemPortUtilization.addActionListener(this);
        // Eight leaf items are wired to this helper here. menuPortInterfaceInfo is a JMenu
        // container and gets no listener.
        menuItemPortStandard.addActionListener(this);
        menuItemPortAddInfo.addActionListener(this);
        menuItemPortState.addActionListener(this);
        menuItemPortStatistics.addActionListener(this);
        menuItemPortTXQue.addActionListener(this);
        menuItemPortPendingMsg.addActionListener(this);
        menuItemErrorStat.addActionListener(this);
        // Here portUnit is the fixed value -1. appendContextMenu(PartsControl, int) puts the
        // caller's selectPort in the same position of its entries.
        Integer portUnit = new Integer(-1);

        // Utilization and Standard target the snmpPort object itself, with portUnit and one bare
        // name string as arguments. This is a different shape from the TabDialog entries, which
        // take a String array. Both items share the same Integer instance.
        functionManager.put(menuItemPortUtilization, new Object[]{snmpPort, "run", portUnit, "utilization"});
        functionManager.put(menuItemPortStandard,    new Object[]{snmpPort, "run", portUnit,  "ifEntry"});
        // These TabDialog entries list four explicit names each: nifxEntry with suffixes .1, .2,
        // .3 and .5, and the next three with .1 to .4. The popup versions of the same items
        // instead send snmpPort the bare name, for example nifxEntry, together with the selected
        // port.
        functionManager.put(menuItemPortAddInfo,     new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"nifxEntry.1", "nifxEntry.2", "nifxEntry.3", "nifxEntry.5"}});
        functionManager.put(menuItemPortState,        new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"psEntry.1", "psEntry.2", "psEntry.3", "psEntry.4"}});
        functionManager.put(menuItemPortStatistics,   new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pstcEntry.1", "pstcEntry.2", "pstcEntry.3", "pstcEntry.4"}});
        functionManager.put(menuItemPortTXQue,        new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ptxqEntry.1", "ptxqEntry.2", "ptxqEntry.3", "ptxqEntry.4"}});
        // Pending Message Info and Error Statistics each pass a single bare name without a suffix,
        // unlike the four-name entries just above.
        functionManager.put(menuItemPortPendingMsg,   new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pmsgEntry"}});

        functionManager.put(menuItemErrorStat,        new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot3StatsEntry"}});
    }

    /*
     * WirelessLANメニュー初期化
     */
    protected void initWirelessLANMenu(){
        // Builds the Wi-Fi menu from four submenus, each filled before being attached: station
        // management (2 items), MAC (2), resource type (2) and PHY attributes (6). No item is
        // placed directly under menuWirelessLAN.
        setMenuLabel(menuWirelessLAN,       "Wi-Fi");
        setMenuLabel(menuWirelessLANStnManage,            "Station Management Attributes");
        setMenuLabel(menuWirelessLANStnManageConfigEntry, "Station Config");
        setMenuLabel(menuWirelessLANStnManageAuthAlgoEntry, "Authentication Algorithms");
        setMenuLabel(menuWirelessLANMAC, "MAC Attributes");
        setMenuLabel(menuWirelessLANMACOperationEntry, "Operation");
        setMenuLabel(menuWirelessLANMACCountersEntry, "Counters");
        setMenuLabel(menuWirelessLANResource, "Resource Type Attributes");
        setMenuLabel(menuWirelessLANResourceInfo, "Resource Info");
        setMenuLabel(menuWirelessLANResourceTypeID, "Resource Type ID Name");
        setMenuLabel(menuWirelessLANPHYAttribute, "PHY Attributes");
        setMenuLabel(menuWirelessLANPHYAttributeOperation, "Operation");
        setMenuLabel(menuWirelessLANPHYAttributeDSSSEntry, "DSSS");
        setMenuLabel(menuWirelessLANPHYAttributeRegSupDomain, "Supported Regulatory Domains");
        setMenuLabel(menuWirelessLANPHYAttributeSupTXRates, "Supported Transmit Data Rates");
        setMenuLabel(menuWirelessLANPHYAttributeSupRXRates, "Supported Receive Data Rates");
        setMenuLabel(menuWirelessLANPHYAttributeOFDM, "OFDM");
        //メニュー配置
        menuWirelessLANStnManage.add(menuWirelessLANStnManageConfigEntry);
        // In the Resource submenu, the Resource Type ID Name item is added before Resource Info,
        // the opposite of the order in which the two were labelled, and the menu follows the add
        // order.
        menuWirelessLANStnManage.add(menuWirelessLANStnManageAuthAlgoEntry);
        menuWirelessLAN.add(menuWirelessLANStnManage);
        menuWirelessLANMAC.add(menuWirelessLANMACOperationEntry);
        menuWirelessLANMAC.add(menuWirelessLANMACCountersEntry);
        menuWirelessLAN.add(menuWirelessLANMAC);
        menuWirelessLANResource.add(menuWirelessLANResourceTypeID);
        menuWirelessLANResource.add(menuWirelessLANResourceInfo);
        menuWirelessLAN.add(menuWirelessLANResource);
        menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeOperation);
        menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeDSSSEntry);
        menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeRegSupDomain);
        menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeSupTXRates);
        menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeSupRXRates);
        menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeOFDM);
        menuWirelessLAN.add(menuWirelessLANPHYAttribute);
        //イベントリスナー登録
        menuWirelessLANStnManageConfigEntry.addActionListener(this);
        // Twelve leaf items are wired to this helper. The five JMenu containers of this group get
        // no listener.
        menuWirelessLANStnManageAuthAlgoEntry.addActionListener(this);
        menuWirelessLANMACOperationEntry.addActionListener(this);
        menuWirelessLANMACCountersEntry.addActionListener(this);
        menuWirelessLANResourceTypeID.addActionListener(this);
        menuWirelessLANResourceInfo.addActionListener(this);
        menuWirelessLANPHYAttributeOperation.addActionListener(this);
        menuWirelessLANPHYAttributeDSSSEntry.addActionListener(this);
        menuWirelessLANPHYAttributeRegSupDomain.addActionListener(this);
        menuWirelessLANPHYAttributeSupTXRates.addActionListener(this);
        menuWirelessLANPHYAttributeSupRXRates.addActionListener(this);
        menuWirelessLANPHYAttributeOFDM.addActionListener(this);
        Integer portUnit = new Integer(-1);
        // Every Wi-Fi entry targets TabDialog.run with a single name carrying the dot11 prefix,
        // each inside its own one-element String array.
        functionManager.put(menuWirelessLANStnManageConfigEntry, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11StationConfigEntry"}});
        functionManager.put(menuWirelessLANStnManageAuthAlgoEntry, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11AuthenticationAlgorithmsEntry"}});
        functionManager.put(menuWirelessLANMACOperationEntry,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11OperationEntry"}});
        functionManager.put(menuWirelessLANMACCountersEntry,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11CountersEntry"}});
        functionManager.put(menuWirelessLANResourceTypeID,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11ResourceTypeIDName"}});
        functionManager.put(menuWirelessLANResourceInfo,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11ResourceInfoEntry"}});
        functionManager.put(menuWirelessLANPHYAttributeOperation,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11PhyOperationEntry"}});
        functionManager.put(menuWirelessLANPHYAttributeDSSSEntry,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11PhyDSSSEntry"}});
        functionManager.put(menuWirelessLANPHYAttributeRegSupDomain,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11RegDomainsSupportEntry"}});
        functionManager.put(menuWirelessLANPHYAttributeSupTXRates,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11SupportedDataRatesTxEntry"}});
        functionManager.put(menuWirelessLANPHYAttributeSupRXRates,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11SupportedDataRatesRxEntry"}});
        functionManager.put(menuWirelessLANPHYAttributeOFDM,    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11PhyOFDMEntry"}});
    }

    /**
     * サブメニューを返す．<BR>
     * メインクラスにAdd
     * @return サブメニュー
     */
    public synchronized JMenu[]  getSubMenu(){
        // Returns a new array on each call but the same JMenu objects, in the order Agent,
        // Routing, Bridge, Security, Wi-Fi, Port. This order, not the order in init(), is why
        // Wi-Fi comes before Port. A Swing component has only one parent, so adding these menus to
        // a second container moves them out of the first.
        return new JMenu[]{
                menuAgent,
                menuRouting,
                menuBridge,
                menuSecurity,
                menuWirelessLAN,
                menuPort
            };
    }

    /*************** ポップアップメニュー ***************/

    public void appendContextMenu(PartsControl controlParts, int selectPort){
        // Appends port entries to the popup of the given part for one port. selectPort is boxed
        // into portUnit and stored in every functionManager entry made here, so each click is
        // bound to that port. Every call creates new item objects and appends them after whatever
        // the popup already holds. Nothing is removed, so calling twice for one part shows the
        // entries twice.
        Integer portUnit = new Integer(selectPort);
        // popup is used without a null check, so the part must already supply a popup menu for the
        // add calls below to work.
        JPopupMenu popup = controlParts.getPopupMenu();
        JMenuItem contextMenuItemPortUtilization        = new JMenuItem();
        JMenu contextMenuPortInterfaceInfo = new JMenu();
        JMenuItem contextMenuItemPortStandard           = new JMenuItem();
        JMenuItem contextMenuItemPortAddInfo            = new JMenuItem();
        JMenuItem contextMenuItemPortState              = new JMenuItem();
        JMenuItem contextMenuItemPortStatistics         = new JMenuItem();
        JMenuItem contextMenuItemPortTXQue              = new JMenuItem();
        JMenuItem contextMenuItemPortPendingMsg         = new JMenuItem();

        // Utilization is labelled last but is still added first below, since labelling has no
        // effect on placement.
        setMenuLabel(contextMenuItemPortStandard,    "Standard");
        setMenuLabel(contextMenuItemPortAddInfo,     "Extended Interface Info");
        setMenuLabel(contextMenuItemPortState,       "Port State Info");
        setMenuLabel(contextMenuItemPortStatistics,  "Port Statistics");
        setMenuLabel(contextMenuItemPortTXQue,       "Port Transmit Queue Info");
        setMenuLabel(contextMenuItemPortPendingMsg,  "Pending Message Info");
        setMenuLabel(contextMenuPortInterfaceInfo,    "Interface Info");
        setMenuLabel(contextMenuItemPortUtilization, "Utilization");
        //Standard用
        popup.add(contextMenuItemPortUtilization);
        // Utilization, a separator and the Interface Info submenu are added for every part type,
        // before the type checks below decide on the extra item and the wiring.
        popup.addSeparator();
        contextMenuPortInterfaceInfo.add(contextMenuItemPortStandard);
        contextMenuPortInterfaceInfo.add(contextMenuItemPortAddInfo);
        contextMenuPortInterfaceInfo.add(contextMenuItemPortState);
        contextMenuPortInterfaceInfo.add(contextMenuItemPortStatistics);
        contextMenuPortInterfaceInfo.add(contextMenuItemPortTXQue);
        contextMenuPortInterfaceInfo.add(contextMenuItemPortPendingMsg);
        popup.add(contextMenuPortInterfaceInfo);
        //RJ45用
        if(controlParts instanceof PartsRJ45){
            JMenuItem contextMenuItemErrorStat              = new JMenuItem();
            setMenuLabel(contextMenuItemErrorStat,       "Error Statistics");
            popup.add(contextMenuItemErrorStat);
            //イベントリスナー登録
            contextMenuItemPortUtilization.addActionListener(this);
            contextMenuItemPortStandard.addActionListener(this);
            contextMenuItemPortAddInfo.addActionListener(this);
            contextMenuItemPortState.addActionListener(this);
            contextMenuItemPortStatistics.addActionListener(this);
            contextMenuItemPortTXQue.addActionListener(this);
            contextMenuItemPortPendingMsg.addActionListener(this);
            contextMenuItemErrorStat.addActionListener(this);

            // Each popup entry targets snmpPort.run with the selected port and one bare name. For
            // example, Port State Info for selectPort 3 carries {snmpPort, "run", 3, "psEntry"},
            // whereas the main-menu item sends TabDialog the names psEntry.1 to psEntry.4.
            functionManager.put(contextMenuItemPortUtilization, new Object[]{snmpPort, "run", portUnit, "utilization"});
            functionManager.put(contextMenuItemPortStandard,    new Object[]{snmpPort, "run", portUnit, "ifEntry"});
            functionManager.put(contextMenuItemPortAddInfo,    new Object[]{snmpPort, "run", portUnit, "nifxEntry"});
            functionManager.put(contextMenuItemPortState,       new Object[]{snmpPort, "run", portUnit, "psEntry"});
            functionManager.put(contextMenuItemPortStatistics,  new Object[]{snmpPort, "run", portUnit, "pstcEntry"});
            functionManager.put(contextMenuItemPortTXQue,       new Object[]{snmpPort, "run", portUnit, "ptxqEntry"});
            functionManager.put(contextMenuItemPortPendingMsg,  new Object[]{snmpPort, "run", portUnit, "pmsgEntry"});

            // Error Statistics exists only in the RJ45 branch, and it passes the same name,
            // dot3StatsEntry, as the main-menu item, but through snmpPort with the selected port.
            functionManager.put(contextMenuItemErrorStat,       new Object[]{snmpPort, "run", portUnit, "dot3StatsEntry"});
        }
        //Transparent用
        if(controlParts instanceof PartsTransparent){
            //イベントリスナー登録
            contextMenuItemPortUtilization.addActionListener(this);
            // Transparent parts get the same seven entries as RJ45 parts but no Error Statistics
            // item. The shared snmpPort and portUnit are reused, so both branches target the same
            // object with the same port value.
            contextMenuItemPortStandard.addActionListener(this);
            contextMenuItemPortAddInfo.addActionListener(this);
            contextMenuItemPortState.addActionListener(this);
            contextMenuItemPortStatistics.addActionListener(this);
            contextMenuItemPortTXQue.addActionListener(this);
            contextMenuItemPortPendingMsg.addActionListener(this);

            functionManager.put(contextMenuItemPortUtilization, new Object[]{snmpPort, "run", portUnit, "utilization"});
            functionManager.put(contextMenuItemPortStandard,    new Object[]{snmpPort, "run", portUnit, "ifEntry"});
            functionManager.put(contextMenuItemPortAddInfo,     new Object[]{snmpPort, "run", portUnit, "nifxEntry"});
            functionManager.put(contextMenuItemPortState,       new Object[]{snmpPort, "run", portUnit, "psEntry"});
            functionManager.put(contextMenuItemPortStatistics,  new Object[]{snmpPort, "run", portUnit, "pstcEntry"});
            functionManager.put(contextMenuItemPortTXQue,       new Object[]{snmpPort, "run", portUnit, "ptxqEntry"});
            functionManager.put(contextMenuItemPortPendingMsg,  new Object[]{snmpPort, "run", portUnit, "pmsgEntry"});

        }
    }

    /**
     * Adds Telnet and WEB Browser items to the popup only when the part is a PartsRS232C; for any
     * other part it does nothing. The entries match the Agent menu's Telnet and WEB Browser ones
     * and carry no port. As with the other overload, each call appends new items to the popup.
     */
    public void appendContextMenu(PartsControl controlParts){
        //RS232C用
        if(controlParts instanceof PartsRS232C){
            JPopupMenu popup = controlParts.getPopupMenu();
            JMenuItem contextMenuItemAgentTelnet  = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser  = new JMenuItem();
            setMenuLabel(contextMenuItemAgentTelnet,     "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser,     "WEB Browser");
            popup.add(contextMenuItemAgentTelnet);
            popup.add(contextMenuItemAgentWebBrowser);
            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);
            functionManager.put(contextMenuItemAgentTelnet,    new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
            functionManager.put(contextMenuItemAgentWebBrowser,    new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
       }
    }

}
