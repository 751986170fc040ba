/*
 * Models a twelve-port copper card on a 213 by 67 image, with one RJ45 part and one duplex LED per
 * port. The constructor stores the first ifIndex before preInit, so defineModule can derive
 * basePortCount. initParts places ports and LEDs in matching index order. open binds speed, link,
 * spanning-tree and admin actions to the ports and duplex actions to the LEDs, adds the port
 * context menu and starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;
import java.util.regex.Pattern;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

/**
 *	AT-XEM-12T のクラス
 */
public class ExpansionSlotXEM12T extends ExpansionBase {

	// ポート数（このカードがインストールされているとき）
	public static final int ports_Per_Card = 12;

	PartsRJ45[] networkPorts;
	PartsLED[] duplexLEDs;
	Pattern portNumPattern;

	private int moduleNumber;
	private int portIfIndex = 0;

	public ExpansionSlotXEM12T( int portIfIndex, int moduleNumber ) {
		// Assigned before preInit because defineModule reads it.
		this.portIfIndex = portIfIndex;
		this.moduleNumber = moduleNumber;
		try {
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

	protected void defineModule() {

		moduleName = "AT-XEM-12T";
		// Example: portIfIndex 1 gives 1 - 1 + 12 = 12.
		basePortCount = portIfIndex - 1 + ports_Per_Card;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-a62i.gif";

		// 画像全体の大きさ
		imageWidth		= 213;
		imageHeight		=  67;
	}

	protected void initParts() {
		// Six columns 34 pixels apart, with the upper row at y 19 and the lower at y 39.
		networkPorts = addParts(new PartsRJ45(), new int[][] {
			{ 16, 19, 20, 16 },
			{ 16, 39, 20, 16 },

			{ 50, 19, 20, 16 },
			{ 50, 39, 20, 16 },

			{ 84, 19, 20, 16 },
			{ 84, 39, 20, 16 },

			{118, 19, 20, 16 },
			{118, 39, 20, 16 },

			{152, 19, 20, 16 },
			{152, 39, 20, 16 },

			{186, 19, 20, 16 },
			{186, 39, 20, 16 }
			} );
		
		// Only even indices 0, 2, ..., 10 get setReverse(true); these are the upper-row entries at
		// y 19.
		for (int i = 0; i < networkPorts.length; i += 2)
			networkPorts[i].setReverse(true);

		// Each LED sits 9 pixels left of and 7 below its port, so duplexLEDs[i] and
		// networkPorts[i] describe the same port.
		duplexLEDs = addParts(new PartsLED(), new int[][] {
			{ 7, 26, 5, 5 },
			{ 7, 45, 5, 5 },

			{ 41, 26, 5, 5 },
			{ 41, 45, 5, 5 },

			{ 75, 26, 5, 5 },
			{ 75, 45, 5, 5 },

			{ 109, 26, 5, 5 },
			{ 109, 45, 5, 5 },

			{ 143, 26, 5, 5 },
			{ 143, 45, 5, 5 },

			{ 177, 26, 5, 5 },
			{ 177, 45, 5, 5 }
			} );
	}

	/**
	 * UTP MDIX の動作ロジックメソッド
	 */
	void setNetworkPortsAction() {
		final String PORT_SPEED_MIB = "ifSpeed";

		// The three speed entries compare ifSpeed, in bits per second, with 10, 100 and 1000
		// Mbit/s. The ifOperStatus entry names one method for a match and another for a mismatch.
		PartsAction[] portsAction = {
			new PartsAction(
				PORT_SPEED_MIB + ".$", 0,
				10000000L,
				"turnOnGreen_10"),
			new PartsAction(
				PORT_SPEED_MIB + ".$", 0,
				100000000L,
				"turnOnGreen_100"),
			new PartsAction(
				PORT_SPEED_MIB + ".$", 0,
				1000000000L,
				"turnOnGreen_1000"),

			new PartsAction(
				"ifOperStatus.$", 0,
				1L,
				"portLinkUp",
				"portLinkDown"),

			new PartsAction("dot1dStpPortState.$", 0, 1L, "turnOnYellow"),

			new PartsAction("dot1dStpPortEnable.$", 0, 2L, "portLinkDown"),
			new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
			};

		this.setPartsAction(networkPorts, portsAction, portIfIndex);

		setContextMenu(this.networkPorts, portIfIndex);
	}

	/**
	 * MDIX のフルデュプレックスLED の点灯設定
	 */
	void setDuplexLEDsAction() {
		// Returns early if initParts has not created the LEDs.
		if (duplexLEDs == null)
			return;

		// dot3StatsDuplexStatus full duplex (3) lights green, half duplex (2) orange and unknown
		// (1) off. The last two entries also switch the LED off.
		PartsAction[] portsAction = new PartsAction[] {
			new PartsAction("dot3StatsDuplexStatus.$", 0, 3L, "turnOnGreen"),
			new PartsAction("dot3StatsDuplexStatus.$", 0, 2L, "turnOnOrange"),
			new PartsAction("dot3StatsDuplexStatus.$", 0, 1L, "turnOff"),
			new PartsAction("ifOperStatus.$", 1, 1L, "turnOff"),
			new PartsAction("dot1dStpPortState.$", 0, 1L, "turnOff")
		};

		this.setPartsAction(duplexLEDs, portsAction, portIfIndex);
	}

	/**
	 * Actions are bound to ports and LEDs before polling starts.
	 */
	public void open() {

		// イベント処理の設定
		setNetworkPortsAction();

		setDuplexLEDsAction();

		// ポーリングのスレッド開始
		startPolling();

	}

	public void close() {
		super.close();

		networkPorts = null;
		imageName = null;
	}

}
