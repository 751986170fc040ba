/*
 * Draws a wireless device panel with one network port, two radio ports, a serial port and a power
 * LED on a fixed image, following the ModuleTemplate lifecycle. initParts places the parts from
 * literal rectangles. open attaches speed and admin-status actions to the network port and context
 * menus to every port, then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * <p>
 * Title: ModuleWA7500
 * </p>
 */
public class ModuleWA7500 extends ModuleTemplate
{
  PartsRJ45 networkPort = new PartsRJ45();
  PartsRS232C DB9_RS232c = new PartsRS232C();
  PartsLED powerLED = new PartsLED();
  PartsTransparent[] radioPort;

  public ModuleWA7500()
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

  private void jbInit() throws Exception
  {
    // Relies on defineModule having set imageWidth and imageHeight before jbInit runs.
    setSize(new Dimension(imageWidth, imageHeight));
  }

  protected void defineModule()
  {
    moduleName = "AT-WA750x";
    // イメージファイル
    imageName = "/com/fenvetec/nms/ncl/module/image/at-wa7500.gif";
    // イメージファイルの大きさ
    imageWidth = 400;
    imageHeight = 98;
    basePortCount = 5;
  }

  // コンポーネント配置
  protected void initParts()
  {
    addParts(networkPort, 73, 51, 20, 16);
    // Creates one transparent part per rectangle, each row giving x, y, width and height.
    // setRadioPortAction gives context menus to the returned array.
    radioPort = addParts(new PartsTransparent(),
                         new int[][]
                         {
                            {128, 48, 28, 24},
                            {189, 48, 28, 24}
                         });
    DB9_RS232c.setImageType(1);
    addParts(DB9_RS232c, 299, 56, 32, 18);
    addParts(powerLED,  353, 76, 5, 5);
    powerLED.turnOn(2);
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
  {
      return new MenuHelperWA7500(snmpStack, maxPortCount);
  }

  void setRS232PortAction()
  {
    setContextMenu(DB9_RS232c);
  }

  void setNetworkPortsAction()
  {
    // Besides the two speeds, an ifAdminStatus of 2 (down in the standard interfaces MIB) calls
    // portDisable, so the port also shows when it is administratively down.
    PartsAction[] partsAction = {
        new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
        new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
        new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
    };
    // The network port uses port number 1 for both its actions and its menu.
    setPartsAction(networkPort, partsAction, 1);
    setContextMenu(networkPort, 1);
  }

  void setRadioPortAction()
  {
     setContextMenu(radioPort, 2);
  }

  public void open()
  {
    // NL ポート定義(ポート1)
    setNetworkPortsAction();
    // 無線定義(ポート2、3)
    setRadioPortAction();
    // The serial port gets a context menu with no port number.
    setRS232PortAction();
    startPolling();
  }

}
