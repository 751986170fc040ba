/*
 * Builds the Swing menus and right-click popup items for a twelve-channel device view. The
 * constructor creates an Agent menu and a Status menu once through init, and getSubMenu returns
 * them. Each appendContextMenu call adds a new item to the popup of one clicked part. Every item
 * gets this object as its action listener and an entry in the inherited functionManager under the
 * same item. That entry is either a class name, a method name and a list of MIB object names, or,
 * for a port's Status item, the shared snmpPort, "run", the port number and a table name.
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
public class MenuHelperMCF112SC extends MenuHelperBase {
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

  // メニュー/Agent/telnet
  JMenuItem menuItemAgentTelnet = new JMenuItem();

  // メニュー/Channel
  JMenu menuChannel = new JMenu();

  // メニュー/Channel/All Channels
  JMenuItem menuItemChEntry = new JMenuItem();
  /**
   * These twelve items are declared before menuItemChEntryPerx because that array is filled from
   * them during field initialization. If one were declared after the array, its slot would still
   * be null, and initChannelMenu would call setMenuLabel and add on null.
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

  // メニュー/Management Interface Info
  JMenuItem menuItemInterfaceInfo = new JMenuItem();

  // メニュー/Power Info
  JMenuItem menuItemAgentPowerInfo = new JMenuItem();

  // メニュー/Temperature Sensor
  JMenuItem menuItemAgentTempSensor = new JMenuItem();

  // メニュー/Mode1 to 6
  JMenuItem menuItemAgentMode1to6 = new JMenuItem();

  // メニュー/Mode7 to 12
  JMenuItem menuItemAgentMode7to12 = new JMenuItem();

  /**
   * Kept index for index with menuItemChEntryPerx, so index i holds the label for channel i + 1.
   * Both arrays must keep exactly twelve entries, because initChannelMenu loops over a fixed count
   * of 12.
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
   * Holds the same objects as ch1 to ch12 in array form, so initChannelMenu can label, add and
   * register them in one loop.
   */
  private JMenuItem[] menuItemChEntryPerx = {
    ch1,
    ch2,
    ch3,
    ch4,
    ch5,
    ch6,
    ch7,
    ch8,
    ch9,
    ch10,
    ch11,
    ch12};

  /**
   * コンストラクタ
   * @param manager SNMP スタック
   * @param maxPortCount 最大ポート数
   */
  public MenuHelperMCF112SC(SnmpStack manager, int maxPortCount) {
    // 親クラスへ
    super(manager, maxPortCount);

    // Field initializers have already run at this point, so every item and both channel arrays
    // exist when init uses them. init also replaces the initial null in snmpPort.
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
    this.setMenuLabel(menuItemAgentMode1to6, "Link Test Channel 1 to 6");

    // メニュー/Agent/mode2
    this.setMenuLabel(menuItemAgentMode7to12, "Link Test Channel 7 to 12");

    // メニュー/Agent/Telnet
    this.setMenuLabel(menuItemAgentTelnet, "Telnet");

    // メニュー/Agent/System Info
    menuAgent.add(menuItemAgentSystemInfo);
    // The listener is added here, and the functionManager entry for the same item object is put
    // further down. An item added to the menu without both steps has no entry stored for it.
    menuItemAgentSystemInfo.addActionListener(this);
    menuAgent.add(menuItemMgmtInfo);
    menuItemMgmtInfo.addActionListener(this);
    // Items appear in the order they are added, not the order their labels were set, so
    // Temperature Info comes before Power Info.
    menuAgent.add(menuItemAgentTempSensor);
    menuItemAgentTempSensor.addActionListener(this);
    menuAgent.add(menuItemAgentPowerInfo);
    menuItemAgentPowerInfo.addActionListener(this);
    menuAgent.add(menuItemAgentMode1to6);
    menuItemAgentMode1to6.addActionListener(this);
    menuAgent.add(menuItemAgentMode7to12);
    menuItemAgentMode7to12.addActionListener(this);
    // The separator sets Telnet apart from the dialog items above it.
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

    // All eight interface objects use instance 25. The same list is registered again for the port
    // 13 context item in appendContextMenu.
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

    // メニュー/Agent/mode1
    functionManager.put(
      menuItemAgentMode1to6,
      new Object[] {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run", new String[] {"channels1To6Mode.0"}
      }
    );

    // メニュー/Agent/mode2
    functionManager.put(
      menuItemAgentMode7to12,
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
    // The All Channels entry names the table chTable112vII with no instance suffix, while each
    // item in the loop below names a single row.
    menuItemChEntry.addActionListener(this);

    // メニュー/Channel/All Channels
    functionManager.put(
      menuItemChEntry,
      new Object[] {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run", new String[] {"chTable112vII"}
      }
    );

    // Worked example: i = 0 labels ch1 as "Channel 1" and maps it to "chEntry112vII.1", and i = 11
    // gives "Channel 12" and "chEntry112vII.12". The items are added after All Channels in loop
    // order.
    for (int i = 0; i < 12; i++) {
      // The instance suffix is 1-based while the array index is 0-based.
      String chno = String.valueOf(i + 1);

      // メニュー/Channel/Channel i
      this.setMenuLabel(menuItemChEntryPerx[i], menuItemChEntryPer[i]);

      // メニュー/Channel/Channel i
      menuChannel.add(menuItemChEntryPerx[i]);
      // Each channel item uses the same listener as the Agent items, so the functionManager entry
      // below is all that tells channel items apart.
      menuItemChEntryPerx[i].addActionListener(this);

      // メニュー/Channel/Channel i
      functionManager.put(menuItemChEntryPerx[i], new Object[] {
        "jp.co.cydelix.nms.ncl.control.TabDialog",
        "run", new String[] {"chEntry112vII." + chno}});
    }
  }

  /**
   * メニュー一覧の取得
   * @return JMenu
   */
  public synchronized JMenu[] getSubMenu() {
    // A new array is built on each call, but it holds the same two JMenu objects created at
    // construction, so every caller sees the same menus.
    return new JMenu[] {menuAgent, menuChannel};
  }

  /**
   * ポップアップメニュー追加
   * @param control TP 情報
   * @param selectPort 選択ポート番号
   */
  public void appendContextMenu(PartsControl control, int selectPort) {
    // Only PartsRJ45 and PartsFoil controls get an item; any other control leaves its popup
    // unchanged.
    if (control instanceof PartsRJ45 || control instanceof PartsFoil) {
      // ポート 13 は管理ポート
      if (selectPort == 13) {
        // ポップアップメニュー
        JPopupMenu popupMenu = control.getPopupMenu();

        // メニュー/Management Port
        JMenuItem contextMenuItemMgmtPort = new JMenuItem();
        // Each call creates a new item and a new functionManager entry, so calling this twice for
        // one control shows the item twice in its popup.
        this.setMenuLabel(contextMenuItemMgmtPort, "Management Interface Info");

        popupMenu.add(contextMenuItemMgmtPort);
        contextMenuItemMgmtPort.addActionListener(this);

        // This is the same descriptor as menuItemMgmtInfo, so the popup item and the Agent menu
        // item show the same interface objects.
        functionManager.put(
          contextMenuItemMgmtPort,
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
      } else {
        // ポップアップメニュー
        JPopupMenu popupMenu = control.getPopupMenu();

        // メニュー/Channel Table
        JMenuItem contextMenuItemChEntry = new JMenuItem();
        // Every port other than 13 gets this Status item, including port numbers above twelve.
        this.setMenuLabel(contextMenuItemChEntry, "Status");

        popupMenu.add(contextMenuItemChEntry);
        contextMenuItemChEntry.addActionListener(this);

        // The port is boxed so that it can be stored in the Object[] descriptor.
        Integer port = new Integer(selectPort);

        // Unlike the class-name entries, this one starts with the shared snmpPort object. It is
        // followed by the method name, the clicked port and the table name. For example, port 5
        // stores {snmpPort, "run", 5, "chEntry112vII"}.
        functionManager.put(
          contextMenuItemChEntry,
          new Object[] {snmpPort, "run", port, "chEntry112vII"}
        );
      }
    }
  }

  /**
   * ポップアップメニュー追加（Agent）
   * @param control TP 情報
   */
  public void appendContextMenu(PartsControl control) {
    // Branch order matters. A PartsTransparent with parts ID 100 must be matched here first, or
    // the plain PartsTransparent branch below would give it a Link Test item instead of Telnet.
    if (control instanceof PartsTransparent &&
        control.getPartsID() == PID_RS232C) {
      // ポップアップメニュー
      JPopupMenu popupMenu = control.getPopupMenu();

      // メニュー/Agent/Telnet
      JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
      // The Telnet entry stores only a class name and method name, with no MIB objects, matching
      // the Agent menu Telnet item.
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
         // PartsRect controls get the test for channels 7 to 12. The label is the same "Link Test"
         // as the channel 1 to 6 branch, so only the stored MIB object tells the two apart.
         this.setMenuLabel(contextMenuItemLinkTestB, "Link Test");

         popupMenu.add(contextMenuItemLinkTestB);
         contextMenuItemLinkTestB.addActionListener(this);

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
         // This branch catches every PartsTransparent whose parts ID is not 100 and maps it to the
         // channel 1 to 6 mode object.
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
