/*
 * Draws the front panel of a 24-port PoE switch model on a 688 by 98 image and binds its parts to
 * SNMP values through PartsAction lists. The constructor runs preInit, jbInit and postInit. During
 * that setup, initParts lays out 24 copper ports with duplex LEDs, four PartsFoil slots, a console
 * port, a reset button and two LEDs, and reads each slot's uplink port type once to choose its
 * media type. open then wires the actions and menus and starts polling; the power LED is lit
 * directly and is not polled.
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

public class Module9424TPOE extends ModuleTemplate {
    PartsRJ45 networkPorts[];
    PartsFoil gbicPorts[];
    /**
     * Index n is drawn 8 to the left of networkPorts[n] (148 - 140 = 8), so both arrays share one
     * port order.
     */
    PartsLED networkDuplexLED[];
    PartsReset resetButton = new PartsReset();
    PartsLED masterLED = new PartsLED();
    PartsLED powerLED = new PartsLED();
    PartsRJ45 terminalPort = new PartsRJ45();
    private static final String NOT_PRESENT = "notPresent";
    private static final String GBICTYPE_SX = "gigabitSX-LC";
    private static final String GBICTYPE_LX = "gigabitLX-LC";
    private static final String GBICTYPE_T = "thousandBaseT";

    public Module9424TPOE() {
        // If a step throws, the exception is printed and the remaining steps are skipped, but
        // construction still completes.
        try {
            preInit();
            jbInit();
            postInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setSize(new Dimension(688, 98));
    }
    
    /**
     * Fetches the uplink port type for one port number. When the get throws, the method returns
     * NOT_PRESENT instead of failing.
     */
    private String getPortType(int portIndex) {
        String portType = NOT_PRESENT;
        try {
            SnmpVariable varBind = SnmpAccess.snmpGet(
                                    "atiStkSwSysUplinkPortType.1." + portIndex);
            portType = varBind.getStringValue();
        }
        catch(Exception e) {
        }
        return portType;
    }
    
    /**
     * The image size matches the component size set in jbInit.
     */
    protected void defineModule() {
        moduleName = "AT-9424T/POE";
        
        basePortCount = 24;
        
        imageName = "/com/fenvetec/nms/ncl/module/image/at-9424tpoe.gif";
        imageWidth = 688;
        imageHeight = 98;
    }
    
    protected void initParts() {
        // Rows are pairs that share x, with y 35 and 53, and columns 35 apart apart from the wider
        // step from 323 to 366. Every entry sits 5 right and 1 up from its counterpart on the
        // other panel.
        networkPorts = addParts(new PartsRJ45(),new int[][]
                {
                    {148, 35, 20, 16},
                    {148, 53, 20, 16},
                    {183, 35, 20, 16},
                    {183, 53, 20, 16},
                    {218, 35, 20, 16},
                    {218, 53, 20, 16},
                    {253, 35, 20, 16},
                    {253, 53, 20, 16},
                    {288, 35, 20, 16},
                    {288, 53, 20, 16},
                    {323, 35, 20, 16},
                    {323, 53, 20, 16},
                    {366, 35, 20, 16},
                    {366, 53, 20, 16},
                    {401, 35, 20, 16},
                    {401, 53, 20, 16},
                    {436, 35, 20, 16},
                    {436, 53, 20, 16},
                    {471, 35, 20, 16},
                    {471, 53, 20, 16},
                    {506, 35, 20, 16},
                    {506, 53, 20, 16},
                    {541, 35, 20, 16},
                    {541, 53, 20, 16}
                });
                
        // Marks indices 0, 2, ..., 22, the twelve upper-row ports, as reversed.
        for (int i = 0; i < networkPorts.length; i+=2)
        	networkPorts[i].setReverse(true);
        
        networkDuplexLED = addParts((new PartsLED()), new int[][]
                {
	                {140, 43, 5, 5},
	                {140, 57, 5, 5},
	                {175, 43, 5, 5},
	                {175, 57, 5, 5},
	                {210, 43, 5, 5},
	                {210, 57, 5, 5},
	                {245, 43, 5, 5},
	                {245, 57, 5, 5},
	                {280, 43, 5, 5},
	                {280, 57, 5, 5},
	                {315, 43, 5, 5},
	                {315, 57, 5, 5},
                    {358, 43, 5, 5},
                    {358, 57, 5, 5},
                    {393, 43, 5, 5},
                    {393, 57, 5, 5},
                    {428, 43, 5, 5},
                    {428, 57, 5, 5},
                    {463, 43, 5, 5},
                    {463, 57, 5, 5},
                    {498, 43, 5, 5},
                    {498, 57, 5, 5},
                    {533, 43, 5, 5},
                    {533, 57, 5, 5}
                });
        
        // Four slots spaced 32 apart (11, 43, 75, 107); initParts queries them as ports 21 to 24.
        gbicPorts = addParts((new PartsFoil()), new int[][]
                {
                    {11, 41, 20, 7},
                    {43, 41, 20, 7},
                    {75, 41, 20, 7},
                    {107, 41, 20, 7}
                });
                
        for (int i = 0; i < gbicPorts.length; i++) {
            // Slot 0 maps to port 21, so slot 3 maps to port 24.
            String portType = getPortType(i + 21); // 21, 22, 23, 24 are SFP ports.
            
            // No default media type is set first. A type string matching none of the four
            // constants leaves the slot's media type as PartsFoil sets it; LX and SX share type 5,
            // 1000BASE-T gets 6, and NOT_PRESENT gets 9.
            if((portType.equalsIgnoreCase(GBICTYPE_LX))
                    || (portType.equalsIgnoreCase(GBICTYPE_SX)))
                gbicPorts[i].setMediaType(5);
            else if (portType.equalsIgnoreCase(GBICTYPE_T))
                gbicPorts[i].setMediaType(6);
            else if(portType.equalsIgnoreCase(NOT_PRESENT))
            	gbicPorts[i].setMediaType(9);
        }
        
        // Positions match the other panel, except that the reset button and master LED are one
        // step further left. No RPS LED is placed.
        addParts(terminalPort, 591, 59, 20, 16);
        
        addParts(resetButton, 639, 47, 7, 7);
        addParts(masterLED,   640,    58, 5, 5);
        addParts(powerLED,    640,    78, 5, 5);
    }
    
    /**
     * Both panels build the same MenuHelper9424TSeries type.
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelper9424TSeries(snmpStack, maxPortCount);
    }

    void setNetworkPortsAction() {
    	// The "$" in each OID is filled per port; three speed values (2, 3, 4) select the three
    	// green actions.
    	PartsAction partsAction[] = {
                new PartsAction("atiStkSwPortSpeed.1.$", 0,
                        2L, "turnOnGreen_10"),

    		new PartsAction("atiStkSwPortSpeed.1.$", 0,
                        3L, "turnOnGreen_100"),

            new PartsAction("atiStkSwPortSpeed.1.$", 0,
                        4L, "turnOnGreen_1000"),

            new PartsAction("atiStkSwPortLinkState.1.$",1, 1L, "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
    		new PartsAction("atiStkSwPortState.1.$",0, 2L, "portDisable")
        };
        
        // Numbering from 1 ties networkPorts[0] to port 1 for both the actions and the context
        // menu.
        setPartsAction(networkPorts, partsAction, 1);
        
        setContextMenu(networkPorts, 1);
    }
    
    void setNetworkDuplexLEDAction() {
        // the definition the snmp action
        PartsAction[] pa = {
                new PartsAction("atiStkSwPortDuplexStatus.1.$", 0,
                        2L, "turnOnOrange"),
                new PartsAction("atiStkSwPortDuplexStatus.1.$", 0,
                        3L, "turnOnGreen"),

                new PartsAction("atiStkSwPortLinkState.1.$",1, 1L, "turnOff"),
                new PartsAction("atiStkSwPortState.1.$",0, 2L, "turnOff")
    		};

        setPartsAction(networkDuplexLED, pa, 1);
    }
    
    void setGbicPortsAction() {
	    // The link-state entry here compares value 2 with second argument 0, where the copper
	    // ports use value 1 with argument 1.
	    PartsAction[] pa = {
                new PartsAction("atiStkSwPortSpeed.1.$", 0,
	                    4L, "turnOnGreen"),

    		new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),

            new PartsAction("ifSpeed.$", 1,
            		1000000000L, "turnOff"),

    		new PartsAction("atiStkSwPortLinkState.1.$", 0,
            		2L, "portLinkDown"),

    		new PartsAction("atiStkSwPortState.1.$",
            				0, 2L, "portDisable")
        };
        // Starting at 21 lines these parts up with the port numbers initParts passed to
        // getPortType.
        setPartsAction(gbicPorts, pa, 21);
        
        setContextMenu(gbicPorts, 21);
    }
    
    void setMasterLedAction() {
      // The two entries for stack mode value 1 differ only in the second argument, choosing orange
      // or off.
      PartsAction[] pa = {
            new PartsAction("atiswitchEnhStackMode.0",0,
                            1L, "turnOnOrange"),
            new PartsAction("atiswitchEnhStackMode.0",1,
                            1L, "turnOff")
      };
      setPartsAction(masterLED, pa);
    }
    
	void setPowerLEDAction() {
        // Lit once with a fixed argument and given no PartsAction list, so polling never changes
        // it.
        powerLED.turnOn(2);
	}
	
	void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }

    void setResetButtonAction() {
        setContextMenu(resetButton);
    }
    
    /**
     * Every part gets its actions and menus before startPolling, which is called last.
     */
    public void open() {
        setNetworkPortsAction();
        setNetworkDuplexLEDAction();
        setGbicPortsAction();
        setMasterLedAction();
        setPowerLEDAction();
        setTerminalPortAction();
        setResetButtonAction();
        startPolling();
    }
}
