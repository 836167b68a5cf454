/*
 * Sets the status bar style on each screen change, based on the screen it names. Three map-like
 * screens get the tinted style. A fixed list of card and overlay screens leaves the current style
 * untouched. Every other screen gets the untinted style.
 */
package ru.yandex.yandexbus.inhouse.activity

import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController
import ru.yandex.yandexbus.inhouse.utils.Screen

import rx.functions.Action1

internal class BusActivityManageStatusBarTransparencyDefaultsClosure2(private val activity: BusActivity) : Action1<ScreenChange> {
    override fun call(it: ScreenChange) {
        when (it.screen) {
            Screen.MAP,
                Screen.CARD_SEARCH_RESULT_PLACE,
                Screen.CARD_USER_PLACES -> activity.statusBarController.applyStyleWithTint(true)

            // These screens fall into an empty branch, so the style applied for the previous
            // screen stays in place.
            Screen.CARD_ORGANIZATION,
                Screen.CARD_SEARCH_RESULT_ORGANIZATION,
                Screen.CARD_STOP,
                Screen.SEARCH_LIST,
                Screen.ROUTE_DETAILS, Screen.CARD_ROAD_EVENT, Screen.CARD_VELOBIKE,
                Screen.CARD_TRANSPORT,
                Screen.MAP_CONTEXT_MENU,
                Screen.TRANSPORT2MAPS_BLOCKED,
                Screen.TRANSPORT2MAPS_ROTATION,
                Screen.TRANSPORT2MAPS_TIMER,
                Screen.TRANSPORT2MAPS_EMERGENCY -> {
            }

            else -> activity.statusBarController.applyStyleWithTint(false)
        }
    }
}
