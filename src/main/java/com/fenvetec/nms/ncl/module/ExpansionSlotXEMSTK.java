/*
 * Models a stacking card with two stack port parts and eight stack-ID LEDs on a 213 by 67 image.
 * The constructor stores an ifIndex and a stack ID before preInit. open uses the stack ID to pick
 * which LED gets role-driven actions, attaches context menus to both stack ports keyed by that ID,
 * and starts polling. LED actions are bound only when a direct SNMP read of vcstackStatus.0 does
 * not return 3.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsStack;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 *  AT-XEM-STK の定義
 */
public class ExpansionSlotXEMSTK extends ExpansionBase {
	
	// 個別I/Oポートの宣言
	PartsLED[] stackLED;
	PartsStack stackPorts  = new PartsStack();

	/**
	 * Created with the fields, so initParts and the context-menu setters share the same instances.
	 */
	PartsStack stackPort1  = new PartsStack();
	PartsStack stackPort2  = new PartsStack();

	// ポート数（このカードがインストールされているとき）
	public static final int ports_Per_Card = 2;

	private int stackCtr = 0;
	private int ctr = 0;			// カウンター用

	private String varBindtoString = "";
	private String varBindString = "";


	/**
	 * Values returned by getSysObjectID, chosen by a substring match on the product type string.
	 */
	private final String SYSOID_SBX908 = ".1.3.6.1.4.1.207.1.14.69"; 
	private final String SYSOID_X90024XS = ".1.3.6.1.4.1.207.1.14.76"; 
	private final String SYSOID_X90024XT = ".1.3.6.1.4.1.207.1.14.75"; 
	private final String SYSOID_X90024XTN = ".1.3.6.1.4.1.207.1.14.77"; 
	private final String SYSOID_X90012XTS = ".1.3.6.1.4.1.207.1.14.70"; 


	private int moduleNumber;
	private int portIfIndex;

	int [] module;

	/**
	 * Matches the eight LED boxes built in initParts.
	 */
	private final int MAX_STACK_NUM = 8;
	private static final String MIB_STACK_ID = "vcstackId";
	private int stackID;


	/**
	 * コンストラクタ
	 * @param portIfIndex ifIndex
	 */
	public ExpansionSlotXEMSTK(int portIfIndex, int stackID) {
	  try {
		this.portIfIndex = portIfIndex;
		// Stored before preInit, so the stack ID is already set when open later reads it through
		// getStackID.
		this.stackID = stackID;

		preInit();
		jbInit();
		postInit();
	  }
	  catch(Exception e) {
		e.printStackTrace();
	  }
	}

	private void jbInit() throws Exception {
	  setSize(new Dimension(this.imageWidth, this.imageHeight));
	}

	/**
	 * モデル/オブジェクトIDの取得
	 */
	private String getSysObjectID(int moduleIndex) {
		// Returns the empty string when nothing matches or the call throws; a null result throws
		// NullPointerException and is swallowed. The checks are not exclusive, so a later match
		// overwrites an earlier one.
		String sysoid = "";

		try {

			SnmpVariable var = SnmpAccess.snmpGet("vcstackProductType." + moduleIndex);

			// SBX908
			if(var.getStringValue().indexOf("SwitchBlade x908") >= 0) {

				sysoid = SYSOID_SBX908;
			}
			
			// X900-24XS
			if(var.getStringValue().indexOf("x900-24XS") >= 0) {

				sysoid = SYSOID_X90024XS;
			}
			
			// X900-24XT
			if(var.getStringValue().indexOf("x900-24XT") >= 0) {

				sysoid = SYSOID_X90024XT;
			}
			
			// X900-12XT/S
			if(var.getStringValue().indexOf("x900-12XT/S") >= 0) {

				sysoid = SYSOID_X90012XTS;
			}
		} catch (Exception e) {
		}
		return sysoid;
	}

	/**
	 * モジュール毎の初期イメージファイル定義
	 */
	protected void defineModule() {

	  moduleName = "AT-XEM-STK";
	  // Fixed at 1, independent of portIfIndex.
	  basePortCount = 1;
	  imageName = "/com/fenvetec/nms/ncl/module/image/at-xem-stk.gif";
	  
	  // 画像全体の大きさ
	  imageWidth		= 213;
	  imageHeight		=  67;
	}

	protected void initParts() 
	{
		addParts(stackPort1, 44, 27, 36, 6);

		addParts(stackPort2, 133, 27, 36, 6);

		
		// Eight LEDs 27 pixels apart, except the last gap of 28. Index i holds stack ID i + 1.
		stackLED = addParts(new PartsLED(), 
		new int[][] {
				{ 8, 47, 5, 5}, // STACK ID 1
				{35, 47, 5, 5}, // STACK ID 2
				{62, 47, 5, 5}, // STACK ID 3
				{89, 47, 5, 5}, // STACK ID 4
				{116, 47, 5, 5}, // STACK ID 5
				{143, 47, 5, 5}, // STACK ID 6
				{170, 47, 5, 5}, // STACK ID 7
				{198, 47, 5, 5}  // STACK ID 8
				} );
	}


	/**
	 *	スタックLED の動作ロジックメソッド
	 */
	void setStackLEDAction(int stackID) {

		// vcstackRole (8) マスター 
		// vcstackRole (4) スレーブ
		PartsAction[] stackIdAction = new PartsAction[] {
			new PartsAction("vcstackRole." + stackID, 0, 8L, "turnOnGreen"),
			new PartsAction("vcstackRole." + stackID, 0, 4L, "turnOnOrange"),
			new PartsAction("vcstackStatus.0", 0, 3L, "turnOnGray")
			};
		String oidStr = "vcstackStatus.0";
		SnmpVariable var = SnmpAccess.snmpGet(oidStr);
		// A null result still binds the actions; only an explicit status of 3 skips them.
		if ( var == null || (int) var.getLongValue() != 3) {
			// stackID is 1-based, so ID 1 uses stackLED[0]. An ID outside 1 to 8 throws
			// ArrayIndexOutOfBoundsException.
			this.setPartsAction(stackLED[stackID-1], stackIdAction);
		}
	}  


	/**
	 * Both stack ports use the same stack ID for their menu.
	 */
	void setStackPort1Action() {
		// スタックポート1アクション設定
		setContextMenu(stackPort1, stackID);
	}  

	void setStackPort2Action() {
		// スタックポート2アクション設定
		setContextMenu(stackPort2, stackID);
	}  

	private void setStackID() {
		SnmpVariable var = null;
		int count =0;
		long value = 0;
		for(int index=1; index<=MAX_STACK_NUM; index++){
		try{
			System.out.println( index );
			  value = Integer.parseInt(var.getStringValue());
			if(value <= MAX_STACK_NUM) count++;
				if(count == this.getGroupIndex()){
					this.stackID = index;
					break;
				}
		  }catch(Exception e){
			System.out.println("nasa catch");
			e.printStackTrace();
		  }
		}
		System.out.println("XEM stackID: " + this.stackID);
}


	protected int getStackID(){
		// Returns the value passed to the constructor.
		return this.stackID;
	}

	/**
	 * AT-XEM-STK 用設定
	 */
	public void open() 
	{
		// stackLED must exist from initParts before this runs, and actions are bound before
		// polling starts.
		setStackLEDAction(getStackID());

		setStackPort1Action();

		setStackPort2Action();

		// ポーリングのスレッド開始
		startPolling();

	}

	/**
	 * アニメーションオブジェクトの破棄を行う
	 */
	public void close() {
	  super.close();

	  // Only the image name is cleared; the port and LED fields keep their references.
	  imageName = null;
	}
}
