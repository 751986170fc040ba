/*
 * Models a 16-port chassis panel with two uplink bays and a lower expansion slot, and binds each
 * part to SNMP values. defineModule sets the name, base port count and image. initParts places the
 * ports, LEDs, terminal port and three expansions, reading each slot's held board index over SNMP;
 * a bay gets an expansion index only when its expansion accepts that index. mdInit scans ifType
 * and dot3StatsAlignmentErrors to fill frameRelayIndex and statsIndex, which createMenuHelper
 * passes to the menu helper along with port counts taken from the expansions. open attaches the
 * actions and starts polling, and isReconfig rereads the slot indexes to spot a changed
 * configuration.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleRapierG16FSC extends ModuleTemplate {
	PartsFoil[] networkPorts;
	PartsLED[] duplexLEDs;
	PartsRS232C terminalPort = new PartsRS232C();
	PartsLED rpsLED = new PartsLED();
	PartsLED mainLED = new PartsLED();
	ExpansionATA3x extUpLink0 = new ExpansionATA3x();
	ExpansionATA3x extUpLink1 = new ExpansionATA3x();
	ExpansionAR04x extNSM = new ExpansionAR04x();
	/**
	 * Base name for slot queries: getBayHeldIndex appends the slot number, so BAY0, BAY1 and NSM
	 * (1, 2 and 3) address three slots under instance 1.
	 */
	private static final String MIB_ARSLOT = "arSlotHeldBoardIndex.1";
	private static final int BAY0 = 1;
	private static final int BAY1 = 2;
	private static final int NSM = 3;
	/**
	 * Board indexes read for the two bays in initParts; isReconfig compares fresh reads against
	 * them.
	 */
	private int bay0HeldIndex = 0;
	private int bay1HeldIndex = 0;

	/**
	 * Reads the held board index of one slot, e.g. bay 2 queries arSlotHeldBoardIndex.1.2. A null
	 * reply or any exception leaves the result 0, so 0 also stands for a failed read.
	 */
	private int getBayHeldIndex(int bay) {
		int ret = 0;
		try {
			SnmpVariable var =
				SnmpAccess.snmpGet(
					MIB_ARSLOT + "." + String.valueOf(bay));
			ret = (int) var.getLongValue();
		} catch (Exception ex3) {
		}
		return ret;
	}

	private int getIndexFromSnmpVariable(SnmpVariable var) {
		int ret = 0;
		String objName = var.getOid().getName();
		int index = objName.indexOf(".");
		if (index != -1) {
			String inst = objName.substring(index + 1, objName.length());
			try {
				ret = Integer.parseInt(inst);
			} catch (NumberFormatException ne) {
			}
		}
		return ret;
	}

	/**
	 * Both flags are refreshed from the NSM expansion each time createMenuHelper runs.
	 */
	private boolean frameRelaySupported = false;
	private boolean hasISDN = false;
	private static final long FRAME_RELAY = 32;
	/**
	 * Nonzero once mdInit finds an interface whose type equals FRAME_RELAY; createMenuHelper
	 * treats any nonzero value as the frame relay flag.
	 */
	protected int frameRelayIndex = 0;
	/**
	 * Number of dot3StatsAlignmentErrors entries found by mdInit; it stays 0 if the walk fails.
	 */
	private int statsIndex;

	/**
	 * Runs the template's setup steps in order. Any exception is printed and swallowed, so the
	 * object is still built with whatever was set up before the failure.
	 */
	public ModuleRapierG16FSC() {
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
		try {
			SnmpVariable[] vars = SnmpAccess.snmpGetN("ifType");
			int count = vars.length;
			// If several interfaces match, the last one in the returned order wins.
			for (int i = 0; i < count; i++) {
				SnmpVariable var = vars[i];
				// Only entries with type code 1 are read as numbers; null entries are skipped.
				if (var != null && var.getType() == 1) {
					long type = var.getLongValue();
					if (type == FRAME_RELAY) {
						frameRelayIndex = getIndexFromSnmpVariable(var);
					}
				}
			}
		} catch (Exception ex) {
		}
		// This read has its own try block, so a failed ifType walk still lets statsIndex be set.
		try {
			SnmpVariable[] vars = SnmpAccess.snmpGetN("dot3StatsAlignmentErrors");
			statsIndex = vars.length;
		} catch (Exception ex2) {
		}
	}
	protected void defineModule() {
		moduleName = "Rapier 16F/SC";
		basePortCount = 16;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-rp16fsc-nsm.gif";
		imageWidth = 688;
		imageHeight = 242;
	}
	protected void initParts() {
		// Sixteen base port parts in two groups of eight, sharing the second value 50 or 97;
		// duplexLEDs below follows the same count and grouping.
		networkPorts =
			addParts(
				new PartsFoil(),
				new int[][] {
					{ 146, 50, 32, 10 },
					{ 201, 50, 32, 10 },
					{ 256, 50, 32, 10 },
					{ 311, 50, 32, 10 },
					{ 366, 50, 32, 10 },
					{ 421, 50, 32, 10 },
					{ 476, 50, 32, 10 },
					{ 531, 50, 32, 10 },
					{ 146, 97, 32, 10 },
					{ 201, 97, 32, 10 },
					{ 256, 97, 32, 10 },
					{ 311, 97, 32, 10 },
					{ 366, 97, 32, 10 },
					{ 421, 97, 32, 10 },
					{ 476, 97, 32, 10 },
					{ 531, 97, 32, 10 },
				});
		duplexLEDs =
			addParts(
				new PartsLED(),
				new int[][] {
					{ 159, 39, 5, 5 },
					{ 214, 39, 5, 5 },
					{ 269, 39, 5, 5 },
					{ 323, 39, 5, 5 },
					{ 379, 39, 5, 5 },
					{ 434, 39, 5, 5 },
					{ 489, 39, 5, 5 },
					{ 544, 39, 5, 5 },
					{ 159, 86, 5, 5 },
					{ 214, 86, 5, 5 },
					{ 269, 86, 5, 5 },
					{ 323, 86, 5, 5 },
					{ 379, 86, 5, 5 },
					{ 434, 86, 5, 5 },
					{ 489, 86, 5, 5 },
					{ 544, 86, 5, 5 },
				});

		addParts(terminalPort, 590, 96, 32, 18);
		terminalPort.setImageType(1);

		addParts(extUpLink0, 8, 32, 115, 46);
		extUpLink0.setParentModule(this);
		// The bay gets an expansion index only if its expansion accepts the board index read here.
		// For example, with 16 base ports and a bay reporting 2 ports, extUpLink0 gets 18.
		bay0HeldIndex = getBayHeldIndex(BAY0);
		if (extUpLink0.checkExtType(bay0HeldIndex)) {
			extUpLink0.setExpansionIndex(
				basePortCount + extUpLink0.getExtPortCount());
		}

		addParts(extUpLink1, 8, 79, 115, 46);
		extUpLink1.setParentModule(this);
		bay1HeldIndex = getBayHeldIndex(BAY1);
		if (extUpLink1.checkExtType(bay1HeldIndex)) {
			// Uses the module-wide count from getExtPortCount, so in this class it depends on what
			// the NSM reports as well as on both bays' counts.
			extUpLink1.setExpansionIndex(basePortCount + getExtPortCount());
		}

		addParts(extNSM, 147, 137, 388, 95);
		extNSM.setParentModule(this);
		// The NSM's expansion index is the raw slot reading, and isReconfig later compares it
		// against a fresh read.
		extNSM.setExpansionIndex(getBayHeldIndex(NSM));

		addParts(mainLED, 644, 116, 5, 5);

		addParts(rpsLED, 644, 106, 5, 5);
	}
	// Number of ports beyond the base ports (from the NSM if it reports any, else the uplink bays)
	protected int getExtPortCount() {
		// Example: if the NSM reports a highest interface index of 24, the result is 24 - 16 = 8.
		// A report of 0 falls back to the sum of the two bays.
		int extPortIfIndex = extNSM.getMaxPortIfIndex();
		if (extPortIfIndex == 0) {
			return extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
		} else {
			return extPortIfIndex - basePortCount;
		}
	}
	// Builds the menu helper for this module's ports
	protected MenuHelper createMenuHelper(
		SnmpStack snmpStack,
		int maxPortCount) {
		// switchPorts counts the base ports plus both bays. bridgePortCount adds one when bay 0 is
		// empty and bay 1 is not, so bay counts 0 and 2 give 18 and 19.
		boolean isFrameRelay = (frameRelayIndex != 0);
		int switchPorts =
			basePortCount
				+ extUpLink0.getExtPortCount()
				+ extUpLink1.getExtPortCount();
		int bridgePortCount = switchPorts;
		if (extUpLink0.getExtPortCount() == 0
			&& extUpLink1.getExtPortCount() != 0) {
			bridgePortCount++;
		}
		// Read here, so these flags reflect the NSM when the menu is created, not when the module
		// was constructed.
		hasISDN = extNSM.hasISDNPort();
		frameRelaySupported = extNSM.isFRSpported();
		return new MenuHelperRapier24(
			snmpStack,
			maxPortCount,
			switchPorts,
			bridgePortCount,
			statsIndex,
			hasISDN,
			frameRelaySupported,
			isFrameRelay);
	}
	void setNetworkPortsAction() {
		PartsAction[] partsAction = new PartsAction[4];
		partsAction[0] =
			new PartsAction(
				"ifOperStatus.$",
				0,
				1L,
				"turnOnGreen",
				"turnOff");
		partsAction[1] =
			new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown");
		partsAction[2] =
			new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable");
		partsAction[3] =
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
	/**
	 * A redundant supply status of 1 lights the LED green and 2 lights it red; 3 and 0 both switch
	 * it off.
	 */
	void setRpsLEDAction() {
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
	 * startPolling is the last step, after every part and expansion has its actions attached.
	 */
	public void open() {
		setNetworkPortsAction();
		setDuplexLEDsAction();
		setTerminalPortAction();
		extUpLink0.open();
		extUpLink1.open();
		extNSM.open();
		setRpsLEDAction();
		setMainLEDAction();
		startPolling();
	}
	public boolean isReconfig() {
		boolean ret = false;
		// True when a slot's board index read now differs from the one read when it was placed,
		// or when an expansion reports its own change. A failed read counts as 0.
		if (bay0HeldIndex != getBayHeldIndex(BAY0)
			|| extUpLink0.isReconfig()
			|| bay1HeldIndex != getBayHeldIndex(BAY1)
			|| extUpLink1.isReconfig()
			|| extNSM.getExpansionIndex() != getBayHeldIndex(NSM)
			|| extNSM.isReconfig()) {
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
