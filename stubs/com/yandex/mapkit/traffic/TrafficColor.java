// Stand-in of the map SDK (MapKit): the colour of the traffic in sight.
package com.yandex.mapkit.traffic;

public enum TrafficColor { RED, YELLOW, GREEN }
