/*
 * Models a twelve-port card whose ports are foil parts drawn on a 213 by 67 image. The constructor
 * stores the first port's ifIndex before preInit, so defineModule can compute basePortCount from
 * it. open queries each port's jack type over SNMP to set a media code, binds SNMP-driven actions
 * and a context menu to the ports, then starts polling. close releases the port array and image
 * name after the base close.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 *	AT-XEM-12S
 */
public class ExpansionSlotXEM12S extends ExpansionBase
{
	PartsLED[] duplexLEDs;
	PartsFoil[] networkPorts;

	// ポート数（このカードがインストールされているとき）
	public static final int ports_Per_Card = 12;

	// コネクタタイプ
	private static final int JACK_TYPE_OTHER	= 1;
	private static final int JACK_TYPE_RJ45	= 2;
	private static final int JACK_TYPE_RJ45S	= 3;
	private static final int JACK_TYPE_FIBRESC	= 8;
	private static final int JACK_TYPE_FIBREMIC	= 9;
	private static final int JACK_TYPE_FIBREST	= 10;
	private static final int JACK_TYPE_MTRJ	= 12;
	private static final int JACK_TYPE_FIBRELX = 14;

	private int moduleNumber;
	/**
	 * ifIndex of the first port; port i corresponds to portIfIndex + i.
	 */
	private int portIfIndex;


	/**
	 * ポートのメディアタイプ設定
	 */
	private void setMediaType(int port) {

		// Starts as OTHER, so a failed get falls through to the default media code 9. A null
		// result instead returns without setting any media type.
		int ifJackType = JACK_TYPE_OTHER;
		// Example: portIfIndex 13 and port 2 give ifJackType.15.1.1.
		String ifJackTypeOid =
			"ifJackType." + (portIfIndex + port) + ".1.1";
		try {
			SnmpVariable var = SnmpAccess.snmpGet(ifJackTypeOid);
			if (var==null) {return;}
			ifJackType = (int)(var.getLongValue());
		} catch (Exception e) {
		}

		// The two RJ45 jack types map to media code 6, the four fibre types listed to 4, the LX
		// type to 5 and anything else to 9.
		switch(ifJackType) {
		case JACK_TYPE_RJ45:
		case JACK_TYPE_RJ45S:
			networkPorts[port].setMediaType(6);
			break;
			
		case JACK_TYPE_FIBRESC:
		case JACK_TYPE_FIBREMIC:
		case JACK_TYPE_FIBREST:
		case JACK_TYPE_MTRJ:
			networkPorts[port].setMediaType(4);
			break;
			
		case JACK_TYPE_FIBRELX:
			networkPorts[port].setMediaType(5);
			break;
			
		case JACK_TYPE_OTHER:
		default:
			networkPorts[port].setMediaType(9);
			break;
		}
	}


  /**
   *  コンストラクタ
	 *		@param portIfIndex ifIndex
   */
	public ExpansionSlotXEM12S(int portIfIndex, int moduleNumber) {
    try
		{
			// Set before preInit because defineModule derives basePortCount from portIfIndex.
			this.portIfIndex = portIfIndex;
			this.moduleNumber = moduleNumber;
      preInit();
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    setSize(new Dimension(imageWidth, imageHeight));
  }

	protected void defineModule() {

		moduleName = "AT-XEM-12S";
		// Example: portIfIndex 13 gives 13 - 1 + 12 = 24, the ifIndex of the card's last port.
		basePortCount = portIfIndex - 1 + ports_Per_Card;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-a61i.gif";

		// 画像全体の大きさ
		imageWidth		= 213;
		imageHeight		=  67;
	}

	protected void initParts() {

		// Twelve {x, y, width, height} boxes in six columns 35 pixels apart, at y 22 and 41. Array
		// order is port order, matching the portIfIndex + i numbering.
		final int[][] sfpPos = {
			{  9, 22, 20, 7 },
			{  9, 41, 20, 7 },
			{ 44, 22, 20, 7 },
			{ 44, 41, 20, 7 },
			{ 79, 22, 20, 7 },
			{ 79, 41, 20, 7 },
			{114, 22, 20, 7 },
			{114, 41, 20, 7 },
			{149, 22, 20, 7 },
			{149, 41, 20, 7 },
			{184, 22, 20, 7 },
			{184, 41, 20, 7 }
		};
		networkPorts = addParts(new PartsFoil(), sfpPos);
	}

	/**
	 *	SFP ネットワークポートアクションの設定
	 */
	void setNetworkPortsAction() {

		// Each entry pairs a MIB column, a mode, a value and a method name on the port part. The
		// fourth entry is the only one using mode 1.
		PartsAction[] portsAction = new PartsAction[] {
			new PartsAction(
				"ifOperStatus.$", 0,
				1L,
				"turnOnGreen"),
			new PartsAction(
				"dot1dStpPortState.$", 0,
				1L,
				"turnOnYellow"),
			new PartsAction(
				"dot1dStpPortEnable.$", 0,
				2L,
				"portLinkDown"),
			new PartsAction(
				"ifOperStatus.$", 1,
				1L,
				"portLinkDown"),
			new PartsAction(
				"ifAdminStatus.$", 0,
				2L,
				"portDisable"),
		};
		this.setPartsAction(networkPorts, portsAction, portIfIndex);

		setContextMenu(this.networkPorts, portIfIndex);

	}

  public void open() {

		// Makes one SNMP get per port, twelve for this card, before any actions are bound or
		// polling starts.
		for(int i=0; i<networkPorts.length; i++) {
			setMediaType( i );
		}

  	setNetworkPortsAction();

  	startPolling();
  }

  public void close() {
  	super.close();

  	// After close the port array is null, so open must not run again on this instance.
  	networkPorts = null;
  	imageName = null;
  }

}
