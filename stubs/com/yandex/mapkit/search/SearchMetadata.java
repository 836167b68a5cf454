// Stand-in of the map SDK (MapKit): what a search found: how many objects, where, and its request id.
package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.BoundingBox;

public class SearchMetadata {
    private final int found;
    private final String reqid;
    private final BoundingBox boundingBox;

    public SearchMetadata(int found, String reqid, BoundingBox boundingBox) { this.found = found; this.reqid = reqid; this.boundingBox = boundingBox; }
    public int getFound() { return found; }
    public String getReqid() { return reqid; }
    public BoundingBox getBoundingBox() { return boundingBox; }
}
