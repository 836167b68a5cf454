// Stand-in of the map SDK (MapKit): a moment: seconds since the epoch, the zone's offset in seconds and its text.
package com.yandex.mapkit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;
import java.util.Locale;
import java.util.TimeZone;

public class Time implements Serializable {
    private long value;
    private int tzOffset;
    private String text;

    public Time() {}
    public Time(long value, int tzOffset, String text) { this.value = value; this.tzOffset = tzOffset; this.text = text; }
    public long getValue() { return value; }
    public int getTzOffset() { return tzOffset; }
    public String getText() { return text; }

    /** The moment in the device's zone, with "HH:mm" as its text. */
    public static Time of(long seconds) {
        int offset = TimeZone.getDefault().getOffset(seconds * 1000) / 1000;
        long local = Math.floorMod(seconds + offset, 86400L);
        return new Time(seconds, offset, String.format(Locale.US, "%02d:%02d", local / 3600, local / 60 % 60));
    }

    public void serialize(Archive archive) {
        value = archive.add(value);
        tzOffset = archive.add(tzOffset);
        text = archive.add(text, false);
    }
}
