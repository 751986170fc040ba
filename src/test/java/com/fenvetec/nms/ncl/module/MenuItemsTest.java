package com.fenvetec.nms.ncl.module;

import static jp.co.cydelix.nms.ncl.Menus.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import jp.co.cydelix.nms.ncl.Menus;
import jp.co.cydelix.nms.ncl.ModuleViewer;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsLight.State;
import jp.co.cydelix.nms.ncl.control.PartsPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpModule;

import org.junit.jupiter.api.Test;

/** Menu items and parts of modules loaded as the start loads them, on their device files. */
class MenuItemsTest {
	@Test
	void awpRestartsReadsTheFirstReceivedAddressRowAndShowsEachPortsMedia() throws Exception {
		ModuleATx90024XSAWP module = (ModuleATx90024XSAWP) ModuleViewer.load(
				"com.fenvetec.nms.ncl.module.ModuleATx90024XSAWP", "stubs/devices/x900-24xs-awp.walk");
		SwingUtilities.invokeAndWait(() -> item(module.getSubMenu(), "Agent", "Restart Device").doClick(0));
		assertEquals(1L, SnmpAccess.snmpGet("restartDevice.0").getLongValue());

		module.open();
		module.close();
		// eth0 (ifIndex 1) with the suffix of the table's first row: its nonVolatile (3) address
		assertEquals(List.of("3"), column(table(item(module.eth0Port.getPopupMenu(), "Received Address")), 2));

		// ports 13 and 15 hold LX jacks, port 17 an SC jack; all three in the top row, in one state
		module.getPolling().poll();
		PartsPort lx = module.networkPorts[12], lx2 = module.networkPorts[14], sc = module.networkPorts[16];
		lx.getParent().doLayout();
		assertEquals(lx.getState(), sc.getState());
		assertEquals(lx.getState(), lx2.getState());
		assertTrue(Arrays.equals(look(lx), look(lx2)));
		assertFalse(Arrays.equals(look(lx), look(sc)));
		module.dispose();
	}

	@Test
	void gs48RoutingMenuHoldsTheItemsOfGsAndEachOpensItsDialog() throws Exception {
		List<JMenuItem> items = leaves(routing("Module8000GS48"));
		assertEquals(commands(leaves(routing("Module8000GS24"))), commands(items));
		assertEquals(24, items.size());
		for (JMenuItem item : items) {
			List<Window> opened = Menus.choose(item);
			assertEquals(1, opened.size(), item.getActionCommand());
			assertTrue(opened.get(0) instanceof JDialog);
			SwingUtilities.invokeAndWait(() -> opened.get(0).dispose());
		}
	}

	@Test
	void switchBladeEnhancedViewListsTheRowsOfTheSlotsPorts() throws Exception {
		JMenu[] menus = load("ModuleSwitchBlade8AC", "switchblade8ac").getSubMenu();
		String[] path = {"Bridge", "Forwarding Database", "Enhanced View", null};
		Object[][] expected = {{"All Ports of All Slots", 257, 258, 514, 1281}, {"Slot.1", 257, 258},
				{"Slot.2", 514}, {"Slot.4"}, {"Slot.5", 1281}};
		for (Object[] view : expected) {
			path[3] = (String) view[0];
			assertEquals(Arrays.asList(view).subList(1, view.length), column(table(item(menus, path)), 1),
					path[3]);
		}
	}

	@Test
	void mcfChannelStatusShowsTheChannelsRowOfItsOwnTable() throws Exception {
		ModuleMCF12SC module = (ModuleMCF12SC) load("ModuleMCF12SC", "mcf12sc");
		module.open();
		module.close();
		TableModel status = table(item(module.chPorts[2].getPopupMenu(), "Status"));
		assertEquals(1, status.getRowCount());
		assertEquals("3", status.getValueAt(0, 1)); // chIndex12 of channel 3
	}

	@Test
	void mcf2000OpModeItemsWriteThePortsModeAndItsLedFollows() throws Exception {
		ModuleATMCF2000 module = (ModuleATMCF2000) load("ModuleATMCF2000", "atmcf2000");
		module.open();
		ATMCFSlot2012LC1 card = (ATMCFSlot2012LC1) module.partsSlot[1];
		Object[][] modes = {{"Link Test", 4L, card.ltLED}, {"Missing Link", 1L, card.mlLED},
				{"Smart Missing Link", 0L, card.smlLED}};
		for (Object[] mode : modes) {
			SwingUtilities.invokeAndWait(() -> item(card.mode[1].getPopupMenu(), "OpMode", (String) mode[0]).doClick(0));
			assertEquals(mode[1], SnmpAccess.snmpGet("MConvInterfaceOpMode.0.2.2").getLongValue());
			card.getPolling().poll();
			for (Object[] led : modes) {
				assertEquals(led == mode ? State.GREEN : State.OFF, ((PartsLED[]) led[2])[1].getState(), (String) mode[0]);
			}
		}
		module.close();
	}

	private static SnmpModule load(String module, String device) throws Exception {
		return ModuleViewer.load("com.fenvetec.nms.ncl.module." + module, "stubs/devices/" + device + ".walk");
	}

	private static JMenu routing(String module) throws Exception {
		for (JMenu menu : load(module, "8000gs24").getSubMenu()) {
			if (menu.getActionCommand().equals("Routing")) {
				return menu;
			}
		}
		throw new AssertionError("no Routing menu");
	}

	private static List<JMenuItem> leaves(JMenu menu) {
		List<JMenuItem> ret = new ArrayList<JMenuItem>();
		for (Component c : menu.getMenuComponents()) {
			if (c instanceof JMenu) {
				ret.addAll(leaves((JMenu) c));
			} else if (c instanceof JMenuItem) {
				ret.add((JMenuItem) c);
			}
		}
		return ret;
	}

	private static List<String> commands(List<JMenuItem> items) {
		List<String> ret = new ArrayList<String>();
		for (JMenuItem item : items) {
			ret.add(item.getActionCommand());
		}
		return ret;
	}

	/** Chooses the item; the table of the one window it opened, which is closed again. */
	private static TableModel table(JMenuItem item) throws Exception {
		List<Window> opened = Menus.choose(item);
		assertEquals(1, opened.size());
		TableModel ret = Menus.find(opened.get(0), JTable.class).getModel();
		SwingUtilities.invokeAndWait(() -> opened.get(0).dispose());
		return ret;
	}

	private static List<Object> column(TableModel model, int column) {
		List<Object> ret = new ArrayList<Object>();
		for (int row = 0; row < model.getRowCount(); row++) {
			ret.add(model.getValueAt(row, column));
		}
		return ret;
	}

	/** The port's pixels as drawn. */
	private static int[] look(PartsPort port) {
		BufferedImage image = new BufferedImage(port.getWidth(), port.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		port.paint(g);
		g.dispose();
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}
}
