/*
 * Fallback module view with a single image panel. setSnmpStack reads a port count over SNMP,
 * installs a MenuHelperUnknown for it and creates that many RJ45 parts. open later places them in
 * a grid whose spacing and part size shrink as the count grows, adds a context menu per port and
 * optionally a logo. The four flags from the second constructor choose the SNMP variable, are
 * passed to the menu helper and decide whether the logo appears.
 */
package jp.co.cydelix.nms.ncl.module;

import com.borland.jbcl.layout.XYConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsLogo;
import jp.co.cydelix.nms.ncl.control.PartsPanel;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpCell;
import jp.co.cydelix.nms.snmpapi.SnmpGet;
import jp.co.cydelix.nms.snmpapi.SnmpResponse;
import jp.co.cydelix.nms.snmpapi.SnmpVarInstObject;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleUnknown extends ModuleBase {
	PartsPanel partsPanel1 = new PartsPanel("/jp/co/cydelix/nms/ncl/module/image/unknown.gif");
	BorderLayout borderLayout1 = new BorderLayout();
	PartsRJ45[] partsRJ45 = null;
	PartsLogo partsLogo1 = null;
	boolean isRepeater = false;
	boolean isBridge = false;
	boolean isRouter = false;
	boolean isAtkk = false;

	public ModuleUnknown() {
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public ModuleUnknown(boolean isRepeater, boolean isBridge, boolean isRouter, boolean isAtkk) {
		// this() runs jbInit first, so the flags are set after the panel is built; they must be
		// set before setSnmpStack and open, which read them.
		this();
		this.isRepeater = isRepeater;
		this.isBridge = isBridge;
		this.isRouter = isRouter;
		this.isAtkk = isAtkk;
	}

	//Component initialization
	private void jbInit() throws Exception {
		this.setSize(new Dimension(573, 51));
		this.setLayout(borderLayout1);
		this.add(partsPanel1, BorderLayout.CENTER);
	}

	//チャセの表示文字列を返す
	public String getSeriesName() {
		return super.getSeriesName("ModuleUnknown");
	}

	//モジュールの表示文字列を返す
	public String getModuleName() {
		return res.getString("ModuleUnknown");
	}

	/**
	 * Asks for the repeater group's port capacity under the view's group index, or for ifNumber.0
	 * otherwise. The reply is used only when the response holds 2 instances and 1 variable and the
	 * cell at (1, 0) is an INTEGER; any other shape, a null or an exception leaves 0.
	 */
	private int getPortCount(int stackNumber) {
		int ret = 0;
		try {
			SnmpGet snmpGet = new SnmpGet(SnmpAccess.getSnmpSession());
			if (isRepeater) {
				String suffix = "." + String.valueOf(this.getGroupIndex());
				snmpGet.addVariable("rptrGroupPortCapacity" + suffix);
			} else {
				snmpGet.addVariable("ifNumber.0");
			}
			SnmpResponse snmpResponse = snmpGet.go();
			if (snmpResponse != null) {
				SnmpVarInstObject snmpVarInstObject = snmpResponse.getVarInstInstance();
				if (snmpVarInstObject != null) {
					int instanceNum = snmpVarInstObject.getInstanceNum();
					int variableNum = snmpVarInstObject.getVariableNum();
					if (instanceNum == 2 && variableNum == 1) {
						SnmpCell snmpCell = snmpVarInstObject.getCell(1, 0);
						SnmpVariable var = snmpCell.getVariable();
						// 整数型に限る
						if ((var != null) && (var.getType() == SnmpVariable.INTEGER)) {
							// Taken modulo 1025, so a reply of 48 stays 48.
							ret = (int) (var.getLongValue() % 1025);
						}
					}
				}
			}
		} catch (Exception rx) {
		}
		return ret;
	}

	/**
	 * Needs partsRJ45 to be non-null and non-empty, since it reads the first part's preferred
	 * size; open calls it only then. Denser tiers shorten the step and shrink the part: with 100
	 * ports, port 50 sits at x 13 + 2*11 = 35, y 16 + 1*8 = 24.
	 */
	private XYConstraints getPortPosition(int n) {
		int x, y, w, h;
		Dimension ctlSize = partsRJ45[0].getPreferredSize();
		int count = partsRJ45.length;
		if (count <= 0) count = 1;
		if (count > 1024) count = 1024;
		if (count <= 32) {
			x = 13 + n * 17;
			y = 24;
			w = ctlSize.width;
			h = ctlSize.height;
		} else if (count <= 64) {
			x = 13 + (n % 32)*17;
			y = 16 + (n / 32)*12;
			w = ctlSize.width;
			h = ctlSize.height;
		} else if (count <= 96) {
			x = 13 + (n % 48)*11;
			y = 16 + (n / 48)*12;
			w = ctlSize.width*2/3;
			h = ctlSize.height;
		} else if (count <= 144) {
			x = 13 + (n % 48)*11;
			y = 16 + (n / 48)*8;
			w = ctlSize.width*2/3;
			h = ctlSize.height*2/3;
		} else if (count <= 192) {
			x = 13 + (n % 64)*8;
			y = 16 + (n / 64)*8;
			w = ctlSize.width/2;
			h = ctlSize.height*2/3;
		} else if (count <= 256) {
			x = 13 + (n % 64)*8;
			y = 16 + (n / 64)*6;
			w = ctlSize.width/2;
			h = ctlSize.height/2;
		} else {
			// Above 256 ports, rows of 128 share 24 pixels: with 300 ports l is 3 and d is 8, and
			// the height is twice the preferred height divided by 3.
			int l = (count - 1) / 128 + 1;
			int d = 24 / l;
			x = 13 + (n % 128)*4;
			y = 16 + (n / 128)*d;
			w = ctlSize.width/4;
			h = ctlSize.height*2/l;
		}
		return new XYConstraints(x, y, w, h);
	}

	public void setSnmpStack(SnmpStack snmpStack) {
		super.setSnmpStack(snmpStack);

		int count = getPortCount(snmpStack.getStackNumber());
		// The menu helper is installed even when the count is 0, but then no parts are created and
		// open adds none.
		setMenuHelper(new MenuHelperUnknown(snmpStack, count, isRepeater, isBridge, isRouter));
		if (count <= 0) {
			// とりあえずポート数が不明の場合は何もしない
		} else {
			partsRJ45 = new PartsRJ45[count];
			for (int i = 0; i < count; i++) {
				partsRJ45[i] = new PartsRJ45();
			}
		}
	}

	public void open() {
		if (partsRJ45 != null) {
			// 個数および大きさはとりあえずModuleUnknownのprivateメソッドで対応
			for (int i = 0; i < partsRJ45.length; i++) {
				partsPanel1.add(partsRJ45[i], getPortPosition(i));
				// Context menus use 1-based port numbers, unlike the 0-based array index.
				menuHelper.appendContextMenu(partsRJ45[i], i+1);
			}
		}
		if (isAtkk) {
			partsLogo1 = new PartsLogo();
			partsPanel1.add(partsLogo1, new XYConstraints(500, 39, -1, -1));
		}
	}

	public void close() {
	}
}
