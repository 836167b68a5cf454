/*
 * Reports whether the application holds both the coarse and the fine location permission.
 */
package ru.yandex.yandexbus.inhouse.utils

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class LocationPermissionAvailabilityProvider(
    private val app: Application
) {

    fun hasLocationPermission() = hasAllPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(app, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasAllPermissions(vararg permissions: String): Boolean {
        // Stops at the first permission that is not granted.
        return permissions.all(::hasPermission)
    }

}
