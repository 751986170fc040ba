package jp.co.cydelix.nms.ncl;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpModule;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpSession;

/**
 * Loads a device module the way the client does and shows it:
 * java jp.co.cydelix.nms.ncl.ModuleViewer &lt;module class&gt; &lt;device .walk file&gt;...
 * (several device files are read in order as one device).
 */
public class ModuleViewer {

	/** Opens the session on the device files and creates the module by class name. */
	public static SnmpModule load(String moduleClass, String... deviceFiles) throws Exception {
		Path[] paths = new Path[deviceFiles.length];
		for (int i = 0; i < paths.length; i++) {
			paths[i] = Paths.get(deviceFiles[i]);
		}
		SnmpAccess.setSnmpSession(new SnmpSession(paths));
		SnmpModule module = (SnmpModule) Class.forName(moduleClass)
				.getDeclaredConstructor().newInstance();
		module.setSnmpStack(new SnmpStack());
		return module;
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: ModuleViewer <module class> <device .walk file>...");
			System.exit(2);
		}
		SnmpModule module = load(args[0], Arrays.copyOfRange(args, 1, args.length));
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame(module.getSeriesName() + " " + module.getModuleName());
			JMenuBar menuBar = new JMenuBar();
			JMenu[] menus = module.getSubMenu();
			for (int i = 0; menus != null && i < menus.length; i++) {
				menuBar.add(menus[i]);
			}
			frame.setJMenuBar(menuBar);
			Component panel = (Component) module;
			if (panel.getWidth() > 0) {
				// The declared size, or more where the parts reach past it (the panel has no image).
				Dimension reach = panel.getPreferredSize();
				panel.setPreferredSize(new Dimension(Math.max(panel.getWidth(), reach.width),
						Math.max(panel.getHeight(), reach.height)));
			}
			frame.getContentPane().add(panel);
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					module.close();
					module.dispose();
				}
			});
			module.open();
			frame.pack();
			frame.setVisible(true);
		});
	}
}
