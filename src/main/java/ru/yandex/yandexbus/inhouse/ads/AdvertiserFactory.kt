package ru.yandex.yandexbus.inhouse.ads

import android.view.ViewGroup

import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers
import ru.yandex.yandexbus.inhouse.feature.AdvertNetwork
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import ru.yandex.yandexbus.inhouse.service.settings.AdvertSettings

import rx.Single

/**
 * Holds the shared dependencies an advertiser needs: feature flags, ad settings and the pending
 * identifiers.
 */
class AdvertiserFactory(
        val featureManager: FeatureManager,
        val advertSettings: AdvertSettings,
        val identifiers: Single<Identifiers>
) {

    /**
     * A Direct advertiser for the container; null when the user turned the banner ads off or the
     * country has no Direct ads.
     */
    fun createAdvertiser(adContainer: ViewGroup): BannerAdvertiser? =
            if (advertSettings.state.value == State.ON
                    && featureManager.featureCountryProvider.mergeProvider.isIn(*AdvertNetwork.DIRECT.countries)) {
                DirectAdvertiser(identifiers, adContainer)
            } else {
                null
            }

    /** The older cards' advertiser: one that loads nothing where createAdvertiser gives none. */
    fun create(adContainer: ViewGroup): BannerAdvertiser = createAdvertiser(adContainer) ?: EmptyAdvertiser(adContainer)
}
