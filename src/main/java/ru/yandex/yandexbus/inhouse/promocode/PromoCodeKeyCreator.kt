/*
 * Builds promo-code request keys from the current user, device identifiers, selected city and
 * locale, and builds a new one whenever any of these streams emits. keys() combines the four
 * streams. The first closure drops users who are authorized without a valid token. The second
 * builds the key and reads the last known location at that moment.
 */
package ru.yandex.yandexbus.inhouse.promocode

import android.content.Context
import java.util.Locale
import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.utils.rx.RxConfiguration
import rx.Observable
import rx.Single

class PromoCodeKeyCreator(
    context: Context,
    internal val identifiers: Single<Identifiers>,
    internal val userManager: UserManager,
    internal val locationService: LocationService,
    settingsService: SettingsService
) {

    /**
     * Emits the current city from region settings; combineLatest emits nothing until this stream
     * has a first value.
     */
    internal val cityLocation: Observable<CityLocationInfo> =
        settingsService.regionSettings.regionProperty.observeCurrentCity()

    internal val locales: Observable<Locale> = RxConfiguration.observeLocale(context)

    /**
     * A new key (with its token) whenever the user, region or locale changes.
     */
    fun keys(): Observable<KeyAndToken> = Observable.combineLatest(
        userManager.users().filter(PromoCodeKeyCreatorKeysClosure),
        identifiers.toObservable(),
        cityLocation,
        locales,
        PromoCodeKeyCreatorKeysClosure2(this)
    )
}
