/*
 * Lets a text component act as an SnmpControl by forwarding each call to the SnmpControlSupport it
 * owns. The implementing class supplies only getSnmpControlSupport and setText(String). SHOW_VALUE
 * writes the first polled value into the text.
 */
package jp.co.cydelix.nms.ncl.control;

import jp.co.cydelix.nms.ncl.snmp.ResponseAction;
import jp.co.cydelix.nms.ncl.snmp.SnmpControl;
import jp.co.cydelix.nms.snmpapi.Polling;
import jp.co.cydelix.nms.snmpapi.SnmpSession;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * A text component that is an SnmpControl through its SnmpControlSupport and shows the value
 * polled (the Nx controls).
 */
interface SnmpTextControl extends SnmpControl {
	/** The response action the Nx controls set on themselves. */
	ResponseAction SHOW_VALUE = (control, names, vars) -> {
		// A null first value leaves the text as it was.
		if (vars[0] != null) {
			((SnmpTextControl) control).setText(vars[0]);
		}
	};

	SnmpControlSupport getSnmpControlSupport();

	/**
	 * JLabel and JTextArea already declare a public setText(String), which fulfils this.
	 */
	void setText(String text);

	/**
	 * The shown text is the variable's string value.
	 */
	default void setText(SnmpVariable var) {
		setText(var.getStringValue());
	}

	default void setUsePolling(boolean usePolling) {
		getSnmpControlSupport().setUsePolling(usePolling);
	}

	default void setMibVariableName(String[] names) {
		getSnmpControlSupport().setMibVariableName(names);
	}

	default void setResponseAction(ResponseAction action) {
		getSnmpControlSupport().setResponseAction(action);
	}

	default void setParent(SnmpSession session) {
		getSnmpControlSupport().setParent(session);
	}

	default void setParent(Polling polling) {
		getSnmpControlSupport().setParent(polling);
	}

	default void initPolling() {
		getSnmpControlSupport().initPolling();
	}

	default Polling getPolling() {
		return getSnmpControlSupport().getPolling();
	}

	default void startPolling() {
		getSnmpControlSupport().startPolling();
	}

	default void stopPolling() {
		getSnmpControlSupport().stopPolling();
	}
}
