// Stand-in of the map SDK (MapKit): the search that found an object.
package com.yandex.mapkit.search;

public class SearchObjectMetadata {
    private final String logId;

    public SearchObjectMetadata(String logId) { this.logId = logId; }
    public String getLogId() { return logId; }
}
