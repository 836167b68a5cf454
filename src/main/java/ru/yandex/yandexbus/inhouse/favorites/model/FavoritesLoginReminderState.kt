package ru.yandex.yandexbus.inhouse.favorites.model

import android.content.Context
import android.content.SharedPreferences
import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import rx.subjects.BehaviorSubject

class FavoritesLoginReminderState(context: Context, private val userManager: UserManager) {

    private val preferences: SharedPreferences = BusApplication.getDefaultPreferences(context)
    /**
     * Holds the latest reminder flag so each new subscriber gets the current value at once.
     */
    private val reminderSubject: BehaviorSubject<Boolean>

    init {
        // The subject starts with the stored flag, defaulting to true when the key was never
        // written, so new installs show the reminder.
        reminderSubject = BehaviorSubject.create(preferences.getBoolean(FavoritesLoginReminderState.Companion.KEY_SHOW_REMINDER, true))
    }

    companion object {
        private const val KEY_SHOW_REMINDER = "show_favorites_login_reminder"
    }
}
