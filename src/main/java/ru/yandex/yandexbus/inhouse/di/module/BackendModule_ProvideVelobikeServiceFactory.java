/*
 * Wraps a VelobikeApi from its provider into a VelobikeService through
 * BackendModule.provideVelobikeService and refuses a null result.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.velobike.backend.VelobikeApi;
import ru.yandex.yandexbus.inhouse.velobike.backend.VelobikeService;

public final class BackendModule_ProvideVelobikeServiceFactory implements Factory<VelobikeService> {
  private final BackendModule module;

  /**
   * Called on each get(), so whatever the provider does to build or reuse the API runs once per
   * service request.
   */
  private final Provider<VelobikeApi> velobikeApiProvider;

  public BackendModule_ProvideVelobikeServiceFactory(BackendModule module, Provider<VelobikeApi> velobikeApiProvider) {
    assert module != null;
    this.module = module;
    assert velobikeApiProvider != null;
    this.velobikeApiProvider = velobikeApiProvider;
  }

  @Override
  public VelobikeService get() {
    return getVelobikeService();
  }

  public VelobikeService getVelobikeService() {
    // The service is not cached here: two get() calls mean two module calls.
    return Preconditions.checkNotNull(
        module.provideVelobikeService(velobikeApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Constructs the factory for the component; equivalent to the public constructor.
   */
  public static Factory<VelobikeService> create(BackendModule module, Provider<VelobikeApi> velobikeApiProvider) {
    return new BackendModule_ProvideVelobikeServiceFactory(module, velobikeApiProvider);
  }
}
