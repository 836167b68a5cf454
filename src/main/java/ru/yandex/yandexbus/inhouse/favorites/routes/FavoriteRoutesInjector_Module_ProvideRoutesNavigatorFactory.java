/*
 * Supplies the contract's Navigator. On each get call it asks its provider for a
 * FavoriteRoutesNavigator, passes that through the module's provideRoutesNavigator and rejects a
 * null result. create is a static shortcut for the constructor, whose null checks on its arguments
 * run only with assertions enabled.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteRoutesInjector_Module_ProvideRoutesNavigatorFactory implements Factory<FavoriteRoutesContract.Navigator> {

  private final FavoriteRoutesInjector.Module module;

  private final Provider<FavoriteRoutesNavigator> navigatorProvider;

  public FavoriteRoutesInjector_Module_ProvideRoutesNavigatorFactory(
      FavoriteRoutesInjector.Module module,
      Provider<FavoriteRoutesNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FavoriteRoutesContract.Navigator get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null; the
    // provider is asked again on every call, so whether instances are shared depends on that
    // provider.
    return Preconditions.checkNotNull(
        module.provideRoutesNavigator(navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoriteRoutesContract.Navigator> create(
      FavoriteRoutesInjector.Module module,
      Provider<FavoriteRoutesNavigator> navigatorProvider) {
    return new FavoriteRoutesInjector_Module_ProvideRoutesNavigatorFactory(
        module, navigatorProvider);
  }
}
