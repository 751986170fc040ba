package jp.co.cydelix.nms.ncl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/** Test helper: finds menu items by their action commands (the resource keys) and chooses them. */
public class Menus {
	/** The item at path under menus, e.g. item(menus, "Agent", "System Info"). */
	public static JMenuItem item(JMenu[] menus, String... path) {
		for (JMenu menu : menus) {
			if (menu.getActionCommand().equals(path[0])) {
				return item(menu.getPopupMenu(), Arrays.copyOfRange(path, 1, path.length));
			}
		}
		throw new AssertionError("no menu " + path[0]);
	}

	public static JMenuItem item(JPopupMenu popup, String... path) {
		for (Component c : popup.getComponents()) {
			if (c instanceof JMenuItem && ((JMenuItem) c).getActionCommand().equals(path[0])) {
				if (path.length == 1) {
					return (JMenuItem) c;
				}
				return item(((JMenu) c).getPopupMenu(), Arrays.copyOfRange(path, 1, path.length));
			}
		}
		throw new AssertionError("no item " + path[0]);
	}

	public static List<String> commands(JPopupMenu popup) {
		List<String> ret = new ArrayList<String>();
		for (Component c : popup.getComponents()) {
			if (c instanceof JMenuItem) {
				ret.add(((JMenuItem) c).getActionCommand());
			}
		}
		return ret;
	}

	/** Chooses the item on the event thread and answers the windows it opened (still shown). */
	public static List<Window> choose(JMenuItem item) throws Exception {
		List<Window> before = Arrays.asList(Window.getWindows());
		SwingUtilities.invokeAndWait(() -> item.doClick(0));
		List<Window> opened = new ArrayList<Window>();
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && !before.contains(w)) {
					opened.add(w);
				}
			}
		});
		return opened;
	}

	/** The first component of type inside container. */
	public static <T> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T t = find((Container) c, type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}
}
