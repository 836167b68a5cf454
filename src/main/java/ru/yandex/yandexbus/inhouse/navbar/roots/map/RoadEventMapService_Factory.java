/*
 * Builds RoadEventMapService instances by direct construction rather than through a module method.
 * create stores providers for a CameraController, a MapProxy, a SettingsService and a
 * RootNavigator. get resolves each once and passes them to the RoadEventMapService constructor.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class RoadEventMapService_Factory
  implements Factory
{
  private final Provider<CameraController> cameraControllerProvider;
  private final Provider<MapProxy> mapProxyProvider;
  private final Provider<SettingsService> settingsServiceProvider;
  private final Provider<RootNavigator> rootNavigatorProvider;
  
  private RoadEventMapService_Factory(Provider<CameraController> cameraControllerProvider, Provider<MapProxy> mapProxyProvider, Provider<SettingsService> settingsServiceProvider, Provider<RootNavigator> rootNavigatorProvider)
  {
    this.cameraControllerProvider = cameraControllerProvider;
    this.mapProxyProvider = mapProxyProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }
  
  public static RoadEventMapService_Factory create(Provider<CameraController> cameraControllerProvider, Provider<MapProxy> mapProxyProvider, Provider<SettingsService> settingsServiceProvider, Provider<RootNavigator> rootNavigatorProvider)
  {
    return new RoadEventMapService_Factory(cameraControllerProvider, mapProxyProvider, settingsServiceProvider, rootNavigatorProvider);
  }
  
  /**
   * Because get uses new, every call yields a distinct RoadEventMapService. There is no null
   * check, since a constructor cannot return null.
   */
  @Override
  public final Object get()
  {
    return new RoadEventMapService(this.cameraControllerProvider.get(), this.mapProxyProvider.get(), this.settingsServiceProvider.get(), this.rootNavigatorProvider.get());
  }
}
