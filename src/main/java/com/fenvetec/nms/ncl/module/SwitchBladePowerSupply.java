/*
 * Shows a SwitchBlade power supply as a 420 by 54 image with one status LED. defineModule sets the
 * name and image, and initParts places one 5 by 5 LED at 163, 25. open binds the LED to the main
 * PSU status scalar and then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class SwitchBladePowerSupply extends ModuleTemplate
{
    /**
     * Created by the field initializer; initParts only positions it.
     */
    PartsLED mainLED = new PartsLED();


    public SwitchBladePowerSupply()
    {
        // Any failure in the init steps is printed and swallowed.
        try
        {
            preInit();
            jbInit();
            postInit();
        }
        catch( Exception ex )
        {
            ex.printStackTrace();
        }
    }

    ////////////////////////////////////////////////////////////////////////////


    private void jbInit() throws Exception
    {
        // Sized to the 420 by 54 image from defineModule.
        this.setSize( new Dimension( imageWidth, imageHeight ) );
    }


    protected void defineModule()
    {
        moduleName = "PowerSupply";
        imageName = "/com/fenvetec/nms/ncl/module/image/at-sbpower.gif";
        imageWidth = 420;
        imageHeight = 54;
    }


    protected void initParts()
    {
        // The only part on this module, so it is the only thing that reacts to polling.
        addParts( mainLED, 163, 25, 5, 5 );
    }


    ////////////////////////////////////////////////////////////////////////////


    protected MenuHelper createMenuHelper
                          ( SnmpStack snmpStack, int maxPortCount )
    {
        // The same helper arguments as the fan tray module.
        return new MenuHelperSwitchBlade( snmpStack, maxPortCount, -1, true );
    }


    void setMainLEDAction()
    {
        // Main PSU status 1 gives green, 3 gives red and 2 turns the LED off; the ".0" suffix
        // addresses the scalar instance.
        PartsAction[] actions = new PartsAction[]
                                {
                                new PartsAction( "fanAndPsMainPSUStatus.0",
                                		0, 1L, "turnOnGreen" ),
                                new PartsAction( "fanAndPsMainPSUStatus.0",
                                		0, 3L, "turnOnRed" ),
                                new PartsAction( "fanAndPsMainPSUStatus.0",
                                		0, 2L, "turnOff" )
                                 };
        // The index-free overload is used, since the object name has no placeholder to fill.
        setPartsAction( mainLED, actions );
    }


    ////////////////////////////////////////////////////////////////////////////

    public void open()
    {
        // Binds the LED, then begins polling.
        setMainLEDAction();
        startPolling();
    }


}
