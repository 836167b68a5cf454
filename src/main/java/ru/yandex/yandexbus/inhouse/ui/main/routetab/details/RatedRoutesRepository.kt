/*
 * Keeps the URIs of routes the user has rated as one string set in SharedPreferences.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import android.content.SharedPreferences

class RatedRoutesRepository(val preferences: SharedPreferences) {

    fun isRouteRated(routeUri: String) = ratedRouteUris.contains(routeUri)

    /**
     * Builds a new set of the stored URIs plus this one; apply writes it without blocking.
     */
    fun markRouteRated(routeUri: String) = preferences.edit().putStringSet(RATED_ROUTE_URIS_KEY, ratedRouteUris + routeUri).apply()

    /**
     * Gives an empty set when the key is absent.
     */
    val ratedRouteUris get(): Set<String> = preferences.getStringSet(RATED_ROUTE_URIS_KEY, HashSet<String>()) ?: HashSet()

    companion object {
        private const val RATED_ROUTE_URIS_KEY = "RATED_ROUTE_URIS_KEY"
    }
}
