/*
 * Stateless marker item; the private constructor makes INSTANCE the sole instance.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class LegendItem implements Item {
    public static final LegendItem INSTANCE = new LegendItem();

    private LegendItem() {
    }
}
