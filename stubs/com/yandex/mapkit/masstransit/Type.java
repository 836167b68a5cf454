// Stand-in of the map SDK (MapKit), its older transit API: the kinds of vehicles.
package com.yandex.mapkit.masstransit;

public enum Type { UNKNOWN, BUS, MINIBUS, TROLLEYBUS, TRAMWAY, UNDERGROUND, RAILWAY, SUBURBAN }
