/*
 * Supplies a String read from the module's build type getter and checked for null on each request.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteVariantsModule_ProvideMetricsAutomaticFactory implements Factory<String> {
  private final RouteVariantsModule module;

  public RouteVariantsModule_ProvideMetricsAutomaticFactory(RouteVariantsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    // Reads getBuildType, not getBuildSource; both are plain Strings, so which one a consumer
    // receives depends only on which factory is wired to it.
    return Preconditions.checkNotNull(
        module.getBuildType(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(RouteVariantsModule module) {  
    return new RouteVariantsModule_ProvideMetricsAutomaticFactory(module);
  }
}
