/*
 * GET request for informer data, built through Builder from a set of informer names. getUrl leaves
 * the whole URL to the InformersSource, which may throw InterruptedException, and each call to
 * getResponseParser creates a fresh InformersDataResponseParser.
 */
package ru.yandex.searchlib.informers;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.HashSet;

import ru.yandex.searchlib.json.StandaloneJsonAdapterFactory;
import ru.yandex.searchlib.network.Parser;
import ru.yandex.searchlib.network.Request;

class InformersRequest implements Request<InformersDataResponse> {
    @NonNull
    private final StandaloneJsonAdapterFactory jsonAdapterFactory;
    @NonNull
    private final Collection<String> informerNames;
    @NonNull
    private final InformersSource informersSource;

    private InformersRequest(@NonNull Collection<String> informerNames, @NonNull InformersSource informersSource,
                     @NonNull StandaloneJsonAdapterFactory jsonAdapterFactory) {
        this.informerNames = informerNames;
        this.informersSource = informersSource;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    @NonNull
    @Override
    public Uri getUrl() throws InterruptedException {
        return informersSource.buildUrl(informerNames);
    }

    @NonNull
    @Override
    public String getMethod() {
        return "GET";
    }

    @NonNull
    @Override
    public Parser<InformersDataResponse> getResponseParser() {
        return new InformersDataResponseParser(jsonAdapterFactory);
    }

    /**
     * Collects informer names in a HashSet, so a duplicate name is sent once and the order of
     * names is not kept.
     */
    public static class Builder {
        @NonNull
        private final Collection<String> informerNames = new HashSet<>();
        @NonNull
        private final InformersSource informersSource;
        @NonNull
        private final StandaloneJsonAdapterFactory jsonAdapterFactory;

        public Builder(@NonNull InformersSource informersSource,
                       @NonNull StandaloneJsonAdapterFactory jsonAdapterFactory) {
            this.informersSource = informersSource;
            this.jsonAdapterFactory = jsonAdapterFactory;
        }

        @NonNull
        public Builder addInformer(@NonNull String informerName) {
            informerNames.add(informerName);
            return this;
        }

        @NonNull
        public InformersRequest build() {
            // An empty name set is rejected here, so every built request names at least one
            // informer.
            if (informerNames.isEmpty()) {
                throw new IllegalStateException("At least one informer must be added");
            }
            // The request keeps this builder's set rather than a copy, so names added after build
            // also change the URL of requests already built.
            return new InformersRequest(informerNames, informersSource, jsonAdapterFactory);
        }
    }
}
