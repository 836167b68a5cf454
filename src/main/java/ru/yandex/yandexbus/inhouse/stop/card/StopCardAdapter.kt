/*
 * Assembles the list adapter for a stop card by building each row delegate and registering it with
 * the inherited delegatesManager. Every inflating delegate shares one LayoutInflater taken from
 * the context. The urban, underground and railway delegates also share the same
 * ArrivalViewAppearanceProvider. Most delegates are kept in public fields so outside code can
 * reach them after construction. The ads delegate is private, and the progress, legend and space
 * delegates exist only inside the manager, so there are sixteen registrations in all.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import android.content.Context
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.ads.AdPlacement
import ru.yandex.yandexbus.inhouse.ads.common.AdsDelegate
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate
import ru.yandex.yandexbus.inhouse.extensions.view.layoutInflater
import ru.yandex.yandexbus.inhouse.stop.card.delegate.BookmarkHintDelegate
import ru.yandex.yandexbus.inhouse.stop.card.delegate.ButtonFollowInYMapsDelegate
import ru.yandex.yandexbus.inhouse.stop.card.delegate.ExperimentTaxiSuggestsDelegate
import ru.yandex.yandexbus.inhouse.stop.card.delegate.FeedbackDelegate
import ru.yandex.yandexbus.inhouse.stop.card.delegate.LegendDelegate
import ru.yandex.yandexbus.inhouse.stop.card.delegate.OpenAppDelegate
import ru.yandex.yandexbus.inhouse.stop.card.delegate.ProgressDelegate
import ru.yandex.yandexbus.inhouse.stop.card.delegate.PromoAdDelegate
import ru.yandex.yandexbus.inhouse.stop.card.delegate.RailwayDelegate
import ru.yandex.yandexbus.inhouse.stop.card.delegate.SummaryDelegate
import ru.yandex.yandexbus.inhouse.stop.card.delegate.TaxiDelegate
import ru.yandex.yandexbus.inhouse.stop.card.delegate.UndergroundDelegate
import ru.yandex.yandexbus.inhouse.stop.card.delegate.UrbanDelegate
import ru.yandex.yandexbus.inhouse.taxi.ui.NewDesignTaxiDelegate
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter

class StopCardAdapter(context: Context, arrivalViewAppearanceProvider: ArrivalViewAppearanceProvider) : CommonItemDelegationAdapter() {

    val summaryDelegate: SummaryDelegate
    val urbanDelegate: UrbanDelegate
    val undergroundDelegate: UndergroundDelegate
    val railwayDelegate: RailwayDelegate

    val taxiDelegate: TaxiDelegate

    val experimentTaxiSuggestsDelegate: ExperimentTaxiSuggestsDelegate
    val newDesignTaxiDelegate: NewDesignTaxiDelegate

    val bookmarkHintDelegate: BookmarkHintDelegate

    val feedbackDelegate: FeedbackDelegate

    val openAppDelegate: OpenAppDelegate

    /**
     * This delegate is kept private: outside code cannot reach it, and it takes part only through
     * registration below.
     */
    private val adsDelegate: AdsDelegate
    val promoAdDelegate: PromoAdDelegate

    val buttonFollowInYMapsDelegate: ButtonFollowInYMapsDelegate

    init {
        val inflater = context.layoutInflater

        summaryDelegate = SummaryDelegate(inflater)
        // Unlike the other arrival delegates, this one receives its item layout resource
        // explicitly.
        urbanDelegate = UrbanDelegate(inflater, R.layout.stop_open_urban_transport_item, arrivalViewAppearanceProvider)
        undergroundDelegate = UndergroundDelegate(inflater, arrivalViewAppearanceProvider)
        railwayDelegate = RailwayDelegate(inflater, arrivalViewAppearanceProvider)

        taxiDelegate = TaxiDelegate(inflater)

        experimentTaxiSuggestsDelegate = ExperimentTaxiSuggestsDelegate(inflater)
        // These two delegates take no inflater, unlike most of the others built here.
        newDesignTaxiDelegate = NewDesignTaxiDelegate()
        bookmarkHintDelegate = BookmarkHintDelegate(inflater)
        feedbackDelegate = FeedbackDelegate(inflater)
        openAppDelegate = OpenAppDelegate(inflater)

        // The ads row is tied to the HOTSPOT placement and inflates the stop_open_ads_item layout.
        adsDelegate = AdsDelegate(AdPlacement.HOTSPOT, R.layout.stop_open_ads_item)
        promoAdDelegate = PromoAdDelegate(inflater)

        buttonFollowInYMapsDelegate = ButtonFollowInYMapsDelegate()

        // Each addDelegate call returns the manager, which allows the chain. Registration order
        // differs from construction order (railway comes before underground), and
        // ProgressDelegate, LegendDelegate and SpaceDelegate are created inline here, so no field
        // refers to them.
        delegatesManager.addDelegate(summaryDelegate)
                .addDelegate(ProgressDelegate(inflater))
                .addDelegate(urbanDelegate)
                .addDelegate(railwayDelegate)
                .addDelegate(undergroundDelegate)
                .addDelegate(taxiDelegate)
                .addDelegate(bookmarkHintDelegate)
                .addDelegate(feedbackDelegate)
                .addDelegate(openAppDelegate)
                .addDelegate(adsDelegate)
                .addDelegate(promoAdDelegate)
                .addDelegate(LegendDelegate(inflater))
                .addDelegate(SpaceDelegate(context))
                .addDelegate(newDesignTaxiDelegate)
                .addDelegate(experimentTaxiSuggestsDelegate)
                .addDelegate(buttonFollowInYMapsDelegate)
    }
}
