/*
 * Builds the front-panel view of a 24-port switch on top of ModuleTemplate. defineModule supplies
 * the name, port count and panel image, and initParts places the RJ45 ports, duplex LEDs, four SFP
 * ports, console, reset button and power LED at fixed pixel rectangles. open then binds
 * SNMP-driven actions and context menus to those parts and starts polling. The set*Action methods
 * read the arrays that initParts fills, so they depend on it having run first.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class Module900024 extends ModuleTemplate {
  /**
   * Even indexes are the top row (y 36) and odd indexes the bottom row (y 54), so indexes 0 and 1
   * form the first column.
   */
  transient PartsRJ45[] networkPorts;
  transient PartsFoil[] SFPPorts;
  transient PartsLED[] dupLEDs;
  transient PartsReset resetButton = new PartsReset();
  transient PartsLED powerLED = new PartsLED();
  transient PartsRS232C terminalPort = new PartsRS232C();
  private static final String PORT_SPEED = "atiL2DevicePortSpeed.1.$";
  private static final String PORT_STATE = "atiL2DevicePortState.1.$";
  private static final String PORT_LINK_STATE = "atiL2DevicePortLinkState.1.$";
  private static final String PORT_DUPLEX = "atiL2DevicePortDuplexStatus.1.$";

  /**
   * Runs preInit, jbInit and postInit in that order; an exception from any of them is only
   * printed, so construction still returns a possibly partly set-up module.
   */
  public Module900024() {
    try {
      preInit();
      jbInit();
      postInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    setSize(new Dimension(688, 98));
  }

  //Override methods of ModuleTemplate
  protected void defineModule() {
    moduleName ="AT-9000/24";
    basePortCount = 24;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-900024.gif";
    imageWidth = 688;
    imageHeight = 98;
  }

  protected void initParts() {
    // Each row is {x, y, width, height}; columns step 35 pixels, with a 43-pixel gap between 318
    // and 361 splitting the ports into two groups of twelve.
    networkPorts = addParts(new PartsRJ45(), new int[][] {
                            {143, 36, 20, 16}, {143, 54, 20, 16},
                            {178, 36, 20, 16}, {178, 54, 20, 16},
                            {213, 36, 20, 16}, {213, 54, 20, 16},
                            {248, 36, 20, 16}, {248, 54, 20, 16},
                            {283, 36, 20, 16}, {283, 54, 20, 16},
                            {318, 36, 20, 16}, {318, 54, 20, 16},
                            {361, 36, 20, 16}, {361, 54, 20, 16},
                            {396, 36, 20, 16}, {396, 54, 20, 16},
                            {431, 36, 20, 16}, {431, 54, 20, 16},
                            {466, 36, 20, 16}, {466, 54, 20, 16},
                            {501, 36, 20, 16}, {501, 54, 20, 16},
                            {536, 36, 20, 16}, {536, 54, 20, 16},
    });
    // Stepping by 2 reverses only the top-row ports (indexes 0, 2, ..., 22).
    for(int index = 0;index < networkPorts.length;index += 2) {
      networkPorts[index].setReverse(true);
    }
    // One LED per port in networkPorts order, each drawn 8 pixels left of its port (135 against
    // 143), so both arrays are indexed alike.
    dupLEDs = addParts(new PartsLED(), new int[][] {
                       {135, 44, 5, 5}, {135, 58, 5, 5},
                       {170, 44, 5, 5}, {170, 58, 5, 5},
                       {205, 44, 5, 5}, {205, 58, 5, 5},
                       {240, 44, 5, 5}, {240, 58, 5, 5},
                       {275, 44, 5, 5}, {275, 58, 5, 5},
                       {310, 44, 5, 5}, {310, 58, 5, 5},
                       {353, 44, 5, 5}, {353, 58, 5, 5},
                       {388, 44, 5, 5}, {388, 58, 5, 5},
                       {423, 44, 5, 5}, {423, 58, 5, 5},
                       {458, 44, 5, 5}, {458, 58, 5, 5},
                       {493, 44, 5, 5}, {493, 58, 5, 5},
                       {528, 44, 5, 5}, {528, 58, 5, 5},
    });
    SFPPorts = addParts(new PartsFoil(), new int[][] {
                                         {10, 46, 20, 7}, {40, 46, 20, 7},
                                         {70, 46, 20, 7}, {100, 46, 20, 7}});
    for(int index = 0;index < SFPPorts.length;index ++) {
      SFPPorts[index].setMediaType(5);
    }
    addParts(terminalPort, 586, 59, 32, 18);
    terminalPort.setImageType(1);
    addParts(resetButton, 639, 67, 7, 7);
    addParts(powerLED, 640, 78, 5, 5);
    // Lit once here with value 2; no action table is bound to it.
    powerLED.turnOn(2);
  }

  protected final MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    return new MenuHelper900024(snmpStack, maxPortCount);
  }

  /**
   * Speed values 1, 2 and 3 select the 10, 100 and 1000 green states, and port state 2 or 3 gives
   * portDisable or turnOnYellow; only the link-state entry carries 1 as its second argument.
   */
  void setNetworkPortsAction() {
    PartsAction[] networkPortsAction = {
      new PartsAction(PORT_SPEED, 0,
                      1L, "turnOnGreen_10"),
        new PartsAction(PORT_SPEED, 0,
                        2L, "turnOnGreen_100"),
        new PartsAction(PORT_SPEED, 0,
                        3L, "turnOnGreen_1000"),
        new PartsAction(PORT_LINK_STATE, 1,
                        1L, "portLinkDown"),
        new PartsAction(PORT_STATE, 0,
                        2L, "portDisable"),
        new PartsAction(PORT_STATE, 0,
                        3L, "turnOnYellow")
    };
    setPartsAction(networkPorts, networkPortsAction, 1);
    setContextMenu(networkPorts, 1);
  }

  /**
   * Reuses the copper variables but checks only speed value 3, once with second argument 1
   * (turnOff) and once with 0 (turnOnGreen); starting number 21 is passed where the copper ports
   * pass 1.
   */
  void setGBICsAction() {
    PartsAction[] gbicAction = {
        new PartsAction(PORT_SPEED, 1,
                        3L, "turnOff"),
        new PartsAction(PORT_SPEED, 0,
                        3L, "turnOnGreen"),
        new PartsAction(PORT_LINK_STATE, 1,
                        1L, "portLinkDown"),
        new PartsAction(PORT_STATE, 0,
                        2L, "portDisable"),
        new PartsAction(PORT_STATE, 0,
                        3L, "turnOnYellow")
    };
    setPartsAction(SFPPorts, gbicAction, 21);
    setContextMenu(SFPPorts, 21);
  }

  /**
   * Duplex values 1 and 3 both light green and 2 lights orange; no context menu is attached to the
   * LEDs.
   */
  void setduplexLEDsAction() {
    PartsAction[] duplexLEDsAction = {
      new PartsAction(PORT_DUPLEX, 0,
                      1L, "turnOnGreen"),
        new PartsAction(PORT_DUPLEX, 0,
                        2L, "turnOnOrange"),
        new PartsAction(PORT_DUPLEX, 0,
                        3L, "turnOnGreen"),
        new PartsAction(PORT_LINK_STATE, 1,
                        1L, "turnOff"),
        new PartsAction(PORT_STATE, 1,
                        1L, "turnOff")
    };
    setPartsAction(dupLEDs, duplexLEDsAction, 1);
  }

  void setTerminalPortAction() {
    setContextMenu(terminalPort);
  }

  void setResetButtonAction() {
    setContextMenu(resetButton);
  }

  /**
   * startPolling is the last step, after every action table and menu is bound.
   */
  public void open() {
    setNetworkPortsAction();
    setGBICsAction();
    setduplexLEDsAction();
    setResetButtonAction();
    setTerminalPortAction();
    startPolling();
  }
}
