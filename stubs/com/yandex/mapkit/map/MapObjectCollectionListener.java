// Stand-in of the map SDK (MapKit): told when objects come into or leave a collection.
package com.yandex.mapkit.map;

public interface MapObjectCollectionListener {
    void onMapObjectAdded(MapObject mapObject);
    void onMapObjectRemoved(MapObject mapObject);
    void onMapObjectUpdated(MapObject mapObject);
}
