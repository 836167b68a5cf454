/*
 * Builds the request key from the current user, device identifiers, city, optional location and
 * locale.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo

import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.location.UserLocation
import java.util.Locale

internal fun createPromoCodeRequestKey(
    user: User,
    identifiers: Identifiers,
    cityLocationInfo: CityLocationInfo,
    location: UserLocation?,
    locale: Locale
): PromoCodeRequestKey {
    // All users who are not authorized share the id "0", so they share one storage.
    val userId = if (user is User.Authorized) user.id.value.toString() else "0"
    val cityId = cityLocationInfo.geoId
    // Coordinates become strings, or null when there is no location or position, which leaves lat
    // and lon out of the query.
    val latitude = location?.position?.latitude?.toString()
    val longitude = location?.position?.longitude?.toString()
    val language = locale.language
    return PromoCodeRequestKey(userId, identifiers, latitude, longitude, cityId, language)
}
