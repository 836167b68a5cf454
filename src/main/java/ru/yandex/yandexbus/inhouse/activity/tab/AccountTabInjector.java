/*
 * Declares the account tab's injection contract. One Component combines the injector interfaces of
 * every screen the tab hosts: profile, achievements, settings pages, promo codes, travel cards and
 * the news feed. Implementors expose that component through component().
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import ru.yandex.yandexbus.inhouse.account.AchievementsSummaryInjector;
import ru.yandex.yandexbus.inhouse.account.ProfileInjector;
import ru.yandex.yandexbus.inhouse.account.SettingDialogFragment;
import ru.yandex.yandexbus.inhouse.account.SettingsInjector;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutInjector;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsInjector;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsInjector;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInjector;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersInjector;
import ru.yandex.yandexbus.inhouse.passengerinfo.PassengerInfoInjector;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoCodeDetailsInjector;
import ru.yandex.yandexbus.inhouse.promocode.view.PromoCodesInjector;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsInjector;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsInjector;
import ru.yandex.yandexbus.inhouse.travelcard.TopUpTravelCardsInjector;
import ru.yandex.yandexbus.inhouse.view.webview.NewsFeedInjector;

public interface AccountTabInjector {

    /**
     * Combines sixteen injector interfaces, so one component object can inject each listed screen;
     * adding a screen to the tab means adding its injector here.
     */
    interface Component extends
            AchievementsSummaryInjector,
            ProfileInjector,
            SettingDialogFragment.Injector,
            SettingsInjector,
            AboutInjector,
            AdvertSettingsInjector,
            RegionsInjector,
            CarshareSettingsInjector,
            VehicleFiltersInjector,
            PassengerInfoInjector,
            PromoCodeDetailsInjector,
            PromoCodesInjector,
            RoadEventsSettingsInjector,
            TransportSettingsInjector,
            TopUpTravelCardsInjector,
            NewsFeedInjector{}

    /**
     * Returns the tab's component; screens obtain their injection methods through this single
     * object.
     */
    Component component();

}
