/*
 * Draws the AR021U expansion board with one RJ45 port and two LEDs, and binds them to SNMP objects
 * when open runs. The layout matches ExpansionAR021, but the port gets parts id 101, set after all
 * parts are added. The set methods have no zero-index check, so open binds actions and a context
 * menu with whatever getExpansionIndex returns, 0 included.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionAR021U extends ExpansionBase {
	PartsRJ45 networkPort;

	PartsLED b1LED;

	PartsLED b2LED;

	public ExpansionAR021U() {
		networkPort = new PartsRJ45();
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

	//
	// User override memthods
	//
	@Override
	protected void defineModule() {
		moduleName = "AR021U";
		basePortCount = 1;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-ar021u.gif";
		imageWidth = 177;
		imageHeight = 38;
	}

	@Override
	public void initParts() {
		addParts(networkPort, 136, 14, 20, 16);
		addParts(b1LED, 63, 19, 5, 5);
		addParts(b2LED, 97, 19, 5, 5);
		networkPort.setPartsID(101);
	}

	//
	// New original memthods
	//
	protected void setNetworkPortAction() {

		PartsAction[] act = {
				new PartsAction("ifOperStatus.$", 0,
						1L, "turnOnGreen",
						"portLinkDown") };
		setPartsAction(networkPort, act, getExpansionIndex());
		setContextMenu(networkPort, getExpansionIndex());

	}

	protected void setB1LEDAction() {

		// Both LEDs watch the same briChanState row, channel 1 and channel 2, each keyed to value
		// 2.
		PartsAction[] act = { new PartsAction("briChanState.$.1", 0,
				2L, "turnOnGreen",
				"turnOff") };
		setPartsAction(b1LED, act, getExpansionIndex());
	}

	protected void setB2LEDAction() {
		PartsAction[] act = { new PartsAction("briChanState.$.2", 0,
				2L, "turnOnGreen",
				"turnOff") };
		setPartsAction(b2LED, act, getExpansionIndex());
	}

	public void open() {

		// Nothing here skips index 0, so calling open before an index is set binds all three parts
		// with index 0.
		setNetworkPortAction();
		setB1LEDAction();
		setB2LEDAction();
	}

}
