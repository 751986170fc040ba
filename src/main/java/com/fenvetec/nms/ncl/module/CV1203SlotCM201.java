/*
 * Draws a line card as a 291 by 36 panel image and binds its parts to SNMP values, so that their
 * look follows the card's state. The constructor runs preInit, jbInit and postInit in that order.
 * defineModule and initParts supply the name, image, port count and part placement to the
 * ModuleTemplate base. open() registers a PartsAction table for each part, keyed by SNMP object
 * names with lineCardNumber appended, and only then calls startPolling. createMenuHelper checks
 * slots 1 and 2 for a management module to pick a menu helper class, and close() releases the
 * parts after the base close.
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

public class CV1203SlotCM201 extends ModuleTemplate {

  PartsFoilSt netfiberA = new PartsFoilSt();
  PartsFoilSt netfiberB = new PartsFoilSt();
  PartsLED txDupLED = new PartsLED();
  PartsRJ45 txPorts = new PartsRJ45();
  PartsRect mode = new PartsRect();
  PartsLED smlLED = new PartsLED();
  PartsLED mlLED = new PartsLED();
  PartsLED obLED = new PartsLED();
  PartsLED ovLED = new PartsLED();
  PartsLED ltLED = new PartsLED();
  PartsLED lcmLED = new PartsLED();
  /**
   * Number of ports on the card, handed to the base as basePortCount in defineModule.
   */
  public final static int ports_Per_Card = 2;

  private int lineCardNumber;
  private int portIfIndex;

  /**
   * portIfIndex goes to each port-level setPartsAction call, and lineCardNumber is appended to
   * every SNMP object name this class builds.
   */
  public CV1203SlotCM201 (int portIfIndex, int lineCardNumber) {

    this.portIfIndex = portIfIndex;
    this.lineCardNumber = lineCardNumber;

    // Any exception from the three init steps is printed and swallowed, so the constructor still
    // returns an object that may be only partly set up.
    try {
      preInit();
      jbInit();
      postInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sizes the component to imageWidth by imageHeight, the values defineModule assigns (291 by 36).
   */
  private void jbInit() throws Exception {
      this.setSize(new Dimension(imageWidth, imageHeight));
  }

  protected void defineModule() {
    moduleName = "AT-CM201x";
    basePortCount = ports_Per_Card;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-cm201h.gif";

    imageWidth = 291;
    imageHeight = 36;
  }

  /**
   * The placement numbers are fixed and matched to the at-cm201h.gif image named in defineModule,
   * so a different image means rechecking each of them.
   */
  protected void initParts() {
    addParts(netfiberA, 71, 14, 28, 7);
    addParts(txPorts, 143, 8, 20, 16);
    addParts(txDupLED, 128, 11, 5, 5);
    addParts(mode, 204, 2, 6, 7);
    addParts(ltLED, 192, 11, 5, 5);
    addParts(smlLED, 192, 19, 5, 5);
    addParts(mlLED, 192, 27, 5, 5);
    addParts(obLED, 219, 11, 5, 5);
    addParts(ovLED, 219, 19, 5, 5);
    addParts(lcmLED, 219, 27, 5, 5);

  }

  void setFxPortsAction() {
    // For lineCardNumber 3 this gives "3.$", so the names below read, for example,
    // "cvPortLinkStatus.3.$".
    String moduleNumber =  new StringBuffer().append(lineCardNumber).append(".$").toString();
    // Both cvPortLinkStatus entries compare against the same value 2 and differ only in the second
    // argument: 0 maps to turnOnGreen and 1 to portLinkDown.
    PartsAction partsAction[] = {
      new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 2L, "turnOnGreen"),
      new PartsAction("cvPortLinkStatus." + moduleNumber, 1, 2L, "portLinkDown"),
      new PartsAction("cvPortStatus." + moduleNumber, 0, 1L, "portDisable")
    };

    setPartsAction(netfiberA, partsAction, 1, portIfIndex);
    setContextMenu(netfiberA, 1);
  }

  /**
   * Follows the fibre port's pattern but passes the number 2 to setPartsAction and setContextMenu.
   * cvPortSpeed 1 and 2 select turnOnGreen_10 and turnOnGreen_100, and a cvOamAdminState of 2 also
   * gives portDisable.
   */
  void setTxPortsAction() {
    String moduleNumber =  new StringBuffer().append(lineCardNumber).append(".$").toString();
    PartsAction partsAction[] = {
      new PartsAction("cvPortSpeed." + moduleNumber, 0, 1L, "turnOnGreen_10"),
      new PartsAction("cvPortSpeed." + moduleNumber, 0, 2L, "turnOnGreen_100"),
      new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1L, "portLinkDown"),
      new PartsAction("cvPortStatus." + moduleNumber, 0, 1L, "portDisable"),
      new PartsAction("cvOamAdminState." + moduleNumber, 0, 2L, "portDisable")
    };

    setPartsAction(txPorts, partsAction, 2, portIfIndex);
    setContextMenu(txPorts, 2);
  }

  /**
   * Drives the duplex LED from the same number 2 as txPorts. cvPortDuplex 2 gives green and 1
   * gives orange, while link status 1, port status 1 or OAM admin state 2 give turnOff. No context
   * menu is attached.
   */
  void setTxDupLEDsAction() {
    String moduleNumber =  new StringBuffer().append(lineCardNumber).append(".$").toString();
    PartsAction partsAction[] = {
      new PartsAction("cvPortDuplex." + moduleNumber, 0, 2L, "turnOnGreen"),
      new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1L, "turnOff"),
      new PartsAction("cvPortDuplex." + moduleNumber, 0, 1L, "turnOnOrange"),
      new PartsAction("cvPortStatus." + moduleNumber, 0, 1L, "turnOff"),
      new PartsAction("cvOamAdminState." + moduleNumber, 0, 2L, "turnOff")
    };

    setPartsAction(txDupLED, partsAction, 2, portIfIndex);
  }

  /**
   * The mode part only gets a context menu, with no SNMP-driven action.
   */
  void setModeButtonAction() {
    setContextMenu(mode);
  }

  /**
   * The six mode LEDs all watch cvModuleOperModeConfig.<lineCardNumber>, without the ".$" suffix
   * used by the port objects. Each LED owns one value, from 1 here to 6 for lcmLED, and pairs
   * turnOnGreen and turnOff through second arguments 0 and 1.
   */
  void setSmlLEDsAction() {
    PartsAction partsAction[] = {
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 1L, "turnOnGreen"),
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 1L, "turnOff")
    };

    setPartsAction(smlLED, partsAction, 1);
  }

  void setMlLEDsAction() {
    PartsAction partsAction[] = {
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 2L, "turnOnGreen"),
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 2L, "turnOff")
    };

    setPartsAction(mlLED, partsAction, 1);
  }

  void setObLEDsAction() {
    PartsAction partsAction[] = {
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 3L, "turnOnGreen"),
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 3L, "turnOff")
    };

    setPartsAction(obLED, partsAction, 1);
  }

  void setOvLEDsAction() {
    PartsAction partsAction[] = {
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 4L, "turnOnGreen"),
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 4L, "turnOff")
    };

    setPartsAction(ovLED, partsAction, 1);
  }

  void setLtLEDsAction() {
    PartsAction partsAction[] = {
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 5L, "turnOnGreen"),
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 5L, "turnOff")
    };

    setPartsAction(ltLED, partsAction, 1);
  }

  void setLcmLEDsAction() {
    PartsAction partsAction[] = {
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 6L, "turnOnGreen"),
      new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 6L, "turnOff")
    };

    setPartsAction(lcmLED, partsAction, 1);
  }

  /**
   * Reads cvModuleType for slots 1 and 2 and returns the type string of a management module. It
   * returns "" when neither slot matches or both reads return null. A match in slot 2 overwrites
   * one in slot 1.
   */
  public String managementPresent() {
    SnmpVariable v = null;
    String modulePresent = "";
    String moduleType = null;

    for ( int i = 1; i <= 2; i++ ) {
      // module type of slot i (cvModuleType.slot#)
      v = SnmpAccess.snmpGet("cvModuleType." + i);
      if (v != null) {
        moduleType = v.getStringValue();
        // indexOf must be above 0, so a match at the very start of the string does not count;
        // "at-cv5m01", for example, matches at index 3.
        if ( moduleType.indexOf("cv5m0") > 0 ) {
          modulePresent = moduleType;
        }
      }
    }
    return modulePresent;
  }

  /**
   * Returns null when managementPresent found nothing. A type equal to "at-cv5m01" gives
   * MenuHelperCV1200, and any other match gives MenuHelperCV1203.
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    MenuHelper menuHelper = null;
    String mgmt = managementPresent();
    if ( mgmt != "" ) {
      if ( mgmt.equals("at-cv5m01") )
        menuHelper = new MenuHelperCV1200(snmpStack, maxPortCount, lineCardNumber);
      else
        menuHelper = new MenuHelperCV1203(snmpStack, maxPortCount, lineCardNumber);
    }
    return menuHelper;
  }

  /**
   * All action tables are registered first, and startPolling is called last.
   */
  public void open() {
    setFxPortsAction();
    setTxPortsAction();
    setTxDupLEDsAction();
    setModeButtonAction();
    setSmlLEDsAction();
    setMlLEDsAction();
    setObLEDsAction();
    setOvLEDsAction();
    setLtLEDsAction();
    setLcmLEDsAction();

    startPolling();
  }

  /**
   * Runs the base close first, then drops the references to the parts and to the image name.
   */
  public void close() {
    super.close();
    mode = null;
    smlLED = null;
    mlLED = null;
    ltLED = null;
    obLED = null;
    ovLED = null;
    lcmLED = null;
    txDupLED = null;
    txPorts = null;
    imageName = null;
  }
}
