/*
 * Row model for one mass-transit route variant. It carries the route and its city info, plus two
 * subjects that MassTransitViewHolder observes while bound. A caller pushes a Vehicle into
 * getVehicleSubject to show a forecast. It pushes a Boolean into getVisibility, where true hides
 * the row. The two factories differ only in the initial state of the visibility subject.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.masstransit;


import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.route.preview.RouteCitiesInfo;
import ru.yandex.yandexbus.inhouse.route.model.BaseMasstransitRouteItem;

import rx.subjects.BehaviorSubject;

public abstract class MasstransitRouteItem implements BaseMasstransitRouteItem {

    public static MasstransitRouteItem create(final MasstransitRouteModel routeModel,
                                              final RouteCitiesInfo undergroundIconExtractor) {
        // The subject is completed with no value. A view that subscribes in bind gets only the
        // completion, and its visibility is never changed by this item.
        BehaviorSubject<Boolean> collapsed = BehaviorSubject.create();
        collapsed.onCompleted();
        return new AutoValue_MasstransitRouteItem(routeModel, undergroundIconExtractor,
                BehaviorSubject.create(), collapsed);
    }

    public static MasstransitRouteItem createCollapsed(final MasstransitRouteModel routeModel,
                                          final RouteCitiesInfo undergroundIconExtractor) {
        // The subject starts with true, so the row is hidden as soon as it is bound. A later false
        // shows it again.
        BehaviorSubject<Boolean> collapsed = BehaviorSubject.create(true);
        return new AutoValue_MasstransitRouteItem(routeModel, undergroundIconExtractor,
                BehaviorSubject.create(), collapsed);
    }

    public abstract MasstransitRouteModel getRoute();

    /**
     * Delegates to getRoute to satisfy BaseMasstransitRouteItem.
     */
    @Override
    public MasstransitRouteModel getRouteModel() {
        return getRoute();
    }

    @Override
    public abstract RouteCitiesInfo getRouteCitiesInfo();

    public abstract BehaviorSubject<Vehicle> getVehicleSubject();

    public abstract BehaviorSubject<Boolean> getVisibility();
}
