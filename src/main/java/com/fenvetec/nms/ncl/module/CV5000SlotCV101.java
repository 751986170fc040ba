/*
 * Draws one narrow slot card as a 36 by 291 image panel with two netfiber parts, an RJ45 port, a
 * mode button and four mode LEDs, each linked to SNMP values for card lineCardNumber. The
 * constructor runs the template's init steps, defineModule gives the image and size, and initParts
 * places the parts. open() gives each part its PartsAction rules and then starts polling.
 * createMenuHelper scans module types 1 to 18 to pick a context-menu helper.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoilSt;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class CV5000SlotCV101 extends ModuleTemplate {

  PartsFoilSt netfiberA = new PartsFoilSt();
  PartsFoilSt netfiberB = new PartsFoilSt();
  PartsRJ45 txPorts = new PartsRJ45();
  PartsRect mode = new PartsRect();
  PartsLED smlLED = new PartsLED();
  PartsLED mlLED = new PartsLED();
  PartsLED ltLED = new PartsLED();
  PartsLED lcmLED = new PartsLED();

  public static final int ports_Per_Card = 2;
  /**
   * Card index used in every OID built below and passed to the menu helper.
   */
  private int lineCardNumber ;
  /**
   * Interface index given to the netfiber and txPorts rules, but not to the LEDs.
   */
  private int portIfIndex;

  //Construct the panel
  public CV5000SlotCV101 ( int portIfIndex, int lineCardNumber ) {
     // Both indexes are stored before the init steps so that those steps can read them.
     this.portIfIndex = portIfIndex;
     this.lineCardNumber = lineCardNumber;
     // Exceptions from the init steps are printed and swallowed, so the constructor never throws,
     // even when the panel is left partly initialised.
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
     // Depends on defineModule having already set the width and height to 36 and 291.
     setSize( new Dimension( imageWidth, imageHeight ) );
  }

  protected void defineModule() {
     moduleName = "AT-CV101";
     basePortCount = 2;
     imageName = "/com/fenvetec/nms/ncl/module/image/at-cv101.gif";
     imageWidth = 36;
     imageHeight = 291;
  }

  protected void initParts() {
     // The two netfiber parts share the same size arguments and differ only in their second
     // coordinate, 71 versus 92.
     addParts( netfiberA, 15, 71, 28, 7 );
     addParts( netfiberB, 15, 92, 28, 7 );

     addParts( txPorts, 12, 143, 16, 20 );
     txPorts.setDirection( 1 );

     addParts( mode, 8, 210, 6, 7 );
     addParts( ltLED, 8, 220, 5, 5 );
     addParts( smlLED, 8, 230, 5, 5 );
     addParts( mlLED, 8, 240, 5, 5 );
     addParts( lcmLED, 8, 250, 5, 5 );
  }

  void setFxPortsActionA() {
     // With card 2, the OIDs become cvPortStatus.2.$ and cvPortLinkStatus.2.$. Port status 1 maps
     // to portDisable, and the two link-status rules test value 2, with their second argument
     // picking turnOnGreen or portLinkDown.
     String moduleNumber = lineCardNumber + ".$";

     // cvPortStatus (DISABLED)
     PartsAction[] partsAction = { new PartsAction( "cvPortStatus." + moduleNumber, 0, 1L , "portDisable"),
                                   new PartsAction( "cvPortLinkStatus." + moduleNumber, 0, 2L , "turnOnGreen"),
                                   new PartsAction( "cvPortLinkStatus." + moduleNumber, 1, 2L , "portLinkDown") };
     setPartsAction( netfiberA, partsAction, 1, portIfIndex );
  }

  void setFxPortsActionB() {
     String moduleNumber = lineCardNumber + ".$";

     // This is the same as netfiberA.
     PartsAction[] partsAction = { new PartsAction( "cvPortStatus." + moduleNumber, 0, 1L , "portDisable"),
                                   new PartsAction( "cvPortLinkStatus." + moduleNumber, 0, 2L , "turnOnGreen"),
                                   new PartsAction( "cvPortLinkStatus." + moduleNumber, 1, 2L , "portLinkDown") };
     // Because both netfiber parts get the same rules and the same portIfIndex, they track the
     // same port values.
     setPartsAction( netfiberB, partsAction, 1, portIfIndex );
  }

  void setTxPortsAction() {
     String moduleNumber = lineCardNumber + ".$";

     // cvPortSpeed (100MBPS)
     PartsAction[] partsAction = { new PartsAction( "cvPortSpeed." + moduleNumber, 0, 2L , "turnOnGreen_100"),
                                   new PartsAction( "cvPortLinkStatus." + moduleNumber, 0, 1L , "portLinkDown") };
     // Only one speed rule is set, for value 2. No context menu is set for txPorts on this card;
     // only the mode button gets one.
     setPartsAction( txPorts, partsAction, 2, portIfIndex );
  }

  void setModeButtonAction() {
    setContextMenu( mode );
  }

  void setSmlLEDsAction () {
    // The sml, ml, lt and lcm LEDs test cvModuleOperModeConfig values 1, 2, 5 and 6 on the bare
    // card-number OID. For each LED, the second argument picks green or off.
    PartsAction[] partsAction = { new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 0, 1L, "turnOnGreen" ),
                                  new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 1, 1L, "turnOff" ) };
   setPartsAction( smlLED, partsAction, 1 );
  }

  void setMlLEDsAction () {
    PartsAction[] partsAction = { new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 0, 2L, "turnOnGreen" ),
                                  new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 1, 2L, "turnOff" ) };
    setPartsAction( mlLED, partsAction, 1 );
  }

  void setLtLEDsAction () {
    PartsAction[] partsAction = { new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 0, 5L, "turnOnGreen" ),
                                  new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 1, 5L, "turnOff" ) };
    setPartsAction( ltLED, partsAction, 1 );
  }

  void setLcmLEDsAction () {
    PartsAction[] partsAction = { new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 0, 6L, "turnOnGreen" ),
                                  new PartsAction( "cvModuleOperModeConfig." + lineCardNumber, 1, 6L, "turnOff" ) };
    setPartsAction( lcmLED, partsAction, 1 );
  }
  
  /* Checking if a Management module is present, this is required for the
   * the context menu
   */
  public String managementPresent() {
      String modulePresent = "";
      String moduleType = null;
      
      // Does one SNMP get per index from 1 to 18. Null results are skipped, and the last type
      // string with the marker past position 0 wins.
      for (int i=1;i<=18;i++) {
           SnmpVariable v = SnmpAccess.snmpGet("cvModuleType."+ i);
           if (v != null) {
               moduleType = v.getStringValue();
               if (moduleType.indexOf("cv5m0")>0) {
                   modulePresent = moduleType;
               }
           }
      }
      // Returns the empty string when nothing matched.
      return modulePresent;
  }

  protected MenuHelper createMenuHelper( SnmpStack snmpStack, int maxPortCount ) {
    MenuHelper menuHelper = null;
    String mgmt = managementPresent();
    // When no type was found the helper stays null. One exact type string gets MenuHelperCV5000,
    // and any other match gets MenuHelperCV5000M02.
    if (mgmt != "") {
        if (mgmt.equals("at-cv5m01"))
        { menuHelper = new MenuHelperCV5000( snmpStack, maxPortCount, lineCardNumber ); }
        else
        { menuHelper = new MenuHelperCV5000M02( snmpStack, maxPortCount, lineCardNumber ); }
    }
    return menuHelper;
 }

  public void open () {
     setFxPortsActionA();
     setFxPortsActionB();
     setTxPortsAction();

     setModeButtonAction();

     setSmlLEDsAction();
     setMlLEDsAction();
     setLtLEDsAction();
     setLcmLEDsAction();

     // Runs after every part is bound, so the first poll already has all rules in place.
     startPolling();
  }
}
