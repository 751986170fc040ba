/*
 * Draws the front panel of a switch chassis for a network-management client, choosing one of two
 * board layouts from an SNMP read of the board identifier. getModelType stores the board type,
 * defineModule sets the name, base port count and panel image, mdInit gathers interface and bridge
 * index tables, and initParts places ports, LEDs, the terminal port and the expansion bays. open
 * attaches SNMP-driven actions to every placed part and then starts polling, while isReconfig
 * re-reads bay contents to detect hardware changes. Every branch on boardType assumes getModelType
 * has already run; until then boardType is 0, which takes the non-Rapier 48 paths.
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

public class ModuleRapier48 extends ModuleTemplate {

	/**
	 * Filled by initParts: 48 entries for the Rapier 48 layout, 16 for the other, each in the
	 * position given by the ordered coordinate table.
	 */
	PartsRJ45[] networkPorts;
	PartsLED[] duplexLEDs;
	PartsRS232C terminalPort = new PartsRS232C();
	PartsLED rpsLED = new PartsLED();
	PartsLED mainLED = new PartsLED();
	ExpansionATA3x extUpLink0 = new ExpansionATA3x();
	ExpansionATA3x extUpLink1 = new ExpansionATA3x();
	ExpansionAR04x extNSM = new ExpansionAR04x();
	private boolean frameRelaySupported = false;
	private boolean hasISDN = false;
	/**
	 * ifType value searched for in mdInit; frameRelayIndex then holds the instance number of the
	 * last matching row, or stays 0 when there is none.
	 */
	private static final long FRAME_RELAY = 32;
	protected int frameRelayIndex = 0;
	private int[] portIndex; // normal ports 
	private int[] bridgePortIndex; // bridge ports
	private int statsIndex; // number of dot3Stats entries
	
	// For Extension types
	private static final String MIB_ARSLOT = "arSlotHeldBoardIndex.1";
	/**
	 * Used as instance suffixes on MIB_ARSLOT in getBayHeldIndex; BAY1 and NSM also serve as
	 * result codes in getBayIndex.
	 */
	private static final int BAY0 = 1;
	private static final int BAY1 = 2;
	private static final int NSM = 3;	
	private int bay0HeldIndex = 0;
	private int bay1HeldIndex = 0;
	private static final String CHECK_RAPIER16MTI= ".1.3.6.1.4.1.207.8.4.4.1.1.100";
	// For Model types
	private static final int RAPIER48 = 1;
	private static final int RAPIER16FMI = 2;
	private static final int PORT_COUNT = 16;
	private static final String MIB_ARBOARD = "arBoardId.1";
	private int boardType;
	private static final int BAYINDEX = 2;
	

	/**
	 * Defaults to RAPIER48 and only switches when the variable has type code 8 and its OID text
	 * equals CHECK_RAPIER16MTI; any exception, including a null variable, keeps the default.
	 */
	private int getBoardType(){
		int ret = RAPIER48;
		SnmpVariable var;
		try{
			var = SnmpAccess.snmpGet(MIB_ARBOARD);
			if(var.getType() == 8){
				String deviceID = (var.getOidValue()).toString();
				if(deviceID.equals(CHECK_RAPIER16MTI)) ret = RAPIER16FMI;
			}
		}catch(Exception e){}
		return ret;
	}
	

	private int[] bayIndex = new int[] {0, 0};
	/**
	 * Built on the first getBayIndex call from basePortCount, e.g. 48 gives "port49" and "port50";
	 * later changes to basePortCount are not picked up.
	 */
	private String[] checkName = new String[] {"", ""};

	
	private int[] getBayIndex() {
		if(checkName[0].length() == 0){
			checkName[0] = "port" + String.valueOf(basePortCount + 1);
			checkName[1] = "port" + String.valueOf(basePortCount + 2);
		}
		// If ifDescr.(basePortCount+1) is "port49", the result is {BAY1, NSM}. If it is "port50",
		// the result is {0, BAY1}. Anything else gives {0, 0}; a failed get returns the stored
		// bayIndex.
		int[] ret = new int[] {0, 0};
		SnmpVariable var;
		try{
			var = SnmpAccess.snmpGet("ifDescr." + String.valueOf(basePortCount + 1));
			if(var != null){
				String value = var.getStringValue();
				if(value.equals(checkName[0])){
					ret[0] = BAY1;
					ret[1] = NSM;
				} else if(value.equals(checkName[1])) {
					ret[0] = 0;
					ret[1] = BAY1;
				}
			}
		}catch(Exception e){
			return bayIndex;
		}
		return ret;
	}
	
	/**
	 * Reads arSlotHeldBoardIndex.1.<bay>, e.g. bay 2 reads "arSlotHeldBoardIndex.1.2"; any
	 * failure, including a null variable, yields 0.
	 */
	private int getBayHeldIndex(int bay){
		int ret = 0;
		SnmpVariable var;
		try{
			var = SnmpAccess.snmpGet(MIB_ARSLOT + "." + String.valueOf(bay));
			ret = (int)var.getLongValue();
		}catch(Exception e){}
		return ret;
	}
	
	/**
	 * Exceptions from the init steps are printed, not rethrown, so the object can exist with only
	 * part of its panel built.
	 */
	public ModuleRapier48() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called for its side effect of querying and storing boardType; the argument is returned
	 * unchanged.
	 */
	protected int getModelType(int initModelType) {
		boardType = getBoardType();
		return initModelType;
	}

	private void jbInit() throws Exception {
		setSize(new Dimension(imageWidth, imageHeight));
	}
	
	/**
	 * The Rapier 48 only needs its bay layout; the other board scans ifType for a frame relay row,
	 * counts dot3Stats rows and builds the port index maps used by initRapier16imtParts.
	 */
	protected void mdInit() throws Exception {
		if(boardType == RAPIER48){
			bayIndex = getBayIndex();
			return;
		}
		try{
			SnmpVariable[] vars = SnmpAccess.snmpGetN("ifType");
			int count = vars.length;
			for(int i=0; i<count; i++){
				SnmpVariable var = vars[i];
				// Only rows whose value has type code 1 are read as numbers; others are skipped.
				if(var != null && var.getType() == 1) {
					long type = var.getLongValue();
					if(type == FRAME_RELAY){
						frameRelayIndex = getIndexFromSnmpVariable(var);
					}
				}
			}			
		}catch(Exception e){}
		try {
			SnmpVariable vars[] = SnmpAccess
					.snmpGetN("dot3StatsAlignmentErrors");
			// statsIndex is the row count, e.g. 18 rows gives 18; on failure it keeps its previous
			// value.
			statsIndex = vars.length;
		} catch (Exception e) {
		}
		if(boardType == RAPIER16FMI) getIndex();
	}
	
	/**
	 * Both maps need at least 16 rows from each walk; any exception ends the work early and leaves
	 * the remaining entries 0.
	 */
	protected void getIndex() {
		portIndex = new int[PORT_COUNT]; // ifDescr --> ifIndex
		bridgePortIndex = new int[PORT_COUNT]; // dot1dBasePortIfIndex --> ifIndex
		SnmpVariable[] vars = null;

		try {
			// First convert the ifIndexs to dot1dBasePorts
			vars = SnmpAccess.snmpGetN("dot1dBasePortIfIndex");
			for (int i = 0; i < bridgePortIndex.length; i++) {

				// Each row value is an ifIndex; e.g. row 0 holding 5 sets bridgePortIndex[4] = 1,
				// so the array maps ifIndex - 1 to the bridge port number.
				bridgePortIndex[(int) vars[i].getLongValue() - 1] = i+1;
			}

			// Convert to portIfIndex --> ifIndex

			vars = SnmpAccess.snmpGetN("ifDescr");
			for (int i = 0; i < PORT_COUNT; i++) {
				// "port12" has a digit at offset 5, so "12" is parsed; "port7" is too short for
				// that check, so only "7" is parsed; text without "port" maps to i itself.
				String ifDescri = vars[i].toString(); // port1, port2, etc...
				int index = ifDescri.indexOf("port");
				if(index == -1) portIndex[i] = i;
				else if (ifDescri.length() > index + 5 && Character.isDigit(ifDescri.charAt(index + 5)))
					portIndex[i] = Integer.parseInt(ifDescri.substring(
							index + 4, index + 6));
				else
					portIndex[i] = Integer.parseInt(ifDescri.substring(
							index + 4, index + 5));

			}
		} catch (Exception e) {
		}
	}
	

	/**
	 * Parses the text after the first dot of the OID name, e.g. "ifType.17" gives 17; no dot or a
	 * non-numeric rest such as "1.2" gives 0.
	 */
	private int getIndexFromSnmpVariable(SnmpVariable var) {
		int ret = 0;
		String objName = var.getOid().getName();
		int index = objName.indexOf(".");
		if (index != -1) {
			String inst = objName
					.substring(index + 1, objName.length());

			try {
				ret = Integer.parseInt(inst);
			} catch (NumberFormatException ne) {
			}
		}
		return ret;
	}
	
	protected void defineModule() {
		if(boardType == RAPIER48){
			moduleName = "Rapier 48";
			basePortCount = 48;
			imageName = "/com/fenvetec/nms/ncl/module/image/at-rp48.gif";
			imageWidth = 688;
			imageHeight = 138;
		} else {
			moduleName = "Rapier 16Fi/MT";
			basePortCount = 16;
			imageName = "/com/fenvetec/nms/ncl/module/image/at-rp16fimt-nsm.gif";
			imageWidth = 688;
			// Taller image (242) than the Rapier 48 so the NSM bay placed in initRapier16imtParts
			// fits below the ports.
			imageHeight = 169 + 73;
		}
	}

	protected void initParts() {
		if(boardType == RAPIER48) {
			initRapier48Parts();
		} else {
			initRapier16imtParts();
		}
	}
	
	protected void initRapier48Parts() {

		networkPorts = addParts(
				new PartsRJ45(),
				new int[][] { { 155, 36, 20, 16 }, { 155, 54, 20, 16 },
						{ 190, 36, 20, 16 }, { 190, 54, 20, 16 },
						{ 225, 36, 20, 16 }, { 225, 54, 20, 16 },
						{ 260, 36, 20, 16 }, { 260, 54, 20, 16 },
						{ 295, 36, 20, 16 }, { 295, 54, 20, 16 },
						{ 330, 36, 20, 16 }, { 330, 54, 20, 16 },
						{ 373, 36, 20, 16 }, { 373, 54, 20, 16 },
						{ 408, 36, 20, 16 }, { 408, 54, 20, 16 },
						{ 443, 36, 20, 16 }, { 443, 54, 20, 16 },
						{ 478, 36, 20, 16 }, { 478, 54, 20, 16 },
						{ 513, 36, 20, 16 }, { 513, 54, 20, 16 },
						{ 548, 36, 20, 16 }, { 548, 54, 20, 16 },

						{ 155, 84, 20, 16 }, { 155, 102, 20, 16 },
						{ 190, 84, 20, 16 }, { 190, 102, 20, 16 },
						{ 225, 84, 20, 16 }, { 225, 102, 20, 16 },
						{ 260, 84, 20, 16 }, { 260, 102, 20, 16 },
						{ 295, 84, 20, 16 }, { 295, 102, 20, 16 },
						{ 330, 84, 20, 16 }, { 330, 102, 20, 16 },
						{ 373, 84, 20, 16 }, { 373, 102, 20, 16 },
						{ 408, 84, 20, 16 }, { 408, 102, 20, 16 },
						{ 443, 84, 20, 16 }, { 443, 102, 20, 16 },
						{ 478, 84, 20, 16 }, { 478, 102, 20, 16 },
						{ 513, 84, 20, 16 }, { 513, 102, 20, 16 },
						{ 548, 84, 20, 16 }, { 548, 102, 20, 16 }, });

		// Entries come in vertical pairs sharing an x value, so the even indices are the upper
		// port of each pair and are drawn reversed.
		for (int i = 0; i < networkPorts.length; i += 2) {
			networkPorts[i].setReverse(true);
		}

		duplexLEDs = addParts(new PartsLED(), new int[][] {
				// x,y,width,height
				{ 147, 44, 5, 5 }, { 147, 58, 5, 5 }, { 182, 44, 5, 5 },
				{ 182, 58, 5, 5 }, { 217, 44, 5, 5 }, { 217, 58, 5, 5 },
				{ 252, 44, 5, 5 }, { 252, 58, 5, 5 }, { 287, 44, 5, 5 },
				{ 287, 58, 5, 5 }, { 322, 44, 5, 5 }, { 322, 58, 5, 5 },
				{ 365, 44, 5, 5 }, { 365, 58, 5, 5 }, { 400, 44, 5, 5 },
				{ 400, 58, 5, 5 }, { 435, 44, 5, 5 }, { 435, 58, 5, 5 },
				{ 470, 44, 5, 5 }, { 470, 58, 5, 5 }, { 505, 44, 5, 5 },
				{ 505, 58, 5, 5 }, { 540, 44, 5, 5 }, { 540, 58, 5, 5 },
				{ 147, 92, 5, 5 }, { 147, 106, 5, 5 }, { 182, 92, 5, 5 },
				{ 182, 106, 5, 5 }, { 217, 92, 5, 5 }, { 217, 106, 5, 5 },
				{ 252, 92, 5, 5 }, { 252, 106, 5, 5 }, { 287, 92, 5, 5 },
				{ 287, 106, 5, 5 }, { 322, 92, 5, 5 }, { 322, 106, 5, 5 },
				{ 365, 92, 5, 5 }, { 365, 106, 5, 5 }, { 400, 92, 5, 5 },
				{ 400, 106, 5, 5 }, { 435, 92, 5, 5 }, { 435, 106, 5, 5 },
				{ 470, 92, 5, 5 }, { 470, 106, 5, 5 }, { 505, 92, 5, 5 },
				{ 505, 106, 5, 5 }, { 540, 92, 5, 5 }, { 540, 106, 5, 5 }, });

		addParts(terminalPort, 590, 96, 32, 18);
		terminalPort.setImageType(1);

		addParts(extUpLink0, 8, 32, 115, 46);
		extUpLink0.setParentModule(this);
		// Bay 0's expansion index is the base count plus its own port count, e.g. 48 + 2 = 50.
		if (extUpLink0.checkExtType(bayIndex[0]))
			extUpLink0.setExpansionIndex(basePortCount + extUpLink0.getExtPortCount());
		addParts(extUpLink1, 8, 79, 115, 46);
		extUpLink1.setParentModule(this);
		// Bay 1 uses the total from getExtPortCount, read after bay 0's check, e.g. 48 + 2 + 2 =
		// 52.
		if (extUpLink1.checkExtType(bayIndex[1]))
			extUpLink1.setExpansionIndex(basePortCount + getExtPortCount());
		addParts(mainLED, 644, 116, 5, 5);
		addParts(rpsLED, 644, 106, 5, 5);
	}
	

	protected void initRapier16imtParts(){

		// Rectangles by physical port number 1 to 16, upper row first; they are reordered below
		// using portIndex.
		int[][] tNetPorts = new int[][] {
		{163,49,13,11},{218,49,13,11},{272,49,13,11},{327,49,13,11},
		{382,49,13,11},{437,49,13,11},{491,49,13,11},{546,49,13,11},
		
		{163,96,13,11},{218,96,13,11},{272,96,13,11},{327,96,13,11},
		{382,96,13,11},{437,96,13,11},{491,96,13,11},{546,96,13,11} };
		
		int[][] tDupLEDs = new int[][] {
		
		{166,38,5,5},{221,38,5,5},{276,38,5,5},{331,38,5,5},
		{386,38,5,5},{441,38,5,5},{495,38,5,5},{550,38,5,5},
		
		{166,85,5,5},{221,85,5,5},{276,85,5,5},{331,85,5,5},
		{386,85,5,5},{441,85,5,5},{495,85,5,5},{550,85,5,5}
		};
		
		
		int[][] orderedPorts = new int[PORT_COUNT][4];
		int[][] orderedDuplexLEDs = new int[PORT_COUNT][4];
		int[][] orderedLinkLEDs = new int[PORT_COUNT][4];
		
		// Port i takes the slot of its parsed number, e.g. portIndex[i] = 5 uses tNetPorts[4]. A
		// null or 0 entry throws: a non-v3 session then returns with no ports or LEDs added, while
		// a v3 session keeps an all-zero rectangle for that entry.
		for(int i=0; i < PORT_COUNT; i++){
			try {
				orderedPorts[i] = tNetPorts[portIndex[i] - 1];
				orderedDuplexLEDs[i] = tDupLEDs[portIndex[i] - 1];
			} catch (Exception ex){
				if( !SnmpAccess.getSnmpSession().isV3()) return;
			}
		}

		networkPorts = addParts(new PartsRJ45(), orderedPorts);
		duplexLEDs = addParts(new PartsLED(), orderedDuplexLEDs);		
		for (int i = 0; i < networkPorts.length; i ++)
			networkPorts[i].setReverse(true);
	
		addParts(terminalPort, 590, 96, 32, 18);
		terminalPort.setImageType(1);

		addParts(extUpLink0, 8, 32, 115, 46);
		extUpLink0.setParentModule(this);
		bay0HeldIndex = getBayHeldIndex(BAY0);
		if (extUpLink0.checkExtType(bay0HeldIndex)){
			extUpLink0.setExpansionIndex(basePortCount + extUpLink0.getExtPortCount());
		}
		addParts(extUpLink1, 8, 79, 115, 46);
		extUpLink1.setParentModule(this);
		bay1HeldIndex = getBayHeldIndex(BAY1);
		if (extUpLink1.checkExtType(bay1HeldIndex)){
			extUpLink1.setExpansionIndex(basePortCount + getExtPortCount());
		}

		// NSM
		addParts(extNSM, 147, 137, 388, 95);
		extNSM.setParentModule(this);
		// The NSM's expansion index is the slot's held board index, which isReconfig later
		// compares against a fresh read.
		extNSM.setExpansionIndex(getBayHeldIndex(NSM));
		
		addParts(mainLED, 644, 116, 5, 5);
		addParts(rpsLED, 644, 106, 5, 5);
	}

	/**
	 * With a nonzero highest NSM ifIndex, the count is that index minus the base ports, e.g. 60 -
	 * 16 = 44.
	 */
	protected int getExtPortCount() {
		if(boardType == RAPIER48) return extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
		int extPortIfIndex = extNSM.getMaxPortIfIndex();
		if(extPortIfIndex == 0 ) return extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
		else return extPortIfIndex - basePortCount;
	}
	
	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		boolean isFrameRelay = frameRelayIndex != 0;
		int switchPorts = basePortCount + extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
		int bridgePortCount = switchPorts;
		
		// One extra bridge port is counted when bay 0 is empty but bay 1 is populated, e.g. 48 + 0
		// + 2 = 50 becomes 51.
		if(extUpLink0.getExtPortCount() == 0 && extUpLink1.getExtPortCount() != 0) bridgePortCount += 1;
		
		if(boardType == RAPIER48) return new MenuHelperRapierSwitch(snmpStack, maxPortCount, bridgePortCount);
		hasISDN = extNSM.hasISDNPort();
		frameRelaySupported = extNSM.isFRSpported();
		// hasISDN and frameRelaySupported come from the NSM expansion, while isFrameRelay comes
		// from the ifType scan in mdInit.
		menuHelper = new MenuHelperRapier16FI( snmpStack, maxPortCount, switchPorts, bridgePortCount, statsIndex, frameRelaySupported, hasISDN, isFrameRelay );
		((MenuHelperRapier16FI ) menuHelper).setBridgeIndex(bridgePortIndex);
		return menuHelper;
	}

	void setRapier48PortsAction() {

		PartsAction[] partsAction = new PartsAction[] {
				new PartsAction("ifSpeed.$", 0, 10000000, "turnOnGreen_10"),
				new PartsAction("ifSpeed.$", 0, 100000000, "turnOnGreen_100"),
				new PartsAction("ifOperStatus.$", 1, 1, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2, "portDisable"), };

		setPartsAction(networkPorts, partsAction, 1);
		setContextMenu(networkPorts, 1);
	}
	
	void setNetworkPortsAction() {
		PartsAction[] partsAction = new PartsAction[] {
				new PartsAction("ifOperStatus.$", 0, 1, "turnOnGreen", "turnOff"),
				new PartsAction("ifOperStatus.$", 1, 1, "portLinkDown"),
				new PartsAction("ifAdminStatus.$", 0, 2, "portDisable"),
				new PartsAction("dot1dStpPortState.#", 0, 2, "turnOnYellow"),
		};
		// Each port gets its own call carrying both its 1-based position and bridgePortIndex[i],
		// the two numberings the actions refer to.
		for(int i=0; i < networkPorts.length; i++){
			setPartsAction(networkPorts[i], partsAction, i+1, bridgePortIndex[i]);
		}
		setContextMenu(networkPorts, 1);
	}
	
	void setDuplexLEDsAction(){
		// duplexLEDs is still null when initRapier16imtParts returned early.
		if(duplexLEDs == null) return;
		PartsAction[] partsAction = new PartsAction[] {
				new PartsAction("ethIntDuplexMode.$", 0, 1, "turnOnGreen"),
				new PartsAction("ethIntDuplexMode.$", 0, 2, "turnOnOrange"),
				new PartsAction("ifOperStatus.$", 1, 1, "turnOff"),
		};
		setPartsAction(duplexLEDs, partsAction, 1);
	}

	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

	void setRpsLEDAction() {
		PartsAction[] partsAction = new PartsAction[] {
				new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 1,
						"turnOnGreen"),
				new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 2,
						"turnOnRed"),
				new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 3,
						"turnOff"),
				new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 0,
				"turnOff"), };
		setPartsAction(rpsLED, partsAction);
	}

	void setMainLEDAction() {
		PartsAction[] partsAction = new PartsAction[] { new PartsAction(
				"fanAndPsMainPSUStatus.0", 0, 1, "turnOnGreen", "turnOnRed"), };
		setPartsAction(mainLED, partsAction);
	}

	/**
	 * All parts are given their actions before startPolling runs.
	 */
	public void open() {

		if (boardType == RAPIER48)
			setRapier48PortsAction();
		else{
			setNetworkPortsAction();
			extNSM.open();
		}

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

		if (boardType == RAPIER48) {

			// getBayIndex returns the stored bayIndex when its get fails, so a failed read counts
			// as no change.
			int[] temp = getBayIndex();
			if (temp[0] != bayIndex[0]
					|| extUpLink0.isReconfig()
					|| temp[1] != bayIndex[1]
					|| extUpLink1.isReconfig())
				ret = true;
				
		} else {
			// Extension Port checks
			if (bay0HeldIndex != getBayHeldIndex(BAY0)
					|| extUpLink0.isReconfig()
					|| bay1HeldIndex != getBayHeldIndex(BAY1)
					|| extUpLink1.isReconfig()
					|| (extNSM.getExpansionIndex() != getBayHeldIndex(NSM))
					|| extNSM.isReconfig()) {
				ret = true;
			}
		}
		return ret;
	}

	public boolean reconfig() {
		return true;
	}

}
