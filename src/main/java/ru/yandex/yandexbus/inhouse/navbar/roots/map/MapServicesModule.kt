/*
 * Builds the map screen's layer wrappers and map services from a MapProxy and other services. Each
 * layer factory looks up named map object layers on the proxy, usually one for ordinary objects
 * and one for the selected object, and passes them with the Context to the wrapper's constructor.
 * The remaining factories only forward their arguments to constructors. Every call builds a new
 * object, so a caller that needs one shared instance must call a factory once and keep the result.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map

import android.content.Context

import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.NamedMapObjectLayers
import ru.yandex.yandexbus.inhouse.place.PlaceLayer
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository
import ru.yandex.yandexbus.inhouse.search.SharedSearchState
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.search.SearchService
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer
import ru.yandex.yandexbus.inhouse.utils.map.CameraController
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer

object MapServicesModule {

    fun createVelobikeLayer(context: Context, mapProxy: MapProxy): VelobikeLayer {
        val veloLayer = mapProxy.getLayer(NamedMapObjectLayers.LayerName.VELOBIKE)
        val selectedLayer = mapProxy.getLayer(NamedMapObjectLayers.LayerName.VELOBIKE_SELECTED)
        return VelobikeLayer(context, veloLayer, selectedLayer)
    }

    /**
     * Search results and the selected result come from two separate named layers, and the wrapper
     * receives both.
     */
    fun createSearchLayer(context: Context, mapProxy: MapProxy): SearchLayer {
        val searchLayer = mapProxy.getLayer(NamedMapObjectLayers.LayerName.SEARCH_RESULTS)
        val selectedLayer = mapProxy.getLayer(NamedMapObjectLayers.LayerName.SEARCH_RESULT_SELECTED)
        return SearchLayer(context, searchLayer, selectedLayer)
    }

    /**
     * Stops use four layers: favorite stops and line stops each get an ordinary and a selected
     * layer, passed in that order.
     */
    fun createStopLayers(context: Context, mapProxy: MapProxy): StopLayers {
        val favLayer = mapProxy.getLayer(NamedMapObjectLayers.LayerName.FAVORITE_STOPS)
        val favSelectedLayer = mapProxy.getLayer(NamedMapObjectLayers.LayerName.FAVORITE_STOP_SELECTED)
        val stopLayer = mapProxy.getLayer(NamedMapObjectLayers.LayerName.LINE_STOPS)
        val stopSelectedLayer = mapProxy.getLayer(NamedMapObjectLayers.LayerName.LINE_STOP_SELECTED)
        return StopLayers(context, favLayer, favSelectedLayer, stopLayer, stopSelectedLayer)
    }

    fun createPlaceLayer(context: Context, mapProxy: MapProxy): PlaceLayer {
        val placeLayer = mapProxy.getLayer(NamedMapObjectLayers.LayerName.PLACES)
        val placeSelectedLayer = mapProxy.getLayer(NamedMapObjectLayers.LayerName.PLACE_SELECTED)
        return PlaceLayer(context, placeLayer, placeSelectedLayer)
    }

    /**
     * Kotlin mangles the JVM names of internal members, and JvmName keeps this one callable from
     * Java as createTransportLayer.
     */
    @JvmName("createTransportLayer")
    internal fun createTransportLayer(context: Context, mapProxy: MapProxy): TransportLayer {
        val layer = mapProxy.getLayer(NamedMapObjectLayers.LayerName.TRANSPORT_LINES)
        // Vehicle taps come from the mass transit controller's subject rather than from a layer,
        // so the transport layer gets them as a stream beside its single TRANSPORT_LINES layer.
        val tapEvents = mapProxy.massTransitController.vehicleTapSubject
        return TransportLayer(context, layer, tapEvents)
    }

    fun createSearchQueryManager(
            searchService: SearchService,
            cameraController: CameraController,
            locationService: LocationService,
            featureManager: FeatureManager
    ): SearchQueryManager {
        return SearchQueryManager(searchService, cameraController, locationService, featureManager)
    }

    fun createTransportFilterMapService(
            mapProxy: MapProxy,
            favoriteTransportRepository: FavoriteTransportRepository,
            settingsService: SettingsService
    ): TransportFilterMapService {
        return TransportFilterMapService(mapProxy, favoriteTransportRepository, settingsService)
    }

    /**
     * Each call returns a new instance, so sharing state means passing the same instance to every
     * user.
     */
    fun createSharedSearchState(): SharedSearchState {
        return SharedSearchState()
    }
}
