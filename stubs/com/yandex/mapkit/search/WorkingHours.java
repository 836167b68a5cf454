// Stand-in of the map SDK (MapKit): when an organisation is open.
package com.yandex.mapkit.search;

import java.util.List;

public class WorkingHours {
    private final String text;
    private final List<Availability> availabilities;

    public WorkingHours(String text, List<Availability> availabilities) { this.text = text; this.availabilities = availabilities; }
    public String getText() { return text; }
    public List<Availability> getAvailabilities() { return availabilities; }
}
