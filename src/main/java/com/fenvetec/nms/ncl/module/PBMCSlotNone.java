/*
 * Shows an empty slot as a fixed 36 by 193 image, with no parts, no open override and no SNMP
 * actions, leaving everything else to ModuleTemplate.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * <p>モジュールのない空スロットを表すダミーモジュール。</p>
 */
public class PBMCSlotNone extends ModuleTemplate
{
  /**
   * コンストラクタ
   */
  public PBMCSlotNone()
  {
    try
    {
       preInit();
       jbInit();
       postInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    setSize(new Dimension(36, 193));
  }

  protected void defineModule()
  {
    moduleName = "None";
    imageName = "/com/fenvetec/nms/ncl/module/image/pbnone.gif";
    imageWidth = 36;
    imageHeight = 193;
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
  {
    // Unlike the LED panel, this helper receives the caller's maxPortCount and no panel reference.
    return new MenuHelperPBMC(snmpStack, maxPortCount, false);
  }
}
