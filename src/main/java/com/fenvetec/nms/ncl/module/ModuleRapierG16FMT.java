/*
 * Draws a 16-port MT-RJ switch panel with two uplink bays and a network-service expansion, and
 * binds each part to SNMP values. mdInit records the frame-relay interface and the number of
 * dot3StatsAlignmentErrors entries. initParts places ports, LEDs and the serial port, and reads
 * the board held in each slot to set the expansion indexes. createMenuHelper derives switch and
 * bridge port counts from the uplinks. open() binds actions, opens the three expansions and starts
 * polling; isReconfig compares the slot readings against the values captured in initParts.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleRapierG16FMT
    extends ModuleTemplate {

  PartsLED[] duplexLEDs;
  PartsMTRJ[] networkPorts;
  PartsRS232C terminalPort = new PartsRS232C();
  PartsLED mainLED = new PartsLED();
  PartsLED rpsLED = new PartsLED();

  ExpansionATA3x extUpLink0 = new ExpansionATA3x();
  ExpansionATA3x extUpLink1 = new ExpansionATA3x();
  ExpansionAR04x extNSM = new ExpansionAR04x();

  private static final String MIB_ARSLOT = "arSlotHeldBoardIndex.1";
  private static final int BAY0 = 1;
  private static final int BAY1 = 2;
  private static final int NSM = 3;
  /**
   * Captured in initParts and compared again by isReconfig; 0 also stands for an empty bay or a
   * failed read.
   */
  private int bay0HeldIndex = 0;
  private int bay1HeldIndex = 0;

  private boolean frameRelaySupported = false;
  private boolean hasISDN = false;

  private static final long FRAME_RELAY = 32;
  protected int frameRelayIndex = 0;

  private int statsIndex;

  private int getBayHeldIndex(int bay) {
    int ret = 0;
    try {
      SnmpVariable var = SnmpAccess.snmpGet(MIB_ARSLOT + "." + String.valueOf(bay));
      ret = (int) var.getLongValue();
    } catch (Exception e) {
    }
    return ret;
  }

  /**
   * Same parsing as in the 48-port module: "ifType.32" gives 32, while a missing dot or a
   * non-integer suffix gives 0.
   */
  private int getIndexFromSnmpVariable(SnmpVariable var) {
    int ret = 0;
    String objName = var.getOid().getName();
    int index = objName.indexOf(".");
    if (index != -1) {
      String inst = objName.substring(index + 1, objName.length());
      try {
        ret = Integer.parseInt(inst);
      } catch (NumberFormatException ne) {
      }
    }
    return ret;
  }

  public ModuleRapierG16FMT() {
    try {
      preInit();
      jbInit();
      postInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setSize(new Dimension(imageWidth, imageHeight));
  }

  protected void mdInit() throws Exception {
    /*
     * ifType
     */
    try {
      // Only entries with variable type code 1 are read, and a later frame-relay interface
      // overwrites an earlier one.
      SnmpVariable[] vars = SnmpAccess.snmpGetN("ifType");
      int count = vars.length;
      SnmpVariable var;
      long type;
      for (int i = 0; i < count; i++) {
        var = vars[i];
        if (var == null || var.getType() != 1) {
          continue;
        }
        type = var.getLongValue();
        if (type == FRAME_RELAY) {
          frameRelayIndex = getIndexFromSnmpVariable(var);
        }
      }
    } catch (Exception e) {
    }

    try {
      // statsIndex is the count of returned entries, not an OID instance. A failure leaves it at
      // its default of 0.
      SnmpVariable[] vars = SnmpAccess.snmpGetN("dot3StatsAlignmentErrors");
      statsIndex = vars.length;
    } catch (Exception e) {
    }

  }

  protected void defineModule() {
    moduleName = "Rapier 16F/MT";
    basePortCount = 16;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-rp16fmt-nsm.gif";
    imageWidth = 688;
    imageHeight = 242;
  }

  protected void initParts() {

    // The upper row (y 49) and lower row (y 96) hold 8 ports each, so index i is port i + 1. Every
    // port is reversed below.
    networkPorts = addParts(new PartsMTRJ(),
                            new int[][] {
                            {
                            163, 49, 13, 11}, {
                            218, 49, 13, 11}, {
                            272, 49, 13, 11}, {
                            327, 49, 13, 11}, {
                            382, 49, 13, 11}, {
                            437, 49, 13, 11}, {
                            491, 49, 13, 11}, {
                            546, 49, 13, 11}, {
                            163, 96, 13, 11}, {
                            218, 96, 13, 11}, {
                            272, 96, 13, 11}, {
                            327, 96, 13, 11}, {
                            382, 96, 13, 11}, {
                            437, 96, 13, 11}, {
                            491, 96, 13, 11}, {
                            546, 96, 13, 11}});
    for (int i = 0; i < networkPorts.length; i++) {
      networkPorts[i].setReverse(true);
    }
    // Each LED sits above its port in the same order, so it reports on the same interface number.
    duplexLEDs = addParts(new PartsLED(),
                          new int[][] {
                          {
                          166, 38, 5, 5}, {
                          221, 38, 5, 5}, {
                          276, 38, 5, 5}, {
                          331, 38, 5, 5}, {
                          386, 38, 5, 5}, {
                          441, 38, 5, 5}, {
                          495, 38, 5, 5}, {
                          550, 38, 5, 5}, {
                          166, 85, 5, 5}, {
                          221, 85, 5, 5}, {
                          276, 85, 5, 5}, {
                          331, 85, 5, 5}, {
                          386, 85, 5, 5}, {
                          441, 85, 5, 5}, {
                          495, 85, 5, 5}, {
                          550, 85, 5, 5}});

    addParts(terminalPort, 590, 96, 32, 18);
    terminalPort.setImageType(1);

    addParts(extUpLink0, 8, 32, 115, 46);
    extUpLink0.setParentModule(this);
    bay0HeldIndex = getBayHeldIndex(BAY0);
    // The uplink gets an index only when checkExtType accepts the board held in bay 0. The index
    // is 16 plus the uplink's own port count.
    if (extUpLink0.checkExtType(bay0HeldIndex)) {
      extUpLink0.setExpansionIndex(basePortCount + extUpLink0.getExtPortCount());
    }

    addParts(extUpLink1, 8, 79, 115, 46);
    extUpLink1.setParentModule(this);
    bay1HeldIndex = getBayHeldIndex(BAY1);
    if (extUpLink1.checkExtType(bay1HeldIndex)) {
      // This uses the module-wide getExtPortCount. That falls back to the sum of both uplink
      // counts when the expansion reports a highest ifIndex of 0.
      extUpLink1.setExpansionIndex(basePortCount + getExtPortCount());
    }

    addParts(extNSM, 147, 137, 388, 95);
    extNSM.setParentModule(this);
    // The expansion's index comes from slot 3, the same slot isReconfig reads again.
    extNSM.setExpansionIndex(getBayHeldIndex(NSM));

    addParts(mainLED, 644, 116, 5, 5);
    addParts(rpsLED, 644, 106, 5, 5);
  }

  /**
   * With 16 base ports, a reported highest ifIndex of 20 gives 4 extension ports; 0 falls back to
   * the uplink counts.
   */
  protected int getExtPortCount() {
    int extPortIfIndex = extNSM.getMaxPortIfIndex();
    if (extPortIfIndex == 0) {
      return extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
    }
    return extPortIfIndex - basePortCount;
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    boolean isFrameRelay = frameRelayIndex != 0 ? true : false;

    // For example, with uplink 0 empty and uplink 1 holding 2 ports, switchPorts is 18 and
    // bridgePortCount becomes 19. In every other case the two counts are equal.
    int switchPorts = basePortCount + extUpLink0.getExtPortCount() +
        extUpLink1.getExtPortCount();
    int bridgePortCount = switchPorts;
    if (extUpLink0.getExtPortCount() == 0 && extUpLink1.getExtPortCount() != 0) {
      bridgePortCount++;
    }
    hasISDN = extNSM.hasISDNPort();
    frameRelaySupported = extNSM.isFRSpported();

    return new MenuHelperRapier24(snmpStack, maxPortCount, switchPorts,
                                  bridgePortCount, statsIndex, hasISDN,
                                  frameRelaySupported, isFrameRelay);
  }

  void setNetworkPortsAction() {

    // ifOperStatus compared with 1 names green and off actions. The other rules mark link down,
    // admin status 2 (disabled) and spanning-tree state 2 (yellow).
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction("ifOperStatus.$", 0,
                        1L, "turnOnGreen", "turnOff"),
        new PartsAction("ifOperStatus.$", 1,
                        1L, "portLinkDown"),
        new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
        new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow")
    };
    setPartsAction(networkPorts, partsAction, 1);
    setContextMenu(networkPorts, 1);
  }

  void setDuplexLEDsAction() {
    // The null check lets this run safely even when initParts has not created the LED array.
    if (duplexLEDs != null) {
      PartsAction[] partsAction = new PartsAction[] {
          new PartsAction("ethIntDuplexMode.$", 0,
                          1L, "turnOnGreen"),
          new PartsAction("ethIntDuplexMode.$", 0,
                          2L, "turnOnOrange"),
          new PartsAction("ifOperStatus.$", 1, 1L,
                          "turnOff")};
      setPartsAction(duplexLEDs, partsAction, 1);
    }
  }

  void setTerminalPortAction() {
    setContextMenu(terminalPort);
  }

  void setRpsLEDAction() {
    // Redundant PSU status 1 shows green and 2 shows red; 3 and 0 both turn the LED off.
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction("fanAndPsRedundantPSUStatus.0", 0,
                        1L, "turnOnGreen"),
        new PartsAction("fanAndPsRedundantPSUStatus.0", 0,
                        2L, "turnOnRed"),
        new PartsAction("fanAndPsRedundantPSUStatus.0", 0,
                        3L, "turnOff"),
        new PartsAction("fanAndPsRedundantPSUStatus.0", 0,
                        0L, "turnOff")
    };
    setPartsAction(rpsLED, partsAction);
  }

  void setMainLEDAction(){
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction("fanAndPsMainPSUStatus.0", 0,
                        1L, "turnOnGreen", "turnOnRed")
    };
    setPartsAction(mainLED, partsAction);
  }

  /**
   * All three expansions are opened before the LED rules are bound, and polling starts last.
   */
  public void open() {
    setNetworkPortsAction();
    setDuplexLEDsAction();
    setTerminalPortAction();
    extUpLink0.open();
    extUpLink1.open();
    extNSM.open();
    setRpsLEDAction();
    setMainLEDAction();

    startPolling();
  }

  public boolean isReconfig() {
    boolean ret = false;
    // Any one change is enough: a different board in either uplink bay or the service slot, or a
    // change reported by one of the expansion parts.
    if (bay0HeldIndex != getBayHeldIndex(BAY0) ||
        extUpLink0.isReconfig() ||
        bay1HeldIndex != getBayHeldIndex(BAY1) ||
        extUpLink1.isReconfig() ||
        extNSM.getExpansionIndex() != getBayHeldIndex(NSM) ||
        extNSM.isReconfig()
        ) {
      ret = true;
    }
    return ret;
  }

  /**
   * Always returns true and does no other work.
   */
  public boolean reconfig() {
    return true;
  }
}
