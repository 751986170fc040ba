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
import java.util.List;

import jp.co.cydelix.nms.ncl.ModuleViewer;
import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.ModuleBase;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;

import org.junit.jupiter.api.Test;

class ModuleSweepTest {
	/**
	 * The device runs of each family (class name pattern): runs separated by ";", a run's files
	 * (stubs/devices/*.walk, read in order as one device) by spaces; at-8024 for the rest.
	 */
	static final String[][] DEVICES = {
		{"Module8400", "8400"},
		{"ModuleMPB3000", "mpb3000"},
		{"ModuleSwitchBlade8.*", "switchblade8ac;switchblade8ac sb-cards1;switchblade8ac sb-cards2"},
		{"ModuleSwitchBlade4.*", "switchblade8ac sb4004;switchblade8ac sb4004 sb-cards1;switchblade8ac sb4004 sb-cards2"},
		{"Module8000GS.*|Module8000S.*|Module8000s48|ModuleAT8000S", "8000gs24"},
		{"Module9408LC", "9408lc"},
		{"Module94.*", "9424ts"},
		{"Module8324", "8324"},
		{"Module8324SX", "8324sx"},
		{"Module8326GB", "8326gb"},
		{"Module8350GB", "8350gb"},
		{"Module8524M|Module8524POE|Module8516F", "8524m"},
		{"Module855.*", "8550gb"},
		{"ModuleAT97.*", "9724ts"},
		{"ModuleAR44xS", "ar44xs"},
		{"ModuleATMCF2000.*|ATMCFSlot2000M", "atmcf2000"},
		{"ModuleATx900.*AWP|ModuleSBx908", "x900-24xs-awp"},
		{"ModuleAR7[57]0S.*|ModuleAT8948.*|ModuleATx900.*|ModuleRapier48w", "x900-24xs"},
		{"ModuleCV.*", "cv5000"},
		{"ModuleSwitchBlade.*", "switchblade8ac"},
		{"ModulePBMC", "pbmc"},
		{"ModuleAR72.*|ModuleAR74.*", "ar725"},
		{"ModuleUnknown|ModuleDescription", "unknown"},
	};

	/** Panels that hold no parts: the system description, an empty slot, the expander. */
	static final List<String> NO_PARTS =
			List.of("ModuleDescription", "PBMCSlotNone", "SwitchBladeSlotExpander");

	/** The module's runs: "a b;c" gives "stubs/devices/a.walk stubs/devices/b.walk;stubs/devices/c.walk". */
	static String device(Class<?> module) {
		String runs = "at-8024";
		for (String[] device : DEVICES) {
			if (module.getSimpleName().matches(device[0])) {
				runs = device[1];
				break;
			}
		}
		return runs.replaceAll("([^ ;]+)", "stubs/devices/$1.walk");
	}

	/** The modules a host creates: public, concrete, with a public no-argument constructor. */
	static List<Class<?>> modules() throws Exception {
		List<Class<?>> ret = new ArrayList<Class<?>>();
		File root = new File(ModuleBase.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		for (String pkg : new String[] {"com.fenvetec.nms.ncl.module", "jp.co.cydelix.nms.ncl.module"}) {
			String[] files = new File(root, pkg.replace('.', '/')).list();
			Arrays.sort(files);
			for (String file : files) {
				if (!file.endsWith(".class") || file.contains("$")) {
					continue;
				}
				Class<?> c = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
				int mod = c.getModifiers();
				if (ModuleBase.class.isAssignableFrom(c) && Modifier.isPublic(mod)
						&& !Modifier.isAbstract(mod) && hasPublicConstructor(c)
						// the bases and the cards their modules create
						&& c != ModuleTemplate.class && !ExpansionBase.class.isAssignableFrom(c)) {
					ret.add(c);
				}
			}
		}
		return ret;
	}

	private static boolean hasPublicConstructor(Class<?> c) {
		try {
			return Modifier.isPublic(c.getConstructor().getModifiers());
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	@Test
	void everyModuleOpensOnItsDeviceThroughTheStart() throws Exception {
		List<String> failed = new ArrayList<String>();
		List<Class<?>> modules = modules();
		assertTrue(modules.size() > 150, "modules found: " + modules.size());
		PrintStream err = System.err;
		for (Class<?> c : modules) {
			for (String run : device(c).split(";")) {
				ByteArrayOutputStream printed = new ByteArrayOutputStream();
				System.setErr(new PrintStream(printed, true));
				try {
					ModuleBase module = (ModuleBase) ModuleViewer.load(c.getName(), run.trim().split("\\s+"));
					module.getSubMenu();
					module.open();
					if (module.getPolling() != null) {
						module.getPolling().poll();
					}
					module.setSize(module.getPreferredSize());
					if (parts(module) == 0 && !NO_PARTS.contains(c.getSimpleName())) {
						failed.add(c.getSimpleName() + ": no parts");
					}
					module.close();
					module.dispose();
				} catch (Throwable t) {
					failed.add(c.getSimpleName() + ": " + t);
				} finally {
					System.setErr(err);
				}
				// the modules print what they catch; a method a PartsAction names must exist
				String text = printed.toString();
				if (text.contains("Exception") || text.contains(" has no ")) {
					failed.add(c.getSimpleName() + ": " + text.lines().findFirst().orElse(""));
				}
			}
		}
		assertEquals(List.of(), failed);
	}

	/** Lays the container out; answers the parts it placed with a size. */
	private static int parts(Container container) {
		container.doLayout();
		int n = 0;
		for (Component c : container.getComponents()) {
			n += c instanceof PartsControl && c.getWidth() > 0 ? 1 : 0;
			n += c instanceof Container ? parts((Container) c) : 0;
		}
		return n;
	}

	@Test
	void chassisShowsTheCardsInTheirSlotsAndAStackListsItsMembers() throws Exception {
		ModuleCV5000 chassis = (ModuleCV5000) ModuleViewer.load("com.fenvetec.nms.ncl.module.ModuleCV5000",
				"stubs/devices/cv5000.walk");
		List<String> slots = new ArrayList<String>();
		for (ModuleBase slot : chassis.partsSlot) {
			slots.add(slot == null ? "-" : slot.getClass().getSimpleName());
		}
		assertEquals(List.of("CV5000SlotM01", "CV5000SlotCM202", "CV5000SlotCM2K0S", "-",
				"CV5000SlotCM70Sv2", "-", "-", "CV5000SlotCV101", "CV5000SlotCM201", "-", "-",
				"CV5000SlotCM212A1", "-", "-", "-", "-", "-", "-", "-"), slots);
		assertNotNull(chassis.LEDModule.getSubMenu());

		ModuleBase stack = (ModuleBase) ModuleViewer.load("com.fenvetec.nms.ncl.module.Module9424Ts",
				"stubs/devices/9424ts.walk");
		assertEquals(List.of(".1.3.6.1.4.1.207.1.4.133", ".1.3.6.1.4.1.207.1.4.132"),
				Arrays.asList(stack.getPrivateStackInfo()));
	}
}
