/*
 * Shows a single-port expansion module on a 213 by 67 image, reads the port's MAU status over SNMP
 * once when opened, and then attaches status-driven actions before polling starts. open takes the
 * first interface index from the expansion index. setMediaType and setNetworkPortsAction both
 * depend on that index, so it must be assigned first.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * <p>Title: ExpansionA60</p>
 * <p>Description: E4 Expansion A60</p>
 */

public class ExpansionA60 extends ExpansionBase {

	PartsFoil networkPort = new PartsFoil();
	private int firstIfIndex;// ネットワークポートのfirstIfIndex

	// ネットワークポートのメディアタイプ
	private void setMediaType(int port) {
		// The OID is built from the first index plus the port offset, so index 25 and port 0 give
		// ifMauStatus.25.1. A value of 3 sets media 4 and anything else removes the media, while a
		// null result or an exception leaves the part unchanged.
		String oidStr = "ifMauStatus." + (firstIfIndex+port) + ".1";	// OID値を設定
		SnmpVariable sv = null;

		try {
			sv = SnmpAccess.snmpGet(oidStr);
			if (sv == null){	return;	}
			if (sv.getLongValue() == 3 ){
				networkPort.setMediaType(4);
			} else {
				networkPort.removeMedia();
			}
		} catch(Exception e) {
			// 取得失敗時は何もしない
		}
	}

	/** コンストラクタ */
	public ExpansionA60() {
		try {
			  preInit();
			  jbInit();
			  postInit();
		} catch(Exception e) {
			  e.printStackTrace();
		}
	}

	// 初期化
	private void jbInit() throws Exception {
		// The size comes from the image fields, so it is 213 by 67 only once defineModule has set
		// them.
		setSize(new Dimension(imageWidth, imageHeight));
	}

	protected void initParts() {
		// ネットワークポートを追加
		addParts(networkPort, 95, 32, 20, 7);
	}

	/** 初期化 */
	protected void defineModule() {
		moduleName = "AT-A60";
		basePortCount = 1;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-a60.gif";
		imageWidth = 213;
		imageHeight = 67;
	}

	void setNetworkPortsAction(){
		PartsAction pa[] = new PartsAction[]{
			new PartsAction("ifMauMediaAvailable.$.1", 0, 3, "turnOnGreen","portLinkDown"), // (リンクアップ時)
			new PartsAction("ifAdminStatus.$", 0, 2, "portDisable"),		// (ポート無効時)
			new PartsAction("dot1dStpPortState.$", 0, 2, "turnOnYellow"),	// (STPブロッキング時)
			new PartsAction("ifMauStatus.$.1", 1, 3, "removeMedia")
		};

		setPartsAction(networkPort, pa, firstIfIndex);
		setContextMenu(networkPort, firstIfIndex);
	}

	void setDuplexLEDsAction(){
		// もし、2つ以上のDUPLEX LEDをもつEXPANSIONだった場合はオーバーライド
	}

	/** 登録 */
	public void open() {
		firstIfIndex = getExpansionIndex();
		setMediaType(0);

		setNetworkPortsAction();
		setDuplexLEDsAction();
		startPolling();
    }
}
