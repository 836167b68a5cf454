/*
 * Fetches the main informers in one home API request, hands the response to the weather images
 * retriever and keeps it through a HomeApiInformerCache. The overridden hooks give
 * BaseRequestInformersRetriever three things: the request, the lifetime of each informer, and the
 * conversion of the response into informer data, with one converter per id.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.yandex.searchlib.network2.RequestExecutorFactory;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.BaseImagesRetriever;
import ru.yandex.searchlib.informers.BaseRequestInformersRetriever;
import ru.yandex.searchlib.informers.Converter;
import ru.yandex.searchlib.informers.InformerCache;
import ru.yandex.searchlib.informers.SimpleInformerIdsProvider;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.json.JsonAdapter;

/**
 * Asks the home API for the weather, traffic and rates cards in one request.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MainInformersRetriever extends BaseRequestInformersRetriever {
    // 30 minutes, or 1800000 ms: the fallback lifetime and the fixed refresh interval.
    private static final long DEFAULT_TTL_MILLIS = TimeUnit.MINUTES.toMillis(30);
    // Static and stateless, so every instance shares it; it ties the cache to
    // HomeApiInformerCache.
    private static final InformerCache.Factory<MainInformersResponse> cacheFactory =
            new InformerCache.Factory<MainInformersResponse>() {
                @Override
                public InformerCache<MainInformersResponse> create(final JsonAdapter<MainInformersResponse> jsonAdapter,
                                                                   final JsonCache jsonCache) {
                    return new HomeApiInformerCache(jsonAdapter, jsonCache);
                }
            };
    // A fixed table from id to converter, filled once in the static block; only these three ids
    // are ever converted.
    private static final Map<String, Converter> converters = new ArrayMap<>(3);

    static {
        converters.put("weather", new WeatherInformerDataFactory());
        converters.put("traffic", new TrafficInformerDataFactory());
        converters.put("currency", new RatesInformerDataFactory());
    }

    @NonNull
    private final MainInformersRequestFactory requestFactory;
    @NonNull
    private final BaseImagesRetriever imagesRetriever;

    MainInformersRetriever(@NonNull final Context context,
                           @NonNull final MainInformersRequestFactory requestFactory,
                           @NonNull final JsonAdapter<MainInformersResponse> jsonAdapter,
                           @NonNull final JsonCache jsonCache,
                           @NonNull final RequestExecutorFactory requestExecutorFactory,
                           @NonNull final TimeMachine timeMachine) {
        // Answers for the ids in MainInformers.informerTypes.
        super(new SimpleInformerIdsProvider(MainInformers.informerTypes), jsonAdapter, jsonCache,
                requestExecutorFactory, timeMachine, cacheFactory, "[SL:MainInformersRetriever]");
        this.requestFactory = requestFactory;
        this.imagesRetriever = new WeatherImagesRetriever(context);
    }

    @Nullable
    @Override
    public Object loadResponses(final Collection requestParamsList) {
        // requestParamsList is the collection of wanted types that goes to createRequest, which
        // drops the ones the host disables.
        final MainInformersResponse response =
                (MainInformersResponse) performRequest(requestFactory.createRequest(jsonAdapter, requestParamsList));
        // A null response skips the image fetch and is returned unchanged.
        if (response != null) {
            imagesRetriever.retrieve(response);
        }
        return response;
    }

    @Override
    public long getTtl(final Object response, final String serviceName) {
        final MainInformerResponse informer = ((MainInformersResponse) response).informers.get(serviceName);
        // Example: an informer with a ttl of 600000 ms keeps it, while a missing informer, or one
        // whose ttl is Long.MAX_VALUE, gets 1800000 ms.
        return informer != null && informer.getTtl() != Long.MAX_VALUE ? informer.getTtl() : DEFAULT_TTL_MILLIS;
    }

    @Override
    public long getRefreshInterval(final Map informersMap, final Set widgetIds) {
        // Always 30 minutes, whatever the informers and ids.
        return DEFAULT_TTL_MILLIS;
    }

    @NonNull
    @Override
    public Map createInformerMap(final Object responses, final Set widgetIds) {
        final MainInformersResponse response = (MainInformersResponse) responses;
        final Map<String, Object> result = new ArrayMap<>(converters.size());
        for (final Map.Entry<String, Converter> converter : converters.entrySet()) {
            final MainInformerResponse informer = response.informers.get(converter.getKey());
            // An id must be both in the response and among the wanted ids; for example, a response
            // with weather and traffic and the wanted ids {weather} gives only weather.
            if (informer != null && widgetIds.contains(converter.getKey())) {
                result.put(converter.getKey(), converter.getValue().convert(informer));
            }
        }
        return result;
    }
}
