/*
 * Exposes the MapKit SDK for injection. getMapKit, getTransport, getSearch and getDirections
 * return the instances held by the SDK factories, and the other methods obtain routers, managers,
 * clocks and serializers from those objects through their parameters, for example Transport to
 * MasstransitRouter to its route serializer. Location flows from LocationManager to
 * LocationService to LocationProxy, and the remaining methods build the app's search service and
 * the country and feature objects on top of these.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.directions.Directions;
import com.yandex.mapkit.directions.DirectionsFactory;
import com.yandex.mapkit.directions.driving.DrivingRouter;
import com.yandex.mapkit.directions.driving.RouteSerializer;
import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.road_events.RoadEventsManager;
import com.yandex.mapkit.search.Search;
import com.yandex.mapkit.search.SearchFactory;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchManagerType;
import com.yandex.mapkit.transport.Transport;
import com.yandex.mapkit.transport.TransportFactory;
import com.yandex.mapkit.transport.masstransit.MasstransitRouteSerializer;
import com.yandex.mapkit.transport.masstransit.MasstransitRouter;
import com.yandex.mapkit.transport.masstransit.PedestrianRouter;
import com.yandex.mapkit.transport.taxi.TaxiManager;
import com.yandex.mapkit.transport.time.AdjustedClock;

import ru.yandex.yandexbus.inhouse.feature.FeatureCountryProvider;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.service.location.LocationProxy;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.LocationServiceImpl;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.utils.map.MagneticCompass;

public class MapKitModule {

    /**
     * Each of these four getters returns the shared instance from the matching SDK factory's
     * getInstance, so repeated calls hand back the same object.
     */
    public static MapKit getMapKit() {
        return MapKitFactory.getInstance();
    }

    public static Transport getTransport() {
        return TransportFactory.getInstance();
    }

    public static Search getSearch() {
        return SearchFactory.getInstance();
    }

    public static Directions getDirections() {
        return DirectionsFactory.getInstance();
    }

    public static TaxiManager createTaxiManager(Transport transport) {
        return transport.createTaxiManager();
    }

    public static AdjustedClock getAdjustedClock(Transport transport) {
        return transport.getAdjustedClock();
    }

    /**
     * Requests the ONLINE manager type, and the resulting SearchManager is the type that both
     * createSearchService and createCountryDetector accept.
     */
    public static SearchManager createSearchManager(Search search) {
        return search.createSearchManager(SearchManagerType.ONLINE);
    }

    public static MasstransitRouter createMasstransitRouter(Transport transport) {
        return transport.createMasstransitRouter();
    }

    public static DrivingRouter createDrivingRouter(Directions directions) {
        return directions.createDrivingRouter();
    }

    /**
     * The serializer comes from the router instance passed in, so it belongs to that router, and
     * the driving serializer below follows the same pattern.
     */
    public static MasstransitRouteSerializer getMasstransitRouteSerializer(MasstransitRouter masstransitRouter) {
        return masstransitRouter.routeSerializer();
    }

    public static RouteSerializer getDrivingRouteSerializer(DrivingRouter drivingRouter) {
        return drivingRouter.routeSerializer();
    }

    public static PedestrianRouter createPedestrianRouter(Transport transport) {
        return transport.createPedestrianRouter();
    }

    public static LocationManager createLocationManager(MapKit mapKit) {
        return mapKit.createLocationManager();
    }

    /**
     * LocationServiceImpl combines the MapKit location manager with the magnetic compass, and
     * callers receive it typed as the LocationService interface.
     */
    static LocationService createLocationService(LocationManager locationManager, MagneticCompass magneticCompass) {
        return new LocationServiceImpl(locationManager, magneticCompass);
    }

    /**
     * Wraps the given LocationService, such as the one createLocationService builds, in a new
     * proxy on each call.
     */
    static LocationProxy createLocationProxy(LocationService locationService) {
        return new LocationProxy(locationService);
    }

    public static RoadEventsManager createRoadEventsManager(MapKit mapKit) {
        return mapKit.createRoadEventsManager();
    }

    public static SearchService createSearchService(SearchManager searchManager) {
        return new SearchService(searchManager);
    }

    /**
     * Its LocationService and SearchManager parameters match the types that createLocationService
     * and createSearchManager return.
     */
    static CountryDetector createCountryDetector(Context context, LocationService locationService, SearchManager searchManager) {
        return new CountryDetector(context, locationService, searchManager);
    }

    static FeatureCountryProvider createFeatureCountryProvider(Context context, CountryDetector countryDetector) {
        return new FeatureCountryProvider(context, countryDetector);
    }

    /**
     * Completes the chain CountryDetector to FeatureCountryProvider to FeatureManager, where each
     * step takes the previous step's type as its only app-level input.
     */
    static FeatureManager createFeatureManager(FeatureCountryProvider featureCountryProvider) {
        return new FeatureManager(featureCountryProvider);
    }
}
