package ru.yandex.yandexbus.inhouse.ads

import android.view.ViewGroup

/**
 * Base for advertisers that render into the given container; subclasses decide how each placement
 * loads.
 */
abstract class BannerAdvertiser(internal val adContainer: ViewGroup) {

    abstract fun loadAd(adPlacement: AdPlacement)
}
