/*
 * List item that carries a stop model, set once in the constructor and exposed as a public final
 * field.
 */
package ru.yandex.yandexbus.inhouse.stop.open.items;

import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class Feedback implements Item {

    public final StopModel stopModel;


    public Feedback(StopModel model) {
        stopModel = model;
    }
}
