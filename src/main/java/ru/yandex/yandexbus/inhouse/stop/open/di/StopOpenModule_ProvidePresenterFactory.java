/*
 * Dagger factory for StopOpenContract.Presenter. Each get() obtains a StopOpenPresenter from the
 * provider, passes it through StopOpenModule.providePresenter, and rejects a null result.
 */
package ru.yandex.yandexbus.inhouse.stop.open.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.stop.open.StopOpenContract;
import ru.yandex.yandexbus.inhouse.stop.open.StopOpenPresenter;

public final class StopOpenModule_ProvidePresenterFactory implements Factory<StopOpenContract.Presenter> {
  private final StopOpenModule module;
  private final Provider<StopOpenPresenter> presenterProvider;

  public StopOpenModule_ProvidePresenterFactory(StopOpenModule module, Provider<StopOpenPresenter> presenterProvider) {
    // These asserts are skipped unless assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StopOpenContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StopOpenContract.Presenter> create(StopOpenModule module, Provider<StopOpenPresenter> presenterProvider) {
    return new StopOpenModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
