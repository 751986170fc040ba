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

/**
 * AT-CM202 module view, identical to CV1203SlotCM2021 except for the module image.
 */
public class CV1203SlotCM2022 extends ModuleTemplate {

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
   * Kept equal to basePortCount (2) in defineModule().
   */
  public static final int ports_Per_Card = 2;
  private int lineCardNumber; // identifies the line card; used as index of the SNMP objects
  /**
   * The FX port, TX port and duplex LED all register with this one ifIndex.
   */
  private int portIfIndex;

  /**
   * Class constructor
   *
   * @param portIfIndex
   * @param lineCardNumber
   */
  public CV1203SlotCM2022(int portIfIndex, int lineCardNumber) {

    // Set before the init steps run; the part fields already exist from their initializers.
    this.portIfIndex = portIfIndex;
    this.lineCardNumber = lineCardNumber;

    // Exceptions from the init steps are only printed; the constructor returns normally even if
    // the view is half built.
    try {
      preInit();
      // Sizing reads imageWidth and imageHeight from defineModule(), so those must be set before
      // this step.
      jbInit();
      postInit();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Sizes this component to the module image.
   *
   * @throws Exception
   */
  private void jbInit() throws Exception {
    setSize(new Dimension(imageWidth, imageHeight));
  }

  /**
   * Establishes the general properties of this module by defining the following instance
   * variables:
   * --> moduleName
   * --> basePortCount - the number of ports defined for the base module
   * --> imageName - the resource path of the GIF representing this module
   * --> imageWidth - in pixels
   * --> imageHeight - in pixels
   */
  protected void defineModule() {

    moduleName = "AT-CM202";
    basePortCount = ports_Per_Card;
    // Differs from CV1203SlotCM2021 only by the "_2" image.
    imageName = "/com/fenvetec/nms/ncl/module/image/at-cm202_2horizontal.gif";

    imageWidth = 291; // in pixels
    imageHeight = 36; // in pixels
  }

  protected void initParts() {

    // LED columns sit at x 195 and 222, rows at y 11, 19, 27; mode is above at y 2.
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

  /**
   * *********************************************************************************
   * setFxPortsAction()
   * *********************************************************************************
   */
  void setFxPortsAction() {

    // define PartsActions for the FX port
    String moduleNumber = new StringBuffer().append(lineCardNumber).append(".$").toString();
    // For lineCardNumber 5 the names read e.g. "cvPortLinkStatus.5.$". Number 1 here pairs with
    // setContextMenu(fxPorts, 1).
    PartsAction[] partsAction = {
        new PartsAction(new StringBuffer().append("cvPortSpeed.").append(moduleNumber)
            .toString(), 0, 2L, "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(moduleNumber)
            .toString(), 0, 1L, "portLinkDown"),
        new PartsAction(
            new StringBuffer().append("cvPortStatus.").append(moduleNumber).toString(), 0, 1L,
            "portDisable")};

    // set actions; the last argument is the ifIndex of this port
    setPartsAction(fxPorts, partsAction, 1, portIfIndex);

    /**
     * ***************************************************************************
     * Pop-Up menu given to the fiber port picture
     * ***************************************************************************
     */
    setContextMenu(fxPorts, 1); // CONTEXT MENU FOR THIS PORT

  }

  /**
   * *********************************************************************************
   * setTxPortsAction()
   * *********************************************************************************
   */
  void setTxPortsAction() {

    // define PartsActions for the TX port
    String moduleNumber = new StringBuffer().append(lineCardNumber).append(".$").toString();
    // Speeds 1 and 2 map to separate states here, while the FX port responds to speed 2 alone.
    PartsAction[] partsAction = {new PartsAction(new StringBuffer()
        .append("cvPortSpeed.").append(moduleNumber).toString(), 0, 1L, "turnOnGreen_10"),
        new PartsAction(
            new StringBuffer().append("cvPortSpeed.").append(moduleNumber).toString(), 0, 2L,
            "turnOnGreen_100"),
        new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(moduleNumber)
            .toString(), 0, 1L, "portLinkDown"),
        new PartsAction(
            new StringBuffer().append("cvPortStatus.").append(moduleNumber).toString(), 0, 1L,
            "portDisable")};

    // set actions; the last argument is the ifIndex of this port
    setPartsAction(txPorts, partsAction, 2, portIfIndex);

    /**
     * ***************************************************************************
     * RJ45 Pop-Up menu given to the RJ45 port picture jp.co.cydelix.nms.ncl.control.PartsRJ45
     * ***************************************************************************
     */
    setContextMenu(txPorts, 2);

  }

  /**
   * *********************************************************************************
   * setTxDupLEDsAction()
   * *********************************************************************************
   */
  void setTxDupLEDsAction() {

    // define PartsActions for this TxDupLED
    String moduleNumber = new StringBuffer().append(lineCardNumber).append(".$").toString();
    // Tied to the TX port through number 2 and portIfIndex. Green shows duplex 2 and orange shows
    // duplex 1; link status 1, port status 1 or cvOamAdminState 2 switch it off.
    PartsAction[] partsAction = {new PartsAction(
        new StringBuffer().append("cvPortDuplex.").append(moduleNumber).toString(), 0, 2L,
        "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(moduleNumber)
            .toString(), 0, 1L, "turnOff"),
        new PartsAction(
            new StringBuffer().append("cvPortDuplex.").append(moduleNumber).toString(), 0, 1L,
            "turnOnOrange"),
        new PartsAction(
            new StringBuffer().append("cvPortStatus.").append(moduleNumber).toString(), 0, 1L,
            "turnOff"),
        new PartsAction(new StringBuffer().append("cvOamAdminState.").append(moduleNumber)
            .toString(), 0, 2L, "turnOff")};

    // set actions; the last argument is the ifIndex of this port
    setPartsAction(txDupLED, partsAction, 2, portIfIndex);

    /*---------------------------------------------------------------------------------
     * There will not be a context sensitive menu for the txDup LED
     *--------------------------------------------------------------------------------*/
  }

  /**
   * *********************************************************************************
   * setModeButtonAction()
   * *********************************************************************************
   */
  void setModeButtonAction() {

    // Gets a menu but no PartsAction.
    setContextMenu(mode);
  }

  /**
   * *********************************************************************************
   * setSmlLEDsAction()
   * *********************************************************************************
   */
  void setSmlLEDsAction() {

    // define PartsActions for this SmlLED
    PartsAction[] partsAction = {new PartsAction(
        new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
            .toString(), 0, 1L, "turnOnGreen"),
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(), 1, 1L, "turnOff")};
    // set actions
    setPartsAction(smlLED, partsAction, 1);
    /*---------------------------------------------------------------------------------
     * There will not be a context sensitive menu for the SML LED
     *--------------------------------------------------------------------------------*/
  }

  /**
   * *********************************************************************************
   * setMlLEDsAction()
   * *********************************************************************************
   */
  void setMlLEDsAction() {

    // define PartsActions for this MlLED
    PartsAction[] partsAction = {new PartsAction(
        new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
            .toString(), 0, 2L, "turnOnGreen"),
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(), 1, 2L, "turnOff")};
    // set actions
    setPartsAction(mlLED, partsAction, 1);
    /*---------------------------------------------------------------------------------
     * There will not be a context sensitive menu for the MLLED
     *--------------------------------------------------------------------------------*/
  }

  /**
   * *********************************************************************************
   * setObLEDsAction()
   * *********************************************************************************
   */
  void setObLEDsAction() {

    // define PartsActions for this ObLED
    PartsAction[] partsAction = {new PartsAction(
        new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
            .toString(), 0, 3L, "turnOnGreen"),
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(), 1, 3L, "turnOff")};
    // set actions
    setPartsAction(obLED, partsAction, 1);
    /*---------------------------------------------------------------------------------
     * There will not be a context sensitive menu for the OBLED
     *--------------------------------------------------------------------------------*/
  }

  /**
   * *********************************************************************************
   * setOvLEDsAction()
   * *********************************************************************************
   */
  void setOvLEDsAction() {

    // define PartsActions for this OvLED
    PartsAction[] partsAction = {new PartsAction(
        new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
            .toString(), 0, 4L, "turnOnGreen"),
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(), 1, 4L, "turnOff")};

    // set actions
    setPartsAction(ovLED, partsAction, 1);
    /*---------------------------------------------------------------------------------
     * There will not be a context sensitive menu for the OVLED
     *--------------------------------------------------------------------------------*/
  }

  /**
   * *********************************************************************************
   * setLtLEDsAction()
   * *********************************************************************************
   */
  void setLtLEDsAction() {

    // define PartsActions for this LtLED
    PartsAction[] partsAction = {new PartsAction(
        new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
            .toString(), 0, 5L, "turnOnGreen"),
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(), 1, 5L, "turnOff")};
    // set actions
    setPartsAction(ltLED, partsAction, 1);
    /*---------------------------------------------------------------------------------
     * There will not be a context sensitive menu for the LTLED
     *--------------------------------------------------------------------------------*/
  }

  /**
   * *********************************************************************************
   * setLcmLEDsAction()
   * *********************************************************************************
   */
  void setLcmLEDsAction() {

    // define PartsActions for this LcmLED
    PartsAction[] partsAction = {new PartsAction(
        new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
            .toString(), 0, 6L, "turnOnGreen"),
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(), 1, 6L, "turnOff")};
    // set actions
    setPartsAction(lcmLED, partsAction, 1);
    /*---------------------------------------------------------------------------------
     * There will not be a context sensitive menu for the LCMLED
     *--------------------------------------------------------------------------------*/
  }

  /**
   * Determines whether a management module is present by looking for a module type
   * containing "cv5m0" in the first two modules.
   *
   * @return the module type of the management module, or an empty string if none was found
   */
  public String managementPresent() {
    // Returned unchanged as "" when nothing matches; createMenuHelper() relies on that.
    String modulePresent = "";
    String moduleType = null;
    SnmpVariable v;

    // Modules 1 and 2 are the only ones checked. A later match overwrites an earlier one, so
    // module 2 wins when both qualify.
    for (int i = 1; i <= 2; i++) {
      v = SnmpAccess.snmpGet(new StringBuffer().append("cvModuleType.").append(i).toString());

      // A failed read returns null here and that module is treated as absent.
      if (v != null) {
        moduleType = v.getStringValue();
        // Matching needs "cv5m0" past index 0; "at-cv5m01" finds it at index 3 and is accepted.
        if (moduleType.indexOf("cv5m0") > 0) {
          modulePresent = moduleType;
        }
      }
    }
    return modulePresent;
  }

  /**
   * Creates an appropriate MenuHelper object based on the management module present.
   *
   * @param snmpStack
   * @param maxPortCount
   * @return A MenuHelper object matching the management module, or null if there is none
   */
  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {

    // Returned as null when no management module was found; callers must handle that.
    MenuHelper menuHelper = null;

    // determine if a mgmt module is present
    String mgmt = managementPresent();

    if (mgmt != "") {
      // The exact type "at-cv5m01" selects MenuHelperCV1200; every other type containing "cv5m0"
      // selects MenuHelperCV1203, each bound to lineCardNumber.
      if (mgmt.equals("at-cv5m01")) {
        // at-cv5m01 management module
        menuHelper = new MenuHelperCV1200(snmpStack, maxPortCount, lineCardNumber);
      } else {
        // any other management module
        menuHelper = new MenuHelperCV1203(snmpStack, maxPortCount, lineCardNumber);
      }
    }

    return menuHelper;
  }

  public void open() {

    setFxPortsAction();
    setTxPortsAction();
    setTxDupLEDsAction();
    setModeButtonAction();
    // Each of the six LEDs owns one value of cvModuleOperModeConfig.<lineCardNumber>: SML 1, ML 2,
    // OB 3, OV 4, LT 5, LCM 6. Flag 0 maps the value to turnOnGreen and flag 1 to turnOff. These
    // module-wide objects take no ".$" and no ifIndex.
    setSmlLEDsAction();
    setMlLEDsAction();
    setObLEDsAction();
    setOvLEDsAction();
    setLtLEDsAction();
    setLcmLEDsAction();

    startPolling(); // polling starts now based on SNMP objects defined by: setPartsAction() in
    // the set...Action methods
  }

  @Override
  public void close() {
    // Runs before the parts are dropped, so the superclass still sees them.
    super.close();

    // Release all references to the parts
    mode = null;
    // Once these are null a second open() would pass null parts along, so the view is not meant to
    // be opened after close().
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
