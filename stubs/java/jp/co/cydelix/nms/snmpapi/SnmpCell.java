/*
 * Stand-in for the maker's SNMP library (jp.co.cydelix.nms.snmpapi): one cell of a
 * SnmpVarInstObject; its variable is null where the row lacks that object.
 */
package jp.co.cydelix.nms.snmpapi;

public class SnmpCell {
  private final SnmpVariable variable;

  SnmpCell(SnmpVariable variable) {
    this.variable = variable;
  }

  public SnmpVariable getVariable() {
    return variable;
  }
}
