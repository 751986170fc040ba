/*
 * Builds the Swing menus and per-part popup items for one switch model, and records for every item
 * what should run when it is chosen. The constructor passes the SNMP stack and port count to the
 * base class. init then creates one SnmpPort sized to that count and fills five top-level menus;
 * each item is registered with this object as its action listener and keyed in functionManager to
 * a descriptor array. A descriptor holds a target (a fully qualified class name string, or the
 * shared snmpPort instance), a method name, then that method's arguments: an OID array for
 * dialogs, or a port number, an entry name and an optional value to set. getSubMenu hands the
 * finished menus out, and the two appendContextMenu overloads add matching items to a part's
 * popup, using the clicked port instead of the all-ports value.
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
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * <p>メニュー及びコンテキストメニューを構築するためのクラス。</p>
 * <ul>
 *   <li>AT-9006用のクラス。</li>
 * </ul>
 *
 *
 */
public class MenuHelper9006 extends MenuHelperBase {

   /** AT-Switchリセット用データ */
   public static final Long AT_SWITCH_RESET = new Long( 2 );

   /** メニュー(Agent) */
   JMenu menuAgent                        = new JMenu();
   /** メニュー(Agent/子:システム情報) */
   JMenuItem menuItemAgentSystemInfo      = new JMenuItem();
   /** メニュー(Agent/子:ファームウェア情報) */
   JMenuItem menuItemAgentFirmware        = new JMenuItem();
   /** メニュー(Agent/子:IP情報) */
   JMenuItem menuItemAgentIPConfig        = new JMenuItem();
   /** メニュー(Agent/子:管理アドレス情報) */
   JMenuItem menuItemAgentManagerAddr     = new JMenuItem();
   /** メニュー(Agent/子:リセット) */
   JMenuItem menuItemAgentReset           = new JMenuItem();
   /** メニュー(Agent/子:Telnet) */
   JMenuItem menuItemAgentTelnet          = new JMenuItem();
   /** メニュー(Agent/子:Web Browser) */
   JMenuItem menuItemAgentWebBrowser      = new JMenuItem();

   /** メニュー(Bridge) */
   JMenu menuBridge                          = new JMenu();
   /** メニュー(Bridge/子:MACアドレステーブル) */
   JMenuItem menuItemBridgeDatabase          = new JMenuItem();
   /** メニュー(Bridge/子:Discard/Aging Time情報) */
   JMenuItem menuItemBridgeTimeInfo          = new JMenuItem();
   /** メニュー(Bridge/子:Spanning Tree情報) */
   JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
   /** メニュー(Bridge/子:パケット入出力統計) */
   JMenuItem menuItemBridgePortInputOutput   = new JMenuItem();

   /** メニュー(RMON) */
   JMenu menuRMON                         = new JMenu();
   /** メニュー(RMON/子:Statistics) */
   JMenuItem menuItemRMONStatis           = new JMenuItem();
   /** メニュー(RMON/子:History Control Table) */
   JMenuItem menuItemRMONHistCtrl         = new JMenuItem();
   /** メニュー(RMON/子:Alarm Table) */
   JMenuItem menuItemRMONAlarm            = new JMenuItem();
   /** メニュー(RMON/子:Event Table) */
   JMenuItem menuItemRMONEventCtrl        = new JMenuItem();
   /** メニュー(RMON/子:Event Log) */
   JMenuItem menuItemRMONEventLog         = new JMenuItem();

   /** メニュー(VLAN) */
   JMenu menuVlan                         = new JMenu();
   /** メニュー(VLAN/子:Name List) */
   JMenuItem menuItemVlanBeVlan           = new JMenuItem();
   /** メニュー(VLAN/子:Port Info) */
   JMenuItem menuItemVlanPort2Vlan        = new JMenuItem();

   /** メニュー(Port) */
   JMenu menuPort                         = new JMenu();
   /** メニュー(Port/子:使用率) */
   JMenuItem menuItemPortUtilization      = new JMenuItem();
   /** メニュー(Port/子:インターフェース情報) */
   JMenuItem menuItemPortInterfaceInfo    = new JMenuItem();
   /** メニュー(Port/子:エラー統計) */
   JMenuItem menuItemPortPhyError         = new JMenuItem();
   /** メニュー(Port/子:詳細情報) */
   JMenuItem menuItemPortPhysicalInfo     = new JMenuItem();
   /** メニュー(Port/子:Spanning Tree情報) */
   JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
   /** メニュー(Port/子:Enable) */
   JMenuItem menuItemPortEnable           = new JMenuItem();
   /** メニュー(Port/子:Disable) */
   JMenuItem menuItemPortDisable          = new JMenuItem();


   //===== Consructor / Initializer [Start] =======================================================
   /**
    * コンストラクタ。
    *
    * @param snmp prm_1:SnmpStack
    * @param maxPortCount prm_2:ポート数
    */
   public MenuHelper9006( SnmpStack snmp, int maxPortCount ) {

      // The stack and port count go to the base first, because init below reads the count back
      // through getMaxPortCount when it sizes the SnmpPort.
      super( snmp, maxPortCount );

      // init has to run here, after super returns: Java applies the field initializers (every
      // JMenu and JMenuItem above, and snmpPort = null) only once super(...) completes. Items
      // touched earlier would still be null, and a port built earlier would be reset to null.
      init();

   } // public MenuHelper9006( SnmpStack, int )

   /** メニューヘルパ。 */
   private transient SnmpPort snmpPort = null;


   /**
    * 内部処理：初期化処理。
    */
   protected void init() {

      //*** 内部処理：生成済みインスタンスの確保 ***
      // メニューヘルパ
      snmpPort = new SnmpPort( getMaxPortCount() );

      //*** 内部処理：各メニュー＞子メニューの設定 ***
      this.initAgentMenu();
      // These calls must follow the snmpPort assignment, because the Bridge, VLAN and Port
      // descriptors capture the snmpPort reference at put time and would otherwise hold null.
      // Their order among themselves does not matter, since each touches only its own fields and
      // map keys.
      this.initBridgeMenu();
      this.initRMONMenu();
      this.initVlanMenu();
      this.initPortMenu();

   } // protected void init()


   /**
    * 内部処理：Agentメニューの初期化。
    */
   protected void initAgentMenu() {

      //*** 内部処理：メニューアイテムの文字列設定 ***
      super.setMenuLabel( menuAgent                  , "Agent"                );
      // Labels go through the base class's setMenuLabel rather than JMenuItem.setText directly;
      // the texts are the ones the user sees, for example "Network Info" for the item that opens
      // the IP group.
      super.setMenuLabel( menuItemAgentSystemInfo    , "System Info"          );
      super.setMenuLabel( menuItemAgentFirmware      , "Firmware Info"        );
      super.setMenuLabel( menuItemAgentIPConfig      , "Network Info"         );
      super.setMenuLabel( menuItemAgentManagerAddr   , "Manager Address Info" );
      super.setMenuLabel( menuItemAgentReset         , "Reset"                );
      super.setMenuLabel( menuItemAgentTelnet        , "Telnet"               );
      super.setMenuLabel( menuItemAgentWebBrowser    , "WEB Browser"          );

      //*** 内部処理：メニューアイテム間の配置関係の設定 ***
      menuAgent.add( menuItemAgentSystemInfo     );
      // The order of the add calls is the display order. The separators set Reset apart from the
      // four information items above it and from the two remote-access items below it.
      menuAgent.add( menuItemAgentFirmware       );
      menuAgent.add( menuItemAgentIPConfig       );
      menuAgent.add( menuItemAgentManagerAddr    );
      menuAgent.addSeparator();
      menuAgent.add( menuItemAgentReset          );
      menuAgent.addSeparator();
      menuAgent.add( menuItemAgentTelnet         );
      menuAgent.add( menuItemAgentWebBrowser     );

      //*** 内部処理：すべてのメニューアイテムにアクションリスナを設定 ***
      menuItemAgentSystemInfo    .addActionListener( this );
      // addActionListener(this) requires this helper to be an ActionListener. All items share one
      // listener, so the item object itself, which is also the functionManager key, is what tells
      // the selections apart.
      menuItemAgentFirmware      .addActionListener( this );
      menuItemAgentIPConfig      .addActionListener( this );
      menuItemAgentManagerAddr   .addActionListener( this );
      menuItemAgentReset         .addActionListener( this );
      menuItemAgentTelnet        .addActionListener( this );
      menuItemAgentWebBrowser    .addActionListener( this );

      //*** 内部処理：すべてのメニューアイテムを選択された際の処理内容を設定 ***
      functionManager.put( menuItemAgentSystemInfo  , new Object[] {
                                         "jp.co.cydelix.nms.ncl.control.TabDialog" ,
                                         "run" ,
         /* OID */                  new String[] { "system.0"                } } );
      // Dialog descriptors have three elements: the TabDialog class name, "run", and a String[] of
      // names. Group names are written with a ".0" suffix and table names without one, and they
      // are stored exactly as written.
      functionManager.put( menuItemAgentFirmware    , new Object[] {
                                         "jp.co.cydelix.nms.ncl.control.TabDialog" ,
                                         "run" ,
         /* OID */                  new String[] { "fstswitchGlobalGroup.0"  } } );
      functionManager.put( menuItemAgentIPConfig    , new Object[] {
                                         "jp.co.cydelix.nms.ncl.control.TabDialog" ,
                                         "run" ,
         /* OID */                  new String[] { "fstswitchIpGroup.0"      } } );
      // Unlike the other Agent entries, this name is a table and carries no ".0" suffix.
      functionManager.put( menuItemAgentManagerAddr , new Object[] {
                                         "jp.co.cydelix.nms.ncl.control.TabDialog" ,
                                         "run" ,
         /* OID */                  new String[] { "fstswitchNwMgrTable"     } } );
      // The reset descriptor has a different shape from the dialog entries. It has four elements,
      // and its OID is a single String rather than an array, followed by AT_SWITCH_RESET as the
      // value to set. The Reset popup item in appendContextMenu stores the same descriptor, so the
      // two must change together.
      functionManager.put( menuItemAgentReset       , new Object[] {
                                         "jp.co.cydelix.nms.ncl.snmp.SnmpAccess"   ,
                                         "snmpSet" ,
         /* OID */                  "fstswitchReset.0"                 ,
         /* 引数 */                  AT_SWITCH_RESET                    } );
      // The Telnet and web-browser descriptors hold only a class name and a method name. No
      // arguments are stored for either.
      functionManager.put( menuItemAgentTelnet      , new Object[] {
                                         "jp.co.cydelix.nms.ncl.snmp.SnmpAccess"   ,
                                         "processTelnet"                    } );
      functionManager.put( menuItemAgentWebBrowser  , new Object[] {
                                         "jp.co.cydelix.nms.ncl.snmp.SnmpAccess"   ,
                                         "processWebBrowser"                } );

   } // protected void initAgentMenu()


   /**
    * 内部処理：Bridgeメニューの初期化。
    */
   protected void initBridgeMenu() {

      //*** 内部処理：メニューアイテムの文字列設定 ***
      super.setMenuLabel( menuBridge                   , "Bridge"                );
      // "Statistics" here has the same text as the first RMON item; only the parent menu tells the
      // two apart for the user.
      super.setMenuLabel( menuItemBridgeDatabase       , "Forwarding Database"   );
      super.setMenuLabel( menuItemBridgeTimeInfo       , "Discard/Aging Time Info" );
      super.setMenuLabel( menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info" );
      super.setMenuLabel( menuItemBridgePortInputOutput, "Statistics"            );

      //*** 内部処理：メニューアイテム間の配置関係の設定 ***
      menuBridge.add( menuItemBridgeDatabase        );
      // There are no separators in this menu, so these four items appear in exactly this order.
      menuBridge.add( menuItemBridgeTimeInfo        );
      menuBridge.add( menuItemBridgeAgentSpanningTreeInfo );
      menuBridge.add( menuItemBridgePortInputOutput );

      //*** 内部処理：すべてのメニューアイテムにアクションリスナを設定 ***
      menuItemBridgeDatabase        .addActionListener( this );
      // As in the other menus, each Bridge item shares this one listener and is told apart only by
      // its map key.
      menuItemBridgeTimeInfo       .addActionListener( this );
      menuItemBridgeAgentSpanningTreeInfo.addActionListener( this );
      menuItemBridgePortInputOutput .addActionListener( this );
      
      // ポート番号の初期値（全ポートに対して実施）
      Integer port = new Integer( -1 );

      //*** 内部処理：すべてのメニューアイテムを選択された際の処理内容を設定 ***
      functionManager.put( menuItemBridgeDatabase  , new Object[] {
                                        "jp.co.cydelix.nms.ncl.control.TabDialog"  ,
                                        "run" ,
         /* OID */                 new String[] { "dot1dTpFdbTable" } } );
      // "dot1dTp.0" keeps the ".0" suffix used for group-level names in the Agent entries.
      functionManager.put( menuItemBridgeTimeInfo  , new Object[] {
                                        "jp.co.cydelix.nms.ncl.control.TabDialog"  ,
                                        "run" ,
         /* OID */                 new String[] { "dot1dTp.0" } } );
      // This entry carries a ".1" suffix rather than ".0"; it is passed on unchanged, like every
      // name here.
      functionManager.put( menuItemBridgeAgentSpanningTreeInfo, new Object[] {
                                        "jp.co.cydelix.nms.ncl.control.TabDialog"  ,
                                        "run" ,
         /* OID */                 new String[] { "fstswitchBrStpEntry.1" } } );
      // Here the target is the snmpPort object itself rather than a class name string, followed by
      // a port and an entry name. The single Integer port created above is shared by this
      // descriptor; the VLAN and Port menus each create their own.
      functionManager.put( menuItemBridgePortInputOutput  , new Object[] {
                                        snmpPort                           ,
                                        "run" ,
         /* ポート */              port                           ,
         /* 情報 */                "dot1dTpPortEntry"             } );

   } // protected void initBridgeMenu()


   /**
    * 内部処理：RMONメニューの初期化。
    */
   protected void initRMONMenu() {

      //*** 内部処理：メニューアイテムの文字列設定 ***
      super.setMenuLabel( menuRMON             , "RMON" );
      // The RMON items follow the same label, add, listener, descriptor sequence as the other
      // menus, with no separators.
      super.setMenuLabel( menuItemRMONStatis   , "Statistics" );
      super.setMenuLabel( menuItemRMONHistCtrl , "History Control Table" );
      super.setMenuLabel( menuItemRMONAlarm    , "Alarm Table" );
      super.setMenuLabel( menuItemRMONEventCtrl, "Event Table" );
      super.setMenuLabel( menuItemRMONEventLog , "Event Log" );

      //*** 内部処理：メニューアイテム間の配置関係の設定 ***
      menuRMON.add( menuItemRMONStatis    );
      // The add order decides the display order: Statistics first, Event Log last.
      menuRMON.add( menuItemRMONHistCtrl  );
      menuRMON.add( menuItemRMONAlarm     );
      menuRMON.add( menuItemRMONEventCtrl );
      menuRMON.add( menuItemRMONEventLog  );

      //*** 内部処理：すべてのメニューアイテムにアクションリスナを設定 ***
      menuItemRMONStatis      .addActionListener( this );
      // Each RMON item shares this helper as its listener; selection is resolved per item through
      // functionManager.
      menuItemRMONHistCtrl    .addActionListener( this );
      menuItemRMONAlarm       .addActionListener( this );
      menuItemRMONEventCtrl   .addActionListener( this );
      menuItemRMONEventLog    .addActionListener( this );

      //*** 内部処理：すべてのメニューアイテムを選択された際の処理内容を設定 ***
      functionManager.put( menuItemRMONStatis   , new Object[] {
                                         "jp.co.cydelix.nms.ncl.control.TabDialog" ,
                                         "run" ,
         /* OID */                  new String[] { "etherStatsTable"         } } );
      // Every RMON descriptor has the three-element TabDialog shape; only the table name in the
      // array changes from item to item.
      functionManager.put( menuItemRMONHistCtrl , new Object[] {
                                         "jp.co.cydelix.nms.ncl.control.TabDialog" ,
                                         "run" ,
         /* OID */                  new String[] { "historyControlTable"     } } );
      // The alarm entry names the whole table, with no suffix, like the other RMON entries.
      functionManager.put( menuItemRMONAlarm    , new Object[] {
                                         "jp.co.cydelix.nms.ncl.control.TabDialog" ,
                                         "run" ,
         /* OID */                  new String[] { "alarmTable"              } } );
      // The event control table and the event log below are separate entries with separate table
      // names.
      functionManager.put( menuItemRMONEventCtrl, new Object[] {
                                         "jp.co.cydelix.nms.ncl.control.TabDialog" ,
                                         "run" ,
         /* OID */                  new String[] { "eventTable"              } } );
      // logTable is the last RMON entry; adding an RMON item means adding a label, an add, a
      // listener and a put like these.
      functionManager.put( menuItemRMONEventLog , new Object[] {
                                         "jp.co.cydelix.nms.ncl.control.TabDialog" ,
                                         "run" ,
         /* OID */                  new String[] { "logTable"                } } );

   } // protected void initRMONMenu()


   /**
    * 内部処理：VLANメニューの初期化。
    */
   protected void initVlanMenu() {

      //*** 内部処理：メニューアイテムの文字列設定 ***
      super.setMenuLabel( menuVlan          , "VLAN" );
      // The VLAN menu mixes both descriptor styles: the name list opens a dialog, while port info
      // goes through snmpPort.
      super.setMenuLabel( menuItemVlanBeVlan, "Name List" );
      super.setMenuLabel( menuItemVlanPort2Vlan, "Port Info" );

      //*** 内部処理：メニューアイテム間の配置関係の設定 ***
      menuVlan.add( menuItemVlanBeVlan    );
      // Only two items, in this order, with no separator.
      menuVlan.add( menuItemVlanPort2Vlan );

      //*** 内部処理：すべてのメニューアイテムにアクションリスナを設定 ***
      menuItemVlanBeVlan    .addActionListener( this );
      // Both VLAN items share this helper as their listener, as everywhere else in the class.
      menuItemVlanPort2Vlan .addActionListener( this );

      // ポート番号の初期値（全ポートに対して実施）
      Integer port = new Integer( -1 );

      //*** 内部処理：すべてのメニューアイテムを選択された際の処理内容を設定 ***
      functionManager.put( menuItemVlanBeVlan   , new Object[] {
                                         "jp.co.cydelix.nms.ncl.control.TabDialog" ,
                                         "run" ,
         /* OID */                  new String[] { "fstswitchBasicVlanTable" } } );
      // This descriptor uses the all-ports Integer declared above and the entry name
      // "fstswitchPort2VlanEntry.1", passed to snmpPort's run with that port.
      functionManager.put( menuItemVlanPort2Vlan, new Object[] {
                                         snmpPort                      ,
                                         "run" ,
         /* ポート */               port                     ,
         /* 情報 */                 "fstswitchPort2VlanEntry.1" } );

   } // protected void initVlanMenu()


   /**
    * 内部処理：Portメニューの初期化。
    */
   protected void initPortMenu() {

      //*** 内部処理：メニューアイテムの文字列設定 ***
      super.setMenuLabel( menuPort                   , "Port"                   );
      // These seven labels are repeated word for word in appendContextMenu for the port popup.
      // Renaming one here without changing the other makes the menu bar and the popup differ.
      super.setMenuLabel( menuItemPortUtilization    , "Utilization"            );
      super.setMenuLabel( menuItemPortInterfaceInfo  , "Interface Info"         );
      super.setMenuLabel( menuItemPortPhyError       , "Error Statistics"       );
      super.setMenuLabel( menuItemPortPhysicalInfo   , "Detail Info"            );
      super.setMenuLabel( menuItemPortSpanningTreeInfo, "Spanning Tree Info"    );
      super.setMenuLabel( menuItemPortEnable         , "Enable"                 );
      super.setMenuLabel( menuItemPortDisable        , "Disable"                );

      //*** 内部処理：メニューアイテム間の配置関係の設定 ***
      menuPort.add( menuItemPortUtilization   );
      // The five information items come first and the separator then sets Enable and Disable
      // apart; the popup below copies this layout.
      menuPort.add( menuItemPortInterfaceInfo );
      menuPort.add( menuItemPortPhyError      );
      menuPort.add( menuItemPortPhysicalInfo  );
      menuPort.add( menuItemPortSpanningTreeInfo );
      menuPort.addSeparator();
      menuPort.add( menuItemPortEnable        );
      menuPort.add( menuItemPortDisable       );

      //*** 内部処理：すべてのメニューアイテムにアクションリスナを設定 ***
      menuItemPortUtilization.addActionListener( this );
      // Each Port item uses this helper as its listener.
      menuItemPortInterfaceInfo.addActionListener( this );
      menuItemPortPhyError.addActionListener( this );
      menuItemPortPhysicalInfo.addActionListener( this );
      menuItemPortSpanningTreeInfo.addActionListener( this );
      menuItemPortEnable.addActionListener( this );
      menuItemPortDisable.addActionListener( this );

      // ポート番号の初期値（全ポートに対して実施）
      Integer port = new Integer( -1 );

      //*** 内部処理：すべてのメニューアイテムを選択された際の処理内容を設定 ***
      functionManager.put( menuItemPortUtilization, new Object[] {
                                       snmpPort                       ,
                                       "run"                          ,
         /* ポート */             port                           ,
         /* 情報 */               "utilization"                 } );
      // Every Port descriptor shares the first four-element shape: snmpPort, a method name, the
      // all-ports Integer, and an entry name.
      functionManager.put( menuItemPortInterfaceInfo, new Object[] {
                                       snmpPort                       ,
                                       "run" ,
         /* ポート */             port                           ,
         /* 情報 */               "ifEntry"                      } );
      // "dot3StatsEntry" backs the Error Statistics item.
      functionManager.put( menuItemPortPhyError, new Object[] {
                                       snmpPort                       ,
                                       "run" ,
         /* ポート */             port                           ,
         /* 情報 */               "dot3StatsEntry"               } );
      // The Detail Info entry name carries the ".1" suffix and is stored exactly as written.
      functionManager.put( menuItemPortPhysicalInfo, new Object[] {
                                       snmpPort                       ,
                                       "run",
         /* ポート */             port,
         /* 情報 */               "fstswitchDevicePortEntry.1" } );
      // This is a per-port spanning-tree entry, distinct from the bridge-level
      // "fstswitchBrStpEntry.1" in the Bridge menu.
      functionManager.put( menuItemPortSpanningTreeInfo, new Object[] {
                                       snmpPort                       ,
                                       "run" ,
         /* ポート */             port                           ,
         /* 情報 */               "fstswitchBrStpPortEntry.1"    } );
      // Enable and Disable add a fifth element: snmpSet writes the base-class constant PORT_UP or
      // PORT_DOWN to ifAdminStatus. Here that uses the all-ports value, whereas the popup versions
      // below target one port.
      functionManager.put( menuItemPortEnable, new Object[] {
                                       snmpPort                       ,
                                       "snmpSet" ,
         /* ポート */             port                           ,
         /* 情報 */               "ifAdminStatus"                ,
         /* 引数 */               MenuHelperBase.PORT_UP         } );
      // This is identical to Enable except for the value, PORT_DOWN instead of PORT_UP.
      functionManager.put( menuItemPortDisable, new Object[] {
                                       snmpPort                       ,
                                       "snmpSet" ,
         /* ポート */             port                           ,
         /* 情報 */               "ifAdminStatus"                ,
         /* 引数 */               MenuHelperBase.PORT_DOWN       } );

   } // protected void initPortMenu()
   //===== Consructor / Initializer [End] =========================================================


   //===== Interface Implement [Start] ============================================================
   //===== [MenuHelper] # getSubMenu =====
   /**
    * {@inheritDoc}
    */
   @Override
   public synchronized JMenu[] getSubMenu() {

      // Each call builds a fresh array but fills it with the single JMenu instances built in init,
      // so every caller receives the same components in the order Agent, Bridge, RMON, VLAN, Port.
      // The method is synchronized on this helper.
      return new JMenu[] { menuAgent     ,
                           menuBridge    ,
                           menuRMON      ,
                           menuVlan      ,
                           menuPort      };

   } // public synchronized JMenu[] getSubMenu()
   //===== Interface Implement [End] ==============================================================


   //===== Public Method [Start] ==================================================================
   @Override
   public void appendContextMenu( PartsControl control ,
                                  int                  targetPort  ) {

      // Only RJ45 and Foil parts get port items; any other control, including null (instanceof is
      // false for null), leaves this method without changes.
      if( ( control instanceof PartsRJ45 ) ||
          ( control instanceof PartsFoil ) ) {

         // 変数宣言と格納
         JPopupMenu popupMenu                          = control.getPopupMenu();
         // New items are built on every call instead of reusing menuItemPort*. In Swing, adding a
         // component that already has a parent removes it from that parent, so reusing them would
         // strip the Port menu. Each call therefore also adds new functionManager keys.
         JMenuItem  contextMenuItemPortUtilization     = new JMenuItem();
         JMenuItem  contextMenuItemPortInterfaceInfo   = new JMenuItem();
         JMenuItem  contextMenuItemPortPhyError        = new JMenuItem();
         JMenuItem  contextMenuItemPortPhysicalInfo    = new JMenuItem();
         JMenuItem  contextMenuItemPortSpanningTreeInfo= new JMenuItem();
         JMenuItem  contextMenuItemPortEnable          = new JMenuItem();
         JMenuItem  contextMenuItemPortDisable         = new JMenuItem();

         // 文字列格納とメニューバー変数の取得
         super.setMenuLabel( contextMenuItemPortUtilization    , "Utilization"            );
         // The labels match initPortMenu exactly, so the popup reads the same as the Port menu.
         super.setMenuLabel( contextMenuItemPortInterfaceInfo  , "Interface Info"         );
         super.setMenuLabel( contextMenuItemPortPhyError       , "Error Statistics"       );
         super.setMenuLabel( contextMenuItemPortPhysicalInfo   , "Detail Info"            );
         super.setMenuLabel( contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info"    );
         super.setMenuLabel( contextMenuItemPortEnable         , "Enable"                 );
         super.setMenuLabel( contextMenuItemPortDisable        , "Disable"                );

         // 独自メニューバーをコンテキストメニューバーへ追加
         popupMenu.add( contextMenuItemPortUtilization   );
         // The order and the single separator mirror the Port menu layout.
         popupMenu.add( contextMenuItemPortInterfaceInfo );
         popupMenu.add( contextMenuItemPortPhyError      );
         popupMenu.add( contextMenuItemPortPhysicalInfo  );
         popupMenu.add( contextMenuItemPortSpanningTreeInfo );
         popupMenu.addSeparator();
         popupMenu.add( contextMenuItemPortEnable        );
         popupMenu.add( contextMenuItemPortDisable       );

         // メニューバーにアクションリスナ追加
         contextMenuItemPortUtilization.addActionListener( this );
         // Popup items use the same listener as the menu bar, so a popup selection goes through
         // the same functionManager lookup.
         contextMenuItemPortInterfaceInfo.addActionListener( this );
         contextMenuItemPortPhyError.addActionListener( this );
         contextMenuItemPortPhysicalInfo.addActionListener( this );
         contextMenuItemPortSpanningTreeInfo.addActionListener( this );
         contextMenuItemPortEnable.addActionListener( this );
         contextMenuItemPortDisable.addActionListener( this );

         // 選択されたポート番号に対して実施
         Integer port = new Integer( targetPort );

         // 内部処理：すべてのメニューアイテムを選択された際の処理内容を設定
         functionManager.put( contextMenuItemPortUtilization, new Object[] {
                                          snmpPort                       ,
                                          "run"                   ,
            /* ポート */             port                           ,
            /* 情報 */               "utilization"                 } );
         // These descriptors use targetPort rather than the all-ports value. For example, clicking
         // port 3 and choosing Interface Info stores {snmpPort, "run", 3, "ifEntry"}, where the
         // menu bar stores {snmpPort, "run", -1, "ifEntry"}.
         functionManager.put( contextMenuItemPortInterfaceInfo, new Object[] {
                                          snmpPort                       ,
                                          "run" ,
            /* ポート */             port                           ,
            /* 情報 */               "ifEntry"                      } );
         // As in initPortMenu, but bound to the clicked port.
         functionManager.put( contextMenuItemPortPhyError, new Object[] {
                                          snmpPort                       ,
                                          "run" ,
            /* ポート */             port                           ,
            /* 情報 */               "dot3StatsEntry"               } );
         // The same entry name as the Detail Info menu item, with the ".1" suffix.
         functionManager.put( contextMenuItemPortPhysicalInfo, new Object[] {
                                          snmpPort                       ,
                                          "run" ,
            /* ポート */             port                           ,
            /* 情報 */               "fstswitchDevicePortEntry.1" } );
         // The per-port spanning-tree entry, bound to the clicked port.
         functionManager.put( contextMenuItemPortSpanningTreeInfo, new Object[]
                              {
                                          snmpPort                       ,
                                          "run" ,
            /* ポート */             port                           ,
            /* 情報 */               "fstswitchBrStpPortEntry.1"    } );
         // This writes PORT_UP to ifAdminStatus for the clicked port only.
         functionManager.put( contextMenuItemPortEnable, new Object[] {
                                          snmpPort                       ,
                                          "snmpSet" ,
            /* ポート */             port                           ,
            /* 情報 */               "ifAdminStatus"                ,
            /* 引数 */               MenuHelperBase.PORT_UP         } );
         // This writes PORT_DOWN to ifAdminStatus for the clicked port only.
         functionManager.put( contextMenuItemPortDisable, new Object[] {
                                          snmpPort                       ,
                                          "snmpSet" ,
            /* ポート */             port                           ,
            /* 情報 */               "ifAdminStatus"                ,
            /* 引数 */               MenuHelperBase.PORT_DOWN       } );
      }

   }


   /**
    * {@inheritDoc}
    */
   @Override
   public void appendContextMenu( PartsControl control ) {

      // PartsReset is tested first, so a control that matched both types would get only the Reset
      // item. A control of neither type, or null, gets nothing.
      if( control instanceof PartsReset ) {

         // 変数宣言と格納
         JPopupMenu popupMenu = control.getPopupMenu();
         // A new item per call, for the same one-parent rule as the port items; its descriptor
         // repeats the Agent menu's reset entry, including AT_SWITCH_RESET.
         JMenuItem contextMenuItemAgentReset = new JMenuItem();

         // 文字列格納とメニューバー変数の取得
         super.setMenuLabel( contextMenuItemAgentReset, "Reset" );

         // 独自メニューバーをコンテキストメニューバーへ追加
         popupMenu.add( contextMenuItemAgentReset );

         // メニューバーにアクションリスナを追加
         contextMenuItemAgentReset.addActionListener( this );

         // 内部処理：すべてのメニューアイテムを選択された際の処理内容を設定
         functionManager.put( contextMenuItemAgentReset,
                              new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess" ,
                                             "snmpSet" ,
            /* OID */                    "fstswitchReset.0" ,
            /* 引数 */                   AT_SWITCH_RESET } );

      } else if( control instanceof PartsRS232C ) {

         // 変数宣言と格納
         JPopupMenu popupMenu  = control.getPopupMenu();
         // The serial part gets the two remote-access actions from the Agent menu, as fresh items.
         JMenuItem contextMenuItemAgentTelnet     = new JMenuItem();
         JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

         // 文字列格納とメニューバー変数の取得
         super.setMenuLabel( contextMenuItemAgentTelnet    , "Telnet"      );
         // The labels match the Agent menu's "Telnet" and "WEB Browser".
         super.setMenuLabel( contextMenuItemAgentWebBrowser, "WEB Browser" );

         // 独自メニューバーをコンテキストメニューバーへ追加
         popupMenu.add( contextMenuItemAgentTelnet     );
         // There is no separator here; these two items follow whatever the popup already holds.
         popupMenu.add( contextMenuItemAgentWebBrowser );

         // メニューバーにアクションリスナを追加
         contextMenuItemAgentTelnet    .addActionListener( this );
         // Both items use the shared listener and are resolved through functionManager.
         contextMenuItemAgentWebBrowser.addActionListener( this );

         // 内部処理：すべてのメニューアイテムを選択された際の処理内容を設定
         functionManager.put( contextMenuItemAgentTelnet,
                              new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess" ,
                                             "processTelnet" } );
         // As in initAgentMenu, the web-browser descriptor holds only the class name and method
         // name.
         functionManager.put( contextMenuItemAgentWebBrowser,
                              new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess" ,
                                             "processWebBrowser" } );

      }

   } // public void appendContextMenu( PartsControl )
   //===== Public Method [End] =====================================================================


} // public class MenuHelper9006 extends MenuHelperBase
