// Stand-in of the map SDK (MapKit), its older transit API: a walk on a route.
package com.yandex.mapkit.masstransit;

public class Walk {
}
