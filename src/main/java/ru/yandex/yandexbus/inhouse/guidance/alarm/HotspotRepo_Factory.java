/*
 * Builds a new HotspotRepo on each get(), taking the service from the provider at that moment, so
 * every instance starts with its own empty cache.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;

public final class HotspotRepo_Factory implements Factory<HotspotRepo> {
  private final Provider<MasstransitService> masstransitServiceProvider;

  public HotspotRepo_Factory(Provider<MasstransitService> masstransitServiceProvider) {
    // This check runs only when Java assertions are enabled.
    assert masstransitServiceProvider != null;
    this.masstransitServiceProvider = masstransitServiceProvider;
  }

  @Override
  public HotspotRepo get() {
    return new HotspotRepo(masstransitServiceProvider.get());
  }

  public static Factory<HotspotRepo> create(Provider<MasstransitService> masstransitServiceProvider) {
    return new HotspotRepo_Factory(masstransitServiceProvider);
  }
}
