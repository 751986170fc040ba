/*
 * Builds a 36 by 193 module image with an RJ45 port, two separate fibre parts A and B and one LED,
 * each tied to a PartsAction table. The constructor runs preInit, jbInit and postInit in order;
 * defineModule and initParts are overrides left to the template. open installs the four tables,
 * each with getStackNumber plus one, and then starts polling. close runs the template's close and
 * then clears every part field.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PBMCPartsFoilSt;
import jp.co.cydelix.nms.ncl.control.PBMCPartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * <p>Title: pb13</p>
 * <p>Description: pb13</p>
 */
public class PBMCSlotPBM13
                  extends ModuleTemplate {

  //ローカルポート
  PBMCPartsRJ45 networkPort = new PBMCPartsRJ45("PBMCSlotPBM13");
  //ネットワークポートA
  PBMCPartsFoilSt netfiberA = new PBMCPartsFoilSt("PBMCSlotPBM13");
  //ネットワークポートB
  PBMCPartsFoilSt netfiberB = new PBMCPartsFoilSt("PBMCSlotPBM13");
  //mlLED
  PartsLED mlLED = new PartsLED();

  public PBMCSlotPBM13() {
    try {
      //初期化前処理
      preInit();
      //画面初期化
      jbInit();
      //初期化後処理
      postInit();
    }
    catch (Exception e) {
      // Init failures are printed only, so construction never throws and may leave the module half
      // built.
      e.printStackTrace();
    }
  }
  /**
   * Must match the 36 by 193 image size set in defineModule.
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
    this.moduleName = "PB13";
    //ベースポート数
    this.basePortCount = 2;
    //モジュール画像のファイル名
    this.imageName = "/com/fenvetec/nms/ncl/module/image/pb13.gif";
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
    //ネットワークポートA
    this.addParts(this.netfiberA,16,51,28,7);
    //ネットワークポートB
    this.addParts(this.netfiberB,16,72,28,7);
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
    // maxPortCount is not used; 2 and false are always passed.
    return new MenuHelperPBMC(snmpStack,2,false, this);
  }

  /**
   * ローカルポートにアクションを設定
   */
  void setNetworkPortAction() {
    // Stack number plus one is the index for every table here; stack number 0 gives 1.
    int offset = this.getStackNumber();
    PartsAction[] partsAction = {
        //10M
        new PartsAction("mcModuleBportSpeed.$",0,1L,"turnOnGreen_10"),
        //100M
        new PartsAction("mcModuleBportSpeed.$",0,2L,"turnOnGreen_100"),
        //linkdown
        new PartsAction("mcModuleBportLinkState.$",1,1L,"portLinkDown")
    };
    // Bport speed 1 and 2 give turnOnGreen_10 and turnOnGreen_100, and Bport link state 1 gives
    // portLinkDown.
    this.setPartsAction(this.networkPort,partsAction,offset+1);
    this.setContextMenu(this.networkPort,1);
  }

  /**
   * ネットワークポートAにアクションを設定
   */
  void setNetworkFiberActionA() {
    int offset = this.getStackNumber();

    // Aport speeds 1, 2 and 3 all light green, and Aport link state 1 gives portLinkDown.
    PartsAction[] partsAction = {
        new PartsAction("mcModuleAportSpeed.$",0,1L,"turnOnGreen"),
        new PartsAction("mcModuleAportSpeed.$",0,2L,"turnOnGreen"),
        new PartsAction("mcModuleAportSpeed.$",0,3L,"turnOnGreen"),
        //linkdown
        new PartsAction("mcModuleAportLinkState.$",1,1L,"portLinkDown")
    };
    this.setPartsAction(this.netfiberA,partsAction,offset+1);
    this.setContextMenu(this.netfiberA,1);
  }

  /**
   * ネットワークポートBにアクションを設定
   */
  void setNetworkFiberActionB() {

    // Port B is given the same Aport columns and the same index as port A, so both parts show the
    // same values.
    int offset = this.getStackNumber();
    PartsAction[] partsAction = {
        new PartsAction("mcModuleAportSpeed.$",0,1L,"turnOnGreen"),
        new PartsAction("mcModuleAportSpeed.$",0,2L,"turnOnGreen"),
        new PartsAction("mcModuleAportSpeed.$",0,3L,"turnOnGreen"),
        //linkdown
        new PartsAction("mcModuleAportLinkState.$",1,1L,"portLinkDown")
    };
    this.setPartsAction(this.netfiberB,partsAction,offset+1);
    this.setContextMenu(this.netfiberB,1);
  }
  /**
   * mlLEDにアクションを設定
   */
  void setMlLEDAction() {
    int offset = this.getStackNumber();
    // Both entries match value 2 on mcModuleLinkTest; only the second argument differs, and it
    // decides green or off.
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
    //ネットワークポートAにアクションを設定
    this.setNetworkFiberActionA();
    //ネットワークポートBにアクションを設定
    this.setNetworkFiberActionB();
    //mlLEDにアクションを設定
    this.setMlLEDAction();
    //ポーリング開始
    this.startPolling();
  }
  /**
   * お約束：ポーリングと是対象物のクリア.
   */
  public void close(){
    // The fields are cleared only after the template's close; open must not follow.
    super.close();
    this.mlLED = null;
    this.netfiberA = null;
    this.netfiberB = null;
    this.networkPort = null;
  }

}
