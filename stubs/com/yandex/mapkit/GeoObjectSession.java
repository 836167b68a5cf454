// Stand-in of the map SDK (MapKit): a request that answers with one object.
package com.yandex.mapkit;

import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.function.Consumer;

public class GeoObjectSession extends MapRequest<GeoObjectSession.GeoObjectListener> {
    public GeoObjectSession(GeoObjectListener listener, Consumer<GeoObjectListener> answer) { super(listener, answer); }

    public interface GeoObjectListener {
        void onGeoObjectResult(GeoObject obj);
        void onGeoObjectError(Error error);
    }
}
