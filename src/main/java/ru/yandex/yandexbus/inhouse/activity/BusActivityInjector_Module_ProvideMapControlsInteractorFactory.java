/*
 * Supplies the map controls interactor. On each get it takes a MapButtonsController from its
 * provider and passes it to the module's provideMapControlsInteractor, which builds the result.
 */
package ru.yandex.yandexbus.inhouse.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController;

public final class BusActivityInjector_Module_ProvideMapControlsInteractorFactory implements Factory<MainMapControlsContract.Interactor> {
  private final BusActivityInjector.Module module;
  /**
   * Queried once per get call, so each interactor is built from whatever controller this provider
   * returns at that moment.
   */
  private final Provider<MapButtonsController> mapButtonsControllerProvider;

  public BusActivityInjector_Module_ProvideMapControlsInteractorFactory(BusActivityInjector.Module module, Provider<MapButtonsController> mapButtonsControllerProvider) {
    assert module != null;
    this.module = module;
    assert mapButtonsControllerProvider != null;
    this.mapButtonsControllerProvider = mapButtonsControllerProvider;
  }

  @Override
  public MainMapControlsContract.Interactor get() {
    return provideMapControlsInteractor();
  }

  public MainMapControlsContract.Interactor provideMapControlsInteractor() {
    // The controller is fetched before the module method runs. A null result from the module
    // throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(module.provideMapControlsInteractor(mapButtonsControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, returning the factory under its Factory interface.
   */
  public static Factory<MainMapControlsContract.Interactor> create(BusActivityInjector.Module module, Provider<MapButtonsController> mapButtonsControllerProvider) {
    return new BusActivityInjector_Module_ProvideMapControlsInteractorFactory(module, mapButtonsControllerProvider);
  }
}
