/*
 * Draws the LED and reset strip of the CV1200 management card, 291 by 36 pixels, the slot size
 * ModuleCV1200 uses when placing its controller. initParts places two reset parts and two
 * redundant-power LEDs. open() attaches context menus to the resets, binds the LEDs to the
 * cvLedModuleRPSA and cvLedModuleRPSB objects and starts polling. createMenuHelper reads the card
 * type of slots 1 and 2 to choose a menu helper.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleCV1200LED extends ModuleTemplate
{
    //Card Type
    private static final String MIB_CARDTYPE = "cvModuleType";

    //Reset buttons
    PartsReset resetLineCards = new PartsReset();
    PartsTransparent resetCPM = new PartsTransparent();

    //RPS LED1
    PartsLED pwr1LEDs = new PartsLED();

    //RPS LED2
    PartsLED pwr2LEDs = new PartsLED();

    /**
     * This count is passed unchanged to whichever menu helper createMenuHelper builds.
     */
    private int lineCardNumber; //initial value zero
    private int index;

    /**
     * Same set-up order as the other template modules; exceptions are printed and swallowed.
     */
    public ModuleCV1200LED()
    {
        try
        {
            preInit();
            jbInit();
            postInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    /**
     * defineModule
     */
    protected void defineModule()
    {
        //Model name
        moduleName = "AT-CMLED";

        //Base image
        imageName = "/com/fenvetec/nms/ncl/module/image/at-cv1200ledcard.gif";

        //Base image size
        imageWidth = 291;
        imageHeight = 36;
    }

    /**
     * Reads cvModuleType.1 and .2 as strings and keeps the last one whose text contains "cv5m0"
     * after its first character. For example, "at-cv5m01" gives indexOf 3, which is greater than
     * 0, so it is kept. A reply that begins with "cv5m0" gives 0 and is not kept. If neither slot
     * matches, the method returns an empty string.
     */
    public String managementModulePresent()
    {
        String modulePresent = "";
        String moduleType = null;

        SnmpVariable v;

        for (int i = 1; i <= 2; i++)
        {
            v = SnmpAccess.snmpGet(MIB_CARDTYPE + "." + i);
            if (v != null)
            {
                moduleType = v.getStringValue();
                if (moduleType.indexOf("cv5m0") > 0)
                {
                    modulePresent = moduleType;
                }
            }
        }

        return modulePresent;
    }

    /**
     * createMenuHelper
     *
     * @param snmpStack   SnmpStack
     * @param maxPortCount int
     * @return MenuHelper
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack,
                                          int maxPortCount)
    {
        MenuHelper menuHelper = null;

        String mgmt = managementModulePresent();

        // With no matching card, no helper is built and null is returned. "at-cv5m01" selects
        // MenuHelperCV1200, and any other matching type selects MenuHelperCV1203.
        if (mgmt != "")
        {
            if (mgmt.equals("at-cv5m01"))
            {
                menuHelper = new MenuHelperCV1200(snmpStack, maxPortCount,
                    lineCardNumber);
            }
            else
            {
                menuHelper = new MenuHelperCV1203(snmpStack, maxPortCount,
                    lineCardNumber);
            }
        }

        return menuHelper;
    }

    /**
     * initParts
     */
    protected void initParts()
    {
        //Reset button and RPS LED positions
        addParts(resetLineCards, 70, 14, 7, 7);
        // The CPM reset is a transparent part, not a PartsReset, and covers a 6 by 7 area.
        addParts(resetCPM, 16, 14, 6, 7);
        addParts(pwr1LEDs, 173, 15, 5, 5);
        addParts(pwr2LEDs, 240, 15, 5, 5);

    }

    /**
     * setResetButton1Action
     *
     * @param void
     * @return void
     */
    void setResetButton1Action()
    {
        setContextMenu(resetLineCards);
    }

    /**
     * setResetButton2Action
     *
     * @param void
     * @return void
     */
    void setResetButton2Action()
    {
        setContextMenu(resetCPM);
    }

    /**
     * setRps1LedAction
     *
     * @param void
     * @return void
     */
    void setRps1LedAction()
    {
        // Values 1 and 2 both turn the LED green; any other value matches neither entry.
        PartsAction[] partsAction =
            {
            new PartsAction("cvLedModuleRPSA.0", 0, 1L,
                            "turnOnGreen"),
            new PartsAction("cvLedModuleRPSA.0", 0, 2L,
                            "turnOnGreen"),
        };

        setPartsAction(pwr1LEDs, partsAction, 1);
    }

    /**
     * setRps2LedAction
     *
     * @param void
     * @return void
     */
    void setRps2LedAction()
    {
        PartsAction[] partsAction =
            {
            new PartsAction("cvLedModuleRPSB.0", 0, 1L,
                            "turnOnGreen"),
            new PartsAction("cvLedModuleRPSB.0", 0, 2L,
                            "turnOnGreen"),
        };

        setPartsAction(pwr2LEDs, partsAction, 1);
    }

    /**
     * open
     *
     * @return nothing
     */
    public void open()
    {
        //Active linkage
        setResetButton1Action();
        // The menus and LED actions are all set before startPolling, so the first poll updates
        // both RPS LEDs.
        setResetButton2Action();
        setRps1LedAction();
        setRps2LedAction();

        //start polling
        startPolling();
    }
}
