/*
 * Describes one device front panel: defineModule sets the model name and a 400 by 98 image, and
 * initParts places three RJ45 ports, two voice ports, four duplex LEDs, a fiber WAN port, a
 * terminal port, a power LED and a reset button on it. The set...Action methods attach SNMP value
 * tables and context menus to those parts. open runs each of them and then startPolling. Because
 * they index arrays filled by initParts, that method has to run before open.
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

public class ModuleRG613SH extends ModuleTemplate {

	PartsRJ45[] networkPorts;
	PartsRect[] voicePorts;
	PartsLED[] duplexLEDs;
	PartsFoil wanPortFiber = new PartsFoil();
	PartsTransparent terminalPort = new PartsTransparent();
	PartsLED powerLED = new PartsLED();
	PartsReset resetButton = new PartsReset();

	final int ethernetPortCount = 4;
	final int voicePortCount = 2;


	/**
	 * Exceptions from preInit, jbInit or postInit are printed, not rethrown, so callers get an
	 * object even when setup fails midway.
	 */
	public ModuleRG613SH() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With the values defineModule assigns, this sizes the component to 400 by 98.
	 */
	private void jbInit() throws Exception {
		setSize(new Dimension(imageWidth, imageHeight));
	}

	protected void defineModule() {
		moduleName = "AT-RG613SH";
		imageName = "/com/fenvetec/nms/ncl/module/image/at-rg613sh.gif";
		imageWidth = 400;
		imageHeight = 98;
	}

	protected void initParts() {
		networkPorts = addParts(new PartsRJ45(),
				new int[][] { { 114, 45, 20, 15 }, { 155, 45, 20, 15 },
						{ 196, 45, 20, 15 } });
		voicePorts = addParts(new PartsRect(), new int[][] {
				{ 29, 43, 17, 17 }, { 65, 43, 17, 17 }, });
		// LED rows begin 8 past the RJ45 rows in reverse (204, 163, 122 against 196, 155, 114), so
		// LED 0 pairs with networkPorts[2]; 258 falls inside the fiber port's 245 to 276 span.
		duplexLEDs = addParts(new PartsLED(), new int[][] {
				{ 204, 32, 5, 5 }, { 163, 32, 5, 5 }, { 122, 32, 5, 5 },
				{ 258, 32, 5, 5 } });
		addParts(wanPortFiber, 245, 46, 31, 11);
		addParts(terminalPort, 315, 63, 19, 17);
		addParts(powerLED, 353, 78, 5, 5);
		addParts(resetButton, 352, 68, 7, 7);

		powerLED.turnOn(2);
	}

	protected int getExtPortCount() {
		return 4;
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		return new MenuHelperRG600Series(snmpStack, maxPortCount,
				4, 2);
	}

	void setVoicePortsAction() {
		setContextMenu(voicePorts, 0);
	}

	void setRS232PortAction() {
		setContextMenu(terminalPort);
	}

	void setNetworkPortsAction() {
		PartsAction[] partsPrivateAction = {
				new PartsAction("ifAdminStatus.#", 0, 1, "turnOnGreen"),
				new PartsAction("ifSpeed.#", 0, 100000000, "turnOnGreen_100"),
				new PartsAction("ifSpeed.#", 0, 10000000, "turnOnGreen_10"),
				new PartsAction("switchPortLinkStatus.$", 0, 2, "portLinkDown"),
				new PartsAction("switchPortAdminStatus.$", 0, 2, "portDisable") };
		// The first int rises as the port index falls, and the second is the index plus one: [2]
		// takes 0 and 3, and [0] takes 2 and 1. ifSpeed counts bits per second, so the two speed
		// rows separate 100 and 10 Mbit/s.
		setPartsAction(networkPorts[2], partsPrivateAction, 0, 3);
		setPartsAction(networkPorts[1], partsPrivateAction, 1, 2);
		setPartsAction(networkPorts[0], partsPrivateAction, 2, 1);

		setContextMenu(networkPorts, 0);
	}

	void setWANFiberPortsAction() {
		PartsAction[] partsPublicAction = {
				new PartsAction("ifAdminStatus.$", 0, 1, "turnOnGreen"),
				new PartsAction("ifSpeed.$", 0, 100000000, "turnOnGreen"),
				new PartsAction("ifSpeed.$", 0, 10000000, "turnOnGreen") };
		// The IF-MIB rows use 4 while the switch-port rows and the menu use 3, and all the IF-MIB
		// rows name turnOnGreen whatever the speed.
		setPartsAction(wanPortFiber, partsPublicAction, 4);
		PartsAction[] partsPrivateAction = {
				new PartsAction("switchPortLinkStatus.$", 0, 2, "portLinkDown"),
				new PartsAction("switchPortAdminStatus.$", 0, 2, "portDisable") };
		setPartsAction(wanPortFiber, partsPrivateAction, 3);
		setContextMenu(wanPortFiber, 3);
	}

	void setResetButtonAction() {
		setContextMenu(resetButton);
	}

	void setDuplexLEDAction() {
		PartsAction[] partsAction = {
				new PartsAction("switchPortAdminSpeed.$", 0, 2, "turnOnGreen"),
				new PartsAction("switchPortAdminSpeed.$", 0, 4, "turnOnGreen"),
				new PartsAction("switchPortAdminSpeed.$", 0, 1, "turnOnOrange"),
				new PartsAction("switchPortAdminSpeed.$", 0, 3, "turnOnOrange"),
				new PartsAction("switchPortAdminSpeed.$", 0, 5, "turnOff"),
				new PartsAction("switchPortLinkStatus.$", 0, 2, "turnOff"),
				new PartsAction("switchPortAdminStatus.$", 0, 2, "turnOff") };
		setPartsAction(duplexLEDs, partsAction, 0);
	}

	public void open() {
		setNetworkPortsAction();
		setWANFiberPortsAction();
		setVoicePortsAction();
		setRS232PortAction();
		setResetButtonAction();
		setDuplexLEDAction();
		// Polling begins only once every part has its tables and menus.
		startPolling();
	}
}
