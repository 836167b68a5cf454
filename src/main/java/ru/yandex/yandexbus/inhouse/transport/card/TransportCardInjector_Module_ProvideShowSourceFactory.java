/*
 * Dagger factory that serves the showSource field of the card's Module. It reads the field again
 * on each get(), so it returns whatever the Module holds at that moment.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.analytics.M;

public final class TransportCardInjector_Module_ProvideShowSourceFactory
    implements Factory {
  private TransportCardInjector.Module module;

  public TransportCardInjector_Module_ProvideShowSourceFactory(
      TransportCardInjector.Module module) {
    this.module = module;
  }

  /**
   * Builds the same factory as the public constructor.
   */
  public static TransportCardInjector_Module_ProvideShowSourceFactory create(
      TransportCardInjector.Module module) {
    return new TransportCardInjector_Module_ProvideShowSourceFactory(module);
  }

  @Override
  public final Object get() {
    return provideShowSource(module);
  }

  public static M.MapShowTransportCardSource provideShowSource(
      TransportCardInjector.Module instance) {
    // A showSource stored as null in the fragment's arguments passes injectArguments, but fails
    // here with NullPointerException.
    return Preconditions.checkNotNull(instance.showSource, "Cannot return null from a non-@Nullable @Provides method");
  }
}
