/*
 * Turns one combination of user, identifiers, region and locale into a KeyAndToken.
 */
package ru.yandex.yandexbus.inhouse.promocode

import java.util.Locale
import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.promocode.repo.createPromoCodeRequestKey
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User

import rx.functions.Func4

internal class PromoCodeKeyCreatorKeysClosure2(
    private val creator: PromoCodeKeyCreator
) : Func4<User, Identifiers, CityLocationInfo, Locale, KeyAndToken> {

    override fun call(user: User, ids: Identifiers, region: CityLocationInfo, locale: Locale): KeyAndToken {
        // Location is read on each call rather than observed, so a location change alone produces
        // no new key.
        val location = creator.locationService.location
        val key = createPromoCodeRequestKey(user, ids, region, location, locale)
        // The token is the valid token's value for an authorized user and null for anyone else.
        return KeyAndToken(key, ((user as? User.Authorized)?.token as? Token.Valid)?.value)
    }
}
