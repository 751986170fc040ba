/*
 * Builds the panel view of a module with 48 RJ45 ports in two blocks, two extension ports that may
 * each carry a GBIC, 50 duplex LEDs, a console port, and main and redundant power LEDs, and binds
 * each part to SNMP values. The constructor runs preInit, jbInit, mdInit and postInit in that
 * order, and mdInit stores the jack types of the two extension interfaces in gbicType. open reads
 * the jack types again, gives the extension ports and GBIC parts actions that fit what is fitted,
 * then starts polling. isReconfig compares fresh jack types with gbicType to report a changed
 * layout.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Module8648 extends ModuleTemplate {
	PartsRJ45[] networkPorts;
	PartsRJ45   networkPortsExtendA = new PartsRJ45( );
	PartsRJ45   networkPortsExtendB = new PartsRJ45( );
	PartsFoil   GBICsA 				= new PartsFoil( );
	PartsFoil   GBICsB 				= new PartsFoil( );
	PartsLED[] duplexLEDs;
	PartsRS232C terminalPort = new PartsRS232C();
	PartsLED   rpsLED = new PartsLED( );
	PartsLED   mainLED = new PartsLED( );

	private boolean hasRps = true;

	private String[] checkName = { "", "" };
	/**
	 * Jack type values read from ifJackType: 2 maps to the T GBIC type, and 5 or 8 map to SX.
	 */
	private static final int JACKTYPE_RJ45 = 2;
	private static final int JACKTYPE_FIBERBNC = 5;
	private static final int JACKTYPE_FIBERSC = 8;
	private static final String MIB_CHECK_GBIC_JACK = "ifJackType";
	/**
	 * GBIC types held in gbicType; getGBICType returns only NONE, SX or T.
	 */
	private static final int GBICTYPE_NONE = 0;
	private static final int GBICTYPE_SX = 1;
	private static final int GBICTYPE_LX = 2;
	private static final int GBICTYPE_T = 3;

	private static final int GBIC_PORT_NUM = 4;

	/**
	 * One entry per extension port: index 0 is interface 49 and index 1 is interface 50. It is
	 * filled by mdInit and refilled on every open.
	 */
	public int[] gbicType;

	// ジャック種別からGBICの種別を判定する
	private int getGBICType (final int index)
	{
		int ret = GBICTYPE_NONE;
		try {
			// The OID is ifJackType.<index>.1.1, for example ifJackType.49.1.1 for the first
			// extension port.
			SnmpVariable variable = SnmpAccess.snmpGet(new StringBuffer().append(MIB_CHECK_GBIC_JACK).append(".").append ( String.valueOf (index)).append(".1.1").toString( ));
			int value = (int)variable.getLongValue();
			if (value == JACKTYPE_RJ45) {
				ret = GBICTYPE_T;
			} else if (value == JACKTYPE_FIBERSC || value == JACKTYPE_FIBERBNC) {
				ret = GBICTYPE_SX;
			}
		} catch (Exception e) { }
		return ret;
	}

	public Module8648() {
		// Any exception skips the remaining steps and is printed, not rethrown.
		try {
			preInit( );
			jbInit();
			mdInit();
			postInit( );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(imageWidth, imageHeight));
	}

	protected void defineModule() {
		moduleName = "AT-8648T/2SP";
		basePortCount = 48;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-8648sp.gif";
		imageWidth = 688;
		imageHeight = 138;
	}

	protected void mdInit() throws Exception {
		// getExtPortCount is fixed at 2, so with 48 base ports this queries interfaces 49 and 50.
		int cnt = getExtPortCount( );
		gbicType = new int[ cnt ];
		for ( int i = 0 ; i < cnt ; i++ ) {
			gbicType[ i ] = getGBICType(basePortCount + i + 1);
		}
	}

	protected void initParts() {
		networkPorts = addParts(new PartsRJ45(),
		 new int[][] {
		  {152, 36, 20, 16},
		  {152, 55, 20, 16},
		  {187, 36, 20, 16},
		  {187, 55, 20, 16},
		  {222, 36, 20, 16},
		  {222, 55, 20, 16},
		  {257, 36, 20, 16},
		  {257, 55, 20, 16},
		  {292, 36, 20, 16},
		  {292, 55, 20, 16},
		  {327, 36, 20, 16},
		  {327, 55, 20, 16},
		  {370, 36, 20, 16},
		  {370, 55, 20, 16},
		  {405, 36, 20, 16},
		  {405, 55, 20, 16},
		  {440, 36, 20, 16},
		  {440, 55, 20, 16},
		  {474, 36, 20, 16},
		  {474, 55, 20, 16},
		  {510, 36, 20, 16},
		  {510, 55, 20, 16},
		  {544, 36, 20, 16},
		  {544, 55, 20, 16},

		  {152, 84, 20, 16},
		  {152, 103, 20, 16},
		  {187, 84, 20, 16},
		  {187, 103, 20, 16},
		  {222, 84, 20, 16},
		  {222, 103, 20, 16},
		  {257, 84, 20, 16},
		  {257, 103, 20, 16},
		  {292, 84, 20, 16},
		  {292, 103, 20, 16},
		  {327, 84, 20, 16},
		  {327, 103, 20, 16},
		  {370, 84, 20, 16},
		  {370, 103, 20, 16},
		  {405, 84, 20, 16},
		  {405, 103, 20, 16},
		  {440, 84, 20, 16},
		  {440, 103, 20, 16},
		  {474, 84, 20, 16},
		  {474, 103, 20, 16},
		  {510, 84, 20, 16},
		  {510, 103, 20, 16},
		  {544, 84, 20, 16},
		  {544, 103, 20, 16},
		 });

		// Even indexes fall on the upper row of each block, at y 36 and y 84, and are drawn
		// reversed.
		for (int i = 0; i < networkPorts.length; i += 2) {
			networkPorts[i].setReverse(true);
		}

		// 50 LEDs: the first 48 follow the base ports in order, and the last two, at x 63, sit
		// beside the extension ports.
		duplexLEDs = addParts(new PartsLED(),
		 new int[][] {
		  {143, 44, 5, 5},
		  {143, 58, 5, 5},
		  {178, 44, 5, 5},
		  {178, 58, 5, 5},
		  {213, 44, 5, 5},
		  {213, 58, 5, 5},
		  {248, 44, 5, 5},
		  {248, 58, 5, 5},
		  {283, 44, 5, 5},
		  {283, 58, 5, 5},
		  {318, 44, 5, 5},
		  {318, 58, 5, 5},
		  {361, 44, 5, 5},
		  {361, 58, 5, 5},
		  {396, 44, 5, 5},
		  {396, 58, 5, 5},
		  {431, 44, 5, 5},
		  {431, 58, 5, 5},
		  {466, 44, 5, 5},
		  {466, 58, 5, 5},
		  {501, 44, 5, 5},
		  {501, 58, 5, 5},
		  {536, 44, 5, 5},
		  {536, 58, 5, 5},

		  {143, 92, 5, 5},
		  {143, 106, 5, 5},
		  {178, 92, 5, 5},
		  {178, 106, 5, 5},
		  {213, 92, 5, 5},
		  {213, 106, 5, 5},
		  {248, 92, 5, 5},
		  {248, 106, 5, 5},
		  {283, 92, 5, 5},
		  {283, 106, 5, 5},
		  {318, 92, 5, 5},
		  {318, 106, 5, 5},
		  {361, 92, 5, 5},
		  {361, 106, 5, 5},
		  {396, 92, 5, 5},
		  {396, 106, 5, 5},
		  {431, 92, 5, 5},
		  {431, 106, 5, 5},
		  {466, 92, 5, 5},
		  {466, 106, 5, 5},
		  {501, 92, 5, 5},
		  {501, 106, 5, 5},
		  {536, 92, 5, 5},
		  {536, 106, 5, 5},
		  {63,  50, 5, 5},
		  {63,  97, 5, 5},
		 });

		// 拡張スロット
		addParts(networkPortsExtendA, 77, 46, 20, 16);
		// Only the upper extension port is drawn reversed.
		networkPortsExtendA.setReverse(true);
		addParts(networkPortsExtendB, 77, 92, 20, 16);
		addParts(GBICsA, 40, 51, 20, 7);
		addParts(GBICsB, 40, 98, 20, 7);

		addParts(terminalPort, 588, 96, 32, 18);
		terminalPort.setImageType(1);

		addParts(mainLED, 641, 116,  5,  5);
		addParts(rpsLED,  641, 106,  5,  5);
	}

	protected int getExtPortCount( ) {
		// Fixed at two whatever is fitted; mdInit, setNetworkPortsExtendAction and isReconfig all
		// size their loops on it.
		return 2;
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		// 48 + 2 gives 50 bridge ports.
		int bridgePortCount = basePortCount + getExtPortCount( );
		return new MenuHelper8648(snmpStack, maxPortCount, bridgePortCount, hasRps);
	}

	/**
	 * ネットワークポートにアクションを設定します。
     */
	void setNetworkPortsAction( ) {
		// Speeds are in bits per second: 10, 100 and 1000 Mbit/s.
		PartsAction[] partsAction = {
		 // 速度
		 new PartsAction("ifSpeed.$",  0, 10000000L,     "turnOnGreen_10"),
		 new PartsAction("ifSpeed.$",  0, 100000000L,    "turnOnGreen_100"),
		 new PartsAction("ifSpeed.$",  0, 1000000000L,   "turnOnGreen_1000"),
		 // オペレーショナルステータスがfalseの時(回線切断中)
		 new PartsAction("ifOperStatus.$",          1, 1L, "portLinkDown"),
		 // スパニングツリー動作中
		 new PartsAction("dot1dStpPortState.$", 0, 2L,     "turnOnYellow"),
		 // アドミンステータスがfalse(非活性)の時
		 new PartsAction("ifAdminStatus.$",  0, 2L,        "portDisable")
		};
		setPartsAction(networkPorts, partsAction, 1);
		setContextMenu(networkPorts, 1);
	}

	/**
	 * 拡張ポートとGBICにアクションを設定します。
     */
	void setNetworkPortsExtendAction( ) {
		// Both extension rule sets read sub-entry .1 of the MAU tables for the interface, and the
		// last two rules trigger removeMedia from ifMauStatus and ifMauType.
		PartsAction[] partsActionRJ45 = {
		 // 速度
		 new PartsAction("ifSpeed.$",  0, 10000000L,   "turnOnGreen_10"),
		 new PartsAction("ifSpeed.$",  0, 100000000L,   "turnOnGreen_100"),
		 new PartsAction("ifSpeed.$",  0, 1000000000L,  "turnOnGreen_1000"),
		 // オペレーショナルステータスがfalseの時(回線切断中)
		 new PartsAction("ifOperStatus.$",       1, 1L, "portLinkDown"),
		 // スパニングツリー動作中
		 new PartsAction("dot1dStpPortState.$", 0, 2L,    "turnOnYellow"),
		 // アドミンステータスがfalse(非活性)の時
		 new PartsAction("ifAdminStatus.$",  0, 2L,    "portDisable"),

		 // メディアタイプ無し
		 new PartsAction("ifMauStatus.$.1",  1, 3L, 	 "removeMedia"),
		 new PartsAction("ifMauType.$.1",  0, 0L, 	 "removeMedia"),
		};

		// GBIC parts take link state from ifMauMediaAvailable, where 3 means available in MAU-MIB,
		// and have no ifSpeed or ifOperStatus rules.
		PartsAction[] partsActionGBIC = {
		 // メディアステータスがfalseの時(回線切断中)
		 new PartsAction("ifMauMediaAvailable.$.1",  0, 3L, "turnOnGreen", "portLinkDown"),
		 // スパニングツリー動作中
		 new PartsAction("dot1dStpPortState.$", 0, 2L,    "turnOnYellow"),
		 // アドミンステータスがfalse(非活性)の時
		 new PartsAction("ifAdminStatus.$",  0, 2L,    "portDisable"),

		 // メディアタイプ無し
		 new PartsAction("ifMauStatus.$.1",  1, 3L, 	 "removeMedia"),
		 new PartsAction("ifMauType.$.1",  0, 0L, 	 "removeMedia")
		};

		// Reading the jack types again overwrites what mdInit stored, so isReconfig later compares
		// against this reading.
		gbicType = new int[getExtPortCount( )];
		for ( int i = 0 ; i < getExtPortCount( ) ; i++ ) {
			gbicType[ i ] = getGBICType(basePortCount + i + 1);
		}

		// For each slot, the RJ45 part always gets actions and a menu for interface 49 (A) or 50
		// (B). A T GBIC also sets media type 6 on the GBIC part and an SX GBIC sets type 4, while
		// NONE leaves the GBIC part without actions.
		if (gbicType[ 0 ] == GBICTYPE_NONE) {
			setPartsAction(networkPortsExtendA, partsActionRJ45, basePortCount + 1);
			setContextMenu(networkPortsExtendA, basePortCount + 1);
		} else if (gbicType[ 0 ] == GBICTYPE_T) {
			setPartsAction(networkPortsExtendA, partsActionRJ45, basePortCount + 1);
			setContextMenu(networkPortsExtendA, basePortCount + 1);
			GBICsA.setMediaType(6);
			setPartsAction(GBICsA, partsActionGBIC, basePortCount + 1);
			setContextMenu(GBICsA, basePortCount + 1);
		} else if (gbicType[ 0 ] == GBICTYPE_SX) {
			setPartsAction(networkPortsExtendA, partsActionRJ45, basePortCount + 1);
			setContextMenu(networkPortsExtendA, basePortCount + 1);
			GBICsA.setMediaType(4);
			setPartsAction(GBICsA, partsActionGBIC, basePortCount + 1);
			setContextMenu(GBICsA, basePortCount + 1);
		}
		// The same choice for slot B, on interface basePortCount + 2.
		if (gbicType[ 1 ] == GBICTYPE_NONE) {
			setPartsAction(networkPortsExtendB, partsActionRJ45, basePortCount + 2);
			setContextMenu(networkPortsExtendB, basePortCount + 2);
		} else if (gbicType[ 1 ] == GBICTYPE_T) {
			setPartsAction(networkPortsExtendB, partsActionRJ45, basePortCount + 2);
			setContextMenu(networkPortsExtendB, basePortCount + 2);
			GBICsB.setMediaType(6);
			setPartsAction(GBICsB, partsActionGBIC, basePortCount + 2);
			setContextMenu(GBICsB, basePortCount + 2);
		} else if (gbicType[ 1 ] == GBICTYPE_SX) {
			setPartsAction(networkPortsExtendB, partsActionRJ45, basePortCount + 2);
			setContextMenu(networkPortsExtendB, basePortCount + 2);
			GBICsB.setMediaType(4);
			setPartsAction(GBICsB, partsActionGBIC, basePortCount + 2);
			setContextMenu(GBICsB, basePortCount + 2);
		}
	}

	/**
	 	デュプレックスLEDにアクションを設定します。
	 */
	void setDuplexLEDsAction( ) {
		if (duplexLEDs != null) {
			PartsAction[] partsAction = {
			 // デュプレックス
			 new PartsAction("ethIntDuplexMode.$",   0, 1L, "turnOnGreen"),
			 new PartsAction("ethIntDuplexMode.$",   0, 2L, "turnOnOrange"),
			 new PartsAction("ifOperStatus.$",     1, 1L,   "turnOff")
			};
			setPartsAction(duplexLEDs, partsAction, 1);
		}
	}

	void setTerminalPortAction( ) {
		setContextMenu(terminalPort);
	}

	void setRpsLEDAction( ) {
		// Status 1 lights the LED green and 2 lights it red; 3 and 0 turn it off, and other values
		// match no rule here.
		PartsAction[] partsAction = {
		 // RPS状態
		 new PartsAction("fanAndPsRedundantPSUStatus.0",   0, 1L, "turnOnGreen"),
		 new PartsAction("fanAndPsRedundantPSUStatus.0",   0, 2L, "turnOnRed"),
		 new PartsAction("fanAndPsRedundantPSUStatus.0",   0, 3L, "turnOff"),
		 new PartsAction("fanAndPsRedundantPSUStatus.0",   0, 0L, "turnOff")
		};
		setPartsAction(rpsLED, partsAction);
	}

	void setMainLEDAction( ) {
		PartsAction[] partsAction = {
		 // main電源状態
		 new PartsAction("fanAndPsMainPSUStatus.0",   0, 1L, "turnOnGreen", "turnOnRed")
		};
		setPartsAction(mainLED, partsAction);
	}

	public void open( ) {
		// The extension actions depend on the jack types read inside setNetworkPortsExtendAction,
		// and every action is attached before startPolling is called.
		setNetworkPortsAction( );
		setNetworkPortsExtendAction( );
		setDuplexLEDsAction( );

		setTerminalPortAction( );
		setRpsLEDAction( );
		setMainLEDAction( );

		startPolling( );
	}

	public boolean isReconfig( ) {
		boolean ret = false;
		// Any slot that differs sets the result. gbicType is not refreshed here; only mdInit and
		// setNetworkPortsExtendAction rewrite it.
		for (int i = 0 ; i < getExtPortCount( ) ; i++) {
			// A failed read yields NONE, so a query error on a port with a GBIC counts as a
			// change.
			if (getGBICType(basePortCount + i + 1) != gbicType[ i ]) {
				ret = true;
			}
		}
		return ret;
	}

	public boolean reconfig( ) {
		// Returns true without doing any work in this class.
		return true;
	}
}
