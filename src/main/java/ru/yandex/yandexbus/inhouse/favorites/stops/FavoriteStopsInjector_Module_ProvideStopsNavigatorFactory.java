/*
 * Supplies a FavoriteStopsContract.Navigator by taking a FavoriteStopsNavigator from its provider
 * and passing it through Module.provideStopsNavigator. Every get() call repeats this, and nothing
 * is cached here.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteStopsInjector_Module_ProvideStopsNavigatorFactory implements Factory<FavoriteStopsContract.Navigator> {

  private final FavoriteStopsInjector.Module module;
  private final Provider<FavoriteStopsNavigator> navigatorProvider;

  @Override
  public FavoriteStopsContract.Navigator get() {
    return provideNavigator();
  }
  public FavoriteStopsInjector_Module_ProvideStopsNavigatorFactory(FavoriteStopsInjector.Module module,
      Provider<FavoriteStopsNavigator> objectProvider) {
      assert module != null;
    this.module = module;
      assert objectProvider != null;
    this.navigatorProvider = objectProvider;
  }

  public FavoriteStopsContract.Navigator provideNavigator() {
    // checkNotNull throws with this message if the module returns null. Because
    // provideStopsNavigator returns its argument, this happens exactly when the provider yields
    // null.
    return Preconditions.checkNotNull(
        module.provideStopsNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor; it takes the same two arguments.
   */
  public static Factory<FavoriteStopsContract.Navigator> create(FavoriteStopsInjector.Module module,
      Provider<FavoriteStopsNavigator> objectProvider) {
    return new FavoriteStopsInjector_Module_ProvideStopsNavigatorFactory(module, objectProvider);
  }
}
