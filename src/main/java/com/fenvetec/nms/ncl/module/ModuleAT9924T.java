/*
 * Draws the AT-9924T front panel as a 688 by 98 image with clickable parts, and binds each part to
 * SNMP-driven actions and context menus. mdInit reads ifJackType for the four GBIC slots into
 * gbicType. Later steps depend on that array: initParts uses it to give each GBIC port its media,
 * and open uses it to decide whether copper ports 1 to 4 and their duplex LEDs get polled actions.
 * gbicType must therefore be filled before initParts and open run, or setMediaType and the action
 * setters index an empty field. open binds every action and menu before it starts polling, and
 * isReconfig later reads the slots again to report whether any GBIC type differs from start-up.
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

//----------------------------------------------------------------------------------------------------
// AT-9924T
//----------------------------------------------------------------------------------------------------
public class ModuleAT9924T extends ModuleTemplate {
	/**
	 * Copper ports 1 to 4, where index i is port i+1. These numbers are shared with GBIC slots 1
	 * to 4, so gbicType[i] decides whether each port is polled.
	 */
	PartsRJ45[] networkPorts1To4;
	PartsLED[] duplex4LEDs1To4;
	/**
	 * Copper ports 5 to 24, where index 0 is port 5. This matches the starting number 5 passed
	 * when actions and menus are bound to the whole array.
	 */
	PartsRJ45[] networkPorts5To24;
	PartsLED[] duplexLEDs5To24;
	/**
	 * One foil part per GBIC slot, where index i is slot i+1. Its media is chosen from gbicType[i]
	 * in initParts.
	 */
	PartsFoil[] gbicPorts;
	PartsLED[] gbicLEDs;
	
	/**
	 * Two LEDs, bound from number 1 in setRpsLEDAction.
	 */
	PartsLED[] rpsLED;
	/**
	 * These two parts are created at field initialisation, so they exist before initParts places
	 * them and before open attaches their menus.
	 */
	PartsRJ45 terminalPort = new PartsRJ45();
	PartsReset resetButton = new PartsReset();

	/**
	 * The ifJackType values getGBICType recognises: 2 maps to T, and 5 and 8 both map to SX. Any
	 * other value leaves NONE.
	 */
	private static final int JACKTYPE_RJ45 = 2;
	private static final int JACKTYPE_FIBERBNC = 5;

	private static final int JACKTYPE_FIBERSC = 8;

	private static final String MIB_CHECK_GBIC_JACK = "ifJackType";

	private static final int GBICTYPE_NONE = 0;
	private static final int GBICTYPE_SX = 1;
	private static final int GBICTYPE_LX = 2;
	private static final int GBICTYPE_T = 3;
	/**
	 * Returned only when the read throws. isReconfig skips it, so a failed read never counts as a
	 * change.
	 */
	private static final int GBICTYPE_UNKNOWN = -1;

	private static final int GBIC_PORT_NUM = 4;

	/**
	 * One type per GBIC slot. mdInit writes it once, and setMediaType, the port 1 to 4 action
	 * setters and isReconfig read it. Nothing in this class rewrites it afterwards.
	 */
	public int[] gbicType;
	
	//----------------------------------------------------------------------------------------------------
	// GBICのタイプを認識する
	//----------------------------------------------------------------------------------------------------
	private int getGBICType(int index) {
		// Stays NONE when the read succeeds but the jack value is not 2, 5 or 8; for example, a
		// value of 1 gives NONE.
		int ret = GBICTYPE_NONE;

    		// The index is the 1-based slot number, so slot 2 reads "ifJackType.2.1.1". Any
    		// exception from the get or from reading the value gives UNKNOWN.
    		try {
			// ifJackTypeを読み出す
			SnmpVariable var = SnmpAccess.snmpGet(MIB_CHECK_GBIC_JACK + "." + String.valueOf(index) + ".1.1");
			int value = (int)var.getLongValue();
			switch (value) {
				case JACKTYPE_RJ45:
					ret = GBICTYPE_T;
					break;
				case JACKTYPE_FIBERSC:
				case JACKTYPE_FIBERBNC:
					ret = GBICTYPE_SX;
					break;
				default:
					break;
			}
		} catch (Exception e) {
			ret = GBICTYPE_UNKNOWN;
		}

		return ret;
	}

	//----------------------------------------------------------------------------------------------------
	// メディアタイプを初期化
	//----------------------------------------------------------------------------------------------------
	private void setMediaType(int n) {
		// n is a 0-based slot index, so both gbicType and gbicPorts must already be filled.
		// Example: jack type 2 makes the slot T, so the port gets media type 6. NONE and UNKNOWN
		// both go to removeMedia.
		switch (gbicType[n]) {
			case GBICTYPE_SX:
				gbicPorts[n].setMediaType(5);
				break;
			case GBICTYPE_T:
				gbicPorts[n].setMediaType(6);
				break;
			default:
				gbicPorts[n].removeMedia();
				break;
		}
	}

	//----------------------------------------------------------------------------------------------------
	// コンストラクタ
    //----------------------------------------------------------------------------------------------------
    public ModuleAT9924T() {
		// Any exception from the three steps is printed and swallowed, so construction never fails
		// outright. The object may be left without its size or parts.
		try {
			preInit();
			jbInit();
			postInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
    }

    private void jbInit() throws Exception {
    	// Sizes the component from imageWidth and imageHeight, which defineModule assigns as 688
    	// by 98.
    	setSize(new Dimension(imageWidth, imageHeight));
 	}

    //----------------------------------------------------------------------------------------------------
	// define
    //----------------------------------------------------------------------------------------------------
 	protected void defineModule() {
		moduleName = "AT-9924T";

		// With getExtPortCount returning 0, only these 24 base ports are counted.
		basePortCount = 24;

 		imageName = "/com/fenvetec/nms/ncl/module/image/at-9924T-a.gif";

 		imageWidth = 688;
 		imageHeight = 98;
	}

    //----------------------------------------------------------------------------------------------------
	// 初期化
    //----------------------------------------------------------------------------------------------------
	protected void mdInit() throws Exception {
		// GBIC Modeの読み出し
		int cnt = GBIC_PORT_NUM;
		// There is one entry per slot: index i holds slot i+1. Every entry ends up as NONE, SX, T
		// or UNKNOWN.
		gbicType = new int[cnt];
		// Slots are read one SNMP get at a time, from 1 to 4. A slot that throws is stored as
		// UNKNOWN and the loop carries on.
		for (int i = 0; i < cnt; i++) {
			gbicType[i] = getGBICType(i+1);
		}
	}

    //----------------------------------------------------------------------------------------------------
	// パーツを描画
    //----------------------------------------------------------------------------------------------------
 	protected void initParts() {
 		// Each row is x, y, width and height on the panel image. Both jacks of a column share x,
 		// with y 36 for the upper jack and 54 for the lower.
 		networkPorts1To4 = addParts(new PartsRJ45(), new int[][] 		// パーツの配置
 		{
 			{ 145,  36, 20, 16 },
 			{ 145,  54, 20, 16 },
 			{ 180,  36, 20, 16 },
 			{ 180,  54, 20, 16 },
 			}
 		);
 		// Even indices 0 and 2 are the upper jacks at y 36, so only the upper row is drawn
 		// flipped.
 		for (int i = 0; i < networkPorts1To4.length; i += 2) {
 			networkPorts1To4[i].setReverse(true);			// 上下反転
 		}

 		// Columns step 35 px across. The wider step from 320 to 363 separates the groups of eight
 		// jacks.
 		networkPorts5To24 = addParts(new PartsRJ45(), new int[][]
 		{
 			{ 215,  36, 20, 16 },
 			{ 215,  54, 20, 16 },
 			{ 250,  36, 20, 16 },
 			{ 250,  54, 20, 16 },
 			{ 285,  36, 20, 16 },
 			{ 285,  54, 20, 16 },
 			{ 320,  36, 20, 16 },
 			{ 320,  54, 20, 16 },
 			
 			{ 363,  36, 20, 16 },
 			{ 363,  54, 20, 16 },
 			{ 398,  36, 20, 16 },
 			{ 398,  54, 20, 16 },
 			{ 433,  36, 20, 16 },
 			{ 433,  54, 20, 16 },
 			{ 468,  36, 20, 16 },
 			{ 468,  54, 20, 16 },
 			
 			{ 503,  36, 20, 16 },
 			{ 503,  54, 20, 16 },
 			{ 538,  36, 20, 16 },
 			{ 538,  54, 20, 16 },
 			}
 		);
 		for (int i = 0; i < networkPorts5To24.length; i += 2) {
 			networkPorts5To24[i].setReverse(true);			// 上下反転
 		}
 		
 		gbicPorts = addParts(new PartsFoil(), new int[][]
 		{
 			{  34,  40, 20, 8 },
 			{  34,  70, 20, 8 },
 			{  82,  40, 20, 8 },
 			{  82,  70, 20, 8 },
 			}
 		);
 		// メディアタイプを初期化
 		for (int i = 0; i < gbicPorts.length; i++) {
 			setMediaType(i);
		}
 		
 		// Each LED sits 9 px left of its port's x, at y 44 or 58; for example, port 1 at x 145 has
 		// its LED at 136.
 		duplex4LEDs1To4 = addParts(new PartsLED(), new int[][]
		{
 			{ 136, 44,  5 , 5 },
 			{ 136, 58,  5  , 5 },
 			{ 171, 44,  5 , 5 },
 			{ 171, 58,  5 , 5 },
 			}
 		);
 		duplexLEDs5To24 = addParts(new PartsLED(), new int[][]
		{
 			{ 206, 44,  5 , 5 },
 			{ 206, 58,  5  , 5 },
 			{ 241, 44,  5 , 5 },
 			{ 241, 58,  5 , 5 },
 			{ 276,  44,  5 , 5 },
 			{ 276, 58,  5  , 5 },
 			{ 311, 44,  5 , 5 },
 			{ 311, 58,  5 , 5 },
 			
 			{ 354, 44,  5 , 5 },
 			{ 354, 58,  5  , 5 },
 			{ 389, 44,  5 , 5 },
 			{ 389, 58,  5 , 5 },
 			{ 424,  44,  5 , 5 },
 			{ 424, 58,  5  , 5 },
 			{ 459, 44,  5 , 5 },
 			{ 459, 58,  5 , 5 },
 			
 			{ 494, 44,  5 , 5 },
 			{ 494, 58,  5  , 5 },
 			{ 529, 44,  5 , 5 },
 			{ 529, 58,  5 , 5 },
 			}
 		);
 		// One LED per GBIC slot, in the same slot order as gbicPorts and placed above it.
 		gbicLEDs = addParts(new PartsLED(), new int[][]
 		{
			{  40, 30, 5, 5 },
			{  40, 60, 5, 5 },
			{  88, 30, 5, 5 },
			{  88, 60, 5, 5 },
 			}
 		);
 		rpsLED = addParts(new PartsLED(), new int[][]
 		{
			{ 640, 76, 5, 5 },
			{ 640, 66, 5, 5 },
 			}
 		);
 		addParts(terminalPort, 593, 60, 19, 15);			// ターミナルポート
		terminalPort.setPartsID(102);
		addParts(resetButton, 639, 55, 7, 7);				// リセットボタン
	}

    //----------------------------------------------------------------------------------------------------
	// 拡張ポート数
    //----------------------------------------------------------------------------------------------------
	protected int getExtPortCount() {
		return 0;
	}
	
    //----------------------------------------------------------------------------------------------------
	// メニューヘルパ
    //----------------------------------------------------------------------------------------------------
	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		return new MenuHelperAT9900(snmpStack, maxPortCount);
	}

	//----------------------------------------------------------------------------------------------------
	// ネットワークポートの設定
	//----------------------------------------------------------------------------------------------------
	void setNetworkPortsAction() {
			// A single action table serves all 24 copper ports. The number passed with each part
			// or array follows port numbering: i+1 for ports 1 to 4, and 5 for the array that
			// starts at port 5.
			PartsAction[] partsAction = new PartsAction[]
          {
              new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
              new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
              new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
              new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
              new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
              new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
          };
			for (int i = 0; i < networkPorts1To4.length; i++) {
				// When slot i+1 holds an SX module, copper port i+1 gets no polled actions but
				// still gets its context menu. NONE, T and UNKNOWN all keep the actions.
				if(gbicType[i] != GBICTYPE_SX){
					setPartsAction(networkPorts1To4[i], partsAction, i+1);
				}
				setContextMenu(networkPorts1To4[i], i+1);
			}
			setPartsAction(networkPorts5To24, partsAction, 5);
			setContextMenu(networkPorts5To24, 5);
	}
	//----------------------------------------------------------------------------------------------------
	// Duplex LEDの設定
	//----------------------------------------------------------------------------------------------------
	void setDuplexLEDsAction() {
			PartsAction[] partsAction = new PartsAction[]
           {
               new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
               new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
               new PartsAction("ifOperStatus.$", 1, 1L, "turnOff"),
           };
			for (int i = 0; i < duplex4LEDs1To4.length; i++) {
				if(gbicType[i] != GBICTYPE_SX){
					setPartsAction(duplex4LEDs1To4[i], partsAction, i+1);
				}
				// The GBIC LED for slot i+1 always gets the duplex actions under number i+1,
				// whatever the slot type. For an SX slot it is the only duplex LED bound to that
				// number; otherwise both it and the copper LED are bound.
				setPartsAction(gbicLEDs[i], partsAction, i+1);
			}
			setPartsAction(duplexLEDs5To24, partsAction, 5);
	}
	//----------------------------------------------------------------------------------------------------
	// GBICポートの設定
	//----------------------------------------------------------------------------------------------------
	void setGbicPortsAction() {
         PartsAction[] partsAction = new PartsAction[]
         {
             new PartsAction("ifMauMediaAvailable.$.1", 0, 3L, "turnOnGreen", "portLinkDown"),
             new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
             new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
             new PartsAction("ifMauStatus.$.1", 1, 3L, "removeMedia"),
         };
         // GBIC slots are bound from number 1, the same numbers ports 1 to 4 use. Their MAU object
         // names carry an extra trailing .1.
         setPartsAction(gbicPorts, partsAction, 1);
         setContextMenu(gbicPorts, 1);
	}
	//----------------------------------------------------------------------------------------------------
	// LEDの設定(RPS)
	//----------------------------------------------------------------------------------------------------
	void setRpsLEDAction() {
         PartsAction[] partsAction = new PartsAction[]
         {
             new PartsAction("fanAndPsPsuPresent.$", 0, 0L, "turnOnGreen", "turnOnRed"),
             new PartsAction("fanAndPsPsuTemperature.$", 0, 1L, "turnOnRed"),
             new PartsAction("fanAndPsPsuPower.$", 0, 1L, "turnOnRed"),
             new PartsAction("fanAndPsPsuType.$", 0, 2L, "turnOff"),
             new PartsAction("fanAndPsPsuFan.$", 0, 1L, "turnOnRed"),
         };
         setPartsAction(rpsLED, partsAction, 1);
	}
	//----------------------------------------------------------------------------------------------------
	// ターミナルポートの設定
	//----------------------------------------------------------------------------------------------------
	void setTerminalPortAction() {
		// The terminal port and reset button get menus only, with no polled actions.
		setContextMenu(terminalPort);
	}
	//----------------------------------------------------------------------------------------------------
	// リセットボタンの設定
	//----------------------------------------------------------------------------------------------------
	void setResetButtonAction() {
		setContextMenu(resetButton);
	}

    //----------------------------------------------------------------------------------------------------
    // 各種アクション設定
    //----------------------------------------------------------------------------------------------------
	public void open() {
		// Every action and menu is registered before polling starts. gbicType and every part array
		// must already exist, or these calls throw.
		setNetworkPortsAction();
		setDuplexLEDsAction();
		setGbicPortsAction();
		setRpsLEDAction();
		setTerminalPortAction();
		setResetButtonAction();

		// ポーリング開始
		startPolling();
	}
    	
	//----------------------------------------------------------------------------------------------------
	// 起動時に設定されているＧＢＩＣの状況とポート変更が通知された ＧＢＩＣの状況を比較
	//----------------------------------------------------------------------------------------------------
	public boolean isReconfig() {
		boolean ret = false;
		// Every slot is read again and compared with its start-up type, and any difference gives
		// true. A failed read is skipped, so a populated slot that does not answer reports no
		// change. gbicType itself is not updated here.
		for(int i=0;i<GBIC_PORT_NUM;i++){
			int type = getGBICType(i+1);
			// Example: slot 2 was T at start-up. Reading SX or NONE now returns true, but reading
			// UNKNOWN does not.
			if(type != GBICTYPE_UNKNOWN && type != gbicType[i]){
				ret = true;
			}
		}
		return ret;
	}
	//----------------------------------------------------------------------------------------------------
	// 再設定（常にtrueを返す）
	//----------------------------------------------------------------------------------------------------
	public boolean reconfig() {
		return true;
	}
}
