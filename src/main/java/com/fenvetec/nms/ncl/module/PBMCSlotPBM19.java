/*
 * Builds a 36 by 193 module image with an RJ45 network port and a terminal part. The constructor
 * runs preInit, jbInit and postInit in order, and open sets the network port's table, gives the
 * terminal a context menu and then starts polling. There is no close override here, so closing is
 * left entirely to the template.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class PBMCSlotPBM19
             extends ModuleTemplate {

  //管理用モジュール10Mポート
  PartsRJ45 networkPort = new PartsRJ45();
  //管理用モジュールターミナルポート
  PartsTransparent terminalPort = new PartsTransparent();
  //管理用モジュール専用パーツ：ネットワークポートA(光ファイバ)
  PartsFoil[] fiberPortFX;


  public PBMCSlotPBM19() {
    try {
      //初期化前処理
      preInit();
      //画面初期化
      jbInit();
      //初期化後処理
      postInit();
    }
    catch (Exception e) {
      // Init failures are printed and swallowed.
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    // モジュールの大きさを適正に設定
    this.setSize( new Dimension(36, 193) );
  }
  /**
   * モジュールを定義.
   */
  protected void defineModule(){

    //モジュール名
    this.moduleName = "PB19";

    //モジュール画像のファイル名
    this.imageName = "/com/fenvetec/nms/ncl/module/image/pbmgt.gif";
    //モジュール画像の大きさ
    this.imageWidth = 36;
    this.imageHeight = 193;
  }

  /**
   * パーツを初期化.
   */
  protected void initParts(){

    //管理用モジュール10Mポート
    this.addParts(this.networkPort,8,143,20,16);
    //管理用モジュールターミナルポート
    this.addParts(this.terminalPort,8,72,21,32);
    //ターミナルポートindex値を設定
    this.terminalPort.setPartsID(100);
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
   * ローカルポートにアクションを設定
   */
  void setNetworkPortAction() {
    // Index is stack number plus one; the port reads Aport speed only, 1 giving turnOnGreen_10 and
    // 2 giving turnOnGreen_100, with no link-down entry.
    int offset = this.getStackNumber();
    PartsAction[] partsAction = {
        //10M
        new PartsAction("mcModuleAportSpeed.$",0,1L,"turnOnGreen_10"),
        //100M
        new PartsAction("mcModuleAportSpeed.$",0,2L,"turnOnGreen_100")
    };
    this.setPartsAction(this.networkPort,partsAction,offset+1);
    this.setContextMenu(this.networkPort,1);
  }

  /**
   * ターミナルポートにアクションを設定
   */
  void setTerminalPortAction() {
    // The terminal part gets only a context menu, with no action table and no port number.
    this.setContextMenu(this.terminalPort);
  }

  /**
   * お約束：モジュールのポーリング開始.
   */
  public void open(){
    //ローカルポートにアクションを設定
    this.setNetworkPortAction();
    //ターミナルポートにアクションを設定
    this.setTerminalPortAction();
    //ポーリング開始
    this.startPolling();
  }
}
