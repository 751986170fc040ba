/*
 * Draws a 48-port switch front panel with four SFP slots on a 688x138 image and binds each drawn
 * part to SNMP-driven actions. The constructor runs preInit, jbInit and postInit and only prints
 * any exception. initParts places every part at a pixel rectangle and reads each uplink's port
 * type over SNMP to choose the SFP media type. open reads the part arrays that initParts filled,
 * binds an action table and context menu to each group, and then starts polling.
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

/**
 * Panel model whose part fields are filled by initParts and given their actions by open.
 */
public class Module9448TSP
        extends ModuleTemplate {
    /* Active Parts Array */
    PartsRJ45[] networkPorts;
    /**
     * Four fiber slots bound to port indexes 45 to 48, in the same order as the rectangles given
     * to addParts.
     */
    PartsFoil[] sfpPorts;
    /**
     * One LED per copper port, in the same order as networkPorts; both groups start at port 1, so
     * index i of each refers to the same port.
     */
    PartsLED[] networkDuplexLED;
    /**
     * Single parts placed by the five addParts calls at the end of initParts.
     */
    PartsReset resetButton = new PartsReset();
    PartsLED rpsLED = new PartsLED();
    PartsLED masterLED = new PartsLED();
    PartsLED powerLED = new PartsLED();
    PartsRJ45 terminalPort = new PartsRJ45();

    /**
     * Also the fallback type when the SNMP read fails, so an unreadable slot is treated like an
     * empty one.
     */
    private static final String NOT_PRESENT = "notPresent";
    private static final String GBICTYPE_SX = "gigabitSX-LC";
    private static final String GBICTYPE_LX = "gigabitLX-LC";
    private static final String GBICTYPE_T = "thousandBaseT";

    /**
     * Any exception from the three init steps is printed and swallowed, so construction never
     * throws but may leave the module partly set up.
     */
    public Module9448TSP() {
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Same 688x138 size that defineModule gives as the image width and height.
        this.setSize(new Dimension(688, 138));
    }

    /**
     * Poll for the Port Type to determine if it is fiber or copper.
     * @param portIndex index of the port between 45-48
     * @return String Port Type.
     */
    private String getPortType(int portIndex) {
        // Stays as the result when the get or the value read throws, since the catch block is
        // empty.
        String portType = NOT_PRESENT;
        try {
            // The OID is built from the stack-member prefix 1 and the port index, for example port
            // 45 gives "atiStkSwSysUplinkPortType.1.45".
            SnmpVariable varBind = SnmpAccess.snmpGet("atiStkSwSysUplinkPortType.1." +
                    portIndex);
            portType = varBind.getStringValue();
        } catch (Exception ignored) {
        }
        return portType;
    }

    protected void defineModule() {
        moduleName = "AT-9448T/SP";
        basePortCount = 48;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-9448tsp.gif";
        imageWidth = 688;
        imageHeight = 138;
    }

    protected void initParts() {
        // Each row is {x, y, width, height}; entries come in stacked pairs sharing an x, such as 0
        // and 1 at x 142 and y 36 and 54, with the first 24 in the upper block and the last 24 in
        // the lower block at y 84 and 102.
        networkPorts = addParts(new PartsRJ45(),
                new int[][] {{142, 36, 20, 16}, 
                             {142, 54, 20, 16}, 
                             {177, 36, 20, 16}, 
                             {177, 54, 20, 16}, 
                             {212, 36, 20, 16}, 
                             {212, 54, 20, 16}, 
                             {247, 36, 20, 16}, 
                             {247, 54, 20, 16}, 
                             {282, 36, 20, 16}, 
                             {282, 54, 20, 16}, 
                             {317, 36, 20, 16}, 
                             {317, 54, 20, 16}, 
                             {360, 36, 20, 16}, 
                             {360, 54, 20, 16}, 
                             {395, 36, 20, 16}, 
                             {395, 54, 20, 16}, 
                             {430, 36, 20, 16}, 
                             {430, 54, 20, 16}, 
                             {465, 36, 20, 16},
                             {465, 54, 20, 16}, 
                             {500, 36, 20, 16}, 
                             {500, 54, 20, 16}, 
                             {535, 36, 20, 16}, 
                             {535, 54, 20, 16}, 
                             {142, 84, 20, 16},
                             {142, 102, 20, 16}, 
                             {177, 84, 20, 16}, 
                             {177, 102, 20, 16}, 
                             {212, 84, 20, 16}, 
                             {212, 102, 20, 16}, 
                             {247, 84, 20, 16}, 
                             {247, 102, 20, 16}, 
                             {282, 84, 20, 16}, 
                             {282, 102, 20, 16}, 
                             {317, 84, 20, 16}, 
                             {317, 102, 20, 16}, 
                             {360, 84, 20, 16}, 
                             {360, 102, 20, 16}, 
                             {395, 84, 20, 16}, 
                             {395, 102, 20, 16}, 
                             {430, 84, 20, 16}, 
                             {430, 102, 20, 16}, 
                             {465, 84, 20, 16},
                             {465, 102, 20, 16}, 
                             {500, 84, 20, 16}, 
                             {500, 102, 20, 16}, 
                             {535, 84, 20, 16}, 
                             {535, 102, 20, 16},});

        // Steps by two, so only even indexes 0, 2 … 46 are flagged, which by the table are the
        // upper jack of each pair (y 36 or 84).
        for (int i = 0; i < networkPorts.length; i += 2) {
            networkPorts[i].setReverse(true);
        }

        // Each LED sits 8 pixels left of its port and 8 or 4 pixels lower, for example port 0 at
        // 142,36 has its LED at 134,44.
        networkDuplexLED = addParts(new PartsLED(),
                new int[][] {{134, 44, 5, 5},
                             {134, 58, 5, 5},
                             {169, 44, 5, 5},
                             {169, 58, 5, 5},
                             {204, 44, 5, 5},
                             {204, 58, 5, 5},
                             {239, 44, 5, 5},
                             {239, 58, 5, 5},
                             {274, 44, 5, 5},
                             {274, 58, 5, 5},
                             {309, 44, 5, 5},
                             {309, 58, 5, 5},
                             {352, 44, 5, 5},
                             {352, 58, 5, 5},
                             {387, 44, 5, 5},
                             {387, 58, 5, 5},
                             {422, 44, 5, 5},
                             {422, 58, 5, 5},
                             {457, 44, 5, 5},
                             {457, 58, 5, 5},
                             {492, 44, 5, 5},
                             {492, 58, 5, 5},
                             {527, 44, 5, 5},
                             {527, 58, 5, 5},
                             {134, 92, 5, 5},
                             {134, 106, 5, 5},
                             {169, 92, 5, 5},
                             {169, 106, 5, 5},
                             {204, 92, 5, 5},
                             {204, 106, 5, 5},
                             {239, 92, 5, 5},
                             {239, 106, 5, 5},
                             {274, 92, 5, 5},
                             {274, 106, 5, 5},
                             {309, 92, 5, 5},
                             {309, 106, 5, 5},
                             {352, 92, 5, 5},
                             {352, 106, 5, 5},
                             {387, 92, 5, 5},
                             {387, 106, 5, 5},
                             {422, 92, 5, 5},
                             {422, 106, 5, 5},
                             {457, 92, 5, 5},
                             {457, 106, 5, 5},
                             {492, 92, 5, 5},
                             {492, 106, 5, 5},
                             {527, 92, 5, 5},
                             {527, 106, 5, 5},
                });
       /*----SFP Ports layout*/
        sfpPorts = addParts(new PartsFoil(),
                new int[][] {{28, 50, 20, 7},
                             {28, 86, 20, 7},
                             {76, 50, 20, 7},
                             {76, 86, 20, 7},});

       /*----SFP Media Type Check--------*/
        for (int i = 0; i < sfpPorts.length; i++) {
            // Slot i maps to port i + 45, so slots 0 to 3 query ports 45 to 48, the same base that
            // setSFPPortsAction uses.
            String portType = getPortType(i + 45);

            // LX and SX share one media type; a type string matching none of the three constants
            // leaves the slot's media type unset.
            if (portType.equalsIgnoreCase(GBICTYPE_LX) ||
                    portType.equalsIgnoreCase(GBICTYPE_SX)) {
                sfpPorts[i].setMediaType(5);
            } else if (portType.equalsIgnoreCase(GBICTYPE_T)) {
                sfpPorts[i].setMediaType(6);
            } else if (portType.equalsIgnoreCase(NOT_PRESENT)) {
                sfpPorts[i].setMediaType(9);
            }
        }
        // The terminal port and reset button get only context menus in open, no SNMP actions.
        addParts(terminalPort, 592, 97, 20, 16);
        addParts(resetButton,639,85,7,7);
        addParts(masterLED,640,96,5,5);
        addParts(rpsLED,640,106,5,5);
        addParts(powerLED,640,116,5,5);
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack,
            int maxPortCount) {
        // Returns MenuHelper9424TSeries for this model, passing the stack and port count through.
        return new MenuHelper9424TSeries(snmpStack, maxPortCount);
    }

    void setNetworkPortsAction() {
        PartsAction[] actions;

        // Each action pairs an OID template ending in $, an int argument, a value and a handler
        // name.
        actions = new PartsAction[6];

        // The first three share one OID and differ only in the value, 2, 3 or 4, each choosing its
        // own green handler.
        actions[0] = new PartsAction("atiStkSwPortSpeed.1.$",
                0, 2L,
                "turnOnGreen_10");
        actions[1] = new PartsAction("atiStkSwPortSpeed.1.$",
                0, 3L,
                "turnOnGreen_100");
        actions[2] = new PartsAction("atiStkSwPortSpeed.1.$",
                0, 4L,
                "turnOnGreen_1000");
        // Uses 1 as the int argument where the others use 0.
        actions[3] = new PartsAction("atiStkSwPortLinkState.1.$",
                1, 1L,
                "portLinkDown");
        actions[4] = new PartsAction("dot1dStpPortState.$",
                0, 2L,
                "turnOnYellow");
        actions[5] = new PartsAction("atiStkSwPortState.1.$",
                0, 2L,
                "portDisable");

        // Starting index 1 matches the copper numbering 1 to 48, so networkPorts[0] is port 1.
        setPartsAction(networkPorts, actions, 1);
        setContextMenu(networkPorts, 1);
    }

    void setNetworkDuplexLEDAction() {
        PartsAction[] actions;

        actions = new PartsAction[4];
        // Duplex values 2 and 3 pick orange or green; link state and port state use the same
        // arguments as the port actions and map to turnOff.
        actions[0] = new PartsAction("atiStkSwPortDuplexStatus.1.$",
                0, 2L,
                "turnOnOrange");
        actions[1] = new PartsAction("atiStkSwPortDuplexStatus.1.$",
                0, 3L,
                "turnOnGreen");
        actions[2] = new PartsAction("atiStkSwPortLinkState.1.$",
                1, 1L,
                "turnOff");
        actions[3] = new PartsAction("atiStkSwPortState.1.$",
                0, 2L,
                "turnOff");
        setPartsAction(networkDuplexLED, actions, 1);
    }

    void setSFPPortsAction() {
        PartsAction[] actions;

        actions = new PartsAction[4];
        actions[0] = new PartsAction("dot1dStpPortState.$",
                0, 2L,
                "turnOnYellow");
        // Unlike the copper ports, this group uses the duplex OID with a green handler, and its
        // link-state action passes 0 with value 2 rather than 1 with value 1.
        actions[1] = new PartsAction("atiStkSwPortDuplexStatus.1.$",
                0, 3L,
                "turnOnGreen");
        actions[2] = new PartsAction("atiStkSwPortLinkState.1.$",
                0, 2L,
                "portLinkDown");
        actions[3] = new PartsAction("atiStkSwPortState.1.$",
                0, 2L,
                "portDisable");
        // Starting index 45 keeps the actions in step with getPortType, which also queries ports
        // 45 to 48.
        setPartsAction(sfpPorts, actions, 45);
        setContextMenu(sfpPorts, 45);
    }

    void setMasterLedAction() {
        PartsAction[] actions;

        actions = new PartsAction[2];
        // Both actions use the same scalar OID and value 1 and differ only in the int argument,
        // choosing orange or off.
        actions[0] = new PartsAction("atiswitchEnhStackMode.0",
                0, 1L,
                "turnOnOrange");
        actions[1] = new PartsAction("atiswitchEnhStackMode.0",
                1, 1L,
                "turnOff");

        setPartsAction(masterLED, actions);
    }

    void setRPSLEDAction(){
        PartsAction[] actions;

        actions = new PartsAction[2];
        // This five-argument form gives a second handler name, turnOff, beside turnOnYellow.
        actions[0] = new PartsAction("atiStkSwSysRPSPresent.1",
                                     0, 1L,"turnOnYellow","turnOff");
        actions[1] = new PartsAction("atiStkSwSysRPSState.1",
                                     0, 2L,"turnOnGreen");

        setPartsAction(rpsLED,actions);
    }

    void setPowerLEDAction(){
        PartsAction[] actions;

        actions = new PartsAction[2];
        // Both power actions read the RPS state with value 2 and differ only in the int argument,
        // choosing red or green.
        actions[0]= new PartsAction("atiStkSwSysRPSState.1",
                                    0,2L,"turnOnRed");

        actions[1]= new PartsAction("atiStkSwSysRPSState.1",
                                    1,2L,"turnOnGreen");

        setPartsAction(powerLED,actions);
    }

    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }
    
    void setResetButtonAction(){
        setContextMenu(resetButton);
    }
    public void open() {
        // Every group is bound to its actions and menus before startPolling, which is the last
        // call.
        setNetworkPortsAction();
        setNetworkDuplexLEDAction();
        setSFPPortsAction();
        setMasterLedAction();
        setRPSLEDAction();
        setPowerLEDAction();
        setTerminalPortAction();
        setResetButtonAction();
        // Execute polling.
        startPolling();
    }

}
