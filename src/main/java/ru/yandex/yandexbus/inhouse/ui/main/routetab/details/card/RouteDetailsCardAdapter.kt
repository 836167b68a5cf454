/*
 * Builds the route-details card's list adapter by registering delegates with the inherited
 * delegatesManager. Four delegates are held in fields, because the view's closures read their
 * click and item streams. Every other delegate is created inline and is reachable only through the
 * manager. Most delegates take just the context. TransportDelegate also takes the appearance
 * provider, and EmptyDelegate takes a LayoutInflater.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import android.content.Context
import android.view.LayoutInflater

import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate
import ru.yandex.yandexbus.inhouse.common.cards.delegate.EmptyDelegate
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.EndPointDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.RateDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.StartPointDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.StopFirstDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.StopLastDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.StopMiddleDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.StopsGroupDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.SummaryMasstransitDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.SummaryPedestrianDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.SummaryTaxiDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.TaxiOrderDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.TaxiPriceDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.TransferDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.TransportDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.TransportsGroupDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.WalkDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter

class RouteDetailsCardAdapter(context: Context, appearanceProvider: ArrivalViewAppearanceProvider) : CommonItemDelegationAdapter() {

    /**
     * The same instance is both registered below and read by RouteCardViewStopsGroupClicksClosure.
     * A separate copy would expose a stream from a delegate that never binds items.
     */
    internal val stopsGroupDelegate = StopsGroupDelegate(context)

    /**
     * Registered in init and read by RouteCardViewTransportsGroupClicksClosure for its items
     * stream, so it must be this very instance.
     */
    internal val transportsGroupDelegate = TransportsGroupDelegate(context)

    /**
     * Registered in init; RouteCardViewRateClicksClosure reads its rateSubject to receive
     * RouteRate values from this instance.
     */
    internal val rateDelegate = RateDelegate(context)

    /**
     * Registered in init; RouteCardViewTaxiOrderClicksClosure reads its clicks stream, so clicks
     * come only from this registered instance.
     */
    internal val taxiOrderDelegate = TaxiOrderDelegate(context)

    /**
     * Runs after the field initializers, so the four stored delegates already exist when they are
     * registered here.
     */
    init {
        // Only EmptyDelegate uses this inflater; every other delegate receives the context.
        val layoutInflater = LayoutInflater.from(context)
        // The calls chain because addDelegate returns the manager. All 18 delegates are registered
        // exactly once, with EmptyDelegate last.
        delegatesManager
            .addDelegate(taxiOrderDelegate)
            .addDelegate(SummaryPedestrianDelegate(context))
            .addDelegate(SummaryMasstransitDelegate(context))
            .addDelegate(rateDelegate)
            .addDelegate(stopsGroupDelegate)
            .addDelegate(transportsGroupDelegate)
            .addDelegate(SummaryTaxiDelegate(context))
            .addDelegate(TaxiPriceDelegate())
            .addDelegate(SpaceDelegate(context))
            .addDelegate(StartPointDelegate(context))
            .addDelegate(EndPointDelegate(context))
            .addDelegate(WalkDelegate(context))
            .addDelegate(StopFirstDelegate(context))
            .addDelegate(StopMiddleDelegate(context))
            .addDelegate(StopLastDelegate(context))
            .addDelegate(TransferDelegate(context))
            .addDelegate(TransportDelegate(context, appearanceProvider))
            .addDelegate(EmptyDelegate(layoutInflater))
    }
}
