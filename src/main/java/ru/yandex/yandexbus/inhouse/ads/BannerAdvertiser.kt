package ru.yandex.yandexbus.inhouse.ads

import android.os.Bundle
import android.view.ViewGroup
import ru.yandex.yandexbus.inhouse.feature.AdvertNetwork

/**
 * Base for advertisers that render into the given container; subclasses decide how each placement
 * loads.
 */
abstract class BannerAdvertiser(internal val adContainer: ViewGroup) {

    abstract fun loadAd(adPlacement: AdPlacement)

    /** The listener and extras of the older cards' request, told how the ad went. */
    protected var advertListener: AdvertListener? = null
    protected var userData: Bundle? = null

    /** The older cards' request: loads as loadAd(adPlacement) does and tells the listener. */
    open fun loadAd(adPlacement: AdPlacement, advertListener: AdvertListener, userData: Bundle?) {
        this.advertListener = advertListener
        this.userData = userData
        loadAd(adPlacement)
    }

    open fun destroy() {}

    open fun getNetwork(): AdvertNetwork = AdvertNetwork.UNKNOWN

    /**
     * Told how a requested ad went; each call gets the extras that the request was made with.
     */
    interface AdvertListener {

        fun onAdLoaded(parameters: Bundle?) {}

        fun onAdClicked(parameters: Bundle?)

        fun onAdFailed(parameters: Bundle?) {}

        /** Told by the older cards' listeners: the ad was shown, or closed. */
        fun onAdShown(parameters: Bundle?) {}

        fun onAdClosed(parameters: Bundle?) {}
    }
}
