package com.fenvetec.nms.fdb.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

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
  /** The manager with its window replaced by a record of the title and rows it would show. */
  static class Shown extends FdbManager {
    String title;
    TableModel rows;

    @Override
    void show(String title, TableModel rows) {
      this.title = title;
      this.rows = rows;
    }
  }

  @BeforeEach
  void openDevice() throws Exception {
    SnmpAccess.setSnmpSession(new SnmpSession(Paths.get("stubs/devices/at-8024.walk")));
  }

  private static List<Object> column(TableModel rows, int column) {
    List<Object> values = new ArrayList<Object>();
    for (int row = 0; row < rows.getRowCount(); row++) {
      values.add(rows.getValueAt(row, column));
    }
    return values;
  }

  @Test
  void aCountListsPorts1ToCountWithTheDeviceTypeAndEachPortsAggregationValue() {
    Shown shown = new Shown();
    // ifInOctets (port * 1000 in the file) stands in for the aggregation column the file lacks.
    shown.run("dot1dTpFdbTable", "ifInOctets", 24, "AT-8024");
    assertEquals("Forwarding Database - AT-8024", shown.title);
    assertEquals(List.of(1, 3, 5, 24), column(shown.rows, 1));
    assertEquals(List.of("0:a:95:1:2:3", "0:a:95:1:2:4", "0:1b:21:9:8:7", "0:1b:21:9:8:8"),
        column(shown.rows, 0));
    assertEquals(List.of("learned", "learned", "learned", "learned"), column(shown.rows, 2));
    assertEquals(List.of("1000", "3000", "5000", "24000"), column(shown.rows, 3));

    shown.run("dot1dTpFdbTable");
    assertEquals(List.of(0, 1, 3, 5, 24, 26), column(shown.rows, 1));
    assertEquals("self", shown.rows.getValueAt(0, 2));
  }

  @Test
  void aListNamesItsPortsAndSlotPairsHoldTheSumOfTheirSlotsCounts() {
    Shown shown = new Shown();
    shown.run("dot1dTpFdbTable", new Vector<Object>(List.of(3, 26, 7)));
    assertEquals(List.of(3, 26), column(shown.rows, 1));

    shown.run("dot1dTpFdbTable", new Object[] {"1", "2", "2", "2"});
    assertEquals(List.of(1, 3), column(shown.rows, 1));
    // Slot 1 named again by a rebuilt helper counts once: ports 1..24, not 1..36.
    shown.run("dot1dTpFdbTable", new Object[] {"1", "12", "2", "12", "1", "12"});
    assertEquals(List.of(1, 3, 5, 24), column(shown.rows, 1));
  }

  /** Bridge > Forwarding Database > Enhanced View of a 24-port helper. */
  @Test
  void enhancedViewOfAHelperOpensAWindowOfTheRowsOnPorts1To24() throws Exception {
    List<Window> opened = Menus.choose(Menus.item(new MenuHelper8000Series(new SnmpStack(), 24)
        .getSubMenu(), "Bridge", "Forwarding Database", "Enhanced View"));
    try {
      assertEquals(1, opened.size());
      JTable table = Menus.find(opened.get(0), JTable.class);
      assertEquals(List.of(1, 3, 5, 24), column(table.getModel(), 1));
      assertEquals("0:1b:21:9:8:8", table.getValueAt(3, 0));
    } finally {
      for (Window window : opened) {
        window.dispose();
      }
    }
  }
}
