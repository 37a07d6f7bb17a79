// Stand-in for part of the Kawa 1.x runtime, which no registry here serves: only what NET and
// NetFrame call, written from those callers.
package gnu.mapping;

import java.util.HashMap;

/** A named table of bindings. A symbol bound to null is bound. */
public class Environment {
  private final String name;
  private final HashMap<Symbol, Object> bindings = new HashMap<>();

  private Environment(String name) {
    this.name = name;
  }

  public static Environment make(String name) {
    return new Environment(name);
  }

  public boolean isBound(Symbol symbol) {
    return bindings.containsKey(symbol);
  }

  public Object get(Symbol symbol) {
    return bindings.get(symbol);
  }

  public void put(Symbol symbol, Object value) {
    bindings.put(symbol, value);
  }

  @Override
  public String toString() {
    return "#<environment " + name + ">";
  }
}
