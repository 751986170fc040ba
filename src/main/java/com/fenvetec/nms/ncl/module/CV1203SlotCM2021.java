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

public class CV1203SlotCM2021 extends ModuleTemplate {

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
   * Must stay equal to basePortCount in defineModule(); both are 2, one FX port and one TX port.
   */
  public static final int ports_Per_Card = 2;
  private int lineCardNumber; // identifies the line card; used as index of the SNMP objects
  /**
   * One value shared by both port parts and the duplex LED; every setPartsAction() call that takes
   * an ifIndex passes it.
   */
  private int portIfIndex;

  /**
   * Class constructor
   * 
   * @param portIfIndex
   * @param lineCardNumber
   */
  public CV1203SlotCM2021(int portIfIndex, int lineCardNumber) {

    // Both ints are set before the init steps, and the part fields are already built by their
    // initializers, so the steps see real parts and the caller's values.
    this.portIfIndex = portIfIndex;
    this.lineCardNumber = lineCardNumber;

    // Any exception from the three steps is printed and swallowed, so the constructor never
    // throws; a failure leaves the view partly initialised with the later steps skipped.
    try {
      preInit();
      // jbInit() sizes from imageWidth and imageHeight, which defineModule() sets, so that must
      // have run by this point.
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
    // Only this path differs from CV1203SlotCM2022 ("_1" against "_2"); name, port count and size
    // match.
    imageName = "/com/fenvetec/nms/ncl/module/image/at-cm202_1horizontal.gif";

    imageWidth = 291; // in pixels
    imageHeight = 36; // in pixels
  }

  protected void initParts() {

    // The LEDs form two columns at x 195 and 222 with rows at y 11, 19 and 27, eight pixels apart;
    // mode sits above them at y 2.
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

  /**********************************************************************************
   * setFxPortsAction()
   **********************************************************************************/

  void setFxPortsAction() {

    // define PartsActions for the FX port
    String moduleNumber = new StringBuffer().append(lineCardNumber).append(".$").toString();
    // With lineCardNumber 3 each name becomes e.g. "cvPortSpeed.3.$". The number 1 given to
    // setPartsAction() matches the context menu number given to this port below.
    PartsAction[] partsAction = {
        new PartsAction(new StringBuffer().append("cvPortSpeed.").append(moduleNumber)
            .toString(), 0, 2L, "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(moduleNumber)
            .toString(), 0, 1L, "portLinkDown"),
        new PartsAction(new StringBuffer().append("cvPortStatus.").append(moduleNumber)
            .toString(), 0,
            1L, "portDisable")};

    // set actions; the last argument is the ifIndex of this port
    setPartsAction(fxPorts, partsAction, 1, portIfIndex);

    /*****************************************************************************
     * Pop-Up menu given to the fiber port picture
     *****************************************************************************/
    setContextMenu(fxPorts, 1); // CONTEXT MENU FOR THIS PORT

  }

  /**********************************************************************************
   * setTxPortsAction()
   **********************************************************************************/

  void setTxPortsAction() {

    // define PartsActions for the TX port
    String moduleNumber = new StringBuffer().append(lineCardNumber).append(".$").toString();
    // Speed 1 and speed 2 select turnOnGreen_10 and turnOnGreen_100; the FX port reacts only to
    // speed 2.
    PartsAction[] partsAction = {new PartsAction(new StringBuffer()
        .append("cvPortSpeed.").append(moduleNumber).toString(), 0, 1L, "turnOnGreen_10"),
        new PartsAction(new StringBuffer().append("cvPortSpeed.").append(moduleNumber).toString(),
            0, 2L, "turnOnGreen_100"),
        new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(moduleNumber)
            .toString(), 0, 1L, "portLinkDown"),
        new PartsAction(new StringBuffer().append("cvPortStatus.").append(moduleNumber)
            .toString(), 0, 1L,
            "portDisable")};

    // set actions; the last argument is the ifIndex of this port
    setPartsAction(txPorts, partsAction, 2, portIfIndex);

    /*****************************************************************************
     * RJ45 Pop-Up menu given to the RJ45 port picture jp.co.cydelix.nms.ncl.control.PartsRJ45
     *****************************************************************************/
    setContextMenu(txPorts, 2);

  }

  /**********************************************************************************
   * setTxDupLEDsAction()
   **********************************************************************************/

  void setTxDupLEDsAction() {

    // define PartsActions for this TxDupLED
    String moduleNumber = new StringBuffer().append(lineCardNumber).append(".$").toString();
    // This LED is registered under number 2 with the same ifIndex as txPorts. Duplex 2 gives
    // turnOnGreen and duplex 1 gives turnOnOrange. Link status 1, port status 1 or cvOamAdminState
    // 2 each give turnOff.
    PartsAction[] partsAction = {
        new PartsAction(
            new StringBuffer().append("cvPortDuplex.").append(moduleNumber).toString(), 0, 2L,
            "turnOnGreen"),
        new PartsAction(new StringBuffer().append("cvPortLinkStatus.").append(moduleNumber)
            .toString(), 0, 1L,
            "turnOff"),
        new PartsAction(new StringBuffer().append("cvPortDuplex.").append(moduleNumber)
            .toString(), 0, 1L,
            "turnOnOrange"),
        new PartsAction(new StringBuffer().append("cvPortStatus.").append(moduleNumber)
            .toString(), 0, 1L,
            "turnOff"),
        new PartsAction(new StringBuffer().append("cvOamAdminState.").append(moduleNumber)
            .toString(), 0, 2L, "turnOff")};

    // set actions; the last argument is the ifIndex of this port
    setPartsAction(txDupLED, partsAction, 2, portIfIndex);

    /*---------------------------------------------------------------------------------
     * There will not be a context sensitive menu for the txDup LED 
     *--------------------------------------------------------------------------------*/
  }

  /**********************************************************************************
   * setModeButtonAction()
   **********************************************************************************/
  void setModeButtonAction() {

    // mode gets no PartsAction; it only carries a context menu.
    setContextMenu(mode);
  }

  /**********************************************************************************
   * setSmlLEDsAction()
   **********************************************************************************/
  void setSmlLEDsAction() {

    // define PartsActions for this SmlLED
    PartsAction[] partsAction = {
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(),
            0, 1L, "turnOnGreen"),
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(),
            1, 1L, "turnOff")};
    // set actions
    setPartsAction(smlLED, partsAction, 1);
    /*---------------------------------------------------------------------------------
     * There will not be a context sensitive menu for the SML LED 
     *--------------------------------------------------------------------------------*/
  }

  /**********************************************************************************
   * setMlLEDsAction()
   **********************************************************************************/
  void setMlLEDsAction() {

    // define PartsActions for this MlLED
    PartsAction[] partsAction = {
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(),
            0, 2L, "turnOnGreen"),
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(),
            1, 2L, "turnOff")};
    // set actions
    setPartsAction(mlLED, partsAction, 1);
    /*---------------------------------------------------------------------------------
     * There will not be a context sensitive menu for the MLLED
     *--------------------------------------------------------------------------------*/
  }

  /**********************************************************************************
   * setObLEDsAction()
   **********************************************************************************/
  void setObLEDsAction() {

    // define PartsActions for this ObLED
    PartsAction[] partsAction = {
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(),
            0, 3L, "turnOnGreen"),
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(),
            1, 3L, "turnOff")};
    // set actions
    setPartsAction(obLED, partsAction, 1);
    /*---------------------------------------------------------------------------------
     * There will not be a context sensitive menu for the OBLED
     *--------------------------------------------------------------------------------*/
  }

  /**********************************************************************************
   * setOvLEDsAction()
   **********************************************************************************/
  void setOvLEDsAction() {

    // define PartsActions for this OvLED
    PartsAction[] partsAction = {
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(),
            0, 4L, "turnOnGreen"),
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(),
            1, 4L, "turnOff")};

    // set actions
    setPartsAction(ovLED, partsAction, 1);
    /*---------------------------------------------------------------------------------
     * There will not be a context sensitive menu for the OVLED  
     *--------------------------------------------------------------------------------*/
  }

  /**********************************************************************************
   * setLtLEDsAction()
   **********************************************************************************/
  void setLtLEDsAction() {

    // define PartsActions for this LtLED
    PartsAction[] partsAction = {
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(),
            0, 5L, "turnOnGreen"),
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(),
            1, 5L, "turnOff")};
    // set actions
    setPartsAction(ltLED, partsAction, 1);
    /*---------------------------------------------------------------------------------
     * There will not be a context sensitive menu for the LTLED  
     *--------------------------------------------------------------------------------*/
  }

  /**********************************************************************************
   * setLcmLEDsAction()
   **********************************************************************************/
  void setLcmLEDsAction() {

    // define PartsActions for this LcmLED
    PartsAction[] partsAction = {
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(),
            0, 6L, "turnOnGreen"),
        new PartsAction(
            new StringBuffer().append("cvModuleOperModeConfig.").append(lineCardNumber)
                .toString(),
            1, 6L, "turnOff")};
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
   * 
   */
  public String managementPresent() {
    // Stays "" when neither module matches, which createMenuHelper() treats as no management
    // module.
    String modulePresent = "";
    String moduleType = null;
    SnmpVariable v;

    // Only module indexes 1 and 2 are read. If both match, the type from module 2 is returned
    // because it is assigned last.
    for (int i = 1; i <= 2; i++) {
      v = SnmpAccess.snmpGet(new StringBuffer().append("cvModuleType.").append(i).toString());

      // A null from snmpGet skips that index, so a failed read counts as no management module
      // there.
      if (v != null) {
        moduleType = v.getStringValue();
        // The match needs "cv5m0" after the first character; "at-cv5m01" gives index 3 and so
        // matches.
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

    // Stays null when managementPresent() found nothing, so callers must accept a null helper.
    MenuHelper menuHelper = null;

    // determine if a mgmt module is present
    String mgmt = managementPresent();

    if (mgmt != "") {
      // Only the exact type "at-cv5m01" gets MenuHelperCV1200; any other type containing "cv5m0"
      // gets MenuHelperCV1203. Both helpers receive lineCardNumber.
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
    // The six LEDs all read cvModuleOperModeConfig.<lineCardNumber> and each owns one value: SML
    // 1, ML 2, OB 3, OV 4, LT 5, LCM 6. Each value appears twice, under 0 for turnOnGreen and
    // under 1 for turnOff. These objects carry no ".$" and no ifIndex and are registered under
    // number 1.
    setSmlLEDsAction();
    setMlLEDsAction();
    setObLEDsAction();
    setOvLEDsAction();
    setLtLEDsAction();
    setLcmLEDsAction();

    startPolling(); // polling starts now based on SNMP objects defined by: setPartsAction() in
                    // the set...Action methods
  }

  public void close() {
    // The superclass close runs first, while every part is still referenced.
    super.close();

    // Release all references to the parts
    mode = null;
    // After these assignments open() would hand null parts to setPartsAction(), so open() must not
    // be called again after close().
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
