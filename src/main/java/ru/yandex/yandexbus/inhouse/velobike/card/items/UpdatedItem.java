/*
 * Immutable item holding one timestamp; UpdatedDelegate turns it into a Date to show the time of
 * day.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * Adapter item with the time, in milliseconds since the epoch, at which the station data was
 * last updated.
 */
public class UpdatedItem implements Item {
    public final long updatedAt;

    public UpdatedItem(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
