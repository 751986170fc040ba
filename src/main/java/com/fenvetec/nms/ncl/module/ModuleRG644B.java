/*
 * Draws a four-Ethernet device panel over a fixed image and binds its parts to SNMP-polled values.
 * It has the same layout as its sibling, minus the voice jacks. Construction runs the init steps
 * in order. open attaches port, LED and reset actions, then starts polling.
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


public class ModuleRG644B extends ModuleTemplate {

	PartsRJ45[]			networkPorts;
	PartsRect			wanPortAdsl	= new PartsRect();
	PartsLED[]			duplexLEDs;
	PartsLED			powerLED	= new PartsLED();
	PartsReset			resetButton	= new PartsReset();
	final int			ethernetPortCount	= 4;
	/**
	 * No voice parts are drawn on this panel, yet this count is still passed to the menu helper.
	 */
	final int			voicePortCount		= 2;


	public ModuleRG644B() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Depends on defineModule having set imageWidth and imageHeight first.
		this.setSize(new Dimension(imageWidth, imageHeight));
	}

	protected void defineModule() {

			moduleName	= "AT-RG644B";
			imageName	= "/com/fenvetec/nms/ncl/module/image/at-rg644b.gif";
			imageWidth	= 471;
			imageHeight	= 98;
	}

	protected void initParts() {

	
			networkPorts = addParts(new PartsRJ45(), new int[][] {
				{133, 44, 20, 16}, {174, 44, 20, 16}, {215, 44, 20, 16}, {256, 44, 20, 16}});
			
			// The LEDs are listed right to left (x=263 down to x=141), so duplexLEDs[i] sits over
			// networkPorts[3 - i].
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
	void setNetworkPortsAction() {

		PartsAction[] partsPrivateAction;

		// ifSpeed is counted in bits per second: 100000000 is 100 Mbit/s, and 10000000 is 10
		// Mbit/s.
		partsPrivateAction = new PartsAction[] {
			new PartsAction("ifAdminStatus.#"	, 0, 1L, "turnOnGreen"),
			new PartsAction("ifSpeed.#"		, 0, 100000000L, "turnOnGreen_100"),
			new PartsAction("ifSpeed.#"		, 0, 10000000L , "turnOnGreen_10"),
			new PartsAction("switchPortLinkStatus.$"	, 0, 2L, "portLinkDown"),
			new PartsAction("switchPortAdminStatus.$"	, 0, 2L, "portDisable" )
		};
		// The first index rises as the array index falls, while the second follows the array
		// index: networkPorts[3] gets 0 and 4, and networkPorts[0] gets 3 and 1.
		setPartsAction(networkPorts[3], partsPrivateAction, 0, 4);
		setPartsAction(networkPorts[2], partsPrivateAction, 1, 3);
		setPartsAction(networkPorts[1], partsPrivateAction, 2, 2);
		setPartsAction(networkPorts[0], partsPrivateAction, 3, 1);
		
		
		setContextMenu(networkPorts, 0);
	}
	
	void setResetButtonAction() {
		this.setContextMenu(this.resetButton);
	}
	
	void setDuplexLEDAction() {

		PartsAction[] partsAction;
		// Admin speed 2 or 4 gives green, 1 or 3 gives orange, and 5 gives off; a link or admin
		// status of 2 also gives off.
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
		setResetButtonAction();
		setDuplexLEDAction();
		// Runs last, once every action and menu is in place.
		startPolling();
	}
	
}
