/*
 * Creates RouteDetailsCardInteractor for injection. Both get and createInteractor ask the provider
 * for a MasstransitService on each call, so every call builds a new interactor.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;

public final class RouteDetailsCardInteractor_Factory implements Factory<RouteDetailsCardInteractor> {
  private final Provider<MasstransitService> masstransitServiceProvider;

  @Override public RouteDetailsCardInteractor get() {
    return createInteractor();
  }

  public RouteDetailsCardInteractor_Factory(Provider<MasstransitService> masstransitServiceProvider) {
    // Checked only when JVM assertions are enabled.
    assert masstransitServiceProvider != null;
    this.masstransitServiceProvider = masstransitServiceProvider;
  }

  public RouteDetailsCardInteractor createInteractor() {
    return new RouteDetailsCardInteractor(masstransitServiceProvider.get());
  }

  public static Factory<RouteDetailsCardInteractor> create(
      Provider<MasstransitService> masstransitServiceProvider) {
    return new RouteDetailsCardInteractor_Factory(masstransitServiceProvider);
  }
}
