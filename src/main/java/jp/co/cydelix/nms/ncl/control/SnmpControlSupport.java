package jp.co.cydelix.nms.ncl.control;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.cydelix.nms.ncl.snmp.ResponseAction;
import jp.co.cydelix.nms.ncl.snmp.SnmpControl;
import jp.co.cydelix.nms.snmpapi.Polling;
import jp.co.cydelix.nms.snmpapi.SnmpSession;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * The polling side of a control: its variables, its response actions and its Polling. The
 * controls hand their SnmpControl calls on to it. Each response action reads the variable names
 * set when it was added (or the current ones, for an action added before any), so a part given
 * several sets of actions polls the variables of all of them.
 */
public class SnmpControlSupport implements SnmpControl, Polling.Client {
	private final Object control;
	private boolean usePolling = true;
	private String[] mibVariableName = null;
	private final List<ResponseAction> actions = new CopyOnWriteArrayList<ResponseAction>();
	private final List<String[]> actionNames = new CopyOnWriteArrayList<String[]>();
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

	/** Every variable the response actions read. */
	public String[] getMibVariableName() {
		Set<String> names = new LinkedHashSet<String>();
		for (int i = 0; i < actions.size(); i++) {
			names.addAll(List.of(names(i)));
		}
		return names.toArray(new String[names.size()]);
	}

	private String[] names(int action) {
		String[] names = actionNames.get(action);
		return names.length > 0 || mibVariableName == null ? names : mibVariableName;
	}

	public void setResponseAction(ResponseAction action) {
		actions.add(action);
		actionNames.add(mibVariableName == null ? new String[0] : mibVariableName);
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

	/** Runs the response actions in the order they were set, each on its own variables. */
	public void pollResponse(SnmpVariable[] vars) {
		List<String> polled = List.of(getMibVariableName());
		for (int i = 0; i < actions.size(); i++) {
			String[] names = names(i);
			SnmpVariable[] own = new SnmpVariable[names.length];
			for (int n = 0; n < names.length; n++) {
				own[n] = vars[polled.indexOf(names[n])];
			}
			actions.get(i).action(control, names, own);
		}
	}
}
