/*
 * Stores the session number in private SharedPreferences, where a missing value reads as -1.
 */
package ru.yandex.yandexbus.inhouse.common.session

import android.annotation.SuppressLint
import android.content.Context

class SessionInfoStorageImpl(context: Context) : SessionInfoStorage {

    companion object {
        private const val SESSION_PREFS = "session_info"

        private const val KEY_SESSION_NUMBER = "session_number"
    }

    private val preferences = context.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE)

    override fun getSessionNumber(): Long? {
        val number = preferences.getLong(KEY_SESSION_NUMBER, -1)

        // Any negative stored value maps to null, so 0 is still a valid number.
        return number.takeIf { it >= 0 }
    }

    /**
     * commit writes synchronously, so the caller blocks until the value is on disk.
     */
    @SuppressLint("ApplySharedPref")
    override fun setSessionNumber(sessionNumber: Long) {
        preferences.edit().putLong(KEY_SESSION_NUMBER, sessionNumber).commit()
    }
}
