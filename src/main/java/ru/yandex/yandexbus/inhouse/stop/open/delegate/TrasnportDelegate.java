/*
 * Base for delegates that claim Transport items by vehicle type. matchesItem accepts only
 * Transport items and then asks the subclass's supportsType about the item's vehicle type. Being
 * final, it keeps every subclass behind that type check.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.stop.open.items.Transport;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public abstract class TrasnportDelegate<VH extends CommonItemViewHolder<Transport>> extends CommonItemAdapterDelegate<Transport, VH> {
    @Override
    public final boolean matchesItem(@NonNull Item item) {
        return item instanceof Transport && supportsType(((Transport) item).getVehicle().getType());
    }

    public abstract boolean supportsType(@NonNull Type type);
}
