/*
 * Stand-in for the maker's shared library (jp.co.cydelix.common), which no registry serves:
 * a small working replacement. Maps a menu item to {target, method name, arguments...} and
 * runs that call when the item is chosen. A String target names a class whose static method
 * is called; any other target is the object called. The method is found by name and argument
 * count.
 */
package jp.co.cydelix.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FunctionManager {
  private Map<Object, Object[]> functions = new HashMap<Object, Object[]>();

  public void put(Object item, Object[] function) {
    functions.put(item, function);
  }

  /** Runs the call mapped to source; does nothing for a source that has none. */
  public void run(Object source) {
    Object[] function = functions.get(source);
    if (function == null) {
      return;
    }
    try {
      Object target = function[0];
      Class<?> type = target instanceof String ? Class.forName((String) target) : target.getClass();
      Object[] args = Arrays.copyOfRange(function, 2, function.length);
      Method method = find(type, (String) function[1], args);
      method.invoke(target instanceof String ? null : target, args);
    } catch (InvocationTargetException e) {
      e.getCause().printStackTrace();
    } catch (ReflectiveOperationException e) {
      e.printStackTrace();
    }
  }

  private static Method find(Class<?> type, String name, Object[] args)
      throws NoSuchMethodException {
    for (Method method : type.getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length
          && accepts(method.getParameterTypes(), args)) {
        return method;
      }
    }
    throw new NoSuchMethodException(type.getName() + "." + name + Arrays.toString(args));
  }

  private static boolean accepts(Class<?>[] types, Object[] args) {
    for (int i = 0; i < types.length; i++) {
      Class<?> t = types[i];
      if (t.isPrimitive()) {
        t = java.lang.invoke.MethodType.methodType(t).wrap().returnType();
      }
      if (args[i] != null && !t.isInstance(args[i])) {
        return false;
      }
    }
    return true;
  }

  public void dispose() {
    functions.clear();
  }
}
