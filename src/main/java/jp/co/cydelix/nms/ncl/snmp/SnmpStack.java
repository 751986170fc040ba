package jp.co.cydelix.nms.ncl.snmp;

/**
 * Where a module stands: a single device, or a slot or member of a stack.
 */
public class SnmpStack {
	private final boolean stack;
	private final boolean master;
	private final int orderNumber;
	private final int stackNumber;

	/** A single device. */
	public SnmpStack() {
		this(false, true, 0, 0);
	}

	public SnmpStack(boolean isStack, boolean isMaster, int orderNumber, int stackNumber) {
		this.stack = isStack;
		this.master = isMaster;
		this.orderNumber = orderNumber;
		this.stackNumber = stackNumber;
	}

	public boolean isStack() {
		return stack;
	}

	public boolean isMaster() {
		return master;
	}

	public int getOrderNumber() {
		return orderNumber;
	}

	public int getStackNumber() {
		return stackNumber;
	}

	/** 1-based: the MIB instance of this member. */
	public int getGroupIndex() {
		return stackNumber + 1;
	}
}
