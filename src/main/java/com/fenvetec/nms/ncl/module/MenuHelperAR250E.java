/*
 * Builds the Swing menus that a network-management client shows for one device model. These are
 * fixed menus for Agent, Routing, Bridge, ADSL, ATM, PPP and Port data, plus popup entries added
 * to a clicked part on demand. The constructor's call to init builds every fixed menu once: it
 * labels each item, registers this helper as the item's ActionListener, and stores an Object[] in
 * the inherited functionManager that names a target (a class name or the shared SnmpPort), a
 * method and usually MIB object names as arguments. The device's sysObjectID, read over SNMP by
 * getSysObject, is consulted twice: once during init to choose the Error Statistics target, and
 * again on every getSubMenu call to decide whether ADSL is offered. appendContextMenu sends a
 * PartsRJ45 part to one of two builders, which append fresh items to that part's popup and
 * register them the same way.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Each menu object is created by its field initializer and wired exactly once in init. The
 * top-level JMenu fields are what getSubMenu hands out, and the JMenuItem leaves are the keys of
 * the functionManager entries.
 */
public class MenuHelperAR250E extends MenuHelperBase implements MenuHelperPartsID {

    /**
     * Agent 系メニュー
     */
    JMenu menuAgent = new JMenu();
    /**
     * Agent leaves: System Info opens a TabDialog, while Telnet and WEB Browser name SnmpAccess
     * methods.
     */
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();
    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    /**
     * Routing 系メニュー
     */
    JMenu menuRouting = new JMenu();
    /**
     * Seven routing leaves: three table views, then four per-protocol statistics views, split by a
     * separator in initRoutingMenu.
     */
    JMenuItem menuItemRoutingArp = new JMenuItem();
    JMenuItem menuItemRoutingAddress = new JMenuItem();
    JMenuItem menuItemRoutingRoute = new JMenuItem();
    JMenuItem menuItemIpStatistics = new JMenuItem();
    JMenuItem menuItemIcmpStatistics = new JMenuItem();
    JMenuItem menuItemUdpStatistics = new JMenuItem();
    JMenuItem menuItemTcpStatistics = new JMenuItem();

    /**
     * Bridge 系メニュー
     */
    JMenu menuBridge = new JMenu();
    /**
     * Bridge leaves; each passes one bridge MIB name to TabDialog.
     */
    JMenuItem menuItemForwarding = new JMenuItem();
    JMenuItem menuItemAgingtime = new JMenuItem();
    JMenuItem menuItemSpanningTree = new JMenuItem();

    /**
     * Port 系メニュー
     */
    JMenu menuPort = new JMenu();
    /**
     * Port leaves: Interface Info targets the shared snmpPort, and Error Statistics targets
     * TabDialog with an object name fixed by the sysObjectID check in initPortMenu.
     */
    JMenuItem menuItemInterfaceInfo = new JMenuItem();
    JMenuItem menuItemErrorStat = new JMenuItem();

    /**
     * Adsl 系メニュー
     */
    JMenu menuAdsl = new JMenu();
    JMenuItem menuItemLineEntry = new JMenuItem();
    JMenuItem menuItemInterfaceConfig = new JMenuItem();
    JMenuItem menuItemTrafficDescr = new JMenuItem();

    /**
     * ADSL ATU Remote 系
     */
    JMenu menuAtur = new JMenu();
    /**
     * ATU Remote leaves, held in menuAtur, which initAdslMenu nests inside menuAdsl.
     */
    JMenuItem menuItemAturPhysicalLne = new JMenuItem();
    JMenuItem menuItemAturChannel = new JMenuItem();
    JMenuItem menuItemAturPerformance = new JMenuItem();
    JMenuItem menuItemAturPerformData = new JMenuItem();
    JMenuItem menuItemAturChnlPerfrmData = new JMenuItem();
    JMenuItem menuItemAturChnlPerfrmInter = new JMenuItem();

    /**
     * Atm 系
     */
    JMenu menuAtm = new JMenu();
    /**
     * ATM leaves; all target TabDialog, and two of them pass several column names instead of one
     * entry name.
     */
    JMenuItem menuItemConfigTable = new JMenuItem();
    JMenuItem menuItemPlcpTable = new JMenuItem();
    JMenuItem menuItemTcTable = new JMenuItem();
    JMenuItem menuItemTrffcDescr = new JMenuItem();
    JMenuItem menuItemVpi = new JMenuItem();
    JMenuItem menuItemVci = new JMenuItem();
    JMenuItem menuItemVpCnnt = new JMenuItem();
    JMenuItem menuItemVcCnnt = new JMenuItem();
    JMenuItem menuItemVccTable = new JMenuItem();

    /**
     * Ppp 系
     */
    JMenu menuPpp = new JMenu();
    /**
     * menuLqr is a submenu of menuPpp that holds the three LQR leaves; menuTests is declared with
     * them but is placed directly in menuPpp.
     */
    JMenu menuLqr = new JMenu();
    JMenuItem menuItemLqrTable = new JMenuItem();
    JMenuItem menuItemLqrConfigTable = new JMenuItem();
    JMenuItem menuItemLqrExtnTable = new JMenuItem();
    JMenuItem menuTests = new JMenuItem();

    /**
     * The PPP Link Group
     */
    JMenu menuLink = new JMenu();
    /**
     * The Link, PBridge, Ip and Security submenus below are all nested under menuPpp by
     * initPppMenu, after menuLqr and menuTests.
     */
    JMenuItem menuItemLinkStat = new JMenuItem();
    JMenuItem menuItemLinkConfig = new JMenuItem();

    /**
     * Bridging over PPP
     */
    JMenu menuPBridge = new JMenu();
    JMenuItem menuItemPppBridge = new JMenuItem();
    JMenuItem menuItemBridgeConfig = new JMenuItem();
    JMenuItem menuItemBridgeMedia = new JMenuItem();
    JMenuItem menuItemBridgeMediaConfig = new JMenuItem();

    /**
     * IP over PPP
     */
    JMenu menuIp = new JMenu();
    JMenuItem menuItemIpEntry = new JMenuItem();
    JMenuItem menuItemIpConfig = new JMenuItem();

    /**
     * The PPP Security
     */
    JMenu menuSecurity = new JMenu();
    JMenuItem menuItemSecConfig = new JMenuItem();
    JMenuItem menuItemSecScrets = new JMenuItem();

    /**
     * Constructor.
     */
    public MenuHelperAR250E(SnmpStack snmpStack, int maxPortCount) {
        // init is called only after this returns, so by then this class's field initializers have
        // already created every menu object and set snmpPort to null; init then replaces snmpPort
        // and wires the menus that those fields hold.
        super(snmpStack, maxPortCount);

        // Initialize
        init();
    }

    /**
     *  ファンクションマネージャーから参照するオブジェクト
     */
    private transient SnmpPort snmpPort = null;

    /**
     * Initialize
     */
    protected void init() {
        // 初期化
        snmpPort = new SnmpPort(getMaxPortCount());

        // Agent 系メニュー
        initAgentMenu();
        // Routing 系メニュー
        initRoutingMenu();
        // Bridge 系メニュー
        initBridgeMenu();
        // Adsl 系メニュー
        initAdslMenu();
        // Port 系メニュー
        initPortMenu();
        // Atm 系メニュー
        initAtmMenu();
        // Ppp 系メニュー
        initPppMenu();
    }

    /**
     * Agent 系メニュー
     */
    protected void initAgentMenu() {
        // ラベルの設定
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo, "System Info");       // System Information
        setMenuLabel(menuItemAgentTelnet, "Telnet");            // Telnet Access
        setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");       // Web Browser

        // メニューの追加
        menuAgent.add(menuItemAgentSystemInfo);
        // The separator sets the dialog-based System Info apart from the two items that call
        // SnmpAccess methods.
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);

        // リスナーの追加
        menuItemAgentSystemInfo.addActionListener(this);
        // Every item shares this helper as its listener, and each item instance is also its own
        // functionManager key, so a click and its descriptor stay paired only while the same
        // object is used for both.
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);

        // メニューとオブジェクトの関連付け
        functionManager.put(menuItemAgentSystemInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"system"}});
        // Descriptor layout: a fully qualified class name, then a method name, then arguments;
        // System Info passes a one-element String array naming the object group to show.
        functionManager.put(menuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
        // The Telnet and WEB Browser descriptors end after the method name, so neither carries an
        // argument array.
        functionManager.put(menuItemAgentWebBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
    }

    /**
     * Routing 系メニュー
     */
    protected void initRoutingMenu() {
        // ラベルの設定
        setMenuLabel(menuRouting, "Routing");
        setMenuLabel(menuItemRoutingArp, "ARP Table");        // ARP Table
        setMenuLabel(menuItemRoutingAddress, "Address Table");    // IP Address Table
        setMenuLabel(menuItemRoutingRoute, "Route Table");      // IP Route Table
        setMenuLabel(menuItemIpStatistics, "IP Statistics");    // IP Statistics
        setMenuLabel(menuItemIcmpStatistics, "ICMP Statistics");  // ICMP Statistics
        setMenuLabel(menuItemUdpStatistics, "UDP Statistics");   // UDP Statistics
        setMenuLabel(menuItemTcpStatistics, "TCP Statistics");   // TCP Statistics

        // メニューの追加
        menuRouting.add(menuItemRoutingArp);
        menuRouting.add(menuItemRoutingAddress);
        menuRouting.add(menuItemRoutingRoute);
        // The separator divides the three table views above from the four statistics views below.
        menuRouting.addSeparator();
        menuRouting.add(menuItemIpStatistics);
        menuRouting.add(menuItemIcmpStatistics);
        menuRouting.add(menuItemUdpStatistics);
        menuRouting.add(menuItemTcpStatistics);

        // リスナーの追加
        menuItemRoutingArp.addActionListener(this);
        menuItemRoutingAddress.addActionListener(this);
        menuItemRoutingRoute.addActionListener(this);
        menuItemIpStatistics.addActionListener(this);
        menuItemIcmpStatistics.addActionListener(this);
        menuItemUdpStatistics.addActionListener(this);
        menuItemTcpStatistics.addActionListener(this);

        // メニューとオブジェクトの関連付け
        functionManager.put(menuItemRoutingArp, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atEntry"}});
        // The table views pass entry or table names, while the statistics items below pass group
        // names with a .0 suffix, the same form getSysObject uses for sysObjectID.0.
        functionManager.put(menuItemRoutingAddress, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipAddrTable"}});
        functionManager.put(menuItemRoutingRoute, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipRouteEntry"}});
        functionManager.put(menuItemIpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ip.0"}});
        functionManager.put(menuItemIcmpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"icmp.0"}});
        functionManager.put(menuItemUdpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"udp.0"}});
        functionManager.put(menuItemTcpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"tcp.0"}});
    }

    /**
     * Bridge 系メニュー
     */
    protected void initBridgeMenu() {
        // ラベルの設定
        setMenuLabel(menuBridge, "Bridge");
        setMenuLabel(menuItemForwarding, "Forwarding Database");         // Forwarding Database
        setMenuLabel(menuItemAgingtime, "Discard/Aging Time Info");     // Discard/Aging Time Info
        setMenuLabel(menuItemSpanningTree, "Spanning Tree Info");        // Spanning Tree Info

        // メニューの追加
        menuBridge.add(menuItemForwarding);
        // No separator here: the three bridge items form one plain list in the order added.
        menuBridge.add(menuItemAgingtime);
        menuBridge.add(menuItemSpanningTree);

        // リスナーの追加
        menuItemForwarding.addActionListener(this);
        menuItemAgingtime.addActionListener(this);
        menuItemSpanningTree.addActionListener(this);

        // メニューとオブジェクトの関連付け
        functionManager.put(menuItemForwarding, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpFdbTable"}});
        // Aging time and spanning tree pass .0 group names, while the forwarding database above
        // passes its table name.
        functionManager.put(menuItemAgingtime, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTp.0"}});
        functionManager.put(menuItemSpanningTree, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dStp.0"}});
    }

    /**
     * Adsl 系メニュー
     */
    protected void initAdslMenu() {
        // ラベルの設定
        setMenuLabel(menuAdsl, "ADSL");
        // menuAdsl is filled in three stages, in this order: the line item, the ATU Remote
        // submenu, then the two profile items. That is the order in which they appear inside ADSL.
        setMenuLabel(menuItemLineEntry, "ADSL Line");

        // メニューの追加
        menuAdsl.add(menuItemLineEntry);

        // リスナーの追加
        menuItemLineEntry.addActionListener(this);

        // メニューとオブジェクトの関連付け
        functionManager.put(menuItemLineEntry, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslLineEntry"}});

        // ラベルの設定
        setMenuLabel(menuAtur, "ATU Remote");
        setMenuLabel(menuItemAturPhysicalLne, "ATUR Physical Layer Inventory");
        setMenuLabel(menuItemAturChannel, "ATUR Channels");
        setMenuLabel(menuItemAturPerformance, "ATUR Performance Data");
        setMenuLabel(menuItemAturPerformData, "ATUR Performance Data by Interval");
        setMenuLabel(menuItemAturChnlPerfrmData, "ATUR Channel Performance Data");
        setMenuLabel(menuItemAturChnlPerfrmInter, "ATUR Channel Performance Data by Interval");

        // メニューの追加
        menuAdsl.add(menuAtur);
        // Because menuAtur sits inside menuAdsl, leaving menuAdsl out in getSubMenu also hides
        // these six entries.
        menuAtur.add(menuItemAturPhysicalLne);
        menuAtur.add(menuItemAturChannel);
        menuAtur.add(menuItemAturPerformance);
        menuAtur.add(menuItemAturPerformData);
        menuAtur.add(menuItemAturChnlPerfrmData);
        menuAtur.add(menuItemAturChnlPerfrmInter);

        // リスナーの追加
        menuItemAturPhysicalLne.addActionListener(this);
        // Only the six leaves get listeners; menuAtur itself is a submenu and carries no
        // functionManager entry.
        menuItemAturChannel.addActionListener(this);
        menuItemAturPerformance.addActionListener(this);
        menuItemAturPerformData.addActionListener(this);
        menuItemAturChnlPerfrmData.addActionListener(this);
        menuItemAturChnlPerfrmInter.addActionListener(this);

        // メニューとオブジェクトの関連付け
        functionManager.put(menuItemAturPhysicalLne, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturPhysEntry"}});
        // The object names here are repeated verbatim in appendContextMenuADSL, so a rename must
        // be made in both places to keep the main menu and the popup consistent.
        functionManager.put(menuItemAturChannel, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturChanEntry"}});
        functionManager.put(menuItemAturPerformance, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturPerfDataEntry"}});
        functionManager.put(menuItemAturPerformData, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturIntervalEntry"}});
        functionManager.put(menuItemAturChnlPerfrmData, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturChanPerfDataEntry"}});
        functionManager.put(menuItemAturChnlPerfrmInter, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturChanIntervalEntry"}});

        // ラベルの設定
        setMenuLabel(menuItemInterfaceConfig, "Configuration Profiles");
        setMenuLabel(menuItemTrafficDescr, "Alarm Configuration Profiles");

        // メニューの追加
        menuAdsl.add(menuItemInterfaceConfig);
        // Added after menuAtur, so the two profile items follow the ATU Remote submenu in the ADSL
        // menu.
        menuAdsl.add(menuItemTrafficDescr);

        // リスナーの追加
        menuItemInterfaceConfig.addActionListener(this);
        menuItemTrafficDescr.addActionListener(this);

        // メニューとオブジェクトの関連付け
        functionManager.put(menuItemInterfaceConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslLineConfProfileEntry"}});
        // The same two profile names are reused by the popup built in appendContextMenuADSL.
        functionManager.put(menuItemTrafficDescr, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslLineAlarmConfProfileEntry"}});
    }

    /**
     * Atm 系メニュー
     */
    protected void initAtmMenu() {
        // ラベルの設定
        setMenuLabel(menuAtm, "ATM");
        setMenuLabel(menuItemConfigTable, "Interface Configuration");
        setMenuLabel(menuItemPlcpTable, "Interface DS3 PLCP");
        setMenuLabel(menuItemTcTable, "Interface TC Sublayer");
        setMenuLabel(menuItemTrffcDescr, "Traffic Descriptor");
        setMenuLabel(menuItemVpi, "Virtual Path Link (VPL)");
        setMenuLabel(menuItemVci, "Virtual Channel Link (VCL)");
        setMenuLabel(menuItemVpCnnt, "Virtual Path (VP) Cross Connect");
        setMenuLabel(menuItemVcCnnt, "Virtual Channel (VC) Cross Connect");
        setMenuLabel(menuItemVccTable, "AAL5 Performance Statistics");

        // メニューの追加
        menuAtm.add(menuItemConfigTable);
        // The ATM menu has no separators or submenus; its nine items appear in exactly this add
        // order.
        menuAtm.add(menuItemPlcpTable);
        menuAtm.add(menuItemTcTable);
        menuAtm.add(menuItemTrffcDescr);
        menuAtm.add(menuItemVpi);
        menuAtm.add(menuItemVci);
        menuAtm.add(menuItemVpCnnt);
        menuAtm.add(menuItemVcCnnt);
        menuAtm.add(menuItemVccTable);

        // リスナーの追加
        menuItemConfigTable.addActionListener(this);
        menuItemPlcpTable.addActionListener(this);
        menuItemTcTable.addActionListener(this);
        menuItemTrffcDescr.addActionListener(this);
        menuItemVpi.addActionListener(this);
        menuItemVci.addActionListener(this);
        menuItemVpCnnt.addActionListener(this);
        menuItemVcCnnt.addActionListener(this);
        menuItemVccTable.addActionListener(this);

        // メニューとオブジェクトの関連付け
        functionManager.put(menuItemConfigTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                    new String[]{"atmInterfaceMaxVpcs", "atmInterfaceMaxVccs", "atmInterfaceConfVpcs", "atmInterfaceConfVccs",
                        "atmInterfaceMaxActiveVpiBits", "atmInterfaceMaxActiveVciBits", "atmInterfaceIlmiVpi", "atmInterfaceIlmiVci",
                        "atmInterfaceAddressType", "atmInterfaceAdminAddress", "atmInterfaceMyNeighborIpAddress", "atmInterfaceMyNeighborIfName"}});
        // Interface Configuration above passes twelve column names and Traffic Descriptor below
        // passes eight; every other ATM item passes a single entry name.
        functionManager.put(menuItemPlcpTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atmInterfaceDs3PlcpEntry"}});
        functionManager.put(menuItemTcTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atmInterfaceTCEntry"}});
        functionManager.put(menuItemTrffcDescr, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atmTrafficDescrType", "atmTrafficDescrParam1",
                "atmTrafficDescrParam2", "atmTrafficDescrParam3", "atmTrafficDescrParam4", "atmTrafficDescrParam5",
                "atmTrafficQoSClass", "atmTrafficDescrRowStatus"}});
        functionManager.put(menuItemVpi, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atmVplEntry"}});
        functionManager.put(menuItemVci, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atmVclEntry"}});
        functionManager.put(menuItemVpCnnt, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atmVpCrossConnectEntry"}});
        functionManager.put(menuItemVcCnnt, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atmVcCrossConnectEntry"}});
        functionManager.put(menuItemVccTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"aal5VccEntry"}});
    }

    /**
     * Ppp 系メニュー
     */
    protected void initPppMenu() {
        // ラベルの設定
        setMenuLabel(menuPpp, "PPP");
        // menuPpp receives, in order, Link Group, Link Quality Report, the PPP Tests leaf, MAC
        // Bridging, IP over PPP and Security. Only the leaf items carry listeners and
        // functionManager entries; the nested JMenu objects carry neither.
        setMenuLabel(menuLink, "PPP Link Group");
        setMenuLabel(menuItemLinkStat, "PPP Link Status");
        setMenuLabel(menuItemLinkConfig, "PPP Link Configuration");

        // メニューの追加
        menuPpp.add(menuLink);
        // Link Group is added to menuPpp before it is filled, which is fine because these adds
        // only change its contents and not its position.
        menuLink.add(menuItemLinkStat);
        menuLink.add(menuItemLinkConfig);

        // リスナーの追加
        menuItemLinkStat.addActionListener(this);
        menuItemLinkConfig.addActionListener(this);

        // メニューとオブジェクトの関連付け
        functionManager.put(menuItemLinkStat, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppLinkStatusEntry"}});
        functionManager.put(menuItemLinkConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppLinkConfigEntry"}});

        // ラベルの設定
        setMenuLabel(menuLqr, "PPP Link Quality Report");
        setMenuLabel(menuItemLqrTable, "LQR Info");
        setMenuLabel(menuItemLqrConfigTable, "LQR Configuration");
        setMenuLabel(menuItemLqrExtnTable, "LQR Extensions");
        setMenuLabel(menuTests, "PPP Tests");

        // メニューの追加
        menuPpp.add(menuLqr);
        menuLqr.add(menuItemLqrTable);
        menuLqr.add(menuItemLqrConfigTable);
        menuLqr.add(menuItemLqrExtnTable);
        // menuTests is a JMenuItem, so it is a clickable leaf placed directly under PPP, between
        // the LQR and MAC Bridging submenus.
        menuPpp.add(menuTests);

        // リスナーの追加
        menuItemLqrTable.addActionListener(this);
        menuItemLqrConfigTable.addActionListener(this);
        menuItemLqrExtnTable.addActionListener(this);
        // menuTests gets a listener and a descriptor like any other leaf, even though it sits
        // outside a submenu.
        menuTests.addActionListener(this);

        // メニューとオブジェクトの関連付け
        functionManager.put(menuItemLqrTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppLqrEntry"}});
        functionManager.put(menuItemLqrConfigTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppLqrConfigEntry"}});
        functionManager.put(menuItemLqrExtnTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppLqrExtnsEntry"}});
        functionManager.put(menuTests, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppTests"}});

        // ラベルの設定
        setMenuLabel(menuPBridge, "MAC Bridging over PPP");
        setMenuLabel(menuItemPppBridge, "Bridging Info");
        setMenuLabel(menuItemBridgeConfig, "Bridging Configuration Info");
        setMenuLabel(menuItemBridgeMedia, "Bridge Media Status");
        setMenuLabel(menuItemBridgeMediaConfig, "Bridge Media Configuration");

        // メニューの追加
        menuPpp.add(menuPBridge);
        // The four bridging leaves each pass one PPP bridge entry name to TabDialog.
        menuPBridge.add(menuItemPppBridge);
        menuPBridge.add(menuItemBridgeConfig);
        menuPBridge.add(menuItemBridgeMedia);
        menuPBridge.add(menuItemBridgeMediaConfig);

        // リスナーの追加
        menuItemPppBridge.addActionListener(this);
        menuItemBridgeConfig.addActionListener(this);
        menuItemBridgeMedia.addActionListener(this);
        menuItemBridgeMediaConfig.addActionListener(this);

        // メニューとオブジェクトの関連付け
        functionManager.put(menuItemPppBridge, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppBridgeEntry"}});
        functionManager.put(menuItemBridgeConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppBridgeConfigEntry"}});
        functionManager.put(menuItemBridgeMedia, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppBridgeMediaEntry"}});
        functionManager.put(menuItemBridgeMediaConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppBridgeMediaConfigEntry"}});

        // ラベルの設定
        setMenuLabel(menuIp, "IP over PPP");
        setMenuLabel(menuItemIpEntry, "IP Info");
        setMenuLabel(menuItemIpConfig, "IP Configuration Info");

        // メニューの追加
        menuPpp.add(menuIp);
        // IP over PPP holds two leaves, one for the entry and one for its configuration.
        menuIp.add(menuItemIpEntry);
        menuIp.add(menuItemIpConfig);

        // リスナーの追加
        menuItemIpEntry.addActionListener(this);
        menuItemIpConfig.addActionListener(this);

        // メニューとオブジェクトの関連付け
        functionManager.put(menuItemIpEntry, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppIpEntry"}});
        functionManager.put(menuItemIpConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppIpConfigEntry"}});

        // ラベルの設定
        setMenuLabel(menuSecurity, "PPP Security");
        setMenuLabel(menuItemSecConfig, "Security Configuration Info");
        setMenuLabel(menuItemSecScrets, "Security Secrets");

        // メニューの追加
        menuPpp.add(menuSecurity);
        // Security is the last submenu added, so it appears at the bottom of PPP.
        menuSecurity.add(menuItemSecConfig);
        menuSecurity.add(menuItemSecScrets);

        // リスナーの追加
        menuItemSecConfig.addActionListener(this);
        menuItemSecScrets.addActionListener(this);

        // メニューとオブジェクトの関連付け
        functionManager.put(menuItemSecConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppSecurityConfigEntry"}});
        functionManager.put(menuItemSecScrets, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppSecuritySecretsEntry"}});
    }

    /**
     * Port 系メニュー
     */
    protected void initPortMenu() {
        // ラベルの設定
        setMenuLabel(menuPort, "Port");
        setMenuLabel(menuItemInterfaceInfo, "Interface Info");
        setMenuLabel(menuItemErrorStat, "Error Statistics");

        // メニューの追加
        menuPort.add(menuItemInterfaceInfo);
        // Port is the last menu built in init, but getSubMenu, not build order, decides where it
        // appears; it is always returned last.
        menuPort.add(menuItemErrorStat);

        // リスナーの追加
        menuItemInterfaceInfo.addActionListener(this);
        menuItemErrorStat.addActionListener(this);

        // メニューとオブジェクトの関連付け
        Integer port = new Integer(-1);
        // Unlike the other main-menu entries, this descriptor's target is the shared snmpPort
        // instance rather than a class name, and it passes -1 where the RJ45 popup passes the
        // clicked port.
        functionManager.put(menuItemInterfaceInfo, new Object[]{snmpPort, "run", port, "ifEntry"});
        // This SNMP query runs only once, during init, so the Error Statistics target stays fixed
        // for the life of this helper; getSubMenu, by contrast, queries again on each call.
        String strErrorStat = getSysObject();

        // The match is exact after trimming surrounding whitespace: compareTo returns 0 only for
        // an identical string. So "enterprises.207.1.1.56 " selects dot3StatsEntry.3, while any
        // other ID, including enterprises.207.1.1.58, takes the else branch.
        if (strErrorStat.trim().compareTo("enterprises.207.1.1.56") == 0) {
            functionManager.put(menuItemErrorStat, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot3StatsEntry.3"}});
        } else {
            // Default for every sysObjectID other than the one tested above.
            functionManager.put(menuItemErrorStat, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot3StatsEntry.1"}});
        }
    }

    /**
     * システムオブジェクトIDを参照
     */
    private String getSysObject() {
        // Each call performs a fresh static SnmpAccess.snmpGet of the scalar sysObjectID.0;
        // nothing is cached, so each caller sees the value as read at that moment.
        SnmpVariable var = SnmpAccess.snmpGet("sysObjectID.0");
        // The ID is returned as text from getStringValue, which both callers trim and compare
        // against fixed strings.
        return var.getStringValue();
    }

    /**
     * サブメニューの取り出し
     * ここで返されるサブメニューは、現在の状態に基づいて変化する
     */
    public synchronized JMenu[] getSubMenu() {
        // The method is synchronized on this instance, and the ID is queried again on each call,
        // so two calls can return different menu sets if the reading changes.
        String strSysObjectID = getSysObject();
        // Only the exact ID enterprises.207.1.1.58 drops ADSL and returns six menus; any other ID
        // returns seven, with ADSL between Bridge and ATM.
        if (strSysObjectID.trim().compareTo("enterprises.207.1.1.58") != 0) {
            // The array is new on each call, but it holds the same JMenu instances built in init,
            // so every caller shares those menus and their wiring.
            return new JMenu[]{menuAgent, menuRouting, menuBridge, menuAdsl, menuAtm, menuPpp, menuPort};
        } else {
            return new JMenu[]{menuAgent, menuRouting, menuBridge, menuAtm, menuPpp, menuPort};
        }
    }

    /**
     * 母体部品に対するコンテクストメニューの追加
     */
    public void appendContextMenu(PartsControl control, int selectPort) {
        // Only PartsRJ45 instances get entries; any other PartsControl leaves this method with its
        // popup unchanged.
        int id = control.getPartsID();
        if (control instanceof PartsRJ45) {
            // PID_RJ45 selects the LAN-port items; every other parts ID on a PartsRJ45 gets the
            // ADSL items.
            if (id == PID_RJ45) {
                appendContextMenuRJ45(control, selectPort);
            } else {
                appendContextMenuADSL(control, selectPort);
            }
        }
    }

    /**
     * RJ45 部品の LAN ポートに付加するコンテクストメニューの処理
     */
    public void appendContextMenuRJ45(PartsControl control, int selectPort) {
        // コンテクストメニューの取り出し
        JPopupMenu popupMenu = control.getPopupMenu();

        // メニュー生成
        JMenuItem contextMenuItemInterfaceInfo = new JMenuItem();
        // Each call creates new item objects and new functionManager entries, and nothing here
        // removes items added by earlier calls.
        JMenuItem contextMenuItemErrorStat = new JMenuItem();
        JMenuItem contextMenuItemAgentTelnet = new JMenuItem();

        // ラベルを設定
        setMenuLabel(contextMenuItemInterfaceInfo, "Interface Info");
        setMenuLabel(contextMenuItemErrorStat, "Error Statistics");
        setMenuLabel(contextMenuItemAgentTelnet, "Telnet");

        // メニューの追加
        popupMenu.add(contextMenuItemInterfaceInfo);
        popupMenu.add(contextMenuItemErrorStat);
        // The separator sets Telnet apart from the two port-scoped views above it.
        popupMenu.addSeparator();
        popupMenu.add(contextMenuItemAgentTelnet);

        // リスナーの追加
        contextMenuItemInterfaceInfo.addActionListener(this);
        contextMenuItemErrorStat.addActionListener(this);
        contextMenuItemAgentTelnet.addActionListener(this);

        // メニューとオブジェクトの関連付け
        Integer port = new Integer(selectPort);
        // selectPort is boxed once and shared by both port-scoped descriptors, which target the
        // shared snmpPort with that port and an object name.
        functionManager.put(contextMenuItemInterfaceInfo, new Object[]{snmpPort, "run", port, "ifEntry"});
        // Error Statistics here asks snmpPort for dot3StatsEntry at the selected port, independent
        // of the sysObjectID check that chose the main-menu target in initPortMenu.
        functionManager.put(contextMenuItemErrorStat, new Object[]{snmpPort, "run", port, "dot3StatsEntry"});
        // Telnet reuses the Agent menu's SnmpAccess descriptor and has no port argument.
        functionManager.put(contextMenuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
    }

    /**
     * ADSL 部品の LAN ポートに付加するコンテクストメニューの処理
     */
    public void appendContextMenuADSL(PartsControl control, int selectPort) {
        // コンテクストメニューの取り出し
        JPopupMenu popupMenu = control.getPopupMenu();

        // メニュー生成
        JMenuItem contextMenuItemLineEntry = new JMenuItem();
        // The ADSL popup mirrors the main ADSL menu: every entry targets TabDialog with the same
        // fixed object name as its main-menu counterpart.
        setMenuLabel(contextMenuItemLineEntry, "ADSL Line");
        popupMenu.add(contextMenuItemLineEntry);
        contextMenuItemLineEntry.addActionListener(this);
        functionManager.put(contextMenuItemLineEntry, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslLineEntry"}});

        // 以下のメニューは生成のみで使用しない
        JMenu contextMenuAgent = new JMenu();
        JMenuItem contextMenuItemAgentSystemInfo = new JMenuItem();
        JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
        JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
        JMenuItem contextMenuItemInterfaceInfo = new JMenuItem();
        JMenuItem contextMenuItemErrorStat = new JMenuItem();
        JMenuItem contextMenuItemUnused = new JMenuItem();

        // The ATU Remote submenu repeats initAdslMenu's six entries with new objects, because a
        // Swing component can have only one parent and the main-menu items already belong to
        // menuAtur.
        JMenu contextMenuAtur = new JMenu();
        JMenuItem contextMenuItemAturPhysicalLne = new JMenuItem();
        JMenuItem contextMenuItemAturChannel = new JMenuItem();
        JMenuItem contextMenuItemAturPerformance = new JMenuItem();
        JMenuItem contextMenuItemAturPerformData = new JMenuItem();
        JMenuItem contextMenuItemAturChnlPerfrmData = new JMenuItem();
        JMenuItem contextMenuItemAturChnlPerfrmInter = new JMenuItem();

        // ラベルを設定
        setMenuLabel(contextMenuAtur, "ATU Remote");
        setMenuLabel(contextMenuItemAturPhysicalLne, "ATUR Physical Layer Inventory");
        setMenuLabel(contextMenuItemAturChannel, "ATUR Channels");
        setMenuLabel(contextMenuItemAturPerformance, "ATUR Performance Data");
        setMenuLabel(contextMenuItemAturPerformData, "ATUR Performance Data by Interval");
        setMenuLabel(contextMenuItemAturChnlPerfrmData, "ATUR Channel Performance Data");
        setMenuLabel(contextMenuItemAturChnlPerfrmInter, "ATUR Channel Performance Data by Interval");

        // メニューの追加
        popupMenu.add(contextMenuAtur);
        // The submenu's six leaves get listeners and descriptors below, while contextMenuAtur
        // itself carries no entry, just like menuAtur.
        contextMenuAtur.add(contextMenuItemAturPhysicalLne);
        contextMenuAtur.add(contextMenuItemAturChannel);
        contextMenuAtur.add(contextMenuItemAturPerformance);
        contextMenuAtur.add(contextMenuItemAturPerformData);
        contextMenuAtur.add(contextMenuItemAturChnlPerfrmData);
        contextMenuAtur.add(contextMenuItemAturChnlPerfrmInter);

        // リスナーの追加
        contextMenuItemAturPhysicalLne.addActionListener(this);
        contextMenuItemAturChannel.addActionListener(this);
        contextMenuItemAturPerformance.addActionListener(this);
        contextMenuItemAturPerformData.addActionListener(this);
        contextMenuItemAturChnlPerfrmData.addActionListener(this);
        contextMenuItemAturChnlPerfrmInter.addActionListener(this);

        // メニューとオブジェクトの関連付け
        functionManager.put(contextMenuItemAturPhysicalLne, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturPhysEntry"}});
        // These descriptors match the main-menu ATUR entries one for one, so an object-name change
        // in either place must be copied to the other.
        functionManager.put(contextMenuItemAturChannel, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturChanEntry"}});
        functionManager.put(contextMenuItemAturPerformance, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturPerfDataEntry"}});
        functionManager.put(contextMenuItemAturPerformData, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturIntervalEntry"}});
        functionManager.put(contextMenuItemAturChnlPerfrmData, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturChanPerfDataEntry"}});
        functionManager.put(contextMenuItemAturChnlPerfrmInter, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturChanIntervalEntry"}});

        // ラベルの設定
        JMenuItem contextMenuItemInterfaceConfig = new JMenuItem();
        JMenuItem contextMenuItemTrafficDescr = new JMenuItem();

        setMenuLabel(contextMenuItemInterfaceConfig, "Configuration Profiles");
        setMenuLabel(contextMenuItemTrafficDescr, "Alarm Configuration Profiles");

        // メニューの追加
        popupMenu.add(contextMenuItemInterfaceConfig);
        // The popup ends up in this order: ADSL Line, the ATU Remote submenu, then these two
        // profile items, the same order as the main ADSL menu.
        popupMenu.add(contextMenuItemTrafficDescr);

        // リスナーの追加
        contextMenuItemInterfaceConfig.addActionListener(this);
        contextMenuItemTrafficDescr.addActionListener(this);

        // メニューとオブジェクトの関連付け
        functionManager.put(contextMenuItemInterfaceConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslLineConfProfileEntry"}});
        // These are the same profile object names that initAdslMenu uses for its two profile
        // items.
        functionManager.put(contextMenuItemTrafficDescr, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslLineAlarmConfProfileEntry"}});
    }
}
