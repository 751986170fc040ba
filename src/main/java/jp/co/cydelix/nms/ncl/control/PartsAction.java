package jp.co.cydelix.nms.ncl.control;

import java.lang.reflect.InvocationTargetException;

import jp.co.cydelix.nms.ncl.checker.RangeCompareSign;
import jp.co.cydelix.nms.ncl.snmp.ResponseAction;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * One rule of a part's look: when the polled value of mibVariable compares (sign, see
 * RangeCompareSign) with value, the part's method of that name runs, else its elseMethod when
 * one is given. In a variable name "$" stands for the interface index and "#" for the second.
 */
public class PartsAction implements RangeCompareSign {
	private final String mibVariable;
	private final int sign;
	private final long value;
	private final String method;
	private final String elseMethod;

	public PartsAction(String mibVariable, int sign, long value, String method) {
		this(mibVariable, sign, value, method, null);
	}

	public PartsAction(String mibVariable, int sign, long value, String method,
			String elseMethod) {
		this.mibVariable = mibVariable;
		this.sign = sign;
		this.value = value;
		this.method = method;
		this.elseMethod = elseMethod;
	}

	public String getMibVariable() {
		return mibVariable;
	}

	/** Replaces every character ch of str with replacement. */
	public static String replace(String str, int ch, String replacement) {
		return str.replace(String.valueOf((char) ch), replacement);
	}

	/**
	 * @param useVariable the control polls several variables, so the action picks its own by
	 *        name; else it takes the one value polled
	 */
	public ResponseAction makeResponseAction(boolean useVariable) {
		return new Action(mibVariable, useVariable);
	}

	public ResponseAction makeResponseAction(boolean useVariable, int ifIndex) {
		return new Action(replace(mibVariable, '$', String.valueOf(ifIndex)), useVariable);
	}

	public ResponseAction makeResponseAction(boolean useVariable, int ifIndex1, int ifIndex2) {
		String name = replace(mibVariable, '$', String.valueOf(ifIndex1));
		return new Action(replace(name, '#', String.valueOf(ifIndex2)), useVariable);
	}

	private boolean compare(long polled) {
		return sign == NOT_EQUAL ? polled != value : polled == value;
	}

	private class Action implements ResponseAction {
		private final String name;
		private final boolean useVariable;

		Action(String name, boolean useVariable) {
			this.name = name;
			this.useVariable = useVariable;
		}

		public void action(Object control, String[] names, SnmpVariable[] vars) {
			SnmpVariable var = null;
			for (int i = 0; i < vars.length; i++) {
				if (useVariable ? name.equals(names[i]) : i == 0) {
					var = vars[i];
				}
			}
			if (var == null) {
				return;
			}
			String call = compare(var.getLongValue()) ? method : elseMethod;
			if (call != null) {
				try {
					control.getClass().getMethod(call).invoke(control);
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace();
				} catch (ReflectiveOperationException e) {
					System.err.println(control.getClass().getName() + " has no " + call + "()");
				}
			}
		}
	}
}
