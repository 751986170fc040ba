/*
 * Draws a 12-port RJ45 expansion module with a duplex LED beside each port, both placed by the
 * same column/row grid routine. open takes the expansion index as firstIfIndex. It registers
 * speed, link, admin and STP rules for the ports and duplex-mode rules for the LEDs, then starts
 * polling. Nothing is read over SNMP during construction.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionA62 extends ExpansionBase {
	PartsRJ45 [] networkPorts;
	PartsLED [] duplexLEDs;

	private int firstIfIndex;

	public ExpansionA62() {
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
		moduleName = "AT-A62";
		basePortCount     = 12;
		imageName         = "/com/fenvetec/nms/ncl/module/image/at-a62.gif";
		imageWidth        = 213;
		imageHeight       =  67;
	}
	protected void initParts(){
		networkPorts = addParts(new PartsRJ45(),
		                        createXYCoOrdinates( 15, 19, 34, 21, 16, basePortCount, 21));

		// Indices 0, 2, 4 and so on are the top-row port of each column, so those are drawn
		// reversed.
		for (int i = 0; i < networkPorts.length; i+=2 ) {
			networkPorts[i].setReverse(true);
		}

		// The LED grid starts at x=7, steps 34 px and alternates y between 26 and 45. This puts
		// each LED just left of its port, which sits at x=15 and y=19 or 40.
		duplexLEDs = addParts(new PartsLED(), createXYCoOrdinates( 7, 26, 34, 5, 5, basePortCount, 19));
	}

	/**
	 * For p from 1 to number, odd p opens a new column xSep to the right at yOffset and even p
	 * reuses it rowSep lower. The port arguments yield (15,19), (15,40), (49,19) and so on up to
	 * x=185. The extra 8 px after each 12 never applies at 12 entries.
	 */
	int[][] createXYCoOrdinates (int xOffset, int yOffset, int xSep, int width, int height, int number, int rowSep) {

		int pa[][] = new int[number][4];
		int xOff = xOffset - xSep;
		int yOff = yOffset - rowSep;
		for (int p = 1; p <= number; p++ ) {
			if (p % 2 > 0) {
				yOff  = yOffset;
				xOff += xSep;
				if (p > 1 && (p - 1) % 12 == 0) xOff += 8;
			}
			else {
				yOff  = yOffset + rowSep;
			}
			pa[p - 1][0] = xOff;
			pa[p - 1][1] = yOff;
			pa[p - 1][2] = width;
			pa[p - 1][3] = height;
	}
		return pa;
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
		if (duplexLEDs != null) {
			PartsAction[] partsAction = {
				new PartsAction("ethIntDuplexMode.$", 0, 1, "turnOnGreen"),
				new PartsAction("ethIntDuplexMode.$", 0, 2, "turnOnOrange"),
				new PartsAction("ifOperStatus.$", 1, 1, "turnOff")
			};
			// The LEDs are registered without the trailing 1 that the ports pass.
			setPartsAction(duplexLEDs, partsAction, firstIfIndex);
		}
	}

	public void open() {
		firstIfIndex = getExpansionIndex();
		setNetworkPortsAction();
		setDuplexLEDsAction();
		startPolling();
	}
}
