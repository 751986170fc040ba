/*
 * Draws the AT-BMgmt management module, a 56x49 image with one RS-232C connector part. The
 * connector is added only when setBManagementAction runs, not during construction.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionBMgmt extends ExpansionBase {

   // コンストラクタ
   public ExpansionBMgmt() {
      try {
         preInit();
         jbInit();
         postInit();
      }
      catch(Exception e) {
         e.printStackTrace();
      }
   }

   private void jbInit() throws Exception {
      this.setSize(new Dimension(56, 49));
   }

   PartsRS232C DB9_RS232c = new PartsRS232C();


   // モジュールの各種条件を定義する
   protected void defineModule() {
      moduleName      = "AT-BMgmt";
      basePortCount   = 1;

      imageName   = "/com/fenvetec/nms/ncl/module/image/at-bmgmt.gif";
      imageWidth  = 56;
      imageHeight = 49;
   }

   /**
    * Adds the connector, sets its image type and attaches a context menu that takes no port
    * number.
    */
   void setBManagementAction() {
      addParts(DB9_RS232c, 12, 23, 32, 18);
      DB9_RS232c.setImageType(1);
      setContextMenu(DB9_RS232c);
   }

}
