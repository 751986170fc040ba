/*
 * Stand-in for the maker's SNMP library (jp.co.cydelix.nms.snmpapi): an object identifier
 * held as text, either symbolic ("ifType.5") or numeric (".1.3.6.1.2.1.2.2.1.3.5").
 */
package jp.co.cydelix.nms.snmpapi;

public class SnmpOID {
  private final String name;

  public SnmpOID(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String toString() {
    return name;
  }
}
