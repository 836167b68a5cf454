/*
 * Reads and adds the utm_referrer query parameter of uris, and supplies a redirect url prefix
 * built once from the constructor argument.
 */
package com.yandex.suggest.helpers;

import android.net.Uri;

import java.util.Map;

public final class ClckRefererProvider implements RefererProvider {
    private final String mClckBaseUrl;

    /**
     * @param from значение, подставляемое в url редиректа
     */
    public ClckRefererProvider(final String from) {
        mClckBaseUrl = String.format("http://www.yandex.ru/clck/jsredir?from=yandex.ru;suggest;%s&text=", from);
    }

    @Override
    public String getReferer(final Uri uri) {
        return uri.getQueryParameter("utm_referrer");
    }

    @Override
    public String getRedirectUrl() {
        return mClckBaseUrl;
    }

    @Override
    public Uri appendReferer(final Uri uri, final Map<String, String> params, final String query) {
        // An existing referer wins: it is copied into params and the uri is returned unchanged;
        // otherwise the query becomes the referer in both a rebuilt uri and params.
        String curRef = uri.getQueryParameter("utm_referrer");
        if (curRef != null) {
            params.put("utm_referrer", curRef);
            return uri;
        }

        final Uri.Builder referredUrlBuilder = uri.buildUpon();
        referredUrlBuilder.appendQueryParameter("utm_referrer", query);
        params.put("utm_referrer", query);
        return referredUrlBuilder.build();
    }
}
