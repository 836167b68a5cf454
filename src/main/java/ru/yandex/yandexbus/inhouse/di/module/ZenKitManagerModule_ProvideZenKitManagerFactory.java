/*
 * Supplies the ZenKitManager stored in a ZenKitManagerModule. Every get() returns the module's
 * single stored instance.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.zenkit.ZenKitManager;

public final class ZenKitManagerModule_ProvideZenKitManagerFactory
    implements Factory<ZenKitManager> {
  private final ZenKitManagerModule module;

  public ZenKitManagerModule_ProvideZenKitManagerFactory(ZenKitManagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ZenKitManager get() {
    // Fails with the message below if the module was built with null instead of returning it.
    return Preconditions.checkNotNull(
        module.getZenKitManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZenKitManager> create(ZenKitManagerModule module) {
    return new ZenKitManagerModule_ProvideZenKitManagerFactory(module);
  }
}
