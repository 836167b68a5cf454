// Stand-in of the map SDK (MapKit): a kind of way on a walk (stairs, crossing, ...).
package com.yandex.mapkit.transport.masstransit;

public class ConstructionSegment {
}
