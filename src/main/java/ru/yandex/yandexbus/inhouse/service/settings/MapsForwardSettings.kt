/*
 * Exposes two properties stored in the default shared preferences: whether the interstitial is
 * shown, and a Long info-show timestamp. Each read goes to preferences, and each set writes there
 * first.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import android.content.Context
import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty

class MapsForwardSettings(context: Context) {

    internal val preferences = BusApplication.getDefaultPreferences(context)

    val interstitialShow = object : BehaviorSubjectProperty<Boolean>() {

        override fun currentValue(): Boolean =
            preferences.getBoolean(KEY_INTERSTITIAL_SHOW, false)

        // Writes asynchronously through apply() and returns true for every value.
        override fun shouldEmit(value: Boolean): Boolean {
            preferences.edit().putBoolean(KEY_INTERSTITIAL_SHOW, value).apply()
            return true
        }
    }

    val infoShowDateTime = object : BehaviorSubjectProperty<Long>() {
        // -1 is returned while nothing has been stored under this key.
        override fun currentValue(): Long =
            preferences.getLong(KEY_INFO_SHOW_DATA_TIME, -1)

        override fun shouldEmit(value: Long): Boolean {
            preferences.edit().putLong(KEY_INFO_SHOW_DATA_TIME, value).apply()
            return true
        }
    }

    companion object {

        private val KEY_INTERSTITIAL_SHOW = "key_interstitial_show"
        private val KEY_INFO_SHOW_DATA_TIME = "key_info_show_data_time"
    }
}
