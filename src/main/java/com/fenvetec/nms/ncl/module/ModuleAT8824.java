/*
 * Draws a 24-port switch panel from a fixed background image, placing RJ-45 ports, duplex LEDs,
 * two GBIC slots with link LEDs, power and RPS LEDs, a terminal port and a reset button at fixed
 * pixel rectangles. During setup, mdInit probes each GBIC slot's jack type over SNMP and stores
 * the result in gbicType. initParts then reads that array to choose the media drawn in each slot,
 * so mdInit has to run first. open binds each part to SNMP variables through PartsAction rules and
 * context menus, then starts polling. isReconfig probes the slots again and compares the results
 * with gbicType to report whether the installed modules have changed.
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
 * オブジェクト位置を設定。
 */
public class ModuleAT8824 extends ModuleTemplate {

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

		// Any failure here, such as a timeout or an exception from the SNMP call, is caught below
		// and reported as GBICTYPE_UNKNOWN, so callers can tell an empty slot from an unreachable
		// agent.
		try {
			// SNMPアクセスを実行する。
			SnmpVariable var =
				SnmpAccess.snmpGet(MIB_CHECK_GBIC_JACK + "." + 
						String.valueOf(ifIndex) + ".1.1");
			// 種類を変数に格納する。
			int jackType = (int)var.getLongValue();
			// Only two jack types map to a module type: RJ45 (2) becomes GBICTYPE_T and fiber SC
			// (8) becomes GBICTYPE_SX. Any other value, including an empty slot, leaves
			// GBICTYPE_NONE.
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

		// Maps the stored module type to the part's media code: SX to 0, LX to 1 and T to 4. NONE,
		// UNKNOWN and any other value remove the media, so the slot draws empty. The index must be
		// below both gbicType.length and gbicPorts.length, which are 2 here.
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
	public ModuleAT8824() {
		// An Exception from any of the three init steps is printed and swallowed and does not
		// propagate, so the object can end up with some parts never added.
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
		// The size comes from imageWidth and imageHeight, which defineModule assigns, so those
		// fields must already hold 688 and 98 when this runs.
		setSize(new Dimension(imageWidth, imageHeight));
	}

	/**
	 * モジュールの構成を定義する。
	 */
	protected void defineModule() {
		// モジュール名
		moduleName = "AT-8824";

		// ベースポート数
		basePortCount = 24;

		// イメージ
		imageName = "/com/fenvetec/nms/ncl/module/image/atiat-8824.gif";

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
		// The array length follows getExtPortCount (2). Slot i is probed at ifIndex basePortCount
		// + i + 1, so slot 0 queries ifJackType.25.1.1 and slot 1 queries ifJackType.26.1.1. A
		// failed read stores GBICTYPE_UNKNOWN, which setMediaType later draws as an empty slot.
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
				{137,55,20,16},
				{137,73,20,16},
				{172,55,20,16},
				{172,73,20,16},
				{207,55,20,16},
				{207,73,20,16},
				{242,55,20,16},
				{242,73,20,16},
				{277,55,20,16},
				{277,73,20,16},
				{312,55,20,16},
				{312,73,20,16},
				{355,55,20,16},
				{355,73,20,16},
				{390,55,20,16},
				{390,73,20,16},
				{425,55,20,16},
				{425,73,20,16},
				{460,55,20,16},
				{460,73,20,16},
				{495,55,20,16},
				{495,73,20,16},
				{530,55,20,16},
				{530,73,20,16},
		};
		// Entries come in vertical pairs that share an x position, with the top row at y=55 and
		// the bottom row at y=73. Index 0 is the upper port of the leftmost column and index 1 is
		// the port under it. The x step is 35, except for a 43-pixel gap between 312 and 355 that
		// splits two groups of six columns.
		networkPorts = addParts(new PartsRJ45(), xy);

		// ポート裏返し
		for(int i = 0; i < networkPorts.length; i += 2) {
			// Even indices are the upper-row ports (y=55), so only the top row is flipped. The
			// step of 2 relies on the pairwise order of xy.
			networkPorts[i].setReverse(true);
		}

		// GBIC Port
		int[][] xyg = {
				{47,45,32,10},
				{47,87,32,10}
		};
		// The two slots are stacked at y=45 and y=87, and array index i lines up with gbicType[i].
		gbicPorts = addParts(new PartsGBIC(), xyg);

		// GBIC Port裏返し
		for(int i = 0; i < gbicPorts.length; i++) {
			gbicPorts[i].setReverse(true);
		}

		// メディアを設定
		for(int i = 0; i < gbicPorts.length; i++) {
			// setMediaType reads gbicType, so this loop needs mdInit to have filled that array
			// already.
			setMediaType(i);
		}

		// Duplex LED
		int[][] xyl = {
				{129,63,5,5},
				{129,77,5,5},
				{164,63,5,5},
				{164,77,5,5},
				{199,63,5,5},
				{199,77,5,5},
				{234,63,5,5},
				{234,77,5,5},
				{269,63,5,5},
				{269,77,5,5},
				{304,63,5,5},
				{304,77,5,5},
				{347,63,5,5},
				{347,77,5,5},
				{382,63,5,5},
				{382,77,5,5},
				{417,63,5,5},
				{417,77,5,5},
				{452,63,5,5},
				{452,77,5,5},
				{487,63,5,5},
				{487,77,5,5},
				{522,63,5,5},
				{522,77,5,5}
		};
		// Each LED sits 8 pixels left of its port (x 129 against 137) and follows the same pair
		// order, so duplexLEDs[i] belongs to networkPorts[i].
		duplexLEDs = addParts(new PartsLED(), xyl);

		// GBIC LED
		int[][] xyb = {
				{60,34,5,5},
				{60,76,5,5}
		};
		// These LEDs are ordered like gbicPorts, so gbicLinkLEDs[i] sits beside gbicPorts[i].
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
		// mdInit, isReconfig and the GBIC ifIndex numbering all rely on this count matching the
		// two slot rectangles in initParts.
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
		// IF-MIB gives ifSpeed in bits per second, so the three rules key on 10, 100 and 1000
		// Mbps. In IF-MIB, ifOperStatus 1 is up and ifAdminStatus 2 is down. In BRIDGE-MIB,
		// dot1dStpPortState 2 is blocking.
		PartsAction[] actions = {
				new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
				new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
				new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
		};
		// Passing 1 here, and basePortCount + 1 for the GBIC parts, follows the ifIndex numbering
		// that mdInit uses: ports are 1 to 24 and slots are 25 and 26.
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
		// In the MAU MIB, ifMauMediaAvailable 3 means available and ifMauStatus 3 means
		// operational. The ".$.1" suffix adds MAU index 1, like the trailing ".1" in the
		// ifJackType probe.
		PartsAction[] actions = {
				new PartsAction(
						"ifMauMediaAvailable.$.1", 0, 3L, "turnOnGreen", "portLinkDown"
				),
				new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
				new PartsAction("ifMauStatus.$.1", 1, 3L, "removeMedia")
		};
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
		// Each status value from 0 to 3 has its own rule, and both 0 and 3 turn the LED off.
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
			// UNKNOWN reads are skipped, so a failed SNMP read never forces reconfiguration. For
			// example, if SX was stored and the slot now reads RJ45, the result is T, which
			// differs from SX, so ret becomes true. The loop keeps querying the remaining slots
			// after a mismatch.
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
