/*
 * Exposes three values kept in the app's default shared preferences as observable Property
 * objects. Each property reads its current value straight from preferences. On write, it stores
 * the new value with apply(), which commits asynchronously, and returns true from shouldEmit, so
 * no write is filtered out here. Long values read as -1 and the string reads as an empty string
 * until something has been stored. showMessageDateTime is internal and is read and written by
 * MessageShowLimiter.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.common

import android.content.Context
import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty
import ru.yandex.yandexbus.inhouse.common.util.Property

class Transport2MapsSettings(context: Context) {

    /**
     * Every property below reads and writes this one preferences instance under its own key from
     * the companion object.
     */
    private val preferences = BusApplication.getDefaultPreferences(context)

    val rotationReceiveDateTime: Property<Long> =
        object : BehaviorSubjectProperty<Long>() {
            override fun currentValue(): Long {
                return preferences.getLong(KEY_ROTATION_RECEIVE_DATE_TIME, -1)
            }

            override fun shouldEmit(value: Long): Boolean {
                preferences.edit().putLong(KEY_ROTATION_RECEIVE_DATE_TIME, value).apply()
                return true
            }
        }

    val rotationLatestStep: Property<String> =
        object : BehaviorSubjectProperty<String>() {
            override fun currentValue(): String {
                // Falls back to an empty string when no step has been stored yet.
                return preferences.getString(KEY_ROTATION_LATEST_STEP, "")!!
            }

            override fun shouldEmit(value: String): Boolean {
                preferences.edit().putString(KEY_ROTATION_LATEST_STEP, value).apply()
                return true
            }
        }

    internal val showMessageDateTime: Property<Long> =
        object : BehaviorSubjectProperty<Long>() {
            override fun currentValue(): Long {
                // -1 stands for never shown, and MessageShowLimiter subtracts it directly from the
                // showing time.
                return preferences.getLong(KEY_SHOW_MESSAGE_DATE_TIME, -1)
            }

            override fun shouldEmit(value: Long): Boolean {
                preferences.edit().putLong(KEY_SHOW_MESSAGE_DATE_TIME, value).apply()
                return true
            }
        }

    companion object {

        private val KEY_ROTATION_RECEIVE_DATE_TIME = "key_transport2maps_rotation_receive_date_time"
        private val KEY_ROTATION_LATEST_STEP = "key_transport2maps_rotation_latest_step"
        private val KEY_SHOW_MESSAGE_DATE_TIME = "key_transport2maps_show_message_date_time"

    }

}
