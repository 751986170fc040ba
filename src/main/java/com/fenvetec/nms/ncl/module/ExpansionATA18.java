/*
 * Draws a four-port RJ45 expansion module with one LED per port, and drives both from SNMP values.
 * defineModule sets the name, the base port count of 4 and the 115 by 46 image. initParts lays out
 * the ports and LEDs in port order, and open binds action rules to both arrays and a context menu
 * to the ports. Both binders return early while the expansion index is 0, so open has an effect
 * only after a nonzero index has been set.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionATA18
  extends ExpansionBase
{
  PartsRJ45[] networkPorts;
  PartsLED[] fullLEDs;

  public ExpansionATA18()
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

  private void jbInit()
    throws Exception
  {
    setSize(new Dimension(115, 46));
  }

  protected void defineModule()
  {
    moduleName = "AT-A18";
    basePortCount = 4;

    imageName = "/com/fenvetec/nms/ncl/module/image/at-a18.gif";
    imageWidth = 115;
    imageHeight = 46;
  }

  protected void initParts()
  {
    // There is one four-number row per port, in port order, and the first value steps by 28 (6,
    // 34, 62, 90). Each LED row's first value is 8 more than its port's, so port 1 at 6 pairs with
    // the LED at 14.
    this.networkPorts = addParts(new PartsRJ45(), new int[][] { { 6, 20, 20, 16 }, { 34, 20, 20, 16 }, { 62, 20, 20, 16 }, { 90, 20, 20, 16 } });

    this.fullLEDs = addParts(new PartsLED(), new int[][] { { 14, 11, 5, 5 }, { 42, 11, 5, 5 }, { 70, 11, 5, 5 }, { 98, 11, 5, 5 } });
  }

  void setNetworkPortsAction()
  {
    int baseportcount = getExpansionIndex();
    // An expansion index of 0 leaves the ports with no action rules and no context menu.
    if (baseportcount == 0) {
      return;
    }
    // Speed values 1 and 2 select the 10 and 100 variants of the green lamp. ifAdminStatus 2 is
    // the standard down state, and it marks the port disabled.
    PartsAction[] action = { new PartsAction("fstswitchDevicePortSpeed.1.$", 0, 1L, "turnOnGreen_10"), new PartsAction("fstswitchDevicePortSpeed.1.$", 0, 2L, "turnOnGreen_100"), new PartsAction("fstswitchDevicePortLinkState.1.$", 1, 1L, "portLinkDown"), new PartsAction("fstswitchDevicePortState.1.$", 0, 3L, "turnOnYellow"), new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable") };

    setPartsAction(this.networkPorts, action, baseportcount);
    setContextMenu(this.networkPorts, baseportcount);
  }

  void setFullLEDsAction()
  {
    // This uses the same index-0 guard as setNetworkPortsAction, so the LEDs stay unbound until an
    // index is set.
    int baseportcount = getExpansionIndex();
    if (baseportcount == 0) {
      return;
    }
    // Duplex status 1 lights the LED green and 2 lights it orange; the link-state rule names
    // turnOff.
    PartsAction[] action = { new PartsAction("fstswitchDevicePortDuplexStatus.1.$", 0, 1L, "turnOnGreen"), new PartsAction("fstswitchDevicePortDuplexStatus.1.$", 0, 2L, "turnOnOrange"), new PartsAction("fstswitchDevicePortLinkState.1.$", 1, 1L, "turnOff") };

    setPartsAction(this.fullLEDs, action, baseportcount);
  }

  public void open()
  {
    setNetworkPortsAction();
    setFullLEDsAction();
  }
}
