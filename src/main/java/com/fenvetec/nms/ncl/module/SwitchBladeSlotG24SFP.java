/*
 * Builds the panel for a 24-port slot drawn as a 575x67 or 67x575 image, chosen by the orientation
 * flag passed to the constructor. mdInit reads ifJackType over SNMP for each port into gbicType.
 * The layout methods then place 24 PartsFoil ports and give each one a media type from that array,
 * so gbicType must be filled before the parts are laid out. open() attaches SNMP status actions
 * and the context menu to the ports, then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class SwitchBladeSlotG24SFP extends ModuleTemplate {

	PartsFoil[]	networkPorts;

	private final static int MIB_JACKTYPE_RJ45 = 2;
	private final static int MIB_JACKTYPE_BNC = 5;
	private final static int MIB_JACKTYPE_FIBERSC = 8;

	private final static int MIB_IFSTATUS_UP = 1;
	private final static int MIB_IFSTATUS_DOWN = 2;

	private final static int MIB_MAUSTATUS_OPERATIONAL = 3;

	private final static int MIB_MAUMEDIAAVAILABLE_AVAILABLE = 3;

	private final static int STP_BLOCKING = 1;

	private final static String MIB_CHECK_GBIC_JACK = "ifJackType";

	private final static int GBICTYPE_NONE = 0;
	private final static int GBICTYPE_SX = 1;
	private final static int GBICTYPE_LX = 2;
	private final static int GBICTYPE_T = 3;

	/**
	 * Media kind per port as returned by getGBICType, sized to basePortCount by mdInit; it stays
	 * null until mdInit runs, and setMediaType reads it by the same index as networkPorts.
	 */
	public int[]	gbicType;

	/**
	 * Interface index of the first port: port n is queried as portIfIndex + n, and the menu helper
	 * receives portIfIndex - 1.
	 */
	private int		portIfIndex;

	private boolean	isHorizontal;

	//------------------------------------------------------------------
	private int getGBICType(int index) {

		int ret = GBICTYPE_NONE;
		try {
			// The OID is built as ifJackType.<index>.1.1, so index 25 reads ifJackType.25.1.1. Any
			// exception from the get or the value read is swallowed, and the port is then reported
			// as GBICTYPE_NONE.
			SnmpVariable var = SnmpAccess.snmpGet(MIB_CHECK_GBIC_JACK+"."+String.valueOf(index)+".1.1");
			int value = (int)var.getLongValue();

			// Jack type 2 maps to GBICTYPE_T and 5 or 8 map to GBICTYPE_SX; every other value
			// leaves GBICTYPE_NONE.
			if(value==MIB_JACKTYPE_RJ45) {
				ret = GBICTYPE_T;

			} else if(value==MIB_JACKTYPE_FIBERSC || value==MIB_JACKTYPE_BNC) {
				ret = GBICTYPE_SX;
			}
		} catch(Exception e) {}
		return ret;
	}

	//------------------------------------------------------------------
	private void setMediaType(int n) {
		// Needs both gbicType and networkPorts filled for index n; ports with no recognised jack
		// have their media removed instead of getting a type.
		switch(gbicType[n]) {
			case GBICTYPE_SX:
				networkPorts[n].setMediaType(5);
				break;
			case GBICTYPE_T:
				networkPorts[n].setMediaType(6);
				break;
			default:
				networkPorts[n].removeMedia();
		}
	}

	//------------------------------------------------------------------
	public SwitchBladeSlotG24SFP(int portIfIndex, boolean isHorizontal) {
		this.portIfIndex = portIfIndex;
		this.isHorizontal = isHorizontal;
		try {
			// jbInit reads imageWidth and imageHeight, so they must already be set when it runs.
			// An exception from any of the three steps is only printed, and the constructor still
			// returns normally.
			preInit(); // Must be called even in constructor...
			jbInit();
			postInit(); // Must be called even in constructor...
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(imageWidth, imageHeight));
	}

	//------------------------------------------------------------------
	protected void defineModule() {
		moduleName = "SBG24SFP";
		basePortCount = 24;
		if (isHorizontal) {
			imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4442h.gif";
			imageWidth = 575;
			imageHeight = 67;
		} else {
			imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4442v.gif";
			imageWidth = 67;
			imageHeight = 575;
		}
	}

	//------------------------------------------------------------------
	protected void mdInit() throws Exception {

		// Reads one jack type per port with a separate SNMP get each; for example, with
		// portIfIndex 25 the loop queries indexes 25 through 48.
		gbicType = new int[basePortCount];
		for (int i=0; i < basePortCount; i++) {
			gbicType[i] = getGBICType(i + portIfIndex);
		}
	}

	//------------------------------------------------------------------
	protected void initParts() {
		if (isHorizontal) initHorizontalParts();
		else initVerticalParts();
	}

	//------------------------------------------------------------------
	protected void initHorizontalParts() {

		networkPorts = addParts(new PartsFoil(), new int[][] {
			{ 105, 23, 18, 7 }, { 105, 36, 18, 7 }, { 128, 23, 18, 7 },
			{ 128, 36, 18, 7 }, { 151, 23, 18, 7 }, { 151, 36, 18, 7 },
			{ 174, 23, 18, 7 }, { 174, 36, 18, 7 }, { 266, 23, 18, 7 },
			{ 266, 36, 18, 7 }, { 289, 23, 18, 7 }, { 289, 36, 18, 7 },
			{ 312, 23, 18, 7 }, { 312, 36, 18, 7 }, { 335, 23, 18, 7 },
			{ 335, 36, 18, 7 }, { 428, 23, 18, 7 }, { 428, 36, 18, 7 },
			{ 451, 23, 18, 7 }, { 451, 36, 18, 7 }, { 474, 23, 18, 7 },
			{ 474, 36, 18, 7 }, { 497, 23, 18, 7 }, { 497, 36, 18, 7 } } );

		// The table places ports in pairs at the same x on two rows, y 23 and y 36, so even
		// entries sit on the upper row.
		for (int i = 0; i < networkPorts.length; i++) {

			setMediaType(i);

			// Odd entries are the lower-row port of each pair and are drawn reversed.
			if (i%2 == 1) networkPorts[i].setReverse(true);
		}
	}

	//------------------------------------------------------------------
	protected void initVerticalParts() {

		networkPorts = addParts(new PartsFoil(), new int[][] {
			{ 36, 102, 7, 18 }, { 23, 102, 7, 18 }, { 36, 125, 7, 18 },
			{ 23, 125, 7, 18 }, { 36, 148, 7, 18 }, { 23, 148, 7, 18 },
			{ 36, 171, 7, 18 }, { 23, 171, 7, 18 }, { 36, 266, 7, 18 },
			{ 23, 266, 7, 18 }, { 36, 289, 7, 18 }, { 23, 289, 7, 18 },
			{ 36, 312, 7, 18 }, { 23, 312, 7, 18 }, { 36, 335, 7, 18 },
			{ 23, 335, 7, 18 }, { 36, 430, 7, 18 }, { 23, 430, 7, 18 },
			{ 36, 453, 7, 18 }, { 23, 453, 7, 18 }, { 36, 476, 7, 18 },
			{ 23, 476, 7, 18 }, { 36, 499, 7, 18 }, { 23, 499, 7, 18 } } );

		for (int i = 0; i < networkPorts.length; i++) {

			setMediaType(i);

			// Vertically the pairs share a y at x 36 and x 23; even entries get direction 1 and
			// odd entries direction 3.
			if (i%2 == 1) networkPorts[i].setDirection(3);
			else networkPorts[i].setDirection(1);
		}
	}

	//------------------------------------------------------------------
	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		// Unlike the eight-port slots, this helper is given an extra true argument.
		return new MenuHelperSwitchBlade(snmpStack, maxPortCount, portIfIndex-1, true);
	}

	//------------------------------------------------------------------
	void setNetworkPortsAction() {

		// Derived from the stack number: stack 0 gives 256*1+1 = 257 and stack 1 gives 513. It is
		// passed to setPartsAction alongside portIfIndex.
		int snmpPortBridgeIndex = 256*(this.getStackNumber()+1)+1;

		PartsAction[] partsAction = new PartsAction[] {
			new PartsAction("ifMauMediaAvailable.$.1", 0, 3L, "turnOnGreen", "portLinkDown"),
			new PartsAction("dot1dStpPortState.#", 0, 2L, "turnOnYellow"),
			new PartsAction("ifAdminStatus.$", 0, MIB_IFSTATUS_DOWN, "portDisable"),
			new PartsAction("ifMauStatus.$.1", 1, MIB_MAUSTATUS_OPERATIONAL, "removeMedia")
		};

		setPartsAction(networkPorts, partsAction, portIfIndex, snmpPortBridgeIndex);

		setContextMenu(networkPorts, 1);
	}
	//------------------------------------------------------------------
	public void open() {

		setNetworkPortsAction();

		startPolling();
	}
}
