package jp.co.cydelix.nms.ncl.snmp;

import java.util.HashMap;
import java.util.Map;

import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * The use of interfaces in percent: the change of ifInOctets + ifOutOctets since the last read
 * of the same interface, against ifSpeed. Holds the last counters and time of each interface.
 */
public class SnmpUtilization {
	/** interface instance -> {octets, time in milliseconds} of the last read */
	private final Map<String, long[]> last = new HashMap<String, long[]>();

	/**
	 * Reads the counters of the interface (ifIndex instance) at the time given.
	 * @return the use in percent since the last read; 0 at the first read
	 */
	public double getUtilization(String instance, long millis) {
		long octets = getLong("ifInOctets." + instance) + getLong("ifOutOctets." + instance);
		long speed = getLong("ifSpeed." + instance);
		long[] previous = last.put(instance, new long[] {octets, millis});
		if (previous == null || millis == previous[1] || speed == 0) {
			return 0;
		}
		double seconds = (millis - previous[1]) / 1000.0;
		return (octets - previous[0]) * 8 * 100 / (seconds * speed);
	}

	private static long getLong(String name) {
		SnmpVariable var = SnmpAccess.snmpGet(name);
		return var == null ? 0 : var.getLongValue();
	}
}
