package jp.co.cydelix.nms.ncl.snmp;

import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * What a control runs on each poll: looks at the values read and changes the control.
 */
public interface ResponseAction {
	/**
	 * @param control the control polled
	 * @param vars the values read, in the order of the control's variable names
	 */
	void action(Object control, String[] names, SnmpVariable[] vars);
}
