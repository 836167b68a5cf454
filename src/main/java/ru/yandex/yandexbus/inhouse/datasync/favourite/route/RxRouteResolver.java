/*
 * Resolves a saved route's URI into a native MapKit route, then fills the same RouteModel with its
 * endpoints, readable addresses, travel time, sections, stops, transfer count and bounds. resolve
 * picks the masstransit or pedestrian router by route type and flat-maps the found route into a
 * zip of two reverse-geocoding searches for its first and last geometry points. fillRouteModel
 * runs only after both addresses arrive. searchAddress wraps a SearchManager session in an
 * Observable, and SearchListener turns its callbacks into one emitted name or an error. The static
 * builders convert native sections, transports and stops into model objects, and the transfer text
 * is read from app resources.
 */
package ru.yandex.yandexbus.inhouse.datasync.favourite.route;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.geometry.SubpolylineHelper;
import com.yandex.mapkit.transport.masstransit.Line;
import com.yandex.mapkit.transport.masstransit.Route;
import com.yandex.mapkit.transport.masstransit.RouteStop;
import com.yandex.mapkit.transport.masstransit.Section;
import com.yandex.mapkit.transport.masstransit.SectionMetadata;
import com.yandex.mapkit.transport.masstransit.Transport;
import com.yandex.mapkit.transport.masstransit.Weight;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.VehicleTypeConverter;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException;
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class RxRouteResolver {

    @NonNull
    private final RxMasstransitRouter masstransitRouter;

    @NonNull
    private final RxPedestrianRouter pedestrianRouter;

    @NonNull
    final SearchManager searchManager;

    public RxRouteResolver(@NonNull final RxMasstransitRouter masstransitRouter,
                           @NonNull final RxPedestrianRouter pedestrianRouter,
                           @NonNull final SearchManager searchManager) {
        this.masstransitRouter = masstransitRouter;
        this.pedestrianRouter = pedestrianRouter;
        this.searchManager = searchManager;
    }


    /**
     * Emits the same RouteModel instance it was given, modified in place rather than copied. Route
     * types other than MASSTRANSIT and PEDESTRIAN give an observable that errors as soon as it is
     * subscribed, without calling either router.
     */
    public Observable<RouteModel> resolve(final RouteModel route) {
        String uri = route.getUri();

        Observable<Route> nativeRouteObs;
        switch (route.getRouteType()) {
            case MASSTRANSIT:
                nativeRouteObs = masstransitRouter.resolveUri(uri, null).toObservable();
                break;
            case PEDESTRIAN:
                nativeRouteObs = pedestrianRouter.resolveUri(uri, null).toObservable();
                break;
            default:
                nativeRouteObs = Observable.error(new RuntimeException(route.getRouteType() + " is not supported"));
        }

        return nativeRouteObs.doOnNext(o -> Timber.d("Route was found with URI: %s", uri))
                .flatMap(nativeRoute -> {
                    // Endpoints come from the route geometry, not from the saved model. An empty
                    // point list would throw here, and Rx delivers that exception as onError from
                    // flatMap.
                    List<Point> points = nativeRoute.getGeometry().getPoints();
                    Point startPoint = points.get(0);
                    Point endPoint = points.get(points.size() - 1);
                    // zip emits only when both searches have produced a name. Each search emits at
                    // most one item, so at most one filled model results. An error from either
                    // search fails the whole resolve.
                    return Observable.zip(
                            searchAddress(startPoint),
                            searchAddress(endPoint),
                            (String departureAddress, String destinationAddres) ->
                                    fillRouteModel(route, nativeRoute, departureAddress, destinationAddres));
                });
    }

    /**
     * Searches address for a given route point
     */
    private Observable<String> searchAddress(final Point point) {
        // The search is submitted inside call, so no request is sent until the returned observable
        // is subscribed.
        return Observable.create(new Action1<Emitter<String>>() {
            private Session session;
            private Session.SearchListener searchListener;

            @Override
            public void call(Emitter<String> emitter) {
                startSearch(emitter);
            }

            public void startSearch(Emitter<String> emitter) {
                SearchOptions searchOptions = new SearchOptions();
                // Only geo objects are requested, and one result per page is enough because
                // SearchListener reads only the first child.
                searchOptions.setSearchTypes(SearchType.GEO.value);
                searchOptions.setResultPageSize(1);
                searchListener = new SearchListener(emitter);
                session = searchManager.submit(point, null, searchOptions, searchListener);
                // The cancellation is registered after submit so it can reach the session.
                // Unsubscribing, for example when zip fails on the other search, cancels the
                // pending request.
                emitter.setCancellation(() -> session.cancel());
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Fills a given route model with the specified addresses and the parameters of the native route
     */
    final RouteModel fillRouteModel(RouteModel route, Route nativeRoute, String departureAddress, String destinationAddress) {
        // Recomputes the same first and last points that resolve used to search the addresses, so
        // each address is paired with its own coordinate.
        Polyline geometry = nativeRoute.getGeometry();
        List<Point> points = geometry.getPoints();
        Point startPoint = points.get(0);
        Point endPoint = points.get(points.size() - 1);
        String time = nativeRoute.getMetadata().getWeight().getTime().getText();
        List<RouteModel.RouteSection> sections = buildSections(nativeRoute);
        String transfersCount = buildTransfersText(nativeRoute);

        BoundingBox boundingBox = BoundingBoxHelper.getBounds(geometry);

        route.setDeparture(new RoutePoint(startPoint, departureAddress));
        route.setDestination(new RoutePoint(endPoint, destinationAddress));
        route.setTravelTimeText(time);
        route.setRouteSections(sections);
        // The model stores the numeric transfer count from the route weight, not the formatted
        // text.
        route.setTransfersCount(nativeRoute.getMetadata().getWeight().getTransfersCount());
        route.setBoundingBox(boundingBox);

        return route;
    }

    /**
     * Walk data is checked before transport data, so a section carrying both becomes a walk
     * section. Sections carrying neither are skipped. For example, native sections walk, empty,
     * transport produce two model sections, which keeps the order of the rest.
     */
    private static List<RouteModel.RouteSection> buildSections(final Route nativeRoute) {
        List<Section> nativeSections = nativeRoute.getSections();
        List<RouteModel.RouteSection> sections = new ArrayList<>();
        for (Section nativeSection : nativeSections) {
            SectionMetadata.SectionData sectionData = nativeSection.getMetadata().getData();
            RouteModel.RouteSection section;
            if (sectionData.getWalk() != null) {
                section = buildWalkSection(nativeSection);
            } else if (sectionData.getTransports() != null) {
                section = buildTransportSection(nativeSection);
            } else {
                continue;
            }
            // The section geometry is a subpolyline, meaning a range within the full route
            // polyline, so it is cut from the route geometry rather than stored directly.
            section.setPolyline(SubpolylineHelper.subpolyline(nativeRoute.getGeometry(), nativeSection.getGeometry()));
            // build routestops for the section
            for (RouteStop masstransitRouteStop : nativeSection.getStops()) {
                RouteModel.RouteStop routeStop = buildRouteStop(masstransitRouteStop);
                section.getRouteStops().add(routeStop);
            }
            sections.add(section);
        }
        return sections;
    }

    /**
     * Builds a walking section for the given section, the caller must ensure the section is walking one
     */
    private static RouteModel.RouteSection buildWalkSection(final Section masstransitSection) {
        RouteModel.RouteSection routeSection = new RouteModel.RouteSection();
        Weight weight = masstransitSection.getMetadata().getWeight();
        routeSection.setWalk(true);
        routeSection.setDistance(weight.getWalkingDistance().getText());
        routeSection.setTime(weight.getTime().getText());
        return routeSection;
    }

    /**
     * Builds a transport section for the given section, the caller must ensure the section is transport one
     */
    private static RouteModel.RouteSection buildTransportSection(final Section masstransitSection) {
        RouteModel.RouteSection routeSection = new RouteModel.RouteSection();
        List<Transport> nativeTransports = masstransitSection.getMetadata().getData().getTransports();
        for (Transport nativeTransport : nativeTransports) {
            RouteModel.Transport transport = new RouteModel.Transport();
            Line line = nativeTransport.getLine();
            transport.setName(line.getName());
            // Only the first vehicle type of the line decides the transport type, and an empty
            // type list would throw.
            transport.setType(VehicleTypeConverter.convertToType(line.getVehicleTypes().get(0)));
            transport.setLineId(line.getId());
            if (line.getStyle() != null && line.getStyle().getColor() != null) {
                transport.setColor(line.getStyle().getColor());
            } else {
                // Fallback color value, used when the line has no style or the style has no color.
                transport.setColor(16763904);
            }

            // Groups transports by converted type. For example, two bus lines and one tram line
            // give two map entries, with lists of sizes two and one.
            if (routeSection.transportHashMap.containsKey(transport.getType())) {
                routeSection.transportHashMap.get(transport.getType()).add(transport);
            } else {
                ArrayList<RouteModel.Transport> transports = new ArrayList<>();
                transports.add(transport);
                routeSection.transportHashMap.put(transport.getType(), transports);
            }
        }
        Weight weight = masstransitSection.getMetadata().getWeight();
        // Unlike walk sections, a missing weight here is tolerated, and the section time is then
        // left unset.
        if (weight != null) {
            routeSection.setTime(weight.getTime().getText());
        }
        return routeSection;
    }

    /***
     * Builds a route stop for the given native RouteStop
     */
    private static RouteModel.RouteStop buildRouteStop(final RouteStop masstransitRouteStop) {
        RouteModel.RouteStop routeStop = new RouteModel.RouteStop();
        routeStop.setName(masstransitRouteStop.getStop().getName());
        routeStop.setStopId(masstransitRouteStop.getStop().getId());
        return routeStop;
    }

    private static String buildTransfersText(final Route masstransitRoute) {
        final Context ctx = BusApplication.getContext();
        final int count = masstransitRoute.getMetadata().getWeight().getTransfersCount();

        // Zero transfers use a dedicated string. Any other count chooses a plural form by count
        // and formats the count into it, so 2 yields the plural pattern for 2 with 2 substituted.
        if (count == 0) {
            return ctx.getString(R.string.zero_route_transfer);
        } else {
            final Resources resources = ctx.getResources();
            final String textFormat = ResourcesUtils.getQuantityString(resources, R.plurals.router_transfer_count, count);
            return String.format(textFormat, count);
        }
    }

    /**
     * Bridges SearchManager callbacks to an Rx emitter. Each response ends the stream with either
     * one name and completion or an error.
     */
    static class SearchListener implements Session.SearchListener {

        private final Emitter<? super String> emitter;

        public SearchListener(final Emitter<? super String> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onSearchResponse(Response response) {
            final List<GeoObjectCollection.Item> list = response.getCollection().getChildren();
            // The name is taken only from the first child. An empty collection or a null first
            // child is reported as an error, never as an empty string.
            if (list.size() > 0 && list.get(0) != null) {
                String name = list.get(0).getObj().getName();
                emitter.onNext(name);
                emitter.onCompleted();
            } else {
                emitter.onError(new YandexRuntimeException("search address to point not found", null));
            }
        }

        @Override
        public void onSearchError(com.yandex.runtime.Error error) {
            // Wraps the SDK error so subscribers see it as an Rx onError.
            emitter.onError(new YandexRuntimeException(error));
        }
    }
}
