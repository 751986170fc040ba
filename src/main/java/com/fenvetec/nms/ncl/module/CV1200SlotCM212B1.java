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
 * Class used to build an AT-CV1200 Slot panel with an AT-CM212B1 line card
 *
 */
public class CV1200SlotCM212B1 extends ModuleTemplate  {
    // components
    PartsFoil fxPorts = new PartsFoil();
    PartsLED  txDupLED = new PartsLED();
    PartsRJ45 txPorts = new PartsRJ45();
    PartsRect mode    = new PartsRect();
    PartsLED  smlLED  = new PartsLED();
    PartsLED  mlLED   = new PartsLED();
    PartsLED  obLED   = new PartsLED();
    PartsLED  ovLED   = new PartsLED();
    PartsLED  ltLED   = new PartsLED();
    PartsLED  lcmLED  = new PartsLED();

    public static final int ports_Per_Card = 2;

    private int lineCardNumber;
    private int portIfIndex;

    /**
     *
     * @param portIfIndex  global port ID.
     * @param lineCardNumber slot number.
     */
    public CV1200SlotCM212B1(int portIfIndex, int lineCardNumber) {
        // Both values are stored before the init steps run, so anything those steps reach already
        // sees the real card and port numbers.
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;

        // Any exception from the three init steps is printed and swallowed, so construction always
        // returns a panel, possibly only partly set up.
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
    private void jbInit() throws Exception	{
        // The size comes from imageWidth and imageHeight, which defineModule sets to 291x36.
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    /**
     * Module name and other information
     */
    protected void defineModule()   {
      moduleName = "AT-CM212B1";
      basePortCount = ports_Per_Card;
      imageName = "/com/fenvetec/nms/ncl/module/image/at-cm212b1h.gif";
      imageWidth   = 291;
      imageHeight  = 36;
    }

    /**
     * add the components
     */
    protected void initParts()  {
        // first parameter is the component name. second and third parameters
        // are its (x,y) position on the panel, fourth and fifth its width and
        // height
        addParts(fxPorts, 68, 13, 15, 11);
        fxPorts.setMediaType(10);

        addParts(txPorts, 143, 8, 20, 16);
        addParts(txDupLED, 128, 11, 5, 5);
        addParts(mode, 208, 2, 6, 7);
        // The mode LEDs form two columns of three, at x=195 and x=222, with rows at y=11, 19 and
        // 27 in 8-pixel steps; the lowest ends at y=32, inside the 36-pixel image height.
        addParts(ltLED, 195, 11, 5, 5);
        addParts(smlLED,195,19,5,5);
        addParts(mlLED,195,27,5,5);
        addParts(obLED,222,11,5,5);
        addParts(ovLED, 222, 19, 5, 5);
        addParts(lcmLED,222,27,5,5);
    }

    /**
     * actions for the FX ports
     */
    void setFxPortsAction() {
        // For card 3 this gives "3.$", so names read like "cvPortSpeed.3.$"; the "$" is passed on
        // as it stands.
        String moduleNumber = lineCardNumber + ".$";
        PartsAction[] partsAction = {
            new PartsAction("cvPortSpeed." + moduleNumber, 0, 2L, "turnOnGreen"),
            new PartsAction("cvPortLinkStatus."  + moduleNumber, 0, 1L, "portLinkDown"),
            new PartsAction("cvPortStatus." + moduleNumber, 0, 1L, "portDisable"),
        };

        // The FX port lights green only for speed value 2, while the RJ45 ports below tell values
        // 1 and 2 apart.
        setPartsAction(fxPorts, partsAction, 1, portIfIndex);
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
            new PartsAction("cvPortLinkStatus."  + moduleNumber, 0, 1L, "portLinkDown"),
            new PartsAction("cvPortStatus." + moduleNumber, 0, 1L, "portDisable"),

        };

        setPartsAction(txPorts, partsAction, 2, portIfIndex);
        setContextMenu(txPorts, 2);
    }

    /**
     * actions for the TXPorts LEDs
     */
    void setTxDupLEDsAction()  {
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
    void setModeButtonAction()  {
         // The mode part gets only a context menu and no SNMP-driven actions.
         setContextMenu(mode);
    }

    /**
     * actions for the sml LEDs
     */
    void setSmlLEDsAction() {
        // Module-level names append the bare card number with no ".$", and setPartsAction is
        // called without portIfIndex. Each mode LED pairs a turnOnGreen and a turnOff entry on the
        // same value, and the six LEDs use the values 1 to 6, one each, so keep them distinct when
        // changing one.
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
    void setObLEDsAction() {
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
        // Stays empty when neither index reports a matching type.
        String modulePresent = "";
        String moduleType    = null;

        // Only module indexes 1 and 2 are read, and a null result skips that index. If both match,
        // index 2 wins because it is checked last.
        for (int k = 1; k<=2; k++) {
            SnmpVariable var = SnmpAccess.snmpGet("cvModuleType." + k);
            if (var != null)  {
                moduleType = var.getStringValue();
                if (moduleType.indexOf("cv5m0") > 0)              // this is an AT-CV5Mxx module
                    modulePresent = moduleType;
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
     *
     * @param stack  reference to the SnmpStack
     * @param maxPortCount   total port#
     * @return a module specific MenuHelper
     */
    protected MenuHelper createMenuHelper(SnmpStack stack, int maxPortCount) {
        // Stays null when no management module is found, so callers get null back and must handle
        // it.
        MenuHelper helper = null;
        String     mgmt = managementPresent();

        if (mgmt != "")    {                          // CV5Mxx is present
            // Only an exact, case-sensitive "at-cv5m01" selects MenuHelperCV1200; every other
            // matching type gets MenuHelperCV1203.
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
    public void open() {
        // All actions and menus are set up before startPolling, so polling begins with every part
        // already wired.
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

    /**
     * this method must be called to cleanly deallocate objects (and help in
     * garbage collection) before the panel is discarded
     */
    public void close() {
    	// first close MenuHelper and stop polling
    	super.close();

        // Once these are cleared, calling open() again would hand null parts to setPartsAction and
        // setContextMenu.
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
