/*
 * Builds a 36 by 193 module image with a BNC port and an RJ45 port and no LEDs, each bound to a
 * PartsAction table. The constructor runs preInit, jbInit and postInit in order, and open installs
 * both tables before starting polling. defineModule sets no basePortCount, so whatever the
 * template holds for it stays.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PBMCParts10B2;
import jp.co.cydelix.nms.ncl.control.PBMCPartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * <p>Title: pb15</p>
 * <p>Description: pb15</p>
 */
public class PBMCSlotPBM15
                  extends ModuleTemplate {

  //ベースポート１ネットワークポートBNC
  PBMCParts10B2  bncPort = new PBMCParts10B2 ("PBMCSlotPBM15");
  //ベースポート２ネットワークポートRJ45
  PBMCPartsRJ45 utpPort = new PBMCPartsRJ45("PBMCSlotPBM15");

  public PBMCSlotPBM15() {
    try {
      //初期化前処理
      preInit();
      //画面初期化
      jbInit();
      //初期化後処理
      postInit();
    }
    catch (Exception e) {
      // Init failures are printed only; the module may be returned half built.
      e.printStackTrace();
    }
  }
  /**
   * Matches the 36 by 193 image size in defineModule.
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
    this.moduleName = "PB15";
    //モジュール画像のファイル名
    this.imageName = "/com/fenvetec/nms/ncl/module/image/pb15.gif";
    //モジュール画像の大きさ
    this.imageWidth = 36;
    this.imageHeight = 193;
  }

  /**
   * パーツを初期化.
   */
  protected void initParts(){
    //ベースポート１ネットワークポートBNC
    this.addParts(this.bncPort,14,58,13,13);
    //ベースポート２ネットワークポートRJ45
    this.addParts(this.utpPort,12,113,16,20);
    //上向き
    this.utpPort.setDirection(1);
  }

  /**
   * メニューヘルパーのインスタンス作成
   * @param snmpStack スタック参照
   * @param maxPortCount 最大ポート数
   * @return 定義モジュールのメニューヘルパー
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack,int maxPortCount){
    return new MenuHelperPBMC(snmpStack,2,false, this);
  }
  /**
   * BNCポートにアクションを設定
   */
  void setBncPortAction() {
    // Index is stack number plus one, so 0 gives 1; the BNC port reads the Aport columns, where
    // speeds 1, 2 and 3 all give turnOnGreen.
    int offset = this.getStackNumber();
    PartsAction[] partsAction = {
        new PartsAction("mcModuleAportSpeed.$",0,1L,"turnOnGreen"),
        new PartsAction("mcModuleAportSpeed.$",0,2L,"turnOnGreen"),
        new PartsAction("mcModuleAportSpeed.$",0,3L,"turnOnGreen"),
        //linkdown
        new PartsAction("mcModuleAportLinkState.$",1,1L,"portLinkDown")
    };
    this.setPartsAction(this.bncPort,partsAction,offset+1);
    this.setContextMenu(this.bncPort,1);
  }

  /**
   * UTPポートにアクションを設定
   */
  void setUtpPortAction() {
    // The RJ45 port reads the Bport columns: speed 1 gives turnOnGreen_10, speed 2 gives
    // turnOnGreen_100.
    int offset = this.getStackNumber();
    PartsAction[] partsAction = {
        //10M
        new PartsAction("mcModuleBportSpeed.$",0,1L,"turnOnGreen_10"),
        //100M
        new PartsAction("mcModuleBportSpeed.$",0,2L,"turnOnGreen_100"),
        //linkdown
        new PartsAction("mcModuleBportLinkState.$",1,1L,"portLinkDown")
    };
    this.setPartsAction(this.utpPort,partsAction,offset+1);
    this.setContextMenu(this.utpPort,1);
  }

  /**
   * お約束：モジュールのポーリング開始.
   */
  public void open(){
    //ベースポート１ネットワークポートBNCにアクションを設定
    this.setBncPortAction();
    //ベースポート２ネットワークポートRJ45にアクションを設定
    this.setUtpPortAction();
    //ポーリング開始
    this.startPolling();
  }
  /**
   * お約束：ポーリングと是対象物のクリア.
   */
  public void close(){
    // The template's close runs first; the two ports are nulled afterwards, so open must not
    // follow.
    super.close();
    this.bncPort = null;
    this.utpPort = null;
  }

}
