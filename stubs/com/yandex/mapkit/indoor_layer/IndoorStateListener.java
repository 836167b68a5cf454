// Stand-in of the map SDK (MapKit): told when the building shown inside changes.
package com.yandex.mapkit.indoor_layer;

public interface IndoorStateListener {
}
