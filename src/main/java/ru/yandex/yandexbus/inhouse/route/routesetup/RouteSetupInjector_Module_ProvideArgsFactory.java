package ru.yandex.yandexbus.inhouse.route.routesetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteSetupInjector_Module_ProvideArgsFactory implements Factory {
  private final RouteSetupInjector.Module module;

  private RouteSetupInjector_Module_ProvideArgsFactory(RouteSetupInjector.Module module) {  
    this.module = module;
  }

  @Override
  public final Object get() {  
    // Hands back the args stored on the module; if the module's args are null, this throws instead of
    // returning null.
    return Preconditions.checkNotNull(module.getArgs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RouteSetupInjector_Module_ProvideArgsFactory create(RouteSetupInjector.Module module) {  
    return new RouteSetupInjector_Module_ProvideArgsFactory(module);
  }
}
