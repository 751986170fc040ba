/*
 * Models a single-port card with one foil port on a 213 by 67 image. The constructor records the
 * port's ifIndex before preInit, so defineModule can set basePortCount. open reads the port's MAU
 * status to choose a media code, binds SNMP status actions and a context menu to the port, then
 * starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 *	AT-XEM-1XP のクラス
 */
public class ExpansionSlotXEM1XP extends ExpansionBase {
  
	/**
	 * Created with the field, so initParts, setMediaType and the action setup all work on this one
	 * instance.
	 */
	PartsFoil networkPort = new PartsFoil();

	// ポート数（このカードがインストールされているとき）
	public static final int ports_Per_Card = 1;
	
	private int moduleNumber;
	private int portIfIndex;
  
  
	/**
	 * 光のポートタイプ
	 */
	private void setMediaType(int portIfIndex) {
		// The OID is built from the field portIfIndex, not the argument; for example, ifIndex 25
		// gives ifMauStatus.25.1.
		String oidStr = "ifMauStatus." + this.portIfIndex + ".1";
		try {
			SnmpVariable var = SnmpAccess.snmpGet(oidStr);
			if (var==null) {
				return;
			}
			
			// A status of 3 selects media code 4 and any other value selects 9. A null result or
			// an exception leaves the media type unchanged.
			if (var.getLongValue() == 3) {
				networkPort.setMediaType(4);
			} else {
				// undefined
				networkPort.setMediaType(9);
			}

		} catch (Exception e) {			
		}
	}

  
  /**
   *  コンストラクタ
	 *		@param portIfIndex ifIndex
   */
	public ExpansionSlotXEM1XP(int portIfIndex, int moduleNumber) {
    try 
		{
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
    setSize(new Dimension(this.imageWidth, this.imageHeight));
  }

	protected void defineModule() {

		moduleName = "AT-XEM-1XP";
		// With one port, basePortCount equals portIfIndex: 25 - 1 + 1 = 25.
		basePortCount = portIfIndex - 1 + ports_Per_Card;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-a60i.gif";

		// 画像全体の大きさ
		imageWidth		= 213;
		imageHeight		=  67;
	}

	protected void initParts() {
		addParts(networkPort, 95, 32, 20, 7);
	}

	/**
	 *	ネットワークポートアクションの設定
	 */
	void setNetworkPortsAction() {

		// Same entries as the twelve-port foil card, minus its mode-1 link-down entry.
		PartsAction[] portsAction = new PartsAction[] {
			new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen"), // 1L means UP
			new PartsAction("dot1dStpPortState.$", 0, 1L, "turnOnYellow"),
			new PartsAction("dot1dStpPortEnable.$", 0, 2L, "portLinkDown"), // 2 means disabled
			new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable") // 2 means disabled
		};
		this.setPartsAction(networkPort, portsAction, portIfIndex);

		setContextMenu(networkPort, portIfIndex);

	}

  public void open() {

		setMediaType(0);
  	setNetworkPortsAction();
  	startPolling();
  }

  public void close() {
  	super.close();

  	networkPort = null;
  	imageName = null;
  }

}
