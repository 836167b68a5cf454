/*
 * A list item that bundles one saved stop with its hotspot, an optional distance and its transport
 * items, all held in public final fields set once by the constructor.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops.model;

import android.support.annotation.NonNull;

import com.annimon.stream.Optional;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class StopItem implements Item {
    public final Stop stop;
    public final Hotspot hotspot;
    /**
     * An empty Optional stands for a missing distance, so the field itself is never meant to be
     * null; the constructor requires a non-null Optional.
     */
    public final Optional<Double> distance;
    public final List<TransportItem> transport;

    public StopItem(@NonNull Stop stop, @NonNull Hotspot hotspot, @NonNull Optional<Double> distance, List<TransportItem> transport) {
        this.stop = stop;
        this.hotspot = hotspot;
        this.distance = distance;
        this.transport = transport;
    }
}
