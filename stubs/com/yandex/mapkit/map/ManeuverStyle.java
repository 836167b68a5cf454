// Stand-in of the map SDK (MapKit): how a route's manoeuvres are drawn.
package com.yandex.mapkit.map;

public class ManeuverStyle {
}
