/*
 * Draws a four-Ethernet, two-voice device panel over a fixed image and binds its parts to
 * SNMP-polled values. defineModule supplies the name, image and pixel size. initParts places each
 * part at rectangles on that image. open then attaches actions and context menus, and starts
 * polling last.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class ModuleRG634A extends ModuleTemplate {

	PartsRJ45[]			networkPorts;
	PartsRect[]			voicePorts;
	PartsRect			wanPortAdsl	= new PartsRect();
	PartsLED[]			duplexLEDs;
	PartsLED			powerLED	= new PartsLED();
	PartsReset			resetButton	= new PartsReset();
	final int			ethernetPortCount	= 4;
	final int			voicePortCount		= 2;

	/**
	 * An exception from any init step is printed and swallowed, so the panel is still built,
	 * perhaps with later steps not done.
	 */
	public ModuleRG634A() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Reads imageWidth and imageHeight, so defineModule must have set them before this runs.
		this.setSize(new Dimension(imageWidth, imageHeight));
	}

	protected void defineModule() {

		moduleName	= "AT-RG634A";
		imageName	= "/com/fenvetec/nms/ncl/module/image/at-rg634a.gif";
		imageWidth	= 471;
		imageHeight	= 98;
	}

	protected void initParts() {

		networkPorts = addParts(new PartsRJ45(), new int[][] {
			{133, 44, 20, 16}, {174, 44, 20, 16}, {215, 44, 20, 16}, {256, 44, 20, 16}});
		voicePorts = addParts(new PartsRect(), new int[][] {
			{35, 43, 18, 17}, {71, 43, 18, 17}});
		// Rows are x, y, width, height, listed right to left, so duplexLEDs[0] at x=263 sits over
		// networkPorts[3] at x=256, and duplexLEDs[3] sits over networkPorts[0].
		duplexLEDs = addParts(new PartsLED(), new int[][] {
			{263, 32, 5, 5}, {222, 32, 5, 5}, {182, 32, 5, 5}, {141, 32, 5, 5}});
		this.addParts(wanPortAdsl, 312, 40, 18, 17);
		this.addParts(powerLED, 423, 78, 5, 5);
		this.addParts(resetButton, 422, 68, 7, 7);
		powerLED.turnOn(2);
	}

	protected int getExtPortCount() {
		return 5;
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		return new MenuHelperRG600Series(snmpStack, maxPortCount, ethernetPortCount, voicePortCount);
	}

	void setVoicePortsAction() {
		setContextMenu(voicePorts, 0);
	}

	void setNetworkPortsAction() {

		PartsAction[] partsPrivateAction;

		// ifSpeed is in bits per second, so 100000000 marks 100 Mbit/s and 10000000 marks 10
		// Mbit/s; an ifAdminStatus of 1 means up.
		partsPrivateAction = new PartsAction[] {
			new PartsAction("ifAdminStatus.#"	, 0, 1L, "turnOnGreen"),
			new PartsAction("ifSpeed.#"			, 0, 100000000L, "turnOnGreen_100"),
			new PartsAction("ifSpeed.#"			, 0, 10000000L , "turnOnGreen_10"),
			new PartsAction("switchPortLinkStatus.$"	, 0, 2L, "portLinkDown"),
			new PartsAction("switchPortAdminStatus.$"	, 0, 2L, "portDisable" )
		};
		
		// Ports are bound right to left: networkPorts[3] gets indexes 0 and 1, and networkPorts[0]
		// gets 3 and 4, so both indexes rise as the array index falls.
		setPartsAction(networkPorts[3], partsPrivateAction, 0, 1);
		setPartsAction(networkPorts[2], partsPrivateAction, 1, 2);
		setPartsAction(networkPorts[1], partsPrivateAction, 2, 3);
		setPartsAction(networkPorts[0], partsPrivateAction, 3, 4);
		
		setContextMenu(networkPorts, 0);
	}

	
	void setResetButtonAction() {
		this.setContextMenu(this.resetButton);
	}

	
	void setDuplexLEDAction() {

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

	

	public void open() {

		setNetworkPortsAction();
		setVoicePortsAction();
		setResetButtonAction();
		setDuplexLEDAction();
		// Polling begins only after every part has its actions and menus.
		startPolling();
	}
	
}
