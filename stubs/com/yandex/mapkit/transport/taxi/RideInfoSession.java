// Stand-in of the map SDK (MapKit): a request to a taxi service.
package com.yandex.mapkit.transport.taxi;

import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.function.Consumer;

public class RideInfoSession extends MapRequest<RideInfoSession.RideInfoListener> {
    RideInfoSession(RideInfoListener listener, Consumer<RideInfoListener> answer) { super(listener, answer); }

    public interface RideInfoListener {
        void onRideInfoReceived(RideInfo rideInfo);
        void onRideInfoError(Error error);
    }
}
