/*
 * Drives a Module8024 panel over the at-8024 walk file. One explicit poll sets its port and LED
 * states, a menu write shows only at a later timed poll, a closed panel stops following the
 * device, and menu items write their objects. Each test loads and opens a fresh module, then
 * closes and disposes it afterwards.
 */
package com.fenvetec.nms.ncl.module;

import static jp.co.cydelix.nms.ncl.Menus.commands;
import static jp.co.cydelix.nms.ncl.Menus.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.ncl.ModuleViewer;
import jp.co.cydelix.nms.ncl.control.PartsLight.State;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Module8024Test {
	private Module8024 module;

	@BeforeEach
	void load() throws Exception {
		module = (Module8024) ModuleViewer.load("com.fenvetec.nms.ncl.module.Module8024",
				"stubs/devices/at-8024.walk");
		// A short interval lets the timed polling catch up within waitFor's limit of about five
		// seconds.
		module.setPollingInterval(1);
		module.open();
	}

	@AfterEach
	void close() {
		module.close();
		module.dispose();
	}

	private State port(int n) {
		// Ports are numbered from 1 here, but networkPorts starts at index 0.
		return module.networkPorts[n - 1].getState();
	}

	@Test
	void panelFollowsTheDeviceAndAWriteShowsAtTheNextPoll() throws Exception {
		module.getPolling().poll();
		assertEquals(State.GREEN_100, port(1));
		assertEquals(State.LINK_DOWN, port(7));
		assertEquals(State.DISABLED, port(10));
		assertEquals(State.YELLOW, port(11));
		assertEquals(State.GREEN_10, port(13));
		// duplexLEDs is 0-based too, so indices 0, 12 and 6 are ports 1, 13 and 7.
		assertEquals(State.GREEN, module.duplexLEDs[0].getState());
		assertEquals(State.ORANGE, module.duplexLEDs[12].getState());
		assertEquals(State.OFF, module.duplexLEDs[6].getState());
		assertEquals(State.ORANGE, module.MasterLED.getState());
		assertEquals(State.GREEN, module.powerLED.getState());

		// Disable from port 5's context menu: SnmpPort writes atiswitchPortState.5; no round of the
		// polling timer runs between the write and the look at the port
		synchronized (module.getPolling()) {
			SwingUtilities.invokeAndWait(() -> item(module.networkPorts[4].getPopupMenu(), "Disable").doClick(0));
			assertEquals(2L, SnmpAccess.snmpGet("atiswitchPortState.5").getLongValue());
			// Port 5 still shows its polled state right after the write, so the write alone does
			// not change it.
			assertEquals(State.GREEN_100, port(5));
		}
		// Once the lock is released, a timed poll shows the write; waitFor gives it up to 50
		// checks 100 ms apart.
		waitFor(() -> port(5) == State.DISABLED);

		// once closed, the panel no longer follows the device
		module.close();
		SnmpAccess.snmpSet("atiswitchPortState.6", 2L);
		// After 1.5 seconds with the panel closed, port 6 must still show GREEN_100 although the
		// device now reads 2.
		Thread.sleep(1500);
		assertEquals(State.GREEN_100, port(6));
	}

	@Test
	void menusAndContextMenusCallTheDevice() throws Exception {
		assertEquals(List.of("Agent", "Bridge", "RMON", "Port", "Stacking"),
				Arrays.stream(module.getSubMenu()).map(JMenu::getActionCommand).collect(Collectors.toList()));
		assertEquals(List.of("Utilization", "Interface Info", "Error Statistics", "Detail Info",
				"Spanning Tree Info", "Enable", "Disable"), commands(module.networkPorts[0].getPopupMenu()));
		assertEquals(List.of("Telnet", "WEB Browser"), commands(module.terminalPort.getPopupMenu()));

		SwingUtilities.invokeAndWait(() -> item(module.resetButton.getPopupMenu(), "Reset").doClick(0));
		assertEquals(2L, SnmpAccess.snmpGet("atiswitchReset.0").getLongValue());
	}

	private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
		// The loop stops as soon as the condition holds, and the final check fails the test if it
		// never did.
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(done.getAsBoolean());
	}
}
