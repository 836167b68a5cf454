// Stand-in of the map SDK (MapKit): the author of a feed entry.
package com.yandex.mapkit.atom;

public class Author {
    private final String name, uri;

    public Author(String name, String uri) { this.name = name; this.uri = uri; }
    public String getName() { return name; }
    public String getUri() { return uri; }
}
