/*
 * Shows a single-port expansion module on a 213 by 67 image, whose port media is set from one SNMP
 * read of its MAU status when it is opened. open derives the first interface index from the
 * expansion index and reads the media. It then registers the port actions and context menu with
 * that index, and only after that starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * <p>Title: ExpansionA60i</p>
 * <p>Description: E4 Expansion A60i</p>
 */

public class ExpansionA60i extends ExpansionBase {

    PartsFoil networkPort = new PartsFoil();
	private int firstIfIndex;// ネットワークポートのfirstIfIndex
	private int portIfIndex;// ネットワークポートのIfIndex
	private int index;

	// ネットワークポートのメディアタイプ
	private void setMediaType(int port) {
		// For index 25 and port 0 the OID is ifMauStatus.25.1. A value of 3 sets media 4 and any
		// other value sets media 9 instead of removing it, while null or an exception leaves the
		// part as it was.
		String oidStr = "ifMauStatus." + (firstIfIndex+port) + ".1";	// OID値を設定
		SnmpVariable sv = null;

		try {
			sv = SnmpAccess.snmpGet(oidStr);
			if (sv == null){	return;	}
			if (sv.getLongValue() == 3 ){
				networkPort.setMediaType(4);
			} else {
				networkPort.setMediaType(9);
			}
		} catch(Exception e) {
			// 取得失敗時は何もしない
		}
	}

	/** コンストラクタ */
	public ExpansionA60i() {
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
		setSize(new Dimension(imageWidth, imageHeight));
	}

	protected void initParts() {
		// ネットワークポートを追加
		addParts(networkPort, 95, 32, 20, 7);
	}

	/** 初期化 */
	protected void defineModule() {
		moduleName = "AT-A60i";
		basePortCount = 1;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-a60i.gif";
		imageWidth = 213;
		imageHeight = 67;
	}

	void setNetworkPortsAction(){
		// Unlike the plain A60, this list has no removeMedia entry on ifMauStatus.
		PartsAction pa[] = new PartsAction[]{
			new PartsAction("ifMauMediaAvailable.$.1", 0, 3, "turnOnGreen","portLinkDown"),	// (リンクアップ時)
			new PartsAction("ifAdminStatus.$", 0, 2, "portDisable"),		// (ポート無効時)
			new PartsAction("dot1dStpPortState.$", 0, 2, "turnOnYellow"),	// (STPブロッキング時)
		};

		setPartsAction(networkPort, pa, firstIfIndex);
		setContextMenu(networkPort, firstIfIndex);
	}

	/** 登録 */
	public void open() {
        firstIfIndex = getExpansionIndex();
		setMediaType(0);

		setNetworkPortsAction();
		startPolling();
    }
}
