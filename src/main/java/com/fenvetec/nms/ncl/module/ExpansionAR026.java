/*
 * Draws the AR026 expansion board with RJ45 ports and a duplex LED. On open it binds each port to
 * speed and link state, and the LED to duplex mode, all at the board's index. The port array is
 * built in initParts and the LED in the constructor, so open needs initParts to have run first, or
 * the loop over networkPorts has no array.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionAR026 extends ExpansionBase {
	PartsRJ45 networkPorts[];

	PartsLED duplexLEDs;

	public ExpansionAR026() {
		duplexLEDs = new PartsLED();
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

	@Override
	protected void defineModule() {
		moduleName = "AR026";
		basePortCount = 1;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-ar026.gif";
		imageWidth = 177;
		imageHeight = 38;
	}

	@Override
	public void initParts() {
		networkPorts = addParts(
				new PartsRJ45(),
				new int[][] { { 105, 14, 20, 16 }, { 82, 14, 20, 16 },
						{ 59, 14, 20, 16 }, { 36, 14, 20, 16 } });
		// Every port shares parts id 100.
		for (int i = 0; i < networkPorts.length; i++)
			networkPorts[i].setPartsID(100);
		addParts(duplexLEDs, 24, 20, 5, 5);
	}

	protected void setNetworkPortsAction() {
		int i, offset = getExpansionIndex();

		// One action array and one offset serve every port, so all ports reflect the same
		// interface index. Speed 100000000 selects turnOnGreen_100 and 10000000 selects
		// turnOnGreen_10; the ifOperStatus entry is given flag 1 where the speed entries use 0.
		PartsAction[] act = {
				new PartsAction("ifSpeed.$", 0,
						100000000L, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0, 10000000L,
						"turnOnGreen_10"),
				new PartsAction("ifOperStatus.$", 1,
						1L, "portLinkDown") };
		for (i = 0; i < networkPorts.length; i++) {
			setPartsAction(networkPorts[i], act, offset);
			setContextMenu(networkPorts[i], offset);
		}
	}

	public void setDuplexLEDsAction() {

		// The LED follows ethIntDuplexMode value 1 with turnOnGreen or turnOff, plus an ifSpeed
		// entry at 100000000 with turnOff and flag 1.
		PartsAction[] act = {
				new PartsAction("ethIntDuplexMode.$", 0,
						1L, "turnOnGreen",
						"turnOff"),
				new PartsAction("ifSpeed.$", 1,
						100000000L, "turnOff") };
		// No zero-index check here, unlike the single-port boards.
		setPartsAction(duplexLEDs, act, getExpansionIndex());
	}
	@Override
	public void open() {
		setNetworkPortsAction();
		setDuplexLEDsAction();
	}

}
