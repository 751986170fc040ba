package jp.co.cydelix.nms.ncl.module;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.snmp.SnmpUtilization;

/**
 * <H3>ContextMenu,ポーリンググループ連携インタフェース。</H3>
 * スタック機器連携の用意はヘルパクラスで行うこと。
 */
public interface MenuHelper extends ActionListener {

	//--------------------------------------------------------------------------
	// PUBLIC 定数
	//--------------------------------------------------------------------------
	/** スタック上限数 */
	public static final int MAX_STACK = 8;
	
	/** 未選択 */
	public static final int NO_SELECT = -1;

	/** タブダイヤログパッケージ名 */
	public static final String TABDIALOG =
		"jp.co.cydelix.nms.ncl.control.TabDialog";

	/** アクセスパッケージ名 */
	public static final String SNMPACCESS =
		"jp.co.cydelix.nms.ncl.snmp.SnmpAccess";
	
	/** 実行 */
	public static final String RUN = "run";
	
	/** Get */
	public static final String SNMPGET = "snmpGet";
	
	/** Set */
	public static final String SNMPSET = "snmpSet";
	
	/** Telnet */
	public static final String TELNET = "processTelnet";

	/** Webブラウザ */
	public static final String WEBBROWSER = "processWebBrowser";
	
	//--------------------------------------------------------------------------
	// PROPERTY,UTILITY
	//--------------------------------------------------------------------------
	
	/**
	 * デバイスのSnmpUtilizationを取得
	 * @return SnmpUtilization
	 */
	SnmpUtilization getSnmpUtilization();
	
	/**
	 * サブメニューを取得する
	 * @return JMenu ContextMenu用のポートメニュー
	 */
	JMenu[] getSubMenu();
	
	/**
	 * 外部からサブメニューを追加する
	 * @param menu JMenu ContextMenuに追加メニュー
	 */
	void appendSubMenu(JMenu menu);

	/**
	 * ContextMenuの新規作成<br>
	 * 必要であれば各ヘルパのメソッドを呼び出すこと
	 * @param portIcon PartsControl
	 * @param portIndex int
	 */
	void appendContextMenu(PartsControl portIcon,int portIndex);

	/**
	 * ContextMenuの新規作成<br>
	 * 必要であれば各ヘルパのメソッドを呼び出すこと
	 * @param portIcon PartsControl
	 */
	void appendContextMenu(PartsControl portIcon);
	
	/**
	 * ContextMenuからの起動<br>
	 * デバイス固有のコンテクストメニュー項目は別メソッドとして実装すること<br>
	 * 本メソッドをオーバライドするのは、処理可否条件を設定する場合のみ<br>
	 * Automaticの場合は何もせず親クラスの本メソッドを呼び出すこと
	 * @param e ActionEvent
	 */
	void actionPerformed(ActionEvent e);

	/**
	 * オブジェを後始末
	 */
	void dispose();
	
}
