/*
 * Web case for a social broker sign-in. getUrl builds a broker2/start address on the environment's
 * base URL, carrying the app package, provider code, scope, return path and any extra provider
 * parameters. The return URI is parsed once in the constructor and compared against every URL
 * passed to handleUrl. A match with status=ok finishes the WebViewActivity with a
 * CookieAuthRequest holding the full return URL. A match with any other status finishes it
 * cancelled.
 */
package com.yandex.passport.internal.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.passport.internal.CookieAuthRequest;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.auth.ApiRequestFactory;
import com.yandex.passport.internal.util.BundleHelper;

import java.util.Locale;
import java.util.Map;

import lombok.SneakyThrows;

public class SocialBrokerWebCase extends WebCase {
    private final AccountRepository authComponent;
    private final Context context;
    private final Environment environment;
    private final Locale locale;
    private final Uri returnUri;
    private final SocialConfiguration socialProvider;

    SocialBrokerWebCase(Environment environment, AccountRepository authComponent, Locale locale, Bundle bundle, Context context) {
        this.environment = environment;
        this.authComponent = authComponent;
        this.locale = locale;
        // The bundle must carry the provider configuration under "social-provider"; it supplies
        // the code, scope and extra query parameters used by getUrl.
        this.socialProvider = BundleHelper.requireNonNull(bundle.getParcelable("social-provider"));
        this.context = context;
        // Computed from the same getReturnUrl that getUrl sends as retpath, so the address the
        // server redirects to is the one handleUrl waits for.
        this.returnUri = Uri.parse(getReturnUrl());
    }

    @Override
    public final String getUrl() {
        ApiRequestFactory requestFactory = this.authComponent.getUrlBuilder(this.environment);
        Uri.Builder buildUpon = Uri.parse(requestFactory.getBaseUrl(this.locale)).buildUpon();
        String code = this.socialProvider.getCode();
        String packageName = this.context.getPackageName();
        String returnUrl = getReturnUrl();
        String scope = this.socialProvider.scope;
        Map<String, String> map = this.socialProvider.extraQueryParams;
        // The fixed parameters are appended first and Uri.Builder only appends. An extra parameter
        // sharing a key such as scope therefore adds a second value instead of replacing the
        // first.
        buildUpon.appendEncodedPath("broker2/start").appendQueryParameter("consumer", packageName).appendQueryParameter("provider", code).appendQueryParameter("retpath", returnUrl).appendQueryParameter("place", "query").appendQueryParameter("display", "touch").appendQueryParameter("scope", scope).appendQueryParameter("passthrough_errors", "UserDeniedError");
        // extraQueryParams may be null, and then only the fixed parameters are sent.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                buildUpon.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return buildUpon.toString();
    }

    @SneakyThrows
    @Override
    public final void handleUrl(WebViewActivity webViewActivity, Uri uri) {
        // URLs that do not match the return address are ignored, so ordinary pages keep loading.
        if (urlMatches(uri, this.returnUri)) {
            // TextUtils.equals accepts a null, so a return URL with no status parameter takes the
            // cancel path.
            if (TextUtils.equals(uri.getQueryParameter("status"), "ok")) {
                // The full return URL string, query included, is placed in the request, with null
                // as the second argument.
                CookieAuthRequest cookieAuthRequest = new CookieAuthRequest(this.environment, null, uri.toString());
                Intent intent = new Intent();
                intent.putExtra("webview-result", cookieAuthRequest);
                // The result is set before finish(), so WebViewActivity.getResult can read it from
                // "webview-result" in the returned intent.
                webViewActivity.setResult(Activity.RESULT_OK, intent);
                webViewActivity.finish();
                return;
            }
            webViewActivity.setResult(Activity.RESULT_CANCELED);
            webViewActivity.finish();
        }
    }

    private String getReturnUrl() {
        this.authComponent.getUrlBuilder(this.environment);
        return ApiRequestFactory.getCloseWebviewUrl(this.locale);
    }
}
