/*
 * Event carrying a tapped hotspot, its vehicle and a source string. The hotspot and vehicle are
 * stored in fields inherited from BaseCardItemTapEvent, and source is declared here.
 */
package ru.yandex.yandexbus.inhouse.utils.events;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;

public class HotspotTapEvent extends BaseCardItemTapEvent {
    public String source;

    public HotspotTapEvent(Hotspot hotspot, Vehicle vehicle, String source) {
        this.hotspot = hotspot;
        this.source = source;
        this.vehicle = vehicle;
    }
}
