// Stand-in of the map SDK (MapKit): the oldest routing API. Its answers would be route objects of that
// API's own shape; the stand-in computes routes in the current API's terms (transport.masstransit)
// only, so this one answers with no routes.
package com.yandex.mapkit.internal;

import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.routing.RequestOptions;
import com.yandex.mapkit.routing.RequestPoint;
import com.yandex.mapkit.routing.RoutingManager;
import com.yandex.mapkit.routing.RoutingResponse;
import com.yandex.mapkit.routing.Session;
import com.yandex.runtime.any.Collection;
import java.util.Collections;
import java.util.List;

public class RouteRequests implements RoutingManager {
    public Session submit(List<RequestPoint> points, RequestOptions options, Session.RoutingListener listener) { return session(listener); }
    public Session resolveUri(String uri, Session.RoutingListener listener) { return session(listener); }
    public Session alternatives(String uri, Session.RoutingListener listener) { return session(listener); }

    private static Session session(Session.RoutingListener listener) {
        MapRequest<Session.RoutingListener> request = new MapRequest<>(listener, l -> l.onRoutingResponse(
                NativeFields.set(new RoutingResponse(), "routes", new GeoObjectCollection(null, new Collection(), Collections.emptyList()))));
        return new Session() {
            public void cancel() { request.cancel(); }
            public void retry(RoutingListener l) { request.retry(l); }
        };
    }
}
