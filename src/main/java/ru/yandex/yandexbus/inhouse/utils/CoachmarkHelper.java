/*
 * Records in SharedPreferences whether each coachmark type has been shown and, for types with a
 * session key, how many sessions have been counted. Each enum constant carries its own preference
 * keys. Shown flags default to false and are written with apply(), which updates the in-memory
 * value at once and saves to disk in the background.
 */
package ru.yandex.yandexbus.inhouse.utils;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class CoachmarkHelper {

    @NonNull private final SharedPreferences preferences;

    public CoachmarkHelper(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }


    public boolean isShown(CoachMarkType coachMark) {
        return preferences.getBoolean(coachMark.key, false);
    }

    public void markShown(CoachMarkType coachMarkType) {
        preferences.edit().putBoolean(coachMarkType.key, true).apply();
    }

    /**
     * synchronized stops two threads sharing this helper from both reading the same count and
     * writing the same result. For example, a stored 3 becomes 4 once, not twice. The increment
     * starts from 0 when nothing is stored.
     */
    public synchronized void incrementSessionCount(CoachMarkType coachMarkType) {
        long value = preferences.getLong(coachMarkType.sessionCountKey, 0);
        preferences.edit().putLong(coachMarkType.sessionCountKey, value + 1).apply();
    }

    /**
     * The default here is 1, while the increment starts from 0. So before any increment this
     * returns 1, and after the first increment it still returns 1.
     */
    public long getSessionCount(CoachMarkType coachMarkType) {
        return preferences.getLong(coachMarkType.sessionCountKey, 1);
    }

    public enum CoachMarkType {
        /**
         * This type's session key is null, so only the shown flag is meant for it.
         */
        VEHICLE_FILTERS("VEHICLE_FILTERS_COACHMARK_WAS_SHOWN", null),
        VELOBIKE("VELOBIKE_WAS_SHOWN", "VELOBIKE_SESSION_CONUNT");

        String key;
        String sessionCountKey;

        CoachMarkType(String key, String sessionCountKey) {
            this.key = key;
            this.sessionCountKey = sessionCountKey;
        }
    }

}
