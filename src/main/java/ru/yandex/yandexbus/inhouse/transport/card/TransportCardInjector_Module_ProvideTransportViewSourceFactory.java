/*
 * Dagger factory that serves the viewSource field of the card's Module, reading the field again on
 * each get() call.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.analytics.M;

public final class TransportCardInjector_Module_ProvideTransportViewSourceFactory
    implements Factory {
  private TransportCardInjector.Module module;

  public TransportCardInjector_Module_ProvideTransportViewSourceFactory(
      TransportCardInjector.Module module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return provideTransportViewSource(module);
  }

  public static M.MapOpenTransportViewSource provideTransportViewSource(
      TransportCardInjector.Module instance) {
    // A source argument stored as null passes injectArguments, but fails here with
    // NullPointerException.
    return Preconditions.checkNotNull(instance.viewSource, "Cannot return null from a non-@Nullable @Provides method");
  }
}
