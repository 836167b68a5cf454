/*
 * Supplies a FavoriteStopsContract.Presenter by taking a FavoriteStopsPresenter from its provider
 * and passing it through Module.provideStopsPresenter. Every get() call repeats this, and nothing
 * is cached here.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteStopsInjector_Module_ProvideStopsPresenterFactory implements Factory<FavoriteStopsContract.Presenter> {

  private final FavoriteStopsInjector.Module module;
  private final Provider<FavoriteStopsPresenter> presenterProvider;

  @Override
  public FavoriteStopsContract.Presenter get() {
    return provideStopsPresenter();
  }
  public FavoriteStopsInjector_Module_ProvideStopsPresenterFactory(FavoriteStopsInjector.Module module,
      Provider<FavoriteStopsPresenter> objectProvider) {
      assert module != null;
    this.module = module;
      assert objectProvider != null;
    this.presenterProvider = objectProvider;
  }

  public FavoriteStopsContract.Presenter provideStopsPresenter() {
    // checkNotNull throws with this message if the module returns null. Because
    // provideStopsPresenter returns its argument, that means the provider yielded null.
    return Preconditions.checkNotNull(
        module.provideStopsPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor; it takes the same two arguments.
   */
  public static Factory<FavoriteStopsContract.Presenter> create(FavoriteStopsInjector.Module module,
      Provider<FavoriteStopsPresenter> objectProvider) {
    return new FavoriteStopsInjector_Module_ProvideStopsPresenterFactory(module, objectProvider);
  }
}
