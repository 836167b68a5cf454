/*
 * Persists the selected account's Uid in private shared preferences, storing a long id and an int
 * environment under separate keys. On the first load, it copies Passport's current account once,
 * then reads the stored pair back.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.yandex.passport.api.exception.PassportRuntimeUnknownException

internal class UserDataPersister(context: Context, private val passportFacade: PassportFacade) {

    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @SuppressLint("ApplySharedPref")
    fun saveUser(uid: Uid?) {
        if (uid == null) {
            // Removing both keys makes loadUser return null afterwards. commit writes
            // synchronously, so the change is on disk before the call returns.
            preferences.edit().remove(USER_ID_KEY).remove(USER_ENV_KEY).commit()
        } else {
            preferences.edit().putLong(USER_ID_KEY, uid.value).putInt(USER_ENV_KEY, uid.environment).commit()
        }
    }

    fun loadUser(): Uid? {
        // One-time migration: take over the account currently selected in Passport
        if (!preferences.getBoolean(USER_MIGRATED_KEY, false)) {
            // A PassportRuntimeUnknownException is swallowed, but the finally block still sets the
            // migrated flag, so the migration never runs a second time.
            try {
                passportFacade.api.currentAccount?.uid?.toUid()?.let(::saveUser)
            } catch (ex: PassportRuntimeUnknownException) {
            } finally {
                preferences.edit().putBoolean(USER_MIGRATED_KEY, true).commit()
            }
        }

        val uid = preferences.getLong(USER_ID_KEY, -1)
        val environment = preferences.getInt(USER_ENV_KEY, -1)
        // Missing keys read as -1. If either value is negative, the result is null; for example,
        // an id of 42 with no environment saved yields null.
        return if (uid >=0 && environment >= 0)
            Uid(uid, environment)
        else
            null
    }

    companion object {
        private val FILE_NAME = "user_data"
        private val USER_ID_KEY = "user.id"
        private val USER_ENV_KEY = "user.env"
        private val USER_MIGRATED_KEY = "user.migrated"
    }
}
