/*
 * Presenter for the stop map. It keeps stop markers, saved home and work places, and layer
 * visibility in sync with data and camera zoom. It turns stop clicks, place clicks and raw map
 * taps into card navigation. Card navigation is skipped when the tapped item is already selected
 * and the matching card is on screen. The current city arrives through a BehaviorSubject fed from
 * settings in init. Each non-null city moves the camera once, then the subject is reset to null.
 */
package ru.yandex.yandexbus.inhouse.stop.map

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.GeoObjectTapEvent

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.Range
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.place.PlaceLayer
import ru.yandex.yandexbus.inhouse.place.PlaceZoomRange
import ru.yandex.yandexbus.inhouse.place.card.PlaceCardArgs
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayerObject
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.utils.geoobject.selectionMetadata
import ru.yandex.yandexbus.inhouse.utils.map.CameraController
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject

import timber.log.Timber

open class StopMapPresenter(
    private val mapProxy: MapProxy,
    private val navigator: StopMapNavigator,
    datasync: DataSyncManager,
    private val savedPlaceRepository: SavedPlaceRepository,
    settingsService: SettingsService
) : AbsBasePresenter<StopMapContract.View>(), StopMapContract.Presenter {

    private val cameraController: CameraController = mapProxy.cameraController
    private val cityLocationSubject: BehaviorSubject<CityLocationInfo> = BehaviorSubject.create()
    private val stopsData = datasync.getSharedData<Stop, StopQuery>(StopQuery.create())

    init {
        settingsService.regionSettings.regionProperty.observeCurrentCity().subscribe(cityLocationSubject::onNext)
    }

    private fun isTapOnMappedStop(event: GeoObjectTapEvent): Boolean {
        val geoObject = event.geoObject
        // Throws if the map wrapper is not ready. The tap counts as a stop tap when its selection
        // id is among the ids already selected on the map, and canOpenStopCard then blocks
        // reopening while the stop card is shown.
        val stopIds = Preconditions.checkNotNull(mapProxy.wrapper, "MapProxy must be initialized").selectedGeoObjectIds
        val selectionMetadata = geoObject.selectionMetadata()
        return canOpenStopCard(selectionMetadata != null && selectionMetadata.id in stopIds)
    }

    private fun isPresent(model: StopModel?) = model != null

    private fun nonNullPlaces(place1: Place?, place2: Place?): List<Place> =
        listOfNotNull(place1, place2)

    /**
     * Duplicates collapse in the set, and the loop stops at 500 distinct models. A null title
     * becomes an empty name.
     */
    private fun toStopModels(stops: List<Stop>): Set<StopModel> {
        val set = mutableSetOf<StopModel>()
        for (stop in stops) {
            set += StopModel(stop.stopId, stop.title ?: "", Point(stop.latitude, stop.longitude))
            if (set.size == 500) break
        }
        return set;
    }

    private fun showStops(models: Set<StopModel>) {
        // The zoom range is looked up from the current camera zoom, so the view draws the stops
        // for the present scale.
        view.showStops(Range.find(cameraController.zoom, StopLayerObject.ZoomRange::class.java), models)
    }

    private fun moveCameraToCity(cityLocationInfo: CityLocationInfo) {
        cameraController.moveTo(cityLocationInfo.center, cityLocationInfo.zoom)
        // Pushing null replaces the replayed city, and the isCityInfoPresent filter drops it. A
        // later attachView therefore does not move the camera to the same city again.
        cityLocationSubject.onNext(null)
    }

    private fun openStopCard(clickedItem: StopLayers.ClickedItem) {
        navigator.toStop(clickedItem.stopModel)
    }

    /**
     * A place click is ignored only when the place is already selected and the place card is the
     * current screen.
     */
    private fun isPlaceClickable(clickedItem: PlaceLayer.ClickedItem) =
        !clickedItem.selected || navigator.navigator.currentScreen() != Screen.CARD_PLACE

    /**
     * Returns false only when the stop is already selected and the stop card is showing. Any other
     * case allows navigation.
     */
    private fun canOpenStopCard(stopCardIsOpen: Boolean) =
        !stopCardIsOpen || navigator.navigator.currentScreen() !== Screen.CARD_STOP

    private fun isCityInfoPresent(cityLocationInfo: CityLocationInfo?): Boolean = cityLocationInfo != null

    private fun isStopItemClickable(clickedItem: StopLayers.ClickedItem): Boolean =
        canOpenStopCard(clickedItem.isSelected)

    private fun showPlaces(places: List<Place>) {
        view.showPlaces(Range.find(cameraController.zoom, PlaceZoomRange::class.java), places)
    }

    private fun openPlaceCard(clickedItem: PlaceLayer.ClickedItem) {
        M.logPlaceClick(clickedItem.place)
        navigator.navigator.openScreenWithArgs(Screen.CARD_PLACE, PlaceCardArgs(clickedItem.place))
    }

    /**
     * The first group feeds map content and layer visibility. The second group turns user input
     * into navigation. All are registered through addSubscription, which the base presenter is
     * expected to manage.
     */
    final override fun attachView(view: StopMapContract.View) {
        super.attachView(view)
        // Stop conversion runs before observeOn, so only showStops runs on the main thread.
        // combineLatest shows places only after both home and work have emitted, and nulls are
        // dropped so the list has 0 to 2 entries.
        addSubscription(
            stopsData.observe(true)
                .map { stops -> this.toStopModels(stops) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.showStops(it) }, { t -> Timber.d(t) }),
            Observable.combineLatest(savedPlaceRepository.homePlace, savedPlaceRepository.workPlace, { home, work -> this.nonNullPlaces(home, work) })
                .subscribe({ this.showPlaces(it) }, { t -> Timber.d(t) }),
            cameraController.zoomRangeChanges(StopLayerObject.ZoomRange::class.java)
                .subscribe { view.showStopLayer(it) },
            cameraController.zoomRangeChanges(PlaceZoomRange::class.java)
                .subscribe { view.showPlaceLayer(it) },
            cityLocationSubject.filter { this.isCityInfoPresent(it) }
                .subscribe { this.moveCameraToCity(it) }
        )
        // The tap chain first checks selection, then parses the stop. Non-stop objects give null,
        // which isPresent removes, so the !! below only sees present models.
        addSubscription(
            view.stopClicks.filter { this.isStopItemClickable(it) }
                .subscribe { this.openStopCard(it) },
            view.placeClicks.filter { this.isPlaceClickable(it) }
                .subscribe { this.openPlaceCard(it) },
            mapProxy.tapSubject
                .filter { isTapOnMappedStop(it) }
                .map { it.toStopModel() }
                .filter { isPresent(it) }
                .subscribe { this.navigator.toStop(it!!) })
    }

    /**
     * The map is cleared through the attached view before the base class detaches it.
     */
    final override fun detachView(view: StopMapContract.View) {
        this.view.clearMap()
        super.detachView(view)
    }
}
