// Stand-in of the map SDK (MapKit): a road event that was tapped on the traffic layer.
package com.yandex.mapkit.traffic;

import com.yandex.mapkit.road_events.EventType;

public class RoadEventTapInfo {
    private final String id, descriptionText;
    private final EventType type;

    public RoadEventTapInfo(String id, EventType type, String descriptionText) { this.id = id; this.type = type; this.descriptionText = descriptionText; }
    public String getId() { return id; }
    public EventType getType() { return type; }
    public String getDescriptionText() { return descriptionText; }
}
