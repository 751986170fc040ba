/*
 * Shows a two-port slot module that uses the image at-cv102_2horizontal.gif, sized 291 by 36, and
 * reports the module name "AT-CV1021". The constructor saves the interface index and card number,
 * then runs preInit, jbInit and postInit in order; it prints any exception and does not rethrow
 * it. After initParts attaches a fibre port, a copper port, a mode area and four LEDs, open gives
 * each part its SNMP actions and starts polling. Which menu helper is created depends on the
 * management card type read from slots 1 and 2.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class CV1203SlotCV1022 extends ModuleTemplate {
  PartsFoil fxPorts = new PartsFoil();
  PartsRJ45 txPorts = new PartsRJ45();
  PartsRect mode = new PartsRect();
  PartsLED smlLED = new PartsLED();
  PartsLED mlLED = new PartsLED();
  PartsLED ltLED = new PartsLED();
  PartsLED lcmLED = new PartsLED();
  /**
   * Used both as basePortCount and as the port count for the copper port's actions.
   */
  public static final int ports_Per_Card = 2;
  /**
   * Index appended to the module-level object names, and passed to the menu helper.
   */
  private int lineCardNumber;
  private int portIfIndex;

  public CV1203SlotCV1022(int portIfIndex, int lineCardNumber) {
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
    // The size comes from the image fields, 291 by 36 after defineModule.
    this.setSize(new Dimension(imageWidth, imageHeight));
  }

 protected void defineModule(){
   moduleName = "AT-CV1021";
   basePortCount = ports_Per_Card ;
   imageName =  "/com/fenvetec/nms/ncl/module/image/at-cv102_2horizontal.gif";
   imageWidth = 291;
   imageHeight = 36;
 }

 protected void initParts() {
   addParts(fxPorts, 68, 13, 31, 11);
   addParts(txPorts, 143, 8, 20, 16);
   addParts(mode, 228, 5, 6, 7);
   addParts(ltLED, 215, 14, 5, 5);
   addParts(smlLED, 215, 22, 5, 5);
   addParts(mlLED, 242, 14, 5, 5);
   addParts(lcmLED, 242, 22, 5, 5);
 }

 void setFxPortsAction(){
   // With lineCardNumber 5 the suffix is "5.$", giving "cvPortSpeed.5.$" and
   // "cvPortLinkStatus.5.$".
   String moduleNumber = new StringBuffer().append(lineCardNumber).append(".$").toString();
   PartsAction cpa0[] = {
       new PartsAction(new StringBuffer().append("cvPortSpeed.").append(moduleNumber).toString(), 0, 2L, "turnOnGreen"),
       new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(moduleNumber).toString(), 0, 1L, "portLinkDown")
        };
   // Count 1 for the fibre port, against ports_Per_Card for the copper port; both use portIfIndex.
   setPartsAction(fxPorts, cpa0, 1, portIfIndex);
 }

 void setTxPortsAction(){
  String moduleNumber = new StringBuffer().append(lineCardNumber).append(".$").toString();
  PartsAction cpa0[] = {
      new PartsAction(new StringBuffer().append("cvPortSpeed.").append(moduleNumber).toString(), 0, 2L, "turnOnGreen_100"),
      new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(moduleNumber).toString(), 0, 1L, "portLinkDown")
       };
  setPartsAction(txPorts, cpa0,ports_Per_Card,portIfIndex);
 }

 void setModeButtonAction(){
   setContextMenu(mode);
 }

 void setSmlLEDsAction(){
   // Each LED builds the same cvModuleOperModeConfig.<card> name twice, with flag 0 for
   // "turnOnGreen" and 1 for "turnOff". Only the value differs per LED: 1 (SML), 2 (ML), 5 (LT), 6
   // (LCM).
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
  // The empty default survives only when neither cvModuleType.1 nor cvModuleType.2 holds a
  // matching string. A null reply from snmpGet skips that slot.
  String modulePresent = "";
  String moduleType = null;
  for(int i = 1 ; i <= 2 ; i++){
   SnmpVariable v = SnmpAccess.snmpGet(new StringBuffer().append("cvModuleType.").append(i).toString());
   if(v != null){
     moduleType = v.getStringValue();
     // indexOf must be greater than 0, so a type string that starts with "cv5m0" is not taken.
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
   // A no-match result is the same empty literal set in managementPresent, so both branches are
   // skipped and null is returned.
   if (mgmt != ""){
     if(mgmt.equals("at-cv5m01")){
       // Only an exact "at-cv5m01" picks MenuHelperCV1200; any other matching type uses
       // MenuHelperCV1203.
       menuHelper = new MenuHelperCV1200(snmpStack, maxPortCount, lineCardNumber);
     }else{
       menuHelper = new MenuHelperCV1203(snmpStack, maxPortCount, lineCardNumber);
     }
   }

   return menuHelper;
 }

 public void open() {
   setFxPortsAction();
   setTxPortsAction();
   setModeButtonAction();
   setSmlLEDsAction();
   setMlLEDsAction();
   setLtLEDsAction();
   setLcmLEDsAction();

   // Runs after all the action setters above.
   startPolling();

 }
}
