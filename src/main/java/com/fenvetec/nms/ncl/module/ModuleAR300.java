/*
 * Models a router front panel drawn on a 400 by 98 image. It queries the device over SNMP to pick
 * one of four model variants and to find the interface indexes that carry Ethernet, basic ISDN,
 * PPP and frame relay, then binds panel parts to SNMP-driven actions. getModelType fills bV1, and
 * mdInit fills the shared index fields that createMenuHelper and the set*Action methods read
 * later. An index still at 0 means no such interface was found, and its action is skipped. open
 * binds every action before it starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleAR300 extends ModuleTemplate implements ModelTypeAR300 {

  PartsRJ45    networkPort  = new PartsRJ45();
  PartsRJ45    isdnPort     = new PartsRJ45();
  PartsLED     b1LED        = new PartsLED();
  PartsLED     b2LED        = new PartsLED();
  PartsLED     powerLED     = new PartsLED();
  PartsRS232C  terminalPort = new PartsRS232C();

  private final static String MIB_HOST_DEVICEID = ".1.3.6.1.2.1.25.3.2.1.4.1";
  private final static String CHECK_AR300       = ".1.3.6.1.4.1.207.8.4.4.1.1.49";
  private final static String CHECK_AR300L      = ".1.3.6.1.4.1.207.8.4.4.1.1.52";

  private final static String MIB_CHECK_MEMORY = ".1.3.6.1.2.1.25.2.2.0";

  private final static long ETHERNET_CSMACD = 6L;

  private final static long ISO88023_CSMACD = 7L;

  private final static long BASIC_ISDN = 20L;

  private final static long PPP = 23L;

  private final static long FRAME_RELAY = 32L;

  /**
   * True until getModelType sees the larger memory size; it then chooses between PPP-speed and
   * BRI-channel LED actions and gates the ISDN menu flag.
   */
  protected boolean bV1 = true;

  private boolean frameRelaySupported = true;

  private boolean hasISDN = true;

  /**
   * Interface index filled in by mdInit; 0 means no interface of this kind was found.
   */
  protected int etherIndex = 0;

  protected int isdnBriIndex = 0;

  protected int pppIndex = 0;

  protected int frameRelayIndex = 0;

  /**
   * Count of ifType rows beyond basePortCount, filled in by mdInit and returned by
   * getExtPortCount.
   */
  protected int extPortCount = 0;

  /**
   * Number of dot1dBasePortIfIndex rows; getBridgePortIfIndexes sets it, and setBridgePortsIfIndex
   * uses it as its loop bound.
   */
  protected int bridgePortCount = 0;

  /**
   * Parses the text after the first dot of the variable's OID name, so "ifType.3" gives 3. It
   * returns 0 when there is no dot or the rest is not a plain integer, for example "a.b.c", which
   * leaves "b.c".
   */
  private int getIndexFromSnmpVariable(SnmpVariable var) {
    int ret = 0;
    String objName = var.getOid().getName();
    int index = objName.indexOf(".");
    if (index != -1) {
      String inst = objName.substring(index + 1, objName.length());
      try {
        ret = Integer.parseInt(inst);
      } catch (NumberFormatException ne) {}
    }
    return ret;
  }

  public ModuleAR300() {
    try {
      preInit(0);
      jbInit();
      postInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setSize(new Dimension(400, 98));
  }

  /**
   * Returns initModelType unless the device ID reads back with type code 8. Any exception keeps
   * the value reached so far, but bV1 may already have been cleared.
   */
  protected int getModelType(int initModelType) {
    int ret = initModelType;

    try {
      SnmpVariable var = SnmpAccess.getSnmpSession().get(new SnmpVariable(MIB_HOST_DEVICEID));
      // The memory size is read only after a device ID has been read, so bV1 stays true whenever
      // that first read fails.
      if (var.getType() == 8) {
        String deviceID = var.getOidValue().toString();
        var = SnmpAccess.getSnmpSession().get(new SnmpVariable(MIB_CHECK_MEMORY));
        // a memory size above 4096 marks the second hardware version
        if (var.getType() == 1
            && var.getLongValue() > 4096)
          bV1 = false;
        // Any device ID other than the L variant counts as the plain model. For example, the L ID
        // with memory 8192 clears bV1 and returns 3.
        if (deviceID.equals(CHECK_AR300L))
          ret = bV1 ? 1 : 3;
        else
          ret = bV1 ? 0 : 2;
      }
    } catch (Exception e) {}

    return ret;
  }

  protected void defineModule() {
    // Indexed by modelType, which must be 0 to 3, the range getModelType returns. Entries 2 and 3
    // repeat 0 and 1 because the second hardware version uses the same name and image.
    String moduleNames[] =
        {
            "AT-AR300", "AT-AR300L", "AT-AR300", "AT-AR300L"
        };
    String imageNames[] =
        {
            "at-ar300.gif", "at-ar300l.gif", "at-ar300.gif", "at-ar300l.gif"
        };

    moduleName = moduleNames[modelType];
    basePortCount = 1;
    imageName =
        new StringBuffer().append("/com/fenvetec/nms/ncl/module/image/").append(
            imageNames[modelType]).toString();
    imageWidth = 400;
    imageHeight = 98;
  }

  protected void mdInit() throws Exception {

    try {
      SnmpVariable vars[] = SnmpAccess.snmpGetN("ifType");
      int count = vars.length;
      // For example, 3 ifType rows with basePortCount 1 give 2. The result is negative if the walk
      // returns no rows.
      extPortCount = count - basePortCount;
      for (int i = 0; i < count; i++) {
        SnmpVariable var = vars[i];
        if (var != null && var.getType() == 1) {
          long type = var.getLongValue();
          // When several interfaces share a type, the last one in walk order overwrites the index.
          // Rows that are null or whose type code is not 1 are ignored.
          if (type == ETHERNET_CSMACD || type == ISO88023_CSMACD)
            etherIndex = getIndexFromSnmpVariable(var);
          else if (type == BASIC_ISDN)
            isdnBriIndex = getIndexFromSnmpVariable(var);
          else if (type == PPP)
            pppIndex = getIndexFromSnmpVariable(var);
          else if (type == FRAME_RELAY)
            frameRelayIndex = getIndexFromSnmpVariable(var);
        }
      }
    } catch (Exception e) {}
  }

  /**
   * Each call places a part at x, y, width and height in pixels on the 400 by 98 image.
   */
  protected void initParts() {
    addParts(networkPort, 51, 51, 20, 16);
    networkPort.setPartsID(100);
    addParts(isdnPort, 217, 51, 20, 16);
    isdnPort.setPartsID(101);
    addParts(b1LED, 124, 56, 5, 5);
    addParts(b2LED, 168, 56, 5, 5);
    addParts(terminalPort, 299, 56, 32, 18);
    terminalPort.setImageType(1);
    addParts(powerLED, 353, 76, 5, 5);
    powerLED.turnOn(2);
  }

  protected int getExtPortCount() {
    return extPortCount;
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    boolean isFrameRelay = (frameRelayIndex != 0);
    // Must run before the constructor below, because it sets the bridgePortCount passed in.
    SnmpVariable vars[] = getBridgePortIfIndexes();
    // ISDN is offered in the menu only on the second hardware version (bV1 false).
    menuHelper =
        new MenuHelperAR300(snmpStack, maxPortCount, bridgePortCount,
            isFrameRelay, frameRelaySupported, hasISDN & !bV1);
    // With a failed bridge walk the mapping is left unset, but the helper is still returned.
    if (vars != null)
      setBridgePortsIfIndex(1, vars);
    return menuHelper;
  }

  protected SnmpVariable[] getBridgePortIfIndexes() {
    SnmpVariable[] vars = null;
    try {
      vars = SnmpAccess.snmpGetN("dot1dBasePortIfIndex");
      bridgePortCount = vars.length;
    } catch (Exception e) {
    }
    return vars;
  }

  /**
   * Clears the first `ports` entries to 0, then maps each bridge port's ifIndex to its bridge port
   * number. Values [1, 3] give setBridgePortIfIndex(1, 1) and then (3, 2). The cast holds because
   * createMenuHelper always stores a MenuHelperAR300.
   */
  void setBridgePortsIfIndex(int ports, SnmpVariable[] vars) {
    for (int i = 0; i < ports; i++)
      ((MenuHelperAR300) menuHelper).setBridgePortIfIndex(i + 1, 0);
    for (int j = 0; j < bridgePortCount; j++)
      ((MenuHelperAR300) menuHelper).setBridgePortIfIndex(
          (int) vars[j].getLongValue(), j + 1);
  }

  void setNetworkPortAction() {
    // Without an Ethernet index the port gets neither an action nor a context menu.
    if (etherIndex != 0) {
      PartsAction partsAction[] =
          {
              new PartsAction("ifOperStatus.$", 0,
                  1L, "turnOnGreen_10",
                  "portLinkDown")
          };
      setPartsAction(networkPort, partsAction, etherIndex);
      setContextMenu(networkPort, etherIndex);
    }
  }

  void setIsdnPortAction() {
    if (isdnBriIndex != 0) {
      PartsAction partsAction[] =
          {
              new PartsAction("ifOperStatus.$", 0,
                  1L, "turnOnGreen",
                  "portLinkDown")
          };
      setPartsAction(isdnPort, partsAction, isdnBriIndex);
      setContextMenu(isdnPort, isdnBriIndex);
    }
  }

  void setB1LEDAction() {
    if (bV1) {
      if (pppIndex != 0) {
        // PPP speed drives B1: 64000 or 128000 lights it green, and 0 selects turnOnOff.
        PartsAction partsAction[] =
            {
                new PartsAction("ifSpeed.$", 0, 64000L,
                    "turnOnGreen"),
                    new PartsAction("ifSpeed.$", 0, 128000L,
                        "turnOnGreen"),
                        new PartsAction("ifSpeed.$", 0, 0L,
                            "turnOnOff")
            };
        setPartsAction(b1LED, partsAction, pppIndex);
      }
    } else {
      // The second hardware version reads fixed BRI channel instances rather than an interface
      // index, so no index is passed.
      PartsAction partsAction[] =
          {
              new PartsAction("briChanMode.2.1", 0,
                  1L, "turnOnGreen"),
                  new PartsAction("briChanMode.2.1", 0,
                      2L, "turnOnGreen"),
                      new PartsAction("briChanState.2.1", 1,
                          2L, "turnOff")
          };
      setPartsAction(b1LED, partsAction);
    }
  }

  void setB2LEDAction() {
    if (bV1) {
      if (pppIndex != 0) {
        // B2 lights only at 128000, while B1 also lights at 64000.
        PartsAction partsAction[] =
            {
                new PartsAction("ifSpeed.$", 0, 128000L,
                    "turnOnGreen", "turnOff")
            };
        setPartsAction(b2LED, partsAction, pppIndex);
      }
    } else {
      PartsAction partsAction[] =
          {
              new PartsAction("briChanMode.2.2", 0,
                  1L, "turnOnGreen"),
                  new PartsAction("briChanMode.2.2", 0,
                      2L, "turnOnGreen"),
                      new PartsAction("briChanState.2.2", 1,
                          2L, "turnOff")
          };
      setPartsAction(b2LED, partsAction);
    }
  }

  void setTerminalPortAction() {
    setContextMenu(terminalPort);
  }

  /**
   * Actions and menus are bound before startPolling so the first poll already has them.
   */
  public void open() {
    setNetworkPortAction();
    setIsdnPortAction();
    setB1LEDAction();
    setB2LEDAction();
    setTerminalPortAction();
    startPolling();
  }
}
