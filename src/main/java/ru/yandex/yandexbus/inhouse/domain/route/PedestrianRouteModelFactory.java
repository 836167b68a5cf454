/*
 * Builds walking-only route models. The base factory fills the common fields, then the distance
 * value and its display text are taken from the walking distance in the route weight. The transfer
 * label is always the zero-transfer string. createRouteSection keeps only sections whose data
 * holds a walk and returns null for every other section.
 */
package ru.yandex.yandexbus.inhouse.domain.route;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.masstransit.Route;
import com.yandex.mapkit.masstransit.Section;
import com.yandex.mapkit.masstransit.Weight;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;

class PedestrianRouteModelFactory extends BaseRouteModelFactory {

    @Override
    protected RouteModel instantiateRouteModel(@NonNull Route route) {
        return buildPedestrianModel(route);
    }

    @NonNull
    @Override
    public RouteModel createRouteModel(@NonNull Route route, @NonNull RoutePoint departure,
                                       @NonNull RoutePoint destination) {
        return buildPedestrianRoute(route, departure, destination);
    }

    public PedestrianRouteModelFactory(@NonNull Context context) {
        super(context);
    }

    protected PedestrianRouteModel buildPedestrianModel(@NonNull Route mapkitRoute) {
        return new PedestrianRouteModel();
    }

    @NonNull
    public PedestrianRouteModel buildPedestrianRoute(@NonNull Route routeSource,
                                                     @NonNull RoutePoint departure,
                                                     @NonNull RoutePoint destination) {
        // This must go through super, because this.createRouteModel is overridden to come back
        // here. The cast relies on the PedestrianRouteModel that buildPedestrianModel creates.
        PedestrianRouteModel route = (PedestrianRouteModel) super.createRouteModel(routeSource, departure, destination);

        Weight weight = routeSource.getMetadata().getWeight();
        // Unlike the mass-transit factory, the distance comes from the metadata value and is not
        // measured from geometry.
        route.setDistance(weight.getWalkingDistance().getValue());
        route.setDistanceText(weight.getWalkingDistance().getText());

        // The label is fixed and the transfer count in the weight is never read.
        final String transferCount = context.getString(R.string.zero_route_transfer);
        route.setTransfers(transferCount);
        return route;
    }

    @Nullable
    @Override
    protected RouteModel.RouteSection createRouteSection(Route mapkitRoute, Section mapkitRouteSection) {
        // Sections without a walk give null instead of a section built by the base.
        return hasWalkSection(mapkitRouteSection) ? super.createRouteSection(mapkitRoute, mapkitRouteSection) : null;
    }

    private boolean hasWalkSection(@NonNull Section section) {
        // A section counts as walking when its data holds a non-null walk. The metadata and data
        // are dereferenced here without null checks.
        return section.getMetadata().getData().getWalk() != null;
    }
}
