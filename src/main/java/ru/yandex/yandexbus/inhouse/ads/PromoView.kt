/*
 * Shows one native ad inside the host view group and reports what the user does with it. bind
 * inflates the ad view once and reuses it, binds the SDK ad to it, and adds it to the host. Every
 * close signal goes to closeClicks: the fake close button, the visible close button that forwards
 * to it, and the SDK's close callbacks. Tapped URLs go to openClicks. The shown flag is shared by
 * showAdView, hide and removeAdView, so repeated show or hide calls do nothing, and a delayed
 * removal is skipped once the ad is shown again.
 */
package ru.yandex.yandexbus.inhouse.ads

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.yandex.mobile.ads.nativeads.AdTapHandler
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeGenericAd
import com.yandex.mobile.ads.nativeads.NativeGenericAdInternal
import com.yandex.mobile.ads.nativeads.NativeGenericAdView

import ru.yandex.yandexbus.R

import rx.Observable
import rx.subjects.PublishSubject

import timber.log.Timber

class PromoView(private val adHostView: ViewGroup) {

    /**
     * Created lazily by bind and kept across binds; set back to null only when removeAdView
     * detaches it.
     */
    private var adView: NativeGenericAdView? = null

    private val inflater = LayoutInflater.from(adHostView.context)

    private val closeClicksSubject: PublishSubject<Unit> = PublishSubject.create()
    internal val closeClicks: Observable<Unit> = closeClicksSubject

    private val openClicksSubject: PublishSubject<Uri> = PublishSubject.create()
    internal val openClicks: Observable<Uri> = openClicksSubject

    /**
     * Kept so that hide can clear the SDK event listener of the last bound ad.
     */
    private var nativeAd: NativeGenericAdInternal? = null

    /**
     * True from showAdView until hide.
     */
    internal var shown = false

    /**
     * Registers the layout's child views with the SDK view, so the SDK knows which view holds each
     * ad asset and which one is the close button.
     */
    private fun createAdView(): NativeGenericAdView {
        val adView = inflater.inflate(R.layout.view_promo_ad, adHostView, false) as NativeGenericAdView

        val ageView = adView.findViewById<TextView>(R.id.age)
        val titleView = adView.findViewById<TextView>(R.id.title)
        val bodyTextView = adView.findViewById<TextView>(R.id.text)
        val fakeCloseView = adView.findViewById<Button>(R.id.fake_close)
        val iconView = adView.findViewById<ImageView>(R.id.icon)

        adView.setAgeView(ageView)
        adView.setTitleView(titleView)
        adView.setBodyView(bodyTextView)
        adView.setCloseButtonView(fakeCloseView)
        adView.setIconView(iconView)

        return adView
    }

    /**
     * Close events from any of the four sources all end up on closeClicks, so subscribers can't
     * tell them apart.
     */
    private fun bindAd(adView: NativeGenericAdView, ad: NativeGenericAdInternal) {
        adView.findViewById<View>(R.id.fake_close)!!.setOnClickListener({
            Timber.d("manually closing ad")
            closeClicksSubject.onNext(null)
        })
        ad.bindNativeAd(adView)
        // Replaced on every bind and cleared by hide, so closes reported by the SDK are published
        // only while the ad is shown.
        ad.adEventListener = object : ClosableNativeAdEventListener {
            override fun closeNativeAd() {
                Timber.d("closeNativeAd")
                closeClicksSubject.onNext(null)
            }

            override fun onAdClosed() {
                Timber.d("onAdClosed")
                closeClicksSubject.onNext(null)
            }

            override fun onAdLeftApplication() {
                Timber.d("promo ad left application")
            }

            override fun onAdOpened() {
            }
        }

        // The visible close button forwards its clicks to the view registered as the SDK's close button
        adView.findViewById<View>(R.id.close)!!.setOnClickListener({
            // performClick runs whatever listener fake_close currently holds, so the visible
            // button closes the ad the same way the registered close view does.
            adView.findViewById<View>(R.id.fake_close)!!.performClick()
        })

        // Passes the URL to subscribers as a Uri rather than opening it here.
        ad.adTapHandler = AdTapHandler { url ->
            openClicksSubject.onNext(Uri.parse(url))
        }
    }

    /**
     * Slides the host in from above. A freshly inflated view has height 0 because it hasn't been
     * laid out yet, so the first show always appears without animation. A reused view of height
     * 120 starts at translationY -120 and animates to 0.
     */
    private fun showAdView(adView: NativeGenericAdView, animated: Boolean) {
        if (shown) return

        shown = true
        adHostView.addView(adView)
        if (animated && adView.height > 0) {
            adHostView.translationY = -adView.height.toFloat()
            adHostView.animate().translationY(0f)
        } else {
            adHostView.animate().cancel()
            adHostView.translationY = 0f
        }
    }

    /**
     * Runs at the end of the hide animation, or at once. If bind has set shown back to true in the
     * meantime, it leaves the view attached.
     */
    private fun removeAdView() {
        if (!shown) {
            val adView = adView
            if (adView != null) {
                adHostView.removeView(adView)
                adHostView.translationY = 0f
            }
            this.adView = null
        }
    }

    /**
     * The ad must be a NativeGenericAdInternal, or the cast throws ClassCastException before
     * anything is bound.
     */
    fun bind(ad: NativeGenericAd, animated: Boolean) {
        nativeAd = ad as NativeGenericAdInternal
        val adView = adView ?: createAdView().also { adView = it }
        try {
            bindAd(adView, ad as NativeGenericAdInternal)
            showAdView(adView, animated)
        } catch (e: NativeAdException) {
            Timber.e(e, "PromoView doesn't contain required views")
        }
    }

    /**
     * Sets shown to false first, so removeAdView is allowed to detach the view when it runs.
     */
    fun hide(animated: Boolean) {
        if (!shown) {
            return
        }
        shown = false
        nativeAd?.adEventListener = null
        val adView = adView ?: return
        if (animated && adView.height > 0) {
            // Slides the host down by the view's height. Both the end and the cancel of the
            // animation remove the view, so an interrupted slide still detaches it.
            adHostView.animate()
                    .translationY(adView.height.toFloat())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationCancel(animation: Animator) {
                            removeAdView()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            removeAdView()
                        }

                    })
        } else {
            // Stops any running slide before removing the view and resetting the translation at
            // once.
            adHostView.animate().cancel()
            removeAdView()
        }
    }

}
