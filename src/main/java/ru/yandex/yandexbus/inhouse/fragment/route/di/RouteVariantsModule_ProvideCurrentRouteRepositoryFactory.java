/*
 * Supplies CurrentRouteRepository objects by delegating to the module on every get(). Because the
 * module builds a new repository per call, this factory hands out a fresh instance each time
 * instead of a cached one.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.fragment.CurrentRouteRepository;

public final class RouteVariantsModule_ProvideCurrentRouteRepositoryFactory implements Factory<CurrentRouteRepository> {
  private final RouteVariantsModule module;

  public RouteVariantsModule_ProvideCurrentRouteRepositoryFactory(RouteVariantsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CurrentRouteRepository get() {  
    // A null from the module becomes a NullPointerException with this message rather than being
    // passed on to the consumer.
    return Preconditions.checkNotNull(
        module.provideCurrentRouteRepository(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentRouteRepository> create(RouteVariantsModule module) {  
    return new RouteVariantsModule_ProvideCurrentRouteRepositoryFactory(module);
  }
}
