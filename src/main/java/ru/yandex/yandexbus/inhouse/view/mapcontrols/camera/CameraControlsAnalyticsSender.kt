/*
 * Logs analytics events for the map camera controls (zoom in and out, locate user, compass and
 * traffic layer), tagging each event with a "background" value chosen from the screen the root
 * navigator currently shows. Each public method calls rootNavigator.currentScreen(), maps that
 * screen through entryFor to one shared Entry, and passes the matching field of that Entry to the
 * GenaAppAnalytics logger. Screens with no entry yield a null background, which is still passed to
 * the logger. No state is kept between calls, so the methods can be called in any order.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.camera

import com.yandex.mapkit.map.CameraUpdateSource
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.LayersChangeTrafficBackground
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapChangeCompassBackground
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapLocateUserBackground
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapZoomInBackground
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapZoomInSource
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapZoomOutBackground
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapZoomOutSource

/**
 * The screen is read on every call, so the background describes the screen at the moment the event
 * is logged, not when this sender was created.
 */
class CameraControlsAnalyticsSender(val rootNavigator: RootNavigator) {

    /**
     * The background comes from zoomInBackgroundFor. For example, while Screen.CARD_STOP is shown,
     * this logs MapZoomInBackground.STOP_CARD together with the given source.
     */
    fun sendZoomInAnalytics(source: GenaAppAnalytics.MapZoomInSource) =
            GenaAppAnalytics.logMapZoomIn(source, zoomInBackgroundFor(rootNavigator.currentScreen()))

    /**
     * Mirrors sendZoomInAnalytics but uses the zoom-out enums, so both directions always report
     * the same screen grouping.
     */
    fun sendZoomOutAnalytics(source: GenaAppAnalytics.MapZoomOutSource) =
            GenaAppAnalytics.logMapZoomOut(source, zoomOutBackgroundFor(rootNavigator.currentScreen()))

    /**
     * The safe call turns an unmapped screen into a null background instead of an exception.
     */
    fun onLocateUserClick() =
            GenaAppAnalytics.logMapLocateUser(entryFor(rootNavigator.currentScreen())?.locateBackground)

    /**
     * The compass turns on when camera tracking is enabled; a move the user made is MANUAL, any
     * other SYSTEM.
     */
    fun logMapChangeCompassEvent(cameraTrackingEnabled: Boolean, source: CameraUpdateSource) =
            GenaAppAnalytics.logMapChangeCompass(
                    if (cameraTrackingEnabled) GenaAppAnalytics.MapChangeCompassState.ON else GenaAppAnalytics.MapChangeCompassState.OFF,
                    if (source == CameraUpdateSource.GESTURES) GenaAppAnalytics.MapChangeCompassSource.MANUAL else GenaAppAnalytics.MapChangeCompassSource.SYSTEM,
                    entryFor(rootNavigator.currentScreen())?.compassBackground)

    /**
     * The traffic state is passed through unchanged; only the background depends on the screen.
     * For example, Screen.CARD_TRANSPORT gives LayersChangeTrafficBackground.TRANSPORT_CARD.
     */
    fun logTrafficChange(state: GenaAppAnalytics.LayersChangeTrafficState) =
            GenaAppAnalytics.logLayersChangeTraffic(state, entryFor(rootNavigator.currentScreen())?.trafficBackground)

    companion object {
        // Holds one background per event kind for a single screen group. Every entry below uses
        // the same constant name in all five enums, so a new group needs that constant added to
        // each enum.
        class Entry(
                val compassBackground: MapChangeCompassBackground,
                val locateBackground: MapLocateUserBackground,
                val zoomInBackground: MapZoomInBackground,
                val zoomOutBackground: MapZoomOutBackground,
                val trafficBackground: LayersChangeTrafficBackground)

        // These entries are created once in the companion object and shared by every sender
        // instance. They are never modified.
        private val mapEntry = Entry(
                compassBackground = MapChangeCompassBackground.MAP,
                locateBackground = MapLocateUserBackground.MAP,
                zoomInBackground = MapZoomInBackground.MAP,
                zoomOutBackground = MapZoomOutBackground.MAP,
                trafficBackground = LayersChangeTrafficBackground.MAP
        )

        private val stopCardEntry = Entry(
                compassBackground = MapChangeCompassBackground.STOP_CARD,
                locateBackground = MapLocateUserBackground.STOP_CARD,
                zoomInBackground = MapZoomInBackground.STOP_CARD,
                zoomOutBackground = MapZoomOutBackground.STOP_CARD,
                trafficBackground = LayersChangeTrafficBackground.STOP_CARD
        )

        private val placeCardEntry = Entry(
                compassBackground = MapChangeCompassBackground.PLACE_CARD,
                locateBackground = MapLocateUserBackground.PLACE_CARD,
                zoomInBackground = MapZoomInBackground.PLACE_CARD,
                zoomOutBackground = MapZoomOutBackground.PLACE_CARD,
                trafficBackground = LayersChangeTrafficBackground.PLACE_CARD
        )

        private val transportCardEntry = Entry(
                compassBackground = MapChangeCompassBackground.TRANSPORT_CARD,
                locateBackground = MapLocateUserBackground.TRANSPORT_CARD,
                zoomInBackground = MapZoomInBackground.TRANSPORT_CARD,
                zoomOutBackground = MapZoomOutBackground.TRANSPORT_CARD,
                trafficBackground = LayersChangeTrafficBackground.TRANSPORT_CARD
        )

        private val routeDetailsEntry = Entry(
                compassBackground = MapChangeCompassBackground.ROUTE_DETAILS,
                locateBackground = MapLocateUserBackground.ROUTE_DETAILS,
                zoomInBackground = MapZoomInBackground.ROUTE_DETAILS,
                zoomOutBackground = MapZoomOutBackground.ROUTE_DETAILS,
                trafficBackground = LayersChangeTrafficBackground.ROUTE_DETAILS
        )

        private val searchResultsEntry = Entry(
                compassBackground = MapChangeCompassBackground.SEARCH_RESULTS,
                locateBackground = MapLocateUserBackground.SEARCH_RESULTS,
                zoomInBackground = MapZoomInBackground.SEARCH_RESULTS,
                zoomOutBackground = MapZoomOutBackground.SEARCH_RESULTS,
                trafficBackground = LayersChangeTrafficBackground.SEARCH_RESULTS
        )

        private val showOnMapEntry = Entry(
                compassBackground = MapChangeCompassBackground.SHOW_ON_MAP,
                locateBackground = MapLocateUserBackground.SHOW_ON_MAP,
                zoomInBackground = MapZoomInBackground.SHOW_ON_MAP,
                zoomOutBackground = MapZoomOutBackground.SHOW_ON_MAP,
                trafficBackground = LayersChangeTrafficBackground.SHOW_ON_MAP
        )

        private val roadAlertEntry = Entry(
            compassBackground = MapChangeCompassBackground.ROAD_ALERT,
            locateBackground = MapLocateUserBackground.ROAD_ALERT,
            zoomInBackground = MapZoomInBackground.ROAD_ALERT,
            zoomOutBackground = MapZoomOutBackground.ROAD_ALERT,
            trafficBackground = LayersChangeTrafficBackground.ROAD_ALERT
        )

        // The arguments here are positional, unlike the entries above, so they must follow the
        // constructor order: compass, locate, zoom in, zoom out, traffic.
        private val velobikeEntry = Entry(
            MapChangeCompassBackground.VELOBIKE,
            MapLocateUserBackground.VELOBIKE,
            MapZoomInBackground.VELOBIKE,
            MapZoomOutBackground.VELOBIKE,
            LayersChangeTrafficBackground.VELOBIKE
        )

        // Each getter returns the same shared instance on every call. entryFor reaches the entries
        // only through these getters.
        fun getMapEntry() = mapEntry

        fun getStopCardEntry() = stopCardEntry

        fun getPlaceCardEntry() = placeCardEntry

        fun getTransportCardEntry() = transportCardEntry

        fun getRouteDetailsEntry() = routeDetailsEntry

        fun getSearchResultsEntry() = searchResultsEntry

        fun getShowOnMapEntry() = showOnMapEntry

        fun getRoadAlertEntry() = roadAlertEntry

        fun getVelobikeEntry() = velobikeEntry

        // Logs a zoom-in with source BUTTON. The screen is read from the given sender's navigator,
        // not from any state of the companion.
        fun onZoomInButtonClick(sender: CameraControlsAnalyticsSender) =
                sender.sendZoomInAnalytics(MapZoomInSource.BUTTON)

        // Counterpart of onZoomInButtonClick that logs a zoom-out with source BUTTON.
        fun onZoomOutButtonClick(sender: CameraControlsAnalyticsSender) =
                sender.sendZoomOutAnalytics(MapZoomOutSource.BUTTON)

        // Returns null whenever entryFor has no entry for the screen.
        fun zoomInBackgroundFor(screen: Screen): MapZoomInBackground? = entryFor(screen)?.zoomInBackground

        fun zoomOutBackgroundFor(screen: Screen): MapZoomOutBackground? = entryFor(screen)?.zoomOutBackground

        // Screens without analytics backgrounds map to null
        fun entryFor(screen: Screen) : Entry? = when (screen) {
            // Several screens share one entry, so analytics cannot tell them apart. For example,
            // SEARCH_LIST and both search-result cards all report SEARCH_RESULTS.
            Screen.MAP -> getMapEntry()
            // Selecting a route point reports the SHOW_ON_MAP background, not a route-specific
            // one.
            Screen.ROUTE_SELECT_POINT -> getShowOnMapEntry()
            Screen.SEARCH_LIST ->  getSearchResultsEntry()

            Screen.CARD_STOP -> getStopCardEntry()
            Screen.CARD_ROAD_EVENT -> getRoadAlertEntry()
            // Organization and place result cards report the same background as the search list
            // itself.
            Screen.CARD_SEARCH_RESULT_ORGANIZATION -> getSearchResultsEntry()
            Screen.CARD_SEARCH_RESULT_PLACE -> getSearchResultsEntry()
            Screen.CARD_TRANSPORT -> getTransportCardEntry()
            Screen.CARD_USER_PLACES -> getPlaceCardEntry()
            Screen.CARD_VELOBIKE -> getVelobikeEntry()

            // Any screen not listed, including new enum values, falls to the else branch and gets
            // null backgrounds until a case is added here.
            Screen.ROUTE_DETAILS -> getRouteDetailsEntry()

            else -> null
        }
    }
}
