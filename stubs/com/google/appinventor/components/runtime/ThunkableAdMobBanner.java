// Stand-in for an ad service's banner, which is not rebuilt here: a blank placeholder view,
// hidden until shown, that "loads" a blank ad without any network.
package com.google.appinventor.components.runtime;

import android.util.Log;
import android.view.View;

public class ThunkableAdMobBanner implements Component {
  private final View placeholder;
  private String adUnitId;

  public ThunkableAdMobBanner(Form container) {
    placeholder = new View(container);
    placeholder.setVisibility(View.GONE);
    container.addView(placeholder);
  }

  public void AdUnitID(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void Visible(boolean visible) {
    placeholder.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** Logs the ad unit, then fires AdLoaded. */
  public void LoadAd() {
    Log.i("ThunkableAdMobBanner", "Loading banner ad unit " + adUnitId);
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }
}
