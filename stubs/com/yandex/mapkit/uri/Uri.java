// Stand-in of the map SDK (MapKit): the address of an object of the map services.
package com.yandex.mapkit.uri;

public class Uri {
    private final String value;

    public Uri(String value) { this.value = value; }
    public String getValue() { return value; }
    public String getUri() { return value; }
}
