/*
 * Models the front panel of a 24-port stackable switch, with each part tied to SNMP values. The
 * constructor sizes the panel. `defineModule` supplies the name, fixed port count and background
 * image, and `initParts` places each jack, LED and button at a pixel rectangle on that image.
 * `open()` then binds each part to SNMP variables through `PartsAction` rules, adds expansion-slot
 * parts depending on slot types read from the device, and finally starts polling. The `set*Action`
 * methods index the part arrays built in `initParts`, and each stack member's port numbers come
 * from a 32-port block, so member g starts at (g-1)*32+1.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Module8324SX extends ModuleTemplate
{

	// Parts setup ***********************************************************************
	PartsRJ45[] RJ45_networkPort;//Ethernet Ports
	/**
	 * One LED per RJ45 jack, filled in `initParts` in the same order, so `LED_duplexMode[i]`
	 * belongs to `RJ45_networkPort[i]`.
	 */
	PartsLED[] LED_duplexMode; //Duplex Mode Indicators

	/**
	 * Only the LED whose number equals this panel's group index ever gets an action in `open()`.
	 */
	PartsLED LED_stackID1 = new PartsLED();
	PartsLED LED_stackID2 = new PartsLED();
	PartsLED LED_stackID3 = new PartsLED();
	PartsLED LED_stackID4 = new PartsLED();

	PartsLED LED_redundantPowerSupply = new PartsLED();
	PartsLED LED_PowerSupply = new PartsLED();

	PartsReset BUTTON_Reset = new PartsReset();

	/**
	 * Fixed copper ports on one unit; expansion-slot ports are numbered after these.
	 */
	private static final int BASE_PORTS       = 24;
	/**
	 * Width of each stack member's block of port numbers, which leaves room for expansion ports
	 * beyond the 24 fixed ones.
	 */
	private static final int MAX_PORTS        = 32;
	/**
	 * First expansion port number on the master, one past `BASE_PORTS`.
	 */
	private static final int UPLINK_START_PORT = 25;

	/**
	 * Each base equals (n-1)*`MAX_PORTS`+1, e.g. 33 for member 2.
	 */
	private static final int STACK1_BASE_PORT = 1;
	private static final int STACK2_BASE_PORT = 33;
	private static final int STACK3_BASE_PORT = 65;
	private static final int STACK4_BASE_PORT = 97;

	private transient SnmpPort[] snmpPorts=null;
	private int intNumberOfStackSwitch = 1;

	PartsRS232C terminalPort = new PartsRS232C();

	/**
	 * Slots A and B are placed in `setExpansionAction`, while the management module is added only
	 * on member 1.
	 */
	ExpansionBxx expansionModuleA= new ExpansionBxx();
	ExpansionBxx expansionModuleB= new ExpansionBxx();
	ExpansionBMgmt expansionManagment = new ExpansionBMgmt();

	//Construct the module
	public Module8324SX()
	{
		try
		{
			// Any exception from these steps is printed and swallowed, so the object is still
			// created even if initialization stopped part-way.
			preInit();
			jbInit();
			postInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception
	{
		// Matches the image width and height set in `defineModule`.
		setSize(new Dimension(688, 138));
	}

	// Override this method for private stack feature returning true
	public boolean getPrivateStackModule() {
		return true;
	}

	/**
	 * Returns one entry per stack member, each holding this device's sysObjectID, or null when the
	 * device reports exactly one member. A count of 0 gives an empty array rather than null.
	 */
	public String[] getPrivateStackInfo() {
		int intNumberOfDevice = getDeviceCount();
		String strOID = getSysObjectID();
		String[] strDevices = null;
		strDevices = new String[intNumberOfDevice];
		for(int intCounter=0; intCounter <intNumberOfDevice;intCounter++){
			strDevices[intCounter]=strOID;
		}
		return intNumberOfDevice==1?null:strDevices;
	}

	protected int getDeviceCount(){
		SnmpVariable varMIB = SnmpAccess.snmpGet("switchNumber.0");
		// The `switchNumber.0` value is narrowed from long to int.
		return (int)varMIB.getLongValue();
	}

	private String getSysObjectID () {
		String strObjectID  = "";
		try{
			// Yields "" when the read throws or the value is not of OID type (8), and the
			// exception is discarded.
			SnmpVariable varMIB = SnmpAccess.snmpGet("sysObjectID.0");
			// type 8: OID value
			if (varMIB.getType() == 8) {
				strObjectID = varMIB.getOidValue().toString();
		  } 
		} catch(Exception e){
		}
		return strObjectID;
	}

	protected void defineModule()
	{
		moduleName      = "AT-8324SX";
		basePortCount   = BASE_PORTS;
		imageName       = "/com/fenvetec/nms/ncl/module/image/at-8324sx.gif";
		imageWidth      = 688;
		imageHeight     = 138;
	}

	protected void initParts()
	{
		// Each row is {x, y, width, height}. Entries alternate between the upper row (y 48) and
		// the lower row (y 66) of one column, and the larger gap from x 325 to 368 separates the
		// two groups of six columns.
		RJ45_networkPort = addParts(new PartsRJ45(), new int[][]{
			{150,  48, 20, 16}, {150,  66, 20, 16},
			{185,  48, 20, 16}, {185,  66, 20, 16},
			{220,  48, 20, 16}, {220,  66, 20, 16},
			{255,  48, 20, 16}, {255,  66, 20, 16},
			{290,  48, 20, 16}, {290,  66, 20, 16},
			{325,  48, 20, 16}, {325,  66, 20, 16},
 			{368,  48, 20, 16}, {368,  66, 20, 16},
			{403,  48, 20, 16}, {403,  66, 20, 16},
			{438,  48, 20, 16}, {438,  66, 20, 16},
			{473,  48, 20, 16}, {473,  66, 20, 16},
			{508,  48, 20, 16}, {508,  66, 20, 16},
			{543,  48, 20, 16}, {543,  66, 20, 16}
		});

		// Indices 0, 2, …, 22 are the upper-row jacks, which are drawn flipped.
		for (int intCounter = 0; intCounter < RJ45_networkPort.length; intCounter += 2) {
			RJ45_networkPort[intCounter].setReverse(true);
		}

		// Each LED sits 8 px left of its jack, in the same order as the ports.
		LED_duplexMode = addParts(new PartsLED(), new int[][]{
			{142,  56,  5,  5}, {142,  70,  5,  5},
			{177,  56,  5,  5}, {177,  70,  5,  5},
			{212,  56,  5,  5}, {212,  70,  5,  5},
			{247,  56,  5,  5}, {247,  70,  5,  5},
			{282,  56,  5,  5}, {282,  70,  5,  5},
			{317,  56,  5,  5}, {317,  70,  5,  5},
			{360,  56,  5,  5}, {360,  70,  5,  5},
			{395,  56,  5,  5}, {395,  70,  5,  5},
			{430,  56,  5,  5}, {430,  70,  5,  5},
			{465,  56,  5,  5}, {465,  70,  5,  5},
			{500,  56,  5,  5}, {500,  70,  5,  5},
			{535,  56,  5,  5}, {535,  70,  5,  5}
		});

		// Four stack-ID LEDs spaced about 50 px apart along the bottom edge.
		addParts(LED_stackID1,       274, 109, 5, 5);
		addParts(LED_stackID2,       325, 109, 5, 5);
		addParts(LED_stackID3,       375, 109, 5, 5);
		addParts(LED_stackID4,       425, 109, 5, 5);

		addParts(BUTTON_Reset, 639, 95, 7, 7);
		addParts(LED_redundantPowerSupply, 640, 106, 5, 5);
		addParts(LED_PowerSupply,          640, 116, 5, 5);
	}

	protected MenuHelper createMenuHelper( SnmpStack snmpStack, int maxPortCount )
	{
		return new MenuHelper8324SX( snmpStack, maxPortCount);
	}

	//*********************************************************************************
	void setNetworkPortsAction()
	{
		int OPER_STATUS_UP = 1;
		int ADMIN_STATUS_DOWN = 2;

		int STP_PORT_STATE_BLOCK = 2;

		// The three `ifSpeed` rules pick a green variant by speed: 10 Mb/s, 100 Mb/s or 1 Gb/s.
		PartsAction[] partsAction =
		{
			new PartsAction("ifSpeed.$",         0, 10000000L,  "turnOnGreen_10"),
			new PartsAction("ifSpeed.$",         0, 100000000L, "turnOnGreen_100"),
			new PartsAction("ifSpeed.$",         0, 1000000000L,"turnOnGreen_1000"),
			new PartsAction("ifOperStatus.$",    OPER_STATUS_UP, 1L,  "portLinkDown"),

			new PartsAction("dot1dStpPortState.$", 0, STP_PORT_STATE_BLOCK, "turnOnYellow"),
			new PartsAction("ifAdminStatus.$",   0, ADMIN_STATUS_DOWN, "portDisable")

		};

		if(isMasterStack()){
			setPartsAction(RJ45_networkPort, partsAction, 1);
		}else{
			// The third argument is the first port number in the block, matching `portNumber` in
			// `setDuplexPortsAction`: for group 3 it is 2*32+1 = 65. The master always starts at
			// 1.
			setPartsAction(RJ45_networkPort, partsAction, (((getGroupIndex()-1)*MAX_PORTS)+1));
		}

		// set port context menu
		setContextMenu(RJ45_networkPort, 1);
	}

	void setDuplexPortsAction()
	{
		int HALF_DUPLEX_10   = 1;
		int FULL_DUPLEX_10   = 2;
		int HALF_DUPLEX_100  = 3;
		int FULL_DUPLEX_100  = 4;
		int HALF_DUPLEX_1000 = 5;
		int FULL_DUPLEX_1000 = 6;

		int OPER_STATUS_UP = 1;

		for (int portIndex = 0; portIndex < LED_duplexMode.length; portIndex++)
		{
			// For group 2 and `portIndex` 0, `portNumber` is 33 and `stackPortNumber` is "2.1", so
			// `ifOperStatus` uses the flat number while `swPortMgtSpeedDpxInUse` uses group.port.
			int portNumber=portIndex+1+((getGroupIndex()-1)*MAX_PORTS);
			String stackPortNumber = new StringBuffer().append(getGroupIndex()).append(".").append(portIndex+1).toString();
			// Codes 1 and 3 (half duplex at 10/100) light orange, and codes 2 and 4 (full duplex)
			// light green. The gigabit codes 5 and 6 have no rule here.
			PartsAction[] partsAction =
			{
				new PartsAction("swPortMgtSpeedDpxInUse."+stackPortNumber, 0, 1L, "turnOnOrange"),
				new PartsAction("swPortMgtSpeedDpxInUse."+stackPortNumber, 0, 3L, "turnOnOrange"),

				new PartsAction("swPortMgtSpeedDpxInUse."+stackPortNumber, 0, 2L, "turnOnGreen"),
				new PartsAction("swPortMgtSpeedDpxInUse."+stackPortNumber, 0, 4L, "turnOnGreen"),

				new PartsAction("ifOperStatus."+portNumber, OPER_STATUS_UP, 1L, "turnOff")
			};
			
			setPartsAction(LED_duplexMode[portIndex], partsAction); 
		}
	}

	void setStackLED1Action()
	{
		PartsAction[] partsAction =
		{
			new PartsAction("swRoleInSystem.1", 1, 0L, "turnOnGreen"),
			new PartsAction("swRoleInSystem.1", 0, 0L, "turnOff")
		};

		// Each panel binds only its own stack-ID LED, so a member-1 panel reads `swRoleInSystem.1`
		// and leaves LEDs 2 to 4 without actions.
		if(getGroupIndex()==1){
			setPartsAction(LED_stackID1, partsAction, 1);
		}
	}

	void setStackLED2Action()
	{
		PartsAction[] partsAction =
		{
			new PartsAction("swRoleInSystem.2", 1, 0L, "turnOnGreen"),
			new PartsAction("swRoleInSystem.2", 0, 0L, "turnOff")
		};

		if(getGroupIndex()==2){
			setPartsAction(LED_stackID2, partsAction, 1);
		}
	}

	void setStackLED3Action()
	{
		PartsAction[] partsAction =
		{
			new PartsAction("swRoleInSystem.3", 1, 0L, "turnOnGreen"),
			new PartsAction("swRoleInSystem.3", 0, 0L, "turnOff")
		};

		if(getGroupIndex()==3){
			setPartsAction(LED_stackID3, partsAction, 1);
		}
	}

	void setStackLED4Action()
	{
		PartsAction[] partsAction =
		{
			new PartsAction("swRoleInSystem.4", 1, 0L, "turnOnGreen"),
			new PartsAction("swRoleInSystem.4", 0, 0L, "turnOff")
		};

		if(getGroupIndex()==4){	
			setPartsAction(LED_stackID4, partsAction, 1);
		}
	}

	void setButtonResetAction()
	{
		setContextMenu(BUTTON_Reset);
	}

	void setRedundantPowerSupplyLEDsAction() 
	{		

		int INTERNAL_POWER_SOURCE = 1;
		int REDUNDANT_POWER_SOURCE = 2;
		int INTERNAL_AND_REDUNDANT_POWER = 3;

		// Builds the instance suffix from the group index, e.g. ".2" for member 2.
		String strGroupIndex = new StringBuffer().append(".").append(String.valueOf(getGroupIndex())).toString();

		// Status 1 (internal only) leaves this LED off, while 2 (redundant only) and 3 (both)
		// light it green.
		PartsAction[] partsAction =
		{
			new PartsAction("swPowerStatus"+strGroupIndex, 0, 1L, "turnOff"),
			new PartsAction("swPowerStatus"+strGroupIndex, 0, 2L, "turnOnGreen"),
			new PartsAction("swPowerStatus"+strGroupIndex, 0, 3L, "turnOnGreen")
		};	
		
		setPartsAction(this.LED_redundantPowerSupply, partsAction, 1); 
	}

	void setPowerLEDsAction() 
	{
		int INTERNAL_POWER_SOURCE = 1;
		int REDUNDANT_POWER_SOURCE = 2;
		int INTERNAL_AND_REDUNDANT_POWER = 3;

		String strGroupIndex = new StringBuffer().append(".").append(String.valueOf(getGroupIndex())).toString();

		// The inverse pattern of the redundant LED for status 1 and 2: internal-only lights green,
		// redundant-only is off, and both is green.
		PartsAction[] partsAction =
		{
			new PartsAction("swPowerStatus"+strGroupIndex, 0, 1L, "turnOnGreen"),
			new PartsAction("swPowerStatus"+strGroupIndex, 0, 2L, "turnOff"),
			new PartsAction("swPowerStatus"+strGroupIndex, 0, 3L, "turnOnGreen")
		};

		setPartsAction(this.LED_PowerSupply, partsAction, 1); 
	}

	// EXPANSION1 - swExpansionSlot1
	// EXPANSION2 - swExpansionSlot2
	void setExpansionAction()
	{
		int EXPANSION_ATB17 = 1;
		int EXPANSION_ATB15sx = 2;
		int EXPANSION_ATB15lx = 5;
		int ATB_NONE  = 10;

		// this is for Management module for Master
		if(getGroupIndex()==1){
			// The management module exists only on member 1 and is placed over the right side of
			// the panel.
			addParts(expansionManagment, 574, 73, 56, 49);
			expansionManagment.setParentModule(this);
			expansionManagment.setBManagementAction();
		}

		int intExpansionIdentifier = 0;

		if(isMasterStack()){
			expansionModuleA.setExpansionIndex(UPLINK_START_PORT);
		}else{
			// Equals (g-1)*32+25, the same offset as the master's 25 within this member's block,
			// e.g. 57 for group 2.
			expansionModuleA.setExpansionIndex( (getGroupIndex()*MAX_PORTS)-7 );
		}
		expansionModuleA.setParentModule(this);

		// Reads the slot's type from the device and returns its identifier. 10 means the slot is
		// empty, so no part is added and A contributes no ports to slot B's numbering.
		intExpansionIdentifier = expansionModuleA.setExpansionTypeAs("swExpansionSlot1."+String.valueOf(getGroupIndex()));
		if (intExpansionIdentifier!=ATB_NONE)
		{
			addParts(expansionModuleA, 8,  32, 115,  46);

			// Only these three types get link and duplex actions. Any other non-empty type is
			// drawn without them.
			boolean isATB15sfp = (intExpansionIdentifier==EXPANSION_ATB15sx);
			isATB15sfp|=(intExpansionIdentifier==EXPANSION_ATB15lx);
			isATB15sfp|=(intExpansionIdentifier==EXPANSION_ATB17);

			if(isATB15sfp) {
				expansionModuleA.setExpansionPortAction(getGroupIndex(), getFiberOpticLinkAction());
				expansionModuleA.setExpansionDuplexAction(getGroupIndex());
			}
		}

		// Slot B is numbered after slot A's ports, so this needs slot A's type to be read first
		// (at 348). If slot A adds 2 ports, slot B starts at 24+2+1 = 27. Like slot A's, this
		// index is offset by a slave's 32-port block.
		int intModuleBindex = isMasterStack() ? BASE_PORTS : (((getGroupIndex()-1)*MAX_PORTS)+BASE_PORTS);
		intModuleBindex+=expansionModuleA.getExtensionPortCount();
		intModuleBindex+=1;

		expansionModuleB.setExpansionIndex( intModuleBindex );
		expansionModuleB.setParentModule(this);

		intExpansionIdentifier = expansionModuleB.setExpansionTypeAs("swExpansionSlot2."+String.valueOf(getGroupIndex()));
		if (intExpansionIdentifier!=ATB_NONE)
		{
			// Slot B is drawn directly below slot A, at the same x and size.
			addParts(expansionModuleB, 8,  79, 115,  46);

			boolean isATB15sfp = (intExpansionIdentifier==EXPANSION_ATB15sx);
			isATB15sfp|=(intExpansionIdentifier==EXPANSION_ATB15lx);
			isATB15sfp|=(intExpansionIdentifier==EXPANSION_ATB17);
	
			if(isATB15sfp) {
				expansionModuleB.setExpansionPortAction(getGroupIndex(), getFiberOpticLinkAction());
				expansionModuleB.setExpansionDuplexAction(getGroupIndex());
			}
		}
	}

	//get Link Status Action for the Expansion Ports
	private PartsAction[] getFiberOpticLinkAction()
	{
		int OPER_STATUS_UP = 1;
		int ADMIN_STATUS_DOWN = 2;
		int STP_PORT_STATE_BLOCK = 2;

		PartsAction[] partsLinkAction =
		{
			new PartsAction("ifOperStatus.$",        0, OPER_STATUS_UP,  "turnOnGreen"),
			new PartsAction("ifOperStatus.$",        OPER_STATUS_UP, 1L, "portLinkDown"),
			new PartsAction("dot1dStpPortState.$",   0, STP_PORT_STATE_BLOCK, "turnOnYellow"),
			new PartsAction("ifAdminStatus.$",       0, ADMIN_STATUS_DOWN, "portDisable")
		};

		// A new array is built on each call, so slots A and B get separate action sets.
		return partsLinkAction;
	}

	//=========================================
	public void open()
	{
		// Polling starts only after every part, including expansion parts added below, has its
		// actions set.
		setNetworkPortsAction();

		setDuplexPortsAction();

		setStackLED1Action();
		setStackLED2Action();
		setStackLED3Action();
		setStackLED4Action();

		setButtonResetAction();

		setRedundantPowerSupplyLEDsAction();
		setPowerLEDsAction();

		setExpansionAction();

		startPolling();
	}

} // end of file
