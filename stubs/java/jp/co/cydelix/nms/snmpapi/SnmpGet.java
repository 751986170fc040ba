/*
 * Stand-in for the maker's SNMP library (jp.co.cydelix.nms.snmpapi): a get request of one or
 * more names (a scalar "ifNumber.0", a group "system.0", a table or entry "ifTable").
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.ArrayList;
import java.util.List;

public class SnmpGet {
  private final SnmpSession session;
  private final List<String> names = new ArrayList<String>();

  public SnmpGet(SnmpSession session) {
    this.session = session;
  }

  public void addVariable(String name) {
    names.add(name);
  }

  /** Reads every variable under the names added. */
  public SnmpResponse go() {
    List<SnmpVariable> vars = new ArrayList<SnmpVariable>();
    for (String name : names) {
      vars.addAll(session.walk(name));
    }
    return new SnmpResponse(new SnmpVarInstObject(vars));
  }
}
