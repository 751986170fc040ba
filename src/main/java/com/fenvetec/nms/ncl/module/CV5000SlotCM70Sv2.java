/*
 * Draws one slot card as a 72 by 291 image panel and links its parts to SNMP values read for the
 * card at index lineCardNumber. The constructor runs the template's init steps, defineModule
 * supplies the image name and size, and initParts places each part on that image. open() then
 * gives each part its PartsAction rules and starts polling, and close() releases the parts.
 * createMenuHelper chooses a context-menu helper from the module types that managementPresent
 * finds at indexes 1 to 18.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class CV5000SlotCM70Sv2 extends ModuleTemplate {

  PartsFoil fxPorts = new PartsFoil();
  PartsLED txDupLED = new PartsLED();
  PartsRJ45 txPorts = new PartsRJ45();
  PartsTransparent terminalPort = new PartsTransparent();
  PartsRect mode = new PartsRect();
  PartsLED smlLED = new PartsLED();
  PartsLED mlLED = new PartsLED();
  PartsLED obLED = new PartsLED();
  PartsLED ovLED = new PartsLED();
  PartsLED ltLED = new PartsLED();
  PartsLED lcmLED = new PartsLED();

  public static final int ports_Per_Card = 3;
  /**
   * Card index appended to every OID this panel builds, and also passed to whichever menu helper
   * is created.
   */
  private int lineCardNumber ;
  /**
   * Interface index handed to setPartsAction for the port parts only; the mode LEDs are bound
   * without it.
   */
  private int portIfIndex;

  //Construct the panel
  public CV5000SlotCM70Sv2 ( int portIfIndex, int lineCardNumber ) {
     // Both indexes are stored before the init steps run, so anything those steps call already
     // sees them.
     this.portIfIndex = portIfIndex;
     this.lineCardNumber = lineCardNumber;
     // Any exception from the three init steps is printed and swallowed, so construction never
     // throws, but the panel may be left partly set up.
     try {
        preInit();
        jbInit();
        postInit();
     }
     catch( Exception e ) {
        e.printStackTrace();
     }
  }

  //Component initialization
  private void jbInit() throws Exception{
     // Reads the width and height that defineModule assigns (72 by 291 here), so defineModule must
     // have run before this point.
     setSize(new Dimension( imageWidth, imageHeight ));
  }

  protected void defineModule() {
     moduleName = "AT-CM70S";
     basePortCount = 2;
     imageName = "/com/fenvetec/nms/ncl/module/image/at-cm70s.gif";
     imageWidth = 72;
     imageHeight = 291;
  }

  protected void initParts() {
     // The numbers in each addParts call place a part on the card image, so they have to stay in
     // step with the gif named in defineModule.
     addParts( fxPorts, 19, 79, 7, 20 );
     fxPorts.setMediaType( 4 );
     fxPorts.setDirection( 1 );

     addParts( terminalPort, 10, 137, 18, 32 );
     // The terminal port gets ID 100 and, later, only a context menu; it is given no SNMP rules.
     terminalPort.setPartsID( 100 );

     addParts( txPorts, 15, 190, 16, 20 );
     txPorts.setDirection( 1 );

     addParts( txDupLED, 20, 172, 5, 5 );

     addParts( mode, 26, 233, 6, 7 );
     addParts( ltLED, 14, 243, 5, 5 );
     addParts( obLED, 41, 243, 5, 5 );
     addParts( ovLED, 41, 251, 5, 5 );
     addParts( lcmLED, 14, 251, 5, 5 );
  }

  void setFxPortsAction() {
     // OIDs take the form name.card.$, so card 3 gives cvPortSpeed.3.$ for every rule below.
     String moduleNumber = lineCardNumber + ".$";

     // cvPortSpeed (100MBPS)
     PartsAction[] partsAction = { new PartsAction( "cvPortSpeed." + moduleNumber, 0, 2L , "turnOnGreen"),
                                   new PartsAction( "cvPortLinkStatus." + moduleNumber, 0, 1L , "portLinkDown"),
                                   new PartsAction( "cvPortStatus." + moduleNumber, 0, 1L , "portDisable") };

     // The 1 passed here matches the 1 given to setContextMenu on the next line, just as txPorts
     // uses 2 in both calls.
     setPartsAction( fxPorts, partsAction, 1, portIfIndex );
     setContextMenu( fxPorts, 1 );
  }

  void setTxPortsAction() {
     String moduleNumber = lineCardNumber + ".$";

     // cvPortSpeed (10MBPS)
     PartsAction[] partsAction = { new PartsAction( "cvPortSpeed." + moduleNumber, 0, 1L , "turnOnGreen_10"),
                                   new PartsAction( "cvPortSpeed." + moduleNumber, 0, 2L , "turnOnGreen_100"),
                                   new PartsAction( "cvPortLinkStatus." + moduleNumber, 0, 1L , "portLinkDown"),
                                   new PartsAction( "cvPortStatus." + moduleNumber, 0, 1L , "portDisable") };
     setPartsAction( txPorts, partsAction, 2, portIfIndex );
     setContextMenu( txPorts, 2 );
  }

  void setTxDupLEDsAction() {
     String moduleNumber = lineCardNumber + ".$";
     // Duplex value 2 turns the LED green and value 1 turns it orange, while link status 1, port
     // status 1 or OAM admin state 2 each turn it off.
     PartsAction[] partsAction = { new PartsAction( "cvPortDuplex." + moduleNumber, 0, 2L, "turnOnGreen" ),
                                   new PartsAction( "cvPortLinkStatus." + moduleNumber, 0, 1L, "turnOff" ),
                                   new PartsAction( "cvPortDuplex." + moduleNumber, 0, 1L, "turnOnOrange" ),
                                   new PartsAction( "cvPortStatus." + moduleNumber, 0, 1L, "turnOff" ),
                                   new PartsAction( "cvOamAdminState." + moduleNumber, 0, 2L, "turnOff" ) };
     setPartsAction( txDupLED, partsAction, 2, portIfIndex );
  }

  void setModeButtonAction() {
    // The mode button only gets a context menu and has no SNMP rules.
    setContextMenu( mode );
  }

  void setObLEDsAction () {
    // These OIDs end in the bare card number, with no .$ suffix. The two rules differ only in
    // their second argument, which picks turnOnGreen or turnOff for the same value, here 3.
    PartsAction[] partsAction = { new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 0, 3L, "turnOnGreen" ),
                                  new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 1, 3L, "turnOff" ) };
   // Bound without portIfIndex, unlike the port parts.
   setPartsAction( obLED, partsAction, 1 );
  }

  void setOvLEDsAction () {
    PartsAction[] partsAction = { new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 0, 4L, "turnOnGreen" ),
                                  new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 1, 4L, "turnOff" ) };
    // Same pattern as the ob LED, but testing value 4.
    setPartsAction( ovLED, partsAction, 1 );
  }

  void setLtLEDsAction () {
    PartsAction[] partsAction = { new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 0, 5L, "turnOnGreen" ),
                                  new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 1, 5L, "turnOff" ) };
    // The lt LED tests value 5.
    setPartsAction( ltLED, partsAction, 1 );
  }

  void setLcmLEDsAction () {
    PartsAction[] partsAction = { new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 0, 6L, "turnOnGreen" ),
                                  new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 1, 6L, "turnOff" ) };
    // The lcm LED tests value 6.
    setPartsAction( lcmLED, partsAction, 1 );
  }

  void setTerminalPortAction() {
    setContextMenu( terminalPort );
  }

  /* Checking if a Management module is present, this is required for the
   * the context menu
   */
  public String managementPresent() {
      String modulePresent = "";
      String moduleType = null;
      
      // Does one SNMP get per index from 1 to 18 and skips null results. It keeps the last type
      // string whose marker substring starts past position 0, so a later match overwrites an
      // earlier one; a marker at index 3 counts, one at index 0 does not.
      for (int i=1;i<=18;i++) {
           SnmpVariable v = SnmpAccess.snmpGet("cvModuleType."+ i);
           if (v != null) {
               moduleType = v.getStringValue();
               if (moduleType.indexOf("cv5m0")>0) {
                   modulePresent = moduleType;
               }
           }
      }
      // Stays as the empty string when no index matched.
      return modulePresent;
  }
   
   protected MenuHelper createMenuHelper( SnmpStack snmpStack, int maxPortCount ) {
     MenuHelper menuHelper = null;
     // Each call here repeats the 18 SNMP gets made by managementPresent.
     String mgmt = managementPresent();
     // One exact type string selects MenuHelperCV5000 and any other match selects
     // MenuHelperCV5000M02; when nothing matched, null is returned.
     if (mgmt != "") {
         if (mgmt.equals("at-cv5m01")) {
             menuHelper = new MenuHelperCV5000( snmpStack, maxPortCount, lineCardNumber );
         }
         else
         { menuHelper = new MenuHelperCV5000M02( snmpStack, maxPortCount, lineCardNumber ); }
     }
     return menuHelper;
  }

  public void open () {
     // Every part gets its rules first, and startPolling runs last, so polling starts with all
     // parts already bound.
     setFxPortsAction();
     setTxPortsAction();
     setTxDupLEDsAction();

     setModeButtonAction();

     setObLEDsAction();
     setOvLEDsAction();
     setLtLEDsAction();
     setLcmLEDsAction();

     setTerminalPortAction();

     startPolling();
  }

  public void close(){
     // The template's close runs first; after that the part fields and the image name are set to
     // null.
     super.close();
     mode = null;
     smlLED = null;
     mlLED = null;
     ltLED = null;
     obLED = null;
     ovLED = null;
     lcmLED = null;
     txDupLED = null;
     fxPorts = null;
     txPorts = null;
     imageName = null;
  } // Close
}
