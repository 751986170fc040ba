/*
 * Draws a front-panel image of a 48-port switch plus two side ports and keeps it current from
 * SNMP. The constructor sizes the panel; defineModule sets the image, name and SNMP-derived port
 * count; initParts places ports, duplex LEDs, the serial port, a reset button and power and RPS
 * LEDs at fixed pixel rectangles. open() binds ports, duplex LEDs, menus and the power LED to SNMP
 * rows for this module's group index, then starts polling. getPrivateStackInfo reads the stack
 * member count and turns each member's product type into an object-ID string.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Module8350GB extends ModuleTemplate {

	private final String SYSOID_8326GB = ".1.3.6.1.4.1.207.1.4.72";
	private final String SYSOID_8350GB = ".1.3.6.1.4.1.207.1.4.74";
	private final int BASEPORT_8350gb = 48;

	private PartsRJ45[] networkPorts;
	private PartsRS232C rs232port = new PartsRS232C();
	private PartsLED[] duplexLED;
	private PartsLED[] rpsLED;

	private PartsLED[] powerLED; // Power LED
	private PartsReset[] resetBtn;

	/**
	 * The three init steps run in this order; any exception is printed and swallowed, so the
	 * object is still constructed but may be only partly set up.
	 */
	public Module8350GB() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(688, 138));
	}

	public boolean getPrivateStackModule() {
		return true;
	}

	/**
	 * Queries members 1..count; with count 2 the array holds two object IDs, a stand-alone unit
	 * (count 1) yields null and a count of 0 yields an empty array.
	 */
	public String[] getPrivateStackInfo() {
		int count = getDeviceCount();
		String[] device = new String[count];
		for (int i = 0; i < count; i++)
			device[i] = getSysObjectID(i + 1);
		return (count == 1) ? null : device;
	}

	protected int getDeviceCount() {
		SnmpVariable variable = jp.co.cydelix.nms.ncl.snmp.SnmpAccess
				.snmpGet("atiL2DeviceNumber.0");
		return (int) variable.getLongValue();
	}

	/**
	 * Returns an empty string both when the SNMP read throws and when the product type is
	 * unrecognised.
	 */
	private String getSysObjectID(int moduleIndex) {
		String name = new String();
		int dev;
		try {
			SnmpVariable variable = jp.co.cydelix.nms.ncl.snmp.SnmpAccess
					.snmpGet("atiL2deviceProductType." + moduleIndex);
			dev = (int) variable.getLongValue();
		} catch (Exception e) {
			return name;
		}
		// 4 and 6 are the same type codes Module8326GB names device8326gb and device8350gb.
		if (dev == 4) {
			return SYSOID_8326GB;
		} else if (dev == 6) {
			return SYSOID_8350GB;
		} else {
			return name;
		}
	}

	protected void defineModule() {
		moduleName = "AT-8350GB";
		basePortCount = getNumPort();
		imageName = "/com/fenvetec/nms/ncl/module/image/at-8350gb.gif";
		imageWidth = 688;
		imageHeight = 138;
	}

	protected void initParts() {
		// Fifty rectangles: twenty-four top/bottom pairs in two banks of twelve columns, then two
		// side ports at x 47, in that index order.
		networkPorts = addParts(
				new PartsRJ45(),
				new int[][] { { 155, 36, 20, 16 }, { 155, 54, 20, 16 },
						{ 190, 36, 20, 16 }, { 190, 54, 20, 16 },
						{ 225, 36, 20, 16 }, { 225, 54, 20, 16 },
						{ 260, 36, 20, 16 }, { 260, 54, 20, 16 },
						{ 295, 36, 20, 16 }, { 295, 54, 20, 16 },
						{ 330, 36, 20, 16 }, { 330, 54, 20, 16 },
						{ 373, 36, 20, 16 }, { 373, 54, 20, 16 },
						{ 408, 36, 20, 16 }, { 408, 54, 20, 16 },
						{ 443, 36, 20, 16 }, { 443, 54, 20, 16 },
						{ 478, 36, 20, 16 }, { 478, 54, 20, 16 },
						{ 513, 36, 20, 16 }, { 513, 54, 20, 16 },
						{ 548, 36, 20, 16 }, { 548, 54, 20, 16 },
						{ 155, 84, 20, 16 }, { 155, 102, 20, 16 },
						{ 190, 84, 20, 16 }, { 190, 102, 20, 16 },
						{ 225, 84, 20, 16 }, { 225, 102, 20, 16 },
						{ 260, 84, 20, 16 }, { 260, 102, 20, 16 },
						{ 295, 84, 20, 16 }, { 295, 102, 20, 16 },
						{ 330, 84, 20, 16 }, { 330, 102, 20, 16 },
						{ 373, 84, 20, 16 }, { 373, 102, 20, 16 },
						{ 408, 84, 20, 16 }, { 408, 102, 20, 16 },
						{ 443, 84, 20, 16 }, { 443, 102, 20, 16 },
						{ 478, 84, 20, 16 }, { 478, 102, 20, 16 },
						{ 513, 84, 20, 16 }, { 513, 102, 20, 16 },
						{ 548, 84, 20, 16 }, { 548, 102, 20, 16 },
						{ 47, 45, 20, 16 }, { 47, 92, 20, 16 } });
		// Walks the even indexes 0 to 46, the upper port of each of the 24 front pairs; the two
		// side ports at indexes 48 and 49 are left untouched.
		for (int i = 0; i < networkPorts.length - 2; i += 2) {
			if (i + 1 == 49) {
				networkPorts[i].setReverse(false);
			} else {
				networkPorts[i].setReverse(true);
			}
		}

		// Same count and order as networkPorts, so duplexLED[i] sits beside networkPorts[i],
		// offset 8 pixels left.
		duplexLED = addParts(new PartsLED(), new int[][] {
				{ 147, 44, 5, 5 }, { 147, 58, 5, 5 }, { 182, 44, 5, 5 },
				{ 182, 58, 5, 5 }, { 217, 44, 5, 5 }, { 217, 58, 5, 5 },
				{ 252, 44, 5, 5 }, { 252, 58, 5, 5 }, { 287, 44, 5, 5 },
				{ 287, 58, 5, 5 }, { 322, 44, 5, 5 }, { 322, 58, 5, 5 },
				{ 365, 44, 5, 5 }, { 365, 58, 5, 5 }, { 400, 44, 5, 5 },
				{ 400, 58, 5, 5 }, { 435, 44, 5, 5 }, { 435, 58, 5, 5 },
				{ 470, 44, 5, 5 }, { 470, 58, 5, 5 }, { 505, 44, 5, 5 },
				{ 505, 58, 5, 5 }, { 540, 44, 5, 5 }, { 540, 58, 5, 5 },
				{ 147, 92, 5, 5 }, { 147, 106, 5, 5 }, { 182, 92, 5, 5 },
				{ 182, 106, 5, 5 }, { 217, 92, 5, 5 }, { 217, 106, 5, 5 },
				{ 252, 92, 5, 5 }, { 252, 106, 5, 5 }, { 287, 92, 5, 5 },
				{ 287, 106, 5, 5 }, { 322, 92, 5, 5 }, { 322, 106, 5, 5 },
				{ 365, 92, 5, 5 }, { 365, 106, 5, 5 }, { 400, 92, 5, 5 },
				{ 400, 106, 5, 5 }, { 435, 92, 5, 5 }, { 435, 106, 5, 5 },
				{ 470, 92, 5, 5 }, { 470, 106, 5, 5 }, { 505, 92, 5, 5 },
				{ 505, 106, 5, 5 }, { 540, 92, 5, 5 }, { 540, 106, 5, 5 },
				{ 34, 57, 5, 5 }, { 34, 104, 5, 5 } });

		addParts(rs232port, 590, 96, 32, 18);
		rs232port.setImageType(1);

		powerLED = addParts(new PartsLED(), new int[][] { { 644,
				116, 5, 5 } });

		// The reset button sits 10 pixels higher than on the 8326GB panel, leaving room for the
		// RPS LED below it.
		resetBtn = addParts(new PartsReset(),
				new int[][] { { 643, 95, 7, 7 } });

		rpsLED = addParts(new PartsLED(), new int[][] { { 644,
				106, 5, 5 } });
	}

	/**
	 * Unlike the 8326GB panel there is no stack-ID LED to bind; everything else is keyed to
	 * getGroupIndex so each stack member polls its own rows.
	 */
	private void setNetworkPartsAction() {
		setLEDsDuplexAction(duplexLED, getGroupIndex());
		setRJ45PortsAction(networkPorts, 1, getGroupIndex());
		setContextMenu(rs232port);
		setContextMenu(resetBtn);
		setContextMenu(networkPorts, 1);
		setPowerLEDAction(powerLED[0]);
	}

	private void setRJ45PortsAction(PartsRJ45[] portArray, int portPos,
			int switchNum) {
		// Speed values 1, 2 and 3 select the 10, 100 and 1000 green states; link-state and
		// port-state rows add link-down, yellow and disabled states.
		PartsAction[] partsAction = {
				new PartsAction("atiL2DevicePortSpeed." + switchNum + ".$", 0,
						1L, "turnOnGreen_10"),
				new PartsAction("atiL2DevicePortSpeed." + switchNum + ".$", 0,
						2L, "turnOnGreen_100"),
				new PartsAction("atiL2DevicePortSpeed." + switchNum + ".$", 0,
						3L, "turnOnGreen_1000"),
				new PartsAction("atiL2DevicePortLinkState." + switchNum + ".$",
						1, 1L, "portLinkDown"),
				new PartsAction("atiL2DevicePortState." + switchNum + ".$", 0,
						3L, "turnOnYellow"),
				new PartsAction("atiL2DevicePortState." + switchNum + ".$", 0,
						2L, "portDisable") };
		setPartsAction(portArray, partsAction, 1);
	}

	private void setLEDsDuplexAction(PartsLED[] ledArray, int switchNum) {
		// Duplex status 2 picks one of two colours and a link state of 1 turns the LED off,
		// reading the same link-state row the ports use.
		PartsAction[] partsAction = {
				new PartsAction("atiL2DevicePortDuplexStatus." + switchNum
						+ ".$", 1, 2L, "turnOnGreen", "turnOnOrange"),
				new PartsAction("atiL2DevicePortLinkState." + switchNum + ".$",
						1, 1L, "turnOff") };

		setPartsAction(ledArray, partsAction, 1);
	}

	private void setPowerLEDAction(PartsLED powerLED) {
		PartsAction[] partsAction = { new PartsAction("atiL2DeviceNumber.0",
				1, 0L, "turnOnGreen") };
		setPartsAction(powerLED, partsAction, 1);
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		return new MenuHelper8300GBSeries(snmpStack, maxPortCount);
	}

	/**
	 * Actions must be registered before startPolling so the first poll already has parts to
	 * update.
	 */
	public void open() {
		setNetworkPartsAction();
		startPolling();
	}

	/**
	 * Reports one less than ifNumber, e.g. an ifNumber of 51 gives 50 ports, matching the fifty
	 * placed rectangles.
	 */
	protected int getNumPort() {
		SnmpVariable variable = new SnmpVariable();
		variable = jp.co.cydelix.nms.ncl.snmp.SnmpAccess.snmpGet("ifNumber.0");
		return (int) (variable.getLongValue() - 1);
	}
}
