package jp.co.cydelix.nms.ncl.snmp;

import java.util.ListResourceBundle;

/**
 * Japanese display names of MIB objects (MibDisplayName). The first four are the labels of
 * ModuleDescription.
 */
public class MibDisplayNameRes_ja extends ListResourceBundle {
	static final Object[][] contents = {
		{"sysDescr",                    "機器詳細"},
		{"sysObjectID",                 "オブジェクト ID"},
		{"sysUpTime",                   "稼働時間"},
		{"sysContact",                  "連絡先"},
		{"sysName",                     "管理名"},
		{"sysLocation",                 "設置場所"},
	};

	@Override
	public Object[][] getContents() { return contents; }
}
