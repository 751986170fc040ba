/*
 * Shows a one-port expansion module as a network port part plus a duplex LED on a 115 by 46 image,
 * and binds them to SNMP actions for one interface index given at construction. Construction
 * stores the index and then runs preInit, jbInit and postInit. open then registers the port's
 * actions and context menu before the LED's actions.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

/**
 * <p>Title: ExpansionA45SM</p>
 * <p>Description: E4 Expansion A-45SM</p>
 */
public class ExpansionA45SM extends ExpansionBase {
	PartsFoil networkPort = new PartsFoil();
	PartsLED duplexLED = new PartsLED();

	private int ifIndex;	//ネットワークポートのIfIndex

	/** 初期化 */
	protected void defineModule() {
	    moduleName = "AT-A45";
	    basePortCount = 1;
	    imageName = "/com/fenvetec/nms/ncl/module/image/at-a45sm.gif";
	    imageWidth = 115;
	    imageHeight = 46;
	}

	/** コンストラクタ */
	public ExpansionA45SM(int ifIndex) {
		try {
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
		// The port here is a PartsFoil rather than the MT-RJ part of the MT variant, and it is not
		// reversed.
		addParts(networkPort, 30, 18, 32, 10);
		addParts(duplexLED, 19, 21, 5, 5);
	}

	/** NetworkPortアクションの設定 */
	void setNetworkPortAction() {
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
	    // This guards the LED only: a zero index still gets port actions and a context menu from
	    // setNetworkPortAction.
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
     * This reports the same flag as getbRefresh, and only setbRefresh changes it, while reconfig
     * answers true regardless.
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
