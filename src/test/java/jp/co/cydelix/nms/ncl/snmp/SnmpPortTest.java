/*
 * Tests SnmpPort against the walk-file SnmpSession, set into SnmpAccess's static session before
 * each test. Tables come either from menu items that MenuHelper8000Series builds, or from
 * getTableModel and getUtilizationModel called directly. A menu item is chosen through choose,
 * which opens the item's window, takes its JTable's model and disposes the window. Writes go
 * through run, which hands a {target, method, arguments} array to FunctionManager as a menu item
 * would.
 */
package jp.co.cydelix.nms.ncl.snmp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import com.fenvetec.nms.ncl.module.MenuHelper8000Series;

import jp.co.cydelix.common.FunctionManager;
import jp.co.cydelix.nms.ncl.Menus;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.snmpapi.SnmpSession;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SnmpPortTest {
	private final SnmpPort snmpPort = new SnmpPort(24);

	@BeforeEach
	void openDevice() throws Exception {
		// A fresh session re-reads the walk file, and the stub keeps sets in memory only, so each
		// test starts from the file's values whatever earlier tests set or raised.
		SnmpAccess.setSnmpSession(new SnmpSession(Paths.get("stubs/devices/at-8024.walk")));
	}

	@Test
	void runShowsTheEntryOfThePortOrOfEveryPort() throws Exception {
		MenuHelper8000Series helper = new MenuHelper8000Series(new SnmpStack(), 24);
		PartsRJ45 port = new PartsRJ45();
		helper.appendContextMenu(port, 3);
		TableModel port3 = choose(Menus.item(port.getPopupMenu(), "Interface Info", "Standard"));
		assertEquals(1, port3.getRowCount());
		assertEquals(3, port3.getValueAt(0, 0));
		assertEquals("3", value(port3, 0, "ifIndex"));
		// Compared with the session's own value rather than a literal, so the test does not depend
		// on the walk file's description text.
		assertEquals(SnmpAccess.snmpGet("ifDescr.3").getStringValue(), value(port3, 0, "ifDescr"));

		TableModel all = choose(Menus.item(helper.getSubMenu(), "Port", "Interface Info", "Standard"));
		assertEquals(24, all.getRowCount());
		assertEquals(24, all.getValueAt(23, 0));
		assertEquals("24", value(all, 23, "ifIndex"));
	}

	@Test
	void entriesWithASuffixOrTheirOwnPrefixReadThatInstanceOfThePort(@TempDir Path dir)
			throws Exception {
		Path walk = dir.resolve("suffix.walk");
		// Instances are port.mau for ifMauStatus and prefix.port for the DOS entry. The neighbours
		// 3.2, 4.1, 1.4 and 2.3 hold other values, so reading a wrong instance fails. The trailing
		// "" ends the file with a newline, and the session skips the blank line.
		Files.writeString(walk, String.join("\n",
				"ifMauTable.ifMauEntry.ifMauStatus.3.1 = INTEGER: 3",
				"ifMauTable.ifMauEntry.ifMauStatus.3.2 = INTEGER: 4",
				"ifMauTable.ifMauEntry.ifMauStatus.4.1 = INTEGER: 5",
				"dosTable.atiStkPortDOSAttackConfigEntry.atiStkPortDOSAttackAction.1.3 = INTEGER: 6",
				"dosTable.atiStkPortDOSAttackConfigEntry.atiStkPortDOSAttackAction.1.4 = INTEGER: 7",
				"dosTable.atiStkPortDOSAttackConfigEntry.atiStkPortDOSAttackAction.2.3 = INTEGER: 8",
				""));
		SnmpAccess.setSnmpSession(new SnmpSession(walk));

		// Port 3 with suffix ".1" must read only instance 3.1, which holds 3.
		TableModel mau = snmpPort.getTableModel(3, "ifMauEntry", ".1");
		assertEquals(1, mau.getRowCount());
		assertEquals("3", value(mau, 0, "ifMauStatus"));
		// Port 1 of SnmpPort(2, 2) is expected to read instance 3.1 while its first cell still
		// shows 1, so the second 2 shifts the instance read by two.
		TableModel offset = new SnmpPort(2, 2).getTableModel(1, "ifMauEntry", ".1");
		assertEquals(1, offset.getValueAt(0, 0));
		assertEquals("3", value(offset, 0, "ifMauStatus"));

		// The "1" after the entry name becomes the leading part of the instance: port 3 reads 1.3
		// (6), not 1.4 (7) or 2.3 (8).
		TableModel dos = snmpPort.getTableModel(3, "atiStkPortDOSAttackConfigEntry.1", "");
		assertEquals(1, dos.getRowCount());
		assertEquals("6", value(dos, 0, "atiStkPortDOSAttackAction"));
	}

	@Test
	void snmpSetWritesTheColumnOfThePortOrOfEveryPortTellingTheListeners() throws Exception {
		List<String> heard = new ArrayList<String>();
		// Registered for atiswitchPortState.5 only, so a write to another port adds nothing to
		// heard.
		MibSetEventListener listener = e -> heard.add(e.getSnmpVariable().toString());
		SnmpAccess.addMibSetEventListener(listener, new String[] {"atiswitchPortState.5"});
		try {
			// FunctionManager finds the public snmpSet by name and three arguments. It prints and
			// swallows failures, so a wrong call shows only in the asserts below.
			run(new Object[] {snmpPort, "snmpSet", Integer.valueOf(5), "atiswitchPortState", 2L});
		} finally {
			// Removed in finally so SnmpAccess's static listener list does not keep it for later
			// tests.
			SnmpAccess.removeMibSetEventListener(listener);
		}
		assertEquals(2, SnmpAccess.snmpGet("atiswitchPortState.5").getLongValue());
		assertEquals(1, SnmpAccess.snmpGet("atiswitchPortState.4").getLongValue());
		assertEquals(List.of("atiswitchPortState.5 = 2"), heard);

		// Port -1 writes the column of all 24 ports.
		run(new Object[] {snmpPort, "snmpSet", Integer.valueOf(-1), "ifAdminStatus", 2L});
		for (int i = 1; i <= 24; i++) {
			assertEquals(2, SnmpAccess.snmpGet("ifAdminStatus." + i).getLongValue(), "port " + i);
		}
	}

	@Test
	void utilizationIsTheChangeOfTheOctetsAgainstTheSpeed() throws Exception {
		TableModel window = choose(Menus.item(new MenuHelper8000Series(new SnmpStack(), 24).getSubMenu(),
				"Port", "Utilization"));
		assertEquals(24, window.getRowCount());
		// Row 4 is port 5; a first reading has nothing to compare with, so it shows 0.0.
		assertEquals(0.0, window.getValueAt(4, 1));

		SnmpUtilization utilization = new SnmpUtilization();
		TableModel first = snmpPort.getUtilizationModel(-1, utilization, 1000);
		for (int row = 0; row < 24; row++) {
			assertEquals(0.0, first.getValueAt(row, 1));
		}
		// a second later: port 5 at 100 Mbit/s received 1,250,000 octets (10%), port 13 at
		// 10 Mbit/s sent 250,000 (20%)
		raise("ifInOctets.5", 1250000);
		raise("ifOutOctets.13", 250000);
		TableModel second = snmpPort.getUtilizationModel(-1, utilization, 2000);
		// 1,250,000 octets × 8 = 10,000,000 bits in 1000 ms against 100,000,000 bit/s gives 10.0.
		assertEquals(10.0, second.getValueAt(4, 1));
		// 250,000 × 8 = 2,000,000 bits against 10,000,000 bit/s gives 20.0 for row 12 (port 13).
		assertEquals(20.0, second.getValueAt(12, 1));
		// Port 6's counters did not change, so it stays at 0.0.
		assertEquals(0.0, second.getValueAt(5, 1));
		// idle since the last read
		assertEquals(0.0, snmpPort.getUtilizationModel(5, utilization, 4000).getValueAt(0, 1));
	}

	private static void raise(String name, long octets) {
		SnmpAccess.snmpSet(name, SnmpAccess.snmpGet(name).getLongValue() + octets);
	}

	private static String value(TableModel model, int row, String object) {
		for (int column = 0; column < model.getColumnCount(); column++) {
			// Columns are matched by display name, not by object name; a missing column fails the
			// test.
			if (model.getColumnName(column).equals(MibDisplayName.getDisplayName(object))) {
				return (String) model.getValueAt(row, column);
			}
		}
		throw new AssertionError("no column " + object);
	}

	private static void run(Object[] function) {
		FunctionManager functionManager = new FunctionManager();
		JMenuItem item = new JMenuItem();
		functionManager.put(item, function);
		functionManager.run(item);
	}

	/** Chooses the menu item; the table of the window it opened. */
	private static TableModel choose(JMenuItem item) throws Exception {
		// Exactly one window must open, or the model taken below could belong to the wrong one.
		List<Window> opened = Menus.choose(item);
		assertEquals(1, opened.size());
		TableModel ret = Menus.find(opened.get(0), JTable.class).getModel();
		// The model is taken before disposing. Disposing on the event thread and waiting for it
		// leaves no window behind for the next choose.
		SwingUtilities.invokeAndWait(() -> opened.get(0).dispose());
		return ret;
	}
}
