/*
 * Stores in shared preferences whether the route details swipe tutorial should be shown. It reads
 * as shown until it is disabled, and disabling it writes asynchronously through apply.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import android.content.SharedPreferences

class RouteDetailsSettingsStorage(val prefs: SharedPreferences) {

    fun shouldShowSwipeTutorial() = prefs.getBoolean(KEY_SHOW_SWIPE_TUTORIAL, true)

    fun disableSwipeTutorial() = prefs.edit().putBoolean(KEY_SHOW_SWIPE_TUTORIAL, false).apply()

    companion object {

        private const val KEY_SHOW_SWIPE_TUTORIAL = "route_details_key_show_swipe_tutorial"
    }
}
