/*
 * Sweeps every concrete module class found beside ModuleBase through its recorded device files and
 * fails once, listing every problem found. Each module is opened, polled, laid out, closed and
 * disposed. DEVICES maps class-name patterns to runs of walk files, and device() turns a class
 * into file paths. classes() and modules() find the classes to sweep, and parts() counts the sized
 * parts while recording which panel classes appeared. The sweep shares one set of shown panels
 * across all runs, so a last pass can flag classes no run displayed. The other tests check chassis
 * slot contents and stack members, that reconfig keeps part counts and port states, and that AWP
 * modules opened twice list each expansion once.
 */
package com.fenvetec.nms.ncl.module;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.cydelix.nms.ncl.ModuleViewer;
import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.ModuleBase;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

import org.junit.jupiter.api.Test;

class ModuleSweepTest {
	/**
	 * The device runs of each family (class name pattern): runs separated by ";", a run's files
	 * (stubs/devices/*.walk, read in order as one device) by spaces; at-8024 for the rest.
	 */
	static final String[][] DEVICES = {
		{"Module80008POE", "8000-8poe"},
		{"Module8012M", "8012m;8012m 8012m-fiber"},
		{"Module8124", "8124;8124 8124-8102f;8124 8124-nouplink"},
		{"Module8124XLV2", "8124xlv2"},
		{"Module8216FXL", "8216fxl"},
		{"Module8224XL", "8224xl;8224xl 8224xl-a17-a15"},
		{"Module900024", "9000-24"},
		{"Module9006SX", "9006sx"},
		{"Module9006T", "9006t"},
		{"Module9410GB", "9410gb"},
		{"ModuleAR240E", "ar240e"},
		{"ModuleAR250E", "ar250e"},
		{"ModuleAR300", "ar300;ar300 ar300l"},
		{"ModuleAR370", "ar370;ar370 ar370u"},
		{"ModuleFH812u", "fh812u"},
		{"ModuleFH824u", "fh824u"},
		{"ModuleMCF06SC", "mcf06sc"},
		{"ModuleMCF106SC", "mcf106sc"},
		{"ModuleMCF12SC", "mcf12sc"},
		{"ModuleMCF112SC", "mcf112sc"},
		{"ModuleRG613TX", "rg600"},
		{"ModuleRG613BD", "rg600 rg613bd"},
		{"ModuleRG613LH", "rg600 rg613lh"},
		{"ModuleRG613SH", "rg600 rg613sh"},
		{"ModuleRG634A", "rg600 rg634a"},
		{"ModuleRG644B", "rg600 rg644b"},
		{"ModuleRG656BD", "rg656bd"},
		{"ModuleRG213H323", "rg213 rg213h323"},
		{"ModuleRG213MGCP", "rg213 rg213mgcp"},
		{"ModuleRG213SIP", "rg213 rg213sip"},
		{"Module8000GS24", "8000gs24"},
		{"Module8000GS24Poe", "8000gs24 8000gs24poe"},
		{"Module8000GS48", "8000gs48"},
		{"ModuleAT8000S", "8000s24"},
		{"Module8000S24Poe", "8000s24 8000s24poe"},
		{"Module8000s48", "8000s48"},
		{"Module8000S48Poe", "8000s48 8000s48poe"},
		{"ModuleAT8000S16", "8000s16"},
		{"Module8648", "8648"},
		{"Module9448TSP", "9448tsp"},
		{"Module9448TsXP", "9448tsxp"},
		{"ModuleRapier24|ModuleRapier24i", "rapier24;rapier24 rapier24-a41;rapier24 rapier24-a45"},
		{"Module8624", "rapier24 at-8624"},
		{"Module8624POE", "rapier24 at-8624poe"},
		{"ModuleAT8724XL|ModuleAT8724XLDC", "rapier24 at-8724xl"},
		{"ModuleRapier48|ModuleRapier48i", "rapier48;rapier48 rapier48-a45sm"},
		{"ModuleAT8748XL|ModuleAT8748XLDC", "rapier48 at-8748xl"},
		{"ModuleRapier16Fi(MT|SC)|ModuleRapierG16F(MT|SC)", "rapier16f"},
		{"ModuleRapierG6|ModuleRapierG6F(LX|MT|SX)", "rapier-g6"},
		{"ModuleAT8824", "at-8824"},
		{"ModuleAT8848", "at-8848"},
		{"ModuleAT9812T|ModuleAT9812TDC", "at-9812t"},
		{"ModuleAT9816GB|ModuleAT9816GBDC", "at-9816gb"},
		{"ModuleAT9924T|ModuleAT9924T4SP", "at-9924t"},
		{"ModuleAT9924SP", "at-9924sp"},
		{"ModuleAT9924Ts", "at-9924ts;at-9924ts at-9924ts-xem12t"},
		{"ModuleAT9924Tsi", "at-9924ts x900-24xt"},
		{"ModuleAR410", "ar410"},
		{"ModuleAR415S", "ar415s"},
		{"ModuleAR450SDual", "ar450s"},
		{"ModuleAR750S", "ar750s"},
		{"ModuleAR750SDP", "ar750s ar750sdp"},
		{"ModuleAR770S", "ar770s"},
		{"ModuleAR740.*", "ar740;ar740 ar740-ar040"},
		{"ModuleAR745.*", "ar745"},
		{"ModuleRapier48w", "rapier48w"},
		{"ModuleAT8948", "at-8948"},
		{"ModuleAT8948i", "at-8948 x900-48fe"},
		{"ModuleATx90048FS", "x900-48fs"},
		{"ModuleCV5000M02", "cv5000 cv-m02"},
		{"ModuleCV5000LED", "cv5000;cv5000 cv-m02"},
		{"ModuleCV1200LED", "cv1200;cv1200 cv-m02"},
		{"ModuleCV1203LED", "cv1200 cv1203 cv-m02;cv1200 cv1203"},
		// two-slot CV chassis: each line card in slot 2 in turn; the AT-CV5M02 in slot 1 in one run
		{"ModuleCV1200", "cv1200;cv1200 cv12-cm201;cv1200 cv12-cm2021;cv1200 cv12-cm2022"
				+ ";cv1200 cv12-cm212a1;cv1200 cv12-cm212b1;cv1200 cv12-cm2k0s;cv1200 cv12-cv101"
				+ ";cv1200 cv12-cv102;cv1200 cv12-cv1021;cv1200 cv12-cv1022;cv1200 cv-m02 cv12-cv1kss"},
		{"ModuleCV1203", "cv1200 cv1203 cv-m02 cv12-cv1kss;cv1200 cv1203;cv1200 cv1203 cv12-cm201"
				+ ";cv1200 cv1203 cv12-cm2021;cv1200 cv1203 cv12-cm2022;cv1200 cv1203 cv12-cm212a1"
				+ ";cv1200 cv1203 cv12-cm212b1;cv1200 cv1203 cv12-cm2k0s;cv1200 cv1203 cv12-cv101"
				+ ";cv1200 cv1203 cv12-cv102;cv1200 cv1203 cv12-cv1021;cv1200 cv1203 cv12-cv1022"},
		{"Module8400", "8400"},
		{"ModuleMPB3000", "mpb3000"},
		{"ModuleSwitchBlade8.*", "switchblade8ac;switchblade8ac sb-cards1;switchblade8ac sb-cards2"},
		{"ModuleSwitchBlade4.*", "switchblade8ac sb4004;switchblade8ac sb4004 sb-cards1;switchblade8ac sb4004 sb-cards2"},
		{"Module9408LC", "9408lc"},
		{"Module94.*", "9424ts"},
		{"Module8324", "8324;8324 8324-a14-a15;8324 8324-a16-a19"},
		{"Module8324SX", "8324sx;8324sx 8324sx-b15lx-bstack"},
		{"Module8326GB", "8326gb"},
		{"Module8350GB", "8350gb"},
		{"Module8524M", "8524m;8524m 8524m-a45mt-a46;8524m 8524m-a45sm-stack"},
		{"Module8524POE|Module8516F", "8524m"},
		{"Module855.*", "8550gb"},
		{"ModuleAT97.*", "9724ts"},
		{"ModuleAR44xS", "ar44xs"},
		{"ModuleATMCF2000.*|ATMCFSlot2000M", "atmcf2000"},
		{"ModuleATx900.*AWP", "x900-24xs-awp;x900-24xs-awp x900-24xs-awp-xem1xp-stk"},
		{"ModuleSBx908", "x900-24xs-awp"},
		{"ModuleATx900.*", "x900-24xs"},
		{"ModuleCV.*", "cv5000"},
		{"ModulePBMC", "pbmc"},
		{"ModuleAR72.*", "ar725"},
		{"ModuleUnknown|ModuleDescription", "unknown"},
	};

	/** Panels that hold no parts: the system description, an empty slot, the expander. */
	static final List<String> NO_PARTS =
			List.of("ModuleDescription", "PBMCSlotNone", "SwitchBladeSlotExpander");

	/**
	 * Cards no device value brings up: ExpansionATA1x maps no bay type to the A16 or A19, and
	 * no chassis creates the empty-slot panels (it leaves an empty slot null).
	 */
	static final List<String> NEVER_SELECTED =
			List.of("ExpansionATA16", "ExpansionATA19", "PBMCSlotNone", "SwitchBladeSlotNone");

	/** The module's runs: "a b;c" gives "stubs/devices/a.walk stubs/devices/b.walk;stubs/devices/c.walk". */
	static String device(Class<?> module) {
		// Any class that no pattern matches runs on the at-8024 walk alone.
		String runs = "at-8024";
		// The first matching entry wins, so a specific entry must come before a wide one. For
		// example, "ModuleATx900.*AWP" precedes "ModuleATx900.*", and the named CV modules precede
		// "ModuleCV.*".
		for (String[] device : DEVICES) {
			// String.matches must match the whole simple name. So "ModuleAT9924Ts" does not catch
			// ModuleAT9924Tsi, which reaches its own entry.
			if (module.getSimpleName().matches(device[0])) {
				runs = device[1];
				break;
			}
		}
		// Each maximal run of characters other than space and ";" becomes a path, and the
		// separators stay. "8124 8124-8102f;8124" gives "stubs/devices/8124.walk
		// stubs/devices/8124-8102f.walk;stubs/devices/8124.walk".
		return runs.replaceAll("([^ ;]+)", "stubs/devices/$1.walk");
	}

	/** The concrete module, slot-card and expansion classes but the bases. */
	static List<Class<?>> classes() throws Exception {
		List<Class<?>> ret = new ArrayList<Class<?>>();
		// Both packages are looked up under this one location, so their classes must sit in the
		// same class directory that File.list can read.
		File root = new File(ModuleBase.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		for (String pkg : new String[] {"com.fenvetec.nms.ncl.module", "jp.co.cydelix.nms.ncl.module"}) {
			String[] files = new File(root, pkg.replace('.', '/')).list();
			// File.list gives no fixed order; sorting keeps the sweep and its failure list in the
			// same order on every run.
			Arrays.sort(files);
			for (String file : files) {
				// Names holding "$" are nested or anonymous classes, so only top-level classes are
				// loaded.
				if (!file.endsWith(".class") || file.contains("$")) {
					continue;
				}
				// Dropping the six characters of ".class" leaves the simple name; Class.forName
				// also initializes the class.
				Class<?> c = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
				// Keeps concrete ModuleBase subtypes, including slot cards and expansions, but not
				// the two base classes.
				if (ModuleBase.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())
						&& c != ModuleTemplate.class && c != ExpansionBase.class) {
					ret.add(c);
				}
			}
		}
		return ret;
	}

	/** The modules a host creates: public, with a public no-argument constructor, no expansion. */
	static List<Class<?>> modules() throws Exception {
		List<Class<?>> ret = new ArrayList<Class<?>>();
		for (Class<?> c : classes()) {
			// A host can only create a public class through a public no-argument constructor, and
			// expansions are left out because they are only reached through the chassis that holds
			// them.
			if (Modifier.isPublic(c.getModifiers()) && hasPublicConstructor(c)
					&& !ExpansionBase.class.isAssignableFrom(c)) {
				ret.add(c);
			}
		}
		return ret;
	}

	private static boolean hasPublicConstructor(Class<?> c) {
		try {
			// getConstructor finds only public constructors, so a class whose no-argument
			// constructor is not public ends in the catch and answers false.
			return Modifier.isPublic(c.getConstructor().getModifiers());
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	@Test
	void everyModuleOpensOnItsDeviceThroughTheStart() throws Exception {
		// Failures are collected rather than asserted, so one run shows every broken module
		// instead of stopping at the first.
		List<String> failed = new ArrayList<String>();
		List<Class<?>> modules = modules();
		// This guards against class discovery finding little or nothing, which would otherwise let
		// the sweep pass without testing anything.
		assertTrue(modules.size() > 150, "modules found: " + modules.size());
		// This set spans all modules and runs; the final pass compares every class against it.
		Set<Class<?>> shown = new HashSet<Class<?>>();
		// Kept so each run's capture can be undone in the finally block.
		PrintStream err = System.err;
		for (Class<?> c : modules) {
			// Each ";"-separated run loads the module again on its own files, so a chassis is
			// tried with each card combination.
			for (String run : device(c).split(";")) {
				ByteArrayOutputStream printed = new ByteArrayOutputStream();
				// A fresh autoflushing stream per run keeps one module's error output from being
				// blamed on the next.
				System.setErr(new PrintStream(printed, true));
				try {
					// The run's paths are split on whitespace, and load receives them in order as
					// the files of one device.
					ModuleBase module = (ModuleBase) ModuleViewer.load(c.getName(), run.trim().split("\\s+"));
					// The order is the same as a host uses: menus, then open, then one poll of the
					// polling object when the module has one.
					module.getSubMenu();
					module.open();
					if (module.getPolling() != null) {
						module.getPolling().poll();
					}
					// parts() counts a part only once it has a width, so the module needs a size
					// before its layout runs.
					module.setSize(module.getPreferredSize());
					// the cards a device module's panel shows
					Set<Class<?>> cards = c.getSimpleName().startsWith("Module") ? shown : new HashSet<Class<?>>();
					// The listed panels may legitimately show no parts; every other module must
					// place at least one.
					if (parts(module, cards) == 0 && !NO_PARTS.contains(c.getSimpleName())) {
						failed.add(c.getSimpleName() + ": no parts");
					}
					module.close();
					module.dispose();
				} catch (Throwable t) {
					// Throwable also catches assertion and linkage errors thrown while building a
					// panel, so they become entries rather than ending the sweep.
					failed.add(c.getSimpleName() + ": " + t);
				} finally {
					// Restored in finally so a failing run does not leave System.err redirected
					// for later runs and tests.
					System.setErr(err);
				}
				// the modules print what they catch; a method a PartsAction names must exist
				String text = printed.toString();
				// Modules print the exceptions they catch, and " has no " is reported when a
				// PartsAction names a missing method. Only the first printed line goes into the
				// failure.
				if (text.contains("Exception") || text.contains(" has no ")) {
					failed.add(c.getSimpleName() + ": " + text.lines().findFirst().orElse(""));
				}
			}
		}
		// This pass walks all classes, including expansions and non-public ones, because each must
		// appear inside some device's panel. The only exceptions are the cards listed as never
		// selected.
		for (Class<?> c : classes()) {
			if (!shown.contains(c) && !NEVER_SELECTED.contains(c.getSimpleName())) {
				failed.add(c.getSimpleName() + ": shown on no run");
			}
		}
		// Comparing with an empty list puts every failure into the assertion message.
		assertEquals(List.of(), failed);
	}

	/** Lays the container out; answers the parts it placed with a size, adds the panels to shown. */
	private static int parts(Container container, Set<Class<?>> shown) {
		// Every level is laid out before its children are read, so nested parts have real bounds
		// when their widths are checked.
		container.doLayout();
		// Nested panels that are modules, such as cards in slots, are recorded as well as the top
		// module.
		if (container instanceof ModuleBase) {
			shown.add(container.getClass());
		}
		int n = 0;
		for (Component c : container.getComponents()) {
			// A part that layout gave no width is not counted, so parts left unplaced do not
			// satisfy the check.
			n += c instanceof PartsControl && c.getWidth() > 0 ? 1 : 0;
			// A part that is also a container is searched too, so its inner parts add to the
			// count.
			n += c instanceof Container ? parts((Container) c, shown) : 0;
		}
		return n;
	}

	@Test
	void chassisShowsTheCardsInTheirSlotsAndAStackListsItsMembers() throws Exception {
		// The cv5000 walk fills some slots and leaves others empty; the chassis keeps an empty
		// slot as null.
		ModuleCV5000 chassis = (ModuleCV5000) ModuleViewer.load("com.fenvetec.nms.ncl.module.ModuleCV5000",
				"stubs/devices/cv5000.walk");
		List<String> slots = new ArrayList<String>();
		// partsSlot follows slot order, and null shows as "-".
		for (ModuleBase slot : chassis.partsSlot) {
			slots.add(slot == null ? "-" : slot.getClass().getSimpleName());
		}
		// There are nineteen slots, four of them empty, and each card class must sit at its slot's
		// index.
		assertEquals(List.of("CV5000SlotM01", "CV5000SlotCM202", "CV5000SlotCM2K0S", "CV5000SlotCM2021",
				"CV5000SlotCM70Sv2", "-", "CV5000SlotCV1021", "CV5000SlotCV101", "CV5000SlotCM201",
				"CV5000SlotCM2022", "CV5000SlotCV102", "CV5000SlotCM212A1", "CV5000SlotCM212B1",
				"CV5000SlotCM70S", "-", "CV5000SlotCV1022", "CV5000SlotCV1KSS", "-", "-"), slots);
		// The LED module inside the chassis must build its own menus.
		assertNotNull(chassis.LEDModule.getSubMenu());

		// The stack members are compared in the order getPrivateStackInfo answers them.
		ModuleBase stack = (ModuleBase) ModuleViewer.load("com.fenvetec.nms.ncl.module.Module9424Ts",
				"stubs/devices/9424ts.walk");
		assertEquals(List.of(".1.3.6.1.4.1.207.1.4.133", ".1.3.6.1.4.1.207.1.4.132"),
				Arrays.asList(stack.getPrivateStackInfo()));
	}

	@Test
	void chassisReconfigReplacesItsPartsAndTheCardsKeepTheirPorts() throws Exception {
		// Each chassis is paired with the walk files it loads on; the CV1203 and SwitchBlade 4
		// models read two files.
		String[][] runs = {{"ModuleCV1200", "cv1200"}, {"ModuleCV1203", "cv1200 cv1203"}, {"ModuleCV5000", "cv5000"},
				{"ModuleCV5000M02", "cv5000 cv-m02"}, {"ModuleMPB3000", "mpb3000"}, {"Module8400", "8400"},
				{"ModuleATMCF2000", "atmcf2000"}, {"ModuleSwitchBlade4AC", "switchblade8ac sb4004"},
				{"ModuleSwitchBlade4DC", "switchblade8ac sb4004"}, {"ModuleSwitchBlade8DC", "switchblade8ac"}};
		for (String[] run : runs) {
			// These runs have no ";", so only spaces separate the files, and splitting on one
			// space gives the paths.
			ModuleBase chassis = (ModuleBase) ModuleViewer.load("com.fenvetec.nms.ncl.module." + run[0],
					run[1].replaceAll("([^ ]+)", "stubs/devices/$1.walk").split(" "));
			// The first child is the panel that holds the parts.
			Container panel = (Container) chassis.getComponent(0);
			int parts = panel.getComponentCount();
			chassis.reconfig();
			// If reconfig added the new parts without removing the old ones, the count would grow
			// and this would fail.
			assertEquals(parts, panel.getComponentCount(), run[0]);
		}
		// the AT-8411 in slot 1 follows ifIndex 1 to 8 (port 6 disabled) also when rebuilt
		Module8400 chassis = (Module8400) ModuleViewer.load("com.fenvetec.nms.ncl.module.Module8400",
				"stubs/devices/8400.walk");
		// These are the port states before any rebuild, used as the expected values.
		List<Object> ports = ports(chassis);
		chassis.reconfig();
		// The second read runs on the rebuilt chassis with a fresh SnmpStack set.
		chassis.setSnmpStack(new SnmpStack());
		// The lists are compared element by element, so port order must survive the rebuild as
		// well as the states.
		assertEquals(ports, ports(chassis));
	}

	/** Opens the chassis, polls the card in slot 1 and answers the states of its ports. */
	private static List<Object> ports(Module8400 chassis) {
		// The chassis is opened first so the card's polling exists before it is used.
		chassis.open();
		// Slot 1 is index 0 of partsSlot.
		Slot8411 card = (Slot8411) chassis.partsSlot[0];
		// One poll sets each port's state from the walk.
		card.getPolling().poll();
		List<Object> ret = new ArrayList<Object>();
		for (PartsRJ45 port : card.networkPorts) {
			ret.add(port.getState());
		}
		// Closing here lets the same chassis be opened again for the second read.
		chassis.close();
		return ret;
	}

	@Test
	void awpOpenedAgainShowsEachExpansionOnce() throws Exception {
		// All five classes load the same walk, so any difference in their expansions comes from
		// the classes themselves.
		for (String awp : new String[] {"ModuleATx90024XSAWP", "ModuleATx90024XTAWP", "ModuleATx90024XTNAWP",
				"ModuleATx90012XTSAWP", "ModuleSBx908"}) {
			ModuleBase module = (ModuleBase) ModuleViewer.load("com.fenvetec.nms.ncl.module." + awp,
					"stubs/devices/x900-24xs-awp.walk");
			List<String> xems = new ArrayList<String>();
			// The list is cleared on each pass, so only the second open is checked; expansions
			// added again on reopening would show up as duplicates.
			for (int i = 0; i < 2; i++) {
				module.open();
				module.close();
				xems.clear();
				for (Component c : ((Container) module.getComponent(0)).getComponents()) {
					if (c instanceof ExpansionBase) {
						xems.add(c.getClass().getSimpleName());
					}
				}
			}
			// The 12XTS model expects only the XEM12S; the others expect XEM12S and then XEM12T.
			assertEquals(awp.equals("ModuleATx90012XTSAWP") ? List.of("ExpansionSlotXEM12S")
					: List.of("ExpansionSlotXEM12S", "ExpansionSlotXEM12T"), xems, awp);
		}
	}
}
