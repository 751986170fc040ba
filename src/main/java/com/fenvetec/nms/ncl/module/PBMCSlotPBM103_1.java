/*
 * Builds a 36 by 193 module image, named PB103/1, with an RJ45 port, a fibre port and two LEDs,
 * each bound to a PartsAction table. The constructor runs preInit, jbInit and postInit in order,
 * while defineModule and initParts are overrides this class never calls itself. open must follow
 * construction: it sets up each part's table using getStackNumber plus one and then starts
 * polling. close hands off to the template's close before clearing the part fields.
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

public class PBMCSlotPBM103_1
                  extends ModuleTemplate {

  /**
   * ポート数
   */
  public static final int PORTS_COUNT = 2;

  //ローカルポート
  PBMCPartsRJ45 networkPort = new PBMCPartsRJ45("PBMCSlotPBM103_1");
  //fdLED
  PartsLED fdLED = new PartsLED();
  //mlLED
  PartsLED mlLED = new PartsLED();
  //ネットワークポートA(光ファイバ)
  PartsFoil[] fiberPortFX;

  public PBMCSlotPBM103_1() {
    try {
      //初期化前処理
      preInit();
      //画面初期化
      jbInit();
      //初期化後処理
      postInit();
    }
    catch (Exception e) {
      // Exceptions from the init steps are printed and swallowed, so a partly built module can
      // still be returned.
      e.printStackTrace();
    }
  }
  /**
   * This size repeats the 36 by 193 given as imageWidth and imageHeight in defineModule; both must
   * change together.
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
    this.moduleName = "PB103/1";
    //ベースポート数
    this.basePortCount = 1;
    //モジュール画像のファイル名
    this.imageName = "/com/fenvetec/nms/ncl/module/image/pb103-1.gif";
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

    //ネットワークポートA(光ファイバ)
    this.fiberPortFX = this.addParts(
        new PBMCPartsFoil("PBMCSlotPBM103_1"),
                   new int[][]{{13,48,10,32}});
    // The array addParts returns for the single coordinate row is walked so that every foil part
    // faces direction 1.
    for(int i = 0; i < this.fiberPortFX.length; i++) {
      this.fiberPortFX[i].setDirection(1);
    }

    //fdLED
    this.addParts(this.fdLED,6,146,5,5);
    //mlLED
    this.addParts(this.mlLED,6,157,5,5);
  }
  /**
   * メニューヘルパーのインスタンス作成
   * @param snmpStack スタック参照
   * @param maxPortCount 最大ポート数
   * @return 定義モジュールのメニューヘルパー
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack,int maxPortCount){
    // The maxPortCount argument is not passed on; the helper always receives 2 and false.
    return new MenuHelperPBMC(snmpStack,2,false, this);
  }

  /**
   * ローカルポートにアクションを設定
   */
  void setNetworkPortAction() {
    // Each action method reads the stack number and adds one, so stack number 0 yields index 1 for
    // every part.
    int offset = this.getStackNumber();
    PartsAction[] partsAction = {
        //10M
        new PartsAction("mcModuleBportSpeed.$",0,1L,"turnOnGreen_10"),
        //100M
        new PartsAction("mcModuleBportSpeed.$",0,2L,"turnOnGreen_100"),
        //linkdown
        new PartsAction("mcModuleBportLinkState.$",1,1L,"portLinkDown")
    };
    // Bport columns drive the RJ45 port: speed 1 gives turnOnGreen_10, speed 2 gives
    // turnOnGreen_100, link state 1 gives portLinkDown.
    this.setPartsAction(this.networkPort,partsAction,offset+1);
    this.setContextMenu(this.networkPort,1);
  }

  /**
   * ネットワークポートA(光ファイバ)にアクションを設定
   */
  void setNetworkFiberAction() {
    int offset = this.getStackNumber();
    PartsAction[] partsAction = {
        new PartsAction("mcModuleAportSpeed.$",0,1L,"turnOnGreen"),
        new PartsAction("mcModuleAportSpeed.$",0,2L,"turnOnGreen"),
        new PartsAction("mcModuleAportSpeed.$",0,3L,"turnOnGreen"),
        //linkdown
        new PartsAction("mcModuleAportLinkState.$",1,1L,"portLinkDown")
    };
    // Aport columns drive the fibre port; speeds 1, 2 and 3 all give turnOnGreen, and link state 1
    // gives portLinkDown.
    this.setPartsAction(this.fiberPortFX,partsAction,offset+1);
    this.setContextMenu(this.fiberPortFX,1);
  }

  /**
   * fdLEDにアクションを設定
   */
  void setFdLEDAction() {
    int offset = this.getStackNumber();
    PartsAction[] partsAction = {
        //g
        new PartsAction("mcModuleBportMode.$",0,2L,"turnOnGreen"),
        //o
        new PartsAction("mcModuleBportMode.$",0,3L,"turnOnOrange"),
        //off
        new PartsAction("mcModuleBportMode.$",0,1L,"turnOff"),
        //off
        new PartsAction("mcModuleBportLinkState.$",1,1L,"turnOff")
    };
    // Bport mode 2 lights green, 3 orange and 1 off, and a Bport link state of 1 also maps to
    // turnOff.
    this.setPartsAction(this.fdLED,partsAction,offset+1);
  }

  /**
   * mlLEDにアクションを設定
   */
  void setMlLEDAction() {
    int offset = this.getStackNumber();
    PartsAction[] partsAction = {
        //正常
        new PartsAction("mcModuleLinkTest.$",0,2L,"turnOnGreen"),
        //停止
        new PartsAction("mcModuleLinkTest.$",1,2L,"turnOff")
    };
    // The two entries match value 2 on the same column and differ only in the second argument,
    // which therefore picks green or off.
    this.setPartsAction(this.mlLED,partsAction,offset+1);
  }

  /**
   * お約束：モジュールのポーリング開始.
   */
  public void open(){
    //ローカルポートにアクションを設定
    this.setNetworkPortAction();
    //ネットワークポートA(光ファイバ)にアクションを設定
    this.setNetworkFiberAction();
    //fdLEDにアクションを設定
    this.setFdLEDAction();
    //mlLEDにアクションを設定
    this.setMlLEDAction();
    //ポーリング開始
    this.startPolling();
  }
  /**
   * お約束：ポーリングと是対象物のクリア.
   */
  public void close(){
    // Template close comes first while parts are still referenced; once nulled, open cannot be run
    // again.
    super.close();
    this.fdLED = null;
    this.fiberPortFX = null;
    this.mlLED = null;
    this.networkPort = null;
  }

}
