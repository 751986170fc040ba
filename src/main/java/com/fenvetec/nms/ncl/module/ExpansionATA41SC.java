/*
 * Defines a single-port expansion module drawn as a 115 by 46 image, holding a foil-style port and
 * a duplex LED. The constructor runs preInit, jbInit and postInit and prints rather than rethrows
 * any failure. open first binds the port's SNMP actions and context menu, then the LED's. Both use
 * getExpansionIndex and are skipped when it returns 0.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionATA41SC extends ExpansionBase {

  PartsFoil networkPort = new PartsFoil();
  PartsLED duplexLED = new PartsLED();

  public ExpansionATA41SC() {
    try {
      preInit();
      jbInit();
      postInit();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //サイズ設定
  private void jbInit() throws Exception {
    this.setSize(new Dimension(115, 46));

  }

  //モジュールの各種設定
  protected void defineModule() {

    moduleName = "AT-A41FX/SC";        //モジュールの名称
    basePortCount = 1;                  //モジュールのベースポート数
    imageName = "/com/fenvetec/nms/ncl/module/image/at-a41sc.gif";      //モジュールの画像ファイル
    imageWidth = 115;                       //画像ファイルの横サイズ
    imageHeight = 46;                       //画像ファイルの縦サイズ
  }

  //部品の追加
  protected void initParts() {

    // The coordinates match the AT-A40FX/SC module; only the order of the two addParts calls
    // differs.
    addParts(networkPort, 30, 18, 32, 10);  //ポート部品の追加

    addParts(duplexLED, 19, 21, 5, 5);

  }

  //ネットワークポートに関するアクションを設定する
  void setNetworkPortAction() {

    int portNumber = this.getExpansionIndex();
    if (portNumber != 0) {
      // One ifOperStatus entry drives both turnOnGreen and portLinkDown, with value 1 being up in
      // IF-MIB. There is no ifSpeed entry as on the MT-RJ modules.
      PartsAction[] action = {
        new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen", "portLinkDown"),
        new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
        new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
      };
      setPartsAction(networkPort, action, portNumber);
      setContextMenu(networkPort, portNumber);
    }
  }

  //DUPLEX LEDに関するアクションを設定
  void setDuplexLEDAction() {
    int portNumber = this.getExpansionIndex();
    if (portNumber != 0) {
      // The same duplex and link thresholds are used by every LED in these modules:
      // ethIntDuplexMode 1 and 2 select green or orange, and ifOperStatus 1 is paired with
      // turnOff.
      PartsAction[] action = {
        new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
        new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
        new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
      };
      setPartsAction(duplexLED, action, portNumber);
    }
  }

  /**
   * パーツの設定
   */
  public void open() {
    // Port actions are set before LED actions, the reverse of the AT-A40FX/SC module.
    setNetworkPortAction();
    setDuplexLEDAction();
  }

}
