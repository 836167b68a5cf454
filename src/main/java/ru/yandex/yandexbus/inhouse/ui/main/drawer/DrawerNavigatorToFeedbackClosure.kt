/*
 * Opens the feedback survey through FeedbackUtils, passing the region settings that the
 * navigator's settings service holds when the call is made.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.inhouse.utils.util.FeedbackUtils

internal class DrawerNavigatorToFeedbackClosure(val navigator: DrawerNavigator) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        FeedbackUtils.openSurvey(activity, navigator.settingsService.regionSettings)
    }
}
