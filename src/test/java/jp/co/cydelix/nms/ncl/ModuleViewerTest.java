/*
 * Starts the viewer through ModuleViewer.main on a walk file and checks the one frame it shows.
 * The first test checks the title, menu bar and polling, and that closing the window releases the
 * module's menus and disposes the frame. The second checks that every part lies within the content
 * pane. start() finds the frame by scanning the showing JFrames on the event thread, and collect()
 * gathers parts recursively. Both tests close their frame with a WINDOW_CLOSING event.
 */
package jp.co.cydelix.nms.ncl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.module.ModuleBase;

import org.junit.jupiter.api.Test;

class ModuleViewerTest {
	@Test
	void startShowsTheModuleWithItsMenusAndClosesIt() throws Exception {
		JFrame frame = start("Module8024", "at-8024");
		assertEquals("AT-8000 Series AT-8024", frame.getTitle());
		assertEquals(5, frame.getJMenuBar().getMenuCount());
		ModuleBase module = Menus.find(frame.getContentPane(), ModuleBase.class);
		assertNotNull(module.getPolling());

		// Dispatching on the event thread runs the close handling before the checks; afterwards
		// the module's submenu is null and the frame is no longer displayable.
		SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		assertNull(module.getSubMenu());
		assertEquals(false, frame.isDisplayable());
	}

	@Test
	void windowHoldsEveryPartWhereThePartsReachPastTheDeclaredSize() throws Exception {
		JFrame frame = start("ModuleAT8848", "at-8848");
		Container content = frame.getContentPane();
		// Placed at the origin because each part's bounds are converted into the content pane's
		// coordinates.
		Rectangle window = new Rectangle(content.getSize());
		List<PartsControl> parts = new ArrayList<PartsControl>();
		SwingUtilities.invokeAndWait(() -> collect(content, parts));
		// The AT-8848 walk must yield more than 48 parts, so the bounds check covers a full panel.
		assertTrue(parts.size() > 48);
		for (PartsControl part : parts) {
			// Bounds are relative to each part's parent, so they are converted before being
			// compared with the pane.
			Rectangle bounds = SwingUtilities.convertRectangle(part.getParent(), part.getBounds(), content);
			assertTrue(window.contains(bounds), part + " at " + bounds + " outside " + window);
		}
		SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
	}

	/** Starts the module on its device file and answers the one window shown. */
	private static JFrame start(String module, String device) throws Exception {
		ModuleViewer.main(new String[] {"com.fenvetec.nms.ncl.module." + module,
				"stubs/devices/" + device + ".walk"});
		List<JFrame> frames = new ArrayList<JFrame>();
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JFrame && w.isShowing()) {
					frames.add((JFrame) w);
				}
			}
		});
		// Exactly one showing frame is allowed, so an earlier test that left its frame open would
		// fail this.
		assertEquals(1, frames.size());
		return frames.get(0);
	}

	private static void collect(Container container, List<PartsControl> parts) {
		for (Component c : container.getComponents()) {
			// A part is not searched further, so only outermost parts are collected.
			if (c instanceof PartsControl) {
				parts.add((PartsControl) c);
			} else if (c instanceof Container) {
				collect((Container) c, parts);
			}
		}
	}
}
