/*
 * Drives the velobike map from settings, camera movement and map search. When the current city has
 * velobikes and the velobike state is ON, each camera position that has moved far enough starts a
 * search for the providers' businesses inside the visible bounds. The view then draws the results
 * as clusters, or is cleared when there are none. Zoom-range changes go straight to the view, and
 * each GeoModel the view emits opens the velobike card screen. All streams are tied to the
 * attached view, and detachView clears the view first.
 */
package ru.yandex.yandexbus.inhouse.velobike.map

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.map.Tools
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.service.search.SearchService
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.map.CameraController
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardArgs
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayerObject
import rx.Observable
import timber.log.Timber

class VelobikeMapPresenter(
        private val searchService: SearchService,
        private val settingsService: SettingsService,
        private val cameraController: CameraController,
        private val velobikeMapNavigator: VelobikeMapNavigator
) : BaseMvpPresenter<VelobikeMapContract.View>(), VelobikeMapContract.Presenter {

    // never assigned here, so searches are not restricted by an extra geometry
    private var geometry: Geometry? = null

    override fun onAttach(view: VelobikeMapContract.View) {
        super.onAttach(view)
        // switchMap drops the camera-driven search whenever the state changes. Turning the state
        // off emits an empty list, which clears the view.
        addToViewSubscriptions(
                settingsService.regionSettings.currentCity.filter { it.hasVelobike }
                        .flatMap { settingsService.velobikeSettings.velobikeState.observe() }
                        .switchMap {
                            if (it == State.ON) {
                                cameraPositionChanges()
                                        .map { Tools.getBounds(it.map.visibleRegion) }
                                        .flatMapSingle { searchService.startSession(QUERY).geoModels(it) }
                            } else {
                                Observable.just(emptyList())
                            }
                        }
                        .subscribe(
                                {
                                    // An empty list comes from the OFF state, from a search that
                                    // found nothing, or from a failed search. In each of these
                                    // cases the view is cleared.
                                    it.takeIf { it.isNotEmpty() }?.let {
                                        with (view) {
                                            showClusters(
                                                    zoom = cameraController.zoom,
                                                    geoModels = it
                                            )
                                        }
                                    } ?: view.clear()
                                },
                                { Timber.e(it) }
                        ),
                cameraController.observeRange(VelobikeLayerObject.ZoomRange::class.java).subscribe { view.setZoomRange(it) }
        )

        addToViewSubscriptions(
                view.observeGeoModels().subscribe {
                    velobikeMapNavigator
                            .rootNavigator.openScreenWithArgs(
                                    Screen.CARD_VELOBIKE,
                                    VelobikeCardArgs(it)
                            )
                }
        )
    }

    /**
     * Debounced camera positions are skipped while isSimilarTo says the new one is within
     * MAX_RADIUS of the last one emitted. This keeps small moves from firing a new search.
     */
    private fun cameraPositionChanges() =
            cameraController.observeDebouncedPositions()
                    .distinctUntilChanged { old, new -> old.isSimilarTo(new, MAX_RADIUS) }

    /**
     * Only the first page is read, and children with a null obj are dropped. Errors become an
     * empty list, so a failing search never ends the outer stream.
     */
    private fun SearchService.SearchSession.geoModels(boundingBox: BoundingBox) =
            fetchResults(Geometry.fromBoundingBox(boundingBox), geometry).firstPage()
                    .map { it.collection.children.mapNotNull { it.obj?.let { GeoModel(it) } } }
                    .onErrorReturn { emptyList() }

    /**
     * The view is cleared before the base detach, while the view reference is still available.
     */
    override fun detachView() {
        with (view) {
            clear()
        }
        super.detachView()
    }

    private companion object {
        private const val MAX_RADIUS = 20.0

        /**
         * BIZ restricts results to businesses. With a page size of 40 and only firstPage read,
         * each search yields at most 40 stations.
         */
        private val searchOptions = SearchOptions().apply {
            searchTypes = SearchType.BIZ.value
            resultPageSize = 40
        }

        /**
         * Each provider becomes one clause, joined by " | ". With the first two entries the text
         * is "chain_id:(28704764574) provider:velobike_ru | chain_id:(57553773136)
         * provider:velogorod".
         */
        private val QUERY_TEXT = BikeProvider.values().joinToString(" | ") {
            "chain_id:(${it.chainId}) provider:${it.providerName}"
        }

        private val QUERY = SearchService.Query(QUERY_TEXT, searchOptions)
    }

    /**
     * Adding an entry widens QUERY_TEXT and so every search.
     */
    private enum class BikeProvider(val chainId: String, val providerName: String) {
        MOSCOW("28704764574", "velobike_ru"),
        PETERSBURG("57553773136", "velogorod"),
        BUDAPEST("89907716562", "molbubi"),
        HELSINKI("89907722632", "city_bikes"),
        BRISBANE("89907714833", "citycycle")
    }
}
