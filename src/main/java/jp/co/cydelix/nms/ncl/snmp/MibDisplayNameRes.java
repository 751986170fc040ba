/*
 * English labels of the system-group objects, keyed by object name. MibDisplayName falls back to
 * the name itself for any key missing here.
 */
package jp.co.cydelix.nms.ncl.snmp;

import java.util.ListResourceBundle;

/**
 * English display names of MIB objects (MibDisplayName); the parent of MibDisplayNameRes_ja.
 */
public class MibDisplayNameRes extends ListResourceBundle {
	static final Object[][] contents = {
		{"sysDescr",                    "Description"},
		{"sysObjectID",                 "Object ID"},
		{"sysUpTime",                   "Up Time"},
		{"sysContact",                  "Contact"},
		{"sysName",                     "Name"},
		{"sysLocation",                 "Location"},
	};

	@Override
	public Object[][] getContents() { return contents; }
}
