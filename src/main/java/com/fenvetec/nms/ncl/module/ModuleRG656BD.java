/*
 * Draws a larger device panel over a fixed image and ties its parts to SNMP-polled values. It has
 * six copper ports, a fiber WAN port, three voice jacks, a serial terminal port, and power and
 * backup-power LEDs. open binds per-port tables, scalar power-backup values, and context menus,
 * then starts polling. The fiber port takes the next port index after the six copper ports.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class ModuleRG656BD extends ModuleTemplate {

	PartsRJ45[]		networkPorts;
	PartsFoil   	wanPortFiber = new PartsFoil();
	PartsRect[]		voicePorts;
	PartsLED[]		duplexLEDs;
	PartsLED		powerLED  = new PartsLED();
	PartsLED		rpsLED    = new PartsLED();
	PartsTransparent terminalPort = new PartsTransparent();
	PartsReset		resetButton  = new PartsReset();
	/**
	 * ethernetPortCount is seven, but networkPorts has six rectangles; the seventh duplex LED sits
	 * over the fiber port.
	 */
	final int		ethernetPortCount	= 7;
	final int		voicePortCount		= 3;

	public ModuleRG656BD() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Depends on defineModule having set imageWidth and imageHeight before this call.
		this.setSize(new Dimension(imageWidth, imageHeight));
	}

	protected void defineModule() {

		moduleName	= "AT-RG656BD";
		imageName	= "/com/fenvetec/nms/ncl/module/image/at-rg656bd.gif";
		imageWidth	= 594;
		imageHeight	= 98;
		
	}

	protected void initParts() {

		networkPorts = addParts(new PartsRJ45(), new int[][] {
			{170, 44, 20, 16}, {211, 44, 20, 16}, {252, 44, 20, 16}, {293, 44, 20, 16},
			{334, 44, 20, 16}, {375, 44, 20, 16}});
		voicePorts = addParts(new PartsRect(), new int[][] {
			{37,  44, 17, 17}, {73,  44, 17, 17}, {109, 44, 17, 17}});
		// Listed right to left: entries 0 to 5 (x=382 down to x=178) sit over networkPorts[5] to
		// networkPorts[0]. Entry 6 at x=440 sits over the fiber port at x=427.
		duplexLEDs = addParts(new PartsLED(), new int[][] {
			{382, 32, 5, 5}, {342, 32, 5, 5}, {301, 32, 5, 5}, {260, 32, 5, 5},
			{219, 32, 5, 5}, {178, 32, 5, 5}, {440, 32, 5, 5}});
		this.addParts(terminalPort, 507, 63, 19, 17);
		this.addParts(wanPortFiber, 427, 46, 31, 11);
		this.addParts(powerLED, 546, 78, 5, 5);
		this.addParts(rpsLED,   546, 69, 5, 5);
		this.addParts(resetButton,   545,  59, 7, 7);
		// The power LED is lit once here and gets no polled action.
		powerLED.turnOn(2);
	}

	protected int getExtPortCount() {
		return 7;
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		return new MenuHelperRG600Series(snmpStack, maxPortCount, ethernetPortCount, voicePortCount);

	}
	
	void setVoicePortsAction() {
		setContextMenu(voicePorts, 0);
	}

	void setRS232PortAction() {

		// The terminal port and the reset button get only context menus, with no polled actions.
		setContextMenu(terminalPort);
	}
	

	void setNetworkPortsAction() {

		PartsAction[] partsPrivateAction;

		partsPrivateAction = new PartsAction[] {
			new PartsAction("ifAdminStatus.#"	, 0, 1L, "turnOnGreen"),
			new PartsAction("ifSpeed.#"		, 0, 100000000L, "turnOnGreen_100"),
			new PartsAction("ifSpeed.#"		, 0, 10000000L , "turnOnGreen_10"),
			new PartsAction("switchPortLinkStatus.$"	, 0, 2L, "portLinkDown"),
			new PartsAction("switchPortAdminStatus.$"	, 0, 2L, "portDisable" )
		};
		// Bound right to left: networkPorts[5] gets 0 and 6, and networkPorts[0] gets 5 and 1.
		setPartsAction(networkPorts[5], partsPrivateAction, 0, 6);
		setPartsAction(networkPorts[4], partsPrivateAction, 1, 5);
		setPartsAction(networkPorts[3], partsPrivateAction, 2, 4);
		setPartsAction(networkPorts[2], partsPrivateAction, 3, 3);
		setPartsAction(networkPorts[1], partsPrivateAction, 4, 2);
		setPartsAction(networkPorts[0], partsPrivateAction, 5, 1);
		
		setContextMenu(networkPorts, 0);
	}
	
	void setResetButtonAction() {
		this.setContextMenu(this.resetButton);
	}

	
	void setModeLEDsAction() {

		PartsAction[] partsAction;
		// Admin speed 2 or 4 gives green, 1 or 3 gives orange, and 5 gives off; a link or admin
		// status of 2 also turns the LED off.
		partsAction = new PartsAction[] {
			new PartsAction("switchPortAdminSpeed.$"	, 0, 2L, "turnOnGreen"),
			new PartsAction("switchPortAdminSpeed.$"	, 0, 4L, "turnOnGreen"),
			new PartsAction("switchPortAdminSpeed.$"	, 0, 1L, "turnOnOrange"),
			new PartsAction("switchPortAdminSpeed.$"	, 0, 3L, "turnOnOrange"),
			new PartsAction("switchPortAdminSpeed.$"	, 0, 5L, "turnOff"),
			new PartsAction("switchPortLinkStatus.$"	, 0, 2L, "turnOff"),
			new PartsAction("switchPortAdminStatus.$"	, 0, 2L, "turnOff")
		};
		setPartsAction(duplexLEDs, partsAction, 0);
	}
	
	void setRPSLEDAction() {

		PartsAction[] partsAction;
		// The names end in .0, the SNMP suffix for a scalar instance, so no port index is passed
		// below. Primary supply 2 gives orange and 1 gives green, battery status 3 gives red, and
		// backup system 2 gives off.
		partsAction = new PartsAction[] {
				new PartsAction("sysPowerBackupPrimarySupply.0", 0, 2L, "turnOnOrange"),
				new PartsAction("sysPowerBackupPrimarySupply.0", 0, 1L, "turnOnGreen"),
				new PartsAction("sysPowerBackupBatteryStatus.0",   0, 3L, "turnOnRed"),
				new PartsAction("sysPowerBackupSystem.0",   0, 2L, "turnOff")};
			setPartsAction(rpsLED, partsAction);
	}
	
	void setWANFiberPortsAction() {

		PartsAction[] partsPublicAction;
		// Unlike the copper table, these use the $ form for the interface values, and both speeds
		// map to the same green state.
		partsPublicAction = new PartsAction[] {
			new PartsAction("ifAdminStatus.$"	, 0, 1L, "turnOnGreen"),
			new PartsAction("ifSpeed.$"		, 0, 100000000L, "turnOnGreen"),
			new PartsAction("ifSpeed.$"		, 0, 10000000L, "turnOnGreen")
		};
		// The interface values are bound with index 7, while the switch-port values and menu below
		// use 6, which is one past networkPorts[5].
		setPartsAction(wanPortFiber, partsPublicAction, 7);
		
		PartsAction[] partsPrivateAction;
		partsPrivateAction = new PartsAction[] {
			new PartsAction("switchPortLinkStatus.$"	, 0, 2L, "portLinkDown"),
			new PartsAction("switchPortAdminStatus.$"	, 0, 2L, "portDisable" )
		};
		
		setPartsAction(wanPortFiber, partsPrivateAction, 6);
		setContextMenu(wanPortFiber, 6);
	}
	

	public void open() {

		setNetworkPortsAction();
		setWANFiberPortsAction();
		setVoicePortsAction();
		setRPSLEDAction();
		setModeLEDsAction();
		setRS232PortAction();
		setResetButtonAction();
		// Polling starts only after all parts are wired.
		startPolling();
	}
	
}
