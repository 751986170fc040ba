/*
 * Writes a small walk file and opens an SnmpSession on it, then checks how PartsAction bindings
 * set a light part's state after one poll. poll() binds the actions the way the modules do: it
 * puts the interface indexes in place of "$" and "#", collects the distinct variable names,
 * installs one response action per PartsAction and polls once. The tests cover equal and not-equal
 * comparisons with an optional else method, several actions where the last one that fires decides,
 * and two-index names.
 */
package jp.co.cydelix.nms.ncl.control;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;

import jp.co.cydelix.nms.ncl.checker.RangeCompareSign;
import jp.co.cydelix.nms.ncl.control.PartsLight.State;
import jp.co.cydelix.nms.snmpapi.SnmpSession;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Implementing RangeCompareSign makes EQUAL and NOT_EQUAL usable unqualified.
 */
class PartsActionTest implements RangeCompareSign {
	private SnmpSession session;

	@BeforeEach
	void openDevice(@TempDir Path dir) throws Exception {
		Path walk = dir.resolve("device.walk");
		// The instances match the indexes the tests pass: 1 for the LED, 3 to 6 for ports, and 3.7
		// for the pair.
		Files.write(walk, String.join("\n",
				"led.1 = INTEGER: 1",
				"speed.3 = INTEGER: 2", "link.3 = INTEGER: 2", "admin.3 = INTEGER: 1",
				"speed.4 = INTEGER: 3", "link.4 = INTEGER: 1", "admin.4 = INTEGER: 2",
				"speed.5 = Gauge32: 1000000000", "oper.5 = INTEGER: 1",
				"speed.6 = Gauge32: 1000000000", "oper.6 = INTEGER: 2",
				"pair.3.7 = INTEGER: 3").getBytes());
		session = new SnmpSession(walk);
	}

	/** Binds the actions to the part as the modules do (LocalResponseAction), polls once. */
	private State poll(PartsLight part, int ifIndex1, int ifIndex2, PartsAction... actions) {
		// A LinkedHashSet drops repeated names but keeps their order, so two actions on the same
		// variable poll it once.
		Set<String> names = new LinkedHashSet<String>();
		for (PartsAction action : actions) {
			String name = PartsAction.replace(action.getMibVariable(), '$', "" + ifIndex1);
			names.add(PartsAction.replace(name, '#', "" + ifIndex2));
		}
		part.setMibVariableName(names.toArray(new String[0]));
		for (PartsAction action : actions) {
			// The flag is true only when the actions read more than one distinct variable.
			part.setResponseAction(action.makeResponseAction(names.size() > 1, ifIndex1, ifIndex2));
		}
		// The session must be set and polling initialized before poll is called.
		part.setParent(session);
		part.initPolling();
		part.getPolling().poll();
		return part.getState();
	}

	@Test
	void comparesEqualOrNotEqualAndCallsTheElseMethodWhenTheCompareFails() {
		// led.1 is 1: EQUAL 1 calls turnOnGreen, while EQUAL 2 fails and calls the else method
		// turnOnRed. NOT_EQUAL 2 turns orange, but NOT_EQUAL 1 fails with no else method, so the
		// LED stays OFF.
		assertEquals(State.GREEN, poll(new PartsLED(), 0, 0,
				new PartsAction("led.1", EQUAL, 1L, "turnOnGreen", "turnOnRed")));
		assertEquals(State.RED, poll(new PartsLED(), 0, 0,
				new PartsAction("led.1", EQUAL, 2L, "turnOnGreen", "turnOnRed")));
		assertEquals(State.ORANGE, poll(new PartsLED(), 0, 0,
				new PartsAction("led.1", NOT_EQUAL, 2L, "turnOnOrange")));
		assertEquals(State.OFF, poll(new PartsLED(), 0, 0,
				new PartsAction("led.1", NOT_EQUAL, 1L, "turnOnOrange")));
	}

	@Test
	void eachActionReadsItsOwnVariableAndTheLastThatFiresDecides() {
		PartsAction[] port = {
				new PartsAction("speed.$", EQUAL, 2L, "turnOnGreen_100"),
				new PartsAction("link.$", EQUAL, 2L, "portLinkDown"),
				new PartsAction("admin.$", EQUAL, 2L, "portDisable")};
		// At index 3, speed 2 fires the green call and link 2 then fires portLinkDown, while admin
		// 1 fires nothing, giving LINK_DOWN. At index 4 only admin 2 fires, giving DISABLED.
		assertEquals(State.LINK_DOWN, poll(new PartsRJ45(), 3, 0, port));
		assertEquals(State.DISABLED, poll(new PartsRJ45(), 4, 0, port));

		PartsAction[] oper = {
				new PartsAction("speed.$", EQUAL, 1000000000L, "turnOnGreen_1000"),
				new PartsAction("oper.$", EQUAL, 1L, "portLinkUp", "portLinkDown")};
		// At index 5 the speed sets GREEN_1000 and oper 1 calls portLinkUp, which keeps that
		// state. At index 6 oper 2 fails, and the else method portLinkDown decides.
		assertEquals(State.GREEN_1000, poll(new PartsRJ45(), 5, 0, oper));
		assertEquals(State.LINK_DOWN, poll(new PartsRJ45(), 6, 0, oper));
	}

	@Test
	void replacesDollarAndHashWithTheInterfaceIndexes() {
		// With indexes 3 and 7 the second name becomes pair.3.7, whose value 3 fires turnOnYellow
		// last. With 8 the name pair.3.8 is absent, the NOT_EQUAL action does not fire, and
		// GREEN_100 stays.
		assertEquals(State.YELLOW, poll(new PartsFoil(), 3, 7,
				new PartsAction("speed.$", EQUAL, 2L, "turnOnGreen_100"),
				new PartsAction("pair.$.#", EQUAL, 3L, "turnOnYellow")));
		assertEquals(State.GREEN_100, poll(new PartsFoil(), 3, 8,
				new PartsAction("speed.$", EQUAL, 2L, "turnOnGreen_100"),
				new PartsAction("pair.$.#", NOT_EQUAL, 3L, "turnOnYellow")));
	}
}
