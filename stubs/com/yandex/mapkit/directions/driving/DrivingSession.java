// Stand-in of the map SDK (MapKit): a request for drives.
package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.List;
import java.util.function.Consumer;

/**
 * A MapRequest bound to a listener of drive results.
 */
public class DrivingSession extends MapRequest<DrivingSession.DrivingRouteListener> {
    DrivingSession(DrivingRouteListener listener, Consumer<DrivingRouteListener> answer) { super(listener, answer); }

    public interface DrivingRouteListener {
        void onDrivingRoutes(List<DrivingRoute> routes);
        void onDrivingRoutesError(Error error);
    }
}
