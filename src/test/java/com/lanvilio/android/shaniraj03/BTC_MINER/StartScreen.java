/*
 * Starts the app as a launcher would and prints the resulting screen to standard output: its
 * class, title, whether the title bar shows, then the view tree with each view's visibility and,
 * for web views, the loaded URL and zoom setting, and finally every Android log line. launch is
 * shared with NETTest, which relies on it returning the activity only after startup work on the
 * main looper has run.
 */
package com.lanvilio.android.shaniraj03.BTC_MINER;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a launcher would, under Robolectric, and prints what the screen holds. Not a
 * test: run it with mvn -q test -Dtest=StartScreen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
  /** Resolves the launcher intent from the manifest and starts its activity. */
  static Activity launch() throws ClassNotFoundException {
    // With no launcher entry in the manifest this gives null, and the next line throws
    // NullPointerException.
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    // asSubclass throws ClassCastException when the named class is not an Activity.
    Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup drives the activity through create, start, post-create, resume and visible, so
    // onCreate has built the screen.
    Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
    // Idling drains work posted during startup before the activity is handed back.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void start() throws Exception {
    Activity activity = launch();
    System.out.println("Screen " + activity.getClass().getName());
    System.out.println("  title: " + activity.getTitle());
    // getActionBar may be null, so it is checked before isShowing.
    System.out.println("  title bar shown: " + (activity.getActionBar() != null && activity.getActionBar().isShowing()));
    print(activity.findViewById(android.R.id.content), "  ");
    System.out.println("Android log:");
    ShadowLog.getLogs().forEach(log -> System.out.println("  " + log.tag + ": " + log.msg));
  }

  private static void print(View view, String indent) {
    // Any visibility other than VISIBLE or GONE prints as invisible.
    String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
    System.out.println(indent + view.getClass().getSimpleName() + " (" + visibility + ")");
    if (view instanceof WebView) {
      System.out.println(indent + "  loaded: " + shadowOf((WebView) view).getLastLoadedUrl());
      System.out.println(indent + "  zoom controls shown: " + ((WebView) view).getSettings().getDisplayZoomControls());
    }
    // Depth first, each level indented two more spaces.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
