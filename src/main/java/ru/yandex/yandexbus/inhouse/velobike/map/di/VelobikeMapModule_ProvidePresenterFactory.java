/*
 * Dagger factory: on each get it takes a presenter from the provider and passes it through the
 * module's static providePresenter. A null result is rejected.
 */
package ru.yandex.yandexbus.inhouse.velobike.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapContract;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapPresenter;

public final class VelobikeMapModule_ProvidePresenterFactory implements Factory<VelobikeMapContract.Presenter> {
  private final VelobikeMapModule module;

  private final Provider<VelobikeMapPresenter> presenterProvider;

  private VelobikeMapModule_ProvidePresenterFactory(
      VelobikeMapModule module,
      Provider<VelobikeMapPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VelobikeMapContract.Presenter get() {
    // The provider is asked again on every call, so whether presenters are shared depends on that
    // provider. A null result throws with the given message.
    return Preconditions.checkNotNull(
        VelobikeMapModule.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only way to build the factory, because the constructor is private.
   */
  public static VelobikeMapModule_ProvidePresenterFactory create(
      VelobikeMapModule module,
      Provider<VelobikeMapPresenter> presenterProvider) {
    return new VelobikeMapModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
