/*
 * Shows a one-port expansion module whose only part is a network port, with no duplex LED, and
 * lets a caller choose the port's media by a port type code. setMediaType records the code and
 * then sets or removes the media on the part. open registers the port actions and context menu for
 * the interface index stored at construction.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

/**
 * <p>Title: ExpansionA47</p>
 * <p>Description: E4 Expansion A47</p>
 */
public class ExpansionA47 extends ExpansionBase {
	PartsFoil networkPort = new PartsFoil();

	private int ifIndex;	//ネットワークポートのIfIndex
	/**
	 * Both codes are one more than the number written, so they are 2 and 11, and mediaType starts
	 * at 2.
	 */
	private static final int PORTTYPE_NOTPRESENT = 1 + 1;	// portType not present
	private static final int PORTTYPE_GIGABIT = 10 + 1;		// portType gigabit

	/** 初期化 */
	protected void defineModule() {
	    moduleName = "AT-A47";
	    basePortCount = 1;
	    imageName = "/com/fenvetec/nms/ncl/module/image/at-a47.gif";
	    imageWidth = 115;
	    imageHeight = 46;
	}

	/** コンストラクタ */
	public ExpansionA47(int ifIndex) {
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
		addParts(networkPort, 41, 17, 32, 11);
	}

	/** NetworkPortアクションの設定 */
	void setNetworkPortAction() {
	    PartsAction pa[] = new PartsAction[] {
			new PartsAction("atiStkSwPortSpeed.1.$", 0, 4, "turnOnGreen"),
			new PartsAction("atiStkSwPortLinkState.1.$", 0, 2, "portLinkDown"),
			new PartsAction("atiStkSwPortSTPState.1.$", 0, 3, "turnOnYellow"),
			new PartsAction("atiStkSwPortState.1.$", 0, 2, "portDisable"),
	    };

	    setPartsAction(networkPort, pa, ifIndex);
	    setContextMenu(networkPort, ifIndex);
	}

	// メディアタイプ
	private int mediaType = PORTTYPE_NOTPRESENT;
	public int getMediaType() {
		return mediaType;
	}
	/**
	 * The code is stored even when it matches no case. For example, 11 sets media 0, 2 sets media
	 * 9, and any other value such as 5 removes the media from the port.
	 */
	public void setMediaType(int index) {
		mediaType = index;
		switch(index) {
			case PORTTYPE_NOTPRESENT:
				networkPort.setMediaType(9);
				break;
			case PORTTYPE_GIGABIT:
				networkPort.setMediaType(0);
				break;
			default:
				networkPort.removeMedia();
				break;
		}
	}

    private boolean bRefresh = false;
    public void setbRefresh( boolean bSetting ){
      bRefresh = bSetting;
    }
    public boolean getbRefresh(){
      return bRefresh;
    }
    public boolean isReconfig() {
      return bRefresh;
    }
    public boolean reconfig(){
      return true;
    }

    /** 登録 */
	public void open() {
	    setNetworkPortAction();
	}
}
