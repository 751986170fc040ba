/*
 * Draws a 12-port RJ45 module and its 12 duplex LEDs from hard-coded rectangles, arranged in six
 * columns of top/bottom pairs. open sets firstIfIndex from the expansion index. It registers link,
 * speed, admin and STP rules for the ports and duplex-mode rules for the LEDs, and only then
 * starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionA62i extends ExpansionBase {
	PartsRJ45 [] networkPorts;
	PartsLED [] duplexLEDs;

	private int firstIfIndex;

	public ExpansionA62i() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(imageWidth, imageHeight));
	}
	protected void defineModule() {
		moduleName = "AT-A62i";
		basePortCount     = 12;
		imageName         = "/com/fenvetec/nms/ncl/module/image/at-a62i.gif";
		imageWidth        = 213;
		imageHeight       =  67;
	}
	protected void initParts(){
		// Columns step 34 px from x=16, with the top port at y=19 and the bottom port at y=39, so
		// even indices are top-row ports.
		networkPorts = addParts(new PartsRJ45(),
								new int[][]{
									{ 16, 19, 20, 16 },
									{ 16, 39, 20, 16 },
									{ 50, 19, 20, 16 },
									{ 50, 39, 20, 16 },
									{ 84, 19, 20, 16 },
									{ 84, 39, 20, 16 },
									{118, 19, 20, 16 },
									{118, 39, 20, 16 },
									{152, 19, 20, 16 },
									{152, 39, 20, 16 },
									{186, 19, 20, 16 },
									{186, 39, 20, 16 },
								});

		// Reverses the top-row port of each column, at indices 0 through 10.
		for (int i = 0; i < networkPorts.length; i+=2 ) {
			networkPorts[i].setReverse(true);
		}
		// Each LED sits 9 px left of its port column and 7 or 6 px below the port's top (7 vs 16,
		// 26 vs 19, 45 vs 39). Rows follow the same order, so LED i belongs to port i.
		duplexLEDs = addParts(new PartsLED(),
		                       new int[][] { { 7, 26, 5, 5 },
		                                     { 7, 45, 5, 5 },
		                                     { 41, 26, 5, 5 },
		                                     { 41, 45, 5, 5 },
		                                     { 75, 26, 5, 5 },
		                                     { 75, 45, 5, 5 },
		                                     { 109, 26, 5, 5 },
		                                     { 109, 45, 5, 5 },
		                                     { 143, 26, 5, 5 },
		                                     { 143, 45, 5, 5 },
		                                     { 177, 26, 5, 5 },
		                                     { 177, 45, 5, 5 } });
	}

	void setNetworkPortsAction() {
		PartsAction[] partsAction = {
			new PartsAction("ifSpeed.$", 0, 10000000, "turnOnGreen_10"),
			new PartsAction("ifSpeed.$", 0, 100000000, "turnOnGreen_100"),
			new PartsAction("ifSpeed.$", 0, 1000000000, "turnOnGreen_1000"),
			new PartsAction("ifOperStatus.$", 0, 1, "portLinkUp", "portLinkDown"),
			new PartsAction("ifAdminStatus.$", 0, 2, "portDisable"),
			new PartsAction("dot1dStpPortState.$", 0, 2, "turnOnYellow")

		};
		setPartsAction(networkPorts, partsAction, firstIfIndex, 1);
		setContextMenu(networkPorts, firstIfIndex);
	}

	void setDuplexLEDsAction() {
		// Skips registration when duplexLEDs is null. The LED rules are passed without the
		// trailing 1 used for the ports.
		if (duplexLEDs != null) {
			PartsAction[] partsAction = {
				new PartsAction("ethIntDuplexMode.$", 0, 1, "turnOnGreen"),
				new PartsAction("ethIntDuplexMode.$", 0, 2, "turnOnOrange"),
				new PartsAction("ifOperStatus.$", 1, 1, "turnOff")
			};
			setPartsAction(duplexLEDs, partsAction, firstIfIndex);
		}
	}

	public void open() {
		// Must come before both setters, since each of them hands firstIfIndex on.
		firstIfIndex = getExpansionIndex();
		setNetworkPortsAction();
		setDuplexLEDsAction();
		startPolling();
	}
}
