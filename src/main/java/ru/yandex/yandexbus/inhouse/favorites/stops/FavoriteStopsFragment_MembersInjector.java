package ru.yandex.yandexbus.inhouse.favorites.stops;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

/**
 * Injects the presenter field that the base fragment declares, delegating to the base class
 * injector.
 */
public final class FavoriteStopsFragment_MembersInjector implements MembersInjector<FavoriteStopsFragment> {
  private final Provider<FavoriteStopsContract.Presenter> presenterProvider;

  public FavoriteStopsFragment_MembersInjector(Provider<FavoriteStopsContract.Presenter> presenterProvider) {
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoriteStopsFragment> create(Provider<FavoriteStopsContract.Presenter> presenterProvider) {
    return new FavoriteStopsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FavoriteStopsFragment instance) {
    if (instance == null) {
      // A null instance fails at once rather than on the first access to the presenter.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
