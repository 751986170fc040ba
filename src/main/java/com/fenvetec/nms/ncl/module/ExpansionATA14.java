/*
 * Draws a single-port module as a 115 by 46 image with one RJ45 port and one full LED. open
 * attaches the port's speed, link, state and admin actions, and then the LED's duplex and link
 * actions, all keyed on getExpansionIndex. When that index is 0, neither the actions nor the
 * context menu are set.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionATA14 extends ExpansionBase {
  PartsRJ45 networkPort = new PartsRJ45();
  PartsLED fullLED = new PartsLED();

  public ExpansionATA14() {
    try {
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

  protected void defineModule() {
    moduleName = "AT-A14";
    basePortCount = 1;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-a14.gif";
    imageWidth = 115;
    imageHeight = 46;
  }

  protected void initParts() {
    addParts(networkPort, 36, 15, 20, 16);
    // The LED is placed to the left of the port (23 against 36).
    addParts(fullLED, 23, 21, 5, 5);
  }

  void setNetworkPortAction() {
    int n = getExpansionIndex();
    // An index of 0 means no actions and no context menu are attached.
    if (n != 0) {
      // Two speed values, 2L and 3L, map to separate names. The link-state entry passes 1 as its
      // second argument where the others pass 0.
      PartsAction[] actions = {
          new PartsAction("fstswitchDevicePortSpeed.1.$", 0, 2L,
                          "turnOnGreen_100"),
          new PartsAction("fstswitchDevicePortSpeed.1.$", 0, 3L,
                          "turnOnGreen_1000"),
          new PartsAction("fstswitchDevicePortLinkState.1.$", 1, 1L,
                          "portLinkDown"),
          new PartsAction("fstswitchDevicePortState.1.$", 0, 3L, "turnOnYellow"),
          new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
      };
      setPartsAction(networkPort, actions, n);
      setContextMenu(networkPort, n);
    }
  }

  void setFullLEDAction() {
    int n = getExpansionIndex();
    if (n != 0) {
      // Duplex values 1L and 2L give green and orange. The link-state entry, with second argument
      // 1, maps to turnOff.
      PartsAction[] actions = {
          new PartsAction("fstswitchDevicePortDuplexStatus.1.$", 0, 1L,
                          "turnOnGreen"),
          new PartsAction("fstswitchDevicePortDuplexStatus.1.$", 0, 2L,
                          "turnOnOrange"),
          new PartsAction("fstswitchDevicePortLinkState.1.$", 1, 1L, "turnOff"),
      };
      setPartsAction(fullLED, actions, n);
    }
  }

  public void open() {
    setNetworkPortAction();
    setFullLEDAction();
  }

}
