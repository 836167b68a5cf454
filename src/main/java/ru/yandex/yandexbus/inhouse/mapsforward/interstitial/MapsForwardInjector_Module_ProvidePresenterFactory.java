/*
 * Dagger factory for the contract Presenter binding. It resolves a MapsForwardPresenter from its
 * provider and passes it through the module's providePresenter. The static providePresenter adds a
 * null check, so a null result fails at injection time rather than later.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.interstitial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapsForwardInjector_Module_ProvidePresenterFactory
    implements Factory<MapsForwardContract.Presenter> {
  private Provider<MapsForwardPresenter> presenterProvider;

  public MapsForwardInjector_Module_ProvidePresenterFactory(
      Provider<MapsForwardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MapsForwardInjector_Module_ProvidePresenterFactory create(
      Provider<MapsForwardPresenter> presenterProvider) {
    return new MapsForwardInjector_Module_ProvidePresenterFactory(presenterProvider);
  }

  @Override
  public MapsForwardContract.Presenter get() {
    // Resolves the provider on every call, so whether the presenter is shared depends on that
    // provider.
    return providePresenter(presenterProvider.get());
  }

  public static MapsForwardContract.Presenter providePresenter(MapsForwardPresenter presenter) {
    // Throws NullPointerException with the given message if the module method returns null.
    return Preconditions.checkNotNull(
        MapsForwardInjector.Module.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
