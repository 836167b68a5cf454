/*
 * Carries only the text that the item shows, fixed at construction.
 */
package ru.yandex.yandexbus.inhouse.search.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class OpenAppItem implements Item {
    public final String text;

    public OpenAppItem(String text) {
        this.text = text;
    }
}
