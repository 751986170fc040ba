/*
 * Draws a device front panel with one Ethernet port, two radio interfaces and a power LED on a
 * fixed image, using the ModuleTemplate lifecycle. The constructor runs preInit, jbInit and
 * postInit in that order. defineModule supplies the name, image and size, and initParts places the
 * parts and lights the power LED. open binds each part to its port number before polling starts.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * <p>
 * Title: ModuleWA7400
 * </p>
 */
public class ModuleWA7400 extends ModuleTemplate
{
  PartsRJ45 networkPort = new PartsRJ45();
  PartsTransparent radioInterfaceOne = new PartsTransparent();
  PartsTransparent radioInterfaceTwo = new PartsTransparent();
  PartsLED powerLED = new PartsLED();

  /**
   * The coordinates and sizes below are pixel rectangles on the 400 by 98 image, passed to
   * addParts in initParts.
   */
  static int NETWORK_PORT_X = 73;
  static int NETWORK_PORT_Y = 51;
  static int NETWORK_PORT_WIDTH = 20;
  static int NETWORK_PORT_HEIGHT = 16;
  static int RADIO_1_X = 128;
  static int RADIO_1_Y = 48;
  static int RADIO_1_WIDTH = 28;
  static int RADIO_1_HEIGHT = 24;
  static int RADIO_2_X = 189;
  static int RADIO_2_Y = 48;
  static int RADIO_2_WIDTH = 28;
  static int RADIO_2_HEIGHT = 24;
  static int POWER_LED_X = 353;
  static int POWER_LED_Y = 76;
  static int POWER_LED_WIDTH = 5;
  static int POWER_LED_HEIGHT = 5;
  /**
   * Port numbers used for actions and context menus: the Ethernet port is 2 and the radio
   * interfaces are 3 and 6.
   */
  static int ETHERNET_PORT_INDEX = 2;
  static int RADIO1_PORT_INDEX = 3;
  static int RADIO2_PORT_INDEX = 6;
  /**
   * ifSpeed values in bits per second that select the 10 and 100 Mbit/s indications.
   */
  static long SPEED_10MBPS  = 10000000L;
  static long SPEED_100MBPS = 100000000L;

  public ModuleWA7400()
  {
    try
    {
       preInit();
       jbInit();
       postInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  protected void defineModule()
  {
    moduleName = "AT-WA7400";
    // イメージファイル
    imageName = "/com/fenvetec/nms/ncl/module/image/at-wa7400.gif";
    // イメージファイルの大きさ
    imageWidth = 400;
    imageHeight = 98;
    basePortCount = 22;
  }

  private void jbInit() throws Exception
  {
    // Reads imageWidth and imageHeight, which defineModule sets, so it relies on defineModule
    // having run first.
    setSize(new Dimension(imageWidth, imageHeight));
  }

  // コンポーネント配置
  protected void initParts()
  {
    addParts(networkPort, NETWORK_PORT_X, NETWORK_PORT_Y, NETWORK_PORT_WIDTH, NETWORK_PORT_HEIGHT);
    addParts(radioInterfaceOne, RADIO_1_X, RADIO_1_Y, RADIO_1_WIDTH, RADIO_1_HEIGHT);
    addParts(radioInterfaceTwo, RADIO_2_X, RADIO_2_Y, RADIO_2_WIDTH, RADIO_2_HEIGHT);
    addParts(powerLED,  POWER_LED_X, POWER_LED_Y, POWER_LED_WIDTH, POWER_LED_HEIGHT);
    // The power LED is switched on when it is placed and has no SNMP action bound to it.
    powerLED.turnOn(2);
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
  {
      return new MenuHelperWA7400(snmpStack, maxPortCount);
  }

  void setNetworkPortsAction() {
    // Two entries, one per supported speed, each pairing an ifSpeed value with the method named
    // last.
    PartsAction[] partsAction = {
        new PartsAction("ifSpeed.$", 0, SPEED_10MBPS, "turnOnGreen_10"),
        new PartsAction("ifSpeed.$", 0, SPEED_100MBPS, "turnOnGreen_100"),
    };
    setPartsAction(networkPort, partsAction, ETHERNET_PORT_INDEX);
    setContextMenu(networkPort, ETHERNET_PORT_INDEX);
  }

  void setRadioPortAction1() {
     // The radio interfaces get context menus only, with no SNMP-driven actions.
     setContextMenu(radioInterfaceOne, RADIO1_PORT_INDEX);
  }

  void setRadioPortAction2() {
     setContextMenu(radioInterfaceTwo, RADIO2_PORT_INDEX);
  }

  public void open()
  {
    // NL ポート定義(ポート No. 2)の初期化
    setNetworkPortsAction();
    // 無線定義(ポート No. 3, 6)
    setRadioPortAction1();
    setRadioPortAction2();
    // Polling starts last, after every part has its actions and menus.
    startPolling();
  }

}
