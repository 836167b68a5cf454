/*
 * Describes the GET request that fetches the install-type configuration for one tracking id:
 * getUrl appends that id to a fixed tracking endpoint, and the response body goes to a
 * ConfigResponseParser built from the shared JSON adapter factory.
 */
package ru.yandex.searchlib.config;

import android.net.Uri;
import android.support.annotation.NonNull;

import ru.yandex.searchlib.json.StandaloneJsonAdapterFactory;
import ru.yandex.searchlib.network.Parser;
import ru.yandex.searchlib.network.Request;

class ConfigRequest implements Request<ConfigResponse> {
    @NonNull
    private final StandaloneJsonAdapterFactory jsonAdapterFactory;
    @NonNull
    private final String trackingId;

    ConfigRequest(@NonNull StandaloneJsonAdapterFactory jsonAdapterFactory, @NonNull String trackingId) {
        this.jsonAdapterFactory = jsonAdapterFactory;
        this.trackingId = trackingId;
    }

    @NonNull
    @Override
    public Uri getUrl() {
        // appendPath encodes the id as one path segment, so a slash inside the tracking id does
        // not add another path level.
        return Uri.parse("https://metatracker.yandex.net/track").buildUpon().appendPath(trackingId).build();
    }

    @NonNull
    @Override
    public String getMethod() {
        return "GET";
    }

    @NonNull
    @Override
    public Parser getResponseParser() {
        return createResponseParser();
    }

    /**
     * Typed counterpart of getResponseParser, which hands the same kind of parser back through the
     * raw Parser type.
     */
    @NonNull
    public ConfigResponseParser createResponseParser() {
        return new ConfigResponseParser(jsonAdapterFactory);
    }
}
