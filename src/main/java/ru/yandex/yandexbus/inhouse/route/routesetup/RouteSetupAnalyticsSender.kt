/*
 * Turns route-setup screen events into analytics calls on AnalyticsEvents, GenaAppAnalytics and M.
 * The instance methods that need to know whether the user is authorized return Action1<User>
 * callbacks. The caller subscribes these to a User stream, and the event is sent only when a user
 * reaches the callback. The companion holds @JvmStatic senders that keep no state and can be
 * called from Java without an instance, mostly one-to-one forwards. A few derive extra events,
 * such as routing starts on reload or a back target from the routing source.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import com.yandex.mapkit.geometry.Point
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.RouteItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.SelectPointSource
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupPresenter.ReloadTrigger
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.TaxiAppAvailabilityChecker
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.AuthLoginSource
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.RouteAppearShowResults
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.RouteBackAction
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.RouteBackTarget
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.RouteStartRoutingSource
import rx.functions.Action1
import timber.log.Timber

class RouteSetupAnalyticsSender(private val userManager: UserManager, private val taxiAppAvailabilityChecker: TaxiAppAvailabilityChecker) {

    /** Reports the deletion of [route], telling whether the user is authorized. */
    fun favoriteRouteDeleted(route: Route): Action1<User> {
        // Nothing is sent when this action is created; the event goes out each time the action
        // receives a user. An Authorized user gives a true flag and any other User subtype gives
        // false.
        return Action1 { user ->
            val isAuthorized = user is User.Authorized
            AnalyticsEvents.deleteFavoriteRoute(route.uri, isAuthorized)
        }
    }

    /** Reports the renaming of [route] to [name], telling whether the user is authorized. */
    fun favoriteRouteRenamed(name: String, route: Route): Action1<User> {
        return Action1 { user ->
            val isAuthorized = user is User.Authorized
            AnalyticsEvents.renameFavoriteRoute(name, route.uri, isAuthorized)
        }
    }

    /** Reports the screen appearance, telling whether the user is authorized. */
    fun screenShown(): Action1<User> {
        // Any user that is not Authorized is reported as DEFAULT rather than AUTHORIZED.
        return Action1 { user ->
            AnalyticsEvents.routeAppear(if (user is User.Authorized) RouteAppearShowResults.AUTHORIZED else RouteAppearShowResults.DEFAULT)
        }
    }

    fun taxiRouteClicked(route: TaxiRouteModel) {
        // The second argument is whether the app of this ride's taxi operator is available, as
        // reported by taxiAppAvailabilityChecker at tap time.
        M.tapTaxi(route, taxiAppAvailabilityChecker.isAvailable(route.rideInfo.taxiOperator))
    }

    fun savedPlacesShown(savedPlaces: List<SavedPlaceItem>) {
        // first() takes only the first user emitted, so each call sends the screen-shown event at
        // most once instead of on every later user change.
        userManager.users().first().subscribe(screenShown())
    }

    fun routesShown(listState: RouteSetupContract.ListState, source: RouteStartRoutingSource) {
        // Callers must pass a Routes state, because any other ListState fails the cast with
        // ClassCastException. The not-found item is reported only when the list holds no
        // RouteItem, for example a list made up of non-route entries.
        if ((listState as RouteSetupContract.ListState.Routes).routes.none { it is RouteItem<*> }) GenaAppAnalytics.reportNotFoundItemShown()
    }

    companion object {

        @JvmStatic
        fun sendRouteSetupOpened() {
            AnalyticsEvents.openRouteSetup()
        }

        @JvmStatic
        fun sendRouteSetupClosed() {
            AnalyticsEvents.closeRouteSetup()
        }

        @JvmStatic
        fun sendRoutePointsSwapped() {
            AnalyticsEvents.swapRoutePoints()
        }

        @JvmStatic
        fun sendRouteStarted(route: RouteModel) {
            // Starting a saved route is always reported with source MY_ROUTES, using the route's
            // own endpoints. The details-opened event follows with the route's uri and type.
            AnalyticsEvents.startRouting(RouteStartRoutingSource.MY_ROUTES, route.departure.point, route.destination.point)
            AnalyticsEvents.openRouteDetails(route.uri, route.routeType)
        }

        @JvmStatic
        fun sendMyRoutesOpened() {
            AnalyticsEvents.openMyRoutes()
        }

        @JvmStatic
        fun sendPlaceSelected(place: Place) {
            AnalyticsEvents.deleteMyPoint(place)
        }

        @JvmStatic
        fun sendMyPointSelected(place: Place) {
            AnalyticsEvents.selectPoint(place.position, SelectPointSource.MY_POINT)
        }

        @JvmStatic
        fun sendHistoryItemSelected(item: AddressHistoryItem) {
            AnalyticsEvents.selectPoint(Point(item.bookmark.latitude, item.bookmark.longitude), SelectPointSource.HISTORY)
        }

        @JvmStatic
        fun sendAuthorizedLogin(user: User.Authorized) {
            AnalyticsEvents.loginAuth(AuthLoginSource.MY_POINT, user.id)
        }

        @JvmStatic
        fun sendLoginRequested() {
            AnalyticsEvents.requestLogin()
        }

        @JvmStatic
        fun sendTimeLimitationSelected(timeLimitation: TimeLimitation) {
            AnalyticsEvents.openRouteTime(timeLimitation)
        }

        @JvmStatic
        fun sendTimeLimitationChanged(timeLimitation: TimeLimitation) {
            AnalyticsEvents.changeRouteTime(timeLimitation)
        }

        @JvmStatic
        fun sendRouteShown(route: RouteModel, position: Int) {
            AnalyticsEvents.showRouteDetails(route, position)
        }

        @JvmStatic
        fun sendRouteReloaded(trigger: ReloadTrigger, source: RouteStartRoutingSource, departure: Point, destination: Point) {
            // Every reload counts as a metrics refresh. Only ADDRESS_UPDATED also counts as a new
            // routing start with the given source and endpoints.
            AnalyticsEvents.refreshRouteMetrics()
            if (trigger == ReloadTrigger.ADDRESS_UPDATED) {
                AnalyticsEvents.startRouting(source, departure, destination)
            }
        }

        @JvmStatic
        fun sendRouteVariantsShown(routeVariants: RouteVariants,
                                   fromScreen: RouteStartRoutingSource,
                                   avoidTypes: Iterable<VehicleType>) {
            // Both summary events get the whole RouteVariants, so each decides for itself what to
            // report from it.
            AnalyticsEvents.showRouteResults(routeVariants)
            AnalyticsEvents.routeResultsNotFound(routeVariants)
            // makeRoute is sent once per non-bike variant, so an empty nonBikeRoutes sends only
            // the two summary events.
            for (route in routeVariants.nonBikeRoutes) {
                AnalyticsEvents.makeRoute(route, fromScreen, avoidTypes)
            }
        }

        @JvmStatic
        fun sendError(e: Throwable) {
            AnalyticsEvents.routeResultsError(e)
        }

        @JvmStatic
        fun sendRouteClear() {
            GenaAppAnalytics.logRouteClear()
        }

        @JvmStatic
        internal fun sendRouteBackAction(source: RouteStartRoutingSource, action: RouteBackAction) {
            // Being a when expression over the enum without an else, it has to cover every
            // RouteStartRoutingSource value. Adding a value to that enum therefore needs a branch
            // here.
            val target: RouteBackTarget = when (source) {
                RouteStartRoutingSource.FAVORITES, RouteStartRoutingSource.MY_ROUTES -> {
                    // These sources log an error and return early, so no back event is sent for
                    // them.
                    Timber.e("impossible to navigate to routes from %s (as per 6.0 revamped navigation)", source)
                    return
                }

                // Routing, long-tap and destination-button sources lead back to the map.
                RouteStartRoutingSource.ROUTING, RouteStartRoutingSource.LONGTAP, RouteStartRoutingSource.DESTINATION_BUTTON -> RouteBackTarget.MAP
                // Search, bike, ad POI and carsharing sources lead back to a place card.
                RouteStartRoutingSource.SEARCH, RouteStartRoutingSource.VELOBIKE, RouteStartRoutingSource.AD_POI, RouteStartRoutingSource.CARSHARING -> RouteBackTarget.PLACE_CARD
            }
            GenaAppAnalytics.logRouteBack(action, target)
        }
    }
}
