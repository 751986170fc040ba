/*
 * Models a panel with one Ethernet port, a synchronous serial port, two terminal ports and a power
 * LED on a 400 by 98 image. mdInit walks ifType to count extra ports and record interface indexes.
 * Only etherIndex is checked, to decide whether the Ethernet port gets an action. The Ethernet and
 * sync actions are bound to fixed interfaces 1 and 2. createMenuHelper builds a MenuHelperAR300
 * with frame relay marked as supported and no ISDN, and maps bridge ports after clearing entry 1.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsSYNC;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleAR350 extends ModuleTemplate {

  PartsRJ45    networkPort   = new PartsRJ45();
  PartsRS232C  terminalPorts[];
  PartsSYNC    synPort       = new PartsSYNC();
  PartsLED     powerLED      = new PartsLED();

  private final static long ETHERNET_CSMACD = 6L;

  private final static long ISO88023_CSMACD = 7L;

  private final static long BASIC_ISDN = 20L;

  private final static long PPP = 23L;

  private final static long FRAME_RELAY = 32L;

  /**
   * Frame relay support is advertised to the menu helper whether or not mdInit found a frame-relay
   * interface; isFrameRelay is computed separately from frameRelayIndex.
   */
  private boolean frameRelaySupported = true;

  private boolean hasISDN = false;

  protected int etherIndex = 0;

  protected int isdnBriIndex = 0;

  protected int pppIndex = 0;

  protected int frameRelayIndex = 0;

  protected int extPortCount = 0;

  protected int bridgePortCount = 0;

  /**
   * Returns the integer after the first dot of the OID name, for example 3 from "ifType.3". It
   * falls back to 0 when there is no dot or the tail is not numeric.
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

  public ModuleAR350() {
    try {
      preInit();
      jbInit();
      postInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setSize(new Dimension(400, 98));
  }

  protected void defineModule() {
    moduleName = "AT-AR350";
    // Two base ports, the Ethernet port and the sync port, so extPortCount is the ifType row count
    // minus 2.
    basePortCount = 2;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-ar350.gif";
    imageWidth = 400;
    imageHeight = 98;
  }

  protected void mdInit() throws Exception {
    try {
      SnmpVariable vars[] = SnmpAccess.snmpGetN("ifType");
      int count = vars.length;
      // A failed walk throws before this line, leaving extPortCount and every index at 0.
      extPortCount = count - basePortCount;
      for (int i = 0; i < count; i++) {
        SnmpVariable var = vars[i];
        if (var != null && var.getType() == 1) {
          long type = var.getLongValue();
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

  protected void initParts() {
    addParts(networkPort, 45, 51, 20, 16);
    networkPort.setPartsID(100);

    // Each row is x, y, width and height for one terminal port, in the same positions used on the
    // two-terminal model.
    int xy[][] =
        {
            {
                242, 56, 32, 18
            },
            {
                299, 56, 32, 18
            }
        };
    terminalPorts = addParts(new PartsRS232C(), xy);
    for (int i = 0; i < terminalPorts.length; i++)
      terminalPorts[i].setImageType(1);

    // The sync port is a wide, flat part, 52 by 7 pixels.
    addParts(synPort, 125, 55, 52, 7);

    addParts(powerLED, 353, 76, 5, 5);
    powerLED.turnOn(2);
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    boolean isFrameRelay = (frameRelayIndex != 0);
    // Runs first so bridgePortCount is current for the constructor below.
    SnmpVariable vars[] = getBridgePortIfIndexes();
    menuHelper =
        new MenuHelperAR300(snmpStack, maxPortCount, bridgePortCount,
            isFrameRelay, frameRelaySupported, hasISDN);

    // Clears only entry 1 before mapping, even though basePortCount is 2.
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

  void setBridgePortsIfIndex(int ports, SnmpVariable[] vars) {
    for (int i = 0; i < ports; i++)
      ((MenuHelperAR300) menuHelper).setBridgePortIfIndex(i + 1, 0);
    for (int j = 0; j < bridgePortCount; j++)
      ((MenuHelperAR300) menuHelper).setBridgePortIfIndex(
          (int) vars[j].getLongValue(), j + 1);
  }

  void setNetworkPortAction() {
    // Bound to interface 1 rather than etherIndex; etherIndex only decides whether the binding
    // happens.
    if (etherIndex != 0) {
      PartsAction partsAction[] =
          {
              new PartsAction("ifOperStatus.$", 0,
                  1L, "turnOnGreen_10",
                  "portLinkDown")
          };
      setPartsAction(networkPort, partsAction, 1);
      setContextMenu(networkPort, 1);
    }
  }

  void setSynPortAction() {
    // Two checks on interface 2: operational status 1 selects turnOnGreen and otherwise
    // portLinkDown, and admin status 2 selects portDisable. Unlike the Ethernet port, it is bound
    // even if mdInit found nothing.
    PartsAction partsAction[] =
        {
            new PartsAction("ifOperStatus.$", 0,
                1L, "turnOnGreen",
                "portLinkDown"),
            new PartsAction("ifAdminStatus.$", 0,
                2L, "portDisable")
        };
    setPartsAction(synPort, partsAction, 2);
    setContextMenu(synPort, 2);
  }

  void setTerminalPortsAction() {
    setContextMenu(terminalPorts);
  }

  /**
   * The sync port is bound whatever mdInit found, and polling starts only after all bindings are
   * made.
   */
  public void open() {
    setNetworkPortAction();
    setSynPortAction();
    setTerminalPortsAction();
    startPolling();
  }
}
