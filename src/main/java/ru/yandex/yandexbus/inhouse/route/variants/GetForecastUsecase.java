/*
 * Fetches the live forecast for the vehicle that a route section recommends. getForecastForRoute
 * finds the route's first masstransit section and hands it to getForecastForSection. That method
 * picks a stop, asks MasstransitService for that stop's hotspot and returns the first vehicle on
 * the recommended line.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.annimon.stream.Stream;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;

import rx.Single;

public class GetForecastUsecase {

    @NonNull
    private final MasstransitService masstransitService;

    public GetForecastUsecase(@NonNull MasstransitService masstransitService) {
        this.masstransitService = masstransitService;
    }

    public Single<Vehicle> getForecastForSection(@NonNull RouteModel.RouteSection section) {
        final RouteModel.Transport recommendedTransport =
                section.getHasTransports() ? section.getRecommendedOrDefaultTransport() : null;
        // Bad input fails at call time by throwing, not as an error inside the returned Single.
        if (recommendedTransport == null) {
            throw new IllegalArgumentException("Section must contain transports");
        }

        // Prefer the transport's alternate departure stop over the section's first stop
        final String stopId = TextUtils.isEmpty(recommendedTransport.getAlternateDepartureStopId()) ?
                section.getRouteStops().get(0).getStopId() : recommendedTransport.getAlternateDepartureStopId();

        // Line ids are compared ignoring case. If the hotspot holds no vehicle on that line, get()
        // on the empty result throws NoSuchElementException inside map, so the Single ends with
        // that error instead of emitting a vehicle.
        return masstransitService.fetchHotspot(stopId)
                .map(hotspot ->
                        Stream.of(hotspot.transport)
                                .filter(vehicle -> recommendedTransport.getLineId().equalsIgnoreCase(vehicle.getLineId()))
                                .findFirst()
                                .get()
                );
    }

    public Single<Vehicle> getForecastForRoute(@NonNull MasstransitRouteModel route) {

        RouteModel.RouteSection section = RouteUtil.getFirstMasstransitSection(route);
        // A route with no masstransit section makes this method throw rather than return a Single.
        if (section == null) {
            throw new IllegalArgumentException("Route must contain masstransit section");
        }
        return getForecastForSection(section);
    }

}
