/*
 * Event holding a tapped hotspot and a source string. The hotspot goes into a field inherited from
 * BaseCardItemTapEvent.
 */
package ru.yandex.yandexbus.inhouse.utils.events;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

public class HotSpotMapTapEvent extends BaseCardItemTapEvent {
    public String source;

    public HotSpotMapTapEvent(Hotspot hotspot, String source) {
        this.hotspot = hotspot;
        this.source = source;
    }
}
