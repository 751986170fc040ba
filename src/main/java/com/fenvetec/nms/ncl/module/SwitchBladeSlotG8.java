/*
 * Builds the panel for an eight-port slot drawn as a 575x67 or 67x575 image, with eight PartsRJ45
 * ports and eight PartsLED indicators placed from fixed coordinate tables for the chosen
 * orientation. open() binds SNMP status actions to the ports and then to the LEDs, and only then
 * starts polling, so both part arrays must be laid out before open() is called.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class SwitchBladeSlotG8 extends ModuleTemplate {

  /**
   * Filled in the same order as duplexLEDs, and both arrays are bound starting from portIfIndex.
   */
  PartsRJ45[] networkPorts;
  PartsLED[] duplexLEDs;
  private int portIfIndex;

  private boolean isHorizontal = false;

  //------------------------------------------------------------------
  public SwitchBladeSlotG8(int portIfIndex, boolean isHorizontal) {
    this.portIfIndex = portIfIndex;
    this.isHorizontal = isHorizontal;
    try {
      // jbInit sizes the component from imageWidth and imageHeight, so these must be set before it
      // runs. Failures in any step are only printed, and the constructor still returns normally.
      preInit(); // Must be called even in constructor...
      jbInit();
      postInit(); // Must be called even in constructor...
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setSize(new Dimension(imageWidth, imageHeight));
  }

  //------------------------------------------------------------------
  protected void defineModule() {
    moduleName = "SBG8";
    basePortCount = 8;
    if (isHorizontal) {
      imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4411h.gif";
      imageWidth = 575;
      imageHeight = 67;
    } else {
      imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4411v.gif";
      imageWidth = 67;
      imageHeight = 575;
    }
  }

  //------------------------------------------------------------------
  protected void initParts() {
    if (isHorizontal) initHorizontalParts();
    else initVerticalParts();
  }

  //------------------------------------------------------------------
  protected void initHorizontalParts() {

    // Ports are 62 px apart starting at x 68; each LED sits 7 px right of its port's left edge and
    // 12 px above it, at y 14 against y 26.
    networkPorts = addParts(new PartsRJ45(),
        new int[][] {
          { 68, 26, 20, 16 }, { 130, 26, 20, 16 },
          {192, 26, 20, 16 }, { 254, 26, 20, 16 },
          {316, 26, 20, 16 }, { 378, 26, 20, 16 },
          {440, 26, 20, 16 }, { 502, 26, 20, 16 }
        });

    duplexLEDs = addParts(new PartsLED(),
        new int[][] {
          { 75, 14, 5, 5 }, { 137, 14, 5, 5 }, { 199, 14, 5, 5 },
          {261, 14, 5, 5 }, { 323, 14, 5, 5 }, { 385, 14, 5, 5 },
          {447, 14, 5, 5 }, { 509, 14, 5, 5 }
        });
  }

  //------------------------------------------------------------------
  protected void initVerticalParts() {

    networkPorts = addParts(new PartsRJ45(),
        new int[][] {
          { 25, 68, 16, 20 }, { 25, 130, 16, 20 }, { 25, 192, 16, 20 },
          { 25, 254, 16, 20 }, { 25, 316, 16, 20 }, { 25, 378, 16, 20 },
          { 25, 440, 16, 20 }, { 25, 502, 16, 20 }
        });

    // Only the vertical layout turns the ports, giving each one direction 1.
    for (int i = 0; i < networkPorts.length; i++) {
      networkPorts[i].setDirection(1);
    }

    duplexLEDs = addParts(new PartsLED(),
        new int[][] {
          { 13, 75, 5, 5 }, { 13, 137, 5, 5 }, { 13, 199, 5, 5 },
          { 13, 261, 5, 5 }, { 13, 323, 5, 5 }, { 13, 385, 5, 5 },
          { 13, 447, 5, 5 }, { 13, 509, 5, 5 }
        });
  }

  //------------------------------------------------------------------
  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    // The helper is given portIfIndex - 1, e.g. 0 for a slot whose first port is interface 1.
    return new MenuHelperSwitchBlade(snmpStack, maxPortCount, portIfIndex-1);
  }

  //------------------------------------------------------------------
  void setNetworkPortsAction() {

    // Stack 0 gives 256*1+1 = 257, and stack 2 gives 256*3+1 = 769.
    int snmpPortBridgeIndex = 256*(this.getStackNumber()+1)+1;

    // The three ifSpeed entries choose a different green action for 10,000,000, 100,000,000 and
    // 1,000,000,000 bit/s, which is 10, 100 and 1000 Mbit/s.
    PartsAction[] partsAction = new PartsAction[] {
      new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
      new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
      new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
      new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
      new PartsAction("dot1dStpPortState.#", 0, 2L, "turnOnYellow"),
      new PartsAction("ifAdminStatus.$",0, 2L, "portDisable")
    };
    setPartsAction(networkPorts, partsAction, portIfIndex, snmpPortBridgeIndex);

    setContextMenu(networkPorts, 1);
  }

  //------------------------------------------------------------------
  void setDuplexLEDsAction() {

    // Both layout methods assign duplexLEDs, so it is null only if layout never ran or failed
    // before that point. The LEDs are bound without the bridge index.
    if (duplexLEDs != null) {
      PartsAction[] partsAction = new PartsAction[] {
        new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
        new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
        new PartsAction("ifOperStatus.$", 1, 1L, "turnOff") };
      setPartsAction(duplexLEDs, partsAction, portIfIndex);
    }
  }

  //------------------------------------------------------------------
  public void open() {
    // Ports are bound before LEDs, and polling is started last.
    setNetworkPortsAction();
    setDuplexLEDsAction();
    startPolling();
  }
}
