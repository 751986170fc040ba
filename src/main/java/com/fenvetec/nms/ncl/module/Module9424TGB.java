/*
 * Draws the front panel of a 24-port switch on a 688 by 98 image and binds each drawn part to SNMP
 * values through PartsAction lists. The constructor runs preInit, jbInit and postInit. During that
 * setup, initParts places the copper ports, duplex LEDs, two PartsFoil slots, console port, reset
 * button and three single LEDs, and reads each slot's uplink port type once to set its media type.
 * open must be called afterwards: it attaches every action list and context menu and only then
 * calls startPolling.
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

public class Module9424TGB extends ModuleTemplate {
    /**
     * Filled by initParts in the order of its coordinate table; setNetworkPortsAction numbers
     * these parts from 1.
     */
    PartsRJ45 networkPorts[];
    PartsLED networkDuplexLED[];
    /**
     * Holds two slots, which initParts queries as uplink ports 23 and 24 and setGbicPortsAction
     * also numbers from 23.
     */
    PartsFoil gbicPorts[];
    PartsReset resetButton = new PartsReset();
    PartsLED rpsLED = new PartsLED();
    PartsLED masterLED = new PartsLED();
    PartsLED powerLED = new PartsLED();
    PartsRJ45 terminalPort = new PartsRJ45();
    private static final String NOT_PRESENT = "notPresent";
    private static final String GIGABITLX_SC = "gigabitLX-SC";

    public Module9424TGB() {
        // The three steps run in this fixed order; if one throws, the exception is printed and
        // swallowed, so the later steps are skipped but the object is still returned.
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
     * Reads the uplink port type string for one port number. Any exception from the get leaves
     * NOT_PRESENT as the result, so a failed query is handled like an empty slot.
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
     * Sets the name, port count and image fields inherited from ModuleTemplate; the image size
     * matches the 688 by 98 set in jbInit.
     */
    protected void defineModule() {
        moduleName = "AT-9424T/GB";
        
        basePortCount = 24;
        
        imageName = "/com/fenvetec/nms/ncl/module/image/at-9424tgb.gif";
        imageWidth = 688;
        imageHeight = 98;
    }
    
    protected void initParts() {
        // Each row gives four numbers in the same order as the single-part addParts calls below.
        // Entries come in pairs that share x, with y 36 and 54, which makes two rows. Columns are
        // 35 apart, except for the step from 318 to 361.
        networkPorts = addParts(new PartsRJ45(),new int[][]
                {
                    {143, 36, 20, 16},
                    {143, 54, 20, 16},
                    {178, 36, 20, 16},
                    {178, 54, 20, 16},
                    {213, 36, 20, 16},
                    {213, 54, 20, 16},
                    {248, 36, 20, 16},
                    {248, 54, 20, 16},
                    {283, 36, 20, 16},
                    {283, 54, 20, 16},
                    {318, 36, 20, 16},
                    {318, 54, 20, 16},
                    {361, 36, 20, 16},
                    {361, 54, 20, 16},
                    {396, 36, 20, 16},
                    {396, 54, 20, 16},
                    {431, 36, 20, 16},
                    {431, 54, 20, 16},
                    {466, 36, 20, 16},
                    {466, 54, 20, 16},
                    {501, 36, 20, 16},
                    {501, 54, 20, 16},
                    {536, 36, 20, 16},
                    {536, 54, 20, 16}
                });
        
        // Stepping by 2 touches only the even indices (0, 2, ..., 22), which are the y 36 entries,
        // so all 12 upper-row ports are drawn reversed.
        for (int i = 0; i < networkPorts.length; i+=2)
        	networkPorts[i].setReverse(true);
        
        // Each LED lies 8 to the left of its port in the table above (143 - 135 = 8) and keeps the
        // same order, so index n matches networkPorts[n].
        networkDuplexLED = addParts((new PartsLED()), new int[][]
                {
                    {135, 44, 5, 5},
                    {135, 58, 5, 5},
                    {170, 44, 5, 5},
                    {170, 58, 5, 5},
                    {205, 44, 5, 5},
                    {205, 58, 5, 5},
                    {240, 44, 5, 5},
                    {240, 58, 5, 5},
                    {275, 44, 5, 5},
                    {275, 58, 5, 5},
                    {310, 44, 5, 5},
                    {310, 58, 5, 5},
                    {353, 44, 5, 5},
                    {353, 58, 5, 5},
                    {388, 44, 5, 5},
                    {388, 58, 5, 5},
                    {423, 44, 5, 5},
                    {423, 58, 5, 5},
                    {458, 44, 5, 5},
                    {458, 58, 5, 5},
                    {493, 44, 5, 5},
                    {493, 58, 5, 5},
                    {528, 44, 5, 5},
                    {528, 58, 5, 5}
                });
        
        gbicPorts = addParts((new PartsFoil()), new int[][]
                {
                    {22, 42, 31, 11},
                    {79, 42, 31, 11}
                });
                
        for (int i = 0; i < gbicPorts.length; i++) {
            // Slot 0 queries port 23 and slot 1 queries port 24.
            String portType = getPortType(i + 23); // 23 and 24 are SFP ports.
            
            // Media type 0 is the default. It is replaced by 9 only when the type reads as
            // NOT_PRESENT, including after a failed query; every other string keeps 0.
            gbicPorts[i].setMediaType(0);
            
            if(portType.equalsIgnoreCase(NOT_PRESENT))
            	gbicPorts[i].setMediaType(9);
        }
        
        // Each single part takes the same four-number placement as one row of the tables above.
        addParts(terminalPort, 591, 59, 20, 16);
        addParts(resetButton, 640, 47, 7, 7);
        addParts(masterLED, 641, 58, 5, 5);
        addParts(rpsLED, 641, 68, 5, 5);
        addParts(powerLED, 641, 78, 5, 5);
    }
    
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelper9424TSeries(snmpStack, maxPortCount);
    }

    void setNetworkPortsAction() {
    	// Every OID ends in "$", which is filled per port. The three speed entries differ only in
    	// the value compared (2, 3 or 4) and the action name.
    	PartsAction partsAction[] = {
                new PartsAction("atiStkSwPortSpeed.1.$", 0,
                        2L, "turnOnGreen_10"),

    		new PartsAction("atiStkSwPortSpeed.1.$", 0,
                        3L, "turnOnGreen_100"),

            new PartsAction("atiStkSwPortSpeed.1.$", 0,
                        4L, "turnOnGreen_1000"),

            new PartsAction("atiStkSwPortLinkState.1.$",
            				1, 1L, "portLinkDown"),

            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),

    		new PartsAction("atiStkSwPortState.1.$",
            				0, 2L, "portDisable")
        };
        
        // Actions and context menu both start numbering at 1, so networkPorts[0] is port 1.
        setPartsAction(networkPorts, partsAction, 1);
        
        setContextMenu(networkPorts, 1);
    }
    
    /**
     * The two duplex values choose orange or green; link-state and port-state entries turn the LED
     * off.
     */
    void setNetworkDuplexLEDAction() {
        // the definition the snmp action
        PartsAction[] pa = {
                new PartsAction("atiStkSwPortDuplexStatus.1.$", 0,
                        2L, "turnOnOrange"),
                new PartsAction("atiStkSwPortDuplexStatus.1.$", 0,
                        3L, "turnOnGreen"),
                new PartsAction("atiStkSwPortLinkState.1.$",1, 1L, "turnOff"),
                new PartsAction("atiStkSwPortState.1.$",0, 2L, "turnOff"),
    		};
        setPartsAction(networkDuplexLED, pa, 1);
    }
    
    void setGbicPortsAction() {
	    // Uses the same link-state and port-state entries as the copper ports, adds an ifSpeed
	    // entry against 1000000000, and has one speed entry for value 4.
	    PartsAction[] pa = {
                new PartsAction("atiStkSwPortSpeed.1.$", 0,
                        4L, "turnOnGreen"),

    		new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),

                new PartsAction("ifSpeed.$", 1,
            		1000000000L, "turnOff"),

    		new PartsAction("atiStkSwPortLinkState.1.$", 1,
            		1L, "portLinkDown"),

    		new PartsAction("atiStkSwPortState.1.$",
            				0, 2L, "portDisable")
        };
        // Starting at 23 keeps these actions and this context menu on the same port numbers that
        // initParts used for getPortType.
        setPartsAction(gbicPorts, pa, 23);
        
        setContextMenu(gbicPorts, 23);
    }
    
    /**
     * Both entries read the same scalar and value 1. They differ only in the second argument,
     * which chooses between orange and off.
     */
    void setMasterLedAction() {
      PartsAction[] pa = {
            new PartsAction("atiswitchEnhStackMode.0",0,
                            1L, "turnOnOrange"),
            new PartsAction("atiswitchEnhStackMode.0",1,
                            1L, "turnOff")
      };
      setPartsAction(masterLED, pa);
    }
    
	void setRPSLEDAction() {
		// The first entry uses the five-argument form, which carries two action names, turnOff and
		// turnOnYellow, for the RPS-present value 1.
		PartsAction partsActions[] = new PartsAction[] {
				new PartsAction("atiStkSwSysRPSPresent.1",
	                            0,
	                            1L, "turnOff", "turnOnYellow"),
				new PartsAction("atiStkSwSysRPSState.1",
	                            0,
	                            2L, "turnOnGreen")
                };
		setPartsAction(rpsLED, partsActions);
	}

	void setPowerLEDAction() {
		// Uses the same OID and value 2 as the RPS LED's second entry; only the second argument
		// differs, and it selects red or green.
		PartsAction partsActions[] = new PartsAction[] {
                new PartsAction("atiStkSwSysRPSState.1",
                                0,
                                2L,  "turnOnRed"),
                new PartsAction("atiStkSwSysRPSState.1",
                                1,
                                2L,  "turnOnGreen")
                };
		setPartsAction(powerLED, partsActions);
	}
	
	void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }

    void setResetButtonAction() {
        setContextMenu(resetButton);
    }
    
    /**
     * All action lists and context menus are set before startPolling, which is the last call.
     */
    public void open() {
        setNetworkPortsAction();
        setNetworkDuplexLEDAction();
        setGbicPortsAction();
        setMasterLedAction();
        setRPSLEDAction();
        setPowerLEDAction();
        setResetButtonAction();
        setTerminalPortAction();
        startPolling();
    }
}
