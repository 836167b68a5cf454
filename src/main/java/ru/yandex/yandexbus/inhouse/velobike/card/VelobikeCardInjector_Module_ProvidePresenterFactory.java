/*
 * Dagger factory that turns a VelobikePresenter from its provider into the
 * VelobikeContract.Presenter binding.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VelobikeCardInjector_Module_ProvidePresenterFactory implements Factory<VelobikeContract.Presenter> {
  private Provider<VelobikePresenter> presenterProvider;

  public VelobikeCardInjector_Module_ProvidePresenterFactory(Provider<VelobikePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VelobikeContract.Presenter get() {
    return providePresenter(presenterProvider.get());
  }

  public static VelobikeContract.Presenter providePresenter(VelobikePresenter presenter) {
    // Module.providePresenter returns its argument, so the result is the same presenter instance.
    // A null presenter fails checkNotNull with a NullPointerException.
    return Preconditions.checkNotNull(VelobikeCardInjector.Module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
