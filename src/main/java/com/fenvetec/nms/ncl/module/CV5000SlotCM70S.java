/*
 * Draws one CV5000 chassis slot for the AT-CM70S card as a panel on the ModuleTemplate framework,
 * with a PartsFoil port, a PartsTransparent terminal port, an RJ45 port with a duplex LED, a mode
 * button and four mode LEDs. defineModule supplies the name, port count and image, and initParts
 * places the parts on that image. open binds them to SNMP variable names keyed by lineCardNumber
 * and then starts polling. createMenuHelper picks a menu helper from the management card type
 * found by scanning cvModuleType indexes 1 to 18. close runs the framework's own close and then
 * drops this panel's part references.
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

/**
 * <p/>
 * Module: CV5000SlotCM70S
 * <p/>
 * Description:   This module is a CV5000SlotCM70S
 */
public class CV5000SlotCM70S extends ModuleTemplate {
    PartsFoil  fxPorts  = new PartsFoil();
    PartsLED   txDupLED = new PartsLED();
    PartsRJ45  txPorts  = new PartsRJ45();
    PartsTransparent terminalPort = new PartsTransparent();

    PartsRect  mode = new PartsRect();
    PartsLED   smlLED = new PartsLED();
    PartsLED   mlLED  = new PartsLED();
    PartsLED   obLED  = new PartsLED();
    PartsLED   ovLED  = new PartsLED();
    PartsLED   ltLED  = new PartsLED();
    PartsLED   lcmLED = new PartsLED();

    public static final int ports_Per_Card = 3;
    /**
     * lineCardNumber is the index in every watched SNMP variable name; portIfIndex goes only to
     * the port-level setPartsAction calls.
     */
    private int  lineCardNumber;
    private int  portIfIndex;

    /**
     * Indexes are stored before preInit; exceptions from any init step are printed and swallowed,
     * so the constructor always returns, possibly with a partly set up panel.
     */
    public CV5000SlotCM70S(int portIfIndex, int lineCardNumber) {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber  = lineCardNumber;
        try {
            preInit();
            jbInit();    // initial panel graphics
            postInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the panel from the image dimensions defineModule assigns, 72 by 291 for this card.
     */
    private void jbInit() throws Exception {
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        moduleName = "AT-CM70S";
        basePortCount = 2;
        imageName   = "/com/fenvetec/nms/ncl/module/image/at-cm70s.gif";
        imageWidth  = 72;
        imageHeight = 291;
    }

    /**
     * Each addParts call passes a part and four layout numbers against the module image.
     */
    protected void initParts() {
        //-> add parts to panel, define and configure those parts
        addParts(fxPorts,      19, 79, 7, 20);
        // Both port parts here use direction 1, where the two-port card uses 3.
        fxPorts.setMediaType(4);
        fxPorts.setDirection(1);

        addParts(terminalPort,      10, 137, 18, 32);
        // terminalPort is tagged with parts ID 100 and later gets only a context menu, no SNMP
        // actions.
        terminalPort.setPartsID(100);

        addParts(txPorts, 15, 190, 16, 20);
        txPorts.setDirection(1);
        addParts(txDupLED, 20, 172, 5, 5);

        addParts(mode, 26, 233, 6, 7);
        addParts(ltLED, 14, 243, 5, 5);
        addParts(obLED, 41, 243, 5, 5);

        addParts(ovLED,  41, 251, 5, 5);
        addParts(lcmLED, 14, 251, 5, 5);

    }
    void setFxPortsAction() {
        // For lineCardNumber 4 this gives "4.$", so the names read like "cvPortSpeed.4.$".
        String moduleNumber = new StringBuffer().append(lineCardNumber).append(".$").toString();
        // Only speed value 2 maps to turnOnGreen for this port; link-down and disable entries
        // follow.
        PartsAction action[] = new PartsAction[] {
            new PartsAction("cvPortSpeed."+moduleNumber, 0, 2, "turnOnGreen"),    //100M   = 2
            new PartsAction("cvPortLinkStatus."+moduleNumber, 0, 1, "portLinkDown"),   //DOWN   = 1
            new PartsAction("cvPortStatus."+moduleNumber, 0, 1, "portDisable")    //disable
        };
        // The number 1 is shared by setPartsAction and setContextMenu; the RJ45 port uses 2 in
        // both.
        setPartsAction(fxPorts, action, 1, portIfIndex);
        setContextMenu (fxPorts, 1);
    }
    void setTxPortsAction() {
        String moduleNumber = new StringBuffer().append(lineCardNumber).append(".$").toString();
        // Speed values 1 and 2 map to separate methods; unlike the two-port card there is no entry
        // for value 3.
        PartsAction action[] = new PartsAction[] {
            new PartsAction("cvPortSpeed."+moduleNumber, 0, 1, "turnOnGreen_10"),     //10M   = 1
            new PartsAction("cvPortSpeed."+moduleNumber, 0, 2,"turnOnGreen_100"),     //100M   = 2
            new PartsAction("cvPortLinkStatus."+moduleNumber, 0, 1, "portLinkDown"),   //DOWN   = 1
            new PartsAction("cvPortStatus."+moduleNumber, 0, 1, "portDisable")    //disable
        };
        setPartsAction(txPorts, action, 2, portIfIndex);
        setContextMenu (txPorts, 2);
    }

    void setTxDupLEDsAction() {
        String moduleNumber = new StringBuffer().append(lineCardNumber).append(".$").toString();
        // Duplex value 2 maps to turnOnGreen and duplex value 1 to turnOnOrange; the link, status
        // and cvOamAdminState entries all map to turnOff.
        PartsAction action[] = new PartsAction[] {
            new PartsAction("cvPortDuplex."+moduleNumber, 0, 2, "turnOnGreen"),    //FULL   = 2
            new PartsAction("cvPortLinkStatus."+moduleNumber, 0, 1, "turnOff"),    //OFF   = 1
            new PartsAction("cvPortDuplex."+moduleNumber, 0, 1,"turnOnOrange"),     //mode   = 1
            new PartsAction("cvPortStatus."+moduleNumber, 0, 1, "turnOff"),    //disable
            new PartsAction("cvOamAdminState."+moduleNumber, 0, 2, "turnOff")     //disable
        };

        // Shares the RJ45 port's 2 and portIfIndex but has no context menu.
        setPartsAction(txDupLED, action, 2, portIfIndex);
    }


    void setModeButtonAction() {
        setContextMenu (mode);
    }
    void setObLEDsAction() {
        // Each mode LED watches cvModuleOperModeConfig.<lineCardNumber> with one value (3 here; 4,
        // 5 and 6 for the others) through two entries differing only in the second argument, e.g.
        // lineCardNumber 7 gives "cvModuleOperModeConfig.7".
        PartsAction action[] = new PartsAction[] {
            new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                0,
                3,
                "turnOnGreen"),     //module   = 3
            new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                1,
                3,
                "turnOff")     //port   = 3
        };

        // The three-argument form passes no portIfIndex, as with all module-level LEDs.
        setPartsAction(obLED, action, 1);

    }

    void setOvLEDsAction() {
        PartsAction action[] = new PartsAction[] {
            new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                0,
                4,
                "turnOnGreen"),     //module   = 4
            new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                1,
                4,
                "turnOff")     //port   = 4
        };

        setPartsAction(ovLED, action, 1);

    }

    void setLtLEDsAction() {
        PartsAction action[] = new PartsAction[] {
            new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                0,
                5,
                "turnOnGreen"),     //module   = 5
            new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                1,
                5,
                "turnOff")     //port   = 5
        };

        setPartsAction(ltLED, action, 1);

    }

    void setLcmLEDsAction() {
        PartsAction action[] = new PartsAction[] {
            new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                0,
                6,
                "turnOnGreen"),     //module   = 6
            new PartsAction(
                "cvModuleOperModeConfig." + lineCardNumber,
                1,
                6,
                "turnOff")     //port   = 6
        };

        setPartsAction(lcmLED, action, 1);

    }

    void setTerminalPortAction() {
        setContextMenu (terminalPort);
    }

    /**
     * check, if a management board is included in the framework
     *   board whose cvModuleType contains cv5m0
     *
     * @return module type
     */
    public String managementPresent() {
        String modulePresent = "";
        SnmpVariable v;
        String moduleType = null;

        // Scans indexes 1 to 18, skipping null replies; each later match overwrites an earlier
        // one, and with no match the empty string is returned.
        for (int i = 1; i <= 18; i++) {
            v = SnmpAccess.snmpGet("cvModuleType." + i);
            if (v != null) {
                moduleType = v.getStringValue();

                if (moduleType.indexOf("cv5m0") > 0) {
                    modulePresent = moduleType;
                }
            }
        }
        return modulePresent;
    }

    /**
     * module has a management card -> create menu helper
     *
     * @param snmp - SnmpStack
     * @param maxPortCount - maximum port count
     * @return MenuHelper
     */
    protected MenuHelper createMenuHelper(SnmpStack snmp, int maxPortCount) {
        MenuHelper menuHelper = null;
        // No management card leaves the result null; "at-cv5m01" selects MenuHelperCV5000 and any
        // other matching type selects MenuHelperCV5000M02.
        String mgmt = managementPresent();    // check for management card

        if (mgmt != "") {
            if (mgmt.equals("at-cv5m01")) {
                menuHelper = new MenuHelperCV5000(snmp, maxPortCount, lineCardNumber);
            }
            else {
                menuHelper = new MenuHelperCV5000M02(snmp, maxPortCount, lineCardNumber);
            }
        }
        return menuHelper;
    }
    /**
     * All actions and context menus are registered before startPolling is called last.
     */
    public void open() {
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

    /**
     * super.close runs first, while the parts are still set; afterwards these fields and imageName
     * are null, so the parts can no longer be reached through this instance.
     */
    public void close() {
        super.close();
        mode    = null;
        smlLED  = null;
        mlLED   = null;
        ltLED   = null;
        obLED   = null;
        ovLED   = null;
        lcmLED  = null;
        txDupLED = null;
        fxPorts  = null;
        txPorts  = null;
        imageName = null;
    }

}
