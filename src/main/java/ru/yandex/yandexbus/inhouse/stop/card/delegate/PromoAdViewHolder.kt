/*
 * Binds the native ad carried by a promo item into a NativeGenericAdView and reports the ad's
 * close and open events to two Rx observers. The constructor registers the age, title, body, icon
 * and fake_close views with the ad view once per holder. Each bind then attaches the ad, an event
 * listener and a tap handler. A close from the user's click, from closeNativeAd or from onAdClosed
 * emits the item on closeObserver. A tap emits the item paired with its parsed URL on
 * openObserver.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate

import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.yandex.mobile.ads.nativeads.AdTapHandler
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeGenericAdView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

import rx.Observer

import timber.log.Timber

class PromoAdViewHolder(
        private val adView: NativeGenericAdView,
        private val closeObserver: Observer<PromoAdItem>,
        private val openObserver: Observer<Pair<PromoAdItem, Uri>>
) : CommonItemViewHolder<PromoAdItem>(adView) {

    private val fakeCloseView: View
    private val closeView: View

    init {
        // The `!!` makes construction throw if the inflated ad layout lacks fake_close or close.
        fakeCloseView = adView.findViewById<View>(R.id.fake_close)!!
        closeView = adView.findViewById<View>(R.id.close)!!

        val icon = adView.findViewById<ImageView>(R.id.icon)
        adView.setAgeView(adView.findViewById(R.id.age))
        adView.setTitleView(adView.findViewById(R.id.title))
        adView.setBodyView(adView.findViewById(R.id.text))
        // The same fake_close view held in fakeCloseView is registered as the SDK's close button,
        // so the SDK and the click listener in bind both act on it.
        adView.setCloseButtonView(adView.findViewById(R.id.fake_close))
        adView.setIconView(icon)
    }

    /**
     * Every listener and handler is replaced on each bind, so a recycled holder reports only the
     * item bound most recently.
     */
    override fun bind(item: PromoAdItem) {
        try {
            val nativeAd = item.promo.ad
            fakeCloseView.setOnClickListener {
                Timber.i("manually closing ad")
                closeObserver.onNext(item)
            }

            // If bindNativeAd throws NativeAdException, the listener, close forwarding and tap
            // handler below are skipped, and the catch only logs.
            nativeAd.bindNativeAd(adView)
            nativeAd.setAdEventListener(object : ClosableNativeAdEventListener {

                override fun onAdOpened() {}
                override fun onAdLeftApplication() {
                    Timber.d("promo ad left application")
                }

                override fun closeNativeAd() {
                    Timber.d("closeNativeAd")
                    closeObserver.onNext(item)
                }

                override fun onAdClosed() {
                    Timber.d("onAdClosed")
                    closeObserver.onNext(item)
                }

            })
            // The visible close button forwards its click to the ad's registered close button
            closeView.setOnClickListener {
                adView.findViewById<View>(R.id.fake_close)!!.performClick()
            }

            // The tap handler receives the URL as a string, and it is parsed into a Uri before
            // being sent with the item.
            nativeAd.setAdTapHandler(AdTapHandler { url -> openObserver.onNext(item to Uri.parse(url)) })
        } catch (e: NativeAdException) {
            Timber.d(e, "PromoView doesn't contain required views")
        }
    }
}
