/*
 * Stand-in for the maker's SNMP library (jp.co.cydelix.nms.snmpapi). The device it talks to is
 * a plain stand-in as well: a walk file (stubs/devices/*.walk), one variable a line in walk
 * order, "snmpwalk -Of" style:
 *   .iso.org.dod.internet.mgmt.mib-2.interfaces.ifTable.ifEntry.ifSpeed.3 = Gauge32: 100000000
 * The last name segment is the object, the numbers after it the instance, and the segments
 * before it the nodes the object lies under. "#" starts a comment. Sets change the values in
 * memory only. The setting ncl.snmp.version (default 2c) tells whether the session is SNMPv3.
 * Several files are read in order as one; a later line replaces an earlier one of the same name
 * in place.
 */
package jp.co.cydelix.nms.snmpapi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnmpSession {
  private static final String[] TYPES = {
      "INTEGER", "STRING", "Counter32", "Gauge32", "Timeticks", "IpAddress", "", "OID"};

  /** One line of the walk file. */
  private static class Line {
    List<String> nodes;
    String object;
    String instance;
    SnmpVariable variable;
  }

  private final List<Line> lines = new ArrayList<Line>();
  private final Map<String, Integer> index = new HashMap<String, Integer>();
  private final boolean v3 = "3".equals(System.getProperty("ncl.snmp.version", "2c"));

  public SnmpSession(Path... walkFiles) throws IOException {
    List<String> texts = new ArrayList<String>();
    for (Path walkFile : walkFiles) {
      texts.addAll(Files.readAllLines(walkFile, StandardCharsets.UTF_8));
    }
    for (String text : texts) {
      int hash = text.indexOf('#');
      int eq = text.indexOf(" = ");
      if (hash >= 0 && (eq < 0 || hash < eq)) {
        text = text.substring(0, hash);
      }
      if (text.trim().isEmpty()) {
        continue;
      }
      if (eq < 0) {
        throw new IOException("no value: " + text);
      }
      add(text.substring(0, eq).trim(), text.substring(eq + 3).trim());
    }
  }

  private void add(String path, String typedValue) {
    String[] seg = (path.startsWith(".") ? path.substring(1) : path).split("\\.");
    int i = seg.length - 1;
    while (i > 0 && seg[i].matches("\\d+")) {
      i--;
    }
    Line line = new Line();
    line.nodes = Arrays.asList(seg).subList(0, i);
    line.object = seg[i];
    line.instance = String.join(".", Arrays.asList(seg).subList(i + 1, seg.length));
    String name = line.instance.isEmpty() ? line.object : line.object + "." + line.instance;
    if (seg[0].matches("\\d+")) {
      name = path; // a numeric OID (".1.3.6...") is looked up as written
    }

    int type = SnmpVariable.STRING;
    String value = typedValue;
    int colon = typedValue.indexOf(':');
    if (colon > 0) {
      int t = Arrays.asList(TYPES).indexOf(typedValue.substring(0, colon));
      if (t >= 0) {
        type = t + 1;
        value = typedValue.substring(colon + 1).trim();
      }
    }
    if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
      value = value.substring(1, value.length() - 1);
    }
    line.variable = new SnmpVariable(name, type, value);
    Integer earlier = index.get(name);
    if (earlier != null) {
      lines.set(earlier, line);
      return;
    }
    index.put(name, lines.size());
    lines.add(line);
  }

  public boolean isV3() {
    return v3;
  }

  /** The variable of that name ("sysName.0"); null when the device has none. */
  public synchronized SnmpVariable get(SnmpVariable var) {
    Integer i = index.get(var.getOid().getName());
    return i == null ? null : copy(lines.get(i));
  }

  /**
   * The variable after the one named, in walk order. A bare object or node name ("ifType",
   * "ifTable") answers its first variable. Past the last line it answers "endOfMibView", with
   * no value.
   */
  public synchronized SnmpVariable getnext(SnmpVariable var) {
    String name = var.getOid().getName();
    Integer i = index.get(name);
    int next = i != null ? i + 1 : lines.size();
    if (i == null) {
      for (int n = 0; n < lines.size(); n++) {
        if (matches(lines.get(n), name)) {
          next = n;
          break;
        }
      }
    }
    return next < lines.size() ? copy(lines.get(next)) : new SnmpVariable("endOfMibView");
  }

  /** Writes value into the variable of that name; null when the device has none. */
  public synchronized SnmpVariable set(String name, String value) {
    Integer i = index.get(name);
    if (i == null) {
      return null;
    }
    lines.get(i).variable.setValue(value);
    return copy(lines.get(i));
  }

  /**
   * Every variable under name, in walk order. name is an object or node ("ifType", "ifTable",
   * "system"), optionally followed by an instance or its start ("system.0", "psEntry.1").
   */
  public synchronized List<SnmpVariable> walk(String name) {
    List<SnmpVariable> ret = new ArrayList<SnmpVariable>();
    for (Line line : lines) {
      if (matches(line, name)) {
        ret.add(copy(line));
      }
    }
    return ret;
  }

  private static boolean matches(Line line, String name) {
    int dot = name.indexOf('.');
    String head = dot < 0 ? name : name.substring(0, dot);
    String inst = dot < 0 ? "" : name.substring(dot + 1);
    if (!line.object.equals(head) && !line.nodes.contains(head)) {
      return false;
    }
    return inst.isEmpty() || line.instance.equals(inst) || line.instance.startsWith(inst + ".");
  }

  private static SnmpVariable copy(Line line) {
    SnmpVariable v = line.variable;
    return new SnmpVariable(v.getOid().getName(), v.getType(), v.value);
  }
}
