/*
 * Draws a four-port expansion board on the same 388 by 95 frame as the eight-port board, with four
 * RJ45 ports and four data LEDs. It follows the same sequence: the constructor sizes the panel
 * between preInit and postInit, initParts places the parts, and open attaches the port and LED
 * actions keyed on getExpansionIndex. Only the part counts, the positions and the picture differ.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionAR042 extends ExpansionBase {
  /**
   * Four-slot placeholder arrays, replaced in initParts by what addParts returns.
   */
  PartsRJ45[] networkPorts = new PartsRJ45[4];
  PartsLED[] dataLEDs = new PartsLED[4];

  public ExpansionAR042() {
    try {
      preInit();
      jbInit();
      postInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    setSize(new Dimension(388, 95));
  }

  protected void defineModule() {
    moduleName = "AR042";
    basePortCount = 4;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-ar042.gif";
    imageWidth = 388;
    imageHeight = 95;
  }

  public void initParts() {
    // The first value steps down by 35 from 241 to 136, so index 0 is the rightmost of the four
    // ports.
    int[][] ports = { {241, 40, 20, 16}, {206, 40, 20, 16}, {171, 40, 20, 16},
        {136, 40, 20, 16}
    };

    networkPorts = addParts(new PartsRJ45(), ports);
    // setReverse and setPartsID are applied to each returned port, so this loop depends on
    // addParts having run.
    for (int i = 0; i < networkPorts.length; i++) {
      networkPorts[i].setReverse(true);
      networkPorts[i].setPartsID(101);
    }
    // Each LED row is its port row moved by 8 in both of the first two values (241 to 233, 40 to
    // 48).
    int[][] locs = { {233, 48, 5, 5}, {198, 48, 5, 5}, {163, 48, 5, 5},
        {128, 48, 5, 5}
    };
    dataLEDs = addParts(new PartsLED(), locs);
  }

  protected void setNetworkPortsAction() {
    int n = getExpansionIndex();

    PartsAction[] actions = {
        new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen", "portLinkDown")
    };

    setPartsAction(networkPorts, actions, n);
    setContextMenu(networkPorts, n);
  }

  protected void setDataLEDsAction() {
    int n = getExpansionIndex();

    // Two LED actions on channels .1 and .2, each compared with 2L; only the first adds the second
    // name turnOff.
    PartsAction[] actions = {
        new PartsAction("briChanState.$.1", 0, 2L, "turnOnOrange", "turnOff"),
        new PartsAction("briChanState.$.2", 0, 2L, "turnOnOrange"),
    };

    setPartsAction(dataLEDs, actions, n);
  }

  public void open() {
    setNetworkPortsAction();
    setDataLEDsAction();
  }

}
