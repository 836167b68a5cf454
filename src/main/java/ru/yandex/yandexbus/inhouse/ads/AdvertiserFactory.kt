package ru.yandex.yandexbus.inhouse.ads

import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers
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
)
