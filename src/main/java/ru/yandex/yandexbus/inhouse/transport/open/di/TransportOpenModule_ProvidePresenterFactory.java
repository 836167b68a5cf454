/*
 * Dagger factory for the presenter contract. Each get() takes a TransportOpenPresenter from the
 * injected provider, passes it through the module's providePresenter, and rejects a null result.
 */
package ru.yandex.yandexbus.inhouse.transport.open.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.transport.open.TransportOpenContract;
import ru.yandex.yandexbus.inhouse.transport.open.TransportOpenPresenter;

public final class TransportOpenModule_ProvidePresenterFactory implements Factory<TransportOpenContract.Presenter> {
  private final TransportOpenModule module;
  /**
   * Whether get() yields a new or shared presenter depends on this provider's scoping, not on this
   * class.
   */
  private final Provider<TransportOpenPresenter> presenterProvider;

  public TransportOpenModule_ProvidePresenterFactory(TransportOpenModule module, Provider<TransportOpenPresenter> presenterProvider) {
    // These asserts run only when the JVM enables assertions; without them a null argument shows
    // up only when get() is called.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TransportOpenContract.Presenter get() {
    return providePresenter();
  }

  public static Factory<TransportOpenContract.Presenter> create(TransportOpenModule module, Provider<TransportOpenPresenter> presenterProvider) {
    return new TransportOpenModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * The provider is queried on every call and nothing is cached here.
   */
  public TransportOpenContract.Presenter providePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
