/*
 * Draws a two-port module as a 115 by 46 image with two PartsFoil ports and two full LEDs. It
 * follows the same build-then-open sequence as the MT-RJ two-port board, with unreversed ports and
 * the LEDs above the ports. Actions and context menus are attached only when getExpansionIndex is
 * not 0, and open needs initParts to have filled both arrays first.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionATA17 extends ExpansionBase {
  /**
   * This field and fullLEDs are null until initParts replaces them with the arrays from addParts.
   */
  PartsFoil[] networkPorts;
  PartsLED[] fullLEDs;

  public ExpansionATA17() {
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
    moduleName = "AT-A17";
    basePortCount = 2;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-a16-a17-a19.gif";
    imageWidth = 115;
    imageHeight = 46;
  }

  protected void initParts() {
    // The ports are 41 apart in the first value (6 and 47). Unlike the MT-RJ board, they are left
    // unreversed.
    int[][] ports = { {6, 22, 31, 11}, {47, 22, 31, 11}};

    networkPorts = addParts(new PartsFoil(), ports);

    // Each LED is 13 along from its port (6 to 19, 47 to 60) and sits above it (12 against 22).
    int[][] locs = { {19, 12, 5, 5}, {60, 12, 5, 5}};
    fullLEDs = addParts(new PartsLED(), locs);
  }

  void setNetworkPortsAction() {
    int n = getExpansionIndex();
    if (n != 0) {
      // These are the same three port actions as on the single foil-port module, here applied to
      // both ports at once.
      PartsAction[] actions = {
          new PartsAction("fstswitchDevicePortLinkState.1.$", 0, 1L,
                          "turnOnGreen", "portLinkDown"),
          new PartsAction("fstswitchDevicePortState.1.$", 0, 3L, "turnOnYellow"),
          new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
      };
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
