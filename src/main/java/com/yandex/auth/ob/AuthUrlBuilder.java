/*
 * create picks the host once. newUriBuilder then starts every address with scheme https, that host
 * and a path prefixed with broker2/, and adds an affinity parameter for the test affinity.
 */
package com.yandex.auth.ob;

import android.net.Uri;
import android.text.TextUtils;

import com.yandex.auth.AmTypes;

/**
 * Addresses of the web login pages under broker2/ on a host: the given one, else the registrator
 * host of the started account manager.
 */
public class AuthUrlBuilder {
    private final String host;
    private final AmTypes.Affinity affinity;

    private AuthUrlBuilder(String host, AmTypes.Affinity affinity) {
        this.host = host;
        this.affinity = affinity;
    }

    public static AuthUrlBuilder create(String host, AmTypes.Affinity affinity) {
        if (TextUtils.isEmpty(host)) {
            // Falls back to the started account manager's registrator host, or to
            // ConfigData.DEFAULT_HOST before AmCore.init has run, so create works with or without
            // init.
            host = AmCore.isInitialized() ? AmCore.getInstance().config.getRegistratorHost()
                    : com.yandex.auth.ConfigData.DEFAULT_HOST;
        }
        return new AuthUrlBuilder(host, affinity);
    }

    /**
     * Pages of the test affinity are marked with its name.
     */
    public Uri.Builder newUriBuilder(String path) {
        // appendEncodedPath takes the path as already encoded, so the caller must escape it. The
        // builder is returned unbuilt, so callers can add more query parameters.
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(host).appendEncodedPath("broker2/" + path);
        if (affinity == AmTypes.Affinity.TEST) {
            builder.appendQueryParameter("affinity", affinity.name());
        }
        return builder;
    }
}
