/*
 * Draws a 24-port switch front panel and binds each drawn part to SNMP-polled MIB objects.
 * getModelType queries both uplink slots through getExtType and stores a type of 0, 1 or 2 in
 * extTypeA and extTypeB. initParts then places copper or fiber uplink parts only for slots whose
 * type matches. open later picks each slot's overlay image from those same fields, attaches
 * PartsAction lists and context menus to the parts, and finally starts polling. If getModelType
 * has not run before initParts, both types remain 0 and no uplink parts are placed.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * <p>タイトル: Module8024M 説明:24ポートモジュールクラス </p>
 *
 */

public class Module8024M
    extends ModuleTemplate
    implements ModelType8000 {

  /**
   * networkPorts and duplexLEDs stay null until initParts fills them, so setNetworkPortsAction and
   * setModeLEDsAction need initParts to have run first.
   */
  PartsRJ45[] networkPorts;
  PartsLED[] duplexLEDs;
  PartsRS232C terminalPort = new PartsRS232C();
  PartsReset resetButton = new PartsReset();
  PartsLED powerLED = new PartsLED();
  PartsLED MasterLED = new PartsLED();

  /**
   * Slot A parts (Gbic_Copper, UpFULCopper, Gbic_Fiber) and slot B parts (the fields ending in 1)
   * are created here but only added to the panel by initParts when the slot's type matches.
   */
  PartsRJ45 Gbic_Copper = new PartsRJ45();
  PartsLED UpFULCopper = new PartsLED();
  PartsFoil Gbic_Fiber = new PartsFoil();
  PartsRJ45 Gbic_Copper1 = new PartsRJ45();
  PartsLED UpFULCopper1 = new PartsLED();
  PartsLED rpsLED = new PartsLED();
  PartsFoil Gbic_Fiber1 = new PartsFoil();
  PartsTransparent extImageA = new PartsTransparent();
  PartsTransparent extImageB = new PartsTransparent();

  private static final String MIB_UPLINK1 = "atiswitchUplink1Type.0";
  private static final String MIB_UPLINK2 = "atiswitchUplink2Type.0";
  /**
   * Maps an uplink type from getExtType (0 none, 1 copper, 2 fiber) to the number of ports it
   * adds: an empty slot adds 0 and either kind of module adds 1.
   */
  private static final int[] DEF_EXTPORTCOUNT = {
      0, 1, 1};
  /**
   * Overlay images indexed by the same uplink type; index 0 is a transparent image, so an empty
   * slot shows nothing over the base image.
   */
  private static final String[] DEF_EXTIMAGENAME = {
      "/jp/co/cydelix/nms/ncl/control/image/parts_transparent.gif",
      "/com/fenvetec/nms/ncl/module/image/at-a46.gif",
      "/com/fenvetec/nms/ncl/module/image/at-a45.gif"
  };
  /**
   * Slot indexes into extPortCount; EXT_A selects the uplink 1 MIB object and EXT_B the uplink 2
   * object.
   */
  private static final int EXT_A = 0;
  private static final int EXT_B = 1;
  private int extTypeA = 0;
  private int extTypeB = 0;
  /**
   * Per-slot port count, written as a side effect of every getExtType call.
   */
  private int[] extPortCount = {
      0, 0};

  /**
   * <p>
   *
   * タイトル: Module8024M
   *
   * 説明:拡張ポートの種別を取得します
   *
   * 戻り値:int 拡張ポートの種別(0:無し/1:銅線/2:光)
   *
   * </p>
   */
  private int getExtType(int extport) {
    // Only EXT_A reads uplink 1; every other value, including EXT_B, reads uplink 2.
    String mibExtType = (extport == EXT_A) ? MIB_UPLINK1 : MIB_UPLINK2;

    // ret stays 0 if the SNMP read throws, so a failed reading counts as no module.
    int ret = 0;
    try {
      SnmpVariable variable = SnmpAccess.snmpGet(mibExtType);
      // Values other than 1 or 2 fall through to 0; for example, a reading of 3 gives ret 0 and a
      // port count of 0.
      long value = variable.getLongValue();
      // 拡張ポートの種別を判別する
      if (value == 1) {
        // 銅線
        ret = 1;
      }
      else if (value == 2) {
        // 光
        ret = 2;
      }
      else {
        // 無し
        ret = 0;
      }
    }
    catch (Exception e) {
      // 例外が出ても無し扱い
    }

    // Example: a fiber reading of 2 stores DEF_EXTPORTCOUNT[2] = 1 for this slot. Because extport
    // indexes a two-element array, only EXT_A or EXT_B are valid arguments.
    extPortCount[extport] = DEF_EXTPORTCOUNT[ret];
    return ret;

  }

  /** ModuleTemplateのコンストラクタ */
  public Module8024M() {
    // preInit, jbInit and postInit run in this order; any exception is printed and swallowed, so
    // the constructor still returns an object that may be only partly initialised.
    try {
      preInit();
      jbInit();
      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** コンポーネント初期化 */
  private void jbInit() throws Exception {
    // Matches the imageWidth and imageHeight set in defineModule.
    this.setSize(new Dimension(688, 98));
  }

  /**
   * <p>モデルタイプの設定 引数のモデルタイプ情報を元に各インスタンス変数を設定する。
   * 本メソッドはモジュールのインスタンス取得時以降に呼び出して使用する。</p>
   * @param initModelType int 引数のモデルタイプ情報
   * @return int 判断/設定後のモデルタイプ情報
   */
  protected int getModelType(int initModelType) {

    // Uplinkmodule情報の取得
    extTypeA = getExtType(EXT_A);
    // Each slot costs its own SNMP read, and the results feed initParts and the overlay image
    // setters.
    extTypeB = getExtType(EXT_B);

    // The model type passes through unchanged; the method's effect is the two uplink queries
    // above.
    return initModelType;
  }

  /**モジュール情報設定メソッド {カスタマイズ}
   * カスタマイズ方法：以下の情報を、サブクラスで正しく設定して下さい。
   * ・シリーズ名："seriesName" に設定して下さい。
   * ・モジュール名："moduleName" に設定して下さい。
   * ・ネットワークポート数："basePortCount" に設定して下さい。
   * ・モジュール画像ファイル名："imageName" に設定して下さい。
   * ・モジュール画像ファイルの幅："imageWidth" に設定して下さい。
   * ・モジュール画像ファイルの高さ："imageHeight" に設定して下さい。
   */
  protected void defineModule() {
    seriesName = "AT-8000";
    moduleName = "AT-8024M";
    // Also the base for the uplink offsets: basePortCount + 1 = 25 for slot A and basePortCount +
    // 2 = 26 for slot B.
    basePortCount = 24;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-8024m.gif";
    imageWidth = 688;
    imageHeight = 98;
  }

  /**
   * <p>モジュールが所有する各パーツを初期化する。</p>
   */

  protected void initParts() {

    /** ネットワークポート追加 */
    int[][] addList = {
        {
        150, 62, 20, 16}, {
        150, 80, 20, 16}, {
        185, 62, 20, 16}, {
        185, 80, 20, 16}, {
        220, 62, 20, 16}, {
        220, 80, 20, 16}, {
        255, 62, 20, 16}, {
        255, 80, 20, 16}, {
        290, 62, 20, 16}, {
        290, 80, 20, 16}, {
        325, 62, 20, 16}, {
        325, 80, 20, 16}, {
        368, 62, 20, 16}, {
        368, 80, 20, 16}, {
        403, 62, 20, 16}, {
        403, 80, 20, 16}, {
        438, 62, 20, 16}, {
        438, 80, 20, 16}, {
        473, 62, 20, 16}, {
        473, 80, 20, 16}, {
        508, 62, 20, 16}, {
        508, 80, 20, 16}, {
        543, 62, 20, 16}, {
        543, 80, 20, 16}
    };
    // Each row holds the same four numbers that the single-part addParts calls below take after
    // the part. Ports come in pairs sharing an x, with y 62 and 80, spaced at 35-pixel steps
    // except for a 43-pixel gap (325 to 368) that splits the 24 ports into two blocks of 12.
    networkPorts = addParts(new PartsRJ45(), addList);

    /** ネットワークポート名を逆表示 */
    for (int i = 0; i < networkPorts.length; i += 2) {
      // Even indexes 0, 2, …, 22 are the twelve upper-row ports (y 62), so only their labels are
      // reversed.
      networkPorts[i].setReverse(true);
    }

    /** DuplexLED追加 */
    int[][] addList1 = {
        {
        142, 70, 5, 5}, {
        142, 84, 5, 5}, {
        177, 70, 5, 5}, {
        177, 84, 5, 5}, {
        212, 70, 5, 5}, {
        212, 84, 5, 5}, {
        247, 70, 5, 5}, {
        247, 84, 5, 5}, {
        282, 70, 5, 5}, {
        282, 84, 5, 5}, {
        317, 70, 5, 5}, {
        317, 84, 5, 5}, {
        360, 70, 5, 5}, {
        360, 84, 5, 5}, {
        395, 70, 5, 5}, {
        395, 84, 5, 5}, {
        430, 70, 5, 5}, {
        430, 84, 5, 5}, {
        465, 70, 5, 5}, {
        465, 84, 5, 5}, {
        500, 70, 5, 5}, {
        500, 84, 5, 5}, {
        535, 70, 5, 5}, {
        535, 84, 5, 5}
    };
    // Each LED sits 8 pixels left of its port (the port at x 150 has its LED at 142), so
    // duplexLEDs[i] lines up with networkPorts[i] and both receive actions from port 1 upward.
    duplexLEDs = addParts(new PartsLED(), addList1);

    addParts(terminalPort, 586, 96, 32, 18);
    terminalPort.setImageType(1);
    addParts(MasterLED, 640, 96, 5, 5);
    addParts(resetButton, 639, 85, 7, 7);
    addParts(rpsLED, 640, 106, 5, 5);
    addParts(powerLED, 640, 116, 5, 5);
    // powerLED is switched on once here and gets no PartsAction in open.
    powerLED.turnOn(2);

    // A copper slot A adds both the port and its LED, a fiber slot A adds only the port, and type
    // 0 adds nothing, leaving only the transparent overlay.
    if (extTypeA == 1) {
      addParts(Gbic_Copper, 44, 47, 20, 17);
      addParts(UpFULCopper, 31, 54, 5, 5);
    }
    /** Gbic_Fiber追加 */
    if (extTypeA == 2) {
      addParts(Gbic_Fiber, 50, 50, 31, 11);
    }

    /** Gbic_Fiber1(Fiber#2)追加 */
    if (extTypeB == 2) {
      // Slot B parts sit 47 pixels below their slot A counterparts (fiber at y 50 versus 97).
      addParts(Gbic_Fiber1, 50, 97, 31, 11);
    }

    if (extTypeB == 1) {
      addParts(Gbic_Copper1, 44, 94, 20, 17);
      addParts(UpFULCopper1, 31, 101, 5, 5);
    }

    /** PartsTransparent追加 */
    addParts(extImageA, 8, 33, 115, 46);
    // Both overlays are added whatever the slot type; their images are chosen later by
    // setExtImageAAction and setExtImageBAction.
    addParts(extImageB, 8, 80, 115, 46);

  }

  /**
   * <p>拡張ポート数を取得する</p>
   * <p>すべての設定値が取れなくても例外は送出せず、デフォルト値として"0"を返却する</p>
   * @return int 拡張ポート数
   */
  protected int getExtPortCount() {
    // Reads SNMP again instead of using extTypeA and extTypeB, and returns 2, 1 or 0.
    int intResult = 0;
    int intPortB = 0;
    int intPortA = 0;

    // 拡張ポートの銅線/光種別(UPLINK2)
    intPortB = getExtType(EXT_B);

    // インタフェースモジュール以外の場合
    if (!(intPortB == 0)) {
      // If slot B holds a module, the result is 2 and slot A is never queried.
      intResult = 2;
    }

    // 拡張ポートの銅線/光種別(UPLINK1)
    if ((intPortB == 0)) {
      // Slot A is read only when slot B is empty: if A is fiber the result is 1, and if both are
      // empty it stays 0. Each getExtType call here also rewrites extPortCount.
      intPortA = getExtType(EXT_A);
      if (!(intPortA == 0)) {
        intResult = 1;
      }
    }
    return intResult;
  }

  /**
   * <p>Popupメニューのリスナーを設定する
   * ヘルパークラスを継承したクラスを呼び出す</p>
   * @param snmpStack SnmpStack
   * @param maxPortCount int
   * @return MenuHelper
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    // Both module classes use the same 8000-series menu helper.
    return new MenuHelper8000Series(snmpStack, maxPortCount);
  }

  /**
   * <p>ポート状態を変更時イベントを設定する</p>
   */
  void setNetworkPortsAction() {

    // Each PartsAction names a MIB column ending in "$", two integers and the action name to
    // invoke on the part; this list is shared by all 24 ports.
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
    // Offset 1 makes networkPorts[0] port 1, so the RJ45 ports cover 1 to 24.
    setPartsAction(networkPorts, partsAction, 1);
    setContextMenu(networkPorts, 1);
  }

  /**
   * <p>Duplex変更イベントを設定する</p>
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
   * <p>Uplinkmodule銅線状態を変更時イベントを設定する</p>
   */
  void setGbicCopperAction() {
    if (Gbic_Copper != null) {
      // 設定開始ポートを指定
      int offset = basePortCount + 1;
      // Offset 25 addresses copper uplink A as the port after the 24 base ports; unlike the base
      // list, this one adds a third speed entry, "turnOnGreen_1000".
      PartsAction[] partsAction = {
          new PartsAction("atiswitchPortSpeed.$",
                          0, 1, "turnOnGreen_10"), new PartsAction(
          "atiswitchPortSpeed.$",
          0, 2, "turnOnGreen_100"), new PartsAction("atiswitchPortSpeed.$",
                                                    0, 3, "turnOnGreen_1000"),
          new PartsAction("atiswitchPortLinkState.$",
                          0, 2, "portLinkDown"), new PartsAction(
          "atiswitchPortState.$",
          0, 3, "turnOnYellow"), new PartsAction("atiswitchPortState.$",
                                                 0, 2, "portDisable")
      };
      setPartsAction(Gbic_Copper, partsAction, offset);
      setContextMenu(Gbic_Copper, offset);
    }
  }

  /**
   * <p>UpFULCopperの変更時イベントを設定する</p>
   */
  void setUpFULCopperAction() {
    if (UpFULCopper != null) {
      // 設定開始ポートを指定
      int offset = basePortCount + 1;
      // UpFULCopper shares port 25 with Gbic_Copper and reuses the duplex LED actions.
      PartsAction[] partsAction = {
          new PartsAction("atiswitchPortDuplexStatus.$",
                          0, 1, "turnOnGreen"), new PartsAction(
          "atiswitchPortDuplexStatus.$",
          0, 2, "turnOnOrange"),
          new PartsAction("atiswitchPortLinkState.$", 0, 2, "turnOff"),
          new PartsAction("atiswitchPortState.$", 0, 2, "turnOff")
      };
      setPartsAction(UpFULCopper, partsAction, offset);
    }
  }

  /**
   * <p>Gbic_Fiberの状態変更イベントを設定する</p>
   */
  void setGbicFiberAction() {
    if (Gbic_Fiber != null) {
      // 設定開始ポートを指定
      int offset = basePortCount + 1;
      // Fiber slot A also uses port 25, with both of its speed entries mapped to the same
      // "turnOnGreen" action.
      PartsAction[] partsAction = {
          new PartsAction("atiswitchPortSpeed.$",
                          0, 2, "turnOnGreen"), new PartsAction(
          "atiswitchPortSpeed.$",
          0, 3, "turnOnGreen"),
          new PartsAction("atiswitchPortLinkState.$", 0, 2, "portLinkDown"),
          new PartsAction("atiswitchPortState.$", 0, 3, "turnOnYellow"),
          new PartsAction("atiswitchPortState.$", 0, 2, "portDisable")
      };
      setPartsAction(Gbic_Fiber, partsAction, offset);
      setContextMenu(Gbic_Fiber, offset);
    }
  }

  /**
   * <p>Gbic_Copper1の変更時イベントを設定する</p>
   */
  void setGbicCopper1Action() {
    if (Gbic_Copper1 != null) {
      // 設定開始ポートを指定
      int offset = basePortCount + 2;
      // Slot B parts use port 26, one past slot A, with the same action lists as their slot A
      // counterparts.
      PartsAction[] partsAction = {
          new PartsAction("atiswitchPortSpeed.$",
                          0, 1, "turnOnGreen_10"), new PartsAction(
          "atiswitchPortSpeed.$",
          0, 2, "turnOnGreen_100"), new PartsAction("atiswitchPortSpeed.$",
                                                    0, 3, "turnOnGreen_1000"),
          new PartsAction("atiswitchPortLinkState.$",
                          0, 2, "portLinkDown"), new PartsAction(
          "atiswitchPortState.$",
          0, 3, "turnOnYellow"), new PartsAction("atiswitchPortState.$",
                                                 0, 2, "portDisable")
      };
      setPartsAction(Gbic_Copper1, partsAction, offset);
      setContextMenu(Gbic_Copper1, offset);
    }
  }

  /**
   * <p>UpFULCopper1の変更時イベントを設定する</p>
   */
  void setUpFULCopper1Action() {
    if (UpFULCopper1 != null) {
      // 設定開始ポートを指定
      int offset = basePortCount + 2;
      PartsAction[] partsAction = {
          new PartsAction("atiswitchPortDuplexStatus.$",
                          0, 1, "turnOnGreen"), new PartsAction(
          "atiswitchPortDuplexStatus.$",
          0, 2, "turnOnOrange"),
          new PartsAction("atiswitchPortLinkState.$", 0, 2, "turnOff"),
          new PartsAction("atiswitchPortState.$", 0, 2, "turnOff")
      };
      setPartsAction(UpFULCopper1, partsAction, offset);
    }
  }

  /**
   * <p>Gbic_Fiber1の状態の変更時イベントを設定する</p>
   */
  void setGbicFiber1Action() {
    if (Gbic_Fiber1 != null) {
      int offset = basePortCount + 2;
      PartsAction[] partsAction = {
          new PartsAction("atiswitchPortSpeed.$",
                          0, 2, "turnOnGreen"), new PartsAction(
          "atiswitchPortSpeed.$",
          0, 3, "turnOnGreen"),
          new PartsAction("atiswitchPortLinkState.$", 0, 2, "portLinkDown"),
          new PartsAction("atiswitchPortState.$", 0, 3, "turnOnYellow"),
          new PartsAction("atiswitchPortState.$", 0, 2, "portDisable")
      };
      setPartsAction(Gbic_Fiber1, partsAction, offset);
      setContextMenu(Gbic_Fiber1, offset);
    }
  }

  /**
   * <p>ターミナルポートはPopupMenuのみ表示する </p>
   */
  void setTerminalPortAction() {
    setContextMenu(terminalPort);
  }

  /**
   * <p>リセットボタンはPopupMenuのみ表示する </p>
   */
  void setResetButtonAction() {
    setContextMenu(resetButton);
  }

  /**
   * <p>マスターLEDの変化を設定する</p>
   */
  void setMasterLEDAction() {
    PartsAction[] partsAction = {
        new PartsAction("atiswitchEnhStackMode.0",
                        0, 1, "turnOnOrange"), new PartsAction(
        "atiswitchEnhStackMode.0",
        1, 1, "turnOff")
    };
    // MasterLED reads a scalar object (".0"), so setPartsAction is called without a port offset.
    setPartsAction(MasterLED, partsAction);
  }

  /**
   * <p>ポート絵を設定する</p>
   */
  void setExtImageAAction() {
    // extTypeA is 0, 1 or 2 because getExtType returns only those values, so the index stays
    // inside DEF_EXTIMAGENAME.
    extImageA.setImageName(DEF_EXTIMAGENAME[extTypeA]);
  }

  /**
   * <p>ポート絵を設定する</p>
   */
  void setExtImageBAction() {
    extImageB.setImageName(DEF_EXTIMAGENAME[extTypeB]);
  }

  /** オーバーライドオプション */
  public void open() {
    // Every part gets its actions and image first, and startPolling runs last. The image setters
    // rely on extTypeA and extTypeB already having been set by getModelType.
    setNetworkPortsAction();
    setModeLEDsAction();
    setTerminalPortAction();
    setResetButtonAction();
    setMasterLEDAction();
    setGbicCopperAction();
    setUpFULCopperAction();
    setGbicFiberAction();
    setGbicCopper1Action();
    setUpFULCopper1Action();
    setGbicFiber1Action();
    setExtImageAAction();
    setExtImageBAction();
    startPolling();
  }

  public boolean reconfig() {
    // Always reports success.
    return true;
  }

}
