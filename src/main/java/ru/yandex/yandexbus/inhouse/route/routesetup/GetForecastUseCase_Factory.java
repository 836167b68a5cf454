/*
 * Dagger factory that builds a GetForecastUseCase around the mass transit service supplied by its
 * single provider.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;

public final class GetForecastUseCase_Factory implements Factory {
  private final Provider<MasstransitService> masstransitServiceProvider;

  private GetForecastUseCase_Factory(Provider<MasstransitService> masstransitServiceProvider) {  
    this.masstransitServiceProvider = masstransitServiceProvider;
  }

  @Override
  public final Object get() {  
    // A new use case is made on each call; the service instance it wraps depends on how the
    // provider is scoped.
    return new GetForecastUseCase(masstransitServiceProvider.get());
  }

  public static GetForecastUseCase_Factory create(Provider<MasstransitService> masstransitServiceProvider) {  
    return new GetForecastUseCase_Factory(masstransitServiceProvider);
  }
}
