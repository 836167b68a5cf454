/*
 * Inflates the layout for a route type and wraps it in the page class that PageBinder casts to for
 * that type: taxi, pedestrian or masstransit. Each view is inflated against the container without
 * being attached, and the caller adds it later.
 */
package ru.yandex.yandexbus.inhouse.route.alter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.route.alter.pages.MasstransitPage;
import ru.yandex.yandexbus.inhouse.route.alter.pages.PedestrianPage;
import ru.yandex.yandexbus.inhouse.route.alter.pages.RoutePage;
import ru.yandex.yandexbus.inhouse.route.alter.pages.TaxiRoutePage;

public class PageFactory {

    private MasstransitPage createMasstransitVH(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup container){
        // Passing the container lets the layout get the container's layout params. Passing false
        // leaves the attaching to RouteAlternativesAdapter.instantiateItem, so the view is not
        // added twice.
        final View view = layoutInflater.inflate(R.layout.route_layout, container, false);
        return new MasstransitPage(view);
    }

    private PedestrianPage createPedestrianVH(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup container) {
        final View view = layoutInflater.inflate(R.layout.route_pedestrian_layout, container, false);
        return new PedestrianPage(view);
    }

    private TaxiRoutePage createTaxiVH(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup container) {
        final View view = layoutInflater.inflate(R.layout.route_taxi_layout, container, false);
        return new TaxiRoutePage(view);
    }

    /**
     * Any type other than the three handled ones throws IllegalArgumentException, so the factory
     * never returns a null page.
     */
    public RoutePage create(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup container, @NonNull final RouteType type) {
        final RoutePage page;
        switch (type) {
            case TAXI:
                page = createTaxiVH(layoutInflater, container);
                break;
            case PEDESTRIAN:
                page = createPedestrianVH(layoutInflater, container);
                break;
            case MASSTRANSIT:
                page = createMasstransitVH(layoutInflater, container);
                break;
            default:
                throw new IllegalArgumentException();
        }
        return page;
    }
}
