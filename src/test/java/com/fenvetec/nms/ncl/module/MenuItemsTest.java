/*
 * Loads device modules by class name over stub walk files, as ModuleViewer loads them, and checks
 * what their menus, context menus and parts do. The tests check which windows and tables a menu
 * item opens, which MIB value a click writes, and which state or pixels a part shows after a poll.
 * Clicks run on the event thread through invokeAndWait, and opened windows are disposed there.
 * Helpers at the end load modules, walk menus, read a table column and draw a port into an image.
 */
package com.fenvetec.nms.ncl.module;

import static jp.co.cydelix.nms.ncl.Menus.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.time.Duration;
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
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ModuleBase;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpModule;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

import org.junit.jupiter.api.Test;

/** Menu items and parts of modules loaded as the start loads them, on their device files. */
class MenuItemsTest {
	@Test
	void awpRestartsReadsTheFirstReceivedAddressRowAndShowsEachPortsMedia() throws Exception {
		// ModuleViewer.load takes the module's full class name and one or more walk files.
		ModuleATx90024XSAWP module = (ModuleATx90024XSAWP) ModuleViewer.load(
				"com.fenvetec.nms.ncl.module.ModuleATx90024XSAWP", "stubs/devices/x900-24xs-awp.walk");
		// invokeAndWait returns only once the click has run on the event thread, so the read below
		// sees its write.
		SwingUtilities.invokeAndWait(() -> item(module.getSubMenu(), "Agent", "Restart Device").doClick(0));
		assertEquals(1L, SnmpAccess.snmpGet("restartDevice.0").getLongValue());

		module.open();
		module.close();
		// eth0 (ifIndex 1) with the suffix of the table's first row: its nonVolatile (3) address
		assertEquals(List.of("3"), column(table(item(module.eth0Port.getPopupMenu(), "Received Address")), 2));

		// ports 13 and 15 hold LX jacks, port 17 an SC jack; all three in the top row, in one state
		module.getPolling().poll();
		// networkPorts is 0-based, so indices 12, 14 and 16 are ports 13, 15 and 17.
		PartsPort lx = module.networkPorts[12], lx2 = module.networkPorts[14], sc = module.networkPorts[16];
		// Laying out the row gives the ports a size; look() needs a nonzero width and height,
		// because BufferedImage rejects zero.
		lx.getParent().doLayout();
		assertEquals(lx.getState(), sc.getState());
		assertEquals(lx.getState(), lx2.getState());
		// All three ports share one state, yet the LX and SC jacks must draw different pixels, so
		// the jack type sets the look.
		assertTrue(Arrays.equals(look(lx), look(lx2)));
		assertFalse(Arrays.equals(look(lx), look(sc)));
		module.dispose();
	}

	@Test
	void gs48RoutingMenuHoldsTheItemsOfGsAndEachOpensItsDialog() throws Exception {
		// routing loads every module over the 8000gs24 walk file, so GS48 and GS24 are compared on
		// the same device.
		List<JMenuItem> items = leaves(routing("Module8000GS48"));
		// Both menus must hold the same leaf items in the same order.
		assertEquals(commands(leaves(routing("Module8000GS24"))), commands(items));
		assertEquals(24, items.size());
		for (JMenuItem item : items) {
			List<Window> opened = Menus.choose(item);
			// The item's action command names the failing item in the message.
			assertEquals(1, opened.size(), item.getActionCommand());
			assertTrue(opened.get(0) instanceof JDialog);
			SwingUtilities.invokeAndWait(() -> opened.get(0).dispose());
		}
	}

	@Test
	void switchBladeEnhancedViewListsTheRowsOfTheSlotsPorts() throws Exception {
		JMenu[] menus = load("ModuleSwitchBlade8AC", "switchblade8ac").getSubMenu();
		String[] path = {"Bridge", "Forwarding Database", "Enhanced View", null};
		// Each row is a submenu name followed by the port values expected in column 1 of its
		// table; Slot.4 expects no rows.
		Object[][] expected = {{"All Ports of All Slots", 257, 258, 514, 1281}, {"Slot.1", 257, 258},
				{"Slot.2", 514}, {"Slot.4"}, {"Slot.5", 1281}};
		for (Object[] view : expected) {
			// The array is reused and only its last path step changes for each view.
			path[3] = (String) view[0];
			// subList drops the label and leaves only the expected port values, which for Slot.4
			// is an empty list.
			assertEquals(Arrays.asList(view).subList(1, view.length), column(table(item(menus, path)), 1),
					path[3]);
		}
	}

	@Test
	void mcfChannelStatusShowsTheChannelsRowOfItsOwnTable() throws Exception {
		ModuleMCF12SC module = (ModuleMCF12SC) load("ModuleMCF12SC", "mcf12sc");
		module.open();
		module.close();
		// chPorts is 0-based, so index 2 is channel 3, whose Status table must hold only its own
		// row.
		TableModel status = table(item(module.chPorts[2].getPopupMenu(), "Status"));
		assertEquals(1, status.getRowCount());
		assertEquals("3", status.getValueAt(0, 1)); // chIndex12 of channel 3
	}

	@Test
	void mcf2000OpModeItemsWriteThePortsModeAndItsLedFollows() throws Exception {
		ModuleATMCF2000 module = (ModuleATMCF2000) load("ModuleATMCF2000", "atmcf2000");
		module.open();
		ATMCFSlot2012LC1 card = (ATMCFSlot2012LC1) module.partsSlot[1];
		// Each mode row holds the menu label, the value the click must write, and the LED array
		// that must light for it.
		Object[][] modes = {{"Link Test", 4L, card.ltLED}, {"Missing Link", 1L, card.mlLED},
				{"Smart Missing Link", 0L, card.smlLED}};
		for (Object[] mode : modes) {
			SwingUtilities.invokeAndWait(() -> item(card.mode[1].getPopupMenu(), "OpMode", (String) mode[0]).doClick(0));
			// MConvInterfaceOpMode.0.2.2 must hold the chosen mode's value after the click.
			assertEquals(mode[1], SnmpAccess.snmpGet("MConvInterfaceOpMode.0.2.2").getLongValue());
			card.getPolling().poll();
			for (Object[] led : modes) {
				// The identity compare picks the mode just chosen: only its LED at index 1 is
				// GREEN, and the others are OFF.
				assertEquals(led == mode ? State.GREEN : State.OFF, ((PartsLED[]) led[2])[1].getState(), (String) mode[0]);
			}
		}
		module.close();
	}

	@Test
	void rgVoicePortWithNoVoiceRowOffersNoInfoItems() throws Exception {
		ModuleRG613TX module = (ModuleRG613TX) load("ModuleRG613TX", "rg600");
		// The write comes before open, so open and close run with the changed row already on the
		// device.
		SnmpAccess.snmpSet("voipEpAnalogAdminPort.1", "tel9"); // no row names the top voice port (tel2)
		module.open();
		module.close();
		// With no row naming the port, Interface Info must be disabled.
		assertFalse(item(module.voicePorts[0].getPopupMenu(), "Interface Info").isEnabled());
	}

	@Test
	void mcf2000MenusDoNotHoldThemselves() throws Exception {
		for (JMenu menu : load("ModuleATMCF2000", "atmcf2000").getSubMenu()) {
			// Only the top menus are checked; none may list itself among its own menu components.
			assertFalse(Arrays.asList(menu.getMenuComponents()).contains(menu), menu.getActionCommand());
		}
	}

	@Test
	void cv1203BesideTheCv5m02OpensWithNoMessageBox() {
		// assertTimeoutPreemptively runs the load in another thread and aborts it after 10
		// seconds, so a load blocked on a modal box fails the test instead of hanging it.
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> ModuleViewer.load("com.fenvetec.nms.ncl.module.ModuleCV1203",
				"stubs/devices/cv1200.walk", "stubs/devices/cv1203.walk", "stubs/devices/cv-m02.walk"));
	}

	@Test
	void cvDisableWritesTheDisabledValueAndThePortShowsIt() throws Exception {
		// an AT-CM202 in slot 2; cvPortStatus 1 is Disabled, 2 Enabled
		ModuleCV1200 cv1200 = (ModuleCV1200) load("ModuleCV1200", "cv1200");
		cv1200.open();
		// partsSlot is 0-based, so index 1 is the card in slot 2 of each chassis.
		disable(cv1200.partsSlot[1], ((CV1200SlotCM202) cv1200.partsSlot[1]).fxPorts);
		cv1200.close();
		// The CV5000 chassis loads over two walk files.
		ModuleCV5000M02 cv5000 = (ModuleCV5000M02) ModuleViewer.load("com.fenvetec.nms.ncl.module.ModuleCV5000M02",
				"stubs/devices/cv5000.walk", "stubs/devices/cv-m02.walk");
		cv5000.open();
		disable(cv5000.partsSlot[1], ((CV5000SlotCM202) cv5000.partsSlot[1]).fxPorts);
		cv5000.close();
	}

	private static void disable(ModuleBase card, PartsPort port) throws Exception {
		SwingUtilities.invokeAndWait(() -> item(port.getPopupMenu(), "Disable").doClick(0));
		// Both chassis must write 1 to cvPortStatus.2.1, and after the card's own poll the port
		// must show DISABLED.
		assertEquals(1L, SnmpAccess.snmpGet("cvPortStatus.2.1").getLongValue());
		card.getPolling().poll();
		assertEquals(State.DISABLED, port.getState());
	}

	@Test
	void gsMstpVlanInfoOpensTheUnitsVlanEntry() throws Exception {
		// Each run holds the module class, the port count expected in the title, and then the walk
		// files it loads; the PoE model loads two.
		String[][] runs = {{"Module8000GS48", "48", "stubs/devices/8000gs48.walk"},
				{"Module8000GS24", "24", "stubs/devices/8000gs24.walk"},
				{"Module8000GS24Poe", "24", "stubs/devices/8000gs24.walk", "stubs/devices/8000gs24poe.walk"}};
		for (String[] run : runs) {
			SnmpModule module = ModuleViewer.load("com.fenvetec.nms.ncl.module." + run[0],
					Arrays.copyOfRange(run, 2, run.length));
			List<Window> opened = Menus.choose(
					item(module.getSubMenu(), "Bridge", "Spanning Tree Info", "MSTP", "VLAN Info", "Unit 1"));
			// The title is the entry name followed by 1-N, as SnmpPort.run builds it for port -1,
			// so the unit's entry covers all N ports.
			assertEquals("rldot1sMstpVlanEntry (1-" + run[1] + ")", ((JDialog) opened.get(0)).getTitle(), run[0]);
			SwingUtilities.invokeAndWait(() -> opened.get(0).dispose());
		}
	}

	@Test
	void at9724tsMenusAreBuiltWhenNoUnitReportsExist() throws Exception {
		// The first load supplies the device; the module built by hand below makes its menus after
		// both unit statuses are written.
		load("ModuleAT9724TS", "9724ts");
		SnmpAccess.snmpSet("swUnitMgmtStatus.1", "1");
		SnmpAccess.snmpSet("swUnitMgmtStatus.2", "1");
		ModuleAT9724TS module = new ModuleAT9724TS();
		module.setSnmpStack(new SnmpStack());
		List<Window> opened = Menus.choose(item(module.getSubMenu(), "Bridge", "Statistics", "Unit 1"));
		// 1-50 in the title stands for all 50 ports of the unit.
		assertEquals("dot1dTpPortEntry (1-50)", ((JDialog) opened.get(0)).getTitle());
		SwingUtilities.invokeAndWait(() -> opened.get(0).dispose());
	}

	@Test
	void gb8326PortSpanningTreeItemOpensThePortsStpEntry() throws Exception {
		SnmpModule module = load("Module8326GB", "8326gb");
		module.open();
		module.close();
		// The first RJ45 part found in the module's component tree supplies the context menu.
		List<Window> opened = Menus.choose(item(Menus.find((Container) module, PartsRJ45.class).getPopupMenu(),
				"Spanning Tree Info"));
		// A single number in the title means port 1 rather than -1, and the entry name keeps its
		// own .1.
		assertEquals("atiL2BrStpPortEntry.1 (1)", ((JDialog) opened.get(0)).getTitle());
		SwingUtilities.invokeAndWait(() -> opened.get(0).dispose());
	}

	@Test
	void at9924TsFanAndPowerLedsShowTheirAlarms() throws Exception {
		for (String name : new String[] {"ModuleAT9924Ts", "ModuleAT9924Tsi"}) {
			ModuleTemplate module = (ModuleTemplate) ModuleViewer.load("com.fenvetec.nms.ncl.module." + name,
					"stubs/devices/at-9924ts.walk", "stubs/devices/x900-24xt.walk");
			module.open();
			module.getPolling().poll();
			// Each class has its own rpsLED field, so the module is cast to whichever class was
			// loaded.
			PartsLED[] leds = module instanceof ModuleAT9924Ts ? ((ModuleAT9924Ts) module).rpsLED
					: ((ModuleAT9924Tsi) module).rpsLED;
			// envMonPsbAlarm.2 is 1, every other alarm 0
			assertEquals(List.of(State.GREEN, State.RED), List.of(leds[0].getState(), leds[1].getState()), name);
			module.close();
		}
	}

	@Test
	void rapierBaysHoldingBoardsAskForNoRebuild() throws Exception {
		String[][] runs = {{"ModuleRapier24", "rapier24"}, {"ModuleRapier24i", "rapier24"}, {"ModuleRapier48", "rapier16f"},
				{"ModuleRapier16FiMT", "rapier16f"}, {"ModuleRapier16FiSC", "rapier16f"},
				{"ModuleRapierG16FMT", "rapier16f"}, {"ModuleRapierG16FSC", "rapier16f"}};
		for (String[] run : runs) {
			// Each listed module must report isReconfig false right after load.
			assertFalse(((ModuleTemplate) load(run[0], run[1])).isReconfig(), run[0]);
		}
	}

	@Test
	void rapier48On16FiBoardPlacesEachPortAndItsDuplexLed() throws Exception {
		ModuleRapier48 module = (ModuleRapier48) load("ModuleRapier48", "rapier16f");
		assertEquals(16, module.networkPorts.length);
		// Layout gives the parts their locations before they are read.
		module.networkPorts[0].getParent().doLayout();
		// port 1 at (163,49), its duplex LED above it at (166,38)
		assertEquals(new Point(163, 49), module.networkPorts[0].getLocation());
		assertEquals(new Point(166, 38), module.duplexLEDs[0].getLocation());
		module.open();
		module.close();
	}

	@Test
	void sbx908ListsAnX900_24XT_NMemberAsThatModel() throws Exception {
		ModuleSBx908 module = (ModuleSBx908) load("ModuleSBx908", "x900-24xs-awp");
		SnmpAccess.snmpSet("vcstackProductType.1", "x900-24XT-N");
		// getPrivateStackInfo must return one entry for the written product type.
		assertEquals(List.of(".1.3.6.1.4.1.207.1.14.77"), Arrays.asList(module.getPrivateStackInfo()));
	}

	@Test
	void rapier48wAgentMenuHoldsTheLldpMenus() throws Exception {
		JMenu[] menus = load("ModuleRapier48w", "rapier48w").getSubMenu();
		// These are the action commands of the LLDP submenu's items, in order.
		assertEquals(List.of("LLDP Configuration", "LLDP Statistics", "Local System Data"),
				Menus.commands(((JMenu) item(menus, "Agent", "LLDP")).getPopupMenu()));
	}

	@Test
	void at8948FanLedFollowsThePsuFanStatus() throws Exception {
		ModuleAT8948 module = (ModuleAT8948) load("ModuleAT8948", "at-8948");
		module.open();
		// The value is written after open; only the poll that follows updates the fan LED.
		SnmpAccess.snmpSet("fanAndPsPsuFan.1", 1L);
		module.getPolling().poll();
		assertEquals(State.RED, module.fanLED.getState());
		module.close();
	}

	@Test
	void a47InBayAOf8516fTakesItsPortTypeAsInBayB() throws Exception {
		Module8516F module = (Module8516F) load("Module8516F", "8524m");
		// Bay A's model name and port type are written before open, and the expansion module must
		// take port type 11 from bay A's object.
		SnmpAccess.snmpSet("atiStkSwSysUplinkAModelName.1", "AT-A47");
		SnmpAccess.snmpSet("atiStkSwSysUplinkAPortType.1", 11L);
		module.open();
		assertEquals(11, module.expansionModuleA.getPortType());
		module.close();
	}

	@Test
	void partsPolledByObjectReadItsInstance() throws Exception {
		// The states checked at the end are, in order: lc power, lc master, MCF06 port 1, MCF12
		// management port, and the CV1200 power LED.
		Module9408LC lc = (Module9408LC) polled("Module9408LC", "9408lc");
		ModuleMCF06SC mcf6 = (ModuleMCF06SC) polled("ModuleMCF06SC", "mcf06sc");
		ModuleMCF12SC mcf12 = (ModuleMCF12SC) polled("ModuleMCF12SC", "mcf12sc");
		ModuleCV1200 cv = (ModuleCV1200) load("ModuleCV1200", "cv1200");
		cv.open();
		// The CV1200 LED module has its own polling, and that polling is polled here instead of
		// the module's.
		cv.LEDModule.getPolling().poll();
		cv.close();
		// atiStkSwSysRPSState.1 is 2, atiswitchEnhStackMode.0 is 1, the management ports' ifOperStatus
		// (13, 25) are up, cvLedModuleRPSA.0 is 1
		assertEquals(List.of(State.RED, State.ORANGE, State.GREEN, State.GREEN, State.GREEN),
				List.of(lc.powerLED.getState(), lc.masterLED.getState(), mcf6.networkPort1.getState(),
						mcf12.mgtPort.getState(), ((ModuleCV1200LED) cv.LEDModule).pwr1LEDs.getState()));
	}

	private static ModuleBase polled(String module, String device) throws Exception {
		// Loads, opens, polls once and closes, so the parts keep the states of that one poll.
		ModuleBase ret = (ModuleBase) load(module, device);
		ret.open();
		ret.getPolling().poll();
		ret.close();
		return ret;
	}

	@Test
	void arRouterPanelsDeclareASizeThatHoldsTheirParts() throws Exception {
		// The AR255E loads over the at-8024 walk file.
		String[][] runs = {{"ModuleAR240E", "ar240e"}, {"ModuleAR250E", "ar250e"}, {"ModuleAR255E", "at-8024"}};
		for (String[] run : runs) {
			Component panel = (Component) load(run[0], run[1]);
			// The panel's size must be at least its preferred size in both directions.
			assertTrue(panel.getWidth() >= panel.getPreferredSize().width
					&& panel.getHeight() >= panel.getPreferredSize().height, run[0] + " " + panel.getSize());
		}
	}

	private static SnmpModule load(String module, String device) throws Exception {
		// Module names are short class names in the module package, and devices name a walk file
		// under stubs/devices.
		return ModuleViewer.load("com.fenvetec.nms.ncl.module." + module, "stubs/devices/" + device + ".walk");
	}

	private static JMenu routing(String module) throws Exception {
		for (JMenu menu : load(module, "8000gs24").getSubMenu()) {
			if (menu.getActionCommand().equals("Routing")) {
				return menu;
			}
		}
		// Fails the calling test when no top menu is named Routing.
		throw new AssertionError("no Routing menu");
	}

	private static List<JMenuItem> leaves(JMenu menu) {
		List<JMenuItem> ret = new ArrayList<JMenuItem>();
		for (Component c : menu.getMenuComponents()) {
			// JMenu is itself a JMenuItem, so it must be tested first, or submenus would count as
			// leaves.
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
		// The model is read before the window is disposed and stays usable afterwards.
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
		// The image matches the port's current size, and TYPE_INT_RGB keeps no alpha, so pixel
		// values compare directly.
		BufferedImage image = new BufferedImage(port.getWidth(), port.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		port.paint(g);
		g.dispose();
		// Returns ARGB ints in row-major order with a scan width of the image width, one int per
		// pixel.
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}
}
