// Stand-in for part of the Kawa 1.x runtime, which no registry here serves: only what NET and
// NetFrame call, written from those callers.
package gnu.kawa.functions;

public class Format {
  /** args[0] is the format; each ~A in it takes the display form of the next argument. */
  public static String formatToString(int column, Object... args) {
    String[] pieces = args[0].toString().split("~A", -1);
    StringBuilder out = new StringBuilder(pieces[0]);
    for (int i = 1; i < pieces.length; i++) {
      out.append(args[i]).append(pieces[i]);
    }
    return out.toString();
  }
}
