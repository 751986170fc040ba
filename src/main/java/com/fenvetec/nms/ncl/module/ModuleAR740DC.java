/*
 * Draws an AR740-DC router front panel and binds its parts to SNMP data. mdInit scans the ifType
 * column and keeps the ifIndex of the last Ethernet, ISDN, PPP and frame-relay interface it sees.
 * initParts places two network ports, two terminal ports, a run LED and three expansion parts, and
 * seeds each expansion with the board index read for its bay. createMenuHelper reads the bridge
 * port table, builds a MenuHelperAR700 from those results and maps interface indexes to bridge
 * port numbers. open attaches polling rules and opens the expansions before startPolling, and
 * isReconfig compares each bay's stored board index with a fresh read.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleAR740DC extends ModuleTemplate {
	PartsRJ45[] networkPorts;
	PartsRJ45[] terminalPorts;
	PartsLED runLED = new PartsLED();
	ExpansionAR02x extPIC0 = new ExpansionAR02x();
	ExpansionAR02x extPIC1 = new ExpansionAR02x();
	ExpansionAR04x extNSM = new ExpansionAR04x();

	/**
	 * ifType values as named in the IANA interface type list; mdInit compares each row of the
	 * ifType column against them.
	 */
	private static final long ETHERNET_CSMACD    = 6L;
	private static final long ISO88023_CSMACD    = 7L;
	private static final long BASIC_ISDN         = 20L;
	private static final long PRIMARY_ISDN       = 21L;
	private static final long PPP                = 23L;
	private static final long FRAME_RELAY        = 32L;
	
	/**
	 * getBayHeldIndex appends the bay number, so bay 2 reads arSlotHeldBoardIndex.1.2.
	 */
	private static final String MIB_ARSLOT = "arSlotHeldBoardIndex.1";
		
	private boolean frameRelaySupported = false;
	private boolean hasISDN             = false;
	private boolean hasRps              = false;
	
	/**
	 * Set by mdInit to the instance suffix of the matching ifType row; 0 means no such interface
	 * was found or the scan failed before reaching it.
	 */
	protected int etherIndex       = 0;
	protected int isdnBriIndex     = 0;
	protected int isdnPriIndex     = 0;
	protected int pppIndex         = 0;
	protected int frameRelayIndex  = 0;
	protected int extPortCount    = 0;
	protected int bridgePortCount = 0;
	
	/**
	 * Bay numbers appended as the last OID component of the slot query.
	 */
	private static final int BAY0 = 1;
	private static final int BAY1 = 2;
	private static final int NSM = 3;

	/**
	 * Parses everything after the first dot as the index, so "ifType.3" gives 3. A name with no
	 * dot, or a suffix that is not one integer such as "3.1", gives 0.
	 */
	private int getIndexFromSnmpVariable(SnmpVariable var) {
		int ret = 0;
		String objName = var.getOid().getName();
		int index = objName.indexOf(".");
		if (index != -1) {
			String inst = objName.substring(index+1, objName.length());
			try {
				ret = Integer.parseInt(inst);
			} catch(NumberFormatException ne) {
				;
			}
		}
        return ret;
	}
	
	/**
	 * Returns fallback on any SNMP failure.
	 */
	private int getBayHeldIndex(int bay, int fallback) {
		int ret = fallback;
		try {
			SnmpVariable var = SnmpAccess.snmpGet(MIB_ARSLOT + "." +String.valueOf(bay));
			ret = (int)var.getLongValue();
		} catch(Exception e) {
			;
		}
		return ret;
	}

	/**
	 * Any exception from the three init steps is printed and swallowed, so a failed build still
	 * yields an object holding whatever state was set before the failure.
	 */
	public ModuleAR740DC() {
		try {
			preInit();
			jbInit();			
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Reads imageWidth and imageHeight, so they must be set before jbInit runs.
		setSize(new Dimension(imageWidth, imageHeight));
	}

	protected void defineModule() {
		moduleName = "AT-AR740-DC";
		basePortCount = 2;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-ar740dc.gif";
		imageWidth  = 688;
		imageHeight = 202;
	}

	protected void mdInit() throws Exception {
		try {
			SnmpVariable[] vars = SnmpAccess.snmpGetN("ifType");
			int count = vars.length;
			for (int i=0; i<count; i++) {
				SnmpVariable var = vars[i];
				// Rows whose getType is not 1 are skipped.
				if (var != null && var.getType() == 1) {
					long type = var.getLongValue();
					// A later matching row overwrites an earlier one, so with two Ethernet rows
					// the index of the one further down the column is kept.
					if (type == ETHERNET_CSMACD || type == ISO88023_CSMACD) {
						etherIndex = getIndexFromSnmpVariable(var);
					} else if (type == BASIC_ISDN) {
						isdnBriIndex = getIndexFromSnmpVariable(var);
					} else if (type == PRIMARY_ISDN) {
						isdnPriIndex = getIndexFromSnmpVariable(var);
					} else if (type == PPP) {
						pppIndex = getIndexFromSnmpVariable(var);
					} else if (type == FRAME_RELAY) {
						frameRelayIndex = getIndexFromSnmpVariable(var);
					}
				}
			}
		} catch (Exception e) {;}
	}

	protected void initParts() {

		networkPorts = addParts( new PartsRJ45(), new int[][] {{ 494, 43, 20, 16}, { 442, 43, 20, 16}});
		// All network ports share parts ID 100, and all terminal ports share 102.
		for (int i=0; i<networkPorts.length; i++)
			networkPorts[i].setPartsID(100);

		terminalPorts = addParts( new PartsRJ45(), new int[][] {{ 608, 57, 20, 16}, { 556, 57, 20, 16}});
		for (int i=0; i<terminalPorts.length; i++)
			terminalPorts[i].setPartsID(102);

		addParts(runLED,            644,  76,   5,  5);
		runLED.turnOn(2);

		addParts(extPIC0,           228,  32, 177, 38);
		extPIC0.setParentModule(this);
		// A failed bay read leaves the expansion index at 0.
		extPIC0.setExpansionIndex(getBayHeldIndex(BAY0, 0));

		addParts(extPIC1,            32,  32, 177, 38);
		extPIC1.setParentModule(this);
		extPIC1.setExpansionIndex(getBayHeldIndex(BAY1, 0));

		addParts(extNSM,            147,  97, 388, 95);
		extNSM.setParentModule(this);
		extNSM.setExpansionIndex(getBayHeldIndex(NSM, 0));
	}
	
	protected int getExtPortCount() {
		// The NSM's highest port ifIndex is preferred; only when it is 0 are the two PIC bays
		// used, taking the larger. Example: NSM 0, PICs 4 and 6, base 2 gives 6 - 2 = 4 extra
		// ports. If all are 0 the result is 0 and extPortCount keeps its old value.
		int extPortIfIndex = extNSM.getMaxPortIfIndex();
		if (extPortIfIndex == 0) {
			extPortIfIndex = Math.max(extPIC0.getPortIfIndex(), extPIC1.getPortIfIndex());
		}
		if (extPortIfIndex != 0) {
			extPortCount = extPortIfIndex - basePortCount;
			return extPortCount;
		} else
			return 0;
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		boolean isFrameRelay = (frameRelayIndex != 0);

		// Must run before the helper is built, because it sets the bridgePortCount that the
		// constructor receives.
		SnmpVariable[] vars = getBridgePortIfIndexes();

		hasISDN = (extPIC0.hasISDNPort() || extPIC1.hasISDNPort() || extNSM.hasISDNPort());
		frameRelaySupported = (extPIC0.isFRSpported() || extPIC1.isFRSpported() || extNSM.isFRSpported());
		menuHelper = new MenuHelperAR700(snmpStack, maxPortCount, bridgePortCount, hasRps, isFrameRelay, frameRelaySupported, hasISDN);

		int ports = basePortCount + getExtPortCount();
		if (vars != null) {
			// Runs only after menuHelper is assigned, because setBridgePortsIfIndex casts it to
			// MenuHelperAR700.
			setBridgePortsIfIndex(ports, vars);
		}
		return menuHelper;
	}

	/**
	 * On failure this returns null and leaves bridgePortCount unchanged, and createMenuHelper then
	 * skips the mapping.
	 */
	protected SnmpVariable[] getBridgePortIfIndexes() {
		SnmpVariable[] vars = null;
		try {
			vars = SnmpAccess.snmpGetN("dot1dBasePortIfIndex");
			bridgePortCount = vars.length;
		} catch(Exception e) {
			;
		}
		return vars;
	}
	void setBridgePortsIfIndex(int ports, SnmpVariable[] vars) {
		// First sets ports 1 through ports to 0, then records each bridge port's number under its
		// ifIndex. For example, values 1, 2, 5 map ifIndex 1→1, 2→2 and 5→3. bridgePortCount comes
		// from the same read, so it equals vars.length.
		for (int i=0; i<ports; i++)
			((MenuHelperAR700)menuHelper).setBridgePortIfIndex(i+1, 0);
		for (int j=0; j<bridgePortCount; j++)
			((MenuHelperAR700)menuHelper).setBridgePortIfIndex((int)vars[j].getLongValue(), j+1);
	}
	void setNetworkPortsAction() {
		// Without a known Ethernet interface, the network ports get no polling rules and no
		// context menu.
		if (etherIndex != 0) {
			PartsAction[] partsAction = new PartsAction[] {
        		new PartsAction( "ifSpeed.$",		0,	100000000L,	"turnOnGreen_100"),
        		new PartsAction( "ifSpeed.$",		0,	10000000L,	"turnOnGreen_10"),
        		new PartsAction( "ifOperStatus.$",	1,	1L,			"portLinkDown")
        	};
       		setPartsAction(networkPorts, partsAction, 1);
	       	setContextMenu(networkPorts, 1);
		}
	}
	void setTerminalPortsAction() {
		setContextMenu(terminalPorts);
	}
	public void open() {
		// Every rule and menu is attached before polling starts.
		setNetworkPortsAction();
		setTerminalPortsAction();
		extPIC0.open();
		extPIC1.open();
		extNSM.open();
		startPolling();
	}

	/**
	 * A failed SNMP read returns the stored index, so it counts as no change. Each call
	 * makes three SNMP gets.
	 */
	public boolean isReconfig() {
		boolean ret = false;
		// Short-circuits: the first bay whose stored index differs from its fresh read, or whose
		// expansion reports a change, ends the checks.
		if(
			extPIC0.getExpansionIndex() != getBayHeldIndex(BAY0, extPIC0.getExpansionIndex()) ||
			extPIC0.isReconfig() ||
			extPIC1.getExpansionIndex() != getBayHeldIndex(BAY1, extPIC1.getExpansionIndex()) ||
			extPIC1.isReconfig() ||
			extNSM.getExpansionIndex() != getBayHeldIndex(NSM, extNSM.getExpansionIndex()) ||
			extNSM.isReconfig()
		) {
			ret = true;
		}
		return ret;
	}

	/**
	 * Always returns true and does no work.
	 */
	public boolean reconfig() {
		return true;
	}

}
