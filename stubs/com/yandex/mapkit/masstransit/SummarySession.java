// Stand-in of the map SDK (MapKit), its older transit API: a request for the summaries of routes.
package com.yandex.mapkit.masstransit;

import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.List;
import java.util.function.Consumer;

public class SummarySession extends MapRequest<SummarySession.SummaryListener> {
    SummarySession(SummaryListener listener, Consumer<SummaryListener> answer) { super(listener, answer); }

    public interface SummaryListener {
        void onMasstransitSummaries(List<RouteMetadata> routes);
        void onMasstransitSummariesError(Error error);
    }
}
