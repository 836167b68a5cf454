/*
 * Sets up the card's list adapter by registering item delegates for the summary, progress, stops,
 * collapse control, hotspot ads, two follow-in-maps banners, empty state and spacing. It exposes
 * the summary, stop and collapse delegates so callers can reach them directly, and republishes the
 * banner delegates' click streams. The server time provider goes only to the stop delegate, and
 * one inflater built from the context is shared by the delegates that take one.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import android.content.Context
import android.view.LayoutInflater

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.ads.AdPlacement
import ru.yandex.yandexbus.inhouse.ads.common.AdsDelegate
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate
import ru.yandex.yandexbus.inhouse.common.cards.delegate.EmptyDelegate
import ru.yandex.yandexbus.inhouse.transport.card.delegate.ButtonFollowInYMapsDelegate
import ru.yandex.yandexbus.inhouse.transport.card.delegate.CollapseDelegate
import ru.yandex.yandexbus.inhouse.transport.card.delegate.FollowInYMapsDelegate
import ru.yandex.yandexbus.inhouse.transport.card.delegate.ProgressDelegate
import ru.yandex.yandexbus.inhouse.transport.card.delegate.StopDelegate
import ru.yandex.yandexbus.inhouse.transport.card.delegate.SummaryDelegate
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter

import rx.Observable

internal class TransportCardAdapter(context: Context, serverTimeProvider: ServerTimeProvider) : CommonItemDelegationAdapter() {

    private val followInYMapsDelegate = FollowInYMapsDelegate()

    private val buttonFollowInYMapsDelegate = ButtonFollowInYMapsDelegate()

    /**
     * Each click is mapped to null, so subscribers learn only that a click happened, not its
     * payload; the button banner stream below does the same.
     */
    val followInYMapsBannerClicks: Observable<Void?> = followInYMapsDelegate.clicks().map { null }

    val buttonFollowInYMapsBannerClicks: Observable<Void?> = buttonFollowInYMapsDelegate.clicks().map { null }

    /**
     * Passed through unchanged from the banner delegate, unlike the two click streams above.
     */
    val followInYMapsBanner = followInYMapsDelegate.closeBannerClicks

    val summaryDelegate: SummaryDelegate

    val stopDelegate: StopDelegate

    val collapseDelegate: CollapseDelegate

    /**
     * The exposed delegates are assigned here rather than at declaration because they need the
     * inflater, which is created from the context first.
     */
    init {
        val inflater = LayoutInflater.from(context)
        summaryDelegate = SummaryDelegate(inflater)
        stopDelegate = StopDelegate(serverTimeProvider)
        collapseDelegate = CollapseDelegate(inflater)
        // Registers each delegate once, in this order. The follow-in-maps delegates added here are
        // the same instances whose streams are exposed above, so those streams carry clicks from
        // this adapter's rows.
        delegatesManager.addDelegate(summaryDelegate)
                .addDelegate(ProgressDelegate(inflater))
                .addDelegate(stopDelegate)
                .addDelegate(collapseDelegate)
                .addDelegate(AdsDelegate(AdPlacement.HOTSPOT, R.layout.stop_open_ads_item))
                .addDelegate(followInYMapsDelegate)
                .addDelegate(buttonFollowInYMapsDelegate)
                .addDelegate(EmptyDelegate(inflater))
                .addDelegate(SpaceDelegate(context))
    }
}
