/*
 * Builds the front-panel view of a six-port switch that has two ExpansionATA1x slots and an RPS
 * LED. defineModule gives the name and geometry, mdInit records the RPS connection state, and
 * initParts places the fixed parts and both slots. open binds SNMP actions, opens both slots and
 * then starts polling. isReconfig compares the current slot and RPS state with what was seen at
 * setup, while reconfig always answers true.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Module9006SX extends ModuleTemplate {

  PartsFoil[] networkPorts;
  PartsLED[] duplexLEDs;
  PartsRS232C terminalPort = new PartsRS232C();
  PartsReset resetButton = new PartsReset();
  ExpansionATA1x extModA = new ExpansionATA1x();
  ExpansionATA1x extModB = new ExpansionATA1x();
  PartsLED rpsLED = new PartsLED();
  PartsLED powerLED = new PartsLED();

  static final private  String[] DEF_MAINIMAGENAME = {"/jp/co/cydelix/nms/ncl/module/image/8xmain_down.gif"};
  static final private String[] DEF_RPSIMAGENAME = {"/jp/co/cydelix/nms/ncl/module/image/rps_connected.gif",
                                                    "/jp/co/cydelix/nms/ncl/module/image/rps_disconnected.gif"};

  private static final String MIB_RPSCONNECTION = "fstswitchDiagRPSConnectionStatus.0";

  /**
   * Set once by mdInit and compared with a fresh isRPS reading in isReconfig.
   */
  private boolean rpsConnected = false;

  /**
   * Returns true only when the SNMP get succeeds and yields type 1 with value 1; any exception is
   * swallowed and gives false.
   */
  private boolean isRPS() {
    boolean ret = false;
    try {
      SnmpVariable snmpVariable = SnmpAccess.snmpGet(MIB_RPSCONNECTION);
      if(snmpVariable.getType() == 1 &&
         snmpVariable.getLongValue() == 1L) {
        ret = true;
      }
    } catch (Exception ex) {
    }
    return ret;
  }

  /**
   * Runs preInit, jbInit and postInit in that order; any exception is only printed, so the object
   * is still returned.
   */
  public Module9006SX () {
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
    moduleName ="AT-9006SX/SC";
    basePortCount = 6;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-9006sx-sc.gif";
    imageWidth = 688;
    imageHeight = 98;
  }

  protected void mdInit() throws Exception {
    rpsConnected = isRPS();
  }

  //-- parts of my module --------------------------------------------

  protected void initParts() {
    networkPorts = addParts(new PartsFoil() , new int[][] {
                            {201,72,31,11},
                            {256,72,31,11},
                            {311,72,31,11},
                            {366,72,31,11},
                            {421,72,31,11},
                            {476,72,31,11}
    });
    for ( int i = 0; i < networkPorts.length; i++ ) {
      networkPorts[i].setMediaType(7);
  }

    duplexLEDs = addParts(new PartsLED(),new int[][] {
                          { 215 , 62 , 5 , 5 },
                          { 270 , 62 , 5 , 5 },
                          { 324 , 62 , 5 , 5 },
                          { 379 , 62 , 5 , 5 },
                          { 434 , 62 , 5 , 5 },
                          { 489 , 62 , 5 , 5 }
    });

    addParts(terminalPort, 590, 96, 32, 18);
    terminalPort.setImageType(1);

    addParts(resetButton, 643, 95, 7, 7);

    // Slot A is numbered right after the base ports, but only if checkExtType(0) succeeds; with 6
    // base ports that is 7.
    addParts(extModA, 8, 33, 115, 46);
    extModA.setParentModule(this);
    if(extModA.checkExtType(0)) {
      extModA.setExpansionIndex(basePortCount + 1);
    }
    addParts(extModB, 8, 80, 115, 46);
    extModB.setParentModule(this);
    // Slot B is numbered after slot A's ports: if A reports 2 ports, B starts at 6 + 2 + 1 = 9.
    if(extModB.checkExtType(1)) {
      extModB.setExpansionIndex(basePortCount + extModA.getPortCount() + 1);
    }

    addParts(rpsLED, 644, 106, 5, 5);
    addParts(powerLED, 644, 116, 5, 5);
    powerLED.turnOn(2);

  }

  /**
   * Sum of both slots' port counts, added to basePortCount for the module's total.
   */
  protected int getExtPortCount() {
    return extModA.getPortCount() + extModB.getPortCount();
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack,int maxPortCount) {
    return new MenuHelper9006Series(snmpStack, maxPortCount);
  }
  //-- action definition --------------------------------------------

  void setNetworkPortsAction() {
    // Link state 1 maps to turnOnGreen with portLinkDown as the second action, port state 3 lights
    // yellow, and ifAdminStatus 2 marks the port disabled.
    PartsAction[] networkPortsAction = {
        new PartsAction("fstswitchDevicePortLinkState.1.$", 0,  1L,
                        "turnOnGreen" , "portLinkDown") ,
        new PartsAction( "fstswitchDevicePortState.1.$", 0,  3L,
                        "turnOnYellow" ) ,
        new PartsAction( "ifAdminStatus.$", 0,  2L, "portDisable" )

    };
    setPartsAction(networkPorts, networkPortsAction,1);
    setContextMenu(networkPorts,1);
  }

  void setDuplexLEDsAction() {
    // Duplex value 1 lights green and 2 orange; a link-state value of 1 with second argument 1
    // turns the LED off.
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
   * A single entry: RPS status value 1 maps to turnOnGreen, with turnOff as the second action.
   */
  void setRpsLEDAction() {
    PartsAction[] rpsLEDAction = {
        new PartsAction(MIB_RPSCONNECTION, 0,  1L,
                        "turnOnGreen" , "turnOff")
    };
    setPartsAction(rpsLED, rpsLEDAction);
  }

  /**
   * Both slots are opened after the base parts' actions are bound and before startPolling, which
   * comes last.
   */
  public void open() {
    setNetworkPortsAction();
    setDuplexLEDsAction();
    setTerminalPortAction();
    setResetButtonAction();
    setRpsLEDAction();

    extModA.open();
    extModB.open();
    startPolling();
  }

  /**
   * True if either slot reports a change or a new RPS reading differs from rpsConnected; each call
   * issues a fresh SNMP get through isRPS.
   */
  public boolean isReconfig() {
    boolean ret = false;

    if(extModA.isReconfig() || extModB.isReconfig()) {
      ret = true;
    }
    if(isRPS() != rpsConnected) {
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
