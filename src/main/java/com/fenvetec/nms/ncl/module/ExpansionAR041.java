/*
 * Draws an eight-port expansion board as a 388 by 95 image with eight RJ45 ports and eight data
 * LEDs, and binds them to SNMP-driven actions. The constructor runs the base preInit, then jbInit
 * for the size, then postInit. defineModule supplies the name, port count and picture. initParts
 * builds the two part arrays. open then attaches actions keyed on the expansion index, so it needs
 * initParts to have filled both arrays first.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionAR041 extends ExpansionBase {
  /**
   * These starting arrays are empty slots; initParts replaces both fields with the arrays that
   * addParts returns.
   */
  PartsRJ45[] networkPorts = new PartsRJ45[8];
  PartsLED[] dataLEDs = new PartsLED[8];

  public ExpansionAR041() {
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
    moduleName = "AR041";
    basePortCount = 8;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-ar041.gif";
    imageWidth = 388;
    imageHeight = 95;
  }

  public void initParts() {
    // The first value of each row falls by 35 per entry, except a gap of 59 between the fourth and
    // fifth (218 to 159), so index 0 is the rightmost port.
    int[][] ports = { {323, 40, 20, 16}, {288, 40, 20, 16}, {253, 40, 20, 16},
        {218, 40, 20, 16}, {159, 40, 20, 16}, {124, 40, 20, 16},
        {89, 40, 20, 16}, {54, 40, 20, 16}
    };

    networkPorts = addParts(new PartsRJ45(), ports);
    // The loop runs over the array that addParts returned, so it has to come after that call.
    for (int i = 0; i < networkPorts.length; i++) {
      networkPorts[i].setReverse(true);
      networkPorts[i].setPartsID(101);
    }
    // Each LED row is the matching port row shifted by 8 in both of its first two values (323-315,
    // 48-40), so LED i sits beside port i.
    int[][] locs = {
        {315, 48, 5, 5}, {280, 48, 5, 5}, {245, 48, 5, 5},
        {210, 48, 5, 5}, {151, 48, 5, 5}, {116, 48, 5, 5},
        {81, 48, 5, 5}, {46, 48, 5, 5}
    };
    dataLEDs = addParts(new PartsLED(), locs);
  }

  protected void setNetworkPortsAction() {
    // The same index n goes to setPartsAction and to setContextMenu, so the ports' display and
    // their menu use one index.
    int n = getExpansionIndex();

    PartsAction[] actions = {
        new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen", "portLinkDown")
    };

    setPartsAction(networkPorts, actions, n);
    setContextMenu(networkPorts, n);
  }

  protected void setDataLEDsAction() {
    int n = getExpansionIndex();

    // Both LED actions compare against 2L on the two channel suffixes .1 and .2. Only the first
    // action carries a second name.
    PartsAction[] actions = {
        new PartsAction("briChanState.$.1", 0, 2L, "turnOnOrange", "turnOff"),
        new PartsAction("briChanState.$.2", 0, 2L, "turnOnOrange"),
    };

    setPartsAction(dataLEDs, actions, n);
  }

  public void open() {
    // Ports are wired before the LEDs. Both calls read getExpansionIndex afresh.
    setNetworkPortsAction();
    setDataLEDsAction();
  }

}
