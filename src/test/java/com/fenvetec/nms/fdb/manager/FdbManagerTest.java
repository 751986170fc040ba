/*
 * Opens the Enhanced View of the forwarding database from a 24-port helper's menus over one device
 * walk file, and checks which FDB rows its table shows and in what order. Each test first puts a
 * new session into SnmpAccess.
 */
package com.fenvetec.nms.fdb.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import com.fenvetec.nms.ncl.module.MenuHelper8000Series;

import jp.co.cydelix.nms.ncl.Menus;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpSession;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Over stubs/devices/at-8024.walk, whose FDB rows are on ports 0, 1, 3, 5, 24 and 26. */
class FdbManagerTest {
  @BeforeEach
  void openDevice() throws Exception {
    // SnmpAccess keeps one static session that every read and write goes through, so each test
    // replaces it.
    SnmpAccess.setSnmpSession(new SnmpSession(Paths.get("stubs/devices/at-8024.walk")));
  }

  private static List<Object> column(TableModel rows, int column) {
    List<Object> values = new ArrayList<Object>();
    for (int row = 0; row < rows.getRowCount(); row++) {
      values.add(rows.getValueAt(row, column));
    }
    return values;
  }

  /** Bridge > Forwarding Database > Enhanced View of a 24-port helper. */
  @Test
  void enhancedViewOfAHelperOpensAWindowOfTheRowsOnPorts1To24() throws Exception {
    // A default SnmpStack is a single device and 24 is the port count, so the rows on ports 0 and
    // 26 fall outside 1 to 24 and drop out.
    List<Window> opened = Menus.choose(Menus.item(new MenuHelper8000Series(new SnmpStack(), 24)
        .getSubMenu(), "Bridge", "Forwarding Database", "Enhanced View"));
    // The finally block disposes every opened window even when an assertion fails.
    try {
      assertEquals(1, opened.size());
      JTable table = Menus.find(opened.get(0), JTable.class);
      assertEquals(List.of(1, 3, 5, 24), column(table.getModel(), 1));
      // Row 3 is the row on port 24.
      assertEquals("0:1b:21:9:8:8", table.getValueAt(3, 0));
    } finally {
      for (Window window : opened) {
        window.dispose();
      }
    }
  }
}
