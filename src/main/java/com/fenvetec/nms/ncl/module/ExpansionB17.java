/*
 * Draws the AT-B17 expansion module with two fiber ports and two duplex LEDs on a 115x46 image.
 * The second port and LED always take the interface after the first. A caller stores the index
 * through setExpansionIndex. It then passes link actions and a stack offset to
 * setExpansionPortAction and the offset to setExpansionDuplexAction. Both subtract 32 per offset
 * step above 1 to get module-relative port numbers, and both do nothing while the index is 0.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionB17 extends ExpansionBase {

   // コンストラクタ
   public ExpansionB17() {
      try {
         preInit();
         jbInit();
         postInit();
      }
      catch(Exception e) {
         // Setup exceptions are printed and swallowed.
         e.printStackTrace();
      }
   }

   private void jbInit() throws Exception {
      // Matches the imageWidth and imageHeight given in defineModule.
      this.setSize(new Dimension(115, 46));
   }

   PartsFoil FIBEROPTIC_B17Port1 = new PartsFoil();
   PartsFoil FIBEROPTIC_B17Port2 = new PartsFoil();
   PartsLED LED_B17DuplexMode1 = new PartsLED();
   PartsLED LED_B17DuplexMode2 = new PartsLED();


   // モジュールの各種条件を定義する
   protected void defineModule() {
      moduleName      = "AT-B17";
      basePortCount   = 1;

      imageName   = "/com/fenvetec/nms/ncl/module/image/at-b17.gif";
      imageWidth  = 115;
      imageHeight = 46;
   }

   // コントロール内に使用する部品を配置する
   protected void initParts() {
      // FIBEROPTIC_B17Port1(at-b17)
      addParts(this.FIBEROPTIC_B17Port1, 6, 23, 32, 10);
      // FIBEROPTIC_B17Port2(at-b17)
      addParts(this.FIBEROPTIC_B17Port2, 47, 23, 32, 10);

      // LED_B17DuplexMode1(at-b17)
      addParts(this.LED_B17DuplexMode1, 19, 12, 5, 5);
      // LED_B17DuplexMode2(at-b17)
      addParts(this.LED_B17DuplexMode2, 60, 12, 5, 5);

   }

   /**
    * The same LINK_ACTION array goes to both ports, but with index and index + 1, so they follow
    * consecutive interfaces.
    */
   void setExpansionPortAction(int intOffSet, PartsAction[] LINK_ACTION) {
      int intBasePort   = 0;
      int index = getExpansionIndex();

      if(index != 0) {
         // FIBEROPTIC_B17Port1にリンク処理のアクションを設定
         setPartsAction(this.FIBEROPTIC_B17Port1, LINK_ACTION, index);
         // FIBEROPTIC_B17Port2にリンク処理のアクションを設定
         setPartsAction(this.FIBEROPTIC_B17Port2, LINK_ACTION, index + 1);

         // コンテキストメニューに渡すモジュール内のポート番号を求める
         switch(intOffSet) {
            // Offsets 1 to 4 subtract 0, 32, 64 or 96; any other offset leaves intBasePort at 0.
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
            default:
               break;
         }

         // パネルのコンテキストメニューを設定
         setContextMenu(FIBEROPTIC_B17Port1, intBasePort);
         // The second port's menu number is one above the first: offset 2 and index 40 give menu
         // ports 8 and 9.
         setContextMenu(FIBEROPTIC_B17Port2, intBasePort + 1);
      }
   }

   void setExpansionDuplexAction(int intOffSet) {

      int index = getExpansionIndex();
      int intBasePort   = 0;
      int int2ndPort    = 0;

      if(index != 0){

         // int2ndPort is set only inside cases 1 to 4. For any other offset both numbers stay 0,
         // and both LEDs query the same "offset.0" index.
         switch(intOffSet) {
            case 1:
               intBasePort = index - 0;
               int2ndPort = intBasePort + 1;
               break;
            case 2:
               intBasePort = index - 32;
               int2ndPort = intBasePort + 1;
               break;
            case 3:
               intBasePort = index - 64;
               int2ndPort = intBasePort + 1;
               break;
            case 4:
               intBasePort = index - 96;
               int2ndPort = intBasePort + 1;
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

         // LED1表示アクションのリスト
         PartsAction[] LED_DUPLEX1 = new PartsAction[] {
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber, 0, HALF_DUPLEX_10, "turnOnOrange"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber, 0, HALF_DUPLEX_100, "turnOnOrange"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber, 0, HALF_DUPLEX_1000, "turnOnOrange"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber, 0, FULL_DUPLEX_10, "turnOnGreen"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber, 0, FULL_DUPLEX_100, "turnOnGreen"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber, 0, FULL_DUPLEX_1000, "turnOnGreen"),
            new PartsAction("ifOperStatus." + index, 1, OPER_STATUS_UP, "turnOff")
         };

         // swPortMgtSpeedDpxInUseのPortIndex2を作成
         String stackPortNumber2 = intOffSet + "." + int2ndPort;

         // LED2表示アクションのリスト
         PartsAction[] LED_DUPLEX2 = new PartsAction[] {
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber2, 0, HALF_DUPLEX_10, "turnOnOrange"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber2, 0, HALF_DUPLEX_100, "turnOnOrange"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber2, 0, HALF_DUPLEX_1000, "turnOnOrange"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber2, 0, FULL_DUPLEX_10, "turnOnGreen"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber2, 0, FULL_DUPLEX_100, "turnOnGreen"),
            new PartsAction("swPortMgtSpeedDpxInUse." + stackPortNumber2, 0, FULL_DUPLEX_1000, "turnOnGreen"),
            new PartsAction("ifOperStatus." + (index + 1), 1, OPER_STATUS_UP, "turnOff")
         };

         // 各LEDにアクションを設定
         setPartsAction(this.LED_B17DuplexMode1, LED_DUPLEX1);
         // Each LED has its own list. With offset 1 and index 5, LED 1 reads
         // "swPortMgtSpeedDpxInUse.1.5" and ifOperStatus.5, and LED 2 reads
         // "swPortMgtSpeedDpxInUse.1.6" and ifOperStatus.6.
         setPartsAction(this.LED_B17DuplexMode2, LED_DUPLEX2);
      }
   }

   /**
    * Stores the index in the base class, then calls initParts, which adds all four parts again.
    */
   public void setExpansionIndex(int index) {
      super.setExpansionIndex(index);
      initParts();
   }
}
