/*
 * Builds the AT-8400 chassis view from SNMP data. Outside design time, the constructor first
 * reads, for each of the twelve slots, a held index and then a card type keyed by that index. For
 * each recognized type it creates the matching slot module and places it on the image panel, then
 * attaches the controller. Interface indexes are handed out in sequence across the installed cards
 * through portIfIndex. setSnmpStack, open, close and getSubMenu fan out to the slot modules and
 * the controller, and reconfig closes everything and rebuilds it from a fresh SNMP read.
 */
package com.fenvetec.nms.ncl.module;

import com.borland.jbcl.layout.XYConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.Beans;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import jp.co.cydelix.nms.ncl.control.PartsPanel;
import jp.co.cydelix.nms.ncl.module.ModuleBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * AT-8400シリーズのモジュール製御用のクラスです<br>
 * <br>
 * 「AT-8400シリーズ」を実装します。このモジュールは、AT-8400自体のモジュールと
 * LineCardによるモジュールの制御用のモジュールで構成されます。<br>
 * このクラスはAT-8400自体のみの制御を行います。<br>
 */

public class Module8400 extends ModuleBase implements SlotType8400 {

	//-------- 定数 --------//

	/// モジュールの名前です。
	private static final String MODULE_NAME		= "AT-8400";
	/// 表示に使用する画像のファイル名です。
	private static final String IMAGE_FILENAME 	= "/com/fenvetec/nms/ncl/module/image/at-8400.gif";
	/// 画像の幅です。
	private static final int IMAGE_WIDTH	= 581;
	/// 画像の高さです。
	private static final int IMAGE_HEIGHT	= 313;

	/// サブメニューアイテムの配列を定義します。
	JMenuItem[] subMenuItemAgentLineCardInfo = new JMenuItem[12];
	/// セカンダリメニュー定義 メニューアイコン
	JMenu menuLineCardInfo 	= new JMenu();
	/// slot数を格納するためのＭＩＢです。
	private final static String MIB_CARDSLOT	= "sysLineCardNumber";
	/**
	 * Card type is queried with the held index returned for a slot, not with the slot number
	 * itself.
	 */
	private final static String MIB_CARDTYPE	= "sysLineCardType";
	/// スロットの最大数を定義
	public static final int MAX_SLOT_NUMBER		= 12;

	// スロット内モジュール表示化定数
	private static final boolean HORIZONTAL__SLOT = false;
	// スロットイメージの左端オフセット
	private static final int IMAGE_START_X 		= 1;
	// スロットイメージの上オフセット
	private static final int IMAGE_START_Y 		= 54;
	// スロットイメージの幅
	private static final int IMAGE_WIDTH_SLOT_SCP= 64;		
	// スロットイメージの幅
	private static final int IMAGE_WIDTH_SLOT 	= 42;
	// スロットイメージの高さ（垂直方向） 
	private static final int IMAGE_HEIGHT_SLOT	= 250;
	// コントローライメージの左端オフセット
	private static final int CONTROLLER_IMAGE_X = 259;
	// コントローライメージの幅（水平） 
	private static final int CONTROLLER_IMAGE_WIDTH_SLOT = 55;

	//-------- フィールド --------//
	
	/// 管理しているモジュールのタイプです。
	private int[] moduleType = new int[12];
	
	/// 管理しているモジュールが実装してあるスロット位置インデックスです。
	private int[] slotHeldIndex = new int[12];
	
	/// 管理の最初のポートのインデックスです。
	private int portIfIndex = 1;

	/// 管理しているAT-8400をGUI上に実装するメインパネルです。
	PartsPanel partsPanel1 = new PartsPanel(IMAGE_FILENAME);
	BorderLayout borderLayout1 = new BorderLayout();

	/// スロット定義
	ModuleBase[] partsSlot = new ModuleBase[MAX_SLOT_NUMBER];
	/// コントローラ定義
	ModuleBase	controllerModule = null;
	
	/**
	 * Module8400オブジェクトを生成します。（オブジェクト管理）<br>
	 */
	public Module8400(){
		try {
			// jbInit must run first so that partsPanel1 is already in the layout when init adds
			// slot modules to it.
			jbInit();
			init();
			/// オブジェクトサイズを設定します。
			this.setSize(IMAGE_WIDTH,IMAGE_HEIGHT);

			setDisplayName(MODULE_NAME);
			
		}
		catch(Exception e) {
			// A failure is only printed, so the object can be left partly built, for example
			// without its controller.
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception	{
		this.setSize(new Dimension(IMAGE_WIDTH, IMAGE_HEIGHT));
		this.setLayout(borderLayout1);
		this.add(partsPanel1, BorderLayout.CENTER);
	}
	/**
	 * モデルタイプ設定メソッドです。
	 * 与えられたモデルタイプをそのまま返します。
	 * @param	initModelType	基底クラスから与えられるモデルタイプ
	 * @return	initModelType	モデルタイプの値
	 */
	protected int getModelType(int initModelType){
		return initModelType;
	}
	/**
	 * パーツを初期化するメソッドです。
	 * LineCardのスロット内パーツはモジュールのごとにクラスになっているため、ここではなくて、
	 * パーツインスタンスを生成するinit()内にて、実装されているモジュールのタイプ表示を
	 * するようにする。
	 */
	protected void initParts() {
	}
	/**
	 * SNMPよりLineCardを取得する
	 */
	private int getSlotHeldIndex( int slot ) {
		// Any SNMP failure yields 0, which getSlotType treats as an empty slot.
		int ret = 0;

		try {
			SnmpVariable var = SnmpAccess.snmpGet( MIB_CARDSLOT + "." + String.valueOf( slot ) );
			ret = (int)var.getLongValue();		
		} catch (Exception e) {}
		return ret;	
	}
	/**
	 * SNMPよりLineCardを種類を取得する
	 * SNMPサーバーからタイプのレスポンスを取得します。
	 * @param	index	スロット位置インデックス
	 * @return	int slotType	slot種類
	 */
	private int getSlotType( int index ) {
		int ret = 0;

		try {
			// A held index of 0 or less means no card, so no query is sent and type 0 falls to the
			// default branch of setPartsSlot.
			if ( index <= 0 )
				return ret;
			SnmpVariable var = SnmpAccess.snmpGet( MIB_CARDTYPE + "." + String.valueOf( index ) );
			return (int)var.getLongValue();
		} catch (Exception e) {
			return ret;
		}
	}
	
	/**
	 * Slot種類を配列で一括取得
	 */
	protected int[] getSlotModuleType() {
		int[] ret = new int[MAX_SLOT_NUMBER];

		for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
			// MIB slot numbers are 1-based. This also overwrites slotHeldIndex, so every caller,
			// including isReconfig, refreshes the stored indexes.
			slotHeldIndex[i] = getSlotHeldIndex( (i+1) );
			ret[i] = getSlotType( slotHeldIndex[i] );
		}
		return ret;
	}

	/**
	 * Maps slot order to display position. Every entry equals its index, so each slot is drawn at
	 * its own position.
	 */
	private static final int[] slotToDisplay = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };

	private void setPartsSlot( int slotNumber ) {
		int pos = slotToDisplay[slotNumber];
		// 一度実装を取り外し	
		if ( partsSlot[pos] != null )
			partsPanel1.remove( partsSlot[pos] );

		// Each type reserves its port count from portIfIndex: type 3 takes 8, type 6 takes 1, and
		// types 4, 5, 7 and 8 take 4. For example, types 3, 4 and 6 in slots 1 to 3 start at
		// interface indexes 1, 9 and 13.
		switch ( moduleType[slotNumber] ) {
		case 3  :
			partsSlot[pos] = new Slot8411(portIfIndex, slotHeldIndex[slotNumber] );
			portIfIndex = portIfIndex + 8;
			break;	
		case 4  :
			partsSlot[pos] = new Slot8412MT(portIfIndex, slotHeldIndex[slotNumber] );
			portIfIndex = portIfIndex + 4;
			break;	
		case 5  :
			partsSlot[pos] = new Slot8412SC(portIfIndex, slotHeldIndex[slotNumber] );
			portIfIndex = portIfIndex + 4;
			break;	
		case 6  :
			partsSlot[pos] = new Slot8413GB(portIfIndex, slotHeldIndex[slotNumber] );
			portIfIndex = portIfIndex + 1;
			break;	
		case 7  :
			partsSlot[pos] = new Slot8414ST(portIfIndex, slotHeldIndex[slotNumber] );
			portIfIndex = portIfIndex + 4;
			break;	
		case 8  :
			partsSlot[pos] = new Slot8414SC(portIfIndex, slotHeldIndex[slotNumber] );
			portIfIndex = portIfIndex + 4;
			break;
		default	:
			// Unknown types and 0 leave the slot empty and do not advance portIfIndex.
			partsSlot[pos] = null;
			break;
		}
		if (partsSlot[pos] != null) {
			// Slots 7 to 12 sit to the right of the controller. At pos 6, x = 1 + 252 + 64 + 6 - 8
			// = 315, just past the controller's span of 259 to 314. At pos 5, the left branch
			// gives x = 1 + 210 + 5 = 216.
			if ( slotNumber > 5 ) {
				partsPanel1.add(partsSlot[pos],
					new XYConstraints(IMAGE_START_X + (pos * IMAGE_WIDTH_SLOT) + IMAGE_WIDTH_SLOT_SCP + pos - 8,
					IMAGE_START_Y, IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT));
			} else {
				partsPanel1.add(partsSlot[pos],
					new XYConstraints(IMAGE_START_X + (pos * IMAGE_WIDTH_SLOT) + pos,
					IMAGE_START_Y, IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT));
			}
		}
	}
	
	private void init(){
		// Designtimeの場合は何もしない
		if(Beans.isDesignTime()){
			// At design time no SNMP query is made and no slot modules are created.
			return;
		}
		// SNMPからスロットの種類表示取得
		portIfIndex = 1;
		// portIfIndex is reset just above, so every rebuild restarts numbering at 1. All types are
		// fetched before any slot is placed.
		int[] slot = getSlotModuleType();
		for ( int i = 0; i < MAX_SLOT_NUMBER; i++ ) {
			// The stored types are the baseline that isReconfig compares against.
			moduleType[i] = slot[i];
			setPartsSlot( i );
		}
		// 最後にコントローラーを取り付ける
		setController();
	}
	/**
	 * コントローラーのモジュールインスタンスを設定します。
	 */
	public void setController() {
		if (controllerModule != null)
			partsPanel1.remove(controllerModule);
		// The controller is created on every call, whatever SNMP reports, and any previous one is
		// removed from the panel first.
		controllerModule = new Slot8401(10);		
		if (controllerModule != null) {
			partsPanel1.add(controllerModule,
				new XYConstraints(CONTROLLER_IMAGE_X,
				IMAGE_START_Y, CONTROLLER_IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT));
		}
	}
	/**
	 * The first slot in slot order that holds a module gets a stack built with master true, and
	 * every later one gets false. The controller gets its own stack.
	 */
	public void setSnmpStack(SnmpStack snmpStack) {
		// イメージパーツにSNMPマネージャを設定します。
		if ( partsSlot != null ) {
			boolean master = true;
			int pos;
			for ( int i = 0; i < MAX_SLOT_NUMBER; i++ ) {
				pos = slotToDisplay[i];
				if ( partsSlot[pos] != null ) {			
					partsSlot[pos].setSnmpStack(new SnmpStack(true, master, pos, i));
					master = false;
				}
			}
		}
		if( controllerModule != null ) {
			controllerModule.setSnmpStack(new SnmpStack(true, true, 0, 0));
		}
	}
	/**
	 * 各スロットとコントローラーのモジュールを開きます。<br>
	 */
	public void open() {
		// Opens the slot modules first and the controller last; close follows the same order.
		if ( partsSlot != null ) {
			for ( int i = 0; i < MAX_SLOT_NUMBER; i++ ) {
				if ( partsSlot[i] != null )
					partsSlot[i].open();
			}
		}
		if( controllerModule != null )
			controllerModule.open();
	}
	/**
	 * 各スロットとコントローラーのモジュールを閉じます。<br>
	 */
	public void close(){
		if ( partsSlot != null ) {
			for ( int i = 0; i < MAX_SLOT_NUMBER; i++ ) {
				if ( partsSlot[i] != null )
					partsSlot[i].close();
			}
		}
		if( controllerModule != null )
			controllerModule.close();
	}
	/**
	 * サブメニューを取得します。<br>
	 * @return	menuArray	セカンダリメニュー（JMenu型）<br>
	 */
	public synchronized JMenu[] getSubMenu() {
		// The first slot in slot order whose getSubMenu returns non-null supplies the menus. Every
		// later occupied slot then appends each of those menus to itself, and the same array is
		// returned.
		JMenu []ret = null;
		/*
		 * 一番若いスロットのサブメニューを取得し、
		 * 以降のスロットにはそのメニューへ項目を追加させる。
		 */
		if( partsSlot != null ) {
			int base = -1;
			int pos = 0;
			for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
				pos = slotToDisplay[i];
				if ( partsSlot[pos] != null ) {
					ret = partsSlot[pos].getSubMenu();
					if ( ret != null ) {
						base = i;
						break;
					}
				}
			}
			if ( base >= 0 ) {
				for (int i = (base + 1); i < MAX_SLOT_NUMBER; i++) {
					pos = slotToDisplay[i];
					if ( partsSlot[pos] != null ) {
						for ( int j = 0; j < ret.length; j++)
							partsSlot[pos].appendSubMenu(ret[j]);
					}
				}					
			}
			else {
				// No slot supplied menus, so this returns null.
				return ret;		
			}
		}
		return ret;
	}
	/**
	 * このモジュールではメニューを追加しません。<br>
	 */
	public void appendSubMenu(JMenu menu){}
	/**
	 * スロット内の登録モジュールに変更かあったかを判定するメソッドです。<br>
	 * @return	変更があった場合はtrue<br>
	 */
	public boolean isReconfig(){
		boolean ret = false;
		
		// This re-reads all twelve slots over SNMP and reports true if any type differs from the
		// stored one.
		int[] slot = getSlotModuleType();
		for ( int i = 0 ; i < MAX_SLOT_NUMBER; i++ ) {
			if (moduleType[i] != slot[i]) {
				ret = true;
			}
		}		
		return ret;
	}
	/**
	 * パーツの付け替えをするためのメソッドです。<br>
	 * @return	常にtrue<br>
	 */
	public boolean reconfig(){
		boolean ret = true;
		//現状のLineCardを閉じて付け替える。
		this.close();
		// close runs first because init drops the references to the old slot modules when it
		// replaces them.
		this.init();	
		return ret;
	}
}
