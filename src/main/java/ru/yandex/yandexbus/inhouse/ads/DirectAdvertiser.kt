/*
 * Shows a native Direct ad in the container's banner view and reports how it went to the listener
 * and extras stored by the base class. loadAd picks the block id from the placement, hides and
 * styles the view, and waits for the device identifiers before sending the request. The loader's
 * callbacks then either show an app-install or content ad or hide the view. hide is shared by
 * failure, close and destroy: it hides the view and cancels the pending identifiers subscription.
 * Each loadAd call builds a new loader and overwrites the stored subscription.
 */
package ru.yandex.yandexbus.inhouse.ads

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd
import com.yandex.mobile.ads.nativeads.NativeContentAd
import com.yandex.mobile.ads.nativeads.NativeGenericAd
import com.yandex.mobile.ads.nativeads.NativeImageAd
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import com.yandex.mobile.ads.nativeads.template.appearance.BannerAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.TextAppearance

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.feature.AdvertNetwork

import rx.Single
import rx.Subscription

import timber.log.Timber

class DirectAdvertiser(private val identifiers: Single<Identifiers>, viewGroup: ViewGroup) : BannerAdvertiser(viewGroup) {

    private val context: Context = viewGroup.context
    /**
     * The container must hold this view; otherwise the !! makes construction throw.
     */
    private val adView: NativeBannerView = adContainer.findViewById(R.id.direct_native_ad_view)!!
    /**
     * Built on first use and then reused by every loadAd call; the lazy is unsynchronized, so it
     * is not guarded against first access from two threads.
     */
    private val nativeTemplateAppearance: NativeTemplateAppearance by lazy(LazyThreadSafetyMode.NONE) {
        NativeTemplateAppearance.Builder()
                .withBannerAppearance(BannerAppearance.Builder()
                        .setBackgroundColor(Color.WHITE)
                        .build())
                .withTitleAppearance(TextAppearance.Builder()
                        .setTextColor(context.getColorCompat(R.color.direct_title_color))
                        .setTextSize(16f)
                        .setFontStyle(Typeface.NORMAL)
                        .build())
                .withBodyAppearance(TextAppearance.Builder()
                        .setTextColor(context.getColorCompat(R.color.card_info_text_color))
                        .setTextSize(12f)
                        .build())
                .withDomainAppearance(TextAppearance.Builder()
                        .setTextColor(context.getColorCompat(R.color.direct_domain_color))
                        .setTextSize(12f)
                        .build())
                .build()
    }
    /**
     * The identifiers subscription of the latest loadAd; cancelling it before identifiers arrive
     * means no ad request is sent.
     */
    private var  adSubscription: Subscription? = null

    override fun loadAd(adPlacement: AdPlacement) {
        // The when is exhaustive over the placements, so a new placement only compiles once it has
        // a block id here.
        val adUnit = when (adPlacement) {
            AdPlacement.HOTSPOT -> "DIRECT_HOTSPOT_BLOCK_ID"
            AdPlacement.VEHICLE -> "DIRECT_VEHICLE_BLOCK_ID"
            AdPlacement.POI_COMMENTS -> "DIRECT_POI_COMMENTS_BLOCK_ID"
        }
        // The view stays hidden until showAd receives an app-install or content ad, so an earlier
        // ad does not remain visible during the new load.
        adView.visibility = View.GONE
        adView.applyAppearance(nativeTemplateAppearance)
        val loaderConfiguration = NativeAdLoaderConfiguration.Builder(adUnit, true)
                .setImageSizes("small")
                .build()
        val nativeAdLoader = NativeAdLoader(context.applicationContext, loaderConfiguration)
        // The request goes out only after identifiers succeed and carries the device id as a
        // parameter. An identifiers error is only logged: no ad is requested, the view stays
        // hidden and the listener is not called.
        adSubscription = identifiers
                .subscribe({
                    val adRequest = AdRequest.builder()
                            .withParameters(mapOf("device-id" to it.deviceId))
                            .build()
                    // The listener is attached before loadAd, so it is already in place for every
                    // callback of this request.
                    nativeAdLoader.setNativeAdLoadListener(createAdLoadListener())
                    nativeAdLoader.loadAd(adRequest)
                }, {
                    Timber.e(it)
                })
    }

    override fun getNetwork() = AdvertNetwork.DIRECT

    /**
     * Destroying does no more than hide, which also cancels a pending identifiers request.
     */
    override fun destroy() = hide()

    /**
     * With no load started, the subscription is null and only the view is hidden.
     */
    fun hide() {
        adView.visibility = View.GONE
        adSubscription?.unsubscribe()
    }

    /**
     * Only app-install and content ads are shown. An image ad is only logged, so the view stays
     * hidden and the listener hears nothing.
     */
    private fun createAdLoadListener(): NativeAdLoader.OnImageAdLoadListener = object : NativeAdLoader.OnImageAdLoadListener {
        override fun onImageAdLoaded(nativeImageAd: NativeImageAd) {
            Timber.d("onImageAdLoaded")
        }

        override fun onAppInstallAdLoaded(nativeAppInstallAd: NativeAppInstallAd) {
            showAd(nativeAppInstallAd)
            Timber.d("onAppInstallAdLoaded")
        }

        override fun onContentAdLoaded(nativeContentAd: NativeContentAd) {
            showAd(nativeContentAd)
            Timber.d("onContentAdLoaded")
        }

        // The view is hidden before the failure is reported with the request's extras.
        override fun onAdFailedToLoad(error: AdRequestError) {
            hide()
            advertListener?.onAdFailed(userData)
            Timber.d(error.toString())
        }
    }

    /**
     * Attaches the event listener and binds the ad before making the view visible, then reports
     * loaded and then shown.
     */
    private fun showAd(ad: NativeGenericAd) {
        ad.setAdEventListener(object : NativeAdEventListener {
            // A close hides the view just as a failed load does, then tells the listener.
            override fun onAdClosed() {
                hide()
                advertListener?.onAdClosed(userData)
                Timber.d("onAdClosed")
            }

            override fun onAdLeftApplication() {
                Timber.d("onAdLeftApplication")
            }

            // The listener is told that the ad was clicked when it is opened.
            override fun onAdOpened() {
                advertListener?.onAdClicked(userData)
                Timber.d("onAdOpened")
            }
        })
        adView.setAd(ad)
        adView.visibility = View.VISIBLE
        advertListener?.onAdLoaded(userData)
        advertListener?.onAdShown(userData)
    }

    companion object {

    }
}
