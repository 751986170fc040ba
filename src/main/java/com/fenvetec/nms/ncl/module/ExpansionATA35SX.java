/*
 * Draws a single-port fibre expansion module whose port state comes from standard interface and
 * bridge MIB values. initParts places the port, and open binds the action rules and the context
 * menu. Nothing is bound while the expansion index is 0.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionATA35SX
  extends ExpansionBase
{
  PartsFoil networkPort = new PartsFoil();

  public ExpansionATA35SX()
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
    moduleName = "AT-A35SX/SC";
    basePortCount = 1;

    imageName = "/com/fenvetec/nms/ncl/module/image/at-a35sx.gif";
    imageWidth = 115;
    imageHeight = 46;
  }

  protected void initParts()
  {
    // The port is placed at x 45 and keeps its default media type, since none is set here.
    addParts(this.networkPort, 45, 18, 32, 10);
  }

  void setNetworkPortAction()
  {
    int baseportcount = getExpansionIndex();
    if (baseportcount == 0) {
      // Index 0 leaves the port without actions or a menu.
      return;
    }
    // ifOperStatus 1 (up) lights the port green. Spanning-tree state 2 (blocking) shows yellow,
    // and ifAdminStatus 2 (down) marks the port disabled.
    PartsAction[] action = { new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen", "portLinkDown"), new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"), new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable") };

    setPartsAction(this.networkPort, action, baseportcount);
    setContextMenu(this.networkPort, baseportcount);
  }

  public void open()
  {
    setNetworkPortAction();
  }
}
