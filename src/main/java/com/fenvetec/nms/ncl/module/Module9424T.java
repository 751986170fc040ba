/*
 * Models the front panel of a 24-port UTP switch with four GBIC uplink slots as parts on a 688 by
 * 98 panel image. The constructor runs preInit, jbInit and postInit. defineModule gives the name,
 * port count and image. initParts places the ports, their duplex LEDs, the GBIC slots and the
 * status parts, and reads each slot's module type over SNMP to choose its media type. open binds
 * action tables and context menus to those parts and then starts polling, so it needs initParts to
 * have run first.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Module9424T extends ModuleTemplate {
	/* ネットワークポート (UTP) */
	PartsRJ45[] networkPorts;

	/* 増設コネクタ (GBIC) */
	PartsFoil[] gbicPorts;

	/* ネットワークポートの全二重/半二重 LED */
	PartsLED[] networkDuplexLED;

	/* リセットボタン */
	PartsReset resetButton = new PartsReset();

	/* マスター LED */
	PartsLED masterLED = new PartsLED();

	/* Power LED */
	PartsLED powerLED = new PartsLED();

	PartsRJ45 terminalPort = new PartsRJ45();

	/* 増設コネクタの SNMP オブジェクト */
	private static final java.lang.String atiStkSwSysUplinkPortType =
		"atiStkSwSysUplinkPortType.1.";

	/* 増設コネクタの SNMP オブジェクトの値 */
	private static final String NOT_PRESENT = "notPresent";
	private static final String GBICTYPE_SX = "gigabitSX-LC";
	private static final String GBICTYPE_LX = "gigabitLX-LC";
	private static final String GBICTYPE_T = "thousandBaseT";

	public Module9424T() {

		// Exceptions from the three init steps are only printed, leaving a possibly partly built
		// panel.
		try {
			preInit();
			jbInit();
			postInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	private void jbInit() throws Exception {
		this.setSize(new Dimension(688, 98));
	}
	/**
	 * Appends the port index to the uplink type prefix, so 21 gives
	 * atiStkSwSysUplinkPortType.1.21. On any exception, including a null variable, it returns
	 * notPresent without printing anything.
	 */
	private String getPortType(int portIndex) {
		String res = NOT_PRESENT; /* 返値 */

		try {
			SnmpVariable var =
				SnmpAccess.snmpGet(atiStkSwSysUplinkPortType + portIndex); /* SNMP Get でオブジェクトの値を取得 */
			res = var.getStringValue();
		}
		catch (Exception e) {
			/* 取得できない場合は未装着として扱う */
		}
		return res;
	}

	protected void defineModule() {
		moduleName = "AT-9424T";
		basePortCount = 24;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-9424t.gif";
		imageWidth = 688;
		imageHeight = 98;
	}

	/**
	 * Ports are listed in column pairs, top row at y 35 and bottom row at y 53, so index 2c is
	 * column c's top port and 2c + 1 its bottom port. With offset 1, the top row holds odd port
	 * numbers. The duplex LEDs follow the same pairing, 8 pixels left of each column (148 to 140),
	 * so index k of both arrays belongs to one port.
	 */
	protected void initParts() {
		/* ネットワークポート (UTP) の部品登録 */
		networkPorts =
			addParts(
				new PartsRJ45(),
				new int[][] {
          { 148, 35, 20, 16 },
					{ 148, 53, 20, 16 },
          { 183, 35, 20, 16 },
					{ 183, 53, 20, 16 },
          { 218, 35, 20, 16 },
					{ 218, 53, 20, 16 },
          { 253, 35, 20, 16 },
					{ 253, 53, 20, 16 },
          { 288, 35, 20, 16 },
					{ 288, 53, 20, 16 },
          { 323, 35, 20, 16 },
					{ 323, 53, 20, 16 },
          { 366, 35, 20, 16 },
					{ 366, 53, 20, 16 },
          { 401, 35, 20, 16 },
					{ 401, 53, 20, 16 },
          { 436, 35, 20, 16 },
					{ 436, 53, 20, 16 },
          { 471, 35, 20, 16 },
					{ 471, 53, 20, 16 },
          { 506, 35, 20, 16 },
					{ 506, 53, 20, 16 },
          { 541, 35, 20, 16 },
					{ 541, 53, 20, 16 }});

		// Only even indices, the top row, are reversed: index 0 (port 1) is reversed, index 1
		// (port 2) is not.
		for (int i = 0; i < networkPorts.length; i += 2) {
			networkPorts[i].setReverse(true);
		}

		/* ネットワークポートの全二重/半二重 LED の登録 */
		networkDuplexLED =
			addParts(
				new PartsLED(),
				new int[][] {
					{ 140, 43, 5, 5 },
					{ 140, 57, 5, 5 },
          { 175, 43, 5, 5 },
					{ 175, 57, 5, 5 },
          { 210, 43, 5, 5 },
					{ 210, 57, 5, 5 },
          { 245, 43, 5, 5 },
					{ 245, 57, 5, 5 },
          { 280, 43, 5, 5 },
					{ 280, 57, 5, 5 },
          { 315, 43, 5, 5 },
					{ 315, 57, 5, 5 },
          { 358, 43, 5, 5 },
					{ 358, 57, 5, 5 },
          { 393, 43, 5, 5 },
					{ 393, 57, 5, 5 },
          { 428, 43, 5, 5 },
					{ 428, 57, 5, 5 },
          { 463, 43, 5, 5 },
					{ 463, 57, 5, 5 },
          { 498, 43, 5, 5 },
					{ 498, 57, 5, 5 },
          { 533, 43, 5, 5 },
					{ 533, 57, 5, 5 }});

		/* GBIC コネクタの登録とメディア種別の設定 */
		gbicPorts =
			addParts(
				new PartsFoil(),
				new int[][] {
					{ 11, 41, 20, 7 },
					{ 43, 41, 20, 7 },
					{ 75, 41, 20, 7 },
					{ 107, 41, 20, 7 }});

		for (int i = 0; i < gbicPorts.length; i++) {
			// Slot i is read at port index i + 21, so the four slots query ports 21 to 24. These
			// are the same numbers as the last four RJ45 entries and the offset used in
			// setGbicPortsAction. SX and LX give media type 5, thousandBaseT gives 6, and
			// notPresent or a failed read gives 9. Any other value leaves the media type
			// unchanged.
			String gbicType = getPortType(i + 21); /* SNMP Get */
			if (gbicType.equalsIgnoreCase(GBICTYPE_LX)
				|| gbicType.equalsIgnoreCase(GBICTYPE_SX)) {
				gbicPorts[i].setMediaType(5);
			}
			else if (gbicType.equalsIgnoreCase(GBICTYPE_T)) {
				gbicPorts[i].setMediaType(6);

			}
			else if (gbicType.equalsIgnoreCase(NOT_PRESENT)) {
				gbicPorts[i].setMediaType(9);
			}
		}

		/* ターミナルポートの登録 */
		addParts(terminalPort, 591, 59, 20, 16);

		/* リセットボタンの登録 */
		addParts(resetButton, 639, 47, 7, 7);

		/* マスター LED の登録 */
		addParts(masterLED, 640, 58, 5, 5);

		/* Power LED の登録 */
		addParts(powerLED, 640, 78, 5, 5);

	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		return new MenuHelper9424TSeries(snmpStack, maxPortCount);
	}

	/**
	 * Speed values 2, 3 and 4 pair with the 10, 100 and 1000 actions. Each part k reads port k + 1
	 * through offset 1.
	 */
	void setNetworkPortsAction() {

		/* ネットワークポート (UTP) */
		PartsAction actions[] =
			{
				new PartsAction(
					"atiStkSwPortSpeed.1.$",
					0,
					2,
					"turnOnGreen_10"), /* 通信速度 10Mbps 動作中 点灯 */
		new PartsAction(
					"atiStkSwPortSpeed.1.$",
					0,
					3,
					"turnOnGreen_100"), /* 通信速度 100Mbps 動作中 点灯 */
		new PartsAction(
					"atiStkSwPortSpeed.1.$",
					0,
					4,
					"turnOnGreen_1000"), /* 通信速度 1000Mbps 動作中 点灯 */
		new PartsAction(
					"atiStkSwPortLinkState.1.$",
					1,
					1,
					"portLinkDown"), /* リンクダウン */
		new PartsAction(
					"dot1dStpPortState.$",
					0,
					2,
					"turnOnYellow"), /* ブロック中 */
		new PartsAction(
					"atiStkSwPortState.1.$",
					0,
					2,
					"portDisable")};
		/* ポート無効 */

		setPartsAction(networkPorts, actions, 1);
		setContextMenu(networkPorts, 1);
	}

	/**
	 * Only duplex values 2 and 3 have a colour action, while link-down and disabled states turn
	 * the LED off. These LEDs get no context menu.
	 */
	void setNetworkDuplexLEDAction() {

		/* ネットワークポートの全二重/半二重 LED */
		PartsAction actions[] =
			{
				new PartsAction(
					"atiStkSwPortDuplexStatus.1.$",
					0,
					2,
					"turnOnOrange"), /* 橙色点灯 */
		new PartsAction(
					"atiStkSwPortDuplexStatus.1.$",
					0,
					3,
					"turnOnGreen"), /* 緑色点灯 */
		new PartsAction(
					"atiStkSwPortLinkState.1.$",
					1,
					1,
					"turnOff"), /* 消灯 */
		new PartsAction(
					"atiStkSwPortState.1.$",
					0,
					2,
					"turnOff")};
		/* 消灯 */

		setPartsAction(networkDuplexLED, actions, 1);
	}

	/**
	 * Besides the speed, blocking, link and state entries, this table adds an ifSpeed entry
	 * compared with 1000000000 and mapped to turnOff. Offset 21 ties the four slots to ports 21 to
	 * 24.
	 */
	void setGbicPortsAction() {

		/* 増設コネクタ (GBIC) の設定 */
		PartsAction actions[] =
			{
				new PartsAction(
					"atiStkSwPortSpeed.1.$",
					0,
					4,
					"turnOnGreen"), /* 通信速度 1000Mbps 動作中 点灯 */
		new PartsAction(
					"dot1dStpPortState.$",
					0,
					2,
					"turnOnYellow"), /* ブロック中 */
		new PartsAction(
					"ifSpeed.$",
					1,
					1000000000,
					"turnOff"),
		new PartsAction(
					"atiStkSwPortLinkState.1.$",
					0,
					2,
					"portLinkDown"), /* リンクダウン */
		new PartsAction(
					"atiStkSwPortState.1.$",
					0,
					2,
					"portDisable")};
		/* ポート無効 */

		setPartsAction(gbicPorts, actions, 21);
		setContextMenu(gbicPorts, 21);
	}

	void setMasterLedAction() {
		/* マスター LED */
		PartsAction actions[] =
			{
				new PartsAction(
					"atiswitchEnhStackMode.0",
					0,
					1,
					"turnOnOrange"), /* 点灯 */
		new PartsAction(
					"atiswitchEnhStackMode.0",
					1,
					1,
					"turnOff")};
		/* 消灯 */

		setPartsAction(masterLED, actions);
	}

	/**
	 * Runs from open, so the LED lights only once the module is opened, and no action table is
	 * registered for it.
	 */
	void setPowerLEDAction() {
		// Power LED は常時点灯にしておく
		powerLED.turnOn(2);
	}

	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

	void setResetButtonAction() {
		setContextMenu(resetButton);
	}

	/**
	 * All bindings run before startPolling, so the first poll already has every action in place.
	 */
	public void open() {

		/* ネットワークポート (UTP) の設定 */
		setNetworkPortsAction();

		/* ネットワークポートの全二重/半二重 LED の設定 */
		setNetworkDuplexLEDAction();

		/* 増設コネクタ (GBIC) の設定 */
		setGbicPortsAction();

		/* マスター LED */
		setMasterLedAction();

		/* Power LED */
		setPowerLEDAction();

		/* ターミナルポート設定 */
		setTerminalPortAction();

		/* リセットボタン設定 */
		setResetButtonAction();

		/* ポーリング機能の起動 */
		startPolling();
	}

}
