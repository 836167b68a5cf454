/*
 * Dagger factory that takes a TransportCardNavigator from its provider on each get() and returns
 * it typed as the contract's Navigator, by way of the module's binding method.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransportCardInjector_Module_ProvideNavigatorFactory
    implements Factory {
  private Provider<TransportCardNavigator> navigatorProvider;

  public TransportCardInjector_Module_ProvideNavigatorFactory(
      Provider<TransportCardNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    return provideNavigator(navigatorProvider.get());
  }

  public static TransportCardContract.Navigator provideNavigator(
      TransportCardNavigator navigator) {
    // checkNotNull turns a null from the binding into a NullPointerException with this message, so
    // null never reaches the graph.
    return Preconditions.checkNotNull(TransportCardInjector.Module.provideNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
