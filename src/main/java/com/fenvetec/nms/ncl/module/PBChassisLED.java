/*
 * Draws a two-LED panel strip and drives each LED from an SNMP module-state value while polling.
 * open binds both LED actions and only then starts polling. The menu helper is built without using
 * the port count it is given.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * <p>Title: Powerblade LED Panel</p>
 */
public class PBChassisLED extends ModuleTemplate
{
  PartsLED pwr1LED = new PartsLED();
  PartsLED pwr2LED = new PartsLED();

  /**
   * コンストラクタ
   */
  public PBChassisLED()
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
    // Hard-coded to the same 665 by 26 that defineModule sets.
    setSize(new Dimension(665, 26));
  }

  protected void defineModule()
  {
    moduleName = "Powerblade LED Panel";
    basePortCount = 0;
    imageName = "/com/fenvetec/nms/ncl/module/image/pbledpanel.gif";
    imageWidth = 665;
    imageHeight = 26;
  }

  protected void initParts()
  {
    // pwr1LED sits to the right of pwr2LED on the image.
    addParts(pwr1LED, 518, 14, 5, 5);
    addParts(pwr2LED, 344, 14, 5, 5);
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
  {
    // maxPortCount is ignored: the helper gets 0 ports, false and this panel.
    return new MenuHelperPBMC(snmpStack, 0, false, this);
  }

  void setPwr1LEDAction()
  {
    // The two entries share the object and the value 2 and differ only in the second argument and
    // the method named, which turns the LED green or off.
    PartsAction[] partsAction = {
        new PartsAction("mcModuleState.20", 0, 2L, "turnOnGreen"),
        new PartsAction("mcModuleState.20", 1, 2L, "turnOff")
    };
    setPartsAction(pwr1LED, partsAction, 1);
  }

  void setPwr2LEDAction()
  {
    // Same pair of entries as setPwr1LEDAction, reading instance 21 instead of 20.
    PartsAction[] partsAction = {
        new PartsAction("mcModuleState.21", 0, 2L, "turnOnGreen"),
        new PartsAction("mcModuleState.21", 1, 2L, "turnOff")
    };
    setPartsAction(pwr2LED, partsAction, 1);
  }

  public void open()
  {
    setPwr1LEDAction();
    setPwr2LEDAction();
    startPolling();
  }
}
