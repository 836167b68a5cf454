/*
 * Remembers which route URIs the user has rated, as a string set in SharedPreferences under one
 * fixed key.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public class RatedRoutesRepository {

    @NonNull
    private final SharedPreferences preferences;

    public RatedRoutesRepository(@NonNull SharedPreferences storage) {
        this.preferences = storage;
    }

    void rateRoute(@NonNull String routeUri) {
        // Already-rated URIs are skipped, so nothing is written twice; apply saves the updated set
        // without waiting for the disk write.
        if (!isRouteRated(routeUri)) {
            final String USER_RATED_ROUTE_SET_KEY = "RATED_ROUTE_URIS_KEY";
            // the set returned by SharedPreferences must not be modified, so work on a copy
            Set<String> routeUris = new HashSet<>(preferences.getStringSet(USER_RATED_ROUTE_SET_KEY, new HashSet<>()));
            routeUris.add(routeUri);
            preferences.edit().putStringSet(USER_RATED_ROUTE_SET_KEY, routeUris).apply();
        }
    }

    boolean isRouteRated(@NonNull String routeUri) {
        // Must use the same key literal as rateRoute; a missing set reads as empty, so every URI
        // then counts as unrated.
        return preferences.getStringSet("RATED_ROUTE_URIS_KEY", new HashSet<>()).contains(routeUri);
    }

}
