// Stand-in for part of the Kawa 1.x runtime, which no registry here serves: only what NET and
// NetFrame call, written from those callers.
package gnu.lists;

/** A Scheme list: Empty, or a chain of Pairs. */
public class LList {
  public static final LList Empty = new LList();

  public static Pair list2(Object first, Object second) {
    return Pair.make(first, Pair.make(second, Empty));
  }

  public static Pair list4(Object first, Object second, Object third, Object fourth) {
    return Pair.make(first, Pair.make(second, list2(third, fourth)));
  }

  /** The elements of array from start on, as a list. */
  public static LList makeList(Object[] array, int start) {
    LList list = Empty;
    for (int i = array.length; --i >= start; ) {
      list = Pair.make(array[i], list);
    }
    return list;
  }

  /** Reverses list by relinking its own pairs. */
  public static LList reverseInPlace(Object list) {
    LList reversed = Empty;
    while (list != Empty) {
      Pair pair = (Pair) list;
      list = pair.getCdr();
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }
}
