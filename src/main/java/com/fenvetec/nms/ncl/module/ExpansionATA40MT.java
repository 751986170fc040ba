/*
 * Defines a single-port expansion module drawn as a 115 by 46 image, with an MT-RJ port part and
 * one LED part. The constructor runs preInit, jbInit and postInit in that order. defineModule and
 * initParts supply the name, image and part layout. open binds SNMP-driven actions to both parts.
 * Each action setter reads getExpansionIndex on its own and does nothing when it is 0, so a module
 * without an index gets no actions and no context menu.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionATA40MT extends ExpansionBase {

  PartsMTRJ networkPort = new PartsMTRJ();
  PartsLED fullLED = new PartsLED();

  public ExpansionATA40MT() {
    try {
      preInit();
      jbInit();
      postInit();

    } catch (Exception e) {
      // Exceptions from any of the three init steps are printed and swallowed, so the constructor
      // still returns, possibly with the module only partly set up.
      e.printStackTrace();
    }
  }

  //サイズ設定
  private void jbInit() throws Exception {
    // Same 115 by 46 as imageWidth and imageHeight in defineModule; change them together.
    this.setSize(new Dimension(115, 46));
  }

  //モジュールの各種設定
  protected void defineModule() {

    moduleName = "AT-A40/MT";	//モジュールの名称
    basePortCount = 1;	        //モジュールのベースポート数
    imageName = "/com/fenvetec/nms/ncl/module/image/at-a40mt.gif";//モジュールの画像ファイル
    imageWidth = 115;        	//画像ファイルの横サイズ
    imageHeight = 46;	        //画像ファイルの縦サイズ
  }

  //部品の追加
  protected void initParts() {

    //ネットワークポート(MT-RJ)の追加
    addParts(networkPort, 40, 18, 13, 11);	//ポート部品の追加
    networkPort.setReverse(true);		//LED表示を左右逆にする

    //FULL LED
    addParts(fullLED, 29, 22, 5, 5);
  }

  //ネットワークポートに関するアクションを設定する
  void setNetworkPortAction() {

    int portNumber = getExpansionIndex();
    if (portNumber != 0) {

      // The thresholds follow the standard MIBs: ifSpeed 100000000 bits per second is 100 Mb/s,
      // ifOperStatus 1 is up, dot1dStpPortState 2 is blocking and ifAdminStatus 2 is down.
      PartsAction[] action = {
        new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen"),
        new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
        new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
        new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
      };
      setPartsAction(networkPort, action, portNumber);
      setContextMenu(networkPort, portNumber);
    }
  }

  //FULL LEDに関するアクションを設定
  void setFullLEDAction() {
    int portNumber = getExpansionIndex();
    if (portNumber != 0) {
      PartsAction[] action = {
        new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
        new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
        new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
      };
      setPartsAction(fullLED, action, portNumber);
    }
  }

  /**
   * パーツの設定
   */
  public void open() {
    setNetworkPortAction();
    setFullLEDAction();
  }
}
