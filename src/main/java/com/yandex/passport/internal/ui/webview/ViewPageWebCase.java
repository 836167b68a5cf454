/*
 * Shows one URL from the bundle and watches for no return URL, so the screen ends only when the
 * user leaves it. focusable holds the bundle's "allow-keyboard" value, which is true when the key
 * is absent.
 */
package com.yandex.passport.internal.ui.webview;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.passport.internal.util.BundleHelper;

/**
 * Shows the bundle's "url" (a legal text, say); "allow-keyboard" false keeps the page from
 * taking focus.
 */
final class ViewPageWebCase extends WebCase {
    private final String url;
    final boolean focusable;

    ViewPageWebCase(Bundle data) {
        url = BundleHelper.requireNonNull(data.getString("url"));
        focusable = data.getBoolean("allow-keyboard", true);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void handleUrl(WebViewActivity activity, Uri uri) {
        // A page only to read: every link opens in the web view and nothing ends the screen.
    }
}
