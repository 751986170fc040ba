package jp.co.cydelix.nms.ncl.module;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.snmp.SnmpControl;

/**
 * <H3>拡張拠点ベースクラス。</H3>
 */
public class ExpansionBase extends ModuleTemplate {

	//--------------------------------------------------------------------------
	// PRIVATE 変数
	//--------------------------------------------------------------------------
	
	/** 親モジュール */
	private ModuleTemplate parent = null;
	
	//--------------------------------------------------------------------------
	// protected(PUBLIC) Methods
	//--------------------------------------------------------------------------
	
	/**
	 * 親モジュール設定。
	 * @param parent ModuleTemplate
	 */
	public void setParentModule(ModuleTemplate parent) {
		// parent may stay null. Every delegating method below then does nothing, so set it before
		// any actions or menus are registered.
		this.parent = parent;
	}
	
	/** 拡張拠点インデックス */
	private int expansionIndex = 0;
	
	/**
	 * 拡張拠点インデックス設定。
	 * @param index int
	 */
	public void setExpansionIndex(int index) {
		// Stored as given, with no range check.
		expansionIndex = index;
	}
	
	/**
	 * 拡張拠点インデックス取得。
	 * @return int
	 */
	public int getExpansionIndex() {
		return expansionIndex;
	}
	
	//--------------------------------------------------------------------------
	// MIB情報処理関連
	//--------------------------------------------------------------------------
	
	/**
	 * モジュールのポートのMIB情報に対するアクションを親モジュールに設定する
	 * @param control SnmpControl[]
	 * @param partsAction PartsAction[]
	 */
	protected void setPartsAction(
			SnmpControl[] control, PartsAction[] partsAction) {
		// With no parent, the actions are dropped silently rather than raising an error.
		if (parent != null) {
			parent.setPartsAction(control, partsAction);
		}
	}
	
	/**
	 * モジュールのポートのMIB情報に対するアクションを親モジュールに設定する
	 * @param control SnmpControl[]
	 * @param partsAction PartsAction[]
	 * @param ifIndex int
	 */
	protected void setPartsAction(
			SnmpControl[] control, PartsAction[] partsAction, int ifIndex) {
		if (parent != null) {
			// ifIndex is passed to the parent unchanged; this class does no index translation of
			// its own.
			parent.setPartsAction(control, partsAction, ifIndex);
		}
	}
	
	/**
	 * モジュールのポートのMIB情報に対するアクションを親モジュールに設定する
	 * @param control SnmpControl[]
	 * @param partsAction PartsAction[]
	 * @param slotID int
	 * @param portID int
	 */
	protected void setPartsAction(
			SnmpControl[] control, PartsAction[] partsAction, int slotID,int portID) {
		if (parent != null) {
			// slotID and portID are forwarded in the same order they were received.
			parent.setPartsAction(control, partsAction, slotID,portID);
		}
	}

	/**
	 * モジュールのポートのMIB情報に対するアクションを親モジュールに設定する
	 * @param control SnmpControl
	 * @param partsAction PartsAction[]
	 */
	protected void setPartsAction(
			SnmpControl control, PartsAction[] partsAction) {
		if (parent != null) {
			parent.setPartsAction(control, partsAction);
		}
	}
	
	/**
	 * モジュールのポートのMIB情報に対するアクションを親モジュールに設定する
	 * @param control SnmpControl
	 * @param partsAction PartsAction[]
	 * @param portIndex int
	 */
	protected void setPartsAction(
			SnmpControl control, PartsAction[] partsAction, int portIndex) {
		if (parent != null) {
			parent.setPartsAction(control, partsAction, portIndex);
		}
	}

	/**
	 * モジュールのポートのMIB情報に対するアクションを親モジュールに設定する
	 * @param control SnmpControl
	 * @param partsAction PartsAction[]
	 * @param slotIndex int
	 * @param portIndex int
	 */
	protected void setPartsAction(
			SnmpControl control, PartsAction[] partsAction,
			int slotIndex, int portIndex) {
		if (parent != null) {
			parent.setPartsAction(control, partsAction, slotIndex, portIndex);
		}
	}

	//--------------------------------------------------------------------------
	// ContextMenu関連
	//--------------------------------------------------------------------------
	
	/**
	 * ポートアイコンに対し、ContextMenuを設定する
	 * @param theParts [] PartsControl
	 */
	protected void setContextMenu(PartsControl theParts[]) {
		// Context menus follow the same rule: a module without a parent gets no menu, and no error
		// is raised.
		if (parent != null) {
			parent.setContextMenu(theParts);
		}
	}
	
	/**
	 * ポートのIndexを指定し、ポートアイコンに対しContextMenuを設定する
	 * @param theParts []
	 * @param portIndex
	 */
	protected void setContextMenu(PartsControl theParts[], int portIndex) {
		if (parent != null) {
			// portIndex is forwarded unchanged to the parent's overload.
			parent.setContextMenu(theParts, portIndex);
		}
	}
	
	/**
	 * PartsControlをベースに、ポートアイコンに対しContextMenuを設定する
	 * @param thePart PartsControl
	 */
	protected void setContextMenu(PartsControl thePart) {
		if (parent != null) {
			parent.setContextMenu(thePart);
		}
	}

	/**
	 * PartsControlをベース、ポートのIndexを指定し、
	 * ポートアイコンに対しContextMenuを設定する
	 * @param thePart PartsControl
	 * @param portIndex
	 */
	protected void setContextMenu(PartsControl thePart, int portIndex) {
		if (parent != null) {
			parent.setContextMenu(thePart, portIndex);
		}
	}
		
}
