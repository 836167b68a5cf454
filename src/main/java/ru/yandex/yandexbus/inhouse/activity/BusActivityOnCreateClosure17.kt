/*
 * View callback that ignores its view argument and marks the end of drawn startup in
 * StartupRecorder.
 */
package ru.yandex.yandexbus.inhouse.activity

import android.view.View

import ru.yandex.yandexbus.inhouse.metrics.StartupRecorder

internal object BusActivityOnCreateClosure17 : (View) -> Unit {
    override fun invoke(view: View) {
        StartupRecorder.endDrawnStartup()
    }
}
