/*
 * Stand-in for the device maker's MAC-table tool (com.fenvetec.nms.fdb.manager), which no
 * registry serves: a small working replacement. Each run form opens one window listing the
 * forwarding database of the table named (for dot1dTpFdbTable its columns dot1dTpFdbAddress,
 * dot1dTpFdbPort, dot1dTpFdbStatus), read through SnmpAccess, for the ports the form names.
 * Callers: FdbActionHandler and FdbActionHandlerStack.
 */
package com.fenvetec.nms.fdb.manager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVarInstObject;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class FdbManager {
  private static final String[] STATUS = {"other", "invalid", "learned", "self", "mgmt"};
  /** Slot N's bridge ports start after SLOT_PORTS * N. */
  private static final int SLOT_PORTS = 256;

  /** Every row of the table ("All Ports of All Modules"). */
  public void run(String fdbTable) {
    open(fdbTable, null, null, null);
  }

  /** Ports 1..maxPortCount. */
  public void run(String fdbTable, int maxPortCount) {
    open(fdbTable, null, range(1, maxPortCount), null);
  }

  /** The ports whose numbers the Vector holds. */
  public void run(String fdbTable, Vector portNumbers) {
    List<Integer> ports = new ArrayList<Integer>();
    for (Object port : portNumbers) {
      ports.add(Integer.valueOf(port.toString()));
    }
    open(fdbTable, null, ports, null);
  }

  /**
   * Slot/port-count pairs ({"1", "24", "2", "24"}, slots 1-based): each slot's ports, numbered as
   * for one slot.
   */
  public void run(String fdbTable, Object[] slotNumbersAndMaxPortCounts) {
    List<Integer> ports = new ArrayList<Integer>();
    for (int i = 0; i < slotNumbersAndMaxPortCounts.length; i += 2) {
      int slot = Integer.parseInt(slotNumbersAndMaxPortCounts[i].toString());
      ports.addAll(range(SLOT_PORTS * slot + 1,
          Integer.parseInt(slotNumbersAndMaxPortCounts[i + 1].toString())));
    }
    open(fdbTable, null, ports, null);
  }

  /** Ports 1..maxPortCount, each with its value of aggPortActorColumn when that is given. */
  public void run(String fdbTable, String aggPortActorColumn, int maxPortCount) {
    open(fdbTable, aggPortActorColumn, range(1, maxPortCount), null);
  }

  public void run(String fdbTable, String aggPortActorColumn, int maxPortCount, String deviceType) {
    open(fdbTable, aggPortActorColumn, range(1, maxPortCount), deviceType);
  }

  public void run(String fdbTable, String aggPortActorColumn, Object[] stackNumbers, int maxPortCount) {
    run(fdbTable, aggPortActorColumn, stackNumbers, maxPortCount, null);
  }

  /**
   * The stack members numbered (1-based strings). The callers do not say how members' ports are
   * numbered; plainest reading: member N holds ports (N - 1) * maxPortCount + 1..N * maxPortCount.
   */
  public void run(String fdbTable, String aggPortActorColumn, Object[] stackNumbers, int maxPortCount,
      String deviceType) {
    List<Integer> ports = new ArrayList<Integer>();
    for (Object stack : stackNumbers) {
      ports.addAll(range((Integer.parseInt(stack.toString()) - 1) * maxPortCount + 1, maxPortCount));
    }
    open(fdbTable, aggPortActorColumn, ports, deviceType);
  }

  /**
   * One slot, 1-based (the "Slot N" item): ports SLOT_PORTS * N + 1..SLOT_PORTS * N + maxPortCount,
   * as the slot cards number their bridge ports (SwitchBladeSlotG24: 256 * (stack number + 1) + 1).
   */
  public void run(String fdbTable, int maxPortCount, int slot) {
    open(fdbTable, null, range(SLOT_PORTS * slot + 1, maxPortCount), null);
  }

  /**
   * Module moduleID (0: the base ports) of stack member stackID, numbered as the helpers number
   * its ports (MenuHelperAWPx900, MenuHelperSBx908): (stackID + 4) * 1000 + moduleID * 100 + port.
   */
  public void run(String fdbTable, int maxPortCount, int stackID, int moduleID) {
    open(fdbTable, null, range((stackID + 4) * 1000 + moduleID * 100 + 1, maxPortCount), null);
  }

  private static List<Integer> range(int first, int count) {
    List<Integer> ports = new ArrayList<Integer>();
    for (int port = first; port < first + count; port++) {
      ports.add(port);
    }
    return ports;
  }

  /** Shows the rows in a window of their own. */
  private void open(String fdbTable, String aggColumn, Collection<Integer> ports, String deviceType) {
    JFrame frame = new JFrame(
        deviceType == null ? "Forwarding Database" : "Forwarding Database - " + deviceType);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.getContentPane().add(new JScrollPane(new JTable(rows(fdbTable, aggColumn, ports))));
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * The filtering rule: the table's rows (MAC address, port, status) whose port is one of ports
   * (null: every row), in walk order; with aggColumn, a fourth column holds each row's port's
   * value of that column ("" when the device has none).
   */
  private static DefaultTableModel rows(String fdbTable, String aggColumn, Collection<Integer> ports) {
    String entry = fdbTable.replaceFirst("Table$", "");
    List<String> columns = List.of(entry + "Address", entry + "Port", entry + "Status");
    SnmpVarInstObject grid = SnmpAccess.getSnmpVarInstObject(fdbTable);
    List<SnmpVariable[]> instances = new ArrayList<SnmpVariable[]>();
    for (int i = 1; i < grid.getInstanceNum(); i++) {
      SnmpVariable[] row = new SnmpVariable[3];
      for (int v = 0; v < grid.getVariableNum(); v++) {
        SnmpVariable var = grid.getCell(i, v).getVariable();
        int column = var == null ? -1 : columns.indexOf(var.getOid().getName().split("\\.")[0]);
        if (column >= 0) {
          row[column] = var;
        }
      }
      if (row[1] != null) {
        instances.add(row);
      }
    }
    DefaultTableModel model = new DefaultTableModel(new Object[] {"MAC Address", "Port", "Status"}, 0);
    if (aggColumn != null) {
      model.addColumn(aggColumn);
    }
    for (SnmpVariable[] row : instances) {
      int port = (int) row[1].getLongValue();
      if (ports != null && !ports.contains(port)) {
        continue;
      }
      int status = (int) row[2].getLongValue();
      Vector<Object> cells = new Vector<Object>(List.of(row[0].getStringValue(), port,
          status >= 1 && status <= STATUS.length ? STATUS[status - 1] : row[2].getStringValue()));
      if (aggColumn != null) {
        SnmpVariable key = SnmpAccess.snmpGet(aggColumn + "." + port);
        cells.add(key == null ? "" : key.getStringValue());
      }
      model.addRow(cells);
    }
    return model;
  }
}
