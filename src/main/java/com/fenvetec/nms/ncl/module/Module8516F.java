/*
 * Models the AT-8516F front panel. defineModule supplies the image, size and 16-port base count,
 * and initParts places the port foils, duplex LEDs, status LEDs, reset button and terminal port at
 * fixed pixel rectangles. open binds SNMP-driven actions and context menus to those parts. It then
 * reads the uplink A and B model names to install and wire any expansion modules, and starts
 * polling last. getExtPortCount derives 0, 1 or 2 from the same two model-name variables.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * AT-8516Fのモジュール制御用のクラスです。
 */
public class Module8516F extends ModuleTemplate {

	//-------- フィールド --------//
	
	/// ネットワークポートです。
	PartsFoil[] networkPorts;
	/// duplex／Link LEDです。
	PartsLED[] duplexLEDs;
	/// Power LEDです。
	PartsLED powerLED = new PartsLED();
	/// RPS LEDです。
	PartsLED rpsLED = new PartsLED();
	/// Master LEDです。
	PartsLED MasterLED = new PartsLED();
	
	/// リセットボタンです。
	PartsReset resetButton = new PartsReset();
	
	/// ターミナルポートです。
	PartsRS232C terminalPort = new PartsRS232C();
	
	/// Expansion Aです。
	ExpansionA4x expansionModuleA = new ExpansionA4x();
	
	/// Expansion Bです。
	ExpansionA4x expansionModuleB = new ExpansionA4x();

	/// no expansion
	final String EXPANSION_NONE = "Not Present";
	/// AT-A45/SC expansion module
	final String EXPANSION_ATA45 = "AT-A45/SC";
	/// AT-A45/SC-SM expansion module
	final String EXPANSION_ATA45_SM = "AT-A45/SC-SM";
	/// AT-A45/MT expansion module
	final String EXPANSION_ATA45_MT = "AT-A45/MT";
	/// AT-A46 expansion module
	final String EXPANSION_ATA46 = "AT-A46";
	/// AT-A47 expansion module
	final String EXPANSION_ATA47 = "AT-A47";
	/// Stacking module
	final String EXPANSION_STACKM = "AT-STACK/M";
	
	//--------- コンストラクタ/初期化 ---------//
	
	/**
	 * Module8516Fオブジェクトを生成します。
	 */
	public Module8516F() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception	{
		// Matches the imageWidth and imageHeight set in defineModule.
		this.setSize(new Dimension(688, 138));
	}

	/**
	 * 共通情報を設定・通知するメソッドです。
	 */
	protected void defineModule() {
		seriesName				= "AT-8500";
		moduleName				= "AT-8516F";
		
		// Matches the sixteen foil rectangles placed in initParts.
		basePortCount			= 16;
		
		imageName				= "/com/fenvetec/nms/ncl/module/image/at-8516fsc.gif";
		imageWidth				= 688;
		imageHeight				= 138;
	}
	
	//--------- 初期化メソッド ---------//
	
	/**
	 * パーツを配置・生成します。<br>
	 */
	protected void initParts() {
		// Each row is {x, y, width, height}. The first eight ports form the top row at y 50 and
		// the last eight the bottom row at y 97, with columns 55 px apart starting at x 142.
		networkPorts = addParts(
							new PartsFoil(), 
							new int[][] { 
								{142, 50, 32, 10}, {197, 50, 32, 10}, {252, 50, 32, 10}, {307, 50, 32, 10}, 
								{362, 50, 32, 10}, {417, 50, 32, 10}, {472, 50, 32, 10}, {527, 50, 32, 10}, 
								{142, 97, 32, 10}, {197, 97, 32, 10}, {252, 97, 32, 10}, {307, 97, 32, 10}, 
								{362, 97, 32, 10}, {417, 97, 32, 10}, {472, 97, 32, 10}, {527, 97, 32, 10}});

		// The LEDs sit 11 px above their ports and about 13 px to the right, for example {155, 39}
		// over the foil at {142, 50}. The array order matches networkPorts.
		duplexLEDs = addParts( 
		                    new PartsLED(), 
							new int[][] { 
								{155, 39, 5, 5}, {210, 39, 5, 5}, {265, 39, 5, 5}, {319, 39, 5, 5}, 
								{375, 39, 5, 5}, {430, 39, 5, 5}, {485, 39, 5, 5}, {540, 39, 5, 5},
								{155, 86, 5, 5}, {210, 86, 5, 5}, {265, 86, 5, 5}, {319, 86, 5, 5}, 
								{375, 86, 5, 5}, {430, 86, 5, 5}, {485, 86, 5, 5}, {540, 86, 5, 5}});

		// Power, RPS and Master LEDs are stacked 10 px apart in one column at x 640.
		addParts(  powerLED,      640, 116, 5, 5);
		addParts(  rpsLED,        640, 106, 5, 5);
		addParts(  MasterLED,     640,  96, 5, 5);

		addParts(  resetButton,   639,  85, 7, 7);
		addParts(  terminalPort,  586,  96,32, 18);
		terminalPort.setImageType( 1 );
	}

	//--------- 機能メソッド ---------//
	
	/**
	 * 登録されている拡張ポート数を、SNMP変数より取得します。
	 */
	protected int getExtPortCount() {
		String MIB_MODEL_TYPE_A 	= "atiStkSwSysUplinkAModelName.1";
		String MIB_MODEL_TYPE_B 	= "atiStkSwSysUplinkBModelName.1";
		
		// The defaults mean a failed SNMP read counts as no expansion module.
		String strModelTypeA 	= "Not Present";
		String strModelTypeB 	= "Not Present";
		
		int intResult 					= 0;
	
		try{
			SnmpVariable varModelA = SnmpAccess.snmpGet( MIB_MODEL_TYPE_A );
			strModelTypeA = varModelA.getStringValue();

			SnmpVariable varModelB = SnmpAccess.snmpGet( MIB_MODEL_TYPE_B );
			strModelTypeB = varModelB.getStringValue();

		}catch(Exception e){
			e.printStackTrace();
		}
		/// 拡張ポート数を0,1か2を判断します。
		if (!(strModelTypeB.equalsIgnoreCase(EXPANSION_NONE))){
			intResult = 2;
		}

		if ((strModelTypeB.equalsIgnoreCase(EXPANSION_NONE)) &&
		(!strModelTypeA.equalsIgnoreCase(EXPANSION_NONE))){
			intResult = 1;
		}
		return intResult;

	}
	
	/**
	 * メニューヘルパーを設定します。<br>
	 */
	protected MenuHelper createMenuHelper( SnmpStack snmpStack, int maxPortCount ){
		/// AT-85xxシリーズ用のメニューヘルパーを生成します。
		return new MenuHelper85xxSeries( snmpStack, maxPortCount );
	}
	
	/**
	 * ネットワークポートにアクションをセットします。<br>
	 */
	void setNetworkPortsAction() {
		// コンテキストメニューを設定
		String FOIL_SPEED          = "atiStkSwPortSpeed.1.$";
		// Unlike the status variables, which use fixed instances such as .1 or .0, these port
		// variables end in "$".
		String FOIL_LINKSTATE      = "atiStkSwPortLinkState.1.$";
		String FOIL_STPSTATE       = "atiStkSwPortSTPState.1.$";
		String FOIL_PORTSTATE      = "atiStkSwPortState.1.$";

		// Port LEDアクションの設定
		PartsAction[] partsAction = {
			new PartsAction( FOIL_SPEED, 0, 3L, "turnOnGreen" ),
			new PartsAction( FOIL_LINKSTATE, 0, 2L, "portLinkDown" ),
			new PartsAction( FOIL_STPSTATE, 0, 3L, "turnOnYellow" ),
			new PartsAction( FOIL_PORTSTATE, 0, 2L, "portDisable" ) };
		// Each PartsAction pairs an SNMP variable with a number, a long value and a part method
		// name. The list and the context menu apply to all sixteen foils.
		setPartsAction( networkPorts, partsAction, 1 );
		setContextMenu( networkPorts, 1 );
	}
	
	/**
	 * モードLEDにアクションをセットします。
	 */
	void setModeLEDsAction() {
		String LED_DUPLEXSTATE  = "atiStkSwPortDuplexStatus.1.$";
		String LED_LINKSTATE    = "atiStkSwPortLinkState.1.$";
		String LED_PORTSTATE    = "atiStkSwPortState.1.$";

		// The same duplex variable appears twice, with value 3 mapped to turnOnGreen and 2 to
		// turnOnOrange.
		PartsAction[] partsAction = {
			new PartsAction( LED_DUPLEXSTATE, 0, 3L, "turnOnGreen"  ),
			new PartsAction( LED_DUPLEXSTATE, 0, 2L, "turnOnOrange" ),
			new PartsAction( LED_LINKSTATE, 0, 2L, "turnOff" ),
			new PartsAction( LED_PORTSTATE, 0, 2L, "turnOff" ) };
		setPartsAction( duplexLEDs, partsAction, 1 );
	}
	
	/**
	 * Masterモード LEDにアクションをセットします。
	 */
	void setMasterLEDAction() {
		String MASTERLED_MODESTATE  = "atiswitchEnhStackMode.0";

		PartsAction[] partsAction = {
			new PartsAction( MASTERLED_MODESTATE, 0, 1L, "turnOnOrange" ),
			new PartsAction( MASTERLED_MODESTATE, 1, 1L, "turnOff" ) };
		// The two entries share the variable and the value 1 and differ only in the second
		// argument.
		setPartsAction( MasterLED, partsAction );
	}
	
	/**
	 * RPS LEDにアクションをセットします。
	 */
	void setRPSLEDAction() {
		String RPSLED_PRESENTSTATE  = "atiStkSwSysRPSPresent.1";
		String RPSLED_POWERSTATE    = "atiStkSwSysRPSState.1";

		PartsAction[] partsAction = {
			new PartsAction( RPSLED_PRESENTSTATE, 0, 2L, "turnOff", "turnOnYellow" ),
			new PartsAction( RPSLED_POWERSTATE, 0, 2L, "turnOnGreen" ) };
		// The presence entry uses the form with two method names.
		setPartsAction( rpsLED, partsAction );
	}
	
	/**
	 * Power LED にアクションをセットします。
	 */
	void setPowerLEDAction() {
		String PWRLED_RPSSTATE  = "atiStkSwSysRPSState.1";

		PartsAction[] partsAction = {
			new PartsAction( PWRLED_RPSSTATE, 0, 2L, "turnOnRed" ),
			new PartsAction( PWRLED_RPSSTATE, 1, 2L, "turnOnGreen" ) };
		// Both entries test RPS state value 2 and differ only in the second argument.
		setPartsAction( powerLED, partsAction );
	}
	
	/**
	 * ターミナルポートにアクションをセットします。
	 */
	void setTerminalPortAction() {
		setContextMenu( terminalPort );
	}
	
	/**
	 * リセットボタンにアクションをセットします。
	 */
	void setResetButtonAction() {
		setContextMenu( resetButton );
	}

	/**
	 * Expansion Module A or B にアクションをセットします。
	 * ExpansionPortsで管理します。
	 */
	void setExpansionAction() {
	// Slot A reads its model name, base port index and port type over SNMP.
	String MIB_MODEL_TYPE_A 	= "atiStkSwSysUplinkAModelName.1";
	String MIB_INDEX_A 			= "atiStkSwSysUplinkAPortIdBase.1";
	String MIB_PORT_TYPE_A 		= "atiStkSwSysUplinkAPortType.1";

	String strModelTypeA 	= EXPANSION_NONE;
	int intPortIdA		 	= 0;
	int intPortTypeA 		= 0;
	
		// If any of the three gets throws, all three locals keep their defaults and slot A is
		// skipped.
		try{
			SnmpVariable varModel = SnmpAccess.snmpGet( MIB_MODEL_TYPE_A );
			SnmpVariable varId 	= SnmpAccess.snmpGet( MIB_INDEX_A );
			SnmpVariable varType 	= SnmpAccess.snmpGet( MIB_PORT_TYPE_A );

			strModelTypeA = varModel.getStringValue();
			intPortIdA 	= (int) varId.getLongValue();
			intPortTypeA 	= (int) varType.getLongValue();
		}catch(Exception e){
			e.printStackTrace();
		}

		/// カードが実装されている場合にはカードを実装します 
		if (!strModelTypeA.equalsIgnoreCase(EXPANSION_NONE)){
			expansionModuleA.setExpansionType( strModelTypeA );
			expansionModuleA.setExpansionIndex( intPortIdA );
			// Port type is passed only for the AT-A47 and AT-STACK/M models.
			if ( (strModelTypeA.equalsIgnoreCase(EXPANSION_ATA47)) |
			(strModelTypeA.equalsIgnoreCase(EXPANSION_STACKM)) ) {
				expansionModuleA.setPortType( intPortTypeA );
			}
		
			// Parts are built after type, index and port type are set. The module is then attached
			// to this module and placed at (8, 32), 115x46, before its port actions are bound.
			expansionModuleA.initParts();
			expansionModuleA.setParentModule(this);
			this.addParts( expansionModuleA, 8, 32, 115, 46 );

			expansionModuleA.setExpansionPortAction();
		
			//Duplex/LNK LEDに対するアクションをセット
			if ( (strModelTypeA.equalsIgnoreCase(EXPANSION_ATA45)) ||
			(strModelTypeA.equalsIgnoreCase(EXPANSION_ATA45_SM)) |
			(strModelTypeA.equalsIgnoreCase(EXPANSION_ATA45_MT)) |
			(strModelTypeA.equalsIgnoreCase(EXPANSION_ATA46))){
				expansionModuleA.setExpansionDuplexAction();
			}
		}
		/// ModuleBに関する設定です。
		String MIB_MODEL_TYPE_B 	= "atiStkSwSysUplinkBModelName.1";
		String MIB_INDEX_B 			= "atiStkSwSysUplinkBPortIdBase.1";
		String MIB_PORT_TYPE_B 		= "atiStkSwSysUplinkBPortType.1";

		String strModelTypeB 	= EXPANSION_NONE;
		int intPortIdB		 	= 0;
		int intPortTypeB 		= 0;
	
		// Slot B repeats the same reads and fallbacks as slot A.
		try{
			SnmpVariable varModel = SnmpAccess.snmpGet( MIB_MODEL_TYPE_B );
			SnmpVariable varId 	= SnmpAccess.snmpGet( MIB_INDEX_B );
			SnmpVariable varType 	= SnmpAccess.snmpGet( MIB_PORT_TYPE_B );

			strModelTypeB = varModel.getStringValue();
			intPortIdB 	= (int) varId.getLongValue();
			intPortTypeB 	= (int) varType.getLongValue();
		}catch(Exception e){
			e.printStackTrace();
		}

		/// カードが実装されている場合にはカードを実装します 
		if (!strModelTypeB.equalsIgnoreCase(EXPANSION_NONE)){
			expansionModuleB.setExpansionType( strModelTypeB );
			expansionModuleB.setExpansionIndex( intPortIdB );
			/// AT-A47とAT-STACK/Mの場合はポートタイプをセット
			if ( (strModelTypeB.equalsIgnoreCase(EXPANSION_ATA47)) |
			(strModelTypeB.equalsIgnoreCase(EXPANSION_STACKM)) ) {
				expansionModuleB.setPortType( intPortTypeB );
			}

			expansionModuleB.initParts();
			expansionModuleB.setParentModule(this);
			// Slot B is placed at y 79, directly below slot A, which spans y 32 to 77.
			this.addParts( expansionModuleB, 8, 79, 115 ,46 );
			expansionModuleB.setExpansionPortAction();
		
			// Duplex/LNK LEDに対するアクションをセット
			if ( (strModelTypeB.equalsIgnoreCase(EXPANSION_ATA45)) ||
			(strModelTypeB.equalsIgnoreCase(EXPANSION_ATA45_SM)) |
			(strModelTypeB.equalsIgnoreCase(EXPANSION_ATA45_MT)) |
			(strModelTypeB.equalsIgnoreCase(EXPANSION_ATA46))){
				expansionModuleB.setExpansionDuplexAction();
			}

		}

	}

	
	//--------- モジュールの起動と停止 ---------//

	/**
	 * 各パーツにアクションをセットします。<br>
	 * モジュールのポーリングを開始します。<br>
	 */
	public void open() {
		setNetworkPortsAction();
		setModeLEDsAction();
		setTerminalPortAction();
		setResetButtonAction();
		setMasterLEDAction();
		setRPSLEDAction();
		setPowerLEDAction();

		// Expansion modules are read and placed after the base parts have their actions.
		setExpansionAction();
		// Polling starts only after every part, including any expansion module, has been given its
		// actions.
		startPolling();
	}
	
	/**
	 * モジュールに変更があった場合に、パーツの付け替えをするメソッドです。
	 * このモジュールでは何もせずtrueを返します。
	 */
	public boolean reconfig() {
		return true;
	}

}
