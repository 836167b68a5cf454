package ru.yandex.yandexbus.inhouse.mapsforward.interstitial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapsForwardInjector_Module_ProvidePresenterFactory
    implements Factory<MapsForwardContract.Presenter> {
  private Provider<MapsForwardPresenter> presenterProvider;

  @Override
  public MapsForwardContract.Presenter get() {
    return providePresenter(presenterProvider.get());
  }

  public static MapsForwardContract.Presenter providePresenter(MapsForwardPresenter presenter) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNull(
        MapsForwardInjector.Module.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
