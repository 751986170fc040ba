/*
 * Models a switch front panel as positioned parts over a 688 by 98 panel image and binds each part
 * to SNMP objects. The constructor runs preInit, jbInit and postInit in that order. defineModule
 * supplies the name, base port count and image. initParts creates the parts and queries the agent
 * once per uplink slot to pick a media type. open must run after initParts, because it attaches
 * action tables and context menus to those parts and then starts polling.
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

public class Module9408LC extends ModuleTemplate {
	/* SFP ギガビットポート (ベース部) */
	PartsFoil[] sfpBasePorts;

	/* SFP ギガビットポート (増設部) */
	PartsFoil[] sfpUplinkPorts;

	/* マスター LED */
	PartsLED masterLED = new PartsLED();

	/* 予備電源 (RPS) LED */
	PartsLED rpsLED = new PartsLED();

	/* 電源 LED */
	PartsLED powerLED = new PartsLED();

	/* リセットボタン */
	PartsReset resetButton = new PartsReset();

	/* ターミナルポート (RJ45) */
	PartsRJ45 terminalPort = new PartsRJ45();

	/* SNMP オブジェクト */
	private static final java.lang.String atiStkSwSysUplinkPortType = "atiStkSwSysUplinkPortType.1.";

	/* SNMP オブジェクトの値 */
	private static final String NOT_PRESENT = "notPresent";
	/**
	 * The type strings are compared case-insensitively in initParts, and an agent value matching
	 * none of them selects no branch.
	 */
	private static final String GBICTYPE_SX = "gigabitSX-LC";
	private static final String GBICTYPE_LX = "gigabitLX-LC";
	private static final String GBICTYPE_T = "thousandBaseT";

	public Module9408LC() {

		// Any exception from the three init steps is only printed, so the object can exist with
		// its parts only partly set up.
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
		// Keep this size equal to imageWidth and imageHeight in defineModule.
		this.setSize(new Dimension(688, 98));
	}
	/**
	 * Appends the port index to the uplink type prefix, so index 9 gives
	 * atiStkSwSysUplinkPortType.1.9. If the read throws, including when a null variable makes
	 * getStringValue fail, the stack trace is printed and notPresent is returned.
	 */
	private String getPortType(int portIndex) {
		String res = NOT_PRESENT; /* 返値 */

		try {
			SnmpVariable var =
				SnmpAccess.snmpGet(atiStkSwSysUplinkPortType + portIndex); /* SNMP Get でオブジェクトの値を取得 */
			res = var.getStringValue();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	protected void defineModule() {
		moduleName = "AT-9408LC/SP";
		basePortCount = 12;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-9408lcsp.gif";
		imageWidth = 688;
		imageHeight = 98;
	}

	protected void initParts() {
		/* SFP ギガビットポート (ベース部) の部品登録 */
		sfpBasePorts =
			(addParts(
				new PartsFoil(),
				new int[][] {
					{ 155, 45, 20, 7 },
					{ 209, 45, 20, 7 },
					{ 263, 45, 20, 7 },
					{ 317, 45, 20, 7 },
					{ 371, 45, 20, 7 },
					{ 425, 45, 20, 7 },
					{ 479, 45, 20, 7 },
					{ 533, 45, 20, 7 }}));

		// All eight base parts get media type 5 without an SNMP check, the same code that SX and
		// LX uplink modules get below.
		for (int i = 0; i < sfpBasePorts.length; i++) {
			sfpBasePorts[i].setMediaType(5);
		}

		/* SFP ギガビットポート (増設部) の部品登録 */

		sfpUplinkPorts =
			(addParts(
				new PartsFoil(),
				new int[][] {
					{ 19, 42, 20, 7 },
					{ 49, 42, 20, 7 },
					{ 79, 42, 20, 7 },
					{ 109, 42, 20, 7 }}));

		for (int i = 0; i < sfpUplinkPorts.length; i++) {
			// Uplink part i is read at port index i + 9, so the four parts query ports 9 to 12;
			// for example, i = 3 queries port 12. This matches offset 9 in
			// setSfpUplinkPortsAction. A value matching no branch leaves the part's media type as
			// it was.
			String gbicType = getPortType(i + 9); /* SNMP Get */
			if (gbicType.equalsIgnoreCase(GBICTYPE_LX)
				|| gbicType.equalsIgnoreCase(GBICTYPE_SX)) {
				sfpUplinkPorts[i].setMediaType(5);
			}
			else if (gbicType.equalsIgnoreCase(GBICTYPE_T)) {
				sfpUplinkPorts[i].setMediaType(6);

			}
			else if (gbicType.equalsIgnoreCase(NOT_PRESENT)) {
				// notPresent is also what getPortType returns when the SNMP read fails, so an
				// unreachable agent gives media type 9.
				sfpUplinkPorts[i].setMediaType(9);
			}
		}

		/* LED・ターミナルポート・リセットボタンの登録 */
		addParts(masterLED, 640, 58, 5, 5);
		addParts(rpsLED, 640, 68, 5, 5);
		addParts(terminalPort, 591, 59, 20, 16);
		addParts(resetButton, 639, 47, 7, 7);
		addParts(powerLED, 640, 78, 5, 5);
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		return new MenuHelper9424TSeries(snmpStack, maxPortCount);
	}

	/**
	 * With offset 1, the eight base parts map to ports 1 to 8, and every part shares this one
	 * table of four actions.
	 */
	void setSfpBasePortsAction() {
		/* SFP ギガビットポート (ベース部) */

		PartsAction actions[] =
			{
				new PartsAction(
					"atiStkSwPortSpeed.1.$",
					0,
					4,
					"turnOnGreen"), /* 動作中 [1Gb/s] */
		new PartsAction(
					"dot1dStpPortState.$",
					0,
					2,
					"turnOnYellow"), /* ブロック中 */
		new PartsAction(
					"atiStkSwPortLinkState.1.$",
					0,
					2,
					"portLinkDown"), /* リンクダウン中 */
		new PartsAction(
					"atiStkSwPortState.1.$",
					0,
					2,
					"portDisable")};
		/* ポート無効 */

		setPartsAction(sfpBasePorts, actions, 1);
		setContextMenu(sfpBasePorts, 1);
	}

	void setSfpUplinkPortsAction() {
		/* SFP ギガビットポート (増設部) */
		PartsAction actions[] =
			{
				new PartsAction(
					"atiStkSwPortSpeed.1.$",
					0,
					4,
					"turnOnGreen"), /* 動作中 [1Gb/s] */
		new PartsAction(
					"dot1dStpPortState.$",
					0,
					2,
					"turnOnYellow"), /* ブロック中 */
		new PartsAction(
					"atiStkSwPortLinkState.1.$",
					0,
					2,
					"portLinkDown"), /* リンクダウン中 */
		new PartsAction(
					"atiStkSwPortState.1.$",
					0,
					2,
					"portDisable")};
		/* ポート無効 */

		setPartsAction(sfpUplinkPorts, actions, 9);
		setContextMenu(sfpUplinkPorts, 9);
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
	 * The first entry uses the overload that takes two action names, turnOff and turnOnYellow, for
	 * the RPS presence object.
	 */
	void setRPSLEDAction() {
		/* RPS LED */
		PartsAction actions[] =
			{
			new PartsAction(
					"atiStkSwSysRPSPresent.1",
		0,
					1,
					"turnOff",
					"turnOnYellow"),
				new PartsAction(
					"atiStkSwSysRPSState.1",
		0,
					2,
					"turnOnGreen")};

		setPartsAction(rpsLED, actions);
	}

	/**
	 * Both entries read the RPS state object with the same value 2 and differ only in their second
	 * argument and in the colour.
	 */
	void setPowerLEDAction() {
		/* Power LED */
		PartsAction actions[] =
			{
				new PartsAction(
					"atiStkSwSysRPSState.1",
					0,
					2,
					"turnOnRed"),
		new PartsAction(
					"atiStkSwSysRPSState.1",
					1,
					2,
					"turnOnGreen")};

		setPartsAction(powerLED, actions);
	}

	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

	void setResetButtonAction() {
		/* コンテキストメニューの設定 */
		setContextMenu(resetButton);
	}

	/**
	 * Open must follow initParts, or the still-null port arrays are passed on. Binding before
	 * startPolling means the first poll already drives every part.
	 */
	public void open() {

		/* SFP ギガビットポート (ベース部) のアクション設定 */
		setSfpBasePortsAction();

		/* SFP ギガビットポート (増設部) のアクション設定 */
		setSfpUplinkPortsAction();

		/* マスター LED の登録 */
		setMasterLedAction();

		/* RPS LED の登録 */
		setRPSLEDAction();

		/* Power LED の登録 */
		setPowerLEDAction();

		/* ターミナルポートの設定 */
		setTerminalPortAction();

		/* リセットボタンの設定 */
		setResetButtonAction();

		/* ポーリング機能の起動 */
		startPolling();
	}

	/**
	 * Both reconfiguration hooks return true without doing any work.
	 */
	public boolean isReconfig() {
		return true;
	}

	public boolean reconfig() {
		return true;
	}
}
