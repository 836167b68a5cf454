// Stand-in of the map SDK (MapKit): a value with its text for the user ("5 min", "300 m").
package com.yandex.mapkit;

import java.util.Locale;

public class LocalizedValue {
    private final double value;
    private final String text;

    public LocalizedValue(double value, String text) { this.value = value; this.text = text; }
    public double getValue() { return value; }
    public String getText() { return text; }

    /** Seconds, as the text of minutes. */
    public static LocalizedValue ofSeconds(double seconds) { return new LocalizedValue(seconds, Math.max(1, Math.round(seconds / 60)) + " min"); }

    /** Metres, as the text of metres or kilometres. */
    public static LocalizedValue ofMetres(double metres) {
        return new LocalizedValue(metres, metres < 1000 ? Math.round(metres) + " m" : String.format(Locale.US, "%.1f km", metres / 1000));
    }
}
