package jp.co.cydelix.nms.ncl.control;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.cydelix.nms.ncl.snmp.ResponseAction;
import jp.co.cydelix.nms.ncl.snmp.SnmpControl;
import jp.co.cydelix.nms.snmpapi.Polling;
import jp.co.cydelix.nms.snmpapi.SnmpSession;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * The polling side of a control: its variables, its response actions and its Polling. The
 * controls hand their SnmpControl calls on to it.
 */
public class SnmpControlSupport implements SnmpControl, Polling.Client {
	private final Object control;
	private boolean usePolling = true;
	private String[] mibVariableName = null;
	private final List<ResponseAction> actions = new CopyOnWriteArrayList<ResponseAction>();
	private SnmpSession session = null;
	private Polling polling = null;

	public SnmpControlSupport(Object control) {
		this.control = control;
	}

	public void setUsePolling(boolean usePolling) {
		this.usePolling = usePolling;
	}

	public void setMibVariableName(String[] names) {
		this.mibVariableName = names;
	}

	public String[] getMibVariableName() {
		return mibVariableName;
	}

	public void setResponseAction(ResponseAction action) {
		actions.add(action);
	}

	public void setParent(SnmpSession session) {
		this.session = session;
	}

	public void setParent(Polling polling) {
		this.polling = polling;
	}

	public void initPolling() {
		if (polling == null && session != null) {
			polling = new Polling(session);
		}
		if (usePolling && polling != null) {
			polling.add(this);
		}
	}

	public Polling getPolling() {
		return polling;
	}

	public void startPolling() {
		if (polling != null) {
			polling.start();
		}
	}

	public void stopPolling() {
		if (polling != null) {
			polling.stop();
		}
	}

	/** Runs the response actions in the order they were set. */
	public void pollResponse(SnmpVariable[] vars) {
		for (ResponseAction action : actions) {
			action.action(control, mibVariableName, vars);
		}
	}
}
