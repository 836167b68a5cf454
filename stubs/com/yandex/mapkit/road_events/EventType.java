// Stand-in of the map SDK (MapKit): the kinds of road events.
package com.yandex.mapkit.road_events;

public enum EventType { OTHER, ACCIDENT, RECONSTRUCTION, CLOSED, CHAT }
