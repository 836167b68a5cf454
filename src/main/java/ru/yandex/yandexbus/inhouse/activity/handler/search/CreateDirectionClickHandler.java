/*
 * Starts a mass-transit route from the user's current position to a tapped search result. If a
 * location fix exists, it reports both points and the destination object to analytics, then
 * resolves the user's point to an address asynchronously. On success that address labels the
 * departure. On failure the "my location" string labels it instead. Either way both ends are set
 * on a route model and the route screen opens with the map's visible region.
 */
package ru.yandex.yandexbus.inhouse.activity.handler.search;

import android.content.Context;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.mapview.MapView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.RouteActivity;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.SearchPointModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.util.PointResolverUtil;

public class CreateDirectionClickHandler implements SearchPlacemarkTapHandler.CreateDirectionClickListener {
    /**
     * Fallback departure coordinate, used by both callbacks when the captured point is null.
     */
    private static final Point ZERO_POINT = new Point(0, 0);
    private LocationService locationService;
    private Context context;
    private MapView mapView;

    public CreateDirectionClickHandler(Context context, LocationService locationService, MapView map) {
        this.locationService = locationService;
        this.context = context;
        this.mapView = map;
    }

    @Override
    public void onCreateDirectionClick(SearchPointModel item) {
        // With no service or no current fix the click is dropped, and nothing is reported or
        // opened.
        if (locationService != null &&
                locationService.getLocation() != null) {
            final RouteModel route = new RouteModel(RouteType.MASSTRANSIT);
            // The position is read once and captured by both callbacks, so the route starts where
            // the user was at click time even if the location updates while resolving.
            final Point mPoint = locationService.getLocation().getPosition();
            final RoutePoint destination = new RoutePoint(item.getLocation(), item.getAddress());

            AnalyticsEvents.reportRouteSelectPoint(mPoint, GenaAppAnalytics.RouteSelectPointSource.USER_LOCATION);
            AnalyticsEvents.reportRouteSelectPoint(destination.getPoint(), GenaAppAnalytics.RouteSelectPointSource.SEARCH);
            AnalyticsEvents.reportRouteDestination(item.getGeoObject());

            // The subscription is not kept, so the callback runs even if the user leaves the
            // screen before resolution finishes.
            PointResolverUtil.resolvePoint(mPoint).subscribe(
                    geoModel -> onSearchResolved(mPoint, route, destination, geoModel),
                    error -> onResolveError(mPoint, route, destination, error)
            );
        }
    }

    void onSearchResolved(Point mPoint, RouteModel route, RoutePoint destination, GeoModel geoModel) {
        // The resolved address becomes the departure label shown on the route screen.
        RoutePoint departure = new RoutePoint(mPoint == null ? ZERO_POINT : mPoint, geoModel.getAddress());
        route.setDeparture(departure);
        route.setDestination(destination);
        RouteActivity.start(context, departure, destination, mapView.getMap().getVisibleRegion(),
                RouteActivity.SourceScreen.SEARCH);
    }

    // The address of the user's position could not be resolved, so the departure gets the "my location" label
    void onResolveError(Point mPoint, RouteModel route, RoutePoint destination, Throwable error) {
        // Same steps as onSearchResolved, with only the departure label differing.
        RoutePoint departure = new RoutePoint(mPoint == null ? ZERO_POINT : mPoint,
                context.getResources().getString(R.string.my_location));
        route.setDeparture(departure);
        route.setDestination(destination);
        RouteActivity.start(context, departure, destination, mapView.getMap().getVisibleRegion(),
                RouteActivity.SourceScreen.SEARCH);
    }
}
