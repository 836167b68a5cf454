/*
 * Opens the map context menu when the user long-taps the map, but only while the bookmarks setting
 * is ON and no search screen is showing. onMapStart and onMapStop bound the subscription. The
 * handler stops location following, centres the camera on the tapped point, logs analytics and
 * navigates with the point as the argument.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.Position
import ru.yandex.yandexbus.inhouse.map.UserLocationController
import ru.yandex.yandexbus.inhouse.map.events.MapTouchEvent
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuArgs
import ru.yandex.yandexbus.inhouse.navbar.roots.map.OldMvpSchemeServiceAdapter
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import rx.Observable
import rx.Subscription

class MapContextMenuService(
        private val map: MapProxy,
        private val rootNavigator: RootNavigator,
        private val settingsService: SettingsService) : OldMvpSchemeServiceAdapter() {

    private var subscription: Subscription? = null

    override fun onMapStart() {
        subscription = settingsService.mapSettings.bookmarksState
                .observe()
                .switchMap { state ->
                    if (state == State.ON) {
                        // switchMap drops the previous inner stream on each state change, so
                        // switching to OFF stops long taps immediately.
                        map.touchSubject
                                .filter {
                                    (it.type == MapTouchEvent.Type.LONG_TAP)
                                }.map { it.point }
                    } else {
                        Observable.empty()
                    }
                }
                .filter {
                    // The current screen is read when each tap arrives, not when the subscription
                    // is made.
                    rootNavigator.currentScreen() !in searchScreens
                }
                .subscribe { openContextMenu(it) }
    }

    override fun onMapStop() {
        // The field is not cleared, and a later onMapStart overwrites it with a new subscription.
        subscription?.unsubscribe()
    }

    private fun openContextMenu(point: Point) {
        UserLocationController.stopFollowing(map.userLocationController)
        map.moveCamera(Position(point))

        // The camera position is read after the move, so the logged zoom is the zoom at the moment
        // of the tap.
        val position = map.cameraPosition
        M.longTapMap(point, position.zoom)
        rootNavigator.openScreenWithArgs(Screen.MAP_CONTEXT_MENU, MapContextMenuArgs(point))
    }

    companion object {

        // No context menu is opened while one of these screens is shown
        private val searchScreens = arrayOf(Screen.SEARCH_LIST, Screen.CARD_SEARCH_RESULT_PLACE, Screen.CARD_SEARCH_RESULT_ORGANIZATION)
    }
}
