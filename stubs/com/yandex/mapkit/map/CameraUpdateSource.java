// Stand-in of the map SDK (MapKit): what moved the camera.
package com.yandex.mapkit.map;

public enum CameraUpdateSource { GESTURES, APPLICATION }
