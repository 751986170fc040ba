/*
 * Builds and drives the front-panel view of one 48-port stack unit: 48 RJ45 ports, their duplex
 * LEDs, six stack LEDs, a console port, a reset button and a power LED, laid out on a 688x138
 * image. The last four port positions are combo ports, with separate RJ45 parts and four SFP
 * parts, and only the side that the transceiver-type read selects gets actions and a menu. open()
 * first reads over SNMP which stack unit this panel shows and that unit's first port, then binds
 * every action relative to that port and starts polling. getPrivateStackInfo allocates the shared
 * module array that getDeviceCount fills.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Module8000GS48 extends ModuleTemplate {

	/**
	 * Returned by getSysObjectID when a unit's product ID string contains the matching model text;
	 * that method holds the only mapping from product strings to these constants.
	 */
	private final String SYSOID_24 = ".1.3.6.1.4.1.207.1.4.126";
	private final String SYSOID_24POE = ".1.3.6.1.4.1.207.1.4.127";
	private final String SYSOID_48 = ".1.3.6.1.4.1.207.1.4.128";
	private final String SYSOID_48POE = ".1.3.6.1.4.1.207.1.4.129";
	private final String SYSOID_8000GS24 = ".1.3.6.1.4.1.207.1.4.143";
	private final String SYSOID_8000GS24POE = ".1.3.6.1.4.1.207.1.4.144";
	private final String SYSOID_8000GS48 = ".1.3.6.1.4.1.207.1.4.145";
	
	/**
	 * Bounds every SNMP scan over stack units, sets the size of module, and equals the number of
	 * stack LEDs laid out in initParts.
	 */
	private final int MAX_STACK_NUM = 6;
	/**
	 * Compared case-insensitively with swIfTransceiverType values; COMBO_REGULAR is also
	 * getPortType's result when the read fails, so a failed read is treated as the copper side.
	 */
	private static final String COMBO_REGULAR = "comboRegular";
	private static final String COMBO_FIBER = "comboFiberOptics";
	
	/**
	 * Holds the 48 ports in top/bottom pairs: even indexes are the top row of each pair, odd
	 * indexes the bottom row.
	 */
	PartsRJ45[] networkPorts;
	PartsLED[] duplexLED;
	PartsLED[] stackLED;
	PartsReset resetButton = new PartsReset();
	PartsLED pwrLED = new PartsLED();
	PartsRS232C terminalPort = new PartsRS232C();
	
	// SFP side of the combo ports
	PartsFoil sfpPort1 = new PartsFoil();
	PartsFoil sfpPort2 = new PartsFoil();
	PartsFoil sfpPort3 = new PartsFoil();
	PartsFoil sfpPort4 = new PartsFoil();
	PartsFoil[] sfpPorts;

	/**
	 * These four sit on the same coordinates as networkPorts[44] to [47], so each combo port's
	 * copper side has its own part with its own actions.
	 */
	PartsRJ45 rj45Port1 = new PartsRJ45();
	PartsRJ45 rj45Port2 = new PartsRJ45();
	PartsRJ45 rj45Port3 = new PartsRJ45();
	PartsRJ45 rj45Port4 = new PartsRJ45();
	
	/**
	 * Holds the unit index values that getDeviceCount found, packed from position 0;
	 * getPrivateStackInfo replaces it with a fresh array on each call.
	 */
	int[] module;
	/**
	 * Set in open(): setStackID runs first, because setStartPort reads the starting port of the
	 * unit that stackID names.
	 */
	private int stackID;
	private int startPort;
	
	/**
	 * 
	 * creates instance of Module8000GS48
	 */
	public Module8000GS48() {
		super();
		// preInit, jbInit and postInit run in this order; an exception from any of them is only
		// printed, so the steps after it are skipped and construction still completes.
		try {
			preInit();
			jbInit();
			postInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		// Same size as imageWidth and imageHeight in defineModule, so the panel matches the image.
		this.setSize(new Dimension(688, 138));
	}

	public boolean getPrivateStackModule() {
		return true;
	}

	/**
	 * @see jp.co.cydelix.nms.ncl.module.ModuleTemplate#getDeviceCount()
	 */
	protected int getDeviceCount()
	{
		// Tries each stack index 1 to 6. An index is skipped without being counted if its read,
		// parse or store throws, and also if its value exceeds MAX_STACK_NUM.
		SnmpVariable v = null;
		int instance = 0;

		// Find the no. of modules of this type present in the stack
		for (int index = 1; index <= MAX_STACK_NUM; index++)
		{
			try
			{
				v = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + index);
				int role = Integer.parseInt(v.getStringValue());

				if (role <= MAX_STACK_NUM)
				{
					// If module has not been allocated, this store throws inside the try and the
					// index is not counted, so the count can be 0.
					module[instance] = (int) v.getLongValue();
					instance++;
				}
			} catch (Exception e)
			{
			}
		}

		return instance;
	}

	/**
	 * @see jp.co.cydelix.nms.ncl.module.ModuleTemplate#getPrivateStackInfo()
	 */
	public String[] getPrivateStackInfo() {
		// Allocated before getDeviceCount runs, because getDeviceCount writes into it.
		module = new int[MAX_STACK_NUM];
		int deviceCount = getDeviceCount();
		String[] device = new String[deviceCount];

		for (int i = 0; i < device.length; i++) {
			// Units whose product string matches no known model yield an empty string here.
			device[i] = getSysObjectID(module[i]);
		}
		return device;
	}

	private String getSysObjectID(int i) {
		// Stays empty when no check below matches or when the read throws.
		String sysoid = "";
		SnmpVariable v;
		try {
			v = SnmpAccess.snmpGet("rlPhdStackProductID." + i);
			
			// The checks are not exclusive and the last match wins. For "AT-8000GS/24POE", both
			// the GS/24 and the GS/24POE checks match, so the result is SYSOID_8000GS24POE;
			// "8000S/48POE" likewise ends on SYSOID_48POE.
			if (v.getStringValue().indexOf("8000S/24") >= 0)
			{
				sysoid = SYSOID_24;
			}
			if (v.getStringValue().indexOf("8000S/24POE") >= 0)
			{
				sysoid = SYSOID_24POE;
			}
			if (v.getStringValue().indexOf("8000S/48") >= 0)
			{
				sysoid = SYSOID_48;
			}
			if (v.getStringValue().indexOf("8000S/48POE") >= 0)
			{
				sysoid = SYSOID_48POE;
			}
			if (v.getStringValue().indexOf("AT-8000GS/24") >= 0)
			{
				sysoid = SYSOID_8000GS24;
			}
			if (v.getStringValue().indexOf("AT-8000GS/24POE") >= 0)
			{
				sysoid = SYSOID_8000GS24POE;
			}
			if (v.getStringValue().indexOf("AT-8000GS/48") >= 0)
			{
				sysoid = SYSOID_8000GS48;
			}
		} catch (Exception e) {
		}
	
		return sysoid;
	}
	
	/**
	 * This method will get the combo media type from MIB
	 * @param index
	 * @return
	 */
	private String getPortType(int index) {
		
		SnmpVariable varBind;
		String regular = COMBO_REGULAR;
	
		try {
			varBind = SnmpAccess.snmpGet("swIfTransceiverType." + index);
			// On any exception, regular keeps COMBO_REGULAR, so the caller falls back to the
			// copper side.
			regular = varBind.getStringValue();
		} catch (Exception e) {
		}
	
		return regular;
	}
	
	/**
	 * @see jp.co.cydelix.nms.ncl.module.ModuleTemplate#defineModule()
	 */
	protected void defineModule() {
		moduleName = "AT-8000GS/48";
		// Matches the 48 entries given to networkPorts and duplexLED in initParts.
		basePortCount = 48;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-8000gs48.gif";
		imageWidth = 688;
		imageHeight = 138;
	}

	/**
	 * @see jp.co.cydelix.nms.ncl.module.ModuleTemplate#initParts()
	 */
	protected void initParts() {
		
		//All RJ45 
		networkPorts = addParts(
			new PartsRJ45(),
			new int[][] {
				{150,  35, 20, 16}, {150,  53, 20, 16},
				{185,  35, 20, 16}, {185,  53, 20, 16},
				{220,  35, 20, 16}, {220,  53, 20, 16},
				{255,  35, 20, 16}, {255,  53, 20, 16},
				{290,  35, 20, 16}, {290,  53, 20, 16},
				{325,  35, 20, 16}, {325,  53, 20, 16},
				{368,  35, 20, 16}, {368,  53, 20, 16},
				{403,  35, 20, 16}, {403,  53, 20, 16},
				{438,  35, 20, 16}, {438,  53, 20, 16},
				{473,  35, 20, 16}, {473,  53, 20, 16},
				{508,  35, 20, 16}, {508,  53, 20, 16},
				{543,  35, 20, 16}, {543,  53, 20, 16},
				{150,  83, 20, 16}, {150, 101, 20, 16},
				{185,  83, 20, 16}, {185, 101, 20, 16},
				{220,  83, 20, 16}, {220, 101, 20, 16},
				{255,  83, 20, 16}, {255, 101, 20, 16},
				{290,  83, 20, 16}, {290, 101, 20, 16},
				{325,  83, 20, 16}, {325, 101, 20, 16},
				{368,  83, 20, 16}, {368, 101, 20, 16},
				{403,  83, 20, 16}, {403, 101, 20, 16},
				{438,  83, 20, 16}, {438, 101, 20, 16},
				{473,  83, 20, 16}, {473, 101, 20, 16},
				{508,  83, 20, 16}, {508, 101, 20, 16},
				{543,  83, 20, 16}, {543, 101, 20, 16}});
		// Reverses the top port of every pair (indexes 0, 2, 4 and so on), the ones at y 35 and y
		// 83.
		for (int i=0; i<networkPorts.length; i+=2) {
			networkPorts[i].setReverse(true);
		}
		
		//All Duplex LED 
		duplexLED = addParts(
			new PartsLED(),
			new int[][] {
				{141,  44, 5, 5}, {141,  58, 5, 5},
				{176,  44, 5, 5}, {176,  58, 5, 5},
				{211,  44, 5, 5}, {211,  58, 5, 5},
				{246,  44, 5, 5}, {246,  58, 5, 5},
				{281,  44, 5, 5}, {281,  58, 5, 5},
				{316,  44, 5, 5}, {316,  58, 5, 5},
				{359,  44, 5, 5}, {359,  58, 5, 5},
				{394,  44, 5, 5}, {394,  58, 5, 5},
				{429,  44, 5, 5}, {429,  58, 5, 5},
				{464,  44, 5, 5}, {464,  58, 5, 5},
				{499,  44, 5, 5}, {499,  58, 5, 5},
				{534,  44, 5, 5}, {534,  58, 5, 5},
				{141,  92, 5, 5}, {141, 106, 5, 5},
				{176,  92, 5, 5}, {176, 106, 5, 5},
				{211,  92, 5, 5}, {211, 106, 5, 5},
				{246,  92, 5, 5}, {246, 106, 5, 5},
				{281,  92, 5, 5}, {281, 106, 5, 5},
				{316,  92, 5, 5}, {316, 106, 5, 5},
				{359,  92, 5, 5}, {359, 106, 5, 5},
				{394,  92, 5, 5}, {394, 106, 5, 5},
				{429,  92, 5, 5}, {429, 106, 5, 5},
				{464,  92, 5, 5}, {464, 106, 5, 5},
				{499,  92, 5, 5}, {499, 106, 5, 5},
				{534,  92, 5, 5}, {534, 106, 5, 5}});

		//All Stack LED 
		stackLED = addParts(
			new PartsLED(),
			new int[][] {
				{252, 146, 5, 5},
				{290, 146, 5, 5},
				{328, 146, 5, 5},
				{366, 146, 5, 5},
				{404, 146, 5, 5},
				{442, 146, 5, 5}});

		//Remaining Parts
		addParts(terminalPort, 590, 96, 32, 18);
		terminalPort.setImageType(1);

		addParts(resetButton, 642, 105, 7, 7);

		addParts(pwrLED, 643, 116, 5, 5);
		// Lit once at layout time; no polled action is bound to it in this class.
		pwrLED.turnOn(2);
	}

	/**
	 * initialize the redundant combo ports
	 */
	private void initRedundantParts() {
		//Redundant: Add the RJ45 ports plus the SFP ports
		
		//RJ45 Ports
		addParts(rj45Port1, 508, 83, 20, 16);
		addParts(rj45Port2, 508, 101, 20, 16);
		addParts(rj45Port3, 543, 83, 20, 16);
		addParts(rj45Port4, 543, 101, 20, 16);
		
		// Ports 1 and 3 are the top row of their pairs, reversed the same way as the even
		// networkPorts entries.
		rj45Port1.setReverse(true);
		rj45Port3.setReverse(true);
		
		//SFP Ports
		addParts(sfpPort1, 40, 46, 20, 7);
		// Media type 9 is set before the SNMP read, so it remains whenever the read returns
		// neither combo string. The port number is derived from startPort, so open() must call
		// setStartPort before this method.
		sfpPort1.setMediaType(9);
		setRedundantMedia(sfpPort1, getStartPort()+44);

		addParts(sfpPort2, 40, 87, 20, 7);
		sfpPort2.setMediaType(9);
		setRedundantMedia(sfpPort2, getStartPort()+45);
		
		addParts(sfpPort3, 71, 46, 20, 7);
		sfpPort3.setMediaType(9);
		setRedundantMedia(sfpPort3, getStartPort()+46);
		
		addParts(sfpPort4, 71, 87, 20, 7);
		sfpPort4.setMediaType(9);
		setRedundantMedia(sfpPort4, getStartPort()+47);
		
	}

	/**
	 * @param port
	 * @param modIndex
	 */
	private void setRedundantMedia(PartsFoil port, int modIndex) {
		// A value that equals neither combo string, ignoring case, leaves the port's current media
		// type unchanged.
		String media = this.getPortType(modIndex);
		if (media.equalsIgnoreCase(COMBO_FIBER)) {
			port.setMediaType(5);
		} else if (media.equalsIgnoreCase(COMBO_REGULAR)) {
			port.setMediaType(9);
    	}
	}

	/**
	 * @see jp.co.cydelix.nms.ncl.module.ModuleTemplate#setContextMenu(PartsControl[],
	 *      int)
	 */
	protected void setContextMenu(PartsControl[] pc, int port) {
		// Only entries 0 to 43 get menus, numbered port to port+43; the four combo positions get
		// their menus from setRedundantContext with offsets 45 to 48.
		for (int i = 0; i < 44; i++) {
			menuHelper.appendContextMenu(pc[i], port + i);
		}
	}

	/**
	 * configuration for network ports
	 * 
	 * @param int startport
	 */
	void setNetworkPortsAction(int startport) {
		// Each entry pairs a MIB object with a value and the state name to show; the three ifSpeed
		// entries choose the green variant for each link speed.
		PartsAction[] pa = {
			new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
			new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
			new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
			new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
			new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
			new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
			new PartsAction("swIfTransceiverType.$", 0, 4L, "turnOff")};
		// The network ports are bound starting at startport, and their menus are numbered from 1.
		setPartsAction(networkPorts, pa, startport);
		
		setContextMenu(networkPorts, 1);
	}

	/**
	 * configuration for Redundant ports
	 * 
	 * @param int startport
	 */
	void setRedundantPort1Action(int startport) {
		PartsAction[] paFB = {
			new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
			new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
			new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
			new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
			new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};
		
		// With a fiber reading only the SFP part gets actions, and with a regular reading only
		// rj45Port1 does. Any other value binds neither part. Each getPortType call is a separate
		// SNMP read.
		if (this.getPortType(startport).equalsIgnoreCase(COMBO_FIBER)) {
			setPartsAction(sfpPort1, paFB, startport);
		}
		
		PartsAction[] pa = {
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
				new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
				new PartsAction("swIfTransceiverType.$", 0, 4L, "turnOff"),
				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};
		if (this.getPortType(startport).equalsIgnoreCase(COMBO_REGULAR)) {
			String rev = this.getPortType(startport);
			setPartsAction(rj45Port1, pa, startport);
		}
		
		// For example, with startPort 1, open() passes 45: the transceiver type is read for 45,
		// and menu offset 45 goes to whichever side the read chose.
		setRedundantContext(sfpPort1, rj45Port1, startport, 45);
	}
	
	/**
	 * configuration for Redundant ports
	 * 
	 * @param int startport
	 */
	void setRedundantPort2Action(int startport) {
		PartsAction[] paFB = {
			new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
			new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
			new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
			new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
			new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};
		
		// Same pattern as port 1, for the second combo pair with menu offset 46.
		if (this.getPortType(startport).equalsIgnoreCase(COMBO_FIBER)) {
			setPartsAction(sfpPort2, paFB, startport);
		}
		
		PartsAction[] pa = {
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
				new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
				new PartsAction("swIfTransceiverType.$", 0, 4L, "turnOff"),
				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};
		
		if (this.getPortType(startport).equalsIgnoreCase(COMBO_REGULAR)) {
			setPartsAction(rj45Port2, pa, startport);
		}
		
		setRedundantContext(sfpPort2, rj45Port2, startport, 46);
	}
	
	/**
	 * configuration for Redundant ports
	 * 
	 * @param int startport
	 */
	void setRedundantPort3Action(int startport) {
		PartsAction[] paFB = {
			new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
			new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
			new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
			new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
			new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};
		
		// Same pattern, for the third combo pair with menu offset 47.
		if (this.getPortType(startport).equalsIgnoreCase(COMBO_FIBER)) {
			setPartsAction(sfpPort3, paFB, startport);
		}
		
		PartsAction[] pa = {
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
				new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
				new PartsAction("swIfTransceiverType.$", 0, 4L, "turnOff"),
				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};
		if (this.getPortType(startport).equalsIgnoreCase(COMBO_REGULAR)) {
			setPartsAction(rj45Port3, pa, startport);
		}
		
		setRedundantContext(sfpPort3, rj45Port3, startport, 47);
	}
	
	/**
	 * configuration for Redundant ports
	 * 
	 * @param int startport
	 */
	void setRedundantPort4Action(int startport) {
		PartsAction[] paFB = {
			new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
			new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
			new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
			new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
			new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};
		
		// Same pattern, for the fourth combo pair with menu offset 48.
		if (this.getPortType(startport).equalsIgnoreCase(COMBO_FIBER)) {
			setPartsAction(sfpPort4, paFB, startport);
		}
		
		PartsAction[] pa = {
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
				new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
				new PartsAction("swIfTransceiverType.$", 0, 4L, "turnOff")};
		if (this.getPortType(startport).equalsIgnoreCase(COMBO_REGULAR)) {
			String rev = this.getPortType(startport);
			setPartsAction(rj45Port4, pa, startport);
		}
		
		setRedundantContext(sfpPort4, rj45Port4, startport, 48);
	}
	
	/**
	 * @param fp
	 * @param rp
	 * @param startport
	 * @param menuOffset
	 */
	private void setRedundantContext(PartsFoil fp, PartsRJ45 rp, int startport, int menuOffset) {
		// Reads the transceiver type again. A value matching neither constant gives neither part a
		// menu.
		String media = this.getPortType(startport);
		if (media.equalsIgnoreCase(COMBO_FIBER)) {
			setContextMenu(fp, menuOffset);
		} else if (media.equalsIgnoreCase(COMBO_REGULAR)) {
			setContextMenu(rp, menuOffset);
		}
	}

	/**
	 * configuration for duplex LED
	 * 
	 * @param int startport
	 */
	void setDuplexLEDAction(int startport) {
		// The two swIfDuplexOperMode values select orange or green, and the ifOperStatus entry
		// turns the LED off.
		PartsAction[] pa = {
			new PartsAction("swIfDuplexOperMode.$", 0, 1L, "turnOnOrange"),
			new PartsAction("swIfDuplexOperMode.$", 0, 2L, "turnOnGreen"),
			new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")}; 
		setPartsAction(duplexLED, pa, startport);
	}

	/**
	 * configuration for sfp ports
	 * 
	 * @param startport
	 */
	void setSfpPortsAction(int startport) {
		
		PartsAction[] pa = {
			new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
			new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
			new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen"),
			new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
			new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};

		setPartsAction(sfpPorts, pa, startport);
		
		setContextMenu(sfpPorts, 45);
	}

	/**
	 * configuration for stack LED
	 * 
	 * @param int stackid
	 */
	void setStackLEDAction(int stackid) {
		PartsAction[] pa;
		
		// getDeviceCount rescans the stack and writes into module, so its result depends on module
		// having been allocated. A single unit lights only for role 2; otherwise roles 2 and 3
		// show orange, 4 green and 1 gray.
		if (getDeviceCount() == 1) {
			pa = new PartsAction[] {
				new PartsAction("rlPhdModuleRole.1." + stackid, 0, 2L, "turnOnOrange"),
				};
		} else {
			pa = new PartsAction[] {
				 new PartsAction("rlPhdModuleRole.1." + stackid, 0, 2L, "turnOnOrange"),
				 new PartsAction("rlPhdModuleRole.1." + stackid, 0, 3L, "turnOnOrange"),
				 new PartsAction("rlPhdModuleRole.1." + stackid, 0, 4L, "turnOnGreen"),
				 new PartsAction("rlPhdModuleRole.1." + stackid, 0, 1L, "turnOnGray"),
				 };
		}
		// stackid runs from 1 to 6, so it maps to stackLED indexes 0 to 5.
		setPartsAction(stackLED[stackid-1], pa);
	}

	/**
	 * configuration for terminalPort
	 */
	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

	/**
	 * configuration for reset button
	 */
	void setResetButtonAction() {
		setContextMenu(resetButton);
	}

	/**
	 * This api gets the stackId for the respective module bound to a panel
	 */
	private void setStackID() {
		SnmpVariable v = null;
		int instance = 0;
		long role = 0;
		int stackid = 1;

		// Counts units whose value parses to at most MAX_STACK_NUM and takes the index where that
		// count reaches getGroupIndex(). For example, with group index 2 and indexes 1 and 2 both
		// valid, stackid becomes 2. An index whose read throws is not counted.
		for (int index = 1; index <= MAX_STACK_NUM; index++) {
			try {
				v = SnmpAccess.snmpGet("rlPhdUnitGenParamStackUnit." + index);
				role = Integer.parseInt(v.getStringValue());
				
				if (role <= MAX_STACK_NUM) {
					instance++;
				}

				if (instance == getGroupIndex()) {
					stackid = index;
					break;
				}
			} catch (Exception e) {
			}
		}
		// Stays 1 when no index reaches the group count.
		this.stackID = stackid;
	}
		
	/**
	 * @return
	 */
	protected int getStackID() {
		return this.stackID;
	}
	
	private void setStartPort() {
		// This read is outside the try; only the parse and assignment are guarded.
		SnmpVariable v = SnmpAccess.snmpGet("rlPhdModuleStartingPort.1."+ getStackID());
		try {
			// If parsing fails, startPort keeps its previous value, which is 0 before the first
			// successful read.
			this.startPort = Integer.parseInt(v.getStringValue());
		} catch (Exception e) {
		}
	}

	/**
	 * @return
	 */
	private int getStartPort() {
		return this.startPort;
	}
	
	/**
	 * This method will use the product id 
	 * used to determine what type of PoE module we have if it is
	 * a stacked device
	 * @return
	 */
	private String isModulePresent() {
		
		int i;
		String strNo = "";
		String modid = null;

		// Stops at the first "AT-8000GS/24POE". A "AT-8000GS/24" or "AT-8000GS/48" match is
		// recorded but the scan goes on, so a later POE unit still wins. For "AT-8000GS/48" then
		// "AT-8000GS/24POE", the result is "AT-8000GS/24POE".
		for(i=1; i<=MAX_STACK_NUM; i++)
		{
			SnmpVariable v = SnmpAccess.snmpGet("rlPhdStackProductID."+ i);
			if(v!=null)
			{
				modid = v.getStringValue();
				if(modid.equals("AT-8000GS/24POE")) {
					strNo = modid;
					break;
				} else if ((modid.equals("AT-8000GS/24")) || 
							(modid.equals("AT-8000GS/48"))){
					strNo = modid;
				}
			}
		}
		return strNo;	
	}
	
	/**
	 * create menuhelper
	 * 
	 * @param snmpStack
	 * @param maxPortCount
	 * @return
	 */
	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {		
		MenuHelper menu = null;
		String modIndex = isModulePresent();
		
		// strNo starts as the literal "", so when no unit matched, no branch runs and the method
		// returns null.
		if (modIndex != "") {
			if (modIndex.equals("AT-8000GS/24POE")) {
				menu = new MenuHelper8000GSPoe(snmpStack, maxPortCount);
			} else {
				menu = new MenuHelper8000GS48(snmpStack, maxPortCount);	
			}	
		}
			
		return menu;
	}
	
	public void open() {
		
		// Order matters: the stack ID picks the unit, the unit gives the start port, and every
		// action below is bound relative to that port.
		setStackID();
		
		setStartPort();
		
		setNetworkPortsAction(getStartPort());
		
		initRedundantParts();
		
		// Offsets 44 to 47 are the four combo ports, which follow the 44 ports given menus in
		// setContextMenu.
		setRedundantPort1Action(getStartPort() + 44);
		setRedundantPort2Action(getStartPort() + 45);
		setRedundantPort3Action(getStartPort() + 46);
		setRedundantPort4Action(getStartPort() + 47);
		
		setDuplexLEDAction(getStartPort());

		setStackLEDAction(getStackID());
		
		setResetButtonAction();
		
		setTerminalPortAction();
		
		// Runs last, after every part has its actions bound.
		startPolling();
		
	}
}
