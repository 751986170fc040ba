/*
 * Draws the AR022 expansion board with an RJ45 Ethernet port and an AUI port. On open it binds
 * both to ifOperStatus at the board's index and gives each a context menu. Both set methods return
 * early when getExpansionIndex is 0.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAUI;
import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionAR022 extends ExpansionBase {
	PartsRJ45 ethPort;

	PartsAUI auiPort;

	public ExpansionAR022() {
		ethPort = new PartsRJ45();
		auiPort = new PartsAUI();
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(177, 38));
	}

	protected void defineModule() {
		moduleName = "AR022";
		basePortCount = 1;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-ar022.gif";
		imageWidth = 177;
		imageHeight = 38;
	}

	protected void initParts() {
		addParts(ethPort, 48, 14, 20, 16);
		// setReverse is applied only to the RJ45 port, right after it is added.
		ethPort.setReverse(true);
		addParts(auiPort, 95, 14, 45, 14);
	}

	void setEthPortAction() {
		int offset = getExpansionIndex();
		if (offset == 0) {
			return;
		}
		// The RJ45 action names turnOnGreen_10 where the AUI action names turnOnGreen; both read
		// ifOperStatus at the same offset, so the two ports show the state of one interface.
		PartsAction[] act = {
				new PartsAction("ifOperStatus.$", 0,
						1L, "turnOnGreen_10",
						"portLinkDown") };
		setPartsAction(ethPort, act, offset);
		setContextMenu(ethPort, offset);
	}

	void setAuiPortAction() {
		int offset = getExpansionIndex();
		if (offset == 0) {
			return;
		}
		PartsAction[] act = {
				new PartsAction("ifOperStatus.$", 0,
						1L, "turnOnGreen",
						"portLinkDown") };
		setPartsAction(auiPort, act, offset);
		setContextMenu(auiPort, offset);
	}

	public void open() {
		setEthPortAction();
		setAuiPortAction();
	}
}
