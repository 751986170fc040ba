/*
 * Stand-in for the maker's SNMP library (jp.co.cydelix.nms.snmpapi), which no registry serves:
 * a small working replacement written from its callers. One variable: a name such as
 * "ifType.5" (object + instance) with a typed value.
 */
package jp.co.cydelix.nms.snmpapi;

public class SnmpVariable {
  public static final int INTEGER = 1;
  public static final int STRING = 2;
  public static final int TIMETICKS = 5;

  private final SnmpOID oid;
  private int type;
  String value;

  public SnmpVariable() {
    this("");
  }

  public SnmpVariable(String name) {
    this(name, 0, null);
  }

  SnmpVariable(String name, int type, String value) {
    this.oid = new SnmpOID(name);
    this.type = type;
    this.value = value;
  }

  public SnmpOID getOid() {
    return oid;
  }

  /** The value of an OBJECT IDENTIFIER variable, e.g. ".1.3.6.1.4.1.207.1.4.29". */
  public SnmpOID getOidValue() {
    return new SnmpOID(value == null ? "" : value);
  }

  /** 1 INTEGER, 2 STRING, 3 Counter32, 4 Gauge32, 5 Timeticks, 6 IpAddress, 8 OID; 0 for no value. */
  public int getType() {
    return type;
  }

  /**
   * "" when the variable holds no value. An enumerated INTEGER ("at-cv5m01(1)") answers its
   * label, a Timeticks value ("(8640000) 1 day, 0:00:00.00") its number.
   */
  public String getStringValue() {
    String number = getNumber();
    return value != null && value.indexOf('(') > 0 && type == INTEGER
        ? value.substring(0, value.indexOf('(')) : number;
  }

  /** The number the value holds; 0 when it holds none. */
  public long getLongValue() {
    try {
      return Long.parseLong(getNumber().trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /** The value, or the number in its brackets for an INTEGER or Timeticks. */
  String getNumber() {
    if (value == null) {
      return "";
    }
    int open = value.indexOf('(');
    return open >= 0 && (type == INTEGER || type == TIMETICKS)
        ? value.substring(open + 1, value.indexOf(')', open)) : value;
  }

  /** True when this variable names the object and instance of name, e.g. "sysName.0". */
  public boolean isSameObjId(String name) {
    return oid.getName().equals(name);
  }

  void setValue(String value) {
    this.value = value;
  }

  public String toString() {
    return oid.getName() + " = " + getStringValue();
  }
}
