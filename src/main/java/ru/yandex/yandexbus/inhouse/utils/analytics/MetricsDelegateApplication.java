/*
 * Gathers settings, favourite counts, awards, battery charge and timing at the start and end of an
 * app session, and passes them to GenaAppAnalytics as start-session and end-session events.
 * reportApplicationStart must run first. It stamps the start time, stores the start battery charge
 * and clears the activity flags, all in static fields that reportApplicationEnd later reads to
 * work out duration and drain. Between the two reports, markUserActivity and recordFirstAction set
 * those flags for the current session. For a signed-in user, favourite stop and route lists (and
 * awards at start) come from DataSyncManager and the event is logged inside the combining
 * callback; otherwise it is logged at once with zero counts.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.pushwoosh.PushManager;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.RouteQuery;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.datasync.userinfo.UserInfo;
import ru.yandex.yandexbus.inhouse.datasync.userinfo.UserInfoPropertyQuery;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationEndSessionFavoritesOnMap;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationEndSessionRoadAlerts;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationEndSessionTraffic;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationEndSessionView;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationStartSessionFavoritesOnMap;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationStartSessionMapView;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationStartSessionRoadAlerts;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationStartSessionTraffic;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;

/* package */ class MetricsDelegateApplication
{
    /**
     * These static fields hold the state of one session at a time and are shared by every method
     * here; each start report overwrites the values left by the previous session.
     */
    private static long sessionStartTime = 0;

    /* package */ static int batteryChargeAtStart = 0;

    /* package */ static boolean userActivityMarked = false;

    /* package */ static boolean firstActionRecorded = false;

    /* package */ @Nullable
    static String firstActionTime = "";

    /* package */ static void reportApplicationStart(final AuthService authService, final DataSyncManager dataSyncManager)
    {
        // Read by getSessionDurationSeconds when the session ends, so the end report measures from
        // this moment.
        sessionStartTime = System.currentTimeMillis();

        // Clearing the flags here makes the activity and first-action data in the end report
        // describe only this session; firstActionTime stays null until recordFirstAction stamps
        // it.
        userActivityMarked = false;

        firstActionRecorded = false;

        firstActionTime = null;

        // Each boolean setting becomes the ON or OFF value of the start-event enum; the end method
        // builds its own enum values the same way.
        ApplicationStartSessionTraffic traffic = SettingsManager.isTrafficEnabled() ? ApplicationStartSessionTraffic.ON
                : ApplicationStartSessionTraffic.OFF;

        ApplicationStartSessionRoadAlerts roadalerts = SettingsManager.isRoadAlertsEnabled() ? ApplicationStartSessionRoadAlerts.ON
                : ApplicationStartSessionRoadAlerts.OFF;

        ApplicationStartSessionFavoritesOnMap favoritesonmap = SettingsManager.isFavoritesOnMapEnabled() ? ApplicationStartSessionFavoritesOnMap.ON
                : ApplicationStartSessionFavoritesOnMap.OFF;

        // Stays null when the map type matches none of the three cases below, and null is then
        // reported as the map view.
        ApplicationStartSessionMapView mapview = null;

        switch (SettingsManager.getMapType())
        {
            case SCHEME:
                mapview = ApplicationStartSessionMapView.SCHEME;
                break;
            case HYBRID:
                mapview = ApplicationStartSessionMapView.HYBRID;
                break;
            case SATELLITE:
                mapview = ApplicationStartSessionMapView.SATELLITE;
                break;
        }

        // A final copy for the anonymous callback to capture, since mapview is assigned again
        // inside the switch and so cannot be captured itself.
        final ApplicationStartSessionMapView finalmapview = mapview;

        // Kept in a field rather than a local because reportApplicationEnd subtracts the end
        // charge from it to get the drain.
        batteryChargeAtStart = getBatteryCharge();

        if (authService.isSignedIn())
        {
            // Favourites and awards are requested only for signed-in users; the signed-out branch
            // reports zero counts and no awards.
            Observable favstopsobs =
                    dataSyncManager.query(StopQuery.all()).c().e(1);

            Observable favroutesobs =
                    dataSyncManager.query(RouteQuery.all()).c().e(1);

            Observable achievementsobs = dataSyncManager.query(UserInfoPropertyQuery.forAwards())
                    .c().e(1).h(new Func1<List, Collection>()
                    {
                        @Override
                        public Collection call(List achievements)
                        {
                            // The raw property list is wrapped in UserInfo to extract the award
                            // collection that the callback below joins into text.
                            return new UserInfo(achievements).getAwards();
                        }
                    });

            // The callback receives the stop list, the route list and the award collection in the
            // order the observables are given here, and logs the start event from inside, so
            // logging waits until that data arrives.
            Observable.b(favstopsobs, favroutesobs, achievementsobs, new Func3<List, List, Collection, Void>()
            {
                @Override
                public Void call(List favstops, List favroutes, Collection achievements)
                {
                    // For example, awards "A" and "B" become "A, B", and an empty collection gives
                    // "".
                    String achievementsstring = TextUtils.join(", ", achievements);

                    // isSignedIn is read again at callback time, so the reported flag reflects
                    // sign-in state when the data arrives rather than when the method was called.
                    GenaAppAnalytics.logApplicationStartSession(authService.isSignedIn(),
                            favstops.size(),
                            favroutes.size(),
                            traffic,
                            favoritesonmap,
                            roadalerts,
                            achievementsstring,
                            finalmapview,
                            SettingsManager.getAlarmsState() == State.ON,
                            SettingsManager.getSoundState() == State.ON,
                            batteryChargeAtStart,
                            SettingsManager.getState(SettingsManager.VOICE_SETTING) == State.ON,
                            PushManager.getPushToken(BusApplication.getContext()),
                            NotificationManagerCompat.from(BusApplication.getContext()).areNotificationsEnabled(),
                            SettingsManager.getNightModeState() == State.ON);
                    return null;
                }
            }).x();
        }
        else
        {
            // The same event with zero favourites and an empty achievement string; mapview is
            // passed directly because no callback captures it on this path.
            GenaAppAnalytics.logApplicationStartSession(authService.isSignedIn(),
                    0,
                    0,
                    traffic,
                    favoritesonmap,
                    roadalerts,
                    "",
                    mapview,
                    SettingsManager.getAlarmsState() == State.ON,
                    SettingsManager.getSoundState() == State.ON,
                    batteryChargeAtStart,
                    SettingsManager.getState(SettingsManager.VOICE_SETTING) == State.ON,
                    PushManager.getPushToken(BusApplication.getContext()),
                    NotificationManagerCompat.from(BusApplication.getContext()).areNotificationsEnabled(),
                    SettingsManager.getNightModeState() == State.ON);
        }
    }

    /* package */ static void reportApplicationEnd(final AuthService authService, final DataSyncManager dataSyncManager)
    {
        // The end event uses its own enum types, separate from the start-event ones, filled from
        // the same settings.
        ApplicationEndSessionTraffic traffic = SettingsManager.isTrafficEnabled() ? ApplicationEndSessionTraffic.ON
                : ApplicationEndSessionTraffic.OFF;

        ApplicationEndSessionRoadAlerts roadAlerts = SettingsManager.isRoadAlertsEnabled() ? ApplicationEndSessionRoadAlerts.ON
                : ApplicationEndSessionRoadAlerts.OFF;

        ApplicationEndSessionFavoritesOnMap favoritesOnMap = SettingsManager.isFavoritesOnMapEnabled() ? ApplicationEndSessionFavoritesOnMap.ON
                : ApplicationEndSessionFavoritesOnMap.OFF;

        ApplicationEndSessionView mapView = null;

        switch (SettingsManager.getMapType())
        {
            case SCHEME:
                mapView = ApplicationEndSessionView.SCHEME;
                break;
            case HYBRID:
                mapView = ApplicationEndSessionView.HYBRID;
                break;
            case SATELLITE:
                mapView = ApplicationEndSessionView.SATELLITE;
                break;
        }

        // Final copy for the callback below, for the same reason as in reportApplicationStart.
        final ApplicationEndSessionView finalMapView = mapView;

        if (authService.isSignedIn())
        {
            Observable favoriteStopsObservable =
                    dataSyncManager.query(StopQuery.all()).c().e(1);

            Observable favoriteRoutesObservable =
                    dataSyncManager.query(RouteQuery.all()).c().e(1);

            // Only stops and routes are combined here, because the end event carries no awards.
            Observable.b(favoriteStopsObservable, favoriteRoutesObservable, new Func2<List, List, Void>()
            {
                @Override
                public Void call(List favoriteStops, List favoriteRoutes)
                {
                    // Read inside the callback, so the end charge is taken when the favourites
                    // arrive, not when reportApplicationEnd was called.
                    int batteryChargeAtEnd = getBatteryCharge();

                    // Drain is the start charge minus the end charge: 80 at start and 72 at end
                    // gives 8, while a phone that charged during the session gives a negative
                    // value. First-action data counts only when user activity was marked;
                    // otherwise "" replaces the time.
                    GenaAppAnalytics.logApplicationEndSession(
                            authService.isSignedIn(),
                            favoriteStops.size(),
                            favoriteRoutes.size(),
                            traffic,
                            favoritesOnMap,
                            roadAlerts,
                            finalMapView,
                            SettingsManager.getAlarmsState() == State.ON,
                            SettingsManager.getSoundState() == State.ON,
                            batteryChargeAtEnd,
                            batteryChargeAtStart - batteryChargeAtEnd,
                            getSessionDurationSeconds(),
                            SettingsManager.getState(SettingsManager.VOICE_SETTING) == State.ON,
                            userActivityMarked,
                            userActivityMarked && firstActionRecorded,
                            userActivityMarked ? firstActionTime : "");

                    return null;
                }
            }).x();
        }
        else
        {
            // Taken at once here because no data is awaited on this path.
            int batteryChargeAtEnd = getBatteryCharge();

            GenaAppAnalytics.logApplicationEndSession(
                    authService.isSignedIn(),
                    0,
                    0,
                    traffic,
                    favoritesOnMap,
                    roadAlerts,
                    mapView,
                    SettingsManager.getAlarmsState() == State.ON,
                    SettingsManager.getSoundState() == State.ON,
                    batteryChargeAtEnd,
                    batteryChargeAtStart - batteryChargeAtEnd,
                    getSessionDurationSeconds(),
                    SettingsManager.getState(SettingsManager.VOICE_SETTING) == State.ON,
                    userActivityMarked,
                    userActivityMarked && firstActionRecorded,
                    userActivityMarked ? firstActionTime : "");
        }
    }

    /* package */ static void markUserActivity()
    {
        // Stays true for the rest of the session until the next reportApplicationStart clears it.
        userActivityMarked = true;
    }

    /* package */ static void recordFirstAction()
    {
        // Only the first call in a session stamps the time; later calls change nothing until
        // reportApplicationStart clears the flag.
        if (!firstActionRecorded)
        {
            firstActionRecorded = true;

            // The current time is formatted by AnalyticsTime and kept as a string for the
            // end-session event.
            firstActionTime = String.valueOf(AnalyticsTime.format(System.currentTimeMillis()));
        }
    }

    // 0 - 100%

    /* package */ static int getBatteryCharge()
    {
        // Registering a null receiver for the sticky battery broadcast returns the last battery
        // intent without subscribing to further updates.
        Intent ibattery = BusApplication.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // The level is measured on the device's own scale, which is why the scale is read next and
        // the two are combined.
        int level = ibattery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

        int scale = ibattery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Integer percentage: level 45 on scale 50 gives 4500 / 50 = 90, and fractions are
        // truncated, so level 2 on scale 3 gives 66.
        return level * 100 / scale;
    }

    /* package */ static int getSessionDurationSeconds()
    {
        // Milliseconds elapsed since the last start report, truncated to whole seconds; for
        // example, 90,500 ms gives 90.
        return (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - sessionStartTime);
    }
}
