/*
 * Maps a user location to its position point, or null when the location itself is null.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.service.location.UserLocation

internal object UserPositionSelector : (UserLocation?) -> Point? {

    override fun invoke(userLocation: UserLocation?): Point? {
        return userLocation?.position
    }
}
