/*
 * Draws an eight-port GBIC slot card in horizontal or vertical orientation, and probes each port's
 * jack type over SNMP to decide how each port picture looks. The constructor stores the slot's
 * first ifIndex and the orientation, then runs preInit, jbInit and postInit. defineModule picks
 * the image and panel size, mdInit fills gbicType with one SNMP query per port, and initParts lays
 * out the port and LED parts from that array. open later binds SNMP status rules to the ports and
 * LEDs and starts polling. gbicType is the state shared between the probe and the layout, so it
 * must be filled before the parts are laid out.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsGBIC;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class SwitchBladeSlotG8GBIC extends ModuleTemplate {
  /**
   * One GBIC part per port, created by whichever layout method matches the orientation; position i
   * pairs with gbicType[i] and with ifIndex portIfIndex + i.
   */
  PartsGBIC networkPorts[];
  PartsLED gbicLinkLEDs[];

  /**
   * ifIndex of the slot's first port. Port i is probed at portIfIndex + i, and the menu helper
   * receives portIfIndex - 1.
   */
  private int  portIfIndex;
  private boolean isHorizontal = false;

  protected int gbicPortCount = 8;

  // GBICの種類
  private final static String GBIC_LXFD = ".1.3.6.1.2.1.26.4.24";// 1000Mbps LX
  private final static String GBIC_SXFD = ".1.3.6.1.2.1.26.4.26";// 1000Mbps全二重SX
  private final static String GBIC_TFD  = ".1.3.6.1.2.1.26.4.30";// 1000Mbps全二重カッパー
  private final static int JACKTYPE_RJ45 = 2;
  private final static int JACKTYPE_FIBERSC = 8;

  private final static String MIB_CHECK_GBIC_JACK  = "ifJackType";  // 各ポートがどのタイプのGBICなのかを知るための変数

  private final static int GBICTYPE_NONE = 0;
  private final static int GBICTYPE_SX = 1;
  private final static int GBICTYPE_LX = 2;
  private final static int GBICTYPE_T = 3;
  
  /**
   * Per-port type code, one of the GBICTYPE constants. mdInit sizes it by basePortCount, and
   * setMediaType and both layout methods read it.
   */
  public int gbicType[];

  /**
   * Reads ifJackType for the given ifIndex with the suffix .1.1 and maps the reply to a type code.
   * For example, ifIndex 9 queries ifJackType.9.1.1: a reply of 2 gives GBICTYPE_T, 8 gives
   * GBICTYPE_SX, and any other value or any exception gives GBICTYPE_NONE, so a failed probe
   * leaves that port without media instead of stopping the layout.
   */
  private int getGBICType(int dummyIfIndex)
  {
    int ret = GBICTYPE_NONE;
    try{
      // ifJackType（ポート種別）が2(RJ45)ならカッパー、8(FiberSC)ならSXとする
      SnmpVariable var = SnmpAccess.snmpGet(MIB_CHECK_GBIC_JACK + "." + String.valueOf(dummyIfIndex) + ".1.1");
      int jacktype = (int)var.getLongValue();

      if (jacktype == JACKTYPE_RJ45)
      {
        ret = GBICTYPE_T;
      }
      else if (jacktype == JACKTYPE_FIBERSC)
      {
        ret = GBICTYPE_SX;
      }
      else
      {
        ret = GBICTYPE_NONE;
      }
     } catch(Exception exception) { ret = GBICTYPE_NONE; }// SnmpAccess.snmpGetでエラーが発生する場合も種別なしとする
    return ret;
  }

  /**
   * Turns gbicType[index] into a media code on the matching port, or removes the media when the
   * type is none or unrecognised. Both networkPorts and gbicType must already hold an entry at
   * that index.
   */
  private void setMediaType(int index)
  {
    switch (gbicType[index])
    {
    case GBICTYPE_SX:
      networkPorts[index].setMediaType(0);
      break;
    case GBICTYPE_LX:
      networkPorts[index].setMediaType(1);
      break;
    case GBICTYPE_T:
      networkPorts[index].setMediaType(4);
      break;
    case GBICTYPE_NONE:
    default:
      networkPorts[index].removeMedia();
      break;
    }
  }

  /**
   * Both fields are assigned before the init sequence, so any overridden method it reaches sees
   * the chosen ifIndex and orientation. An exception during setup is printed and the object is
   * still constructed.
   */
  public SwitchBladeSlotG8GBIC(int portIfIndex, boolean isHorizontal)
  {
    this.portIfIndex = portIfIndex;
    this.isHorizontal = isHorizontal;
    try {
      preInit();
      jbInit();
      postInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Sizes the panel from imageWidth and imageHeight, which is 575 by 67 when horizontal and 67 by
   * 575 when vertical.
   */
  private void jbInit() throws Exception
  {
    setSize(new Dimension(imageWidth, imageHeight));
  }

  protected void defineModule()
  {
    moduleName = "G8GBIC";
    // This count of 8 also fixes the length of gbicType in mdInit.
    basePortCount = 8;
    if (isHorizontal)
    {
      imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4441h.gif";
      imageWidth = 575;
      imageHeight = 67;
    }
    else
    {
      imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4441v.gif";
      imageWidth =  67;
      imageHeight = 575;
    }
  }

  /**
   * Probes the ports one after another, one SNMP request each. With portIfIndex 17 it queries
   * ifIndex 17 through 24 and stores the results at positions 0 through 7.
   */
  protected void mdInit() throws Exception{
    gbicType = new int[basePortCount];
    for (int i = 0; i < basePortCount; i++)  gbicType[i] = getGBICType((i + portIfIndex));
  }

  /**
   * Both layout methods read gbicType, so this must run after mdInit has filled it.
   */
  protected void initParts()
  {
    if (isHorizontal)
    {
      initHorizontalParts();
    }
    else
    {
      initVerticalParts();
    }
  }

  protected void initHorizontalParts()
  {
    // Each row is one port's rectangle, and the rows are spaced 62 pixels apart along the slot.
    // The row count must not exceed basePortCount, because the loop below indexes gbicType by the
    // same position.
    networkPorts =
      addParts(new PartsGBIC(),
                  new int[][] { { 62, 29, 32, 10},
                                {124, 29, 32, 10},
                                {186, 29, 32, 10},
                                {248, 29, 32, 10},
                                {310, 29, 32, 10},
                                {372, 29, 32, 10},
                                {434, 29, 32, 10},
                                {496, 29, 32, 10}});

    for(int i = 0; i < networkPorts.length; i++)
    {
      setMediaType(i);
      if(gbicType[i] == GBICTYPE_T){//カッパーの場合だけリバース
        networkPorts[i].setReverse(true);
      }
    }

    // One LED per port, placed just above its port in the same left-to-right order.
    gbicLinkLEDs =
      addParts(new PartsLED(),
                  new int[][] { { 75, 17,  5,  5},
                                {138, 17,  5,  5},
                                {199, 17,  5,  5},
                                {262, 17,  5,  5},
                                {324, 17,  5,  5},
                                {386, 17,  5,  5},
                                {448, 17,  5,  5},
                                {510, 17,  5,  5}});
  }

  protected void initVerticalParts()
  {
    // Each vertical rectangle swaps the first two and the last two values of the matching
    // horizontal one, which turns the row of ports into a column.
    networkPorts =
      addParts(new PartsGBIC(),
                  new int[][] { {29, 62, 10, 32},
                                {29,124, 10, 32},
                                {29,186, 10, 32},
                                {29,248, 10, 32},
                                {29,310, 10, 32},
                                {29,372, 10, 32},
                                {29,434, 10, 32},
                                {29,496, 10, 32}});
    for(int i = 0; i < networkPorts.length; i++)
    {
      setMediaType(i);// メディアをセットした後、種別に応じて向きを設定する
      // Copper ports get direction 3. SX, LX, none and any unrecognised type get direction 1.
      switch (gbicType[i]){
        case GBICTYPE_SX:
          networkPorts[i].setDirection(1);
          break;
        case GBICTYPE_LX:
          networkPorts[i].setDirection(1);
          break;
        case GBICTYPE_T:
          networkPorts[i].setDirection(3);
          break;
        case GBICTYPE_NONE:
        default:
          networkPorts[i].setDirection(1);
           break;
      } 
    }

    gbicLinkLEDs =
      addParts(new PartsLED(),
                  new int[][] { {17, 75,  5,  5},
                                {17,137,  5,  5},
                                {17,199,  5,  5},
                                {17,261,  5,  5},
                                {17,323,  5,  5},
                                {17,385,  5,  5},
                                {17,447,  5,  5},
                                {17,509,  5,  5}});
  }

  /**
   * Passes portIfIndex - 1, so a slot starting at ifIndex 17 gives the helper 16.
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
  {
    return new MenuHelperSwitchBlade(snmpStack, maxPortCount, (portIfIndex - 1));
  }

  //全面ネットワークポートのアクション設定
  void setNetworkPortsAction()
  {
    //dot1dStpPortState用のインデックス（スタック段位から算出）
    int snmpPortBridgeIndex = 256*(getStackNumber() + 1) + 1;

    // The bridge index is 256 × (stack number + 1) + 1, so stack 0 gives 257 and stack 1 gives
    // 513. It is passed to setPartsAction together with portIfIndex. In these rules the second
    // argument is 0 where the comment states equality and 1 where it states inequality.
    PartsAction partsAction[] = {
    //ifMauMediaAvailable が3 turnOnGreen、それ以外 portLinkDown
      new PartsAction("ifMauMediaAvailable.$.1", 0, 3, "turnOnGreen", "portLinkDown"),
    //dot1dStpPortState が2 turnOnYellow
      new PartsAction("dot1dStpPortState.#", 0, 2, "turnOnYellow"),
    //ifAdminStatus が2(down) portDisable
      new PartsAction("ifAdminStatus.$", 0, 2, "portDisable"),
    //ifMauStatus が3以外 removeMedia
      new PartsAction("ifMauStatus.$.1", 1, 3, "removeMedia") 
    };

    // The rules go to every port in networkPorts, and the same ports then get a context menu.
    setPartsAction(networkPorts, partsAction, portIfIndex, snmpPortBridgeIndex);
    setContextMenu(networkPorts, 1);
  }

  // GBIC_LINKＬＥＤアクション設定
  void setGbicLinkLEDsAction()
  {
    // The two duplex rules test the same variable for 1 and for 2. The last rule turns the LED off
    // whenever ifOperStatus is not 1. No bridge index is passed, because no rule here uses the #
    // form.
    PartsAction partsAction[] = {

  //ethDuplex が全二重 turnOnGreen
      new PartsAction("ethIntDuplexMode.$", 0, 1, "turnOnGreen"),
  //ethDuplex が半二重 TurnOnOrange
      new PartsAction("ethIntDuplexMode.$", 0, 2, "turnOnOrange"),

  //ifOperStatus <>up turnOff
      new PartsAction("ifOperStatus.$", 1, 1, "turnOff")
    };

    setPartsAction(gbicLinkLEDs, partsAction, portIfIndex);
  }

  /**
   * Both rule tables are registered before startPolling is called.
   */
  public void open()
  {
    setNetworkPortsAction();
    setGbicLinkLEDsAction();
    startPolling();
  }
}
