// Stand-in of the map SDK (MapKit): what a found address says of itself.
package com.yandex.mapkit.search;

public class ToponymObjectMetadata {
    private final Address address;

    public ToponymObjectMetadata(Address address) { this.address = address; }
    public Address getAddress() { return address; }
}
