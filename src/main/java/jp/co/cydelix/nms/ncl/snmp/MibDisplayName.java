package jp.co.cydelix.nms.ncl.snmp;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The names shown for MIB objects ("sysName"), from MibDisplayNameRes of the JVM locale.
 */
public class MibDisplayName {

	/** The display name of name; name itself when the bundle has none. */
	public static String getDisplayName(String name) {
		try {
			return ResourceBundle.getBundle(MibDisplayNameRes.class.getName()).getString(name);
		} catch (MissingResourceException e) {
			return name;
		}
	}
}
