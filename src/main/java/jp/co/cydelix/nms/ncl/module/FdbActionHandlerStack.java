/*
 * Opens the FDB view of FdbManager when a menu item fires, choosing the run overload from the
 * item's action command and from the fields the chosen constructor filled. Every instance shares
 * two static Vectors: stackNumbers collects stack numbers for the stack form of "Enhanced View",
 * and slotNumbersAndMaxPortCounts collects slot and port-count pairs for "All Ports of All Slots".
 * Construction order therefore matters, because the stack constructors append to or restart the
 * shared list and two other constructors reset it to null for all instances. Each instance owns
 * its own FdbManager.
 */
package jp.co.cydelix.nms.ncl.module;

import com.fenvetec.nms.fdb.manager.FdbManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenuItem;

/**
 * FDB MACアドレステーブル書き込みアクションハンドラ.
 * <p>
 * @see FdbManager
 */
public class FdbActionHandlerStack implements ActionListener
{
	private static int ALL_SLOTS = 0;
	/** FDBマネージャー */
    private FdbManager	fdbManager;
    /** FDBテーブルOID */
    private String		fdbTable;
    /** ポート数(最大ポート) */
    private int			maxPortCount;
    /** スタック内の個別の装置を識別するための情報(various table index) */
    private int         stackID;
    /** スタック内の個別の装置を識別するための情報(various table index) */
    private int         moduleID;
    /** スタック番号リスト */
    private static Vector stackNumbers;
    /** スロット番号&ポート数(最大ポート) **/
    private static Vector slotNumbersAndMaxPortCounts;    
    
    /** スタックモードの集約ポート設定のSNMP GET用文字列 */
    private String	aggPortActorColumn;
    /** モジュールの種別 */
    private String deviceType;
    /** モジュール番号 */
    private int moduleNumber;

	/**
	 * コンストラクタ.
	 * <p>
	 * @param fdbTable FDBマネージャに渡すFDBテーブルOIDを指定する
	 * @param aggPortActorColumn FDBマネージャに渡すActor設定のカラムOIDを指定する
	 * @param maxPortCount FDBマネージャに渡すポート数(最大ポート)を指定する
	 */
	public FdbActionHandlerStack(String fdbTable, String aggPortActorColumn, int maxPortCount)
	{
		this.fdbTable = fdbTable;
		this.aggPortActorColumn = aggPortActorColumn;
		this.maxPortCount = maxPortCount;
		// Clearing the static list affects every existing instance too, so after this an "Enhanced
		// View" on any of them takes the non-stack branch until a stack constructor runs again.
		stackNumbers = null;
		this.fdbManager = new FdbManager();
	}
	
	/**
	 * コンストラクタ.
	 * <p>
	 * @param fdbTable FDBマネージャに渡すFDBテーブルOIDを指定する
	 * @param aggPortActorColumn FDBマネージャに渡すActor設定のカラムOIDを指定する
	 * @param maxPortCount FDBマネージャに渡すポート数(最大ポート)を指定する
	 * @param stackNumber FDBマネージャ内のSnmpAccessControlに渡す装置ID
	 */
	public FdbActionHandlerStack(String fdbTable, String aggPortActorColumn, int maxPortCount, int stackNumber)
	{
		this.fdbTable = fdbTable;
		this.aggPortActorColumn = aggPortActorColumn;
		this.maxPortCount = maxPortCount;
        // 登録済みのスタック番号が再度現れた場合はリストを作り直す
        if(stackNumbers != null) {
            Object[] stackArr = stackNumbers.toArray();
            for(int i = 0; i < stackArr.length; i++) {
                // Numbers are compared in their string form; with ["1","2"] already stored and
                // stackNumber 2, the list is replaced by an empty one and ends as ["2"].
                if(stackArr[i].toString().equals(String.valueOf(stackNumber))) {
                    stackNumbers = new Vector();
                }
            }
        }

        // Stack number 1 also restarts the list, e.g. ["3"] followed by 1 gives ["1"], while a
        // sequence 1, 2, 3 builds ["1","2","3"].
        if(stackNumbers == null || stackNumber == 1)
             stackNumbers = new Vector();

        stackNumbers.add(String.valueOf(stackNumber));
		this.fdbManager = new FdbManager();
	}
	
	/**
	 * コンストラクタ.
	 * <p>
	 * @param fdbTable FDBマネージャに渡すFDBテーブルOIDを指定する
	 * @param aggPortActorColumn FDBマネージャに渡すActor設定のカラムOIDを指定する
	 * @param maxPortCount FDBマネージャに渡すポート数(最大ポート)を指定する
	 * @param deviceType 実際の装置のモデル名
	 */
	public FdbActionHandlerStack(String fdbTable, String aggPortActorColumn, int maxPortCount, String deviceType)
	{
		this.fdbTable = fdbTable;
		this.aggPortActorColumn = aggPortActorColumn;
		this.maxPortCount = maxPortCount;
		this.deviceType = deviceType;
		stackNumbers = null;
		this.fdbManager = new FdbManager();
	}
	
	/**
	 * コンストラクタ.
	 * <p>
	 * @param fdbTable FDBマネージャに渡すFDBテーブルOIDを指定する
	 * @param aggPortActorColumn FDBマネージャに渡すActor設定のカラムOIDを指定する
	 * @param maxPortCount FDBマネージャに渡すポート数(最大ポート)を指定する
	 * @param stackNumber FDBマネージャ内のSnmpAccessControlに渡す装置ID
	 * @param deviceType 実際の装置のモデル名
	 */
	public FdbActionHandlerStack(String fdbTable, String aggPortActorColumn, int maxPortCount, int stackNumber, String deviceType)
	{
		this.fdbTable = fdbTable;
		this.aggPortActorColumn = aggPortActorColumn;
		this.maxPortCount = maxPortCount;
		this.deviceType = deviceType;
        // Same restart rules as the stack constructor without a device type; deviceType is kept so
        // actionPerformed picks the overloads that pass it.
        if(stackNumbers != null) {
            Object[] stackArr = stackNumbers.toArray();
            for(int i = 0; i < stackArr.length; i++) {
                if(stackArr[i].toString().equals(String.valueOf(stackNumber))) {
                    stackNumbers = new Vector();
                }
            }
        }

        if(stackNumbers == null || stackNumber == 1)
             stackNumbers = new Vector();

        stackNumbers.add(String.valueOf(stackNumber));
		this.fdbManager = new FdbManager();
	}
	
	/**
	 * コンストラクタ.
	 * <p>
	 * @param fdbTable FDBマネージャに渡すFDBテーブルOIDを指定する
	 * @param maxPortCount FDBマネージャに渡すポート数(最大ポート)を指定する
	 */
	public FdbActionHandlerStack(String fdbTable, int maxPortCount)
	{
		// Leaves aggPortActorColumn and deviceType null and does not touch the shared stackNumbers
		// list.
		this.fdbTable = fdbTable;
		this.maxPortCount = maxPortCount;
		this.fdbManager = new FdbManager();
	}
	
	public FdbActionHandlerStack(String fdbTable, int slotNumber, int maxPortCount)
	{
		this.fdbTable = fdbTable;
		this.maxPortCount = maxPortCount;
        // A local value one above the slot number, e.g. slot 0 is stored as "1"; the moduleNumber
        // field is not set.
        int moduleNumber = slotNumber + 1;
        
        // The shared Vector is created once and only appended to here, so every instance built
        // this way adds its pair to the same list.
        if(slotNumbersAndMaxPortCounts == null)
            slotNumbersAndMaxPortCounts = new Vector();
        
        // スロット番号と最大ポート数を交互に格納する
        slotNumbersAndMaxPortCounts.add(String.valueOf(moduleNumber));
        // Pairs are stored flat as strings, e.g. slots 0 and 1 with 24 and 12 ports give
        // ["1","24","2","12"].
        slotNumbersAndMaxPortCounts.add(String.valueOf(maxPortCount));
		this.fdbManager = new FdbManager();
	}
	
	public FdbActionHandlerStack(String fdbTable, int maxPortCount, int stackID, int modID)
	{
		this.fdbTable = fdbTable;
		this.maxPortCount = maxPortCount;
		// These IDs are read only by the fallback run call for module commands in actionPerformed.
		this.stackID = stackID;
		this.moduleID = modID;
		this.fdbManager = new FdbManager();
	}

	/**
	 * コンストラクタ.
	 * <p>
	 * @param fdbTable FDBマネージャに渡すFDBテーブルOIDを指定する
	 */
	public FdbActionHandlerStack(String fdbTable)
	{
		// Only fdbTable is set, which is all the "All Ports of All Modules" command passes on.
		this.fdbTable = fdbTable;
		this.fdbManager = new FdbManager();
	}

    /**
     * アクションを実行する.<br>
     * FDBマネージャを起動する.
     * <p>
     * @param ae メニュー選択のアクションを指定する 
     */
	public void actionPerformed(ActionEvent ae)
	{
		Object obj = ae.getSource();
		String str = ae.getActionCommand();    
		if (obj instanceof JMenuItem) {
            // This branch reads the shared slot list, so at least one slot constructor must have
            // run before, otherwise toArray is called on null.
            if(str.equals("All Ports of All Slots")) {
                Object[] arr = slotNumbersAndMaxPortCounts.toArray();     
                fdbManager.run(fdbTable, arr);
            }
            else if(str.equals("Enhanced View")) {
                // Without registered stack numbers the single-device overloads run; deviceType
                // decides whether the model name is passed.
                if(stackNumbers == null) {
                    if(deviceType == null)
                        fdbManager.run(fdbTable, aggPortActorColumn, maxPortCount);
                    else
                        fdbManager.run(fdbTable, aggPortActorColumn, maxPortCount, deviceType);
                }
                else {
                    Object[] arr = stackNumbers.toArray();
                    if(deviceType == null)
                        fdbManager.run(fdbTable, aggPortActorColumn, arr, maxPortCount);
                    else
                        fdbManager.run(fdbTable, aggPortActorColumn, arr, maxPortCount, deviceType);
                }
            }
            else { 
                // slot info 以外にもメニューが
                if (str.indexOf("Module") == -1 && str.indexOf("Base Ports") == -1) {
                    // Commands that mention neither "Module" nor "Base Ports" are treated as slot
                    // items; the regex dot matches any character, so "Slot.3" becomes "3" and slot
                    // 3 is passed on, while leftover text that is not an integer throws
                    // NumberFormatException.
                    str = str.replaceAll("Slot.", "");
                    int slot = new Integer(str).intValue();
    				fdbManager.run(fdbTable, maxPortCount, slot);
                }
                else {
                    // Exact match only; other module or base-port commands, such as "Module.2",
                    // fall through to the stackID and moduleID call.
                    if (str.equals("All Ports of All Modules"))
                    {
                        fdbManager.run(fdbTable);
                    }
                    else {
                        fdbManager.run(fdbTable, maxPortCount, stackID, moduleID);
                    }
                }
            }
		}
	}
}
