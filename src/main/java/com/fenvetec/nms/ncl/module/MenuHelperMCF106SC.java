/*
 * Builds the Swing menu-bar menus and right-click popup items for a six-channel device whose
 * channel objects use the 106vII names, and links each item to an action descriptor in the
 * inherited functionManager. The constructor passes the stack and port count to the base class,
 * then init creates the SnmpPort for per-port items and fills the Agent and Status menus, which
 * getSubMenu returns. Each menu item registers this helper as its ActionListener and is keyed to
 * an Object array naming a target, a method and usually the SNMP object names to request.
 * appendContextMenu adds items to a control's popup menu by control type and, for connector parts,
 * by port number.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * メニュー構築ヘルパー
 *
 */
public class MenuHelperMCF106SC extends MenuHelperBase {

  /** コントローラID:RS232C */
  public static final int PID_RS232C = 100;

  // *** Agentメニュー ***
  /** Agent メニュー */
  JMenu menuAgent = new JMenu();
  /** Agentメニュー 項目:System情報 */
  JMenuItem menuItemAgentSystemInfo = new JMenuItem();
  /** Agentメニュー 項目:Mgmt情報 */
  JMenuItem menuItemMgmtInfo = new JMenuItem();
  /** Agentメニュー 項目:Telnet */
  JMenuItem menuItemAgentTelnet = new JMenuItem();
  /** Agentメニュー 項目:Interface情報 */
  JMenuItem menuItemInterfaceInfo = new JMenuItem();
  /** Agentメニュー 項目:Power情報 */
  JMenuItem menuItemAgentPowerInfo = new JMenuItem();
  /** Agentメニュー 項目:温度情報 */
  JMenuItem menuItemAgentTempSensor = new JMenuItem();
  /** Agentメニュー 項目:Linktestモード */
  JMenuItem menuItemAgentMode = new JMenuItem();

  // *** Channelメニュー ***
  /** Channel メニュー */
  JMenu menuChannel = new JMenu();
  /** Channelメニュー サブ項目 */
  JMenuItem menuItemChEntry = new JMenuItem();
  /**
   * Per-channel items of the Status menu, reached only through menuItemChEntryPerx by index.
   */
  JMenuItem ch1 = new JMenuItem();
  JMenuItem ch2 = new JMenuItem();
  JMenuItem ch3 = new JMenuItem();
  JMenuItem ch4 = new JMenuItem();
  JMenuItem ch5 = new JMenuItem();
  JMenuItem ch6 = new JMenuItem();
  /**
   * Labels indexed like menuItemChEntryPerx: index i is the label for channel i+1.
   */
  private String[] menuItemChEntryPer =
    {"Channel 1", "Channel 2", "Channel 3",
     "Channel 4", "Channel 5", "Channel 6"};
  /**
   * Field initializers run in textual order, so this array must come after ch1 to ch6; declared
   * earlier it would capture six nulls.
   */
  private JMenuItem[] menuItemChEntryPerx =
    {ch1,ch2,ch3,ch4,ch5,ch6};

  /**
   * コンストラクタ
   *
   * @param stack  SnmpStack
   * @param maxPort  最大ポート数
   */
  public MenuHelperMCF106SC(SnmpStack stack, int maxPort) {
    // The base constructor finishes and this class's field initializers run before init is called,
    // so the menus exist when init fills them.
    super(stack,maxPort);
    init();
  }

  /** 構築用SnmpPort */
  private transient SnmpPort snmpPort = null;

  //--------------------------------------------------//
  //--------------------------------------------------//
  //                                                  //
  //     メニュー構築処理                             //
  //                                                  //
  //--------------------------------------------------//
  //--------------------------------------------------//

  /**
   * メニュー構築処理
   *
   */
  protected void init() {

    // Sized from the base class's port count; channel status descriptors built in
    // appendContextMenu hold this object, so it must be set before any context menu is built.
    snmpPort = new SnmpPort(getMaxPortCount());

    // *** Agentメニュー ***
    initAgentMenu();

      // *** Channel メニュー ***
    initChannelMenu();
  }

  /**
   * メニュー構築処理
   *
   */
  protected void initAgentMenu() {
    // Labels first; the add calls below decide the order, so Temperature Info is listed above
    // Power Info.
    setMenuLabel(menuAgent, "Agent");
    setMenuLabel(menuItemAgentSystemInfo,"System Info");
    setMenuLabel(menuItemMgmtInfo,"Management Interface Info");
    setMenuLabel(menuItemAgentPowerInfo,"Power Info");
    setMenuLabel(menuItemAgentTempSensor,"Temperature Info");

     setMenuLabel(menuItemAgentMode,
                   "Link Test Channel 1 to 6");

    setMenuLabel(menuItemAgentTelnet,"Telnet");
    menuAgent.add(menuItemAgentSystemInfo);
    menuItemAgentSystemInfo.addActionListener(this);
    menuAgent.add(menuItemMgmtInfo);
    menuItemMgmtInfo.addActionListener(this);
    menuAgent.add(menuItemAgentTempSensor);
    menuItemAgentTempSensor.addActionListener(this);
    menuAgent.add(menuItemAgentPowerInfo);
    menuItemAgentPowerInfo.addActionListener(this);
    menuAgent.add(menuItemAgentMode);
    menuItemAgentMode.addActionListener(this);
    // The separator divides the information items from Telnet.
    menuAgent.addSeparator();
    menuAgent.add(menuItemAgentTelnet);
    menuItemAgentTelnet.addActionListener(this);


    // Descriptor layout is target class name, method name, then object names; for example System
    // Info requests "system.0".
    functionManager.put(menuItemAgentSystemInfo,
           new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[]{"system.0"}});
    Integer port = new Integer(-1);

    functionManager.put(menuItemMgmtInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                                   new String[]{"ifIndex.13",
                                                           "ifDescr.13", "ifType.13", "ifMtu.13",
                                                           "ifSpeed.13","ifPhysAddress.13",
                                                           "ifOperStatus.13", "ifSpecific.13"}});
    functionManager.put(menuItemAgentPowerInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                                         new String[]{"mainPSUStatus.0", "backupPSUStatus.0"}});
    functionManager.put(menuItemAgentTempSensor,
      new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                   new String[]{"temperatureSensorCelsius.0"}});
    functionManager.put(menuItemAgentMode,
      new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                   new String[]{"channels1To6Mode.0"}});
    // The Telnet descriptor carries only a class and a method, with no object-name array.
    functionManager.put(menuItemAgentTelnet,
           new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});

  }

   /**
    * Fills the Status menu with an All Channels item that requests the chTable106vII table,
    * followed by one item per channel.
    */
   protected void initChannelMenu() {
    String chno;
    setMenuLabel(menuChannel, "Status");
    setMenuLabel(menuItemChEntry,
                  "All Channels");
    menuChannel.add(menuItemChEntry);
    menuItemChEntry.addActionListener(this);
    functionManager.put(menuItemChEntry,
           new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                        new String[]{"chTable106vII"}});
    //Channels
    for(int i=0;i<6;i++){
      // Trace: i=0 yields chno "1", label "Channel 1" and key "chEntry106vII.1"; i=5 yields
      // "chEntry106vII.6". The bound 6 must equal both array lengths.
      chno = String.valueOf(i+1);
      setMenuLabel(menuItemChEntryPerx[i],menuItemChEntryPer[i]);
      menuChannel.add(menuItemChEntryPerx[i]);
      menuItemChEntryPerx[i].addActionListener(this);
      functionManager.put(menuItemChEntryPerx[i], new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                                   new String[]{"chEntry106vII." + chno}});
    }
      }



  /**
   * メニュー取得処理
   *
   * @return  サブメニュー配列
   */
  public synchronized JMenu[] getSubMenu() {
    // Each call builds a new array around the same two JMenu instances, Agent then Status.
    return new JMenu[]{menuAgent,menuChannel};
  }

  /**
   * 右クリックメニューアペンドメソッド
   *
   * @param ctrl  PartsControlのサブクラス
   * @param port  ポート番号
   */
  public void appendContextMenu(PartsControl ctrl, int port) {

    // Only RJ45 and Foil parts get an item; other controls leave the popup unchanged.
    if(ctrl instanceof PartsRJ45 || ctrl instanceof PartsFoil ){
      // Ports 7 and 8 get the management interface item, and every other port gets a per-port
      // status item.
      if(port != 7 && port != 8 ){
      //メニュー宣言
      JPopupMenu menu = ctrl.getPopupMenu();
      // A new item is created per call, so repeated calls for one control append duplicate entries
      // and descriptors.
      JMenuItem contextMenuItemChEntry = new JMenuItem();
      //ラベル&クリックイベント:Channel Entry
      setMenuLabel(contextMenuItemChEntry,
                   "Status");
      menu.add(contextMenuItemChEntry);
      contextMenuItemChEntry.addActionListener(this);
      Integer portNumber = new Integer(port);
      // This descriptor targets snmpPort rather than a class name and passes the port and then the
      // table name; for example, port 2 gives [snmpPort, "run", 2, "chEntry106vII"].
      functionManager.put(contextMenuItemChEntry,
                          new Object[]{snmpPort, "run", portNumber, "chEntry106vII"});
      }else{
      //メニュー宣言
      JPopupMenu menu = ctrl.getPopupMenu();
      JMenuItem contextMenuItemMgmtPort = new JMenuItem();
      //ラベル&クリックイベント:Mgmt Port
      setMenuLabel(contextMenuItemMgmtPort,
                   "Management Interface Info");
      menu.add(contextMenuItemMgmtPort);
      contextMenuItemMgmtPort.addActionListener(this);
      functionManager.put(contextMenuItemMgmtPort, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                                   new String[]{"ifIndex.13",
                                                           "ifDescr.13", "ifType.13", "ifMtu.13",
                                                           "ifSpeed.13","ifPhysAddress.13",
                                                           "ifOperStatus.13", "ifSpecific.13"}});

      }
    }
  }

  /**
   * 右クリックメニューアペンドメソッド
   *
   * @param ctrl  PartsControlのサブクラス
   */
  public void appendContextMenu(PartsControl ctrl) {
    // This check and the next are independent, so one control can receive both Link Test and
    // Telnet.
    if(ctrl instanceof PartsRect){
      //メニュー宣言
      JPopupMenu menu = ctrl.getPopupMenu();
      JMenuItem contextMenuItemLinkTestB = new JMenuItem();
      // ラベル&クリックイベント:For LinkTest
      setMenuLabel(contextMenuItemLinkTestB,
                   "Link Test");
      menu.add(contextMenuItemLinkTestB);
      contextMenuItemLinkTestB.addActionListener(this);
      functionManager.put(contextMenuItemLinkTestB,
                          new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                       new String[]{"channels1To6Mode.0"}});

      }
    // ctrl must be non-null: instanceof tolerates null, but getPartsID then throws
    // NullPointerException. A control of another class whose parts ID is PID_RS232C also gets
    // Telnet.
    if (ctrl instanceof PartsRS232C || ctrl.getPartsID() == PID_RS232C) {
        //メニュー宣言
        JPopupMenu menu = ctrl.getPopupMenu();
        JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
        //ラベル&クリックイベント:Telnet
        setMenuLabel(contextMenuItemAgentTelnet,
                     "Telnet");
        menu.add(contextMenuItemAgentTelnet);
        contextMenuItemAgentTelnet.addActionListener(this);
        functionManager.put(contextMenuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});

      }
  }

}
