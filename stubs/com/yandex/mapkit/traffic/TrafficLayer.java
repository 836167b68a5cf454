// Stand-in of the map SDK (MapKit): the layer of traffic and road events. The data has no traffic: a shown layer tells its listeners that there is none.
package com.yandex.mapkit.traffic;

import com.yandex.mapkit.road_events.EventType;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class TrafficLayer {
    private final List<TrafficListener> listeners = new ArrayList<>();
    private final Set<EventType> visibleEvents = EnumSet.allOf(EventType.class);
    private boolean trafficVisible;

    public boolean isTrafficVisible() { return trafficVisible; }

    public void setTrafficVisible(boolean visible) {
        trafficVisible = visible;
        if (visible) for (TrafficListener listener : new ArrayList<>(listeners)) listener.onTrafficChanged(null);
    }

    public void addTrafficListener(TrafficListener listener) { listeners.add(listener); }
    public void removeTrafficListener(TrafficListener listener) { listeners.remove(listener); }
    /**
     * This stub always returns true and applies no style, unlike MapKit, which returns false when
     * the style cannot be applied.
     */
    public boolean setTrafficStyle(String style) { return true; }
    /**
     * This stub always returns true and applies no style, unlike MapKit, which returns false when
     * the style cannot be applied.
     */
    public boolean setRoadEventsStyle(String style) { return true; }
    public void setRoadEventVisible(EventType type, boolean visible) { if (visible) visibleEvents.add(type); else visibleEvents.remove(type); }
}
