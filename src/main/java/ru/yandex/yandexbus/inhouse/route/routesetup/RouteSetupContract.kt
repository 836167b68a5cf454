/*
 * Describes the route setup screen as a contract between a view, the presenter that drives it and
 * a navigator. The View exposes each user action as an RxJava Observable and receives a complete
 * ViewState through renderState. The Navigator handles leaving the screen and opening pickers; its
 * observe methods return Observables that emit the user's choice. ListState is sealed, so the list
 * area is always in exactly one of four modes.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.common.error.AbortException
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.model.PointType
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.route.BikeRouteModel
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.navbar.roots.map.SearchOutput
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.RouteAddress
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.FavoriteRouteItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.RenameRouteInfo
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable

interface RouteSetupContract {

    /**
     * Full snapshot of the screen: each renderState call carries both endpoints together with the
     * current list content.
     */
    data class ViewState(val departure: RouteAddress,
                         val destination: RouteAddress,
                         val listState: ListState)

    /**
     * isToday is stored next to dateTime, so the view does not have to work out the day itself.
     */
    data class TimeState(val dateTime: DateTime, val type: TimeLimitation.TimeType, val isToday: Boolean)

    /**
     * Sealed, so a when over ListState must handle Suggests, Loading, Error and Routes.
     */
    sealed class ListState {
        /**
         * Suggestion content: recent addresses, favorite routes with whether that list is
         * expanded, saved places, and a flag for the bridges hint.
         */
        data class Suggests(
                val recentAddresses: List<AddressHistoryItem>,
                val favoriteRoutes: List<FavoriteRouteItem>,
                val favoriteRoutesExpanded: Boolean,
                val savedPlaces: List<SavedPlaceItem>,
                val bridgesHintVisible: Boolean
        ): ListState()

        /**
         * Loading and Error carry the same time and filter fields as Routes, so those values stay
         * available while no routes are listed.
         */
        data class Loading(
                val timeLimitation: TimeState,
                val filtersCount: Int
        ) : ListState()

        data class Error(
                val timeLimitation: TimeState,
                val filtersCount: Int
        ) : ListState()

        /**
         * Routes are generic adapter Items, so one list can hold entries of different kinds.
         */
        data class Routes(
                val timeLimitation: TimeState,
                val filtersCount: Int,
                val routes: List<Item>,
                val dataOutdatedHintVisible: Boolean
        ) : ListState()
    }

    /**
     * Each stream is one user action. Observable<Void> is used for taps that carry no payload,
     * where only the emission itself matters.
     */
    interface View {

        fun renderState(viewState: ViewState)
        fun searchOutput(): SearchOutput
        fun mapSearchOutput(): SearchOutput
        fun departureClicks(): Observable<Void>
        fun destinationClicks(): Observable<Void>
        fun swapClicks(): Observable<Void>
        fun placeTypeSelected(): Observable<Place.Type>
        fun savedPlaceClicks(): Observable<SavedPlaceItem>
        fun savedPlaceRemoves(): Observable<SavedPlaceItem>
        fun addressHistoryItemClicks(): Observable<AddressHistoryItem>
        fun favoriteRouteClicks(): Observable<FavoriteRouteItem>
        fun renameRouteRequests(): Observable<RenameRouteInfo>
        fun favoriteRouteRemoves(): Observable<FavoriteRouteItem>
        fun timeLimitationClicks(): Observable<Void>
        fun filtersClicks(): Observable<Void>
        fun retryClicks(): Observable<Void>
        fun bridgesHintClicks(): Observable<Void>
        fun outdatedHintClicks(): Observable<Void>
        fun backClicks(): Observable<Void>

        /**
         * Route taps are split by model type, so a subscriber gets the concrete route model
         * without casting.
         */
        fun taxiRouteClicks(): Observable<TaxiRouteModel>
        fun taxiRouteRequests(): Observable<TaxiRouteModel>
        fun masstransitRouteClicks(): Observable<MasstransitRouteModel>
        fun pedestrianRouteClicks(): Observable<PedestrianRouteModel>
        fun bikeRouteClicks(): Observable<BikeRouteModel>

        fun routeSearchClicks(): Observable<Void>
        fun routeSwitchClicks(): Observable<Void>
    }

    interface Navigator {
        @Throws(AbortException::class)
        fun observeRouteAddress(type: PointType, isOnMap: Boolean, shouldChangePedestrian: Boolean,
                                shouldChangeBike: Boolean): Observable<RouteAddress>

        /**
         * Takes the current time limitation and emits the one the user picks.
         */
        fun observeTimeLimitation(timeLimitation: TimeLimitation): Observable<TimeLimitation>
        fun close()
        fun showRoute(from: Point, to: Point)
        fun openRoute(route: RouteModel)
        fun openTaxiRoute(route: TaxiRouteModel)
        /**
         * Gets the whole variant set together with the selected route, the active filters and the
         * time limit.
         */
        fun openRouteVariants(variants: RouteVariants, selectedRoute: RouteModel, filterTypes: List<VehicleType>,
                              timeLimitation: TimeLimitation)
        fun goBack()
        fun openRouteSetupPlaces()
        fun openRouteSetupSearch()
    }

    /**
     * This empty companion object lets extensions be declared on RouteSetupContract.Companion.
     */
    companion object
}
