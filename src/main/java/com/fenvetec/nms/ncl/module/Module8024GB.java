/*
 * Draws the front panel of a 24-port switch module and binds its parts to SNMP variables.
 * getModelType reads the two uplink type variables over SNMP and caches them in extTypeA and
 * extTypeB. initParts places the copper ports, LEDs, console, reset and fixed overlays, and adds
 * the uplink parts only when those cached types are 1 or 2, so they must be read first. open
 * attaches SNMP-driven actions to each part, picks an overlay image per uplink type and then
 * starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Module8024GB extends ModuleTemplate implements ModelType8024 {
	/**
	 * Filled by initParts with 24 RJ45 parts in coordinate order: each column gives a top (y=36)
	 * then a bottom (y=54) port.
	 */
	PartsRJ45 networkPorts[];
	PartsLED duplexLEDs[];
	PartsLED powerLED = new PartsLED();
	PartsRS232C terminalPort = new PartsRS232C();
	PartsReset resetButton = new PartsReset();
	PartsLED faultLED = new PartsLED();
	PartsLED MasterLED = new PartsLED();
	PartsFoil GBIC1 = new PartsFoil();
	PartsLED UplinkmodeLED = new PartsLED();
	PartsFoil GBIC2s = new PartsFoil();
	PartsLED UplinkmodeLED2s = new PartsLED();

	/**
	 * These overlays are always added; the image set in open decides what they show.
	 */
	PartsTransparent extImageA = new PartsTransparent(); // Ext. Image A
	PartsTransparent extImageB = new PartsTransparent(); // Ext. Image B

	// ATISWITCH-MIB
	private static final String MIB_UPLINK1 = "atiswitchUplink1Type.0";
	private static final String MIB_UPLINK2 = "atiswitchUplink2Type.0";

	// Def. Ext. Port Count, indexed by extension type
	private static final int[] DEF_EXTPORTCOUNT = new int[] {
		0, // unknown
		1,
		1
	};
	// Def. Ext. ImageName, indexed by extension type
	private static final String[] DEF_EXTIMAGENAME = new String[] {
		"/jp/co/cydelix/nms/ncl/control/image/parts_transparent.gif", // unknown
		"/com/fenvetec/nms/ncl/module/image/atiat-uplink.gif",
		"/com/fenvetec/nms/ncl/module/image/atiat-uplink.gif"
	};
	// Extension Port
	private static final int EXT_A = 0;
	private static final int EXT_B = 1;
	// external type
	private int extTypeA = 0; // ext. A
	private int extTypeB = 0; // ext. B
	// external port count
	private int extPortCount[] = new int[] {0, 0};

	/**
	 * Maps the uplink type read over SNMP to 1 or 2, and anything else to 0. Any exception during
	 * the get or the read also leaves 0. As a side effect it stores the slot's port count from
	 * DEF_EXTPORTCOUNT. For example, a value of 2 returns 2 and sets extPortCount[extport] to 1,
	 * while a value of 5 returns 0 and sets it to 0.
	 */
	private int getExtType(int extport) {
		String mibExtType;
		if (extport == EXT_A) {
			mibExtType = MIB_UPLINK1;
		} else {
			mibExtType = MIB_UPLINK2;
		}

		int ret = 0;
		try {
			SnmpVariable var = SnmpAccess.snmpGet(mibExtType);
			long value = var.getLongValue();
			// module type
			if (value == 1) {
				ret = 1;
			} else if (value == 2) {
				ret = 2;
			} else if (value == 1) {
				ret = 1;
			} else if (value == 2) {
				ret = 2;
			} else {
				ret = 0; // unknown or none
			}
		} catch (Exception e) {
		}
		// Runs on every call, including calls from getExtPortCount, so the stored count follows
		// the latest SNMP reading.
		extPortCount[extport] = DEF_EXTPORTCOUNT[ret];
		return ret;
	}

	/**
	 * Init exceptions are printed and swallowed, so construction always completes even if the
	 * panel is only partly built.
	 */
	public Module8024GB() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Matches imageWidth and imageHeight set in defineModule.
		this.setSize(new Dimension(688, 98));
	}

	/**
	 * Returns the given model type unchanged; the call is used only to cache both uplink types for
	 * initParts and the overlay images.
	 */
	protected int getModelType(int initModelType) {
		extTypeA = getExtType(EXT_A);
		extTypeB = getExtType(EXT_B);
		return initModelType;
	}

	protected void defineModule() {
		seriesName = "AT-8000";
		moduleName = "AT-8024GB";
		basePortCount = 24;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-8024gb.gif";
		imageWidth = 688;
		imageHeight = 98;
	}

	protected void initParts() {
		networkPorts = addParts(
			new PartsRJ45(),
			new int[][] {
				{143, 36, 20, 16},
				{143, 54, 20, 16},
				{178, 36, 20, 16},
				{178, 54, 20, 16},
				{213, 36, 20, 16},
				{213, 54, 20, 16},
				{248, 36, 20, 16},
				{248, 54, 20, 16},
				{283, 36, 20, 16},
				{283, 54, 20, 16},
				{318, 36, 20, 16},
				{318, 54, 20, 16},
				{361, 36, 20, 16},
				{361, 54, 20, 16},
				{396, 36, 20, 16},
				{396, 54, 20, 16},
				{431, 36, 20, 16},
				{431, 54, 20, 16},
				{466, 36, 20, 16},
				{466, 54, 20, 16},
				{501, 36, 20, 16},
				{501, 54, 20, 16},
				{536, 36, 20, 16},
				{536, 54, 20, 16}
			}
		);
		// Reverses the even indices 0, 2, …, 22, which are the top-row ports.
		for (int i = 0; i < networkPorts.length; i += 2) {
			networkPorts[i].setReverse(true);
		}

		// Listed in the same order as networkPorts, so LED i sits just left of port i (x 135
		// against 143).
		duplexLEDs = addParts(
			new PartsLED(),
			new int[][] {
				{135, 44, 5, 5},
				{135, 58, 5, 5},
				{170, 44, 5, 5},
				{170, 58, 5, 5},
				{205, 44, 5, 5},
				{205, 58, 5, 5},
				{240, 44, 5, 5},
				{240, 58, 5, 5},
				{275, 44, 5, 5},
				{275, 58, 5, 5},
				{310, 44, 5, 5},
				{310, 58, 5, 5},
				{353, 44, 5, 5},
				{353, 58, 5, 5},
				{388, 44, 5, 5},
				{388, 58, 5, 5},
				{423, 44, 5, 5},
				{423, 58, 5, 5},
				{458, 44, 5, 5},
				{458, 58, 5, 5},
				{493, 44, 5, 5},
				{493, 58, 5, 5},
				{528, 44, 5, 5},
				{528, 58, 5, 5}
			}
		);

		addParts(
			terminalPort,
			586, 56, 32, 18
		);
		terminalPort.setImageType(1);

		addParts(
			resetButton,
			639, 55, 7, 7
		);

		addParts(MasterLED, 640, 66, 5, 5);

		addParts(powerLED, 640, 76, 5, 5);

		// Set once here rather than through an SNMP action.
		powerLED.turnOn(2);

		// uplink parts only when an extension module is present
		if (extTypeA == 1||extTypeA == 2){
			// Added only for a recognised module type, but the GBIC and uplink LED objects exist
			// either way, and open still assigns their actions.
			addParts(GBIC1, 23, 43, 28, 10);
			addParts(UplinkmodeLED, 33, 31, 5, 5);
		}

		if (extTypeB == 1||extTypeB == 2) {
			addParts(GBIC2s, 80, 43, 28, 10);
			addParts(UplinkmodeLED2s, 90, 31, 5, 5);
		}

		// Overlaps the slot A uplink area (x 23); slot B's overlay likewise covers x 80.
		addParts(extImageA, 18, 41, 38, 13); // Ext. Port A
		addParts(extImageB, 75, 41, 38, 13); // Ext. Port B
	}

	/**
	 * Queries SNMP on each call rather than using the cached types. If slot B is present the
	 * result is 2, whatever slot A holds. Only when B is absent does it check A: A present gives
	 * 1, and neither present gives 0.
	 */
	protected int getExtPortCount() {
		// slot B present counts as two ports, otherwise one if slot A is present
		int intResult = 0;
		int intPortB = getExtType(EXT_B); 
		if(intPortB != 0){
			intResult = 2;

		}
		if(intPortB == 0){
			int intPortA = getExtType(EXT_A); 
			if(intPortA != 0){
				intResult = 1;
			}
		}
		return intResult;
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		return new MenuHelper8000Series(snmpStack, maxPortCount);
	}

	void setNetworkPortsAction() {
		PartsAction[] partsAction = new PartsAction[] {
			new PartsAction("atiswitchPortSpeed.$", 0, 1, "turnOnGreen_10"),
			new PartsAction("atiswitchPortSpeed.$", 0, 2, "turnOnGreen_100"),
			new PartsAction("atiswitchPortLinkState.$", 0, 2, "portLinkDown"),
			new PartsAction("atiswitchPortState.$", 0, 3, "turnOnYellow"),
			new PartsAction("atiswitchPortState.$", 0, 2, "portDisable")
		};
		// The copper ports use offset 1, so the uplink parts below continue the numbering after
		// basePortCount.
		setPartsAction(networkPorts, partsAction, 1);
		setContextMenu(networkPorts, 1);
	}

	void setModeLEDsAction() {
		PartsAction[] partsAction = new PartsAction[] {
			new PartsAction("atiswitchPortDuplexStatus.$", 0, 1, "turnOnGreen"),
			new PartsAction("atiswitchPortDuplexStatus.$", 0, 2, "turnOnOrange"),
			new PartsAction("atiswitchPortLinkState.$", 0, 2, "turnOff"),
			new PartsAction("atiswitchPortState.$", 0, 2, "turnOff")
		};
		setPartsAction(duplexLEDs, partsAction, 1);
	}

	void setGBIC1Action() {
		if (GBIC1 != null) {
			// Slot A uplink gets offset basePortCount + 1, that is 25.
			int offset = basePortCount;
			offset++;
			PartsAction[] partsAction = new PartsAction[] {
				new PartsAction("atiswitchPortSpeed.$", 0, 3, "turnOnGreen"),
				new PartsAction("atiswitchPortLinkState.$", 0, 2, "portLinkDown"),
				new PartsAction("atiswitchPortState.$", 0, 3, "turnOnYellow"),
				new PartsAction("atiswitchPortState.$", 0, 2, "portDisable")
			};
			setPartsAction(GBIC1, partsAction, offset);
			setContextMenu(GBIC1, offset);
		}
	}

	void setUplinkmodeLEDAction() {
		if (UplinkmodeLED != null) {
			// Uses the same offset as GBIC1, so the LED follows the same uplink port.
			int offset = basePortCount;
			offset++;
			PartsAction[] partsAction = new PartsAction[] {
				new PartsAction("atiswitchPortDuplexStatus.$", 0, 1, "turnOnGreen"),
				new PartsAction("atiswitchPortDuplexStatus.$", 0, 2, "turnOnOrange"),
				new PartsAction("atiswitchPortLinkState.$", 0, 2, "turnOff"),
				new PartsAction("atiswitchPortState.$", 0, 2, "turnOff")
			};
			setPartsAction(UplinkmodeLED, partsAction, offset);
		}
	}

	void setGBIC2Action() {
		if (GBIC2s != null) {
			// Slot B uplink gets offset basePortCount + 2, that is 26.
			int offset = basePortCount;
			offset++;
			offset++;
			PartsAction[] partsAction = new PartsAction[] {
				new PartsAction("atiswitchPortSpeed.$", 0, 3, "turnOnGreen"),
				new PartsAction("atiswitchPortLinkState.$", 0, 2, "portLinkDown"),
				new PartsAction("atiswitchPortState.$", 0, 3, "turnOnYellow"),
				new PartsAction("atiswitchPortState.$", 0, 2, "portDisable")
			};
			setPartsAction(GBIC2s, partsAction, offset );
			setContextMenu(GBIC2s, offset);
		}
	}

	void setUplinkmodeLED2Action() {
		if (UplinkmodeLED2s != null) {
			int offset = basePortCount;
			offset++;
			offset++;
			PartsAction[] partsAction = new PartsAction[] {
				new PartsAction("atiswitchPortDuplexStatus.$", 0, 1, "turnOnGreen"),
				new PartsAction("atiswitchPortDuplexStatus.$", 0, 2, "turnOnOrange"),
				new PartsAction("atiswitchPortLinkState.$", 0, 2, "turnOff"),
				new PartsAction("atiswitchPortState.$", 0, 2, "turnOff")
			};
			setPartsAction(UplinkmodeLED2s, partsAction, offset);
		}
	}

	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

	void setResetButtonAction() {
		setContextMenu(resetButton);
	}

	/**
	 * Both rules read the same scalar stack-mode variable.
	 */
	void setMasterLEDAction() {
		PartsAction[] partsAction = new PartsAction[] {
			new PartsAction("atiswitchEnhStackMode.0", 0, 1, "turnOnOrange"),
			new PartsAction("atiswitchEnhStackMode.0", 1, 1, "turnOff")
		};
		setPartsAction(MasterLED, partsAction);
	}

	void setExtImageAAction() {
		// Safe to index because getExtType only returns 0, 1 or 2; type 0 selects the transparent
		// image.
		extImageA.setImageName(DEF_EXTIMAGENAME[extTypeA]);
	}

	void setExtImageBAction() {
		extImageB.setImageName(DEF_EXTIMAGENAME[extTypeB]);
	}

	/**
	 * Polling starts last, after every part has its actions and images assigned.
	 */
	public void open() {
		setNetworkPortsAction();
		setModeLEDsAction();
		setTerminalPortAction();
		setResetButtonAction();
		setMasterLEDAction();

		setGBIC1Action();
		setUplinkmodeLEDAction();
		setGBIC2Action();
		setUplinkmodeLED2Action();

		setExtImageAAction();
		setExtImageBAction();

		startPolling();
	}

	/**
	 * Always reports success without doing any work.
	 */
	public boolean reconfig() {
		return true;
	}
}
