package ru.yandex.yandexbus.inhouse.utils.settings

import android.content.Intent
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher

import rx.Completable
import rx.functions.Action1
import rx.functions.Func0

/**
 * Ties settings checks to the activity, whose activity results are delivered through
 * requestDispatcher.
 */
class SystemSettingsHelper(internal val activity: FragmentActivity,
                           private val locationService: LocationService,
                           private val requestDispatcher: RequestDispatcher,
                           internal val locationStatusProvider: LocationStatusProvider) {
    /**
     * Completes at once if the condition already holds. Otherwise calls the callback with a request code first and,
     * once the result arrives, checks the condition again to make sure that the setting was really set.
     */
    fun requestSetting(condition: Func0<Boolean>, toSet: Action1<Int /*request code*/>): Completable {
        // Adapts the Rx function types to Kotlin lambdas.
        return requestSettingChecked({ condition.call() }, { toSet.call(it) })
    }

    fun requestSettingChecked(condition: (Unit) -> Boolean, toSet: (Int) -> Unit): Completable {
        // The condition is checked before anything opens, so settings that are already met never
        // launch a screen.
        return if (condition(Unit)) {
            Completable.complete()
        } else requestDispatcher.requestResult(toSet).map {
            if (!condition(Unit)) {
                // This makes the Completable fail when the user comes back without changing the
                // setting.
                error("Condition isn't satisfied after action was performed: check() returns false")
            }
        }.toCompletable()
    }

    /**
     * Open system settings
     *
     * @param requestCode code used to check activity result on return
     */
    fun openSettings(requestCode: Int) {
        val intent = Intent(Settings.ACTION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        activity.startActivityForResult(intent, requestCode)
    }

    /** The device's location mode, as the older guidance GpsReceiver reads it. */
    fun getLocationMode(): LocationStatusProvider.LocationMode = locationStatusProvider.locationMode

    companion object
}
