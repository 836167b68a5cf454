// Stand-in of the map SDK (MapKit): the colour of a kind of traffic jam in a route's style.
package com.yandex.mapkit.map;

public class JamTypeColor {
}
