/*
 * Keeps experiment values in SharedPreferences, replaces every earlier entry on each save and
 * reads all stored entries back as strings.
 */
package ru.yandex.yandexbus.experiments

import android.content.SharedPreferences

class ExperimentsStorageImpl(private val prefs: SharedPreferences) : ExperimentsStorage {

    override fun getValues(): Map<String, String> {
        return prefs.all.mapValues { it.value.toString() }
    }

    override fun setValues(experiments: Map<String, String>) {
        // clear and the puts share one editor, so keys that are missing from the new map are
        // removed when it is applied.
        prefs.edit().clear()
            .apply { experiments.forEach { putString(it.key, it.value) } }
            .apply()
    }
}
