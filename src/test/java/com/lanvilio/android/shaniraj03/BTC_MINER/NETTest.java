/*
 * Exercises the NET screen under Robolectric, starting it through StartScreen.launch so that
 * creation, the Initialize event and both ads' AdLoaded events have run before any check. Tests
 * read the form's column of views, the Android log, alert dialogs and the form environment, and
 * call NET's procedure objects directly to check routing and rejection. EventDispatcher
 * registrations, ShadowLog entries and the runtime's starred fields are static and outlive a test,
 * so a test that changes them restores them in finally, and a test that indexes or counts logs
 * clears them first.
 */
package com.lanvilio.android.shaniraj03.BTC_MINER;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.youngandroid.runtime;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NETTest {
  /**
   * The URL the web viewer must have loaded, both at launch and after the companion body rebuilds
   * the screen.
   */
  private static final String HOME = "https://www.bitsler.com/";

  private static NET launch() throws Exception {
    // The cast holds only while the manifest's launcher activity is NET; any other activity makes
    // it throw ClassCastException.
    return (NET) StartScreen.launch();
  }

  private static Symbol symbol(String name) {
    // Kawa interns the symbol, so equal text gives the same Symbol object, which the environment
    // lookups and the assertSame on symbolAppend rely on.
    return misc.string$To$Symbol(name);
  }

  /** The form's column of component views. */
  private static ViewGroup column(NET net) {
    // The content view is the vertical LinearLayout that Form sets in onCreate; its children are
    // the component views in creation order, web viewer first and banner placeholder second.
    return (ViewGroup) ((ViewGroup) net.findViewById(android.R.id.content)).getChildAt(0);
  }

  private static boolean logged(String message) {
    // The match is exact, so a log whose message is null never matches.
    return ShadowLog.getLogs().stream().anyMatch(log -> message.equals(log.msg));
  }

  @Test
  public void screenOpensAsNetSetsIt() throws Exception {
    NET net = launch();
    assertEquals("NET", net.getTitle());
    // Hidden title bar shows TitleVisible(false) was applied.
    assertFalse(net.getActionBar().isShowing());
    WebView webView = (WebView) column(net).getChildAt(0);
    assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
    // WebViewer's constructor turns zoom controls on, so false here shows that ZoomDisplay(false)
    // ran after construction.
    assertFalse(webView.getSettings().getDisplayZoomControls());
    // Field and binding must be the same object, because dispatch tells a form's component by
    // identity.
    assertSame(net.AdMob_Banner1, net.lookupInFormEnvironment(symbol("AdMob_Banner1")));
    assertTrue(logged("Loading banner ad unit YOUR_BANNER_AD_UNIT_ID"));
    assertTrue(logged("Loading interstitial ad unit YOUR_INTERSTITIAL_AD_UNIT_ID"));
  }

  @Test
  public void bannerShowsOnceItsAdHasLoaded() throws Exception {
    // Offered each AdLoaded before NET is, this sees the banner as it was when the event came.
    List<Integer> seen = new ArrayList<>();
    HandlesEventDispatching watcher = (component, componentName, eventName, args) -> {
      // The screen is read through the static NET.NET, since the local net is not assigned until
      // launch returns.
      seen.add(column(NET.NET).getChildAt(1).getVisibility());
      // Returning false adds nothing to handled, so the form's own result decides it.
      return false;
    };
    EventDispatcher.registerEventForDelegation(watcher, "AdMob_Banner1", "AdLoaded");
    NET net;
    try {
      net = launch();
    } finally {
      // Removing it in finally keeps the static registration set from carrying this watcher into
      // later tests, even when launch throws.
      EventDispatcher.unregisterEventForDelegation(watcher, "AdMob_Banner1", "AdLoaded");
    }
    // The banner's AdLoaded, then the interstitial's.
    assertEquals(List.of(View.GONE, View.VISIBLE), seen);
    // The banner stays visible once both events have run.
    assertEquals(View.VISIBLE, column(net).getChildAt(1).getVisibility());
  }

  @Test
  public void eventsGoToTheHandlerOfTheBoundComponent() throws Exception {
    NET net = launch();
    // The component passed is the one bound as AdMob_Banner1, so its AdLoaded handler runs and
    // true comes back.
    assertTrue(net.dispatchEvent(net.AdMob_Banner1, "AdMob_Banner1", "AdLoaded", new Object[0]));
    // Another object under that name: ignored, and the registration stays.
    net.AdMob_Banner1.Visible(false);
    // The banner was hidden just before, so the GONE check that follows shows that this mismatched
    // dispatch ran no handler.
    assertFalse(net.dispatchEvent(net.AdMob_Interstitial1, "AdMob_Banner1", "AdLoaded", new Object[0]));
    assertEquals(View.GONE, column(net).getChildAt(1).getVisibility());
    // True again through EventDispatcher, so NET's registration survived the mismatch.
    assertTrue(EventDispatcher.dispatchEvent(net.AdMob_Banner1, "AdLoaded"));
    // A name bound to nothing: the registration is dropped, so a later binding gets no events.
    Component button = new Component() {};
    // Registered while Button1 is unbound, so the dispatch below finds no binding and the
    // registration is dropped.
    EventDispatcher.registerEventForDelegation(net, "Button1", "Click");
    assertFalse(EventDispatcher.dispatchEvent(button, "Click"));
    net.addToFormEnvironment(symbol("Button1"), button);
    net.addToFormEnvironment(symbol("Button1$Click"), net.NET$Initialize);
    // Still false although both the component and a handler are now bound: the registration is
    // gone.
    assertFalse(EventDispatcher.dispatchEvent(button, "Click"));
    EventDispatcher.registerEventForDelegation(net, "Button1", "Click");
    // Registering again restores delivery to the bound handler.
    assertTrue(EventDispatcher.dispatchEvent(button, "Click"));
  }

  @Test
  public void failingHandlerIsReportedInAnAlert() throws Exception {
    NET net = launch();
    // A runtime error keeps its own type as the title.
    net.addToFormEnvironment(symbol("AdMob_Banner1"), net.AdMob_Interstitial1);
    assertFalse(net.dispatchEvent(net.AdMob_Interstitial1, "AdMob_Banner1", "AdLoaded", new Object[0]));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Invalid Property", shadowOf(alert).getTitle());
    assertTrue(shadowOf(alert).getMessage().toString().contains("Visible"));
    // Any other error is a "Runtime Error".
    net.addToFormEnvironment(symbol("NET$Initialize"), Boolean.FALSE);
    assertFalse(net.dispatchEvent(net, "NET", "Initialize", new Object[0]));
    alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle());
    // The neutral button is the alert's only button, and its listener finishes the activity.
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // Dialog button clicks are delivered through the main looper, so idling runs the listener
    // before isFinishing is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
    assertTrue(net.isFinishing());
  }

  @Test
  public void sendErrorWritesTheLog() throws Throwable {
    NET net = launch();
    // Clearing makes the two sends below the only RetValManager logs, at indexes 0 and 1.
    ShadowLog.clear();
    // A StringBuilder is logged as its text, and the void result comes back as Values.empty.
    assertSame(Values.empty, net.send$Mnerror.apply1(new StringBuilder("lost")));
    net.send$Mnerror.apply1(null);
    assertEquals("lost", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
    assertNull(ShadowLog.getLogsForTag("RetValManager").get(1).msg);
  }

  @Test
  public void companionRunsTheBodyOnItsForm() throws Exception {
    NET live = launch();
    // Kept to show that the companion body builds a new viewer rather than reusing this one.
    WebViewer viewer = live.Web_Viewer1;
    // Changing the title lets the later check show that the body sets it again.
    live.setTitle("Other");
    ShadowLog.clear();
    // With *this-form* set to the live form and the REPL flag on, the fresh NET's run acts on that
    // form rather than on itself.
    runtime.$Stthis$Mnform$St = live;
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      new NET().run();
    } finally {
      // Reset in finally so later tests run as the app, not under a companion.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertEquals("NET", live.getTitle());
    assertNotSame(viewer, live.Web_Viewer1);
    assertSame(live.Web_Viewer1, live.lookupInFormEnvironment(symbol("Web_Viewer1")));
    // Launch already put a web view at 0 and the banner at 1, and the interstitial adds no view,
    // so the rebuilt viewer is child 2.
    assertEquals(HOME, shadowOf((WebView) column(live).getChildAt(2)).getLastLoadedUrl());
    assertTrue(live.isBoundInFormEnvironment(symbol("NET$Initialize")));
    assertTrue(live.isBoundInFormEnvironment(symbol("AdMob_Banner1$AdLoaded")));
    // The log was cleared above, so the checks below see only these two LoadAd calls.
    live.AdMob_Banner1.LoadAd();
    live.AdMob_Interstitial1.LoadAd();
    assertTrue(logged("Loading banner ad unit YOUR_BANNER_AD_UNIT_ID"));
    assertTrue(logged("Loading interstitial ad unit YOUR_INTERSTITIAL_AD_UNIT_ID"));
    // The rebuilt banner, child 3, is made visible by its AdLoaded handler now bound on the live
    // form.
    assertEquals(View.VISIBLE, column(live).getChildAt(3).getVisibility());
  }

  @Test
  public void proceduresRouteBySelectorAndRejectBadCalls() throws Throwable {
    NET net = launch();
    Symbol key = symbol("key");
    // Procedures that produce nothing return Values.empty.
    assertSame(Values.empty, net.add$Mnto$Mnform$Mnenvironment.apply2(key, "value"));
    assertEquals("value", net.lookup$Mnin$Mnform$Mnenvironment.apply1(key));
    // With two arguments, lookup returns the second for an unbound key.
    assertEquals("fallback", net.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("unbound"), "fallback"));
    assertEquals(Boolean.TRUE, net.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(key));
    assertSame(Values.empty, net.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(key, 1));
    assertSame(Values.empty, net.add$Mnto$Mnevents.apply2(key, symbol("Click")));
    assertSame(Values.empty, net.add$Mnto$Mncomponents.applyN(new Object[] {symbol("NET"), "type", key, false}));
    assertSame(Values.empty, net.add$Mnto$Mnglobal$Mnvars.apply2(key, null));
    assertSame(Values.empty, net.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.apply1(null));
    assertSame(Values.empty, net.android$Mnlog$Mnform.apply1("message"));
    // lookup-handler returns the very procedure field that handles AdMob_Banner1's AdLoaded.
    assertSame(net.AdMob_Banner1$AdLoaded, net.lookup$Mnhandler.apply2("AdMob_Banner1", "AdLoaded"));
    assertSame(Values.empty, net.process$Mnexception.apply1(new RuntimeException("boom")));
    assertEquals(Boolean.TRUE, net.dispatchEvent.apply4(net.AdMob_Banner1, "AdMob_Banner1", "AdLoaded", new Object[0]));
    assertSame(Values.empty, net.NET$Initialize.apply0());
    // A non-symbol key names the first argument; a count the procedure does not take is refused.
    assertWrongFirstArgument("add-to-form-environment", () -> net.add$Mnto$Mnform$Mnenvironment.apply2("key", 1));
    assertWrongFirstArgument("lookup-in-form-environment", () -> net.lookup$Mnin$Mnform$Mnenvironment.apply1("key"));
    assertWrongFirstArgument("is-bound-in-form-environment", () -> net.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1("key"));
    // matchK rejects two arguments for this procedure, and ModuleMethod turns that code into
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> net.android$Mnlog$Mnform.apply2("a", "b"));
    // Three arguments reach applyN's default branch, which rejects the count before any matchK
    // runs.
    assertThrows(IllegalArgumentException.class, () -> net.add$Mnto$Mnevents.apply3("a", "b", "c"));
  }

  private static void assertWrongFirstArgument(String procedure, ThrowingRunnable call) {
    // ModuleMethod takes the 1-based position from matchK's code and builds WrongType from the
    // procedure name and that position; the message also names the argument key.
    assertEquals("Argument #1 (key) to '" + procedure + "' has the wrong type", assertThrows(WrongType.class, call).getMessage());
  }

  @Test
  public void symbolAppendJoinsNamesIntoTheInternedSymbol() throws Throwable {
    // The names a and b are joined and interned, giving the same Symbol as symbol("ab").
    assertSame(symbol("ab"), NET.symbolAppend(new Object[] {symbol("a"), symbol("b")}));
    // A plain string among the parts is refused with WrongType.
    assertThrows(WrongType.class, () -> NET.symbolAppend(new Object[] {symbol("a"), "b"}));
  }
}
