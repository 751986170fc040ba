/*
 * Draws the front panel of a stackable switch as a ModuleTemplate and drives its parts from SNMP.
 * The panel holds twelve copper ports with duplex LEDs, twelve fibre-style ports, a management
 * Ethernet port, a terminal port, a reset button, power and fan LEDs, and one expansion bay. The
 * constructor reads the power and fan board IDs, works out which stack member this panel shows,
 * and builds the expansion part. open() does the stack lookup again, sets the fibre media types,
 * registers SNMP-driven actions and menus keyed on portIfIndexBase, opens the expansion and starts
 * polling. getPrivateStackInfo returns one object ID per stack member found, chosen from that
 * member's product-type string.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;
import java.awt.HeadlessException;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Every setStackID call rewrites stackID, portIfIndexBase and xemParts, so anything registered
 * from portIfIndexBase has to come after that call.
 */
public class ModuleATx90012XTSAWP extends ModuleTemplate {

  /**
   * Copper ports in panel order, filled by initParts: even indices are the upper row and odd
   * indices the lower row.
   */
  PartsRJ45[] networkPorts;
  /**
   * Fibre-style ports whose media type setMediaType sets; each array index is the offset added to
   * portIfIndexBase for that port's ifJackType query.
   */
  PartsFoil[] network2Ports;
  /**
   * One LED per copper port, at the same index as networkPorts.
   */
  PartsLED[] duplexLED;
  PartsReset resetButton = new PartsReset();
  transient PartsLED powerLED1 = new PartsLED();
  transient PartsLED fanLED = new PartsLED();
  PartsRJ45 eth0Port = new PartsRJ45();
  PartsRJ45 terminalPort = new PartsRJ45();

  /**
   * Object IDs that getSysObjectID returns when a member's product-type string contains the
   * matching model text.
   */
  private final String SYSOID_12XTS = ".1.3.6.1.4.1.207.1.14.70";
  private final String SYSOID_24XT = ".1.3.6.1.4.1.207.1.14.75";
  private final String SYSOID_24XS = ".1.3.6.1.4.1.207.1.14.76";
  private final String SYSOID_24XTN = ".1.3.6.1.4.1.207.1.14.77";

  /**
   * Expansion type codes, compared as strings with xemInfoXemId values in createXem and
   * getPortIfIndex.
   */
  private static final String XEM_STK = "285";
  private static final String XEM_12T = "274";
  private static final String XEM_12S = "273";
  private static final String XEM_1XP = "272";

  /**
   * Sizes xemParts and bounds every loop over it; createExpansion only fills index 0.
   */
  private int maxNumXems = 1;
  /**
   * Row index in the vcstackId table picked by setStackID, from 1 to MAX_STACK_NUM, with 1 as the
   * fallback.
   */
  private int stackID;
  private int stackCtr = 0;
  private int ctr = 0;
  /**
   * Number of vcstackId rows probed, and also the largest member ID accepted as valid.
   */
  private final int MAX_STACK_NUM = 8;

  /**
   * Jack type codes compared with ifJackType readings; any other value falls into the default
   * branch of setMediaType.
   */
  private static final int JACK_TYPE_OTHER = 0x0001;
  private static final int JACK_TYPE_RJ45 = 0x0002;
  private static final int JACK_TYPE_RJ45S = 0x0003;
  private static final int JACK_TYPE_FIBRESC = 0x0008;
  private static final int JACK_TYPE_FIBREMIC = 0x0009;
  private static final int JACK_TYPE_FIBREST = 0x000a;
  private static final int JACK_TYPE_MTRJ = 0x000c;
  private static final int JACK_TYPE_FIBRELX = 0x000e;

  /**
   * Built when the field initialisers run, while maxNumXems is still 1, so it has one slot.
   */
  private ExpansionBase[]  xemParts = new ExpansionBase[maxNumXems];
  /**
   * Passed to the expansion's setExpansionIndex and then set to 1. The first expansion built gets
   * the default 0 and later rebuilds get 1.
   */
  private int nextExpansionIfIndex;
  /**
   * First ifIndex of this member's ports. A vcstackId value of 2 gives (2 + 4) * 1000 + 1 = 6001.
   */
  private int portIfIndexBase;

  String bay = "";
  /**
   * Member IDs packed from index 0 by getDeviceCount; getPrivateStackInfo allocates it again on
   * each call.
   */
  int[] module;

  public ModuleATx90012XTSAWP() {
    try {
      // The power and fan LEDs are field-initialised, so they exist before this sets their state.
      definePSBModule();
      // setStackID must run before the parts' actions are registered, because it sets
      // portIfIndexBase and the expansion that every later step uses. An exception here is reported
      // and the remaining steps still run.
      try {
        setStackID();
      } catch (Exception e) {
        e.printStackTrace();
      }
      preInit();
      jbInit();
      postInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * init Component.
   */
  private void jbInit() throws Exception {
    // Uses the image size set in defineModule, 688 by 173.
    setSize(new Dimension(imageWidth, imageHeight));
  }

  /**
   * Define this <code>Module</code>
   * Overwrite this method for each model.
   */
  protected void defineModule(){
    // Sets the display name, the panel image and its pixel size used by jbInit and by the
    // expansion layout.
    moduleName = "AT-x900-12XT/S"; //$NON-NLS-1$
    maxNumXems = 1;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-x900-12xts.gif"; //$NON-NLS-1$
    imageWidth = 688;
    imageHeight = 173;
  }

  /**
   * Stackモジュールは自らの<code>Module</code>で管理する.
   * @return true
   */
  public boolean getPrivateStackModule() {
    return true;
  }

  /**
   * Queries ifJackType.<portIfIndexBase+port>.1.1 and maps the jack type to a media code on
   * network2Ports[port]. Port 3 with base 6001 queries ifJackType.6004.1.1, and a reply of 8
   * (FIBRESC) sets 4. A null reply returns and leaves the port unchanged. An exception leaves
   * ifJackType at 0, which hits the default branch and sets 9.
   */
  private void setMediaType(int port) {
    int ifJackType = 0;
    final String ifJackTypeOid = "ifJackType." + Integer.toString(portIfIndexBase + port) + ".1.1";
    try {
      SnmpVariable var = SnmpAccess.snmpGet(ifJackTypeOid);
      if(var == null) {
        return;
      }
      ifJackType = (int)var.getLongValue();

    } catch (Exception e) {
    }

    switch(ifJackType) {
    case JACK_TYPE_RJ45:
    case JACK_TYPE_RJ45S:
      network2Ports[port].setMediaType(6);
      break;
    case JACK_TYPE_FIBRESC:
    case JACK_TYPE_FIBREST:
    case JACK_TYPE_FIBREMIC:
    case JACK_TYPE_MTRJ:
      network2Ports[port].setMediaType(4);
      break;
    case JACK_TYPE_FIBRELX:
      network2Ports[port].setMediaType(5);
      break;
    case JACK_TYPE_OTHER:
    default:
      network2Ports[port].setMediaType(9);
      break;
    }
  }

  //Implement abstract method for stacking
  protected int getDeviceCount(){
    // Probes vcstackId.1 to 8. Each reply whose string parses to a number no greater than
    // MAX_STACK_NUM is counted, and its long value is stored at module[count], so members are
    // packed in probe order. A missing reply throws on getStringValue and is printed and skipped,
    // and so is an unparsable one.
    System.out.println("getDeviceCount");
    SnmpVariable var = null;
    int count = 0;

    for (int index = 1; index <= MAX_STACK_NUM; index++) {
      try {
        var= SnmpAccess.snmpGet(new StringBuffer().append("vcstackId.").append(index).toString());
        int bay = Integer.parseInt(var.getStringValue());
        if( bay <= MAX_STACK_NUM) {
          // module must already be allocated, and it holds up to MAX_STACK_NUM ids.
          module[count] = (int)var.getLongValue();
          count ++;
        }
      }catch(Exception e) {
        e.printStackTrace();
      }
    }
    return count;
  }

  /**
   * The returned array has exactly as many entries as getDeviceCount found. An entry is empty when
   * that member's product type matched none of the model strings.
   */
  public String[] getPrivateStackInfo(){
    System.out.println("getPrivateStackInfo");
    module = new int[MAX_STACK_NUM];
    int deviceCount = getDeviceCount();
    String[] device = new String[deviceCount];
    System.out.println(new StringBuffer().append("*********** device.length: ").append(device.length).toString());
    for(int index = 0; index < device.length; index++){
      device[index] = getSysObjectID(module[index]);
    }
    return device;
  }

  /**
   * Reads vcstackProductType.<moduleIndex> and runs every substring check in turn, so a later
   * match overwrites an earlier one. A type containing the 24XT-N text also contains the 24XT
   * text, and the last check makes SYSOID_24XTN win. Any exception, including a null reply,
   * returns the empty initial value.
   */
  private String getSysObjectID(int moduleIndex){
    String sysoid = "";
    try{
      System.out.println("getSysObjectID");
      SnmpVariable var =
        SnmpAccess.snmpGet(new StringBuffer()
                           .append("vcstackProductType.")
                           .append(moduleIndex)
                           .toString());

          if(var.getStringValue().indexOf("x900-12XT/S") >= 0) { sysoid = this.SYSOID_12XTS;}

          if(var.getStringValue().indexOf("x900-24XT") >= 0) { sysoid = this.SYSOID_24XT;}

          if(var.getStringValue().indexOf("x900-24XS") >= 0) { sysoid = this.SYSOID_24XS;}

          if(var.getStringValue().indexOf("x900-24XT-N") >= 0) { sysoid = this.SYSOID_24XTN;}

        }catch(Exception e){
        }
    return sysoid;

  }

  /**
   * Reads the board ID object at PSB entries 1 and 2. Entry 1 may be the AC power board or the fan
   * board, while entry 2 is only checked for the fan board. A failed read or an unknown board
   * leaves that LED as it was.
   */
  protected void definePSBModule() {

    final String MIB_PSB_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.3.10.4.1.1.4";

    final String PWR01_AC_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.1.1.213";
    final String FAN01_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.1.1.215";

    for(int i = 1; i <= 2; i++){
      final String MIB_PSB_BOARD_ID_WITHDEVICENUM = MIB_PSB_BOARD_ID+".1."+i;
      SnmpVariable var = null;
      try {
        var = SnmpAccess.snmpGet(MIB_PSB_BOARD_ID_WITHDEVICENUM);

        // The reply is an object ID, compared as a dotted string with a leading dot against the
        // board ID constants above.
        String boardType = var.getOidValue().toString();
        switch (i) {
        case 1:
          if(boardType.equals(PWR01_AC_BOARD_ID)) {
            powerLED1.turnOn(2);
          }
          else if (boardType.equals(FAN01_BOARD_ID)){
          fanLED.turnOn(2);
          }
          break;

        case 2:
          if (boardType.equals(FAN01_BOARD_ID)){
          fanLED.turnOn(2);
          }
          break;

        }

      }
      catch(Exception ex) {
      }

    }
  }

  /**
   * Initialize parts in this <code>Module</code>.
   * @see Parts
   */
  protected void initParts() {
    // ネットワークポート(10/100/1,000 RJ45)
    networkPorts = addParts(new PartsRJ45(),new int[][]{
      {75, 35, 20, 16},{75, 53, 20, 16},
      {110, 35, 20, 16},{110, 53, 20, 16},
      {145, 35, 20, 16},{145, 53, 20, 16},
      {180, 35, 20, 16},{180, 53, 20, 16},
      {215, 35, 20, 16},{215, 53, 20, 16},
      {250, 35, 20, 16},{250, 53, 20, 16}
    });

    // 上段ポートは逆向き
    for(int i = 0; i < networkPorts.length; i+=2) {
      // Upper ports sit at y 35 and lower ports at y 53 in each 35-pixel column, so every even
      // index is the top one of a vertical pair.
      networkPorts[i].setReverse(true);
    }

    // ネットワークポート(SFP)
    network2Ports = addParts(new PartsFoil(),new int[][]{
      {292, 42, 20, 7},{292, 56, 20, 7},
      {327, 42, 20, 7},{327, 56, 20, 7},
      {362, 42, 20, 7},{362, 56, 20, 7},
      {397, 42, 20, 7},{397, 56, 20, 7},
      {432, 42, 20, 7},{432, 56, 20, 7},
      {467, 42, 20, 7},{467, 56, 20, 7}
    });

    // Duplex LEDs on the copper ports
    duplexLED = addParts(new PartsLED(), new int[][] {
      {66, 43, 5, 5},{66, 57, 5, 5},
      {101, 43, 5, 5},{101, 57, 5, 5},
      {136, 43, 5, 5},{136, 57, 5, 5},
      {171, 43, 5, 5},{171, 57, 5, 5},
      {206, 43, 5, 5},{206, 57, 5, 5},
      {241, 43, 5, 5},{241, 57, 5, 5},
    });

    // RS232C
    addParts(terminalPort, 599, 81, 20, 16);
    terminalPort.setPartsID(102);
    // Reset Button
    addParts(resetButton, 639, 71, 7, 7);
    // Eth Port
    addParts(eth0Port, 560, 81, 20, 16);
    eth0Port.setPartsID(103);

    // PowerLED
    addParts(powerLED1, 640, 82, 5, 5);
    // FanLED
    addParts(fanLED, 640, 100, 5, 5);
  }

  /**
   * Maps the xemInfoXemId string to an expansion class. The stacking type is given stackId, the
   * twelve-port types are given 12 and the single-port type 1. An unknown code returns null, and
   * createExpansion then adds nothing to the panel.
   */
  private ExpansionBase createXem(int moduleId, int stackId ,SnmpVariable var) {
    String slotID = var.getStringValue();

    if(slotID.equals(this.XEM_STK)) {
      int x = getPortIfIndex(this.XEM_STK, moduleId, stackId);
      return new ExpansionSlotXEMSTK(x, stackId);
    }
    if(slotID.equals(this.XEM_12T)) {
      int x = getPortIfIndex(this.XEM_12T, moduleId, stackId);
      return new ExpansionSlotXEM12T(x, 12);
    }
    if(slotID.equals(this.XEM_12S)) {
      int x = getPortIfIndex(this.XEM_12S, moduleId, stackId);
      return new ExpansionSlotXEM12S(x, 12);
    }
    if(slotID.equals(this.XEM_1XP)) {
      int x = getPortIfIndex(this.XEM_1XP, moduleId, stackId);
      return new ExpansionSlotXEM1XP(x, 1);
    }
    return null;
  }

  /**
   * Counts the base unit as one and adds each present expansion's port count; a twelve-port
   * expansion gives 13.
   */
  protected int getExtPortCount() {
    int num = 1;//x900 base unit
    for (int i = 0; i < maxNumXems; i++) {
      if (xemParts[i] != null) {
        num += xemParts[i].getPortCount();
      }
    }
    return num;
  }

  protected int getStackID() {
    return stackID;
  }

  /**
   * Turns the vcstackId value n into (n + 4) * 1000 + 1, so n = 1 gives 5001. A null reply or a
   * non-numeric value throws here uncaught and passes up through setStackID to its caller.
   */
  protected int getPortIfIndexBase(int stackID) {
    int ifIndex = 0;
    final String execMib =
      new StringBuffer().append("vcstackId.").append(String.valueOf(stackID)).toString();
    SnmpVariable  vcStackID = null;

    vcStackID = SnmpAccess.snmpGet(execMib);
    ifIndex = Integer.parseInt(vcStackID.getStringValue());
    ifIndex = (ifIndex+4) * 1000 + 1;
    return ifIndex;
  }

  /**
   * Walks xemInfoXemId.<stackId> and xemInfoBayId.<stackId> together with getnext while the
   * returned name still contains the XEM prefix. On the first matching XEM code it returns
   * moduleId * 100 + (stackId + 4) * 1000 + 1, so moduleId 1 and stackId 2 give 6101. It returns 0
   * if the walk leaves the prefix with no match.
   */
  protected int getPortIfIndex(String xem, int moduleId, int stackId) {
    int ifIndex = 0;
    final String execMib =
      new StringBuffer().append("xemInfoXemId.").append(stackId).toString();
    final String execMib2 =
      new StringBuffer().append("xemInfoBayId.").append(stackId).toString();
    SnmpVariable  xemID = new SnmpVariable(execMib);
    SnmpVariable bayID = new SnmpVariable(execMib2);
    xemID = SnmpAccess.getSnmpSession().getnext(xemID);
    bayID = SnmpAccess.getSnmpSession().getnext(bayID);
    String temp = xemID.toString();

    try {
      while(temp.indexOf(execMib) != -1) {
      if (xemID.getStringValue().equals(xem)) {
        String bayStr = bayID.getStringValue();
        ifIndex = Integer.parseInt(bayStr);
        ifIndex = moduleId * 100 + (stackId + 4) * 1000 + 1;
        return ifIndex;
      }
      xemID = SnmpAccess.getSnmpSession().getnext(xemID);
      bayID = SnmpAccess.getSnmpSession().getnext(bayID);
      temp = xemID.toString();
      }
    }
    catch (HeadlessException ex) {
      ex.printStackTrace();
    }
    catch (NumberFormatException ex) {
      ex.printStackTrace();
    }
    return 0;
  }


  /**
   * Factory method of MenuHelper.
   * Overwrite this method for each model, Or implements {@link MenuHelper}.
   * @param snmpStack SNMP stack
   * @param maxPortCount maximum port count
   * @return {@link MenuHelper} object
   * @see MenuHelper
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount){
    return new MenuHelperAWPx900(snmpStack, maxPortCount);
  }

  /**
   * ネットワークポートのポップアップメニュー登録
   */
  void setNetworkPortsAction(){
    // Registered against portIfIndexBase, so the member resolved by setStackID decides which
    // interfaces these rules read. Speed matches pick the colour label for 10, 100 and 1000 Mbps.
    PartsAction[] partsAction = new PartsAction[]{
      //ifSpeed==10M
      new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"/*Translate:on,color=green, 10Mbps*/),
      //ifSpeed==100M
      new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"/*Translate:on,color=green, 100Mbps*/),
      //ifSpeed==1000M
      new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"/*Translate:on, color=green, 1000Mbps*/),
      //ifOperStatus==DOWN
      new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"/*Translate:off*/),
      //STPポート状態が1の場合(黄色)
      new PartsAction("dot1dStpPortState.$",0,1L,"turnOnYellow"),
      //STP無効時
      new PartsAction("dot1dStpPortEnable.$",0,2L,"portLinkDown"),
      //ifAdminStatus==DOWN
      new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
    };
    setPartsAction(networkPorts, partsAction, portIfIndexBase);
    setContextMenu(networkPorts, portIfIndexBase);
  }

  /**
   * ネットワークポートのポップアップメニュー登録
   */
  void setNetwork2PortsAction(){
    // Same base as the copper ports, but these rules key on link state rather than speed.
    PartsAction[] partsAction = new PartsAction[]{
      //接続時
      new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen"),
      //STPポート状態が1の場合(黄色)
      new PartsAction("dot1dStpPortState.$",0,1L,"turnOnYellow"),
      //STP無効時
      new PartsAction("dot1dStpPortEnable.$",0,2L,"portLinkDown"),
      //未接続時
      new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"/*Translate:off*/),
      //ifAdminStatus==DOWN
      new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
    };
    setPartsAction(network2Ports, partsAction, portIfIndexBase);
    setContextMenu(network2Ports, portIfIndexBase);
  }

  /**
   * Duplex LEDのアクション登録
   */
  void setDuplexLEDsAction(){
    // Duplex status 3 lights the LED green, 2 lights it orange and 1 turns it off. A matching
    // ifOperStatus rule or STP state 1 also turns it off.
    PartsAction[] partsAction = new PartsAction[]{
      new PartsAction("dot3StatsDuplexStatus.$", 0, 3L, "turnOnGreen"/*Translate:on, color=green*/),
      new PartsAction("dot3StatsDuplexStatus.$", 0, 2L, "turnOnOrange"/*Translate:on, color=orange*/),
      new PartsAction("dot3StatsDuplexStatus.$", 0, 1L, "turnOff"),
      new PartsAction("ifOperStatus.$", 1, 1L, "turnOff"),
      //STPポート状態が1の場合
      new PartsAction("dot1dStpPortState.$",0,1L,"turnOff"),
    };
    setPartsAction(duplexLED, partsAction, portIfIndexBase);
  }

  /**
   * ethポートのポップアップメニュー登録
   */
  final void setEthPortAction(){
    PartsAction[] partsAction = new PartsAction[]{
      //ifSpeed==10M
      new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"/*Translate:on,color=green, 10Mbps*/),
      //ifSpeed==100M
      new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"/*Translate:on,color=green, 100Mbps*/),
      //ifSpeed==1000M
      new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"/*Translate:on, color=green, 1000Mbps*/),
      //ifOperStatus==DOWN
      new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"/*Translate:off*/),
      //ifAdminStatus==DOWN
      new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
    };
    // Uses the fixed base 1 rather than portIfIndexBase, so the management port reads the same
    // interface whichever member is shown.
    setPartsAction(eth0Port, partsAction, 1);

    setContextMenu(eth0Port, 1);
  }

  /**
   * Terminal Portのポップアップメニュー登録
   */
  void setTerminalPortAction(){
    // The terminal port gets a context menu only, with no SNMP-driven state.
    setContextMenu(terminalPort);
  }

  /**
   * Reset Buttonのポップアップメニュー登録
   */
  void setResetButtonAction() {
    setContextMenu(resetButton);
  }

  /**
   * Counts vcstackId rows whose value is a valid member ID and stops at the row where the count
   * reaches getGroupIndex(). For group index 2, with rows 1 and 3 valid and row 2 failing, stackID
   * becomes 3. If the count never gets there, stackID stays 1. The base and the expansion are then
   * rebuilt for the chosen row.
   */
  private void setStackID() {
    SnmpVariable var = null;
    int count = 0;
    long value = 0;
    int stackID = 1;
    for (int index =1;index <= MAX_STACK_NUM ;index++ ){
      try{
        var = SnmpAccess.snmpGet(new StringBuffer().append("vcstackId.").append(index).toString());
        value = Integer.parseInt(var.getStringValue());
        if(value <= MAX_STACK_NUM) {
          count++;
        }
        // Checked after every row that did not throw, even when that row's value was out of range
        // and did not raise the count.
        if(count == getGroupIndex()) {
          System.out.println(new StringBuffer().append("getGroupIndex: ").append(getGroupIndex()).toString());
          System.out.println(new StringBuffer().append("index: ").append(index).toString());
          stackID = index;
          System.out.println(new StringBuffer().append("index").append(index).toString());
          break;
        }
      } catch (Exception e) {
      }
    }

    this.stackID = stackID;
    portIfIndexBase = getPortIfIndexBase(this.stackID);
    createExpansion(this.stackID);
  }

  /**
   * Reads the first entries after xemInfoXemId.<stackId> and xemInfoBayId.<stackId> and uses the
   * bay value as the module ID. If the next XEM name lies outside this member's prefix, the method
   * returns with no expansion. A built expansion is placed in the fixed bay rectangle at 183,89,
   * size 213 by 67. Any exception leaves the new array empty.
   */
  private void createExpansion(int stackId) {
    // Each call replaces the previous expansion array and takes its XEM off the panel.
    if (xemParts != null && xemParts[0] != null) {
      frontPanel.remove(xemParts[0]);
    }
    xemParts = new ExpansionBase[maxNumXems];
    final String execMib = new StringBuffer().append("xemInfoXemId.").append(String.valueOf(stackId)).toString();
    final String execMib2 = new StringBuffer().append("xemInfoBayId.").append(String.valueOf(stackId)).toString();
    SnmpVariable var = new SnmpVariable(execMib);
    SnmpVariable bayVar = new SnmpVariable(execMib2);
    int i = 0;
    try {
    var = SnmpAccess.getSnmpSession().getnext(var);
    bayVar = SnmpAccess.getSnmpSession().getnext(bayVar);
    // Read before the null check on var, so a null bay reply throws and is swallowed by the catch
    // below.
    int modId = (int)bayVar.getLongValue();
    if(var != null) {
      if (var.toString().indexOf(execMib) != -1){
        xemParts[i] = createXem(modId, stackId, var);
      } else {
        return;
      }
    }
    if(xemParts[i] != null) {
      xemParts[i].setParentModule(this);
      xemParts[i].setExpansionIndex(nextExpansionIfIndex);
      nextExpansionIfIndex = 0x0001;
      // Check x900 Module Size imageWidth = 688 imageHeight = 173
      addParts(xemParts[i], 183, 89, 213, 67);
    }
    } catch (Exception e) {
    }
  }

  /**
   * open this <code>Module</code>.
   */
  public void open(){
    // Resolves the member again, which replaces the expansion the constructor built and resets
    // portIfIndexBase.
    setStackID();
    // This runs after setStackID above, so it uses the portIfIndexBase of the resolved member.
    for(int i = 0; i < network2Ports.length; i++) {
      setMediaType(i);
    }
    setNetworkPortsAction();
    setNetwork2PortsAction();
    setDuplexLEDsAction();
    setEthPortAction();
    setTerminalPortAction();
    setResetButtonAction();
    // The expansion is opened after the base unit's actions are set, and polling starts only once
    // everything is registered.
    for (int i = 0; i < maxNumXems; i++) {
      if(xemParts[i] != null) {
        xemParts[i].open();
      }
    }
    startPolling();
  }

  /**
   * close this <code>Module</code>.
   */
  public void close(){
    // The template is closed first, then each expansion that is present.
    super.close();
    for (int i = 0; i < maxNumXems; i++) {
      if(xemParts[i] != null) {
        xemParts[i].close();
      }
    }
  }
}
