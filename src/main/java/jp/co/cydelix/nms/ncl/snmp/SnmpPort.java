package jp.co.cydelix.nms.ncl.snmp;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import jp.co.cydelix.nms.snmpapi.SnmpVarInstObject;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * The port windows and per-port writes of the menus. Port N is the MIB instance N + offset;
 * port -1 is every port 1..maxPortCount, one row a port.
 */
public class SnmpPort {
	/** How often the utilization window reads the counters again, in milliseconds. */
	private static final int UTILIZATION_INTERVAL = 5000;

	private final int maxPortCount;
	private final int offset;

	public SnmpPort(int maxPortCount) {
		this(maxPortCount, 0);
	}

	public SnmpPort(int maxPortCount, int offset) {
		this.maxPortCount = maxPortCount;
		this.offset = offset;
	}

	/** Shows the objects of the entry for the port, or each port's use for "utilization". */
	public void run(int port, String entryName) {
		run(port, entryName, "");
	}

	/**
	 * Shows the objects of the entry for the port: those of instance entryName.(port+offset)suffix,
	 * so an entry named with its own prefix ("x.1") reads "x.1.(port+offset)".
	 */
	public void run(int port, String entryName, String suffix) {
		String title = MibDisplayName.getDisplayName(entryName)
				+ " (" + (port == -1 ? "1-" + maxPortCount : String.valueOf(port)) + ")";
		JDialog dialog = new JDialog((Frame) null, title, false);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		JTable table = new JTable();
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setDefaultEditor(Object.class, null);
		if ("utilization".equals(entryName)) {
			SnmpUtilization utilization = new SnmpUtilization();
			table.setModel(getUtilizationModel(port, utilization, System.currentTimeMillis()));
			Timer timer = new Timer(UTILIZATION_INTERVAL, e -> {
				TableModel next = getUtilizationModel(port, utilization, System.currentTimeMillis());
				for (int row = 0; row < next.getRowCount(); row++) {
					table.setValueAt(next.getValueAt(row, 1), row, 1);
				}
			});
			dialog.addWindowListener(new WindowAdapter() {
				public void windowClosed(WindowEvent e) {
					timer.stop();
				}
			});
			timer.start();
		} else {
			table.setModel(getTableModel(port, entryName, suffix));
		}
		dialog.getContentPane().add(new JScrollPane(table));
		dialog.pack();
		dialog.setLocationByPlatform(true);
		dialog.setVisible(true);
	}

	/** Writes column.(port+offset); port -1 writes it for every port. */
	public void snmpSet(int port, String column, Long value) {
		for (int p : getPorts(port)) {
			SnmpAccess.snmpSet(column + "." + (p + offset), value);
		}
	}

	/** The entry as a grid: the port, then one column an object; a row an instance read. */
	TableModel getTableModel(int port, String entryName, String suffix) {
		List<String> objects = new ArrayList<String>();
		List<Integer> rowPorts = new ArrayList<Integer>();
		List<Map<String, String>> rowValues = new ArrayList<Map<String, String>>();
		for (int p : getPorts(port)) {
			SnmpVarInstObject grid =
					SnmpAccess.getSnmpVarInstObject(entryName + "." + (p + offset) + suffix);
			for (int instance = 1; instance < grid.getInstanceNum(); instance++) {
				Map<String, String> values = new HashMap<String, String>();
				for (int variable = 0; variable < grid.getVariableNum(); variable++) {
					SnmpVariable var = grid.getCell(instance, variable).getVariable();
					if (var != null) {
						String name = var.getOid().getName();
						String object = name.substring(0, name.indexOf('.'));
						if (!objects.contains(object)) {
							objects.add(object);
						}
						values.put(object, var.getStringValue());
					}
				}
				rowPorts.add(p);
				rowValues.add(values);
			}
		}
		DefaultTableModel model = new DefaultTableModel(0, 0);
		model.addColumn(MibDisplayName.getDisplayName("Port"), rowPorts.toArray());
		for (String object : objects) {
			Object[] column = new Object[rowValues.size()];
			for (int i = 0; i < column.length; i++) {
				column[i] = rowValues.get(i).get(object);
			}
			model.addColumn(MibDisplayName.getDisplayName(object), column);
		}
		return model;
	}

	/** Each port's use in percent (one decimal) since utilization's last read, read at millis. */
	TableModel getUtilizationModel(int port, SnmpUtilization utilization, long millis) {
		DefaultTableModel model = new DefaultTableModel(new Object[] {
				MibDisplayName.getDisplayName("Port"),
				MibDisplayName.getDisplayName("Utilization(%)")}, 0);
		for (int p : getPorts(port)) {
			double percent = utilization.getUtilization(String.valueOf(p + offset), millis);
			model.addRow(new Object[] {p, Math.round(percent * 10) / 10.0});
		}
		return model;
	}

	private int[] getPorts(int port) {
		if (port != -1) {
			return new int[] {port};
		}
		int[] ports = new int[maxPortCount];
		for (int i = 0; i < maxPortCount; i++) {
			ports[i] = i + 1;
		}
		return ports;
	}
}
