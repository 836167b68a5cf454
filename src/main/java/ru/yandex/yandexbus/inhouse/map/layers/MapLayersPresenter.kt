/*
 * Connects the map's layers to stored data and routes taps on them to card screens. On each view
 * start, favorite stops and the home and work places are pushed to the view along with the zoom
 * range for the current camera zoom, and later zoom-range changes are forwarded as they happen.
 * Taps on stop and place layer items and on map geo objects open the matching card, unless the
 * tapped item is selected and its card is already the current screen. A city captured on
 * restoration moves the camera once and is then marked as handled. All view-time subscriptions are
 * stop subscriptions, so they are rebuilt on every start.
 */
package ru.yandex.yandexbus.inhouse.map.layers

import android.net.Uri
import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.geometry.Point
import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.maps.toolkit.datasync.binding.SharedData
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery
import ru.yandex.yandexbus.inhouse.extensions.filterNotNull
import ru.yandex.yandexbus.inhouse.extensions.mapNotNull
import ru.yandex.yandexbus.inhouse.geometry.toDataClass
import ru.yandex.yandexbus.inhouse.layers.GeoObjectType
import ru.yandex.yandexbus.inhouse.layers.GeoObjectTypeParser
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.Range
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.place.PlaceLayer
import ru.yandex.yandexbus.inhouse.place.PlaceZoomRange
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayerObject
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource
import ru.yandex.yandexbus.inhouse.utils.geoobject.params
import ru.yandex.yandexbus.inhouse.utils.geoobject.selectionMetadata
import ru.yandex.yandexbus.inhouse.utils.geoobject.uri
import ru.yandex.yandexbus.inhouse.utils.map.CameraController
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import timber.log.Timber

internal class MapLayersPresenter(
    private val mapProxy: MapProxy,
    private val mapLayersNavigator: MapLayersNavigator,
    private val savedPlaceRepository: SavedPlaceRepository,
    private val geoObjectTypeParser: GeoObjectTypeParser,
    private val analyticsSender: MapLayersAnalyticsSender,
    private val rootNavigator: RootNavigator,
    private val settingsService: SettingsService,
    dataSyncManager: DataSyncManager
) : BaseMvpPresenter<MapLayersContract.View>() {
    private val cameraController: CameraController = mapProxy.cameraController
    private val stopDao: SharedData<Stop> = dataSyncManager.getSharedData(StopQuery.create())
    /**
     * Holds the pending city to move the camera to, with null meaning there is none. A
     * BehaviorSubject replays its latest value, so a city emitted during restoration still reaches
     * the subscription made later in onViewStart.
     */
    private val unprocessedRegionChangeSubject = BehaviorSubject.create<CityLocationInfo?>()

    override fun markRestored() {
        super.markRestored()
        // take(1) captures only the city current at restoration, not later region changes.
        addToDestroySubscriptions(settingsService.regionSettings.regionProperty.observeCurrentCity().take(1).subscribe { unprocessedRegionChangeSubject.onNext(it) })
    }

    override fun onViewStart() {
        super.onViewStart()
        this.addToStopSubscriptions(
            favoriteStopsObservable()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        // The stop zoom range is read from the camera at emission time, so the
                        // view gets the favorites together with the range they should be shown in.
                        attachedView.setStops(getStopZoomRange(), it)
                    },
                    {
                        Timber.wtf(it)
                    }
                ),

            Observable.combineLatest(savedPlaceRepository.homePlace, savedPlaceRepository.workPlace, { homePlace, workPlace -> listOfNotNull(homePlace, workPlace) })
                .subscribe(
                    {
                        attachedView.setPlaces(getPlaceZoomRange(), it)
                    },
                    {
                        Timber.wtf(it)
                    }
                ),

            cameraController.observe(StopLayerObject.ZoomRange::class.java).subscribe { attachedView.setStopZoomRange(it) },
            cameraController.observe(PlaceZoomRange::class.java).subscribe { attachedView.setPlaceZoomRange(it) },
            unprocessedRegionChangeSubject.filterNotNull().subscribe { this.moveCameraToCity(it) }
        )

        this.addToStopSubscriptions(
            attachedView.observeStopClicks().filter { it.isSelected.isNotOnStopCard() }.subscribe { clickedStop -> mapLayersNavigator.showStopCard(clickedStop.stopModel) },
            attachedView.observePlaceClicks().filter { it.isNotOnUserPlacesCard() }.subscribe {
                analyticsSender.sendMyPlaceTap(it.place)
                mapLayersNavigator.showCard(it.place)
            },
            mapProxy.tapSubject
                .mapNotNull { geoObjectEvent ->
                    val geoObject = geoObjectEvent.geoObject
                    // An event without a URI, or whose URI the parser rejects, becomes null and is
                    // dropped by mapNotNull. The parsed result is paired with the raw geo object
                    // because the subscriber needs both.
                    geoObject.uri()
                        ?.let(Uri::parse)
                        ?.let { geoObjectTypeParser.parseUri(it) }
                        ?.let { parsedGeoObject -> parsedGeoObject to geoObject }
                }
                .subscribe { (parsedGeoObject, geoObject) ->
                    when (parsedGeoObject.type) {
                        GeoObjectType.ORGANIZATION -> {
                            mapLayersNavigator.showCard(geoObject, getCardOpenSource())
                            analyticsSender.sendSelectPoi(
                                geoObject = geoObject,
                                zoom = mapProxy.cameraPosition.zoom,
                                source = getCardOpenSource()
                            )
                        }
                        GeoObjectType.STOP -> {
                            val wrapper = mapProxy.wrapper
                            val metadata = geoObject.selectionMetadata()
                            // A tap on an already selected stop comes from its open card
                            val fromCard = metadata != null && metadata.id in wrapper.selectedGeoObjectIds
                            // If the stop was not already selected, its card always opens. If it
                            // was, the card opens only when the stop card is not the current
                            // screen.
                            if (fromCard.isNotOnStopCard()) {
                                // A parsed empty stop id yields no model, so no card opens.
                                createStopModel(parsedGeoObject.id, geoObject)?.let { mapLayersNavigator.showStopCard(it) }
                            }
                        }
                    }
                }
        )
    }

    /**
     * Layers are cleared together with the stop subscriptions, so nothing stale remains on the
     * view until the next onViewStart fills it again.
     */
    override fun clearStopSubscriptions() {
        attachedView.clearLayers()
        super.clearStopSubscriptions()
    }

    private fun favoriteStopsObservable(): Observable<HashSet<StopModel>> = stopDao.observe(true)
        .map { favoriteStops ->
            favoriteStops.asSequence().map { it.toStopModel() }.toList().take(FAVORITE_STOPS_LIMIT).toHashSet()
        }

    companion object {
        private const val FAVORITE_STOPS_LIMIT = 500

        fun Stop.toStopModel(): StopModel {
            // A missing title becomes an empty name.
            return StopModel(stopId, title ?: "", Point(latitude, longitude))
        }

        fun createStopModel(stopId: String, geoObject: GeoObject): StopModel? {
            return if (stopId.isEmpty()) {
                null
            } else {
                // point is null when the geo object has no geometry. tags is null when the params
                // have no "tags" entry.
                StopModel(
                    stopId = stopId,
                    name = geoObject.name.orEmpty(),
                    point = geoObject.geometry.firstOrNull()?.point,
                    tags = geoObject.params()["tags"] as String?,
                    geoObject = geoObject
                )
            }
        }
    }

    private fun moveCameraToCity(it: CityLocationInfo) {
        cameraController.moveTo(it.center, it.zoom)
        // Emitting null marks the city as handled, so the BehaviorSubject's replay on a later
        // start does not move the camera again.
        unprocessedRegionChangeSubject.onNext(null)
    }

    /**
     * Maps the current camera zoom to the stop layer's zoom range.
     */
    private fun getStopZoomRange() = Range.find(cameraController.zoom, StopLayerObject.ZoomRange::class.java)

    /**
     * Returns the first place zoom range that contains the current zoom, or null when none does.
     */
    private fun getPlaceZoomRange() = PlaceZoomRange.values().find { it.contains(cameraController.zoom) }

    /**
     * The receiver says whether the stop is selected. false gives true; true gives true only when
     * the current screen is not the stop card.
     */
    private fun Boolean.isNotOnStopCard() = !this || rootNavigator.currentScreen() != Screen.CARD_STOP

    /**
     * Same rule as for stops, with the item's selected flag and the user places card.
     */
    private fun PlaceLayer.ClickedItem.isNotOnUserPlacesCard() = !selected || rootNavigator.currentScreen() != Screen.CARD_USER_PLACES

    /**
     * If route details are anywhere in the navigation stack, and not only on top, the card is
     * tagged as opened from the route screen.
     */
    private fun getCardOpenSource() = if (rootNavigator.containsScreen(Screen.ROUTE_DETAILS)) {
        CardOpenSource.Source.POI_ROUTE_SCREEN
    } else {
        CardOpenSource.Source.POI
    }
}
