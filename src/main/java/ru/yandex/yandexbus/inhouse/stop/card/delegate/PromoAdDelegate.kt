/*
 * Creates view holders for promo ad rows and exposes their close and open clicks as streams. Both
 * subjects belong to the delegate and are passed into every PromoAdViewHolder it creates, so one
 * subscription receives events from all rows; open clicks come paired with a Uri.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.mobile.ads.nativeads.NativeGenericAdView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable
import rx.subjects.PublishSubject

class PromoAdDelegate(private val inflater: LayoutInflater) : CommonItemAdapterDelegate<PromoAdItem, PromoAdViewHolder>() {

    private val closeClicksSubject: PublishSubject<PromoAdItem> = PublishSubject.create()
    val closeClicks: Observable<PromoAdItem> = closeClicksSubject

    private val openClicksSubject: PublishSubject<Pair<PromoAdItem, Uri>> = PublishSubject.create()
    val openClicks: Observable<Pair<PromoAdItem, Uri>> = openClicksSubject


    override fun matchesItem(item: Item): Boolean {
        return item is PromoAdItem
    }

    override fun createViewHolder(parent: ViewGroup): PromoAdViewHolder {
        // The cast needs the root of view_promo_ad to be a NativeGenericAdView; any other root
        // fails here with a ClassCastException.
        val promoAdView = inflater.inflate(R.layout.view_promo_ad, parent, false) as NativeGenericAdView
        return PromoAdViewHolder(promoAdView, closeClicksSubject, openClicksSubject)
    }
}
