/*
 * Draws the AT-B15/lX expansion module: one fiber port part and one duplex LED on a 115x46 image.
 * It has no open(). A caller passes the link actions and a stack offset to setExpansionPortAction,
 * and the offset to setExpansionDuplexAction. Both read the index stored through
 * setExpansionIndex. Each turns that index into a module-relative port number by subtracting 32
 * for each offset step above 1, and does nothing while the index is 0.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionB15lx extends ExpansionBase {

   // コンストラクタ
   public ExpansionB15lx() {
      try {
         preInit();
         jbInit();
         postInit();
      }
      catch(Exception e) {
         // Exceptions from the setup steps are printed, not rethrown.
         e.printStackTrace();
      }
   }

   private void jbInit() throws Exception {
      this.setSize(new Dimension(115, 46));
   }

   PartsFoil FIBEROPTIC_B15lxPort = new PartsFoil();
   PartsLED LED_B15lxDuplexMode = new PartsLED();


   // モジュールの各種条件を定義する
   protected void defineModule() {
      moduleName      = "AT-B15/lX";
      basePortCount   = 1;

      imageName   = "/com/fenvetec/nms/ncl/module/image/at-b15lx.gif";
      imageWidth  = 115;
      imageHeight = 46;
   }

   // コントロール内に使用する部品を配置する
   protected void initParts() {
      addParts(FIBEROPTIC_B15lxPort, 30, 18, 32, 10);
      // LED_B15lxDuplexMode(at-b15lx)
      addParts(LED_B15lxDuplexMode, 19, 21, 5, 5);
   }

   /**
    * Link actions are keyed by the global index, while the context menu gets the relative number;
    * e.g. offset 2 and index 35 give menu port 3.
    */
   void setExpansionPortAction(int intOffSet, PartsAction[] LINK_ACTION) {
      int intBasePort   = 0;
      int index = getExpansionIndex();

      if(index != 0) {
         // FIBEROPTIC_B15lxPortにリンク処理のアクションを設定
         setPartsAction(this.FIBEROPTIC_B15lxPort, LINK_ACTION, index);

         // コンテキストメニューに渡すモジュール内のポート番号を求める
         switch(intOffSet) {
            case 1:
               intBasePort = index - 0;
               break;
            case 2:
               intBasePort = index - 32;
               break;
            case 3:
               intBasePort = index - 64;
               break;
            case 4:
               intBasePort = index - 96;
               break;
            // An offset outside 1 to 4 leaves the menu port at 0.
            default:
               break;
         }

         // パネルのコンテキストメニューを設定
         setContextMenu(FIBEROPTIC_B15lxPort, intBasePort);
      }
   }

   void setExpansionDuplexAction(int intOffSet) {

      int index = getExpansionIndex();
      int intBasePort   = 0;

      if(index != 0){

         // Uses the same offset arithmetic as the port method. The relative port then forms the
         // swPortMgtSpeedDpxInUse index "offset.port": offset 3 and index 67 give "3.3", while the
         // ifOperStatus entry keeps the raw 67. Other offsets give "offset.0".
         switch(intOffSet) {
            case 1:
               intBasePort = index -0;
               break;
            case 2:
               intBasePort = index -32;
               break;
            case 3:
               intBasePort = index -64;
               break;
            case 4:
               intBasePort = index -96;
               break;
            default:
               break;
         }

         // 定数
         final int HALF_DUPLEX_10     = 1;
         final int FULL_DUPLEX_10     = 2;
         final int HALF_DUPLEX_100    = 3;
         final int FULL_DUPLEX_100    = 4;
         final int HALF_DUPLEX_1000   = 5;
         final int FULL_DUPLEX_1000   = 6;
         final int OPER_STATUS_UP     = 1;
         final int TURN_ON_GREEN      = 2;
         final int TURN_ON_ORANGE     = 7;

         // swPortMgtSpeedDpxInUseのPortIndexを作成
         String stackPortNumber = intOffSet + "." + intBasePort;

         // LED表示アクションのリスト
         PartsAction[] LED_DUPLEX = new PartsAction[] {
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber, 0, HALF_DUPLEX_10, "turnOnOrange"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber, 0, HALF_DUPLEX_100, "turnOnOrange"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber, 0, HALF_DUPLEX_1000, "turnOnOrange"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber, 0, FULL_DUPLEX_10, "turnOnGreen"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber, 0, FULL_DUPLEX_100, "turnOnGreen"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber, 0, FULL_DUPLEX_1000, "turnOnGreen"),
            new PartsAction("ifOperStatus." + index, 1, OPER_STATUS_UP, "turnOff")
         };

         // LEDにアクションを設定
         setPartsAction(this.LED_B15lxDuplexMode, LED_DUPLEX);
      }
   }
   
   /**
    * Stores the index in the base class, then calls initParts, which adds both parts again at
    * their fixed positions.
    */
   public void setExpansionIndex(int index) {
      super.setExpansionIndex(index);
      initParts();
   }
}
