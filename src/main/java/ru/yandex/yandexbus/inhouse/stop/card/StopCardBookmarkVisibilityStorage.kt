/*
 * Keeps whether the stop-card bookmark hint should show. The hint is visible until the preference
 * key exists; hideHint stores the key and pushes false. Subscribers of the distinct stream see
 * only changes.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import android.app.Application

import ru.yandex.yandexbus.inhouse.BusApplication

import rx.Observable
import rx.subjects.BehaviorSubject

class StopCardBookmarkVisibilityStorage(app: Application) {

    private val prefs = BusApplication.getDefaultPreferences(app)

    /**
     * Only the key's presence is checked, not its stored value, so any saved value hides the hint.
     */
    val bookmarkHintVisibility = BehaviorSubject.create(!prefs.contains(FIRST_APPEARANCE_KEY))
    val distinctBookmarkHintVisibility: Observable<Boolean> = bookmarkHintVisibility.distinctUntilChanged()

    // Once the hint was tapped, it is not shown again.
    fun hideHint() {
        prefs.edit().putBoolean(FIRST_APPEARANCE_KEY, false).apply()
        bookmarkHintVisibility.onNext(false)
    }

    companion object {
        @JvmStatic private val FIRST_APPEARANCE_KEY = "is_first_bookmarks_hint_appearance"
    }
}
