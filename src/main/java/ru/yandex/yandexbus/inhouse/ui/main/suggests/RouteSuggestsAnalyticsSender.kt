/*
 * Sends analytics events for the route suggestion buttons. suggestsShown remembers the last list
 * and, only when the new list differs, logs one summary event holding a JSON array of all buttons,
 * then one timing event per common suggest that has travel info. Taps on add-place suggests are
 * logged once the current user is fetched, using the tap's position in the remembered list.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.extensions.buildArray
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.TaxiAppAvailabilityChecker
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

class RouteSuggestsAnalyticsSender(private val userManager: UserManager,
                                   private val taxiAppAvailabilityChecker: TaxiAppAvailabilityChecker) {

    /**
     * Last list passed to suggestsShown; it is null until the first call, so the first list is
     * always reported and click positions fall back to -1 before it.
     */
    private var suggests: List<RouteSuggestItem>? = null
    private var wasReported = false

    fun suggestsShown(newSuggests: List<RouteSuggestItem>) {
        // A list equal item by item to the remembered one logs nothing, and the remembered list is
        // not replaced.
        if (isSameSuggests(suggests, newSuggests)) return
        suggests = newSuggests
        // The closure writes one object per suggest into the array built by buildArray, whose
        // string form becomes the event payload.
        GenaAppAnalytics.logMapShowDestinationButtons(buildArray(RouteSuggestsAnalyticsSenderReportUniqueSuggestsButtonsClosure(newSuggests)).toString())
        reportSuggests(newSuggests)
    }

    fun suggestsScrolled() = GenaAppAnalytics.logMapScrollDestinationButtons()

    fun sendsuggestClickAnalytics(item: RouteSuggestItem) {
        if (item is RouteSuggestItem.AddPlace) {
            // indexOf gives the position in the last shown list, or -1 if nothing was shown yet or
            // the item is not in it; the event itself is sent by the closure when users() emits
            // its first value.
            userManager.users().first().subscribe(RouteSuggestsAnalyticsSenderReportAddPlaceSuggestClickedClosure(this, suggests?.indexOf(item) ?: -1, item))
        }
    }

    companion object {

        internal fun reportSuggests(suggests: List<RouteSuggestItem>) {
            // Non-Common items become null instead of being filtered out, so indices stay
            // positions in the full list: for [AddPlace, Common] the Common item is logged with
            // index 1.
            suggests
                    .map { it as? RouteSuggestItem.Common }
                    .forEachIndexed { index, it ->
                        if (it != null) {
                            // Suggests without travel info are skipped
                            val travelInfo = it.routeTravelInfo ?: return@forEachIndexed
                            val from = it.departure
                            val to = it.destination
                            val buttonType = when (it.type) {
                                RouteSuggestItem.SuggestType.HOME -> GenaAppAnalytics.MapShowDestinationButtonTimeButtonType.HOME
                                RouteSuggestItem.SuggestType.WORK -> GenaAppAnalytics.MapShowDestinationButtonTimeButtonType.WORK
                                RouteSuggestItem.SuggestType.TAXI -> GenaAppAnalytics.MapShowDestinationButtonTimeButtonType.TAXI
                                RouteSuggestItem.SuggestType.SEARCH_HISTORY -> GenaAppAnalytics.MapShowDestinationButtonTimeButtonType.SEARCH_HIST
                                RouteSuggestItem.SuggestType.POI -> GenaAppAnalytics.MapShowDestinationButtonTimeButtonType.POI
                                RouteSuggestItem.SuggestType.HOME_ADD -> GenaAppAnalytics.MapShowDestinationButtonTimeButtonType.HOME_ADD
                                RouteSuggestItem.SuggestType.WORK_ADD -> GenaAppAnalytics.MapShowDestinationButtonTimeButtonType.WORK_ADD
                                RouteSuggestItem.SuggestType.WHERE_TO -> GenaAppAnalytics.MapShowDestinationButtonTimeButtonType.WHERE_TO

                            }
                            val text = it.title
                            // Travel time stays in seconds and, like the coordinates, is passed as
                            // a float.
                            val time = travelInfo.timeSeconds.toFloat()
                            val fromLar = from.latitude.toFloat()
                            val fromLon = from.longitude.toFloat()
                            val toLat = to.latitude.toFloat()
                            val toLon = to.longitude.toFloat()
                            // A BIKE route throws here, which stops reporting for the remaining
                            // suggests in the list.
                            val routeType = when (travelInfo.routeType) {
                                RouteType.MASSTRANSIT -> GenaAppAnalytics.MapShowDestinationButtonTimeRouteType.TRANSPORT
                                RouteType.PEDESTRIAN -> GenaAppAnalytics.MapShowDestinationButtonTimeRouteType.PEDESTRIAN
                                RouteType.TAXI -> GenaAppAnalytics.MapShowDestinationButtonTimeRouteType.TAXI
                                RouteType.BIKE -> throw IllegalStateException(travelInfo.routeType.toString() + " is not supported")
                            }
                            GenaAppAnalytics.logMapShowDestinationButtonTime(index, buttonType, text, time, fromLar, fromLon, toLat, toLon, routeType)
                        }
                    }
        }

        /**
         * Lists count as the same only if the old one exists, sizes match and each pair at the
         * same index passes isSameSuggest; a reordered list therefore counts as new.
         */
        internal fun isSameSuggests(suggests: List<RouteSuggestItem>?, newSuggests: List<RouteSuggestItem>): Boolean {
            if (suggests == null) {
                return false
            }
            if (suggests.size != newSuggests.size) {
                return false
            }
            suggests.forEachIndexed { index, item -> if (!item.isSameSuggest(newSuggests[index])) return false }

            return true
        }

        /**
         * Only HOME_ADD and WORK_ADD map to a button type; any other type yields null, which is
         * then passed to the tap event.
         */
        fun getAddPlaceButtonType(suggestType: RouteSuggestItem.SuggestType) = when (suggestType) {
            RouteSuggestItem.SuggestType.HOME_ADD -> GenaAppAnalytics.MapTapAddMyPointButtonType.HOME_ADD
            RouteSuggestItem.SuggestType.WORK_ADD -> GenaAppAnalytics.MapTapAddMyPointButtonType.WORK_ADD
            else -> null
        }
    }
}
