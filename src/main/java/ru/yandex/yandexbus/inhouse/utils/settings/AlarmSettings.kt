/*
 * Decides which device settings an alarm needs that are currently off, and sends the user to the
 * matching system screen for each. Each RequiredSetting constant pairs a hint string with a check
 * (isSatisfied) and a request (requestSetting). Every request goes through
 * SystemSettingsHelper.requestSetting, which completes at once when the check already passes.
 * Otherwise it launches the constant's settings screen with a request code and runs the check
 * again when the result comes back. getMissingSettings runs all checks and returns the constants
 * that fail.
 */
package ru.yandex.yandexbus.inhouse.utils.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat

import java.util.LinkedList

import ru.yandex.yandexbus.R

import rx.Completable

open class AlarmSettings(private val helper: SystemSettingsHelper) {

    enum class RequiredSetting(@StringRes val hintResId: Int) {
        NOTIFICATIONS(R.string.alarm_hint_settings_enable_notifications) {
            // Asks NotificationManagerCompat, through the helper's activity, whether this app may
            // post notifications.
            override fun isSatisfied(helper: SystemSettingsHelper): Boolean =
                    NotificationManagerCompat.from(helper.activity).areNotificationsEnabled()

            override fun requestSetting(helper: SystemSettingsHelper): Completable {
                return helper.requestSetting({ isSatisfied(helper) }, { openNotificationSettings(helper, it) })
            }

            @SuppressLint("InlinedApi")
            private fun openNotificationSettings(helper: SystemSettingsHelper, request: Int) {
                // API 26 and up use the app-notification screen with EXTRA_APP_PACKAGE. API 23 to
                // 25 send the same action with the "app_package" and "app_uid" extras. Anything
                // older opens the app's details page, addressed by a package: URI.
                val intent =
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                putExtra(Settings.EXTRA_APP_PACKAGE, helper.activity.packageName)
                            }

                            Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                putExtra("app_package", helper.activity.packageName)
                                putExtra("app_uid", helper.activity.applicationInfo.uid)
                            }

                            else -> Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                addCategory(Intent.CATEGORY_DEFAULT)
                                data = Uri.parse("package:" + helper.activity.packageName)
                                addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                                                Intent.FLAG_ACTIVITY_NO_HISTORY
                                )
                            }
                        }
                // The request code comes from the helper's dispatcher, so the return from this
                // screen is what triggers the second check.
                helper.activity.startActivityForResult(intent, request)
            }
        },
        POWER_SAVE_OFF(R.string.alarm_hint_settings_disable_power_saver) {
            override fun isSatisfied(helper: SystemSettingsHelper): Boolean {
                // Read before the version check, so the getter runs on every API level and can
                // throw IllegalStateException when the mode can't be mapped.
                val locationMode = helper.locationStatusProvider.locationMode
                // On API 21 and up, the setting passes only if system power saving is off and
                // location is not in battery-saving mode. On API 19 to 20 only the location mode
                // counts. Below 19 the check always passes.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val pm = (helper.activity.getSystemService(Context.POWER_SERVICE) as PowerManager)
                    !pm.isPowerSaveMode && locationMode != LocationStatusProvider.LocationMode.BATTERY_SAVER
                } else {
                    !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                            locationMode == LocationStatusProvider.LocationMode.BATTERY_SAVER)
                }
            }

            override fun requestSetting(helper: SystemSettingsHelper): Completable {
                return helper.requestSetting({ isSatisfied(helper) }, { openPowerSaverSettings(helper, it) })
            }

            private fun openPowerSaverSettings(helper: SystemSettingsHelper, requestCode: Int) {
                // API 22 and up open the battery saver screen directly; older devices get the
                // general settings screen through the helper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    helper.activity.startActivityForResult(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS), requestCode)
                } else {
                    helper.openSettings(requestCode)
                }
            }
        },
        LOCATION_HIGH_ACCURACY(R.string.alarm_hint_settings_enable_high_accuracy) {
            // Only HIGH_ACCURACY passes; GPS, NETWORK, BATTERY_SAVER and OFF all count as missing.
            override fun isSatisfied(helper: SystemSettingsHelper): Boolean =
                    helper.locationStatusProvider.locationMode == LocationStatusProvider.LocationMode.HIGH_ACCURACY

            override fun requestSetting(helper: SystemSettingsHelper): Completable {
                return helper.requestSetting({ isSatisfied(helper) }, { openLocationSettings(helper, it) })
            }

            private fun openLocationSettings(helper: SystemSettingsHelper, request: Int) {
                helper.activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), request)
            }
        },
        AIRPLANE_MODE_OFF(R.string.alarm_hint_settings_disable_airplane_mode) {
            override fun isSatisfied(helper: SystemSettingsHelper): Boolean {
                // Settings.Global holds the flag from API 17 on, and older releases keep it in
                // Settings.System. A missing value defaults to 0, which is read as airplane mode
                // off.
                val airplaneModeOn =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            Settings.Global.getInt(helper.activity.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
                        } else {
                            Settings.System.getInt(helper.activity.contentResolver, Settings.System.AIRPLANE_MODE_ON, 0) != 0
                        }
                return !airplaneModeOn
            }

            override fun requestSetting(helper: SystemSettingsHelper): Completable {
                return helper.requestSetting({ isSatisfied(helper) }, { openAirplaneModeSettings(helper, it) })
            }

            private fun openAirplaneModeSettings(helper: SystemSettingsHelper, requestCode: Int) {
                helper.activity.startActivityForResult(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS), requestCode)
            }
        },
        INTERNET(R.string.alarm_hint_settings_enable_internet) {
            override fun isSatisfied(helper: SystemSettingsHelper): Boolean {
                val manager = helper.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = manager.activeNetworkInfo
                // No active network, or an active one that is not connected, counts as missing.
                return networkInfo != null && networkInfo.isConnected
            }

            override fun requestSetting(helper: SystemSettingsHelper): Completable {
                return helper.requestSetting({ isSatisfied(helper) }, { openSettings(helper, it) })
            }

            // Opens the general system settings screen rather than a network-specific one.
            private fun openSettings(helper: SystemSettingsHelper, request: Int) = helper.openSettings(request)
        };

        abstract fun isSatisfied(helper: SystemSettingsHelper): Boolean

        /**
         * Completes when the setting is on, either at once or after the settings screen returns.
         * Errors if the check still fails after the return.
         */
        abstract fun requestSetting(helper: SystemSettingsHelper): Completable
    }

    fun getMissingSettings(): List<AlarmSettings.RequiredSetting> {
        val result = LinkedList<AlarmSettings.RequiredSetting>()
        // Follows enum declaration order, so missing settings always come back in that fixed
        // order.
        for (setting in AlarmSettings.RequiredSetting.values().asList()) {
            if (!setting.isSatisfied(helper)) {
                result.add(setting)
            }
        }
        // Without airplane mode turned off there is no internet anyway
        if (result.contains(AlarmSettings.RequiredSetting.AIRPLANE_MODE_OFF)) {
            // Example: with airplane mode on and no connection, the result holds AIRPLANE_MODE_OFF
            // but not INTERNET, so the user is asked for one change instead of two.
            result.remove(AlarmSettings.RequiredSetting.INTERNET)
        }
        return result
    }
}
