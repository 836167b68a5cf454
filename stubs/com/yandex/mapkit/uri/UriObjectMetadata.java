// Stand-in of the map SDK (MapKit): the addresses of an object.
package com.yandex.mapkit.uri;

import java.util.List;

public class UriObjectMetadata {
    private final List<Uri> uris;

    public UriObjectMetadata(List<Uri> uris) { this.uris = uris; }
    public List<Uri> getUris() { return uris; }
}
