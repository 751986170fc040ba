/*
 * Gives context-menu helpers shared label, mnemonic and stack-query logic on top of a SnmpStack
 * supplied at construction. Stack queries delegate straight to that SnmpStack. The setMenu...Label
 * methods build resource keys, look them up through getString in the shared bundle, set the item
 * text and action command, and add a digit or letter mnemonic that updateLabel appends to the text
 * when the text lacks it. The isDisplayHUB flag switches keys between the "Label." and "Stack."
 * families. Menu events from JMenuItem sources go to the FunctionManager, and dispose must be the
 * last call because it drops that manager.
 */
package jp.co.cydelix.nms.ncl.module;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import jp.co.cydelix.common.AtkkMnemonic;
import jp.co.cydelix.common.FunctionManager;
import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.ncl.snmp.SnmpUtilization;

/**
 * <H3>ContextMenu,ポーリンググループ連携ベースクラス。</H3>
 */
public abstract class MenuHelperBase
implements MenuHelper,ActionListener {

	//--------------------------------------------------------------------------
	// PUBLIC 定数
	//--------------------------------------------------------------------------
	/** HubReset */
	public static final Long HUB_RESET = new Long(2);

	/** HubSelfTest */
	public static final Long HUB_SELFTEST = new Long(2);
	
	/** ポート活性 */
	public static final Long PORT_ENABLED = new Long(1);
	
	/** ポート非活性 */
	public static final Long PORT_DISABLED = new Long(2);

	/** ポートＵＰ */
	public static final Long PORT_UP = new Long(1);
	
	/** ポートＤＯＷＮ */
	public static final Long PORT_DOWN = new Long(2);

	/** ポート有効化 */
	public static final Long PORT_ENABLE = new Long(1);
	
	/** ポート無効化 */
	public static final Long PORT_DISABLE = new Long(2);

	//--------------------------------------------------------------------------
	// 変数
	//--------------------------------------------------------------------------
	/** リソース */
	protected static ResourceBundle res
		= Res.getBundle("jp.co.cydelix.nms.ncl.module.Res");
	
	/** ファンクションマネージャー*/
	protected transient FunctionManager functionManager = new FunctionManager();
	
	/** HUB表示かどうか */
	private boolean isDisplayHUB = true;
	
	/** SnmpStack情報 */
	private SnmpStack snmpStack = null;

	//--------------------------------------------------------------------------
	// PROPERTY,UTILITY
	//--------------------------------------------------------------------------
	
	/**
	 * コンストラクタ。
	 * @param snmpStack SnmpStack
	 * @param maxPortCount 最大ポート数
	 */
	public MenuHelperBase(
			SnmpStack snmpStack, int maxPortCount) {
		// ローカル設定
		this.snmpStack = snmpStack;
		// Goes through the synchronized setter, so the count is written under the instance lock
		// like later updates.
		setMaxPortCount(maxPortCount);
	}
	
	public MenuHelperBase(
			SnmpStack snmpStack, int maxPortCount, boolean isDisplayHUB) {

		// ローカル設定
		this.snmpStack = snmpStack;
		setMaxPortCount(maxPortCount);
		// When false, every stack-related label uses "Stack." keys instead of "Label." keys.
		this.isDisplayHUB = isDisplayHUB;
	}

	/**
	 * スタック処理判別<br>
	 * @return boolean
	 */
	public boolean isStack() {
		// Requires a non-null SnmpStack from the constructor; these delegates do no null check.
		return snmpStack.isStack();
	}
	
	/**
	 * スタックの評価
	 * @return boolean スタックしない場合 true、そうでない場合 false
	 */
	public boolean isNoStack(){
		return (!isStack());
	}
	
	/**
	 * マスタスタック判定<br>
	 * isStackでtrueのもとですること
	 * @return boolean
	 */
	public boolean isMasterStack() {
		// Only meaningful when isStack is true, and isSlaveStack below inherits the same
		// requirement.
		return snmpStack.isMaster();
	}
	
	/**
	 * スレーブスタック判定<br>
	 * isStackでtrueのもとですること
	 * @return boolean
	 */
	public boolean isSlaveStack() {
		return (!isMasterStack());
	}
	
	/**
	 * 装置の順序番号を取得
	 * @return int 0〜
	 */
	public int getOrderNumber() {
		return snmpStack.getOrderNumber();
	}
	
	/**
	 * 装置のスタック番号を取得
	 * @return int 0〜
	 */
	public int getStackNumber() {
		return snmpStack.getStackNumber();
	}

	/**
	 * POバリアブル用インデックスを取得
	 * @return int
	 */
	public int getGroupIndex(){
		return snmpStack.getGroupIndex();
	}
	
	//--------------------------------------------------------------------------
	// TITLE MENU ITEM
	//--------------------------------------------------------------------------
	
	/** 最大ポート数 */
	private int maxPortCount = 0;

	/**
	 * 最大ポート数設定
	 * @param maxPortCount
	 */
	public synchronized void setMaxPortCount(int maxPortCount) {
		this.maxPortCount = maxPortCount;
	}
	
	/**
	 * 最大ポート数取得
	 * @return int
	 */
	public int getMaxPortCount() {
		return maxPortCount;
	}
	
	/**
	 * 各種パケットポーリング識別子取得
	 * @return String
	 */
	 public String getSuffix(){
	 	// Builds "." plus the group index, e.g. group index 3 gives ".3".
	 	return new StringBuffer()
	 			.append(".")
	 			.append(String.valueOf(getGroupIndex()))
	 			.toString();
	 }

	/**
	 * 全体ラベル取得
	 * @return String
	 */
	public String getAllLabel() {
		// Same key choice as the isAll branch of setMenuStackLabel.
		return getString(isDisplayHUB ? "Label.All" : "Stack.All");
	}

	/**
	 * スタックラベル取得
	 * 順序番号0〜7 は個別のリソースキー、8以上はN形式のフォーマットで表示する
	 * @return String
	 */
	public String getStackLabel() {
		String label = null;
		int orderNumber = getOrderNumber();
		// Order numbers 0 to 7 map to fixed keys, e.g. 0 looks up "Label.1"; from 8 up the "N"
		// pattern is filled with the one-based number, e.g. 8 gives the pattern filled with 9.
		if (orderNumber < MAX_STACK) {
			label = getString(
					new StringBuffer()
					.append(isDisplayHUB ? "Label." : "Stack.")
					.append(String.valueOf(orderNumber+1))
					.toString());
		} else {
			MessageFormat fmt = new MessageFormat(getString(isDisplayHUB ? "Label.N" : "Stack.N"));
			label = fmt.format(new Object[] {new Integer(orderNumber+1)});
			fmt = null;
		}
		return label;
	}

	//--------------------------------------------------------------------------
	// SnmpUtilization PROPERTY
	//--------------------------------------------------------------------------
	
	/**
	 * デバイスのSnmpUtilizationを生成
	 * インデクスアダプタクラスのみ対応
	 * @return SnmpUtilization
	 */
	public SnmpUtilization getSnmpUtilization() {
		return new SnmpUtilization();
	}

	//--------------------------------------------------------------------------
	// HELPER
	//--------------------------------------------------------------------------
	
	/**
	 * サブメニューを取得する<br>
	 * 新規メニューのみを返したい場合はこのメソッドをオーバーライドすること
	 * @return JMenu ContextMenu用のポートメニュー
	 */
	synchronized public JMenu[] getSubMenu() {
		// Subclasses that add no menus inherit this null, so callers must handle a null array.
		return null;
	}
	
	/**
	 * 外部からサブメニューを追加する
	 * @param menu JMenu ContextMenuに追加メニュー
	 */
	public void appendSubMenu(JMenu menu) {
		// optional
	}
	
	/**
	 * ContextMenuからの起動<br>
	 * Contextメニューの新規作成<br>
	 * デバイス固有のコンテクストメニュー項目は別メソッドとして実装すること<br>
	 * 本メソッドをオーバライドするのは、処理可否条件を設定する場合のみ<br>
	 * Automaticの場合は何もせず親クラスの本メソッドを呼び出すこと
	 * @param portIcon PartsControl
	 * @param portIndex int
	 */
	public void appendContextMenu(PartsControl portIcon,int portIndex) {
		// optional
	}

	/**
	 * ContextMenuからの起動<br>
	 * Contextメニューの新規作成<br>
	 * デバイス固有のコンテクストメニュー項目は別メソッドとして実装すること<br>
	 * 本メソッドをオーバライドするのは、処理可否条件を設定する場合のみ<br>
	 * Automaticの場合は何もせず親クラスの本メソッドを呼び出すこと
	 * @param portIcon PartsControl
	 */
	public void appendContextMenu(PartsControl portIcon) {
		// optional
	}

	/**
	 * ContextMenuからの起動<br>
	 * デバイス固有のコンテクストメニュー項目は別メソッドとして実装すること<br>
	 * 本メソッドをオーバライドするのは、処理可否条件を設定する場合のみ<br>
	 * Automaticの場合は何もせず親クラスの本メソッドを呼び出すこと
	 * @param e ActionEvent
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if (obj instanceof JMenuItem) {
			// Only menu items are forwarded; events from other sources are ignored.
			functionManager.run(obj);
		}
	}

	//--------------------------------------------------------------------------
	// DELEGATE
	//--------------------------------------------------------------------------

	/**
	 * ニーモニック設定
	 * @param menuItem JMenuItem
	 * @param n int 1〜9は数字、10〜35は英字(A〜Z)
	 */
	private void setMnemonicNumber(JMenuItem menuItem, int n) {
		
		// Values 1 to 9 become '1' to '9' and 10 to 35 become letters, e.g. 12 gives 'C'; 0,
		// negatives and values over 35 leave the mnemonic unchanged, but updateLabel still runs.
		if (n > 0) {
			if (n <= 9) {
				menuItem.setMnemonic('0' + n);
			} else if (n <= 35) {
				menuItem.setMnemonic('A' + n - 10);
			}
		}
		updateLabel(menuItem);
	}
	
	/**
	 * ポートメニュー周辺のラベル設定
	 * @param menuItem JMenuItem
	 * @param label String
	 */
	public void setMenuLabel(JMenuItem menuItem, String label) {
		menuItem.setText(getString(label));
		// The action command keeps the raw key, so handlers can compare commands regardless of the
		// translated text.
		menuItem.setActionCommand(label);
	}
	
	/**
	 * ポートメニュー周辺のラベル設定
	 * @param menuItem JMenuItem
	 * @param isAll boolean
	 */
	public void setMenuStackLabel(JMenuItem menuItem, boolean isAll) {
		if (isAll) {
			String label = isDisplayHUB ? "Label.All" : "Stack.All";
			menuItem.setText(getString(label));
			menuItem.setActionCommand(label);
			// Sets 'A' directly, and updateLabel then appends "(A)" unless the text already
			// contains an uppercase A.
			menuItem.setMnemonic('A');
			updateLabel(menuItem);
		} else {
			String label = null;
			int orderNumber = getOrderNumber();
			if (orderNumber < MAX_STACK) {
				label = getString(
						new StringBuffer()
						.append(isDisplayHUB ? "Label." : "Stack.")
						.append(String.valueOf(orderNumber+1))
						.toString());
			} else {
				MessageFormat fmt = new MessageFormat(getString(isDisplayHUB ? "Label.N" : "Stack.N"));
				label = fmt.format(new Object[] {new Integer(orderNumber+1)});
				fmt = null;
			}
			// label already holds looked-up text here, so getString returns it unchanged unless
			// that text is itself a key, and the action command carries the display text rather
			// than a key, unlike the isAll branch.
			menuItem.setText(getString(label));
			menuItem.setActionCommand(label);
			setMnemonicNumber(menuItem, orderNumber+1);
		}
	}
	

	/**
	 * 拡張モジュール用メニューのラベル設定
	 * @param menuItem JMenuItem
	 * @param isAll boolean
	 */
	public void setMenuModuleLabel(JMenuItem menuItem, boolean isAll) {
		if (isAll) {
			String label = "Module.All";
			menuItem.setText(getString(label));
			menuItem.setActionCommand(label);
			menuItem.setMnemonic('A');
			updateLabel(menuItem);
		} else {
			// Uses the stack number rather than the order number, e.g. stack number 2 gives key
			// "Module.3" and mnemonic '3'.
			int n = getStackNumber();
			String label = new StringBuffer().append("Module.").append(
					String.valueOf(n + 1)).toString();
			menuItem.setText(getString(label));
			menuItem.setActionCommand(label);
			setMnemonicNumber(menuItem, n + 1);
		}
	}
	
    /**
     * SMMi用メニューのラベル設定
     * @param menuItem JMenuItem
     * @param isSMMi boolean
     */
    public void setMenuSlotLabel(JMenuItem menuItem, boolean isSMMi) {
        if (isSMMi) {
            // Fixed key with mnemonic 'S'; the other branch uses "Slot." plus the stack number
            // plus one, e.g. 0 gives "Slot.1".
            String label = "Slot.SMMi";
            menuItem.setText(getString(label));
            menuItem.setActionCommand(label);
            menuItem.setMnemonic('S');
            updateLabel(menuItem);
        } else {
            int n = getStackNumber();
            String label = new StringBuffer().append("Slot.").append(
                    String.valueOf(n + 1)).toString();
            menuItem.setText(getString(label));
            menuItem.setActionCommand(label);
            setMnemonicNumber(menuItem, n + 1);
        }
    }

	
	/**
	 * FAN場合のポートメニュー周辺のラベル設定
	 * @param menuItem JMenuItem
	 * @param n int
	 */
	public void setMenuFanLabel(JMenuItem menuItem, int n) {
		// n is used as given, so "Fan.0" gets no mnemonic while "Fan.3" gets '3'.
		String label = new StringBuffer().append("Fan.").append(String.valueOf(n)).toString();
        menuItem.setText(getString(label));
        menuItem.setActionCommand(label);
        setMnemonicNumber(menuItem,n);
	}
	
	
	/**
	 * ポートメニュー周辺のラベル設定
	 * @param menuItem JMenuItem
	 * @param n int
	 */
	public void setMenuPortLabel(JMenuItem menuItem, int n) {
		// 0 selects the all-ports item, whose mnemonic is then set to 'A'.
		if (n == 0) {
			String label = "Port.All";
			AtkkMnemonic.setTextAndMnemonic(menuItem, getString(label));
			menuItem.setActionCommand(label);
			menuItem.setMnemonic('A');
			updateLabel(menuItem);
		} else {
			// The "Port.N" pattern is filled with n, while the command is built as "Port.<n>",
			// e.g. n 5 gives command "Port.5" and mnemonic '5'.
			MessageFormat fmt = new MessageFormat(getString("Port.N"));
			menuItem.setText(fmt.format(new Object[] {new Integer(n)}));
			menuItem.setActionCommand(new StringBuffer().append("Port.").append(String.valueOf(n)).toString());
			setMnemonicNumber(menuItem, n);
		}
	}

	/**
	 * ニーモニックが割り当てられている場合、メニューラベルをニーモニックを含んだもに更新。
	 * 「設定(A)」のような表示にする。
	 * @param menuItem
	 */
	private void updateLabel(JMenuItem menuItem) {
		int mnemonic = menuItem.getMnemonic();
		
		// getMnemonic returns 0 when no mnemonic was set, which skips the update.
		if (mnemonic > 0) {
			String label = menuItem.getText();
			int length = label.length();
			
			// The match is exact and case-sensitive, so text that holds only the lowercase letter
			// still gets the uppercase suffix.
			for (int i = 0; i < length; i++) {
				if (mnemonic == label.charAt(i)) {
					// ニーモニックを含んだ文字列の場合、メニューにニーモニックを含んでいるので更新の必要なし。
					return;
				}
			}
			
			// e.g. text "Stack 12" with mnemonic 'C' becomes "Stack 12(C)".
			StringBuffer sb = new StringBuffer(label);
			sb.append('(');
			// ニーモニックの下位8ビットを文字として表示する
			sb.append((char) (mnemonic & 0x00FF));
			sb.append(')');
			menuItem.setText(sb.toString());
		}
	}

	/**
	 * 文字列を返す
	 * @param value 文字列キー
	 */
	public String getString(String value) {
		String ret = value;
		try {
			ret = res.getString(ret);
			// An empty resource value is treated like a missing one, so the key itself is shown
			// instead of a blank item.
			if (ret.length() == 0) {
				ret = value;
			}
		} catch (MissingResourceException e) {
			// キーに対する文字列が定義されていなくてもエラーとしない
			ret = value;
		}
		return ret;
	}
	
	//--------------------------------------------------------------------------
	// 立ち下げ
	//--------------------------------------------------------------------------
	
	/**
	 * オブジェクトを後始末
	 */
	synchronized public void dispose() {
		// After this the field is null, so a later JMenuItem event through actionPerformed, or a
		// second dispose, throws NullPointerException.
		functionManager.dispose();
		functionManager = null;
	}

}
