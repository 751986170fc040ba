/*
 * Draws the front panel of a 24-port switch for a network management view: it places port, LED,
 * reset and expansion parts on a panel image and binds each to SNMP values. The constructor reads
 * two power/fan board slots over SNMP to light the matching LEDs, then runs preInit, jbInit and
 * postInit. initParts places the fixed parts, probes two expansion slots and hands out interface
 * index ranges, leaving nextExpansionIfIndex just past the last expansion for the eth0 port. open
 * attaches SNMP actions and menus to every part, opens each expansion and then starts polling;
 * close shuts them down.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleATx90024XT extends ModuleTemplate {
  PartsRJ45[] networkPorts;
  PartsLED[] duplexLED;
  PartsReset resetButton = new PartsReset();
  /**
   * The transient LEDs are left out of Java serialization; all three exist before the constructor
   * body runs, so definePSBModule can light them.
   */
  transient PartsLED powerLED1 = new PartsLED();
  transient PartsLED powerLED2 = new PartsLED();
  transient PartsLED fanLED = new PartsLED();
  PartsRJ45 eth0Port = new PartsRJ45();
  PartsRJ45 terminalPort = new PartsRJ45();

  private static final String MIB_ARBOARD       = "arBoardId";
  private static final String MIB_FAN           = "envMonFanAlarm";
  private static final String MIB_PWR           = "envMonVoltageAlarm";
  private static final String OID_XEM_10Gi      = ".1.3.6.1.4.1.207.8.4.4.1.1.273";
  private static final String OID_XEM_12SFPi    = ".1.3.6.1.4.1.207.8.4.4.1.1.274";
  private static final String OID_XEM_12Ti      = ".1.3.6.1.4.1.207.8.4.4.1.1.275";
  private static final String OID_XEM_12TiN     = ".1.3.6.1.4.1.207.8.4.4.1.1.280";
  private static final String OID_RAPTOR        = ".1.3.6.1.4.1.207.8.4.4.1.1.256";

  /**
   * Set again to 2 in defineModule; it sizes xemParts and bounds every loop over it.
   */
  private int maxNumXems = 2;
  private ExpansionBase[] xemParts;
  /**
   * Next free interface index: defineModule starts it at 25, initParts adds each expansion's port
   * count, and after that it is the index bound to eth0.
   */
  private int nextExpansionIfIndex;

  public ModuleATx90024XT() {
    try {
      definePSBModule();
      preInit();
      jbInit();
      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setSize(new Dimension(imageWidth, imageHeight));
  }

  protected void definePSBModule() {
    // Queries the board ID at this base plus ".1.1" and ".1.2", one read per slot.
    String MIB_PSB_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.3.10.4.1.1.4";
    String PWR01_AC_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.1.1.213";
    String FAN01_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.1.1.215";

    for (int i=1;i<=2;i++) {
      SnmpVariable var = null;
      try {
        // A failed get, or a null result that makes getOidValue throw, lands in the empty catch
        // below and leaves that slot's LEDs as they were.
        var = SnmpAccess.snmpGet(MIB_PSB_BOARD_ID + ".1." + i);
        String boardType = var.getOidValue().toString();
      
        switch (i) {
          case 1:
            // Slot 1 lights powerLED1 for a power board; slot 2 lights powerLED2; either slot
            // lights the shared fanLED for a fan board.
            if (boardType.equals(PWR01_AC_BOARD_ID)) {
              powerLED1.turnOn(2);
            }
            else if (boardType.equals(FAN01_BOARD_ID)) {
              fanLED.turnOn(2);
            } else {
              boardType = null;
            }
            break;
          case 2:
            if (boardType.equals(PWR01_AC_BOARD_ID)) {
              powerLED2.turnOn(2);
            }
            else if (boardType.equals(FAN01_BOARD_ID)) {
              fanLED.turnOn(2);
            } else {
              boardType = null;
            }
            break;
          default:
            boardType = null;
            break;
        }
      } catch (Exception e) {
      }
    }
  }

  protected void defineModule() {
    moduleName = "AT-x900-24XT";
    basePortCount = 24;
    // With 24 base ports the first expansion's interfaces start at index 25.
    nextExpansionIfIndex = basePortCount + 1; //1st expansion offset
    maxNumXems = 2;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-x900-24xt.gif";
    imageWidth = 688;
    imageHeight = 173;
  }

  protected void initParts() {

    // The 24 rectangles come in pairs sharing an x, with y 35 for the top row and 53 for the
    // bottom, so even indices are top-row ports.
    networkPorts =
        addParts(new PartsRJ45(),
                              new int[][] {
                              {75, 35, 20, 16}, {75, 53, 20, 16},
                              {110, 35, 20, 16}, {110, 53, 20, 16},
                              {145, 35, 20, 16}, {145, 53, 20, 16},
                              {180, 35, 20, 16}, {180, 53, 20, 16},
                              {215, 35, 20, 16}, {215, 53, 20, 16},
                              {250, 35, 20, 16}, {250, 53, 20, 16},
                              {293, 35, 20, 16}, {293, 53, 20, 16},
                              {328, 35, 20, 16}, {328, 53, 20, 16},
                              {363, 35, 20, 16}, {363, 53, 20, 16},
                              {398, 35, 20, 16}, {398, 53, 20, 16},
                              {433, 35, 20, 16}, {433, 53, 20, 16},
                              {468, 35, 20, 16}, {468, 53, 20, 16}});

    // Only the top-row ports (indices 0, 2, 4 and so on) are drawn reversed.
    for (int i = 0; i < networkPorts.length; i += 2) {
      networkPorts[i].setReverse(true);
    }

    // Each duplex LED sits 8 pixels left of its port, at the same pair layout.
    duplexLED =
        addParts(new PartsLED(),
                             new int[][] {
                             {67, 43, 5, 5}, {67, 57, 5, 5},
                             {102, 43, 5, 5}, {102, 57, 5, 5},
                             {137, 43, 5, 5}, {137, 57, 5, 5},
                             {172, 43, 5, 5}, {172, 57, 5, 5},
                             {207, 43, 5, 5}, {207, 57, 5, 5},
                             {242, 43, 5, 5}, {242, 57, 5, 5},
                             {285, 43, 5, 5}, {285, 57, 5, 5},
                             {320, 43, 5, 5}, {320, 57, 5, 5},
                             {355, 43, 5, 5}, {355, 57, 5, 5},
                             {390, 43, 5, 5}, {390, 57, 5, 5},
                             {425, 43, 5, 5}, {425, 57, 5, 5},
                             {460, 43, 5, 5}, {460, 57, 5, 5}});

    addParts(terminalPort, 599, 81, 20, 16);
    terminalPort.setPartsID(102);

    addParts(resetButton, 639, 69, 7, 7);

    addParts(eth0Port, 560, 81, 20, 16);
    eth0Port.setPartsID(103);

    addParts(powerLED1, 640, 80, 5, 5);
    addParts(powerLED2, 640, 90, 5, 5);
    addParts(fanLED, 640, 100, 5, 5);

    // expansion modules are reported in board slots 2 and up
    xemParts = new ExpansionBase[maxNumXems];
    for (int i=0;i<maxNumXems;i++) {
      try {
        // Slot i+2 is read, so the two expansion slots are board rows 2 and 3; a failed read
        // leaves xemParts[i] null.
        SnmpVariable var = SnmpAccess.snmpGet(MIB_ARBOARD + "." + String.valueOf(i+2));
        if (var != null) {
          xemParts[i] = createXem(i+2, var);
          if (xemParts[i] != null) {
            xemParts[i].setParentModule(this);
            // Example: if the first expansion reports 12 ports, it takes indices from 25 and the
            // second starts at 37.
            xemParts[i].setExpansionIndex(nextExpansionIfIndex);
            nextExpansionIfIndex += xemParts[i].getPortCount();
            
            // Expansions sit side by side: slot 0 at x 61 and slot 1 at x 281, each 213 by 67 at y
            // 89.
            addParts(xemParts[i],61+220*i,89,213,67);
            
          }
        }
      }
      catch (Exception e) {
      }
    }
  }

  private ExpansionBase createXem(int index, SnmpVariable var) {
    // Only a value of type 8 is matched against the known board OIDs; any other type or unmatched
    // OID gives null, so the slot stays empty.
    if (var.getType() == 8) {
      String slotID = var.getOidValue().toString();
      if (slotID.equals(OID_XEM_10Gi)) {
        return new ExpansionA60i();
      }
      else if ( slotID.equals(OID_XEM_12Ti) || slotID.equals(OID_XEM_12TiN) ) {
        // Both the 12Ti and 12TiN board IDs map to the same expansion class.
        return new ExpansionA62i();
      }
      else if (slotID.equals(OID_XEM_12SFPi)) {
        return new ExpansionA61i();
      }
      else if (slotID.equals( OID_RAPTOR )) {
        // Ignore this board
        return null;
      }
    }
    return null;
  }

  protected int getExtPortCount() {
    // Counts eth0 plus the ports of each expansion found; with no expansions the result is 1.
    int num = 1; // eth0 port
    for (int i=0;i<maxNumXems;i++) {
      if (xemParts[i] != null) {
        num += xemParts[i].getPortCount();
      }
    }
    return num;
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    return new MenuHelperATx90024XSeries(snmpStack, maxPortCount);
  }

  void setNetworkPortsAction() {

    PartsAction[] partsAction = {
        new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
        new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
        new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
        new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
        new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
        new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
    };
    // Both calls get 1 as the starting index for the 24 base ports.
    setPartsAction(networkPorts, partsAction, 1);
    setContextMenu(networkPorts, 1);
  }

  final void setEthPortAction() {
    PartsAction[] partsAction = {
        new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
        new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
        new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
        new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
        new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
    };
    // eth0 uses the index left after every expansion's range, so initParts must have run first.
    setPartsAction(eth0Port, partsAction, nextExpansionIfIndex);
    setContextMenu(eth0Port, nextExpansionIfIndex);
  }

  void setDuplexLEDsAction() {
    // Mode 1 shows green, 2 orange and 3 off; a port whose ifOperStatus matches the rule is also
    // turned off.
    PartsAction[] partsAction = {
        new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
        new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
        new PartsAction("ethIntDuplexMode.$", 0, 3L, "turnOff"),
        new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
    };
    setPartsAction(duplexLED, partsAction, 1);
  }

  void setTerminalPortAction() {
    setContextMenu(terminalPort);
  }

  void setResetButtonAction() {
    setContextMenu(resetButton);
  }

  public void open() {
    // Every part gets its actions and menus, and each expansion is opened, before polling starts
    // on the last line.
    setNetworkPortsAction();

    setEthPortAction();

    setDuplexLEDsAction();

    setTerminalPortAction();

    setResetButtonAction();

    for (int i=0;i<maxNumXems;i++) {
      if (xemParts[i] != null) {
        xemParts[i].open();
      }
    }

    startPolling();
  }

  public void close() {
    // The base module closes first, then each expansion that was created.
    super.close();

    for (int i=0; i<maxNumXems; i++) {
      if (xemParts[i] != null) {
        xemParts[i].close();
      }
    }
  }
}
