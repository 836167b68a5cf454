// Stand-in of the map SDK (MapKit): a page of the comments on a road event.
package com.yandex.mapkit.road_events;

import java.util.List;

public class Feed {
    private final List<Entry> entries;

    public Feed(List<Entry> entries) { this.entries = entries; }
    public List<Entry> getEntries() { return entries; }
}
