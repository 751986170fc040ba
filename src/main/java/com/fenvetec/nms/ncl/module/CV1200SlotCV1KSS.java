/*
 * Draws an AT-CV1KSS line card as a 291 by 36 panel with two fibre ports, a mode button and four
 * LEDs, each tied to SNMP objects indexed by the line-card number. The constructor stores the
 * indices and runs preInit, jbInit and postInit. open binds the actions and the mode menu and then
 * starts polling, and close calls the base close before releasing the parts. The menu helper
 * depends on which management module type managementPresent finds in slots 1 and 2.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class CV1200SlotCV1KSS extends ModuleTemplate
{
  PartsFoil fx1Ports = new PartsFoil();
  PartsFoil fx2Ports = new PartsFoil();
  PartsTransparent reset = new PartsTransparent();

  PartsRect mode = new PartsRect();

  PartsLED smlLED = new PartsLED();
  PartsLED mlLED = new PartsLED();
  PartsLED ltLED = new PartsLED();
  PartsLED lcmLED = new PartsLED();

  public static final int ports_Per_Card = 2;
  private int lineCardNumber = 0;
  private int portIfIndex = 0;

  public CV1200SlotCV1KSS(int portIfIndex,int lineCardNumber)
  {
    this.portIfIndex = portIfIndex;
    this.lineCardNumber = lineCardNumber;

    // Exceptions from the init sequence are only printed, so the object is still returned if a
    // step fails.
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
    setSize(new Dimension(imageWidth, imageHeight));
  }

  protected void defineModule()
  {
    moduleName = "AT-CV1KSS";
    basePortCount = 2;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-cv1kssh.gif";
    imageWidth = 291;
    imageHeight = 36;
  }

  protected void initParts()
  {
    addParts(fx1Ports, 69, 12, 20, 7);
    // Both fibre parts get the same media type value right after being placed.
    fx1Ports.setMediaType(4);
    addParts(fx2Ports, 141, 12, 20, 7);
    fx2Ports.setMediaType(4);

    addParts(mode, 227, 5, 6, 7);

    addParts(ltLED, 214, 14, 5, 5);
    addParts(smlLED, 214, 22, 5, 5);
    addParts(mlLED, 241, 14, 5, 5);
    addParts(lcmLED, 241, 22, 5, 5);
  }

  void setFx1PortsAction()
  {
    // For line card 2 this yields prefixes such as cvPortSpeed.2.$, with the $ kept as is.
    String moduleNumber = lineCardNumber + ".$";
    PartsAction[] partsAction =
    {
      new PartsAction("cvPortSpeed." + moduleNumber, 0, 3,"turnOnGreen"),
      new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1,"portLinkDown")
    };
    setPartsAction(fx1Ports,partsAction,1,portIfIndex);
  }

  void setFx2PortsAction()
  {
    String moduleNumber = lineCardNumber + ".$";
    PartsAction[] partsAction =
    {
      new PartsAction("cvPortSpeed." + moduleNumber, 0, 3,"turnOnGreen"),
      new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1,"portLinkDown")
    };
    // The two fibre parts share identical action tables and differ only in the 1 or 2 passed here
    // alongside portIfIndex.
    setPartsAction(fx2Ports,partsAction,2,portIfIndex);
  }

  void setModeButtonAction()
  {
    setContextMenu(mode);
  }

  void setSmlLEDsAction()
  {
    // Each LED watches cvModuleOperModeConfig for this card. Second argument 0 turns the LED green
    // and 1 turns it off, and the third argument is 1, 2, 5 or 6 depending on the LED.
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

    // Reads cvModuleType.1 and cvModuleType.2 and keeps the last value containing cv5m0 after its
    // first character; at-cv5m02, for instance, matches at index 3.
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

    // An empty result leaves menuHelper null. The != test holds because the unmatched result is
    // the same interned empty literal.
    if(mgmt != "")
    {
      // The exact type at-cv5m01 maps to MenuHelperCV1200, and every other matched type maps to
      // MenuHelperCV1203.
      if(mgmt.equals("at-cv5m01")){
        menuHelper = new MenuHelperCV1200(snmpStack, maxPortCount, lineCardNumber);
      }else{
        // set Menu Helper
        menuHelper = new MenuHelperCV1203(snmpStack, maxPortCount, lineCardNumber);
      }
    }

    return menuHelper;
  }

  public void open()
  {
    setFx1PortsAction();
    setFx2PortsAction();

    setModeButtonAction();

    setSmlLEDsAction();
    setMlLEDsAction();
    setLtLEDsAction();
    setLcmLEDsAction();

    startPolling();
  }

  public void close()
  {
    // The base close runs first, while the parts are still referenced.
    super.close();

    // After these fields are cleared, calling open again would hand null parts to the action
    // setters, so the panel must not be reopened.
    mode = null;
    smlLED = null;
    mlLED = null;
    ltLED = null;
    lcmLED = null;
    fx1Ports = null;
    fx2Ports = null;
    imageName = null;
  }
}
