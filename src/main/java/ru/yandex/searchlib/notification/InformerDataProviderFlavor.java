/*
 * Keeps the latest weather, traffic and rates data for the notification informers, and starts
 * background refreshes when needed. fetch calls getDataForInformers, which reads the shared cache
 * entry keyed by CACHE_ID. When that entry is missing or past its TTL, and the last refresh is old
 * enough, it starts InformerDataUpdateService with the list of enabled informers. It returns the
 * cached value either way. fetch wraps each non-null section of that value in its Impl type, and
 * the three getters return what the last successful fetch stored.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.SearchLibServices;
import ru.yandex.searchlib.cache.CacheProvider;
import ru.yandex.searchlib.network.InformersDataResponse;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.util.Logger;
import ru.yandex.searchlib.util.NotificationStatusChecker;

final class InformerDataProviderFlavor implements InformerDataProvider {

    @NonNull
    private final Context mContext;
    @Nullable
    private TrafficInformerData mTrafficInformerData = null;
    @Nullable
    private WeatherInformerData mWeatherInformerData = null;
    @Nullable
    private RatesInformerData mRatesInformerData = null;

    InformerDataProviderFlavor(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Fields are replaced only when a response exists. A null response or a caught
     * NullPointerException leaves the previous values in place, so the getters may return older
     * data. Within one response, a missing section sets its field to null.
     */
    @Override
    public void fetch() {
        InformersDataResponse response = null;
        try {
            response = getDataForInformers();
        } catch (NullPointerException e) {

            Logger.log("[YSearchLib:NotificationService]", " Draw Notifications: Unknown NULL POINTER EXCEPTION " + e);

            Logger.log("[YSearchLib:NotificationService]", " Draw Notifications: Unknown NULL POINTER EXCEPTION ", e);

            return;
        }
        if (response == null) {

            Logger.log("[YSearchLib:NotificationService]", " Draw Notifications: response is null");

        } else {
            mWeatherInformerData = response.getWeather() != null ? new WeatherInformerDataImpl(response.getWeather()) : null;
            mTrafficInformerData = response.getTraffic() != null ? new TrafficInformerDataImpl(response.getTraffic()) : null;
            mRatesInformerData = response.getRates() != null ? new RatesInformerDataImpl(response.getRates()) : null;
        }
    }

    @Nullable
    @Override
    public TrafficInformerData getTrafficInformerData() {
        return mTrafficInformerData;
    }

    @Nullable
    @Override
    public WeatherInformerData getWeatherInformerData() {
        return mWeatherInformerData;
    }

    @Nullable
    @Override
    public RatesInformerData getRatesInformerData() {
        return mRatesInformerData;
    }

  /**
   * The version is part of CACHE_ID, so raising it from 3 to 4 changes the key from
   * "...informers.v3" to "...informers.v4". Entries under the old key are then no longer
   * retrieved.
   */
  private static final int CACHE_VERSION = 3;
    public static final String CACHE_ID = "ru.yandex.searchlib.bar.informers.v" + CACHE_VERSION;

    public static final String TAG = "[YSearchLib:NotificationService]";

    @Nullable
    private InformersDataResponse getDataForInformers() {
        SearchLibServices.checkInitialized();
        NotificationPreferences preferences = SearchLibInternalCommon.getNotificationPreferences();

        InformersDataResponse data = null;

        // With all three informers disabled, periodic updates are stopped and null is returned
        // without touching the cache.
        if (!preferences.isWeatherEnabled() && !preferences.isTrafficEnabled() && !preferences.isRatesEnabled()) {
            InformerDataUpdateService.scheduleUpdates(mContext, InformerDataUpdateService.STOP_UPDATES);
        } else {
            // A pending reset is honoured only when the checker reports status 1. Then the flag is
            // cleared, the entry is deleted and data stays null, which forces the refresh check
            // below. Otherwise the flag is kept for a later call.
            if (preferences.isCacheResetPending() && NotificationStatusChecker.getStatus(mContext) == 1)  {
                preferences.setCacheResetPending(false);
                CacheProvider.delete(CACHE_ID);
            } else {
                data = (InformersDataResponse) CacheProvider.retrieve(CACHE_ID);
            }
            if (data == null || CacheProvider.isOutdated(CACHE_ID, InformerDataUpdateService.getCacheTtl(data))) {
                final LocalPreferences localPreferences = SearchLibServices.getPreferencesProvider().getLocalPreferences();
                final Long lastInformerUpdateTime = localPreferences.getLastInformerUpdateTime();
                // Throttles requests: with a last update at time T, a new one is sent only once
                // the current time is strictly past T plus MIN_UPDATE_INTERVAL. A null time always
                // requests. Stale cached data is still returned to the caller.
                if (lastInformerUpdateTime == null
                        || lastInformerUpdateTime + InformerDataUpdateService.MIN_UPDATE_INTERVAL < System.currentTimeMillis()) {

                    Logger.log(TAG, mContext.getPackageName() + " request new data for informers!");

                    requestInformersDataUpdate(preferences);
                }
            }
        }
        return data;
    }

    /**
     * Does nothing while notifications are disabled. Names are added in a fixed order, so with
     * weather and traffic enabled the service receives ["weather", "traffic"].
     */
    private void requestInformersDataUpdate(@NonNull NotificationPreferences preferences) {
        if (preferences.isNotificationEnabled()) {
            ArrayList<String> informersToUpdate = new ArrayList<String>();

            if (preferences.isWeatherEnabled()) {
                informersToUpdate.add("weather");
            }
            if (preferences.isRatesEnabled()) {
                informersToUpdate.add("currency");
            }
            if (preferences.isTrafficEnabled()) {
                informersToUpdate.add("traffic");
            }

            final Intent intent = new Intent(mContext, InformerDataUpdateService.class);
            intent.putStringArrayListExtra("informers_to_update", informersToUpdate);

            mContext.startService(intent);
        }
    }
}
