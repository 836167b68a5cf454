/*
 * Turns the EdadealApi from its provider into an EdadealService via
 * BackendModule.provideEdadealService, with a null check on the result.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.edadeal.backend.EdadealApi;
import ru.yandex.yandexbus.inhouse.edadeal.backend.EdadealService;

public final class BackendModule_ProvideEdadealServiceFactory implements Factory<EdadealService> {
  private final BackendModule module;

  /**
   * Provider of the API that the module consumes; it is called once per get(), so one service
   * request triggers one request to this provider.
   */
  private final Provider<EdadealApi> edadealApiProvider;

  public BackendModule_ProvideEdadealServiceFactory(BackendModule module, Provider<EdadealApi> edadealApiProvider) {
    assert module != null;
    this.module = module;
    assert edadealApiProvider != null;
    this.edadealApiProvider = edadealApiProvider;
  }

  @Override
  public EdadealService get() {
    return getEdadealService();
  }

  public EdadealService getEdadealService() {
    return Preconditions.checkNotNull(
        module.provideEdadealService(edadealApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EdadealService> create(BackendModule module, Provider<EdadealApi> edadealApiProvider) {
    // Same as calling the constructor, but returns the result typed as Factory<EdadealService>.
    return new BackendModule_ProvideEdadealServiceFactory(module, edadealApiProvider);
  }
}
