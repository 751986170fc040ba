/*
 * Draws one 24-port stackable switch unit as a panel image with clickable ports and LEDs, and
 * binds each part to SNMP values for polling. The constructor and initParts place the fixed parts.
 * open() then reads the unit's stack slot and starting port from the device and binds the 20 plain
 * RJ45 ports. It also places the four combo positions at offsets 20 to 23 from that starting port
 * and picks RJ45 or SFP handling for each by its transceiver type before polling starts.
 * getPrivateStackInfo and createMenuHelper each scan up to six stack slots, one to report each
 * unit's sysObjectID and the other to choose a menu helper.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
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

public class Module8000GS24 extends ModuleTemplate {

	/**
	 * sysObjectID strings returned by getSysObjectID, chosen by substring matches on each unit's
	 * product ID.
	 */
	private final String SYSOID_24     = ".1.3.6.1.4.1.207.1.4.126";
	private final String SYSOID_24POE  = ".1.3.6.1.4.1.207.1.4.127";
	private final String SYSOID_48     = ".1.3.6.1.4.1.207.1.4.128";
	private final String SYSOID_48POE  = ".1.3.6.1.4.1.207.1.4.129";
	private final String SYSOID_8000GS24     = ".1.3.6.1.4.1.207.1.4.143";
	private final String SYSOID_8000GS24POE  = ".1.3.6.1.4.1.207.1.4.144";
	private final String SYSOID_8000GS48  = ".1.3.6.1.4.1.207.1.4.145";
		
	/**
	 * Upper bound both for the stack slots scanned (1 to 6) and for the module index values
	 * accepted; it also matches the six stack LEDs placed in initParts.
	 */
	private final int MAX_STACK_NUM  = 6;
	/**
	 * Transceiver type strings compared case-insensitively with swIfTransceiverType; COMBO_REGULAR
	 * is also the fallback when the read fails.
	 */
	private static final String COMBO_REGULAR = "comboRegular";
	private static final String COMBO_FIBER = "comboFiberOptics";

	/**
	 * Filled by initParts from the layout tables: networkPorts holds ports 1 to 20, duplexLED one
	 * LED for each of ports 1 to 24, and stackLED one LED for each stack slot.
	 */
	PartsRJ45[] networkPorts;
	PartsLED[] duplexLED;
	PartsLED[] miniGbicLED;
	PartsLED[] stackLED;
	PartsReset resetButton = new PartsReset();
	PartsLED pwrLED = new PartsLED();
	PartsRS232C terminalPort = new PartsRS232C();
	/**
	 * Each combo position has an SFP part and an RJ45 part, and only the one matching the
	 * transceiver type gets actions and a context menu.
	 */
	PartsFoil sfpPort1= new PartsFoil();
	PartsFoil sfpPort2= new PartsFoil();
	PartsFoil sfpPort3= new PartsFoil();
	PartsFoil sfpPort4= new PartsFoil();
	PartsFoil sfpPorts[];
	PartsRJ45 rj45Port1= new PartsRJ45();
	PartsRJ45 rj45Port2= new PartsRJ45();
	PartsRJ45 rj45Port3= new PartsRJ45();
	PartsRJ45 rj45Port4= new PartsRJ45();


	/** 搭載モジュールのインデックスを保持するint配列 */
	int[] module;
	/** スタック番号をモジュールグループの再番号付とは、無関係に保持しておく */
	private int stackID;
	/**
	 * First port number of this unit as read by setStartPort; it stays 0 if the read or parse
	 * fails, and every port offset in open() is added to it.
	 */
	private int startPort;

	/**
	 * コンストラクタ
	 */
	public Module8000GS24() {
		super();
		// Any exception from the three setup steps is printed and swallowed, so construction
		// completes even if a later step never ran.
		try {
			// create and place parts
			preInit();
			jbInit();
			postInit();
		} catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * コンポネントの配置を行う
	 */
	private void jbInit() throws Exception {
		// Must match imageWidth and imageHeight set in defineModule so that the panel image fills
		// the component.
		this.setSize(new Dimension(688, 138));
	}


	/**
	 * 独自管理のスタックモジュールであればtrueを返す
	 * @return 独自管理のスタックモジュールの場合はtrue, 非スタックモジュール or 通常スタックモジュールの場合はfalse
	 */
	public boolean getPrivateStackModule() {
		return true;
	}

	/**
	 * 搭載数を返す
	 * @return 搭載数
	 */
	protected int getDeviceCount() {
		SnmpVariable var = null;
		int count= 0;
		// A slot counts only when its module index parses as an integer no greater than 6, and
		// that value is appended to module in scan order. A failed get or a non-numeric value
		// throws, and the slot is skipped. Example: slots 1 and 2 give 1 and 2 and the rest fail,
		// so module starts {1, 2} and the result is 2.
		for(int i=1; i<=MAX_STACK_NUM; i++) {
			try {
				var = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + i);
				if(Integer.parseInt(var.getStringValue())<= MAX_STACK_NUM) {
					module[count] = (int) var.getLongValue();
					count++;
				}
			} catch(Exception exception) {
			}
		}
		return count;
	}
	/**
	 * スタック情報を返す
	 * @return 搭載装置ごとのsysObjectId
	 */
	public String[] getPrivateStackInfo() {
		// Reallocated on each call so stale entries from an earlier scan cannot reach the result;
		// getDeviceCount fills its first deviceCount cells.
		module = new int[MAX_STACK_NUM];
		int deviceCount = getDeviceCount();
		String device[] = new String[deviceCount];

		// The array length equals the number of accepted slots, so an empty stack gives an empty
		// array. A unit whose product ID matches no known string yields an empty sysObjectID.
		for(int j = 0;j < device.length;j++) 
			device[j] = getSysObjectID(module[j]);

		return device;
	}

	/**
	 * スタック装置のsysObjectIdを取得する。
	 * @param moduleIndex スタックモジュールインデックス
	 * @return 各種製品のsysObjectIdを定数文字列として返す
	 */
	private String getSysObjectID(int moduleIndex){
		String sysoid = "";
		try{
			SnmpVariable var = SnmpAccess.snmpGet("rlPhdStackProductID." + moduleIndex);

			// Checks run in order and later matches overwrite earlier ones. A PoE ID also contains
			// the shorter non-PoE text, so it matches both checks and keeps the PoE value from the
			// later one.
			if(var.getStringValue().indexOf("8000S/24")     >= 0) { sysoid = SYSOID_24    ; }
			if(var.getStringValue().indexOf("8000S/24POE")  >= 0) { sysoid = SYSOID_24POE ; }
			if(var.getStringValue().indexOf("8000S/48")     >= 0) { sysoid = SYSOID_48    ; }
			if(var.getStringValue().indexOf("8000S/48POE")  >= 0) { sysoid = SYSOID_48POE ; }

			// The second family uses the same overwrite order; a 24-port ID never contains the
			// 48-port text, so those two checks cannot collide.
			if(var.getStringValue().indexOf("AT-8000GS/24")     >= 0) { sysoid = SYSOID_8000GS24    ; }
			if(var.getStringValue().indexOf("AT-8000GS/24POE")  >= 0) { sysoid = SYSOID_8000GS24POE ; }
			if(var.getStringValue().indexOf("AT-8000GS/48")     >= 0) { sysoid = SYSOID_8000GS48    ; }
		} catch(Exception e){
		}
		return sysoid;
	}
	
	private String getPortType(int portIndex) {
		// A failed get falls back to COMBO_REGULAR, so an unreachable port is
		// drawn and handled as RJ45.
		String portType = COMBO_REGULAR; // default : RJ45
		try {
			// portIndex is the absolute port number, built from startPort plus an offset.
			SnmpVariable varBind = SnmpAccess.snmpGet("swIfTransceiverType." + portIndex);
			portType = varBind.getStringValue();
		} catch(Exception e) {
		}
		return portType;
	}


	protected void defineModule() {
		moduleName = "AT-8000GS/24";
		basePortCount = 24;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-8000gs24.gif";
		imageWidth = 688;
		imageHeight = 138;
	}

	protected void initParts() {
		// initialize parts
		int[][] locationRJ45_1000 = new int[][] {
				//URA-X,URA-Y,width,height
				{150, 48, 20, 16}, {150, 66, 20, 16},
				{185, 48, 20, 16}, {185, 66, 20, 16},
				{220, 48, 20, 16}, {220, 66, 20, 16},
				{255, 48, 20, 16}, {255, 66, 20, 16},
				{290, 48, 20, 16}, {290, 66, 20, 16},
				{325, 48, 20, 16}, {325, 66, 20, 16},
				{368, 48, 20, 16}, {368, 66, 20, 16},
				{403, 48, 20, 16}, {403, 66, 20, 16},
				{438, 48, 20, 16}, {438, 66, 20, 16},
				{473, 48, 20, 16}, {473, 66, 20, 16},
		};
		// Layout rows are x, y, width and height in image pixels. Table order is port order,
		// alternating between the top row (y 48) and the bottom row (y 66) within each column.
		networkPorts = addParts(new PartsRJ45(), locationRJ45_1000);

		// Even indices are the top row, so ports 1, 3, 5 and so on are drawn flipped. For example,
		// index 0 at y 48 is reversed and index 1 at y 66 is not.
		for(int i=0; i<networkPorts.length; i=i+2) {
			networkPorts[i].setReverse(true);
		}

		// Has 24 entries, one for each port including the four combo positions, so
		// setDuplexLEDAction binds them from the same startPort as the network ports.
		int[][] locationLEDDuplex = new int[][] {
				//URA-X,URA-Y,width,height
				{142, 56, 5, 5}, {142, 70, 5, 5},
				{177, 56, 5, 5}, {177, 70, 5, 5},
				{212, 56, 5, 5}, {212, 70, 5, 5},
				{247, 56, 5, 5}, {247, 70, 5, 5},
				{282, 56, 5, 5}, {282, 70, 5, 5},
				{317, 56, 5, 5}, {317, 70, 5, 5},
				{360, 56, 5, 5}, {360, 70, 5, 5},
				{395, 56, 5, 5}, {395, 70, 5, 5},
				{430, 56, 5, 5}, {430, 70, 5, 5},
				{465, 56, 5, 5}, {465, 70, 5, 5},
				{500, 56, 5, 5}, {500, 70, 5, 5},
				{535, 56, 5, 5}, {535, 70, 5, 5},
		};
		duplexLED = addParts(new PartsLED(), locationLEDDuplex);

		// Six LEDs, one for each stack slot; setStackLEDAction picks entry stackID minus 1.
		int[][] locationLEDstack = new int[][] {
				//URA-X,URA-Y,width,height
				{254, 108, 5, 5}, 
				{292, 108, 5, 5}, 
				{330, 108, 5, 5}, 
				{368, 108, 5, 5}, 
				{406, 108, 5, 5}, 
				{444, 108, 5, 5}, 
		};
		stackLED = addParts(new PartsLED(), locationLEDstack);

		addParts(terminalPort, 590, 96, 32, 18);		
		terminalPort.setImageType(1);			

		addParts(resetButton, 642, 105, 7, 7);
		addParts(pwrLED, 643, 116, 5, 5);
		pwrLED.turnOn(2); // always on
	}


	/**
	 * 冗長構成のコンボポート(RJ45/SFP)を配置する
	 */
	private void initRedundantParts() {
		// The combo positions continue the two-row pattern after port 20 at x 508 and 543, so the
		// RJ45 parts for ports 21 and 23 sit on the top row and are flipped like the other top-row
		// ports.
		int[][] locationSFP1000 = new int[][] {
				//URA-X,URA-Y,width,height
				{508, 48, 20, 16}, 
				{508, 66, 20, 16}, 
				{543, 48, 20, 16}, 
				{543, 66, 20, 16}, 
		};
		addParts(rj45Port1, locationSFP1000[0][0], locationSFP1000[0][1], locationSFP1000[0][2], locationSFP1000[0][3]);
		addParts(rj45Port2, locationSFP1000[1][0], locationSFP1000[1][1], locationSFP1000[1][2], locationSFP1000[1][3]);
		addParts(rj45Port3, locationSFP1000[2][0], locationSFP1000[2][1], locationSFP1000[2][2], locationSFP1000[2][3]);
		addParts(rj45Port4, locationSFP1000[3][0], locationSFP1000[3][1], locationSFP1000[3][2], locationSFP1000[3][3]);

		rj45Port1.setReverse(true);
		rj45Port3.setReverse(true);

		// Each SFP part starts with media type 9, and setRedundantMedia then reads the transceiver
		// type. startPort must already be set, since the ports queried are startPort plus 20 to
		// 23.
		addParts(sfpPort1, 34,57, 20, 7);
		sfpPort1.setMediaType(9);
		// ポート表示設定
		setRedundantMedia(sfpPort1, getStartPort()+20);
		addParts(sfpPort2, 34,98, 20, 7);
		sfpPort2.setMediaType(9);
		setRedundantMedia(sfpPort2, getStartPort()+21);

		addParts(sfpPort3, 65,57, 20, 7);
		sfpPort3.setMediaType(9);
		setRedundantMedia(sfpPort3, getStartPort()+22);
		addParts(sfpPort4, 65,98, 20, 7);
		sfpPort4.setMediaType(9);
		setRedundantMedia(sfpPort4, getStartPort()+23);
	}

	/**
	 * The media type becomes 5 for a fiber transceiver and 9 for a regular one; any other type
	 * string leaves the value set before the call.
	 */
	private void setRedundantMedia(PartsFoil sfpPort, int port) {
		String portType = getPortType(port);
		if(portType.equalsIgnoreCase(COMBO_FIBER)) {
			sfpPort.setMediaType(5);
		} else if(portType.equalsIgnoreCase(COMBO_REGULAR)) {
			sfpPort.setMediaType(9);
		}
	}

	/**
	 * RJ45ポートの動作を設定する
	 * @param startPort モジュールグループの再番号付においてポート番号が何からなのかを示す
	 */
	void setNetworkPortsAction(int startPort) {
		// The speed actions compare ifSpeed in bits per second, mapping 10, 100 and 1000 Mbit/s to
		// the matching green action. The remaining actions cover link down, spanning tree state 2
		// and admin status 2.
		PartsAction[] partsAction = {
				new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
				new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),

				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};

		// Context menu index 1 is the first of the 20 ports; the combo positions use 21 to 24.
		setPartsAction(networkPorts, partsAction, startPort);
		setContextMenu(networkPorts, 1);
	}

	/**
	 * 冗長機能を有効にしたときに SFPコンボポートの標準ポート１に対し設定する
	 * @param startPort コンボポートの１つ目のポート番号を指定
	 */
	void setRedundantPort1Action(final int startPort) {
		// SFPが接続されている場合の設定
		PartsAction[] partsActionSFP = {
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
				new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};		
		// The transceiver type is read again at binding time. Fiber binds the SFP part, regular
		// binds the RJ45 part, and any other string binds neither.
		if(getPortType(startPort).equalsIgnoreCase(COMBO_FIBER)) {
			setPartsAction(sfpPort1, partsActionSFP, startPort);
		}

		// RJ45が接続されている場合の設定
		PartsAction[] partsActionRJ45 = {
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
				new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
				new PartsAction("swIfTransceiverType.$", 0, 4L, "turnOff"),
				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};
		// The RJ45 set differs from the SFP set by its three speed actions and by turning off on
		// transceiver type 4 instead of 3.
		if(getPortType(startPort).equalsIgnoreCase(COMBO_REGULAR)) {
			setPartsAction(rj45Port1, partsActionRJ45, startPort);
		}


		// Index 21 ties the menu to the first combo position; the other three positions use 22 to
		// 24.
		setRedundantContext(sfpPort1, rj45Port1, startPort, 21);
	}

	/**
	 * Same flow as setRedundantPort1Action for the second combo position, bound to sfpPort2 or
	 * rj45Port2 with menu index 22.
	 */
	void setRedundantPort2Action(final int startPort) {
		// SFPが接続されている場合の設定
		PartsAction[] partsActionSFP = {
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
				new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};		
		if(getPortType(startPort).equalsIgnoreCase(COMBO_FIBER)) {
			setPartsAction(sfpPort2, partsActionSFP, startPort);
		}

		// RJ45が接続されている場合の設定
		PartsAction[] partsActionRJ45 = {
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
				new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
				new PartsAction("swIfTransceiverType.$", 0, 4L, "turnOff"),
				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};
		if(getPortType(startPort).equalsIgnoreCase(COMBO_REGULAR)) {
			setPartsAction(rj45Port2, partsActionRJ45, startPort);
		}

		setRedundantContext(sfpPort2, rj45Port2, startPort, 22);
	}

	/**
	 * Third combo position: sfpPort3 or rj45Port3, with menu index 23.
	 */
	void setRedundantPort3Action(final int startPort) {
		// SFPが接続されている場合の設定
		PartsAction[] partsActionSFP = {
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
				new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};		
		if(getPortType(startPort).equalsIgnoreCase(COMBO_FIBER)) {
			setPartsAction(sfpPort3, partsActionSFP, startPort);
		}

		// RJ45が接続されている場合の設定
		PartsAction[] partsActionRJ45 = {
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
				new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
				new PartsAction("swIfTransceiverType.$", 0, 4L, "turnOff"),
				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};
		if(getPortType(startPort).equalsIgnoreCase(COMBO_REGULAR)) {
			setPartsAction(rj45Port3, partsActionRJ45, startPort);
		}

		setRedundantContext(sfpPort3, rj45Port3, startPort, 23);
	}

	/**
	 * Fourth combo position, the unit's last port: sfpPort4 or rj45Port4, with menu index 24.
	 */
	void setRedundantPort4Action(final int startPort) {
		// SFPが接続されている場合の設定
		PartsAction[] partsActionSFP = {
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
				new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};		
		if(getPortType(startPort).equalsIgnoreCase(COMBO_FIBER)) {
			setPartsAction(sfpPort4, partsActionSFP, startPort);
		}

		// RJ45が接続されている場合の設定
		PartsAction[] partsActionRJ45 = {
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
				new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
				new PartsAction("swIfTransceiverType.$", 0, 4L, "turnOff"),
				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};
		if(getPortType(startPort).equalsIgnoreCase(COMBO_REGULAR)) {
			setPartsAction(rj45Port4, partsActionRJ45, startPort);
		}

		setRedundantContext(sfpPort4, rj45Port4, startPort, 24);
	}

	/**
	 * Reads the type once more. The menu goes to the part of the matching type, and neither part
	 * gets a menu for an unknown type.
	 */
	private void setRedundantContext(final PartsFoil sfpPort, final PartsRJ45 rj45Port, final int port, final int index) {
		String portType = getPortType(port);
		if(portType.equalsIgnoreCase(COMBO_FIBER)) {
			setContextMenu(sfpPort, index);
		} else if(portType.equalsIgnoreCase(COMBO_REGULAR)) {
			setContextMenu(rj45Port, index);
		}
	}

	/**
	 * Duplex LEDの動作を設定する
	 */
	void setDuplexLEDAction(int startPort) {
		// Duplex mode 1 lights the LED orange and mode 2 lights it green; link down turns it off.
		PartsAction[] partsAction= {
				new PartsAction("swIfDuplexOperMode.$", 0, 1L, "turnOnOrange"),
				new PartsAction("swIfDuplexOperMode.$", 0, 2L, "turnOnGreen"),
				new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
		};
		setPartsAction(duplexLED, partsAction, startPort);
	}

	/**
	 * MINI-GBICの動作を設定する
	 */
	void setSfpPortsAction(int startPort) {
		PartsAction[] partsAction = {
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
				new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
				new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};

		setPartsAction(sfpPorts, partsAction, startPort);
		setContextMenu(sfpPorts, 21);
	}


	/**
	 * スタックLEDの動作を設定する
	 * @param stackID モジュールグループとは無関係のスタック番号
	 */
	void setStackLEDAction(int stackID) {
		PartsAction[] partsAction;
		// The device count is rescanned on every call. A single unit lights orange only for role
		// 2, while a stack also maps roles 3, 4 and 1 to orange, green and gray.
		if (getDeviceCount() == 1) { // 1台のときのLED
			partsAction = new PartsAction[]{
					new PartsAction("rlPhdModuleRole.1." + stackID, 0, 2L, "turnOnOrange")
			};
		} else {
			partsAction = new PartsAction[]{
					new PartsAction("rlPhdModuleRole.1." + stackID, 0, 2L, "turnOnOrange"),
					new PartsAction("rlPhdModuleRole.1." + stackID, 0, 3L, "turnOnOrange"),
					new PartsAction("rlPhdModuleRole.1." + stackID, 0, 4L, "turnOnGreen"),
					new PartsAction("rlPhdModuleRole.1." + stackID, 0, 1L, "turnOnGray")
			};
		}

		// setStackID yields 1 to 6, so stackID minus 1 lands within the six LEDs.
		setPartsAction(stackLED[stackID-1], partsAction);
	}

	/**
	 * ターミナルポートのコンテキストメニューを設定する
	 */
	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

	/**
	 * リセットボタンのコンテキストメニューを設定する
	 */
	void setResetButtonAction() {
		setContextMenu(resetButton);
	}

	/**
	 * 自スタックの先頭からのスタック番号を取得。
	 */
	private void setStackID() {
		SnmpVariable var = null;
		int count= 0;
		long value= 0;
		int stackID=1;

		// Counts slots whose stack unit value parses to at most 6 and stops at the slot where the
		// count reaches getGroupIndex(). Example: with group index 2, slot 1 valid, slot 2 failing
		// and slot 3 valid, stackID becomes 3. If the count never reaches the group index, stackID
		// stays 1.
		for(int i=1; i<=MAX_STACK_NUM; i++) {
			try {
				var = SnmpAccess.snmpGet("rlPhdUnitGenParamStackUnit." + i);
				value=Integer.parseInt(var.getStringValue());
				if(value<=MAX_STACK_NUM) {
					count++;
				}
				if(count==getGroupIndex()) {
					stackID=i;
					break;
				}
			} catch(Exception exception) {
			}
		}
		// The local stackID shadows the field, so the result is stored explicitly.
		this.stackID=stackID;
	}

	protected int getStackID(){
		return this.stackID;
	}

	/**
	 * モジュールの開始ポート番号を取得する
	 */
	private void setStartPort() {
		// Depends on stackID, so open() calls setStackID first; a failed parse keeps the previous
		// startPort.
		SnmpVariable var = SnmpAccess.snmpGet("rlPhdModuleStartingPort.1." + getStackID());
		try{
			startPort = Integer.parseInt(var.getStringValue());
		} catch(Exception exception) {
		}
	}

	private int getStartPort() {
		return this.startPort;
	}

	/**
	 * 搭載されている AT-8000GS の製品名を取得する。PoE モデルを優先する。
	 * @return 製品名
	 */
	private String isModulePresent(){
		String modulePoe="";
		String moduleType = null;
		SnmpVariable v = null;

		// Uses exact string matches and skips null results. The PoE 24-port ID stops the scan at
		// once, while the two other recognised IDs are remembered and scanning continues, so a
		// later PoE unit still wins. Among non-PoE units the last one seen is kept, and with no
		// match the result is empty.
		for(int k=1;k<=MAX_STACK_NUM;k++){
			v= SnmpAccess.snmpGet("rlPhdStackProductID." + k);

			if (v!=null)
			{
				moduleType = v.getStringValue();
				if(moduleType.equals("AT-8000GS/24POE"))
				{
					modulePoe=moduleType;
					break;
				}
				else if(moduleType.equals("AT-8000GS/24") || moduleType.equals("AT-8000GS/48"))
				{
					modulePoe=moduleType;
				}
			}
		} 
		return modulePoe;
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount){
		MenuHelper menuHelper = null;
		String modulePoe="";

		modulePoe = isModulePresent();
		// An empty result leaves menuHelper null, so callers get no menu helper when no recognised
		// unit is found.
		if (modulePoe != "")
		{
			if (modulePoe.equals("AT-8000GS/24POE")){
				menuHelper = new MenuHelper8000GSPoe(snmpStack, maxPortCount);
			}
			else {
				menuHelper = new MenuHelper8000GS(snmpStack, maxPortCount);
			}
		}
		return menuHelper;
	}

	/**
	 * stackID feeds the starting-port read, and startPort feeds every port binding and the combo
	 * media lookup. Combo parts are placed before their actions are bound, and polling starts only
	 * after all bindings exist.
	 */
	public void open() {
		setStackID();
		setStartPort();
		setNetworkPortsAction(getStartPort());
		// 冗長設定
		initRedundantParts();
		// The combo positions are ports 21 to 24 of the unit: a starting port of 1 gives 21 to 24,
		// and a starting port of 49 gives 69 to 72.
		setRedundantPort1Action(getStartPort() + 20);
		setRedundantPort2Action(getStartPort() + 21);
		setRedundantPort3Action(getStartPort() + 22);
		setRedundantPort4Action(getStartPort() + 23);
		setDuplexLEDAction(getStartPort());
		// The stack LED is keyed by slot number, not by port number.
		setStackLEDAction(getStackID());
		setResetButtonAction();
		setTerminalPortAction();
		// タイマ処理によるイベント生成開始
		startPolling();
	}
}
