/*
 * Builds a 36 by 193 module image with an RJ45 port, one fibre port and an LED, each bound to a
 * PartsAction table. The constructor runs preInit, jbInit and postInit in that order; defineModule
 * and initParts are overrides this class does not call. open sets each table with getStackNumber
 * plus one and only then starts polling, and close runs the template's close before nulling the
 * parts.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PBMCPartsFoil;
import jp.co.cydelix.nms.ncl.control.PBMCPartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * <p>Title: pb14</p>
 * <p>Description: pb14</p>
 */
public class PBMCSlotPBM14
                  extends ModuleTemplate {

  //ローカルポート
  PBMCPartsRJ45 networkPort = new PBMCPartsRJ45("PBMCSlotPBM14");
  //mlLED
  PartsLED mlLED = new PartsLED();
  //ネットワークポート(光ファイバ)
  PartsFoil[] fiberPortFX;

  public PBMCSlotPBM14() {
    try {
      //初期化前処理
      preInit();
      //画面初期化
      jbInit();
      //初期化後処理
      postInit();
    }
    catch (Exception e) {
      // Exceptions are printed and swallowed, so a partly built module can still be returned.
      e.printStackTrace();
    }
  }
  /**
   * Kept equal to imageWidth and imageHeight (36 by 193) in defineModule.
   */
  private void jbInit() throws Exception {
    // モジュールの大きさを適正に設定
    this.setSize( new Dimension(36, 193) );
  }
  /**
   * モジュールを定義.
   */
  protected void defineModule(){
    //モジュール名
    this.moduleName = "PB14";
    //ベースポート数
    this.basePortCount = 2;
    //モジュール画像のファイル名
    this.imageName = "/com/fenvetec/nms/ncl/module/image/pb14.gif";
    //モジュール画像の大きさ
    this.imageWidth = 36;
    this.imageHeight = 193;
  }

  /**
   * パーツを初期化.
   */
  protected void initParts(){
    //ローカルポート
    this.addParts(this.networkPort,12,113,16,20);
    //上向き
    this.networkPort.setDirection(1);

    //ネットワークポート
    this.fiberPortFX = this.addParts(
        new PBMCPartsFoil("PBMCSlotPBM14"),
                   new int[][]{{15,49,10,32}});
    // Every foil part returned for the one coordinate row is set to direction 1, as the RJ45 port
    // is.
    for(int i = 0; i < this.fiberPortFX.length; i++) {
      this.fiberPortFX[i].setDirection(1);
    }

    //mlLED
    this.addParts(this.mlLED,16,175,5,5);
  }
  /**
   * メニューヘルパーのインスタンス作成
   * @param snmpStack スタック参照
   * @param maxPortCount 最大ポート数
   * @return 定義モジュールのメニューヘルパー
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack,int maxPortCount){
    // maxPortCount is ignored and 2 and false are always passed.
    return new MenuHelperPBMC(snmpStack,2,false, this);
  }

  /**
   * ローカルポートにアクションを設定
   */
  void setNetworkPortAction() {
    // Index is stack number plus one, so stack number 0 gives 1.
    int offset = this.getStackNumber();
    PartsAction[] partsAction = {
        //10M
        new PartsAction("mcModuleBportSpeed.$",0,1L,"turnOnGreen_10"),
        //100M
        new PartsAction("mcModuleBportSpeed.$",0,2L,"turnOnGreen_100"),
        //linkdown
        new PartsAction("mcModuleBportLinkState.$",1,1L,"portLinkDown")
    };
    this.setPartsAction(this.networkPort,partsAction,offset+1);
    this.setContextMenu(this.networkPort,1);
  }

  /**
   * ネットワークポートにアクションを設定
   */
  void setNetworkFiberAction() {
    int offset = this.getStackNumber();
    // Aport speeds 1, 2 and 3 all map to turnOnGreen, and only Aport link state 1 maps to
    // portLinkDown.
    PartsAction[] partsAction = {
        new PartsAction("mcModuleAportSpeed.$",0,1L,"turnOnGreen"),
        new PartsAction("mcModuleAportSpeed.$",0,2L,"turnOnGreen"),
        new PartsAction("mcModuleAportSpeed.$",0,3L,"turnOnGreen"),
        //linkdown
        new PartsAction("mcModuleAportLinkState.$",1,1L,"portLinkDown")
    };
    this.setPartsAction(this.fiberPortFX,partsAction,offset+1);
    this.setContextMenu(this.fiberPortFX,1);
  }

  /**
   * mlLEDにアクションを設定
   */
  void setMlLEDAction() {
    int offset = this.getStackNumber();
    // Same column and value 2 in both entries; the second argument alone chooses green or off.
    PartsAction[] partsAction = {
        //正常
        new PartsAction("mcModuleLinkTest.$",0,2L,"turnOnGreen"),
        //停止
        new PartsAction("mcModuleLinkTest.$",1,2L,"turnOff")
    };
    this.setPartsAction(this.mlLED,partsAction,offset+1);
  }

  /**
   * お約束：モジュールのポーリング開始.
   */
  public void open(){
    //ローカルポートにアクションを設定
    this.setNetworkPortAction();
    //ネットワークポートにアクションを設定
    this.setNetworkFiberAction();
    //mlLEDにアクションを設定
    this.setMlLEDAction();
    //ポーリング開始
    this.startPolling();
  }
  /**
   * お約束：ポーリングと是対象物のクリア.
   */
  public void close(){
    // The template's close runs before the parts are nulled; open must not be called after this.
    super.close();
    this.mlLED = null;
    this.fiberPortFX = null;
    this.networkPort = null;
  }

}
