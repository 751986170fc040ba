/*
 * Renders a 48-port switch front panel: a fixed image with 48 RJ-45 ports and their duplex LEDs in
 * two blocks of 24, two GBIC slots with link LEDs, power and RPS LEDs, a terminal port and a reset
 * button. mdInit reads the GBIC slots once over SNMP, and the resulting gbicType values decide in
 * initParts which media each slot shows, so that order must hold. open attaches PartsAction rules
 * and context menus to every part and then starts polling. isReconfig repeats the slot probe and
 * reports whether any readable slot now differs from what was recorded.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsGBIC;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * オブジェクトを位置設定。
 */
public class ModuleAT8848 extends ModuleTemplate {

	// ネットワークポート
	PartsRJ45[] networkPorts;

	// デュプレックスLED（ネットワークポート）
	PartsLED[] duplexLEDs;

	// GBICポート
	PartsGBIC[] gbicPorts;

	// GBIC,LINK LED
	PartsLED[] gbicLinkLEDs;

	// 電源
	PartsLED powerLED = new PartsLED();

	// RPS
	PartsLED rpsLED = new PartsLED();

	// マネージメントポート
	PartsRJ45 terminalPort = new PartsRJ45();

	// リセットボタン
	PartsReset resetButton = new PartsReset();

	// GBIC-LX-FDを現すOID
	private static final String GBIC_LXFD = ".1.3.6.1.2.1.26.4.24";

	// GBIC-SX-FDを現すOID
	private static final String GBIC_SXFD = ".1.3.6.1.2.1.26.4.26";

	// GBIC-T-FDを現すOID
	private static final String GBIC_TFD = ".1.3.6.1.2.1.26.4.30";

	// RJ-45を現す定数
	private static final int JACKTYPE_RJ45 = 2;

	// 光SCを現す定数
	private static final int JACKTYPE_FIBERSC = 8;

	// GBICがあるか
	private static final String MIB_CHECK_GBIC_JACK = "ifJackType";

	// GBICなし
	private static final int GBICTYPE_NONE = 0;

	// GBIC-SX
	private static final int GBICTYPE_SX = 1;

	// GBIC-LX
	private static final int GBICTYPE_LX = 2;

	// GBIC-T
	private static final int GBICTYPE_T = 3;

	// GBIC不明（SNMP取得失敗）
	private static final int GBICTYPE_UNKNOWN = -1;

	// GBICの現在の種類を保持する。
	public int[] gbicType;

	/**
	 * GBICの種類を取得する。
	 * @param ifIndex ifIndex
	 * @return 整数で返す。（非公開フィールドに定義）
	 */
	private int getGBICType(int ifIndex) {

		// 戻り値
		int ret = GBICTYPE_NONE;

		// A failed SNMP read, or any exception from the result, is treated as an unknown type
		// (GBICTYPE_UNKNOWN), not as an empty slot.
		try {
			// SNMPアクセスを実行する。
			SnmpVariable var =
				SnmpAccess.snmpGet(MIB_CHECK_GBIC_JACK + "." + 
						String.valueOf(ifIndex) + ".1.1");
			// 種類を変数に格納する。
			int jackType = (int)var.getLongValue();
			// Jack type 2 (RJ45) gives GBICTYPE_T and jack type 8 (fiber SC) gives GBICTYPE_SX,
			// while any other reading stays GBICTYPE_NONE. For example, reading 8 at ifIndex 49
			// yields GBICTYPE_SX, which setMediaType later draws with media code 0.
			if(jackType == JACKTYPE_RJ45) {
				ret = GBICTYPE_T;
			} else if(jackType == JACKTYPE_FIBERSC) {
				ret = GBICTYPE_SX;
			}
		} catch(Exception e) {
			// エラーの時はGBIC不明とする。
			ret = GBICTYPE_UNKNOWN;
		}

		return ret;
	}

	/**
	 * setMediaTypeのwrapper。
	 * @param index 配列のindex
	 */
	private void setMediaType(int index) {

		// Types SX, LX and T become media codes 0, 1 and 4. NONE, UNKNOWN or any unexpected value
		// clears the slot through removeMedia. The index must be valid for both gbicType and
		// gbicPorts, which have two entries each.
		switch(gbicType[index]) {
		case GBICTYPE_SX:
			gbicPorts[index].setMediaType(0);
			break;
		case GBICTYPE_LX:
			gbicPorts[index].setMediaType(1);
			break;
		case GBICTYPE_T:
			gbicPorts[index].setMediaType(4);
			break;
		default:
			gbicPorts[index].removeMedia();
			break;
		}
	}

	/**
	 * コンストラクタ。
	 */
	public ModuleAT8848() {
		// Any Exception thrown by preInit, jbInit or postInit is only printed, so callers still
		// get an instance even when part setup stopped partway.
		try {
			preInit();
			jbInit();
			postInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初期化する。
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		// The size depends on defineModule having already set imageWidth to 688 and imageHeight to
		// 98.
		setSize(new Dimension(imageWidth, imageHeight));
	}

	/**
	 * モジュールの構成を定義する。
	 */
	protected void defineModule() {
		// モジュール名
		moduleName = "AT-8848";

		// ベースポート数
		basePortCount = 48;

		// イメージ
		imageName = "/com/fenvetec/nms/ncl/module/image/atiat-8848.gif";

		// イメージのサイズ
		imageWidth = 688;
		imageHeight = 98;
	}

	/**
	 * 追加ユニットを構成する。
	 * @throws Exception
	 */
	protected void mdInit() throws Exception {

		// 構成する
		int cnt = getExtPortCount();
		// With basePortCount 48, slot 0 is probed at ifIndex 49 (ifJackType.49.1.1) and slot 1 at
		// ifIndex 50. Each result, including GBICTYPE_UNKNOWN on failure, becomes the baseline
		// that isReconfig compares against.
		gbicType = new int[cnt];
		for(int i = 0; i < cnt; i++) {
			// 表示するGBICを決定する。
			gbicType[i] = getGBICType(basePortCount + i + 1);
		}
	}

	/**
	 * パーツの初期化。
	 */
	protected void initParts() {

		// Port
		int[][] xy = {
				{137,36,20,16},
				{137,54,20,16},
				{172,36,20,16},
				{172,54,20,16},
				{207,36,20,16},
				{207,54,20,16},
				{242,36,20,16},
				{242,54,20,16},
				{277,36,20,16},
				{277,54,20,16},
				{312,36,20,16},
				{312,54,20,16},
				{355,36,20,16},
				{355,54,20,16},
				{390,36,20,16},
				{390,54,20,16},
				{425,36,20,16},
				{425,54,20,16},
				{460,36,20,16},
				{460,54,20,16},
				{495,36,20,16},
				{495,54,20,16},
				{530,36,20,16},
				{530,54,20,16},
				{137,84,20,16},
				{137,102,20,16},
				{172,84,20,16},
				{172,102,20,16},
				{207,84,20,16},
				{207,102,20,16},
				{242,84,20,16},
				{242,102,20,16},
				{277,84,20,16},
				{277,102,20,16},
				{312,84,20,16},
				{312,102,20,16},
				{355,84,20,16},
				{355,102,20,16},
				{390,84,20,16},
				{390,102,20,16},
				{425,84,20,16},
				{425,102,20,16},
				{460,84,20,16},
				{460,102,20,16},
				{495,84,20,16},
				{495,102,20,16},
				{530,84,20,16},
				{530,102,20,16}
		};
		// The first 24 entries use rows y=36 and y=54, and the next 24 repeat the same x positions
		// on rows y=84 and y=102. Index 24 therefore starts the second block at (137,84). Within
		// each block, consecutive entries form a vertical pair, and the x step is 35 apart from
		// the 43-pixel gap between 312 and 355.
		networkPorts = addParts(new PartsRJ45(), xy);

		// ポート裏返し
		for(int i = 0; i < networkPorts.length; i += 2) {
			// Stepping by 2 hits the upper port of every pair in both blocks (y=36 and y=84), so
			// only those rows are drawn flipped.
			networkPorts[i].setReverse(true);
		}

		// GBIC Port
		int[][] xyg = {
				{47,45,32,10},
				{47,87,32,10}
		};
		// The two slots sit at y=45 and y=87, and index i pairs with gbicType[i].
		gbicPorts = addParts(new PartsGBIC(), xyg);

		// GBIC Port裏返し
		for(int i = 0; i < gbicPorts.length; i++) {
			gbicPorts[i].setReverse(true);
		}

		// メディアを設定
		for(int i = 0; i < gbicPorts.length; i++) {
			// gbicType must already be populated by mdInit before this loop runs.
			setMediaType(i);
		}

		// Duplex LED
		int[][] xyl = {
				{129,44,5,5},
				{129,58,5,5},
				{164,44,5,5},
				{164,58,5,5},
				{199,44,5,5},
				{199,58,5,5},
				{234,44,5,5},
				{234,58,5,5},
				{269,44,5,5},
				{269,58,5,5},
				{304,44,5,5},
				{304,58,5,5},
				{347,44,5,5},
				{347,58,5,5},
				{382,44,5,5},
				{382,58,5,5},
				{417,44,5,5},
				{417,58,5,5},
				{452,44,5,5},
				{452,58,5,5},
				{487,44,5,5},
				{487,58,5,5},
				{522,44,5,5},
				{522,58,5,5},
				{129,92,5,5},
				{129,106,5,5},
				{164,92,5,5},
				{164,106,5,5},
				{199,92,5,5},
				{199,106,5,5},
				{234,92,5,5},
				{234,106,5,5},
				{269,92,5,5},
				{269,106,5,5},
				{304,92,5,5},
				{304,106,5,5},
				{347,92,5,5},
				{347,106,5,5},
				{382,92,5,5},
				{382,106,5,5},
				{417,92,5,5},
				{417,106,5,5},
				{452,92,5,5},
				{452,106,5,5},
				{487,92,5,5},
				{487,106,5,5},
				{522,92,5,5},
				{522,106,5,5}
		};
		// The LEDs follow the same order as xy, and each sits at x 8 pixels left of its port, so
		// duplexLEDs[i] pairs with networkPorts[i] across both blocks.
		duplexLEDs = addParts(new PartsLED(), xyl);

		// GBIC LED
		int[][] xyb = {
				{60,34,5,5},
				{60,76,5,5}
		};
		// Same index order as gbicPorts, so LED i reports on slot i.
		gbicLinkLEDs = addParts(new PartsLED(), xyb);

		// Reset Button
		addParts(resetButton, 643, 89, 7, 7);

		// RPS LED
		addParts(rpsLED, 644, 100, 5, 5);

		// PWR LED
		addParts(powerLED, 644, 110, 5, 5);

		// TERMINAL PORT
		addParts(terminalPort, 596, 94, 19, 15);
	}

	/**
	 * 追加ポート数を返す。
	 * @return 追加ポート数
	 */
	protected int getExtPortCount() {
		// Both extension slots depend on this value: mdInit sizes gbicType with it, and isReconfig
		// loops over it. It has to match the two rectangles in xyg.
		return 2;
	}

	/**
	 * MenuHelperのインスタンスを生成して返す。
	 * ModuleTemplateのメソッドを
	 * オーバーライドするもの。
	 * @param snmpStack SnmpStackのインスタンス
	 * @param maxPort ポートの最大数
	 * @return 生成されたMenuHelper
	 */
	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPort) {

		// AT-8800のMenuHelperを返す。
		return new MenuHelperAT8800(snmpStack, maxPort);
	}

	/**
	 * ネットワークポートのアクションを登録する。
	 */
	void setNetworkPortsAction() {
		// Per IF-MIB, the ifSpeed thresholds are 10, 100 and 1000 Mbps expressed in bits per
		// second, ifOperStatus 1 means up and ifAdminStatus 2 means down. Per BRIDGE-MIB,
		// dot1dStpPortState 2 means blocking.
		PartsAction[] actions = {
				new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
				new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
		};
		// Starting at 1 gives the front ports ifIndex 1 to 48 in array order, which leaves 49 and
		// 50 for the GBIC slots.
		setPartsAction(networkPorts, actions, 1);
		setContextMenu(networkPorts, 1);
	}

	/**
	 * デュプレックスLEDのアクションを登録する。
	 */
	void setDuplexLEDsAction() {
		PartsAction[] actions = {
				new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
				new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
				new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
		};
		setPartsAction(duplexLEDs, actions, 1);
	}

	/**
	 * GBICポートのアクションを登録する。
	 */
	void setGbicPortsAction() {
		// In the MAU MIB, value 3 of ifMauMediaAvailable is available and value 3 of ifMauStatus
		// is operational. The ".$.1" suffix selects MAU index 1 on each interface.
		PartsAction[] actions = {
				new PartsAction(
						"ifMauMediaAvailable.$.1", 0, 3L, "turnOnGreen", "portLinkDown"
				),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
				new PartsAction("ifMauStatus.$.1", 1, 3L, "removeMedia")
		};
		// basePortCount + 1 is 49, the same ifIndex that mdInit probed for slot 0.
		setPartsAction(gbicPorts, actions, basePortCount + 1);
		setContextMenu(gbicPorts, basePortCount + 1);
	}

	/**
	 * GBIC LINK LEDのアクションを登録する。
	 */
	void setGbicLinkLEDsAction() {
		PartsAction[] actions = {
				new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
				new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
				new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
		};
		setPartsAction(gbicLinkLEDs, actions, basePortCount + 1);
	}

	/**
	 * Power LEDのアクションを登録する。
	 */
	void setPowerLEDAction() {
		PartsAction[] actions = {
				new PartsAction("fanAndPsMainPSUStatus.0", 0, 1L, "turnOnGreen", "turnOnRed")
		};
		setPartsAction(powerLED, actions);
	}

	/**
	 * RPS LEDのアクションを登録する。
	 */
	void setRpsLEDAction() {
		// Separate rules cover status values 1, 2, 3 and 0, and both 3 and 0 switch the LED off.
		PartsAction[] actions = {
				new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 1L, "turnOnGreen"),
				new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 2L, "turnOnRed"),
				new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 3L, "turnOff"),
				new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 0L, "turnOff")
		};
		setPartsAction(rpsLED, actions);
	}

	/**
	 * TERMINALポートのアクションを登録する。
	 */
	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

	/**
	 * リセットボタンのアクション。
	 */
	void setResetButtonAction() {
		setContextMenu(resetButton);
	}

	/**
	 * 装置を開く。
	 */
	public void open() {
		// Every part receives its rules and menus before startPolling is called.
		setNetworkPortsAction();
		setDuplexLEDsAction();
		setGbicPortsAction();
		setGbicLinkLEDsAction();
		setPowerLEDAction();
		setRpsLEDAction();
		setTerminalPortAction();
		setResetButtonAction();

		// ポーリングの開始
		startPolling();
	}

	/**
	 * 再構成が必要か否かを返す。
	 * @return 再構成が必要ならば true, 不要ならば false。
	 */
	public boolean isReconfig() {

		// 戻り値
		boolean ret = false;

		// 構成するべきGBICの種類が初期化時と一致しているか否か。
		for(int i = 0; i < getExtPortCount(); i++) {
			// GBICの種類が一致するか（取得失敗は読み飛ばす）
			int type = getGBICType(basePortCount + i + 1);
			// A slot whose read fails (GBICTYPE_UNKNOWN) is left out of the comparison. Any
			// readable slot that differs from its gbicType entry, such as a stored NONE that now
			// reads T, makes the result true.
			if(type != GBICTYPE_UNKNOWN && type != gbicType[i]) {
				// 一致しなければ、再構成が必要と判定する。
				ret = true;
			}
		}

		// 一致していれば、再構成は不要と判定する。
		return ret;
	}

	/**
	 * 再構成する。
	 * @return 再構成に成功した場合は true，失敗した場合は false。
	 */
	public boolean reconfig() {
		return true;
	}
}
