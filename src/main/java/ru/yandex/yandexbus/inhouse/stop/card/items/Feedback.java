/*
 * A list item that holds a single StopModel, fixed at construction and exposed as a public final
 * field.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class Feedback implements Item {
    public final StopModel stopModel;

    public Feedback(StopModel stopModel) {
        this.stopModel = stopModel;
    }
}
