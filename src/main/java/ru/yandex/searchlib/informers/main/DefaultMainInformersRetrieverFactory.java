/*
 * Creates the main informers retriever for the home API, together with a request factory that
 * builds the GET request for the wanted cards. The base URI, carrying the app id, platform and OS
 * version, is fixed once per request factory. Each request then adds the language and the card
 * list, passes through the ids and location decorators, and parses the body with
 * MainInformersParser over the given JSON adapter. The host's informers config decides which
 * requested types become cards.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yandex.searchlib.network2.IncorrectResponseException;
import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Request;
import com.yandex.searchlib.network2.RequestExecutorFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.deeplinking.CombinedUrlDecorator;
import ru.yandex.searchlib.deeplinking.IdsUrlDecorator;
import ru.yandex.searchlib.deeplinking.LocationUrlDecorator;
import ru.yandex.searchlib.deeplinking.UrlDecorator;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.informers.InformersRetriever;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonAdapterFactory;
import ru.yandex.searchlib.util.LocationProvider;

/**
 * Makes the retriever of the main informers over the home API, whose cards are read by the
 * given adapters.
 */
public final class DefaultMainInformersRetrieverFactory implements MainInformersRetrieverFactory {
    /**
     * Supplies a fresh JSON adapter for each retriever created.
     */
    @NonNull
    private final JsonAdapterFactory<MainInformersResponse> jsonAdapterFactory;

    public DefaultMainInformersRetrieverFactory(@NonNull final JsonAdapterFactory<MainInformersResponse> jsonAdapterFactory) {
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    @Override
    public InformersRetriever createRetriever(final Context context,
                                              final IdsProvider idsProvider,
                                              final LocationProvider locationProvider,
                                              final InformersConfig informersConfig,
                                              final JsonCache jsonCache,
                                              final RequestExecutorFactory requestExecutorFactory,
                                              final TimeMachine timeMachine) {
        // Each call builds a new request factory and adapter, so retrievers share only the cache,
        // executor factory and clock passed in.
        return new MainInformersRetriever(context,
                new HomeApiRequestFactory(context, idsProvider, locationProvider, informersConfig),
                jsonAdapterFactory.createAdapter(), jsonCache, requestExecutorFactory, timeMachine);
    }

    /**
     * Turns the retriever's wanted informer types into one request; its enabled checks forward to
     * the host InformersConfig unchanged.
     */
    static final class HomeApiRequestFactory implements MainInformersRequestFactory {
        private final Uri baseUri;
        private final UrlDecorator decorator;
        private final InformersConfig informersConfig;

        HomeApiRequestFactory(final Context context,
                              final IdsProvider idsProvider,
                              final LocationProvider locationProvider,
                              final InformersConfig informersConfig) {
            this.informersConfig = informersConfig;
            // Parameters that do not vary from request to request are added once here; lang and
            // cards are added for each request.
            baseUri = Uri.parse(context.getString(R.string.searchlib_informers_url)).buildUpon()
                    .appendQueryParameter("app_id", context.getPackageName())
                    .appendQueryParameter("app_platform", "android")
                    .appendQueryParameter("os_version", Build.VERSION.RELEASE)
                    .build();
            // Combines the ids and location decorators into one, which is applied to every request
            // URI.
            decorator = new CombinedUrlDecorator.Builder()
                    .add(new IdsUrlDecorator(idsProvider))
                    .add(new LocationUrlDecorator(locationProvider))
                    .build();
        }

        @Override
        public boolean isInformersEnabled() {
            return informersConfig.isInformersEnabled();
        }

        @Override
        public boolean isInformerEnabled(final String type) {
            return informersConfig.isInformerEnabled(type);
        }

        @Override
        public Request<MainInformersResponse> createRequest(final JsonAdapter<MainInformersResponse> adapter,
                                                            final Collection<String> informerTypes) {
            // Sized for every type, but disabled types are dropped, so the list may end up shorter
            // or empty.
            final List<String> cards = new ArrayList<>(informerTypes.size());
            for (final String type : informerTypes) {
                // A type the host disables is left out even when the retriever asks for it.
                if (isInformerEnabled(type)) {
                    // the rates card is "stocks" on the wire
                    cards.add("currency".equals(type) ? "stocks" : type);
                }
            }
            // The language is read at each request, so a locale change shows in the next one.
            // Example: types weather, traffic and currency with traffic disabled give
            // cards=weather,stocks; with none enabled, cards is empty.
            final Uri uri = decorator.decorate(baseUri.buildUpon()
                    .appendQueryParameter("lang", Locale.getDefault().toString())
                    .appendQueryParameter("cards", TextUtils.join(",", cards))).build();
            // A plain GET: no body, and null for the headers and the content type.
            return new Request<MainInformersResponse>() {
                @Override
                public Uri getUri() {
                    return uri;
                }

                @Override
                public String getMethod() {
                    return "GET";
                }

                @Override
                public byte[] getBody() {
                    return null;
                }

                @Override
                public Parser<MainInformersResponse> getParser() {
                    // Builds a new MainInformersParser for each parse call, on the adapter passed
                    // to createRequest; the cast expects its parse result to be a
                    // MainInformersResponse.
                    return new Parser<MainInformersResponse>() {
                        @Override
                        public MainInformersResponse parse(final InputStream is)
                                throws IOException, IncorrectResponseException {
                            return (MainInformersResponse) new MainInformersParser(adapter).parse(is);
                        }
                    };
                }

                @Override
                public Map<String, String> getHeaders() {
                    return null;
                }

                @Override
                public String getContentType() {
                    return null;
                }
            };
        }
    }
}
