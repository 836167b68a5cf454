/*
 * Builds the route suggestion list for the main screen and turns taps on it into navigation. Each
 * time the app comes to the foreground, saved places are synced and location updates are watched.
 * For every location, saved home and work places, recent search points and nearby POIs are merged
 * into one list. markRestored wraps that list in a shared, replayed stream, so it must run before
 * setView, which subscribes to it. The view gets favorites plus the list only while the map screen
 * is on top, and is cleared otherwise.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import java.util.concurrent.TimeUnit
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier
import ru.yandex.yandexbus.inhouse.common.session.appInForegroundChanges
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.extensions.combineLatest
import ru.yandex.yandexbus.inhouse.extensions.onTimeoutNext
import ru.yandex.yandexbus.inhouse.geometry.Point
import ru.yandex.yandexbus.inhouse.geometry.toDataClass
import ru.yandex.yandexbus.inhouse.geometry.toMapkit
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.place.AddPlaceInteractor
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.location.UserLocation
import ru.yandex.yandexbus.inhouse.ui.main.common.PlaceDelegateHelper
import ru.yandex.yandexbus.inhouse.ui.main.suggests.RouteSuggestItem.AddPlace
import ru.yandex.yandexbus.inhouse.ui.main.suggests.RouteSuggestItem.Common
import ru.yandex.yandexbus.inhouse.ui.main.suggests.RouteSuggestItem.SuggestType
import ru.yandex.yandexbus.inhouse.ui.main.suggests.RouteSuggestItem.WhereToGo
import ru.yandex.yandexbus.inhouse.utils.ResourceProvider
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.geoobject.PointsHelper
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1
import timber.log.Timber

class RouteSuggestsPresenter(
        private val resourceProvider: ResourceProvider,
        internal val schedulerProvider: SchedulerProvider,
        private val locationService: LocationService,
        private val distanceFilter: RoutePointsDistanceFilter,
        private val appStateNotifier: AppStateNotifier,
        private val screenChangesNotifier: ScreenChangesNotifier,
        private val navigator: RouteSuggestsNavigator,
        private val userManager: UserManager,
        internal val placeSuggestsInteractor: PlaceSuggestsInteractor,
        internal val addPlaceInteractor: AddPlaceInteractor,
        internal val searchSuggestsInteractor: SearchSuggestsInteractor,
        private val poiSuggestsInteractor: PoiSuggestsInteractor,
        private val analyticsSender: RouteSuggestsAnalyticsSender
) : BaseMvpPresenter<RouteSuggestsContract.View>() {

    companion object {
        /**
         * Five seconds, kept in milliseconds (5000), and used as the wait limit for every
         * suggestion source.
         */
        private val TIMEOUT: Long = TimeUnit.SECONDS.toMillis(5)
    }

    /**
     * Assigned only in markRestored, so setView reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var suggestItems: Observable<List<RouteSuggestItem>>

    private val homeTitle = resourceProvider.getString(R.string.route_suggest_home)
    private val workTitle = resourceProvider.getString(R.string.route_suggest_work)

    /**
     * Always placed ahead of the computed suggestions when rendering, so favorites come first even
     * before any location arrives.
     */
    private val favoriteSuggests = listOf<SuggestItem>(FavoritesSuggestItem.INSTANCE)

    private val whereToGoSuggest = WhereToGo(resourceProvider.getString(R.string.route_suggest_where))
    /**
     * The add-place card uses the home string as its title and HOME_ADD as its type; a tap on it
     * goes to addHome.
     */
    private val addPlaceSuggest = AddPlace(title = resourceProvider.getString(R.string.route_suggest_home), type = SuggestType.HOME_ADD)

    private fun prepareSuggestItems(): Observable<List<RouteSuggestItem>> {
        // Only foreground emissions pass. switchMap drops the previous location stream and any
        // unfinished list for an older location, so a stale list never follows a newer one.
        // startWith shows WhereToGo before the first location. distinctUntilChanged stops equal
        // consecutive lists from being rendered and reported again.
        return appStateNotifier.appInForegroundChanges(true)
                .filter(Func1 { inForeground: Boolean -> inForeground })
                .doOnNext(Action1 { _: Boolean -> placeSuggestsInteractor.syncPlaces() })
                .switchMap(Func1 { _: Boolean -> locationService.observeLocations() })
                .switchMap(Func1 { location: UserLocation -> createSuggestItems(location) })
                .startWith(listOf<RouteSuggestItem>(whereToGoSuggest))
                .distinctUntilChanged()
    }

    private fun addHome() {
        // Uses only the first user emitted and adds HOME for that user. The result is ignored and
        // errors are only logged.
        userManager.users()
                .first()
                .toSingle()
                .flatMap(Func1 { user -> addPlaceInteractor.addPlace(user as User.Authorized, Place.Type.HOME) })
                .subscribe(Action1 { }, Action1 { error: Throwable -> Timber.e(error) })
    }

    override fun markRestored() {
        super.markRestored()

        // shared between view attachments, the last emitted list is replayed to a newly attached view
        suggestItems = prepareSuggestItems()
                .replay(1)
                .autoConnect(1) { addToDestroySubscriptions(it) }
    }

    override fun setView(view: RouteSuggestsContract.View) {
        super.setView(view)

        // True while the map screen is on top. Equal repeats are dropped so the combined stream
        // below does not react to screen changes that keep the same state.
        val mapOnTop = screenChangesNotifier.screenChanges
                .map { screen -> screen.screen === Screen.MAP }
                .distinctUntilChanged()

        addToViewSubscriptions(
                combineLatest(suggestItems, mapOnTop)
                        .subscribe { (suggestions, mapOnTop) ->
                            if (mapOnTop) {
                                analyticsSender.suggestsShown(suggestions)
                                attachedView.render(RouteSuggestsContract.ViewState(favoriteSuggests + suggestions))
                            }
                            else {
                                attachedView.clear()
                            }
                        },

                attachedView.suggestClicks.subscribe { item ->
                    if (item is RouteSuggestItem) {
                        // Analytics go out for any RouteSuggestItem, checked apart from the
                        // navigation branches below.
                        analyticsSender.sendsuggestClickAnalytics(item)
                    }
                    if (item is FavoritesSuggestItem) {
                        navigator.rootNavigator.showScreen(Screen.FAVORITES)
                    }
                    else if (item is WhereToGo) {
                        navigator.openRouteSetup(GenaAppAnalytics.RouteStartRoutingSource.ROUTING, null)
                    }
                    else if (item is Common) {
                        // The title comes from getSuggestTitle, so home and work routes use the
                        // saved-place name string rather than the card title.
                        val tappedPoint = RoutePoint(
                            item.destination.toMapkit(),
                            getSuggestTitle(item)
                        )

                        navigator.openRouteSetup(GenaAppAnalytics.RouteStartRoutingSource.DESTINATION_BUTTON, tappedPoint)
                    }
                    else if (item is AddPlace) {
                        addHome()
                    }
                },

                attachedView.suggestsScroll.subscribe { analyticsSender.suggestsScrolled() }
        )
    }

    private fun isNearby(point: Point, location: UserLocation): Boolean {
        // Returns whatever distanceFilter.isFarFromLocation reports for this point and location.
        // Search and POI suggests are kept only when it returns true.
        return distanceFilter.isFarFromLocation(location, point.toMapkit())
    }

    private fun <T> Observable<List<T>>.withTimeout(): Observable<List<T>> {
        // A source that has not delivered within TIMEOUT, timed on the main scheduler, yields an
        // empty list instead. This way one slow source cannot hold back the combined list.
        return onTimeoutNext(TIMEOUT, TimeUnit.MILLISECONDS, schedulerProvider.main) { emptyList() }
    }

    private fun getSuggestTitle(suggestItem: RouteSuggestItem): String {
        // Home and work take the saved-place name resource. Every other type takes the item's own
        // title.
        return when (suggestItem.suggestType) {
            SuggestType.HOME -> resourceProvider.getString(PlaceDelegateHelper.getSavedPlaceNameRes(Place.Type.HOME))
            SuggestType.WORK -> resourceProvider.getString(PlaceDelegateHelper.getSavedPlaceNameRes(Place.Type.WORK))
            else -> suggestItem.title!!
        }
    }

    private fun createSuggestItems(location: UserLocation): Observable<List<RouteSuggestItem>> {
        // the flag tells whether saved places were loaded before the timeout
        val places = placeSuggestsInteractor.placePoints(location)
                .map { it to true }
                .onTimeoutNext(TIMEOUT, TimeUnit.MILLISECONDS, schedulerProvider.main) {
                    emptyList<PlaceSuggestsInteractor.PlacePoint>() to false
                }

        // Emits only after all three sources have emitted once, then again whenever any of them
        // updates. The timeouts make the first list appear within about five seconds.
        return Observable.combineLatest(
                places,
                searchSuggestsInteractor.searchPoints().withTimeout(),
                poiSuggestsInteractor.poiSuggests().withTimeout()
        ) { (placePoints, placesLoaded), searchPoints, poiSuggests ->
            val closestPoint = location.position.toDataClass()
            // Final order: WhereToGo, then home or the add-place card, then work, then up to two
            // search suggests, then nearby POIs.
            val items = mutableListOf<RouteSuggestItem>(whereToGoSuggest)

            val home = placePoints.firstOrNull { it.type == Place.Type.HOME }
            val work = placePoints.firstOrNull { it.type == Place.Type.WORK }
            // With no home in the list, the add-place card appears only when places really loaded.
            // An empty list with flag true shows it; the timeout fallback, empty with flag false,
            // shows nothing.
            if (home != null) {
                items += createHomeSuggest(home, closestPoint)
            } else if (placesLoaded) {
                items += addPlaceSuggest
            }
            if (work != null) {
                items += createWorkSuggest(work, closestPoint)
            }

            // Saved place points are excluded, so a search result at the same spot as home or work
            // is not shown twice.
            items += createSearchSuggests(location, searchPoints, placePoints.map { it.point })
            items += poiSuggests
                    .filter { isNearby(it.location, location) }
                    .map { it.asRouteSuggest(closestPoint) }

            items.toList()
        }
    }

    private fun createHomeSuggest(placePoint: PlaceSuggestsInteractor.PlacePoint, closestPoint: Point): Common {
        // closestPoint is the user's current position, used as the route start. The destination
        // and travel info come from the saved place.
        return Common(R.drawable.saved_place_home_card_icon_24, homeTitle, closestPoint, placePoint.point,
                placePoint.routeTravelInfo, SuggestType.HOME)
    }

    private fun createWorkSuggest(placePoint: PlaceSuggestsInteractor.PlacePoint, closestPoint: Point): Common {
        return Common(R.drawable.saved_place_work_card_icon_24, workTitle, closestPoint, placePoint.point,
                placePoint.routeTravelInfo, SuggestType.WORK)
    }

    private fun createSearchSuggests(location: UserLocation,
                                     searchPoints: List<SearchSuggestsInteractor.SearchPoint>,
                                     excludedPoints: List<Point>): List<Common> {
        val departure = location.position.toDataClass()
        // Filtering runs before take(2). For example, with four search points where the first
        // matches a saved place and the rest pass the distance check, the second and third are
        // shown.
        return searchPoints
                .filter { isNearby(it.point, location) && !PointsHelper.containsPoint(it.point, excludedPoints) }
                .take(2)
                .map { Common(it.queryText, departure, it.point, SuggestType.SEARCH_HISTORY) }
    }

    private fun PoiSuggest.asRouteSuggest(closestPoint: Point): Common {
        // The POI's name becomes the title and its location the destination, starting from the
        // user's position.
        return Common(name, closestPoint, location, SuggestType.POI)
    }
}
