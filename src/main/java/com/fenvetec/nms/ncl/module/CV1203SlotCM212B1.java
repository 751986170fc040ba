/*
 * Renders a two-port card image whose fiber port, RJ45 port, duplex LED, mode button and six mode
 * LEDs follow SNMP values for one line card. Construction stores the interface and card indexes,
 * then runs preInit, jbInit and postInit. defineModule gives the name, image path and 291 by 36
 * size, and initParts lays the parts out. open attaches PartsAction rules keyed to OIDs carrying
 * lineCardNumber and starts polling, and close drops everything. createMenuHelper chooses a helper
 * class from the management module type that managementPresent reads.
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

public class CV1203SlotCM212B1
    extends ModuleTemplate {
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
   * Feeds basePortCount in defineModule, giving the template two ports.
   */
  public static final int ports_Per_Card = 2;
  /**
   * Suffix of every OID below; card 2 gives cvPortStatus.2.$ for ports and
   * cvModuleOperModeConfig.2 for LEDs.
   */
  private int lineCardNumber;
  /**
   * Set once in the constructor and handed to setPartsAction for the fiber port, the RJ45 port and
   * the duplex LED.
   */
  private int portIfIndex;

  public CV1203SlotCM212B1(int portIfIndex, int lineCardNumber) {
    this.portIfIndex = portIfIndex;
    this.lineCardNumber = lineCardNumber;
    // Failures in any step are printed, not thrown, so the caller still gets an object whose later
    // steps were skipped.
    try {
      preInit();
      jbInit();
      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // Sizes the component from imageWidth and imageHeight as they are when this runs; defineModule
    // sets them to 291 and 36.
    this.setSize(new Dimension(imageWidth, imageHeight));
  }

  protected void defineModule() {
    moduleName = "AT-CM212B1";
    basePortCount = ports_Per_Card;
    imageName = "/com/fenvetec/nms/ncl/module/image/at-cm212b1h.gif";
    imageWidth = 291;
    imageHeight = 36;
  }

  protected void initParts() {
    // The numbers place each part on the image; the LEDs sit in columns at x 195 and 222 with rows
    // at y 11, 19 and 27, and the mode button at x 208.
    addParts(fxPorts, 68, 13, 15, 11);
    fxPorts.setMediaType(10);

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
    // Card 5 yields "5.$", making OIDs such as cvPortLinkStatus.5.$.
    String moduleNumber = new StringBuffer().append(lineCardNumber).
        append(".$").toString();
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction(new StringBuffer().append("cvPortSpeed.").append(
        moduleNumber).toString(), 0, 2L, "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(
        moduleNumber).toString(), 0, 1L, "portLinkDown"),
        new PartsAction(new StringBuffer().append("cvPortStatus.").append(
        moduleNumber).toString(), 0, 1L, "portDisable")};
    // The fiber port uses 1 for both setPartsAction and setContextMenu; the RJ45 port and duplex
    // LED use 2.
    setPartsAction(fxPorts, partsAction, 1, portIfIndex);
    setContextMenu(fxPorts, 1);
  }

  void setTxPortsAction() {
    String moduleNumber = new StringBuffer().append(lineCardNumber).
        append(".$").toString();
    // cvPortSpeed is matched twice, 1 giving turnOnGreen_10 and 2 giving turnOnGreen_100; link
    // status 1 gives portLinkDown and port status 1 gives portDisable.
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction(new StringBuffer().append("cvPortSpeed.").append(
            moduleNumber).toString(), 0, 1L,
                        "turnOnGreen_10"),
        new PartsAction(new StringBuffer().append("cvPortSpeed.").append(
            moduleNumber).toString(), 0, 2L,
                        "turnOnGreen_100"),
        new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(
            moduleNumber).toString(), 0, 1L, "portLinkDown"),
        new PartsAction(new StringBuffer().append("cvPortStatus.").append(
            moduleNumber).toString(), 0, 1L, "portDisable")};
    setPartsAction(txPorts, partsAction, 2, portIfIndex);
    setContextMenu(txPorts, 2);
  }

  void setTxDupLEDsAction() {
    String moduleNumber = new StringBuffer().append(lineCardNumber).
        append(".$").toString();
    // Green for cvPortDuplex 2, orange for 1, and turnOff rules for link status 1, port status 1
    // and cvOamAdminState 2.
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction(new StringBuffer().append("cvPortDuplex.").append(
            moduleNumber).toString(), 0, 2L,
                        "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(
            moduleNumber).toString(), 0, 1L, "turnOff"),
        new PartsAction(new StringBuffer().append("cvPortDuplex.").append(
            moduleNumber).toString(), 0, 1L,
                        "turnOnOrange"),
        new PartsAction(new StringBuffer().append("cvPortStatus.").append(
            moduleNumber).toString(), 0, 1L, "turnOff"),
        new PartsAction(new StringBuffer().append("cvOamAdminState.").append(
            moduleNumber).toString(), 0, 2L, "turnOff")};
    setPartsAction(txDupLED, partsAction, 2, portIfIndex);
  }

  void setModeButtonAction() {
    // Only a context menu is attached; the button has no PartsAction rules.
    setContextMenu(mode);
  }

  void setSmlLEDsAction() {
    // Mode LEDs share the OID cvModuleOperModeConfig.<card> and differ only in the value: 1 here,
    // 2 to 6 for mlLED, obLED, ovLED, ltLED and lcmLED, with 0 paired to turnOnGreen and 1 to
    // turnOff.
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").
                        append(lineCardNumber).toString(), 0, 1L, "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").
                        append(lineCardNumber).toString(), 1, 1L, "turnOff")};
    setPartsAction(smlLED, partsAction, 1);
  }

  void setMlLEDsAction() {
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").
                        append(lineCardNumber).toString(), 0, 2L, "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").
                        append(lineCardNumber).toString(), 1, 2L, "turnOff")};
    setPartsAction(mlLED, partsAction, 1);
  }

  void setObLEDsAction() {
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").
                        append(lineCardNumber).toString(), 0, 3L, "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").
                        append(lineCardNumber).toString(), 1, 3L, "turnOff")};
    setPartsAction(obLED, partsAction, 1);
  }

  void setOvLEDsAction() {
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").
                        append(lineCardNumber).toString(), 0, 4L, "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").
                        append(lineCardNumber).toString(), 1, 4L, "turnOff")};
    setPartsAction(ovLED, partsAction, 1);
  }

  void setLtLEDsAction() {
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").
                        append(lineCardNumber).toString(), 0, 5L, "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").
                        append(lineCardNumber).toString(), 1, 5L, "turnOff")};
    setPartsAction(ltLED, partsAction, 1);
  }

  void setLcmLEDsAction() {
    PartsAction[] partsAction = new PartsAction[] {
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").
                        append(lineCardNumber).toString(), 0, 6L, "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvModuleOperModeConfig.").
                        append(lineCardNumber).toString(), 1, 6L, "turnOff")};
    setPartsAction(lcmLED, partsAction, 1);
  }

  public String managementPresent() {
    String modulePresent = "";
    String moduleType = null;
    // Queries cvModuleType.1 then cvModuleType.2, ignoring null replies; a later match replaces an
    // earlier one.
    for (int i = 1; i <= 2; i++) {
      SnmpVariable v = SnmpAccess.snmpGet(
          new StringBuffer().append("cvModuleType.").append(i).toString());
      if (v != null) {
        moduleType = v.getStringValue();
        // A match must start after index 0, so "at-cv5m01" counts (index 3) while a value starting
        // with "cv5m0" does not.
        if (moduleType.indexOf("cv5m0") > 0) {
          modulePresent = moduleType;
        }
      }
    }
    return modulePresent;
  }

  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    MenuHelper menuHelper = null;
    String mgmt = managementPresent();
    // With no match, managementPresent returns the "" literal, which Java interns, so this
    // identity test catches that case and the method returns null.
    if (mgmt != "") {
      // "at-cv5m01" exactly gets MenuHelperCV1200; every other matching type gets
      // MenuHelperCV1203.
      if (mgmt.equals("at-cv5m01")) {
        menuHelper = new MenuHelperCV1200(snmpStack, maxPortCount,
                                          lineCardNumber);
      }
      else {
        menuHelper = new MenuHelperCV1203(snmpStack, maxPortCount,
                                          lineCardNumber);
      }
    }
    return menuHelper;
  }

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
    // Polling begins only once all parts have their rules and menus.
    startPolling();
  }

  public void close() {
    // The template is closed before the parts and image name are nulled, so a later open would
    // pass null parts to setPartsAction.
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
