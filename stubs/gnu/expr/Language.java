// Stand-in for part of the Kawa 1.x runtime, which no registry here serves: only what NET and
// NetFrame call, written from those callers.
package gnu.expr;

/** A language that code runs in; setDefaults records the one in use. */
public class Language {
  private static Language current;

  public static void setDefaults(Language language) {
    current = language;
  }
}
