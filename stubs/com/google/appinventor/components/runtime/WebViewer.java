// Stand-in for part of the App Inventor components runtime, which no registry here serves: only
// what NET calls, written from its callers.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;

/** A web view on the form. */
public class WebViewer implements Component {
  private final WebView webView;

  public WebViewer(Form container) {
    webView = new WebView(container);
    container.addView(webView);
    // Zoom controls show until ZoomDisplay says otherwise.
    ZoomDisplay(true);
  }

  public void HomeUrl(String url) {
    webView.loadUrl(url);
  }

  public void ZoomDisplay(boolean display) {
    webView.getSettings().setDisplayZoomControls(display);
  }
}
