/*
 * Supplies the region screen's presenter. get takes a RegionsPresenter from its provider and
 * passes it through RegionsInjector.Module.presenter, which returns it as a
 * RegionsContract.Presenter.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegionsInjector_Module_RegionsPresenterFactory implements Factory {
  private Provider<RegionsPresenter> presenterProvider;

  public RegionsInjector_Module_RegionsPresenterFactory(Provider<RegionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final Object get() {
    return providePresenter(presenterProvider.get());
  }

  public static RegionsContract.Presenter providePresenter(RegionsPresenter presenter) {
    // If the module returns null, the call fails here with the given message and nothing is handed
    // out.
    return Preconditions.checkNotNull(RegionsInjector.Module.presenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
