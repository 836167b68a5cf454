/*
 * A plain holder of a stop and a source string, both public and mutable, taken as given without
 * null checks.
 */
package ru.yandex.yandexbus.utils.events;

import ru.yandex.yandexbus.model.Hotspot;

/**
 * A stop tapped in a vehicle's card; source names the card it came from.
 */
public class HotspotTapEvent {

    public Hotspot hotspot;
    public String source;

    public HotspotTapEvent(Hotspot hotspot, String source) {
        this.hotspot = hotspot;
        this.source = source;
    }
}
