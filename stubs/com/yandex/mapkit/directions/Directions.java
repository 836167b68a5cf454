// Stand-in of the map SDK (MapKit): the driving services.
package com.yandex.mapkit.directions;

import com.yandex.mapkit.directions.driving.DrivingRouter;

public class Directions {
    Directions() {}
    public DrivingRouter createDrivingRouter() { return new DrivingRouter(); }
}
