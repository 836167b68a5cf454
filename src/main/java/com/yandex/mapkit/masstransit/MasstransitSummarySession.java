/*
 * Contract for a route-summary request: the listener receives route metadata or an error, and the
 * request can be retried or cancelled.
 */
package com.yandex.mapkit.masstransit;

import java.util.List;

public interface MasstransitSummarySession {

    public interface MasstransitSummaryListener {
        void onMasstransitSummaries(List<RouteMetadata> routes);

        void onMasstransitSummariesError(com.yandex.runtime.Error error);
    }
    void retry(MasstransitSummaryListener listener);
    void cancel();
}
