package jp.co.cydelix.nms.ncl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.ncl.module.ModuleBase;

import org.junit.jupiter.api.Test;

class ModuleViewerTest {
	@Test
	void startShowsTheModuleWithItsMenusAndClosesIt() throws Exception {
		ModuleViewer.main(new String[] {"com.fenvetec.nms.ncl.module.Module8024",
				"stubs/devices/at-8024.walk"});
		List<JFrame> frames = new ArrayList<JFrame>();
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JFrame && w.isShowing()) {
					frames.add((JFrame) w);
				}
			}
		});
		assertEquals(1, frames.size());
		JFrame frame = frames.get(0);
		assertEquals("AT-8000 Series AT-8024", frame.getTitle());
		assertEquals(5, frame.getJMenuBar().getMenuCount());
		ModuleBase module = Menus.find(frame.getContentPane(), ModuleBase.class);
		assertNotNull(module.getPolling());

		SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		assertNull(module.getSubMenu());
		assertEquals(false, frame.isDisplayable());
	}
}
