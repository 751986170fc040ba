/*
 * Models the AT-8124 front panel at 688x98. It holds 24 RJ45 base ports in twelve stacked pairs, a
 * power LED, a terminal port, a reset button, and an expansion area set by the model type.
 * getModelType maps an SNMP uplink reading to 0 (nothing), 1 (eight RJ45 ports) or 2 (four fibre
 * ports with duplex LEDs). defineModule, initParts, getExtPortCount and the action setters all
 * branch on that value, numbering expansion ports from 25. open binds actions before it starts
 * polling, and isReconfig re-reads the type to detect a change.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * 8124, 8124+8101 and 8124+8102F
 */

public class Module8124 extends ModuleTemplate
                           implements ModelType8124
{
    // parts
    PartsRJ45[]  networkPorts;
    /**
     * Eight expansion RJ45 ports, created only when modelType is 1.
     */
    PartsRJ45[]  c8101Ports;
    /**
     * Four expansion fibre ports, created with their duplex LEDs only when modelType is 2.
     */
    PartsFoil[]   c8102fPorts;
    PartsLED[]   c8102fDuplexLEDs;
    PartsLED     powerLED = new PartsLED();
    PartsRS232C  terminalPort = new PartsRS232C();
    PartsReset   resetButton = new PartsReset();

    /**
     * Uplink-type codes; getModelType compares the reading with FAST_ETHERNET_100BASETX and
     * FAST_ETHERNET_100BASEFX.
     */
    private static final long NOTEXIST = 0x01;
    private static final long FAST_ETHERNET_100BASETX  = 0x02;
    private static final long FAST_ETHERNET_100BASETXFX = 0x03;
    private static final long FAST_ETHERNET_100BASEFX = 0x04;
    private static final long ATM = 0x05;
    private static final long FAST8_ETHERNET_100BASETX = 0x06;
    private static final long FAST8_ETHERNET_10_100BASETX = 0x07;
    private static final long NOTEXIST_103 = 0x0F;

    private static final String MIB_MODELTYPE  = "atknUpLinkType.0";

    /**
     * Any exception from the three init steps is printed and not rethrown.
     */
    public Module8124()
    {
        try {
            preInit(0);
            jbInit();
            postInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        this.setSize(new Dimension(688, 98));
    }

    /**
     * A reading of 2 gives 1 and 4 gives 2; any other value gives 0. If the read throws, ret keeps
     * initModelType, so a failed query leaves the given type in place.
     */
    protected int getModelType(int initModelType) {
        int ret = initModelType;
        SnmpVariable variable;
        long model;
        try {
            variable = SnmpAccess.snmpGet(MIB_MODELTYPE);
            model = variable.getLongValue();
            if (model == FAST_ETHERNET_100BASETX) {
                ret = 1;
            } else if (model == FAST_ETHERNET_100BASEFX) {
                ret = 2;
            } else {
                ret = 0;
}
        } catch (Exception e) {
        }
        return ret;
    }

    protected void defineModule() {
        // Both arrays are indexed by modelType, so it must be 0, 1 or 2; the three names match and
        // only the image differs.
        String[] moduleNames = { "AT-8124", "AT-8124", "AT-8124" };
        String[] imageNames = { "at-8124.gif", "at-8124-8101.gif", "at-8124-8012f.gif" };
        moduleName = moduleNames[modelType];
        basePortCount = 24;
        imageName = "/com/fenvetec/nms/ncl/module/image/"+imageNames[modelType];
        imageWidth = 688;
        imageHeight = 98;
    }

    /**
     * Base ports form twelve columns of two, 35 pixels apart, with a wider gap after the sixth
     * column. Entries alternate upper (y 49) and lower (y 67), so index 0 is the top of column one
     * and index 1 its bottom.
     */
    protected void initParts() {
        // Ports
        networkPorts = addParts(new PartsRJ45(),
            new int[][] {
                {152,  49,  20,  16},
                {152,  67,  20,  16},
                {187,  49,  20,  16},
                {187,  67,  20,  16},
                {222,  49,  20,  16},
                {222,  67,  20,  16},
                {257,  49,  20,  16},
                {257,  67,  20,  16},
                {292,  49,  20,  16},
                {292,  67,  20,  16},
                {327,  49,  20,  16},
                {327,  67,  20,  16},

                {370,  49,  20,  16},
                {370,  67,  20,  16},
                {405,  49,  20,  16},
                {405,  67,  20,  16},
                {440,  49,  20,  16},
                {440,  67,  20,  16},
                {475,  49,  20,  16},
                {475,  67,  20,  16},
                {510,  49,  20,  16},
                {510,  67,  20,  16},
                {545,  49,  20,  16},
                {545,  67,  20,  16},
            } );
        // Even indices are the upper row, drawn reversed.
        for (int i = 0; i < networkPorts.length; i += 2) {
            networkPorts[i].setReverse(true);
        }
        // Expansion parts sit left of the base ports and are added only for the matching model
        // type.
        if (modelType == 1) {
            c8101Ports = addParts(new PartsRJ45(),
                new int[][] {
                {20,  57,  20,  16},
                {20,  75,  20,  16},
                {46,  57,  20,  16},
                {46,  75,  20,  16},
                {72,  57,  20,  16},
                {72,  75,  20,  16},
                {98,  57,  20,  16},
                {98,  75,  20,  16},
                } );
            for (int i = 0; i < c8101Ports.length; i += 2) {
                c8101Ports[i].setReverse(true);
            }
        }
        if (modelType == 2) {
            c8102fPorts = addParts(new PartsFoil(),
                new int[][] {
                {25,  45,  31,  11},
                {80,  45,  31,  11},
                {25,  83,  31,  11},
                {80,  83,  31,  11},
                } );
            c8102fDuplexLEDs = addParts(new PartsLED(),
                new int[][] {
                {38,  35,  5,  5},
                {93,  35,  5,  5},
                {38,  73,  5,  5},
                {93,  73,  5,  5},
                });
        }
        // Other parts
        addParts(powerLED, 644,  117,  5,  5);
        powerLED.turnOn(2);
        addParts(terminalPort, 590,  97,  31,  18);
        terminalPort.setImageType(1);
        addParts(resetButton, 642,  106,  7,  7);
    }

    /**
     * Ports the expansion adds: 8 for type 1, 4 for type 2, otherwise 0, matching the part arrays
     * built in initParts.
     */
    protected int getExtPortCount() {
        int ret = 0;
        if (modelType == 1) {
            ret = 8;
        } else if (modelType == 2) {
            ret = 4;
        }
        return ret;
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelper8124(snmpStack, maxPortCount);
    }

    /**
     * Speed values 2 and 3 select the 10 and 100 Mbit looks as labelled; link test 2, STP state 2
     * and enable 2 give the other looks.
     */
    void setNetworkPortsAction()
    {
        PartsAction[] partsAction = {
            new PartsAction("atknPortSpeed.$", 0, 2L,
                "turnOnGreen_10"), // 10BASE-T
            new PartsAction("atknPortSpeed.$", 0, 3L,
                "turnOnGreen_100"), // 100BASE-TX
            new PartsAction("atknLinkTest.$", 0,  2L,
                "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0,  2L,
                "turnOnYellow"),
            new PartsAction("atknPortEnable.$", 0,  2L,
                "portDisable") };
        setPartsAction(networkPorts, partsAction, 1);
        setContextMenu(networkPorts, 1);
    }
    /**
     * Returns early unless the 8101 ports exist; otherwise binds them from port basePortCount+1 =
     * 25.
     */
    void setC8101PortsAction()
    {
        if (modelType != 1) {
            return;
        }
        PartsAction[] partsAction = {
            new PartsAction("atknPortSpeed.$", 0, 2L,
                "turnOnGreen_10"), // 10BASE-T
            new PartsAction("atknPortSpeed.$", 0, 3L,
                "turnOnGreen_100"), // 100BASE-TX
            new PartsAction("atknLinkTest.$", 0,  2L,
                "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0,  2L,
                "turnOnYellow"),
            new PartsAction("atknPortEnable.$", 0,  2L,
                "portDisable") };
        setPartsAction(c8101Ports, partsAction, basePortCount+1);
        setContextMenu(c8101Ports, basePortCount+1);
    }
    /**
     * Binds the fibre expansion ports from port 25; the link entry carries two action names.
     */
    void setC8102fPortsAction()
    {
        if (modelType != 2) {
            return;
        }
        PartsAction[] partsAction = {
            new PartsAction("atknLinkTest.$", 1, 2L,
                "turnOnGreen", "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0,  2L,
                "turnOnYellow"),
            new PartsAction("atknPortEnable.$", 0,  2L,
                "portDisable") };
        setPartsAction(c8102fPorts, partsAction, basePortCount+1);
        setContextMenu(c8102fPorts, basePortCount+1);
    }
    /**
     * The duplex LEDs share port numbers from 25 with the fibre ports.
     */
    void setC8102fDuplexLEDsAction()
    {
        if (modelType != 2) {
            return;
        }
        PartsAction[] partsAction = {
            new PartsAction("atknPortDuplex.$", 0,  2L,
                "turnOnGreen", "turnOff") };
        setPartsAction(c8102fDuplexLEDs, partsAction, basePortCount+1);
    }
    void setTerminalPortAction()
    {
        setContextMenu(terminalPort);
    }
    void setResetButtonAction()
    {
        setContextMenu(resetButton);
    }
    /**
     * The type-dependent setters return early when their parts were not created, so all run on
     * every open in a fixed order.
     */
    public void open()
    {
        setNetworkPortsAction();
        setC8101PortsAction();
        setC8102fPortsAction();
        setC8102fDuplexLEDsAction();
        setTerminalPortAction();
        setResetButtonAction();
        startPolling();
    }
    /**
     * Re-reads the model type and returns true when it differs from the one the panel was built
     * with; a failed read returns the current type, giving false.
     */
    public boolean isReconfig() {
        return (modelType != getModelType(modelType));
    }
    /**
     * Always reports true.
     */
    public boolean reconfig() {
return true;
    }

}
