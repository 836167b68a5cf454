/*
 * Reports map camera movement to AnalyticsReporter. startTracking subscribes to the detector's
 * throttled moves and stops, and each event is reported with LocationService's current location
 * and the current background. The background starts as MAP and is read on every event, so
 * setBackground takes effect on the next report. stopTracking clears the CompositeSubscription,
 * which stays usable, so tracking can start again.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import android.support.annotation.NonNull;

import com.yandex.mapkit.map.Map;

import ru.yandex.maps.toolkit.map.logging.MapMovementDetector;
import ru.yandex.maps.toolkit.map.logging.RxCamera;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;

import rx.subscriptions.CompositeSubscription;

public class MapsAnalytics {
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    LocationService locationService;
    AnalyticsReporter.MapsBackground background = AnalyticsReporter.MapsBackground.MAP;

    private final MapMovementDetector movementDetector;

    public MapsAnalytics(@NonNull final Map map,
                         LocationService locationService) {
        this.locationService = locationService;
        movementDetector = new MapMovementDetector(new RxCamera(map));
    }

    public void setBackground(AnalyticsReporter.MapsBackground background) {
        this.background = background;
    }

    public void startTracking() {
        // Each call adds a new pair of subscriptions. Two calls without stopTracking in between
        // report every move and stop twice.
        subscriptions.addAll(
                movementDetector.getThrottledMoves().subscribe(cameraMove -> AnalyticsReporter.reportCameraMove(cameraMove, locationService.getLocation(), background)),
                movementDetector.getStops().subscribe(cameraMove -> AnalyticsReporter.reportCameraStop(cameraMove, locationService.getLocation(), background)));
    }

    public void stopTracking() {
        subscriptions.clear();
    }
}
