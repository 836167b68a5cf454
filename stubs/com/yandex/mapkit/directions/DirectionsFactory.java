// Stand-in of the map SDK (MapKit): hands out the driving services.
package com.yandex.mapkit.directions;

public class DirectionsFactory {
    private static Directions instance;

    public static synchronized Directions getInstance() {
        if (instance == null) instance = new Directions();
        return instance;
    }
}
