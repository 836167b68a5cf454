// Stand-in of the map SDK (MapKit): the time of the services, in milliseconds: here the device's clock.
package com.yandex.mapkit.transport.time;

public class AdjustedClock {
    public long now() { return System.currentTimeMillis(); }
    /**
     * These are empty in this stub, unlike MapKit, where they stop and restart the clock's
     * updates.
     */
    public void pause() {}
    public void resume() {}
}
