/*
 * Draws an empty slot as a fixed image with no ports or LEDs, laid out horizontally or vertically.
 * The constructor stores the orientation and runs preInit, jbInit and postInit, and defineModule
 * supplies the image and size.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class SwitchBladeSlotNone extends ModuleTemplate {  
  private boolean isHorizontal = false;
  
  public SwitchBladeSlotNone(boolean isHorizontal)
  {
    this.isHorizontal = isHorizontal;
    
    try {
      preInit();
      jbInit();
      postInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Sizes the panel to 575 by 67 or 67 by 575, depending on the orientation.
   */
  private void jbInit() throws Exception
  {
    setSize(new Dimension(imageWidth, imageHeight));
  }

  protected void defineModule()
  {
    moduleName = "None";
    if (isHorizontal)
    {
      imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4195h.gif";
      imageWidth = 575;
      imageHeight = 67;
    }
    else
    {
      imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4195v.gif";
      imageWidth =  67;
      imageHeight = 575;
    }
  }

  /**
   * Passes 0 as the index argument, because this slot has no first port ifIndex to offset.
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
  {
    return new MenuHelperSwitchBlade(snmpStack, maxPortCount, 0);
  }
}
