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
public class FdbActionHandler implements ActionListener
{
	/** FDBマネージャー */
    private FdbManager	fdbManager;
    /** FDBテーブルOID */
    private String		fdbTable;
    /** ポート数(最大ポート) */
    private int			maxPortCount;
    /** ポート番号リスト */
    private Vector		portNumbers;

	/**
	 * コンストラクタ.
	 * <p>
	 * @param fdbTable FDBマネージャに渡すFDBテーブルOIDを指定する
	 * @param maxPortCount FDBマネージャに渡すポート数(最大ポート)を指定する
	 */
	public FdbActionHandler(String fdbTable, int maxPortCount)
	{
		this.maxPortCount = maxPortCount;
		this.fdbTable = fdbTable;
		this.portNumbers = null;
		this.fdbManager = new FdbManager();
	}
	
	/**
	 * コンストラクタ.
	 * <p>
	 * @param fdbTable FDBマネージャに渡すFDBテーブルOIDを指定する
	 * @param portNumbers FDBマネージャへ渡す表示対象ポートの番号を管理するVectorを指定する
	 */
    public FdbActionHandler(String fdbTable, Vector portNumbers)
    {
    	this.maxPortCount = 0;
    	this.fdbTable = fdbTable;
    	this.portNumbers = portNumbers;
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
		// Only menu-item sources start the manager; any other source is ignored.
		if (obj instanceof JMenuItem)
		{
			// A null portNumbers selects the count form. Handlers built with the port-list
			// constructor have maxPortCount 0, so passing them a null list runs with 0 ports.
			if(portNumbers == null) fdbManager.run(fdbTable, maxPortCount);
			else fdbManager.run(fdbTable, portNumbers);
		}
	}
}
