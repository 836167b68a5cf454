/*
 * Stop card item whose one public field, the transport type, is set once and not checked for null.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * Row offering the app for the stop's kind of transport: the underground or the railway app.
 */
public class App implements Item {
    public final Type type;

    public App(Type type) {
        this.type = type;
    }
}
