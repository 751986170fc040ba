/*
 * Stand-in for the maker's SNMP library (jp.co.cydelix.nms.snmpapi): variables as a grid, one
 * row an instance. Column 0 holds the instance (a variable named and valued by it), columns
 * 1.. the objects in the order first read. A get of "ifNumber.0" gives 2 columns
 * (getInstanceNum) and 1 row (getVariableNum), the value at getCell(1, 0).
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.ArrayList;
import java.util.List;

public class SnmpVarInstObject {
  private final List<String> objects = new ArrayList<String>();
  private final List<String> instances = new ArrayList<String>();
  private final List<List<SnmpVariable>> rows = new ArrayList<List<SnmpVariable>>();

  SnmpVarInstObject(List<SnmpVariable> vars) {
    for (SnmpVariable var : vars) {
      String name = var.getOid().getName();
      int dot = name.indexOf('.');
      String object = dot < 0 ? name : name.substring(0, dot);
      String instance = dot < 0 ? "" : name.substring(dot + 1);
      if (!objects.contains(object)) {
        objects.add(object);
      }
      int row = instances.indexOf(instance);
      if (row < 0) {
        row = instances.size();
        instances.add(instance);
        List<SnmpVariable> cells = new ArrayList<SnmpVariable>();
        cells.add(new SnmpVariable(instance, SnmpVariable.STRING, instance));
        rows.add(cells);
      }
      List<SnmpVariable> cells = rows.get(row);
      int column = objects.indexOf(object) + 1;
      while (cells.size() <= column) {
        cells.add(null);
      }
      cells.set(column, var);
    }
  }

  public boolean isEmpty() {
    return rows.isEmpty();
  }

  /** The number of columns: the instance column and one an object. */
  public int getInstanceNum() {
    return objects.size() + 1;
  }

  /** The number of rows: one an instance. */
  public int getVariableNum() {
    return rows.size();
  }

  public SnmpCell getCell(int column, int row) {
    List<SnmpVariable> cells = rows.get(row);
    return new SnmpCell(column < cells.size() ? cells.get(column) : null);
  }
}
