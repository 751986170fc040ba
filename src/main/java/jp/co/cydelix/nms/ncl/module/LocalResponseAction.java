package jp.co.cydelix.nms.ncl.module;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.snmp.SnmpControl;

/**
 * <H3>Local MIBレスポンスアクションクラス。</H3>
 * Local MIBであれば当クラスをモデルに転用すること。
 */
class LocalResponseAction {

	/** 動作アクション */
	private PartsAction[] partsAction = null;
	
//--ポーリング関連
	
	/** MIB変数リスト */
   	private Collection vars = null;

   	/** ポーリング要否 */
    private boolean usePolling = true;
	
   	/** 複数MIB変数集合要否 */
    private boolean useVariable = false;
    
	/**
	 * コンストラクタ。
	 * 配列に対する処理である旨明示すること。
	 * @param partsAction PartsAction[]
	 */
	public LocalResponseAction(PartsAction[] partsAction) {
		
//--ローカル変数
		
		this.partsAction = partsAction;

//--ポーリングMIB
		
		// 対象MIB変数リストアップ
		vars = makeMibVariables(partsAction);
		
		// ポーリングMIBなし設定
		if (vars.isEmpty()) {
			// No distinct variables turns polling off. More than one makes response actions work
			// on a set of variables. Example: three actions on the same variable give one entry,
			// so useVariable stays false.
			usePolling = false;
		} else if (vars.size()>1) {
			// 複数MIB変数集合要否設定・・・要
			useVariable = true;
		}
		
	}
	
	/**
	 * 動作アクション設定。<br>
	 * 当クラスのコンストラクタではLocal MIBを想定している為
	 * IFindexを取得していないが、双方共通で取得して渡して良い。
	 * @param control SnmpControl
	 */
	public void set(SnmpControl control) {
		
		// ポーリング要否設定
		control.setUsePolling(usePolling);
		
		// ポーリングMIB変数設定・・・ここは変換不要
		if (usePolling) {
			control.setMibVariableName(convMibVariables(vars));
		}
		
		// 動作アクション設定
		for (int i=0;i<partsAction.length;i++) {
			// One response action is registered per PartsAction, even when several share a
			// variable.
			control.setResponseAction(partsAction[i].makeResponseAction(useVariable));
		}
	}

	/**
	 * 動作アクション設定。<br>
	 * 当クラスのコンストラクタではLocal MIBを想定している為
	 * IFindexを取得していないが、双方共通で取得して渡して良い。
	 * @param control SnmpControl
	 * @param ifIndex int
	 */
	public void set(SnmpControl control, int ifIndex) {
		
		// ポーリング要否設定
		control.setUsePolling(usePolling);
		
		// ポーリングMIB変数設定・・・ifIndex要変換
		if (usePolling) {
			// Each '$' in a variable name is replaced by ifIndex. Example: "ifInOctets.$" with
			// ifIndex 5 becomes "ifInOctets.5".
			control.setMibVariableName(convMibVariables(vars, ifIndex));
		}
		
		// 動作アクション設定・・・ifIndex要変換
		for (int i=0;i<partsAction.length;i++) {
			control.setResponseAction(
					partsAction[i].makeResponseAction(useVariable, ifIndex));
		}
	}

	/**
	 * 動作アクション設定。<br>
	 * 当クラスのコンストラクタではLocal MIBを想定している為
	 * IFindexを取得していないが、双方共通で取得して渡して良い。
	 * @param control SnmpControl
	 * @param ifIndex1 int
	 * @param ifIndex2 int
	 */
	public void set(SnmpControl control, int ifIndex1,int ifIndex2) {
		
		// ポーリング要否設定
		control.setUsePolling(usePolling);
		
		// ポーリングMIB変数設定・・・ifIndex要変換
		if (usePolling) {
			control.setMibVariableName(convMibVariables(vars, ifIndex1,ifIndex2));
		}
		
		// 動作アクション設定・・・ifIndex要変換
		for (int i=0;i<partsAction.length;i++) {
			control.setResponseAction(
					partsAction[i].makeResponseAction(useVariable, ifIndex1,ifIndex2));
		}
	}


	/**
	 * ポーリングMIB変数をコレクションから共通配列へ<br>
	 * ifIndexは関係ない。ifIndexが関係するものは下部を使うこと。
	 * @param vars Collection
	 * @return String[ ]
	 */
	private String[] convMibVariables(Collection vars) {
		
		// java.utilのCollectionからjava.lang.Stringの配列に
		String[] ret = new String[vars.size()];
		// The array is sized exactly, so toArray fills it in iteration order.
		vars.toArray(ret);
		return ret;
	} 

	/**
	 * ポーリングMIB変数をコレクションから共通配列へ<br>
	 * $をifIndexに変換
	 * @param vars Collection
	 * @param ifIndex int
	 * @return String[ ]
	 */
	private String[] convMibVariables(Collection vars,int ifIndex) {
		
		// java.utilのCollectionからjava.lang.Stringの配列に
		String[] ret = new String[vars.size()];
		int i = 0;
		// i advances in the loop update, in step with the iterator.
		for (Iterator it=vars.iterator();it.hasNext();i++) {
			// 36 = '$'
			ret[i] = PartsAction.replace((String)it.next(),
					 36, String.valueOf(ifIndex));
		}
		
		return ret;

	}
	
	/**
	 * ポーリングMIB変数をコレクションから共通配列へ<br>
	 * $をifIndex1、#をifIndex2に変換
	 * @param vars Collection
	 * @param ifIndex1 int
	 * @param ifIndex2 int
	 * @return String[ ]
	 */
	private String[] convMibVariables(Collection vars,int ifIndex1,int ifIndex2) {
		
		// java.utilのCollectionからjava.lang.Stringの配列に
		String[] ret = new String[vars.size()];
		int i=0;
		for (Iterator it=vars.iterator();it.hasNext();i++) {
           // 36 = '$', 35 = '#'
           String tmp = PartsAction.replace((String)it.next(),
                                            36, String.valueOf(ifIndex1));      
           // '$' is replaced first, then '#'. Example: "x.$.#" with 3 and 7 gives "x.3.7".
           ret[i] = PartsAction.replace(tmp,
                                        35, String.valueOf(ifIndex2));      
		}

		return ret; 
	} 

	/**
	 * ポーリングMIB変数をリストアップ
	 * @param partsAction PartsAction[ ]
	 * @return Collection
	 */
	private Collection makeMibVariables(PartsAction[] partsAction){
		
		Collection vars = new Vector();
		
		for (int i=0;i<partsAction.length;i++) {
			String var = partsAction[i].getMibVariable();
			// Duplicates are dropped using equals. The first occurrence fixes the order of the
			// polling variables.
			if (!vars.contains(var)) {
				vars.add(var);
			}
		}
		return vars;
	}
}
