package ru.yandex.yandexbus.inhouse.common.cards.item;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * Represents an item shown as empty space.
 */
public class EmptyItem implements Item {}
