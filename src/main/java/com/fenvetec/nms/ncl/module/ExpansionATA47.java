/*
 * Draws the AT-A47 expansion module with one GBIC port part and binds it to SNMP values when
 * open() runs. Construction follows the same preInit, jbInit, postInit order. setNetworkPortAction
 * reads ifDescr for a port number and ifJackType to pick the media shown. It then attaches the
 * actions and a context menu, and all of this is skipped while the expansion index is 0.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsGBIC;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ExpansionATA47 extends ExpansionBase {

  // コンストラクタ
  public ExpansionATA47() {
    try {
      preInit();
      jbInit();
      postInit();
    }
    catch (Exception e) {
      // Setup errors are only printed, so a failed construction still returns an object.
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setSize(new Dimension(115, 46));
  }

  PartsGBIC networkPort = new PartsGBIC();

  // モジュールの各種条件を定義する
  protected void defineModule() {
    moduleName      = "AT-A47";
    basePortCount   = 1;

    imageName  = "/com/fenvetec/nms/ncl/module/image/at-a47.gif";
    imageWidth = 115;
    imageHeight = 46;
  }

  // コントロール内に使用する部品を配置する
  protected void initParts() {
    addParts(networkPort, 41, 18, 32, 10);
  }

  void setNetworkPortAction() {
    // モジュールのインデックスを元に,mibValueIndexを設定する
    int index = getExpansionIndex();
    // Only a 1000 Mbit/s ifSpeed has a green action here, unlike the three speeds on the RJ45
    // module.
    if (index != 0) {

      // Port部品に対して mibValueIndex を設定する
      PartsAction[] Action = new PartsAction[] {
        new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
        new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
        new PartsAction("dot1dStpPortState.#", 0, 2L, "turnOnYellow"),
        new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
      };

      // ifDescr からポート番号を取得
      int controlPort = index;
      try {
        SnmpVariable var = SnmpAccess.snmpGet("ifDescr." + (String.valueOf(index)));
        if (var != null) {
          String ifDescr = var.getStringValue();
          // If the reply is null, has fewer than four characters, is not numeric or fails,
          // controlPort keeps the index value.
          controlPort = Integer.parseInt(ifDescr.substring(4));
        }
      } catch (Exception e) {
        //何もしない
      }

      // jackType
      try {
        // The jack type is read under index.1.1, e.g. index 5 queries "ifJackType.5.1.1". A null
        // reply or any exception leaves the port's media unchanged.
        SnmpVariable var = SnmpAccess.snmpGet(
            "ifJackType." + index + ".1.1");
        if (var != null) {
          long gettedValue = var.getLongValue();
          switch ( (int) gettedValue) {
            case 1: { // NONE
              networkPort.removeMedia();
              break;
            }
            case 2: { // GBIC
              networkPort.setMediaType(4);
              break;
            }
            case 8: { // BUILTIN
              networkPort.setMediaType(0);
              break;
            }
            // Every value other than 2 and 8 removes the media, the same as value 1.
            default: { // NONE
              networkPort.removeMedia();
              break;
            }
          }
        }
      }catch (Exception e) {
      }

      // 上記の参照の結果の controlPort を指定する
      setPartsAction(networkPort, Action, index, controlPort);
      setContextMenu(networkPort, index);
    }
  }

  public void open() {
    setNetworkPortAction();
  }

}
