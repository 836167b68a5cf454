/*
 * Keeps live counts of created and started activities through lifecycle callbacks registered once
 * on the Application at construction. It derives the foreground flag and the reported state from
 * those counts. It notifies subscribed listeners on three events: the first activity creation, the
 * started count rising from zero, and the started count falling back to zero. Counters are read
 * and changed only inside the callbacks and the two query methods.
 */
package ru.yandex.yandexbus.inhouse.common.session

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.concurrent.CopyOnWriteArraySet

class AppStateNotifierImpl(app: Application) : AppStateNotifier {
    /**
     * Adding a listener twice keeps a single entry. Iteration runs over a snapshot, so a listener
     * may add or remove listeners during dispatch.
     */
    private val listeners = CopyOnWriteArraySet<AppStateNotifier.Listener>()
    private val stateListener = ActivityStateListener()

    init {
        app.registerActivityLifecycleCallbacks(stateListener)
    }

    /**
     * True while at least one activity sits between onStart and onStop.
     */
    override fun isInForeground() = stateListener.startedCount != 0

    /**
     * Number of activities created and not yet destroyed.
     */
    override fun getState() = stateListener.createdCount

    override fun addListener(listener: AppStateNotifier.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: AppStateNotifier.Listener) {
        listeners.remove(listener)
    }

    inner class ActivityStateListener : Application.ActivityLifecycleCallbacks {
        /**
         * Never reset, so onForeground reaches listeners at most once per instance.
         */
        private var firstActivityDispatched = false
        var createdCount = 0
        var startedCount = 0
        private var resumedCount = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            createdCount++

            if (!firstActivityDispatched) {
                firstActivityDispatched = true
                listeners.forEach { it.onForeground() }
            }
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount++

            if (startedCount == 1) {
                listeners.forEach { it.onBackground() }
            }
        }

        override fun onActivityResumed(activity: Activity) {
            resumedCount++
        }

        override fun onActivityPaused(activity: Activity) {
            resumedCount--
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount--

            if (startedCount == 0) {
                listeners.forEach { it.onStateChanged() }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            createdCount--
        }

    }
}
