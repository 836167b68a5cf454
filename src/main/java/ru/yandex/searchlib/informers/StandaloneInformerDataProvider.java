/*
 * Keeps the latest informer and trend data for the bar and decides when fresh data must be
 * fetched. refresh reads the cached informers response from JsonCache and the cached trend
 * response, and wraps each informer present into its data object. It then either starts
 * InformerDataUpdateService for whatever is stale or missing, or schedules the next refresh. The
 * getters return only what the last refresh stored, so they return null until a refresh has found
 * cached data. A pending cache reset is applied on Wi-Fi and forces a new fetch.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;

import ru.yandex.searchlib.SearchLibInternal;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.json.StandaloneJsonAdapterFactory;
import ru.yandex.searchlib.notification.NotificationPreferencesWrapper;
import ru.yandex.searchlib.preferences.InformersDataPreferences;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.NetworkUtil;

class StandaloneInformerDataProvider implements InformerDataProvider {
    @NonNull
    private final Context context;
    @NonNull
    private final TrendRetriever trendRetriever;
    @NonNull
    private final NotificationPreferencesWrapper notificationPreferences;

    /**
     * Set only by refresh. Each of these is replaced only when a cached response is read, and
     * keeps its previous value otherwise.
     */
    @Nullable
    private TrafficInformerData trafficData = null;
    @Nullable
    private WeatherInformerData weatherData = null;
    @Nullable
    private RatesInformerData ratesData = null;
    /**
     * Overwritten, possibly with null, by every refresh that gets past the idle check.
     */
    @Nullable
    private TrendResponse trendResponse = null;

    @NonNull
    private final InformersSettings informersSettings;
    @NonNull
    private final InformersDataPreferences informersDataPreferences;
    @NonNull
    private final JsonCache jsonCache;
    @NonNull
    private final StandaloneJsonAdapterFactory jsonAdapterFactory;

    StandaloneInformerDataProvider(@NonNull Context context,
                                   @NonNull TrendRetriever trendRetriever,
                                   @NonNull NotificationPreferencesWrapper notificationPreferences,
                                   @NonNull InformersSettings informersSettings,
                                   @NonNull InformersDataPreferences informersDataPreferences,
                                   @NonNull JsonCache jsonCache,
                                   @NonNull StandaloneJsonAdapterFactory jsonAdapterFactory) {
        this.context = context;
        this.trendRetriever = trendRetriever;
        this.notificationPreferences = notificationPreferences;
        this.informersSettings = informersSettings;
        this.informersDataPreferences = informersDataPreferences;
        this.jsonCache = jsonCache;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    @Override
    public void refresh() {
        // Refresh must run after library initialization, which is checked here before any settings
        // are read.
        SearchLibInternal.checkInitialized();
        final boolean isAnyInformerEnabled = informersSettings.isWeatherInformerEnabled()
                || informersSettings.isTrafficInformerEnabled()
                || informersSettings.isRatesInformerEnabled();
        // With every informer and trends turned off, only an idle-interval wake-up is scheduled,
        // and the stored data is left unchanged.
        if (!isAnyInformerEnabled && !trendRetriever.isTrendEnabled()) {
            // Nothing to refresh: informers and trends are disabled
            InformerDataUpdateService.scheduleUpdate(
                    context,
                    InformerDataUpdateService.IDLE_UPDATE_INTERVAL
            );
        } else {
            InformersDataResponse informersDataResponse = null;
            if (isAnyInformerEnabled) {
                // Reads the cache only, with no network access. A null result leaves the three
                // data fields as they were.
                informersDataResponse = loadResponse();
                if (informersDataResponse != null) {
                    weatherData = informersDataResponse.getWeatherInformer() != null
                            ? new WeatherInformerDataImpl(informersDataResponse.getWeatherInformer())
                            : null;
                    trafficData = informersDataResponse.getTrafficInformer() != null
                            ? new TrafficInformerDataImpl(informersDataResponse.getTrafficInformer())
                            : null;
                    ratesData = informersDataResponse.getRatesInformer() != null
                            ? new RatesInformerDataImpl(informersDataResponse.getRatesInformer())
                            : null;
                }
            }

            // Trends are read from the retriever's cache even when trends are disabled. The trend
            // flag matters only when deciding whether to update.
            trendResponse = trendRetriever.getCachedTrendResponse();

            // Computed from both responses before the staleness checks, but used only when nothing
            // needs updating.
            final long trendUpdateTime = InformerDataUpdateService.getNextUpdateTime(
                    informersDataResponse,
                    trendResponse
            );

            // Informers need fetching when any is enabled and the cache is empty, older than its
            // TTL, or lacks an informer the settings enable.
            final boolean isInformersUpdateNeeded = isAnyInformerEnabled
                    && (informersDataResponse == null
                        || isExpired(informersDataResponse)
                        || hasMissingInformers(informersDataResponse)
            );

            final boolean isTrendsUpdateNeeded = trendRetriever.isTrendEnabled()
                    && (trendResponse == null || trendRetriever.isOutdated(trendResponse));

            if (isInformersUpdateNeeded || isTrendsUpdateNeeded) {
                final Long lastTryToUpdateInformers = informersDataPreferences.getLastUpdateRequestTime();
                // Throttle: a request goes out only if none was recorded or the last one is older
                // than UPDATE_RETRY_INTERVAL. For example, with the last request at time T, a
                // refresh at T plus half the interval neither requests nor schedules anything.
                if (lastTryToUpdateInformers == null
                        || lastTryToUpdateInformers + InformerDataUpdateService.UPDATE_RETRY_INTERVAL
                        < System.currentTimeMillis()) {
                    Log.d("SearchLib:InformerDataProvider", context.getPackageName() + " request new data for informers!");
                    requestUpdate(isInformersUpdateNeeded, isTrendsUpdateNeeded);
                }
            } else {
                Log.d("SearchLib:InformerDataProvider", "All is up to date");
                // Everything is fresh, so the next refresh is scheduled for the time derived from
                // both responses.
                InformerDataUpdateService.scheduleUpdate(context, trendUpdateTime);
            }
        }
    }

    /**
     * These getters only return the snapshot from the last refresh and never load anything
     * themselves.
     */
    @Override
    @Nullable
    public TrafficInformerData getTrafficInformerData() {
        return trafficData;
    }

    @Override
    @Nullable
    public WeatherInformerData getWeatherInformerData() {
        return weatherData;
    }

    @Override
    @Nullable
    public RatesInformerData getRatesInformerData() {
        return ratesData;
    }

    @Override
    @Nullable
    public TrendResponse getTrendResponse() {
        return trendResponse;
    }

    @Nullable
    private InformersDataResponse loadResponse() {
        final InformersDataResponse response;
        // A pending cache reset is done only when connected over Wi-Fi
        final boolean needDelete = true
                && informersDataPreferences.needsCacheReset()
                && NetworkUtil.getNetworkType(context) == ConnectivityManager.TYPE_WIFI
        ;

        // The flag is cleared before the delete, so a failed delete is logged but not attempted
        // again on the next refresh.
        if (needDelete) {
            informersDataPreferences.setNeedsCacheReset(false);
            try {
                jsonCache.delete("ru.yandex.searchlib.bar.informers.v3");
            } catch (IOException e) {
                Log.e("SearchLib:InformerDataProvider", "", e);
            }
            informersDataPreferences.onCacheReset();
            // Returning null after a reset makes refresh treat enabled informers as missing and
            // request them.
            response = null;
        } else {
            try {
                // delete, get and getInsertionTime all use this same key, so they refer to one
                // cache entry.
                response = jsonCache.get(
                        "ru.yandex.searchlib.bar.informers.v3",
                        jsonAdapterFactory.getInformersDataResponseAdapter()
                );
            } catch (IOException e) {
                Log.e("SearchLib:InformerDataProvider", "", e);
                // A read failure is treated the same as an empty cache.
                return null;
            }
        }
        return response;
    }

    private boolean hasMissingInformers(@NonNull InformersDataResponse response) {
        // && binds tighter than ||, so each line checks one informer. The result is true when any
        // enabled informer is absent, for example when rates are enabled but the response has no
        // rates informer.
        return response.getRatesInformer() == null && informersSettings.isRatesInformerEnabled()
                || response.getTrafficInformer() == null && informersSettings.isTrafficInformerEnabled()
                || response.getWeatherInformer() == null && informersSettings.isWeatherInformerEnabled();
    }

    private void requestUpdate(boolean isInformersUpdateNeeded, boolean isTrendsUpdateNeeded) {
        // Nothing is started while notifications are disabled, even though refresh has already
        // decided that an update is needed.
        if (!notificationPreferences.isNotificationEnabled()) {
            // Notification is disabled
            return;
        }

        // refresh only calls this method with at least one flag true, so this return is a guard
        // for other callers.
        if (!isInformersUpdateNeeded && !isTrendsUpdateNeeded) {
            return;
        }

        final Intent intent = new Intent(context, InformerDataUpdateService.class);
        if (isInformersUpdateNeeded) {
            // Names sent in the informers_to_update extra, where rates are requested as
            // "currency". Every enabled informer is listed, so the whole set is requested even if
            // only one of them was missing.
            final ArrayList<String> informerNames = new ArrayList<>();
            if (informersSettings.isWeatherInformerEnabled()) {
                informerNames.add("weather");
            }
            if (informersSettings.isRatesInformerEnabled()) {
                informerNames.add("currency");
            }
            if (informersSettings.isTrafficInformerEnabled()) {
                informerNames.add("traffic");
            }
            intent.putStringArrayListExtra("informers_to_update", informerNames);
        }
        // Always put, so the service gets an explicit false when only the informers are stale.
        intent.putExtra("update_trends", isTrendsUpdateNeeded);

        Log.d("SearchLib:InformerDataProvider", context.getPackageName() + " will request new data for informers!");
        context.startService(intent);
    }

    private boolean isExpired(@NonNull InformersDataResponse informersDataResponse) {
        // Expired once the current time passes insertion time plus the response's TTL; for
        // example, insertion at 1000 with a TTL of 500 is expired from 1501 on.
        final long insertionTime = jsonCache.getInsertionTime("ru.yandex.searchlib.bar.informers.v3");
        final long ttl = InformerDataUpdateService.getTtl(informersDataResponse);
        return System.currentTimeMillis() > insertionTime + ttl;
    }
}
