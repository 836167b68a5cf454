// Stand-in of the map SDK (MapKit): the device's position can't be had.
package com.yandex.mapkit.location;

public interface LocationUnavailableError extends com.yandex.runtime.Error {
}
