package jp.co.cydelix.nms.ncl.control;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import jp.co.cydelix.nms.ncl.snmp.MibDisplayName;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVarInstObject;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * The MIB information dialog of the menus, run by name through FunctionManager:
 * {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"system.0"}}.
 * One tab a name, titled with its display name, holding the device's values read when it opens.
 */
public class TabDialog extends JDialog {

	TabDialog(String[] names, TableModel[] models) {
		JTabbedPane tabbedPane = new JTabbedPane();
		for (int i = 0; i < names.length; i++) {
			tabbedPane.addTab(MibDisplayName.getDisplayName(names[i]),
					new JScrollPane(new JTable(models[i])));
		}
		getContentPane().add(tabbedPane);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(600, 400);
	}

	/** Reads the names on the calling thread and shows the dialog on the event thread. */
	public static void run(String[] names) {
		TableModel[] models = new TableModel[names.length];
		for (int i = 0; i < names.length; i++) {
			models[i] = createTableModel(names[i]);
		}
		SwingUtilities.invokeLater(() -> new TabDialog(names, models).setVisible(true));
	}

	/**
	 * The contents of the tab of name. Rows or grid: a name with an instance that the device
	 * answers at exactly that instance ("system.0", "dot1dTp.0", "atiswitchMirrorState.0") gives
	 * name/value rows of that instance's objects (instances below it, such as the FDB row
	 * "0.0.244.16.32.0" under "dot1dTp.0", are left out); any other name ("ipAddrTable",
	 * "ifEntry", "psEntry.1" whose instances are 1.1, 1.2..., "atiswitchSwGroup") gives a grid,
	 * one row an instance and one column an object. A name the device lacks gives no rows.
	 */
	static TableModel createTableModel(String name) {
		SnmpVarInstObject vars = SnmpAccess.getSnmpVarInstObject(name);
		DefaultTableModel model = new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		int dot = name.indexOf('.');
		String instance = dot < 0 ? null : name.substring(dot + 1);
		for (int i = 1; i < vars.getInstanceNum(); i++) {
			if (instance(vars, i).equals(instance)) {
				model.setColumnIdentifiers(new Object[] {"Name", "Value"});
				for (int v = 0; v < vars.getVariableNum(); v++) {
					SnmpVariable var = vars.getCell(i, v).getVariable();
					if (var != null) {
						model.addRow(new Object[] {
								MibDisplayName.getDisplayName(objectName(var)), var.getStringValue()});
					}
				}
				return model;
			}
		}
		model.addColumn("Instance");
		for (int v = 0; v < vars.getVariableNum(); v++) {
			model.addColumn(MibDisplayName.getDisplayName(vars.getCell(0, v).getVariable().getStringValue()));
		}
		for (int i = 1; i < vars.getInstanceNum(); i++) {
			Object[] values = new Object[vars.getVariableNum() + 1];
			values[0] = instance(vars, i);
			for (int v = 0; v < vars.getVariableNum(); v++) {
				SnmpVariable var = vars.getCell(i, v).getVariable();
				values[v + 1] = var == null ? "" : var.getStringValue();
			}
			model.addRow(values);
		}
		return model;
	}

	/** The instance of row i of the grid: "5" of "ifType.5". */
	private static String instance(SnmpVarInstObject vars, int i) {
		for (int v = 0; ; v++) {
			SnmpVariable var = vars.getCell(i, v).getVariable();
			if (var != null) {
				String name = var.getOid().getName();
				return name.indexOf('.') < 0 ? "" : name.substring(name.indexOf('.') + 1);
			}
		}
	}

	/** "ifType" of "ifType.5". */
	private static String objectName(SnmpVariable var) {
		return var.getOid().getName().split("\\.")[0];
	}
}
