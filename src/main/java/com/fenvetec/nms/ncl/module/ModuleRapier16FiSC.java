/*
 * Draws a sixteen-port switch front panel and updates it from the device over SNMP. defineModule
 * supplies the name, base port count and background image. initParts lays out two rows of eight
 * foil port parts, a duplex LED above each, a terminal port, two uplink bays, a lower expansion
 * and two power LEDs. It also caches each bay's board index for later comparison. mdInit records
 * frameRelayIndex and statsIndex for createMenuHelper, and open attaches the status actions and
 * starts polling. isReconfig reports whether any bay's board has changed.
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

public class ModuleRapier16FiSC extends ModuleTemplate {

	PartsFoil[] networkPorts;

	/**
	 * Parallel to networkPorts: the LED at index i sits above port i.
	 */
	PartsLED[] duplexLEDs;
	
	PartsRS232C terminalPort = new PartsRS232C();

	PartsLED rpsLED = new PartsLED();
	PartsLED mainLED = new PartsLED();
	
	ExpansionATA3x extUpLink0 = new ExpansionATA3x();
	ExpansionATA3x extUpLink1 = new ExpansionATA3x();
	ExpansionAR04x extNSM = new ExpansionAR04x();

	private static final String MIB_ARSLOT = "arSlotHeldBoardIndex.1";
	private static final int BAY0 = 1;
	private static final int BAY1 = 2;
	private static final int NSM = 3;
	/**
	 * Cached board indices for bays 1 and 2, set in initParts and checked against fresh reads by
	 * isReconfig.
	 */
	private int bay0HeldIndex = 0;
	private int bay1HeldIndex = 0;

	private boolean frameRelaySupported = false;
	private boolean hasISDN = false;

	private static final long FRAME_RELAY = 32L;
	/**
	 * Set by mdInit to the instance of the last interface typed FRAME_RELAY; 0 means none was
	 * found or the walk failed.
	 */
	protected int frameRelayIndex = 0;
	/**
	 * The number of dot3StatsAlignmentErrors rows returned, passed to the menu helper; 0 if the
	 * walk fails.
	 */
	private int statsIndex;


/**
 * Retrieve the board index held in the given bay<br>
 * @param bay
 * @return int	
 */
	private int getBayHeldIndex(int bay) {

		// Reads arSlotHeldBoardIndex.1.<bay>, e.g. bay 3 reads arSlotHeldBoardIndex.1.3; a failed
		// get or a null variable falls through to 0.
		int ret = 0;
		try { SnmpVariable var = SnmpAccess.snmpGet(MIB_ARSLOT + "." + String.valueOf(bay));
			ret = (int)var.getLongValue();
		} catch (Exception e) { }

		return ret;
	}


	private int getIndexFromSnmpVariable(SnmpVariable var) {
		int ret = 0;
		// Parses the text after the first dot, so ifType.20 yields 20; no dot, or a compound
		// suffix like 5.1, leaves 0.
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
	public ModuleRapier16FiSC() {
		super();

		// Exceptions from preInit, jbInit or postInit are printed and not rethrown, so a partly
		// initialised panel can still be constructed.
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
				// Variables whose getType() is not 1 are skipped; each further match overwrites
				// frameRelayIndex, so the last matching interface is kept.
				if ( var != null && var.getType() == 1) {
					long type = var.getLongValue();
					if ( type == FRAME_RELAY ) {
						frameRelayIndex = getIndexFromSnmpVariable(var);
					}
				}
			}
		} catch (Exception e) { }

		// Kept apart from the ifType walk so one failing does not stop the other.
		try {
			SnmpVariable vars[] = SnmpAccess.snmpGetN("dot3StatsAlignmentErrors");
			statsIndex = vars.length;
		} catch (Exception e) { }
	}

	protected void defineModule() {
		moduleName = "Rapier 16Fi/SC";
		basePortCount = 16;

// large background
		imageName = "/com/fenvetec/nms/ncl/module/image/at-rp16fsc-nsm.gif";
		imageWidth = 688;
		imageHeight = 242;
	}

/**
 * initParts<br>
 * @param none
 * @return void
 */
	protected void initParts() {

		// Rows are {x, y, width, height}; the first eight form the upper port row and the last
		// eight the lower row, in port order.
		int locx[][] = {
			{146,  50, 32, 10},
			{201,  50, 32, 10},
			{256,  50, 32, 10},
			{311,  50, 32, 10},
			{366,  50, 32, 10},
			{421,  50, 32, 10},
			{476,  50, 32, 10},
			{531,  50, 32, 10},

			{146,  97, 32, 10},
			{201,  97, 32, 10},
			{256,  97, 32, 10},
			{311,  97, 32, 10},
			{366,  97, 32, 10},
			{421,  97, 32, 10},
			{476,  97, 32, 10},
			{531,  97, 32, 10}
		};
		// Unlike the duplex LEDs, these port parts are not set reversed.
		networkPorts = this.addParts(new PartsFoil(), locx);

		int duplex[][] = {
			{ 159,  39, 5, 5},
			{ 214,  39, 5, 5},
			{ 269,  39, 5, 5},
			{ 323,  39, 5, 5},
			{ 379,  39, 5, 5},
			{ 434,  39, 5, 5},
			{ 489,  39, 5, 5},
			{ 544,  39, 5, 5},

			{ 159,  86, 5, 5},
			{ 214,  86, 5, 5},
			{ 269,  86, 5, 5},
			{ 323,  86, 5, 5},
			{ 379,  86, 5, 5},
			{ 434,  86, 5, 5},
			{ 489,  86, 5, 5},
			{ 544,  86, 5, 5}
		};

		duplexLEDs = this.addParts(new PartsLED(), duplex);


		addParts(terminalPort, 590, 96, 32, 18);
		terminalPort.setImageType(1);

		addParts(extUpLink0, 8, 32, 115, 46);
		extUpLink0.setParentModule(this);
		bay0HeldIndex = getBayHeldIndex(BAY0);
		// When bay 0 holds a recognised board, its index becomes 16 plus its own port count.
		if (extUpLink0.checkExtType(bay0HeldIndex)) {
			extUpLink0.setExpansionIndex(basePortCount + extUpLink0.getExtPortCount());
		}

		addParts(extUpLink1, 8, 79, 115, 46);
		extUpLink1.setParentModule(this);
		bay1HeldIndex = getBayHeldIndex(BAY1);
		// Bay 1 uses getExtPortCount(), which reads extNSM's maximum port ifIndex before extNSM is
		// given its index on the next lines.
		if (extUpLink1.checkExtType(bay1HeldIndex)) {
			extUpLink1.setExpansionIndex(basePortCount + getExtPortCount());
		}

		addParts(extNSM, 147, 137, 388, 95);
		extNSM.setParentModule(this);
		// Slot 3's raw board index is stored as the lower expansion's index, and isReconfig later
		// compares it directly.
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

		// A nonzero maximum ifIndex from the lower expansion means all ports above the sixteen
		// base ports count, e.g. 24 - 16 = 8; otherwise the two uplink bays' counts are summed.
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

		// True only when mdInit found a matching interface.
		boolean isFrameRelay = false;

		if (frameRelayIndex != 0) {
			isFrameRelay = true;
		}

		// Example: bay 0 with no ports and bay 1 with two gives switchPorts 18 and bridgePortCount
		// 19; with both bays populated the two stay equal.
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

		// Skips binding when initParts has not created the LEDs.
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
		// Status values 3 and 0 both switch the LED off; 1 shows green and 2 red.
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
		// Parts are given their actions and expansions opened first, with startPolling last so
		// polling starts on a fully bound panel.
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

		// Three new slot reads per call; a read that fails returns 0 and so differs from any
		// nonzero cached index, which also counts as a reconfiguration.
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
		// Always reports true; no state is changed.
		return true;
	}
}
