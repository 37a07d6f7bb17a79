// Stand-in for an ad service's interstitial, which is not rebuilt here: no view, and it "loads" a
// blank ad without any network.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class ThunkableAdMobInterstitial implements Component {
  private String adUnitId;

  public ThunkableAdMobInterstitial(Form container) {
  }

  public void AdUnitID(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /** Logs the ad unit, then fires AdLoaded. */
  public void LoadAd() {
    Log.i("ThunkableAdMobInterstitial", "Loading interstitial ad unit " + adUnitId);
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }
}
