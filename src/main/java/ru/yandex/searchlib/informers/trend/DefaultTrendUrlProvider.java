/*
 * Builds the trend request URI. The base URI comes from a string resource, the service parameter
 * is derived from the host app's package name, an optional shuffle parameter comes from the config
 * text, and a combined decorator then adds ids and location parameters. The fixed parts are
 * computed once in the constructor, while buildUrl reads the config on every call, so a changed
 * text applies to the next request.
 */
package ru.yandex.searchlib.informers.trend;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.deeplinking.CombinedUrlDecorator;
import ru.yandex.searchlib.deeplinking.IdsUrlDecorator;
import ru.yandex.searchlib.deeplinking.LocationUrlDecorator;
import ru.yandex.searchlib.deeplinking.UrlDecorator;
import ru.yandex.searchlib.trend.R;
import ru.yandex.searchlib.util.LocationProvider;

final class DefaultTrendUrlProvider implements TrendUrlProvider {
    private final String serviceName;
    private final UrlDecorator urlDecorator;
    private final TrendConfig config;
    private final Uri baseUri;

    DefaultTrendUrlProvider(final Context context,
                      final IdsProvider idsProvider,
                      final LocationProvider locationProvider,
                      final TrendConfig config) {
        // For a package com.example.app this gives searchlib-android-com.example.app.
        serviceName = "searchlib-android-" + context.getPackageName();
        urlDecorator = new CombinedUrlDecorator.Builder()
                .add(new IdsUrlDecorator(idsProvider))
                .add(new LocationUrlDecorator(locationProvider))
                .build();
        this.config = config;
        baseUri = Uri.parse(context.getString(R.string.searchlib_trend_url));
    }

    @Override
    public final Uri buildUrl() {
        final Uri.Builder builder = baseUri.buildUpon()
                .appendQueryParameter("service", serviceName);
        final String shuffle = config.getText();
        // A null or empty text adds no shuffle parameter rather than an empty one.
        if (!TextUtils.isEmpty(shuffle)) {
            builder.appendQueryParameter("shuffle", shuffle);
        }
        // Decoration runs last, after service and shuffle, on the same builder.
        return urlDecorator.decorate(builder).build();
    }
}
