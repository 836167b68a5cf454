/*
 * Dagger factory for PlaceCardContract.Presenter. get() takes a PlaceCardPresenter from its
 * provider and hands it to the module's static providePresenter. A null result is rejected with a
 * NullPointerException carrying Dagger's message.
 */
package ru.yandex.yandexbus.inhouse.place.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaceCardInjector_Module_PresenterFactory implements Factory {
  private Provider<PlaceCardPresenter> presenterProvider;

  public PlaceCardInjector_Module_PresenterFactory(Provider<PlaceCardPresenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that does the same as the public constructor and wraps the given provider
   * unchanged.
   */
  public static PlaceCardInjector_Module_PresenterFactory create(Provider<PlaceCardPresenter> presenterProvider)
  {
    return new PlaceCardInjector_Module_PresenterFactory(presenterProvider);
  }

  public static PlaceCardContract.Presenter proxyPresenter(PlaceCardPresenter paramPlaceCardPresenter)
  {
    PlaceCardContract.Presenter localPresenter = PlaceCardInjector.Module.providePresenter(paramPlaceCardPresenter);
    return (PlaceCardContract.Presenter)Preconditions.checkNotNull(localPresenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Asks the provider on each call, so sharing one presenter across calls depends on the
   * provider's scope, not on this factory.
   */
  @Override
  public final Object get() {
    return proxyPresenter((PlaceCardPresenter)this.presenterProvider.get());
  }
}
