/*
 * Turns the device's location setting into a LocationMode value. On API 19 and up it reads the
 * single LOCATION_MODE integer. Older releases read the allowed-providers string and infer the
 * mode from which provider names it contains.
 */
package ru.yandex.yandexbus.inhouse.utils.settings

import android.content.Context
import android.os.Build
import android.provider.Settings

import timber.log.Timber

class LocationStatusProvider(private val context: Context) {
    enum class LocationMode {
        HIGH_ACCURACY, NETWORK, GPS, BATTERY_SAVER, OFF
    }

    val locationMode: LocationMode
        get() {
            val mode: LocationStatusProvider.LocationMode

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    // Throws SettingNotFoundException when the value is absent. Both that case and
                    // any unmapped value end as IllegalStateException, so callers see one
                    // exception type.
                    val locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)

                    when (locationMode) {
                        Settings.Secure.LOCATION_MODE_HIGH_ACCURACY -> mode = LocationMode.HIGH_ACCURACY
                        Settings.Secure.LOCATION_MODE_SENSORS_ONLY -> mode = LocationMode.GPS
                        Settings.Secure.LOCATION_MODE_BATTERY_SAVING -> mode = LocationMode.BATTERY_SAVER
                        Settings.Secure.LOCATION_MODE_OFF -> mode = LocationMode.OFF
                        else -> error("Can't detect location mode")
                    }

                } catch (e: Settings.SettingNotFoundException) {
                    Timber.e(e)
                    throw IllegalStateException("Can't detect location mode")
                }

            } else {
                @Suppress("DEPRECATION")
                val providers = (Settings.Secure.getString(context.contentResolver,
                        Settings.Secure.LOCATION_PROVIDERS_ALLOWED)?.toLowerCase() ?: return LocationMode.OFF).let {
                    if (it.isEmpty()) {
                        return LocationMode.OFF
                    }
                    it
                }
                // These are substring checks. For example, "gps,network" gives HIGH_ACCURACY and
                // "network" gives NETWORK. A non-empty string naming neither provider throws.
                val nf = providers.contains("network")
                val gps = providers.contains("gps")

                when {
                    nf && gps -> mode = LocationMode.HIGH_ACCURACY
                    nf -> mode = LocationMode.NETWORK
                    gps -> mode = LocationMode.GPS
                    else -> error("Can't detect location mode")
                }
            }
            return mode
        }

    companion object
}
