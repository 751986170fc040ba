/*
 * Builds a chassis panel that draws twelve slot modules and one controller module over a
 * background image, based on what the agent reports over SNMP. The constructor lays out the panel.
 * init then reads each slot's physical index and module type, and setPartsSlot creates and places
 * one part per recognised type, numbering ports from the shared portIfIndex counter. setController
 * adds the controller part last. setSnmpStack, open and close fan out to the slot parts and the
 * controller, and getSubMenu fans out to the slot parts only; isReconfig re-reads the slot types
 * and compares them with moduleType, and reconfig closes everything, resets the counter and
 * rebuilds.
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

/************************************************************************
 *
 * AT-MPB3000シャーシグラフィック
 * 
 * シャーシ上のMCCMモジュールの情報を表示するグラフィックパネル
 */
 
public class ModuleMPB3000 extends ModuleBase implements MPB3000SlotType {
    private static final String MODULE_NAME = "AT-MPB3000";
	private static final String IMAGE_FILENAME = "/com/fenvetec/nms/ncl/module/image/at-mpb3000.gif";
    private static final int IMAGE_WIDTH = 568;
    private static final int IMAGE_HEIGHT = 352;
    
    JMenuItem[] subMenuItemAgentLineCardInfo = new JMenuItem[12];
	JMenu menuLineCardInfo = new JMenu();	// LineCard系サブメニューアイテム

    // シャーシテーブルのPrefix
    private static final String MIB_CARDSLOT = "atMpb3000ChsModuleNumber";
    private static final String MIB_CARDTYPE = "atMpb3000ChsModuleType";

    /**
     * Fixed slot count that sizes moduleType, slotHeldIndex and partsSlot and bounds every slot
     * loop; slotToDisplay is a literal of exactly this length, so the two must change together.
     */
    public static final int MAX_SLOT_NUMBER = 12;
    private static final int IMAGE_START_X = 44;
    private static final int IMAGE_START_Y  = 54;
    private static final int IMAGE_WIDTH_SLOT = 42;
    private static final int IMAGE_HEIGHT_SLOT = 290;
    /**
     * The controller sits at x 1, left of the first slot at x 44, and uses the same y and height
     * as the slot parts.
     */
    private static final int CONTROLLER_IMAGE_X = 1;
    private static final int CONTROLLER_IMAGE_WIDTH_SLOT = 42;

    // 現在のシャーシ情報を保持しておく
    private int[] moduleType = new int[MAX_SLOT_NUMBER];
    /**
     * Physical slot index per slot as read by getSlotModuleType, 0 when the read failed;
     * setPartsSlot passes it to each slot part's constructor.
     */
    private int[] slotHeldIndex = new int[MAX_SLOT_NUMBER];
    /**
     * Next interface index to hand out: each created slot part takes the current value and
     * advances it by 2 or 1, so it has to be back at 1 before every rebuild.
     */
    private int portIfIndex = 1;

    // 実際のGUI部品：パーツパネル
    PartsPanel partsPanel1 = new PartsPanel(IMAGE_FILENAME);
    BorderLayout borderLayout1 = new BorderLayout();

	// スロット部品(スロットに挿してあるモジュール)
    ModuleBase[] partsSlot = new ModuleBase[MAX_SLOT_NUMBER];

    // スロット部品(コントローラー)。MEMO:コントローラーだけコントローラ位置に別枠で表示する
    ModuleBase controllerModule = null;

	/************************************************************************
	 *
	 * コンストラクタ
	 */

	public ModuleMPB3000() {
		// Any exception from layout or the SNMP reads is printed and swallowed, so construction
		// never fails outright.
		try {
			jbInit();		// 実際の部品を配置するJava Bean生成メソッドを呼び出す
			init();			// 基本的な内部パラメータを初期化するメソッドを呼び出す
            setSize(IMAGE_WIDTH, IMAGE_HEIGHT);
            setDisplayName(MODULE_NAME);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(IMAGE_WIDTH, IMAGE_HEIGHT));
		this.setLayout(borderLayout1);

        // All slot and controller parts are added to this parts panel, not directly to this
        // component.
        add(partsPanel1, BorderLayout.CENTER);
	}

	/************************************************************************
	 *
	 * 初期化
	 *
	 *        デザインモード時は何もしない
	 *
     *
	 */

	private void init() {
		// At design time no agent data is fetched, so neither slot nor controller parts are
		// created.
		if (Beans.isDesignTime()) return;   // JBuilderデザインモードのときはエージェントからの実データ取得できないので抜ける

		// One pass reads every slot's type and also refreshes slotHeldIndex, which setPartsSlot
		// uses below.
		int[] slot = getSlotModuleType();

		for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
			moduleType[i] = slot[i];
			// moduleType[i] is stored before the call because setPartsSlot switches on it.
			setPartsSlot(i);                // MEMO：コントローラ以外の描画はこの中で行っている
		}
        setController();  //コントローラー部の描画
	}

    // コントローラ部の描画
    public void setController() {
        // Removing the previous controller first keeps repeated calls, one per reconfig, from
        // stacking parts on the panel.
        if (controllerModule != null) {
            partsPanel1.remove(controllerModule);
        }
        controllerModule = new MPB3000SlotMMM01();

        if (controllerModule != null) {
            partsPanel1.add(controllerModule, new XYConstraints(CONTROLLER_IMAGE_X, IMAGE_START_Y, CONTROLLER_IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT));
        }

    }

	/************************************************************************
	 *
	 * ModelTypeを取得する
	 *
	 *        シャーシに関しては指定ModelTypeをそのまま流しているためこのメソッドで機能は何もしない
	 *
	 * @param  int   initModelType  指定ModelType
	 * @return int   ModelType      指定ModelType
	 */

	protected int getModelType(int initModelType) {
		return initModelType;
	}


	/************************************************************************
	 *
	 * 実環境やデバイスにアクセスして物理スロット番号を取得する
	 *
     * 正常終了時：物理スロット番号    SNMPアクセスエラー時：(初期値)0
     *
	 * @param 	int slot		スロット番号(1から)
     * 
	 * @return 	int        物理スロット番号(0:エージェントとの通信エラー)
	 */

	private int getSlotHeldIndex(int slot) {
		int ret = 0;

        try {
            // The OID is name.slot.1, so slot 3 queries atMpb3000ChsModuleNumber.3.1; any
            // exception leaves the result at 0.
            SnmpVariable var = SnmpAccess.snmpGet(MIB_CARDSLOT + "." + String.valueOf(slot) + ".1");
            ret = (int)var.getLongValue();
        }
        catch(Exception ex) {}
        return ret;
	}

   	/************************************************************************
	 *
	 * 実環境やデバイスにアクセスして指定モジュールスロットのモデル種別値を取得する
	 *
     * 正常終了時：モデル番号    SNMPアクセスエラー時：(初期値)0
	 *
	 * @param 	int index		物理スロット番号
     *
	 * @return 	int        モデル番号(0:エージェントとの通信エラー)
	 */

	private int getSlotType(int index) {
		int ret = 0;

        try {
            // Index 0, the value from a failed slot-number read, skips the SNMP get and yields
            // type 0, which setPartsSlot treats as an empty slot.
            if (index <= 0) return ret;             // 物理スロット番号が無効なときは0

            SnmpVariable var = SnmpAccess.snmpGet(MIB_CARDTYPE + "." + String.valueOf(index) + ".1");
            return (int)var.getLongValue();
        }
        catch(Exception ex) {
            return ret;
        }
	}

	/************************************************************************
	 *
	 * 標準のメソッドを使う場合：実環境のスロットの状態を取得する
	 *
     * @return	int[]         スロット上の製品型番
     * 
	 */

	protected int[] getSlotModuleType() {
		int[] ret = new int[MAX_SLOT_NUMBER];

        for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
            // Agent slots are numbered from 1 but stored from 0, so entry i holds slot i+1.
            slotHeldIndex[i] = getSlotHeldIndex(i+1);
            ret[i] = getSlotType(slotHeldIndex[i]);
        }

        return ret;
	}

	/************************************************************************
	 *
	 * モジュールに応じておこなわれる機能を設定する
	 *
 	 * @param int  slotNumber  該当スロット番号
     * 
	 */
 
    // スロット番号から表示位置への対応
    private static final int[] slotToDisplay = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };

    private void setPartsSlot(int slotNumber) {

        // Array and screen position come from slotToDisplay; with the current identity table slot
        // i is drawn at position i.
        int pos = slotToDisplay[slotNumber];
        
        // An old part at this position is removed before it is replaced, so a rebuild leaves no
        // stale component behind.
        if (partsSlot[pos] != null) {
            partsPanel1.remove(partsSlot[pos]);
        }

		// Codes 1 and 2 create two-port parts and advance portIfIndex by 2; codes 3 to 6 create
		// one-port parts and advance it by 1. For example, types 1, 3 and 2 in the first three
		// slots start at indexes 1, 3 and 4. Any other code, including 0, leaves the position
		// empty and uses no index.
		switch(moduleType[slotNumber]) {
			case 1:
				partsSlot[pos] = new MPB3000SlotMCM100_02(portIfIndex, slotHeldIndex[slotNumber]);
                portIfIndex += 2;
				break;
            case 2:
                partsSlot[pos] = new MPB3000SlotMCM110_02(portIfIndex, slotHeldIndex[slotNumber]);
                portIfIndex += 2;
                break;
			case 3:
				partsSlot[pos] = new MPB3000SlotMCM100_01(portIfIndex, slotHeldIndex[slotNumber]);
                portIfIndex += 1;
				break;
			case 4:
				partsSlot[pos] = new MPB3000SlotMCM1000S(portIfIndex, slotHeldIndex[slotNumber]);
                portIfIndex += 1;
				break;
			case 5:
				partsSlot[pos] = new MPB3000SlotMCM1000T(portIfIndex, slotHeldIndex[slotNumber]);
                portIfIndex += 1;
				break;
            case 6:
                partsSlot[pos] = new MPB3000SlotMCM110_01(portIfIndex, slotHeldIndex[slotNumber]);
                portIfIndex += 1;
                break;
			default:
				partsSlot[pos] = null;
				break;
		}

        if (partsSlot[pos] != null) {
            // x is 44 + pos*42 + pos, which leaves a one-pixel gap between slots; for example, pos
            // 2 gives 44 + 84 + 2 = 130.
            partsPanel1.add(partsSlot[pos], new XYConstraints(IMAGE_START_X + pos * IMAGE_WIDTH_SLOT + pos, IMAGE_START_Y, IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT));
        }
	}


	/************************************************************************
	 *
	 * ModuleBaseから継承したSnmpStackをシャーシに配置されたMCCM達へ伝達する
	 *
     * 配置されたスロット部品の数に応じて伝播処理を繰り返す
     *
     *
     * @param SnmpStack snmpStack   現在取得済みのSNMPスタックの値
     *
	 */

	public void setSnmpStack(SnmpStack snmpStack) {
		// 配下のモジュールのスタックを設定する

        if (partsSlot != null) {
            // Only the first occupied slot in scan order gets master true; every later part gets a
            // fresh stack with master false, its position and its slot index.
            boolean master = true;

            for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
                int pos = slotToDisplay[i];
                if (partsSlot[pos] != null) {
                    // 最初に見つかった部品だけをマスターとする
                    partsSlot[pos].setSnmpStack(new SnmpStack(true, master, pos, i));
                    master = false;
                }
            }
        }

        // コントローラへのスタック伝播
        if (controllerModule != null) {
            // The controller always gets its own stack with master true and position and slot 0,
            // whatever the slot parts received.
            controllerModule.setSnmpStack(new SnmpStack(true, true, 0, 0));
        }
	}

	/************************************************************************
	 *
	 * open()メソッドから継承したMCCMたちのopen()を呼び出す
	 * 
	 */

	public void open() {
        // This walks partsSlot by position rather than through slotToDisplay, opening every
        // occupied position and then the controller; close follows the same order.
        if (partsSlot != null) {
            for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
                if (partsSlot[i] != null) {
                    partsSlot[i].open();
				}
			}
		}
        // コントローラのopen
        if (controllerModule != null) controllerModule.open();
	}

	/************************************************************************
	 *
	 * close()メソッドから継承したMCCMたちのclose()を呼び出す
	 * 
	 */

	public void close() {
		if(partsSlot != null) {
			for(int i = 0; i < MAX_SLOT_NUMBER; i++) {
				if(partsSlot[i] != null) {
                    partsSlot[i].close();
				}
			}
		}
        // コントローラのclose
        if (controllerModule != null) controllerModule.close();
	}

	/***********************************************************************
	 *
	 * submenuを取得する
     *
     * 最初にサブメニューを返したスロット部品のメニューに、
     * それより後ろのスロット部品の項目を追加する
     * 
	 * @return           サブメニュー項目の配列
     *
     */

	public synchronized JMenu[] getSubMenu() {
		JMenu[] ret = null;

		if (partsSlot != null) {
            // base records the slot whose menus become the result; it stays -1 when no part
            // returns menus, and then null is returned.
            int base = -1;

            for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
                int pos = slotToDisplay[i];
                if (partsSlot[pos] != null) {
                    ret = partsSlot[pos].getSubMenu();
                    if (ret != null) {
                        base = i;
                        break;
                    }
                }
            }
            if (base >= 0) { // found something
                // Slots after base are never asked for their own menus; instead each occupied one
                // appends its items into every menu of the returned array, in slot order.
                for (int i = base + 1; i < MAX_SLOT_NUMBER; i++) {
                    int pos = slotToDisplay[i];
                    if (partsSlot[pos] != null) {
                        // 後続スロット部品の項目を取得済みメニューに追加する
                        for (int j = 0; j < ret.length; j++) {
                            partsSlot[pos].appendSubMenu(ret[j]);
                        }
                    }
                }
            }
        }
		return ret;
	}

	/***********************************************************************
	 *
	 * submenuを追加する
     *
	 * このクラスはスロットのルートなので無処理とする
	 *
	 * @param JMenu menu 追加元の親
     *
     */

	public void appendSubMenu(JMenu menu) {
		// 自分はスロットのルートなので何もしない
	}

	/************************************************************************
	 *
	 * Moduleの変更を検出する(リコンフィグチェック)
     *
     * シャーシの場合は別個のものに分かれているので自分カードスロットの
     * 変更チェックにとどめておく
	 *
	 * @return true  モジュール変更あり
	 * 		   false モジュール変更なし
	 *
	 */

	public boolean isReconfig() {
        // Re-reading also overwrites slotHeldIndex even when nothing has changed; the first slot
        // whose type differs returns true at once.
        int[] slot = getSlotModuleType();

        for (int i = 0; i < MAX_SLOT_NUMBER; i ++) {
            if (moduleType[i] != slot[i]) {
                return true;
            }
        }
        return false;
	}

	/***********************************************************************
	 *
	 * Moduleの再構築
	 *
	 * @return true  成功
	 *
	 */

	public boolean reconfig() {
        close();	// 既存Paneを閉じる
        // Reset before init so the rebuilt parts take interface indexes from 1 again instead of
        // continuing from the previous count.
        portIfIndex = 1;
        init();		// 再度Paneを構築する
        return true;
	}


}
