/*
 * Shows a management slot module from the image at-cv5m01h.gif, sized 291 by 36. Its single
 * terminal part gets only a context menu, and open then starts polling. Its menu helper is always
 * MenuHelperCV1200 for this card number.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class CV1203SlotM01 extends ModuleTemplate {
  PartsTransparent terminalPort = new PartsTransparent();
  public static final int ports_Per_Card = 1;
  private int lineCardNumber;
  private int portIfIndex;

  public CV1203SlotM01(int portIfIndex, int lineCardNumber) {
    this.portIfIndex = portIfIndex;
    this.lineCardNumber = lineCardNumber;
    try {
      preInit();
      jbInit();
      postInit();
    }catch(Exception e) {
      e.printStackTrace();
    }
  }
 private void jbInit() throws Exception {
    this.setSize(new Dimension(imageWidth, imageHeight));
  }

 protected void defineModule(){
   moduleName = "AT-CM001";
   basePortCount = ports_Per_Card;
   imageName ="/com/fenvetec/nms/ncl/module/image/at-cv5m01h.gif";
   imageWidth = 291;
   imageHeight = 36;
 }
 protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
   // Unlike the line-card slots, this does not probe for a management card.
   return new MenuHelperCV1200(snmpStack, maxPortCount, lineCardNumber);
 }

 protected void initParts() {
   addParts(terminalPort, 140, 10, 25, 32);
   // The part ID is set only after the part has been attached.
   terminalPort.setPartsID(100);
 }

 void setTerminalPortAction(){
   setContextMenu(terminalPort);
 }

 public void open() {
   setTerminalPortAction();

   startPolling();
 }



}
