/*
 * Provides the source Screen held by the Module. Each get returns the stored fromScreen and throws
 * NullPointerException with a fixed message when it is null. No provider is involved, so the same
 * value comes back on every call.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class RouteDetailsCardInjector_Module_ProvideScreenFactory implements Factory<Screen> {
  private final RouteDetailsCardInjector.Module module;

  @Override
  public Screen get() {  
    return provideScreen();  
  }

  public RouteDetailsCardInjector_Module_ProvideScreenFactory(RouteDetailsCardInjector.Module module) {  
    // Checked only when assertions are enabled with -ea.
    assert module != null;
    this.module = module;
  }

  public Screen provideScreen() {  
    // This is fromScreen from the arguments bundle, not the optional "screen" key the builder also
    // stores.
    return Preconditions.checkNotNull(
        module.provideScreen(), 
        "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<Screen> create(RouteDetailsCardInjector.Module module) {  
      return new RouteDetailsCardInjector_Module_ProvideScreenFactory(module);  
  }
}
