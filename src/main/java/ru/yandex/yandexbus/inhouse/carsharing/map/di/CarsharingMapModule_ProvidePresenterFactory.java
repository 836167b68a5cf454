/*
 * Supplies the map screen presenter through Dagger's Factory interface. Each get() takes a
 * CarsharingMapPresenter from the provider, passes it through the module's static binding and
 * null-checks the result before returning it.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapContract;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapPresenter;

public final class CarsharingMapModule_ProvidePresenterFactory
    implements Factory<CarsharingMapContract.Presenter> {
  private final CarsharingMapModule module;

  /**
   * Queried on every get() call, so whether callers share one presenter or get a new one depends
   * on this provider.
   */
  private final Provider<CarsharingMapPresenter> presenterProvider;

  /**
   * Private, so instances come only from create.
   */
  private CarsharingMapModule_ProvidePresenterFactory(
      CarsharingMapModule module, Provider<CarsharingMapPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final CarsharingMapContract.Presenter get() {
    // If the binding yields null, this throws NullPointerException with the message below instead
    // of returning null.
    return Preconditions.checkNotNull(
        CarsharingMapModule.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CarsharingMapModule_ProvidePresenterFactory create(
      CarsharingMapModule module, Provider<CarsharingMapPresenter> presenterProvider) {
    return new CarsharingMapModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
