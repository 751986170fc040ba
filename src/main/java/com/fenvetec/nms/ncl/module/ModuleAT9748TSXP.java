/*
 * Draws the front panel of a stackable 48-port switch unit and ties each panel part to SNMP
 * values. defineModule and initParts fix the image and the pixel rectangles of the ports, LEDs,
 * console port and reset button. open then works out which stack unit this panel shows and reads
 * that unit's first port number. It registers OID-driven actions for every part, numbered from
 * that port, and only then starts polling. The stack helpers poll up to twelve unit slots and map
 * each present unit to one of two system object IDs by its module name, and an expansion module is
 * attached only when the unit reports the expected expansion name.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;
import java.util.ArrayList;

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

public class ModuleAT9748TSXP extends ModuleTemplate {

	/**
	 * The two system object IDs that getSysObjectID chooses between for each stacked unit.
	 */
	private final String SYSOID_9724TS = ".1.3.6.1.4.1.207.1.14.52";
	private final String SYSOID_9748TS = ".1.3.6.1.4.1.207.1.14.54";
	/**
	 * Upper bound of the unit slots that getModuleIndex polls; it also equals the twelve stack LED
	 * rectangles, so any unit number found lies in range for stackLED.
	 */
	private final int MAX_STACK_NUM = 12;

	/**
	 * The part arrays stay null until initParts fills them from the rectangle tables, so the
	 * set...Action methods must run after it.
	 */
	PartsRJ45[] networkPorts;
	PartsLED[] duplexLED;
	PartsLED[] gbicLED;
	PartsLED[] stackLED;
	PartsReset resetButton = new PartsReset();
	PartsLED rpsLED = new PartsLED();
	PartsLED pwrLED = new PartsLED();
	PartsRS232C terminalPort = new PartsRS232C();
	PartsFoil[] gbicPorts;
	Expansion9700 expansionModule = new Expansion9700();

	final String Expansion_None = "-";
	final String Expansion_9700 = "AT-XP9700";

	/**
	 * Both fields are filled during open(): stackID is set first, and startPort is read using it.
	 */
	private int stackID;
	private int startPort;

	/**
	 * コンストラクタ.
	 */
	public ModuleAT9748TSXP() {
		// Init exceptions are only printed, so the object is still built, possibly without size or
		// parts.
		try {
			preInit();
			jbInit();
			postInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public boolean getPrivateStackModule() {
		return true;
	}

	/**
	 * 初期化.
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		// Same 688x173 size as the image dimensions set in defineModule.
		setSize(new Dimension(688, 173));
	}

	/**
	 * スタックモジュール情報を取得.
	 * @return スタックモジュール情報を格納した文字配列
	 */
	public String[] getPrivateStackInfo() {
		// Result order follows getModuleIndex, ascending by unit number; with no unit present the
		// array is empty.
		ArrayList moduleIndex = this.getModuleIndex();
		String[] device = new String[moduleIndex.size()];

		for(int index = 0; index < device.length; index++) {
			// Unit numbers are stored as strings and parsed back here, so each entry is the OID
			// string for one present unit.
			device[index] = getSysObjectID(Integer.parseInt(moduleIndex.get(index).toString()));
		}

		return device;
	}

	/**
	 * モジュールが存在するユニットレベルを取得
	 *
	 */
	private ArrayList getModuleIndex() {
		SnmpVariable var = null;
		ArrayList moduleIndex = new ArrayList();
		String boxStatus = "";

		// Each slot is read on its own; an SNMP failure on one slot is swallowed and that unit is
		// treated as absent. Example: if units 2, 5 and 7 report "exist", the list is
		// ["2","5","7"].
		for(int index = 1; index <= MAX_STACK_NUM ; index++) {
			try {
				var = SnmpAccess.snmpGet("swUnitMgmtStatus." + index);
				boxStatus = var.getStringValue();
				// Only a case-insensitive "exist" counts; any other status string leaves the unit
				// out.
				if( boxStatus.equalsIgnoreCase("exist") ){
					moduleIndex.add(Integer.toString(index));
				}
			} catch (Exception e) {
			}
		}

		return moduleIndex;
	}

	/**
	 * モジュールのSysObjectIDを取得
	 */
	private String getSysObjectID(int moduleIndex) {
		// If the read fails, the empty default is returned for that unit instead of either
		// constant.
		String sysoid = "";
		try {
			SnmpVariable var = SnmpAccess.snmpGet("swUnitMgmtModuleName." + moduleIndex);
			// A substring match picks the first constant; any other name, including an unexpected
			// one, falls back to the 48-port ID.
			if( var.getStringValue().indexOf("AT-9724TS") >= 0 ){
				sysoid = SYSOID_9724TS;
			} else {
				sysoid = SYSOID_9748TS;
			}
		} catch (Exception e) {
		}

		return sysoid;
	}

	/**
	 * @see jp.co.cydelix.nms.ncl.module.ModuleTemplate#defineModule()
	 *
	 */
	protected void defineModule() {
		moduleName = "AT-9748TS/XP";
		basePortCount = 48;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-9748.gif";
		imageWidth = 688;
		imageHeight = 173;
	}

	/**
	 * @see jp.co.cydelix.nms.ncl.module.ModuleTemplate#initParts()
	 */
	protected void initParts() {
		// Rectangles come in pairs that share an x and sit 18 pixels apart in y, so even indices
		// are the upper port of each column pair and odd indices the lower one.
		networkPorts = addParts(
			new PartsRJ45(),
			new int[][] {
				{ 150, 35, 20, 16},{ 150, 53, 20, 16},{ 185, 35, 20, 16},{ 185, 53, 20, 16},
				{ 220, 35, 20, 16},{ 220, 53, 20, 16},{ 255, 35, 20, 16},{ 255, 53, 20, 16},
				{ 290, 35, 20, 16},{ 290, 53, 20, 16},{ 325, 35, 20, 16},{ 325, 53, 20, 16},
				{ 368, 35, 20, 16},{ 368, 53, 20, 16},{ 403, 35, 20, 16},{ 403, 53, 20, 16},
				{ 438, 35, 20, 16},{ 438, 53, 20, 16},{ 473, 35, 20, 16},{ 473, 53, 20, 16},
				{ 508, 35, 20, 16},{ 508, 53, 20, 16},{ 543, 35, 20, 16},{ 543, 53, 20, 16},
				{ 150, 83, 20, 16},{ 150,101, 20, 16},{ 185, 83, 20, 16},{ 185,101, 20, 16},
				{ 220, 83, 20, 16},{ 220,101, 20, 16},{ 255, 83, 20, 16},{ 255,101, 20, 16},
				{ 290, 83, 20, 16},{ 290,101, 20, 16},{ 325, 83, 20, 16},{ 325,101, 20, 16},
				{ 368, 83, 20, 16},{ 368,101, 20, 16},{ 403, 83, 20, 16},{ 403,101, 20, 16},
				{ 438, 83, 20, 16},{ 438,101, 20, 16},{ 473, 83, 20, 16},{ 473,101, 20, 16},
				{ 508, 83, 20, 16},{ 508,101, 20, 16},{ 543, 83, 20, 16},{ 543,101, 20, 16}
			}
		);
		// Flags every even index, which from the table above is the upper port of each pair.
		for(int i = 0; i < networkPorts.length;i+=2 ) {
			networkPorts[i].setReverse(true);
		}
		gbicPorts = addParts(
			new PartsFoil(),
			new int[][] {
				{ 9, 42, 20, 7},   { 41, 42, 20, 7},
				{ 73, 42, 20, 7},  { 105, 42, 20, 7}
			});
		// All four GBIC ports get the same media type code.
		for(int i = 0; i < gbicPorts.length; i++) {
			gbicPorts[i].setMediaType(5);
		}

		// Each LED sits 8 pixels left of its RJ45 port and follows the same index order, so LED i
		// and port i share a port number.
		duplexLED = addParts(
			new PartsLED(),
			new int[][] {
				{ 142, 43, 5, 5},{ 142, 57, 5, 5},{ 177, 43, 5, 5},{ 177, 57, 5, 5},
				{ 212, 43, 5, 5},{ 212, 57, 5, 5},{ 247, 43, 5, 5},{ 247, 57, 5, 5},
				{ 282, 43, 5, 5},{ 282, 57, 5, 5},{ 317, 43, 5, 5},{ 317, 57, 5, 5},
				{ 360, 43, 5, 5},{ 360, 57, 5, 5},{ 395, 43, 5, 5},{ 395, 57, 5, 5},
				{ 430, 43, 5, 5},{ 430, 57, 5, 5},{ 465, 43, 5, 5},{ 465, 57, 5, 5},
				{ 500, 43, 5, 5},{ 500, 57, 5, 5},{ 535, 43, 5, 5},{ 535, 57, 5, 5},
				{ 142, 91, 5, 5},{ 142,105, 5, 5},{ 177, 91, 5, 5},{ 177,105, 5, 5},
				{ 212, 91, 5, 5},{ 212,105, 5, 5},{ 247, 91, 5, 5},{ 247,105, 5, 5},
				{ 282, 91, 5, 5},{ 282,105, 5, 5},{ 317, 91, 5, 5},{ 317,105, 5, 5},
				{ 360, 91, 5, 5},{ 360,105, 5, 5},{ 395, 91, 5, 5},{ 395,105, 5, 5},
				{ 430, 91, 5, 5},{ 430,105, 5, 5},{ 465, 91, 5, 5},{ 465,105, 5, 5},
				{ 500, 91, 5, 5},{ 500,105, 5, 5},{ 535, 91, 5, 5},{ 535,105, 5, 5}
			});
		gbicLED = addParts(
			new PartsLED(),
			new int[][] {
				{ 16, 32, 5, 5},{ 48, 32, 5, 5},{ 80, 32, 5, 5},{ 112, 32, 5, 5}
			});
		// One LED per possible stack unit, left to right; setStackLEDAction uses unit n at index
		// n-1.
		stackLED = addParts(
			new PartsLED(),
			new int[][] {
				{141,143, 5, 5},{179,143, 5, 5}, {217,143, 5, 5}, {255,143, 5, 5},
				{293,143, 5, 5},{331,143, 5, 5}, {369,143, 5, 5}, {407,143, 5, 5},
				{445,143, 5, 5},{483,143, 5, 5}, {521,143, 5, 5}, {559,143, 5, 5}
			});
		// Fixed single parts follow the arrays; the console port also gets image type 1.
		addParts(terminalPort, 586, 83, 32, 18);
		terminalPort.setImageType(1);
		addParts(resetButton, 639, 81, 7, 7);
		addParts(rpsLED, 640, 93, 5, 5);
		addParts(pwrLED, 640, 103, 5, 5);
	}

	/**
	 * MenuHelperを生成
	 * @return MenuHelper MenuHelperクラスオブジェクト
	 */
	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		return new MenuHelper9700TSSeries(snmpStack, maxPortCount);
	}

	/**
	 * RJ45ポートの動作設定.
	 * @param startPort 開始ポート番号
	 */
	void setNetworkPortsAction(int startPort) {
		// "$" in each OID is the per-port placeholder. The three ifSpeed entries choose a green
		// state by link speed: 10, 100 or 1000 Mbit/s.
		PartsAction[] partsAction = {
			new PartsAction("ifSpeed.$",              0,          10000000L,"turnOnGreen_10"),
			new PartsAction("ifSpeed.$",              0,         100000000L,"turnOnGreen_100"),
			new PartsAction("ifSpeed.$",              0,        1000000000L,"turnOnGreen_1000"),
			new PartsAction("ifOperStatus.$",         1,                 1L,"portLinkDown"),
			new PartsAction("swMSTPMstPortStatus.$.0",0,                 3L,"turnOnYellow"),
			new PartsAction("ifAdminStatus.$",        0,                 2L,"portDisable")
		};
		// The start port passed in is the first port number for this panel's array, so the same
		// OIDs serve whichever stack unit is shown.
		setPartsAction(networkPorts, partsAction, startPort);
		setContextMenu(networkPorts, 1);
	}

	/**
	 * GBICポートの動作設定.
	 * @param startPort 開始ポート番号
	 */
	void setGbicPortsAction(int startPort) {
		PartsAction[] partsAction = {
			new PartsAction("ifSpeed.$",                           0,1000000000L,"turnOnGreen"),
			new PartsAction("ifOperStatus.$",                      1,         1L,"portLinkDown"),
			new PartsAction("swMSTPMstPortStatus.$.0",             0,         3L,"turnOnYellow"),
			new PartsAction("ifAdminStatus.$",                     0,         2L,"portDisable")
		};
		setPartsAction(gbicPorts, partsAction, startPort);
		// 45 is the panel's GBIC position relative to port 1, matching the +44 offset that open()
		// adds to the start port.
		setContextMenu(gbicPorts, 45);
	}

	/**
	 * RJ45ポートのDUPLEX表示LED設定.
	 * @param startPort 開始ポート番号
	 */
	void setDuplexLEDAction(int startPort) {
		// Status values 3, 5 and 7 light orange and 4, 6 and 8 light green.
		PartsAction[] partsAction = {
			new PartsAction("swL2PortInfoNwayStatus.$",  0,         3L,"turnOnOrange"),
			new PartsAction("swL2PortInfoNwayStatus.$",  0,         4L,"turnOnGreen"),
			new PartsAction("swL2PortInfoNwayStatus.$",  0,         5L,"turnOnOrange"),
			new PartsAction("swL2PortInfoNwayStatus.$",  0,         6L,"turnOnGreen"),
			new PartsAction("swL2PortInfoNwayStatus.$",  0,         7L,"turnOnOrange"),
			new PartsAction("swL2PortInfoNwayStatus.$",  0,         8L,"turnOnGreen"),
			new PartsAction("ifOperStatus.$",            1,         1L,"turnOff")
		};
		setPartsAction(duplexLED, partsAction, startPort);
	}

	/**
	 * GBICポートのDUPLEX表示LED設定.
	 * @param startPort 開始ポート番号
	 */
	void setGbicLEDAction(int startPort) {
		// Same duplex mapping as the RJ45 LEDs, with an extra ifSpeed entry for the 1 Gbit/s
		// value.
		PartsAction[] partsAction = {
			new PartsAction("swL2PortInfoNwayStatus.$",  0,         3L,"turnOnOrange"),
			new PartsAction("swL2PortInfoNwayStatus.$",  0,         4L,"turnOnGreen"),
			new PartsAction("swL2PortInfoNwayStatus.$",  0,         5L,"turnOnOrange"),
			new PartsAction("swL2PortInfoNwayStatus.$",  0,         6L,"turnOnGreen"),
			new PartsAction("swL2PortInfoNwayStatus.$",  0,         7L,"turnOnOrange"),
			new PartsAction("swL2PortInfoNwayStatus.$",  0,         8L,"turnOnGreen"),
			new PartsAction("ifOperStatus.$",            1,         1L,"turnOff"),
			new PartsAction("ifSpeed.$",                 1, 1000000000L,"turnOff")
		};
		setPartsAction(gbicLED, partsAction, startPort);
	}

	/**
	 * Stack状態LED設定.
	 * @param stackID スタックID
	 */
	void setStackLEDAction(int stackID) {
		// The stack ID is part of the OID, so the LED for this unit reads that unit's mode: values
		// 3 and 4 light orange, 5 lights green.
		PartsAction[] partsAction = {
			new PartsAction("swUnitMgmtCurrentMode." + stackID, 0, 4L, "turnOnOrange"),
			new PartsAction("swUnitMgmtCurrentMode." + stackID, 0, 3L, "turnOnOrange"),
			new PartsAction("swUnitMgmtCurrentMode." + stackID, 0, 5L, "turnOnGreen")
		};
		// Only this unit's LED gets actions; the other eleven stack LEDs get none here.
		setPartsAction(stackLED[stackID - 1], partsAction);
	}

	/**
	 * PWR LED設定.
	 * @param stackID スタックID
	 */
	private void setPwrLEDAction(int stackID) {
		// Both entries test the same OID and value 3 and differ only in the second argument. The
		// trailing .1 selects the first power entry for this unit; setRpsLEDAction uses .2.
		PartsAction[] partsAction = {
			new PartsAction("swPowerStatus." + stackID + ".1",0,         3L,"turnOnGreen"),
			new PartsAction("swPowerStatus." + stackID + ".1",1,         3L,"turnOff")
		};
		setPartsAction(pwrLED, partsAction, 1);
	}

	/**
	 * RPS LED設定.
	 * @param stackID スタックID
	 */
	private void setRpsLEDAction(int stackID) {
		PartsAction[] partsAction = {
			new PartsAction("swPowerStatus." + stackID + ".2",0,         3L,"turnOnGreen"),
			new PartsAction("swPowerStatus." + stackID + ".2",1,         3L,"turnOff")
		};
		setPartsAction(rpsLED, partsAction, 1);
	}

	/**
	 * コンソールポートの動作設定.
	 */
	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

	/**
	 * リセットボタン設定.
	 */
	void setResetButtonAction() {
		setContextMenu(resetButton);
	}

	/**
	 * 拡張モジュールの接続を判定します.
	 * @param stackId スタックID
	 * @return true:接続された拡張モジュールを判別できる false:拡張モジュールを物理箱に割り当てることが出来ない場合
	 */
	private boolean isExpansionPresent(int stackId) {
		try {
			// A null or failing read lands in the catch, so any problem reports no expansion.
			SnmpVariable var = SnmpAccess.snmpGet("swDevModuleInfoModuleName." + stackId);
			String expmodule = var.getStringValue();
			// The whole name must match, ignoring case; a partial match does not count.
			if(expmodule.equalsIgnoreCase(Expansion_9700)){
				return true;
			} else {
				return false;
			}
		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 拡張モジュールの動作設定.
	 * @param stackId スタックID
	 * @param startPort 開始ポート番号
	 */
	private void setExpansionAction(int stackId, int startPort) {
		// The parent is set before the part is added and its ports are wired, so the expansion can
		// reach this module from that point on.
		if( isExpansionPresent(stackId) ){
			expansionModule.setParentModule(this);
			// Placed at 9,78 with size 115x46, just below the GBIC ports at y 42.
			addParts(expansionModule,9,78,115,46);
			expansionModule.setExpPortsAction(startPort);
		}
	}

	/**
	 * スタックIDをセット.
	 */
	private void setStackID() {
		// Defaults to unit 1 when the group index does not fall within the present units.
		int stackID = 1;
		ArrayList moduleIndex = getModuleIndex();
		// The group index counts among present units only. Example: present units ["2","5","7"]
		// and group index 2 give stack ID 5; group index 4 gives 1.
		for(int index = 1; index <= moduleIndex.size();index++ ){
			if( index == this.getGroupIndex() ){
				stackID = Integer.parseInt(moduleIndex.get(index - 1).toString());
				break;
			}
		}
		this.stackID = stackID;
	}

	/**
	 * スタックIDを取得.
	 * @return スタックID
	 */
	protected int getStackID() {
		return this.stackID ;
	}

	/**
	 * Start Portをセット.
	 */
	private void setStartPort() {
		// As MenuHelper9700TSSeries does, a failed read gives start port 1.
		SnmpVariable var = SnmpAccess.snmpGet("swUnitMgmtStartPort." + getStackID());
		try {
			// A null result or a non-numeric value lands in the catch and the start port becomes
			// 1.
			this.startPort = Integer.parseInt(var.getStringValue());
		} catch (Exception e) {
			this.startPort = 1;
		}
	}

	/**
	 * Start Portを取得.
	 * @return start port
	 */
	private int getStartPort() {
		return this.startPort;
	}

	/**
	 * @see jp.co.cydelix.nms.ncl.module.ModuleTemplate#open()
	 */
	public void open() {
		// The stack ID must be set before the start port is read, because that read and the LED
		// OIDs use it.
		setStackID();
		setStartPort();
		setNetworkPortsAction(getStartPort());
		// GBIC numbering starts 44 after this unit's first port; for a start port of 49 the GBICs
		// start at 93.
		setGbicPortsAction(getStartPort() + 44);
		setDuplexLEDAction(getStartPort());
		setGbicLEDAction(getStartPort() + 44);
		setStackLEDAction(getStackID());
		setPwrLEDAction(getStackID());
		setRpsLEDAction(getStackID());
		setResetButtonAction();
		setTerminalPortAction();
		// Expansion ports follow the 48 base ports; for a start port of 1 they begin at 49.
		setExpansionAction(getStackID(),getStartPort() + 48);
		// Polling starts last, once every part has its actions.
		startPolling();
	}
}
