/*
 * Draws a panel with one Ethernet port, two terminal ports, a run LED and two expansion bays, and
 * binds them to SNMP polling. Each bay is an ExpansionAR02x whose expansion index comes from a
 * per-bay slot query. The bays' port ifIndexes and their ISDN and frame-relay flags feed
 * createMenuHelper, which builds a MenuHelperAR700 and fills its bridge port map over base plus
 * extension ports. open sets up the base parts, opens both bays and starts polling last.
 * isReconfig compares each bay's stored index with a fresh query and with the bay's own
 * isReconfig.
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

public class ModuleAR720 extends ModuleTemplate {

	PartsRJ45 networkPort = new PartsRJ45();
	PartsLED duplexLED = new PartsLED();
	PartsRJ45[] terminalPorts;
	PartsLED runLED = new PartsLED();
	ExpansionAR02x extPIC0 = new ExpansionAR02x();
	ExpansionAR02x extPIC1 = new ExpansionAR02x();

	private final static long ETHERNET_CSMACD = 6;
	private final static long ISO88023_CSMACD = 7;
	private final static long BASIC_ISDN = 20;
	private final static long PRIMARY_ISDN = 21;
	private final static long PPP = 23;
	private final static long FRAME_RELAY = 32;

	private final static String MIB_ARSLOT = "arSlotHeldBoardIndex.1";

	private boolean frameRelaySupported = false;
	private boolean hasISDN = false;
	private boolean hasRps = false;
	protected int etherIndex = 0;
	protected int isdnBriIndex = 0;
	protected int isdnPriIndex = 0;
	protected int pppIndex = 0;
	protected int frameRelayIndex = 0;
	protected int extPortCount = 0;
	protected int bridgePortCount = 0;


	private final static int BAY0 = 1; 
	private final static int BAY1 = 2;

	/**
	 * Returns the integer after the first dot of the OID name, for example 3 for "ifType.3", or 0
	 * when there is no dot or the suffix does not parse.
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
	 * Returns fallback on any SNMP failure or missing value.
	 */
	private int getBayHeldIndex(int bay, int fallback) {
		int ret = fallback;
		try {
			// The key is the prefix plus "." plus the bay, so bay 2 queries
			// "arSlotHeldBoardIndex.1.2". A null result also falls back, because getLongValue on
			// null throws.
			SnmpVariable var = SnmpAccess.snmpGet(MIB_ARSLOT + "." + String.valueOf(bay));
			ret = (int)var.getLongValue();
		} catch (Exception e) {
		}
		return ret;
	}

	public ModuleAR720() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// The size is read from imageWidth and imageHeight, which defineModule assigns, so they
		// must already be set when jbInit runs or the panel is sized 0 by 0.
		setSize(new Dimension(imageWidth, imageHeight));
	}

	protected void defineModule() {
		moduleName = "AT-AR720";
		basePortCount = 1;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-ar720.gif";
		imageWidth = 688;
		imageHeight = 98;
	}

	/**
	 * Of the indexes found here, etherIndex gates the port and LED actions and frameRelayIndex
	 * sets createMenuHelper's isFrameRelay flag. A failed walk leaves all of them at 0.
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
		addParts(networkPort, 480, 43, 20, 16);
		networkPort.setPartsID(100);
		addParts(duplexLED, 472, 51, 5, 5);
		terminalPorts =  addParts(new PartsRJ45(),
			new int[][] {
				{608, 57, 20, 16},
				{556, 57, 20, 16}
			});
		for (int i = 0; i < terminalPorts.length; i++) {
			terminalPorts[i].setPartsID(102);
		}
		addParts(runLED, 644, 76, 5, 5);
		runLED.turnOn(2);

		// 拡張モジュールの表示 
		addParts(extPIC0, 244, 32, 177, 38);
		extPIC0.setParentModule(this);
		// Fallback 0 leaves a bay at expansion index 0 when its slot query fails.
		extPIC0.setExpansionIndex(getBayHeldIndex(BAY0, 0));
		addParts(extPIC1,  48, 32, 177, 38);
		extPIC1.setParentModule(this);
		extPIC1.setExpansionIndex(getBayHeldIndex(BAY1, 0));
	}

	// 拡張モジュールのポートの最大ifIndexから拡張ポート数を求める
	protected int getExtPortCount() {
		// For example, with basePortCount 1 and bays reporting 3 and 5, the result is 4, which is
		// also stored in extPortCount. When both bays report 0, it returns 0 and leaves
		// extPortCount unchanged.
		int extPortIfIndex = Math.max(extPIC0.getPortIfIndex(), extPIC1.getPortIfIndex());
		if (extPortIfIndex != 0) {
			return extPortCount = extPortIfIndex - basePortCount;
		}
		return 0;
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {

		// The bridge read and both bay flags must come first, because bridgePortCount, hasISDN and
		// frameRelaySupported are constructor arguments. hasRps stays false for this panel.
		boolean isFrameRelay = (frameRelayIndex != 0);
		SnmpVariable[] vars = getBridgePortIfIndexes();
		hasISDN = extPIC0.hasISDNPort() || extPIC1.hasISDNPort();
		frameRelaySupported = extPIC0.isFRSpported() || extPIC1.isFRSpported();

		menuHelper = new MenuHelperAR700(snmpStack, maxPortCount, bridgePortCount, hasRps, isFrameRelay, frameRelaySupported, hasISDN);
		// ports equals the highest extension ifIndex, or basePortCount when there is none, so the
		// clearing loop resets every ifIndex from 1 up to it.
		int ports = basePortCount + getExtPortCount();
		if (vars != null)
			setBridgePortsIfIndex(ports, vars);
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
	 * Zeroes ifIndexes 1..ports, then maps each bridge port's ifIndex to its 1-based bridge port
	 * number. This assumes bridgePortCount came from the same read as vars.
	 */
	void setBridgePortsIfIndex(int ports, SnmpVariable[] vars) {
		for (int i = 0; i < ports; i++) {
			((MenuHelperAR700)menuHelper).setBridgePortIfIndex(i+1, 0);
		}
		for (int j = 0; j < bridgePortCount; j++) {
			((MenuHelperAR700)menuHelper).setBridgePortIfIndex((int)vars[j].getLongValue(), j+1);
		}
	}

	void setNetworkPortAction() {
		// Without an Ethernet interface from mdInit, the port gets neither poll actions nor a
		// context menu.
		if (etherIndex != 0) {
			//ネットワークポートのポリーリング対象OID
			PartsAction[] partsAction = new PartsAction[] {
				new PartsAction("ifSpeed.$",		 0, 100000000L, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$",		 0,  10000000L, "turnOnGreen_10"),
				new PartsAction("ifOperStatus.$",	 1, 		1L, "portLinkDown")
			};
			setPartsAction(networkPort, partsAction, 1);
			setContextMenu(networkPort, 1);
		}
	}

	void setDuplexLEDAction() {
		if (etherIndex != 0) {
			PartsAction[] partsAction = new PartsAction[] {
				new PartsAction("ethIntDuplexMode.$",	0, 1L, "turnOnGreen", "turnOff")
			};
			setPartsAction(duplexLED, partsAction, 1);
		}
	}

	protected void setTerminalPortsAction() {
		setContextMenu(terminalPorts);
	}

	/**
	 * Both bays are opened before startPolling, which runs last.
	 */
	public void open() {
		setNetworkPortAction();
		setDuplexLEDAction();
		setTerminalPortsAction();

		extPIC0.open();
		extPIC1.open();
		startPolling();
	}

	public boolean isReconfig() {
		boolean ret = false;
		// Passing the current index as the fallback makes a failed query compare equal, so an SNMP
		// error alone never reports a change. A differing held index, or either bay's own
		// isReconfig being true, makes the result true.
		if (extPIC0.getExpansionIndex() != getBayHeldIndex(BAY0, extPIC0.getExpansionIndex()) || extPIC0.isReconfig() || 
			extPIC1.getExpansionIndex() != getBayHeldIndex(BAY1, extPIC1.getExpansionIndex()) || extPIC1.isReconfig()) {
			ret = true;
		}
		return ret;
	}

	public boolean reconfig() {
		return true;
	}

}
