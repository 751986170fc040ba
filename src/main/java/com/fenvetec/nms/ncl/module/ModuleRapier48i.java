/*
 * Models the front panel of a 48-port switch as a ModuleTemplate subclass: pixel rectangles place
 * 48 RJ45 ports, 48 duplex LEDs, a console port, two expansion bays and two power-supply LEDs on
 * the panel image. The type of each expansion bay is read over SNMP from the ifDescr of the first
 * port after the base ports, stored in bayIndex and passed to the bays when parts are laid out.
 * open() binds SNMP polling actions to each part and then starts polling. isReconfig repeats the
 * bay query to detect a changed expansion layout.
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

//----------------------------------------------------------------------
/**
 * Rapier 48i クラスです
 *
 */
public class ModuleRapier48i extends ModuleTemplate {

	/** イーサネットポート */
	PartsRJ45[] networkPorts;
	/** Duplex LED */
	PartsLED[] duplexLEDs;
	/** コンソールポート */
	PartsRS232C terminalPort = new PartsRS232C();
	/** RPS LED */
	PartsLED rpsLED       = new PartsLED();
	/** Main LED */
	PartsLED mainLED      = new PartsLED();
	/** Extension Module */
	ExpansionATA3x extUpLink0 = new ExpansionATA3x();
	ExpansionATA3x extUpLink1 = new ExpansionATA3x();

	private static final int BAYINDEX = 2;
	//拡張ベイのタイプ
	private int[] bayIndex = {0,0};
	//拡張タイプチェック文字列配列
	private String[] checkName = {""
			,""};
	//----------------------------------------------------------------------
	/**
	 * 拡張ベイのタイプを取得します
	 * 
	 * @return 拡張ベイごとのタイプ
	 */
	private int[] getBayIndex() {
		// The names are built once, from basePortCount, so they are only right if defineModule has
		// already set it; with 48 they become "port49" and "port50".
		if(checkName[0].length()==0) {
			checkName[0] = "port" + String.valueOf(basePortCount + 1);
			checkName[1] = "port" + String.valueOf(basePortCount + 2);
		}
		// Both bays default to type 0 unless the description below matches one of the two names.
		int[] ret = {0,0};
		try {
			// Only ifDescr at index basePortCount + 1 (49 here) is read; which of the two names it
			// holds decides both bay types.
			SnmpVariable var = SnmpAccess.snmpGet("ifDescr." + String.valueOf(basePortCount + 1));
			if (var != null) {
				String value = var.getStringValue();
				// A description equal to "port49" gives types {2, 3}, and one equal to "port50"
				// gives {0, 2}, so the second bay is type 2 or 3 and the first is type 2 or 0.
				if (value.equals(checkName[0])) {
					//basePortCount + 1 番目のポート
					ret[0] = 2;
					ret[1] = 3;
				}
				else if (value.equals(checkName[1])) {
					//basePortCount + 2 番目のポート
					ret[0] = 0;
					ret[1] = 2;
				}
			}
		} catch (Exception e) {
			// Returning the stored array on failure means a failed query never shows up as a bay
			// change when isReconfig compares the result with bayIndex.
			return bayIndex;
		}
		// A null variable or a description matching neither name returns {0,0}; an SNMP
		// exception returns the stored bayIndex.
		return ret;
	}
	//----------------------------------------------------------------------
	/**
	 * モジュールを初期化します
	 * 
	 */
	public ModuleRapier48i() {
		// Exceptions from any init step are printed and swallowed, so the object is still built
		// even if setup fails partway.
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	//----------------------------------------------------
	/**
	 * モジュールのイメージ寸法を設定します
	 * 
	 * @exception Exception 初期化に失敗した場合
	 */
	private void jbInit() throws Exception{
		// The size comes from imageWidth and imageHeight, which defineModule sets to 688 by 138.
		setSize(new Dimension(imageWidth, imageHeight));
	}

	//----------------------------------------------------
	/** 拡張ベイのタイプを取得して保持します */
	protected void mdInit() throws Exception {
		// initParts reads bayIndex to choose the bay types; until this has run both entries are 0.
		bayIndex = getBayIndex();
	}

	//----------------------------------------------------------------------
	/**  モジュール定義します */
	@Override
	protected void defineModule() {
		moduleName  = "Rapier 48i";
		// basePortCount drives the port names in getBayIndex, the expansion indexes and the bridge
		// port count in createMenuHelper.
		basePortCount = 48;
		imageName   = "/com/fenvetec/nms/ncl/module/image/at-rp48i.gif";
		imageWidth  = 688;
		imageHeight = 138;
	}

	//----------------------------------------------------------------------
	/**  パーツを定義します */
	@Override
	protected void initParts() {
		// ネットワークポートの登録
		networkPorts = addParts(new PartsRJ45(), new int[][]{
		                              {155,  36, 20, 16},
		                              {155,  54, 20, 16},
		                              {190,  36, 20, 16},
		                              {190,  54, 20, 16},
		                              {225,  36, 20, 16},
		                              {225,  54, 20, 16},
		                              {260,  36, 20, 16},
		                              {260,  54, 20, 16},
		                              {295,  36, 20, 16},
		                              {295,  54, 20, 16},
		                              {330,  36, 20, 16},
		                              {330,  54, 20, 16},
		                              {373,  36, 20, 16},
		                              {373,  54, 20, 16},
		                              {408,  36, 20, 16},
		                              {408,  54, 20, 16},
		                              {443,  36, 20, 16},
		                              {443,  54, 20, 16},
		                              {478,  36, 20, 16},
		                              {478,  54, 20, 16},
		                              {513,  36, 20, 16},
		                              {513,  54, 20, 16},
		                              {548,  36, 20, 16},
		                              {548,  54, 20, 16},
		                              {155,  84, 20, 16},
		                              {155, 102, 20, 16},
		                              {190,  84, 20, 16},
		                              {190, 102, 20, 16},
		                              {225,  84, 20, 16},
		                              {225, 102, 20, 16},
		                              {260,  84, 20, 16},
		                              {260, 102, 20, 16},
		                              {295,  84, 20, 16},
		                              {295, 102, 20, 16},
		                              {330,  84, 20, 16},
		                              {330, 102, 20, 16},
		                              {373,  84, 20, 16},
		                              {373, 102, 20, 16},
		                              {408,  84, 20, 16},
		                              {408, 102, 20, 16},
		                              {443,  84, 20, 16},
		                              {443, 102, 20, 16},
		                              {478,  84, 20, 16},
		                              {478, 102, 20, 16},
		                              {513,  84, 20, 16},
		                              {513, 102, 20, 16},
		                              {548,  84, 20, 16},
		                              {548, 102, 20, 16},
		});

		// Ports are listed in stacked pairs at the same x (y 36/54, then y 84/102), so even
		// indexes 0, 2, 4 and so on are the upper port of each pair and are drawn reversed.
		for (int i = 0; i < networkPorts.length; i+=2) {
			networkPorts[i].setReverse(true);
		}
		// Duplex LED の登録
		duplexLEDs = addParts(new PartsLED(), new int[][]{
		                              {147,  44, 5, 5},
		                              {147,  58, 5, 5},
		                              {182,  44, 5, 5},
		                              {182,  58, 5, 5},
		                              {217,  44, 5, 5},
		                              {217,  58, 5, 5},
		                              {252,  44, 5, 5},
		                              {252,  58, 5, 5},
		                              {287,  44, 5, 5},
		                              {287,  58, 5, 5},
		                              {322,  44, 5, 5},
		                              {322,  58, 5, 5},
		                              {365,  44, 5, 5},
		                              {365,  58, 5, 5},
		                              {400,  44, 5, 5},
		                              {400,  58, 5, 5},
		                              {435,  44, 5, 5},
		                              {435,  58, 5, 5},
		                              {470,  44, 5, 5},
		                              {470,  58, 5, 5},
		                              {505,  44, 5, 5},
		                              {505,  58, 5, 5},
		                              {540,  44, 5, 5},
		                              {540,  58, 5, 5},
		                              {147,  92, 5, 5},
		                              {147, 106, 5, 5},
		                              {182,  92, 5, 5},
		                              {182, 106, 5, 5},
		                              {217,  92, 5, 5},
		                              {217, 106, 5, 5},
		                              {252,  92, 5, 5},
		                              {252, 106, 5, 5},
		                              {287,  92, 5, 5},
		                              {287, 106, 5, 5},
		                              {322,  92, 5, 5},
		                              {322, 106, 5, 5},
		                              {365,  92, 5, 5},
		                              {365, 106, 5, 5},
		                              {400,  92, 5, 5},
		                              {400, 106, 5, 5},
		                              {435,  92, 5, 5},
		                              {435, 106, 5, 5},
		                              {470,  92, 5, 5},
		                              {470, 106, 5, 5},
		                              {505,  92, 5, 5},
		                              {505, 106, 5, 5},
		                              {540,  92, 5, 5},
		                              {540, 106, 5, 5},
		});

		// コンソールポートの登録
		addParts(terminalPort, 590, 96, 32, 18);
		// Each duplex LED sits 8 pixels left of and 8 pixels below its port, for example port 0 at
		// (155, 36) and its LED at (147, 44), so LED i belongs to port i.
		terminalPort.setImageType(1);

		addParts(extUpLink0,    8,  32, 115, 46);
		extUpLink0.setParentModule(this);
		// setExpansionIndex is only called when checkExtType accepts the stored type for this bay.
		if(extUpLink0.checkExtType(bayIndex[0])) {
			// The first bay's index is the base count plus its own port count; for example, a bay
			// reporting 1 port gets 48 + 1 = 49.
			extUpLink0.setExpansionIndex(basePortCount + extUpLink0.getExtPortCount());
		}
		addParts(extUpLink1,    8,  79, 115, 46);
		extUpLink1.setParentModule(this);
		if(extUpLink1.checkExtType(bayIndex[1])) {
			// This bay's index uses getExtPortCount, the combined count of both bays, so with 1
			// port in each bay the indexes are 49 and 50.
			extUpLink1.setExpansionIndex(basePortCount + getExtPortCount());
		}

		addParts(mainLED,	  644, 116, 5, 5);
		addParts(rpsLED,	  644, 106, 5, 5);
	}

	@Override
	protected int getExtPortCount() {
		// The two bay counts are summed; both createMenuHelper and the second bay's index depend
		// on this total.
		return extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
	}
	
	@Override
	protected MenuHelper	createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		// The bridge port count is the base ports plus every expansion port.
		int brigePortCount = basePortCount + getExtPortCount();
		// When only the second bay has ports, one more port is counted. For example, counts 0 and
		// 1 give 48 + 1 + 1 = 50, which matches the "port50" numbering.
		if(extUpLink0.getExtPortCount() == 0 && extUpLink1.getExtPortCount() != 0)
			brigePortCount++;
		return new MenuHelperRapierSwitch(snmpStack, maxPortCount, brigePortCount);
	}

	//-----------------------------------------------------------------
	/** ネットワークポートのポーリング動作を設定します */
	void setNetworkPortsAction() {
		// Each action names an OID with "$", a comparison mode, a value and the method to call on
		// the part; the two ifSpeed entries choose between the 10 Mbit and 100 Mbit green states.
		PartsAction[] partsAction = {
			 new PartsAction("ifSpeed.$",           0, 10000000L, "turnOnGreen_10"),
			 new PartsAction("ifSpeed.$",           0, 100000000L, "turnOnGreen_100"),
			 new PartsAction("ifOperStatus.$",      1, 1L, "portLinkDown"),
			 new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
			 new PartsAction("ifAdminStatus.$",     0, 2L, "portDisable")
		};
		// The same action table is applied to all 48 ports.
		setPartsAction(networkPorts, partsAction, 1);
		setContextMenu(networkPorts, 1);
	}

	//-----------------------------------------------------------------
	/** Duplex LED のポーリング動作を設定します */
	void setDuplexLEDsAction() {
		// duplexLEDs is null until initParts has run, so the check keeps open() from failing
		// before the parts exist.
		if (duplexLEDs != null) {
			PartsAction[] partsAction = {
				new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
				new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
				new PartsAction("ifOperStatus.$",     1, 1L, "turnOff")
			};
			setPartsAction(duplexLEDs, partsAction, 1);
		}
	}

	//-----------------------------------------------------------------
	/** コンソールポートのコンテキストメニューを設定します */
	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

	//-----------------------------------------------------------------
	/** RPSのポーリングをします */
	void setRpsLEDAction() {
		// Values 1 and 2 select green and red, and both 3 and 0 turn the LED off.
		PartsAction[] partsAction = {
			new PartsAction("fanAndPsRedundantPSUStatus.0",
					0, 1L, "turnOnGreen"),
			new PartsAction("fanAndPsRedundantPSUStatus.0",
					0, 2L, "turnOnRed"),
			new PartsAction("fanAndPsRedundantPSUStatus.0",
					0, 3L, "turnOff"),
			new PartsAction("fanAndPsRedundantPSUStatus.0",
					0, 0L, "turnOff")
		};
		setPartsAction(rpsLED, partsAction);
	}

	//-----------------------------------------------------------------
	/** Mainのポーリングをします */
	void setMainLEDAction() {
		// A single action with a second method name, unlike the four separate entries used for the
		// RPS LED.
		PartsAction[] partsAction = {
			new PartsAction("fanAndPsMainPSUStatus.0",
					0, 1L, "turnOnGreen", "turnOnRed")
		};
		setPartsAction(mainLED, partsAction);
	}

	//-----------------------------------------------------------------
	/** スイッチに接続しポーリングを開始します。 */
	public void open() {
		// All actions are registered before startPolling, and the expansion bays are opened in
		// between, so the first poll already covers every part.
		setNetworkPortsAction();
		setDuplexLEDsAction();
		setTerminalPortAction();
		extUpLink0.open();
		extUpLink1.open();
		setRpsLEDAction();
		setMainLEDAction();
		startPolling();
	}
	
	@Override
	public boolean isReconfig() {
		boolean ret = false;
		// The bays are queried again over SNMP. bayIndex itself is not updated here, so the stored
		// types stay those read at init.
		int[] temp = getBayIndex();
		// A change in either bay's type, or a reconfiguration reported by either expansion module,
		// makes the module ask for reconfiguration.
		if(temp[0] != bayIndex[0] || extUpLink0.isReconfig() ||
				temp[1] != bayIndex[1] || extUpLink1.isReconfig()) {
			ret = true;
		}
		return ret;
	}

	@Override
	public boolean reconfig() {	
		// Returns true without changing any state or parts.
		return true;
	}
}
