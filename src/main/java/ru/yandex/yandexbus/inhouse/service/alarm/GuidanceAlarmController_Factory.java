/*
 * Dagger factory for GuidanceAlarmController that keeps providers for a location proxy, a GPS
 * events repo and an alarm analytics sender, and on each get builds a new controller from fresh
 * provider results. Only create can make an instance.
 */
package ru.yandex.yandexbus.inhouse.service.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.GpsEventsRepo;
import ru.yandex.yandexbus.inhouse.service.location.LocationProxy;

public final class GuidanceAlarmController_Factory implements Factory {
  private final Provider<LocationProxy> locationProxyProvider;

  private final Provider<GpsEventsRepo> gpsEventsRepoProvider;

  private final Provider<AlarmAnalyticsSender> alarmAnalyticsSenderProvider;

  private GuidanceAlarmController_Factory(
      Provider<LocationProxy> locationProxyProvider,
      Provider<GpsEventsRepo> gpsEventsRepoProvider,
      Provider<AlarmAnalyticsSender> alarmAnalyticsSenderProvider) {
    this.locationProxyProvider = locationProxyProvider;
    this.gpsEventsRepoProvider = gpsEventsRepoProvider;
    this.alarmAnalyticsSenderProvider = alarmAnalyticsSenderProvider;
  }

  @Override
  public final Object get() {
    // Providers are queried in constructor-argument order on every call; whether the returned
    // dependencies are shared is decided by each provider, not here.
    return new GuidanceAlarmController(
        locationProxyProvider.get(), gpsEventsRepoProvider.get(), alarmAnalyticsSenderProvider.get());
  }

  /**
   * Just wraps the three providers; nothing is resolved until get.
   */
  public static GuidanceAlarmController_Factory create(
      Provider<LocationProxy> locationProxyProvider,
      Provider<GpsEventsRepo> gpsEventsRepoProvider,
      Provider<AlarmAnalyticsSender> alarmAnalyticsSenderProvider) {
    return new GuidanceAlarmController_Factory(
        locationProxyProvider, gpsEventsRepoProvider, alarmAnalyticsSenderProvider);
  }
}
