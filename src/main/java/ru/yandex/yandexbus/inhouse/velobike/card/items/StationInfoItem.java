/*
 * Immutable item carrying one loaded bike-share station; whoever binds the row reads the public
 * final field directly.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.items;

import ru.yandex.yandexbus.inhouse.model.VelobikeStation;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * Adapter item with the loaded station whose bikes and free places the row counts.
 */
public class StationInfoItem implements Item {
    public final VelobikeStation station;

    public StationInfoItem(VelobikeStation station) {
        this.station = station;
    }
}
