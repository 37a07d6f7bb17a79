// Stand-in for App Inventor's Scheme runtime module, which no registry here serves: only the
// procedures that NET calls, written from its callers. A companion (the REPL host) sets the two
// starred fields; the app leaves them alone.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Symbol;
import kawa.standard.Scheme;

public class runtime implements Runnable {
  /** Anything but Boolean.FALSE means a companion hosts the screen. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The form that procedures act on. */
  public static Form $Stthis$Mnform$St;

  /** The module body: its procedures are this class's static methods, so there is nothing to run. */
  @Override
  public void run() {
  }

  public static void initRuntime() {
    setThisForm();
  }

  /** Makes the active form *this-form*. */
  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  /** A component named by a symbol is the one bound under it on *this-form*. */
  private static Object lookup(Object component) {
    return component instanceof Symbol ? $Stthis$Mnform$St.lookupInFormEnvironment((Symbol) component) : component;
  }

  /** Coerces value to type (text or boolean), then calls the component's setter for property. */
  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    if (type.toString().equals("text")) {
      value = String.valueOf(value);
    } else if (type.toString().equals("boolean") && !(value instanceof Boolean)) {
      throw new YailRuntimeError("The value " + value + " for " + property + " is not a boolean", "Wrong Type");
    }
    try {
      return callComponentMethod(component, property, Pair.make(value, LList.Empty), LList.Empty);
    } catch (NoSuchMethodException e) {
      throw new YailRuntimeError("No property " + property + " on " + component, "Invalid Property");
    }
  }

  /** Calls the component's method with the list's arguments and returns its result. */
  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    return Scheme.apply.apply2(GetNamedPart.getNamedPart.apply2(lookup(component), method), args);
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    $Stthis$Mnform$St.addToFormEnvironment(name, value);
  }

  /**
   * Creates the component in its container on *this-form*, sets the form's field of that name and
   * binds it there, runs thunk to set its properties, then initializes it.
   */
  public static Object addComponentWithinRepl(Object container, Object type, Object name, Object thunk) throws Throwable {
    Form form = $Stthis$Mnform$St;
    Object component = Invoke.make.apply2(type, lookup(container));
    SlotSet.set$Mnfield$Ex.apply3(form, name, component);
    form.addToFormEnvironment((Symbol) name, component);
    Scheme.applyToArgs.apply1(thunk);
    form.callInitialize(component);
    return component;
  }
}
