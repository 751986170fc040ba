/*
 * Draws the 26-port 8026FC front panel: 24 RJ45 ports with duplex LEDs, two fiber GBIC uplinks
 * with mode LEDs, a terminal port, a reset button and LEDs. defineModule sets the image and port
 * count, and initParts places every part unconditionally. open binds each part to SNMP MIB objects
 * through PartsAction lists and context menus, then starts polling. Unlike Module8024M, no SNMP
 * query decides which uplink parts appear.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * タイトル: Module8026FC
 * 説明  : 8026FCのモジュール定義
 */

public class Module8026FC
    extends ModuleTemplate {

  /* インターフェースモジュールに対応するパーツを選択 */
  PartsRJ45[] networkPorts;
  PartsLED[] duplexLEDs;
  PartsRS232C terminalPort = new PartsRS232C();
  PartsReset resetButton = new PartsReset();
  PartsLED powerLED = new PartsLED();
  PartsLED MasterLED = new PartsLED();
  /**
   * GBIC1 with UplinkmodeLED form uplink port 25, and GBIC2s with UplinkmodeLED2s form port 26.
   */
  PartsFoil GBIC1 = new PartsFoil();
  PartsLED UplinkmodeLED = new PartsLED();
  PartsFoil GBIC2s = new PartsFoil();
  PartsLED UplinkmodeLED2s = new PartsLED();

  /**
   * <p>タイトル: Module8026FC </p>
   * 説明:コンストラクタ
   */
  public Module8026FC() {
    // Any exception from the three init steps is printed and swallowed, so the object may be only
    // partly initialised.
    try {
      preInit();
      jbInit();
      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**コンポーネント初期化*/
  private void jbInit() throws Exception {
    this.setSize(new Dimension(688, 98));
  }

  /**
   * <p>
   *
   * タイトル: defineModule
   *
   * 説明:AT-8026FCに関する情報を設定
   *
   * </p>
   */
  protected void defineModule() {
    seriesName = "AT-8000";
    moduleName = "AT-8026FC";
    // The two GBICs are counted in basePortCount, so the RJ45 list below has 24 entries and the
    // uplink offsets are 26 - 1 = 25 and 26.
    basePortCount = 26;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-8026fc.gif";
    imageWidth = 688;
    imageHeight = 98;
  }

  /**モジュールが所有する各パーツを初期化する。*/
  protected void initParts() {

    /** ネットワークポート追加 */
    int[][] addList = {
        {
        144, 36, 20, 16}, {
        144, 54, 20, 16}, {
        179, 36, 20, 16}, {
        179, 54, 20, 16}, {
        214, 36, 20, 16}, {
        214, 54, 20, 16}, {
        249, 36, 20, 16}, {
        249, 54, 20, 16}, {
        284, 36, 20, 16}, {
        284, 54, 20, 16}, {
        319, 36, 20, 16}, {
        319, 54, 20, 16}, {
        362, 36, 20, 16}, {
        362, 54, 20, 16}, {
        397, 36, 20, 16}, {
        397, 54, 20, 16}, {
        432, 36, 20, 16}, {
        432, 54, 20, 16}, {
        467, 36, 20, 16}, {
        467, 54, 20, 16}, {
        502, 36, 20, 16}, {
        502, 54, 20, 16}, {
        537, 36, 20, 16}, {
        537, 54, 20, 16}
    };
    // Same 35-pixel pairing and 43-pixel block gap as the 24-port layout, with the top row at y 36
    // and the bottom row at y 54.
    networkPorts = addParts(new PartsRJ45(), addList);

    /** ネットワークポート名を逆表示 */
    for (int i = 0; i < networkPorts.length; i += 2) {
      // Indexes 0, 2, …, 22 are the twelve top-row ports.
      networkPorts[i].setReverse(true);
    }

    /** DuplexLED追加 */
    int[][] addList1 = {
        {
        136, 44, 5, 5}, {
        136, 58, 5, 5}, {
        171, 44, 5, 5}, {
        171, 58, 5, 5}, {
        206, 44, 5, 5}, {
        206, 58, 5, 5}, {
        241, 44, 5, 5}, {
        241, 58, 5, 5}, {
        276, 44, 5, 5}, {
        276, 58, 5, 5}, {
        311, 44, 5, 5}, {
        311, 58, 5, 5}, {
        354, 44, 5, 5}, {
        354, 58, 5, 5}, {
        389, 44, 5, 5}, {
        389, 58, 5, 5}, {
        424, 44, 5, 5}, {
        424, 58, 5, 5}, {
        459, 44, 5, 5}, {
        459, 58, 5, 5}, {
        494, 44, 5, 5}, {
        494, 58, 5, 5}, {
        529, 44, 5, 5}, {
        529, 58, 5, 5}
    };
    // Each LED is 8 pixels left of its port (144 to 136), so duplexLEDs[i] matches
    // networkPorts[i].
    duplexLEDs = addParts(new PartsLED(), addList1);

    /**Terminalport*/
    addParts(terminalPort, 586, 56, 32, 18);
    terminalPort.setImageType(1);

    /**Resetbutton*/
    addParts(resetButton, 639, 55, 7, 7);
    addParts(MasterLED, 640, 66, 5, 5);
    addParts(powerLED, 640, 76, 5, 5);
    powerLED.turnOn(2);

    /** GBIC1*/
    addParts(GBIC1, 21, 41, 31, 11);
    addParts(UplinkmodeLED, 35, 31, 5, 5);

    /** GBIC2*/
    addParts(GBIC2s, 78, 41, 31, 11);
    // GBIC2 sits 57 pixels right of GBIC1, and its LED is shifted by the same amount (35 to 92).
    addParts(UplinkmodeLED2s, 92, 31, 5, 5);
  }

  /**
   * <p>タイトル: createMenuHelper</p>
   * 説明:Popupメニューのリスナーを設定する
   * ヘルパークラスを継承したクラスを呼び出す
   * @param snmpStack SnmpStack
   * @param maxPortCount int
   * @return MenuHelper
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    return new MenuHelper8000Series(snmpStack, maxPortCount);
  }

  /**
   * <p>
   *
   * タイトル: setNetworkPortsAction
   *
   * 説明: ネットワークポート(24)
   * ネットワークポートの有効/無効、リンク状態、速度
   * 上記パーツに関するアクションを設定
   *
   * </p>
   */
  void setNetworkPortsAction() {

    // Shared by all 24 RJ45 ports; offset 1 maps networkPorts[0] to port 1.
    PartsAction[] partsAction = {
        new PartsAction("atiswitchPortSpeed.$",
                        0, 1, "turnOnGreen_10"), new PartsAction(
        "atiswitchPortSpeed.$",
        0, 2, "turnOnGreen_100"), new PartsAction("atiswitchPortLinkState.$",
                                                  0, 2, "portLinkDown"),
        new PartsAction("atiswitchPortState.$",
                        0, 3, "turnOnYellow"), new PartsAction(
        "atiswitchPortState.$",
        0, 2, "portDisable")
    };
    setPartsAction(networkPorts, partsAction, 1);
    setContextMenu(networkPorts, 1);
  }

  /**
   * <p>
   *
   * タイトル: setModeLEDsAction
   *
   * 説明: モード(Duplex)
   *
   * </p>
   */
  void setModeLEDsAction() {
    PartsAction[] partsAction = {
        new PartsAction("atiswitchPortDuplexStatus.$",
                        0, 1, "turnOnGreen"), new PartsAction(
        "atiswitchPortDuplexStatus.$",
        0, 2, "turnOnOrange"), new PartsAction("atiswitchPortLinkState.$",
                                               0, 2, "turnOff"),
        new PartsAction("atiswitchPortState.$",
                        0, 2, "turnOff")
    };
    setPartsAction(duplexLEDs, partsAction, 1);
  }

  /**
   * <p>
   *
   * タイトル: setGBIC1Action
   * 説明: GBICのアクション
   *
   * </p>
   */
  void setGBIC1Action() {
    if (GBIC1 != null) {
      // 設定開始ポートを指定
      int offset = basePortCount - 1;
      // Offset 25 ties GBIC1 to the port just after the 24 RJ45 ports; only one speed entry is
      // listed, mapped to "turnOnGreen".
      PartsAction[] partsAction = {
          new PartsAction("atiswitchPortSpeed.$", 0, 2, "turnOnGreen"),
          new PartsAction("atiswitchPortLinkState.$",
                          0, 2, "portLinkDown"), new PartsAction(
          "atiswitchPortState.$",
          0, 3, "turnOnYellow"),
          new PartsAction("atiswitchPortState.$",
                          0, 2, "portDisable")
      };
      setPartsAction(GBIC1, partsAction, offset);
      setContextMenu(GBIC1, offset);
    }

  }

  /**
   * <p>
   *
   * タイトル: setUplinkmodeLEDAction
   *
   * 説明: Uplinkmodeの点灯
   *
   * </p>
   */
  void setUplinkmodeLEDAction() {
    if (UplinkmodeLED != null) {
      // 設定開始ポートを指定
      int offset = basePortCount - 1;
      // Uses the same offset as GBIC1, so this LED reflects port 25.
      PartsAction[] partsAction = {
          new PartsAction("atiswitchPortDuplexStatus.$",
                          0, 1, "turnOnGreen"), new PartsAction(
          "atiswitchPortDuplexStatus.$",
          0, 2, "turnOnOrange"),
          new PartsAction("atiswitchPortLinkState.$", 0, 2, "turnOff"),
          new PartsAction("atiswitchPortState.$", 0, 2, "turnOff")
      };
      setPartsAction(UplinkmodeLED, partsAction, offset);
    }
  }

  /**
   * <p>
   *
   * タイトル: setGBIC2Action
   *
   * 説明: GBIC2のアクション
   *
   * </p>
   */
  void setGBIC2Action() {
    if (GBIC2s != null) {
      // 設定開始ポートを指定
      int offset = basePortCount;
      // GBIC2s uses basePortCount itself as its offset, port 26, with the same actions as GBIC1.
      PartsAction[] partsAction = {
          new PartsAction("atiswitchPortSpeed.$", 0, 2, "turnOnGreen"),
          new PartsAction("atiswitchPortLinkState.$",
                          0, 2, "portLinkDown"), new PartsAction(
          "atiswitchPortState.$",
          0, 3, "turnOnYellow"),
          new PartsAction("atiswitchPortState.$",
                          0, 2, "portDisable")
      };
      setPartsAction(GBIC2s, partsAction, offset);
      setContextMenu(GBIC2s, offset);
    }
  }

  /**
   * <p>
   *
   * タイトル: setUplinkmodeLED2Action
   *
   * 説明: Uplinkmode2の点灯
   *
   * </p>
   */
  void setUplinkmodeLED2Action() {

    if (UplinkmodeLED2s != null) {
      // 設定開始ポートを指定
      int offset = basePortCount;
      // Shares port 26 with GBIC2s and reuses the duplex LED actions.
      PartsAction[] partsAction = {
          new PartsAction("atiswitchPortDuplexStatus.$",
                          0, 1, "turnOnGreen"), new PartsAction(
          "atiswitchPortDuplexStatus.$",
          0, 2, "turnOnOrange"),
          new PartsAction("atiswitchPortLinkState.$", 0, 2, "turnOff"),
          new PartsAction("atiswitchPortState.$", 0, 2, "turnOff")
      };
      setPartsAction(UplinkmodeLED2s, partsAction, offset);
    }
  }

  /**
   * <p>
   *
   * タイトル: setMasterLEDAction
   *
   * 説明: MasterLED(点灯か消灯のみ)
   * オレンジ点灯
   *
   * </p>
   */
  void setMasterLEDAction() {
    PartsAction[] partsAction = {
        new PartsAction("atiswitchEnhStackMode.0",
                        0, 1, "turnOnOrange"), new PartsAction(
        "atiswitchEnhStackMode.0",
        1, 1, "turnOff")
    };
    // MasterLED reads a scalar object, so no port offset is passed.
    setPartsAction(MasterLED, partsAction);
  }

  /**
   * <p>
   *
   * タイトル: setTerminalPortAction
   *
   * 説明: ターミナルポート設定
   *
   * </p>
   */
  void setTerminalPortAction() {
    // The terminal port and reset button get only a context menu and no PartsAction.
    setContextMenu(terminalPort);
  }

  /**
   * <p>
   *
   * タイトル: setResetButtonAction
   *
   * 説明: ポップアップ設定
   *
   * </p>
   */
  void setResetButtonAction() {
    setContextMenu(resetButton);
  }

  /**  オーバーライドオプション */
  public void open() {
    setNetworkPortsAction();
    setModeLEDsAction();
    setGBIC1Action();
    setUplinkmodeLEDAction();
    setGBIC2Action();
    setUplinkmodeLED2Action();
    setMasterLEDAction();
    setTerminalPortAction();
    setResetButtonAction();
    // Polling starts only after every part has its actions and menus.
    startPolling();
  }
}
