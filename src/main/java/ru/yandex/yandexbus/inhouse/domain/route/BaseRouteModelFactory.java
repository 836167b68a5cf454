/*
 * Turns a MapKit mass-transit route into the app's route model of a subclass-chosen type.
 * createRouteModel asks the subclass for an empty model through createBaseRoute, fills in the
 * route-wide values, then converts each section that has no wait part into a RouteSection. Each
 * section gets its slice of the route geometry, its timing, either walking or transport data, and
 * its stops. Transports are built by createTransport, their alerts by createAlert, and
 * SectionTransportConsumer groups them by vehicle type. The factory's only state is the Context it
 * is given.
 */
package ru.yandex.yandexbus.inhouse.domain.route;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.SubpolylineHelper;
import com.yandex.mapkit.masstransit.Alert;
import com.yandex.mapkit.masstransit.Line;
import com.yandex.mapkit.masstransit.Route;
import com.yandex.mapkit.masstransit.RouteStop;
import com.yandex.mapkit.masstransit.Section;
import com.yandex.mapkit.masstransit.SectionMetadata;
import com.yandex.mapkit.masstransit.Stop;
import com.yandex.mapkit.masstransit.Transport;
import com.yandex.mapkit.masstransit.Weight;
import com.yandex.mapkit.uri.Uri;
import com.yandex.mapkit.uri.UriObjectMetadata;

import java.util.ArrayList;
import java.util.Collections;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.VehicleTypeConverter;
import ru.yandex.yandexbus.inhouse.model.alert.Closed;
import ru.yandex.yandexbus.inhouse.model.alert.ClosedUntil;
import ru.yandex.yandexbus.inhouse.model.alert.LastTrip;
import ru.yandex.yandexbus.inhouse.model.alert.ThreadAlert;
import ru.yandex.yandexbus.inhouse.model.alert.UnclassifiedAlert;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.utils.util.FuncTools;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;

/**
 * T is the concrete route model type; subclasses fix it and create the instance in
 * createBaseRoute.
 */
abstract class BaseRouteModelFactory<T extends RouteModel> {
    /**
     * Kept for subclasses through the protected field.
     */
    @NonNull
    protected final Context context;

    public BaseRouteModelFactory(@NonNull final Context context) {
        this.context = context;
    }

    @NonNull
    public T createRouteModel(@NonNull final Route routeSource,
                              @NonNull final RoutePoint departure,
                              @NonNull final RoutePoint destination) {
        // The subclass creates the instance first; every step below only fills in fields shared by
        // all route models.
        final T route = createBaseRoute(routeSource);
        final Weight weight = routeSource.getMetadata().getWeight();
        final LocalizedValue weightTime = weight.getTime();

        route.setUri(extractUri(routeSource.getUriMetadata()));
        route.setTravelTime(weightTime.getValue());
        route.setTravelTimeText(weightTime.getText());
        route.setDeparture(departure);
        route.setDestination(destination);
        route.setBoundingBox(BoundingBoxHelper.getBounds(routeSource.getGeometry()));
        // Sections whose data carries a wait are dropped, so the model holds only walking and
        // transport legs. Because createRouteSection is nullable and overridable, null results are
        // skipped. Sections keep their source order.
        Stream.of(routeSource.getSections())
                .filter(s -> s.getMetadata().getData().getWait() == null)
                .map(s -> createRouteSection(routeSource, s))
                .filter(FuncTools::nonNull)
                .forEach(route::addRouteSection);

        return route;
    }

    @Nullable
    protected String extractUri(@Nullable final UriObjectMetadata uriObjectMetadata) {
        // A null metadata object or a null URI list gives null. Otherwise only the first URI's
        // value is used.
        return Optional.ofNullable(uriObjectMetadata)
                .map(UriObjectMetadata::getUris)
                .map(list -> list.get(0))
                .map(Uri::getValue)
                .orElse(null);
    }

    @Nullable
    protected RouteModel.RouteSection createRouteSection(final Route mapkitRoute,
                                                         final Section mapkitRouteSection) {
        final SectionMetadata metadata = mapkitRouteSection.getMetadata();
        final Weight metadataWeight = metadata.getWeight();
        final RouteModel.RouteSection section = new RouteModel.RouteSection();

        // Cuts this section's part out of the whole route's geometry, so section polylines line up
        // with the full route line.
        section.polyline = SubpolylineHelper.subpolyline(mapkitRoute.getGeometry(),
                                                        mapkitRouteSection.getGeometry());
        section.time = metadataWeight.getTime().getText();
        section.timeValue = metadataWeight.getTime().getValue();

        // A walking leg takes both its distance text and its numeric value from the
        // walking-distance weight.
        Optional.ofNullable(metadata.getData().getWalk())
                .ifPresent(walk -> {
                    section.isWalk = true;
                    section.distance = metadataWeight.getWalkingDistance().getText();
                    section.distanceValue = metadataWeight.getWalkingDistance().getValue();
                });

        // This check runs after the walk check. If data ever had both parts, the transport branch
        // would win, setting isWalk to false and replacing distanceValue. The distance comes from
        // the section polyline's length, and no distance text is set here.
        Optional.ofNullable(metadata.getData().getTransports())
                .ifPresent(mapkitTransports -> {
                    section.isWalk = false;
                    section.distanceValue = GeoUtil.getPolylineLength(section.polyline);
                    Stream.of(mapkitTransports).forEach(new SectionTransportConsumer(this, section));
                });

        // Null stops are skipped, and the rest are appended in route order.
        Stream.of(mapkitRouteSection.getStops())
                .filter(FuncTools::nonNull)
                .map(this::createRouteStop)
                .forEach(section.routeStops::add);

        return section;
    }

    @NonNull
    private RouteModel.Transport createTransport(final Transport mapkitTransport) {
        final Line line = mapkitTransport.getLine();
        final RouteModel.Transport transport = new RouteModel.Transport();

        transport.name = line.getName();
        transport.type = VehicleTypeConverter.convertToType(line.getVehicleTypes().get(0));
        transport.lineId = line.getId();
        // When the line has no style or no colour, the fallback 0xFFCC00 is used.
        transport.color = Optional.of(line)
                .map(Line::getStyle)
                .map(Line.Style::getColor)
                .orElse(0xFFCC00);
        // The line counts as recommended if at least one of its threads is recommended.
        transport.isRecommended = Stream.of(mapkitTransport.getTransports())
                .anyMatch(transportThread -> transportThread.getIsRecommended());
        // The alerts step after this line takes alerts from one thread only, the first one passing
        // the filter. For example, with threads A (not recommended), B and C (both recommended),
        // B's alerts are used. If no thread is recommended, A's alerts are used. With no threads
        // at all, the list is empty.
        transport.isNight = mapkitTransport.getLine().getIsNight();
        // When some thread is recommended, only recommended threads provide the alerts
        transport.alerts = Stream.of(mapkitTransport.getTransports())
                .filter(thread -> thread.getIsRecommended() || !transport.isRecommended)
                .map(Transport.TransportThread::getAlerts)
                .map(alerts -> Stream.of(alerts)
                        .map(this::createAlert)
                        .collect(Collectors.toList()))
                .findFirst()
                .orElse(Collections.emptyList());

        // Takes the id of the first thread that has an alternate departure stop. If none has one,
        // it falls back to an empty string rather than null.
        transport.alternateDepartureStopId = Stream.of(mapkitTransport.getTransports())
                .map(Transport.TransportThread::getAlternateDepartureStop)
                .filter(s -> s != null)
                .findFirst()
                .map(Stop::getId)
                .orElse("");
        return transport;
    }

    /**
     * The alert kind is picked in a fixed order: closed, then closed-until, then last-trip, and
     * anything else is unclassified. An alert with several parts is therefore classed by the first
     * match.
     */
    private ThreadAlert createAlert(@NonNull final Alert alert) {
        final Alert.Closed closed = alert.getClosed();
        final ThreadAlert threadAlert;

        if (closed != null) {
            threadAlert = Closed.create(alert.getText());
        } else {
            final Alert.ClosedUntil closedUntil = alert.getClosedUntil();

            if (closedUntil != null) {
                threadAlert = ClosedUntil.create(alert.getText(), closedUntil.getTime());
            } else {
                final Alert.LastTrip lastTrip = alert.getLastTrip();

                if (lastTrip != null) {
                    threadAlert = LastTrip.create(alert.getText(), lastTrip.getTime());
                } else {
                    threadAlert = UnclassifiedAlert.create(alert.getText());
                }
            }
        }
        return threadAlert;
    }

    @NonNull
    private RouteModel.RouteStop createRouteStop(@NonNull final RouteStop routeStop) {
        final Stop mapkitStop = routeStop.getStop();
        final RouteModel.RouteStop stop = new RouteModel.RouteStop();

        stop.name = mapkitStop.getName();
        stop.stopId = mapkitStop.getId();
        // The position comes from the route stop, not the stop object.
        stop.position = routeStop.getPosition();
        return stop;
    }

    /**
     * The hook that supplies the empty concrete model; createRouteModel calls it before filling in
     * any field.
     */
    protected abstract T createBaseRoute(@NonNull Route source);

    /**
     * Collects the transports of one section into its transportHashMap. It holds the factory so it
     * can call createTransport for each MapKit transport.
     */
    private static final class SectionTransportConsumer implements Consumer<Transport> {
        private final BaseRouteModelFactory factory;
        private final RouteModel.RouteSection section;

        SectionTransportConsumer(final BaseRouteModelFactory factory, final RouteModel.RouteSection section) {
            this.factory = factory;
            this.section = section;
        }

        @Override
        public void accept(final Transport mapkitTransport) {
            final RouteModel.Transport transport = factory.createTransport(mapkitTransport);

            // The first transport of a vehicle type creates that type's list. Later ones of the
            // same type are appended in arrival order.
            if (section.transportHashMap.containsKey(transport.type)) {
                section.transportHashMap.get(transport.type).add(transport);
            } else {
                final ArrayList<RouteModel.Transport> transportArrayList = new ArrayList<>();
                transportArrayList.add(transport);
                section.transportHashMap.put(transport.type, transportArrayList);
            }
        }
    }
}
