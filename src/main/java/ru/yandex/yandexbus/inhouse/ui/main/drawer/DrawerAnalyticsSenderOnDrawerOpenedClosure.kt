/*
 * Action1 that logs the drawer being shown, using the user value emitted by the user stream and
 * the view state it captured.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import rx.functions.Action1

internal class DrawerAnalyticsSenderOnDrawerOpenedClosure(private val state: DrawerContract.ViewState) : Action1<Any?> {

    override fun call(user: Any?) {
        // The nullable cast lets null through as not signed in, but a non-User value throws
        // ClassCastException. topUpAvailable is checked first, so a state with both flags set logs
        // MOSCOW.
        GenaAppAnalytics.logProfileShowMenu(
                (user as User?) is User.Authorized,
                state.promoCodesBadgeVisible,
                when {
                    state.topUpAvailable -> GenaAppAnalytics.ProfileShowMenuRegionalMenu.MOSCOW
                    state.passengerInfoAvailable -> GenaAppAnalytics.ProfileShowMenuRegionalMenu.SPB
                    else -> GenaAppAnalytics.ProfileShowMenuRegionalMenu.NO_MENU
                })
    }
}
