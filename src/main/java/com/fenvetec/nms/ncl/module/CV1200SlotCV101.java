/*
 * Draws the AT-CV101 card as a 291 by 36 pixel panel on a background image and ties its fiber
 * ports, copper port, mode button and four LEDs to SNMP objects indexed by the card number. The
 * constructor runs the inherited preInit, then jbInit, then postInit, while the overridden
 * defineModule and initParts supply the image, size and part positions. open then attaches a
 * PartsAction table to each part and calls startPolling last. createMenuHelper picks a menu helper
 * class from the management module type that managementPresent reads over SNMP.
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

public class CV1200SlotCV101 extends ModuleTemplate {
  /**
   * Both fiber parts read the same OIDs; setFxPortsActionA and setFxPortsActionB give them
   * different action tables.
   */
  PartsFoilSt netfiberA = new PartsFoilSt();
  PartsFoilSt netfiberB = new PartsFoilSt();
  PartsRJ45 txPorts = new PartsRJ45();
  PartsRect mode = new PartsRect();
  PartsLED smlLED = new PartsLED();
  PartsLED mlLED = new PartsLED();
  PartsLED ltLED = new PartsLED();
  PartsLED lcmLED = new PartsLED();

  /**
   * Copied into basePortCount by defineModule.
   */
  public final static int ports_Per_Card = 2;
  /**
   * Index used in every OID: the port tables append it followed by ".$", the LED tables append it
   * alone.
   */
  private int lineCardNumber;
  /**
   * Passed to setPartsAction for the port parts only; the LED parts use the three-argument form
   * without it.
   */
  private int portIfIndex;

  public CV1200SlotCV101(int portIfIndex, int lineCardNumber) {
    this.portIfIndex = portIfIndex;
    this.lineCardNumber = lineCardNumber;

    // The steps run in order, and an exception in any of them skips the rest and is only printed,
    // so the constructor still returns an object.
    try {
      preInit();
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // Reads imageWidth and imageHeight, which this class assigns in defineModule (291 by 36).
    setSize(new Dimension(imageWidth, imageHeight));
  }

  protected void defineModule() {
    moduleName = "AT-CV101";
    basePortCount = ports_Per_Card;
    //background
    imageName = "/com/fenvetec/nms/ncl/module/image/at-cv101h.gif";
    imageWidth = 291;
    imageHeight = 36;
  }

  protected void initParts() {
    // Horizontal
    addParts(netfiberA, 71, 15, 28, 7);
    addParts(txPorts, 143, 8, 20, 16);
    addParts(mode, 228, 5, 6, 7);
    addParts(ltLED, 215, 14, 5, 5);
    addParts(smlLED, 215, 22, 5, 5);
    addParts(mlLED, 242, 14, 5, 5);
    addParts(lcmLED, 242, 22, 5, 5);
  }

  // Port Action
  void setFxPortsActionA() {
    // For lineCardNumber 3 this gives "3.$", so the OIDs below become cvPortStatus.3.$ and
    // cvPortLinkStatus.3.$.
    String moduleNumber  = new StringBuffer().append(lineCardNumber).append(".$").toString();
    PartsAction[] partsAction = { 
        // port disable
        new PartsAction(new StringBuffer().append("cvPortStatus.").append(moduleNumber).toString(), 0, 1, "portDisable"),
        // Link status
        new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(moduleNumber).toString(), 0, 2, "turnOnGreen"),
         };

    setPartsAction(netfiberA, partsAction, 1, portIfIndex);
  }

  // Port Action
  void setFxPortsActionB() {
    String moduleNumber  = new StringBuffer().append(lineCardNumber).append(".$").toString();
    PartsAction[] partsAction = { 
        // port disable
        new PartsAction(new StringBuffer().append("cvPortStatus.").append(moduleNumber).toString(), 0, 1, "portDisable"),
        // Link status
        new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(moduleNumber).toString(), 0, 2, "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(moduleNumber).toString(), 1, 2, "portLinkDown"),
         };

    // netfiberB has the entries of netfiberA and adds a portLinkDown entry.
    setPartsAction(netfiberB, partsAction, 1, portIfIndex);
  }

  void setTxPortsAction() {
    String moduleNumber  = new StringBuffer().append(lineCardNumber).append(".$").toString();
    // The copper table reads cvPortSpeed and cvPortLinkStatus rather than cvPortStatus, and names
    // turnOnGreen_100 instead of turnOnGreen.
    PartsAction[] partsAction = { 
        new PartsAction(new StringBuffer().append("cvPortSpeed.").append(moduleNumber).toString(), 0, 2, "turnOnGreen_100"),
        new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(moduleNumber).toString(), 0, 1, "portLinkDown"),
        };

    // Passes 2 as the third argument, where both fiber tables pass 1.
    setPartsAction(txPorts, partsAction, 2, portIfIndex);
  }

  void setModeButtonAction() {
    // The mode part gets a context menu instead of an action table.
    setContextMenu(mode);
  }

  void setSmlLEDsAction() {
    // All four LED tables read the card-level OID cvModuleOperModeConfig.N without the ".$"
    // suffix. Within each pair the entries differ only in their first integer, with 0 naming
    // turnOnGreen and 1 naming turnOff. The four LEDs differ only in the second integer: 1, 2, 5
    // and 6.
    PartsAction[] partsAction = { 
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 0, 1, "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 1, 1, "turnOff"),
        };

    setPartsAction(smlLED, partsAction, 1);
  }

  void setMlLEDsAction() {
    PartsAction[] partsAction = { 
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 0, 2, "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 1, 2, "turnOff"),
        };

    setPartsAction(mlLED, partsAction, 1);
  }

  void setLtLEDsAction() {
    PartsAction[] partsAction = { 
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 0, 5, "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 1, 5, "turnOff"),
        };

    setPartsAction(ltLED, partsAction, 1);
  }

  void setLcmLEDsAction() {
    PartsAction[] partsAction = { 
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 0, 6, "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber).toString(), 1, 6, "turnOff"),
        };

    setPartsAction(lcmLED, partsAction, 1);
  }

  /**
   * Reads cvModuleType.1 and then cvModuleType.2, and keeps a type string that contains "cv5m0"
   * after its first character. For example, "at-cv5m01" has it at index 3 and is kept. A null
   * reply skips that slot. If both slots match, slot 2 wins because it is read last. With no match
   * the result is the empty string.
   */
  public String managementPresent() {
	  String modulePresent = "";
	  String moduleType = null;
	  for(int i=1; i<=2; i++) {
    	SnmpVariable v = SnmpAccess.snmpGet(new StringBuffer().append("cvModuleType.").append(i).toString());
    	if(v != null) {
    		moduleType = v.getStringValue();
    		if(moduleType.indexOf("cv5m0") > 0)
    			modulePresent = moduleType;
    	}
	  }
	  return modulePresent;
  }

  /**
   * Each call makes two SNMP gets through managementPresent. The result is null when no management
   * type was found, MenuHelperCV1200 for exactly "at-cv5m01", and MenuHelperCV1203 for any other
   * type that passed the "cv5m0" test.
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    MenuHelper menuHelper = null;
    String mgmt = managementPresent();
    if(mgmt != "") {
    	if(mgmt.equals("at-cv5m01"))
    		menuHelper = new MenuHelperCV1200(snmpStack, maxPortCount, lineCardNumber);
    	else
    		menuHelper = new MenuHelperCV1203(snmpStack, maxPortCount, lineCardNumber);
    }
    return menuHelper;
  }

  /**
   * Every setter registers its table before startPolling is called last; the setters rely on
   * lineCardNumber and portIfIndex, which the constructor sets.
   */
  public void open() {
    setFxPortsActionA();
    setFxPortsActionB();
    setTxPortsAction();
    setModeButtonAction();
    setSmlLEDsAction();
    setMlLEDsAction();
    setLtLEDsAction();
    setLcmLEDsAction();

    // timer start
    startPolling();
  }
}
