/*
 * Draws an AT-CV102/1 line card as a 291 by 36 panel holding one fibre port, one RJ45 port, a mode
 * button and four LEDs, and binds them to SNMP objects keyed by the card's line-card number. The
 * constructor stores the caller's indices and runs preInit, jbInit and postInit in that order.
 * open then attaches the port and LED actions and the mode button's context menu, and starts
 * polling. createMenuHelper chooses its helper class from the module types that managementPresent
 * reads from slots 1 and 2, and returns null when neither slot matches.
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

public class CV1200SlotCV1022 extends ModuleTemplate
{
  PartsFoil fxPorts = new PartsFoil();
  PartsRJ45 txPorts = new PartsRJ45();

  PartsRect mode = new PartsRect();

  PartsLED smlLED = new PartsLED();
  PartsLED mlLED = new PartsLED();
  PartsLED ltLED = new PartsLED();
  PartsLED lcmLED = new PartsLED();

  public static final int ports_Per_Card = 2;
  private int lineCardNumber = 0;
  private int portIfIndex = 0;

  /**
   * Any exception from the three init steps is printed and swallowed, so construction always
   * returns, possibly with a partly built panel.
   */
  public CV1200SlotCV1022(int portIfIndex,int lineCardNumber)
  {
    this.portIfIndex = portIfIndex;
    this.lineCardNumber = lineCardNumber;

    try
    {
      preInit();
      jbInit();
      postInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    // Sizes the panel from imageWidth and imageHeight, the 291 by 36 values that defineModule
    // assigns.
    setSize(new Dimension(imageWidth,imageHeight));
  }

  protected void defineModule()
  {
    moduleName = "AT-CV102/1";
    basePortCount = 2;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-cv102_2horizontal.gif";
    imageWidth = 291;
    imageHeight = 36;
  }

  protected void initParts()
  {
    addParts(fxPorts, 68, 13, 31, 11);
    addParts(txPorts, 143, 8, 20, 16);

    addParts(mode, 228, 5, 6, 7);

    addParts(ltLED, 215, 14, 5, 5);
    addParts(smlLED, 215, 22, 5, 5);
    addParts(mlLED, 242, 14, 5, 5);
    addParts(lcmLED, 242, 22, 5, 5);
  }

  void setFxPortsAction()
  {
    // The OID suffix is the line-card number followed by .$, so card 3 gives cvPortSpeed.3.$; the
    // trailing $ is passed on unchanged to setPartsAction.
    String moduleNumber = lineCardNumber + ".$";
    PartsAction[] partsAction =
    {
      new PartsAction("cvPortSpeed." + moduleNumber, 0, 2,"turnOnGreen"),
      new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1,"portLinkDown")
    };
    // The fibre part passes 1 here and the RJ45 part passes 2, both with portIfIndex; apart from
    // that, the two differ only in the speed action name.
    setPartsAction(fxPorts,partsAction,1,portIfIndex);
  }

  void setTxPortsAction()
  {
    String moduleNumber = lineCardNumber + ".$";
    PartsAction[] partsAction =
    {
      new PartsAction("cvPortSpeed." + moduleNumber, 0, 2,"turnOnGreen_100"),
      new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1,"portLinkDown")
    };
    setPartsAction(txPorts,partsAction,2,portIfIndex);
  }

  void setModeButtonAction()
  {
    setContextMenu(mode);
  }

  /**
   * All four LEDs read cvModuleOperModeConfig.<lineCardNumber>. In each pair, second argument 0
   * goes with turnOnGreen and 1 with turnOff, and the third argument (1, 2, 5 or 6) tells the LEDs
   * apart.
   */
  void setSmlLEDsAction()
  {
    PartsAction[] partsAction =
    {
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 1, "turnOnGreen"),
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 1, "turnOff")
    };
    setPartsAction(smlLED, partsAction, 1);
  }

  void setMlLEDsAction()
  {
    PartsAction[] partsAction =
    {
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 2, "turnOnGreen"),
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 2, "turnOff")
    };
    setPartsAction(mlLED, partsAction, 1);
  }

  void setLtLEDsAction()
  {
    PartsAction[] partsAction =
    {
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 5, "turnOnGreen"),
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 5, "turnOff")
    };
    setPartsAction(ltLED, partsAction, 1);
  }

  void setLcmLEDsAction()
  {
    PartsAction[] partsAction =
    {
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 6, "turnOnGreen"),
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 6, "turnOff")
    };
    setPartsAction(lcmLED, partsAction, 1);
  }

  public String managementPresent()
  {
    String modulePresent = "";
    String moduleType = null;
    SnmpVariable v = null;

    // Checks slots 1 and 2 in order, skips a null reply, and lets a later match overwrite an
    // earlier one. For example, the type at-cv5m01 gives indexOf 3, which is above 0, so it is
    // kept.
    for(int i = 1; i <= 2; i++)
    {
      v = SnmpAccess.snmpGet("cvModuleType." + i);
      if(v != null)
      {
        moduleType = v.getStringValue();
        if(moduleType.indexOf("cv5m0") > 0){
          modulePresent = moduleType;
        }
      }
    }

    return modulePresent;
  }

  /**
   *   create Module Menu Helper
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
  {
    MenuHelper menuHelper = null;
    String mgmt = managementPresent();

    // The reference test against the empty literal works because managementPresent returns that
    // same interned literal when no slot matched.
    if(mgmt != "")
    {
      // Only an exact at-cv5m01 selects MenuHelperCV1200; any other matching type selects
      // MenuHelperCV1203.
      if(mgmt.equals("at-cv5m01"))
      {
        menuHelper = new MenuHelperCV1200(snmpStack, maxPortCount, lineCardNumber);
      }else
      {
        // set Menu Helper
        menuHelper = new MenuHelperCV1203(snmpStack, maxPortCount, lineCardNumber);
      }
    }

    return menuHelper;
  }

  public void open()
  {
    setFxPortsAction();
    setTxPortsAction();

    setModeButtonAction();

    setSmlLEDsAction();
    setMlLEDsAction();
    setLtLEDsAction();
    setLcmLEDsAction();

    // Polling starts only after every part has its actions or context menu.
    startPolling();
  }

}
