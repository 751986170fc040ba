/*
 * Shows a two-port line card as a 291 by 36 panel image whose parts change appearance from polled
 * SNMP values. Construction runs preInit, jbInit and postInit, and defineModule and initParts give
 * the ModuleTemplate base the name, image, port count and part layout. open() attaches a
 * PartsAction table to each part, with every object name suffixed by lineCardNumber, and then
 * starts polling. createMenuHelper chooses a menu helper from the management module found in slot
 * 1 or 2, and close() clears the parts once the base has closed.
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

public class CV1203SlotCM202 extends ModuleTemplate {

  PartsFoil fxPorts = new PartsFoil();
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
   * Two ports per card; defineModule copies this value into basePortCount.
   */
  public final static int ports_Per_Card = 2;

  private int lineCardNumber;
  private int portIfIndex;

  /**
   * lineCardNumber becomes the suffix of every SNMP object name, and portIfIndex is passed to the
   * port-level setPartsAction calls.
   */
  public CV1203SlotCM202 (int portIfIndex, int lineCardNumber) {

    this.portIfIndex = portIfIndex;
    this.lineCardNumber = lineCardNumber;

    // Init failures are only printed, so a caller gets an instance even when setup stopped part
    // way.
    try {
      preInit();
      jbInit();
      postInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Applies the image size set in defineModule, 291 by 36, to the component.
   */
  private void jbInit() throws Exception {
      this.setSize(new Dimension(imageWidth, imageHeight));
  }

  protected void defineModule() {
    moduleName = "AT-CM202";
    basePortCount = ports_Per_Card;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-cm202h.gif";

    imageWidth = 291;
    imageHeight = 36;
  }

  /**
   * The mode part at 208 and the LED columns at 195 and 222 differ from CV1203SlotCM201 (204, 192,
   * 219), so each layout belongs to its own image.
   */
  protected void initParts() {

    addParts(fxPorts, 68, 13, 31, 11);
    addParts(txPorts, 143, 8, 20, 16);
    addParts(txDupLED, 128, 11, 5, 5);
    addParts(mode, 208, 2, 6, 7);
    addParts(ltLED, 195, 11, 5, 5);
    addParts(smlLED, 195, 19, 5, 5);
    addParts(mlLED, 195, 27, 5, 5);
    addParts(obLED, 222, 11, 5, 5);
    addParts(ovLED, 222, 19, 5, 5);
    addParts(lcmLED, 222, 27, 5, 5);
  }

  void setFxPortsAction() {
    // With lineCardNumber 2 this is "2.$", giving names such as "cvPortSpeed.2.$".
    String moduleNumber =  new StringBuffer().append(lineCardNumber).append(".$").toString();
    // Unlike the fibre part of CV1203SlotCM201, green here comes from cvPortSpeed equal to 2
    // rather than from link status. Link status 1 gives portLinkDown and port status 1 gives
    // portDisable.
    PartsAction partsAction[] = {
      new PartsAction("cvPortSpeed." + moduleNumber, 0, 2L, "turnOnGreen"),
      new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1L, "portLinkDown"),
      new PartsAction("cvPortStatus." + moduleNumber, 0, 1L, "portDisable")
    };

    setPartsAction(fxPorts, partsAction, 1, portIfIndex);
    setContextMenu(fxPorts, 1);
  }

  /**
   * Uses the number 2 for both setPartsAction and setContextMenu. Speed 1 and 2 choose the 10 and
   * 100 green states, and unlike CV1203SlotCM201 there is no cvOamAdminState entry.
   */
  void setTxPortsAction() {
    String moduleNumber =  new StringBuffer().append(lineCardNumber).append(".$").toString();
    PartsAction partsAction[] = {
      new PartsAction("cvPortSpeed." + moduleNumber, 0, 1L, "turnOnGreen_10"),
      new PartsAction("cvPortSpeed." + moduleNumber, 0, 2L, "turnOnGreen_100"),
      new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1L, "portLinkDown"),
      new PartsAction("cvPortStatus." + moduleNumber, 0, 1L, "portDisable")
    };

    setPartsAction(txPorts, partsAction, 2, portIfIndex);
    setContextMenu(txPorts, 2);
  }

  /**
   * The duplex LED is tied to number 2, as txPorts is. Duplex 2 turns it green and duplex 1
   * orange, while link status 1, port status 1 or OAM admin state 2 turn it off. It gets no
   * context menu.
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
   * Only a context menu is set, with no polled action.
   */
  void setModeButtonAction() {
    setContextMenu(mode);
  }

  /**
   * Each of the six mode LEDs reads cvModuleOperModeConfig.<lineCardNumber> with no ".$" part and
   * owns one value, from 1 here to 6 for lcmLED. Entries with second argument 0 turn it green and
   * those with 1 turn it off.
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
   * Polls cvModuleType.1 and cvModuleType.2, and a type counts when "cv5m0" appears after its
   * first character, for example "at-cv5m01" at index 3. Slot 2 wins if both match, and "" comes
   * back when neither does.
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
        if ( moduleType.indexOf("cv5m0") > 0 )
          modulePresent = moduleType;
      }
    }
    return modulePresent;
  }

  /**
   * Gives null when there is no management module, MenuHelperCV1200 for exactly "at-cv5m01", and
   * MenuHelperCV1203 for any other match.
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    MenuHelper menuHelper = null;
    String mgmt = managementPresent();
    // The else belongs to the inner if, so a non-empty type other than "at-cv5m01" reaches
    // MenuHelperCV1203.
    if ( mgmt != "" )
      if ( mgmt.equals("at-cv5m01") )
        menuHelper = new MenuHelperCV1200(snmpStack, maxPortCount, lineCardNumber);
      else {
        menuHelper = new MenuHelperCV1203(snmpStack, maxPortCount, lineCardNumber);
      }

    return menuHelper;
  }

  /**
   * Registers every action table first, and polling starts only after that.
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
   * The base close runs before the parts and imageName are set to null.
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
    fxPorts = null;
    txPorts = null;
    imageName = null;
  }
}
