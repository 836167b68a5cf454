/*
 * Fetches trend queries on a worker thread and keeps the latest response in a memory field backed
 * by a JsonCache entry. The entry counts as fresh for one hour from the cache's last-modified
 * time. retrieve returns the cached response while it is fresh. Otherwise it runs one network
 * request, writes the result to disk and memory, and posts it to listeners on the main thread.
 * When the device is offline or trends are disabled in config, retrieve returns null, while
 * getCachedTrendResponse returns an empty response.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonAdapterFactory2;
import ru.yandex.searchlib.network.HttpRequestExecutor;
import ru.yandex.searchlib.network.NetworkExecutorProvider;
import ru.yandex.searchlib.network.Parser;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.NetworkUtil;
import ru.yandex.searchlib.util.Utils;

@WorkerThread
public class TrendRetriever {
    private static final String TAG = "SearchLib:TrendRetriever";

    private static final String CACHE_KEY = "TrendResponse";

    private static final long CACHE_TTL_MILLIS = TimeUnit.HOURS.toMillis(1);

    @NonNull
    private final Context context;
    @NonNull
    private final JsonCache jsonCache;
    @NonNull
    private final TrendConfig trendConfig;
    @NonNull
    private final NetworkExecutorProvider networkExecutorProvider;
    @NonNull
    private final JsonAdapter<TrendResponse> adapter;
    /**
     * A LinkedHashSet notifies listeners in the order they were added and ignores a listener added
     * twice.
     */
    @NonNull
    private final Set<TrendListener> listeners = new LinkedHashSet<>(0);

    /**
     * Filled lazily from the disk cache or by a successful request, and reset by clearCache. It is
     * volatile so that a value written on one thread is seen by others.
     */
    @Nullable
    private volatile TrendResponse cachedTrendResponse;

    /**
     * True while a request runs; a retrieve call that starts during that time returns null instead
     * of starting its own request.
     */
    private volatile boolean requestInProgress = false;

    public TrendRetriever(@NonNull final Context context,
                          @NonNull final JsonCache jsonCache,
                          @NonNull final JsonAdapterFactory2 adapterFactory,
                          @NonNull final TrendConfig trendConfig,
                          @NonNull final NetworkExecutorProvider networkExecutorProvider) {
        this.context = context;
        this.jsonCache = jsonCache;
        adapter = adapterFactory.trendAdapter();
        this.trendConfig = trendConfig;
        this.networkExecutorProvider = networkExecutorProvider;
    }

    @Nullable
    public TrendResponse retrieve() {
        final TrendResponse trendResponse;
        if (!isTrendEnabled()) {
            trendResponse = null;
        } else {
            // The cached value may come from memory or disk. A stale value is not returned here;
            // control falls through to a refresh.
            trendResponse = getCachedTrendResponse();
            if (trendResponse != null) {
                final boolean outdated = isOutdated(trendResponse);
                if (!outdated) {
                    Log.d(TAG, "TrendResponse is valid");
                    return trendResponse;
                }
            }

            TrendResponse result;
            if (requestInProgress) {
                result = null;
            } else {
                try {
                    requestInProgress = true;

                    final String apiUrl = context.getString(R.string.searchlib_trends_url);
                    final TrendRequest request = new TrendRequest(apiUrl, adapter);
                    final TrendResponse newResponse =
                            networkExecutorProvider.<TrendResponse>create().build().executeRequest(request);

                    // The disk write happens before the memory field and listeners are updated, so
                    // the cache's last-modified time, which isOutdated reads, restarts the
                    // one-hour window.
                    jsonCache.writeJson(CACHE_KEY, newResponse, adapter);

                    cachedTrendResponse = newResponse;

                    // Listeners are UI-thread callbacks, so notification is posted to the main
                    // thread and retrieve returns the new response without waiting for it.
                    Utils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyListeners(newResponse);
                        }
                    });

                    result = newResponse;
                } catch (InterruptedException | InterruptedIOException e) {
                    Log.d(TAG, "Interrupted", e);
                    Thread.currentThread().interrupt();
                    result = null;
                } catch (IOException e) {
                    Log.d(TAG,"No network: ", e);
                    result = null;
                } catch (HttpRequestExecutor.BadResponseCodeException e) {
                    Log.d(TAG,"Bad response code", e);
                    result = null;
                } catch (Parser.IncorrectResponseException e) {
                    Log.d(TAG,"Error while parsing response", e);
                    result = null;
                } finally {
                    // Clearing the flag in finally covers every outcome, including unchecked
                    // exceptions; otherwise every later call would return null.
                    requestInProgress = false;
                }
            }

            return result;
        }
        // Reached only when trends are disabled or the device is offline, so the value here is
        // null.
        return trendResponse;
    }

    @UiThread
    void notifyListeners(@NonNull final TrendResponse trendResponse) {
        for (final TrendListener listener : listeners) {
            listener.onTrendsUpdated(trendResponse);
        }
    }

    public boolean isOnline() {
        return NetworkUtil.hasNetwork(context);
    }

    @Nullable
    public TrendResponse getCachedTrendResponse() {
        TrendResponse trendResponse = null;
        try {
            if (!isTrendEnabled()) {
                trendResponse = TrendResponse.empty();
            } else {
                trendResponse = cachedTrendResponse;
                if (trendResponse == null) {
                    // On a memory miss, the disk entry is read and remembered. If the read throws
                    // IOException, the method logs and returns null.
                    trendResponse = jsonCache.readJson(CACHE_KEY, adapter);
                    cachedTrendResponse = trendResponse;
                }
            }
        } catch (IOException e) {
            Log.d(TAG, "", e);
        }
        return trendResponse;
    }

    public boolean isOutdated(@NonNull final TrendResponse trendResponse) {
        // Example: with the entry last modified at time T, the response becomes outdated once the
        // current time exceeds T + 3,600,000 ms.
        return jsonCache.getLastModified(CACHE_KEY) + getCacheTtl(trendResponse) < System.currentTimeMillis();
    }

    public void clearCache() {
        try {
            cachedTrendResponse = null;
            // The memory copy is cleared first, so it is dropped even if deleting the disk entry
            // throws.
            jsonCache.deleteJson(CACHE_KEY);
        } catch (IOException e) {
            Log.d(TAG, "", e);
        }
    }

    @UiThread
    public void addListener(@NonNull final TrendListener trendListener) {
        listeners.add(trendListener);
    }

    @UiThread
    public interface TrendListener {
        void onTrendsUpdated(TrendResponse trendResponse);
    }

    /**
     * The TTL is the same one hour for every response; the parameter is not read.
     */
    public static long getCacheTtl(@SuppressWarnings("UnusedParameters")@NonNull final TrendResponse response) {
        return CACHE_TTL_MILLIS;
    }

    private boolean isTrendEnabled() {
        // Both network availability and the config flag must be true.
        return isOnline() && trendConfig.isEnabled();
    }
}
