/*
 * Supplies the MapControlsService by gathering four dependencies on every get and passing them to
 * the module's provideMapControlsService. The dependencies are the root navigator, the map
 * controls presenter, the map buttons controller and the screen changes notifier. No instance is
 * cached here, so whether callers share one service depends on the module and the providers.
 */
package ru.yandex.yandexbus.inhouse.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mapcontrols.MapControlsService;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController;

public final class BusActivityInjector_Module_ProvideMapControlsServiceFactory implements Factory<MapControlsService> {
  private final BusActivityInjector.Module module;
  /**
   * Each of these four providers is queried once per get, and its value is passed into the module
   * method in this field order.
   */
  private final Provider<RootNavigator> rootNavigatorProvider;
  private final Provider<MainMapControlsContract.Presenter> mapControlsPresenterProvider;
  private final Provider<MapButtonsController> mapButtonsControllerProvider;
  private final Provider<ScreenChangesNotifier> screenChangesNotifierProvider;

  /**
   * Every provider is checked by assert only when assertions are enabled; with them off, a null
   * provider surfaces as a NullPointerException at the first get.
   */
  public BusActivityInjector_Module_ProvideMapControlsServiceFactory(BusActivityInjector.Module module, Provider<RootNavigator> rootNavigatorProvider, Provider<MainMapControlsContract.Presenter> mapControlsPresenterProvider, Provider<MapButtonsController> mapButtonsControllerProvider, Provider<ScreenChangesNotifier> screenChangesNotifierProvider) {
    assert module != null;
    this.module = module;
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
    assert mapControlsPresenterProvider != null;
    this.mapControlsPresenterProvider = mapControlsPresenterProvider;
    assert mapButtonsControllerProvider != null;
    this.mapButtonsControllerProvider = mapButtonsControllerProvider;
    assert screenChangesNotifierProvider != null;
    this.screenChangesNotifierProvider = screenChangesNotifierProvider;
  }

  @Override
  public MapControlsService get() {
    return provideMapControlsService();
  }

  public MapControlsService provideMapControlsService() {
    // Java evaluates the arguments left to right, so the navigator, presenter, controller and
    // notifier are fetched in that order before the module runs. A null return from the module
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMapControlsService(rootNavigatorProvider.get(), mapControlsPresenterProvider.get(), mapButtonsControllerProvider.get(), screenChangesNotifierProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor. It keeps the same parameter order, which must match the
   * order the constructor assigns the fields.
   */
  public static Factory<MapControlsService> create(BusActivityInjector.Module module, Provider<RootNavigator> rootNavigatorProvider, Provider<MainMapControlsContract.Presenter> mapControlsPresenterProvider, Provider<MapButtonsController> mapButtonsControllerProvider, Provider<ScreenChangesNotifier> screenChangesNotifierProvider) {
    return new BusActivityInjector_Module_ProvideMapControlsServiceFactory(module, rootNavigatorProvider, mapControlsPresenterProvider, mapButtonsControllerProvider, screenChangesNotifierProvider);
  }
}
