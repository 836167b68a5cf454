/*
 * Tracks a reviewed flag for new bookmarks as the mere presence of a key in the default shared
 * preferences. Setting true adds the key with a string value that is never read, setting false
 * removes it, and a read checks only whether the key exists.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import android.content.Context
import android.content.SharedPreferences
import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty

class NewBookmarksSettings(context: Context) {

    private val preferences: SharedPreferences

    init {
        this.preferences = BusApplication.getDefaultPreferences(context)
    }

    val newBookmarks = object : BehaviorSubjectProperty<Boolean>() {

        override fun currentValue(): Boolean =
            isReviewed(this@NewBookmarksSettings)

        override fun shouldEmit(value: Boolean): Boolean {
            if (value) {
                markReviewed(this@NewBookmarksSettings)
            } else {
                clearReviewed(this@NewBookmarksSettings)
            }
            return true
        }
    }

    companion object {
        private val KEY_NEW_BOOKMARKS = "is_new_bookmarks_reviewed"

        /**
         * Only presence counts, so any value stored under this key, even one of another type,
         * reads as true.
         */
        internal fun isReviewed(settings: NewBookmarksSettings): Boolean {
            return settings.preferences.contains(KEY_NEW_BOOKMARKS)
        }

        internal fun markReviewed(settings: NewBookmarksSettings) {
            // Skips the write when the key already exists, so repeated true sets cause no edits.
            if (!settings.preferences.contains(KEY_NEW_BOOKMARKS)) {
                settings.preferences.edit()
                    .putString(KEY_NEW_BOOKMARKS, "")
                    .apply()
            }
        }

        internal fun clearReviewed(settings: NewBookmarksSettings) {
            if (settings.preferences.contains(KEY_NEW_BOOKMARKS)) {
                settings.preferences.edit()
                    .remove(KEY_NEW_BOOKMARKS)
                    .apply()
            }
        }
    }
}
