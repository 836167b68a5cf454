/*
 * Loads a native promo ad and shows at most one per instance. loadAndShow requests the ad and, on
 * the main thread, stores it and shows it if a PromoView is attached. showAd marks the ad as
 * shown, logs analytics and binds the view, then subscribes to close clicks, open clicks and a
 * 30-second timeout, each of which ends in closeAd. closeAd hides the view and drops those
 * subscriptions and the ad. The session closures call loadAndShow and closeAd.
 */
package ru.yandex.yandexbus.inhouse.ads

import android.content.Context
import android.net.Uri

import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdLoaderInternal
import com.yandex.mobile.ads.nativeads.NativeGenericAd
import com.yandex.mobile.ads.nativeads.OnLoadListenerInternal

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.extensions.toObservable
import ru.yandex.yandexbus.inhouse.intro.IntroSettings
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.utils.android.currentLocale
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils

import rx.Observable
import rx.Single
import rx.SingleSubscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.SerialSubscription
import rx.subscriptions.Subscriptions

import timber.log.Timber

class PromoAdvertiser(internal val context: Context, private val userManager: UserManager, val screenChangesNotifier: ScreenChangesNotifier, val introSettings: IntroSettings) {
    /**
     * Attached by outside code; if it is null when the ad arrives, the ad is kept in nativeAd but
     * not shown.
     */
    var promoView: PromoView? = null
    var nativeAd: NativeGenericAd? = null
    /**
     * Only ever set to true here, and closeAd does not reset it, so once an ad is shown, later
     * loads and shows are skipped.
     */
    var adShown = false
    var adSubscription: Subscription? = null
    private val adLoaderConfiguration = NativeAdLoaderConfiguration.Builder("YOUR_AD_BLOCK_ID", true).build()
    private val adLoader: NativeAdLoaderInternal = NativeAdLoaderInternal(this.context, adLoaderConfiguration)
    /**
     * Holds the current loadAndShow subscription; setting a new one unsubscribes the previous one.
     */
    val sessionSubscription: SerialSubscription = SerialSubscription()
    /**
     * Holds the close, open and timeout subscriptions of the ad on screen.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()

    fun loadAndShow(): Subscription {
        if (adShown) {
            Timber.d("ad was already shown, skipping request")
            // Returns an already-unsubscribed subscription so that callers can store it and
            // unsubscribe it like a real one.
            return Subscriptions.unsubscribed()
        }
        Timber.d("requesting ad")
        val request = AdRequest.Builder().build()
        return promoAdResponse(adLoader, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ad: NativeGenericAd ->
                    Timber.d("ad loaded: %s", ad)
                    nativeAd = ad
                    if (promoView != null) {
                        showAd(promoView!!, ad, true)
                    }
                }) { error: Throwable -> Timber.e("ad failed to load: %s", error.message) }
    }

    fun showAd(view: PromoView, ad: NativeGenericAd, animate: Boolean) {
        if (adShown) {
            Timber.d("ad was already shown during session, skipping show")
            return
        }
        // Set before binding, so a second call, for example from a later load, returns early.
        adShown = true
        val resources = context.resources
        val locale = resources.currentLocale()
        M.promolibShown(userManager, locale, ad, adLoaderConfiguration.blockId)
        Timber.d("showing ad, animate: %s", animate)
        view.bind(ad, animate)
        // Drops any subscriptions left from an earlier show before the new three are added.
        subscriptions.clear()
        subscriptions.addAll(
                view.closeClicks.toObservable().subscribe {
                    Timber.d("promo ad close clicked")
                    M.promolibCanceled(GenaAppAnalytics.PromolibCanceledAction.CLOSED)
                    closeAd(true)
                },
                view.openClicks.toObservable().subscribe { uri: Uri ->
                    Timber.d("promo ad clicked, url: %s", uri)
                    M.promolibClicked(uri.toString())
                    IntentUtils.openUri(context, uri)
                    closeAd(true)
                },
                AndroidSchedulers.mainThread().let { scheduler ->
                    Observable.timer(30L, TimeUnit.SECONDS, scheduler).subscribe {
                        Timber.d("closing ad with timeout")
                        M.promolibCanceled(GenaAppAnalytics.PromolibCanceledAction.TIMEOVER)
                        closeAd(true)
                    }
                }
        )
    }

    /**
     * Works with no view attached: it still clears the subscriptions and the stored ad, but leaves
     * adShown unchanged.
     */
    fun closeAd(animate: Boolean) {
        if (promoView != null) {
            Timber.d("closing ad")
            promoView!!.hide(animate)
        }
        subscriptions.clear()
        nativeAd = null
    }
}
