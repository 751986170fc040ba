/*
 * Models the AT-8088/SC front panel as a 688x98 module. It has sixteen base ports: eight RJ45
 * ports on the top row, eight fibre ports below, and a duplex LED for each. It also has a terminal
 * port, a reset button, power and master LEDs, and two optional uplink slots. getModelType reads
 * both uplink types over SNMP into extTypeA and extTypeB, and initParts reads those fields to
 * decide which uplink parts to place, so that query has to come first. open then binds the parts
 * to MIB values (base ports 1 to 16, uplinks 17 and 18) and starts polling last.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Module8088SC extends ModuleTemplate
                           implements ModelType8000
{
    // parts
    PartsRJ45[]  networkPorts;
    /**
     * Fibre ports of the second row; they are numbered from 9, after the eight RJ45 ports.
     */
    PartsFoil[]  networkPorts1;
    /**
     * Sixteen duplex LEDs: the upper row follows ports 1 to 8 and the lower row ports 9 to 16,
     * bound from port 1 in setModeLEDsAction.
     */
    PartsLED[]   duplexLEDs;
    PartsRS232C  terminalPort = new PartsRS232C();
    PartsReset   resetButton = new PartsReset();
    PartsLED     powerLED = new PartsLED();
    PartsLED     MasterLED = new PartsLED();
    /**
     * Parts for uplink 1, bound to port 17: Gbic_Copper and UpFULCopper are placed when extTypeA
     * is 1, Gbic_Fiber when it is 2.
     */
    PartsRJ45    Gbic_Copper = new PartsRJ45();
    PartsLED     UpFULCopper = new PartsLED();
    PartsFoil    Gbic_Fiber = new PartsFoil();
    /**
     * The same set for uplink 2, bound to port 18 and placed according to extTypeB.
     */
    PartsRJ45    Gbic_Copper1 = new PartsRJ45();
    PartsLED     UpFULCopper1 = new PartsLED();
    PartsFoil    Gbic_Fiber1 = new PartsFoil();
    /**
     * Overlay images over the two uplink slots; setExtImageAAction and setExtImageBAction pick
     * their picture from DEF_EXTIMAGENAME by uplink type.
     */
    PartsTransparent extImageA = new PartsTransparent();
    PartsTransparent extImageB = new PartsTransparent();

    // mib objects
    private static final String MIB_UPLINK1 = "atiswitchUplink1Type.0";
    private static final String MIB_UPLINK2 = "atiswitchUplink2Type.0";

    /**
     * Ports per faceplate row, half of basePortCount; set in defineModule and used to number the
     * fibre row.
     */
    private int ports_Per_Row;
    /**
     * Ports an uplink adds, indexed by uplink type: type 0 (empty or unrecognised) adds none,
     * types 1 and 2 add one each.
     */
    private static final int DEF_EXTPORTCOUNT[]  = { 0, 1, 1 };
    /**
     * Slot images indexed by uplink type; entry 0 is parts_transparent.gif, shown for a slot of
     * type 0.
     */
    private static final String DEF_EXTIMAGENAME[] = {
                                    "/jp/co/cydelix/nms/ncl/control/image/parts_transparent.gif",
                                    "/com/fenvetec/nms/ncl/module/image/at-a46.gif",
                                    "/com/fenvetec/nms/ncl/module/image/at-a45.gif" };
    /**
     * Indexes into extPortCount, and selectors for which uplink MIB object getExtType reads.
     */
    private static final int EXT_A = 0;
    private static final int EXT_B = 1;
    /**
     * Uplink types 0, 1 or 2 as returned by getExtType; initParts and the image actions read them.
     */
    private int extTypeA = 0;
    private int extTypeB = 0;
    /**
     * Ports per uplink slot, rewritten by every getExtType call as a side effect.
     */
    private int extPortCount[] = { 0, 0 };

    /**
     * Returns 1 or 2 when the device reports that value for the slot, else 0; any exception from
     * the read, including a null result, leaves 0. It also stores the slot's port count: a
     * reported 2 gives ret 2 and extPortCount[extport] = DEF_EXTPORTCOUNT[2] = 1.
     */
    private int getExtType(int extport) {
        String mibExtType = (extport == EXT_A)? MIB_UPLINK1: MIB_UPLINK2;
        SnmpVariable var;
        int ret = 0;
        long value;

        try {
            var = SnmpAccess.snmpGet(mibExtType);
            value = var.getLongValue();
            if (value == 1) {
                ret = 1;
            } else if (value == 2) {
                ret = 2;
            } else {
                ret = 0;
            }
        } catch (Exception e) {
        }
        // Runs after success and failure alike, so a failed read records a port count of 0.
        extPortCount[extport] = DEF_EXTPORTCOUNT[ret];

        return ret;
    }

    /**
     * Any exception from the three init steps is printed and not rethrown, so construction still
     * completes.
     */
    public Module8088SC()
    {
        try {
            preInit();
            jbInit();
            postInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Matches the 688x98 image size given in defineModule.
     */
    private void jbInit() throws Exception {
        this.setSize(new Dimension(688, 98));
    }

    /**
     * Returns initModelType unchanged; its effect is to fetch both uplink types, which initParts
     * needs before it places uplink parts.
     */
    protected int getModelType(int initModelType) {
        extTypeA = getExtType(EXT_A);
        extTypeB = getExtType(EXT_B);
        return initModelType;
    }

    /**
     * Fixes 16 base ports and derives ports_Per_Row = 16/2 = 8, which setNetworkPortsAction_Foil
     * uses to number the second row.
     */
    protected void defineModule() {
        seriesName = "AT-8000";
        moduleName = "AT-8088/SC";
        basePortCount = 16;
        ports_Per_Row = basePortCount/2;

        imageName = "/com/fenvetec/nms/ncl/module/image/at-8088sc.gif";
        imageWidth = 688;
        imageHeight = 98;
    }

    /**
     * Lays out eight RJ45 ports at y 44 and eight fibre ports at y 101, 55 pixels apart, then the
     * LEDs and fixed parts. Of the uplink parts it adds only those matching extTypeA and extTypeB.
     */
    protected void initParts() {
        // Ports
        networkPorts = addParts(new PartsRJ45(),
            new int[][] {
                {148,  44,  20,  16},
                {203,  44,  20,  16},
                {258,  44,  20,  16},
                {313,  44,  20,  16},
                {368,  44,  20,  16},
                {423,  44,  20,  16},
                {478,  44,  20,  16},
                {533,  44,  20,  16},
            } );
        networkPorts1 = addParts(new PartsFoil(),
                new int[][] {
                    {142,  101, 31, 11 },
                    {197,  101, 31, 11 },
                    {252,  101, 31, 11 },
                    {307,  101, 31, 11 },
                    {362,  101, 31, 11 },
                    {417,  101, 31, 11 },
                    {472,  101, 31, 11 },
                    {527,  101, 31, 11 },
                } );
            // Fibre ports in the lower row are drawn reversed.
            for( int i = 0; i < networkPorts1.length; i++){
                networkPorts1[i].setReverse(true);
        }
        // Faceplate LEDs
        duplexLEDs = addParts(new PartsLED(),
            new int[][] {
            /* upper row */
                {155,  32,  5,  5 },	 		
                {210,  32,  5,  5 },
                {265,  32,  5,  5 },
                {319,  32,  5,  5 },
                {375,  32,  5,  5 },
                {430,  32,  5,  5 },
                {485,  32,  5,  5 },
                {540,  32,  5,  5 },
            /* lower row */
                {155,  91,  5,  5 },
                {210,  91,  5,  5 },
                {265,  91,  5,  5 },
                {319,  91,  5,  5 },
                {375,  91,  5,  5 },
                {430,  91,  5,  5 },
                {485,  91,  5,  5 },
                {540,  91,  5,  5 },
                });

        // Other parts
        addParts(terminalPort, 586,  96,  32,  18);
        terminalPort.setImageType(1);
        addParts(MasterLED, 640,  96,  5,  5);
        addParts(resetButton,  639,  85,  7,  7);
        addParts(powerLED, 640,  116,  5,  5);
        // The power LED is switched on once here and gets no polled action in open.
        powerLED.turnOn(2);

        // Uplink 1 of type 1 gets a copper port with its duplex LED, type 2 a fibre port; type 0
        // adds neither.
        if (extTypeA == 1) {
            addParts(Gbic_Copper,  44,  47,  20,  17);
            addParts(UpFULCopper,  31,  54,  5,  5);
        }
        if (extTypeA == 2) {
            addParts(Gbic_Fiber,  50,  50,  31, 11);
        }
        // Uplink 2 follows the same rule as uplink 1, placed 47 pixels lower.
        if (extTypeB == 2) {
            addParts(Gbic_Fiber1,  50,  97,  31, 11);
        }
        if (extTypeB == 1) {
            addParts(Gbic_Copper1,  44,  94,  20,  17);
            addParts(UpFULCopper1,  31,  101,  5,  5);
        }
        // Slot overlays are added whatever the uplink types; their image is chosen later, in open.
        addParts(extImageA, 8, 33, 115, 46);
        addParts(extImageB, 8, 80, 115, 46);
    }

	    /**
	     * Returns 2 when uplink 2 reads non-zero, else 1 when uplink 1 does, else 0; for example B
	     * = 0 and A = 2 gives 1. Uplink 1 is queried only when uplink 2 reads 0, so otherwise
	     * extPortCount[EXT_A] is not refreshed by this call.
	     */
	    protected int getExtPortCount() {
	        int intResult = 0;

	        // uplink port 2
	        int intPortB = getExtType(EXT_B);
	        if (intPortB != 0) {
	            intResult = 2;
	        }

	        // uplink port 1
	        if (intPortB == 0) {
	            int intPortA = getExtType(EXT_A);
	            if (intPortA != 0) {
	                intResult = 1;
	            }
	        }
	        return intResult;
	    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelper8000Series(snmpStack, maxPortCount);
    }

    /**
     * Binds the RJ45 row first, then the fibre row.
     */
    void setNetworkPortsAction()
    {
        setNetworkPortsAction_RJ45();
        setNetworkPortsAction_Foil();
}
    /**
     * Binds ports from number 1; speed values 1 and 2 select the 10 and 100 Mbit looks as
     * labelled, and further entries cover link state 2 and port states 3 and 2.
     */
    void setNetworkPortsAction_RJ45()   
    {
        PartsAction[] partsAction = {
            new PartsAction("atiswitchPortSpeed.$", 0, 1L,
                "turnOnGreen_10"), // 10BASE-T
            new PartsAction("atiswitchPortSpeed.$", 0, 2L,
                "turnOnGreen_100"), // 100BASE-TX
            new PartsAction("atiswitchPortLinkState.$", 0,  2L,
                "portLinkDown"),
            new PartsAction("atiswitchPortState.$", 0,  3L,
                "turnOnYellow"),
            new PartsAction("atiswitchPortState.$", 0,  2L,
                "portDisable") };
        setPartsAction(networkPorts, partsAction, 1);
        setContextMenu(networkPorts, 1);
    }
    /**
     * Binds each fibre port by explicit number: i = ports_Per_Row*rowNo+1 = 8*1+1 = 9, so offsets
     * 0 to 7 get ports 9 to 16. Speed values 2 and 3 both show green.
     */
    void setNetworkPortsAction_Foil()
{
        PartsAction[] partsAction1 = {
            new PartsAction("atiswitchPortSpeed.$", 0, 2L,
                "turnOnGreen"),
            new PartsAction("atiswitchPortSpeed.$", 0, 3L,
                "turnOnGreen"), // 1000BASE
            new PartsAction("atiswitchPortLinkState.$", 0,  2L,
                "portLinkDown"),
            new PartsAction("atiswitchPortState.$", 0,  3L,
                "turnOnYellow"),
            new PartsAction("atiswitchPortState.$", 0,  2L,
                "portDisable") };

        int rowNo = 1;  // second row
        // The loop runs to ports_Per_Row, so networkPorts1 must hold at least that many parts.
        for (int i = ports_Per_Row*rowNo+1, offset = 0; offset < ports_Per_Row; offset++) {
            setPartsAction(networkPorts1[offset], partsAction1, i+offset);
            setContextMenu(networkPorts1[offset],  i+offset);

        }
    }

    /**
     * Duplex status 1 shows green and 2 orange; link state 2 or port state 2 turns the LED off.
     * Bound from port 1 across all sixteen LEDs.
     */
    void setModeLEDsAction()
    {
        PartsAction[] partsAction1 = {
            new PartsAction("atiswitchPortDuplexStatus.$", 0, 1L,
                "turnOnGreen"), // Full duplex
            new PartsAction("atiswitchPortDuplexStatus.$", 0, 2L,
                "turnOnOrange"), // Half duplex
            new PartsAction("atiswitchPortLinkState.$", 0, 2L,
                "turnOff"),
            new PartsAction("atiswitchPortState.$", 0, 2L,
                "turnOff") };
        setPartsAction(duplexLEDs, partsAction1, 1);
    }

    /**
     * Uplink 1 copper port as port basePortCount+1 = 17; unlike the base RJ45 ports, it also maps
     * speed 3 to the 1000 Mbit look.
     */
    void setGbicCopperAction()
    {
        if (Gbic_Copper == null) {
            return;
        }
        int rowNo = 1;  // uplink port 1
        int offset = basePortCount+rowNo;
        PartsAction[] partsAction = {
            new PartsAction("atiswitchPortSpeed.$", 0, 1L,
                "turnOnGreen_10"), // 10BASE-T
            new PartsAction("atiswitchPortSpeed.$", 0, 2L,
                "turnOnGreen_100"), // 100BASE-TX
            new PartsAction("atiswitchPortSpeed.$", 0, 3L,
                "turnOnGreen_1000"), // 1000BASE-T
            new PartsAction("atiswitchPortLinkState.$", 0,  2L,
                "portLinkDown"),
            new PartsAction("atiswitchPortState.$", 0,  3L,
                "turnOnYellow"),
            new PartsAction("atiswitchPortState.$", 0,  2L,
                "portDisable") };
        setPartsAction(Gbic_Copper, partsAction, offset);
        setContextMenu(Gbic_Copper, offset);
    }

    /**
     * Duplex LED for uplink 1, same port 17 and the same rules as the base duplex LEDs.
     */
    void setUpFULCopperAction()
    {
        if (UpFULCopper == null) {
            return;
        }
        int rowNo = 1;  // uplink port 1
        int offset = basePortCount+rowNo;
        PartsAction[] partsAction1 = {
            new PartsAction("atiswitchPortDuplexStatus.$", 0, 1L,
                "turnOnGreen"), // Full duplex
            new PartsAction("atiswitchPortDuplexStatus.$", 0, 2L,
                "turnOnOrange"), // Half duplex
            new PartsAction("atiswitchPortLinkState.$", 0, 2L,
                "turnOff"),
            new PartsAction("atiswitchPortState.$", 0, 2L,
                "turnOff") };
        setPartsAction(UpFULCopper, partsAction1, offset);
    }

    /**
     * Uplink 1 fibre port at port 17, with the fibre row's rules.
     */
    void setGbicFiberAction()
    {
        if (Gbic_Fiber == null) {
            return;
        }

        int rowNo = 1;  // uplink port 1
        int offset = basePortCount+rowNo;
        PartsAction[] partsAction = {
            new PartsAction("atiswitchPortSpeed.$", 0, 2L,
                "turnOnGreen"),
            new PartsAction("atiswitchPortSpeed.$", 0, 3L,
                "turnOnGreen"), // 1000BASE
            new PartsAction("atiswitchPortLinkState.$", 0,  2L,
                "portLinkDown"),
            new PartsAction("atiswitchPortState.$", 0,  3L,
                "turnOnYellow"),
            new PartsAction("atiswitchPortState.$", 0,  2L,
                "portDisable") };
        setPartsAction(Gbic_Fiber, partsAction, offset);
        setContextMenu(Gbic_Fiber, offset);
    }

    /**
     * Uplink 2 copper port: offset 16+2 = 18.
     */
    void setGbicCopper1Action()
    {
        if (Gbic_Copper1 == null) {
            return;
        }
        int rowNo = 2;  // uplink port 2
        int offset = basePortCount+rowNo;
        PartsAction[] partsAction = {
            new PartsAction("atiswitchPortSpeed.$", 0, 1L,
                "turnOnGreen_10"), // 10BASE-T
            new PartsAction("atiswitchPortSpeed.$", 0, 2L,
                "turnOnGreen_100"), // 100BASE-TX
            new PartsAction("atiswitchPortSpeed.$", 0, 3L,
                "turnOnGreen_1000"), // 1000BASE-T
            new PartsAction("atiswitchPortLinkState.$", 0,  2L,
                "portLinkDown"),
            new PartsAction("atiswitchPortState.$", 0,  3L,
                "turnOnYellow"),
            new PartsAction("atiswitchPortState.$", 0,  2L,
                "portDisable") };
        setPartsAction(Gbic_Copper1, partsAction, offset);
        setContextMenu(Gbic_Copper1, offset);
    }

    /**
     * Duplex LED for uplink 2 at port 18.
     */
    void setUpFULCopper1Action()
    {
        if (UpFULCopper1 == null) {
            return;
        }
        int rowNo = 2;  // uplink port 2
        int offset = basePortCount+rowNo;
        PartsAction[] partsAction1 = {
            new PartsAction("atiswitchPortDuplexStatus.$", 0, 1L,
                "turnOnGreen"), // Full duplex
            new PartsAction("atiswitchPortDuplexStatus.$", 0, 2L,
                "turnOnOrange"), // Half duplex
            new PartsAction("atiswitchPortLinkState.$", 0, 2L,
                "turnOff"),
            new PartsAction("atiswitchPortState.$", 0, 2L,
                "turnOff") };
        setPartsAction(UpFULCopper1, partsAction1, offset);
    }

    /**
     * Uplink 2 fibre port at port 18.
     */
    void setGbicFiber1Action()
    {
        if (Gbic_Fiber1 == null) {
            return;
        }

        int rowNo = 2;  // uplink port 2
        int offset = basePortCount+rowNo;
        PartsAction[] partsAction = {
            new PartsAction("atiswitchPortSpeed.$", 0, 2L,
                "turnOnGreen"),
            new PartsAction("atiswitchPortSpeed.$", 0, 3L,
                "turnOnGreen"), // 1000BASE
            new PartsAction("atiswitchPortLinkState.$", 0,  2L,
                "portLinkDown"),
            new PartsAction("atiswitchPortState.$", 0,  3L,
                "turnOnYellow"),
            new PartsAction("atiswitchPortState.$", 0,  2L,
                "portDisable") };
        setPartsAction(Gbic_Fiber1, partsAction, offset);
        setContextMenu(Gbic_Fiber1, offset);
    }

    /**
     * The terminal port and reset button get only a context menu, with no port number or polled
     * action.
     */
    void setTerminalPortAction()
    {
        setContextMenu(terminalPort);
    }

    void setResetButtonAction()
    {
        setContextMenu(resetButton);
    }

    /**
     * Unlike the port actions, this binds a scalar object with no port number.
     */
    void setMasterLEDAction()
    {
        PartsAction[] partsAction = { 
            new PartsAction("atiswitchEnhStackMode.0", 0, 1L,
                "turnOnOrange"),
            new PartsAction("atiswitchEnhStackMode.0", 1, 1L,
                "turnOff") };
        setPartsAction(MasterLED, partsAction);
    }
    /**
     * extTypeA indexes DEF_EXTIMAGENAME, so it must be 0 to 2, which getExtType ensures.
     */
    void setExtImageAAction()
    {
        extImageA.setImageName(DEF_EXTIMAGENAME[extTypeA]);
    }
    void setExtImageBAction()
    {
        extImageB.setImageName(DEF_EXTIMAGENAME[extTypeB]);
    }
    /**
     * Binds the actions of every part, then calls startPolling last, after all actions are in
     * place.
     */
    public void open()
    {
        setNetworkPortsAction();
        setModeLEDsAction();
        setTerminalPortAction();
        setResetButtonAction();
        setMasterLEDAction();
        setGbicCopperAction();
        setUpFULCopperAction();
        setGbicFiberAction();
        setGbicCopper1Action();
        setUpFULCopper1Action();
        setGbicFiber1Action();
        setExtImageAAction();
        setExtImageBAction();
        startPolling();
    }
    /**
     * Always reports true; nothing is rebuilt here.
     */
    public boolean reconfig() {
return true;
    }
}
