/*
 * Models the AT-8414ST four-port card as a ModuleTemplate. Each port is drawn as two PartsFoilSt
 * parts, a top row and a bottom row, next to four duplex LEDs. The constructor stores the
 * interface index and card number and runs preInit, jbInit and postInit. defineModule supplies the
 * name, count and image, and initParts builds the three arrays. open binds the top row, the bottom
 * row and the LEDs in that order and then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoilSt;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class Slot8414ST extends ModuleTemplate
{
    /**
     * Top and bottom connector parts are kept in separate arrays, each indexed by port from top to
     * bottom.
     */
    PartsFoilSt[] networkPortsTop;
    PartsFoilSt[] networkPortsBottom;
    PartsLED[] duplexLEDs;

    /**
     * Four ports, each made of one top part and one bottom part, giving eight port parts in all.
     */
    public static final int ports_Per_Card = 4;

    /**
     * Shared by both connector rows and the LEDs; createMenuHelper passes one less.
     */
    private int portIfIndex;
    /**
     * Used only in the portDuplexStatus suffix.
     */
    private int lineCardNumber;


    public Slot8414ST( int portIfIndex, int lineCardNumber )
    {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;
        // Any init exception is printed and swallowed, so the constructor never throws.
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
        // Uses the 42 by 250 image size from defineModule.
        this.setSize( new Dimension( imageWidth, imageHeight ) );
    }


    ////////////////////////////////////////////////////////////////////////////


    protected void defineModule()
    {
        moduleName = "AT-8414ST";
        basePortCount = 4;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-8414st.gif";
        imageWidth = 42;
        imageHeight = 250;
    }


    protected void initParts()
    {
        // Top connector parts step by 46 (43, 89, 135, 181).
        networkPortsTop = addParts( new PartsFoilSt(),
                                       new int[][]
                                { {23, 43, 28, 7}, {23, 89, 28, 7},
                                {23, 135, 28, 7}, {23, 181, 28, 7}
                                 } );
        // Each bottom part is 21 below its top part (43 and 64), on the same 46 step, so top[i]
        // and bottom[i] belong to port i.
        networkPortsBottom = addParts( new PartsFoilSt(),
                                       new int[][]
                                { {23, 64, 28, 7}, {23, 110, 28, 7},
                                {23, 156, 28, 7}, {23, 202, 28, 7}
                                 } );
        // LED rows step by 46 from 50, between the top and bottom parts of each port.
        duplexLEDs = addParts( new PartsLED(),
                                      new int[][]
                               { {10, 50, 5, 5}, {10, 96, 5, 5},
                               {10, 142, 5, 5}, {10, 188, 5, 5}
                                } );
    }


    ////////////////////////////////////////////////////////////////////////////


    void setNetworkPortsTopAction()
    {
        // Stack 0 gives 257 and stack 3 gives 1025.
        int snmpPortBridgeIndex = 256 *
            ( getStackNumber() + 1 ) + 1;

        // The only speed entry is 10 Mb/s (10000000).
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
        setPartsAction( networkPortsTop, partsAction, portIfIndex,
                       snmpPortBridgeIndex );

        setContextMenu( networkPortsTop, 1 );
    }

    void setNetworkPortsBottomAction()
    {
        // Recomputed here with the same formula, so both rows use the same bridge index.
        int snmpPortBridgeIndex = 256 *
            ( getStackNumber() + 1 ) + 1;

        // The same table as the top row, so both halves of a port react to the same values.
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
        // Bound with the same indices as the top row.
        setPartsAction( networkPortsBottom, partsAction, portIfIndex,
                       snmpPortBridgeIndex );

        // Both rows get a context menu, so a right-click on either half of a port opens it.
        setContextMenu( networkPortsBottom, 1 );
    }

    // PartsLEDs
    void setModeLEDsAction()
    {
        // duplexLEDs is null until initParts runs, and then the LED bindings are skipped.
        if ( duplexLEDs == null )
        {
            return;
        }
        // Card number 4 yields "4.$", so the object is "portDuplexStatus.4.$".
        String slotNumber = new StringBuffer().append( lineCardNumber ).append( ".$" ).toString();
        // Value 2 lights the LED orange and value 3 lights it green.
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
        // portIfIndex 17 becomes 16.
        return new MenuHelper8400( snmpStack, maxPortCount, portIfIndex - 1 );
    }


    public void open()
    {
        // Top row, then bottom row, then LEDs; polling starts last.
        setNetworkPortsTopAction();
        setNetworkPortsBottomAction();
        setModeLEDsAction();
        startPolling();
    }


}
