/*
 * Adapts the root navigator to the navigation bar in both directions: tab choices become screen
 * requests, and screen transitions map back to the tab that should look active.
 */
package ru.yandex.yandexbus.inhouse.navbar

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.utils.Screen
import rx.Observable

class NavigationBarNavigator(
    private val rootNavigator: RootNavigator,
    screenChangesNotifier: ScreenChangesNotifier
) : NavigationBarContract.Navigator {

    override fun observeTabs(): Observable<Tab> = rootNavigator.activeTab()
    private val screenChanges = screenChangesNotifier.screenChanges
    override fun observeScreenChanges(): Observable<ScreenChange> = screenChanges

    override fun goBack() {
        rootNavigator.selectTab(Tab.MAP)
    }

    override fun goForward() {
        rootNavigator.selectTab(Tab.ROUTE)
    }

    override fun reset() {
        rootNavigator.selectTab(Tab.PROFILE)
    }

}

// The tabs stand for the root screens of the map, the route and the profile.
private fun RootNavigator.selectTab(tab: Tab) = when (tab) {
    Tab.MAP -> goBackToMap()
    Tab.ROUTE -> showScreen(Screen.ROUTE_SETUP)
    Tab.PROFILE -> showScreen(Screen.PROFILE)
}

/**
 * Only the screen half of each transition is used, and any screen other than route setup or
 * profile maps to MAP, so opening, say, vehicle filters highlights the map tab.
 */
private fun RootNavigator.activeTab(): Observable<Tab> = screenTransitions.map { (_, screen) ->
    when (screen) {
        Screen.ROUTE_SETUP -> Tab.ROUTE
        Screen.PROFILE -> Tab.PROFILE
        else -> Tab.MAP
    }
}
