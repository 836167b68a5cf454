/*
 * Dagger factory that takes a TransportCardPresenter from its provider on each get() and returns
 * it typed as the contract's Presenter, by way of the module's binding method.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransportCardInjector_Module_ProvidePresenterFactory
    implements Factory {
  private Provider<TransportCardPresenter> presenterProvider;

  public TransportCardInjector_Module_ProvidePresenterFactory(
      Provider<TransportCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final Object get() {
    return providePresenter(presenterProvider.get());
  }

  public static TransportCardContract.Presenter providePresenter(
      TransportCardPresenter presenter) {
    // checkNotNull turns a null from the binding into a NullPointerException with this message, so
    // null never reaches the graph.
    return Preconditions.checkNotNull(TransportCardInjector.Module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
