/*
 * Draws the AT-8624T/2M front panel with 24 RJ45 ports, their duplex LEDs, a console port, two PSU
 * LEDs and two expansion bays handled by ExpansionATA3x objects. mdInit records which bay indices
 * the switch reports through ifDescr, and initParts passes those indices to the bays to set their
 * port numbering. open attaches the SNMP actions, opens both bays and starts polling. The stored
 * bayIndex is the shared state: isReconfig recomputes it and compares, so a change in the bay
 * mapping or in either bay's own configuration is reported as needing reconfiguration.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * 8624モジュールクラスの生成
 */
public class Module8624 extends ModuleTemplate {

	// メンバ変数
	PartsRJ45[] networkPorts;
	PartsLED[] duplexLEDs;
	PartsRS232C terminalPort = new PartsRS232C();
	PartsLED rpsLED = new PartsLED();
	PartsLED mainLED = new PartsLED();
	ExpansionATA3x extUpLink0 = new ExpansionATA3x();
	ExpansionATA3x extUpLink1 = new ExpansionATA3x();

	/**
	 * Always true here; it is passed unchanged to MenuHelper8624.
	 */
	private boolean hasRps = true;
	/**
	 * BAYINDEX 2 is the first index of the mapping chosen when ifDescr names the first extension
	 * port; bayIndex below stays {0,0} until mdInit stores a result.
	 */
	private static final int BAYINDEX = 2;

	// モジュールロード時のBAYインデックスを格納します。
	private int[] bayIndex ={0,0};

	// 比較用のポート名を保持します。
	private String[] checkName ={"",""};

	/**
	* BAYIDを取得
	*/
	private int[] getBayIndex() {

		// checkName is filled on first use from basePortCount, which defineModule sets, rather
		// than at field initialisation; later calls reuse the stored names.
		if (checkName[0].length() == 0) {
			checkName[0] = "port" + String.valueOf(basePortCount + 1);
			checkName[1] = "port" + String.valueOf(basePortCount + 2);
		}

		int[] ret = {0,0};
		try {
			SnmpVariable var
					= SnmpAccess.snmpGet("ifDescr." + String.valueOf(basePortCount + 1));
			if (var != null) {
				String value = var.getStringValue();
				// If ifDescr.25 reads "port25", the bays map to indices 2 and 3. If it reads
				// "port26", they map to 0 and 2. Any other answer or a null result leaves {0,0};
				// a failed read returns the mapping currently stored in bayIndex.
				if (value.equals(checkName[0])) {
					ret[0] = BAYINDEX;
					ret[1] = BAYINDEX + 1;
				}
				else if (value.equals(checkName[1])) {
					ret[0] = 0;
					ret[1] = 2;
				}
			}
		}
		catch (Exception e) {
			return bayIndex;
		}
		return ret;
	}

	/**
	* コンストラクタ
	*/
	public Module8624() {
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
		// Takes the size from imageWidth and imageHeight, which defineModule sets to 688 by 138.
		setSize(new Dimension(imageWidth, imageHeight));
	}

	/**
	* 装着されている拡張ボード情報を取得
	*/
	protected void mdInit() throws Exception {
		// Stores the mapping that isReconfig later compares against.
		bayIndex = getBayIndex();
	}

	/**
	* モジュールを定義します。
	* 画像ファイル・機種名・ポート数などを指定します。
	*/
	protected void defineModule() {
		moduleName = "AT-8624T/2M";
		basePortCount = 24;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-8624tm.gif";
		imageWidth = 688;
		imageHeight = 138;
	}

	/**
	* 部品を設定します。
	* 画像上の位置と寸法を設定します。
	*/
	protected void initParts() {

		// Port
		networkPorts = addParts(
				new PartsRJ45(),
				new int[][] {
						{155,62,20,16},
						{155,80,20,16},
						{190,62,20,16},
						{190,80,20,16},
						{225,62,20,16},
						{225,80,20,16},
						{260,62,20,16},
						{260,80,20,16},
						{295,62,20,16},
						{295,80,20,16},
						{330,62,20,16},
						{330,80,20,16},
						{373,62,20,16},
						{373,80,20,16},
						{408,62,20,16},
						{408,80,20,16},
						{443,62,20,16},
						{443,80,20,16},
						{478,62,20,16},
						{478,80,20,16},
						{513,62,20,16},
						{513,80,20,16},
						{548,62,20,16},
						{548,80,20,16}
				}
		);
		// Even indices are the upper row at y=62, so only those jacks are drawn reversed.
		for (int i = 0; i < networkPorts.length; i += 2) {
			networkPorts[i].setReverse(true);
		}

		// DuplexLEDs
		duplexLEDs = addParts(
				new PartsLED(),
				new int[][] {
						{147,70,5,5},
						{147,84,5,5},
						{182,70,5,5},
						{182,84,5,5},
						{217,70,5,5},
						{217,84,5,5},
						{252,70,5,5},
						{252,84,5,5},
						{287,70,5,5},
						{287,84,5,5},
						{322,70,5,5},
						{322,84,5,5},
						{365,70,5,5},
						{365,84,5,5},
						{400,70,5,5},
						{400,84,5,5},
						{435,70,5,5},
						{435,84,5,5},
						{470,70,5,5},
						{470,84,5,5},
						{505,70,5,5},
						{505,84,5,5},
						{540,70,5,5},
						{540,84,5,5}
				}
		);

		// Console Port
		addParts(terminalPort,590,96,32,18);
		terminalPort.setImageType(1);

		// Extend Port
		addParts(extUpLink0,8,32,115,46);
		extUpLink0.setParentModule(this);
		// A bay whose checkExtType accepts its stored index is numbered after the base ports. Bay
		// 0 uses basePortCount plus its own port count; bay 1 uses basePortCount plus the sum of
		// both bays' counts, as returned by getExtPortCount.
		if (extUpLink0.checkExtType(bayIndex[0])) {
			extUpLink0.setExpansionIndex(basePortCount + extUpLink0.getExtPortCount());
		}

		addParts(extUpLink1,8,79,115,46);
		extUpLink1.setParentModule(this);
		if (extUpLink1.checkExtType(bayIndex[1])) {
			extUpLink1.setExpansionIndex(basePortCount + getExtPortCount());
		}

		// mainLEDs
		addParts(mainLED,644,116,5,5);
		addParts(rpsLED,644,106,5,5);
	}

	/**
	* エクステンションポートの数を取得します。
	* @return エクステンションポートの最大値
	*/
	protected int getExtPortCount() {
		// The sum of both bays' counts, read at call time, so it follows whatever each bay
		// currently reports.
		return extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
	}

	/**
	* MenuHelperオブジェクトを生成します。
	* @param snmpStack SnmpStackオブジェクト
	* @param maxPortCount ポートの最大数
	* @return 生成したMenuHelperオブジェクトの参照
	*/
	protected MenuHelper createMenuHelper(SnmpStack snmpStack,int maxPortCount) {
		// Example: with bay 0 reporting 0 ports and bay 1 reporting 2, the count is 24 + 2 + 1 =
		// 27. With both bays at 2 it is 28, and no extra port is added.
		int brigePortCount = basePortCount + getExtPortCount();
		if ((extUpLink0.getExtPortCount() == 0) && extUpLink1.getExtPortCount() != 0 ){
			brigePortCount ++;
		}
		return new MenuHelper8624(snmpStack,maxPortCount,brigePortCount,hasRps);
	}

	/**
	* Portのアクションとコンテキストメニュー設定
	*/
	void setNetworkPortsAction() {
		// The speed actions match ifSpeed values of 10,000,000 and 100,000,000 only; any other
		// speed matches neither speed action.
		PartsAction[] partsAction = new PartsAction[] {
			new PartsAction("ifSpeed.$",0,10000000,"turnOnGreen_10"),
			new PartsAction("ifSpeed.$",0,100000000,"turnOnGreen_100"),
			new PartsAction("ifOperStatus.$",1,1,"portLinkDown"),
			new PartsAction("dot1dStpPortState.$",0,2,"turnOnYellow"),
			new PartsAction("ifAdminStatus.$",0,2,"portDisable"),
		};
		setPartsAction(networkPorts,partsAction,0x01);
		setContextMenu(networkPorts,0x01);
	}

	/**
	* ポートLEDのアクションを設定します。
	*/
	void setDuplexLEDsAction() {
		// Returns without setting any actions if initParts has not yet created the LEDs.
		if (duplexLEDs == null) return;
		PartsAction[] partsAction = new PartsAction[] {
			new PartsAction("ethIntDuplexMode.$",0,1,"turnOnGreen"),
			new PartsAction("ethIntDuplexMode.$",0,2,"turnOnOrange"),
			new PartsAction("ifOperStatus.$",1,1,"turnOff"),
		};
		setPartsAction(duplexLEDs,partsAction,0x01);
	}

	/**
	* Console Port設定
	*/
	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

	/**
	* RPS LEDのVS設定
	*/
	void setRpsLEDAction() {
		// Four values of one scalar OID select the RPS LED state; values 3 and 0 both turn it off.
		PartsAction[] partsAction = new PartsAction[] {
			new PartsAction("fanAndPsRedundantPSUStatus.0",0,1,"turnOnGreen"),
			new PartsAction("fanAndPsRedundantPSUStatus.0",0,2,"turnOnRed"),
			new PartsAction("fanAndPsRedundantPSUStatus.0",0,3,"turnOff"),
			new PartsAction("fanAndPsRedundantPSUStatus.0",0,0,"turnOff"),
		};

		setPartsAction(rpsLED,partsAction);
	}

	/**
	* MainPSUのVS設定
	*/
	void setMainLEDAction() {
		PartsAction[] partsAction = new PartsAction[] {
			new PartsAction("fanAndPsMainPSUStatus.0",0,1,"turnOnGreen","turnOnRed"),
		};

		setPartsAction(mainLED,partsAction);
	}

	/**
	* ロード時に呼ばれます。各部品の初期化を指定します。
	*/
	public void open() {
		// The bays are opened after the base ports' actions are set, and startPolling runs last.
		setNetworkPortsAction();
		setDuplexLEDsAction();
		setTerminalPortAction();
		extUpLink0.open();
		extUpLink1.open();
		setRpsLEDAction();
		setMainLEDAction();
		startPolling();
	}

	/**
	* リコンフィグ時に呼ばれます。
	* @return リコンフィグの必要有無
	*/
	public boolean isReconfig() {
		// Compares a fresh getBayIndex result against the stored bayIndex. A failed SNMP read
		// returns the stored array itself, so a failed read alone never signals a change.
		boolean ret = false;
		int[] temp = getBayIndex();
		if (temp[0] != bayIndex[0] || extUpLink0.isReconfig()
			|| temp[1] != bayIndex[1] || extUpLink1.isReconfig()) {
			ret = true;
		}
		return ret;
	}

	/**
	 * Always returns true; nothing else is done here.
	 */
	public boolean reconfig() {
		return true;
	}
}
