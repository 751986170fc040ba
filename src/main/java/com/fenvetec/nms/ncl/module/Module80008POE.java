/*
 * Draws an eight-plus-one-port switch front panel and ties its parts to SNMP state. defineModule
 * sets the name, port count and background image, and initParts places copper ports, duplex LEDs,
 * one fiber port, a serial port, a reset button and a power LED by pixel rectangles. open then
 * attaches a table of PartsAction entries and context menus to those parts and only afterwards
 * calls startPolling, so the parts already have their actions when polling begins.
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
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class Module80008POE extends ModuleTemplate {

    /**
     * Filled by initParts; the rest of the class reads these arrays only after open runs.
     */
    transient PartsRJ45[] networkPorts;
    transient PartsFoil[] SFPPorts;
    transient PartsLED[] dupLEDs;
    transient PartsLED[] POELEDs;
    /**
     * Single parts are created here but get their position and size only in initParts.
     */
    transient PartsReset resetButton = new PartsReset();
    transient PartsLED powerLED = new PartsLED();
    transient PartsRS232C terminalPort = new PartsRS232C();

    /**
     * SNMP column names shared by the action tables below; each ends in ".1.$".
     */
    private static final String PORT_SPEED = "atiL2DevicePortSpeed.1.$";
    private static final String PORT_STATE = "atiL2DevicePortState.1.$";
    private static final String PORT_LINK_STATE = "atiL2DevicePortLinkState.1.$";
    private static final String PORT_DUPLEX = "atiL2DevicePortDuplexStatus.1.$";

    /**
     * Runs preInit, jbInit and postInit in that order; any exception is printed and the
     * constructor still returns.
     */
    public Module80008POE() {
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void jbInit() throws Exception {
        // The panel is 98 pixels high, while defineModule gives the image a height of 138.
        this.setSize(new Dimension(688, 98));
    }

    @Override
    protected void defineModule() {
        this.moduleName = "AT-8000/8POE";
        this.basePortCount = 9;
        this.imageName = "/com/fenvetec/nms/ncl/module/image/at-80008POE.gif";
        this.imageWidth = 688;
        this.imageHeight = 138;
    }

    @Override
    protected void initParts() {

        networkPorts = addParts(new PartsRJ45(), new int[][] { { 151, 47, 20, 16 }, { 206, 47, 20, 16 }, { 261, 47, 20, 16 },
        		                                               { 316, 47, 20, 16 }, { 371, 47, 20, 16 }, { 426, 47, 20, 16 }, { 481, 47, 20, 16 }, 
        		                                               { 536, 47, 20, 16 }, { 66, 47, 20, 16 } });
        // The step of 2 means only indices 0, 2, 4, 6 and 8 are set here, and indices 1, 3, 5 and
        // 7 keep their default; index 8, the rectangle at x=66 left of the others, ends up
        // reversed.
        for (int i = 0; i < networkPorts.length; i+=2) {
        	networkPorts[i].setReverse(false);
        	if (i == 8){
                networkPorts[i].setReverse(true);
        	}
        }
        // Eight LEDs, each 7 pixels right of its port (158 against 151), so the ninth copper port
        // has no duplex LED.
        dupLEDs = addParts(new PartsLED(), new int[][] { { 158, 35, 5, 5 }, { 213, 35, 5, 5 }, { 268, 35, 5, 5 }, 
        		                                         { 323, 35, 5, 5 }, { 378, 35, 5, 5 }, { 433, 35, 5, 5 }, { 488, 35, 5, 5 },
        		                                         { 543, 35, 5, 5 }});

		
		SFPPorts = addParts(new PartsFoil(), new int[][] { { 30, 51, 20, 7 }});
		for (int i = 0; i < SFPPorts.length; i++) {
			// Every fiber part gets media type 5; the array holds one rectangle, so this runs
			// once.
			SFPPorts[i].setMediaType(5);
		}
		
		addParts(terminalPort, 587, 56, 32, 18);
		terminalPort.setImageType(1);
        addParts(resetButton, 639, 65, 7, 7);
        addParts(powerLED, 640, 76, 5, 5);
        // The power LED is lit at setup with argument 2 and is not given any polled action.
        powerLED.turnOn(2);
    }

    @Override
    protected final MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelper80008POE(snmpStack, maxPortCount);
    }

    void setNetworkPortsAction() {

        PartsAction[] partsAction = new PartsAction[6];
        partsAction[0] = new PartsAction(Module80008POE.PORT_SPEED, 0, 1L, "turnOnGreen_10");
        partsAction[1] = new PartsAction(Module80008POE.PORT_SPEED, 0, 2L, "turnOnGreen_100");
        partsAction[2] = new PartsAction(Module80008POE.PORT_SPEED, 0, 3L, "turnOnGreen_1000");
        partsAction[3] = new PartsAction(Module80008POE.PORT_LINK_STATE, 1, 1L, "portLinkDown");
        partsAction[4] = new PartsAction(Module80008POE.PORT_STATE, 0, 2L, "portDisable");
        partsAction[5] = new PartsAction(Module80008POE.PORT_STATE, 0, 3L, "turnOnYellow");

        // Copper ports are given starting number 1, while the fiber port is given 9.
        setPartsAction(networkPorts, partsAction, 1);
        setContextMenu(networkPorts, 1);

    }

    void setGBICsAction() {

        PartsAction[] partsAction = new PartsAction[5];
        // The first two entries both test a speed value of 3 with different numbers and choose
        // between off and green.
        partsAction[0] = new PartsAction(Module80008POE.PORT_SPEED, 1, 3L, "turnOff");
        partsAction[1] = new PartsAction(Module80008POE.PORT_SPEED, 0, 3L, "turnOnGreen");
        partsAction[2] = new PartsAction(Module80008POE.PORT_LINK_STATE, 1, 1L, "portLinkDown");
        partsAction[3] = new PartsAction(Module80008POE.PORT_STATE, 0, 2L, "portDisable");
        partsAction[4] = new PartsAction(Module80008POE.PORT_STATE, 0, 3L, "turnOnYellow");

        setPartsAction(SFPPorts, partsAction, 9);
        setContextMenu(SFPPorts, 9);

    }

    void setduplexLEDsAction() {

        PartsAction[] partsAction = new PartsAction[5];
        // Duplex values 1 and 3 both light green and only 2 lights orange; the last two entries
        // test link and port state.
        partsAction[0] = new PartsAction(Module80008POE.PORT_DUPLEX, 0, 1L, "turnOnGreen");
        partsAction[1] = new PartsAction(Module80008POE.PORT_DUPLEX, 0, 2L, "turnOnOrange");
        partsAction[2] = new PartsAction(Module80008POE.PORT_DUPLEX, 0, 3L, "turnOnGreen");
        partsAction[3] = new PartsAction(Module80008POE.PORT_LINK_STATE, 1, 1L, "turnOff");
        partsAction[4] = new PartsAction(Module80008POE.PORT_STATE, 1, 1L, "turnOff");

        // No context menu is attached to the duplex LEDs, unlike the ports.
        setPartsAction(dupLEDs, partsAction, 1);

    }

    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }

    void setResetButtonAction() {
        setContextMenu(resetButton);
    }

    @Override
    public void open() {

        // All actions and menus are set before startPolling at the end of this method.
        setNetworkPortsAction();
        setGBICsAction();
        setduplexLEDsAction();
        setResetButtonAction();
        setTerminalPortAction();

        startPolling();
    }

}
