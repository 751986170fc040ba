package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * Draws an AT-CM001 management module as a 291 by 36 panel with a single terminal-port area that
 * carries only a context menu. The constructor stores the indices and runs preInit, jbInit and
 * postInit, and open attaches the menu before polling starts. Unlike the line-card panels, it
 * always uses MenuHelperCV1200 without querying SNMP.
 */
public class CV1200SlotM01 extends ModuleTemplate
{
  PartsTransparent terminalPort = new PartsTransparent();

  public final static int ports_Per_Card = 1;
  private int lineCardNumber = 0;
  private int portIfIndex = 0;

  public CV1200SlotM01(int portIfIndex,int lineCardNumber)
  {
    this.portIfIndex = portIfIndex;
    this.lineCardNumber = lineCardNumber;

    // Init failures are printed and swallowed rather than thrown to the caller.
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
    moduleName = "AT-CM001";
    basePortCount = 1;

    imageName = "/com/fenvetec/nms/ncl/module/image/at-cv5m01h.gif";
    imageWidth = 291;
    imageHeight = 36;

  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
  {
    // The helper is fixed for this module type, so no slot lookup is needed.
    return new MenuHelperCV1200(snmpStack, maxPortCount, lineCardNumber);
  }

  protected void initParts()
  {
    addParts(terminalPort, 140, 10, 25, 32);
    // The terminal port is given part ID 100 right after placement.
    terminalPort.setPartsID(100);
  }

  void setTerminalPortAction()
  {
    setContextMenu(terminalPort);
  }

  public void open()
  {
    setTerminalPortAction();
    // Polling starts after the terminal port's menu is set.
    startPolling();
  }
}
