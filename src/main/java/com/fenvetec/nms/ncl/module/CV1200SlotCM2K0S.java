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
 * Class used to build an AT-CV1200 Slot panel with an AT-CM2K0S line card
 *
 */
public class CV1200SlotCM2K0S extends ModuleTemplate {
    // components
    PartsFoil     fxPorts = new PartsFoil();
    PartsLED      txDupLED = new PartsLED();
    PartsRJ45     txPorts = new PartsRJ45();
    PartsRect     mode    = new PartsRect();
    PartsLED      smlLED  = new PartsLED();
    PartsLED      mlLED   = new PartsLED();
    PartsLED      obLED   = new PartsLED();
    PartsLED      ovLED   = new PartsLED();
    PartsLED      ltLED   = new PartsLED();
    PartsLED      lcmLED  = new PartsLED();

    public static final int ports_Per_Card = 2;

    private int lineCardNumber;
    private int portIfIndex;

    /**
     *
     * @param portIfIndex  global port ID.
     * @param lineCardNumber slot number.
     */
    public CV1200SlotCM2K0S(int portIfIndex, int lineCardNumber) {
        // Card and port numbers are stored first, so the init steps already see the real values.
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;

        // Exceptions from init are printed and not rethrown, so the caller always gets a panel
        // object, even a partly built one.
        try {
            preInit();
            jbInit();
            postInit();

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * method for building GUI panel.
     * @throws Exception exception
     */
    private void jbInit() throws Exception {
       // Uses the 291x36 size set in defineModule.
       this.setSize(new Dimension(imageWidth, imageHeight));
    }

    /**
     * Module name and other information
     */
    protected void defineModule()   {
       moduleName = "AT-CM2K0S";
       basePortCount = ports_Per_Card;
       imageName = "/com/fenvetec/nms/ncl/module/image/at-cm2k0sh.gif";
       imageWidth   = 291;
       imageHeight  = 36;
    }

    /**
     * add the components
     */
    protected void initParts()  {
        // first parameter is the component name. second and third parameters are
        // the (x,y) position on the panel, fourth and fifth the width and height of
        // the component
        addParts(fxPorts, 69, 13, 20, 7);
        fxPorts.setMediaType(4);

        addParts(txPorts, 143, 7, 20, 16);
        txPorts.setDirection(2);
        addParts(txDupLED, 128, 11, 5, 5);
        addParts(mode, 207, 2, 6, 7);

        // Two columns of three mode LEDs sit at x=193 and x=220, with rows at y=11, 19 and 27. The
        // bottom LED ends at y=32, within the 36-pixel height.
        addParts(ltLED, 193, 11, 5, 5);
        addParts(smlLED,193,19,5,5);
        addParts(mlLED,193,27,5,5);
        addParts(obLED,220,11,5,5);
        addParts(ovLED, 220, 19, 5, 5);
        addParts(lcmLED,220,27,5,5);
    }

    /**
     * actions for the FX ports
     */
    void setFxPortsAction() {
        // Card 5, for example, gives "5.$" and names like "cvPortStatus.5.$"; the "$" is passed on
        // unchanged.
        String moduleNumber = lineCardNumber + ".$";
        PartsAction[] partsAction = {
            new PartsAction("cvPortSpeed." + moduleNumber, 0, 3L, "turnOnGreen"),
            new PartsAction("cvPortLinkStatus."  + moduleNumber, 0, 1L, "portLinkDown"),
            new PartsAction("cvPortStatus." + moduleNumber, 0, 1L, "portDisable"),
        };

        // The FX port turns green only for speed value 3, while the RJ45 ports below map values 1,
        // 2 and 3 to separate actions.
        setPartsAction(fxPorts, partsAction, 1,portIfIndex);
        setContextMenu(fxPorts, 1);
    }

    /**
     * actions for the in-panel RJ45 ports
     */
    void setTxPortsAction() {
        String moduleNumber = lineCardNumber + ".$";
        PartsAction[] partsAction = {
            new PartsAction("cvPortSpeed." + moduleNumber, 0, 1L, "turnOnGreen_10"),
            new PartsAction("cvPortSpeed." + moduleNumber, 0, 2L, "turnOnGreen_100"),
            new PartsAction("cvPortSpeed." + moduleNumber, 0, 3L, "turnOnGreen_1000"),
            new PartsAction("cvPortLinkStatus."  + moduleNumber, 0, 1L, "portLinkDown"),
            new PartsAction("cvPortStatus." + moduleNumber, 0, 1L, "portDisable"),
        };

        setPartsAction(txPorts, partsAction, 2, portIfIndex);
        setContextMenu(txPorts, 2);
    }

    /**
     * actions for the TXPorts LEDs
     */
    void setTxDupLEDsAction() {
        String moduleNumber = lineCardNumber + ".$";
        PartsAction[] partsAction = {
            new PartsAction("cvPortDuplex." + moduleNumber, 0, 2L, "turnOnGreen"),
            new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1L, "turnOff"),
            new PartsAction("cvPortDuplex." + moduleNumber, 0, 1L, "turnOnOrange"),
            new PartsAction("cvPortStatus." + moduleNumber, 0, 1L, "turnOff"),
            new PartsAction("cvOamAdminState." + moduleNumber, 0, 2L, "turnOff"),
        };

        setPartsAction(txDupLED, partsAction, 2, portIfIndex);
    }

    /**
     * actions for the mode button
     */
    void setModeButtonAction() {
      // The mode part has a context menu only and no polled actions.
      setContextMenu(mode);
    }

    /**
     * actions for the sml LEDs
     */
    void setSmlLEDsAction() {
        // Mode LED names use the bare card number, with no ".$" and no portIfIndex. Each of the
        // six LEDs keys on its own value from 1 to 6 of the same variable, so these values must
        // stay unique across them.
        PartsAction[] partsAction = {
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 1L, "turnOnGreen"),
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 1L, "turnOff")
      };
      setPartsAction(smlLED, partsAction, 1);
    }

    /**
     * actions for the ml LEDs
     */
    void setMlLEDsAction() {
        PartsAction[] partsAction = {
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 2L, "turnOnGreen"),
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 2L, "turnOff")
        };
        setPartsAction(mlLED, partsAction, 1);
    }

    /**
     * actions for the ob LEDs
     */
    void setObLEDsAction()  {
        PartsAction[] partsAction = {
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 3L, "turnOnGreen"),
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 3L, "turnOff")
      };
      setPartsAction(obLED, partsAction, 1);
    }

    /**
     * actions for the ov LEDs
     */
    void setOvLEDsAction() {
        PartsAction[] partsAction = {
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 4L, "turnOnGreen"),
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 4L, "turnOff")
      };
      setPartsAction(ovLED, partsAction, 1);
    }

    /**
     * actions for the lt LEDs
     */
    void setLtLEDsAction() {
      PartsAction[] partsAction = {
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 5L, "turnOnGreen"),
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 5L, "turnOff")
      };
      setPartsAction(ltLED, partsAction, 1);
    }

    /**
     * actions for the lcm LEDs
     */
    void setLcmLEDsAction() {
      PartsAction[] partsAction = {
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 6L, "turnOnGreen"),
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 6L, "turnOff")
      };
      setPartsAction(lcmLED, partsAction, 1);
    }

    /**
     * method for checking the management module's presence
     * @return the CV series module name (or blank string if not present)
     */
      public String managementPresent() {
        // Returned empty when no index reports a matching type.
        String modulePresent = "";
        String moduleType    = null;

        // Only indexes 1 and 2 are queried, and a null reply skips that index. A match at index 2
        // replaces one found at index 1.
        for (int k = 1; k<= 2; k++) {
            SnmpVariable var = SnmpAccess.snmpGet("cvModuleType." + k);
            if (var != null)  {
                moduleType = var.getStringValue();

                if (moduleType.indexOf("cv5m0") > 0) {             // this is an AT-CV5Mxx module
                   modulePresent = moduleType;
                }
            }
        }

        return modulePresent;
    }


    /**
     * method called to get the MenuHelper associated with a particular
     * expansion model
     *
     * depending on which SNMP Management is present (if any), the MenuHelper
     * will display AT-CV5M01 or AT-CV5M03 specific menu items
     */
      protected MenuHelper createMenuHelper(SnmpStack stack, int maxPortCount) {
        // Remains null if no management module is found, and that null is returned to the caller.
        MenuHelper helper = null;
        String     mgmt = managementPresent();

        if (mgmt != "")    {                          // CV5Mxx is present
            // Only the exact string "at-cv5m01" picks MenuHelperCV1200; any other matching type
            // falls through to MenuHelperCV1203.
            if (mgmt.equals("at-cv5m01"))
                helper = new MenuHelperCV1200(stack, maxPortCount, lineCardNumber);
            else
                helper = new MenuHelperCV1203(stack, maxPortCount, lineCardNumber);
        }

        return helper;
    }

    /**
     * this method must be called before the panel is used (but after its construction)
     */
    public void open()  {
        // Every part is wired before startPolling, so the first poll already has all actions and
        // menus in place.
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
        // this starts the polling sequence
        startPolling();
    }

}
