/*
 * Keeps the Context and NotificationManager it is built with as public read-only properties.
 */
package ru.yandex.yandexbus.inhouse.notifications

import android.app.NotificationManager
import android.content.Context

class NotificationChannelsSetupManager(val context: Context, val notificationManager: NotificationManager) {

    companion object {


    }
}
