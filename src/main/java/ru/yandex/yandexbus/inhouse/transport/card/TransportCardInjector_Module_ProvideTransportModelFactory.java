/*
 * Dagger factory that serves the transportModel field of the card's Module, reading the field
 * again on each get() call.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.transport.TransportModel;

public final class TransportCardInjector_Module_ProvideTransportModelFactory
    implements Factory {
  private TransportCardInjector.Module module;

  public TransportCardInjector_Module_ProvideTransportModelFactory(
      TransportCardInjector.Module module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return provideTransportModel(module);
  }

  public static TransportModel provideTransportModel(
      TransportCardInjector.Module instance) {
    // A transportModel that was put into the arguments as null passes the containsKey check in
    // injectArguments, but fails here.
    return Preconditions.checkNotNull(instance.transportModel, "Cannot return null from a non-@Nullable @Provides method");
  }
}
