/*
 * Exposes the "award_our_man" Boolean from the default shared preferences as a property. Reads
 * return the stored value, and each set writes it with apply().
 */
package ru.yandex.yandexbus.inhouse.service.settings

import android.content.Context
import android.content.SharedPreferences
import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty

class OurManAwardSettings(context: Context) {

    private val preferences: SharedPreferences

    init {
        this.preferences = BusApplication.getDefaultPreferences(context)
    }

    val ourManAward = object : BehaviorSubjectProperty<Boolean>() {

        override fun currentValue(): Boolean =
            isOurManAwarded(this@OurManAwardSettings)

        // Stores the value first, then returns true for every value.
        override fun shouldEmit(value: Boolean): Boolean {
            setOurManAwarded(this@OurManAwardSettings, value)
            return true
        }
    }

    companion object {

        private val OUR_MAN_AWARD = "award_our_man"

        internal fun isOurManAwarded(settings: OurManAwardSettings): Boolean {
            // Defaults to false when the key was never written.
            return settings.preferences.getBoolean(OUR_MAN_AWARD, false)
        }

        internal fun setOurManAwarded(settings: OurManAwardSettings, awarded: Boolean) {
            settings.preferences.edit().putBoolean(OUR_MAN_AWARD, awarded).apply()
        }
    }
}
