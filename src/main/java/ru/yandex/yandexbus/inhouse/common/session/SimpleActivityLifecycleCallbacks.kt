/*
 * Gives each of the seven activity lifecycle callbacks an empty body. Because the class is open, a
 * subclass can be registered with an Application so that only the callbacks it overrides react.
 */
package ru.yandex.yandexbus.inhouse.common.session

import android.app.Activity
import android.app.Application
import android.os.Bundle

// No-op implementation, so subclasses override only the callbacks they need
open class SimpleActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * savedInstanceState is null when the activity starts fresh rather than being recreated.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
