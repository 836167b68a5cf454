/*
 * Supplies the contract's Presenter. On each get call it asks its provider for a
 * FavoriteRoutesPresenter, passes that through the module's provideRoutesPresenter and rejects a
 * null result. create is a static shortcut for the constructor, whose null checks on its arguments
 * run only with assertions enabled.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteRoutesInjector_Module_ProvideRoutesPresenterFactory implements Factory<FavoriteRoutesContract.Presenter> {

  private final FavoriteRoutesInjector.Module module;

  private final Provider<FavoriteRoutesPresenter> presenterProvider;

  public FavoriteRoutesInjector_Module_ProvideRoutesPresenterFactory(
      FavoriteRoutesInjector.Module module,
      Provider<FavoriteRoutesPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FavoriteRoutesContract.Presenter get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null; the
    // provider is asked again on every call, so whether instances are shared depends on that
    // provider.
    return Preconditions.checkNotNull(
        module.provideRoutesPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoriteRoutesContract.Presenter> create(
      FavoriteRoutesInjector.Module module,
      Provider<FavoriteRoutesPresenter> presenterProvider) {
    return new FavoriteRoutesInjector_Module_ProvideRoutesPresenterFactory(
        module, presenterProvider);
  }
}
