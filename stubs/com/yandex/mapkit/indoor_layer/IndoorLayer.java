// Stand-in of the map SDK (MapKit): the layer of building plans.
package com.yandex.mapkit.indoor_layer;

public interface IndoorLayer {
    void addListener(IndoorStateListener listener);
    boolean isVisible();
    void removeListener(IndoorStateListener listener);
    void setVisible(boolean isVisible);
    boolean isValid();
}
