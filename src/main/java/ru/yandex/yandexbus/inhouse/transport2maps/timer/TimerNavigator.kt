/*
 * Wraps the root and survey navigators behind the three exits the timer presenter uses.
 * rootNavigator is internal so the presenter can also reach its activity.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.timer

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.transport2maps.common.Transport2MapsSurveyNavigator

class TimerNavigator(
    internal val rootNavigator: RootNavigator,
    private val surveyNavigator: Transport2MapsSurveyNavigator
) {
    fun close() {
        rootNavigator.goBack()
    }

    fun openMaps() {
        rootNavigator.openYandexMapsNavigator()
    }

    fun openSurvey() = surveyNavigator.openSurvey()
}
