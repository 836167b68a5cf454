/*
 * Acts as the route-setup screen's navigator: it opens screens through RootNavigator and, for the
 * address and time pickers, returns an Observable fed by a fresh channel from ChannelProvider.
 * Each picker call creates the channel, puts its id into the screen's args, and maps the reply's
 * result code to a value or an error. The route-details calls publish their data to
 * RouteDetailsArgumentsHolder before opening the screen with null args. The taxi and external-map
 * calls hand off to TaxiManager and YMapsNavigatorHelper.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.yandex.mapkit.geometry.Point
import java.util.Date
import ru.yandex.yandexbus.inhouse.activity.WebViewActivity
import ru.yandex.yandexbus.inhouse.common.error.AbortException
import ru.yandex.yandexbus.inhouse.model.PointType
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.RouteAddress
import ru.yandex.yandexbus.inhouse.route.filters.RouteVehicleFiltersArgs
import ru.yandex.yandexbus.inhouse.route.pointpicker.SelectMapPointFragment
import ru.yandex.yandexbus.inhouse.route.searchaddress.SearchAddressArgs
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionArgs
import ru.yandex.yandexbus.inhouse.route.time.items.TimeItem
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgs
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgumentsHolder
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class RouteSetupNavigator(
        private val rootNavigator: RootNavigator,
        private val channelProvider: ChannelProvider,
        private val argumentsHolder: RouteDetailsArgumentsHolder,
        private val activity: FragmentActivity,
        private val activityAuthHelper: ActivityAuthHelper,
        private val taxiManager: TaxiManager
): RouteSetupContract.Navigator {
    /**
     * Steps back one screen, unlike goBack, which returns to the map screen.
     */
    override fun close() {
        rootNavigator.goBack()
    }

    override fun goBack() {
        rootNavigator.goBackToScreen(Screen.MAP)
    }

    override fun observeRouteAddress(pointTo: PointType, isForceSetStartPoint: Boolean, isForceSetEndPoint: Boolean, isPofGoalsExperimentEnabled: Boolean): Observable<RouteAddress> {
        // A new channel is made on every call, so concurrent pickers never share a reply stream.
        val channel = channelProvider.newChannel()
        val searchAddressArgs = SearchAddressArgs(channel.id, pointTo, isForceSetStartPoint, isForceSetEndPoint, isPofGoalsExperimentEnabled)
        rootNavigator.openScreenWithArgs(Screen.ROUTE_SEARCH_ADDRESS, searchAddressArgs)
        // Emissions are mapped, the channel is closed on the first mapped value, and delivery is
        // moved to the Android main thread.
        return channel.subject
                .map<RouteAddress> { response ->
                    // result code 0 means cancelled, 1 means a result was delivered
                    when (response.resultCode) {
                        FragmentActivity.RESULT_CANCELED ->
                            throw AbortException("WhereToGo for route address was cancelled")
                        // The cast is unchecked: data that is null or not a RouteAddress makes the
                        // stream fail with a cast error instead of emitting.
                        1 ->
                            return@map response.data as RouteAddress
                        else ->
                            throw IllegalStateException("Cannot handle result from ${SelectMapPointFragment::class.java.name}")
                    }
                }
                .doOnNext { channel.close() }
                .observeOn(AndroidSchedulers.mainThread());
    }

    override fun observeTimeLimitation(time: TimeLimitation): Observable<TimeLimitation> {
        val channel = channelProvider.newChannel()
        // Only ARRIVAL maps to ARRIVAL; every other TimeLimitation type is shown to the picker as
        // DEPARTURE.
        val timeType = if (time.timeType === TimeLimitation.TimeType.ARRIVAL) TimeItem.TimeType.ARRIVAL else TimeItem.TimeType.DEPARTURE
        // With isUseCurrentTime the picker opens at the present moment, not at the time stored in
        // the limitation.
        val date = if (time.isUseCurrentTime) Date(System.currentTimeMillis()) else Date(time.toDateTime().utcMillis)
        val timeItem = TimeItem(timeType, date, time.isUseCurrentTime)
        val timeSelectionArgs = TimeSelectionArgs(channel.id, timeItem)
        rootNavigator.openScreenWithArgs(Screen.ROUTE_TIME_SELECTION, timeSelectionArgs)
        return channel.subject
                .map<TimeLimitation> { response ->
                    when (response.resultCode) {
                        FragmentActivity.RESULT_CANCELED ->
                            throw AbortException("Selecting time was cancelled")
                        1 ->
                            return@map toTimeLimitation(response.data as TimeItem)
                        else ->
                            throw IllegalStateException("Cannot handle result from ${Screen.ROUTE_TIME_SELECTION}")
                    }
                }
                .doOnNext { channel.close() }
                .doOnError { channel.close() }
                .observeOn(AndroidSchedulers.mainThread());
    }

    override fun openRouteSetupPlaces() {
        rootNavigator.openScreenWithArgs(Screen.VEHICLE_FILTERS, RouteVehicleFiltersArgs())
    }

    override fun openRoute(routeModel: RouteModel) {
        // Passes true in the position where toTimeLimitation passes usingCurrentTime, so a single
        // route is shown as departing now.
        val timeLimitation = TimeLimitation.departureAt(System.currentTimeMillis(), true)
        argumentsHolder.publishArgs(RouteDetailsArgs.ofRoute(routeModel, timeLimitation))
        // No args go through openScreenWithArgs; the details screen's data travels only through
        // argumentsHolder, which is why it is published first.
        rootNavigator.openScreenWithArgs(Screen.ROUTE_DETAILS, null)
    }

    override fun openRouteVariants(routeVariants: RouteVariants, selectedRoute: RouteModel, excludedTransportTypes: List<VehicleType>, timeLimitation: TimeLimitation) {
        val allRoutes: List<RouteModel> = routeVariants.nonBikeRoutes
        // This is -1 when selectedRoute is not among the non-bike routes.
        val selectedRouteIndex: Int = allRoutes.indexOf(selectedRoute)
        val filteredRoutes: List<RouteModel>? = routeVariants.filteredMasstransit?.routes
        val notOperatingNowRoutes: List<RouteModel>? = routeVariants.notOperatingNowMasstransit?.routes
        val notOperatingNowFilteredRoutes: List<RouteModel>? = routeVariants.notOperatingNowFilteredMasstransit?.routes

        // The nullable sublists are passed to intersectionIndices together with allRoutes.
        // RouteDetailsArgs receives the results, not the sublists.
        val filteredRoutesIndices = RouteDetailsArgs.intersectionIndices(allRoutes, filteredRoutes)
        val notOperatingNowRoutesIndices = RouteDetailsArgs.intersectionIndices(allRoutes, notOperatingNowRoutes)
        val notOperatingNowFilteredRoutesIndices = RouteDetailsArgs.intersectionIndices(allRoutes, notOperatingNowFilteredRoutes)
        argumentsHolder.publishArgs(RouteDetailsArgs(allRoutes, selectedRouteIndex, filteredRoutesIndices, notOperatingNowRoutesIndices, notOperatingNowFilteredRoutesIndices, excludedTransportTypes, timeLimitation))
        rootNavigator.openScreenWithArgs(Screen.ROUTE_DETAILS, null)
    }

    override fun openTaxiRoute(route: TaxiRouteModel) {
        taxiManager.requestRide(activity, route.rideInfo, TaxiManager.RequestSource.ROUTE)
    }

    override fun openRouteSetupSearch() {
        // Inside the lambda, this is the activity supplied by rootNavigator, used both to build
        // the intent and to start it.
        rootNavigator.runWithActivity { startActivity(WebViewActivity.createBridgesHintIntent(this)) }
    }

    override fun showRoute(departure: Point, destination: Point) {
        // The two formatted points are joined by a tilde in the rtext parameter, departure first,
        // then destination.
        val uri = String.format("yandexmaps://maps.yandex.ru/?rtext=%s~%s&rtt=bc",
                YMapsNavigatorHelper.formatPoint(departure),
                YMapsNavigatorHelper.formatPoint(destination)
        )
        YMapsNavigatorHelper.openUri(activity, Uri.parse(uri))
    }

    /**
     * Converts the picker's answer back into a TimeLimitation. Arrival always keeps the chosen
     * instant.
     */
    private fun toTimeLimitation(item: TimeItem): TimeLimitation = when (item.type) {
        TimeItem.TimeType.ARRIVAL ->
            TimeLimitation.arrivalAt(item.time.time)
        TimeItem.TimeType.DEPARTURE -> {
            // The clock is read again here, so "now" picked at 10:00 and confirmed at 10:02 yields
            // a departure at 10:02.
            val millis = if (item.usingCurrentTime) System.currentTimeMillis() else item.time.time
            TimeLimitation.departureAt(millis, item.usingCurrentTime)
        }
    }
}
