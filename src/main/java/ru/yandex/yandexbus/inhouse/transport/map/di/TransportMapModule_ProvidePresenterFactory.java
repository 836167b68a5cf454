/*
 * Dagger factory that exposes TransportMapPresenter as the presenter contract. Every get call
 * pulls a presenter from its provider, passes it through the static module method and checks the
 * result for null before returning it.
 */
package ru.yandex.yandexbus.inhouse.transport.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.transport.map.TransportMapContract;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapPresenter;

public final class TransportMapModule_ProvidePresenterFactory
    implements Factory<TransportMapContract.Presenter> {
  private final TransportMapModule module;
  private final Provider<TransportMapPresenter> presenterProvider;

  private TransportMapModule_ProvidePresenterFactory(
      TransportMapModule module, Provider<TransportMapPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final TransportMapContract.Presenter get() {
    // The module method returns its argument as is, so a null from the provider reaches
    // checkNotNull, which throws a NullPointerException with this message instead of handing null
    // on.
    return Preconditions.checkNotNull(
        TransportMapModule.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the module instance and the provider together; the presenter is resolved only when get
   * runs.
   */
  public static TransportMapModule_ProvidePresenterFactory create(
      TransportMapModule module, Provider<TransportMapPresenter> presenterProvider) {
    return new TransportMapModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
