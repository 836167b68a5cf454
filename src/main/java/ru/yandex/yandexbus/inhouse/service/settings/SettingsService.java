/*
 * Bundles the app's settings groups into one object that exposes each group as a public final
 * field. The constructor stores the groups it receives. It also registers a receiver on the
 * application context that reloads regions through RegionSettings whenever the system locale
 * changes. No field keeps the receiver, so only the registration holds it.
 */
package ru.yandex.yandexbus.inhouse.service.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaSettings;

public class SettingsService {

    public final MapSettings mapSettings;
    public final RoadEventsSettings roadEventsSettings;
    public final AdvertSettings advertSettings;
    public final RouteSettings routeSettings;
    public final VelobikeSettings velobikeSettings;
    public final AlarmSettings alarmSettings;
    public final ApplicationProperties applicationProperties;
    public final RegionSettings regionSettings;
    public final TransportSettings transportSettings;
    public final IntroSettings introSettings;
    public final EulaSettings eulaSettings;
    public final OurManAwardSettings ourManAwardSettings;
    public final LoginReminderSettings loginReminderSettings;
    public final NewBookmarksSettings newBookmarksSettings;
    public final MapsForwardSettings mapsForwardSettings;
    public final RoadBridgingSettings roadBridgingSettings;
    public final CarshareSettings carsharingSetting;

    /**
     * The context is used only to register the receiver and is not stored. The argument order
     * differs from the field order; for example, roadBridgingSettings comes before
     * mapsForwardSettings, so keep callers matched to this signature.
     */
    public SettingsService(Context context,
                           AdvertSettings advertSettings,
                           RouteSettings routeSettings,
                           MapSettings mapSettings,
                           RoadEventsSettings roadEventsSettings,
                           VelobikeSettings velobikeSettings,
                           AlarmSettings alarmSettings,
                           ApplicationProperties applicationProperties,
                           RegionSettings regionSettings,
                           TransportSettings transportSettings,
                           IntroSettings introSettings,
                           EulaSettings eulaSettings,
                           OurManAwardSettings ourManAwardSettings,
                           LoginReminderSettings loginReminderSettings,
                           NewBookmarksSettings newBookmarksSettings,
                           RoadBridgingSettings roadBridgingSettings,
                           MapsForwardSettings mapsForwardSettings,
                           CarshareSettings carsharingSetting) {
        this.advertSettings = advertSettings;
        this.routeSettings = routeSettings;
        this.mapSettings = mapSettings;
        this.roadEventsSettings = roadEventsSettings;
        this.velobikeSettings = velobikeSettings;
        this.alarmSettings = alarmSettings;
        this.applicationProperties = applicationProperties;
        this.regionSettings = regionSettings;
        this.transportSettings = transportSettings;
        this.introSettings = introSettings;
        this.eulaSettings = eulaSettings;
        this.ourManAwardSettings = ourManAwardSettings;
        this.loginReminderSettings = loginReminderSettings;
        this.newBookmarksSettings = newBookmarksSettings;
        this.roadBridgingSettings = roadBridgingSettings;
        this.mapsForwardSettings = mapsForwardSettings;
        this.carsharingSetting = carsharingSetting;

        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reloads regions on every locale change broadcast; the received intent is not
                // inspected.
                regionSettings.loadRegions();
            }
        };
        // Registering on the application context rather than the given context ties the receiver
        // to the application's lifetime instead of to a shorter-lived component that created this
        // service.
        context.getApplicationContext().registerReceiver(broadcastReceiver, new
                IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }
}
