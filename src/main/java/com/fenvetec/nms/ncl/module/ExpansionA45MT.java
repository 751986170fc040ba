/*
 * Shows a one-port expansion module as an MT-RJ network port plus a duplex LED on a 115 by 46
 * image, and ties both parts to SNMP actions for a single interface. The constructor stores the
 * interface index before running preInit, jbInit and postInit. initParts places the parts, and
 * open then registers the port actions and after them the LED actions, both with that same index.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

/**
 * <p>Title: ExpansionA45MT</p>
 * <p>Description: E4 Expansion A-45MT</p>
 */
public class ExpansionA45MT extends ExpansionBase {
	PartsMTRJ networkPort = new PartsMTRJ();
	PartsLED duplexLED = new PartsLED();

	private int ifIndex;	//ネットワークポートのIfIndex

	/** 初期化 */
	protected void defineModule() {
	    moduleName = "AT-A45";
	    basePortCount = 1;
	    imageName = "/com/fenvetec/nms/ncl/module/image/at-a45mt.gif";
	    imageWidth = 115;
	    imageHeight = 46;
	}

	/** コンストラクタ */
	public ExpansionA45MT(int ifIndex) {
		try {
			// The index is set before the init chain so that any hook the chain runs already sees
			// it; an exception in the chain is only printed, so the object can come back partly
			// built.
			this.ifIndex = ifIndex;

			preInit();
			jbInit();
			postInit();

		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		setSize(new Dimension(115, 46));
	}

	/** パーツの初期化 */
	protected void initParts() {
		addParts(networkPort, 40, 18, 13, 11);
		networkPort.setReverse(true);
		addParts(duplexLED, 29, 22, 5, 5);
	}

	/** NetworkPortアクションの設定 */
	void setNetworkPortAction() {
	    // Each entry pairs an OID template ending in the "$" placeholder with two numbers and an
	    // action name; the whole array goes to setPartsAction together with ifIndex.
	    PartsAction pa[] = new PartsAction[] {
			new PartsAction("atiStkSwPortSpeed.1.$", 0, 3, "turnOnGreen"),
			new PartsAction("atiStkSwPortLinkState.1.$", 0, 2, "portLinkDown"),
			new PartsAction("atiStkSwPortSTPState.1.$", 0, 3, "turnOnYellow"),
			new PartsAction("atiStkSwPortState.1.$", 0, 2, "portDisable"),
	    };

	    setPartsAction(networkPort, pa, ifIndex);
	    setContextMenu(networkPort, ifIndex);
	}

	/** DuplexLEDアクションの設定 */
	void setDuplexLEDAction() {
	    // With an index of zero the LED gets no actions, while the port still gets its actions and
	    // context menu.
	    if(ifIndex != 0) {
			PartsAction pa[] = new PartsAction[] {
				new PartsAction("atiStkSwPortDuplexStatus.1.$", 0, 3, "turnOnGreen"),
				new PartsAction("atiStkSwPortDuplexStatus.1.$", 0, 2, "turnOnOrange"),
				new PartsAction("atiStkSwPortLinkState.1.$", 0, 2, "turnOff"),
				new PartsAction("atiStkSwPortState.1.$", 0, 2, "turnOff"),
			};

		   setPartsAction(duplexLED, pa, ifIndex);
	    }
	}

    private boolean bRefresh = false;
    public void setbRefresh( boolean bSetting ){
      bRefresh = bSetting;
    }
    public boolean getbRefresh(){
      return bRefresh;
    }
    /**
     * This reports the same flag as getbRefresh, and only setbRefresh changes it; reconfig answers
     * true whatever the flag holds.
     */
    public boolean isReconfig() {
      return bRefresh;
    }
    public boolean reconfig(){
      return true;
    }

    /** 登録 */
	public void open() {
	    setNetworkPortAction();
	    setDuplexLEDAction();
	}
}
