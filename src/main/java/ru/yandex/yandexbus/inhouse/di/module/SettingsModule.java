/*
 * Static builders for the app's settings objects, plus the SharedPreferences that some of them
 * read. Most builders take only a Context. LoginReminderSettings and IntroSettings also need
 * ApplicationProperties, MapSettings and RoadBridgingSettings need Storage, CarshareSettings needs
 * UserManager, and TransportSettings needs RegionSettings. SettingsService sits on top: every
 * settings type built here is one of its parameters. Each settings builder constructs a new object
 * per call.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaSettings;
import ru.yandex.yandexbus.inhouse.service.settings.AdvertSettings;
import ru.yandex.yandexbus.inhouse.service.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.service.settings.ApplicationProperties;
import ru.yandex.yandexbus.inhouse.service.settings.LoginReminderSettings;
import ru.yandex.yandexbus.inhouse.service.settings.MapSettings;
import ru.yandex.yandexbus.inhouse.service.settings.MapsForwardSettings;
import ru.yandex.yandexbus.inhouse.service.settings.NewBookmarksSettings;
import ru.yandex.yandexbus.inhouse.service.settings.OurManAwardSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RoadBridgingSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RoadEventsSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RouteSettings;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.settings.TransportSettings;
import ru.yandex.yandexbus.inhouse.service.settings.VelobikeSettings;
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.storage.Storage;

public class SettingsModule {
    public static ApplicationProperties provideApplicationProperties(Context context) {
        return new ApplicationProperties(context);
    }

    public static OurManAwardSettings provideOurManAwardSettings(Context context) {
        return new OurManAwardSettings(context);
    }

    /**
     * Needs an ApplicationProperties, so that object must be built first. IntroSettings and
     * SettingsService take the same type.
     */
    public static LoginReminderSettings provideLoginReminderSettings(Context context, ApplicationProperties properties) {
        return new LoginReminderSettings(context, properties);
    }

    public static NewBookmarksSettings provideNewBookmarksSettings(Context context) {
        return new NewBookmarksSettings(context);
    }

    public static AdvertSettings provideAdvertSettings(Context context) {
        return new AdvertSettings(context);
    }

    public static RouteSettings provideRouteSettings(Context context) {
        return new RouteSettings(context);
    }

    public static MapSettings provideMapSettings(Context context, Storage storage) {
        return new MapSettings(context, storage);
    }

    /**
     * Unlike the other builders, this one takes only Storage and no Context.
     */
    public static RoadBridgingSettings provideRoadBridgingSettings(Storage storage) {
        return new RoadBridgingSettings(storage);
    }

    public static RoadEventsSettings provideRoadEventsSettings(Context context) {
        return new RoadEventsSettings(context);
    }

    public static VelobikeSettings provideVelobikeSettings(Context context) {
        return new VelobikeSettings(context);
    }

    public static CarshareSettings provideCarshareSettings(Context context, UserManager userManager) {
        return new CarshareSettings(context, userManager);
    }

    public static AlarmSettings provideAlarmSettings(Context context) {
        return new AlarmSettings(context);
    }

    /**
     * RegionSettings is taken as a parameter but is built nowhere in this class, so it must come
     * from elsewhere.
     */
    public static TransportSettings provideTransportSettings(Context context, RegionSettings settings) {
        return new TransportSettings(context, settings);
    }

    public static MapsForwardSettings provideMapsForwardSettings(Context context) {
        return new MapsForwardSettings(context);
    }

    /**
     * Receives the Context and seventeen settings objects and forwards them unchanged, in the same
     * order, to the constructor. RegionSettings is the only settings argument without a builder in
     * this class.
     */
    public static SettingsService provideSettingsService(
            Context context,
            AdvertSettings advertSettings,
            RouteSettings routeSettings,
            MapSettings mapSettings,
            RoadEventsSettings roadEventsSettings,
            VelobikeSettings velobikeSettings,
            AlarmSettings alarmSettings,
            ApplicationProperties properties,
            RegionSettings regionSettings,
            TransportSettings transportSettings,
            IntroSettings introSettings,
            EulaSettings eulaSettings,
            OurManAwardSettings ourManAwardSettings,
            LoginReminderSettings loginReminderSettings,
            NewBookmarksSettings newBookmarksSettings,
            RoadBridgingSettings roadBridgingSettings,
            MapsForwardSettings mapsForwardSettings,
            CarshareSettings carshareSettings
    ) {
        return new SettingsService(context, advertSettings, routeSettings, mapSettings, roadEventsSettings,
                velobikeSettings, alarmSettings, properties, regionSettings, transportSettings,
                introSettings, eulaSettings, ourManAwardSettings, loginReminderSettings, newBookmarksSettings,
                roadBridgingSettings, mapsForwardSettings, carshareSettings);
    }

    /**
     * Opens the preferences file named INTRO_SETTINGS in private mode. Within a process, Android
     * returns the same SharedPreferences instance for a given name, so repeated calls share state.
     */
    public static SharedPreferences provideIntroSharedPreferences(Context context) {
        return context.getSharedPreferences("INTRO_SETTINGS", Context.MODE_PRIVATE);
    }

    /**
     * Reads the default preferences through the BusApplication companion, the same source
     * provideEulaSettings uses.
     */
    public static SharedPreferences provideAppSharedPreferences(Context context) {
        return BusApplication.Companion.getDefaultPreferences(context);
    }

    /**
     * Uses whatever SharedPreferences it is given instead of opening a file itself, so the store
     * behind the intro state is chosen by the caller.
     */
    public static IntroSettings provideIntroSettings(SharedPreferences preferences, ApplicationProperties applicationProperties) {
        return new IntroSettings(preferences, applicationProperties);
    }

    public static EulaSettings provideEulaSettings(Context context) {
        // Fetches the default preferences directly instead of taking them as a parameter, so
        // EulaSettings always reads the same source as provideAppSharedPreferences.
        SharedPreferences defaultPreferences = BusApplication.Companion.getDefaultPreferences(context);
        return new EulaSettings(defaultPreferences);
    }
}
