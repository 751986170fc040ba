package jp.co.cydelix.nms.ncl.snmp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TooManyListenersException;

import jp.co.cydelix.nms.snmpapi.SnmpGet;
import jp.co.cydelix.nms.snmpapi.SnmpSession;
import jp.co.cydelix.nms.snmpapi.SnmpVarInstObject;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * The SNMP access of the modules and menus: the current device session, reads, writes that
 * tell the listeners registered for the name written, and the telnet and web browser of the
 * desktop. Settings (system properties): ncl.device.address (default localhost),
 * ncl.telnet.command (default "x-terminal-emulator -e telnet"), ncl.browser.command
 * (default "xdg-open"; it is given http://address/).
 */
public class SnmpAccess {
	private static SnmpSession snmpSession = null;

	private static final Map<MibSetEventListener, List<String>> listeners =
			new LinkedHashMap<MibSetEventListener, List<String>>();

	public static synchronized void setSnmpSession(SnmpSession session) {
		snmpSession = session;
	}

	public static synchronized SnmpSession getSnmpSession() {
		return snmpSession;
	}

	/** The variable of that name; null when the device has none. */
	public static SnmpVariable snmpGet(String name) {
		return getSnmpSession().get(new SnmpVariable(name));
	}

	/** Every instance of a column, in walk order. */
	public static SnmpVariable[] snmpGetN(String column) {
		List<SnmpVariable> ret = new ArrayList<SnmpVariable>();
		for (SnmpVariable var : getSnmpSession().walk(column)) {
			if (var.getOid().getName().startsWith(column + ".")) {
				ret.add(var);
			}
		}
		return ret.toArray(new SnmpVariable[ret.size()]);
	}

	/** A column, entry, table or group as a grid, one row an instance. */
	public static SnmpVarInstObject getSnmpVarInstObject(String name) {
		SnmpGet snmpGet = new SnmpGet(getSnmpSession());
		snmpGet.addVariable(name);
		return snmpGet.go().getVarInstInstance();
	}

	/**
	 * Writes the value and tells each listener registered for that name.
	 * @return false when the device has no such variable
	 */
	public static boolean snmpSet(String name, Long value) {
		return snmpSet(name, String.valueOf(value));
	}

	/** Writes the value given as text ("1"), as snmpSet(String, Long) does. */
	public static boolean snmpSet(String name, String value) {
		SnmpVariable var = getSnmpSession().set(name, value);
		if (var == null) {
			return false;
		}
		MibSetEvent event = new MibSetEvent(SnmpAccess.class, var);
		List<MibSetEventListener> targets = new ArrayList<MibSetEventListener>();
		synchronized (listeners) {
			for (Map.Entry<MibSetEventListener, List<String>> e : listeners.entrySet()) {
				if (e.getValue().contains(name)) {
					targets.add(e.getKey());
				}
			}
		}
		for (MibSetEventListener listener : targets) {
			listener.mibSet(event);
		}
		return true;
	}

	public static void addMibSetEventListener(MibSetEventListener listener, String[] names)
			throws TooManyListenersException {
		synchronized (listeners) {
			listeners.put(listener, Arrays.asList(names.clone()));
		}
	}

	public static void removeMibSetEventListener(MibSetEventListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	public static void processTelnet() {
		start(System.getProperty("ncl.telnet.command", "x-terminal-emulator -e telnet"),
				getAddress());
	}

	public static void processWebBrowser() {
		start(System.getProperty("ncl.browser.command", "xdg-open"),
				"http://" + getAddress() + "/");
	}

	private static String getAddress() {
		return System.getProperty("ncl.device.address", "localhost");
	}

	private static void start(String command, String argument) {
		List<String> args = new ArrayList<String>(Arrays.asList(command.trim().split("\\s+")));
		args.add(argument);
		try {
			new ProcessBuilder(args).inheritIO().start();
		} catch (IOException e) {
			System.err.println("cannot start " + args + ": " + e.getMessage());
		}
	}
}
