// Stand-in of the map SDK (MapKit): told when a task on the map is done.
package com.yandex.mapkit.map;

public interface Callback {
    void onTaskFinished();
}
