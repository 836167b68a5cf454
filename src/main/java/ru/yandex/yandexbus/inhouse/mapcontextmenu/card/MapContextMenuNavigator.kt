/*
 * Carries out the context menu's navigation and dialogs, passing screen changes to RootNavigator
 * and wrapping user dialogs in Rx types. Route setup opens with the given points, and goBack and
 * close both pop the root navigator. The confirmation and logout dialogs each show when subscribed
 * and resolve only once the user presses a button. Authorization is handed to ActivityAuthHelper.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card

import androidx.fragment.app.FragmentActivity

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.navigation.response.ConfirmationResponse
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.view.CommonAuthDialog
import ru.yandex.yandexbus.inhouse.view.InfoDialog

import rx.Completable
import rx.Single

class MapContextMenuNavigator(
    private val activity: FragmentActivity,
    private val activityAuthHelper: ActivityAuthHelper,
    private val rootNavigator: RootNavigator
) : MapContextMenuContract.Navigator {

    /**
     * Either point may be null, the routing source is always LONGTAP, and the flag is passed
     * through unchanged.
     */
    override fun navigateToRoute(departure: RoutePoint?, destination: RoutePoint?, isSetByContestMenu: Boolean) {
        rootNavigator.openScreenWithArgs(Screen.ROUTE_SETUP,
            RouteSetupArgs(departure, destination, GenaAppAnalytics.RouteStartRoutingSource.LONGTAP, isSetByContestMenu)
        )
    }

    override fun goBack() { rootNavigator.goBack() }

    override fun openMap() = rootNavigator.showScreen(Screen.ADD_CHAT)

    /**
     * Each subscription builds and shows a new dialog, so subscribing twice shows two dialogs. The
     * Single emits CONFIRM or DECLINE depending on which listener fires, and logs the matching
     * analytics event first.
     */
    override fun requestConfirmation(): Single<ConfirmationResponse> = Single.fromEmitter<ConfirmationResponse> { emitter ->
        AnalyticsEvents.authOfferShown()

        CommonAuthDialog.Builder(activity)
            .setIcon()
            .setTitle()
            .setDescription()
            .setAuthListener {
                AnalyticsEvents.authOfferAccepted()
                emitter.onSuccess(ConfirmationResponse.CONFIRM)
            }
            .setExitListener {
                AnalyticsEvents.authOfferDeclined()
                emitter.onSuccess(ConfirmationResponse.DECLINE)
            }
            .show()
    }

    override fun requestAuthorization(): Single<User.Authorized> = activityAuthHelper.login(activity)

    override fun logout(): Completable {
        return Completable.fromEmitter { emitter ->
            InfoDialog.Builder(activity)
                .setMessage(R.string.error_alert_adress)
                .setPositiveButton(R.string.ok) { d, _ ->
                    d.dismiss()
                    // Completes only when OK is pressed, after the dialog is dismissed.
                    emitter.onCompleted()
                }.create()
                .show()
        }
    }

    override fun close() { rootNavigator.goBack() }

}
