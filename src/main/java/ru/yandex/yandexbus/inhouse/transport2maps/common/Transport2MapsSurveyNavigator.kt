/*
 * Opens the feedback survey with one fixed survey identifier, passing the current region settings
 * and using the given activity as host.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.common

import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.utils.util.FeedbackUtils

class Transport2MapsSurveyNavigator(
    private val fragmentActivity: FragmentActivity,
    private val settingsService: SettingsService
) {

    fun openSurvey() {
        FeedbackUtils.openSurveyWithId(fragmentActivity, settingsService.regionSettings, "10017107")
    }

}
