// Stand-in of the map SDK (MapKit): a request for the summaries of drives.
package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.List;
import java.util.function.Consumer;

public class DrivingSummarySession extends MapRequest<DrivingSummarySession.DrivingSummaryListener> {
    DrivingSummarySession(DrivingSummaryListener listener, Consumer<DrivingSummaryListener> answer) { super(listener, answer); }

    public interface DrivingSummaryListener {
        void onDrivingSummaries(List<Summary> summaries);
        void onDrivingSummariesError(Error error);
    }
}
