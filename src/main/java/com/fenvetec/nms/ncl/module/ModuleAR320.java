/*
 * Models a two-Ethernet, two-terminal router panel on a 400 by 98 image, with a fixed model name,
 * no model-type probe and no ISDN or frame-relay support flags. mdInit walks ifType to count extra
 * ports and record interface indexes. The index is used only to decide whether the Ethernet ports
 * get an action, and the action itself is bound to interface 1. createMenuHelper reads the
 * bridge-port table and builds the same MenuHelperAR300 as the single-port model, clearing the
 * first two entries before mapping bridge ports.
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

public class ModuleAR320 extends ModuleTemplate {

  PartsRJ45    networkPorts[];
  PartsLED     powerLED     = new PartsLED();
  PartsRS232C  terminalPorts[];

  private final static String MIB_HOST_DEVICEID = ".1.3.6.1.2.1.25.3.2.1.4.1";

  private final static long ETHERNET_CSMACD = 6L;

  private final static long ISO88023_CSMACD = 7L;

  private final static long BASIC_ISDN = 20L;

  private final static long PPP = 23L;

  private final static long FRAME_RELAY = 32L;

  /**
   * Passed to MenuHelperAR300 together with hasISDN; both are false for this model.
   */
  private boolean frameRelaySupported = false;

  private boolean hasISDN = false;

  protected int etherIndex = 0;

  protected int isdnBriIndex = 0;

  protected int pppIndex = 0;

  protected int frameRelayIndex = 0;

  protected int extPortCount = 0;

  protected int bridgePortCount = 0;

  /**
   * Same parsing as the other modules: "ifType.3" gives 3, and a name without a dot or a
   * non-numeric tail gives 0.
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

  public ModuleAR320() {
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
    moduleName = "AT-AR320";
    // Two base ports, so mdInit subtracts 2 from the ifType row count; for example, 4 rows give
    // extPortCount 2.
    basePortCount = 2;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-ar320.gif";
    imageWidth = 400;
    imageHeight = 98;
  }

  protected void mdInit() throws Exception {
    try {
      SnmpVariable vars[] = SnmpAccess.snmpGetN("ifType");
      int count = vars.length;
      extPortCount = count - basePortCount;
      for (int i = 0; i < count; i++) {
        SnmpVariable var = vars[i];
        // Only non-null rows with type code 1 are classified, and a later row of the same type
        // overwrites the earlier index.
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
    // One row per port, in the same x, y, width and height form as the single addParts calls. The
    // first row is the right-hand jack at x 149.
    int xy[][] =
        {
            {
                149, 51, 20, 16
            },
            {
                63, 51, 20, 16
            }
        };
    networkPorts = addParts(new PartsRJ45(), xy);
    // Every network port gets the same parts ID 100.
    for (int i = 0; i < networkPorts.length; i++)
      networkPorts[i].setPartsID(100);

    int xy2[][] =
        {
            {
                242, 56, 32, 18
            },
            {
                299, 56, 32, 18
            }
        };
    terminalPorts = addParts(new PartsRS232C(), xy2);
    for (int i = 0; i < terminalPorts.length; i++)
      terminalPorts[i].setImageType(1);

    addParts(powerLED, 353, 76, 5, 5);
    powerLED.turnOn(2);
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    boolean isFrameRelay = (frameRelayIndex != 0);
    // Called before the constructor so bridgePortCount is already set when it is passed in.
    SnmpVariable vars[] = getBridgePortIfIndexes();
    menuHelper =
        new MenuHelperAR300(snmpStack, maxPortCount, bridgePortCount,
            isFrameRelay, frameRelaySupported, hasISDN);
    if (vars != null)
      setBridgePortsIfIndex(2, vars);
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

  void setNetworkPortsAction() {
    // etherIndex only gates the binding; the action and menu use interface 1 for both ports.
    if (etherIndex != 0) {
      PartsAction partsAction[] =
          {
              new PartsAction("ifOperStatus.$", 0,
                  1L, "turnOnGreen_10",
                  "portLinkDown")
          };
      setPartsAction(networkPorts, partsAction, 1);
      setContextMenu(networkPorts, 1);
    }
  }

  void setTerminalPortsAction() {
    setContextMenu(terminalPorts);
  }

  /**
   * Binds the port actions and menus, then starts polling.
   */
  public void open() {
    setNetworkPortsAction();
    setTerminalPortsAction();
    startPolling();
  }
}
