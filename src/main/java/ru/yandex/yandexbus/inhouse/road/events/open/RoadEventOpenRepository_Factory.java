/*
 * Builds RoadEventOpenRepository instances for dependency injection. The six providers are stored
 * once at construction. Each get() call asks every provider for its current value and passes the
 * values, in constructor order, to a new repository. create() is a static shortcut that wraps the
 * same constructor and returns the result through the Factory interface.
 */
package ru.yandex.yandexbus.inhouse.road.events.open;

import android.content.Context;

import com.yandex.mapkit.road_events.RoadEventsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsRepository;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

public final class RoadEventOpenRepository_Factory implements Factory<RoadEventOpenRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<GeoModel> geoModelProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<RoadEventsManager> roadEventsManagerProvider;

  private final Provider<RoadEventsRepository> roadEventsRepositoryProvider;

  private final Provider<AdvertiserFactory> advertiserFactoryProvider;

  public RoadEventOpenRepository_Factory(
      Provider<Context> contextProvider,
      Provider<GeoModel> geoModelProvider,
      Provider<AuthService> authServiceProvider,
      Provider<RoadEventsManager> roadEventsManagerProvider,
      Provider<RoadEventsRepository> roadEventsRepositoryProvider,
      Provider<AdvertiserFactory> advertiserFactoryProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled.
    // Otherwise a null provider is stored here and fails later with a NullPointerException inside
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert geoModelProvider != null;
    this.geoModelProvider = geoModelProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert roadEventsManagerProvider != null;
    this.roadEventsManagerProvider = roadEventsManagerProvider;
    assert roadEventsRepositoryProvider != null;
    this.roadEventsRepositoryProvider = roadEventsRepositoryProvider;
    assert advertiserFactoryProvider != null;
    this.advertiserFactoryProvider = advertiserFactoryProvider;
  }

  @Override
  public RoadEventOpenRepository get() {
    // A fresh repository is built on every call and nothing is cached here, so sharing a single
    // instance would have to be arranged by the caller.
    return new RoadEventOpenRepository(
        contextProvider.get(),
        geoModelProvider.get(),
        authServiceProvider.get(),
        roadEventsManagerProvider.get(),
        roadEventsRepositoryProvider.get(),
        advertiserFactoryProvider.get());
  }

  /**
   * Callers see only the Factory interface type, not this class.
   */
  public static Factory<RoadEventOpenRepository> create(
      Provider<Context> contextProvider,
      Provider<GeoModel> geoModelProvider,
      Provider<AuthService> authServiceProvider,
      Provider<RoadEventsManager> roadEventsManagerProvider,
      Provider<RoadEventsRepository> roadEventsRepositoryProvider,
      Provider<AdvertiserFactory> advertiserFactoryProvider) {
    return new RoadEventOpenRepository_Factory(
        contextProvider,
        geoModelProvider,
        authServiceProvider,
        roadEventsManagerProvider,
        roadEventsRepositoryProvider,
        advertiserFactoryProvider);
  }
}
