/*
 * Passes activity lifecycle callback registration straight through to the wrapped Application,
 * adding no filtering or bookkeeping of its own.
 */
package ru.yandex.yandexbus.inhouse.common.session

import android.app.Application

class ActivityLifecycleNotifierImpl(private val app: Application) : ActivityLifecycleNotifier {
    override fun registerCallbacks(listener: Application.ActivityLifecycleCallbacks) {
        app.registerActivityLifecycleCallbacks(listener)
    }
}
