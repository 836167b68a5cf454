/*
 * Maps an incoming Intent to a navigation request, or to null when nothing applies.
 */
package ru.yandex.yandexbus.inhouse.common.intent

import android.content.Intent

import ru.yandex.yandexbus.inhouse.navigation.DeeplinksHandler
import ru.yandex.yandexbus.inhouse.navigation.NavigationRequest

class IntentHandler(
        private val deeplinksHandler: DeeplinksHandler,
        private val openNotificationHandler: OpenNotificationHandler
) {

    fun resolveIntent(intent: Intent): NavigationRequest? {
        // A deeplink takes precedence, and the notification handler is consulted only when the
        // deeplink lookup yields null.
        return DeeplinksHandler.fromIntent(intent) ?: openNotificationHandler.resolveNotification(intent)
    }
}
