package ru.yandex.yandexbus.inhouse.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives silent pushes and intentionally does nothing with them.
 */
class SilentPushReceiver : BroadcastReceiver() {
    /**
     * The empty body is deliberate: these pushes are received and then dropped without showing
     * anything.
     */
    override fun onReceive(context: Context, intent: Intent) {
    }
}
