/*
 * Shows a second type of management slot module, AT-CV5M02, from a 291 by 36 image with a terminal
 * part and a copper port. Neither part has SNMP actions bound to it. Each gets only a context
 * menu, and open then starts polling. The menu helper is always a MenuHelperCV1203 for this card
 * number.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class CV1203SlotM02 extends ModuleTemplate {
  PartsTransparent terminalPort = new PartsTransparent();
  PartsRJ45 txPorts = new PartsRJ45();
  public static final int ports_Per_Card = 1;
  private int lineCardNumber;
  private int portIfIndex;

  public CV1203SlotM02(int portIfIndex, int lineCardNumber) {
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
   moduleName = "AT-CV5M02";
   basePortCount = ports_Per_Card;
   imageName = "/com/fenvetec/nms/ncl/module/image/at-cv5m02_horizontal.gif";
   imageWidth = 291;
   imageHeight = 36;
 }
 protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
   // Fixed choice: no management card lookup is made here.
   return new MenuHelperCV1203(snmpStack, maxPortCount, lineCardNumber);
 }

 protected void initParts() {
   addParts(terminalPort, 107, 11, 25, 32);
   // The terminal part gets part ID 100, as in the CV5M01 slot.
   terminalPort.setPartsID(100);
   addParts(txPorts, 199, 9, 20, 16);
   // The copper port's reverse setting is turned off after it is attached.
   txPorts.setReverse(false);
 }

 void setTerminalPortAction(){
   setContextMenu(terminalPort);
 }

 void setTxPortAction(){
   setContextMenu(txPorts);
 }

 public void open() {
   setTerminalPortAction();
   setTxPortAction();

   startPolling();
 }



}
