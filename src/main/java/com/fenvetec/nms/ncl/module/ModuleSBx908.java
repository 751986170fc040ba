/*
 * Models the front panel of an eight-bay stacked switch for SNMP monitoring. It finds which stack
 * member this panel shows, reads that member's expansion-module table, and builds and places a
 * part for each recognised module. It also wires the LEDs and ports to SNMP-driven actions. The
 * constructor and open() both call setStackID, which picks the member from vcstackId and then
 * calls createExpansion, so xemParts is rebuilt on each open. createXem and getPortIfIndex turn a
 * module ID and bay number into an ifIndex base, open() opens every built module before polling
 * starts, and close() closes them in turn.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;
import java.awt.HeadlessException;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleSBx908 extends ModuleTemplate {

	/**
	 * Indexed by the bay loop counter in createExpansion, not by drawn position; null entries are
	 * empty or unrecognised bays.
	 */
	private ExpansionBase xemParts[];
	private int nextExpansionIfIndex;
	
	
	PartsReset resetButton = new PartsReset();
	transient PartsLED powerLED1 = new PartsLED();
	transient PartsLED powerLED2 = new PartsLED();
	transient PartsLED fanLED1 = new PartsLED();
	transient PartsLED fanLED2 = new PartsLED();
	PartsLED stackLED [] ;
	
	PartsRJ45 eth0Port = new PartsRJ45();
	PartsRJ45 terminalPort = new PartsRJ45();

	private static final int IMAGE_START_X = 11;
	private static final int IMAGE_START_Y = 20;
	private static final int IMAGE_WIDTH_SLOT = 213;
	private static final int IMAGE_HEIGHT_SLOT = 67;
	
	private static final String XEM_STK = "285";
	private static final String XEM_12T = "274";
	private static final String XEM_12S = "273";
	private static final String XEM_1XP = "272";
	public static final int MAXNUMXEM = 8;

	private static final int CONTROLLER_IMAGE_X = 456;
	private static final int CONTROLLER_IMAGE_WIDTH_SLOT = 217;
	private static final int COLUMN_TWO_START_X = 234;

	private int [] moduleType = new int [MAXNUMXEM];
	private int [] slotHeldIndex = new int [MAXNUMXEM];
	
	private int stackID;

	// Product Type Summary in string form
	private final String SYSOID_SBX908 = ".1.3.6.1.4.1.207.1.14.69";
	private final String SYSOID_X90024XS = ".1.3.6.1.4.1.207.1.14.76";
	private final String SYSOID_X90024XT = ".1.3.6.1.4.1.207.1.14.75";
	private final String SYSOID_X90024XTN = ".1.3.6.1.4.1.207.1.14.77";
	private final String SYSOID_X90012XTS = ".1.3.6.1.4.1.207.1.14.70";	

	/**
	 * Cleared by createXem when a stacking module is found, which stops open() from binding the
	 * stack LED; nothing here sets it back to true.
	 */
	private boolean rearStack = true;	
	private int stackCtr = 0;
	private String varBindtoString = "";
	private String varBindString = "";
	private final int MAX_STACK_NUM = 8;
	/**
	 * First ifIndex of this panel's ports; it is also set as each expansion's index and, minus
	 * one, handed to the menu helper.
	 */
	private int portIfIndex = 5101;
	private int portIfIndexBase = 0;
	String bay = "";
	
	int [] module;
	
	public ModuleSBx908() {
		super();
		try {
			setStackID();
			preInit();
			jbInit(); //GUI初期化
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(imageWidth, imageHeight));
	}

	protected void defineModule() {
		moduleName = "AT-SBx908";
		basePortCount = 0 + portIfIndex;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-sbx908.gif";
		imageWidth = 688;
		imageHeight = 245;

	}

	public boolean getPrivateStackModule() {
		return true;
	}

	protected int getDeviceCount () {
		SnmpVariable var = null;
		int count = 0;
		// Each lookup that fails or does not parse is skipped, so count is the number of readable
		// members whose ID is at most eight; module must already be allocated, as
		// getPrivateStackInfo does.
		for (int index = 1; index <= MAX_STACK_NUM; index++) { 
			try {
				var = SnmpAccess.snmpGet("vcstackId." + index);
				if (Integer.parseInt(var.getStringValue()) <= MAX_STACK_NUM) {
					module[count] = (int) var.getLongValue();
					count++;
				}
			} catch (Exception e) { }
		}
		return count;
	}

	public String[] getPrivateStackInfo() {
		// Allocated here because getDeviceCount writes into it; device order follows the order of
		// the stack member table.
		module = new int [MAX_STACK_NUM];
		int deviceCount = getDeviceCount();
		String [] device = new String [deviceCount];
		for (int index = 0; index < device.length; index++) {
			device[index] = getSysObjectID(module[index]);
		}
		return device;
	}

	private String getSysObjectID(int moduleIndex) {
		String sysoid = "";
		try {
			SnmpVariable var = SnmpAccess.snmpGet("vcstackProductType." + moduleIndex);
			// Checks run in order and a later match overwrites an earlier one, so a type
			// containing "x900-24XT-N" first gets the XT value and is then corrected to the XT-N
			// value; an unmatched type or a failed read leaves the empty string.
			if (var.getStringValue().indexOf("SwitchBlade x908") >= 0) 
				sysoid = SYSOID_SBX908;
			if (var.getStringValue().indexOf("x900-24XS") >= 0) 			
				sysoid = SYSOID_X90024XS;
			if (var.getStringValue().indexOf("x900-24XT") >= 0)
				sysoid = SYSOID_X90024XT;
			if (var.getStringValue().indexOf("x900-24XT-N") >= 0)
				sysoid = SYSOID_X90024XTN;
			if (var.getStringValue().indexOf("x900-12XT/S") >= 0)
				sysoid = SYSOID_X90012XTS;
		} catch (Exception e) { }
		return sysoid;		
	}

	protected void initParts() {

		// terminal port
		addParts(terminalPort, 556, 199, 20, 16);
		terminalPort.setPartsID(102);

		addParts(resetButton, 598, 197, 7, 7);

		// eth0 port
		addParts(eth0Port, 517, 199, 20, 16);
		eth0Port.setPartsID(103);

		addParts(powerLED1, 599, 208, 5, 5);
		addParts(powerLED2, 599, 218, 5, 5);
		addParts(fanLED1, 642, 208, 5, 5);
		addParts(fanLED2, 642, 218, 5, 5);

		// Four LEDs drawn left to right; setStackLEDAction picks one by stack member number minus
		// one.
		stackLED = addParts(new PartsLED(), new int[][] {
				{ 589, 168, 5, 5 }, { 613, 168, 5, 5 }, 
				{ 637, 168, 5, 5 }, { 661, 168, 5, 5 } });

	}

	private ExpansionBase createXem(int moduleId, int stackId, SnmpVariable var) {
		String slotID;
		slotID = var.getStringValue();
		int x;
		// Chooses the expansion class by the module ID string read from the table; an unknown ID
		// returns null and the bay stays empty.
		if (slotID.equals(XEM_12T)) {
			x = getPortIfIndex(XEM_12T, moduleId, stackId);
			return new ExpansionSlotXEM12T(x, 12);			
		} else if (slotID.equals(XEM_12S)) {
			x = getPortIfIndex(XEM_12S, moduleId, stackId);
			return new ExpansionSlotXEM12S(x, 12);
		} else if (slotID.equals(XEM_1XP)) {
			x = getPortIfIndex(XEM_1XP, moduleId, stackId);
			return new ExpansionSlotXEM1XP(x, 1);
		} else if (slotID.equals(XEM_STK)) {
			x = getPortIfIndex(XEM_STK, moduleId, stackId);
			// A stacking module disables the rear stack LED binding, and receives the stackID
			// field in place of a port count.
			rearStack = false;
			return new ExpansionSlotXEMSTK(x, stackID);	
		} else {
			return null;
		}
	}

	protected int getExtPortCount() {
		// Starts at one before adding each built expansion's port count.
		int num = 1;
		
		for (int i = 0; i < MAXNUMXEM; i++) {
			if (xemParts[i]!=null)
				num += xemParts[i].getPortCount();
		}
		
		return num;
	}
	
	protected int getPortIfIndexBase(int stackID) {
		int ifIndex = 0;
		String execMib = "vcstackId." + String.valueOf(stackID);
		SnmpVariable vcStackID = null;
		vcStackID = SnmpAccess.snmpGet(execMib);
 		ifIndex = Integer.parseInt(vcStackID.getStringValue());
 		// Example: member ID 1 gives (1 + 4) * 1000 + 1 = 5001; a non-numeric value throws
 		// NumberFormatException to the caller.
 		ifIndex =( ifIndex + 4) * 1000 + 1;
		return ifIndex;
	}
	
	protected int getPortIfIndex(String xem, int moduleId, int stackId) {
		int ifIndex = 0;
		String execMib = "xemInfoXemId." + stackId;
		String execMib2 = "xemInfoBayId." + stackId;
		
		SnmpVariable xemID = new SnmpVariable(execMib);
		SnmpVariable bayID = new SnmpVariable(execMib2);
		
		// Walks the module ID and bay ID columns side by side with getnext, so each step of one
		// refers to the same row as the other; the loop ends once the returned name no longer
		// contains this member's module ID prefix.
		xemID = SnmpAccess.getSnmpSession().getnext(xemID);
		bayID = SnmpAccess.getSnmpSession().getnext(bayID);
				
		String temp = xemID.toString();
		
		try {
			while(temp.indexOf(execMib)!=-1){
				if (xemID.getStringValue().equals(xem) && 
					bayID.getStringValue().equals(String.valueOf(moduleId))) {
					String bayStr = bayID.getStringValue();
					ifIndex = Integer.parseInt(bayStr);
					bay = bayStr;
					// Uses the stackID field, not the stackId parameter. Example: bay 2 on member
					// 1 gives 200 + 5000 + 1 = 5201.
					ifIndex =( ifIndex * 100 ) + ((stackID + 4) * 1000) + 1;
					return ifIndex;
				}
				xemID = SnmpAccess.getSnmpSession().getnext(xemID);
				bayID = SnmpAccess.getSnmpSession().getnext(bayID);
				temp = xemID.toString();
			}			
		} catch (HeadlessException ex) {
			ex.printStackTrace();
			return 0;
		} catch (NumberFormatException ex) {
			ex.printStackTrace();
			return 0;
		}
		// Reached when no row matches, giving 0 just as a parse error does.
		return ifIndex;
	}
	
	protected MenuHelper createMenuHelper(SnmpStack snmpStack,int maxPortCount) {
		return new MenuHelperSBx908(snmpStack,maxPortCount,portIfIndex - 1);
	}
	
	final void setEthPortAction() {

		// Binds eth0 to ifSpeed values of 10 Mbit/s, 100 Mbit/s and 1 Gbit/s and to operational
		// and admin status, each rule naming the handler to run when it matches.
		PartsAction[] partsAction = { new PartsAction("ifSpeed.$",
				0, 10000000L, "turnOnGreen_10"),
				new PartsAction("ifSpeed.$", 0, 100000000L,
						"turnOnGreen_100"), new PartsAction("ifSpeed.$",
						0, 1000000000L, "turnOnGreen_1000"),
				new PartsAction("ifOperStatus.$", 1, 1L,
						"portLinkDown"), new PartsAction("ifAdminStatus.$",
						0, 2L, "portDisable") };
		setPartsAction(eth0Port, partsAction,1);
		setContextMenu(eth0Port,1);

	}
	
	void setStackLEDAction(int stackID) {
		PartsAction[] partsAction = 
			{ 
		   new PartsAction("vcstackRole." + stackID, 0, 8L, "turnOnGreen"),
		   new PartsAction("vcstackRole." + stackID, 0, 4L, "turnOnOrange"),
		   new PartsAction("vcstackStatus.0", 0, 3L, "turnOnGray") 
		};

		SnmpVariable var = SnmpAccess.snmpGet("vcstackStatus.0");
		// The LED is bound only when the global stack status is unreadable or not 3, and only for
		// members one to four, since stackLED holds four LEDs indexed from zero.
		if ((var == null || (int) var.getLongValue() != 3) && stackID <= stackLED.length)
			setPartsAction(stackLED[stackID - 1], partsAction);					
	}
	
	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

	void setResetButtonAction() {
		setContextMenu(resetButton);
	}

	private void setStackID() {
		SnmpVariable var = null;
		int index;
		int count = 0;
		long value = 0;
		for (index = 1; index <= MAX_STACK_NUM; index++) {
			try {
				var = SnmpAccess.snmpGet("vcstackId." + index);
				value = Integer.parseInt(var.getStringValue());
				if (value <= MAX_STACK_NUM)
					count++;
				// getGroupIndex selects the n-th member whose ID is at most eight; if none
				// matches, stackID keeps its previous value.
				if (count == getGroupIndex()) {
					stackID = index;
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Rebuilding expansions here means every call, including the one from open(), replaces the
		// drawn modules.
		createExpansion(stackID);
	}

	protected int getStackID() {
		return stackID;
	}

	private void createExpansion(int stackId) {
		// Earlier parts are removed from the panel first so a second call does not leave stale
		// modules drawn.
		for (int i = 0; xemParts != null && i < MAXNUMXEM; i++) {
			if (xemParts[i] != null)
				frontPanel.remove(xemParts[i]);
		}
		xemParts = new ExpansionBase[MAXNUMXEM];
		String execMib = "xemInfoXemId." + String.valueOf(stackId);
		SnmpVariable var = new SnmpVariable(execMib);
		String execMib2 = "xemInfoBayId." + String.valueOf(stackId) + ".";
		 SnmpVariable varBayId = null;
		int ctr1 = 0, ctr2 = 0, ctr3 = 0;
		for (int i = 0; i < MAXNUMXEM; i++) {
			int position;
			try {
				varBayId = SnmpAccess.snmpGet(execMib2 + (i + 1));
				// The bay ID is one-based and position is its zero-based drawing slot; a bay with
				// no row throws and is skipped by the empty catch.
				position = (int) varBayId.getLongValue() - 1;
				// var advances one row per pass, so the module ID read here is paired with bay i +
				// 1 only while no earlier pass threw before this line.
				var = SnmpAccess.getSnmpSession().getnext(var);				
				if (var != null) {
					xemParts[i] = createXem(i + 1, stackId, var);
					if (xemParts[i] != null) {
						xemParts[i].setParentModule(this);
						xemParts[i].setExpansionIndex(portIfIndex);
						basePortCount = portIfIndex;
						// bays 1-3, 4-6 and 7-8 are laid out in three columns
						if (position < 3) {
							// Each part is shifted down two pixels per slot step plus two per
							// earlier part in its column. Example: position 1 after one part in
							// column one gives y = 20 + 67 + 2 + 2 = 91.
							addParts(xemParts[i], IMAGE_START_X,
									IMAGE_START_Y + position * IMAGE_HEIGHT_SLOT + ((position * 2) + ctr1), IMAGE_WIDTH_SLOT,
									IMAGE_HEIGHT_SLOT);
							ctr1 += 2;
						}
						else if (position > 2 && position < 6) {
							addParts(xemParts[i], COLUMN_TWO_START_X, IMAGE_START_Y + (position - 3) * IMAGE_HEIGHT_SLOT + ((position - 3) * 2 + ctr2), IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT);
							ctr2 += 2;
						}
						else if (position == 6 || position == 7) {
							addParts(xemParts[i], 458, IMAGE_START_Y + (position - 6) * IMAGE_HEIGHT_SLOT + ((position - 6) * 2 + ctr3), IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT);
							ctr3 += 2;
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	public void open() {		
		// Re-reads the stack member and modules first so rearStack and xemParts match the device
		// before actions are bound.
		setStackID();
		if (rearStack) 
			setStackLEDAction(stackID);		
		
		setEthPortAction();
		setTerminalPortAction();
		setResetButtonAction();
		
		for (int i = 0; i< xemParts.length;i++ ) {
			if (xemParts[i]!=null)
				xemParts[i].open();
		}
		startPolling();
	}
	
	public void close() {
		// Nothing was built, so there is nothing to close.
		if (xemParts == null)
			return;
		for (int i = 0; i< MAXNUMXEM;i++) {
			if (xemParts[i]!=null)
				xemParts[i].close();
		}
	}
}
