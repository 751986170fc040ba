/*
 * Shows the AR027 expansion board as an image only: it sets name, image and size, with
 * basePortCount 0. It adds no parts and binds nothing on open.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionAR027 extends ExpansionBase {
	PartsRJ45 networkPorts[];

	public ExpansionAR027() {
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

	@Override
	protected void defineModule() {
		moduleName = "AR027";
		basePortCount = 0;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-ar027.gif";
		imageWidth = 177;
		imageHeight = 38;
	}

	@Override
	public void initParts() {
	}

	/**
	 * open is empty, so a parent forwarding open here has no effect.
	 */
	public void open() {
	}
}
