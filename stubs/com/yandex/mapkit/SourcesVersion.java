// Stand-in of the map SDK (MapKit): the version of the map SDK.
package com.yandex.mapkit;

public class SourcesVersion {
    /**
     * A fixed text here, while MapKit's own gives the version of its build.
     */
    public static String get() { return "stand-in"; }
}
