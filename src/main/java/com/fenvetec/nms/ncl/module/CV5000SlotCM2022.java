/*
 * Drives a 36-by-291 panel for the AT-CM202x card drawn from the at-cm202_2 image, with ten parts
 * placed at fixed pixel boxes. The parts are an FX port, two RJ45 ports, a duplex LED, a mode
 * button and six mode LEDs. The constructor runs preInit, jbInit and postInit. open binds each
 * part to SNMP objects named after lineCardNumber, starts polling, and attaches context menus. A
 * slot scan by SNMP GET chooses the menu helper class, and close releases the parent's resources
 * before nulling each part.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * CV5000SlotCM2022: at-cm202_2 のイメージを持つ モジュール用パネルのロジック部
 */
public class CV5000SlotCM2022 extends ModuleTemplate {

   /**
    * Upper FX port, single-port part bound with count 1.
    */
   PartsFoil fxPorts = new PartsFoil();
   /**
    * Duplex LED for the RJ45 ports, with no context menu.
    */
   PartsLED txDupLED = new PartsLED();
   /**
    * Lower RJ45 block holding two ports.
    */
   PartsRJ45 txPorts = new PartsRJ45();

   /**
    * Mode button and six LEDs, each LED lit by one value of cvModuleOperModeConfig.
    */
   PartsRect mode = new PartsRect();
   PartsLED smlLED = new PartsLED();
   PartsLED mlLED = new PartsLED();
   PartsLED obLED = new PartsLED();
   PartsLED ovLED = new PartsLED();
   PartsLED ltLED = new PartsLED();
   PartsLED lcmLED = new PartsLED();

   public static final int ports_Per_Card = 2;
   /**
    * Number inserted after every object name, e.g. 5 gives cvPortLinkStatus.5.$.
    */
   private int lineCardNumber;
   private int portIfIndex;  // ＨＡでない時のＩＦポートの先頭。ここから連番となる

   /**
    * Both ints are stored first. Exceptions from the three init steps are only printed, so a
    * failed step leaves the panel partly built without the caller knowing.
    */
   public CV5000SlotCM2022(int portIfIndex, int lineCardNumber) {
      this.portIfIndex = portIfIndex;
      this.lineCardNumber = lineCardNumber;
      try {
         preInit();
         jbInit();
         postInit();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * jbInit: ＧＵＩコンポネントの初期化を行う。
    * 
    * @throws Exception
    */
   private void jbInit() throws Exception {
      // イメージサイズによりパノールサイズを変更する
      this.setSize(new Dimension(imageWidth, imageHeight));
   }

   /*
    * モジュールの定義 CV202 module
    */
   protected void defineModule() {
      // jbInit turns these image dimensions into the panel size of 36 by 291.
      moduleName = "AT-CM202x";
      basePortCount = 2;
      imageName = "/com/fenvetec/nms/ncl/module/image/at-cm202_2vertical.gif";
      imageWidth = 36;
      imageHeight = 291;
   }

   /* （非 Javadoc ）
    * @see jp.co.cydelix.nms.ncl.module.ModuleTemplate#initParts()
    */
   protected void initParts() {
      addParts(fxPorts, 12, 68, 11, 31);
      // Direction 3 for FX and 1 for RJ45 are handed to the parts without interpretation here.
      fxPorts.setDirection(3);

      addParts(txPorts, 12, 143, 16, 20);
      txPorts.setDirection(1);
      addParts(txDupLED, 17, 125, 5, 5);
      addParts(mode, 7, 184, 6, 7);
      // LEDs stack 10 pixels apart at x 8, LT at y 195 through LCM at 245, below the 6×7 mode
      // button at y 184.
      addParts(ltLED, 8, 195, 5, 5);
      addParts(smlLED, 8, 205, 5, 5);
      addParts(mlLED, 8, 215, 5, 5);
      addParts(obLED, 8, 225, 5, 5);
      addParts(ovLED, 8, 235, 5, 5);
      addParts(lcmLED, 8, 245, 5, 5);
   }

   /**
    * FX port: speed 2 (100 per the MIB note) turns green, link 1 (down) selects portLinkDown, and
    * status 1 (Disabled) selects portDisable. Names end "<card>.$", e.g. cvPortSpeed.2.$ for card
    * 2.
    */
   void setFxPortsAction() {
      // cvPortSpeed          1.$.xxxxxxxxxx,integer,INTEGER,1:10,2:100,4:1000,6:10Ggt
      // cvPortLinkStatus     1.$.xxxxxxxxxx,integer,INTEGER,1:down,2:up
      // cvPortStatus         1.$.xxxxxxxxxx,integer,INTEGER,1:Disabled,2:Enabled
      String moduleNumber = lineCardNumber + ".$";
      PartsAction[] partsAction = {
                                   new PartsAction("cvPortSpeed." + moduleNumber, 0, 2L, "turnOnGreen"), // FX
                                                                                                         // Linkup
                                                                                                         // OK
                                   new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1L,
                                                   "portLinkDown"), // down
                                   new PartsAction("cvPortStatus." + moduleNumber, 0, 1L, "portDisable")
      // Disable
      };
      // Count 1 goes to both setPartsAction and setContextMenu for the single FX port.
      setPartsAction(fxPorts, partsAction, 1, portIfIndex);
      setContextMenu(fxPorts, 1);
   }

   /*
    * １０／１００ポート
    */
   void setTxPortsAction() {
      // cvPortSpeed          1.$.xxxxxxxxxx,integer,INTEGER,1:10,2:100,4:1000,6:10Ggt
      // cvPortLinkStatus     1.$.xxxxxxxxxx,integer,INTEGER,1:down,2:up
      // cvPortStatus         1.$.xxxxxxxxxx,integer,INTEGER,1:Disabled,2:Enabled
      String moduleNumber = lineCardNumber + ".$";
      // Two speed entries separate 10 Mbps (value 1) from 100 Mbps (value 2) on the TX ports.
      PartsAction[] partsAction = {
                                   new PartsAction("cvPortSpeed." + moduleNumber, 0, 1L, "turnOnGreen_10"),
                                   // TX 10 Mbps
                                   new PartsAction("cvPortSpeed." + moduleNumber, 0, 2L, "turnOnGreen_100"), // TX
                                                                                                             // 100
                                                                                                             // Mbps
                                   new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1L,
                                                   "portLinkDown"), // down
                                   new PartsAction("cvPortStatus." + moduleNumber, 0, 1L, "portDisable")
      // Disable
      };
      // Count 2 covers both RJ45 ports, with the same portIfIndex as the FX port.
      setPartsAction(txPorts, partsAction, 2, portIfIndex);
      setContextMenu(txPorts, 2);
   }

   /*
    * TX Duplex LED
    */
   void setTxDupLEDsAction() {
      // cvPortDuplex         1.$.xxxxxxxxxx,integer,INTEGER,1:half,2:full
      // cvPortLinkStatus     1.$.xxxxxxxxxx,integer,INTEGER,1:down,2:up
      // cvPortStatus         1.$.xxxxxxxxxx,integer,INTEGER,1:Disabled,2:Enabled
      // cvOamAdminState      1.$.xxxxxxxxxx,integer,INTEGER,1:disable,2:active,3:passive
      String moduleNumber = lineCardNumber + ".$";
      // Green for full duplex (2) and orange for half (1). Link down, Disabled, or OAM admin state
      // 2 (active per the MIB note) each select turnOff.
      PartsAction[] partsAction = {
                                   new PartsAction("cvPortDuplex." + moduleNumber, 0, 2L, "turnOnGreen"), // Duplex
                                                                                                          // OK
                                   new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1L, "turnOff"), // down
                                   new PartsAction("cvPortDuplex." + moduleNumber, 0, 1L, "turnOnOrange"), // Half
                                                                                                           // NG
                                   new PartsAction("cvPortStatus." + moduleNumber, 0, 1L, "turnOff"), // Disabled
                                   new PartsAction("cvOamAdminState." + moduleNumber, 0, 2L, "turnOff")
      // OAM
      };
      // Uses count 2 like the TX ports, but gets no context menu.
      setPartsAction(txDupLED, partsAction, 2, portIfIndex);
   }

   /*
    * モードボタン
    */
   void setModeButtonAction() {
      // コンテキストメニュー登録
      setContextMenu(mode);
   }

   /**
    * SML
    */
   void setSmlLEDsAction() {
      // Per-card object without '.$': value 1 pairs with turnOnGreen under second argument 0 and
      // with turnOff under 1.
      PartsAction[] partsAction = {
                                   new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 1L,
                                                   "turnOnGreen"), // on NOT IC
                                   new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 1L, "turnOff") };

      // No portIfIndex is passed, since the name holds only the card number.
      setPartsAction(smlLED, partsAction, 1);
   }

   /**
    * ML
    */
   void setMlLEDsAction() {
      // Value 2 of the same object, e.g. cvModuleOperModeConfig.4 equal to 2 on card 4.
      PartsAction[] partsAction = {
                                   new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 2L,
                                                   "turnOnGreen"), // on NOT IC
                                   new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 2L, "turnOff") };

      setPartsAction(mlLED, partsAction, 1);
   }

   /**
    * OB
    */
   void setObLEDsAction() {
      // Values 1 to 6 are distinct across SML, ML, OB, OV, LT and LCM, so a reading can light at
      // most one of them green.
      PartsAction[] partsAction = {
                                   new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 3L,
                                                   "turnOnGreen"), // on NOT IC
                                   new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 3L, "turnOff") };

      setPartsAction(obLED, partsAction, 1);
   }

   /**
    * OV
    */
   void setOvLEDsAction() {
      PartsAction[] partsAction = {
                                   new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 4L,
                                                   "turnOnGreen"), // on NOT IC
                                   new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 4L, "turnOff") };

      setPartsAction(ovLED, partsAction, 1);
   }

   /**
    * LT
    */
   void setLtLEDsAction() {
      PartsAction[] partsAction = {
                                   new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 5L,
                                                   "turnOnGreen"), // on NOT IC
                                   new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 5L, "turnOff") };

      setPartsAction(ltLED, partsAction, 1);
   }

   /**
    * LCM
    */
   void setLcmLEDsAction() {
      PartsAction[] partsAction = {
                                   new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 6L,
                                                   "turnOnGreen"), // on NOT IC
                                   new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 6L, "turnOff") };

      setPartsAction(lcmLED, partsAction, 1);
   }

   /**
    * management module exist判定
    */
   public String managementPresent() {
      // Management Module(CM)が接続されているかを判定
      // SNMP GETコマンドによりオブジェクト（variable id様）のバリューを取得
      String modulePresent = "";
      // The scan does 18 GETs, on slots 1 to 18, with no early exit.
      String moduleType = null;

      // 最大18ボードチェック
      for (int i = 1; i <= 18; i++) {
         // モジュールタイプを示すオブジェクトでget
         SnmpVariable v = SnmpAccess.snmpGet("cvModuleType." + i);
         // A null reply means the slot is skipped.
         if (v != null) {
            // Kept only when indexOf("cv5m0") exceeds 0, e.g. "at-cv5m01" gives 3.
            moduleType = v.getStringValue();
            // CMはcv5m0から
            int cm = moduleType.indexOf("cv5m0");

            // CMが接続されていればそのモジュールタイプを保持する
            if (cm > 0) {
               // Each later match overwrites the last, so the highest matching slot's type is
               // returned, or the initial "" when nothing matches.
               modulePresent = moduleType;
            }
         }
      }
      return modulePresent;
   }

   /**
    * Returns null when managementPresent leaves its initial "". It returns MenuHelperCV5000 only
    * for "at-cv5m01", and MenuHelperCV5000M02 for any other found type; both helpers get
    * lineCardNumber.
    */
   protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
      MenuHelper menuHelper = null;

      String mgmt = managementPresent();

      if (mgmt != "") {
         if (mgmt.equals("at-cv5m01")) {
            menuHelper = new MenuHelperCV5000(snmpStack, maxPortCount, lineCardNumber);
         }
         else {
            menuHelper = new MenuHelperCV5000M02(snmpStack, maxPortCount, lineCardNumber);
         }
      }
      return menuHelper;
   }

   /**
    * open: Button、LED、などを制御
    */
   public void open() {
      setFxPortsAction();
      setTxPortsAction();
      setTxDupLEDsAction();
      setModeButtonAction();
      setSmlLEDsAction();
      setMlLEDsAction();
      setObLEDsAction();
      setOvLEDsAction();
      setLtLEDsAction();
      setLcmLEDsAction();
      // Polling begins only after every setter above has bound its part.
      startPolling();
   }

   /**
    * close: 他、ＬＥＤ、コンテキストメニューなどに対する制御処理
    */
   public void close() {
      // The parent closes before the part fields are nulled. After that, open would pass null
      // parts to the setters.
      super.close();

      // パネル内のコンポーネント参照を開放
      mode = null;
      smlLED = null;
      mlLED = null;
      ltLED = null;
      obLED = null;
      ovLED = null;
      lcmLED = null;
      txDupLED = null;
      fxPorts = null;
      txPorts = null;
      imageName = null;
   }
}
