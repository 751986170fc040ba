/*
 * Draws the AR024 expansion board with a row of RJ45 ports built from one prototype, with
 * basePortCount 0. On open the ports get context menus only, with no SNMP-driven actions.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class ExpansionAR024 extends ExpansionBase {
	PartsRJ45 networkPorts[];

	public ExpansionAR024() {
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
		moduleName = "AR024";
		basePortCount = 0;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-ar024.gif";
		imageWidth = 177;
		imageHeight = 38;
	}

	@Override
	public void initParts() {
		// The four rectangles step x down by 23, from 137 to 68, so the first entry is the
		// rightmost port; each returned port then gets parts id 102.
		networkPorts = addParts(
				new PartsRJ45(),
				new int[][] { { 137, 14, 20, 16 }, { 114, 14, 20, 16 },
						{ 91, 14, 20, 16 }, { 68, 14, 20, 16 } });
		for (int i = 0; i < networkPorts.length; i++)
			networkPorts[i].setPartsID(102);
	}

	protected void setNetworkPortsAction() {
		setContextMenu(networkPorts);
	}

	public void open() {
		setNetworkPortsAction();
	}
}
