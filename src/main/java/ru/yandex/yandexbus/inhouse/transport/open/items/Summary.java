/*
 * Immutable list item holding a name, the names of the initial and finish stops, and a transport
 * type.
 */
package ru.yandex.yandexbus.inhouse.transport.open.items;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class Summary implements Item {
    @NonNull
    public final String name;
    @NonNull
    public final String initialStop;
    @NonNull
    public final String finishStop;
    @NonNull
    public final Type type;

    public Summary(@NonNull String title, @NonNull Type type) {
        name = title;
        initialStop = "";
        finishStop = "";
        this.type = type;
    }

    public Summary(@NonNull String name, @NonNull String initialStop, @NonNull String finishStop, @NonNull Type type) {
        this.name = name;
        this.initialStop = initialStop;
        this.finishStop = finishStop;
        this.type = type;
    }
}
