/*
 * Sets the contract for the web view screen's cases. A case supplies the start URL and, by
 * overriding the defaults, a POST body and a title, and it sees every page the web view visits
 * through handleUrl. Subclasses share urlMatches to spot their return URL and handleReturnUrl to
 * finish the activity with a result.
 */
package com.yandex.passport.internal.ui.webview;

import android.app.Activity;
import android.content.res.Resources;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.yandex.passport.internal.CookieAuthRequest;
import com.yandex.passport.internal.Environment;

/**
 * What a web view screen opens (its start URL, by GET or by a POST of data) and what it does with
 * each page that the web view goes to.
 */
public abstract class WebCase {

    public abstract String getUrl();

    public abstract void handleUrl(WebViewActivity activity, Uri uri);

    public boolean isGetRequest() {
        return true;
    }

    public byte[] getPostData() {
        return null;
    }

    public String getTitle(Resources resources) {
        return "";
    }

    /**
     * Whether the page is the expected one: the same scheme, host and path.
     */
    protected static boolean urlMatches(Uri uri, Uri expected) {
        // The query and fragment are ignored, and TextUtils.equals treats two nulls as equal, for
        // example two URIs that both have no authority.
        return TextUtils.equals(uri.getScheme(), expected.getScheme())
                && TextUtils.equals(uri.getAuthority(), expected.getAuthority())
                && TextUtils.equals(uri.getPath(), expected.getPath());
    }

    /**
     * The web case's page has come back to its return URL: the screen ends with a sign-in by the
     * cookies that the page set (the return URL), as the broker's case does.
     */
    protected static void handleReturnUrl(WebViewActivity activity, Environment environment, Uri uri) {
        Intent intent = new Intent();
        // The whole return URL goes into the request with a null second argument, and the caller
        // receives it under "webview-result" with RESULT_OK.
        intent.putExtra("webview-result", new CookieAuthRequest(environment, null, uri.toString()));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
