/*
 * Base for transport-row delegates. It fixes matching to TransportItem instances and leaves
 * subclasses to decide, through supportsVehicleType, which vehicle types they handle.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import androidx.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public abstract class TrasnportDelegate<VH extends CommonItemViewHolder<TransportItem>> extends CommonItemAdapterDelegate<TransportItem, VH> {

    @Override
    public final boolean matchesItem(@NonNull Item item) {
        // The instanceof check runs first and short-circuits, so the cast only happens for a
        // TransportItem.
        return item instanceof TransportItem
                && supportsVehicleType(((TransportItem) item).getTransportBookmarkInfo().getVehicle().getSupportedType());
    }

    public abstract boolean supportsVehicleType(@NonNull VehicleType type);
}
