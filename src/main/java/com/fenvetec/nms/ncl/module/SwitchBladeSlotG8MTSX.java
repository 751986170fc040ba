/*
 * Draws an eight-port slot card with PartsMTRJ ports and one duplex LED per port, arranged
 * horizontally or vertically. The constructor records the ifIndex of the leftmost port and the
 * orientation, then runs preInit, jbInit and postInit. defineModule selects the image and size,
 * and initParts places the parts for the orientation. open registers SNMP-driven rules for ports
 * and LEDs and starts polling. The hardware is not queried when the panel is built.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class SwitchBladeSlotG8MTSX extends ModuleTemplate {
  PartsMTRJ networkPorts[];
  PartsLED duplexLEDs[];
  
  private int  portIfIndex;
  /**
   * Chooses between the 575-wide horizontal layout and the 575-tall vertical one.
   */
  private boolean isHorizontal = false;
  
  /**
   * Fields are stored first so the setup sequence sees them. Exceptions from setup are printed and
   * not rethrown.
   */
  public SwitchBladeSlotG8MTSX(int portIfIndex, boolean isHorizontal)
  {
    this.portIfIndex = portIfIndex;//ｽﾛｯﾄの左端ポートのifIndex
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
   * Applies the width and height that defineModule set for the orientation.
   */
  private void jbInit() throws Exception
  {
    setSize(new Dimension(imageWidth, imageHeight));
  }
  
  protected void defineModule()
  {
    moduleName = "G8MTSX";
    basePortCount = 8;
    if (isHorizontal)
    {
      imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4452h.gif";
      imageWidth = 575;
      imageHeight = 67;  
    }
    else
    {
      imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4452v.gif";
      imageWidth =  67;
      imageHeight = 575;
    }
  }
  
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
  
  /**
   * The port rectangles advance by 62 pixels from x 71 to x 505, with an LED row at y 18 above
   * them.
   */
  protected void initHorizontalParts()
  {
    networkPorts =
      addParts(new PartsMTRJ(),
                  new int[][] { { 71, 29, 13, 11},
                                {133, 29, 13, 11},
                                {195, 29, 13, 11},
                                {257, 29, 13, 11},
                                {319, 29, 13, 11},
                                {381, 29, 13, 11},
                                {443, 29, 13, 11},
                                {505, 29, 13, 11}});
    duplexLEDs =
      addParts(new PartsLED(),
                  new int[][] { { 75, 18,  5,  5},
                                {137, 18,  5,  5},
                                {199, 18,  5,  5},
                                {261, 18,  5,  5},
                                {323, 18,  5,  5},
                                {385, 18,  5,  5},
                                {447, 18,  5,  5},
                                {509, 18,  5,  5}});
  }
  
  protected void initVerticalParts()
  {
    // The column mirrors the horizontal row with the coordinate pairs swapped, so ports run from y
    // 71 to y 505.
    networkPorts =
      addParts(new PartsMTRJ(),
                  new int[][] { {27,  71, 11, 13},
                                {27, 133, 11, 13},
                                {27, 195, 11, 13},
                                {27, 257, 11, 13},
                                {27, 319, 11, 13},
                                {27, 381, 11, 13},
                                {27, 443, 11, 13},
                                {27, 505, 11, 13}});
    // All ports are given direction 3 in the vertical layout only.
    for(int i = 0; i < networkPorts.length; i++)
    {
      networkPorts[i].setDirection(3);
    }
    
    duplexLEDs =
      addParts(new PartsLED(),
                  new int[][] { {16, 75,  5,  5},
                                {16, 137, 5,  5},
                                {16, 199, 5,  5},
                                {16, 261, 5,  5},
                                {16, 323, 5,  5},
                                {16, 385, 5,  5},
                                {16, 447, 5,  5},
                                {16, 509, 5,  5}});
  }
  
  /**
   * Hands the helper portIfIndex - 1; for example, 25 becomes 24.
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
    
    // The bridge index grows by 256 per stack step, giving 257 for stack 0 and 513 for stack 1. It
    // goes to setPartsAction with portIfIndex. These rules use 0 as the second argument for
    // equality checks and 1 for the inequality check.
    PartsAction partsAction[] = {

    //ifOperStatus が1(up) turnOnGreen、それ以外 portLinkDown
      new PartsAction("ifOperStatus.$", 0, 1, "turnOnGreen", "portLinkDown"),

    //dot1dStpPortState が2 turnOnYellow
      new PartsAction("dot1dStpPortState.#", 0, 2, "turnOnYellow"),
    //ifAdminStatus が2(down) portDisable
      new PartsAction("ifAdminStatus.$", 0, 2, "portDisable")
    };

    setPartsAction(networkPorts, partsAction, portIfIndex, snmpPortBridgeIndex);
    setContextMenu(networkPorts, 1);
  }
  
  // duplexLEDｓアクション設定
  void setDuplexLEDsAction()
  {
    // Skips the LED rules entirely if the LED array was never built.
    if(duplexLEDs != null)
    {
      PartsAction partsAction[] = {
    
    //ethDuplex が全二重 turnOnGreen
        new PartsAction("ethIntDuplexMode.$", 0, 1, "turnOnGreen"),
    //ethDuplex が半二重 TurnOnOrange
        new PartsAction("ethIntDuplexMode.$", 0, 2, "turnOnOrange"),
    
    //ifOperStatus <>up turnOff
        new PartsAction("ifOperStatus.$", 1, 1, "turnOff")
      };
    
      setPartsAction(duplexLEDs, partsAction, portIfIndex);
    }
  }
  
  /**
   * Registers both rule tables, then starts polling.
   */
  public void open() 
  {
    setNetworkPortsAction();
    setDuplexLEDsAction();
    startPolling();
  }
}
