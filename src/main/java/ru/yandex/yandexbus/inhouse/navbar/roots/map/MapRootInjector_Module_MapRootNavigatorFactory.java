/*
 * Raw Dagger factory that passes a MapRootNavigator through the module's provideNavigator and
 * exposes the result as MapRootContract.Navigator. Code outside the class can build it only
 * through create.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapRootInjector_Module_MapRootNavigatorFactory implements Factory {
  private final MapRootInjector.Module module;
  private final Provider<MapRootNavigator> providerProvider;

  private MapRootInjector_Module_MapRootNavigatorFactory(
      MapRootInjector.Module module,
      Provider<MapRootNavigator> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public final Object get() {
    // Each get pulls a navigator from the provider and hands it to the module. A null result makes
    // checkNotNull throw a NullPointerException with this message instead of returning null.
    return (MapRootContract.Navigator) Preconditions.checkNotNull(
        module.provideNavigator(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapRootInjector_Module_MapRootNavigatorFactory create(
      MapRootInjector.Module module,
      Provider<MapRootNavigator> providerProvider) {
    return new MapRootInjector_Module_MapRootNavigatorFactory(module, providerProvider);
  }
}
