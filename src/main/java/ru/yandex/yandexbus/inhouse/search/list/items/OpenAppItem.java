package ru.yandex.yandexbus.inhouse.search.list.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * List item with a mutable url and button label that start out null.
 */
public class OpenAppItem implements Item {
    public String url;
    public String text;
}
