/*
 * Draws a 12-port PartsFoil module from hard-coded rectangles and picks each port's media picture
 * from its SNMP jack type; unlike a removal, every jack code it reads maps to some media code.
 * open sets firstIfIndex from the expansion index and queries every port. It then registers three
 * status rules per port and starts polling, and registers no duplex LED rules.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ExpansionA61i extends ExpansionBase {
	PartsFoil[] networkPorts;
	PartsLED[] duplexLEDs;

	private static final int JACK_TYPE_OTHER    = 1;
	private static final int JACK_TYPE_RJ45     = 2;
	private static final int JACK_TYPE_RJ45S    = 3;
	private static final int JACK_TYPE_FIBRESC  = 8;
	private static final int JACK_TYPE_FIBREMIC = 9;
	private static final int JACK_TYPE_FIBREST  = 10;
	private static final int JACK_TYPE_MTRJ     = 12;
	private static final int JACK_TYPE_FIBRELX  = 14;
	private int firstIfIndex;
	private int portIfIndex;

	/**
	 * Queries "ifJackType.<firstIfIndex+port>.1.1". A null reply returns before the switch and
	 * leaves the port as it was. An exception keeps JACK_TYPE_OTHER and falls through to media
	 * code 9.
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

		// Fibre SC, MIC, ST and MTRJ share one media code and both RJ45 variants share another.
		// FIBRELX has its own code, and OTHER plus any unknown code map to 9.
		switch (ifJackType) {
			case JACK_TYPE_MTRJ     : networkPorts[port].setMediaType(4);                             break;
			case JACK_TYPE_FIBREMIC : networkPorts[port].setMediaType(4);                             break;
			case JACK_TYPE_FIBREST  : networkPorts[port].setMediaType(4);                             break;
			case JACK_TYPE_FIBRESC  : networkPorts[port].setMediaType(4);                             break;
			case JACK_TYPE_RJ45     : networkPorts[port].setMediaType(6);                             break;
			case JACK_TYPE_RJ45S    : networkPorts[port].setMediaType(6);                             break;
			case JACK_TYPE_FIBRELX  : networkPorts[port].setMediaType(5);                             break;
			case JACK_TYPE_OTHER    : networkPorts[port].setMediaType(9);                             break;
			default                 : networkPorts[port].setMediaType(9);                             break;
	    }
	}

	public ExpansionA61i() {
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
		moduleName = "AT-A61i";
		basePortCount     = 12;
		imageName         = "/com/fenvetec/nms/ncl/module/image/at-a61i.gif";
		imageWidth        = 213;
		imageHeight       =  67;
	}
	protected void initParts(){
		// Twelve rectangles form six columns 35 px apart starting at x=9, each with a top port at
		// y=22 and a bottom port at y=41. Rows run top then bottom per column, so array index i is
		// the port passed to setMediaType(i).
		networkPorts = addParts(new PartsFoil(),
		                           new int[][]{
									{  9, 22, 20, 7 }	,
									{  9, 41, 20, 7 }	,
									{ 44, 22, 20, 7 }	,
									{ 44, 41, 20, 7 }	,
									{ 79, 22, 20, 7 }	,
									{ 79, 41, 20, 7 }	,
									{114, 22, 20, 7 }	,
									{114, 41, 20, 7 }	,
									{149, 22, 20, 7 }	,
									{149, 41, 20, 7 }	,
									{184, 22, 20, 7 }	,
									{184, 41, 20, 7 }	,
		                           });
	}

	void setNetworkPortsAction() {
		PartsAction[] partsAction = {
			new PartsAction("ifMauMediaAvailable.$.1", 0, 3, "turnOnGreen", "portLinkDown"),
			new PartsAction("ifAdminStatus.$", 0, 2, "portDisable"),
			new PartsAction("dot1dStpPortState.$", 0, 2, "turnOnYellow")
		};
		setPartsAction(networkPorts, partsAction, firstIfIndex, 1);
		setContextMenu(networkPorts, firstIfIndex);
	}
	public void open() {
		// Set before the loop because setMediaType builds its OIDs from it, and
		// setNetworkPortsAction hands it on.
		firstIfIndex = getExpansionIndex();
		for (int i = 0; i < networkPorts.length; i++ ) {
			setMediaType(i);
		}
		setNetworkPortsAction();
		startPolling();
	}
}
