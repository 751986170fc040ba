/*
 * Checks that the default locale chooses the bundle for display names and that a name missing from
 * the bundle comes back unchanged, restoring the default locale afterwards.
 */
package jp.co.cydelix.nms.ncl.snmp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class MibDisplayNameTest {
	@Test
	void theLocaleChoosesTheBundleAndUnknownNamesStayAsTheyAre() {
		Locale locale = Locale.getDefault();
		try {
			Locale.setDefault(Locale.JAPANESE);
			assertEquals("管理名", MibDisplayName.getDisplayName("sysName"));
			Locale.setDefault(Locale.ENGLISH);
			assertEquals("Location", MibDisplayName.getDisplayName("sysLocation"));
			assertEquals("ifType", MibDisplayName.getDisplayName("ifType"));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
