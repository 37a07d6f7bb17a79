/*
 * Sets up one App Inventor screen as a Kawa module that shows a web viewer, an ad banner and an
 * interstitial ad. run(CallContext) creates the form and global-variable environments and checks
 * the runtime's REPL flag. In the REPL it applies form properties, handlers and components at
 * once; otherwise it queues them in four lists. $define() later drains those lists in a fixed
 * order: register events, create globals, force deferred property promises, construct components,
 * run their init thunks, then call Initialize on each. Events come in through dispatchEvent, which
 * looks up a handler named after the component and event in the form environment and applies it;
 * failures reach processException.
 */
package com.lanvilio.android.shaniraj03.BTC_MINER;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Screen that shows a web viewer together with an AdMob banner and an AdMob interstitial.
 */
public class NET extends Form implements Runnable {
  /**
   * Zero-argument thunks, reassigned on each construction, that NetFrame.apply0 maps by selector
   * to NET's static setters. The Repl variants go to runtime.addComponentWithinRepl and the others
   * are queued through addToComponents.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod webViewerReplThunk = null;
  static ModuleMethod webViewerThunk = null;
  static ModuleMethod adBannerReplThunk = null;
  static ModuleMethod adBannerThunk = null;
  static ModuleMethod adInterstitialReplThunk = null;
  static ModuleMethod adInterstitialThunk = null;
  /**
   * Symbols naming the runtime procedures, components, properties and events, built once at class
   * load; readResolve yields the shared instance for each name, so these compare equal to symbols
   * made elsewhere from the same text.
   */
  static final SimpleSymbol LOOKUP_HANDLER;
  static final SimpleSymbol DISPATCH_EVENT;
  static final SimpleSymbol SEND_ERROR;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol ADD_TO_COMPONENTS;
  static final SimpleSymbol ADD_TO_EVENTS;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol ANDROID_LOG_FORM;
  /**
   * Component class names as Kawa strings. $define passes the plain ones to Invoke.make; run
   * passes the _REPL ones, which hold the same text, to runtime.addComponentWithinRepl.
   */
  static final FString ADMOB_INTERSTITIAL_TYPE;
  static final FString ADMOB_INTERSTITIAL_TYPE_REPL;
  static final SimpleSymbol AD_LOADED;
  static final SimpleSymbol ADMOB_BANNER1_AD_LOADED;
  static final SimpleSymbol VISIBLE;
  static final FString ADMOB_BANNER_TYPE;
  static final SimpleSymbol AD_UNIT_ID;
  static final FString ADMOB_BANNER_TYPE_REPL;
  static final FString WEB_VIEWER_TYPE;
  static final SimpleSymbol ZOOM_DISPLAY;
  static final SimpleSymbol HOME_URL;
  static final SimpleSymbol WEB_VIEWER1;
  static final FString WEB_VIEWER_TYPE_REPL;
  static final SimpleSymbol INITIALIZE;
  static final SimpleSymbol NET_INITIALIZE;
  static final SimpleSymbol ADMOB_INTERSTITIAL1;
  static final SimpleSymbol LOAD_AD;
  static final SimpleSymbol ADMOB_BANNER1;
  static final SimpleSymbol BOOLEAN;
  static final SimpleSymbol TITLE_VISIBLE;
  static final SimpleSymbol TITLE;
  static final SimpleSymbol SIZING;
  static final SimpleSymbol TEXT;
  static final SimpleSymbol APP_NAME;
  static final SimpleSymbol NULL_VALUE;
  static final SimpleSymbol GET_MESSAGE;
  /**
   * Cleared at the start of run and set to this in $define after run() returns or its exception is
   * handled.
   */
  public static NET NET;
  static final SimpleSymbol NET_SYMBOL;
  public Boolean $Stdebug$Mnform$St;
  /**
   * Binds the screen symbol, each component name and each handler name such as
   * AdMob_Banner1$AdLoaded; dispatchEvent and lookupHandler read it.
   */
  public Environment form$Mnenvironment;
  public Environment global$Mnvar$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Queues filled by run outside the REPL. Each is built by consing onto the front, so it holds
   * the newest entry first. $define reverses the global-var, after-creation and component queues
   * to process them in queue order, but walks the event queue as it stands.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Assigned in $define by SlotSet using the component symbol's name, so each field name must
   * match its symbol text exactly, for example Web_Viewer1.
   */
  public WebViewer Web_Viewer1;
  public ThunkableAdMobBanner AdMob_Banner1;
  public ThunkableAdMobInterstitial AdMob_Interstitial1;
  /**
   * Each wraps the shared NetFrame with a selector number that NetFrame's match and apply switches
   * route back to the matching method here. The selectors in the constructor and the cases in
   * those switches must stay in step.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod NET$Initialize;
  public final ModuleMethod AdMob_Banner1$AdLoaded;

  static {
    // Any throwable raised while building the constants is rethrown unchecked through rethrow.
    try {
      LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      ADMOB_INTERSTITIAL_TYPE = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
      ADMOB_INTERSTITIAL_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
      AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
      ADMOB_BANNER1_AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1$AdLoaded").readResolve();
      VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      ADMOB_BANNER_TYPE = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      AD_UNIT_ID = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
      ADMOB_BANNER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      WEB_VIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
      ZOOM_DISPLAY = (SimpleSymbol) new SimpleSymbol("ZoomDisplay").readResolve();
      HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      WEB_VIEWER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      NET_INITIALIZE = (SimpleSymbol) new SimpleSymbol("NET$Initialize").readResolve();
      ADMOB_INTERSTITIAL1 = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
      LOAD_AD = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      ADMOB_BANNER1 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
      BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      NET_SYMBOL = (SimpleSymbol) new SimpleSymbol("NET").readResolve();
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Registers the module, then creates one NetFrame that owns this instance. owner must be set
   * before any ModuleMethod below can be applied, because every instance call in NetFrame goes
   * through it.
   */
  public NET() {
    ModuleInfo.register(this);
    NetFrame frame = new NetFrame();
    frame.owner = this;
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, ANDROID_LOG_FORM, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, ADD_TO_EVENTS, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 11, SEND_ERROR, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 13, DISPATCH_EVENT, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 14, LOOKUP_HANDLER, 8194);
    nullValueThunk = new ModuleMethod(frame, 15, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime4335413287065956278.scm:552");
    this.$define = new ModuleMethod(frame, 16, "$define", 0);
    formPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
    this.NET$Initialize = new ModuleMethod(frame, 18, NET_INITIALIZE, 0);
    webViewerReplThunk = new ModuleMethod(frame, 19, null, 0);
    webViewerThunk = new ModuleMethod(frame, 20, null, 0);
    adBannerReplThunk = new ModuleMethod(frame, 21, null, 0);
    adBannerThunk = new ModuleMethod(frame, 22, null, 0);
    this.AdMob_Banner1$AdLoaded = new ModuleMethod(frame, 23, ADMOB_BANNER1_AD_LOADED, 0);
    adInterstitialReplThunk = new ModuleMethod(frame, 24, null, 0);
    adInterstitialThunk = new ModuleMethod(frame, 25, null, 0);
  }

  /**
   * Module body: sets up the environments, then either applies the form properties and
   * components directly (REPL) or queues them for {@link #$define()}.
   */
  public final void run(CallContext ctx) throws Throwable {
    Consumer result = ctx.consumer;
    // The runtime module must have run before run(CallContext) reads runtime's REPL flag or form
    // fields. If the module found is not Runnable, the cast failure is reported as WrongType.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      runtimeRunnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named after the screen symbol, so for NET the global one is named
    // "NET-global-vars".
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(NET_SYMBOL));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(NET_SYMBOL), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Reset here so the static reference points at this screen only after $define completes.
    NET = null;
    this.form$Mnname$Mnsymbol = NET_SYMBOL;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtimeModule = require.find("com.google.youngandroid.runtime");
    try {
      runtimeRunnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    // Any value of the REPL flag other than Boolean.FALSE counts as REPL. Every pair of branches
    // below follows the same split: the REPL branch acts on the live form now and writes any
    // returned value to the context's consumer, and the other branch queues the step for $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(NET_SYMBOL, APP_NAME, "BTC_MINER", TEXT);
      runtime.setAndCoerceProperty$Ex(NET_SYMBOL, SIZING, "Responsive", TEXT);
      runtime.setAndCoerceProperty$Ex(NET_SYMBOL, TITLE, "NET", TEXT);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(NET_SYMBOL, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN), result);
    } else {
      // Wrapped in a Promise so the property settings run only when $define forces it, after
      // globals exist and before components are created.
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The handler is bound under NET$Initialize, the name lookupHandler must build from
      // component "NET" and event "Initialize"; if the two differ, the lookup returns its
      // Boolean.FALSE default.
      runtime.addToCurrentFormEnvironment(NET_INITIALIZE, this.NET$Initialize);
    } else {
      addToFormEnvironment(NET_INITIALIZE, this.NET$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "NET", "Initialize");
    } else {
      addToEvents(NET_SYMBOL, INITIALIZE);
    }
    // Cleared here and assigned when $define creates the component. Components are queued in the
    // order they appear below, which is also the order in which $define constructs and initializes
    // them.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NET_SYMBOL, WEB_VIEWER_TYPE_REPL, WEB_VIEWER1, webViewerReplThunk), result);
    } else {
      addToComponents(NET_SYMBOL, WEB_VIEWER_TYPE, WEB_VIEWER1, webViewerThunk);
    }
    this.AdMob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NET_SYMBOL, ADMOB_BANNER_TYPE_REPL, ADMOB_BANNER1, adBannerReplThunk), result);
    } else {
      addToComponents(NET_SYMBOL, ADMOB_BANNER_TYPE, ADMOB_BANNER1, adBannerThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Binds the AdLoaded handler under the full event name, just as the Initialize handler is
      // bound above.
      runtime.addToCurrentFormEnvironment(ADMOB_BANNER1_AD_LOADED, this.AdMob_Banner1$AdLoaded);
    } else {
      addToFormEnvironment(ADMOB_BANNER1_AD_LOADED, this.AdMob_Banner1$AdLoaded);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner1", "AdLoaded");
    } else {
      addToEvents(ADMOB_BANNER1, AD_LOADED);
    }
    this.AdMob_Interstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NET_SYMBOL, ADMOB_INTERSTITIAL_TYPE_REPL, ADMOB_INTERSTITIAL1, adInterstitialReplThunk), result);
    } else {
      addToComponents(NET_SYMBOL, ADMOB_INTERSTITIAL_TYPE, ADMOB_INTERSTITIAL1, adInterstitialThunk);
    }
    // Called once, after every property, handler, event and component of this screen has been
    // applied or queued.
    runtime.initRuntime();
  }

  /**
   * Empty body, so the formatted messages that callers build are discarded.
   */
  public void androidLogForm(Object msg) {
  }

  /**
   * The log text is built before put, which binds var to val in the form environment, replacing
   * any earlier binding.
   */
  public void addToFormEnvironment(Symbol var, Object val) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", var, this.form$Mnenvironment, val));
    this.form$Mnenvironment.put(var, val);
  }

  /**
   * Null-tolerant: if the environment does not exist yet or var is unbound, defaultValue is
   * returned and nothing is created.
   */
  public Object lookupInFormEnvironment(Symbol var, Object defaultValue) {
    if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(var)) {
      return this.form$Mnenvironment.get(var);
    }
    return defaultValue;
  }

  /**
   * Uses Boolean.FALSE as the default, so an unbound name yields Boolean.FALSE rather than null.
   */
  public Object lookupInFormEnvironment(Symbol var) {
    return lookupInFormEnvironment(var, Boolean.FALSE);
  }

  /**
   * Requires run to have created the form environment, because there is no null check here.
   */
  public boolean isBoundInFormEnvironment(Symbol var) {
    return this.form$Mnenvironment.isBound(var);
  }

  /**
   * Same as addToFormEnvironment, but binds in the global-variable environment.
   */
  public void addToGlobalVarEnvironment(Symbol var, Object val) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", var, this.global$Mnvar$Mnenvironment, val));
    this.global$Mnvar$Mnenvironment.put(var, val);
  }

  /**
   * Prepends a (component . event) pair. After NET/Initialize and then AdMob_Banner1/AdLoaded are
   * queued, the list is ((AdMob_Banner1 . AdLoaded) (NET . Initialize)).
   */
  public void addToEvents(Object component, Object event) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component, event), this.events$Mnto$Mnregister);
  }

  /**
   * Prepends a four-element list (container type name init-thunk); $define reads it back with car,
   * cadr, caddr and cadddr.
   */
  public void addToComponents(Object component_container, Object component_type, Object component_name, Object init_thunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(component_container, component_type, component_name, init_thunk), this.components$Mnto$Mncreate);
  }

  /**
   * Prepends (var thunk). The thunk is called, not stored, when $define binds the variable.
   */
  public void addToGlobalVars(Object var, Object val_thunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val_thunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Prepends the thunk, usually a Promise, which $define later forces.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Passes the error's string form, or null for a null error, to RetValManager.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Reads the message by calling getMessage through Kawa's named-part lookup. It then shows an
   * alert titled with the error type for a YailRuntimeError, or "Runtime Error" for anything else.
   * Throwables raised while doing so are rethrown unchecked.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Runs a handler only when componentName is bound in the form environment to this very component
   * object, compared by identity. If the name is bound to another object, it returns false without
   * changes. If the name is unbound, it unregisters this component/event pair from delegation to
   * this form. A handler exception is logged, printed and passed to processException, and the
   * result stays false.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    boolean handled = false;
    Symbol componentSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(componentSymbol)) {
      if (lookupInFormEnvironment(componentSymbol) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The args array becomes a Scheme list starting at index 0 and is spread as the
          // handler's arguments; the handlers here take none, so args must be empty for them.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (Throwable exception) {
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    }
    return handled;
  }

  /**
   * Null names become null strings. EventDispatcher.makeFullEventName joins the two names, and the
   * result is looked up as a symbol, with Boolean.FALSE when unbound.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  @Override
  public void $define() {
    try {
      // Scheme is made the default language before any Kawa call below runs.
      Language.setDefaults(Scheme.getInstance());
      try {
        // Runs the module body, which fills the queues. If it throws, the exception is reported
        // and the rest of $define still proceeds with whatever was queued.
        run();
      } catch (Exception exc) {
        androidLogForm(exc.getMessage());
        processException(exc);
      }
      // The screen must be bound under NET before the component pass, because each component's
      // container symbol is NET and is looked up here to pass to the constructor.
      NET = this;
      addToFormEnvironment(NET_SYMBOL, this);
      // Registers each queued pair with the delegation dispatcher; the order within this list does
      // not affect which events are registered.
      for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = ((Pair) events).getCdr()) {
        Object event = ((Pair) events).getCar();
        Object componentName = lists.car.apply1(event);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(event);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      }
      try {
        // Prepended, so after the reverse below it is bound after any globals that run queued; its
        // thunk returns null.
        addToGlobalVars(NULL_VALUE, nullValueThunk);
        for (Object varVals = lists.reverse(this.global$Mnvars$Mnto$Mncreate); varVals != LList.Empty; varVals = ((Pair) varVals).getCdr()) {
          Object var_val = ((Pair) varVals).getCar();
          Object var = lists.car.apply1(var_val);
          Object val_thunk = lists.cadr.apply1(var_val);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // A non-Symbol variable name fails as WrongType before its thunk is called.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val_thunk));
        }
        // Forces the deferred form-property promise, setting AppName, Sizing, Title and
        // TitleVisible before any component is constructed.
        for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair) thunks).getCdr()) {
          misc.force(((Pair) thunks).getCar());
        }
        // Reversed once and shared by the three passes below. Each component is therefore
        // constructed, initialized and given Initialize in queue order: web viewer, banner, then
        // interstitial.
        LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object component = ((Pair) descriptors).getCar();
          Object component_name = lists.caddr.apply1(component);
          Object component_type = lists.cadr.apply1(component);
          Object component_container = lists.car.apply1(component);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) component_container;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, component_container);
          }
          // Constructs component_type, passing the container object from the form environment as
          // the constructor argument.
          Object componentObject = Invoke.make.apply2(component_type, lookupInFormEnvironment(containerSymbol));
          // Stores the new component in the field named by the component symbol. The next step
          // binds it in the form environment, which dispatchEvent compares against by identity.
          SlotSet.set$Mnfield$Ex.apply3(this, component_name, componentObject);
          Symbol nameSymbol;
          try {
            nameSymbol = (Symbol) component_name;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, component_name);
          }
          addToFormEnvironment(nameSymbol, componentObject);
        }
        // Init thunks run only after every component exists, so a thunk may refer to any of them;
        // an entry whose thunk is Boolean.FALSE is skipped.
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object component = ((Pair) descriptors).getCar();
          Object init_thunk = lists.cadddr.apply1(component);
          if (init_thunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(init_thunk);
          }
        }
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object component = ((Pair) descriptors).getCar();
          Object component_name = lists.caddr.apply1(component);
          // Reads the component back from its field rather than the form environment, then calls
          // Form.callInitialize on it.
          Object componentObject = SlotGet.field.apply2(this, component_name);
          callInitialize(componentObject);
        }
      } catch (YailRuntimeError ex) {
        processException(ex);
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Turns each symbol argument into a string, collects them in reverse, restores the order with
   * reverseInPlace and concatenates them with no separator. For example, symbols foo and bar give
   * the symbol foobar. A non-Symbol argument raises WrongType.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList names = LList.Empty;
    Object remaining = LList.makeList(argsArray, 0);
    while (remaining != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) remaining;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, remaining);
      }
      remaining = pair.getCdr();
      Object element = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) element;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, element);
      }
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence) appended;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, appended);
    }
    return misc.string$To$Symbol(sequence);
  }

  static Object nullThunk() {
    return null;
  }

  /**
   * Applies the same four settings as the REPL branch of run and returns the result of the last
   * call.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NET_SYMBOL, APP_NAME, "BTC_MINER", TEXT);
    runtime.setAndCoerceProperty$Ex(NET_SYMBOL, SIZING, "Responsive", TEXT);
    runtime.setAndCoerceProperty$Ex(NET_SYMBOL, TITLE, "NET", TEXT);
    return runtime.setAndCoerceProperty$Ex(NET_SYMBOL, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN);
  }

  /**
   * Makes this the current form, then asks the banner and then the interstitial to load an ad. The
   * interstitial call's result is the handler's value.
   */
  public Object NET$Initialize() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(ADMOB_BANNER1, LOAD_AD, LList.Empty, LList.Empty);
    return runtime.callComponentMethod(ADMOB_INTERSTITIAL1, LOAD_AD, LList.Empty, LList.Empty);
  }

  /**
   * Sets the home page and turns off zoom display. The REPL and queued variants set identical
   * values.
   */
  static Object setWebViewerPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "https://www.bitsler.com/", TEXT);
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, ZOOM_DISPLAY, Boolean.FALSE, BOOLEAN);
  }

  static Object setWebViewerProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "https://www.bitsler.com/", TEXT);
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, ZOOM_DISPLAY, Boolean.FALSE, BOOLEAN);
  }

  /**
   * Sets the banner's AdUnitID from a text literal; the queued variant below sets the same value.
   */
  static Object setAdBannerUnitIdRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, AD_UNIT_ID, "YOUR_BANNER_AD_UNIT_ID", TEXT);
  }

  static Object setAdBannerUnitId() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, AD_UNIT_ID, "YOUR_BANNER_AD_UNIT_ID", TEXT);
  }

  /**
   * Shows the banner only once it reports that an ad has loaded.
   */
  public Object AdMob_Banner1$AdLoaded() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, VISIBLE, Boolean.TRUE, BOOLEAN);
  }

  /**
   * Sets the interstitial's AdUnitID; both variants use the same text.
   */
  static Object setAdInterstitialUnitIdRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(ADMOB_INTERSTITIAL1, AD_UNIT_ID, "YOUR_INTERSTITIAL_AD_UNIT_ID", TEXT);
  }

  static Object setAdInterstitialUnitId() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(ADMOB_INTERSTITIAL1, AD_UNIT_ID, "YOUR_INTERSTITIAL_AD_UNIT_ID", TEXT);
  }

  /**
   * Swaps the context's consumer for VoidConsumer so values that run(ctx) writes are discarded.
   * Any throwable is caught and passed, with the saved consumer, to ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext ctx = CallContext.getInstance();
    Consumer consumer = ctx.consumer;
    ctx.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      run(ctx);
      error = null;
    } catch (Throwable th) {
      error = th;
    }
    ModuleBody.runCleanup(ctx, error, consumer);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
