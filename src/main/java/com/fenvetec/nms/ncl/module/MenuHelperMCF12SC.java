/*
 * Builds the Swing menus and right-click popup items for a twelve-channel device view. The
 * constructor calls init once, which creates the SnmpPort and fills the Agent and Status menus
 * that getSubMenu hands out. The two appendContextMenu overloads add one new item to a clicked
 * part's popup on each call. Each item has this object as its action listener and an entry in the
 * inherited functionManager under that item. The entry holds a class name, a method name and MIB
 * object names, or, for a channel port's Status item, the shared snmpPort, "run", the port number
 * and a table name.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * <p> 拡張メニュー作成クラス
 */
public class MenuHelperMCF12SC extends MenuHelperBase {
  /**
   * RS232Cのパーツ ID
   */
  public static final int PID_RS232C = 100;

  // メニュー/Agent
  JMenu menuAgent = new JMenu();

  // メニュー/Agent/System Info
  JMenuItem menuItemAgentSystemInfo = new JMenuItem();

  // メニュー/Agent/Management Interface Info
  JMenuItem menuItemMgmtInfo = new JMenuItem();

  // メニュー/Agent/Power Info
  JMenuItem menuItemAgentPowerInfo = new JMenuItem();

  // メニュー/Agent/Temperature Sensor
  JMenuItem menuItemAgentTempSensor = new JMenuItem();

  // メニュー/Agent/mode1
  JMenuItem menuItemAgentMode = new JMenuItem();

  // メニュー/Agent/mode2
  JMenuItem menuItemAgentMode1 = new JMenuItem();

  // メニュー/Agent/Telnet
  JMenuItem menuItemAgentTelnet = new JMenuItem();

  // メニュー/Channel
  JMenu menuChannel = new JMenu();


  // メニュー/Channel/All Channels
  JMenuItem menuItemChEntry = new JMenuItem();
  /**
   * These must stay declared above menuItemChEntryPerx, since that array copies their values when
   * the fields are initialized in textual order. Moving them below would leave null slots and
   * break initChannelMenu.
   */
  JMenuItem ch1 = new JMenuItem();
  JMenuItem ch2 = new JMenuItem();
  JMenuItem ch3 = new JMenuItem();
  JMenuItem ch4 = new JMenuItem();
  JMenuItem ch5 = new JMenuItem();
  JMenuItem ch6 = new JMenuItem();
  JMenuItem ch7 = new JMenuItem();
  JMenuItem ch8 = new JMenuItem();
  JMenuItem ch9 = new JMenuItem();
  JMenuItem ch10 = new JMenuItem();
  JMenuItem ch11 = new JMenuItem();
  JMenuItem ch12 = new JMenuItem();

  /**
   * Labels matched by position to menuItemChEntryPerx, so index i names channel i + 1. The loop in
   * initChannelMenu runs exactly 12 times, so both arrays need twelve entries.
   */
  private String[] menuItemChEntryPer = {
      "Channel 1",
      "Channel 2",
      "Channel 3",
      "Channel 4",
      "Channel 5",
      "Channel 6",
      "Channel 7",
      "Channel 8",
      "Channel 9",
      "Channel 10",
      "Channel 11",
      "Channel 12"};

  /**
   * An array view of ch1 to ch12 so they can be labeled, added and registered in one loop.
   */
  private JMenuItem[] menuItemChEntryPerx = {
      ch1, ch2, ch3, ch4, ch5, ch6, ch7, ch8, ch9, ch10, ch11, ch12};

  /**
   * コンストラクタ
   * @param manager SNMP スタック
   * @param maxPortCount 最大ポート数
   */
  public MenuHelperMCF12SC(SnmpStack manager, int maxPortCount) {
    // 親クラスへ
    super(manager, maxPortCount);

    // init runs after all field initializers, so the menu items and arrays already exist. It also
    // sets snmpPort, which starts as null.
    this.init();
  }

  // TP 情報登録クラス
  private transient SnmpPort snmpPort = null;

  /**
   * 初期化
   */
  protected void init() {
    // TP 情報登録クラス
    snmpPort = new SnmpPort(this.getMaxPortCount());

    // メニュー/Agent
    this.initAgentMenu();

    // メニュー/Channel
    this.initChannelMenu();
  }

  /**
   * メニュー/Agent の初期化
   */
  protected void initAgentMenu() {
    // メニュー/Agent
    this.setMenuLabel(menuAgent, "Agent");

    // メニュー/Agent/System Info
    this.setMenuLabel(menuItemAgentSystemInfo, "System Info");

    // メニュー/Agent/Management Interface Info
    this.setMenuLabel(menuItemMgmtInfo, "Management Interface Info");

    // メニュー/Agent/Power Info
    this.setMenuLabel(menuItemAgentPowerInfo, "Power Info");

    // メニュー/Agent/Temperature Sensor
    this.setMenuLabel(menuItemAgentTempSensor, "Temperature Info");

    // メニュー/Agent/mode1
    this.setMenuLabel(menuItemAgentMode, "Link Test Channel 1 to 6");

    // This item carries the channel 7 to 12 label, while menuItemAgentMode carries channels 1 to
    // 6.
    this.setMenuLabel(menuItemAgentMode1, "Link Test Channel 7 to 12");

    // メニュー/Agent/Telnet
    this.setMenuLabel(menuItemAgentTelnet, "Telnet");

    // メニュー/Agent/System Info
    menuAgent.add(menuItemAgentSystemInfo);
    // Both steps are needed for every item: the listener is added here, and the functionManager
    // entry for the same item object is put below.
    menuItemAgentSystemInfo.addActionListener(this);
    menuAgent.add(menuItemMgmtInfo);
    menuItemMgmtInfo.addActionListener(this);

    // Temperature Info is added before Power Info, so menu order follows these add calls rather
    // than the labeling order above.
    menuAgent.add(menuItemAgentTempSensor);
    menuItemAgentTempSensor.addActionListener(this);

    menuAgent.add(menuItemAgentPowerInfo);
    menuItemAgentPowerInfo.addActionListener(this);

    // The two link test items are added in channel order, 1 to 6 first.
    menuAgent.add(menuItemAgentMode);
    menuItemAgentMode.addActionListener(this);

    menuAgent.add(menuItemAgentMode1);
    menuItemAgentMode1.addActionListener(this);

    // The separator keeps Telnet apart from the dialog items above it.
    menuAgent.addSeparator();
    menuAgent.add(menuItemAgentTelnet);
    menuItemAgentTelnet.addActionListener(this);

      // メニュー/Agent/System Info
      functionManager.put(
        menuItemAgentSystemInfo,
        new Object[] {
          "jp.co.cydelix.nms.ncl.control.TabDialog",
          "run", new String[] {"system.0"}
        }
      );

      // メニュー/Agent/Management Interface Info
      Integer intSNMPPortNum = new Integer(-1);

      // Each interface object names instance 25, the same set that appendContextMenu registers for
      // the management ports.
      functionManager.put(
        menuItemMgmtInfo,
        new Object[] {
          "jp.co.cydelix.nms.ncl.control.TabDialog",
          "run",
          new String[] {
            "ifIndex.25",
            "ifDescr.25",
            "ifType.25",
            "ifMtu.25",
            "ifSpeed.25",
            "ifPhysAddress.25",
            "ifOperStatus.25",
            "ifSpecific.25"
          }
        }
      );

      // メニュー/Agent/Power Info
      functionManager.put(
        menuItemAgentPowerInfo,
        new Object[] {
          "jp.co.cydelix.nms.ncl.control.TabDialog",
          "run",
          new String[] {
            "mainPSUStatus.0",
            "backupPSUStatus.0"
          }
        }
      );

      // メニュー/Agent/Temperature Sensor
      functionManager.put(
        menuItemAgentTempSensor,
        new Object[] {
          "jp.co.cydelix.nms.ncl.control.TabDialog",
          "run", new String[] {"temperatureSensorCelsius.0"}
        }
      );

      // メニュー/Agent/Mode1
      functionManager.put(
          menuItemAgentMode,
          new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog",
            "run", new String[] {"channels1To6Mode.0"}
          }
        );

      // メニュー/Agent/Mode2
      functionManager.put(
                menuItemAgentMode1,
                new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog",
                  "run", new String[] {"channels7To12Mode.0"}
                }
              );


      // メニュー/Agent/Telnet
      functionManager.put(
        menuItemAgentTelnet,
        new Object[] {
          "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"
        }
      );
  }

  /**
   * メニュー/Channel の初期化
   */
  protected void initChannelMenu() {
    // メニュー/Channel
    this.setMenuLabel(menuChannel, "Status");

    // メニュー/Channel/All Channels
    this.setMenuLabel(menuItemChEntry, "All Channels");

    // メニュー/Channel/All Channels
    menuChannel.add(menuItemChEntry);
    // The All Channels item maps to the whole table chTable12, with no instance suffix.
    menuItemChEntry.addActionListener(this);

    // メニュー/Channel/All Channels
    functionManager.put(
      menuItemChEntry,
      new Object[] {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run", new String[] {"chTable12"}
      }
    );

    // Worked example: i = 0 gives label "Channel 1" and object "chEntry12.1", and i = 11 gives
    // "Channel 12" and "chEntry12.12". The items follow All Channels in the Status menu in loop
    // order.
    for (int i = 0; i < 12; i++) {
      // Converts the 0-based index to the 1-based instance suffix.
      String chno = String.valueOf(i + 1);

      // メニュー/Channel/Channel i
      this.setMenuLabel(menuItemChEntryPerx[i], menuItemChEntryPer[i]);

      // メニュー/Channel/Channel i
      menuChannel.add(menuItemChEntryPerx[i]);
      // All channel items share this listener, so each one is told apart only by its own
      // functionManager entry.
      menuItemChEntryPerx[i].addActionListener(this);

      // メニュー/Channel/Channel i
      functionManager.put(menuItemChEntryPerx[i], new Object[] {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run", new String[] {"chEntry12." + chno}});
    }
  }

  /**
   * メニュー一覧の取得
   * @return JMenu
   */
  public synchronized JMenu[] getSubMenu() {
    // Each call returns a new array, but it holds the same two menu objects built in init.
    return new JMenu[] {menuAgent, menuChannel};
  }

  /**
   * ポップアップメニュー追加
   * @param control TP 情報
   * @param selectPort 選択ポート番号
   */
  public void appendContextMenu(PartsControl control, int selectPort) {
    // Any control that is neither PartsRJ45 nor PartsFoil gets no item from this method.
    if (control instanceof PartsRJ45 || control instanceof PartsFoil) {

      // ポート 13, 14 は管理用ポート
      if (selectPort == 13
        || selectPort == 14) {
        // ポップアップメニュー
        JPopupMenu popupMenu = control.getPopupMenu();

        // メニュー/Management Port
        JMenuItem contextMenuItemMgmtPort = new JMenuItem();
        // A new item is made on every call, so repeated calls for one control stack duplicate
        // items in its popup.
        this.setMenuLabel(contextMenuItemMgmtPort, "Management Interface Info");

        popupMenu.add(contextMenuItemMgmtPort);
        contextMenuItemMgmtPort.addActionListener(this);

        // This list holds the same eight objects as the Agent menu entry, with ifPhysAddress
        // placed fourth here, so the two dialogs may list them in a different order.
        functionManager.put(
          contextMenuItemMgmtPort,
          new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog",
            "run",
            new String[] {
              "ifIndex.25",
              "ifDescr.25",
              "ifType.25",
              "ifPhysAddress.25",
              "ifMtu.25",
              "ifSpeed.25",
              "ifOperStatus.25",
              "ifSpecific.25"
            }
          }
        );
      } else {
        // ポップアップメニュー
        JPopupMenu popupMenu = control.getPopupMenu();

        // メニュー/Channel Table
        JMenuItem contextMenuItemChEntry = new JMenuItem();
        // Every port except 13 and 14 gets this Status item, for example port 3. Nothing here
        // limits the value to twelve.
        this.setMenuLabel(contextMenuItemChEntry, "Status");

        popupMenu.add(contextMenuItemChEntry);
        contextMenuItemChEntry.addActionListener(this);

        // The port number is boxed so that it fits in the Object[] descriptor.
        Integer port = new Integer(selectPort);

        // This entry starts with the shared snmpPort object instead of a class name. For example,
        // port 3 stores {snmpPort, "run", 3, "chEntry12"}.
        functionManager.put(
          contextMenuItemChEntry,
          new Object[] {snmpPort, "run", port, "chEntry12"}
        );

      }
    }
  }

  /**
   * ポップアップメニュー追加 (Swich)
   * @param control TP 情報
   */
  public void appendContextMenu(PartsControl control) {
    // This test must stay before the plain PartsTransparent branch. Otherwise a transparent part
    // with parts ID 100 would get a Link Test item instead of Telnet.
    if (control instanceof PartsTransparent &&
        control.getPartsID() == PID_RS232C) {
      // ポップアップメニュー
      JPopupMenu popupMenu = control.getPopupMenu();

      // メニュー/Agent/Telnet
      JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
      // This matches the Agent menu Telnet item: a class name and method name only.
      this.setMenuLabel(contextMenuItemAgentTelnet, "Telnet");

      popupMenu.add(contextMenuItemAgentTelnet);
      contextMenuItemAgentTelnet.addActionListener(this);

      functionManager.put(
        contextMenuItemAgentTelnet,
        new Object[] {
          "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"
        }
      );
      } else if (control instanceof PartsRect) {
           // ポップアップメニュー
           JPopupMenu popupMenu = control.getPopupMenu();

           // メニュー/Agent/Link Test Channel7 to 12
           JMenuItem contextMenuItemLinkTestB = new JMenuItem();
           // PartsRect controls map to the channel 7 to 12 mode object. They share the "Link Test"
           // label with the branch below, so the stored object is the only difference.
           this.setMenuLabel(contextMenuItemLinkTestB, "Link Test");

           popupMenu.add(contextMenuItemLinkTestB);
           contextMenuItemLinkTestB.addActionListener(this);

           // This is the same descriptor as menuItemAgentMode1 in the Agent menu.
           functionManager.put(
             contextMenuItemLinkTestB,
             new Object[] {
               "jp.co.cydelix.nms.ncl.control.TabDialog",
               "run", new String[] {"channels7To12Mode.0"}
             }
           );
         } else if (control instanceof PartsTransparent) {
           // ポップアップメニュー
           JPopupMenu popupMenu = control.getPopupMenu();

           // メニュー/Agent/Link Test Channel 1 to 6
           JMenuItem contextMenuItemLinkTestA = new JMenuItem();
           // This branch is reached by any PartsTransparent with a parts ID other than 100 and
           // maps it to the channel 1 to 6 mode object.
           this.setMenuLabel(contextMenuItemLinkTestA, "Link Test");

           popupMenu.add(contextMenuItemLinkTestA);
           contextMenuItemLinkTestA.addActionListener(this);

           functionManager.put(
             contextMenuItemLinkTestA,
             new Object[] {
               "jp.co.cydelix.nms.ncl.control.TabDialog",
               "run", new String[] {"channels1To6Mode.0"}
             }
           );
         }
       }
     }
