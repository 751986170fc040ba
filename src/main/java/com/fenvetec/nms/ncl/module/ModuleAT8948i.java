/*
 * Draws the front panel of an AT-x900-48FE switch and maps SNMP data onto it. defineModule sets
 * the model name, 48 base ports, the image path and a 688x138 size. initParts lays out 48 paired
 * RJ45 ports, four SFP ports numbered 49 to 52, 48 duplex LEDs, two power LEDs, a fan LED, a
 * terminal port and a reset button. initParts also reads each SFP port's jack type once to set its
 * media display. open registers SNMP actions and context menus, reads the two power-supply types
 * once, and then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleAT8948i
    extends ModuleTemplate {

  PartsRJ45 networkPorts[];        // 10M/100M/1000M 端末ポート配列
  PartsLED  duplexLEDs[];          // Duplex LED配列
  PartsFoil gbicPorts[];           // 1000M GBIC ポート配列
  PartsLED  rpsLED[];              // RPS 状態 LED
  PartsRJ45 terminalPort = new PartsRJ45();
  PartsReset resetButton = new PartsReset();
  PartsLED fanLED = new PartsLED();

  /**
   * 電源1
   */
  transient PartsLED powerLED1 = new PartsLED();
  /**
   * 電源2
   */
  transient PartsLED powerLED2 = new PartsLED();

  /**
   *  ジャックタイプ 不明
   */
  private static final int JACK_TYPE_OTHER = 1;
  /**
   *  ジャックタイプ RJ45
   */
  private static final int JACK_TYPE_RJ45  = 2;
  /**
   *  ジャックタイプ RJ45s
   */
  private static final int JACK_TYPE_RJ45S = 3;
  /**
   *  ジャックタイプ FiberSC
   */
  private static final int JACK_TYPE_FIBERSC = 8;
  /**
   * ジャックタイプ FiberMIC
   */
  private static final int JACK_TYPE_FIBERMIC = 9;
  /**
   * ジャックタイプ FiberST
   */
  private static final int JACK_TYPE_FIBERST = 10;
  /**
   * ジャックタイプ MTRJ
   */
  private static final int JACK_TYPE_MTRJ  = 12;
  /**
   * ジャックタイプ Fiber LX
   */
  private static final int JACK_TYPE_FIBERLX = 14;
  /**
   * ジャックタイプ Fiber BNC
   */
  private static final int JACK_TYPE_FIBERBNC = 5;

  /**
   * コンストラクタ
   */
  public ModuleAT8948i() {
    // preInit, jbInit and postInit run in that order. An exception from any of them is only
    // printed, so construction still completes.
    try {
      preInit();
      jbInit();
      postInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // Depends on imageWidth and imageHeight, which defineModule sets to 688 and 138, being set
    // before this call.
    setSize(new Dimension(imageWidth, imageHeight));
  }

  /**
   * モジュールの特性を設定
   */
  protected void defineModule() {
    moduleName    = "AT-x900-48FE";       // 機種名を指定
    // Copper ports take interfaces 1 to 48. The four extra ports reported by getExtPortCount are
    // 49 to 52.
    basePortCount = 48;              // 基板上のポート数を指定
    imageName     = "/com/fenvetec/nms/ncl/module/image/atiat-8948i.gif";  // 画像ファイル指定
    imageWidth    = 688;
    imageHeight   = 138;
  }

  /**
   * ジャックタイプに応じてコンボポートのメディア表示を設定
   */
  private void setMediaType(int ifIndex) {
    //ポートのジャックタイプ取得
    int ifJackType = JACK_TYPE_OTHER;
    // For example, port 50 builds "ifJackType.50.1.1".
    String ifJackTypeOid = "ifJackType." + ifIndex + ".1.1";
    SnmpVariable var = null;
    try {
      var = SnmpAccess.snmpGet(ifJackTypeOid);
      // A null reply exits without touching the port. A thrown exception leaves the type at
      // JACK_TYPE_OTHER, which later shows as 9.
      if (var == null) return;
      ifJackType = (int)var.getLongValue();
    } catch (Exception ignore) {
    }
    // The array slot is ifIndex minus 49, so callers may pass only 49 to 52. Worked example:
    // ifIndex 49 with jack type 8 (FIBERSC) sets gbicPorts[0] to 4. Types 2 and 3 give 6, type 14
    // gives 5, and every other value gives 9.
    switch (ifJackType) {
    case JACK_TYPE_RJ45:
    case JACK_TYPE_RJ45S:
      gbicPorts[ifIndex - 49].setMediaType(6);
      break;
    case JACK_TYPE_FIBERSC:
    case JACK_TYPE_FIBERMIC:
    case JACK_TYPE_FIBERST:
    case JACK_TYPE_MTRJ:
      // SC/MIC/ST/MTRJ 表示
      gbicPorts[ifIndex - 49].setMediaType(4);
      break;
    case JACK_TYPE_FIBERLX:
      // LX   表示
      gbicPorts[ifIndex - 49].setMediaType(5);
      break;
    default:
      // その他表示
      gbicPorts[ifIndex - 49].setMediaType(9);
      break;
    }
  }

  protected void definePSBModule() {
    String MIB_PSB_BOARD_TYPE = "fanAndPsPsuType";
    String MIB_PSB_BOARD_ID = "fanAndPsPsuNumber";

    // Reads "fanAndPsPsuType.N" for N = 1 and 2, once per call.
    for(int psuNumber=1;psuNumber <= 2;psuNumber++){
      SnmpVariable boardTypeVar = null;
      String boardTypeId = MIB_PSB_BOARD_TYPE + "." + psuNumber;
      boardTypeVar = SnmpAccess.snmpGet(boardTypeId);
      try{
        // A null reply raises NullPointerException here, which is caught, so that slot changes
        // nothing.
        long boardType = boardTypeVar.getLongValue() ;
        switch(psuNumber){
        case 1:
          //1つめのpowerLED
          if (boardType == 0) {
            powerLED1.turnOn(2);
          }else if(boardType == 2){
            fanLED.turnOn(2);
          }
          break;
        case 2:
          //2つめのpowerLED
          if (boardType == 0) {
            powerLED2.turnOn(2);
          }else if(boardType == 2){
            fanLED.turnOn(2);
          }
          break;
        default:
          break;
        }
      }catch(Exception e){
      }
    }
  }

  /**
   * モジュールモデル独自のパーツを設定
   */
  protected void initParts() {
    // Each row is x, y, width, height in image pixels. Odd ports sit on the upper row and even
    // ports directly below. Columns step 35 pixels, with an extra gap after x=320. Ports 25 to 48
    // repeat the layout 48 pixels lower.
    networkPorts = addParts(new PartsRJ45(),
        new int [][]{
        // x座標, y座標, width, height
        {145, 36, 20, 16}, //1  up
        {145, 54, 20, 16}, //2  dn
        {180, 36, 20, 16}, //3  up
        {180, 54, 20, 16}, //4  dn
        {215, 36, 20, 16}, //5  up
        {215, 54, 20, 16}, //6  dn
        {250, 36, 20, 16}, //7  up
        {250, 54, 20, 16}, //8  dn
        {285, 36, 20, 16}, //9  up
        {285, 54, 20, 16}, //10 dn
        {320, 36, 20, 16}, //11 up
        {320, 54, 20, 16}, //12 dn
        {363, 36, 20, 16}, //13 up
        {363, 54, 20, 16}, //14 dn
        {398, 36, 20, 16}, //15 up
        {398, 54, 20, 16}, //16 dn
        {433, 36, 20, 16}, //17 up
        {433, 54, 20, 16}, //18 dn
        {468, 36, 20, 16}, //19 up
        {468, 54, 20, 16}, //20 dn
        {503, 36, 20, 16}, //21 up
        {503, 54, 20, 16}, //22 dn
        {538, 36, 20, 16}, //23 up
        {538, 54, 20, 16}, //24 dn
        {145, 84, 20, 16}, //25 up
        {145,102, 20, 16}, //26 dn
        {180, 84, 20, 16}, //27 up
        {180,102, 20, 16}, //28 dn
        {215, 84, 20, 16}, //29 up
        {215,102, 20, 16}, //30 dn
        {250, 84, 20, 16}, //31 up
        {250,102, 20, 16}, //32 dn
        {285, 84, 20, 16}, //33 up
        {285,102, 20, 16}, //34 dn
        {320, 84, 20, 16}, //35 up
        {320,102, 20, 16}, //36 dn
        {363, 84, 20, 16}, //37 up
        {363,102, 20, 16}, //38 dn
        {398, 84, 20, 16}, //39 up
        {398,102, 20, 16}, //40 dn
        {433, 84, 20, 16}, //41 up
        {433,102, 20, 16}, //42 dn
        {468, 84, 20, 16}, //43 up
        {468,102, 20, 16}, //44 dn
        {503, 84, 20, 16}, //45 up
        {503,102, 20, 16}, //46 dn
        {538, 84, 20, 16}, //47 up
        {538,102, 20, 16}, //48 dn
    });
    // ロケーションとポート番号を偶数、奇数で合わせるために
    // 2ポート毎の先頭の配列要素を true に設定
    for (int index = 0; index < networkPorts.length; index += 2) {
      // Marks array indexes 0, 2, ..., 46, the odd-numbered upper ports, so each pair's layout
      // matches its port numbers.
      networkPorts[index].setReverse(true);
    }

    // Gigabit SFP ポート
    gbicPorts = addParts(new PartsFoil(),
                         new int[][] {
        // x座標, y座標, width, height
          {  32, 54, 20, 7},
          {  80, 54, 20, 7},
          {  32, 90, 20, 7},
          {  80, 90, 20, 7}
        });

    // ジャックタイプに応じたメディア表示
    for (int index = 0; index < gbicPorts.length; index ++) {
      // Runs only after gbicPorts exists, because setMediaType writes into it. Index 0 to 3
      // becomes interface 49 to 52.
      setMediaType(index + 49);
    }

    // Duplex LED
    duplexLEDs = addParts(new PartsLED(),
                          new int [][] {
        // x座標, y座標, width, height
          {137, 44, 5, 5},
          {137, 58, 5, 5},
          {172, 44, 5, 5},
          {172, 58, 5, 5},
          {207, 44, 5, 5},
          {207, 58, 5, 5},
          {242, 44, 5, 5},
          {242, 58, 5, 5},
          {277, 44, 5, 5},
          {277, 58, 5, 5},
          {312, 44, 5, 5},
          {312, 58, 5, 5},
          {355, 44, 5, 5},
          {355, 58, 5, 5},
          {390, 44, 5, 5},
          {390, 58, 5, 5},
          {425, 44, 5, 5},
          {425, 58, 5, 5},
          {460, 44, 5, 5},
          {460, 58, 5, 5},
          {495, 44, 5, 5},
          {495, 58, 5, 5},
          {530, 44, 5, 5},
          {530, 58, 5, 5},
          {137, 92, 5, 5},
          {137,106, 5, 5},
          {172, 92, 5, 5},
          {172,106, 5, 5},
          {207, 92, 5, 5},
          {207,106, 5, 5},
          {242, 92, 5, 5},
          {242,106, 5, 5},
          {277, 92, 5, 5},
          {277,106, 5, 5},
          {312, 92, 5, 5},
          {312,106, 5, 5},
          {355, 92, 5, 5},
          {355,106, 5, 5},
          {390, 92, 5, 5},
          {390,106, 5, 5},
          {425, 92, 5, 5},
          {425,106, 5, 5},
          {460, 92, 5, 5},
          {460,106, 5, 5},
          {495, 92, 5, 5},
          {495,106, 5, 5},
          {530, 92, 5, 5},
          {530,106, 5, 5}
        });

    // Left unlit here; definePSBModule turns them on from the supply type.
    addParts(powerLED1, 644, 91, 5, 5);    // パワー LED1
    addParts(powerLED2, 644, 101, 5, 5);    // パワー LED2


    addParts(terminalPort, 596, 94, 19, 15); // ターミナルポート
    terminalPort.setPartsID(102);  // ターミナルポートID
    // This fan LED is set both by polling in setFanLEDAction and by definePSBModule when a slot
    // reports type 2.
    addParts(fanLED, 644,  111, 5, 5);    // ファン LED
    addParts(resetButton,  643,  80, 7, 7); // リセットボタン
  }

  /**
   * ポーリング対象拡張ポート数対応、ATx900-48シリーズ
   *
   * @return 拡張ポートの数
   */
  protected int getExtPortCount() {
    // Four ports on top of the 48 base ports, matching the four SFP parts.
    return 4;
  }

  /**
   * MenuHelper生成
   * @param snmpStack SNMPスタック
   * @param maxPortCount ポート数
   * @return MenuHelper
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    return new MenuHelperATx90048Series(snmpStack, maxPortCount);
  }

  /**
   * Set up an action to the RJ45 port parts
   */
  void setNetworkPortsAction() {
    // Speed rows map 10, 100 and 1000 Mbit/s values to their own displays. The last three rows
    // cover link down, spanning-tree state 2 and admin status 2.
    PartsAction partsAction[] = {
        // ifSpeed による10M,100M,1000M の表示
      new PartsAction("ifSpeed.$",          0, 10000000L,   "turnOnGreen_10"),
      new PartsAction("ifSpeed.$",          0, 100000000L,  "turnOnGreen_100"),
      new PartsAction("ifSpeed.$",          0, 1000000000L, "turnOnGreen_1000"),
      // LinkDown 表示
      new PartsAction("ifOperStatus.$",     1, 1L,  "portLinkDown"),
      // spanning-treeによるブロッキング表示
      new PartsAction("dot1dStpPortState.$",0, 2L,  "turnOnYellow"),
      // port admin down
      new PartsAction("ifAdminStatus.$",    0, 2L,  "portDisable"),
    };

    // Base 1 pairs networkPorts[0] with interface 1.
    setPartsAction(networkPorts, partsAction, 1);
    setContextMenu(networkPorts, 1);
  }

  /**
   * Set up action to the Duplex LED
   */
  void setDuplexLEDsAction() {
    // Duplex values 1 and 2 select green and orange. The ifOperStatus row turns the LED off when
    // the link is down.
    PartsAction partsAction[] = {
      new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),  // Green  (Full)
      new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"), // Orange (Half)
      new PartsAction("ifOperStatus.$",     1, 1L, "turnOff"),         // LINK down
    };

    setPartsAction(duplexLEDs, partsAction, 1);
  }

  /**
   *
   * Set up an action to 1000M GBIC port parts
   */
  void setGbicPortsAction() {
    // SFP rows use MAU media availability and MAU status at sub-index .1, plus the same STP and
    // admin-status checks as the copper ports.
    PartsAction partsAction[] = {
      new PartsAction("ifMauMediaAvailable.$.1", 0, 3L, "turnOnGreen",  "portLinkDown"),
      // spanning-treeによるブロッキング表示
      new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
      // port admin down
      new PartsAction("ifAdminStatus.$", 0, 2L,  "portDisable"),
      // ifMauStatus.$.1 によるメディア未挿入表示
      new PartsAction("ifMauStatus.$.1", 1, 3L, "removeMedia"),
    };

    // Base 49 keeps these actions aligned with the ifIndex numbering that setMediaType uses.
    setPartsAction(gbicPorts, partsAction, 49);
    setContextMenu(gbicPorts, 49);
  }

  void setFanLEDAction() {
    PartsAction partsAction[] = {
        new PartsAction("fanAndPsPsuFan.1",0,0L,"turnOnGreen","turnOnRed"),
    };

    // The fixed OID index 1 means polling reflects only the first supply's fan value.
    setPartsAction(fanLED, partsAction);
  }

  void setTerminalPortAction() {
    setContextMenu(terminalPort);
  }

  void setResetButtonAction() {
    setContextMenu(resetButton);   // リセットボタン
  }


  /**
   * set up SNMP polling after module initialized
   */
  public void open() {
    // Every action and menu is set before startPolling runs. definePSBModule does its own direct
    // reads in between.
    setGbicPortsAction();
    setNetworkPortsAction();
    setDuplexLEDsAction();
    setFanLEDAction();
    definePSBModule();
    setTerminalPortAction();
    setResetButtonAction();

    startPolling();
  }

  /**
   * reconfiguration
   */
  public boolean reconfig() {
    // Returns true without changing any part.
    return true;
  }

}
