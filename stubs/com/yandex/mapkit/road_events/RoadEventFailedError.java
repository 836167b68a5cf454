// Stand-in of the map SDK (MapKit): the service refused a road event or a comment, saying why.
package com.yandex.mapkit.road_events;

public interface RoadEventFailedError extends com.yandex.runtime.Error {
    String getDescription();
}
