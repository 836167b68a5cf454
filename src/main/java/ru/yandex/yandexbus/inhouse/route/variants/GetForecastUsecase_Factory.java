/*
 * Builds GetForecastUsecase instances for dependency injection, asking the provider for a
 * MasstransitService on every request.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;

public final class GetForecastUsecase_Factory implements Factory<GetForecastUsecase> {
  private final Provider<MasstransitService> masstransitServiceProvider;

  public GetForecastUsecase_Factory(Provider<MasstransitService> masstransitServiceProvider) {
    // This null check only runs when Java assertions are enabled.
    assert masstransitServiceProvider != null;
    this.masstransitServiceProvider = masstransitServiceProvider;
  }

  @Override
  public GetForecastUsecase get() {
    // Each call builds a new use case; no instance is cached here.
    return new GetForecastUsecase(masstransitServiceProvider.get());
  }

  public static Factory<GetForecastUsecase> create(Provider<MasstransitService> masstransitServiceProvider) {
    return new GetForecastUsecase_Factory(masstransitServiceProvider);
  }
}
