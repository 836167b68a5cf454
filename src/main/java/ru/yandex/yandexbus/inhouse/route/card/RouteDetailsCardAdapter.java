/*
 * Sets up the list adapter for the route details card by registering one delegate per kind of row
 * the card can show. Each delegate is built from the same Context in the constructor and chained
 * onto the inherited delegatesManager. Six of them are also kept in package-visible fields so code
 * in this package can reach them directly. The other nine exist only inside the manager.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import ru.yandex.yandexbus.inhouse.common.cards.delegate.EmptyDelegate;
import ru.yandex.yandexbus.inhouse.route.card.delegate.AlarmDelegate;
import ru.yandex.yandexbus.inhouse.route.card.delegate.EndPointDelegate;
import ru.yandex.yandexbus.inhouse.route.card.delegate.RateDelegate;
import ru.yandex.yandexbus.inhouse.route.card.delegate.StartPointDelegate;
import ru.yandex.yandexbus.inhouse.route.card.delegate.StopFirstDelegate;
import ru.yandex.yandexbus.inhouse.route.card.delegate.StopLastDelegate;
import ru.yandex.yandexbus.inhouse.route.card.delegate.StopMiddleDelegate;
import ru.yandex.yandexbus.inhouse.route.card.delegate.StopsGroupDelegate;
import ru.yandex.yandexbus.inhouse.route.card.delegate.SummaryMasstransitDelegate;
import ru.yandex.yandexbus.inhouse.route.card.delegate.SummaryPedestrianDelegate;
import ru.yandex.yandexbus.inhouse.route.card.delegate.TransferDelegate;
import ru.yandex.yandexbus.inhouse.route.card.delegate.TransportDelegate;
import ru.yandex.yandexbus.inhouse.route.card.delegate.TransportsGroupDelegate;
import ru.yandex.yandexbus.inhouse.route.card.delegate.WalkDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

class RouteDetailsCardAdapter extends CommonItemDelegationAdapter {

    /**
     * Summary row for public-transport routes; unlike most of the fields it is not final, so it
     * can be reassigned after construction.
     */
    @NonNull
    SummaryMasstransitDelegate summaryMasstransitDelegate;

    /**
     * Summary row for walking routes; like the field above it is assignable rather than final.
     */
    @NonNull
    SummaryPedestrianDelegate summaryPedestrianDelegate;

    @NonNull
    final StopsGroupDelegate stopsGroupDelegate;

    @NonNull
    final TransportsGroupDelegate transportsGroupDelegate;

    @NonNull
    final RateDelegate rateDelegate;

    /**
     * Alarm row; it is also the first delegate handed to the manager in the constructor.
     */
    final AlarmDelegate alarmDelegate;

    RouteDetailsCardAdapter(@NonNull Context context) {
        // The inflater is needed only by EmptyDelegate, which takes a LayoutInflater instead of a
        // Context like the rest.
        final LayoutInflater inflater = LayoutInflater.from(context);

        // The field-held delegates are created before registration so the same instances end up
        // both in the fields and in the manager.
        summaryMasstransitDelegate = new SummaryMasstransitDelegate(context);
        summaryPedestrianDelegate = new SummaryPedestrianDelegate(context);
        stopsGroupDelegate = new StopsGroupDelegate(context);
        transportsGroupDelegate = new TransportsGroupDelegate(context);
        rateDelegate = new RateDelegate(context);
        alarmDelegate = new AlarmDelegate(context);

        // Every delegate is registered exactly once through chained calls that return the manager.
        // The fifteen entries are the six field instances followed by nine created inline, ending
        // with EmptyDelegate.
        delegatesManager.addDelegate(alarmDelegate)
                .addDelegate(summaryMasstransitDelegate)
                .addDelegate(summaryPedestrianDelegate)
                .addDelegate(rateDelegate)
                .addDelegate(stopsGroupDelegate)
                .addDelegate(transportsGroupDelegate)
                .addDelegate(new StartPointDelegate(context))
                .addDelegate(new EndPointDelegate(context))
                .addDelegate(new WalkDelegate(context))
                .addDelegate(new StopFirstDelegate(context))
                .addDelegate(new StopMiddleDelegate(context))
                .addDelegate(new StopLastDelegate(context))
                .addDelegate(new TransferDelegate(context))
                .addDelegate(new TransportDelegate(context))
                .addDelegate(new EmptyDelegate(inflater));
    }
}
