package jp.co.cydelix.nms.ncl.snmp;

import javax.swing.JMenu;

/**
 * What the client calls on a device module it loads.
 */
public interface SnmpModule {
	void setSnmpStack(SnmpStack snmpStack);

	String getSeriesName();

	String getModuleName();

	JMenu[] getSubMenu();

	void open();

	void close();

	void dispose();
}
