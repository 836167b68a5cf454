/*
 * A list item holding a stop's name, a type string and an optional hotspot, all fixed at
 * construction.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class Summary implements Item {
    @NonNull
    public final String name;

    @NonNull
    public final String type;

    @Nullable
    public final Hotspot hotspot;

    /**
     * The one-argument form sets the type to "urban" and leaves the hotspot null.
     */
    public Summary(@NonNull String name) {
        this.name = name;
        this.type = "urban";
        this.hotspot = null;
    }

    public Summary(@NonNull String name, @NonNull String type, @Nullable Hotspot hotspot) {
        this.name = name;
        this.type = type;
        this.hotspot = hotspot;
    }
}
