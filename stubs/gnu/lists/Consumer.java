// Stand-in for part of the Kawa 1.x runtime, which no registry here serves: only what NET and
// NetFrame call, written from those callers.
package gnu.lists;

/** Takes the values that a body writes out. */
public interface Consumer {
  void writeObject(Object value);
}
