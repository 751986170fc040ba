/*
 * Checks SnmpAccess against the at-8024 walk, which is reset into the static session before each
 * test. The first test covers get, get-many and getnext across a column's end, and writes that
 * reach only the listeners registered for that name. The second covers names absent from the walk.
 * The third configures telnet and browser commands through system properties with a recording
 * script, waits for both to run, and checks the arguments each received.
 */
package jp.co.cydelix.nms.ncl.snmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import jp.co.cydelix.nms.snmpapi.SnmpSession;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SnmpAccessTest {
	@BeforeEach
	void openDevice() throws Exception {
		SnmpAccess.setSnmpSession(new SnmpSession(Paths.get("stubs/devices/at-8024.walk")));
	}

	@Test
	void readsWalksAndWritesTellingTheListenersOfThatName() throws Exception {
		assertEquals("lab-sw1", SnmpAccess.snmpGet("sysName.0").getStringValue());
		SnmpVariable[] types = SnmpAccess.snmpGetN("ifType");
		// The walk has 24 interfaces.
		assertEquals(24, types.length);
		assertEquals("ifType.1", types[0].getOid().getName());
		assertEquals("ifType.24", types[23].getOid().getName());

		SnmpSession session = SnmpAccess.getSnmpSession();
		// getnext on a bare column name answers its first instance.
		SnmpVariable var = session.getnext(new SnmpVariable("ifSpeed"));
		assertEquals("ifSpeed.1", var.getOid().getName());
		// 23 steps reach ifSpeed.24, so the 24th step leaves the column.
		for (int i = 0; i < 24; i++) {
			var = session.getnext(var);
		}
		assertFalse(var.toString().contains("ifSpeed"), var.toString());

		List<String> heard = new ArrayList<String>();
		MibSetEventListener sysName = e -> heard.add("sysName " + e.getSnmpVariable().getStringValue());
		MibSetEventListener other = e -> heard.add("other");
		// Listeners are keyed by name, so the write to sysName.0 must not reach the sysLocation.0
		// listener.
		SnmpAccess.addMibSetEventListener(sysName, new String[] {"sysName.0"});
		SnmpAccess.addMibSetEventListener(other, new String[] {"sysLocation.0"});
		try {
			assertTrue(SnmpAccess.snmpSet("sysName.0", 7L));
		} finally {
			SnmpAccess.removeMibSetEventListener(sysName);
			SnmpAccess.removeMibSetEventListener(other);
		}
		// A long written to the variable is read back as a long.
		assertEquals(7L, SnmpAccess.snmpGet("sysName.0").getLongValue());
		assertEquals(List.of("sysName 7"), heard);
	}

	@Test
	void absentNamesAnswerNothing() throws Exception {
		// sysName exists only at instance 0.
		assertNull(SnmpAccess.snmpGet("sysName.1"));
		assertEquals(0, SnmpAccess.snmpGetN("noSuchColumn").length);
		assertTrue(SnmpAccess.getSnmpVarInstObject("noSuchTable").isEmpty());
		assertFalse(SnmpAccess.snmpSet("noSuchObject.0", 1L));
		assertNull(SnmpAccess.snmpGet("noSuchObject.0"));
	}

	@Test
	void telnetAndBrowserStartTheConfiguredCommandsWithTheDeviceAddress(@TempDir Path dir)
			throws Exception {
		Path script = dir.resolve("record.sh");
		Path out = dir.resolve("args");
		// The script appends each call's arguments as one line to the output file.
		Files.writeString(script, "#!/bin/sh\necho \"$@\" >> " + out + "\n");
		script.toFile().setExecutable(true);
		// Extra words in the telnet command come before the device address in the arguments.
		System.setProperty("ncl.telnet.command", script + " -l admin");
		System.setProperty("ncl.browser.command", script.toString());
		System.setProperty("ncl.device.address", "127.0.0.5");
		try {
			SnmpAccess.processTelnet();
			SnmpAccess.processWebBrowser();
			// The commands run as separate processes, so the test waits up to 100 × 50 ms = 5 s
			// for two lines.
			for (int i = 0; i < 100 && lines(out) < 2; i++) {
				Thread.sleep(50);
			}
		} finally {
			// Cleared in finally so the properties do not affect later tests.
			System.clearProperty("ncl.telnet.command");
			System.clearProperty("ncl.browser.command");
			System.clearProperty("ncl.device.address");
		}
		List<String> args = Files.readAllLines(out);
		assertTrue(args.contains("-l admin 127.0.0.5"), args.toString());
		// The browser gets the address as an http URL with a trailing slash.
		assertTrue(args.contains("http://127.0.0.5/"), args.toString());
	}

	private static int lines(Path file) throws Exception {
		return Files.exists(file) ? Files.readAllLines(file).size() : 0;
	}
}
