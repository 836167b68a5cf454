/*
 * Gives WebView its own data directory suffix on API 28 and newer; on earlier versions the call
 * does nothing.
 */
package com.yandex.passport.internal.util;

import android.os.Build;
import android.webkit.WebView;

public final class WebViewConfig {

  public static final WebViewConfig INSTANCE = new WebViewConfig();

  private WebViewConfig() {

  }

  /**
   * Sets a separate data directory suffix for WebView.
   */
  public static final void setDataDirectorySuffix() {
    // WebView.setDataDirectorySuffix exists from API 28 and must run before the process creates
    // its first WebView.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      WebView.setDataDirectorySuffix("passport");
    }
  }

}
