/*
 * Draws a 36 by 193 module image carrying an RJ45 port, a fibre port and two LEDs, and gives each
 * part a table of PartsAction entries. The constructor runs preInit, jbInit and postInit in that
 * order; nothing in this class calls defineModule or initParts, which are left to the template.
 * open builds every table, each with getStackNumber plus one, and only then starts polling. close
 * runs the template's close and then drops the part references.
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

public class PBMCSlotPBM103
                  extends ModuleTemplate {

  //ローカルポート
  PBMCPartsRJ45 networkPort = new PBMCPartsRJ45("PBMCSlotPBM103");
  //fdLED
  PartsLED fdLED = new PartsLED();
  //mlLED
  PartsLED mlLED = new PartsLED();
  //ネットワークポートA(光ファイバ)
  PartsFoil[] fiberPortFX;

  public PBMCSlotPBM103() {
    try {
      //初期化前処理
      preInit();
      //画面初期化
      jbInit();
      //初期化後処理
      postInit();
    }
    catch (Exception e) {
      // Any failure in the three init steps is only printed, so the constructor still returns an
      // object, possibly half built.
      e.printStackTrace();
    }
  }
  /**
   * The size must stay equal to imageWidth and imageHeight in defineModule (36 by 193); change
   * them together.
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
    this.moduleName = "PB103";
    //ベースポート数
    this.basePortCount = 1;
    //モジュール画像のファイル名
    this.imageName = "/com/fenvetec/nms/ncl/module/image/pb103-2.gif";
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
        new PBMCPartsFoil("PBMCSlotPBM103"),
                   new int[][]{{13,48,10,32}});
    // addParts is given one coordinate row and returns an array; each foil part in it is turned to
    // direction 1, like the RJ45 port.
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
    // maxPortCount is ignored: the helper always gets 2 and false.
    return new MenuHelperPBMC(snmpStack,2,false, this);
  }

  /**
   * ローカルポートにアクションを設定
   */
  void setNetworkPortAction() {
    // The stack number is read here and passed plus one, so a stack number of 0 gives index 1;
    // every action method in this class does the same.
    int offset = this.getStackNumber();
    PartsAction[] partsAction = {
        //10M
        new PartsAction("mcModuleBportSpeed.$",0,1L,"turnOnGreen_10"),
        //100M
        new PartsAction("mcModuleBportSpeed.$",0,2L,"turnOnGreen_100"),
        //linkdown
        new PartsAction("mcModuleBportLinkState.$",1,1L,"portLinkDown")
    };
    // The RJ45 port reads the Bport columns: speed 1 picks turnOnGreen_10, speed 2 picks
    // turnOnGreen_100, and link state 1 picks portLinkDown.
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
    // The fibre port reads the Aport columns; speeds 1, 2 and 3 all map to turnOnGreen, and only
    // link state 1 maps to portLinkDown.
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
    // Mode 2 maps to green, 3 to orange and 1 to off, and a Bport link state of 1 also maps to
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
    // Both entries test value 2 on mcModuleLinkTest and differ only in the second argument, so
    // that argument alone separates green from off.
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
    // The template's close runs while the parts are still set; after the fields are nulled, open
    // must not be called again.
    super.close();
    this.fdLED = null;
    this.fiberPortFX = null;
    this.mlLED = null;
    this.networkPort = null;
  }

}
