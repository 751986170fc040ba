/*
 * Checks that menu and stack labels come from the resource bundle held in the static
 * MenuHelperBase.res. Each test swaps that field for a bundle loaded under a chosen locale, and
 * restore() puts back the saved one. labels() builds an Agent menu, a HUB stack's menus and a
 * second stack member's label, then reads four texts to compare in English and Japanese.
 */
package jp.co.cydelix.nms.ncl.module;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import com.fenvetec.nms.ncl.module.MenuHelper8000Series;
import com.fenvetec.nms.ncl.module.MenuHelperFH800uSeries;

import jp.co.cydelix.nms.ncl.Menus;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MenuLabelsTest {
	/**
	 * Saved when the test instance is created, so the shared static bundle can be restored after
	 * each test.
	 */
	private final ResourceBundle saved = MenuHelperBase.res;

	@AfterEach
	void restore() {
		MenuHelperBase.res = saved;
	}

	/** The bundle the JVM would choose under locale. */
	private static ResourceBundle bundle(Locale locale) {
		// The no-fallback control keeps the lookup from falling back to the JVM's default locale,
		// so each call loads the bundle of the locale asked for.
		return ResourceBundle.getBundle("jp.co.cydelix.nms.ncl.module.Res", locale,
				ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
	}

	/** Agent menu, the Status items of the first member of a HUB stack, a second stack member. */
	private static String[] labels() {
		JMenu agent = new MenuHelper8000Series(new SnmpStack(), 24).getSubMenu()[0];
		JMenu[] hub = new MenuHelperFH800uSeries(new SnmpStack(true, true, 0, 0), 12).getSubMenu();
		JMenuItem second = new JMenuItem();
		// The empty braces make an anonymous subclass so the constructor can be called here.
		new MenuHelperBase(new SnmpStack(true, false, 1, 1), 24, false) {
		}.setMenuStackLabel(second, false);
		// The texts are read in a fixed order: the Agent menu, the all-HUB status item, the first
		// Port Statistics item and the second member's label.
		return new String[] {agent.getText(), Menus.item(hub, "Module", "Status", "Label.All").getText(),
				((JMenu) Menus.item(hub, "Port", "Statistics")).getItem(0).getText(), second.getText()};
	}

	@Test
	void menusAndStackLabelsComeFromTheBundleOfTheLocale() {
		MenuHelperBase.res = bundle(Locale.ENGLISH);
		assertEquals(String.join("|", "Agent", "All HUB", "1st HUB", "2nd Stack"),
				String.join("|", labels()));
		MenuHelperBase.res = bundle(Locale.JAPANESE);
		assertEquals(String.join("|", "エージェント", "すべての HUB(A)", "1 番目の HUB", "2 番目のスタック"),
				String.join("|", labels()));
	}
}
