/*
 * Draws an interactive front panel for a 48-port switch and binds each drawn part to SNMP values.
 * defineModule supplies the name, the base port count of 50 and the panel image. initParts places
 * 48 RJ45 ports with duplex LEDs, two fibre ports, a reset button, status LEDs, two serial ports
 * and one expansion part. mdInit scans ifType for interface numbers that createMenuHelper later
 * uses. open() sets the fibre media types, attaches PartsAction rules to every part, opens the
 * expansion and starts polling; isReconfig reports when the board held in bay 0 no longer matches
 * the one captured in initParts.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleRapier48w
    extends ModuleTemplate {

  /**
   * Filled by initParts in panel order; open() binds these parts with starting number 1, while the
   * fibre ports start at 49.
   */
  PartsRJ45[] networkPorts;
  PartsLED[] duplexLED;
  PartsRS232C[] terminalPorts;
  PartsFoil[] SFPPorts;
  PartsLED[] duplexLEDs;
  PartsRS232C terminalPort = new PartsRS232C();
  PartsLED rpsLED = new PartsLED();
  PartsLED mainLED = new PartsLED();
  /**
   * The two uplink parts are never placed on this panel, so getExtPortCount falls back to their
   * counts only when the expansion part reports no interfaces.
   */
  ExpansionATA3x extUpLink0 = new ExpansionATA3x();
  ExpansionATA3x extUpLink1 = new ExpansionATA3x();
  /**
   * The only expansion placed on this panel; its index comes from the board held in bay 0, and
   * isReconfig compares against that same slot.
   */
  ExpansionAR04x extNSM = new ExpansionAR04x();
  PartsLED fanLED1 = new PartsLED();
  PartsLED fanLED2 = new PartsLED();
  PartsReset resetButton = new PartsReset();

  private int boardType;
  private static final int RAPIER48 = 1;

  private boolean frameRelaySupported = false;
  private boolean hasISDN = false;

  private int statsIndex;

  /**
   * Field order here does not matter; every part array is filled in initParts.
   */
  private int[] bridgePortIndex;

  private static final String MIB_ARSLOT = "arSlotHeldBoardIndex.1";
  private static final int BAY0 = 1;
  private static final int BAY1 = 2;
  private static final int NSM = 1;
  private static final String MIB_ARBOARD = "arBoardId";

  private static final int JACK_TYPE_OTHER = 1;
  private static final int JACK_TYPE_RJ45 = 2;
  private static final int JACK_TYPE_RJ45S = 3;
  private static final int JACK_TYPE_FIBRESC = 8;
  private static final int JACK_TYPE_FIBREMIC = 9;
  private static final int JACK_TYPE_FIBREST = 10;
  private static final int JACK_TYPE_MTRJ = 12;
  private static final int JACK_TYPE_FIBRELX = 14;
  private static final int SFP_PORT_NUMBER = 49;

  private int maxNumXems = 2;
  private ExpansionBase[] xemParts;
  private int nextExpansionIfIndex;

  protected int bridgePortCount = 0;

  /**
   * Parses the text after the first dot of the OID name as the instance number. For example,
   * "ifType.5" gives 5. It returns 0 when there is no dot or the suffix is not a plain integer, so
   * "ifType.5.1" also gives 0.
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

  private static final long ETHERNET_CSMACD = 6;
  private static final long ISO88023_CSMACD = 7;
  private static final long BASIC_ISDN = 20;
  private static final long PRIMARY_ISDN = 21;
  private static final long PPP = 23;
  private static final long FRAME_RELAY = 32;

  protected int etherIndex = 0;
  protected int isdnBriIndex = 0;
  protected int isdnPriIndex = 0;
  protected int pppIndex = 0;
  protected int frameRelayIndex = 0;

  /**
   * Reads arSlotHeldBoardIndex.1.<bay>; for bay 1 the OID is "arSlotHeldBoardIndex.1.1". Any
   * exception, including a null result, yields 0, so 0 means either an empty bay or a failed read.
   */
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
   * A failure in any init step is only printed, so the panel is still built and may be missing
   * parts.
   */
  public ModuleRapier48w() {
    try {
      preInit();
      jbInit();
      postInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The size comes from imageWidth and imageHeight, so these must already hold the values set by
   * defineModule.
   */
  private void jbInit() throws Exception {
    this.setSize(new Dimension(imageWidth, imageHeight));
  }

  protected void mdInit() throws Exception {
    /*
     * ifType
     */
    try {
      // Each entry is skipped unless it is non-null and its variable type code is 1. Interfaces of
      // other kinds leave the indexes unchanged.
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
        if (type == ETHERNET_CSMACD || type == ISO88023_CSMACD) {
          // Only the first Ethernet-type interface is kept. For the other kinds, a later interface
          // overwrites an earlier one, so the last match wins.
          if (etherIndex == 0) {
            etherIndex = getIndexFromSnmpVariable(var);
          }
        } else if (type == BASIC_ISDN) {
          isdnBriIndex = getIndexFromSnmpVariable(var);
        } else if (type == PRIMARY_ISDN) {
          isdnPriIndex = getIndexFromSnmpVariable(var);
        } else if (type == PPP) {
          pppIndex = getIndexFromSnmpVariable(var);
        } else if (type == FRAME_RELAY) {
          frameRelayIndex = getIndexFromSnmpVariable(var);
        }
      }
    } catch (Exception e) {
    }

  }

  protected void defineModule() {
    moduleName = "AT-Rapier48w";
    basePortCount = 50;
    // Expansion interfaces are numbered after the base ports; with 50 base ports the first is 51.
    nextExpansionIfIndex = basePortCount + 1;
    maxNumXems = 2;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-rp48w.gif";
    imageWidth = 688;
    imageHeight = 173;
  }

  /**
   * port is the 1-based position in SFPPorts and maps to interface number port + 48: port 1 reads
   * ifJackType.49.1.1 and port 2 reads ifJackType.50.1.1. A null reply returns before any media
   * type is set. An exception keeps JACK_TYPE_OTHER, which takes the default branch.
   */
  private void setMediaType(int port) {
    int ifJackType = JACK_TYPE_OTHER;
    String ifJackTypeOid = "ifJackType." + (port + 48) + ".1.1";
    try {
      SnmpVariable var = SnmpAccess.snmpGet(ifJackTypeOid);
      if (var == null) {
        return;
      }
      ifJackType = (int) var.getLongValue();
    } catch (Exception e) {
    }
    // Fibre SC, ST, MIC and MT-RJ jacks share media type 4; LX gets 5, RJ45 gets 6 and anything
    // else gets 9.
    switch (ifJackType) {
      case JACK_TYPE_FIBRESC:
      case JACK_TYPE_FIBREST:
      case JACK_TYPE_FIBREMIC:
      case JACK_TYPE_MTRJ:
        SFPPorts[port - 1].setMediaType(4);
        break;
      case JACK_TYPE_FIBRELX:
        SFPPorts[port - 1].setMediaType(5);
        break;
      case JACK_TYPE_RJ45S:
      case JACK_TYPE_RJ45:
        SFPPorts[port - 1].setMediaType(6);
        break;
      default:
        SFPPorts[port - 1].setMediaType(9);
    }
  }

  protected void initParts() {
    // Ports come in top/bottom pairs sharing an x position, moving left to right. The first 24
    // fill the upper block (y 36/54) and the next 24 fill the lower block (y 84/102), so array
    // index i is port number i + 1.
    networkPorts =
        addParts(new PartsRJ45(),
                 new int[][] {
                 {
                 92, 36, 20, 16}, {
                 92, 54, 20, 16}, {
                 127, 36, 20, 16}, {
                 127, 54, 20, 16}, {
                 162, 36, 20, 16}, {
                 162, 54, 20, 16}, {
                 197, 36, 20, 16}, {
                 197, 54, 20, 16}, {
                 232, 36, 20, 16}, {
                 232, 54, 20, 16}, {
                 267, 36, 20, 16}, {
                 267, 54, 20, 16}, {
                 310, 36, 20, 16}, {
                 310, 54, 20, 16}, {
                 345, 36, 20, 16}, {
                 345, 54, 20, 16}, {
                 380, 36, 20, 16}, {
                 380, 54, 20, 16}, {
                 415, 36, 20, 16}, {
                 415, 54, 20, 16}, {
                 450, 36, 20, 16}, {
                 450, 54, 20, 16}, {
                 485, 36, 20, 16}, {
                 485, 54, 20, 16}, {
                 92, 84, 20, 16}, {
                 92, 102, 20, 16}, {
                 127, 84, 20, 16}, {
                 127, 102, 20, 16}, {
                 162, 84, 20, 16}, {
                 162, 102, 20, 16}, {
                 197, 84, 20, 16}, {
                 197, 102, 20, 16}, {
                 232, 84, 20, 16}, {
                 232, 102, 20, 16}, {
                 267, 84, 20, 16}, {
                 267, 102, 20, 16}, {
                 310, 84, 20, 16}, {
                 310, 102, 20, 16}, {
                 345, 84, 20, 16}, {
                 345, 102, 20, 16}, {
                 380, 84, 20, 16}, {
                 380, 102, 20, 16}, {
                 415, 84, 20, 16}, {
                 415, 102, 20, 16}, {
                 450, 84, 20, 16}, {
                 450, 102, 20, 16}, {
                 485, 84, 20, 16}, {
                 485, 102, 20, 16}});
    // Only even indexes are reversed, which is the upper port of each pair.
    for (int i = 0; i < networkPorts.length; i += 2) {
      networkPorts[i].setReverse(true);
    }
    // Same order as networkPorts, with each LED 8 px left of its port, so LED i reports on the
    // same interface as port i.
    duplexLED = addParts(new PartsLED(),
        new int[][] {
                 {
                 84, 44, 5, 5}, {
                 84, 58, 5, 5}, {
                 119, 44, 5, 5}, {
                 119, 58, 5, 5}, {
                 154, 44, 5, 5}, {
                 154, 58, 5, 5}, {
                 189, 44, 5, 5}, {
                 189, 58, 5, 5}, {
                 224, 44, 5, 5}, {
                 224, 58, 5, 5}, {
                 259, 44, 5, 5}, {
                 259, 58, 5, 5}, {
                 302, 44, 5, 5}, {
                 302, 58, 5, 5}, {
                 337, 44, 5, 5}, {
                 337, 58, 5, 5}, {
                 372, 44, 5, 5}, {
                 372, 58, 5, 5}, {
                 407, 44, 5, 5}, {
                 407, 58, 5, 5}, {
                 442, 44, 5, 5}, {
                 442, 58, 5, 5}, {
                 477, 44, 5, 5}, {
                 477, 58, 5, 5}, {
                 84, 92, 5, 5}, {
                 84, 106, 5, 5}, {
                 119, 92, 5, 5}, {
                 119, 106, 5, 5}, {
                 154, 92, 5, 5}, {
                 154, 106, 5, 5}, {
                 189, 92, 5, 5}, {
                 189, 106, 5, 5}, {
                 224, 92, 5, 5}, {
                 224, 106, 5, 5}, {
                 259, 92, 5, 5}, {
                 259, 106, 5, 5}, {
                 302, 92, 5, 5}, {
                 302, 106, 5, 5}, {
                 337, 92, 5, 5}, {
                 337, 106, 5, 5}, {
                 372, 92, 5, 5}, {
                 372, 106, 5, 5}, {
                 407, 92, 5, 5}, {
                 407, 106, 5, 5}, {
                 442, 92, 5, 5}, {
                 442, 106, 5, 5}, {
                 477, 92, 5, 5}, {
                 477, 106, 5, 5}});
    // The two fibre ports are stacked at the left edge; their order matches setMediaType's port
    // numbers 1 and 2.
    SFPPorts = addParts(new PartsFoil(),
        new int[][] {
                 {
                 29, 54, 20, 7}, {
                 29, 94, 20, 7}});

    addParts(resetButton, 643, 85, 7, 7);

    addParts(mainLED, 644, 116, 5, 5);
    addParts(fanLED1, 644, 96, 5, 5);
    addParts(fanLED2, 644, 106, 5, 5);

    terminalPorts = addParts(new PartsRS232C(),
                             new int[][] {
                             {
                             531, 93, 32, 18}, {
                             588, 93, 32, 18}});
    // Both serial ports use image type 1.
    for(int i=0; i<terminalPorts.length; i++){
      terminalPorts[i].setImageType(1);
    }

    addParts(extNSM, 148, 138, 388, 95);
    extNSM.setParentModule(this);
    // This value is what isReconfig later compares with a fresh read of bay 0.
    extNSM.setExpansionIndex(getBayHeldIndex(BAY0));
  }

  /**
   * When the expansion reports a highest ifIndex, the count is that index minus the 50 base ports;
   * for example, 58 gives 8. A report of 0 falls back to the sum of the uplink counts.
   */
  protected int getExtPortCount() {
    int extPortIfIndex = extNSM.getMaxPortIfIndex();
    if (extPortIfIndex == 0) {
      return extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
    }
    return extPortIfIndex - basePortCount;
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {

    // Frame relay counts as present when mdInit found a frame-relay interface (non-zero index).
    boolean isFrameRelay = frameRelayIndex != 0 ? true : false;
    hasISDN = (extNSM.hasISDNPort() || extNSM.hasISDNPort());
    frameRelaySupported = (extNSM.isFRSpported() || extNSM.isFRSpported());

    // The fifth argument is fixed at false for this model.
    menuHelper = new MenuHelperRapier48w(snmpStack,
                                         maxPortCount,
                                         bridgePortCount,
                                         basePortCount,
                                         false,
                                         isFrameRelay,
                                         frameRelaySupported,
                                         hasISDN);
    return menuHelper;
  }

  /**
   * Speed rules compare ifSpeed with 10 Mb/s, 100 Mb/s and 1 Gb/s to pick a green variant. The
   * others mark link down, spanning-tree state 2 (yellow) and admin status 2 (disabled). Rules are
   * bound starting at number 1, across all 48 RJ45 parts.
   */
  void setNetworkPortsAction() {
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction("ifSpeed.$", 0, 10000000L,
                        "turnOnGreen_10"),
        new PartsAction("ifSpeed.$", 0, 100000000L,
                        "turnOnGreen_100"),
        new PartsAction("ifSpeed.$", 0, 1000000000L,
                        "turnOnGreen_1000"),
        new PartsAction("ifOperStatus.$", 1, 1L,
                        "portLinkDown"),
        new PartsAction("dot1dStpPortState.$", 0, 2L,
                        "turnOnYellow"),
        new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),};
    setPartsAction(networkPorts, partsAction, 1);
    setContextMenu(networkPorts, 1);
  }

  /**
   * Starting at 49 lines these rules up with the same interface numbers that setMediaType builds
   * with port + 48.
   */
  void setSFPPortsAction() {
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction("ifMauMediaAvailable.$.1", 0, 3L,
                        "turnOnGreen", "portLinkDown"),
        new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
        new PartsAction("dot1dStpPortState.$", 0, 2L,
                        "turnOnYellow"),};
    setPartsAction(SFPPorts, partsAction, 49);
    setContextMenu(SFPPorts, 49);
  }

  /**
   * Duplex mode 1 shows green, 2 shows orange and 3 turns the LED off. The ifOperStatus rule also
   * turns it off.
   */
  void setDuplexLEDsAction() {
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction("ethIntDuplexMode.$", 0,
                        1L, "turnOnGreen"),
        new PartsAction("ethIntDuplexMode.$", 0,
                        2L, "turnOnOrange"),
        new PartsAction("ethIntDuplexMode.$", 0,
                        3L, "turnOff"),
        new PartsAction("ifOperStatus.$", 1,
                        1L, "turnOff")
    };
    setPartsAction(duplexLED, partsAction, 1);
  }

  void setTerminalPortAction() {
    setContextMenu(terminalPorts);
  }

  /**
   * A single rule compares the main PSU status with 1 and names both a green and a red action.
   */
  void setMainLEDAction() {
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction("fanAndPsMainPSUStatus.0", 0,
                        1L, "turnOnGreen", "turnOnRed")
    };
    setPartsAction(mainLED, partsAction);
  }

  /**
   * Each fan LED watches its own fanAndPsPsuFan instance, 1 or 2, compared with 0.
   */
  void setFanLed1Action(){
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction("fanAndPsPsuFan.1", 0,
                        0L, "turnOnGreen", "turnOnRed")
    };
    setPartsAction(fanLED1, partsAction);
  }

  void setFanLed2Action(){
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction("fanAndPsPsuFan.2", 0,
                        0L, "turnOnGreen", "turnOnRed")
    };
    setPartsAction(fanLED2, partsAction);
  }

  void setResetButtonAction(){
    setContextMenu(resetButton);
  }

  /**
   * Media types are set from SNMP before any actions are bound. startPolling runs last, once every
   * part has its rules and the expansion is open.
   */
  public void open() {
    for (int i = 1; i <= SFPPorts.length; i++) {
      setMediaType(i);
    }
    setNetworkPortsAction();
    setSFPPortsAction();
    setDuplexLEDsAction();
    setMainLEDAction();    
    setFanLed1Action();
    setFanLed2Action();
    setTerminalPortAction();
    extNSM.open();
    setResetButtonAction();
    startPolling();
  }

  /**
   * True when bay 0 now holds a different board index from the one captured in initParts, or when
   * the expansion part reports its own change.
   */
  public boolean isReconfig() {
    boolean ret = false;
    if (extNSM.getExpansionIndex() != getBayHeldIndex(BAY0) ||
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
