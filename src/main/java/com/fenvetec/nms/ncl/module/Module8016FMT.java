/*
 * Draws the front panel of a 16-port switch module and binds each drawn part to SNMP values.
 * getModelType reads the two uplink-type MIB objects, maps each to a code of 0, 1 or 2 and stores
 * it in extTypeA and extTypeB. initParts reads those codes to decide which copper or fiber uplink
 * parts to place, so the codes must be set before parts are placed. open() then gives each part a
 * table of PartsAction entries and a context menu, picks the uplink slot images from the same
 * codes, and starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Module8016FMT extends ModuleTemplate implements ModelType8000 {
	// ポートインスタンス作成

	PartsMTRJ[] networkPorts;

	/**
	 * Holds one LED per network port, in the same order as networkPorts, and is filled by
	 * initParts.
	 */
	PartsLED[] duplexLEDs;

	PartsRS232C terminalPort = new PartsRS232C();

	PartsReset resetButton = new PartsReset();

	PartsLED powerLED = new PartsLED();

	PartsLED MasterLED = new PartsLED();

	PartsRJ45 Gbic_Copper = new PartsRJ45();

	PartsLED UpFULCopper = new PartsLED();

	PartsFoil Gbic_Fiber = new PartsFoil();

	PartsRJ45 Gbic_Copper1 = new PartsRJ45();

	PartsLED UpFULCopper1 = new PartsLED();

	PartsFoil Gbic_Fiber1 = new PartsFoil();

	/**
	 * Holds the overlay for uplink slot A, whose image is chosen from DEF_EXTIMAGENAME by extTypeA
	 * in setExtImageAAction.
	 */
	PartsTransparent extImageA = new PartsTransparent();

	PartsTransparent extImageB = new PartsTransparent();

	// SNMPオブジェクトID
	private final static String MIB_UPLINK1 = "atiswitchUplink1Type.0";

	private final static String MIB_UPLINK2 = "atiswitchUplink2Type.0";

	private int ports;

	/**
	 * Is indexed by the uplink type code from getExtType: code 0 gives no extra port, and codes 1
	 * and 2 give one each.
	 */
	private final static int[] DEF_EXTPORTCOUNT = { 0, 1, 1 };

	/**
	 * Is indexed by the same type code (0 to 2), so entry 0 draws a transparent image when a slot
	 * reads as empty.
	 */
	private final static String[] DEF_EXTIMAGENAME = {
			"/jp/co/cydelix/nms/ncl/control/image/parts_transparent.gif",
			"/com/fenvetec/nms/ncl/module/image/at-a46.gif",
			"/com/fenvetec/nms/ncl/module/image/at-a45.gif" };

	/**
	 * Selects extPortCount[0] and MIB_UPLINK1 in getExtType, while EXT_B selects index 1 and
	 * MIB_UPLINK2.
	 */
	private final static int EXT_A = 0;

	private final static int EXT_B = 1;

	// GBICタイプの設定
	private int extTypeA = 0;

	private int extTypeB = 0;

	/**
	 * Is overwritten for a slot on every getExtType call, not only at startup.
	 */
	private int[] extPortCount = { 0, 0 };

	// GBIC種別を取得

	private int getExtType(int extport) {
		// Any value other than EXT_A reads the second uplink object.
		String mibExtType = (extport == EXT_A) ? MIB_UPLINK1 : MIB_UPLINK2;
		int ret = 0;
		try {
			// SNMPによる取得
			// mibExtTypeの値を取得
			SnmpVariable var = SnmpAccess.snmpGet(mibExtType);
			long value = var.getLongValue();
			// Only the values 1 and 2 are kept, and any other reading becomes 0; for example, a
			// reading of 5 gives code 0.
			if (value == 1) {
				ret = 1;
			} else if (value == 2) {
				ret = 2;
			} else {
				ret = 0;
			}
		} catch (Exception e) {
		}
		// An SNMP exception leaves ret at 0, so a failed read counts as an empty slot here. For
		// example, code 2 stores DEF_EXTPORTCOUNT[2] = 1.
		extPortCount[extport] = DEF_EXTPORTCOUNT[ret];
		return ret;
	}

	public Module8016FMT() {
		try {
			// Runs the template steps in this order. An exception from any of them is only
			// printed, so later steps are skipped.
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Matches imageWidth and imageHeight set in defineModule.
		this.setSize(new Dimension(688, 98));
	}

	@Override
	protected int getModelType(int initModelType) {
		// Queries and caches both slot types as a side effect. The model type passed in is
		// returned unchanged.
		extTypeA = getExtType(EXT_A);
		extTypeB = getExtType(EXT_B);
		return initModelType;
	}

	@Override
	protected void defineModule() {
		seriesName = "AT-8000";
		moduleName = "AT-8016F/MT";
		// Also serves as the base for the uplink port offsets: slot A parts use 16 + 1 = 17 and
		// slot B parts use 16 + 2 = 18.
		basePortCount = 16;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-8016f.gif";
		imageWidth = 688;
		imageHeight = 98;
	}

	@Override
	protected void initParts() {
		// ポートインスタンス作成
		networkPorts = addParts(new PartsMTRJ(), new int[][] {
				{ 153, 49, 13, 11 },
				{ 208, 49, 13, 11 },
				{ 262, 49, 13, 11 },
				{ 317, 49, 13, 11 },
				{ 372, 49, 13, 11 },
				{ 427, 49, 13, 11 },
				{ 481, 49, 13, 11 },
				{ 536, 49, 13, 11 },
				{ 153, 96, 13, 11 },
				{ 208, 96, 13, 11 },
				{ 262, 96, 13, 11 },
				{ 317, 96, 13, 11 },
				{ 372, 96, 13, 11 },
				{ 427, 96, 13, 11 },
				{ 481, 96, 13, 11 },
				{ 536, 96, 13, 11 } });

		// Applies setReverse(true) to every MT-RJ port in both rows alike.
		for (int i = 0; i < networkPorts.length; i++) {
			networkPorts[i].setReverse(true);
		}

		// Each LED sits just above its port (y 38 above 49, y 85 above 96) at a slightly shifted
		// x, so LED i pairs with port i.
		duplexLEDs = addParts(new PartsLED(), new int[][] {
				{ 156, 38, 5, 5 },
				{ 211, 38, 5, 5 },
				{ 266, 38, 5, 5 },
				{ 321, 38, 5, 5 },
				{ 376, 38, 5, 5 },
				{ 431, 38, 5, 5 },
				{ 485, 38, 5, 5 },
				{ 540, 38, 5, 5 },
				{ 156, 85, 5, 5 },
				{ 211, 85, 5, 5 },
				{ 266, 85, 5, 5 },
				{ 321, 85, 5, 5 },
				{ 376, 85, 5, 5 },
				{ 431, 85, 5, 5 },
				{ 485, 85, 5, 5 },
				{ 540, 85, 5, 5 } });

		addParts(terminalPort, 586, 96, 32, 18);

		terminalPort.setImageType(1);

		addParts(MasterLED, 640, 96, 5, 5);

		addParts(resetButton, 639, 85, 7, 7);

		addParts(powerLED, 640, 116, 5, 5);
		// 電源をON状態に設定
		powerLED.turnOn(2);

		// GBIC装着時のみ以下のインスタンスを使用
		if (extTypeA == 1) {
			addParts(Gbic_Copper, 44, 47, 20, 17);

			addParts(UpFULCopper, 31, 54, 5, 5);
		}
		if (extTypeA == 2) {
			addParts(Gbic_Fiber, 50, 50, 31, 11);
		}

		if (extTypeB == 2) {
			addParts(Gbic_Fiber1, 50, 97, 31, 11);
		}

		if (extTypeB == 1) {
			addParts(Gbic_Copper1, 44, 94, 20, 17);

			addParts(UpFULCopper1, 31, 101, 5, 5);
		}

		// Both slot overlays are added whatever the slot codes are.
		addParts(extImageA, 8, 33, 115, 46);

		addParts(extImageB, 8, 80, 115, 46);
	}

	/**
	 * Checks slot B first: any nonzero code there returns 2 without reading slot A. Only when B is
	 * 0 is A read, giving 1 if nonzero, else 0. For example, A = 2 and B = 0 returns 1. Each call
	 * issues fresh SNMP reads and refreshes extPortCount.
	 */
	@Override
	protected int getExtPortCount() {
		// 戻り値
		int intResult = 0;
		// 拡張ポートタイプ
		int intPortB = getExtType(EXT_B);
		if (intPortB != 0) {
			intResult = 2;
		}
		if (intPortB == 0) {
			int intPortA = getExtType(EXT_A);
			if (intPortA != 0) {
				intResult = 1;
			}
		}
		return intResult;
	}

	@Override
	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		// Supplies the 8000-series menu helper, sized by the maximum port count passed in.
		return new MenuHelper8000Series(snmpStack, maxPortCount);
	}

	// /-----------------------------------------------------------------------/
	//
	// ポートインスタンスのアクション設定（PartsAction配列を使用）
	//
	// /-----------------------------------------------------------------------/
	void setNetworkPortsAction() {
		/*-------------------------------------------------------------------*/
		// ポート背景色関連のアクション
		/*-------------------------------------------------------------------*/
		// アクションテーブル準備
		PartsAction[] partsAction = { new PartsAction("atiswitchPortSpeed.$",
				0, 2, "turnOnGreen"), new PartsAction(
				"atiswitchPortSpeed.$", 0, 3, "turnOnGreen"),
				new PartsAction("atiswitchPortLinkState.$", 0, 2,
						"portLinkDown"),
				// ポートの状態
				new PartsAction("atiswitchPortState.$", 0, 3,
						"turnOnYellow"),
				new PartsAction("atiswitchPortState.$", 0, 2,
						"portDisable") };
		// ネットワークポートのアクションを設定
		setPartsAction(networkPorts, partsAction, 1);
		// コンテキストメニューの設定
		setContextMenu(networkPorts, 1);
	}

	/**
	 * Uses the same offset 1 as setNetworkPortsAction, so LED i follows the same port index as
	 * networkPorts[i]. Unlike the ports, the LEDs get no context menu.
	 */
	void setModeLEDsAction() {
		/*-------------------------------------------------------------------*/
		// HD/FD関連のアクション
		/*-------------------------------------------------------------------*/
		// アクションテーブル準備
		PartsAction[] partsAction = {
				new PartsAction("atiswitchPortDuplexStatus.$", 0, 1,
						"turnOnGreen"),
				new PartsAction("atiswitchPortDuplexStatus.$", 0, 2,
						"turnOnOrange"),
				new PartsAction("atiswitchPortLinkState.$", 0, 2,
						"turnOff"),
				// ポートの状態
				new PartsAction("atiswitchPortState.$", 0, 2,
						"turnOff") };
		// LEDのアクションを設定
		setPartsAction(duplexLEDs, partsAction, 1);

		// コンテキストメニュー設定せず
	}

	void setGbicCopperAction() {

		if (Gbic_Copper != null) {

			// Offset 17 makes slot A's part follow the first port after the 16 base ports, and its
			// context menu uses the same offset.
			int offset = basePortCount + 1;
			// The copper table gives speed values 1, 2 and 3 their own methods, where the fiber
			// tables handle only values 2 and 3.
			PartsAction[] partsAction = {
					// アクション1
					new PartsAction("atiswitchPortSpeed.$", 0, 1,
							"turnOnGreen_10"),
					// アクション2
					new PartsAction("atiswitchPortSpeed.$", 0, 2,
							"turnOnGreen_100"),
					// アクション3
					new PartsAction("atiswitchPortSpeed.$", 0, 3,
							"turnOnGreen_1000"),
					// アクション4
					new PartsAction("atiswitchPortLinkState.$", 0, 2,
							"portLinkDown"),
					// アクション5
					new PartsAction("atiswitchPortState.$", 0, 3,
							"turnOnYellow"),
					// アクション6
					new PartsAction("atiswitchPortState.$", 0, 2,
							"portDisable") };
			// パーツインスタンスにアクションを設定
			setPartsAction(Gbic_Copper, partsAction, offset);
			// コンテキストメニュー作成
			setContextMenu(Gbic_Copper, offset);
		}

	}

	void setUpFULCopperAction() {
		if (UpFULCopper != null) {

			// Uses the same offset as Gbic_Copper, so this LED follows the same port as slot A's
			// copper part.
			int offset = basePortCount + 1;

			PartsAction[] partsAction = {
					new PartsAction("atiswitchPortDuplexStatus.$", 0,
							1, "turnOnGreen"),
					new PartsAction("atiswitchPortDuplexStatus.$", 0,
							2, "turnOnOrange"),
					new PartsAction("atiswitchPortLinkState.$", 0, 2,
							"turnOff"),
					// ポートの状態
					new PartsAction("atiswitchPortState.$", 0, 2,
							"turnOff") };
			// パーツインスタンスにアクションを設定
			setPartsAction(UpFULCopper, partsAction, offset);
		}

	}

	void setGbicFiberAction() {

		if (Gbic_Fiber != null) {

			// Slot A's fiber part shares offset 17 with slot A's copper parts; which one shows
			// depends on extTypeA in initParts.
			int offset = basePortCount + 1;
			PartsAction[] actionList1 = {
					// アクション1
					new PartsAction("atiswitchPortSpeed.$", 0, 2,
							"turnOnGreen"),
					// アクション2
					new PartsAction("atiswitchPortSpeed.$", 0, 3,
							"turnOnGreen"),
					// アクション3
					new PartsAction("atiswitchPortLinkState.$", 0, 2,
							"portLinkDown"),
					// アクション4
					new PartsAction("atiswitchPortState.$", 0, 3,
							"turnOnYellow"),
					// アクション5
					new PartsAction("atiswitchPortState.$", 0, 2,
							"portDisable") };
			setPartsAction(Gbic_Fiber, actionList1, offset);
			// コンテキストメニュー作成
			setContextMenu(Gbic_Fiber, offset);
		}

	}

	void setGbicCopper1Action() {

		if (Gbic_Copper1 != null) {

			// Slot B parts use offset 18, one past slot A.
			int offset = basePortCount + 2;
			PartsAction[] partsAction = {
					new PartsAction("atiswitchPortSpeed.$", 0, 1,
							"turnOnGreen_10"),
					// アクション2
					new PartsAction("atiswitchPortSpeed.$", 0, 2,
							"turnOnGreen_100"),
					// アクション3
					new PartsAction("atiswitchPortSpeed.$", 0, 3,
							"turnOnGreen_1000"),
					// アクション4
					new PartsAction("atiswitchPortLinkState.$", 0, 2,
							"portLinkDown"),
					// アクション5
					new PartsAction("atiswitchPortState.$", 0, 3,
							"turnOnYellow"),
					// アクション6
					new PartsAction("atiswitchPortState.$", 0, 2,
							"portDisable") };
			// パーツインスタンスにアクションを設定
			setPartsAction(Gbic_Copper1, partsAction, offset);
			// コンテキストメニュー作成
			setContextMenu(Gbic_Copper1, offset);
		}

	}

	void setUpFULCopper1Action() {
		if (UpFULCopper1 != null) {

			int offset = basePortCount + 2;

			PartsAction[] partsAction = {
					new PartsAction("atiswitchPortDuplexStatus.$", 0,
							1, "turnOnGreen"),
					new PartsAction("atiswitchPortDuplexStatus.$", 0,
							2, "turnOnOrange"),
					new PartsAction("atiswitchPortLinkState.$", 0, 2,
							"turnOff"),
					// ポートの状態
					new PartsAction("atiswitchPortState.$", 0, 2,
							"turnOff") };
			// パーツインスタンスにアクションを設定
			setPartsAction(UpFULCopper1, partsAction, offset);
		}

	}

	void setGbicFiber1Action() {

		if (Gbic_Fiber1 != null) {

			int offset = basePortCount + 2;

			PartsAction[] partsAction = {
					new PartsAction("atiswitchPortSpeed.$", 0, 2,
							"turnOnGreen"),
					// アクション2
					new PartsAction("atiswitchPortSpeed.$", 0, 3,
							"turnOnGreen"),
					new PartsAction("atiswitchPortLinkState.$", 0, 2,
							"portLinkDown"),
					// アクション4
					new PartsAction("atiswitchPortState.$", 0, 3,
							"turnOnYellow"),
					// アクション5
					new PartsAction("atiswitchPortState.$", 0, 2,
							"portDisable") };
			// パーツインスタンスにアクションを設定
			setPartsAction(Gbic_Fiber1, partsAction, offset);
			// コンテキストメニュー作成
			setContextMenu(Gbic_Fiber1, offset);
		}
	}

	void setTerminalPortAction() {
		// コンテキストメニューの設定
		setContextMenu(terminalPort);
	}

	void setResetButtonAction() {
		// コンテキストメニューの設定
		setContextMenu(resetButton);
	}

	/**
	 * Both entries watch the same stack-mode object and differ only in their second number and
	 * target method, unlike the port tables, which all use 0 there.
	 */
	void setMasterLEDAction() {
		/*-------------------------------------------------------------------*/
		// "Master"表示のアクション
		/*-------------------------------------------------------------------*/
		// アクションテーブル準備
		PartsAction[] partsAction = {
				new PartsAction("atiswitchEnhStackMode.0", 0, 1,
						"turnOnOrange"),
				new PartsAction("atiswitchEnhStackMode.0", 1, 1,
						"turnOff"), };
		// MasterLEDのアクションを設定
		setPartsAction(MasterLED, partsAction);
	}

	void setExtImageAAction() {
		// extTypeA always lies in 0 to 2 because getExtType returns only those codes, so this
		// index stays within DEF_EXTIMAGENAME.
		extImageA.setImageName(DEF_EXTIMAGENAME[extTypeA]);
	}

	void setExtImageBAction() {
		extImageB.setImageName(DEF_EXTIMAGENAME[extTypeB]);
	}

	//
	// 画面オープン
	//
	public void open() {
		// ポートアクション設定
		setNetworkPortsAction();
		// All action tables and images are set before startPolling, so polled values have actions
		// to drive from the first poll.
		setModeLEDsAction();
		setTerminalPortAction();
		setMasterLEDAction();
		setGbicCopperAction();
		setUpFULCopperAction();
		setGbicFiberAction();
		setGbicCopper1Action();
		setUpFULCopper1Action();
		setGbicFiber1Action();
		setExtImageAAction();
		setExtImageBAction();
		// ポーリング開始
		startPolling();

		// The reset button's context menu is the only step set after polling starts.
		setResetButtonAction();
	}

	@Override
	public boolean reconfig() {
		// Always reports success without doing any work.
		return true;
	}

}
