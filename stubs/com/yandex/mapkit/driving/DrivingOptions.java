// Stand-in of the map SDK (MapKit): how to drive.
package com.yandex.mapkit.driving;

public class DrivingOptions {
}
