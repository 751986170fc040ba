/*
 * Draws the AT-A46 expansion module as a 115x46 image with one RJ45 port and one LED, and binds
 * both to SNMP values when open() runs. The constructor runs preInit, jbInit and postInit.
 * defineModule supplies the name, port count and image, and initParts places the parts at fixed
 * pixel positions. open() sets up the port first, which may read ifDescr for a port number, then
 * the LED. Each step does nothing while getExpansionIndex() returns 0.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ExpansionATA46 extends ExpansionBase {

  // コンストラクタ
  public ExpansionATA46() {
    try {
      preInit();
      jbInit();
      postInit();
    }
    catch (Exception e) {
      // Any setup failure is printed and swallowed, so the constructor never throws and the object
      // may be left partly set up.
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // The size matches the imageWidth and imageHeight set in defineModule.
    this.setSize(new Dimension(115, 46));
  }

  PartsRJ45 networkPort = new PartsRJ45();
  PartsLED fullLED = new PartsLED();


  // モジュールの各種条件を定義する
  protected void defineModule() {
    moduleName      = "AT-A46";
    basePortCount   = 1;

    imageName  = "/com/fenvetec/nms/ncl/module/image/at-a46.gif";
    imageWidth = 115;
    imageHeight = 46;
  }

  // コントロール内に使用する部品を配置する
  protected void initParts() {
    // networkPort
    addParts(networkPort, 36, 15, 20, 16);

    // fullLED(at-a46)
    addParts(fullLED, 23, 21, 5, 5);

  }

  void setNetworkPortAction() {
    // モジュールのインデックスを元に,mibValueIndexを設定する
    int index = getExpansionIndex();
    // With index 0 the port gets neither actions nor a context menu; the ifSpeed entries below are
    // 10, 100 and 1000 Mbit/s in bits per second.
    if (index != 0) {
   
      // Port部品に対して mibValueIndex を設定する
      PartsAction[] Action = new PartsAction[] {
        new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
        new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
		new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
        new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
        new PartsAction("dot1dStpPortState.#", 0, 2L, "turnOnYellow"),
        new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
      };

      // ifDescr からポート番号を取得
      int controlPort = index;
      try {
        SnmpVariable var = SnmpAccess.snmpGet("ifDescr." + (String.valueOf(index)));
        if(var != null) {
          String ifDescr = var.getStringValue();
          // Parses the text from the fifth character on; a null reply, a description shorter than
          // four characters, non-numeric text or any SNMP error leaves controlPort equal to index.
          controlPort = Integer.parseInt(ifDescr.substring(4));
        }
      }catch(Exception e){
        //何もしない
      }

      // 上記の参照の結果の controlPort を指定する
      setPartsAction(networkPort, Action, index, controlPort);
      // The context menu is keyed by the expansion index, not by the parsed controlPort.
      setContextMenu(networkPort, index);
    }
  }

  void setFullLEDAction() {
    // モジュールのインデックスを元に,mibValueIndexを設定する
    int index = getExpansionIndex();
    if (index != 0){
      // LED部品に対して mibValueIndex を設定する
      PartsAction[] Action = new PartsAction[] {
        new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
        new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
        new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
      };
      setPartsAction(fullLED, Action, index);
    }
  }


  public void open() {
    setNetworkPortAction();
    setFullLEDAction();
  }

}
