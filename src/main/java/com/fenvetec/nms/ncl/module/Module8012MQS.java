/*
 * Draws the front panel of the QS variant of the 12-port switch module and binds each drawn part
 * to SNMP objects that set its on-screen state. Its layout, uplink handling and bindings match the
 * plain model; defineModule differs only in the module name and panel image. getModelType reads
 * uplink A through getExtType into extTypeA, which initParts uses to decide whether a copper or
 * fiber uplink part is placed and setExtImageAAction uses to pick the slot picture. open binds
 * actions and context menus to the parts and then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * <p>Title: AT-8012M/QS模块</p>
 */

public class Module8012MQS
    extends ModuleTemplate
    implements ModelType8000 {

  /**
   * Indices 0 to 11 map to ports 1 to 12 via the offset 1 used in setNetworkPortsAction.
   */
  PartsRJ45[] networkPorts;
  PartsLED[] duplexLEDs;
  PartsRS232C terminalPort = new PartsRS232C();
  PartsLED powerLED = new PartsLED();
  PartsLED MasterLED = new PartsLED();

  PartsRJ45 Gbic_Copper = new PartsRJ45();
  PartsLED UpFULCopper = new PartsLED();

  PartsFoil Gbic_Fiber = new PartsFoil();

  PartsRJ45 Gbic_Copper1 = new PartsRJ45();

  PartsTransparent extImageA = new PartsTransparent();

  PartsReset resetButton = new PartsReset();

  private static final String MIB_UPLINK1 = "atiswitchUplink1Type" + "." + "0";
  private static final String MIB_UPLINK2 = "atiswitchUplink2Type" + "." + "0";
  private int ports;

  /**
   * Port count per uplink code: none adds 0, copper or fiber adds 1.
   */
  private static final int[] DEF_EXTPORTCOUNT = {
      0, 1, 1};

  /**
   * Slot picture per uplink code; code 0 uses a transparent image so nothing shows.
   */
  private static final String[] DEF_EXTIMAGENAME = {
      "/jp/co/cydelix/nms/ncl/control/image/parts_transparent.gif", // 无模块
      "/com/fenvetec/nms/ncl/module/image/at-a46.gif", "/com/fenvetec/nms/ncl/module/image/at-a45.gif"};

  private static final int EXT_A = 0;
  private static final int EXT_B = 1;
  private int extTypeA = 0;
  private int[] extPortCount = {
      0, 0}; // 扩展端口数

  /**
   * Returns 1 for an SNMP value of 1, 2 for 2, and 0 for anything else or for any exception during
   * the read, so the result is a valid index into both tables; it also stores the port count for
   * the slot in extPortCount.
   */
  private int getExtType(int extport) {
    int ctrl = 0;
    String mibExtType = (extport == EXT_A) ? MIB_UPLINK1 : MIB_UPLINK2;
    try {
      SnmpVariable var = SnmpAccess.snmpGet(mibExtType);
      long value = var.getLongValue();
      if (value == 1) {
        ctrl = 1; // 1000Base-TX
      }
      else if (value == 2) {
        ctrl = 2; // 1000Base-X
      }
      else {
        ctrl = 0; // 无模块
      }
    }
    catch (Exception e) {
      // 设置成不显示
      ctrl = 0;
    }
    extPortCount[extport] = DEF_EXTPORTCOUNT[ctrl];
    return ctrl;
  }

  /**
   * Init failures are only printed, leaving a partly set up object rather than a thrown exception.
   */
  public Module8012MQS() {

    try {
      preInit();

      jbInit();

      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {

    this.setSize(new Dimension(688, 98));

  }

  protected int getModelType(int initModelType) {
    // The only work here: recording uplink A's type before parts are placed; the model type is
    // returned as given.
    extTypeA = getExtType(EXT_A); // 获取A口模块类型
    return initModelType;
  }

  protected void defineModule() {

    seriesName = "AT-8000";
    moduleName = "AT-8012M-QS";
    basePortCount = 12; // 基本端口数
    imageName = "/com/fenvetec/nms/ncl/module/image/at-8012mqs.gif";
    imageWidth = 688;
    imageHeight = 98;

  }

  protected void initParts() {

    // Rows are x, y, width, height: columns 35 pixels apart from x 256, upper row at y 39 and
    // lower at y 57, so odd and even ports alternate between rows.
    networkPorts = addParts(
        new PartsRJ45(),
        new int[][] {
        {
        256, 39, 20, 16}
        ,
        {
        256, 57, 20, 16}
        ,
        {
        291, 39, 20, 16}
        ,
        {
        291, 57, 20, 16}
        ,
        {
        326, 39, 20, 16}
        ,
        {
        326, 57, 20, 16}
        ,
        {
        361, 39, 20, 16}
        ,
        {
        361, 57, 20, 16}
        ,
        {
        396, 39, 20, 16}
        ,
        {
        396, 57, 20, 16}
        ,
        {
        431, 39, 20, 16}
        ,
        {
        431, 57, 20, 16}}
    );

    // 上下排列，上排端口反转
    for (int i = 0; i < networkPorts.length; i += 2) {
      // Reverses the upper-row ports, which are the even indices.
      networkPorts[i].setReverse(true);
    }

    // Same order as networkPorts, each LED 8 pixels to the left of its port, so the same port
    // offset in setModeLEDsAction lines them up.
    duplexLEDs = addParts(
        new PartsLED(),
        new int[][] {
        {
        248, 47, 5, 5}
        ,
        {
        248, 61, 5, 5}
        ,
        {
        283, 47, 5, 5}
        ,
        {
        283, 61, 5, 5}
        ,
        {
        318, 47, 5, 5}
        ,
        {
        318, 61, 5, 5}
        ,
        {
        353, 47, 5, 5}
        ,
        {
        353, 61, 5, 5}
        ,
        {
        388, 47, 5, 5}
        ,
        {
        388, 61, 5, 5}
        ,
        {
        423, 47, 5, 5}
        ,
        {
        423, 61, 5, 5}}
    );

    addParts(terminalPort, 586, 56, 32, 18);

    // 改变终端口的图片
    terminalPort.setImageType(1);

    addParts(MasterLED, 640, 66, 5, 5);

    addParts(resetButton, 639, 55, 7, 7);

    addParts(powerLED, 640, 76, 5, 5);
    powerLED.turnOn(2);

    // Codes 1 and 2 are exclusive, so at most one uplink kind is placed; code 0 places none.
    if (extTypeA == 1) { // copper 1G可用
      addParts(Gbic_Copper, 44, 46, 20, 17);
      addParts(UpFULCopper, 31, 53, 5, 5);
    }

    if (extTypeA == 2) { // fiber 1G可用
      addParts(Gbic_Fiber, 50, 50, 31, 11);
    }

    addParts(extImageA, 8, 32, 115, 46);

  }

  /**
   * Returns 2 when uplink B has a module, otherwise 1 when uplink A has one, else 0; A is read
   * only if B is empty. Example: B reads 1 returns 2 without touching A.
   */
  protected int getExtPortCount() {
    int intPortB = getExtType(EXT_B);
    int intResult = 0;
    if (intPortB != 0) {
      intResult = 2;
    }

    // B口无模块时才查询A口
    if (intPortB == 0) {
      int intPortA = getExtType(EXT_A);
      if (intPortA != 0) {
        intResult = 1;
      }
    }
    return intResult;
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    return new MenuHelper8000Series(snmpStack, maxPortCount);
  }

  void setNetworkPortsAction() {

    PartsAction[] partsAction =

        new PartsAction[] {
        new PartsAction(
        "atiswitchPortSpeed.$", 0, 1L, "turnOnGreen_10"),
        new PartsAction(
        "atiswitchPortSpeed.$", 0, 2L, "turnOnGreen_100"),
        new PartsAction(
        "atiswitchPortLinkState.$", 0, 2L, "portLinkDown"),
        new PartsAction(
        "atiswitchPortState.$", 0, 3L, "turnOnYellow"),
        new PartsAction(
        "atiswitchPortState.$", 0, 2L, "portDisable")};

    // Offset 1 ties array index 0 to port 1.
    setPartsAction(networkPorts, partsAction, 1);
    setContextMenu(networkPorts, 1);

  }

  void setModeLEDsAction() {

    PartsAction[] partsAction =
        new PartsAction[] {
        new PartsAction(
        "atiswitchPortDuplexStatus.$", 0, 1L, "turnOnGreen"),
        new PartsAction(
        "atiswitchPortDuplexStatus.$", 0, 2L, "turnOnOrange"),
        new PartsAction(
        "atiswitchPortLinkState.$", 0, 2L, "turnOff"),
        new PartsAction(
        "atiswitchPortState.$", 0, 2L, "turnOff")};

    setPartsAction(duplexLEDs, partsAction, 1);

  }

  void setGbicCopperAction() {

    if (Gbic_Copper != null) {

      // basePortCount is 12, so the uplink binds as port 13.
      int offset = basePortCount + 1;

      PartsAction[] partsAction =
          new PartsAction[] {
          new PartsAction(
          "atiswitchPortSpeed.$", 0, 1L, "turnOnGreen_10"),
          new PartsAction(
          "atiswitchPortSpeed.$", 0, 2L, "turnOnGreen_100"),
          new PartsAction(
          "atiswitchPortSpeed.$", 0, 3L, "turnOnGreen_1000"),
          new PartsAction(
          "atiswitchPortLinkState.$", 0, 2L, "portLinkDown"),
          new PartsAction(
          "atiswitchPortState.$", 0, 3L, "turnOnYellow"),
          new PartsAction(
          "atiswitchPortState.$", 0, 2L, "portDisable")};
      setPartsAction(Gbic_Copper, partsAction, offset);
      setContextMenu(Gbic_Copper, offset);
    }

  }

  void setUpFULCopperAction() {

    if (UpFULCopper != null) {

      int offset = basePortCount + 1;

      PartsAction[] partsAction =
          new PartsAction[] {
          new PartsAction(
          "atiswitchPortDuplexStatus.$", 0, 1L, "turnOnGreen"),
          new PartsAction(
          "atiswitchPortDuplexStatus.$", 0, 2L, "turnOnOrange"),
          new PartsAction(
          "atiswitchPortLinkState.$", 0, 2L, "turnOff"),
          new PartsAction(
          "atiswitchPortState.$", 0, 2L, "turnOff")};

      setPartsAction(UpFULCopper, partsAction, offset);

    }

  }

  void setGbicFiberAction() {

    if (Gbic_Fiber != null) {

      int offset = basePortCount + 1;

      // Both speed values 2 and 3 light green; there is no separate 10 speed entry as the copper
      // uplink has.
      PartsAction[] partsAction =
          new PartsAction[] {
          new PartsAction(
          "atiswitchPortSpeed.$", 0, 2L, "turnOnGreen"),
          new PartsAction(
          "atiswitchPortSpeed.$", 0, 3L, "turnOnGreen"),
          new PartsAction(
          "atiswitchPortLinkState.$", 0, 2L, "portLinkDown"),
          new PartsAction(
          "atiswitchPortState.$", 0, 3L, "turnOnYellow"),
          new PartsAction(
          "atiswitchPortState.$", 0, 2L, "portDisable")};

      setPartsAction(Gbic_Fiber, partsAction, offset);
      setContextMenu(Gbic_Fiber, offset);

    }

  }

  void setTerminalPortAction() {
    setContextMenu(terminalPort);
  }

  void setResetButtonAction() {
    setContextMenu(resetButton);
  }

  void setMasterLEDAction() {

    // Same object and value in both entries; only the second argument differs.
    PartsAction[] partsAction =
        new PartsAction[] {
        new PartsAction(
        "atiswitchEnhStackMode.0", 0, 1L, "turnOnOrange"),
        new PartsAction(
        "atiswitchEnhStackMode.0", 1, 1L, "turnOff")};

    setPartsAction(MasterLED, partsAction);

  }

  void setExtImageAAction() {
    // Always in range since extTypeA only takes 0, 1 or 2.
    extImageA.setImageName(DEF_EXTIMAGENAME[extTypeA]);
  }

  public void open() {

    setNetworkPortsAction();
    setModeLEDsAction();
    setTerminalPortAction();
    setMasterLEDAction();

    setGbicCopperAction();

    setUpFULCopperAction();

    setGbicFiberAction();

    setExtImageAAction();

    setResetButtonAction();

    // Called last, after all actions and menus are bound.
    startPolling();

  }

  /**
   * 重新配置设备信息
   * @return boolean
   */
  public boolean reconfig() {

    // Reports success without changing any state.
    return true;
  }

}
