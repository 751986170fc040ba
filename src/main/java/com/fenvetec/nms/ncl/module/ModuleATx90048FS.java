/*
 * Draws the front panel of a 48-port switch chassis on a fixed 688 by 138 image and keeps its
 * parts in step with the device over SNMP. defineModule supplies the model name, base port count
 * and image, and initParts places every part at a pixel rectangle on that image. open() then uses
 * the arrays and parts that initParts filled: it reads each network port's jack type once to
 * choose a media type and binds SNMP-driven actions to the port foils and duplex LEDs. It also
 * reads the two power-supply bays once to light the power or fan LEDs, attaches context menus and
 * finally starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleATx90048FS extends ModuleTemplate
{
    //Network ports      
    PartsFoil[] networkPorts;

    //Duplex LEDs
    PartsLED[] duplexLEDs;

    //Gbic ports
    PartsFoil[] gbicPorts;

    //Dc Rps LEDs
    PartsLED[] rpsLED; //no support

    //Console port
    PartsRJ45 terminalPort = new PartsRJ45();

    //Reset button
    PartsReset resetButton = new PartsReset();

    //Fan LED
    PartsLED fanLED = new PartsLED();

    //Power LEDs
    transient PartsLED powerLED1 = new PartsLED();
    transient PartsLED powerLED2 = new PartsLED();

    /**
     * Exceptions from any of the three set-up steps are printed and swallowed, so the constructor
     * still returns an object even if a later step never ran.
     */
    public ModuleATx90048FS()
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
        // The size comes from imageWidth and imageHeight, so it is only correct once
        // defineModule's values (688 by 138) are in those fields.
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    /**
     * defineModule
     */
    protected void defineModule()
    {
        //Model name
        moduleName = "AT-x900-48FS";

        //Base port count
        basePortCount = 48;

        //Base image
        imageName = "/com/fenvetec/nms/ncl/module/image/at-x900-48fs.gif";

        //Base image size
        imageWidth = 688;
        // Every rectangle in initParts is a pixel offset inside this 688 by 138 image, so changing
        // the image means moving those coordinates too.
        imageHeight = 138;
    }


    //Set the port media type from ifJackType
    private void setMediaType(int port)
    {
        // Jack-type codes as returned by ifJackType; any code not listed here falls to the default
        // branch of the switch.
        final int JACK_TYPE_OTHER = 1;
        final int JACK_TYPE_RJ45 = 2;
        final int JACK_TYPE_RJ45S = 3;
        final int JACK_TYPE_FIBERSC = 8;
        final int JACK_TYPE_FIBERMIC = 9;
        final int JACK_TYPE_FIBERST = 10;
        final int JACK_TYPE_MTRJ = 12;
        final int JACK_TYPE_FIBERLX = 14;
        final int JACK_TYPE_FIBERBNC = 5;
        // If snmpGet or getLongValue throws, this default stays in place and the port gets media
        // type 9.
        int ifJackType = JACK_TYPE_OTHER; //Default
        SnmpVariable var = null;

        // Port 3, for example, is queried as "ifJackType.3.1.1".
        String ifJackTypeOid = "ifJackType." + port + ".1.1";

        try
        {
            var = SnmpAccess.snmpGet(ifJackTypeOid);

            if (var == null)
            {
                // A null reply leaves the port's media type untouched, unlike an exception, which
                // falls through to the default mapping.
                return;
            }

            ifJackType = (int) var.getLongValue();
        }
        catch (Exception e)
        {
        }

        // RJ45 and RJ45S map to 6, SC, MIC, ST and MTRJ fibre map to 4, LX fibre maps to 5, and
        // everything else maps to 9. For example, code 8 gives 4 on networkPorts[port - 1]. port
        // is 1-based and must lie between 1 and networkPorts.length.
        switch (ifJackType)
        {
            case JACK_TYPE_RJ45:
            case JACK_TYPE_RJ45S:
                networkPorts[port - 1].setMediaType(6);
                break;
            case JACK_TYPE_FIBERSC:
            case JACK_TYPE_FIBERMIC:
            case JACK_TYPE_FIBERST:
            case JACK_TYPE_MTRJ:
                networkPorts[port - 1].setMediaType(4);
                break;
            case JACK_TYPE_FIBERLX:
                networkPorts[port - 1].setMediaType(5);
                break;
            case JACK_TYPE_FIBERBNC:
            case JACK_TYPE_OTHER:
            default:
                networkPorts[port - 1].setMediaType(9);
                break;
        }
    }

    /**
     * Board dependent.
     * @param void
     * @return void
     */
    protected void definePSBModule()
    {
        // Only the type object is queried; each bay's reply decides which LED that bay lights.
        final String MIB_PSB_BOARD_TYPE = "fanAndPsPsuType";
        final String MIB_PSB_BOARD_ID = "fanAndPsPsuNumber";

        int i;

        // Bays 1 and 2 are read once, when open() runs, so the power and fan LEDs set here do not
        // follow later changes.
        for (i = 1; i <= 2; ++i)
        {
            SnmpVariable var = null;

            // This call sits outside the try. A null reply still fails inside it, at
            // var.getLongValue(), and that bay is skipped silently.
            var = SnmpAccess.snmpGet(MIB_PSB_BOARD_TYPE + "." + i);

            try
            {
                long boardType = var.getLongValue();

                // Type 0 lights the bay's own power LED and type 2 lights the shared fan LED; any
                // other value leaves both unchanged. For example, bay 2 reporting 0 calls
                // powerLED2.turnOn(2), and either bay reporting 2 lights fanLED.
                switch (i)
                {
                    case 1:

                        if (boardType == 0)
                        {
                            powerLED1.turnOn(2);
                        }
                        else if (boardType == 2)
                        {
                            fanLED.turnOn(2);
                        }

                        break;

                    case 2:

                        if (boardType == 0)
                        {
                            powerLED2.turnOn(2);
                        }
                        else if (boardType == 2)
                        {
                            fanLED.turnOn(2);
                        }

                        break;

                    default:
                        break;
                }
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * initParts
     */
    protected void initParts()
    {
        {
            //Network ports
            networkPorts =
                addParts(new PartsFoil(),
                                       new int[][]
                                       { {144, 43, 20, 7}, {144, 57, 20, 7}, //1
                                         {179, 43, 20, 7}, {179, 57, 20, 7}, //2
                                         {214, 43, 20, 7}, {214, 57, 20, 7}, //3
                                         {249, 43, 20, 7}, {249, 57, 20, 7}, //4
                                         {284, 43, 20, 7}, {284, 57, 20, 7}, //5
                                         {319, 43, 20, 7}, {319, 57, 20, 7}, //6
                                         {362, 43, 20, 7}, {362, 57, 20, 7}, //7
                                         {397, 43, 20, 7}, {397, 57, 20, 7}, //8
                                         {432, 43, 20, 7}, {432, 57, 20, 7}, //9
                                         {467, 43, 20, 7}, {467, 57, 20, 7}, //10
                                         {502, 43, 20, 7}, {502, 57, 20, 7}, //11
                                         {537, 43, 20, 7}, {537, 57, 20, 7}, //12

                                         {144, 91, 20, 7}, {144, 105, 20, 7}, //13
                                         {179, 91, 20, 7}, {179, 105, 20, 7}, //14
                                         {214, 91, 20, 7}, {214, 105, 20, 7}, //15
                                         {249, 91, 20, 7}, {249, 105, 20, 7}, //16
                                         {284, 91, 20, 7}, {284, 105, 20, 7}, //17
                                         {319, 91, 20, 7}, {319, 105, 20, 7}, //18
                                         {362, 91, 20, 7}, {362, 105, 20, 7}, //19
                                         {397, 91, 20, 7}, {397, 105, 20, 7}, //20
                                         {432, 91, 20, 7}, {432, 105, 20, 7}, //21
                                         {467, 91, 20, 7}, {467, 105, 20, 7}, //22
                                         {502, 91, 20, 7}, {502, 105, 20, 7}, //23
                                         {537, 91, 20, 7}, {537, 105, 20, 7}, //24

                                         //Extension ports
                                         {32, 54, 20, 7}, {80, 54, 20, 7}, //1,2
                                         {32, 90, 20, 7}, {80, 90, 20, 7} //3,4
                                       }
                                       );


            //Duplex LEDs
            duplexLEDs =
                addParts(new PartsLED(),
                                      new int[][]
                                      { {136, 44, 5, 5}, {136, 58, 5, 5}, //1
                                        {171, 44, 5, 5}, {171, 58, 5, 5}, //2
                                        {206, 44, 5, 5}, {206, 58, 5, 5}, //3
                                        {241, 44, 5, 5}, {241, 58, 5, 5}, //4
                                        {276, 44, 5, 5}, {276, 58, 5, 5}, //5
                                        {311, 44, 5, 5}, {311, 58, 5, 5}, //6
                                        {354, 44, 5, 5}, {354, 58, 5, 5}, //7
                                        {389, 44, 5, 5}, {389, 58, 5, 5}, //8
                                        {424, 44, 5, 5}, {424, 58, 5, 5}, //9
                                        {459, 44, 5, 5}, {459, 58, 5, 5}, //10
                                        {494, 44, 5, 5}, {494, 58, 5, 5}, //11
                                        {529, 44, 5, 5}, {529, 58, 5, 5}, //12

                                        {136, 92, 5, 5}, {136, 106, 5, 5}, //13
                                        {171, 92, 5, 5}, {171, 106, 5, 5}, //14
                                        {206, 92, 5, 5}, {206, 106, 5, 5}, //15
                                        {241, 92, 5, 5}, {241, 106, 5, 5}, //16
                                        {276, 92, 5, 5}, {276, 106, 5, 5}, //17
                                        {311, 92, 5, 5}, {311, 106, 5, 5}, //18
                                        {354, 92, 5, 5}, {354, 106, 5, 5}, //19
                                        {389, 92, 5, 5}, {389, 106, 5, 5}, //20
                                        {424, 92, 5, 5}, {424, 106, 5, 5}, //21
                                        {459, 92, 5, 5}, {459, 106, 5, 5}, //22
                                        {494, 92, 5, 5}, {494, 106, 5, 5}, //23
                                        {529, 92, 5, 5}, {529, 106, 5, 5} //24
                                      }
                                      );
        }

        {
            //Pwr LEDs
            addParts(powerLED1, 644, 91, 5, 5);
            // The two power LEDs sit in a column at x 644, 10 pixels apart, with the fan LED below
            // them at y 111.
            addParts(powerLED2, 644, 101, 5, 5);
        }

        {
            //Console port
            addParts(terminalPort, 596, 94, 19, 15);
            terminalPort.setPartsID(102);
        }

        {
            //Reset button
            addParts(resetButton, 643, 80, 7, 7);
        }

        {
            //Fan LED
            addParts(fanLED, 644, 111, 5, 5);
        }
    }

    /**
     * getExtPortCount
     *
     * @return int
     */
    protected int getExtPortCount()
    {
        // This matches the four extension rectangles placed after the 48 base ports, which give
        // networkPorts 52 entries in all.
        return 4;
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
        return new MenuHelperATx90048Series(snmpStack, maxPortCount);
    }

    /**
     * setNetworkPortsAction
     *
     * @param void
     * @return void
     */
    void setNetworkPortsAction()
    {
        // Each entry pairs an SNMP object, a value and the action name or names to run. The link
        // state, admin status, spanning-tree state and media status drive the port foil's
        // appearance.
        PartsAction[] partsAction =
            {
            new PartsAction("ifMauMediaAvailable.$.1", 0, 3L,
                            "turnOnGreen",
                            "portLinkDown"),
            new PartsAction("ifAdminStatus.$", 0, 2L,
                            "portDisable"),
            new PartsAction("dot1dStpPortState.$", 0, 2L,
                            "turnOnYellow"),
            new PartsAction("ifMauStatus.$.1", 1, 3L,
                            "removeMedia")
        };

        // Numbering starts at 1, so the first foil is port 1, the same 1-based numbering
        // setMediaType uses.
        setPartsAction(networkPorts, partsAction, 1);

        setContextMenu(networkPorts, 1);
    }

    /**
     * setDuplexLEDsAction
     *
     * @param void
     * @return void
     */
    void setDuplexLEDsAction()
    {
        // The duplex mode value picks the colour: 1 turns the LED green and 2 turns it orange. The
        // ifOperStatus entry turns it off.
        PartsAction[] partsAction =
            {
            new PartsAction("ethIntDuplexMode.$", 0, 1L,
                            "turnOnGreen"),
            new PartsAction("ethIntDuplexMode.$", 0, 2L,
                            "turnOnOrange"),
            new PartsAction("ifOperStatus.$", 1, 1L,
                            "turnOff")
        };

        // duplexLEDs has 48 entries, one per base-port foil, so the four extension ports get no
        // duplex LED.
        setPartsAction(duplexLEDs, partsAction, 1);
    }

    /**
     * setGbicPortsAction
     *
     * @param void
     * @return void
     */
    void setGbicPortsAction()
    {
        PartsAction[] partsAction =
            {
            new PartsAction("ifMauMediaAvailable.$.1", 0, 3L,
                            "turnOnGreen",
                            "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L,
                            "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 2L,
                            "portDisable"),
            new PartsAction("ifMauStatus.$.1", 1, 3L,
                            "removeMedia")
        };

        // This array's numbering starts at basePortCount + 1, that is 49, after the 48 base ports.
        setPartsAction(gbicPorts, partsAction, basePortCount + 1);

        setContextMenu(gbicPorts, basePortCount + 1);
    }

    /**
     * setTerminalPortAction
     *
     * @param void
     * @return void
     */
    void setTerminalPortAction()
    {
        setContextMenu(terminalPort);
    }

    /**
     * setResetButtonAction
     *
     * @param void
     * @return void
     */
    void setResetButtonAction()
    {
        setContextMenu(resetButton);
    }

    /**
     * open
     */
    public void open()
    {
        //Set media type from ifJackType
        for (int i = 1; i <= networkPorts.length; i++)
        {
            // This makes one SNMP get per foil, including the four extension ports, before any
            // actions are bound.
            setMediaType(i);
        }

        //Active linkage
        setNetworkPortsAction();
        // Actions and context menus are all attached before startPolling, so the first poll
        // already drives every bound part.
        setDuplexLEDsAction();

        //Board dependent
        definePSBModule();

        setTerminalPortAction();
        setResetButtonAction();

        //Start polling
        startPolling();
    }

    /**
     * Dummy function nothing work(reconfig)
     *
     * @return boolean
     */
    public boolean reconfig()
    {
        // Returns true without rebuilding anything; the panel layout here is fixed and does not
        // depend on device contents.
        return true;
    }
}
