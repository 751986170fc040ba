/*
 * Builds the full CV5000 chassis view by asking the device over SNMP which card sits in each of 19
 * slots, placing a matching slot module for each card, and adding the LED card on the right. The
 * constructor lays out partsPanel1 and then runs init, which stores the slot types, builds each
 * slot through setPartsSlot and adds the LED module through setController. portIfIndex is state
 * shared across the setPartsSlot calls: it hands each card the first interface index after the
 * previous card's ports. setSnmpStack, open and close pass on to every present slot module and to
 * the LED module, and isReconfig and reconfig re-read the slots and rebuild the view.
 */
package com.fenvetec.nms.ncl.module;

import com.borland.jbcl.layout.XYConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.Beans;

import javax.swing.JMenu;

import jp.co.cydelix.nms.ncl.control.PartsPanel;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.ModuleBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * FMXフロントパネルイメージ(CV5000シリーズ)表現するためのクラス
 *
 */
public class ModuleCV5000M02 extends	ModuleBase	{
	PartsTransparent terminalPort = new PartsTransparent(); 

	// static final variables
	private static final String	MODULE_NAME				= "AT-CV5000";
	private static final String	IMAGE_FILENAME			= "/com/fenvetec/nms/ncl/module/image/at-cv5000.gif";
	private static final int		IMAGE_WIDTH			= 713;
	private static final int		IMAGE_HEIGHT			= 352;
	// module type
	private static final String	MIB_CARDSLOT			= "cvModuleNumber";
	private static final String	MIB_CARDTYPE			= "cvModuleType";

	// card slot presence
	public static final int MAX_SLOT_NUMBER			= 19;

	/**
	 * Card type codes as returned by the cvModuleType variable; setPartsSlot draws nothing for
	 * MODULETYPE_NONE or for any code not listed here.
	 */
	public static final int MODULETYPE_NONE			= 0;
	public static final int MODULETYPE_CM001			= 1;
	public static final int MODULETYPE_CM002			= 2;
	public static final int MODULETYPE_CM201			= 21;
	public static final int MODULETYPE_CM202			= 22;
	public static final int MODULETYPE_CM202_1		= 23;
	public static final int MODULETYPE_CM202_2		= 24;
	public static final int MODULETYPE_CM212A_1		= 25;
	public static final int MODULETYPE_CM212B_1		= 26;
	public static final int MODULETYPE_CM2K0S			= 46;

	public static final int MODULETYPE_CM70S			= 52;
	public static final int MODULETYPE_CM70Sv2		= 53;

	public static final int MODULETYPE_CM101			= 80;
	public static final int MODULETYPE_CM102			= 81;
	public static final int MODULETYPE_CM102_1		= 82;
	public static final int MODULETYPE_CM102_2		= 83;
	
	public static final int MODULETYPE_CV1KSS			= 106;
	
	// Image start position
	private static final int IMAGE_START_X			= 2;
	/**
	 * Slot images start 2 pixels in and 52 pixels down on the chassis image and are 36 by 291, the
	 * same size the LED card declares.
	 */
	private static final int IMAGE_START_Y			= 52;
	private static final int IMAGE_WIDTH_SLOT		= 36;
	private static final int IMAGE_HEIGHT_SLOT		= 291;
	
	/**
	 * setController places the LED card with literals equal to these values (668, 52, 36, 291), so
	 * a change here must be repeated there.
	 */
	private static final int CONTROLLER_IMAGE_X		= 668;
	private static final int CONTROLLER_IMAGE_WIDTH_SLOT= 36;
	
	
	// variables
	private int[] moduleType = new int[MAX_SLOT_NUMBER];
	/**
	 * Holds the 1-based slot number for each array index; getSlotModuleType fills it, and
	 * setPartsSlot passes it to each slot module's constructor.
	 */
	private int[] slotHeldIndex = new int[MAX_SLOT_NUMBER];
	/**
	 * Holds the next interface index to hand out; it starts at 1 and has to be reset before a
	 * rebuild, which reconfig does.
	 */
	private int portIfIndex = 1;

	// components
	PartsPanel partsPanel1 = new PartsPanel(IMAGE_FILENAME);
	BorderLayout borderLayout1 = new BorderLayout();
	ModuleBase[] partsSlot = new ModuleBase[MAX_SLOT_NUMBER];
	ModuleBase LEDModule = null;
	
	/** 各メンバーの初期値設定/画面部品の追加を行う
	 */
	public ModuleCV5000M02() {
		try	{
			jbInit();
			// init runs after jbInit, so the slot modules are added to a panel that is already
			// installed in this component.
			init();
			// サイズの設定
			setSize(713, 352);
			setDisplayName(MODULE_NAME);
		}
		catch(Exception exception) {
			exception.printStackTrace();
		}
	}
	
	/** 画面部品の配置
	 */
	private void jbInit() throws Exception	{
		// サイズの設定
		setSize(new Dimension(713, 352));
		setLayout(borderLayout1);
		add(partsPanel1,  BorderLayout.CENTER);
	}
	
	/** モジュールタイプの実取得および画面イメージの設定を行う
	 */
	private void init()	{
		// In a GUI builder no SNMP query is made, so every slot type stays 0 and no slot or LED
		// module is created.
		if (Beans.isDesignTime())	return;

		int[] slot = getSlotModuleType();
		// Slots are built in ascending order, which fixes the portIfIndex sequence: earlier slots
		// get lower interface indexes.
		for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
			moduleType[i] = slot[i];
			setPartsSlot(i);
		}
		setController();
	}
	
	/**カードコントローラ情報をコントロールカードに基づいて 作成する
	 */

	public void setController()
	{
		   // The previous LED module is removed first so that a rebuild does not leave two
		   // overlapping LED cards on the panel.
		   if( LEDModule != null ) {
			   partsPanel1.remove(LEDModule);
		   }
		   LEDModule = new ModuleCV5000LED();
		   if( LEDModule != null ) { 
			   partsPanel1.add(LEDModule, new XYConstraints(668, 52, 36, 291));
		   }

	}
	
	private int getSlotType(int index) {
		int ret = 0;
		try {
			// Indexes of 0 or below are not valid slot numbers and read as an empty slot.
			if (index <= 0) return ret;
			//   send SNMP get command
			SnmpVariable var = SnmpAccess.snmpGet(MIB_CARDTYPE + "." +index);
			// If the agent returns no variable, the call fails with an exception; it is caught and
			// the slot reads as 0, the same as an empty slot.
			return (int)var.getLongValue();
		} catch (Exception e) {
			return ret;
		}
	}
	
	/** 各スロットのカード種別を実機から取得する
	 */
	protected int[] getSlotModuleType() {
		int ret[] = new int[MAX_SLOT_NUMBER];
		for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
			// Rewritten on every call, including calls from isReconfig, always with the same
			// 1-based values.
			slotHeldIndex[i] = i + 1;
			ret[i] = getSlotType(i + 1);
		}
		return ret;
	}
	
	// SNMPから取得するスロット番号と表示位置の対応テーブル
	private static final int[] slotToDisplay = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18 };

	/**
	 * 指定スロット部分に各モジュールの画面部品を設定する
	 * @param slotNumber スロット位置
	 */
	private void setPartsSlot(int slotNumber) {

		// slotToDisplay maps a slot index to a display position; because the table is the
		// identity, the position equals the index, e.g. index 5 is drawn at x = 2 + 5*36 + 5 =
		// 187.
		int pos = slotToDisplay[slotNumber];

		// A module left from an earlier build at this position is taken off the panel before its
		// replacement is made.
		if (partsSlot[pos] != null) {
			partsPanel1.remove(partsSlot[pos]);
		}

		// Each case builds the card's module with the current portIfIndex and then advances it by
		// that card's interface count: 1 for CM001/CM002, 3 for the two CM70S types, 2 for the
		// rest; empty or unknown slots do not advance it. For example, cards CM001, CM201 and
		// CM70S in slots 1 to 3 start at indexes 1, 2 and 4, and the next card starts at 7.
		switch (moduleType[slotNumber]) {
			case MODULETYPE_NONE :
				partsSlot[pos] = null;
				break;
			case MODULETYPE_CM001 :
				partsSlot[pos] = new CV5000SlotM01(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 1;
				break;
			case MODULETYPE_CM002 :
				partsSlot[pos] = new CV5000SlotM02(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 1;
				break;
			case MODULETYPE_CM201 :
				partsSlot[pos] = new CV5000SlotCM201(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 2;
				break;
			case MODULETYPE_CM202 :
				partsSlot[pos] = new CV5000SlotCM202(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 2;
				break;
			case MODULETYPE_CM202_1 :
				partsSlot[pos] = new CV5000SlotCM202(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 2;
				break;
			case MODULETYPE_CM202_2 :
				partsSlot[pos] = new CV5000SlotCM202(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 2;
				break;
			case MODULETYPE_CM212A_1:
				partsSlot[pos] = new CV5000SlotCM212A1(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 2;
				break;
			case MODULETYPE_CM212B_1:
				partsSlot[pos] = new CV5000SlotCM212B1(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 2;
				break;
			case MODULETYPE_CM2K0S :
				partsSlot[pos] = new CV5000SlotCM2K0S(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 2;
				break;

			case MODULETYPE_CM70S :
				partsSlot[pos] = new CV5000SlotCM70S(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 3;
				break;

			case MODULETYPE_CM70Sv2 :
				partsSlot[pos] = new CV5000SlotCM70Sv2(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 3;
				break;

			case MODULETYPE_CM101 :
				partsSlot[pos] = new CV5000SlotCV101(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 2;
				break;
			case MODULETYPE_CM102 :
				partsSlot[pos] = new CV5000SlotCV102(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 2;
				break;
			case MODULETYPE_CM102_1 :
				partsSlot[pos] = new CV5000SlotCV1021(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 2;
				break;
			case MODULETYPE_CM102_2 :
				partsSlot[pos] = new CV5000SlotCV1022(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 2;
				break;
			case MODULETYPE_CV1KSS :
				partsSlot[pos] = new CV5000SlotCV1KSS(portIfIndex, slotHeldIndex[slotNumber]);
				portIfIndex += 2;
				break;
			default :
				partsSlot[pos] = null;
				break;
		}

		// 2スロット幅のモジュール(CM70S/CM70Sv2)は最終的に2倍幅で配置される
		if (partsSlot[pos] != null && moduleType[slotNumber] != MODULETYPE_CM70S) {
			// For every card type more than one of these add calls runs, and the last one decides
			// the final bounds, because AWT moves a component that already has a parent rather
			// than adding it twice. Ordinary cards pass the first two checks and end 36 wide;
			// CM70S passes the second and third checks, CM70Sv2 passes the first and fourth, so
			// both end 72 wide and also cover the next slot.
			partsPanel1.add(partsSlot[pos],
					new XYConstraints(IMAGE_START_X + pos * IMAGE_WIDTH_SLOT + pos, IMAGE_START_Y, IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT));
		}
		if (partsSlot[pos] != null && moduleType[slotNumber] != MODULETYPE_CM70Sv2) {
			partsPanel1.add(partsSlot[pos],
					new XYConstraints(IMAGE_START_X + pos * IMAGE_WIDTH_SLOT + pos, IMAGE_START_Y, IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT));
		}
		if (partsSlot[pos] != null && moduleType[slotNumber] == MODULETYPE_CM70S) {
			partsPanel1.add(partsSlot[pos],
					new XYConstraints(IMAGE_START_X + pos * IMAGE_WIDTH_SLOT + pos, IMAGE_START_Y, IMAGE_WIDTH_SLOT * 2, IMAGE_HEIGHT_SLOT));
		}
		else if (partsSlot[pos] != null && moduleType[slotNumber] == MODULETYPE_CM70Sv2) {
			partsPanel1.add(partsSlot[pos],
					new XYConstraints(IMAGE_START_X + pos * IMAGE_WIDTH_SLOT + pos, IMAGE_START_Y, IMAGE_WIDTH_SLOT * 2, IMAGE_HEIGHT_SLOT));
		}
	}
	
	/**各モジュール部品ごとにSnmpStackをセットする。
	 *@param snmpStack
	 */
	public void setSnmpStack(SnmpStack snmpStack) {

		if (partsSlot != null) {
			// 最初に見つかったスロットのみマスターとする
			boolean master = true;
			
			// Slots are visited in table order; only the first occupied slot gets the master flag,
			// and each stack also carries the display position and the slot index.
			for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
				int pos = slotToDisplay[i];
				if (partsSlot[pos] != null) {
					partsSlot[pos].setSnmpStack(new SnmpStack(true, master, pos, i));
					master = false;
				}
			}
		}
		
		if (LEDModule != null) {
			// The LED module gets its own stack with the master flag set and zero position and
			// index, whichever slots are occupied.
			LEDModule.setSnmpStack(new SnmpStack(true, true, 0,0));
		}
	}


	/** 各モジュールの各種 state-machmine およびアクションを設定する
	 *
	 */
	public void open() {

		if (partsSlot != null) {
			for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
				// Entries are read directly by array index; with the identity slotToDisplay table
				// these are the same modules the other loops reach through the table.
				if (partsSlot[i] != null) {
					partsSlot[i].open();
				}
			}
		}
		
		if (LEDModule != null) {
			LEDModule.open();
		}

	}

	/**
	 * 各種 state-machmine が開始されている場合にこれを強制停止する。
	 * ポーリングの停止は各スロットのインスタンスおよびLEDモジュールに対して行う。
	 *
	 */
	public void close() {
		if (partsSlot != null) {
			for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
				if (partsSlot[i] != null) {
					partsSlot[i].close();
				}
			}
		}
		
		// Only the modules referenced at this moment are stopped, which is why reconfig calls
		// close before init replaces them.
		if (LEDModule != null) {
			LEDModule.close();
		}

	}


	/**
	 * 各モジュールの画面に関するサブメニューを取得
	 *
	 * 最初にサブメニューを返したスロットのメニューを基準とし、
	 * 以降のスロットの項目を追加して返す。
	 */
	public synchronized JMenu[] getSubMenu() {

		JMenu[] ret = null;
		if (partsSlot != null) {
			int base = -1;
			// Finds the first occupied slot, in table order, that returns a non-null menu array;
			// its menus become the result.
			for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
				int	pos = slotToDisplay[i];
				if (partsSlot[pos] != null) {
					ret = partsSlot[pos].getSubMenu();
					if (ret != null) {
						base = i;
						break;
					}
				}
			}

			// Every later occupied slot then adds its items to each of those menus through
			// appendSubMenu. If no slot returns menus, base stays -1 and null is returned.
			if (base >= 0) {
				for (int i = base + 1; i < MAX_SLOT_NUMBER; i++) {
					int	pos = slotToDisplay[i];
					if (partsSlot[pos] != null) {
						for (int j = 0; j < ret.length; j++) {
							partsSlot[pos].appendSubMenu(ret[j]);
						}
					}
				}
			}
		}
		return ret;
	}

	/**
	 * 各モジュールの画面に関するサブメニュー項目を追加
	 *
	 */
	public void appendSubMenu(JMenu menu) {
		// ダミー
	}

	/** スロット上のモジュール構成が変化したかを判定する
	 */
	public boolean isReconfig() {
		// 実際の値と保持している値を比較
		int[]slot = getSlotModuleType();
		// Every call re-queries all 19 slots over SNMP and reports a change at the first index
		// whose code differs; a slot that fails to answer reads as 0 and so looks like a removed
		// card.
		for( int i = 0; i < MAX_SLOT_NUMBER; i++) {
			if(moduleType[i] != slot[i]) {
				return true;
			}
		}
		return false;
	}
	
    
    /** スロット上のモジュール状態を再取得してイメージを再構築する
     */
	public boolean reconfig() {
		
	    close();			// かならずポーリングは停止
		// Interface numbering restarts at 1, so an unchanged card layout gets the same indexes as
		// a fresh build. reconfig does not itself call setSnmpStack or open on the rebuilt
		// modules.
		portIfIndex = 1;
		init();
		return true;
	}	

}
