/*
 * Dagger factory that hands out the TransportModel stored in the module and checks that it is
 * non-null on each get().
 */
package ru.yandex.yandexbus.inhouse.transport.open.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.transport.TransportModel;

public final class TransportOpenModule_ProvideTransportModelFactory implements Factory<TransportModel> {
  private final TransportOpenModule module;

  public TransportOpenModule_ProvideTransportModelFactory(TransportOpenModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TransportModel get() {
    return provideTransportModel();
  }

  public static Factory<TransportModel> create(TransportOpenModule module) {
    return new TransportOpenModule_ProvideTransportModelFactory(module);
  }

  /**
   * Re-reads the module field on each call; only the module's constructor assigns it, so every
   * call returns the same model.
   */
  public TransportModel provideTransportModel() {
    return Preconditions.checkNotNull(
        module.getTransportModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
