/*
 * Draws a two-port MT-RJ expansion module with an LED beside each port, and binds SNMP-driven
 * action rules to both. The flow is the same as the other expansion modules: defineModule fixes
 * the name, the base port count of 2 and the image, and initParts places the parts. open then
 * binds the actions, and a context menu for the ports, but only once the expansion index is
 * nonzero.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionATA19
  extends ExpansionBase
{
  PartsMTRJ[] networkPorts;
  PartsLED[] fullLEDs;

  public ExpansionATA19()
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
    moduleName = "AT-A19";
    basePortCount = 2;

    imageName = "/com/fenvetec/nms/ncl/module/image/at-a19.gif";
    imageWidth = 115;
    imageHeight = 46;
  }

  protected void initParts()
  {
    // Port rows start at x 22 and 58, 36 apart. Each LED row below starts 11 to the left of its
    // port, at 11 and 47.
    this.networkPorts = addParts(new PartsMTRJ(), new int[][] { { 22, 18, 13, 11 }, { 58, 18, 13, 11 } });

    this.fullLEDs = addParts(new PartsLED(), new int[][] { { 11, 22, 5, 5 }, { 47, 22, 5, 5 } });
  }

  void setNetworkPortsAction()
  {
    int baseportcount = getExpansionIndex();
    // Index 0 skips binding, so the ports get neither actions nor a context menu.
    if (baseportcount == 0) {
      return;
    }
    // A single link-state rule carries two action names, turnOnGreen and portLinkDown.
    // ifAdminStatus 2, the standard down state, marks the port disabled.
    PartsAction[] action = { new PartsAction("fstswitchDevicePortLinkState.1.$", 0, 1L, "turnOnGreen", "portLinkDown"), new PartsAction("fstswitchDevicePortState.1.$", 0, 3L, "turnOnYellow"), new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable") };

    setPartsAction(this.networkPorts, action, baseportcount);
    setContextMenu(this.networkPorts, baseportcount);
  }

  void setFullLEDsAction()
  {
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
