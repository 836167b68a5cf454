// Stand-in of the map SDK (MapKit): a request to the road events service.
package com.yandex.mapkit.road_events;

import com.yandex.mapkit.GeoObject;import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.function.Consumer;

public class RoadEventSession extends MapRequest<RoadEventSession.RoadEventListener> {
    RoadEventSession(RoadEventListener listener, Consumer<RoadEventListener> answer) { super(listener, answer); }

    public interface RoadEventListener {
        void onRoadEventReceived(GeoObject roadEvent);
        void onRoadEventError(Error error);
    }
}
