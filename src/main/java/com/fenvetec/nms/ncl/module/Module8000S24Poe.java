/*
 * Renders one unit of a stackable switch as a front-panel view and ties each drawn port, LED and
 * button to SNMP values. The layout comes from defineModule and initParts, which give fixed pixel
 * rectangles on a 688x138 image. getPrivateStackInfo finds the stack members and reports one
 * system object ID per member. open then works out which unit this view shows and reads that
 * unit's first port number. It adds the two combo slots and attaches actions and context menus
 * before polling starts. The fields module, stackID and startPort carry results between these
 * steps, so open's call order matters.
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

public class Module8000S24Poe extends ModuleTemplate {
  /**
   * getSysObjectID returns one of these four IDs for each stack member; it returns an empty string
   * when the product ID matches none of them.
   */
  private final String SYSOID_24 = ".1.3.6.1.4.1.207.1.4.126";
  private final String SYSOID_24POE = ".1.3.6.1.4.1.207.1.4.127";
  private final String SYSOID_48 = ".1.3.6.1.4.1.207.1.4.128";
  private final String SYSOID_48POE = ".1.3.6.1.4.1.207.1.4.129";
  /**
   * Upper bound on stack members: it sets the loop limits, the size of module, and the largest
   * value accepted from the stack tables.
   */
  private final int MAX_STACK_NUM = 6;
  /**
   * Expected values of swIfTransceiverType; getPortType falls back to COMBO_REGULAR when the read
   * fails.
   */
  private static final String COMBO_REGULAR = "comboRegular";
  private static final String COMBO_FIBER = "comboFiberOptics";

  // パーツの定義
  PartsRJ45[] networkPorts;
  /**
   * Each LED array follows the order of its coordinate table in initParts. duplexLED index i lines
   * up with networkPorts index i.
   */
  PartsLED[] duplexLED;
  PartsLED[] miniGbicLED;
  PartsLED[] stackLED;
  PartsReset resetButton = new PartsReset();
  PartsLED pwrLED = new PartsLED();
  PartsRS232C terminalPort = new PartsRS232C();

  PartsFoil sfpPort1 = new PartsFoil();
  PartsFoil sfpPort2 = new PartsFoil();

  PartsRJ45 rj45Port1 = new PartsRJ45();
  PartsRJ45 rj45Port2 = new PartsRJ45();

  /**
   * Module indexes collected by getDeviceCount. getPrivateStackInfo allocates the array before
   * getDeviceCount fills it.
   */
  int[] module;
  private int stackID;
  private int startPort;

  /**
   * Exceptions from the three init steps are printed and not rethrown, so the object is still
   * constructed if one of them fails.
   */
  public Module8000S24Poe() {
    try {
      preInit();
      jbInit();
      postInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // Must match imageWidth and imageHeight in defineModule.
    setSize(new Dimension(688, 138));
  }

  public boolean getPrivateStackModule() {
    return true;
  }

  /**
   * Reads rlPhdModuleIndex.1.1 through .1.6 and stores the long value of each entry whose number
   * is at most MAX_STACK_NUM. Entries that fail or don't parse are skipped without a gap, so
   * module[0..count-1] stays packed. For example, if index 2 fails, indexes 1 and 3 fill module[0]
   * and module[1]. At most six writes occur, so the six-slot array cannot overflow.
   */
  protected int getDeviceCount() {
    SnmpVariable snmpVar = null;
    int count = 0;
    for (int index = 1; index <= MAX_STACK_NUM; index++) {
      try {
        snmpVar =
            SnmpAccess.snmpGet("rlPhdModuleIndex.1." + index);

        if (Integer.parseInt(snmpVar.getStringValue()) <= MAX_STACK_NUM) {
          module[count] = (int) snmpVar.getLongValue();
          count++;
        }
      } catch (Exception e) {
      }
    }
    return count;
  }

  public String[] getPrivateStackInfo() {
    module = new int[MAX_STACK_NUM];
    // The array length is the member count, so only the filled part of module is read.
    String[] device = new String[getDeviceCount()];
    for (int index = 0; index < device.length; index++)
      device[index] = getSysObjectID(module[index]);
    return device;
  }

  private String getSysObjectID(int moduleIndex) {
    String sysoid = "";
    try {
      SnmpVariable snmpVar =
          SnmpAccess.snmpGet("rlPhdStackProductID."
              + moduleIndex);
      // The four tests run in sequence and each match overwrites the last. A product ID that
      // contains a longer POE substring also contains the shorter substring checked before it, so
      // the more specific ID wins.
      if (snmpVar.getStringValue().indexOf("8000S/24") >= 0)
        sysoid = SYSOID_24;
      if (snmpVar.getStringValue().indexOf("8000S/24POE") >= 0)
        sysoid = SYSOID_24POE;
      if (snmpVar.getStringValue().indexOf("8000S/48") >= 0)
        sysoid = SYSOID_48;
      if (snmpVar.getStringValue().indexOf("8000S/48POE") >= 0)
        sysoid = SYSOID_48POE;
    } catch (Exception e) {
    }
    return sysoid;
  }

  /**
   * Each call does a fresh SNMP get, so repeated calls for the same port can see different values.
   */
  private String getPortType(int portIndex) {
    String portType = COMBO_REGULAR;
    try {
      SnmpVariable varBind =
          SnmpAccess.snmpGet("swIfTransceiverType." + portIndex);
      portType = varBind.getStringValue();
    } catch (Exception e) {

    }
    return portType;
  }

  protected void defineModule() {
    moduleName = "AT-8000S/24POE";
    basePortCount = 26;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-8000S24poe.gif";
    imageWidth = 688;
    imageHeight = 138;
  }

  protected void initParts() {
    // 10/100/1000M Port
    networkPorts =
        addParts(new PartsRJ45(), new int[][] { {
            150, 48, 20, 16 }, {
            150, 66, 20, 16 }, {
            185, 48, 20, 16 }, {
            185, 66, 20, 16 }, {
            220, 48, 20, 16 }, {
            220, 66, 20, 16 }, {
            255, 48, 20, 16 }, {
            255, 66, 20, 16 }, {
            290, 48, 20, 16 }, {
            290, 66, 20, 16 }, {
            325, 48, 20, 16 }, {
            325, 66, 20, 16 }, {
            368, 48, 20, 16 }, {
            368, 66, 20, 16 }, {
            403, 48, 20, 16 }, {
            403, 66, 20, 16 }, {
            438, 48, 20, 16 }, {
            438, 66, 20, 16 }, {
            473, 48, 20, 16 }, {
            473, 66, 20, 16 }, {
            508, 48, 20, 16 }, {
            508, 66, 20, 16 }, {
            543, 48, 20, 16 }, {
            543, 66, 20, 16 } });

    // Flips the even indexes 0, 2, 4 and so on, which are the rectangles at y=48 (the upper row).
    for (int i = 0; i < networkPorts.length; i += 2) {
      networkPorts[i].setReverse(true);
    }

    // Full Duplex LED
    duplexLED =
        addParts(new PartsLED(), new int[][] { {
            142, 56, 5, 5 }, {
            142, 70, 5, 5 }, {
            177, 56, 5, 5 }, {
            177, 70, 5, 5 }, {
            212, 56, 5, 5 }, {
            212, 70, 5, 5 }, {
            247, 56, 5, 5 }, {
            247, 70, 5, 5 }, {
            282, 56, 5, 5 }, {
            282, 70, 5, 5 }, {
            317, 56, 5, 5 }, {
            317, 70, 5, 5 }, {
            360, 56, 5, 5 }, {
            360, 70, 5, 5 }, {
            395, 56, 5, 5 }, {
            395, 70, 5, 5 }, {
            430, 56, 5, 5 }, {
            430, 70, 5, 5 }, {
            465, 56, 5, 5 }, {
            465, 70, 5, 5 }, {
            500, 56, 5, 5 }, {
            500, 70, 5, 5 }, {
            535, 56, 5, 5 }, {
            535, 70, 5, 5 } });

    // Stack LED
    stackLED =
        addParts(new PartsLED(), new int[][] { {
            254, 108, 5, 5 }, {
            292, 108, 5, 5 }, {
            330, 108, 5, 5 }, {
            368, 108, 5, 5 }, {
            406, 108, 5, 5 }, {
            444, 108, 5, 5 } });

    // Mini GBIC LED
    miniGbicLED =
        addParts(new PartsLED(), new int[][] { {
            53, 57, 5, 5 }, {
            53, 98, 5, 5 } });

    addParts(terminalPort, 590, 96, 32, 18);
    terminalPort.setImageType(1);

    addParts(resetButton, 642, 105, 7, 7);

    addParts(pwrLED, 643, 116, 5, 5);
    pwrLED.turnOn(2);
  }

  /**
   * Needs startPort to be set already, because the media type of each combo slot is read from port
   * startPort+48 and startPort+49. Each slot draws both an RJ45 jack and an SFP cage at the same
   * position.
   */
  private void initRedundantParts() {
    addParts(rj45Port1, 66, 52, 20, 16);
    addParts(rj45Port2, 66, 93, 20, 16);
    rj45Port1.setReverse(true);
    addParts(sfpPort1, 29, 57, 20, 7);
    // Sets the default media type. setRedundantMedia changes it only when the transceiver type
    // equals one of the two known strings.
    sfpPort1.setMediaType(9);
    setRedundantMedia(sfpPort1, getStartPort() + 48);
    addParts(sfpPort2, 29, 98, 20, 7);
    sfpPort2.setMediaType(9);
    setRedundantMedia(sfpPort2, getStartPort() + 49);
  }

  private void setRedundantMedia(PartsFoil sfpPort, int port) {
    String portType = getPortType(port);
    if (portType.equalsIgnoreCase(COMBO_FIBER))
      sfpPort.setMediaType(5);
    else if (portType.equalsIgnoreCase(COMBO_REGULAR))
      sfpPort.setMediaType(9);
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    return new MenuHelper8000s(snmpStack, maxPortCount);
  }

  // ネットワークポートの動作を定義
  void setNetworkPortsAction(int startPort) {
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction("ifSpeed.$", 0, 10000000, "turnOnGreen_10"),
        new PartsAction("ifSpeed.$", 0, 100000000, "turnOnGreen_100"),
        new PartsAction("ifSpeed.$", 0, 1000000000, "turnOnGreen_1000"),
        new PartsAction("ifOperStatus.$", 1, 1, "portLinkDown"),
        new PartsAction("dot1dStpPortState.$", 0, 2, "turnOnYellow"),
        new PartsAction("ifAdminStatus.$", 0, 2, "portDisable") };
    setPartsAction(networkPorts, partsAction, startPort);
    setContextMenu(networkPorts, 1);
  }

  /**
   * Only one half of the combo slot gets actions: the SFP cage when the type is COMBO_FIBER, the
   * RJ45 jack when it is COMBO_REGULAR. If the type is any other string, neither half gets actions
   * or a context menu.
   */
  void setRedundantPort1Action(int startPort) {
    PartsAction[] partsActionSFP = new PartsAction[] {
        new PartsAction("ifSpeed.$", 0, 1000000000, "turnOnGreen"),
        new PartsAction("swIfTransceiverType.$", 0, 3, "turnOff"),
        new PartsAction("ifOperStatus.$", 1, 1, "portLinkDown"),
        new PartsAction("dot1dStpPortState.$", 0, 2, "turnOnYellow"),
        new PartsAction("ifAdminStatus.$", 0, 2, "portDisable") };
    if(getPortType(startPort).equalsIgnoreCase(COMBO_FIBER))
      setPartsAction(sfpPort1, partsActionSFP, startPort);

    PartsAction[] partsActionRJ45 = new PartsAction[] {
        new PartsAction("ifSpeed.$", 0, 1000000000, "turnOnGreen_1000"),
        new PartsAction("ifSpeed.$", 0, 100000000, "turnOnGreen_100"),
        new PartsAction("ifSpeed.$", 0, 10000000, "turnOnGreen_10"),
        new PartsAction("swIfTransceiverType.$", 0, 4, "turnOff"),
        new PartsAction("ifOperStatus.$", 1, 1, "portLinkDown"),
        new PartsAction("dot1dStpPortState.$", 0, 2, "turnOnYellow"),
        new PartsAction("ifAdminStatus.$", 0, 2, "portDisable") };

    if (getPortType(startPort).equalsIgnoreCase(COMBO_REGULAR)) 
      setPartsAction(rj45Port1, partsActionRJ45, startPort);
    // 49 here and 50 in setRedundantPort2Action are the index arguments given to setContextMenu
    // for the two combo slots.
    setRedundantContext(sfpPort1, rj45Port1, startPort, 49);
  }

  void setRedundantPort2Action(int startPort) {
    PartsAction[] partsActionSFP = new PartsAction[] {
        new PartsAction("ifSpeed.$", 0, 1000000000, "turnOnGreen"),
        new PartsAction("swIfTransceiverType.$", 0, 3, "turnOff"),
        new PartsAction("ifOperStatus.$", 1, 1, "portLinkDown"),
        new PartsAction("dot1dStpPortState.$", 0, 2, "turnOnYellow"),
        new PartsAction("ifAdminStatus.$", 0, 2, "portDisable") };
    if (getPortType(startPort).equalsIgnoreCase(COMBO_FIBER))
      setPartsAction(sfpPort2, partsActionSFP, startPort);

    PartsAction[] partsActionRJ45 = new PartsAction[] {
        new PartsAction("ifSpeed.$", 0, 1000000000, "turnOnGreen_1000"),
        new PartsAction("ifSpeed.$", 0, 100000000, "turnOnGreen_100"),
        new PartsAction("ifSpeed.$", 0, 10000000, "turnOnGreen_10"),
        new PartsAction("swIfTransceiverType.$", 0, 4, "turnOff"),
        new PartsAction("ifOperStatus.$", 1, 1, "portLinkDown"),
        new PartsAction("dot1dStpPortState.$", 0, 2, "turnOnYellow"),
        new PartsAction("ifAdminStatus.$", 0, 2, "portDisable") };

    if (getPortType(startPort).equalsIgnoreCase(COMBO_REGULAR))
      setPartsAction(rj45Port2, partsActionRJ45, startPort);
    setRedundantContext(sfpPort2, rj45Port2, startPort, 50);
  }

  private void setRedundantContext(
      PartsFoil sfpPort, PartsRJ45 rj45Port, int port, int index) {
    String portType = getPortType(port);
    if (portType.equalsIgnoreCase(COMBO_FIBER))
      setContextMenu(sfpPort, index);
    else if (portType.equalsIgnoreCase(COMBO_REGULAR))
      setContextMenu(rj45Port, index);
  }

  // LEDの動作を定義
  void setDuplexLEDAction(int startPort) {
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction("swIfDuplexOperMode.$", 0, 1, "turnOnOrange"), // Half
        new PartsAction("swIfDuplexOperMode.$", 0, 2, "turnOnGreen"), // Full
        new PartsAction("ifOperStatus.$", 1, 1, "turnOff") };
    setPartsAction(duplexLED, partsAction, startPort);
  }

  void setMiniGbicLEDAction(int startPort) {
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction("swIfDuplexOperMode.$", 0, 1, "turnOnOrange"),
        new PartsAction("swIfDuplexOperMode.$", 0, 2, "turnOnGreen"),
        new PartsAction("ifOperStatus.$", 1, 1, "turnOff") };
    setPartsAction(miniGbicLED, partsAction, startPort);
  }

  void setStackLEDAction(int stackID) {
    PartsAction[] partsAction;
    // getDeviceCount runs again here, which re-queries the stack table and rewrites module. With
    // exactly one member, only role value 2 lights the LED. With more members, roles 2 and 3 show
    // orange, 4 shows green and 1 shows gray.
    if (getDeviceCount() == 1) {
      partsAction = new PartsAction[] {
          new PartsAction("rlPhdModuleRole.1." + stackID, 0, 2, "turnOnOrange") };
    } else {
      partsAction = new PartsAction[] {
          new PartsAction("rlPhdModuleRole.1." + stackID, 0, 2, "turnOnOrange"),
          new PartsAction("rlPhdModuleRole.1." + stackID, 0, 3, "turnOnOrange"),
          new PartsAction("rlPhdModuleRole.1." + stackID, 0, 4, "turnOnGreen"),
          new PartsAction("rlPhdModuleRole.1." + stackID, 0, 1, "turnOnGray") };
    }
    // stackID ranges from 1 to MAX_STACK_NUM, so stackID-1 selects one of the six stack LEDs.
    setPartsAction(stackLED[stackID - 1], partsAction);
  }

  void setTerminalPortAction() {
    setContextMenu(terminalPort);
  }

  void setResetButtonAction() {
    setContextMenu(resetButton);
  }
  
  /**
   * Counts the units 1 to 6 whose rlPhdUnitGenParamStackUnit value is at most MAX_STACK_NUM. It
   * stops at the unit where that count reaches getGroupIndex(). For example, with group index 2,
   * if unit 2 fails and units 1 and 3 succeed, stackID becomes 3. If the count never reaches the
   * group index, stackID stays 1.
   */
  private void setStackID() {
    SnmpVariable snmpVar = null;
    int count = 0;
    long value = 0;
    int stackID = 1;
    for (int index = 1; index <= MAX_STACK_NUM; index++) {
      try {
        snmpVar =
            SnmpAccess.snmpGet("rlPhdUnitGenParamStackUnit." + index);
        value = Integer.parseInt(snmpVar.getStringValue());
        if (value <= MAX_STACK_NUM)
          count++;

        if (count == getGroupIndex()) {
          stackID = index;
          break;
        }
      } catch (Exception e) {
      }
    }
    this.stackID = stackID;
  }
  
  protected int getStackID() {
    return stackID;
  }
  
  /**
   * Uses getStackID, so setStackID must run first. If the value does not parse, startPort keeps
   * its previous value, which is 0 before any successful read.
   */
  private void setStartPort() {
    SnmpVariable snmpVar = SnmpAccess.snmpGet(
        "rlPhdModuleStartingPort.1." + getStackID());
    try {
      startPort = Integer.parseInt(snmpVar.getStringValue());
    } catch (Exception e) {
    }
  }
  
  private int getStartPort() {
    return startPort;
  }
  
  /**
   * Order matters here. The stack ID comes first, then the start port, and then
   * initRedundantParts, which needs the start port. With startPort 1, the combo slots bind to
   * ports 49 and 50, while the 24 copper ports and duplex LEDs are set from port 1 onward.
   */
  public void open() {
    setStackID();
    setStartPort();
    // ネットワークポート
    setNetworkPortsAction(getStartPort());
    
    initRedundantParts();
    // Both mini GBIC LEDs get their actions from startPort+48, while the second combo slot reads
    // startPort+49.
    setMiniGbicLEDAction(getStartPort() + 48);
    setRedundantPort1Action(getStartPort() + 48);
    setRedundantPort2Action(getStartPort() + 49);

    // Duplex LED
    setDuplexLEDAction(getStartPort());

    // StackLED
    setStackLEDAction(getStackID());

    // Reset
    setResetButtonAction();

    // Console
    setTerminalPortAction();

    // Polling starts only after every part has its actions and menus.
    startPolling();
  }
}
