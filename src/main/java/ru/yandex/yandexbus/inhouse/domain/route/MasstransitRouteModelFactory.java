/*
 * Builds mass-transit route models from mapkit routes. The base factory fills the common fields
 * first, and this class then adds distance, avoid and accept vehicle types, travel time estimates
 * and a transfer label. createRouteModel sends every call to buildMasstransitRoute, which calls
 * the base createRouteModel. The cast on that result needs the base to return a
 * MasstransitRouteModel, which is the type this class's instantiateRouteModel override creates.
 */
package ru.yandex.yandexbus.inhouse.domain.route;

import android.content.Context;
import android.support.annotation.NonNull;

import com.annimon.stream.Optional;
import com.yandex.mapkit.masstransit.Route;
import com.yandex.mapkit.masstransit.Weight;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.VehicleTypeConverter;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils;

class MasstransitRouteModelFactory extends BaseRouteModelFactory {
    @Override
    protected RouteModel instantiateRouteModel(@NonNull Route route) {
        return buildMasstransitModel(route);
    }

    @Override
    @NonNull
    public RouteModel createRouteModel(@NonNull Route route, @NonNull RoutePoint departure,
            @NonNull RoutePoint destination) {
        return buildMasstransitRoute(route, departure, destination);
    }

    public MasstransitRouteModelFactory(@NonNull Context context) {
        super(context);
    }

    protected MasstransitRouteModel buildMasstransitModel(@NonNull Route mapkitRoute) {
        return new MasstransitRouteModel();
    }

    @NonNull
    public MasstransitRouteModel buildMasstransitRoute(@NonNull Route routeSource, @NonNull RoutePoint departure, @NonNull RoutePoint destination) {
        // This must go through super: this.createRouteModel is overridden to come back here, so
        // calling it would recurse without end.
        MasstransitRouteModel route = (MasstransitRouteModel) super.createRouteModel(routeSource, departure, destination);
        Weight weight = routeSource.getMetadata().getWeight();
        // The distance is measured from the route geometry rather than read from the weight
        // metadata.
        route.setDistance(GeoUtil.calculateLength(routeSource.getGeometry()));
        Optional.b(routeSource.getMetadata().getSettings()).a(settings -> {
            // The avoid and accept types from the routing settings are converted into the model's
            // own vehicle types.
            route.setAvoidTypes(VehicleTypeConverter.convertToTypes(settings.getAvoidTypes()));
            route.setAcceptTypes(VehicleTypeConverter.convertToTypes(settings.getAcceptTypes()));
        });
        addEstimation(routeSource, route);
        int transfersCount = weight.getTransfersCount();
        // For example, with transfersCount 2 the plural text chosen for 2 is formatted with 2. A
        // count of zero or less uses the fixed zero-transfer string instead.
        route.setTransfers(transfersCount > 0 ? String.format(ResourcesUtils.getQuantityString(this.context.getResources(), R.plurals.router_transfer_count, transfersCount), Integer.valueOf(transfersCount)) : this.context.getString(R.string.zero_route_transfer));
        return route;
    }

    /**
     * Copies the arrival and departure times from the route's travel estimation into the result
     * model.
     */
    private void addEstimation(@NonNull Route routeSource, @NonNull MasstransitRouteModel resultRoute) {
        Optional.b(routeSource.getMetadata().getEstimation()).a(travelEstimation -> {
            resultRoute.setArrivalEstimation(travelEstimation.getArrivalTime());
            resultRoute.setDepartureEstimation(travelEstimation.getDepartureTime());
        });
    }
}
