/*
 * Draws a front-panel image of a stackable switch and keeps it current from SNMP. The constructor
 * sizes the panel; defineModule sets the image, name and port count; initParts places ports,
 * duplex LEDs, the serial port, a power LED, a reset button and six stack-ID LEDs at fixed pixel
 * rectangles. open() then binds those parts to SNMP table rows for this module's group index and
 * starts polling. getPrivateStackInfo reads the stack member count and turns each member's product
 * type into an object-ID string.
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

public class Module8326GB extends ModuleTemplate {

	/**
	 * Product type codes as read from atiL2deviceProductType; getSysObjectID and getStackID
	 * compare members against these two values.
	 */
	private final int device8326gb = 4;
	private final int device8350gb = 6;
	private final String SYSOID_8326GB = ".1.3.6.1.4.1.207.1.4.72";
	private final String SYSOID_8350GB = ".1.3.6.1.4.1.207.1.4.74";

	private PartsRJ45[] networkPorts;
	private PartsRS232C rs232port = new PartsRS232C();
	private PartsLED[] duplexLED;
	private PartsLED[] stackIDLED;
	private PartsLED[] powerLED;
	private PartsReset[] resetBtn;

	/**
	 * The three init steps run in this order; any exception is printed and swallowed, so the
	 * object is still constructed but may be only partly set up.
	 */
	public Module8326GB() {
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
	 * Builds one entry per stack member, querying members 1..count; with count 3 the array holds
	 * three object IDs, but a stand-alone unit (count 1) yields null, and a count of 0 yields an
	 * empty array.
	 */
	public String[] getPrivateStackInfo() {
		int count = getDeviceCount();
		String[] device = new String[count];
		for (int i = 0; i < count; i++)
			device[i] = getSysObjectID(i + 1);
		return (count == 1) ? null : device;
	}

	/**
	 * The member count comes back as a long and is narrowed to int.
	 */
	protected int getDeviceCount() {
		SnmpVariable variable = jp.co.cydelix.nms.ncl.snmp.SnmpAccess
				.snmpGet("atiL2DeviceNumber.0");
		return (int) variable.getLongValue();
	}

	/**
	 * Returns an empty string both when the SNMP read throws and when the product type matches
	 * neither known code, so callers cannot tell the two cases apart.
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
		if (dev == device8326gb) {
			return SYSOID_8326GB;
		} else if (dev == device8350gb) {
			return SYSOID_8350GB;
		} else {
			return name;
		}
	}

	protected void defineModule() {
		moduleName = "AT-8326GB";
		// Port count is fetched over SNMP at definition time rather than fixed, so it reflects the
		// live unit.
		basePortCount = getNumPort();
		imageName = "/com/fenvetec/nms/ncl/module/image/at-8326gb.gif";
		imageWidth = 688;
		imageHeight = 138;
	}

	protected void initParts() {
		// Twenty-six x, y, width, height rectangles: twelve top/bottom pairs across the panel,
		// then two ports stacked at x 47 on the left.
		networkPorts = addParts(
				new PartsRJ45(),
				new int[][] { { 155, 48, 20, 16 }, { 155, 66, 20, 16 },
						{ 190, 48, 20, 16 }, { 190, 66, 20, 16 },
						{ 225, 48, 20, 16 }, { 225, 66, 20, 16 },
						{ 260, 48, 20, 16 }, { 260, 66, 20, 16 },
						{ 295, 48, 20, 16 }, { 295, 66, 20, 16 },
						{ 330, 48, 20, 16 }, { 330, 66, 20, 16 },
						{ 373, 48, 20, 16 }, { 373, 66, 20, 16 },
						{ 408, 48, 20, 16 }, { 408, 66, 20, 16 },
						{ 443, 48, 20, 16 }, { 443, 66, 20, 16 },
						{ 478, 48, 20, 16 }, { 478, 66, 20, 16 },
						{ 513, 48, 20, 16 }, { 513, 66, 20, 16 },
						{ 548, 48, 20, 16 }, { 548, 66, 20, 16 },
						{ 47, 47, 20, 16 }, { 47, 93, 20, 16 } });
		// Reverses every even index, the upper port of each pair, including the left-side pair at
		// index 24.
		for (int i = 0; i < networkPorts.length; i += 2) {
			networkPorts[i].setReverse(true);
		}

		// Same count and order as networkPorts, so duplexLED[i] sits beside networkPorts[i],
		// offset 8 pixels left.
		duplexLED = addParts(new PartsLED(), new int[][] {
				{ 147, 56, 5, 5 }, { 147, 70, 5, 5 }, { 182, 56, 5, 5 },
				{ 182, 70, 5, 5 }, { 217, 56, 5, 5 }, { 217, 70, 5, 5 },
				{ 252, 56, 5, 5 }, { 252, 70, 5, 5 }, { 287, 56, 5, 5 },
				{ 287, 70, 5, 5 }, { 322, 56, 5, 5 }, { 322, 70, 5, 5 },
				{ 365, 56, 5, 5 }, { 365, 70, 5, 5 }, { 400, 56, 5, 5 },
				{ 400, 70, 5, 5 }, { 435, 56, 5, 5 }, { 435, 70, 5, 5 },
				{ 470, 56, 5, 5 }, { 470, 70, 5, 5 }, { 505, 56, 5, 5 },
				{ 505, 70, 5, 5 }, { 540, 56, 5, 5 }, { 540, 70, 5, 5 },
				{ 34, 58, 5, 5 }, { 34, 105, 5, 5 } });

		addParts(rs232port, 590, 96, 32, 18);
		rs232port.setImageType(1);

		powerLED = addParts(new PartsLED(), new int[][] { { 644,
				116, 5, 5 } });

		resetBtn = addParts(new PartsReset(),
				new int[][] { { 643, 105, 7, 7 } });

		// Six stack-ID LEDs; only one of them is bound to an action, chosen by getStackID.
		stackIDLED = addParts(new PartsLED(), new int[][] {
				{ 226, 109, 5, 5 }, { 277, 109, 5, 5 }, { 327, 109, 5, 5 },
				{ 377, 109, 5, 5 }, { 427, 109, 5, 5 }, { 477, 109, 5, 5 } });
	}

	private void setNetworkPartsAction() {
		// getStackID must return less than 6 or this index throws; for example, if members 1 and 2
		// are both of a known type and this module is group 3, LED index 2 is used.
		setStackIDLEDsAction(stackIDLED[getStackID()]);
		setLEDsDuplexAction(duplexLED, getGroupIndex());
		setRJ45PortsAction(networkPorts, 1, getGroupIndex());
		setContextMenu(rs232port);
		setContextMenu(networkPorts, 1);
		setContextMenu(resetBtn);
		setPowerLEDAction(powerLED[0]);
	}

	private void setRJ45PortsAction(PartsRJ45[] portArray, int portPos,
			int switchNum) {
		// Speed values 1, 2 and 3 select the 10, 100 and 1000 green states; link-state and
		// port-state rows add link-down, yellow and disabled states, all keyed by switchNum so
		// each stack member reads its own rows.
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
		PartsAction[] partsAction = {
				new PartsAction("atiL2DevicePortDuplexStatus." + switchNum
						+ ".$", 1, 2L, "turnOnGreen", "turnOnOrange"),
				new PartsAction("atiL2DevicePortLinkState." + switchNum + ".$",
						1, 1L, "turnOff") };

		setPartsAction(ledArray, partsAction, 1);
	}

	private void setStackIDLEDsAction(PartsLED ledArray) {
		PartsAction[] partsAction = { new PartsAction("atiL2DeviceNumber.0",
				1, 0L, "turnOnGreen") };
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

	private int getDeviceType(int stackNum) {
		SnmpVariable variable = jp.co.cydelix.nms.ncl.snmp.SnmpAccess
				.snmpGet("atiL2deviceProductType." + stackNum);
		return (int) variable.getLongValue();
	}

	/**
	 * Counts members with indexes 1 up to but not including this module's group index whose type
	 * is one of the two known codes, giving this module's position among them.
	 */
	private int getStackID() {
		int stackID = 0;
		for (int i = 1; i < getGroupIndex(); i++) {
			if (getDeviceType(i) == device8326gb) {
				stackID++;
			} else if (getDeviceType(i) == device8350gb) {
				stackID++;
			}
		}
		return stackID;
	}

	/**
	 * Reports one less than ifNumber, e.g. an ifNumber of 27 gives 26 ports.
	 */
	protected int getNumPort() {
		SnmpVariable variable = new SnmpVariable();
		variable = jp.co.cydelix.nms.ncl.snmp.SnmpAccess.snmpGet("ifNumber.0");
		return (int) (variable.getLongValue() - 1);
	}
}
