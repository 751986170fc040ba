/*
 * Builds the on-screen cabinet of a SwitchBlade chassis with six slot positions. On construction
 * it asks SNMP which board each slot holds, maps each board-ID OID to an integer type code,
 * creates the matching slot part, and places it on an image panel with a power-supply part and a
 * fan-tray part. The type codes are kept in moduleType and the SNMP held indexes in slotHeldIndex,
 * and setPartsSlot reads both, so getSlotModuleType must fill them first. setSnmpStack, open,
 * close and getSubMenu pass calls on to whichever parts exist, and isReconfig compares a fresh
 * SNMP query with the stored codes so that reconfig can close and rebuild everything.
 */
package com.fenvetec.nms.ncl.module;

import com.borland.jbcl.layout.XYConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.Beans;

import javax.swing.JMenu;

import jp.co.cydelix.nms.ncl.control.PartsPanel;
import jp.co.cydelix.nms.ncl.module.ModuleBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * SB４００４DC
 */
public class ModuleSwitchBlade4DC extends ModuleBase implements SlotTypeSwitchBlade {

	/** モジュールの名称(表示用) */
	private static final String MODULE_NAME = "SwitchBlade 4004";

	/** 画像ファイル(キャビネット) */
	private static final String IMAGE_FILENAME = "/com/fenvetec/nms/ncl/module/image/at-sb4104.gif";
	/** スロットの配置 (true:横に配置, false:縦に配置) */
	private static final boolean HORIZONTAL__SLOT = true;

	/** 画像サイズ(キャビネット)  幅 */
	private static final int IMAGE_WIDTH = 600;
	/** 画像サイズ(キャビネット) 高さ */
	private static final int IMAGE_HEIGHT = 500;

	/** 画像左上座標(キャビネット)  */
	private static final int IMAGE_START_X = 0;
	/** 画像左上座標(キャビネット)  */
	private static final int IMAGE_START_Y = 30;

	/** 画像サイズ(スロット)  幅 */
	private static final int IMAGE_WIDTH_SLOT = 575;
	/** 画像サイズ(スロット)  高さ */
	private static final int IMAGE_HEIGHT_SLOT = 67;

	/** 画像サイズ(電源)  幅 */
	private static final int IMAGE_WIDTH_POWER = 420;
	/** 画像サイズ(電源)  高さ */
	private static final int IMAGE_HEIGHT_POWER = 54;

	/** 画像座標(電源)  X */
	private static final int IMAGE_POWER_X = 154;
	/** 画像座標(電源)  Y */
	private static final int IMAGE_POWER_Y = 438;

	/** 画像サイズ(ファントレイ)  幅 */
	private static final int IMAGE_WIDTH_FANTRAY = 7;
	/** 画像サイズ(ファントレイ)  高さ */
	private static final int IMAGE_HEIGHT_FANTRAY = 7;

	/** 画像座標(ファントレイ)  X */
	private static final int IMAGE_FANTRAY_X = 46;
	/** 画像座標(ファントレイ)  Y */
	private static final int IMAGE_FANTRAY_Y = 462;

	// MIB関連
	/** OID (スロットのボード種別) */
	private static final String MIB_ARSLOT = "arSlotHeldBoardIndex";
	/**
	 * Used as the middle index of the slot query, so slot 3 is read from
	 * "arSlotHeldBoardIndex.2.3".
	 */
	private static final String MIB_TOPSLOT = "2";
	/** OID (ボードID) */
	private static final String MIB_ARBOARD = "arBoardId";
	/** OID (ifIndex) */
	private static final String MIB_ARIFINDEX = "arInterfaceIfIndex";

	// ボード番号
	/** コントロールモジュール */
	private static final String CHECK_SBCONTROL		= ".1.3.6.1.4.1.207.8.4.4.1.1.165";
	/** GbE-48T */
	private static final String CHECK_SB48T			= ".1.3.6.1.4.1.207.8.4.4.1.1.167";
	/** Fast Ether Multi-Trunk */
	private static final String CHECK_SB32MT		= ".1.3.6.1.4.1.207.8.4.4.1.1.170";
	/** GbE-8RJ */
	private static final String CHECK_SB8RJ			= ".1.3.6.1.4.1.207.8.4.4.1.1.172";
	/** GbE-8SX */
	private static final String CHECK_SB8SX			= ".1.3.6.1.4.1.207.8.4.4.1.1.173";
	/** GbE-8SX Multi-Trunk */
	private static final String CHECK_SB8SXMT		= ".1.3.6.1.4.1.207.8.4.4.1.1.174";
	/** GbE-8LX */
	private static final String CHECK_SB8LX			= ".1.3.6.1.4.1.207.8.4.4.1.1.175";
	/** GbE-8LX Multi-Trunk */
	private static final String CHECK_SB8LXMT		= ".1.3.6.1.4.1.207.8.4.4.1.1.176";
	/** GbE-8GBC */
	private static final String CHECK_SB8GBIC		= ".1.3.6.1.4.1.207.8.4.4.1.1.184";

	/** 拡張スロット */
	private static final String CHECK_SBEXPANDER	= ".1.3.6.1.4.1.207.8.4.4.1.1.193";
	/** MEDIA-24RJ45 */
	private static final String CHECK_SB24RJ		= ".1.3.6.1.4.1.207.8.4.4.1.1.216";
	/** MEDIA-1XFP+ */
	private static final String CHECK_SB1XFP		= ".1.3.6.1.4.1.207.8.4.4.1.1.217";
	/** MEDIA-24GB_SF */
	private static final String CHECK_SB24SFP		= ".1.3.6.1.4.1.207.8.4.4.1.1.269";

	/** 最大スロット数 */
	private static final int MAX_SLOT_NUMBER = 6;

	/** モジュールタイプ */
	private int[] moduleType = new int[MAX_SLOT_NUMBER];
	/** SNMP用のヘルドインデックス */
	private int[] slotHeldIndex = new int[MAX_SLOT_NUMBER];

	/**
	 * Shows the cabinet image; every slot, power and fan part is added to it at an XYConstraints
	 * position.
	 */
	PartsPanel partsPanel1  = new PartsPanel(IMAGE_FILENAME);
	BorderLayout borderLayout1 = new BorderLayout();

	/** スロット部 */
	ModuleBase partsSlot[] = new ModuleBase[MAX_SLOT_NUMBER];
	/** 電源部 */
	ModuleBase partsPower;
	/** 冷却ファン部 */
	ModuleBase fanTray;

	/**
	 * デフォルトコンストラクタ
	 */
	public ModuleSwitchBlade4DC() {
		// jbInit must run before init, because init adds parts into partsPanel1, which jbInit has
		// added to this component. An exception is only printed, so construction still finishes,
		// possibly with no parts placed.
		try {
			this.jbInit();
			this.init();
			this.setDisplayName(MODULE_NAME);
		} catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * ビルダーで編集した時のレイアウト(変更の必要性は無い？)
	 */
	private void jbInit() throws Exception {
		this.setSize(new Dimension(IMAGE_WIDTH, IMAGE_HEIGHT));
		this.setLayout(borderLayout1);
		this.add(partsPanel1, BorderLayout.CENTER);
	}

	/**
	 * スロットのヘルドインデックスを取得
	 * @param slot スロット番号
	 * @return ヘルドインデックス(0〜)
	 */
	private int getSlotHeldIndex(int slot) {
		// ret stays 0 when the query throws or the response cannot be read as a number, and
		// getSlotType treats 0 as an empty slot without any SNMP access.
		int ret = 0;
		try {
			SnmpVariable var = SnmpAccess.snmpGet(MIB_ARSLOT + "." + MIB_TOPSLOT + "." + String.valueOf(slot));
			// 想定外のレスポンスを受信した場合 Exceptionにより 0 で処理
			ret = (int) var.getLongValue();
		} catch(Exception exception) {
			// 想定外のレスポンスを受信した場合、および MIBブラウザで指定ノードによるレスポンスの取得に失敗した場合
		}
		return ret;
	}

	/**
	 * スロットのモジュールタイプを取得
	 * @param index ヘルドインデックス
	 * @return モジュールタイプ
	 */
	private int getSlotType(int index) {
		// The result is 0 for an index of 0 or less, a non-OID response, an OID not listed below,
		// or any failure; setPartsSlot places no part for 0.
		int ret = 0;
		try {
			// 未装着の場合は、アクセス行わない
			if(index > 0) {
				SnmpVariable var = SnmpAccess.snmpGet(MIB_ARBOARD + "." + String.valueOf(index));
				// 8 : OID型
				if(var.getType() == 8) {
					// A match needs this string to have exactly the dotted form of the constants,
					// including the leading dot.
					String slotID = var.getOidValue().toString();
					// The codes do not follow OID order (GbE-8RJ gives 2 while GbE-48T gives 3),
					// and the switch in setPartsSlot must use the same numbers.
					if(slotID.equals(CHECK_SBCONTROL)) {
						ret = 1;
					} else if(slotID.equals(CHECK_SB48T)) {
						ret = 3;
					} else if(slotID.equals(CHECK_SB32MT)) {
						ret = 6;
					} else if(slotID.equals(CHECK_SB8RJ)) {
						ret = 2;
					} else if(slotID.equals(CHECK_SB8SX)) {
						ret = 4;
					} else if(slotID.equals(CHECK_SB8SXMT)) {
						ret = 9;
					} else if(slotID.equals(CHECK_SB8LX)) {
						ret = 5;
					} else if(slotID.equals(CHECK_SB8LXMT)) {
						ret = 10;
					} else if(slotID.equals(CHECK_SB8GBIC)) {
						ret = 7;
					} else if(slotID.equals(CHECK_SBEXPANDER)) {
						ret = 8;
					} else if(slotID.equals(CHECK_SB24RJ)) {
						ret = 11;
					} else if(slotID.equals(CHECK_SB1XFP)) {
						ret = 12;
					} else if(slotID.equals(CHECK_SB24SFP)) {
						ret = 13;
					}
				}
			}
		} catch(Exception exception) {
			// 想定外のレスポンスを受信した場合、および MIBブラウザで指定ノードによるレスポンスの取得に失敗した場合
		}
		return ret;
	}

	/**
	 * スロットの装着モジュールタイプ取得
	 * @return スロットのモジュールタイプ配列
	 */
	protected int[] getSlotModuleType() {
		// Besides returning a new array, this overwrites slotHeldIndex, so any call, including the
		// one in isReconfig, replaces the held indexes that setPartsSlot later uses.
		int ret[] = new int[MAX_SLOT_NUMBER];

		// スロット数：ASN.1からは6スロットとなっているが、実装は最大4スロット(4104)
		for(int i = 0;i < MAX_SLOT_NUMBER; i++) {
			// スロット番号が4以上の場合、スロット拡張モジュールを示す
			if(i >= 4) {
				// Positions 0 to 3 query slots 1 to 4, and positions 4 and 5 query slots 9 and 10
				// (for example, 4 + 6 - 1 = 9).
				slotHeldIndex[i] = getSlotHeldIndex(i + 6 - 1);
			} else {
				slotHeldIndex[i] = getSlotHeldIndex(i + 1);
			}
			ret[i] = getSlotType(slotHeldIndex[i]);
		}

		// 6の値が0の場合、スロットヘルドインデックス：5の情報とする
		if(ret[5] == 0) {
			// When slot 10 gives no known board, position 5 is queried again using slot 5, and
			// that result replaces the earlier one.
			slotHeldIndex[5] = getSlotHeldIndex(5);
			ret[5] = getSlotType(slotHeldIndex[5]);
		}
		return ret;
	}

	/**
	 * Maps a slot number to a display position, which picks both the partsSlot entry and the
	 * vertical offset. The mapping is the identity, so open and close, which index partsSlot by
	 * slot number directly, reach the same parts.
	 */
	private static final int slotToDisplay[] = {
		0,	// S0=1
		1,	// S1=2
		2,	// S2=3
		3,	// S3=4
		4,
		5
	};
	/**
	 * スロットの設定
	 * @param slotNumber スロット番号
	 */
	private void setPartsSlot(int slotNumber) {
		// An earlier part at this position is removed first, so a rebuild through reconfig does
		// not leave two components stacked at the same spot.
		int pos = slotToDisplay[slotNumber];
		// スロット再構成の場合
		if(partsSlot[pos] != null) {
			partsPanel1.remove(partsSlot[pos]);
		}

		// モジュールインスタンス設定
		switch(moduleType[slotNumber]) {
		case 0:
			partsSlot[pos] = null;
			break;
		case 1:		// コントロールモジュール
			// Port-bearing parts get the ifIndex read for this slot's held index plus the
			// horizontal layout flag; the expander part is built without either.
			partsSlot[pos] = new SwitchBladeSlotControl(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
			break;
		case 3:			// GbE-48T
			partsSlot[pos] = new SwitchBladeSlot48(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
			break;
		case 6:			// Fast Ether Multi-Trunk
			partsSlot[pos] = new SwitchBladeSlot32FMT(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
			break;
		case 2:			// GbE-8RJ
			partsSlot[pos] = new SwitchBladeSlotG8(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
			break;
		case 4:			// GbE-8SX
			partsSlot[pos] = new SwitchBladeSlotG8FSX(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
			break;
		case 9:		// GbE-8SX Multi-Trunk
			partsSlot[pos] = new SwitchBladeSlotG8MTSX(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
			break;
		case 5:			// GbE-8LX
			partsSlot[pos] = new SwitchBladeSlotG8FLX(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
			break;
		case 10:		// GbE-8LX Multi-Trunk
			partsSlot[pos] = new SwitchBladeSlotG8MTLX(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
			break;
		case 7:		// GbE-8GBC
			partsSlot[pos] = new SwitchBladeSlotG8GBIC(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
			break;
		case 8:		// 拡張スロット
			partsSlot[pos] = new SwitchBladeSlotExpander();
			break;
		case 11:			// MEDIA-24RJ45
			partsSlot[pos] = new SwitchBladeSlotG24(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
			break;
		case 12:			// MEDIA-1XFP+
			partsSlot[pos] = new SwitchBladeSlot1XFP(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
			break;
		case 13:		// MEDIA-24GB_SF
			partsSlot[pos] = new SwitchBladeSlotG24SFP(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
			break;
		// Codes without a case here, including 0 and any new value from getSlotType, leave the
		// position empty.
		default:
			// 未モデリングの装着時は未装着
			partsSlot[pos] = null;
			break;
		}

		// パネルに配置
		if(partsSlot[pos] != null) {
			// Each row is 67 pixels high plus a 1-pixel gap, so y = 30 + pos * 67 + pos; for
			// example, pos 2 gives 30 + 134 + 2 = 166.
			partsPanel1.add(partsSlot[pos], new XYConstraints(IMAGE_START_X, IMAGE_START_Y + (pos * IMAGE_HEIGHT_SLOT) + pos, IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT));
		}
	}

	/**
	 * スロットの ifIndex を取得
	 * @param slotHeldIndex ヘルドインデックス
	 * @return ifIndex
	 */
	private int getSlotIfIndex(int slotHeldIndex) {
		int ret = 0;
		try {
			// For held index 3 this queries "arInterfaceIfIndex.3.1"; any failure leaves ret at 0.
			SnmpVariable var = SnmpAccess.snmpGet(MIB_ARIFINDEX + "." + String.valueOf(slotHeldIndex) + "." + "1");
			// 想定外のレスポンスを受信した場合 Exceptionにより 0 で処理
			ret = (int) var.getLongValue();
		} catch(Exception exception) {
			// 想定外のレスポンスを受信した場合、および MIBブラウザで指定ノードによるレスポンスの取得に失敗した場合
		}
		return ret;
	}

	/**
	 * 電源部の設定
	 */
	private void setPartsPower() {
		if(partsPower != null) {
			partsPanel1.remove(partsPower);
		}
		// The DC power part is created whatever SNMP reports, always at the same fixed position.
		partsPower = new SwitchBladePowerSupplyDC();
		partsPanel1.add(partsPower, new XYConstraints(IMAGE_POWER_X, IMAGE_POWER_Y, IMAGE_WIDTH_POWER, IMAGE_HEIGHT_POWER));
	}

	/**
	 * 冷却ファン部の設定
	 */
	private void setPartsFanTray() {
		if(fanTray != null) {
			partsPanel1.remove(fanTray);
		}
		// The fan tray is a 7 x 7 part at (46, 462), placed unconditionally like the power part.
		fanTray = new SwitchBladeFanTray();
		partsPanel1.add(fanTray, new XYConstraints(IMAGE_FANTRAY_X, IMAGE_FANTRAY_Y, IMAGE_WIDTH_FANTRAY, IMAGE_HEIGHT_FANTRAY));
	}

	// パーツパネルへの部品配置の決定
	/**
	 * インスタンスの生成および配置の決定処理
	 */
	private void init() {

		// Beans設定時は何もしない
		if(Beans.isDesignTime()) return;

		// モジュール配置設定
		int slot[] = getSlotModuleType();
		// moduleType[i] must be stored before setPartsSlot(i), which picks the part class from it.
		for(int i = 0; i < MAX_SLOT_NUMBER; i++) {
			moduleType[i] = slot[i];
			setPartsSlot(i);
		}

		// 電源設定
		setPartsPower();

		// 冷却ファン部設定
		setPartsFanTray();
	}

	/**
	 * スタックの設定
	 * @param snmpStack スタック設定
	 */
	public void setSnmpStack(SnmpStack snmpStack) {
		if(partsSlot != null) {
			// Only the first slot part present, in slot order, gets master true; for example, with
			// slot 0 empty and slots 1 and 3 filled, slot 1 gets true and slot 3 false. Power and
			// fan parts always get the fixed values below.
			boolean master = true;
			for(int i = 0; i < MAX_SLOT_NUMBER; i++) {
				int pos = slotToDisplay[i];
				if(partsSlot[pos] != null) {
					partsSlot[pos].setSnmpStack(new SnmpStack(true, master, pos, i));
					master = false;
				}
			}
		}
		if(partsPower != null) {
			partsPower.setSnmpStack(new SnmpStack(true, true, 0, 0));
		}
		if(fanTray != null) {
			fanTray.setSnmpStack(new SnmpStack(true, true, 0, 0));
		}
	}

	/* (非 Javadoc)
	 * @see com.fenvetec.nms.ncl.module.ModuleBase#open()
	 */
	@Override
	public void open() {
		// Opens each slot part that was created, then the power and fan parts, which init creates
		// whenever it gets past the design-time check.
		if(partsSlot != null) {
			for(int i = 0; i < MAX_SLOT_NUMBER; i++) {
				if(partsSlot[i] != null) {
					partsSlot[i].open();
				}
			}
		}
		partsPower.open();
		fanTray.open();
	}

	/* (非 Javadoc)
	 * @see com.fenvetec.nms.ncl.module.ModuleBase#close()
	 */
	@Override
	public void close() {
		// reconfig calls this before init, so the current parts are closed before they are
		// replaced.
		if(partsSlot != null) {
			for(int i = 0; i < MAX_SLOT_NUMBER; i++) {
				if(partsSlot[i] != null) {
					partsSlot[i].close();
				}
			}
		}
		partsPower.close();
		fanTray.close();
	}

	/**
	 * スロット部のサブメニュー取得
	 * メニューの階層構造は、取得時に複数メニューの追加が必要なことと、
	 * 取得時只一つの呼び出しで全スロットのインスタンスの取得が発生するため。
	 * スロット⇒階層⇒ポート
	 * 取得時は逆順で処理
	 * ポート⇒階層⇒スロット
	 */
	@Override
	public synchronized JMenu[] getSubMenu() {
		// The first slot part, in display order, that returns a non-null menu array supplies the
		// result, and each later slot part present then adds its items to every menu in it through
		// appendSubMenu. If no part returns menus, the result is null.
		JMenu ret[] = null;
		if(partsSlot != null) {
			int base = -1;
			for(int i = 0; i < MAX_SLOT_NUMBER; i++) {
				int pos = slotToDisplay[i];
				if(partsSlot[pos] != null) {
					ret = partsSlot[pos].getSubMenu();
					if(ret != null) {
						base = i;
						break;
					}
				}
			}
			if(base >= 0) {
				for(int i = base + 1; i < MAX_SLOT_NUMBER; i++) {
					int pos = slotToDisplay[i];
					if(partsSlot[pos] != null) {
						for(int j = 0; j < ret.length; j++) {
							partsSlot[pos].appendSubMenu(ret[j]);
						}
					}
				}
			}
		}
		return ret;
	}

	/* (非 Javadoc)
	 * @see com.fenvetec.nms.ncl.module.ModuleBase#appendSubMenu(javax.swing.JMenu)
	 */
	public void appendSubMenu(JMenu menu) {
		// This chassis adds nothing to menus built by another module.
		return;
	}


	/**
	 * 再構成チェック
	 * スロット配置モジュールの変更が可能なモジュールではないが
	 * 起動時にエラーで落ちた場合を考慮し、変更可能とする。
	 * @return true:再構成, false:現状維持
	 */
	public boolean isReconfig() {
		// This runs the full SNMP query again and reports a change at the first position whose
		// type code differs from the stored one.
		int slot[] = getSlotModuleType();
		for(int i = 0; i < MAX_SLOT_NUMBER; i++) {
			if(moduleType[i] != slot[i]) return true;
		}
		return false;
	}

	/**
	 * SNMP設定取得
	 * 本パーツには直接設定項目は存在しないが、
	 * スロット部は構成変更可能であるため、配下項目の全項目に設定を行う。
	 * @return true:設定要求, false:設定不要
	 */
	public boolean reconfig() {
		// 本パーツには直接設定項目は無し
		// 変更による問題発生時 reconfig メソッドがコールされないため
		close();
		// init removes the parts still held in the fields before placing new ones, so closing
		// first and then rebuilding does not leave stale components on the panel; the result is
		// always true.
		init();
		return true;
	}

}
