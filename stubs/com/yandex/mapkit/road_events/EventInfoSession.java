// Stand-in of the map SDK (MapKit): a request to the road events service.
package com.yandex.mapkit.road_events;

import com.yandex.mapkit.GeoObject;import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.function.Consumer;

public class EventInfoSession extends MapRequest<EventInfoSession.EventInfoListener> {
    EventInfoSession(EventInfoListener listener, Consumer<EventInfoListener> answer) { super(listener, answer); }

    public interface EventInfoListener {
        void onEventInfoReceived(GeoObject eventInfo);
        void onEventInfoError(Error error);
    }
}
