// Stand-in of the map SDK (MapKit): hands out the public transport services.
package com.yandex.mapkit.transport;

public class TransportFactory {
    private static Transport instance;

    public static synchronized Transport getInstance() {
        if (instance == null) instance = new Transport();
        return instance;
    }
}
