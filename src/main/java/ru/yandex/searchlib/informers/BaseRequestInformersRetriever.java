/*
 * Ties one cached server response to a set of informer ids. update reloads when forced or when any
 * id's data has outlived its ttl, getInformers turns the cached response into data for the current
 * ids, and getNextUpdateTime adds the refresh interval to the cache's timestamp. That timestamp is
 * the base of both the ttl check and the next update time. Raw types let each subclass use its own
 * response class.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.searchlib.network2.BadResponseCodeException;
import com.yandex.searchlib.network2.IncorrectResponseException;
import com.yandex.searchlib.network2.Request;
import com.yandex.searchlib.network2.RequestExecutorFactory;
import com.yandex.searchlib.network2.Response;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.util.Log;

/**
 * A retriever that asks one server request for its informers and keeps the response in an
 * {@link InformerCache}. The subclass makes the request ({@link #loadResponses}), tells how long
 * each informer's data lives ({@link #getTtl}) and turns the response into informer data
 * ({@link #createInformerMap}).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseRequestInformersRetriever implements InformersRetriever {
    @NonNull
    private final SimpleInformerIdsProvider idsProvider;
    @NonNull
    protected final JsonAdapter jsonAdapter;
    @NonNull
    private final RequestExecutorFactory requestExecutorFactory;
    @NonNull
    protected final TimeMachine timeMachine;
    @NonNull
    private final InformerCache cache;
    @NonNull
    protected final String tag;

    protected BaseRequestInformersRetriever(@NonNull final SimpleInformerIdsProvider idsProvider,
                                            @NonNull final JsonAdapter jsonAdapter,
                                            @NonNull final JsonCache jsonCache,
                                            @NonNull final RequestExecutorFactory requestExecutorFactory,
                                            @NonNull final TimeMachine timeMachine,
                                            @NonNull final InformerCache.Factory cacheFactory,
                                            @NonNull final String tag) {
        this.idsProvider = idsProvider;
        this.jsonAdapter = jsonAdapter;
        this.requestExecutorFactory = requestExecutorFactory;
        this.timeMachine = timeMachine;
        // The cache is made once here from the adapter and the JSON cache, so subclasses never use
        // the JsonCache directly.
        this.cache = cacheFactory.create(jsonAdapter, jsonCache);
        this.tag = tag;
    }

    /**
     * @return the server's response for the informers, or null when it couldn't be had
     */
    @Nullable
    public abstract Object loadResponses(Collection requestParamsList);

    /**
     * @return how long the informer's data of the response lives, in milliseconds
     */
    public abstract long getTtl(Object response, String serviceName);

    /**
     * @return how often the informers are asked for, in milliseconds
     */
    public abstract long getRefreshInterval(Map informersMap, Set widgetIds);

    @NonNull
    public abstract Map createInformerMap(Object responses, Set widgetIds);

    /**
     * @return the parsed response of the request, or null when the request failed
     */
    @Nullable
    protected final Response performRequest(@NonNull final Request request) {
        try {
            // A new executor serves each request; network, parse and bad-code errors are logged
            // and give null, and an interrupt is restored and gives null too, so callers only
            // check for null.
            return requestExecutorFactory.create().execute(request);
        } catch (final IOException | IncorrectResponseException | BadResponseCodeException e) {
            Log.e(tag, "Request failed", e);
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @NonNull
    @Override
    public final Set<String> getIds() {
        return idsProvider.getIds();
    }

    @NonNull
    @Override
    public final Map<String, InformerData> getInformers() {
        final Object response = cache.get();
        final Set<String> ids = getIds();
        // No cached response or no ids gives an empty map without calling createInformerMap, so
        // subclasses never see a null response or an empty id set.
        if (response == null || ids.isEmpty()) {
            return Collections.emptyMap();
        }
        return createInformerMap(response, ids);
    }

    private boolean isExpired(@Nullable final Object response, @NonNull final Set<String> ids) {
        if (response == null) {
            return true;
        }
        // Age counts from the cache's timestamp and the shortest ttl decides: with ttls of 600000
        // and 300000 ms, a response 400000 ms old is expired because of the second id.
        final long age = timeMachine.currentTimeMillis() - cache.getTimestamp();
        for (final String id : ids) {
            if (age >= getTtl(response, id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean update(final boolean force) {
        final Set<String> ids = getIds();
        // No ids means no request even when forced; otherwise force skips the expiry check.
        if (ids.isEmpty() || !force && !isExpired(cache.get(), ids)) {
            return false;
        }
        final Object response = loadResponses(ids);
        // A failed load leaves the cache untouched, so the old response stays and an expired one
        // is tried again on the next update.
        if (response == null) {
            return false;
        }
        cache.put(response);
        return true;
    }

    @Override
    public final long getNextUpdateTime() {
        final Set<String> ids = getIds();
        // getInformers is built here so that the interval can depend on the current data, which is
        // an empty map while nothing is cached; a timestamp of 1,000,000 with an interval of
        // 3,600,000 gives 4,600,000.
        return cache.getTimestamp() + getRefreshInterval(getInformers(), ids);
    }
}
