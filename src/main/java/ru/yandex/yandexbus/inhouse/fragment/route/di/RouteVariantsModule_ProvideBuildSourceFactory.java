/*
 * Supplies the module's build source string on request, reading it from the module on each get()
 * and throwing NullPointerException with the given message if it is null.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteVariantsModule_ProvideBuildSourceFactory implements Factory<String> {
  private final RouteVariantsModule module;

  public RouteVariantsModule_ProvideBuildSourceFactory(RouteVariantsModule module) {  
    // This check runs only when Java assertions are enabled; otherwise a null module fails later,
    // inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    return Preconditions.checkNotNull(
        module.getBuildSource(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(RouteVariantsModule module) {  
    return new RouteVariantsModule_ProvideBuildSourceFactory(module);
  }
}
