/*
 * Builds the passport sign-in page for an environment and locale, with the close URL passed as
 * retpath, and ends the screen once the web view reaches that close URL. Subclasses call page to
 * point at other paths with the same retpath.
 */
package com.yandex.passport.internal.ui.webview;

import android.net.Uri;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.auth.ApiRequestFactory;

import java.util.Locale;

/**
 * Sign-in on the passport's own page; the page's cookies sign the account in when it goes back
 * to the close URL.
 */
class LoginWebCase extends WebCase {
    final Environment environment;
    final AccountRepository authComponent;
    final Locale locale;
    final Uri returnUri;

    LoginWebCase(Environment environment, AccountRepository authComponent, Locale locale) {
        this.environment = environment;
        this.authComponent = authComponent;
        this.locale = locale;
        this.returnUri = Uri.parse(ApiRequestFactory.getCloseWebviewUrl(locale));
    }

    /**
     * For example, page("auth") appends the path auth to the environment's base URL and sets
     * retpath to the close URL. appendEncodedPath adds the path without encoding it, so the path
     * must already be URL-safe.
     */
    Uri.Builder page(String path) {
        return Uri.parse(authComponent.getUrlBuilder(environment).getBaseUrl(locale)).buildUpon()
                .appendEncodedPath(path).appendQueryParameter("retpath", returnUri.toString());
    }

    @Override
    public String getUrl() {
        return page("auth").toString();
    }

    @Override
    public void handleUrl(WebViewActivity activity, Uri uri) {
        // Only the scheme, host and path are compared, so a query that the page adds to the close
        // URL does not stop the match.
        if (urlMatches(uri, returnUri)) {
            handleReturnUrl(activity, environment, uri);
        }
    }
}
