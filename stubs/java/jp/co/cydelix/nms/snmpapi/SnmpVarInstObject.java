/*
 * Stand-in for the maker's SNMP library (jp.co.cydelix.nms.snmpapi): variables as a grid read
 * getCell(instance, variable). Instance 0 is a header row naming the variables (a variable named
 * and valued by the object), instances 1.. the instances in the order first read; variables count
 * from 0, the objects in the order first read. A get of "ifNumber.0" gives 2 instances
 * (getInstanceNum, the header counted) by 1 variable (getVariableNum), the value at getCell(1, 0).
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
        rows.add(new ArrayList<SnmpVariable>());
      }
      List<SnmpVariable> cells = rows.get(row);
      int column = objects.indexOf(object);
      while (cells.size() <= column) {
        cells.add(null);
      }
      cells.set(column, var);
    }
  }

  public boolean isEmpty() {
    return rows.isEmpty();
  }

  /** The number of instances, the header row counted. */
  public int getInstanceNum() {
    return rows.size() + 1;
  }

  /** The number of variables: one an object. */
  public int getVariableNum() {
    return objects.size();
  }

  public SnmpCell getCell(int instance, int variable) {
    if (instance == 0) {
      String object = objects.get(variable);
      return new SnmpCell(new SnmpVariable(object, SnmpVariable.STRING, object));
    }
    List<SnmpVariable> cells = rows.get(instance - 1);
    return new SnmpCell(variable < cells.size() ? cells.get(variable) : null);
  }
}
