// Stand-in of the map SDK (MapKit): a request for a vehicle.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.function.Consumer;

public class VehicleSession extends MapRequest<VehicleSession.VehicleListener> {
    public VehicleSession(VehicleListener listener, Consumer<VehicleListener> answer) { super(listener, answer); }

    public interface VehicleListener {
        void onVehicleResponse(Vehicle vehicle);
        void onVehicleError(Error error);
    }
}
