/*
 * Turns MapKit driving, mass-transit and pedestrian routes into the app's route models through Rx
 * transformers. The departure and destination addresses and points given to the constructor are
 * shared by all three builders and are copied into each model as RoutePoints. For every MapKit
 * section, the builders make a RouteSection, cut its polyline out of the whole route geometry and
 * append its stops. The taxi transformer reads route data on the main thread and builds the model
 * on the computation scheduler. The other two transformers map on whatever thread the upstream
 * delivers.
 */
package ru.yandex.yandexbus.inhouse.fragment.helper;

import android.content.Context;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.directions.driving.DrivingRoute;
import com.yandex.mapkit.directions.driving.DrivingRouteMetadata;
import com.yandex.mapkit.directions.driving.DrivingSection;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.SubpolylineHelper;
import com.yandex.mapkit.transport.masstransit.Line;
import com.yandex.mapkit.transport.masstransit.Route;
import com.yandex.mapkit.transport.masstransit.RouteSettings;
import com.yandex.mapkit.transport.masstransit.RouteStop;
import com.yandex.mapkit.transport.masstransit.Section;
import com.yandex.mapkit.transport.masstransit.Weight;
import com.yandex.mapkit.uri.UriObjectMetadata;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.VehicleTypeConverter;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.service.taxi.Ride;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoutesBuilder {
    /**
     * The endpoint fields are assigned only in the constructor, so every model built by one
     * instance gets the same departure and destination.
     */
    private String fromAddress;


    private String toAddress;

    private Point fromPoint;
    private Point toPoint;

    public RoutesBuilder(String fromAddress, Point fromPoint, String toAddress, Point toPoint) {
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.fromPoint = fromPoint;
        this.toPoint = toPoint;
    }

    /**
     * A taxi route carries the ride that it was estimated with, so the transformer is made for one
     * ride.
     */
    public Observable.Transformer<DrivingRoute, TaxiRouteModel> taxiTransformer(Ride ride) {
        return new TaxiTransformer(ride);
    }

    /**
     * Each call returns a fresh, stateless transformer that maps every Route through
     * buildMasstransitRoute.
     */
    public Observable.Transformer<Route, MasstransitRouteModel> masstransitTransformer() {
        return new MasstransitTransformer();
    }

    /**
     * Same as above, but each Route goes through buildPedestrianRoute, which keeps only walking
     * sections.
     */
    public Observable.Transformer<Route, PedestrianRouteModel> pedestrianTransformer() {
        return new PedestrianTransformer();
    }

    /**
     * Holds the ride that was passed in, and every TaxiRouteModel it emits carries that same ride.
     */
    class TaxiTransformer implements Observable.Transformer<DrivingRoute, TaxiRouteModel> {
        private final Ride ride;

        TaxiTransformer(Ride ride) {
            this.ride = ride;
        }

        /**
         * The Object array carries the route, its metadata and its sections across the thread
         * switch. Indices 0, 1 and 2 must match the casts in the second map.
         */
        @Override
        public Observable<TaxiRouteModel> call(Observable<DrivingRoute> drivingRouteObservable) {
            // route data is read on the main thread, the model is built on a background scheduler
            return drivingRouteObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(drivingRoute -> new Object[] {drivingRoute, extractMetadata(drivingRoute), drivingRoute.getSections()})
                    .observeOn(Schedulers.computation())
                    .map(objects -> buildTaxiRoute((DrivingRoute) objects[0], (DrivingRouteMetadata) objects[1], (List<DrivingSection>) objects[2]));
        }

        /**
         * The bounds come from the full geometry, and the total time is the time with traffic. The
         * total distance is the route weight's distance value, and the original DrivingRoute is
         * kept in the model.
         */
        final TaxiRouteModel buildTaxiRoute(DrivingRoute drivingRoute, DrivingRouteMetadata routeMetadata, List<DrivingSection> sections) {
            BoundingBox boundingBox = BoundingBoxHelper.getBounds(drivingRoute.getGeometry());
            com.yandex.mapkit.directions.driving.Weight weight = routeMetadata.getWeight();
            LocalizedValue localizedValue = weight.getTimeWithTraffic();

            List<RouteModel.RouteSection> routeSections = new ArrayList<>();
            for (DrivingSection section : sections) {
                ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteSection routeSection = buildDrivingSection(section);
                // Null sections are skipped. The polyline is set after the add, but it is the same
                // object, so the list entry gets it too.
                if (routeSection != null) {
                    routeSections.add(routeSection);
                    routeSection.setPolyline(SubpolylineHelper.subpolyline(drivingRoute.getGeometry(), section.getGeometry()));
                }
            }
            // Taxi routes have no URI from the router, so a fixed one is used. Time with traffic
            // is shown, not the plain driving time.
            return new TaxiRouteModel("taxi_route", boundingBox, new RoutePoint(fromPoint, fromAddress),
                    new RoutePoint(toPoint, toAddress), routeSections, 0, localizedValue.getValue(),
                    localizedValue.getText(), null, null, ride, weight.getDistance().getValue(), drivingRoute);
        }

        /**
         * Returns null for a null section. Otherwise it copies the section weight's distance text,
         * distance value and plain time text, not the time with traffic used for the route total.
         */
        private RouteModel.RouteSection buildDrivingSection(DrivingSection section) {
            RouteModel.RouteSection routeSection = null;
            if (section != null) {
                routeSection = new RouteModel.RouteSection();
                routeSection.setDistance(section.getMetadata().getWeight().getDistance().getText());
                routeSection.setDistanceValue(section.getMetadata().getWeight().getDistance().getValue());
                routeSection.setTime(section.getMetadata().getWeight().getTime().getText());
            }
            return routeSection;
        }

        private DrivingRouteMetadata extractMetadata(DrivingRoute drivingRoute) {
            return drivingRoute.getMetadata();
        }
    }

    /**
     * Holds no state and delegates each emitted Route to the outer builder.
     */
    class MasstransitTransformer implements Observable.Transformer<Route, MasstransitRouteModel> {

        @Override
        public Observable<MasstransitRouteModel> call(Observable<Route> masstransitRouteObservable) {
            return masstransitRouteObservable
                    .map(RoutesBuilder.this::buildMasstransitRoute);
        }
    }

    class PedestrianTransformer implements Observable.Transformer<Route, PedestrianRouteModel> {
        @Override
        public Observable<PedestrianRouteModel> call(Observable<Route> pedestrianRouteObservable) {
            return pedestrianRouteObservable
                    .map(RoutesBuilder.this::buildPedestrianRoute);
        }
    }

    /**
     * Each section is tried first as a walk and then as a transport. A section that is neither
     * gets no RouteSection and is dropped from the model.
     */
    private MasstransitRouteModel buildMasstransitRoute(Route masstransitRoute) {
        BoundingBox boundingBox = BoundingBoxHelper.getBounds(masstransitRoute.getGeometry());
        MasstransitRouteModel currentRoute = createMasstransitRoute(boundingBox, masstransitRoute);
        List<Section> sections = masstransitRoute.getSections();
        for (Section masstransitSection : sections) {
            ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteSection routeSection = buildWalkSection(masstransitSection);
            // Walk takes priority, so a section whose data has both a walk and transports becomes
            // a walk section.
            if (routeSection == null) {
                routeSection = buildTransportSection(masstransitSection);
            }

            if (routeSection != null) {
                currentRoute.addRouteSection(routeSection);
                routeSection.setPolyline(SubpolylineHelper.subpolyline(masstransitRoute.getGeometry(),
                        masstransitSection.getGeometry()));
                // This overwrites any distance value copied from the weight with the measured
                // length of the section polyline. Transport sections get their distance value only
                // here.
                routeSection.setDistanceValue(GeoUtil.polylineLength(routeSection.getPolyline()));
                for (RouteStop masstransitRouteStop : masstransitSection.getStops()) {
                    ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteStop routeStop = buildRouteStop(masstransitRouteStop);
                    if (routeStop != null) {
                        routeSection.getRouteStops().add(routeStop);
                    }
                }
            }
        }
        return currentRoute;
    }

    /**
     * Unlike the mass-transit builder, it keeps only walk sections and leaves each distance value
     * as the weight's walking distance, without re-measuring the polyline.
     */
    private PedestrianRouteModel buildPedestrianRoute(Route pedestrianRoute) {
        BoundingBox boundingBox = BoundingBoxHelper.getBounds(pedestrianRoute.getGeometry());
        PedestrianRouteModel currentRoute = createPedestrianRoute(boundingBox, pedestrianRoute);
        List<Section> sections = pedestrianRoute.getSections();
        for (Section masstransitSection : sections) {
            ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteSection routeSection = buildWalkSection(masstransitSection);

            if (routeSection != null) {
                currentRoute.addRouteSection(routeSection);
                routeSection.setPolyline(SubpolylineHelper.subpolyline(pedestrianRoute.getGeometry(),
                        masstransitSection.getGeometry()));
                for (RouteStop masstransitRouteStop : masstransitSection.getStops()) {
                    ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteStop routeStop = buildRouteStop(masstransitRouteStop);
                    if (routeStop != null) {
                        routeSection.getRouteStops().add(routeStop);
                    }
                }
            }
        }
        return currentRoute;
    }

    /**
     * Returns a walk section only when the section data has a non-null walk. It copies the walking
     * distance text, the walking distance value and the time text. It returns null otherwise, and
     * also for a null section.
     */
    private RouteModel.RouteSection buildWalkSection(Section masstransitSection) {
        RouteModel.RouteSection routeSection = null;
        if (masstransitSection != null && masstransitSection.getMetadata().getData().getWalk() != null) {
            routeSection = new ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteSection();
            routeSection.setWalk(true);
            routeSection.setDistance(masstransitSection.getMetadata().getWeight().getWalkingDistance().getText());
            routeSection.setDistanceValue(masstransitSection.getMetadata().getWeight().getWalkingDistance().getValue());
            routeSection.setTime(masstransitSection.getMetadata().getWeight().getTime().getText());
        }
        return routeSection;
    }

    /**
     * Copies the stop's name and id. A null input gives null, and the callers skip nulls.
     */
    private ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteStop buildRouteStop(RouteStop masstransitRouteStop) {
        ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteStop routeStop = null;
        if (masstransitRouteStop != null) {
            routeStop = new ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteStop();

            routeStop.setName(masstransitRouteStop.getStop().getName());
            routeStop.setStopId(masstransitRouteStop.getStop().getId());
        }
        return routeStop;

    }

    /**
     * Takes the value of the first URI only, and a null metadata gives a null URI.
     */
    private String extractUri(UriObjectMetadata uriObjectMetadata) {
        return uriObjectMetadata != null ? uriObjectMetadata.getUris().get(0).getValue() : null;
    }

    /**
     * The distance is the measured length of the whole route geometry, while the time comes from
     * the route weight. Avoid and accept types are set only when the metadata has settings, so
     * otherwise they stay as the model sets them by default. It returns null only for a null
     * route.
     */
    private MasstransitRouteModel createMasstransitRoute(BoundingBox boundingBox, Route masstransitRoute) {
        MasstransitRouteModel currentRoute = null;
        if (masstransitRoute != null) {
            currentRoute = new MasstransitRouteModel();
            Weight weight = masstransitRoute.getMetadata().getWeight();
            LocalizedValue localizedValue = weight.getTime();

            currentRoute.setUri(extractUri(masstransitRoute.getUriMetadata()));
            currentRoute.setDistance(GeoUtil.polylineLength(masstransitRoute.getGeometry()));
            currentRoute.setTravelTimeSeconds(localizedValue.getValue());
            currentRoute.setTravelTimeText(localizedValue.getText());
            currentRoute.setDeparture(new RoutePoint(fromPoint, fromAddress));
            currentRoute.setDestination(new RoutePoint(toPoint, toAddress));

            RouteSettings settings = masstransitRoute.getMetadata().getSettings();
            if (settings != null) {
                currentRoute.setAvoidTypes(VehicleTypeConverter.convertToTypes(settings.getAvoidTypes()));
                currentRoute.setAcceptTypes(VehicleTypeConverter.convertToTypes(settings.getAcceptTypes()));
            }

            // The application instance serves as the Context for string and plural resources.
            Context context = BusApplication.getInstance();

            int transfersCount = weight.getTransfersCount();
            if (transfersCount == 0) {
                String transfers = context.getString(R.string.zero_route_transfer);
                currentRoute.setTransfersCount(transfersCount);
            } else {
                String pluralTransfers = ResourcesUtils.getQuantityString(context.getResources(),
                        R.plurals.router_transfer_count, transfersCount);
                String transfers = String.format(pluralTransfers, transfersCount);
                currentRoute.setTransfersCount(transfersCount);
            }

            currentRoute.setBoundingBox(boundingBox);
        }

        return currentRoute;
    }

    /**
     * Fills the model from a mass-transit Route. The distance and its text come from the weight's
     * walking distance, and the transfers count is always 0.
     */
    private PedestrianRouteModel createPedestrianRoute(BoundingBox boundingBox, Route masstransitRoute) {
        PedestrianRouteModel currentRoute = null;
        if (masstransitRoute != null) {
            currentRoute = new PedestrianRouteModel();

            Weight weight = masstransitRoute.getMetadata().getWeight();
            LocalizedValue localizedValue = weight.getTime();

            currentRoute.setUri(extractUri(masstransitRoute.getUriMetadata()));
            currentRoute.setTravelTimeText(localizedValue.getText());
            currentRoute.setTravelTimeSeconds(localizedValue.getValue());
            currentRoute.setDistanceText(weight.getWalkingDistance().getText());
            currentRoute.setDistance(weight.getWalkingDistance().getValue());
            currentRoute.setDeparture(new RoutePoint(fromPoint, fromAddress));
            currentRoute.setDestination(new RoutePoint(toPoint, toAddress));

            String transfers = BusApplication.getInstance().getString(R.string.zero_route_transfer);
            currentRoute.setTransfersCount(0);

            currentRoute.setBoundingBox(boundingBox);
        }

        return currentRoute;
    }

    /**
     * Static because it needs no endpoint data. It groups the section's transports by vehicle
     * type, each from the line's first vehicle type, in iteration order. Example: two bus lines
     * and one tram line give bus to [first, second] and tram to [third]. It returns null unless
     * the section data lists transports.
     */
    private static RouteModel.RouteSection buildTransportSection(Section masstransitSection) {
        RouteModel.RouteSection routeSection = null;
        if (masstransitSection != null && masstransitSection.getMetadata().getData().getTransports() != null) {

            routeSection = new RouteModel.RouteSection();

            for (com.yandex.mapkit.transport.masstransit.Transport masstransitTransport : masstransitSection.getMetadata().getData().getTransports()) {
                Line line = masstransitTransport.getLine();

                ru.yandex.yandexbus.inhouse.model.route.RouteModel.Transport transport = new ru.yandex.yandexbus.inhouse.model.route.RouteModel.Transport();

                transport.setName(line.getName());
                transport.setType(VehicleTypeConverter.convertToType(line.getVehicleTypes().get(0)));
                transport.setLineId(line.getId());

                // The default colour is also used when a style exists but has no colour.
                if (line.getStyle() != null && line.getStyle().getColor() != null) {
                    transport.setColor(line.getStyle().getColor());
                } else {
                    // default line colour when the line has no style
                    transport.setColor(16763904);
                }

                if (routeSection.transportHashMap.containsKey(transport.getType())) {
                    routeSection.transportHashMap.get(transport.getType()).add(transport);
                } else {
                    ArrayList<ru.yandex.yandexbus.inhouse.model.route.RouteModel.Transport> transports = new ArrayList<>();
                    transports.add(transport);
                    routeSection.transportHashMap.put(transport.getType(), transports);
                }
            }

            Weight weight = masstransitSection.getMetadata().getWeight();
            // Only the time is set here. The distance value is filled later from the polyline in
            // buildMasstransitRoute.
            if(weight != null){
                routeSection.setTime(weight.getTime().getText());
            }
        }
        return routeSection;
    }
}
