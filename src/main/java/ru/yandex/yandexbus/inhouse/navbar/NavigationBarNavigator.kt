package ru.yandex.yandexbus.inhouse.navbar

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import rx.Observable

class NavigationBarNavigator(
    private val rootNavigator: RootNavigator,
    screenChangesNotifier: ScreenChangesNotifier
) : NavigationBarContract.Navigator {

    override fun observeTabs(): Observable<Tab> = rootNavigator.activeTab()
    private val screenChanges = screenChangesNotifier.screenChanges
    override fun observeScreenChanges(): Observable<RootNavigator.ScreenChange> = screenChanges

    /**
     * Back, forward and reset each map to a fixed tab: map, route and profile.
     */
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
