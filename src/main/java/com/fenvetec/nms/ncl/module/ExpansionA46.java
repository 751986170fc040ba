/*
 * Shows a one-port expansion module with an RJ45 network port and a duplex LED on a 115 by 46
 * image, and maps SNMP port state onto them for one interface index. The index is stored in the
 * constructor before preInit, jbInit and postInit run. open later registers the port actions and
 * context menu, then the LED actions, all with that index.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

/**
 * <p>Title: ExpansionA46</p>
 * <p>Description: E4 Expansion A46</p>
 */
public class ExpansionA46 extends ExpansionBase {
	PartsRJ45 networkPort = new PartsRJ45();
	PartsLED duplexLED = new PartsLED();

	private int ifIndex;	//ネットワークポートのIfIndex

	/** 初期化 */
	protected void defineModule() {
	    moduleName = "AT-A46";
	    basePortCount = 1;
	    imageName = "/com/fenvetec/nms/ncl/module/image/at-a46.gif";
	    imageWidth = 115;
	    imageHeight = 46;
	}

	/** コンストラクタ */
	public ExpansionA46(int ifIndex) {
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
		addParts(networkPort, 36, 16, 20, 15);
		addParts(duplexLED, 23, 21, 5, 5);
	}

	/** NetworkPortアクションの設定 */
	void setNetworkPortAction() {
	    // Unlike the other single-port modules, the speed OID is listed three times, with 2, 3 and
	    // 4 paired with turnOnGreen_10, turnOnGreen_100 and turnOnGreen_1000.
	    PartsAction pa[] = new PartsAction[] {
			new PartsAction("atiStkSwPortSpeed.1.$", 0, 2, "turnOnGreen_10"),
			new PartsAction("atiStkSwPortSpeed.1.$", 0, 3, "turnOnGreen_100"),
			new PartsAction("atiStkSwPortSpeed.1.$", 0, 4, "turnOnGreen_1000"),
			new PartsAction("atiStkSwPortLinkState.1.$", 0, 2, "portLinkDown"),
			new PartsAction("atiStkSwPortSTPState.1.$", 0, 3, "turnOnYellow"),
			new PartsAction("atiStkSwPortState.1.$", 0, 2, "portDisable"),
	    };

	    setPartsAction(networkPort, pa, ifIndex);
	    setContextMenu(networkPort, ifIndex);
	}

	/** DuplexLEDアクションの設定 */
	void setDuplexLEDAction() {
	    // The LED is skipped entirely when the index is zero, which leaves it without any actions.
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
     * This mirrors getbRefresh; reconfig answers true whatever the flag holds.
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
