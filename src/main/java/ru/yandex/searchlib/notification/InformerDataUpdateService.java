/*
 * Background worker that refreshes informer data and trends on request and then books its own next
 * run. Each intent names the informers to fetch and says whether trends are wanted. Fetched
 * informer data is written to the JSON cache, and when anything fresh arrived the last-update time
 * is stored and the notification is restarted. The delay until the next run comes from the
 * response TTLs and is clamped, and the alarm it sets starts NotificationService rather than this
 * service. Dependencies are taken from the library singletons in onCreate, before any intent is
 * handled.
 */
package ru.yandex.searchlib.notification;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.SearchLibInternal;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.InformersDataResponse;
import ru.yandex.searchlib.informers.TrendResponse;
import ru.yandex.searchlib.informers.TrendRetriever;
import ru.yandex.searchlib.informers.Ttl;
import ru.yandex.searchlib.json.JsonAdapterFactory2;
import ru.yandex.searchlib.lamesearch.LocationUtils;
import ru.yandex.searchlib.util.Logger;
import ru.yandex.searchlib.network.HttpRequestExecutor;
import ru.yandex.searchlib.network.InformersRequest;
import ru.yandex.searchlib.network.Parser;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.startup.StartupHelper;

public class InformerDataUpdateService extends IntentService {

    public static final String KEY_INFORMERS_TO_UPDATE = "informers_to_update";
    public static final String KEY_UPDATE_TRENDS = "update_trends";

    private static final String TAG = "Searchlib:" + InformerDataUpdateService.class.getSimpleName();

    /**
     * Fallback delay used when neither informers nor trends gave a TTL.
     */
    private static final long UPDATE_TIME = TimeUnit.MINUTES.toMillis(15);
    /**
     * MIN_UPDATE_TIME and DAILY_UPDATE_TIME bound any TTL-derived delay to between ten minutes and
     * one day.
     */
    public static final long MIN_UPDATE_TIME = TimeUnit.MINUTES.toMillis(10);
    public static final long DAILY_UPDATE_TIME = TimeUnit.DAYS.toMillis(1);
    /**
     * Ceiling contributed by fetched trends: with trends present, the next run comes at most an
     * hour later, subject to the clamps.
     */
    private static final long MIN_TREND_UPDATE_TIME = TimeUnit.HOURS.toMillis(1);

    private JsonAdapterFactory2 mJsonAdapterFactory;
    private StartupHelper mStartupHelper;
    private LocationUtils mLocationUtils;
    private TrendRetriever mTrendRetriever;
    private LocalPreferencesHelper mLocalPreferencesHelper;

    public InformerDataUpdateService() {
        super(InformerDataUpdateService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mJsonAdapterFactory = SearchLibInternal.getJsonAdapterFactory();
        mStartupHelper = SearchLibInternal.getStartupHelper();
        mLocationUtils = SearchLibInternal.getLocationUtils();
        mTrendRetriever = SearchLibInternalCommon.getTrendRetriever();
        mLocalPreferencesHelper = SearchLibInternalCommon.getLocalPreferencesHelper();
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // A missing or empty list skips the informers request, but trends may still be fetched and
        // the next update is still scheduled.
        final List<String> informersToUpdate = intent.getStringArrayListExtra(KEY_INFORMERS_TO_UPDATE);
        InformersDataResponse informersDataResponse = null;
        if (informersToUpdate != null && !informersToUpdate.isEmpty()) {
            Logger.log(TAG, "Update informers: [" + TextUtils.join(", ", informersToUpdate) + "]");
            informersDataResponse = updateInformers(informersToUpdate);
        } else {
            Logger.log(TAG, "No informers to update is specified");
        }
        final TrendResponse trends;
        if (intent.getBooleanExtra(KEY_UPDATE_TRENDS, false)) {
            // Trends are fetched only when the boolean extra is explicitly true.
            trends = mTrendRetriever.retrieve();
        } else {
            trends = null;
        }
        // The last-update time and the notification restart happen only when at least one source
        // returned data; a fully failed run changes neither.
        if (informersDataResponse != null || trends != null) {
            // Remember when fresh data was last received.
            mLocalPreferencesHelper.getLocalPreferences().informersDataPreferences
                    .setLastUpdate(System.currentTimeMillis());
            NotificationStarterHelper.restartOnSettingChanged(this);
        }
        // Rescheduling happens on every intent, failures included, so the cycle continues; with no
        // data the delay falls back to fifteen minutes.
        scheduleInformersUpdate(this, getMinUpdateTime(informersDataResponse, trends));
    }

    @Nullable
    public InformersDataResponse updateInformers(@NonNull final List<String> informersToUpdate) {
        final HttpRequestExecutor<InformersDataResponse> executor =
            SearchLibInternalCommon.getHttpRequestExecutorFactory().<InformersDataResponse>create().build();
        final InformersRequest.Builder requestBuilder =
            new InformersRequest.Builder(getApplicationContext(), mStartupHelper,
                    mLocationUtils, mJsonAdapterFactory);
        // Every requested informer name is added to one combined request.
        for (final String informer : informersToUpdate) {
            requestBuilder.addInformer(informer);
        }
        try {
            final InformersDataResponse informersResponse =
                executor.executeRequest(requestBuilder.build());
            try {
                // Stores the response under a fixed cache key using the informers data adapter.
                SearchLibInternalCommon.getJsonCache().writeJson(
                        "ru.yandex.searchlib.bar.informers.v3", informersResponse,
                        mJsonAdapterFactory.informersDataAdapter());
                Logger.log(TAG, getPackageName()
                        + "getDataForInformers: stored ru.yandex.searchlib.bar.informers.v3");
            } catch (RuntimeException | IOException e) {
                Logger.log(TAG, "Failed to store informers response to cache", e);
            }
            return informersResponse;
        } catch (InterruptedException | InterruptedIOException e) {
            Logger.log(TAG, "Interrupted", e);
            // Restores the interrupt flag that catching the interruption cleared, so callers
            // further up can still see it.
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            Logger.log(TAG, "No network: ", e);
        } catch (HttpRequestExecutor.BadResponseCodeException e) {
            Logger.log(TAG, "Bad response code", e);
        } catch (Parser.IncorrectResponseException e) {
            Logger.log(TAG, "Error while parsing response", e);
        }
        return null;
    }

    /* package */
    static void scheduleInformersUpdate(@NonNull final Context context, final long updateTime) {
        final AlarmManager alarm =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Logger.log(TAG,
                String.format(Locale.US,
                        "Schedule next update after %d delay", updateTime));
        // RTC fires at wall-clock time without waking a sleeping device. Setting an alarm with an
        // equal PendingIntent replaces the one already scheduled, so only one pending update
        // exists.
        alarm.set(
                AlarmManager.RTC,
                System.currentTimeMillis() + updateTime,
                getScheduledAlarmIntent(context));
    }

    /**
     * Builds the alarm's PendingIntent for NotificationService with update_preferences false. The
     * intent and request code are identical on each call, so schedule and cancel address the same
     * alarm. FLAG_UPDATE_CURRENT refreshes its extras and FLAG_ONE_SHOT lets it fire once.
     */
    private static PendingIntent getScheduledAlarmIntent(@NonNull final Context context) {
        final Intent service = new Intent(context, NotificationService.class);
        service.putExtra("update_preferences", false);
        return PendingIntent.getService(
                context, 0, service,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void cancelInformersUpdate(@NonNull final Context context) {
        final AlarmManager alarm =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancels whichever update scheduleInformersUpdate booked, because the PendingIntent
        // matches.
        alarm.cancel(getScheduledAlarmIntent(context));
    }

    /* package */
    static long getInformersMinTtl(@NonNull final InformersDataResponse informersDataResponse) {
        // Returns the smallest TTL among the weather, rates and traffic informers present, each
        // looked up by the informer's id. Long.MAX_VALUE means there was no TTL container or no
        // informer, and getMinUpdateTime treats it as no TTL.
        long ttl = Long.MAX_VALUE;
        final Ttl ttlContainer = informersDataResponse.getTtl();
        if (ttlContainer != null) {
            if (informersDataResponse.getWeatherInformer() != null) {
                final long weatherTtl =
                        ttlContainer.getTtl(informersDataResponse.getWeatherInformer().getId());
                ttl = Math.min(ttl, weatherTtl);
            }
            if (informersDataResponse.getRatesInformer() != null) {
                final long ratesTtl =
                        ttlContainer.getTtl(informersDataResponse.getRatesInformer().getId());
                ttl = Math.min(ttl, ratesTtl);
            }
            if (informersDataResponse.getTrafficInformer() != null) {
                final long trafficTtl =
                        ttlContainer.getTtl(informersDataResponse.getTrafficInformer().getId());
                ttl = Math.min(ttl, trafficTtl);
            }
        }
        return ttl;
    }

    /* package */
    static long getMinUpdateTime(
            @Nullable final InformersDataResponse informersDataResponse,
            @Nullable final TrendResponse trendResponse) {
        // Combines the informers' minimum TTL with the one-hour trend ceiling, then either falls
        // back to fifteen minutes or clamps the result to between ten minutes and one day.
        long ttl = Long.MAX_VALUE;
        if (informersDataResponse != null) {
            ttl = Math.min(ttl, getInformersMinTtl(informersDataResponse));
        }
        if (trendResponse != null) {
            ttl = Math.min(ttl, MIN_TREND_UPDATE_TIME);
        }
        // Examples: no data gives 15 minutes, and only trends gives 1 hour. An informer TTL of 5
        // minutes plus trends gives min(5 min, 1 h) = 5 min, which is raised to the 10-minute
        // floor. A TTL of 2 days is cut to 1 day.
        if (ttl == Long.MAX_VALUE) {
            ttl = UPDATE_TIME;
        } else {
            ttl = Math.min(Math.max(MIN_UPDATE_TIME, ttl), DAILY_UPDATE_TIME);
        }
        return ttl;
    }

}
