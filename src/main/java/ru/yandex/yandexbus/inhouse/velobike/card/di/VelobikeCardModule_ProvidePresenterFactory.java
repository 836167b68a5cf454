/*
 * A Dagger factory for the presenter contract. On each get call, it takes a VelobikePresenter from
 * the supplied provider and passes it through the module's providePresenter. That method returns
 * it as the contract type.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeContract;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikePresenter;

public final class VelobikeCardModule_ProvidePresenterFactory implements Factory<VelobikeContract.Presenter> {
  private final VelobikeCardModule module;
  private final Provider<VelobikePresenter> presenterProvider;

  public VelobikeCardModule_ProvidePresenterFactory(VelobikeCardModule module, Provider<VelobikePresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    // Both asserts check for null only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VelobikeContract.Presenter get() {
    // The provider is asked first, so any cost or scoping of building the presenter applies on
    // each get. A null from the module throws.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VelobikeContract.Presenter> create(VelobikeCardModule module, Provider<VelobikePresenter> presenterProvider) {
    return new VelobikeCardModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
