/*
 * Builds the traffic, weather and rates informer objects and the trend response from locally
 * cached data. It decides whether a refresh is needed and then either starts
 * InformerDataUpdateService or schedules the next update. fetch() is the only method that writes
 * the four cached fields, and the getters return whatever the last fetch() left there, so callers
 * read them after fetch(). Informer data comes from JsonCache under CACHE_ID, and trends come from
 * TrendRetriever's cache. A refresh is requested when either source is missing, stale or
 * incomplete, but no more often than once per InformerDataUpdateService.MIN_UPDATE_TIME since the
 * last recorded update.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.preferences.InformersDataPreferences;
import ru.yandex.searchlib.util.Logger;
import ru.yandex.searchlib.util.NetworkUtil;
import ru.yandex.searchlib.json.JsonAdapterFactory2;
import ru.yandex.searchlib.network.InformersDataResponse;
import ru.yandex.searchlib.SearchLibRegistry;

class StandaloneInformerDataProvider implements InformerDataProvider {
    public static final String TAG = "SearchLib:InformerDataProvider";

    @NonNull
    private final Context mContext;
    @NonNull
    private final TrendRetriever mTrendRetriever;
    @NonNull
    private final NotificationPreferencesWrapper mNotificationPreferences;
    @NonNull
    private final InformersDataPreferences mInformersDataPreferences;
    @NonNull
    private final JsonCache mJsonCache;
    @NonNull
    private final JsonAdapterFactory2 mJsonAdapterFactory;

    /**
     * These fields hold the results of the last fetch(). A field is null when the cached response
     * lacks that section. When the cache yields no response at all, the objects built by an
     * earlier fetch() stay in place.
     */
    @Nullable
    private TrafficInformerData mTrafficInformerData = null;
    @Nullable
    private WeatherInformerData mWeatherInformerData = null;
    @Nullable
    private RatesInformerData mRatesInformerData = null;
    @Nullable
    private TrendResponse mTrendResponse = null;

    /**
     * Changing CACHE_VERSION changes CACHE_ID, so entries stored under an older key are no longer
     * read. With version 3 the key ends in ".v3".
     */
    private static final int CACHE_VERSION = 3;
    static final String CACHE_ID = "ru.yandex.searchlib.bar.informers.v" + CACHE_VERSION;

    StandaloneInformerDataProvider(@NonNull final Context context,
                                   @NonNull final TrendRetriever trendRetriever,
                                   @NonNull final NotificationPreferencesWrapper notificationPreferences,
                                   @NonNull final InformersDataPreferences informersDataPreferences,
                                   @NonNull final JsonCache jsonCache,
                                   @NonNull final JsonAdapterFactory2 jsonAdapterFactory) {
        this.mContext = context;
        this.mTrendRetriever = trendRetriever;
        this.mNotificationPreferences = notificationPreferences;
        this.mInformersDataPreferences = informersDataPreferences;
        this.mJsonCache = jsonCache;
        this.mJsonAdapterFactory = jsonAdapterFactory;
    }

    @Override
    public void fetch() {
        SearchLibRegistry.ensureInitialized();

        // It is enough for any one of the three informers to be enabled for the informer cache to
        // be read and checked.
        final boolean isInformersEnabled = mNotificationPreferences.isWeatherInformerEnabled()
                || mNotificationPreferences.isTrafficInformerEnabled()
                || mNotificationPreferences.isRatesInformerEnabled();

        final boolean shouldUpdateInformers;
        final boolean shouldUpdateTrends;

        // With no informer enabled and no trend source available there is nothing to load, so the
        // cache is not read, the fields are left untouched and only the daily update is scheduled.
        if (!isInformersEnabled && !mTrendRetriever.isAvailable()) {
            InformerDataUpdateService.scheduleInformersUpdate(mContext, InformerDataUpdateService.DAILY_UPDATE_TIME);
        } else {
            InformersDataResponse informersDataResponse = null;

            if (isInformersEnabled) {
                informersDataResponse = getDataForInformers();

                // A null response means the cache was empty, was just reset, or failed to read.
                if (informersDataResponse != null) {
                    mWeatherInformerData = informersDataResponse.getWeather() != null
                            ? new WeatherInformerDataImpl(informersDataResponse.getWeather())
                            : null;
                    mTrafficInformerData = informersDataResponse.getTraffic() != null
                            ? new TrafficInformerDataImpl(informersDataResponse.getTraffic())
                            : null;
                    mRatesInformerData = informersDataResponse.getRates() != null
                            ? new RatesInformerDataImpl(informersDataResponse.getRates())
                            : null;
                }
            }

            // Trends are read from cache even when the retriever reports itself unavailable, so
            // getTrendResponse() may still return cached data.
            mTrendResponse = mTrendRetriever.getFromCache();

            // Either argument may be null. The result is used only when nothing needs refreshing.
            final long nextUpdateTime = InformerDataUpdateService.getMinUpdateTime(informersDataResponse, mTrendResponse);

            // A refresh is needed if the cached response is absent, older than its minimum TTL, or
            // missing a section for an enabled informer. For example, if rates are enabled but the
            // response has no rates, a refresh is requested.
            shouldUpdateInformers = isInformersEnabled && (
                    informersDataResponse == null
                            || isInformersCacheOutdated(informersDataResponse)
                            || isResponseIncomplete(informersDataResponse)
            );
            shouldUpdateTrends = mTrendRetriever.isAvailable()
                    && (mTrendResponse == null || mTrendRetriever.isOutdated(mTrendResponse));

            // This throttles refreshes: with lastUpdateTime L, a request goes out only when L +
            // MIN_UPDATE_TIME < now. If L is inside that window, this call neither requests data
            // nor schedules an update.
            if (shouldUpdateInformers || shouldUpdateTrends) {
                final Long lastUpdateTime = mInformersDataPreferences.getLastInformerUpdateTime();
                final long currentTimeMillis = System.currentTimeMillis();
                if (lastUpdateTime == null
                        || lastUpdateTime + InformerDataUpdateService.MIN_UPDATE_TIME < currentTimeMillis) {
                    Logger.log(TAG, mContext.getPackageName() + " request new data for informers!");
                    requestInformersDataUpdate(shouldUpdateInformers, shouldUpdateTrends);
                }
            } else {
                Logger.log(TAG, "All is up to date");
                InformerDataUpdateService.scheduleInformersUpdate(mContext, nextUpdateTime);
            }
        }
    }

    @Override
    @Nullable
    public TrafficInformerData getTrafficInformerData() {
        return mTrafficInformerData;
    }

    @Override
    @Nullable
    public WeatherInformerData getWeatherInformerData() {
        return mWeatherInformerData;
    }

    @Override
    @Nullable
    public RatesInformerData getRatesInformerData() {
        return mRatesInformerData;
    }

    @Override
    @Nullable
    public TrendResponse getTrendResponse() {
        return mTrendResponse;
    }

    /**
     * Returns the cached informer response, or null. On Wi-Fi with a pending reset it deletes the
     * cache instead, and the null result then makes fetch() request fresh data.
     */
    @Nullable
    private InformersDataResponse getDataForInformers() {
        InformersDataResponse informersDataResponse = null;
        if (mInformersDataPreferences.isResetNeeded()
                && NetworkUtil.getNetworkType(mContext) == ConnectivityManager.TYPE_WIFI) { //Will reset only on wifi
            // The flag is cleared before deleting, so a failed delete, which is only logged, does
            // not cause another reset on the next call; the preferences are cleared either way.
            mInformersDataPreferences.setResetNeeded(false);
            try {
                mJsonCache.delete(CACHE_ID);
            } catch (IOException e) {
                Logger.log(TAG, "", e);
            }
            mInformersDataPreferences.clear();
        } else {
            try {
                // A read failure is logged and treated like an empty cache.
                informersDataResponse = mJsonCache.<InformersDataResponse>get(CACHE_ID,
                        mJsonAdapterFactory.getInformersDataAdapter());
            } catch (IOException e) {
                Logger.log(TAG, "", e);
            }
        }
        return informersDataResponse;
    }

    /**
     * A section counts as missing only if its informer is enabled, so a disabled informer with no
     * data does not trigger a refresh.
     */
    private boolean isResponseIncomplete(@NonNull final InformersDataResponse informersDataResponse) {
        return (informersDataResponse.getRates() == null && mNotificationPreferences.isRatesInformerEnabled())
                || (informersDataResponse.getTraffic() == null && mNotificationPreferences.isTrafficInformerEnabled())
                || (informersDataResponse.getWeather() == null && mNotificationPreferences.isWeatherInformerEnabled());
    }

    private void requestInformersDataUpdate(final boolean shouldUpdateInformers,
                                            final boolean shouldUpdateTrends) {

        // When notifications are disabled the service is never started, even if data is stale.
        if (mNotificationPreferences.isNotificationEnabled() && (shouldUpdateInformers || shouldUpdateTrends)) {
            final Intent intent = new Intent(mContext, InformerDataUpdateService.class);
            if (shouldUpdateInformers) {
                // Only enabled informers are listed. Rates travel under the key "currency".
                final ArrayList<String> informersToUpdate = new ArrayList<>();
                if (mNotificationPreferences.isWeatherInformerEnabled()) {
                    informersToUpdate.add("weather");
                }
                if (mNotificationPreferences.isRatesInformerEnabled()) {
                    informersToUpdate.add("currency");
                }
                if (mNotificationPreferences.isTrafficInformerEnabled()) {
                    informersToUpdate.add("traffic");
                }
                intent.putStringArrayListExtra("informers_to_update", informersToUpdate);
            }
            // The trends flag is always put on the intent, even as false, so the service can tell
            // that trends were not asked for.
            intent.putExtra("update_trends", shouldUpdateTrends);
            Logger.log(TAG, mContext.getPackageName() + " will request new data for informers!");
            mContext.startService(intent);
        }
    }

    /**
     * The cache counts as outdated once the current time passes insertion time plus the smallest
     * TTL in the response. For example, if it was inserted at 1000 with a TTL of 600, it is
     * outdated from 1601 on.
     */
    private boolean isInformersCacheOutdated(@NonNull final InformersDataResponse informersDataResponse) {
        long insertionTime = mJsonCache.getInsertionTime(CACHE_ID);
        long ttl = InformerDataUpdateService.getInformersMinTtl(informersDataResponse);
        return System.currentTimeMillis() > insertionTime + ttl;
    }

}
