/*
 * Sets up the list adapter for route variants by registering one delegate for each kind of row
 * item. Each delegate is built with the context and the item class it is tied to, and most also
 * get the layout they inflate. All of this set-up happens in the constructor; the adapter adds no
 * other list logic of its own.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.delegate.PlainTextDelegate;
import ru.yandex.yandexbus.inhouse.common.cards.item.PlainTextItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.NoResultItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.NoResultsDelegate;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.header.FilteredHeaderDelegate;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.header.FilteredHeaderItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.masstransit.MassTransitRouteDelegate;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.masstransit.MasstransitRouteItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.other.OtherHeaderDelegate;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.other.OtherHeaderItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.pedestrian.PedestrianVariantDelegate;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.pedestrian.PedestrianVariantItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.taxi.TaxiVariantDelegate;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.taxi.TaxiVariantItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.update.UpdateHintDelegate;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.update.UpdateHintItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

public class RouteVariantsAdapter extends CommonItemDelegationAdapter {
    /**
     * Four delegates are kept in package-visible fields, so other code in this package can reach
     * them after construction. The remaining delegates are created inline and are held only by
     * delegatesManager.
     */
    @NonNull
    final MassTransitRouteDelegate massTransitRouteDelegate;

    @NonNull
    final TaxiVariantDelegate taxiVariantDelegate;

    @NonNull
    final PedestrianVariantDelegate pedestrianVariantDelegate;

    @NonNull
    final OtherHeaderDelegate otherHeaderDelegate;

    public RouteVariantsAdapter(Context context) {

        massTransitRouteDelegate = new MassTransitRouteDelegate(
                context, R.layout.route_snippet_masstransit, MasstransitRouteItem.class
        );
        taxiVariantDelegate = new TaxiVariantDelegate(
                context, R.layout.route_snippet_taxi, TaxiVariantItem.class
        );
        pedestrianVariantDelegate = new PedestrianVariantDelegate(
                context, R.layout.route_snippet_pedestrian, PedestrianVariantItem.class
        );
        // OtherHeaderDelegate, like UpdateHintDelegate below, is given no layout id.
        otherHeaderDelegate = new OtherHeaderDelegate(context, OtherHeaderItem.class);

        // addDelegate returns the manager, so the registrations chain. The PlainTextItem and
        // FilteredHeaderItem headers share the route_variants_header layout and are told apart
        // only by their item class.
        delegatesManager.addDelegate(massTransitRouteDelegate)
                .addDelegate(taxiVariantDelegate)
                .addDelegate(pedestrianVariantDelegate)
                .addDelegate(new PlainTextDelegate(context, R.layout.route_variants_header, PlainTextItem.class))
                .addDelegate(new FilteredHeaderDelegate(context, R.layout.route_variants_header, FilteredHeaderItem.class))
                .addDelegate(new NoResultsDelegate(context, R.layout.route_variants_no_filters_found, NoResultItem.class))
                .addDelegate(new UpdateHintDelegate(context, UpdateHintItem.class))
                .addDelegate(otherHeaderDelegate);
    }
}
