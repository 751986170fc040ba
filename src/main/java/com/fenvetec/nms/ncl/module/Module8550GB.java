/*
 * Draws and monitors the front panel of a 48-port switch module. defineModule supplies the
 * module's name, port count and image. initParts places the RJ45 ports, duplex LEDs, two extension
 * RJ45 ports, two GBIC slots, terminal port, reset button and system LEDs, asking SNMP for each
 * GBIC's type along the way. open() binds each part to SNMP objects through PartsAction rules and
 * then starts polling. The part arrays are filled in initParts and read by the methods open()
 * calls, so initParts must run before open().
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
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Module8550GB extends ModuleTemplate {

  /**
   * Holds 48 parts, one per base port, in the order of the rectangles given in initParts;
   * setPartsAction numbers them from 1.
   */
  PartsRJ45[] networkPorts;         // 10/100/1000 network
                                    // uplink/downlink port parts
  PartsRJ45 networkPortsExtendA = new PartsRJ45(); // 10/100/1000
                                                   // uplink/downlink
                                                   // port part A
  PartsRJ45 networkPortsExtendB = new PartsRJ45(); // 10/100/1000
                                                   // uplink/downlink
                                                   // port part B
  PartsFoil[] gbicPorts;            // GBIC port parts(0:A,1:B)

  PartsLED[] DuplexLED;             // half-duplex/full-duplex LED parts
  /**
   * Gets only a context menu, with no SNMP-driven actions.
   */
  PartsReset ResetButton = new PartsReset();
  PartsLED RpsLED = new PartsLED();
  PartsLED MasterLED = new PartsLED();
  PartsLED PowerLED = new PartsLED();
  /**
   * Uses image type 1, set in initParts after it is placed.
   */
  PartsRS232C TerminalPort = new PartsRS232C(); // Terminal port part

  /**
   * interface type
   */
  private static final String NOT_PRESENT = "notPresent";
  /**
   * Matched case-insensitively against the string getPortType returns for ports 49 and 50.
   */
  private static final String GIGABITLX_SC = "gigabitLX-SC";
  private static final String GIGABITSX_SC = "gigabitSX-SC";

  /**
   * uplink port type
   */
  private static final int PORTTYPE_NOTPRESENT = 2;
  /**
   * Compared with the uplink A/B type values read in setNetworkPortsExtendAction; a slot whose
   * value matches neither 10 nor 11 gets no actions or menu.
   */
  private static final int PORTTYPE_THOUSAND_BASET = 10;
  private static final int PORTTYPE_GIGABIT = 11;

  /**
   * Constructor.
   */
  public Module8550GB() {
    // Runs the template's preInit, this class's jbInit, then the template's postInit, in that
    // order.
    try {
      preInit();
      jbInit();
      postInit();
    }
    catch(Exception e) {
      // The exception is only printed, so the constructor can still return an object that was only
      // partly set up.
      e.printStackTrace();
    }
  }

  /**
   * componentの配置、サイズの設定等のGUI設定を行う。
   * 
   * @exception Exception
   *  配置、設定に失敗すると発生する
   */
  private void jbInit() throws Exception {
    // Sets only the component size; the panel image size comes from defineModule.
    this.setSize(new Dimension(688, 98));
  }

  /**
   * GBICのタイプを取得する。
   * 
   * @param portIndex
   *  ポートインデックス 取得するMIBオブジェクトポートインデックス
   * @return GBIC のタイプ
   *  "notPresent", "gigabitLX-SC", "gigabitSX-SC"のいずれかを返す
   */
  private String getPortType(int portIndex) {
    // Serves as the result whenever the SNMP read fails.
    String portType = NOT_PRESENT;
    try {
      // Builds the object name from the port index, e.g. portIndex 49 gives
      // "atiStkSwSysUplinkPortType.1.49".
      SnmpVariable varBind = SnmpAccess.snmpGet(
        "atiStkSwSysUplinkPortType.1." + portIndex);
      portType = varBind.getStringValue();
    } catch (Exception e) {
      // Any exception from the get or from reading the value, including a null result, falls back
      // to NOT_PRESENT.
      portType = NOT_PRESENT;
    }
    return portType;
  }

  /**
   * モジュールを定義する。
   */
  protected void defineModule() {
    seriesName = "AT-8500";
    moduleName = "AT-8550GB";
    // Also serves as the offset for the extension port numbers, so slots A and B become ports 49
    // and 50.
    basePortCount = 48;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-8550gb.gif";
    imageWidth = 688;
    imageHeight = 138;
  }

  /**
   * モジュールに含まれるパーツの定義を行う。
   */
  protected void initParts() {
    // 10/100/1000 Base-T
    networkPorts = addParts(
      new PartsRJ45(),
      new int[][]{
        {151+  0,  36, 20,16}, {151+  0,  54, 20,16},
        {151+ 35,  36, 20,16}, {151+ 35,  54, 20,16},
        {151+ 70,  36, 20,16}, {151+ 70,  54, 20,16},
        {151+105,  36, 20,16}, {151+105,  54, 20,16},
        {151+140,  36, 20,16}, {151+140,  54, 20,16},
        {151+175,  36, 20,16}, {151+175,  54, 20,16},
        {151+218,  36, 20,16}, {151+218,  54, 20,16},
        {151+253,  36, 20,16}, {151+253,  54, 20,16},
        {151+288,  36, 20,16}, {151+288,  54, 20,16},
        {151+323,  36, 20,16}, {151+323,  54, 20,16},
        {151+358,  36, 20,16}, {151+358,  54, 20,16},
        {151+393,  36, 20,16}, {151+393,  54, 20,16},
        {151+  0,  84, 20,16}, {151+  0, 102, 20,16},
        {151+ 35,  84, 20,16}, {151+ 35, 102, 20,16},
        {151+ 70,  84, 20,16}, {151+ 70, 102, 20,16},
        {151+105,  84, 20,16}, {151+105, 102, 20,16},
        {151+140,  84, 20,16}, {151+140, 102, 20,16},
        {151+175,  84, 20,16}, {151+175, 102, 20,16},
        {151+218,  84, 20,16}, {151+218, 102, 20,16},
        {151+253,  84, 20,16}, {151+253, 102, 20,16},
        {151+288,  84, 20,16}, {151+288, 102, 20,16},
        {151+323,  84, 20,16}, {151+323, 102, 20,16},
        {151+358,  84, 20,16}, {151+358, 102, 20,16},
        {151+393,  84, 20,16}, {151+393, 102, 20,16}
      }
    );
    // Reverses the even-indexed parts, which are the upper port of each vertical pair: index 0 at
    // (151,36) is reversed, index 1 at (151,54) is not. The x offsets step by 35 with a wider gap
    // between 175 and 218, giving two groups of six columns per row band. Indices 0–23 use y 36/54
    // and indices 24–47 use y 84/102.
    for(int i=0; i<networkPorts.length; i+=2) {
      networkPorts[i].setReverse(true);
    }

    // duplex mode LED
    DuplexLED = addParts(
      new PartsLED(),
      new int[][]{
        {143+  0, 44, 5,5}, {143+  0, 58, 5,5},
        {143+ 35, 44, 5,5}, {143+ 35, 58, 5,5},
        {143+ 70, 44, 5,5}, {143+ 70, 58, 5,5},
        {143+105, 44, 5,5}, {143+105, 58, 5,5},
        {143+140, 44, 5,5}, {143+140, 58, 5,5},
        {143+175, 44, 5,5}, {143+175, 58, 5,5},
        {143+218, 44, 5,5}, {143+218, 58, 5,5},
        {143+253, 44, 5,5}, {143+253, 58, 5,5},
        {143+288, 44, 5,5}, {143+288, 58, 5,5},
        {143+323, 44, 5,5}, {143+323, 58, 5,5},
        {143+358, 44, 5,5}, {143+358, 58, 5,5},
        {143+393, 44, 5,5}, {143+393, 58, 5,5},
        {143+  0, 92, 5,5}, {143+  0,106, 5,5},
        {143+ 35, 92, 5,5}, {143+ 35,106, 5,5},
        {143+ 70, 92, 5,5}, {143+ 70,106, 5,5},
        {143+105, 92, 5,5}, {143+105,106, 5,5},
        {143+140, 92, 5,5}, {143+140,106, 5,5},
        {143+175, 92, 5,5}, {143+175,106, 5,5},
        {143+218, 92, 5,5}, {143+218,106, 5,5},
        {143+253, 92, 5,5}, {143+253,106, 5,5},
        {143+288, 92, 5,5}, {143+288,106, 5,5},
        {143+323, 92, 5,5}, {143+323,106, 5,5},
        {143+358, 92, 5,5}, {143+358,106, 5,5},
        {143+393, 92, 5,5}, {143+393,106, 5,5},
        { 73,  50, 5,5},    { 73,  97, 5,5}
      }
    );

    // extend 10/100/1000 Base-T
    addParts(networkPortsExtendA, 86, 45, 20,16);
    // Only part A is reversed, matching the upper-port pattern applied to the base ports.
    networkPortsExtendA.setReverse(true);
    addParts(networkPortsExtendB, 86, 93, 20,16);

    // GBIC port
    gbicPorts = addParts(
      new PartsFoil(),
      new int[][]{
        { 33, 47, 32,11},
        { 33, 94, 32,11}
      }
    );
    // Index i maps to port i + 49, so GBIC A reads port 49 and GBIC B reads port 50.
    for(int i=0; i<gbicPorts.length; i++) {
      String gbicType = null;

      // get interface type
      gbicType = getPortType(i + 49);

      // A type string matching none of the three constants leaves the part's media type unchanged.
      if(gbicType.equalsIgnoreCase(GIGABITLX_SC)) {
        gbicPorts[i].setMediaType(1);
      }
      else if(gbicType.equalsIgnoreCase(GIGABITSX_SC)) {
        gbicPorts[i].setMediaType(0);
      }
      else if(gbicType.equalsIgnoreCase(NOT_PRESENT)) {
        gbicPorts[i].setMediaType(9);
      }
    }

    // terminal port
    addParts(TerminalPort, 586, 96, 32,18);
    TerminalPort.setImageType(1);

    // reset button
    addParts(ResetButton, 639, 85, 7,7);

    // system led
    addParts(MasterLED, 640, 96,  5,5);
    // The three system LEDs share x 640 and are stacked 10 pixels apart.
    addParts(RpsLED,    640, 106, 5,5);
    addParts(PowerLED,  640, 116, 5,5);
  }

  /**
   * Extend PortsのPort数を取得する。
   * 
   * @return Extend Portのポート数
   */
  protected int getExtPortCount() {
    // Matches the two extension slots, A and B.
    return 2;
  }

  /**
   * MenuHelperを生成する。
   * 
   * @param snmpStack
   *  SNMPスタック
   * @param maxPortCount
   *  ポート数
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack,
                                        int maxPortCount) {
    // Returns the 85xx-series helper, built from the given stack and port count.
    return new MenuHelper85xxSeries(snmpStack, maxPortCount);
  }

  /**
   * Networkポートにアクションを設定する。
   */
  void setNetworkPortsAction() {
    // Rules checked against each port's speed, link, spanning-tree and admin state; "$" in each
    // object name stands where the port's number goes.
    PartsAction[] partsAction = {
      new PartsAction("atiStkSwPortSpeed.1.$", 0,
                      1L,
                      "turnOnGreen"),
      new PartsAction("atiStkSwPortSpeed.1.$", 0,
                      2L,
                      "turnOnGreen_10"),
      new PartsAction("atiStkSwPortSpeed.1.$", 0,
                      3L,
                      "turnOnGreen_100"),
      new PartsAction("atiStkSwPortSpeed.1.$", 0,
                      4L,
                      "turnOnGreen_1000"),
      new PartsAction("atiStkSwPortLinkState.1.$", 1,
                      1L,
                      "portLinkDown"),
      new PartsAction("atiStkSwPortSTPState.1.$", 0,
                      3L,
                      "turnOnYellow"),
      new PartsAction("atiStkSwPortState.1.$", 0,
                      2L,
                      "portDisable")
    };

    // Numbers the parts from 1, so networkPorts[0] is port 1 and networkPorts[47] is port 48.
    setPartsAction(networkPorts, partsAction, 1);

    // Attaches context menus to the same ports, using the same starting number as the actions.
    setContextMenu(networkPorts, 1);
  }

  /**
   * UplinkPortにアクションを設定する。
   */
  void setNetworkPortsExtendAction() {
    // 10/100/1000 Base-T
    PartsAction[] partsActionRJ45 = {
      new PartsAction("atiStkSwPortSpeed.1.$", 0,
                      1L,
                      "turnOnGreen"),
      new PartsAction("atiStkSwPortSpeed.1.$", 0,
                      2L,
                      "turnOnGreen_10"),
      new PartsAction("atiStkSwPortSpeed.1.$", 0,
                      3L,
                      "turnOnGreen_100"),
      new PartsAction("atiStkSwPortSpeed.1.$", 0,
                      4L,
                      "turnOnGreen_1000"),
      new PartsAction("atiStkSwPortLinkState.1.$", 1,
                      1L,
                      "portLinkDown"),
      new PartsAction("atiStkSwPortSTPState.1.$", 0,
                      3L,
                      "turnOnYellow"),
      new PartsAction("atiStkSwPortState.1.$", 0,
                      2L,
                      "portDisable")
    };

    // Smaller rule set for a GBIC: only speed value 4 lights green, with no separate 10/100/1000
    // states.
    PartsAction[] partsActionGBIC = {
      new PartsAction("atiStkSwPortSpeed.1.$", 0,
                      4L,
                      "turnOnGreen"),
      new PartsAction("atiStkSwPortLinkState.1.$", 1,
                      1L,
                      "portLinkDown"),
      new PartsAction("atiStkSwPortSTPState.1.$", 0,
                      3L,
                      "turnOnYellow"),
      new PartsAction("atiStkSwPortState.1.$", 0,
                      2L,
                      "portDisable")
    };

    // get uplink port type
    final String MIB_PORT_TYPE_A = "atiStkSwSysUplinkAPortType.1";
    final String MIB_PORT_TYPE_B = "atiStkSwSysUplinkBPortType.1";
    final int PORT_A = 1;
    final int PORT_B = 2;
    int intPortTypeA = PORTTYPE_NOTPRESENT;
    int intPortTypeB = PORTTYPE_NOTPRESENT;

    // Both reads share one try block. If reading A throws, B is never read and both keep
    // PORTTYPE_NOTPRESENT. If only B fails, A keeps the value it read.
    try {
      SnmpVariable varTypeA = SnmpAccess.snmpGet(MIB_PORT_TYPE_A);
      intPortTypeA = (int)varTypeA.getLongValue();

      SnmpVariable varTypeB = SnmpAccess.snmpGet(MIB_PORT_TYPE_B);
      intPortTypeB = (int)varTypeB.getLongValue();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // set port A parts action
    if( intPortTypeA == PORTTYPE_THOUSAND_BASET ) {
      // Slot A becomes port 48 + 1 = 49 on the RJ45 part, so the GBIC part for the same slot is
      // left unbound.
      setPartsAction(
        networkPortsExtendA,
        partsActionRJ45,
        (basePortCount + PORT_A)
      );
      setContextMenu(
        networkPortsExtendA,
        (basePortCount + PORT_A)
      );
    }
    else if( intPortTypeA == PORTTYPE_GIGABIT ) {
      // Binds the GBIC part instead of the RJ45 part for slot A, using the same port number 49.
      setPartsAction(
        gbicPorts[0],
        partsActionGBIC,
        (basePortCount + PORT_A)
      );
      setContextMenu(
        gbicPorts[0],
        (basePortCount + PORT_A)
      );
    }

    // set port B parts action
    if( intPortTypeB == PORTTYPE_THOUSAND_BASET ) {
      // Slot B works the same way as slot A, but as port 50.
      setPartsAction(
        networkPortsExtendB,
        partsActionRJ45,
        (basePortCount + PORT_B)
      );
      setContextMenu(
        networkPortsExtendB,
        (basePortCount + PORT_B)
      );
    }
    else if( intPortTypeB == PORTTYPE_GIGABIT ) {
      setPartsAction(
        gbicPorts[1],
        partsActionGBIC,
        (basePortCount + PORT_B)
      );
      setContextMenu(
        gbicPorts[1],
        (basePortCount + PORT_B)
      );
    }
  }

  /**
   * Duplex LEDにアクションを設定する。
   */
  void setDuplexLEDAction() {
    // Duplex rules: two duplex status values pick orange or green, and a down link or disabled
    // port turns the LED off.
    PartsAction[] partsAction = {
      new PartsAction("atiStkSwPortDuplexStatus.1.$", 0,
                      2L,
                      "turnOnOrange"),
      new PartsAction("atiStkSwPortDuplexStatus.1.$", 0,
                      3L,
                      "turnOnGreen"),
      new PartsAction("atiStkSwPortLinkState.1.$", 1,
                      1L,
                      "turnOff"),
      new PartsAction("atiStkSwPortState.1.$", 0,
                      2L,
                      "turnOff")
    };
    // Covers all 50 LEDs starting at 1. The last two entries, at x 73, fall on numbers 49 and 50,
    // the extension slots.
    setPartsAction(DuplexLED, partsAction, 1);
  }

  /**
   * Master LEDにアクションを設定する。
   */
  void setMasterLed() {
    // Both rules read the same stack-mode object with value 1 and differ only in the second
    // argument, giving orange or off.
    PartsAction[] partsAction = {
      new PartsAction("atiswitchEnhStackMode.0", 0,
                      1L,
                      "turnOnOrange"),
      new PartsAction("atiswitchEnhStackMode.0", 1,
                      1L,
                      "turnOff")
    };
    setPartsAction(MasterLED, partsAction);
  }

  /**
   * RPS LEDにアクションを設定する。
   */
  void setRPSLEDAction() {
    // Uses the five-argument form, which supplies two action names for one RPS-present rule.
    PartsAction[] partsAction = {
      new PartsAction("atiStkSwSysRPSPresent.1", 0,
                      2L,
                      "turnOff",
                      "turnOnYellow"),
      new PartsAction("atiStkSwSysRPSState.1", 0,
                      2L,
                      "turnOnGreen")
    };
    setPartsAction(RpsLED, partsAction);
  }

  /**
   * Power LEDにアクションを設定する。
   */
  void setPowerLEDAction() {
    // Reads the same RPS state object as the RPS LED, giving red or green depending on the second
    // argument.
    PartsAction[] partsAction = {
      new PartsAction("atiStkSwSysRPSState.1", 0,
                      2L,
                      "turnOnRed"),
      new PartsAction("atiStkSwSysRPSState.1", 1,
                      2L,
                      "turnOnGreen")
    };
    setPartsAction(PowerLED, partsAction);
  }

  /**
   * Terminal Portにアクションを設定する。
   */
  void setTerminalPortAction() {
    // Gets only a context menu and no polled state.
    setContextMenu(TerminalPort);
  }

  /**
   * Reset Buttonにアクションを設定する。
   */
  void setResetButtonAction() {
    setContextMenu(ResetButton);
  }

  /**
   * モジュールを開く。
   */
  public void open() {
    // network port parts
    setNetworkPortsAction();
    // Must follow initParts, because it reads gbicPorts and the extension parts and uses
    // basePortCount from defineModule.
    setNetworkPortsExtendAction();
    setDuplexLEDAction();

    // system led
    setMasterLed();
    setRPSLEDAction();
    setPowerLEDAction();

    setResetButtonAction();
    setTerminalPortAction();
    // Runs last, after every part has its actions and menus.
    startPolling();
  }

}
