package jp.co.cydelix.nms.ncl.snmp;

import java.util.EventObject;

import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Tells that a MIB value was written; holds the variable with its new value.
 */
public class MibSetEvent extends EventObject {
	private final transient SnmpVariable snmpVariable;

	public MibSetEvent(Object source, SnmpVariable snmpVariable) {
		super(source);
		this.snmpVariable = snmpVariable;
	}

	public SnmpVariable getSnmpVariable() {
		return snmpVariable;
	}
}
