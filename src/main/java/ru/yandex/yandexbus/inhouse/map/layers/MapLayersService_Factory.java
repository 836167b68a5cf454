/*
 * Dagger factory for MapLayersService that draws a presenter, stop layers and place layers from
 * its providers.
 */
package ru.yandex.yandexbus.inhouse.map.layers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.place.PlaceLayer;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers;

public final class MapLayersService_Factory implements Factory<MapLayersService> {
  private final Provider<MapLayersPresenter> presenterProvider;

  private final Provider<StopLayers> stopLayersProvider;

  private final Provider<PlaceLayer> placeLayerProvider;

  private MapLayersService_Factory(
      Provider<MapLayersPresenter> presenterProvider,
      Provider<StopLayers> stopLayersProvider,
      Provider<PlaceLayer> placeLayerProvider) {
    this.presenterProvider = presenterProvider;
    this.stopLayersProvider = stopLayersProvider;
    this.placeLayerProvider = placeLayerProvider;
  }

  @Override
  public MapLayersService get() {
    // Each call builds a new service, and with it a new MapLayersView wrapping whatever stop and
    // place layers the providers return now.
    return new MapLayersService(
        presenterProvider.get(), stopLayersProvider.get(), placeLayerProvider.get());
  }

  /**
   * Only stores the three providers; none is queried until get(), so wiring can be created before
   * the layers exist.
   */
  public static MapLayersService_Factory create(
      Provider<MapLayersPresenter> presenterProvider,
      Provider<StopLayers> stopLayersProvider,
      Provider<PlaceLayer> placeLayerProvider) {
    return new MapLayersService_Factory(presenterProvider, stopLayersProvider, placeLayerProvider);
  }
}
