// Stand-in for part of the Kawa 1.x runtime, which no registry here serves: only what NET and
// NetFrame call, written from those callers.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/** A procedure whose code is the case of module's matchK and applyK for its selector. */
public class ModuleMethod extends Procedure {
  /** matchK's code for a wrong type is this plus the 1-based position of the argument. */
  private static final int NO_MATCH_BAD_TYPE = 0xfff40000;
  private final ModuleBody module;
  public final int selector;
  private final Object name;

  /** numArgs packs the allowed counts as min | max << 12; module's matchK enforces them. */
  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    CallContext ctx = CallContext.getInstance();
    int code;
    switch (args.length) {
      case 0: code = module.match0(this, ctx); break;
      case 1: code = module.match1(this, args[0], ctx); break;
      case 2: code = module.match2(this, args[0], args[1], ctx); break;
      case 4: code = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
      default: code = ModuleBody.NO_MATCH_WRONG_NUMBER_OF_ARGS;
    }
    if ((code & 0xffff0000) == NO_MATCH_BAD_TYPE) {
      int position = code & 0xffff;
      throw new WrongType(null, String.valueOf(name), position, args[position - 1]);
    }
    if (code != 0) {
      throw new IllegalArgumentException("call to '" + name + "' with " + args.length + " arguments");
    }
    switch (args.length) {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, ctx.value1);
      case 2: return module.apply2(this, ctx.value1, ctx.value2);
      default: return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
    }
  }
}
