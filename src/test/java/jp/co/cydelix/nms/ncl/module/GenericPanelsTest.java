/*
 * Runs the generic panels on the unknown walk. ModuleUnknown must give one port per interface, or
 * per port of the repeater group when built that way. ModuleDescription must show the system group
 * and follow writes while open but stop after close. Both tests write to the shared SnmpAccess
 * session, so the values they set remain for later reads in the same JVM.
 */
package jp.co.cydelix.nms.ncl.module;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import jp.co.cydelix.nms.ncl.ModuleViewer;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

import org.junit.jupiter.api.Test;

class GenericPanelsTest {
	private static final String DEVICE = "stubs/devices/unknown.walk";

	@Test
	void unknownDeviceGetsAPortPerInterfaceOrPerRepeaterPort() throws Exception {
		ModuleUnknown module = (ModuleUnknown) ModuleViewer.load(ModuleUnknown.class.getName(), DEVICE);
		// The walk gives 16 ports.
		assertEquals(16, module.partsRJ45.length);
		module.open();
		assertFalse(module.partsRJ45[15].getPopupMenu().getSubElements().length == 0);
		// Each of the 16 ports is placed on the first parts panel.
		assertEquals(16, module.partsPanel1.getComponentCount());

		// a repeater counts the ports of its group, not the interfaces
		SnmpAccess.snmpSet("ifNumber.0", 20L);
		ModuleUnknown device = new ModuleUnknown();
		device.setSnmpStack(new SnmpStack());
		assertEquals(20, device.partsRJ45.length);
		ModuleUnknown repeater = new ModuleUnknown(true, false, false, false);
		repeater.setSnmpStack(new SnmpStack());
		assertEquals(16, repeater.partsRJ45.length);
	}

	@Test
	void descriptionShowsTheSystemGroupAndFollowsWrites() throws Exception {
		ModuleDescription module = (ModuleDescription) ModuleViewer.load(ModuleDescription.class.getName(), DEVICE);
		module.open();
		module.getPolling().poll();
		assertEquals("lab-hub16", module.jLabel2.getText());
		assertEquals(SnmpAccess.snmpGet("sysDescr.0").getStringValue(), module.jTextArea1.getText());

		// While the panel is open, a write reaches its label without another poll.
		SnmpAccess.snmpSet("sysLocation.0", 3L);
		assertEquals("3", module.jLabel4.getText());
		assertEquals("lab-hub16", module.jLabel2.getText());

		module.close();
		// After close the panel no longer listens, so the label keeps "3".
		SnmpAccess.snmpSet("sysLocation.0", 4L);
		assertEquals("3", module.jLabel4.getText());
	}
}
