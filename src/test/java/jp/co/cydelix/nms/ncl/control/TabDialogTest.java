/*
 * Checks the tables TabDialog builds from the at-8024 walk, which SnmpAccess reads before each
 * test. One test clicks System Info in the 8000-series menu on the event thread, finds the single
 * showing TabDialog and compares its first tab's rows; it is skipped without a display. The other
 * test builds table models directly: scalars as name = value rows, tables as grids with an
 * Instance column, and missing data as an empty model. rows() and headings() flatten a model into
 * strings joined by " = ".
 */
package jp.co.cydelix.nms.ncl.control;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import com.fenvetec.nms.ncl.module.MenuHelper8000Series;

import jp.co.cydelix.nms.ncl.Menus;
import jp.co.cydelix.nms.ncl.snmp.MibDisplayName;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpSession;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TabDialogTest {
	@BeforeEach
	void openDevice() throws Exception {
		// The session is held statically by SnmpAccess, so each test resets it.
		SnmpAccess.setSnmpSession(new SnmpSession(Paths.get("stubs/devices/at-8024.walk")));
	}

	@Test
	void systemInfoItemShowsTheSystemGroup() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "opens a dialog: needs a display (xvfb-run)");
		JMenuItem item = Menus.item(new MenuHelper8000Series(new SnmpStack(), 24).getSubMenu(),
				"Agent", "System Info");
		List<TabDialog> dialogs = new ArrayList<TabDialog>();
		// invokeAndWait returns only after the click has been handled; the second call then reads
		// the window list on the event thread.
		SwingUtilities.invokeAndWait(() -> item.doClick(0));
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof TabDialog && window.isShowing()) {
					dialogs.add((TabDialog) window);
				}
			}
		});
		assertEquals(1, dialogs.size());
		// The dialog is disposed in finally so a failed assertion does not leave it showing.
		try {
			JTabbedPane tabs = (JTabbedPane) dialogs.get(0).getContentPane().getComponent(0);
			// The tab is titled with the group and instance it shows.
			assertEquals("system.0", tabs.getTitleAt(0));
			TableModel model = ((JTable) ((JScrollPane) tabs.getComponentAt(0)).getViewport().getView()).getModel();
			// The expected labels come from MibDisplayName, so the test passes under any locale's
			// bundle. sysServices appears under its raw name.
			assertEquals(List.of(
					MibDisplayName.getDisplayName("sysDescr") + " = AT-8024 Fast Ethernet Switch",
					MibDisplayName.getDisplayName("sysObjectID") + " = .1.3.6.1.4.1.207.1.4.29",
					MibDisplayName.getDisplayName("sysUpTime") + " = 8640000",
					MibDisplayName.getDisplayName("sysContact") + " = network operations",
					MibDisplayName.getDisplayName("sysName") + " = lab-sw1",
					MibDisplayName.getDisplayName("sysLocation") + " = rack 3, lab",
					"sysServices = 2"), rows(model));
		} finally {
			SwingUtilities.invokeAndWait(() -> dialogs.get(0).dispose());
		}
	}

	@Test
	void scalarsAsRowsTablesAsGridsMissingAsEmpty() {
		// dot1dTp.0: the group's scalars, not the FDB row whose instance starts with 0.
		assertEquals(List.of("dot1dTpLearnedEntryDiscards = 0", "dot1dTpAgingTime = 300"),
				rows(TabDialog.createTableModel("dot1dTp.0")));

		TableModel grid = TabDialog.createTableModel("atiswitchNwMgrTable");
		assertEquals(List.of("Instance", "atiswitchNwMgrIndex", "atiswitchNwMgrIpAddr"), headings(grid));
		// Each row gives the instance, then the index and address columns.
		assertEquals(List.of("1 = 1 = 127.0.1.1", "2 = 2 = 127.0.1.2"), rows(grid));
		// a group without an instance is a grid too, one row its instance 0
		assertEquals(List.of("0 = switch firmware = v3.3.0"),
				rows(TabDialog.createTableModel("atiswitchSwGroup")));

		// A name with no values gives a model with no rows.
		assertEquals(0, TabDialog.createTableModel("psEntry.1").getRowCount());
	}

	private static List<String> headings(TableModel model) {
		List<String> ret = new ArrayList<String>();
		for (int column = 0; column < model.getColumnCount(); column++) {
			ret.add(model.getColumnName(column));
		}
		return ret;
	}

	private static List<String> rows(TableModel model) {
		List<String> ret = new ArrayList<String>();
		for (int row = 0; row < model.getRowCount(); row++) {
			List<String> cells = new ArrayList<String>();
			for (int column = 0; column < model.getColumnCount(); column++) {
				// String.valueOf shows an empty cell as "null" instead of throwing.
				cells.add(String.valueOf(model.getValueAt(row, column)));
			}
			ret.add(String.join(" = ", cells));
		}
		return ret;
	}
}
