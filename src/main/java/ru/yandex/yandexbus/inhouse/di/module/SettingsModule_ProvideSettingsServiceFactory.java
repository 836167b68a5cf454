/*
 * Assembles the SettingsService from a Context and seventeen settings objects. Each input is held
 * as a provider, requested only when get runs, and passed positionally to the static
 * SettingsModule.provideSettingsService, whose result must be non-null. Several inputs have their
 * own factories in this package, and some of those consume other inputs listed here. For example,
 * TransportSettings takes RegionSettings, and LoginReminderSettings and IntroSettings take
 * ApplicationProperties.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaSettings;
import ru.yandex.yandexbus.inhouse.service.settings.AdvertSettings;
import ru.yandex.yandexbus.inhouse.service.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.service.settings.ApplicationProperties;
import ru.yandex.yandexbus.inhouse.service.settings.LoginReminderSettings;
import ru.yandex.yandexbus.inhouse.service.settings.MapSettings;
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings;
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

public final class SettingsModule_ProvideSettingsServiceFactory implements Factory<SettingsService> {
  private final SettingsModule module;

  /**
   * This is the first positional argument of provideSettingsService; every other provider here
   * yields a settings object rather than a raw Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AdvertSettings> advertSettingsProvider;

  private final Provider<RouteSettings> routeSettingsProvider;

  private final Provider<MapSettings> mapSettingsProvider;

  private final Provider<RoadEventsSettings> roadEventsSettingsProvider;

  private final Provider<VelobikeSettings> velobikeSettingsProvider;

  private final Provider<AlarmSettings> alarmSettingsProvider;

  /**
   * Among the types gathered here, ApplicationProperties is also an input of the
   * LoginReminderSettings and IntroSettings factories in this package.
   */
  private final Provider<ApplicationProperties> applicationPropertiesProvider;

  /**
   * RegionSettings is also the second input of the TransportSettings factory. Whether both uses
   * receive one instance depends on the binding behind each provider, not on this class.
   */
  private final Provider<RegionSettings> regionSettingsProvider;

  private final Provider<TransportSettings> transportSettingsProvider;

  private final Provider<IntroSettings> introSettingsProvider;

  private final Provider<EulaSettings> eulaSettingsProvider;

  private final Provider<OurManAwardSettings> ourManAwardSettingsProvider;

  private final Provider<LoginReminderSettings> loginReminderSettingsProvider;

  private final Provider<NewBookmarksSettings> newBookmarksSettingsProvider;

  /**
   * Its factory in this package builds it from Storage alone, not from a Context.
   */
  private final Provider<RoadBridgingSettings> roadBridgingSettingsProvider;

  private final Provider<MapsForwardSettings> mapsForwardSettingsProvider;

  /**
   * This is the last argument, so its provider is the final one called in get, and only after all
   * the others have returned.
   */
  private final Provider<CarshareSettings> carshareSettingsProvider;

  /**
   * All nineteen arguments are stored without checks. A null provider only fails when get
   * dereferences it.
   */
  private SettingsModule_ProvideSettingsServiceFactory(SettingsModule module, Provider<Context> contextProvider, Provider<AdvertSettings> advertSettingsProvider, Provider<RouteSettings> routeSettingsProvider, Provider<MapSettings> mapSettingsProvider, Provider<RoadEventsSettings> roadEventsSettingsProvider, Provider<VelobikeSettings> velobikeSettingsProvider, Provider<AlarmSettings> alarmSettingsProvider, Provider<ApplicationProperties> applicationPropertiesProvider, Provider<RegionSettings> regionSettingsProvider, Provider<TransportSettings> transportSettingsProvider, Provider<IntroSettings> introSettingsProvider, Provider<EulaSettings> eulaSettingsProvider, Provider<OurManAwardSettings> ourManAwardSettingsProvider, Provider<LoginReminderSettings> loginReminderSettingsProvider, Provider<NewBookmarksSettings> newBookmarksSettingsProvider, Provider<RoadBridgingSettings> roadBridgingSettingsProvider, Provider<MapsForwardSettings> mapsForwardSettingsProvider, Provider<CarshareSettings> carshareSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.advertSettingsProvider = advertSettingsProvider;
    this.routeSettingsProvider = routeSettingsProvider;
    this.mapSettingsProvider = mapSettingsProvider;
    this.roadEventsSettingsProvider = roadEventsSettingsProvider;
    this.velobikeSettingsProvider = velobikeSettingsProvider;
    this.alarmSettingsProvider = alarmSettingsProvider;
    this.applicationPropertiesProvider = applicationPropertiesProvider;
    this.regionSettingsProvider = regionSettingsProvider;
    this.transportSettingsProvider = transportSettingsProvider;
    this.introSettingsProvider = introSettingsProvider;
    this.eulaSettingsProvider = eulaSettingsProvider;
    this.ourManAwardSettingsProvider = ourManAwardSettingsProvider;
    this.loginReminderSettingsProvider = loginReminderSettingsProvider;
    this.newBookmarksSettingsProvider = newBookmarksSettingsProvider;
    this.roadBridgingSettingsProvider = roadBridgingSettingsProvider;
    this.mapsForwardSettingsProvider = mapsForwardSettingsProvider;
    this.carshareSettingsProvider = carshareSettingsProvider;
  }

  @Override
  public SettingsService get() {
    // The eighteen provider calls run left to right, Context first and carshare last; an exception
    // in any of them stops the rest and skips provideSettingsService. Every argument has a
    // distinct type, so an order that disagrees with provideSettingsService's parameter list fails
    // to compile rather than silently swapping values. A null result throws NullPointerException.
    return Preconditions.checkNotNull(SettingsModule.provideSettingsService(contextProvider.get(), advertSettingsProvider.get(), routeSettingsProvider.get(), mapSettingsProvider.get(), roadEventsSettingsProvider.get(), velobikeSettingsProvider.get(), alarmSettingsProvider.get(), applicationPropertiesProvider.get(), regionSettingsProvider.get(), transportSettingsProvider.get(), introSettingsProvider.get(), eulaSettingsProvider.get(), ourManAwardSettingsProvider.get(), loginReminderSettingsProvider.get(), newBookmarksSettingsProvider.get(), roadBridgingSettingsProvider.get(), mapsForwardSettingsProvider.get(), carshareSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the only way to build the factory, since the constructor is private. Providers must be
   * passed in exactly this order, and the distinct Provider type of each one enforces that at
   * compile time.
   */
  public static SettingsModule_ProvideSettingsServiceFactory create(SettingsModule module, Provider<Context> contextProvider, Provider<AdvertSettings> advertSettingsProvider, Provider<RouteSettings> routeSettingsProvider, Provider<MapSettings> mapSettingsProvider, Provider<RoadEventsSettings> roadEventsSettingsProvider, Provider<VelobikeSettings> velobikeSettingsProvider, Provider<AlarmSettings> alarmSettingsProvider, Provider<ApplicationProperties> applicationPropertiesProvider, Provider<RegionSettings> regionSettingsProvider, Provider<TransportSettings> transportSettingsProvider, Provider<IntroSettings> introSettingsProvider, Provider<EulaSettings> eulaSettingsProvider, Provider<OurManAwardSettings> ourManAwardSettingsProvider, Provider<LoginReminderSettings> loginReminderSettingsProvider, Provider<NewBookmarksSettings> newBookmarksSettingsProvider, Provider<RoadBridgingSettings> roadBridgingSettingsProvider, Provider<MapsForwardSettings> mapsForwardSettingsProvider, Provider<CarshareSettings> carshareSettingsProvider) {
    return new SettingsModule_ProvideSettingsServiceFactory(module, contextProvider, advertSettingsProvider, routeSettingsProvider, mapSettingsProvider, roadEventsSettingsProvider, velobikeSettingsProvider, alarmSettingsProvider, applicationPropertiesProvider, regionSettingsProvider, transportSettingsProvider, introSettingsProvider, eulaSettingsProvider, ourManAwardSettingsProvider, loginReminderSettingsProvider, newBookmarksSettingsProvider, roadBridgingSettingsProvider, mapsForwardSettingsProvider, carshareSettingsProvider);
  }
}
