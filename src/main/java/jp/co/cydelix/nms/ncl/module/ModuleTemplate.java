/*
 * Base for a module's front-panel view, which a subclass builds in a fixed order: preInit fixes
 * the model type, runs defineModule and creates frontPanel, then addParts places controls, then
 * postInit runs mdInit and initParts, sizes the view and sets its display name. Every addParts
 * overload writes into frontPanel, so it only works after preInit. setSnmpStack asks the
 * createMenuHelper hook for a menu helper sized by basePortCount plus getExtPortCount and stores
 * it, and the setContextMenu methods rely on that helper being in place. The horizontal flag makes
 * getXYConstraints turn every placement a quarter turn against imageHeight.
 */
package jp.co.cydelix.nms.ncl.module;

import com.borland.jbcl.layout.XYConstraints;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.Beans;

import jp.co.cydelix.nms.ncl.checker.RangeCompareSign;
import jp.co.cydelix.nms.ncl.control.Parts10B2;
import jp.co.cydelix.nms.ncl.control.Parts7Seg;
import jp.co.cydelix.nms.ncl.control.PartsAUI;
import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsExMedia;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsFoilSt;
import jp.co.cydelix.nms.ncl.control.PartsGBIC;
import jp.co.cydelix.nms.ncl.control.PartsImage;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsLEDSquare;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsPanel;
import jp.co.cydelix.nms.ncl.control.PartsPolygon;
import jp.co.cydelix.nms.ncl.control.PartsPower;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsSYNC;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.snmp.SnmpControl;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * The hook methods at the end (getModelType, defineModule, mdInit, initParts, getExtPortCount,
 * createMenuHelper) do nothing or return defaults here. createMenuHelper returns null, so a
 * subclass that does not override it makes setSnmpStack throw.
 */
public class ModuleTemplate extends ModuleBase implements RangeCompareSign {
	/**
	 * Marks that no model type was given; preInit() passes it on, and the default getModelType
	 * returns it unchanged.
	 */
	protected static final int MODELTYPE_NONE = -1;

	protected String seriesName = "";
	protected String moduleName = "";
	protected int basePortCount = 0;
	/**
	 * preInit builds frontPanel from this resource path unless a subclass sets it to the empty
	 * string, in which case it builds a blank panel of imageWidth by imageHeight.
	 */
	protected String imageName = "/jp/co/cydelix/nms/ncl/module/image/nobitmap.gif";
	/**
	 * Width and height size the blank panel and the setSize call in postInit; the height alone is
	 * also used to flip coordinates when horizontal is set.
	 */
	protected int imageWidth = 573;
	protected int imageHeight = 51;
	/**
	 * Set from preInit's argument and, outside design time, replaced by getModelType's result.
	 */
	protected int modelType = MODELTYPE_NONE;
	protected BorderLayout moduleLayout = new BorderLayout();
	protected PartsPanel frontPanel = null;
	/**
	 * getXYConstraints reads this on each placement, so it must be set before addParts; controls
	 * already placed are not moved when it changes.
	 */
	protected boolean horizontal = false;

	public void setSnmpStack(SnmpStack snmpStack) {
		super.setSnmpStack(snmpStack);

		// This is the same sum that getPortCount returns.
		int maxPortCount = basePortCount + getExtPortCount();
		MenuHelper menuHelper = createMenuHelper(snmpStack, maxPortCount);
		if (menuHelper != null) {
			setMenuHelper(menuHelper);
		} else {
			throw new NullPointerException("Cannot create MenuHelper...");
		}
	}

	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
	}

	public boolean isHorizontal() {
		return this.horizontal;
	}

	protected void preInit(int initModelType) {
		// モデルタイプを保持する
		this.modelType = initModelType;

		// モデルタイプを判定する
		if (!Beans.isDesignTime()) {
			// At design time the getModelType hook is skipped, so modelType stays exactly as
			// passed.
			this.modelType = getModelType(this.modelType);
		}

		// モジュールを定義する
		defineModule();

		// モジュールのサイズ等の初期化
		if (imageName.length() > 0) {
			// defineModule runs just before this, so a subclass can set imageName, imageWidth and
			// imageHeight there and have them used here.
			frontPanel = new PartsPanel(imageName);
		} else {
			frontPanel = new PartsPanel(imageWidth, imageHeight);
		}
		// The module itself uses a BorderLayout with frontPanel filling the centre; parts go onto
		// frontPanel, not onto the module.
		setLayout(moduleLayout);
		add(frontPanel, BorderLayout.CENTER);
	}

	protected void preInit() {
		preInit(MODELTYPE_NONE);
	}

	/**
	 * At design time nothing here runs, so no parts are initialised and the size is not set.
	 */
	protected void postInit() {
		if (!Beans.isDesignTime()) {
			// Any exception from mdInit is dropped, so initParts, setSize and the display name
			// still follow even if module-specific setup failed.
			try {
				// Privateなモジュール初期化
				mdInit();
			} catch (Exception ex) {
			}

			// パーツの初期化
			initParts();

			// サイズ設定
			setSize(imageWidth, imageHeight);

			// モジュール名の設定
			if (moduleName.length() > 0) {
				// The display name is set only when moduleName is non-empty: with a series name
				// both are passed, otherwise only the module name.
				if (seriesName.length() > 0) {
					setDisplayName(seriesName, moduleName);
				} else {
					setDisplayName(moduleName);
				}
			}
		}
	}

	/**
	 * Turns a 1-based port number into a 0-based array index, e.g. PORT(1) is 0 and PORT(24) is
	 * 23, with no range check.
	 */
	public int PORT(int portNumber) {
		return portNumber - 1;
	}

	/**
	 * In horizontal mode x and y swap, width and height swap, and the new y is counted back from
	 * imageHeight. Example with imageHeight 51, x 10, y 5, w 20, h 8: the result is x 5, y 51 - 10
	 * - 20 = 21, width 8, height 20. Otherwise the values pass through unchanged.
	 */
	private XYConstraints getXYConstraints(int x, int y, int w, int h) {
		if (horizontal) {
			return new XYConstraints(y, imageHeight - x - w, h, w);
		}
		return new XYConstraints(x, y, w, h);
	}

	/**
	 * Places one control per row of pos, each row being {x, y, width, height}. The given control
	 * takes the first row, and a new default-constructed control of the same type fills each
	 * further row, so element i sits at pos[i]. An empty pos gives an empty array and the given
	 * control is not added; a row shorter than four values throws ArrayIndexOutOfBoundsException.
	 */
	protected PartsControl[] addParts(PartsControl control, int[][] pos) {
		int length = pos.length;
		PartsControl[] ret = new PartsControl[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsControl();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	/**
	 * Same placement rule as the PartsControl overload; each overload down to PartsPolygon differs
	 * only in the element type it creates and returns.
	 */
	protected PartsTransparent[] addParts(PartsTransparent control, int[][] pos) {
		int length = pos.length;
		PartsTransparent[] ret = new PartsTransparent[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsTransparent();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsRJ45[] addParts(PartsRJ45 control, int[][] pos) {
		int length = pos.length;
		PartsRJ45[] ret = new PartsRJ45[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsRJ45();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected Parts10B2[] addParts(Parts10B2 control, int[][] pos) {
		int length = pos.length;
		Parts10B2[] ret = new Parts10B2[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new Parts10B2();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsAUI[] addParts(PartsAUI control, int[][] pos) {
		int length = pos.length;
		PartsAUI[] ret = new PartsAUI[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsAUI();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsFoil[] addParts(PartsFoil control, int[][] pos) {
		int length = pos.length;
		PartsFoil[] ret = new PartsFoil[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsFoil();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsFoilSt[] addParts(PartsFoilSt control, int[][] pos) {
		int length = pos.length;
		PartsFoilSt[] ret = new PartsFoilSt[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsFoilSt();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsMTRJ[] addParts(PartsMTRJ control, int[][] pos) {
		int length = pos.length;
		PartsMTRJ[] ret = new PartsMTRJ[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsMTRJ();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsSYNC[] addParts(PartsSYNC control, int[][] pos) {
		int length = pos.length;
		PartsSYNC[] ret = new PartsSYNC[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsSYNC();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsGBIC[] addParts(PartsGBIC control, int[][] pos) {
		int length = pos.length;
		PartsGBIC[] ret = new PartsGBIC[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsGBIC();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsExMedia[] addParts(PartsExMedia control, int[][] pos) {
		int length = pos.length;
		PartsExMedia[] ret = new PartsExMedia[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsExMedia();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsLED[] addParts(PartsLED control, int[][] pos) {
		int length = pos.length;
		PartsLED[] ret = new PartsLED[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsLED();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsLEDSquare[] addParts(PartsLEDSquare control, int[][] pos) {
		int length = pos.length;
		PartsLEDSquare[] ret = new PartsLEDSquare[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsLEDSquare();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsRS232C[] addParts(PartsRS232C control, int[][] pos) {
		int length = pos.length;
		PartsRS232C[] ret = new PartsRS232C[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsRS232C();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsPower[] addParts(PartsPower control, int[][] pos) {
		int length = pos.length;
		PartsPower[] ret = new PartsPower[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsPower();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsReset[] addParts(PartsReset control, int[][] pos) {
		int length = pos.length;
		PartsReset[] ret = new PartsReset[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsReset();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected Parts7Seg[] addParts(Parts7Seg control, int[][] pos) {
		int length = pos.length;
		Parts7Seg[] ret = new Parts7Seg[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new Parts7Seg();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsImage[] addParts(PartsImage control, int[][] pos) {
		int length = pos.length;
		PartsImage[] ret = new PartsImage[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsImage();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsRect[] addParts(PartsRect control, int[][] pos) {
		int length = pos.length;
		PartsRect[] ret = new PartsRect[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsRect();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	protected PartsPolygon[] addParts(PartsPolygon control, int[][] pos) {
		int length = pos.length;
		PartsPolygon[] ret = new PartsPolygon[length];

		for (int i = 0; i < length; i++) {
			if (i == 0) {
				ret[0] = control;
			} else {
				ret[i] = new PartsPolygon();
			}
			frontPanel.add(ret[i], getXYConstraints(pos[i][0], pos[i][1],
					pos[i][2], pos[i][3]));
		}
		return ret;
	}

	/**
	 * Places a single component of any type at one rectangle, still rotated when horizontal is
	 * set; nothing is returned and no further instances are made.
	 */
	protected void addParts(Component control, int x, int y, int w, int h) {
		frontPanel.add(control, getXYConstraints(x, y, w, h));
	}

	/**
	 * One LocalResponseAction is built from partsAction and shared by every control in the array;
	 * each control is bound to it and then has polling started, in that order.
	 */
	protected void setPartsAction(SnmpControl[] controls,
			PartsAction[] partsAction) {
		LocalResponseAction action = new LocalResponseAction(partsAction);
		for (int i = 0; i < controls.length; i++) {
			action.set(controls[i]);
			initPolling(controls[i]);
		}
	}

	/**
	 * Controls get consecutive interface indexes starting at ifIndex, e.g. ifIndex 3 with four
	 * controls binds 3, 4, 5 and 6.
	 */
	protected void setPartsAction(SnmpControl[] controls,
			PartsAction[] partsAction, int ifIndex) {
		LocalResponseAction action = new LocalResponseAction(partsAction);
		for (int i = 0; i < controls.length; i++) {
			action.set(controls[i], ifIndex + i);
			initPolling(controls[i]);
		}
	}

	/**
	 * Both index sequences step together: with ifIndex1 1 and ifIndex2 10, the third control gets
	 * 3 and 12.
	 */
	protected void setPartsAction(SnmpControl[] controls,
			PartsAction[] partsAction, int ifIndex1, int ifIndex2) {
		LocalResponseAction action = new LocalResponseAction(partsAction);
		for (int i = 0; i < controls.length; i++) {
			action.set(controls[i], ifIndex1 + i, ifIndex2 + i);
			initPolling(controls[i]);
		}
	}

	/**
	 * Each single-control form builds its own new LocalResponseAction, so separate calls never
	 * share one action.
	 */
	protected void setPartsAction(SnmpControl control,
			PartsAction[] partsAction) {
		LocalResponseAction action = new LocalResponseAction(partsAction);
		action.set(control);
		initPolling(control);
	}

	protected void setPartsAction(SnmpControl control,
			PartsAction[] partsAction, int ifIndex) {
		LocalResponseAction action = new LocalResponseAction(partsAction);
		action.set(control, ifIndex);
		initPolling(control);
	}

	protected void setPartsAction(SnmpControl control,
			PartsAction[] partsAction, int ifIndex1, int ifIndex2) {
		LocalResponseAction action = new LocalResponseAction(partsAction);
		action.set(control, ifIndex1, ifIndex2);
		initPolling(control);
	}

	/**
	 * Reads the inherited menuHelper field, which must already hold a helper when this runs.
	 */
	protected void setContextMenu(PartsControl[] controls) {
		for (int i = 0; i < controls.length; i++) {
			menuHelper.appendContextMenu(controls[i]);
		}
	}

	/**
	 * Indexes run upward from ifIndex, one per control, as in the array forms of setPartsAction.
	 */
	protected void setContextMenu(PartsControl[] controls, int ifIndex) {
		for (int i = 0; i < controls.length; i++) {
			menuHelper.appendContextMenu(controls[i], ifIndex + i);
		}
	}

	protected void setContextMenu(PartsControl control) {
		menuHelper.appendContextMenu(control);
	}

	protected void setContextMenu(PartsControl control, int ifIndex) {
		menuHelper.appendContextMenu(control, ifIndex);
	}

	/**
	 * Hook for working out the model type; preInit calls it only outside design time, and the
	 * default keeps the given value.
	 */
	protected int getModelType(int initModelType) {
		return initModelType;
	}

	protected void defineModule() {
	}

	protected void mdInit() throws Exception {
	}

	protected void initParts() {
	}

	/**
	 * setSnmpStack sizes the menu helper with this same sum.
	 */
	public int getPortCount() {
		return basePortCount + getExtPortCount();
	}

	protected int getExtPortCount() {
		return 0;
	}

	/**
	 * Must be overridden, because the default null makes setSnmpStack throw NullPointerException.
	 */
	protected MenuHelper createMenuHelper(SnmpStack snmpStack,
			int maxPortCount) {
		return null;
	}
}
