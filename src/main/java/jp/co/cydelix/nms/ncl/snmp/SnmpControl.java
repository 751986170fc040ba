package jp.co.cydelix.nms.ncl.snmp;

import jp.co.cydelix.nms.snmpapi.Polling;
import jp.co.cydelix.nms.snmpapi.SnmpSession;

/**
 * A control whose look follows polled MIB values. The first control of a module takes the
 * session as its parent and makes the Polling; later controls take that Polling.
 */
public interface SnmpControl {
	void setUsePolling(boolean usePolling);

	void setMibVariableName(String[] names);

	/** Adds an action run, in the order added, on every poll. */
	void setResponseAction(ResponseAction action);

	void setParent(SnmpSession session);

	void setParent(Polling polling);

	/** Joins the parent's polling (making it when the parent is a session). */
	void initPolling();

	Polling getPolling();

	void startPolling();

	void stopPolling();
}
