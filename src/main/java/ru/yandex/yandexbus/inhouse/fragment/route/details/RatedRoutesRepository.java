/*
 * Records which route URIs have been rated as one string set in SharedPreferences, under a single
 * key. markRated adds a URI only when isRated reports it absent, and writes a new copy of the set.
 * isRated treats a missing set as empty, so nothing is rated before the first write.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public class RatedRoutesRepository {

    @NonNull
    private final SharedPreferences preferences;

    public RatedRoutesRepository(@NonNull SharedPreferences storage) {
        preferences = storage;
    }

    void markRated(@NonNull String routeUri) {
        if (!isRated(routeUri)) {
            String key = "RATED_ROUTE_URIS_KEY";
            // Copy: the set returned by SharedPreferences must not be modified in place
            Set<String> uris = new HashSet<>(preferences.getStringSet(key, new HashSet<>()));
            uris.add(routeUri);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so an immediate isRated already sees the new URI.
            preferences.edit().putStringSet(key, uris).apply();
        }
    }

    boolean isRated(@NonNull String routeUri) {
        return preferences.getStringSet("RATED_ROUTE_URIS_KEY", new HashSet<>())
                          .contains(routeUri);
    }
}
