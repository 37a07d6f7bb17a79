/*
 * Routes calls on NET's ModuleMethod objects back to the NET instance that owns this frame. Each
 * match method checks a selector's arguments, in some cases including their types, stores them in
 * the CallContext and returns 0. The matching apply method then switches on the same selector to
 * call an owner method or a static NET thunk. Selectors that no switch lists fall through to
 * ModuleBody. The selector numbers must agree with those assigned in NET's constructor.
 */
package com.lanvilio.android.shaniraj03.BTC_MINER;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class NetFrame extends ModuleBody {
    /**
     * Set by NET's constructor right after this frame is created; every instance-method case below
     * dereferences it.
     */
    NET owner;

    /**
     * Selectors 2, 3 and 6 take a Symbol first argument and return a negative code if it is not
     * one; selectors 7, 9 and 14 accept any two values. In every match method, pc records how many
     * arguments were stored.
     */
    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        switch (proc.selector) {
            case 2:
            // Selector 3 is also listed in match1, so lookup-in-form-environment accepts either
            // one argument or a name plus a default.
            case 3:
            case 6:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 7:
            case 9:
            case 14:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            default:
                return super.match2(proc, arg1, arg2, ctx);
        }
    }

    /**
     * Selector 8 accepts any four values. Selector 13 checks each argument's type in order and
     * returns a different negative code for the first argument that does not match.
     */
    @Override
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (proc.selector) {
            case 8:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 13:
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                ctx.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                ctx.value3 = arg3;
                if (!(arg4 instanceof Object[])) {
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            default:
                return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
        }
    }

    /**
     * A failed cast becomes WrongType naming the Scheme procedure and argument position. Cases
     * whose methods are void return Values.empty.
     */
    @Override
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        switch (proc.selector) {
            case 2:
                try {
                    this.owner.addToFormEnvironment((Symbol) arg1, arg2);
                    return Values.empty;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
            case 3:
                try {
                    return this.owner.lookupInFormEnvironment((Symbol) arg1, arg2);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
            case 6:
                try {
                    this.owner.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                    return Values.empty;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
            case 7:
                this.owner.addToEvents(arg1, arg2);
                return Values.empty;
            case 9:
                this.owner.addToGlobalVars(arg1, arg2);
                return Values.empty;
            // Returns whatever the form environment holds, or Boolean.FALSE when no handler is
            // bound.
            case 14:
                return this.owner.lookupHandler(arg1, arg2);
            default:
                return super.apply2(proc, arg1, arg2);
        }
    }

    /**
     * Nested try blocks tie a ClassCastException to the argument whose cast failed.
     */
    @Override
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (proc.selector) {
            case 8:
                this.owner.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 13:
                try {
                    Component component = (Component) arg1;
                    try {
                        String componentName = (String) arg2;
                        try {
                            String eventName = (String) arg3;
                            try {
                                // The Java boolean result is boxed as Boolean.TRUE or
                                // Boolean.FALSE for the Scheme caller.
                                return this.owner.dispatchEvent(component, componentName, eventName, (Object[]) arg4) ? Boolean.TRUE : Boolean.FALSE;
                            } catch (ClassCastException e) {
                                throw new WrongType(e, "dispatchEvent", 4, arg4);
                            }
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchEvent", 3, arg3);
                        }
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, arg2);
                    }
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
            default:
                return super.apply4(proc, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * Selectors 3 and 5 require a Symbol and selector 12 requires a Throwable; selectors 1, 10 and
     * 11 accept any value.
     */
    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        switch (proc.selector) {
            case 1:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 3:
            case 5:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 10:
            case 11:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 12:
                if (!(arg1 instanceof Throwable)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            default:
                return super.match1(proc, arg1, ctx);
        }
    }

    @Override
    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        switch (proc.selector) {
            case 1:
                this.owner.androidLogForm(arg1);
                return Values.empty;
            case 3:
                try {
                    // The one-argument form falls back to NET's Boolean.FALSE default.
                    return this.owner.lookupInFormEnvironment((Symbol) arg1);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
            case 5:
                try {
                    // The boolean result is boxed as Boolean.TRUE or Boolean.FALSE.
                    return this.owner.isBoundInFormEnvironment((Symbol) arg1) ? Boolean.TRUE : Boolean.FALSE;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
            case 10:
                this.owner.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 11:
                this.owner.sendError(arg1);
                return Values.empty;
            case 12:
                this.owner.processException(arg1);
                return Values.empty;
            default:
                return super.apply1(proc, arg1);
        }
    }

    /**
     * Selectors 15 to 25 take no arguments: the property thunks, $define and the two event
     * handlers.
     */
    @Override
    public int match0(ModuleMethod proc, CallContext ctx) {
        switch (proc.selector) {
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            default:
                return super.match0(proc, ctx);
        }
    }

    /**
     * Selectors 16, 18 and 23 call methods on the owner instance; all the other selectors here
     * call static NET methods.
     */
    @Override
    public Object apply0(ModuleMethod proc) throws Throwable {
        switch (proc.selector) {
            case 15:
                return NET.nullThunk();
            case 16:
                // $define returns nothing, so the case yields Values.empty.
                this.owner.$define();
                return Values.empty;
            case 17:
                return NET.setFormProperties();
            case 18:
                return this.owner.NET$Initialize();
            case 19:
                return NET.setWebViewerPropertiesRepl();
            case 20:
                return NET.setWebViewerProperties();
            case 21:
                return NET.setAdBannerUnitIdRepl();
            case 22:
                return NET.setAdBannerUnitId();
            case 23:
                return this.owner.AdMob_Banner1$AdLoaded();
            case 24:
                return NET.setAdInterstitialUnitIdRepl();
            case 25:
                return NET.setAdInterstitialUnitId();
            default:
                return super.apply0(proc);
        }
    }
}
