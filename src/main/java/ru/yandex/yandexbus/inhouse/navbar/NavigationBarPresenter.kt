/*
 * Connects the navigation bar view to navigation and badge state once a view is attached. Badge
 * and active-tab streams push into the view, screen changes toggle the bar's visibility, and tab
 * clicks from the view go back to the navigator. All subscriptions are made in attachView through
 * addSubscription.
 */
package ru.yandex.yandexbus.inhouse.navbar

import java.util.EnumSet
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.M

class NavigationBarPresenter(
    navigationBarNavigator: NavigationBarContract.Navigator,
    navigationBarBadgeVisibility: NavigationBarBadgeVisibility
) :
    AbsBasePresenter<NavigationBarContract.View>(), NavigationBarContract.Presenter {

    private val navigator: NavigationBarContract.Navigator = navigationBarNavigator
    private val badgeVisibility: NavigationBarBadgeVisibility = navigationBarBadgeVisibility

    override fun attachView(view: NavigationBarContract.View) {
        super.attachView(view)
        addSubscription(badgeVisibility.observeVisibility()
            .subscribe { getView().setBadgeVisible(it) })
        addSubscription(navigator.observeTabs()
            .subscribe { getView().setTab(it) },
            navigator.observeScreenChanges()
                .subscribe {
                    // For screens in hiddenBarScreens, the bar hides when the screen starts and
                    // shows on any other status change. For other screens only START shows the
                    // bar, and their other status changes leave visibility as it is.
                    if (it.screen in hiddenBarScreens) {
                        getView().setVisible(it.statusChange != ScreenChange.StatusChange.START)
                    } else if (it.statusChange == ScreenChange.StatusChange.START) {
                        getView().setVisible(true)
                    }
                })
        addSubscription(getView().observeTabs()
            .subscribe { handleTabSelection(it) })
    }

    /**
     * Each tab maps to exactly one navigator call, and only ROUTE also reports the click before
     * navigating.
     */
    private fun handleTabSelection(tab: Tab) {
        when (tab) {
            Tab.MAP -> navigator.goBack()
            Tab.ROUTE -> {
                M.reportRouteTabClick()
                navigator.goForward()
            }
            Tab.PROFILE -> navigator.reset()
        }
    }

    companion object {
        private val hiddenBarScreens = EnumSet.of(
            Screen.MAP_CONTEXT_MENU,
            Screen.ADD_CHAT,
            Screen.ROUTE_SELECT_POINT,
            Screen.EULA,
            Screen.VEHICLE_FILTERS
        )
    }

}
