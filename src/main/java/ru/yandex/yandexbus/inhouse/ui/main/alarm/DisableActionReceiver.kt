/*
 * Handles the broadcast behind the alarm notification's disable action by turning guidance alarms
 * off with the NOTIFICATION reason; createIntent builds the explicit intent aimed at this
 * receiver.
 */
package ru.yandex.yandexbus.inhouse.ui.main.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController

import timber.log.Timber

class DisableActionReceiver : BroadcastReceiver() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, DisableActionReceiver::class.java)
    }

    @Inject lateinit var controller: AlarmNotificationsController

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive: %s", intent.toString())
        // Injection has to run before controller is read on the next line, or the lateinit field
        // throws.
        BusApplication.getInstance(context).appComponent.inject(this)
        controller.guidanceAlarmController.disable(GuidanceAlarmController.TurnOffReason.NOTIFICATION)
    }
}
