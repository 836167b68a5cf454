package com.yandex.passport.internal.ui.webview;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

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
        return TextUtils.equals(uri.getScheme(), expected.getScheme())
                && TextUtils.equals(uri.getAuthority(), expected.getAuthority())
                && TextUtils.equals(uri.getPath(), expected.getPath());
    }
}
