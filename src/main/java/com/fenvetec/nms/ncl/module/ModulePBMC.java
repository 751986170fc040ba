/*
 * Builds a chassis panel with nineteen slot positions and an LED strip over a background image. A
 * part class is chosen for each slot from the module type and insertion state the agent reports.
 * The constructor lays out the panel, then mdInit clears the slot arrays, runs init to read the
 * codes and place the parts through setPartsSlot, and adds the LED panel below the slots.
 * setSnmpStack, open, close and getSubMenu fan out to the placed parts, and open and close also
 * drive the LED panel. isReconfig re-reads the codes and compares them with moduleType, and
 * reconfig closes the slots and rebuilds them.
 */
package com.fenvetec.nms.ncl.module;

import com.borland.jbcl.layout.XYConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.Beans;

import javax.swing.JMenu;

import jp.co.cydelix.nms.ncl.control.PartsPanel;
import jp.co.cydelix.nms.ncl.module.ModuleBase;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/************************************************************************
 *
 * PowerBrick本体シャーシグラフィック
 * 
 * シャーシ上のモジュールの情報を表示するグラフィックパネル
 *
 * エージェントからの取り込みデータにはモジュールタイプと挿入状態が含まれているので
 * そこから取得して対応部品を登録する
 */



public class ModulePBMC extends ModuleTemplate implements SlotTypePBMC {
    private static final String MODULE_NAME = "AT-PBC18";
	private static final String IMAGE_FILENAME = "/com/fenvetec/nms/ncl/module/image/pbpanel.gif";
    private static final int IMAGE_WIDTH = 713;
    private static final int IMAGE_HEIGHT = 290;
    private static final int IMAGE_START_Y  = 54;
    private static final int IMAGE_WIDTH_SLOT = 36;
    private static final int IMAGE_HEIGHT_SLOT = 193;

    // シャーシテーブルのPrefix
    private static final String MIB_INSERTEDTYPE = "mcModuleType";
    private static final String MIB_INSERTEDSTATE = "mcModuleState";


    /**
     * Slot count; index 18, the last slot, gets special handling in getSlotModuleType.
     */
    private static final int MAX_SLOT_NUMBER = 19;

    // 現在のシャーシ情報を保持しておく
    private int[] moduleType = new int[MAX_SLOT_NUMBER];
    private int[] slotHeldIndex = new int[MAX_SLOT_NUMBER];

    // 実際のGUI部品：パーツパネル
    PartsPanel partsPanel1 = new PartsPanel(IMAGE_FILENAME);
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * The LED panel is created once with the chassis; reconfig neither removes nor re-adds it.
     */
    PBChassisLED pbLedPanel = new PBChassisLED();
    
    
    ModuleBase[] partsSlot = new ModuleBase[MAX_SLOT_NUMBER];

	/************************************************************************
	 *
	 * コンストラクタ
	 */

	public ModulePBMC() {
		try {
			jbInit();		// 実際の部品を配置するJava Bean生成メソッドを呼び出す
            // Slot parts and the LED panel are created here, after jbInit has placed the parts
            // panel in this component.
            mdInit();       // モジュールを登録するメソッドを呼び出す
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

        add(partsPanel1, BorderLayout.CENTER);
	}

    /************************************************************************
     *
     * 初期状態のモジュール情報に従って２次モジュールを登録する
     *
     *
     */
    protected void mdInit() throws Exception {

        // Starting from all-empty slots means setPartsSlot finds nothing to remove on the first
        // pass.
        for(int i = 0; i < MAX_SLOT_NUMBER; i++) {
            moduleType[i] = 0;
            partsSlot[i] = null;
        }

        init();     // 基本的な内部パラメータを初期化するメソッドを呼び出す

        // The LED strip sits at y 248, just below the slot parts, which span y 54 to 247 (54 +
        // 193).
        partsPanel1.add(pbLedPanel, new XYConstraints(0, 248, 706, 34));
    }


	/************************************************************************
	 *
	 * 実環境のスロットの状態を取得する
     * 正常終了時：PBの有効なスロット情報
     * SNMPアクセスエラー時：0
	 *
     * @param input, 外部から渡されるスロットの型式(使用していない)
	 *
     * @return  ret, スロットごとのモジュール種別(未装着・未対応は0、最終スロットは19)
     */

	protected int[] getSlotModuleType(int[] input) {
		int[] ret = new int[MAX_SLOT_NUMBER];
        SnmpVariable[] vars = null;
        SnmpVariable[] varstate = null;
        int varsCount = 0;

        try {
            // If either get throws, varsCount stays 0 because it is assigned only after both
            // succeed, and every slot falls back to its initial value.
            vars = SnmpAccess.snmpGetN(MIB_INSERTEDTYPE);
            varstate = SnmpAccess.snmpGetN(MIB_INSERTEDSTATE);
            varsCount = vars.length;
        }
        catch(Exception ex) {}

        for (int i = 0; i < MAX_SLOT_NUMBER; i++) {

            // The last slot starts as 19, which setPartsSlot maps to its own part; an agent row
            // for it can replace that with 0 or with a listed code.
            if(i+1==19) ret[i]=19;

            // Slots past the reported row count keep their initial value (0, or 19 for the last
            // slot), so fewer rows simply means fewer parts.
            if (i < varsCount) {
                long temp = vars[i].getLongValue();
                long tempstate= varstate[i].getLongValue();

                // Only state 1 counts as inserted; a listed type is copied through unchanged, and
                // an unlisted type keeps the initial value. For example, type 17 with state 1
                // gives 17, type 17 with state 2 gives 0, and type 5 with state 1 gives 0 (19 on
                // the last slot).
                if(tempstate==1){
                    //LineCard
                    if(temp==1){
                        ret[i]=1;
                    }else if(temp==2){
                        ret[i]=2;
                    }else if(temp==3){
                        ret[i]=3;
                    }else if(temp==6){
                        ret[i]=6;
                    }else if(temp==7){
                        ret[i]=7;
                    }
                    else if(temp==8){
                        ret[i]=8;
                    }
                    else if(temp==22){
                        ret[i]=22;
                    }
                    else if(temp==18){
                        ret[i]=18;
                    }
                    else if(temp==17){
                        ret[i]=17;
                    }
                    else if(temp==28){
                        ret[i]=28;
                    }
                    else if(temp==30){
                        ret[i]=30;
                    }
                    else if(temp==31){
                        ret[i]=31;
                    }
                    else if(temp==14){
                        ret[i]=14;
                    }
                    else if(temp==41){
                        ret[i]=41;
                    }
                    else if(temp==43){
                        ret[i]=43;
                    }
                    else if(temp==46){
                        ret[i]=46;
                    }
                }else{
                 
                    ret[i]=0x00;    //不接続で０
                }    
            }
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
    private void setPartsSlot(int slotNumber) {

        // Position equals the slot number here, so slot i is drawn at position i.
        int pos=0;
        pos=slotNumber;


        // Any earlier part at this position is removed first, so a reconfig does not stack
        // components.
        if (partsSlot[pos] != null) {
           partsPanel1.remove(partsSlot[pos]);
        }

		// Each code getSlotModuleType can produce, 19 included, maps to exactly one part class; 0
		// and any unlisted code leave the position empty.
		switch(moduleType[slotNumber]) {
			 
            case 0:
                partsSlot[pos] = null;
            break;
           
            case 1:
                partsSlot[pos] = new PBMCSlotPBM13();
            break;
            
            case 2:
                partsSlot[pos] = new PBMCSlotPBM14();
            break;
            
            case 3:
                partsSlot[pos] = new PBMCSlotPBM15();
            break;

            case 19:
                partsSlot[pos] = new PBMCSlotPBM19();
            break;
            
            case 6:
                partsSlot[pos] = new PBMCSlotPBM101();
            break;
            
            case 7:
                partsSlot[pos] = new PBMCSlotPBM102();
            break;
            
            case 8:
                partsSlot[pos] = new PBMCSlotPBM103_1();
            break;
            
            case 22:
                partsSlot[pos] = new PBMCSlotPBM103();
            break;
            
            case 17:
                partsSlot[pos] = new PBMCSlotPBM201();
            break;
            
            case 18:
                partsSlot[pos] = new PBMCSlotPBM202();
            break;
            
            case 28:
                partsSlot[pos] = new PBMCSlotPBM202_1();
            break;
            
            case 30:
                partsSlot[pos] = new PBMCSlotPBM202_3();
            break;
            
            case 31:
                partsSlot[pos] = new PBMCSlotPBM202_4();
            break;
            
            case 14:
                partsSlot[pos] = new PBMCSlotPBM301();
            break;
            
            case 41:
                partsSlot[pos] = new PBMCSlotPB1001();
            break;
            
            case 43:
                partsSlot[pos] = new PBMCSlotPB1001_3();
            break;
            
            case 46:
                partsSlot[pos] = new PBMCSlotPB1005g();
            break;
            
        	default:
                partsSlot[pos] = null;
                break;

        }

        // x is pos*36 + pos + 2, and the pos == 0 branch gives the same 2, leaving a one-pixel gap
        // between slots; for example, pos 5 gives 180 + 7 = 187.
        if (partsSlot[pos] != null) {
            // スロット間の隙間を含めて位置を計算する
            partsPanel1.add(partsSlot[pos], new XYConstraints((pos * IMAGE_WIDTH_SLOT + (pos == 0 ? 2 : pos + 2)), IMAGE_START_Y, IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT));
        }
	}


    /************************************************************************
     *
     * 現在のAgentデータを取り込み対応するモジュールデータを表示する
     * これはモジュールの着脱状態で再描画することも考慮してメソッドとしている
     * 
     */

    private void init() {
        // At design time no agent data is read, so no slot parts are placed.
        if (Beans.isDesignTime()) return;

        int[] slot = getSlotModuleType(moduleType);

        for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
            // moduleType must hold the new code before setPartsSlot runs, since its switch reads
            // that array.
            moduleType[i] = slot[i];
            setPartsSlot(i);
        }
    }
    /************************************************************************
     *
     * ModuleBaseから継承したSnmpStackをシャーシに配置されたモジュール達へ伝達する
     *
     * 配置されたスロット部品の数に応じて伝播処理を繰り返す
     *
     *
     * @param SnmpStack snmpStack   現在取得済みのSNMPスタックの値
     *
     */ 
	public void setSnmpStack(SnmpStack snmpStack) {
		// 配下のモジュールのスタックを設定する

		if(partsSlot != null) {
			// Only the first occupied position gets master true; each part's new stack uses its
			// index for both the position and the slot value.
			boolean master = true;

			for(int i = 0; i < MAX_SLOT_NUMBER; i++) {
				if(partsSlot[i] != null) {
					partsSlot[i].setSnmpStack(new SnmpStack(true, master, i, i));
					master = false;
				}
			}
		}
	}

	/************************************************************************
	 *
	 * open()メソッドから継承したモジュールたちのopen()を呼び出す
	 * 
	 */

	public void open() {
        // The LED panel is opened before the slots, and close likewise shuts it before them.
        pbLedPanel.open();
        
        if(partsSlot != null) {
            for(int i = 0; i < MAX_SLOT_NUMBER; i++) {
                if(partsSlot[i] != null) {
                    partsSlot[i].open();
                }
            }
        }
      
	}

	/************************************************************************
	 *
	 * close()メソッドから継承したモジュールたちのclose()を呼び出す
	 * 
	 */

	public void close() {
        pbLedPanel.close();
        
        if(partsSlot != null) {
            for(int i = 0; i < MAX_SLOT_NUMBER; i++) {
                if(partsSlot[i] != null) {
                    partsSlot[i].close();
                }
            }
        }
	   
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
            // returns menus, and null is returned.
            int base = -1;

            for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
                if (partsSlot[i] != null) {
                    ret = partsSlot[i].getSubMenu();
                    if (ret != null) {
                        base = i;
                        break;
                    }
                }
            }
            if (base >= 0) { // found something
                // Later slots are not asked for menus of their own; each occupied one appends its
                // items into every menu already returned.
                for (int i = base + 1; i < MAX_SLOT_NUMBER; i++) {
                    if (partsSlot[i] != null) {
                        // 後続スロット部品の項目を取得済みメニューに追加する
                        for (int j = 0; j < ret.length; j++) {
                            partsSlot[i].appendSubMenu(ret[j]);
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
    boolean ret = false;
    // The scan stops at the first slot whose code differs, so any insertion, removal or state
    // change that alters a code triggers a rebuild.
    int[] slot = getSlotModuleType(moduleType);

    for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
        if (moduleType[i] != slot[i]) {
            ret = true;
            break;
        }
    }

    return ret;
}
    

	/***********************************************************************
	 *
	 * Moduleの再構築
	 *
	 * @return true  成功
	 *
	 */

	public boolean reconfig() {
        // init calls setPartsSlot for every slot, which removes each old part before creating its
        // replacement; the LED panel stays in place.
        close();	// 既存Paneを閉じる
        init();		// 再度Paneを構築する
        return true;
	}

}
