/*
 * Draws the front panel of a 24-port switch with one serial port, a reset button and a power LED,
 * driven by SNMP. defineModule gives the name, port count and background image. initParts places
 * each part at a pixel rectangle. open then binds SNMP actions and context menus to those parts
 * and starts polling. open uses the arrays that initParts fills, so those arrays stay null until
 * initParts has run.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class Module8124XLV2 extends ModuleTemplate {
	/**
	 * Any exception from the three init steps is printed and swallowed, so a failed step leaves
	 * the panel partly built instead of failing construction.
	 */
	public Module8124XLV2() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The 688 by 98 panel size matches imageWidth and imageHeight in defineModule, so the
	 * background image fills the panel exactly.
	 */
	private void jbInit() throws Exception {
		// -------------------------------
		//       Initialize modele panel
		// -------------------------------
		this.setSize(new Dimension(688, 98));
	}

	// Connected device list
	PartsRJ45 networkPorts[];
	/**
	 * Index i of duplexLEDs sits beside networkPorts[i], since both arrays list their rectangles
	 * in the same order.
	 */
	PartsLED  duplexLEDs[];

	PartsLED      powerLED     = new PartsLED();
	PartsReset    resetButton  = new PartsReset();
	PartsRS232C   terminalPort = new PartsRS232C();

// ========================================================
//                     Module define
// ========================================================

	protected void defineModule() {
		moduleName    = "AT-8124XLV2";
		basePortCount = 24;
		imageName     = "/com/fenvetec/nms/ncl/module/image/at-8124xlv2.gif";
		imageWidth    = 688;
		imageHeight   = 98;
	}

// ========================================================
//                     Initialize Parts
// ========================================================

	protected void initParts() {
		// Each row is {x, y, width, height}. Ports come in pairs that share x, at y 36 and 54, so
		// even indices are the upper row and odd indices the lower. The x step is 35 except for
		// the 43-pixel jump from 264 to 307, which splits the ports into two blocks of twelve.
		networkPorts = addParts(new PartsRJ45(),
			new int[][] {{89, 36, 20, 16}, {89, 54, 20, 16},
						 {124, 36, 20, 16}, {124, 54, 20, 16},
						 {159, 36, 20, 16}, {159, 54, 20, 16},
						 {194, 36, 20, 16}, {194, 54, 20, 16},
						 {229, 36, 20, 16}, {229, 54, 20, 16},
						 {264, 36, 20, 16}, {264, 54, 20, 16},
						 {307, 36, 20, 16}, {307, 54, 20, 16},
						 {342, 36, 20, 16}, {342, 54, 20, 16},
						 {377, 36, 20, 16}, {377, 54, 20, 16},
						 {412, 36, 20, 16}, {412, 54, 20, 16},
						 {447, 36, 20, 16}, {447, 54, 20, 16},
						 {482, 36, 20, 16}, {482, 54, 20, 16}});

		// Reverse LEDs order
		for (int i = 0; i < networkPorts.length; i += 2) {
			// Stepping i by 2 reverses only the upper-row ports, indices 0, 2 and so on up to 22,
			// which is twelve ports.
			networkPorts[i].setReverse(true);
		}

		// Duplex LEDs
		duplexLEDs = addParts(new PartsLED(),
			new int[][] {{81, 44, 5, 5}, {81, 58, 5, 5},
						 {116, 44, 5, 5}, {116, 58, 5, 5},
						 {151, 44, 5, 5}, {151, 58, 5, 5},
						 {186, 44, 5, 5}, {186, 58, 5, 5},
						 {221, 44, 5, 5}, {221, 58, 5, 5},
						 {256, 44, 5, 5}, {256, 58, 5, 5},
						 {299, 44, 5, 5}, {299, 58, 5, 5},
						 {334, 44, 5, 5}, {334, 58, 5, 5},
						 {369, 44, 5, 5}, {369, 58, 5, 5},
						 {404, 44, 5, 5}, {404, 58, 5, 5},
						 {439, 44, 5, 5}, {439, 58, 5, 5},
						 {474, 44, 5, 5}, {474, 58, 5, 5}});

		// Configuration port
		addParts(terminalPort, 590, 56, 32, 18);
		terminalPort.setImageType(1);

		// Reset button
		addParts(resetButton, 643, 65, 7, 7);

		// Power LED
		addParts(powerLED, 644, 76, 5, 5);
		// No action is ever bound to powerLED, so it keeps the state set here for the life of the
		// panel.
		powerLED.turnOn(2);
	}

// ========================================================
//                   Create menu helper
// ========================================================

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		return new MenuHelper8124XLV2(snmpStack, maxPortCount);
	}

// ========================================================
//                     Set actions
// ========================================================

	// [Network Ports]
	void setNetworkPortsAction() {
		// Set gif & port LED link speed
		PartsAction actionTable[] = {
			new PartsAction("atiL2DevicePortSpeed.1.$", 0, 1, "turnOnGreen_10"),
			new PartsAction("atiL2DevicePortSpeed.1.$", 0, 2, "turnOnGreen_100"),
			new PartsAction("atiL2DevicePortLinkState.1.$", 0, 2, "portLinkDown"),
			new PartsAction("atiL2DevicePortState.1.$", 0, 3, "turnOnYellow"),
			new PartsAction("atiL2DevicePortState.1.$", 0, 2, "portDisable")};
		// The one table serves all 24 ports; the trailing $ in each object name is left for
		// setPartsAction to fill per part.
		setPartsAction(networkPorts, actionTable, 1);

		// Set context menu
		setContextMenu(networkPorts, 1);
	}

	// [Duplex LEDs]
	void setDuplexLEDsAction() {
		// Duplex status 2 appears twice with a different second argument, so two distinct
		// conditions on the same value pick green or orange.
		PartsAction actionTable[] = {
			new PartsAction("atiL2DevicePortDuplexStatus.1.$", 1, 2,  "turnOnGreen"),
		    new PartsAction("atiL2DevicePortDuplexStatus.1.$", 0, 2,  "turnOnOrange"),
		    new PartsAction("atiL2DevicePortLinkState.1.$",    1, 1,  "turnOff"),
			new PartsAction("atiL2DevicePortState.1.$",        0, 2,  "turnOff") };
		setPartsAction(duplexLEDs, actionTable, 1);

	}

	// Set context menu
	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

	void setResetButtonAction(){
		setContextMenu(resetButton);
	}

	/**
	 * startPolling comes last so that every part already has its actions and menu when the first
	 * poll results arrive.
	 */
	public void open() {
		setNetworkPortsAction();    // Network ports
		setDuplexLEDsAction();      // Duplex LEDs
		setTerminalPortAction();    // Term port
		setResetButtonAction();     // Reset button
		startPolling();   // Snmp polling
	}
}
