package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * Draws an AT-CV5M02 management module as a 291 by 36 panel with a terminal-port area and an RJ45
 * port. The constructor stores the indices and runs preInit, jbInit and postInit. open gives both
 * parts a context menu instead of SNMP actions and then starts polling. It always uses
 * MenuHelperCV1203, with no SNMP query.
 */
public class CV1200SlotM02 extends ModuleTemplate
{
  PartsTransparent terminalPort = new PartsTransparent();
  PartsRJ45 txPorts = new PartsRJ45();

  public final static int ports_Per_Card = 1;
  private int lineCardNumber = 0;
  private int portIfIndex = 0;

  public CV1200SlotM02(int portIfIndex,int lineCardNumber)
  {
    this.portIfIndex = portIfIndex;
    this.lineCardNumber = lineCardNumber;

    // Any exception from the init steps is printed and construction still completes.
    try
    {
      preInit();
      jbInit();
      postInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    setSize(new Dimension(imageWidth, imageHeight));
  }

  protected void defineModule()
  {
    moduleName = "AT-CV5M02";
    basePortCount = 1;

    imageName = "/com/fenvetec/nms/ncl/module/image/at-cv5m02_horizontal.gif";
    imageWidth = 291;
    imageHeight = 36;

  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
  {
    // This module type always maps to MenuHelperCV1203, the same helper the line cards choose for
    // non-at-cv5m01 management modules.
    return new MenuHelperCV1203(snmpStack, maxPortCount, lineCardNumber);
  }

  protected void initParts()
  {
    addParts(terminalPort, 107, 11, 25, 32);
    // Part ID 100 is set on the terminal area, as in the AT-CM001 panel.
    terminalPort.setPartsID(100);
    addParts(txPorts, 199, 9, 20, 16);
    // The RJ45 part's reverse flag is turned off right after it is placed at x 199.
    txPorts.setReverse(false);
  }

  void setTerminalPortAction()
  {
    setContextMenu(terminalPort);
  }

  void setTxPortAction()
  {
    setContextMenu(txPorts);
  }

  /**
   * Neither part gets a PartsAction table here; both only gain context menus before polling
   * starts.
   */
  public void open()
  {
    setTerminalPortAction();
    setTxPortAction();

    startPolling();
  }
}
