/*
 * Draws the AT-8550SP front panel on a 688-pixel-wide image and ties each drawn part to SNMP
 * values. defineModule sets the model names, the 48 base ports and the image. initParts places 48
 * RJ45 ports, 50 LEDs, two extension bays (each drawn as both an RJ45 part and a GBIC part), the
 * console port, the reset button and three status LEDs. open then attaches SNMP-driven actions and
 * context menus before calling startPolling. The extension bays are probed twice: initParts reads
 * a per-port type string to choose the GBIC media image, and setNetworkPortsExtendAction reads a
 * numeric bay type to decide which of the two drawn parts receives the port's actions.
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

/**
 * 8550SPモジュールクラスの生成
 */
public class Module8550SP extends ModuleTemplate {

	// メンバ変数
	PartsRJ45[] networkPorts;
	/**
	 * Each extension bay is drawn twice, once here as an RJ45 part and once in gbicPorts;
	 * setNetworkPortsExtendAction gives actions to only one part of each pair.
	 */
	PartsRJ45 networkPortsExtendA = new PartsRJ45();
	PartsRJ45 networkPortsExtendB = new PartsRJ45();
	PartsFoil[] gbicPorts;
	PartsLED[] DuplexLED;
	PartsReset ResetButton = new PartsReset();
	PartsLED RpsLED = new PartsLED();
	PartsLED MasterLED = new PartsLED();
	PartsLED PowerLED = new PartsLED();
	PartsRS232C TerminalPort = new PartsRS232C();

	/**
	 * These strings are compared case-insensitively with the uplink port type read in getPortType;
	 * NOT_PRESENT is also the result when that read fails.
	 */
	private static final String NOT_PRESENT = "notPresent";
	private static final String GIGABITLX_LC = "gigabitLX-LC";
	private static final String GIGABITSX_LC = "gigabitSX-LC";
	private static final String GBICTYPE_T = "thousandBaseT";
	/**
	 * Numeric bay types read by setNetworkPortsExtendAction; only 10 and 11 pick a branch there,
	 * so 2, 1 and any other value fall to the RJ45 default, and PORTTYPE_OTHER is not compared
	 * anywhere in this class.
	 */
	private static final int PORTTYPE_NOTPRESENT = 2;
	private static final int PORTTYPE_THOUSAND_BASET = 10;
	private static final int PORTTYPE_GIGABIT = 11;
	private static final int PORTTYPE_OTHER = 1;

	/**
	* コンストラクタ
	*/
	public Module8550SP() {
		// Exceptions from any of the three init steps are only printed, so a partly initialised
		// module object is still returned to the caller.
		try{
			preInit();
			jbInit();
			postInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	* GUIを構築します。
	*/
	private void jbInit() throws Exception {
		setSize(new Dimension(688, 98));
	}

	/**
	* 物理ポートのタイプ名を取得します。
	* @param portIndex ポートインデックス
	*/
	private String getPortType(int portIndex) {

		// Defaults to NOT_PRESENT so that a failed SNMP read, or an exception from getStringValue,
		// is treated as an empty bay.
		String portType = NOT_PRESENT;

		try	{
			// For portIndex 49 the OID read is atiStkSwSysUplinkPortType.1.49.
			SnmpVariable varBind = SnmpAccess.snmpGet(
					"atiStkSwSysUplinkPortType.1." + portIndex);
			portType = varBind.getStringValue();
		}
		catch (Exception e)	{
		}
		return portType;
	}

	/**
	* モジュールを定義します。
	* 画像ファイル・機種名・ポート数などを指定します。
	*/
	protected void defineModule() {
		seriesName = "AT-8500";
		moduleName = "AT-8550SP";
		// Extension ports are numbered after these 48, which is why setNetworkPortsExtendAction
		// uses basePortCount + 1 and + 2, giving ports 49 and 50.
		basePortCount = 48;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-8550sp.gif";
		imageWidth = 688;
		imageHeight = 138;
	}

	/**
	* 部品を設定します。
	* 画像上の位置と寸法を設定します。
	*/
	protected void initParts() {

		// NETWORK PORT
		networkPorts = addParts(
				new PartsRJ45(),
				new int[][] {
						{151,36,20,16},	{151,54,20,16}, {186,36,20,16},
						{186,54,20,16},	{221,36,20,16},	{221,54,20,16},
						{256,36,20,16},	{256,54,20,16},	{291,36,20,16},
						{291,54,20,16},	{326,36,20,16},	{326,54,20,16},
						{369,36,20,16},	{369,54,20,16},	{404,36,20,16},
						{404,54,20,16},	{439,36,20,16},	{439,54,20,16},
						{474,36,20,16},	{474,54,20,16},	{509,36,20,16},
						{509,54,20,16},	{544,36,20,16},	{544,54,20,16},
						{151,84,20,16},	{151,102,20,16},{186,84,20,16},
						{186,102,20,16},{221,84,20,16},	{221,102,20,16},
						{256,84,20,16},	{256,102,20,16},{291,84,20,16},
						{291,102,20,16},{326,84,20,16},	{326,102,20,16},
						{369,84,20,16},	{369,102,20,16},{404,84,20,16},
						{404,102,20,16},{439,84,20,16},	{439,102,20,16},
						{474,84,20,16},	{474,102,20,16},{509,84,20,16},
						{509,102,20,16},{544,84,20,16},	{544,102,20,16}
				}
		);

		// Even indices are the upper row of each block: index 0 is at 151,36 and index 1 is below
		// it at 151,54. Only the upper-row jacks are drawn reversed.
		for (int i = 0; i < networkPorts.length; i += 2) {
			networkPorts[i].setReverse(true);
		}

		// DuplexLED
		DuplexLED = addParts(
				new PartsLED(),
				new int[][] {
						{143,44,5,5},	{143,58,5,5},	{178,44,5,5},
						{178,58,5,5},	{213,44,5,5},	{213,58,5,5},
						{248,44,5,5},	{248,58,5,5},	{283,44,5,5},
						{283,58,5,5},	{318,44,5,5},	{318,58,5,5},
						{361,44,5,5},	{361,58,5,5},	{396,44,5,5},
						{396,58,5,5},	{431,44,5,5},	{431,58,5,5},
						{466,44,5,5},	{466,58,5,5},	{501,44,5,5},
						{501,58,5,5},	{536,44,5,5},	{536,58,5,5},
						{143,92,5,5},	{143,106,5,5},	{178,92,5,5},
						{178,106,5,5},	{213,92,5,5},	{213,106,5,5},
						{248,92,5,5},	{248,106,5,5},	{283,92,5,5},
						{283,106,5,5},	{318,92,5,5},	{318,106,5,5},
						{361,92,5,5},	{361,106,5,5},	{396,92,5,5},
						{396,106,5,5},	{431,92,5,5},	{431,106,5,5},
						{466,92,5,5},	{466,106,5,5},	{501,92,5,5},
						{501,106,5,5},	{536,92,5,5},	{536,106,5,5},
						{63,50,5,5},	{63,97,5,5}
				}
		);

		// Extend(RJ45/GBIC) Port
		addParts(networkPortsExtendA,76,45,20,16);
		// Only bay A's RJ45 jack is reversed, in line with the upper-row rule used for the base
		// ports; bay B at y=93 keeps the default orientation.
		networkPortsExtendA.setReverse(true);

		addParts(networkPortsExtendB,76,93,20,16);
		// gbicPorts[0] sits at y=50 beside bay A and gbicPorts[1] at y=97 beside bay B, so the
		// array order is the bay order that the loop below and setNetworkPortsExtendAction rely
		// on.
		gbicPorts = addParts(new PartsFoil(),new int[][] {{39,50,20,7},{39,97,20,7}});

		// Each pass issues an SNMP GET while the parts are being built, with portIndex 0 and 1
		// mapping to uplink ports 49 and 50. The LX and SX strings share one media type, and a
		// string that matches none of the four constants leaves the part's media type untouched.
		for (int portIndex = 0; portIndex < gbicPorts.length; portIndex++) {

			// gbicPorts[0] : Extend-A
			// gbicPorts[1] : Extend-B
			String portType = getPortType(portIndex + 49);

			if (portType.equalsIgnoreCase(GIGABITLX_LC)) {
				// gigabit type long wave optical
				gbicPorts[portIndex].setMediaType(4);
			}
			else if (portType.equalsIgnoreCase(GIGABITSX_LC)) {
				// gigabit type short wave optical
				gbicPorts[portIndex].setMediaType(4);
			}
			else if (portType.equalsIgnoreCase(GBICTYPE_T)) {
				// 1000BASE-T
				gbicPorts[portIndex].setMediaType(6);
			}
			else if (portType.equalsIgnoreCase(NOT_PRESENT)) {
				// Blank
				gbicPorts[portIndex].setMediaType(9);
			}
		}

		// Console Port
		addParts(TerminalPort,586,96,32,18);
		TerminalPort.setImageType(1);

		// Reset Button
		addParts(ResetButton,	639,85,7,7);
		// Master LED
		addParts(MasterLED,	640,96,5,5);
		// RPS LED
		addParts(RpsLED,		640,106,5,5);
		// Power LED
		addParts(PowerLED,	640,116,5,5);
	}

	/**
	* エクステンションポートの数を取得します。
	* @return エクステンションポートの最大値
	*/
	protected int getExtPortCount() {
		// Always two, whatever getPortType reports for the bays.
		return 2;
	}

	/**
	* MenuHelperオブジェクトを生成します。
	* @param snmpStack SnmpStackオブジェクト
	* @param maxPortCount ポートの最大数
	* @return 生成したMenuHelperオブジェクトの参照
	*/
	protected MenuHelper createMenuHelper(SnmpStack snmpStack,int maxPortCount) {
		return new MenuHelper85xxSeries(snmpStack,maxPortCount);
	}

	/**
	* ポートのVSアクションを設定します。
	*/
	void setNetworkPortsAction() {
		// Every base port gets the same seven actions. The 0x01 passed below is the number of the
		// first port in networkPorts, and the extension bays continue from basePortCount + 1.
		PartsAction[] partsAction = new PartsAction[] {
				new PartsAction("atiStkSwPortSpeed.1.$",0,1,"turnOnGreen"),
				new PartsAction("atiStkSwPortSpeed.1.$",0,2,"turnOnGreen_10"),
				new PartsAction("atiStkSwPortSpeed.1.$",0,3,"turnOnGreen_100"),
				new PartsAction("atiStkSwPortSpeed.1.$",0,4,"turnOnGreen_1000"),
				new PartsAction("atiStkSwPortLinkState.1.$",1,1,"portLinkDown"),
				new PartsAction("atiStkSwPortSTPState.1.$",0,3,"turnOnYellow"),
				new PartsAction("atiStkSwPortState.1.$",0,2,"portDisable")
		};

		setPartsAction(networkPorts,partsAction,0x01);
		setContextMenu(networkPorts,0x01);
	}

	/**
	* Extend Portのみ別のVSアクション
	*/
	void setNetworkPortsExtendAction() {
		PartsAction[] partsActionRJ45 = new PartsAction[] {
				new PartsAction("atiStkSwPortSpeed.1.$",0,1,"turnOnGreen"),
				new PartsAction("atiStkSwPortSpeed.1.$",0,2,"turnOnGreen_10"),
				new PartsAction("atiStkSwPortSpeed.1.$",0,3,"turnOnGreen_100"),
				new PartsAction("atiStkSwPortSpeed.1.$",0,4,"turnOnGreen_1000"),
				new PartsAction("atiStkSwPortLinkState.1.$",1,1,"portLinkDown"),
				new PartsAction("atiStkSwPortSTPState.1.$",0,3,"turnOnYellow"),
				new PartsAction("atiStkSwPortState.1.$",0,2,"portDisable")
		};

		// Of the four speed values the RJ45 list maps, the GBIC list keeps only the value 4, and
		// maps it to plain turnOnGreen.
		PartsAction[] partsActionGBIC = new PartsAction[] {
				new PartsAction("atiStkSwPortSpeed.1.$",0,4,"turnOnGreen"),
				new PartsAction("atiStkSwPortLinkState.1.$",1,1,"portLinkDown"),
				new PartsAction("atiStkSwPortSTPState.1.$",0,3,"turnOnYellow"),
				new PartsAction("atiStkSwPortState.1.$",0,2,"portDisable")
		};

		String MIB_PORT_TYPE_A = "atiStkSwSysUplinkAPortType.1";
		String MIB_PORT_TYPE_B = "atiStkSwSysUplinkBPortType.1";

		// Extend(RJ45/GBIC) Port Type
		int intPortTypeA= PORTTYPE_NOTPRESENT;
		int intPortTypeB= PORTTYPE_NOTPRESENT;

		// Both reads share one try. If bay A's read fails, bay B is never queried and both stay
		// PORTTYPE_NOTPRESENT; if only bay B's read fails, bay A keeps the value already read.
		try {
			SnmpVariable varTypeA = SnmpAccess.snmpGet(MIB_PORT_TYPE_A);
			intPortTypeA = (int)varTypeA.getLongValue();

			SnmpVariable varTypeB = SnmpAccess.snmpGet(MIB_PORT_TYPE_B);
			intPortTypeB = (int)varTypeB.getLongValue();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// 初期ポート（拡張ポート）＋１をセットする
		if (intPortTypeA == PORTTYPE_THOUSAND_BASET) {
			setPartsAction(networkPortsExtendA,partsActionRJ45,basePortCount + 0x01);
			setContextMenu(networkPortsExtendA,basePortCount + 0x01);
		}
		else if (intPortTypeA == PORTTYPE_GIGABIT) {
			setPartsAction(gbicPorts[0],partsActionGBIC,basePortCount + 0x01);
			setContextMenu(gbicPorts[0],basePortCount + 0x01);
		}
		else {
			setPartsAction(networkPortsExtendA,partsActionRJ45,basePortCount + 0x01);
			setContextMenu(networkPortsExtendA,basePortCount + 0x01);
		}

		// The same selection for bay B, which is numbered port 50.
		if (intPortTypeB == PORTTYPE_THOUSAND_BASET) {
			setPartsAction(networkPortsExtendB,partsActionRJ45,basePortCount + 0x02);
			setContextMenu(networkPortsExtendB,basePortCount + 0x02);
		}
		else if (intPortTypeB == PORTTYPE_GIGABIT) {
			setPartsAction(gbicPorts[1],partsActionGBIC,basePortCount + 0x02);
			setContextMenu(gbicPorts[1],basePortCount + 0x02);
		}
		else {
			setPartsAction(networkPortsExtendB,partsActionRJ45,basePortCount + 0x02);
			setContextMenu(networkPortsExtendB,basePortCount + 0x02);
		}
	}

	/**
	* ポートLEDのVSアクションを設定します。
	*/
	void setDuplexLEDAction() {
		PartsAction[] partsAction = new PartsAction[] {
			new PartsAction("atiStkSwPortDuplexStatus.1.$",0,2,"turnOnOrange"),
			new PartsAction("atiStkSwPortDuplexStatus.1.$",0,3,"turnOnGreen"),
			new PartsAction("atiStkSwPortLinkState.1.$",1,1,"turnOff"),
			new PartsAction("atiStkSwPortState.1.$",0,2,"turnOff"),
		};
		// DuplexLED holds 50 LEDs, with the last two at x=63 beside the extension bays. Counting
		// from 0x01, those two fall at 49 and 50, the extension port numbers.
		setPartsAction(DuplexLED,partsAction,0x01);
	}

	/**
	* Masterのアクションを設定
	*/
	void setMasterLed() {
		PartsAction[] partsAction = new PartsAction[] {
			new PartsAction("atiswitchEnhStackMode.0",0,1,"turnOnOrange"),
			new PartsAction("atiswitchEnhStackMode.0",1,1,"turnOff"),
		};
		// The status LEDs read fixed scalar OIDs with no $ placeholder, so setPartsAction is
		// called without a starting port number.
		setPartsAction(MasterLED,partsAction);
	}

	/**
	* RPS LEDのアクションを設定
	*/
	void setRPSLEDAction() {
		PartsAction[] partsAction = new PartsAction[] {
			new PartsAction("atiStkSwSysRPSPresent.1",0,2,"turnOff","turnOnYellow"),
			new PartsAction("atiStkSwSysRPSState.1",0,2,"turnOnGreen"),
		};
		setPartsAction(RpsLED,partsAction);
	}

	/**
	* PowerLEDのアクションを設定します。
	*/
	void setPowerLEDAction() {
		// The RPS and Power LEDs read the same atiStkSwSysRPSState.1 value; the Power LED's two
		// actions differ only in their second argument.
		PartsAction[] partsAction = new PartsAction[] {
			new PartsAction("atiStkSwSysRPSState.1",0,2,"turnOnRed"),
			new PartsAction("atiStkSwSysRPSState.1",1,2,"turnOnGreen"),
		};
		setPartsAction(PowerLED,partsAction);
	}

	/**
	* Console Portのアクションを設定します。
	*/
	void setTerminalPortAction() {
		setContextMenu(TerminalPort);
	}

	/**
	* Reset Buttonのアクションを設定します。
	*/
	void setResetButtonAction() {
		setContextMenu(ResetButton);
	}

	/**
	* 各部品のアクションを設定し、ポーリングを開始します。
	*/
	public void open() {
		// Actions and menus are all attached before startPolling. setNetworkPortsExtendAction
		// needs initParts to have run first, because it indexes gbicPorts[0] and gbicPorts[1].
		setNetworkPortsAction();
		setNetworkPortsExtendAction();
		setDuplexLEDAction();
		setMasterLed();
		setRPSLEDAction();
		setPowerLEDAction();
		setResetButtonAction();
		setTerminalPortAction();
		startPolling();
	}
}
