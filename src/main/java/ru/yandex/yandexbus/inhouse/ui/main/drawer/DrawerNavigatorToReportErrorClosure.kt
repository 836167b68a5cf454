/*
 * Sends the error-report mail through FeedbackUtils, passing the navigator's location service and
 * current region settings; toReportError runs it through rootNavigator.runWithActivity.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.inhouse.utils.util.FeedbackUtils

internal class DrawerNavigatorToReportErrorClosure(val navigator: DrawerNavigator) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        FeedbackUtils.sendRateMail(activity, navigator.locationService, navigator.settingsService.regionSettings)
    }
}
