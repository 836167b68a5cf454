/*
 * Sends analytics events for the drawer. The two instance methods that report whether the user is
 * signed in take the first value of userManager.users() and pass it to a separate Action1 closure
 * that does the logging. The other events call the analytics logger directly, and the companion
 * functions are static so Java code can call them without an instance.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

class DrawerAnalyticsSender(internal val userManager: UserManager) {

    /**
     * Logs the menu as shown, with whether the current user is signed in and which regional items
     * the state offers.
     */
    fun onDrawerOpened(state: DrawerContract.ViewState) {
        // first() takes only the current user, so each drawer opening logs one event; the state
        // passed in is captured by the closure at call time.
        userManager.users().first().subscribe(DrawerAnalyticsSenderOnDrawerOpenedClosure(state))
    }

    fun onFavoritesOpened() {
        // Same one-shot pattern as onDrawerOpened; the closure is a singleton object because it
        // captures no state.
        userManager.users().first().subscribe(DrawerAnalyticsSenderOnFavoritesOpenedClosure)
    }

    fun onBackToMap() = GenaAppAnalytics.logProfileBackToMap()

    companion object {
        @JvmStatic
        fun trackFeedbackOpened() = GenaAppAnalytics.logProfileAchievements()
        @JvmStatic
        fun trackAchievementsOpened() = GenaAppAnalytics.logProfileAuthorize()
        @JvmStatic
        fun trackSettingsOpened() = GenaAppAnalytics.logProfilePromocodes()

        @JvmStatic
        fun trackTopUpOpened() = GenaAppAnalytics.logProfileTopUp()

        @JvmStatic
        fun trackRegionalMenuMoscowTap() = GenaAppAnalytics.logProfileTapRegionalMenu(GenaAppAnalytics.ProfileTapRegionalMenuRegion.MOSCOW)
        @JvmStatic
        fun trackRegionalMenuSpbTap() = GenaAppAnalytics.logProfileTapRegionalMenu(GenaAppAnalytics.ProfileTapRegionalMenuRegion.SPB)

        @JvmStatic
        fun trackPromoCodesOpened() = GenaAppAnalytics.logProfileFeedback()
        @JvmStatic
        fun trackFavoritesOpened() = GenaAppAnalytics.logProfileOpenSettings()

        @JvmStatic
        fun trackLogoutTap() = GenaAppAnalytics.logProfileLogout()
    }

}
