// Stand-in of the map SDK (MapKit): a request for routes.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.List;
import java.util.function.Consumer;

public class Session extends MapRequest<Session.RouteListener> {
    Session(RouteListener listener, Consumer<RouteListener> answer) { super(listener, answer); }

    public interface RouteListener {
        void onMasstransitRoutes(List<Route> routes);
        void onMasstransitRoutesError(Error error);
    }
}
