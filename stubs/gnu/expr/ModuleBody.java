// Stand-in for part of the Kawa 1.x runtime, which no registry here serves: only what NET and
// NetFrame call, written from those callers.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * Holds the code of a module's procedures. A subclass accepts a call in matchK by storing the
 * arguments in the CallContext and returning 0, and runs it in applyK; by default every count is
 * rejected and every applyK fails.
 */
public abstract class ModuleBody {
  /** The code that matchK returns for an argument count the procedure does not take. */
  public static final int NO_MATCH_WRONG_NUMBER_OF_ARGS = 0xfff10000;

  public int match0(ModuleMethod proc, CallContext ctx) {
    return NO_MATCH_WRONG_NUMBER_OF_ARGS;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    return NO_MATCH_WRONG_NUMBER_OF_ARGS;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    return NO_MATCH_WRONG_NUMBER_OF_ARGS;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return NO_MATCH_WRONG_NUMBER_OF_ARGS;
  }

  public Object apply0(ModuleMethod proc) throws Throwable {
    throw unknown(proc);
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    throw unknown(proc);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    throw unknown(proc);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw unknown(proc);
  }

  private static IllegalStateException unknown(ModuleMethod proc) {
    return new IllegalStateException("no code for selector " + proc.selector);
  }

  /** Puts the saved consumer back into ctx, then rethrows error where there is one. */
  public static void runCleanup(CallContext ctx, Throwable error, Consumer saved) {
    ctx.consumer = saved;
    if (error != null) {
      ModuleBody.<RuntimeException>sneakyThrow(error);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
    throw (T) error;
  }
}
