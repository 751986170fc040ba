/*
 * Draws a seven-port device panel with two serial terminal ports and a power LED, and binds those
 * parts to SNMP polling. The constructor runs preInit, jbInit and postInit in turn. mdInit walks
 * the ifType table and records an interface index per link type, with 0 meaning none was found.
 * createMenuHelper reads the bridge port table, builds a MenuHelperAR400 and fills its
 * ifIndex-to-bridge-port map. open attaches poll actions and context menus, then starts polling
 * last.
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

public class ModuleAR450SDual extends ModuleTemplate {

	PartsRJ45[] networkPorts;
	PartsLED[] duplexLEDs;
	PartsRS232C terminalPort1 = new PartsRS232C();
	PartsRS232C terminalPort2 = new PartsRS232C();
	PartsLED powerLED = new PartsLED();

	private final static long ETHERNET_CSMACD = 6;
	private final static long ISO88023_CSMACD = 7;
	private final static long BASIC_ISDN = 20;
	private final static long PRIMARY_ISDN = 21;
	private final static long PPP = 23;
	private final static long FRAME_RELAY = 32;

	protected int etherIndex = 0;
	protected int isdnBriIndex = 0;
	protected int isdnPriIndex = 0;
	protected int pppIndex = 0;
	protected int frameRelayIndex = 0;
	protected int extPortCount = 0;
	protected int bridgePortCount = 0;

	/**
	 * Parses the instance suffix after the first dot of the OID name, so "ifType.5" gives 5. A
	 * name with no dot, or a suffix that is not one integer such as "3.1", gives 0, which callers
	 * treat as no interface.
	 */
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
	 * Any exception from the three init steps is printed and swallowed, so construction still
	 * completes with a partly built panel.
	 */
	public ModuleAR450SDual() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		setSize(new Dimension(688, 98));
	}

	protected void defineModule() {
		moduleName = "AT-AR450S";
		basePortCount = 7;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-ar450s.gif";
		imageWidth = 688;
		imageHeight = 98;
	}

	/**
	 * A failed walk is swallowed, leaving every index at 0. When several rows share a type, the
	 * row that comes last in the array wins.
	 */
	protected void mdInit() throws Exception {
		try {
			SnmpVariable[] vars = SnmpAccess.snmpGetN("ifType");
			int count = vars.length;
			for (int i=0; i<count; i++) {
				SnmpVariable var = vars[i];
				if (var != null && var.getType() == 1) {
					long type = var.getLongValue();
					if (type == ETHERNET_CSMACD || type == ISO88023_CSMACD ) {
						etherIndex = getIndexFromSnmpVariable(var);
					}
					else if (type == BASIC_ISDN) {
						isdnBriIndex = getIndexFromSnmpVariable(var);
					}
					else if (type == PRIMARY_ISDN) {
						isdnPriIndex = getIndexFromSnmpVariable(var);
					}
					else if (type == PPP) {
						pppIndex = getIndexFromSnmpVariable(var);
					}
					else if (type == FRAME_RELAY) {
						frameRelayIndex = getIndexFromSnmpVariable(var);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	protected void initParts() {
		networkPorts = addParts(new PartsRJ45(),
			new int[][] {
				{150, 43, 20, 16},
				{ 90, 43, 20, 16},
				{404, 43, 20, 16},
				{369, 43, 20, 16},
				{334, 43, 20, 16},
				{299, 43, 20, 16},
				{264, 43, 20, 16}
			});
		// Rows 0 and 1 get parts ID 100 and the other five get 103, so reordering the table above
		// changes which ports get which ID.
		for (int i = 0; i < networkPorts.length; i++) {
			if (i > 1)
				networkPorts[i].setPartsID(103);
			else
				networkPorts[i].setPartsID(100);
		}
		// Row i here pairs with row i of networkPorts, shifted by -8 and +8 in its first two
		// values; for example, port {150, 43} pairs with LED {142, 51}. The shared order lets both
		// arrays take per-index actions alike.
		duplexLEDs =  addParts(new PartsLED(),
			new int[][] {
				{142, 51, 5, 5},
				{ 82, 51, 5, 5},
				{396, 51, 5, 5},
				{361, 51, 5, 5},
				{326, 51, 5, 5},
				{291, 51, 5, 5},
				{256, 51, 5, 5}
			});
		addParts(terminalPort1, 516, 56, 32, 18);
		addParts(terminalPort2, 590, 56, 32, 18);
		terminalPort1.setImageType(1);
		terminalPort2.setImageType(1);
		addParts(powerLED, 644, 76, 5, 5);
		powerLED.turnOn(2);
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		// The bridge table is read before the helper is built because getBridgePortIfIndexes sets
		// bridgePortCount, a constructor argument. On failure vars is null, the map is not filled
		// and the count keeps its earlier value.
		SnmpVariable[] vars = getBridgePortIfIndexes();
		menuHelper = new MenuHelperAR400(snmpStack, maxPortCount, bridgePortCount);
		if (vars != null)
			setBridgePortsIfIndex(basePortCount, vars);
		return menuHelper;
	}

	protected SnmpVariable[] getBridgePortIfIndexes() {
		SnmpVariable[] vars = null;
		try {
			vars = SnmpAccess.snmpGetN("dot1dBasePortIfIndex");
			bridgePortCount = vars.length;
		} catch (Exception e) { }
		return vars;
	}

	/**
	 * Clears the entries for ifIndexes 1..ports to 0, then maps each bridge port's ifIndex to its
	 * 1-based bridge port number. For example, vars holding 3 and 1 map ifIndex 3 to 1 and ifIndex
	 * 1 to 2. This relies on bridgePortCount equalling vars.length from the same read.
	 */
	void setBridgePortsIfIndex(int ports, SnmpVariable[] vars) {
		for (int i = 0; i < ports; i++) {
			((MenuHelperAR400)menuHelper).setBridgePortIfIndex(i+1, 0);
		}
		for (int j = 0; j < bridgePortCount; j++) {
			((MenuHelperAR400)menuHelper).setBridgePortIfIndex((int)vars[j].getLongValue(), j+1);
		}
	}


	void setNetworkPortsAction() {
		// Skipped when mdInit found no Ethernet interface. The two ifSpeed values are 100 and 10
		// Mbit/s in bits per second.
		if (etherIndex != 0) {
			//ネットワークポートのポリーリング対象OID
			PartsAction[] partsAction = new PartsAction[] {
				new PartsAction("ifSpeed.$",		 0, 100000000L, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$",		 0,  10000000L, "turnOnGreen_10"),
				new PartsAction("ifOperStatus.$",	 1, 		1L, "portLinkDown"),
				new PartsAction("ifAdminStatus.$",	 0, 		2L, "portDisable")
			};
			setPartsAction(networkPorts, partsAction, 1);
			setContextMenu(networkPorts, 1);
		}
	}

	/**
	 * Also gated on etherIndex, so with no Ethernet row the duplex LEDs never poll.
	 */
	void setDuplexLEDsAction() {
		if (etherIndex != 0) {
			PartsAction[] partsAction1 = new PartsAction[] {
				new PartsAction("ethIntDuplexMode.$",	0, 1L, "turnOnGreen", "turnOff"),
				new PartsAction("ifOperStatus.$",		1, 1L, "turnOff")
			};
			setPartsAction(duplexLEDs, partsAction1, 1);
		}
	}

	void setTerminalPortAction() {
		setContextMenu(terminalPort1);
		setContextMenu(terminalPort2);
	}

	public void open() {
		setNetworkPortsAction();
		setDuplexLEDsAction();
		setTerminalPortAction();
		// Called after every action and menu is attached.
		startPolling();
	}
}
