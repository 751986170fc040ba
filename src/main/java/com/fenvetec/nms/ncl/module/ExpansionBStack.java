/*
 * Draws the AT-BStack expansion module as a 115x46 image alone, with no parts, SNMP actions or
 * context menu.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionBStack extends ExpansionBase {

   // コンストラクタ
   public ExpansionBStack() {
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
      this.setSize(new Dimension(115, 46));
   }



   // モジュールの各種条件を定義する
   protected void defineModule() {
      // Only the name, port count and image are defined.
      moduleName      = "AT-BStack";
      basePortCount   = 1;

      imageName   = "/com/fenvetec/nms/ncl/module/image/at-bstack1.gif";
      imageWidth  = 115;
      imageHeight = 46;
   }
}
