/*
 * Draws a two-port line card (a PartsFoil port and a PartsRJ45 port) on a module image and ties
 * each port, the duplex LED and six mode LEDs to SNMP objects indexed by the card number. The
 * constructor stores the card number and interface index before running the template's init steps.
 * open() registers each part's SNMP-driven actions and starts polling last. close() runs the
 * template cleanup and then drops the part references. createMenuHelper picks a menu helper class
 * from the module type that isModulePresent reads over SNMP.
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

public class CV1200SlotCM202 extends ModuleTemplate {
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
     * Two ports per card, matching basePortCount in defineModule.
     */
    public static final int ports_Per_Card = 2;

    /**
     * Index suffix used in every SNMP object name below; card 3 yields cvPortSpeed.3.$ and
     * cvModuleOperModeConfig.3.
     */
    private int lineCardNumber = 0;
    /**
     * Passed to setPartsAction for the two ports and the duplex LED only; the mode LEDs don't use
     * it.
     */
    private int portIfIndex = 0;


    public CV1200SlotCM202(int portIfIndex, int lineCardNumber) {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;

        // Both fields are assigned before these calls so the init steps can read them; any
        // exception is printed and swallowed, so construction never fails but the card may be
        // partly set up.
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Sizes the component to the image, 291 by 36 as set in defineModule.
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        moduleName = "AT-CM202x";
        basePortCount = 2;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-cm202h.gif";
        imageWidth = 291;
        imageHeight = 36;
    }

    protected void initParts() {
        // The six mode LEDs form two columns (x 195 and 222) of three rows (y 11, 19, 27).
        super.addParts(fxPorts, 68, 13, 31, 11);
        super.addParts(txPorts, 143, 8, 20, 16);
        super.addParts(txDupLED, 128, 11, 5, 5);
        super.addParts(mode, 208, 2, 6, 7);
        super.addParts(ltLED, 195, 11, 5, 5);
        super.addParts(smlLED, 195, 19, 5, 5);
        super.addParts(mlLED, 195, 27, 5, 5);
        super.addParts(obLED, 222, 11, 5, 5);
        super.addParts(ovLED, 222, 19, 5, 5);
        super.addParts(lcmLED, 222, 27, 5, 5);
    }

    void setFxPortsAction() {
        // The trailing .$ stays in the name handed to setPartsAction; for card 3 this gives
        // cvPortSpeed.3.$, cvPortLinkStatus.3.$ and cvPortStatus.3.$.
        String moduleNumber = lineCardNumber + ".$";
        PartsAction[] partsAction = new PartsAction[]{
                new PartsAction("cvPortSpeed." + moduleNumber,
                                0, 2, "turnOnGreen"),
                new PartsAction("cvPortLinkStatus." + moduleNumber,
                                0, 1, "portLinkDown"),
                new PartsAction("cvPortStatus." + moduleNumber,
                                0, 1, "portDisable")
        };
        // Registered with number 1 for both actions and menu, while the RJ45 port and duplex LED
        // use 2.
        this.setPartsAction(fxPorts, partsAction, 1, portIfIndex);
        this.setContextMenu(fxPorts, 1);
    }

    void setTxPortsAction() {
        String moduleNumber = lineCardNumber + ".$";
        // The two cvPortSpeed entries differ only in their second number: 1 selects
        // turnOnGreen_10, 2 selects turnOnGreen_100.
        PartsAction[] partsAction = new PartsAction[]{
                new PartsAction("cvPortSpeed." + moduleNumber,
                                                     0, 1, "turnOnGreen_10"),
                new PartsAction("cvPortSpeed." + moduleNumber,
                                                     0, 2, "turnOnGreen_100"),
                new PartsAction("cvPortLinkStatus." + moduleNumber,
                                                     0, 1, "portLinkDown"),
                new PartsAction("cvPortStatus." + moduleNumber,
                                                     0, 1, "portDisable")
        };
        this.setPartsAction(txPorts, partsAction, 2, portIfIndex);
        this.setContextMenu(txPorts, 2);
    }

    void setTxDupLEDsAction() {
        String moduleNumber = lineCardNumber + ".$";
        // Two entries light the LED from cvPortDuplex (green or orange); the other three, from
        // link status, port status and cvOamAdminState, turn it off.
        PartsAction[] partsAction = new PartsAction[]{
                new PartsAction("cvPortDuplex." + moduleNumber,
                        0, 2, "turnOnGreen"),
                        new PartsAction("cvPortLinkStatus." + moduleNumber,
                        0, 1, "turnOff"),
                        new PartsAction("cvPortDuplex." + moduleNumber,
                        0, 1, "turnOnOrange"),
                        new PartsAction("cvPortStatus." + moduleNumber,
                        0, 1, "turnOff"),
                        new PartsAction("cvOamAdminState." + moduleNumber, 0, 2, "turnOff")
        };
        // Same number 2 and portIfIndex as the RJ45 port, but no context menu.
        this.setPartsAction(txDupLED, partsAction, 2, portIfIndex);
    }

    void setModeButtonAction() {
        this.setContextMenu(mode);
    }

    void setSmlLEDsAction() {
        // All six mode LEDs read cvModuleOperModeConfig.<card> and differ only in the second
        // number: sml 1, ml 2, ob 3, ov 4, lt 5, lcm 6; each pairs turnOnGreen under 0 with
        // turnOff under 1.
        PartsAction[] partsAction = new PartsAction[]{
                new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                0, 1, "turnOnGreen"),
                new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                1, 1, "turnOff")};
        this.setPartsAction(smlLED, partsAction, 1);
    }

    void setMlLEDsAction() {
        PartsAction[] partsAction = new PartsAction[]{
                new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                0, 2, "turnOnGreen"),
                new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                1, 2, "turnOff")};
        this.setPartsAction(mlLED, partsAction, 1);
    }

    void setObLEDsAction() {
        PartsAction[] partsAction = new PartsAction[]{
                new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                0, 3, "turnOnGreen"),
                new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                1, 3, "turnOff")};
        this.setPartsAction(obLED, partsAction, 1);
    }

    void setOvLEDsAction() {
        PartsAction[] partsAction = new PartsAction[]{
                new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                0, 4, "turnOnGreen"),
                new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                1, 4, "turnOff")};
        this.setPartsAction(ovLED, partsAction, 1);
    }

    void setLtLEDsAction() {
        PartsAction[] partsAction = new PartsAction[]{
                new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                0, 5, "turnOnGreen"),
                new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                1, 5, "turnOff")};
        this.setPartsAction(ltLED, partsAction, 1);
    }

    void setLcmLEDsAction() {
        PartsAction[] partsAction = new PartsAction[]{
                new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                0, 6, "turnOnGreen"),
                new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                1, 6, "turnOff")};
        this.setPartsAction(lcmLED, partsAction, 1);
    }

    /**
     * determine module type of the line card connection
     * @return String
     */
    public String isModulePresent(){
        String modulePresent = "";
        String moduleType = null;

        // Checks slots 1 and 2; a null reply is skipped, and if both match, slot 2's value wins.
        for( int i = 1; i <= 2 ; i++) {
            SnmpVariable v =
                    SnmpAccess.snmpGet("cvModuleType." + i);
            if(v != null){
                moduleType = v.getStringValue();
                // The index must be above 0: at-cv5m01 gives 3 and is kept, while a value starting
                // with cv5m0 gives 0 and is not.
                if(moduleType.indexOf("cv5m0") > 0)
                    modulePresent = moduleType;
            }
        }
        return modulePresent ;

    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        MenuHelper menuHelper = null ;

        String mgmt = isModulePresent();
        // When isModulePresent returns its initial literal, no helper is built and null is
        // returned; otherwise exactly at-cv5m01 selects MenuHelperCV1200 and any other matching
        // type MenuHelperCV1203. Each call repeats the SNMP reads.
        if(mgmt != "")
            if(mgmt.equals("at-cv5m01"))
                menuHelper =  new MenuHelperCV1200(snmpStack, maxPortCount, lineCardNumber);
            else
                menuHelper =  new MenuHelperCV1203(snmpStack, maxPortCount, lineCardNumber);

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

        // Started last so every part already has its actions at the first poll.
        startPolling();
    }

    public void close() {
        // Template cleanup runs before the parts are dropped; open must not follow close, as the
        // parts are then null.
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
