/*
 * Raw Dagger factory that passes a MapRootPresenter through the module's providePresenter and
 * exposes the result as MapRootContract.Presenter. Code outside the class can build it only
 * through create.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapRootInjector_Module_MapRootPresenterFactory implements Factory {
  private final MapRootInjector.Module module;
  private final Provider<MapRootPresenter> providerProvider;

  private MapRootInjector_Module_MapRootPresenterFactory(
      MapRootInjector.Module module,
      Provider<MapRootPresenter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public final Object get() {
    // Each get pulls a presenter from the provider and hands it to the module. A null result makes
    // checkNotNull throw a NullPointerException with this message instead of returning null.
    return (MapRootContract.Presenter) Preconditions.checkNotNull(
        module.providePresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapRootInjector_Module_MapRootPresenterFactory create(
      MapRootInjector.Module module,
      Provider<MapRootPresenter> providerProvider) {
    return new MapRootInjector_Module_MapRootPresenterFactory(module, providerProvider);
  }
}
