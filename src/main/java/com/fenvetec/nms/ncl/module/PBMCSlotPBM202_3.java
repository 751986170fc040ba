/*
 * Draws the PB202_3 module as a 36x193 panel holding a copper port, one fibre port built from a
 * row array and three LEDs. It uses the same positions and SNMP action lists as PBMCSlotPBM202_1;
 * only the name, the image and the tag string passed to the parts differ. open() wires each part
 * and then starts polling, and close() lets the base class close before nulling the part fields.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PBMCPartsFoil;
import jp.co.cydelix.nms.ncl.control.PBMCPartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class PBMCSlotPBM202_3 extends ModuleTemplate {
	PBMCPartsRJ45 networkPort        = new PBMCPartsRJ45("PBMCSlotPBM202_3"); // 10/100 Base-TX
	PartsLED      fiberLED           = new PartsLED();
	PartsLED      fdLED              = new PartsLED();
	PartsLED      autoLED            = new PartsLED();
	PartsFoil[]   fiberPortFX;

	/**
	 * preInit, jbInit and postInit run in order; a failure in any of them is only printed.
	 */
	public PBMCSlotPBM202_3() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(36, 193));
	}

	protected void defineModule() {
		moduleName = "PB202_3";
		// Same base port count as PBMCSlotPBM202_1, against 2 in PBMCSlotPBM202.
		basePortCount = 1;
		imageName = "/com/fenvetec/nms/ncl/module/image/pb202-3.gif";
		imageWidth = 36;
		imageHeight = 193;
	}

	protected void initParts() {
		addParts(networkPort, 12, 113, 16, 20);
		networkPort.setDirection(1);
		// The returned array replaces the field; with one row {14, 49, 10, 32} passed, the loop
		// below sets direction 1 on what came back.
		fiberPortFX = addParts(new PBMCPartsFoil("PBMCSlotPBM202_3"), new int[][] { { 14, 49, 10, 32 } });
		for (int i=0; i < fiberPortFX.length; i++) {
			fiberPortFX[i].setDirection(1);
		}
		addParts(fiberLED  , 17, 33, 5, 5);
		addParts(fdLED     , 11, 95, 5, 5);
		addParts(autoLED   , 24, 95, 5, 5);
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		// maxPortCount plays no part; the arguments are fixed.
		return new MenuHelperPBMC(snmpStack, 2, false, this);
	}

	void setNetworkPortAction() {
		int stackNumber = getStackNumber();
		PartsAction[] network_port = {
				new PartsAction("mcModuleBportSpeed.$"    , 0, 1L, "turnOnGreen_10"),   //LINK 10M
				new PartsAction("mcModuleBportSpeed.$"    , 0, 2L, "turnOnGreen_100"),   //LINK 100M
				new PartsAction("mcModuleBportLinkState.$", 1, 1L, "portLinkDown"),  //NO LINK
		};

		setPartsAction(networkPort, network_port, stackNumber+1);
		setContextMenu(networkPort, 1);
	}

	void setNetworkFiberAction() {
		int stackNumber = getStackNumber();
		// Three speed values share turnOnGreen; link state 1 calls portLinkDown, as on the copper
		// port.
		PartsAction[] network_fiber = {
				new PartsAction("mcModuleAportSpeed.$"    , 0, 1L, "turnOnGreen"),   //LINK 10M
				new PartsAction("mcModuleAportSpeed.$"    , 0, 2L, "turnOnGreen"),   //LINK 100M
				new PartsAction("mcModuleAportSpeed.$"    , 0, 3L, "turnOnGreen"),   //LINK 1G
				new PartsAction("mcModuleAportLinkState.$", 1, 1L, "portLinkDown"),  //NO LINK
		};

		// Binds at getStackNumber() + 1, the same index as every other part in this module.
		setPartsAction(fiberPortFX, network_fiber, stackNumber+1);
		setContextMenu(fiberPortFX, 1);
	}

	void setFiberLEDAction() {
		int stackNumber = getStackNumber();
		// Aport mode 2 lights green, 3 lights orange and 1 turns the LED off; link state 1 also
		// turns it off.
		PartsAction[] fiber_led = {
				new PartsAction("mcModuleAportMode.$", 0, 2L, "turnOnGreen"),    //FULL
				new PartsAction("mcModuleAportMode.$", 0, 3L, "turnOnOrange"),    //HALF
				new PartsAction("mcModuleAportMode.$", 0, 1L, "turnOff"),    //AUTO
				new PartsAction("mcModuleAportLinkState.$", 1, 1L, "turnOff"),    //NO LINK
		};

		setPartsAction(fiberLED, fiber_led, stackNumber+1);
	}

	void setFdLEDAction() {
		int stackNumber = getStackNumber();
		PartsAction[] fd_led = {
				new PartsAction("mcModuleBportMode.$", 0, 2L, "turnOnGreen"),    //FULL
				new PartsAction("mcModuleBportMode.$", 0, 3L, "turnOnOrange"),    //HALF
				new PartsAction("mcModuleBportMode.$", 0, 1L, "turnOff"),    //AUTO
				new PartsAction("mcModuleBportLinkState.$", 1, 1L, "turnOff"),    //NO LINK
		};

		setPartsAction(fdLED, fd_led, stackNumber+1);
	}

	void setAutoLEDAction() {
		int stackNumber = getStackNumber();
		// Lights only for Bport mode 1, the same value that turns fdLED off.
		PartsAction[] auto_led = {
				new PartsAction("mcModuleBportMode.$", 0, 1L, "turnOnGreen"),    //AUTO
				new PartsAction("mcModuleBportLinkState.$", 1, 1L, "turnOff"),    //NO LINK
		};

		setPartsAction(autoLED, auto_led, stackNumber+1);
	}

	public void open() {
		setNetworkPortAction();
		setNetworkFiberAction();
		setFiberLEDAction();
		setFdLEDAction();
		setAutoLEDAction();
		// Called after all five setters, so no part starts polling without its actions.
		startPolling();
	}
    /*
    *  コントロール破棄
    */
   public void close(){
       // Base cleanup runs first; the fields are cleared after.
       super.close();

       autoLED            = null;
       fdLED              = null;
       fiberLED           = null;
       fiberPortFX        = null;
       networkPort        = null;
   }
}
