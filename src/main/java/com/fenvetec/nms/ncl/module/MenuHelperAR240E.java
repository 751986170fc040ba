/*
 * Builds the Swing menus for one device model: seven top-level menus returned by getSubMenu, plus
 * popup entries added to a clicked part's context menu on demand. Every item goes through the same
 * steps: it is labelled with setMenuLabel, gets this object as its ActionListener, and is put into
 * the inherited functionManager with an Object[] descriptor. The descriptor's first element is
 * either a class-name string or the shared snmpPort, its second is a method name, and any further
 * elements are arguments such as MIB names or a port number. The constructor runs init() once, and
 * init() creates snmpPort before any menu builder uses it.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * メニューヘルパー(AR240E用)
 */
public class MenuHelperAR240E extends MenuHelperBase implements MenuHelperPartsID{

    /*
    *  メニューエントリ
    */
   // Agent
   JMenu menuAgent = new JMenu();
   /**
    * Agent menu items. System Info is tied to a tab dialog. Telnet and WEB Browser are tied to
    * SnmpAccess methods and carry no argument array.
    */
   JMenuItem menuItemAgentSystemInfo = new JMenuItem();
   JMenuItem menuItemAgentTelnet = new JMenuItem();
   JMenuItem menuItemAgentWebBrowser = new JMenuItem();

   // Routing
   JMenu menuRouting = new JMenu();
   /**
    * Routing menu items. The first three are table views and the last four are protocol statistics
    * views; initRoutingMenu puts a separator between the two groups.
    */
   JMenuItem menuItemRoutingArp = new JMenuItem();
   JMenuItem menuItemRoutingAddress = new JMenuItem();
   JMenuItem menuItemRoutingRoute = new JMenuItem();
   JMenuItem menuItemIpStatistics = new JMenuItem();
   JMenuItem menuItemIcmpStatistics = new JMenuItem();
   JMenuItem menuItemUdpStatistics = new JMenuItem();
   JMenuItem menuItemTcpStatistics = new JMenuItem();
   
   // Bridge
   JMenu menuBridge = new JMenu();
   /**
    * Bridge menu items. Each one is paired with exactly one bridge MIB name in initBridgeMenu.
    */
   JMenuItem menuItemForwarding = new JMenuItem();
   JMenuItem menuItemAgingtime = new JMenuItem();
   JMenuItem menuItemSpanningTree = new JMenuItem();

   // PORT
   JMenu menuPort = new JMenu();
   /**
    * Port menu items. Interface Info is dispatched to the snmpPort object rather than to a class
    * name, which makes it unlike every other main-menu item.
    */
   JMenuItem menuItemEthInterfaceInfo = new JMenuItem();
   JMenuItem menuItemEthErrorStat = new JMenuItem();
   
   // ADSL
   JMenu menuAdsl = new JMenu();
   /**
    * ADSL menu items. menuAtur is a nested submenu that holds the six ATU-R items.
    * menuItemTrafficDescr is the ADSL "Alarm Configuration Profiles" item, despite sharing a name
    * pattern with the ATM fields below.
    */
   JMenuItem menuItemLineEntry = new JMenuItem();
   JMenuItem menuItemInterfaceConfig = new JMenuItem();
   JMenuItem menuItemTrafficDescr = new JMenuItem();
   JMenu menuAtur = new JMenu();
   JMenuItem menuItemAturPhysicalLne = new JMenuItem();
   JMenuItem menuItemAturChannel = new JMenuItem();
   JMenuItem menuItemAturPerformance = new JMenuItem();
   JMenuItem menuItemAturPerformData = new JMenuItem();
   JMenuItem menuItemAturChnlPerfrmData = new JMenuItem();
   JMenuItem menuItemAturChnlPerfrmInter = new JMenuItem();

   // ATM
   JMenu menuAtm = new JMenu();
   /**
    * ATM menu items. All nine sit directly under menuAtm, with no submenus.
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

   // PPP
   JMenu menuPpp = new JMenu();
   /**
    * PPP menu structure: five submenus (link, LQR, MAC bridging, IP, security) plus menuTests, a
    * plain item that sits directly on menuPpp.
    */
   JMenu menuLqr = new JMenu();
   JMenuItem menuItemLqrTable = new JMenuItem();
   JMenuItem menuItemLqrConfigTable = new JMenuItem();
   JMenuItem menuItemLqrExtnTable = new JMenuItem();
   JMenuItem menuTests = new JMenuItem();//PPPテスト
   JMenu menuLink = new JMenu();
   JMenuItem menuItemLinkStat = new JMenuItem();
   JMenuItem menuItemLinkConfig = new JMenuItem();
   JMenu menuPBridge = new JMenu();
   JMenuItem menuItemPppBridge = new JMenuItem();
   JMenuItem menuItemBridgeConfig = new JMenuItem();
   JMenuItem menuItemBridgeMedia = new JMenuItem();
   JMenuItem menuItemBridgeMediaConfig = new JMenuItem();
   JMenu menuIp = new JMenu();
   JMenuItem menuItemIpEntry = new JMenuItem();
   JMenuItem menuItemIpConfig = new JMenuItem();
   JMenu menuSecurity = new JMenu();//PPPセキュリティ
   JMenuItem menuItemSecConfig = new JMenuItem();
   JMenuItem menuItemSecScrets = new JMenuItem();
   
   /**
    * コンストラクタ
    * @param snmpStack SNMPアクセスライブラリ
    * @param maxPortCount 最大ポート数
    */
   public MenuHelperAR240E(SnmpStack snmpStack, int maxPortCount) {
      // The superclass constructor runs first. Only after it returns do this class's field
      // initializers create the menu objects and set snmpPort to null. This is why init() on the
      // next line sees non-null menu fields.
      super(snmpStack, maxPortCount);
      // Builds every main menu in one pass. getSubMenu and appendContextMenu depend on the state
      // this leaves behind, including snmpPort.
      init();
   }
   
   /**
    * A single SnmpPort shared by the Port menu and by every RJ45 context menu, always as the first
    * descriptor element. It is declared below the constructor, but Java still runs its initializer
    * right after super(), before init(). Because it is transient, default Java serialization
    * leaves it out.
    */
   private transient SnmpPort snmpPort = null;

   /**
    * 初期化関数
    */
   protected void init() {
       // Must be created before initPortMenu runs, because that method copies this reference into
       // a descriptor. If this line moved after initPortMenu, the Port menu's Interface Info entry
       // would hold null. The object is sized with the maximum port count passed to the
       // constructor.
       snmpPort = new SnmpPort(getMaxPortCount());
       // The order of these builder calls only decides when items are registered. The order users
       // see comes from getSubMenu, which puts Port last even though Port is built before ATM
       // here.
       initAgentMenu();
       initRoutingMenu();
       initBridgeMenu();
       initAdslMenu();
       initPortMenu();
       initAtmMenu();
       initPppMenu();
   }

   /**
    * AgentメニューのGUI初期化
    */
   protected void initAgentMenu() {
      // Each builder first labels the top menu and its items, then attaches the items, then adds a
      // listener and a descriptor for each one. An item that only got one of those two steps would
      // be visible but only partly wired.
      setMenuLabel(menuAgent,"Agent");
      setMenuLabel(menuItemAgentSystemInfo,"System Info");
      setMenuLabel(menuItemAgentTelnet,"Telnet");
      setMenuLabel(menuItemAgentWebBrowser,"WEB Browser"); 
      menuAgent.add(menuItemAgentSystemInfo);
      // The separator sets System Info apart from the Telnet and WEB Browser items below it.
      menuAgent.addSeparator();
      menuAgent.add(menuItemAgentTelnet);
      menuAgent.add(menuItemAgentWebBrowser);
      menuItemAgentSystemInfo.addActionListener(this);
      menuItemAgentTelnet.addActionListener(this);
      menuItemAgentWebBrowser.addActionListener(this);
      // This is the descriptor form most items use: the TabDialog class name, the method "run",
      // and a String[] of MIB names. Here the array holds the single name "system".
      functionManager.put(menuItemAgentSystemInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"system"}});
      // A two-element descriptor, with a class name and a method only. The same Telnet descriptor
      // is reused in the RJ45 context menu.
      functionManager.put(menuItemAgentTelnet, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
      functionManager.put(menuItemAgentWebBrowser, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
   }
   
   /**
    * RoutingメニューのGUI初期化
    */
   protected void initRoutingMenu() {
      setMenuLabel(menuRouting,"Routing");
      setMenuLabel(menuItemRoutingArp, "ARP Table");
      setMenuLabel(menuItemRoutingAddress, "Address Table");
      setMenuLabel(menuItemRoutingRoute, "Route Table");
      setMenuLabel(menuItemIpStatistics,"IP Statistics");
      setMenuLabel(menuItemIcmpStatistics,"ICMP Statistics");
      setMenuLabel(menuItemUdpStatistics,"UDP Statistics");
      setMenuLabel(menuItemTcpStatistics,"TCP Statistics");
      menuRouting.add(menuItemRoutingArp);
      menuRouting.add(menuItemRoutingAddress);
      menuRouting.add(menuItemRoutingRoute);
      // Separates the three table views above from the four statistics views below.
      menuRouting.addSeparator();
      menuRouting.add(menuItemIpStatistics);
      menuRouting.add(menuItemIcmpStatistics);
      menuRouting.add(menuItemUdpStatistics);      
      menuRouting.add(menuItemTcpStatistics);
      menuItemRoutingArp.addActionListener(this);
      menuItemRoutingAddress.addActionListener(this);
      menuItemRoutingRoute.addActionListener(this);
      menuItemIpStatistics.addActionListener(this);
      menuItemIcmpStatistics.addActionListener(this);
      menuItemUdpStatistics.addActionListener(this);      
      menuItemTcpStatistics.addActionListener(this);
      // Every array here holds exactly one name. The table items use entry names such as atEntry
      // and ipRouteEntry. The statistics items use names with a ".0" suffix, for example "ip.0".
      functionManager.put(menuItemRoutingArp, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atEntry"}});
      functionManager.put(menuItemRoutingAddress, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipAddrTable"}});
      functionManager.put(menuItemRoutingRoute, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipRouteEntry"}});
      functionManager.put(menuItemIpStatistics, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ip.0"}});
      functionManager.put(menuItemIcmpStatistics, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"icmp.0"}});
      functionManager.put(menuItemUdpStatistics, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"udp.0"}});
      functionManager.put(menuItemTcpStatistics, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"tcp.0"}});
   }

   /**
    * BridgeメニューのGUI初期化
    */
   protected void initBridgeMenu() {
      setMenuLabel(menuBridge,"Bridge");
      // Labels only. The matching MIB names are assigned in the functionManager calls below.
      setMenuLabel(menuItemForwarding,"Forwarding Database");      
      setMenuLabel(menuItemAgingtime,"Discard/Aging Time Info");
      setMenuLabel(menuItemSpanningTree,"Spanning Tree Info");      
      menuBridge.add(menuItemForwarding);      
      menuBridge.add(menuItemAgingtime);
      menuBridge.add(menuItemSpanningTree);      
      menuItemForwarding.addActionListener(this);
      menuItemAgingtime.addActionListener(this);
      menuItemSpanningTree.addActionListener(this);
      // Forwarding Database uses a table-entry name. Aging time and spanning tree use
      // ".0"-suffixed group names, following the same split as the Routing menu.
      functionManager.put(menuItemForwarding, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpFdbTable"}});
      functionManager.put(menuItemAgingtime, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTp.0"}});
      functionManager.put(menuItemSpanningTree, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dStp.0"}});
   }
   
   /**
    * Adslメニュー初期化
    */
   protected void initAdslMenu() {
      // Final layout of the ADSL menu: ADSL Line, then the ATU Remote submenu, then Configuration
      // Profiles, then Alarm Configuration Profiles. appendContextMenuADSL rebuilds this same
      // order with the same MIB names, so a change made here usually needs the same change there.
      setMenuLabel(menuAdsl, "ADSL");
      setMenuLabel(menuItemLineEntry, "ADSL Line");     
      menuAdsl.add(menuItemLineEntry);
      menuItemLineEntry.addActionListener(this);
      // The line item is registered before the submenu is built, so it stays first in the menu.
      functionManager.put(menuItemLineEntry, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslLineEntry"}});
      setMenuLabel(menuAtur, "ATU Remote");
      setMenuLabel(menuItemAturPhysicalLne, "ATUR Physical Layer Inventory");
      setMenuLabel(menuItemAturChannel, "ATUR Channels");
      setMenuLabel(menuItemAturPerformance, "ATUR Performance Data");
      setMenuLabel(menuItemAturPerformData, "ATUR Performance Data by Interval");
      setMenuLabel(menuItemAturChnlPerfrmData, "ATUR Channel Performance Data");
      setMenuLabel(menuItemAturChnlPerfrmInter, "ATUR Channel Performance Data by Interval");
      // menuAtur is added here, after the line item and before the profile items below, which
      // makes the ATU Remote submenu the second entry in the ADSL menu.
      menuAdsl.add(menuAtur);      
      menuAtur.add(menuItemAturPhysicalLne);
      menuAtur.add(menuItemAturChannel);
      menuAtur.add(menuItemAturPerformance);
      menuAtur.add(menuItemAturPerformData);
      menuAtur.add(menuItemAturChnlPerfrmData);
      menuAtur.add(menuItemAturChnlPerfrmInter);
      menuItemAturPhysicalLne.addActionListener(this);
      menuItemAturChannel.addActionListener(this);
      menuItemAturPerformance.addActionListener(this);
      menuItemAturPerformData.addActionListener(this);
      menuItemAturChnlPerfrmData.addActionListener(this);
      menuItemAturChnlPerfrmInter.addActionListener(this); 
      // The six ATU-R items map one-to-one onto six adslAtur entry names, in the same order as the
      // labels above.
      functionManager.put(menuItemAturPhysicalLne, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturPhysEntry"}});
      functionManager.put(menuItemAturChannel, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturChanEntry"}});
      functionManager.put(menuItemAturPerformance, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturPerfDataEntry"}});
      functionManager.put(menuItemAturPerformData, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturIntervalEntry"}});
      functionManager.put(menuItemAturChnlPerfrmData, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturChanPerfDataEntry"}});
      functionManager.put(menuItemAturChnlPerfrmInter, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturChanIntervalEntry"}});
      
      // These two items are attached after the ATU Remote submenu, so they appear last in the ADSL
      // menu.
      setMenuLabel(menuItemInterfaceConfig, "Configuration Profiles");     
      setMenuLabel(menuItemTrafficDescr, "Alarm Configuration Profiles");     
      menuAdsl.add(menuItemInterfaceConfig);
      menuAdsl.add(menuItemTrafficDescr);
      menuItemInterfaceConfig.addActionListener(this);
      menuItemTrafficDescr.addActionListener(this);
      functionManager.put(menuItemInterfaceConfig, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslLineConfProfileEntry"}});
      // The alarm-profile item uses adslLineAlarmConfProfileEntry, while the configuration-profile
      // item on the line above uses adslLineConfProfileEntry.
      functionManager.put(menuItemTrafficDescr, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",new String[]{"adslLineAlarmConfProfileEntry"}});
   }
   
   /**
    * Atmメニュー初期化
    */
   protected void initAtmMenu() {
      // Nine flat items. Seven map to a single entry name; Interface Configuration and Traffic
      // Descriptor instead pass explicit lists of column names.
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
      menuAtm.add(menuItemConfigTable);
      menuAtm.add(menuItemPlcpTable);
      menuAtm.add(menuItemTcTable);
      menuAtm.add(menuItemTrffcDescr);
      menuAtm.add(menuItemVpi);
      menuAtm.add(menuItemVci);
      menuAtm.add(menuItemVpCnnt);
      menuAtm.add(menuItemVcCnnt);
      menuAtm.add(menuItemVccTable);
      menuItemConfigTable.addActionListener(this);
      menuItemPlcpTable.addActionListener(this);
      menuItemTcTable.addActionListener(this);
      menuItemTrffcDescr.addActionListener(this);
      menuItemVpi.addActionListener(this);
      menuItemVci.addActionListener(this);
      menuItemVpCnnt.addActionListener(this);
      menuItemVcCnnt.addActionListener(this);
      menuItemVccTable.addActionListener(this);
      // Instead of one entry name, the argument array holds twelve separate atmInterface column
      // names: max VPCs/VCCs, configured VPCs/VCCs, max active VPI/VCI bits, ILMI VPI/VCI, address
      // type, admin address, neighbor IP address and neighbor interface name. Adding or removing a
      // column means editing this array.
      functionManager.put(menuItemConfigTable, new Object[] { 
              "jp.co.cydelix.nms.ncl.control.TabDialog", 
              "run",
              new String[]{
                  "atmInterfaceMaxVpcs",
                  "atmInterfaceMaxVccs",
                  "atmInterfaceConfVpcs",
                  "atmInterfaceConfVccs",
                  "atmInterfaceMaxActiveVpiBits",
                  "atmInterfaceMaxActiveVciBits",
                  "atmInterfaceIlmiVpi",
                  "atmInterfaceIlmiVci",
                  "atmInterfaceAddressType",
                  "atmInterfaceAdminAddress",
                  "atmInterfaceMyNeighborIpAddress",
                  "atmInterfaceMyNeighborIfName"
              }
              }
      );
      // The PLCP and TC sublayer items go back to the single-entry-name form.
      functionManager.put(menuItemPlcpTable, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atmInterfaceDs3PlcpEntry"}});
      functionManager.put(menuItemTcTable, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atmInterfaceTCEntry"}});
      // Traffic Descriptor also lists columns explicitly: eight in all, namely type, Param1
      // through Param5, QoS class and row status.
      functionManager.put(menuItemTrffcDescr, new Object[] { 
              "jp.co.cydelix.nms.ncl.control.TabDialog", 
              "run",
              new String[]{
                  "atmTrafficDescrType",
                  "atmTrafficDescrParam1",
                  "atmTrafficDescrParam2",
                  "atmTrafficDescrParam3",
                  "atmTrafficDescrParam4",
                  "atmTrafficDescrParam5",
                  "atmTrafficQoSClass",
                  "atmTrafficDescrRowStatus"
              }
      }
      );
      // The VPL, VCL, both cross-connect items and the AAL5 item each map to one entry name.
      functionManager.put(menuItemVpi, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atmVplEntry"}});
      functionManager.put(menuItemVci, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atmVclEntry"}});
      functionManager.put(menuItemVpCnnt, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atmVpCrossConnectEntry"}});
      functionManager.put(menuItemVcCnnt, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atmVcCrossConnectEntry"}});
      functionManager.put(menuItemVccTable, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"aal5VccEntry"}});
   }
     
   /**
    * Pppメニュー初期化
    */
   protected void initPppMenu() {
      // Each group block below adds its submenu or item to menuPpp as it is built. So the order of
      // the blocks in this method is the order of the PPP menu: Link Group, LQR, PPP Tests, MAC
      // Bridging, IP, Security.
      setMenuLabel(menuPpp, "PPP");
      
      //PPPリンクグループ
      setMenuLabel(menuLink, "PPP Link Group");
      setMenuLabel(menuItemLinkStat, "PPP Link Status");
      setMenuLabel(menuItemLinkConfig, "PPP Link Configuration");     
      // The Link Group submenu is attached first, so it comes first in the PPP menu.
      menuPpp.add(menuLink);
      menuLink.add(menuItemLinkStat);
      menuLink.add(menuItemLinkConfig);
      menuItemLinkStat.addActionListener(this);
      menuItemLinkConfig.addActionListener(this);
      functionManager.put(menuItemLinkStat, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppLinkStatusEntry"}});
      functionManager.put(menuItemLinkConfig, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppLinkConfigEntry"}});

      //LQR関連
      setMenuLabel(menuLqr, "PPP Link Quality Report");
      setMenuLabel(menuItemLqrTable, "LQR Info");
      setMenuLabel(menuItemLqrConfigTable, "LQR Configuration");
      setMenuLabel(menuItemLqrExtnTable, "LQR Extensions");
      // PPP Tests is a plain JMenuItem, not a submenu, despite its menu-like field name.
      setMenuLabel(menuTests, "PPP Tests");
      menuPpp.add(menuLqr);
      menuLqr.add(menuItemLqrTable);
      menuLqr.add(menuItemLqrConfigTable);
      menuLqr.add(menuItemLqrExtnTable);
      // Added to menuPpp right after the LQR submenu rather than inside it, so it sits between LQR
      // and MAC Bridging.
      menuPpp.add(menuTests);
      menuItemLqrTable.addActionListener(this);
      menuItemLqrConfigTable.addActionListener(this);
      menuItemLqrExtnTable.addActionListener(this);
      menuTests.addActionListener(this);
      functionManager.put(menuItemLqrTable, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppLqrEntry"}});
      functionManager.put(menuItemLqrConfigTable, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppLqrConfigEntry"}});
      functionManager.put(menuItemLqrExtnTable, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppLqrExtnsEntry"}});
      // Uses the same TabDialog form as the other items, with the name "pppTests".
      functionManager.put(menuTests, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppTests"}});
      
      //MAC bridging関連
      setMenuLabel(menuPBridge, "MAC Bridging over PPP");
      setMenuLabel(menuItemPppBridge, "Bridging Info");
      setMenuLabel(menuItemBridgeConfig, "Bridging Configuration Info");
      setMenuLabel(menuItemBridgeMedia, "Bridge Media Status");
      setMenuLabel(menuItemBridgeMediaConfig, "Bridge Media Configuration");
      // The MAC bridging submenu holds four items: two bridging-info items and two bridge-media
      // items.
      menuPpp.add(menuPBridge);
      menuPBridge.add(menuItemPppBridge);
      menuPBridge.add(menuItemBridgeConfig);
      menuPBridge.add(menuItemBridgeMedia);
      menuPBridge.add(menuItemBridgeMediaConfig);
      menuItemPppBridge.addActionListener(this);
      menuItemBridgeConfig.addActionListener(this);
      menuItemBridgeMedia.addActionListener(this);
      menuItemBridgeMediaConfig.addActionListener(this);
      functionManager.put(menuItemPppBridge, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppBridgeEntry"}});
      functionManager.put(menuItemBridgeConfig, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppBridgeConfigEntry"}});
      functionManager.put(menuItemBridgeMedia, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppBridgeMediaEntry"}});
      functionManager.put(menuItemBridgeMediaConfig, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppBridgeMediaConfigEntry"}});
      
      //IP関連
      setMenuLabel(menuIp, "IP over PPP");
      setMenuLabel(menuItemIpEntry, "IP Info");
      setMenuLabel(menuItemIpConfig, "IP Configuration Info");
      // The IP over PPP submenu holds an info item and a configuration item.
      menuPpp.add(menuIp);
      menuIp.add(menuItemIpEntry);
      menuIp.add(menuItemIpConfig);
      menuItemIpEntry.addActionListener(this);
      menuItemIpConfig.addActionListener(this);
      functionManager.put(menuItemIpEntry, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppIpEntry"}});
      functionManager.put(menuItemIpConfig, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppIpConfigEntry"}});

      //セキュリティ関連
      setMenuLabel(menuSecurity, "PPP Security");
      setMenuLabel(menuItemSecConfig, "Security Configuration Info");
      setMenuLabel(menuItemSecScrets, "Security Secrets");
      // The security submenu is attached last, so it ends the PPP menu.
      menuPpp.add(menuSecurity);
      menuSecurity.add(menuItemSecConfig);
      menuSecurity.add(menuItemSecScrets);
      menuItemSecConfig.addActionListener(this);
      menuItemSecScrets.addActionListener(this);
      functionManager.put(menuItemSecConfig, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppSecurityConfigEntry"}});
      functionManager.put(menuItemSecScrets, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"pppSecuritySecretsEntry"}});
   }

   /**
    * PORTメニュー初期化
    */
   protected void initPortMenu() {
      // initPortMenu reads snmpPort, so it must run after init() has assigned that field.
      setMenuLabel(menuPort, "Port");
      setMenuLabel(menuItemEthInterfaceInfo,"Interface Info");
      setMenuLabel(menuItemEthErrorStat,"Error Statistics");
      menuPort.add(menuItemEthInterfaceInfo);
      menuPort.add(menuItemEthErrorStat);
      menuItemEthInterfaceInfo.addActionListener(this);
      menuItemEthErrorStat.addActionListener(this);
      // The main menu has no clicked port, so it passes -1. appendContextMenuRJ45 passes the port
      // that was selected instead. The value is boxed as an Integer so it can sit in the Object[]
      // descriptor.
      Integer port = new Integer(-1);
      // A four-element descriptor: the SnmpPort instance, "run", the Integer port, then the MIB
      // name as a plain String. In the TabDialog form, by contrast, the names come in a String[].
      functionManager.put(menuItemEthInterfaceInfo, new Object[] {snmpPort, "run", port, "ifEntry"});
      // Error Statistics in the main menu goes through TabDialog with "dot3StatsEntry.3". The RJ45
      // context menu instead routes "dot3StatsEntry" through snmpPort with the selected port.
      functionManager.put(menuItemEthErrorStat, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot3StatsEntry.3"}});
   }

   /**
    * 各メニューへのアクセス
    */
   public synchronized JMenu[] getSubMenu() {
      // Returns a new array on each call but the same JMenu objects every time, in this fixed
      // order: Agent, Routing, Bridge, ADSL, ATM, PPP, Port. The method is synchronized on this
      // instance.
      return new JMenu[] { menuAgent, 
                           menuRouting,
                           menuBridge,
                           menuAdsl,
                           menuAtm,
                           menuPpp,
                           menuPort };
   }


   /**
    * ポップアップメニューのGUI初期化
    * @param control 親パーツ
    * @param selectPort ネットワークI/F番号
    */
   public void appendContextMenu(PartsControl control, int selectPort) {
      // The part ID is read before the type check, but it is only used for PartsRJ45 parts.
      int id = control.getPartsID();
      // Only PartsRJ45 parts get entries. For any other PartsControl this method returns without
      // touching the popup.
      if(control instanceof PartsRJ45) {
         // PID_RJ45 is compared by value. A PartsRJ45 with any other ID falls to the else branch
         // and gets the ADSL entries instead of the interface entries.
         if(id == PID_RJ45) {
            // ネットワークI/Fのメニュー
            appendContextMenuRJ45(control, selectPort);
         } else {
            // The same selectPort is handed to the ADSL builder as to the RJ45 one.
            appendContextMenuADSL(control, selectPort);
         }
      }
   }
   
   /**
    * ポップアップメニュー（ネットワークI/F）のGUI初期化
    * @param control 親パーツ
    * @param selectPort ネットワークI/F番号
    */
   public void appendContextMenuRJ45(PartsControl control, int selectPort) {
      // Items are appended to whatever the part's popup already contains; nothing in this method
      // removes earlier entries.
      JPopupMenu popupMenu = control.getPopupMenu();
      // New items are created on each call, so each popup's descriptors are bound to this call's
      // selectPort instead of to shared fields.
      JMenuItem contextMenuItemInterfaceInfo = new JMenuItem();
      JMenuItem contextMenuItemErrorStat = new JMenuItem();
      JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
      setMenuLabel(contextMenuItemInterfaceInfo, "Interface Info");
      setMenuLabel(contextMenuItemErrorStat, "Error Statistics");
      setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
      popupMenu.add(contextMenuItemInterfaceInfo);
      popupMenu.add(contextMenuItemErrorStat);
      // Separates the two port-specific items from Telnet.
      popupMenu.addSeparator();
      popupMenu.add(contextMenuItemAgentTelnet);
      contextMenuItemInterfaceInfo.addActionListener(this);
      contextMenuItemErrorStat.addActionListener(this);
      contextMenuItemAgentTelnet.addActionListener(this);
      // Both port-specific descriptors share this one Integer. For example, selectPort 2 yields
      // {snmpPort, "run", 2, "ifEntry"} and {snmpPort, "run", 2, "dot3StatsEntry"}.
      Integer port = new Integer(selectPort);
      functionManager.put(contextMenuItemInterfaceInfo, new Object[] { snmpPort, "run", port, "ifEntry"});
      functionManager.put(contextMenuItemErrorStat, new Object[] { snmpPort, "run", port, "dot3StatsEntry"});
      // Same two-element Telnet descriptor as in the Agent menu, so it carries no port.
      functionManager.put(contextMenuItemAgentTelnet, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
   }
   
   /**
    * ポップアップメニュー（ADSL）のGUI初期化
    * @param control 親パーツ
    * @param selectPort ネットワークI/F番号
    */
   public void appendContextMenuADSL(PartsControl control, int selectPort) {
      // Entries are appended to the clicked part's existing popup, in the same order as the main
      // ADSL menu.
      JPopupMenu popupMenu = control.getPopupMenu();
      JMenuItem contextMenuItemLineEntry = new JMenuItem();
      setMenuLabel(contextMenuItemLineEntry, "ADSL Line");     
      popupMenu.add(contextMenuItemLineEntry);
      contextMenuItemLineEntry.addActionListener(this);
      // As in the main ADSL menu, this descriptor names a MIB entry only and carries no port
      // number.
      functionManager.put(contextMenuItemLineEntry, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslLineEntry"}});
      
      JMenu contextMenuAtm = new JMenu();
      JMenuItem contextMenuItemConfigTable = new JMenuItem();
      JMenuItem contextMenuItemPlcpTable = new JMenuItem();
      JMenuItem contextMenuItemTcTable = new JMenuItem();
      JMenuItem contextMenuItemTrffcDescr = new JMenuItem();
      JMenuItem contextMenuItemVpi = new JMenuItem();
      JMenuItem contextMenuItemVci = new JMenuItem();
      // The ATU Remote submenu is rebuilt on each call, with the same six labels and entry names
      // as menuAtur.
      JMenu contextMenuAtur = new JMenu();
      JMenuItem contextMenuItemAturPhysicalLne = new JMenuItem();
      JMenuItem contextMenuItemAturChannel = new JMenuItem();
      JMenuItem contextMenuItemAturPerformance = new JMenuItem();
      JMenuItem contextMenuItemAturPerformData = new JMenuItem();
      JMenuItem contextMenuItemAturChnlPerfrmData = new JMenuItem();
      JMenuItem contextMenuItemAturChnlPerfrmInter = new JMenuItem();
      setMenuLabel(contextMenuAtur, "ATU Remote");
      setMenuLabel(contextMenuItemAturPhysicalLne, "ATUR Physical Layer Inventory");
      setMenuLabel(contextMenuItemAturChannel, "ATUR Channels");
      setMenuLabel(contextMenuItemAturPerformance, "ATUR Performance Data");
      setMenuLabel(contextMenuItemAturPerformData, "ATUR Performance Data by Interval");
      setMenuLabel(contextMenuItemAturChnlPerfrmData, "ATUR Channel Performance Data");
      setMenuLabel(contextMenuItemAturChnlPerfrmInter, "ATUR Channel Performance Data by Interval");
      // Attached to the popup right after the ADSL Line item, matching its second place in the
      // main ADSL menu.
      popupMenu.add(contextMenuAtur);      
      contextMenuAtur.add(contextMenuItemAturPhysicalLne);
      contextMenuAtur.add(contextMenuItemAturChannel);
      contextMenuAtur.add(contextMenuItemAturPerformance);
      contextMenuAtur.add(contextMenuItemAturPerformData);
      contextMenuAtur.add(contextMenuItemAturChnlPerfrmData);
      contextMenuAtur.add(contextMenuItemAturChnlPerfrmInter);
      contextMenuItemAturPhysicalLne.addActionListener(this);
      contextMenuItemAturChannel.addActionListener(this);
      contextMenuItemAturPerformance.addActionListener(this);
      contextMenuItemAturPerformData.addActionListener(this);
      contextMenuItemAturChnlPerfrmData.addActionListener(this);
      contextMenuItemAturChnlPerfrmInter.addActionListener(this); 
      // The mapping is identical to the one in initAdslMenu, so the two must be kept in step.
      functionManager.put(contextMenuItemAturPhysicalLne, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturPhysEntry"}});
      functionManager.put(contextMenuItemAturChannel, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturChanEntry"}});
      functionManager.put(contextMenuItemAturPerformance, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturPerfDataEntry"}});
      functionManager.put(contextMenuItemAturPerformData, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturIntervalEntry"}});
      functionManager.put(contextMenuItemAturChnlPerfrmData, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturChanPerfDataEntry"}});
      functionManager.put(contextMenuItemAturChnlPerfrmInter, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslAturChanIntervalEntry"}});
      
      // The two profile items are added last, matching the main ADSL menu's order.
      JMenuItem contextMenuItemInterfaceConfig = new JMenuItem();
      JMenuItem contextMenuItemTrafficDescr = new JMenuItem();
      setMenuLabel(contextMenuItemInterfaceConfig, "Configuration Profiles");     
      setMenuLabel(contextMenuItemTrafficDescr, "Alarm Configuration Profiles");     
      popupMenu.add(contextMenuItemInterfaceConfig);
      popupMenu.add(contextMenuItemTrafficDescr);
      contextMenuItemInterfaceConfig.addActionListener(this);
      contextMenuItemTrafficDescr.addActionListener(this);
      // Same profile entry names as the main menu items for configuration and alarm configuration
      // profiles.
      functionManager.put(contextMenuItemInterfaceConfig, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"adslLineConfProfileEntry"}});
      functionManager.put(contextMenuItemTrafficDescr, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",new String[]{"adslLineAlarmConfProfileEntry"}});
   }     
}
