/*
 * Draws the front panel of a 24-port AT-8524M switch and binds each drawn part to SNMP values. The
 * constructor runs preInit, jbInit and postInit. defineModule supplies the name, port count and
 * image, and initParts places ports, LEDs, the reset button and the console port at fixed pixel
 * boxes. open then binds SNMP actions to each part, reads both uplink slots to add expansion
 * panels, and starts polling last. getExtPortCount and setExpansionAction read the same uplink
 * model names, so they agree on which slots are filled.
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
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * <p>Title: AT-8524M Module</p>
 * <p>Description: Module for AT-8524M switch.</p>
 */


public class Module8524M extends ModuleTemplate {

  /**
   * Filled by initParts with 24 ports. Index i matches duplexLEDs[i], and both arrays get their
   * per-port actions in open.
   */
  PartsRJ45[] networkPorts;
  PartsLED[]          duplexLEDs;
  PartsLED            powerLED       = new PartsLED();
  PartsLED            rpsLED         = new PartsLED();
  PartsLED            MasterLED      = new PartsLED();

  PartsReset          resetButton    = new PartsReset();
  PartsRS232C         terminalPort   = new PartsRS232C();

  /**
   * Both are created for every instance, but a panel is added only when setExpansionAction finds a
   * model in its slot.
   */
  ExpansionA4x        expansionModuleA = new ExpansionA4x();
  ExpansionA4x        expansionModuleB = new ExpansionA4x();

  //EXPANSION TYPES
  final String EXPANSION_NONE     = "Not Present";
  /**
   * These names are compared case-insensitively with the model string read over SNMP. "Not
   * Present" marks an empty slot and is also the default when a read fails.
   */
  final String EXPANSION_ATA45    = "AT-A45/SC";
  final String EXPANSION_ATA45_SM = "AT-A45/SC-SM";
  final String EXPANSION_ATA45_MT = "AT-A45/MT";
  final String EXPANSION_ATA46    = "AT-A46";
  final String EXPANSION_ATA47    = "AT-A47";
  final String EXPANSION_STACKM   = "AT-STACK/M";

  /**
   * preInit, jbInit and postInit run in that order. Any exception is printed and construction
   * still completes, so the panel may be only partly built.
   */
  public Module8524M () {

    try {

      preInit();
      jbInit();
      postInit();

    } catch(Exception e) {

      e.printStackTrace();

    }

  }



  private void jbInit() throws Exception {

    // 688 by 138 equals imageWidth and imageHeight in defineModule, so the panel matches its
    // image.
    this.setSize(new Dimension (688,138));

  }



  /**
   * definemodule
   *
   */

  protected void defineModule() {

    // basePortCount of 24 matches the 24 port boxes laid out in initParts.
    seriesName = "AT-8500";
    moduleName = "AT-8524M";
    basePortCount = 24;

    imageName = "/com/fenvetec/nms/ncl/module/image/at-8524m.gif";
    imageWidth = 688;
    imageHeight = 138;

  }



  /**
   * initparts
   *
   */

  protected void initParts() {

    // Each box is {x, y, width, height}. Ports come in pairs that share x, with the top port at y
    // 62 and the bottom at y 80. Columns step 35 pixels, and the 43-pixel jump from 325 to 368
    // splits them into two blocks of six columns, twelve ports each.
    int[][] rjPortLoc = { {150,62,20,16},{150,80,20,16},
                          {185,62,20,16},{185,80,20,16},
                          {220,62,20,16},{220,80,20,16},
                          {255,62,20,16},{255,80,20,16},
                          {290,62,20,16},{290,80,20,16},
                          {325,62,20,16},{325,80,20,16},

                          {368,62,20,16},{368,80,20,16},
                          {403,62,20,16},{403,80,20,16},
                          {438,62,20,16},{438,80,20,16},
                          {473,62,20,16},{473,80,20,16},
                          {508,62,20,16},{508,80,20,16},
                          {543,62,20,16},{543,80,20,16}
                        };

    networkPorts = addParts(new PartsRJ45(),rjPortLoc);
    // Even indices are the top row (y 62), so the twelve top-row ports are drawn reversed.
    for(int i=0;i<networkPorts.length;i+=2)
      networkPorts[i].setReverse(true);


    // Each LED sits 8 pixels left of its port; for example, port 0 at x 150 has its LED at x 142.
    // y 70 lies within the top port (62 to 78) and y 84 within the bottom port (80 to 96).
    int[][] duplexLEDLoc = {{142,70,5,5},{142,84,5,5},
                            {177,70,5,5},{177,84,5,5},
                            {212,70,5,5},{212,84,5,5},
                            {247,70,5,5},{247,84,5,5},
                            {282,70,5,5},{282,84,5,5},
                            {317,70,5,5},{317,84,5,5},

                            {360,70,5,5},{360,84,5,5},
                            {395,70,5,5},{395,84,5,5},
                            {430,70,5,5},{430,84,5,5},
                            {465,70,5,5},{465,84,5,5},
                            {500,70,5,5},{500,84,5,5},
                            {535,70,5,5},{535,84,5,5}
                           };

    duplexLEDs = addParts(new PartsLED(),duplexLEDLoc);


    // The three status LEDs share x 640 and are stacked 10 pixels apart, with power lowest at y
    // 116 and master highest at y 96.
    addParts(powerLED  ,640,116,5,5);
    addParts(rpsLED,640,106,5,5);
    addParts(MasterLED  ,640,96,5,5);

    addParts(resetButton  ,639,85,7,7);
    addParts(terminalPort  ,586,96,32,18);

    terminalPort.setImageType(1);

  }


  /**
   * Count of Stacking ports (extension ports)
   */
  protected int getExtPortCount(){

    // Both start as "Not Present", so a failed SNMP read counts as an empty slot.
    String strModelTypeA = EXPANSION_NONE;
    String strModelTypeB = EXPANSION_NONE;

    int intResult = 0;

    try {

      // If the slot A read throws, slot B is never read and stays "Not Present".
      SnmpVariable varModelA = SnmpAccess.snmpGet("atiStkSwSysUplinkAModelName.1");
      strModelTypeA = varModelA.getStringValue();

      SnmpVariable varModelB = SnmpAccess.snmpGet("atiStkSwSysUplinkBModelName.1");
      strModelTypeB = varModelB.getStringValue();

    } catch(Exception e) {
      e.printStackTrace();
    }

    // Slot B decides first. B filled gives 2 whatever A holds, B empty with A filled gives 1, and
    // both empty gives 0. For example, A "AT-A47" with B "Not Present" yields 1.
    if (!strModelTypeB.equalsIgnoreCase(EXPANSION_NONE))
      intResult = 2;

    if (strModelTypeB.equalsIgnoreCase(EXPANSION_NONE) && !strModelTypeA.equalsIgnoreCase(EXPANSION_NONE))
      intResult = 1;

    return intResult;
  }



  /**
   * Menuhelper
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    // Returns the 85xx-series menu helper, passing the stack and port count through unchanged.
    return new MenuHelper85xxSeries(snmpStack, maxPortCount);
  }

  /**
   * Network Ports
  */

  void setNetworkPortsAction() {

    // Five actions cover four per-port objects: two speed values, link state, STP state and port
    // state. The ".1.$" link and port-state templates also drive the duplex LEDs.
    PartsAction[] partsAction = new PartsAction[5];
    partsAction[0] = new PartsAction("atiStkSwPortSpeed.1.$"     ,0,2L,"turnOnGreen_10");
    partsAction[1] = new PartsAction("atiStkSwPortSpeed.1.$"     ,0,3L,"turnOnGreen_100");

    partsAction[2] = new PartsAction("atiStkSwPortLinkState.1.$" ,0,2L,"portLinkDown");
    partsAction[3] = new PartsAction("atiStkSwPortSTPState.1.$"  ,0,3L,"turnOnYellow");
    partsAction[4] = new PartsAction("atiStkSwPortState.1.$"     ,0,2L,"portDisable");

    setPartsAction(networkPorts,partsAction,1);
    // The ports also get a context menu, with the same trailing 1 passed to setPartsAction.
    setContextMenu(networkPorts,1);

  }

  /**
   * Network Duplex LEDs
  */
  void setModeLEDsAction() {

    // Duplex status picks green for value 3 or orange for value 2, while link state or port state
    // at value 2 switches the LED off.
    PartsAction[] partsAction = new PartsAction[4];
    partsAction[0] = new PartsAction("atiStkSwPortDuplexStatus.1.$" ,0,3L,"turnOnGreen");
    partsAction[1] = new PartsAction("atiStkSwPortDuplexStatus.1.$" ,0,2L,"turnOnOrange");
    partsAction[2] = new PartsAction("atiStkSwPortLinkState.1.$"    ,0,2L,"turnOff");
    partsAction[3] = new PartsAction("atiStkSwPortState.1.$"        ,0,2L,"turnOff");

    setPartsAction(duplexLEDs,partsAction,1);

  }


  /**
   * Master LED
  */
  void setMasterLEDAction() {

    PartsAction[] partsAction = new PartsAction[2];
    // Both entries read the same stack-mode object with value 1 and differ only in the second
    // argument, which selects orange or off.
    partsAction[0] = new PartsAction("atiswitchEnhStackMode.0",0,1L,"turnOnOrange");
    partsAction[1] = new PartsAction("atiswitchEnhStackMode.0",1,1L,"turnOff");

    setPartsAction(MasterLED,partsAction);

  }



  /**
   * RPS LED
  */
  void setRPSLEDAction() {

    PartsAction[] partsAction = new PartsAction[2];
    // This entry gives two action names for the RPS-present object, and the RPS state object
    // drives green.
    partsAction[0] = new PartsAction("atiStkSwSysRPSPresent.1"   ,0,2L,"turnOff",
                                                                  "turnOnYellow");
    partsAction[1] = new PartsAction("atiStkSwSysRPSState.1"     ,0,2L,"turnOnGreen");

    setPartsAction(rpsLED,partsAction);

  }



  /**
   * Power LED
  */
  void setPowerLEDAction() {

    PartsAction[] partsAction = new PartsAction[2];
    // The power LED reads the same RPS state object as the RPS LED, with value 2, and the second
    // argument 0 or 1 selects red or green.
    partsAction[0] = new PartsAction("atiStkSwSysRPSState.1",0,2L,"turnOnRed");
    partsAction[1] = new PartsAction("atiStkSwSysRPSState.1",1,2L,"turnOnGreen");

    setPartsAction(powerLED,partsAction);

  }

  /**
   * Console Port
  */
  void setTerminalPortAction() {

    // The console port and the reset button get only context menus, with no SNMP actions.
    setContextMenu(terminalPort);

  }



  /**
   * Reset Button
  */
  void setResetButtonAction() {

    setContextMenu(resetButton);

  }

  /**
   * Expansions
   */
  void setExpansionAction(){

    // EXPANSION SLOT A
    String strModelTypeA = EXPANSION_NONE;
    int intPortIdA = 0;
    int intPortTypeA = 0;

    // All three gets run before any assignment, so if any snmpGet throws, the model stays "Not
    // Present" and the slot is skipped.
    try {

      SnmpVariable varModel = SnmpAccess.snmpGet("atiStkSwSysUplinkAModelName.1");
      SnmpVariable varId = SnmpAccess.snmpGet("atiStkSwSysUplinkAPortIdBase.1");
      SnmpVariable varType = SnmpAccess.snmpGet("atiStkSwSysUplinkAPortType.1");

      strModelTypeA = varModel.getStringValue();
      intPortIdA = (int) varId.getLongValue();
      intPortTypeA = (int) varType.getLongValue();

    } catch(Exception e) {

      e.printStackTrace();

    }

    // This literal has the same text as EXPANSION_NONE.
    if(!strModelTypeA.equalsIgnoreCase("Not Present")) {

      // The type, the index and, for AT-A47 or AT-STACK/M only, the port type are stored before
      // initParts and the action setup run.
      expansionModuleA.setExpansionType(strModelTypeA);
      expansionModuleA.setExpansionIndex(intPortIdA);

      if(strModelTypeA.equalsIgnoreCase(EXPANSION_ATA47) | strModelTypeA.equalsIgnoreCase(EXPANSION_STACKM))
        expansionModuleA.setPortType(intPortTypeA);

      expansionModuleA.initParts();
      expansionModuleA.setParentModule(this);

      // Slot A occupies x 8, y 32, 115 by 46 pixels, at the panel's left edge.
      addParts(expansionModuleA,8,32,115,46);

      expansionModuleA.setExpansionPortAction();

      // Duplex actions are added only for the three A45 variants and A46; AT-A47 and AT-STACK/M
      // get port actions only.
      if(strModelTypeA.equalsIgnoreCase(EXPANSION_ATA45) |
         strModelTypeA.equalsIgnoreCase(EXPANSION_ATA45_SM) |
         strModelTypeA.equalsIgnoreCase(EXPANSION_ATA45_MT) |
         strModelTypeA.equalsIgnoreCase(EXPANSION_ATA46 ))
        expansionModuleA.setExpansionDuplexAction();

    }

    // EXPANSION SLOT B
    String strModelTypeB = EXPANSION_NONE;
    int intPortIdB = 0;
    int intPortTypeB = 0;

    try {

      SnmpVariable varModel = SnmpAccess.snmpGet("atiStkSwSysUplinkBModelName.1");
      SnmpVariable varId = SnmpAccess.snmpGet("atiStkSwSysUplinkBPortIdBase.1");
      SnmpVariable varType = SnmpAccess.snmpGet("atiStkSwSysUplinkBPortType.1");

      strModelTypeB = varModel.getStringValue();
      intPortIdB = (int) varId.getLongValue();
      intPortTypeB = (int) varType.getLongValue();

    } catch(Exception e) {
      e.printStackTrace();
    }

    // Slot B repeats slot A's steps with its own three objects, read separately, so either slot
    // can be shown without the other.
    if(!strModelTypeB.equalsIgnoreCase("Not Present")) {

      expansionModuleB.setExpansionType(strModelTypeB);
      expansionModuleB.setExpansionIndex(intPortIdB);

      if(strModelTypeB.equalsIgnoreCase(EXPANSION_ATA47) | strModelTypeB.equalsIgnoreCase(EXPANSION_STACKM))
        expansionModuleB.setPortType(intPortTypeB);

      expansionModuleB.initParts();
      expansionModuleB.setParentModule(this);

      // Slot B sits in the same column, at y 79, one pixel below slot A's bottom edge (32 + 46 =
      // 78).
      addParts(expansionModuleB,8,79,115,46);

      expansionModuleB.setExpansionPortAction();

      if(strModelTypeB.equalsIgnoreCase(EXPANSION_ATA45) |
         strModelTypeB.equalsIgnoreCase(EXPANSION_ATA45_SM) |
         strModelTypeB.equalsIgnoreCase(EXPANSION_ATA45_MT) |
         strModelTypeB.equalsIgnoreCase(EXPANSION_ATA46 ))
        expansionModuleB.setExpansionDuplexAction();

    }

  }

  public void open() {

    // Every action, including the expansion panels and their SNMP reads, is set up before
    // startPolling, so polling begins with all parts already bound.
    setNetworkPortsAction();
    setModeLEDsAction();
    setTerminalPortAction();
    setResetButtonAction();
    setMasterLEDAction();
    setRPSLEDAction();
    setPowerLEDAction();
    setExpansionAction();

    startPolling();

  }

  public boolean
    reconfig(){

        // Always returns true and changes nothing.
        return true;

  }

}
