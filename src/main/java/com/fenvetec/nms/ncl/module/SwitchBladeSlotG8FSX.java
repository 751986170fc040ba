/*
 * Builds the panel for an eight-port slot drawn as a 575x67 or 67x575 image, with eight PartsFoil
 * ports and eight PartsLED indicators placed from coordinate tables that depend on the orientation
 * flag. open() attaches SNMP status actions to the ports and then to the LEDs, and then starts
 * polling. The port link state is read from ifOperStatus and the LED colour from ethIntDuplexMode.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class SwitchBladeSlotG8FSX extends ModuleTemplate {

  /**
   * Laid out in the same order as duplexLEDs; both arrays are bound starting from portIfIndex.
   */
  PartsFoil[] networkPorts;
  PartsLED[] duplexLEDs;
  private int portIfIndex;

  private boolean isHorizontal = false;

  //------------------------------------------------------------------
  public SwitchBladeSlotG8FSX(int portIfIndex, boolean isHorizontal) {
    this.portIfIndex = portIfIndex;
    this.isHorizontal = isHorizontal;
    try {
      // jbInit needs imageWidth and imageHeight already assigned. Any exception from these steps
      // is printed, and construction still completes.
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
    moduleName = "G8FSX";
    basePortCount = 8;
    if (isHorizontal) {
      imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4451h.gif";
      imageWidth = 575;
      imageHeight = 67;
    } else {
      imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4451v.gif";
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

    // Ports start at x 62, 62 px apart on row y 29; each LED is placed 13 px right of and 11 px
    // above its port's corner.
    networkPorts = addParts(new PartsFoil(),
        new int[][] {
          { 62, 29, 32, 10 }, { 124, 29, 32, 10 },
          {186, 29, 32, 10 }, { 248, 29, 32, 10 },
          {310, 29, 32, 10 }, { 372, 29, 32, 10 },
          {434, 29, 32, 10 }, { 496, 29, 32, 10 }
        } );

    duplexLEDs = addParts(new PartsLED(),
        new int[][] {
          { 75, 18, 5, 5 }, { 137, 18, 5, 5 }, { 199, 18, 5, 5 },
          {261, 18, 5, 5 }, { 323, 18, 5, 5 }, { 385, 18, 5, 5 },
          {447, 18, 5, 5 }, { 509, 18, 5, 5 }
        });
  }

  //------------------------------------------------------------------
  protected void initVerticalParts() {

    // Vertical ports run from y 61 in 62 px steps at x 28, with each LED 14 px below its port's
    // top edge at x 17.
    networkPorts = addParts(new PartsFoil(),
        new int[][] {
          { 28, 61, 10, 32 }, { 28, 123, 10, 32 }, { 28, 185, 10, 32 },
          { 28, 247, 10, 32 }, { 28, 309, 10, 32 }, { 28, 371, 10, 32 },
          { 28, 433, 10, 32 }, { 28, 495, 10, 32 }
        } );

    // Only the vertical layout gives the ports a direction, here 1 for all eight.
    for (int i = 0; i < networkPorts.length; i++) {
      networkPorts[i].setDirection(1);
    }

    duplexLEDs = addParts(new PartsLED(),
        new int[][] {
          { 17, 75, 5, 5 }, { 17, 137, 5, 5 }, { 17, 199, 5, 5 },
          { 17, 261, 5, 5 }, { 17, 323, 5, 5 }, { 17, 385, 5, 5 },
          { 17, 447, 5, 5 }, { 17, 509, 5, 5 }
        });
  }

  //------------------------------------------------------------------
  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    // portIfIndex - 1 is handed to the helper, e.g. 16 when the first port is interface 17.
    return new MenuHelperSwitchBlade(snmpStack, maxPortCount, portIfIndex-1);
  }

  //------------------------------------------------------------------
  void setNetworkPortsAction() {

    // Stack 0 gives 256*1+1 = 257, and stack 3 gives 1025.
    int snmpPortBridgeIndex = 256*(this.getStackNumber()+1)+1;

    // A single ifOperStatus entry with value 1 selects turnOnGreen, with portLinkDown as the other
    // action.
    PartsAction[] partsAction = new PartsAction[] {
      new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen", "portLinkDown"),
      new PartsAction("dot1dStpPortState.#", 0, 2L, "turnOnYellow"),
      new PartsAction("ifAdminStatus.$",0, 2L, "portDisable")
    };
    setPartsAction(networkPorts, partsAction, portIfIndex, snmpPortBridgeIndex);

    setContextMenu(networkPorts, 1);
  }

  //------------------------------------------------------------------
  void setDuplexLEDsAction() {

    // duplexLEDs is null only if no layout method has completed. The LEDs are bound without the
    // bridge index.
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
    // Ports and then LEDs are bound, and polling starts last.
    setNetworkPortsAction();
    setDuplexLEDsAction();
    startPolling();
  }
}
