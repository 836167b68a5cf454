/*
 * Dagger factory that takes an AdvertSettingsPresenter from its provider and exposes it as
 * AdvertSettingsContract.Presenter via the module's pass-through method.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertSettingsInjector_Module_AdvertSettingsPresenterFactory implements Factory<AdvertSettingsContract.Presenter> {
  private Provider<AdvertSettingsPresenter> presenterProvider;

  public AdvertSettingsInjector_Module_AdvertSettingsPresenterFactory(Provider<AdvertSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final AdvertSettingsContract.Presenter get() {  
    return providePresenter(presenterProvider.get());
  }

  public static AdvertSettingsContract.Presenter providePresenter(AdvertSettingsPresenter presenter) {  
    // A null result throws a NullPointerException with this message; since the module method
    // returns its argument, a null can only come from the provider.
    return Preconditions.checkNotNull(
        AdvertSettingsInjector.Module.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
