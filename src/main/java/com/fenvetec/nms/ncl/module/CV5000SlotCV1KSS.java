/*
 * Draws an AT-CV1KSS card, a 36 by 291 panel with two fiber ports of media type 4, a mode button
 * and four LEDs, and binds them to SNMP objects of its line card. The constructor keeps the
 * interface index and card number and runs preInit, jbInit and postInit. open gives both ports
 * rules on cvPortSpeed and cvPortLinkStatus, ties each LED to one value of cvModuleOperModeConfig,
 * sets a context menu on the mode button and then starts polling. createMenuHelper chooses a
 * helper class from the management module type found by managementPresent. close releases the
 * template and then nulls the drawn parts, so open must not run again afterwards.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class CV5000SlotCV1KSS extends ModuleTemplate {
    PartsFoil fx1Ports = new PartsFoil();
    PartsFoil fx2Ports = new PartsFoil();
    PartsTransparent reset = new PartsTransparent();
    PartsRect mode = new PartsRect();
    PartsLED smlLED = new PartsLED();
    PartsLED mlLED = new PartsLED();
    PartsLED ltLED = new PartsLED();
    PartsLED lcmLED = new PartsLED();
    public static final int ports_Per_Card = 2;
    /**
     * Suffix of every OID this card reads; card 2 gives "cvModuleOperModeConfig.2".
     */
    private int lineCardNumber;
    /**
     * Passed with both fiber ports to setPartsAction.
     */
    private int portIfIndex;

    public CV5000SlotCV1KSS(int portIfIndex, int lineCardNumber) {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;
        try {
            // An exception from any of these calls is only printed, so the object can come back
            // partly set up.
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Takes its size from imageWidth and imageHeight, which must already hold the 36 and 291
        // that defineModule sets.
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        moduleName = "AT-CV1KSS";
        basePortCount = 2;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-cv1kss.gif";
        imageWidth = 36;
        imageHeight = 291;
    }

    protected void initParts() {
        // Both fiber ports get the same media type 4 and direction 3; the two ports differ only in
        // where they are placed.
        addParts(fx1Ports, 16, 69, 7, 20);
        fx1Ports.setMediaType(4);
        fx1Ports.setDirection(3);

        addParts(fx2Ports, 16, 141, 7, 20);
        fx2Ports.setMediaType(4);
        fx2Ports.setDirection(3);

        // Front panel button
        addParts(mode, 8, 210, 6, 7);
        addParts(ltLED, 8, 220, 5, 5);
        addParts(smlLED, 8, 230, 5, 5);
        addParts(mlLED, 8, 240, 5, 5);
        addParts(lcmLED, 8, 250, 5, 5);
    }

    void setFx1PortsAction() {
        // For card 2 this yields "2.$", giving the OIDs "cvPortSpeed.2.$" and
        // "cvPortLinkStatus.2.$".
        String moduleNumber = new StringBuffer().append(lineCardNumber)
            .append(".$").toString();
        PartsAction[] partsAction = {
                new PartsAction(new StringBuffer().append("cvPortSpeed.")
                                                  .append(moduleNumber)
                                                  .toString(), 0, 3L,
                    "turnOnGreen"),
                new PartsAction(new StringBuffer().append(
                        "cvPortLinkStatus.").append(moduleNumber).toString(),
                    0, 1L, "portLinkDown")
            };
        // Speed value 3 maps to "turnOnGreen" and link status value 1 maps to "portLinkDown". The
        // second port passes 2 where this passes 1.
        setPartsAction(fx1Ports, partsAction, 1, portIfIndex);
    }

    void setFx2PortsAction() {
        String moduleNumber = new StringBuffer().append(lineCardNumber)
            .append(".$").toString();
        PartsAction[] partsAction = {
                new PartsAction(new StringBuffer().append("cvPortSpeed.")
                                                  .append(moduleNumber)
                                                  .toString(), 0, 3L,
                    "turnOnGreen"),
                new PartsAction(new StringBuffer().append(
                        "cvPortLinkStatus.").append(moduleNumber).toString(),
                    0, 1L, "portLinkDown")
            };
        // Rules identical to the first port's; only the argument 2 tells the two ports apart.
        setPartsAction(fx2Ports, partsAction, 2, portIfIndex);
    }

    void setModeButtonAction() {
        setContextMenu(mode);
    }

    void setSmlLEDsAction() {
        // All four LEDs watch cvModuleOperModeConfig.<card>, each bound to one value: smlLED 1,
        // mlLED 2, ltLED 5, lcmLED 6. Flag 0 pairs that value with "turnOnGreen" and flag 1 pairs
        // it with "turnOff".
        PartsAction[] partsAction = {
                new PartsAction(new StringBuffer().append(
                        "cvModuleOperModeConfig.").append(lineCardNumber)
                                                  .toString(), 0, 1L,
                    "turnOnGreen"),
                new PartsAction(new StringBuffer().append(
                        "cvModuleOperModeConfig.").append(lineCardNumber)
                                                  .toString(), 1, 1L, "turnOff")
            };

        setPartsAction(smlLED, partsAction, 1);
    }

    void setMlLEDsAction() {
        PartsAction[] partsAction = {
                new PartsAction(new StringBuffer().append(
                        "cvModuleOperModeConfig.").append(lineCardNumber)
                                                  .toString(), 0, 2L,
                    "turnOnGreen"),
                new PartsAction(new StringBuffer().append(
                        "cvModuleOperModeConfig.").append(lineCardNumber)
                                                  .toString(), 1, 2L, "turnOff")
            };

        setPartsAction(mlLED, partsAction, 1);
    }

    void setLtLEDsAction() {
        PartsAction[] partsAction = {
                new PartsAction(new StringBuffer().append(
                        "cvModuleOperModeConfig.").append(lineCardNumber)
                                                  .toString(), 0, 5L,
                    "turnOnGreen"),
                new PartsAction(new StringBuffer().append(
                        "cvModuleOperModeConfig.").append(lineCardNumber)
                                                  .toString(), 1, 5L, "turnOff")
            };

        setPartsAction(ltLED, partsAction, 1);
    }

    void setLcmLEDsAction() {
        PartsAction[] partsAction = {
                new PartsAction(new StringBuffer().append(
                        "cvModuleOperModeConfig.").append(lineCardNumber)
                                                  .toString(), 0, 6L,
                    "turnOnGreen"),
                new PartsAction(new StringBuffer().append(
                        "cvModuleOperModeConfig.").append(lineCardNumber)
                                                  .toString(), 1, 6L, "turnOff")
            };

        setPartsAction(lcmLED, partsAction, 1);
    }

    public String managementPresent() {
        String modulePresent = "";
        String moduleType = null;

        SnmpVariable v;

        // Queries cvModuleType for slots 1 to 18 and keeps the last type whose text holds "cv5m0"
        // past its first character; "at-cv5m01" matches at index 2. A null reply skips the slot,
        // and no match returns "".
        for (int i = 1; i <= 18; i++) {
            v = SnmpAccess.snmpGet(new StringBuffer().append("cvModuleType.")
                                                     .append(i).toString());

            if (v != null) {
                moduleType = v.getStringValue();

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

        // No match returns the interned "" literal, so this identity check catches it and null is
        // returned.
        if (mgmt != "") {
            // The exact string "at-cv5m01" builds MenuHelperCV5000; any other matching type builds
            // MenuHelperCV5000M02.
            if (mgmt.equals("at-cv5m01")) {
                menuHelper = new MenuHelperCV5000(snmpStack, maxPortCount,
                        lineCardNumber);
            } else {
                menuHelper = new MenuHelperCV5000M02(snmpStack, maxPortCount,
                        lineCardNumber);
            }
        }

        return menuHelper;
    }

    public void open() {
        // Rules are attached to every part before startPolling runs.
        setFx1PortsAction();
        setFx2PortsAction();
        setModeButtonAction();
        setSmlLEDsAction();
        setMlLEDsAction();
        setLtLEDsAction();
        setLcmLEDsAction();
        startPolling();
    }

    public void close() {
        // The parent's close runs first, while the parts still exist; afterwards these fields are
        // null, so calling open or a set…Action method again would hand null parts to
        // setPartsAction.
        super.close();
        mode = null;
        smlLED = null;
        mlLED = null;
        ltLED = null;
        lcmLED = null;
        fx1Ports = null;
        fx2Ports = null;
        imageName = null;
    }
}
