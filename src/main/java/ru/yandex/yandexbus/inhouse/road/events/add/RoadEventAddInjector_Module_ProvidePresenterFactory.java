/*
 * Dagger factory that turns a RoadEventAddPresenter provider into a provider of the presenter
 * contract type.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoadEventAddInjector_Module_ProvidePresenterFactory implements Factory {
  private Provider<RoadEventAddPresenter> presenterProvider;

  public RoadEventAddInjector_Module_ProvidePresenterFactory(Provider<RoadEventAddPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final Object get() {
    // Pulls a presenter from the provider on every call, so whether instances are reused depends
    // on that provider.
    return providePresenter(this.presenterProvider.get());
  }

  public static RoadEventAddContract.Presenter providePresenter(RoadEventAddPresenter presenter) {
    // checkNotNull throws a NullPointerException carrying this text if the module yields null;
    // otherwise the same presenter instance passes through.
    return Preconditions.checkNotNull(RoadEventAddInjector.Module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
