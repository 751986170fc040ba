/*
 * Draws and monitors a 24-port switch chassis panel, filling it from SNMP reads. Construction
 * reads the power/fan slot boards and lights the matching LEDs, then sets up the panel and its
 * parts. initParts places the fixed LEDs and ports, and asks SNMP which expansion boards sit in
 * two extra slots. The base ports take interface numbers 1 to 24, the expansion ports follow from
 * 25, and the Ethernet management port takes the next free number. open() sets each port's media
 * type, registers the polling actions and context menus, opens the expansion boards, and only then
 * starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * This class implements AT-x900-24XS Series.
 */
public class ModuleATx90024XS extends ModuleTemplate {

	/**
	 * One foil per base port, in port order, so port n is at index n-1.
	 */
	PartsFoil[] networkPorts;

	/**
	 * Duplex LEDs in the same order as networkPorts, each drawn 8 px left of its port.
	 */
	PartsLED[] duplexLED;

	PartsReset resetButton = new PartsReset();

	transient PartsLED powerLED1 = new PartsLED();

	transient PartsLED powerLED2 = new PartsLED();

	transient PartsLED fanLED = new PartsLED();

	PartsRJ45 eth0Port = new PartsRJ45();

	PartsRJ45 terminalPort = new PartsRJ45();

	private static final String MIB_ARBOARD = "arBoardId";

	private static final String OID_XEM_10Gi = ".1.3.6.1.4.1.207.8.4.4.1.1.273";

	private static final String OID_XEM_12SFPi = ".1.3.6.1.4.1.207.8.4.4.1.1.274";

	private static final String OID_XEM_12Ti = ".1.3.6.1.4.1.207.8.4.4.1.1.275";

	private static final String OID_XEM_12TiN = ".1.3.6.1.4.1.207.8.4.4.1.1.280";

	private static final String OID_RAPTOR = ".1.3.6.1.4.1.207.8.4.4.1.1.256";

	private static final int JACK_TYPE_OTHER = 1;

	private static final int JACK_TYPE_RJ45 = 2;

	private static final int JACK_TYPE_RJ45S = 3;

	private static final int JACK_TYPE_FIBRESC = 8;

	private static final int JACK_TYPE_FIBREMIC = 9;

	private static final int JACK_TYPE_FIBREST = 10;

	private static final int JACK_TYPE_MTRJ = 12;

	private static final int JACK_TYPE_FIBRELX = 14;

	/**
	 * Number of expansion slots probed in initParts; it also sizes xemParts.
	 */
	private int maxNumXems = 2;

	private ExpansionBase[] xemParts;

	/**
	 * Next free interface number. It is set to 25 in defineModule and advanced by each expansion
	 * board's port count, so it ends as the management port's number.
	 */
	private int nextExpansionIfIndex;

	/**
	 * Create an instance of this.
	 */
	public ModuleATx90024XS() {
		// Add Parts
		try {
			// Runs first, before the panel is sized. This works because the LED fields it lights
			// are already built by their field initializers; any exception is only printed and the
			// object is still returned.
			definePSBModule();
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

	/**
	 * Set module definition value.
	 */
	protected void defineModule() {
		moduleName = "AT-x900-24XS";
		basePortCount = 24;
		nextExpansionIfIndex = basePortCount + 1;
		maxNumXems = 2;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-x900-24xs.gif";
		imageWidth = 688;
		imageHeight = 173;
	}

	private void setMediaType(int port) {
		int ifJackType = JACK_TYPE_OTHER;
		// Builds "ifJackType.<port>.1.1", e.g. "ifJackType.5.1.1" for port 5.
		String ifJackTypeOid = new StringBuffer().append("ifJackType.").append(
				port).append(".1.1").toString();
		try {
			SnmpVariable var = SnmpAccess.snmpGet(ifJackTypeOid);
			if (var == null) {
				// A null reply leaves the port's media type unchanged.
				return;
			} else {
				ifJackType = (int) var.getLongValue();
			}

		} catch (Exception e) {
		}

		switch (ifJackType) {
			case JACK_TYPE_RJ45:
			case JACK_TYPE_RJ45S:
				networkPorts[port - 1].setMediaType(6);
				break;

			case JACK_TYPE_FIBRESC:
			case JACK_TYPE_FIBREMIC:
			case JACK_TYPE_FIBREST:
			case JACK_TYPE_MTRJ:
				networkPorts[port - 1]
						.setMediaType(4);
				break;

			case JACK_TYPE_FIBRELX:
				networkPorts[port - 1]
						.setMediaType(5);
				break;

			// Covers JACK_TYPE_OTHER and any jack value not listed above.
			default:
				networkPorts[port - 1].setMediaType(9);
				break;
		}
	}

	/**
	 * Set PSB LED and Fan LED at specified position.
	 */
	protected void definePSBModule() {
		String MIB_PSB_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.3.10.4.1.1.4";
		String PWR01_AC_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.1.1.213";
		String FAN01_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.1.1.215";

		// Slots 1 and 2 are read as board-id suffix ".1.1" and ".1.2". A fan board in either slot
		// lights the single fanLED.
		for (int i = 1; i <= 2; i++) {

			SnmpVariable var = null;
			try {
				var = SnmpAccess.snmpGet(new StringBuffer().append(
						MIB_PSB_BOARD_ID).append(".1.").append(i).toString());

				// A null reply throws here; the catch skips that slot and leaves its LEDs off.
				String boardType = var.getOidValue().toString();

				switch (i) {
					case 1:
						if (boardType.equals(PWR01_AC_BOARD_ID)) {
							this.powerLED1.turnOn(2);
						} else if (boardType.equals(FAN01_BOARD_ID)) {
							this.fanLED.turnOn(2);
						}
						break;
					case 2:
						if (boardType.equals(PWR01_AC_BOARD_ID)) {
							this.powerLED2.turnOn(2);
						} else if (boardType.equals(FAN01_BOARD_ID)) {
							this.fanLED.turnOn(2);
						}
						break;
				}
			} catch (Exception ex) {
				continue;
			}
		}
	}

	/**
	 * Create each sub parts.
	 */
	protected void initParts() {
		/* Network Port LEDs */
		networkPorts = addParts(new PartsFoil(), new int[][] {
				{ 74, 42, 20, 7 }, { 74, 56, 20, 7 }, { 109, 42, 20, 7 },
				{ 109, 56, 20, 7 }, { 144, 42, 20, 7 }, { 144, 56, 20, 7 },
				{ 179, 42, 20, 7 }, { 179, 56, 20, 7 }, { 214, 42, 20, 7 },
				{ 214, 56, 20, 7 }, { 249, 42, 20, 7 }, { 249, 56, 20, 7 },
				{ 292, 42, 20, 7 }, { 292, 56, 20, 7 }, { 327, 42, 20, 7 },
				{ 327, 56, 20, 7 }, { 362, 42, 20, 7 }, { 362, 56, 20, 7 },
				{ 397, 42, 20, 7 }, { 397, 56, 20, 7 }, { 432, 42, 20, 7 },
				{ 432, 56, 20, 7 }, { 467, 42, 20, 7 }, { 467, 56, 20, 7 } });

		/* Duplex LEDs */
		duplexLED = addParts(new PartsLED(), new int[][] {
				{ 66, 43, 5, 5 }, { 66, 57, 5, 5 }, { 101, 43, 5, 5 },
				{ 101, 57, 5, 5 }, { 136, 43, 5, 5 }, { 136, 57, 5, 5 },
				{ 171, 43, 5, 5 }, { 171, 57, 5, 5 }, { 206, 43, 5, 5 },
				{ 206, 57, 5, 5 }, { 241, 43, 5, 5 }, { 241, 57, 5, 5 },
				{ 284, 43, 5, 5 }, { 284, 57, 5, 5 }, { 319, 43, 5, 5 },
				{ 319, 57, 5, 5 }, { 354, 43, 5, 5 }, { 354, 57, 5, 5 },
				{ 389, 43, 5, 5 }, { 389, 57, 5, 5 }, { 424, 43, 5, 5 },
				{ 424, 57, 5, 5 }, { 459, 43, 5, 5 }, { 459, 57, 5, 5 } });

		/* Terminal Port */

		addParts(this.terminalPort, 599, 81, 20, 16);
		this.terminalPort.setPartsID(102);

		/* Reset SW */
		addParts(resetButton, 639, 69, 7, 7);

		/* Eth Port */
		addParts(this.eth0Port, 560, 81, 20, 16);
		this.eth0Port.setPartsID(103);

		/* Power Supply LED */
		addParts(this.powerLED1, 640, 80, 5, 5);

		/* Power Supply LED */
		addParts(this.powerLED2, 640, 90, 5, 5);

		/* Fan LED */
		addParts(this.fanLED, 640, 100, 5, 5);

		// An entry stays null when its slot is empty, unreadable or holds an unsupported board.
		// getExtPortCount, open and close all skip null entries.
		xemParts = new ExpansionBase[maxNumXems];

		for (int i = 0; i < maxNumXems; i++) {
			try {
				// Slot i is read as arBoardId.(i+2), so the two slots are arBoardId.2 and
				// arBoardId.3.
				SnmpVariable var = SnmpAccess.snmpGet(new StringBuffer().append(
						MIB_ARBOARD).append(".").append(String.valueOf(i + 2))
						.toString());

				if (var != null) {
					xemParts[i] = createXem(i + 2, var);
					if (xemParts[i] != null) {
						xemParts[i].setParentModule(this);
						// Expansion ports are numbered after what is already taken. Example: with
						// a 12-port board in slot 0, that board starts at 25 and the next board
						// starts at 37.
						xemParts[i].setExpansionIndex(nextExpansionIfIndex);
						nextExpansionIfIndex += xemParts[i].getPortCount();
						// Slots are 220 px apart: x = 61 for slot 0 and x = 281 for slot 1.
						addParts(xemParts[i], 61 + 220 * i, 89, 213, 67);
					}
				}
			} catch (Exception e) {
			}
		}

	}

	private ExpansionBase createXem(int index, SnmpVariable var) {
		// Only a reply of type 8 is compared with the board constants; any other type gives no
		// expansion part.
		if (var.getType() == 8) {
			String slotID = var.getOidValue().toString();
			if (slotID.equals(OID_XEM_10Gi)) {
				return new ExpansionA60i();
			} else if (slotID.equals(OID_XEM_12Ti)
					|| slotID.equals(OID_XEM_12TiN)) {
				return new ExpansionA62i();
			} else if (slotID.equals(OID_XEM_12SFPi)) {
				return new ExpansionA61i();
			} else if (slotID.equals(OID_RAPTOR)) {
				/* No expansion part is created for this board. */
				return null;
			}
		}
		return null;
	}

	/**
	 * Return port count includes base + extention ports.
	 * 
	 * @return The number of ports
	 */
	protected int getExtPortCount() {
		// The count starts at 1 for the management port and adds the port count of each present
		// expansion board. It reads xemParts, so initParts must have run first.
		int num = 1; // add mgmt port
		for (int i = 0; i < maxNumXems; i++) {
			if (xemParts[i] != null) {
				num += xemParts[i].getPortCount();
			}
		}
		return num;
	}

	/**
	 * Create menuHelper for this.
	 * 
	 * @param snmpStack
	 *            SnmpStack
	 * @param maxPortCount
	 *            Maximum number of physical ports in this
	 * @return Created MenuHelper
	 */
	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		return new MenuHelperATx90024XSeries(snmpStack, maxPortCount);
	}

	void setNetworkPortsAction() {
		PartsAction partsAction[] = {
				new PartsAction("ifMauMediaAvailable.$.1",
						0, 3L, "turnOnGreen",
						"portLinkDown"),
				new PartsAction("ifAdminStatus.$", 0, 2L,
						"portDisable"),
				new PartsAction("dot1dStpPortState.$",
						0, 2L, "turnOnYellow"), };
		/**
		 * Set partsAction and contextMenu for each PartsFoil objects
		 */
		setPartsAction(networkPorts, partsAction, 1);
		setContextMenu(networkPorts, 1);
	}

	void setDuplexLEDsAction() {
		PartsAction partsAction[] = {
				new PartsAction("ethIntDuplexMode.$", 0,
						1L, "turnOnGreen"),
				new PartsAction("ethIntDuplexMode.$", 0,
						2L, "turnOnOrange"),
				new PartsAction("ethIntDuplexMode.$", 0,
						3L, "turnOff"),
				new PartsAction("ifOperStatus.$", 1,
						1L, "turnOff"), };
		/**
		 * Set partsAction for each duplex LED.
		 */
		setPartsAction(duplexLED, partsAction, 1);
	}

	final void setEthPortAction() {

		PartsAction partsAction[] = {
				new PartsAction("ifSpeed.$", 0, 10000000L,
						"turnOnGreen_10"),
				new PartsAction("ifSpeed.$", 0, 100000000L,
						"turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0,
						1000000000L, "turnOnGreen_1000"),
				new PartsAction("ifOperStatus.$", 1,
						1L, "portLinkDown"),
				new PartsAction("ifAdminStatus.$", 0, 2L,
						"portDisable"), };
		// The port uses nextExpansionIfIndex as its interface number, so it follows the last
		// expansion port: 25 with no boards, 37 with one 12-port board. Only initParts changes
		// that value, so this call must come after it.
		setPartsAction(eth0Port, partsAction, nextExpansionIfIndex);
		setContextMenu(eth0Port, nextExpansionIfIndex);
	}

	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

	void setResetButtonAction() {
		setContextMenu(resetButton);
	}

	/**
	 * Will be called when this starts.
	 */
	public void open() {
		// The 1-based loop matches setMediaType, which uses index port-1.
		for (int i = 1; i <= networkPorts.length; i++) {
			setMediaType(i);
		}

		setNetworkPortsAction();

		setDuplexLEDsAction();

		setEthPortAction();

		setTerminalPortAction();

		setResetButtonAction();

		for (int i = 0; i < maxNumXems; i++) {
			if (xemParts[i] != null) {
				xemParts[i].open();
			}
		}

		// Called last so that every action and menu, including those of the expansion boards, is
		// in place before polling starts.
		startPolling();
	}

	/**
	 * Will be called when this stops.
	 */
	public void close() {
		// The base module is closed first, then each expansion board that was created.
		super.close();

		for (int i = 0; i < maxNumXems; i++) {
			if (xemParts[i] != null) {
				xemParts[i].close();
			}
		}
	}
}
