package ru.yandex.yandexbus.inhouse.favorites.model

import android.content.Context
import android.content.SharedPreferences
import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import rx.Observable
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

    /**
     * True while the user is signed out and has not closed the reminder.
     */
    fun loginReminderEnabled(): Observable<Boolean> =
            Observable.combineLatest(userManager.users(), reminderSubject, FavoritesLoginReminderStateLoginReminderEnabledClosure)

    /**
     * Closing the reminder is kept, so it stays hidden on later starts too.
     */
    fun disableLoginReminder() {
        preferences.edit().putBoolean(KEY_SHOW_REMINDER, false).apply()
        reminderSubject.onNext(false)
    }

    companion object {
        private const val KEY_SHOW_REMINDER = "show_favorites_login_reminder"
    }
}
