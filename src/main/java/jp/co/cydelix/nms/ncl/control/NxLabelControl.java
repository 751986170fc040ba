package jp.co.cydelix.nms.ncl.control;

import javax.swing.JLabel;

/**
 * A label that polls its MIB variable and shows its value (setText(SnmpVariable)).
 */
public class NxLabelControl extends JLabel implements SnmpTextControl {
	private final SnmpControlSupport snmpControl = new SnmpControlSupport(this);

	public NxLabelControl() {
		snmpControl.setResponseAction(SHOW_VALUE);
	}

	public SnmpControlSupport getSnmpControlSupport() {
		return snmpControl;
	}
}
