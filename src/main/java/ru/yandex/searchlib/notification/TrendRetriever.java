/*
 * Fetches trend data over HTTP on a worker thread, keeps it both in a JsonCache under the key
 * "TrendResponse" and in a volatile in-memory field, and tells registered UI-thread listeners when
 * a fresh response arrives. updateTrends first checks isAvailable, then calls getFromCache, which
 * tries memory and then disk. Only when that copy is missing or isOutdated reports it stale does
 * it request the trends URL. A caller that finds the in-progress flag set gets null instead of
 * starting another request. invalidate clears both cache levels, so the next updateTrends goes to
 * the network.
 */
package ru.yandex.searchlib.notification;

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
import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonAdapterFactory;
import ru.yandex.searchlib.network.HttpRequestExecutor;
import ru.yandex.searchlib.network.Parser;
import ru.yandex.searchlib.resources.LibResources;
import ru.yandex.searchlib.util.NetworkUtil;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.util.Logger;

@WorkerThread
public class TrendRetriever {

    private static final String TAG = "SearchLib:TrendRetriever";

    @NonNull
    private final Context mContext;

    @NonNull
    private final JsonCache mJsonCache;

    @NonNull
    private final JsonAdapter<TrendResponse> mJsonAdapter;

    @NonNull
    private final Set<TrendListener> mTrendListeners = new LinkedHashSet<>(0);

    @NonNull
    private TrendConfig mTrendConfig;

    /**
     * In-memory copy of the last response read from or written to the cache; it is volatile so a
     * value set on one worker thread is seen by others, and it is null until the first read or
     * after invalidate.
     */
    @Nullable
    private volatile TrendResponse mCachedResponse;

    /**
     * Set while a network request runs and cleared in the finally block, whether the request
     * succeeded or failed.
     */
    private volatile boolean mHasRequestInProgress = false;

    @UiThread
    public interface TrendListener {

        void onTrendRetrieved(@NonNull TrendResponse trendResponse);
    }

    public TrendRetriever(@NonNull final Context context,
                          @NonNull final JsonCache cache,
                          @NonNull final JsonAdapterFactory jsonAdapterFactory,
                          @NonNull final TrendConfig trendConfig) {
        mContext = context;
        mJsonCache = cache;
        mJsonAdapter = jsonAdapterFactory.createAdapter();
        mTrendConfig = trendConfig;
    }

    /**
     * Получение трэндов
     *
     * Вызывать из воркер-потока
     */
    @Nullable
    public TrendResponse updateTrends() {
        // When the config is disabled or there is no network, neither the cache nor the network is
        // consulted.
        if (!isAvailable()) {
            return null;
        }

        // A cached response still within its TTL is returned as is; a missing or outdated one
        // falls through to the network request.
        final TrendResponse cachedResponse = getFromCache();
        if (cachedResponse != null) {
            final boolean isOutdated = isOutdated(cachedResponse);
            if (!isOutdated) {
                Logger.log(TAG, "TrendResponse is valid");
                return cachedResponse;
            }
        }

        if (mHasRequestInProgress) {
            return null;
        } else {
            mHasRequestInProgress = true;
        }

        try {
            final String url = mContext.getString(LibResources.Strings.trends_url);

            // executeRequest blocks this thread until the response is parsed, and failures come
            // back as the exceptions caught below.
            final TrendResponse trendResponse = HttpRequestExecutor.<TrendResponse>builder()
                    .build()
                    .executeRequest(new TrendRequest(url, mJsonAdapter));
            // If writeJson throws, the lines after it are skipped, so the memory copy is not
            // replaced and listeners are not notified.
            mJsonCache.writeJson("TrendResponse", trendResponse, mJsonAdapter);
            mCachedResponse = trendResponse;
            // Listeners are @UiThread, so the notification is handed to Utils.runOnMainThread
            // instead of being called from this worker thread.
            Utils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyListeners(trendResponse);
                }
            });

            return trendResponse;
        } catch (InterruptedException | InterruptedIOException e) {
            Logger.log(TAG, "Interrupted", e);
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // here for code further up this thread to see.
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            Logger.log(TAG, "No network: ", e);
        } catch (HttpRequestExecutor.BadResponseCodeException e) {
            Logger.log(TAG, "Bad response code", e);
        } catch (Parser.IncorrectResponseException e) {
            Logger.log(TAG, "Error while parsing response", e);
        }  finally {
            // Runs on every path, including success, so a failed request never leaves later calls
            // unable to start a new one.
            mHasRequestInProgress = false;
        }

        return null;
    }

    @UiThread
    void notifyListeners(@NonNull TrendResponse trendResponse) {
        // Each listener receives the same response object, in the order the listeners were added.
        for (final TrendListener trendListener : mTrendListeners) {
            trendListener.onTrendRetrieved(trendResponse);
        }
    }

    /**
     * Можно ли использовать TrendRetriever
     * @return true, если можно использовать
     */
    public boolean isAvailable() {
        // Both conditions must hold: trends enabled in the config and a network connection
        // reported by NetworkUtil.
        return mTrendConfig.isEnabled() && NetworkUtil.hasNetwork(mContext);
    }

    /**
     * Получение данных из кэша
     *
     * Вызывать из воркер-потока
     *
     * @return данные о трэндах или null, если данных в кэше нет или произошла ошибка
     */
    @Nullable
    public TrendResponse getFromCache() {
        // When unavailable this returns TrendResponse.empty() rather than null, so null means only
        // that nothing was read from the cache or the read failed.
        if (isAvailable()) {
            try {
                // The disk is read only while the memory copy is null; later calls reuse it until
                // invalidate clears it or updateTrends replaces it.
                if (mCachedResponse == null) {
                    mCachedResponse = mJsonCache.readJson("TrendResponse",
                            mJsonAdapter);
                }
                return mCachedResponse;
            } catch (IOException e) {
                Logger.log(TAG, "",  e);
            }
        } else {
            return TrendResponse.empty();
        }
        return null;
    }

    /**
     * Проверка данных о трендах на актуальность
     *
     * Вызывать из воркер-потока
     *
     * @param trendResponse данные о трендах
     * @return true, если данные не актуальны и нуждаются в обновлении
     */
    public boolean isOutdated(@NonNull TrendResponse trendResponse) {
        // Example: a cache entry written at 1,000,000 ms with a response age of 60 s gives a TTL
        // of 60,000 ms, so the data counts as outdated once the clock passes 1,060,000 ms. The age
        // comes from the response itself, and the start time comes from the cache's last-modified
        // stamp.
        final long insertionTime = mJsonCache.getLastModified("TrendResponse");
        final long ttl = getTtl(trendResponse);
        return insertionTime + ttl < System.currentTimeMillis();
    }

    /**
     * Удаление данных из кэша
     * Вызывать из воркер-потока
     */
    public void invalidate() {
        try {
            // The memory copy is cleared before the delete, so even if deleting fails, the next
            // getFromCache rereads the disk instead of returning the old object.
            mCachedResponse = null;
            mJsonCache.deleteJson("TrendResponse");
        } catch (IOException e) {
            Logger.log(TAG, "",  e);
        }
    }

    /**
     * Добавление слушателя результата разбора ответа сервера
     * @param trendListener слушатель
     */
    @UiThread
    public void addListener(@NonNull final TrendListener trendListener) {
        mTrendListeners.add(trendListener);
    }

    /**
     * getAge is read as seconds, so an age of 300 becomes 300,000 ms.
     */
    private static long getTtl(@NonNull TrendResponse trendResponse) {
        return TimeUnit.SECONDS.toMillis(trendResponse.getAge());
    }
}
