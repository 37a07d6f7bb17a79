// Stand-in for the companion's channel back to the blocks editor, which is not here: it writes
// each error to the Android log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", error);
  }
}
