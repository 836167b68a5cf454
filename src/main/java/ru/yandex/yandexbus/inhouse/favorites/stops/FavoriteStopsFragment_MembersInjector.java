/*
 * Fills the injected fields of a FavoriteStopsFragment. The presenter is set through the base
 * fragment's injector, and the arrival appearance provider is read from its Provider. The
 * constructor and create only store the two providers, and each injectMembers call reads them
 * again.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider;

public final class FavoriteStopsFragment_MembersInjector implements MembersInjector<FavoriteStopsFragment> {
  private final Provider<FavoriteStopsContract.Presenter> presenterProvider;
  private final Provider<ArrivalViewAppearanceProvider> arrivalViewAppearanceProvider;

  public FavoriteStopsFragment_MembersInjector(Provider<FavoriteStopsContract.Presenter> presenterProvider,
      Provider<ArrivalViewAppearanceProvider> arrivalViewAppearanceProvider) {
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    this.arrivalViewAppearanceProvider = arrivalViewAppearanceProvider;
  }

  public static MembersInjector<FavoriteStopsFragment> create(Provider<FavoriteStopsContract.Presenter> presenterProvider,
      Provider<ArrivalViewAppearanceProvider> arrivalViewAppearanceProvider) {
    return new FavoriteStopsFragment_MembersInjector(presenterProvider, arrivalViewAppearanceProvider);
  }

  /**
   * A null instance fails right away with a descriptive NullPointerException instead of failing
   * later on field access.
   */
  @Override
  public void injectMembers(FavoriteStopsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's presenter field is injected first, then this class's own field.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    // get() is called on every injection, so each fragment receives whatever the provider returns
    // at that moment.
    instance.arrivalViewAppearanceProvider = arrivalViewAppearanceProvider.get();
  }
}
