// Stand-in of the map SDK (MapKit): told when the traffic on a driving route changes.
package com.yandex.mapkit.directions.driving;

public interface ConditionsListener {
    void onConditionsUpdated();
    void onConditionsOutdated();
}
