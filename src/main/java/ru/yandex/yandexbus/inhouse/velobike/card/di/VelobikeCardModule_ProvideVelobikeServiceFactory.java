/*
 * A Dagger factory that asks the module for a VelobikeService on every get call. Because the
 * module builds a new service each time, every get yields a separate instance.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.velobike.backend.VelobikeService;

public final class VelobikeCardModule_ProvideVelobikeServiceFactory implements Factory<VelobikeService> {
  private final VelobikeCardModule module;

  public VelobikeCardModule_ProvideVelobikeServiceFactory(VelobikeCardModule module) {
    // The assert checks for null only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public VelobikeService get() {
    // Throws if the module returns null, because the provider method is not marked nullable.
    return Preconditions.checkNotNull(module.provideVelobikeService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VelobikeService> create(VelobikeCardModule module) {
    return new VelobikeCardModule_ProvideVelobikeServiceFactory(module);
  }
}
