/*
 * Shows a slot module with two fibre ports, drawn from the image at-cv1kssh.gif at 291 by 36. The
 * constructor saves the interface index and card number, then runs preInit, jbInit and postInit in
 * order, printing any exception. initParts attaches both fibre ports with media type 4, a mode
 * area and four LEDs. open binds SNMP actions to them and starts polling. close calls the
 * inherited close and then drops this class's part and image references. The menu helper is chosen
 * from the management card type found in slots 1 and 2.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class CV1203SlotCV1KSS extends ModuleTemplate {
  PartsFoil fx1Ports = new PartsFoil();
  PartsFoil fx2Ports = new PartsFoil();
  PartsTransparent reset = new PartsTransparent();
  PartsRect mode = new PartsRect();
  PartsLED smlLED = new PartsLED();
  PartsLED mlLED = new PartsLED();
  PartsLED ltLED = new PartsLED();
  PartsLED lcmLED = new PartsLED();
  /**
   * Gives basePortCount, and the port count used for the second fibre port's actions.
   */
  public static final int ports_Per_Card = 2;
  /**
   * Appended to the cvPort and cvModuleOperModeConfig names, and passed to the menu helper.
   */
  private int lineCardNumber;
  private int portIfIndex;

  public CV1203SlotCV1KSS(int portIfIndex, int lineCardNumber) {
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
    // Takes its size from imageWidth and imageHeight, 291 by 36 once defineModule has set them.
    this.setSize(new Dimension(imageWidth, imageHeight));
  }

 protected void defineModule(){
   moduleName = "AT-CV1KSS";
   basePortCount = ports_Per_Card;
   imageName =  "/com/fenvetec/nms/ncl/module/image/at-cv1kssh.gif";
   imageWidth = 291;
   imageHeight = 36;
 }

 protected void initParts() {
   addParts(fx1Ports, 69, 12, 20, 7);
   // Both fibre ports are given media type 4 right after they are attached.
   fx1Ports.setMediaType(4);
   addParts(fx2Ports, 141, 12, 20, 7);
   fx2Ports.setMediaType(4);
   addParts(mode, 227, 5, 6, 7);
   addParts(ltLED, 214, 14, 5, 5);
   addParts(smlLED, 214, 22, 5, 5);
   addParts(mlLED, 241, 14, 5, 5);
   addParts(lcmLED, 241, 22, 5, 5);
 }

 void setFx1PortsAction(){
   // For card 2 the suffix is "2.$", giving "cvPortSpeed.2.$" and "cvPortLinkStatus.2.$".
   String moduleNumber = new StringBuffer().append(lineCardNumber).append(".$").toString();
   PartsAction cpa0[] = {
       new PartsAction(new StringBuffer().append("cvPortSpeed.").append(moduleNumber).toString(), 0, 3L, "turnOnGreen"),
       new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(moduleNumber).toString(), 0, 1L, "portLinkDown")
        };
   // The first fibre port is registered with 1 and the second with ports_Per_Card; both use
   // portIfIndex.
   setPartsAction(fx1Ports, cpa0, 1, portIfIndex);
 }

 void setFx2PortsAction(){
  String moduleNumber = new StringBuffer().append(lineCardNumber).append(".$").toString();
  PartsAction cpa0[] = {
       new PartsAction(new StringBuffer().append("cvPortSpeed.").append(moduleNumber).toString(), 0, 3L, "turnOnGreen"),
      new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(moduleNumber).toString(), 0, 1L, "portLinkDown")
       };
  setPartsAction(fx2Ports, cpa0,ports_Per_Card,portIfIndex);
 }

 void setModeButtonAction(){
   setContextMenu(mode);
 }

 void setSmlLEDsAction(){
   // The LEDs share the cvModuleOperModeConfig.<card> object. Each has a flag-0 "turnOnGreen"
   // action and a flag-1 "turnOff" action with its own value: 1 for SML, 2 for ML, 5 for LT, 6 for
   // LCM.
   PartsAction pas1[] = {
       new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 0, 1L, "turnOnGreen"),
       new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 1, 1L, "turnOff")
   };
   setPartsAction(smlLED, pas1, 1);
 }

 void setMlLEDsAction(){
   PartsAction pas1[] = {
       new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 0, 2L, "turnOnGreen"),
       new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 1, 2L, "turnOff")
   };
   setPartsAction(mlLED, pas1, 1);
 }

 void setLtLEDsAction(){
   PartsAction pas1[] = {
       new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 0, 5L, "turnOnGreen"),
       new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 1, 5L, "turnOff")
   };
   setPartsAction(ltLED, pas1, 1);
 }

 void setLcmLEDsAction(){
   PartsAction pas1[] = {
       new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 0, 6L, "turnOnGreen"),
       new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 1, 6L, "turnOff")
   };
   setPartsAction(lcmLED, pas1, 1);
 }
 public String managementPresent(){
  // Returned unchanged if no slot matches; otherwise it ends up holding the last matching slot's
  // type string.
  String modulePresent = "";
  String moduleType = null;
  for(int i = 1 ; i <= 2 ; i++){
   SnmpVariable v = SnmpAccess.snmpGet(new StringBuffer().append("cvModuleType.").append(i).toString());
   if(v != null){
     moduleType = v.getStringValue();
     // Matches only when "cv5m0" is found after the first character, since indexOf must be
     // positive.
     if(moduleType.indexOf("cv5m0") > 0){
       modulePresent = moduleType;
     }
    }
  }
  return modulePresent;
 }
 protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
   MenuHelper menuHelper = null;

   // check if there is a management card installed
   String mgmt = managementPresent();

   // If no management card is found, the empty literal returned by managementPresent skips both
   // branches and the result is null.
   if (mgmt != ""){
     // MenuHelperCV1200 is used only for the exact type "at-cv5m01".
     if(mgmt.equals("at-cv5m01")){
       menuHelper = new MenuHelperCV1200(snmpStack, maxPortCount, lineCardNumber);
     }else{
       menuHelper = new MenuHelperCV1203(snmpStack, maxPortCount, lineCardNumber);
     }
   }

   return menuHelper;
 }
 public void open() {
   setFx1PortsAction();
   setFx2PortsAction();
   setModeButtonAction();
   setSmlLEDsAction();
   setMlLEDsAction();
   setLtLEDsAction();
   setLcmLEDsAction();
   // Polling starts after all parts have been bound.
   startPolling();
  }
  public void close() {
  // The inherited close runs while the fields still refer to the parts; they are cleared
  // afterwards.
  super.close();
  mode = null;
  smlLED = null;
  mlLED = null;
  ltLED = null;
  lcmLED = null;
  fx1Ports = null;
  fx2Ports = null;
  imageName = null;
  }
}
