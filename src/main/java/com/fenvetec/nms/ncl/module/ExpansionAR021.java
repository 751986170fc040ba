/*
 * Draws the AR021 expansion board with one RJ45 port and two LEDs, and binds them to SNMP objects
 * once the board has an expansion index. The constructor creates the parts and runs the init
 * sequence, and initParts places them at pixel positions on the 177 by 38 image. open then
 * attaches the actions, and each set method does nothing while getExpansionIndex is 0.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionAR021 extends ExpansionBase {
	PartsRJ45 briPort;

	PartsLED b1LED;

	PartsLED b2LED;

	public ExpansionAR021() {
		briPort = new PartsRJ45();
		b1LED = new PartsLED();
		b2LED = new PartsLED();
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(177, 38));
	}

	protected void defineModule() {
		moduleName = "AR021";
		basePortCount = 1;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-ar021s.gif";
		imageWidth = 177;
		imageHeight = 38;
	}

	protected void initParts() {
		addParts(briPort, 136, 14, 20, 16);
		// Only the port gets a parts id, 106; the LEDs are given none here.
		briPort.setPartsID(106);
		addParts(b1LED, 63, 19, 5, 5);
		addParts(b2LED, 97, 19, 5, 5);
	}

	void setBriPortAction() {
		int offset = getExpansionIndex();
		// Index 0 leaves the port without actions or context menu; ExpansionAR02x calls
		// setExpansionIndex on its child only when it read a nonzero interface index.
		if (offset == 0) {
			return;
		}
		PartsAction[] act = {
				new PartsAction("ifOperStatus.$", 0,
						1L, "turnOnGreen",
						"portLinkDown") };
		setPartsAction(briPort, act, offset);
		setContextMenu(briPort, offset);
	}

	void setB1LEDAction() {
		int offset = getExpansionIndex();
		if (offset == 0) {
			return;
		}
		// B1 and B2 differ only in the last component of the briChanState name, .1 and .2, and in
		// the LED they drive.
		PartsAction[] act = { new PartsAction("briChanState.$.1", 0,
				2L, "turnOnGreen",
				"turnOff") };
		setPartsAction(b1LED, act, offset);
	}

	void setB2LEDAction() {
		int offset = getExpansionIndex();
		if (offset == 0) {
			return;
		}
		PartsAction[] act = { new PartsAction("briChanState.$.2", 0,
				2L, "turnOnGreen",
				"turnOff") };
		setPartsAction(b2LED, act, offset);
	}

	public void open() {
		// Each set method reads getExpansionIndex itself, so open has to run after the index is
		// set for any part to be bound.
		setBriPortAction();
		setB1LEDAction();
		setB2LEDAction();
	}
}
