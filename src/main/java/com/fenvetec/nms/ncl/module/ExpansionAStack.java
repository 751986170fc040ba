/*
 * Draws a single-port stacking module as a 115 by 46 image with one RJ45 port. Unlike the other
 * boards, its port index comes from the constructor argument rather than getExpansionIndex. open
 * binds four stack-port actions and a context menu to that index. isReconfig returns a flag that
 * only callers set through setbRefresh.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionAStack extends ExpansionBase {
  PartsRJ45 networkPort = new PartsRJ45();

  /**
   * Kept apart from the base expansion index; it is used for the port's actions and menu.
   */
  private int ifIndex = 0;

  protected void defineModule() {
    moduleName = "AT-StackM";
    basePortCount = 1;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-astackm.gif";
    imageWidth = 115;
    imageHeight = 46;
  }

  public ExpansionAStack(int ifIndex) {
    try {
      // Assigned before preInit so that the value is already in place during the init calls.
      this.ifIndex = ifIndex;
      preInit();
      jbInit();
      postInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    setSize(new Dimension(115, 46));
  }

  protected void initParts() {
    // setReverse is applied before the port is placed with addParts.
    networkPort.setReverse(true);
    addParts(networkPort, 45, 17, 25, 10);
  }

  void setNetworkPortAction() {
    PartsAction[] actions = {
        new PartsAction("atiStkSwPortSpeed.1.$", 0, 4L, "turnOnGreen"),
        new PartsAction("atiStkSwPortLinkState.1.$", 0, 2L, "portLinkDown"),
        new PartsAction("atiStkSwPortSTPState.1.$", 0, 3L, "turnOnYellow"),
        new PartsAction("atiStkSwPortState.1.$", 0, 2L, "portDisable")
    };
    // No zero check is made here, so an ifIndex of 0 is passed through as it is.
    setPartsAction(networkPort, actions, ifIndex);

    setContextMenu(networkPort, ifIndex);
  }

  /**
   * Starts false. Nothing in this class sets it back after a reconfiguration.
   */
  private boolean bRefresh = false;

  public void setbRefresh(boolean bSetting) {
    bRefresh = bSetting;
  }

  public boolean getbRefresh() {
    return bRefresh;
  }

  public boolean isReconfig() {
    return bRefresh;
  }

  public boolean reconfig() {
    return true;
  }

  public void open() {
    setNetworkPortAction();
  }

}
