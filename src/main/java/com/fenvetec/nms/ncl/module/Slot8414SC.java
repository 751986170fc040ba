/*
 * Models the AT-8414SC four-port card as a ModuleTemplate. Construction stores the interface index
 * and card number and runs preInit, jbInit and postInit. defineModule sets the name, a port count
 * of 4 and a 42 by 250 image, and initParts lays out four port parts and four duplex LEDs. open
 * attaches SNMP-driven action tables to the ports, then to the LEDs, and then starts polling,
 * reading the arrays that initParts filled.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class Slot8414SC extends ModuleTemplate
{
    PartsFoil[] networkPorts;
    PartsLED[] duplexLEDs;

    /**
     * Agrees with the four rows in each addParts call and with basePortCount.
     */
    public static final int ports_Per_Card = 4;

    /**
     * Index for the port bindings and the LEDs' last argument; the menu helper receives it minus
     * one.
     */
    private int portIfIndex;
    /**
     * Only supplies the card part of the portDuplexStatus object name.
     */
    private int lineCardNumber;


    public Slot8414SC( int portIfIndex, int lineCardNumber )
    {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;
        // Exceptions from any init step are printed and dropped, leaving the object constructed
        // even if a step failed.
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
        // 42 by 250, from the values that defineModule assigns.
        this.setSize( new Dimension( imageWidth, imageHeight ) );
    }


    ////////////////////////////////////////////////////////////////////////////


    protected void defineModule()
    {
        moduleName = "AT-8414SC";
        basePortCount = 4;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-8414sc.gif";
        imageWidth = 42;
        imageHeight = 250;
    }


    protected void initParts()
    {
        // Four rows whose second value steps by 46 (39, 85, 131, 177); the returned array is
        // ordered top to bottom.
        networkPorts = addParts( new PartsFoil(),
                                       new int[][]
                                { {21, 39, 10, 32}, {21, 85, 10, 32},
                                {21, 131, 10, 32}, {21, 177, 10, 32}
                                 } );
        for ( int ii = 0; ii < networkPorts.length; ii++ )
        {
            networkPorts[ii].setDirection( 1 );
        }

        // Each LED row sits 11 below its port row on the same 46 step, so the two arrays line up
        // by index.
        duplexLEDs = addParts( new PartsLED(),
                                      new int[][]
                               { {10, 50, 5, 5}, {10, 96, 5, 5},
                               {10, 142, 5, 5}, {10, 188, 5, 5}
                                } );
    }


    ////////////////////////////////////////////////////////////////////////////


    void setNetworkPortsAction()
    {
        // Stack 1 gives 256 * 2 + 1 = 513.
        int snmpPortBridgeIndex = 256 *
            ( getStackNumber() + 1 ) + 1;

        // The only speed entry is 10000000 (10 Mb/s), so this is the only speed that triggers
        // turnOnGreen.
        PartsAction[] partsAction = new PartsAction[]
              {
              // 10Mbps ON
              new PartsAction( "ifSpeed.$", 0, 10000000L, "turnOnGreen" ),
              // Linkdown
              new PartsAction( "ifOperStatus.$", 1, 1L, "portLinkDown" ),
              // STP forwarding : Yellow
              new PartsAction( "dot1dStpPortState.$",
                               0, 2L, "turnOnYellow" ),
              // Admin Down
              new PartsAction( "ifAdminStatus.$",
                               0, 2L, "portDisable" )
              };
        setPartsAction( networkPorts, partsAction, portIfIndex,
                       snmpPortBridgeIndex );

        setContextMenu( networkPorts, 1 );

    }

    // PartsLEDs
    void setModeLEDsAction()
    {
        // No LED bindings are made when initParts has not yet filled duplexLEDs.
        if ( duplexLEDs == null )
        {
            return;
        }
        // A lineCardNumber of 5 produces "5.$", so the duplex object is "portDuplexStatus.5.$".
        String slotNumber = new StringBuffer().append( lineCardNumber ).append( ".$" ).toString();
        // Duplex value 2 lights the LED orange and 3 lights it green; the ifOperStatus entries use
        // "#" rather than "$".
        PartsAction[] actions = new PartsAction[]
                                {
                                // Green if power ON
                                new PartsAction( "ifOperStatus.#", 0, 1L, "turnOnGreen" ),
                                // For half duplex, turn on orange.
                                new PartsAction( "portDuplexStatus." + slotNumber, 0, 2L, "turnOnOrange" ),
                                // For full duplex, turn on green.
                                new PartsAction( "portDuplexStatus." + slotNumber, 0, 3L, "turnOnGreen" ),
                                // power OFF.
                                new PartsAction( "ifOperStatus.#", 1, 1L, "turnOff" )

                                };
        setPartsAction( duplexLEDs, actions, 1, portIfIndex );
    }


    ////////////////////////////////////////////////////////////////////////////


    protected MenuHelper createMenuHelper
                          ( SnmpStack snmpStack, int maxPortCount )
    {
        // portIfIndex 13 becomes 12 for the menu helper.
        return new MenuHelper8400( snmpStack, maxPortCount, portIfIndex - 1 );
    }


    /**
     * Ports first, then LEDs, then polling.
     */
    public void open()
    {
        setNetworkPortsAction();
        setModeLEDsAction();
        startPolling();
    }


}
