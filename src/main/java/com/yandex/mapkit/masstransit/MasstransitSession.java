/*
 * Contract for a transit route request: the listener receives routes or an error, and the request
 * can be retried or cancelled.
 */
package com.yandex.mapkit.masstransit;

import java.util.List;

public interface MasstransitSession {

    public interface MasstransitRouteListener {
        void onMasstransitRoutes(List<Route> routes);

        void onMasstransitRoutesError(com.yandex.runtime.Error error);
    }
    void retry(MasstransitRouteListener listener);
    void cancel();
}
