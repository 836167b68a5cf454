/*
 * Turns a mapkit driving route into a TaxiRouteModel. The model gets a fixed uri, the travel time
 * with traffic, both end points and a bounding box. It also gets one section per driving section,
 * carrying distance, time and that section's slice of the route polyline. Unlike the other
 * factories, this class does not extend BaseRouteModelFactory and needs no Context.
 */
package ru.yandex.yandexbus.inhouse.domain.route;

import android.support.annotation.NonNull;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.driving.DrivingRoute;
import com.yandex.mapkit.driving.DrivingRouteMetadata;
import com.yandex.mapkit.driving.DrivingSection;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.SubpolylineHelper;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;

class TaxiRouteModelFactory {
    @NonNull
    public TaxiRouteModel createModel(@NonNull DrivingRoute routeSource, @NonNull RoutePoint departure, @NonNull RoutePoint destination) {
        TaxiRouteModel route = new TaxiRouteModel();
        DrivingRouteMetadata routeMetadata = routeSource.getMetadata();
        // Every taxi model gets this same constant uri, so the uri cannot tell two taxi routes
        // apart.
        route.setUri("taxi_route");
        LocalizedValue timeText = routeMetadata.getWeight().getTimeWithTraffic();
        // Only the display text of the traffic-aware time is kept; no numeric time is stored.
        route.setTravelTimeText(timeText.getText());
        route.setDeparture(departure);
        route.setDestination(destination);
        route.setBoundingBox(BoundingBoxHelper.getBounds(routeSource.getGeometry()));
        for (DrivingSection drivingSection : routeSource.getSections()) {
            RouteModel.RouteSection routeSection = createSection(drivingSection);
            // A null driving section makes createSection return null, so it is skipped and adds
            // nothing to the model.
            if (routeSection != null) {
                route.addRouteSection(routeSection);
                // The section's polyline is the part of the whole route geometry that the driving
                // section's own geometry covers.
                routeSection.polyline = SubpolylineHelper.subpolyline(routeSource.getGeometry(), drivingSection.getGeometry());
            }
        }
        return route;
    }

    private RouteModel.RouteSection createSection(DrivingSection drivingSection) {
        RouteModel.RouteSection routeSection = null;
        if (drivingSection != null) {
            routeSection = new RouteModel.RouteSection();
            // Distance keeps both its display text and its numeric value, while time keeps only
            // its text.
            routeSection.distance = drivingSection.getMetadata().getWeight().getDistance().getText();
            routeSection.distanceValue = drivingSection.getMetadata().getWeight().getDistance().getValue();
            routeSection.time = drivingSection.getMetadata().getWeight().getTime().getText();
        }
        return routeSection;
    }
}
