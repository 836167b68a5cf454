/*
 * Carries out navigation requests from the carsharing card: opening route setup, dialing a phone
 * number, opening deeplinks or URLs, and going back. Actions that need an Activity run inside
 * rootNavigator.runWithActivity, where this is the activity; deeplinks and URLs are opened only
 * after ApplicationsUtil.canResolve accepts them, and when none resolves the failure is logged
 * with Timber instead of thrown.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card

import android.content.Intent
import android.net.Uri
import ru.yandex.yandexbus.inhouse.common.Deeplink
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil
import timber.log.Timber

class CarsharingCardNavigator(private val rootNavigator: RootNavigator) : CarsharingCardContract.Navigator {

    override fun openRoute(fromPoint: RoutePoint?, to: RoutePoint) {
        // fromPoint may be null and is passed on unchanged, tagged with the CARSHARING routing
        // source.
        rootNavigator.openScreenWithArgs(
                Screen.ROUTE_SETUP,
                RouteSetupArgs(fromPoint, to, GenaAppAnalytics.RouteStartRoutingSource.CARSHARING, true)
        )
    }

    override fun openShareDialog(phone: String) {
        rootNavigator.runWithActivity {
            // ACTION_DIAL only fills in the dialer with the number; no call is placed until the
            // user confirms.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phone")
            startActivity(intent)
        }
    }

    override fun openDeeplink(link: Deeplink) {
        rootNavigator.runWithActivity { val activity = this
            // Primary link first, fallback second: e.g. if link.link is null or no app handles it,
            // fallbackLink is tried, and if neither resolves nothing is opened.
            val deeplinkToOpen = link.link?.takeIf { ApplicationsUtil.canResolve(activity, it) }
                    ?: link.fallbackLink.takeIf { ApplicationsUtil.canResolve(activity, it) }
            deeplinkToOpen.let {
                // The resolved link is opened in a new task via FLAG_ACTIVITY_NEW_TASK.
                if (it == null) Timber.e("Failed to open deeplinks: ${link.link} and ${link.fallbackLink}")
                else activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    override fun openUrl(fullUrl: String) {
        rootNavigator.runWithActivity { val activity = this
            // Unlike openDeeplink, there is no fallback and no new-task flag.
            if (ApplicationsUtil.canResolve(activity, fullUrl)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl))
                activity.startActivity(intent)
            } else {
                Timber.e("Can't resolve url: $fullUrl")
            }
        }
    }

    override fun navigateBack() {
        rootNavigator.goBack()
    }

    override fun canNavigateBack(): Boolean {
        return rootNavigator.canGoBack()
    }
}
