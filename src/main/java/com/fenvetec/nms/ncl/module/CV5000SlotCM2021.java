/*
 * Builds a 36-by-291 panel for the AT-CM202/1 card and places ten parts over its image: an FX
 * port, a two-port RJ45 block, a duplex LED, a mode button and six mode LEDs. Each part is bound
 * to SNMP objects keyed by lineCardNumber. The constructor runs preInit, jbInit and postInit. open
 * registers every part's actions and menus before startPolling, and close calls super.close and
 * then drops the part references. createMenuHelper picks a menu helper class from the module type
 * that managementPresent finds by SNMP GET.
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
 * Each instance serves one card, fixed at construction through lineCardNumber and portIfIndex.
 */
public class CV5000SlotCM2021 extends ModuleTemplate {

   // ＦＸポート（上段）
   PartsFoil fxPorts = new PartsFoil();
   // ＴＸデュプレックスＬＥＤ
   PartsLED txDupLED = new PartsLED();
   // ＲＪ４５コネクタ（２ポート）（下段）
   PartsRJ45 txPorts = new PartsRJ45();
   // モードボタン
   PartsRect mode = new PartsRect();
   // ＳＭＬ
   PartsLED smlLED = new PartsLED();
   // ＭＬ
   PartsLED mlLED = new PartsLED();
   // ＯＢ
   PartsLED obLED = new PartsLED();
   // ＯＶ
   PartsLED ovLED = new PartsLED();
   // ＬＴ
   PartsLED ltLED = new PartsLED();
   // lcm
   PartsLED lcmLED = new PartsLED();

   public static final int ports_Per_Card = 2;
   /**
    * Card number placed right after each SNMP object name, e.g. 3 yields cvPortSpeed.3.$ and
    * cvModuleOperModeConfig.3.
    */
   private int lineCardNumber;
   private int portIfIndex;  // ＨＡでない時のＩＦポートの先頭。ここから連番となる

   /**
    * Any exception from the init chain is printed and swallowed, so construction never throws, but
    * the panel may be left partly set up.
    */
   public CV5000SlotCM2021(int portIfIndex, int lineCardNumber) {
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
      // jbInit sizes the panel from these image dimensions, 36 by 291.
      moduleName = "AT-CM202/1";
      basePortCount = 2;
      imageName = "/com/fenvetec/nms/ncl/module/image/at-cm202_1vertical.gif";
      imageWidth = 36;
      imageHeight = 291;
   }

   /* （非 Javadoc ）
    * @see jp.co.cydelix.nms.ncl.module.ModuleTemplate#initParts()
    */
   protected void initParts() {
      // ＦＸポート（上段）
      addParts(fxPorts, 12, 68, 11, 31);
      // Direction codes, 3 here and 1 for the RJ45 block, are passed straight to the parts, which
      // give them their meaning.
      fxPorts.setDirection(3);

      // ＲＪ４５コネクタ（２ポート）（下段）
      addParts(txPorts, 12, 143, 16, 20);
      txPorts.setDirection(1);
      addParts(txDupLED, 17, 125, 5, 5);
      addParts(mode, 7, 184, 6, 7);
      // The six mode LEDs share x 8 and step 10 pixels down, from LT at y 195 to LCM at 245; every
      // part's box fits inside the 36×291 image.
      addParts(ltLED, 8, 195, 5, 5);
      addParts(smlLED, 8, 205, 5, 5);
      addParts(mlLED, 8, 215, 5, 5);
      addParts(obLED, 8, 225, 5, 5);
      addParts(ovLED, 8, 235, 5, 5);
      addParts(lcmLED, 8, 245, 5, 5);
   }

   /**
    * FX port: speed value 2 (100 per the MIB note) lights it green, link status 1 (down) selects
    * portLinkDown, and status 1 (Disabled) selects portDisable. The names keep the trailing '.$'
    * after the card number, e.g. cvPortStatus.3.$ for card 3, and go to setPartsAction unchanged.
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
      // Both calls get 1 here, where the RJ45 block gets 2.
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
      // Unlike the FX array, this has two speed entries, 1 (10) and 2 (100), so the two TX speeds
      // light differently.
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
      // 2 goes to both calls, matching the two RJ45 ports, with the same portIfIndex as the FX
      // port.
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
      // Full duplex (2) lights green and half (1) lights orange, while link down, Disabled, or OAM
      // admin state 2 (active per the MIB note) each map to turnOff.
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
      // No context menu is attached to this LED.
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
      // Mode LEDs read one per-card object with no '.$' part; value 1 is paired with turnOnGreen
      // under second argument 0 and with turnOff under 1.
      PartsAction[] partsAction = {
                                   new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 1L,
                                                   "turnOnGreen"), // on NOT IC
                                   new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 1L, "turnOff") };

      // The three-argument form takes no portIfIndex, matching a name that carries only the card
      // number.
      setPartsAction(smlLED, partsAction, 1);
   }

   /**
    * ML
    */
   void setMlLEDsAction() {
      // ML watches value 2, e.g. cvModuleOperModeConfig.4 equal to 2 for card 4.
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
      // SML to LCM take values 1 to 6, so one reading matches the green entry of at most one LED.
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
      // Each call issues 18 SNMP GETs, one per slot, and never exits early.
      String moduleType = null;

      // 最大18ボードチェック
      for (int i = 1; i <= 18; i++) {
         // モジュールタイプを示すオブジェクトでget
         SnmpVariable v = SnmpAccess.snmpGet("cvModuleType." + i);
         // Slots that return null are skipped.
         if (v != null) {
            // A match requires indexOf("cv5m0") greater than 0, e.g. "at-cv5m01" gives 3.
            moduleType = v.getStringValue();
            // CMはcv5m0から
            int cm = moduleType.indexOf("cv5m0");

            // CMが接続されていればそのモジュールタイプを保持する
            if (cm > 0) {
               // Later slots overwrite earlier ones, so the highest matching slot wins; with no
               // match the initial "" is returned.
               modulePresent = moduleType;
            }
         }
      }
      return modulePresent;
   }

   /**
    * No module type found gives null, exactly "at-cv5m01" gives MenuHelperCV5000, and any other
    * type gives MenuHelperCV5000M02; both helpers get lineCardNumber.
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
      // Runs last, so polling starts with all ten parts bound.
      startPolling();
   }

   /**
    * close: 他、ＬＥＤ、コンテキストメニューなどに対する制御処理
    */
   public void close() {
      // The parent closes while the parts are still referenced. After the parts are cleared, open
      // would hand null parts to the setters.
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
