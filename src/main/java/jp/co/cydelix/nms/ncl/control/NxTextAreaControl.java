package jp.co.cydelix.nms.ncl.control;

import javax.swing.JTextArea;

/**
 * A text area that polls its MIB variable and shows its value (setText(SnmpVariable)).
 */
public class NxTextAreaControl extends JTextArea implements SnmpTextControl {
	private final SnmpControlSupport snmpControl = new SnmpControlSupport(this);

	public NxTextAreaControl() {
		snmpControl.setResponseAction(SHOW_VALUE);
	}

	public SnmpControlSupport getSnmpControlSupport() {
		return snmpControl;
	}
}
