/*
 * Draws one stack member of a switch on a front-panel image and keeps its parts in step with SNMP
 * data. The constructor lights the power and fan LEDs from the board table, picks which stack
 * member this view shows, derives the interface-index base from its vcstackId value, and places up
 * to two XEM expansion panels from the xemInfo tables. open() repeats that selection, then binds
 * each port and LED to its polling actions and starts polling. The stack ID and portIfIndexBase
 * are shared state, and the port actions read portIfIndexBase, so setStackID must run before them.
 * getPrivateStackInfo separately returns a sysObjectID for each stack member it finds.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;
import java.awt.HeadlessException;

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

/***************************
クラス名 : ModuleATx90024XTNAWP
ファイル名 : ModuleATx90024XTNAWP.java
概要 :  AT-x900-24XT-Nをモデリングするクラス
*****************************/
public class ModuleATx90024XTNAWP extends ModuleTemplate {

  /**
   * Filled by initParts with 24 ports: even indices are on the upper row (y 35) and odd indices on
   * the lower row (y 53).
   */
  PartsRJ45[] networkPorts;
  /**
   * Holds one LED per port, in the same order as networkPorts, so element n shows the duplex state
   * of port n.
   */
  PartsLED[] duplexLED;
  PartsReset resetButton = new PartsReset();
  /**
   * These are lit from the board table in definePSBModule, which the constructor runs before the
   * layout is built.
   */
  transient PartsLED powerLED1 = new PartsLED();
  transient PartsLED powerLED2 = new PartsLED();
  transient PartsLED fanLED = new PartsLED();
  PartsRJ45 eth0Port = new PartsRJ45();
  PartsRJ45 terminalPort = new PartsRJ45();

  /**
   * getSysObjectID returns one of these sysObjectID strings, chosen from the product type text a
   * stack member reports.
   */
  private final String SYSOID_12XTS = ".1.3.6.1.4.1.207.1.14.70";
  private final String SYSOID_24XT = ".1.3.6.1.4.1.207.1.14.75";
  private final String SYSOID_24XS = ".1.3.6.1.4.1.207.1.14.76";
  private final String SYSOID_24XTN = ".1.3.6.1.4.1.207.1.14.77";

  /**
   * createXem and getPortIfIndex compare xemInfoXemId values against these to choose the expansion
   * panel class.
   */
  private static final String XEM_STK = "285";
  private static final String XEM_12T = "274";
  private static final String XEM_12S = "273";
  private static final String XEM_1XP = "272";

  //最大XEM搭載数
  private int maxNumXems = 2;

  //スタック番号(1～8)
  private int stackID;
  //マネージャー値
  private int stackCtr = 0;
  //デバイス値
  private int ctr = 0;
  /**
   * Limits how many vcstackId rows are read and the largest vcstackId value accepted; it is also
   * the size of module.
   */
  private final int MAX_STACK_NUM = 8;

  private static final int JACK_TYPE_OTHER = 1;
  private static final int JACK_TYPE_RJ45 = 2;
  private static final int JACK_TYPE_RJ45S = 3;
  private static final int JACK_TYPE_FIBRESC = 8;
  private static final int JACK_TYPE_FIBREMIC = 9;
  private static final int JACK_TYPE_FIBREST = 10;
  private static final int JACK_TYPE_MTRJ = 12;
  private static final int JACK_TYPE_FIBRELX = 14;

  //拡張モジュール
  private ExpansionBase[] xemParts = new ExpansionBase[maxNumXems];

  /**
   * Stays 0 until the first XEM of a build is placed, then becomes 1; each XEM receives it as its
   * expansion index.
   */
  private int nextExpansionIfIndex;

  //ポートIFテーブルベースindex
  // (vcstackId + 4) * 1000 + 1
  private int portIfIndexBase = 0;

  String bay = "";
  /**
   * Holds the vcstackId values of accepted stack members. getDeviceCount fills it after
   * getPrivateStackInfo allocates it with MAX_STACK_NUM slots.
   */
  int[] module;

  public ModuleATx90024XTNAWP() {
    // The steps run in this order: board LEDs, stack ID with its XEMs, then layout. An exception
    // from the stack ID is printed and the layout still runs; any other stops the remaining steps.
    try {
      definePSBModule();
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
   * Sizes the panel to the image dimensions that defineModule sets.
   */
  private void jbInit() throws Exception {
    setSize(new Dimension(imageWidth, imageHeight));
  }

  protected void defineModule() {

    moduleName = "AT-x900-24XT-N";
    basePortCount = 24;
    maxNumXems = 2;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-x900-24xtn.gif"; //画像
    imageWidth = 688; //画像の長さ
    imageHeight = 173; //画像の高さ
  }

  /**
   * Always returns true, which marks this module as a private stack module.
   */
  public boolean getPrivateStackModule() {
    return true;
  }

  protected int getDeviceCount() {
    System.out.println("getDeviceCount");
    SnmpVariable variable = null;

    int count = 0;
    // At most MAX_STACK_NUM indexes are read, so count never exceeds module's length. module
    // must be allocated first, as getPrivateStackInfo does. Rows that fail to read or parse are
    // skipped.
    for (int index = 1; index <= MAX_STACK_NUM; index++) {
      try {
        variable = SnmpAccess.snmpGet("vcstackId." + index);
        if (Integer.parseInt(variable.getStringValue()) <= MAX_STACK_NUM) {
          module[count] = (int) variable.getLongValue();
          count++;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return count;
  }

  //*****************************************
  //スタックタイプ（private or public）を返す
  // アラクサ用
  //*****************************************
  public String[] getPrivateStackInfo() {
    System.out.println("getPrivateStackInfo");

    // Allocated again on each call, before getDeviceCount writes into it.
    module = new int[MAX_STACK_NUM];

    int deviceCount = getDeviceCount();

    String[] device = new String[deviceCount];

    System.out.println("*********** device.length: " + device.length);
    // Each accepted vcstackId value is used as the vcstackProductType row index. A member whose
    // type cannot be read gets an empty string.
    for (int index = 0; index < device.length; index++) {
      device[index] = getSysObjectID(module[index]);
    }

    return device;
  }

  private String getSysObjectID(int moduleIndex) {
    String sysoid = "";

    try {
      System.out.println("getSysObjectID");
      //vcstackProductTypeの取得
      SnmpVariable variable =
          SnmpAccess.snmpGet("vcstackProductType." + moduleIndex);

      // The checks run in order and a later match overwrites an earlier one. "AT-x900-24XT-N"
      // matches both "x900-24XT" and "x900-24XT-N", so it ends as SYSOID_24XTN, while
      // "AT-x900-24XT" stops at SYSOID_24XT. Any read failure leaves the empty string.
      if (variable.getStringValue().indexOf("x900-12XT/S") >= 0) {
        sysoid = SYSOID_12XTS;
      }
      if (variable.getStringValue().indexOf("x900-24XT") >= 0) {
        sysoid = SYSOID_24XT;
      }
      if (variable.getStringValue().indexOf("x900-24XS") >= 0) {
        sysoid = SYSOID_24XS;
      }
      if (variable.getStringValue().indexOf("x900-24XT-N") >= 0) {
        sysoid = SYSOID_24XTN;
      }
    } catch (Exception e) {}

    return sysoid;
  }

  protected void definePSBModule() {

    String MIB_PSB_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.3.10.4.1.1.4";
    String PWR01_AC_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.1.1.213";
    String FAN01_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.1.1.215";

    // Reads the board type OIDs in rows .1.1 and .1.2. A power board lights powerLED1 in slot 1
    // and powerLED2 in slot 2, and a fan board in either slot lights the shared fanLED. A failed
    // read leaves that slot's LEDs unlit.
    for (int i = 1; i <= 2; i++) {

      SnmpVariable variable = null;
      try {
        variable = SnmpAccess.snmpGet(MIB_PSB_BOARD_ID + ".1." + i);

        String boardType = variable.getOidValue().toString();

        switch (i) {
          case 1:
            if (boardType.equals(PWR01_AC_BOARD_ID)) {
              powerLED1.turnOn(2);
            } else if (boardType.equals(FAN01_BOARD_ID)) {
              fanLED.turnOn(2);
            }
            break;
          case 2:
            if (boardType.equals(PWR01_AC_BOARD_ID)) {
              powerLED2.turnOn(2);
            } else if (boardType.equals(FAN01_BOARD_ID)) {
              fanLED.turnOn(2);
            }
            break;
        }

      } catch (Exception ex) {}
    }
  }

  protected void initParts() {

    // Each row is x, y, width, height. Ports sit in pairs 35 pixels apart, except for a 43-pixel
    // step between x 250 and x 293.
    networkPorts = addParts(new PartsRJ45(), new int[][] {
        {
        75, 35, 20, 16}, {
        75, 53, 20, 16}, {
        110, 35, 20, 16}, {
        110, 53, 20, 16}, {
        145, 35, 20, 16}, {
        145, 53, 20, 16}, {
        180, 35, 20, 16}, {
        180, 53, 20, 16}, {
        215, 35, 20, 16}, {
        215, 53, 20, 16}, {
        250, 35, 20, 16}, {
        250, 53, 20, 16}, {
        293, 35, 20, 16}, {
        293, 53, 20, 16}, {
        328, 35, 20, 16}, {
        328, 53, 20, 16}, {
        363, 35, 20, 16}, {
        363, 53, 20, 16}, {
        398, 35, 20, 16}, {
        398, 53, 20, 16}, {
        433, 35, 20, 16}, {
        433, 53, 20, 16}, {
        468, 35, 20, 16}, {
        468, 53, 20, 16}});

    // Marks the upper-row ports (indices 0, 2, 4, and so on) as reversed.
    for (int i = 0; i < networkPorts.length; i += 2) {
      networkPorts[i].setReverse(true);

    }

    // Each duplex LED sits 8 pixels left of its port, at y 43 for the upper row and y 57 for the
    // lower row.
    duplexLED = addParts(new PartsLED(), new int[][] {
        {
        67, 43, 5, 5}, {
        67, 57, 5, 5}, {
        102, 43, 5, 5}, {
        102, 57, 5, 5}, {
        137, 43, 5, 5}, {
        137, 57, 5, 5}, {
        172, 43, 5, 5}, {
        172, 57, 5, 5}, {
        207, 43, 5, 5}, {
        207, 57, 5, 5}, {
        242, 43, 5, 5}, {
        242, 57, 5, 5}, {
        285, 43, 5, 5}, {
        285, 57, 5, 5}, {
        320, 43, 5, 5}, {
        320, 57, 5, 5}, {
        355, 43, 5, 5}, {
        355, 57, 5, 5}, {
        390, 43, 5, 5}, {
        390, 57, 5, 5}, {
        425, 43, 5, 5}, {
        425, 57, 5, 5}, {
        460, 43, 5, 5}, {
        460, 57, 5, 5}});

    // Parts IDs 102 and 103 set the console and eth0 ports apart from the numbered ports.
    addParts(terminalPort, 599, 81, 20, 16);
    terminalPort.setPartsID(102);

    addParts(resetButton, 639, 69, 7, 7);

    addParts(eth0Port, 560, 81, 20, 16);
    eth0Port.setPartsID(103);
    addParts(powerLED1, 640, 80, 5, 5);
    addParts(powerLED2, 640, 90, 5, 5);
    addParts(fanLED, 640, 100, 5, 5);
  }

  private ExpansionBase createXem(int moduleId, int stackId, SnmpVariable variable) {
    // The xemInfoXemId value picks the panel class. XEM-STK gets the stack ID as its second
    // argument, and the others get a port count of 12, 12 or 1. An unrecognised value returns
    // null, and createExpansion then leaves that slot empty.
    String slotID = variable.getStringValue();

    //*** XEM-STK ***
    if (slotID.equals(XEM_STK)) {
      int x = getPortIfIndex(XEM_STK, moduleId, stackId);
      return new ExpansionSlotXEMSTK(x, stackId);
    }
    //*** XEM-12T ***
    else if (slotID.equals(XEM_12T)) {
      int x = getPortIfIndex(XEM_12T, moduleId, stackId);
      return new ExpansionSlotXEM12T(x, 12);
    }
    //*** XEM-12S ***
    else if (slotID.equals(XEM_12S)) {
      int x = getPortIfIndex(XEM_12S, moduleId, stackId);
      return new ExpansionSlotXEM12S(x, 12);
    }
    //*** XEM-1XP ***
    else if (slotID.equals(XEM_1XP)) {
      int x = getPortIfIndex(XEM_1XP, moduleId, stackId);
      return new ExpansionSlotXEM1XP(x, 1);
    }
    return null;
  }

  protected int getExtPortCount() {
    // Starts at 1 and adds the port count of each placed XEM, so with no XEMs the result is 1.
    int num = 1;

    for (int i = 0; i < maxNumXems; i++) {
      if (xemParts[i] != null) {
        num += xemParts[i].getPortCount();
      }
    }
    return num;
  }

  protected int getStackID() {
    return this.stackID;
  }

  protected int getPortIfIndexBase(int stackID) {
    int ifIndex = 0;

    String execMib = "vcstackId." + String.valueOf(stackID);
    SnmpVariable vcStackID = null;
    //=========================================================
    // vcstackIdテーブル取得
    //=========================================================
    vcStackID = SnmpAccess.snmpGet(execMib);
    // parseInt throws on a non-numeric value, and nothing in this method catches it. For example,
    // a vcstackId value of 1 gives (1 + 4) * 1000 + 1 = 5001, and a value of 2 gives 6001.
    ifIndex = Integer.parseInt(vcStackID.getStringValue());
    ifIndex = (ifIndex + 4) * 1000 + 1;
    //ifIndex : ポートIFインデックスのベース

    return ifIndex;
  }

  //*********************
  // ポートIFテーブル取得
  //*********************
  protected int getPortIfIndex(String xem, int moduleId, int stackId) {
    int ifIndex = 0;

    String execMib = "xemInfoXemId." + stackId;
    String execMib2 = "xemInfoBayId." + stackId;
    SnmpVariable xemID = new SnmpVariable(execMib);
    SnmpVariable bayID = new SnmpVariable(execMib2);

    // Walks the xemId and bayId columns together with getnext, assuming both have matching rows.
    // The walk stops once the returned name leaves the xemInfoXemId.<stackId> prefix, and the
    // method then returns 0.
    xemID = SnmpAccess.getSnmpSession().getnext(xemID);
    bayID = SnmpAccess.getSnmpSession().getnext(bayID);

    String temp = xemID.toString();
    try {
      while (temp.indexOf(execMib) != -1) {
        if (xemID.getStringValue().equals(xem)) {
          String bayStr = bayID.getStringValue();
          ifIndex = Integer.parseInt(bayStr);
          // The result depends only on moduleId and stackId: moduleId 2 and stackId 1 give 2 * 100
          // + 5 * 1000 + 1 = 5201. A non-numeric bay value still throws from parseInt, which makes
          // the method return 0.
          ifIndex = moduleId * 100 + (stackId + 4) * 1000 + 1;
          return ifIndex;
        }
        xemID = SnmpAccess.getSnmpSession().getnext(xemID);
        bayID = SnmpAccess.getSnmpSession().getnext(bayID);
        temp = xemID.toString();
      }
      return ifIndex;
    } catch (HeadlessException ex) {
      ex.printStackTrace();
    } catch (NumberFormatException ex) {
      ex.printStackTrace();
    }
    return 0;
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    return new MenuHelperAWPx900(snmpStack, maxPortCount);
  }

  void setNetworkPortsAction() {
    //UTP10Mbps, UTP100Mbps, UTP1Gbps, リンクダウン, spanning tree, リンクダウン, ポート無効
    final PartsAction partsAction[] = {
        new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
        new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
        new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
        new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
        new PartsAction("dot1dStpPortState.$", 0, 1L, "turnOnYellow"),
        new PartsAction("dot1dStpPortEnable.$", 0, 2L, "portLinkDown"),
        new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};

    // portIfIndexBase must already be set by setStackID. open() calls setStackID first, so these
    // bindings use the base of the chosen stack member.
    setPartsAction(networkPorts, partsAction, portIfIndexBase);
    setContextMenu(networkPorts, portIfIndexBase);
  }

  void setDuplexLEDsAction() {
    final PartsAction partsAction[] = {
        new PartsAction("dot3StatsDuplexStatus.$", 0, 3L, "turnOnGreen"),
        new PartsAction("dot3StatsDuplexStatus.$", 0, 2L, "turnOnOrange"),
        new PartsAction("dot3StatsDuplexStatus.$", 0, 1L, "turnOff"),
        new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")};

    // Uses the same base as networkPorts, so each duplex LED follows the same interface as its
    // port.
    setPartsAction(duplexLED, partsAction, portIfIndexBase);
  }

  final void setEthPortAction() {
    // UTP10Mbps, UTP100Mbps, UTP1Gbps, リンクダウン, ポート無効
    final PartsAction partsAction[] = {
        new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
        new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
        new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
        new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
        new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};

    // eth0 uses a fixed base of 1 instead of the stack member's base, so it does not change with
    // the stack ID.
    setPartsAction(eth0Port, partsAction, 1);
    setContextMenu(eth0Port , 1);
  }


  void setTerminalPortAction() {
    setContextMenu(terminalPort);
  }

  void setResetButtonAction() {
    setContextMenu(resetButton);
  }

  //無限ループチェック済み
  private void setStackID() {
    SnmpVariable variable = null;
    int count = 0;
    long value = 0;
    int stackID = 1;
    // Counts rows whose value is at most MAX_STACK_NUM and stops at the getGroupIndex()-th such
    // row, taking its row index (not its value) as the stack ID. Unreadable rows are skipped. For
    // example, if row 2 fails and rows 1 and 3 are accepted, a group index of 2 gives stack ID 3.
    // If the count never reaches the group index, the stack ID stays 1.
    for (int index = 1; index <= MAX_STACK_NUM; index++) {
      try {
        variable = SnmpAccess.snmpGet("vcstackId." + index);
        System.out.println(index);
        value = Integer.parseInt(variable.getStringValue());
        System.out.println("value: " + value);
        if (value <= MAX_STACK_NUM) {
          count++;
        }
        //getGroupIndex()番目のスタックメンバーで止める
        if (count == getGroupIndex()) {
          System.out.println("getGroupIndex: " + getGroupIndex());
          stackID = index;
          break;
        }
      } catch (Exception e) {}
    }
    this.stackID = stackID;
    // The base index and the XEM panels both depend on the chosen ID, so both are rebuilt on every
    // call.
    portIfIndexBase = getPortIfIndexBase(this.stackID);
    createExpansion(this.stackID);
  }

  //無限ループのチェック済み
  private void createExpansion(int stackId) {
    // Removes the panels of an earlier build from frontPanel before the array is replaced, so a
    // rerun from open() does not leave stale panels on screen.
    for (int i = 0; xemParts != null && i < maxNumXems; i++) {
      if (xemParts[i] != null) {
        frontPanel.remove(xemParts[i]);
      }
    }
    xemParts = new ExpansionBase[maxNumXems];
    nextExpansionIfIndex = 0;

    String execMib = "xemInfoXemId." + String.valueOf(stackId);
    String execMib2 = "xemInfoBayId." + String.valueOf(stackId);
    SnmpVariable xemVariable = new SnmpVariable(execMib);
    SnmpVariable bayVariable = new SnmpVariable(execMib2);

    for (int i = 0; i < maxNumXems; i++) {
      try {
        // Each pass reads the next row of both columns, and the bay value becomes the module ID
        // passed to createXem. Rows outside this stack member's prefix are ignored, and a failure
        // skips that pass.
        xemVariable = SnmpAccess.getSnmpSession().getnext(xemVariable);
        bayVariable = SnmpAccess.getSnmpSession().getnext(bayVariable);
        int modId = (int) bayVariable.getLongValue();

        if (xemVariable != null && xemVariable.toString().indexOf(execMib) != -1) {
          xemParts[i] = createXem(modId, stackId, xemVariable);

          if (xemParts[i] != null) {
            xemParts[i].setParentModule(this);
            xemParts[i].setExpansionIndex(nextExpansionIfIndex);
            // The first XEM of each build gets 0. Every later one gets 1.
            nextExpansionIfIndex = 1;

            // An XEM in bay 1 is drawn at x 281 only if it is in bay 2; bay 1 is drawn at x 61. An
            // XEM in any other bay stays in xemParts and is opened, but it is not placed on the
            // panel.
            if (bayVariable.getLongValue() == 1) {
              addParts(xemParts[i], 61, 89, 213, 67);

            }
            else if (bayVariable.getLongValue() == 2) {
              addParts(xemParts[i], 281, 89, 213, 67);
            }
          }
        }
      }catch (Exception e){}
    }
  }

  public void open() {
    // Picks the stack member again and rebuilds the XEMs before binding actions, because the
    // actions use portIfIndexBase. Polling starts last, after every part and XEM has been opened.
    setStackID();
    setNetworkPortsAction();
    setDuplexLEDsAction();
    setEthPortAction();
    setTerminalPortAction();
    setResetButtonAction();

    for (int i = 0; i < maxNumXems; i++) {
      if (xemParts[i] != null) {
        xemParts[i].open();
      }
    }

    startPolling();
  }

  public void close() {
    // Closes the base module first, then each XEM from the latest createExpansion.
    super.close();

    for (int i = 0; i < maxNumXems; i++) {
      if (xemParts[i] != null) {
        xemParts[i].close();
      }
    }
  }
}
