/*
 * Models a 6-port chassis panel with two uplink bays and binds its parts to SNMP values. mdInit
 * works out the bay layout from the description of the first interface after the base ports and
 * stores the pair in bayIndex. initParts places the ports, LEDs and terminal port, and gives each
 * bay an expansion index only when its expansion accepts the stored value. createMenuHelper
 * derives the bridge port count from the bays, open attaches actions and starts polling, and
 * isReconfig repeats the bay read to detect a change.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleRapierG6 extends ModuleTemplate {
	PartsRJ45[] networkPorts;
	PartsLED[] duplexLEDs;
	PartsRS232C terminalPort = new PartsRS232C();
	PartsLED rpsLED = new PartsLED();
	PartsLED mainLED = new PartsLED();
	ExpansionATA3x extUpLink0 = new ExpansionATA3x();
	ExpansionATA3x extUpLink1 = new ExpansionATA3x();
	private static final int BAYINDEX = 2;
	/**
	 * Values for bay 0 and bay 1. They stay {0, 0} until mdInit stores a read, and initParts and
	 * isReconfig both use them.
	 */
	private int[] bayIndex = { 0, 0 };
	/**
	 * Expected interface descriptions, built once on first use, when basePortCount is already set.
	 * With 6 base ports they are port7 and port8.
	 */
	private String[] checkName = { "", "" };
	private int[] getBayIndex() {
		if (checkName[0].length() == 0) {
			checkName[0] =
				"port" + String.valueOf(basePortCount + 1);
			checkName[1] =
				"port" + String.valueOf(basePortCount + 2);
		}
		int[] ret = { 0, 0 };
		// A null reply or a null string leaves {0, 0}; any SNMP error returns the stored bayIndex.
		try {
			SnmpVariable var =
				SnmpAccess.snmpGet("ifDescr." + String.valueOf(basePortCount + 1));
			if (var != null) {
				String value = var.getStringValue();
				// A description of port7 means bay values {2, 3}; port8 means {0, 2}; any other
				// description leaves {0, 0}.
				if (value.equals(checkName[0])) {
					ret[0] = 2;
					ret[1] = 3;
				} else if (value.equals(checkName[1])) {
					ret[0] = 0;
					ret[1] = 2;
				}
			}
		} catch (Exception ex3) {
			return bayIndex;
		}
		return ret;
	}
	/**
	 * Runs the template's setup steps in order. Any exception is printed and swallowed, so the
	 * object is still built with whatever was set up before the failure.
	 */
	public ModuleRapierG6() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sizes the component from imageWidth and imageHeight, which defineModule assigns.
	 */
	private void jbInit() throws Exception {
		setSize(new Dimension(imageWidth, imageHeight));
	}
	protected void mdInit() throws Exception {
		bayIndex = getBayIndex();
	}
	protected void defineModule() {
		moduleName = "Rapier G6";
		basePortCount = 6;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-rpg6.gif";
		imageWidth = 688;
		imageHeight = 138;
	}
	protected void initParts() {
		networkPorts =
			addParts(
				new PartsRJ45(),
				new int[][] {
					{ 208, 70, 20, 16 },
					{ 263, 70, 20, 16 },
					{ 317, 70, 20, 16 },
					{ 372, 70, 20, 16 },
					{ 427, 70, 20, 16 },
					{ 482, 70, 20, 16 },
				});
		duplexLEDs =
			addParts(
				new PartsLED(),
				new int[][] {
					{ 215, 58, 5, 5 },
					{ 270, 58, 5, 5 },
					{ 324, 58, 5, 5 },
					{ 379, 58, 5, 5 },
					{ 434, 58, 5, 5 },
					{ 489, 58, 5, 5 },
				});
		addParts(terminalPort, 590, 96, 32, 18);
		terminalPort.setImageType(1);
		addParts(extUpLink0, 8, 32, 115, 46);
		extUpLink0.setParentModule(this);
		// Example: with 6 base ports and bay 0 reporting 2 ports, extUpLink0 gets index 8.
		if (extUpLink0.checkExtType(bayIndex[0])) {
			extUpLink0.setExpansionIndex(
				basePortCount + extUpLink0.getExtPortCount());
		}
		addParts(extUpLink1, 8, 79, 115, 46);
		extUpLink1.setParentModule(this);
		if (extUpLink1.checkExtType(bayIndex[1])) {
			// Bay 1's index adds both bays' counts through getExtPortCount.
			extUpLink1.setExpansionIndex(basePortCount + getExtPortCount());
		}
		addParts(mainLED, 644, 116, 5, 5);
		addParts(rpsLED, 644, 106, 5, 5);
	}
	// Number of ports on the uplink expansion bays
	protected int getExtPortCount() {
		return extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
	}
	// Builds the menu helper for this module's ports
	protected MenuHelper createMenuHelper(
		SnmpStack snmpStack,
		int maxPortCount) {
		// Example: bay counts 0 and 2 give 8, which is raised to 9 because bay 0 is empty while
		// bay 1 is not.
		int brigePortCount = basePortCount + getExtPortCount();
		if (extUpLink0.getExtPortCount() == 0
			&& extUpLink1.getExtPortCount() != 0) {
			brigePortCount++;
		}
		return new MenuHelperRapierSwitch(
			snmpStack,
			maxPortCount,
			brigePortCount);
	}
	void setNetworkPortsAction() {
		PartsAction[] partsAction = new PartsAction[6];
		// Ports choose a green state by interface speed in bits per second (10, 100 or 1000
		// million). The remaining entries cover link down, administratively disabled and spanning
		// tree state 2.
		partsAction[0] =
			new PartsAction(
				"ifSpeed.$",
				0,
				10000000L,
				"turnOnGreen_10");
		partsAction[1] =
			new PartsAction(
				"ifSpeed.$",
				0,
				100000000L,
				"turnOnGreen_100");
		partsAction[2] =
			new PartsAction(
				"ifSpeed.$",
				0,
				1000000000L,
				"turnOnGreen_1000");
		partsAction[3] =
			new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown");
		partsAction[4] =
			new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable");
		partsAction[5] =
			new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow");
		setPartsAction(networkPorts, partsAction, 1);
		setContextMenu(networkPorts, 1);
	}
	void setDuplexLEDsAction() {
		if (duplexLEDs != null) {
			PartsAction[] partsAction = new PartsAction[3];
			partsAction[0] =
				new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen");
			partsAction[1] =
				new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange");
			partsAction[2] = new PartsAction("ifOperStatus.$", 1, 1L, "turnOff");
			setPartsAction(duplexLEDs, partsAction, 1);
		}
	}
	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}
	void setRpsLEDAction() {
		// A redundant supply status of 1 lights the LED green and 2 lights it red; 3 and 0 both
		// switch it off.
		PartsAction[] partsAction = new PartsAction[4];
		partsAction[0] =
			new PartsAction(
				"fanAndPsRedundantPSUStatus.0",
				0,
				1L,
				"turnOnGreen");
		partsAction[1] =
			new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 2L, "turnOnRed");
		partsAction[2] =
			new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 3L, "turnOff");
		partsAction[3] =
			new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 0L, "turnOff");
		setPartsAction(rpsLED, partsAction);
	}
	void setMainLEDAction() {
		PartsAction[] partsAction = new PartsAction[1];
		partsAction[0] =
			new PartsAction(
				"fanAndPsMainPSUStatus.0",
				0,
				1L,
				"turnOnGreen",
				"turnOnRed");
		setPartsAction(mainLED, partsAction);
	}
	/**
	 * startPolling is the last step, after every part and both bays have their actions attached.
	 */
	public void open() {
		setNetworkPortsAction();
		setDuplexLEDsAction();
		setTerminalPortAction();
		extUpLink0.open();
		extUpLink1.open();
		setRpsLEDAction();
		setMainLEDAction();
		startPolling();
	}
	public boolean isReconfig() {
		boolean ret = false;
		// Reads the bays again and compares them with the indexes taken in mdInit. A failed read
		// returns those indexes, so it is no change.
		int[] temp = getBayIndex();
		if (temp[0] != bayIndex[0]
			|| extUpLink0.isReconfig()
			|| temp[1] != bayIndex[1]
			|| extUpLink1.isReconfig()) {
			ret = true;
		}
		return ret;
	}
	/**
	 * Always returns true; no rebuilding happens here.
	 */
	public boolean reconfig() {
		return true;
	}
}
