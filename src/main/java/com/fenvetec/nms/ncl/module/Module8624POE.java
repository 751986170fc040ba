/*
 * Builds the panel view of a module with 24 RJ45 ports, their duplex LEDs, a console port, two
 * expansion bays, and main and redundant power LEDs, and binds each part to SNMP values that drive
 * how it looks. defineModule supplies the port count and image size, initParts lays out the parts,
 * and open attaches the SNMP actions and then starts polling. The expansion bay types are decided
 * by reading ifDescr of the first interface past the base ports. The result is kept in bayIndex,
 * configures the expansion slots in initParts, and is rechecked by isReconfig to report a changed
 * layout.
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

public class Module8624POE extends ModuleTemplate {
	PartsRJ45[] networkPorts;
	PartsLED[] duplexLEDs;
	PartsRS232C terminalPort = new PartsRS232C();
	PartsLED	rpsLED = new PartsLED();
	PartsLED	mainLED = new PartsLED();
	ExpansionATA3x	extUpLink0 = new ExpansionATA3x();
	ExpansionATA3x	extUpLink1 = new ExpansionATA3x();

	/**
	 * Passed unchanged to the menu helper; nothing in this class changes it.
	 */
	private boolean hasRps = true;

	private static final int BAYINDEX = 2;
	/**
	 * Bay types for the upper and lower expansion slot, set by mdInit from getBayIndex and
	 * compared with a fresh reading in isReconfig.
	 */
	private int[] bayIndex = { 0, 0 };
	/**
	 * Interface names looked for in ifDescr, built on the first getBayIndex call.
	 */
	private String[] checkName = { "", "" };

	// 拡張ベイの種別をifDescrの値から判定する
	private int[] getBayIndex ()
	{
		// The names are built once and reused, so they reflect basePortCount as it stood on the
		// first call; with 24 base ports they are port25 and port26.
		if (checkName[0].length() == 0) {
			checkName[0] = new StringBuffer().append("port").append ( String.valueOf (basePortCount + 1)).toString( );
			checkName[1] = new StringBuffer().append("port").append ( String.valueOf (basePortCount + 2)).toString( );
		}
		// Stays {0, 0} when the get returns null, or ifDescr.25 matches neither name.
		// When the get throws, the exception is printed and the current bay indexes are returned.
		int[] ret = { 0, 0 };
		try {
			// Only one interface is queried, ifDescr.25 with 24 base ports, and which of the two
			// names it carries picks the pair of bay types.
			SnmpVariable variable = SnmpAccess.snmpGet(new StringBuffer().append("ifDescr.").append ( String.valueOf (basePortCount + 1)).toString( ));
			if (variable != null) {
				String value = variable.getStringValue( );
				// Example with 24 base ports: ifDescr.25 reading port25 gives {2, 3}, while port26
				// gives {0, 2}, since BAYINDEX - BAYINDEX is 0.
				if (value.equals(checkName[0])) {
					ret[0] = BAYINDEX;
					ret[1] = BAYINDEX + 1;
				} else if (value.equals(checkName[1])) {
					ret[0] = BAYINDEX - BAYINDEX;
					ret[1] = BAYINDEX;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Returning the stored indexes means a failed query makes isReconfig see no change.
			return bayIndex;
		}
		return ret;
	}

	public Module8624POE() {
		// Any exception skips the remaining steps and is printed, not rethrown, leaving the module
		// partly built.
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(imageWidth, imageHeight));
	}

	protected void mdInit() throws Exception {
		// initParts reads bayIndex when it checks the slot types, so it sees whatever has been
		// stored here by then; before this runs both entries are 0.
		bayIndex = getBayIndex ();
	}

	protected void defineModule() {
		moduleName = "AT-8624POE";
		basePortCount = 24;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-8624poe.gif";
		imageWidth = 688;
		imageHeight = 138;
	}

	protected void initParts() {
		networkPorts = addParts(new PartsRJ45(),
		 new int[][] {
		  {155, 62, 20, 16},
		  {155, 80, 20, 16},
		  {190, 62, 20, 16},
		  {190, 80, 20, 16},
		  {225, 62, 20, 16},
		  {225, 80, 20, 16},
		  {260, 62, 20, 16},
		  {260, 80, 20, 16},
		  {295, 62, 20, 16},
		  {295, 80, 20, 16},
		  {330, 62, 20, 16},
		  {330, 80, 20, 16},
		  {373, 62, 20, 16},
		  {373, 80, 20, 16},
		  {408, 62, 20, 16},
		  {408, 80, 20, 16},
		  {443, 62, 20, 16},
		  {443, 80, 20, 16},
		  {478, 62, 20, 16},
		  {478, 80, 20, 16},
		  {513, 62, 20, 16},
		  {513, 80, 20, 16},
		  {548, 62, 20, 16},
		  {548, 80, 20, 16}
		 });

		// Even indexes are the top row at y 62 and are drawn reversed; odd indexes sit in the
		// bottom row at y 80.
		for (int i = 0; i < networkPorts.length; i += 2) {
			networkPorts[i].setReverse(true);
		}

		duplexLEDs = addParts(new PartsLED(),
		 new int[][] {
		  {147, 70, 5, 5},
		  {147, 84, 5, 5},
		  {182, 70, 5, 5},
		  {182, 84, 5, 5},
		  {217, 70, 5, 5},
		  {217, 84, 5, 5},
		  {252, 70, 5, 5},
		  {252, 84, 5, 5},
		  {287, 70, 5, 5},
		  {287, 84, 5, 5},
		  {322, 70, 5, 5},
		  {322, 84, 5, 5},
		  {365, 70, 5, 5},
		  {365, 84, 5, 5},
		  {400, 70, 5, 5},
		  {400, 84, 5, 5},
		  {435, 70, 5, 5},
		  {435, 84, 5, 5},
		  {470, 70, 5, 5},
		  {470, 84, 5, 5},
		  {505, 70, 5, 5},
		  {505, 84, 5, 5},
		  {540, 70, 5, 5},
		  {540, 84, 5, 5}
		 });

		addParts(terminalPort, 590, 96, 32, 18);
		terminalPort.setImageType(1);

		// 拡張スロット
		addParts(extUpLink0, 8, 32, 115, 46);
		extUpLink0.setParentModule(this);
		// The upper slot's expansion index is the base count plus its own port count, for example
		// 24 + 2 = 26 when it has two ports.
		if ( extUpLink0.checkExtType (bayIndex[0]) ) {
			extUpLink0.setExpansionIndex(basePortCount + extUpLink0.getExtPortCount( ));
		}
		addParts(extUpLink1, 8, 79, 115, 46);
		extUpLink1.setParentModule(this);
		if ( extUpLink1.checkExtType (bayIndex[1]) ) {
			// The lower slot's index adds the ports of both slots, for example 24 + 2 + 2 = 28
			// when each slot has two.
			extUpLink1.setExpansionIndex(basePortCount + getExtPortCount( ));
		}
		addParts(mainLED, 644, 116,  5,  5);
		addParts(rpsLED,  644, 106,  5,  5);
	}

	protected int getExtPortCount( ) {
		// Sum over both slots, used for the lower slot's index and for the bridge port count.
		return extUpLink0.getExtPortCount( ) + extUpLink1.getExtPortCount( );
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		int brigePortCount = basePortCount + getExtPortCount( );
		// When only the lower slot has ports, one extra bridge port is counted: with 0 and 2 ports
		// this gives 24 + 2 + 1 = 27.
		if (extUpLink0.getExtPortCount( ) == 0 && extUpLink1.getExtPortCount( ) != 0) {
			brigePortCount++;
		}
		return new MenuHelper8624POE(snmpStack, maxPortCount, brigePortCount, hasRps);
	}

	/**
	 * ネットワークポートにアクションを設定します。
     */
	void setNetworkPortsAction( ) {
		// Speeds are in bits per second (10 and 100 Mbit/s); in IF-MIB ifAdminStatus 2 is down,
		// and in BRIDGE-MIB dot1dStpPortState 2 is blocking.
		PartsAction[] partsAction = {
		 // 速度
		 new PartsAction("ifSpeed.$",  0, 10000000L,  "turnOnGreen_10"),
		 new PartsAction("ifSpeed.$",  0, 100000000L, "turnOnGreen_100"),
		 // オペレーショナルステータスがfalseの時(回線切断中)
		 new PartsAction("ifOperStatus.$",          1, 1L, "portLinkDown"),
		 // スパニングツリー動作中
		 new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
		 // アドミンステータスがfalse(非活性)の時
		 new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
		};
		setPartsAction(networkPorts, partsAction, 1);
		setContextMenu(networkPorts, 1);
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
			 new PartsAction("ifOperStatus.$",     1, 1L, "turnOff")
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
		// Every part's actions, including those set by each expansion slot's own open, are
		// attached before startPolling is called.
		setNetworkPortsAction( );
		setDuplexLEDsAction( );

		setTerminalPortAction( );

		// 拡張スロット
		extUpLink0.open( );
		extUpLink1.open( );

		setRpsLEDAction( );
		setMainLEDAction( );

		startPolling( );
	}

	public boolean isReconfig( )
	{
		boolean ret = false;
		// Reads the bay types again and reports a change when either differs from bayIndex or
		// either slot reports its own change; bayIndex is not updated here.
		int[] temp = getBayIndex( );
		if (temp[0] != bayIndex[0] ||
		    extUpLink0.isReconfig( ) ||
		    temp[1] != bayIndex[1] ||
		    extUpLink1.isReconfig( ) ) {
			ret = true;
		}
		return ret;
	}
	public boolean reconfig( )
	{
		// Returns true without doing any work in this class.
		return true;
	}
}
