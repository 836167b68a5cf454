// Stand-in of the map SDK (MapKit): told when the experiments' parameters change.
package com.yandex.mapkit.experiments;

public interface UiExperimentsListener {
    void onParametersUpdated();
}
