/*
 * Draws and monitors the front panel of a 24-port switch. It places 24 RJ45 ports with duplex
 * LEDs, plus eth0, the terminal port, the reset button and the power and fan LEDs. It reads SNMP
 * to light the power and fan LEDs and to build up to two expansion modules in slots 2 and 3, then
 * binds SNMP-driven actions to each part. The constructor runs board detection and the init steps;
 * open() binds actions, opens each expansion and starts polling, and close() tears down the base
 * and then the expansions. The shared nextExpansionIfIndex is advanced past each expansion's ports
 * in initParts and then gives eth0 its ifIndex.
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

// AT-x900-24XT-N

public class ModuleATx90024XTN extends ModuleTemplate {

  //////////////////////// [ Partslist ] ////////////////////////

  PartsRJ45[] networkPorts;//24
  PartsLED[] duplexLED;//24
  PartsReset resetButton = new PartsReset();
  transient PartsLED powerLED1 = new PartsLED();
  transient PartsLED powerLED2 = new PartsLED();
  transient PartsLED fanLED = new PartsLED();
  PartsRJ45 eth0Port = new PartsRJ45();//eth0
  PartsRJ45 terminalPort = new PartsRJ45();//terminal

  //////////////////////// [ Variable ] ////////////////////////
  private static final String MIB_ARBOARD  = "arBoardId";
  private static final String MIB_FAN      = "envMonFanAlarm";
  private static final String MIB_PWR      = "envMonVoltageAlarm";

  private static final String OID_XEM_10Gi  = ".1.3.6.1.4.1.207.8.4.4.1.1.273";
  private static final String OID_XEM_12SFPi= ".1.3.6.1.4.1.207.8.4.4.1.1.274";
  private static final String OID_XEM_12Ti  = ".1.3.6.1.4.1.207.8.4.4.1.1.275";
  private static final String OID_XEM_12TiN = ".1.3.6.1.4.1.207.8.4.4.1.1.280";
  private static final String OID_RAPTOR    = ".1.3.6.1.4.1.207.8.4.4.1.1.256";
  //XEM num
  private int maxNumXems = 2;
  /**
   * Holds one entry per expansion slot, where index i stands for SNMP slot i + 2; an entry stays
   * null when the slot is empty, unreadable or holds a board with no mapped class.
   */
  private ExpansionBase[] xemParts;
  /**
   * Running ifIndex counter: it starts just past the base ports, each expansion's port count is
   * added to it in initParts, and its final value is the ifIndex given to eth0.
   */
  private int nextExpansionIfIndex;

  //////////////////////// [ Method ] ////////////////////////

  public ModuleATx90024XTN() {
    // Any exception from these steps is only printed, so construction completes even if the module
    // is left partly initialized.
    try {
      definePSBModule();
      preInit();
      jbInit();
      postInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // Sizes the component from imageWidth and imageHeight, so those must already hold the values
    // set in defineModule.
    this.setSize(new Dimension(imageWidth, imageHeight));
  }

  //モジュールの属性
  protected void defineModule() {
    moduleName = "AT-x900-24XT-N";
    basePortCount = 24;
    // With the 24 base ports on ifIndex 1 to 24, the first expansion port gets ifIndex 25.
    nextExpansionIfIndex = basePortCount + 1;
    maxNumXems = 2;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-x900-24xtn.gif";
    imageWidth = 688;
    imageHeight = 173;
  }

  protected void definePSBModule() {
    String MIB_PSB_BOARD_ID     = ".1.3.6.1.4.1.207.8.4.4.3.10.4.1.1.4";
    final String PWR01_AC_BOARD_ID    = ".1.3.6.1.4.1.207.8.4.4.1.1.213";
    final String FAN01_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.1.1.215";

    // Checks the two power/fan bays by appending .1.1 and .1.2 to the board-ID OID; bay 1 drives
    // powerLED1 and bay 2 drives powerLED2, while a fan board in either bay lights the shared
    // fanLED.
    for (int i = 1 ; i <= 2 ; i++) {
      SnmpVariable var = null;
      // A failed read, or a null variable, throws inside this block and is swallowed, leaving that
      // bay's LED untouched.
      try {
        var = SnmpAccess.snmpGet(MIB_PSB_BOARD_ID + ".1." + i);
        String boardType = var.getOidValue().toString();
        switch(i){
          case 1:
            if (boardType.equals(PWR01_AC_BOARD_ID))       powerLED1.turnOn(2);
            else if (boardType.equals(FAN01_BOARD_ID))     fanLED.turnOn(2);
            else boardType = null;
            break;
          case 2:
            if (boardType.equals(PWR01_AC_BOARD_ID))       powerLED2.turnOn(2);
            else if (boardType.equals(FAN01_BOARD_ID))     fanLED.turnOn(2);
            else boardType = null;
            break;
          default:
            boardType = null;
            break;
        }
      } catch (Exception ex) {
      }
    }
  }


  //基本パーツオブジェクトを初期化する
  protected void initParts() {
    //ネットワークポート
    networkPorts = addParts(new PartsRJ45(), new int[][]{
      {75, 35, 20, 16},
      {75, 53, 20, 16},
      {110, 35, 20, 16},
      {110, 53, 20, 16},
      {145, 35, 20, 16},
      {145, 53, 20, 16},
      {180, 35, 20, 16},
      {180, 53, 20, 16},
      {215, 35, 20, 16},
      {215, 53, 20, 16},
      {250, 35, 20, 16},
      {250, 53, 20, 16},
      {293, 35, 20, 16},
      {293, 53, 20, 16},
      {328, 35, 20, 16},
      {328, 53, 20, 16},
      {363, 35, 20, 16},
      {363, 53, 20, 16},
      {398, 35, 20, 16},
      {398, 53, 20, 16},
      {433, 35, 20, 16},
      {433, 53, 20, 16},
      {468, 35, 20, 16},
      {468, 53, 20, 16},
    });

    // Even indexes are the upper-row ports at y 35, which are drawn reversed; odd indexes are the
    // lower row at y 53.
    for(int i = 0; i < networkPorts.length; i +=2){
      networkPorts[i].setReverse(true);
    }

    //LED(PartsLED)
    duplexLED = addParts(new PartsLED(), new int[][]{
      {67, 43, 5, 5},
      {67, 57, 5, 5},
      {102, 43, 5, 5},
      {102, 57, 5, 5},
      {137, 43, 5, 5},
      {137, 57, 5, 5},
      {172, 43, 5, 5},
      {172, 57, 5, 5},
      {207, 43, 5, 5},
      {207, 57, 5, 5},
      {242, 43, 5, 5},
      {242, 57, 5, 5},
      {285, 43, 5, 5},
      {285, 57, 5, 5},
      {320, 43, 5, 5},
      {320, 57, 5, 5},
      {355, 43, 5, 5},
      {355, 57, 5, 5},
      {390, 43, 5, 5},
      {390, 57, 5, 5},
      {425, 43, 5, 5},
      {425, 57, 5, 5},
      {460, 43, 5, 5},
      {460, 57, 5, 5},
    });

    addParts(terminalPort, 599, 81, 20, 16);
    terminalPort.setPartsID(102);
    addParts(resetButton, 639, 69, 7, 7);//リセットボタン
    addParts(eth0Port, 560, 81, 20, 16);
    eth0Port.setPartsID(103);
    addParts(powerLED1, 640, 80, 5, 5);//電源LED
    addParts(powerLED2, 640, 90, 5, 5);//電源LED
    addParts(fanLED, 640, 100, 5, 5);//ファンLED

    xemParts = new ExpansionBase[maxNumXems];
    for(int i = 0; i < maxNumXems; i++){
      SnmpVariable var = null;
      try{
        // Expansion slots are read at arBoardId.2 and arBoardId.3. Each module found takes the
        // counter as its first ifIndex: for example, a 12-port module in slot 2 takes 25 to 36 and
        // moves the counter to 37. Slot 2 is placed at x 61 and slot 3 at x 281.
        var = SnmpAccess.snmpGet(MIB_ARBOARD + "." + String.valueOf(i + 2));
        if (var != null){
          xemParts[i] = this.createXem(i + 2, var);
          if (xemParts[i] != null){
            xemParts[i].setParentModule(this);
            xemParts[i].setExpansionIndex(nextExpansionIfIndex);
            nextExpansionIfIndex += xemParts[i].getPortCount();
            addParts(xemParts[i], 61 + 220 * i, 89, 213, 67);
          }
        }
      }catch (Exception e){
      }
    }
  }

  private ExpansionBase createXem(int index, SnmpVariable var){
    ExpansionBase p = null;
    // Only a variable whose type code is 8 is matched against the known board OIDs; both 12Ti
    // variants share one expansion class, while RAPTOR and any unknown ID yield null, so that slot
    // gets no part.
    if (var.getType() == 8) {
      String slotID = var.getOidValue().toString();

      if (slotID.equals(OID_XEM_10Gi)) {
        p = new ExpansionA60i();
      }
      else if (slotID.equals(OID_XEM_12Ti) || slotID.equals(OID_XEM_12TiN)){
        p = new ExpansionA62i();
      }
      else if (slotID.equals(OID_XEM_12SFPi)) {
        p = new ExpansionA61i();
      }
      else if (slotID.equals(OID_RAPTOR)) {
        p = null;
      }
    }
    return p;
  }
  protected int getExtPortCount() {
    // The initial 1 matches the single eth0 port, whose ifIndex follows the expansion ports; each
    // present expansion's ports are then added, so two 12-port modules give 25.
    int num = 1;
    for(int i = 0; i < maxNumXems; i++){
      if (xemParts[i] != null){
        num += xemParts[i].getPortCount();
      }
    }
    return num;
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount){
    return new MenuHelperATx90024XSeries(snmpStack, maxPortCount);
  }

  /**
   * ネットワークポートをスピード別に色を変える
   */

  void setNetworkPortsAction() {
    // ifSpeed is in bits per second, so the values 10 M, 100 M and 1 G select the three green
    // shades; a dot1dStpPortState of 2 (blocking) shows yellow, and an ifAdminStatus of 2 (down)
    // marks the port disabled.
    PartsAction[] partsAction = {
        new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
        new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
        new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
        new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
        new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
        new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
    };
    // The 1 is the starting ifIndex for the base ports, consistent with basePortCount + 1 being
    // the first expansion index.
    setPartsAction(networkPorts, partsAction, 1);
    setContextMenu(networkPorts, 1);
  }

  final void setEthPortAction() {
    PartsAction[] partsAction = {
        new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
        new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
        new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
        new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
        new PartsAction("ifAdminStatus.$", 0, 2L,"portDisable")
    };
    // Relies on initParts having already advanced nextExpansionIfIndex: with no expansions eth0
    // uses ifIndex 25, and with one 12-port module it uses 37.
    setPartsAction(eth0Port, partsAction, nextExpansionIfIndex);
    setContextMenu(eth0Port, nextExpansionIfIndex);
  }



  /**
   * ネットワークDUPLEX LEDをデュプレックスモード別に色を変える
   */
  void setDuplexLEDsAction() {
    PartsAction[] partsAction = {
        new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
        new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
        new PartsAction("ethIntDuplexMode.$", 0, 3L, "turnOff"),
        new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
    };
    // The duplex LEDs are numbered from ifIndex 1 like the ports, so duplexLED[k] tracks the same
    // interface as networkPorts[k].
    setPartsAction(duplexLED, partsAction, 1);
  }

  void setTerminalPortAction(){
    setContextMenu(terminalPort);
  }

  void setResetButtonAction(){
    setContextMenu(resetButton);
  }

  public void open(){
    this.setNetworkPortsAction();
    this.setEthPortAction();
    this.setDuplexLEDsAction();
    this.setTerminalPortAction();
    this.setResetButtonAction();
    // Each present expansion binds its own actions after the base parts are bound.
    for(int i = 0; i < maxNumXems; i++) {
      if (xemParts[i] != null){
        xemParts[i].open();
      }
    }
    // Polling starts last, once every part has its actions bound.
    this.startPolling();
  }
  public void close(){
    // Base teardown runs first, then each present expansion is closed.
    super.close();

    for(int i = 0; i < maxNumXems; i++){
      if (xemParts[i] != null){
        xemParts[i].close();
      }
    }
  }
}
