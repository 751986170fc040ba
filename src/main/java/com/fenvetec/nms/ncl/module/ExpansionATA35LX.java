/*
 * Draws a single-port fibre expansion module and drives its port from standard interface and
 * bridge MIB values. initParts places the port and sets its media type to 1. open binds the action
 * rules and a context menu, but only when the expansion index is nonzero.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionATA35LX
  extends ExpansionBase
{
  PartsFoil networkPort = new PartsFoil();

  public ExpansionATA35LX()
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
    moduleName = "AT-A35LX/SC";
    basePortCount = 1;

    imageName = "/com/fenvetec/nms/ncl/module/image/at-a35lx.gif";
    imageWidth = 115;
    imageHeight = 46;
  }

  protected void initParts()
  {
    addParts(this.networkPort, 44, 18, 32, 10);
    // The media type is set after the port is added; this module sets it to 1.
    this.networkPort.setMediaType(1);
  }

  void setNetworkPortAction()
  {
    int baseportcount = getExpansionIndex();
    // Index 0 leaves the port without actions or a menu.
    if (baseportcount == 0) {
      return;
    }
    // ifOperStatus 1 (up) lights the port green. dot1dStpPortState 2 (blocking) shows yellow, and
    // ifAdminStatus 2 (down) marks the port disabled.
    PartsAction[] action = { new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen", "portLinkDown"), new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"), new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable") };

    setPartsAction(this.networkPort, action, baseportcount);
    setContextMenu(this.networkPort, baseportcount);
  }

  public void open()
  {
    setNetworkPortAction();
  }
}
