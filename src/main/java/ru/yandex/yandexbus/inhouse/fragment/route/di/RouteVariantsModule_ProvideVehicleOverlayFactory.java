/*
 * Supplies RouteVehicleOverlay objects by fetching a camera controller, a map and a transport kit
 * from three providers and handing them to the module, which adds its stored activity. Each get()
 * builds a new overlay, because the module method constructs one per call and this class keeps no
 * instance.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.di;

import com.yandex.mapkit.map.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.RouteVehicleOverlay;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class RouteVariantsModule_ProvideVehicleOverlayFactory implements Factory<RouteVehicleOverlay> {
  private final RouteVariantsModule module;
  private final Provider<CameraController> cameraControllerProvider;
  private final Provider<Map> mapProvider;
  /**
   * The three providers are stored but not queried until get(), so their objects are obtained only
   * when an overlay is requested.
   */
  private final Provider<RxTransportKit> transKitProvider;

  public RouteVariantsModule_ProvideVehicleOverlayFactory(RouteVariantsModule module, Provider<CameraController> cameraControllerProvider, Provider<Map> mapProvider, Provider<RxTransportKit> transKitProvider) {  
    assert module != null;
    this.module = module;
    assert cameraControllerProvider != null;
    this.cameraControllerProvider = cameraControllerProvider;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert transKitProvider != null;
    this.transKitProvider = transKitProvider;
  }

  @Override
  public RouteVehicleOverlay get() {  
    // Java evaluates the arguments left to right, so the camera controller, then the map, then the
    // transport kit are obtained before the module builds the overlay; a failure in an earlier
    // provider stops the later ones from being called.
    return Preconditions.checkNotNull(
        module.provideVehicleOverlay(cameraControllerProvider.get(), mapProvider.get(), transKitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteVehicleOverlay> create(RouteVariantsModule module, Provider<CameraController> cameraControllerProvider, Provider<Map> mapProvider, Provider<RxTransportKit> transKitProvider) {  
    return new RouteVariantsModule_ProvideVehicleOverlayFactory(module, cameraControllerProvider, mapProvider, transKitProvider);
  }
}
