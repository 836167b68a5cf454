/*
 * Keeps the set of city ids the user was already warned about, stored in SharedPreferences as a
 * single "|"-joined string. The set is loaded once in init. Callers change cityIds and then call
 * save to write it back.
 */
package ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity

import android.content.SharedPreferences

class UnsupportedCityStorage(
    private val prefs: SharedPreferences
) {

    companion object {
        private const val CITY_IDS_WARNED_ABOUT_KEY = "unsupported_cities_ids_user_warned_about"
        private const val SEPARATOR = "|"
    }

    /**
     * The LinkedHashSet drops duplicates and keeps insertion order, so save writes ids in the
     * order they were added.
     */
    val cityIds = LinkedHashSet<Int>()

    init {
        val cityIdsString = prefs.getString(CITY_IDS_WARNED_ABOUT_KEY, "")!!

        // For example, "12|34" becomes {12, 34}. An empty stored string splits into one empty
        // piece, which toIntOrNull turns into null, so nothing is added. Non-numeric pieces are
        // skipped the same way.
        cityIdsString.split(SEPARATOR).forEach { cityIdString ->
            val cityIdInt = cityIdString.toIntOrNull()
            if (cityIdInt != null) {
                cityIds.add(cityIdInt)
            }
        }
    }

    fun save() {
        val cityIdString = cityIds.joinToString(SEPARATOR)

        // apply() writes in the background and returns at once.
        prefs.edit()
            .putString(CITY_IDS_WARNED_ABOUT_KEY, cityIdString)
            .apply()
    }

}
