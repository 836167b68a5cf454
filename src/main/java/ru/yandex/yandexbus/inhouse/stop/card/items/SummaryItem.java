/*
 * Adapter item for a summary row, built either from a bare name or from a hotspot plus a highlight
 * flag.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class SummaryItem implements Item {

    public final String name;
    public final Hotspot hotspot;
    public final boolean highlighted;

    public SummaryItem(String name) {
        this.name = name;
        this.hotspot = null;
        this.highlighted = false;
    }

    /**
     * Reads hotspot.name, so a null hotspot throws NullPointerException.
     */
    public SummaryItem(Hotspot hotspot, boolean highlighted) {
        this.name = hotspot.name;
        this.hotspot = hotspot;
        this.highlighted = highlighted;
    }
}
