/*
 * Draws a sixteen-port switch front panel and keeps it in step with the device over SNMP.
 * defineModule sets the name, base port count and background image. initParts places sixteen port
 * parts in two rows of eight, a duplex LED above each port, a terminal port, two uplink bay
 * expansions, a lower expansion and two power LEDs. It also caches the board index of each bay.
 * mdInit fills frameRelayIndex and statsIndex, which createMenuHelper combines with the expansion
 * port counts. open binds the SNMP-driven actions and starts polling, and isReconfig re-reads the
 * bays to detect a board change.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleRapier16FiMT extends ModuleTemplate {

	/**
	 * One LED per port, in the same order as networkPorts, placed just above each port by
	 * initParts.
	 */
	PartsLED[] duplexLEDs;

	PartsMTRJ[] networkPorts;
	
	PartsRS232C terminalPort = new PartsRS232C();

	PartsLED mainLED = new PartsLED();
	PartsLED rpsLED = new PartsLED();
	
	ExpansionATA3x extUpLink0 = new ExpansionATA3x();
	ExpansionATA3x extUpLink1 = new ExpansionATA3x();
	ExpansionAR04x extNSM = new ExpansionAR04x();

	private static final String MIB_ARSLOT = "arSlotHeldBoardIndex.1";
	private static final int BAY0 = 1;
	private static final int BAY1 = 2;
	private static final int NSM = 3;
	/**
	 * Board indices read for bays 1 and 2 in initParts; isReconfig compares fresh reads against
	 * these cached values.
	 */
	private int bay0HeldIndex = 0;
	private int bay1HeldIndex = 0;

	private boolean frameRelaySupported = false;
	private boolean hasISDN = false;

	private static final long FRAME_RELAY = 32L;
	/**
	 * Instance number of the last interface whose ifType equals FRAME_RELAY; stays 0 when none is
	 * found, which createMenuHelper reads as no such interface.
	 */
	protected int frameRelayIndex = 0;
	/**
	 * A count of the rows returned for dot3StatsAlignmentErrors, not an index; stays 0 if that
	 * walk fails.
	 */
	private int statsIndex;


/**
 * Retrieve the board index held in the given bay<br>
 * @param bay
 * @return int	
 */
	private int getBayHeldIndex(int bay) {

		// Queries arSlotHeldBoardIndex.1.<bay>, so bay 2 reads arSlotHeldBoardIndex.1.2; any
		// exception, including a null result, leaves 0, so 0 also stands for a failed read.
		int ret = 0;
		try { SnmpVariable var = SnmpAccess.snmpGet(MIB_ARSLOT + "." + String.valueOf(bay));
			ret = (int)var.getLongValue();
		} catch (Exception e) { }

		return ret;
	}


	private int getIndexFromSnmpVariable(SnmpVariable var) {
		int ret = 0;
		// Everything after the first dot is taken as the instance, e.g. ifType.33 gives 33; a name
		// with no dot, or a suffix such as 1.2 that parseInt rejects, yields 0.
		String objName = var.getOid().getName();
		int index = objName.indexOf(".");
		if (index != -1) {
			String inst = objName.substring(index+1, objName.length());
			try { ret = Integer.parseInt(inst); } catch (NumberFormatException ne) { }
		}

		return ret;
	}

/**
 * Constructor<br>
 * @param none
 */
	public ModuleRapier16FiMT() {
		super();

		// Any exception from the init chain is printed and swallowed, so construction still
		// completes even if a step failed.
		try {
			preInit();
			jbInit();
			postInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

/**
 * jbInit<br>
 */
	private void jbInit() throws Exception {
		this.setSize(new Dimension(imageWidth, imageHeight));
	}

/**
 * mdInit<br>
 */
	protected void mdInit() throws Exception {
		int count = 0;
		try {
			SnmpVariable vars[] = SnmpAccess.snmpGetN("ifType");
			count = vars.length;
			for (int i=0; i<count; i++) {
				SnmpVariable var = vars[i];
				// Only variables whose getType() is 1 are read as numbers; later matches overwrite
				// earlier ones, so with several matching interfaces the last one returned wins.
				if ( var != null && var.getType() == 1) {
					long type = var.getLongValue();
					if ( type == FRAME_RELAY ) {
						frameRelayIndex = getIndexFromSnmpVariable(var);
					}
				}
			}
		} catch (Exception e) { }

		// A separate try, so a failure in the ifType walk does not skip this count.
		try {
			SnmpVariable vars[] = SnmpAccess.snmpGetN("dot3StatsAlignmentErrors");
			statsIndex = vars.length;
		} catch (Exception e) { }
	}

	protected void defineModule() {
		moduleName = "Rapier 16Fi/MT";
		basePortCount = 16;

// large background
		imageName = "/com/fenvetec/nms/ncl/module/image/at-rp16fmt-nsm.gif";
		imageWidth = 688;
		imageHeight = 242;
	}

/**
 * initParts<br>
 * @param none
 * @return void
 */
	protected void initParts() {

		// Each row is {x, y, width, height} on the background image; the first eight rows are the
		// upper row of ports, the next eight the lower row.
		int locx[][] = {
			{163,  49, 13, 11},
			{218,  49, 13, 11},
			{272,  49, 13, 11},
			{327,  49, 13, 11},
			{382,  49, 13, 11},
			{437,  49, 13, 11},
			{491,  49, 13, 11},
			{546,  49, 13, 11},

			{163,  96, 13, 11},
			{218,  96, 13, 11},
			{272,  96, 13, 11},
			{327,  96, 13, 11},
			{382,  96, 13, 11},
			{437,  96, 13, 11},
			{491,  96, 13, 11},
			{546,  96, 13, 11}
		};

		networkPorts = this.addParts(new PartsMTRJ(), locx);

		for (int i=0; i<networkPorts.length; i++) {
			// Every port part is set reversed; the duplex LEDs placed below are not.
			networkPorts[i].setReverse(true);
		}

		int duplex[][] = {
			{166,  38, 5, 5},
			{221,  38, 5, 5},
			{276,  38, 5, 5},
			{331,  38, 5, 5},
			{386,  38, 5, 5},
			{441,  38, 5, 5},
			{495,  38, 5, 5},
			{550,  38, 5, 5},

			{166,  85, 5, 5},
			{221,  85, 5, 5},
			{276,  85, 5, 5},
			{331,  85, 5, 5},
			{386,  85, 5, 5},
			{441,  85, 5, 5},
			{495,  85, 5, 5},
			{550,  85, 5, 5}
		};

		duplexLEDs = this.addParts(new PartsLED(), duplex);


		addParts(terminalPort, 590, 96, 32, 18);
		terminalPort.setImageType(1);

		// The bay 0 uplink's expansion index is basePortCount plus its own port count, e.g. 16 + 2
		// = 18 when it reports two ports.
		addParts(extUpLink0, 8, 32, 115, 46);
		extUpLink0.setParentModule(this);
		bay0HeldIndex = getBayHeldIndex(BAY0);
		if (extUpLink0.checkExtType(bay0HeldIndex)) {
			extUpLink0.setExpansionIndex(basePortCount + extUpLink0.getExtPortCount());
		}

		addParts(extUpLink1, 8, 79, 115, 46);
		extUpLink1.setParentModule(this);
		bay1HeldIndex = getBayHeldIndex(BAY1);
		// Unlike bay 0, this uses the module-wide getExtPortCount(), whose result depends on
		// extNSM's maximum port ifIndex as it stands here, before extNSM gets its index below.
		if (extUpLink1.checkExtType(bay1HeldIndex)) {
			extUpLink1.setExpansionIndex(basePortCount + getExtPortCount());
		}

		addParts(extNSM, 147, 137, 388, 95);
		extNSM.setParentModule(this);
		// The lower expansion's index is the raw board index held in slot 3, not a port offset;
		// isReconfig compares against this value.
		extNSM.setExpansionIndex(getBayHeldIndex(NSM));

		addParts(mainLED, 644, 116, 5, 5);
		addParts(rpsLED, 644, 106, 5, 5);
	}

/**
 * getExtPortCount<br>
 * @param none
 * @return int
 */
	protected int getExtPortCount() {

		// When the lower expansion reports a maximum port ifIndex, the expansion ports are
		// everything above the base ports, e.g. 26 - 16 = 10; 0 falls back to the sum of the two
		// uplink bays.
		int extPortIfIndex = extNSM.getMaxPortIfIndex();

		if ( extPortIfIndex == 0 ) {
			return ( extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount());
		}
		else {
			return (extPortIfIndex - basePortCount);
		}
	}

/**
 * createMenuHelper<br>
 * @param jp.co.cydelix.nms.ncl.snmp.SnmpStack, int
 * @return MenuHelper
 */
	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {

		// Frame relay use comes only from mdInit finding a matching interface; hasISDN and
		// frameRelaySupported are refreshed from extNSM on every call below.
		boolean isFrameRelay = false;

		if (frameRelayIndex != 0) {
			isFrameRelay = true;
		}

		// Example: bay 0 empty and bay 1 with one port gives switchPorts 17 and bridgePortCount
		// 18; the extra count applies only in that empty-then-populated case.
		int switchPorts = basePortCount + extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
		int bridgePortCount = switchPorts;

		if ( (extUpLink0.getExtPortCount() == 0) && (extUpLink1.getExtPortCount() != 0)) {
			bridgePortCount++;
		}


		// check ISDN
		hasISDN = extNSM.hasISDNPort();

		// check Frame Relay
		frameRelaySupported = extNSM.isFRSpported();

		return new MenuHelperRapier24(	snmpStack,
							maxPortCount,
							switchPorts,
							bridgePortCount,
							statsIndex,
							hasISDN,
							frameRelaySupported,
							isFrameRelay );
	}

/**
 * setNetworkPortsAction<br>
 */
	void setNetworkPortsAction() {

	// ============================================================
	// SWITCH PORT
	// ============================================================

		PartsAction pa0[] = {
			new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen", "turnOff"),
			new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
			new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
			new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow")
		};

		setPartsAction(networkPorts, pa0, 1);
		setContextMenu(networkPorts, 1);
	}

/**
 * setDuplexLEDsAction<br>
 */
	void setDuplexLEDsAction() {

		// Guard because duplexLEDs is assigned only in initParts; without it no duplex actions are
		// bound.
		if ( duplexLEDs != null ) {
			PartsAction pa0[] = {
				new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
				new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
				new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
			};

			setPartsAction(duplexLEDs, pa0, 1);
		}
	}

/**
 * setTerminalPortAction<br>
 */
	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

/**
 * setRpsLEDAction<br>
 */
	void setRpsLEDAction() {

		// check fanAndPsRedundantPSUStatus

		PartsAction pa0[] = {
			new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 1L, "turnOnGreen"),
			new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 2L, "turnOnRed"),
			new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 3L, "turnOff"),
			new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 0L, "turnOff")
		};

		// Four values of fanAndPsRedundantPSUStatus.0 are mapped, and both 3 and 0 turn the LED
		// off.
		setPartsAction(rpsLED, pa0);
	}

/**
 * setMainLEDAction<br>
 */
	void setMainLEDAction() {

		// check fanAndPsMainPSUStatus

		PartsAction pa0[] = {
			new PartsAction("fanAndPsMainPSUStatus.0", 0, 1L, "turnOnGreen", "turnOnRed")
		};

		setPartsAction(mainLED, pa0);
	}

/**
 * open<br>
 */
	public void open() {
		// Actions are bound and the expansions opened before startPolling, so polling begins with
		// every part already configured.
		setNetworkPortsAction();
		setDuplexLEDsAction();
		setTerminalPortAction();
	
// expansion module
		extUpLink0.open();
		extUpLink1.open();
		extNSM.open();

// LEDs
		setRpsLEDAction();
		setMainLEDAction();

		startPolling();
	}

/**
 * isReconfig<br>
 */
	public boolean isReconfig() {

	// Each call makes three fresh slot reads; because a failed read returns 0, a read failure
	// against a nonzero cached index also reports a reconfiguration.
	if ( bay0HeldIndex != getBayHeldIndex(BAY0) ||
			extUpLink0.isReconfig()
		|| bay1HeldIndex != getBayHeldIndex(BAY1) ||
			extUpLink1.isReconfig()
		|| extNSM.getExpansionIndex() != getBayHeldIndex(NSM) ||
			extNSM.isReconfig() ) {
			return true;
		}
		return false;
	}

/**
 * reconfig<br>
 */
	public boolean reconfig() {
		// Returns true unconditionally without doing any work.
		return true;
	}
}
