/*
 * Draws a single-port module as a 115 by 46 image with one PartsFoil port and one full LED, bound
 * to SNMP actions only when getExpansionIndex is not 0. It works like the RJ45 single-port board.
 * The differences are the port part and the port actions: link state alone chooses between two
 * names, and there are no speed entries.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionATA15 extends ExpansionBase {
  PartsFoil networkPort = new PartsFoil();
  PartsLED fullLED = new PartsLED();

  public ExpansionATA15() {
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
    moduleName = "AT-A15/SX,LX";
    basePortCount = 1;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-a15.gif";
    imageWidth = 115;
    imageHeight = 46;
  }

  protected void initParts() {
    // The port and LED rectangles differ from the RJ45 variant (30,17,31,11 and 19,21), matching
    // this picture.
    addParts(networkPort, 30, 17, 31, 11);
    addParts(fullLED, 19, 21, 5, 5);
  }

  void setNetworkPortAction() {
    int n = getExpansionIndex();
    // When the index is 0 the port gets neither actions nor a menu, and the LED method below skips
    // as well.
    if (n != 0) {
      // Link state 1L uses the two-name form, followed by the port-state and admin-status entries.
      PartsAction[] actions = {
          new PartsAction("fstswitchDevicePortLinkState.1.$", 0, 1L,
                          "turnOnGreen", "portLinkDown"),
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
      // These are the same duplex and link-state LED actions as on the RJ45 single-port module.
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
