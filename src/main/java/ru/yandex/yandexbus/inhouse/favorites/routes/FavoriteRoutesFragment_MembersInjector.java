/*
 * Gives a FavoriteRoutesFragment its presenter. It holds a single presenter Provider and passes it
 * to BaseMvpFragment_MembersInjector.injectPresenter, which fills the presenter through the base
 * class. A null instance is rejected with a NullPointerException before anything is injected.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class FavoriteRoutesFragment_MembersInjector implements MembersInjector<FavoriteRoutesFragment> {

  private final Provider<FavoriteRoutesContract.Presenter> presenterProvider;

  public FavoriteRoutesFragment_MembersInjector(
      Provider<FavoriteRoutesContract.Presenter> presenterProvider) {
    // This null check runs only when assertions are enabled at run time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoriteRoutesFragment> create(
      Provider<FavoriteRoutesContract.Presenter> presenterProvider) {
    return new FavoriteRoutesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FavoriteRoutesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
