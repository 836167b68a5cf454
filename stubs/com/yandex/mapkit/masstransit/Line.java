// Stand-in of the map SDK (MapKit), its older transit API: a line: its name, vehicle types and colour.
package com.yandex.mapkit.masstransit;

import java.util.List;

public class Line {
    private final String id, name;
    private final List<String> vehicleTypes;
    private final Style style;

    public Line(String id, String name, List<String> vehicleTypes, Style style) { this.id = id; this.name = name; this.vehicleTypes = vehicleTypes; this.style = style; }
    public String getId() { return id; }
    public String getName() { return name; }
    public List<String> getVehicleTypes() { return vehicleTypes; }
    public Style getStyle() { return style; }
    /** No line of the data runs at night only. */
    public boolean getIsNight() { return false; }

    public static class Style {
        private final Integer color;

        public Style(Integer color) { this.color = color; }
        public Integer getColor() { return color; }
    }
}
