/*
 * Draws a two-port module as a 115 by 46 image with two reversed MT-RJ ports and two full LEDs.
 * initParts builds the two arrays from coordinate rows. open applies one shared action list to
 * each array and attaches context menus, keyed on getExpansionIndex and skipped when that index is
 * 0. Both arrays are null until initParts runs, so open relies on initParts having come first.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionATA16 extends ExpansionBase {
  /**
   * No initial array: this field and fullLEDs stay null until initParts assigns what addParts
   * returns.
   */
  PartsMTRJ[] networkPorts;
  PartsLED[] fullLEDs;

  public ExpansionATA16() {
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
    moduleName = "AT-A16";
    basePortCount = 2;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-a16.gif";
    imageWidth = 115;
    imageHeight = 46;
  }

  protected void initParts() {
    // The two ports share their other values and differ by 36 in the first (22 and 58).
    int[][] ports = { {22, 18, 13, 12}, {58, 18, 13, 12}};

    networkPorts = addParts(new PartsMTRJ(), ports);
    // Every returned port is reversed. The two-port foil board leaves its ports unreversed.
    for (int i = 0; i < networkPorts.length; i++) {
      networkPorts[i].setReverse(true);
    }

    // Each LED sits 11 before its port in the first value (22 to 11, 58 to 47) and 4 lower (18 to
    // 22).
    int[][] locs = { {11, 22, 5, 5}, {47, 22, 5, 5}};
    fullLEDs = addParts(new PartsLED(), locs);
  }

  void setNetworkPortsAction() {
    int n = getExpansionIndex();
    if (n != 0) {
      PartsAction[] actions = {
          new PartsAction("fstswitchDevicePortLinkState.1.$", 0, 1L,
                          "turnOnGreen", "portLinkDown"),
          new PartsAction("fstswitchDevicePortState.1.$", 0, 3L, "turnOnYellow"),
          new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
      };
      // A single action list covers both ports; setPartsAction receives the whole array together
      // with n.
      setPartsAction(networkPorts, actions, n);
      setContextMenu(networkPorts, n);
    }
  }

  void setFullLEDsAction() {
    int n = getExpansionIndex();
    if (n != 0) {
      PartsAction[] actions = {
          new PartsAction("fstswitchDevicePortDuplexStatus.1.$", 0, 1L,
                          "turnOnGreen"),
          new PartsAction("fstswitchDevicePortDuplexStatus.1.$", 0, 2L,
                          "turnOnOrange"),
          new PartsAction("fstswitchDevicePortLinkState.1.$", 1, 1L, "turnOff"),
      };

      setPartsAction(fullLEDs, actions, n);
    }
  }

  public void open() {
    setNetworkPortsAction();
    setFullLEDsAction();
  }

}
