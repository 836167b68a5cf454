/*
 * Supplies the RxTransportKit from ApplicationModule through a Factory, and checks that the module
 * does not hand back null.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;

public final class ApplicationModule_ProvideRxTransportKitFactory implements Factory<RxTransportKit> {
  /**
   * Module whose provideRxTransportKit method builds each value; the factory keeps no copy, so any
   * reuse depends on that method.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideRxTransportKitFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxTransportKit get() {
    return getRxTransportKit();
  }

  public RxTransportKit getRxTransportKit() {
    return Preconditions.checkNotNull(
        module.provideRxTransportKit(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxTransportKit> create(ApplicationModule module) {
    return new ApplicationModule_ProvideRxTransportKitFactory(module);
  }
}
