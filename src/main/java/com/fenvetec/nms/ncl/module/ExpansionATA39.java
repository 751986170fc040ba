/*
 * Draws a single RJ45 port with an LED beside it, and drives both from standard interface MIB
 * values and an ethIntDuplexMode value. initParts places the two parts. open binds the speed, link
 * and admin rules to the port and the duplex rules to the LED, but only when the expansion index
 * is nonzero.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionATA39
  extends ExpansionBase
{
  PartsRJ45 networkPort = new PartsRJ45();
  PartsLED fullLED = new PartsLED();

  public ExpansionATA39()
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
    moduleName = "AT-A39/T";
    basePortCount = 1;

    imageName = "/com/fenvetec/nms/ncl/module/image/at-a39t.gif";
    imageWidth = 115;
    imageHeight = 46;
  }

  protected void initParts()
  {
    // The LED sits at x 23, to the left of the port at x 36.
    addParts(this.networkPort, 36, 15, 20, 16);
    addParts(this.fullLED, 23, 21, 5, 5);
  }

  void setNetworkPortAction()
  {
    int baseportcount = getExpansionIndex();
    // Index 0 leaves the port without actions or a context menu.
    if (baseportcount == 0) {
      return;
    }
    // ifSpeed is in bits per second, so 10000000 selects turnOnGreen_10, 100000000 selects _100
    // and 1000000000 selects _1000. Any other speed matches none of these rules.
    PartsAction[] action = { new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"), new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"), new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"), new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"), new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"), new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable") };

    setPartsAction(this.networkPort, action, baseportcount);
    setContextMenu(this.networkPort, baseportcount);
  }

  void setFullLEDAction()
  {
    int baseportcount = getExpansionIndex();
    // The LED uses the same index-0 guard, so it stays unbound until an index is set.
    if (baseportcount == 0) {
      return;
    }
    // Duplex mode 1 lights the LED green and 2 lights it orange; the ifOperStatus rule names
    // turnOff.
    PartsAction[] action = { new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"), new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"), new PartsAction("ifOperStatus.$", 1, 1L, "turnOff") };

    setPartsAction(this.fullLED, action, baseportcount);
  }

  public void open()
  {
    setNetworkPortAction();
    setFullLEDAction();
  }
}
