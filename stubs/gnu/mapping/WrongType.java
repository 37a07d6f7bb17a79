// Stand-in for part of the Kawa 1.x runtime, which no registry here serves: only what NET and
// NetFrame call, written from those callers.
package gnu.mapping;

/** An argument of the wrong type; the message names the procedure, the position and the value. */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedure, int argNo, Object argValue) {
    super("Argument #" + argNo + " (" + argValue + ") to '" + procedure + "' has the wrong type", cause);
  }
}
