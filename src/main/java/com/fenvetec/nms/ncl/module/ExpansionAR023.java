/*
 * Draws the AR023 expansion board with a single sync port. On open it binds that port to two SNMP
 * objects and a context menu, unless getExpansionIndex is 0.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsSYNC;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionAR023 extends ExpansionBase {
	PartsSYNC syncPort;

	public ExpansionAR023() {
		syncPort = new PartsSYNC();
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
		moduleName = "AR023";
		basePortCount = 1;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-ar023.gif";
		imageWidth = 177;
		imageHeight = 38;
	}

	protected void initParts() {
		addParts(syncPort, 94, 20, 52, 7);
	}

	void setSyncPortAction() {
		int offset = getExpansionIndex();
		if (offset == 0) {
			return;
		}
		// One part carries two actions: ifOperStatus value 1 with turnOnGreen and portLinkDown,
		// and ifAdminStatus value 2 with portDisable alone.
		PartsAction[] act = {
				new PartsAction("ifOperStatus.$", 0,
						1L, "turnOnGreen",
						"portLinkDown"),
				new PartsAction("ifAdminStatus.$", 0,
						2L, "portDisable") };
		setPartsAction(syncPort, act, offset);
		setContextMenu(syncPort, offset);
	}

	public void open() {
		setSyncPortAction();
	}
}
