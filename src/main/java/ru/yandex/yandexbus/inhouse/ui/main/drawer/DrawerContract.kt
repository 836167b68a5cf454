/*
 * Defines the drawer's view contract: the view emits user actions and open or close events as
 * observables, and it is driven through render plus its open, close, swipe and lock calls.
 * ViewState holds everything render needs, with userInfo and the avatar Uri both nullable.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import android.net.Uri
import rx.Observable

interface DrawerContract {

    interface View {

        fun actions(): Observable<Action>

        fun events(): Observable<DrawerEvent>

        fun render(state: ViewState)

        fun setSwipeEnabled(enabled: Boolean)

        fun updateLocked(locked: Boolean): Boolean

        fun openDrawer()

        fun closeDrawer()
    }

    data class UserInfo(val userName: String, val avatarUri: Uri?)

    /**
     * topUpAvailable and passengerInfoAvailable also decide the regional menu value logged when
     * the drawer opens, with topUpAvailable checked first.
     */
    data class ViewState(
            val userInfo: UserInfo?,
            val achievementsCount: Int,
            val topUpAvailable: Boolean,
            val passengerInfoAvailable: Boolean,
            val promoCodesBadgeVisible: Boolean)

    sealed class Action {
        object AvatarClick : Action()
        object AchievementsClick : Action()
        object SettingsClick : Action()
        object TopUpClick : Action()
        object PassengerInfoClick : Action()
        object PromoCodesClick : Action()
        object FavoritesClick : Action()
        object BetaTestClick : Action()
        object FeedbackClick : Action()
        object LoginClick : Action()
        object LogoutClick : Action()
    }

    enum class DrawerEvent {
        DrawerOpened, DrawerClosed
    }

}
