/*
 * Shows a SwitchBlade fan tray as a single 7 by 7 LED module. defineModule sets the name and
 * image, and initParts places one 5 by 5 LED at 1, 1. open binds the LED to the tray-present and
 * tray-status scalar objects and then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class SwitchBladeFanTray extends ModuleTemplate
{
    /**
     * Created by the field initializer, so initParts only positions it.
     */
    PartsLED fanTrayLED = new PartsLED();


    public SwitchBladeFanTray()
    {
        // Init steps run in order; any exception is printed and ignored.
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
        // Uses the literal 7 by 7, the same values defineModule gives for imageWidth and
        // imageHeight.
        this.setSize( new Dimension( 7, 7 ) );
    }


    protected void defineModule()
    {
        moduleName = "FanTray";
        imageName = "/com/fenvetec/nms/ncl/module/image/at-fantrayled.gif";
        imageWidth = 7;
        imageHeight = 7;
    }


    protected void initParts()
    {
        // A 5 by 5 LED at offset 1, 1 leaves a one-pixel border in the 7 by 7 image.
        addParts( fanTrayLED, 1, 1, 5, 5 );
    }


    ////////////////////////////////////////////////////////////////////////////


    protected MenuHelper createMenuHelper
                          ( SnmpStack snmpStack, int maxPortCount )
    {
        // The same arguments as the power supply module's menu helper.
        return new MenuHelperSwitchBlade( snmpStack, maxPortCount, -1, true );
    }


    void setFanTrayLEDAction()
    {
        // The ".0" suffix is the standard SNMP instance of a scalar, so no per-port index is
        // needed. Present value 0 turns the LED off, 1 turns it green and 2 turns it red; status
        // value 2 also turns it red and status 0 turns it off.
        PartsAction[] actions = new PartsAction[]
                                {
                                new PartsAction( "fanAndPsFanTrayPresent.0",
                                                0, 0L, "turnOff" ),
                                new PartsAction( "fanAndPsFanTrayPresent.0",
                                                0, 2L, "turnOnRed" ),
                                new PartsAction( "fanAndPsFanTrayPresent.0",
                                                0, 1L, "turnOnGreen" ),
                                new PartsAction( "fanAndPsFanTrayStatus.0",
                                                0, 2L, "turnOnRed" ),
                                new PartsAction( "fanAndPsFanTrayStatus.0",
                                                0, 0L, "turnOff" )
                                 };
        // This overload takes no index arguments, since the object names carry no placeholder.
        setPartsAction( fanTrayLED, actions );
    }


    ////////////////////////////////////////////////////////////////////////////

    public void open()
    {
        // The LED table is in place before polling starts.
        setFanTrayLEDAction();
        startPolling();
    }


}
