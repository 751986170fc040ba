/*
 * Builds the front-panel view of a six-port RJ45 switch with two ExpansionATA1x slots and no RPS
 * part. defineModule gives the name, port count and image. initParts places ports, duplex LEDs,
 * console, reset button, both slots and the power LED. open binds SNMP actions and menus, opens
 * the slots and starts polling, and isReconfig looks only at the two slots.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class Module9006T extends ModuleTemplate {

  PartsRJ45[] networkPorts;
  PartsLED[] duplexLEDs;
  PartsLED powerLED = new PartsLED();
  PartsRS232C terminalPort = new PartsRS232C();
  PartsReset resetButton = new PartsReset();
  ExpansionATA1x extModA = new ExpansionATA1x();
  ExpansionATA1x extModB = new ExpansionATA1x();

  /**
   * Runs preInit, jbInit and postInit in order; an exception is printed and construction still
   * completes.
   */
  public Module9006T () {
    try {
      preInit();
      jbInit();
      postInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit () throws Exception  {
    this.setSize(new Dimension(688, 98));
  }

  //Override methods of ModuleTemplate
  protected void defineModule() {
    moduleName ="AT-9006T";
    basePortCount = 6;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-9006t.gif";
    imageWidth = 688;
    imageHeight = 98;
  }

  //-- parts of my module --------------------------------------------

  protected void initParts() {
    // Six ports on one row about 55 pixels apart; each duplex LED sits 12 pixels above its port
    // (58 against 70), in the same order.
    networkPorts = addParts(new PartsRJ45() , new int[][] {
                            {208,70,20,16},
                            {263 , 70 , 20 ,16},
                            {317,70,20,16},
                            {372 , 70 , 20 ,16},
                            {427,70,20,16},
                            {482 , 70 , 20 ,16}

    });
    duplexLEDs = addParts(new PartsLED(),new int[][] {
                          { 215 , 58 , 5 , 5 },
                          { 270 , 58 , 5 , 5 },
                          { 324 , 58 , 5 , 5 },
                          { 379 , 58 , 5 , 5 },
                          { 434 , 58 , 5 , 5 },
                          { 489 , 58 , 5 , 5 }
    });

    addParts(terminalPort, 590, 96, 32, 18);
    terminalPort.setImageType(1);

    addParts(resetButton, 643, 105, 7, 7);

    addParts(extModA, 8, 33, 115, 46);
    extModA.setParentModule(this);
    // With 6 base ports slot A starts at 7; slot B follows A's ports, for example 6 + 2 + 1 = 9
    // when A has two.
    if(extModA.checkExtType(0)) {
      extModA.setExpansionIndex(basePortCount + 1);
    }
    addParts(extModB, 8, 80, 115, 46);
    extModB.setParentModule(this);
    if(extModB.checkExtType(1)) {
      extModB.setExpansionIndex(basePortCount + extModA.getPortCount() + 1);
    }

    addParts(powerLED, 644, 116, 5, 5);
    powerLED.turnOn(2);

  }

  /**
   * Sum of both slots' port counts, added to the six base ports.
   */
  protected int getExtPortCount() {
    return extModA.getPortCount() + extModB.getPortCount();
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack,int maxPortCount) {
    return new MenuHelper9006Series(snmpStack, maxPortCount);
  }
  //-- action definition --------------------------------------------

  void setNetworkPortsAction() {
    // Only speed values 2 and 3 have entries, for 100 and 1000; unlike the 24-port module, no
    // entry handles value 1.
    PartsAction[] networkPortsAction = {
        new PartsAction("fstswitchDevicePortSpeed.1.$", 0,  2L ,"turnOnGreen_100" ),
        new PartsAction("fstswitchDevicePortSpeed.1.$", 0,  3L ,"turnOnGreen_1000" ),
        new PartsAction("fstswitchDevicePortLinkState.1.$", 1,  1L,
                        "portLinkDown"),
        new PartsAction( "fstswitchDevicePortState.1.$", 0,  3L,
                        "turnOnYellow" ) ,
        new PartsAction( "ifAdminStatus.$", 0,  2L, "portDisable" )

    };
    setPartsAction(networkPorts, networkPortsAction,1);
    setContextMenu(networkPorts,1);
  }

  void setDuplexLEDsAction() {
    // Duplex value 1 lights green and 2 orange; link-state value 1 with second argument 1 turns
    // the LED off.
    PartsAction[] duplexLEDsAction = {
        new PartsAction( "fstswitchDevicePortDuplexStatus.1.$", 0,  1L,
                        "turnOnGreen" ) ,
        new PartsAction( "fstswitchDevicePortDuplexStatus.1.$", 0,  2L,
                        "turnOnOrange" ) ,
        new PartsAction("fstswitchDevicePortLinkState.1.$", 1,  1L,
                        "turnOff" )

    };
    setPartsAction(duplexLEDs, duplexLEDsAction, 1);
  }

  void setTerminalPortAction() {
    setContextMenu(terminalPort);
  }

  void setResetButtonAction() {
    setContextMenu(resetButton);
  }

  /**
   * Slots are opened after the base actions are bound, and startPolling comes last.
   */
  public void open() {
    setNetworkPortsAction();
    setDuplexLEDsAction();
    setTerminalPortAction();
    setResetButtonAction();

    extModA.open();
    extModB.open();
    startPolling();
  }

  /**
   * True only when either expansion slot reports a change; the base ports are not checked.
   */
  public boolean isReconfig() {
    boolean ret = false;

    if(extModA.isReconfig() || extModB.isReconfig()) {
      ret = true;
    }

    return ret;
  }
  /**
   * Always true, whatever isReconfig found.
   */
  public boolean reconfig() {
    return true;
  }
}
