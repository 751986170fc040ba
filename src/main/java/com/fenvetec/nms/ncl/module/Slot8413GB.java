/*
 * Models the single-port AT-8413 card as a ModuleTemplate. The constructor keeps the interface
 * index and card number and runs preInit, jbInit and postInit. defineModule gives the name, a port
 * count of 1 and a 42 by 250 image, and initParts places one RJ45 port and one LED. open binds the
 * port to a speed, link, STP and admin-state action table and the LED to operational, duplex and
 * port-state entries, then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Slot8413GB extends ModuleTemplate
{
    /**
     * Both parts are created by field initializers, so they exist before initParts positions them
     * with addParts.
     */
    PartsRJ45 networkPort = new PartsRJ45();
    PartsLED duplexLED = new PartsLED();

    /**
     * One port, matching basePortCount in defineModule and the single port part.
     */
    public static final int ports_Per_Card = 1;

    /**
     * Index given to setPartsAction for the port and as the LED's last argument; createMenuHelper
     * passes this value minus one.
     */
    private int portIfIndex;
    /**
     * Only feeds the card-specific suffix of the portDuplexStatus and portState object names.
     */
    private int lineCardNumber;

    public Slot8413GB( int portIfIndex, int lineCardNumber )
    {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;

        // Runs the init steps in order; an exception is printed rather than rethrown, so
        // construction always completes.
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
        // Uses the image size set in defineModule, 42 by 250.
        this.setSize( new Dimension( imageWidth, imageHeight ) );
    }


    protected void defineModule()
    {
        moduleName = "AT-8413";
        basePortCount = 1;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-8413.gif";
        imageWidth = 42;
        imageHeight = 250;
    }


    ////////////////////////////////////////////////////////////////////////////


    protected void initParts()
    {

        // The single-part overload of addParts takes four ints rather than a row array, so no part
        // array is returned or kept.
        addParts( networkPort, 17, 150, 16, 20 );
        networkPort.setDirection( 1 );

        // Each of the two parts is positioned individually.
        addParts( duplexLED, 5, 158, 5, 5 );

    }


    void setNetworkPortAction()
    {
        // Stack 0 gives 256 * (0 + 1) + 1 = 257, and stack 2 gives 769.
        int snmpPortBridgeIndex = 256 *
            ( getStackNumber() + 1 ) + 1;

        // Three ifSpeed entries separate 10, 100 and 1000 Mb/s (10000000, 100000000 and
        // 1000000000) into distinct actions. For example, a port reporting 1000000000 matches only
        // the turnOnGreen_1000 entry.
        PartsAction[] partsAction = new PartsAction[]
              {
              // 10Mbps ON
              new PartsAction( "ifSpeed.$", 0, 10000000L, "turnOnGreen_10" ),
              // 100Mbps ON
              new PartsAction( "ifSpeed.$", 0, 100000000L, "turnOnGreen_100" ),
              // 1000Mbps ON
              new PartsAction( "ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000" ),
              // Linkdown
              new PartsAction( "ifOperStatus.$", 1, 1L, "portLinkDown" ),
              // STP forwarding : Yellow
              new PartsAction( "dot1dStpPortState.$",
                               0, 2L, "turnOnYellow" ),
              // Admin Down
              new PartsAction( "ifAdminStatus.$",
                               0, 2L, "portDisable" )
              };
        setPartsAction( networkPort, partsAction, portIfIndex,
                       snmpPortBridgeIndex );

        setContextMenu( networkPort, 1 );

    }


    void setModeLEDsAction()
    {
        // The field initializer sets duplexLED, so this check only trips if something later
        // reassigns it to null.
        if ( duplexLED == null )
        {
            return;
        }
        // For card number 2 the suffix becomes "2.$", giving "portDuplexStatus.2.$" and
        // "portState.2.$".
        String slotNumber = new StringBuffer().append( lineCardNumber ).append( ".$" ).toString();
        // Duplex value 2 maps to orange and 3 to green. The LED is turned off either when
        // ifOperStatus is 2 or when portState is 2.
        PartsAction[] actions = new PartsAction[]
                                {
                                // Green if power ON
                                new PartsAction( "ifOperStatus.#", 0, 1L, "turnOnGreen" ),
                                // For half duplex, turn on orange.
                                new PartsAction( "portDuplexStatus." + slotNumber, 0, 2L, "turnOnOrange" ),
                                // For full duplex, turn on green.
                                new PartsAction( "portDuplexStatus." + slotNumber, 0, 3L, "turnOnGreen" ),
                                // operStatus down
                                new PartsAction( "ifOperStatus.#", 0, 2L, "turnOff" ),
                                new PartsAction( "portState." + slotNumber, 0, 2L, "turnOff" )
                                };
        setPartsAction( duplexLED, actions, 1, portIfIndex );
    }


    ////////////////////////////////////////////////////////////////////////////


    private String getPortId()
    {
        String ret = "";
        try {
            SnmpVariable symbol = SnmpAccess.snmpGet( "portId.2.8" );
            ret = symbol.toString().trim();
        } catch (Exception ex ) { }
        return ret;
    }

    protected MenuHelper createMenuHelper( SnmpStack snmpStack, int maxPortCount )
    {
        // For portIfIndex 9 the menu helper receives 8.
        return new MenuHelper8400( snmpStack, maxPortCount, portIfIndex - 1 );
    }


    /**
     * Binds the port and then the LED before polling begins.
     */
    public void open()
    {
        setNetworkPortAction();
        setModeLEDsAction();
        startPolling();
    }
}
