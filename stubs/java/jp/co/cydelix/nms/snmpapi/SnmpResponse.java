/*
 * Stand-in for the maker's SNMP library (jp.co.cydelix.nms.snmpapi): the answer to a SnmpGet.
 */
package jp.co.cydelix.nms.snmpapi;

public class SnmpResponse {
  private final SnmpVarInstObject varInstObject;

  SnmpResponse(SnmpVarInstObject varInstObject) {
    this.varInstObject = varInstObject;
  }

  public SnmpVarInstObject getVarInstInstance() {
    return varInstObject;
  }
}
