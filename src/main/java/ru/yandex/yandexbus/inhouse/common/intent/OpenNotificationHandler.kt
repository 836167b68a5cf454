/*
 * Recognises intents launched from the guidance notification and turns them into an alarm
 * navigation request. Any other action, or a missing action, yields null.
 */
package ru.yandex.yandexbus.inhouse.common.intent

import android.content.Intent

import ru.yandex.yandexbus.inhouse.navigation.NavigationRequest
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController
import ru.yandex.yandexbus.inhouse.utils.Screen

class OpenNotificationHandler(
        private val guidanceAlarmController: GuidanceAlarmController,
        private val rootNavigator: RootNavigator
) {

    companion object {
        const val ACTION_OPEN_FROM_GUIDANCE_ALLTIME_NOTIFICATION =
                "ru.yandex.yandexbus.inhouse.OPEN_FROM_GUIDANCE_ALLTIME_NOTIFICATION"
    }

    fun resolveNotification(notificationIntent: Intent): NavigationRequest? {
        val action = notificationIntent.action ?: return null
        return when (action) {
            ACTION_OPEN_FROM_GUIDANCE_ALLTIME_NOTIFICATION -> createAlarmRequest()
            else -> null
        }
    }

    private fun createAlarmRequest(): NavigationRequest? {
        // The notification is dismissed before the screen check, so it closes even when no request
        // is returned.
        guidanceAlarmController.alarmNotifier.dismiss()
        // If route details is already the current screen, null is returned and no navigation
        // happens.
        return if (rootNavigator.currentScreen() != Screen.ROUTE_DETAILS) {
            NavigationRequest.AlarmNavigationRequest.fromAlarm(guidanceAlarmController, true)
        } else {
            null
        }
    }
}
