package ru.yandex.yandexbus.inhouse.ads

import android.os.Bundle
import android.view.ViewGroup

/**
 * Base for advertisers that render into the given container; subclasses decide how each placement
 * loads.
 */
abstract class BannerAdvertiser(internal val adContainer: ViewGroup) {

    abstract fun loadAd(adPlacement: AdPlacement)

    /**
     * Told how a requested ad went; each call gets the extras that the request was made with.
     */
    interface AdvertListener {

        fun onAdLoaded(parameters: Bundle?)

        fun onAdClicked(parameters: Bundle?)

        fun onAdFailed(parameters: Bundle?)
    }
}
