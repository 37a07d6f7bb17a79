// Stand-in for part of the Kawa 1.x runtime, which no registry here serves: only what NET and
// NetFrame call, written from those callers.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

/** The running instance of each module, by class name. */
public class ModuleInfo {
  public static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();

  public static void register(Object module) {
    instances.put(module.getClass().getName(), module);
  }
}
