/*
 * Opens a caller-supplied URL as it stands and checks every page the web view loads against the
 * passport close URL for the screen's locale. When a page matches, the shared return handling in
 * WebCase ends the screen with a cookie sign-in request.
 */
package com.yandex.passport.internal.ui.webview;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.auth.ApiRequestFactory;
import com.yandex.passport.internal.util.BundleHelper;

import java.util.Locale;

/**
 * An action that the account's owner takes on a passport page (the bundle's "url"); the screen
 * ends when the page goes back to the close URL.
 */
final class ExternalActionWebCase extends WebCase {
    private final Environment environment;
    private final String url;
    private final Uri returnUri;

    ExternalActionWebCase(Environment environment, AccountRepository authComponent, Locale locale, Bundle data) {
        this.environment = environment;
        // A bundle without "url" is refused through BundleHelper.requireNonNull when the case is
        // built.
        this.url = BundleHelper.requireNonNull(data.getString("url"));
        this.returnUri = Uri.parse(ApiRequestFactory.getCloseWebviewUrl(locale));
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void handleUrl(WebViewActivity activity, Uri uri) {
        if (urlMatches(uri, returnUri)) {
            handleReturnUrl(activity, environment, uri);
        }
    }
}
