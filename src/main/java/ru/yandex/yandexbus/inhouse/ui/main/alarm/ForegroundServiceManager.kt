/*
 * Ties alarm work to a foreground service's lifetime. start stores a one-shot callback and a
 * notification supplier, then starts AlarmForegroundService, which uses them for startForeground
 * and runs the callback. stop stores a callback that the service runs in onDestroy. Each callback
 * is cleared after it runs.
 */
package ru.yandex.yandexbus.inhouse.ui.main.alarm

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat

import javax.inject.Inject

import ru.yandex.yandexbus.inhouse.BusApplication

import timber.log.Timber

class ForegroundServiceManager constructor(val context: Context) {
    internal var startAction: (() -> Unit)? = null
    private var stopAction: (() -> Unit)? = null
    internal var notificationProvider: (() -> Notification)? = null

    fun stop(action: () -> Unit) {
        stopAction = action
        context.stopService(Intent(context, AlarmForegroundService::class.java))
    }

    fun start(action: () -> Unit, notification: () -> Notification) {
        startAction = action
        notificationProvider = notification
        ContextCompat.startForegroundService(context, Intent(context, AlarmForegroundService::class.java))
    }

    internal fun getNotification(): Notification =
        checkNotNull(notificationProvider).invoke()

    internal fun invokeStartAction() {
        checkNotNull(startAction).invoke()
        startAction = null
    }

    internal fun invokeStopAction() {
        checkNotNull(stopAction).invoke()
        stopAction = null
    }

    class AlarmForegroundService : Service() {

        @Inject
        lateinit var foregroundServiceManager: ForegroundServiceManager

        private var started = false

        override fun onBind(intent: Intent): IBinder? = null

        override fun onCreate() {
            Timber.d("onCreate() called")
            BusApplication.getInstance(this).appComponent.inject(this)
        }

        override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            Timber.d("onStartCommand()")
            // The service enters the foreground on every start command, since
            // startForegroundService expects that promptly; id 4 is the same id
            // GuidanceAlarmNotifier uses for exit notifications.
            startForeground(4, foregroundServiceManager.getNotification())
            // Repeated start commands must not run the start action again, because it is null
            // after the first run and checkNotNull would throw.
            if (!started) {
                foregroundServiceManager.invokeStartAction()
                started = true
            }
            return START_NOT_STICKY
        }

        override fun onDestroy() {
            super.onDestroy()
            Timber.d("onDestroy() called")
            // Throws if the service is destroyed without stop having stored an action.
            foregroundServiceManager.invokeStopAction()
        }
    }

}
