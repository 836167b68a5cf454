package ru.yandex.yandexbus.inhouse.di;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.activity.BaseActivity;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector;
import ru.yandex.yandexbus.inhouse.activity.PartnersActivity;
import ru.yandex.yandexbus.inhouse.road.events.open.di.RoadEventOpenComponent;
import ru.yandex.yandexbus.inhouse.road.events.open.di.RoadEventOpenModule;
import ru.yandex.yandexbus.inhouse.road.events.settings.di.RoadEventSettingComponent;
import ru.yandex.yandexbus.inhouse.road.events.settings.di.RoadEventSettingsModule;
import ru.yandex.yandexbus.inhouse.guidance.di.GuidanceComponent;
import ru.yandex.yandexbus.inhouse.guidance.di.GuidanceModule;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.DisableActionReceiver;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.ForegroundServiceManager;

/**
 * Each inject overload fills the fields of one kind of object; adding a new injectable type needs
 * its own overload here.
 */
public interface ApplicationComponent extends BusActivityInjector {

    void inject(BaseActivity injectable);
    void inject(BusApplication app);
    void inject(PartnersActivity app);

    void inject(DisableActionReceiver receiver);
    void inject(ForegroundServiceManager.AlarmForegroundService receiver);
    void inject(ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate delegate);

    /** The application's taxi manager and advertiser factory, for the older cards that ask BusApplication for them. */
    TaxiManager taxiManager();
    AdvertiserFactory advertiserFactory();

    /** The components of the older road-event card and road-event settings host, on their modules. */
    RoadEventOpenComponent plus(RoadEventOpenModule module);
    RoadEventSettingComponent plus(RoadEventSettingsModule module);

    /** The older background alarm service's graph. */
    GuidanceComponent plus(GuidanceModule module);

    /** The sign-in service, for the older intro screens that ask their activity's component for it and the older favourites lists that ask BusApplication. */
    AuthService authService();
}
