/*
 * Adapter Item holding one fixed text string, set at construction.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class OpenAppItem implements Item {
    public final String text;

    public OpenAppItem(String text) {
        this.text = text;
    }
}
