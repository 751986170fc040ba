/*
 * Draws a 12-port expansion module as a panel of PartsFoil ports and drives it from SNMP.
 * Construction places the ports in top/bottom pairs using a computed grid. open then reads the
 * module's first interface index and queries each port's jack type to choose its media picture. It
 * then registers the status rules for the ports and starts polling. firstIfIndex is shared state
 * that open must set before any per-port lookup or rule registration reads it.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ExpansionA61 extends ExpansionBase {
	PartsFoil[] networkPorts;
	PartsLED[] duplexLEDs;

	private static final int JACK_TYPE_OTHER    = 1;
	private static final int JACK_TYPE_RJ45     = 2;
	private static final int JACK_TYPE_RJ45S    = 3;
	private static final int JACK_TYPE_FIBRESC  = 8;
	private static final int JACK_TYPE_FIBREMIC = 9;
	private static final int JACK_TYPE_FIBREST  = 10;
	private static final int JACK_TYPE_MTRJ     = 12;

	private int firstIfIndex;

	/**
	 * Builds the per-port OID from firstIfIndex plus the zero-based port: firstIfIndex 5 and port
	 * 2 give "ifJackType.7.1.1". A null reply returns early and leaves the port untouched. A
	 * failed get keeps JACK_TYPE_OTHER and so removes the media.
	 */
	private void setMediaType(int port) {
		int ifJackType = JACK_TYPE_OTHER;

		String ifJackTypeOid = new StringBuffer()
				              .append("ifJackType")
				              .append(".")
				              .append(firstIfIndex + port)
				              .append(".1.1")
				              .toString();

		try {
			SnmpVariable var = SnmpAccess.snmpGet(ifJackTypeOid);
			if (var == null) {
				return;
			}
			ifJackType = (int)var.getLongValue();
		} catch (Exception e) {}

		// Both RJ45 jacks share one media code and the four fibre jacks share another. Any
		// unlisted code removes the media, as OTHER does.
		switch (ifJackType) {
		    case JACK_TYPE_OTHER    : networkPorts[port].removeMedia();                               break;
		    case JACK_TYPE_RJ45     : networkPorts[port].setMediaType(6);                             break;
		    case JACK_TYPE_RJ45S    : networkPorts[port].setMediaType(6);                             break;
		    case JACK_TYPE_FIBRESC  : networkPorts[port].setMediaType(4);                             break;
		    case JACK_TYPE_FIBREMIC : networkPorts[port].setMediaType(4);                             break;
		    case JACK_TYPE_FIBREST  : networkPorts[port].setMediaType(4);                             break;
		    case JACK_TYPE_MTRJ     : networkPorts[port].setMediaType(4);                             break;
		    default                 : networkPorts[port].removeMedia();                               break;
	    }
	}

	public ExpansionA61() {
		// preInit, jbInit and postInit run in that order. jbInit sizes the panel from imageWidth
		// and imageHeight, so those must already hold their values. Any exception is printed and
		// the object is still constructed.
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
		moduleName = "AT-A61";
		basePortCount     = 12;
		imageName         = "/com/fenvetec/nms/ncl/module/image/at-a61.gif";
		imageWidth        = 213;
		imageHeight       =  67;
	}
	protected void initParts(){
		networkPorts = addParts(new PartsFoil(), createXYCoOrdinates( 9, 21, 35, 20, 8, basePortCount, 19));
		// Starting at 1 and stepping by 2 reverses every bottom-row port, since odd indices are
		// the second port of each column.
		for (int i = 1; i < networkPorts.length; i+=2 ) {
			networkPorts[i].setReverse(true);
		}
	}

	/**
	 * Returns number rows of {x, y, width, height}. Odd p starts a new column xSep to the right at
	 * yOffset, and even p sits rowSep lower in the same column. With initParts' arguments, p=1
	 * gives (9,21), p=2 gives (9,40), p=3 gives (44,21), and p=11 and p=12 land at x=184.
	 */
	int[][] createXYCoOrdinates (int xOffset, int yOffset, int xSep, int width, int height, int number, int rowSep) {

		int pa[][] = new int[number][4];
		int xOff = xOffset - xSep;
		int yOff = yOffset - rowSep;
		for (int p = 1; p <= number; p++ ) {
			if (p % 2 > 0) {
				yOff  = yOffset;
				xOff += xSep;
				// The extra 8 px gap after each block of 12 only fires from p=13 on, so it never
				// applies with 12 ports.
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
			new PartsAction("ifMauMediaAvailable.$.1", 0, 3, "turnOnGreen", "portLinkDown"),
			new PartsAction("ifAdminStatus.$", 0, 2, "portDisable"),
			new PartsAction("dot1dStpPortState.$", 0, 2, "turnOnYellow"),
			new PartsAction("ifMauStatus.$.1", 1, 3, "removeMedia")
		};
		setPartsAction(networkPorts, partsAction, firstIfIndex, 1);
		setContextMenu(networkPorts, firstIfIndex);
	}

	void setDuplexLEDsAction() {
		// Nothing to do.
	}

	public void open() {
		// Assigned first because setMediaType and setNetworkPortsAction both read it.
		firstIfIndex = getExpansionIndex();
		for (int i = 0; i < networkPorts.length; i++ ) {
			setMediaType(i);
		}
		setNetworkPortsAction();
		setDuplexLEDsAction();
		startPolling();
	}
}
